/*
 * Adds slotR20, slotR40, wgtR20 and wgtR40 to the inherited StatVolume fields; setting them leaves
 * the inherited slotTotal and wgtTotal unchanged.
 */
package com.evratia.client.common.model.stat;

public class StatVolumnRf extends StatVolume {

	private int slotR20;
	private int slotR40;
	private float wgtR20;
	private float wgtR40;
	
	public StatVolumnRf() {
	}

	public int getSlotR20() {
		return slotR20;
	}

	public void setSlotR20(int slotR20) {
		this.slotR20 = slotR20;
	}

	public int getSlotR40() {
		return slotR40;
	}

	public void setSlotR40(int slotR40) {
		this.slotR40 = slotR40;
	}

	public float getWgtR20() {
		return wgtR20;
	}

	public void setWgtR20(float wgtR20) {
		this.wgtR20 = wgtR20;
	}

	public float getWgtR40() {
		return wgtR40;
	}

	public void setWgtR40(float wgtR40) {
		this.wgtR40 = wgtR40;
	}
	
}
