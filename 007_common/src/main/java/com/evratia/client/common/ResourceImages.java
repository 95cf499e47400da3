/*
 * Maps symbolic image names to icon file paths and serves them as SWT images and JFace descriptors
 * through the Activator's shared image registry. Each IMAGE_ or ICON_ constant holds a path
 * relative to the bundle's resources/icons/ folder, and that path string is itself the registry
 * key. The first call to getImage or getImageDescriptor runs initImages, which reflects over this
 * class's own fields and turns each prefixed constant in turn into a URL-backed descriptor via
 * create and makeIconFileURL before storing it. The static state shared by these methods is the
 * base URL and the init flag. The two put methods write straight into the same registry and do not
 * trigger that first load.
 */
package com.evratia.client.common;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Holds no instance state, since every member is static. Callers pass one of the path constants as
 * the key. For example, getImage(ResourceImages.ICON_SAVE) looks up the key "save3.png".
 */
public class ResourceImages {

	/**
	 * Paths resolve against resources/icons/ inside the bundle. A bare file name like this one is
	 * taken from that folder directly, while a name with a slash, such as images/... or plan/...,
	 * points into a subfolder.
	 */
	public static final String IMAGE_CANCEL = "cancel.gif";

	/**
	 * The IMAGE_VSL_ group lives under images/. Its IMAGE_ prefix only decides that initImages
	 * picks the field up, and it is then registered exactly like the ICON_ entries.
	 */
	public static final String IMAGE_VSL_BODY_P = "images/ship_body-l.gif";
	public static final String IMAGE_VSL_BODY_S = "images/ship_body-r.gif";
	public static final String IMAGE_VSL_BRIDGE_P = "images/top_2l.gif";
	public static final String IMAGE_VSL_BRIDGE_S = "images/top_2r.gif";
	public static final String IMAGE_VSL_ENGINE = "images/ship_engine.png";
	public static final String IMAGE_VSL_BACK = "images/ship_back.gif";
	public static final String IMAGE_VSL_BODY = "images/ship_body.gif";
	public static final String IMAGE_VSL_FRONT = "images/ship_front.gif";
	public static final String IMAGE_VSL_TOP = "images/ship_top.gif";
	public static final String IMAGE_VSL_WHOLE = "images/ship_full.gif";
	public static final String ICON_SHIP = "ship.gif";

	public static final String ICON_SAVE = "save3.png";
	public static final String ICON_SAVE_ALL = "save_all_tab_option.png";
	public static final String ICON_SAVE_OPTI = "save_3.png";
	public static final String ICON_HI = "hi.ico";
	public static final String ICON_IMAGE_BAY = "sample2.ico";
	public static final String ICON_ZOOM_IN = "plan/zoomin.png";
	public static final String ICON_ZOOM_OUT = "plan/zoomout.png";
	/**
	 * The _DISABLE variants are separate .ico files, not images derived from the enabled plan/
	 * icons. Nothing in this class greys out an enabled icon on its own.
	 */
	public static final String ICON_ZOOM_IN_DISABLE = "zoomin2.ico";
	public static final String ICON_ZOOM_OUT_DISABLE = "zoomout2.ico";

	public static final String ICON_DISCHARGE = "order_dis.ico";
	public static final String ICON_DISCHARGE_FORCE = "order_fdis.ico";
	public static final String ICON_MOVE_FIRST = "move_first.gif";
	public static final String ICON_MOVE_END = "move_end.gif";
	public static final String ICON_MOVE_RIGHT = "move_right.gif";
	public static final String ICON_MOVE_LEFT = "move_left.gif";

	public static final String ICON_CONTROL_FIRST = "control_start.png";
	public static final String ICON_CONTROL_END = "control_end.png";
	public static final String ICON_CONTROL_RIGHT = "control_right.png";
	public static final String ICON_CONTROL_LEFT = "control_left.png";

