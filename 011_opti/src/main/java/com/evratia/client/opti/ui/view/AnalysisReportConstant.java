/*
 * Defines string keys, one per analysis report item, grouped as tank and ballast figures,
 * trim/heel/GM/SF/BM/TM targets and results, drafts, balance sides, counts and block or stack
 * measures.
 */
package com.evratia.client.opti.ui.view;

public class AnalysisReportConstant {

	/**
	 * Several declarators share one statement, but each name is still its own public static final
	 * String.
	 */
	public static final String TANK_USAGE 	= "TANK_USE", TOTAL_BALLAST = "T_BALLAST";
					
	/**
	 * Result and target forms of an item share a stem, with TG_ prefixing the target key, as in GM
	 * and TG_GM.
	 */
	public static final String TRIM_RESULT 		= "TRIM", TRIM_TARGET = "TG_TRIM";
	public static final String HEELING			= "HEEL";
	public static final String GM_RESULT 		= "GM", GM_TARGET = "TG_GM";
	public static final String MAX_SF_RESULT 	= "SF";
	public static final String MAX_BM_RESULT 	= "BM";
	public static final String MAX_TM_RESULT 	= "TM";
	public static final String DRAFT_FWD		= "F_DRAFT", DRAFT_AFT = "A_DRAFT", DRAFT_MID = "M_DRAFT" ;

	public static final String BALLANCE_PORT	= "P_BAL", BALLANCE_STBD = "S_BAL";
	
	public static final String CANCEL_CBF		= "CANCEL_CBF";
	public static final String REHANDLE			= "REHANDLE";
	public static final String CRANE_WORKLOAD	= "CRANE_WORKLOAD";
	
	public static final String BLOCK_MIXED_POD	= "MIXED_POD";
	public static final String DEAD_HATCH 		= "HCOVER_DEAD";
	public static final String DEAD_OOG 		= "AK_DEAD";
	public static final String BLOCK_USAGE 		= "BLOCK_USE";
	public static final String STACK_USAGE 		= "HC_STACK_USE";
	public static final String BLOCK_ZIGZAG 	= "ZIG_ZAG_BLOCK";
	
}
