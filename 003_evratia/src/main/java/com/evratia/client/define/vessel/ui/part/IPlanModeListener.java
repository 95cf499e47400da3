/*
 * Declares one callback, changeMode, that receives an int mode value.
 */
package com.evratia.client.define.vessel.ui.part;

public interface IPlanModeListener {

	public void changeMode(int mode);
	
}
