/*
 * Extends com.evratia.domain.onestop.JobOrderListDomain and adds String and double properties with
 * plain accessors. The parent is written fully qualified because both classes share a simple name,
 * so the bare name JobOrderListDomain in this file means this subclass. Five properties are double
 * primitives; they start at 0.0 rather than null, so an unset value cannot be told apart from a
 * stored zero. All the String properties start as null and are stored without checks.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

/**
 * The tlc package's JobOrderListDomain: the same row as JobOrderListDomain, whose members it takes, plus the
 * properties that only its own callers read and set (written from them).
 */
public class JobOrderListDomain extends com.evratia.domain.onestop.JobOrderListDomain implements Serializable {
	/**
	 * jobOdrEtwdate/jobOdrEtwtime, jobOdrEtcdate/jobOdrEtctime and jobOdrCompdate/jobOdrComptime
	 * each split one moment into two Strings. The class never joins or validates them.
	 */
	private String jobOdrEtwdate;
	private String jobOdrRffa;
	private String cycContEditemp;
	/**
	 * jobOdrYtSec is a String while jobOdrJobSec below is a double; the two are unrelated fields,
	 * and nothing converts between them.
	 */
	private String jobOdrYtSec;
	private String cyyContCommodity;
	private String jobOdrProgram;
	private String jobOdrEtctime;
	/**
	 * jobOdrTwintandem and twinKey are separate Strings; setting one never changes the other.
	 */
	private String jobOdrTwintandem;
	private String jobOdrArmgc;
	private String jobOdrForeafter;
	private String jobOdrRegono;
	private String vspShpGcno;
	private String jobOdrYtNeighbor;
	private String jobOdrPoolname;
	/**
	 * jobOdrContno and newContNo are independent. Storing a new number in newContNo leaves
	 * jobOdrContno as it was, and callers must copy it across if needed.
	 */
	private String jobOdrContno;
	private String cyyContStatus;
	private String jobOdrSeqno;
	private String cyyContIso;
	/**
	 * jobOdrPoint is a double, while newPoint is a String. Moving a value needs conversion:
	 * Double.parseDouble("3") gives 3.0, and String.valueOf(3.0) gives "3.0", not "3".
	 */
	private double jobOdrPoint;
	private String jobOdrYtTravel;
	private String jobOdrYtStatus;
	/**
	 * vspShpPlanseq is a double here but a String in VspShipDomain. For example, "12" must be
	 * parsed to 12.0 to move it across.
	 */
	private double vspShpPlanseq;
	/**
	 * jobOdrUserid and the plain userid field below are two separate values; neither setter
	 * updates the other.
	 */
	private String jobOdrUserid;
	private String cycContMrn;
	private String jobOdrJobstatus;
	private String cyyContOperator;
	private String jobOdrEtcdate;
	private String jobOdr1stdone;
	private String jobOdrVessel;
	private String jobOdrComptime;
	private String jobOdrRmgReodr;
	private String cyyContConttype;
	private String jobOdrRfidpos;
	private String cyyContClass;
	private String jobOdrRmgAbort;
	/**
	 * indexLocation, jobOdrLocation and cyyContPlocation are three independent location Strings
	 * with no consistency kept between them.
	 */
	private String indexLocation;
	private String newContNo;
	private String jobOdrLocation;
	private String twinKey;
	private String jobOdrErrorcode;
	/**
	 * Whole-number doubles such as jobOdrBnumber are exact only up to 2^53 (9007199254740992);
	 * beyond that, neighboring integers can map to the same double.
	 */
	private double jobOdrBnumber;
	private String jobOdrYtPrior;
	private String jobOdrYardPlanInfo;
	private String jobOdrCompdate;
	private String jobOdrQueuename;
	private double jobOdrJobSec;
	/**
	 * jobOdrJobid is a double. A long passed to the setter widens implicitly and loses precision
	 * above 2^53, so two large ids could become equal.
	 */
	private double jobOdrJobid;
	private String userid;
	private String jobOdrYtLane;
	private String jobOdrYtfetchchk;
	private String jobOdrCorntype;
	private String jobOdrVoyage;
	private String cyyContPlocation;
	private String jobOdrJobtype;
	private String jobOdrEtwtime;
	private String jobOdrDirect;
	private String jobOdrGnrotate;
	private String jobOdrYtQstatus;
	private String newPoint;
	private String jobOdrYtno;
	private String jobOdrYtTopos;

