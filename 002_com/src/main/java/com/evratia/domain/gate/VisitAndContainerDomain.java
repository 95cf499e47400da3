/*
 * Holds a visit's container and mission details as one mutable, serializable bean of fifty-one
 * String fields, with a getter and setter for each and no other behavior. It declares no
 * constructor, so it has only the implicit no-argument one: every field starts null and is filled
 * through the setters. The class derives nothing and checks nothing. Related values, such as the
 * two container numbers, the two weight fields or the two cancel tags, are stored independently
 * and never kept in step.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

public class VisitAndContainerDomain implements Serializable
{
	
	/**
	 * Independent of msnContNo: setting one leaves the other unchanged, so a caller that needs
	 * both to match must set both.
	 */
	private String contNo;                //컨테이너NO    
	private String point;                 //포인트
	private String contClass;             //컨테이너CLASS
	private String conttype;              //컨테이너 타잎  
	private String status;                
	private String iso;
	private String commodity;
	/**
	 * Stored apart from weight; neither setter reads or updates the other field.
	 */
	private String eweight;
	/**
	 * The three seal fields are separate slots with no ordering rule, so seal2 may be set while
	 * seal1 stays null.
	 */
	private String seal1; 
	private String seal2; 
	private String seal3; 
	/**
	 * The customer seals are kept apart from seal1 to seal3, and nothing copies values between the
	 * two groups.
	 */
	private String custseal1;
	private String custseal2;
	/**
	 * The class holds no list of allowed modes, so any string, including an empty one, is stored
	 * as given.
	 */
	private String outmode;               //인터모달 유형 
	private String outvessel;
	private String outvoyage;
	/**
	 * Not linked to disPortName; setting this field leaves the name as it was, so both must be set
	 * for them to agree.
	 */
	private String dischport;             //양하 항구
	private String operator;              //해운 회사
	private String bookingno;             //부킹NO
	private String contDO;
	private String billno;
	private String finalport;
	private String orginport;
	private String destPort;              //목적지 
	private String userid;
	/**
	 * Filled only through its setter; the class does not derive the name from dischport.
	 */
	private String disPortName;           //양하 항구 이름
	private String lodPortName;
	/**
	 * Kept separately from the mission fields; nothing here checks that a mission belongs to this
	 * registration.
	 */
	private String vstRego;               //방문 등록번호
	private String msnMisType;            //방문 작업 형태
	private String msnContNo;             //방문 컨테이너번호
	private String msnCnario;             //방문 시나리오 유형
	/**
	 * Held as text like every other field here, so no unit or numeric range is enforced, and any
	 * arithmetic needs the caller to parse it first.
	 */
	private String weight;                //무게
	private String exceptionInfo;         //예외 정보 
	/**
	 * A numeric-looking value kept as a String: compared as text, "10" sorts before "9", so
	 * callers that order by it must convert it.
	 */
	private String missionTypeNo;         //미션 유형 번호
	private String cnarioNo;              //시나리오 번호
	private String msnVisit;              //방문 미션 아이디
	private String msnMission;            //미션 아이디
	private String msnCodeSort;
	private String vstCompTag;
	private String ioMode;
	private String msnMisstat;            //미션 상태           
	private String msnGateNo;
	/**
	 * Separate from vstCancelTag; the class keeps no rule between the mission tag and the visit
	 * tag.
	 */
	private String msnCancelTag;
	private String clocation;
	private String csituation;
	/**
	 * The c- and p-prefixed location and situation fields are four independent strings, and the
	 * class neither compares nor copies the pairs.
	 */
	private String plocation;
	private String psituation;
	private String cyyCont;
	private String vstCancelTag;
	/**
	 * Same text handling as missionTypeNo, so leading zeros are kept and "01" and "1" are
	 * different values.
	 */
	private String msnSeq;                //미션 순번
	/**
	 * Set independently of msnSeq; nothing here ties the two sequences together.
	 */
	private String msnEmptySeq;
	
	public String getContNo() {
		return contNo;
	}
	public void setContNo(String contNo) {
		this.contNo = contNo;
	}
	public String getPoint() {
		return point;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	public String getContClass() {
		return contClass;
	}
	public void setContClass(String contClass) {
		this.contClass = contClass;
	}
	/**
	 * The getter name keeps the field's lower-case "t", so JavaBeans introspection sees the
	 * property as conttype, not contType.
	 */
	public String getConttype() {
		return conttype;
	}
	public void setConttype(String conttype) {
		this.conttype = conttype;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getIso() {
		return iso;
	}
	public void setIso(String iso) {
		this.iso = iso;
	}
	public String getCommodity() {
		return commodity;
	}
	public void setCommodity(String commodity) {
		this.commodity = commodity;
	}
	public String getEweight() {
		return eweight;
	}
	public void setEweight(String eweight) {
		this.eweight = eweight;
	}
	public String getSeal1() {
		return seal1;
	}
	public void setSeal1(String seal1) {
		this.seal1 = seal1;
	}
	public String getSeal2() {
		return seal2;
	}
	public void setSeal2(String seal2) {
		this.seal2 = seal2;
	}
	public String getSeal3() {
		return seal3;
	}
	public void setSeal3(String seal3) {
		this.seal3 = seal3;
	}
	public String getCustseal1() {
		return custseal1;
	}
	public void setCustseal1(String custseal1) {
		this.custseal1 = custseal1;
	}
	public String getCustseal2() {
		return custseal2;
	}
	public void setCustseal2(String custseal2) {
		this.custseal2 = custseal2;
	}
	public String getOutmode() {
		return outmode;
	}
	public void setOutmode(String outmode) {
		this.outmode = outmode;
	}
	public String getOutvessel() {
		return outvessel;
	}
	public void setOutvessel(String outvessel) {
		this.outvessel = outvessel;
	}
	public String getOutvoyage() {
		return outvoyage;
	}
	public void setOutvoyage(String outvoyage) {
		this.outvoyage = outvoyage;
	}
	public String getDischport() {
		return dischport;
	}
	public void setDischport(String dischport) {
		this.dischport = dischport;
	}
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public String getBookingno() {
		return bookingno;
	}
	public void setBookingno(String bookingno) {
		this.bookingno = bookingno;
	}
	public String getContDO() {
		return contDO;
	}
	public void setContDO(String contDO) {
		this.contDO = contDO;
	}
	public String getBillno() {
		return billno;
	}
	public void setBillno(String billno) {
		this.billno = billno;
	}
	public String getFinalport() {
		return finalport;
	}
	public void setFinalport(String finalport) {
		this.finalport = finalport;
	}
	public String getOrginport() {
		return orginport;
	}
	public void setOrginport(String orginport) {
		this.orginport = orginport;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getDisPortName() {
		return disPortName;
	}
	public void setDisPortName(String disPortName) {
		this.disPortName = disPortName;
	}
	public String getLodPortName() {
		return lodPortName;
	}
	public void setLodPortName(String lodPortName) {
		this.lodPortName = lodPortName;
	}
	public String getVstRego() {
		return vstRego;
	}
	public void setVstRego(String vstRego) {
		this.vstRego = vstRego;
	}
	public String getMsnMisType() {
		return msnMisType;
	}
	public void setMsnMisType(String msnMisType) {
		this.msnMisType = msnMisType;
	}
	public String getMsnContNo() {
		return msnContNo;
	}
	public void setMsnContNo(String msnContNo) {
		this.msnContNo = msnContNo;
	}
	public String getMsnCnario() {
		return msnCnario;
	}
	public void setMsnCnario(String msnCnario) {
		this.msnCnario = msnCnario;
	}
	public String getDestPort() {
		return destPort;
	}
	public void setDestPort(String destPort) {
		this.destPort = destPort;
	}
	public String getExceptionInfo() {
		return exceptionInfo;
	}
	public void setExceptionInfo(String exceptionInfo) {
		this.exceptionInfo = exceptionInfo;
	}
	public String getMissionTypeNo() {
		return missionTypeNo;
	}
	public void setMissionTypeNo(String missionTypeNo) {
		this.missionTypeNo = missionTypeNo;
	}
	public String getCnarioNo() {
		return cnarioNo;
	}
	public void setCnarioNo(String cnarioNo) {
		this.cnarioNo = cnarioNo;
	}
	public String getMsnVisit() {
		return msnVisit;
	}
	public void setMsnVisit(String msnVisit) {
		this.msnVisit = msnVisit;
	}
	public String getMsnMission() {
		return msnMission;
	}
	public void setMsnMission(String msnMission) {
		this.msnMission = msnMission;
	}
	public String getMsnCodeSort() {
		return msnCodeSort;
	}
	public void setMsnCodeSort(String msnCodeSort) {
		this.msnCodeSort = msnCodeSort;
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getVstCompTag() {
		return vstCompTag;
	}
	public void setVstCompTag(String vstCompTag) {
		this.vstCompTag = vstCompTag;
	}
	public String getIoMode() {
		return ioMode;
	}
	public void setIoMode(String ioMode) {
		this.ioMode = ioMode;
	}
	public String getMsnMisstat() {
		return msnMisstat;
	}
	public void setMsnMisstat(String msnMisstat) {
		this.msnMisstat = msnMisstat;
	}
	public String getMsnGateNo() {
		return msnGateNo;
	}
	public void setMsnGateNo(String msnGateNo) {
		this.msnGateNo = msnGateNo;
	}
	public String getMsnCancelTag() {
		return msnCancelTag;
	}
	public void setMsnCancelTag(String msnCancelTag) {
		this.msnCancelTag = msnCancelTag;
	}
	public String getClocation() {
		return clocation;
	}
	public void setClocation(String clocation) {
		this.clocation = clocation;
	}
	public String getCsituation() {
		return csituation;
	}
	public void setCsituation(String csituation) {
		this.csituation = csituation;
	}
	public String getPlocation() {
		return plocation;
	}
	public void setPlocation(String plocation) {
		this.plocation = plocation;
	}
	public String getPsituation() {
		return psituation;
	}
	public void setPsituation(String psituation) {
		this.psituation = psituation;
	}
	public String getCyyCont() {
		return cyyCont;
	}
	public void setCyyCont(String cyyCont) {
		this.cyyCont = cyyCont;
	}
	public String getVstCancelTag() {
		return vstCancelTag;
	}
	public void setVstCancelTag(String vstCancelTag) {
		this.vstCancelTag = vstCancelTag;
	}
	public String getMsnSeq() {
		return msnSeq;
	}
	public void setMsnSeq(String msnSeq) {
		this.msnSeq = msnSeq;
	}
	/**
	 * Like every getter here, it returns the stored reference unchanged, which is null if the
	 * setter was never called.
	 */
	public String getMsnEmptySeq() {
		return msnEmptySeq;
	}
	/**
	 * Accepts null or any string without trimming, and the last call wins.
	 */
	public void setMsnEmptySeq(String msnEmptySeq) {
		this.msnEmptySeq = msnEmptySeq;
	}		
}
