/*
 * Stores a set of text values and one numeric weight on top of the state inherited from RdtDomain,
 * as a mutable serializable bean whose getters and setters read and write fields directly with no
 * checks or conversions.
 */
package com.evratia.rmi.domain.rdt;

import java.io.Serializable;

/**
 * Java serialization writes these fields along with the object. Fields declared in RdtDomain are
 * restored only if RdtDomain is itself serializable; otherwise RdtDomain needs an accessible
 * no-argument constructor, which rebuilds its part on reading.
 */
public class RdtPncDomain extends RdtDomain implements Serializable {


    /**
     * Every field except cycCllWeight is a String. On an instance made with the default
     * constructor, each of those getters returns null until its setter has been called.
     */
    private String cyyContTemp;
    private String cdsBooking;

    /**
     * The time values are kept as text, so there is no parsing, unit or range check here; whatever
     * string a caller sets comes back unchanged.
     */
    private String cycDwellTime;
    private String cycPlugIn;

    private String cyhMastUnno;
    private String cycContSpecialType;
    private String cyyContPod;

    /**
     * cycCallYear and cycCallSeq are separate strings with no numeric check, so a non-numeric
     * value such as "abc" is accepted for either.
     */
    private String vspShipPlanGcno;
    private String cycCallYear;
    private String cycCallSeq;

    private String cycRepairFor;
    private String cycRepairIn;
    private String cycRepairOut;
    private String cycPreAdvise;

    private String cycInOutOrder;

    private String vspShipPlanseq;

    private String cyhmasthazacode;

    private String cycWaitTime;

    private String vspShipPosition;

    private String cycTwin;

    /**
     * The weight is a boxed Double, so an unset weight reads back as null instead of 0.0.
     */
    private Double cycCllWeight;

    private String vspShipBay;

    /**
     * This and the schedule and visit date fields hold date or time values as plain strings. No
     * format is enforced; the format is whatever the caller supplied.
     */
    private String jobEtwDateTime;
    private String cycFA;

    private String cdgPortBcolor;

    private String jobHistType;

    private String cycContImDG;

    private String scheduleDate;
    private String mngVisitDate;

    public String getCyyContTemp() {
        return cyyContTemp;
    }

    /**
     * Like every setter in this class, stores the argument exactly as passed, including null or an
     * empty string, with no trimming or validation.
     */
    public void setCyyContTemp(String cyyContTemp) {
        this.cyyContTemp = cyyContTemp;
    }

    public String getCdsBooking() {
        return cdsBooking;
    }

    public void setCdsBooking(String cdsBooking) {
        this.cdsBooking = cdsBooking;
    }

    public String getCycDwellTime() {
        return cycDwellTime;
    }

    public void setCycDwellTime(String cycDwellTime) {
        this.cycDwellTime = cycDwellTime;
    }

    public String getCycPlugIn() {
        return cycPlugIn;
    }

    public void setCycPlugIn(String cycPlugIn) {
        this.cycPlugIn = cycPlugIn;
    }

    public String getCyhMastUnno() {
        return cyhMastUnno;
    }

    public void setCyhMastUnno(String cyhMastUnno) {
        this.cyhMastUnno = cyhMastUnno;
    }

    public String getCycContSpecialType() {
        return cycContSpecialType;
    }

    public void setCycContSpecialType(String cycContSpecialType) {
        this.cycContSpecialType = cycContSpecialType;
    }

    public String getCyyContPod() {
        return cyyContPod;
    }

    public void setCyyContPod(String cyyContPod) {
        this.cyyContPod = cyyContPod;
    }

    public String getVspShipPlanGcno() {
        return vspShipPlanGcno;
    }

    public void setVspShipPlanGcno(String vspShipPlanGcno) {
        this.vspShipPlanGcno = vspShipPlanGcno;
    }

    public String getCycCallYear() {
        return cycCallYear;
    }

    public void setCycCallYear(String cycCallYear) {
        this.cycCallYear = cycCallYear;
    }

