/*
 * Holds the client's user-visible text as public static final String constants: window and view
 * titles, button, menu and column labels, cargo and container type names, and information,
 * confirmation, status-line, server-dialog and wizard messages. The class has no methods and no
 * mutable state, so other code simply reads the fields. Each field is a compile-time constant
 * initialised from a literal, and Java copies such values into every class that reads them, so
 * those classes must be recompiled before a changed text appears. Several fields hold identical
 * text and must each be edited on their own.
 */
package com.evratia.client.cbf;

/**
 * Only static fields are declared, so no instance is needed to read them, although the implicit
 * public constructor still permits one.
 */
public class ClientMessage {

	// Exception Msg.
	public static final String SYSTEM_ERROR = "The client system error has occurred."; // 클라이언트 자체 에러
	/**
	 * CBF_EXIT is worded as a yes/no question, while FILE_SAVE_EXCEL is a statement reporting a
	 * finished export.
	 */
	public static final String FILE_SAVE_EXCEL = "CBF was exported to Excel file.";
	public static final String CBF_EXIT = "Whould you like to exit CBF program?";
	public static final String CBF_HEAD = "CBF";
	public static final String CBF_SUMMARY = "Summary";
	public static final String CBF_LOADING = "Loading";
	public static final String CBF_EDITOR = "Editor";
	public static final String CBF_SAVE = "Save All";
	public static final String CBF_SAVE_AS = "Save As";
	public static final String CBF_CREATE_NEW = "Create New";
	public static final String CBF_BACK = "BACK";
	/**
	 * CBF_DIR further down holds the same "Dir" text in a separate field, so changing one leaves
	 * the other unchanged.
	 */
	public static final String CBF_DIR_s = "Dir";
	public static final String CBF_Refresh = "Refresh";
	public static final String CBF_TYPE = "TYPE";
	public static final String CBF_LINE = "Line";
	/**
	 * These size tags are wrapped in square brackets. The unbracketed forms live in CBF_20,
	 * CBF_40, CBF_HC and CBF_45 further down, so renaming a size means editing both sets.
	 */
	public static final String CBF_20_1 = "[20']";
	public static final String CBF_40_1 = "[40']";
	public static final String CBF_HC_1 = "[H/C]";
	public static final String CBF_45_1 = "[45']";
	/**
	 * Ends in ">" with no space, so appended text follows directly, e.g. "ex>" + "20" gives
	 * "ex>20".
	 */
	public static final String CBF_ex = "ex>";
	public static final String CBF_REMAINING = "Remaining";
	public static final String CBF_INPUT_VALUE = "Input Value";
	public static final String CBF_UNDERFLOW_VALUE = "Underflow Value";
	/**
	 * These are fragments meant to surround a number. CBF_VOLUME_SPECIAL_CARGO + "35" +
	 * CBF_VOLUME_SPECIAL_CARGO_1 yields "(Volume - Special Cargo = 35) ", and the trailing space
	 * comes from the closing part.
	 */
	public static final String CBF_VOLUME_SPECIAL_CARGO = "(Volume - Special Cargo = ";
	public static final String CBF_VOLUME_SPECIAL_CARGO_1 = ") ";
	/**
	 * The parenthesis is opened but not closed. CBF_VOLUME_VIEW + "12" + CBF_VOLUME_VIEW_1 gives
	 * "(Volume[12]", so any ")" has to come from another string.
	 */
	public static final String CBF_VOLUME_VIEW = "(Volume[";
	public static final String CBF_VOLUME_VIEW_1 = "]";
	/**
	 * Leading and trailing spaces let it sit between two values, e.g. "A" + CBF_SPECIAL_CARGO_EQ +
	 * "3" gives "A Special Cargo = 3".
	 */
	public static final String CBF_SPECIAL_CARGO_EQ = " Special Cargo = ";
	public static final String CBF_OPERATOR_POD = "Operator & POD";
	public static final String CBF_BROWSER = "Browser";
	public static final String CBF_CNTRS = "Cntrs";
	public static final String CBF_OVERS = "OverS";
	public static final String CBF_OVERP = "OverP";
	public static final String CBF_OVERH = "OverH";
	public static final String CBF_WGT = "Wgt";
	public static final String CBF_SZTP_s = "Sztp";
	public static final String CBF_CNTR_s = "Cntr";
	/**
	 * CBF_VOLUMN_b and CBF_VOLUMN hold the same word in different letter case. So do CBF_OPR_b and
	 * CBF_OPR_s, CBF_SIZE_s and CBF_SIZE_b, and CBF_CODE and CBF_CODE_b, so pick the field whose
	 * case matches the heading being built.
	 */
	public static final String CBF_VOLUMN_b = "VOLUMN";
	public static final String CBF_VOLUMN = "Volumn";
	public static final String CBF_SPECIAL = "Special(Detail)";
	public static final String CBF_SPECIAL_s = "SPECIAL";
	public static final String CBF_REMOVE_RECORD = "Remove Record";
	public static final String CBF_ADD_RECORD = "Add Record";
	public static final String CBF_SET_POD_OPR = "Set POD/OPR";
	public static final String CBF_SET_OPTION_FOR_OPTI = "CBF with Statistics";
	public static final String CBF_SET_REMARK = "CBF Remark";
	public static final String CBF_LOAD_CBF = "Load CBF";
	public static final String CBF_SAVE_CBF = "Save CBF";
	public static final String CBF_EXPORT_EXCEL = "Export to Excel";
	public static final String CBF_IMPORT_EXCEL = "Import from Excel";
	public static final String CBF_CLEAR_ALL = "Clear All";
	public static final String CBF_FILE_TO_DB_MARGE = "File to DB Marge";
	/**
	 * Same text as SAVE_FAILED in the information messages below, but the two are separate fields.
	 */
	public static final String CBF_NOT_SAVE = "CBF Saving was failed.";
	public static final String CBF_VOLUME = "Volume";
	public static final String CBF_OVER_DIMENSION = "Over Dimension";
	public static final String CBF_MP = "MP";
	public static final String CBF_AFT = "AFT";
	public static final String CBF_FORE = "Fore";
	public static final String CBF_STB_D = "Stb'd";
	public static final String CBF_CLASS = "Class";
	public static final String CBF_DIR = "Dir";
	public static final String CBF_OPR_b = "OPR";
	public static final String CBF_OPR_s = "Opr";
	public static final String CBF_SIZE_s = "Size";
	public static final String CBF_SIZE_b = "SIZE";
	public static final String CBF_SET_TEMP = "Set. Temp";
	public static final String CBF_QTY = "Q'ty";
	public static final String CBF_P_QTY = "P.qty";
	public static final String CBF_USED_QTY = "Used Q'ty";
	public static final String CBF_NAME = "Name";
	public static final String CBF_DIRECTION = "Direction";
	public static final String CBF_VOYAGE = "Voyage";
	public static final String CBF_CODE = "code";
	public static final String CBF_CODE_b = "Code";
	public static final String CBF_VESSEL = "Vessel";
	public static final String CBF_LANE = "Lane";
	public static final String CBF_PORT = "Port";
	public static final String CBF_RETRIEVE = "Retrieve";
	public static final String CBF_ETA = "ETA";
	public static final String CBF_OPEN_CBF_FROM_DB = "Load CBF from DB";
	public static final String CBF_OPEN_SCHEDULE = "Open Schedule";
	public static final String CBF_CARGO_TYPE = "Cargo Type";
	public static final String CBF_CONTAINER_SIZE = "Container Size";
	public static final String CBF_CONTAINER_TYPE = "Container Type";
	public static final String CBF_PLANNING_MODE = "Planning Mode";
	public static final String CBF_GENERAL = "General";
	/**
	 * Worded as a yes/no question, unlike the label constants around it.
	 */
	public static final String CBF_MODIFY = "Would you like to modify that?";
	public static final String CBF_SPECIAL_CARGO = "Special Cargo";
	