	public String getJobOdrEtwdate() {
		return jobOdrEtwdate;
	}

	public void setJobOdrEtwdate(String jobOdrEtwdate) {
		this.jobOdrEtwdate = jobOdrEtwdate;
	}

	public String getJobOdrRffa() {
		return jobOdrRffa;
	}

	public void setJobOdrRffa(String jobOdrRffa) {
		this.jobOdrRffa = jobOdrRffa;
	}

	public String getCycContEditemp() {
		return cycContEditemp;
	}

	public void setCycContEditemp(String cycContEditemp) {
		this.cycContEditemp = cycContEditemp;
	}

	public String getJobOdrYtSec() {
		return jobOdrYtSec;
	}

	public void setJobOdrYtSec(String jobOdrYtSec) {
		this.jobOdrYtSec = jobOdrYtSec;
	}

	public String getCyyContCommodity() {
		return cyyContCommodity;
	}

	public void setCyyContCommodity(String cyyContCommodity) {
		this.cyyContCommodity = cyyContCommodity;
	}

	public String getJobOdrProgram() {
		return jobOdrProgram;
	}

	public void setJobOdrProgram(String jobOdrProgram) {
		this.jobOdrProgram = jobOdrProgram;
	}

	public String getJobOdrEtctime() {
		return jobOdrEtctime;
	}

	public void setJobOdrEtctime(String jobOdrEtctime) {
		this.jobOdrEtctime = jobOdrEtctime;
	}

	public String getJobOdrTwintandem() {
		return jobOdrTwintandem;
	}

	public void setJobOdrTwintandem(String jobOdrTwintandem) {
		this.jobOdrTwintandem = jobOdrTwintandem;
	}

	public String getJobOdrArmgc() {
		return jobOdrArmgc;
	}

	public void setJobOdrArmgc(String jobOdrArmgc) {
		this.jobOdrArmgc = jobOdrArmgc;
	}

	public String getJobOdrForeafter() {
		return jobOdrForeafter;
	}

	public void setJobOdrForeafter(String jobOdrForeafter) {
		this.jobOdrForeafter = jobOdrForeafter;
	}

	public String getJobOdrRegono() {
		return jobOdrRegono;
	}

	public void setJobOdrRegono(String jobOdrRegono) {
		this.jobOdrRegono = jobOdrRegono;
	}

	public String getVspShpGcno() {
		return vspShpGcno;
	}

	public void setVspShpGcno(String vspShpGcno) {
		this.vspShpGcno = vspShpGcno;
	}

	public String getJobOdrYtNeighbor() {
		return jobOdrYtNeighbor;
	}

	public void setJobOdrYtNeighbor(String jobOdrYtNeighbor) {
		this.jobOdrYtNeighbor = jobOdrYtNeighbor;
	}

	public String getJobOdrPoolname() {
		return jobOdrPoolname;
	}

	public void setJobOdrPoolname(String jobOdrPoolname) {
		this.jobOdrPoolname = jobOdrPoolname;
	}

	public String getJobOdrContno() {
		return jobOdrContno;
	}

	public void setJobOdrContno(String jobOdrContno) {
		this.jobOdrContno = jobOdrContno;
	}

	public String getCyyContStatus() {
		return cyyContStatus;
	}

	public void setCyyContStatus(String cyyContStatus) {
		this.cyyContStatus = cyyContStatus;
	}

	public String getJobOdrSeqno() {
		return jobOdrSeqno;
	}

	public void setJobOdrSeqno(String jobOdrSeqno) {
		this.jobOdrSeqno = jobOdrSeqno;
	}

	public String getCyyContIso() {
		return cyyContIso;
	}

	public void setCyyContIso(String cyyContIso) {
		this.cyyContIso = cyyContIso;
	}

	/**
	 * Returns a primitive, so the result is never null; 0.0 comes back both when unset and when
	 * zero was stored.
	 */
	public double getJobOdrPoint() {
		return jobOdrPoint;
	}

	/**
	 * Stores the value as given; NaN and infinities are not rejected.
	 */
	public void setJobOdrPoint(double jobOdrPoint) {
		this.jobOdrPoint = jobOdrPoint;
	}

	public String getJobOdrYtTravel() {
		return jobOdrYtTravel;
	}

