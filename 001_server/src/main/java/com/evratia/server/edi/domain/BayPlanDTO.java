package com.evratia.server.edi.domain;

public class BayPlanDTO extends clt.oasis.server.edi.model.BayPlanDTO {

	private static final long serialVersionUID = 1L;

	private String packGroup = "";
	private String flashPoint = "";
	public String coPackingGrp = "";
	public String coFlashpoint = "";
	private String weightWt = "";
	private String weightVgm = "";
	public String cargo_length = "";
	public String cargo_breadth = "";
	public String cargo_height = "";
	public String cargo_unit = "";

	public String getPackGroup() {
		return packGroup;
	}

	public void setPackGroup(String packGroup) {
		this.packGroup = packGroup;
	}

	public String getFlashPoint() {
		return flashPoint;
	}

	public void setFlashPoint(String flashPoint) {
		this.flashPoint = flashPoint;
	}

	public String getCoPackingGrp() {
		return coPackingGrp;
	}

	public String getCoFlashpoint() {
		return coFlashpoint;
	}

	public String getWeightWt() {
		return weightWt;
	}

	public void setWeightWt(String weightWt) {
		this.weightWt = weightWt;
	}

	public String getWeightVgm() {
		return weightVgm;
	}

	public void setWeightVgm(String weightVgm) {
		this.weightVgm = weightVgm;
	}
}