	public static final String CBF_BOOKING_CONTAINER_LIST = "Booking Container List";
	public static final String CBF_BOOKING_CONTAINERS = "Booking Containers";
	public static final String CBF_FIND_LOADABLE_SPACES = "Find Loadable spaces";
	/**
	 * Starts with a space so it can follow a value directly, e.g. "B1" +
	 * CBF_FLICKERING_FROM_POSITION gives "B1 Flickering from Position".
	 */
	public static final String CBF_FLICKERING_FROM_POSITION = " Flickering from Position";
	public static final String CBF_LOAD = "Load";
	/**
	 * Both are complete sentences: one reports that data does not exist, the other that it was not
	 * found.
	 */
	public static final String NO_DATE = "Data does not exist.";
	public static final String NOT_FOUND_DATE = "Data was not found.";
	
	/** CBF Help MenuBox String  **/
	public static final String CBF_HELP_MENU_T = "Help";
	public static final String CBF_HELP_MENU_HELP_1 = "Help Contents";
	/**
	 * The "\n" escape makes this a two-line string, "About OPUS Stowage " and " Feature Product",
	 * and each keeps the space beside the break.
	 */
	public static final String CBF_HELP_MENU_HELP_2 = "About OPUS Stowage \n Feature Product";
	
	public static final String VALUE_OF_THE_INPUT = "Please check the typed data";
	/** Booking Number can't be created. **/
	public static final String CBF_NOT_BOOKING = "The booking number can't be created.";
	
