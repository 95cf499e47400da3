/*
 * Keeps static report display options: sizeOpt1 (default 2), a group-summary flag (default false)
 * and one shared Table.
 */
package com.evratia.client.report.common;

import com.evratia.client.widget.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;

public class TrdrOption {

	private static int sizeOpt1 = 2;
	private static boolean groupSummary = false;
	private static Table table;

	public static int getSizeOpt1() {
		return sizeOpt1;
	}
	
	public static void setSizeOpt1(int opt1) {
		sizeOpt1 = opt1;
	}

	public static boolean isGroupSummary() {
		return groupSummary;
	}

	public static void setGroupSummary(boolean groupSummary) {
		TrdrOption.groupSummary = groupSummary;
	}
	
	public static Table getTable() {
		return table;
	}
	
	public static void setTable(Table objTable) {
		table = objTable;
	}	
	
	/**
	 * Uses Courier New at the given size. setTable must be called first, or table is null and this
	 * throws NullPointerException.
	 */
	public static void setFontSize(int fontSize) {
		table.setFont(SWTResourceManager.getFont("Courier New", fontSize, SWT.NONE));
	}	
}
