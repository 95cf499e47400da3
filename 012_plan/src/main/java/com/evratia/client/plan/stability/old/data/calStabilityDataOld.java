/*
 * A mutable holder for intermediate stability calculation values: float totals, double
 * interpolation parameters and four float arrays of 13 elements. The summed fields ml, mv, mmt and
 * tf each have an add method that accumulates into the stored value. initialValue zeroes those
 * four fields and leaves every other field as it was last set. Getters use a g_ prefix and return
 * the stored value directly; array getters and setters pass the array reference itself rather than
 * a copy.
 */
package com.evratia.client.plan.stability.old.data;

public class calStabilityDataOld {

	private float ml = 0;
	private float mv = 0;
	private float mmt = 0;
	private float tf = 0;
	private float tks = 0;
	private float mxdz = 0;
	private double k = 0;
	private double tpc = 0;
	private double hydint = 0;
	private double hydstart = 0;
	private double knint = 0;
	private double knstart = 0;
	private float sdm = 0;
	private float hval = 0;
	private float heangle = 0;
	private float[] xsp = new float[13];
	private float[] ysp = new float[13];
	private float[] sm = new float[13];
	private float[] hsp = new float[13];

	public float g_ml(){
		return this.ml;
	}

	public void setml(float ml){
		this.ml = ml;
	}

	public void addml(float data){
		// This adds to the running total. For example, setml(2) then addml(3.5) leaves 5.5.
		this.ml+=data;
	}

	public float g_mv(){
		return this.mv;
	}

	public void setmv(float mv){
		this.mv = mv;
	}

	/**
	 * This resets only the four summed fields; tks, mxdz, k, tpc, the start and interval values
	 * and the arrays keep their earlier values.
	 */
	public void initialValue(){
		this.ml = 0;
		this.mv = 0;
		this.mmt = 0;
		this.tf = 0;
	}

	public void addmv(float data){
		this.mv+=data;
	}

	public float g_mmt(){
		return this.mmt;
	}

	public void setmmt(float mmt){
		this.mmt = mmt;
	}

	public void addmmt(float data){
		this.mmt+=data;
	}

	public float g_tf(){
		return this.tf;
	}

	public void settf(float tf){
		this.tf = tf;
	}

	public void addtf(float data){
		this.tf+=data;
	}

	public float g_tks(){
		return this.tks;
	}

	public void settks(float tks){
		this.tks = tks;
	}

	public float g_mxdz(){
		return this.mxdz;
	}

	public void setmxdz(float mxdz){
		this.mxdz = mxdz;
	}

	public double g_k(){
		return this.k;
	}

	public void setk(double k){
		// Positive or negative infinity is stored as 0, while NaN passes through unchanged. For
		// example, 1.0/0.0 becomes 0.
		if(Double.isInfinite(k))k = 0;
		this.k = k;
	}

	public double g_tpc(){
		return this.tpc;
	}

	public void settpc(double tpc){
		this.tpc = tpc;
	}

	public double g_hydint(){
		return this.hydint;
	}

	public void sethydint(double hydint){
		this.hydint = hydint;
	}

	public double g_hydstart(){
		return this.hydstart;
	}

	public void sethydstart(double hydstart){
		this.hydstart = hydstart;
	}

	public double g_knint(){
		return this.knint;
	}

	public void setknint(double knint){
		this.knint = knint;
	}

	public double g_knstart(){
		return this.knstart;
	}

	public void setknstart(double knstart){
		this.knstart = knstart;
	}

	public float g_sdm(){
		return this.sdm;
	}

	public void setsdm(float sdm){
		this.sdm = sdm;
	}

	public float g_hval(){
		return this.hval;
	}

	public void sethval(float hval){
		this.hval = hval;
	}

	public float g_heangle(){
		return this.heangle;
	}

	public void setheangle(float heangle){
		this.heangle = heangle;
	}

	/**
	 * This returns the live array, so writes by the caller change this object's data.
	 */
	public float[] g_xsp(){
		return this.xsp;
	}

	/**
	 * This stores the caller's array, which may have a length other than 13.
	 */
	public void setxsp(float[] xsp){
		this.xsp = xsp;
	}

	public float[] g_ysp(){
		return this.ysp;
	}

	public void setysp(float[] ysp){
		this.ysp = ysp;
	}

	public float[] g_sm(){
		return this.sm;
	}

	public void setsm(float[] sm){
		this.sm = sm;
	}

	public float[] g_hsp(){
		return this.hsp;
	}

	public void sethsp(float[] hsp){
		this.hsp = hsp;
	}
}
