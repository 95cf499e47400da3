/*
 * Edits and draws a grid of lashing patterns for a bay's deck rows. It has one column per row in
 * deckRowList and four stacked cells per column, and each cell shows the character at the same
 * position of that row's four-character pattern string in the LashPattern. createLashingControl
 * replaces the composite's children with a canvas whose paint listener calls drawTypeFieldFrame,
 * which draws each column through choosePatternPannel. A left-button drag fills the covered cells
 * with the current lashing type, and a mouse release clears the cells between the stored start
 * cell and the release cell. ProfileOption supplies the direction, type and bridge value, so its
 * settings decide which lists are read and written.
 */
package com.evratia.client.define.vessel.ui.part;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.ui.util.BaySizeHelper;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.util.StringUtils;

import java.util.ArrayList;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tracker;

public class LashingPatternCanvas{

	/**
	 * Fill colour of every grid cell; COLOR_DARK_ORANGE below is the cell border colour.
	 */
	private final Color COLOR_ORANGE = ResourceManager.getColor(255, 245, 204);
	private final Color COLOR_DARK_ORANGE = ResourceManager.getColor(217, 186, 140);

	/**
	 * Cell width, cell height and left margin in pixels; the constructor replaces these initial
	 * values from the BaySizeHelper tables for the zoom index.
	 */
	private int INBOX_WIDTH = 29;
	private int INBOX_HEIGHT = 25;
	private int W_MARGIN = 8;
	
	private Composite composite;

	private LashPattern lashPattern;
	private Canvas lsCanvas;
	/**
	 * Deck rows as Row objects; index i here is also index i in the lashing pattern and bridge
	 * lists of lashPattern.
	 */
	private ArrayList deckRowList;

	/**
	 * Selection corners as cell indices, where X is the column (deck row index) and Y is the level
	 * 0 to 3. Mouse down sets them and mouse up reads them again, so both handlers share this
	 * state.
	 */
	private int trackerX1, trackerY1, trackerX2, trackerY2;

	/**
	* @param lashPattern
	* @param deckRowList
	* @param zoom index into the BaySizeHelper size tables
	*/
	public LashingPatternCanvas(LashPattern lashPattern, ArrayList deckRowList, int zoom){
		this.lashPattern = lashPattern;
		this.deckRowList = deckRowList;
		
		// The zoom index must be valid for all three arrays, or the lookup throws.
		INBOX_WIDTH = BaySizeHelper.CELL_AREA_WIDTH[zoom];
		INBOX_HEIGHT = BaySizeHelper.CELL_AREA_HEIGHT[zoom];
		W_MARGIN = BaySizeHelper.LEFT_SPACE[zoom];
	}

