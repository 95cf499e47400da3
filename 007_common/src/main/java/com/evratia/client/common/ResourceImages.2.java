/*
 * Maps icon and image file names, kept as string constants, to JFace image descriptors and images
 * held in the plug-in's image registry. On the first call to getImage or getImageDescriptor,
 * initImages resolves the bundle folder resources/icons/, walks this class's own fields by
 * reflection and registers a descriptor for the value of each IMAGE_ or ICON_ field it reaches,
 * keyed by that value. create and makeIconFileURL turn a relative file name into a URL under that
 * folder, falling back to the missing-image descriptor when the URL cannot be built. The static
 * fields iconBaseURL and init are the shared state, and init stays false until a scan finishes
 * without an exception. putImage and putImageDescriptor write to the same registry without
 * starting the scan.
 */
package com.evratia.client.common;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * 客户端资源引用
 * <p>Title: ResourceImages</p>
 */
@SuppressWarnings("all")
public class ResourceImages {

	/**
	 * Each value is both a path relative to resources/icons/ and the registry key, so callers pass
	 * the value: getImage(IMAGE_CANCEL) looks up the key cancel.gif, not the field name. Only
	 * fields whose names start with IMAGE_ or ICON_ are scanned, so a constant with any other
	 * prefix is never preloaded.
	 */
	public static final String IMAGE_CANCEL = "cancel.gif"; //$NON-NLS-1$
	/**
	 * A value with a folder part resolves below the base folder: images/ship_body-l.gif becomes
	 * resources/icons/images/ship_body-l.gif inside the bundle, and the whole string, folder
	 * included, is the key.
	 */
	public static final String IMAGE_VSL_BODY_P = "images/ship_body-l.gif"; //$NON-NLS-1$
	public static final String IMAGE_VSL_BODY_S = "images/ship_body-r.gif"; //$NON-NLS-1$
	public static final String IMAGE_VSL_BRIDGE_P = "images/top_2l.gif"; //$NON-NLS-1$
	public static final String IMAGE_VSL_BRIDGE_S = "images/top_2r.gif"; //$NON-NLS-1$
	/**
	 * The file name, extension included, has to match the bundle entry, because nothing in this
	 * class checks that the file exists before the descriptor is built from its URL.
	 */
	public static final String IMAGE_VSL_ENGINE = "images/ship_engine.png"; //$NON-NLS-1$

	public static final String IMAGE_VSL_BACK = "images/ship_back.gif"; //$NON-NLS-1$
	public static final String IMAGE_VSL_BODY = "images/ship_body.gif"; //$NON-NLS-1$
	public static final String IMAGE_VSL_FRONT = "images/ship_front.gif"; //$NON-NLS-1$
	public static final String IMAGE_VSL_TOP = "images/ship_top.gif"; //$NON-NLS-1$
	public static final String IMAGE_VSL_WHOLE = "images/ship_full.gif"; //$NON-NLS-1$

	/********************************** icons *************************************/
	public static final String ICON_SHIP = "ship.gif"; //$NON-NLS-1$
	/**
	 * ICON_SAVE, ICON_SAVE_OPTI and ICON_SAVE2 hold three different values (save3.png, save_3.png,
	 * save.ico), so each one is a separate file and a separate registry entry.
	 */
	public static final String ICON_SAVE = "save3.png"; //$NON-NLS-1$
	public static final String ICON_SAVE_ALL = "save_all_tab_option.png"; //$NON-NLS-1$
	public static final String ICON_SAVE_OPTI = "save_3.png"; //$NON-NLS-1$
	public static final String ICON_HI = "hi.ico"; //$NON-NLS-1$
	public static final String ICON_IMAGE_BAY = "sample2.ico"; //$NON-NLS-1$
	/**
	 * The enabled zoom icons live in plan/ as .png files, while the disabled ones below are .ico
	 * files at the base folder, so the two states never share a key.
	 */
	public static final String ICON_ZOOM_IN = "plan/zoomin.png"; //$NON-NLS-1$
	public static final String ICON_ZOOM_OUT = "plan/zoomout.png"; //$NON-NLS-1$
	public static final String ICON_ZOOM_IN_DISABLE = "zoomin2.ico"; //$NON-NLS-1$
	public static final String ICON_ZOOM_OUT_DISABLE = "zoomout2.ico"; //$NON-NLS-1$
	public static final String ICON_DISCHARGE = "order_dis.ico"; //$NON-NLS-1$
	public static final String ICON_DISCHARGE_FORCE = "order_fdis.ico"; //$NON-NLS-1$
	public static final String ICON_MOVE_FIRST = "move_first.gif"; //$NON-NLS-1$
	public static final String ICON_MOVE_END = "move_end.gif"; //$NON-NLS-1$
	public static final String ICON_MOVE_RIGHT = "move_right.gif"; //$NON-NLS-1$
	public static final String ICON_MOVE_LEFT = "move_left.gif"; //$NON-NLS-1$
	public static final String ICON_CONTROL_FIRST = "control_start.png"; //$NON-NLS-1$
	public static final String ICON_CONTROL_END = "control_end.png"; //$NON-NLS-1$
	public static final String ICON_CONTROL_RIGHT = "control_right.png"; //$NON-NLS-1$
	public static final String ICON_CONTROL_LEFT = "control_left.png"; //$NON-NLS-1$
	public static final String ICON_ATTACHMENT = "attatch.ico"; //$NON-NLS-1$
	public static final String ICON_CHECK = "tick.ico"; //$NON-NLS-1$
	public static final String ICON_ADD_LI = "add_li.ico"; //$NON-NLS-1$
	public static final String ICON_REMOVE_LI = "remove_li.ico"; //$NON-NLS-1$
	public static final String ICON_RESTOW = "restow.ico"; //$NON-NLS-1$
	public static final String ICON_COD = "cod.ico"; //$NON-NLS-1$

