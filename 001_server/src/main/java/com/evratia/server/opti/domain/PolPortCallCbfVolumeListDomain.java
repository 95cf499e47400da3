/*
 * Read-only serializable row of thirteen String fields that start empty and have getters but no
 * setters.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class PolPortCallCbfVolumeListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String vslCd = "";
	private String skdVoyNo = "";
	private String skdDirCd = "";
	private String polCd = "";
	private String podCd = "";
	private String cntrTpCd = "";
	private String feCntrCd = "";
	private String cntrLenCd = "";
	private String cntrHgtCd = "";
	private String cgoTpCd = "";
	/**
	 * avgWgt and cntrQty are kept as text, so any arithmetic needs parsing first.
	 * Double.parseDouble and Integer.parseInt both throw on the empty default.
	 */
	private String avgWgt = "";
	private String cntrQty = "";
	/**
	 * Nothing here compares or validates codes; any value, including an empty one, is returned
	 * exactly as stored.
	 */
	private String hndlCode = "";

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

	public String getFeCntrCd() {
		return feCntrCd;
	}

	public String getCntrLenCd() {
		return cntrLenCd;
	}

	public String getCntrHgtCd() {
		return cntrHgtCd;
	}

	public String getCgoTpCd() {
		return cgoTpCd;
	}

	public String getAvgWgt() {
		return avgWgt;
	}

	public String getCntrQty() {
		return cntrQty;
	}

	public String getHndlCode() {
		return hndlCode;
	}
}
