/*
 * Holds twelve read-only strings that start empty. With no setters, a row is filled only by
 * writing its fields directly, as deserialization does. forecastNo and bkgFcastNo are separate
 * fields, and nothing here links their values.
 */
package com.evratia.server.cbf.domain;

import java.io.Serializable;

public class ModelSelectCbfListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * bookingNo, description and descAbbr are independent strings; descAbbr is not derived from
	 * description.
	 */
	private String bookingNo = "";
	private String description = "";
	private String forecastNo = "";
	private String descAbbr = "";
	private String remark = "";
	private String hldNo = "";
	private String vslCd = "";
	private String voyNo = "";
	private String dirCd = "";
	private String polCd = "";
	private String laneCd = "";
	private String bkgFcastNo = "";

	public String getBookingNo() {
		return bookingNo;
	}

	public String getDescription() {
		return description;
	}

	public String getForecastNo() {
		return forecastNo;
	}

	public String getDescAbbr() {
		return descAbbr;
	}

	public String getRemark() {
		return remark;
	}

	public String getHldNo() {
		return hldNo;
	}

	public String getVslCd() {
		return vslCd;
	}

	public String getVoyNo() {
		return voyNo;
	}

	public String getDirCd() {
		return dirCd;
	}

	public String getPolCd() {
		return polCd;
	}

	public String getLaneCd() {
		return laneCd;
	}

	public String getBkgFcastNo() {
		return bkgFcastNo;
	}
}
