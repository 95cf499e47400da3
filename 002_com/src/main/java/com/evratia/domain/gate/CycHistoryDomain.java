/*
 * Describes one step in a container's recorded history as a mutable bean: which container, the
 * section point and in-section sequence, the state at that step, when it happened, and the place,
 * device, lane, vehicle and user involved. A twelve-argument constructor fills every field at
 * once, or the no-argument constructor leaves them for the setters. Each accessor reads or writes
 * its field directly, with no checks.
 */
package com.evratia.domain.gate;

public class CycHistoryDomain {

    //컨테이너 번호
    private String cycHistContno;
    //섹션 다음 포인트  --> STEP2 SECTION 시퀀스 
    private int cycHistPoint;
    //해당섹션 내 시퀀스
    private int cycHistSeq;
    //컨테이너 상태
    private String cycHistSituation;
    //컨테이너 해당 포인트 실행일
    private String cycHistDate;
    //컨테이너 해당 포인트 실행시간
    private String cycHistTime;
    //컨테이너가 위치한 장소
    private String cycHistLocation;
    //HHT 장비 아이디
    private String cycHistMachineid;
    // CCTV 또는 검량기 레인 번호
    private String cycHistLaneid;
    // 수송위해 작성한 차량번호
    private String cycHistRegono;
    //요청 사용자 아이디
    private String cycHistUserid;
    //Remark
    private String cycHistRemark;
    
    /**
     * Leaves cycHistPoint and cycHistSeq at 0 and all ten String fields null. An unset int
     * therefore cannot be told apart from a stored 0.
     */
    public CycHistoryDomain(){}
    
	/**
	 * Parameters follow the field declaration order, and ten of them are Strings. A transposed
	 * pair such as machine id and lane id, or date and time, compiles and is stored in the wrong
	 * fields without warning.
	 */
	public CycHistoryDomain(String cycHistContno, int cycHistPoint,
			int cycHistSeq, String cycHistSituation, String cycHistDate,
			String cycHistTime, String cycHistLocation,
			String cycHistMachineid, String cycHistLaneid,
			String cycHistRegono, String cycHistUserid, String cycHistRemark) {
		this.cycHistContno = cycHistContno;
		this.cycHistPoint = cycHistPoint;
		this.cycHistSeq = cycHistSeq;
		this.cycHistSituation = cycHistSituation;
		this.cycHistDate = cycHistDate;
		this.cycHistTime = cycHistTime;
		this.cycHistLocation = cycHistLocation;
		this.cycHistMachineid = cycHistMachineid;
		this.cycHistLaneid = cycHistLaneid;
		this.cycHistRegono = cycHistRegono;
		this.cycHistUserid = cycHistUserid;
		this.cycHistRemark = cycHistRemark;
	}

	public String getCycHistContno() {
		return cycHistContno;
	}

	public int getCycHistPoint() {
		return cycHistPoint;
	}

	public int getCycHistSeq() {
		return cycHistSeq;
	}

	public String getCycHistSituation() {
		return cycHistSituation;
	}

	/**
	 * Date and time are independent strings that the class never combines or checks, so ordering
	 * history entries by when they happened needs both values.
	 */
	public String getCycHistDate() {
		return cycHistDate;
	}

	public String getCycHistTime() {
		return cycHistTime;
	}

	public String getCycHistLocation() {
		return cycHistLocation;
	}

	public String getCycHistMachineid() {
		return cycHistMachineid;
	}

	public String getCycHistLaneid() {
		return cycHistLaneid;
	}

	public String getCycHistRegono() {
		return cycHistRegono;
	}

	public String getCycHistUserid() {
		return cycHistUserid;
	}

	public String getCycHistRemark() {
		return cycHistRemark;
	}

	public void setCycHistContno(String cycHistContno) {
		this.cycHistContno = cycHistContno;
	}

	public void setCycHistPoint(int cycHistPoint) {
		this.cycHistPoint = cycHistPoint;
	}

	public void setCycHistSeq(int cycHistSeq) {
		this.cycHistSeq = cycHistSeq;
	}

	public void setCycHistSituation(String cycHistSituation) {
		this.cycHistSituation = cycHistSituation;
	}

	public void setCycHistDate(String cycHistDate) {
		this.cycHistDate = cycHistDate;
	}

	public void setCycHistTime(String cycHistTime) {
		this.cycHistTime = cycHistTime;
	}

	public void setCycHistLocation(String cycHistLocation) {
		this.cycHistLocation = cycHistLocation;
	}

	public void setCycHistMachineid(String cycHistMachineid) {
		this.cycHistMachineid = cycHistMachineid;
	}

	public void setCycHistLaneid(String cycHistLaneid) {
		this.cycHistLaneid = cycHistLaneid;
	}

	public void setCycHistRegono(String cycHistRegono) {
		this.cycHistRegono = cycHistRegono;
	}

	public void setCycHistUserid(String cycHistUserid) {
		this.cycHistUserid = cycHistUserid;
	}

	public void setCycHistRemark(String cycHistRemark) {
		this.cycHistRemark = cycHistRemark;
	}

     
  
}
