package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * <pre>
 * id     : com.evratia.rmi.domain.yard.JobOrderMonitoringDomain.java
 * descpt : soap object implementation for job order monitoring data
 * </pre>
 */
public class JobOrderMonitoringDomain implements Serializable {

	/**
	 * Every String starts empty and cnt starts at 0, so a fresh object returns "" and 0 rather
	 * than null. A setter given null still stores null.
	 */
	private String histType				= "";		// history Job order Type
	private String histJobStatus		= "";		// history Job order Job Status
	private String position				= "";		// 장비가 위치한 Area 명
	private String jobType				= "";		// 장비 Job Type
	private String contNo				= "";		// 컨테이너 No
	/**
	 * Unlike the int contPoint of AlgorYardPlanUserDomain, this one is a String, so copying a
	 * value between the two needs a conversion.
	 */
	private String contPoint			= "";		// 컨테이너 위치 
	private String tmpNo				= "";		// template Position
	/**
	 * cnt is the only numeric field here. setCnt accepts any int without a range check.
	 */
	private int cnt				= 0;

	/**
	 * get count
	 * @return
	 */
	public int getCnt() {
		return this.cnt;
	}

	/**
	 * set count
	 * @param cnt
	 */
	public void setCnt(int cnt) {
		this.cnt = cnt;
	}

	/**
	 * get position
	 * @return
	 */
	public String getPosition() {
		return this.position;
	}

	/**
	 * set position
	 * @param position
	 */
	public void setPosition(String position) {
		this.position = position;
	}

	/**
	 * get job type
	 * @return
	 */
	public String getJobType() {
		return this.jobType;
	}

	/**
	 * set job type
	 * @param jobType
	 */
	public void setJobType(String jobType) {
		this.jobType = jobType;
	}

	/**
	 * get container number
	 * @return
	 */
	public String getContNo() {
		return this.contNo;
	}

	/**
	 * set container number
	 * @param contNo
	 */
	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	/**
	 * get container point
	 * @return
	 */
	public String getContPoint() {
		return this.contPoint;
	}

	/**
	 * set container point
	 * @param contPoint
	 */
	public void setContPoint(String contPoint) {
		this.contPoint = contPoint;
	}

	/**
	 * get template number
	 * @return
	 */
	public String getTmpNo() {
		return this.tmpNo;
	}

	/**
	 * set template number
	 * @param tmpNo
	 */
	public void setTmpNo(String tmpNo) {
		this.tmpNo = tmpNo;
	}

	/**
	 * get history type
	 * @return
	 */
	public String getHistType() {
		return this.histType;
	}

	/**
	 * set history type
	 * @param histType
	 */
	public void setHistType(String histType) {
		this.histType = histType;
	}

	/**
	 * get history job status
	 * @return
	 */
	public String getHistJobStatus() {
		return this.histJobStatus;
	}

	/**
	 * set history job status
	 * @param histJobStatus
	 */
	public void setHistJobStatus(String histJobStatus) {
		this.histJobStatus = histJobStatus;
	}
}
