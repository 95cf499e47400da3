package com.evratia.client.plan.common.constants;

/*
----------------------------------?? FILE NAMING ?? ----------------------------------   
1. Common ??       : prefix not use
2. Cellmapping Const    : prefix OM_ (ex. OM_TEST)
3. Snpupdate Const      : prefix SU_ (ex. SU_TEST)
4. Common To Cellmapping,Snpupdate Const      : prefix CS_ (ex. CS_TEST)
5. Only Client Const    : prefix POSC_ (ex. POSC_TEST)
6. Only Server Const    : prefix POSS_ (ex. POSS_TEST)
7. Common To Client,Server : prefix CS_ (ex. CS_TEST)
-----------------------------------------------------------------------------------
*/

public class PlanConst {
	/**
	 * Single-letter side codes; "B" means both sides, not a third side.
	 */
	public static String ALONGSIDE_STARBOARD = "S";
	public static String ALONGSIDE_PORT      = "P";
	public static String ALONGSIDE_BOTH      = "B";

	/**
	 * The values name the order in which voyage and direction are joined, so VOYAGE_FIRST puts
	 * voyage before direction.
	 */
	public static String VOYAGE_FIRST  = "VOYAGE+DIRECTION";
	public static String VOYAGE_SECOND = "DIRECTION+VOYAGE";

}