	/** Menu List **/
	public static final String EXIT_ACTION_NAME = "Exit";
	/**
	 * Menu action captions; each holds a short phrase without punctuation.
	 */
	public static final String SAVE_DOC_ACTION_NAME = "Save to XML";
	public static final String OPEN_DOC_ACTION_NAME = "Open from XML";
	public static final String CLEAR_ZERO_RECORD_ACTION_NAME = "Clear Zero Record";
	
	/**
	 * SAVE_FILE_DIALOG equals SAVE_CBF_FILE_MENU and OPEN_FILE_DIALOG equals OPEN_CBF_FILE_MENU.
	 * Each pair is two fields with one text, so keep them in step when renaming.
	 */
	public static final String SAVE_FILE_DIALOG = "Save CBF File";
	public static final String OPEN_FILE_DIALOG	= "Open CBF File";
	public static final String OPEN_CBF_FROM_DB_MENU = "Open CBF From DB";
	public static final String DB_TO_SAVE_MENU = "Save to DB";
	public static final String NEW_CBF_FILE_MENU = "New CBF File";
	public static final String OPEN_CBF_FILE_MENU = "Open CBF File";
	public static final String SAVE_CBF_FILE_MENU = "Save CBF File";
	
	/** CNTR No **/
	public static final String CBF_CNTR = "Container No";
	/**
	 * Column-style captions. CBF_OPR here holds "Operator", the same text as CBF_NODE_OPR further
	 * down.
	 */
	public static final String CBF_LOCATION = "Position";
	public static final String CBF_POD = "POD";
	public static final String CBF_POL = "POL";
	public static final String CBF_SZTP = "SzTp";
	public static final String CBF_OPR = "Operator";
	public static final String CBF_CARGO = "Cargo";
	/** Dangerous Goods(IMDG code) **/
	public static final String CBF_IMDG = "IMDG";
	/**
	 * The same word appears in two cases, "SUM" and "Sum", in separate fields.
	 */
	public static final String CBF_TOTAL = "TOTAL";
	public static final String CBF_SUM = "SUM";
	public static final String CBF_SUM_s = "Sum";
	
	/**
	 * Plain size captions with an apostrophe for length; the bracketed variants are CBF_20_1 and
	 * its siblings above.
	 */
	public static final String CBF_20 = "20'";
	public static final String CBF_40 = "40'";
	public static final String CBF_45 = "45'";
	public static final String CBF_53 = "53'";
	public static final String CBF_HC = "H/C";
	
