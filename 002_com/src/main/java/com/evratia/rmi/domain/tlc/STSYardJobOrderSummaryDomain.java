/*
 * Holds one row of a summary table: a location plus twelve String columns named sts101 to sts112,
 * each with its own getter and setter that pass the value through unchanged. Serializable lets a
 * filled row be copied whole.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

public class STSYardJobOrderSummaryDomain implements Serializable {

    /**
     * location and every sts column start null; the class has no explicit constructor.
     */
    private String location;
    /**
     * The twelve columns are separate fields, not an array, so there is no indexed access; adding
     * a column means a new field plus its getter and setter.
     */
    private String sts101;
    private String sts102;
    private String sts103;
    private String sts104;
    private String sts105;
    private String sts106;
    private String sts107;
    private String sts108;
    private String sts109;
    private String sts110;
    private String sts111;
    private String sts112;

    public String getLocation() {
        return location;
    }

    /**
     * Each column value is text; any count or code in it must be parsed by the caller.
     */
    public String getSts101() {
        return sts101;
    }

    public String getSts102() {
        return sts102;
    }

    public String getSts103() {
        return sts103;
    }

    public String getSts104() {
        return sts104;
    }

    public String getSts105() {
        return sts105;
    }

    public String getSts106() {
        return sts106;
    }

    public String getSts107() {
        return sts107;
    }

    public String getSts108() {
        return sts108;
    }

    public String getSts109() {
        return sts109;
    }

    public String getSts110() {
        return sts110;
    }

    public String getSts111() {
        return sts111;
    }

    public String getSts112() {
        return sts112;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSts101(String sts101) {
        this.sts101 = sts101;
    }

    public void setSts102(String sts102) {
        this.sts102 = sts102;
    }

    public void setSts103(String sts103) {
        this.sts103 = sts103;
    }

    public void setSts104(String sts104) {
        this.sts104 = sts104;
    }

    public void setSts105(String sts105) {
        this.sts105 = sts105;
    }

    public void setSts106(String sts106) {
        this.sts106 = sts106;
    }

    public void setSts107(String sts107) {
        this.sts107 = sts107;
    }

    public void setSts108(String sts108) {
        this.sts108 = sts108;
    }

    public void setSts109(String sts109) {
        this.sts109 = sts109;
    }

    public void setSts110(String sts110) {
        this.sts110 = sts110;
    }

    public void setSts111(String sts111) {
        this.sts111 = sts111;
    }

    public void setSts112(String sts112) {
        this.sts112 = sts112;
    }
}
