/*
 * Read-only serializable record of fourteen String fields for one tankId, all empty by default and
 * reachable only through getters.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class StbTankOpti implements Serializable {

	private static final long serialVersionUID = 1L;

	private String vslCd = "";
	private String voyNo = "";
	private String dirCd = "";
	private String portCd = "";
	private String callInd = "";
	private String tankId = "";
	/**
	 * capacity, sg, volume and the lcg, vcg, tcg and fsm values are kept as text. Nothing here
	 * relates volume to capacity or checks any range. Numeric use must parse them and handle the
	 * empty default.
	 */
	private String capacity = "";
	private String sg = "";
	private String updateUser = "";
	private String volume = "";
	private String lcg = "";
	private String vcg = "";
	private String tcg = "";
	private String fsm = "";

	public String getVslCd() {
		return vslCd;
	}

	public String getVoyNo() {
		return voyNo;
	}

	public String getDirCd() {
		return dirCd;
	}

	public String getPortCd() {
		return portCd;
	}

	public String getCallInd() {
		return callInd;
	}

	public String getTankId() {
		return tankId;
	}

	public String getCapacity() {
		return capacity;
	}

	public String getSg() {
		return sg;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public String getVolume() {
		return volume;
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
}
