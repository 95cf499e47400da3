/*
 * Paints one cell of a bay plan as a Draw2D figure, showing its container, over-stow marks, find
 * markers and border. The caller gives zoom, display mode and label mode through
 * setDisplayOptions, then the slot through setOasisSlot. setOasisSlot reads disp, so calling it
 * first leaves colours based on the previous mode. setOasisSlot picks the container to show and
 * stores main and secondary colour pairs, which paintFigure and its helpers read later.
 * paintFigure recomputes the shared rect and CELL_MARGIN, paints the contents through
 * paintSlotInfo, then picks a border colour and draws the border with drawRectangle.
 */
package com.evratia.client.plan.vessel.bay.figure;

import com.evratia.client.common.ResourceFonts;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.constants.FindProperty;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.FontHelper;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.optimize.function.OptimizeHelper;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Holds the colour and display state set before painting; every paint helper reads rect, cntr and
 * the colour fields instead of taking parameters.
 */
public class CellFigure extends Figure {

	/**
	 * Main fill and text colours; they stay white and black for a slot with no container and no
	 * over-stow.
	 */
	private Color COLOR_BK = SharedColors.COLOR_WHITE;
	private Color COLOR_FR = SharedColors.COLOR_BLACK;
	/**
	 * Secondary colours for the lower band in combined display modes and for POL text; copyBFcolor
	 * makes them equal to the main pair in single-colour modes.
	 */
	private Color COLOR_BK2 = SharedColors.COLOR_WHITE;
	private Color COLOR_FR2 = SharedColors.COLOR_BLACK;

	private PlanSlot slot;
	private int zoom;
	/**
	 * Display mode, compared against the DisplayConst.STACK_* values both when colours are chosen
	 * and when contents are painted.
	 */
	private int disp;
	/**
	 * Label mode, compared against DisplayConst.LI_TYPE and LI_HI to pick which text goes in the
	 * cell.
	 */
	private int displi;
	/**
	 * Copy of the bounds, refreshed at each paint and in paintOverSlot, so helpers can read and
	 * shrink it without moving the figure.
	 */
	private Rectangle rect;
	/**
	 * Inset for the occupied-cell cross, one third of the width (a width of 30 gives 10).
	 */
	private int CELL_MARGIN;
	/**
	 * Container whose data is painted; only the non-empty branch of setOasisSlot assigns it.
	 */
	private VContainer cntr;
	private Font FONT;
	/**
	 * When true, slots that report isDisappear skip their fill colour and container text.
	 */
	private boolean blinking;
	/**
	 * Combined view flag; several paths then look at the cell with the same row and tier in the
	 * bay at index + 1.
	 */
	private boolean bcombine;
	
	/**
	 * Used for the border colour only when the cell slot size is neither "1" nor "2": 4 or more
	 * gives red, 1 to 3 gives blue, 0 falls through to the neighbour checks.
	 */
	private int ibadSize = 0;

	/**
	 * ToolbarLayout with zero spacing stacks children tightly, and opacity makes super.paintFigure
	 * fill the background.
	 */
	public CellFigure() {
		ToolbarLayout layout = new ToolbarLayout();
		layout.setSpacing(0);
		setLayoutManager(layout);
		setOpaque(true);
	}

	/**
	 * Picks the container in priority order (loaded container, first over-container, second
	 * over-container), then sets colours: POD colours first, then overrides that depend on disp.
	 */
	public void setOasisSlot(PlanSlot slot) {
		this.slot = slot;
		if (slot.getContainer() == null && ! slot.isBover()) {
			COLOR_BK = SharedColors.COLOR_WHITE;
		}
		else {
			if (slot.getContainer() != null)
				cntr = slot.getContainer();
			else if (slot.getOverCntr() != null)
				cntr = slot.getOverCntr();
			else if (slot.getOverCntr2() != null)
				cntr = slot.getOverCntr2();
			
			// POD colours are the baseline; copyBFcolor keeps the secondary band the same colour
			// unless a combined mode overrides it below.
			COLOR_BK = DataHelper.getPodBackColor(cntr.pod);
			COLOR_FR = DataHelper.getPodForeColor(cntr.pod);
			copyBFcolor();

			// POL colouring only replaces POD colouring when the container has a POL, so an empty
			// POL keeps POD colours.
			if (disp == DisplayConst.STACK_POL) {
				if (cntr.pol.length() > 0) {
					COLOR_BK = DataHelper.getPodBackColor(cntr.pol);
					COLOR_FR = DataHelper.getPodForeColor(cntr.pol);
					copyBFcolor();
				}
			}
			else if (disp == DisplayConst.STACK_OPR) {
				COLOR_BK = DataHelper.getOprBackColor(cntr.operator);
				COLOR_FR = DataHelper.getOprForeColor(cntr.operator);
				copyBFcolor();
			}
			else if (disp == DisplayConst.STACK_POL) {
				if (cntr.wgtgroup.length() > 0) {
					COLOR_BK = WgtConverter.getWgtColor(cntr.wgtgroup);
					COLOR_FR = WgtConverter.getWgtForeColor(cntr.wgtgroup);
					copyBFcolor();
				}
			}
			else if (disp == DisplayConst.STACK_WGRP) {
				// Preference flag: when on, every weight group is coloured; when off, groups WGT_N
				// and WGT_A keep their POD colours.
				boolean bWgtColor = Activator.getDefault().getPreferenceStore().getBoolean("plan.change.weight.color");
				if (bWgtColor || (!CntrProperty.WGT_N.equals(cntr.wgtgroup) &&  !CntrProperty.WGT_A.equals(cntr.wgtgroup))) { 
					if (cntr.wgtgroup.length() > 0) {
						// With the preference on, groups N and A take their colour from the global
						// weight-group table together with this container, not from the group code
						// alone.
						if (bWgtColor && (CntrProperty.WGT_N.equals(cntr.wgtgroup) ||  CntrProperty.WGT_A.equals(cntr.wgtgroup))) {
							COLOR_BK = WgtConverter.getWgtColor(DataHelper.getWgtgrp(), cntr);
							COLOR_FR = WgtConverter.getWgtForeColor(DataHelper.getWgtgrp(), cntr);
						}
						else {
							COLOR_BK = WgtConverter.getWgtColor(cntr.wgtgroup);
							COLOR_FR = WgtConverter.getWgtForeColor(cntr.wgtgroup);						
						}							
						copyBFcolor();
					}
				}
			}
			else if (disp == DisplayConst.STACK_POD_POL) {
				// Combined modes change only the secondary pair, so the main fill stays
				// POD-coloured and the lower band shows the second attribute.
				COLOR_BK2 = DataHelper.getPodBackColor(cntr.pol);
				COLOR_FR2 = DataHelper.getPodForeColor(cntr.pol);
			}
			else if (disp == DisplayConst.STACK_POD_OPR) {
				COLOR_BK2 = DataHelper.getOprBackColor(cntr.operator);
				COLOR_FR2 = DataHelper.getOprForeColor(cntr.operator);
			}
			else if (disp == DisplayConst.STACK_POD_WGROUP) {
				if (cntr.wgtgroup.length() > 0) {
					COLOR_BK2 = WgtConverter.getWgtColor(cntr.wgtgroup);
					COLOR_FR2 = WgtConverter.getWgtForeColor(cntr.wgtgroup);
				}
			}
		}
	}

