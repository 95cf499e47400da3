package com.evratia.client.define.vessel.ui.util;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.vessel.model.StowageModel;
import com.evratia.client.define.vessel.model.TierCellModel;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.vessel.Bay;

import org.eclipse.draw2d.geometry.Point;

public class StowageSizeArrangement {
	
	/**
	 * Goes through the vessel's bays in list order. Tiers that NullChecker reports as null or
	 * empty add no child; every other tier adds its TierCellModel (bay index, tier index, cell size).
	 */
	public StowageModel getStowageModel(Point newLocation){
		
		StowageModel stowageModel = new StowageModel();
		
		stowageModel.setLocation(newLocation);		
		TierCellModel child = null;		
		for(int i=0; i<DataManager.getMyVessel().getBayList().size(); i++) {
			Bay bay = DataManager.getMyVessel().getBayList().get(i);
			
			for (int j = 0; j < bay.getTiers().length; j++) {
	            if(NullChecker.isNullOrEmpty(bay.getTiers()[j])){
	                continue;
	            }
				child = new TierCellModel(bay.getBayIdx(), j, bay.getCellSize());
				stowageModel.addChild(child);
			}	
		}
		
		return stowageModel;
	}
}
