/*
 * Holds shared constants for the vessel views: numeric display codes, string codes for hatch type,
 * hatch location and deck or hold, and the pixel size of the tank arrangement image.
 */
package com.evratia.client.define.vessel.constant;

import com.evratia.client.define.icon.f.ICF;

public class DisplayConst {
	  /**
	   * Numeric display codes, unlike the string codes below, which are compared as strings.
	   */
	  public static final int DISP_NO     = 0;
	  public static final int DISP_WGT    = 1;
	  public static final int DISP_CM     = 2;

	  public static final String HATCH_TYPE_NONE   = "0";
	  public static final String HATCH_TYPE_BOTH   = "1";
	  public static final String HATCH_TYPE_TOP    = "2";
	  public static final String HATCH_TYPE_BOTTOM = "3";
	  
	  public static final String HATCH_LOC_TOP     = "T";
	  public static final String HATCH_LOC_BOTTOM  = "B";
	  
	  public static final String  DECK       = "D";
	  public static final String  HOLD       = "H";
	  
	  /**
	   * Both sizes are read from the bounds of the image that ICF.getImage returns for the same
	   * path, fetched twice when the class first loads.
	   */
	  public static final int IMG_TANK_WIDTH  = ICF.getImage("common/Tank_Arrangement_img.png").getBounds().width;
	  public static final int IMG_TANK_HEIGHT = ICF.getImage("common/Tank_Arrangement_img.png").getBounds().height;

}
