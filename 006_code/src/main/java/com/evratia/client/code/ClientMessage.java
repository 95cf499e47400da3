/*
 * Holds the user-facing English text for the code-management screens: menu captions, grid column
 * headers, dialog titles, confirmation prompts, validation messages, search prompts and
 * server-profile labels. Every member is a public static final String literal, so the class keeps
 * no state, has no methods, and needs no call order. Because each value is a compile-time
 * constant, Java copies the literal into every class that reads it. After changing a value,
 * recompile those classes too, or they keep showing the old text.
 */
package com.evratia.client.code;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance carries
 * nothing; members are read through the class name.
 */
public class ClientMessage {
	
	/**
	 * A fixed sentence with no placeholder, so it cannot carry the cause of an error; any detail
	 * has to be shown separately.
	 */
	public static final String	SYSTEM_ERROR		 = "The client system error has occurred.";

	/**
	 * Shares the text "Code" with CODE_GCODE and CODE_GSUB_PORT_CODE, but they are separate
	 * constants, so editing one leaves the others unchanged.
	 */
	public static final String	CODE_HEAD			= "Code";

	/**
	 * Each MENU_ caption embeds "\n" to split it over two lines wherever the widget honours line
	 * breaks, and the spaces around the break are part of the text. The //$NON-NLS-1$ marker tells
	 * Eclipse string externalization to leave the literal untranslated.
	 */
	public static final String MENU_PORT_CODE = "Port \n  Code"; //$NON-NLS-1$
	public static final String MENU_LANE_CODE = "Lane \n  Code"; //$NON-NLS-1$
	/**
	 * The padding is not uniform: this caption has two spaces before the break, while
	 * MENU_CONTAINER_CODE has one space on each side of it. Align captions by editing the spaces
	 * themselves.
	 */
	public static final String MENU_VESSEL_CODE = "Vessel  \n  Code"; //$NON-NLS-1$
	public static final String MENU_OPERATPR_CODE = "Operator  \n  Code"; //$NON-NLS-1$
	public static final String MENU_CONTAINER_CODE = "Container \n Type/Size"; //$NON-NLS-1$
	public static final String MENU_CODE_FOR_EDI = "Code \n for EDI"; //$NON-NLS-1$
	public static final String MENU_COMPANY_POLICY = "Company \n  Policy"; //$NON-NLS-1$
	public static final String MENU_PORT_POLICY = "Port \n  Policy"; //$NON-NLS-1$
	public static final String MENU_FAVORITE_CODE = "Favorite \n Code"; //$NON-NLS-1$
	public static final String MENU_HANDLING_INSTRUCTION = "Handling \n Instruction"; //$NON-NLS-1$
	public static final String MENU_PORT_ROTATION = "Port \n  Rotation"; //$NON-NLS-1$
	public static final String MENU_WEIGHT_GROUP = "Weight \n Group"; //$NON-NLS-1$
	public static final String MENU_AVERAGE_WEIGHT = "Average \n Weight"; //$NON-NLS-1$
	public static final String MENU_CLASSIFICATION_CODE = "Classification \n Code"; //$NON-NLS-1$
	
