/*
 * Paints a quantity summary panel in four rows: discharge, load, shift and total. Each row has a
 * label bar and, below it, a box with a number. The first three numbers are sums of the static
 * PlanSum bay counters, and the total is their sum. It then outlines and labels shift-job cells
 * from the controller's quantity models, showing one quantity per bay or one summed quantity per
 * hatch depending on the controller's isBSum flag. Label bars and row icons are painted last, on
 * top of what came before.
 */
package com.evratia.client.plan.vessel.crane.figure;

import com.evratia.client.common.ResourceFonts;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.common.function.FontHelper;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSum;
import com.evratia.client.plan.vessel.crane.model.BayQtyModel;
import com.evratia.client.plan.vessel.crane.model.HatchTierModel;
import com.evratia.client.plan.vessel.side.ui.part.VesselManagerView;
import com.evratia.client.plan.vessel.side.ui.part.VesselModelController;

import java.util.ArrayList;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Image;

public class QtyLayerFigure extends FreeformLayer {

	int X = 25;
	int Y = 2;
	
	int WIDTH = 22;
	int HEIGHT = 15;

	/**
	 * Rows repeat every 34 pixels (19 + HEIGHT): row n's label bar starts at r.y + 34n and its
	 * value box at r.y + 17 + 34n.
	 */
	int gapHeight = 19 + HEIGHT;

	public QtyLayerFigure() {
		this.setLayoutManager(new XYLayout());
		this.setFont(FontHelper.getCellFont(10));				
	}

	protected void paintFigure(Graphics graphics) {
		paintQty(graphics);

		paintImages(graphics);
	}



