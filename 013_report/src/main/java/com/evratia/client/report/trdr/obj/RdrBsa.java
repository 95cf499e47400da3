/*
 * Extends BsaAllocation with four String properties for additional and total slot values, kept
 * apart per Hc and 45 suffix, with plain getters and setters.
 */
package com.evratia.client.report.trdr.obj;

import com.evratia.server.code.domain.BsaAllocation;

//****************************************************************
// Dscp:BSA RDR
//****************************************************************
public class RdrBsa extends BsaAllocation {

	private String addSlotHc;//Additional Slot(H/C)
	
	private String addSlot45;//Additional Slot(45)

	/**
	 * The two total fields start as an empty string while the two additional fields start null, so
	 * unset getters return "" here but null above.
	 */
	private String totalHc = "";//Total Slot(H/C)

	private String total45 = "";//Total Slot(45)
	
	public String getAddSlotHc() {
		return addSlotHc;
	}

	public void setAddSlotHc(String addSlotHc) {
		this.addSlotHc = addSlotHc;
	}

	public String getAddSlot45() {
		return addSlot45;
	}

	public void setAddSlot45(String addSlot45) {
		this.addSlot45 = addSlot45;
	}

	public String getTotalHc() {
		return totalHc;
	}

	public void setTotalHc(String totalHc) {
		this.totalHc = totalHc;
	}

	public String getTotal45() {
		return total45;
	}

	public void setTotal45(String total45) {
		this.total45 = total45;
	}

}
