/*
 * Fixed sizes and offsets for drawing the vessel side view: the origin, text and bay vertical
 * gaps, cell height, width and spacing, bay cell height, hatch cover and bridge width.
 */
package com.evratia.client.plan.vessel.side.ui.part;

public class VesselDesignConst {
	public static final int X_START 		= 80;
	public static final int Y_START 		= 30;
	
	public static final int TEXT_Y_SPACE	= 30;
	public static final int BAY_Y_SPACE		= 20;
	
	public static final int CELL_H			= 6;
	public static final int CELL_W 			= 16;
	public static final int CELL_SPACE 		= 3;
	
	public static final int BAY_CELL_H		= 12;
	
	public static final int HATCH_COVER		= 10;
	
	public static final int BRIDGE_W		= 40;
}
