/*
 * Paints a draw2d layer of quantity bars for one hatch, choosing between a job-group chart and a
 * volume chart from the model's display mode. The constructor fixes deck and hold baselines from
 * the vessel's maximum tier. The job-group painter draws discharge and shift bars up from the deck
 * line and load bars down from the hold line. The volume painter takes its geometry from the
 * model's tier children and its shift counts from the controller's bay quantity models in the same
 * hatch.
 */
package com.evratia.client.plan.vessel.crane.figure;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.stability.obj.Visibility;
import com.evratia.client.plan.vessel.crane.model.BayQtyModel;
import com.evratia.client.plan.vessel.crane.model.HatchTierModel;
import com.evratia.client.plan.vessel.side.ui.part.TierModel;
import com.evratia.client.plan.vessel.side.ui.part.VesselDesignConst;
import com.evratia.client.plan.vessel.side.ui.part.VesselManagerView;
import com.evratia.opus.cvp.model.vessel.Bay;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;

public class HatchTierFigure extends FreeformLayer {
	private HatchTierModel model;
	/**
	 * Public flags read only by paintContainerInfo to choose its highlight colour.
	 */
	public boolean bvisibility;
	public boolean visibleValue;
 
    
    /**
     * Quantity that fills a whole span in the job chart: height = qty * span / MAX_VALUE, so 250
     * over a 400-pixel span gives 200 pixels; larger totals overshoot the span.
     */
    private int MAX_VALUE = 500;
    private int DECK_Y;
	private int HOLD_Y;
	
	public HatchTierFigure(HatchTierModel model) {
		this.model = model;
		this.setLayoutManager(new XYLayout());
		// The vessel must already be loaded here; DECK_Y = maxTier * CELL_H and HOLD_Y adds
		// HATCH_COVER, and neither is recomputed later.
		int itier = OasisDataManager.getMyVessel().getDVesselDTO().getMaxTier();
		DECK_Y = itier * VesselDesignConst.CELL_H;
		HOLD_Y = DECK_Y + VesselDesignConst.HATCH_COVER;
	}
	
