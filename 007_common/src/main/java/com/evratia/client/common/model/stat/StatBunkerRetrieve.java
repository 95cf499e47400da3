/*
 * Holds a result code, a minimum and maximum tolerance, kc and slip, with no logic; the tolerance
 * accessors are named MinTolerance and MaxTolerance while their fields are minT and maxT.
 */
package com.evratia.client.common.model.stat;

public class StatBunkerRetrieve {

	private int recode;
	private float minT;
	private float maxT;
	private float kc;
	private float slip;
	
	public StatBunkerRetrieve() {
	}
	
	public void setRecode(int recode){ 
		this.recode = recode;
	}
	
	public int getRecode(){ 
		return this.recode;
	}
	
	public void setMinTolerance(float min){
		this.minT =  min;
	}
	
	public float getMinTolerance(){
		return this.minT;
	}
	
	public void setMaxTolerance(float max){
		this.maxT =  max;
	}
	
	public float getMaxTolerance(){
		return this.maxT;
	}
	
	public void setKc(float kc){
		this.kc =  kc;
	}
	
	public float getKc(){
		return this.kc;
	}
	
	public void setSlip(float slip){
		this.slip =  slip;
	}
	
	public float getSlip(){
		return this.slip;
	}
}
