/*
 * Toggles the reefer receptacle flag of a model and stores a receptacle code on the hatch's deck
 * side for "D", or its hold side otherwise. The code comes from getReeferType, which uses the new
 * flag, the rear flag and the side's current code; a change event then fires.
 */
package com.evratia.client.define.vessel.command;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.vessel.model.HatchRfModel;
import com.evratia.opus.cvp.model.vessel.Hatch;

/**
 * 此类为创建HatchRf的命令类
 * 
 * 
 */
public class CreateHatchRfCommand extends AbstractCommand {

	public CreateHatchRfCommand(HatchRfModel hatchRfModel) {
		super(hatchRfModel);
	}

	public void execute() {
		HatchRfModel hatchRfModel = (HatchRfModel)this.getModel();
		
		hatchRfModel.setReeferReceptacle(!hatchRfModel.isReeferReceptacle());
		Hatch hatch = DataManager.getMyVessel().getHatch(hatchRfModel.getHatchIndex());
		
		if ("D".equals(hatchRfModel.getHoldDeck())) hatch.setRfReceptacleDeck(getReeferType(hatch));
		else hatch.setRfReceptacleHold(getReeferType(hatch));
		
		hatchRfModel.occureHatchRfChangeEvent();
	}
	
	/**
	 * This relies on the flag already being toggled. Turning on gives "A" for rear and "F" for
	 * front, unless the side already holds the opposite code, which yields "B"; for example, rear
	 * with current "F" gives "B". Turning off from "B" keeps the other end: rear gives "F" and
	 * front gives "A". Any other case returns "".
	 */
	private String getReeferType(Hatch hatch){
		
		HatchRfModel hatchRfModel = (HatchRfModel)this.getModel();
		
		if ("D".equals(hatchRfModel.getHoldDeck())) {
			if (hatchRfModel.isReeferReceptacle()) {
				if (hatchRfModel.isRear() && !"F".equals(hatch.getRfReceptacleDeck())){
					return "A";
				} else if (!hatchRfModel.isRear() && !"A".equals(hatch.getRfReceptacleDeck())){
					return "F";
				} else {
					return "B";
				}
			} else {
				if ("B".equals(hatch.getRfReceptacleDeck())){
					if (hatchRfModel.isRear()){
						return "F";
					} else {
						return "A";
					}
				}
			}
		} else {
			if (hatchRfModel.isReeferReceptacle()) {
				if (hatchRfModel.isRear() && !"F".equals(hatch.getRfReceptacleHold())){
					return "A";
				} else if (!hatchRfModel.isRear() && !"A".equals(hatch.getRfReceptacleHold())){
					return "F";
				} else {
					return "B";
				}
			} else {
				if ("B".equals(hatch.getRfReceptacleHold())){
					if (hatchRfModel.isRear()){
						return "F";
					} else {
						return "A";
					}
				}
			}
		}
		return "";
	}
}
