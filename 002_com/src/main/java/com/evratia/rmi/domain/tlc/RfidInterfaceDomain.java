/*
 * Holds one job record as a flat, mutable Serializable bean: identifier fields such as contno,
 * regono, ytno and rfidno, block and position values, job type and status, several date and time
 * pairs, int durations and three text flags. Each field is private and passes through its getter
 * and setter unchanged. Nothing is checked or derived, so any link between fields, such as a date
 * and its time, is kept by callers.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

public class RfidInterfaceDomain implements Serializable {

    private String contno;
    /**
     * point, jobSec and rmgSec are ints and read 0 when never set; every other field is a String
     * and reads null.
     */
    private int point;
    /**
     * seqno is kept as text; compared as Strings, "10" orders before "9", so numeric order needs
     * parsing first.
     */
    private String seqno;
    private String regono;
    private String ytno;
    private String block;
    private String rfidno;
    private String rfidpos;
    private String jobtype;
    private String jobstatus;
    /**
     * Each of etw, etc, cur and act keeps its date and time in two separate Strings; no combined
     * timestamp is built and no check ties a date to its time.
     */
    private String etwDate;
    private String etwTime;
    private String etcDate;
    private String etcTime;
    /**
     * jobSec is not computed from the etw or etc values; it holds only what setJobSec was given.
     */
    private int jobSec;
    /**
     * rmgTravel is text while rmgSec is an int; the two are set independently.
     */
    private String rmgTravel;
    private int rmgSec;
    private String location;
    private String terminalID;
    private String armgc;
    private String curDate;
    private String curTime;
    private String foreAft;
    /**
     * abort, firstDone and reorder are Strings, so any value is stored; no yes/no form is
     * enforced.
     */
    private String abort;
    private String firstDone;
    private String reorder;

    /**
     * actDate and actTime are declared after the other fields and their accessors come first in
     * the body, but they behave like the rest.
     */
    private String actDate;
    private String actTime;
    public String getActDate() {
		return actDate;
	}

	public void setActDate(String actDate) {
		this.actDate = actDate;
	}

	public String getActTime() {
		return actTime;
	}

	public void setActTime(String actTime) {
		this.actTime = actTime;
	}

	public String getAbort() {
		return abort;
	}

	public String getFirstDone() {
		return firstDone;
	}

	public String getReorder() {
		return reorder;
	}

	public void setAbort(String abort) {
		this.abort = abort;
	}

	public void setFirstDone(String firstDone) {
		this.firstDone = firstDone;
	}

	public void setReorder(String reorder) {
		this.reorder = reorder;
	}

	/**
	 * Does nothing, so a new instance starts fully unset and is filled through setters.
	 */
	public RfidInterfaceDomain() {
    }

    public String getContno() {
        return contno;
    }

    public int getPoint() {
        return point;
    }

    public String getSeqno() {
        return seqno;
    }

    public String getRegono() {
        return regono;
    }

    public String getYtno() {
        return ytno;
    }

    public String getBlock() {
        return block;
    }

    public String getRfidno() {
        return rfidno;
    }

    public String getRfidpos() {
        return rfidpos;
    }

    public String getJobtype() {
        return jobtype;
    }

    public String getJobstatus() {
        return jobstatus;
    }

    public String getEtwDate() {
        return etwDate;
    }

    public String getEtwTime() {
        return etwTime;
    }

    public String getEtcDate() {
        return etcDate;
    }

    public String getEtcTime() {
        return etcTime;
    }

    public int getJobSec() {
        return jobSec;
    }

    public String getRmgTravel() {
        return rmgTravel;
    }

    public int getRmgSec() {
        return rmgSec;
    }

    public String getLocation() {
        return location;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public String getArmgc() {
        return armgc;
    }

    public String getCurDate() {
        return curDate;
    }

    public String getCurTime() {
        return curTime;
    }

    public String getForeAft() {
        return foreAft;
    }

    public void setContno(String contno) {
        this.contno = contno;
    }

    /**
     * Accepts any int, negative values included.
     */
    public void setPoint(int point) {
        this.point = point;
    }

    public void setSeqno(String seqno) {
        this.seqno = seqno;
    }

    public void setRegono(String regono) {
        this.regono = regono;
    }

    public void setYtno(String ytno) {
        this.ytno = ytno;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setRfidno(String rfidno) {
        this.rfidno = rfidno;
    }

    public void setRfidpos(String rfidpos) {
        this.rfidpos = rfidpos;
    }

    public void setJobtype(String jobtype) {
        this.jobtype = jobtype;
    }

    public void setJobstatus(String jobstatus) {
        this.jobstatus = jobstatus;
    }

    public void setEtwDate(String etwDate) {
        this.etwDate = etwDate;
    }

    public void setEtwTime(String etwTime) {
        this.etwTime = etwTime;
    }

    public void setEtcDate(String etcDate) {
        this.etcDate = etcDate;
    }

    public void setEtcTime(String etcTime) {
        this.etcTime = etcTime;
    }

    public void setJobSec(int jobSec) {
        this.jobSec = jobSec;
    }

    public void setRmgTravel(String rmgTravel) {
        this.rmgTravel = rmgTravel;
    }

    public void setRmgSec(int rmgSec) {
        this.rmgSec = rmgSec;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    public void setArmgc(String armgc) {
        this.armgc = armgc;
    }

    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public void setForeAft(String foreAft) {
        this.foreAft = foreAft;
    }

}