	/**
	 * ICON_MOVE, ICON_EXCHANGE and ICON_COM_MOVE all hold move.ico, so a lookup through any of the
	 * three names the same registry entry and returns the same image.
	 */
	public static final String ICON_MOVE = "move.ico"; //$NON-NLS-1$
	public static final String ICON_EXCHANGE = "move.ico"; //$NON-NLS-1$
	public static final String ICON_COM_MOVE = "move.ico"; //$NON-NLS-1$
	/**
	 * ICON_FIND is find.png while ICON_MENU_FIND further down is find.ico, so the two are distinct
	 * files and distinct keys despite the similar names.
	 */
	public static final String ICON_FIND = "find.png"; //$NON-NLS-1$
	public static final String ICON_REPLACE = "replace.ico"; //$NON-NLS-1$
	public static final String ICON_SORTING = "sorting.ico"; //$NON-NLS-1$
	public static final String ICON_CLEAR = "clear.gif"; //$NON-NLS-1$

	/**
	 * The display-toggle icons sit in plan/, so each key carries that prefix, e.g.
	 * plan/disp_wgt.png resolves to resources/icons/plan/disp_wgt.png.
	 */
	public static final String ICON_DISP_NO = "plan/disp_row.png"; //$NON-NLS-1$
	public static final String ICON_DISP_WEIGHT = "plan/disp_wgt.png"; //$NON-NLS-1$
	public static final String ICON_DISP_CM = "plan/disp_cm.png"; //$NON-NLS-1$
	public static final String ICON_DISP_ALL = "plan/disp_all.png"; //$NON-NLS-1$

	/**
	 * ICON_TAG and ICON_CNTR_DETAIL share tag.ico and therefore one registry entry.
	 */
	public static final String ICON_TAG = "tag.ico"; //$NON-NLS-1$
	public static final String ICON_CNTR_DETAIL = "tag.ico"; //$NON-NLS-1$
	public static final String ICON_20FEET = "20feet.ico"; //$NON-NLS-1$
	public static final String ICON_40FEET = "40feet.ico"; //$NON-NLS-1$
	/**
	 * The value points into the imdg subfolder, the same folder that ICON_CGO_DG_43 uses.
	 */
	public static final String ICON_IMDG = "imdg/imdg3_16.gif"; //$NON-NLS-1$
	public static final String ICON_OPERATOR = "operator.ico"; //$NON-NLS-1$
	public static final String ICON_POL = "load_C.png"; //$NON-NLS-1$
	public static final String ICON_POD = "dis_b.png"; //$NON-NLS-1$
	public static final String ICON_FILL = "fill.png"; //$NON-NLS-1$
	public static final String ICON_SUM = "sum.png"; //$NON-NLS-1$
	public static final String ICON_BULLET = "bullet.ico"; //$NON-NLS-1$
	public static final String ICON_BULLET_EMPTY = "none.png"; //$NON-NLS-1$

	public static final String ICON_ASCEND = "asc.ico"; //$NON-NLS-1$
	public static final String ICON_DESCEND = "desc.ico"; //$NON-NLS-1$
	public static final String ICON_ADD = "add.ico"; //$NON-NLS-1$
	public static final String ICON_EDIT = "edit.png"; //$NON-NLS-1$
	public static final String ICON_DELETE = "delete.ico"; //$NON-NLS-1$
	public static final String ICON_CELL_DISP = "cell.ico"; //$NON-NLS-1$
	public static final String ICON_CELL_MODE = "cellmode.ico"; //$NON-NLS-1$
	public static final String ICON_RESTRICT = "restrict.ico"; //$NON-NLS-1$
	public static final String ICON_FOLDER = "folder.png"; //$NON-NLS-1$
	public static final String ICON_NEW = "new.ico"; //$NON-NLS-1$
	public static final String ICON_OPEN = "open.ico"; //$NON-NLS-1$
	public static final String ICON_SAVE2 = "save.ico"; //$NON-NLS-1$
	public static final String ICON_SAVEAS = "save_as.ico"; //$NON-NLS-1$
	public static final String ICON_EXCEL = "excel.png"; //$NON-NLS-1$

