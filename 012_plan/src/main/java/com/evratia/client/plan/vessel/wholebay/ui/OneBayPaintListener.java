/*
 * Paints one vessel bay, a pair of adjacent bays drawn into one grid, or a bridge or engine
 * picture onto a BayCanvas at a fixed zoom level. It also works out which rectangles need
 * repainting for that bay, so blinking find highlights and other changing cells can be redrawn
 * without repainting the whole canvas. The constructor fixes the zoom, the cell colouring mode and
 * the status filter, and initializeZoom copies the per-zoom pixel sizes into fields. paintControl
 * records the canvas and then branches to the bridge, single-bay or combined-bay painter, and each
 * cell passes through drawContainerInfo and its colour, text, image and over-slot helpers.
 * getRefreshRegion repeats the same cell-position arithmetic so its rectangles line up with what
 * was painted, and it needs a paint to have happened first because the canvas is only known after
 * one. The fields X, Y, oslot and COLOR_BK are scratch state for the cell being processed, so they
 * must be set before the helpers that read them are called.
 */
package com.evratia.client.plan.vessel.wholebay.ui;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.FontHelper;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.tool.obj.FlickerManager;
import com.evratia.client.plan.vessel.bay.ui.part.widgets.BayCanvas;
import com.evratia.client.plan.vessel.bay.ui.part.widgets.HatchComposite;
import com.evratia.client.plan.vessel.bay.ui.util.BaySizeHelper;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

/**
 * Casts the painted widget to BayCanvas and that widget's parent to HatchComposite, so this
 * listener can only be attached to a BayCanvas that sits inside a HatchComposite.
 */
public class OneBayPaintListener implements PaintListener {
	/**
	 * Preference store read on every paint and refresh for the whole-bridge and bay-arrangement
	 * options, so changes to those options take effect on the next repaint.
	 */
	IPreferenceStore store = Activator.getDefault().getPreferenceStore();

	/**
	 * Background and foreground chosen for the cell being painted. setContainerBFColor and the
	 * over-slot branch overwrite them, and paintOverSlot draws its lines in COLOR_BK, so the
	 * colour left by the current cell's colour choice is the one that gets used.
	 */
	private Color COLOR_BK		= SharedColors.COLOR_WHITE;
	private Color COLOR_FR		= SharedColors.COLOR_BLACK;
	private Color blackcolor	= SharedColors.COLOR_BLACK;
	private Color whitecolor	= SharedColors.COLOR_WHITE;
 
	/**
	 * Fill colour for the strip along the right edge of the canvas, which paintControl draws
	 * beside the bridge or engine hatch.
	 */
	private Color graycolor		= ResourceManager.getColor(172,208,244);
	private Color redcolor		= SharedColors.COLOR_RED;
	/**
	 * The two colours that alternate on blink steps for cells flagged by a find.
	 */
	private Color COLOR_127_127_255 = ResourceManager.getColor(127, 127, 255);
	private Color COLOR_255_255_0 = ResourceManager.getColor(255, 255, 0);
	
	private Font FONT;
	private Font FONT_BAY;   

	/**
	 * Static, so all instances share it. Each constructor call reassigns it from OasisDataManager,
	 * and every listener then paints the vessel returned at the most recent construction.
	 */
	private static Vessel myVessel;
	/**
	 * Top-left pixel of the cell currently being processed. addRefreshRegion and drawContainerInfo
	 * write it, and every drawing helper reads it instead of taking coordinates as parameters.
	 */
	private int X, Y;
	private int CELL_WIDTH;
	private int CELL_HEIGHT;
	/**
	 * Step in pixels from one row or tier to the next. The box drawn for each cell is only
	 * CELL_WIDTH by CELL_HEIGHT.
	 */
	private int CELL_AREA;
	/**
	 * Inset used for the X marks on empty slots: one third of CELL_WIDTH, so 10 px when CELL_WIDTH
	 * is 30.
	 */
	private int CELL_MARGIN;
	private int TOP_SPACE;
	private int LEFT_SPACE;
	private int HATCH_COVER_SPACE;
	private int WIDTH;
	private int HEIGHT;

	/**
	 * Index into the BaySizeHelper tables and FontHelper. It also controls detail: text appears at
	 * 2 and above, shift crosses appear from 3 to 6, and the text layout changes at 6.
	 */
	private int zoom;
	/**
	 * Selects what colours a container cell: POD, POL, operator, weight group, or POD combined
	 * with one of these.
	 */
	private int dispCell;
	/**
	 * Visibility filter. STATUS_LI hides containers whose non-empty POL differs from the plan's
	 * POL, and STATUS_STACK hides containers whose POL equals it.
	 */
	private int dispStatus;
	/**
	 * PlanSlot of the cell being processed. paintHeight_Cargo reads its container, so it must be
	 * the slot drawContainerInfo just fetched.
	 */
	private PlanSlot oslot;
	private Image bridge, engine;
 
	/**
	 * Set only in paintControl, so it stays null until the first paint. Until then
	 * getRefreshRegion returns an empty list.
	 */
	private BayCanvas canvas;
	
	/**
	 * Builds the rectangles to repaint for the bay at BayIndex. A bridge canvas gives one fixed
	 * image area. Any other canvas gives the hold-label corner, one rectangle per affected cell,
	 * and the right-edge strip when paintControl would draw it.
	 */
	public ArrayList<Rectangle> getRefreshRegion(int BayIndex) {
		ArrayList<Rectangle> regions = new ArrayList<Rectangle>();
		
		if(canvas == null) {
			return regions;
		}
		
		// The HatchComposite decides between the bridge picture and bay cells in the same way
		// paintControl does.
		HatchComposite composite = (HatchComposite)canvas.getParent();
		if(composite.isBridge()) {
			// Bridge area of 7 by 14 cells, placed at a quarter of the width and a third of the
			// height.
			int BRG_WIDTH = CELL_WIDTH * 7;
			int BRG_HEIGHT = CELL_HEIGHT * 14;
			regions.add(new Rectangle(WIDTH/4, HEIGHT/3, BRG_WIDTH, BRG_HEIGHT));	
		} else {
			Bay bay = myVessel.getBay(BayIndex);
			
			// Fixed 20 by 10 box at the top-left, covering the hold number that paintControl draws
			// at (5,1).
			regions.add(new Rectangle(3, 1, 20, 10));	
			
			// Follows the same combined or single choice as paintControl, so the refreshed cells
			// are the cells that were painted.
			if(canvas.getCombined()) {
				getCombinedBayRegion(bay, regions);
			} else {
				getOneBayRegion(bay, regions);
			}
			// Same condition as the gray strip in paintControl. The two must be kept identical, or
			// the strip will either be left stale or be repainted where nothing was drawn.
			if((store.getBoolean("plan.display.whole.bridge") == false) && 
				(store.getInt("plan.display.whole.aggange") == DisplayConst.DISP_BAY_ARRANGE_RIGHT && 
					(bay.getHatchIdx() == myVessel.getDVesselDTO().getBridgePos() ||
					(bay.getHatchIdx() == myVessel.getDVesselDTO().getEnginePos()  && myVessel.getDVesselDTO().getBridgePos() < myVessel.getDVesselDTO().getEnginePos())) ||
					store.getInt("plan.display.whole.aggange") == DisplayConst.DISP_BAY_ARRANGE_LEFT && 
					bay.getHatchIdx()-1 == myVessel.getDVesselDTO().getBridgePos() || (bay.getHatchIdx()-1 == myVessel.getDVesselDTO().getEnginePos() && myVessel.getDVesselDTO().getBridgePos() < myVessel.getDVesselDTO().getEnginePos()))) {
				Rectangle cArea = composite.getClientArea();
				regions.add(new Rectangle(cArea.width-2, 2, cArea.width-1, cArea.height-2));					
			}
		}	
		
		return regions;
	}
	
	/**
	 * Visits every row, and within each row the tiers from top to bottom, adding a region only
	 * where the bay's cells table holds a value above zero.
	 */
	private void getOneBayRegion(Bay bay, ArrayList<Rectangle> regions) {

		for(int i = bay.getStartRow();i<=bay.getEndRow();i++){
			for(int j=bay.getEndTier();j>=bay.getStartTier();j--){
				if(bay.getCells()[i][j]>0) {
					addRefreshRegion(bay, regions, i, j);
				}
			}
		}
	}
	
