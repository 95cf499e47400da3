package com.evratia.rmi.domain.shiputility;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class EtvBaplieContDomain implements Serializable {
	private String etvCbapVoyage;
	private String etvCbapContno;
	private String vspShpPlanst;
	private String etvCbapVessel;
	private String etvCbapClass;
	private String etvCbapFullempt;

	public String getEtvCbapVoyage() {
		return etvCbapVoyage;
	}

	public void setEtvCbapVoyage(String etvCbapVoyage) {
		this.etvCbapVoyage = etvCbapVoyage;
	}

	public String getEtvCbapContno() {
		return etvCbapContno;
	}

	public void setEtvCbapContno(String etvCbapContno) {
		this.etvCbapContno = etvCbapContno;
	}

	public String getVspShpPlanst() {
		return vspShpPlanst;
	}

	public void setVspShpPlanst(String vspShpPlanst) {
		this.vspShpPlanst = vspShpPlanst;
	}

	public String getEtvCbapVessel() {
		return etvCbapVessel;
	}

	public void setEtvCbapVessel(String etvCbapVessel) {
		this.etvCbapVessel = etvCbapVessel;
	}

	public String getEtvCbapClass() {
		return etvCbapClass;
	}

	public void setEtvCbapClass(String etvCbapClass) {
		this.etvCbapClass = etvCbapClass;
	}

	public String getEtvCbapFullempt() {
		return etvCbapFullempt;
	}

	public void setEtvCbapFullempt(String etvCbapFullempt) {
		this.etvCbapFullempt = etvCbapFullempt;
	}
}