	public static final String ICON_SAVEALL = "save_all.ico"; //$NON-NLS-1$
	public static final String ICON_SORT = "sort.ico"; //$NON-NLS-1$
	public static final String ICON_MERGE = "merge.ico"; //$NON-NLS-1$
	public static final String ICON_FILTER = "filter2.ico"; //$NON-NLS-1$
	public static final String ICON_CUT = "cut.ico"; //$NON-NLS-1$
	public static final String ICON_COPY = "copy.ico"; //$NON-NLS-1$
	public static final String ICON_PASTE = "paste.ico"; //$NON-NLS-1$
	public static final String ICON_FULL = "full.ico"; //$NON-NLS-1$
	public static final String ICON_EMPTY = "empty.ico"; //$NON-NLS-1$
	public static final String ICON_CLEAR_FILTER = "clear_filter.ico"; //$NON-NLS-1$
	public static final String ICON_ARROW = "arrow.ico"; //$NON-NLS-1$
	public static final String ICON_AUTOFIX = "auto_fix.ico"; //$NON-NLS-1$
	public static final String ICON_USER = "user.ico"; //$NON-NLS-1$

	/**
	 * These three live directly under the base folder, while ICON_EDITOR_ADD and ICON_EDITOR_DEL
	 * use editor/add_0.png and editor/del_0.png; the folder part makes them different keys and
	 * different files even though the file names match.
	 */
	public static final String ICON_CODE_ADD = "add_0.png"; //$NON-NLS-1$
	public static final String ICON_CODE_EDIT = "update_0.png"; //$NON-NLS-1$
	public static final String ICON_CODE_REMOVE = "del_0.png"; //$NON-NLS-1$

	/**
	 * The planning-mode icons sit two folders deep, so ICON_MODE_PLAN resolves to
	 * resources/icons/plan/status/PlanningMode_Plan_16.png, and the full relative path is what
	 * getImage must be given.
	 */
	public static final String ICON_MODE_PLAN = "plan/status/PlanningMode_Plan_16.png"; //$NON-NLS-1$
	public static final String ICON_MODE_SHIFT = "plan/status/PlanningMode_Shifting_16.png"; //$NON-NLS-1$
	public static final String ICON_MODE_MOVE = "plan/status/PlanningMode_Move_16.png"; //$NON-NLS-1$
	public static final String ICON_MODE_COD = "plan/status/PlanningMode_COD_16.png"; //$NON-NLS-1$
	public static final String ICON_MODE_COD_EM = "plan/status/PlanningMode_Empty_COD_16.png"; //$NON-NLS-1$
	public static final String ICON_MODE_CLL = "plan/status/PlanningMode_Inquiry_16.png"; //$NON-NLS-1$
	public static final String ICON_MODE_COPY = "plan/status/PlanningMode_Copy_16.png"; //$NON-NLS-1$

	public static final String ICON_ADD_CBF = "cbf_add.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_CLL_SUM = "cllSum.ico"; //$NON-NLS-1$

	public static final String ICON_HEIGHT_N = "plan/status/ContainerSize_Normal_16.png"; //$NON-NLS-1$
	public static final String ICON_HEIGHT_H = "plan/status/ContainerSize_High_Cubic_16.png"; //$NON-NLS-1$
	public static final String ICON_HEIGHT_5 = "plan/status/ContainerSize_45_16.png"; //$NON-NLS-1$
	//小图
	public static final String ICON_HEIGHT_5_S = "l_container4.gif"; //$NON-NLS-1$
	public static final String ICON_HEIGHT_W = "plan/status/ContainerSize_53_16.png"; //$NON-NLS-1$
	public static final String ICON_HEIGHT_X = "plan/status/ContainerSize_53High_Cubic_16.png"; //$NON-NLS-1$

	/**
	 * The cargo-type icons share the plan/status/ folder with the mode and size icons above.
	 */
	public static final String ICON_CGO_AK = "plan/status/CargoType_awkward_16.png"; //$NON-NLS-1$
	public static final String ICON_CGO_DM = "plan/status/CargoType_damage_16.png"; //$NON-NLS-1$
	public static final String ICON_CGO_EM = "plan/status/CargoType_empty_16.png"; //$NON-NLS-1$
	public static final String ICON_CGO_BB = "plan/status/CargoType_BreakBulk_16.png"; //$NON-NLS-1$
	public static final String ICON_CGO_FR = "plan/status/CargoType_bundle_16.png"; //$NON-NLS-1$
	public static final String ICON_CGO_HG = "plan/status/CargoType_hanger_16.png"; //$NON-NLS-1$
	public static final String ICON_CGO_N = "plan/status/CargoType_Normal_16.png"; //$NON-NLS-1$
	public static final String ICON_CGO_RF = "plan/status/CargoType_reefer_16.png"; //$NON-NLS-1$
	public static final String ICON_CGO_DG = "plan/status/CargoType_dangerous_16.png"; //$NON-NLS-1$
	public static final String ICON_CGO_FB = "plan/status/CargoType_FlexiBag_16.png"; //$NON-NLS-1$
	/**
	 * Unlike the other cargo-type icons, this one comes from the imdg folder rather than
	 * plan/status/.
	 */
	public static final String ICON_CGO_DG_43 = "imdg/imdg43_16.gif"; //$NON-NLS-1$

