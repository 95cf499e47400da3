/*
 * Plain holder with one getter and one setter per field and no checks. Every field starts null, so
 * a reader must handle values that were never set.
 */
package com.evratia.client.widget.common.util.log;

/**
 * One line of the access log: date, time, user id, client IP and program id.
 */
public class LogObjects {

	/**
	 * Date and time are kept as text, so a value such as the output of getDayStr or getTimeStr is
	 * stored unchanged.
	 */
	private String accessDate;
	private String accessTime;
	private String userId;
	private String clientIP;
	private String accessProgramId;

	public String getAccessDate() {
		return accessDate;
	}

	public void setAccessDate(String accessDate) {
		this.accessDate = accessDate;
	}

	public String getAccessTime() {
		return accessTime;
	}

	public void setAccessTime(String accessTime) {
		this.accessTime = accessTime;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getClientIP() {
		return clientIP;
	}

	public void setClientIP(String clientIP) {
		this.clientIP = clientIP;
	}

	public String getAccessProgramId() {
		return accessProgramId;
	}

	public void setAccessProgramId(String accessProgramId) {
		this.accessProgramId = accessProgramId;
	}
}
