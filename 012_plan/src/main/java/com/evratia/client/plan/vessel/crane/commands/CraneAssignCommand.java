/*
 * Applies a crane change to one bay quantity model by asking its bay to raise a crane change event
 * with the model's crane and type. The event fires unconditionally for models of type
 * OasisBay.JOB_DIS, and for other types only when the global indicator has a port set other than
 * NONE.
 */
package com.evratia.client.plan.vessel.crane.commands;

import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.vessel.crane.model.BayQtyModel;
import com.evratia.server.StringUtils;

import org.eclipse.gef.commands.Command;

/**
 * Plan Crane assign Command class
 */
public class CraneAssignCommand extends Command {

	private BayQtyModel model;
	
	public CraneAssignCommand(BayQtyModel model){
		this.model = model;
	}
	
	public void execute(){
		try {
			// Short-circuit evaluation means the port check is not run at all for JOB_DIS models.
			if(OasisBay.JOB_DIS == model.getType() || getEnable()) {
				model.getObay().occureCraneChangeEvent(model.getCrane(), model.getType());	
			}			
		} catch (Exception e) {
			// Any exception, including one from the indicator lookup, is passed to the exception
			// handler, so execute does not throw from these steps.
			String msg = PlanMessages.getString("crane assign command - " + e.getMessage());
			ExceptionHandler.handleException(msg, e);
		}
	}
	
	/**
	 * Checks whether the indicator has a port set other than "NONE".
	 * @return true if a port is set
	 */
	public boolean getEnable() {
		// Both an empty port, as judged by StringUtils.isEmpty, and the literal NONE give false.
		if (!StringUtils.isEmpty(OasisDataManager.getIndicator().getPort()) && !"NONE".equals(OasisDataManager.getIndicator().getPort())) {
			return true;
		} else {
			return false;
		}
	}
}
