/*
 * Holds seven float values for one visibility record: view distance and height, FP_FE, three
 * requirement values and air draft. Each field starts at 0.0 and has a plain getter and setter
 * with no range checks.
 */
package com.evratia.client.define.convert.newmodel;

public class NEW_VISIBIL_TYPE {

	private float ViewDistance;
	private float ViewHeight;
	private float FP_FE;
	/**
	 * The three requirement fields are independent. Nothing in this class compares them with each
	 * other or with AirDraft.
	 */
	private float IMO_REQ;
	private float SUEZ_REQ;
	private float PANAMA_REQ;
	private float AirDraft;
	
	public float getViewDistance() {
		return ViewDistance;
	}
	public void setViewDistance(float viewDistance) {
		ViewDistance = viewDistance;
	}
	public float getViewHeight() {
		return ViewHeight;
	}
	public void setViewHeight(float viewHeight) {
		ViewHeight = viewHeight;
	}
	public float getFP_FE() {
		return FP_FE;
	}
	public void setFP_FE(float fP_FE) {
		FP_FE = fP_FE;
	}
	public float getIMO_REQ() {
		return IMO_REQ;
	}
	public void setIMO_REQ(float iMO_REQ) {
		IMO_REQ = iMO_REQ;
	}
	public float getSUEZ_REQ() {
		return SUEZ_REQ;
	}
	public void setSUEZ_REQ(float sUEZ_REQ) {
		SUEZ_REQ = sUEZ_REQ;
	}
	public float getPANAMA_REQ() {
		return PANAMA_REQ;
	}
	public void setPANAMA_REQ(float pANAMA_REQ) {
		PANAMA_REQ = pANAMA_REQ;
	}
	public float getAirDraft() {
		return AirDraft;
	}
	public void setAirDraft(float airDraft) {
		AirDraft = airDraft;
	}
	

	
}
