package com.evratia.client.plan.tool.obj;

/**
 * Unprefixed fields and li_ fields form two parallel sets of counts, each with its own weight,
 * split as the Korean notes above them say.
 */
public class CargoSum {
	// 모선에서 처리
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

	// inland에서 처리
	private int li_i20;
	private int li_i40;
	private int li_iHc;
	private int li_i45;

	private int li_vAk;
	private int li_vH45;
	private int li_vHc;
	private int li_v45;

	private float li_weight;

	
	/**
	 * @return the operator
	 */
	public String getOperator() {
		return operator;
	}
	/**
	 * @param operator the operator to set
	 */
	public void setOperator(String operator) {
		this.operator = operator;
	}
	/**
	 * @return the i20
	 */
	public int getI20() {
		return i20;
	}
	/**
	 * @param i20 the i20 to set
	 */
	public void setI20(int i20) {
		this.i20 = i20;
	}
	/**
	 * @return the i40
	 */
	public int getI40() {
		return i40;
	}
	/**
	 * @param i40 the i40 to set
	 */
	public void setI40(int i40) {
		this.i40 = i40;
	}
	/**
	 * @return the iHc
	 */
	public int getIHc() {
		return iHc;
	}
	/**
	 * @param iHc the iHc to set
	 */
	public void setIHc(int iHc) {
		this.iHc = iHc;
	}
	/**
	 * @return the i45
	 */
	public int getI45() {
		return i45;
	}
	/**
	 * @param i45 the i45 to set
	 */
	public void setI45(int i45) {
		this.i45 = i45;
	}
	/**
	 * @return the vAk
	 */
	public int getVAk() {
		return vAk;
	}
	/**
	 * @param vAk the vAk to set
	 */
	public void setVAk(int vAk) {
		this.vAk = vAk;
	}
	/**
	 * @return the vHc
	 */
	public int getVHc() {
		return vHc;
	}
	/**
	 * @param vHc the vHc to set
	 */
	public void setVHc(int vHc) {
		this.vHc = vHc;
	}
	/**
	 * @return the v45
	 */
	public int getV45() {
		return v45;
	}
	/**
	 * @param v45 the v45 to set
	 */
	public void setV45(int v45) {
		this.v45 = v45;
	}
	/**
	 * @return the vH45
	 */
	public int getVH45() {
		return vH45;
	}
	/**
	 * @param vH45 the vH45 to set
	 */
	public void setVH45(int vH45) {
		this.vH45 = vH45;
	}
	/**
	 * @return the weight
	 */
	public float getWeight() {
		return weight;
	}
	/**
	 * @param weight the weight to set
	 */
	public void setWeight(float weight) {
		this.weight = weight;
	}
	
	/**
	 * iHc and i45 are added and then subtracted, so the result is i20+i40+vAk+vH45+vHc+v45. With
	 * i20=2, i40=3, iHc=1, i45=1, v45=2 and the rest 0, it returns 7. The li_ counts and both
	 * weights are never included. vHc and vH45 still count.
	 */
	public int getTotal(){
		// hc 45는 TEU 집계에서 뺀다.
		return i20+i40+iHc+i45+vAk+vH45+vHc+v45-iHc-i45;
	}
	
	/**
	 * @return the iHc
	 */
	public int getiHc() {
		// The lower-case accessors read and write the same fields as the upper-case ones for iHc,
		// vAk, vH45 and vHc, so either spelling changes the same value.
		return iHc;
	}
	/**
	 * @param iHc the iHc to set
	 */
	public void setiHc(int iHc) {
		this.iHc = iHc;
	}
	/**
	 * @return the vAk
	 */
	public int getvAk() {
		return vAk;
	}
	/**
	 * @param vAk the vAk to set
	 */
	public void setvAk(int vAk) {
		this.vAk = vAk;
	}
	/**
	 * @return the vH45
	 */
	public int getvH45() {
		return vH45;
	}
	/**
	 * @param vH45 the vH45 to set
	 */
	public void setvH45(int vH45) {
		this.vH45 = vH45;
	}
	/**
	 * @return the vHc
	 */
	public int getvHc() {
		return vHc;
	}
	/**
	 * @param vHc the vHc to set
	 */
	public void setvHc(int vHc) {
		this.vHc = vHc;
	}
	/**
	 * @return the li_i20
	 */
	public int getLi_i20() {
		return li_i20;
	}
	/**
	 * @param li_i20 the li_i20 to set
	 */
	public void setLi_i20(int li_i20) {
		this.li_i20 = li_i20;
	}
	/**
	 * @return the li_i40
	 */
	public int getLi_i40() {
		return li_i40;
	}
	/**
	 * @param li_i40 the li_i40 to set
	 */
	public void setLi_i40(int li_i40) {
		this.li_i40 = li_i40;
	}
	/**
	 * @return the li_iHc
	 */
	public int getLi_iHc() {
		return li_iHc;
	}
	/**
	 * @param li_iHc the li_iHc to set
	 */
	public void setLi_iHc(int li_iHc) {
		this.li_iHc = li_iHc;
	}
	/**
	 * @return the li_i45
	 */
	public int getLi_i45() {
		return li_i45;
	}
	/**
	 * @param li_i45 the li_i45 to set
	 */
	public void setLi_i45(int li_i45) {
		this.li_i45 = li_i45;
	}
	/**
	 * @return the li_vAk
	 */
	public int getLi_vAk() {
		return li_vAk;
	}
	/**
	 * @param li_vAk the li_vAk to set
	 */
	public void setLi_vAk(int li_vAk) {
		this.li_vAk = li_vAk;
	}
	/**
	 * @return the li_vH45
	 */
	public int getLi_vH45() {
		return li_vH45;
	}
	/**
	 * @param li_vH45 the li_vH45 to set
	 */
	public void setLi_vH45(int li_vH45) {
		this.li_vH45 = li_vH45;
	}
	/**
	 * @return the li_vHc
	 */
	public int getLi_vHc() {
		return li_vHc;
	}
	/**
	 * @param li_vHc the li_vHc to set
	 */
	public void setLi_vHc(int li_vHc) {
		this.li_vHc = li_vHc;
	}
	/**
	 * @return the li_v45
	 */
	public int getLi_v45() {
		return li_v45;
	}
	/**
	 * @param li_v45 the li_v45 to set
	 */
	public void setLi_v45(int li_v45) {
		this.li_v45 = li_v45;
	}
	/**
	 * @return the li_weight
	 */
	public float getLi_weight() {
		return li_weight;
	}
	/**
	 * @param li_weight the li_weight to set
	 */
	public void setLi_weight(float li_weight) {
		this.li_weight = li_weight;
	}
	
}
