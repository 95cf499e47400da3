/*
 * Describes the columns of a container data table. A singleton holds one ColumnMeta per column,
 * each built from a title constant, a number and an SWT alignment, while static constants give
 * every column's title, position and a length value. Slot i in columns, slot i in COL_PROPERTIES
 * and the INDEX_ constant equal to i all refer to the same column, so the three must change
 * together. Callers read the metadata through getInstance().getColumns() and map between positions
 * and titles with getColumnText and getColumnIndex, which need no instance.
 */
package com.evratia.client.common.util;

import org.eclipse.swt.SWT;

/**
 * <b> Container 정보를 갖고있는 Data Table Column 리스트를 관리합니다. </b>
 */
public class CntrColumns {
// Singleton
private static CntrColumns	singleInstance;

/**
 * Array order is the column order; entry i must carry the title COL_PROPERTIES[i] and match the
 * INDEX_ constant with value i. For example, entry 9 is POD, matching INDEX_POD = 9.
 */
private ColumnMeta[]		columns	= { new ColumnMeta(COL_STATUS, 80, SWT.CENTER), // 00
					new ColumnMeta(COL_CNTR_NO, 100, SWT.LEFT), // 01
					new ColumnMeta(COL_POSITION, 60, SWT.CENTER), // 02
					new ColumnMeta(COL_OPR, 50, SWT.CENTER), // 03
					new ColumnMeta(COL_SZTP, 55, SWT.CENTER), // 04
					new ColumnMeta(COL_FE, 50, SWT.CENTER), // 05
					new ColumnMeta(COL_CARGO, 50, SWT.LEFT), // 06
					new ColumnMeta(COL_POR, 60, SWT.CENTER), // 07
					new ColumnMeta(COL_POL, 60, SWT.CENTER), // 08
					new ColumnMeta(COL_POD, 60, SWT.CENTER), // 09
					new ColumnMeta(COL_POD2, 60, SWT.CENTER), // 10
					new ColumnMeta(COL_FPOD, 60, SWT.CENTER), // 11
					new ColumnMeta(COL_FDEST, 60, SWT.CENTER), // 12
					new ColumnMeta(COL_WEIGHT, 60, SWT.RIGHT), // 13
					new ColumnMeta(COL_VGM, 60, SWT.RIGHT), // 14
					new ColumnMeta(COL_WGT_GRP, 50, SWT.CENTER), // 15

					new ColumnMeta(COL_IMDG, 60, SWT.RIGHT), // 16
					new ColumnMeta(COL_UNNO, 65, SWT.LEFT), // 17
					new ColumnMeta(COL_DELV, 55, SWT.LEFT), // 18
					new ColumnMeta(COL_RF_TEMP, 55, SWT.RIGHT), // 19
					new ColumnMeta(COL_HANDLE_INSTR, 60, SWT.LEFT), // 20

					new ColumnMeta(COL_OVD_H, 50, SWT.RIGHT), // 21
					new ColumnMeta(COL_OVD_F, 50, SWT.RIGHT), // 22
					new ColumnMeta(COL_OVD_A, 50, SWT.RIGHT), // 23
					new ColumnMeta(COL_OVD_P, 50, SWT.RIGHT), // 24
					new ColumnMeta(COL_OVD_S, 50, SWT.RIGHT), // 25
					new ColumnMeta(COL_OVS_H, 50, SWT.RIGHT), // 26
					new ColumnMeta(COL_OVS_P, 50, SWT.RIGHT), // 27
					new ColumnMeta(COL_OVS_S, 50, SWT.RIGHT), // 28
					new ColumnMeta(COL_OVS_F, 50, SWT.RIGHT), // 29
					new ColumnMeta(COL_OVS_A, 50, SWT.RIGHT), // 30

					new ColumnMeta(COL_REMARK, 100, SWT.LEFT), // 31
					new ColumnMeta(COL_REMARK2, 100, SWT.LEFT), // 32 cntr remark2

					new ColumnMeta(COL_COD, 60, SWT.LEFT), // 33
					new ColumnMeta(COL_COD_RSN, 100, SWT.LEFT), // 34
					new ColumnMeta(COL_PREPOSITION, 60, SWT.LEFT), // 35 preposition
					new ColumnMeta(COL_SHF_PORT, 60, SWT.LEFT), // 36
					new ColumnMeta(COL_SHF_RSN, 60, SWT.LEFT), // 37
					new ColumnMeta(COL_SHF_ACCT, 75, SWT.LEFT), // 38
					new ColumnMeta(COL_SHF_RESP, 75, SWT.LEFT), // 39
					new ColumnMeta(COL_SHF_TYPE, 75, SWT.LEFT), // 40
					new ColumnMeta(COL_SHT_LOC, 60, SWT.LEFT), // 41

					new ColumnMeta(COL_BLNO, 100, SWT.LEFT), // 42
					new ColumnMeta(COL_BOOKNO, 100, SWT.LEFT),// 43
					};

/**
 * Positions into both columns and COL_PROPERTIES, from 0 to 43; getColumnText(INDEX_POL) returns
 * "POL".
 */
public static final int		INDEX_STATUS				= 0;
public static final int		INDEX_CNTR_NO				= 1;
public static final int		INDEX_POSITION				= 2;
public static final int		INDEX_OPR				= 3;
public static final int		INDEX_SZTP				= 4;
public static final int		INDEX_FE				= 5;
public static final int		INDEX_CARGO				= 6;
public static final int		INDEX_POR				= 7;
public static final int		INDEX_POL				= 8;
public static final int		INDEX_POD				= 9;
public static final int		INDEX_POD2				= 10;
public static final int		INDEX_FPOD				= 11;
public static final int		INDEX_FDEST				= 12;
public static final int		INDEX_WEIGHT				= 13;
public static final int		INDEX_VGM				= 14;
public static final int		INDEX_WGT_GRP				= 15;
public static final int		INDEX_IMDG				= 16;
public static final int		INDEX_UNNO				= 17;
public static final int		INDEX_DELV				= 18;
public static final int		INDEX_RF_TEMP				= 19;
public static final int		INDEX_HANDLE_INSTR			= 20;

public static final int		INDEX_OVD_H				= 21;
public static final int		INDEX_OVD_F				= 22;
public static final int		INDEX_OVD_A				= 23;
public static final int		INDEX_OVD_P				= 24;
public static final int		INDEX_OVD_S				= 25;
public static final int		INDEX_OVS_H				= 26;
public static final int		INDEX_OVS_P				= 27;
public static final int		INDEX_OVS_S				= 28;
public static final int		INDEX_OVS_F				= 29;
public static final int		INDEX_OVS_A				= 30;

public static final int		INDEX_REMARK				= 31;
public static final int		INDEX_REMARK2				= 32;

public static final int		INDEX_COD				= 33;
public static final int		INDEX_COD_RSN				= 34;
public static final int		INDEX_PREPOSITION			= 35;
public static final int		INDEX_SHF_PORT				= 36;
public static final int		INDEX_SHF_RSN				= 37;
public static final int		INDEX_SHF_ACCT				= 38;
public static final int		INDEX_SHF_RESP				= 39;
public static final int		INDEX_SHF_TYPE				= 40;
/**
 * This is the slot of COL_SHT_LOC, "S/LOC.", despite the differing suffix.
 */
public static final int		INDEX_SHF_LOC				= 41;

public static final int		INDEX_BLNO				= 42;
public static final int		INDEX_BOOKNO				= 43;

/**
 * Equals the number of entries in columns and COL_PROPERTIES, one past the last valid slot, so it
 * lies outside getColumnText's range.
 */
public static final int		INDEX_SIZE				= 44;

/**
 * Lies beyond both arrays, which end at slot 43, so neither holds an entry for it.
 */
public static final int		INDEX_SHF_TYPE_RSN			= 45;

/**
 * Length values named with the same suffixes as the INDEX_ and COL_ constants; they are separate
 * from the numbers passed to ColumnMeta, e.g. CNTR_NO has length 13 but is built with 100.
 */
public static final int		LENGTH_STATUS				= 1;
public static final int		LENGTH_CNTR_NO				= 13;
public static final int		LENGTH_POSITION				= 13;
public static final int		LENGTH_OPR				= 5;
public static final int		LENGTH_SZTP				= 4;
public static final int		LENGTH_FE				= 1;
public static final int		LENGTH_CARGO				= 2;
public static final int		LENGTH_POR				= 5;
public static final int		LENGTH_POL				= 5;
public static final int		LENGTH_POD				= 5;
public static final int		LENGTH_POD2				= 5;
public static final int		LENGTH_FPOD				= 5;
public static final int		LENGTH_FDEST				= 5;
public static final int		LENGTH_WEIGHT				= 6;
public static final int		LENGTH_VGM				= 6;
public static final int		LENGTH_WGT_GRP				= 1;
public static final int		LENGTH_IMDG				= 4;
public static final int		LENGTH_UNNO				= 4;
public static final int		LENGTH_DELV				= 2;
public static final int		LENGTH_RF_TEMP				= 6;
public static final int		LENGTH_HANDLE_INSTR			= 5;

public static final int		LENGTH_OVD_H				= 4;
public static final int		LENGTH_OVD_P				= 4;
public static final int		LENGTH_OVD_S				= 4;
public static final int		LENGTH_OVD_F				= 4;
public static final int		LENGTH_OVD_A				= 4;
public static final int		LENGTH_OVS_H				= 2;
public static final int		LENGTH_OVS_P				= 2;
public static final int		LENGTH_OVS_S				= 2;
public static final int		LENGTH_OVS_F				= 2;
public static final int		LENGTH_OVS_A				= 2;
public static final int		LENGTH_REMARK				= 70;
public static final int		LENGTH_REMARK2				= 200;

public static final int		LENGTH_COD				= 5;
public static final int		LENGTH_COD_RSN				= 20;

public static final int		LENGTH_PREPOSITION			= 6;
public static final int		LENGTH_SHF_PORT				= 5;
public static final int		LENGTH_SHF_RSN				= 20;
public static final int		LENGTH_SHF_ACCT				= 6;
public static final int		LENGTH_SHF_RESP				= 20;
public static final int		LENGTH_SHF_TYPE				= 1;
public static final int		LENGTH_SHF_LOC				= 1;

public static final int		LENGTH_BLNO				= 16;
public static final int		LENGTH_BOOKNO				= 16;

public static final int		LENGTH_SIZE				= 1;

/**
 * The status column has an empty title; getColumnIndex("") returns 0, because "" as a whole-string
 * pattern matches only this entry.
 */
public static final String	COL_STATUS				= "";
public static final String	COL_CNTR_NO				= "CNTR_No.";
public static final String	COL_POSITION				= "LOC.";
public static final String	COL_OPR					= "OPR";
/**
 * COL_SIZE is not in COL_PROPERTIES or columns, so getColumnIndex("Size") returns -1.
 */
public static final String	COL_SIZE				= "Size";
public static final String	COL_SZTP				= "SZTP";
public static final String	COL_FE					= "FE";
public static final String	COL_CARGO				= "CG";
public static final String	COL_POR					= "POR";
public static final String	COL_POL					= "POL";
public static final String	COL_POD					= "POD";
public static final String	COL_POD2				= "POD2";
public static final String	COL_FPOD				= "F.POD";
public static final String	COL_FDEST				= "F.DEST";
public static final String	COL_WEIGHT				= "WGT";
public static final String	COL_VGM					= "VGM";
public static final String	COL_WGT_GRP				= "W/G";
public static final String	COL_IMDG				= "IMDG";
/**
 * IMDG2 to IMDG4 are not among the table's columns; getColumnIndex on any of them returns -1.
 */
public static final String	COL_IMDG2				= "IMDG2";
public static final String	COL_IMDG3				= "IMDG3";
public static final String	COL_IMDG4				= "IMDG4";
public static final String	COL_UNNO				= "UNNo.";
public static final String	COL_DELV				= "DELV.";
public static final String	COL_RF_TEMP				= "TEMP.";
public static final String	COL_HANDLE_INSTR			= "H/I";
public static final String	COL_OVD_H				= "OVH";
public static final String	COL_OVD_F				= "OVF";
public static final String	COL_OVD_A				= "OVA";
public static final String	COL_OVD_P				= "OVP";
public static final String	COL_OVD_S				= "OVS";
public static final String	COL_OVS_H				= "OSH";
public static final String	COL_OVS_P				= "OSP";
public static final String	COL_OVS_S				= "OSS";
public static final String	COL_OVS_F				= "OSF";
public static final String	COL_OVS_A				= "OSA";
public static final String	COL_REMARK				= "Remark";

public static final String	COL_REMARK2				= "Extra. Remark";

public static final String	COL_COD					= "COD";
public static final String	COL_COD_RSN				= "COD Reason";

public static final String	COL_PREPOSITION				= "P/LOC.";  // preposition
public static final String	COL_SHF_PORT				= "S/Port";
public static final String	COL_SHF_RSN				= "S/RSN";
public static final String	COL_SHF_ACCT				= "S/ACCT";
public static final String	COL_SHF_RESP				= "S/RESP";
public static final String	COL_SHF_TYPE				= "S/TYPE";
public static final String	COL_SHT_LOC				= "S/LOC.";

public static final String	COL_BLNO				= "B/L No.";
public static final String	COL_BOOKNO				= "BOOKING No.";

/**
 * Titles in the same order as columns. Both getColumnText and getColumnIndex read only this array,
 * so reordering it without columns makes titles and metadata point at different columns.
 */
private static final String[]		COL_PROPERTIES				= { COL_STATUS, COL_CNTR_NO, COL_POSITION, COL_OPR,
		COL_SZTP, COL_FE, COL_CARGO, COL_POR, COL_POL, COL_POD, COL_POD2, COL_FPOD, COL_FDEST, COL_WEIGHT, COL_VGM,
		COL_WGT_GRP, COL_IMDG, COL_UNNO, COL_DELV, COL_RF_TEMP, COL_HANDLE_INSTR, COL_OVD_H, COL_OVD_F, COL_OVD_A,
		COL_OVD_P, COL_OVD_S, COL_OVS_H, COL_OVS_P, COL_OVS_S, COL_OVS_F, COL_OVS_A, COL_REMARK, COL_REMARK2, COL_COD,
		COL_COD_RSN, COL_PREPOSITION, COL_SHF_PORT, COL_SHF_RSN, COL_SHF_ACCT, COL_SHF_RESP, COL_SHF_TYPE,
		COL_SHT_LOC, COL_BLNO, COL_BOOKNO	};

/**
 * Private, so instances come only from getInstance.
 */
private CntrColumns() {
}

/**
 * Creates the shared instance on the first call and returns that same object on every later call.
 */
public static CntrColumns getInstance() {
	if (singleInstance == null) { // if there is no instance available... create new one
		singleInstance = new CntrColumns();
	}

	return singleInstance;
}

/**
 * Returns the array itself, so edits to its entries are seen by every user of the singleton.
 */
public ColumnMeta[] getColumns() {
	return columns;
}

/**
 * Returns the static title array directly; it is the same array the static lookup methods search.
 */
public String[] getTextArray() {
	return COL_PROPERTIES;
}

/**
 * The index must be 0 to 43, otherwise the array access throws ArrayIndexOutOfBoundsException.
 */
public static String getColumnText(int index) {
	return COL_PROPERTIES[index];
}

/**
 * Scans in order using String.matches, which treats columnName as a regular expression that must
 * match the whole title, and returns the first hit or -1. getColumnIndex("POD") gives 9, since
 * "POD2" is not a whole match. A pattern such as "OV." gives 21 (OVH) as the first title it fits,
 * and an invalid pattern throws PatternSyntaxException.
 */
public static int getColumnIndex(String columnName) {
	for (int i = 0; i < COL_PROPERTIES.length; i++) {
		if (COL_PROPERTIES[i].matches(columnName)) {
			return i;
		}
	}

	return -1;
}
}
