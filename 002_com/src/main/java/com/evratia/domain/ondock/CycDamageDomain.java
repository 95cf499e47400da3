/*
 * Holds one damage record for a container as a mutable bean: the two constructors that take
 * arguments fill most fields in one call, and the getters and setters read or replace single
 * values afterwards. Nothing is validated, trimmed or derived, so every value comes back exactly
 * as it was passed in. All fields are String or int, so Java serialization works without any
 * further change.
 */
package com.evratia.domain.ondock;

import java.io.Serializable;

public class CycDamageDomain implements Serializable {
	private String contNo;
	private int point;
	private int seq;
	/**
	 * inout, location, place and grade are not parameters of any constructor; they stay null until
	 * their setters run.
	 */
	private String inout;
	private String damage;
	private String damageDesc;
	private String part1;
	private String part2;
	private String range;
	private String location;
	private String place;
	private String grade;
	private String chkArea;
	/**
	 * chkAreaDesc is filled only through its setter, even though chkArea is set by both
	 * constructors.
	 */
	private String chkAreaDesc;
	
	/**
	 * dates, times and dateTimes are stored independently and nothing here builds one from the
	 * others. An object made with the thirteen-argument constructor keeps dateTimes null even when
	 * dates and times are given.
	 */
	private String dates;
	private String times;
	private String dateTimes;
	private String userId;
	private String remarks;
	
	/**
	 * Leaves every String null and point and seq at 0, for callers that fill the record through
	 * setters.
	 */
	public CycDamageDomain(){}
	
	/**
	 * Sets thirteen fields; dateTimes, inout, location, place, grade and chkAreaDesc remain null.
	 */
	public CycDamageDomain(String contNo, int point, int seq, String damage,
			String damageDesc, String part1, String part2, String range, String chkArea, String dates,
			String times, String userId, String remarks) {
		super();
		this.contNo = contNo;
		this.point = point;
		this.seq = seq;
		this.damage = damage;
		this.damageDesc = damageDesc;
		this.part1 = part1;
		this.part2 = part2;
		this.range = range;
		this.chkArea = chkArea;
		this.dates = dates;
		this.times = times;
		this.userId = userId;
		this.remarks = remarks;
	}
	
	/**
	 * Same as the constructor above, plus dateTimes, which comes between times and userId. Because
	 * almost every parameter is a String, two swapped arguments still compile, so match the
	 * positions carefully.
	 */
	public CycDamageDomain(String contNo, int point, int seq, String damage, String damageDesc, String part1,
			String part2, String range, String chkArea, String dates, String times, String dateTimes,
			String userId, String remarks) {
		super();
		this.contNo = contNo;
		this.point = point;
		this.seq = seq;
		this.damage = damage;
		this.damageDesc = damageDesc;
		this.part1 = part1;
		this.part2 = part2;
		this.range = range;
		this.chkArea = chkArea;
		this.dates = dates;
		this.times = times;
		this.dateTimes = dateTimes;
		this.userId = userId;
		this.remarks = remarks;
	}

	/**
	 * @return the chkAreaDesc
	 */
	public String getChkAreaDesc() {
		return chkAreaDesc;
	}

	/**
	 * @param chkAreaDesc the chkAreaDesc to set
	 */
	public void setChkAreaDesc(String chkAreaDesc) {
		this.chkAreaDesc = chkAreaDesc;
	}

	public String getContNo() {
		return contNo;
	}

	public int getPoint() {
		return point;
	}

	public int getSeq() {
		return seq;
	}

	public String getDamage() {
		return damage;
	}

	public String getDamageDesc() {
		return damageDesc;
	}

	public String getRange() {
		return range;
	}

	public String getChkArea() {
		return chkArea;
	}

	public String getDates() {
		return dates;
	}

	public String getTimes() {
		return times;
	}

	/**
	 * Returns null unless the fourteen-argument constructor or setDateTimes supplied a value.
	 */
	public String getDateTimes() {
		return dateTimes;
	}

	public String getUserId() {
		return userId;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public void setDamage(String damage) {
		this.damage = damage;
	}

	public void setDamageDesc(String damageDesc) {
		this.damageDesc = damageDesc;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public void setChkArea(String chkArea) {
		this.chkArea = chkArea;
	}

	public void setDates(String dates) {
		this.dates = dates;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	public void setDateTimes(String dateTimes) {
		this.dateTimes = dateTimes;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPart1() {
		return part1;
	}

	public void setPart1(String part1) {
		this.part1 = part1;
	}

	public String getPart2() {
		return part2;
	}

	public void setPart2(String part2) {
		this.part2 = part2;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getInout() {
		return inout;
	}

	public void setInout(String inout) {
		this.inout = inout;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}
}
