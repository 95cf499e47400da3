/*
 * Paints one vessel bay as a draw2d layer. It draws the bay number centred at the top, then adds
 * deck row numbers and clearance values when the display mode asks for them, and draws lashing
 * lines when the plan mode is lashing. setZoom must run before painting, because it fills every
 * spacing, size and font field from the BaySizeHelper tables that all positions are computed from.
 * Texts are placed from the figure bounds, with rows stepping by CELL_AREA_WIDTH and tiers by
 * CELL_AREA_HEIGHT. Lashing lines are computed from a zero origin and drawn after translating the
 * graphics to the figure's corner.
 */
package com.evratia.client.define.vessel.figure;

import com.evratia.client.define.common.constant.ResourceFont;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.ui.util.BaySizeHelper;
import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Design;

import java.util.ArrayList;
import java.util.Timer;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class BayFigure extends FreeformLayer{

	
	private Design design;
	
	private LashPattern lashPattern;
	
	private Bay bay;
	
	public Timer timer;
	
	/**
	 * Index of the BaySizeHelper tables chosen in setZoom; paintClearance also uses it to push the
	 * row labels down 2 pixels per step.
	 */
	private int zoom;
	
	/**
	 * Set by setDisplayBay; only the value 2 makes paintFigure add clearance texts.
	 */
	private int dispMode;
	
	/**
	 * Both fonts stay null until setZoom assigns them, and paintFigure sets them on the graphics
	 * before drawing text.
	 */
	private Font FONT = null;
	private Font FONT_BAY = null;
	
	private int CELL_AREA_WIDTH = 0;
	private int CELL_AREA_HEIGHT = 0;	
	
	
	private int TOP_SPACE;
	private int LEFT_SPACE;
	private int ROW_RSPACE;
	private int BOTTOM_SPACE = 0;
	private int HATCH_COVER_SPACE = 0;
	private int CELL_WIDTH = 0;
	
	private Color backColor;
	
	
	/**
	 * Leaves bay null, so paintFigure draws nothing beyond the plain layer.
	 */
	public BayFigure() {
		super();
		setLayoutManager(new XYLayout());
	}	
	/**
	 * Bay 그래픽컨트롤 Constructor
	 * @param bay
	 * @param design
	 * @param lashPattern
	 */
	public BayFigure(Bay bay, Design design, LashPattern lashPattern) {
		super();
		setLayoutManager(new XYLayout());
		setBorder(new LineBorder());
		this.bay = bay;
		this.design = design;
		this.lashPattern = lashPattern;
		backColor = ColorConstants.blue;
	}
	/**
	 * 그려질 Bay의 줌 팩터 
	 * @param type
	 * @param size
	 */
	public void setZoom(int type, Dimension size) {
		zoom = type;
		// Each table is indexed by type; a type outside a table's range throws
		// ArrayIndexOutOfBoundsException and leaves the remaining fields unchanged.
		CELL_AREA_WIDTH = BaySizeHelper.CELL_AREA_WIDTH[type];
		CELL_AREA_HEIGHT = BaySizeHelper.CELL_AREA_HEIGHT[type];
		CELL_WIDTH = BaySizeHelper.CELL_WIDTH[type];
		TOP_SPACE = BaySizeHelper.TOP_SPACE[type];
		LEFT_SPACE = BaySizeHelper.LEFT_SPACE[type];
		ROW_RSPACE = BaySizeHelper.RIGHT_SPACE[type] - 1;
		BOTTOM_SPACE = BaySizeHelper.BOTTOM_SPACE[type];
		HATCH_COVER_SPACE = BaySizeHelper.HATCH_COVER_SPACE[type];
		FONT = ResourceFont.ROW_NO;
		FONT_BAY = ResourceFont.BAY_NO;
	}
	
	/**
	 * Bay 표시 상태 설정
	 * @param type
	 */
	public void setDisplayBay(int type){				
		dispMode =type; 
	}

	public void setBackColor(Color color) {
		backColor = color;
	}

	protected void paintFigure(Graphics graphics) {
		// Any exception while painting is caught and only reported on the console, so the figure
		// can be left partly drawn.
		try {
			super.paintFigure(graphics);
				if(bay != null) {
					
					// Bay 넘버 쓰기
					graphics.setFont(FONT_BAY);
					paintBayNo(graphics);

					graphics.setFont(FONT);
					// Bay 안의 각종 정보 쓰기
					switch (dispMode) {
					// Modes 0 and 1 add nothing beyond the bay number.
					case 0:
						break;
					case 1:
						break;
					case 2:
						paintClearance(graphics);
						paintHCclearance(graphics);
						break;
					}

					// 3D 적재 모드일 때 락싱 패턴 그리기
					if(ProfileOption.getIPlanMode() == ProfileOption.MODE_LASHING) {
						// The lashing coordinates start at zero, so the graphics is moved to the
						// figure's corner and moved back afterwards, keeping later drawing in
						// parent coordinates.
						graphics.translate(getBounds().x, getBounds().y);
						paintLashingPattern(graphics);	
						graphics.translate(-getBounds().x, -getBounds().y);
					}
				}
		} catch( Exception e ) {
			System.out.println("Bay Figure" );
		}
		
	}
	
	private void paintBayNo(Graphics graphics) {
		Rectangle r = getBounds().getCopy();		
		String text = bay.getBayNo();
		// Centres the text using the average character width. With width 200, a two-character
		// number and an average width of 7, x is r.x + 100 - 7 = r.x + 93, one pixel below the top
		// edge.
		graphics.drawText(text, r.x + ( r.width / 2) - ((text.length() * graphics.getFontMetrics().getAverageCharWidth()) / 2), r.y + 1);
	}
	
	/**
	 * Tier 번호를 오른쪽에 쓴다. Deck Tier는 Hatch Cover 간격만큼 내려 그린다.
	 */
	private void paintTierNo(Graphics graphics) {
		Rectangle r = getBounds().getCopy();
		for (int i = bay.getStartTier(); i <= bay.getEndTier(); i++) {
			String tierno = "";
			// Tiers with a null or empty label are skipped; i must still lie inside the getTiers()
			// array.
			if (bay.getTiers()[i] != null && bay.getTiers()[i].length() > 0) {
				tierno = bay.getTiers()[i];
			}
			if (tierno.length() > 0) {
				Point location;
				// The x position is the right edge minus one and a half times the text width; for
				// "82" at an average width of 6 that is 18 pixels. The y position centres the text
				// in the tier's band: with a cell height of 20, i = 2, TOP_SPACE 30 and a font
				// height of 12 it is 60 + 30 + 4 = 94 below r.y.
				if (i >= design.getMaxDeckTier()) {
					location = new Point((int) (r.x + r.width
							- graphics.getFontMetrics().getAverageCharWidth()
							* tierno.length() * 1.5), r.y + CELL_AREA_HEIGHT
							* (i + 1) + TOP_SPACE + HATCH_COVER_SPACE
							+ (CELL_AREA_HEIGHT - graphics.getFontMetrics().getHeight()) / 2);
				} else {
					location = new Point((int) (r.x + r.width
							- graphics.getFontMetrics().getAverageCharWidth()
							* tierno.length() * 1.5), r.y + CELL_AREA_HEIGHT
							* (i + 1) + TOP_SPACE
							+ (CELL_AREA_HEIGHT - graphics.getFontMetrics().getHeight()) / 2);
				}
				graphics.drawText(tierno, location);
			}
		}

	}
	
	/**
	 * Deck Row 번호와 Cell Guide Clearance를 쓴다.
	 */
	private void paintClearance(Graphics graphics) {
		Rectangle r = getBounds().getCopy();
		for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {

			// The deck row label sits at its row's column and 11 + 2*zoom pixels below the top,
			// for example 15 at zoom 2.
			if (bay.getDeckRows()[i] != null) {
				String drowno = bay.getDeckRows()[i];
				int itemp = 11;
				itemp = itemp + zoom * 2;

				Point location = new Point(r.x + CELL_AREA_WIDTH * i + LEFT_SPACE, r.y + itemp);
				graphics.drawText(drowno, location);
			}

			// guideline Clearance
			if (i < bay.getCellGuideClr().length) {
				if (bay.getCellGuideClr()[i] > 0) {
					int rx = 0;
					// A positive pos gives the position in quarter cells, then two thirds of a
					// cell are added. With CELL_AREA_WIDTH 30 and pos 8 that is 30*8/4 + 20 = 80
					// past LEFT_SPACE. A zero pos uses the next row's pos minus two thirds
					// instead. If there is no next row, rx stays 0.
					if (bay.getPos()[i] > 0) {
						rx = r.x + CELL_AREA_WIDTH * bay.getPos()[i] / 4	+ LEFT_SPACE;
						rx += (CELL_AREA_WIDTH / 3) * 2;
					} else {						
						if((i+1) < bay.getPos().length) {
							rx = r.x + CELL_AREA_WIDTH * bay.getPos()[i + 1]	/ 4 + LEFT_SPACE;
							rx -= (CELL_AREA_WIDTH / 3) * 2;
						}						
					}
					// Clearance values are written BOTTOM_SPACE above the figure's bottom edge.
					Point location = new Point(rx, r.y + r.height - BOTTOM_SPACE);	
					graphics.drawText(Integer.toString(bay.getCellGuideClr()[i]), location);
				}
			}
		}
	}
	
	/**
	 * Cell :: Hatch Cover Clearance
	 */
	private void paintHCclearance(Graphics graphics) {		
		Rectangle r = getBounds().getCopy();
		for (int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
			// Hatch Cover Clearance
			if (i < bay.getHatchCoverPos().length) {
				if (bay.getHatchCoverPos()[i] > 0) {
					if (bay.getHatchCoverPos()[i] > 0) {
						// Places the value just below the highest hold tier, a quarter of the
						// hatch cover gap down. With a cell height of 20, maxHoldTier 5, TOP_SPACE
						// 30 and HATCH_COVER_SPACE 16 that is 120 + 30 + 4 = 154.
						int Y = CELL_AREA_HEIGHT * (bay.getMaxHoldTier() + 1) + TOP_SPACE + HATCH_COVER_SPACE / 4;
						Point location = new Point(r.x + CELL_AREA_WIDTH * bay.getPos()[i] / 4 + LEFT_SPACE, r.y + Y);
						graphics.drawText(Integer.toString(bay.getHatchCoverPos()[i]), location);
					}
				}
			}
		}
	}

	/**
	 * 락싱 
	 * 
	 * @param g
	 */
	private void paintLashingPattern(Graphics g) {
		// In each pair, point 1 is 4 pixels inside the row's left edge and point 2 is 4 pixels
		// inside its right edge (CELL_WIDTH - 4). z lies on the line below the top deck tier. a is
		// z raised by lashingBridge tiers, b and c are 4 pixels below and above the next line up,
		// and d and e are the same one tier higher; b through e all carry the same bridge shift.
		Point z1 = new Point();
		Point z2 = new Point();

		Point a1 = new Point();
		Point a2 = new Point();
		Point b1 = new Point();
		Point b2 = new Point();
		Point c1 = new Point();
		Point c2 = new Point();
		Point d1 = new Point();
		Point d2 = new Point();
		Point e1 = new Point();
		Point e2 = new Point();
		int lashingBridge = 0;
		int side = 0;
		ArrayList lashingList;
		ArrayList bridgeList;
		// Direction "A" selects the after lists, any other value the fore lists. Both lists are
		// read by row index, so bridgeList must be at least as long as lashingList, and each
		// bridge entry must parse as an int.
		if ("A".equals(ProfileOption.getLashingDir())) {
			lashingList = (ArrayList) lashPattern.getLashingPatternAfter();
			bridgeList = (ArrayList) lashPattern.getLashingBridgeAfter();
		} else {
			lashingList = (ArrayList) lashPattern.getLashingPatternFore();
			bridgeList = (ArrayList) lashPattern.getLashingBridgeFore();
		}
		
		for (int i = 0; i < lashingList.size(); i++) {
			side = 0;
			lashingBridge = Integer.parseInt((String) bridgeList.get(i));
			z1.setLocation(LEFT_SPACE + CELL_AREA_WIDTH * i + 4, TOP_SPACE
					+ CELL_AREA_HEIGHT * (design.getMaxDeckTier() + 1)
					- CELL_AREA_HEIGHT * side);
			z2.setLocation(LEFT_SPACE + CELL_AREA_WIDTH * i + CELL_WIDTH - 4,
					TOP_SPACE + CELL_AREA_HEIGHT * (design.getMaxDeckTier() + 1)
							- CELL_AREA_HEIGHT * side);

			a1.setLocation(LEFT_SPACE + CELL_AREA_WIDTH * i + 4, TOP_SPACE
					+ CELL_AREA_HEIGHT * (design.getMaxDeckTier() + 1)
					- CELL_AREA_HEIGHT * lashingBridge
					- CELL_AREA_HEIGHT * side);
			a2.setLocation(LEFT_SPACE + CELL_AREA_WIDTH * i + CELL_WIDTH - 4,
					TOP_SPACE + CELL_AREA_HEIGHT * (design.getMaxDeckTier() + 1)
							- CELL_AREA_HEIGHT * lashingBridge
							- CELL_AREA_HEIGHT * side);

			b1.setLocation(LEFT_SPACE + CELL_AREA_WIDTH * i + 4, TOP_SPACE
					+ CELL_AREA_HEIGHT * design.getMaxDeckTier() + 4
					- CELL_AREA_HEIGHT * lashingBridge
					- CELL_AREA_HEIGHT * side);
			b2.setLocation(LEFT_SPACE + CELL_AREA_WIDTH * i + CELL_WIDTH - 4,
					TOP_SPACE + CELL_AREA_HEIGHT * design.getMaxDeckTier() + 4
							- CELL_AREA_HEIGHT * lashingBridge
							- CELL_AREA_HEIGHT * side);

			c1.setLocation(LEFT_SPACE + CELL_AREA_WIDTH * i + 4, TOP_SPACE
					+ CELL_AREA_HEIGHT * design.getMaxDeckTier() - 4
					- CELL_AREA_HEIGHT * lashingBridge
					- CELL_AREA_HEIGHT * side);
			c2.setLocation(LEFT_SPACE + CELL_AREA_WIDTH * i + CELL_WIDTH - 4,
					TOP_SPACE + CELL_AREA_HEIGHT * design.getMaxDeckTier() - 4
							- CELL_AREA_HEIGHT * lashingBridge
							- CELL_AREA_HEIGHT * side);

			d1.setLocation(LEFT_SPACE + CELL_AREA_WIDTH * i + 4, TOP_SPACE
					+ CELL_AREA_HEIGHT * (design.getMaxDeckTier() - 1) + 4
					- CELL_AREA_HEIGHT * lashingBridge
					- CELL_AREA_HEIGHT * side);
			d2.setLocation(LEFT_SPACE + CELL_AREA_WIDTH * i + CELL_WIDTH - 4,
					TOP_SPACE + CELL_AREA_HEIGHT * (design.getMaxDeckTier() - 1) + 4
							- CELL_AREA_HEIGHT * lashingBridge
							- CELL_AREA_HEIGHT * side);


			e1.setLocation(LEFT_SPACE + CELL_AREA_WIDTH * i + 4, TOP_SPACE
					+ CELL_AREA_HEIGHT * (design.getMaxDeckTier() - 1) - 4
					- CELL_AREA_HEIGHT * lashingBridge
					- CELL_AREA_HEIGHT * side);
			e2.setLocation(LEFT_SPACE + CELL_AREA_WIDTH * i + CELL_WIDTH - 4,
					TOP_SPACE + CELL_AREA_HEIGHT * (design.getMaxDeckTier() - 1) - 4
							- CELL_AREA_HEIGHT * lashingBridge
							- CELL_AREA_HEIGHT * side);

			// Each pattern string is four characters, one per lashing target: character 1 links to
			// b, 0 to c, 3 to e and 2 to d. Codes 1 to 8 draw a cross, two lines from one top
			// corner, a single vertical, a single diagonal or both verticals; any other character
			// draws nothing. For example, "1040" draws a cross to c and a left vertical to d.
			// Strings shorter than four characters throw.
			String lashType = ((String) lashingList.get(i)).substring(1, 2);

			if ("1".equals(lashType)) {
				g.drawLine(a1, b2);
				g.drawLine(b1, a2);
			} else if ("2".equals(lashType)) {
				g.drawLine(a1, b1);
				g.drawLine(b2, a1);
			} else if ("3".equals(lashType)) {
				g.drawLine(a2, b1);
				g.drawLine(b2, a2);
			} else if ("4".equals(lashType)) {
				g.drawLine(a1, b1);
			} else if ("5".equals(lashType)) {
				g.drawLine(a2, b2);
			} else if ("6".equals(lashType)) {
				g.drawLine(a1, b2);
			} else if ("7".equals(lashType)) {
				g.drawLine(b1, a2);
			} else if ("8".equals(lashType)) {
				g.drawLine(a1, b1);
				g.drawLine(a2, b2);
			}

			lashType = ((String) lashingList.get(i)).substring(0, 1);

			if ("1".equals(lashType)) {
				g.drawLine(a1, c2);
				g.drawLine(c1, a2);
			} else if ("2".equals(lashType)) {
				g.drawLine(a1, c1);
				g.drawLine(c2, a1);
			} else if ("3".equals(lashType)) {
				g.drawLine(a2, c1);
				g.drawLine(c2, a2);
			} else if ("4".equals(lashType)) {
				g.drawLine(a1, c1);
			} else if ("5".equals(lashType)) {
				g.drawLine(a2, c2);
			} else if ("6".equals(lashType)) {
				g.drawLine(a1, c2);
			} else if ("7".equals(lashType)) {
				g.drawLine(c1, a2);
			} else if ("8".equals(lashType)) {
				g.drawLine(a1, c1);
				g.drawLine(a2, c2);
			}


			lashType = ((String) lashingList.get(i)).substring(3, 4);

			if ("1".equals(lashType)) {
				g.drawLine(a1, e2);
				g.drawLine(e1, a2);
			} else if ("2".equals(lashType)) {
				g.drawLine(a1, e1);
				g.drawLine(e2, a1);
			} else if ("3".equals(lashType)) {
				g.drawLine(a2, e1);
				g.drawLine(e2, a2);
			} else if ("4".equals(lashType)) {
				g.drawLine(a1, e1);
			} else if ("5".equals(lashType)) {
				g.drawLine(a2, e2);
			} else if ("6".equals(lashType)) {
				g.drawLine(a1, e2);
			} else if ("7".equals(lashType)) {
				g.drawLine(e1, a2);
			} else if ("8".equals(lashType)) {
				g.drawLine(a1, e1);
				g.drawLine(a2, e2);
			}

			lashType = ((String) lashingList.get(i)).substring(2, 3);

			if ("1".equals(lashType)) {
				g.drawLine(a1, d2);
				g.drawLine(d1, a2);
			} else if ("2".equals(lashType)) {
				g.drawLine(a1, d1);
				g.drawLine(d2, a1);
			} else if ("3".equals(lashType)) {
				g.drawLine(a2, d1);
				g.drawLine(d2, a2);
			} else if ("4".equals(lashType)) {
				g.drawLine(a1, d1);
			} else if ("5".equals(lashType)) {
				g.drawLine(a2, d2);
			} else if ("6".equals(lashType)) {
				g.drawLine(a1, d2);
			} else if ("7".equals(lashType)) {
				g.drawLine(d1, a2);
			} else if ("8".equals(lashType)) {
				g.drawLine(a1, d1);
				g.drawLine(a2, d2);
			}



			// 락싱 브릿지 그리기
			if (lashingBridge > 0) {
				if (!"0000".equals((String) lashingList.get(i))) {
					g.setLineWidth(3);
					g
							.setForegroundColor(ColorConstants.lightGray);

					g.drawLine(a1, z1);
					g.drawLine(a2, z2);
					g.setLineWidth(1);
					g.setForegroundColor(ColorConstants.black);
				}

			}  

		}
	}
	
}
