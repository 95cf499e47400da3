/*
 * Paints one cell of a bay from its CellModel and, while doing so, updates the shared vessel model
 * held by DataManager. Outside lashing mode it rewrites letter slot types to digit codes on the
 * slot itself, records empty or occupied in the bay's cell grid, fills the background by emptiness
 * or bay size, and then draws either the cone type text or cargo markers. The border is always
 * drawn, and occupied cells of slot size 1 or 2 get white diagonal hatching.
 */
package com.evratia.client.define.vessel.figure;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceImage;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.CellModel;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Hatch;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Image;

public class CellFigure extends Figure {
	private CellModel slot;
	
	public CellFigure() {
		ToolbarLayout layout = new ToolbarLayout();
		layout.setSpacing(2);
		setLayoutManager(layout);
		// With the figure not opaque, the draw2d base paintFigure fills no background, so all
		// filling is done here.
		setOpaque(false);
	}
	
	public void setCellModel(CellModel slot) {
		this.slot = slot;
	}

	protected void paintFigure(Graphics g) {
		super.paintFigure(g);
		Rectangle rect = getBounds().getCopy();
		//내부컨트롤 그리기
		try{
			// Cell Figure 그리기
			if(slot != null && ProfileOption.getIPlanMode() != ProfileOption.MODE_LASHING){

				g.setForegroundColor(ColorConstants.black);

				// The slot's type is overwritten permanently, V to 1, R to 3, L to 4, B to 6 and U
				// to 0, so every later check in this branch compares digits only.
				if("V".equals(slot.getSlot().getSlotType())){
					slot.getSlot().setSlotType("1");
				}else if("R".equals(slot.getSlot().getSlotType())){
					slot.getSlot().setSlotType("3");
				}else if("L".equals(slot.getSlot().getSlotType())){
					slot.getSlot().setSlotType("4");
				}else if("B".equals(slot.getSlot().getSlotType())){
					slot.getSlot().setSlotType("6");
				}else if("U".equals(slot.getSlot().getSlotType())){
					slot.getSlot().setSlotType("0");
				}
				//슬롯상태를 셋팅한다.
				setCellStatus();
				
				//공셀 일때는 흰색으로 배경표시
				if("0".equals(slot.getSlot().getSlotType()) || "U".equals(slot.getSlot().getSlotType())){
					g.setBackgroundColor(ColorConstants.white);
				}else{
					Bay bay = DataManager.getMyVessel().getBay(slot.getSlot().getBayIdx());
					// Bays of size "40" get a greener fill (0,150,100); other sizes get
					// (0,100,150).
					if("40".equals(bay.getBaySize())){
						g.setBackgroundColor(ResourceManager.getColor(0, 150, 100));
					}else{
						g.setBackgroundColor(ResourceManager.getColor(0, 100, 150));
					}
				}
				//배경색 표시
				g.fillRectangle(rect.x, rect.y, rect.width, rect.height);
				
			if(ProfileOption.getIPlanMode() != ProfileOption.MODE_LASHING) { 
					//콘모드일때
					if(ProfileOption.isConeMode()){
						g.setForegroundColor(ColorConstants.white);
						// A null cone type becomes an empty string. Centring subtracts a single
						// average character width, so a one-character code lands in the middle.
						String coneType = NullChecker.fixNullOrEmpty(slot.getSlot().getConeType(),"");
						g.drawText(coneType, rect.x + (rect.width / 2) - (g.getFontMetrics().getAverageCharWidth() / 2), rect.y + (rect.height / 2) - (g.getFontMetrics().getHeight() / 2));
						g.setForegroundColor(ColorConstants.black);
					}else{
						// Type 6 gets both the centred cargo image and the 5x5 white square near
						// the top-right corner; type 3 gets only the image and type 4 only the
						// square.
						if("3".equals(slot.getSlot().getSlotType()) ||"6".equals(slot.getSlot().getSlotType())){
							Image image = ResourceImage.getCargoImage(slot.getSlot().getSlotType());
							g.drawImage(image, rect.x + rect.width / 2 - (image.getBounds().width / 2), rect.y + (rect.height
									/ 2) - (image.getBounds().height / 2));
						}
						
						if("4".equals(slot.getSlot().getSlotType()) ||"6".equals(slot.getSlot().getSlotType())){
							g.setBackgroundColor(ColorConstants.white);
							g.fillRectangle(rect.x + rect.width - 7 , rect.y + 2, 5, 5);
						}
						
					}
				}
				
			}
			//테두리 그리기
			g.drawRectangle(rect.x, rect.y, rect.width - 1, rect.height - 1);
			
				//공셀이 아닐때
			if(slot != null && !("0".equals(slot.getSlot().getSlotType()) ||"U".equals(slot.getSlot().getSlotType())) && ("1".equals(slot.getSlot().getCellSlotSize())  || "2".equals(slot.getSlot().getCellSlotSize()))){
				int lineGap = rect.width/2;
				g.setForegroundColor(ColorConstants.white);
				g.drawLine(rect.x+lineGap*2,rect.y,rect.x,rect.y+lineGap*2);
				g.drawLine(rect.x+lineGap,rect.y,rect.x,rect.y+lineGap);
				g.drawLine(rect.x+lineGap*2,rect.y+lineGap,rect.x+lineGap,rect.y+lineGap*2);
				g.setForegroundColor(ColorConstants.black);
			}
			
		} catch( Exception e ) {
			// Reports the cell id and message, then lets painting continue with the next figure.
			System.out.println( "Cell Figure:" + slot.getSlot().getCellId() +" : "+e.getMessage());
		}
	}

	/**
	 * 슬롯이 가지고 있는 상태를 입력한다.
	 */
	private void setCellStatus(){
		// Every hatch is scanned, and for each hatch the first bay whose number matches this
		// slot's bay gets cells[row][tier] set to 0 for an empty slot or 1 otherwise. The vessel's
		// own bay gets the same value. The break ends only the bay loop, so later hatches are
		// still searched.
		int bayIdx = slot.getSlot().getBayIdx();
		int rowIdx = slot.getSlot().getRowIdx();
		int tierIdx = slot.getSlot().getTierIdx();
		
		Bay bay = DataManager.getMyVessel().getBay(bayIdx);
		Vessel vessel = DataManager.getMyVessel();
		for( int ihatch=0; ihatch<vessel.getDVesselDTO().getMaxHatch(); ihatch++) {
			Hatch hatch = vessel.getHatch(ihatch);
			for( int ibay=hatch.getStartBay(); ibay<=hatch.getEndBay(); ibay++ ) {
				Bay changeBay = hatch.getBay(ibay);
				if( changeBay.getBayNo().equals( bay.getBayNo())){
					if("0".equals(slot.getSlot().getSlotType()) || "U".equals(slot.getSlot().getSlotType())){
						changeBay.getCells()[rowIdx][tierIdx] = 0;
						bay.getCells()[rowIdx][tierIdx] = 0;
					}else{
						changeBay.getCells()[rowIdx][tierIdx] = 1;
						bay.getCells()[rowIdx][tierIdx] = 1;
					}
					break;
				}
			}
		}
	}

}
