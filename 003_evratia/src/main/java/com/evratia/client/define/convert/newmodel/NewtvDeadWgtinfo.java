package com.evratia.client.define.convert.newmodel;

public class NewtvDeadWgtinfo {
	private float AfFrame;
	private float FrFrame;
	
	private String item;
	private float Wgt;
	private float lcg;
	private float VCG;
	private float TCG;
	private float FSM;
	
	/**
	 * The no-argument form leaves item null and every number at 0.0f.
	 */
	public NewtvDeadWgtinfo() {

	}

	/**
	 * Every argument but item is a float, so swapping two of them still compiles. Keep the order
	 * afframe, ffframe, item, wgt, lcg, vcg, fsm. TCG is not a parameter and stays 0.0f until
	 * setTCG is called.
	 */
	public NewtvDeadWgtinfo(float afframe, float ffframe, String item,
			float wgt, float lcg, float vcg, float fsm

	) {
		this.AfFrame = afframe;
		this.FrFrame = ffframe;
		this.item = item;
		this.Wgt = wgt;
		this.lcg = lcg;
		this.VCG = vcg;
		this.FSM = fsm;
	}

	/**
	 * @return the afFrame
	 */
	public float getAfFrame() {
		return AfFrame;
	}

	/**
	 * @param afFrame
	 *            the afFrame to set
	 */
	public void setAfFrame(float afFrame) {
		this.AfFrame = afFrame;
	}

	/**
	 * @return the frFrame
	 */
	public float getFrFrame() {
		return FrFrame;
	}

	/**
	 * @param frFrame
	 *            the frFrame to set
	 */
	public void setFrFrame(float frFrame) {
		this.FrFrame = frFrame;
	}

	/**
	 * @return the item
	 */
	public String getItem() {
		return item;
	}

	/**
	 * @param item
	 *            the item to set
	 */
	public void setItem(String item) {
		this.item = item;
	}

	/**
	 * @return the weight
	 */
	public float getWgt() {
		return Wgt;
	}

	/**
	 * @param wgt
	 *            the weight to set
	 */
	public void setWgt(float wgt) {
		this.Wgt = wgt;
	}

	/**
	 * @return the lcg
	 */
	public float getLcg() {
		return lcg;
	}

	/**
	 * @param lcg
	 *            the lcg to set
	 */
	public void setLcg(float lcg) {
		this.lcg = lcg;
	}

	/**
	 * @return the vcg
	 */
	public float getVCG() {
		return VCG;
	}

	/**
	 * @param vCG
	 *            the vcg to set
	 */
	public void setVCG(float vCG) {
		this.VCG = vCG;
	}

	/**
	 * @return the tcg
	 */
	public float getTCG() {
		return TCG;
	}

	/**
	 * @param tCG
	 *            the tcg to set
	 */
	public void setTCG(float tCG) {
		this.TCG = tCG;
	}

	/**
	 * @return the fsm
	 */
	public float getFSM() {
		return FSM;
	}

	/**
	 * @param fSM
	 *            the fsm to set
	 */
	public void setFSM(float fSM) {
		this.FSM = fSM;
	}
}
