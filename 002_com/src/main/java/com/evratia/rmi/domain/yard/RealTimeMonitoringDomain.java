/*
 * Carries one real-time monitoring record as a serializable bean whose values are set and read
 * through accessors. Every String field starts as an empty string, so an unset text value reads as
 * "" rather than null, and contPoint reads 0 until set. Block and bay have no setters; their
 * getters derive them from curLocation on each call.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

public class RealTimeMonitoringDomain implements Serializable {

    /**
     * Source for getBlock and getBay, which split it only when it is exactly five characters long.
     */
    private String curLocation = "";
    private String jobType = "";
    private String contNo = "";
    /**
     * Primitive, so it defaults to 0 and cannot hold null.
     */
    private int contPoint;
    private String regoNo = "";
    private String armgcNo = "";
    private String sizeType = "";
    private String planGcNo = "";
    private String gcBColor = "";
    private String estJobDate = "";
    private String estJobTime = "";

    private String laneCode = "";
    /**
     * Written only by getBlock, so it stays "" until getBlock runs with a five-character
     * curLocation.
     */
    private String block = "";
    private String bay = "";
    private String lastDateTime = "";
    private String lastDateTimeV = "";

    public String getLaneCode() {
        return laneCode;
    }

    public void setLaneCode(String laneCode) {
        this.laneCode = laneCode;
    }

    public String getCurLocation() {
        return curLocation;
    }

    public void setCurLocation(String curLocation) {
        this.curLocation = curLocation;
    }

    public String getBlock() {
        // Takes the first two characters, e.g. "AB312" gives "AB"; a null or other-length location
        // skips the overwrite, so the block last derived, or "", is returned.
        if (curLocation != null && curLocation.length() == 5) {
            block = curLocation.substring(0, 2);
        }
        return block;
    }

    public String getBay() {
        // Takes the characters at indexes 3 and 4, skipping index 2, e.g. "AB312" gives "12";
        // other lengths return the previously stored bay.
        if (curLocation != null && curLocation.length() == 5) {
            bay = curLocation.substring(3, 5);
        }
        return bay;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getContNo() {
        return contNo;
    }

    public void setContNo(String contNo) {
        this.contNo = contNo;
    }

    public int getContPoint() {
        return contPoint;
    }

    public void setContPoint(int contPoint) {
        this.contPoint = contPoint;
    }

    public String getRegoNo() {
        return regoNo;
    }

    public void setRegoNo(String regoNo) {
        this.regoNo = regoNo;
    }

    public String getArmgcNo() {
        return armgcNo;
    }

    public void setArmgcNo(String armgcNo) {
        this.armgcNo = armgcNo;
    }

    public String getSizeType() {
        return sizeType;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    public String getPlanGcNo() {
        return planGcNo;
    }

    public void setPlanGcNo(String planGcNo) {
        this.planGcNo = planGcNo;
    }

    public String getGcBColor() {
        return gcBColor;
    }

    public void setGcBColor(String gcBColor) {
        this.gcBColor = gcBColor;
    }

    public String getEstJobDate() {
        return estJobDate;
    }

    public void setEstJobDate(String estJobDate) {
        this.estJobDate = estJobDate;
    }

    public String getEstJobTime() {
        return estJobTime;
    }

    public void setEstJobTime(String estJobTime) {
        this.estJobTime = estJobTime;
    }

    public String getLastDateTime() {
        return lastDateTime;
    }

    public void setLastDateTime(String lastDateTime) {
        this.lastDateTime = lastDateTime;
    }

    public String getLastDateTimeV() {
        return lastDateTimeV;
    }

    public void setLastDateTimeV(String lastDateTimeV) {
        this.lastDateTimeV = lastDateTimeV;
    }

}
