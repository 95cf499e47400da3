/*
 * Holds the preference-store key strings for the plan client, grouped by feature: weights,
 * schedule, file paths, display, stability, IMDG, inquiry table, layout and sash positions. The
 * preference pages pass the same strings as literals instead of using these constants, so both
 * must match character for character, unusual spellings included, or a page and the code that
 * reads the value address different entries.
 */
package com.evratia.client.plan.preference.page;

public class PlanPrefConst {
	public static final String PLAN_OPT_WEIGHT = "plan.option.weight";
	public static final String PLAN_SIMULATE_WEIGHT = "plan.simulate.weight";
	public static final String PLAN_STORE_SCHEDULE_COLUMNS = "plan.schedule.column";
	public static final String PLAN_STORE_SCHEDULE_DATE = "plan.schedule.date";
	
	/**
	 * The XML and ASC paths here, with the XLS, TNK and ASC temp paths below, are the directories
	 * set on PlanPathPreferencePage; the CLL path, ASC version and ASC voyage keys have no editor
	 * on that page.
	 */
	public static final String PLAN_STORE_XML_PATH = "plan.xml.path";
	public static final String PLAN_STORE_ASC_PATH = "plan.asc.path";
	public static final String PLAN_STORE_CLL_PATH = "plan.cll.path";
	public static final String PLAN_STORE_ASC_VERSION = "plan.asc.version";
	public static final String PLAN_STORE_ASC_VOYAGE = "plan.asc.voyage";
	/**
	 * Holds LocalFileConverter's ISO_TYPE_OLD or ISO_TYPE_NEW string, whichever the path page's
	 * radio group chose.
	 */
	public static final String PLAN_STORE_ASC_ISO = "plan.asc.iso";
	/**
	 * Holds "1", "2" or "3" for format types A, B and C.
	 */
	public static final String PLAN_STORE_ASC_TYPE = "plan.asc.type";
	
	public static final String PLAN_STORE_XLS_PATH = "plan.xls.path";	
	public static final String PLAN_STORE_TNK_PATH = "plan.tanks.path";
	public static final String PLAN_STORE_ASC_TEMP_PATH = "plan.asc.temp.path";
	
	/**
	 * Boolean saying whether storing ASC also uses a TNK file.
	 */
	public static final String PLAN_STORE_TNK_B_SAVE = "plan.tanks.file.save";
	public static final String PLAN_STORE_AUTO_SAVE_INTERVAL = "plan.auto.save.interval";
	
	public static final String PLAN_DISP_NO = "plan.display.no";

	public static final String PLAN_DISP_CELL = "plan.display.cell";
	public static final String PLAN_DISP_CELL_LI = "plan.display.cell.li";
	public static final String PLAN_DISP_W_CELL = "plan.display.whole.cell";
	public static final String PLAN_DISP_W_CELL_LI = "plan.display.whole.cell.li";
	public static final String PLAN_DISP_STATUS = "plan.display.status";
	public static final String PLAN_DISP_LINE = "plan.display.line";
	public static final String PLAN_ZOOM = "plan.zoom";
	public static final String PLAN_W_ZOOM = "plan.whole.zoom";
	
	/**
	 * Holds the String form of a DISP_BAY_VIEW_* constant; PLAN_DISP_SKED_TYPE likewise holds
	 * DISP_SKED_WINDOW or DISP_SKED_DIRECT as text.
	 */
	public static final String PLAN_DISP_VIEW_TYPE = "plan.display.bayview.type";
	public static final String PLAN_DISP_SKED_TYPE = "plan.display.schedule.type";
	
	/**
	 * The three type keys hold String forms of DisplayConst LOGIC_*, TRIM_BY_* and TRIM_DISP_*
	 * values, while the two VCG keys hold free text typed into text fields.
	 */
	public static final String PLAN_STABILITY_LOGIC_TYPE = "plan.stability.logic.type";
	public static final String PLAN_STABILITY_TRIM_TYPE = "plan.stability.trim.type";
	public static final String PLAN_STABILITY_DISPLAY_SIGN = "plan.stability.trim.display.sign";
	public static final String PLAN_STABILITY_CONTAINER_VCG_FULL = "plan.stability.cntr.vcg.full";
	public static final String PLAN_STABILITY_CONTAINER_VCG_EMPTY = "plan.stability.cntr.vcg.empty";
	
	public static final String PLAN_STORE_SKED_LI = "plan.mysked.li";
	public static final String PLAN_STORE_SKED_FINAL = "plan.mysked.final";
	
	public static final String PLAN_CHECK_IMDG_OPEN = "plan.check.imdg.open";
	public static final String PLAN_IMDG_LIVING_DECK = "plan.imdg.living.deck";
	
