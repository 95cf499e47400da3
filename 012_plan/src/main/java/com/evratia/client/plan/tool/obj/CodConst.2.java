/*
 * Pairs each column index with a header label in the same order, from CMN_POSITON (0) with POSITON
 * through CMN_RESP (12) with RESP. The index CMN_CGO goes with the label CARGO.
 */
package com.evratia.client.plan.tool.obj;

public class CodConst {

	public final static int CMN_POSITON		=0;
	public final static int CMN_CNTR		=1;
	public final static int CMN_POL			=2;
	public final static int CMN_POD			=3;
	public final static int CMN_SZTP		=4;
	public final static int CMN_OPR			=5;
	public final static int CMN_CGO			=6;
	public final static int CMN_IMDG		=7;
	public final static int CMN_WEIGHT		=8;
	public final static int CMN_WGROUP		=9;
	public final static int CMN_PRE_POD		=10;
	public final static int CMN_REASON		=11;
	public final static int CMN_RESP		=12;
	
	/**
	 * The labels follow the index order above, so adding a column means adding both an index and a
	 * label at the same position.
	 */
	public final static String POSITON		="Position";
	public final static String CNTR			="Container No";
	public final static String POL			="POL";
	public final static String POD			="POD";
	public final static String SZTP			="SzTp";
	public final static String OPR			="Operator";
	public final static String CARGO			="Cargo";
	public final static String IMDG			="IMDG";
	public final static String WEIGHT		="Wgt";
	public final static String WGROUP		="WG";
	public final static String PRE_POD		="Pre POD";
	public final static String REASON			="COD Rsn";
	public final static String RESP			="COD(S)RESP";
	
}
