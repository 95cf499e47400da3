package com.evratia.client.common.constants;

/**
 * <pre>
 * 배정을 위한 Container 속성을 관리한다.<br>
 *   참고 <br>
 *   1. S-Valve 문서<br>
 *   HELP 검색시 : CODE... 를 검색<br>
 *      
 *  용어관련<br>
 *  ISO220 - 2D20DC<br>
 *  ISO240 - 2D40DC<br>
 *  ISO22T - 2H20DC<br>
 *  ISO24T - 2H40DC<br>  
 * </pre>
 */
public class CntrProperty {
	public static  String LENGTH_2 = "2";   //ISO규격break 한다. 2D20   
	public static  String LENGTH_4 = "4";   //ISO규격break 한다. 2D40
	public static  String LENGTH_H = "H";   //Hell콘 
	public static  String LENGTH_5 = "L";   //ISO규격break 한다. HQ40M40HC

	public static  String LENGTH_W = "W";   //Dw콘 2D21 소형1.5톤 최대 1.5톤,
	public static  String LENGTH_X = "X";   //Dx콘  4D21 소염 3톤 최대 3톤,
	public static  String LENGTH_P = "P";   //Plant

	/**
	 * Holds "L" through LENGTH_5 but none of W, X or P.
	 */
	public static  String[] LENGTH_ALL = {LENGTH_2,LENGTH_4,LENGTH_H,LENGTH_5};  //5 추후 사용시 필요
	
	public static String CNTR_NORMAL  = "N";   //Normal(Container, Trailer)
	public static String CNTR_DRY     = "D";   // 2가지 동일한 의미 혼동을 피하기 위해서 
	public static String CNTR_REEFER  = "R";   // Reefer(Truck)
	public static String CNTR_OPENTOP = "O";   // Opentop(Container)
	public static String CNTR_OPENSIDE= "S";   // Openside(Container)
	public static String CNTR_FLATRACK= "F";   // Flatrack(Container)
	/**
	 * "P" is also LENGTH_P; the two belong to different code sets.
	 */
	public static String CNTR_PLATFORM= "P";   // Platform(Trailer)
	public static String CNTR_TANK    = "T";   // Tank(Tanker)
	public static String CNTR_SUPERRACK = "A"; // SuperRack
	public static String CNTR_VENTILAT= "V";  // Ventilated
		
	public static String CNTR_NORMAL2 = "DC"; // Normal(Container)
	/**
	 * Dry and Normal share "DC", so a two-letter code cannot be mapped back to just one of them.
	 */
	public static String CNTR_DRY2     = "DC"; // Dry(Container)
	/**
	 * "RF" is also CARGO_REEFER, so only the field being compared tells the two apart.
	 */
	public static String CNTR_REEFER2 = "RF"; // Reefer(Container)
	public static String CNTR_OPENTOP2= "OT"; // Opentop(Container)
	public static String CNTR_OPENSIDE2 = "OS";  // Side(Container)
	public static String CNTR_FLATRACK2 = "FR";  // Flatrack(Container)
	public static String CNTR_PLATFORM2 = "PF";  // Platform(Container)
	public static String CNTR_TANK2     = "TK";  // Tank(Container)
	public static String CNTR_BULK      = "BK";  // Bulk
	public static String CNTR_VENTILAT2 = "VT";  // Ventilated
	
	/**
	 * Holds Normal rather than Dry and leaves out Ventilated; SuperRack sits before Platform.
	 */
	public static String[] CNTR_ALL = {CNTR_NORMAL, CNTR_REEFER, CNTR_OPENTOP, CNTR_OPENSIDE, CNTR_FLATRACK, CNTR_SUPERRACK, CNTR_PLATFORM, CNTR_TANK};
	
	public static  String CNTR_NORMAL_NAME   = "Nomal"; 
	public static  String CNTR_DRY_NAME     = "Dry";
	public static  String CNTR_REEFER_NAME  = "Reefer";
	public static  String CNTR_OPENTOP_NAME = "OpenTop";
	public static  String CNTR_OPENSIDE_NAME = "Side";
	public static  String CNTR_FLATRACK_NAME = "Flatrack";
	public static  String CNTR_SUPERRACK_NAME = "SuperRack";
	public static  String CNTR_PLATFORM_NAME = "Platform";
	public static  String CNTR_TANK_NAME     = "Tank";

	/**
	 * Size codes reuse the length letters: SIZE_20 equals LENGTH_2, SIZE_HIGH equals LENGTH_H, and
	 * SIZE_45FT equals LENGTH_5.
	 */
	public static String SIZE_NORMAL     = "N";  //ISO규격break 한다. 상세규격한다.
	public static String SIZE_20  = "2";  //ISO규격break 한다. 상세규격한다 
	public static String SIZE_40  = "4";  //ISO규격break 한다. 상세규격한다  
	public static String SIZE_HIGH = "H";   //Hell콘
	public static String SIZE_45FT = "L";   //45Ft Length , size
	public static String SIZE_DW   = "W";   //Dw콘   // ISO code 사용안한다 2CTR/2DTR 로 변경된다
	public static String SIZE_DX   = "X";   //Dx콘   // ISO code 사용안한다 2CTR/2DTR 로 변경된다
	
