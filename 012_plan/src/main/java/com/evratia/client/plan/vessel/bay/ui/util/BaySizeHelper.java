/*
 * Holds pixel sizes for drawing a bay at each zoom level, as static tables indexed by zoom from 0
 * to 10, plus fixed constants for the pattern view. The static initializer fills the G_ tables by
 * hand and then derives the plain tables from them, so both are ready before any caller reads
 * them. getOneBaySize combines one zoom level's G_ sizes with the current vessel's row and tier
 * counts to give the pixel size of one enlarged bay.
 */
package com.evratia.client.plan.vessel.bay.ui.util;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.opus.cvp.model.Vessel;

import org.eclipse.draw2d.geometry.Dimension;

public class BaySizeHelper {
	/**
	 * Highest zoom index; each table gets MAX_W_ZOOM + 1 slots, so valid zoom values run from 0 to
	 * 10.
	 */
	public static final int MAX_W_ZOOM = 10; 
	public static final int MAX_B_ZOOM = 10;

	/** [zoom level] -> [Bay Window, Block, Cont Cell] */
	public static final int[] CELL_WIDTH = new int[MAX_W_ZOOM + 1];
	public static final int[] CELL_HEIGHT = new int[MAX_W_ZOOM + 1];
	public static final int[] CELL_SPACE = new int[MAX_W_ZOOM + 1]; 
	/**
	 * Sized from MAX_B_ZOOM while the filling loop is bounded by CELL_WIDTH.length, so this array
	 * must stay at least as long as CELL_WIDTH.
	 */
	public static final int[] CELL_AREA = new int[MAX_B_ZOOM + 1];
	public static final int[] TOP_SPACE = new int[MAX_W_ZOOM + 1];
	public static final int[] LEFT_SPACE = new int[MAX_W_ZOOM + 1];
	public static final int[] RIGHT_SPACE = new int[MAX_W_ZOOM + 1];
	public static final int[] BOTTOM_SPACE = new int[MAX_W_ZOOM + 1];
	public static final int[] HATCH_COVER_SPACE = new int[MAX_W_ZOOM + 1];	
	
	/** [zoom level] -> [SmallBay Window, Block, Cont Cell] */
	public static final int[] G_CELL_WIDTH = new int[MAX_W_ZOOM + 1];
	public static final int[] G_CELL_HEIGHT = new int[MAX_W_ZOOM + 1];
	public static final int[] G_CELL_SPACE = new int[MAX_W_ZOOM + 1];
	public static final int[] G_CELL_AREA = new int[MAX_W_ZOOM + 1];
	public static final int[] G_TOP_SPACE = new int[MAX_W_ZOOM + 1];
	public static final int[] G_LEFT_SPACE = new int[MAX_W_ZOOM + 1];
	public static final int[] G_RIGHT_SPACE = new int[MAX_W_ZOOM + 1];
	public static final int[] G_BOTTOM_SPACE = new int[MAX_W_ZOOM + 1];
	public static final int[] G_HATCH_COVER_SPACE = new int[MAX_W_ZOOM + 1];	
	
	/** Pattern View */
	public static final int P_CELL_WIDTH = 8;
	public static final int P_CELL_HEIGHT = 8;
	public static final int P_CELL_SPACE = 0;
	/**
	 * 8 + 0, so each pattern cell advances 8 pixels.
	 */
	public static final int P_CELL_AREA = P_CELL_WIDTH + P_CELL_SPACE;
	public static final int P_TOP_SPACE = 8;
	public static final int P_LEFT_SPACE = 5;
	public static final int P_RIGHT_SPACE = 11;
	public static final int P_BOTTOM_SPACE = 10;
	public static final int P_HATCH_COVER_SPACE = 5;
	public static final int P_MIN_CELL_AREA = 3;
	
