package com.evratia.tos.constants;

/**
 * The Class CodeConstants.
 */
public class CodeConstants {
	//Commodity Code
	/** The Constant Commodity_G. G */
	public static final String Commodity_G = "G" ;

	/** The Constant Commodity_H. H */
	public static final String Commodity_H = "H" ;

	/** The Constant Commodity_R. R */
	public static final String Commodity_R = "R" ;

	/** The Constant Commodity_MH. MH */
	public static final String Commodity_MH = "MH" ;

	/** The Constant Commodity_M. M */
	public static final String Commodity_M = "M" ;

	/** The Constant Commodity_RH. RH */
	public static final String Commodity_RH = "RH" ;

	//Cont Type Code
	/** The Constant CONTTYPE_OT. OT */
	public static final String CONTTYPE_OT = "OT";

	/** The Constant CONTTYPE_BK. BK */
	public static final String CONTTYPE_BK = "BK";

	/** The Constant CONTTYPE_AS. AS */
	public static final String CONTTYPE_AS = "AS";

	/** The Constant CONTTYPE_GE. GE */
	public static final String CONTTYPE_GE = "GE";

	/** The Constant CONTTYPE_FR. FR */
	public static final String CONTTYPE_FR = "FR";

	/** The Constant CONTTYPE_TK. TK */
	public static final String CONTTYPE_TK = "TK";

	/** The Constant CONTTYPE_RF. RF */
	public static final String CONTTYPE_RF = "RF";

	/** The Constant CONTTYPE_HT. HT */
	public static final String CONTTYPE_HT = "HT";

	/** The Constant CONTTYPE_PF. PF */
	public static final String CONTTYPE_PF = "PF";

	/** The Constant CONTTYPE_CB. CB */
	public static final String CONTTYPE_CB = "CB";

	//Special Handling Code

	/** The Constant SPCL_CARGO_OOG. OOG */
	public static final String SPCL_CARGO_OOG = "OOG";

	/** The Constant SPCL_CARGO_AKD. AKD */
	public static final String SPCL_CARGO_AKD = "AKD";

	//Class Code
	/** The Constant CLASS_OT. OT */
	public static final String CLASS_OT = "OT";

	/** The Constant CLASS_S1. S1 */
	public static final String CLASS_S1 = "S1";

	/** The Constant CLASS_S2. S2 */
	public static final String CLASS_S2 = "S2";

	/** The Constant CLASS_XX. XX */
	public static final String CLASS_XX = "XX";

	/** The Constant CLASS_II. II */
	public static final String CLASS_II = "II";

	/** The Constant CLASS_TX. TX */
	public static final String CLASS_TX = "TX";

	/** The Constant CLASS_TI. TI */
	public static final String CLASS_TI = "TI";

	/** The Constant CLASS_TL. TL */
	public static final String CLASS_TL = "TL";

	/** The Constant CLASS_YX. YX */
	public static final String CLASS_YX = "YX";

	/** The Constant CLASS_YI. YI */
	public static final String CLASS_YI = "YI";

	/** The Constant CLASS_YY. YY */
	public static final String CLASS_YY = "YY";

	//FULL MT
	/** The Constant Full. F */
	public static final String Full = "F";

	/** The Constant Empty. M */
	public static final String Empty = "M";

	/** The Constant LCL. L */
	public static final String LCL = "L";

	/** The Constant VVD_Arrived. A */
	public static final String VVD_Arrived = "A";

	/** The Constant VVD_Berthed. B */
	public static final String VVD_Berthed = "B";

	/** The Constant VVD_Planned. P */
	public static final String VVD_Planned = "P";

	/** The Constant VVD_Departured. D */
	public static final String VVD_Departured = "D";

	/** The Constant VVD_Working. W */
	public static final String VVD_Working = "W";

	/** The Constant VVD_Shifting. US */
	public static final String VVD_Shifting = "US";

	//SideType
	/** The Constant Portside. P */
	public static final String Portside = "P";

	/** The Constant Starboard. S */
	public static final String Starboard = "S";

	/** The Constant Center. C */
	public static final String Center = "C";

	//Land/Water side
	/** The Constant LAND_SIDE. L */
	public static final String LAND_SIDE = "L";

	/** The Constant WATER_SIDE. W */
	public static final String WATER_SIDE = "W";

	/** The Constant LAND_SIDE_NM. Land side */
	public static final String LAND_SIDE_NM = "Land side";

	/** The Constant WATER_SIDE_NM. Water side */
	public static final String WATER_SIDE_NM = "Water side";

	//JobType
	/** The Constant JobType_AH. AH */
	public static final String JobType_AH = "AH";

	/** The Constant JobType_MI. MI */
	public static final String JobType_MI = "MI";

	/** The Constant JobType_MO. MO */
	public static final String JobType_MO = "MO";

	/** The Constant JobType_RH. RH */
	public static final String JobType_RH = "RH";

	/** The Constant JobType_DS. DS */
	public static final String JobType_DS = "DS";
	
	/** The Constant JobType_GO. GO */
	public static final String JobType_GO = "GO";	
	
	/** The Constant JobType_GI. GI */
	public static final String JobType_GI = "GI";
	