	/**
	 * Finds the pixel position of one cell and adds its rectangle when the slot holds something
	 * that can change on screen. The X/Y arithmetic must match drawContainerInfo exactly, or the
	 * refreshed area will miss what was painted.
	 */
	private void addRefreshRegion(Bay bay, ArrayList<Rectangle> regions, int iRow, int iTier) {
		Cell cell = bay.getSlot(iRow, iTier);
		if(cell == null) {
			return;
		}
		
		// Example: with CELL_AREA 20, base tier 0, tier 3, TOP_SPACE 10 and CELL_HEIGHT 16, Y = 60
		// + 10 + 16 = 86 before the deck or hold adjustment.
		Y = CELL_AREA * (iTier - NullChecker.fixNullStringToZeroInt(bay.getBaseTier())) + TOP_SPACE + CELL_HEIGHT;
		// Tiers at or above the maximum hold tier are on deck. They are pushed down past the hatch
		// cover band and also get a sideways offset taken from the bay's per-row positions.
		if(iTier >= bay.getMaxHoldTier()) {
			Y += HATCH_COVER_SPACE+myVessel.getDVesselDTO().getDeckBaseTier()*CELL_AREA;
			
			X = CELL_AREA * iRow + LEFT_SPACE;
			// getPos holds positions in quarter-cell units, and row n normally sits at n*4.
			// Example: row 2 with pos 10 gives f = 2, which moves X right by CELL_AREA*2/4, half a
			// cell. A pos of 6 moves X left by the same amount. The float result is truncated back
			// to int.
			float f = (bay.getPos()[iRow]-iRow*4);
			boolean badd = f > 0;
			float temp = Math.abs(f);
			if(badd){
				X += (CELL_AREA*temp/4);
			}else{
				X -= (CELL_AREA*temp/4);
			}		
		} else {
			// Hold tiers use the plain row grid with no per-row offset.
			X = CELL_AREA * iRow + LEFT_SPACE;
			Y += myVessel.getDVesselDTO().getDeckBaseTier()*CELL_AREA;
		}
		
		OasisDataManager.getInstance();
		// Map from the vessel cell to its plan state. A null result adds no cell region.
		oslot = OasisDataManager.getOslot(cell);

		if(oslot != null) {
			if(oslot.getContainer() != null) {
				VContainer cntr = oslot.getContainer();

				if(dispStatus==DisplayConst.STATUS_LI){
					if(!cntr.getPol().equals(PlanOption.getPol()) && !NullChecker.isNullOrEmpty(cntr.getPol())){
					}	
				}else{
					if(dispStatus==DisplayConst.STATUS_STACK){
						if(cntr.getPol().equals(PlanOption.getPol()) && !NullChecker.isNullOrEmpty(cntr.getPol())){
						}
					}
				} 
				
				// Every slot that holds a container gets its full cell rectangle, whatever the
				// status filter.
				checkExistRegion(regions, X, Y, CELL_WIDTH, CELL_HEIGHT);
			} else if(oslot.isBover()) {
				checkExistRegion(regions, X, Y, CELL_WIDTH, CELL_HEIGHT);
			} else if(oslot.isBoccupy()) {
				// Occupied but empty slot: a region is added only in an even-numbered bay whose
				// next bay holds a disappearing container in the same row and tier. A bay number
				// that is not numeric makes Integer.valueOf throw NumberFormatException.
				if(!NullChecker.isNullOrEmpty(cell.getCellId())){
			    	int cellNo = Integer.valueOf(cell.getBayNo()).intValue();
			    	if((cellNo % 2) == 0) {
			    		Bay bayB = myVessel.getBay(bay.getBayIdx() + 1);

			    		if(bayB != null) {
			    			Cell slotB = bayB.getSlot(iRow, iTier);
			    			PlanSlot oslotB = OasisDataManager.getOslot(slotB);
				    		if(oslotB.getContainer() != null && oslotB.isDisappear()){
								checkExistRegion(regions, X, Y, CELL_WIDTH, CELL_HEIGHT);
							}
			    		}
			    	}					
				}
			}
			
			// Slots of type R or B that are disappearing are added without the duplicate check, so
			// their rectangle can appear twice in the list.
			if(isRFSlot(oslot.getSlot())){
				if(oslot.isDisappear()) {
					regions.add(new Rectangle(X, Y, CELL_WIDTH, CELL_HEIGHT));
				}
			}
			
			// At zoom 0 the find marker is a 3 by 3 oval, so only that corner needs repainting.
			if(oslot.getFindItem()!=null){
				if(zoom==0){
					checkExistRegion(regions, X, Y, 3, 3);
				}else{
					checkExistRegion(regions, X, Y, CELL_WIDTH, CELL_HEIGHT);
				}
			}
		}
	}
	
	/**
	 * Adds the rectangle only if no existing entry matches it in all four values. This is a linear
	 * scan, so building a bay's list costs time proportional to the square of its size.
	 */
	private void checkExistRegion(ArrayList<Rectangle> regions, int x, int y, int cellWidth, int cellHeight) {
		
		for(int i = 0; i < regions.size(); i++) {
			Rectangle rect = regions.get(i);
			if( (rect.x == x) && (rect.y == y) && (rect.width == cellWidth) && (rect.height == cellHeight)) {
				return;
			}
		}
		
		regions.add(new Rectangle(x, y, cellWidth, cellHeight));
	}
	
	
	/**
	 * Selects cells by the same rules as drawCombinedBay. A cell of this bay is skipped when the
	 * next bay's slot is marked as overhanging. A cell of the next bay is added when this bay's
	 * slot is empty and the partner slot has a container or is overhanging. Any exception, such as
	 * a missing next bay, is printed, and the regions collected so far are kept.
	 */
	private void getCombinedBayRegion(Bay bay, ArrayList<Rectangle> regions) {
		try{
			// The partner is always the bay at the next index.
			Bay bayB = myVessel.getBay(bay.getBayIdx()+1);

			for (int i= bay.getStartRow();i<=bay.getEndRow();i++) {
				for (int j=bay.getEndTier();j>=bay.getStartTier();j--) {
					if(bay.getCells()[i][j]>0) {						
						bay.getSlot(i, j);
						boolean bAdd = true;
						Cell slotB = bayB.getSlot(i, j);					
						if(slotB != null) {
							PlanSlot oSlotB = OasisDataManager.getOslot(slotB);
							if(oSlotB != null && oSlotB.isBover()) {
								bAdd = false;
							}
						}

						if(bAdd) {
							addRefreshRegion(bay, regions, i, j);
						}	
					}
				}
			}
			
			
			// Positions for partner cells are computed against bayB, which gives them the partner
			// bay's own deck offsets.
			for (int i = bayB.getStartRow();i<=bayB.getEndRow();i++) {
				for (int j=bay.getEndTier();j>=bay.getStartTier();j--) {
				  if(bayB.getCells()[i][j]>0){	
					  	Cell slot = bay.getSlot(i, j);
					  	boolean bAdd = false;
						if(slot!=null){
							if(OasisDataManager.getOslot(slot).getContainer()==null){
								Cell slotB = bayB.getSlot(i, j);
								if(OasisDataManager.getOslot(slotB).getContainer()!=null){
									bAdd = true;
								}else{
									if(OasisDataManager.getOslot(slotB).isBover()){
										bAdd = true;
									}	
								}
							}	
						}	
						
						if(bAdd) {							
							addRefreshRegion(bayB, regions, i, j);
						}
				  }
				}
			} 
		}catch (Exception e) {
			System.out.println("General Bay View"+e.getMessage());
		}  	
		
	}
	
	
	/**
	 * zoom must be a valid index into the BaySizeHelper tables, or initializeZoom throws
	 * ArrayIndexOutOfBoundsException. The bridge and engine images are loaded once here and reused
	 * on every paint.
	 */
	public OneBayPaintListener(int zoom, int dispCell, int dispStatus) {
		this.zoom = zoom;
		this.dispCell = dispCell;
		this.dispStatus = dispStatus;
		
		initializeZoom();
		myVessel = OasisDataManager.getMyVessel();
		bridge = ResourceImages.getImage("images/top_2r.gif");
		engine = ResourceImages.getImage("images/ship_engine.png");
	}

	/**
	 * Copies every per-zoom metric from BaySizeHelper and FontHelper into fields, and derives the
	 * cell margin. Call it again whenever zoom changes so that the sizes stay consistent with each
	 * other.
	 */
	public void initializeZoom(){
 
		CELL_WIDTH = BaySizeHelper.G_CELL_WIDTH[zoom];
		CELL_HEIGHT = BaySizeHelper.G_CELL_HEIGHT[zoom];
		CELL_AREA = BaySizeHelper.G_CELL_AREA[zoom];
		CELL_MARGIN = CELL_WIDTH/3;
		TOP_SPACE = BaySizeHelper.G_TOP_SPACE[zoom];
		LEFT_SPACE = BaySizeHelper.G_LEFT_SPACE[zoom];
		HATCH_COVER_SPACE = BaySizeHelper.G_HATCH_COVER_SPACE[zoom];
		WIDTH = BaySizeHelper.getOneBaySize(zoom).width;
		HEIGHT = BaySizeHelper.getOneBaySize(zoom).height;
		FONT = FontHelper.getCellFontB(zoom);
		FONT_BAY = FontHelper.getBayFont(zoom);
	}

