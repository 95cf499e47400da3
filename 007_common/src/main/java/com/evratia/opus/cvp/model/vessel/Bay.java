/*
 * Holds one bay of a vessel's layout: deck and hold rows and tiers, cell and tier lists, a grid of
 * cells, and many arrays that other code fills and reads through plain accessors. getTierIdx and
 * getRowIdx find the position of a tier or row number, with getRowIdx choosing deckRows or
 * holdRows according to bDeck, which compares a tier index with maxHoldTier. getSlot reads the
 * grid at a row and tier index and returns null outside it. tiers, maxHoldTier, deckRows, holdRows
 * and slots must be set before these lookups give meaningful answers.
 */
package com.evratia.opus.cvp.model.vessel;

import java.util.List;

import java.util.ArrayList;

import com.evratia.opus.cvp.util.StringUtils;

public class Bay {

	public Bay() {
	}

	public Bay(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	private String baseTier;
	private int bayIdx;
	private String bayNo;
	private String bayRemark;
	private String baySize;
	private int[] cellGuideClr;
	private int cellSize;
	private int[][] cells;
	/**
	 * deckAftFrame and deckAftframe differ only in case and are separate fields with separate
	 * accessors. Setting one leaves the other unchanged, and the same holds for the deck fwd pair
	 * and both hold pairs.
	 */
	private String deckAftFrame;
	private String deckAftframe;
	/**
	 * The cell and tier lists start empty, never null, until a setter replaces them. The getters
	 * return the stored list itself, so adding to it changes the bay.
	 */
	private ArrayList<Cell> deckCellList = new ArrayList<Cell>();
	private String deckFwdFrame;
	private String deckFwdframe;
	/**
	 * A raw List, null until set. It is separate from the deckRows array, which is the one
	 * getRowIdx searches.
	 */
	private List deckRowList;
	/**
	 * deckRows and holdRows are searched by getRowIdx, and the position of a row number in them is
	 * the index that method returns.
	 */
	private String[] deckRows;
	private ArrayList<Tier> deckTierList = new ArrayList<Tier>();
	private int endBay;
	private int endRow;
	private int endTier;
	private int[] GCellClearType;
	private int[] GHatchClearType;
	private byte[] GHatchType;
	private int[] hatchCoverClr;
	private int hatchCoverCnt;
	private int[] hatchCoverPos;
	private int hatchIdx;
	private String hatchNo;
	private String hatchType;
	private String holdAftFrame;
	private String holdAftframe;
	private ArrayList<Cell> holdCellList = new ArrayList<Cell>();
	private String holdFwdFrame;
	private String holdFwdframe;
	/**
	 * Text, read by getHoldIdx, which turns it into a number.
	 */
	private String holdNo;
	private List holdRowList;
	private String[] holdRows;
	private ArrayList<Tier> holdTierList = new ArrayList<Tier>();
	private String lcgDeck;
	private String lcgHold;
	/**
	 * These arrays are stored by reference: each setter keeps the caller's array and each getter
	 * returns it, so writes through either side are seen by both. All of them stay null until set.
	 */
	private int[] loadedDeckWgt;
	private int[] loadedHCWgt;
	private int[] loadedHoldWgt;
	private int[] maxDeckStackWgt;
	private int[] maxHoldStackWgt;
	/**
	 * The threshold bDeck uses: every tier index below it counts as deck. At the default of 0, no
	 * non-negative index is a deck tier.
	 */
	private int maxHoldTier;
	private int[] pos;
	private int[] shiftEndDeck;
	private int[] shiftEndHold;
	private int[] shiftStartDeck;
	private int[] shiftStartHold;
	/**
	 * The grid that getSlot reads, indexed [row][tier]. Rows may differ in length, since getSlot
	 * checks each row's own length, and the grid must be set before getSlot is called.
	 */
	private Cell[][] slots;
	private int startBay;
	private int startRow;
	private int startTier;
	/**
	 * The tier numbers that getTierIdx searches.
	 */
	private String[] tiers;
	private int unMixedHatch;
	private String vesselCode;


	public String getBaseTier() {
		return baseTier;
	}

	public void setBaseTier(String baseTier) {
		this.baseTier = baseTier;
	}

	public int getBayIdx() {
		return bayIdx;
	}

	public void setBayIdx(int bayIdx) {
		this.bayIdx = bayIdx;
	}

	public String getBayNo() {
		return bayNo;
	}

	public void setBayNo(String bayNo) {
		this.bayNo = bayNo;
	}

	public String getBayRemark() {
		return bayRemark;
	}

	public void setBayRemark(String bayRemark) {
		this.bayRemark = bayRemark;
	}

	public String getBaySize() {
		return baySize;
	}

	public void setBaySize(String baySize) {
		this.baySize = baySize;
	}

	public int[] getCellGuideClr() {
		return cellGuideClr;
	}

	public void setCellGuideClr(int[] cellGuideClr) {
		this.cellGuideClr = cellGuideClr;
	}

	public int getCellSize() {
		return cellSize;
	}

	public void setCellSize(int cellSize) {
		this.cellSize = cellSize;
	}

	public int[][] getCells() {
		return cells;
	}

	public void setCells(int[][] cells) {
		this.cells = cells;
	}

	public String getDeckAftFrame() {
		return deckAftFrame;
	}

	public void setDeckAftFrame(String deckAftFrame) {
		this.deckAftFrame = deckAftFrame;
	}

	public String getDeckAftframe() {
		return deckAftframe;
	}

	public void setDeckAftframe(String deckAftframe) {
		this.deckAftframe = deckAftframe;
	}

	public ArrayList<Cell> getDeckCellList() {
		return deckCellList;
	}

	public void setDeckCellList(ArrayList<Cell> deckCellList) {
		this.deckCellList = deckCellList;
	}

	public String getDeckFwdFrame() {
		return deckFwdFrame;
	}

	public void setDeckFwdFrame(String deckFwdFrame) {
		this.deckFwdFrame = deckFwdFrame;
	}

	public String getDeckFwdframe() {
		return deckFwdframe;
	}

	public void setDeckFwdframe(String deckFwdframe) {
		this.deckFwdframe = deckFwdframe;
	}

	public List getDeckRowList() {
		return deckRowList;
	}

	public void setDeckRowList(List deckRowList) {
		this.deckRowList = deckRowList;
	}

	public String[] getDeckRows() {
		return deckRows;
	}

	public void setDeckRows(String[] deckRows) {
		this.deckRows = deckRows;
	}

	public ArrayList<Tier> getDeckTierList() {
		return deckTierList;
	}

	public void setDeckTierList(ArrayList<Tier> deckTierList) {
		this.deckTierList = deckTierList;
	}

	public int getEndBay() {
		return endBay;
	}

	public void setEndBay(int endBay) {
		this.endBay = endBay;
	}

	public int getEndRow() {
		return endRow;
	}

	public void setEndRow(int endRow) {
		this.endRow = endRow;
	}

	public int getEndTier() {
		return endTier;
	}

	public void setEndTier(int endTier) {
		this.endTier = endTier;
	}

	public int[] getGCellClearType() {
		return GCellClearType;
	}

	public void setGCellClearType(int[] GCellClearType) {
		this.GCellClearType = GCellClearType;
	}

	public int[] getGHatchClearType() {
		return GHatchClearType;
	}

	public void setGHatchClearType(int[] GHatchClearType) {
		this.GHatchClearType = GHatchClearType;
	}

	public byte[] getGHatchType() {
		return GHatchType;
	}

	public void setGHatchType(byte[] GHatchType) {
		this.GHatchType = GHatchType;
	}

	public int[] getHatchCoverClr() {
		return hatchCoverClr;
	}

	public void setHatchCoverClr(int[] hatchCoverClr) {
		this.hatchCoverClr = hatchCoverClr;
	}

	public int getHatchCoverCnt() {
		return hatchCoverCnt;
	}

	public void setHatchCoverCnt(int hatchCoverCnt) {
		this.hatchCoverCnt = hatchCoverCnt;
	}

	public int[] getHatchCoverPos() {
		return hatchCoverPos;
	}

	public void setHatchCoverPos(int[] hatchCoverPos) {
		this.hatchCoverPos = hatchCoverPos;
	}

	public int getHatchIdx() {
		return hatchIdx;
	}

	public void setHatchIdx(int hatchIdx) {
		this.hatchIdx = hatchIdx;
	}

	public String getHatchNo() {
		return hatchNo;
	}

	public void setHatchNo(String hatchNo) {
		this.hatchNo = hatchNo;
	}

	public String getHatchType() {
		return hatchType;
	}

	public void setHatchType(String hatchType) {
		this.hatchType = hatchType;
	}

	public String getHoldAftFrame() {
		return holdAftFrame;
	}

	public void setHoldAftFrame(String holdAftFrame) {
		this.holdAftFrame = holdAftFrame;
	}

	public String getHoldAftframe() {
		return holdAftframe;
	}

	public void setHoldAftframe(String holdAftframe) {
		this.holdAftframe = holdAftframe;
	}

	public ArrayList<Cell> getHoldCellList() {
		return holdCellList;
	}

	public void setHoldCellList(ArrayList<Cell> holdCellList) {
		this.holdCellList = holdCellList;
	}

	public String getHoldFwdFrame() {
		return holdFwdFrame;
	}

	public void setHoldFwdFrame(String holdFwdFrame) {
		this.holdFwdFrame = holdFwdFrame;
	}

	public String getHoldFwdframe() {
		return holdFwdframe;
	}

	public void setHoldFwdframe(String holdFwdframe) {
		this.holdFwdframe = holdFwdframe;
	}

	public String getHoldNo() {
		return holdNo;
	}

	public void setHoldNo(String holdNo) {
		this.holdNo = holdNo;
	}

	public List getHoldRowList() {
		return holdRowList;
	}

	public void setHoldRowList(List holdRowList) {
		this.holdRowList = holdRowList;
	}

	public String[] getHoldRows() {
		return holdRows;
	}

	public void setHoldRows(String[] holdRows) {
		this.holdRows = holdRows;
	}

	public ArrayList<Tier> getHoldTierList() {
		return holdTierList;
	}

	public void setHoldTierList(ArrayList<Tier> holdTierList) {
		this.holdTierList = holdTierList;
	}

	public String getLcgDeck() {
		return lcgDeck;
	}

	public void setLcgDeck(String lcgDeck) {
		this.lcgDeck = lcgDeck;
	}

	public String getLcgHold() {
		return lcgHold;
	}

	public void setLcgHold(String lcgHold) {
		this.lcgHold = lcgHold;
	}

	public int[] getLoadedDeckWgt() {
		return loadedDeckWgt;
	}

	public void setLoadedDeckWgt(int[] loadedDeckWgt) {
		this.loadedDeckWgt = loadedDeckWgt;
	}

	public int[] getLoadedHCWgt() {
		return loadedHCWgt;
	}

	public void setLoadedHCWgt(int[] loadedHCWgt) {
		this.loadedHCWgt = loadedHCWgt;
	}

	public int[] getLoadedHoldWgt() {
		return loadedHoldWgt;
	}

	public void setLoadedHoldWgt(int[] loadedHoldWgt) {
		this.loadedHoldWgt = loadedHoldWgt;
	}

	public int[] getMaxDeckStackWgt() {
		return maxDeckStackWgt;
	}

	public void setMaxDeckStackWgt(int[] maxDeckStackWgt) {
		this.maxDeckStackWgt = maxDeckStackWgt;
	}

	public int[] getMaxHoldStackWgt() {
		return maxHoldStackWgt;
	}

	public void setMaxHoldStackWgt(int[] maxHoldStackWgt) {
		this.maxHoldStackWgt = maxHoldStackWgt;
	}

	public int getMaxHoldTier() {
		return maxHoldTier;
	}

	public void setMaxHoldTier(int maxHoldTier) {
		this.maxHoldTier = maxHoldTier;
	}

	public int[] getPos() {
		return pos;
	}

	public void setPos(int[] pos) {
		this.pos = pos;
	}

	public int[] getShiftEndDeck() {
		return shiftEndDeck;
	}

	public void setShiftEndDeck(int[] shiftEndDeck) {
		this.shiftEndDeck = shiftEndDeck;
	}

	public int[] getShiftEndHold() {
		return shiftEndHold;
	}

	public void setShiftEndHold(int[] shiftEndHold) {
		this.shiftEndHold = shiftEndHold;
	}

	public int[] getShiftStartDeck() {
		return shiftStartDeck;
	}

	public void setShiftStartDeck(int[] shiftStartDeck) {
		this.shiftStartDeck = shiftStartDeck;
	}

	public int[] getShiftStartHold() {
		return shiftStartHold;
	}

	public void setShiftStartHold(int[] shiftStartHold) {
		this.shiftStartHold = shiftStartHold;
	}

	public Cell[][] getSlots() {
		return slots;
	}

	public void setSlots(Cell[][] slots) {
		this.slots = slots;
	}

	public int getStartBay() {
		return startBay;
	}

	public void setStartBay(int startBay) {
		this.startBay = startBay;
	}

	public int getStartRow() {
		return startRow;
	}

	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}

