/*
 * Read-only serializable row of thirteen String fields, all starting empty and exposed only
 * through getters.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class TankInfoRdoListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String vslCd = "";
	/**
	 * The voyage field here is named tgtVoyNo, unlike the vslCd, dirCd and portCd beside it, so
	 * its bean property is tgtVoyNo.
	 */
	private String tgtVoyNo = "";
	private String dirCd = "";
	private String portCd = "";
	private String tankId = "";
	private String capacity = "";
	private String volume = "";
	private String sg = "";
	private String lcg = "";
	private String vcg = "";
	private String tcg = "";
	private String fsm = "";
	/**
	 * seq is text, so sorting rows by it compares strings lexically: "10" sorts before "9" unless
	 * the values are parsed first.
	 */
	private String seq = "";

	public String getVslCd() {
		return vslCd;
	}

	public String getTgtVoyNo() {
		return tgtVoyNo;
	}

	public String getDirCd() {
		return dirCd;
	}

	public String getPortCd() {
		return portCd;
	}

	public String getTankId() {
		return tankId;
	}

	public String getCapacity() {
		return capacity;
	}

	public String getVolume() {
		return volume;
	}

	public String getSg() {
		return sg;
	}

	public String getLcg() {
		return lcg;
	}

	public String getVcg() {
		return vcg;
	}

	public String getTcg() {
		return tcg;
	}

	public String getFsm() {
		return fsm;
	}

	public String getSeq() {
		return seq;
	}
}
