package com.evratia.domain.onestop;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the shape of the
 * class. Adding, removing or retyping a member changes that value, and earlier serialized copies
 * then fail to read with InvalidClassException.
 */
public class HrMachinWorkStopDomain implements Serializable {

	/*
	 * 기계 사용 불가 이력 View.
	 */
	private String vspShpGgcno;
	/**
	 * The ship fields and the stop fields are filled independently. Nothing here links a stop to a
	 * ship row or checks that both groups describe the same job.
	 */
	private String vspShpActuGcno;
	private String vspShpDischLoad;
	private String vspShpCompdate;
	private String vspShpContnoCnt;
	
	/**
	 * Every stop field is text, and a setter stores its argument unchanged, null included. A field
	 * never set reads back as null.
	 */
	private String mchStopMachno;
	private String mchStopSeq;
	private String mchStopCode;
	/**
	 * Dates and times are kept in separate fields, with nothing combining or checking them. A
	 * start date with no start time, or an end before the start, can be stored.
	 */
	private String mchStopStartdate;
	private String mchStopEnddate;
	/**
	 * mchStopInterval and mchStopIntervalSum are separate stored values. Setting the interval
	 * never updates the sum, so the two agree only if the caller keeps them in step. Both are
	 * text, so any arithmetic needs a parse first.
	 */
	private String mchStopInterval;
	private String mchStopInputid;
	private String mchStopUserid;
	private String mchStopStarttime;
	private String mchStopEndtime;
	private String mchStopVessel;
	private String mchStopVoyage;

	/**
	 * Each of these code fields is stored independently of mchStopCode and of one another. Setting
	 * one never changes mchStopCode or the others.
	 */
	private String mchStopCodeMeal;
	private String mchStopCodeGctr;
	private String mchStopCodeWeat;
	private String mchStopCodeShip;
	private String mchStopCodeBbwk;
	private String mchStopCodeAkwd;
	private String mchStopCodeHccv;
	private String mchStopCodeNacg;
	private String mchStopCodeDcwt;
	private String mchStopCodeLash;
	private String mchStopCodeOthr;

	private String mchStopIntervalSum;
	
	/**
	 * Min and max are not checked against each other, so a min later than the max can be stored.
	 * Compared as strings they order by character: "9" sorts after "10", so only fixed-width
	 * values compare in date order.
	 */
	private String vspShpCompdateMin;
	private String vspShpCompdateMax;
	