	public static final String ICON_ATTACHMENT = "attatch.ico";
	public static final String ICON_CHECK = "tick.ico";
	public static final String ICON_ADD_LI = "add_li.ico";
	public static final String ICON_REMOVE_LI = "remove_li.ico";
	public static final String ICON_RESTOW = "restow.ico";
	public static final String ICON_COD = "cod.ico";
	public static final String ICON_MOVE = "move.ico";
	/**
	 * ICON_EXCHANGE and ICON_COM_MOVE hold the same value as ICON_MOVE. The registry key is the
	 * value, not the field name, so all three reach one registry entry and one Image, and
	 * initImages puts "move.ico" three times.
	 */
	public static final String ICON_EXCHANGE = "move.ico";
	public static final String ICON_COM_MOVE = "move.ico";
	public static final String ICON_FIND = "find.png";
	public static final String ICON_REPLACE = "replace.ico";
	public static final String ICON_SORTING = "sorting.ico";
	public static final String ICON_CLEAR = "clear.gif";
	public static final String ICON_DISP_NO = "plan/disp_row.png";
	public static final String ICON_DISP_WEIGHT = "plan/disp_wgt.png";
	public static final String ICON_DISP_CM = "plan/disp_cm.png";
	public static final String ICON_DISP_ALL = "plan/disp_all.png";
	public static final String ICON_TAG = "tag.ico";
	/**
	 * Shares "tag.ico" with ICON_TAG, so both names return the same registry entry.
	 */
	public static final String ICON_CNTR_DETAIL = "tag.ico";
	public static final String ICON_20FEET = "20feet.ico";
	public static final String ICON_40FEET = "40feet.ico";
	public static final String ICON_IMDG = "imdg/imdg3_16.gif";
	public static final String ICON_OPERATOR = "operator.ico";
	public static final String ICON_POL = "load_C.png";
	public static final String ICON_POD = "dis_b.png";
	public static final String ICON_FILL = "fill.png";
	public static final String ICON_SUM = "sum.png";
	public static final String ICON_BULLET = "bullet.ico";
	public static final String ICON_BULLET_EMPTY = "none.png";

	public static final String ICON_ASCEND = "asc.ico";
	public static final String ICON_DESCEND = "desc.ico";
	public static final String ICON_ADD = "add.ico";
	public static final String ICON_EDIT = "edit.png";
	public static final String ICON_DELETE = "delete.ico";
	public static final String ICON_CELL_DISP = "cell.ico";
	public static final String ICON_CELL_MODE = "cellmode.ico";
	public static final String ICON_RESTRICT = "restrict.ico";

	public static final String ICON_FOLDER = "folder.png";

	public static final String ICON_NEW = "new.ico";
	public static final String ICON_OPEN = "open.ico";
	public static final String ICON_SAVE2 = "save.ico";
	public static final String ICON_SAVEAS = "save_as.ico";
	public static final String ICON_EXCEL = "excel.png";
	public static final String ICON_SAVEALL = "save_all.ico";
	public static final String ICON_SORT = "sort.ico";
	public static final String ICON_MERGE = "merge.ico";
	public static final String ICON_FILTER = "filter2.ico";
	public static final String ICON_CUT = "cut.ico";
	public static final String ICON_COPY = "copy.ico";
	public static final String ICON_PASTE = "paste.ico";
	public static final String ICON_FULL = "full.ico";
	public static final String ICON_EMPTY = "empty.ico";
	public static final String ICON_CLEAR_FILTER = "clear_filter.ico";
	public static final String ICON_ARROW = "arrow.ico";
	public static final String ICON_AUTOFIX = "auto_fix.ico";
	public static final String ICON_USER = "user.ico";

	public static final String ICON_CODE_ADD = "add_0.png";
	public static final String ICON_CODE_EDIT = "update_0.png";
	public static final String ICON_CODE_REMOVE = "del_0.png";

