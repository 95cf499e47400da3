/*
 * Holds running totals and table settings for a stability calculation. The add methods accumulate
 * into lMoment, vMoment, tMoment and fsm, and initialValue zeroes just those four. All other
 * fields are stored by setters and returned by getters with no processing, except that setk
 * filters infinite values.
 */
package com.evratia.client.plan.stability.obj;

public class calStabilityData {
	/**
	 * The four accumulators start at 0 and grow only through add calls; their setters overwrite
	 * the running total outright.
	 */
	private float lMoment = 0.0f;
	private float vMoment = 0.0f;
	private float tMoment = 0.0f;
	private float fsm = 0.0f;
	private float totTanksWeight = 0.0f;
	private float maxDisplacement = 0.0f;
	
	/**
	 * These settings are only stored and returned; nothing in this class combines or checks them.
	 */
	private double k = 0.0f;
	private double tpc = 0.0f;
	private double hydroInterval = 0.0f;
	private double hydroStart = 0.0f;
	private double knInterval = 0.0f;
	private double knStart = 0.0f;
	private float lbp = 0.0f;

	private float hval = 0.0f;
	private float heelAngle = 0.0f;

	/**
	 * Each array starts as 13 zeroes. A setter swaps in the caller's array, so its length may
	 * differ, and the g_ getters return that same array, so a caller's edits change the stored
	 * data.
	 */
	private float[] xsp = new float[13];
	private float[] ysp = new float[13];
	private float[] sm = new float[13];
	private float[] hsp = new float[13];
	
	private float bonjeanStart;
	private float bonjeanInterval;
	private float sValueStart;
	private float sValueInterval;
	
	public float getLMoment() {
		return lMoment;
	}

	public void setLMoment(float ml) {
		lMoment = ml;
	}
	
	/**
	 * No reset happens here, so totals carry over between rounds until initialValue or setLMoment
	 * is called.
	 */
	public void addLMoment(float data)
	{
		lMoment += data;
	}
	
	public float getVMoment() {
		return vMoment;
	}

	public void setVMoment(float mv) {
		vMoment = mv;
	}

	/**
	 * Resets only the four accumulators so that a new round of add calls starts from zero.
	 * totTanksWeight, maxDisplacement, the table settings and the arrays keep their values.
	 */
	public void initialValue()
	{
		lMoment = 0.0f;
		vMoment = 0.0f;
		tMoment = 0.0f;
		fsm = 0.0f;
	}
	
	public void addVMoment(float data)
	{
		vMoment += data;
	}

	public float getTMoment() {
		return tMoment;
	}

	public void setTMoment(float tMoment) {
		this.tMoment = tMoment;
	}
	
	public void addTMoment(float data)
	{
		tMoment += data;
	}

	public float getFSM() {
		return fsm;
	}

	public void setFSM(float fsm) {
		this.fsm = fsm;
	}
	
	public void addFSM(float data)
	{
		fsm += data;
	}

	public float getTotTanksWeight() {
		return totTanksWeight;
	}
	
	public void setTotTanksWeight(float totTanksWeight) {
		this.totTanksWeight = totTanksWeight;
	}
	
	public float getMaxDisplacement() {
		return maxDisplacement;
	}
	
	public void setMaxDisplacement(float maxDisplacement) {
		this.maxDisplacement = maxDisplacement;
	}
	
	public double g_k() {
		return k;
	}

	/**
	 * An infinite argument of either sign is stored as 0, while NaN and finite values are stored
	 * unchanged.
	 */
	public void setk(double k) {
		if (Double.isInfinite(k))
			k = 0;
		this.k = k;
	}

	public double getTpc() {
		return tpc;
	}

	public void setTpc(double tpc) {
		this.tpc = tpc;
	}

	public double getHydroInterval() {
		return hydroInterval;
	}

	public void setHydroInterval(double hydroInterval) {
		this.hydroInterval = hydroInterval;
	}

	public double getHydroStart() {
		return hydroStart;
	}

	public void setHydroStart(double hydroStart) {
		this.hydroStart = hydroStart;
	}

	public double getKnInterval() {
		return knInterval;
	}

	public void setKnInterval(double knInterval) {
		this.knInterval = knInterval;
	}

	public double getKnStart() {
		return knStart;
	}

	public void setKnStart(double knStart) {
		this.knStart = knStart;
	}

	public float getLbp() {
		return lbp;
	}

	public void setLbp(float lbp) {
		this.lbp = lbp;
	}

	public float g_hval() {
		return hval;
	}

	public void sethval(float hval) {
		this.hval = hval;
	}

	public float getHeelAngle() {
		return heelAngle;
	}

	public void setHeelAngle(float heelAngle) {
		this.heelAngle = heelAngle;
	}

	public float[] g_xsp() {
		return xsp;
	}

	public void setxsp(float[] xsp) {
		this.xsp = xsp;
	}

	public float[] g_ysp() {
		return ysp;
	}

	public void setysp(float[] ysp) {
		this.ysp = ysp;
	}
	public float[] g_sm() {
		return sm;
	}

	public void setsm(float[] sm) {
		this.sm = sm;
	}

	public float[] g_hsp() {
		return hsp;
	}
	
	public void sethsp(float[] hsp) {
		this.hsp = hsp;
	}
	
	public float getBonjeanStart() {
		return bonjeanStart;
	}
	public void setBonjeanStart(float bonjeanStart) {
		this.bonjeanStart = bonjeanStart;
	}
	public float getBonjeanInterval() {
		return bonjeanInterval;
	}
	public void setBonjeanInterval(float bonjeanInterval) {
		this.bonjeanInterval = bonjeanInterval;
	}
	public float getsValueStart() {
		return sValueStart;
	}
	public void setsValueStart(float sValueStart) {
		this.sValueStart = sValueStart;
	}
	public float getsValueInterval() {
		return sValueInterval;
	}
	public void setsValueInterval(float sValueInterval) {
		this.sValueInterval = sValueInterval;
	}
}
