/*
 * Paints one bay of the vessel, or a bay drawn together with the next bay, onto a BayCanvas that
 * sits in a HatchComposite. It also works out which rectangles of that canvas need repainting.
 * paintControl either draws the bridge or engine picture or walks the bay's rows and tiers, and
 * for each cell drawContainerInfo does the drawing. drawContainerInfo first writes the cell's
 * top-left corner into the shared X and Y fields and its plan slot into oslot. Helpers such as
 * setContainerBFColor, paintOverSlot, drawContainerDetail and paintHeight_Cargo read those fields,
 * so they only work after that step. getRefreshRegion repeats the same walk through
 * addRefreshRegion and uses the same position arithmetic, so the two must change together.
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

public class OneBayPaintListener implements PaintListener {
	
    /**
     * Read on every paint and every region query for the bridge-display flag and the bay
     * arrangement, so preference changes apply on the next repaint.
     */
    IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	/**
	 * Current container background and foreground; setContainerBFColor and the over-slot branch
	 * overwrite them for each cell, and paintOverSlot reads COLOR_BK as its line colour.
	 */
	private Color COLOR_BK = SharedColors.COLOR_WHITE;
	private Color COLOR_FR = SharedColors.COLOR_BLACK;
	
	private Color blackcolor = SharedColors.COLOR_BLACK;
	private Color whitecolor = SharedColors.COLOR_WHITE;
    /**
     * Fills the strip beside the bridge or engine hatch and is left as the GC foreground after a
     * bay paint.
     */
    private Color graycolor = ResourceManager.getColor(172, 208, 244);
	private Color redcolor = SharedColors.COLOR_RED;
	
	/**
	 * The two colours that a found, disappearing cell alternates between on each blink step of the
	 * canvas.
	 */
	private Color COLOR_127_127_255 = ResourceManager.getColor(127, 127, 255);
	private Color COLOR_255_255_0 = ResourceManager.getColor(255, 255, 0);
	private Font FONT;
	private Font FONT_BAY;
	/**
	 * Static, so every instance shares it; each constructor call reloads it from OasisDataManager,
	 * and the vessel loaded last is the one all listeners draw.
	 */
	private static Vessel myVessel;
	
	/**
	 * Top-left pixel of the cell being processed; set by drawContainerInfo or addRefreshRegion and
	 * read by every drawing helper that follows.
	 */
	private int X,Y;
	
	/**
	 * Pixel metrics taken from the BaySizeHelper tables at the current zoom index by
	 * initializeZoom.
	 */
	private int CELL_WIDTH;
	private int CELL_HEIGHT;
	private int CELL_AREA;
	private int CELL_MARGIN;
	private int TOP_SPACE;
	private int LEFT_SPACE;
	private  int HATCH_COVER_SPACE;
	private int WIDTH;
	private int HEIGHT;
	
	/**
	 * zoom indexes the size tables, dispCell chooses the colouring scheme, and dispStatus hides
	 * containers by port of loading.
	 */
	private int zoom, dispCell, dispStatus;
	
	/**
	 * Plan slot of the current cell; paintHeight_Cargo dereferences its container, so it may only
	 * run while a container is present.
	 */
	private PlanSlot oslot;
	private Image bridge;
    private Image engine;
	
	private BayCanvas canvas;
	
	public OneBayPaintListener(int zoom, int dispCell, int dispStatus) {
		this.zoom = zoom;
		this.dispCell = dispCell;
		this.dispStatus = dispStatus;
		
		// Must run after zoom is stored, because every table lookup uses it as the array index.
		initializeZoom();
		
		myVessel = OasisDataManager.getMyVessel();		
		
		bridge = ResourceImages.getImage("images/top_2r.gif");
        engine = ResourceImages.getImage("images/ship_engine.png");
	}
	
	/**
	 * Recomputes all size fields from the zoom index; zoom must be a valid index into every G_
	 * table. CELL_MARGIN is a third of the cell width (a width of 30 gives 10) and insets the gray
	 * cross drawn in occupied slots.
	 */
	public void initializeZoom() {
		CELL_WIDTH = BaySizeHelper.G_CELL_WIDTH[zoom];
		CELL_HEIGHT = BaySizeHelper.G_CELL_HEIGHT[zoom];
		CELL_AREA = BaySizeHelper.G_CELL_AREA[zoom];
		CELL_MARGIN = CELL_WIDTH / 3;
		TOP_SPACE = BaySizeHelper.G_TOP_SPACE[zoom];
		LEFT_SPACE = BaySizeHelper.G_LEFT_SPACE[zoom];
		HATCH_COVER_SPACE = BaySizeHelper.G_HATCH_COVER_SPACE[zoom];
		WIDTH = BaySizeHelper.getOneBaySize(zoom).width;
		HEIGHT = BaySizeHelper.getOneBaySize(zoom).height;
		FONT =  FontHelper.getCellFontB(zoom);
		FONT_BAY = FontHelper.getBayFont(zoom);
	}
	
	@Override
	public void paintControl(PaintEvent e) {
		GC gc = e.gc;
		// Cached so that getRefreshRegion and the drawing helpers can read the bay index, the
		// combined flag and the find/blink state of the last canvas painted.
		canvas = (BayCanvas)e.widget;

		// Fonts are fetched again on every paint, so a change made through FontHelper shows
		// without rebuilding the listener.
		FONT = FontHelper.getCellFontB(zoom);
		FONT_BAY = FontHelper.getBayFont(zoom);

		HatchComposite composite = (HatchComposite)canvas.getParent();
		// A bridge composite shows only the bridge or engine picture, not cells.
		if( composite.isBridge() ) {
			drawBridgeInfo(gc);
		}else {
			Bay bay = myVessel.getBay(canvas.getBayIdx());

			gc.setFont(FONT_BAY);
			// The hold number is drawn in a box at the top left unless it is empty or "0". The box
			// width is the average character width times the length plus 10, so width 7 and "12"
			// give 24 pixels.
			if(!StringUtils.isEmpty(bay.getHoldNo()) && ! bay.getHoldNo().equals("0")){
				gc.drawText(bay.getHoldNo(), 5, 1);
				gc.drawRectangle(0,0,gc.getFontMetrics().getAverageCharWidth()*bay.getHoldNo().length()+10,gc.getFontMetrics().getHeight()+2);
			}
			// The cell font must be active before the cells are drawn; the bay font is only for
			// labels.
			gc.setFont(FONT);		

			// Combined mode draws this bay together with the bay at the next index.
			if( canvas.getCombined() )
				drawCombinedBay(gc, bay);
			else
				drawOneBay(gc, bay);


			// The strip appears when the bridge is not shown as its own column. With right
			// arrangement it appears on the bridge hatch, or on the engine hatch when the bridge
			// comes first. With left arrangement it appears on the hatch after the bridge. In any
			// arrangement it appears on the hatch after the engine when the bridge comes first.
			if(!store.getBoolean("plan.display.whole.bridge")){
				if( (store.getInt("plan.display.whole.aggange") == DisplayConst.DISP_BAY_ARRANGE_RIGHT && (
						bay.getHatchIdx() == myVessel.getDVesselDTO().getBridgePos() 
						|| ( bay.getHatchIdx() == myVessel.getDVesselDTO().getEnginePos() && myVessel.getDVesselDTO().getBridgePos() < myVessel.getDVesselDTO().getEnginePos())
				))
						||(store.getInt("plan.display.whole.aggange") == DisplayConst.DISP_BAY_ARRANGE_LEFT
								&& bay.getHatchIdx()-1 == myVessel.getDVesselDTO().getBridgePos())
						||(bay.getHatchIdx()-1 == myVessel.getDVesselDTO().getEnginePos() && myVessel.getDVesselDTO().getBridgePos() < myVessel.getDVesselDTO().getEnginePos())
								){
					gc.setBackground(graycolor);
					Rectangle cArea = composite.getClientArea();
					// The fill starts two pixels left of the composite's client width, so it
					// covers the right edge of the area.
					gc.fillRectangle(cArea.width-2, 2, cArea.width-1, cArea.height-2);
				}
			}
			gc.setForeground(graycolor);

		}
	}
	/**
	 * Returns the rectangles to repaint for the bay at BayIndex, using the same branches as
	 * paintControl. Before the first paint no canvas is known and the list is empty.
	 */
	public ArrayList<Rectangle> getRefreshRegion( int BayIndex )
	{
		ArrayList<Rectangle> regions = new ArrayList<>();
		if( canvas == null) return regions;
		HatchComposite composite = (HatchComposite)canvas.getParent();
		if( composite.isBridge() ) {
			// Same base size as drawBridgeInfo, for example a cell width of 20 gives 140 pixels
			// wide.
			int BRG_WIDTH  = CELL_WIDTH*7;
			int BRG_HEIGHT = CELL_HEIGHT*14;
			regions.add(new Rectangle( WIDTH/4, HEIGHT/3, BRG_WIDTH, BRG_HEIGHT ));
		}else {
			Bay bay = myVessel.getBay(BayIndex);
			// Fixed rectangle near the top left covering the hold-number label.
			regions.add(new Rectangle(3,1,20,10));
			if( canvas.getCombined() ) {
				getCombinedBayRegion(bay, regions);
			}else {
				getOneBayRegion(bay, regions);
			}
			// Same strip condition as paintControl; the two must stay identical or the strip will
			// not be refreshed.
			if(!store.getBoolean("plan.display.whole.bridge")) {
				if( (store.getInt("plan.display.whole.aggange") == DisplayConst.DISP_BAY_ARRANGE_RIGHT && (
						bay.getHatchIdx() == myVessel.getDVesselDTO().getBridgePos()
						|| ( bay.getHatchIdx() == myVessel.getDVesselDTO().getEnginePos() && myVessel.getDVesselDTO().getBridgePos() < myVessel.getDVesselDTO().getEnginePos())
						))
						||(store.getInt("plan.display.whole.aggange") == DisplayConst.DISP_BAY_ARRANGE_LEFT
								&& bay.getHatchIdx()-1 == myVessel.getDVesselDTO().getBridgePos())
						||(bay.getHatchIdx()-1 == myVessel.getDVesselDTO().getEnginePos() && myVessel.getDVesselDTO().getBridgePos() < myVessel.getDVesselDTO().getEnginePos())
						){
					Rectangle cArea = composite.getClientArea();
					regions.add(new Rectangle(cArea.width-2, 2, cArea.width-1,cArea.height-2 ));
				}
			}
		}
		return regions;
	}
	/**
	 * Same row and tier walk as drawOneBay, top tier first within each row.
	 */
	private void getOneBayRegion(Bay bay, ArrayList<Rectangle> regions)
	{
		for( int i = bay.getStartRow(); i <= bay.getEndRow(); i++ ) {
			for( int j = bay.getEndTier(); j >=bay.getStartTier(); j-- ) {
				// A positive cell value marks a cell that exists in the bay layout.
				if( bay.getCells()[i][j] > 0 ) {
					addRefreshRegion( bay, regions, i, j );
				}
			}
		}
	}
	/**
	 * Computes the cell position as drawContainerInfo does and adds a rectangle for any cell that
	 * has a container, an over mark, an occupied neighbour that is disappearing, a disappearing
	 * R/B slot or a find marker. A non-numeric bay number makes Integer.valueOf throw, and only
	 * the combined path catches this.
	 */
	private void addRefreshRegion( Bay bay, ArrayList<Rectangle> regions, int iRow, int iTier )
	{
		Cell cell = bay.getSlot(iRow, iTier);
		if (cell == null){
			return;
		}

		// Example: CELL_AREA 24, tier 5, base tier 0, deck base tier 2, TOP_SPACE 10 and
		// CELL_HEIGHT 20 give 24*7+10+20 = 198. drawContainerInfo adds the deck base tier in each
		// branch and reaches the same value.
		Y = CELL_AREA * (iTier - NullChecker.fixNullStringToZeroInt(bay.getBaseTier()) + myVessel.getDVesselDTO().getDeckBaseTier()) + TOP_SPACE + CELL_HEIGHT;
		// Tiers from the maximum hold tier upward are on deck. They move down past the hatch cover
		// and may be shifted sideways.
		if(iTier >=bay.getMaxHoldTier())
		{
			Y += HATCH_COVER_SPACE;
			X = CELL_AREA * iRow + LEFT_SPACE;
			// getPos holds row positions in quarter cells with a nominal value of row*4. Row 3 at
			// 14 gives f = 2, so X moves right by CELL_AREA*2/4, which is 12 pixels when CELL_AREA
			// is 24. The float is narrowed back to int by the compound assignment.
			float f = bay.getPos()[iRow] - iRow*4;
			boolean badd = f > 0 ? true : false;
			float temp = Math.abs(f);

			if(badd){
				X += CELL_AREA * temp/4;
			} else {
				X -= CELL_AREA * temp/4;
			}
		}
		else
		{
			X = CELL_AREA * iRow + LEFT_SPACE;
		}

		OasisDataManager.getInstance();
		oslot = OasisDataManager.getOslot(cell);

		if ( oslot != null ) {
			if ( oslot.getContainer() != null ) {
				boolean bvisible = true;
				VContainer cntr = oslot.getContainer();
				if( dispStatus == DisplayConst.STATUS_LI ){
					if ( !cntr.getPol().equals(PlanOption.getPol())
							&& !NullChecker.isNullOrEmpty(cntr.getPol()) ) {
						bvisible = false;
					}
				}else if( dispStatus == DisplayConst.STATUS_STACK ){
					if( cntr.getPol().equals(PlanOption.getPol())&& !NullChecker.isNullOrEmpty(cntr.getPol()) ) {
						bvisible = false;
					}
				}

				// checkExistRegion keeps the list from holding the same cell twice when several
				// conditions match.
				this.checkExistRegion(regions, X, Y, CELL_WIDTH, CELL_HEIGHT);

			}
			else if( oslot.isBover() ) {
				this.checkExistRegion(regions, X, Y, CELL_WIDTH, CELL_HEIGHT);

			} else if( oslot.isBoccupy() ) {
				// For even-numbered bays the same row and tier in the next bay is checked, and the
				// cell is repainted while that slot's container is disappearing.
				if( !NullChecker.isNullOrEmpty(cell.getCellId()) && (Integer.valueOf(cell.getBayNo()) % 2) == 0 ) {
					Bay bayB = myVessel.getBay(bay.getBayIdx()+1);
					if( bayB != null ) {
						Cell slotB = bayB.getSlot(iRow, iTier);
						if( OasisDataManager.getOslot(slotB).getContainer() != null 
								&& OasisDataManager.getOslot(slotB).isDisappear() ) {
							this.checkExistRegion(regions, X, Y, CELL_WIDTH, CELL_HEIGHT);
						}
					}
				}
			}

			// Slots of type R or B keep repainting while they disappear, so the blink in
			// drawContainerInfo is refreshed.
			if ( isRFSlot(oslot.getSlot()) && oslot.isDisappear() ) {
				regions.add(new Rectangle(X, Y, CELL_WIDTH, CELL_HEIGHT));
			}

			// At zoom 0 the find marker is a 3x3 oval, so only that area is queued.
			if ( oslot.getFindItem() != null ) {
				if(zoom == 0){
					this.checkExistRegion(regions, X, Y, 3, 3);
				}else{
					this.checkExistRegion(regions, X, Y, CELL_WIDTH, CELL_HEIGHT);
				}
			}
		}
	}
	/**
	 * Adds the rectangle only if no entry has the same x, y, width and height. This is a linear
	 * scan, so building a list of n cells costs O(n²).
	 */
	private void checkExistRegion(ArrayList<Rectangle> regions,int x, int y, int cellWidth, int cellHeight) {
		for( int i = 0; i < regions.size(); i++ ) {
			Rectangle rect = regions.get(i);
			if( rect.x == x && rect.y == y && rect.width ==cellWidth && rect.height == cellHeight ) return;
		}
		regions.add(new Rectangle(x, y, cellWidth, cellHeight));
	}
	/**
	 * Same selection of cells as drawCombinedBay. On any exception the message is printed and the
	 * regions collected so far are kept.
	 */
	private void getCombinedBayRegion(Bay bay, ArrayList<Rectangle> regions)
	{
		try {

			Bay bayB = myVessel.getBay(bay.getBayIdx()+1);

			for( int i = bay.getStartRow(); i <= bay.getEndRow(); i++ ) {


				for( int j = bay.getEndTier(); j >=bay.getStartTier(); j-- ) {


					// Front-bay cells are skipped where the partner slot carries an over mark,
					// because the partner draws that cell.
					if( bay.getCells()[i][j] > 0 ) {
						bay.getSlot(i, j);
						boolean bAdd = true;
						Cell slotB = bayB.getSlot(i, j);
						if( slotB != null && OasisDataManager.getOslot(slotB) != null){
							if( OasisDataManager.getOslot(slotB).isBover()) {
								bAdd = false;
							}
						}

						if( bAdd )  this.addRefreshRegion(bay, regions, i, j);
					}
				}
			}

			// Partner cells are added only where the front slot is empty and the partner has a
			// container or an over mark, and they are placed with the partner bay's geometry.
			for( int i = bayB.getStartRow(); i <= bayB.getEndRow(); i++ ) {
				for( int j = bay.getEndTier(); j >=bay.getStartTier(); j-- ) {
					if( bayB.getCells()[i][j] > 0 ) {
						Cell slot = bay.getSlot(i, j);
						boolean bAdd = false;
						if( slot != null && OasisDataManager.getOslot(slot).getContainer() == null) {
							Cell slotB = bayB.getSlot(i, j);
							if( OasisDataManager.getOslot(slotB).getContainer() != null 
									|| OasisDataManager.getOslot(slotB).isBover() ) {
								bAdd = true;
							}
						}
						if( bAdd ) this.addRefreshRegion( bayB, regions, i, j);
					}
				}
			}
		}
		catch( Exception e ) {
			System.out.println("General Bay View"+e.getMessage());
		}
	}

	/**
	 * Cells are drawn first; drawGeneralBayInfo then paints the hatch cover and the bay label over
	 * them.
	 */
	private void drawOneBay(GC gc, Bay bay ) {
		for( int i = bay.getStartRow(); i <= bay.getEndRow(); i++ ) {

			for( int j = bay.getEndTier(); j >=bay.getStartTier(); j-- ) {

				if( bay.getCells()[i][j] > 0 ) {
					drawContainerInfo(gc, bay, i, j, false);
				}
			}
		}

		drawGeneralBayInfo(gc, bay, false);
	}	
	/**
	 * Draws front-bay cells unless the partner slot has an over mark, then partner cells where the
	 * front slot is empty. Next come the label and the partner's hatch covers. bcombine=true turns
	 * on the 40-foot diagonal and the partner-based border colours. Any exception stops the rest
	 * of the drawing and is printed.
	 */
	private void drawCombinedBay( GC gc, Bay bay ) {
		try {
			Bay bayB = myVessel.getBay(bay.getBayIdx()+1);

			for( int i = bay.getStartRow(); i <= bay.getEndRow(); i++ ) {
				for( int j = bay.getEndTier(); j >=bay.getStartTier(); j-- ) {
					if( bay.getCells()[i][j] > 0 ) {
						bay.getSlot(i, j);
						boolean bAdd = true;
						Cell slotB = bayB.getSlot(i, j);
						if( slotB != null && OasisDataManager.getOslot(slotB) != null){
							if( OasisDataManager.getOslot(slotB).isBover()) {
								bAdd = false;
							}
						}

						if( bAdd ) this.drawContainerInfo(gc, bay, i, j, true);
					}
				}
			}

			for( int i = bayB.getStartRow(); i <= bayB.getEndRow(); i++ ) {
				for( int j = bayB.getEndTier(); j >=bayB.getStartTier(); j-- ) {
					if( bayB.getCells()[i][j] > 0 ) {
						Cell slot = bay.getSlot(i, j);
						boolean bAdd = false;
						if( slot != null && OasisDataManager.getOslot(slot).getContainer() == null) {
							Cell slotB = bayB.getSlot(i, j);
							if( OasisDataManager.getOslot(slotB).getContainer() != null 
									|| OasisDataManager.getOslot(slotB).isBover() ) {
								bAdd = true;
							}
						}
						if( bAdd ) this.drawContainerInfo( gc, bayB, i, j, true);
					}
				}
			}

			this.drawGeneralBayInfo(gc, bay, true);

			drawHatchCover(gc, bayB);
		}
		catch( Exception e ) {
			System.out.println("General Bay View"+e.toString());
		}
	}
	
	private void drawBridgeInfo( GC gc ) {
		int BRG_WIDTH  = CELL_WIDTH *7;
		int BRG_HEIGHT = CELL_HEIGHT*14;
		
		
		Bay bay = myVessel.getBay(canvas.getBayIdx());
		
		
		float rate = 1F;
		// The picture grows by 0.1 for each row beyond 15. For example, maxRow 19 gives 1.4, so
		// with a cell of 20x10 the 140x140 base becomes 196x196.
		if (myVessel.getDVesselDTO().getMaxRow() > 15)
			rate =  (float)(rate + 0.1 * ((myVessel.getDVesselDTO().getMaxRow()) - 15));
		
		int imageWidth = (int)(BRG_WIDTH*rate);
		int imageHeight = (int)(BRG_HEIGHT*rate);
		
		// The engine picture is used when this hatch is the engine position and the bridge picture
		// otherwise, centred horizontally with its top at a quarter of the height.
		if (bay.getHatchIdx() == myVessel.getDVesselDTO().getEnginePos()) {
            gc.drawImage(engine, 0, 0, engine.getBounds().width, engine.getBounds().height, (WIDTH/2 - imageWidth/2), HEIGHT/4, imageWidth, imageHeight);
		} else {
            gc.drawImage(bridge, 0, 0, bridge.getBounds().width, bridge.getBounds().height, (WIDTH/2 - imageWidth/2), HEIGHT/4, imageWidth, imageHeight);
		}
	}
	/**
	 * Works in this order: cell position, fill by slot state, find oval, border colour, then
	 * border rectangle. An exception anywhere is caught and printed, and the rest of that cell is
	 * left undrawn.
	 */
	private void drawContainerInfo(GC gc, Bay bay, int irow, int itier, boolean bcombine) {
		try{
			Cell cell = bay.getSlot( irow, itier );

			// A missing cell leaves X and Y unchanged and draws nothing.
			if(cell == null){
				return;
			}
			// Hold and deck cells both get the deck base tier offset; only deck cells also get
			// HATCH_COVER_SPACE and the sideways shift.
			Y = CELL_AREA * (itier - NullChecker.fixNullStringToZeroInt(bay.getBaseTier())) + TOP_SPACE + CELL_HEIGHT;
			if(itier >=bay.getMaxHoldTier())
			{
				Y +=  HATCH_COVER_SPACE + (myVessel.getDVesselDTO().getDeckBaseTier() * CELL_AREA);
				X = CELL_AREA * irow + LEFT_SPACE;
				float f = bay.getPos()[irow] - irow*4;
				boolean badd = f > 0 ? true : false;
				float temp = Math.abs(f);

				if(badd){
					X += CELL_AREA * temp/4;
				}else{
					X -= CELL_AREA * temp/4;
				}

			}
			else
			{
				X = CELL_AREA * irow + LEFT_SPACE;
				Y +=  (myVessel.getDVesselDTO().getDeckBaseTier() * CELL_AREA);
			}

			OasisDataManager.getInstance();
			oslot = OasisDataManager.getOslot(cell);

			if ( oslot != null ) {
			      if ( oslot.getContainer() != null ) {
			    	  boolean bvisible = true;
			    	  VContainer cntr = oslot.getContainer();
			    		// Loading status hides containers whose port of loading is set and differs
			    		// from the plan's. Stack status hides those loaded at the plan's port.
			    		if( dispStatus == DisplayConst.STATUS_LI ){
			    		    if ( !cntr.getPol().equals(PlanOption.getPol())  
			    		    	   	&& !NullChecker.isNullOrEmpty(cntr.getPol()) ) {
		    		    	  bvisible = false;
		    		      }
			    		}else if( dispStatus == DisplayConst.STATUS_STACK ){
			    			if( cntr.getPol().equals(PlanOption.getPol()) ) {
			    				bvisible = false;
			    		      }
			    		}
			    		


			    		if(bvisible){
			    			// A found cell that is disappearing alternates between the two
			    			// highlight colours instead of its cargo colours.
			    			if( canvas.isBfind() && oslot.isDisappear()) {
			    			    if( canvas.isBlinkStep() ){
			    					gc.setBackground(this.COLOR_127_127_255);
			    					gc.fillRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
			    				} else {
			    					gc.setBackground(this.COLOR_255_255_0);
			    			        gc.fillRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
			    				}
			    			} else {
			    				this.setContainerBFColor(gc, cntr);
			    			}
			    		}else{
			    		    // Hidden containers are painted white so that their cell appears
			    		    // empty.
			    		    gc.setBackground(whitecolor);
			                gc.fillRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
			    		}


				        drawDgCargoImages(gc, bvisible, cntr);

							// In combined view a cell of size 4 gets a light diagonal, and the
							// previous foreground is restored afterwards.
							if( bcombine && oslot.getSlot().getCellSize() == 4 && oslot.getContainer() != null ){
								Color origin = gc.getForeground();
								gc.setForeground(SharedColors.COLOR_246_246_246);
								gc.drawLine(X, Y, X + CELL_WIDTH, Y + CELL_HEIGHT);
								gc.setForeground(origin);
						     }
							// Detail letters appear only from zoom 2 upward and only for visible
							// containers.
							if( bvisible && zoom >= 2 ) {
								this.drawContainerDetail( gc, cntr );
				            }

							// A solid black square, a fifth of the cell in size, marks containers
							// from another port of loading. With a width of 30 it starts 15-3 = 12
							// pixels in and is 6 wide.
							int div = 5;
							if ( !cntr.getPol().equals(PlanOption.getPol()) && !NullChecker.isNullOrEmpty(cntr.getPol()) ) {
					        	Color color = gc.getForeground();
					        	gc.setForeground(blackcolor);
					        	gc.drawRectangle((X+(CELL_WIDTH/2)-(CELL_WIDTH/10)), (Y+(CELL_HEIGHT/2) - (CELL_HEIGHT/10)), CELL_WIDTH/div, CELL_HEIGHT/div);
					        	gc.setForeground(color);
					        	color = gc.getBackground();
					        	gc.setBackground(blackcolor);
					        	gc.fillRectangle((X+CELL_WIDTH/2) - (CELL_WIDTH/10), (Y+CELL_HEIGHT/2) - (CELL_HEIGHT/10), CELL_WIDTH/div, CELL_HEIGHT/div);
					        	gc.setBackground(color);
							}
			      }
			      else if( oslot.isBover() ) {
				        // Uses the first over container, otherwise the second, otherwise a blank
				        // VContainer.
				        VContainer cntr = new VContainer();
				        	if( oslot.getOverCntr() != null ) cntr = oslot.getOverCntr();
				        	else if( oslot.getOverCntr2() != null) cntr = oslot.getOverCntr2();

				        	boolean bvisible = true;

				            if( dispStatus == DisplayConst.STATUS_LI ){
				                if ( !cntr.getPol().equals(PlanOption.getPol()) 
				                		&& !NullChecker.isNullOrEmpty(cntr.getPol()) ) {
				                	bvisible = false;
				                }
				              }else if( dispStatus == DisplayConst.STATUS_STACK ){
				                	if( cntr.getPol().equals(PlanOption.getPol()) ) {
				                		bvisible = false;
				                  }
				           }

				            if( bvisible ) {
				            	// COLOR_BK starts as the discharge-port colour. The later branches
				            	// replace it only when the chosen field is non-empty, and
				            	// paintOverSlot then draws with it.
				            	this.COLOR_BK =  DataHelper.getPodBackColor(cntr.pod);
				            	if(dispCell == DisplayConst.STACK_POL)
				                {
				                        if(cntr.pol.length() > 0)
					            	  this.COLOR_BK = DataHelper.getPodBackColor(cntr.pol);
				                    }
				                	else if(dispCell == DisplayConst.STACK_OPR)
				                    {
				                        if(cntr.operator.length() > 0)
				                        	this.COLOR_BK = DataHelper.getOprBackColor(cntr.operator);
				                        }
				                	else if(dispCell == DisplayConst.STACK_POL)
				                    {
				                        if(cntr.wgtgroup.length() > 0) {
				                        	this.COLOR_BK = WgtConverter.getWgtColor(cntr.wgtgroup);
				                        }
				                    }
				                	else if(dispCell == DisplayConst.STACK_WGRP){
				                		if(cntr.wgtgroup.length() > 0)
				                			this.COLOR_BK = WgtConverter.getWgtColor(cntr.wgtgroup);
				                	}

				            	// Up to two over patterns are laid on top of each other in the
				            	// same cell.
				            	int itype = oslot.getOverType();
				                      paintOverSlot(gc, itype);
				                      if( oslot.getOverType2() > 0 ) {
				                        itype = oslot.getOverType2();
				                        paintOverSlot(gc, itype);	
				                      }
				              }
			      }
			      else if ( oslot.isBoccupy() ) {
				        // An occupied slot in an even bay looks at the bay after it and the bay
				        // before it. It draws the gray cross only when the previous bay has a
				        // container and the next does not.
				        if( !NullChecker.isNullOrEmpty(cell.getCellId()) && (Integer.valueOf(cell.getBayNo()) % 2 ) == 0 ) {
				        	Bay bayB = myVessel.getBay(bay.getBayIdx()+1);
				        	Cell slotB = bayB.getSlot(irow, itier);
				        	
				        	boolean isExistPrev = false;
				    		boolean isExistNext = false;
				    		
				    		if (OasisDataManager.getOslot(slotB).getContainer() != null) {
				    			isExistNext = true;
				    		}
				    		
				    		bayB = myVessel.getBay(bay.getBayIdx() - 1);
				    		slotB = bayB.getSlot(irow, itier);
				    		if (OasisDataManager.getOslot(slotB).getContainer() != null) {
				    			isExistPrev = true;
				    		}
				    		
				    		if (isExistPrev && isExistNext == false ) {
				    			gc.setForeground(SharedColors.COLOR_192_192_192);
				    			gc.drawLine(X + CELL_MARGIN, Y + CELL_MARGIN, X + CELL_WIDTH - CELL_MARGIN, Y + CELL_HEIGHT - CELL_MARGIN);
				    			gc.drawLine(X + CELL_MARGIN, Y + CELL_HEIGHT - CELL_MARGIN, X + CELL_WIDTH - CELL_MARGIN, Y + CELL_MARGIN);
				    		}
				    		
				        } else {
				        	// Occupied slots in odd bays, or with no cell id, always get the
				        	// cross, after the blink fill when found.
				        	if( canvas.isBfind() && oslot.isDisappear()) {
				    		    if( canvas.isBlinkStep() ){
			    					gc.setBackground(this.COLOR_127_127_255);
			    					gc.fillRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
					            } else {
			    					gc.setBackground(this.COLOR_255_255_0);
			    					gc.fillRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
							    }
				    		}

				        	gc.setForeground(SharedColors.COLOR_192_192_192);
				    		gc.drawLine(X + CELL_MARGIN, Y + CELL_MARGIN, X + CELL_WIDTH - CELL_MARGIN, Y + CELL_HEIGHT - CELL_MARGIN);
				    		gc.drawLine(X + CELL_MARGIN, Y + CELL_HEIGHT - CELL_MARGIN, X + CELL_WIDTH - CELL_MARGIN, Y + CELL_MARGIN);
				    	}
				   }
			      else {
				        // An empty slot blinks only if it is of type R or B.
				        if ( isRFSlot(cell) && canvas.isBfind() && oslot.isDisappear()) {
				    		    if( canvas.isBlinkStep() ){
				    		    	gc.setBackground(this.COLOR_127_127_255);
				    		    	gc.fillRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
				            } else {
				            	gc.setBackground(this.COLOR_255_255_0);
		                        gc.fillRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
				            }
				        }
			      }

	        // The find oval uses the current foreground and is drawn for every slot state.
	        if ( oslot.getFindItem() != null ) {
	      	   if(zoom == 0){
		      	   gc.drawOval(X, Y, 3, 3);
	      	   }else{
				   gc.drawOval(X, Y, CELL_WIDTH, CELL_HEIGHT);
				 }
			   }

			      // For slot types other than U and 0, the slot size sets the border colour: "1"
			      // gives red and "2" gives blue. Otherwise, in combined view an even bay shows
			      // blue when the partner slot is U or 0, and odd bays keep the current
			      // foreground. Outside combined view, an odd bay that is its hatch's start bay
			      // shows red when the partner is U or 0; every other case is black.
			      if( !oslot.getSlot().getSlotType().equals("U") && !oslot.getSlot().getSlotType().equals("0") )
			      {
			    	  if( "1".equals(oslot.getSlot().getCellSlotSize()) ) {
			    		  gc.setForeground(SharedColors.COLOR_RED);
			    	  } else if( "2".equals(oslot.getSlot().getCellSlotSize()) ) {
			    		  gc.setForeground(SharedColors.COLOR_BLUE);
			    	  } else if(bcombine){
							if( !NullChecker.isNullOrEmpty(cell.getCellId()) && (Integer.valueOf(cell.getBayNo()) % 2 ) == 0 ) {
								Bay bayB = myVessel.getBay(bay.getBayIdx()+1);
								Cell slotB = bayB.getSlot(irow, itier);
								if(slotB.getSlotType().equals("U") || slotB.getSlotType().equals("0")) {
									gc.setForeground(SharedColors.COLOR_BLUE);
								} else {
									gc.setForeground(SharedColors.COLOR_BLACK);
								}
							}
			        	}else{
			        	  if(!NullChecker.isNullOrEmpty(cell.getCellId()) && (Integer.valueOf(cell.getBayNo()) % 2 ) == 1) {
			        		Vessel vessel = OasisDataManager.getMyVessel();
			        		
			        		int ihatch = bay.getHatchIdx();
			        		Hatch hatch =  vessel.getHatch(ihatch);
			        		if( hatch.getStartBay() == oslot.getSlot().getBayIdx() ){
			        		  Bay bayB = myVessel.getBay(bay.getBayIdx()+1);
				        	  Cell slotB = bayB.getSlot(irow, itier);
				        	  if(slotB.getSlotType().equals("U") || slotB.getSlotType().equals("0")) {
				        		  gc.setForeground(SharedColors.COLOR_RED);
				        	  } else {
				        		  gc.setForeground(SharedColors.COLOR_BLACK);
				        	  }				              	
			        		} else {
			        			gc.setForeground(SharedColors.COLOR_BLACK);
			        		}
			        	  } else {
			        		  gc.setForeground(SharedColors.COLOR_BLACK);
			        	  }
			          }
			      }
			      else if( oslot.getSlot().getCellSlotSize() != null )
			      {
			    	  if(oslot.getSlot().getCellSize()>= 4)   gc.setForeground(SharedColors.COLOR_RED);
			    	  else    gc.setForeground(SharedColors.COLOR_BLUE);
			      }
			      else if(bcombine)
			      {
			    	  Bay bayB = myVessel.getBay(bay.getBayIdx()+1);
			    	  Cell slotB = bayB.getSlot(irow, itier);
			    	  if(slotB.getSlotType().equals("U") || slotB.getSlotType().equals("0")) {
			    		  gc.setForeground(SharedColors.COLOR_128_128_128);
			    	  } else {
			    		  gc.setForeground(SharedColors.COLOR_RED);
			    	  }
			      }
			      else
			    	  gc.setForeground(SharedColors.COLOR_128_128_128);
		   	}

	      	// The border is drawn even when there is no plan slot, in whatever foreground the GC
	      	// already holds.
	      	gc.drawRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);		
		}
        catch( Exception e ) {
        	System.out.println("Whole bay view :"+e.toString());
        }

    }
	/**
	 * Draws up to six single-character labels: the E flag, the IMDG class digits, the cargo
	 * letter, the size code and the type letter. It uses a 3x2 grid below zoom 6 and the top and
	 * bottom rows of a 3x3 grid otherwise, anchored at X and Y.
	 */
	private void drawContainerDetail( GC g, VContainer cntr ) {
	    String cargo = cntr.getCargo_type();
	    // The flag is E for empty cargo. An FRBUNDLE container marked empty also gets E.
	    String strFE = cargo.equals(CntrProperty.CARGO_EMPTY) ? CntrProperty.FE_E : CntrProperty.FE_F;
	    if ( cntr.getFe().equals(CntrProperty.FE_E) && cargo.equals(CntrProperty.CARGO_FRBUNDLE) ) strFE = CntrProperty.FE_E;
		String size = cntr.size;
		// The 45ft, DW and DX size codes become the single letters Z, W and X; SIZE_HIGH keeps its
		// own code.
		if( size.equals( CntrProperty.SIZE_HIGH ) || size.equals( CntrProperty.SIZE_45FT)
				|| size.equals( CntrProperty.SIZE_DW)|| size.equals( CntrProperty.SIZE_DX)){
		    if( size.equals(CntrProperty.SIZE_45FT) ) size = "Z";
		    else if( size.equals(CntrProperty.SIZE_DW) ) size = "W";
		    else if( size.equals(CntrProperty.SIZE_DX) ) size = "X";
		}

		String type = cntr.cntr_type;
		if ( type.length() > 1 ) type = type.substring( 0, 1 );

	    // Dots are removed and the first two characters are split, so "3.1" becomes "3" and "1".
	    String imdg = NullChecker.fixNullOrEmpty(cntr.imdg, "").replace(".", "");
	    String imdg1 = "", imdg2 = "";
	    if ( imdg.length() > 1 ) {
	      imdg1 = imdg.substring(0, 1);
	      imdg2 = imdg.substring(1, 2);
	    }
	    else if ( imdg.length() > 0 ) {
	      imdg1 = imdg.substring(0, 1);
	    }
	    // Nothing is drawn in loading status. When cargo images are shown, only normal and empty
	    // cargo get text, because drawDgCargoImages covers the other kinds.
	    if(dispStatus != DisplayConst.STATUS_LI && ( !DisplayConst.isShownImgInPlanView
	    		|| cargo.equals(CntrProperty.CARGO_NORMAL) || cargo.equals(CntrProperty.CARGO_EMPTY ))){
			if( zoom < 6 ){
				Rectangle rect = new Rectangle( X, Y, CELL_WIDTH, CELL_HEIGHT );
				Point point = new Point();

				// Example: a 30x20 cell with an average character width of 6 and a font height of
				// 12 gives 10x10 items and a text height of 10, so "E" is drawn at X+2, Y+0.
				int displayWidthOfItem = rect.width/3;
				int displayHeightOfItem = rect.height/2;
				int chWidth =g.getFontMetrics().getAverageCharWidth() ;
				int wordHeight = g.getFontMetrics().getHeight()-2;

				int wordWidth;
				// Only empties are flagged; full containers get no letter.
				if("E".equals(strFE)){
					wordWidth = chWidth *strFE.length();
					point.x = rect.x + ((displayWidthOfItem/2) - (wordWidth/2) );
					point.y = rect.y + ( (displayHeightOfItem/2) - (wordHeight/2) );
					g.drawString(strFE, point.x, point.y, true);
				}

			    wordWidth = chWidth *imdg1.length();
			    point.x = rect.x + displayWidthOfItem + ( (displayWidthOfItem/2) - (wordWidth/2) );
			    point.y = rect.y + ( (displayHeightOfItem/2) - (wordHeight/2) );
			    g.drawString(imdg1, point.x, point.y, true);

			    wordWidth = chWidth *imdg2.length();
			    point.x = rect.x + (displayWidthOfItem*2) + ( (displayWidthOfItem/2) - (wordWidth/2) );
			    point.y = rect.y + ( (displayHeightOfItem/2) - (wordHeight/2) );
			    g.drawString(imdg2, point.x, point.y, true);

			    // The cargo letter is drawn unless the cargo is normal, danger, or empty already
			    // shown by the E flag.
			    if(!cargo.equals(CntrProperty.CARGO_NORMAL) && !("E".equals(strFE) && cargo.equals(CntrProperty.CARGO_EMPTY))
						&& !cargo.equals(CntrProperty.CARGO_DANGER)){
				    if ( cargo.length() > 1 ) cargo = cargo.substring(0, 1);
					wordWidth = chWidth *cargo.length();
					point.x = rect.x + ( (displayWidthOfItem/2) - (wordWidth/2) );
					point.y = rect.y + displayHeightOfItem + ( (displayHeightOfItem/2) - (wordHeight/2) );
					g.drawString(cargo, point.x, point.y, true);
			    }
				// Standard 20 and 40 sizes are left blank so that only unusual sizes stand out.
				if(!size.equals(CntrProperty.SIZE_20) && !size.equals(CntrProperty.SIZE_40)){
					wordWidth = chWidth *size.length();
					point.x = rect.x + (displayWidthOfItem) + ( (displayWidthOfItem/2) - (wordWidth/2) );
					point.y = rect.y + displayHeightOfItem + ( (displayHeightOfItem/2) - (wordHeight/2) );
					g.drawString(size, point.x, point.y, true);
			    }
				if(!type.equals(CntrProperty.CNTR_NORMAL)){
					wordWidth = chWidth *type.length();
					point.x = rect.x + (displayWidthOfItem*2) + ( (displayWidthOfItem/2) - (wordWidth/2) );
					point.y = rect.y + displayHeightOfItem + ( (displayHeightOfItem/2) - (wordHeight/2) );
					g.drawString(type, point.x, point.y, true);
				}
			}else{
				Rectangle rect = new Rectangle( X, Y, CELL_WIDTH, CELL_HEIGHT );
				Point point = new Point();

				int displayWidthOfItem = rect.width/3;
				// At zoom 6 and above the cell is split into vertical thirds, and the bottom row
				// starts at two thirds, so the middle row stays free.
				int displayHeightOfItem = rect.height/3;
				int chWidth =g.getFontMetrics().getAverageCharWidth() ;
				int wordHeight = g.getFontMetrics().getHeight()-4;

				int wordWidth;
				if("E".equals(strFE)){
					wordWidth = chWidth *strFE.length();
					point.x = rect.x + ((displayWidthOfItem/2) - (wordWidth/2) );
					point.y = rect.y + ( (displayHeightOfItem/2) - (wordHeight/2) );
					g.drawString(strFE, point.x, point.y, true);
				}

			    wordWidth = chWidth *imdg1.length();
			    point.x = rect.x + displayWidthOfItem + ( (displayWidthOfItem/2) - (wordWidth/2) );
			    point.y = rect.y + ( (displayHeightOfItem/2) - (wordHeight/2) );
			    g.drawString(imdg1, point.x, point.y, true);

			    wordWidth = chWidth *imdg2.length();
			    point.x = rect.x + (displayWidthOfItem*2) + ( (displayWidthOfItem/2) - (wordWidth/2) );
			    point.y = rect.y + ( (displayHeightOfItem/2) - (wordHeight/2) );
			    g.drawString(imdg2, point.x, point.y, true);

			    if(!cargo.equals(CntrProperty.CARGO_NORMAL) && !("E".equals(strFE) && cargo.equals(CntrProperty.CARGO_EMPTY))
						&& !cargo.equals(CntrProperty.CARGO_DANGER)){
				    if (cargo.length() > 1) cargo = cargo.substring(0, 1);
					wordWidth = chWidth * cargo.length();
					point.x = rect.x + ( (displayWidthOfItem/2) - (wordWidth/2) );
					point.y = rect.y + (displayHeightOfItem*2) + ( (displayHeightOfItem/2) - (wordHeight/2) );
					g.drawString(cargo, point.x, point.y, true);
			    }
				if(!size.equals(CntrProperty.SIZE_20) && !size.equals(CntrProperty.SIZE_40)){
					wordWidth = chWidth *size.length();
					point.x = rect.x + displayWidthOfItem + ( (displayWidthOfItem/2) - (wordWidth/2) );
					point.y = rect.y + (displayHeightOfItem*2) + ( (displayHeightOfItem/2) - (wordHeight/2) );
					g.drawString(size, point.x, point.y, true);
			    }
				if(!type.equals(CntrProperty.CNTR_NORMAL)){
					wordWidth = chWidth *type.length();
					point.x = rect.x + (displayWidthOfItem*2) + ( (displayWidthOfItem/2) - (wordWidth/2) );
					point.y = rect.y + (displayHeightOfItem*2) + ( (displayHeightOfItem/2) - (wordHeight/2) );
					g.drawString(type, point.x, point.y, true);
				}
			}
		}
	}
	/**
	 * Stretches a cargo picture over the whole cell for visible containers. String.matches treats
	 * the constants as regular expressions. Danger cargo without a UN number gets the danger-none
	 * picture, and pictures are drawn only while DisplayConst.isShownImgInPlanView is set.
	 */
	private void drawDgCargoImages(GC gc, boolean bvisible, VContainer cntr){
		String cargo = cntr.getCargo_type();
		if( bvisible) {
            if(cargo.matches(CntrProperty.CARGO_DANGER) || cargo.matches(CntrProperty.CARGO_DANGER_NONE)) {

            	Image image = OasisUtilHelper.getCargoImage(cargo);
            	if(CntrProperty.CARGO_DANGER.equals(cargo) && NullChecker.isNullOrEmpty(cntr.getUnno())) {
            		image = OasisUtilHelper.getCargoImage(CntrProperty.CARGO_DANGER_NONE);
            	}

            	if( DisplayConst.isShownImgInPlanView ) {
            		gc.drawImage(image, 0, 0, image.getBounds().width, image.getBounds().height,  X, Y, CELL_WIDTH, CELL_HEIGHT);
            	}
            }
            else if( cargo.matches(CntrProperty.CARGO_REEFER) && DisplayConst.isShownImgInPlanView) {
					Image image = OasisUtilHelper.getCargoImage(CntrProperty.CARGO_REEFER);

              gc.drawImage(image, 0, 0, image.getBounds().width, image.getBounds().height, X, Y, CELL_WIDTH, CELL_HEIGHT);
            }
        }
	}
	private Image resizeImage( GC gc, Image image, int width, int height ) {
		Image scaled = new Image( Display.getDefault(), width, height );
		GC gcTmp = new GC(scaled);

		gcTmp.setAntialias(SWT.ON);
        gcTmp.setInterpolation(SWT.HIGH);
        gcTmp.drawImage(image, 
        		0, 0, image.getBounds().width, image.getBounds().height, 
        		0, 0, width, height);

        return scaled;
	}
	private boolean isFlickeringCell(PlanSlot oslot) {
		String cellId = oslot.getSlot().getCellId();
		for(int i = 0; i < FlickerManager.getChildren()[1].size(); i++) {
			PlanSlot oslot2 = (PlanSlot)FlickerManager.getChildren()[1].get(i);
			if(oslot != null && oslot2 != null) {
				if(((PlanSlot)FlickerManager.getChildren()[1].get(i)).getSlot().getCellId().equals(cellId)) {
					return true;
				}
			}
		}
		return false;
	}	
	/**
	 * Only slot types "R" and "B" count; a null slot throws when its type is read.
	 */
	private boolean isRFSlot(Cell slot){
		if("R".equals(slot.getSlotType()) || "B".equals(slot.getSlotType())){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Picks background and foreground from the discharge port and then overrides them by dispCell.
	 * It fills the cell and a lower band in a second colour, adds a white marker for containers
	 * from another port of loading, and draws the shift cross at zoom 3 to 6.
	 */
	private void setContainerBFColor(GC gc, VContainer cntr){
    	this.COLOR_BK =  DataHelper.getPodBackColor(cntr.pod);
    	this.COLOR_FR =  DataHelper.getPodForeColor(cntr.pod);

    	if(dispCell == DisplayConst.STACK_POL){
        	this.COLOR_BK = DataHelper.getPodBackColor(cntr.pol);
        	this.COLOR_FR = DataHelper.getPodForeColor(cntr.pol);
    	}else if(dispCell == DisplayConst.STACK_OPR){
        	this.COLOR_BK = DataHelper.getOprBackColor(cntr.operator);
        	this.COLOR_FR = DataHelper.getOprForeColor(cntr.operator);
    	}else if(dispCell == DisplayConst.STACK_WGRP){
		// With the weight-colour preference on, groups N and A are coloured from the weight-group
		// table and the container. Other groups always use their own colour, and with the
		// preference off N and A keep the port colours.
		boolean bWgtColor = Activator.getDefault().getPreferenceStore()
						   .getBoolean("plan.change.weight.color");
        if(bWgtColor || (!CntrProperty.WGT_N.equals(cntr.wgtgroup) && !CntrProperty.WGT_A.equals(cntr.wgtgroup))){
        	if(cntr.wgtgroup.length() > 0){
                   if(bWgtColor && (CntrProperty.WGT_N.equals(cntr.wgtgroup) || CntrProperty.WGT_A.equals(cntr.wgtgroup))){
                	this.COLOR_BK =  WgtConverter.getWgtColor(DataHelper.getWgtgrp(), cntr);
                	this.COLOR_FR =  WgtConverter.getWgtForeColor(DataHelper.getWgtgrp(), cntr);
                   }else{
	                  this.COLOR_BK =  WgtConverter.getWgtColor(cntr.wgtgroup);
	                  this.COLOR_FR =  WgtConverter.getWgtForeColor(cntr.wgtgroup);
                   }
                  }
        }
		}

		gc.setBackground(this.COLOR_BK);
		// a second discharge port splits the cell into two halves
		if((dispCell == DisplayConst.STACK_POD || dispCell == DisplayConst.STACK_POD_OPR || dispCell == DisplayConst.STACK_POD_WGROUP || dispCell == DisplayConst.STACK_POD_POL) && !StringUtils.isEmpty(cntr.pod2)){
		    gc.fillRectangle(X, Y, CELL_WIDTH/2, CELL_HEIGHT);
		    this.COLOR_BK = DataHelper.getPodBackColor(cntr.pod2);
		    gc.setBackground(this.COLOR_BK);
	    	gc.fillRectangle(X+CELL_WIDTH/2, Y, CELL_WIDTH/2, CELL_HEIGHT);
		}else{
		    gc.fillRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
		}
		// Second colour for the lower band: port of loading, operator or weight group in the
		// combined modes, otherwise the main background, so the band blends in.
		Color COLOR_BK2 = this.COLOR_BK;
		if(dispCell == DisplayConst.STACK_POD_POL){
			COLOR_BK2 = DataHelper.getPodBackColor(cntr.pol);
		}else if(dispCell == DisplayConst.STACK_POD_OPR){
			COLOR_BK2 = DataHelper.getOprBackColor(cntr.operator);
		}else if(dispCell == DisplayConst.STACK_POD_WGROUP){
	    	if(cntr.wgtgroup.length() > 0) COLOR_BK2 = WgtConverter.getWgtColor(cntr.wgtgroup);
		}else{
			COLOR_BK2 = this.COLOR_BK;
		}
			gc.setBackground(COLOR_BK2);

			gc.setForeground(this.COLOR_FR);
			// The band is skipped only in plain discharge-port mode with a second port, so the two
			// halves stay visible there. The other combined modes draw the band across both
			// halves.
			if((dispCell != DisplayConst.STACK_POD || StringUtils.isEmpty(cntr.pod2))){
				if(zoom > 4) {
					// Above zoom 4 the band covers the bottom third, otherwise the bottom half.
					gc.fillRectangle(X, Y + CELL_HEIGHT - (CELL_HEIGHT / 3), CELL_WIDTH, CELL_HEIGHT / 3);
				} else {
					gc.fillRectangle(X, Y + CELL_HEIGHT - (CELL_HEIGHT / 2), CELL_WIDTH, CELL_HEIGHT / 2);
	             }
			}
		   	if( cntr.status.matches(CntrProperty.STATUS_LI)
		   			&& !cntr.getPol().equals(PlanOption.getPol()) 
		   				&& !NullChecker.isNullOrEmpty(cntr.getPol()))
		    {
	        	gc.setBackground(SharedColors.COLOR_WHITE);

	        	// Zoom 6 draws a 6x6 marker at offset 11. Zoom 4 and 5 use offset zoom+1 and size
	        	// zoom, for example 5x5 at +6. Lower zooms use a 2x2 marker at +2.
	        	if( zoom == 6 ) {
	        		gc.fillRectangle(X+11, Y+11, zoom, zoom);
	        	} else if( zoom > 3) {
	        		gc.fillRectangle(X+zoom + 1, Y+zoom + 1, zoom, zoom);
	        	} else {
	        		gc.fillRectangle(X+2, Y+2, 2, 2);
				}
			}
		  	gc.setBackground(this.COLOR_BK);
		  	// Zoom levels 3 to 6 add the shift cross; levels 0 to 2 draw nothing more.
		  	switch(zoom)
		  	{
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
			  	default :
			  				break;
		  	}	
	}	
	/**
	 * All four zoom routines delegate to the same drawing, so each level can be changed on its
	 * own.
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
	 * Draws a corner-to-corner cross over the cell when the container is flagged to shift.
	 */
	private void paintHeight_Cargo(GC gc)
	{
		oslot.getContainer().shift_type.trim().length();

	    if(oslot.getContainer().shallShift){
			gc.drawLine(X, Y, X + CELL_WIDTH, Y + CELL_HEIGHT);
			gc.drawLine(X, Y + CELL_HEIGHT, X + CELL_WIDTH, Y);
		}
	}	
	/**
	 * Hatch covers go first, then the label, which is red when this bay is found or, in combined
	 * view, when the partner is.
	 */
	private void drawGeneralBayInfo( GC gc, Bay bay, boolean combined ) {
		drawHatchCover(gc, bay);
		
		gc.setBackground(whitecolor);
		gc.setForeground(blackcolor);

		OasisBay obay = OasisDataManager.getObay(bay.getBayIdx());
		if( combined ) {
			OasisBay obay2 = OasisDataManager.getObay(bay.getBayIdx()+1);
			if( obay.isFind() || obay2.isFind()) {
				gc.setForeground(redcolor);
			}
		}
		if( obay.isFind() ) {
			gc.setForeground(redcolor);
		}
		

		
				
		String bayno;
		if (combined) {
			// In combined view the partner's number is added in brackets, as in "10 (11)", but
			// only when both bays share a hatch.
			bayno = obay.getBay().getBayNo();
			if (obay.getBay().getHatchIdx() == myVessel.getBay(bay.getBayIdx() + 1).getHatchIdx()) {
				String bayno2 = myVessel.getBay(bay.getBayIdx() + 1).getBayNo();
				bayno += " (" + bayno2 +")";
			}			
		} else {
			bayno = obay.getBay().getBayNo();			
		}
		
		int width = gc.getFontMetrics().getAverageCharWidth() ; 
		// Centring uses the average width of the font active on entry, before FONT_BAY is set.
		float pos = (WIDTH/2) - (bayno.length()*width/2);

		gc.setFont(FONT_BAY);		
		gc.drawText(bayno, (int)pos, 0);
		gc.setFont(FONT);
		

	}

	/**
	 * Each cover takes its start and end from positions 2i and 2i+1 of getHatchCoverPos, in
	 * quarter cells. Under the default definition 1024 and 2048 give 0 and 8+1-4 = 5, which is 30
	 * pixels from LEFT_SPACE when CELL_AREA is 24.
	 */
	private void drawHatchCover(GC gc, Bay bay){

	  	int iStart, iEnd;
	  
		for(int i=0; i<bay.getHatchCoverCnt(); i++){
			// the default definition stores cover positions scaled by 256 with an offset of 4
			if(OasisDataManager.DEFINE_DEF.equals(OasisDataManager.defineType)) {
				iStart = bay.getHatchCoverPos()[i*2]/256 - 4;
				iEnd = bay.getHatchCoverPos()[i*2+1]/256 + 1 - 4;
			} else {
				iStart = bay.getHatchCoverPos()[i*2];
				iEnd = bay.getHatchCoverPos()[i*2+1];
			}
			int X1 = CELL_AREA * iStart/4 + LEFT_SPACE;
			int X2 = CELL_AREA * iEnd/4 + LEFT_SPACE;
			// The bar sits at the maximum hold tier row, a third of the hatch cover space down,
			// between hold and deck cells.
			int Y = (CELL_AREA * (bay.getMaxHoldTier() 
					- NullChecker.fixNullStringToZeroInt(bay.getBaseTier()) 
					+ myVessel.getDVesselDTO().getDeckBaseTier()))
					+ TOP_SPACE + HATCH_COVER_SPACE/3 + CELL_HEIGHT;

			gc.setBackground(blackcolor);
			// The black bar is half the hatch cover space tall.
			gc.fillRectangle(X1, Y, X2-X1, HATCH_COVER_SPACE/2);
			
			gc.setBackground(SharedColors.COLOR_WHITE);
			// White marks per quarter-cell position: type 3 in the top quarter and type 2 in the
			// next quarter. The mark is one pixel wider when the following position has the same
			// type, so runs join without gaps.
			for( int j = 0; j < bay.getGHatchType().length; j++ ) {
				if ( bay.getGHatchType()[j] == 3 ) {
					if( (j < bay.getGHatchType().length - 1) && (bay.getGHatchType()[j] == bay.getGHatchType()[j+1]) ) {
					    gc.fillRectangle(LEFT_SPACE + CELL_AREA * j / 4, Y, CELL_AREA/4 + 1, HATCH_COVER_SPACE/4);
					} else {
					    gc.fillRectangle(LEFT_SPACE + CELL_AREA * j / 4, Y, CELL_AREA/4, HATCH_COVER_SPACE/4);
					}
				} else if ( bay.getGHatchType()[j] == 2 ) {
					if ( (j < bay.getGHatchType().length - 1) && bay.getGHatchType()[j] == bay.getGHatchType()[j+1] ) {
						gc.fillRectangle(LEFT_SPACE + CELL_AREA * j / 4, Y+HATCH_COVER_SPACE/4, CELL_AREA/4 + 1, HATCH_COVER_SPACE/4);
					} else {
						gc.fillRectangle(LEFT_SPACE + CELL_AREA * j / 4, Y+HATCH_COVER_SPACE/4, CELL_AREA/4, HATCH_COVER_SPACE/4);
					}
				} 
			}
		}
	}
	/**
	 * Draws an over mark in COLOR_BK: types 1-6 join edge midpoints and the centre, and types 7-11
	 * join points on a third-grid. Any other type draws only the border. Line width is 2 from zoom
	 * 3 and is always reset to 1 before the black border is drawn again.
	 */
	private void paintOverSlot(GC g, int itype)
	{
		if ( zoom >= 3 ) {
			g.setLineWidth(2 );
		}
		g.setForeground(COLOR_BK);
		if(itype < 7){
			// a, b, c and d are the top, left, bottom and right midpoints and e is the centre.
			// Type 1 runs top-centre-right, and type 5 is the horizontal midline.
			Point pos_a = new Point(X + (CELL_WIDTH/2), Y);
			Point pos_b = new Point(X, Y + (CELL_HEIGHT/2));
			Point pos_c = new Point(X + (CELL_WIDTH/2), Y + CELL_HEIGHT);
			Point pos_d = new Point(X + CELL_WIDTH, Y + (CELL_HEIGHT/2));
			Point pos_e = new Point(X + (CELL_WIDTH/2), Y + (CELL_HEIGHT/2));
			switch(itype)
			{
				case 1 :
					g.drawLine(pos_a.x, pos_a.y, pos_e.x, pos_e.y);
					g.drawLine(pos_e.x, pos_e.y, pos_d.x, pos_d.y);
					break;
				case 2 :
					g.drawLine(pos_c.x, pos_c.y, pos_e.x, pos_e.y);
					g.drawLine(pos_e.x, pos_e.y, pos_d.x, pos_d.y);
					break;
				case 3 :
					g.drawLine(pos_b.x, pos_b.y, pos_e.x, pos_e.y);
					g.drawLine(pos_e.x, pos_e.y, pos_c.x, pos_c.y);
					break;
				case 4 :
					g.drawLine(pos_a.x, pos_a.y, pos_e.x, pos_e.y);
					g.drawLine(pos_e.x, pos_e.y, pos_b.x, pos_b.y);
					break;
				case 5 :
					g.drawLine(pos_b.x, pos_b.y, pos_d.x, pos_d.y);
					break;
				case 6 :
					g.drawLine(pos_a.x, pos_a.y, pos_c.x, pos_c.y);
					break;
			}
		}else{
			// Numbered points sit at one and two thirds along each edge, and e1 to e4 are the
			// inner grid corners. Type 8 draws two horizontal lines and type 11 two vertical ones.
			Point pos_a1 = new Point(X + (CELL_WIDTH/3), Y);
			Point pos_a2 = new Point(X + ((CELL_WIDTH/3)*2), Y);
			Point pos_b1 = new Point(X, Y + (CELL_HEIGHT/3));
			Point pos_b2 = new Point(X, Y + ((CELL_HEIGHT/3)*2));
			Point pos_c1 = new Point(X + (CELL_WIDTH/3), Y + CELL_HEIGHT);
			Point pos_c2 = new Point(X + ((CELL_WIDTH/3)*2), Y + CELL_HEIGHT);
			Point pos_d1 = new Point(X + CELL_WIDTH, Y + (CELL_HEIGHT/3));
			Point pos_d2 = new Point(X + CELL_WIDTH, Y + ((CELL_HEIGHT/3)*2));
			Point pos_e1 = new Point(X + (CELL_WIDTH/3), Y + (CELL_HEIGHT/3));
			Point pos_e2 = new Point(X + ((CELL_WIDTH/3)*2), Y + (CELL_HEIGHT/3));
			Point pos_e3 = new Point(X + (CELL_WIDTH/3), Y + ((CELL_HEIGHT/3)*2));
			Point pos_e4 = new Point(X + ((CELL_WIDTH/3)*2), Y + ((CELL_HEIGHT/3)*2));
			switch(itype)
			{
				case 7 :
					g.drawLine(pos_e1.x, pos_e1.y, pos_d1.x, pos_d1.y);
					g.drawLine(pos_e1.x, pos_e1.y, pos_e3.x, pos_e3.y);
					g.drawLine(pos_e3.x, pos_e3.y, pos_d2.x, pos_d2.y);
					break;
				case 8 :
					g.drawLine(pos_b1.x, pos_b1.y, pos_d1.x, pos_d1.y);
					g.drawLine(pos_b2.x, pos_b2.y, pos_d2.x, pos_d2.y);
					break;
				case 9 :
					g.drawLine(pos_b1.x, pos_b1.y, pos_e2.x, pos_e2.y);
					g.drawLine(pos_e2.x, pos_e2.y, pos_e4.x, pos_e4.y);
					g.drawLine(pos_b2.x, pos_b2.y, pos_e4.x, pos_e4.y);
					break;
			    case 10 :
					g.drawLine(pos_c1.x, pos_c1.y, pos_e1.x, pos_e1.y);
					g.drawLine(pos_e1.x, pos_e1.y, pos_e2.x, pos_e2.y);
					g.drawLine(pos_c2.x, pos_c2.y, pos_e2.x, pos_e2.y);
					break;
			    case 11 :
					g.drawLine(pos_a1.x, pos_a1.y, pos_c1.x, pos_c1.y);
					g.drawLine(pos_a2.x, pos_a2.y, pos_c2.x, pos_c2.y);
					break;
		    }
		}

		// Resetting the width and colour keeps later cells from inheriting the thicker line.
		g.setLineWidth(1);
		g.setForeground(SharedColors.COLOR_BLACK);
		g.drawRectangle(X, Y, CELL_WIDTH, CELL_HEIGHT);
	}
}