	/**
	 * The class never scales anything, so getImage returns each plan/status/ icon at whatever size
	 * its file has.
	 */
	public static final String ICON_MODE_PLAN = "plan/status/PlanningMode_Plan_16.png";
	public static final String ICON_MODE_SHIFT = "plan/status/PlanningMode_Shifting_16.png";
	public static final String ICON_MODE_MOVE = "plan/status/PlanningMode_Move_16.png";
	public static final String ICON_MODE_COD = "plan/status/PlanningMode_COD_16.png";
	public static final String ICON_MODE_COD_EM = "plan/status/PlanningMode_Empty_COD_16.png";
	public static final String ICON_MODE_CLL = "plan/status/PlanningMode_Inquiry_16.png";
	public static final String ICON_MODE_COPY = "plan/status/PlanningMode_Copy_16.png";

	public static final String ICON_ADD_CBF = "cbf_add.ico";
	public static final String ICON_MENU_CLL_SUM = "cllSum.ico";
	public static final String ICON_HEIGHT_N = "plan/status/ContainerSize_Normal_16.png";
	public static final String ICON_HEIGHT_H = "plan/status/ContainerSize_High_Cubic_16.png";
	public static final String ICON_HEIGHT_5 = "plan/status/ContainerSize_45_16.png";
	public static final String ICON_HEIGHT_5_S = "l_container4.gif";
	public static final String ICON_HEIGHT_W = "plan/status/ContainerSize_53_16.png";
	public static final String ICON_HEIGHT_X = "plan/status/ContainerSize_53High_Cubic_16.png";

	public static final String ICON_CGO_AK = "plan/status/CargoType_awkward_16.png";
	public static final String ICON_CGO_DM = "plan/status/CargoType_damage_16.png";
	public static final String ICON_CGO_EM = "plan/status/CargoType_empty_16.png";
	public static final String ICON_CGO_BB = "plan/status/CargoType_BreakBulk_16.png";
	public static final String ICON_CGO_FR = "plan/status/CargoType_bundle_16.png";
	public static final String ICON_CGO_HG = "plan/status/CargoType_hanger_16.png";
	public static final String ICON_CGO_N = "plan/status/CargoType_Normal_16.png";
	public static final String ICON_CGO_RF = "plan/status/CargoType_reefer_16.png";
	public static final String ICON_CGO_DG = "plan/status/CargoType_dangerous_16.png";
	public static final String ICON_CGO_FB = "plan/status/CargoType_FlexiBag_16.png";
	/**
	 * Unlike the CargoType neighbours, this entry points into imdg/, next to ICON_IMDG. Folder
	 * placement affects only the key string and the file that is read.
	 */
	public static final String ICON_CGO_DG_43 = "imdg/imdg43_16.gif";
	public static final String ICON_CGO_AK_SLOT = "plan/status/Opti_CargoType_void.png";
	public static final String ICON_CNTR_FR = "plan/status/ContainerType_Flat_Rack_16.png";
	public static final String ICON_CNTR_N = "plan/status/ContainerType_General_16.png";
	public static final String ICON_CNTR_OS = "plan/status/ContainerType_Open_Side_16.png";
	public static final String ICON_CNTR_OT = "plan/status/ContainerType_Open_Top_16.png";
	public static final String ICON_CNTR_PF = "plan/status/ContainerType_Plat_Form_16.png";
	public static final String ICON_CNTR_RF = "plan/status/ContainerType_Reefer_16.png";
	public static final String ICON_CNTR_SR = "plan/status/ContainerType_Super_Rack_16.png";
	public static final String ICON_CNTR_TK = "plan/status/ContainerType_Tank_16.png";
	public static final String ICON_CNTR_VT = "plan/status/ContainerType_Ventilated_16.png";

