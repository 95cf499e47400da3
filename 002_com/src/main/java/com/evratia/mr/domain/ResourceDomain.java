/*
 * A serializable record of one resource's staffing and cost figures: head counts split into super
 * and non-super, an hourly rate, hour totals, leave counts, and weekly, yearly and budget hours
 * with their costs, plus a use cost and utilize figure. Each method only reads or writes its own
 * field. No cost is recalculated from the rate or the hours, so a caller that changes one related
 * figure must update the others itself.
 */
package com.evratia.mr.domain;

import java.io.Serializable;

public class ResourceDomain implements Serializable {

	/**
	 * Identifier string for the resource; nothing here checks it for null or empty.
	 */
	private String resourceNo;

	private String description;

	/**
	 * Int count, defaulting to 0 until set; superNum and nonSuperNum are stored separately and
	 * never summed here.
	 */
	private int superNum;

	private int nonSuperNum;

	/**
	 * Held as a double, so rates with fractions keep them, unlike the int hour fields around it.
	 */
	private double hourlyRate;

	/**
	 * Whole hours only; because the setter takes an int, a caller holding 7.5 hours must round or
	 * truncate it before calling.
	 */
	private int workOrderHour;

	private int clockCardHour;

	private int annualLeave;

	/**
	 * Two extra leave counts, leave1 and leave2, stored next to annualLeave as plain ints with no
	 * total kept.
	 */
	private int leave1;

	private int leave2;

	private int superWeeklyWorkHour;

	private int nonSuperWeeklyWorkHour;

	/**
	 * Stored exactly as given; it is not derived from superWeeklyWorkHour, nonSuperWeeklyWorkHour
	 * or hourlyRate.
	 */
	private double weeklyCost;

	private int superYearlyWorkHour;

	private int nonSuperYearlyWorkHour;

	/**
	 * Set independently of the yearly hour fields; no setter updates it.
	 */
	private double yearlyCost;

	private int superBudgetWorkHour;

	private int nonSuperBudgetWorkHour;

	/**
	 * Kept separately from the budget hour fields, which a caller must update alongside it.
	 */
	private double budgetCost;

	private double useCost;

	/**
	 * An int, so any fractional figure is lost unless the caller scales it before setting it.
	 */
	private int utilize;

	public String getResourceNo() {
		return resourceNo;
	}

	public void setResourceNo(String resourceNo) {
		this.resourceNo = resourceNo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getSuperNum() {
		return superNum;
	}

	public void setSuperNum(int superNum) {
		this.superNum = superNum;
	}

	public int getNonSuperNum() {
		return nonSuperNum;
	}

	public void setNonSuperNum(int nonSuperNum) {
		this.nonSuperNum = nonSuperNum;
	}

	public double getHourlyRate() {
		return hourlyRate;
	}

	public void setHourlyRate(double hourlyRate) {
		this.hourlyRate = hourlyRate;
	}

	public int getWorkOrderHour() {
		return workOrderHour;
	}

	public void setWorkOrderHour(int workOrderHour) {
		this.workOrderHour = workOrderHour;
	}

	public int getClockCardHour() {
		return clockCardHour;
	}

	public void setClockCardHour(int clockCardHour) {
		this.clockCardHour = clockCardHour;
	}

	public int getAnnualLeave() {
		return annualLeave;
	}

	public void setAnnualLeave(int annualLeave) {
		this.annualLeave = annualLeave;
	}

	public int getLeave1() {
		return leave1;
	}

	public void setLeave1(int leave1) {
		this.leave1 = leave1;
	}

	public int getLeave2() {
		return leave2;
	}

	public void setLeave2(int leave2) {
		this.leave2 = leave2;
	}

	public int getSuperWeeklyWorkHour() {
		return superWeeklyWorkHour;
	}

	public void setSuperWeeklyWorkHour(int superWeeklyWorkHour) {
		this.superWeeklyWorkHour = superWeeklyWorkHour;
	}

	public int getNonSuperWeeklyWorkHour() {
		return nonSuperWeeklyWorkHour;
	}

	public void setNonSuperWeeklyWorkHour(int nonSuperWeeklyWorkHour) {
		this.nonSuperWeeklyWorkHour = nonSuperWeeklyWorkHour;
	}

	public double getWeeklyCost() {
		return weeklyCost;
	}

	public void setWeeklyCost(double weeklyCost) {
		this.weeklyCost = weeklyCost;
	}

	public int getSuperYearlyWorkHour() {
		return superYearlyWorkHour;
	}

	public void setSuperYearlyWorkHour(int superYearlyWorkHour) {
		this.superYearlyWorkHour = superYearlyWorkHour;
	}

	public int getNonSuperYearlyWorkHour() {
		return nonSuperYearlyWorkHour;
	}

	public void setNonSuperYearlyWorkHour(int nonSuperYearlyWorkHour) {
		this.nonSuperYearlyWorkHour = nonSuperYearlyWorkHour;
	}

	public double getYearlyCost() {
		return yearlyCost;
	}

	public void setYearlyCost(double yearlyCost) {
		this.yearlyCost = yearlyCost;
	}

	public int getSuperBudgetWorkHour() {
		return superBudgetWorkHour;
	}

	public void setSuperBudgetWorkHour(int superBudgetWorkHour) {
		this.superBudgetWorkHour = superBudgetWorkHour;
	}

	public int getNonSuperBudgetWorkHour() {
		return nonSuperBudgetWorkHour;
	}

	public void setNonSuperBudgetWorkHour(int nonSuperBudgetWorkHour) {
		this.nonSuperBudgetWorkHour = nonSuperBudgetWorkHour;
	}

	public double getBudgetCost() {
		return budgetCost;
	}

	public void setBudgetCost(double budgetCost) {
		this.budgetCost = budgetCost;
	}

	public double getUseCost() {
		return useCost;
	}

	public void setUseCost(double useCost) {
		this.useCost = useCost;
	}

	public int getUtilize() {
		return utilize;
	}

	public void setUtilize(int utilize) {
		this.utilize = utilize;
	}

}
