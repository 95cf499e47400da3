/*
 * Flickering action for restow containers. Each run sets its command id to CMD_FLICKERING_RESTOW
 * before the base run.
 */
package com.evratia.client.plan.general.execute;

public class FlickeringRestowAction extends FlickeringAction {
	public FlickeringRestowAction() {
		super();
		setText("Restow Containers");
	}
	
	public void run() {
		setCommandId(IFlickeringCommandIds.CMD_FLICKERING_RESTOW);
		super.run();
	}
}
