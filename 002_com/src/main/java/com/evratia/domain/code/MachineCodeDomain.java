/*
 * Serializable bean holding one record of String and double values, declared in three grouped
 * statements: two Strings, three doubles, then seven Strings. All getters come first and all
 * setters after. Each one only reads or writes its own field, with no validation, unit conversion
 * or derived values, so any field can be set in any order.
 */
package com.evratia.domain.code;

import java.io.Serializable;

public class MachineCodeDomain implements Serializable{

	private String

					cdyMchnCode,
					cdyMchnType;

	/**
	 * These three are primitive doubles that start at 0.0, so a value never set reads back as 0.0,
	 * not null. Any number, including a negative value, NaN or infinity, is stored as given.
	 */
	private double

					cdyMchnHeight,
					cdyMchnWeight,
					cdyMchnCapacity;

	/**
	 * Seven more Strings, each null until set. cdyMchnLastdate and cdyMchnLasttime are separate
	 * values with no parsing or combining in this class, and cdyMchnStatus2 is stored apart from
	 * cdyMchnStatus.
	 */
	private String

					cdyMchnStatus,
					cdyMchnBcolor,
					cdyMchnFcolor,
					cdyMchnOnoff,
					cdyMchnLastdate,
					cdyMchnLasttime,
					cdyMchnStatus2;


	public String getCdyMchnCode() {
		return cdyMchnCode;
	}
	public String getCdyMchnType() {
		return cdyMchnType;
	}
	public double getCdyMchnHeight() {
		return cdyMchnHeight;
	}
	public double getCdyMchnWeight() {
		return cdyMchnWeight;
	}
	public double getCdyMchnCapacity() {
		return cdyMchnCapacity;
	}
	public String getCdyMchnStatus() {
		return cdyMchnStatus;
	}
	public String getCdyMchnBcolor() {
		return cdyMchnBcolor;
	}
	public String getCdyMchnFcolor() {
		return cdyMchnFcolor;
	}
	public String getCdyMchnOnoff() {
		return cdyMchnOnoff;
	}
	public String getCdyMchnLastdate() {
		return cdyMchnLastdate;
	}
	public String getCdyMchnLasttime() {
		return cdyMchnLasttime;
	}
	public String getCdyMchnStatus2() {
		return cdyMchnStatus2;
	}
	public void setCdyMchnCode(String cdyMchnCode) {
		this.cdyMchnCode = cdyMchnCode;
	}
	public void setCdyMchnType(String cdyMchnType) {
		this.cdyMchnType = cdyMchnType;
	}
	public void setCdyMchnHeight(double cdyMchnHeight) {
		this.cdyMchnHeight = cdyMchnHeight;
	}
	public void setCdyMchnWeight(double cdyMchnWeight) {
		this.cdyMchnWeight = cdyMchnWeight;
	}
	public void setCdyMchnCapacity(double cdyMchnCapacity) {
		this.cdyMchnCapacity = cdyMchnCapacity;
	}
	public void setCdyMchnStatus(String cdyMchnStatus) {
		this.cdyMchnStatus = cdyMchnStatus;
	}
	public void setCdyMchnBcolor(String cdyMchnBcolor) {
		this.cdyMchnBcolor = cdyMchnBcolor;
	}
	public void setCdyMchnFcolor(String cdyMchnFcolor) {
		this.cdyMchnFcolor = cdyMchnFcolor;
	}
	public void setCdyMchnOnoff(String cdyMchnOnoff) {
		this.cdyMchnOnoff = cdyMchnOnoff;
	}
	public void setCdyMchnLastdate(String cdyMchnLastdate) {
		this.cdyMchnLastdate = cdyMchnLastdate;
	}
	public void setCdyMchnLasttime(String cdyMchnLasttime) {
		this.cdyMchnLasttime = cdyMchnLasttime;
	}
	public void setCdyMchnStatus2(String cdyMchnStatus2) {
		this.cdyMchnStatus2 = cdyMchnStatus2;
	}

}
