/*
 * Describes one stowage cell for the CVP planner. It holds its vessel, hatch, bay, row and tier,
 * each beside a separate name field, plus the EDI bay, row and tier, a deck-or-hold flag, a cell
 * type code and two loadability flags. removeVesselStowageCell takes one of these, and
 * saveVesselStowageCells takes a list of them.
 */
package com.evratia.tos.cvp.model;

public class VesselStowageCell implements java.io.Serializable {
	private String bayName;
	private String hatch;
	/**
	 * Because the getter is isIsFortyFiveftLoadable, the bean property name is
	 * isFortyFiveftLoadable. Tools that map properties by name see that name, so renaming the
	 * getter or the field changes the mapping.
	 */
	private boolean isFortyFiveftLoadable;
	/**
	 * Both flags are primitive booleans, so a cell built without setting them reads false rather
	 * than unknown.
	 */
	private boolean reeferLoadable;
	private String vessel;

	/**
	 * The coordinates are Strings, so "01" and "1" are different values here, and nothing in this
	 * class pads or normalises them.
	 */
	private String bay;
	private String cellTPcd;
	private String deckOrHoldFlag;
	private String ediBay;
	private String ediRow;
	private String ediTier;
	private String hatchName;
	private String row;
	private String rowName;
	private String tier;
	private String tierName;
	/**
	 * A cell keeps only an update user id and has no createUserId, unlike VesselStowage.
	 */
	private String updateUserId;


	public String getBay() {
		return bay;
	}

	public void setBay(String bay) {
		this.bay = bay;
	}

	public String getCellTPcd() {
		return cellTPcd;
	}

	public void setCellTPcd(String cellTPcd) {
		this.cellTPcd = cellTPcd;
	}

	public String getDeckOrHoldFlag() {
		return deckOrHoldFlag;
	}

	public void setDeckOrHoldFlag(String deckOrHoldFlag) {
		this.deckOrHoldFlag = deckOrHoldFlag;
	}

	public String getEdiBay() {
		return ediBay;
	}

	public void setEdiBay(String ediBay) {
		this.ediBay = ediBay;
	}

	public String getEdiRow() {
		return ediRow;
	}

	public void setEdiRow(String ediRow) {
		this.ediRow = ediRow;
	}

	public String getEdiTier() {
		return ediTier;
	}

	public void setEdiTier(String ediTier) {
		this.ediTier = ediTier;
	}

	public String getHatchName() {
		return hatchName;
	}

	public void setHatchName(String hatchName) {
		this.hatchName = hatchName;
	}

	public String getRow() {
		return row;
	}

	public void setRow(String row) {
		this.row = row;
	}

	public String getRowName() {
		return rowName;
	}

	public void setRowName(String rowName) {
		this.rowName = rowName;
	}

	public String getTier() {
		return tier;
	}

	public void setTier(String tier) {
		this.tier = tier;
	}

	public String getTierName() {
		return tierName;
	}

	public void setTierName(String tierName) {
		this.tierName = tierName;
	}

	public String getUpdateUserId() {
		return updateUserId;
	}

	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	public String getBayName() {
		return bayName;
	}

	public void setBayName(String bayName) {
		this.bayName = bayName;
	}

	public String getHatch() {
		return hatch;
	}

	public void setHatch(String hatch) {
		this.hatch = hatch;
	}

	public boolean isIsFortyFiveftLoadable() {
		return isFortyFiveftLoadable;
	}

	public void setIsFortyFiveftLoadable(boolean isFortyFiveftLoadable) {
		this.isFortyFiveftLoadable = isFortyFiveftLoadable;
	}

	public boolean isReeferLoadable() {
		return reeferLoadable;
	}

	public void setReeferLoadable(boolean reeferLoadable) {
		this.reeferLoadable = reeferLoadable;
	}

	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
}
