/*
 * Holds the key fields of one vessel voyage for statistics: lane, vessel, voyage, direction, from
 * and to ports, season and etd, all as Strings with plain accessors and no validation.
 */
package clt.oasis.server.stat.model;

import clt.oasis.server.common.model.BaseObject;

public class StatVsl  extends BaseObject {
		
	private String lane;
	private String vessel;
	private String voy;
	private String dir;
	private String portFrom;	
	private String portTo;
	private String season;
	/**
	 * Kept as a String, so no date parsing or format check happens here.
	 */
	private String etd;
	
	public void StatVsl()
	{		
	}
	
	public void setLane(String lane) {
		this.lane = lane;
	}
	
	public String getLane() {
		return lane;
	}
	
	/**
	 * setVsl/getVsl and setVessel/getVessel read and write the same vessel field, so either pair
	 * may be used and the last write wins.
	 */
	public void setVsl(String vessel) {
		this.vessel = vessel;
	}
	
	public String getVsl() {
		return vessel;
	}
	
	public void setVoy(String voy) {
		this.voy = voy;
	}
	
	public String getVoy() {
		return voy;
	}
	
	public void setDir(String dir) {
		this.dir = dir;
	}
	
	public String getDir() {
		return dir;
	}
	
	public void setPortFrom(String portFrom) {
		this.portFrom = portFrom;
	}
	
	public String getPortFrom() {
		return portFrom;
	}	
	
	public void setPortTo(String portTo) {
		this.portTo = portTo;
	}
	
	public String getPortTo() {
		return portTo;
	}
	
	public void setSeason(String season) {
		this.season = season;
	}
	
	public String getSeason() {
		return season;
	}

	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getEtd() {
		return etd;
	}

	public void setEtd(String etd) {
		this.etd = etd;
	}
	
}
