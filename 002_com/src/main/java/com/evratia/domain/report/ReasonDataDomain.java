/*
 * Six string properties set and read through plain accessors; no value is computed here, so cnt,
 * total and rate agree only if the caller fills them so.
 */
package com.evratia.domain.report;

import java.io.Serializable;

/**
 * A row of the ECO statistics (EcoStatistics): a day or month (title) and swap reason, the empties
 * swapped for it (cnt), all the empties out that day or month (total) and the share in percent (rate).
 */
public class ReasonDataDomain implements Serializable {
    private String title;
    /**
     * reasonCode and reasonName are stored independently; nothing looks one up from the other.
     */
    private String reasonCode;
    private String reasonName;
    /**
     * cnt, total and rate are Strings, not numbers: arithmetic means parsing first, e.g. cnt "5"
     * of total "200" gives a rate of 2.5 percent, which the filler must store itself.
     */
    private String cnt;
    private String total;
    private String rate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

}