	/** The Constant JobType_GC. GC */
	public static final String JobType_GC = "GC";
	
	/** The Constant JobType_LD. LD */
	public static final String JobType_LD = "LD";
	
	/** The Constant JobType_LC. LC */
	public static final String JobType_LC = "LC";
	
	/** The Constant JobType_MV. MV */
	public static final String JobType_MV = "MV";

	/** The job type pickup */
	public static final String JobType_PK = "PK";
	
	/** The Constant JobStatus_Active. A */
	public static final String JobStatus_Active = "A" ;

	/** The Constant JobStatus_ByPass. B */
	public static final String JobStatus_ByPass = "B" ;

	/** The Constant JobStatus_Planned. P */
	public static final String JobStatus_Planned = "P" ;

	/** The Constant JobStatus_Process. P */
	public static final String JobStatus_Process = "P" ;

	/** The Constant JobStatus_Queue. Q */
	public static final String JobStatus_Queue = "Q" ;

	/** The Constant JobStatus_Completed. C */
	public static final String JobStatus_Completed = "C" ;

	//code for job status
	/** The Constant JOB_STS_ACT_DESC. Active */
	public static final String JOB_STS_ACT_DESC = "Active";
	
	/** The Constant JOB_STS_BYPS_DESC. Bypass */
	public static final String JOB_STS_BYPS_DESC = "Bypass";
	
	/** The Constant JOB_STS_PROC_DESC. Processing */
	public static final String JOB_STS_PROC_DESC = "Processing";
	
	/** The Constant JOB_STS_INACT_DESC. Inactive */
	public static final String JOB_STS_INACT_DESC = "Inactive";
	
	/** The Constant JOB_STS_CMPL_DESC. Completed */
	public static final String JOB_STS_CMPL_DESC = "Completed";

	//Ship Plan Status
	/** The Constant ShipPlanStatus_Baplie. B */
	public static final String ShipPlanStatus_Baplie = "B" ;

	/** The Constant ShipPlanStatus_Movins. S */
	public static final String ShipPlanStatus_Movins = "S" ;

	/** The Constant ShipPlanStatus_Planned. P */
	public static final String ShipPlanStatus_Planned = "P" ;

	/** The Constant ShipPlanStatus_Active. A */
	public static final String ShipPlanStatus_Active = "A" ;

	/** The Constant ShipPlanStatus_Completed. C */
	public static final String ShipPlanStatus_Completed = "C" ;

	//ShipPlan Data Mode
	/** The Constant ShipPlanDataMode_RETURN. R */
	public static final String ShipPlanDataMode_RETURN = "R" ;

	//Gate In/Out mode
	/** The Constant GATE_IN_MODE. I */
	public static final String GATE_IN_MODE = "I" ;

	/** The Constant GATE_OUT_MODE. O */
	public static final String GATE_OUT_MODE = "O" ;

	//Land Side Handling Type
	/** The Constant SINGLE. S */
	public static final String SINGLE = "S" ;

	/** The Constant TWIN. W */
	public static final String TWIN = "W" ;

	/** The Constant TANDEM. M */
	public static final String TANDEM = "M" ;

	//Container Type
	/** The Constant HOLD. H */
	public static final String HOLD = "H" ;

	/** The Constant DECK. D */
	public static final String DECK = "D" ;
	
	/** The Constant DECKHOLD. A */
	public static final String DECKHOLD = "A" ;
	
	/** The Constant DECKHOLD_XOR. M */
	public static final String DECKHOLD_XOR = "M" ;

	//Search Type
	/** Search from DB. */
	public static final String TYPE_DB = "D";

	/** Search from File. */
	public static final String TYPE_FILE = "F";

	//Work Type
	/** The Constant LOADING. L */
	public static final String LOADING = "L";

	/** The Constant DISCHARGING. D */
	public static final String DISCHARGING = "D";

	/** The Constant MOVINS. M */
	public static final String MOVINS = "M";

	/** The Constant CONE_PLAN. C */
	public static final String CONE_PLAN = "C";

	//Container Size
	/** The Constant SIZE_40FT. 40 */
	public static final String SIZE_40FT = "40";

	/** The Constant SIZE_20FT. 20 */
	public static final String SIZE_20FT = "20";

	/** The Constant SIZE_45FT. 45 */
	public static final String SIZE_45FT = "45";

	/** The Constant SIZE_40HighCubic. 40H */
	public static final String SIZE_40HighCubic = "40H";

	/** The Constant SIZE_HC. HC */
	public static final String SIZE_HC = "HC";

	/**
	 * The Constant SIZE_45. size type 45 in type size table.
	 */
	public static final String SIZE_45 = "45";


	//Container ISO Code
	/** The Constant ISO_20FT. 2 */
	public static final String ISO_20FT = "2";
	/** The Constant ISO_40FT. 4 */
	public static final String ISO_40FT = "4";


	//Container Plan Status
	/** The Constant PLAN_STATUS_BAPLIE. B */
	public static final String PLAN_STATUS_BAPLIE = "B";

	/** The Constant PLAN_STATUS_MOVINS. S */
	public static final String PLAN_STATUS_MOVINS = "S";

