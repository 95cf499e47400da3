/*
 * Read-only row for the awkward cargo CBF interface: vessel, the pol and pod port calls with
 * voyage and direction, container length, height and type codes, over-dimension lengths, cargo
 * type, weight and quantity. Fields are private with getters only, and nothing in the class
 * assigns them after their empty defaults.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class AwkwardCbfInterfaceListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String vslCd = "";
	private String polCd = "";
	private String polVoyNo = "";
	private String polDirCd = "";
	private String podCd = "";
	private String podVoyNo = "";
	private String podDirCd = "";
	private String cntrLenCd = "";
	private String cntrHgtCd = "";
	private String cntrTpCd = "";
	/**
	 * The over-dimension values ovrHgt through ovrAftLen are strings, so callers must parse them
	 * before arithmetic and treat the empty default as unset.
	 */
	private String ovrHgt = "";
	private String ovrPortLen = "";
	private String ovrStbdLen = "";
	private String ovrFrLen = "";
	private String ovrAftLen = "";
	private String cgoTpCd = "";
	/**
	 * cntrWgt and cntrQty are also strings; an unfilled row yields empty text, not zero.
	 */
	private String cntrWgt = "";
	private String cntrQty = "";

	public String getVslCd() {
		return vslCd;
	}

	public String getPolCd() {
		return polCd;
	}

	public String getPolVoyNo() {
		return polVoyNo;
	}

	public String getPolDirCd() {
		return polDirCd;
	}

	public String getPodCd() {
		return podCd;
	}

	public String getPodVoyNo() {
		return podVoyNo;
	}

	public String getPodDirCd() {
		return podDirCd;
	}

	public String getCntrLenCd() {
		return cntrLenCd;
	}

	public String getCntrHgtCd() {
		return cntrHgtCd;
	}

	public String getCntrTpCd() {
		return cntrTpCd;
	}

	public String getOvrHgt() {
		return ovrHgt;
	}

	public String getOvrPortLen() {
		return ovrPortLen;
	}

	public String getOvrStbdLen() {
		return ovrStbdLen;
	}

	public String getOvrFrLen() {
		return ovrFrLen;
	}

	public String getOvrAftLen() {
		return ovrAftLen;
	}

	public String getCgoTpCd() {
		return cgoTpCd;
	}

	public String getCntrWgt() {
		return cntrWgt;
	}

	public String getCntrQty() {
		return cntrQty;
	}
}
