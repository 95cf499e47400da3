/*
 * Holds five read-only strings, type, weightGroup, hndl, qty and weight, each starting empty; with
 * no setters, they are filled only by writing the fields directly, as deserialization does.
 */
package com.evratia.server.cbf.domain;

import java.io.Serializable;

public class CBFDetailModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type = "";
	private String weightGroup = "";
	private String hndl = "";
	private String qty = "";
	private String weight = "";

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
}