	public static final String PLAN_VOYAGE_LENGTH = "plan.voyage.length";
	
	public static final String PLAN_SIMULATE_WEIGHT_20E = "plan.wgt.simu.20e";
	public static final String PLAN_SIMULATE_WEIGHT_20F = "plan.wgt.simu.20f";
	public static final String PLAN_SIMULATE_WEIGHT_40E = "plan.wgt.simu.40e";
	public static final String PLAN_SIMULATE_WEIGHT_40F = "plan.wgt.simu.40f";
	
	public static final String PLAN_CHOICE_WEIGHT_GROUP = "plan.choice.weight.group";
	
	public static final String PLAN_CHANGE_WEIGHT_COLOR = "plan.change.weight.color";
	
	public static final String CBF_PLAN_APPLY_OPR = "cbf.plan.apply.opr";
	public static final String CBF_PLAN_APPLY_WGROUP = "cbf.plan.apply.wgroup";
	public static final String CBF_PLAN_ALLOW_QTY = "cbf.plan.allow.qty";
	public static final String CBF_PLAN_ALLOW_SPCL = "cbf.plan.allow.spcl";
	
	public static final String INQUIRY_TABLE_20HC = "plan.inquiry.table.20hc";
	public static final String INQUIRY_TABLE_53 = "plan.inquiry.table.53";
	public static final String INQUIRY_TABLE_53HC = "plan.inquiry.table.53hc";
	
	/**
	 * PLAN_DISP_W_BRIDGE is edited on both PlanOptionPreferencePage and PlanWholeOptionPreference;
	 * the two ARRANGE keys hold DISP_BAY_ARRANGE_* values and PLAN_DISP_B_SLIDER a
	 * DISP_BAY_SLIDER_* value, all as text.
	 */
	public static final String PLAN_DISP_W_BRIDGE = "plan.display.whole.bridge";
	public static final String PLAN_DISP_W_BRIDGE_IN_MULTI = "plan.display.multi.bridge";
	public static final String PLAN_DISP_W_ARRANGE = "plan.display.whole.aggange";
	public static final String PLAN_DISP_B_ARRANGE = "plan.display.bay.aggange";
	public static final String PLAN_DISP_B_SLIDER = "plan.display.bay.slider";
	
	public static final String PLAN_DISP_B_OPTION = "plan.display.bay.option";
	public static final String PLAN_DISP_B_SHOW_WHOLEBAY = "plan.display.bay.option.show.whole";
	public static final String PLAN_DISP_B_SHOW_MULTIBAY = "plan.display.bay.option.show.multi";
	public static final String PLAN_MOVE_B_NOT_DISTINGUISH = "plan.action.move.distiguish";
	
	/**
	 * These layout keys are set on PlanWholeOptionPreference, where the dock key gets the String
	 * form of a PERSPECTIVE_DOCK_* value.
	 */
	public static final String PLAN_DISP_STATUS_BAR = "plan.display.status.bar";
	public static final String PLAN_DISP_EDITOR_VIEW = "plan.display.editor.view";
	
	public static final String PLAN_DISP_PERSPECTIVE_BAR = "plan.display.perspective.bar";
	public static final String PLAN_DISP_PERSPECTIVE_DOCK = "plan.display.perspective.dock";
	
	/**
	 * Boolean for showing the single bay view slider, a separate key from the slider direction in
	 * PLAN_DISP_B_SLIDER.
	 */
	public static final String PLAN_DISP_BAY_SLIDER_1 = "plan.display.bay.silder.single";
	public static final String PLAN_DISP_LOADING_SUM = "plan.display.loading.summary";
	
	
	public static final String PLAN_PRINT_ORIENTATION = "plan.print.orientation";
	
	public static final String PLAN_STABILITY_OPT_NUM = "plan.stability.opt.num";
	
	public static final String PLAN_MY_LANE_REGION = "plan.my.lane.region";
	public static final String PLAN_STABILITY_LOGI_GRAPH = "plan.stability.logi.graph";
	public static final String PLAN_STABILITY_LOGI_SASH1 = "plan.stability.logi.sash1";
	public static final String PLAN_STABILITY_LOGI_SASH2 = "plan.stability.logi.sash2";
	
	public static final String PLAN_STABILITY_SUMMARY_SASH1 = "plan.stability.summary.sash1";
	public static final String PLAN_STABILITY_SUMMARY_SASH2 = "plan.stability.summary.sash2";
	public static final String PLAN_STABILITY_SUMMARY_SASH3 = "plan.stability.summary.sash3";
	
	public static final String PLAN_LOGIN_ID = "plan.login.id";
}
