/*
 * Holds the inquiry settings of the statistics option dialog in plain fields; only setters are
 * shown, and each stores its argument unchanged.
 */
package com.evratia.client.cbf.opti.ui.dialog;

import com.evratia.server.cbf.domain.OpenScheduleDomain;

/**
 * The inquiry condition set in the CBF-with-statistics option dialog: vessel, lane, LI check,
 * direction, the from/to date, the mode (period, voyage or saved schedule) with its voyage,
 * schedule and number of voyages.
 */
public class CbfOptiInquiryOption {

	private String vslCd;
	private String laneCd;
	private String checkLi;
	private String direction;
	/**
	 * The from and to dates are kept as separate year, month and day ints; a part that is never
	 * set stays 0.
	 */
	private int fromYear;
	private int fromMonth;
	private int fromDay;
	private int toYear;
	private int toMonth;
	private int toDay;
	/**
	 * Typed by the option dialog's own nested Mode; voyage, schedule and numOfVoyage are set
	 * beside it.
	 */
	private CbfOptionDialogForOpti.Mode mode;
	private String voyage;
	private OpenScheduleDomain schedule;
	/**
	 * Held as a String, not as a number.
	 */
	private String numOfVoyage;

	public void setVslCd(String vslCd) {
		this.vslCd = vslCd;
	}

	public void setLaneCd(String laneCd) {
		this.laneCd = laneCd;
	}

	public void setCheckLi(String checkLi) {
		this.checkLi = checkLi;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setFromYear(int fromYear) {
		this.fromYear = fromYear;
	}

	public void setFromMonth(int fromMonth) {
		this.fromMonth = fromMonth;
	}

	public void setFromDay(int fromDay) {
		this.fromDay = fromDay;
	}

	public void setToYear(int toYear) {
		this.toYear = toYear;
	}

	public void setToMonth(int toMonth) {
		this.toMonth = toMonth;
	}

	public void setToDay(int toDay) {
		this.toDay = toDay;
	}

	public void setMode(CbfOptionDialogForOpti.Mode mode) {
		this.mode = mode;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public void setSchedule(OpenScheduleDomain schedule) {
		this.schedule = schedule;
	}

	public void setNumOfVoyage(String numOfVoyage) {
		this.numOfVoyage = numOfVoyage;
	}
}
