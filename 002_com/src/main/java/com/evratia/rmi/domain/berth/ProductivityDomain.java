/*
 * Holds eight String values in a serializable bean, each with a plain getter and setter, and does
 * no calculation inside the class.
 */
package com.evratia.rmi.domain.berth;

import java.io.Serializable;

public class ProductivityDomain implements Serializable {
	private String vessel;
	private String disload;
	/**
	 * product, twinprdt, tandemprdt, dualprdt and twindualprdt are independent text fields, and
	 * none is computed from the others. A total or comparison across them has to parse each one,
	 * since comparing the raw strings puts "9" after "10".
	 */
	private String product;
	private String twinprdt;
	private String tandemprdt;
	private String dualprdt;
	private String twindualprdt;
	private String lane;

	public String getVessel() {
		return vessel;
	}

	public String getDisload() {
		return disload;
	}

	public String getProduct() {
		return product;
	}

	public String getTwinprdt() {
		return twinprdt;
	}

	public String getTandemprdt() {
		return tandemprdt;
	}

	public String getDualprdt() {
		return dualprdt;
	}

	public String getTwindualprdt() {
		return twindualprdt;
	}

	public String getLane() {
		return lane;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public void setDisload(String disload) {
		this.disload = disload;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setTwinprdt(String twinprdt) {
		this.twinprdt = twinprdt;
	}

	public void setTandemprdt(String tandemprdt) {
		this.tandemprdt = tandemprdt;
	}

	public void setDualprdt(String dualprdt) {
		this.dualprdt = dualprdt;
	}

	public void setTwindualprdt(String twindualprdt) {
		this.twindualprdt = twindualprdt;
	}

	public void setLane(String lane) {
		this.lane = lane;
	}

}
