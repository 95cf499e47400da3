/*
 * Carries one tier entry of a bay profile: its tier number, the hold or deck it belongs to, its
 * index and values held as text. A vessel code can be given at construction or set later. The
 * texts are stored as given, with no parsing or checks.
 */
package com.evratia.opus.cvp.model.vessel;

public class Tier {

	/**
	 * Leaves vesselCode null until it is set.
	 */
	public Tier() {
	}

	public Tier(String vesselCode) {
		this.vesselCode = vesselCode;
	}
	private String vesselCode;

	private String bayNo;

	private String holdDeck;
	/**
	 * Defaults to 0 when setIdx is never called.
	 */
	private int idx;
	private String tierNo;
	private String vcg;
	private String weight;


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

	public String getTierNo() {
		return tierNo;
	}

	public void setTierNo(String tierNo) {
		this.tierNo = tierNo;
	}

	public String getVcg() {
		return vcg;
	}

	public void setVcg(String vcg) {
		this.vcg = vcg;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getBayNo() {
		return bayNo;
	}

	public void setBayNo(String bayNo) {
		this.bayNo = bayNo;
	}

	public String getVesselCode() {
		return vesselCode;
	}

	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}
}
