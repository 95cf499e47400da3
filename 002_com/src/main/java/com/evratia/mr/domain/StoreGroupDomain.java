/*
 * A serializable store group record that carries its code, description, default department as both
 * a number and a name, cost-center and GL account numbers, and the list of store rooms in the
 * group. The accessors only read or write fields.
 */
package com.evratia.mr.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreGroupDomain implements Serializable {

	private String storeGroup;

	private String description;

	/**
	 * The number and defaultDeptName are set separately; nothing keeps them consistent, so a
	 * caller changing one should set the other too.
	 */
	private int defaultDept;

	private String defaultDeptName;

	private String costCenterNo;

	private String glAccountNo;

	/**
	 * Null until setStoreRooms is called, so callers must check before iterating.
	 */
	private ArrayList<StoreRoomDomain> storeRooms;

	public String getStoreGroup() {
		return storeGroup;
	}

	public void setStoreGroup(String storeGroup) {
		this.storeGroup = storeGroup;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getDefaultDept() {
		return defaultDept;
	}

	public void setDefaultDept(int defaultDept) {
		this.defaultDept = defaultDept;
	}

	public String getDefaultDeptName() {
		return defaultDeptName;
	}

	public void setDefaultDeptName(String defaultDeptName) {
		this.defaultDeptName = defaultDeptName;
	}

	public String getCostCenterNo() {
		return costCenterNo;
	}

	public void setCostCenterNo(String costCenterNo) {
		this.costCenterNo = costCenterNo;
	}

	public String getGlAccountNo() {
		return glAccountNo;
	}

	public void setGlAccountNo(String glAccountNo) {
		this.glAccountNo = glAccountNo;
	}

	public ArrayList<StoreRoomDomain> getStoreRooms() {
		// Returns the stored list itself, so adding or removing rooms through it changes this
		// group.
		return storeRooms;
	}

	public void setStoreRooms(ArrayList<StoreRoomDomain> storeRooms) {
		// Keeps the passed list reference, so later changes the caller makes to that list show up
		// here.
		this.storeRooms = storeRooms;
	}

}
