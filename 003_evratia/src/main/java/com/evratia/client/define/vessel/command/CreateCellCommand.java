/*
 * Turns a cell on in the vessel profile. It finds the matching cell in the bay's hold or deck list
 * and applies the cone type in cone mode, or else the slot type and computed slot size. It then
 * updates the model's own slot, fires a "CREATE CELL" plan change, and adjusts cell sizes in
 * linked bays when start and end bays differ.
 */
package com.evratia.client.define.vessel.command;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.vessel.constant.ProfileOption;
import com.evratia.client.define.vessel.model.CellModel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.util.CvpDataUtils;

/**
 * 此类为创建Cell的命令类
 * 
 * 
 */
public class CreateCellCommand extends AbstractCommand {

	public CreateCellCommand(CellModel cellModel) {
		super(cellModel);
	}

	public void execute() {
		CellModel cellModel = (CellModel)this.getModel();
		Cell slot = cellModel.getSlot();
		
		String cellSlotSize = CvpDataUtils.getCellSlotSize(
				DataManager.getMyVessel(), slot);
		Bay bay = DataManager.getMyVessel().getBay(slot.getBayIdx());

		// A tier index at or beyond the deck tier count selects the hold list, otherwise the deck
		// list. Cells match by bay, row and tier index, and the loop stops at the first match.
		if(slot.getTierIdx() >= bay.getDeckTierList().size()) {
			for(int i =0;i<bay.getHoldCellList().size();i++){
				Cell cell = bay.getHoldCellList().get(i);
				if (slot.getBayIdx() == cell.getBayIdx()
						&& slot.getRowIdx() == cell.getRowIdx()
						&& slot.getTierIdx() == cell.getTierIdx()){
					if(ProfileOption.isConeMode()) {
						cell.setConeType(ProfileOption.getConeType());
					} else {
						cell.setSlotType(ProfileOption.getSlotType());
						cell.setCellSlotSize(cellSlotSize);
					}
					break;
				}
			}
		} else {
			for (int i = 0; i<bay.getDeckCellList().size();i++){
				Cell cell = bay.getDeckCellList().get(i);
				if (slot.getBayIdx() == cell.getBayIdx()
						&& slot.getRowIdx() == cell.getRowIdx()
						&& slot.getTierIdx() == cell.getTierIdx()){
					if(ProfileOption.isConeMode()) {
						cell.setConeType(ProfileOption.getConeType());
					} else {
						cell.setSlotType(ProfileOption.getSlotType());
						cell.setCellSlotSize(cellSlotSize);
					}
					break;
				}
			}
		}
		
		// The model's slot always gets the slot type and size, even in cone mode, where the list
		// cell received only the cone type.
		slot.setSlotType(ProfileOption.getSlotType());
		slot.setCellSlotSize(cellSlotSize);

		cellModel.occurePlanChangeEvent(cellModel.getSlot(), "CREATE CELL");

		// For a bay strictly between start and end that sits at start plus one, the cells at the
		// same row and tier in the start and end bays are set to size "3". Null cells and slot
		// types "0" and "U" are skipped.
		if (bay.getStartBay() != bay.getEndBay()){
			if (bay.getBayIdx() != bay.getStartBay() && bay.getBayIdx() != bay.getEndBay()){
				if (bay.getBayIdx() == bay.getStartBay()+1){
					bay =DataManager.getMyVessel().getBay(bay.getStartBay());
		
					Cell editcell = bay.getSlots()[slot.getRowIdx()][slot.getTierIdx()];
					
					if (editcell != null && !"0".equals(editcell.getSlotType())&& !"U".equals(editcell.getSlotType())){
						editcell.setCellSlotSize("3");
					}

					bay =DataManager.getMyVessel().getBay(bay.getEndBay());
		
					editcell = bay.getSlots()[slot.getRowIdx()][slot.getTierIdx()];
					
					if (editcell != null && !"0".equals(editcell.getSlotType())&& !"U".equals(editcell.getSlotType())){
						editcell.setCellSlotSize("3");
					}
				}
			} else {
				// For a start or end bay, editcell comes from the bay at start plus one and
				// editcell2 from the opposite end bay. Only editcell is set to "3", and only when
				// both are non-null with slot types other than "0" and "U".
				bay =DataManager.getMyVessel().getBay(bay.getStartBay()+1);
										
				Cell editcell = bay.getSlots()[slot.getRowIdx()][slot.getTierIdx()];
				if (slot.getBayIdx() == bay.getStartBay()) {
					bay =DataManager.getMyVessel().getBay(bay.getEndBay());
				}else if (slot.getBayIdx() == bay.getEndBay()) {
					bay =DataManager.getMyVessel().getBay(bay.getStartBay());
				}
				Cell editcell2 = bay.getSlots()[slot.getRowIdx()][slot.getTierIdx()];
							
				if (editcell != null && !"0".equals(editcell.getSlotType())&& !"U".equals(editcell.getSlotType())
						&& editcell2 != null && !"0".equals(editcell2.getSlotType())&& !"U".equals(editcell2.getSlotType())){
					editcell.setCellSlotSize("3");
				}
			}				
		}
	}
}
