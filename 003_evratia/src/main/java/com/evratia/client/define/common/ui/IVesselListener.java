package com.evratia.client.define.common.ui;

/**
 * Callbacks for vessel data changes; an implementer must provide all four.
 */
public interface IVesselListener {
	/** VesselCode 입력관련 Action Listener **/  
	public void changeVesselCode();
	/** Bay Plan Information 변경시  Action Listener **/  
	public void changeBayInformation();
	/** Tank Information 변경시 Action Listener **/  
	public void changeTankInformation();
	/** Hatch Information 입력시 Action Listener **/
	public void selectHatch(int hatchData);

}
