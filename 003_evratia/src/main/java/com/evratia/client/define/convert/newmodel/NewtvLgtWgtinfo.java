/*
 * Stores one weight entry as seven floats: two frame bounds, a weight, three centre values and
 * FSM.
 */
package com.evratia.client.define.convert.newmodel;

public class NewtvLgtWgtinfo {
    private float AfFrame;
    private float FrFrame;
    private float Wgt;	
    private float lcg; 
    private float VCG;
    private float TCG;
    private float FSM;
    /**
     * Leaves all seven fields at 0.0f, to be filled through the setters.
     */
    public NewtvLgtWgtinfo(){
    	
    }

    /**
     * Arguments map in order to AfFrame, FrFrame, Wgt, lcg, VCG and FSM. TCG has no parameter, so
     * it stays 0.0f until setTCG is called. For example, new NewtvLgtWgtinfo(1, 2, 3, 4, 5, 6)
     * gives getVCG() 5 and getTCG() 0.
     */
    public NewtvLgtWgtinfo(float afframe, float ffframe, float wgt, float lcg, float vcg, float fsm){
        AfFrame = afframe;
        FrFrame = ffframe;
        Wgt = wgt;
        this.lcg = lcg;
        VCG = vcg;
        FSM = fsm;
    }

	public float getAfFrame() {
		return AfFrame;
	}

	public void setAfFrame(float afFrame) {
		AfFrame = afFrame;
	}

	public float getFrFrame() {
		return FrFrame;
	}

	public void setFrFrame(float frFrame) {
		FrFrame = frFrame;
	}

	public float getWgt() {
		return Wgt;
	}

	public void setWgt(float wgt) {
		Wgt = wgt;
	}

	public float getLcg() {
		return lcg;
	}

	public void setLcg(float lcg) {
		this.lcg = lcg;
	}

	public float getVCG() {
		return VCG;
	}

	public void setVCG(float vCG) {
		VCG = vCG;
	}

	public float getTCG() {
		return TCG;
	}

	public void setTCG(float tCG) {
		TCG = tCG;
	}

	public float getFSM() {
		return FSM;
	}

	public void setFSM(float fSM) {
		FSM = fSM;
	}


}
