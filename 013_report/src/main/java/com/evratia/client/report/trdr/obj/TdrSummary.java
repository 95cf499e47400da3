/*
 * Extends TdrMishandle with sixteen more String properties in the dis, load, ts and res groups,
 * each split by the 20, 40, Hc and 45 suffixes, so one instance carries thirty-two values. Every
 * property is a plain getter and setter pair, null until set, and nothing links these groups
 * arithmetically.
 */
package com.evratia.client.report.trdr.obj;

//****************************************************************
// Dscp: TDR
//****************************************************************
public class TdrSummary extends TdrMishandle{
	private String dis20; 

	private String dis40;
	
	private String disHc;
	
	private String dis45;
	
	/**
	 * load20 to load45 are separate from the inherited shortLoad and overLoad fields with the same
	 * suffix; setting one never changes the others.
	 */
	private String load20;
	
	private String load40;
	
	private String loadHc;
	
	private String load45;
	
	/**
	 * Inherited and new properties share the same four suffixes, so one suffix's full set is dis,
	 * load, ts and res plus the inherited shortLand, overLand, shortLoad and overLoad values.
	 */
	private String ts20;
	
	private String ts40;
	
	private String tsHc;
	
	private String ts45;
	
	private String res20;
	
	private String res40;
	
	private String resHc;
	
	private String res45;
	
	public String getDis20() {
		return dis20;
	}

	public void setDis20(String dis20) {
		this.dis20 = dis20;
	}

	public String getDis40() {
		return dis40;
	}

	public void setDis40(String dis40) {
		this.dis40 = dis40;
	}

	public String getDisHc() {
		return disHc;
	}

	public void setDisHc(String disHc) {
		this.disHc = disHc;
	}

	public String getDis45() {
		return dis45;
	}

	public void setDis45(String dis45) {
		this.dis45 = dis45;
	}

	public String getLoad20() {
		return load20;
	}

	public void setLoad20(String load20) {
		this.load20 = load20;
	}

	public String getLoad40() {
		return load40;
	}

	public void setLoad40(String load40) {
		this.load40 = load40;
	}

	public String getLoadHc() {
		return loadHc;
	}

	public void setLoadHc(String loadHc) {
		this.loadHc = loadHc;
	}

	public String getLoad45() {
		return load45;
	}

	public void setLoad45(String load45) {
		this.load45 = load45;
	}

	public String getTs20() {
		return ts20;
	}

	public void setTs20(String ts20) {
		this.ts20 = ts20;
	}

	public String getTs40() {
		return ts40;
	}

	public void setTs40(String ts40) {
		this.ts40 = ts40;
	}

	public String getTsHc() {
		return tsHc;
	}

	public void setTsHc(String tsHc) {
		this.tsHc = tsHc;
	}

	public String getTs45() {
		return ts45;
	}

	public void setTs45(String ts45) {
		this.ts45 = ts45;
	}

	public String getRes20() {
		return res20;
	}

	public void setRes20(String res20) {
		this.res20 = res20;
	}

	public String getRes40() {
		return res40;
	}

	public void setRes40(String res40) {
		this.res40 = res40;
	}

	public String getResHc() {
		return resHc;
	}

	public void setResHc(String resHc) {
		this.resHc = resHc;
	}

	public String getRes45() {
		return res45;
	}

	public void setRes45(String res45) {
		this.res45 = res45;
	}

}