	/**
	 * Paint entry point. It records the canvas, which getRefreshRegion needs later, and fetches
	 * the fonts again on every paint. For a bay it draws the hold label in the bay font, then the
	 * cells in the cell font, then the optional gray strip on top.
	 */
	@Override
	public void paintControl(PaintEvent e) {
		GC gc = e.gc;
		canvas = (BayCanvas)e.widget;
		FONT = FontHelper.getCellFontB(zoom);
		FONT_BAY = FontHelper.getBayFont(zoom);
		HatchComposite composite = (HatchComposite)canvas.getParent();

		if(composite.isBridge()){
			drawBridgeInfo(gc);
		}	
		else {
			// The bay comes from the canvas's own index, not from a parameter.
			Bay bay = myVessel.getBay(canvas.getBayIdx());
			// set text font.
			gc.setFont(FONT_BAY);
			
			// The hold number is skipped when it is empty or "0". The box around it is estimated
			// as average character width times length plus 10, so "12" at 7 px per character gives
			// a box 24 px wide.
			if(!StringUtils.isEmpty(bay.getHoldNo()) && !bay.getHoldNo().equals("0")) {
			    gc.drawText(bay.getHoldNo(), 5, 1);
			    gc.drawRectangle(0, 0, (gc.getFontMetrics().getAverageCharWidth()*bay.getHoldNo().length()) +10, gc.getFontMetrics().getHeight() + 2);
			}
			
			// The cell font must be active before the cells are drawn, because drawContainerDetail
			// measures text with the current font.
			gc.setFont(FONT);
			if(canvas.getCombined()) {
				drawCombinedBay(gc, bay);
			} else {
				drawOneBay(gc, bay);
			}
			// Shows the strip only when the whole-bridge option is off and the hatch sits at the
			// bridge or engine position. The right arrangement compares the hatch index directly,
			// and the left arrangement compares hatch index minus one.
			if((store.getBoolean("plan.display.whole.bridge") == false) && 
					(store.getInt("plan.display.whole.aggange") == DisplayConst.DISP_BAY_ARRANGE_RIGHT && 
						(bay.getHatchIdx() == myVessel.getDVesselDTO().getBridgePos() ||
						(bay.getHatchIdx() == myVessel.getDVesselDTO().getEnginePos()  && myVessel.getDVesselDTO().getBridgePos() < myVessel.getDVesselDTO().getEnginePos())) ||
						store.getInt("plan.display.whole.aggange") == DisplayConst.DISP_BAY_ARRANGE_LEFT && 
						bay.getHatchIdx()-1 == myVessel.getDVesselDTO().getBridgePos() || (bay.getHatchIdx()-1 == myVessel.getDVesselDTO().getEnginePos() && myVessel.getDVesselDTO().getBridgePos() < myVessel.getDVesselDTO().getEnginePos()))) {
				// The fill starts two pixels inside the right edge of the composite's client area.
				gc.setBackground(graycolor);
				Rectangle cArea = composite.getClientArea();
				gc.fillRectangle(cArea.width-2, 2, cArea.width-1, cArea.height-2);
			}
			gc.setForeground(graycolor); 
		}  
	}
	
	/**
	 * Draws the engine picture when this hatch is the engine position, and the bridge picture
	 * otherwise. The picture is scaled to fit the ship's width and centred horizontally, a quarter
	 * of the way down.
	 */
	private void drawBridgeInfo(GC gc){ 
		int BRG_WIDTH = CELL_WIDTH * 7;
		int BRG_HEIGHT = CELL_HEIGHT * 14;
		Bay bay = myVessel.getBay(canvas.getBayIdx());
		float rate = (float)1.0;
		// Ships with more than 15 rows get a larger picture. Example: maxRow 20 gives rate 1.5, so
		// with CELL_WIDTH 10 the 70 px base width becomes 105 px.
		if(myVessel.getDVesselDTO().getMaxRow()>15){
			rate += 0.1 * (myVessel.getDVesselDTO().getMaxRow()-15); 
		}
		int imageWidth = (int)(BRG_WIDTH*rate);
		int imageHeight =  (int)(BRG_HEIGHT*rate);  
		//top view
		if(bay.getHatchIdx()==myVessel.getDVesselDTO().getEnginePos()){
			// The whole source image is stretched into the computed rectangle.
			gc.drawImage(engine,0,0,engine.getBounds().width,engine.getBounds().height,WIDTH/2-imageWidth/2,HEIGHT/4,imageWidth,imageHeight);
		}else{
			gc.drawImage(bridge,0,0,bridge.getBounds().width,bridge.getBounds().height,WIDTH/2-imageWidth/2,HEIGHT/4,imageWidth,imageHeight);
		} 
	}
	
	/**
	 * Draws the cells first and the bay information afterwards, so the hatch cover and bay number
	 * are drawn over the cell grid.
	 */
	private void drawOneBay(GC gc, Bay bay) {
		for(int i = bay.getStartRow() ;i<=bay.getEndRow();i++){
			for(int j=bay.getEndTier();j>=bay.getStartTier();j--){
				if(bay.getCells()[i][j]>0){
					drawContainerInfo(gc, bay, i,j,false);
				}
			}
		}
		drawGeneralBayInfo(gc, bay,false); 
	}

	/**
	 * Draws this bay and the next bay into one grid. A cell of this bay gives way when its partner
	 * slot is overhanging. A partner cell is drawn only where this bay's slot is empty and the
	 * partner slot has a container or is overhanging. An exception from any step is printed and
	 * stops the rest of the drawing, which leaves a partly painted bay.
	 */
	private void drawCombinedBay(GC gc, Bay bay) {
		try{
			Bay bayB = myVessel.getBay(bay.getBayIdx()+1);

			for (int i=bay.getStartRow();i<=bay.getEndRow();i++) {
				for (int j=bay.getEndTier();j>=bay.getStartTier();j--) {
					if(bay.getCells()[i][j]>0){						
						bay.getSlot(i, j);
						boolean bAdd = true;
						Cell slotB = bayB.getSlot(i, j);					
						if(slotB!=null){
							PlanSlot oSlotB = OasisDataManager.getOslot(slotB);
							if(oSlotB!=null){								
								if(oSlotB.isBover()){
									bAdd = false;    
								}	
							}	
						}	
						if(bAdd){								
							drawContainerInfo(gc, bay, i, j, true);
						}	
					}
				}
			}			
			
			// If getOslot returns null for either slot here, the resulting NullPointerException is
			// caught below and ends the pass.
			for (int i = bayB.getStartRow();i<=bayB.getEndRow();i++) {
				for (int j=bayB.getEndTier();j>=bayB.getStartTier();j--) {
				  if(bayB.getCells()[i][j]>0){	
					  	Cell slot = bay.getSlot(i, j);
					  	boolean bAdd = false;
						if(slot!=null){
							PlanSlot oSlot = OasisDataManager.getOslot(slot);
							if(oSlot.getContainer()==null){
								Cell slotB = bayB.getSlot(i, j);
								PlanSlot oSlotB = OasisDataManager.getOslot(slotB);
								if(oSlotB.getContainer()!=null){
									bAdd = true;
								}else{
									if(oSlotB.isBover()){
										bAdd = true;
									}	
								}
							}	
						}							
						if(bAdd){							
							drawContainerInfo(gc, bayB, i, j, true);
						}
				  }
				}
			}  
			// The label combines both bay numbers, and the partner's hatch cover is drawn in
			// addition to this bay's.
			drawGeneralBayInfo(gc, bay,true);
			drawHatchCover(gc, bayB);
		}catch (Exception e) {
			System.out.println("General Bay View"+e.toString());
		} 		
	}
	
