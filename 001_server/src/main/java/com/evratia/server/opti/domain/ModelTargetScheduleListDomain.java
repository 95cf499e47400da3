/*
 * Serializable bean of nineteen String fields that all start empty. Most have both accessors, but
 * portStsCd, eta and etd can only be read, while plnYrWk, fmEtaTmDt and toEtaTmDt can only be
 * written through this class's methods.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class ModelTargetScheduleListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Every value, including counts and sizes such as gcCount or gcMaxRow, is kept as text. A
	 * caller that parses one must handle the empty default, since Integer.parseInt("") throws
	 * NumberFormatException.
	 */
	private String chk = "";
	/**
	 * No setter exists for portStsCd, eta or etd, so they keep their empty initial value unless
	 * written by means outside this class, such as deserialization.
	 */
	private String portStsCd = "";
	private String voyNo = "";
	private String dirCd = "";
	private String portCd = "";
	private String eta = "";
	private String etd = "";
	private String gcCount = "";
	private String trim = "";
	private String gom = "";
	private String alongside = "";
	private String gcMaxTier = "";
	private String gcMaxRow = "";
	private String gcInterval = "";
	private String gcLhTp = "";
	private String twin = "";
	/**
	 * plnYrWk, fmEtaTmDt and toEtaTmDt are stored by their setters but have no getter here; they
	 * still travel with the object when it is serialized.
	 */
	private String plnYrWk = "";
	private String fmEtaTmDt = "";
	private String toEtaTmDt = "";

	public String getChk() {
		return chk;
	}

	public void setChk(String chk) {
		this.chk = chk;
	}

	public String getPortStsCd() {
		return portStsCd;
	}

	public String getVoyNo() {
		return voyNo;
	}

	public void setVoyNo(String voyNo) {
		this.voyNo = voyNo;
	}

	public String getDirCd() {
		return dirCd;
	}

	public void setDirCd(String dirCd) {
		this.dirCd = dirCd;
	}

	public String getPortCd() {
		return portCd;
	}

	public void setPortCd(String portCd) {
		this.portCd = portCd;
	}

	public String getEta() {
		return eta;
	}

	public String getEtd() {
		return etd;
	}

	public String getGcCount() {
		return gcCount;
	}

	public void setGcCount(String gcCount) {
		this.gcCount = gcCount;
	}

	public String getTrim() {
		return trim;
	}

	public void setTrim(String trim) {
		this.trim = trim;
	}

	public String getGom() {
		return gom;
	}

	public void setGom(String gom) {
		this.gom = gom;
	}

	public String getAlongside() {
		return alongside;
	}

	public void setAlongside(String alongside) {
		this.alongside = alongside;
	}

	public String getGcMaxTier() {
		return gcMaxTier;
	}

	public void setGcMaxTier(String gcMaxTier) {
		this.gcMaxTier = gcMaxTier;
	}

	public String getGcMaxRow() {
		return gcMaxRow;
	}

	public void setGcMaxRow(String gcMaxRow) {
		this.gcMaxRow = gcMaxRow;
	}

	public String getGcInterval() {
		return gcInterval;
	}

	public void setGcInterval(String gcInterval) {
		this.gcInterval = gcInterval;
	}

	public String getGcLhTp() {
		return gcLhTp;
	}

	public void setGcLhTp(String gcLhTp) {
		this.gcLhTp = gcLhTp;
	}

	public String getTwin() {
		return twin;
	}

	public void setTwin(String twin) {
		this.twin = twin;
	}

	public void setPlnYrWk(String plnYrWk) {
		this.plnYrWk = plnYrWk;
	}

	public void setFmEtaTmDt(String fmEtaTmDt) {
		this.fmEtaTmDt = fmEtaTmDt;
	}

	public void setToEtaTmDt(String toEtaTmDt) {
		this.toEtaTmDt = toEtaTmDt;
	}
}
