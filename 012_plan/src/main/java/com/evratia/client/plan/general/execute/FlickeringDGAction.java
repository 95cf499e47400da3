/*
 * Flickering action for dangerous cargo. Each run sets its command id to CMD_FLICKERING_DG_CARGO
 * before the base run.
 */
package com.evratia.client.plan.general.execute;

public class FlickeringDGAction extends FlickeringAction {
	public FlickeringDGAction() {
		super();
		setText("Dangerous Cargo");
	}
	
	public void run() {
		setCommandId(IFlickeringCommandIds.CMD_FLICKERING_DG_CARGO);
		super.run();
	}
}
