/*
 * Holds seven String and two int properties of one result row behind plain accessors with no
 * logic; nothing here computes a value from another.
 */
package com.evratia.rmi.domain.ship;

import java.io.Serializable;

/**
 * A quay crane's (or a call's) productivity as the monitoring statements give it back: the crane,
 * the hour (YYYYMMDDHH), the moves done, the minutes worked and the moves an hour.
 */
public class GCProductivityDomain implements Serializable {
    private String vessel;
    private String voyage;
    private String gcno;
    private String hour;
    private String startDateTime;
    private String endDateTime;
    private int quantity;
    /**
     * workingMinutes starts at 0, so a reader dividing by it must handle the unset case; an int
     * division such as 30 * 60 / 0 throws ArithmeticException.
     */
    private int workingMinutes;
    /**
     * productivity is a String set on its own and never recalculated here: after setQuantity(30)
     * and setWorkingMinutes(45) it keeps whatever text it held, and a figure of 40 an hour must be
     * put in by the caller.
     */
    private String productivity;

    public String getVessel() {
        return vessel;
    }

    public void setVessel(String vessel) {
        this.vessel = vessel;
    }

    public String getVoyage() {
        return voyage;
    }

    public void setVoyage(String voyage) {
        this.voyage = voyage;
    }

    public String getGcno() {
        return gcno;
    }

    public void setGcno(String gcno) {
        this.gcno = gcno;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getWorkingMinutes() {
        return workingMinutes;
    }

    public void setWorkingMinutes(int workingMinutes) {
        this.workingMinutes = workingMinutes;
    }

    public String getProductivity() {
        return productivity;
    }

    public void setProductivity(String productivity) {
        this.productivity = productivity;
    }
}
