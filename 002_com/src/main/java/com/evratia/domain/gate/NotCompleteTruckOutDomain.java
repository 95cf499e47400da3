/*
 * Keeps seven String fields whose accessors only store and return them, so none of the formats
 * given in the class comment is checked here, and a value that breaks one passes straight through.
 * Fields that are never set read null.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * A container still on a truck whose visit is not complete: the visit, the truck, the container and
 * its gate job (GI/GO), when it was put on the chassis (yyyyMMddHHmmss, what doTruckOut reads back
 * as onChaDatetime), when the truck came in and where the container is.
 */
public class NotCompleteTruckOutDomain implements Serializable {

	private String visit;
	private String regoNo;
	private String cyyContContno;
	private String io;
	/**
	 * Under the yyyyMMddHHmmss format this is 14 characters (4+2+2+2+2+2). Two values of that
	 * fixed width compare in time order with String.compareTo, but that order no longer holds once
	 * either value is shorter or in another format.
	 */
	private String onChaDatetime;
	private String inDatetime;
	private String location;

	public String getVisit() {
		return visit;
	}

	public void setVisit(String visit) {
		this.visit = visit;
	}

	public String getRegoNo() {
		return regoNo;
	}

	public void setRegoNo(String regoNo) {
		this.regoNo = regoNo;
	}

	/**
	 * Introspection names this property cyyContContno, so a mapping by name must spell it exactly
	 * that way.
	 */
	public String getCyyContContno() {
		return cyyContContno;
	}

	public void setCyyContContno(String cyyContContno) {
		this.cyyContContno = cyyContContno;
	}

	public String getIo() {
		return io;
	}

	public void setIo(String io) {
		this.io = io;
	}

	public String getOnChaDatetime() {
		return onChaDatetime;
	}

	public void setOnChaDatetime(String onChaDatetime) {
		this.onChaDatetime = onChaDatetime;
	}

	public String getInDatetime() {
		return inDatetime;
	}

	public void setInDatetime(String inDatetime) {
		this.inDatetime = inDatetime;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
}
