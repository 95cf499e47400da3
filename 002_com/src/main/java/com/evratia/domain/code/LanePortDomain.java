/*
 * Carries one record of mixed String and int values as a serializable bean whose getters and
 * setters each read or write one field directly. The fields form three groups: the cdgLnpt fields;
 * cdgPName, cdgCNTRN and cdgLnptRoutindex; and bcolor, fcolor, saveYn and state. No code in the
 * class copies values between groups, so filling one group leaves the others untouched.
 */
package com.evratia.domain.code;

import java.io.Serializable;

public class LanePortDomain implements Serializable{
    
    private String cdgLnptLane		    ;
    /**
     * As a primitive int this defaults to 0 rather than null, so an unset value cannot be told
     * apart from a stored 0.
     */
    private int cdgLnptNumber			;
    private String cdgLnptCode	    	;
    private String cdgLnptBColor		;
    private String cdgLnptFColor		;
    private String cdgLnptPortinit		;
    
    private String cdgPName;
    private String cdgCNTRN;
    /**
     * Also an int that reads 0 when never set.
     */
    private int cdgLnptRoutindex;

    /**
     * These four fields are independent of cdgLnptBColor and cdgLnptFColor, so setting one pair
     * does not change the other.
     */
    private String bcolor;
    private String fcolor;
    private String saveYn;
    private String state;

    public String getCdgLnptLane() {
		return cdgLnptLane;
	}
	public void setCdgLnptLane(String cdgLnptLane) {
		this.cdgLnptLane = cdgLnptLane;
	}
	public int getCdgLnptNumber() {
		return cdgLnptNumber;
	}
	public void setCdgLnptNumber(int cdgLnptNumber) {
		this.cdgLnptNumber = cdgLnptNumber;
	}
	public String getCdgLnptCode() {
		return cdgLnptCode;
	}
	public void setCdgLnptCode(String cdgLnptCode) {
		this.cdgLnptCode = cdgLnptCode;
	}
	public String getCdgLnptBColor() {
		return cdgLnptBColor;
	}
	public void setCdgLnptBColor(String cdgLnptBColor) {
		this.cdgLnptBColor = cdgLnptBColor;
	}
	public String getCdgLnptFColor() {
		return cdgLnptFColor;
	}
	public void setCdgLnptFColor(String cdgLnptFColor) {
		this.cdgLnptFColor = cdgLnptFColor;
	}
	public String getCdgLnptPortinit() {
		return cdgLnptPortinit;
	}
	public void setCdgLnptPortinit(String cdgLnptPortinit) {
		this.cdgLnptPortinit = cdgLnptPortinit;
	}
	public String getCdgPName() {
		return cdgPName;
	}
	public void setCdgPName(String cdgPName) {
		this.cdgPName = cdgPName;
	}
	public String getCdgCNTRN() {
		return cdgCNTRN;
	}
	public void setCdgCNTRN(String cdgCNTRN) {
		this.cdgCNTRN = cdgCNTRN;
	}
	public int getCdgLnptRoutindex() {
		return cdgLnptRoutindex;
	}
	public void setCdgLnptRoutindex(int cdgLnptRoutindex) {
		this.cdgLnptRoutindex = cdgLnptRoutindex;
	}
	public String getBcolor() {
	    return bcolor;
	}
	public void setBcolor(String bcolor) {
	    this.bcolor = bcolor;
	}
	public String getFcolor() {
	    return fcolor;
	}
	public void setFcolor(String fcolor) {
	    this.fcolor = fcolor;
	}
	public String getSaveYn() {
	    return saveYn;
	}
	public void setSaveYn(String saveYn) {
	    this.saveYn = saveYn;
	}
	public String getState() {
	    return state;
	}
	public void setState(String state) {
	    this.state = state;
	}

}
