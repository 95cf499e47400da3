/*
 * Extends Port with more string fields, each reached only through a plain getter and setter with
 * no parsing, range check or null check. Values such as depthBerth, draftMax or berthLen stay as
 * text. Any caller that compares or computes with them must parse them itself and handle empty or
 * non-numeric input. No setter touches another field, so they can be called in any order.
 */
package clt.oasis.server.code.model;

public class PortTml extends Port {

	/**
	 * tml and tmlName start as empty strings, so their getters return "" rather than null on a
	 * fresh object; a setter given null still stores null.
	 */
	private String tml = "";
	private String tmlName = "";

	/**
	 * The fields from here on start as null until set, unlike the two above.
	 */
	private String alongside;
	private String depthCanel;
	private String depthBerth;
	private String draftNormal;
	private String draftMax;
	private String draftAir;
	private String berthLen;
	private String turnBsn;
	private String manuDist;
	private String manuTm;
	private String flag;
	private String remark;

	public String getTml() {
		return tml;
	}

	public void setTml(String tml) {
		this.tml = tml;
	}

	public String getTmlName() {
		return tmlName;
	}

	public void setTmlName(String tmlName) {
		this.tmlName = tmlName;
	}

	public String getAlongside() {
		return alongside;
	}

	public void setAlongside(String alongside) {
		this.alongside = alongside;
	}

	public String getDepthCanel() {
		return depthCanel;
	}

	public void setDepthCanel(String depthCanel) {
		this.depthCanel = depthCanel;
	}

	public String getDepthBerth() {
		return depthBerth;
	}

	public void setDepthBerth(String depthBerth) {
		this.depthBerth = depthBerth;
	}

	public String getDraftNormal() {
		return draftNormal;
	}

	public void setDraftNormal(String draftNormal) {
		this.draftNormal = draftNormal;
	}

	public String getDraftMax() {
		return draftMax;
	}

	public void setDraftMax(String draftMax) {
		this.draftMax = draftMax;
	}

	public String getDraftAir() {
		return draftAir;
	}

	public void setDraftAir(String draftAir) {
		this.draftAir = draftAir;
	}

	public String getBerthLen() {
		return berthLen;
	}

	public void setBerthLen(String berthLen) {
		this.berthLen = berthLen;
	}

	public String getTurnBsn() {
		return turnBsn;
	}

	public void setTurnBsn(String turnBsn) {
		this.turnBsn = turnBsn;
	}

	public String getManuDist() {
		return manuDist;
	}

	public void setManuDist(String manuDist) {
		this.manuDist = manuDist;
	}

	public String getManuTm() {
		return manuTm;
	}

	public void setManuTm(String manuTm) {
		this.manuTm = manuTm;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