	public static final String ICON_CGO_AK_SLOT = "plan/status/Opti_CargoType_void.png"; //$NON-NLS-1$

	/**
	 * Container-type icons follow the same plan/status/ layout, one .png per type.
	 */
	public static final String ICON_CNTR_FR = "plan/status/ContainerType_Flat_Rack_16.png"; //$NON-NLS-1$
	public static final String ICON_CNTR_N = "plan/status/ContainerType_General_16.png"; //$NON-NLS-1$
	public static final String ICON_CNTR_OS = "plan/status/ContainerType_Open_Side_16.png"; //$NON-NLS-1$
	public static final String ICON_CNTR_OT = "plan/status/ContainerType_Open_Top_16.png"; //$NON-NLS-1$
	public static final String ICON_CNTR_PF = "plan/status/ContainerType_Plat_Form_16.png"; //$NON-NLS-1$
	public static final String ICON_CNTR_RF = "plan/status/ContainerType_Reefer_16.png"; //$NON-NLS-1$
	public static final String ICON_CNTR_SR = "plan/status/ContainerType_Super_Rack_16.png"; //$NON-NLS-1$
	public static final String ICON_CNTR_TK = "plan/status/ContainerType_Tank_16.png"; //$NON-NLS-1$
	public static final String ICON_CNTR_VT = "plan/status/ContainerType_Ventilated_16.png"; //$NON-NLS-1$

	/**
	 * The weight icons are .ico files at the base folder, keyed by their bare file names.
	 */
	public static final String ICON_WGT_N = "wgt_n.ico"; //$NON-NLS-1$
	public static final String ICON_WGT_E = "wgt_e.ico"; //$NON-NLS-1$
	public static final String ICON_WGT_L = "wgt_l.ico"; //$NON-NLS-1$
	public static final String ICON_WGT_M = "wgt_m.ico"; //$NON-NLS-1$
	public static final String ICON_WGT_H = "wgt_h.ico"; //$NON-NLS-1$
	public static final String ICON_WGT_X = "wgt_x.ico"; //$NON-NLS-1$
	public static final String ICON_WGT_A = "wgt_a.ico"; //$NON-NLS-1$

	public static final String ICON_MENU_OPEN_DB = "open_db.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_SAVE_DB = "upload_db.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_OPEN_FILE = "open_local.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_SAVE_FILE = "upload_local.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_OPEN_ASC = "open_asc.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_SAVE_ASC = "upload_asc.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_OPEN_TANK = "open_tank.png"; //$NON-NLS-1$
	public static final String ICON_MENU_SAVE_TANK = "upload_tank.png"; //$NON-NLS-1$

	//New Open and Save
	public static final String ICON_MENU_SAVE_TANK_DB = "upload_tank_db.png"; //$NON-NLS-1$
	public static final String ICON_MENU_OPEN_TANK_DB = "open_tank_db.png"; //$NON-NLS-1$
	public static final String ICON_MENU_BALLAST_RESULT = "cbf_sum2.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_IMPORT = "import.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_IMPORT_LI = "color_swatch.png"; //$NON-NLS-1$
	public static final String ICON_MENU_IMPORT_FINAL = "page_white_edit.png"; //$NON-NLS-1$
	public static final String ICON_MENU_IMPORT_VSL = "vessel.png"; //$NON-NLS-1$
	public static final String ICON_MENU_IMPORT_SKD = "page_white_stack.png"; //$NON-NLS-1$
	public static final String ICON_MENU_IMPORT_SELECT = "css_valid.png"; //$NON-NLS-1$
	public static final String ICON_MENU_EXPORT = "export.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_EXPORT_SAVE = "save.gif"; //$NON-NLS-1$
	public static final String ICON_MENU_JOB_HISTORY = "resource_history.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_JOB_UNLOCK = "device-synchronize-direct.gif"; //$NON-NLS-1$

	public static final String ICON_MENU_VOYAGE = "voy_desc.png"; //$NON-NLS-1$
	public static final String ICON_MENU_MULTIBAY = "bays_b.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_WHOLEBAY = "bays_c.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_BAY = "bay_a.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_BAY2 = "bay_b.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_SIDEVIEW = "side.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_VISIBILITY = "visibility.png"; //$NON-NLS-1$
	public static final String ICON_MENU_CBF = "cbf.png"; //$NON-NLS-1$
	/**
	 * restow.ico is also ICON_RESTOW's value, so both constants name one registry entry.
	 */
	public static final String ICON_MENU_RESTOW = "restow.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_RESTOW_RSN = "comments_add.png"; //$NON-NLS-1$
	public static final String ICON_MENU_STWG_LOAD = "stwg_load.png"; //$NON-NLS-1$

	public static final String ICON_MENU_CBF_SUM = "cbf_sum.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_CBF_SUM2 = "cbf_sum3.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_CBF_EDITOR = "cbf_editor.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_CBF_SUMMARY = "calendar.png"; //$NON-NLS-1$
	/**
	 * chart_bar.png is also the value of ICON_MENU_CHART_BAR below, so both return the same image.
	 */
	public static final String ICON_MENU_CBF_SUMMARY_2ND = "chart_bar.png"; //$NON-NLS-1$
	public static final String ICON_MENU_CBF_EDIT = "calendar_add.png"; //$NON-NLS-1$
	public static final String ICON_MENU_CBF_EDIT_2ND = "chart_bar_edit.png"; //$NON-NLS-1$