	/**
	 * These hold one character each, four letters and one digit. The two Sum_ captions join
	 * letters from this set with "+".
	 */
	public static final String CBF_H = "H";
	public static final String CBF_F = "F";
	public static final String CBF_P = "P";
	public static final String CBF_E = "E";
	public static final String CBF_5 = "5";
	public static final String CBF_SUM_E_F = "Sum_E+F";
	public static final String CBF_SUM_P_P = "Sum_P+P";
	
	/**
	 * Cargo and container category names written as display words. CBF_53_HIGH_CUBIC combines a
	 * size caption with a category name in one string.
	 */
	public static final String CBF_FLAT_RACK = "Flat Rack";
	public static final String CBF_OPEN_TOP = "Open Top";
	public static final String CBF_PLAT_FORM = "Plat Form";
	public static final String CBF_TANK = "Tank";
	public static final String CBF_OPEN_SIDE= "Open Side";
	public static final String CBF_VENTILATED = "Ventilated";
	public static final String CBF_SUPER_RACK = "Super Rack";
	public static final String CBF_NORMAL = "Normal";
	public static final String CBF_HIGH_CUBIC = "High Cubic";
	public static final String CBF_INQUIRY = "Inquiry";
	public static final String CBF_MOVE = "Move";
	public static final String CBF_EMPTY_COD = "Empty COD";
	public static final String CBF_COD = "COD";
	public static final String CBF_SHIFTING = "Shifting";
	public static final String CBF_PLAN = "Plan";
	public static final String CBF_HANGER = "Hanger";
	public static final String CBF_BUNDLE = "Bundle";
	public static final String CBF_DAMAGE = "Damage";
	public static final String CBF_BREAK_BULK = "Break bulk";
	public static final String CBF_AWKWARD = "Awkward";
	public static final String CBF_DANGEROUS = "Dangerous";
	public static final String CBF_EMPTY = "Empty";
	public static final String CBF_HANDLING_INSTRUCTION = "Handling Instruction";
	public static final String CBF_53_HIGH_CUBIC = "53' High Cubic";
	public static final String CBF_ETC = "ETC";
	
	/** Reefer Container Type **/
	public static final String CBF_REEFER = "Reefer";
	/**
	 * Four-character codes: two digits followed by two letters.
	 */
	public static final String CBF_R2 = "20RF";
	public static final String CBF_R4 = "40RF";
	public static final String CBF_R5 = "40RH";
	
	/** Dangerous Container Type **/
	public static final String CBF_DANGEROUS_CARGO = "Dangerous Cargo";
	/**
	 * Same four-character pattern as the codes above.
	 */
	public static final String CBF_D2 = "20GP";
	public static final String CBF_D4 = "40GP";
	public static final String CBF_D5 = "40HC";
	public static final String CBF_D7 = "45HC";
	
	/** Awkward Cargo Type **/
	public static final String CBF_AWKWARD_CARGO = "Awkward Cargo";
	public static final String CBF_O2 = "20OT";
	public static final String CBF_O4 = "40OT";
	public static final String CBF_O5 = "40HT";
	
	/**
	 * These continue the four-character pattern, and the first two characters are "20" or "40" in
	 * every one of them.
	 */
	public static final String CBF_F2 = "20FR";
	public static final String CBF_F4 = "40FR";
	public static final String CBF_F5 = "40FH";
	public static final String CBF_A2 = "20SR";
	public static final String CBF_A4 = "40SR";
	public static final String CBF_T2 = "20TK";
	public static final String CBF_T4 = "40TK";
	public static final String CBF_S4 = "40OS";
	/** Break Bulk Cargo Type **/
	public static final String CBF_BB_BN = "BB/BN";
	
	/** Handling Instruction Type **/
	public static final String CBF_HI = "H/I";
	
	/** ETC Type **/
	public static final String CBF_D2_D4 = "D2/D4";
	/**
	 * CBF_BB and CBF_BN hold on their own the two parts that CBF_BB_BN joins with "/".
	 */
	public static final String CBF_HG = "HG";
	public static final String CBF_DM = "DM";
	public static final String CBF_BN = "BN";
	public static final String CBF_BB = "BB";
	
	/** Booking Number **/
	public static final String CBF_BOOKING_NO = "CBF No.";
	