	public static final String ICON_WGT_N = "wgt_n.ico";
	public static final String ICON_WGT_E = "wgt_e.ico";
	public static final String ICON_WGT_L = "wgt_l.ico";
	public static final String ICON_WGT_M = "wgt_m.ico";
	public static final String ICON_WGT_H = "wgt_h.ico";
	public static final String ICON_WGT_X = "wgt_x.ico";
	public static final String ICON_WGT_A = "wgt_a.ico";

	public static final String ICON_MENU_OPEN_DB = "open_db.ico";
	public static final String ICON_MENU_SAVE_DB = "upload_db.ico";
	public static final String ICON_MENU_OPEN_FILE = "open_local.ico";
	public static final String ICON_MENU_SAVE_FILE = "upload_local.ico";
	public static final String ICON_MENU_OPEN_ASC = "open_asc.ico";
	public static final String ICON_MENU_SAVE_ASC = "upload_asc.ico";
	public static final String ICON_MENU_OPEN_TANK = "open_tank.png";
	public static final String ICON_MENU_SAVE_TANK = "upload_tank.png";
	public static final String ICON_MENU_SAVE_TANK_DB = "upload_tank_db.png";
	public static final String ICON_MENU_OPEN_TANK_DB = "open_tank_db.png";
	public static final String ICON_MENU_BALLAST_RESULT = "cbf_sum2.ico";

	public static final String ICON_MENU_IMPORT = "import.ico";
	public static final String ICON_MENU_IMPORT_LI = "color_swatch.png";
	public static final String ICON_MENU_IMPORT_FINAL = "page_white_edit.png";
	public static final String ICON_MENU_IMPORT_VSL = "vessel.png";
	public static final String ICON_MENU_IMPORT_SKD = "page_white_stack.png";
	public static final String ICON_MENU_IMPORT_SELECT = "css_valid.png";

	public static final String ICON_MENU_EXPORT = "export.ico";
	public static final String ICON_MENU_EXPORT_SAVE = "save.gif";

	public static final String ICON_MENU_JOB_HISTORY = "resource_history.ico";
	public static final String ICON_MENU_JOB_UNLOCK = "device-synchronize-direct.gif";

	public static final String ICON_MENU_VOYAGE = "voy_desc.png";
	public static final String ICON_MENU_MULTIBAY = "bays_b.ico";
	public static final String ICON_MENU_WHOLEBAY = "bays_c.ico";
	public static final String ICON_MENU_BAY = "bay_a.ico";
	public static final String ICON_MENU_BAY2 = "bay_b.ico";
	public static final String ICON_MENU_SIDEVIEW = "side.ico";
	public static final String ICON_MENU_VISIBILITY = "visibility.png";

	public static final String ICON_MENU_CBF = "cbf.png";
	public static final String ICON_MENU_RESTOW = "restow.ico";
	public static final String ICON_MENU_RESTOW_RSN = "comments_add.png";
	public static final String ICON_MENU_STWG_LOAD = "stwg_load.png";
	public static final String ICON_MENU_CBF_SUM = "cbf_sum.ico";
	public static final String ICON_MENU_CBF_SUM2 = "cbf_sum3.ico";
	public static final String ICON_MENU_CBF_EDITOR = "cbf_editor.ico";
	public static final String ICON_MENU_CBF_SUMMARY = "calendar.png";
	public static final String ICON_MENU_CBF_SUMMARY_2ND = "chart_bar.png";
	public static final String ICON_MENU_CBF_EDIT = "calendar_add.png";
	public static final String ICON_MENU_CBF_EDIT_2ND = "chart_bar_edit.png";

	public static final String ICON_MENU_IRREGULAR_CHECK = "irreguar_check.ico";
	public static final String ICON_MENU_IRREGULAR_CHECK_DG = "irregular_check_dg.ico";
	public static final String ICON_MENU_SHIP_CERT = "ship_cert.gif";

