/*
 * Holds one operator's container counts by size and type, plus a total weight, and a parallel set
 * of li_ counts and weight. getTotal is the only derived value. All other members read or write
 * one field each.
 */
package com.evratia.client.plan.tool.obj;

public class CargoSum {
	/**
	 * Starts as an empty string rather than null, so callers can compare or display it before it
	 * is set.
	 */
	private String operator = "";
	private int i20;
	private int i40;
	private int iHc;
	private int i45;
	private int vAk;
	private int vH45;
	private int vHc;
	private int v45;
	private float weight;
	/**
	 * The li_ fields mirror the counts and weight above, but getTotal and the other fields never
	 * use them.
	 */
	private int li_i20;
	private int li_i40;
	private int li_iHc;
	private int li_i45;
	private int li_vAk;
	private int li_vH45;
	private int li_vHc;
	private int li_v45;
	private float li_weight;
	
	public String getOperator()
	{
		return operator;
	}
	
	public void setOperator( String operator)
	{
		this.operator = operator;
	}

	public int getI20() {
		return i20;
	}

	public void setI20(int i20) {
		this.i20 = i20;
	}

	public int getI40() {
		return i40;
	}

	public void setI40(int i40) {
		this.i40 = i40;
	}

	public int getIHc() {
		return iHc;
	}

	public void setIHc(int hc) {
		iHc = hc;
	}

	public int getI45() {
		return i45;
	}

	public void setI45(int i45) {
		this.i45 = i45;
	}

	public int getVAk() {
		return vAk;
	}

	public void setVAk(int ak) {
		vAk = ak;
	}

	public int getVHc() {
		return vHc;
	}

	public void setVHc(int hc) {
		vHc = hc;
	}

	public int getV45() {
		return v45;
	}

	public void setV45(int v45) {
		this.v45 = v45;
	}

	public int getVH45() {
		return vH45;
	}

	public void setVH45(int vh45) {
		this.vH45 = vh45;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}
	
	public int getTotal()
	{
		// iHc and i45 are added and then subtracted, so the result is i20 + i40 + vAk + vH45 + vHc
		// + v45. For example, i20=2, i40=3, iHc=1, i45=1 and the rest 0 gives 5, not 7. Weight is
		// not included.
		return i20 + i40 + iHc + i45 + vAk + vH45 + vHc + v45- iHc - i45;
	}

	/**
	 * These accessors read and write the same fields as getIHc, getVAk, getVH45 and getVHc above,
	 * so both spellings stay in step.
	 */
	public int getiHc() {
		return iHc;
	}

	public void setiHc(int iHc) {
		this.iHc = iHc;
	}

	public int getvAk() {
		return vAk;
	}

	public void setvAk(int vAk) {
		this.vAk = vAk;
	}

	public int getvH45() {
		return vH45;
	}

	public void setvH45(int vH45) {
		this.vH45 = vH45;
	}

	public int getvHc() {
		return vHc;
	}

	public void setvHc(int vHc) {
		this.vHc = vHc;
	}

	public int getLi_i20() {
		return li_i20;
	}

	public void setLi_i20(int li_i20) {
		this.li_i20 = li_i20;
	}

	public int getLi_i40() {
		return li_i40;
	}

	public void setLi_i40(int li_i40) {
		this.li_i40 = li_i40;
	}

	public int getLi_iHc() {
		return li_iHc;
	}

	public void setLi_iHc(int li_iHc) {
		this.li_iHc = li_iHc;
	}

	public int getLi_i45() {
		return li_i45;
	}

	public void setLi_i45(int li_i45) {
		this.li_i45 = li_i45;
	}

	public int getLi_vAk() {
		return li_vAk;
	}

	public void setLi_vAk(int li_vAk) {
		this.li_vAk = li_vAk;
	}

	public int getLi_vH45() {
		return li_vH45;
	}

	public void setLi_vH45(int li_vH45) {
		this.li_vH45 = li_vH45;
	}

	public int getLi_vHc() {
		return li_vHc;
	}

	public void setLi_vHc(int li_vHc) {
		this.li_vHc = li_vHc;
	}

	public int getLi_v45() {
		return li_v45;
	}

	public void setLi_v45(int li_v45) {
		this.li_v45 = li_v45;
	}

	public float getLi_weight() {
		return li_weight;
	}

	public void setLi_weight(float li_weight) {
		this.li_weight = li_weight;
	}
}