	/**
	 * Paints one cell. It places the cell, then fills it by its content (container, overhanging
	 * container, occupied marker or reefer slot), adds the find marker, chooses an outline colour
	 * from the slot type and size, and finally draws the outline. Everything runs inside one
	 * catch, so an error prints a message and leaves that cell without its outline.
	 */
	private void drawContainerInfo(GC gc, Bay bay, int irow, int itier, boolean bcombine) {
 
		try {
			Cell cell = bay.getSlot(irow, itier);
			boolean isExistPrev = false;
			boolean isExistNext = false;

			if(cell == null){
				return;
			}	

			// Same position arithmetic as addRefreshRegion. The two must be changed together.
			Y = CELL_AREA * (itier - NullChecker.fixNullStringToZeroInt(bay.getBaseTier())) + TOP_SPACE + CELL_HEIGHT;
			if(itier >= bay.getMaxHoldTier()) {
				Y += HATCH_COVER_SPACE+myVessel.getDVesselDTO().getDeckBaseTier()*CELL_AREA;

				X = CELL_AREA * irow + LEFT_SPACE;
				float f = (bay.getPos()[irow]-irow*4);
				boolean badd = f > 0;
				float temp = Math.abs(f);
				if(badd){
					X += (CELL_AREA*temp/4);
				}else{
					X -= (CELL_AREA*temp/4);
				}		
			} else {									// 선창구역
				X = CELL_AREA * irow + LEFT_SPACE;
				Y += myVessel.getDVesselDTO().getDeckBaseTier()*CELL_AREA;				
			}
			
			OasisDataManager.getInstance();
			// Stores the slot in the shared oslot field, which the zoom painters later read.
			oslot = OasisDataManager.getOslot(cell);
			if(oslot!=null) {
				
				if(oslot.getContainer() !=null) {
					boolean bvisible = true;
					VContainer cntr = oslot.getContainer();
					
					// Hidden containers are filled white. Their cell still gets the outline and
					// the foreign-POL marker.
					if(dispStatus==DisplayConst.STATUS_LI){
						if(!cntr.getPol().equals(PlanOption.getPol()) && !NullChecker.isNullOrEmpty(cntr.getPol())){
							bvisible = false;
						}	
					}else{
						if(dispStatus==DisplayConst.STATUS_STACK){
							if(cntr.getPol().equals(PlanOption.getPol())){
								bvisible = false;
							}
						}
					} 		
					if(bvisible){
						// A blinking find alternates between two fills on each blink step and
						// replaces the normal colouring for that cell.
						if (canvas.isBfind() && oslot.isDisappear() ) {
							if(canvas.isBlinkStep()) {
								gc.setBackground(COLOR_127_127_255);
								gc.fillRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
							} else {
								gc.setBackground(COLOR_255_255_0);
								gc.fillRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
							}				
						} else {
							setContainerBFColor(gc, cntr);
						}						
					}else {
						gc.setBackground(whitecolor);
						gc.fillRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
					}					
					drawDgCargoImages(gc, bvisible, cntr);
					// In combined mode a slot of size 4 gets a light diagonal from the top-left to
					// the bottom-right.
					if(bcombine && oslot.getSlot().getCellSize() == 4 && oslot.getContainer()!=null){
						Color origin = gc.getForeground();
						gc.setForeground(SharedColors.COLOR_246_246_246);						
						gc.drawLine(X, Y, X + CELL_WIDTH,Y+CELL_HEIGHT);
						gc.setForeground(origin);
					}   						
					// Text details need a visible container and zoom 2 or above.
					if(bvisible && zoom>=2){
						drawContainerDetail(gc, cntr);
					}					
					// The marker is one fifth of the cell, shifted one tenth back from the centre
					// so that it is centred. Example: CELL_WIDTH 30 gives x from X+12 to X+18
					// around X+15.
					int div=5;  
					
					// Containers from another non-empty POL get a black centre square in every
					// status mode.
					if(!cntr.getPol().equals(PlanOption.getPol()) && !NullChecker.isNullOrEmpty(cntr.getPol())){
						Color color = gc.getForeground();
						gc.setForeground(this.blackcolor);
						gc.drawRectangle(X+(CELL_WIDTH/2)-(CELL_WIDTH/10),Y+(CELL_HEIGHT/2)-(CELL_HEIGHT/10),  CELL_WIDTH/div , CELL_HEIGHT/div);
						gc.setForeground(color);								
						color = gc.getBackground();   
						gc.setBackground(this.blackcolor);
						gc.fillRectangle(X+(CELL_WIDTH/2)-(CELL_WIDTH/10),Y+(CELL_HEIGHT/2)-(CELL_HEIGHT/10),  CELL_WIDTH/div , CELL_HEIGHT/div);
 				
						gc.setBackground(color);									
					}
					
				}else {		
					if(oslot.isBover()){
						// When neither overhanging container is set, a blank VContainer is used
						// for the checks below.
						VContainer cntr = new VContainer();
						if(oslot.getOverCntr()!=null){
							cntr = oslot.getOverCntr();
						}else{
							if(oslot.getOverCntr2()!=null){
								cntr = oslot.getOverCntr2();
							}
						}
						boolean bvisible = true;
						
						if(dispStatus==DisplayConst.STATUS_LI){
							if(!cntr.getPol().equals(PlanOption.getPol()) && !NullChecker.isNullOrEmpty(cntr.getPol())){
								bvisible = false;
							}	
						}else{
							if(dispStatus==DisplayConst.STATUS_STACK){
								if(cntr.getPol().equals(PlanOption.getPol())){
									bvisible = false;
								}	
							}	
						} 

						if(bvisible){						
							// POD colour by default. POL, operator or weight group replace it only
							// when that field is not empty.
							COLOR_BK = DataHelper.getPodBackColor(cntr.pod);		//set back color 	
							
							if(dispCell == DisplayConst.STACK_POL){			
								if(cntr.pol.length()>0){											
									COLOR_BK = DataHelper.getPodBackColor(cntr.pol);					
								}	
							}else{
								if(dispCell == DisplayConst.STACK_OPR){	
									if(cntr.operator.length()>0){										
										COLOR_BK = DataHelper.getOprBackColor(cntr.operator);							
									}	
								}else{
									if(dispCell == DisplayConst.STACK_POL){
										if(cntr.wgtgroup.length()>0){									
											COLOR_BK = WgtConverter.getWgtColor(cntr.wgtgroup);									
										} 								
									}else{
										if(dispCell == DisplayConst.STACK_WGRP){
											if(cntr.wgtgroup.length()>0){									
												COLOR_BK = WgtConverter.getWgtColor(cntr.wgtgroup);									
											}
										}
									}
								}						
							}								
							
							// The first overhang shape is always drawn. A second one is drawn when
							// getOverType2 is positive.
							int itype = oslot.getOverType(); 
							paintOverSlot(gc, itype);
							if(oslot.getOverType2() >0) {
								itype = oslot.getOverType2();
								paintOverSlot(gc, itype);
							}
						}
					} else if(oslot.isBoccupy()) {
				    	// In an even-numbered bay, an X is drawn only when the previous bay's slot
				    	// has a container and the next bay's slot does not. Odd bays and cells
				    	// without an id fall through to the empty-slot branch.
				    	if(!NullChecker.isNullOrEmpty(cell.getCellId()) && (Integer.valueOf(cell.getBayNo()).intValue() % 2) == 0) {
				    		Bay bayB = myVessel.getBay(bay.getBayIdx() + 1);
				    		Cell slotB = bayB.getSlot(irow, itier);
							
				    		if(OasisDataManager.getOslot(slotB).getContainer() != null){
								isExistNext = true;
							}

							bayB = myVessel.getBay(bay.getBayIdx() - 1);
							slotB = bayB.getSlot(irow, itier);

							if(OasisDataManager.getOslot(slotB).getContainer()!=null){
								isExistPrev = true;
							}
							if(isExistPrev == true && isExistNext == false){
								gc.setForeground(SharedColors.COLOR_192_192_192);							
								// Two diagonals inset by CELL_MARGIN. With a width of 30 the first
								// runs from (X+10, Y+10) to (X+20, Y+CELL_HEIGHT-10).
								gc.drawLine(X+CELL_MARGIN, Y+CELL_MARGIN, X+CELL_WIDTH-CELL_MARGIN,Y+CELL_HEIGHT-CELL_MARGIN);
								gc.drawLine(X+CELL_MARGIN, Y+CELL_HEIGHT-CELL_MARGIN, X+CELL_WIDTH-CELL_MARGIN,Y+CELL_MARGIN);
							}
				    	} else {	// Empty slot
				    		// Empty slot: blink when found, then always draw the gray X.
				    		if(canvas.isBfind()==true && oslot.isDisappear()){
								if(canvas.isBlinkStep()) {
									gc.setBackground(COLOR_127_127_255);
									gc.fillRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
								} else {
									gc.setBackground(COLOR_255_255_0);
									gc.fillRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
								}														
							}  
							gc.setForeground(SharedColors.COLOR_192_192_192);					
							gc.drawLine(X+CELL_MARGIN, Y+CELL_MARGIN, X+CELL_WIDTH-CELL_MARGIN,Y+CELL_HEIGHT-CELL_MARGIN);
							gc.drawLine(X+CELL_MARGIN, Y+CELL_HEIGHT-CELL_MARGIN, X+CELL_WIDTH-CELL_MARGIN,Y+CELL_MARGIN);
				    	}
					} else {	
						// An empty reefer slot only needs the blink highlight.
						if(isRFSlot(cell)) {
							if(canvas.isBfind()==true && oslot.isDisappear()){
								if(canvas.isBlinkStep()) {
									gc.setBackground(COLOR_127_127_255);
									gc.fillRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
								} else {
									gc.setBackground(COLOR_255_255_0);
									gc.fillRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
								}														
							}  		
						}						
					}
				}

				// Oval drawn over the cell with the current foreground. At zoom 0 it shrinks to 3
				// by 3, matching the refresh region.
				if(oslot.getFindItem() !=null){
					if(zoom==0){
						gc.drawOval(X, Y, 3, 3);
					}else{
						gc.drawOval(X, Y, CELL_WIDTH, CELL_HEIGHT);
					}
				}

				// Slots of type U or 0 get a red outline when cell size is 4 or more and a blue
				// outline otherwise. Without a cell size they get gray, except in combined mode
				// where a usable partner slot makes them red.
				if(oslot.getSlot().getSlotType().equals("U") || oslot.getSlot().getSlotType().equals("0")) {		//unusable or empty
					if(oslot.getSlot().getCellSlotSize()!=null){
						if(oslot.getSlot().getCellSize() >= 4){				
							gc.setForeground(SharedColors.COLOR_RED); 
						}else{
							gc.setForeground(SharedColors.COLOR_BLUE); 							
						}
					}else{
						if(bcombine){
							Bay bayB = myVessel.getBay(bay.getBayIdx() + 1);	
							Cell slotB = bayB.getSlot(irow, itier);
							if(slotB.getSlotType().equals("U") || slotB.getSlotType().equals("0")){
								gc.setForeground(SharedColors.COLOR_128_128_128); 
							}else{
								gc.setForeground(SharedColors.COLOR_RED); 
							}
						}else{
							gc.setForeground(SharedColors.COLOR_128_128_128); 
						}
					}
				}else{			// usable
					
					// Usable slots: slot size "1" is outlined red and "2" blue. Other slots depend
					// on the partner bay's slot type.
					if("1".equals(oslot.getSlot().getCellSlotSize())) {
						gc.setForeground(SharedColors.COLOR_RED); 
					} else if("2".equals(oslot.getSlot().getCellSlotSize())) {
						gc.setForeground(SharedColors.COLOR_BLUE);
					} else {
						// In combined mode, an odd-numbered bay or a cell without an id leaves the
						// foreground as the earlier steps set it.
						if(bcombine){
							if(!NullChecker.isNullOrEmpty(cell.getCellId())){
						    	int cellNo = Integer.valueOf(cell.getBayNo()).intValue();
						    	if((cellNo % 2) == 0) {
						    		Bay bayB = myVessel.getBay(bay.getBayIdx() + 1);	
									Cell slotB = bayB.getSlot(irow, itier);
									if(slotB.getSlotType().equals("U") || slotB.getSlotType().equals("0")) {
										gc.setForeground(SharedColors.COLOR_BLUE);
									} else {
										gc.setForeground(SharedColors.COLOR_BLACK); 
									} 				
						    	}
							}			
						}	else{
							// Single mode, odd bay: only the hatch's first bay checks its next
							// bay. A red outline there means the partner slot is unusable.
							if(!NullChecker.isNullOrEmpty(cell.getCellId())){
						    	int cellNo = Integer.valueOf(cell.getBayNo()).intValue();
						    	if((cellNo % 2) == 1) {
						    		Vessel vessel = OasisDataManager.getMyVessel();
									int ihatch = bay.getHatchIdx();
									Hatch hatch = vessel.getHatch(ihatch);
									if(hatch.getStartBay()==oslot.getSlot().getBayIdx()){
										Bay bayB = myVessel.getBay(bay.getBayIdx() + 1);	
										Cell slotB = bayB.getSlot(irow, itier);
										if(slotB.getSlotType().equals("U") || slotB.getSlotType().equals("0")) {
											gc.setForeground(SharedColors.COLOR_RED);
										} else {
											gc.setForeground(SharedColors.COLOR_BLACK); 
										} 		
									} else {
										gc.setForeground(SharedColors.COLOR_BLACK);
									}
						    	}else{
									gc.setForeground(SharedColors.COLOR_BLACK);
						    	}
							}else{
								gc.setForeground(SharedColors.COLOR_BLACK); 		
							} 		
						} 										
					}
				}
			}

			// The outline uses whichever foreground the branches above left on the GC.
			gc.drawRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
		}catch (Exception e) {
			System.out.println("Whole bay view :"+e.toString());
		} 
	}	
	
