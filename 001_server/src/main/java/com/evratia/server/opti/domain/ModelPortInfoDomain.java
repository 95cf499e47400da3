/*
 * Mutable bean of per-port model settings: four gc integers for count, interval, max tier and max
 * row, plus gcLHTp, alsdCd and twin strings.
 */
package com.evratia.server.opti.domain;

import java.io.Serializable;

public class ModelPortInfoDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The four gc ints default to 0 rather than empty, so an unset port reads as zero count and
	 * zero interval; callers dividing by gcInterval must guard against 0, and setters accept
	 * negatives unchecked.
	 */
	private int gcCount;
	private int gcInterval;
	private int gcMaxTier;
	private int gcMaxRow;
	private String gcLHTp = "";
	private String alsdCd = "";
	private String twin = "";

	public int getGcCount() {
		return gcCount;
	}

	public void setGcCount(int gcCount) {
		this.gcCount = gcCount;
	}

	public int getGcInterval() {
		return gcInterval;
	}

	public void setGcInterval(int gcInterval) {
		this.gcInterval = gcInterval;
	}

	public int getGcMaxTier() {
		return gcMaxTier;
	}

	public void setGcMaxTier(int gcMaxTier) {
		this.gcMaxTier = gcMaxTier;
	}

	public int getGcMaxRow() {
		return gcMaxRow;
	}

	public void setGcMaxRow(int gcMaxRow) {
		this.gcMaxRow = gcMaxRow;
	}

	public String getGcLHTp() {
		return gcLHTp;
	}

	public void setGcLHTp(String gcLHTp) {
		this.gcLHTp = gcLHTp;
	}

	public String getAlsdCd() {
		return alsdCd;
	}

	public void setAlsdCd(String alsdCd) {
		this.alsdCd = alsdCd;
	}

	public String getTwin() {
		return twin;
	}

	public void setTwin(String twin) {
		this.twin = twin;
	}
}
