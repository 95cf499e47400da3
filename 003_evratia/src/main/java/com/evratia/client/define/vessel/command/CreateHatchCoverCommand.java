/*
 * Sets a hatch cover's type from the byte at its index in the hatch type array. Any nonzero value
 * gives "1"; zero gives "2" at location "T" and "3" elsewhere. The type is written back as a byte
 * and a "CREATE HATCH COVER" change fires.
 */
package com.evratia.client.define.vessel.command;

import com.evratia.client.define.vessel.model.HatchCoverModel;

/**
 * 此类为创建HatchCover的命令类
 * 
 * 
 */
public class CreateHatchCoverCommand extends AbstractCommand {

	public CreateHatchCoverCommand(HatchCoverModel hatchCoverModel) {
		super(hatchCoverModel);
	}

	public void execute() {
		HatchCoverModel hatchCoverModel = (HatchCoverModel)this.getModel();
		
		if (!"0".equals(String.valueOf(hatchCoverModel.getHatchType()[hatchCoverModel.getIndex()]))) {
			hatchCoverModel.setType("1");
		} else {
			if (hatchCoverModel.getLoc().equals("T")) {
				hatchCoverModel.setType("2");
			} else {
				hatchCoverModel.setType("3");
			}
		}
		
		hatchCoverModel.getHatchType()[hatchCoverModel.getIndex()] = Byte.parseByte(hatchCoverModel.getType());
		hatchCoverModel.occurePlanChangeEvent("CREATE HATCH COVER");
	}
}