	/**
	 * Makes the secondary pair match the main pair so the band painted in combined modes does not
	 * stand out.
	 */
	private void copyBFcolor() {
		COLOR_BK2 = COLOR_BK;
		COLOR_FR2 = COLOR_FR;
	}

	/**
	 * Derives the bold cell font from zoom at this point, so a later zoom change needs another
	 * call to refresh FONT.
	 */
	public void setDisplayOptions(int zoom, int disp, int displi) {
		this.zoom = zoom;
		FONT = FontHelper.getCellFontB(zoom);
		this.disp = disp;
		this.displi = displi;
	}

	/**
	 * Turns on combined view, which changes occupied-cell drawing, border colours and the diagonal
	 * for size-4 cells.
	 */
	public void setBcombined(boolean bcombine) {
		this.bcombine = bcombine;
	}

	public boolean isBlinking() {
		return blinking;
	}

	public void setBlinking(boolean blinking) {
		this.blinking = blinking;
	}

	/**
	 * Sets the size value consulted for the border colour in paintFigure.
	 */
	public void setIbadSize(int ibadSize) {
		this.ibadSize = ibadSize;
	}

	/**
	 * Paints nothing at optimizer display level 2 or above; below that it fills the background and
	 * then paints contents, border colour and border.
	 */
	@Override
	protected void paintFigure(Graphics g) {
		
		if(OptimizeHelper.getInstance().getDisplayLevel() < 1){
			super.paintFigure(g);		
		}
	
		if(OptimizeHelper.getInstance().getDisplayLevel() < 2){
		super.paintFigure(g);

		// Copying the bounds lets deviationRectangleSize shrink rect without changing the figure's
		// real bounds.
		rect = getBounds().getCopy();
		CELL_MARGIN = rect.width / 3;

		try {

			// With no slot only the background is painted.
			if(slot == null)return;
			if(slot.isBvisible()) paintSlotInfo(g);
		// Slot types other than "U" and "0" take the first colour cascade; "U" and "0" take the
		// else branch.
		if( !"U".equals(slot.getSlot().getSlotType()) && !"0".equals(slot.getSlot().getSlotType()) )
			{

				// An explicit cell slot size wins over ibadSize: "1" gives red, "2" gives blue.
				if("1".equals(slot.getSlot().getCellSlotSize())){
				g.setForegroundColor(SharedColors.COLOR_RED);
				}else if("2".equals(slot.getSlot().getCellSlotSize())){				
				g.setForegroundColor(SharedColors.COLOR_BLUE);
				}else if(ibadSize >= 4){
				g.setForegroundColor(SharedColors.COLOR_RED);
				}else if(ibadSize > 0 && ibadSize < 4){
				g.setForegroundColor(SharedColors.COLOR_BLUE);	
				}else{

				// Combined view checks only even bay numbers, against the same row and tier in bay
				// index + 1: blue if that cell is type "U" or "0", else black. Odd bays keep
				// whatever foreground the Graphics already had.
				if(	this.bcombine == true ){

				 //40ft
				if (!NullChecker.isNullOrEmpty(slot.getSlot()
						.getCellId())) {
					
					// A non-numeric bay number throws NumberFormatException, which the catch below
					// reports, so that cell gets no border.
					if( (Integer.valueOf(slot.getSlot().getBayNo()).intValue())%2 == 0){
						Vessel vessel = OasisDataManager.getMyVessel();
						Bay bayB = vessel.getBay(slot.getSlot()
								.getBayIdx() + 1);
						Cell slotB = bayB.getSlot(slot.getSlot()
								.getRowIdx(),slot.getSlot()
								.getTierIdx());

						if(slotB.getSlotType().equals("U") || slotB.getSlotType().equals("0")  ){
							g.setForegroundColor(SharedColors.COLOR_BLUE);
						}else{
							g.setForegroundColor(SharedColors.COLOR_BLACK);
						}
					}
				}

				}else{
					
					 //20ft
					if (!NullChecker.isNullOrEmpty(slot.getSlot()
							.getCellId())
							&& (Integer.valueOf(slot.getSlot().getBayNo()).intValue())%2 == 1) {
						
							// Non-combined view checks only odd bay numbers, and only at the ends
							// of the bay's hatch: at the start bay it compares bay + 1, at the end
							// bay it compares bay - 1. Red marks an unusable neighbour.
							Vessel vessel = OasisDataManager.getMyVessel();
							Bay bay = vessel.getBay(slot.getSlot()
									.getBayIdx());
							int ihatch = bay.getHatchIdx();
							Hatch hatch = vessel.getHatch(ihatch);

							if (hatch.getStartBay() == slot.getSlot()
									.getBayIdx()) {
								
								Bay bayB = vessel.getBay(slot.getSlot()
										.getBayIdx() + 1);
								Cell slotB = bayB.getSlot(slot.getSlot()
										.getRowIdx(),slot.getSlot()
										.getTierIdx());
		
								if(slotB.getSlotType().equals("U") || slotB.getSlotType().equals("0") ){
									g.setForegroundColor(SharedColors.COLOR_RED);
								}else{
									g.setForegroundColor(SharedColors.COLOR_BLACK);
								}
							}else if(hatch.getEndBay()== slot.getSlot()
									.getBayIdx()){
								Bay bayB = vessel.getBay(slot.getSlot()
										.getBayIdx() - 1);
								Cell slotB = bayB.getSlot(slot.getSlot()
										.getRowIdx(),slot.getSlot()
										.getTierIdx());
		
								if(slotB.getSlotType().equals("U") || slotB.getSlotType().equals("0") ){
									g.setForegroundColor(SharedColors.COLOR_RED);
								}else{
									g.setForegroundColor(SharedColors.COLOR_BLACK);
								}
							}else{
								g.setForegroundColor(SharedColors.COLOR_BLACK);
							}
						
					}else{
						g.setForegroundColor(SharedColors.COLOR_BLACK);
					}
				
				}
				}
			}
			else {
			if(slot.getSlot().getCellSize() >= 4){
				g.setForegroundColor(SharedColors.COLOR_RED);
			}else{
				g.setForegroundColor(SharedColors.COLOR_BLUE);
			}

			// Because both branches of this test set the colour again, the final colour for
			// "U"/"0" slots comes from here: with a cell slot size, 4 or more is red and smaller
			// is blue.
			if(slot.getSlot().getCellSlotSize() != null){
				if(slot.getSlot().getCellSize() >= 4){
					g.setForegroundColor(SharedColors.COLOR_RED);
				}else{
					g.setForegroundColor(SharedColors.COLOR_BLUE);
				}
			}else{

			// Without a cell slot size, combined view shows light grey if the bay + 1 cell is also
			// "U"/"0" and red if it is usable; non-combined view is always light grey.
			if(	this.bcombine == true ){

				Vessel vessel = OasisDataManager.getMyVessel();
				Bay bayB = vessel.getBay(slot.getSlot().getBayIdx() + 1);
				Cell slotB = bayB.getSlot(slot.getSlot()
						.getRowIdx(),slot.getSlot()
						.getTierIdx());

				if(slotB.getSlotType().equals("U") || slotB.getSlotType().equals("0")  ){
				g.setForegroundColor(SharedColors.COLOR_224_224_224);	
				}else{
					g.setForegroundColor(SharedColors.COLOR_RED);	
				}
			}else{

				g.setForegroundColor(SharedColors.COLOR_224_224_224);	

			}
			}
			}

			// Selection overrides every colour chosen above and thickens the line to 5.
			if (slot.isBselect()) {
				g.setForegroundColor(SharedColors.COLOR_DARKBLUE);
				g.setLineWidth(5);
			} else {
				g.setLineWidth(1);
			}
			
			drawRectangle(g);

		} catch (Exception e) {
			System.out.println("Cell Figure:" + slot.getSlot().getCellId() + " : "
					+ e.getMessage());
		}

	}
	}
	


	
	/**
	 * Always draws the top and left edges; the right and bottom edges are drawn only where the
	 * cell borders an empty or "U" cell, or at the bay's outer rows and tiers. Adjacent cells
	 * therefore share one line. The right and bottom edges sit at width - 1 and height - 1 so they
	 * stay inside the bounds. Empty deck or hold row lists make get(size - 1) throw, which ends
	 * the paint in paintFigure's catch.
	 */
	private void drawRectangle(Graphics g) {
		  OasisBay obay = OasisDataManager.getObay(slot.getSlot().getBayIdx());
		  int deckRowSize = obay.getBay().getDeckRowList().size();
		  int holdRowSize = obay.getBay().getHoldRowList().size();

		  Row deckLastRow = (Row) obay.getBay().getDeckRowList().get(deckRowSize - 1);
		  Row holdLastRow = (Row) obay.getBay().getHoldRowList().get(holdRowSize - 1);
		  
		  int checkRowIdx = slot.getSlot().rowIdx + 1;
		  int checkTierIdx = slot.getSlot().tierIdx + 1;
		  
		  // The neighbour to the right is row + 1 at the same tier; a missing or "U" cell means
		  // this cell is on the edge.
		  Cell checkCell = obay.getBay().getSlot(checkRowIdx, slot.getSlot().tierIdx);
		  if (checkCell == null || "U".equals(checkCell.getSlotType())) 
		   g.drawLine(rect.x + rect.width - 1, rect.y, rect.x + rect.width - 1, rect.y + rect.height);
		   
		  // The neighbour below is tier + 1 at the same row.
		  checkCell = obay.getBay().getSlot(slot.getSlot().rowIdx, checkTierIdx);
		  if (checkCell == null || "U".equals(checkCell.getSlotType())) 
			   g.drawLine(rect.x, rect.y + rect.height -1, rect.x + rect.width, rect.y + rect.height -1);
		   
		  // At the last deck row, tiers up to maxHoldTier - 1 get a right edge.
		  if (deckLastRow.getIdx() == slot.getSlot().rowIdx && 
		    obay.getBay().getMaxHoldTier() - 1 >= slot.getSlot().tierIdx) 
		   g.drawLine(rect.x + rect.width - 1, rect.y, rect.x + rect.width - 1, rect.y + rect.height);
		   
		  
		  // Tiers above the hold use the last hold row shifted by its moved value divided by 4:
		  // moved "8" on row 5 gives 2, so the edge falls on row 7. A null or empty value counts
		  // as "0".
		  int moveIdx = Integer.valueOf(NullChecker.fixNullOrEmpty(holdLastRow.getMoved(),"0")) / 4;
		  if (holdLastRow.getIdx() + moveIdx == slot.getSlot().rowIdx&& 
		    obay.getBay().getMaxHoldTier() - 1 < slot.getSlot().tierIdx) 
		   g.drawLine(rect.x + rect.width - 1, rect.y, rect.x + rect.width - 1, rect.y + rect.height);
		   
		  // The end tier and tier maxHoldTier - 1 get a bottom edge.
		  if (obay.getBay().getEndTier() == slot.getSlot().tierIdx || 
		    obay.getBay().getMaxHoldTier() - 1 == slot.getSlot().tierIdx) 
		   g.drawLine(rect.x, rect.y + rect.height -1, rect.x + rect.width, rect.y + rect.height -1);
		   
		  
		  // The top and left edges are always drawn, so each cell owns its upper-left border.
		  g.drawLine(rect.x, rect.y, rect.x + rect.width, rect.y);
		  g.drawLine(rect.x, rect.y, rect.x, rect.y + rect.height);

		  }

