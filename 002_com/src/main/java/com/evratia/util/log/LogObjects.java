/*
 * Holds one access-log record as plain strings with no checks. LogWriter writes date, time, user
 * id, client IP and program id as one line, and LogReader fills a new instance from each such
 * line.
 */
package com.evratia.util.log;

public class LogObjects {

	private String clientIP;
	private String accessDate;
	private String accessProgramId;
	private String userId;
	private String accessTime;
	/**
	 * Neither LogWriter nor LogReader touches this field, so it stays null for records that came
	 * from or went to the log file.
	 */
	private String disconnecTime;

	public String getClientIP() {
		return clientIP;
	}

	public void setClientIP(String clientIP) {
		this.clientIP = clientIP;
	}

	public String getAccessDate() {
		return accessDate;
	}

	public void setAccessDate(String accessDate) {
		this.accessDate = accessDate;
	}

	public String getAccessProgramId() {
		return accessProgramId;
	}

	public void setAccessProgramId(String accessProgramId) {
		this.accessProgramId = accessProgramId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}	

	public String getAccessTime() {
		return accessTime;
	}

	public void setAccessTime(String accessTime) {
		this.accessTime = accessTime;
	}

	public String getDisconnecTime() {
		return disconnecTime;
	}

	public void setDisconnecTime(String disconnecTime) {
		this.disconnecTime = disconnecTime;
	}
	
}
