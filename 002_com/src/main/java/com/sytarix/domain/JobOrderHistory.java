/*
 * Mutable bean for one job-order-history row. It holds the five identifying fields inherited from
 * JobOrderHistoryKey plus the descriptive fields declared here, each reached through a plain
 * getter and setter. There is no validation, conversion or default, and no constructor sets
 * anything. So every value starts as null and stays so until a setter is called.
 */
package com.sytarix.domain;

/**
 * Because it extends the key class, a JobOrderHistory can be passed wherever a JobOrderHistoryKey
 * is expected, and it inherits Serializable. All fields here are String or boxed numbers, which
 * are themselves serializable.
 */
public class JobOrderHistory extends JobOrderHistoryKey {
	private String jobHistVessel;
	private String jobHistVoyage;
	private String jobHistLocation;
	private String jobHistDirect;
	/**
	 * Boxed Short, so the value may be null, and unboxing a null into a short throws
	 * NullPointerException. The range is -32768 to 32767.
	 */
	private Short jobHistBnumber;
	/**
	 * Boxed Long, which may be null like every other field here.
	 */
	private Long jobHistJobid;
	private String jobHistJobtype;
	private String jobHistQueuename;
	/**
	 * Dates and times are stored as separate String pairs (Etw, Etc, Comp, Actv), and nothing
	 * checks their format. Comparing them as text orders them correctly only if every writer uses
	 * one fixed width: "0905" sorts before "1230", but "905" sorts after it.
	 */
	private String jobHistEtwdate;
	private String jobHistEtwtime;
	private String jobHistEtcdate;
	private String jobHistEtctime;
	/**
	 * Integer, while jobHistYtSec below is a String. Arithmetic that mixes them needs a parse of
	 * the String one.
	 */
	private Integer jobHistJobSec;
	/**
	 * Paired with jobHistComptime under the same rule as the other date and time pairs.
	 */
	private String jobHistCompdate;
	private String jobHistComptime;
	private String jobHistArmgc;
	private String jobHistRmgTravel;
	/**
	 * Boxed Integer, so it can be null until set. Unboxing it into an int then throws
	 * NullPointerException.
	 */
	private Integer jobHistRmgSec;
	private String jobHistRmgLastpos;
	private String jobHistPoolname;
	private String jobHistYtno;
	private String jobHistYtTravel;
	/**
	 * Stored as text, so Integer.parseInt on it throws NumberFormatException for an empty or
	 * non-digit value, and NullPointerException is not what you get for null: parseInt(null)
	 * throws NumberFormatException too.
	 */
	private String jobHistYtSec;
	private String jobHistYtTopos;
	private String jobHistYtLane;
	private String jobHistYtStatus;
	private String jobHistYtMessage;
	private String jobHistYtfetchchk;
	private String jobHistRegono;
	private String jobHistRfidno;
	private String jobHistRfidpos;
	private String jobHistRfidchk;
	private String jobHistTwintandem;
	private String jobHistDualcycle;
	private String jobHistForeafter;
	private String jobHistJobstatus;
	private String jobHistRffa;
	private String jobHistRmgAbort;
	private String jobHistYtNeighbor;
	private String jobHistYtPrior;
	private String jobHistRmgReodr;
	private String jobHistYtQstatus;
	private String jobHistCorntype;
	private String jobHistType;
	private String jobHistErrorcode;
	/**
	 * The digit after the prefix does not change bean naming. The accessor pair
	 * getJobHist1stdone/setJobHist1stdone maps to the property "jobHist1stdone", which matches the
	 * field.
	 */
	private String jobHist1stdone;
	private String jobHistGnrotate;
	/**
	 * Paired with jobHistActvtime, under the same text-format rule as the other date and time
	 * pairs.
	 */
	private String jobHistActvdate;
	private String jobHistActvtime;
	private String jobHistYardplaninfo;



	/**
	 * Getters return the stored reference, and setters store the argument as given. String and the
	 * boxed number types are immutable, so a caller holding the same reference cannot change the
	 * value inside the bean.
	 */
	public String getJobHistVessel() {
		return jobHistVessel;
	}



	public void setJobHistVessel(String jobHistVessel) {
		this.jobHistVessel = jobHistVessel;
	}



	public String getJobHistVoyage() {
		return jobHistVoyage;
	}



	public void setJobHistVoyage(String jobHistVoyage) {
		this.jobHistVoyage = jobHistVoyage;
	}



	public String getJobHistLocation() {
		return jobHistLocation;
	}



	public void setJobHistLocation(String jobHistLocation) {
		this.jobHistLocation = jobHistLocation;
	}



	public String getJobHistDirect() {
		return jobHistDirect;
	}



	public void setJobHistDirect(String jobHistDirect) {
		this.jobHistDirect = jobHistDirect;
	}



	/**
	 * May return null when the setter was never called or was given null. Callers that unbox must
	 * check first.
	 */
	public Short getJobHistBnumber() {
		return jobHistBnumber;
	}



