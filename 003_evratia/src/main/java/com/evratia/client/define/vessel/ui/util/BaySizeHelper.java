/*
 * Holds the pixel sizes used to draw bay cells at each zoom step and computes the drawn size of
 * one bay from them. Two sets of parallel arrays are indexed by zoom step: the G_ set covers steps
 * 0 to 6 and the plain set covers steps 0 to 5, and within a step each array gives one measure
 * such as cell size, gap or margin. A static initializer fills both sets through arrangeSize
 * before any member is used. getOneBaySize reads only the G_ set, together with the current
 * vessel's row and tier counts.
 */
package com.evratia.client.define.vessel.ui.util;

import com.evratia.client.define.common.DataManager;
import com.evratia.opus.cvp.model.Vessel;

import org.eclipse.draw2d.geometry.Dimension;

public class BaySizeHelper {
	
	/** Bay Zoom Max Step*/
    public final static int MAX_W_ZOOM = 6;
    
    /** Bay Zoom Max Step*/
    public final static int MAX_B_ZOOM = 5;
    
    /**
     * Plain set with six steps; its highest index, 5, equals MAX_B_ZOOM. Cells grow from 14 by 10
     * at step 0 to 44 by 40 at step 5, always with a gap of 1, so the area at step 0 is 15 by 11.
     */
    public final static int[] CELL_WIDTH  = new int[6];
    public final static int[] CELL_HEIGHT = new int[6];
    public final static int[] CELL_SPACE  = new int[6];
    public final static int[] CELL_AREA_WIDTH = new int[6];
    public final static int[] CELL_AREA_HEIGHT = new int[6];
    public final static int[] TOP_SPACE = new int[6]; 
    public final static int[] LEFT_SPACE = new int[6]; 
    public final static int[] RIGHT_SPACE = new int[6];
    public final static int[] BOTTOM_SPACE = new int[6]; 
    public final static int[] HATCH_COVER_SPACE = new int[6];
    
    /**
     * G_ set with seven steps; its highest index, 6, equals MAX_W_ZOOM. Cells are square, from 3
     * at step 0 to 25 at step 6.
     */
    public final static int[] G_CELL_WIDTH  = new int[7];
    public final static int[] G_CELL_HEIGHT = new int[7];
    public final static int[] G_CELL_SPACE  = new int[7];
    public final static int[] G_CELL_AREA_WIDTH = new int[7];
    public final static int[] G_CELL_AREA_HEIGHT = new int[7];
    public final static int[] G_TOP_SPACE = new int[7]; 
    public final static int[] G_LEFT_SPACE = new int[7]; 
    public final static int[] G_RIGHT_SPACE = new int[7];
    public final static int[] G_BOTTOM_SPACE = new int[7]; 
    public final static int[] G_HATCH_COVER_SPACE = new int[7]; 
    
    static {
    	// Static initializers run in textual order, so this block must stay below the array
    	// declarations; otherwise it would write into arrays that do not exist yet.
    	arrangeSize();
    }
    