	/**
	 * Draws up to six short labels in a grid of three columns: full/empty, two IMDG characters,
	 * cargo letter, size code and type letter. Nothing is drawn in STATUS_LI mode. When cargo
	 * images are shown, only normal and empty cargo get text.
	 */
	private void drawContainerDetail(GC g, VContainer cntr){
		String cargo = cntr.getCargo_type();
		// E when the cargo type is empty, and F otherwise, except an empty bundle, which is also
		// E.
		String strFE = cargo.equals(CntrProperty.CARGO_EMPTY)?CntrProperty.FE_E:CntrProperty.FE_F;
		
		if(cntr.getFe().equals(CntrProperty.FE_E)&&cargo.equals(CntrProperty.CARGO_FRBUNDLE)){
			strFE = CntrProperty.FE_E;
		}
		
		String size = cntr.size;
		
		// 45 ft becomes Z, DW becomes W and DX becomes X. The high-cube size is kept as its own
		// code.
		if(size.equals(CntrProperty.SIZE_HIGH) || size.equals(CntrProperty.SIZE_45FT) || size.equals(CntrProperty.SIZE_DW) || size.equals(CntrProperty.SIZE_DX)){
			if(size.equals(CntrProperty.SIZE_45FT)){
				size = "Z";
			}else{
				if(size.equals(CntrProperty.SIZE_DW)) {
					size = "W";
				} else if(size.equals(CntrProperty.SIZE_DX)) {
					size = "X";
				}
			}
		}
				
		// Only the first character of the container type is shown.
		String type = cntr.cntr_type;
		if(type.length()>1) type = type.substring(0,1);
		// Dots are removed before splitting, so "2.1" becomes "2" and "1". A one-character code
		// leaves the second label empty.
		String imdg = NullChecker.fixNullOrEmpty(cntr.imdg,"");
		imdg = imdg.replace(".", "");
		String imdg1 = "";
		String imdg2 = "";
		if(imdg.length()>1){
			imdg1 = imdg.substring(0,1);
			imdg2 = imdg.substring(1,2);
		}else{	
			if(imdg.length()>0) {
				imdg1 = imdg.substring(0,1);
			}			
		}
	 
 		// Text is centred in each sub-box at left + (box/2 - text/2). Example: width 30 gives
 		// boxes of 10, and one character 6 px wide starts 2 px inside its box.
 		if(dispStatus != DisplayConst.STATUS_LI){
 			if(!DisplayConst.isShownImgInPlanView || (cargo.equals(CntrProperty.CARGO_NORMAL) || cargo.equals(CntrProperty.CARGO_EMPTY))) {
 				Rectangle rect = new Rectangle( X, Y, CELL_WIDTH, CELL_HEIGHT);
				Point point = new Point();
				

				if(zoom<6){					
					int displayWidthOfItem = rect.width/3;
					int displayHeightOfItem = rect.height/2;
		 
					int chWidth = g.getFontMetrics().getAverageCharWidth();
					int wordHeight =  g.getFontMetrics().getHeight()-2;
					int wordWidth;
 
					// draw FE 
					if("E".equals(strFE)){
						wordWidth = chWidth*strFE.length();
						// Only E is written. Full containers leave this box blank.
						point.x = rect.x + (displayWidthOfItem/2 - wordWidth/2);
						point.y = rect.y + (displayHeightOfItem/2 - wordHeight/2);
						g.drawString(strFE, point.x, point.y, true);
					}

					// draw IMDG
					wordWidth = chWidth*imdg1.length();
					point.x = rect.x + displayWidthOfItem + (displayWidthOfItem/2 - wordWidth/2);
					point.y = rect.y + (displayHeightOfItem/2 - wordHeight/2);
					g.drawString(imdg1, point.x, point.y, true);
					

					// draw IMDG
					wordWidth = chWidth*imdg2.length();
					point.x = rect.x + displayWidthOfItem*2 + (displayWidthOfItem/2 - wordWidth/2);		
					point.y = rect.y + (displayHeightOfItem/2 - wordHeight/2);
					g.drawString(imdg2, point.x, point.y, true);

					//draw cargo
					if(!cargo.equals(CntrProperty.CARGO_NORMAL) && (!"E".equals(strFE) || !cargo.equals(CntrProperty.CARGO_EMPTY)) && !cargo.equals(CntrProperty.CARGO_DANGER)){
						if(cargo.length()>1) cargo = cargo.substring(0,1);
						wordWidth = chWidth*cargo.length();
			
						point.x = rect.x + (displayWidthOfItem/2 - wordWidth/2);
						point.y = rect.y + displayHeightOfItem + (displayHeightOfItem/2 - wordHeight/2);
						g.drawString(cargo, point.x, point.y, true);
					} 
 
					// draw SIZE
					if(!size.equals(CntrProperty.SIZE_20) && !size.equals(CntrProperty.SIZE_40)){
						wordWidth = chWidth*size.length();
						point.x = rect.x + displayWidthOfItem + (displayWidthOfItem/2 - wordWidth/2);
						point.y = rect.y + displayHeightOfItem + (displayHeightOfItem/2 - wordHeight/2);
						g.drawString(size, point.x, point.y, true);
					}

					// draw type
					if(!type.equals(CntrProperty.CNTR_NORMAL)){	
						wordWidth = chWidth*type.length();
						point.x = rect.x + displayWidthOfItem*2 + (displayWidthOfItem/2 - wordWidth/2);
						point.y = rect.y + displayHeightOfItem + (displayHeightOfItem/2 - wordHeight/2);
						g.drawString(type, point.x, point.y, true);
					}	
					
				}else{
					// From zoom 6 the cell is split into three rows, and the second line of text
					// goes in the bottom row, leaving the middle row free.
					int displayWidthOfItem = rect.width/3;
					int displayHeightOfItem = rect.height/3;
		 
					int chWidth = g.getFontMetrics().getAverageCharWidth();
					int wordHeight = g.getFontMetrics().getHeight()-4;
					int wordWidth;
 
					// draw FE 
					if("E".equals(strFE)){
						wordWidth = chWidth*strFE.length();
						point.x = rect.x + (displayWidthOfItem/2 - wordWidth/2);
						point.y = rect.y + (displayHeightOfItem/2 - wordHeight/2);
						g.drawString(strFE, point.x, point.y, true);
					}

					// draw IMDG
					wordWidth = chWidth*imdg1.length();
					point.x = rect.x + displayWidthOfItem + (displayWidthOfItem/2 - wordWidth/2);
					point.y = rect.y + (displayHeightOfItem/2 - wordHeight/2);
					g.drawString(imdg1, point.x, point.y, true);
					

					// draw IMDG
					wordWidth = chWidth*imdg2.length();
					point.x = rect.x + displayWidthOfItem*2 + (displayWidthOfItem/2 - wordWidth/2);		
					point.y = rect.y + (displayHeightOfItem/2 - wordHeight/2);
					g.drawString(imdg2, point.x, point.y, true);

					//draw cargo
					if(!cargo.equals(CntrProperty.CARGO_NORMAL) && (!"E".equals(strFE) || !cargo.equals(CntrProperty.CARGO_EMPTY)) && !cargo.equals(CntrProperty.CARGO_DANGER)){
						if(cargo.length()>1) cargo = cargo.substring(0,1);
						wordWidth = chWidth*cargo.length();
			
						point.x = rect.x + (displayWidthOfItem/2 - wordWidth/2);
						point.y = rect.y + displayHeightOfItem*2 + (displayHeightOfItem/2 - wordHeight/2);
						g.drawString(cargo, point.x, point.y, true);
					} 
 
					// draw SIZE
					if(!size.equals(CntrProperty.SIZE_20) && !size.equals(CntrProperty.SIZE_40)){
						wordWidth = chWidth*size.length();
						point.x = rect.x + displayWidthOfItem + (displayWidthOfItem/2 - wordWidth/2);
						point.y = rect.y + displayHeightOfItem*2 + (displayHeightOfItem/2 - wordHeight/2);
						g.drawString(size, point.x, point.y, true);
					}

					// draw type
					if(!type.equals(CntrProperty.CNTR_NORMAL)){	
						wordWidth = chWidth*type.length();
						point.x = rect.x + displayWidthOfItem*2 + (displayWidthOfItem/2 - wordWidth/2);
						point.y = rect.y + displayHeightOfItem*2 + (displayHeightOfItem/2 - wordHeight/2);
						g.drawString(type, point.x, point.y, true);
					}						
				}
 			}
		} 	
	}
	
