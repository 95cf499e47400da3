/*
 * Serializable holder for one container's stack entry, with every field a String reached through a
 * plain getter and setter. A private clear() sets twelve of the fourteen fields to empty strings
 * and is reached only through the package-private method BayStackDataDomain(); until that runs,
 * every field is null.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

public class BayStackDataDomain implements Serializable {
    private String contno;
    private String contclass;
    private String contiso;
    private String commodity;
    private String status;
    private String operator;
    private String portcode;
    private String inschedule;
    private String outschedule;
    private String location;
    private String occupied;
    private String situation;
    private String oldlocation;
	/**
	 * oldlocation and situation sit outside the set that clear() resets, so they keep their values
	 * when the other fields are emptied.
	 */
	public String getOldlocation() {
		return oldlocation;
	}

	public void setOldlocation(String oldlocation) {
		this.oldlocation = oldlocation;
	}

	public String getSituation() {
		return situation;
	}

	public void setSituation(String situation) {
		this.situation = situation;
	}

	/**
	 * histmode is declared between the accessors but is one of the fields clear() resets to an
	 * empty string.
	 */
	private String histmode;
    public String getHistmode() {
		return histmode;
	}

	public void setHistmode(String histmode) {
		this.histmode = histmode;
	}

	/**
	 * With a void return type this is an ordinary package-private method, not a constructor, so it
	 * runs only when called and then empties fields through clear().
	 */
	void BayStackDataDomain(){
        clear();
    }
    /**
     * Empties contno through occupied and histmode; situation and oldlocation are left as they
     * are.
     */
    private void clear(){
        contno = "";
        contclass = "";
        contiso = "";
        commodity = "";
        status = "";

        operator = "";

        portcode = "";
        inschedule = "";
        outschedule = "";
        location = "";
        occupied = "";
        histmode="";
    }

    public String getContno() {
        return this.contno;
    }

    public String getContclass() {
        return this.contclass;
    }

    public String getContiso() {
        return this.contiso;
    }

    public String getCommodity() {
        return this.commodity;
    }

    public String getStatus() {
        return this.status;
    }

    public String getOperator() {
        return this.operator;
    }

    public String getPortcode() {
        return this.portcode;
    }

    public String getInschedule() {
        return this.inschedule;
    }

    public String getOutschedule() {
        return this.outschedule;
    }

    public String getLocation() {
        return this.location;
    }

    public String getOccupied() {
        return this.occupied;
    }

    public void setContno(String contno) {
        this.contno = contno;
    }

    public void setContclass(String contclass) {
        this.contclass = contclass;
    }

    public void setContiso(String contiso) {
        this.contiso = contiso;
    }

    public void setCommodity(String commodity) {
        this.commodity = commodity;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPortcode(String portcode) {
        this.portcode = portcode;
    }

    public void setInschedule(String inschedule) {
        this.inschedule = inschedule;
    }

    public void setOutschedule(String outschedule) {
        this.outschedule = outschedule;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOccupied(String occupied) {
        this.occupied = occupied;
    }
}