	public void setJobOdrYtTravel(String jobOdrYtTravel) {
		this.jobOdrYtTravel = jobOdrYtTravel;
	}

	public String getJobOdrYtStatus() {
		return jobOdrYtStatus;
	}

	public void setJobOdrYtStatus(String jobOdrYtStatus) {
		this.jobOdrYtStatus = jobOdrYtStatus;
	}

	public double getVspShpPlanseq() {
		return vspShpPlanseq;
	}

	public void setVspShpPlanseq(double vspShpPlanseq) {
		this.vspShpPlanseq = vspShpPlanseq;
	}

	public String getJobOdrUserid() {
		return jobOdrUserid;
	}

	public void setJobOdrUserid(String jobOdrUserid) {
		this.jobOdrUserid = jobOdrUserid;
	}

	public String getCycContMrn() {
		return cycContMrn;
	}

	public void setCycContMrn(String cycContMrn) {
		this.cycContMrn = cycContMrn;
	}

	public String getJobOdrJobstatus() {
		return jobOdrJobstatus;
	}

	public void setJobOdrJobstatus(String jobOdrJobstatus) {
		this.jobOdrJobstatus = jobOdrJobstatus;
	}

	public String getCyyContOperator() {
		return cyyContOperator;
	}

	public void setCyyContOperator(String cyyContOperator) {
		this.cyyContOperator = cyyContOperator;
	}

	public String getJobOdrEtcdate() {
		return jobOdrEtcdate;
	}

	public void setJobOdrEtcdate(String jobOdrEtcdate) {
		this.jobOdrEtcdate = jobOdrEtcdate;
	}

	public String getJobOdr1stdone() {
		return jobOdr1stdone;
	}

	public void setJobOdr1stdone(String jobOdr1stdone) {
		this.jobOdr1stdone = jobOdr1stdone;
	}

	public String getJobOdrVessel() {
		return jobOdrVessel;
	}

	public void setJobOdrVessel(String jobOdrVessel) {
		this.jobOdrVessel = jobOdrVessel;
	}

	public String getJobOdrComptime() {
		return jobOdrComptime;
	}

	public void setJobOdrComptime(String jobOdrComptime) {
		this.jobOdrComptime = jobOdrComptime;
	}

	public String getJobOdrRmgReodr() {
		return jobOdrRmgReodr;
	}

	public void setJobOdrRmgReodr(String jobOdrRmgReodr) {
		this.jobOdrRmgReodr = jobOdrRmgReodr;
	}

	public String getCyyContConttype() {
		return cyyContConttype;
	}

	public void setCyyContConttype(String cyyContConttype) {
		this.cyyContConttype = cyyContConttype;
	}

	public String getJobOdrRfidpos() {
		return jobOdrRfidpos;
	}

	public void setJobOdrRfidpos(String jobOdrRfidpos) {
		this.jobOdrRfidpos = jobOdrRfidpos;
	}

	public String getCyyContClass() {
		return cyyContClass;
	}

	public void setCyyContClass(String cyyContClass) {
		this.cyyContClass = cyyContClass;
	}

	public String getJobOdrRmgAbort() {
		return jobOdrRmgAbort;
	}

	public void setJobOdrRmgAbort(String jobOdrRmgAbort) {
		this.jobOdrRmgAbort = jobOdrRmgAbort;
	}

	public String getIndexLocation() {
		return indexLocation;
	}

	public void setIndexLocation(String indexLocation) {
		this.indexLocation = indexLocation;
	}

	public String getNewContNo() {
		return newContNo;
	}

	public void setNewContNo(String newContNo) {
		this.newContNo = newContNo;
	}

	public String getJobOdrLocation() {
		return jobOdrLocation;
	}

	public void setJobOdrLocation(String jobOdrLocation) {
		this.jobOdrLocation = jobOdrLocation;
	}

	public String getTwinKey() {
		return twinKey;
	}

	public void setTwinKey(String twinKey) {
		this.twinKey = twinKey;
	}

	public String getJobOdrErrorcode() {
		return jobOdrErrorcode;
	}

	public void setJobOdrErrorcode(String jobOdrErrorcode) {
		this.jobOdrErrorcode = jobOdrErrorcode;
	}

	public double getJobOdrBnumber() {
		return jobOdrBnumber;
	}

	public void setJobOdrBnumber(double jobOdrBnumber) {
		this.jobOdrBnumber = jobOdrBnumber;
	}

