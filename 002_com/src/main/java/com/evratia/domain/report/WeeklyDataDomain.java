/*
 * Holds one row of a weekly gate lane count as plain string properties, filled through the setters
 * and read back through the getters. Every value, counts included, is kept as a String, so nothing
 * here parses or adds them, and nothing ties total to the sum of the seven day fields.
 */
package com.evratia.domain.report;

import java.io.Serializable;

/**
 * A row of the gate lane statistics (GateStatisticsCode.selectGateIOLane): a gate lane and direction
 * (GI/GO), its containers on each weekday and in all.
 */
public class WeeklyDataDomain implements Serializable {
    private String laneId;
    /**
     * Direction as the class comment names it, GI or GO; nothing here checks the value.
     */
    private String io;
    /**
     * Sunday comes first of the seven day fields; each holds that day's count as text.
     */
    private String sun;
    private String mon;
    private String tue;
    private String wed;
    private String thu;
    private String fri;
    private String sat;
    /**
     * Stored as given, not computed from the day fields.
     */
    private String total;

    public String getLaneId() {
        return laneId;
    }

    public void setLaneId(String laneId) {
        this.laneId = laneId;
    }

    public String getIo() {
        return io;
    }

    public void setIo(String io) {
        this.io = io;
    }

    public String getSun() {
        return sun;
    }

    public void setSun(String sun) {
        this.sun = sun;
    }

    public String getMon() {
        return mon;
    }

    public void setMon(String mon) {
        this.mon = mon;
    }

    public String getTue() {
        return tue;
    }

    public void setTue(String tue) {
        this.tue = tue;
    }

    public String getWed() {
        return wed;
    }

    public void setWed(String wed) {
        this.wed = wed;
    }

    public String getThu() {
        return thu;
    }

    public void setThu(String thu) {
        this.thu = thu;
    }

    public String getFri() {
        return fri;
    }

    public void setFri(String fri) {
        this.fri = fri;
    }

    public String getSat() {
        return sat;
    }

    public void setSat(String sat) {
        this.sat = sat;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
