/*
 * Holds lane, vessel, voyage, direction, portFrom, portTo and season as strings that start null;
 * StatBunker extends it to add bunker figures.
 */
package com.evratia.client.common.model.stat;

public class StatVsl {

	private String lane;
	private String vessel;
	private String voy;
	private String dir;
	private String portFrom;
	private String portTo;
	private String season;

	public void StatVsl() {
	}

	
	public void setLane(String lane){
		this.lane = lane;
	}
	
	public String getLane(){
		return this.lane;
	}

	/**
	 * setVsl and getVsl write and read the field named vessel, so the accessor name and the field
	 * name differ.
	 */
	public void setVsl(String vessel){
		this.vessel = vessel;
	}
	
	public String getVsl(){
		return this.vessel;
	}
	
	public void setVoy(String voy){
		this.voy = voy;
	}
	
	public String getVoy(){
		return this.voy;
	}
	
	public void setDir(String dir){
		this.dir = dir;
	}
	
	public String getDir(){
		return this.dir;
	}
	
	public void setPortFrom(String portFrom){
		this.portFrom = portFrom;
	}
	
	public String getPortFrom(){
		return this.portFrom;
	}
	
	public void setPortTo(String portTo){
		this.portTo = portTo;
	}
	
	public String getPortTo(){
		return this.portTo;
	}
	
	public void setSeason(String season){
		this.season = season;
	}
	
	public String getSeason(){
		return this.season;
	}
}