	/**
	 * Plain single-line labels with no line breaks or placeholders; their text, not their name, is
	 * what appears.
	 */
	public static final String	CODE_COMMON		 	= "Common";
	public static final String	CODE_EXPAND		 	= "Expand";
	public static final String	CODE_GENERAL		 	= "General";
	public static final String	CODE_USING_PORT		 	= "Using Port";
	public static final String	CODE_PORT_NAME		 	= "Port Name";
	public static final String	CODE_USING_OPERATOR			= "Using Operator";
	public static final String	CODE_OPERATOR_NAME		 	= "Operator Name";
	public static final String	CODE_BACKGROUND_COLOR					 	= "Background Color";
	public static final String	CODE_FONT_COLOR							 	= "Font Color";
	public static final String	CODE_USING_VESSEL					 	= "Using Vessel";
	public static final String	CODE_VESSEL_NAME					 	= "Vessel Name";
	/**
	 * Named CODE_USING_NAME but holds "Using Lane", so search by the text when tracing where the
	 * lane label comes from.
	 */
	public static final String	CODE_USING_NAME				 	= "Using Lane";
	public static final String	CODE_LANE_NAME				 	= "Lane Name";
	public static final String	CODE_REMARK							 	= "Remark";
	public static final String	CODE_CONTAINER_TYPE					 	= "Container Type";
	public static final String	CODE_CONTAINER_SIZE					 	= "Container Size";
	public static final String	CODE_CONTAINER_ISO					 	= "Container ISO";
	public static final String	CODE_ISO_CONTAINER_TYPE_SIZE		 	= "ISO Container Type/Size";
	public static final String	CODE_CONDITION						 	= "Condition";
	/**
	 * Same text as CODE_GOPERATOR; the two are kept independently.
	 */
	public static final String	CODE_OPERATOR						 	= "Operator";
	public static final String	CODE_IMDG					 	= "IMDG";
	public static final String	CODE_UNNO							 	= "UNNO";
	public static final String	CODE_USE							 	= "Use";
	public static final String	CODE_USING_CODE							 	= "Using Code";
	public static final String	CODE_ALLCODE							 	= "All Code";
	
	public static final String	CODE_FLAG 				= "Flag";
	public static final String	CODE_LANE				= "Lane";
	public static final String	CODE_AREA				= "Area";
	
	/**
	 * Short one- or two-word headings. CODE_GCODE and CODE_GSUB_PORT_CODE both read "Code", and
	 * CODE_GSUB_PORT_CNT reads only "Count".
	 */
	public static final String	CODE_CONTI											= "Conti";
	public static final String	CODE_GCODE											= "Code";
	public static final String	CODE_GINDEX											= "Index";
	public static final String	CODE_GPORT											= "Port";
	public static final String	CODE_GORDER											= "Order";
	public static final String	CODE_GDESC											= "Description";
	public static final String	CODE_GDIR											= "Direction";
	public static final String	CODE_GOPERATOR										= "Operator";
	public static final String	CODE_GIMDG											= "IMDG List";
	public static final String	CODE_GUNNO											= "UNNO List";
	public static final String	CODE_GNAME											= "Name";
	/**
	 * The period in "Abbr." is part of the value.
	 */
	public static final String	CODE_GABBR											= "Abbr.";
	public static final String	CODE_GSUB_PORT_CNT									 	= "Count";
	public static final String	CODE_GSUB_PORT_CODE									 	= "Code";
	public static final String	CODE_GSTART_DATE									 	= "Start Date";
	public static final String	CODE_GEND_DATE										 	= "End Date";
	public static final String	CODE_GCALL_SIGN										 	= "Call-Sign";
	public static final String	CODE_GISO_PORT_CODE									 	= "ISO Port Code";
	
	/**
	 * Three plain action words with no mnemonic or accelerator characters embedded.
	 */
	public static final String	CODE_POPUP_SEARCH				= "Search";
	public static final String	CODE_POPUP_EXPORT_TO_EXCEL		= "Export to Excel";
	public static final String	CODE_POPUP_REFRESH				= "Refresh";

	/**
	 * Literal "POL" and "POD"; the weight label after them spells out "Weight By POD".
	 */
	public static final String	CODE_POL				= "POL";
	public static final String	CODE_POD				= "POD";
	/**
	 * This line declares two constants, CODE_WEIGHT_POD and CODE_DIALOG_EXCEL. Both are ordinary
	 * public static final fields even though the second one is easy to miss.
	 */
	public static final String	CODE_WEIGHT_POD			= "Weight By POD";	public static final String	CODE_DIALOG_EXCEL			= "Export Excel";
	