	/**
	 * Disposes the children of the composite and adds the lashing pattern canvas.
	 * @param composite
	 */
	public void createLashingControl(final Composite composite){

		composite.setBackground(ColorConstants.white);
		
		// Existing children are disposed first, so repeated calls leave only the new canvas in the
		// composite.
		Control[] controls = composite.getChildren();
		for(int i=0;i<controls.length;i++){
			controls[i].dispose();
		}

		RowData rowdata;
		
		rowdata = new RowData();
		// One extra cell width on the right holds the S1/S2/L1/L2 label column. For example, 10
		// rows at width 29 with margin 8 gives 8 + 29*11 = 327 pixels. The height covers four
		// levels plus one pixel for the bottom border line.
		rowdata.width = W_MARGIN + INBOX_WIDTH*(deckRowList.size()+1);
		rowdata.height = INBOX_HEIGHT *4 +1;

		lsCanvas = new Canvas(composite,SWT.NONE);
		lsCanvas.addPaintListener(new PaintListener(){
			public void paintControl(PaintEvent e){
				drawTypeFieldFrame();
			}
		});

		lsCanvas.addMouseListener(new MouseAdapter(){
			
			@Override
			public void mouseUp(MouseEvent e) {
				// Pixel to cell: subtract the margin and divide. With margin 8 and width 29, x =
				// 70 gives 62/29 = 2. Integer division truncates toward zero, so a point just left
				// of the margin still maps to column 0.
				trackerX2 = (e.x-W_MARGIN)/INBOX_WIDTH;
				trackerY2 = e.y/INBOX_HEIGHT;

				// Swapping makes both ranges ascending, so setPattern's loops still run when the
				// drag went left or up.
				if (trackerX1 > trackerX2) {
					int tmp = trackerX1;
					trackerX1 = trackerX2;
					trackerX2 = tmp;
				}

				if (trackerY1 > trackerY2) {
					int tmp = trackerY1;
					trackerY1 = trackerY2;
					trackerY2 = tmp;
				}

				// releasing the mouse clears the selected cells
				setPattern(0, trackerX1, trackerY1, trackerX2, trackerY2, false);
				drawTypeFieldFrame();
			}

			
			@Override
			public void mouseDown(MouseEvent e) {
				// Left button: Tracker.open blocks until the user releases, and the final
				// rectangle then gives both corners.
				if (e.button==1) {
					Tracker tracker = new Tracker(lsCanvas, SWT.RESIZE);
					tracker.setRectangles(new Rectangle[] {new Rectangle(e.x, e.y, 0, 0)});
					tracker.setStippled(true);
					tracker.setCursor(new Cursor(lsCanvas.getDisplay(), SWT.NONE));
					tracker.open();

					// Both corners are converted the same way as in mouseUp. A rectangle dragged
					// past the canvas edge can give out-of-range indices, which setPattern clamps.
					trackerX1 = (tracker.getRectangles()[0].x-W_MARGIN)/INBOX_WIDTH;
					trackerY1 = tracker.getRectangles()[0].y/INBOX_HEIGHT;
					trackerX2 = (tracker.getRectangles()[0].x + tracker.getRectangles()[0].width-W_MARGIN)/INBOX_WIDTH;
					trackerY2 = (tracker.getRectangles()[0].y + tracker.getRectangles()[0].height)/INBOX_HEIGHT;

					setPattern(0, trackerX1, trackerY1, trackerX2, trackerY2, true);

					drawTypeFieldFrame();
				} else {
					// Other buttons only record the start cell; the matching mouseUp clears from
					// this cell to the release cell.
					trackerX1 = (e.x-W_MARGIN)/INBOX_WIDTH;
					trackerY1 = e.y/INBOX_HEIGHT;
				}

			}
		});

		// RowData sizing applies when the composite uses a RowLayout.
		lsCanvas.setLayoutData(rowdata);

		lsCanvas.setBackground(ColorConstants.white);
	}
	
