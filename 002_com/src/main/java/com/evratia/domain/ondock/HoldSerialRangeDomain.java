/*
 * Fifteen string properties passed between callers through plain accessors, with no validation or
 * computation; every field starts null until set. The class is Serializable with no declared
 * serialVersionUID, so adding, removing or retyping a field changes the computed one, and a copy
 * serialized with the old shape no longer reads back.
 */
package com.evratia.domain.ondock;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class HoldSerialRangeDomain implements Serializable {
	/**
	 * cdyHdrgFm and cdyHdrgFrom are two distinct properties; setting one leaves the other
	 * untouched, so a caller must set whichever one its reader uses.
	 */
	private String cdyHdrgFm;
	/**
	 * cdyHdrgFrom and cdyHdrgTo are free-form strings: nothing here checks that both are set or
	 * that the from value sorts before the to value.
	 */
	private String cdyHdrgFrom;
	private String cdyHdrgTo;
	private String cdyHdrgType;
	private String contState;
	private String cdyHdrgTrucker;
	private String cdyHdrgHoldcode;
	private String cdyHdrgAtvuser;
	private String cdyHdrgShipper;
	private String contFrom;
	/**
	 * hdrgFromVal, state and contState are independent of the cdyHdrg properties; no setter here
	 * updates them when the others change.
	 */
	private String hdrgFromVal;
	private String state;
	private String cdyHdrgSize;
	/**
	 * cdyHdrgActive is a String, not a boolean, so the flag values it holds are whatever the
	 * caller stores and compares.
	 */
	private String cdyHdrgActive;
	private String cdyHfixPort;

	public String getCdyHdrgFm() {
		return cdyHdrgFm;
	}

	public void setCdyHdrgFm(String cdyHdrgFm) {
		this.cdyHdrgFm = cdyHdrgFm;
	}

	public String getCdyHdrgFrom() {
		return cdyHdrgFrom;
	}

	public void setCdyHdrgFrom(String cdyHdrgFrom) {
		this.cdyHdrgFrom = cdyHdrgFrom;
	}

	public String getCdyHdrgTo() {
		return cdyHdrgTo;
	}

	public void setCdyHdrgTo(String cdyHdrgTo) {
		this.cdyHdrgTo = cdyHdrgTo;
	}

	public String getCdyHdrgType() {
		return cdyHdrgType;
	}

	public void setCdyHdrgType(String cdyHdrgType) {
		this.cdyHdrgType = cdyHdrgType;
	}

	public String getContState() {
		return contState;
	}

	public void setContState(String contState) {
		this.contState = contState;
	}

	public String getCdyHdrgTrucker() {
		return cdyHdrgTrucker;
	}

	public void setCdyHdrgTrucker(String cdyHdrgTrucker) {
		this.cdyHdrgTrucker = cdyHdrgTrucker;
	}

	public String getCdyHdrgHoldcode() {
		return cdyHdrgHoldcode;
	}

	public void setCdyHdrgHoldcode(String cdyHdrgHoldcode) {
		this.cdyHdrgHoldcode = cdyHdrgHoldcode;
	}

	public String getCdyHdrgAtvuser() {
		return cdyHdrgAtvuser;
	}

	public void setCdyHdrgAtvuser(String cdyHdrgAtvuser) {
		this.cdyHdrgAtvuser = cdyHdrgAtvuser;
	}

	public String getCdyHdrgShipper() {
		return cdyHdrgShipper;
	}

	public void setCdyHdrgShipper(String cdyHdrgShipper) {
		this.cdyHdrgShipper = cdyHdrgShipper;
	}

	public String getContFrom() {
		return contFrom;
	}

	public void setContFrom(String contFrom) {
		this.contFrom = contFrom;
	}

	public String getHdrgFromVal() {
		return hdrgFromVal;
	}

	public void setHdrgFromVal(String hdrgFromVal) {
		this.hdrgFromVal = hdrgFromVal;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCdyHdrgSize() {
		return cdyHdrgSize;
	}

	public void setCdyHdrgSize(String cdyHdrgSize) {
		this.cdyHdrgSize = cdyHdrgSize;
	}

	public String getCdyHdrgActive() {
		return cdyHdrgActive;
	}

	public void setCdyHdrgActive(String cdyHdrgActive) {
		this.cdyHdrgActive = cdyHdrgActive;
	}

	public String getCdyHfixPort() {
		return cdyHfixPort;
	}

	public void setCdyHfixPort(String cdyHfixPort) {
		this.cdyHfixPort = cdyHfixPort;
	}
}