	/**
	 * Worded differently from MASTER_ADD_ERROR and DETAIL_ADD_ERROR, although all three report a
	 * repeated code.
	 */
	public static final String DUPLICATE_MSG = "The code was duplicated. Please check and enter it again.";
	public static final String CHECK_CODE = "Please check the code value.";
	
	public static final String FILE_SAVE_EXCEL 		= "Saving was completed as excel file.";
	/**
	 * MASTER_ADD_ERROR and DETAIL_ADD_ERROR hold identical text, as do the matching
	 * MASTER_CONFIRM_ and DETAIL_CONFIRM_ prompts. Changing one of a pair does not change the
	 * other.
	 */
	public static final String MASTER_ADD_ERROR				= "Same code exists in this table or database. Please input different code.";		
	public static final String MASTER_CONFIRM_DEL				= "Do you want to delete selected code?";
	public static final String MASTER_CONFIRM_ADD				= "Do you want to create a new code?";
	public static final String MASTER_CONFIRM_UP				= "Do you want to edit selected code?";
	
	public static final String DETAIL_ADD_ERROR				= "Same code exists in this table or database. Please input different code.";		
	public static final String DETAIL_CONFIRM_DEL				= "Do you want to delete selected code?";
	public static final String DETAIL_CONFIRM_ADD				= "Do you want to create a new code?";
	public static final String DETAIL_CONFIRM_UP				= "Do you want to edit selected code?";
	
	// VESSEL CODE
	public static final String VESSEL_TITLE = "Vessel Code";
	/**
	 * Each entity section repeats a delete, add and update prompt, each phrased as a yes/no
	 * question.
	 */
	public static final String VESSEL_CONFIRM_DEL = "Do you want to delete a vessel code?";
	public static final String VESSEL_CONFIRM_ADD = "Do you want to add a vessel code?";
	public static final String VESSEL_CONFIRM_UP = "Do you want to update a vessel code?";
	// LANE CODE
	public static final String LANE_TITLE = "Lane Code";
	public static final String LANE_CONFIRM_DEL = "Do you want to delete a lane code?";
	public static final String LANE_CONFIRM_ADD = "Do you want to add a lane code?";
	public static final String LANE_CONFIRM_UP = "Do you want to update a lane code?";
	/**
	 * The "#" inside the parentheses is literal text, and this constant substitutes nothing. To
	 * name a lane, a caller has to replace it, for example "#" replaced by "AB1" gives "This
	 * Lane(AB1) does not exist."
	 */
	public static final String LANE_WARN = "This Lane(#) does not exist.";
	//TERMINAL
	public static final String TERMINAL_TITLE = "Terminal Code";
	public static final String TERMINAL_CONFIRM_DEL = "Do you want to delete a Terminal code?";
	public static final String TERMINAL_CONFIRM_ADD = "Do you want to add a Terminal code?";
	public static final String TERMINAL_CONFIRM_UP = "Do you want to update a Terminal code?";
	// PORT CODE
	public static final String PORT_TITLE = "Port Code";
	public static final String PORT_CONFIRM_DEL = "Do you want to delete a port code?";
	public static final String PORT_CONFIRM_ADD = "Do you want to add a port code?";
	public static final String PORT_CONFIRM_UP = "Do you want to update a port code?";
	
	// CONTAINER TYPE/SIZE
	public static final String CONTAINER_TITLE = "Container Type/Size";
	/**
	 * Both prefixes end with " - ", so appending a value directly reads "Operator Code - X" with
	 * the spacing already in place.
	 */
	public static final String CONTAINER_OPR_CODE = "Operator Code - ";
	public static final String CONTAINER_ISO_CODE = "ISO Code - ";
	public static final String CONTAINER_GTYPE_SIZE = "Type/Size";
	public static final String CONTAINER_CONFIRM_DEL = "Do you want to delete a container type/size?";
	public static final String CONTAINER_CONFIRM_ADD = "Do you want to add a container type/size?";
	public static final String CONTAINER_CONFIRM_UP = "Do you want to update a container type/size?";
	/**
	 * Generic reset, exit and save questions whose text does not mention containers, despite the
	 * section they sit in.
	 */
	public static final String CONTAIMER_CONFIRM_RESET = "Do you want to reset?";
	public static final String CONTAIMER_CONFIRM_CLOSE = "Do you want to exit the dialog?";
	public static final String CONTAIMER_CONFIRM_SAVE = "Do you want to save it?";

