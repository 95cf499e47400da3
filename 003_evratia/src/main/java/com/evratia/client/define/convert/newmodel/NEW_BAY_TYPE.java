/*
 * Describes one bay as deck and hold layouts side by side: each side has its own row array, tier
 * array, two-dimensional cell grid and aft and fore frame values. The hatch, hatch-clear,
 * cell-clear and imdg arrays belong to the bay as a whole. All members are plain fields with
 * getters and setters. Array getters return the live reference, so writing into
 * getNewArrDeckCell()[i][j] changes this bay directly.
 */
package com.evratia.client.define.convert.newmodel;

public class NEW_BAY_TYPE {
	private String bayno;								//BAY NO
	/**
	 * hatchno, holdno and HoldTier are signed bytes with a range of -128 to 127, so a cast such as
	 * (byte) 200 stores -56.
	 */
	private byte   hatchno;								//HATCH NO
	private byte   holdno;								//HOLD_NO
	private String BaySize;								//BAY SIZE
	private byte   HoldTier;							//HOLD_TIER
	private float  LCG_Deck;							//LCG DECK
	private float  LCG_Hold;							//LCG HOLD
	/**
	 * Row, tier and cell arrays are set independently, and each is null until set; their lengths
	 * are not checked against one another.
	 */
	private NEW_ROW_TYPE[] NewArrDeckRow;				//arro_row_DECK (ROLL)
	private NEW_ROW_TYPE[] NewArrHoldRow;				//arro_row_HOLD
	private NEW_TIER_TYPE[] NewArrDeckTier;				//arro_tier_DECK (본선)
	private NEW_TIER_TYPE[] NewArrHoldTier;				//arro_tier_HOLD
	/**
	 * The cell grids are arrays of arrays, so inner arrays may differ in length and may themselves
	 * be null; code indexing [i][j] meets both levels.
	 */
	private NEW_CELL_TYPE[][] NewArrDeckCell;			//DECK CELL
	private NEW_CELL_TYPE[][] NewArrHoldCell;			//HOLD CELL
	private NEW_HATCH_TYPE[] NewArrHatch;				//HATCH
	private NEW_HATCH_CLEAR_TYPE[] NewArrHatchClear;	//HATCH CLEAR
	private NEW_CELL_CLEAR_TYPE[] NewArrCellClear;		//CELL CLEAR
	/**
	 * Starts as nine zeroed ints, since 2 * 4 + 1 = 9. setImdg replaces the whole array, so
	 * afterwards the length is whatever the caller passed, including null.
	 */
	private int[] imdg = new int[2 * 4 + 1];		 	//IMDG	
	/**
	 * The four frame values are floats that default to 0.0f; they are kept apart from the LCG_Deck
	 * and LCG_Hold values above, and nothing here relates them.
	 */
	private float  HAfFrame;							//HOLD AFT FRAME
	private float  HFrFrame;							//HOLD FORE FRAME
	private float  DAfFrame;							//DECK AFT FRAME
	private float  DFrFrame;							//DECK FORE FRAME
	
	
	public String getBayno() {
		return bayno;
	}
	public void setBayno(String bayno) {
		this.bayno = bayno;
	}
	public byte getHatchno() {
		return hatchno;
	}
	public void setHatchno(byte hatchno) {
		this.hatchno = hatchno;
	}
	public byte getHoldno() {
		return holdno;
	}
	public void setHoldno(byte holdno) {
		this.holdno = holdno;
	}
	public String getBaySize() {
		return BaySize;
	}
	public void setBaySize(String baySize) {
		BaySize = baySize;
	}
	public byte getHoldTier() {
		return HoldTier;
	}
	public void setHoldTier(byte holdTier) {
		HoldTier = holdTier;
	}
	public float getLCG_Deck() {
		return LCG_Deck;
	}
	public void setLCG_Deck(float lCG_Deck) {
		LCG_Deck = lCG_Deck;
	}
	public float getLCG_Hold() {
		return LCG_Hold;
	}
	public void setLCG_Hold(float lCG_Hold) {
		LCG_Hold = lCG_Hold;
	}
	public NEW_ROW_TYPE[] getNewArrDeckRow() {
		return NewArrDeckRow;
	}
	public void setNewArrDeckRow(NEW_ROW_TYPE[] newArrDeckRow) {
		NewArrDeckRow = newArrDeckRow;
	}
	public NEW_ROW_TYPE[] getNewArrHoldRow() {
		return NewArrHoldRow;
	}
	public void setNewArrHoldRow(NEW_ROW_TYPE[] newArrHoldRow) {
		NewArrHoldRow = newArrHoldRow;
	}
	public NEW_TIER_TYPE[] getNewArrDeckTier() {
		return NewArrDeckTier;
	}
	public void setNewArrDeckTier(NEW_TIER_TYPE[] newArrDeckTier) {
		NewArrDeckTier = newArrDeckTier;
	}
	public NEW_TIER_TYPE[] getNewArrHoldTier() {
		return NewArrHoldTier;
	}
	public void setNewArrHoldTier(NEW_TIER_TYPE[] newArrHoldTier) {
		NewArrHoldTier = newArrHoldTier;
	}
	public NEW_CELL_TYPE[][] getNewArrDeckCell() {
		return NewArrDeckCell;
	}
	public void setNewArrDeckCell(NEW_CELL_TYPE[][] newArrDeckCell) {
		NewArrDeckCell = newArrDeckCell;
	}
	public NEW_CELL_TYPE[][] getNewArrHoldCell() {
		return NewArrHoldCell;
	}
	public void setNewArrHoldCell(NEW_CELL_TYPE[][] newArrHoldCell) {
		NewArrHoldCell = newArrHoldCell;
	}
	public NEW_HATCH_TYPE[] getNewArrHatch() {
		return NewArrHatch;
	}
	public void setNewArrHatch(NEW_HATCH_TYPE[] newArrHatch) {
		NewArrHatch = newArrHatch;
	}
	public NEW_HATCH_CLEAR_TYPE[] getNewArrHatchClear() {
		return NewArrHatchClear;
	}
	public void setNewArrHatchClear(NEW_HATCH_CLEAR_TYPE[] newArrHatchClear) {
		NewArrHatchClear = newArrHatchClear;
	}
	public NEW_CELL_CLEAR_TYPE[] getNewArrCellClear() {
		return NewArrCellClear;
	}
	public void setNewArrCellClear(NEW_CELL_CLEAR_TYPE[] newArrCellClear) {
		NewArrCellClear = newArrCellClear;
	}
	public int[] getImdg() {
		return imdg;
	}
	public void setImdg(int[] imdg) {
		this.imdg = imdg;
	}
	public float getHAfFrame() {
		return HAfFrame;
	}
	public void setHAfFrame(float hAfFrame) {
		HAfFrame = hAfFrame;
	}
	public float getHFrFrame() {
		return HFrFrame;
	}
	public void setHFrFrame(float hFrFrame) {
		HFrFrame = hFrFrame;
	}
	public float getDAfFrame() {
		return DAfFrame;
	}
	public void setDAfFrame(float dAfFrame) {
		DAfFrame = dAfFrame;
	}
	public float getDFrFrame() {
		return DFrFrame;
	}
	public void setDFrFrame(float dFrFrame) {
		DFrFrame = dFrFrame;
	}
							
}
