package com.evratia.rmi.domain.berth;

import java.io.Serializable;

/**
 * Bean of three operator code strings that default to null. Setters store values unchanged, and
 * nothing checks that the operator matches any consortium code.
 */
public class ConsortiumOperCodeDomain implements Serializable {
	private String cdgCoprCode;			/** 컨소시움 총괄코드 */
	private String cdgCoprOperator;		/** 총괄운영사 */
	private String cdgCoprOperdesc;		/** 총괄운영사 설명 */
	
	/**
	 * @return the cdgCoprCode
	 */
	public String getCdgCoprCode() {
		return cdgCoprCode;
	}
	/**
	 * @return the cdgCoprOperator
	 */
	public String getCdgCoprOperator() {
		return cdgCoprOperator;
	}
	/**
	 * @return the cdgCoprOperdesc
	 */
	public String getCdgCoprOperdesc() {
		return cdgCoprOperdesc;
	}
	/**
	 * @param cdgCoprCode the cdgCoprCode to set
	 */
	public void setCdgCoprCode(String cdgCoprCode) {
		this.cdgCoprCode = cdgCoprCode;
	}
	/**
	 * @param cdgCoprOperator the cdgCoprOperator to set
	 */
	public void setCdgCoprOperator(String cdgCoprOperator) {
		this.cdgCoprOperator = cdgCoprOperator;
	}
	/**
	 * @param cdgCoprOperdesc the cdgCoprOperdesc to set
	 */
	public void setCdgCoprOperdesc(String cdgCoprOperdesc) {
		this.cdgCoprOperdesc = cdgCoprOperdesc;
	}
}
