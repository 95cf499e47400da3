/*
 * Adds podCd, polCd and two average-weight strings to the inherited weight-group row; all start
 * empty and have getters and setters.
 */
package com.evratia.server.code.domain;

/**
 * A weight group row with the average weights of a port pair.
 */
public class AverageWeightListDomain extends WeightGroupListDomain {

	private static final long serialVersionUID = 1L;

	private String podCd = "";
	/**
	 * The averages are Strings, so a caller must parse them before any arithmetic.
	 */
	private String full20avgWgt = "";
	private String full40avgWgt = "";
	private String polCd = "";

	public String getPodCd() {
		return podCd;
	}

	public void setPodCd(String podCd) {
		this.podCd = podCd;
	}

	public String getFull20avgWgt() {
		return full20avgWgt;
	}

	public void setFull20avgWgt(String full20avgWgt) {
		this.full20avgWgt = full20avgWgt;
	}

	public String getFull40avgWgt() {
		return full40avgWgt;
	}

	public void setFull40avgWgt(String full40avgWgt) {
		this.full40avgWgt = full40avgWgt;
	}

	public String getPolCd() {
		return polCd;
	}

	public void setPolCd(String polCd) {
		this.polCd = polCd;
	}
}
