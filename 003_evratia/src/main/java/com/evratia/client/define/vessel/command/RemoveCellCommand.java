/*
 * Clears a cell by setting its slot type to "0" and fires a "REMOVE CELL" plan change. When the
 * bay's start and end bays differ, it rewrites the slot size of the cell at the same row and tier
 * in a related bay. Null cells and types "0" and "U" are skipped.
 */
package com.evratia.client.define.vessel.command;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.vessel.model.CellModel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;

/**
 * 此类为移除Cell的命令类
 * 
 * 
 */
public class RemoveCellCommand extends AbstractCommand {

	public RemoveCellCommand(CellModel cellModel) {
		super(cellModel);
	}

	public void execute() {
		CellModel cellModel = (CellModel)this.getModel();
		
		Cell slot = cellModel.getSlot();

		int bayIdx = cellModel.getSlot().getBayIdx();

		cellModel.getSlot().setSlotType("0");

		cellModel.occurePlanChangeEvent(cellModel.getSlot(), "REMOVE CELL");

		Bay bay = DataManager.getMyVessel().getBay(bayIdx);
		
		// A start bay sets the next bay's cell to "2", and an end bay sets the previous bay's cell
		// to "2". The bay at start plus one sets the cells in both its start and end bays to "1".
		// Any other bay changes nothing further.
		if (bay.getStartBay() != bay.getEndBay()){
			if (bay.getBayIdx() == bay.getStartBay()){
				bay =DataManager.getMyVessel().getBay(slot.getBayIdx()+1);
				Cell editcell = bay.getSlots()[slot.getRowIdx()][slot.getTierIdx()];
				
				if (editcell != null && !"0".equals(editcell.getSlotType())&& !"U".equals(editcell.getSlotType())){
					editcell.setCellSlotSize("2");
				}
			} else if (bay.getBayIdx() == bay.getEndBay()){
				bay =DataManager.getMyVessel().getBay(slot.getBayIdx()-1);
				
				Cell editcell = bay.getSlots()[slot.getRowIdx()][slot.getTierIdx()];
				
				if (editcell != null && !"0".equals(editcell.getSlotType())&& !"U".equals(editcell.getSlotType())){
					editcell.setCellSlotSize("2");
				}
			} else if (bay.getBayIdx() == bay.getStartBay()+1){
				bay =DataManager.getMyVessel().getBay(bay.getStartBay());
				
				Cell editcell = bay.getSlots()[slot.getRowIdx()][slot.getTierIdx()];
				
				if (editcell != null && !"0".equals(editcell.getSlotType())&& !"U".equals(editcell.getSlotType())){
					editcell.setCellSlotSize("1");
				}
				
				bay =DataManager.getMyVessel().getBay(bay.getEndBay());
				
				editcell = bay.getSlots()[slot.getRowIdx()][slot.getTierIdx()];
				
				if (editcell != null && !"0".equals(editcell.getSlotType())&& !"U".equals(editcell.getSlotType())){
					editcell.setCellSlotSize("1");
				}
			}
		}
	}
}
