/*
 * Pastes a copied container into the model's cell as an LI container, but only when the model
 * holds a copied container and its paste flag is set. Size checks, position assignment and plan
 * validation run in that order. Undo removes the LI placement through the model.
 */
package com.evratia.client.plan.vessel.bay.commands;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.function.ValidateAction;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.vessel.bay.model.CellModel;
import com.evratia.server.plan.domain.VContainer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @desc	:    Paste Job
 * 
 */
public class CopyLICommand extends AbstractCommand {

	private static Log log =  LogFactory.getLog( CopyLICommand.class );

	private VContainer ocntr;
	
	
	
	public CopyLICommand(CellModel model) {
		super(model);

	}

	public VContainer getOcntr() {
		return ocntr;
	}

	
	@Override
	public void execute() {
		
		if(getModel().getCopiedContainer() != null && getModel().isDoPaste()) doPaste();
	}

	

	
	private void doPaste() 
	{
		
		VContainer cntr = getModel().getCopiedContainer();
		// Any size other than the 20ft length is treated as 40ft.
		if(CntrProperty.LENGTH_20.equals(cntr.getSize()))
		{
			PlanOption.setLength(CntrProperty.LENGTH_20);
		}
		else
		{
			PlanOption.setLength(CntrProperty.LENGTH_40);
		}
		
		
		PlanSlot mySlot = getOslot();
		PlanSlot mySlotB = null;
		if(getModel().getCombined())
		{
			String length = PlanOption.getLength();
			String mySize = String.valueOf(mySlot.getSlot().getCellSize());
			if(!length.matches(mySize))
			{
				mySlot = getModel().getOasisSlotB();
				mySlotB = getModel().getOasisSlot();
			}
		}
		
		// A cell of size 2 accepts only 20ft containers and any other cell rejects them; a
		// mismatch shows a warning and leaves doAction false.
		if(mySlot.getSlot().getCellSize() == 2 )
		{
			if(!CntrProperty.LENGTH_20.equals(cntr.getSize()))
			{
				setDoAction(false);
				PlanMessageHandler.handleMessage(3, "The copied 40ft container cannot be placed in a 20ft bay","Warning");
				return;
			}
		}
		else
		{
			if(CntrProperty.LENGTH_20.equals(cntr.getSize()))
			{
				setDoAction(false);
				PlanMessageHandler.handleMessage(3, "The copied 20ft container cannot be placed in a 40ft bay","Warning");
				return;
			}
		}
		
		
		// The first six characters of the cell id are split into pairs, e.g. "100282" gives bay
		// 10, row 02, tier 82 and stow position "10-02-82"; a shorter id throws outside the try.
		String location = mySlot.getSlot().getCellId();
		
		String bay = location.substring(0,2);
		String row = location.substring(2,4);
		String tier = location.substring(4,6);
		
		cntr.setBay(bay);
		cntr.setRow(row);
		cntr.setTier(tier);
		cntr.setStow_position(bay+"-"+row+"-"+tier);
		cntr.setStatus(CntrProperty.STATUS_LI);
		
		
		try 
		{
			boolean bpass = ValidateAction.isCanPlan(mySlot, cntr);
			if(bpass)
			{
				getModel().LIPlanning(cntr,mySlot,mySlotB);
				// Clearing the copied container and the paste flag makes later executes do nothing
				// until something is copied again.
				getModel().setCopiedContainer(null);
				getModel().setDoPaste(false);
				mySlot.setContainer(cntr);
				
			}
			setDoAction(bpass);
			setAddBayCnt(true);
			
		} 
		catch (Exception e) 
		{
			log.error("paste container error : " + e.toString());
		}
		
		
	}

	public void undo()
	{
		getModel().RemoveLI();
	}
	
}
