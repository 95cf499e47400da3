/*
 * Paints one vessel bay as a Draw2D freeform layer: the bay number and hold number at the top,
 * tier numbers down the right edge, hatch covers between hold and deck, and, depending on the
 * display mode, row numbers or clearance values. Every position is the figure bounds plus
 * multiples of CELL_AREA and the spacing fields, which setZoom fills from per-zoom size tables, so
 * setZoom must run before painting or all offsets are zero and the fonts null. setCombined loads
 * the next bay by index; its labels then fill gaps in this bay's labels and its hatch covers are
 * painted too. Hold start and end flags add vertical marker lines at the figure edges.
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

public class BayFigure extends FreeformLayer
{
	/**
	 * The bay being drawn; while null, paintFigure paints only the base layer.
	 */
	private Bay bay;
	/**
	 * Neighbouring bay loaded by setCombined; read only while combined is true and it is non-null.
	 */
	private Bay bay2;
	public Timer timer;
	/**
	 * Index into the BaySizeHelper tables; also scales label offsets (15 + zoom * 2) and the hatch
	 * cover widening (2 * zoom).
	 */
	private int zoom;
	/**
	 * Compared with the DisplayConst modes; a value matching none of them leaves only the common
	 * labels and hatch covers drawn.
	 */
	private int dispMode;
	private Font FONT = null;
	private Font FONT_BAY = null;

	/**
	 * Pixel metrics copied from the BaySizeHelper tables by setZoom; all are zero until it is
	 * called.
	 */
	int CELL_AREA;
	int TOP_SPACE;
	int LEFT_SPACE;
	int ROW_RSPACE;
	int BOTTOM_SPACE;
	int HATCH_COVER_SPACE;
	
	private Color backColor;
	
	private boolean combined;
	
	/**
	 * Start adds a marker line near the right edge, end one near the left edge; both can be set at
	 * once.
	 */
	private boolean isHoldStart;
	private boolean isHoldEnd;
	/**
	 * The constructor
	 */
	public BayFigure()
	{
		// Leaves bay null and sets no border, so paintFigure draws no bay content for this
		// instance.
		setLayoutManager(new XYLayout());

	}

	public BayFigure(Bay bay)
	{
		setLayoutManager(new XYLayout());
		setBorder(new LineBorder());
		this.bay = bay;
		this.backColor = SharedColors.COLOR_BLUE;
	}
	
	/**
	 * zoom must be a valid index into every BaySizeHelper array and font table used here; the
	 * fields it sets apply from the next repaint.
	 */
	public void setZoom(int zoom, Dimension size)
	{
		this.zoom = zoom;
		
		CELL_AREA = BaySizeHelper.CELL_AREA[zoom];
		TOP_SPACE = BaySizeHelper.TOP_SPACE[zoom];
		// Adds a third of a cell width to the left margin, e.g. a cell width of 30 adds 10 pixels.
		LEFT_SPACE = BaySizeHelper.LEFT_SPACE[zoom] + BaySizeHelper.CELL_WIDTH[zoom] / 3;
		// Tier numbers start this far in from the right edge of the bounds.
		ROW_RSPACE = BaySizeHelper.RIGHT_SPACE[zoom] -1;
		BOTTOM_SPACE = BaySizeHelper.BOTTOM_SPACE[zoom];
		HATCH_COVER_SPACE = BaySizeHelper.HATCH_COVER_SPACE[zoom];
		FONT = FontHelper.getRowFont(zoom);
		FONT_BAY = FontHelper.getBayFont(zoom);
	}
	
	public void setDisplayBay (int mode)
	{
		dispMode = mode;
	}
	
	public void setBackColor(Color color)
	{
		backColor = color;
	}
	
	/**
	 * bay must be non-null here. Passing false keeps the earlier bay2, but every reader also
	 * checks combined.
	 */
	public void setCombined(boolean combined) 
	{
		this.combined = combined;
		if (combined) 
		{
			// The partner is always the bay with the next index in the current vessel, fetched
			// from the shared data manager.
			int idx = bay.getBayIdx() + 1;
			bay2 = OasisDataManager.getInstance().getMyVessel().getBay(idx);
		}
	}
	
	public void handleMouseDoubleClicked(MouseEvent event)
	{
		// Only delegates to the parent; no bay-specific handling happens on double click.
		super.handleMouseDoubleClicked(event);


	}

	/**
	 * 개별적인 Bay 에 해당하는 Data 를 표기한다.<br />
	 * Deck Row NO, Hold Row NO, In-Tank Tier, On-Dect Tier, Hatch Cover Postion,
	 * Hatch Cover Clearance 를 표기한다.
	 * 
	 */
	protected void paintFigure(Graphics graphics)
	{
		// The parent paints the layer first so the labels below land on top of it.
		super.paintFigure(graphics);

		if(bay != null)
		{
			// The bay font is used only for the bay number; the row font set next stays active for
			// every later call.
			graphics.setFont(FONT_BAY);
			paintBayNo(graphics);
			graphics.setFont(FONT);
			paintTierNo(graphics);
			
			paintHoldLine(graphics);
			
			paintHatchCover(graphics, bay);
			// bay2's covers are drawn with this figure's bounds and zoom metrics but bay2's cover
			// data.
			if(combined && bay2 != null) {
				paintHatchCover(graphics, bay2); 
			}
			
			// DISP_NO and DISP_ALL both add row numbers, DISP_CM adds deck and hatch cover
			// clearances, and DISP_WGT adds nothing.
			if(dispMode == DisplayConst.DISP_NO)
			{
				paintRowNo(graphics);
			}
			else if(dispMode == DisplayConst.DISP_WGT)
			{
				// 무게 표시 모드에서는 추가로 그리지 않음
			}
			else if(dispMode == DisplayConst.DISP_CM) {
				paintClearance(graphics);
				paintHCclearance(graphics);
			}
			else if(dispMode == DisplayConst.DISP_ALL)
			{
				paintRowNo(graphics);
			}
		}
	}
	
	private void paintHoldLine(Graphics g) {
		Rectangle r = getBounds().getCopy();
		// Colour and width are saved and restored so the 3-pixel green-yellow line does not leak
		// into later text.
		Color originColor = g.getForegroundColor();
		int originLineWidth = g.getLineWidth();
		if(isHoldStart) {
			g.setLineWidth(3);
			g.setForegroundColor(SharedColors.COLOR_GREENYELLOW);
			// The start line sits 4 pixels inside the right edge; the end line below sits 1 pixel
			// inside the left edge.
			g.drawLine(r.x + r.width - 4,r.y,r.x + r.width - 4,r.y + r.height);
			g.setLineWidth(originLineWidth);
			g.setForegroundColor(originColor);
		}
		
		if(isHoldEnd) {
			g.setLineWidth(3);
			g.setForegroundColor(SharedColors.COLOR_GREENYELLOW);
			g.drawLine(r.x + 1,r.y,r.x + 1,r.y + r.height);
			g.setLineWidth(originLineWidth);
			g.setForegroundColor(originColor);
		}
	}

	/**
	 * Bay 의 Number 를 표기한다.
	 * 
	 * @param graphics
	 */
	private void paintBayNo(Graphics graphics)
	{
		Rectangle r = getBounds().getCopy();
		String text = bay.getBayNo();
		// Text width is estimated as character count times the average character width, not
		// measured.
		int width = graphics.getFontMetrics().getAverageCharWidth();
		
		// The partner's number is appended only when both bays share a hatch index.
		if (combined && bay2 != null && bay.getHatchIdx() == bay2.getHatchIdx()) {
			text += " (" + bay2.getBayNo() + ")";
		}
		
		// Integer division happens before the float store, e.g. width 100, text "05 (06)" (7
		// chars) at width 6: 50 - 21 = 29.
		float pos = (r.width / 2) - ((text.length() * width) / 2);
		graphics.drawText(text, r.x + (int) pos, r.y + 1);

		// An empty hold number or "0" ends the method after the bay number is drawn.
		if(StringUtils.isEmpty(bay.getHoldNo()) || bay.getHoldNo().equals("0"))
		{
			return;
		}

		graphics.drawText(bay.getHoldNo(), r.x + 5, r.y + 1);
		// The box adds 5 pixels either side of the hold number, matching the text drawn at x + 5.
		graphics.drawRectangle(r.x, r.y, width * bay.getHoldNo().length() + 10, graphics.getFontMetrics().getHeight() + 2);
	}

	/**
	 * Tier 의 Number 를 표기한다.
	 * 
	 * @param graphics
	 */
	private void paintTierNo(Graphics graphics)
	{
		String tierno = "";
		Rectangle r = getBounds().getCopy();
		Point location;
		
		int iDeckBaseTier = OasisDataManager.getMyVessel().getDVesselDTO().getDeckBaseTier();// 간섭제거용 최상단 Tier
		int iDeckBterTier = NullChecker.fixNullStringToZeroInt(bay.getBaseTier());// 간섭제거용 하단 Tier
		
		int iHoldBaseTier = OasisDataManager.getMyVessel().getDVesselDTO().getHoldBaseTier();
		// Both tier offsets come from the bay's own base tier; null or empty text counts as zero.
		int iHoldBterTier = NullChecker.fixNullStringToZeroInt(bay.getBaseTier());
		
		int fontHeight = graphics.getFontMetrics().getHeight();
		

		// The tiers array must hold index endTier; both bounds are inclusive.
		for (int i = bay.getStartTier(); i <= bay.getEndTier(); i++)
		{
			tierno = "";
			// The bay's own label wins; bay2's is used only when the bay's is null or empty, and a
			// null bay2 label leaves the tier unlabelled.
			if (bay.getTiers()[i] != null && bay.getTiers()[i].length() > 0)
			{
				tierno = bay.getTiers()[i];
			}
			else if(combined && bay2!=null)
			{
				if(bay2.getTiers()[i]!=null)
					tierno = bay2.getTiers()[i];
			}
			if (tierno.length() > 0)
			{
				// Tiers from the max hold tier upward are pushed down by HATCH_COVER_SPACE to
				// leave room for the covers. E.g. CELL_AREA 20, hold base tier 2, bay base 0, tier
				// 5: 20 * (5 + 1 - 2) = 80, plus TOP_SPACE.
				if(i >= bay.getMaxHoldTier()) {
					location = new Point(r.x + r.width - ROW_RSPACE, r.y + CELL_AREA * (i + 1  - iHoldBaseTier - iHoldBterTier) + TOP_SPACE + HATCH_COVER_SPACE);
				}else { 
					location = new Point(r.x + r.width - ROW_RSPACE, r.y + CELL_AREA * (i + 1  - iHoldBaseTier - iHoldBterTier) + TOP_SPACE );
				}
					
				
				// Adds one cell plus half the cell minus half the font height, e.g. cell 20, font
				// 12: 20 + (10 - 6) = 24.
				location.y += CELL_AREA + (CELL_AREA / 2 - fontHeight / 2); // 폰트가 sailing, on-deck 일때 높이를 정확히 중간에 맞춤
				graphics.drawText(tierno, location);
			}
		}

	}

	/**
	 * Row 의 Number 를 표기한다.
	 * 
	 * @param graphics
	 */
	private void paintRowNo(Graphics graphics)
	{
		Rectangle r = getBounds().getCopy();
		Point location;
		String drowno = "";
		String hrowno = "";
		int itemp = 0;

		// Deck row labels are placed by loop index, hold row labels by bay.getPos()[i], which
		// counts quarter cells.
		for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++)
		{
			// Deck Row Number Paint
			drowno = "";
			// Same fallback as the tiers: bay2 supplies a label only where this bay's is null or
			// empty.
			if (bay.getDeckRows()[i] != null && bay.getDeckRows()[i].length() > 0)
			{
				drowno = bay.getDeckRows()[i];
			}
			else if(combined && bay2!=null)
			{
				if(bay2.getDeckRows()[i]!=null)
					drowno = bay2.getDeckRows()[i];
			}
			
			if (drowno.length() > 0)
			{
				itemp = 15;
				itemp = itemp + zoom * 2;
				// Deck row numbers sit 15 + 2 * zoom pixels below the top of the bounds.
				location = new Point(r.x + CELL_AREA * i + LEFT_SPACE, r.y + itemp);
				graphics.drawText(drowno, location);
			}

			// Hold Row Number Paint
			hrowno = "";
			if (bay.getHoldRows()[i] != null && bay.getHoldRows()[i].length() > 0)
			{
				hrowno = bay.getHoldRows()[i];
			}
			else if(combined && bay2!=null)
			{
				if(bay2.getHoldRows()[i]!=null)
					hrowno = bay2.getHoldRows()[i];
			}
			if (hrowno.length() > 0)
			{
				// E.g. pos 8 with CELL_AREA 20 gives 20 * 8 / 4 = 40 pixels past LEFT_SPACE, on
				// the bottom label line.
				location = new Point(r.x + CELL_AREA * bay.getPos()[i] / 4 + LEFT_SPACE, (r.y + r.height - BOTTOM_SPACE));
				graphics.drawText(hrowno, location);
			}
			
		}
	}
	
	/**
	 * 
	 * 온데크 클리어랜스를 표기한다..
	 * 
	 * @param graphics
	 */
	private void paintClearance(Graphics graphics){
		// Redraws deck row numbers 4 pixels higher than paintRowNo, for every non-null label, then
		// writes positive guide clearances on the bottom line.
		Rectangle r = getBounds().getCopy();
		String drowno;
		int itemp;
		
		for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++)
		{
			// Row Number 표기
			if (bay.getDeckRows()[i] != null)
			{
				drowno = bay.getDeckRows()[i];

				itemp = 11;
				itemp = itemp + zoom * 2;
				Point location = new Point(r.x + CELL_AREA * i + LEFT_SPACE, r.y + itemp);
				graphics.drawText(drowno, location);
			}

			// Clearance Number 표기
			if(i<bay.getCellGuideClr().length){
				
				// Zero or negative clearances are not drawn.
				if (bay.getCellGuideClr()[i]>0){
					int rx = 0;		
					// A positive pos places the value two thirds of a cell right of that row;
					// otherwise it goes two thirds of a cell left of the next row's pos. With
					// CELL_AREA 20 the shift is 20 / 3 * 2 = 12, since the division comes first.
					// If neither case holds, rx stays 0, an x not offset by r.x.
					if ( bay.getPos()[i]>0){
						rx = r.x + CELL_AREA * bay.getPos()[i] / 4 + LEFT_SPACE;
						rx = rx +CELL_AREA/3*2; //Fore
					}else if(i+1<bay.getPos().length){
						rx = r.x + CELL_AREA * bay.getPos()[i+1] / 4 + LEFT_SPACE;
						rx = rx - CELL_AREA/3*2; //Aft
					}
					Point location = new Point(rx , r.y + r.height - BOTTOM_SPACE);
					// One cell below the hold row number line.
					location.y += CELL_AREA;
					
					graphics.drawText(Integer.toString(bay.getCellGuideClr()[i]), location);	
				}

			}
						
		}
	}
	
	private void paintClearance(Graphics graphics, int dispMode){
		Rectangle r = getBounds().getCopy();
		String drowno;
		int itemp;
		int intDeckHeight;
		// The deck height is the vessel deck base tier minus the bay base tier, in cells, and is
		// added to x rather than y.
		intDeckHeight = (OasisDataManager.getMyVessel().getDVesselDTO().getDeckBaseTier() - NullChecker.fixNullStringToZeroInt(bay.getBaseTier()))*CELL_AREA;
		for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++)
		{
			// Row Number 표기
			if (bay.getDeckRows()[i] != null)
			{
				drowno = bay.getDeckRows()[i];
				itemp = 11;
				itemp = itemp + zoom * 2;
				Point location = new Point(r.x + CELL_AREA * i + LEFT_SPACE, r.y + itemp);
				graphics.drawText(drowno, location);
			}

			// Clearance Number 표기
			if(i<bay.getCellGuideClr().length){
				if (bay.getCellGuideClr()[i]>0){
					int rx = 0;				
					if ( bay.getPos()[i]>0){
						rx = r.x + CELL_AREA * bay.getPos()[i] / 4 + LEFT_SPACE + intDeckHeight;
						rx = rx +CELL_AREA/3*2; //Fore
					}else if(i+1<bay.getPos().length){
						rx = r.x + CELL_AREA * bay.getPos()[i+1] / 4 + LEFT_SPACE + intDeckHeight;
						rx = rx - CELL_AREA/3*2; //Aft
					}		
					Point location = new Point(rx, r.y + r.height- BOTTOM_SPACE);
					graphics.drawText(Integer.toString(bay.getCellGuideClr()[i]), location);	
				}
			}
		}
	}
	
	/**
	 * Hatch Cover 를 표시한다.
	 * 
	 * @param graphics
	 */
	@SuppressWarnings({ "unused", "static-access" })
	private void paintHatchCover(Graphics graphics, Bay bay)
	{
		// The bay parameter hides the field, so the same code draws this bay's covers or bay2's.
		Rectangle r = getBounds().getCopy();

		int RESOLUTION = 256;
		int iHCcount = 0;
		int iLHCno = 0;
		int iUHCno = 0;

		int START, END;
		int hatchUnit = 1;
		int X1, X2, Y;
		boolean bHatchType = false;

		iHCcount = bay.getHatchCoverCnt();
		iLHCno = iHCcount * RESOLUTION;
		iUHCno = iHCcount / RESOLUTION;
		int iHoldBaseTier = OasisDataManager.getMyVessel().getDVesselDTO().getHoldBaseTier();// 간섭제거용 홀드 바닥 Tier
		int iHoldBterTier = NullChecker.fixNullStringToZeroInt(bay.getBaseTier());// 간섭제거용 하단 Tier
		// Cells of vertical offset between the vessel hold base tier and the bay's base tier, as
		// in paintTierNo.
		int intHoldHeight = (iHoldBaseTier - iHoldBterTier) * CELL_AREA;


		// The two branches read hatch cover positions in different units.
		if (OasisDataManager.defineType.equals(OasisDataManager.DEFINE_DEF))
		{
			for (int i = 0; i < iHCcount; i++)
			{

				// E.g. the pair (2048, 3072): START = 8 - 1 - 4 = 3, END = 12 - 4 = 8; with
				// CELL_AREA 20, X1 = 15 and X2 = 40 past LEFT_SPACE.
				START = bay.getHatchCoverPos()[i * 2] / RESOLUTION - 1 - hatchUnit * 4;
				END = bay.getHatchCoverPos()[i * 2 + 1] / RESOLUTION - hatchUnit * 4;

				X1 = CELL_AREA * START / 4 + LEFT_SPACE;
				X2 = CELL_AREA * END / 4 + LEFT_SPACE;
				Y = CELL_AREA * (bay.getMaxHoldTier() + 1) + TOP_SPACE + HATCH_COVER_SPACE / 4 + intHoldHeight;

				// In DISP_CM an outline one pixel larger is drawn and the fill uses the current
				// background colour; otherwise the fill is black.
				if (dispMode == DisplayConst.DISP_CM) {
					graphics.drawRectangle(r.x + X1 - 1, r.y + Y - 1, X2 - X1 + 1, HATCH_COVER_SPACE / 2 + 1);
				}else {
					graphics.setBackgroundColor(SharedColors.COLOR_BLACK);
				}
				
				
				graphics.fillRectangle(r.x + X1, r.y + Y, X2 - X1, HATCH_COVER_SPACE / 2);
			}
		}
		else
		{
			// Here Y is fixed for the whole bay and sits one cell lower than in the other branch.
			Y = CELL_AREA * (bay.getMaxHoldTier() + 1) + TOP_SPACE + HATCH_COVER_SPACE / 4 + intHoldHeight;

			Y += CELL_AREA;

			
			for (int i = 0; i < iHCcount; i++)
			{
				START = bay.getHatchCoverPos()[i * 2];
				// The end position is reduced by one before conversion, so the bar stops a quarter
				// cell short of the raw end.
				END = bay.getHatchCoverPos()[i * 2 + 1] - 1;

				X1 = CELL_AREA * START / 4 + LEFT_SPACE;
				X2 = CELL_AREA * END / 4 + LEFT_SPACE;
				
				if (dispMode == DisplayConst.DISP_CM)
				{
					graphics.setBackgroundColor(SharedColors.COLOR_192_192_192);
					// DISP_CM draws only outlines; both modes widen the cover 2 * zoom pixels to
					// the left.
					graphics.drawRectangle(r.x + X1 - 2* zoom, r.y + Y, X2 - X1 + 2* zoom, HATCH_COVER_SPACE / 2);
				}
				else
				{
					graphics.setBackgroundColor(SharedColors.COLOR_BLACK);
					graphics.fillRectangle(r.x + X1 - 2* zoom, r.y + Y, X2 - X1 + 2* zoom, HATCH_COVER_SPACE / 2);
				}				
			}

			// Type 2 and 3 cells toggle one shared flag: the first of a pair records its x in
			// hatchStart, the second draws a 1-pixel line from there to its own right edge.
			int hatchStart = 0;
			graphics.setBackgroundColor(SharedColors.COLOR_WHITE); // 홀드필 색깔 : 흰색
			for (int i = 0; i < bay.getGHatchType().length; i++)
			{
				// Type 3 fills the upper quarter band at Y, type 2 the band just below it. Index i
				// maps to x = LEFT_SPACE + CELL_AREA * (i - 1) / 4, so index 1 starts at
				// LEFT_SPACE.
				if (bay.getGHatchType()[i] == 3)
				{ // Border 표시를 위해 전 후 데이터가 다를 때를 나눠서 처리
					// When the next entry has the same type, the fill is one pixel wider so that
					// neighbouring segments join; the last of a run keeps its exact width.
					if (i < bay.getGHatchType().length - 1 && bay.getGHatchType()[i] == bay.getGHatchType()[i + 1])
					{
						graphics.fillRectangle(r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4, r.y + Y, CELL_AREA / 4 + 1, HATCH_COVER_SPACE / 4);
						
						// 커버 유무
						if (bHatchType)
						{
							graphics.fillRectangle(hatchStart, r.y + Y + HATCH_COVER_SPACE / 4, (r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4) + CELL_AREA / 4 - hatchStart + 1, 1);
							bHatchType = false;
						}
						else
						{
							bHatchType = true;
							hatchStart = r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4;							
						}
					}
					else
					{
						graphics.fillRectangle(r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4, r.y + Y, CELL_AREA / 4, HATCH_COVER_SPACE / 4);
						
						// Hatch Cover 커버 유무
						if (bHatchType)
						{
							graphics.fillRectangle(hatchStart, r.y + Y + HATCH_COVER_SPACE / 4, (r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4) + CELL_AREA / 4 - hatchStart, 1);
							bHatchType = false;
						}
						else
						{
							bHatchType = true;
							hatchStart = r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4;
						}
					}
				}
				else if (bay.getGHatchType()[i] == 2)
				{ // Border 표시를 위해 전 후 데이터가 다를 때를 나눠서 처리
					if (i < bay.getGHatchType().length - 1 && bay.getGHatchType()[i] == bay.getGHatchType()[i + 1])
					{
						// Offset by HATCH_COVER_SPACE / 4 + 1 so type 2 segments sit under the
						// type 3 band.
						graphics.fillRectangle(r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4, r.y + Y + HATCH_COVER_SPACE / 4 + 1, CELL_AREA / 4 + 1, HATCH_COVER_SPACE / 4);
						
						// Hatch Cover 커버 유무
						if (bHatchType)
						{
							graphics.fillRectangle(hatchStart, r.y + Y + HATCH_COVER_SPACE / 4, (r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4) + CELL_AREA / 4 - hatchStart + 1, 1);
							bHatchType = false;
						}
						else
						{
							bHatchType = true;
							hatchStart = r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4;
						}
					}
					else
					{
						graphics.fillRectangle(r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4, r.y + Y + HATCH_COVER_SPACE / 4 + 1, CELL_AREA / 4,
								HATCH_COVER_SPACE / 4);
						
						// Hatch Cover 커버 유무
						if (bHatchType)
						{
							graphics.fillRectangle(hatchStart, r.y + Y + HATCH_COVER_SPACE / 4, (r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4) + CELL_AREA / 4 - hatchStart, 1);
							bHatchType = false;
						}
						else
						{
							bHatchType = true;
							hatchStart = r.x + LEFT_SPACE + CELL_AREA * (i - 1) / 4;
						}
					}
				}
			}
		}

	}

	/**
	 * Hatch Cover Clearance 를 표기한다.
	 * 
	 * @param graphics
	 */
	private void paintHCclearance(Graphics graphics)
	{
		// Writes positive hatch cover clearances at each row's quarter-cell position, on the same
		// row as the covers in the non-DEF branch.
		Rectangle r = getBounds().getCopy();
		Point location;
		int iHoldBaseTier = OasisDataManager.getMyVessel().getDVesselDTO().getHoldBaseTier();// 간섭제거용 홀드 바닥 Tier
		int iDeckBterTier = NullChecker.fixNullStringToZeroInt(bay.getBaseTier());// 간섭제거용 하단 Tier
		int intDeckHeight = (iHoldBaseTier - iDeckBterTier) * CELL_AREA;

		
		for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++)
		{
			// Hatch Cover clearance 표기
			if(i<bay.getHatchCoverClr().length)
			{	
				
				if ((bay.getHatchCoverClr()[i]>0)&&(bay.getHatchCoverClr()[i]>0))
				{
					// Y depends only on the bay, not on i; it is the cover row Y with the hold
					// height added, and one cell is added below.
					int Y = CELL_AREA * (bay.getMaxHoldTier() + 1) + TOP_SPACE + HATCH_COVER_SPACE / 4 + intDeckHeight;
					
					location = new Point(r.x + CELL_AREA * bay.getPos()[i] / 4 + LEFT_SPACE, r.y + Y);
					location.y += CELL_AREA;
					graphics.drawText(Integer.toString(bay.getHatchCoverClr()[i]), location);
					
				}
			}

		}
	}
	

	/**
	 * Hatch Cover Clearance 를 표기한다.
	 * 
	 * @param graphics
	 */
	private void paintHCclearance(Graphics graphics, int dispMode)
	{
		Rectangle r = getBounds().getCopy();
		Point location;
		int iDeckBaseTier = OasisDataManager.getMyVessel().getDVesselDTO().getDeckBaseTier();// 간섭제거용 최상단 Tier
		int iDeckBterTier = NullChecker.fixNullStringToZeroInt(bay.getBaseTier());// 간섭제거용 하단 Tier
		// This variant measures the offset from the vessel deck base tier instead of the hold base
		// tier.
		int intDeckHeight = (iDeckBaseTier - iDeckBterTier) * CELL_AREA;
		
		for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++)
		{
			// Hatch Cover clearance 표기
			if(i<bay.getHatchCoverClr().length)
			{	
				if ((bay.getHatchCoverClr()[i]>0)&&(bay.getHatchCoverClr()[i]>0))
				{
					int Y = CELL_AREA * (bay.getMaxHoldTier() + 1) + TOP_SPACE + HATCH_COVER_SPACE / 4 + intDeckHeight;
					
					location = new Point(r.x + CELL_AREA * bay.getPos()[i] / 4 + LEFT_SPACE, r.y + Y);
					location.y += CELL_AREA;
					graphics.drawText(Integer.toString(bay.getHatchCoverClr()[i]), location);
				}
			}

		}
	}
	

	/**
	 * Returns only the primary bay, never the combined partner.
	 */
	public Bay getCurrentBay()
	{
		return bay;
	}


	/**
	 * Read by paintHoldLine on the next paint; this setter does not repaint.
	 */
	public void setHoldStart(boolean isHoldStart) {
		this.isHoldStart = isHoldStart;
	}

	public void setHoldEnd(boolean isHoldEnd) {
		this.isHoldEnd = isHoldEnd;
	}

}
