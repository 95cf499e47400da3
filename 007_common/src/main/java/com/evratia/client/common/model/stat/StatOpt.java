/*
 * Value holder for one section's four slot counts and four weights. The totals are not stored;
 * they are summed on each call from the values last given to setValue, and team links the section
 * to its StatOptGroup.
 */
package com.evratia.client.common.model.stat;

/**
 * One section's slot counts (s1 to s4, total st) and weights (w1 to w4, total wt) within a
 * StatOptGroup.
 */
public class StatOpt {

	private StatOptGroup team;
	private String section;
	private int s1;
	private int s2;
	private int s3;
	private int s4;
	private float w1;
	private float w2;
	private float w3;
	private float w4;

	public StatOpt(String section) {
		this.section = section;
	}

	/**
	 * Sets the values; getSt and getWt give their sums.
	 */
	public void setValue(int s1, int s2, int s3, int s4, float w1, float w2, float w3, float w4) {
		this.s1 = s1;
		this.s2 = s2;
		this.s3 = s3;
		this.s4 = s4;
		this.w1 = w1;
		this.w2 = w2;
		this.w3 = w3;
		this.w4 = w4;
	}

	public void setTeam(StatOptGroup team) {
		this.team = team;
	}

	public String getSection() {
		return section;
	}

	public int getS1() {
		return s1;
	}

	public int getS2() {
		return s2;
	}

	public int getS3() {
		return s3;
	}

	public int getS4() {
		return s4;
	}

	public int getSt() {
		// Computed each time, so it always matches the latest setValue. For 1, 2, 3 and 4 it gives
		// 10.
		return s1 + s2 + s3 + s4;
	}

	public float getW1() {
		return w1;
	}

	public float getW2() {
		return w2;
	}

	public float getW3() {
		return w3;
	}

	public float getW4() {
		return w4;
	}

	public float getWt() {
		// Float sum of the four weights, so the total can carry float rounding.
		return w1 + w2 + w3 + w4;
	}
}