	/**
	 * Runs the same edge tests as drawRectangle, but instead of drawing it sets red and shrinks
	 * the shared rect by 1 pixel per matching edge. The two right-edge tests can both match,
	 * reducing the width by 2. The shrink lasts until the next paint copies the bounds again.
	 */
	private void deviationRectangleSize(Graphics g) {
		  OasisBay obay = OasisDataManager.getObay(slot.getSlot().getBayIdx());
		  int deckRowSize = obay.getBay().getDeckRowList().size();
		  int holdRowSize = obay.getBay().getHoldRowList().size();

		  Row deckLastRow = (Row) obay.getBay().getDeckRowList().get(deckRowSize - 1);
		  Row holdLastRow = (Row) obay.getBay().getHoldRowList().get(holdRowSize - 1);
		  
		  int checkRowIdx = slot.getSlot().rowIdx + 1;
		  int checkTierIdx = slot.getSlot().tierIdx + 1;
		  
		  Cell checkCell = obay.getBay().getSlot(checkRowIdx, slot.getSlot().tierIdx);
		  if (checkCell == null || "U".equals(checkCell.getSlotType())) {
		   g.setForegroundColor(ResourceManager.getColor(255, 0, 0));
		   rect.width -=1;
		  }
		  checkCell = obay.getBay().getSlot(slot.getSlot().rowIdx, checkTierIdx);
		  if (checkCell == null || "U".equals(checkCell.getSlotType())) {
			   g.setForegroundColor(ResourceManager.getColor(255, 0, 0));
			   rect.height -=1;
			  }
		  if (deckLastRow.getIdx() == slot.getSlot().rowIdx && 
		    obay.getBay().getMaxHoldTier() - 1 >= slot.getSlot().tierIdx) {
				   g.setForegroundColor(ResourceManager.getColor(255, 0, 0));
				   rect.width -=1;
				  }
		  int moveIdx = Integer.valueOf(NullChecker.fixNullOrEmpty(holdLastRow.getMoved(),"0")) / 4;
		  if (holdLastRow.getIdx() + moveIdx == slot.getSlot().rowIdx&& 
		    obay.getBay().getMaxHoldTier() - 1 < slot.getSlot().tierIdx) {
				   g.setForegroundColor(ResourceManager.getColor(255, 0, 0));
				   rect.width -=1;
				  }
		  if (obay.getBay().getEndTier() == slot.getSlot().tierIdx || 
		    obay.getBay().getMaxHoldTier() - 1 == slot.getSlot().tierIdx) {
				   g.setForegroundColor(ResourceManager.getColor(255, 0, 0));
				   rect.height -=1;
				  }
		  

		}
	
