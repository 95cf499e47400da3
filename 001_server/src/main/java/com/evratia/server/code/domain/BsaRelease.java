package com.evratia.server.code.domain;

public class BsaRelease extends clt.oasis.server.code.model.BsaRelease {

	private static final long serialVersionUID = 1L;

	private String operTo = "";
	private String slot = "";
	private String weight = "";
	private String operator = "";
	private String adjust = "";
	private String seq = "";
	private String lane = "";
	private String vessel = "";
	private String voyage = "";
	private String direction = "";

	public String getOperTo() {
		return operTo;
	}

	public void setOperTo(String operTo) {
		this.operTo = operTo;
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

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getAdjust() {
		return adjust;
	}

	public void setAdjust(String adjust) {
		this.adjust = adjust;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getLane() {
		return lane;
	}

	public void setLane(String lane) {
		this.lane = lane;
	}

	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getVoyage() {
		return voyage;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}
}
