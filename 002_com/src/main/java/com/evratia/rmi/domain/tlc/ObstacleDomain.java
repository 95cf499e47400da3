/*
 * Holds an obstacle record within a block as a sequence number, bay and row bounds, a height and
 * two further string attributes, each exposed through a plain getter and setter with no checks.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

public class ObstacleDomain implements Serializable {

	/**
	 * An int, so an unset sequence reads as 0 rather than null.
	 */
	private int seq;
	private String block;
	/**
	 * Bay and row bounds are stored as strings, so their order is never compared and a from value
	 * beyond its to value is kept as given.
	 */
	private String frombay;
	private String tobay;
	private String fromrow;
	private String torow;
	private String height;
	private String travelOver;
	private String hiddenCrane;

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getBlock() {
		return block;
	}

	public void setBlock(String block) {
		this.block = block;
	}

	public String getFrombay() {
		return frombay;
	}

	public void setFrombay(String frombay) {
		this.frombay = frombay;
	}

	public String getTobay() {
		return tobay;
	}

	public void setTobay(String tobay) {
		this.tobay = tobay;
	}

	public String getFromrow() {
		return fromrow;
	}

	public void setFromrow(String fromrow) {
		this.fromrow = fromrow;
	}

	public String getTorow() {
		return torow;
	}

	public void setTorow(String torow) {
		this.torow = torow;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getTravelOver() {
		return travelOver;
	}

	public void setTravelOver(String travelOver) {
		this.travelOver = travelOver;
	}

	public String getHiddenCrane() {
		return hiddenCrane;
	}

	public void setHiddenCrane(String hiddenCrane) {
		this.hiddenCrane = hiddenCrane;
	}

	
}