	public static final String ICON_MENU_SCHEDULE = "schedule.gif";
	public static final String ICON_MENU_SEARCH = "search.gif";
	public static final String ICON_MENU_SEARCH_CNTR = "plan/search.png";
	public static final String ICON_MENU_SEARCH_SPACE = "plan/LoadableSpace.png";
	public static final String ICON_MENU_FIND = "find.ico";
	public static final String ICON_MENU_FIND_CLEAR = "plan/clear_reset.png";

	public static final String ICON_MENU_DOC = "doc.ico";
	public static final String ICON_MENU_SUMMARY = "summary.ico";
	public static final String ICON_MENU_SUMMARY_2 = "sum.png";
	public static final String ICON_MENU_PRINT = "print.png";
	public static final String ICON_MENU_FILTER = "filter.ico";
	public static final String ICON_MENU_CONFIG = "config.png";
	public static final String ICON_MENU_CONFIG_WGT = "config_wgt.ico";
	public static final String ICON_MENU_STOP = "Stop_blue.png";
	public static final String ICON_MENU_UNDO = "plan/undo.png";
	public static final String ICON_MENU_REDO = "plan/redo.png";

	public static final String ICON_MENU_UNDO_DISABLE = "undo2.ico";
	public static final String ICON_MENU_REDO_DISABLE = "redo2.ico";

	public static final String ICON_MENU_BAY_NEXT = "resultset_next.png";
	public static final String ICON_MENU_BAY_DIR = "flag_blue.png";
	public static final String ICON_MENU_BAY_NEXT_2 = "Next.ico";
	public static final String ICON_MENU_BAY_UP = "plan/up.png";
	public static final String ICON_MENU_BAY_DOWN = "plan/down.png";
	public static final String ICON_MENU_BAY_PREVIOUS = "resultset_previous.png";
	public static final String ICON_MENU_BAY_PREVIOUS_2 = "Prev.ico";
	public static final String ICON_MENU_VESSEL_MODE1 = "sideview_mode1.png";
	public static final String ICON_MENU_VESSEL_MODE2 = "sideview_mode2.png";

	public static final String ICON_MENU_ALONGSIDE = "alongside.png";
	public static final String ICON_MENU_CRANETYPE = "cargo-crane.png";

	public static final String ICON_MENU_MERGE_BAR = "merge.ico";

	public static final String ICON_MENU_DOC_REFRESH = "database_refresh.png";
	public static final String ICON_MENU_DOC_REFRESH_2 = "table_refresh.png";
	public static final String ICON_MENU_DOC_LIST = "page_white_text.gif";

	public static final String ICON_MENU_INQUIRY_CNTR = "report.png";
	public static final String ICON_MENU_INQUIRY_CNTR2 = "inquiry_cntr.ico";
	public static final String ICON_MENU_PAGE_REFRESH = "page_refresh.png";

	public static final String ICON_MENU_CHART_CURVE = "chart_curve.png";
	public static final String ICON_MENU_CHART_BAR = "chart_bar.png";
	public static final String ICON_MENU_CHART_PIE = "chart_pie.png";
	public static final String ICON_MENU_CBF_ADD = "layout_add.png";

	public static final String ICON_MENU_CBF_RECORED_PLUS = "textfield_add.png";
	public static final String ICON_MENU_CBF_RECORED_PLUS2 = "text_indent.png";
	public static final String ICON_MENU_CBF_RECORED_MINUS = "textfield_delete.png";
	public static final String ICON_MENU_CBF_RECORED_MINUS2 = "text_indent_remove.png";
	public static final String ICON_MENU_CBF_NEW_SCHEDULE = "application_form_add.png";
	public static final String ICON_MENU_CBF_CLEAR = "testerr.gif";

	public static final String ICON_MENU_CBF_DOWN = "plan_file_down.ico";
	public static final String ICON_MENU_CBF_UP = "plan_file_upload.ico";
	public static final String ICON_MENU_SHIFT_HISTORY = "shift_his.png";

	public static final String ICON_MENU_JOB_EQUAL = "job_equal.gif";
	public static final String ICON_MENU_JOB_ADD = "job_add.gif";
	public static final String ICON_MENU_JOB_REMOVE = "job_remove.gif";

