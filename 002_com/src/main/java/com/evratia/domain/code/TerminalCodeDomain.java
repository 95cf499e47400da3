/*
 * Serializable bean of eighteen String fields declared in one statement, each paired with a getter
 * and setter that read or write only that field. Nothing here parses, trims or checks values, so
 * values such as cdsTmnlEdipath or cdsTmnlEtatime are kept exactly as set, null included. The
 * accessors are not in declaration order, but call order does not matter because no method touches
 * more than one field.
 */
package com.evratia.domain.code;

import java.io.Serializable;

/**
 * Terminal Code
 *
 *
 */
public class TerminalCodeDomain implements Serializable{

    /**
     * All eighteen fields start as null, so a getter called before its setter returns null, and
     * callers reading them must allow for that.
     */
    private String cdsTmnlCode,
                 cdsTmnlName,
                 cdsTmnlBondarea1,
                 cdsTmnlBondarea2,
                 cdsTmnlLocalport,
                 cdsTmnlAreacode,
                 cdsTmnlEdipath,
                 cdsTmnlCctover,
                 cdsTmnlAddress,
                 cdsTmnlRemarks,
                 cdsTmnlXraymode,
                 cdsTmnlCustomsid,
                 cdsTmnlCopinoedi,
                 cdsTmnlOtheredi,
                 cdsTmnlEtatime,
                 cdsTmnlInCode,
                 cdsTmnlBerthDirect,
                 cdsTmnlYardDirect;


    /**
     * The four pairs for cdsTmnlCustomsid, cdsTmnlCopinoedi, cdsTmnlOtheredi and cdsTmnlEtatime
     * come first but work like every other pair here.
     */
    public String getCdsTmnlCustomsid() {
        return cdsTmnlCustomsid;
    }
    public void setCdsTmnlCustomsid(String cdsTmnlCustomsid) {
        this.cdsTmnlCustomsid = cdsTmnlCustomsid;
    }
    public String getCdsTmnlCopinoedi() {
        return cdsTmnlCopinoedi;
    }
    public void setCdsTmnlCopinoedi(String cdsTmnlCopinoedi) {
        this.cdsTmnlCopinoedi = cdsTmnlCopinoedi;
    }
    public String getCdsTmnlOtheredi() {
        return cdsTmnlOtheredi;
    }
    public void setCdsTmnlOtheredi(String cdsTmnlOtheredi) {
        this.cdsTmnlOtheredi = cdsTmnlOtheredi;
    }
    public String getCdsTmnlEtatime() {
        return cdsTmnlEtatime;
    }
    public void setCdsTmnlEtatime(String cdsTmnlEtatime) {
        this.cdsTmnlEtatime = cdsTmnlEtatime;
    }
    /**
     * The next ten methods are getters only, and the matching setters for these ten fields follow
     * as one block.
     */
    public String getCdsTmnlCode() {
        return cdsTmnlCode;
    }
    public String getCdsTmnlName() {
        return cdsTmnlName;
    }
    /**
     * cdsTmnlBondarea1 and cdsTmnlBondarea2 are independent values, so setting one leaves the
     * other unchanged.
     */
    public String getCdsTmnlBondarea1() {
        return cdsTmnlBondarea1;
    }
    public String getCdsTmnlBondarea2() {
        return cdsTmnlBondarea2;
    }
    public String getCdsTmnlLocalport() {
        return cdsTmnlLocalport;
    }
    public String getCdsTmnlAreacode() {
        return cdsTmnlAreacode;
    }
    public String getCdsTmnlEdipath() {
        return cdsTmnlEdipath;
    }
    public String getCdsTmnlCctover() {
        return cdsTmnlCctover;
    }
    public String getCdsTmnlAddress() {
        return cdsTmnlAddress;
    }
    public String getCdsTmnlRemarks() {
        return cdsTmnlRemarks;
    }
    /**
     * Setters store the given reference directly. Because String is immutable, later changes made
     * by the caller cannot reach the stored value.
     */
    public void setCdsTmnlCode(String cdsTmnlCode) {
        this.cdsTmnlCode = cdsTmnlCode;
    }
    public void setCdsTmnlName(String cdsTmnlName) {
        this.cdsTmnlName = cdsTmnlName;
    }
    public void setCdsTmnlBondarea1(String cdsTmnlBondarea1) {
        this.cdsTmnlBondarea1 = cdsTmnlBondarea1;
    }
    public void setCdsTmnlBondarea2(String cdsTmnlBondarea2) {
        this.cdsTmnlBondarea2 = cdsTmnlBondarea2;
    }
    public void setCdsTmnlLocalport(String cdsTmnlLocalport) {
        this.cdsTmnlLocalport = cdsTmnlLocalport;
    }
    public void setCdsTmnlAreacode(String cdsTmnlAreacode) {
        this.cdsTmnlAreacode = cdsTmnlAreacode;
    }
    public void setCdsTmnlEdipath(String cdsTmnlEdipath) {
        this.cdsTmnlEdipath = cdsTmnlEdipath;
    }
    public void setCdsTmnlCctover(String cdsTmnlCctover) {
        this.cdsTmnlCctover = cdsTmnlCctover;
    }
    public void setCdsTmnlAddress(String cdsTmnlAddress) {
        this.cdsTmnlAddress = cdsTmnlAddress;
    }
    public void setCdsTmnlRemarks(String cdsTmnlRemarks) {
        this.cdsTmnlRemarks = cdsTmnlRemarks;
    }
    /**
     * The remaining pairs for cdsTmnlXraymode, cdsTmnlInCode, cdsTmnlBerthDirect and
     * cdsTmnlYardDirect follow the same direct read and write pattern.
     */
    public String getCdsTmnlXraymode() {
        return cdsTmnlXraymode;
    }
    public void setCdsTmnlXraymode(String cdsTmnlXraymode) {
        this.cdsTmnlXraymode = cdsTmnlXraymode;
    }
    public String getCdsTmnlInCode() {
        return cdsTmnlInCode;
    }
    public void setCdsTmnlInCode(String cdsTmnlInCode) {
        this.cdsTmnlInCode = cdsTmnlInCode;
    }
    /**
     * cdsTmnlBerthDirect and cdsTmnlYardDirect are separate Strings, and no rule here ties one to
     * the other.
     */
    public String getCdsTmnlBerthDirect() {
        return cdsTmnlBerthDirect;
    }
    public void setCdsTmnlBerthDirect(String cdsTmnlBerthDirect) {
        this.cdsTmnlBerthDirect = cdsTmnlBerthDirect;
    }
    public String getCdsTmnlYardDirect() {
        return cdsTmnlYardDirect;
    }
    public void setCdsTmnlYardDirect(String cdsTmnlYardDirect) {
        this.cdsTmnlYardDirect = cdsTmnlYardDirect;
    }

}
