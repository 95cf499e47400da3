package com.evratia.client.plan.menu.ui.part;

/**
 * Notified with an integer mode key whenever the plan mode changes.
 */
public interface IPlanModeListener {

	/**
	 * Plan Mode Change
	 */
	public void changeMode(int modekey);
}
