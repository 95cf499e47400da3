/*
 * Read-only serializable row of eleven String fields, all empty by default and exposed only
 * through getters.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class PolPortCallCbfDgListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String vslCd = "";
	private String skdVoyNo = "";
	private String skdDirCd = "";
	private String polCd = "";
	private String podCd = "";
	private String cntrTpCd = "";
	private String cntrLenCd = "";
	private String cntrHgtCd = "";
	private String imdgCd = "";
	/**
	 * cntrWgt and cntrQty are strings, so summing or comparing them needs parsing first. The empty
	 * default must be handled before Integer or Double parsing, since both reject it.
	 */
	private String cntrWgt = "";
	private String cntrQty = "";

	public String getVslCd() {
		return vslCd;
	}

	public String getSkdVoyNo() {
		return skdVoyNo;
	}

	public String getSkdDirCd() {
		return skdDirCd;
	}

	public String getPolCd() {
		return polCd;
	}

	public String getPodCd() {
		return podCd;
	}

	public String getCntrTpCd() {
		return cntrTpCd;
	}

	public String getCntrLenCd() {
		return cntrLenCd;
	}

	public String getCntrHgtCd() {
		return cntrHgtCd;
	}

	public String getImdgCd() {
		return imdgCd;
	}

	public String getCntrWgt() {
		return cntrWgt;
	}

	public String getCntrQty() {
		return cntrQty;
	}
}