	//EDI CODE
	public static final String EDI_TITLE = "Code Convert";
	public static final String EDI_PARTNER = "Partner";
	public static final String EDI_CATEGORY = "Category";
	
	public static final String EDI_GRID_PRIVATE_CODE = "Private Code";
	public static final String EDI_GRID_UNIVERSAL_CODE = "Universal Code";
	public static final String EDI_GRID_PARTNER_CODE = "Partner Code";

	public static final String EDI_CONFIRM_DEL = "Do you want to delete a EDI conversion code?";
	public static final String EDI_CONFIRM_ADD = "Do you want to add a EDI conversion code?";
	public static final String EDI_CONFIRM_UP = "Do you want to update a EDI conversion code?";
	public static final String EDI_CALENDAR_MISS = "The toDate is later than the fromdate.";
	
	// OPERATOR CODE
	public static final String OPERATOR_TITLE = "Operator Code";
	public static final String OPERATOR_CONFIRM_DEL = "Do you want to delete a operator code?";
	public static final String OPERATOR_CONFIRM_ADD = "Do you want to add a operator code?";
	public static final String OPERATOR_CONFIRM_UP = "Do you want to update a operator code?";
	
	// HANDLING INSTRUCTION
	public static final String HNDL_INSTR_TITLE = "Handling Instruction";
	public static final String HNDL_INSTR_1ST = "";
	public static final String HNDL_INSTR_2ST = "";
	
	/**
	 * Every label after "None" ends with its two-letter abbreviation in parentheses, for example
	 * "On Deck (OD)". No separate constant holds the abbreviation alone, and "None" carries none.
	 */
	public static final String HNDL_INSTR_NONE = "None";
	public static final String HNDL_INSTR_TS = "Top Stowage (TS)";
	public static final String HNDL_INSTR_EO = "Except On deck Top (EO)";
	public static final String HNDL_INSTR_OD = "On Deck (OD)";
	public static final String HNDL_INSTR_UD = "Under Deck (UD)";
	public static final String HNDL_INSTR_OT = "On Deck Top (OT)";
	public static final String HNDL_INSTR_UT = "Under deck Top (UT)";
	public static final String HNDL_INSTR_OP = "On deck protected (OP)";
	public static final String HNDL_INSTR_UW = "Under Waterline (UW)";
	public static final String HNDL_INSTR_PC = "Pre Caution (PC)";
	public static final String HNDL_INSTR_BC = "Block Stowage (BC)";
	public static final String HNDL_INSTR_AB = "Away from Boiler (AB)";
	public static final String HNDL_INSTR_NO = "Not Overstow (NO)";
	public static final String HNDL_INSTR_AL = "Away from Living quaters (AL)";
	public static final String HNDL_INSTR_ET = "Except Top Stowage (ET)";
	public static final String HNDL_INSTR_AF = "Away from FoodStuffs (AF)";
	public static final String HNDL_INSTR_FT = "Flexible Tank (FT)";

	public static final String HNDL_INSTR_CONFIRM_DEL = "Do you want to delete a handling instruction code?";
	public static final String HNDL_INSTR_CONFIRM_ADD = "Do you want to add a handling instruction code?";
	/**
	 * The quoted 'NONE' is literal text inside the message.
	 */
	public static final String HNDL_INSTR_ADD_ERROR = "You can not select 'NONE' in 1st Code. Please choose item in others";
	public static final String HNDL_INSTR_ADD_LANE_ERROR = "Please Choice Lane Code.";
	