	/**
	 * Paints the cell body through the first matching case (container, over-stow, occupied
	 * non-combined, occupied combined, blank), then adds the find marker, combined diagonal and
	 * POL square on top.
	 */
	private void paintSlotInfo(Graphics g) {
		if (slot.getContainer() != null) {
			paintContainerInfo(g);
		} 
		else if (slot.isBover()) {
			// A second over-stow type above 0 is drawn over the first, so both shapes show.
			int itype = slot.getOverType();
			paintOverSlot(g, itype);
			if (slot.getOverType2() > 0) {
				itype = slot.getOverType2();				
				paintOverSlot(g, itype);
			}
		}
		else if (slot.isBoccupy() && !bcombine) {
			// occupy cell
			g.setForegroundColor(OasisUtilHelper.COLOR_GRAY);
			// Draws an X inset by CELL_MARGIN: for a 30 by 30 cell it runs from (x+10, y+10) to
			// (x+20, y+20) and crosswise.
			g.drawLine(rect.x + CELL_MARGIN, rect.y + CELL_MARGIN, rect.x + rect.width - CELL_MARGIN, rect.y + rect.height
					- CELL_MARGIN);
			g.drawLine(rect.x + CELL_MARGIN, rect.y + rect.height - CELL_MARGIN, rect.x + rect.width - CELL_MARGIN, rect.y
					+ CELL_MARGIN);
			drawRectangle(g);
		}
		else if (slot.isBoccupy() && bcombine) {
			// 1. get slot of neighbor bay
			int idx = slot.getSlot().getBayIdx() + 1;
			int rowIdx= slot.getSlot().getRowIdx();
			int tierIdx = slot.getSlot().getTierIdx();
			
			OasisDataManager.getInstance();
			PlanSlot slot2 = OasisDataManager.getOslot(OasisDataManager.getMyVessel().getBay(idx).getSlot(rowIdx, tierIdx));
			// 2. if slot2 is changed plan-cell, then draw it
			if (slot2.isBover() && slot2.getOverCntr() != null) {
				// COLOR_BK is swapped to the neighbour's POD colour only while paintOverSlot
				// draws, then restored so this cell's own colours survive.
				Color origin = COLOR_BK;
				COLOR_BK = DataHelper.getPodBackColor(slot2.getOverCntr().getPod());
				int itype = slot2.getOverType();
				paintOverSlot(g, itype);
				if (slot2.getOverType2() > 0) {
					itype = slot2.getOverType2();				
					paintOverSlot(g, itype);
				}
				COLOR_BK = origin;
			}
		}
		else {
			//-- blank cell
			if (!blinking || !slot.isDisappear())
				g.setBackgroundColor(COLOR_BK);
			// Width and height + 1 cover the last pixel column and row that the bounds leave out.
			// When blinking hides the slot, the fill uses the Graphics' current background, not
			// COLOR_BK.
			g.fillRectangle(rect.x, rect.y, rect.width + 1, rect.height + 1);

		}

		// The find marker adds an image for reefer and 45 searches (IMDG has none) and always adds
		// an oval, then redraws the border over it.
		if (slot.getFindItem() != null) {
			Image image = null;
			int imode = slot.getFindItem().getFind_mode();
			if (imode == FindProperty.FIND_RF)
				image = OasisUtilHelper.getCargoImage(CntrProperty.CARGO_REEFER);
			else if (imode == FindProperty.FIND_IMDG) {
				// no image for IMDG
			}
			else if (imode == FindProperty.FIND_45) 
				image = ResourceImages.getImage("l_container4.gif");
			// The image is scaled from its full size into the cell, inset by 1 pixel on each side.
			if (image != null && DisplayConst.isShownImgInPlanView)
				g.drawImage(image, 0, 0, image.getBounds().width, image.getBounds().height, rect.x + 1, rect.y + 1, rect.width - 2, rect.height - 2);
			g.drawOval(rect.x + 2, rect.y + 2, rect.width - 6, rect.height - 6);
			drawRectangle(g);
		}
		
		// 2. combined
		if (bcombine) {
			// In combined view a size-4 cell with a container gets a light diagonal; the
			// foreground is restored so later text keeps its colour.
			if (slot.getSlot().getCellSize() == 4 && slot.getContainer() != null) { 
				Color origin = g.getForegroundColor();
				g.setForegroundColor(SharedColors.COLOR_246_246_246);
				g.drawLine(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height);
				g.setForegroundColor(origin);
			}
			else if (slot.getSlot().getCellSize() == 2) {
				if(slot.getContainer() != null){
					// nothing
				}
			}
		}

		// 3. paint POL square mark
		if (slot.getContainer() != null
				&& !slot.getContainer().getPol().equals(PlanOption.getPol())
				&& !NullChecker.isNullOrEmpty(slot.getContainer().getPol())) {
			// Containers loaded at another port get a black square. At zoom 6 or more with a
			// weight, a width/7 square sits near the left: for 40 by 30 it is 5 by 4 at (x+4,
			// y+12). Otherwise a width/5 square sits near the centre: 8 by 6 at (x+16, y+12).
			if (zoom >= 6 && slot.getContainer().getWeight() !=0) {
				Color color = g.getForegroundColor();
				g.setForegroundColor(SharedColors.COLOR_BLACK);
				g.drawRectangle(
						(rect.x + (rect.width / 5))
								- (rect.width / 10),
						(rect.y + (rect.height / 2))
								- (rect.height / 10), rect.width/7,
								rect.height/7);
				g.setForegroundColor(color);

				color = g.getBackgroundColor();
				g.setBackgroundColor(SharedColors.COLOR_BLACK);
				g.fillRectangle(
						(rect.x + (rect.width / 5))
								- (rect.width / 10),
						(rect.y + (rect.height / 2))
								- (rect.height / 10), rect.width/7,
								rect.height/7);
				g.setBackgroundColor(color);
			} else {
				Color color = g.getForegroundColor();
				g.setForegroundColor(SharedColors.COLOR_BLACK);
				g.drawRectangle(
						(rect.x + (rect.width / 2))
								- (rect.width / 10),
						(rect.y + (rect.height / 2))
								- (rect.height / 10), rect.width/5,
								rect.height/5);
				g.setForegroundColor(color);

				color = g.getBackgroundColor();
				g.setBackgroundColor(SharedColors.COLOR_BLACK);
				g.fillRectangle(
						(rect.x + (rect.width / 2))
								- (rect.width / 10),
						(rect.y + (rect.height / 2))
								- (rect.height / 10), rect.width/5,
								rect.height/5);
				g.setBackgroundColor(color);
			}
		}

		if (slot.getContainer() != null && (!blinking || !slot.isDisappear())) {

			g.setFont(FONT);

			if (disp == DisplayConst.STACK_WGRP) {
			}
			else {
			}
		}

	}


