/*
 * Holds one leg's statistics and derives speedP, slip, focTtl, focHrs, focDay and kHrs from the
 * inputs distanceO, distanceP, speedO, mf and aux. Callers set those inputs and then call
 * setValue, which overwrites the six derived fields. The other fields are plain carried values
 * with empty or zero defaults.
 */
package com.evratia.client.common.model.stat;

public class StatBunker extends StatVsl{
	private String vslClass = "";
	private String leg = "";
	private String departure = "";
	private int distanceO = 0;
	private int distanceP = 0;
	private float speedO = 0;
	private float speedP = 0;
	private float slip = 0;
	private String draft = "";
	private float kc = 0;
	private int focTtl = 0;
	private float focHrs = 0;
	private float focDay = 0;
	private float kHrs = 0;
	private int mf = 0;
	private int aux = 0;
	
	private String adjust;
		
	public StatBunker () {
	}
	
	public String getVslClass() {
		return vslClass;
	}
	public void setVslClass(String vslClass) {
		this.vslClass = vslClass;
	}
	public String getLeg() {
		return leg;
	}
	public void setLeg(String leg) {
		this.leg = leg;
	}
	public String getDeparture() {
		return departure;
	}
	public void setDeparture(String departure) {
		this.departure = departure;
	}
	public int getDistanceO() {
		return distanceO;
	}
	public void setDistanceO(int distanceO) {
		this.distanceO = distanceO;
	}
	public int getDistanceP() {
		return distanceP;
	}
	public void setDistanceP(int distanceP) {
		this.distanceP = distanceP;
	}
	public float getSpeedO() {
		return speedO;
	}
	public void setSpeedO(float speedO) {
		this.speedO = speedO;
	}
	public float getSpeedP() {
		return speedP;
	}
	public void setSpeedP(float speedP) {
		this.speedP = speedP;
	}
	public float getSlip() {
		return slip;
	}
	public void setSlip(float slip) {
		this.slip = slip;
	}
	
	public String getDraft() {
		return draft;
	}
	public void setDraft(String draft) {
		this.draft = draft;
	}
	public float getKc() {
		return kc;
	}
	public void setKc(float kc) {
		this.kc = kc;
	}
	public int getFocTtl() {
		return focTtl;
	}
	public void setFocTtl(int focTtl) {
		this.focTtl = focTtl;
	}
	public float getFocHrs() {
		return focHrs;
	}
	public void setFocHrs(float focHrs) {
		this.focHrs = focHrs;
	}
	public float getFocDay() {
		return focDay;
	}
	public void setFocDay(float focDay) {
		this.focDay = focDay;
	}
	public float getKHrs() {
		return kHrs;
	}
	public void setKHrs(float hrs) {
		kHrs = hrs;
	}
	public int getMf() {
		return mf;
	}
	public void setMf(int mf) {
		this.mf = mf;
	}
	public int getAux() {
		return aux;
	}
	public void setAux(int aux) {
		this.aux = aux;
	}
	
	public String getAdjust() {
		return adjust;
	}
	public void setAdjust(String adjust) {
		this.adjust = adjust;
	}
	
	/**
	 * Time is distanceO / speedO, computed in float because speedO is a float. Example: distanceO
	 * 240 and speedO 12 give time 20; distanceP 260 gives speedP 13; slip is (13-12)/13 ≈ 0.077;
	 * mf 300 and aux 60 give focTtl 360, focHrs 18, focDay 432 and kHrs 18/2197 ≈ 0.0082. speedP
	 * must be set first because slip and kHrs read it. A zero speedO or distanceO yields Infinity
	 * or NaN here, since float division does not throw.
	 */
	public void setValue(){
		//average Speed calculation
		//average speed = distance / time --> time(O) = DistanceO / SpeedO
		//celocity = distance / sailing time
		speedP = distanceP / (distanceO / speedO);

		//Slip calculation
		//slip = (celocity - speed) / celocity
		slip = (speedP - speedO) / speedP;
								
		//focHrs = focTtl / time
		focTtl = mf + aux; 
		// Rebuilding focTtl from mf and aux discards any value set through setFocTtl.
		focHrs = focTtl / (distanceO/speedO);
		
		// The time is divided by 24 before focTtl is divided by it; with time 20, this gives 360 /
		// (20/24) = 432.
		focDay = focTtl / ((distanceO/speedO)/24);
		
		//k-hrs = focHrs / celocity^3
		kHrs = focHrs / (speedP*speedP*speedP);
				
		return;
	}		
}