	/** CBF Node **/
	public static final String CBF_NODE_OPR = "Operator";
	/**
	 * Values are kept exactly as written and mix styles: hyphenated words such as "Over-Dim-Fore",
	 * plain words such as "Pod", and upper-case codes such as "POD2" or "HI1".
	 */
	public static final String CBF_NODE_POD = "Pod";
	public static final String CBF_NODE_QTY = "Quantity";
	public static final String CBF_NODE_CARGO = "Cargo-Type";
	public static final String CBF_NODE_DG1 = "DG-Class1";
	public static final String CBF_NODE_FE = "FE";
	public static final String CBF_NODE_HEIGHT = "Height";
	public static final String CBF_NODE_HI1 = "HI1";
	public static final String CBF_NODE_HI2 = "HI2";
	public static final String CBF_NODE_LENGTH = "Length";
	public static final String CBF_NODE_ODIM_A = "Over-Dim-After";
	public static final String CBF_NODE_ODIM_F = "Over-Dim-Fore";
	public static final String CBF_NODE_ODIM_H = "Over-Dim-Height";
	public static final String CBF_NODE_ODIM_P = "Over-Dim-Port";
	public static final String CBF_NODE_ODIM_S = "Over-Dim-starboard";
	public static final String CBF_NODE_POD2 = "POD2";
	public static final String CBF_NODE_POL = "POL";
	public static final String CBF_NODE_REMARK = "Remark";
	public static final String CBF_NODE_SZTP = "SizeType";
	public static final String CBF_NODE_TEMP = "Temp";
	public static final String CBF_NODE_UNNO = "Unno";
	public static final String CBF_NODE_WGRP = "Weight-Group";
	
	/**
	 * One sentence-style prompt naming an import directory, followed by a short path label.
	 */
	public static final String CBF_FILE_IMPORT_DIRECTORY = "The directory to import CBF";
	public static final String CBF_PATH = "CBF Path";

	// CBF Message -> Information Title
	public static final String VIEW_HEAD_BOOKING_CONTAINERS = "Booking Containers";
	/**
	 * VIEW_HEAD_BOOKING_CONTAINERS, just above, repeats the text of CBF_BOOKING_CONTAINERS, and
	 * the two are edited separately.
	 */
	public static final String VIEW_HEAD_CBF_SUMMARY = "CBF Summary";
	public static final String VIEW_HEAD_CBF_EDITOR = "CBF Editor";
	public static final String VIEW_HEAD_CBF_ABBREVIATION = "Abbreviation";
	
	// Information Message
	public static final String SAVE_FAILED = "CBF Saving was failed.";
	/**
	 * Save and load outcomes come in successful/failed forms, and the _DB variants name the
	 * database as the target or the source.
	 */
	public static final String SAVE_SUCCESSFUL = "CBF was saved.";
	public static final String LOAD_SUCCESSFUL = "CBF was loaded.";
	public static final String SAVE_SUCCESSFUL_DB = "CBF was uploaded into DB.";
	public static final String LOAD_SUCCESSFUL_DB = "CBF was loaded from DB.";
	public static final String LOAD_FAILED = "CBF Loading was failed.";
	/**
	 * RELOAD_VIEW and most messages down to CBF_SAVE_AFTER that end in "?" ask for confirmation.
	 * The others report a state or an error.
	 */
	public static final String RELOAD_VIEW = "Do you want to reload it?";
	public static final String DUPLICATED = "Data was duplicated.";
	public static final String DUPLICATED_DEL = "User can delete the duplicated row in force.";
	public static final String DUPLICATED_DEL_CONFIRM = "Do you want to delete the duplicated row in force?";
	public static final String CHK_VALUE= "Create new CBF or load CBF.";
	public static final String CHK_FAVORITE_CODE = "You have to set port/operator code for the lane in favorite code";
	public static final String FILE_MERGE_ERROR = "There is no CBF data to merge with saved file.";
	public static final String FILE_NOT_SUPPORT = "Does not support the file.";
	public static final String SAVE_AS = "Do you want to save it as another VVD?";
	public static final String CLEARS_ALL = "Do you want to clear all data on screen?";
	public static final String FILE_LOAD = "Do you want to import files?";
	/**
	 * NOTE_CHANGE_1 is a one-word heading, and NOTE_CHANGE_2 holds the matching question about the
	 * volume table.
	 */
	public static final String NOTE_CHANGE_1 = "Warning";
	public static final String NOTE_CHANGE_2 = "The values will be changed in volume table. Do you want to apply that?";
	public static final String FILE_LOAD_FAILED = "The file path is invalid.";
	public static final String CHECK_NEWCBF = "Data does not exist in vessel port schedule. Please go back and check again.";
	public static final String MARGE_FAILED = "Some error has occurred during the file merge with DB.";
	public static final String CBF_CONFIRM_DEL = "Do you want to delete it?";
	public static final String POD_OPR_SELECTED = "User have to select POD, OPR.";
	public static final String CBF_SAVE_AFTER = "Do you want to work continuously after saving CBF?";
	public static final String POD_OPR_ERROR = "POD/OPR does not exist.";
	/**
	 * Quotes the button name 'OK' in single quotes, which need no escaping inside a Java string
	 * literal.
	 */
	public static final String POD_OPR_EDIT_CONFIRM = "The q'ty must be zero to edit selected item. If you click 'OK' button, the q'ty will be set as zero";
	public static final String SERVER_CONN_FAILED = "Server connection error was occured.";
	