	/** The Constant PLAN_STATUS_PLANED. P */
	public static final String PLAN_STATUS_PLANED = "P";

	/** The Constant PLAN_STATUS_ACTIVE. A */
	public static final String PLAN_STATUS_ACTIVE = "A";

	/** The Constant PLAN_STATUS_COMPLETED. C */
	public static final String PLAN_STATUS_COMPLETED = "C";

	/** The Constant PLAN_STATUS_O. O */
	public static final String PLAN_STATUS_O = "O";

	/** The Constant PLAN_STATUS_CANCELED. N */
	public static final String PLAN_STATUS_CANCELED = "N";

	//Machine type
		/** The Constant MACHINE_TYPE_RS. RS */
		public static final String MACHINE_TYPE_RS = "RS";

		/** The Constant MACHINE_TYPE_TH. TH */
		public static final String MACHINE_TYPE_TH = "TH";

		/** The Constant MACHINE_TYPE_YT. YT */
		public static final String MACHINE_TYPE_YT = "YT";

		/** The Constant MACHINE_TYPE_GC. QC */
		public static final String MACHINE_TYPE_GC = "QC";

		/** The Constant MACHINE_TYPE_VC. VC */
		public static final String MACHINE_TYPE_VC = "VC";

		/** The Constant MACHINE_TYPE_TC. TC */
		public static final String MACHINE_TYPE_TC = "TC";

		/** The Constant MACHINE_TYPE_FL. FL */
		public static final String MACHINE_TYPE_FL = "FL";

		/** The Constant MACHINE_TYPE_OTR. OT */
		public static final String MACHINE_TYPE_OTR = "OT";

		/** The Constant MACHINE_TYPE_GATE. GATE */
		public static final String MACHINE_TYPE_GATE = "GATE";

		/**
		 * Two-letter machine type codes, the same width as the machine types above.
		 */
		public static final String MACHINE_TYPE_SC = "SC" ;

		public static final String MACHINE_TYPE_AT = "AT" ;

		public static final String MACHINE_TYPE_ES = "ES" ;

		public static final String MACHINE_TYPE_EH = "EH" ;
		

/** The Constant FRONT_BRIDGE. FRONT */
public static final String FRONT_BRIDGE = "FRONT";

/** The Constant BACK_BRIDGE. BACK */
public static final String BACK_BRIDGE = "BACK";

/** The Constant AUTO_MACHINE. A */
public static final String AUTO_MACHINE = "A";

/** The Constant MANUAL_MACHINE. M */
public static final String MANUAL_MACHINE = "M";

/** The Constant SIDE_ACESS_MACHINE. 1110S */
public static final String SIDE_ACESS_MACHINE = "1110S";

/** The Constant TOP_ACESS_MACHINE. 1110T */
public static final String TOP_ACESS_MACHINE = "1110T";


	//QueueState
	public static final String QUEUE_STATE_ACTIVE = "A";

	/**
	 * Queue states reuse letters found in other groups, so a bare value does not tell which group
	 * it belongs to.
	 */
	public static final String QUEUE_STATE_DEACTIVE = "D";

	public static final String QUEUE_STATE_COMPLETE = "C";

	//Block Type
	/** The Constant BLOCK_TYPE_BLOCK. 1009B */
	public static final String BLOCK_TYPE_BLOCK = "1009B";

	/** The Constant BLOCK_TYPE_AREA. 1009A */
	public static final String BLOCK_TYPE_AREA = "1009A";

	/**
	 * Block kind as a single letter, "V" or "P".
	 */
	public static final String BLOCK_VIRTURAL = "V";

	public static final String BLOCK_PHYSICAL = "P";

	/** vertical angle. **/
	public static final String BLOCK_ANGLE_V = "104590";

	/** horizontal angle. **/
	public static final String BLOCK_ANGLE_H = "10450";

	//Block detail type
	public static final String BLCK_DTL_TP_AP = "1031AP";
	/**
	 * Block detail codes below use the "1031" group prefix followed by two letters.
	 */
	public static final String BLCK_DTL_TP_XR = "1031XR";
	public static final String BLCK_DTL_TP_WT = "1031WT";
	public static final String BLCK_DTL_TP_IN = "1031IN";
	/**
	 * Unlike the other block detail codes this value has no "1031" prefix, so a test for that
	 * prefix does not match it.
	 */
	public static final String BLCK_DTL_TP_SC = "S";
	public static final String BLCK_DTL_TP_TA = "1031TA";
	public static final String BLCK_DTL_TP_QL = "1031QL";
	public static final String BLCK_DTL_TP_IM = "1031IM";
	public static final String BLCK_DTL_TP_XX = "1031XX";
	public static final String BLCK_DTL_TP_RF = "1031RF";
	public static final String BLCK_DTL_TP_MT = "1031MT";
	public static final String BLCK_DTL_TP_RA = "1031RA";
	public static final String BLCK_DTL_TP_BU = "1031BU";

	//Type of Work Code
	public static final String TP_WATER_CD = "1090W";
	/**
	 * Pairs with TP_WATER_CD under the "1090" group prefix; the final L and W match LAND_SIDE and
	 * WATER_SIDE.
	 */
	public static final String TP_LAND_CD = "1090L";

