/*
 * Holds the relative image paths used for report ribbon buttons, their sub-menu items, progress
 * indicators and tree or report views. Ribbon-level entries point into icons/32, and nearly all
 * small entries point into icons/16. Nothing here loads an image: each value is only a string, so
 * the file it names has to exist under the plug-in root with exactly that spelling. Some constants
 * share one file, so replacing that file changes every place that uses either name.
 */
package com.evratia.client.report.presentation;

/**
 * Image paths relative to the report plug-in root. RibbonActionFactory resolves them through
 * ResourceManager.getPluginImage under "com.evratia.client.report". As interface fields, all of these
 * are implicitly public static final.
 */
public interface IPathImage {
	
	// Ribbon 의 수행 아이콘 정의
	
	// 파일 Category 정의
	public final static String IMG_FILE_TDR_SAVE =  "icons/32/File_SaveTDR.png";
	/**
	 * Keep every path spelled letter for letter as the file on disk, because the string is the
	 * only link to the image.
	 */
	public final static String IMG_FILE_TDR_OPEN =  "icons/32/File_OpenTDR_DB.png";
	public final static String IMG_FILE_RDR_SAVE =  "icons/32/File_SaveRDR.png/";
	public final static String IMG_FILE_RDR_OPEN =  "icons/32/File_Open_RDR_DB.png";
	public final static String IMG_FILE_RDR_PREFERENCE =  "icons/32/File_Perferences.png";
	public final static String IMG_FILE_EXIT =  "icons/32/File_Exit.png";
	
	// 파일 Category 의 서브 메뉴 정의
	public final static String IMG_FILE_SUB_SAVE = "icons/16/File_Save-as-Text-File.png";
	/**
	 * Sub-menu images come from icons/16, the kind of image createSubButtonView sets on a
	 * MenuItem.
	 */
	public final static String IMG_FILE_SUB_UPLOAD = "icons/16/File_Uplode-to-DB.png";


	// TDR Category 정의
	public final static String IMG_B_GENERATE_TDR = "icons/32/TDR_GeneraleTDR.png";
	/**
	 * TDR category ribbon icons: all are in icons/32 and their file names start with TDR_.
	 */
	public final static String IMG_B_TDR_PREVIEW = "icons/32/TDR_TDR_PreView.png";
	public final static String IMG_B_TDR_HEADER = "icons/32/TDR_TDR_Header.png";
	public final static String IMG_B_TERMINAL_PERFORMANCE = "icons/32/TDR_Terminal_Performance.png";
	public final static String IMG_B_TDR_REMARK = "icons/32/TDR_TDR_Remark.png";
	public final static String IMG_B_TDR_SUMMARY = "icons/32/TDR_TDR_Summary.png";
	public final static String IMG_B_TDR_DETAIL_AUTO = "icons/32/TDR_Detail_Info_Auto.png";
	public final static String IMG_B_TDR_DETAIL_MAUNUAL = "icons/32/TDR_TDR_Detail_Info_Manual.png";
	public final static String IMG_B_MISSHANDLE_DETAIL_INFO = "icons/32/TDR_Mishandle_Detail_Info.png";
	public final static String IMG_B_TDR_UTILIZATION = "icons/32/TDR_TDR_Total_Utilization.png";
	public final static String IMG_B_TDR_BSA_MANAGER = "icons/32/TDR_TDR_BSA_Manager.png";
	// RDR Category 정의
	public final static String IMG_B_GENERATE_RDR = "icons/32/RDR_Generate.png";
	/**
	 * RDR category ribbon icons, also in icons/32 with an RDR_ file prefix.
	 */
	public final static String IMG_B_RDR_PREVIEW = "icons/32/RDR_PreView.png";
	public final static String IMG_B_RDR_HEADER = "icons/32/RDR_Header.png";
	public final static String IMG_B_VESSEL_MOVEMENT = "icons/32/RDR_Vessel_Movement.png";
	public final static String IMG_B_RDR_REMARK = "icons/32/RDR_Remark.png";
	public final static String IMG_B_RDR_SUMMARY = "icons/32/RDR_Summary.png";
	public final static String IMG_B_RDR_DETAIL = "icons/32/RDR_Detail.png";
	public final static String IMG_B_RESET_IPC_REEFER = "icons/32/RDR_Reset_IPC_Reefer.png";
	public final static String IMG_B_RDR_UTILIZATION = "icons/32/RDR_Total_Utilization.png";
	public final static String IMG_B_RDR_BSA_MANAGER = "icons/32/RDR_BSA_Manager.png";
	public final static String IMG_B_RDR_IPC_OVERUSED_SLOT = "icons/32/RDR_IPC_Overused_Slot.png";

