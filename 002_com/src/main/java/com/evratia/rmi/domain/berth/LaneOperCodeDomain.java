/*
 * Holds six String values in a serializable bean, each with a getter and a setter that store and
 * return the reference unchanged. The field layout matches LanePortCodeDomain one for one, with
 * cdgLnopOperinit in place of cdgLnptPortinit.
 */
package com.evratia.rmi.domain.berth;

import java.io.Serializable;

public class LaneOperCodeDomain implements Serializable {
	/**
	 * Instances are mutable and have no synchronization, so sharing one across threads needs
	 * outside coordination.
	 */
	private String cdgLnopLane;
	private String cdgLnopNumber;
	private String cdgLnopCode;
	private String cdgLnopBcolor;
	private String cdgLnopFcolor;
	private String cdgLnopOperinit;

	public String getCdgLnopLane() {
		return cdgLnopLane;
	}

	public String getCdgLnopNumber() {
		return cdgLnopNumber;
	}

	public String getCdgLnopCode() {
		return cdgLnopCode;
	}

	public String getCdgLnopBcolor() {
		return cdgLnopBcolor;
	}

	public String getCdgLnopFcolor() {
		return cdgLnopFcolor;
	}

	public String getCdgLnopOperinit() {
		return cdgLnopOperinit;
	}

	public void setCdgLnopLane(String cdgLnopLane) {
		this.cdgLnopLane = cdgLnopLane;
	}

	public void setCdgLnopNumber(String cdgLnopNumber) {
		this.cdgLnopNumber = cdgLnopNumber;
	}

	public void setCdgLnopCode(String cdgLnopCode) {
		this.cdgLnopCode = cdgLnopCode;
	}

	public void setCdgLnopBcolor(String cdgLnopBcolor) {
		this.cdgLnopBcolor = cdgLnopBcolor;
	}

	public void setCdgLnopFcolor(String cdgLnopFcolor) {
		this.cdgLnopFcolor = cdgLnopFcolor;
	}

	public void setCdgLnopOperinit(String cdgLnopOperinit) {
		this.cdgLnopOperinit = cdgLnopOperinit;
	}

}