	/**
	 * Accepts null, which clears the value. No range check beyond what the Short type imposes.
	 */
	public void setJobHistBnumber(Short jobHistBnumber) {
		this.jobHistBnumber = jobHistBnumber;
	}



	/**
	 * Returns the boxed Long as stored, possibly null.
	 */
	public Long getJobHistJobid() {
		return jobHistJobid;
	}



	public void setJobHistJobid(Long jobHistJobid) {
		this.jobHistJobid = jobHistJobid;
	}



	public String getJobHistJobtype() {
		return jobHistJobtype;
	}



	public void setJobHistJobtype(String jobHistJobtype) {
		this.jobHistJobtype = jobHistJobtype;
	}



	public String getJobHistQueuename() {
		return jobHistQueuename;
	}



	public void setJobHistQueuename(String jobHistQueuename) {
		this.jobHistQueuename = jobHistQueuename;
	}



	public String getJobHistEtwdate() {
		return jobHistEtwdate;
	}



	public void setJobHistEtwdate(String jobHistEtwdate) {
		this.jobHistEtwdate = jobHistEtwdate;
	}



	public String getJobHistEtwtime() {
		return jobHistEtwtime;
	}



	public void setJobHistEtwtime(String jobHistEtwtime) {
		this.jobHistEtwtime = jobHistEtwtime;
	}



	public String getJobHistEtcdate() {
		return jobHistEtcdate;
	}



	public void setJobHistEtcdate(String jobHistEtcdate) {
		this.jobHistEtcdate = jobHistEtcdate;
	}



	public String getJobHistEtctime() {
		return jobHistEtctime;
	}



	public void setJobHistEtctime(String jobHistEtctime) {
		this.jobHistEtctime = jobHistEtctime;
	}



	/**
	 * Boxed return, so a direct int assignment from a null value throws NullPointerException.
	 */
	public Integer getJobHistJobSec() {
		return jobHistJobSec;
	}



	public void setJobHistJobSec(Integer jobHistJobSec) {
		this.jobHistJobSec = jobHistJobSec;
	}



	public String getJobHistCompdate() {
		return jobHistCompdate;
	}



	public void setJobHistCompdate(String jobHistCompdate) {
		this.jobHistCompdate = jobHistCompdate;
	}



	public String getJobHistComptime() {
		return jobHistComptime;
	}



	public void setJobHistComptime(String jobHistComptime) {
		this.jobHistComptime = jobHistComptime;
	}



	public String getJobHistArmgc() {
		return jobHistArmgc;
	}



	public void setJobHistArmgc(String jobHistArmgc) {
		this.jobHistArmgc = jobHistArmgc;
	}



	public String getJobHistRmgTravel() {
		return jobHistRmgTravel;
	}



	public void setJobHistRmgTravel(String jobHistRmgTravel) {
		this.jobHistRmgTravel = jobHistRmgTravel;
	}



	/**
	 * Same null rule as getJobHistJobSec.
	 */
	public Integer getJobHistRmgSec() {
		return jobHistRmgSec;
	}



	public void setJobHistRmgSec(Integer jobHistRmgSec) {
		this.jobHistRmgSec = jobHistRmgSec;
	}



	public String getJobHistRmgLastpos() {
		return jobHistRmgLastpos;
	}



	public void setJobHistRmgLastpos(String jobHistRmgLastpos) {
		this.jobHistRmgLastpos = jobHistRmgLastpos;
	}



	public String getJobHistPoolname() {
		return jobHistPoolname;
	}



	public void setJobHistPoolname(String jobHistPoolname) {
		this.jobHistPoolname = jobHistPoolname;
	}



	public String getJobHistYtno() {
		return jobHistYtno;
	}



	public void setJobHistYtno(String jobHistYtno) {
		this.jobHistYtno = jobHistYtno;
	}



	public String getJobHistYtTravel() {
		return jobHistYtTravel;
	}



	public void setJobHistYtTravel(String jobHistYtTravel) {
		this.jobHistYtTravel = jobHistYtTravel;
	}



	/**
	 * Returns text, not a number, unlike the two other seconds getters.
	 */
	public String getJobHistYtSec() {
		return jobHistYtSec;
	}



	public void setJobHistYtSec(String jobHistYtSec) {
		this.jobHistYtSec = jobHistYtSec;
	}



	public String getJobHistYtTopos() {
		return jobHistYtTopos;
	}



	public void setJobHistYtTopos(String jobHistYtTopos) {
		this.jobHistYtTopos = jobHistYtTopos;
	}



	public String getJobHistYtLane() {
		return jobHistYtLane;
	}



	public void setJobHistYtLane(String jobHistYtLane) {
		this.jobHistYtLane = jobHistYtLane;
	}



	public String getJobHistYtStatus() {
		return jobHistYtStatus;
	}



	public void setJobHistYtStatus(String jobHistYtStatus) {
		this.jobHistYtStatus = jobHistYtStatus;
	}



	public String getJobHistYtMessage() {
		return jobHistYtMessage;
	}



	public void setJobHistYtMessage(String jobHistYtMessage) {
		this.jobHistYtMessage = jobHistYtMessage;
	}



