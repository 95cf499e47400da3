/*
 * Serializable read-only history row: vessel, voyage, direction, port and indicator name a port
 * call, while type, user, grpNm, date and program describe the entry. Only locked can be changed
 * after construction.
 */
package com.evratia.server.plan.domain;

import java.io.Serializable;
import java.util.Date;

public class ResourceHist implements Serializable {

	private static final long serialVersionUID = 1L;

	private String locked = "";
	private String vslCd = "";
	private String voyage = "";
	private String direction = "";
	private String port = "";
	/**
	 * Unlike the String fields, which start empty, indicator starts at 0 and date at null, so
	 * readers of date must handle null.
	 */
	private int indicator;
	private String type = "";
	private String user = "";
	private String grpNm = "";
	private Date date;
	private String program = "";

	public String getLocked() {
		return locked;
	}

	public void setLocked(String locked) {
		this.locked = locked;
	}

	public String getVslCd() {
		return vslCd;
	}

	public String getVoyage() {
		return voyage;
	}

	public String getDirection() {
		return direction;
	}

	public String getPort() {
		return port;
	}

	public int getIndicator() {
		return indicator;
	}

	public String getType() {
		return type;
	}

	public String getUser() {
		return user;
	}

	public String getGrpNm() {
		return grpNm;
	}

	public Date getDate() {
		return date;
	}

	public String getProgram() {
		return program;
	}
}
