package com.evratia.domain.gate;

/**
 * One error-log row for a COPINO message. Unlike CopinoDomain, it does not implement Serializable,
 * so writing it with ObjectOutputStream throws NotSerializableException.
 */
public class CopinoLogDomain {
    
	/**
	 * The numbers in these field comments give only the listing order. The getters and setters
	 * follow a different order, and nothing in the class depends on either.
	 */
	private String erLogFile;		//1.erLogFile(로그 파일명)
	private String erEdocid;		//2.erEdocid
	private String erCsName;		//3.erCsName(체크 종류)
	private String erErData;		//4.erErData(에러 데이터)
	private String erErInfo;		//5.erErInfo(데이터 위치)
	private String erErDesc;		//6.erErDesc(설명)
	/**
	 * The error date and time are separate Strings, and so are the receive date and time below.
	 * Nothing here joins or validates them, so callers must keep each pair consistent.
	 */
	private String erAccDate;		//7.erAccDate(발생 날짜)
	private String erAccTime;		//8.erAccTime(발생 시간)
	private String stRecvDate;		//9.stRecvDate(EDI수신 날짜)
	private String stRecvTime;		//10.stRecvTime(EDI수신 시간)
	private String stRegoNo;		//11.stRegoNo
	
	
	/**
	 * @return the erLogFile
	 */
	public String getErLogFile() {
		return erLogFile;
	}
	/**
	 * @param erLogFile the erLogFile to set
	 */
	public void setErLogFile(String erLogFile) {
		this.erLogFile = erLogFile;
	}
	/**
	 * @return the erEdocid
	 */
	public String getErEdocid() {
		return erEdocid;
	}
	/**
	 * @param erEdocid the erEdocid to set
	 */
	public void setErEdocid(String erEdocid) {
		this.erEdocid = erEdocid;
	}
	/**
	 * @return the erCsName
	 */
	public String getErCsName() {
		return erCsName;
	}
	/**
	 * @param erCsName the erCsName to set
	 */
	public void setErCsName(String erCsName) {
		this.erCsName = erCsName;
	}
	/**
	 * @return the erErData
	 */
	public String getErErData() {
		return erErData;
	}
	/**
	 * @param erErData the erErData to set
	 */
	public void setErErData(String erErData) {
		this.erErData = erErData;
	}
	/**
	 * @return the erErInfo
	 */
	public String getErErInfo() {
		return erErInfo;
	}
	/**
	 * @param erErInfo the erErInfo to set
	 */
	public void setErErInfo(String erErInfo) {
		this.erErInfo = erErInfo;
	}
	/**
	 * @return the erAccDate
	 */
	public String getErAccDate() {
		return erAccDate;
	}
	/**
	 * @param erAccDate the erAccDate to set
	 */
	public void setErAccDate(String erAccDate) {
		this.erAccDate = erAccDate;
	}
	/**
	 * @return the erAccTime
	 */
	public String getErAccTime() {
		return erAccTime;
	}
	/**
	 * @param erAccTime the erAccTime to set
	 */
	public void setErAccTime(String erAccTime) {
		this.erAccTime = erAccTime;
	}
	/**
	 * @return the erErDesc
	 */
	public String getErErDesc() {
		return erErDesc;
	}
	/**
	 * @param erErDesc the erErDesc to set
	 */
	public void setErErDesc(String erErDesc) {
		this.erErDesc = erErDesc;
	}
	/**
	 * @return the stRecvDate
	 */
	public String getStRecvDate() {
		return stRecvDate;
	}
	/**
	 * @param stRecvDate the stRecvDate to set
	 */
	public void setStRecvDate(String stRecvDate) {
		this.stRecvDate = stRecvDate;
	}
	/**
	 * @return the stRecvTime
	 */
	public String getStRecvTime() {
		return stRecvTime;
	}
	/**
	 * @param stRecvTime the stRecvTime to set
	 */
	public void setStRecvTime(String stRecvTime) {
		this.stRecvTime = stRecvTime;
	}
	/**
	 * @return the stRegoNo
	 */
	public String getStRegoNo() {
		return stRegoNo;
	}
	/**
	 * @param stRegoNo the stRegoNo to set
	 */
	public void setStRegoNo(String stRegoNo) {
		this.stRegoNo = stRegoNo;
	}
	
	
	
}
