/*
 * Reverses a hatch cover step. A stored type of "2" or "3" becomes "0", while a model type of "1"
 * becomes "3" at location "T" or "2" elsewhere; other values stay unchanged. The result is written
 * back into the hatch type array and a "REMOVE HATCH COVER" change fires.
 */
package com.evratia.client.define.vessel.command;

import com.evratia.client.define.vessel.model.HatchCoverModel;

/**
 * 此类为移除HatchCover的命令类
 * 
 * 
 */
public class RemoveHatchCoverCommand extends AbstractCommand {

	public RemoveHatchCoverCommand(HatchCoverModel hatchCoverModel) {
		super(hatchCoverModel);
	}

	public void execute() {
		HatchCoverModel hatchCoverModel = (HatchCoverModel)this.getModel();
		
		if ("2".equals(String.valueOf(hatchCoverModel.getHatchType()[hatchCoverModel.getIndex()]))
				|| "3".equals(String.valueOf(hatchCoverModel.getHatchType()[hatchCoverModel.getIndex()]))) {
			hatchCoverModel.setType("0");
		} else {
			if ("1".equals(hatchCoverModel.getType())) {
				if (hatchCoverModel.getLoc().equals("T")) {
					hatchCoverModel.setType("3");
				} else {
					hatchCoverModel.setType("2");
				}
			}
		}
		
		hatchCoverModel.getHatchType()[hatchCoverModel.getIndex()] = Byte.parseByte(hatchCoverModel.getType());
		hatchCoverModel.occurePlanChangeEvent("REMOVE HATCH COVER");
	}
}