	//Code for Yes
	/** The Constant Yes. Y */

	public static final String Yes = "Y";

	//Code for No
	/** The Constant No. N */
	public static final String No = "N";

	//Code for On Off Suspend
	/** The Constant ON. On */
	public static final String ON = "On";

	/** The Constant OFF. Off */
	public static final String OFF = "Off";

	/* The Constant SUSPEND. Suspend */
	public static final String SUSPEND = "Suspend";

	/* The Constant ON_SHORT. O */
	public static final String ON_SHORT = "O";

	/* The Constant OFF_SHORT. F */
	public static final String OFF_SHORT ="F";

	/* The Constant SUSPEND_SHORT. S */
	public static final String SUSPEND_SHORT ="S";
	
	/**
	 * Adds "P" to the O, F and S short codes, so all four single letters stay distinct.
	 */
	public static final String PARKING_SHORT ="P";
	
	/**
	 * Same "Y" and "N" letters as the Yes and No codes.
	 */
	public static final String SUSPEND_FLG_Y ="Y";
	
	public static final String SUSPEND_FLG_N ="N";
	
	//Codes for None
	public static final String NONE= "None";	
	
	//Codes for YT Working Direction

	/* The Constant YT_DIR_RU. 1015RU */
	public static final String YT_DIR_RU = "1015RU";

	/* The Constant YT_DIR_RD. 1015RD */
	public static final String YT_DIR_RD = "1015RD";

	/** The Constant YT_DIR_LU. 1015LU */
	public static final String YT_DIR_LU = "1015LU";

	/** The Constant YT_DIR_LD. 1015LD */
	public static final String YT_DIR_LD = "1015LD";

	/** The Constant VEHICLE_DIR_WR. 1015WR */
	public static final String VEHICLE_DIR_WR = "1015WR";

	/** The Constant VEHICLE_DIR_WL. 1015WL */
	public static final String VEHICLE_DIR_WL = "1015WL";

	/** The Constant VEHICLE_DIR_LR. 1015LR */
	public static final String VEHICLE_DIR_LR = "1015LR";

	/** The Constant VEHICLE_DIR_LL. 1015LL */
	public static final String VEHICLE_DIR_LL = "1015LL";

	/**
	 * Fixed default team code "YA".
	 */
	public static final String DEFAULT_DRIVER_TEAM = "YA";

	/** The Constant BAY_DIR_RL. 1016RL */
	public static final String BAY_DIR_RL = "1016RL";

	/** The Constant BAY_DIR_LR. 1016LR */
	public static final String BAY_DIR_LR = "1016LR";

	/** The Constant ROW_DIR_TB. T to B, From upper side to bottom side. */
	public static final String ROW_DIR_TB = "1017TB";

	/** The Constant ROW_DIR_BT. B to T, From bottom side to upper side. */
	public static final String ROW_DIR_BT = "1017BT";

	/** The Constant RightToLeft. R to L, From right side to left side */
	public static final String RightToLeft = "1016RL";

	/** The Constant LeftToRight. L to R, From Left side to right side */
	public static final String LeftToRight = "1016LR";

	//Container position
	/** Container in Vessel, Yard, ITV, Chassis are Foreward part */
	public static final String CONTAINER_FORE = "F";

	/** Container in Vessel, Yard, ITV, Chassis are After part */
	public static final String CONTAINER_AFTER = "A";

	/** Container in center part. */
	public static final String CONTAINER_CENTER = "C";

	/** Front side. */
	public static final String FRONT = "F";

	/** Back side. */
	public static final String BACK = "B";

	/** Left side. */
	public static final String LEFT = "L";

	/** Right side. */
	public static final String RIGHT = "R";

	/** Top side. */
	public static final String TOP = "T";

	/** Horizontal */
	public static final String HORIZONTAL = "H";

	/** Vertical */
	public static final String VERTICAL = "V";

	/** Up. */
	public static final String UP = "U";

	/** Down. */
	public static final String DOWN = "D";

	//code for system code
	/** The Constant SYS_PNO. PNO */
	public static final String SYS_PNO = "PNO";
	
	/** The Constant SYS_MGT. MGT */
	public static final String SYS_MGT = "MGT";
	
	/**
	 * Each system code value equals its constant name; the RDT ones share the "RDT_" prefix.
	 */
	public static final String SYS_RDT_VMT_QC = "RDT_VMT_QC";
	
	public static final String SYS_RDT_VMT_YC = "RDT_VMT_YC";
	
	public static final String SYS_RDT_VMT_ITV = "RDT_VMT_ITV";
	
	public static final String SYS_RDT_PDA_REEFER = "RDT_PDA_REEFER";
	
	public static final String SYS_RDT_PDA_TALLY = "RDT_PDA_TALLY";
	
	public static final String SYS_RDT_PDA_TWISTLOCK = "RDT_PDA_TWISTLOCK";
	
	public static final String SYS_RDT_PDA_GATE = "RDT_PDA_GATE";
	
