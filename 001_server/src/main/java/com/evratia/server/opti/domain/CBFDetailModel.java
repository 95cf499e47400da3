/*
 * Read-only CBF detail row of type, weight group, handling, quantity, weight, container type, eac
 * and gross weight strings, all empty by default and never reassigned within the class.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class CBFDetailModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type = "";
	/**
	 * weightGroup and wgtGrp are separate fields with separate getters; filling one leaves the
	 * other empty.
	 */
	private String weightGroup = "";
	private String hndl = "";
	private String qty = "";
	private String weight = "";
	private String cntrType = "";
	private String wgtGrp = "";
	private String eac = "";
	private String grsWgtQty = "";

	public String getType() {
		return type;
	}

	public String getWeightGroup() {
		return weightGroup;
	}

	public String getHndl() {
		return hndl;
	}

	public String getQty() {
		return qty;
	}

	public String getWeight() {
		return weight;
	}

	public String getCntrType() {
		return cntrType;
	}

	public String getWgtGrp() {
		return wgtGrp;
	}

	public String getEac() {
		return eac;
	}

	public String getGrsWgtQty() {
		return grsWgtQty;
	}
}
