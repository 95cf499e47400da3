/*
 * Paints the tier cells of a hatch profile. For each TierCellModel child it looks up that cell's
 * bay on the current vessel through DataManager, then fills and outlines the cell rectangle in
 * colors chosen by whether the tier reaches the bay's maximum hold tier. The constructor also
 * derives deck and hold y offsets from the vessel's maximum tier.
 */
package com.evratia.client.define.vessel.figure;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.VesselDesignConst;
import com.evratia.client.define.vessel.model.HatchTierModel;
import com.evratia.client.define.vessel.model.TierCellModel;
import com.evratia.opus.cvp.model.vessel.Bay;

import java.util.ArrayList;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.XYLayout;

public class HatchTierFigure extends FreeformLayer {
	
	private HatchTierModel    model;
	
	public boolean bvisibility = false;
	public boolean visibleValue = false;
	
	private int MAX_VALUE = 500;
	private int DECK_Y;
	private int HOLD_Y;
	
	public HatchTierFigure(HatchTierModel model){
		this.model = model;
		setLayoutManager(new XYLayout());
		
		int itier = DataManager.getMyVessel().getDVesselDTO().getMaxTier();
		// E.g. with a maximum tier of 10 and a cell height of 20, DECK_Y is 200, and HOLD_Y lies
		// one hatch cover height further down.
		DECK_Y = itier * VesselDesignConst.CELL_H;
		HOLD_Y = DECK_Y + VesselDesignConst.HATCH_COVER;
		
	}
	
	protected void paintFigure(Graphics g){
		// Each child is cast to TierCellModel, so the list must hold only those. Each bay lookup
		// must return a bay, or the getMaxHoldTier call throws.
		ArrayList models = model.getChildren();
		for(int i=0;i<models.size();i++){
			TierCellModel	tiermodel = (TierCellModel)models.get(i);
			
			Bay bay = DataManager.getMyVessel().getBay(tiermodel.getIbay());
			
			// A tier at or above the bay's max hold tier gets a blue fill with a light gray
			// outline; lower tiers get light blue with black. E.g. with max hold tier 8, tier 8 is
			// blue and tier 7 is light blue.
			if(tiermodel.getItier() >=  bay.getMaxHoldTier() ) {
				g.setBackgroundColor(ColorConstants.blue);
				g.setForegroundColor(ColorConstants.lightGray);
			} else {
				g.setBackgroundColor(ColorConstants.lightBlue);
				g.setForegroundColor(ColorConstants.black);	
			}
			
			g.fillRectangle(tiermodel.getRectangle());
            g.drawRectangle(tiermodel.getRectangle());
		}
	}
}
