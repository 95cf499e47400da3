/*
 * Overrides the Hc and 45 quantity accessors inherited from BsaAllocation so they read and write
 * only this class's own private fields rather than the superclass implementation.
 */
package com.evratia.client.report.trdr.obj;

import com.evratia.server.code.domain.BsaAllocation;

//****************************************************************
// Dscp: TDR
//****************************************************************
public class TdrAllocation extends BsaAllocation {
	private String qtyHc;
	
	private String qty45;

	@Override
	public String getQtyHc() {
		return qtyHc;
	}

	@Override
	public void setQtyHc(String qtyHc) {
		this.qtyHc = qtyHc;
	}

	@Override
	public String getQty45() {
		return qty45;
	}

	@Override
	public void setQty45(String qty45) {
		this.qty45 = qty45;
	}
	
	
}