	private void paintQty(Graphics g) {
		Rectangle r = this.getBounds().getCopy();

		this.setFont(FontHelper.getCellFont(10));		

		int fw = g.getFontMetrics().getAverageCharWidth();

	 
		// The value box is WIDTH*2 = 44 wide, so its centre is X + WIDTH. With an average char
		// width of 6, "125" gives w = 18 and is drawn at r.x + 25 + 22 - 9 = r.x + 38.
		g.drawRectangle(r.x + X, r.y + HEIGHT + 2, WIDTH * 2, HEIGHT );
		int idis = PlanSum.BAY_DIS_A + PlanSum.BAY_DIS_C + PlanSum.BAY_DIS_F;
		String text = String.valueOf(idis);
		int w = (text).length() * fw;
		g.drawText(text, r.x + X+ WIDTH - (w / 2), r.y + HEIGHT + 2);		

		g.drawRectangle(r.x + X, r.y + HEIGHT + 2 + gapHeight, WIDTH * 2, HEIGHT ); 
		int iload = PlanSum.BAY_LOAD_A + PlanSum.BAY_LOAD_C + PlanSum.BAY_LOAD_F;
		text = String.valueOf(iload);
		w = (text).length() * fw;
		// Unlike the other three rows, the load value also adds Y, so its text sits 2 pixels lower
		// within its box.
		g.drawText(text, r.x + X + WIDTH - (w / 2), r.y + Y + HEIGHT + 2 + gapHeight);

		 
		g.drawRectangle(r.x + X, r.y + HEIGHT + 2 + gapHeight*2, WIDTH * 2, HEIGHT );
		int ishift = PlanSum.BAY_SHIFT_A + PlanSum.BAY_SHIFT_C + PlanSum.BAY_SHIFT_F;
		
		text = String.valueOf(ishift);
		w = (text).length() * fw;
		g.drawText(text, r.x + X + WIDTH - (w / 2), r.y + HEIGHT + 2 + gapHeight*2);

		g.drawRectangle(r.x + X, r.y + HEIGHT + 2 + gapHeight*3, WIDTH * 2, HEIGHT );
		int ittl = idis + iload + ishift;
		text = String.valueOf(ittl);
		w = (text).length() * fw;
		g.drawText(text, r.x + X + WIDTH - (w / 2), r.y + HEIGHT + 2 + gapHeight*3);
		// Set after the four totals are drawn, so it colours only the per-bay outlines and numbers
		// below.
		g.setForegroundColor(ColorConstants.darkBlue);
				
		// Per-bay mode: each shift model gets a single-height cell with its own quantity.
		if(!VesselManagerView.getController().isBSum()){

			ArrayList list = VesselManagerView.getController().getQtymodels();  
			for(int i=0;i<list.size();i++) {

				BayQtyModel model = (BayQtyModel) list.get(i);

				model.getObay(); 
							
				if((model.getType()==OasisBay.JOB_SHIFT)){
					Rectangle r1 = model.getRectangle();
					// Model rectangles hold absolute x but a y relative to the figure top, shifted
					// down one row gap.
					g.drawRectangle(r1.x,r.y+r1.y+gapHeight,r1.width-1,r1.height-1);
					int itotal = model.getObay().getQty(3);
					// Zero quantities leave the cell outlined but empty.
					if(itotal>0) {
						if(model.getCraneType()==HatchTierModel.DISP_SINGLE) {
							//20,40 단일
							g.drawText(String.valueOf(itotal),r1.x+r1.width/3,r.y+r1.y+gapHeight);
						}else {
							//40 또는 20,20 짝수열중
							if(model.getObay().getBay().getBaySize().equals("20")) {
								// For a paired 20 bay, only one of the pair shows its number. The
								// start bay shows when its quantity is at least its partner's, and
								// the end bay only when strictly greater. So 5 and 5 shows on the
								// start bay, while 3 and 7 shows on the end bay.
								if(model.getObay().getBay().getBayIdx()==model.getObay().getBay().getStartBay()) {
									
									int qty = getPairBayQty(model.getObay().getBay().getEndBay());
									if(itotal>=qty) {
										g.drawText(String.valueOf(itotal),r1.x+r1.width/3,r.y+r1.y+gapHeight);
									}
								}else if(model.getObay().getBay().getBayIdx()==model.getObay().getBay().getEndBay()) {
									
									int qty = getPairBayQty(model.getObay().getBay().getStartBay()); 
									if(itotal>qty) {
										g.drawText(String.valueOf(itotal),r1.x+r1.width/3,r.y+r1.y+gapHeight);
									}
								}
							}else {
								g.drawText(String.valueOf(itotal),r1.x+r1.width/3,r.y+r1.y+gapHeight);
							}
						}
					}
				}
			}
		}else{

			// Hatch-sum mode: cells are double height and show the whole hatch's shift quantity.
			ArrayList list = VesselManagerView.getController().getQtymodels();  
			for(int i=0;i<list.size();i++) {

				BayQtyModel model = (BayQtyModel) list.get(i); 
				
				g.setFont(ResourceFonts.getFont("GENERAL_N"));
				model.getObay();
				if((model.getType()==OasisBay.JOB_SHIFT)){
					Rectangle r1 = model.getRectangle();
					// Skips 20 bays in "B" hatches; every other bay qualifies.
					if(!"B".equals(model.getObay().getBay().getHatchType())
							|| ("B".equals(model.getObay().getBay().getHatchType())
									&& "40".equals(model.getObay().getBay().getBaySize()))) { //B 해치가 아니거나 B 해치이면서 40일때
						
						// A lone 20 bay (start equals end) has its double-height cell raised by
						// one cell height plus one pixel.
						if("20".equals(model.getObay().getBay().getBaySize())
								&& model.getObay().getBay().getStartBay()==model.getObay().getBay().getEndBay())  {
							g.drawRectangle(r1.x,r.y+r1.y+gapHeight-r1.height-1,r1.width-1,r1.height*2-1);
						}else {
							g.drawRectangle(r1.x,r.y+r1.y+gapHeight,r1.width-1,r1.height*2-1);
						}
						
						// Recomputed for every qualifying model, so all cells of one hatch show
						// the same total.
						int itotal = getHatchQty(model.getObay().getBay().getHatchNo());
						if(itotal>0) {
							String stotal = String.valueOf(itotal);
							
								if("20".equals(model.getObay().getBay().getBaySize())
										&& model.getObay().getBay().getStartBay()==model.getObay().getBay().getEndBay()) {
									// Centred using average char width times digit count, and
									// placed 5 pixels below the cell top.
									g.drawText(String.valueOf(stotal),r1.x + r1.width/2 - ((g.getFontMetrics().getAverageCharWidth()*stotal.length())/2),r.y+r1.y+5+gapHeight-r1.height-1);
								}else {
									g.drawText(String.valueOf(stotal),r1.x + r1.width/2 - ((g.getFontMetrics().getAverageCharWidth()*stotal.length())/2),r.y+r1.y+5+gapHeight);
								}
					
						}
					}
				}
			}
		}
		
		
		// White label text on light gray for the first three bars and darker gray for TOTAL.
		g.setFont(FontHelper.getCellFont(4));
		g.setBackgroundColor(ColorConstants.lightGray);
		g.setForegroundColor(ColorConstants.white);
		
		g.fillRectangle(r.x + X, r.y, WIDTH * 2, HEIGHT);
		g.drawText("DISCH", r.x + X + 10, r.y );

		g.fillRectangle(r.x + X, r.y + gapHeight, WIDTH * 2, HEIGHT); 
		g.drawText("LOAD", r.x + X + 12, r.y + gapHeight ); 

		g.fillRectangle(r.x + X, r.y + gapHeight*2, WIDTH * 2, HEIGHT);
		g.drawText("SHIFT", r.x + X + 12, r.y + gapHeight*2);

		g.setBackgroundColor(ColorConstants.gray);
		g.fillRectangle(r.x + X, r.y + gapHeight*3, WIDTH * 2, HEIGHT);
		g.drawText("TOTAL", r.x + X + 12, r.y + gapHeight*3);
		
	}
	
