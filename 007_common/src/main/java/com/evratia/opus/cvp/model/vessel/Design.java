/*
 * Holds the vessel's overall dimensions: the maximum bay, row and tier counts for deck and hold,
 * their base tiers, and the bridge and engine positions. Every value is an int that stays 0 until
 * set. maxTier can also be read directly as a public field. The two index getters at the end both
 * return maxRow, so deck and hold stack weights are sized by the same grid row count.
 */
package com.evratia.opus.cvp.model.vessel;

public class Design {
	/**
	 * The base tiers are stored only; no method in this class derives anything from them.
	 */
	private int deckBaseTier;
	private int holdBaseTier;
	private int maxHatch;

	private int bridgePos;
	private int enginePos;
	private int maxBay;
	private int maxDeckRow;
	private int maxDeckTier;
	private int maxHoldRow;
	private int maxHoldTier;
	private int maxRow;
	/** Read as a field by the plan's wind criteria too. */
	public int maxTier;
	private String vesselCode;


	public int getBridgePos() {
		return bridgePos;
	}

	public void setBridgePos(int bridgePos) {
		this.bridgePos = bridgePos;
	}

	public int getEnginePos() {
		return enginePos;
	}

	public void setEnginePos(int enginePos) {
		this.enginePos = enginePos;
	}

	public int getMaxBay() {
		return maxBay;
	}

	public void setMaxBay(int maxBay) {
		this.maxBay = maxBay;
	}

	public int getMaxDeckRow() {
		return maxDeckRow;
	}

	public void setMaxDeckRow(int maxDeckRow) {
		this.maxDeckRow = maxDeckRow;
	}

	public int getMaxDeckTier() {
		return maxDeckTier;
	}

	public void setMaxDeckTier(int maxDeckTier) {
		this.maxDeckTier = maxDeckTier;
	}

	public int getMaxHoldRow() {
		return maxHoldRow;
	}

	public void setMaxHoldRow(int maxHoldRow) {
		this.maxHoldRow = maxHoldRow;
	}

	public int getMaxHoldTier() {
		return maxHoldTier;
	}

	public void setMaxHoldTier(int maxHoldTier) {
		this.maxHoldTier = maxHoldTier;
	}

	public int getMaxRow() {
		return maxRow;
	}

	public void setMaxRow(int maxRow) {
		this.maxRow = maxRow;
	}

	public int getMaxTier() {
		return maxTier;
	}

	/**
	 * This writes the same public field that other code reads directly, so a value set here is
	 * seen there.
	 */
	public void setMaxTier(int maxTier) {
		this.maxTier = maxTier;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	public int getDeckBaseTier() {
		return deckBaseTier;
	}

	public void setDeckBaseTier(int deckBaseTier) {
		this.deckBaseTier = deckBaseTier;
	}

	public int getHoldBaseTier() {
		return holdBaseTier;
	}

	public void setHoldBaseTier(int holdBaseTier) {
		this.holdBaseTier = holdBaseTier;
	}

	public int getMaxHatch() {
		return maxHatch;
	}

	public void setMaxHatch(int maxHatch) {
		this.maxHatch = maxHatch;
	}

	/** The rows of the slot grid: a bay's deck stack weights are indexed below it by grid row. */
	public int getMaxDeckIdx() {
		// This returns maxRow, not maxDeckRow, so setMaxDeckRow has no effect on this size. Only
		// setMaxRow changes it.
		return maxRow;
	}

	/** The rows of the slot grid: a bay's hold stack weights are indexed below it by grid row. */
	public int getMaxHoldIdx() {
		// Same value as getMaxDeckIdx: both follow setMaxRow.
		return maxRow;
	}
}