	/**
	 * Indices outside the deck rows or cells 0 to 3, from a drag past the canvas edge, are
	 * ignored. Each pattern string needs at least four characters.
	 */
	private void setPattern(int dir, int sdx,int sdy, int edx,int edy, boolean bAdd){
		// Clamp to the grid: columns run from 0 to the last deck row and levels from 0 to 3. If
		// the range lies wholly outside the grid, the start exceeds the end and nothing changes.
		sdx = Math.max(sdx, 0);
		sdy = Math.max(sdy, 0);
		edx = Math.min(edx, deckRowList.size()-1);
		edy = Math.min(edy, 3);
		String[] sVal = new String[4];
		String pattern;
		
		for (int i=sdx; i<edx+1; i++) {
			// Rows without a row number are skipped and keep their pattern and bridge values.
			if(StringUtils.isEmpty(((Row)deckRowList.get(i)).getRowNo())) continue;
			// Only direction A reads the after list; F, L and any other value read the fore list.
			// For L, the fore pattern is therefore what gets copied to both sides.
			if("A".equals(ProfileOption.getLashingDir())){
				pattern = lashPattern.getLashingPatternAfter().get(i);
			}else{
				pattern = lashPattern.getLashingPatternFore().get(i);
			}
			for (int j=sdy; j<edy+1; j++) {
				// The pattern is split again on each pass from the updated string, so changes made
				// for earlier levels are kept. Example: "0000" with type "2" and levels 1 to 2
				// becomes "0200" and then "0220"; with bAdd false the same cells become "0".
				sVal[0] = pattern.substring(0, 1);
				sVal[1] = pattern.substring(1, 2);
				sVal[2] = pattern.substring(2, 3);
				sVal[3] = pattern.substring(3, 4);
				sVal[j] = ProfileOption.getLashingType();
				if (!bAdd) {
					sVal[j] = "0";
				}
				pattern = sVal[0] + sVal[1] + sVal[2] + sVal[3];
			}
			
			// Removing and then adding at the same index replaces the entry in place, keeping list
			// size and positions aligned with deckRowList. Direction L writes both after and fore,
			// and any value other than A, F or L stores nothing. The bridge entry is overwritten
			// with the current bridge setting, even when clearing.
			if("A".equals(ProfileOption.getLashingDir()) || "L".equals(ProfileOption.getLashingDir())){
				lashPattern.getLashingPatternAfter().remove(i);
				lashPattern.getLashingPatternAfter().add(i, pattern);
				lashPattern.getLashingBridgeAfter().remove(i);
				lashPattern.getLashingBridgeAfter().add(i, String.valueOf(ProfileOption.getLashingBridge()));
			}
			if("F".equals(ProfileOption.getLashingDir()) || "L".equals(ProfileOption.getLashingDir())){
				lashPattern.getLashingPatternFore().remove(i);
				lashPattern.getLashingPatternFore().add(i, pattern);
				lashPattern.getLashingBridgeFore().remove(i);
				lashPattern.getLashingBridgeFore().add(i, String.valueOf(ProfileOption.getLashingBridge()));
			}
		}
	} 
	
