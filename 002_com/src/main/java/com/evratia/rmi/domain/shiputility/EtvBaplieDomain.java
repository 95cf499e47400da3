/*
 * Keeps seven String values behind plain getters and setters, each starting as null. Receive date
 * and receive time sit in two fields that the class never combines or validates.
 */
package com.evratia.rmi.domain.shiputility;

import java.io.Serializable;

/**
 * The BAPLIE (bay plan) received for a vessel call (table ETV_BAPLIE): sender, receipt, plan confirm flag.
 */
public class EtvBaplieDomain implements Serializable {
    /**
     * Vessel and voyage are stored separately; nothing here forms or checks a key from them.
     */
    private String etvBaplVessel;
    private String etvBaplVoyage;
    private String etvBaplDocsend;
    /**
     * etvBaplPlanconfirm is a String, not a boolean, so an unset value reads as null and any code
     * a caller sets is kept verbatim.
     */
    private String etvBaplPlanconfirm;
    private String etvBaplRecvdate;
    private String etvBaplRecvtime;
    private String etvBaplUserid;

    public String getEtvBaplVessel() {
        return etvBaplVessel;
    }

    public void setEtvBaplVessel(String etvBaplVessel) {
        this.etvBaplVessel = etvBaplVessel;
    }

    public String getEtvBaplVoyage() {
        return etvBaplVoyage;
    }

    public void setEtvBaplVoyage(String etvBaplVoyage) {
        this.etvBaplVoyage = etvBaplVoyage;
    }

    public String getEtvBaplDocsend() {
        return etvBaplDocsend;
    }

    public void setEtvBaplDocsend(String etvBaplDocsend) {
        this.etvBaplDocsend = etvBaplDocsend;
    }

    public String getEtvBaplPlanconfirm() {
        return etvBaplPlanconfirm;
    }

    public void setEtvBaplPlanconfirm(String etvBaplPlanconfirm) {
        this.etvBaplPlanconfirm = etvBaplPlanconfirm;
    }

    public String getEtvBaplRecvdate() {
        return etvBaplRecvdate;
    }

    public void setEtvBaplRecvdate(String etvBaplRecvdate) {
        this.etvBaplRecvdate = etvBaplRecvdate;
    }

    public String getEtvBaplRecvtime() {
        return etvBaplRecvtime;
    }

    public void setEtvBaplRecvtime(String etvBaplRecvtime) {
        this.etvBaplRecvtime = etvBaplRecvtime;
    }

    public String getEtvBaplUserid() {
        return etvBaplUserid;
    }

    /**
     * Stores the reference unchanged; null is accepted.
     */
    public void setEtvBaplUserid(String etvBaplUserid) {
        this.etvBaplUserid = etvBaplUserid;
    }
}