	protected void paintFigure(Graphics graphics) {
		if(model.getDispMode() == HatchTierModel.DIS_VOLUME){
			paintVolumebyPod(graphics);
		}
		else if(model.getDispMode() == HatchTierModel.DISP_JOB){
			paintJobGroup(graphics);
		}
	}
	
	
	//job group 별 
	private void paintJobGroup(Graphics g) {
		Rectangle r = this.getBounds().getCopy();
        int qty1 = 0, qty2 = 0, qty3 = 0, height = 0;
		// Y1 is relative and gets r.y added below, while Y2 already includes r.y.
		int Y1 = DECK_Y;
		int Y2 = r.y+ HOLD_Y;
		OasisBay obay;
		
		// First pass totals discharge, load and shift quantities over every bay in the hatch.
		List list = model.getBays();
		for(int i = 0; i < list.size(); i++){
			 obay = (OasisBay)list.get(i);
			 qty1 += obay.getQty(OasisBay.JOB_DIS);
			 qty2 += obay.getQty(OasisBay.JOB_LOAD);
			 qty3 += obay.getQty(OasisBay.JOB_SHIFT);
		}
		
		///////////////////HATCH Job별 양 표시///////////////////////////////////////////////////////////////////////
		height = qty1 * (r.y + Y1)/ MAX_VALUE;
	 	g.setBackgroundColor(ColorConstants.lightBlue );
		g.fillRectangle(r.x, r.y + Y1 -height,r.width,height);
		
		
		g.setBackgroundColor(ColorConstants.orange);
		// Shift height is scaled by the hold span, yet the bar sits on top of the discharge bar,
		// whose height is recomputed inline.
		height = qty3 * (r.y + r.height - Y2)/MAX_VALUE ;
		g.fillRectangle(r.x, r.y  + Y1 - qty1 * (r.y + Y1)/ MAX_VALUE -height,r.width,height);
		
		
		g.setBackgroundColor(ColorConstants.lightGreen );
		// Load grows downward from the hold line over the hold span.
		height = qty2 * (r.y + r.height - Y2)/MAX_VALUE ;
		g.fillRectangle(r.x, Y2,r.width,height);
		//////////////////////////////////////////////////////////////////////////////////////////////////
		int pos_x = 0;
		height = 0;
		// Second pass overlays 6-pixel per-bay bars in darker colours on the same baselines.
		for(int i = 0; i < list.size(); i++){
			 obay = (OasisBay)list.get(i);
			 
			 height = obay.getQty(OasisBay.JOB_DIS) * (r.y + Y1)/ MAX_VALUE;
		 	 g.setBackgroundColor(ColorConstants.blue );
		 	
		 	 // 40' Bay는 가운데, 20' Bay는 시작 Bay 여부에 따라 좌/우에 Bar 표시
		 	 if (obay.getBay().getCellSize() == 4 ) pos_x = r.x + 14;
			 else pos_x = ( obay.getBay().getBayIdx() == obay.getBay().getStartBay()? r.x + 5 : r.x + 23);
			 
			 g.fillRectangle(pos_x ,r.y + Y1 -height ,6,height);
			 
			 height = obay.getQty(OasisBay.JOB_SHIFT) * (r.y + Y1)/ MAX_VALUE;
			 g.setBackgroundColor(ColorConstants.red );
			 
			 if (obay.getBay().getCellSize() == 4 ) pos_x = r.x + 14;
			 else pos_x = ( obay.getBay().getBayIdx() == obay.getBay().getStartBay()? r.x + 5 : r.x + 23);
			 
			 // Each bay's shift bar is stacked on the hatch discharge total qty1, not on this
			 // bay's own discharge bar.
			 g.fillRectangle(pos_x ,r.y + Y1 -qty1 * (r.y + Y1)/ MAX_VALUE -height,6,height);
			 
			 height = obay.getQty(OasisBay.JOB_LOAD) * (r.y + r.height - Y2)/MAX_VALUE ;
			 g.setBackgroundColor(ColorConstants.darkGreen );
			 
			 if (obay.getBay().getCellSize() == 4 ) pos_x = r.x + 14;
			 else pos_x = ( obay.getBay().getBayIdx() == obay.getBay().getStartBay()? r.x + 5 : r.x + 23);
			 
			 g.fillRectangle(pos_x,Y2,6,height);
		}
	}
	
	
	//POD 별 Volumn
	private void paintVolumebyPod(Graphics g) {
		ArrayList models = model.getChildren();
		boolean isSingle = (model.getCraneType() == HatchTierModel.DISP_SINGLE);
		
		int x = 0, y = 0, width = 0;
		int barHeight = 0, qty20 = 0, qty20_2 = 0, qty40 = 0;
		int barWidth = 0, barPos[], distance = 0;

		// With no tier children there is no geometry, so nothing is drawn.
		if(models.size() == 0) return;

		TierModel tierModel = (TierModel)models.get(0);
		Bay currentBay = OasisDataManager.getMyVessel().getBay(tierModel.getIbay());
		
		x = tierModel.getRectangle().x;
		y = tierModel.getRectangle().y;
		
		// Hold의 맨 아래 Slot이 아닌경우의 시작 좌표를 구함
		if(currentBay.getMaxHoldTier() - currentBay.getEndTier() > 1) {
			// Example: maxHoldTier 8 and endTier 5 shift y down by 2 tier heights.
			int h = (currentBay.getMaxHoldTier() - currentBay.getEndTier() - 1);
			h *= tierModel.getRectangle().height;
			y += h;
		}
		
		width = tierModel.getRectangle().width;
		// An isize of 2 doubles the column width used for bar placement.
		if(tierModel.getIsize() == 2) width *=2;
		
		
		// Hold의 tier수
		int modelSize = 1;
		// Counts the tier children after the first until one reaches maxHoldTier or has tier 0;
		// that count times the tier height is the chart height, and bars rise from y + height.
		for(int i = 1; i < models.size(); i++) {
			if(((TierModel)models.get(i)).getItier() >= currentBay.getMaxHoldTier()) {
				break;
			}
			else if(((TierModel)models.get(i)).getItier() == 0) {
				break;
			}
			else {
				modelSize++;
			}
		}
		
		int height = tierModel.getRectangle().height * modelSize;
		
		qty40 = qty20 = qty20_2 = 0;
		
		
		ArrayList list = VesselManagerView.getController().getQtymodels();
		
		boolean is20ft = true;
		
		// Only shift-type quantity models whose bay shares the current bay's hatch index
		// contribute, each read with getQty(3).
		for(int i = 0; i < list.size(); i++) {
			BayQtyModel model = (BayQtyModel)list.get(i);
			int hatchIdx = model.getObay().getBay().getHatchIdx();
			// 같은 Hatch Cover를 사용하는 Bay
			if(currentBay.getHatchIdx() == hatchIdx) {
				// Job이 본선양적인 경우에만...
				if(model.getType() == OasisBay.JOB_SHIFT) {
					int qty = model.getObay().getQty(3);
					
					// Bays of size "40" sum into qty40; the rest alternate in list order, so the
					// first, third and so on go to qty20 and the second, fourth and so on to
					// qty20_2.
					if(model.getObay().getBay().getBaySize().equals("40")) qty40 += qty;
					else {
						if(is20ft) {
							qty20 += qty;
							is20ft = false;
						}
						else {
							qty20_2 += qty;
							is20ft = true;
						}
					}
				}
			}
		}
		
		// One pixel per unit: bar heights equal the quantities and are not clamped to the chart
		// height.
		int h = 1;

		///////////////////////////////////////////
		// 피겨 drawing
		///////////////////////////////////////////
		if(this.model.isMergedBar()) {
			// Merged mode draws one half-width bar centred in the column. Its 20-foot part is the
			// sum for a single crane, otherwise the larger of the two, e.g. 3 and 5 give 5; the
			// red 40-foot part is stacked above it.
			distance = (width / 2);
			barWidth = (width / 2);
			barPos = new int [] {x + distance - (barWidth / 2)};
			
			int qty = isSingle ? (qty20 + qty20_2) : qty20 > qty20_2 ? qty20 : qty20_2;

			barHeight = qty * h;
			if(qty != 0) {
				g.setForegroundColor(ColorConstants.blue);
				g.setBackgroundColor(ColorConstants.blue);
				g.drawRectangle(barPos[0], y + height - barHeight, barWidth, barHeight);
				// The fill is inset by one pixel inside an outline of the same colour.
				g.fillRectangle(barPos[0] + 1, y + height - barHeight + 1, barWidth - 1, barHeight - 1);
			}
			
			barHeight = qty40 * h;
			if(qty40 != 0) {
				g.setForegroundColor(ColorConstants.red);
				g.setBackgroundColor(ColorConstants.red);
				g.drawRectangle(barPos[0], y + height - qty * h - barHeight, barWidth, barHeight);
				g.fillRectangle(barPos[0] + 1, y + height - qty * h - barHeight + 1, barWidth - 1, barHeight - 1);
			}
		}
		else if(isSingle){
			// Single crane: two quarter-width bars at the thirds. With width 60, distance 20 and
			// barWidth 15 put them at x + 13 (20-foot sum) and x + 33 (40-foot).
			distance = (width / 3);
			barWidth = (width / 4);
			barPos = new int [] {x + distance - (barWidth / 2), x + distance * 2 - (barWidth / 2)};
			
			int qty = qty20 + qty20_2;

			barHeight = qty * h;
			
			if(qty != 0) {
				g.setForegroundColor(ColorConstants.blue);
				g.setBackgroundColor(ColorConstants.blue);
				g.drawRectangle(barPos[0], y + height - barHeight, barWidth, barHeight);
				g.fillRectangle(barPos[0] + 1, y + height - barHeight + 1, barWidth - 1, barHeight - 1);
			}

			barHeight = 0;
			barHeight = qty40 * h;
			
			if(qty40 != 0) {
				g.setForegroundColor(ColorConstants.red);
				g.setBackgroundColor(ColorConstants.red);
				g.drawRectangle(barPos[1], y + height - barHeight, barWidth, barHeight);
				g.fillRectangle(barPos[1] + 1, y + height - barHeight + 1, barWidth - 1, barHeight - 1);
			}
		}
		else {
			// Three fifth-width bars at the quarters: qty20 left, qty40 middle, qty20_2 right.
			distance = (width / 4);
			barWidth = (width / 5);
			barPos = new int [] {x + distance - (barWidth / 2), x + distance * 2 - (barWidth / 2), x + distance * 3 - (barWidth / 2)};
			
			barHeight = 0;
			
			barHeight = qty20 * h;
			
			if(qty20 != 0) {
				g.setForegroundColor(ColorConstants.blue);
				g.setBackgroundColor(ColorConstants.blue);
				g.drawRectangle(barPos[0], y + height - barHeight, barWidth, barHeight);
				g.fillRectangle(barPos[0] + 1, y + height - barHeight + 1, barWidth - 1, barHeight - 1);
			}
			
			barHeight = 0;
			barHeight = qty20_2 * h;
			
			if(qty20_2 != 0) {
				// No colours are set here, so this bar uses whatever the Graphics already holds,
				// blue when the first 20-foot bar was drawn.
				g.drawRectangle(barPos[2], y + height - barHeight, barWidth, barHeight);
				g.fillRectangle(barPos[2] + 1, y + height - barHeight + 1, barWidth - 1, barHeight - 1);
			}
			
			barHeight = 0;
			barHeight = qty40 * h;
			
			if(qty40 != 0) {
				g.setForegroundColor(ColorConstants.red);
				g.setBackgroundColor(ColorConstants.red);
				g.drawRectangle(barPos[1], y + height - barHeight, barWidth, barHeight);
				g.fillRectangle(barPos[1] + 1, y + height - barHeight + 1, barWidth - 1, barHeight - 1);
			}
		}
	}
		
	/**
	 * Only sets the background colour: the POD colour if DataHelper knows the POD, else white,
	 * overridden by yellow or light blue per visibleValue when bvisibility is on and the slot is
	 * at Visibility.MaxBayTierIdx.
	 */
	private void paintContainerInfo(Graphics graphics, PlanSlot oslot){
		String pod = oslot.getContainer().getPod();
		if(DataHelper.getPod(pod)!= null){
			graphics.setBackgroundColor(DataHelper.getPodBackColor(pod));
		}else{
			graphics.setBackgroundColor(ColorConstants.white);
		}
		if(bvisibility && oslot.getSlot().getTierIdx() == Visibility.MaxBayTierIdx){
			if(visibleValue){
				graphics.setBackgroundColor(ColorConstants.yellow);
			}else{
				graphics.setBackgroundColor(ColorConstants.lightBlue);
			}
		}
	}
	
}
