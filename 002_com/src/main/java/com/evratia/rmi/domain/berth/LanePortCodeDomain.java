/*
 * Stores six String values in a serializable bean with paired getters and setters and no other
 * logic. Its layout matches LaneOperCodeDomain field for field, with cdgLnptPortinit as the last
 * field.
 */
package com.evratia.rmi.domain.berth;

import java.io.Serializable;

public class LanePortCodeDomain implements Serializable {
	/**
	 * No constructor is declared, so the implicit no-argument one leaves every field null until
	 * its setter runs, and callers reading a field must allow for that.
	 */
	private String cdgLnptLane;
	private String cdgLnptNumber;
	private String cdgLnptCode;
	private String cdgLnptBcolor;
	private String cdgLnptFcolor;
	private String cdgLnptPortinit;

	public String getCdgLnptLane() {
		return cdgLnptLane;
	}

	public String getCdgLnptNumber() {
		return cdgLnptNumber;
	}

	public String getCdgLnptCode() {
		return cdgLnptCode;
	}

	public String getCdgLnptBcolor() {
		return cdgLnptBcolor;
	}

	public String getCdgLnptFcolor() {
		return cdgLnptFcolor;
	}

	public String getCdgLnptPortinit() {
		return cdgLnptPortinit;
	}

	public void setCdgLnptLane(String cdgLnptLane) {
		this.cdgLnptLane = cdgLnptLane;
	}

	public void setCdgLnptNumber(String cdgLnptNumber) {
		this.cdgLnptNumber = cdgLnptNumber;
	}

	public void setCdgLnptCode(String cdgLnptCode) {
		this.cdgLnptCode = cdgLnptCode;
	}

	public void setCdgLnptBcolor(String cdgLnptBcolor) {
		this.cdgLnptBcolor = cdgLnptBcolor;
	}

	public void setCdgLnptFcolor(String cdgLnptFcolor) {
		this.cdgLnptFcolor = cdgLnptFcolor;
	}

	public void setCdgLnptPortinit(String cdgLnptPortinit) {
		this.cdgLnptPortinit = cdgLnptPortinit;
	}

}
