package com.evratia.rmi.domain.berth;

import java.io.Serializable;

/**
 * Bean of three consortium code strings. None is initialised, so getters return null until set.
 * Nothing here checks that the code is unique or non-empty.
 */
public class ConsortiumCodeDomain implements Serializable {
	private String cdgCnsrCode;			/** 컨소시움 코드 */
	private String cdgCnsrDefinition;	/** 정의 */
	private String cdgCnsrRemark;		/** 비고 */
	
	/**
	 * @return the cdgCnsrCode
	 */
	public String getCdgCnsrCode() {
		return cdgCnsrCode;
	}
	/**
	 * @return the cdgCnsrDefinition
	 */
	public String getCdgCnsrDefinition() {
		return cdgCnsrDefinition;
	}
	/**
	 * @return the cdgCnsrRemark
	 */
	public String getCdgCnsrRemark() {
		return cdgCnsrRemark;
	}
	/**
	 * @param cdgCnsrCode the cdgCnsrCode to set
	 */
	public void setCdgCnsrCode(String cdgCnsrCode) {
		this.cdgCnsrCode = cdgCnsrCode;
	}
	/**
	 * @param cdgCnsrDefinition the cdgCnsrDefinition to set
	 */
	public void setCdgCnsrDefinition(String cdgCnsrDefinition) {
		this.cdgCnsrDefinition = cdgCnsrDefinition;
	}
	/**
	 * @param cdgCnsrRemark the cdgCnsrRemark to set
	 */
	public void setCdgCnsrRemark(String cdgCnsrRemark) {
		this.cdgCnsrRemark = cdgCnsrRemark;
	}
}
