/*
 * Serializable bean of seven String fields, each with a getter and a setter, so an instance can be
 * built empty and then filled field by field.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class ModelTargetPortScheduleListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Every field starts as an empty string, so a getter returns null only if a setter was given
	 * null.
	 */
	private String vslCd = "";
	private String portCd = "";
	private String dirCd = "";
	private String voyCd = "";
	private String laneCd = "";
	/**
	 * eta and etd are kept as plain text; nothing here parses them or checks their order.
	 */
	private String eta = "";
	private String etd = "";

	public String getVslCd() {
		return vslCd;
	}

	public void setVslCd(String vslCd) {
		this.vslCd = vslCd;
	}

	public String getPortCd() {
		return portCd;
	}

	public void setPortCd(String portCd) {
		this.portCd = portCd;
	}

	public String getDirCd() {
		return dirCd;
	}

	public void setDirCd(String dirCd) {
		this.dirCd = dirCd;
	}

	public String getVoyCd() {
		return voyCd;
	}

	public void setVoyCd(String voyCd) {
		this.voyCd = voyCd;
	}

	public String getLaneCd() {
		return laneCd;
	}

	public void setLaneCd(String laneCd) {
		this.laneCd = laneCd;
	}

	public String getEta() {
		return eta;
	}

	public void setEta(String eta) {
		this.eta = eta;
	}

	public String getEtd() {
		return etd;
	}

	public void setEtd(String etd) {
		this.etd = etd;
	}
}
