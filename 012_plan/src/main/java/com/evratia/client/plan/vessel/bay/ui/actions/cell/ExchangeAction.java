/*
 * Exchange entry registered under the EXCHANGE request ID with a move icon. Because checkAction
 * rejects every cell, calculateEnabled returns false and runAction is never reached.
 */
package com.evratia.client.plan.vessel.bay.ui.actions.cell;

import com.evratia.client.common.ResourceImages;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Exchange action; currently never enabled.
 */
public class ExchangeAction extends AbstractCellAction  {

	public static String ID = "EXCHANGE"; 

	public ExchangeAction(IWorkbenchPart part) {
		super(part,ID);
		
		setImageDescriptor(ResourceImages.getImageDescriptor("move.ico"));
		setText("Exchange");
	}
	
	public void run() {
		super.run();
	}

	protected boolean checkAction() { 
		return false;
	}

	protected void runAction() {}

}