	public static final String SYS_RDT_PDA_YARDSPV = "RDT_PDA_YARDSPV";
	//code for machine group
	public static final String CLL="CLL";
	//code for YT Status
	/** The Constant YtStatus_1stArrv. B */
	public static final String YtStatus_1stArrv = "B";
	
	/** The Constant YtStatus_2ndArrv. A */
	public static final String YtStatus_2ndArrv = "A";
	
	/** The Constant YtStatus_Completed. C */
	public static final String YtStatus_Completed = "C";
	
	/** The Constant YtStatus_FirstJobDone. F */
	public static final String YtStatus_FirstJobDone = "F";
	
	/** The Constant YtStatus_CPS. R */
	public static final String YtStatus_CPS = "R";

	/** The Constant YtStatus_Q. Q */
	public static final String YtStatus_Q = "Q";
	
	//code for YtQStatus
	/** The Constant YtQStatus_OnChassis. F */
	public static final String YtQStatus_OnChassis = "F";
	
	/** The Constant YtQStatus_Completed. C */
	public static final String YtQStatus_Completed = "C";
	
	//code for Hatch Cover Psn Index no
	/** The Constant HatchCoverPsnIdxNo4. -1*/
	public static final String HatchCoverPsnIdxNo4 = "-1";
	
	//code for Yt laden status
	public static final String YT_LADEN = "L";
	
	/**
	 * Pairs with YT_LADEN; each has a long form just below.
	 */
	public static final String YT_UNLADEN = "U";
	
	//code for Yt Laden Status Description
	public static final String YT_LADEN_DESC = "Laden";
	/**
	 * Display text for YT_UNLADEN, kept beside YT_LADEN_DESC.
	 */
	public static final String YT_UNLADEN_DESC = "Unladen";
			
		
	//Swap Status
	public static final String SWAP_CONF_VESSEL = "VESSEL";
	/**
	 * Each swap confirmation value equals the word in its constant name.
	 */
	public static final String SWAP_CONF_YARD = "YARD";
	/**
	 * The suffixes "F" and "M" are the same letters as the Full and Empty codes.
	 */
	public static final String SWAP_CONF_GATE_FULL = "GATE_F";
	public static final String SWAP_CONF_GATE_EMPTY = "GATE_M";
	public static final String SWAP_CONF_MANUAL = "MANUAL";
	
	//20Ft Length
	public static final String CNTR_20FT_LEN_CD = "10192";
	//40Ft Length
	public static final String CNTR_40FT_LEN_CD = "10194";
	//45Ft Length
	public static final String CNTR_45FT_LEN_CD = "1019L";
	
	//YC Twist Lock Status
	public static final boolean YC_TWIST_LOCK = true;
	/**
	 * The two twist lock states are a boolean pair, so any false flag reads as the uplock state.
	 */
	public static final boolean YC_TWIST_UPLOCK = false;
	
	/**
	 * Key name under which an action value such as ACT_ACTIVATE is stored.
	 */
	public static final String KEY_ACTION = "ACTION";
	/**
	 * Matched as an exact string, so its case and inner space count.
	 */
	public static final String ACT_ACTIVATE = "activate Queue";
	
	/**
	 * Login and logout markers as short words, not single letters.
	 */
	public static final String UsrLogIn = "IN";
	public static final String UsrLogOut = "OUT";
	
	//Yard Pool/Vessel Pool
	public static final String POOL_TYPE_VESSEL = "Vessel";
	/**
	 * Pool type text is mixed case, so comparisons are case sensitive.
	 */
	public static final String POOL_TYPE_YARD = "Yard";
	
	//NOTE HISTORY 
	public static final String HIST_TYPE_DELETE = "D";
	public static final String HIST_TYPE_UPDATE = "U";
	public static final String HIST_TYPE_INSERT = "I";
	
	//Cont Temperature Unit
    public static final String TemperatureUnit_CELSIUS = "C";
	/**
	 * Pairs with TemperatureUnit_CELSIUS; the unit is one letter.
	 */
	public static final String TemperatureUnit_FAHRENHEIT = "F";

	//Reefer Coverage
	public static final String COVERAGE_NONE	= "0";
	/**
	 * Coverage levels are numeric strings "0" to "2", so compare them as strings, not as numbers.
	 */
	public static final String COVERAGE_BLOCK	= "1";
	public static final String COVERAGE_ZONE	= "2";

	/**
	 * Handling codes are two letters with no group prefix.
	 */
	public static final String HNDL_UNDER_DECK = "UD";
	public static final String HNDL_ON_DECK = "OD";
	public static final String HNDL_OD_OPEN_DOOR = "OP";
	public static final String HNDL_OD_FLEXIBAG = "FB";

	//Check Rule Cd
	public static final String QC_MV_LN_VESSEL = "QC_MV_LN_VESSEL";
	/**
	 * Each check rule value is identical to its constant name, so renaming the constant without
	 * its value breaks the pairing.
	 */
	public static final String SC_AR_UL_QUAY_LANE = "SC_AR_UL_QUAY_LANE";
	public static final String SC_MV_LN_BLCK = "SC_MV_LN_BLCK";
	public static final String SC_MV_LN_QUAY_LANE = "SC_MV_LN_QUAY_LANE";
	public static final String SC_MV_LN_TP = "SC_MV_LN_TP";
	public static final String SC_MV_UL_QUAY_LANE = "SC_MV_UL_QUAY_LANE";
	public static final String SC_MV_UL_TP = "SC_MV_UL_TP";
	public static final String SC_MV_UL_BLCK = "SC_MV_UL_BLCK";

