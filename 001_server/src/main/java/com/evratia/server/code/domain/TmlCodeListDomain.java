/*
 * A serializable value holder for one terminal code row: port, yard, operator name, depth, draft,
 * berth and turning-basin figures, a remark, and background and foreground colour texts, all
 * carried as strings through plain getters and setters.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class TmlCodeListDomain implements Serializable {

	/**
	 * Fixed at 1, so a serialized instance stays readable by another build only as long as this
	 * number and the field layout stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every field starts as an empty string, so a new instance reports "" for anything never set;
	 * a setter given null stores null, and the getter then returns null too.
	 */
	private String portCd = "";
	private String yardCd = "";
	private String oprNm = "";
	private String depth_canel = "";
	private String depth_berth = "";
	private String draft_normal = "";
	private String draft_max = "";
	private String draft_air = "";
	private String berth_len = "";
	private String turn_bsn = "";
	private String alongside = "";
	private String remark = "";
	private String bgColrCtnt = "";
	private String frgrndColrCtnt = "";

	public String getPortCd() {
		return portCd;
	}

	public void setPortCd(String portCd) {
		this.portCd = portCd;
	}

	public String getYardCd() {
		return yardCd;
	}

	public void setYardCd(String yardCd) {
		this.yardCd = yardCd;
	}

	public String getOprNm() {
		return oprNm;
	}

	public void setOprNm(String oprNm) {
		this.oprNm = oprNm;
	}

	public String getDepth_canel() {
		return depth_canel;
	}

	public void setDepth_canel(String depth_canel) {
		this.depth_canel = depth_canel;
	}

	public String getDepth_berth() {
		return depth_berth;
	}

	public void setDepth_berth(String depth_berth) {
		this.depth_berth = depth_berth;
	}

	public String getDraft_normal() {
		return draft_normal;
	}

	public void setDraft_normal(String draft_normal) {
		this.draft_normal = draft_normal;
	}

	public String getDraft_max() {
		return draft_max;
	}

	public void setDraft_max(String draft_max) {
		this.draft_max = draft_max;
	}

	public String getDraft_air() {
		return draft_air;
	}

	public void setDraft_air(String draft_air) {
		this.draft_air = draft_air;
	}

	public String getBerth_len() {
		return berth_len;
	}

	public void setBerth_len(String berth_len) {
		this.berth_len = berth_len;
	}

	public String getTurn_bsn() {
		return turn_bsn;
	}

	public void setTurn_bsn(String turn_bsn) {
		this.turn_bsn = turn_bsn;
	}

	public String getAlongside() {
		return alongside;
	}

	public void setAlongside(String alongside) {
		this.alongside = alongside;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The two colour fields have getters only in this class, so here they keep their empty
	 * default.
	 */
	public String getBgColrCtnt() {
		return bgColrCtnt;
	}

	public String getFrgrndColrCtnt() {
		return frgrndColrCtnt;
	}
}
