/*
 * Renders one cell of a vessel bay plan as an opaque draw2d figure. setDisplayOptions stores the
 * zoom, colouring mode (disp) and label mode (displi) and picks the bold cell font. setOasisSlot
 * reads disp to choose a primary colour pair from the slot's own or overhanging container, plus a
 * secondary pair. So setDisplayOptions must run first for the mode to affect the colours.
 * paintFigure then copies the bounds into rect, fills and labels the cell through the paint
 * helpers, and draws borders whose colour and edges depend on neighbouring cells fetched through
 * OasisDataManager. The helpers all share rect, CELL_MARGIN, cntr and the colour fields.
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

public class CellFigure extends Figure {

	/**
	 * Primary fill and text colours. They stay white on black for an empty, non-overhung slot, and
	 * otherwise come from the container's POD, POL, operator or weight group in setOasisSlot.
	 */
	private Color	COLOR_BK	= SharedColors.COLOR_WHITE;
	private Color	COLOR_FR	= SharedColors.COLOR_BLACK;

	/**
	 * Secondary pair, drawn as the lower band in the combined POD modes and used for POL text.
	 * copyBFcolor keeps it equal to the primary pair in single-attribute modes.
	 */
	private Color	COLOR_BK2	= SharedColors.COLOR_WHITE;
	private Color	COLOR_FR2	= SharedColors.COLOR_BLACK;

	private PlanSlot slot;

	/**
	 * Zoom step from setDisplayOptions. It selects the font, the band height in paintCommonInfo
	 * and which labels paintHeight_Cargo lays out.
	 */
	private int zoom;
	/**
	 * Colouring mode compared against DisplayConst.STACK_* values, both when colours are chosen
	 * and when the lower band is painted.
	 */
	private int disp;
	/**
	 * Label mode compared against DisplayConst.LI_TYPE and LI_HI to decide whether size/type codes
	 * or handling-instruction text replace the normal labels.
	 */
	private int displi;
	
	/**
	 * Copy of the figure bounds, refreshed on every paint and by paintOverSlot. Helpers read it
	 * instead of calling getBounds, so edits to it never move the figure.
	 */
	private Rectangle	rect;
	
	/**
	 * Inset for the occupied-slot cross, one third of the width: a 30-pixel-wide cell gets a
	 * margin of 10, so the cross spans the middle 10 pixels.
	 */
	private int			CELL_MARGIN;

	/**
	 * Container whose attributes drive colours and labels. It is only assigned when the slot holds
	 * or is overhung by a container, so for an empty slot it keeps whatever an earlier call set.
	 */
	private VContainer	cntr;
	private Font		FONT;
	
	/**
	 * When true and the slot reports isDisappear, the container fill colour and labels are
	 * skipped, so repeated repaints with this flag toggled make the cell flash.
	 */
	private boolean			blinking;
	
	/**
	 * Combined view flag. It makes border colour, occupied-slot drawing and the size-4 diagonal
	 * look at the same row and tier in the bay at bayIdx + 1.
	 */
	private boolean bcombine;
	
    /**
     * Count supplied by the caller, read only for usable slots whose cellSlotSize is neither "1"
     * nor "2": 4 or more draws a red border, 1 to 3 a blue one, 0 falls through to the neighbour
     * checks.
     */
    private int ibadSize = 0;
	/**
	 * Being opaque makes super.paintFigure fill the bounds with the background colour before the
	 * cell is drawn. The zero-spacing toolbar layout only matters if children are added.
	 */
	public CellFigure() {
		ToolbarLayout layout = new ToolbarLayout();
		layout.setSpacing(0);
		setLayoutManager(layout);
		setOpaque(true);
	}
	
	/**
	 * Picks the fill and text colours for the slot under the current disp. It must be called after
	 * setDisplayOptions whenever the mode changes, or the colours stay those of the old mode.
	 */
	public void setOasisSlot(PlanSlot slot) {
		
		this.slot = slot;
		// Empty, non-overhung slot: only the background is reset to white. The text colour keeps
		// its previous value.
		if (slot.getContainer() == null && !slot.isBover()) {
			COLOR_BK = SharedColors.COLOR_WHITE;
		} else {
		
			// Source container by priority: own container, then the first overhanging one, then
			// the second.
			if (slot.getContainer() != null) {
				cntr = slot.getContainer();
			} else if (slot.getOverCntr() != null) {
				cntr = slot.getOverCntr();
			} else if (slot.getOverCntr2() != null) {
				cntr = slot.getOverCntr2();
			}
			
			// The POD colours are the default for every mode. Each branch below replaces them only
			// when its attribute applies, so a blank POL or weight group leaves the POD colouring
			// in place.
			COLOR_BK = DataHelper.getPodBackColor(cntr.pod);
			COLOR_FR = DataHelper.getPodForeColor(cntr.pod);
		
			copyBFcolor();
			
			if (disp == DisplayConst.STACK_POL) {			//POL
				
				if (cntr.pol.length() > 0) {
					COLOR_BK = DataHelper.getPodBackColor(cntr.pol);
					COLOR_FR = DataHelper.getPodForeColor(cntr.pol);
					copyBFcolor();
				}
			} else if (disp == DisplayConst.STACK_OPR) {					//OPR
				
				COLOR_BK = DataHelper.getOprBackColor(cntr.operator);
				COLOR_FR = DataHelper.getOprForeColor(cntr.operator);
				
				copyBFcolor();

			} else if(disp == DisplayConst.STACK_POL){

				if (cntr.wgtgroup.length() > 0) {
					
					COLOR_BK = WgtConverter.getWgtColor(cntr.wgtgroup);
					COLOR_FR = WgtConverter.getWgtForeColor(cntr.wgtgroup);
		
					copyBFcolor();
				}
			}
			else if (disp == DisplayConst.STACK_WGRP) {					//Weight Group
				
				// Preference that decides whether the WGT_N and WGT_A groups are coloured at all.
				boolean bWgtColor = Activator.getDefault().getPreferenceStore().getBoolean(
						"plan.change.weight.color");

				// With the preference off, a container in group WGT_N or WGT_A keeps its POD
				// colours. With it on, those two groups take colours from the
				// DataHelper.getWgtgrp() table, evaluated against the container. Any other
				// non-empty group is coloured by its own code.
				if ((bWgtColor || (!CntrProperty.WGT_N.equals(cntr.wgtgroup) && !CntrProperty.WGT_A.equals(cntr.wgtgroup)))
						&& cntr.wgtgroup.length() > 0) {

					if(bWgtColor && (CntrProperty.WGT_N.equals(cntr.wgtgroup) || CntrProperty.WGT_A.equals(cntr.wgtgroup))){
						COLOR_BK = WgtConverter.getWgtColor(DataHelper.getWgtgrp(),cntr);
						COLOR_FR = WgtConverter.getWgtForeColor(DataHelper.getWgtgrp(),cntr);
					}else{
						COLOR_BK = WgtConverter.getWgtColor(cntr.wgtgroup);
						COLOR_FR = WgtConverter.getWgtForeColor(cntr.wgtgroup);
					}

					copyBFcolor();
				}
				
			} else if (disp == DisplayConst.STACK_POD_POL) {
				
				// The combined POD modes leave the primary pair on POD and set only the secondary
				// pair, so paintCommonInfo shows POD on top and POL, operator or weight group in
				// the lower band.
				COLOR_BK2 = DataHelper.getPodBackColor(cntr.pol);
				COLOR_FR2 = DataHelper.getPodForeColor(cntr.pol);
				
			} else if (disp == DisplayConst.STACK_POD_OPR) {
				
				COLOR_BK2 = DataHelper.getOprBackColor(cntr.operator);
				COLOR_FR2 = DataHelper.getOprForeColor(cntr.operator);
			
			} else if (disp == DisplayConst.STACK_POD_WGROUP) {
				
				if (cntr.wgtgroup.length() > 0) {
					COLOR_BK2 = WgtConverter.getWgtColor(cntr.wgtgroup);
					COLOR_FR2 = WgtConverter.getWgtForeColor(cntr.wgtgroup);
				}
			}
		}
	}
	
	/**
	 * Makes the lower band and POL text match the primary colours in single-attribute modes.
	 */
	private void copyBFcolor()
	{
		COLOR_BK2 = COLOR_BK;
		COLOR_FR2 = COLOR_FR;
	}
	
	/**
	 * Also loads the bold cell font for this zoom, which paintContainerInfo applies before drawing
	 * labels.
	 */
	public void setDisplayOptions(int zoom, int disp, int displi) {
		this.zoom = zoom;
		FONT = FontHelper.getCellFontB(zoom);
		this.disp = disp;
		this.displi = displi;

	}

	/**
	 * Read on every paint, so a change needs a repaint to show.
	 */
	public void setBcombined(boolean bcombine){
		this.bcombine = bcombine;
	}
	
	public boolean isBlinking() {
		return blinking;
	}
	
	public void setBlinking(boolean blinking) {
		this.blinking = blinking;
	}
	
	
	public void setIbadSize(int ibadSize) {
		this.ibadSize = ibadSize;
	}

	/**
	 * OptimizeHelper's display level gates painting: at level 2 or higher nothing is drawn, not
	 * even the background. Below 2 the opaque background and the whole cell are painted.
	 */
	@Override
	protected void paintFigure(Graphics g) {

		if (OptimizeHelper.getInstance().
				getDisplayLevel() < 1) {

			super.paintFigure(g);
		}

		if (OptimizeHelper.getInstance().
				getDisplayLevel() < 2) {

			super.paintFigure(g);


			// The bounds are copied fresh on each paint because the figure may have been moved or
			// resized since the last one.
			rect = getBounds().getCopy();

			CELL_MARGIN = rect.width / 3;

			// Any exception while painting this cell is caught and printed with the cell id, so it
			// does not propagate out of the paint call; the border may then be missing.
			try {

				if (slot != null) {

					// Contents are drawn only for visible slots, but the border colour and outline
					// below are drawn either way.
					if (slot.isBvisible()) {
						paintSlotInfo(g);
					}

					// Unusable slot (type "U" or "0"). The border colour starts as red for cell
					// size 4 or more and blue otherwise. When cellSlotSize is null that choice is
					// replaced: light gray, or, in combined view, red if the same row and tier in
					// the next bay is usable.
					if ("U".equals(slot.getSlot().getSlotType()) || "0".equals(slot.getSlot().getSlotType() )) {
						if(slot.getSlot().getCellSize() >= 4)
							g.setForegroundColor(SharedColors.COLOR_RED);
						else
							g.setForegroundColor(SharedColors.COLOR_BLUE);
								
						if(slot.getSlot().getCellSlotSize() != null){
							if(slot.getSlot().getCellSize() >= 4)
								g.setForegroundColor(SharedColors.COLOR_RED);
							else
								g.setForegroundColor(SharedColors.COLOR_BLUE);
						}else{
						
							if(bcombine){
								Vessel vessel = OasisDataManager.getMyVessel();
								Bay bayB = vessel.getBay(slot.getSlot().getBayIdx() + 1);
								Cell slotB =bayB.getSlot(slot.getSlot().getRowIdx(), slot.getSlot().getTierIdx());
					            
								if(slotB.getSlotType().equals("U") || slotB.getSlotType().equals("0")){
									g.setForegroundColor(SharedColors.COLOR_224_224_224);
								}else{
									g.setForegroundColor(SharedColors.COLOR_RED);
								}
							}else{
								g.setForegroundColor(SharedColors.COLOR_224_224_224);
							}
							
						}
						
					} else {
				        //사용 가능한 슬롯일 경우
				        if ("1".equals(slot.getSlot().getCellSlotSize())) {
				            // Usable slot: cellSlotSize "1" gives red and "2" gives blue. Any
				            // other value defers to ibadSize, then to neighbour checks.
				            g.setForegroundColor(SharedColors.COLOR_RED);
				        } else if ("2".equals(slot.getSlot().getCellSlotSize())) {
				            g.setForegroundColor(SharedColors.COLOR_BLUE);
				        } else {
				            // Bad Slot이 있을 경우 RED, BLUE
		                    if (ibadSize >= 4) {
		                        g.setForegroundColor(SharedColors.COLOR_RED);
		                    } else if (ibadSize > 0 && ibadSize < 4){
		                        g.setForegroundColor(SharedColors.COLOR_BLUE);
		                    } else {
		                        // Combined view checks only even bay numbers that have a cell id:
		                        // the same row and tier in the bay at bayIdx + 1 gives blue if
		                        // unusable, black otherwise. Other cells set no colour here, so
		                        // the Graphics keeps its current foreground.
		                        if (bcombine) {
		                            if (!NullChecker.isNullOrEmpty(slot.getSlot().getCellId())) {
		                                
		                                // The bay number is parsed as an integer. A non-numeric
		                                // value throws and is handled by the catch below, so the
		                                // cell gets no border on that paint.
		                                if (Integer.valueOf(slot.getSlot().getBayNo()).intValue() % 2 == 0) {
		                                    Vessel vessel = OasisDataManager.getMyVessel();
		                                    Bay bayB = vessel.getBay(slot.getSlot().getBayIdx() + 1);
		                                    Cell slotB = bayB.getSlot(slot.getSlot().getRowIdx(), slot.getSlot().getTierIdx());
		                                    if (slotB.getSlotType().equals("U") || slotB.getSlotType().equals("0")) {
		                                        g.setForegroundColor(SharedColors.COLOR_BLUE);
		                                    } else {
		                                        g.setForegroundColor(SharedColors.COLOR_BLACK);
		                                    }

		                                }
		                            }
		                        } else {
		                            if (!NullChecker.isNullOrEmpty(slot.getSlot().getCellId())) {
		                                // Odd bays compare with the neighbour inside the same
		                                // hatch. At the hatch's start bay the next bay is checked,
		                                // at its end bay the previous one. An unusable neighbour
		                                // gives red, anything else black. For a hatch spanning bay
		                                // indices 4 to 6, bay 4 checks bay 5 and bay 6 checks bay
		                                // 5.
		                                if (Integer.valueOf(slot.getSlot().getBayNo()).intValue() % 2 == 1) {
		                                    // 홀수 일때 해치의 인접 bay를 기준으로 검색
		                                    Vessel vessel = OasisDataManager.getMyVessel();
		                                    Bay bay = vessel.getBay(slot.getSlot().getBayIdx());
		                                    int ihatch = bay.getHatchIdx();
		                                    Hatch hatch = vessel.getHatch(ihatch);
		                                    if (hatch.getStartBay() == slot.getSlot().getBayIdx()) {
		                                        Bay bayB = vessel.getBay(slot.getSlot().getBayIdx() + 1);
		                                        Cell slotB = bayB.getSlot(slot.getSlot().getRowIdx(), slot.getSlot().getTierIdx());
		                                        if (slotB.getSlotType().equals("U") || slotB.getSlotType().equals("0")) {
		                                            g.setForegroundColor(SharedColors.COLOR_RED);
		                                        } else {
		                                            g.setForegroundColor(SharedColors.COLOR_BLACK);
		                                        }
		                                    } else if (hatch.getEndBay() == slot.getSlot().getBayIdx()) {
		                                        Bay bayB = vessel.getBay(slot.getSlot().getBayIdx() - 1);
		                                        Cell slotB = bayB.getSlot(slot.getSlot().getRowIdx(), slot.getSlot().getTierIdx());
		                                        if (slotB.getSlotType().equals("U") || slotB.getSlotType().equals("0")) {
		                                            g.setForegroundColor(SharedColors.COLOR_RED);
		                                        } else {
		                                            g.setForegroundColor(SharedColors.COLOR_BLACK);
		                                        }
		                                    } else {
		                                        g.setForegroundColor(SharedColors.COLOR_BLACK);
		                                    }
		                                } else {
		                                    g.setForegroundColor(SharedColors.COLOR_BLACK);
		                                }

		                            } else {
		                                g.setForegroundColor(SharedColors.COLOR_BLACK);
		                            }
		                        }
		                    }
				        }
					}
					// Selection overrides every colour above with a thick dark-blue outline. The
					// width is reset to 1 otherwise, because paintOverSlot may have left it
					// changed.
					if(slot.isBselect()){
						g.setForegroundColor(SharedColors.COLOR_DARKBLUE);
						g.setLineWidth(5);
					}else{
						g.setLineWidth(1);
					}
				drawRectangle(g);
				}
			} catch (Exception e) {
				System.out.println("Cell Figure:" + slot.getSlot().getCellId() +" : "+ e.getMessage());
			}
		}
	}
	
	/**
	 * Outlines the cell so neighbours do not double-draw shared edges. Top and left edges are
	 * always drawn. The right and bottom edges are drawn only where the cell sits on an outer
	 * boundary.
	 */
	private void drawRectangle(Graphics g){
        OasisBay obay = OasisDataManager.getObay(slot.getSlot().getBayIdx());
        // Both the deck and hold row lists must be non-empty. Otherwise get(size - 1) throws,
        // which is caught in paintFigure.
        int deckRowSize = obay.getBay().getDeckRowList().size();
        int holdRowSize = obay.getBay().getHoldRowList().size();
        
        Row deckLastRow = (Row) obay.getBay().getDeckRowList().get(deckRowSize - 1); 
        Row holdLastRow = (Row) obay.getBay().getHoldRowList().get(holdRowSize - 1);
        
        // The neighbours checked are the cell at rowIdx + 1, which controls the right edge, and
        // the cell at tierIdx + 1, which controls the bottom edge. A missing or "U" neighbour
        // means this cell must close that side itself.
        int checkRowIdx = slot.getSlot().rowIdx + 1;
        int checkTierIdx = slot.getSlot().tierIdx + 1;
        
        Cell checkCell = obay.getBay().getSlot(checkRowIdx, slot.getSlot().tierIdx); 
        if(checkCell == null || "U".equals(checkCell.getSlotType())){g.drawLine(rect.x + rect.width - 1, rect.y, rect.x
                + rect.width - 1, rect.y + rect.height);}
        
        checkCell = obay.getBay().getSlot(slot.getSlot().rowIdx , checkTierIdx); 
        if(checkCell == null || "U".equals(checkCell.getSlotType())){g.drawLine(rect.x, rect.y + rect.height
                - 1, rect.x + rect.width, rect.y + rect.height - 1);}
        
        /// 길이 자르고 남은 cell
        if(deckLastRow.getIdx() == slot.getSlot().rowIdx && obay.getBay().getMaxHoldTier() - 1 >= slot.getSlot().tierIdx){
            // Cells in the last deck row also get a right edge in every tier up to maxHoldTier -
            // 1. There, the deck rows extend past the hold rows.
            g.drawLine(rect.x + rect.width - 1, rect.y, rect.x + rect.width - 1, rect.y + rect.height);

        }
        /// 한칸 밀고 남은 Cell
        int moveIdx =  Integer.valueOf(NullChecker.fixNullOrEmpty(holdLastRow.getMoved(), "0")) / 4;
        // The last hold row may be shifted by its moved value divided by 4, with null or empty
        // read as 0. For example, moved "8" gives 2, so tiers above maxHoldTier - 1 get a right
        // edge on row holdLastRow.getIdx() + 2.
        if(holdLastRow.getIdx() + moveIdx == slot.getSlot().rowIdx && obay.getBay().getMaxHoldTier() - 1 < slot.getSlot().tierIdx){
            g.drawLine(rect.x + rect.width - 1, rect.y, rect.x + rect.width - 1, rect.y + rect.height);
        }
        
        /// 길이가 자르고 남은 Cell , 한칸 뒤로 밀기 남은 Cell
        if(obay.getBay().getEndTier() == slot.getSlot().tierIdx  || obay.getBay().getMaxHoldTier() - 1 == slot.getSlot().tierIdx){
            // A bottom edge also closes the bay's end tier and the tier at maxHoldTier - 1.
            g.drawLine(rect.x, rect.y + rect.height - 1, rect.x + rect.width, rect.y + rect.height - 1);
        }
        
        // TOP, LEFT BORDER 
        g.drawLine(rect.x, rect.y , rect.x + rect.width , rect.y);
        g.drawLine(rect.x, rect.y, rect.x , rect.y + rect.height);

    
	}
	
	private void deviationRectangleSize(Graphics g){
	    OasisBay obay = OasisDataManager.getObay(slot.getSlot().getBayIdx());
	    int deckRowSize = obay.getBay().getDeckRowList().size();
	    int holdRowSize = obay.getBay().getHoldRowList().size();
	    
	    Row deckLastRow = (Row) obay.getBay().getDeckRowList().get(deckRowSize - 1); 
        Row holdLastRow = (Row) obay.getBay().getHoldRowList().get(holdRowSize - 1);
        
        int checkRowIdx = slot.getSlot().rowIdx + 1;
        int checkTierIdx = slot.getSlot().tierIdx + 1;
        
        Cell checkCell = obay.getBay().getSlot(checkRowIdx, slot.getSlot().tierIdx); 
        // 옆에 슬롯이 없거나 사용할 수 없는 슬롯일 경우 
        if(checkCell == null || "U".equals(checkCell.getSlotType())){
            g.setForegroundColor(ResourceManager.getColor(255, 0, 0));
            rect.width = rect.width - 1;
        }
        
        checkCell = obay.getBay().getSlot(slot.getSlot().rowIdx , checkTierIdx); 
        // 위 슬롯이 없을 경우거나 사용할 수 없는 슬롯일 경우
        if(checkCell == null || "U".equals(checkCell.getSlotType())){
            g.setForegroundColor(ResourceManager.getColor(255, 0, 0));
            rect.height = rect.height - 1;
        }
        
        /// 길이 자르고 남은 cell
        if(deckLastRow.getIdx() == slot.getSlot().rowIdx && obay.getBay().getMaxHoldTier()-1 >=slot.getSlot().tierIdx){
                g.setForegroundColor(ResourceManager.getColor(255, 0, 0));
                rect.width = rect.width - 1;
        }
        /// 한칸 밀고 남은 Cell
        int moveIdx =  Integer.valueOf(NullChecker.fixNullOrEmpty(holdLastRow.getMoved(), "0")) / 4;
        if(holdLastRow.getIdx() + moveIdx == slot.getSlot().rowIdx && obay.getBay().getMaxHoldTier()-1 < slot.getSlot().tierIdx){
            g.setForegroundColor(ResourceManager.getColor(255, 0, 0));
            rect.width = rect.width - 1;
        }
        
        /// 길이가 자르고 남은 Cell , 한칸 뒤로 밀기 남은 Cell
        if(obay.getBay().getEndTier() == slot.getSlot().tierIdx || obay.getBay().getMaxHoldTier() - 1 == slot.getSlot().tierIdx){
            g.setForegroundColor(ResourceManager.getColor(255, 0, 0));
            rect.height = rect.height - 1;
        }

	}

	/**
	 * Paints exactly one base layer: container fill and labels, overhang lines, a gray cross for
	 * an occupied slot, the next bay's overhang in combined view, or a plain fill. Find markers,
	 * the size-4 diagonal and the foreign-POL square are then laid over it.
	 */
	private void paintSlotInfo(Graphics g) {
		
		if (slot.getContainer() != null) {
			paintContainerInfo(g);
		} 
		else if (slot.isBover()) {
			
			// An overhung slot shows one or two line patterns whose shape is given by the overhang
			// type; a second type of 0 means none.
			int itype = slot.getOverType();
			paintOverSlot(g, itype);
			
			if (slot.getOverType2() > 0) {
				itype = slot.getOverType2();
				paintOverSlot(g, itype);
			}
		}
		else if (slot.isBoccupy() && bcombine == false) {
			// Occupied with no container and not combined: a gray X inset by CELL_MARGIN on each
			// side, then the outline.
			g.setForegroundColor(OasisUtilHelper.COLOR_GRAY);
			g.drawLine(rect.x + CELL_MARGIN, rect.y + CELL_MARGIN, rect.x
					+ rect.width - CELL_MARGIN, rect.y + rect.height
					- CELL_MARGIN);

			g.drawLine(rect.x + CELL_MARGIN, rect.y + rect.height
					- CELL_MARGIN, rect.x + rect.width - CELL_MARGIN,
					rect.y + CELL_MARGIN);
			
			drawRectangle(g);
		}
		else if(slot.isBoccupy() && bcombine == true){
			
			// In combined view, an occupied slot shows the overhang of the same row and tier in
			// the next bay, drawn in that container's POD colour. COLOR_BK is swapped in and
			// restored because paintOverSlot strokes with COLOR_BK.
			int idx = slot.getSlot().getBayIdx() + 1;
			int rowIdx = slot.getSlot().getRowIdx();
			int tierIdx = slot.getSlot().getTierIdx();
			
			OasisDataManager.getInstance();
			PlanSlot slot2 = OasisDataManager.getOslot(OasisDataManager.getMyVessel().getBay(idx).getSlot(rowIdx, tierIdx));
			
			if(slot2.isBover() && slot2.getOverCntr() != null){
				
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
			// While blinking in the disappear phase the background is not set. The fill below then
			// uses whatever background the Graphics already holds, so the cell does not show
			// COLOR_BK.
			if(!blinking || !slot.isDisappear()){
				g.setBackgroundColor(COLOR_BK);
			}
			// One extra pixel in each direction so the fill reaches the right and bottom pixel
			// rows as well.
			g.fillRectangle(rect.x, rect.y, rect.width + 1, rect.height + 1);
		}
		
		// A find hit gets an oval for every find mode. Reefer and 45-foot hits also get an image
		// when plan-view images are enabled.
		if (slot.getFindItem() != null) {
			
			Image image = null;

			int imode = slot.getFindItem().getFind_mode();
			
			if (imode == FindProperty.FIND_RF) {
				image = OasisUtilHelper.getCargoImage(CntrProperty.CARGO_REEFER);
			} 
			else if (imode == FindProperty.FIND_IMDG) {
			} 
			else if (imode == FindProperty.FIND_45) {
				image = ResourceImages.getImage("l_container4.gif");
			}
			
			// The whole source image is scaled into the cell minus a one-pixel inset on each side.
			if (image != null && DisplayConst.isShownImgInPlanView) {
				g.drawImage(image, 0, 0, image.getBounds().width, image.getBounds().height,
						rect.x + 1, rect.y + 1, rect.width-2, rect.height-2);
			} 
			
			g.drawOval(rect.x + 2, rect.y + 2, rect.width - 6, rect.height - 6);
			
			drawRectangle(g);
		}


		if(bcombine == true ){
			// Combined view marks a loaded cell of size 4 with a very light diagonal, restoring
			// the foreground colour afterwards.
			if(slot.getSlot().getCellSize() == 4 && slot.getContainer() != null ){
				Color origin = g.getForegroundColor();
				g.setForegroundColor(SharedColors.COLOR_246_246_246);
				g.drawLine(rect.x, rect.y, rect.x+rect.width, rect.y+rect.height);
				g.setForegroundColor(origin);
			}else if (slot.getSlot().getCellSize() == 2 && slot.getContainer() != null){
			}
		}
		
		if (slot.getContainer() != null) {
			// A container whose POL is set and differs from the plan's POL gets a filled black
			// square. Both colours are saved and restored around it. At zoom 6 or more with
			// non-zero weight the square is smaller and moved left, clear of the centred weight
			// text: for a 60x30 cell it is 8x4 at offset (6,12), otherwise 12x6 at offset (24,12).
			if (!slot.getContainer().getPol().equals(PlanOption.getPol()) && !NullChecker.isNullOrEmpty(slot.getContainer().getPol())) {
				if (zoom >= 6 && slot.getContainer().getWeight() != 0) {
					Color color = g.getForegroundColor();
					g.setForegroundColor(SharedColors.COLOR_BLACK);
					g.drawRectangle(rect.x
							+ rect.width / 5 - rect.width / 10, rect.y
							+ rect.height / 2 - rect.height / 10, rect.width / 7,
							rect.height / 7);
					g.setForegroundColor(color);
					color = g.getBackgroundColor();
					g.setBackgroundColor(SharedColors.COLOR_BLACK);
					g.fillRectangle(rect.x
							+ rect.width / 5 - rect.width / 10, rect.y
							+ rect.height / 2 - rect.height / 10, rect.width / 7,
							rect.height / 7);
					g.setBackgroundColor(color);

				} else {
					Color color = g.getForegroundColor();
					g.setForegroundColor(SharedColors.COLOR_BLACK);
					g.drawRectangle(rect.x + rect.width / 2 - rect.width / 10,
							rect.y + rect.height / 2 - rect.height / 10,
							rect.width / 5, rect.height / 5);
					g.setForegroundColor(color);
					color = g.getBackgroundColor();
					g.setBackgroundColor(SharedColors.COLOR_BLACK);
					g.fillRectangle(rect.x + rect.width / 2 - rect.width / 10,
							rect.y + rect.height / 2 - rect.height / 10,
							rect.width / 5, rect.height / 5);
					g.setBackgroundColor(color);
				}
			}
		}
		
		if (slot.getContainer() != null) {
			
			if (!blinking || !slot.isDisappear()) {
				g.setFont(FONT);
				
				if(disp == DisplayConst.STACK_WGRP){
				}				
			}

		}		
	}
	
	/**
	 * Container cells: the fill, band and markers are drawn, then either the weight-group code or
	 * the normal labels. The border is drawn even when blinking hides the contents.
	 */
	private void paintContainerInfo(Graphics g) {
		
		boolean bDisp = true;
		if (blinking && slot.isDisappear())
			bDisp = false; 
		
		
		if (bDisp && cntr != null) {
			
			paintCommonInfo(g);

			g.setFont(FONT);
			if(disp == DisplayConst.STACK_WGRP){
				paintDisplayWgroup(g);
			}else{
				paintCommonInfo2(g);
			}
		}
		
		drawRectangle(g);
	}
	
	private void paintCntrInfobyZoom(Graphics g){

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
		}
	}


	/**
	 * The weight-group code is drawn with the zoom-5 font whatever the current zoom, a quarter of
	 * the width in and a fifth of the height down.
	 */
	private void paintDisplayWgroup(Graphics g) {

		
		if (cntr.wgtgroup.length() > 0) {
			g.setFont( FontHelper.getCellFontB(5));
			g.setForegroundColor(WgtConverter.getWgtForeColor(cntr.wgtgroup));
			g.drawText(cntr.wgtgroup, rect.x+(rect.width/4) , rect.y + (rect.height/5));
			
		}
	}
	
	/**
	 * Fills the whole cell in the primary colours. For every disp at or above STACK_POD_POL it
	 * overlays a band in the secondary colours. With a 24-pixel height the band starts at y + 18
	 * and is 6 high at zoom 5, starts at y + 16 and is 8 high at zooms 2 to 4, and starts at y +
	 * 12 and is 12 high below zoom 2.
	 */
	private void paintCommonInfo(Graphics g) {
		
		g.setBackgroundColor(COLOR_BK);
		g.setForegroundColor(COLOR_FR);
		g.fillRectangle(rect.x, rect.y, rect.width + 1, rect.height + 1);
		
		if (disp >= DisplayConst.STACK_POD_POL) {
			g.setBackgroundColor(COLOR_BK2);
			g.setForegroundColor(COLOR_FR2);

			if (zoom == 5) {
				g.fillRectangle(rect.x, rect.y + rect.height*3/4, rect.width, rect.height/4);
				
			} else if (zoom > 1) {
				//zoom = 2, 4 널빤지 그릴때 위치를 rect.height * 2 / 3 로 조정
				g.fillRectangle(rect.x, rect.y + rect.height*2/3, rect.width, rect.height/3);
				
			} else {
				g.fillRectangle(rect.x, rect.y + rect.height/2, rect.width, rect.height/2);
			}
			
		}
		
		// A second POD paints the right half of the cell, from the horizontal midpoint, in that
		// POD's colours when a background colour exists for it.
		if (cntr.pod2.length() > 0) {
			
			Color pol_bk = DataHelper.getPodBackColor(cntr.pod2);
			Color pol_fr = DataHelper.getPodForeColor(cntr.pod2);

			if (pol_bk != null) {
				
				g.setBackgroundColor(pol_bk);
				g.setForegroundColor(pol_fr);
				g.fillRectangle(rect.x + rect.width / 2, rect.y, rect.width,
						rect.height);
			}
		}
		
		String shiftport = cntr.getShift_port();
		if(!NullChecker.isNullOrEmpty(shiftport)) {
		}

		// A container to be shifted is crossed corner to corner in the current foreground colour.
		if ( cntr.shallShift) {
			g.drawLine(rect.x, rect.y, rect.x + rect.width, rect.y
					+ rect.height);
			g.drawLine(rect.x, rect.y + rect.height, rect.x + rect.width,
					rect.y);
		}

		/* Local 컨테이너 표시 */
		if (cntr.status.matches(CntrProperty.STATUS_LI) && !cntr.pol.matches(PlanOption.getPol())) {

			// A container whose status matches STATUS_LI and whose POL does not match the plan POL
			// gets a white square a third of the way in. The square is a fifth of the cell size
			// above zoom 1 and a third of it otherwise: a 30x30 cell at zoom 1 gets 10x10 at
			// offset (10,10). String.matches treats both arguments as regular expressions.
			g.setBackgroundColor(SharedColors.COLOR_WHITE);

			if (zoom > 1) {
				g.fillRectangle(rect.x + rect.width/3, rect.y + rect.height/3,
						rect.width/5, rect.height/5);

				
			} else {
				g.fillRectangle(rect.x + rect.width/3, rect.y + rect.height/3,
						rect.width/3, rect.height/3);
			}
		}
		
	}
	
	/**
	 * Labels first, then an oval when the container is flagged as a find result.
	 */
	private void paintCommonInfo2(Graphics g){
		
		paintHeight_Cargo(g);//높이정보, Cargo 정보
		
		if (cntr.bfind) {
			g.drawOval(rect.x + 2, rect.y + 2, rect.width - 6, rect.height - 6);
		}
        
	}
	
	
	/**
	 * Builds the short codes shown in the cell. The E/F code is E for empty cargo, and also for a
	 * container marked E carrying the bundle cargo type. The 45-foot, DW and DX sizes become "Z",
	 * "W" and "X". The type is cut to its first letter. The IMDG class has its dots removed, so
	 * "3.1" gives imdg1 "3" and imdg2 "1".
	 */
	private void paintHeight_Cargo(Graphics g){
		
		g.setForegroundColor(COLOR_FR);
		
		String cargo = cntr.getCargo_type();
		String strFE = cargo.equals(CntrProperty.CARGO_EMPTY) ? CntrProperty.FE_E : CntrProperty.FE_F;
		
		if (cntr.getFe().equals(CntrProperty.FE_E) && cargo.equals(CntrProperty.CARGO_FRBUNDLE)) {
			strFE = CntrProperty.FE_E;
		}
		String size = cntr.size;
		
		if (size.equals(CntrProperty.SIZE_HIGH)
				|| size.equals(CntrProperty.SIZE_45FT)
				|| size.equals(CntrProperty.SIZE_DW)
				|| size.equals(CntrProperty.SIZE_DX)) {

			if (size.equals(CntrProperty.SIZE_45FT)) {
				size = "Z";
			} else if (size.equals(CntrProperty.SIZE_DW)) {
				size = "W";
			} else if (size.equals(CntrProperty.SIZE_DX)) {
				size = "X";
			}
		}
		
		String type = cntr.cntr_type;
		
		if ( type.length() > 1 ) {
			type = type.substring( 0, 1 );
		}
		
		/***************************************************************/
		
		String imdg = NullChecker.fixNullOrEmpty(cntr.imdg,"").replace(".", "");
		
		String imdg1 = "";
		String imdg2 = "";
		
		if ( imdg.length() > 1) {
			imdg1 = imdg.substring(0, 1);
			imdg2 = imdg.substring(1, 2);
		} else if ( imdg.length() > 0 ) {
			imdg1 = imdg.substring(0, 1);
		}
		
		
		
		/***************************************************************/
		
		if (displi == DisplayConst.LI_TYPE) {
		} else {
			// cargo와 e는 보여주는 이미지가 다르며 둘다 이미지로 취급한다.
			// 즉 e가 있을 경우에 cargo는 normal, empty 만 취급한다.
			if (DisplayConst.isShownImgInPlanView && !cargo.equals(CntrProperty.CARGO_NORMAL)
					&& !cargo.equals(CntrProperty.CARGO_EMPTY)) { // 카고만
				            		// Special cargo is drawn as an image filling the cell instead
				            		// of text. Dangerous cargo without a UN number uses the
				            		// separate "none" image.
				            		Image image = OasisUtilHelper.getCargoImage(cargo);
				
				            		if (CntrProperty.CARGO_DANGER.equals(cargo) && NullChecker.isNullOrEmpty(cntr.getUnno())) {
				            			image = OasisUtilHelper.getCargoImage(CntrProperty.CARGO_DANGER_NONE);
				            		}
				
				            		g.drawImage(image, 0, 0, image.getBounds().width, image.getBounds().height,
				            				rect.x + 1, rect.y + 1, rect.width-2, rect.height-2);
							
			} else {

				// Below zoom 2 no text labels are drawn.
				if (zoom < 2) {
					return;
				} else if ( zoom >=2 && zoom < 6) {
					// Zooms 2 to 5 use a 3x2 grid. The top row shows the E code, then imdg1 and
					// imdg2. The bottom row shows the cargo letter, a non-standard size and a
					// non-normal type. Each text is centred in its column using the average
					// character width: in a 36-pixel cell with 6-pixel characters, imdg1 lands at
					// x + 12 + (6 - 3) = x + 15.
					Point point = new Point();
					int displayWidthOfItem = rect.width / 3;
					int displayHeightOfItem = rect.height / 2;
					
					int chWidth = g.getFontMetrics().getAverageCharWidth();
					int wordHeight = g.getFontMetrics().getHeight()-2;
					
					int wordWidth = 0;
					
					if ( "E".equals(strFE )) {
						wordWidth = chWidth * strFE.length();
						
						point.x = rect.x + (displayWidthOfItem/2 - wordWidth/2);
						point.y = rect.y + (displayHeightOfItem/2 - wordHeight/2);
						
						g.drawText( strFE , point.x , point.y);
					}
					
					wordWidth = chWidth * imdg1.length();
					point.x = rect.x + displayWidthOfItem + (displayWidthOfItem/2 - wordWidth/2);
					point.y = rect.y + (displayHeightOfItem/2 - wordHeight/2);
					
					g.drawText( imdg1 , point.x , point.y);

					wordWidth  = chWidth * imdg2.length();
					point.x = rect.x + (displayWidthOfItem * 2) + (displayWidthOfItem/2 - wordWidth/2);
					point.y = rect.y + (displayHeightOfItem/2 - wordHeight/2);
					
					g.drawText( imdg2 , point.x , point.y);
					
					// The cargo letter is skipped for normal cargo, for dangerous cargo (the IMDG
					// text already shows it) and for empty cargo with the E code shown.
					if ( !cargo.equals(CntrProperty.CARGO_NORMAL)
							&& !("E".equals(strFE) && cargo.equals(CntrProperty.CARGO_EMPTY))
							&& !cargo.equals(CntrProperty.CARGO_DANGER) ) {
						
						if ( cargo.length() > 1 ) {
							cargo = cargo.substring( 0, 1 );
						}
						
						wordWidth = chWidth * cargo.length();
						point.x = rect.x + (displayWidthOfItem/2 - wordWidth/2);
						point.y = rect.y + (displayHeightOfItem) +  (displayHeightOfItem/2 - wordHeight/2);
						
						g.drawText( cargo , point.x , point.y);
					}
					
					// Only sizes other than SIZE_20 and SIZE_40 are written, using the letter
					// mapping above.
					if ( !(size.equals(CntrProperty.SIZE_20) || size.equals(CntrProperty.SIZE_40)) ) {
						wordWidth = chWidth * size.length();
						point.x = rect.x + (displayWidthOfItem) + (displayWidthOfItem/2 - wordWidth/2);
						point.y = rect.y + (displayHeightOfItem) +  (displayHeightOfItem/2 - wordHeight/2);
						
						g.drawText( size , point.x , point.y);
					}
					
					if ( !type.equals(CntrProperty.CNTR_NORMAL)) {
						wordWidth = chWidth * type.length();
						point.x = rect.x + (displayWidthOfItem * 2) + (displayWidthOfItem/2 - wordWidth/2);
						point.y = rect.y + (displayHeightOfItem) +  (displayHeightOfItem/2 - wordHeight/2);
						
						g.drawText( type , point.x , point.y);
					}
				}
				else {
					// Zoom 6 and above use a 3x3 grid: the same codes in the top and bottom rows,
					// and the weight in the middle row.
					Point point = new Point();
					int displayWidthOfItem = rect.width / 3;
					int displayHeightOfItem = rect.height / 3;
					
					int chWidth = g.getFontMetrics().getAverageCharWidth();
					int wordHeight = g.getFontMetrics().getHeight() -4;
					
					int wordWidth = 0;
					
					if ( "E".equals(strFE)) {
						wordWidth = chWidth * strFE.length();
						
						point.x = rect.x + (displayWidthOfItem/2 - wordWidth/2);
						point.y = rect.y + (displayHeightOfItem/2 - wordHeight/2);
						
						g.drawText( strFE , point.x , point.y);
					}
					
					
					wordWidth = chWidth * imdg1.length();
					point.x = rect.x + (displayWidthOfItem) + (displayWidthOfItem/2 - wordWidth/2);
					point.y = rect.y + (displayHeightOfItem/2 - wordHeight/2);
					
					g.drawText( imdg1 , point.x , point.y);
					
					wordWidth = chWidth * imdg2.length();
					point.x = rect.x + (displayWidthOfItem * 2) + (displayWidthOfItem/2 - wordWidth/2);
					point.y = rect.y + (displayHeightOfItem/2 - wordHeight/2);
					
					g.drawText( imdg2 , point.x , point.y);
					
					if ( !cargo.equals(CntrProperty.CARGO_NORMAL)
							&& !("E".equals(strFE) && cargo.equals(CntrProperty.CARGO_EMPTY)) 
							&& !cargo.equals(CntrProperty.CARGO_DANGER)) {
						
						if ( cargo.length() > 1 ) {
							cargo = cargo.substring( 0, 1 );
						}
						
						wordWidth = chWidth * cargo.length();
						point.x = rect.x + (displayWidthOfItem/2 - wordWidth/2);
						point.y = rect.y + (displayHeightOfItem * 2) +  (displayHeightOfItem/2 - wordHeight/2);
						
						g.drawText( cargo , point.x , point.y);
					}
					
					if ( !(size.equals(CntrProperty.SIZE_20) || size.equals(CntrProperty.SIZE_40)) ) {
						wordWidth = chWidth * size.length();
						point.x = rect.x + (displayWidthOfItem) + (displayWidthOfItem/2 - wordWidth/2);
						point.y = rect.y + (displayHeightOfItem * 2) +  (displayHeightOfItem/2 - wordHeight/2);
						
						g.drawText( size , point.x , point.y);
					}
					
					if ( !type.equals(CntrProperty.CNTR_NORMAL)) {
						wordWidth = chWidth * type.length();
						point.x = rect.x + (displayWidthOfItem * 2) + (displayWidthOfItem/2 - wordWidth/2);
						point.y = rect.y + (displayHeightOfItem * 2) +  (displayHeightOfItem/2 - wordHeight/2);
						
						g.drawText( type , point.x , point.y);
					}

					// 가운데 줄에 중량 표시
					int iwgt = (int) (cntr.weight * 10);
					int strLen = new StringBuilder(iwgt+"").toString().length();

					if (iwgt > 0) {
						point.x = rect.x + rect.width / 2 - chWidth*strLen / 2;
						point.y = rect.y + displayHeightOfItem + (displayHeightOfItem / 2 - wordHeight / 2);
						g.drawText(String.valueOf(iwgt), point.x, point.y);
					}

				}
			}
		}
	}
	
	private void paintZoomLevel1(Graphics g) {
	}
	//셀의 정보가 거의 다 보이는 zoom=2
	private void paintZoomLevel2(Graphics g) {
		
		// A second ISO size-type character equal to LENGTH_40 draws a diagonal across the cell;
		// codes shorter than two characters skip the check.
		g.setFont(ResourceFonts.getFont("CELL_ES"));
		if (cntr.sztp_iso.length() >= 2) {
			String sLength = cntr.sztp_iso.substring(1, 2);
			
			if (sLength.equals(CntrProperty.LENGTH_40)) {
				g.drawLine(rect.x, rect.y, rect.x + rect.width, rect.y
						+ rect.height);
			}
		}
		
		g.setForegroundColor(COLOR_FR);
		
		if (displi == DisplayConst.LI_TYPE) {
		} else {
		
			paintHandInst_Wgt_POL(g);
		}
		
		paintCntrtype(g);
	}
	
	//셀의 정보가 다 보이는  Zoom=3, 4 셀
	private void paintZoomLevel4(Graphics g) {

		g.setForegroundColor(COLOR_FR);
		
		if (displi == DisplayConst.LI_TYPE) {
		} else {
			
			paintHandInst_Wgt_POL(g);
		}

		paintCntrtype(g);
	}
	
	//셀의 정보가 다 보이는  Zoom=5 셀
	private void paintZoomLevel5(Graphics g) {
		
		g.setForegroundColor(COLOR_FR);
		
		//li센터 컨테이너일 경우 한가지만 보여주기 위해...작업..
		if (cntr.status.equals(CntrProperty.STATUS_LI) && displi == DisplayConst.LI_HI) {
			paintHandInst_Wgt_POL(g);
			
			paintCntrtype(g);
			
			return;
		}
		
		if (displi == DisplayConst.LI_TYPE) {
		} else {
			
			String status = cntr.status;

			// A container number longer than 4 characters is split, the first four on one line and
			// the rest below. Otherwise the weight in tenths is shown instead.
			if (cntr.container_no.length() > 4) {

				g.drawText(cntr.container_no.substring(0, 4),
						rect.x + 2, rect.y + 11);
				g.drawString(cntr.container_no.substring(4),
						rect.x + 2, rect.y + 20);

			} else {
				
				int iwgt = (int) (cntr.weight * 10);

				if (iwgt > 0) {
					g.drawText(String.valueOf(iwgt), rect.x
							+ rect.width / 3, rect.y + rect.height / 3);
				}
								
			}

			g.setForegroundColor(COLOR_FR2);

			if (cntr.pol.length() > 0
					&& !PlanOption.getPol().equals(cntr.pol)) {

				// A foreign POL shows characters 2 to 4 of its code at the bottom in the secondary
				// colour: "ABCDE" shows "CDE".
				g.drawText(cntr.pol.substring(2, 5), rect.x + 2, rect.y
						+ rect.height - 11);
			}
		}

		paintCntrtype(g);
	}
	
	/**
	 * Builds the top-right marker: "*" when there is no IMDG class but some remark above zoom 1,
	 * followed by the container type when it is not normal. The marker is right-aligned, leaving
	 * one character of padding: "*R" in a 40-pixel cell with 6-pixel characters starts at x + 40 -
	 * 18 = x + 22.
	 */
	protected void paintCntrtype(Graphics g) {

		String ctype = "";

		if (cntr.imdg.length() == 0
				&& (!StringUtils.isEmpty(cntr.remark) 
						|| !StringUtils.isEmpty(cntr.remark2)
						|| !StringUtils.isEmpty(cntr.dg_remark) ) 
				&& zoom > 1)
			ctype = "*";

		if (!cntr.cntr_type.equals(CntrProperty.CNTR_NORMAL))
			ctype = ctype + cntr.cntr_type;

		if (!StringUtils.isEmpty(ctype)) {
			g.drawText(
					ctype,
					rect.x
							+ rect.width
							- g.getFontMetrics().getAverageCharWidth()
							* (ctype.length() + 1), rect.y + 1);
		}

		// In LI_TYPE mode at zoom 2 or more, the size-type code is written at the top left.
		if (displi == DisplayConst.LI_TYPE && zoom >= 2) {

			g.drawText(cntr.sztp, rect.x + 1, rect.y);
		}
	}
	/**
	 * Shows the IMDG class with its dot removed ("3.1" gives "31"), prefixed with "*" when remarks
	 * exist above zoom 1. A backing box in COLOR_BK is sized to the text without the star plus one
	 * character, so the label stays readable over other drawing.
	 */
	protected void paintImdgInfo(Graphics g) {
		String dg = "";

		if (cntr.imdg.length() > 0) {
			dg = cntr.imdg;

			String[] parts = { "", "" };

			// The string is split only when a dot appears after position 0; a leading dot or no
			// dot keeps the whole string in parts[0].
			if (dg.lastIndexOf(".") > 0) {
				parts = cntr.imdg.split("\\.");
			} else {
				parts[0] = dg;
			}

			dg = parts[0] + parts[1];

			if ((!StringUtils.isEmpty(cntr.remark) 
					|| !StringUtils.isEmpty(cntr.remark2) || !StringUtils.isEmpty(cntr.dg_remark))
					&& zoom > 1)
				dg = "*" + dg;
		}

		if (!StringUtils.isEmpty(dg) && zoom > 1) {

			g.setBackgroundColor(COLOR_BK);
			g.setForegroundColor(COLOR_FR);
			if (!StringUtils.isEmpty(dg.replace("*", ""))) {
				g.fillRectangle(
						rect.x
								+ rect.width
								- g.getFontMetrics().getAverageCharWidth()
								* (dg.replace("*", "").length() + 1) - 1,
						rect.y,
						g.getFontMetrics().getAverageCharWidth()
								* (dg.replace("*", "").length() + 1),
						g.getFontMetrics().getHeight());
			}

			g.drawText(
					dg,
					rect.x
							+ rect.width
							- g.getFontMetrics().getAverageCharWidth()
							* (dg.length() + 1), rect.y + 1);
		}
	}
	
	/**
	 * Draws a foreign POL in the secondary colour above zoom 2, then handling instructions for LI
	 * containers in LI_HI mode, or the weight in tenths otherwise, in the primary colour.
	 */
	protected void paintHandInst_Wgt_POL(Graphics g) {
		
		g.setForegroundColor(COLOR_FR2);
		if (zoom > 2 && cntr.pol.length() > 0 && !PlanOption.getPol().equals(cntr.pol) ) {

			String pol = "";
			// POL codes of five or more characters show characters 2 to 4. Codes of three or four
			// show the first three. Shorter codes show nothing.
			if ( cntr.getPol().length() > 4  ) {
				pol = cntr.pol.substring(2,5);
			} else if (cntr.getPol().length() > 2) {
				pol = cntr.pol.substring(0,3);
			}
			if(zoom >= 3)
				g.drawText(pol, rect.x+1,
					(rect.y + rect.height*3/5));
			else
				g.drawText(pol.substring(2, 5), rect.x+2,
					rect.y + rect.height*3/5);
		}

		g.setForegroundColor(COLOR_FR);
		
		
		if (cntr.status.equals(CntrProperty.STATUS_LI) && displi == DisplayConst.LI_HI) {
			
			// The two handling-instruction parts are joined. Above zoom 4 they go on one line at
			// the quarter point. When the joined text is over 2 characters and the POL is the
			// plan's own, they split onto two lines. Otherwise they stay on one line a quarter
			// down.
			String hi = cntr.hi1 + cntr.hi2;
			
			if (hi.length() > 0) {

				if (zoom > 4 ) {
					g.drawText(hi, rect.x + rect.width/4, rect.y + rect.height / 4);
						
				} else if (hi.length() > 2 && PlanOption.getPol().equals(cntr.pol)) {
					
					g.drawText(cntr.hi1, rect.x + 1, rect.y + 1);
					g.drawText(cntr.hi2, rect.x + 1, rect.y
							+ rect.height / 2 + 1);
					
				} else {
					g.drawText(hi, rect.x + 1,
							rect.y + rect.height / 4);
					
				}
			}
			
		} else {
			
			int iwgt = (int) (cntr.weight * 10);
			
			if (iwgt > 0) {
				
				// Zoom 3 places the weight at a fixed offset of (8,6). Other zooms place it a
				// quarter of the width and height in.
				if(zoom == 3)
					g.drawText(String.valueOf(iwgt), rect.x+8,
						rect.y + 6);
				else
					g.drawText(String.valueOf(iwgt), rect.x+rect.width / 4,
						rect.y + rect.height / 4);
			}
			
			
		}

	}
	
	
	/**
	 * Draws the overhang shape for one type code in COLOR_BK with 2-pixel lines. It then restores
	 * width 1, switches to black and outlines the cell. Codes outside 1 to 11 draw only the
	 * outline. The bounds are re-copied so the shape is right even though rect was last set by
	 * paintFigure.
	 */
	private void paintOverSlot(Graphics g, int itype) {

		rect = getBounds().getCopy();
		g.setLineWidth(2);
		g.setForegroundColor(COLOR_BK);

		if (itype < 7) {

			// Types 1 to 6 join edge midpoints through the centre: a is top, b left, c bottom, d
			// right, e centre. Type 1 draws top to centre to right, type 5 a horizontal line and
			// type 6 a vertical one.
			Point pos_a = new Point(rect.x + rect.width / 2, rect.y);
			Point pos_b = new Point(rect.x, rect.y + rect.height / 2);
			Point pos_c = new Point(rect.x + rect.width / 2, rect.y
					+ rect.height);
			Point pos_d = new Point(rect.x + rect.width, rect.y + rect.height
					/ 2);
			Point pos_e = new Point(rect.x + rect.width / 2, rect.y
					+ rect.height / 2);

			switch (itype) {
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
			}
		} else {
			// Types 7 to 11 use points at thirds of each edge (1 and 2 suffixes) and four inner
			// points e1 to e4 at the thirds grid. Type 8 draws two horizontal lines and type 11
			// two vertical ones.
			Point pos_a1 = new Point(rect.x + rect.width / 3, rect.y);
			Point pos_a2 = new Point(rect.x + rect.width / 3 * 2, rect.y);
			Point pos_b1 = new Point(rect.x, rect.y + rect.height / 3);
			Point pos_b2 = new Point(rect.x, rect.y + rect.height / 3 * 2);
			Point pos_c1 = new Point(rect.x + rect.width / 3, rect.y
					+ rect.height);
			Point pos_c2 = new Point(rect.x + rect.width / 3 * 2, rect.y
					+ rect.height);
			Point pos_d1 = new Point(rect.x + rect.width, rect.y + rect.height
					/ 3);
			Point pos_d2 = new Point(rect.x + rect.width, rect.y + rect.height
					/ 3 * 2);
			Point pos_e1 = new Point(rect.x + rect.width / 3, rect.y
					+ rect.height / 3);
			Point pos_e2 = new Point(rect.x + rect.width / 3 * 2, rect.y
					+ rect.height / 3);
			Point pos_e3 = new Point(rect.x + rect.width / 3, rect.y
					+ rect.height / 3 * 2);
			Point pos_e4 = new Point(rect.x + rect.width / 3 * 2, rect.y
					+ rect.height / 3 * 2);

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
			}

		}

		g.setLineWidth(1);
		g.setForegroundColor(SharedColors.COLOR_BLACK);

		 
	     drawRectangle(g); 

	}
}