	/**
	 * Short status-line texts. STATUSLINE_VIEW_MSG describes the status area itself, and the later
	 * entries report calculation, number and lookup errors.
	 */
	public static final String STATUSLINE_SUCCESSFUL = "Success!";
	public static final String STATUSLINE_ADD_SUCCESSFUL = "It was added successfully.";
	public static final String STATUSLINE_DEL_SUCCESSFUL = "It was deleted successfully.";
	
	public static final String STATUSLINE_VIEW_MSG = "The error message will be displayed here.";
	public static final String STATUSLINE_CAL_FAILED = "It can't be calculated. Please check inpputed value.";
	public static final String STATUSLINE_NOT_NUMBER = "It is not a numeric.";
	public static final String STATUSLINE_UNDERFLOW = "Underflow error has occurred.";
	public static final String STATUSLINE_NOT_FIND = "System can't find the valid class for IMDG.";
	
	// 호환성 안맞는 값들에 대해서 메세지를 던져주는 것.
	public static final String CBF_DG_MSG_TH = "'T' value in type can't be selected with 'H' value in size.";
	public static final String CBF_DG_MSG_EVT = "User have to select some value for TYPE.";
	
	/**
	 * The _1 text reports a wrong result, and the _2 text reports a read error from a file or the
	 * database.
	 */
	public static final String CBF_NOT_CALCULATIONS_1 = "Calculation result is incorrect.";
	public static final String CBF_NOT_CALCULATIONS_2 = "File/Database error has occurred during reading data.";
	/**
	 * Progress texts ending in "...", worded as work still under way.
	 */
	public static final String CBF_SPECIAL_SAVE_AS = "The special cargo data is saving...";
	public static final String CBF_VOLUME_SAVE_AS = "The volume data is saving...";
	
	// Server Configuration Dialog Message
	public static final String DIALOG_SERVER_PROFILE = "Server Profile";
	public static final String DIALOG_SERVER_MSERVER = "Main Server";
	public static final String DIALOG_SERVER_MSERVER_IP = "Main Server IP";
	public static final String DIALOG_SERVER_MSERVER_PORT = "Main RMI Port";
	public static final String DIALOG_SERVER_BACKED  = "Back-up Server";
	public static final String DIALOG_SERVER_BACKED_IP  = "Back-up Server IP";
	public static final String DIALOG_SERVER_BACKED_PORT  = "Back-up RMI Port";
	
