/*
 * Wraps one vessel Cell together with the container planned into it. Whenever a container enters
 * or leaves a cell of slot type 'R' or 'B', it adjusts a load count in OasisDataManager through
 * setLoadRf.
 */
package com.evratia.client.plan.obj;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.plan.domain.VContainer;

public class OasisSlot extends AbstractOasisModel {
	
	private Cell slot;
	private VContainer cntr;
	
	public OasisSlot(Cell slot) {
		super();
		this.slot = slot;
	}

	public Cell getSlot() {
		return slot;
	}

	public VContainer getContainer() {
		return cntr;
	}
	/***
	 * reefer 값 계산
	 */
	protected void caculateReefer(boolean bAdd){
		OasisDataManager codm = OasisDataManager.getInstance();
		// A cell whose size string equals CntrProperty.SIZE_20 updates counter 0; every other size
		// updates counter 1.
		if(CntrProperty.SIZE_20.equals(String.valueOf(this.getSlot().getCellSize()))){
			codm.setLoadRf(0, bAdd);
		}else{
			codm.setLoadRf(1, bAdd);
		}
	}
	public void setContainer(VContainer cntr) {
		if (("R".equals(this.getSlot().getSlotType()) || "B".equals(this.getSlot().getSlotType()))) {
			// Only a change from empty to filled or back adjusts the count; swapping one container
			// for another leaves it as it is.
			if (
					(this.cntr != null && cntr == null) || //Old 가지고 있었는데 New 없는경우 감소..
							(this.cntr == null && cntr != null)) { //New 가지고 있는데 Old 없는 경우 증가.
				this.caculateReefer(cntr != null);
			}
		}
		this.cntr = cntr;
	}
	
	public void SetStackContainer(VContainer cntr) {
		this.setContainer(cntr);
	}
}