	public static final String ICON_MENU_PRINTER = "printer.png";

	public static final String ICON_MENU_WGT_GROUP1 = "wgt_group1.ico";
	public static final String ICON_MENU_WGT_GROUP2 = "wgt_group2.ico";
	public static final String ICON_MENU_WGT_SIMULATE = "wgt_simulate.ico";

	public static final String ICON_STABIL_TANK = "Stability/Tank.ico";
	public static final String ICON_STABIL_CARGO = "Stability/cargosum.ico";
	public static final String ICON_STABIL_DISPLACE = "Stability/Displacement.ico";
	public static final String ICON_STABIL_DYNAMIC = "Stability/DStability.gif";
	public static final String ICON_STABIL_LONGITU = "Stability/Longi.ico";
	public static final String ICON_STABIL_TORSM = "Stability/Torsion.ico";
	public static final String ICON_STABILITY_DENSITY = "Stability/Density.gif";

	public static final String ICON_LASHING_PATTERN = "Stability/LashingPattern.ico";
	public static final String ICON_LASHING_STATUS = "Stability/ViewLashing.ico";
	public static final String ICON_LASHING_OVER = "Stability/OverLashing.ico";

	public static final String ICON_VISIBILITY_ALL = "Stability/vis_all.png";
	public static final String ICON_VISIBILITY_IMO = "Stability/vis_im.png";
	public static final String ICON_VISIBILITY_PANAMA = "Stability/vis_pa.png";

	/**
	 * The large/ set is registered under its own keys alongside the small icons. A caller picks
	 * the size by picking the constant.
	 */
	public static final String ICON_LARGE_UNDO = "large/large_undo.gif";
	public static final String ICON_LARGE_SUMMARY = "large/large_sum.gif";
	public static final String ICON_LARGE_TREE = "large/large_tree.gif";
	public static final String ICON_LARGE_CONFIG = "large/large_config.gif";
	public static final String ICON_LARGE_SAVE = "large/large_save.gif";
	public static final String ICON_LARGE_RUN = "large/large_run.gif";
	public static final String ICON_LARGE_STOP = "large/large_stop.gif";

	public static final String ICON_LARGE_CHART = "large/large_chart.gif";

	public static final String ICON_BERTHPLAN = "BerthPlan.ico";

	/**
	 * Lives in the author/ folder with the ICON_AUTHOR_ entries. It is registered because of its
	 * IMAGE_ prefix, not because of where it sits in the file.
	 */
	public static final String IMAGE_SERVER_PROFILE = "author/connect.gif";
	public static final String ICON_REFRESH = "refresh.ico";
	public static final String ICON_AUTHOR_NOTE = "author/note.gif";
	public static final String ICON_AUTHOR_ADD = "author/action_add.gif";
	public static final String ICON_AUTHOR_ADD_G = "author/action_add_g.gif";
	public static final String ICON_AUTHOR_DELETE = "author/action_delete.gif";
	public static final String ICON_AUTHOR_DELETE_G = "author/action_delete_g.gif";
	public static final String ICON_AUTHOR_MENU = "author/application_form.png";
	/**
	 * Same path as ICON_AUTHOR_MENU, so both names reach a single registry entry.
	 */
	public static final String ICON_AUTHOR_MENU2 = "author/application_form.png";
	public static final String ICON_AUTHOR_GROUP = "author/group.png";
	public static final String ICON_AUTHOR_USER = "author/user.png";
	public static final String ICON_AUTHOR_USER_ADMIN = "author/user_red.png";
	public static final String ICON_AUTHOR_MENU_CHECKED = "author/checked.png";
	public static final String ICON_AUTHOR_MENU_UNCHECKED = "author/unchecked.png";
	public static final String ICON_AUTHOR_USER_ALL = "author/user_all.png";
	public static final String ICON_AUTHOR_POSITION = "author/position.png";

