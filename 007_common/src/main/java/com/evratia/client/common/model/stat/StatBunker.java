/*
 * Extends StatVsl with one leg's bunker figures and derives the calculated ones in setValue. A
 * caller sets distanceO, distanceP, speedO, mf and aux through the setters and then calls
 * setValue, which overwrites speedP, slip, focTtl, focHrs, focDay and kHrs. The other fields are
 * stored and returned unchanged. A value set directly on a derived field is replaced by the next
 * setValue.
 */
package com.evratia.client.common.model.stat;

public class StatBunker extends StatVsl {

	public StatBunker() {}
	
	/**
	 * String fields start as empty strings and numbers as zero, so an unset bean reads as blank
	 * rather than null; adjust is the one exception and starts null.
	 */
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

	public void setKHrs(float kHrs) {
		this.kHrs = kHrs;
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
	 * Works in float arithmetic: distanceO / speedO gives the hours, and speedP, focHrs and focDay
	 * each divide by it. Example: distanceO 240 and speedO 12 give 20 hours. With distanceP 260,
	 * speedP is 13 and slip is (13 - 12) / 13 ≈ 0.077, a fraction not multiplied by 100. With mf
	 * 50 and aux 10, focTtl is 60, focHrs is 3, focDay is 60 / (20 / 24) = 72, and kHrs is 3 / 13³
	 * ≈ 0.00137. speedP must be set before slip and kHrs, and focTtl before focHrs and focDay. A
	 * zero speedO or distanceO yields infinite or NaN results rather than an exception.
	 */
	public void setValue(){
		// speed actual
		this.speedP = this.distanceP/(this.distanceO/this.speedO);
		
		// % slip
		this.slip = (this.speedP - this.speedO) / this.speedP;
		
		// consumption total
		this.focTtl = this.mf + this.aux ;

		// consumption hours
		this.focHrs = focTtl/ (this.distanceO / this.speedO); 
		
		// consumption day
		this.focDay = focTtl/ ((this.distanceO / this.speedO) / 24); 
		
		//k Value
		this.kHrs =  this.focHrs/( this.speedP * this.speedP * this.speedP);

	}

}
