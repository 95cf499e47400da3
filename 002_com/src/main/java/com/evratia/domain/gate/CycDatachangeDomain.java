/*
 * Records one field-level change for a container. It holds which container, its section point and
 * in-section sequence, the application and field that changed, when and by whom, the value before
 * and after, and a remark. Instances are either built empty and filled through setters, or filled
 * all at once by the eleven-argument constructor. The getters and setters read and write the
 * fields directly.
 */
package com.evratia.domain.gate;

public class CycDatachangeDomain {
    //컨테이너 번호
    private String cycDataContno;
    //섹션 다음 포인트  --> STEP2 SECTION 시퀀스 
    private int cycDataPoint;
    //해당섹션 내 시퀀스
    private int cycDataSeq;
    //변경 어플 명칭
    private String cycDataApplname;
    //필드 명칭
    private String cycDataFieldname;
    //변경실행일
    private String cycDataDate;
    //변경실행시간
    private String cycDataTime;
    //변경전 값
    private String cycDataOldval;
    //변경후 값
    private String cycDataNewval;
    //user Id
    private String cycDataUserid;
    //Remark
    private String cycDataRemark;
    
    /**
     * Leaves every String null and both ints at 0, for callers that fill the record one field at a
     * time through the setters.
     */
    public CycDatachangeDomain(){}
    
    /**
     * Arguments must follow the field declaration order. Nine of them are Strings, so swapping
     * neighbours such as the old and new values, or the date and time, still compiles and silently
     * stores them in the wrong fields.
     */
    public CycDatachangeDomain(String cycDataContno, int cycDataPoint,
			int cycDataSeq, String cycDataApplname, String cycDataFieldname,
			String cycDataDate, String cycDataTime, String cycDataOldval,
			String cycDataNewval, String cycDataUserid, String cycDataRemark) {
		this.cycDataContno = cycDataContno;
		this.cycDataPoint = cycDataPoint;
		this.cycDataSeq = cycDataSeq;
		this.cycDataApplname = cycDataApplname;
		this.cycDataFieldname = cycDataFieldname;
		this.cycDataDate = cycDataDate;
		this.cycDataTime = cycDataTime;
		this.cycDataOldval = cycDataOldval;
		this.cycDataNewval = cycDataNewval;
		this.cycDataUserid = cycDataUserid;
		this.cycDataRemark = cycDataRemark;
	}

	public String getCycDataContno() {
		return cycDataContno;
	}

	public int getCycDataPoint() {
		return cycDataPoint;
	}

	public int getCycDataSeq() {
		return cycDataSeq;
	}

	public String getCycDataApplname() {
		return cycDataApplname;
	}

	public String getCycDataFieldname() {
		return cycDataFieldname;
	}

	public String getCycDataDate() {
		return cycDataDate;
	}

	public String getCycDataTime() {
		return cycDataTime;
	}

	/**
	 * Old and new values are both held as text whatever the changed field holds, so a numeric
	 * change from 5 to 12 is stored as "5" and "12" and must be parsed by the reader.
	 */
	public String getCycDataOldval() {
		return cycDataOldval;
	}

	public String getCycDataNewval() {
		return cycDataNewval;
	}

	public String getCycDataUserid() {
		return cycDataUserid;
	}

	public String getCycDataRemark() {
		return cycDataRemark;
	}

	public void setCycDataContno(String cycDataContno) {
		this.cycDataContno = cycDataContno;
	}

	public void setCycDataPoint(int cycDataPoint) {
		this.cycDataPoint = cycDataPoint;
	}

	public void setCycDataSeq(int cycDataSeq) {
		this.cycDataSeq = cycDataSeq;
	}

	public void setCycDataApplname(String cycDataApplname) {
		this.cycDataApplname = cycDataApplname;
	}

	public void setCycDataFieldname(String cycDataFieldname) {
		this.cycDataFieldname = cycDataFieldname;
	}

	public void setCycDataDate(String cycDataDate) {
		this.cycDataDate = cycDataDate;
	}

	public void setCycDataTime(String cycDataTime) {
		this.cycDataTime = cycDataTime;
	}

	public void setCycDataOldval(String cycDataOldval) {
		this.cycDataOldval = cycDataOldval;
	}

	public void setCycDataNewval(String cycDataNewval) {
		this.cycDataNewval = cycDataNewval;
	}

	public void setCycDataUserid(String cycDataUserid) {
		this.cycDataUserid = cycDataUserid;
	}

	public void setCycDataRemark(String cycDataRemark) {
		this.cycDataRemark = cycDataRemark;
	}

    
    
    
    
}
