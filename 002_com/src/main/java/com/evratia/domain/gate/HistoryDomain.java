/*
 * Holds twelve text properties for one logged event, each behind a plain getter/setter that stores
 * or returns the value unchanged and leaves it null until set; no method relates one field to
 * another. Serialization uses a JVM-computed version id because none is declared, so changing the
 * field list changes it.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class HistoryDomain implements Serializable {
	private String machineid;
	private String situation;
	private String laneid;
	private String location;
	private String point;
	private String remark;
	/**
	 * seq is text, so ordering rows by it as a String puts "10" before "9"; numeric order needs
	 * parsing first.
	 */
	private String seq;
	private String time;
	private String contNo;
	/**
	 * The property is regono, unlike regoNo in KioskDomain and KioskErrorDomain, so a name-based
	 * copy between these types leaves it unset.
	 */
	private String regono;
	private String userid;
	private String date;

	public String getMachineid() {
		return machineid;
	}

	public void setMachineid(String machineid) {
		this.machineid = machineid;
	}

	public String getSituation() {
		return situation;
	}

	public void setSituation(String situation) {
		this.situation = situation;
	}

	public String getLaneid() {
		return laneid;
	}

	public void setLaneid(String laneid) {
		this.laneid = laneid;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContNo() {
		return contNo;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	public String getRegono() {
		return regono;
	}

	public void setRegono(String regono) {
		this.regono = regono;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