	/**
	 * Written with literal "XX" segments, and matched as the full string as shown.
	 */
	public static final String XX_XX_XX_BLCK = "XX_XX_XX_BLCK";
	public static final String XX_XX_XX_QUAY_LANE = "XX_XX_XX_QUAY_LANE";
	public static final String XX_XX_XX_XX = "XX_XX_XX_XX";
	public static final String XX_XX_XX_TP = "XX_XX_XX_TP";
	public static final String XX_XX_XX_VESSEL = "XX_XX_XX_VESSEL";
	public static final String XX_XX_XX_MOVING_CNTR = "XX_XX_XX_MOVING_CNTR";

	/**
	 * Same pattern as the XX moving-container rule, but with "YT" as the first segment.
	 */
	public static final String YT_XX_XX_MOVING_CNTR = "YT_XX_XX_MOVING_CNTR";

	//Y/C
	public static final String YC_MV_LN_BLCK = "YC_MV_LN_BLCK";
	/**
	 * Y/C rule codes, each value identical to its constant name.
	 */
	public static final String YC_MV_LN_TP = "YC_MV_LN_TP";
	public static final String YC_MV_LN_YT = "YC_MV_LN_YT";
	public static final String YC_MV_UL_BLCK = "YC_MV_UL_BLCK";
	public static final String YC_MV_UL_YT = "YC_MV_UL_YT";
	public static final String YC_MV_UL_TP = "YC_MV_UL_TP";

	//Y/T
	public static final String YT_AR_LN_BLCK = "YT_AR_LN_BLCK";	
	/**
	 * Y/T rule codes with "AR" in the second segment, each value identical to its name.
	 */
	public static final String YT_AR_LN_QUAY_LANE = "YT_AR_LN_QUAY_LANE";	
	public static final String YT_AR_LN_TP = "YT_AR_LN_TP";	
	public static final String YT_AR_UL_BLCK = "YT_AR_UL_BLCK";
	public static final String YT_AR_UL_QUAY_LANE = "YT_AR_UL_QUAY_LANE";	
	public static final String YT_AR_UL_TP = "YT_AR_UL_TP";	
	
	/**
	 * Y/T rule codes with "MV" in the second segment, each value identical to its name.
	 */
	public static final String YT_MV_LN_BLCK = "YT_MV_LN_BLCK";
	public static final String YT_MV_LN_QUAY_LANE = "YT_MV_LN_QUAY_LANE";
	public static final String YT_MV_LN_TP = "YT_MV_LN_TP";
	public static final String YT_MV_UL_BLCK = "YT_MV_UL_BLCK";
	public static final String YT_MV_UL_QUAY_LANE = "YT_MV_UL_QUAY_LANE";
	public static final String YT_MV_UL_TP = "YT_MV_UL_TP";

	/**
	 * Only "UN" rule code in this class, and it has no quay lane or TP variant.
	 */
	public static final String YT_MV_UN_BLCK = "YT_MV_UN_BLCK";

	/**
	 * Plain word codes whose values equal their names.
	 */
	public static final String UNDEFINED = "UNDEFINED";
	public static final String NOT_WORKING = "NOT_WORKING";
	
	/**
	 * Only "CMPL" rule code in this class.
	 */
	public static final String YT_CMPL_LN_BLCK = "YT_CMPL_LN_BLCK";
	
	//Equipment Code
	public static final String EQUIPMENT_TYPE_CNTR = "1230CNTR";
	/**
	 * Equipment type codes share the "1230" group prefix.
	 */
	public static final String EQUIPMENT_TYPE_CSST = "1230CSST";	
	public static final String EQUIPMENT_TYPE_CHSS = "1230CHSS";
	public static final String EQUIPMENT_TYPE_PDSP = "1230PDSP";
	
	//Equipment Move Status 	
	public static final String EQUIPMENT_MOVE_STATUS_READY = "1231R";
	/**
	 * Move status codes share the "1231" group prefix, with R, A and C as the last letter.
	 */
	public static final String EQUIPMENT_MOVE_STATUS_ACTIVE = "1231A";
	public static final String EQUIPMENT_MOVE_STATUS_COMPLETED = "1231C";
	
	//Equipment Reefer Plug Status
	public static final String REEFER_PLUG_STATUS_POC = "POC";
	/**
	 * Plug status codes are three letters with no group prefix, unlike most codes in this class.
	 */
	public static final String REEFER_PLUG_STATUS_ROC = "ROC";
	public static final String REEFER_PLUG_STATUS_PIM = "PIM";
	public static final String REEFER_PLUG_STATUS_POW = "POW";
	public static final String REEFER_PLUG_STATUS_ROW = "ROW";
	public static final String REEFER_PLUG_STATUS_PIW = "PIW";
	public static final String REEFER_PLUG_STATUS_RIW = "RIW";