	// BSA&HC Category 정의
	public final static String IMG_B_BSANHC_RATIO = "icons/32/BSA_BSA-HC-Ratio-Info.png";
	/**
	 * BSA&HC category ribbon icons, all with a BSA_ file prefix.
	 */
	public final static String IMG_B_BASIC_SLOT_ALLOCATION = "icons/32/BSA_Basic-Slot-Allocation.png";
	public final static String IMG_B_BASIC_SLOT_RELEASE = "icons/32/BSA_Basic-Slot-Release.png";
	public final static String IMG_B_BASIC_SLOT_SWAP = "icons/32/BSA_Basic-Slot-Swap.png";

	// Window Category 정의
	public final static String IMG_B_WINDOW_SAVE = "icons/32/Window_Save_Perspective.png";
	/**
	 * Window category ribbon icons for the perspective save, reset and open entries.
	 */
	public final static String IMG_B_WINDOW_RESET = "icons/32/Window_Reset_Perspective.png";
	public final static String IMG_B_WINDOW_OPEN = "icons/32/Window_Open_Perspective.png";

	// 진행 바과 관련된 아이콘 정의
	public final static String IMG_I_SEARCH = "icons/opti/search_25.png";
	/**
	 * The IMG_I_ constants point into icons/16, except IMG_I_SEARCH just above, which is the one
	 * entry taken from icons/opti.
	 */
	public final static String IMG_I_GENERATE_TDR = "icons/16/Report_TDR_Generate_s.png";

	// 트리뷰 아이콘
	public final static String IMG_I_IPC_REEFER = 			"icons/16/RDR_Reset-IPC-Reefer_s.png";
	/**
	 * Same path as IMG_I_RDR_TOTAL_UTILIZATION below, so both constants show one file.
	 */
	public final static String IMG_I_RDR_UTIL = 			"icons/16/RDR_RDR-Total-Utilization_s.png";

	public final static String IMG_I_FLAG = 				"icons/16/flag_blue.png";
	public final static String IMG_I_BSA = 					"icons/16/BSA_Basic-Slot-Allocation_s.png";

	public final static String IMG_I_JOB_ADD = 				"icons/16/job_add.png";
	public final static String IMG_I_GC = 					"icons/16/GC16.png";
	public final static String IMG_I_TAG_RED = 				"icons/16/tag_red.png";

	//tree view 
	public final static String IMG_I_DOC = 					"icons/16/TDR_Detail_Info_Auto_s.png";

	//report view 
	public final static String IMG_I_IMPORT_FINAL = 		"icons/16/TDR_TDR_Detail_Info_Manual_s.png";

	//Print Button
	public final static String IMG_I_PRINT = 				"icons/16/print.png";

	//Cargo ...
	public final static String IMG_I_PLUS = 				"icons/16/add.png";
	public final static String IMG_I_MINUS = 				"icons/16/del.png";
	public final static String IMG_I_EDIT = 				"icons/16/edit.png";
	public final static String IMG_I_UPLOAD_LOCAL = 		"icons/16/upload_local.png";

	/**
	 * Same file as IMG_I_UPLOAD_LOCAL above; changing that image changes both.
	 */
	public final static String IMG_I_UTILACTION = 			"icons/16/upload_local.png";

	public final static String IMG_I_VESSELMOVE = 			"icons/16/RDR_Vessel_Movement_s.png";
	/**
	 * The two vessel schedule entries point to separate files, numbered 1 and 2.
	 */
	public final static String IMG_I_VESSEL_ONE = 			"icons/16/RDR_Vessel_schedule1.png";
	public final static String IMG_I_VESSEL_TWO = 			"icons/16/RDR_Vessel_schedule2.png";
	//tree view
	public final static String IMG_I_TDR_SUMMARY = 			"icons/16/TDR_TDR_Summary_s.png";
	/**
	 * Small TDR icons for tree views, each the _s counterpart of a 32 folder ribbon icon.
	 */
	public final static String IMG_I_TDR_MISSHANDLE = 			"icons/16/TDR_Mishandle_Ditail_Info_s.png";

	public final static String IMG_I_TDR_TOTAL_UTILIZATION = 	"icons/16/TDR_TDR_Total_Utilization_s.png";
	
	public final static String IMG_I_TDR_BSA_MANAGER = 			"icons/16/TDR_TDR_BSA_Manager_s.png";
	

	/**
	 * Small RDR icons, again the _s counterparts of the RDR ribbon images.
	 */
	public final static String IMG_I_RDR_BSA_MANAGER = 			"icons/16/RDR_RDR-BSA-Manager_s.png";
	
	public final static String IMG_I_RDR_HEADER = 				"icons/16/RDR_RDR_Header_s.png";
	public final static String IMG_I_RDR_SUMMARY = 				"icons/16/RDR_RDR_Summary_s.png";
	public final static String IMG_I_RDR_DETAIL = 				"icons/16/RDR_RDR_Detail_s.png";
	public final static String IMG_I_RDR_TOTAL_UTILIZATION = 	"icons/16/RDR_RDR-Total-Utilization_s.png";
	
	public final static String IMG_I_IPC_OVER = 				"icons/16/RDR_IPC-Overused-Slot_s.png";
	

}