	static { arrangeSize(); }
	/**
	 * Writes into the existing arrays rather than replacing them, so code holding references to
	 * these final arrays sees the new values.
	 */
	private static void arrangeSize() {
		int i = 0; 		
		
		i= 0; 		
		// Cell width and height grow by 4 pixels per zoom step, from 6 at zoom 0 to 46 at zoom 10,
		// and spacing is 0 at every level, so each area equals the cell width.
		G_CELL_WIDTH[i] = 6;
		G_CELL_HEIGHT[i] = 6;
		G_CELL_SPACE[i] = 0;
		G_CELL_AREA[i] = G_CELL_WIDTH[i] + G_CELL_SPACE[i];
		G_TOP_SPACE[i] = 20;
		G_LEFT_SPACE[i] = 5;
		G_RIGHT_SPACE[i] = 10;
		G_BOTTOM_SPACE[i] = 7;
		G_HATCH_COVER_SPACE[i] = 12;
		
		i= 1; 		
		G_CELL_WIDTH[i] = 10;
		G_CELL_HEIGHT[i] = 10;
		G_CELL_SPACE[i] = 0;
		G_CELL_AREA[i] = G_CELL_WIDTH[i] + G_CELL_SPACE[i];
		G_TOP_SPACE[i] = 20;
		G_LEFT_SPACE[i] = 5;
		G_RIGHT_SPACE[i] = 10;
		G_BOTTOM_SPACE[i] = 5;
		G_HATCH_COVER_SPACE[i] = 12;
		
		i= 2; 		
		G_CELL_WIDTH[i] = 14;
		G_CELL_HEIGHT[i] = 14;
		G_CELL_SPACE[i] = 0;
		G_CELL_AREA[i] = G_CELL_WIDTH[i] + G_CELL_SPACE[i];
		G_TOP_SPACE[i] = 20;
		G_LEFT_SPACE[i] = 5;
		G_RIGHT_SPACE[i] = 10;
		G_BOTTOM_SPACE[i] = 7;
		G_HATCH_COVER_SPACE[i] = 12;
		
		i= 3; 		
		G_CELL_WIDTH[i] = 18;
		G_CELL_HEIGHT[i] = 18;
		G_CELL_SPACE[i] = 0;
		G_CELL_AREA[i] = G_CELL_WIDTH[i] + G_CELL_SPACE[i];
		G_TOP_SPACE[i] = 20;
		G_LEFT_SPACE[i] = 7;
		G_RIGHT_SPACE[i] = 20;
		G_BOTTOM_SPACE[i] = 7;
		G_HATCH_COVER_SPACE[i] = 16;
		
		i= 4; 		
		G_CELL_WIDTH[i] = 22; 			
		G_CELL_HEIGHT[i] = 22;			
		G_CELL_SPACE[i] = 0;			
		G_CELL_AREA[i] = G_CELL_WIDTH[i] + G_CELL_SPACE[i];
		G_TOP_SPACE[i] = 20;			
		// From zoom 4 upward all four margins are 20 pixels; hatch cover space reaches 20 from
		// zoom 5.
		G_LEFT_SPACE[i] = 20;			
		G_RIGHT_SPACE[i] = 20;			
		G_BOTTOM_SPACE[i] = 20;			
		G_HATCH_COVER_SPACE[i] = 16;
		
		i= 5;
		G_CELL_WIDTH[i] = 26; 			
		G_CELL_HEIGHT[i] = 26;			
		G_CELL_SPACE[i] = 0;			
		G_CELL_AREA[i] = G_CELL_WIDTH[i] + G_CELL_SPACE[i];
		G_TOP_SPACE[i] = 20;			
		G_LEFT_SPACE[i] = 20;			
		G_RIGHT_SPACE[i] = 20;			
		G_BOTTOM_SPACE[i] = 20;			
		G_HATCH_COVER_SPACE[i] = 20;
		
		i= 6; 		
		G_CELL_WIDTH[i] = 30; 			
		G_CELL_HEIGHT[i] = 30;			
		G_CELL_SPACE[i] = 0;			
		G_CELL_AREA[i] = G_CELL_WIDTH[i] + G_CELL_SPACE[i];
		G_TOP_SPACE[i] = 20;			
		G_LEFT_SPACE[i] = 20;			
		G_RIGHT_SPACE[i] = 20;			
		G_BOTTOM_SPACE[i] = 20;			
		G_HATCH_COVER_SPACE[i] = 20;
		
		i= 7;
		G_CELL_WIDTH[i] = 34; 			
		G_CELL_HEIGHT[i] = 34;			
		G_CELL_SPACE[i] = 0;			
		G_CELL_AREA[i] = G_CELL_WIDTH[i] + G_CELL_SPACE[i];
		G_TOP_SPACE[i] = 20;			
		G_LEFT_SPACE[i] = 20;			
		G_RIGHT_SPACE[i] = 20;			
		G_BOTTOM_SPACE[i] = 20;			
		G_HATCH_COVER_SPACE[i] = 20;
		
		i= 8; 		
		G_CELL_WIDTH[i] = 38; 			
		G_CELL_HEIGHT[i] = 38;			
		G_CELL_SPACE[i] = 0;			
		G_CELL_AREA[i] = G_CELL_WIDTH[i] + G_CELL_SPACE[i];
		G_TOP_SPACE[i] = 20;			
		G_LEFT_SPACE[i] = 20;			
		G_RIGHT_SPACE[i] = 20;			
		G_BOTTOM_SPACE[i] = 20;			
		G_HATCH_COVER_SPACE[i] = 20;
		
		i= 9; 		
		G_CELL_WIDTH[i] = 42; 			
		G_CELL_HEIGHT[i] = 42;			
		G_CELL_SPACE[i] = 0;			
		G_CELL_AREA[i] = G_CELL_WIDTH[i] + G_CELL_SPACE[i];
		G_TOP_SPACE[i] = 20;			
		G_LEFT_SPACE[i] = 20;			
		G_RIGHT_SPACE[i] = 20;			
		G_BOTTOM_SPACE[i] = 20;			
		G_HATCH_COVER_SPACE[i] = 20;
		
		i= 10; 		
		G_CELL_WIDTH[i] = 46; 			
		G_CELL_HEIGHT[i] = 46;			
		G_CELL_SPACE[i] = 0;			
		G_CELL_AREA[i] = G_CELL_WIDTH[i] + G_CELL_SPACE[i];
		G_TOP_SPACE[i] = 20;			
		G_LEFT_SPACE[i] = 20;			
		G_RIGHT_SPACE[i] = 20;			
		G_BOTTOM_SPACE[i] = 20;			
		G_HATCH_COVER_SPACE[i] = 20;
		
		// copy small set to normal set
		for (i = 0; i < CELL_WIDTH.length; i++) {
			CELL_WIDTH[i] = G_CELL_WIDTH[i];
			CELL_HEIGHT[i] = G_CELL_HEIGHT[i];
			CELL_SPACE[i] = G_CELL_SPACE[i];
			CELL_AREA[i] = G_CELL_WIDTH[i] + G_CELL_SPACE[i];
			TOP_SPACE[i] = G_TOP_SPACE[i];
			LEFT_SPACE[i] = G_LEFT_SPACE[i];
			RIGHT_SPACE[i] = (int)(G_RIGHT_SPACE[i] * 1.5);
			BOTTOM_SPACE[i] = G_BOTTOM_SPACE[i] * 3;
			HATCH_COVER_SPACE[i] = G_HATCH_COVER_SPACE[i];	
		}
	}