	/**
	 * Fills and labels the container unless blinking hides it; the border is drawn in either case
	 * so hidden cells keep their outline.
	 */
	private void paintContainerInfo(Graphics g) {
		boolean bDisp = true;
		if (blinking && slot.isDisappear())
			bDisp = false;

		if (bDisp && cntr != null) {

			paintCommonInfo(g);
  
			g.setFont(FONT);

			// The weight-group display shows only the group code; every other mode shows the code
			// grid from paintCommonInfo2.
			if (disp == DisplayConst.STACK_WGRP) {
					paintDisplayWgroup(g);

			} else {
					paintCommonInfo2(g);
			}
		}
		drawRectangle(g);
	}

	/**
	 * Maps zoom to a painter: 0 and 1 to level 1, 2 to level 2, 3 and 4 to level 4, 5 to level 5;
	 * any other zoom paints nothing.
	 */
	private void paintCntrInfobyZoom(Graphics g) {
		switch (zoom) {
		case 0:
			paintZoomLevel1(g);
			break;
		case 1:
			paintZoomLevel1(g);
			break;
		case 2:
			paintZoomLevel2(g);
			break;
		case 3:
			paintZoomLevel4(g);
			break;
		case 4:
			paintZoomLevel4(g);
			break;
		case 5:
			paintZoomLevel5(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Uses the zoom-5 font regardless of zoom, and draws the group code at a quarter of the width
	 * and a fifth of the height.
	 */
	private void paintDisplayWgroup(Graphics g) {
		if (cntr.wgtgroup.length() > 0) {
			g.setFont(FontHelper.getCellFontB(5));
			g.setForegroundColor(WgtConverter.getWgtForeColor(cntr.wgtgroup));
			g.drawText(cntr.wgtgroup, rect.x+rect.width/4, rect.y+rect.height/5 );
		}

	}

	/**
	 * Lays down the coloured base: the main fill, a secondary lower band in combined modes, a
	 * second-POD right half, a shift cross and a white square for containers loaded elsewhere.
	 */
	private void paintCommonInfo(Graphics g) {
		g.setBackgroundColor(COLOR_BK);
		g.setForegroundColor(COLOR_FR);
		g.fillRectangle(rect.x, rect.y, rect.width + 1, rect.height + 1);

		// The band height depends on zoom: a quarter at zoom 5, a third at 2 to 4 and above 5,
		// half at 0 and 1. At height 30 and zoom 3 it starts at y+20 and is 10 tall.
		if (disp >= DisplayConst.STACK_POD_POL) {
			g.setBackgroundColor(COLOR_BK2);
			g.setForegroundColor(COLOR_FR2);
			if (zoom == 5)
				g.fillRectangle(rect.x, rect.y + rect.height * 3 / 4, rect.width, rect.height / 4);
			else if (zoom > 1)
				g.fillRectangle(rect.x, rect.y + rect.height * 2 / 3, rect.width, rect.height / 3);
			else
				g.fillRectangle(rect.x, rect.y + rect.height / 2, rect.width, rect.height / 2);
		}

		// second POD colour on the right half
		if (cntr.pod2.length() > 0) {
			Color pol_bk;
			Color pol_fr;
			pol_bk = DataHelper.getPodBackColor(cntr.pod2);
			pol_fr = DataHelper.getPodForeColor(cntr.pod2);
			// The right half is painted only when a colour exists for the second POD.
			if (pol_bk != null) {
				g.setBackgroundColor(pol_bk);
				g.setForegroundColor(pol_fr);
				g.fillRectangle(rect.x + rect.width / 2, rect.y, rect.width, rect.height);
			}
		}

		// cross mark for shift containers
		NullChecker.isNullOrEmpty(cntr.getShift_port());
		// The cross uses whichever foreground was set last above: the main, band or second-POD
		// text colour.
		if (cntr.shallShift) { 
			g.drawLine(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height);
			g.drawLine(rect.x, rect.y + rect.height, rect.x + rect.width, rect.y);
		} 

		// white square mark for load containers from another port
		if (cntr.status.matches(CntrProperty.STATUS_LI) && !cntr.pol.matches(PlanOption.getPol())) {
			g.setBackgroundColor(SharedColors.COLOR_WHITE);
			if (zoom > 1)
				g.fillRectangle(rect.x + rect.width / 3, rect.y + rect.height / 3, rect.width / 5, rect.height / 5);
			else
				g.fillRectangle(rect.x + rect.width / 3, rect.y + rect.height / 3, rect.width / 3, rect.height / 3);
		}

	}

	private void paintCommonInfo2(Graphics g) {

		paintHeight_Cargo(g);

		if (cntr.bfind)
			g.drawOval(rect.x + 2, rect.y + 2, rect.width - 6, rect.height - 6);
	}

	/**
	 * Builds short codes and draws them either as a cargo image or as a text grid. strFE is "E"
	 * for empty cargo, or for a flat-rack bundle marked empty, and "F" otherwise. Sizes 45FT, DW
	 * and DX become one letter, type keeps its first character, and IMDG loses its dots and keeps
	 * two characters: "2.1" gives "2" and "1", "3" gives "3" and "".
	 */
	private void paintHeight_Cargo(Graphics g) {

		g.setForegroundColor(COLOR_FR);

		String cargo = cntr.getCargo_type();
		String strFE = cargo.equals(CntrProperty.CARGO_EMPTY) ? CntrProperty.FE_E : CntrProperty.FE_F;
		if( cntr.getFe().equals(CntrProperty.FE_E) && cargo.equals(CntrProperty.CARGO_FRBUNDLE)){
			strFE = CntrProperty.FE_E;
		}
		String size = cntr.size;
		if (size.equals(CntrProperty.SIZE_HIGH) || size.equals(CntrProperty.SIZE_45FT) || 
				size.equals(CntrProperty.SIZE_DW) || size.equals(CntrProperty.SIZE_DX)) {
			if (size.equals(CntrProperty.SIZE_45FT)) 
				size = "Z";
			else if (size.equals(CntrProperty.SIZE_DW)) 
				size = "W";
			else if (size.equals(CntrProperty.SIZE_DX)) 
				size = "X";
		}
		String type = cntr.cntr_type;
		if (type.length() > 1)
			type = type.substring(0, 1);

		String imdg = NullChecker.fixNullOrEmpty(cntr.imdg, "").replace(".", "");
		String imdg1 = "";
		String imdg2 = "";
		if (imdg.length() > 1) {
			imdg1 = imdg.substring(0, 1);
			imdg2 = imdg.substring(1, 2);
		}
		else if (imdg.length() > 0)
			imdg1 = imdg.substring(0, 1);

		// LI_TYPE label mode shows no codes here. A cargo image replaces the text for special
		// cargo, using the no-UN-number image for dangerous cargo without a UN number.
		if (displi != DisplayConst.LI_TYPE) {
			if ( DisplayConst.isShownImgInPlanView && 
				!cargo.equals(CntrProperty.CARGO_NORMAL) &&
				!cargo.equals(CntrProperty.CARGO_EMPTY)
			) {
				Image image = OasisUtilHelper.getCargoImage(cargo);
				if (CntrProperty.CARGO_DANGER.equals(cargo) && NullChecker.isNullOrEmpty(cntr.getUnno()))
					image = OasisUtilHelper.getCargoImage(CntrProperty.CARGO_DANGER_NONE);
				g.drawImage(image, 0, 0, image.getBounds().width, image.getBounds().height, rect.x + 1, rect.y + 1, rect.width - 2, rect.height - 2);
			}
			else if (zoom >= 2) {
				// Zoom 2 to 5 uses a 3 by 2 grid: top row F/E, IMDG first digit, IMDG second
				// digit; bottom row cargo initial, size letter, type. Each item is centred in its
				// cell: at width 36 with 6-pixel characters, one character in the middle column
				// starts at x+12+6-3 = x+15.
				if (zoom < 6) {
					// two-row code layout
					Point point;
					int displayWidthOfItem = rect.width / 3;
					int displayHeightOfItem = rect.height / 2;
					int chWidth = g.getFontMetrics().getAverageCharWidth();
					int wordHeight = g.getFontMetrics().getHeight() - 2;
					int wordWidth;

					point = new Point();
					if ("E".equals(strFE)) {
						wordWidth = chWidth * strFE.length();
						point.x = rect.x + ((displayWidthOfItem / 2) - (wordWidth / 2));
						point.y = rect.y + ((displayHeightOfItem / 2) - (wordHeight / 2));
						g.drawText(strFE, point.x, point.y);
					}

					wordWidth = chWidth * imdg1.length();
					point.x = rect.x + (displayWidthOfItem) + ((displayWidthOfItem / 2) - (wordWidth / 2));
					point.y = rect.y + ((displayHeightOfItem / 2) - (wordHeight / 2));
					g.drawText(imdg1, point.x, point.y);

					wordWidth = chWidth * imdg2.length();
					point.x = rect.x + (displayWidthOfItem * 2) + ((displayWidthOfItem / 2) - (wordWidth / 2));
					point.y = rect.y + ((displayHeightOfItem / 2) - (wordHeight / 2));
					g.drawText(imdg2, point.x, point.y);
					
					// No cargo letter for normal or dangerous cargo, or for empty cargo already
					// shown as "E".
					if (!cargo.equals(CntrProperty.CARGO_NORMAL) 
							&& !("E".equals(strFE) && cargo.equals(CntrProperty.CARGO_EMPTY)) && !cargo.equals(CntrProperty.CARGO_DANGER) ) {
						if (cargo.length() > 1)cargo = cargo.substring(0,1);
						wordWidth = chWidth * cargo.length();
						point.x = rect.x + ((displayWidthOfItem / 2) - (wordWidth / 2));
						point.y = rect.y + (displayHeightOfItem) + ((displayHeightOfItem / 2) - (wordHeight / 2));
						g.drawText(cargo, point.x, point.y);
					}
					// The size is drawn only when it is not SIZE_20 or SIZE_40.
					if (!(size.equals(CntrProperty.SIZE_20) || size.equals(CntrProperty.SIZE_40))) {
						wordWidth = chWidth * size.length();
						point.x = rect.x + (displayWidthOfItem) + ((displayWidthOfItem / 2) - (wordWidth / 2));
						point.y = rect.y + (displayHeightOfItem) + ((displayHeightOfItem / 2) - (wordHeight / 2));
						g.drawText(size, point.x, point.y);
					}
					if (!type.equals(CntrProperty.CNTR_NORMAL)) {
						wordWidth = chWidth * type.length();
						point.x = rect.x + (displayWidthOfItem * 2) + ((displayWidthOfItem / 2) - (wordWidth / 2));
						point.y = rect.y + (displayHeightOfItem) + ((displayHeightOfItem / 2) - (wordHeight / 2));
						g.drawText(type, point.x, point.y);
					}
				}
				else {
					// three-row code layout with weight in the middle
					Point point;
					int displayWidthOfItem = rect.width / 3;
					int displayHeightOfItem = rect.height / 3;
					int chWidth = g.getFontMetrics().getAverageCharWidth();
					int wordHeight = g.getFontMetrics().getHeight() - 4;
					int wordWidth;

					point = new Point();
					if ("E".equals(strFE)) {
						wordWidth = chWidth * strFE.length();
						point.x = rect.x + (displayWidthOfItem / 2) - (wordWidth / 2);
						point.y = rect.y + (displayHeightOfItem / 2) - (wordHeight / 2);
						g.drawText(strFE, point.x, point.y);
					}

					wordWidth = chWidth * imdg1.length();
					point.x = rect.x + displayWidthOfItem + (displayWidthOfItem / 2) - (wordWidth / 2);
					point.y = rect.y + (displayHeightOfItem / 2) - (wordHeight / 2);
					g.drawText(imdg1, point.x, point.y);

					wordWidth = chWidth * imdg2.length();
					point.x = rect.x + (displayWidthOfItem * 2) + (displayWidthOfItem / 2) - (wordWidth / 2);
					point.y = rect.y + (displayHeightOfItem / 2) - (wordHeight / 2);
					g.drawText(imdg2, point.x, point.y);

					if (!cargo.equals(CntrProperty.CARGO_NORMAL) 
							&& !("E".equals(strFE) && cargo.equals(CntrProperty.CARGO_EMPTY)) && !cargo.equals(CntrProperty.CARGO_DANGER)) {
						if (cargo.length() > 1)cargo = cargo.substring(0,1);
						wordWidth = chWidth * cargo.length();
						point.x = rect.x + ((displayWidthOfItem / 2) - (wordWidth / 2));
						point.y = rect.y + (displayHeightOfItem * 2) + ((displayHeightOfItem / 2) - (wordHeight / 2));
						g.drawText(cargo, point.x, point.y);
					}
					if (!(size.equals(CntrProperty.SIZE_20) || size.equals(CntrProperty.SIZE_40))) {
						wordWidth = chWidth * size.length();
						point.x = rect.x + (displayWidthOfItem) + ((displayWidthOfItem / 2) - (wordWidth / 2));
						point.y = rect.y + (displayHeightOfItem * 2) + ((displayHeightOfItem / 2) - (wordHeight / 2));
						g.drawText(size, point.x, point.y);
					}
					if (!type.equals(CntrProperty.CNTR_NORMAL)) {
						wordWidth = chWidth * type.length();
						point.x = rect.x + (displayWidthOfItem * 2) + ((displayWidthOfItem / 2) - (wordWidth / 2));
						point.y = rect.y + (displayHeightOfItem * 2) + ((displayHeightOfItem / 2) - (wordHeight / 2));
						g.drawText(type, point.x, point.y);
					}

					// Weight is shown in tenths, truncated: 12.34 becomes 123 and is centred using
					// its digit count. Zero or negative weights are not shown.
					int iwgt = (int) (cntr.weight * 10);
					int strLen = String.valueOf(iwgt).length();
					if (iwgt > 0) {
						point.x = (rect.x + ( rect.width /2))-(chWidth * strLen/2);
						point.y = (rect.y + ( displayHeightOfItem)) + ((displayHeightOfItem/2)-(wordHeight/2));
						g.drawText(String.valueOf(iwgt), point.x, point.y);
					}
				}
			}
		}

	}

	private void paintZoomLevel1(Graphics g) {

	}

	/**
	 * Uses the CELL_ES font, and draws a diagonal when the second character of the ISO size-type
	 * equals LENGTH_40.
	 */
	private void paintZoomLevel2(Graphics g) {

		g.setFont(ResourceFonts.getFont("CELL_ES"));

		if (cntr.sztp_iso.length() >= 2) {
			String sLength = cntr.sztp_iso.substring(1, 2);
			if (sLength.equals(CntrProperty.LENGTH_40)) {
				// diagonal mark for 40ft containers
				g.drawLine(rect.x, rect.y, rect.x+rect.width ,rect.y+ rect.height ); 
			}
		}

		g.setForegroundColor(COLOR_FR);

		if (displi != DisplayConst.LI_TYPE)
			paintHandInst_Wgt_POL(g);

		paintCntrtype(g);

		
	}

	private void paintZoomLevel4(Graphics g) {

		g.setForegroundColor(COLOR_FR);

		if (displi != DisplayConst.LI_TYPE)
			paintHandInst_Wgt_POL(g);
		paintCntrtype(g);

	}

	/**
	 * An LI container in LI_HI mode shows handling instructions and type, then returns early.
	 * Otherwise it shows the container number split after four characters, or the weight for
	 * numbers of four characters or fewer, plus the foreign POL. The POL text needs at least five
	 * characters for substring(2, 5).
	 */
	private void paintZoomLevel5(Graphics g) {
		g.setForegroundColor(COLOR_FR);
		if (cntr.status.equals(CntrProperty.STATUS_LI) && displi == DisplayConst.LI_HI) {
			paintHandInst_Wgt_POL(g);
			paintCntrtype(g);
			return;
		}
		if (displi != DisplayConst.LI_TYPE) {

			String sStatus = cntr.status;
			if (cntr.container_no.length() > 4) {
				g.drawText(cntr.container_no.substring(0, 4), rect.x + 2, rect.y + 11);
				g.drawString(cntr.container_no.substring(4), rect.x + 2, rect.y + 20);
			}
			else {
				int iwgt = (int) (cntr.weight * 10);
				if (iwgt > 0) {
					g.drawText(String.valueOf(iwgt), rect.x + rect.width / 3, rect.y + rect.height / 3);
				}
			}
			
			//-- slot in, pol
			g.setForegroundColor(COLOR_FR2);
			if (cntr.pol.length() > 0 && !PlanOption.getPol().equals(cntr.pol))
				g.drawText(cntr.pol.substring(2, 5), rect.x + 2, rect.y + rect.height - 11);
			
		}
		paintCntrtype(g);
	}

	/**
	 * Builds a right-aligned tag: "*" when there is no IMDG but some remark (zoom above 1 only),
	 * followed by any non-normal container type. The x offset leaves one spare character: "*R" in
	 * a 30-wide cell with 6-pixel characters starts at x+12.
	 */
	protected void paintCntrtype(Graphics g) {

		String ctype = "";
		
		if (cntr.imdg.length() == 0 &&  
				(!StringUtils.isEmpty(cntr.remark) || !StringUtils.isEmpty(cntr.remark2) || !StringUtils.isEmpty(cntr.dg_remark)))
			if (zoom > 1) ctype = "*";
			
		if (!cntr.cntr_type.equals(CntrProperty.CNTR_NORMAL))
			ctype += cntr.cntr_type;
		if (!StringUtils.isEmpty(ctype))
			g.drawText(ctype, rect.x + rect.width - g.getFontMetrics().getAverageCharWidth() * (ctype.length() + 1), rect.y + 1);

		// LI_TYPE mode also shows the size-type code at the top left from zoom 2.
		if (displi == DisplayConst.LI_TYPE && zoom >= 2)
			g.drawText(cntr.sztp, rect.x + 1, rect.y);
	}
	
	/**
	 * Strips one dot from the IMDG class ("3.1" becomes "31"), prefixes "*" when remarks exist at
	 * zoom above 1, and draws it right-aligned on a background box. A dot at index 0 counts as no
	 * dot, so the text is kept whole.
	 */
	protected void paintImdgInfo(Graphics g) {
		String dg = "";
		if (cntr.imdg.length() > 0) {
			dg = cntr.imdg;
			String[] str = {"",""};
			if (dg.lastIndexOf(".") > 0) 
				str = cntr.imdg.split("\\.");
			else
				str[0] = dg;
			dg = str[0] + str[1];

			if (!StringUtils.isEmpty(cntr.remark) || !StringUtils.isEmpty(cntr.remark2) || !StringUtils.isEmpty(cntr.dg_remark))
				if (zoom > 1) dg = "*" + dg;
		}
		if (!StringUtils.isEmpty(dg)  && zoom > 1) {
			g.setBackgroundColor(COLOR_BK);
			g.setForegroundColor(COLOR_FR);
			// The box is sized to the digits without "*", so the star falls outside the filled
			// area.
			if (!StringUtils.isEmpty(dg.replace("*", ""))) g.fillRectangle(rect.x + rect.width - g.getFontMetrics().getAverageCharWidth()
					* (dg.replace("*", "").length() + 1) - 1, rect.y, g.getFontMetrics().getAverageCharWidth()
					* (dg.replace("*", "").length() + 1), g.getFontMetrics().getHeight());
			g.drawText(dg, rect.x + rect.width - g.getFontMetrics().getAverageCharWidth() * (dg.length() + 1), rect.y + 1);
		}
	}

	/**
	 * Draws a foreign POL in the secondary colour at zoom above 2, then either handling
	 * instructions (LI status in LI_HI mode, returning early) or the weight in tenths.
	 */
	protected void paintHandInst_Wgt_POL(Graphics g) {

		g.setForegroundColor(COLOR_FR2);
		if (zoom > 2 && cntr.pol.length() > 0 && !PlanOption.getPol().equals(cntr.pol)) {
			String pol = "";
			// POL codes longer than 4 characters show characters 2 to 4; codes of 3 or 4
			// characters show their first three.
			if (cntr.getPol().length() > 4)
				pol = cntr.pol.substring(2, 5);
			else if (cntr.getPol().length() > 2)
				pol = cntr.pol.substring(0, 3);
			if (zoom >= 3)
				g.drawText(pol, rect.x + 1, rect.y + rect.height * 3 / 5);
			else
				g.drawText(pol.substring(2, 5), rect.x + 2, rect.y + rect.height * 3 / 5);
		}

		g.setForegroundColor(COLOR_FR);
		if ( cntr.status.equals(CntrProperty.STATUS_LI) && displi == DisplayConst.LI_HI) {

			String hi = cntr.hi1 + cntr.hi2;

			if (hi.length() > 0) {
				// Handling instructions go on one line above zoom 4. Below that, when longer than
				// 2 characters for a local POL, hi1 and hi2 go on separate lines.
				if (zoom > 4)
					g.drawText(hi, rect.x + rect.width / 4, rect.y + rect.height / 4);
				else if (hi.length() > 2 && PlanOption.getPol().equals(cntr.pol)) {
					g.drawText(cntr.hi1, rect.x + 1, rect.y + 1);
					g.drawText(cntr.hi2, rect.x + 1, rect.y + rect.height / 2 + 1);
				}
				else
					g.drawText(hi, rect.x + 1, rect.y + rect.height / 4);
			}
			return;
		}

		int iwgt = (int) (cntr.weight * 10);
		if (iwgt > 0) {
			// Zoom 3 places the weight at a fixed offset of (8, 6); other zooms place it at a
			// quarter of the width and height.
			if (zoom == 3)
				g.drawText(String.valueOf(iwgt), rect.x + 8, rect.y + 6);
			else
				g.drawText(String.valueOf(iwgt), rect.x + rect.width / 4, rect.y + rect.height / 4);
		}

	}

	/**
	 * Draws an over-stow route shape in COLOR_BK with 2-pixel lines, then restores width 1 and
	 * black and redraws the border. Types 1 to 6 use the cell's edge midpoints and centre; types 7
	 * to 11 use a thirds grid; any other value draws only the border.
	 */
	private void paintOverSlot(Graphics g, int itype) {

		rect = getBounds().getCopy();

		g.setLineWidth(2);
		g.setForegroundColor(COLOR_BK);

		if (itype < 7) {
			Point pos_a = new Point(rect.x + rect.width / 2, rect.y);
			Point pos_b = new Point(rect.x, rect.y + rect.height / 2);
			Point pos_c = new Point(rect.x + rect.width / 2, rect.y + rect.height);
			Point pos_d = new Point(rect.x + rect.width, rect.y + rect.height / 2);
			Point pos_e = new Point(rect.x + rect.width / 2, rect.y + rect.height / 2);
			switch (itype) {
			// Type 1 joins top-middle to centre to right-middle; types 2 to 4 turn the same way
			// toward other edges, 5 is a horizontal line and 6 a vertical one.
			case 1:
				g.drawLine(pos_a, pos_e);
				g.drawLine(pos_e, pos_d);
				break;
			case 2:
				g.drawLine(pos_c, pos_e);
				g.drawLine(pos_e, pos_d);
				break;
			case 3:
				g.drawLine(pos_b, pos_e);
				g.drawLine(pos_e, pos_c);
				break;
			case 4:
				g.drawLine(pos_a, pos_e);
				g.drawLine(pos_e, pos_b);
				break;
			case 5:
				g.drawLine(pos_b, pos_d);
				break;
			case 6:
				g.drawLine(pos_a, pos_c);
				break;
			default:
				break;
			}
		}
		else {
			// Thirds grid points: for width 30, a1 is at x+10 and a2 at x+20 on the top edge, with
			// the same pattern on each side and four inner points.
			Point pos_a1 = new Point(rect.x + rect.width / 3, rect.y);
			Point pos_a2 = new Point(rect.x + rect.width / 3 * 2, rect.y);
			Point pos_b1 = new Point(rect.x, rect.y + rect.height / 3);
			Point pos_b2 = new Point(rect.x, rect.y + rect.height / 3 * 2);
			Point pos_c1 = new Point(rect.x + rect.width / 3, rect.y + rect.height);
			Point pos_c2 = new Point(rect.x + rect.width / 3 * 2, rect.y + rect.height);
			Point pos_d1 = new Point(rect.x + rect.width, rect.y + rect.height / 3);
			Point pos_d2 = new Point(rect.x + rect.width, rect.y + rect.height / 3 * 2);
			Point pos_e1 = new Point(rect.x + rect.width / 3, rect.y + rect.height / 3);
			Point pos_e2 = new Point(rect.x + rect.width / 3 * 2, rect.y + rect.height / 3);
			Point pos_e3 = new Point(rect.x + rect.width / 3, rect.y + rect.height / 3 * 2);
			Point pos_e4 = new Point(rect.x + rect.width / 3 * 2, rect.y + rect.height / 3 * 2);
			switch (itype) {
			case 7:
				g.drawLine(pos_e1, pos_d1);
				g.drawLine(pos_e1, pos_e3);
				g.drawLine(pos_e3, pos_d2);
				break;
			case 8:
				g.drawLine(pos_b1, pos_d1);
				g.drawLine(pos_b2, pos_d2);
				break;
			case 9:
				g.drawLine(pos_b1, pos_e2);
				g.drawLine(pos_e2, pos_e4);
				g.drawLine(pos_b2, pos_e4);
				break;
			case 10:
				g.drawLine(pos_c1, pos_e1);
				g.drawLine(pos_e1, pos_e2);
				g.drawLine(pos_c2, pos_e2);
				break;
			case 11:
				g.drawLine(pos_a1, pos_c1);
				g.drawLine(pos_a2, pos_c2);
				break;
			default:
				break;
			}
		}
		g.setLineWidth(1);
		g.setForegroundColor(SharedColors.COLOR_BLACK);
		drawRectangle(g);
	}

}