    public String getCycCallSeq() {
        return cycCallSeq;
    }

    public void setCycCallSeq(String cycCallSeq) {
        this.cycCallSeq = cycCallSeq;
    }

    public String getCycRepairFor() {
        return cycRepairFor;
    }

    public void setCycRepairFor(String cycRepairFor) {
        this.cycRepairFor = cycRepairFor;
    }

    public String getCycRepairIn() {
        return cycRepairIn;
    }

    public void setCycRepairIn(String cycRepairIn) {
        this.cycRepairIn = cycRepairIn;
    }

    public String getCycRepairOut() {
        return cycRepairOut;
    }

    public void setCycRepairOut(String cycRepairOut) {
        this.cycRepairOut = cycRepairOut;
    }

    public String getCycPreAdvise() {
        return cycPreAdvise;
    }

    public void setCycPreAdvise(String cycPreAdvise) {
        this.cycPreAdvise = cycPreAdvise;
    }

    public String getCycInOutOrder() {
        return cycInOutOrder;
    }

    public void setCycInOutOrder(String cycInOutOrder) {
        this.cycInOutOrder = cycInOutOrder;
    }

    public String getVspShipPlanseq() {
        return vspShipPlanseq;
    }

    public void setVspShipPlanseq(String vspShipPlanseq) {
        this.vspShipPlanseq = vspShipPlanseq;
    }

    public String getCyhmasthazacode() {
        return cyhmasthazacode;
    }

    public void setCyhmasthazacode(String cyhmasthazacode) {
        this.cyhmasthazacode = cyhmasthazacode;
    }

    public String getCycWaitTime() {
        return cycWaitTime;
    }

    public void setCycWaitTime(String cycWaitTime) {
        this.cycWaitTime = cycWaitTime;
    }

    public String getVspShipPosition() {
        return vspShipPosition;
    }

    public void setVspShipPosition(String vspShipPosition) {
        this.vspShipPosition = vspShipPosition;
    }

    public String getCycTwin() {
        return cycTwin;
    }

    public void setCycTwin(String cycTwin) {
        this.cycTwin = cycTwin;
    }

    public String getVspShipBay() {
        return vspShipBay;
    }

    public void setVspShipBay(String vspShipBay) {
        this.vspShipBay = vspShipBay;
    }

    public String getJobEtwDateTime() {
        return jobEtwDateTime;
    }

    public void setJobEtwDateTime(String jobEtwDateTime) {
        this.jobEtwDateTime = jobEtwDateTime;
    }

    public String getCycFA() {
        return cycFA;
    }

    public void setCycFA(String cycFA) {
        this.cycFA = cycFA;
    }

    public String getCdgPortBcolor() {
        return cdgPortBcolor;
    }

    public void setCdgPortBcolor(String cdgPortBcolor) {
        this.cdgPortBcolor = cdgPortBcolor;
    }

    public String getJobHistType() {
        return jobHistType;
    }

    public void setJobHistType(String jobHistType) {
        this.jobHistType = jobHistType;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getCycContImDG() {
        return cycContImDG;
    }

    public void setCycContImDG(String cycContImDG) {
        this.cycContImDG = cycContImDG;
    }

    public String getMngVisitDate() {
        return mngVisitDate;
    }

    public void setMngVisitDate(String mngVisitDate) {
        this.mngVisitDate = mngVisitDate;
    }

    /**
     * Returns the boxed value as stored. Assigning the result straight to a primitive auto-unboxes
     * it, so double w = d.getCycCllWeight(); on a fresh instance throws NullPointerException
     * because the field is still null.
     */
    public Double getCycCllWeight() {
        return cycCllWeight;
    }

    /**
     * Passing null clears the weight. Any other value is stored with no range or sign check, so
     * -1.0 is kept as -1.0.
     */
    public void setCycCllWeight(Double cycCllWeight) {
        this.cycCllWeight = cycCllWeight;
    }
}
