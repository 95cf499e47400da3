/*
 * Flickering action for special remarks. Each run sets its command id to CMD_FLICKERING_REMARK
 * before the base run.
 */
package com.evratia.client.plan.general.execute;

public class FlickeringRemarkAction extends FlickeringAction {
	public FlickeringRemarkAction() {
		super();
		setText("Speical Remark");
	}
	
	public void run() {
		setCommandId(IFlickeringCommandIds.CMD_FLICKERING_REMARK);
		super.run();
	}
}