	/**
	 * The _T entries are short headings, and the _M entries are the matching full-sentence
	 * messages.
	 */
	public static final String DIALOG_SERVER_CHECK_IP_T = "IP-Address/Port check";
	public static final String DIALOG_SERVER_CHECK_IP_M = "IP-Address is not correct.";
	public static final String DIALOG_SERVER_CHECK_PORT_M = "Port is not correct.";
	public static final String DIALOG_SERVER_CONFIG_MSG_T = "Save server profile";
	public static final String DIALOG_SERVER_CONFIG_MSG_M = "Do you want to change the settings?";
	
	/** 입력할 때 컨테이너 번호 입력받는 다이얼로그 */
	public static final String DIALOG_INPUT_CNTR_NO = "Input Cntr no";
	
	/**
	 * Each wizard page has a title and a description, and WIZARD_TITLE names the whole wizard.
	 */
	public static final String WIZARD_TITLE_PAGE1 = "Display file information";
	public static final String WIZARD_DESC_PAGE1 = "The DB data will merge with file data. System will compare DB data with file data when you select valid file.";
	public static final String WIZARD_TITLE_PAGE2 = "Preview Merged Data"; 
	public static final String WIZARD_DESC_PAGE2 = "The Final Screen";
	public static final String WIZARD_TITLE = "Data Merge Wizard";
	
	/**
	 * Ends in ": ", so a path appended directly reads "File Path : f1".
	 */
	public static final String WIZARD_FILE_LOAD = "File Path : ";
	/**
	 * MSG_1 + "f1" + MSG_2 gives "Data will be merge : Import Files[ f1 ] ", with spaces inside
	 * both brackets.
	 */
	public static final String WIZARD_PROGRESS_MSG_1 = "Data will be merge : Import Files[ ";
	public static final String WIZARD_PROGRESS_MSG_2 = " ] ";
	/**
	 * MES_4 to MES_12 share the pattern "Set the ... of the Screen." and differ only in cargo
	 * kind. MES_13 and MES_14 report saving.
	 */
	public static final String WIZARD_PROGRESS_MES_3 = "DB data merges with file data - The Final Screen";
	public static final String WIZARD_PROGRESS_MES_4 = "Set the Volume of the Screen.";
	public static final String WIZARD_PROGRESS_MES_5 = "Set the Reefer of the Screen.";
	public static final String WIZARD_PROGRESS_MES_6 = "Set the Dangrous of the Screen.";
	public static final String WIZARD_PROGRESS_MES_7 = "Set the Awkward of the Screen.";
	public static final String WIZARD_PROGRESS_MES_8 = "Set the Break Bulk of the Screen.";
	public static final String WIZARD_PROGRESS_MES_9 = "Set the Bundle of the Screen.";
	public static final String WIZARD_PROGRESS_MES_10 = "Set the Damage of the Screen.";
	public static final String WIZARD_PROGRESS_MES_11 = "Set the Hanger of the Screen.";
	public static final String WIZARD_PROGRESS_MES_12 = "Set the Handling Instruction of the Screen.";
	public static final String WIZARD_PROGRESS_MES_13 = "Saving merged data...";
	public static final String WIZARD_PROGRESS_MES_14 = "Saving volume data...";
	
	/**
	 * Progress and error texts for reading the chosen file.
	 */
	public static final String WIZARD_READING = "Reading a file...";
	
	public static final String WIZARD_PLEASE_SELECT = "(Set Pod/Opr) Please select item.";
	
	public static final String WIZARD_PROBLEM_READING = "Some problem has occured in reading the file.";
	
	/**
	 * Compares two lane codes, one loaded and one from the file.
	 */
	public static final String WIZARD_NOT_SAME = "The loaded lane code is different from lane code in file.";
	
	/**
	 * A confirmation question about deleting the selected CBF.
	 */
	public static final String DETAIL_CBF = "Do you want to delete selected CBF?";
	
	/** Load CBF DELETE 메세지 **/
	public static final String CHECK_DEL_RUN_CBF = "Is running. Can not be deleted!";
	
	/**
	 * A single statement with no question, unlike CBF_CONTINUE below it.
	 */
	public static final String NOT_USER = "The User is not the same.";
	
	public static final String CBF_CONTINUE = "Do you want to continue?";
}
