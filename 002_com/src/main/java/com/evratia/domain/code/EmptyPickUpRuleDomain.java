/*
 * Serializable bean for one rule row of the pay-master exception table. It holds operator, seq,
 * gubun, type, size, used, srtgbooking, shortage and active as Strings, plus atvdatetime,
 * nondatetime, atvuser, nonuser and an int stackday. ruleCount is an extra int with its own
 * accessors. Every accessor is a plain read or write with no checks.
 */
package com.evratia.domain.code;

import java.io.Serializable;

/**
 * Cds_paymast : Pay Mast Table 부킹 공 입현장 예외처리 Table<br>
 * <B>EmptyPickUpRuleDomain Desc</B><br>
 */
public class EmptyPickUpRuleDomain implements Serializable {

	//Variable
	private String operator; // operator
	/**
	 * seq is a String, so ordering rows by it as text puts "10" before "2".
	 */
	private String seq; // seq
	private String gubun; // gubun
	private String type; // type
	/**
	 * Size is text, not a number, so comparing it to a numeric size needs a parse or string match.
	 */
	private String size; // size
	private String used; // used
	private String srtgbooking; // srtgbooking
	private String shortage; // shortage
	/**
	 * active is text, so checks against it are string comparisons, and a null value equals no flag
	 * string.
	 */
	private String active; // active
	private String atvdatetime;
	private String nondatetime;
	private String atvuser;
	private String nonuser;
	/**
	 * stackday is a primitive int: it cannot be null and reads 0 days on a rule that never had it
	 * set.
	 */
	private int stackday;
	
	/**
	 * ruleCount sits apart from the row fields and starts at 0. Its setter stores any int,
	 * negative values included, without checking.
	 */
	private int ruleCount;

	public String getActive() {
		return active;
	}

	
	public void setActive(String active) {
		this.active = active;
	}

	public String getAtvdatetime() {
		return atvdatetime;
	}
	public void setAtvdatetime(String atvdatetime) {
		this.atvdatetime = atvdatetime;
	}
	public String getNondatetime() {
		return nondatetime;
	}
	public void setNondatetime(String nondatetime) {
		this.nondatetime = nondatetime;
	}
	public String getAtvuser() {
		return atvuser;
	}
	public void setAtvuser(String atvuser) {
		this.atvuser = atvuser;
	}
	public String getNonuser() {
		return nonuser;
	}
	public void setNonuser(String nonuser) {
		this.nonuser = nonuser;
	}
	
	public String getOperator() {
		return operator;
	}


	
	public void setOperator(String operator) {
		this.operator = operator;
	}


	
	public String getSeq() {
		return seq;
	}


	
	public void setSeq(String seq) {
		this.seq = seq;
	}


	
	public String getGubun() {
		return gubun;
	}


	
	public void setGubun(String gubun) {
		this.gubun = gubun;
	}


	
	public String getType() {
		return type;
	}


	
	public void setType(String type) {
		this.type = type;
	}


	
	public String getSize() {
		return size;
	}


	
	public void setSize(String size) {
		this.size = size;
	}


	
	public String getUsed() {
		return used;
	}


	
	public void setUsed(String used) {
		this.used = used;
	}


	
	public String getSrtgbooking() {
		return srtgbooking;
	}


	
	public void setSrtgbooking(String srtgbooking) {
		this.srtgbooking = srtgbooking;
	}


	
	public String getShortage() {
		return shortage;
	}


	
	public void setShortage(String shortage) {
		this.shortage = shortage;
	}


		
	public int getRuleCount() {
		return ruleCount;
	}

	
	public void setRuleCount(int ruleCount) {
		this.ruleCount = ruleCount;
	}


	public int getStackday() {
		return stackday;
	}


	public void setStackday(int stackday) {
		this.stackday = stackday;
	}

	
	
}
