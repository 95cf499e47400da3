/*
 * Read-only model run history row: run date, vvd, port, run class, process, result, model version
 * id and seven status strings stsa through stsg.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class ModelHistoryListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * runDt is text, so sorting history by it orders lexically, which matches time order only for
	 * fixed-width formats.
	 */
	private String runDt = "";
	private String vvd = "";
	private String port = "";
	private String runClss = "";
	private String proc = "";
	private String rslt = "";
	private String mdlVerId = "";
	/**
	 * The seven status fields are independent strings with matching getters; an unset one reads as
	 * empty rather than null, so emptiness marks a missing status.
	 */
	private String stsa = "";
	private String stsb = "";
	private String stsc = "";
	private String stsd = "";
	private String stse = "";
	private String stsf = "";
	private String stsg = "";

	public String getRunDt() {
		return runDt;
	}

	public String getVvd() {
		return vvd;
	}

	public String getPort() {
		return port;
	}

	public String getRunClss() {
		return runClss;
	}

	public String getProc() {
		return proc;
	}

	public String getRslt() {
		return rslt;
	}

	public String getMdlVerId() {
		return mdlVerId;
	}

	public String getStsa() {
		return stsa;
	}

	public String getStsb() {
		return stsb;
	}

	public String getStsc() {
		return stsc;
	}

	public String getStsd() {
		return stsd;
	}

	public String getStse() {
		return stse;
	}

	public String getStsf() {
		return stsf;
	}

	public String getStsg() {
		return stsg;
	}
}