    /**
     * Each area entry is read back from the arrays, not from the literals, so it must be assigned
     * after that step's cell size and gap. Margins may be set in any order, as steps 2 to 5 of the
     * plain set show.
     */
    private static void arrangeSize() {
    	int idx = 0;
        G_CELL_WIDTH[idx] =3;
        G_CELL_HEIGHT[idx] =3;
        G_CELL_SPACE[idx] =0;
        G_CELL_AREA_WIDTH[idx] = G_CELL_WIDTH[idx] + G_CELL_SPACE[idx];
        G_CELL_AREA_HEIGHT[idx] = G_CELL_HEIGHT[idx] + G_CELL_SPACE[idx];
        G_TOP_SPACE[idx] =10; 
        G_LEFT_SPACE[idx] =1; 
        G_RIGHT_SPACE[idx] =5;
        G_BOTTOM_SPACE[idx]=5; 
        G_HATCH_COVER_SPACE[idx] =1; 
        
        idx = 1;
        G_CELL_WIDTH[idx] =4;
        G_CELL_HEIGHT[idx] =4;
        G_CELL_SPACE[idx] =0;
        G_CELL_AREA_WIDTH[idx] = G_CELL_WIDTH[idx] + G_CELL_SPACE[idx];
        G_CELL_AREA_HEIGHT[idx] = G_CELL_HEIGHT[idx] + G_CELL_SPACE[idx];
        G_TOP_SPACE[idx] =10; 
        G_LEFT_SPACE[idx] =2; 
        G_RIGHT_SPACE[idx] =7;
        G_BOTTOM_SPACE[idx]=7; 
        G_HATCH_COVER_SPACE[idx] =5; 
        
        idx = 2;
        G_CELL_WIDTH[idx] =5;
        G_CELL_HEIGHT[idx] =5;
        G_CELL_SPACE[idx] =0;
        G_CELL_AREA_WIDTH[idx] = G_CELL_WIDTH[idx] + G_CELL_SPACE[idx];
        G_CELL_AREA_HEIGHT[idx] = G_CELL_HEIGHT[idx] + G_CELL_SPACE[idx];
        G_TOP_SPACE[idx] =11; 
        G_LEFT_SPACE[idx] =3; 
        G_RIGHT_SPACE[idx] =10;
        G_BOTTOM_SPACE[idx]=7; 
        G_HATCH_COVER_SPACE[idx] =7; 
        
        idx = 3;
        G_CELL_WIDTH[idx] =6;
        G_CELL_HEIGHT[idx] =6;
        G_CELL_SPACE[idx] =0;
        G_CELL_AREA_WIDTH[idx] = G_CELL_WIDTH[idx] + G_CELL_SPACE[idx];
        G_CELL_AREA_HEIGHT[idx] = G_CELL_HEIGHT[idx] + G_CELL_SPACE[idx];
        G_TOP_SPACE[idx] =13; 
        G_LEFT_SPACE[idx] =5; 
        G_RIGHT_SPACE[idx] =10;
        G_BOTTOM_SPACE[idx]=7; 
        G_HATCH_COVER_SPACE[idx] =10; 
        
        idx = 4;
        G_CELL_WIDTH[idx] =10;
        G_CELL_HEIGHT[idx] =10;
        G_CELL_SPACE[idx] =0;
        G_CELL_AREA_WIDTH[idx] = G_CELL_WIDTH[idx] + G_CELL_SPACE[idx];
        G_CELL_AREA_HEIGHT[idx] = G_CELL_HEIGHT[idx] + G_CELL_SPACE[idx];
        G_TOP_SPACE[idx] =10; 
        G_LEFT_SPACE[idx] =5; 
        G_RIGHT_SPACE[idx] =10;
        G_BOTTOM_SPACE[idx]=5; 
        G_HATCH_COVER_SPACE[idx] =10; 
        
        idx = 5;
        G_CELL_WIDTH[idx] =14;
        G_CELL_HEIGHT[idx] =14;
        // Only steps 5 and 6 have a gap, so only there does area width differ from cell width,
        // here 14 + 2 = 16.
        G_CELL_SPACE[idx] =2;  
        G_CELL_AREA_WIDTH[idx] = G_CELL_WIDTH[idx] + G_CELL_SPACE[idx];
        G_CELL_AREA_HEIGHT[idx] = G_CELL_HEIGHT[idx] + G_CELL_SPACE[idx];
        G_TOP_SPACE[idx] =15; 
        G_LEFT_SPACE[idx] =5; 
        G_RIGHT_SPACE[idx] =10;
        G_BOTTOM_SPACE[idx]=7; 
        G_HATCH_COVER_SPACE[idx] =10; 
        
        idx = 6;
        G_CELL_WIDTH[idx] =25;
        G_CELL_HEIGHT[idx] =25;
        G_CELL_SPACE[idx] =2;  
        G_CELL_AREA_WIDTH[idx] = G_CELL_WIDTH[idx] + G_CELL_SPACE[idx];
        G_CELL_AREA_HEIGHT[idx] = G_CELL_HEIGHT[idx] + G_CELL_SPACE[idx];
        G_TOP_SPACE[idx] =30; 
        G_LEFT_SPACE[idx] =20; 
        G_RIGHT_SPACE[idx] =15;
        G_BOTTOM_SPACE[idx]=20; 
        G_HATCH_COVER_SPACE[idx] =20; 
    	
        idx = 0;
        CELL_WIDTH[idx] =14;
        CELL_HEIGHT[idx] =10;
        CELL_SPACE[idx] =1;
        CELL_AREA_WIDTH[idx] = CELL_WIDTH[idx] + CELL_SPACE[idx];
        CELL_AREA_HEIGHT[idx] = CELL_HEIGHT[idx] + CELL_SPACE[idx];
        TOP_SPACE[idx] =8;
        LEFT_SPACE[idx] =2;
        RIGHT_SPACE[idx]=11;
        BOTTOM_SPACE[idx] =10;
        HATCH_COVER_SPACE[idx] =5;
        
        idx = 1;
        CELL_WIDTH[idx] =18;
        CELL_HEIGHT[idx] =14;
        CELL_SPACE[idx] =1;
        CELL_AREA_WIDTH[idx] = CELL_WIDTH[idx] + CELL_SPACE[idx];
        CELL_AREA_HEIGHT[idx] = CELL_HEIGHT[idx] + CELL_SPACE[idx];
        TOP_SPACE[idx] =8;
        LEFT_SPACE[idx] =2;
        RIGHT_SPACE[idx]=11;
        BOTTOM_SPACE[idx] =10;
        HATCH_COVER_SPACE[idx] =10;
        
        idx = 2;
        TOP_SPACE[idx] =5;
        LEFT_SPACE[idx] =2;
        RIGHT_SPACE[idx]=13;
        BOTTOM_SPACE[idx] =11;
        HATCH_COVER_SPACE[idx] =20;
        CELL_WIDTH[idx] =24; 
        CELL_HEIGHT[idx] =20;
        CELL_SPACE[idx] =1;
        CELL_AREA_WIDTH[idx] = CELL_WIDTH[idx] + CELL_SPACE[idx];
        CELL_AREA_HEIGHT[idx] = CELL_HEIGHT[idx] + CELL_SPACE[idx];
        
        idx = 3;
        TOP_SPACE[idx] =6;
        LEFT_SPACE[idx] =32;
        RIGHT_SPACE[idx]=46;
        BOTTOM_SPACE[idx] =20;
        HATCH_COVER_SPACE[idx] =30;
        CELL_WIDTH[idx] =30; 
        CELL_HEIGHT[idx] =26;
        CELL_SPACE[idx] =1;
        CELL_AREA_WIDTH[idx] = CELL_WIDTH[idx] + CELL_SPACE[idx];
        CELL_AREA_HEIGHT[idx] = CELL_HEIGHT[idx] + CELL_SPACE[idx];
        
        idx = 4;
        TOP_SPACE[idx] =5;
        LEFT_SPACE[idx] =2;
        RIGHT_SPACE[idx]=14;
        BOTTOM_SPACE[idx] =14;
        HATCH_COVER_SPACE[idx] =30;
        CELL_WIDTH[idx] =34; 
        CELL_HEIGHT[idx] =30;
        CELL_SPACE[idx] =1;
        CELL_AREA_WIDTH[idx] = CELL_WIDTH[idx] + CELL_SPACE[idx];
        CELL_AREA_HEIGHT[idx] = CELL_HEIGHT[idx] + CELL_SPACE[idx];
        
        idx = 5;
        TOP_SPACE[idx] =5;
        LEFT_SPACE[idx] =2;
        RIGHT_SPACE[idx]=16;
        BOTTOM_SPACE[idx] =14;
        HATCH_COVER_SPACE[idx] =30;
        CELL_WIDTH[idx] =44; 
        CELL_HEIGHT[idx] =40;
        CELL_SPACE[idx] =1;
        CELL_AREA_WIDTH[idx] = CELL_WIDTH[idx] + CELL_SPACE[idx];
        CELL_AREA_HEIGHT[idx] = CELL_HEIGHT[idx] + CELL_SPACE[idx];
    }
    
    
    /**
     * The arrays are public and their contents can be changed. Running arrangeSize again writes
     * the table values back over any such change.
     */
    public static void rearrange() {
    	arrangeSize();
    }
    
    
    /**
     * zoom must be 0 to 6, the G_ indices; any other value throws ArrayIndexOutOfBoundsException.
     * The vessel is fetched from DataManager on each call, so the result follows whichever vessel
     * is current.
     */
    public static Dimension getOneBaySize(int zoom) {
    	Vessel myVessel = DataManager.getMyVessel();
    	
        // Cell width plus gap equals G_CELL_AREA_WIDTH. At zoom 2 with 10 rows, the width is 10 *
        // (5 + 0) + 3 + 10 = 63.
        final int WIDTH = myVessel.getDVesselDTO().getMaxRow() * (G_CELL_WIDTH[zoom] + G_CELL_SPACE[zoom])
            					+ ( G_LEFT_SPACE[zoom] +  G_RIGHT_SPACE[zoom]); 
        // At zoom 2 with 8 tiers, the height is 8 * (5 + 0) + 7 + 11 + 7 = 65, with the hatch
        // cover space added to the top and bottom margins.
        final int HEIGHT =  myVessel.getDVesselDTO().getMaxTier() * (G_CELL_HEIGHT[zoom] + G_CELL_SPACE[zoom])
        					+ G_HATCH_COVER_SPACE[zoom] +  G_TOP_SPACE[zoom] +  G_BOTTOM_SPACE[zoom];
        
        return new Dimension(WIDTH, HEIGHT);
    }
}
