/*
 * Column indices and header texts for the shift tables. The label provider and the sorter both
 * switch on the CMN_ indices to pick which container field a column shows or sorts by.
 */
package com.evratia.client.plan.shift.ui.viewer;

public class ShiftConst {

	//Table Column Index
	public static final int CMN_FROM_LOC = 0;
	public static final int CMN_CNTR = 1;	
	/**
	 * POL sits before POD: index 2 is POL and index 3 is POD, though they are declared in the
	 * other order.
	 */
	public static final int CMN_POD = 3;
	public static final int CMN_POL = 2;
	public static final int CMN_SZTP = 4;
	public static final int CMN_OPR = 5;
	public static final int CMN_CGO = 6;
	public static final int CMN_IMDG = 7;
	public static final int CMN_UNNO = 8;
	public static final int CMN_WEIGHT = 9;
	public static final int CMN_WGROUP = 10;

	public static final int CMN_SHIFT_TYPE = 11;
	public static final int CMN_REASON = 12;
	public static final int CMN_ACCT = 13;
	public static final int CMN_RESP = 14;		
	public static final int CMN_SHIFT_PORT = 15;
	
	/**
	 * The to-location column is the last index, 16, and shows the stow position. The sorter has no
	 * case for it or for shift port, so rows in those columns sort as equal.
	 */
	public static final int CMD_TO_LOC = 16;
	
	//treeColumn text Const
	public static final String CNTR = "Container No";
	public static final String FROM_LOC = "PrePosition";
	public static final String TO_LOC = "ToLocation";
	public static final String POD = "POD";
	public static final String POL = "POL";
	public static final String SZTP = "SzTp";
	public static final String OPR = "Operator";
	public static final String CARGO = "Cargo";
	public static final String IMDG = "IMDG";
	public static final String WEIGHT = "Wgt";
	public static final String WGROUP = "WG";
	public static final String TYPE = "S.type";
	public static final String REASON = "S.Rsn";
	public static final String ACCT = "S.Acc";	
	public static final String RESP = "S.Part";
	public static final String SHIFT_PORT = "S.Port";
	
	public static final String UNNO = "Unno";
}
