/*
 * Extends VContainer with plan-side counts, a summing label and several string attributes that
 * start empty, plus two running-total maps keyed by a string: integer quantities and float
 * weights. The add methods accumulate into a map. The remove methods subtract and drop the key
 * once its total reaches zero or less.
 */
package com.evratia.client.plan.cbf.ui;

import com.evratia.server.plan.domain.VContainer;

import java.util.HashMap;

public class PContainer extends VContainer {

	private int totalQty;
	private int planQty;
	private String sumby;

	/**
	 * Running quantity per key. Only removeOperQty deletes keys, so addOperQty can still leave a
	 * zero or negative total here.
	 */
	private HashMap<String, Integer> operMap = new HashMap<String, Integer>();
	/**
	 * Running weight per key, kept the same way as operMap but with float totals.
	 */
	private HashMap<String, Float> wgtMap = new HashMap<String, Float>();

	public int getTotalQty() {
		return totalQty;
	}

	public void setTotalQty(int totalQty) {
		this.totalQty = totalQty;
	}

	public int getPlanQty() {
		return planQty;
	}

	public void setPlanQty(int planQty) {
		this.planQty = planQty;
	}

	public String getSumby() {
		return sumby;
	}

	public void setSumby(String sumby) {
		this.sumby = sumby;
	}

	public HashMap<String, Integer> getOperMap() {
		return operMap;
	}

	public void setOperMap(HashMap<String, Integer> operMap) {
		this.operMap = operMap;
	}

	/**
	 * Starts a new entry or adds to the stored one. For example, a stored 3 plus 2 gives 5.
	 */
	public void addOperQty(String oper, int value) {
		if (operMap.get(oper) != null)
			value = value + operMap.get(oper);
		operMap.put(oper, value);
	}

	/**
	 * Subtracts from the stored total. 5 minus 2 keeps 3, and 5 minus 5 removes the key. An absent
	 * key just gets a remove, which changes nothing.
	 */
	public void removeOperQty(String oper, int value) {
		if (operMap.get(oper) != null) {
			value = operMap.get(oper) - value;
			if (value > 0)
				operMap.put(oper, value);
			else
				operMap.remove(oper);
		} else
			operMap.remove(oper);
	}

	private String segGrp = "";
	private String category = "";
	private String clearLiving = "";
	private String nos = "";
	private String stowage_handling = "";

	public String getSegGrp() {
		return segGrp;
	}

	public void setSegGrp(String segGrp) {
		this.segGrp = segGrp;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getClearLiving() {
		return clearLiving;
	}

	public void setClearLiving(String clearLiving) {
		this.clearLiving = clearLiving;
	}

	public String getNos() {
		return nos;
	}

	public void setNos(String nos) {
		this.nos = nos;
	}

	public String getStowage_handling() {
		return stowage_handling;
	}

	public void setStowage_handling(String stowage_handling) {
		this.stowage_handling = stowage_handling;
	}

	/**
	 * Weight counterpart of addOperQty. A stored 1.5 plus 2.0 gives 3.5.
	 */
	public void addOperWgt(String oper, float value) {
		if (wgtMap.get(oper) != null)
			value = value + wgtMap.get(oper);
		wgtMap.put(oper, value);
	}

	/**
	 * Weight counterpart of removeOperQty. Any result of 0 or below deletes the key rather than
	 * storing it.
	 */
	public void removeOperWgt(String oper, float value) {
		if (wgtMap.get(oper) != null) {
			value = wgtMap.get(oper) - value;
			if (value > 0)
				wgtMap.put(oper, value);
			else
				wgtMap.remove(oper);
		} else
			wgtMap.remove(oper);
	}

}
