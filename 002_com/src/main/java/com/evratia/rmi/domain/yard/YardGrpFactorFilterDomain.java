/*
 * Carries one grouping filter row with all fourteen members as strings, including the index and
 * plan sequence, which look numeric, so ordering them as text differs from ordering them as
 * numbers. Setters store what they get, null included, without checking that the factor values
 * belong to any allowed set.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * A grouping filter of the yard plans (CYP_PLAN_GROUP): its index and name, the user group it
 * belongs to and the grouping factor values its plans take; the plan class and sequence its plan
 * statements take.
 */
public class YardGrpFactorFilterDomain implements Serializable {
	/**
	 * cypGrpGroupindx is a string, so "10" sorts before "9" in any text ordering; parse it before
	 * comparing it as a number.
	 */
	private String cypGrpGroupindx;
	private String cypGrpGroupname;
	/**
	 * The user group is held alongside the group index and name, and nothing here enforces that a
	 * group name is unique within a user group.
	 */
	private String cypGrpUsergroup;
	/**
	 * The eight factor fields from cypGrpHicue to cypGrpBillno are independent strings; a null in
	 * one is stored as null and is not turned into a default.
	 */
	private String cypGrpHicue;
	private String cypGrpConttype;
	private String cypGrpCommodity;
	private String cypGrpFire;
	private String cypGrpImdg;
	private String cypGrpGrade;
	private String cypGrpDamage;
	private String cypGrpBookingno;
	private String cypGrpBillno;
	/**
	 * cypPlanClass and cypPlanPseq are plan values carried with the filter row. They are strings
	 * like the rest, so the sequence needs parsing before any arithmetic.
	 */
	private String cypPlanClass;
	private String cypPlanPseq;

	public String getCypGrpGroupindx() {
		return cypGrpGroupindx;
	}

	public void setCypGrpGroupindx(String cypGrpGroupindx) {
		this.cypGrpGroupindx = cypGrpGroupindx;
	}

	public String getCypGrpGroupname() {
		return cypGrpGroupname;
	}

	public void setCypGrpGroupname(String cypGrpGroupname) {
		this.cypGrpGroupname = cypGrpGroupname;
	}

	public String getCypGrpUsergroup() {
		return cypGrpUsergroup;
	}

	public void setCypGrpUsergroup(String cypGrpUsergroup) {
		this.cypGrpUsergroup = cypGrpUsergroup;
	}

	public String getCypGrpHicue() {
		return cypGrpHicue;
	}

	public void setCypGrpHicue(String cypGrpHicue) {
		this.cypGrpHicue = cypGrpHicue;
	}

	public String getCypGrpConttype() {
		return cypGrpConttype;
	}

	public void setCypGrpConttype(String cypGrpConttype) {
		this.cypGrpConttype = cypGrpConttype;
	}

	public String getCypGrpCommodity() {
		return cypGrpCommodity;
	}

	public void setCypGrpCommodity(String cypGrpCommodity) {
		this.cypGrpCommodity = cypGrpCommodity;
	}

	public String getCypGrpFire() {
		return cypGrpFire;
	}

	public void setCypGrpFire(String cypGrpFire) {
		this.cypGrpFire = cypGrpFire;
	}

	public String getCypGrpImdg() {
		return cypGrpImdg;
	}

	public void setCypGrpImdg(String cypGrpImdg) {
		this.cypGrpImdg = cypGrpImdg;
	}

	public String getCypGrpGrade() {
		return cypGrpGrade;
	}

	public void setCypGrpGrade(String cypGrpGrade) {
		this.cypGrpGrade = cypGrpGrade;
	}

	public String getCypGrpDamage() {
		return cypGrpDamage;
	}

	public void setCypGrpDamage(String cypGrpDamage) {
		this.cypGrpDamage = cypGrpDamage;
	}

	public String getCypGrpBookingno() {
		return cypGrpBookingno;
	}

	public void setCypGrpBookingno(String cypGrpBookingno) {
		this.cypGrpBookingno = cypGrpBookingno;
	}

	public String getCypGrpBillno() {
		return cypGrpBillno;
	}

	public void setCypGrpBillno(String cypGrpBillno) {
		this.cypGrpBillno = cypGrpBillno;
	}

	public String getCypPlanClass() {
		return cypPlanClass;
	}

	public void setCypPlanClass(String cypPlanClass) {
		this.cypPlanClass = cypPlanClass;
	}

	public String getCypPlanPseq() {
		return cypPlanPseq;
	}

	public void setCypPlanPseq(String cypPlanPseq) {
		this.cypPlanPseq = cypPlanPseq;
	}
}