	public static final String ICON_MENU_IRREGULAR_CHECK = "irreguar_check.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_IRREGULAR_CHECK_DG = "irregular_check_dg.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_SHIP_CERT = "ship_cert.gif"; //$NON-NLS-1$
	public static final String ICON_MENU_SCHEDULE = "schedule.gif"; //$NON-NLS-1$
	public static final String ICON_MENU_SEARCH = "search.gif"; //$NON-NLS-1$
	public static final String ICON_MENU_SEARCH_CNTR = "plan/search.png"; //$NON-NLS-1$
	public static final String ICON_MENU_SEARCH_SPACE = "plan/LoadableSpace.png"; //$NON-NLS-1$
	public static final String ICON_MENU_FIND = "find.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_FIND_CLEAR = "plan/clear_reset.png"; //$NON-NLS-1$
	public static final String ICON_MENU_DOC = "doc.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_SUMMARY = "summary.ico"; //$NON-NLS-1$

	/**
	 * sum.png is also ICON_SUM's value; both resolve to the same key.
	 */
	public static final String ICON_MENU_SUMMARY_2 = "sum.png"; //$NON-NLS-1$
	public static final String ICON_MENU_PRINT = "print.png"; //$NON-NLS-1$
	public static final String ICON_MENU_FILTER = "filter.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_CONFIG = "config.png"; //$NON-NLS-1$
	public static final String ICON_MENU_CONFIG_WGT = "config_wgt.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_STOP = "Stop_blue.png"; //$NON-NLS-1$
	public static final String ICON_MENU_UNDO = "plan/undo.png"; //$NON-NLS-1$
	public static final String ICON_MENU_REDO = "plan/redo.png"; //$NON-NLS-1$

	public static final String ICON_MENU_UNDO_DISABLE = "undo2.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_REDO_DISABLE = "redo2.ico"; //$NON-NLS-1$

	public static final String ICON_MENU_BAY_NEXT = "resultset_next.png"; //$NON-NLS-1$
	public static final String ICON_MENU_BAY_DIR = "flag_blue.png"; //$NON-NLS-1$
	public static final String ICON_MENU_BAY_NEXT_2 = "Next.ico"; //$NON-NLS-1$

	public static final String ICON_MENU_BAY_UP = "plan/up.png"; //$NON-NLS-1$
	public static final String ICON_MENU_BAY_DOWN = "plan/down.png"; //$NON-NLS-1$

	public static final String ICON_MENU_BAY_PREVIOUS = "resultset_previous.png"; //$NON-NLS-1$
	public static final String ICON_MENU_BAY_PREVIOUS_2 = "Prev.ico"; //$NON-NLS-1$

	public static final String ICON_MENU_VESSEL_MODE1 = "sideview_mode1.png"; //$NON-NLS-1$
	public static final String ICON_MENU_VESSEL_MODE2 = "sideview_mode2.png"; //$NON-NLS-1$

	public static final String ICON_MENU_ALONGSIDE = "alongside.png"; //$NON-NLS-1$
	public static final String ICON_MENU_CRANETYPE = "cargo-crane.png"; //$NON-NLS-1$
	/**
	 * merge.ico is the same value as ICON_MERGE, so this constant adds no separate entry.
	 */
	public static final String ICON_MENU_MERGE_BAR = "merge.ico"; //$NON-NLS-1$

	public static final String ICON_MENU_DOC_REFRESH = "database_refresh.png"; //$NON-NLS-1$
	public static final String ICON_MENU_DOC_REFRESH_2 = "table_refresh.png"; //$NON-NLS-1$
	public static final String ICON_MENU_DOC_LIST = "page_white_text.gif"; //$NON-NLS-1$

	public static final String ICON_MENU_INQUIRY_CNTR = "report.png"; //$NON-NLS-1$
	public static final String ICON_MENU_INQUIRY_CNTR2 = "inquiry_cntr.ico"; //$NON-NLS-1$

	public static final String ICON_MENU_PAGE_REFRESH = "page_refresh.png"; //$NON-NLS-1$
	public static final String ICON_MENU_CHART_CURVE = "chart_curve.png"; //$NON-NLS-1$
	public static final String ICON_MENU_CHART_BAR = "chart_bar.png"; //$NON-NLS-1$
	public static final String ICON_MENU_CHART_PIE = "chart_pie.png"; //$NON-NLS-1$

	public static final String ICON_MENU_CBF_ADD = "layout_add.png"; //$NON-NLS-1$

