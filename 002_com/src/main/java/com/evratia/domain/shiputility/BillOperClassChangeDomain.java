package com.evratia.domain.shiputility;

import java.io.Serializable;

/**
 * BillOperClassChangeDomain<br>
 * - BillOperClassChange에서 사용하는 Domain<br>
 * Serializable: its service hands the rows over Hessian.
 */
public class BillOperClassChangeDomain implements Serializable {

    /** check */
    private String chk;
    
    /** container번호 */
    private String contNo;
    
    /** Vessel */
    private String vessel;
    
    /** Voyage */     
    private String voyage;
    
    /** VVD */ 
    private String vvd;
    
    /** stowage */
    private String stowage;
    
    /** ISO */
    private String iso;
    
    /** FM */
    private String fm;
    
    /** Commodity */
    private String comm;
    
    /** Type */
    private String type;
    
    /** 일자 */
    private String dates;
    
    /** 시간 */
    private String times;
    
    /** DateTime */
    private String dateTime;
    
    /** Class */
    private String clas;
    
    /** Operation */
    private String oper;
    
    /** BL Class */
    private String blClass;
    
    /** BL Operation */
    private String blOper;
    
    /** 양하(양하), 적하(적하), Empty(Empty), 공컨(공컨), 공컨(비), 공컨(송) */
    private String disLoad;
    
    /** 미적(미적), -(*) */
    private String extJob;
    
    /** Shift */
    private String shift;
    
    /** 기간조회때 날짜저장 */
    private String fromDate;
    
    /** 기간조회때 날짜저장 */
    private String toDate;
    
    /** 생성자 */
    public BillOperClassChangeDomain(){
	}

    /**
     * @param	chk
     * @param	contNo
     * @param	vessel
     * @param	voyage
     * @param	vvd
     * @param	stowage
     * @param	iso
     * @param	fm
     * @param	comm
     * @param	type
     * @param	dates
     * @param	times
     * @param	dateTime
     * @param	clas
     * @param	oper
     * @param	blClass
     * @param	blOper
     * @param	disLoad
     * @param	extJob
     * @param	shift
     * @param	fromDate
     * @param	toDate
    */
	public BillOperClassChangeDomain(String chk, String contNo,
			String vessel, String voyage, String vvd, String stowage, String iso,
			String fm, String comm, String type, String dates, String times,
			String dateTime, String clas, String oper, String blClass,
			String blOper, String disLoad, String extJob, String shift, String fromDate, String toDate) {
		// This explicitly calls Object's no-argument constructor, which Java would insert anyway,
		// so it changes nothing.
		super();
		// All twenty-two arguments are Strings taken in declared order, so a swapped pair such as
		// dates and times compiles silently. fromDate and toDate come last.
		this.chk = chk;
		this.contNo = contNo;
		this.vessel = vessel;
		this.voyage = voyage;
		this.vvd = vvd;
		this.stowage = stowage;
		this.iso = iso;
		this.fm = fm;
		this.comm = comm;
		this.type = type;
		this.dates = dates;
		this.times = times;
		// dateTime is stored as passed and is not built from dates and times, so the three values
		// can disagree.
		this.dateTime = dateTime;
		this.clas = clas;
		this.oper = oper;
		// blClass and blOper are kept apart from clas and oper. Nothing here compares them or
		// copies one pair into the other.
		this.blClass = blClass;
		this.blOper = blOper;
		this.disLoad = disLoad;
		this.extJob = extJob;
		this.shift = shift;
        // The period bounds are stored as given. Nothing checks that either is set or that
        // fromDate comes before toDate.
        this.fromDate = fromDate;
        this.toDate = toDate;
	}
	
	/** check */
	public String getChk() {
		return chk;
	}
	
	/** container번호 */
	public String getContNo() {
		return contNo;
	}
	
	/** Vessel */
	public String getVessel() {
		return vessel;
	}
	
	/** Voyage */
	public String getVoyage() {
		return voyage;
	}
	
	/** VVD */
	public String getVvd() {
		return vvd;
	}
	
	/** stowage */
	public String getStowage() {
		return stowage;
	}
	
	/** ISO */
	public String getIso() {
		return iso;
	}
	
	/** FM */
	public String getFm() {
		return fm;
	}

	/** Commodity */
	public String getComm() {
		return comm;
	}

	/** Type */
	public String getType() {
		return type;
	}

	/** 일자 */
	public String getDates() {
		return dates;
	}

	/** 시간 */
	public String getTimes() {
		return times;
	}
	