	private void drawTypeFieldFrame() {
		int dx1, dy1;
		dx1 = W_MARGIN;
		dy1 = 0;
		
		// A new GC is made on every call and disposed at the end, so this method works both from
		// the paint listener and straight after mouse edits.
		GC iGC = new GC(lsCanvas);
		iGC.setForeground(ColorConstants.black);

		// Each column is drawn as four stacked cells at dx1, then the pattern glyphs are drawn
		// over them before moving one cell width right.
		for (int i=0; i<deckRowList.size(); i++) {
			iGC.setBackground(COLOR_ORANGE);
			iGC.setForeground(COLOR_DARK_ORANGE);
			iGC.fillRectangle(dx1, dy1, INBOX_WIDTH, INBOX_HEIGHT);
			iGC.drawRectangle(dx1, dy1, INBOX_WIDTH, INBOX_HEIGHT);

			iGC.fillRectangle(dx1, dy1+ INBOX_HEIGHT, INBOX_WIDTH, INBOX_HEIGHT);
			iGC.drawRectangle(dx1, dy1+ INBOX_HEIGHT, INBOX_WIDTH, INBOX_HEIGHT);

			iGC.fillRectangle(dx1, dy1+2* INBOX_HEIGHT, INBOX_WIDTH, INBOX_HEIGHT);
			iGC.drawRectangle(dx1, dy1+2* INBOX_HEIGHT, INBOX_WIDTH, INBOX_HEIGHT);

			iGC.fillRectangle(dx1, dy1+3* INBOX_HEIGHT, INBOX_WIDTH, INBOX_HEIGHT);
			iGC.drawRectangle(dx1, dy1+3* INBOX_HEIGHT, INBOX_WIDTH, INBOX_HEIGHT);
			
			Row row = (Row)deckRowList.get(i);

			choosePatternPannel(iGC, i, 0, dx1, dy1);
			dx1 += INBOX_WIDTH;
		}
		
		// After the loop, dx1 is W_MARGIN + rows*INBOX_WIDTH, which is the left edge of the label
		// column.
		int typeWidth = dx1;

		
		iGC.setForeground(ColorConstants.black);
		iGC.drawRectangle(W_MARGIN, dy1, typeWidth, INBOX_HEIGHT);
		
		iGC.setBackground(ColorConstants.blue);
		iGC.setForeground(ColorConstants.darkBlue);
		// There is one label box per level; with INBOX_WIDTH 29, the width INBOX_WIDTH*2-30 is 28
		// pixels. The text sits a quarter cell in and 8 pixels down.
		iGC.fillRectangle(dx1, dy1, INBOX_WIDTH*2-30, INBOX_HEIGHT);
		iGC.drawRectangle(dx1, dy1, INBOX_WIDTH*2-30, INBOX_HEIGHT);

		iGC.setForeground(ColorConstants.white);
		iGC.drawString("S1", dx1+INBOX_WIDTH/4, dy1+8);

		iGC.setForeground(ColorConstants.black);
		iGC.drawRectangle(W_MARGIN, dy1+INBOX_HEIGHT, typeWidth, INBOX_HEIGHT);
		
		iGC.setForeground(ColorConstants.darkBlue);
		iGC.fillRectangle(dx1, dy1+INBOX_HEIGHT, INBOX_WIDTH*2-30, INBOX_HEIGHT);
		iGC.drawRectangle(dx1, dy1+INBOX_HEIGHT, INBOX_WIDTH*2-30, INBOX_HEIGHT);

		iGC.setForeground(ColorConstants.white);
		iGC.drawString("S2", dx1+INBOX_WIDTH/4, dy1+INBOX_HEIGHT+8);
		
		
		iGC.setForeground(ColorConstants.black);
		iGC.drawRectangle(W_MARGIN, dy1+2*INBOX_HEIGHT, typeWidth, INBOX_HEIGHT);

		iGC.setForeground(ColorConstants.darkBlue);
		iGC.fillRectangle(dx1, dy1+2*INBOX_HEIGHT, INBOX_WIDTH*2-30, INBOX_HEIGHT);
		iGC.drawRectangle(dx1, dy1+2*INBOX_HEIGHT, INBOX_WIDTH*2-30, INBOX_HEIGHT);

		iGC.setForeground(ColorConstants.white);
		iGC.drawString("L1", dx1+INBOX_WIDTH/4, dy1+2*INBOX_HEIGHT+8);
		
		iGC.setForeground(ColorConstants.black);
		iGC.drawRectangle(W_MARGIN, dy1+ 3*INBOX_HEIGHT, typeWidth, INBOX_HEIGHT);

		iGC.setForeground(ColorConstants.darkBlue);
		// The last label box uses 3*INBOX_WIDTH-30, which is 57 pixels at width 29.
		iGC.fillRectangle(dx1, dy1 + 3*INBOX_HEIGHT, 3*INBOX_WIDTH-30, INBOX_HEIGHT);
		iGC.drawRectangle(dx1, dy1 + 3*INBOX_HEIGHT, 3*INBOX_WIDTH-30, INBOX_HEIGHT);

		iGC.setForeground(ColorConstants.white);
		iGC.drawString("L2", dx1+INBOX_WIDTH/4, dy1+3*INBOX_HEIGHT+8);

		iGC.setBackground(ColorConstants.white);
		iGC.setForeground(ColorConstants.black);

		iGC.dispose();

		// The bay change event fires on every call, including each repaint, not only after edits.
		DataManager.occureBayInformationChangeEvent();
	}
	