	public String getJobHistYtfetchchk() {
		return jobHistYtfetchchk;
	}



	public void setJobHistYtfetchchk(String jobHistYtfetchchk) {
		this.jobHistYtfetchchk = jobHistYtfetchchk;
	}



	public String getJobHistRegono() {
		return jobHistRegono;
	}



	public void setJobHistRegono(String jobHistRegono) {
		this.jobHistRegono = jobHistRegono;
	}



	public String getJobHistRfidno() {
		return jobHistRfidno;
	}



	public void setJobHistRfidno(String jobHistRfidno) {
		this.jobHistRfidno = jobHistRfidno;
	}



	public String getJobHistRfidpos() {
		return jobHistRfidpos;
	}



	public void setJobHistRfidpos(String jobHistRfidpos) {
		this.jobHistRfidpos = jobHistRfidpos;
	}



	public String getJobHistRfidchk() {
		return jobHistRfidchk;
	}



	public void setJobHistRfidchk(String jobHistRfidchk) {
		this.jobHistRfidchk = jobHistRfidchk;
	}



	public String getJobHistTwintandem() {
		return jobHistTwintandem;
	}



	public void setJobHistTwintandem(String jobHistTwintandem) {
		this.jobHistTwintandem = jobHistTwintandem;
	}



	public String getJobHistDualcycle() {
		return jobHistDualcycle;
	}



	public void setJobHistDualcycle(String jobHistDualcycle) {
		this.jobHistDualcycle = jobHistDualcycle;
	}



	public String getJobHistForeafter() {
		return jobHistForeafter;
	}



	public void setJobHistForeafter(String jobHistForeafter) {
		this.jobHistForeafter = jobHistForeafter;
	}



	public String getJobHistJobstatus() {
		return jobHistJobstatus;
	}



	public void setJobHistJobstatus(String jobHistJobstatus) {
		this.jobHistJobstatus = jobHistJobstatus;
	}



	public String getJobHistRffa() {
		return jobHistRffa;
	}



	public void setJobHistRffa(String jobHistRffa) {
		this.jobHistRffa = jobHistRffa;
	}



	public String getJobHistRmgAbort() {
		return jobHistRmgAbort;
	}



	public void setJobHistRmgAbort(String jobHistRmgAbort) {
		this.jobHistRmgAbort = jobHistRmgAbort;
	}



	public String getJobHistYtNeighbor() {
		return jobHistYtNeighbor;
	}



	public void setJobHistYtNeighbor(String jobHistYtNeighbor) {
		this.jobHistYtNeighbor = jobHistYtNeighbor;
	}



	public String getJobHistYtPrior() {
		return jobHistYtPrior;
	}



	public void setJobHistYtPrior(String jobHistYtPrior) {
		this.jobHistYtPrior = jobHistYtPrior;
	}



	public String getJobHistRmgReodr() {
		return jobHistRmgReodr;
	}



	public void setJobHistRmgReodr(String jobHistRmgReodr) {
		this.jobHistRmgReodr = jobHistRmgReodr;
	}



	public String getJobHistYtQstatus() {
		return jobHistYtQstatus;
	}



	public void setJobHistYtQstatus(String jobHistYtQstatus) {
		this.jobHistYtQstatus = jobHistYtQstatus;
	}



	public String getJobHistCorntype() {
		return jobHistCorntype;
	}



	public void setJobHistCorntype(String jobHistCorntype) {
		this.jobHistCorntype = jobHistCorntype;
	}



	public String getJobHistType() {
		return jobHistType;
	}



	public void setJobHistType(String jobHistType) {
		this.jobHistType = jobHistType;
	}



	public String getJobHistErrorcode() {
		return jobHistErrorcode;
	}



	public void setJobHistErrorcode(String jobHistErrorcode) {
		this.jobHistErrorcode = jobHistErrorcode;
	}



	/**
	 * JavaBeans introspection lowercases the leading "J" of "JobHist1stdone" to get the property
	 * name. So renaming this pair without the field, or the field without the pair, makes them
	 * stop matching.
	 */
	public String getJobHist1stdone() {
		return jobHist1stdone;
	}



	public void setJobHist1stdone(String jobHist1stdone) {
		this.jobHist1stdone = jobHist1stdone;
	}



	public String getJobHistGnrotate() {
		return jobHistGnrotate;
	}



	public void setJobHistGnrotate(String jobHistGnrotate) {
		this.jobHistGnrotate = jobHistGnrotate;
	}



	public String getJobHistActvdate() {
		return jobHistActvdate;
	}



	public void setJobHistActvdate(String jobHistActvdate) {
		this.jobHistActvdate = jobHistActvdate;
	}



	public String getJobHistActvtime() {
		return jobHistActvtime;
	}



	public void setJobHistActvtime(String jobHistActvtime) {
		this.jobHistActvtime = jobHistActvtime;
	}



	public String getJobHistYardplaninfo() {
		return jobHistYardplaninfo;
	}



	public void setJobHistYardplaninfo(String jobHistYardplaninfo) {
		this.jobHistYardplaninfo = jobHistYardplaninfo;
	}



}
