/*
 * Carries the facts about one yard container in a serializable bean: its two position strings,
 * identity, class, size, height, type, status, hazard code, weight, outbound vessel and voyage,
 * port of discharge, plan numbers, estimated job date and time, pallet situation, operator,
 * commodity, document flag and terminal. Every field has a plain getter and setter that store and
 * return the value as given, with no checks or conversions. Unset strings therefore stay null, and
 * unset numbers read as 0 or 0.0f.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * 컨테이너 Fact 객체.
 *
 */
public class AlgorHouseKeepingContDomain implements Serializable {

	// 위치(좌표문자열) (HHFFRRTT)
	private String location;
	
	// 위치(좌표 번호) (BBBFRRTT)(블럭_BAY_ROW_TIER)

	private String mapLocation;
	// 컨테이너번호
	private String contNo;
	// 이동거리
	private int contPoint;
	// 컨테이너 형식(D, R, IM, IW, LD)
	private String contClass;
	// 컨테이너 크기
	private String contIsoSize;
	// 컨테이너 높이
	private String contHicubic;
	// 컨테이너 타입(GP, RF, HT, OT, FR, TK)
	private String contType;
	// 컨테이너 상태(E, F)
	private String contStatus;
	// 위험물 코드
	private String contImdg;
	// 컨테이너 중량
	private float contWeight;
	// 출항 선박
	private String outVessel;
	// 출항 항차
	private String outVoyage;
	// 출항 선박명+선박항차
	private String outVvd;
	// POD(LOCODE, UNLOCODE)
	private String contPod;
	// 사용자 지정 g/c 번호
	private String planGcNo;
	// 자동 g/c 시퀀스
	private int planGcSeq;
	// 장치계획 순서
	private int planSeq;
	// QC작업기기 일자
	private String estJobDate;
	// QC작업기기 시간
	private String estJotTime;
	// 파렛트상태(OCC, OUT, NON, DIS, INC, NOR)
	private String situation;
	// 운반쪽 선사명
	private String contOperator;
	// 컨테이너 화물 화명
	private String contCommodity;
	// 서류 체크(Y, N) 본선반입 뷴류 완료 여부 
	private String contCrChk;
	
	/**
	 * Terminal identifier, null until setTerminalId is called.
	 */
	private String terminalId;
		
	public String getLocation() {
		return location;
	}
	/**
	 * The value is stored as given; nothing here keeps location and mapLocation in step, so code
	 * that moves a container has to set both.
	 */
	public void setLocation(String location) {
		this.location = location;
	}
	//위치(좌표 번호) (BBBFRRTT)
	public String getMapLocation() {
		return mapLocation;
	}
	public void setMapLocation(String mapLocation) {
		this.mapLocation = mapLocation;
	}	
	public String getContNo() {
		return contNo;
	}
	public void setContNo(String contNo) {
		this.contNo = contNo;
	}
	public int getContPoint() {
		return contPoint;
	}
	/**
	 * Any int is accepted, including negative values; no range is enforced.
	 */
	public void setContPoint(int contPoint) {
		this.contPoint = contPoint;
	}
	public String getContClass() {
		return contClass;
	}
	public void setContClass(String contClass) {
		this.contClass = contClass;
	}
	public String getContIsoSize() {
		return contIsoSize;
	}
	public void setContIsoSize(String contIsoSize) {
		this.contIsoSize = contIsoSize;
	}
	public String getContHicubic() {
		return contHicubic;
	}
	public void setContHicubic(String contHicubic) {
		this.contHicubic = contHicubic;
	}
	public String getContType() {
		return contType;
	}
	public void setContType(String contType) {
		this.contType = contType;
	}
	public String getContStatus() {
		return contStatus;
	}
	public void setContStatus(String contStatus) {
		this.contStatus = contStatus;
	}
	public String getContImdg() {
		return contImdg;
	}
	public void setContImdg(String contImdg) {
		this.contImdg = contImdg;
	}
	public float getContWeight() {
		return contWeight;
	}
	/**
	 * Kept as a primitive float, so a container whose weight was never set reads as 0.0f and
	 * cannot be told apart from a real zero.
	 */
	public void setContWeight(float contWeight) {
		this.contWeight = contWeight;
	}
	public String getOutVessel() {
		return outVessel;
	}
	public void setOutVessel(String outVessel) {
		this.outVessel = outVessel;
	}
	public String getOutVoyage() {
		return outVoyage;
	}
	public void setOutVoyage(String outVoyage) {
		this.outVoyage = outVoyage;
	}
	public String getOutVvd() {
		return outVvd;
	}
	/**
	 * outVvd is its own field: setting outVessel or outVoyage does not rebuild it, and setting it
	 * does not split it back.
	 */
	public void setOutVvd(String outVvd) {
		this.outVvd = outVvd;
	}
	public String getContPod() {
		return contPod;
	}
	public void setContPod(String contPod) {
		this.contPod = contPod;
	}
	public String getPlanGcNo() {
		return planGcNo;
	}
	public void setPlanGcNo(String planGcNo) {
		this.planGcNo = planGcNo;
	}
	public int getPlanGcSeq() {
		return planGcSeq;
	}
	/**
	 * planGcSeq and planSeq are primitives, so a container whose sequence was never set reports 0
	 * rather than null.
	 */
	public void setPlanGcSeq(int planGcSeq) {
		this.planGcSeq = planGcSeq;
	}
	public int getPlanSeq() {
		return planSeq;
	}
	public void setPlanSeq(int planSeq) {
		this.planSeq = planSeq;
	}
	public String getEstJobDate() {
		return estJobDate;
	}
	public void setEstJobDate(String estJobDate) {
		this.estJobDate = estJobDate;
	}
	public String getEstJotTime() {
		return estJotTime;
	}
	/**
	 * The accessor names keep the field's spelling, so JavaBeans-style property mapping sees this
	 * property as estJotTime.
	 */
	public void setEstJotTime(String estJotTime) {
		this.estJotTime = estJotTime;
	}	
	public String getSituation() {
		return situation;
	}
	/**
	 * Any string is stored; the codes listed at the field are not checked.
	 */
	public void setSituation(String situation) {
		this.situation = situation;
	}	
	public String getContOperator() {
		return contOperator;
	}
	public void setContOperator(String contOperator) {
		this.contOperator = contOperator;
	}
	//컨테이너 화물 화명
	public String getContCommodity() {
		return contCommodity;
	}
	public void setContCommodity(String contCommodity) {
		this.contCommodity = contCommodity;
	}		
	public String getContCrChk() {
		return contCrChk;
	}
	/**
	 * Y or N is expected, but any string, including null, is stored unchanged.
	 */
	public void setContCrChk(String contCrChk) {
		this.contCrChk = contCrChk;
	}	
	public String getTerminalId() {
		return terminalId;
	}
	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}	
	
	
}