	/**
	 * @return the mchStopCodeMeal
	 */
	public String getMchStopCodeMeal() {
		return mchStopCodeMeal;
	}
	/**
	 * @param mchStopCodeMeal the mchStopCodeMeal to set
	 */
	public void setMchStopCodeMeal(String mchStopCodeMeal) {
		this.mchStopCodeMeal = mchStopCodeMeal;
	}
	/**
	 * @return the mchStopCodeGctr
	 */
	public String getMchStopCodeGctr() {
		return mchStopCodeGctr;
	}
	/**
	 * @param mchStopCodeGctr the mchStopCodeGctr to set
	 */
	public void setMchStopCodeGctr(String mchStopCodeGctr) {
		this.mchStopCodeGctr = mchStopCodeGctr;
	}
	/**
	 * @return the mchStopCodeWeat
	 */
	public String getMchStopCodeWeat() {
		return mchStopCodeWeat;
	}
	/**
	 * @param mchStopCodeWeat the mchStopCodeWeat to set
	 */
	public void setMchStopCodeWeat(String mchStopCodeWeat) {
		this.mchStopCodeWeat = mchStopCodeWeat;
	}
	/**
	 * @return the mchStopCodeShip
	 */
	public String getMchStopCodeShip() {
		return mchStopCodeShip;
	}
	/**
	 * @param mchStopCodeShip the mchStopCodeShip to set
	 */
	public void setMchStopCodeShip(String mchStopCodeShip) {
		this.mchStopCodeShip = mchStopCodeShip;
	}
	/**
	 * @return the mchStopCodeBbwk
	 */
	public String getMchStopCodeBbwk() {
		return mchStopCodeBbwk;
	}
	/**
	 * @param mchStopCodeBbwk the mchStopCodeBbwk to set
	 */
	public void setMchStopCodeBbwk(String mchStopCodeBbwk) {
		this.mchStopCodeBbwk = mchStopCodeBbwk;
	}
	/**
	 * @return the mchStopCodeHccv
	 */
	public String getMchStopCodeHccv() {
		return mchStopCodeHccv;
	}
	/**
	 * @param mchStopCodeHccv the mchStopCodeHccv to set
	 */
	public void setMchStopCodeHccv(String mchStopCodeHccv) {
		this.mchStopCodeHccv = mchStopCodeHccv;
	}
	/**
	 * @return the mchStopCodeOthr
	 */
	public String getMchStopCodeOthr() {
		return mchStopCodeOthr;
	}
	/**
	 * @param mchStopCodeOthr the mchStopCodeOthr to set
	 */
	public void setMchStopCodeOthr(String mchStopCodeOthr) {
		this.mchStopCodeOthr = mchStopCodeOthr;
	}
	/**
	 * @return the mchStopIntervalSum
	 */
	public String getMchStopIntervalSum() {
		return mchStopIntervalSum;
	}
	/**
	 * @param mchStopIntervalSum the mchStopIntervalSum to set
	 */
	public void setMchStopIntervalSum(String mchStopIntervalSum) {
		this.mchStopIntervalSum = mchStopIntervalSum;
	}
	/**
	 * @return the mchStopStarttime
	 */
	public String getMchStopStarttime() {
		return mchStopStarttime;
	}
	/**
	 * @param mchStopStarttime the mchStopStarttime to set
	 */
	public void setMchStopStarttime(String mchStopStarttime) {
		this.mchStopStarttime = mchStopStarttime;
	}
	/**
	 * @return the mchStopEndtime
	 */
	public String getMchStopEndtime() {
		return mchStopEndtime;
	}
	/**
	 * @param mchStopEndtime the mchStopEndtime to set
	 */
	public void setMchStopEndtime(String mchStopEndtime) {
		this.mchStopEndtime = mchStopEndtime;
	}
	/**
	 * @return the mchStopVessel
	 */
	public String getMchStopVessel() {
		return mchStopVessel;
	}
	/**
	 * @param mchStopVessel the mchStopVessel to set
	 */
	public void setMchStopVessel(String mchStopVessel) {
		this.mchStopVessel = mchStopVessel;
	}
	/**
	 * @return the mchStopVoyage
	 */
	public String getMchStopVoyage() {
		return mchStopVoyage;
	}
	/**
	 * @param mchStopVoyage the mchStopVoyage to set
	 */
	public void setMchStopVoyage(String mchStopVoyage) {
		this.mchStopVoyage = mchStopVoyage;
	}
	/**
	 * @return the mchStopMachno
	 */
	public String getMchStopMachno() {
		return mchStopMachno;
	}
	/**
	 * @param mchStopMachno the mchStopMachno to set
	 */
	public void setMchStopMachno(String mchStopMachno) {
		this.mchStopMachno = mchStopMachno;
	}
	/**
	 * @return the mchStopSeq
	 */
	public String getMchStopSeq() {
		return mchStopSeq;
	}
	/**
	 * @param mchStopSeq the mchStopSeq to set
	 */
	public void setMchStopSeq(String mchStopSeq) {
		this.mchStopSeq = mchStopSeq;
	}
	/**
	 * @return the mchStopCode
	 */
	public String getMchStopCode() {
		return mchStopCode;
	}
	/**
	 * @param mchStopCode the mchStopCode to set
	 */
	public void setMchStopCode(String mchStopCode) {
		this.mchStopCode = mchStopCode;
	}
	/**
	 * @return the mchStopStartdate
	 */
	public String getMchStopStartdate() {
		return mchStopStartdate;
	}
	/**
	 * @param mchStopStartdate the mchStopStartdate to set
	 */
	public void setMchStopStartdate(String mchStopStartdate) {
		this.mchStopStartdate = mchStopStartdate;
	}
	/**
	 * @return the mchStopEnddate
	 */
	public String getMchStopEnddate() {
		return mchStopEnddate;
	}
	/**
	 * @param mchStopEnddate the mchStopEnddate to set
	 */
	public void setMchStopEnddate(String mchStopEnddate) {
		this.mchStopEnddate = mchStopEnddate;
	}
	/**
	 * @return the mchStopInterval
	 */
	public String getMchStopInterval() {
		return mchStopInterval;
	}
	/**
	 * @param mchStopInterval the mchStopInterval to set
	 */
	public void setMchStopInterval(String mchStopInterval) {
		this.mchStopInterval = mchStopInterval;
	}
	/**
	 * @return the mchStopUserid
	 */
	public String getMchStopUserid() {
		return mchStopUserid;
	}
	/**
	 * @param mchStopUserid the mchStopUserid to set
	 */
	public void setMchStopUserid(String mchStopUserid) {
		this.mchStopUserid = mchStopUserid;
	}
	/**
	 * @return the vspShpActuGcno
	 */
	public String getVspShpActuGcno() {
		return vspShpActuGcno;
	}
	/**
	 * @param vspShpActuGcno the vspShpActuGcno to set
	 */
	public void setVspShpActuGcno(String vspShpActuGcno) {
		this.vspShpActuGcno = vspShpActuGcno;
	}
	/**
	 * @return the vspShpDischLoad
	 */
	public String getVspShpDischLoad() {
		return vspShpDischLoad;
	}
	/**
	 * @param vspShpDischLoad the vspShpDischLoad to set
	 */
	public void setVspShpDischLoad(String vspShpDischLoad) {
		this.vspShpDischLoad = vspShpDischLoad;
	}
	/**
	 * @return the vspShpCompdate
	 */
	public String getVspShpCompdate() {
		return vspShpCompdate;
	}
	/**
	 * @param vspShpCompdate the vspShpCompdate to set
	 */
	public void setVspShpCompdate(String vspShpCompdate) {
		this.vspShpCompdate = vspShpCompdate;
	}
	/**
	 * @return the vspShpContnoCnt
	 */
	public String getVspShpContnoCnt() {
		return vspShpContnoCnt;
	}
	/**
	 * @param vspShpContnoCnt the vspShpContnoCnt to set
	 */
	public void setVspShpContnoCnt(String vspShpContnoCnt) {
		this.vspShpContnoCnt = vspShpContnoCnt;
	}
	/**
	 * @return the vspShpGgcno
	 */
	public String getVspShpGgcno() {
		return vspShpGgcno;
	}
	/**
	 * @param vspShpGgcno the vspShpGgcno to set
	 */
	public void setVspShpGgcno(String vspShpGgcno) {
		this.vspShpGgcno = vspShpGgcno;
	}
	/**
	 * @return the vspShpCompdateMin
	 */
	public String getVspShpCompdateMin() {
		return vspShpCompdateMin;
	}
	/**
	 * @param vspShpCompdateMin the vspShpCompdateMin to set
	 */
	public void setVspShpCompdateMin(String vspShpCompdateMin) {
		this.vspShpCompdateMin = vspShpCompdateMin;
	}
	/**
	 * @return the vspShpCompdateMax
	 */
	public String getVspShpCompdateMax() {
		return vspShpCompdateMax;
	}
	/**
	 * @param vspShpCompdateMax the vspShpCompdateMax to set
	 */
	public void setVspShpCompdateMax(String vspShpCompdateMax) {
		this.vspShpCompdateMax = vspShpCompdateMax;
	}
	/**
	 * @return the mchStopInputid
	 */
	public String getMchStopInputid() {
		return mchStopInputid;
	}
	/**
	 * @param mchStopInputid the mchStopInputid to set
	 */
	public void setMchStopInputid(String mchStopInputid) {
		this.mchStopInputid = mchStopInputid;
	}
	/**
	 * @return the mchStopCodeAkwd
	 */
	public String getMchStopCodeAkwd() {
		return mchStopCodeAkwd;
	}
	/**
	 * @param mchStopCodeAkwd the mchStopCodeAkwd to set
	 */
	public void setMchStopCodeAkwd(String mchStopCodeAkwd) {
		this.mchStopCodeAkwd = mchStopCodeAkwd;
	}
	/**
	 * @return the mchStopCodeNacg
	 */
	public String getMchStopCodeNacg() {
		return mchStopCodeNacg;
	}
	/**
	 * @param mchStopCodeNacg the mchStopCodeNacg to set
	 */
	public void setMchStopCodeNacg(String mchStopCodeNacg) {
		this.mchStopCodeNacg = mchStopCodeNacg;
	}
	/**
	 * @return the mchStopCodeDcwt
	 */
	public String getMchStopCodeDcwt() {
		return mchStopCodeDcwt;
	}
	/**
	 * @param mchStopCodeDcwt the mchStopCodeDcwt to set
	 */
	public void setMchStopCodeDcwt(String mchStopCodeDcwt) {
		this.mchStopCodeDcwt = mchStopCodeDcwt;
	}
	/**
	 * @return the mchStopCodeLash
	 */
	public String getMchStopCodeLash() {
		return mchStopCodeLash;
	}
	/**
	 * @param mchStopCodeLash the mchStopCodeLash to set
	 */
	public void setMchStopCodeLash(String mchStopCodeLash) {
		this.mchStopCodeLash = mchStopCodeLash;
	}
	
}
