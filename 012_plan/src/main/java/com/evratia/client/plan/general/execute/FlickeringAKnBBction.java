/*
 * Flickering action for awkward and break bulk cargo. Each run sets CMD_FLICKERING_AK_BB before
 * calling the base run.
 */
package com.evratia.client.plan.general.execute;

public class FlickeringAKnBBction extends FlickeringAction {
	public FlickeringAKnBBction() {
		super();
		setText("Awkward and Break Bulk Cargo");
	}
	
	public void run() {
		setCommandId(IFlickeringCommandIds.CMD_FLICKERING_AK_BB);
		super.run();
	}
}