	public int getStartTier() {
		return startTier;
	}

	public void setStartTier(int startTier) {
		this.startTier = startTier;
	}

	public String[] getTiers() {
		return tiers;
	}

	public void setTiers(String[] tiers) {
		this.tiers = tiers;
	}

	public int getUnMixedHatch() {
		return unMixedHatch;
	}

	public void setUnMixedHatch(int unMixedHatch) {
		this.unMixedHatch = unMixedHatch;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/** The cell at the slot grid's row and tier; null outside the grid, as the callers test. */
	public Cell getSlot(int rowIdx, int tierIdx) {
		// The checks run left to right and stop at the first true one, so slots[rowIdx] is read
		// only once rowIdx is known to be in range. A null slots or a null row throws
		// NullPointerException here. Example: with 3 rows of 5 tiers, (2, 4) reads the last cell,
		// while (3, 0) and (1, 5) return null.
		if (rowIdx < 0 || tierIdx < 0 || rowIdx >= slots.length || tierIdx >= slots[rowIdx].length) {
			return null;
		}
		// The grid entry may itself be null, so null from this method means either outside the
		// grid or an empty entry.
		return slots[rowIdx][tierIdx];
	}

	/**
	 * The row index of the row number at the tier: deck tiers (bDeck) use the deck rows, hold
	 * tiers the hold rows; -1 when the row is not there.
	 */
	public int getRowIdx(String rowNo, int tierIdx) {
		// The tier chooses the array: with maxHoldTier 4, tier index 2 searches deckRows and tier
		// index 5 searches holdRows.
		String[] rows = bDeck(tierIdx) ? deckRows : holdRows;
		// A null array ends the loop at once and gives -1 instead of an exception.
		for (int i = 0; rows != null && i < rows.length; i++) {
			// The comparison runs from rowNo's side, so a null entry in the array is skipped and a
			// null rowNo matches nothing. The first match wins: with deckRows {"04", "02", "00"},
			// "02" gives 1.
			if (rowNo != null && rowNo.equals(rows[i])) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Whether the tier index is a deck tier: tiers count from the top, the deck tiers first and
	 * the hold tiers from maxHoldTier (the index of the top hold tier) on.
	 */
	public boolean bDeck(int tierIdx) {
		// With maxHoldTier 4, indexes 0 to 3 are deck and 4 onward are hold. A negative index also
		// counts as deck.
		return tierIdx < maxHoldTier;
	}

	/** The index of the tier number in the bay's tiers; -1 when the bay has no such tier. */
	public int getTierIdx(String tierNo) {
		// Null handling is the same as in getRowIdx: a null tiers or a null tierNo gives -1, and
		// the first equal entry wins. For example, tiers {"06", "04", "02"} with "04" gives 1.
		for (int i = 0; tiers != null && i < tiers.length; i++) {
			if (tierNo != null && tierNo.equals(tiers[i])) {
				return i;
			}
		}
		return -1;
	}

	/** The hold number of the bay as a number (holds count along the vessel); 0 when none. */
	public int getHoldIdx() {
		// holdNo is text, so the number comes from StringUtils.nvl, with 0 as its fallback
		// argument.
		return StringUtils.nvl(holdNo, 0);
	}
}
