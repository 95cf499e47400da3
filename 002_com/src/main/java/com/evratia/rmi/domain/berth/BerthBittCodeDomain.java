package com.evratia.rmi.domain.berth;

import java.io.Serializable;

/**
 * Bean of bitt code fields. Every value, including the X and Y positions, is a String that callers
 * must parse. Fields start as null, unlike BerthVoyageDomain, whose constructor sets each one to
 * "".
 */
public class BerthBittCodeDomain implements Serializable {
	private String cdvBittNo;		/** 계선주 */
	private String cdvBittPositionx;	/** 계선주 위치 X */
	private String cdvBittPositiony;	/** 계선주 위치 Y */
	private String cdvBittBerthno;	/** 선석 번호 */
	
	/**
	 * @return the cdvBittNo
	 */
	public String getCdvBittNo() {
		return cdvBittNo;
	}
	/**
	 * @return the cdvBittPositionx
	 */
	public String getCdvBittPositionx() {
		return cdvBittPositionx;
	}
	/**
	 * @return the cdvBittPositiony
	 */
	public String getCdvBittPositiony() {
		return cdvBittPositiony;
	}
	/**
	 * @return the cdvBittBerthno
	 */
	public String getCdvBittBerthno() {
		return cdvBittBerthno;
	}
	/**
	 * @param cdvBittNo the cdvBittNo to set
	 */
	public void setCdvBittNo(String cdvBittNo) {
		this.cdvBittNo = cdvBittNo;
	}
	/**
	 * @param cdvBittPositionx the cdvBittPositionx to set
	 */
	public void setCdvBittPositionx(String cdvBittPositionx) {
		this.cdvBittPositionx = cdvBittPositionx;
	}
	/**
	 * @param cdvBittPositiony the cdvBittPositiony to set
	 */
	public void setCdvBittPositiony(String cdvBittPositiony) {
		this.cdvBittPositiony = cdvBittPositiony;
	}
	/**
	 * @param cdvBittBerthno the cdvBittBerthno to set
	 */
	public void setCdvBittBerthno(String cdvBittBerthno) {
		this.cdvBittBerthno = cdvBittBerthno;
	}
}
