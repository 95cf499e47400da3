/*
 * Holds four values in a Serializable mutable bean with no checks: dmgSeq, dmgcontNo and dmgDesc
 * as Strings, and dmgPoint as a double. The Strings read null and dmgPoint reads 0.0 until set.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

public class DamageDomain implements Serializable {

	private String dmgSeq;
	private double dmgPoint;
	private String dmgcontNo;
	private String dmgDesc;
	public String getDmgSeq() {
		return dmgSeq;
	}
	public void setDmgSeq(String dmgSeq) {
		this.dmgSeq = dmgSeq;
	}
	public double getDmgPoint() {
		return dmgPoint;
	}
	public void setDmgPoint(double dmgPoint) {
		this.dmgPoint = dmgPoint;
	}
	public String getDmgcontNo() {
		return dmgcontNo;
	}
	public void setDmgcontNo(String dmgcontNo) {
		this.dmgcontNo = dmgcontNo;
	}
	public String getDmgDesc() {
		return dmgDesc;
	}
	public void setDmgDesc(String dmgDesc) {
		this.dmgDesc = dmgDesc;
	}
}
