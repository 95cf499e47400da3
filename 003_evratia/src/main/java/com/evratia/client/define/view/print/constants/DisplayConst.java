/*
 * Integer codes and matching display labels for print and view options. Each label array lists its
 * entries in the order of the code values, so the lookup methods turn a chosen label back into its
 * code by position: STACK_DISP index 4, "POD + POL", is STACK_POD_POL. Lookups compare labels
 * exactly and fall back to 0 when nothing matches.
 */
package com.evratia.client.define.view.print.constants;

public class DisplayConst {

    /**
     * 설명 : Display (0:None, 1:Weignt, 2:CustomArea
     */
    public static int DISP_NO = 0;
    /**
     * Codes 0 to 2 select what is shown: nothing, weight, or a custom area.
     */
    public static int DISP_WGT = 1;
    public static int DISP_CM = 2;

    /**
     * 설명 : BAY VIEW TYPE ALLBAY : 전체 하HATCH : HATCH 一 BAY : 일부 BAY값
     */
    public static int DISP_BAY_VIEW_ALL = 0;
    public static int DISP_BAY_VIEW_HATCH = 1;
    public static int DISP_BAY_VIEW_ONE = 2;

    /**
     * 설명 : BayView 순서
     */
    public static int DISP_BAY_ARRANGE_LEFT = 0;
    public static int DISP_BAY_ARRANGE_RIGHT = 1;

    /**
     * 설명 : Skeleton Display Position
     */
    public static int DISP_SKED_WINDOW = 0;
    public static int DISP_SKED_DIRECT = 1;

    /**
     * 설명 : Stack Layer Type
     */
    public static int STACK_POD = 0;
    /**
     * These values match the positions in STACK_DISP, which getStackConstIndex relies on.
     */
    public static int STACK_POL = 1;
    public static int STACK_OPR = 2;
    public static int STACK_WGRP = 3;
    public static int STACK_POD_POL = 4;
    public static int STACK_POD_OPR = 5;
    public static int STACK_POD_WGROUP = 6;

    /**
     * 설명 : IMDG CHECK YES/NO
     */
    public static int CHECK_IMDG_YES = 0;
    public static int CHECK_IMDG_NO = 1;

    /**
     * 설명 : Perspective Dock Direct
     */
    public static String PERSPECTIVE_DOCK_TOP_LEFT = "topLeft";
    public static String PERSPECTIVE_DOCK_TOP_RIGHT = "topRight";
    public static String PERSPECTIVE_DOCK_LEFT = "left";

    /**
     * 설명 : Stack Layer DisplayType
     */

    public static String[] STACK_DISP = { "POD", "POL", "Operator", "Weight Group", "POD + POL", "POD + Operator",
            "POD + Weight Group" };

    /**
     * Short header forms; getStackConstIndex matches only the long STACK_DISP labels, never these.
     */
    public static String[] HEAD_DISP_STACK = { "POD", "POL", "OPR", "WGT", "POD+L", "POD+O", "POD+D", "POD+W" };

    /**
     * 설명 : 라쉬구분선
     */
    public static int LI_WEIGHT = 0;
    /**
     * These values match the positions in HEAD_DISP_LI.
     */
    public static int LI_HI = 1;

    /**
     * 설명 : LI Display 헤더
     */
    public static String[] HEAD_DISP_LI = { "WGT", "HI" };

    /**
     * 설명 : Status 구분
     */
    public static int STATUS_ALL = 0;
    /**
     * These values match the positions in both STR_STATUS and HEAD_STATUS.
     */
    public static int STATUS_LI = 1;
    public static int STATUS_STACK = 2;

    public static String[] STR_STATUS = { "ALL", "Only LI", "Only Through" };

    public static String[] HEAD_STATUS = { "ALL", "LI", "Thru" };

    /**
     * Linear search by exact, case-sensitive match. An unknown label returns 0, the same as POD,
     * and a null label throws NullPointerException.
     */
    public static int getStackConstIndex(String s) {
        for (int i = 0; i < STACK_DISP.length; i++) {
            if (s.equals(STACK_DISP[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same scheme over HEAD_DISP_LI; an unmatched label gives LI_WEIGHT.
     */
    public static int getLIConstIndex(String s) {
        for (int i = 0; i < HEAD_DISP_LI.length; i++) {
            if (s.equals(HEAD_DISP_LI[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Matches the long STR_STATUS labels, so "Only LI" gives 1, while a short HEAD_STATUS form
     * such as "LI" falls back to 0.
     */
    public static int getStatusConstIndex(String s) {
        for (int i = 0; i < STR_STATUS.length; i++) {
            if (s.equals(STR_STATUS[i])) {
                return i;
            }
        }
        return 0;
    }
}
