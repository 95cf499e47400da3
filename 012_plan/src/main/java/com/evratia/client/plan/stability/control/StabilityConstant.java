/*
 * Holds fixed float values shared by the stability code: normal and HC height pairs, VCG gap
 * factors, and the LS width and lengths for the 20, 40 and 45 sizes.
 */
package com.evratia.client.plan.stability.control;

public class StabilityConstant {
	public static final  float HEIGHT_NOMAL = 2.591F;
	public static final float HEIGHT_HC = 2.896F;
	/**
	 * Float division gives about 1.1111, not an integer 1.
	 */
	public static final float VCG_GAP_FE = 10F/9F;
	public static final float VCG_GAP_HC_F = 0.13724992f;
	public static final float VCG_GAP_HC_E = 0.15249991f;
	public static final float LS_HEIGHT_NORMAL = 2.62f;
	public static final float LS_HEIGHT_HC = 2.92f;
	public static final float LS_WIDTH = 2.438f;    
	public static final float LS_LEN20 = 6.058f;	//19.9'
	public static final float LS_LEN40 = 12.192f;	//40.0'
	public static final float LS_LEN45 = 13.72f;	//45.0'
}
