/*
 * Holds one CODECO/COARRI record as a flat set of String properties for vessel, voyage, container,
 * move, seal, truck and status values. Every field starts as null, and each accessor pair only
 * stores or returns the reference, with no validation or conversion, so null, empty or malformed
 * text passes through unchanged. Accessors are independent of each other and need no call order.
 * Default Java serialization applies without a declared serialVersionUID, so changing the set of
 * fields changes the derived identity for previously serialized instances.
 */
package com.evratia.domain.edi;

import java.io.Serializable;

/**
 * 
 * CODECO 업로드/다운로드 Domain
 * @클래스명 : CodecoCoarriDomain
 */
public class CodecoCoarriDomain implements Serializable {
	/**
	 * Only a plain string; the class neither generates nor checks uniqueness, so two records can
	 * carry the same value.
	 */
	private String seq;
	private String partCode;
	private String vslVisit; 
	private String lastDate;
	private String moveType;
	private String vslCode;
	private String tmlVoy;
	private String vslVoy;
	private String vslName;
	private String opl;
	private String opd;
	private String dst;
	private String contNo;
	private String contType;
	private String contStatus;
	private String feStatus;
	private String moveDate;
	/**
	 * Property names follow the field spelling exactly, so code that binds or reads this value by
	 * name must use weigth, and overFornt below, as written.
	 */
	private String weigth;
	/**
	 * The five over values are strings, so no numeric parsing, unit or range check is done here;
	 * conversion is up to the caller.
	 */
	private String overFornt;
	private String overBack;
	private String overRight;
	private String overLeft;
	private String overTop;
	private String temp;
	/**
	 * Seal slots are fixed at three oprSeal and two cusSeal fields, each with its own accessor
	 * pair; a further seal value has nowhere to go without adding a field and accessors.
	 */
	private String oprSeal1;
	private String oprSeal2;
	private String oprSeal3;
	private String cusSeal1;
	private String cusSeal2;
	private String imdg;
	private String moveCode;
	private String sender;
	

	/**
	 * Of these three, only truck has accessors near the other fields; truckorder and truckbatch
	 * have their accessor pairs at the end of the class.
	 */
	private String truck;
	private String truckorder;
	private String truckbatch;
	
	
	private String billNo; /* 선하증권번호 */
	/**
	 * Stored independently of billNo; the class does not require either one or link them.
	 */
	private String booking;
	
	
	
	
	
	

	private String status;
	private String stsMsg;
	private String contOpr; /*컨테이너 운영사*/
	
	/**
	 * Neither this nor toUpdateTime is checked for format or order, so a start later than the end
	 * is accepted as is.
	 */
	private String frmUpdateTime; //조회 시작시간
	
	private String toUpdateTime; //조회 끝 시간
	
	private String callSign; //CallSign
	private String vslOpr;
	private String category;
	private String stowage; //적재정보
	
	/**
	 * This and isNotComplete are Strings, not booleans, so each can be null, empty or any text,
	 * and readers must compare the text themselves.
	 */
	private String isklnet;/*klnet 전송된 여부*/
	/**
	 * Used as it stands: a free string with no allowed values enforced here.
	 */
	private String gubun; 
	private String isNotComplete;
	
	
	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getPartCode() {
		return partCode;
	}

	public void setPartCode(String partCode) {
		this.partCode = partCode;
	}

	public String getVslVisit() {
		return vslVisit;
	}

	public void setVslVisit(String vslVisit) {
		this.vslVisit = vslVisit;
	}

	public String getLastDate() {
		return lastDate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}

	public String getMoveType() {
		return moveType;
	}

	public void setMoveType(String moveType) {
		this.moveType = moveType;
	}

	public String getVslCode() {
		return vslCode;
	}

	public void setVslCode(String vslCode) {
		this.vslCode = vslCode;
	}

	public String getTmlVoy() {
		return tmlVoy;
	}

	public void setTmlVoy(String tmlVoy) {
		this.tmlVoy = tmlVoy;
	}

	public String getVslVoy() {
		return vslVoy;
	}

	public void setVslVoy(String vslVoy) {
		this.vslVoy = vslVoy;
	}

	public String getVslName() {
		return vslName;
	}

	public void setVslName(String vslName) {
		this.vslName = vslName;
	}

	public String getOpl() {
		return opl;
	}

	public void setOpl(String opl) {
		this.opl = opl;
	}

	public String getOpd() {
		return opd;
	}

	public void setOpd(String opd) {
		this.opd = opd;
	}

	public String getDst() {
		return dst;
	}

	public void setDst(String dst) {
		this.dst = dst;
	}