	public static String SIZE_20HC = "3";  //ISO규격break 한다. 20HC
	public static String SIZE_HIGH_ISO = "5";   //Hell콘  --STYPE
	public static String SIZE_45FT_ISO = "7";   //45Ft Length --STYPE

	/**
	 * Same values as LENGTH_2 and LENGTH_4, so either name compares equal.
	 */
	public static  String LENGTH_20  = "2";//ISO규격마추기위해서 LENGTH_2  => LENGTH_20 변경된다 
	public static  String LENGTH_40  = "4";//ISO규격마추기위해서 LENGTH_4  => LENGTH_40 변경된다
	
	/**Type*/
	public static String CARGO_NORMAL		= "N";//normal cargo type == dry
	public static String CARGO_EMPTY		= "EM";
	public static String CARGO_FULL			= "FM";
	public static String CARGO_REEFER 	= "RF";
	public static String CARGO_BREAKBULK 	= "BB";
	public static String CARGO_AWKWARD 	= "AK";
	public static String CARGO_FRBUNDLE 	= "BN";
	public static String CARGO_DAMAGE 	= "DM";
	public static String CARGO_HANGER 	= "HG";
	public static String CARGO_DANGER 	= "DG"; 

	public static String CARGO_DANGER_NONE 	= "DN";   //dangerous(e/m/r 위험물) none
	public static String CARGO_FLEXIBAG  = "FB"; //Flexibag
	public static String CARGO_MIXED_DG  = "MX"; //Mixed DG

	public static String RMK_FLEXIBAG  = "Flexi Bag"; //Flexibag MFT REMARK
	public static String RMK_Coloaded  = "Mixed DG";  //Mixed DG MFT REMARK

	//STD 화물타입
	public static String[] CARGO_ALL = {CARGO_NORMAL,CARGO_EMPTY,CARGO_REEFER,CARGO_BREAKBULK, CARGO_AWKWARD
		,CARGO_FRBUNDLE,CARGO_DAMAGE, CARGO_HANGER, CARGO_DANGER};

	/**Type Name toolTip*/
	public static  String CARGO_NORMAL_NAME   = "Dry";
	public static  String CARGO_EMPTY_NAME    = "Empty";
	public static  String CARGO_REEFER_NAME   = "Reefer";
	public static  String CARGO_BREAKBULK_NAME = "BreakBulk";
	public static  String CARGO_AWKWARD_NAME   = "Awkward";
	public static  String CARGO_FRBUNDLE_NAME  = "Bundle";
	public static  String CARGO_DAMAGE_NAME    = "Damage";
	public static  String CARGO_HANGER_NAME    = "Hanger";
	public static  String CARGO_DANGER_NAME    = "Danger";   
	
	//CTR 사이즈 타입
	public static  String[] SZTP_ALL = { };
   
	/**출도착 FullEmpty*/
	public static String FE_F = "F";
	public static String FE_E = "E";
	public static String[] FE_ALL = {FE_F,FE_E};
	
	/**중간항만 T/S Y,N*/   //YES=Y:transship NO =N:No-Transship
	public static String[] MP_ALL = {"N","Y"};
	
	/**Shifting 2t 1t*/
	public static String SHIFT_2T = "Q";
	public static String SHIFT_1T = "B";
	
	/**Stacking Li */
	public static String STATUS_STACK = "S";
	public static String STATUS_LI    = "L";
	public static String STATUS_OPTI  = "O";

	/**WGT*/
	public static String WGT_N   = "N";
	public static String WGT_E   = "E";
	public static String WGT_L   = "L";
	public static String WGT_M   = "M";
	public static String WGT_H   = "H";
	public static String WGT_X   = "X";  // 매칭안한다
	public static String WGT_A   = "A";
	
	/**WGT*/
	public static   String  WGT_N_NAME = "None";
	public static   String  WGT_E_NAME = "Ultra Light";
	public static   String  WGT_L_NAME = "Light";
	public static   String  WGT_M_NAME = "Midium";
	public static   String  WGT_H_NAME = "Heavy";
	public static   String  WGT_X_NAME = "Extra Heavy";
	public static   String  WGT_A_NAME = "Average";
	/**
	 * WGT_ALL and WGT_ALL_NAME are parallel by index, with Average first; reorder or extend both
	 * together.
	 */
	public static   String  [] WGT_ALL = {WGT_A,WGT_N,WGT_E,WGT_L,WGT_M,WGT_H, WGT_X};
	public static   String  [] WGT_ALL_NAME = {WGT_A_NAME,WGT_N_NAME,WGT_E_NAME,WGT_L_NAME,WGT_M_NAME,WGT_H_NAME, WGT_X_NAME};
	