	// FAVORITE CODE
	public static final String FAVORITE_TITLE = "Favorite Code";
	/**
	 * The "$" between the brackets is a literal marker. Replacing it with a name such as "A" gives
	 * "Favorite [ A ]", and the spaces around it are kept.
	 */
	public static final String FAVORITE_EXPORT_EXCEL_T = "Favorite [ $ ]";
	public static final String STEP_1 = "";
	public static final String STEP_2 = "";
	public static final String STEP_3 = "";
	public static final String STEP_4 = "";
	public static final String STEP_5 = "";
	
	/**
	 * All upper case, unlike FAVORITE_CODE. FAVORITE_CODE, FAVORITE_TITLE and DIALOG_FAVORITE all
	 * read "Favorite Code".
	 */
	public static final String FAVORITE_NAME 	= "FAVORITE";
	public static final String FAVORITE_CODE = "Favorite Code";
	public static final String FAVORITE_SUBPORT = "SubPort";
	/**
	 * Unlike the add and update prompts, this one also names the sub-port code in the deletion.
	 */
	public static final String FAVORITE_CONFIRM_DEL = "Do you want to delete a favorite code and sub-port code?";
	public static final String FAVORITE_CONFIRM_ADD = "Do you want to add a favorite code?";
	public static final String FAVORITE_CONFIRM_UP = "Do you want to update a favorite code?";

	// COMPANY POLICY CODE
	public static final String COMPANY_POLICY_TITLE = "Company Policy";
	public static final String COMPANY_POLICY_CONFIRM_DEL = "Do you want to delete a company policy?";
	public static final String COMPANY_POLICY_CONFIRM_ADD = "Do you want to add a company policy?";
	public static final String COMPANY_POLICY_CONFIRM_UP = "Do you want to update a company policy?";	

	// PORT POLICY CODE
	public static final String PORT_POLICY_TITLE = "Port Policy";
	public static final String PORT_POLICY_CONFIRM_DEL = "Do you want to delete a port policy?";
	public static final String PORT_POLICY_CONFIRM_ADD = "Do you want to to add a port policy?";
	public static final String PORT_POLICY_CONFIRM_UP = "Do you want to update a port policy?";
	
	// REPORT
	public static final String REPORT_CONFIRM_DEL = "Do you want to delete a report?";
	public static final String REPORT_CONFIRM_ADD = "Do you want to add a report?";
	public static final String REPORT_CONFIRM_UP = "Do you want to update a report?";
	
	// ROTATION CODE
	public static final String ROTATION_TITLE = "Port Rotation";
	public static final String ROTATION_CONFIRM_DEL = "Do you want to delete a port rotation code?";
	public static final String ROTATION_CONFIRM_ADD = "Do you want to add a port rotation code?";
	public static final String ROTATION_CONFIRM_UP = "Do you want to update a port rotation code?";	
	
	// WEIGHT GROUP
	public static final String WEIGHT_GROUP_TITLE = "Weight Group";
	/**
	 * Same text as TOOBAR_GATHERINGFILE; the two are separate constants.
	 */
	public static final String WEIGHT_GROUP_TOOLITEM_TIP = "Gathering File";
	public static final String WEIGHT_GROUP_DETAIL_WEIGHT_DISPLAY = "Detail Weight Display";
	/**
	 * The size is 20 or 40, followed by "Full" or "Empty".
	 */
	public static final String WEIGHT_GROUP_20F = "20 Full";
	public static final String WEIGHT_GROUP_20E = "20 Empty";
	public static final String WEIGHT_GROUP_40F = "40 Full";
	public static final String WEIGHT_GROUP_40E = "40 Empty";
	/**
	 * The bracketed letters X, H, M, L and E run from "Extra Heavy" down to "Ultra Light". The
	 * average-weight labels below reuse the same letters.
	 */
	public static final String WEIGHT_GROUP_X = "[X] Extra Heavy";
	public static final String WEIGHT_GROUP_H = "[H] Heavy";
	public static final String WEIGHT_GROUP_M = "[M] Medium";
	public static final String WEIGHT_GROUP_L = "[L] Light";
	public static final String WEIGHT_GROUP_E = "[E] Ultra Light";
	