	/**
	 * Draws dangerous-goods or reefer images stretched to the cell, only for visible containers
	 * and only when images are enabled.
	 */
	private void drawDgCargoImages(GC gc, boolean bvisible, VContainer cntr){
		String cargo = cntr.getCargo_type();
		if(bvisible){
			if(cargo.matches(CntrProperty.CARGO_DANGER) || cargo.matches(CntrProperty.CARGO_DANGER_NONE)){				
 				Image image = OasisUtilHelper.getCargoImage(cargo);
 				// Danger cargo without a UN number uses the danger-none image instead.
 				if(CntrProperty.CARGO_DANGER.equals(cargo) &&
 						NullChecker.isNullOrEmpty(cntr.getUnno())){
 					image = OasisUtilHelper.getCargoImage(CntrProperty.CARGO_DANGER_NONE);
 				}
 				
				if(DisplayConst.isShownImgInPlanView) { 
 					gc.drawImage(image, 
							0, 0, image.getBounds().width, image.getBounds().height,
							X, Y, CELL_WIDTH, CELL_HEIGHT); 
				}

			}else if(cargo.matches(CntrProperty.CARGO_REEFER)){
				if(DisplayConst.isShownImgInPlanView) {
					Image image = OasisUtilHelper.getCargoImage(CntrProperty.CARGO_REEFER); 
					gc.drawImage(image, 
							0, 0, image.getBounds().width, image.getBounds().height,
							X, Y, CELL_WIDTH, CELL_HEIGHT);
				}				
			}
		}
	}
	
	/**
	 * Returns a new Image scaled with antialiasing and high interpolation. The caller owns it and
	 * must dispose it.
	 */
	private Image resizeImage(GC gc, Image image, int width, int height) {
	    final Image scaled = new Image(Display.getDefault(), width, height);
	    final GC gcTmp = new GC(scaled);
	    gcTmp.setAntialias(SWT.ON);
	    gcTmp.setInterpolation(SWT.HIGH);
	    gcTmp.drawImage(image, 0, 0, 
	                image.getBounds().width, image.getBounds().height, 0, 0, width, height);
	    return scaled;
	}
	
	/**
	 * Returns true on the first entry in the second FlickerManager child list whose cell id
	 * matches this slot's cell id.
	 */
	private boolean isFlickeringCell(PlanSlot oslot){
		
		String cellId = oslot.getSlot().getCellId();
		for(int i = 0; i < FlickerManager.getChildren()[1].size(); i++){
			PlanSlot oslot2 = (PlanSlot)FlickerManager.getChildren()[1].get(i);
			if(oslot == null || oslot2 == null) continue;
			if(oslot2.getSlot().getCellId().equals(cellId))
					return true;
		} 
		return false;
	}
	
	/**
	 * Putting the literals on the left makes a null slot type return false rather than throw.
	 */
	private boolean isRFSlot(Cell slot) {
		if("R".equals(slot.getSlotType()) || "B".equals(slot.getSlotType())) {
			return true;
		}
		return false;
	}
	
