/*
 * Flickering action for reefer receptacles. Each run sets its command id to
 * CMD_FLICKERING_RF_RECEPT before calling the base run.
 */
package com.evratia.client.plan.general.execute;

public class FlickeringRFReceptAction extends FlickeringAction {
	public FlickeringRFReceptAction() {
		super();
		setText("Reefer Receptacle");
	}
	
	public void run() {
		setCommandId(IFlickeringCommandIds.CMD_FLICKERING_RF_RECEPT);
		super.run();
	}
}
