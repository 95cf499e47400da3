/*
 * Holds a pool event's identifying and limit values as String properties with plain getters and
 * setters and no checks; unset fields read as null, and since every field is a String, default
 * Java serialization covers the whole object.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

public class JobPoolEventDomain implements Serializable {
	
	private String craneno;
	private String pool;
	private String queuename;
	/**
	 * Min and max are text, so nothing guarantees that they are numeric or that min does not
	 * exceed max.
	 */
	private String ytmin;
	private String ytmax;
	private String vessel;
	private String voyage;
	

	

	public String getCraneno() {
		return craneno;
	}

	public String getPool() {
		return pool;
	}

	public String getQueuename() {
		return queuename;
	}

	
	public String getYtmin() {
		return ytmin;
	}

	public String getYtmax() {
		return ytmax;
	}

	public String getVessel() {
		return vessel;
	}

	public String getVoyage() {
		return voyage;
	}

	public void setCraneno(String craneno) {
		this.craneno = craneno;
	}

	public void setPool(String pool) {
		this.pool = pool;
	}

	public void setQueuename(String queuename) {
		this.queuename = queuename;
	}

	
	public void setYtmin(String ytmin) {
		this.ytmin = ytmin;
	}

	public void setYtmax(String ytmax) {
		this.ytmax = ytmax;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}





}