	// Average Weight
	public static final String AVERAGE_WEIGHT_TITLE = "POL / POD Average Weight Display";
	public static final String AVERAGE_WEIGHT_AVG20F = "AVG 20F";
	public static final String AVERAGE_WEIGHT_AVG40F = "AVG 40F";
	
	/**
	 * Combines a size-and-full prefix with a weight-group letter, for example 20F with [X] gives
	 * "20F[X]", one label per letter for each size.
	 */
	public static final String AVERAGE_WEIGHT_20F_X = "20F[X]";
	public static final String AVERAGE_WEIGHT_20F_H = "20F[H]";
	public static final String AVERAGE_WEIGHT_20F_M = "20F[M]";
	public static final String AVERAGE_WEIGHT_20F_L = "20F[L]";
	public static final String AVERAGE_WEIGHT_20F_E = "20F[E]";
	
	public static final String AVERAGE_WEIGHT_40F_X = "40F[X]";
	public static final String AVERAGE_WEIGHT_40F_H = "40F[H]";
	public static final String AVERAGE_WEIGHT_40F_M = "40F[M]";
	public static final String AVERAGE_WEIGHT_40F_L = "40F[L]";
	public static final String AVERAGE_WEIGHT_40F_E = "40F[E]";
	
	/**
	 * Empty-container labels use "[EM]" rather than one of the single weight-group letters.
	 */
	public static final String AVERAGE_WEIGHT_20E_W = "20E[EM]";
	
	public static final String AVERAGE_WEIGHT_40E_W = "40E[EM]";
	
	// Classification CODE
	public static final String	CLASSIFICATION_CODE_M_TITLE = "Master System Code";
	public static final String	CLASSIFICATION_CODE_D_TITLE = "Detail System Class Code";
	
	/**
	 * Three date messages of different scope: start date only, the start/end pair, and a single
	 * date.
	 */
	public static final String	DATE_START_ERROR = "Start date is not correct!";	
	public static final String	DATE_ERROR = "The start date and end date is not valid.";
	public static final String	DATE_ERROR_HEARD = "The date is not correct.";
	
	/**
	 * The add, edit and delete texts end with a period, while "Save" and "Gathering File" do not.
	 */
	public static final String	TOOBAR_ADD	= "Add New Value.";
	public static final String	TOOBAR_EDIT	= "Modify the Value.";
	public static final String	TOOBAR_DEL	= "Delete the Value.";	
	public static final String	TOOBAR_SAVE  	= "Save";
	public static final String	TOOBAR_GATHERINGFILE = "Gathering File";		
	
	public static final String VALUE_OF_THE_INPUT = "Please check the the typed data.";
			
	/**
	 * The text "Class Code Dialog" also appears in DIALOG_CLASS_CODE_D_US, and "Code Dialog"
	 * appears in DIALOG_CODE_US and DIALOG_CLASS_CODE_D_CS. Each copy is independent.
	 */
	public static final String DIALOG_CLASS_CODE_CS = "Class Code Dialog";	
	public static final String DIALOG_CLASS_CODE_CT = "Create Class Code Dialog";
	public static final String DIALOG_CLASS_CODE_UT = "Update Class Code Dialog";
	public static final String DIALOG_CLASS_CODE_CM = "This dialog is to create class code.";
	public static final String DIALOG_CLASS_CODE_UM = "This dialog is to update class code.";
	
	public static final String DIALOG_CODE_US = "Code Dialog";	
	public static final String DIALOG_CODE_UT = "Update Code Dialog";	
	public static final String DIALOG_CODE_UM = "This dialog is to update system classification code.";	
	
