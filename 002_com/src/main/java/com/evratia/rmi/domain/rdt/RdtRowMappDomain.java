/*
 * Holds one row mapping record as a mutable serializable bean, with block, bay and row identifiers
 * as strings and the remaining numeric values as ints.
 */
package com.evratia.rmi.domain.rdt;

import java.io.Serializable;

public class RdtRowMappDomain implements Serializable {

    private String cdyYrowBlock;

    private String cdyYrowBay;

    private String cdyYrowRow;

    /**
     * The int fields default to 0 rather than null, so an unset value cannot be told apart from a
     * real 0.
     */
    private int cdyYrowTiernw;

    private String cdyYrowRownw;

    private int cdyRowCode;

    /**
     * cdyRowMapcode is a String and cdyRowCode is an int. The two are stored independently, and
     * neither is derived from the other.
     */
    private String cdyRowMapcode;

    /**
     * No relation is enforced between cdyYrowTiernw and this field. A cdyYrowTiernw of 7 alongside
     * a cdyYbayTiermax of 5 is stored exactly as given.
     */
    private int cdyYbayTiermax;

    public String getCdyYrowBlock() {
        return cdyYrowBlock;
    }

    public void setCdyYrowBlock(String cdyYrowBlock) {
        this.cdyYrowBlock = cdyYrowBlock;
    }

    public String getCdyYrowBay() {
        return cdyYrowBay;
    }

    public void setCdyYrowBay(String cdyYrowBay) {
        this.cdyYrowBay = cdyYrowBay;
    }

    public String getCdyYrowRow() {
        return cdyYrowRow;
    }

    public void setCdyYrowRow(String cdyYrowRow) {
        this.cdyYrowRow = cdyYrowRow;
    }

    public int getCdyYrowTiernw() {
        return cdyYrowTiernw;
    }

    public void setCdyYrowTiernw(int cdyYrowTiernw) {
        this.cdyYrowTiernw = cdyYrowTiernw;
    }

    public String getCdyYrowRownw() {
        return cdyYrowRownw;
    }

    public void setCdyYrowRownw(String cdyYrowRownw) {
        this.cdyYrowRownw = cdyYrowRownw;
    }

    public int getCdyRowCode() {
        return cdyRowCode;
    }

    public void setCdyRowCode(int cdyRowCode) {
        this.cdyRowCode = cdyRowCode;
    }

    public String getCdyRowMapcode() {
        return cdyRowMapcode;
    }

    public void setCdyRowMapcode(String cdyRowMapcode) {
        this.cdyRowMapcode = cdyRowMapcode;
    }

    public int getCdyYbayTiermax() {
        return cdyYbayTiermax;
    }

    public void setCdyYbayTiermax(int cdyYbayTiermax) {
        this.cdyYbayTiermax = cdyYbayTiermax;
    }
}
