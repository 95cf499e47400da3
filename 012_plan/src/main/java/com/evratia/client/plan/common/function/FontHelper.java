/*
 * Maps a zoom level to a named font from ResourceFonts for each kind of plan element: cells, bold
 * cells, rows, stack weights and bay labels. Each method is a plain switch over levels 0 to 10,
 * with a default that catches every other value, negative ones included. Neighbouring levels often
 * share one font name. The methods keep no state, so they can be called in any order.
 */
package com.evratia.client.plan.common.function;

import com.evratia.client.common.ResourceFonts;

import org.eclipse.swt.graphics.Font;

public class FontHelper {
	/**
	 * Levels 0 to 3 give ROW_ES, 4 to 6 CELL_ES and 7 to 10 CELL_M, and any other value, e.g. 11
	 * or -1, falls through to CELL_S.
	 */
	public static Font getCellFont(int zoomSize) {
		switch (zoomSize) {
		case 0:
			return ResourceFonts.getFont("ROW_ES");
		case 1:
			return ResourceFonts.getFont("ROW_ES");
		case 2:
			return ResourceFonts.getFont("ROW_ES");
		case 3:
			return ResourceFonts.getFont("ROW_ES");
		case 4:
			return ResourceFonts.getFont("CELL_ES");
		case 5:
			return ResourceFonts.getFont("CELL_ES");
		case 6:
			return ResourceFonts.getFont("CELL_ES");
		case 7:
			return ResourceFonts.getFont("CELL_M");
		case 8:
			return ResourceFonts.getFont("CELL_M");
		case 9:
			return ResourceFonts.getFont("CELL_M");
		case 10:
			return ResourceFonts.getFont("CELL_M");
		default:
			return ResourceFonts.getFont("CELL_S");
		}
	}
	
	/**
	 * ROW 폰트를 zoom 크기에 따라 반환한다.
	 */
	public static Font getRowFont(int zoomSize) {
		// Levels 0 and 1 give ROW_ES, 2 gives ROW_S and 3 gives ROW_M; 4 and above, and any
		// out-of-range value, give ROW_L, so a negative level gets ROW_L as well.
		switch (zoomSize) {
		case 0:
			return ResourceFonts.getFont("ROW_ES");
		case 1:
			return ResourceFonts.getFont("ROW_ES");
		case 2:
			return ResourceFonts.getFont("ROW_S");
		case 3:
			return ResourceFonts.getFont("ROW_M");
		case 4:
			return ResourceFonts.getFont("ROW_L");
		case 5:
			return ResourceFonts.getFont("ROW_L");
		case 6:
			return ResourceFonts.getFont("ROW_L");
		case 7:
			return ResourceFonts.getFont("ROW_L");
		case 8:
			return ResourceFonts.getFont("ROW_L");
		case 9:
			return ResourceFonts.getFont("ROW_L");
		case 10:
			return ResourceFonts.getFont("ROW_L");
		default:
			return ResourceFonts.getFont("ROW_L");
		}
	}

	/**
	 * Levels 0 and 1 give ROW_ESS, 2 to 5 give ROW_ES and 6 gives ROW_M; 7 and above, and any
	 * negative level, give ROW_L.
	 */
	public static Font getStackWeightFont(int zoomSize) {
		switch (zoomSize) {
		case 0:
			return ResourceFonts.getFont("ROW_ESS");
		case 1:
			return ResourceFonts.getFont("ROW_ESS");
		case 2:
			return ResourceFonts.getFont("ROW_ES");
		case 3:
			return ResourceFonts.getFont("ROW_ES");
		case 4:
			return ResourceFonts.getFont("ROW_ES");
		case 5:
			return ResourceFonts.getFont("ROW_ES");
		case 6:
			return ResourceFonts.getFont("ROW_M");	
		case 7:
			return ResourceFonts.getFont("ROW_L");
		case 8:
			return ResourceFonts.getFont("ROW_L");
		case 9:
			return ResourceFonts.getFont("ROW_L");
		case 10:
			return ResourceFonts.getFont("ROW_L");
		default:
			return ResourceFonts.getFont("ROW_L");
		}
	}
	/**
	 * BAY 폰트를 zoom 크기에 따라 반환한다.
	 */
	public static Font getBayFont(int zoomSize) {
		// Level 0 uses the cell font CELL_S rather than a bay font; 1 gives BAY_ES, 2 gives BAY_S,
		// and every other value gives BAY_M.
		switch (zoomSize) {
		case 0:
			return ResourceFonts.getFont("CELL_S");
		case 1:
			return ResourceFonts.getFont("BAY_ES");
		case 2:
			return ResourceFonts.getFont("BAY_S");
		case 3:
			return ResourceFonts.getFont("BAY_M");
		case 4:
			return ResourceFonts.getFont("BAY_M");
		case 5:
			return ResourceFonts.getFont("BAY_M");
		case 6:
			return ResourceFonts.getFont("BAY_M");
		case 7:
			return ResourceFonts.getFont("BAY_M");
		case 8:
			return ResourceFonts.getFont("BAY_M");
		case 9:
			return ResourceFonts.getFont("BAY_M");	
		case 10:
			return ResourceFonts.getFont("BAY_M");	
		default:
			return ResourceFonts.getFont("BAY_M");
		}
	}
	/**
	 * Cell 폰트의 Bold 체를 반환한다.
	 */
	public static Font getCellFontB(int iZoom) {
		// Uses the same level bands as getCellFont (0 to 3, 4 to 6, 7 to 10) with bold names, and
		// CELL_SB for any other value.
		switch (iZoom) {
		case 0:
			return ResourceFonts.getFont("CELL_EBS");
		case 1:
			return ResourceFonts.getFont("CELL_EBS");
		case 2:
			return ResourceFonts.getFont("CELL_EBS");
		case 3:
			return ResourceFonts.getFont("CELL_EBS");
		case 4:
			return ResourceFonts.getFont("CELL_MB");
		case 5:
			return ResourceFonts.getFont("CELL_MB");
		case 6:
			return ResourceFonts.getFont("CELL_MB");
		case 7:
			return ResourceFonts.getFont("CELL_LB");
		case 8:
			return ResourceFonts.getFont("CELL_LB");
		case 9:
			return ResourceFonts.getFont("CELL_LB");
		case 10:
			return ResourceFonts.getFont("CELL_LB");
		default:
			return ResourceFonts.getFont("CELL_SB");
		}
	}

}