	public static final String ICON_MENU_CBF_RECORED_PLUS = "textfield_add.png"; //$NON-NLS-1$
	public static final String ICON_MENU_CBF_RECORED_PLUS2 = "text_indent.png"; //$NON-NLS-1$
	public static final String ICON_MENU_CBF_RECORED_MINUS = "textfield_delete.png"; //$NON-NLS-1$
	public static final String ICON_MENU_CBF_RECORED_MINUS2 = "text_indent_remove.png"; //$NON-NLS-1$
	public static final String ICON_MENU_CBF_NEW_SCHEDULE = "application_form_add.png"; //$NON-NLS-1$
	public static final String ICON_MENU_CBF_CLEAR = "testerr.gif"; //$NON-NLS-1$
	public static final String ICON_MENU_CBF_DOWN = "plan_file_down.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_CBF_UP = "plan_file_upload.ico"; //$NON-NLS-1$

	public static final String ICON_MENU_SHIFT_HISTORY = "shift_his.png"; //$NON-NLS-1$
	public static final String ICON_MENU_JOB_EQUAL = "job_equal.gif"; //$NON-NLS-1$
	public static final String ICON_MENU_JOB_ADD = "job_add.gif"; //$NON-NLS-1$
	public static final String ICON_MENU_JOB_REMOVE = "job_remove.gif"; //$NON-NLS-1$

	public static final String ICON_MENU_PRINTER = "printer.png"; //$NON-NLS-1$

	public static final String ICON_MENU_WGT_GROUP1 = "wgt_group1.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_WGT_GROUP2 = "wgt_group2.ico"; //$NON-NLS-1$
	public static final String ICON_MENU_WGT_SIMULATE = "wgt_simulate.ico"; //$NON-NLS-1$

	/****************************稳性图标*****************************/
	public static final String ICON_STABIL_TANK = "Stability/Tank.ico"; //$NON-NLS-1$
	/**
	 * The stability icons live under Stability/, so their keys start with that folder name.
	 */
	public static final String ICON_STABIL_CARGO = "Stability/cargosum.ico"; //$NON-NLS-1$
	public static final String ICON_STABIL_DISPLACE = "Stability/Displacement.ico"; //$NON-NLS-1$
	public static final String ICON_STABIL_DYNAMIC = "Stability/DStability.gif"; //$NON-NLS-1$
	public static final String ICON_STABIL_LONGITU = "Stability/Longi.ico"; //$NON-NLS-1$
	public static final String ICON_STABIL_TORSM = "Stability/Torsion.ico"; //$NON-NLS-1$
	public static final String ICON_STABILITY_DENSITY = "Stability/Density.gif";
	
	/****************************绑扎图标*****************************/
	public static final String ICON_LASHING_PATTERN = "Stability/LashingPattern.ico"; //$NON-NLS-1$
	/**
	 * The lashing icons, and the visibility icons below, are stored under Stability/ as well.
	 */
	public static final String ICON_LASHING_STATUS = "Stability/ViewLashing.ico"; //$NON-NLS-1$
	public static final String ICON_LASHING_OVER = "Stability/OverLashing.ico"; //$NON-NLS-1$
	
	/**********************************可视图标***************************/
	public static final String ICON_VISIBILITY_ALL = "Stability/vis_all.png"; //$NON-NLS-1$
	public static final String ICON_VISIBILITY_IMO = "Stability/vis_im.png"; //$NON-NLS-1$
	public static final String ICON_VISIBILITY_PANAMA = "Stability/vis_pa.png"; //$NON-NLS-1$

	/*************************大图标***************************/
	public static final String ICON_LARGE_UNDO = "large/large_undo.gif"; //$NON-NLS-1$
	/**
	 * The large icons sit in the large/ folder, and the folder is part of each key.
	 */
	public static final String ICON_LARGE_SUMMARY = "large/large_sum.gif"; //$NON-NLS-1$
	public static final String ICON_LARGE_TREE = "large/large_tree.gif"; //$NON-NLS-1$
	public static final String ICON_LARGE_CONFIG = "large/large_config.gif"; //$NON-NLS-1$
	public static final String ICON_LARGE_SAVE = "large/large_save.gif"; //$NON-NLS-1$
	public static final String ICON_LARGE_RUN = "large/large_run.gif"; //$NON-NLS-1$
	public static final String ICON_LARGE_STOP = "large/large_stop.gif"; //$NON-NLS-1$
	public static final String ICON_LARGE_CHART = "large/large_chart.gif"; //$NON-NLS-1$

	/**
	 * Registry keys are compared as exact strings, so the capital letters in BerthPlan.ico must be
	 * kept when looking it up.
	 */
	public static final String ICON_BERTHPLAN ="BerthPlan.ico";
	
	/********************************** 用户相关图标 *************************************/
	public static final String IMAGE_SERVER_PROFILE = "author/connect.gif"; //$NON-NLS-1$