	/** DateTime */
	public String getDateTime() {
		return dateTime;
	}

	/** Class */
	public String getClas() {
		return clas;
	}

	/** Operation */
	public String getOper() {
		return oper;
	}

	/** BL Class */
	public String getBlClass() {
		return blClass;
	}

	/** BL Operation */
	public String getBlOper() {
		return blOper;
	}

	/** 양하(양하), 적하(적하), Empty(Empty), 공컨(공컨), 공컨(비), 공컨(송) */
	public String getDisLoad() {
		return disLoad;
	}

	/** 미적(미적), -(*) */
	public String getExtJob() {
		return extJob;
	}

	/** Shift */
	public String getShift() {
		return shift;
	}
	
    /** 기간조회때 날짜저장 */
    public String getFromDate() {
        return fromDate;
    }

    /** 기간조회때 날짜저장 */
    public String getToDate() {
        return toDate;
    }

/** ------------ Setter ------------ */ 
	/** check */
	public void setChk(String chk) {
		this.chk = chk;
	}
	
	/** container번호 */
	public void setContNo(String contNo) { 
		this.contNo = contNo;
	}
	
	/** Vessel */
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
	
	/** Voyage */
	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}
	
	/** VVD */
	public void setVvd(String vvd) {
		this.vvd = vvd;
	}
	
	/** stowage */
	public void setStowage(String stowage) {
		this.stowage = stowage;
	}
	
	/** ISO */
	public void setIso(String iso) {
		this.iso = iso;
	}
	
	/** FM */
	public void setFm(String fm) {
		this.fm = fm;
	}

	/** Commodity */
	public void setComm(String comm) {
		this.comm = comm;
	}
	
	/** Type */
	public void setType(String type) {
		this.type = type;
	}
	
	/** 일자 */
	public void setDates(String dates) {
		this.dates = dates;
	}
	
	/** 시간 */
	public void setTimes(String times) {
		this.times = times;
	}
	
	/** DateTime */
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	
	/** Class */
	public void setClas(String clas) {
		this.clas = clas;
	}
	
	/** Operation */
	public void setOper(String oper) {
		this.oper = oper;
	}
	
	/** BL Class */
	public void setBlClass(String blClass) {
		this.blClass = blClass;
	}
	
	/** BL Operation */
	public void setBlOper(String blOper) {
		this.blOper = blOper;
	}
	
	/** 양하(양하), 적하(적하), Empty(Empty), 공컨(공컨), 공컨(비), 공컨(송) */
	public void setDisLoad(String disLoad) {
		this.disLoad = disLoad;
	}
	
	/** 미적(미적), -(*) */
	public void setExtJob(String extJob) {
		this.extJob = extJob;
	}
	
	/** Shift */
	public void setShift(String shift) {
		this.shift = shift;
	}
	
    /** 기간조회때 FromDate */
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    /** 기간조회때 ToDate */
    public void setToDate(String toDate) {
        this.toDate = toDate;
    }   
    
    /** Bill Exception */
    private String billExcept;
    
    /** save Y/N */
    private String saveYn;
    
    /**
     * blFM, billRfChk and contPoint, like billExcept and saveYn, are not constructor parameters,
     * so they stay null until their setters run.
     */
    private String blFM;

    private String billRfChk;
    
    private String contPoint;
    
    /** Bill Exception */
	public String getBillExcept() {
		return billExcept;
	}

/** Bill Exception */
	public void setBillExcept(String billExcept) {
		this.billExcept = billExcept;
	}

	/** Save Yn */
	public String getSaveYn() {
		return saveYn;
	}

	/** Save Yn  */
	public void setSaveYn(String saveYn) {
		// Any string is accepted; nothing here restricts the value to Y or N.
		this.saveYn = saveYn;
	}

	/**
	 * @return the blFM
	 */
	public String getBlFM() {
		return blFM;
	}

	/**
	 * @param blFM the blFM to set
	 */
	public void setBlFM(String blFM) {
		this.blFM = blFM;
	}

	/**
	 * @return the billRfChk
	 */
	public String getBillRfChk() {
		return billRfChk;
	}

	/**
	 * @param billRfChk the billRfChk to set
	 */
	public void setBillRfChk(String billRfChk) {
		this.billRfChk = billRfChk;
	}

	/**
	 * @return the contPoint
	 */
	public String getContPoint() {
		return contPoint;
	}

	/**
	 * @param contPoint the contPoint to set
	 */
	public void setContPoint(String contPoint) {
		this.contPoint = contPoint;
	}
    
}
