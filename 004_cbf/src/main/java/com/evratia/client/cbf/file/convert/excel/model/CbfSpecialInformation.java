/*
 * Adds a remark, a cargo count and flags to the shared cargo fields. Counts are summed when
 * entries merge, and the isEmpty flag makes the mapper move the count to the empty list.
 */
package com.evratia.client.cbf.file.convert.excel.model;

public class CbfSpecialInformation extends CbfInformation
{
	/**
	 * Starts as "", which the merge treats as having no remark to join.
	 */
	private String remark = "";
	private int cargoCount;
	private boolean isEmpty;
	boolean isIncludedDg;
	
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public int getCargoCount() {
		return cargoCount;
	}
	public void setCargoCount(int cargoCount) {
		this.cargoCount = cargoCount;
	}
	public boolean isEmpty() {
		return isEmpty;
	}
	public void setEmpty(boolean isEmpty) {
		this.isEmpty = isEmpty;
	}
	public boolean isIncludedDg() {
		return isIncludedDg;
	}
	public void setIncludedDg(boolean isIncludedDg) {
		this.isIncludedDg = isIncludedDg;
	}
		
}
