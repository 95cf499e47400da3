/*
 * Flickering action for 45-foot containers. Each run sets its command id to CMD_FLICKERING_45
 * before calling the base run.
 */
package com.evratia.client.plan.general.execute;

public class Flickering45Action extends FlickeringAction {
	public Flickering45Action() {
		super();
		setText("45' Containers");
	}
	
	public void run() {
		setCommandId(IFlickeringCommandIds.CMD_FLICKERING_45);
		super.run();
	}

}