	public String getContNo() {
		return contNo;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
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

	public String getFeStatus() {
		return feStatus;
	}

	public void setFeStatus(String feStatus) {
		this.feStatus = feStatus;
	}

	public String getMoveDate() {
		return moveDate;
	}

	public void setMoveDate(String moveDate) {
		this.moveDate = moveDate;
	}

	/**
	 * Returns the value stored under the weigth spelling; the derived bean property name is weigth
	 * as well.
	 */
	public String getWeigth() {
		return weigth;
	}

	public void setWeigth(String weigth) {
		this.weigth = weigth;
	}

	public String getOverFornt() {
		return overFornt;
	}

	public void setOverFornt(String overFornt) {
		this.overFornt = overFornt;
	}

	public String getOverBack() {
		return overBack;
	}

	public void setOverBack(String overBack) {
		this.overBack = overBack;
	}

	public String getOverRight() {
		return overRight;
	}

	public void setOverRight(String overRight) {
		this.overRight = overRight;
	}

	public String getOverLeft() {
		return overLeft;
	}

	public void setOverLeft(String overLeft) {
		this.overLeft = overLeft;
	}

	public String getOverTop() {
		return overTop;
	}

	public void setOverTop(String overTop) {
		this.overTop = overTop;
	}

	public String getTemp() {
		return temp;
	}

	public void setTemp(String temp) {
		this.temp = temp;
	}

	public String getOprSeal1() {
		return oprSeal1;
	}

	public void setOprSeal1(String oprSeal1) {
		this.oprSeal1 = oprSeal1;
	}

	public String getOprSeal2() {
		return oprSeal2;
	}

	public void setOprSeal2(String oprSeal2) {
		this.oprSeal2 = oprSeal2;
	}

	public String getOprSeal3() {
		return oprSeal3;
	}

	public void setOprSeal3(String oprSeal3) {
		this.oprSeal3 = oprSeal3;
	}

	public String getCusSeal1() {
		return cusSeal1;
	}

	public void setCusSeal1(String cusSeal1) {
		this.cusSeal1 = cusSeal1;
	}

	public String getCusSeal2() {
		return cusSeal2;
	}

	public void setCusSeal2(String cusSeal2) {
		this.cusSeal2 = cusSeal2;
	}

	public String getImdg() {
		return imdg;
	}

	public void setImdg(String imdg) {
		this.imdg = imdg;
	}

	public String getMoveCode() {
		return moveCode;
	}

	public void setMoveCode(String moveCode) {
		this.moveCode = moveCode;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	/**
	 * Returns only truck; truckorder and truckbatch are read through their own getters.
	 */
	public String getTruck() {
		return truck;
	}

	public void setTruck(String truck) {
		this.truck = truck;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getBooking() {
		return booking;
	}

	public void setBooking(String booking) {
		this.booking = booking;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	public String getStsMsg() {
		return stsMsg;
	}

	public void setStsMsg(String stsMsg) {
		this.stsMsg = stsMsg;
	}

	public String getContOpr() {
		return contOpr;
	}

	public void setContOpr(String contOpr) {
		this.contOpr = contOpr;
	}

	public String getFrmUpdateTime() {
		return frmUpdateTime;
	}

	public void setFrmUpdateTime(String frmUpdateTime) {
		this.frmUpdateTime = frmUpdateTime;
	}

	public String getToUpdateTime() {
		return toUpdateTime;
	}

	public void setToUpdateTime(String toUpdateTime) {
		this.toUpdateTime = toUpdateTime;
	}

	public String getCallSign() {
		return callSign;
	}

	public void setCallSign(String callSign) {
		this.callSign = callSign;
	}

	public String getVslOpr() {
		return vslOpr;
	}

	public void setVslOpr(String vslOpr) {
		this.vslOpr = vslOpr;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getStowage() {
		return stowage;
	}

	public void setStowage(String stowage) {
		this.stowage = stowage;
	}
	
	/**
	 * Because the return type is String, the is-prefix is part of the derived property name
	 * isklnet rather than a boolean getter convention.
	 */
	public String getIsklnet() {
		return isklnet;
	}

	public void setIsklnet(String isklnet) {
		this.isklnet = isklnet;
	}

	public String getGubun() {
		return gubun;
	}

	public void setGubun(String gubun) {
		this.gubun = gubun;
	}

	public String getIsNotComplete() {
		return isNotComplete;
	}

	public void setIsNotComplete(String isNotComplete) {
		this.isNotComplete = isNotComplete;
	}

	/**
	 * The lowercase o in the accessor name yields the property name truckorder, which name-based
	 * mapping must match exactly.
	 */
	public String getTruckorder() {
		return truckorder;
	}

	public void setTruckorder(String truckorder) {
		this.truckorder = truckorder;
	}

	public String getTruckbatch() {
		return truckbatch;
	}

	/**
	 * Stores the reference as given, including null or empty text; nothing else in the record
	 * changes.
	 */
	public void setTruckbatch(String truckbatch) {
		this.truckbatch = truckbatch;
	}
	
}
