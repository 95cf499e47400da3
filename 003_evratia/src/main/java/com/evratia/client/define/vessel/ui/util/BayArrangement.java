/*
 * Lays out one vessel bay as a tree of drawable models: a BayModel box holding CellModel slots,
 * tier and row labels, and hatch cover strips, each placed in pixels. setZoomSize has to run
 * first, since it copies the per-zoom sizes from BaySizeHelper and derives the bay box WIDTH and
 * HEIGHT; until then every size field is zero. The display setters only store flags that are
 * handed to each model built afterwards. getBayLayerModel draws deck, hold and hatch covers, while
 * getBayLayerModel_Deck draws the deck only and overwrites HEIGHT. When asked, both replace the
 * selected-row list in ProfileOption with the rebuilt RowModels that match the old selection.
 */
package com.evratia.client.define.vessel.ui.util;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.BayModel;
import com.evratia.client.define.vessel.model.CellModel;
import com.evratia.client.define.vessel.model.HatchCoverModel;
import com.evratia.client.define.vessel.model.RowModel;
import com.evratia.client.define.vessel.model.TierModel;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Design;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;

import java.util.ArrayList;

import org.eclipse.draw2d.geometry.Point;

public class BayArrangement {
    /**
     * Used for the box size and the deck base tier; the build methods read the design and the bay
     * itself from DataManager's vessel instead.
     */
    private Vessel myVessel;
	private int zoom;
	
	private int dispCell; // cell display (no, name, weight)
	private int displiCell; // li content
	private int dispBay;
	
	/**
	 * Pixel sizes for the current zoom, all filled by setZoomSize; they keep Java's default of
	 * zero until it is called.
	 */
	private int CELL_WIDTH;
	private int CELL_HEIGHT;
	private int HC_SPACE;
	private int Y_TEMP;
	private int CELL_SPACE;
	private int CELL_AREA_WIDTH ;
	private int CELL_AREA_HEIGHT ;
	private int TOP_SPACE ;
	private int LEFT_SPACE ;
	private int RIGHT_SPACE ;
	private int BOTTOM_SPACE ;																				
	private int HATCH_COVER_SPACE ;
	private int WIDTH;
	private int HEIGHT;
	
	/**
	 * Scratch positions shared by the loops: each row label reuses the CELL_X left by the last
	 * cell drawn in the same row.
	 */
	private int CELL_X;
	private int CELL_Y;
	
	/**
	 * Only stores the vessel; sizes stay zero until setZoomSize is called.
	 */
	public BayArrangement(Vessel vessel){
		this.myVessel = vessel;
	}
	
	
	/**
	 * SET ZOOM SIZE RATIO
	 * @param iZoom
	 */
	public void setZoomSize(int iZoom) {
		zoom = iZoom; 
		// zoom indexes every BaySizeHelper array, so it must lie within their bounds or an
		// ArrayIndexOutOfBoundsException is thrown here.
		CELL_WIDTH = BaySizeHelper.CELL_WIDTH[zoom];
		CELL_HEIGHT = BaySizeHelper.CELL_HEIGHT[zoom];
		HC_SPACE = CELL_HEIGHT/8;
		CELL_SPACE = BaySizeHelper.CELL_SPACE[zoom];
		CELL_AREA_HEIGHT = BaySizeHelper.CELL_AREA_HEIGHT[zoom];
		CELL_AREA_WIDTH = BaySizeHelper.CELL_AREA_WIDTH[zoom];
		TOP_SPACE = BaySizeHelper.TOP_SPACE[zoom];
		LEFT_SPACE = BaySizeHelper.LEFT_SPACE[zoom];
		RIGHT_SPACE = BaySizeHelper.RIGHT_SPACE[zoom];
		BOTTOM_SPACE = BaySizeHelper.BOTTOM_SPACE[zoom];																				
		HATCH_COVER_SPACE = BaySizeHelper.HATCH_COVER_SPACE[zoom];
		// Example: 10 rows of 30 px with 20 px margins on each side give 10*30 + 40 = 340.
		WIDTH = myVessel.getDVesselDTO().getMaxRow()*CELL_AREA_WIDTH + (LEFT_SPACE + RIGHT_SPACE);
		// The tier count is maxTier + 1 minus the hold base tier plus the deck base tier, in
		// cell-area heights, plus the top, bottom and hatch cover bands.
		HEIGHT = (myVessel.getDVesselDTO().getMaxTier()+1 - myVessel.getDVesselDTO().getHoldBaseTier() + myVessel.getDVesselDTO().getDeckBaseTier())*CELL_AREA_HEIGHT + TOP_SPACE + BOTTOM_SPACE + HATCH_COVER_SPACE;
	}
	
