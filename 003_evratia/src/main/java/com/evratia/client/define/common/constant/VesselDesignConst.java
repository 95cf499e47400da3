/*
 * Fixed integer sizes for drawing the vessel layout: start offsets, vertical gaps, cell height,
 * width and spacing, and hatch cover and bridge widths.
 */
package com.evratia.client.define.common.constant;

public class VesselDesignConst {
	
	public static final int X_START = 80;
	public static final int Y_START = 30;

	public static final int TEXT_Y_SPACE = 30;
	public static final int BAY_Y_SPACE = 20;

	public final static int CELL_H = 6;
	public final static int CELL_W = 16;
	public final static int CELL_SPACE = 3;
	public final static int BAY_CELL_H = 12;

	public final static int HATCH_COVER = 10;

	public final static int BRIDGE_W = 40;
}