	//해당 bay의 반대편 bay의 수량조회
	private int getPairBayQty(int bayIdx) {
		// Linear scan that returns the first shift model whose bay index matches, or 0 when none
		// does.
		ArrayList list = VesselManagerView.getController().getQtymodels();  
		for(int i=0;i<list.size();i++) {
			BayQtyModel model = (BayQtyModel) list.get(i); 
			if((model.getType()==OasisBay.JOB_SHIFT)) {
				if(model.getObay().getBay().getBayIdx()==bayIdx) {
					return model.getObay().getQty(3);
				}
			}
		}
		return 0;
	}
	
	//해치 전체 수량조회
	private int getHatchQty(String hatchNo) {
		// Sums quantity index 3 over all shift models of the hatch, giving 0 for an empty list or
		// no match.
		int itotal = 0;
		ArrayList list = VesselManagerView.getController().getQtymodels();  
		for(int i=0;i<list.size();i++) {
			BayQtyModel model = (BayQtyModel) list.get(i); 
			model.getObay(); 
			if((model.getType()==OasisBay.JOB_SHIFT)) {
				if(model.getObay().getBay().getHatchNo().equals(hatchNo)) {
					itotal += model.getObay().getQty(3);
				}
			}							
		}
		return itotal;
	}
	
	private void paintImages(Graphics g) {
		Image image1 = ResourceImages.getImage("dis_b.png");
		Image image2 = ResourceImages.getImage("load_C.png");
		Image image3 = ResourceImages.getImage("plan/status/PlanningMode_Shifting_16.png");


		Rectangle r = this.getBounds().getCopy();


		// Icons sit 3 pixels from the left edge, one per label row, and are painted after paintQty
		// so they lie on top.
		g.drawImage(image1, r.x+3, r.y);
		g.drawImage(image2, r.x+3, r.y+gapHeight);
		g.drawImage(image3, r.x+3, r.y+gapHeight*2);
	}
}