	/**Skd구분 final,pre,li*/
	public static String SKD_FINAL = "Final";
	public static String SKD_EFINAL = "EM Final";
	public static String SKD_LI    = "LI";
	public static String SKD_PRE    = "PRE";
	/**
	 * Parallel by index with SKD_STATUS_ALL (Final, PRE, LI); EM Final is in neither list.
	 */
	public static String[] SKD_ALL = {SKD_FINAL,SKD_PRE,SKD_LI};

	public static String SKD_STATUS_FINAL = "F";
	public static String SKD_STATUS_PRE = "P";
	public static String SKD_STATUS_EFINAL = "E";
	public static String SKD_STATUS_LI    = "L";
	public static String[] SKD_STATUS_ALL = {SKD_STATUS_FINAL,SKD_STATUS_PRE,SKD_STATUS_LI}; 
	
	/**
	 * ESpanSkdType 처리 <br>
	 * 입력받을수 있는 SKD_TYPE_NAME  / SKD_FINAL_NAME  항목 
	 * 
	 * 사용법 : S-VALUE => Setup => T/S App  작업선택칸에 TYPE
	 * SKD_TYPE_NAME  
	 * 1.PRE     
	 * 2.LI
	 * 3.EM-LI
	 * 
	 * 사용법 : S-VALUE => Setup => T/S App  작업선택칸에 TYPE
	 * SKD_FINAL_NAME    
	 * 1.Final
	 * 2.E/M FINAL
	 * 
	 * 사용법 : S-VALUE => Setup => T/S App  작업선택칸에 적용
	 */
	public static String[] SKD_TYPE_NAME_ALL  = { };
	public static String[] SKD_FINAL_NAME_ALL = { };     
	
	/**
	 * SKD_TYPE_NAME_ALL - SKD_FINAL_NAME_ALL
	 * @return
	 */
	public static String[] getLiNameAll(){
		// Sizing by the difference assumes every final entry also appears in the type list exactly
		// once. Example: type {PRE, LI, EM-LI, Final, E/M FINAL} minus final {Final, E/M FINAL}
		// gives length 3 and {PRE, LI, EM-LI}, kept in type-list order. A longer final list throws
		// NegativeArraySizeException. A final entry missing from the type list leaves trailing
		// nulls, and duplicates in the type list can run past the end of the array.
		String[] result = new String[SKD_TYPE_NAME_ALL.length-SKD_FINAL_NAME_ALL.length];
		boolean exist = false;
		
		int index = 0;
		for(int i=0;i< SKD_TYPE_NAME_ALL.length;i++){
			exist = false;
			for(int j=0;j< SKD_FINAL_NAME_ALL.length;j++){
				// A null entry in the type list throws NullPointerException here.
				if(SKD_TYPE_NAME_ALL[i].equals(SKD_FINAL_NAME_ALL[j])){
					exist = true;
					break;
				}
			}
			if(!exist){
				result[index++] = SKD_TYPE_NAME_ALL[i];	
			}
		}
		
		return result;
	}
	
	/**
	 * SKD_TYPE_CODE_ALL - SKD_FINAL_CODE_ALL
	 * @return
	 */
	public static String[] getLiCodeAll(){
		// Same sizing rule as getLiNameAll: each final code must appear once in the type code
		// list, or the result gets trailing nulls or overflows.
		String[] result = new String[SKD_TYPE_CODE_ALL.length-SKD_FINAL_CODE_ALL.length];
		boolean exist = false;
		
		int index = 0;
		for(int i=0;i< SKD_TYPE_CODE_ALL.length;i++){
			exist = false;
			for(int j=0;j< SKD_FINAL_CODE_ALL.length;j++){
				if(SKD_TYPE_CODE_ALL[i].equals(SKD_FINAL_CODE_ALL[j])){
					exist = true;
					break;
				}
			}
			if(!exist){
				result[index++] = SKD_TYPE_CODE_ALL[i];	
			}
		}
		return result;
	}
	
	
	/**
	 * The methods above read these when called, so they see whatever the arrays hold then; while
	 * both are empty the result is an empty array.
	 */
	public static String[] SKD_TYPE_CODE_ALL  = { };
	public static String[] SKD_FINAL_CODE_ALL = { };  
	
	/*****************************************************
	 *  VESSEL & BAY OPERATION 
	 *****************************************************/
	/**VESSEL OPERATION 정보 ID 정의*/
	public static final String OVS_P = "PORT";
	public static final String OVS_S = "STARBOARD";
	public static final String OVS_H = "HEIGHT";
	public static final String OVS_F = "FORE";
	public static final String OVS_A = "AFTER";
	
	/*****************************************************
	 *  COMMON CODE 
	 *****************************************************/

	/**적하목록 PORT CODE 정보 ID 정의*/
	public static final String CODE_CATEGORY_PORT = "PORT";
	
	/**공통 OPER 코드 ID 정의*/
	public static final String CODE_CATEGORY_OPER = "OPER";
	
	/**공통 HNDL 코드 ID 정의*/
	public static final String CODE_CATEGORY_HNDL = "HNDL";
	
	public static final String CNTR_SZTP_R9 = "R9";
}