	/**
	 * refresh.ico sits at the base folder, not under author/ like its neighbours.
	 */
	public static final String ICON_REFRESH = "refresh.ico"; //$NON-NLS-1$
	public static final String ICON_AUTHOR_NOTE = "author/note.gif"; //$NON-NLS-1$
	public static final String ICON_AUTHOR_ADD = "author/action_add.gif"; //$NON-NLS-1$
	public static final String ICON_AUTHOR_ADD_G = "author/action_add_g.gif"; //$NON-NLS-1$
	public static final String ICON_AUTHOR_DELETE = "author/action_delete.gif"; //$NON-NLS-1$
	public static final String ICON_AUTHOR_DELETE_G = "author/action_delete_g.gif"; //$NON-NLS-1$
	public static final String ICON_AUTHOR_MENU = "author/application_form.png"; //$NON-NLS-1$
	/**
	 * ICON_AUTHOR_MENU2 holds the same value as ICON_AUTHOR_MENU, so both return one entry.
	 */
	public static final String ICON_AUTHOR_MENU2 = "author/application_form.png"; //$NON-NLS-1$
	public static final String ICON_AUTHOR_GROUP = "author/group.png"; //$NON-NLS-1$
	public static final String ICON_AUTHOR_USER = "author/user.png"; //$NON-NLS-1$
	public static final String ICON_AUTHOR_USER_ADMIN = "author/user_red.png"; //$NON-NLS-1$
	public static final String ICON_AUTHOR_MENU_CHECKED = "author/checked.png"; //$NON-NLS-1$
	public static final String ICON_AUTHOR_MENU_UNCHECKED = "author/unchecked.png"; //$NON-NLS-1$
	public static final String ICON_AUTHOR_USER_ALL = "author/user_all.png"; //$NON-NLS-1$
	public static final String ICON_AUTHOR_POSITION = "author/position.png"; //$NON-NLS-1$

	/********************************** EDITOR相关图标 *************************************/
	public static final String ICON_EDITOR_NEW = "editor/Editor_File_NewBayplan_s.png"; //$NON-NLS-1$
	public static final String ICON_EDITOR_CUT = "editor/Editor_Edit_Cut_s.png"; //$NON-NLS-1$
	public static final String ICON_EDITOR_COPY = "editor/Editor_Edit_Copy_s.png"; //$NON-NLS-1$
	public static final String ICON_EDITOR_PASTE = "editor/Editor_Edit_Paste_s.png"; //$NON-NLS-1$
	public static final String ICON_EDITOR_DELETE = "editor/Editor_Edit_Delete_s.png"; //$NON-NLS-1$
	public static final String ICON_EDITOR_SELECT = "editor/Editor_Edit_SelectAll_s.png"; //$NON-NLS-1$
	public static final String ICON_EDITOR_FILL = "editor/Editor_Edit_Fill_s.png"; //$NON-NLS-1$
	public static final String ICON_EDITOR_ADD = "editor/add_0.png"; //$NON-NLS-1$
	public static final String ICON_EDITOR_DEL = "editor/del_0.png"; //$NON-NLS-1$

	public static final String ICON_EDITOR_CHECK = "editor/check_box_01.ico"; //$NON-NLS-1$
	public static final String ICON_EDITOR_UNCHECK = "editor/check_box_00.ico"; //$NON-NLS-1$
	/**
	 * ICON_EDITOR_CLEAR reuses clear.gif from the base folder, not from editor/, and so shares
	 * ICON_CLEAR's entry.
	 */
	public static final String ICON_EDITOR_CLEAR = "clear.gif"; //$NON-NLS-1$
	public static final String ICON_EDITOR_ADDRECORD = "editor/Editor_Tool_Add_Record.png"; //$NON-NLS-1$
	public static final String ICON_EDITOR_REPLACE = "editor/Editor_Edit_Replace_s.png"; //$NON-NLS-1$
	public static final String ICON_EDITOR_SORT = "editor/sort.ico"; //$NON-NLS-1$
	public static final String ICON_EDITOR_DD = "editor/asc.ico"; //$NON-NLS-1$
	public static final String ICON_PASSWORD_ACTION = "author/action_password.gif"; //$NON-NLS-1$
	public static final String ICON_LOGIN_TITLE = "anchor.png"; //$NON-NLS-1$
	public static final String ICON_LOGIN_SERVER = "computer.png"; //$NON-NLS-1$

	/************************************* 各种wizard的导航图片 ********************************/
	public static final String IMAGE_AUTHOR_WIZARD = "author/wiz.gif"; //$NON-NLS-1$
	/**
	 * The wizard images use the IMAGE_ prefix, which the scan also matches, so they are preloaded
	 * like the icons.
	 */
	public static final String IMAGE_CONNECT_WIZARD = "author/connect_wiz.gif"; //$NON-NLS-1$
	public static final String IMAGE_MESSAGE_ONLINE = "author/contact_online.gif"; //$NON-NLS-1$
	public static final String IMAGE_MESSAGE_OFFLINE = "author/contact_offline.gif"; //$NON-NLS-1$
	
	/*************************************** edi 消息 ****************************************/
	public static final String ICON_EDI_UPLOAD = "edi_upload.ico"; //$NON-NLS-1$
	public static final String ICON_EDI_DOWNLOAD = "edi_down.ico"; //$NON-NLS-1$

	/*************************************** O++相关 ****************************************/
	public static final String ICON_OPTI_MANUAL_DIR = "Manual_Direction.png"; //$NON-NLS-1$
	
