/*
 * Holds one slot of the vessel grid: its bay, row and tier indexes plus the profile's text
 * attributes for that slot. Only the three indexes have a constructor; every other value is filled
 * in through its setter. CvpDataUtils.getCellSlotSize reads the bay index from here to find the
 * cell's bay and derive its slot size. The row and tier indexes are also public fields, so a
 * direct write and the setter change the same value.
 */
package com.evratia.opus.cvp.model.vessel;

public class Cell {

	/** The cell at row and tier of the bay, all indexes from 0. */
	public Cell(int bayIdx, int rowIdx, int tierIdx) {
		// Only the three indexes are set here. The text fields stay null and the other ints stay 0
		// until their setters run.
		this.bayIdx = bayIdx;
		this.rowIdx = rowIdx;
		this.tierIdx = tierIdx;
	}

	/**
	 * No constructor sets this; it stays null until setVesselCode is called.
	 */
	private String vesselCode;

	private int bayIdx;
	private String bayNo;
	private String cellId;
	private int cellSize;
	private String cellSlotSize;
	private String coneType;
	/**
	 * The internal indexes are kept apart from bayIdx, rowIdx and tierIdx. Nothing in this class
	 * keeps the two sets in step.
	 */
	private int internalBayIdx;
	private int internalRowIdx;
	private String internalStowage;
	private int internalTierIdx;
	/**
	 * Public, so it can be written directly as well as through setRowIdx. Either way getRowIdx
	 * returns the latest value.
	 */
	public int rowIdx;
	private String slotType;
	public int tierIdx;


	public int getBayIdx() {
		return bayIdx;
	}

	/**
	 * Changing this changes which bay CvpDataUtils.getCellSlotSize looks up for the cell.
	 */
	public void setBayIdx(int bayIdx) {
		this.bayIdx = bayIdx;
	}

	public String getBayNo() {
		return bayNo;
	}

	public void setBayNo(String bayNo) {
		this.bayNo = bayNo;
	}

	public String getCellId() {
		return cellId;
	}

	public void setCellId(String cellId) {
		this.cellId = cellId;
	}

	public int getCellSize() {
		return cellSize;
	}

	public void setCellSize(int cellSize) {
		this.cellSize = cellSize;
	}

	public String getCellSlotSize() {
		return cellSlotSize;
	}

	public void setCellSlotSize(String cellSlotSize) {
		this.cellSlotSize = cellSlotSize;
	}

	public String getConeType() {
		return coneType;
	}

	public void setConeType(String coneType) {
		this.coneType = coneType;
	}

	public int getInternalBayIdx() {
		return internalBayIdx;
	}

	public void setInternalBayIdx(int internalBayIdx) {
		this.internalBayIdx = internalBayIdx;
	}

	public int getInternalRowIdx() {
		return internalRowIdx;
	}

	public void setInternalRowIdx(int internalRowIdx) {
		this.internalRowIdx = internalRowIdx;
	}

	public String getInternalStowage() {
		return internalStowage;
	}

	public void setInternalStowage(String internalStowage) {
		this.internalStowage = internalStowage;
	}

	public int getInternalTierIdx() {
		return internalTierIdx;
	}

	public void setInternalTierIdx(int internalTierIdx) {
		this.internalTierIdx = internalTierIdx;
	}

	public int getRowIdx() {
		return rowIdx;
	}

	public void setRowIdx(int rowIdx) {
		this.rowIdx = rowIdx;
	}

	public String getSlotType() {
		return slotType;
	}

	public void setSlotType(String slotType) {
		this.slotType = slotType;
	}

	public int getTierIdx() {
		return tierIdx;
	}

	public void setTierIdx(int tierIdx) {
		this.tierIdx = tierIdx;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}
}
