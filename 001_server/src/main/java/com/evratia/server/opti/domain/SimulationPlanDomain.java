/*
 * Serializable bean of fifteen String fields with getters and setters, all starting empty.
 * putToData merges only the cargo fields cgo45, cgoRf, cgoAk, cgoDg and cargoCd from another
 * instance into this one. It leaves the bay, position, hatch, port and mdlVerId fields untouched.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class SimulationPlanDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Empty string is the default for every field, so putToData treats an empty field in its
	 * argument as having nothing to copy.
	 */
	private String cgoRf = "";
	private String cgo45 = "";
	private String cgoAk = "";
	private String bayCd = "";
	private String vpsnCd = "";
	private String fmHtchCd = "";
	private String htchCvrCd = "";
	private String fmHtchCvrCd = "";
	private String fmVpsnCd = "";
	private String cargoCd = "";
	private String cgoDg = "";
	private String htchCd = "";
	private String plnPodCd = "";
	private String plnPolCd = "";
	private String mdlVerId = "";

	public String getCgoRf() {
		return cgoRf;
	}

	public void setCgoRf(String cgoRf) {
		this.cgoRf = cgoRf;
	}

	public String getCgo45() {
		return cgo45;
	}

	public void setCgo45(String cgo45) {
		this.cgo45 = cgo45;
	}

	public String getCgoAk() {
		return cgoAk;
	}

	public void setCgoAk(String cgoAk) {
		this.cgoAk = cgoAk;
	}

	public String getBayCd() {
		return bayCd;
	}

	public void setBayCd(String bayCd) {
		this.bayCd = bayCd;
	}

	public String getVpsnCd() {
		return vpsnCd;
	}

	public void setVpsnCd(String vpsnCd) {
		this.vpsnCd = vpsnCd;
	}

	public String getFmHtchCd() {
		return fmHtchCd;
	}

	public void setFmHtchCd(String fmHtchCd) {
		this.fmHtchCd = fmHtchCd;
	}

	public String getHtchCvrCd() {
		return htchCvrCd;
	}

	public void setHtchCvrCd(String htchCvrCd) {
		this.htchCvrCd = htchCvrCd;
	}

	public String getFmHtchCvrCd() {
		return fmHtchCvrCd;
	}

	public void setFmHtchCvrCd(String fmHtchCvrCd) {
		this.fmHtchCvrCd = fmHtchCvrCd;
	}

	public String getFmVpsnCd() {
		return fmVpsnCd;
	}

	public void setFmVpsnCd(String fmVpsnCd) {
		this.fmVpsnCd = fmVpsnCd;
	}

	public String getCargoCd() {
		return cargoCd;
	}

	public void setCargoCd(String cargoCd) {
		this.cargoCd = cargoCd;
	}

	public String getCgoDg() {
		return cgoDg;
	}

	public void setCgoDg(String cgoDg) {
		this.cgoDg = cgoDg;
	}

	public String getHtchCd() {
		return htchCd;
	}

	public void setHtchCd(String htchCd) {
		this.htchCd = htchCd;
	}

	public String getPlnPodCd() {
		return plnPodCd;
	}

	public void setPlnPodCd(String plnPodCd) {
		this.plnPodCd = plnPodCd;
	}

	public String getPlnPolCd() {
		return plnPolCd;
	}

	public void setPlnPolCd(String plnPolCd) {
		this.plnPolCd = plnPolCd;
	}

	public String getMdlVerId() {
		return mdlVerId;
	}

	public void setMdlVerId(String mdlVerId) {
		this.mdlVerId = mdlVerId;
	}

	/**
	 * Carries the cargo codes set on data over to this entry; codes data leaves empty stay.
	 */
	public void putToData(SimulationPlanDomain data) {
		// Each line copies one field from data into this object only when data's value is non-null
		// and non-empty. For example, if data has cgo45 "A" and cgoRf "", this object's cgo45
		// becomes "A" and its cgoRf keeps whatever it held. A null data throws
		// NullPointerException on this first getter call.
		if (data.getCgo45() != null && data.getCgo45().length() > 0) cgo45 = data.getCgo45();
		if (data.getCgoRf() != null && data.getCgoRf().length() > 0) cgoRf = data.getCgoRf();
		if (data.getCgoAk() != null && data.getCgoAk().length() > 0) cgoAk = data.getCgoAk();
		if (data.getCgoDg() != null && data.getCgoDg().length() > 0) cgoDg = data.getCgoDg();
		// A non-empty value always overwrites, even when this object already holds a different
		// one; the five checks are independent, so their order does not change the result.
		if (data.getCargoCd() != null && data.getCargoCd().length() > 0) cargoCd = data.getCargoCd();
	}
}