	public static final String DIALOG_CLASS_CODE_D_CM = "This dialog is to create system classification code.";	
	public static final String DIALOG_CLASS_CODE_D_CS = "Code Dialog";	
	public static final String DIALOG_CLASS_CODE_D_US = "Class Code Dialog";
	
	public static final String DIALOG_EDI_S = "EDI Convertion Code";
	
	public static final String	DIALOG_CLASS_CODE_MASTER = "Master Code";
	/**
	 * Upper-case field captions, distinct from the mixed-case "Code" labels elsewhere.
	 */
	public static final String	DIALOG_CLASS_CODE		 = "CODE";
	public static final String	DIALOG_CLASS_NAME		 = "NAME";
	public static final String	DIALOG_CLASS_FLAG		 = "FLAG";
	public static final String	DIALOG_CLASS_AREA		 = "AREA";
	public static final String	DIALOG_CLASS_DESC		 = "DESC";
	public static final String	DIALOG_COMPANY_POLICY_S	 = "Company Policy";
	
	public static final String DIALOG_CONTAIMER_S = "Container Type/Size";
	public static final String DIALOG_PORT_POLICY_S = "Port Policy";
	public static final String DIALOG_PORT_POLICY_TERMINAL = "Port (Terminal)";
	public static final String DIALOG_VESSEL_CODE = "Vessel Code";
	public static final String DIALOG_LANE_CODE = "Lane Code";
	public static final String DIALOG_OPERATOR_CODE = "Operator Code";

	public static final String DIALOG_PORT_CODE = "Port Code";
	
	public static final String DIALOG_DATAGATHERING = "Data Gathering Dialog";
	/**
	 * The trailing dots are part of the value, so any progress text built on it keeps them.
	 */
	public static final String DIALOG_DATAGATHERING_RUNNING = "Running...........";
	
	public static final String DIALOG_FAVORITE = "Favorite Code";
	public static final String DIALOG_OPTION_CODE = "Optimization Option Code";
	public static final String DIALOG_MANUAL_DIR = "Manual Direction";
	public static final String DIALOG_CLASS_DETALL_CODE = "Detail Code";
	public static final String DIALOG_CLASS_DETALL_CLASSCODE = "Class Code";
	public static final String DIALOG_CLASS_DETALL_CODEDESC = "Code Desc";
	
	/**
	 * Ends with a trailing space. Appending a bracketed label directly, for example
	 * CHECK_CLASS_CODE, reads "Check the Value [ CODE ]".
	 */
	public static final String CHECK_THE_VALUE = "Check the Value ";	
	
	/**
	 * Each label is wrapped in "[ " and " ]", with a space inside each bracket.
	 */
	public static final String CHECK_CLASS_OPERATOR_NAME = "[ Operator Name ]";
	public static final String CHECK_CLASS_CCODE = "[ Class Code ]";
	public static final String CHECK_CLASS_PREFIX = "[ Prefix ]";
	public static final String CHECK_CLASS_ISO_PORT_CODE = "[ ISO Port Code ]";
	public static final String CHECK_CLASS_OPERATOR = "[ Operator ]";	
	public static final String CHECK_CLASS_CODE = "[ CODE ]";
	public static final String CHECK_CLASS_PORT = "[ Port Name ]";
	public static final String CHECK_CLASS_LANE = "[ Lane Name ]";
	public static final String CHECK_CLASS_VESSEL = "[ Vessel Name ]";
	/**
	 * Differs from CHECK_CLASS_CODE only in the case of "Code".
	 */
	public static final String CHECK_CLASS_CODE_s = "[ Code ]";
	public static final String CHECK_CLASS_DESC = "[ Code Desc ]";
	public static final String CHECK_CLASS_PRIVATE = "[ Private Code ]";
	public static final String CHECK_CLASS_UNIVERSAL = "[ Universal Code ]";
	
