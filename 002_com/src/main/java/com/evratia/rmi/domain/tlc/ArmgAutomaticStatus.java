/*
 * Serializable holder of three int values, automaticstatus, disturbancetype and twistlock, each
 * with a plain getter and setter.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

public class ArmgAutomaticStatus implements Serializable{

	/**
	 * All three start at 0, so an unset value cannot be told from one set to 0.
	 */
	private int automaticstatus;
	private int disturbancetype;
	private int twistlock;
	
	public int getAutomaticstatus() {
		return automaticstatus;
	}
	public void setAutomaticstatus(int automaticstatus) {
		this.automaticstatus = automaticstatus;
	}
	public int getDisturbancetype() {
		return disturbancetype;
	}
	public void setDisturbancetype(int disturbancetype) {
		this.disturbancetype = disturbancetype;
	}
	public int getTwistlock() {
		return twistlock;
	}
	public void setTwistlock(int twistlock) {
		this.twistlock = twistlock;
	}
	
}
