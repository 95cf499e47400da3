/*
 * Carries one row entry of a bay profile: its row number, the hold or deck it belongs to, its
 * position index and further numeric values held as text. A vessel code can be given at
 * construction or set later. The numeric texts are stored without parsing, so a blank or malformed
 * value passes through unchanged.
 */
package com.evratia.opus.cvp.model.vessel;

public class Row {

	/**
	 * Leaves vesselCode null until setVesselCode is called.
	 */
	public Row() {
	}

	public Row(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	private String vesselCode;

	private String bayNo;
	private String holdDeck;
	/**
	 * The only int field, so it starts as 0 when no setter runs.
	 */
	private int idx;
	private String moved;
	private String rowNo;
	private String tcg;
	private String weight;


	public String getBayNo() {
		return bayNo;
	}

	public void setBayNo(String bayNo) {
		this.bayNo = bayNo;
	}

	public String getHoldDeck() {
		return holdDeck;
	}

	public void setHoldDeck(String holdDeck) {
		this.holdDeck = holdDeck;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public String getMoved() {
		return moved;
	}

	public void setMoved(String moved) {
		this.moved = moved;
	}

	public String getRowNo() {
		return rowNo;
	}

	public void setRowNo(String rowNo) {
		this.rowNo = rowNo;
	}

	public String getTcg() {
		return tcg;
	}

	public void setTcg(String tcg) {
		this.tcg = tcg;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}
}
