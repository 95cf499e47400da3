/*
 * Holds integer codes for plan display options, each alongside a label array whose positions line
 * up with those codes. The getXxxConstIndex methods turn a displayed label back into its code by
 * its position in the array. An unknown label falls back to 0, which is indistinguishable from the
 * first entry.
 */
package com.evratia.client.plan.common.constants;

public class DisplayConst {
	public static int DISP_NO = 0;
	public static int DISP_WGT = 1;
	public static int DISP_CM = 2;
	public static int DISP_ALL = 3;

	public static int DISP_BAY_VIEW_ALL = 0;
	public static int DISP_BAY_VIEW_HATCH = 1;
	public static int DISP_BAY_VIEW_ONE = 2;
	public static int DISP_MULTI_VIEW = 3;

	public static int DISP_BAY_ARRANGE_LEFT = 0;
	public static int DISP_BAY_ARRANGE_RIGHT = 1;

	public static int DISP_BAY_SLIDER_LEFT = 0;
	public static int DISP_BAY_SLIDER_RIGHT = 1;

	public static int DISP_SKED_WINDOW = 0;
	public static int DISP_SKED_DIRECT = 1;

	public static int STACK_POD = 0;
	public static int STACK_POL = 1;
	public static int STACK_OPR = 2;
	public static int STACK_WGRP = 3;
	public static int STACK_POD_POL = 4;
	public static int STACK_POD_OPR = 5;
	public static int STACK_POD_WGROUP = 6;

	public static int CHECK_IMDG_YES = 0;
	public static int CHECK_IMDG_NO = 1;

	public static int LOGIC_OLD = 0;
	public static int LOGIC_NEW = 1;

	public static int TRIM_BY_STERN = 0;
	public static int TRIM_BY_STEM = 1;

	public static int TRIM_DISP_CHAR = 0;
	public static int TRIM_DISP_SIGN = 1;

	public static String PERSPECTIVE_DOCK_TOP_LEFT = "topLeft";
	public static String PERSPECTIVE_DOCK_TOP_RIGHT = "topRight";
	public static String PERSPECTIVE_DOCK_LEFT = "left";

	public static String[] STACK_DISP = {"POD", "POL", "Operator", "Weight Group", "POD + POL", "POD + Operator",
	                                     "POD + Weight Group"};

	public static String[] HEAD_DISP_STACK = {"POD", "POL", "OPR", "WGT", "POD+L",
			"POD+O", "POD+D", "POD+W"};

	public static int LI_WEIGHT = 0;
	public static int LI_HI = 1;
	public static int LI_TYPE = 2;

	public static String HEAD_DISP_LI[] = {"WGT", "HI", "TYPE"};

	public static int STATUS_ALL = 0;
	public static int STATUS_LI = 1;
	public static int STATUS_STACK = 2;

	public static String[] STR_STATUS = {"ALL", "Only LI", "Only Through"};
	public static String[] HEAD_STATUS = {"ALL", "LI", "Thru"};

	/**
	 * Maps a STACK_DISP label to its position, so "POD + POL" gives 4, equal to STACK_POD_POL. An
	 * unknown label gives 0, the same as "POD", and a null label throws NullPointerException from
	 * str.equals.
	 */
	public static int getStackConstIndex(String str) {
		for (int i = 0; i < DisplayConst.STACK_DISP.length; i++) {
			if (str.equals(DisplayConst.STACK_DISP[i])) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * For example "HI" gives 1, equal to LI_HI, and anything else that does not match gives 0,
	 * equal to LI_WEIGHT.
	 */
	public static int getLIConstIndex(String str) {
		for (int i = 0; i < DisplayConst.HEAD_DISP_LI.length; i++) {
			if (str.equals(DisplayConst.HEAD_DISP_LI[i])) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Matches the long STR_STATUS labels, not HEAD_STATUS, so "Only LI" gives 1 (STATUS_LI) while
	 * the short "LI" falls back to 0 (STATUS_ALL).
	 */
	public static int getStatusConstIndex(String str) {
		for (int i = 0; i < STR_STATUS.length; i++) {
			if (str.equals(STR_STATUS[i])) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * A static, non-final flag, so one value is shared by every caller in the process.
	 */
	public static boolean isShownImgInPlanView = false;
}
