/*
 * Plain holder for one row of a two-level summary tree; TreeContentProvider lists rows under their
 * TrdrOptGroup and walks back to it through getTeam. Counts and weights start at zero and change
 * only through their setters. The two totals are computed from the s and w fields on every call,
 * never stored.
 */
package com.evratia.client.report.common;

/**
 * One POD row of the RDR summary within its POL group (TrdrOptGroup): full (f), empty (e) and
 * total (s) counts and weights (w) by size column 1 to 6; getSt and getWt give the totals.
 */
public class TrdrOpt {

	/**
	 * Back reference used by TreeContentProvider.getParent; it must be set when the row joins a
	 * group, or the row reports no parent.
	 */
	private TrdrOptGroup team;
	private String section;
	private int f1;
	private int f2;
	private int f3;
	private int f4;
	private int f5;
	private int f6;
	private int e1;
	private int e2;
	private int e3;
	private int e4;
	private int e5;
	private int e6;
	private int s1;
	private int s2;
	private int s3;
	private int s4;
	private int s5;
	private int s6;
	private float w1;
	private float w2;
	private float w3;
	private float w4;
	private float w5;
	private float w6;

	public TrdrOptGroup getTeam() {
		return team;
	}

	public void setTeam(TrdrOptGroup team) {
		this.team = team;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public int getF1() {
		return f1;
	}

	public void setF1(int f1) {
		this.f1 = f1;
	}

	public int getF2() {
		return f2;
	}

	public void setF2(int f2) {
		this.f2 = f2;
	}

	public int getF3() {
		return f3;
	}

	public void setF3(int f3) {
		this.f3 = f3;
	}

	public int getF4() {
		return f4;
	}

	public void setF4(int f4) {
		this.f4 = f4;
	}

	public int getF5() {
		return f5;
	}

	public void setF5(int f5) {
		this.f5 = f5;
	}

	public int getF6() {
		return f6;
	}

	public void setF6(int f6) {
		this.f6 = f6;
	}

	public int getE1() {
		return e1;
	}

	public void setE1(int e1) {
		this.e1 = e1;
	}

	public int getE2() {
		return e2;
	}

	public void setE2(int e2) {
		this.e2 = e2;
	}

	public int getE3() {
		return e3;
	}

	public void setE3(int e3) {
		this.e3 = e3;
	}

	public int getE4() {
		return e4;
	}

	public void setE4(int e4) {
		this.e4 = e4;
	}

	public int getE5() {
		return e5;
	}

	public void setE5(int e5) {
		this.e5 = e5;
	}

	public int getE6() {
		return e6;
	}

	public void setE6(int e6) {
		this.e6 = e6;
	}

	public int getS1() {
		return s1;
	}

	public void setS1(int s1) {
		this.s1 = s1;
	}

	public int getS2() {
		return s2;
	}

	public void setS2(int s2) {
		this.s2 = s2;
	}

	public int getS3() {
		return s3;
	}

	public void setS3(int s3) {
		this.s3 = s3;
	}

	public int getS4() {
		return s4;
	}

	public void setS4(int s4) {
		this.s4 = s4;
	}

	public int getS5() {
		return s5;
	}

	public void setS5(int s5) {
		this.s5 = s5;
	}

	public int getS6() {
		return s6;
	}

	public void setS6(int s6) {
		this.s6 = s6;
	}

	public float getW1() {
		return w1;
	}

	public void setW1(float w1) {
		this.w1 = w1;
	}

	public float getW2() {
		return w2;
	}

	public void setW2(float w2) {
		this.w2 = w2;
	}

	public float getW3() {
		return w3;
	}

	public void setW3(float w3) {
		this.w3 = w3;
	}

	public float getW4() {
		return w4;
	}

	public void setW4(float w4) {
		this.w4 = w4;
	}

	public float getW5() {
		return w5;
	}

	public void setW5(float w5) {
		this.w5 = w5;
	}

	public float getW6() {
		return w6;
	}

	public void setW6(float w6) {
		this.w6 = w6;
	}

	/**
	 * Adds the six stored s fields and never reads f or e, so it equals f plus e only if the
	 * setters were given matching values. For s1 to s6 of 2, 0, 1, 0, 0, 3 it returns 6, and a sum
	 * past Integer.MAX_VALUE wraps negative.
	 */
	public int getSt() {
		return s1 + s2 + s3 + s4 + s5 + s6;
	}

	/**
	 * Float sum of w1 to w6; for 1.5, 2.0 and four zeros it returns 3.5, and large totals lose low
	 * digits to float precision.
	 */
	public float getWt() {
		return w1 + w2 + w3 + w4 + w5 + w6;
	}
}
