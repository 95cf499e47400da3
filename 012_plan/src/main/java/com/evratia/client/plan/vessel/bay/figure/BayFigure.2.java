/*
 * Draws one vessel bay as a Draw2D layer: bay and hold numbers along the top, tier numbers at the
 * right, hold boundary lines, hatch covers, and row numbers or clearance values chosen by the
 * display mode. setZoom must run before painting, because it fills the spacing fields and fonts
 * from per-zoom tables; until then they are zero and the fonts null. When combined, the bay at the
 * next index of the shared vessel fills in labels that the main bay leaves blank, and its hatch
 * covers are drawn too. Every position is recomputed on each paint from the figure's bounds and
 * the vessel's base tiers.
 */
package com.evratia.client.plan.vessel.bay.figure;

import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.FontHelper;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.client.plan.vessel.bay.ui.util.BaySizeHelper;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.server.StringUtils;

import java.util.Timer;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class BayFigure extends FreeformLayer {

	/**
	 * The main bay, which drives every paint step; with the no-argument constructor it stays null
	 * and paintFigure draws only the inherited background.
	 */
	private Bay bay;
	/**
	 * Partner bay, set only by setCombined(true); painting reads it only while combined is true.
	 */
	private Bay bay2;
	
	public Timer timer;
	private int zoom;
	private int dispMode;

	private Font FONT = null;
	private Font FONT_BAY = null;
	// 기본 설정 사이즈 zoom 단계 마다 ROW, TIER의 크기를 결정한다.
	int CELL_AREA;
	int TOP_SPACE;
	int LEFT_SPACE;
	int ROW_RSPACE;
	int BOTTOM_SPACE;
	int HATCH_COVER_SPACE;
	
	private Color backColor;
	
	private boolean combined;
	private boolean isHoldStart;
	private boolean isHoldEnd;

	public BayFigure() {
		super();
		setLayoutManager(new XYLayout());
	}

	public BayFigure(Bay bay) {
		super();
		setLayoutManager(new XYLayout());
		setBorder(new LineBorder());

		this.bay = bay;
		
		backColor = SharedColors.COLOR_BLUE;
	}
	
	/**
	 * zoom indexes every BaySizeHelper table and both font lookups, so it must be a valid index
	 * for all of them.
	 */
	public void setZoom(int zoom, Dimension size) {
		this.zoom = zoom;

		CELL_AREA = BaySizeHelper.CELL_AREA[zoom];
		TOP_SPACE = BaySizeHelper.TOP_SPACE[zoom];
		// Adds a third of the cell width to the table margin, e.g. margin 10 and cell width 30
		// give 20.
		LEFT_SPACE = BaySizeHelper.LEFT_SPACE[zoom] + BaySizeHelper.CELL_WIDTH[zoom]/3;
		ROW_RSPACE = BaySizeHelper.RIGHT_SPACE[zoom] - 1;
		BOTTOM_SPACE = BaySizeHelper.BOTTOM_SPACE[zoom];
		HATCH_COVER_SPACE = BaySizeHelper.HATCH_COVER_SPACE[zoom];
		FONT = FontHelper.getRowFont(zoom);
		FONT_BAY = FontHelper.getBayFont(zoom);
	}
	
	/**
	 * paintFigure compares the mode with the DisplayConst values; any other value draws no row or
	 * clearance extras.
	 */
	public void setDisplayBay(int mode) {
		this.dispMode = mode;
	}

	public void setBackColor(Color color) {
		this.backColor = color;
	}
	
	/**
	 * Needs a non-null bay, since the partner is looked up at bay index plus one in the shared
	 * vessel; turning it off keeps the old partner but stops its use.
	 */
	public void setCombined(boolean combined) {
		this.combined = combined;
		if (combined == true) {
			int idx = bay.getBayIdx() + 1;
			bay2 = OasisDataManager.getInstance().getMyVessel().getBay(idx);
		}
	}

	public void handleMouseDoubleClicked(MouseEvent event) {
		super.handleMouseDoubleClicked(event);
	}

	/**
	 * Order matters for fonts: the bay font is set before the bay number, then the row font, which
	 * every later text step also uses.
	 */
	protected void paintFigure(Graphics graphics) {

		super.paintFigure(graphics);

		if (bay != null) {

			// bay 번호 표시
			graphics.setFont(FONT_BAY);
			
			paintBayNo(graphics);

			// 선내 TIER 번호 표시
			graphics.setFont(FONT);

			paintTierNo(graphics);

			// Hold 구분선 표시
			paintHoldLine(graphics);

			// 해치 커버 표시
			paintHatchCover(graphics, bay);
			if (combined == true) {
				paintHatchCover(graphics, bay2);
			}
			
			// DISP_NO and DISP_ALL draw the same row numbers; DISP_WGT adds nothing.
			if (dispMode == DisplayConst.DISP_NO) {
				// No 표시
				paintRowNo(graphics);
	    	} else if (dispMode == DisplayConst.DISP_WGT) {
	    		// weight 모드에서는 추가로 그리지 않음
	    		
	    	} else if (dispMode == DisplayConst.DISP_CM) {
				// 적부계획 정보 표시
				paintClearance(graphics);
				paintHCclearance(graphics);
				
	    	} else if (dispMode == DisplayConst.DISP_ALL) {
				// 전체 표시
				paintRowNo(graphics);
    		}
		}
	}
	
	/**
	 * Each flag draws a 3-pixel green-yellow vertical line, start near the right edge (width minus
	 * 4) and end at the left edge plus 1; both may draw. Colour and width are restored so later
	 * painting is unaffected.
	 */
	private void paintHoldLine(Graphics graphics) {

		Rectangle r = getBounds().getCopy();
		Color originColor = graphics.getForegroundColor();
		int originLineWidth = graphics.getLineWidth();
		
		if (isHoldStart) {
			graphics.setLineWidth(3);
			graphics.setForegroundColor(SharedColors.COLOR_GREENYELLOW);
			graphics.drawLine(
					r.x + r.width - 4, r.y,
					r.x + r.width - 4, r.y + r.height
					);
			graphics.setLineWidth(originLineWidth);
			graphics.setForegroundColor(originColor);
		}
		
		if (isHoldEnd) {
			graphics.setLineWidth(3);
			graphics.setForegroundColor(SharedColors.COLOR_GREENYELLOW);
			graphics.drawLine(
					r.x + 1, r.y,
					r.x + 1, r.y + r.height
					);
			graphics.setLineWidth(originLineWidth);
			graphics.setForegroundColor(originColor);
		}
	}
	
	/**
	 * Centres the label by average character width, e.g. width 100 and "03 (05)" at 6 pixels per
	 * character: 100/2 - 42/2 = 29.
	 */
	private void paintBayNo(Graphics graphics) {
		
		Rectangle r = getBounds().getCopy();

		String	text = bay.getBayNo();
		int width = graphics.getFontMetrics().getAverageCharWidth();
		
		// The partner's number is appended only when both bays share a hatch index.
		if (combined == true && bay2 != null) {
			if (bay.getHatchIdx() == bay2.getHatchIdx()) {
				text = text + " (" + bay2.getBayNo() + ")";
			}
		}
		
		float pos = r.width / 2 - ((text.length() * width) / 2);
		graphics.drawText(text,	r.x + (int)pos, r.y + 1); // BAY No를 항상 동일한 위치상에 출력

		// A hold number that is empty or "0" is not shown; otherwise it is boxed at the left, the
		// box 5 pixels wider on each side than the text and 2 taller than the font.
		if (!StringUtils.isEmpty(bay.getHoldNo()) && !bay.getHoldNo().equals("0")) {
			graphics.drawText(bay.getHoldNo(), r.x + 5, r.y + 1);
			graphics.drawRectangle(r.x, r.y, (width * bay.getHoldNo().length()) + 10, graphics.getFontMetrics().getHeight() + 2);
		}
	}

	/**
	 * Each tier label comes from the main bay, or, when that is blank and the bays are combined,
	 * from the partner; the tier arrays must cover every index up to the end tier.
	 */
	private void paintTierNo(Graphics graphics) {
		
		Rectangle r = getBounds().getCopy();
		String tierno = "";
		int deckHeight = (OasisDataManager.getMyVessel().getDVesselDTO().getDeckBaseTier()-NullChecker.fixNullStringToZeroInt(bay.getBaseTier())) * CELL_AREA;
		int holdHeight=  (-OasisDataManager.getMyVessel().getDVesselDTO().getHoldBaseTier()-NullChecker.fixNullStringToZeroInt(bay.getBaseTier())) * CELL_AREA;
		int fontHeight = graphics.getFontMetrics().getHeight();
		for (int i = bay.getStartTier(); i <= bay.getEndTier(); i++) {

			tierno = "";
			Point location = null;
			if (bay.getTiers()[i] != null && bay.getTiers()[i].length() > 0) {
				tierno = bay.getTiers()[i];
			} else if (combined == true && bay2 != null && bay2.getTiers()[i] != null) {
				tierno = bay2.getTiers()[i];
			}

			// x sits ROW_RSPACE inside the right edge; y counts cells from the hold base tier and
			// the bay base tier, and tiers at or above the max hold tier drop by the hatch cover
			// space.
			if (tierno.length() > 0) {
				// deck tiers are shifted down by the hatch cover space
				if(i>=bay.getMaxHoldTier()){
				location = new Point(r.x + r.width - ROW_RSPACE,
					r.y + (CELL_AREA * (i + 1 - OasisDataManager.getMyVessel().getDVesselDTO().getHoldBaseTier()-NullChecker.fixNullStringToZeroInt(bay.getBaseTier()))) + TOP_SPACE+HATCH_COVER_SPACE);
			}else{
				location = new Point(r.x + r.width - ROW_RSPACE,
						r.y + (CELL_AREA * (i + 1 - OasisDataManager.getMyVessel().getDVesselDTO().getHoldBaseTier()-NullChecker.fixNullStringToZeroInt(bay.getBaseTier()))) + TOP_SPACE);
					
			}
				// Moves down one cell and centres the text in it, e.g. CELL_AREA 20, i 3, hold
				// base 1, bay base 0, TOP_SPACE 10, font 12, below the hold top: 70 + 20 + 4 = 94.
				location.y += CELL_AREA + (CELL_AREA / 2 - fontHeight/2);
				
				
				graphics.drawText(tierno, location);
				
			}
		}
	}

	/** row 번호 표시 */
	private void paintRowNo(Graphics graphics) {
		
		Rectangle r = getBounds().getCopy();

		String drowno;
		String hrowno;
		// Each row index places its deck label at the top and its hold label at the bottom; blanks
		// fall back to the partner as for tiers.
		for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {

			//-------------------- 갑판 row 번호 표시
			drowno = "";
			if (bay.getDeckRows()[i] != null && bay.getDeckRows()[i].length() > 0) {
				drowno = bay.getDeckRows()[i];
			} else if (combined == true && bay2 != null && bay2.getDeckRows()[i] != null) {
				drowno = bay2.getDeckRows()[i];
			}
			if (drowno.length() > 0) {
				
				// The top offset grows with zoom, e.g. zoom 2 gives 19 pixels.
				int itemp = 15;
				itemp += zoom * 2;

				Point location = new Point(r.x + (CELL_AREA * i) + LEFT_SPACE,
						r.y + itemp);
				graphics.drawText(drowno, location);
			}
			
			//-------------------- 선창 row 번호 표시			
			hrowno = "";
			if (bay.getHoldRows()[i] != null && bay.getHoldRows()[i].length() > 0) {
				hrowno = bay.getHoldRows()[i];
			} else if (combined == true && bay2 != null && bay2.getHoldRows()[i] != null) {
				hrowno = bay2.getHoldRows()[i];
			}
			if (hrowno.length() > 0) {
				// Hold labels use the row's position in quarter cells rather than the row index.
				Point location = new Point(r.x + (CELL_AREA * bay.getPos()[i] / 4) + LEFT_SPACE,
											r.y + r.height - BOTTOM_SPACE);
				graphics.drawText(hrowno, location);
			}
		}
	}

	/** 적부계획 정보 표시 */
	private void paintClearance(Graphics graphics) {

		Rectangle r = getBounds().getCopy();
		int deckHeight = (OasisDataManager.getMyVessel().getDVesselDTO().getDeckBaseTier()-NullChecker.fixNullStringToZeroInt(bay.getBaseTier())) * CELL_AREA;
		String drowno;
		for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {

			//-------------------- 갑판 row 번호 표시
			if (bay.getDeckRows()[i] != null) {
				drowno = bay.getDeckRows()[i];
				int itemp = 11;
				itemp += zoom * 2;

				Point location = new Point(r.x + (CELL_AREA * i) + LEFT_SPACE,
						r.y + itemp);
				graphics.drawText(drowno, location);

			}

			int rx = 0;
			// draft guide clearance 표시
			if (i < bay.getCellGuideClr().length && bay.getCellGuideClr()[i] > 0) {
				if (bay.getPos()[i] > 0) {
					/** draft guide clearance 그리기 */
					rx = r.x + (CELL_AREA * bay.getPos()[i] / 4) + LEFT_SPACE;
					rx += ((CELL_AREA / 3) * 2);
				} else {
					if (i + 1 < bay.getPos().length) {
						rx = r.x + (CELL_AREA * bay.getPos()[i + 1] / 4) + LEFT_SPACE;
						rx -= ((CELL_AREA / 3) * 2);
					}
				}
				Point location = new Point(rx, r.y + r.height - BOTTOM_SPACE);
				location.y += CELL_AREA;
				graphics.drawText(Integer.toString(bay.getCellGuideClr()[i]), location);
			}
		}
	}

	/** 적부계획 정보 표시 */
	private void paintClearance( Graphics graphics,int dispMode ) {

		Rectangle r = getBounds().getCopy();
		int deckHeight = (OasisDataManager.getMyVessel().getDVesselDTO().getDeckBaseTier()-NullChecker.fixNullStringToZeroInt(bay.getBaseTier())) * CELL_AREA;
		String drowno;
		for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {

			//-------------------- 갑판 row 번호 표시
			if (bay.getDeckRows()[i] != null) {
				drowno = bay.getDeckRows()[i];
				int itemp = 11;
				itemp += zoom * 2;

				Point location = new Point(r.x + (CELL_AREA * i) + LEFT_SPACE,
						r.y + itemp);
				graphics.drawText(drowno, location);

			}

			int rx = 0;
			// draft guide clearance 표시
			if (i < bay.getCellGuideClr().length && bay.getCellGuideClr()[i] > 0) {
				if (bay.getPos()[i] > 0) {
					/** draft guide clearance 그리기 */
					rx = r.x + (CELL_AREA * bay.getPos()[i] / 4) + LEFT_SPACE + deckHeight;
					rx += ((CELL_AREA / 3) * 2);
				} else {
					if (i + 1 < bay.getPos().length) {
						rx = r.x + (CELL_AREA * bay.getPos()[i + 1] / 4) + LEFT_SPACE + deckHeight;
						rx -= ((CELL_AREA / 3) * 2);
					}
				}
				Point location = new Point(rx, r.y + r.height - BOTTOM_SPACE);
				graphics.drawText(Integer.toString(bay.getCellGuideClr()[i]), location);
			}
		}
	}

	/** 해치커버 표시 */
	private void paintHatchCover(Graphics graphics,Bay bay) {

		Rectangle r = getBounds().getCopy();
		
		int iHCcount = bay.getHatchCoverCnt();
		int iLHCno =iHCcount*256;
		int iUHCno =iHCcount/256;
		int iHCNo = (iLHCno > iUHCno)?iUHCno:iLHCno;

		int offsetUnit = 1;
			
		int deckHeight = (OasisDataManager.getMyVessel().getDVesselDTO().getHoldBaseTier()-NullChecker.fixNullStringToZeroInt(bay.getBaseTier())) * CELL_AREA;
		// The define type from the shared manager picks the layout: start/end pairs at 2i and
		// 2i+1, scaled and pulled back one cell by offsetUnit, or pairs used as-is with an
		// exclusive end, one cell lower.
		if(OasisDataManager.defineType.equals(OasisDataManager.DEFINE_DEF))
		{
			for( int i = 0; i < iHCcount; i++){
				// positions are in quarter-cell units
				int START = bay.getHatchCoverPos()[i*2]/256 -1- 4*offsetUnit;
				int END = bay.getHatchCoverPos()[i*2+1]/256 -4*offsetUnit;
							
				int X1 = CELL_AREA * START / 4 + LEFT_SPACE;
				int X2 = CELL_AREA * END / 4 + LEFT_SPACE;
				int Y = CELL_AREA * (bay.getMaxHoldTier() + 1) + TOP_SPACE + HATCH_COVER_SPACE/4 + deckHeight;
				
				
				// In DISP_CM the cover is outlined one pixel larger before the fill, which uses
				// the current background; other modes fill black.
				if(dispMode == DisplayConst.DISP_CM)
				{
					graphics.drawRectangle(r.x+X1-1, r.y + Y -1, X2-X1+1, HATCH_COVER_SPACE / 2 +1);
				}
				else
				{
					graphics.setBackgroundColor(SharedColors.COLOR_BLACK);
				}
				graphics.fillRectangle(r.x + X1, r.y + Y, X2-X1, HATCH_COVER_SPACE / 2);
			}
	    }else{
	    	int Y = CELL_AREA * (bay.getMaxHoldTier() + 1) + TOP_SPACE + HATCH_COVER_SPACE/4 + deckHeight;
			Y += CELL_AREA;
			
			for( int i = 0; i < iHCcount; i++){
				// positions are in quarter-cell units
				int START = bay.getHatchCoverPos()[i*2];
				int END = bay.getHatchCoverPos()[i*2+1]-1;
				int X1 = CELL_AREA * START / 4 + LEFT_SPACE;
				int X2 = CELL_AREA * END / 4 + LEFT_SPACE;
				
				// In DISP_CM this layout only outlines the cover; other modes fill it black. Both
				// widen it left by 2*zoom pixels.
				if(dispMode == DisplayConst.DISP_CM){
					graphics.setBackgroundColor(SharedColors.COLOR_192_192_192);// silver
					graphics.drawRectangle( r.x+X1-(2*zoom), r.y + Y, X2-X1+2*zoom, HATCH_COVER_SPACE / 2);
					
				}else{
					graphics.setBackgroundColor(SharedColors.COLOR_BLACK);// black
					graphics.fillRectangle( r.x+X1-(2*zoom), r.y + Y, X2-X1+2*zoom, HATCH_COVER_SPACE / 2);
				}
			}
			
			graphics.setBackgroundColor(SharedColors.COLOR_WHITE);
	    	int hatchStart = 0;
	    	boolean bHatchType = false;
	    	// Hatch-type entries 3 and 2 each draw a white quarter-cell mark, 2 in the band below
	    	// 3; index i maps one quarter cell left of itself. A mark is one pixel wider when the
	    	// next entry has the same type, so neighbours join.
	    	for (int i = 0; i <bay.getGHatchType().length ; i++) {
	    		
	    		if (bay.getGHatchType()[i] == 3) {
	    			
                if (i < bay.getGHatchType().length - 1 && bay.getGHatchType()[i] == bay.getGHatchType()[i + 1]) {
                    graphics.fillRectangle(r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4, r.y + Y, (CELL_AREA / 4)	+ 1, HATCH_COVER_SPACE / 4);
                    // Marks pair up: the first records its x, the second draws a 1-pixel line from
                    // there to its own right end, e.g. CELL_AREA 20, LEFT_SPACE 10, marks at 5 and
                    // 9: 30 to 55, width 25.
                    if (bHatchType) {
                        graphics.fillRectangle(hatchStart, r.y + Y + HATCH_COVER_SPACE / 4,
                        		r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4 + CELL_AREA / 4- hatchStart + 1, 1);
                        bHatchType = false;
                    } else {
                        bHatchType = true;
                        hatchStart = r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4;
                    }
                } else {
                    graphics.fillRectangle(r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4, r.y + Y, CELL_AREA / 4, HATCH_COVER_SPACE / 4);
                    if (bHatchType) {
                        graphics.fillRectangle(hatchStart, r.y + Y + HATCH_COVER_SPACE / 4,
                                		r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4+ CELL_AREA / 4 - hatchStart, 1);
                        bHatchType = false;
                    } else {
                        bHatchType = true;
                        hatchStart = r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4;
                    }
                }

	    		} else if (bay.getGHatchType()[i] == 2) {
	    			
                if (i < bay.getGHatchType().length - 1	&& bay.getGHatchType()[i] == bay.getGHatchType()[i + 1]) {
                    graphics.fillRectangle(r.x + LEFT_SPACE	+ CELL_AREA * (i - 1) / 4, r.y + Y + HATCH_COVER_SPACE / 4 + 1,
                    		(CELL_AREA / 4) + 1, HATCH_COVER_SPACE / 4);
                    if (bHatchType) {
                        graphics.fillRectangle(hatchStart, r.y + Y + HATCH_COVER_SPACE / 4, r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4
                                        					+ CELL_AREA / 4 - hatchStart + 1, 1);
                        bHatchType = false;
                    } else {
                        bHatchType = true;
                        hatchStart = r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4;
                    }
                } else {
                    graphics.fillRectangle(r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4, r.y + Y + HATCH_COVER_SPACE / 4 + 1,
                    		CELL_AREA / 4, HATCH_COVER_SPACE / 4);
                    if (bHatchType) {
                        graphics.fillRectangle(hatchStart, r.y + Y + HATCH_COVER_SPACE / 4, r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4
                                        					+ CELL_AREA / 4 - hatchStart, 1);
                        bHatchType = false;
                    } else {
                        bHatchType = true;
                        hatchStart = r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4;
                    }
                }

	    		}
	    	}
	    }
	}

	/** 해치커버 clearance 표시 */
	private void paintHCclearance(Graphics graphics) {

		Rectangle r = getBounds().getCopy();
		int deckHeight = (OasisDataManager.getMyVessel().getDVesselDTO().getHoldBaseTier()-NullChecker.fixNullStringToZeroInt(bay.getBaseTier())) * CELL_AREA;
		
		for( int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
			if (i < bay.getHatchCoverClr().length 
					&& bay.getHatchCoverClr()[i] > 0
					&& bay.getHatchCoverClr()[i] > 0
					) {
				int Y = CELL_AREA * (bay.getMaxHoldTier() + 1) + TOP_SPACE + HATCH_COVER_SPACE/4 + deckHeight;
				Point location
				 = new Point(r.x + ((CELL_AREA * bay.getPos()[i] / 4) + LEFT_SPACE), r.y + Y);
				location.y += CELL_AREA;
				graphics.drawText(Integer.toString(bay.getHatchCoverClr()[i]), location);
			}
		}
	}
	
	/** 해치커버 clearance 표시 */
	private void paintHCclearance(Graphics graphics,int dispMode ) {

		Rectangle r = getBounds().getCopy();
		int deckHeight = (OasisDataManager.getMyVessel().getDVesselDTO().getDeckBaseTier()-NullChecker.fixNullStringToZeroInt(bay.getBaseTier())) * CELL_AREA;
		
		for( int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
			if (i < bay.getHatchCoverClr().length 
					&& bay.getHatchCoverClr()[i] > 0
					&& bay.getHatchCoverClr()[i] > 0
					) {
				int Y = CELL_AREA * (bay.getMaxHoldTier() + 1) + TOP_SPACE + HATCH_COVER_SPACE/4 + deckHeight;
				
				Point location = new Point(r.x + ((CELL_AREA * bay.getPos()[i] / 4) + LEFT_SPACE), r.y + Y);
				location.y += CELL_AREA;
				graphics.drawText(Integer.toString(bay.getHatchCoverClr()[i]), location);
			}
		}
	}	

	/**
	 * Returns only the main bay, never the partner.
	 */
	public Bay getCurrentBay() {
		return bay;
	}
	
	/**
	 * These setters only store the flag for paintHoldLine; they do not call repaint.
	 */
	public void setHoldStart(boolean isHoldStart) {
		this.isHoldStart = isHoldStart;
	}
	
	public void setHoldEnd(boolean isHoldEnd) {
		this.isHoldEnd = isHoldEnd;
	}
}
