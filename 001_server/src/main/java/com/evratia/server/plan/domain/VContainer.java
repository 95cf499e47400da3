package com.evratia.server.plan.domain;

public class VContainer extends clt.oasis.server.plan.model.VContainer {

	private static final long serialVersionUID = 1L;

	public String coFlashpoint = "";
	public String coPackingGrp = "";
	private String weightWt = "";
	private String weightVgm = "";
	public String flashPoint = "";
	public String imdgSeq = "";
	public String imdgGrp = "";
	public String coImdgSeq = "";
	public String coImdgGrp = "";
	public String cargo_length = "";
	public String cargo_breadth = "";
	public String cargo_height = "";
	private String packGroup = "";
	private String cargo_unit = "";
	private String rowNum = "";

	public String getCoFlashpoint() {
		return coFlashpoint;
	}

	public void setCoFlashpoint(String coFlashpoint) {
		this.coFlashpoint = coFlashpoint;
	}

	public String getCoPackingGrp() {
		return coPackingGrp;
	}

	public void setCoPackingGrp(String coPackingGrp) {
		this.coPackingGrp = coPackingGrp;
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

	public String getFlashPoint() {
		return flashPoint;
	}

	public void setFlashPoint(String flashPoint) {
		this.flashPoint = flashPoint;
	}

	public String getImdgSeq() {
		return imdgSeq;
	}

	public void setImdgSeq(String imdgSeq) {
		this.imdgSeq = imdgSeq;
	}

	public String getImdgGrp() {
		return imdgGrp;
	}

	public void setImdgGrp(String imdgGrp) {
		this.imdgGrp = imdgGrp;
	}

	public String getCoImdgSeq() {
		return coImdgSeq;
	}

	public void setCoImdgSeq(String coImdgSeq) {
		this.coImdgSeq = coImdgSeq;
	}

	public String getCoImdgGrp() {
		return coImdgGrp;
	}

	public void setCoImdgGrp(String coImdgGrp) {
		this.coImdgGrp = coImdgGrp;
	}

	public String getCargo_length() {
		return cargo_length;
	}

	public void setCargo_length(String cargo_length) {
		this.cargo_length = cargo_length;
	}

	public String getCargo_breadth() {
		return cargo_breadth;
	}

	public void setCargo_breadth(String cargo_breadth) {
		this.cargo_breadth = cargo_breadth;
	}

	public String getCargo_height() {
		return cargo_height;
	}

	public void setCargo_height(String cargo_height) {
		this.cargo_height = cargo_height;
	}

	public String getPackGroup() {
		return packGroup;
	}

	public void setPackGroup(String packGroup) {
		this.packGroup = packGroup;
	}

	public String getCargo_unit() {
		return cargo_unit;
	}

	public void setCargo_unit(String cargo_unit) {
		this.cargo_unit = cargo_unit;
	}

	public String getRowNum() {
		return rowNum;
	}
}
