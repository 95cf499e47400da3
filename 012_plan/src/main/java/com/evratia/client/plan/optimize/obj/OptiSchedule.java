/*
 * Extends VslSchedule with per-schedule options: four boolean switches that start false, a cbf
 * switch that starts true, and String-valued settings. Every field has a plain getter and setter
 * with no validation.
 */
package com.evratia.client.plan.optimize.obj;

import clt.oasis.server.code.model.VslSchedule;

public class OptiSchedule extends VslSchedule{
	/**
	 * These four switches start false, so each stays off until its setter turns it on.
	 */
	private boolean lhEnable;
	private boolean rhEnable;
	private boolean ldrhEnable;
	private boolean ld40Enable;
	/**
	 * Draft values are kept as text and never parsed, so callers convert them and handle null or
	 * empty input.
	 */
	private String allow_draft;
	private String allow_adraft;
	/**
	 * The only String field with a default, "3"; all the other String fields stay null until set.
	 */
	private String gc = "3"; 
	private String gm;
	private String dq;
	private String airdf;
	private String trims;
	/**
	 * Kept as a String, the same type CodeDataManager.getRegion returns.
	 */
	private String region;
	/**
	 * Starts true, unlike the other boolean switches, so it stays on unless explicitly cleared.
	 */
	private boolean cbfEnable = true;
	
	public boolean isLhEnable() {
		return lhEnable;
	}
	public void setLhEnable(boolean lhEnable) {
		this.lhEnable = lhEnable;
	}
	public boolean isRhEnable() {
		return rhEnable;
	}
	public void setRhEnable(boolean rhEnable) {
		this.rhEnable = rhEnable;
	}
	public boolean isLdrhEnable() {
		return ldrhEnable;
	}
	public void setLdrhEnable(boolean ldrhEnable) {
		this.ldrhEnable = ldrhEnable;
	}
	public boolean isLd40Enable() {
		return ld40Enable;
	}
	public void setLd40Enable(boolean ld40Enable) {
		this.ld40Enable = ld40Enable;
	}
	public String getAllow_draft() {
		return allow_draft;
	}
	public void setAllow_draft(String allow_draft) {
		this.allow_draft = allow_draft;
	}
	public String getAllow_adraft() {
		return allow_adraft;
	}
	public void setAllow_adraft(String allow_adraft) {
		this.allow_adraft = allow_adraft;
	}
	public String getGc() {
		return gc;
	}
	public void setGc(String gc) {
		this.gc = gc;
	}
	public String getGm() {
		return gm;
	}
	public void setGm(String gm) {
		this.gm = gm;
	}
	public String getDq() {
		return dq;
	}
	public void setDq(String dq) {
		this.dq = dq;
	}
	public String getAirdf() {
		return airdf;
	}
	public void setAirdf(String airdf) {
		this.airdf = airdf;
	}
	public String getTrims() {
		return trims;
	}
	public void setTrims(String trims) {
		this.trims = trims;
	}
	public boolean isCbfEnable() {
		return cbfEnable;
	}
	public void setCbfEnable(boolean cbfEnable) {
		this.cbfEnable = cbfEnable;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	
	
	
}