	public static final String ICON_EDITOR_NEW = "editor/Editor_File_NewBayplan_s.png";
	public static final String ICON_EDITOR_CUT = "editor/Editor_Edit_Cut_s.png";
	public static final String ICON_EDITOR_COPY = "editor/Editor_Edit_Copy_s.png";
	public static final String ICON_EDITOR_PASTE = "editor/Editor_Edit_Paste_s.png";
	public static final String ICON_EDITOR_DELETE = "editor/Editor_Edit_Delete_s.png";
	public static final String ICON_EDITOR_SELECT = "editor/Editor_Edit_SelectAll_s.png";
	public static final String ICON_EDITOR_FILL = "editor/Editor_Edit_Fill_s.png";
	/**
	 * Shares its file name with ICON_CODE_ADD but not its key. "editor/add_0.png" and "add_0.png"
	 * are different strings that resolve to different files, so they stay separate entries.
	 */
	public static final String ICON_EDITOR_ADD = "editor/add_0.png";
	public static final String ICON_EDITOR_DEL = "editor/del_0.png";
	public static final String ICON_EDITOR_CHECK = "editor/check_box_01.ico";
	public static final String ICON_EDITOR_UNCHECK = "editor/check_box_00.ico";
	/**
	 * Same value as ICON_CLEAR, hence the same registry entry.
	 */
	public static final String ICON_EDITOR_CLEAR = "clear.gif";
	public static final String ICON_EDITOR_ADDRECORD = "editor/Editor_Tool_Add_Record.png";
	public static final String ICON_EDITOR_REPLACE = "editor/Editor_Edit_Replace_s.png";
	public static final String ICON_EDITOR_SORT = "editor/sort.ico";
	public static final String ICON_EDITOR_DD = "editor/asc.ico";

	public static final String ICON_PASSWORD_ACTION = "author/action_password.gif";
	public static final String ICON_LOGIN_TITLE = "anchor.png";
	public static final String ICON_LOGIN_SERVER = "computer.png";

	public static final String IMAGE_AUTHOR_WIZARD = "author/wiz.gif";
	public static final String IMAGE_CONNECT_WIZARD = "author/connect_wiz.gif";
	public static final String IMAGE_MESSAGE_ONLINE = "author/contact_online.gif";
	public static final String IMAGE_MESSAGE_OFFLINE = "author/contact_offline.gif";

	public static final String ICON_EDI_UPLOAD = "edi_upload.ico";
	public static final String ICON_EDI_DOWNLOAD = "edi_down.ico";

	/**
	 * To be registered, a constant must be a String whose field name starts with IMAGE_ or ICON_.
	 * A field with either prefix but another type would fail the String cast in initImages and
	 * abort the whole load.
	 */
	public static final String ICON_OPTI_MANUAL_DIR = "Manual_Direction.png";



	/**
	 * Base folder URL that makeIconFileURL resolves every name against. It stays null until
	 * initImages runs and is reassigned on each attempt.
	 */
	protected static URL iconBaseURL = null;

	/**
	 * Guards the lazy load in getImage and getImageDescriptor. It is set true only after the loop
	 * completes, so a load that throws is retried on the next lookup.
	 */
	private static boolean init = false;

	/**
	 * Wraps the resolved URL in a descriptor that reads from that URL when an image is needed. A
	 * name that cannot form a URL yields JFace's missing-image descriptor instead of an exception,
	 * so one bad path does not stop initImages from registering the rest.
	 */
	protected static ImageDescriptor create(String name) {

		try {
			return ImageDescriptor.createFromURL(makeIconFileURL(name));
		} catch (MalformedURLException e) {
			return ImageDescriptor.getMissingImageDescriptor();
		}

	}

