/*
 * Holds the values for one restacking record as a mutable serializable bean of strings plus a
 * single int, with accessors that read and write fields directly.
 */
package com.evratia.rmi.domain.rdt;

import java.io.Serializable;

/**
 * The only superclass is Object, so every field declared here is written by Java serialization and
 * no inherited state is involved.
 */
public class RdtRestackingDomain implements Serializable {

    private String mchNo;
    private String contno;
    private String block;
    private String bay;
    private String userId;
    /**
     * preLocation and newLocation are independent strings. Nothing here checks that they differ or
     * that either one is non-null.
     */
    private String preLocation;
    private String newLocation;
    private String mchTeam;

    private String stcode;
    private String jobOdrSeqno;

    private String regNo;

    private String mcontno;

    private String armgc;

    /**
     * jobOdrPoint is a primitive int, so it defaults to 0 and can never be null. A record whose
     * point was never set reads back 0, the same as one explicitly set to 0.
     */
    private int jobOdrPoint;

    private String newYtNo;

    /**
     * foreAfter is free text; the class does not restrict it to any fixed set of values.
     */
    private String foreAfter;

    public String getForeAfter() {
        return foreAfter;
    }

    public void setForeAfter(String foreAfter) {
        this.foreAfter = foreAfter;
    }

    public int getJobOdrPoint() {
        return jobOdrPoint;
    }

    /**
     * Any int is stored, including a negative value such as -5; no range check is applied.
     */
    public void setJobOdrPoint(int jobOdrPoint) {
        this.jobOdrPoint = jobOdrPoint;
    }

    public String getNewYtNo() {
        return newYtNo;
    }

    public void setNewYtNo(String newYtNo) {
        this.newYtNo = newYtNo;
    }

    public String getArmgc() {
        return armgc;
    }

    public void setArmgc(String armgc) {
        this.armgc = armgc;
    }

    public String getStcode() {
        return stcode;
    }

    public void setStcode(String stcode) {
        this.stcode = stcode;
    }

    public String getJobOdrSeqno() {
        return jobOdrSeqno;
    }

    public void setJobOdrSeqno(String jobOdrSeqno) {
        this.jobOdrSeqno = jobOdrSeqno;
    }

    public String getContno() {
        return contno;
    }

    public void setContno(String contno) {
        this.contno = contno;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getBay() {
        return bay;
    }

    public void setBay(String bay) {
        this.bay = bay;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPreLocation() {
        return preLocation;
    }

    public void setPreLocation(String preLocation) {
        this.preLocation = preLocation;
    }

    public String getNewLocation() {
        return newLocation;
    }

    public void setNewLocation(String newLocation) {
        this.newLocation = newLocation;
    }

    public String getMchTeam() {
        return mchTeam;
    }

    public void setMchTeam(String mchTeam) {
        this.mchTeam = mchTeam;
    }

    public String getMchNo() {
        return mchNo;
    }

    public void setMchNo(String mchNo) {
        this.mchNo = mchNo;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getMcontno() {
        return mcontno;
    }

    public void setMcontno(String mcontno) {
        this.mcontno = mcontno;
    }
}
