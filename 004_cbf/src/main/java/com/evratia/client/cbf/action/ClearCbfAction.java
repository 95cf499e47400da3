/*
 * Action that, after the user confirms, discards the current data by giving the shared manager a
 * new controller and clearing the selected schedule.
 */
package com.evratia.client.cbf.action;

import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.cbf.control.CbfManager;
import com.evratia.client.cbf.message.CbfMessageHandler;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.service.plan.DataHelper;

import org.eclipse.jface.action.Action;

public class ClearCbfAction extends Action{
	public ClearCbfAction(){
		super("Clear All", ResourceImages.getImageDescriptor("testerr.gif"));
		
	}
	@Override
	public void run() {
		String msg = "cbf.question.record.clear";
		// Nothing changes unless the confirmation returns true.
		boolean result = CbfMessageHandler.getMessageResult(msg, null);
		if (result) {
			// Replacing the controller drops the old one's data; a null indicator leaves no
			// schedule selected, which the open and save actions check.
			CbfManager.getInstance().cbfController = new CbfController();
			DataHelper.setIndicator(null);
		}
	}
}