	/**
	 * Draws the glyphs for column sRow at x sdx and top sdy, reading the same list setPattern
	 * reads (after for direction A, fore otherwise). A pattern of "0000" draws nothing. Otherwise
	 * each of the four characters is drawn in its own level, so the pattern must have at least
	 * four characters.
	 */
	private void choosePatternPannel(GC sGC, int sRow, int dir,int sdx, int sdy) {
		String sPatternType;
		if("A".equals(ProfileOption.getLashingDir())){
			sPatternType = lashPattern.getLashingPatternAfter().get(sRow);
		}else{
			sPatternType = lashPattern.getLashingPatternFore().get(sRow);
		}
		

		int dy1 = sdy;
		if (!sPatternType.equals("0000")) {
			sGC.setForeground(ColorConstants.black);
			int wLine = sGC.getLineWidth();
			// Glyphs use a 2-pixel line. The previous width is saved and restored at the end, so
			// the frame drawing in drawTypeFieldFrame is unaffected.
			sGC.setLineWidth(2);

			// TOP
			String lashType = sPatternType.substring(0, 1);
			// Glyph codes, the same for all four levels: 1 a cross, 2 left edge plus rising
			// diagonal, 3 falling diagonal plus right edge, 4 left edge, 5 right edge, 6 rising
			// diagonal, 7 falling diagonal, 8 both edges; any other character draws nothing.
			// Insets run from x+4 to x+INBOX_WIDTH-8 and from y+3 to y+INBOX_HEIGHT-6, so a 29 by
			// 25 cell spans 4 to 21 across and 3 to 19 down.
			if ("1".equals(lashType)) {
				sGC.drawLine(sdx+4, sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
				sGC.drawLine(sdx+4, sdy+(INBOX_HEIGHT-6), sdx+(INBOX_WIDTH-8), sdy+3);
			} else if ("2".equals(lashType)) {
				sGC.drawLine(sdx+4, sdy+3, sdx+4, sdy+(INBOX_HEIGHT-6));
				// The rising diagonal of code 2 ends at INBOX_WIDTH-6, two pixels further right
				// than the other glyph edges.
				sGC.drawLine(sdx+4, sdy+(INBOX_HEIGHT-6), sdx+(INBOX_WIDTH-6), sdy+3);
			} else if ("3".equals(lashType)) {
				sGC.drawLine(sdx+4, sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
				sGC.drawLine(sdx+(INBOX_WIDTH-8), sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
			} else if ("4".equals(lashType)) {
				sGC.drawLine(sdx+4, sdy+3, sdx+4, sdy+(INBOX_HEIGHT-6));
			} else if ("5".equals(lashType)) {
				sGC.drawLine(sdx+(INBOX_WIDTH-8), sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
			} else if ("6".equals(lashType)) {
				sGC.drawLine(sdx+4, sdy+(INBOX_HEIGHT-6), sdx+(INBOX_WIDTH-8), sdy+3);
			} else if ("7".equals(lashType)) {
				sGC.drawLine(sdx+4, sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
			} else if ("8".equals(lashType)) {
				sGC.drawLine(sdx+4, sdy+3, sdx+4, sdy+(INBOX_HEIGHT-6));
				sGC.drawLine(sdx+(INBOX_WIDTH-8), sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
			}

			// 1
			lashType = sPatternType.substring(1, 2);
			if ("1".equals(lashType)) {
				// sdy moves to this level's top, measured from dy1, which keeps the column top for
				// the later levels.
				sdy = dy1+INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
				sGC.drawLine(sdx+4, sdy+(INBOX_HEIGHT-6), sdx+(INBOX_WIDTH-8), sdy+3);
			} else if ("2".equals(lashType)) {
				sdy = dy1+INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+4, sdy+(INBOX_HEIGHT-6));
				sGC.drawLine(sdx+4, sdy+(INBOX_HEIGHT-6), sdx+(INBOX_WIDTH-6), sdy+3);
			} else if ("3".equals(lashType)) {
				sdy = dy1+INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
				sGC.drawLine(sdx+(INBOX_WIDTH-8), sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
			} else if ("4".equals(lashType)) {
				sdy = dy1+INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+4, sdy+(INBOX_HEIGHT-6));
			} else if ("5".equals(lashType)) {
				sdy = dy1+INBOX_HEIGHT;
				sGC.drawLine(sdx+(INBOX_WIDTH-8), sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
			} else if ("6".equals(lashType)) {
				sdy = dy1+INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+(INBOX_HEIGHT-6), sdx+(INBOX_WIDTH-8), sdy+3);
			} else if ("7".equals(lashType)) {
				sdy = dy1+INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
			} else if ("8".equals(lashType)) {
				sdy = dy1+INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+4, sdy+(INBOX_HEIGHT-6));
				sGC.drawLine(sdx+(INBOX_WIDTH-8), sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
			}

			// 2
			lashType = sPatternType.substring(2, 3);
			if ("1".equals(lashType)) {
				// Level 2 starts two cell heights below the column top.
				sdy = dy1+2*INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
				sGC.drawLine(sdx+4, sdy+(INBOX_HEIGHT-6), sdx+(INBOX_WIDTH-8), sdy+3);
			} else if ("2".equals(lashType)) {
				sdy = dy1+2*INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+4, sdy+(INBOX_HEIGHT-6));
				sGC.drawLine(sdx+4, sdy+(INBOX_HEIGHT-6), sdx+(INBOX_WIDTH-6), sdy+3);
			} else if ("3".equals(lashType)) {
				sdy = dy1+2*INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
				sGC.drawLine(sdx+(INBOX_WIDTH-8), sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
			} else if ("4".equals(lashType)) {
				sdy = dy1+2*INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+4, sdy+(INBOX_HEIGHT-6));
			} else if ("5".equals(lashType)) {
				sdy = dy1+2*INBOX_HEIGHT;
				sGC.drawLine(sdx+(INBOX_WIDTH-8), sdy+3, sdx+(INBOX_WIDTH-8),	sdy+(INBOX_HEIGHT-6));
			} else if ("6".equals(lashType)) {
				sdy = dy1+2*INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+(INBOX_HEIGHT-6), sdx+(INBOX_WIDTH-8),
						sdy+3);
			} else if ("7".equals(lashType)) {
				sdy = dy1+2*INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
			} else if ("8".equals(lashType)) {
				sdy = dy1+2*INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+4, sdy+(INBOX_HEIGHT-6));
				sGC.drawLine(sdx+(INBOX_WIDTH-8), sdy+3, sdx+(INBOX_WIDTH-8),
						sdy+(INBOX_HEIGHT-6));
			}

			// 3
			lashType = sPatternType.substring(3, 4);
			if ("1".equals(lashType)) {
				// Level 3 starts three cell heights down, in the bottom row of the grid.
				sdy = dy1+3*INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
				sGC.drawLine(sdx+4, sdy+(INBOX_HEIGHT-6), sdx+(INBOX_WIDTH-8), sdy+3);
			} else if ("2".equals(lashType)) {
				sdy = dy1+3*INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+4, sdy+(INBOX_HEIGHT-6));
				sGC.drawLine(sdx+4, sdy+(INBOX_HEIGHT-6), sdx+(INBOX_WIDTH-6), sdy+3);
			} else if ("3".equals(lashType)) {
				sdy = dy1+3*INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
				sGC.drawLine(sdx+(INBOX_WIDTH-8), sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
			} else if ("4".equals(lashType)) {
				sdy = dy1+3*INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+4, sdy+(INBOX_HEIGHT-6));
			} else if ("5".equals(lashType)) {
				sdy = dy1+3*INBOX_HEIGHT;
				sGC.drawLine(sdx+(INBOX_WIDTH-8), sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
			} else if ("6".equals(lashType)) {
				sdy = dy1+3*INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+(INBOX_HEIGHT-6), sdx+(INBOX_WIDTH-8),	sdy+3);
			} else if ("7".equals(lashType)) {
				sdy = dy1+3*INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+(INBOX_WIDTH-8), sdy+(INBOX_HEIGHT-6));
			} else if ("8".equals(lashType)) {
				sdy = dy1+3*INBOX_HEIGHT;
				sGC.drawLine(sdx+4, sdy+3, sdx+4, sdy+(INBOX_HEIGHT-6));
				sGC.drawLine(sdx+(INBOX_WIDTH-8), sdy+3, sdx+(INBOX_WIDTH-8),	sdy+(INBOX_HEIGHT-6));
			}

			sGC.setLineWidth(wLine);
		}
	}
}
