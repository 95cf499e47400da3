/*
 * Serializable bean of five String fields, each with a getter, a setter and an empty-string
 * default. The fields hold fm and to pairs for bay and hatch cover codes, plus a single
 * toPlnPodCd.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class SimulationPlanHistoryDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fmHtchCvrCd = "";
	private String toHtchCvrCd = "";
	private String fmBayCd = "";
	/**
	 * toPlnPodCd has no fm counterpart here, unlike the bay and hatch cover fields.
	 */
	private String toPlnPodCd = "";
	private String toBayCd = "";

	public String getFmHtchCvrCd() {
		return fmHtchCvrCd;
	}

	public void setFmHtchCvrCd(String fmHtchCvrCd) {
		this.fmHtchCvrCd = fmHtchCvrCd;
	}

	public String getToHtchCvrCd() {
		return toHtchCvrCd;
	}

	public void setToHtchCvrCd(String toHtchCvrCd) {
		this.toHtchCvrCd = toHtchCvrCd;
	}

	public String getFmBayCd() {
		return fmBayCd;
	}

	public void setFmBayCd(String fmBayCd) {
		this.fmBayCd = fmBayCd;
	}

	public String getToPlnPodCd() {
		return toPlnPodCd;
	}

	public void setToPlnPodCd(String toPlnPodCd) {
		this.toPlnPodCd = toPlnPodCd;
	}

	public void setToBayCd(String toBayCd) {
		this.toBayCd = toBayCd;
	}

	public String getToBayCd() {
		return toBayCd;
	}
}