	/**
	 * Delivery types are single letters N, A, B and G, each distinct within this group.
	 */
	public static final String GTE_DELIEVERY_TYPE_N = "N";
	public static final String GTE_DELIEVERY_TYPE_AUTO_PICKUP = "A";
	public static final String GTE_DELIEVERY_TYPE_BOOKING = "B";
	public static final String GTE_DELIEVERY_TYPE_GROUP_CODE = "G";





	//EQUIPMENT EVENT CODES
	public static final String EQUIPMENT_EVENT_TYPE_PKUP = "1232PKUP";
	/**
	 * Every equipment event code shares the "1232" group prefix followed by its own suffix.
	 */
	public static final String EQUIPMENT_EVENT_TYPE_STDN = "1232STDN";
	public static final String EQUIPMENT_EVENT_TYPE_LNK = "1232LNK";
	public static final String EQUIPMENT_EVENT_TYPE_ULNK = "1232ULNK";
	public static final String EQUIPMENT_EVENT_TYPE_ARR = "1232ARR";
	public static final String EQUIPMENT_EVENT_TYPE_FTCH = "1232FTCH";
	public static final String EQUIPMENT_EVENT_TYPE_PFTCH = "1232PFTCH";
	/**
	 * The stored value does not follow the constant name; this one is "1232RSCHS" and the door one
	 * below is "1232RSDOR".
	 */
	public static final String EQUIPMENT_EVENT_TYPE_CHSFNCT = "1232RSCHS";
	public static final String EQUIPMENT_EVENT_TYPE_DORFNCT = "1232RSDOR";
	public static final String EQUIPMENT_EVENT_TYPE_CHSS = "1232CHSS";
	
	public static final String TRADE_TYPE = "9100";
	/**
	 * Built from the "9100" group prefix, so this is "9100F" and the domestic code below is
	 * "9100D".
	 */
	public static final String TRADE_TYPE_FOREIGN =  TRADE_TYPE + "F";
	public static final String TRADE_TYPE_DOMESTIC =  TRADE_TYPE + "D";
	
	public static final String TRADE_TYPE_SVC = "9101";
	/**
	 * Built from the "9101" group prefix, giving "9101F", "9101D" and "9101S" for shuttle.
	 */
	public static final String TRADE_TYPE_SVC_FOREIGN =  TRADE_TYPE_SVC + "F";
	public static final String TRADE_TYPE_SVC_DOMESTIC =  TRADE_TYPE_SVC + "D";
	public static final String TRADE_TYPE_SVC_SHUTTLE =  TRADE_TYPE_SVC + "S";

	/**
	 * Single-letter code with no group prefix.
	 */
	public static final String BACK_TO_BLOCK_TYPE = "R";

	/**
	 * Two-letter relay flag with no group prefix.
	 */
	public static final String RELAY_FLAG         = "RL";
	
	/**
	 * Value "HK" does not contain the "AHK" of its name.
	 */
	public static final String RELAY_FLAG_AHK         = "HK";

	//AYC Message Version
	public static final String AYC_MSG_VERS_1 = "1";
	/**
	 * Versions mix numbers and text ("1", "2", "TWIN"), so they only work as string codes.
	 */
	public static final String AYC_MSG_VERS_2 = "2"; 
	public static final String AYC_MSG_VERS_TWIN = "TWIN"; 

	//Error Code
	public static final String WAIT_ANOTHER_JOB_ERROR_CD_600 = "600";
	/**
	 * The constant name carries the same number as its value, so a change to one needs the same
	 * change to the other.
	 */
	public static final String NO_AVAILABLE_SLOT_ERROR_CD_800 = "800";
	public static final String NOT_PLUG_OUT_CONTAINER_ERROR_CD_900 = "900";
	public static final String NOT_PLUG_OUT_IN_STACK_ERROR_CD_911 = "911";
	
	/**
	 * Config key whose value equals its constant name.
	 */
	public static final String AVP_STACK_WGT_USE_YN = "AVP_STACK_WGT_USE_YN";
	public static final String AVP_HTCH_CVR_USE_YN = "AVP_HTCH_CVR_USE_YN";
	
	/**
	 * Fixed vessel code used for housekeeping.
	 */
	public static final String HOUSEKEEPING_VESSEL_CODE = "RHXX";  
	/**
	 * Fixed appointment number, kept as a string so its leading zeros stay.
	 */
	public static final String HK_CHASSIS_LD_APPOINTMENT = "VCS0000000001";
	
	/** suspend reason code group id. */
	public static final String SUSPEND_REASON_GRP_ID =  "4001";

	/** suspend reason : abort. */
	public static final String SUSPEND_ABORT         =  SUSPEND_REASON_GRP_ID + "ABORT";

	/** suspend reason : aht abort. */
	public static final String SUSPEND_AHT_ABORT     =  SUSPEND_REASON_GRP_ID + "AHTAB";

	/** suspend reason : cancel. */
	public static final String SUSPEND_CANCEL        =  SUSPEND_REASON_GRP_ID + "CANCEL";