	/**
	 * Fills the cell with its background colour, then optionally a second colour for the right
	 * half, then a bottom band, a status marker and the shift cross for the zoom. It leaves
	 * COLOR_BK and COLOR_FR set for later drawing of this cell.
	 */
	private void setContainerBFColor(GC gc, VContainer cntr){
		
		// POD colours are the default that each mode below overrides.
		COLOR_BK = DataHelper.getPodBackColor(cntr.pod);
		COLOR_FR = DataHelper.getPodForeColor(cntr.pod); 

		if(dispCell == DisplayConst.STACK_POL) {
			COLOR_BK = DataHelper.getPodBackColor(cntr.pol);				
			COLOR_FR = DataHelper.getPodForeColor(cntr.pol);			
		} else if(dispCell == DisplayConst.STACK_OPR) {
			COLOR_BK = DataHelper.getOprBackColor(cntr.operator);
			COLOR_FR = DataHelper.getOprForeColor(cntr.operator); 						
		} else if(dispCell == DisplayConst.STACK_WGRP) {
			
			// With weight colouring off, groups N and A keep the POD colours. With it on, they
			// take colours computed from the group table and the container.
			boolean bWgtColor = Activator.getDefault().getPreferenceStore().getBoolean("plan.change.weight.color");

			if((bWgtColor == false) && (CntrProperty.WGT_N.equals(cntr.wgtgroup) || CntrProperty.WGT_A.equals(cntr.wgtgroup))) {
				// to do nothing
			} else if(cntr.wgtgroup.length() > 0) {
				if(bWgtColor && (CntrProperty.WGT_N.equals(cntr.wgtgroup) || CntrProperty.WGT_A.equals(cntr.wgtgroup))) {
					COLOR_BK = WgtConverter.getWgtColor(DataHelper.getWgtgrp(), cntr);
					COLOR_FR = WgtConverter.getWgtForeColor(DataHelper.getWgtgrp(), cntr);
				} else {
					COLOR_BK = WgtConverter.getWgtColor(cntr.wgtgroup);
					COLOR_FR = WgtConverter.getWgtForeColor(cntr.wgtgroup);
				}
			}
		}

		gc.setBackground(COLOR_BK);
		// In POD modes, a second POD splits the cell into left and right halves, and COLOR_BK then
		// holds the second POD's colour.
		if((dispCell == DisplayConst.STACK_POD || dispCell == DisplayConst.STACK_POD_OPR || dispCell == DisplayConst.STACK_POD_WGROUP || dispCell == DisplayConst.STACK_POD_POL) && !StringUtils.isEmpty(cntr.pod2)) {
			
			gc.fillRectangle(X, Y, CELL_WIDTH/2, CELL_HEIGHT);

			COLOR_BK = DataHelper.getPodBackColor(cntr.pod2);				
			gc.setBackground(COLOR_BK);
			gc.fillRectangle(X + CELL_WIDTH/2, Y, CELL_WIDTH/2, CELL_HEIGHT);
		} else {
			gc.fillRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
		}
		
		// The bottom band shows the secondary attribute in combined POD modes, and otherwise
		// repeats COLOR_BK.
		Color COLOR_BK2 = COLOR_BK;

		if(dispCell == DisplayConst.STACK_POD_POL) {
			COLOR_BK2 = DataHelper.getPodBackColor(cntr.pol);
		} else if(dispCell == DisplayConst.STACK_POD_OPR) {
			COLOR_BK2 = DataHelper.getOprBackColor(cntr.operator);
		} else if(dispCell == DisplayConst.STACK_POD_WGROUP) {
			if(cntr.wgtgroup.length() > 0) {
				COLOR_BK2 = WgtConverter.getWgtColor(cntr.wgtgroup);
			}
		} else {
			COLOR_BK2 = COLOR_BK;
		} 
		
		gc.setBackground(COLOR_BK2);
		
		gc.setForeground(COLOR_FR);

		// Pure POD mode with a second POD skips the band so the split stays visible.
		if((dispCell == DisplayConst.STACK_POD) && !StringUtils.isEmpty(cntr.pod2)) {
			// to do nothing
		} else {
			// The band is a third of the cell above zoom 4 and half below that. Example:
			// CELL_HEIGHT 18 at zoom 5 gives a band starting at Y+12 that is 6 px tall.
			if(zoom>4) { 
				gc.fillRectangle(X, Y+CELL_HEIGHT-CELL_HEIGHT/3, CELL_WIDTH, CELL_HEIGHT/3);
			} else {
				gc.fillRectangle(X, Y+CELL_HEIGHT-CELL_HEIGHT/2, CELL_WIDTH, CELL_HEIGHT/2); 
			} 
		} 
		// Foreign-POL containers in LI status get a small white square: 6 px at +11 for zoom 6,
		// zoom-sized at zoom+1 for zoom 4 and 5, and 2 px at +2 otherwise.
		if(cntr.status.matches(CntrProperty.STATUS_LI)) {
			if(!cntr.getPol().equals(PlanOption.getPol()) && !NullChecker.isNullOrEmpty(cntr.getPol())) {
				gc.setBackground(SharedColors.COLOR_WHITE);
				if(zoom == 6) {
					gc.fillRectangle(X+11, Y+11, zoom, zoom);
				}else if(zoom > 3) {
					gc.fillRectangle(X+zoom+1, Y+zoom+1, zoom, zoom);
				}else{
					gc.fillRectangle(X+2, Y+2, 2, 2);
				}
			}
		}
		// The background is restored before the zoom painters, and zooms 3 to 6 all add the shift
		// cross.
		gc.setBackground(COLOR_BK);

		switch(zoom){
			case 2 :  
				break;
			case 3 :
				paintZoomLevel2(gc);
				break;
			case 4 : 
				paintZoomLevel3(gc);
				break;
			case 5 :
				paintZoomLevel4(gc);
				break;
			case 6 :
				paintZoomLevel5(gc);
				break;			
		} 	
	} 

	/**
	 * The zoom-level painters all delegate to the same shift-cross drawing.
	 */
	private void paintZoomLevel2(GC gc){ 
		paintHeight_Cargo(gc);
	}
	
	private void paintZoomLevel3(GC gc){ 
		paintHeight_Cargo(gc);
	}
	
	private void paintZoomLevel4(GC gc){ 
		paintHeight_Cargo(gc); 
	}
	
	private void paintZoomLevel5(GC gc){ 
		paintHeight_Cargo(gc); 
	}
	
	/**
	 * Reads the container of the shared oslot, so it must only run right after drawContainerInfo
	 * set oslot to a slot holding a container.
	 */
	private void paintHeight_Cargo(GC gc){
		oslot.getContainer().shift_type.trim().length();
		// A container flagged to shift gets a full-cell X in the current foreground.
		if(oslot.getContainer().shallShift){
			gc.drawLine(X, Y, X + CELL_WIDTH,Y+CELL_HEIGHT);
			gc.drawLine(X, Y + CELL_HEIGHT,X + CELL_WIDTH,Y);
		}
	}

	/**
	 * Draws the hatch cover, then the bay number centred at the top. The number is red when the
	 * bay, or in combined mode either bay, is flagged by a find.
	 */
	private void drawGeneralBayInfo(GC gc, Bay bay, boolean combined) {  
		drawHatchCover(gc, bay);

		gc.setBackground(whitecolor); 
		gc.setForeground(blackcolor); 
 
		OasisBay obay = OasisDataManager.getObay(bay.getBayIdx());

		if(combined) {
			OasisBay obay2 = OasisDataManager.getObay(bay.getBayIdx() + 1); 
			if(obay.isFind() || obay2.isFind()) {
				gc.setForeground(redcolor);
			} 
		}		
		if(obay.isFind()) {
			gc.setForeground(redcolor);
		} 
		
		String bayno;
		if(combined) {
			bayno = obay.getBay().getBayNo();
			// The partner number is shown as "NN (MM)" only when both bays share a hatch.
			if(obay.getBay().getHatchIdx() == myVessel.getBay(bay.getBayIdx() + 1).getHatchIdx()) {
				String bayno2 = myVessel.getBay(bay.getBayIdx() + 1).getBayNo();
				bayno += " " + "(" + bayno2 + ")";
			}
		} else {
			bayno = obay.getBay().getBayNo();
		}
 
		// The width is measured in the font current on entry, the cell font, before the bay font
		// is set. Example: WIDTH 200, a 7-character label and 6 px per character give x = 100 - 21
		// = 79.
		int width = gc.getFontMetrics().getAverageCharWidth();	
		float pos = (WIDTH/2) - (bayno.length()*width/2);
		gc.setFont(this.FONT_BAY);
		gc.drawText(bayno, (int)pos, 0);

		gc.setFont(FONT);
	}
	
