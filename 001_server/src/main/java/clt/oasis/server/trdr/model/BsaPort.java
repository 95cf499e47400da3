/*
 * Plain read-write bean: slot and weight are Strings, so an excess is stored as text and must be
 * parsed before it is summed; type is free text with no check that it is Fixed or Used.
 */
package clt.oasis.server.trdr.model;

import clt.oasis.server.common.model.BaseObject;

/**
 * One operator that used more of its BSA allocation at a port than it holds: the excess in slots
 * or (as TEU) in weight between pol and pod, and type "Fixed" or "Used".
 */
public class BsaPort extends BaseObject {
	private String operator;
	private String pol;
	private String pod;
	/**
	 * Any String is accepted here, including null.
	 */
	private String type;
	private String slot;
	private String weight;

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getPol() {
		return pol;
	}

	public void setPol(String pol) {
		this.pol = pol;
	}

	public String getPod() {
		return pod;
	}

	public void setPod(String pod) {
		this.pod = pod;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSlot() {
		return slot;
	}

	public void setSlot(String slot) {
		this.slot = slot;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
