/*
 * Flickering action for reefer cargo. Each run sets its command id to CMD_FLICKERING_RF_CARGO
 * before the base run.
 */
package com.evratia.client.plan.general.execute;

public class FlickeringRFAction extends FlickeringAction {
	
	public FlickeringRFAction() {
		super();
		setText("Reefer Cargo");
	}
	
	public void run() {
		setCommandId(IFlickeringCommandIds.CMD_FLICKERING_RF_CARGO);
		super.run();
	}
}