	/**
	 * Draws a black bar for each hatch cover just above the hold, then white top and upper
	 * markings taken from the bay's hatch type array.
	 */
	private void drawHatchCover(GC gc, Bay bay) {
		
		for(int i=0;i<bay.getHatchCoverCnt();i++){

			int iStart;
			int iEnd;
			// In DEF mode each raw position is divided by 256 and reduced by 4, with 1 added to
			// the end. For example, 1280 and 2304 give 1 and 6.
			if(OasisDataManager.DEFINE_DEF.equals(OasisDataManager.defineType)) {
				iStart = bay.getHatchCoverPos()[2*i]/256 - 4;
				iEnd = bay.getHatchCoverPos()[2*i+1]/256 + 1 - 4; 
			} else {
				iStart = bay.getHatchCoverPos()[2*i];
				iEnd = bay.getHatchCoverPos()[2*i+1]; 				
			}
			
			// Start and end are in quarter-cell units, matching the deck offsets in the cell
			// placement.
			int X1 = CELL_AREA*iStart/4 + LEFT_SPACE;
			int X2 = CELL_AREA*iEnd/4  + LEFT_SPACE;
			// This local Y hides the field, so the current cell position is left untouched.
			int Y = CELL_AREA * (bay.getMaxHoldTier() - NullChecker.fixNullStringToZeroInt(bay.getBaseTier())
					+ myVessel.getDVesselDTO().getDeckBaseTier()) + TOP_SPACE + HATCH_COVER_SPACE/3 + CELL_HEIGHT; 

			gc.setBackground(blackcolor);
			gc.fillRectangle(X1, Y, X2-X1, HATCH_COVER_SPACE/2);

			gc.setBackground(SharedColors.COLOR_WHITE);
			for(int j = 0;j<bay.getGHatchType().length;j++) {
				if(bay.getGHatchType()[j] == 3){   // Top
					// A segment followed by one of the same type is widened by one pixel so that
					// adjacent segments join without a gap.
					if(j< bay.getGHatchType().length-1 && bay.getGHatchType()[j] == bay.getGHatchType()[j+1] ){		//Same next con
						gc.fillRectangle(LEFT_SPACE + CELL_AREA*j/4, Y, CELL_AREA/4+1, HATCH_COVER_SPACE/4);
					} else {
						gc.fillRectangle(LEFT_SPACE + CELL_AREA*j/4, Y, CELL_AREA/4, HATCH_COVER_SPACE/4);
					}				
				} else if(bay.getGHatchType()[j] == 2) {   // UPPER 
					if(j< bay.getGHatchType().length-1 && bay.getGHatchType()[j] == bay.getGHatchType()[j+1] ){		//Same next con
						gc.fillRectangle(LEFT_SPACE + CELL_AREA*j/4, Y+HATCH_COVER_SPACE/4, CELL_AREA/4+1, HATCH_COVER_SPACE/4);
					} else {
						gc.fillRectangle(LEFT_SPACE + CELL_AREA*j/4, Y+HATCH_COVER_SPACE/4, CELL_AREA/4, HATCH_COVER_SPACE/4);
					}				
				}
			}
		} 
	}
	
	/**
	 * Draws the overhang shape for one type code in COLOR_BK. Codes 1 to 6 use edge midpoints and
	 * codes 7 to 11 use third-points. It then resets the line width and colour and redraws the
	 * black outline, which happens even for a code that draws no shape.
	 */
	private void paintOverSlot(GC g, int itype){
		// Lines are 2 px wide from zoom 3 upward.
		if(zoom>=3) {
			g.setLineWidth(2);
		}
		g.setForeground(this.COLOR_BK);
		
		if(itype<7){
			Point pos_a = new Point(X + CELL_WIDTH/2,Y); 				//top mid
			Point pos_b = new Point(X, Y + CELL_HEIGHT/2); 				//left mid
			Point pos_c = new Point(X + CELL_WIDTH/2,Y+CELL_HEIGHT); 	//bottom mid
			Point pos_d = new Point(X + CELL_WIDTH, Y+CELL_HEIGHT/2); 	//right mid
			Point pos_e = new Point(X + CELL_WIDTH/2, Y+CELL_HEIGHT/2); 	//mid mid
	 		
			// Example: type 1 runs from the top midpoint to the centre and on to the right
			// midpoint.
			switch (itype){
		 	    case 1 : //top_right 
		 	    	g.drawLine(pos_a.x,pos_a.y,pos_e.x,pos_e.y);
		 	    	g.drawLine(pos_e.x,pos_e.y,pos_d.x,pos_d.y);
		 	    	break;
		 	 	case 2 : //bottom_right 
		 	 		g.drawLine(pos_c.x,pos_c.y,pos_e.x,pos_e.y);
		 	 		g.drawLine(pos_e.x,pos_e.y,pos_d.x,pos_d.y);
		 	 		break;
		 	 	case 3 : //bottom_left 
		 	 		g.drawLine(pos_b.x,pos_b.y,pos_e.x,pos_e.y);
		 	 		g.drawLine(pos_e.x,pos_e.y,pos_c.x,pos_c.y);
		 	 		break;
		 	 	case 4 : //top_left
		 	 		g.drawLine(pos_a.x,pos_a.y,pos_e.x,pos_e.y);
		 	 		g.drawLine(pos_e.x,pos_e.y,pos_b.x,pos_b.y);
		 	 		break;
		 	 	case 5 : //horizontal
		 	 		g.drawLine(pos_b.x,pos_b.y,pos_d.x,pos_d.y);
		 	 		break;
		 	 	case 6 : //vertical
		 	 		g.drawLine(pos_a.x,pos_a.y,pos_c.x,pos_c.y);
		 	 		break;
		 	}
		}else{
			
			Point pos_a1 = new Point(X + CELL_WIDTH/3,Y); 				//top_left
			Point pos_a2 = new Point(X + (CELL_WIDTH/3)*2,Y); 			//top_right
			
			Point pos_b1 = new Point(X, Y + CELL_HEIGHT/3); 				//left_top
			Point pos_b2 = new Point(X, Y + (CELL_HEIGHT/3)*2); 			//left_bottom
			
			Point pos_c1 = new Point(X + CELL_WIDTH/3,Y+CELL_HEIGHT); 	//bottom_left
			Point pos_c2 = new Point(X +(CELL_WIDTH/3)*2,Y+CELL_HEIGHT); 	//bottom_right
			
			Point pos_d1 = new Point(X + CELL_WIDTH, Y+CELL_HEIGHT/3); 	//right_top
			Point pos_d2 = new Point(X + CELL_WIDTH, Y+(CELL_HEIGHT/3)*2); 	//right_bottom
			
			Point pos_e1 = new Point(X + CELL_WIDTH/3, Y+CELL_HEIGHT/3); 		//mid_top_left
			Point pos_e2 = new Point(X + (CELL_WIDTH/3)*2, Y+CELL_HEIGHT/3); 	//mid_top_right
			Point pos_e3 = new Point(X + CELL_WIDTH/3, Y+(CELL_HEIGHT/3)*2); 	//mid_bottom_left
			Point pos_e4 = new Point(X + (CELL_WIDTH/3)*2, Y+(CELL_HEIGHT/3)*2); //mid_bottom_right

			// With CELL_WIDTH 30 the third-points sit at X+10 and X+20. Type 8 draws two
			// horizontal lines and type 11 draws two vertical lines.
			switch (itype){
				case 7 :
					g.drawLine(pos_e1.x,pos_e1.y,pos_d1.x,pos_d1.y);
		 	    	g.drawLine(pos_e1.x,pos_e1.y,pos_e3.x,pos_e3.y);
		 	    	g.drawLine(pos_e3.x,pos_e3.y,pos_d2.x,pos_d2.y);
		 	    	break;
		 	    case 8 :
		 	    	g.drawLine(pos_b1.x,pos_b1.y,pos_d1.x,pos_d1.y);
		 	    	g.drawLine(pos_b2.x,pos_b2.y,pos_d2.x,pos_d2.y);
		 	    	break;
		 	    case 9 :
		 	    	g.drawLine(pos_b1.x,pos_b1.y,pos_e2.x,pos_e2.y);
		 	    	g.drawLine(pos_e2.x,pos_e2.y,pos_e4.x,pos_e4.y);
		 	    	g.drawLine(pos_b2.x,pos_b2.y,pos_e4.x,pos_e4.y);
		 	    	break;
		 	    case 10 :
		 	    	g.drawLine(pos_c1.x,pos_c1.y,pos_e1.x,pos_e1.y);
		 	    	g.drawLine(pos_e1.x,pos_e1.y,pos_e2.x,pos_e2.y);
		 	    	g.drawLine(pos_c2.x,pos_c2.y,pos_e2.x,pos_e2.y);
		 	    	break;
		 	    case 11 :
		 	    	g.drawLine(pos_a1.x,pos_a1.y,pos_c1.x,pos_c1.y);
		 	    	g.drawLine(pos_a2.x,pos_a2.y,pos_c2.x,pos_c2.y);
		 	    	break; 
			}			
		} 
 		// Width and colour are reset because the same GC goes on to draw the following cells.
 		g.setLineWidth(1);
		g.setForeground(SharedColors.COLOR_BLACK);
		g.drawRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
	}
	
}
