package com.evratia.rmi.domain.berth;

import java.io.Serializable;

/**
 * Berth code bean whose fields have no initial value, so getters return null until a setter runs.
 */
public class BerthCodeDomain implements Serializable {
	private String cdvBrthGroup;
	private String cdvBrthNo;
	private String cdvBrthName;
	/**
	 * Start and end are plain strings. Nothing checks that either is numeric or that start comes
	 * before end.
	 */
	private String cdvBrthStart;
	private String cdvBrthEnd;
		
	/**
	 * @return the cdvBrthGroup
	 */
	public String getCdvBrthGroup() {
		return cdvBrthGroup;
	}
	/**
	 * @return the cdvBrthNo
	 */
	public String getCdvBrthNo() {
		return cdvBrthNo;
	}
	/**
	 * @return the cdvBrthName
	 */
	public String getCdvBrthName() {
		return cdvBrthName;
	}
	/**
	 * @return the cdvBrthStart
	 */
	public String getCdvBrthStart() {
		return cdvBrthStart;
	}
	/**
	 * @return the cdvBrthEnd
	 */
	public String getCdvBrthEnd() {
		return cdvBrthEnd;
	}
	/**
	 * @param cdvBrthGroup the cdvBrthGroup to set
	 */
	public void setCdvBrthGroup(String cdvBrthGroup) {
		this.cdvBrthGroup = cdvBrthGroup;
	}
	/**
	 * @param cdvBrthNo the cdvBrthNo to set
	 */
	public void setCdvBrthNo(String cdvBrthNo) {
		this.cdvBrthNo = cdvBrthNo;
	}
	/**
	 * @param cdvBrthName the cdvBrthName to set
	 */
	public void setCdvBrthName(String cdvBrthName) {
		this.cdvBrthName = cdvBrthName;
	}
	/**
	 * @param cdvBrthStart the cdvBrthStart to set
	 */
	public void setCdvBrthStart(String cdvBrthStart) {
		this.cdvBrthStart = cdvBrthStart;
	}
	/**
	 * @param cdvBrthEnd the cdvBrthEnd to set
	 */
	public void setCdvBrthEnd(String cdvBrthEnd) {
		this.cdvBrthEnd = cdvBrthEnd;
	}
}
