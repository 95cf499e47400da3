/*
 * Serializable row of three strings, each with a getter and setter that store the value unchanged;
 * deltFlg is free text, so any flag value, including null, is accepted and interpreting it is left
 * to callers.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class LaneCodeListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String laneCd = "";
	private String deltFlg = "";
	private String laneDesc = "";

	public String getLaneCd() {
		return laneCd;
	}

	public void setLaneCd(String laneCd) {
		this.laneCd = laneCd;
	}

	public String getDeltFlg() {
		return deltFlg;
	}

	public void setDeltFlg(String deltFlg) {
		this.deltFlg = deltFlg;
	}

	public String getLaneDesc() {
		return laneDesc;
	}

	public void setLaneDesc(String laneDesc) {
		this.laneDesc = laneDesc;
	}
}