	public String getJobOdrYtPrior() {
		return jobOdrYtPrior;
	}

	public void setJobOdrYtPrior(String jobOdrYtPrior) {
		this.jobOdrYtPrior = jobOdrYtPrior;
	}

	public String getJobOdrYardPlanInfo() {
		return jobOdrYardPlanInfo;
	}

	public void setJobOdrYardPlanInfo(String jobOdrYardPlanInfo) {
		this.jobOdrYardPlanInfo = jobOdrYardPlanInfo;
	}

	public String getJobOdrCompdate() {
		return jobOdrCompdate;
	}

	public void setJobOdrCompdate(String jobOdrCompdate) {
		this.jobOdrCompdate = jobOdrCompdate;
	}

	public String getJobOdrQueuename() {
		return jobOdrQueuename;
	}

	public void setJobOdrQueuename(String jobOdrQueuename) {
		this.jobOdrQueuename = jobOdrQueuename;
	}

	public double getJobOdrJobSec() {
		return jobOdrJobSec;
	}

	public void setJobOdrJobSec(double jobOdrJobSec) {
		this.jobOdrJobSec = jobOdrJobSec;
	}

	public double getJobOdrJobid() {
		return jobOdrJobid;
	}

	/**
	 * A long argument widens to double here without a cast, so ids above 2^53 round to the nearest
	 * representable value.
	 */
	public void setJobOdrJobid(double jobOdrJobid) {
		this.jobOdrJobid = jobOdrJobid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getJobOdrYtLane() {
		return jobOdrYtLane;
	}

	public void setJobOdrYtLane(String jobOdrYtLane) {
		this.jobOdrYtLane = jobOdrYtLane;
	}

	public String getJobOdrYtfetchchk() {
		return jobOdrYtfetchchk;
	}

	public void setJobOdrYtfetchchk(String jobOdrYtfetchchk) {
		this.jobOdrYtfetchchk = jobOdrYtfetchchk;
	}

	public String getJobOdrCorntype() {
		return jobOdrCorntype;
	}

	public void setJobOdrCorntype(String jobOdrCorntype) {
		this.jobOdrCorntype = jobOdrCorntype;
	}

	public String getJobOdrVoyage() {
		return jobOdrVoyage;
	}

	public void setJobOdrVoyage(String jobOdrVoyage) {
		this.jobOdrVoyage = jobOdrVoyage;
	}

	public String getCyyContPlocation() {
		return cyyContPlocation;
	}

	public void setCyyContPlocation(String cyyContPlocation) {
		this.cyyContPlocation = cyyContPlocation;
	}

	public String getJobOdrJobtype() {
		return jobOdrJobtype;
	}

	public void setJobOdrJobtype(String jobOdrJobtype) {
		this.jobOdrJobtype = jobOdrJobtype;
	}

	public String getJobOdrEtwtime() {
		return jobOdrEtwtime;
	}

	public void setJobOdrEtwtime(String jobOdrEtwtime) {
		this.jobOdrEtwtime = jobOdrEtwtime;
	}

	public String getJobOdrDirect() {
		return jobOdrDirect;
	}

	public void setJobOdrDirect(String jobOdrDirect) {
		this.jobOdrDirect = jobOdrDirect;
	}

	public String getJobOdrGnrotate() {
		return jobOdrGnrotate;
	}

	public void setJobOdrGnrotate(String jobOdrGnrotate) {
		this.jobOdrGnrotate = jobOdrGnrotate;
	}

	public String getJobOdrYtQstatus() {
		return jobOdrYtQstatus;
	}

	public void setJobOdrYtQstatus(String jobOdrYtQstatus) {
		this.jobOdrYtQstatus = jobOdrYtQstatus;
	}

	public String getNewPoint() {
		return newPoint;
	}

	public void setNewPoint(String newPoint) {
		this.newPoint = newPoint;
	}

	public String getJobOdrYtno() {
		return jobOdrYtno;
	}

	public void setJobOdrYtno(String jobOdrYtno) {
		this.jobOdrYtno = jobOdrYtno;
	}

	public String getJobOdrYtTopos() {
		return jobOdrYtTopos;
	}

	/**
	 * Stores the reference unchanged, null included, like every String setter in this class.
	 */
	public void setJobOdrYtTopos(String jobOdrYtTopos) {
		this.jobOdrYtTopos = jobOdrYtTopos;
	}
}
