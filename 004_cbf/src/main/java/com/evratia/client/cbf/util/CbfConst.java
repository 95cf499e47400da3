/*
 * Holds the shared constants of the cargo editor: two type tags, the cell sizes that EditorHelper
 * uses to compute header and table rectangles, the column header labels, and a column index for
 * each label.
 */
package com.evratia.client.cbf.util;

public class CbfConst {
	public static final String TYPE_VOLUMN = "VOLUMN";
	public static final String TYPE_SPECIAL = "SPECIAL";

	/**
	 * C_WIDTH is the width of one size column and C_HEIGHT the height of one row; EditorHelper
	 * also uses C_WIDTH as the height of the top-left corner label, which spans two header rows.
	 */
	public static final int C_WIDTH = 40;
	public static final int C_HEIGHT = 20;
	/**
	 * The POD label column is two cells wide, so 80.
	 */
	public static final int P_WIDTH = C_WIDTH * 2;

	public static final String POD = "POD";
	public static final String OPR = "Opr";
	public static final String SIZE = "Size";

	public static final String CNTR_TYPE = "Cntr";
	public static final String SZTP = "Sztp";
	public static final String WGT_GRP = "Wgt";

	public static final String QTY = "Q'ty";
	public static final String PQTY = "P.qty";
	public static final String CARGO = "Cargo";
	public static final String FE = "F/E";
	public static final String IMDG = "IMDG";
	public static final String UNNO = "Unno";
	public static final String MP = "MP";
	public static final String TEMP = "Temp";
	public static final String OVH = "OverH";
	public static final String OVP = "OverP";
	public static final String OVS = "OverS";
	public static final String HI1 = "H/I";

	public static final String CNTRS = "Cntrs";

	public static final String REMARK = "Remark";

	/**
	 * Each CLM_ index is the position of the label with the same name; together they run 0 to 19
	 * with no gaps or repeats.
	 */
	public static final int CLM_POD = 0;
	public static final int CLM_OPR = 1;

	public static final int CLM_CNTR_TYPE = 2;
	public static final int CLM_SIZE = 3;
	public static final int CLM_SZTP = 4;
	public static final int CLM_WGT_GRP = 5;
	public static final int CLM_QTY = 6;
	public static final int CLM_PQTY = 7;
	public static final int CLM_CARGO = 8;
	public static final int CLM_FE = 9;
	public static final int CLM_IMDG = 10;
	public static final int CLM_UNNO = 11;
	public static final int CLM_MP = 12;
	public static final int CLM_TEMP = 13;

	public static final int CLM_OVH = 14;
	public static final int CLM_OVP = 15;
	public static final int CLM_OVS = 16;
	public static final int CLM_HI1 = 17;

	public static final int CLM_CNTR = 18;
	public static final int CLM_REMARK = 19;

}
