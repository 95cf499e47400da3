/*
 * Six string properties set and read through plain accessors; nothing here adds up the buckets, so
 * total matches them only if the filler makes it so.
 */
package com.evratia.domain.report;

import java.io.Serializable;

/**
 * A row of the reefer stack days summary (ReeferReport.selectStackDaysSummaryGrid): an operator's
 * reefers in the yard by the days they have stood there (0-3, 4-7, 8-14, more) and in all.
 */
public class StackDaysSummaryDomain implements Serializable {
    private String opr;
    /**
     * Counts are Strings, so totalling them means parsing each first: day03 "2", day07 "1", day14
     * "0" and dayOver "3" give total "6"; a null bucket must be treated as zero by the caller,
     * since Integer.parseInt(null) throws.
     */
    private String day03;
    private String day07;
    private String day14;
    private String dayOver;
    private String total;

    public String getOpr() {
        return opr;
    }

    public void setOpr(String opr) {
        this.opr = opr;
    }

    public String getDay03() {
        return day03;
    }

    public void setDay03(String day03) {
        this.day03 = day03;
    }

    public String getDay07() {
        return day07;
    }

    public void setDay07(String day07) {
        this.day07 = day07;
    }

    public String getDay14() {
        return day14;
    }

    public void setDay14(String day14) {
        this.day14 = day14;
    }

    public String getDayOver() {
        return dayOver;
    }

    public void setDayOver(String dayOver) {
        this.dayOver = dayOver;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
