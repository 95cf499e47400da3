package com.evratia.client.plan.vessel.bay.commands;

import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.vessel.bay.model.CellModel;

import org.eclipse.gef.commands.Command;

/**
 * 각각의 command가 해야할일을 AbstractCommand에서 처리하게 함
 */
public abstract class AbstractCommand extends Command {
	
	/** oasis data와 container model정보가 담김 **/
	private CellModel model;
	/** 현재 선택한 oslot */
	private PlanSlot oslot;
	
	/** command 종료후 createshift, create move action type을 결정하기 위해 사용 */
	private boolean doAction;
	
	/** command종료 후 add bay count를 시킬것인지 view 에 결정해서 사용 */
	private boolean addBayCnt;
	
	
	
	public boolean isAddBayCnt() {
		return addBayCnt;
	}
	public void setAddBayCnt(boolean addBayCnt) {
		this.addBayCnt = addBayCnt;
	}
	/**
	 * getOslot reads through the model, so the model must be set before execute.
	 */
	public AbstractCommand(CellModel model) {
		this.model = model;
	}
	
	public CellModel getModel() {
		return model;
	}
	public void setModel(CellModel model) {
		this.model = model;
	}
	public PlanSlot getOslot() {
		/**
		 * 모델이 가지고 있는 오슬롯을 반환
		 */
		return model.getOasisSlot();
	}
	public void setOslot(PlanSlot oslot) {
		this.oslot = oslot;
	}
	public boolean isDoAction() {
		return doAction;
	}
	public void setDoAction(boolean doAction) {
		this.doAction = doAction;
	}
	
	
	
	/** 
	 * 20ft, 40ft 추가시 검증 공통
	 */
	public boolean canPlanBySize( int isize , PlanSlot mySlot)
	{
		// Passes only on an exact size match. The commands pass 2 for a 20ft cell and 4 for a 40ft
		// cell. On a mismatch it shows the size warning and returns false.
		if( mySlot.getSlot().getCellSize() == isize)
		{
			return true;
		}
		else
		{
			PlanMessageHandler.handleMessage(5, "plan.warning.shift.size");
			return false;
		}
	}
}