	/**
	 * Reruns the same fills, rewriting every table with the values set at class load.
	 */
	public static void rearrange() {
		arrangeSize();
	}

	/**
	 * Return EnlargedBay Size depends on current Vessel Data
	 * @param zoom
	 * @return
	 */
	public static Dimension getOneBaySize(int zoom) {
		// The vessel is fetched on each call, so the size follows whichever vessel is current;
		// only the G_ tables are read, and a zoom outside 0 to 10 throws
		// ArrayIndexOutOfBoundsException.
		Vessel myVessel = OasisDataManager.getMyVessel();
		// Width is the row count times the cell step plus left and right margins; for example 10
		// rows at zoom 2 give 10 × 14 + 5 + 10 = 155.
		int WIDTH = myVessel.getDVesselDTO().getMaxRow() * (G_CELL_WIDTH[zoom] + G_CELL_SPACE[zoom])
				+ (G_LEFT_SPACE[zoom] + G_RIGHT_SPACE[zoom]);
		// Height takes maxTier minus holdBaseTier plus deckBaseTier cell steps, then adds hatch
		// cover, top and bottom space and one more cell height; at zoom 2 with values 10, 2 and 0
		// that is 8 × 14 + 12 + 20 + 7 + 14 = 165.
		int HEIGHT = (myVessel.getDVesselDTO().getMaxTier() - myVessel.getDVesselDTO().getHoldBaseTier() + myVessel.getDVesselDTO().getDeckBaseTier())
				* (G_CELL_HEIGHT[zoom] + G_CELL_SPACE[zoom])
				+ G_HATCH_COVER_SPACE[zoom] + G_TOP_SPACE[zoom] + G_BOTTOM_SPACE[zoom] + G_CELL_HEIGHT[zoom]							
				;
		return new Dimension(WIDTH, HEIGHT);
	}
}