	/**
	 * CELL DISPLAY OPTION (NUMBER, NAME, WEIGHT)
	 * @param iDisp
	 */
	public void setDisplayCell(int iDisp) {
		dispCell = iDisp;
	}
	
	/**
	 * DISPLAY LI CELL DISPLAY OPTION
	 * @param iDisp
	 */
	public void setDisplayLICell(int iDisp) {
		displiCell = iDisp;
	}
    
	/**
	 * DISPLAY BAY (A BAY OR SIDE BY SIDE)
	 * @param iMode
	 */
	public void setDisplayBay(int iMode) {
		dispBay = iMode;
	} 
    
    /**
     * Builds the bay model with deck cells, hold cells and hatch covers.
     * @param iBay
     * @param location
     * @param isSelecting
     * @param isRowTierNo
     * @param yLocation 
     * @return the bay model, or null on failure
     */
    public BayModel getBayLayerModel(int iBay, Point location, boolean isSelecting, boolean isRowTierNo, int yLocation) {
        try {
            Design design = DataManager.getMyVessel().getDVesselDTO();
            Bay bay = DataManager.getMyVessel().getBay(iBay);
            BayModel subBay = new BayModel(bay, design, (LashPattern) DataManager.getMyVessel().getLashPatternList().get(iBay));
            int ROW_X = location.x;
            int ROW_Y = location.y;
            
            // Zero means "not given": the bay is stacked by its grid row, e.g. HEIGHT 400 and
            // ROW_Y 2 give 810.
            if (yLocation == 0)   yLocation = HEIGHT * ROW_Y + 10;
            
            // location is a grid position in bays, not pixels, so it is scaled by the bay box
            // size.
            subBay.buildRectangle(WIDTH * ROW_X, yLocation, WIDTH, HEIGHT);
            subBay.setZoom(zoom);
            subBay.setBayMode(dispBay);
            // rows that remain selected after the bay is rebuilt
            ArrayList<RowModel> newRows = new ArrayList<RowModel>();
            // Centres the narrower hold under the deck: 12 deck rows and 10 hold rows give 1, so
            // hold row 0 reads deck-indexed slot 1; odd differences round down.
            int gapDeckHoldRow = (design.getMaxDeckRow() - design.getMaxHoldRow())/2;
            for (int i = 0; i <= design.getMaxDeckRow() - 1; i++) {
                for (int j = design.getMaxDeckTier() - 1 ; j >= 0 ; j--) {
                    // A larger j lands lower, so tier 0 is at the top; the offset between the
                    // design deck base tier and the bay's own base tier shifts bays that start on
                    // another tier.
                    CELL_Y = (CELL_HEIGHT + CELL_SPACE)*(j + 1 + myVessel.getDVesselDTO().getDeckBaseTier() - NullChecker.fixNullStringToZeroInt(bay.getBaseTier()))+ TOP_SPACE;
                    // Rows past this bay's own deck row list get no cells or labels, so narrower
                    // bays leave the outer positions empty.
                    if (i < bay.getDeckRowList().size()) {
                        // getMoved is parsed as quarter-cell shifts: area width 30, moved "2", i 3
                        // gives 30*(0.5+3) = 105 plus LEFT_SPACE; text that does not parse throws
                        // and the whole method returns null.
                        CELL_X = (int)(CELL_AREA_WIDTH * (Float.parseFloat(((Row) bay.getDeckRowList().get(i)).getMoved())/4 + i)) + LEFT_SPACE;
                        Cell slot = bay.getSlot(i, j);

                        if (slot == null) {	// for empty bay
                            // A missing slot is drawn as a placeholder of type "U"; its id joins
                            // bay, row and tier digits, e.g. bay 3, row 1, tier 2 gives "312".
                            slot = new Cell(iBay, i, j);	
                            slot.setBayNo(bay.getBayNo());
                            slot.setCellId(String.valueOf(iBay) + String.valueOf(i)+ String.valueOf(j));
                            slot.setSlotType("U");
                        }

                        CellModel child = new CellModel(slot);
                        child.buildRectangle(CELL_X, CELL_Y, CELL_WIDTH, CELL_HEIGHT);
                        child.setZoom(zoom);
                        child.setDisplay(dispCell);
                        child.setDisplayLi(displiCell);
                        if(slot != null && slot.getSlotType().equals("U")){
                            child.setBunuable(true);	
                        }
                        subBay.addChild(child);
                        
                            // Only the first row adds tier labels, so each tier gets one, placed
                            // in a half-cell strip at the right edge of this bay's box.
                            if (i == 0 && isRowTierNo) {
                            TierModel tierModel = new TierModel(bay.getDeckTierList().get(j));
                            tierModel.buildRectangle(WIDTH*(ROW_X+1)-CELL_WIDTH, CELL_Y, CELL_WIDTH/2, CELL_AREA_HEIGHT);
                            subBay.addChild(tierModel);
                            }
                }
                    
            }
                // Built after the tier loop so it can take the row's CELL_X from the cells just
                // drawn.
                if(i < bay.getDeckRowList().size() && isRowTierNo){
                   RowModel rowModel = new RowModel((Row) bay.getDeckRowList().get(i));
                   rowModel.buildRectangle(CELL_X, ((TOP_SPACE + CELL_AREA_HEIGHT)/2 + 1)+ (myVessel.getDVesselDTO().getDeckBaseTier() - NullChecker.fixNullStringToZeroInt(bay.getBaseTier()))*CELL_HEIGHT , CELL_WIDTH, (TOP_SPACE + CELL_AREA_HEIGHT)/2 - 2);
                   subBay.addChild(rowModel);
                   //add to select list
                   if(isSelecting && isSelectedRow(rowModel.getRow())) newRows.add(rowModel);
                }
        }
    
            for (int i = 0 ; i < design.getMaxHoldRow() ; i++) {
                // Hold tiers follow the deck tiers in the same j numbering, from maxTier - 1 down
                // to maxDeckTier.
                for (int j = design.getMaxTier() - 1 ; j >= design.getMaxDeckTier() ; j--) {
                    
                    CELL_Y = (CELL_HEIGHT + CELL_SPACE)*(j + 1 + myVessel.getDVesselDTO().getDeckBaseTier() - NullChecker.fixNullStringToZeroInt(bay.getBaseTier()))+ TOP_SPACE;
                    
                    if (i < bay.getHoldRowList().size()) {
                        // Pushes hold cells down past the band kept for hatch covers between deck
                        // and hold.
                        CELL_Y += HATCH_COVER_SPACE;
                        CELL_X = (int)(CELL_AREA_WIDTH * (Float.parseFloat(((Row) bay.getHoldRowList().get(i)).getMoved())/4 + i)) + LEFT_SPACE;
                        // The slot is looked up with the centring shift, but a placeholder cell
                        // and its id use the unshifted row i.
                        Cell slot = bay.getSlot(i+gapDeckHoldRow, j);

                        if (slot == null) {	// for empty bay
                            slot = new Cell(iBay, i, j);	
                            slot.setBayNo(bay.getBayNo());
                            slot.setCellId(String.valueOf(iBay) + String.valueOf(i)+ String.valueOf(j));
                            slot.setSlotType("U");
                        }
                        CellModel child = new CellModel(slot);
                        child.buildRectangle(CELL_X, CELL_Y, CELL_WIDTH, CELL_HEIGHT);
                        child.setZoom(zoom);
                        child.setDisplay(dispCell);
                        child.setDisplayLi(displiCell);

                        if(slot != null && slot.getSlotType().equals("U")){
                            child.setBunuable(true);	
                        }

                        subBay.addChild(child);

                        if (i == 0 && isRowTierNo) {
                                // The hold tier list starts at zero, so the tier index is taken
                                // relative to maxDeckTier.
                                TierModel tierModel = new TierModel(bay.getHoldTierList().get(j - design.getMaxDeckTier()));
                                tierModel.buildRectangle(WIDTH*(ROW_X+1)-CELL_WIDTH , CELL_Y, CELL_WIDTH/2, CELL_AREA_HEIGHT);
                                subBay.addChild(tierModel);
                        }	
                    }
                }
                
                // Row labels of the hold go below the lowest possible tier, in the bottom margin.
                CELL_Y = (CELL_HEIGHT + CELL_SPACE)*(design.getMaxTier()+ 1) + TOP_SPACE + HATCH_COVER_SPACE;
                
                if(i < bay.getHoldRowList().size() && isRowTierNo){
                    RowModel rowModel = new RowModel((Row) bay.getHoldRowList().get(i));
                    rowModel.buildRectangle(CELL_X, CELL_Y + 1 + (myVessel.getDVesselDTO().getDeckBaseTier() - NullChecker.fixNullStringToZeroInt(bay.getBaseTier()))*CELL_HEIGHT , CELL_WIDTH, BOTTOM_SPACE-5);
                    subBay.addChild(rowModel);
                    //add to select list
                    if(isSelecting && isSelectedRow(rowModel.getRow())) newRows.add(rowModel);
                }
            }

            // Top of the hatch cover band, just below the deck tiers, plus one seventh of the band
            // as a gap.
            int Y = CELL_AREA_HEIGHT * (design.getMaxDeckTier() + 1 + myVessel.getDVesselDTO().getDeckBaseTier() - NullChecker.fixNullStringToZeroInt(bay.getBaseTier())) + TOP_SPACE + HATCH_COVER_SPACE/7;
            
            for (int i = 0 ; i < design.getMaxDeckRow() ; i++) {
                // Each deck row is split into four quarter-width cover segments; getGHatchType
                // must hold at least 4 * maxDeckRow entries or the method returns null.
                for (int j = 0 ; j < 4 ; j++) {
                    // Example: row 2, segment 1 and area width 30 give (9*30)/4 = 67 with integer
                    // division, plus LEFT_SPACE.
                    int X1 = (i * 4 + j) * CELL_AREA_WIDTH / 4  + LEFT_SPACE;
                    HatchCoverModel hatchModel = new HatchCoverModel(bay.getGHatchType(), i*4 + j);
                    hatchModel.setLoc("T");
                    hatchModel.setZoom(zoom);
                    // The band is cut into sevenths: with a 14 px band the top strip starts 2 px
                    // in and is 4 px high, the bottom strip starts 8 px in and is 4 px high.
                    hatchModel.buildRectangle(X1, Y  , CELL_AREA_WIDTH/4, HATCH_COVER_SPACE*2/7);
                    hatchModel.setType(String.valueOf(bay.getGHatchType()[i*4 + j]));
                    subBay.addChild(hatchModel);
                    
                    hatchModel = new HatchCoverModel(bay.getGHatchType(), i*4 + j);
                    hatchModel.setLoc("B");
                    hatchModel.setZoom(zoom);
                    hatchModel.buildRectangle(X1, Y + HATCH_COVER_SPACE*3/7, CELL_AREA_WIDTH/4, HATCH_COVER_SPACE*2/7);
                    hatchModel.setType(String.valueOf(bay.getGHatchType()[i*4 + j]));
                    subBay.addChild(hatchModel);
                }
            }
            // Set only after every model is built, so a failure anywhere leaves the earlier
            // selection untouched.
            if(isSelecting){
           //set selection list
           ProfileOption.setSelecedRows(newRows); 
            }
            return subBay;
        } catch (Exception e) {

            return null;
        }
    }

    
    /**
     * Deck or Layer1 View of BayModel
     * @param iBay
     * @param location
     * @param isMove
     * @return
     */
    public BayModel getBayLayerModel_Deck(int iBay, Point location, boolean isMove) {
        try
        {
            Design design = DataManager.getMyVessel().getDVesselDTO();
            Bay bay = DataManager.getMyVessel().getBay(iBay);
            BayModel subBay = new BayModel(bay, design, (LashPattern) DataManager.getMyVessel().getLashPatternList().get(iBay));

            int ROW_X = location.x;
            int ROW_Y = location.y;
            
            // Overwrites the full-bay HEIGHT, so getHEIGHT reports the deck-only height until
            // setZoomSize runs again.
            HEIGHT = (myVessel.getDVesselDTO().getMaxTier() - myVessel.getDVesselDTO().getMaxHoldTier())*CELL_AREA_HEIGHT + TOP_SPACE + BOTTOM_SPACE + HATCH_COVER_SPACE;
            subBay.buildRectangle(WIDTH * ROW_X, HEIGHT * ROW_Y, WIDTH, HEIGHT);
            subBay.setZoom(zoom);
            subBay.setBayMode(dispBay);

        ArrayList<RowModel> newRows = new ArrayList<RowModel>();
        int gapDeckHoldRow = (design.getMaxDeckRow() - design.getMaxHoldRow())/2;
        for (int i = 0; i <= design.getMaxDeckRow() - 1; i++) 
        {
            for (int j = design.getMaxDeckTier() - 1 ; j >= 0 ; j--) 
            {
                // Unlike the full view, base tiers are ignored, so every bay's deck starts right
                // under the top margin.
                CELL_Y = (CELL_HEIGHT + CELL_SPACE)*(j + 1 )+ TOP_SPACE;
                if (i < bay.getDeckRowList().size()) 
                {
                    CELL_X = (int)(CELL_AREA_WIDTH * (Float.parseFloat(((Row) bay.getDeckRowList().get(i)).getMoved())/4 + i)) + LEFT_SPACE;
                    Cell slot = bay.getSlot(i, j);

                    if (slot == null) {	// for empty bay
                        slot = new Cell(iBay, i, j);	
                        slot.setBayNo(bay.getBayNo());
                        slot.setCellId(String.valueOf(iBay) + String.valueOf(i)+ String.valueOf(j));
                        slot.setSlotType("U");
                    }

                    
                    CellModel child = new CellModel(slot);
                    child.buildRectangle(CELL_X, CELL_Y, CELL_WIDTH, CELL_HEIGHT);
                    child.setZoom(zoom);
                    child.setDisplay(dispCell);
                    child.setDisplayLi(displiCell);

                    if(slot != null && slot.getSlotType().equals("U")){
                        child.setBunuable(true);	
                    }
                    subBay.addChild(child);

                    // Tier labels are always drawn here; there is no flag to hide them.
                    if(i == 0)
                    {
                        TierModel tierModel = new TierModel(bay.getDeckTierList().get(j));
                        tierModel.buildRectangle(WIDTH*(ROW_X+1)-CELL_WIDTH, CELL_Y, CELL_WIDTH/2, CELL_AREA_HEIGHT);
                        subBay.addChild(tierModel);
                    }

                }
            }
            if(i < bay.getDeckRowList().size())
            {
                RowModel rowModel = new RowModel((Row) bay.getDeckRowList().get(i));
                // Row labels sit in the top margin at a fixed height, independent of the bay's
                // base tier.
                rowModel.buildRectangle(CELL_X, (TOP_SPACE + CELL_AREA_HEIGHT)/2 + 1 , CELL_WIDTH, (TOP_SPACE + CELL_AREA_HEIGHT)/2 - 2);
                subBay.addChild(rowModel);
                //add to select list
                if(isMove && isSelectedRow(rowModel.getRow())) newRows.add(rowModel);
            }
        }
        // isMove plays the same role as isSelecting in the full view.
        if(isMove){
            //set selection list
            ProfileOption.setSelecedRows(newRows);
        }

        return subBay;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * True when the current selection holds a row with the same hold/deck value and the same
     * index; an empty selection gives false.
     */
    private boolean isSelectedRow(Row row)
    {
        for(int i=0 ; i< ProfileOption.getSelecedRows().size() ; i++){
            Row selRow = ((RowModel) ProfileOption.getSelecedRows().get(i)).getRow();
            // getHoldDeck of each selected row must not be null, as equals is called on it.
            if(selRow.getHoldDeck().equals(row.getHoldDeck())){
                if(row.getIdx() == selRow.getIdx()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the height from the last setZoomSize or getBayLayerModel_Deck call, whichever ran
     * last.
     */
    public int getHEIGHT(){
        return HEIGHT;
    }
}
