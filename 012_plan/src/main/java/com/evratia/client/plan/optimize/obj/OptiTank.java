/*
 * Holds one tank record as ten String fields with plain getter and setter pairs and no other
 * logic. Values are neither parsed nor validated.
 */
package com.evratia.client.plan.optimize.obj;

public class OptiTank {
	/**
	 * tankId and tankNo are separate fields, and nothing keeps them consistent.
	 */
	private String tankId;
	/**
	 * capacity and volume are stored as text, with no check that one stays within the other.
	 */
	private String capacity;
	private String volume;
	private String sg;
	private String lcg;
	private String vcg;
	private String tcg;
	private String fsm;
	private String seq;
	private String tankNo;
	
	public void OptiTank(){
		
	}
	
	/**
	 * Getters return the stored value or null before the setter runs.
	 */
	public String getTankId() {
		return tankId;
	}
	public void setTankId(String tankId) {
		this.tankId = tankId;
	}
	public String getCapacity() {
		return capacity;
	}
	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}
	public String getVolume() {
		return volume;
	}
	public void setVolume(String volume) {
		this.volume = volume;
	}
	public String getSg() {
		return sg;
	}
	public void setSg(String sg) {
		this.sg = sg;
	}
	public String getLcg() {
		return lcg;
	}
	public void setLcg(String lcg) {
		this.lcg = lcg;
	}
	public String getVcg() {
		return vcg;
	}
	public void setVcg(String vcg) {
		this.vcg = vcg;
	}
	public String getTcg() {
		return tcg;
	}
	public void setTcg(String tcg) {
		this.tcg = tcg;
	}
	public String getFsm() {
		return fsm;
	}
	public void setFsm(String fsm) {
		this.fsm = fsm;
	}
	public String getSeq() {
		return seq;
	}
	public void setSeq(String seq) {
		this.seq = seq;
	}
	public String getTankNo() {
		return tankNo;
	}
	public void setTankNo(String tankNo) {
		this.tankNo = tankNo;
	}
	
	
	
}
