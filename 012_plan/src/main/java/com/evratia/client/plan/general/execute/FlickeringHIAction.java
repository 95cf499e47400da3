/*
 * Flickering action for high-cube containers. Each run sets its command id to
 * CMD_FLICKERING_HICUBE before calling the base run.
 */
package com.evratia.client.plan.general.execute;

public class FlickeringHIAction extends FlickeringAction {
	public FlickeringHIAction() {
		super();
		setText("Hi-Cubic Containers (40'HC + 45')");
	}
	
	public void run() {
		setCommandId(IFlickeringCommandIds.CMD_FLICKERING_HICUBE);
		super.run();
	}

}
