/*
 * Holds ten independent properties, all text except the int point, with only get and set access.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class GateMonitoringDomain implements Serializable {
	private String loc;
	private String pod;
	/**
	 * point is a primitive int, so it reads 0 when never set and cannot be null. Unlike the other
	 * fields, a caller cannot tell an unset value from a real zero.
	 */
	private int point;
	private String iso;
	private String comm;
	private String psi;
	private String io;
	private String csi;
	private String vessel;
	/**
	 * The field and its accessors are spelled clas, getClas and setClas. Bean-based tools and
	 * serializers that derive property names from getters will see the property as clas.
	 */
	private String clas;

	public String getLoc() {
		return loc;
	}

	public void setLoc(String loc) {
		this.loc = loc;
	}

	public String getPod() {
		return pod;
	}

	public void setPod(String pod) {
		this.pod = pod;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public String getIso() {
		return iso;
	}

	public void setIso(String iso) {
		this.iso = iso;
	}

	public String getComm() {
		return comm;
	}

	public void setComm(String comm) {
		this.comm = comm;
	}

	public String getPsi() {
		return psi;
	}

	public void setPsi(String psi) {
		this.psi = psi;
	}

	public String getIo() {
		return io;
	}

	public void setIo(String io) {
		this.io = io;
	}

	public String getCsi() {
		return csi;
	}

	public void setCsi(String csi) {
		this.csi = csi;
	}

	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getClas() {
		return clas;
	}

	public void setClas(String clas) {
		this.clas = clas;
	}
}