	/** suspend reason : carry remove. */
	public static final String SUSPEND_CARRY_REMOVE  =  SUSPEND_REASON_GRP_ID + "CARRYR";

	/** suspend reason : igv change. */
	public static final String SUSPEND_IGV_CHANGE    =  SUSPEND_REASON_GRP_ID + "IGVCH";
	
	/**
	 * Built as group "1038" plus side letter, giving "1038L" and "1038W".
	 */
	public static final String LANE_TYPE_L = "1038" + "L";
	public static final String LANE_TYPE_W = "1038" + "W";
	
	/**
	 * These come out as "1015LL", "1015LR", "1015WL" and "1015WR", equal to the VEHICLE_DIR codes,
	 * so equals() comparisons across the two sets match.
	 */
	public static final String LANE_DIR_LL = "1015" +"LL";
	public static final String LANE_DIR_LR = "1015" +"LR";
	public static final String LANE_DIR_WL = "1015" +"WL";
	public static final String LANE_DIR_WR = "1015" +"WR";
	
	/**
	 * Built as group "2032" plus machine type, giving "2032YT", "2032IGV" and "2032OTR".
	 */
	public static final String LANE_MACHINE_YT = "2032" + "YT";
	public static final String LANE_MACHINE_IGV = "2032" + "IGV";
	public static final String LANE_MACHINE_OTR = "2032" + "OTR";

	/**
	 * Three-letter SSR type codes; the BZTYPE codes below are built from these same letters.
	 */
	public static final String SSR_TYPE_BUNDLE = "BND";
	public static final String SSR_TYPE_UNBUNDLE = "UBD";

	/**
	 * Built from the SSR type plus "ABN", giving "BNDABN" and "UBDABN".
	 */
	public static final String SSR_BZTYPE_BUNDLE = "BND" + "ABN";
	public static final String SSR_BZTYPE_UNBUNDLE = "UBD" + "ABN";
	
	/**
	 * SSR status codes share the "9028" group prefix, and only the last letter tells them apart.
	 */
	public static final String SSR_STATUS_BYPASS = "9028B";
	public static final String SSR_STATUS_APPROVED = "9028A";
	public static final String SSR_STATUS_INPROGRESS = "9028I";
	public static final String SSR_STATUS_TOCOMPLETE = "9028T";
	public static final String SSR_STATUS_COMPLETE = "9028C";

	//DOOR DIRECTION
	public static final String DOOR_DIRECTION_FORE = "F";
	/**
	 * Fore and after use "F" and "A", the same as CONTAINER_FORE and CONTAINER_AFTER, and "N"
	 * marks an unknown direction.
	 */
	public static final String DOOR_DIRECTION_AFTER = "A";
	/**
	 * "N" here is the same letter as No and PLAN_STATUS_CANCELED, so the group has to be known
	 * from context.
	 */
	public static final String DOOR_DIRECTION_UNKNOWN = "N";

	/**
	 * Fixed vessel code for storage.
	 */
	public static final String STORAGE_VESSEL = "STORXX";

	//CODE FOR RFID
	public static final String RFID_POSITION_GATE_LONG = "Gate";
	/**
	 * Each long RFID word has a short form that is its first letter, for example "Gate" to "G" and
	 * "Fix" to "F".
	 */
	public static final String RFID_POSITION_YARD_LONG = "Yard";
	public static final String RFID_TYPE_PORTABLE_LONG = "Portable";
	public static final String RFID_TYPE_FIX_LONG = "Fix";
	/**
	 * Short RFID codes G, Y, P and F are all distinct, so one letter never stands for two values.
	 */
	public static final String RFID_POSITION_GATE_SHORT = "G";
	public static final String RFID_POSITION_YARD_SHORT = "Y";
	public static final String RFID_TYPE_PORTABLE_SHORT = "P";
	public static final String RFID_TYPE_FIX_SHORT = "F";
	
	//code for import cancel reason code
	public static final String IMP_CANCEL_RSN_CHANGEVVD = "1235R004";
	
	//code for YT machine
	/** The Constant CVRG_DIR_BOTH. both land & water side */
	public static final String CVRG_DIR_BOTH ="1100" + "B";
	
	/** The Constant CVRG_DIR_WATER. water side */
	public static final String CVRG_DIR_WATER ="1100" + "W";
	
	/** The Constant CVRG_DIR_LAND. land side */
	public static final String CVRG_DIR_LAND ="1100" + "L";

	/**
	 * This holds only the "1113" group prefix, with no suffix appended.
	 */
	public static final String SUB_HNDL_CD = "1113";
	
	//Command id of the single data correction view
	public static final String SINGLE_CORRECTION_CMD_ID = "com.evratia.tos.pno.general.view.DataCorrectionView";
	
	/**
	 * Two-letter damage codes.
	 */
	public static final String DAMAGE_GUBUN_SD = "SD";
	public static final String DAMAGE_GUBUN_DM = "DM";
	/**
	 * Two-letter code for a virtual vessel.
	 */
	public static final String VESSEL_VIRTUAL = "VS";
	/**
	 * Single letter "M" for the manual berth terminal.
	 */
	public static final String BERTH_TML_ID_MANUAL = "M";
}
