/*
 * Holds one container's report row as plain values: two voyage codes, a location, an operator, a
 * status, in and out date-times, F/M, an ISO code, two temperatures and ventilation. Every date,
 * time and temperature stays a String exactly as set, so nothing here parses, formats or checks
 * it, and airventRate is the only number. Callers fill an instance through the 13-argument
 * constructor or through the no-argument one plus setters, then read it back through getters. No
 * state is shared between instances.
 */
package com.evratia.domain.report;

public class ContainerInformationDomain implements java.io.Serializable {

    // out Vvd
    private String outVvd;
    // in Vvd
    private String inVvd;
    // 위치
    private String clocation;
    // 선사
    private String opr;
    // 상태
    private String cls;
    // 반입일시
    private String inDateTime;
    // F/M
    private String fm;
    // ISO
    private String iso;
    // 반출/반입 출차일시
    private String outDateTime;
    // EDI 온도
    private String ediTemp;
    // 설정도
    private String setTemp;
    // 환기
    private String airvent;
    // 환기율
    private int airventRate;

    /**
     * Leaves every String field null and airventRate 0 until the setters run, so readers must
     * handle null.
     */
    public ContainerInformationDomain() {}

    /**
     * Copies the arguments in order with no checks. outVvd and inVvd are adjacent String
     * parameters, so swapping them still compiles and stores the voyages reversed.
     */
    public ContainerInformationDomain(String outVvd, String inVvd, String clocation, String opr, String cls,
            String inDateTime, String fm, String iso, String outDateTime, String ediTemp, String setTemp,
            String airvent, int airventRate) {
        this.outVvd = outVvd;
        this.inVvd = inVvd;
        this.clocation = clocation;
        this.opr = opr;
        this.cls = cls;
        this.inDateTime = inDateTime;
        this.fm = fm;
        this.iso = iso;
        this.outDateTime = outDateTime;
        this.ediTemp = ediTemp;
        this.setTemp = setTemp;
        this.airvent = airvent;
        this.airventRate = airventRate;
    }

    public String getOutVvd() {
        return outVvd;
    }

    public String getInVvd() {
        return inVvd;
    }

    public String getClocation() {
        return clocation;
    }

    public String getOpr() {
        return opr;
    }

    public String getCls() {
        return cls;
    }

    public String getInDateTime() {
        return inDateTime;
    }

    public String getFm() {
        return fm;
    }

    public String getIso() {
        return iso;
    }

    public String getOutDateTime() {
        return outDateTime;
    }

    public String getEdiTemp() {
        return ediTemp;
    }

    public String getSetTemp() {
        return setTemp;
    }

    public String getAirvent() {
        return airvent;
    }

    /**
     * Returns 0 both when the rate was set to 0 and when it was never set.
     */
    public int getAirventRate() {
        return airventRate;
    }

    /**
     * The setters only assign, so any value, null included, replaces the previous one.
     */
    public void setOutVvd(String outVvd){
        this.outVvd = outVvd;
    }

    public void setInVvd(String inVvd) {
        this.inVvd = inVvd;
    }

    public void setClocation(String clocation) {
        this.clocation = clocation;
    }

    public void setOpr(String opr) {
        this.opr = opr;
    }

    public void setCls(String cls) {
        this.cls = cls;
    }

    public void setInDateTime(String inDateTime) {
        this.inDateTime = inDateTime;
    }

    public void setFm(String fm) {
        this.fm = fm;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public void setOutDateTime(String outDateTime) {
        this.outDateTime = outDateTime;
    }

    public void setEdiTemp(String ediTemp) {
        this.ediTemp = ediTemp;
    }

    public void setSetTemp(String setTemp) {
        this.setTemp = setTemp;
    }

    public void setAirvent(String airvent) {
        this.airvent = airvent;
    }

    public void setAirventRate(int airventRate) {
        this.airventRate = airventRate;
    }
}