	/********************************** 基础 *************************************/
	protected static URL iconBaseURL = null;
	/**
	 * Set to true only after initImages walks all fields without an exception, and getImage and
	 * getImageDescriptor rerun the scan while it is false. iconBaseURL above stays null until that
	 * scan starts, so create and makeIconFileURL called earlier resolve against null. Neither of
	 * these two fields matches the IMAGE_/ICON_ prefix test.
	 */
	private static boolean init = false;

	/**
	 * Builds a descriptor from the resolved URL, and a MalformedURLException from makeIconFileURL
	 * becomes JFace's missing-image descriptor instead of propagating, so initImages still
	 * registers something for the key. For example, with iconBaseURL null, a plain name such as
	 * cancel.gif has no protocol, new URL throws, and the missing descriptor is returned.
	 */
	protected static ImageDescriptor create(String name) {
		try {
			ImageDescriptor image = ImageDescriptor
					.createFromURL(makeIconFileURL(name));
			return image;
		} catch (MalformedURLException mue) {
			return ImageDescriptor.getMissingImageDescriptor();
		}
	}

	/**
	 * Resolves name relative to iconBaseURL with the URL(URL, String) constructor. Because the
	 * base ends in a slash, the name is appended: base .../resources/icons/ plus plan/zoomin.png
	 * gives .../resources/icons/plan/zoomin.png. A name starting with a slash would instead
	 * replace the whole path of the base.
	 */
	protected static URL makeIconFileURL(String name)
			throws MalformedURLException {
		// The constructor argument only sets the starting capacity; longer names still fit because
		// the buffer grows, and its content is just name.
		StringBuffer buffer = new StringBuffer(47);

		buffer.append(name);

		// A name with no protocol of its own needs a non-null base here; otherwise the constructor
		// throws MalformedURLException, which create handles.
		return new URL(iconBaseURL, buffer.toString());
	}

	/**
	 * 初始化启动默认资源
	 */
	private static void initImages() {
		// Bundle.getEntry returns null when the bundle has no such entry, and then each later
		// create call fails URL construction and yields the missing-image descriptor. The
		// assignment sits before the try, so a retried scan looks the folder up again.
		iconBaseURL = Activator.getDefault().getBundle()
				.getEntry("resources/icons/");
		try {
			// getDeclaredFields also returns iconBaseURL and init, which the prefix test below
			// skips. The reflection API does not specify the order of the returned fields, so no
			// registration may rely on another having happened first.
			Field[] fields = ResourceImages.class
					.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				// Only the name prefix decides inclusion; the field's type and modifiers are not
				// checked.
				if (fields[i].getName().startsWith("IMAGE_")
						|| fields[i].getName().startsWith("ICON_")) {
					// For a static field the object argument to get is ignored, so passing the
					// Class object works. The cast relies on each IMAGE_/ICON_ field being a
					// String, which holds for the constants declared here.
					String value = (String) fields[i]
							.get(ResourceImages.class);
					// The value serves both as the file path for create and as the registry key,
					// which is why lookups use the value rather than the field name.
					putImageDescriptor(value, create(value));
				}
			}
			// Reached only when the loop finishes, so the flag marks a scan that went through
			// every field.
			init = true;
		} catch (Exception e) {
			// Any exception from reflection or from the registry is swallowed and leaves init
			// false. Callers of getImage see no error, only the entries that were registered
			// before the failure, and the next lookup starts the scan over.
			init = false;
		}
	}

	/**
	 * 添加一个新的资源描述
	 * @param key
	 * @param imgDesc
	 */
	public static void putImageDescriptor(String key, ImageDescriptor imgDesc) {
		// Writes straight to the activator's registry without checking init, so it may run before
		// the first lookup starts the scan. The registry keeps the descriptor and creates the
		// image from it when it is first requested.
		Activator.getDefault().getImageRegistry().put(key, imgDesc);
	}

	/**
	 * 添加一个新资源
	 * @param key
	 * @param image
	 */
	public static void putImage(String key, Image image) {
		// Stores an already built Image under key, and getImage then returns this same instance.
		// The registry owns images put into it and disposes them with their display, so callers
		// should not dispose it themselves.
		Activator.getDefault().getImageRegistry().put(key, image);
	}

	/**
	 * 根据key从缓存中取出资源
	 * @param key 资源key
	 * @return 资源，null表示没有该资源 获取一个已注册的图片。
	 */
	public static Image getImage(String key) {
		// The first lookup starts the scan, and as long as a scan keeps failing, each call repeats
		// it.
		if (!init) {
			initImages();
		}
		// ImageRegistry.get returns null for an unknown key, which is where the null return in the
		// javadoc comes from. For a key stored as a descriptor, the image is created on this first
		// request and reused after that.
		return Activator.getDefault().getImageRegistry().get(key);
	}

	/**
	 * 根据key从缓存中取出资源
	 * @param key 资源key
	 * @return 资源，null表示没有该资源
	 */
	public static ImageDescriptor getImageDescriptor(String key) {
		// Same lazy start as getImage, so a descriptor lookup alone is enough to fill the
		// registry.
		if (!init) {
			initImages();
		}
		// Returns the descriptor registered under key, or null when nothing was registered under
		// it.
		return Activator.getDefault().getImageRegistry().getDescriptor(key);
	}

}