	/**
	 * These are hints only, and the class checks no lengths. The suffix does not follow the
	 * number: CHECK_CODE_LENGTH_1 says 3, CHECK_CODE_LENGTH_2 says 5, and the unsuffixed one says
	 * 4.
	 */
	public static final String CHECK_CLASS_CODE_LENGTH = "( Class Code Length is 10 )";
	public static final String CHECK_CODE_LENGTH = "( Code Length is 4 )";
	public static final String CHECK_CODE_LENGTH_1 = "( Code Length is 3 )";
	public static final String CHECK_CODE_LENGTH_2 = "( Code Length is 5 )";
	
	public static final String SAVE_SUCCESSFUL = "It was saved successfully.";
	
	public static final String IMDG_SELECT_DIALOG_M = "Search Result View";
	public static final String IMDG_SELECT_DIALOG_S = "IMDG Dialog";
	public static final String CODE_SELECT_ALL = "Select All";
	
	/**
	 * A single tooltip sentence ending with a period.
	 */
	public static final String SEARCH_TOOLTIP = "Search by Code.";
	
	public static final String CLASSIFICATIONCODE_SEARCH_T = "Classification Code Search";
	/**
	 * Each "Search [...] : " prompt ends with a colon and a space, so text placed directly after
	 * it is already separated.
	 */
	public static final String CLASSIFICATIONCODE_SEARCH_AREA = "Search [Area] : ";
	
	public static final String VESSEL_SEARCH_T = "VESSEL Search";
	public static final String VESSEL_SEARCH_CODE = "Search [Code] : ";
	
	public static final String PORT_POLICY_SEARCH_T = "Port Policy Search";
	public static final String PORT_POLICY_SEARCH_CODE = "Search [Port] : ";
	
	public static final String PORT_SEARCH_T = "PORT Search";
	
	public static final String FAVORITE_SEARCH_T = "FAVORITE Search";

	public static final String OPERATOR_SEARCH_T = "Operator Search";
	public static final String LANE_SEARCH_T = "LANE Search";
	public static final String POST_SEARCH_T = "POST Search";
	
	public static final String COMPANYPOLICY_SEARCH_T = "Company Policy Search";
	public static final String COMPANYPOLICY_SEARCH_OPERATOR = "Search [Operator] : ";	
	
	public static final String CODE_FOR_EDI_SEARCH = "Code For EDI Search";
	/**
	 * The name says HJS_CODE, but the shown text asks for an "OWNER Code".
	 */
	public static final String CODE_FOR_EDI_HJS_CODE = "Search [OWNER Code] : ";
	
	/**
	 * Labels for two servers, main and back-up, each with an IP label and a port label; the port
	 * is described as an RMI (Java Remote Method Invocation) port.
	 */
	public static final String 	DIALOG_SERVER_PROFILE = "Server Profile";
	public static final String 	DIALOG_SERVER_MSERVER = "Main Server";
	public static final String 	DIALOG_SERVER_MSERVER_IP = "Main Server IP";
	public static final String 	DIALOG_SERVER_MSERVER_PORT = "Main RMI Port";
	public static final String 	DIALOG_SERVER_BACKED = "Back-up Server";
	public static final String 	DIALOG_SERVER_BACKED_IP = "Back-up Server IP";
	public static final String 	DIALOG_SERVER_BACKED_PORT = "Back-up RMI Port";
	/**
	 * This text names both IP address and port, while the two messages after it cover each one
	 * separately.
	 */
	public static final String 	DIALOG_SERVER_CHECK_IP_T = "IP-Address/Port check";
	public static final String 	DIALOG_SERVER_CHECK_IP_M = "IP-Address is not correct."; 
	public static final String 	DIALOG_SERVER_CHECK_PORT_M = "Port is not correct.";
	/**
	 * A save heading and a yes/no question about changing the settings.
	 */
	public static final String 	DIALOG_SERVER_CONFIG_MSG_T = "Save [Server ProFile]";
	public static final String 	DIALOG_SERVER_CONFIG_MSG_M = "Do you want to change the settings?";

}