	/**
	 * Resolves name against iconBaseURL with the two-argument URL constructor, which applies
	 * relative-URL rules. With a base of .../resources/icons/, the name "plan/zoomin.png" becomes
	 * .../resources/icons/plan/zoomin.png. The trailing slash on the base matters, because without
	 * it the last segment "icons" would be replaced. If iconBaseURL is null, a bare name such as
	 * "cancel.gif" has no protocol, so the constructor throws MalformedURLException.
	 */
	protected static URL makeIconFileURL(String name)
			throws MalformedURLException {

		// The buffer only copies name. Its capacity is just an initial size, and longer names such
		// as the plan/status/ paths still fit because the buffer grows.
		StringBuffer buffer = new StringBuffer(47);
		buffer.append(name);

		return new URL(iconBaseURL, buffer.toString());

	}

	// Registers a descriptor for every IMAGE_ / ICON_ constant, keyed by its path
	private static void initImages() {
		// The base must be set before the loop, since each create call below resolves against it.
		// Bundle.getEntry returns null when the folder is absent from the bundle. In that case
		// each relative name throws in makeIconFileURL and is registered with the missing-image
		// descriptor.
		iconBaseURL = Activator.getDefault().getBundle().getEntry("resources/icons/");
		try {

			// getDeclaredFields also lists iconBaseURL and init, so the name filter below is the
			// only thing keeping non-image fields out of the registry.
			Field[] fields = ResourceImages.class.getDeclaredFields();

			for (int i = 0; i < fields.length; i++) {

				// Matching is by name prefix alone, and both prefixes get identical treatment.
				if (fields[i].getName().startsWith("IMAGE_")
						|| fields[i].getName().startsWith("ICON_")) {

					// For a static field, Field.get ignores its object argument, so passing the
					// Class object works. The matching fields are public, so no accessibility
					// change is needed. For example, the ICON_SAVE field yields "save3.png".
					String value = (String) fields[i].get(ResourceImages.class);
					// The value doubles as the registry key, so later lookups must use the path
					// string. Constants with equal values land on one entry rather than adding a
					// second.
					putImageDescriptor(value, create(value));

				}

			}

			// Reached only after every matching field has been registered without an exception.
			init = true;

		} catch (Exception e) {
			// A failure such as a bad cast leaves the flag false. Entries registered before the
			// failure stay in the registry, and the next getImage or getImageDescriptor call
			// reruns the whole scan.
			init = false;
		}
	}

	/**
	 * Writes straight to the shared registry under whatever key the caller chooses and does not
	 * trigger initImages. Picking a key different from the icon path strings keeps it apart from
	 * the entries the lazy load puts under those paths.
	 */
	public static void putImageDescriptor(String key, ImageDescriptor imgDesc) {
		Activator.getDefault().getImageRegistry().put(key, imgDesc);
	}
	/**
	 * Stores a ready-made Image instead of a descriptor. The registry then holds that image under
	 * key, and getImage hands it back for the same key.
	 */
	public static void putImage(String key, Image image) {
		Activator.getDefault().getImageRegistry().put(key, image);
	}

	/**
	 * Returns the registry's Image for a path key, which the registry creates from the stored
	 * descriptor on first access. A key that was never registered gives null. For example,
	 * getImage(ResourceImages.ICON_FIND) runs the lazy load if needed and then looks up
	 * "find.png".
	 */
	public static Image getImage(String key) {

		// The flag is checked on every call, so each lookup after a failed load tries initImages
		// again.
		if (!init) {
			initImages();
		}

		// The returned image belongs to the shared registry and is handed to every caller using
		// the same key. A caller must not dispose it.
		return Activator.getDefault().getImageRegistry().get(key);

	}

	/**
	 * Runs the same lazy load as getImage but returns the descriptor rather than an Image, which
	 * suits code that creates its own image from it. An unknown key yields null.
	 */
	public static ImageDescriptor getImageDescriptor(String key) {

		if (!init) {
			initImages();
		}

		return Activator.getDefault().getImageRegistry().getDescriptor(key);

	}

}
