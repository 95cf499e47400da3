package com.evratia.domain.report;

import java.io.Serializable;

/**
 * WeeklyStackingSummaryDomain<br>
 * - WeeklyStackingSummary에서 사용하는 Domain<br>
 *
 */

public class WeeklyStackingSummaryDomain implements Serializable {
	/** Class */
	private String cls;
    
    /** ISO */
    private String iso;
    
    /** FM */
    private String fm;
    
    /** 요일 */
    private String sunDay;
    /**
     * Sunday through Saturday are each held as text, so callers must parse them before any
     * arithmetic. A null day means no value was set.
     */
    private String monDay;
    private String tuesDay;
    private String wednesDay;
    private String thursDay;
    private String friDay;
    private String saturDay;
    
    /** Total */
    private String total;
    
    
    /** 생성자 */
    public WeeklyStackingSummaryDomain(){

    }

    /** 
     * @param	cls
     * @param	iso
     * @param	fm
     * @param	sunDay
     * @param	monDay
     * @param	tuesDay
     * @param	wednesDay
     * @param	thursDay
     * @param	friDay
     * @param	saturDay
     * @param	total
    */
	public WeeklyStackingSummaryDomain(String cls, String iso, String fm,
			String sunDay, String monDay, String tuesDay, String wednesDay,
			String thursDay, String friDay, String saturDay, String total) {
		// Every argument is a String, so swapping two of the eleven still compiles. Callers must
		// follow the declared order: cls, iso, fm, Sunday through Saturday, then total.
		this.cls = cls;
		this.iso = iso;
		this.fm = fm;
		this.sunDay = sunDay;
		this.monDay = monDay;
		this.tuesDay = tuesDay;
		this.wednesDay = wednesDay;
		this.thursDay = thursDay;
		this.friDay = friDay;
		this.saturDay = saturDay;
		// The total is stored as passed, not summed from the seven day fields, so nothing here
		// keeps it consistent with them.
		this.total = total;
	}

	
	/** Class */
	public String getCls() {
		return cls;
	}

	/** Iso */
	public String getIso() {
		return iso;
	}
	
	/** FM  */
	public String getFm() {
		return fm;
	}

	/** SUN_DAY  */
	public String getSunDay() {
		return sunDay;
	}

	/** MON_DAY  */
	public String getMonDay() {
		return monDay;
	}
	
	/** TUES_DAY  */
	public String getTuesDay() {
		return tuesDay;
	}
	
	/** WEDNES_DAY  */
	public String getWednesDay() {
		return wednesDay;
	}

	/** THURS_DAY  */
	public String getThursDay() {
		return thursDay;
	}
	
	/** FRI_DAY  */
	public String getFriDay() {
		return friDay;
	}

	/** SATUR_DAY  */
	public String getSaturDay() {
		return saturDay;
	}

	/** TOTAL */
	public String getTotal() {
		return total;
	}

	/** CLS  */
	public void setCls(String cls) {
		this.cls = cls;
	}

	/** iso  */
	public void setIso(String iso) {
		this.iso = iso;
	}

	/** FM  */
	public void setFm(String fm) {
		this.fm = fm;
	}

	/** Sun Day  */
	public void setSunDay(String sunDay) {
		this.sunDay = sunDay;
	}

	/** Mon Day  */
	public void setMonDay(String monDay) {
		this.monDay = monDay;
	}

	/** Tues Day  */
	public void setTuesDay(String tuesDay) {
		this.tuesDay = tuesDay;
	}
	
	/** Wednes Day  */
	public void setWednesDay(String wednesDay) {
		this.wednesDay = wednesDay;
	}
	
	/** Thurs Day  */
	public void setThursDay(String thursDay) {
		this.thursDay = thursDay;
	}

	/** Fri Day  */
	public void setFriDay(String friDay) {
		this.friDay = friDay;
	}

	/** Satur Day  */
	public void setSaturDay(String saturDay) {
		this.saturDay = saturDay;
	}

	/** total  */
	public void setTotal(String total) {
		this.total = total;
	}

}
