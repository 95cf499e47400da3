/*
 * Holds one BAPLIE upload or download record as a flat set of String properties covering vessel,
 * voyage, container, port, file and status values. Every field starts as null, and each getter and
 * setter only returns or stores the reference, with no validation, trimming or conversion, so
 * null, empty or malformed text passes through unchanged. No accessor depends on another, and
 * calls can come in any order. The class uses default Java serialization without a declared
 * serialVersionUID, so the runtime derives one from the class structure, and adding, removing or
 * renaming fields changes it for previously serialized instances.
 */
package com.evratia.domain.edi;

import java.io.Serializable;

/**
 * 
 * BAPLIE 업로드/다운로드 Domain
 * @클래스명 : BaplieInOutboundDomain
 */
public class BaplieInOutboundDomain implements Serializable {
	/**
	 * Independent of seqNo and refSeq further down; each has its own accessor pair, and none is
	 * derived from or kept in step with another.
	 */
	private String seq;// 일련번호
	private String lastDate;// 일자
	private String vslOper;
	private String msgCode;
	private String vslVisit;
	private String vslName;// 선명
	private String vslVoyage;// 항차
	private String cntr;// 컨테이너
	private String status;// 상태
	private String statusmsg;// 상태메시지
	/**
	 * Separate from the filename field declared later: getFileName and getFilename read different
	 * fields, so a value stored through one accessor is never visible through the other.
	 */
	private String fileName;

	private String vslCode;

	private String partnerCode;// 거래처 코드
	private String submitDate;// 제출일
	private String vslId;// 모선항차
	private String edit;
	/**
	 * Both ends of this pair are plain strings; nothing here checks their format or that the from
	 * value precedes the to value, so any range check belongs to the code that reads them.
	 */
	private String frmUpdateTime;
	private String toUpdateTime;

	private String inoutBound;
	private String contStwg;
	private String grosWqal;
	private String grosWght;
	private String contOper;
	private String fullEmpt;
	private String orgnPort;
	private String dchgPort;
	private String destPort;
	private String tmprQulf;
	private String tmprCont;
	/**
	 * Stored apart from cntr; setting one leaves the other untouched, so code that fills one does
	 * not populate the other.
	 */
	private String contNo;
	private String contIso;
	private String contStatus;
	
	private String dngerImdg;
	
	private String errInfo;
	
	/**
	 * These hold their own values, independent of vslName and vslVoyage; setting vessel or voyage
	 * leaves that pair unchanged, and the reverse holds as well.
	 */
	private String vessel;
	private String voyage;
	private String refSeq;
	
	/**
	 * Returns exactly what the matching setter last stored, or null if it was never called; the
	 * same holds for every getter in the class.
	 */
	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getVoyage() {
		return voyage;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public String getRefSeq() {
		return refSeq;
	}

	public void setRefSeq(String refSeq) {
		this.refSeq = refSeq;
	}

	public String getDngerImdg() {
		return dngerImdg;
	}

	public void setDngerImdg(String dngerImdg) {
		this.dngerImdg = dngerImdg;
	}

	public String getVslCode() {
		return vslCode;
	}

	public void setVslCode(String vslCode) {
		this.vslCode = vslCode;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getLastDate() {
		return lastDate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}

	public String getVslOper() {
		return vslOper;
	}

	public void setVslOper(String vslOper) {
		this.vslOper = vslOper;
	}

	public String getMsgCode() {
		return msgCode;
	}

	public void setMsgCode(String msgCode) {
		this.msgCode = msgCode;
	}

	public String getVslVisit() {
		return vslVisit;
	}

	public void setVslVisit(String vslVisit) {
		this.vslVisit = vslVisit;
	}

	public String getVslName() {
		return vslName;
	}

	public void setVslName(String vslName) {
		this.vslName = vslName;
	}

	public String getVslVoyage() {
		return vslVoyage;
	}

	public void setVslVoyage(String vslVoyage) {
		this.vslVoyage = vslVoyage;
	}

	public String getCntr() {
		return cntr;
	}

	public void setCntr(String cntr) {
		this.cntr = cntr;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusmsg() {
		return statusmsg;
	}

	public void setStatusmsg(String statusmsg) {
		this.statusmsg = statusmsg;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getSubmitDate() {
		return submitDate;
	}

	public void setSubmitDate(String submitDate) {
		this.submitDate = submitDate;
	}

	public String getVslId() {
		return vslId;
	}

	public void setVslId(String vslId) {
		this.vslId = vslId;
	}

	public String getEdit() {
		return edit;
	}

	public void setEdit(String edit) {
		this.edit = edit;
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

	public String getInoutBound() {
		return inoutBound;
	}

	public void setInoutBound(String inoutBound) {
		this.inoutBound = inoutBound;
	}

	/**
	 * Reads seqNo, which is declared below this accessor; Java resolves fields regardless of
	 * declaration order, so the placement has no effect.
	 */
	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	private String seqNo;
	private String funName;
	/**
	 * Its accessors getFilename and setFilename derive the bean property name filename, which
	 * differs from the fileName property only in case, so name-based lookups must use the exact
	 * spelling.
	 */
	private String filename;
	/**
	 * Holds its content only as a String, so whatever the caller puts here must already be in text
	 * form; the class does no encoding or size check.
	 */
	private String fileData;
	private String fileType;

	public String getFunName() {
		return funName;
	}

	public void setFunName(String funName) {
		this.funName = funName;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getFileData() {
		return fileData;
	}

	public void setFileData(String fileData) {
		this.fileData = fileData;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getContStwg() {
		return contStwg;
	}

	public void setContStwg(String contStwg) {
		this.contStwg = contStwg;
	}

	public String getGrosWqal() {
		return grosWqal;
	}

	public void setGrosWqal(String grosWqal) {
		this.grosWqal = grosWqal;
	}

	public String getGrosWght() {
		return grosWght;
	}

	public void setGrosWght(String grosWght) {
		this.grosWght = grosWght;
	}

	public String getContOper() {
		return contOper;
	}

	public void setContOper(String contOper) {
		this.contOper = contOper;
	}

	public String getFullEmpt() {
		return fullEmpt;
	}

	public void setFullEmpt(String fullEmpt) {
		this.fullEmpt = fullEmpt;
	}

	public String getOrgnPort() {
		return orgnPort;
	}

	public void setOrgnPort(String orgnPort) {
		this.orgnPort = orgnPort;
	}

	public String getDchgPort() {
		return dchgPort;
	}

	public void setDchgPort(String dchgPort) {
		this.dchgPort = dchgPort;
	}

	public String getDestPort() {
		return destPort;
	}

	public void setDestPort(String destPort) {
		this.destPort = destPort;
	}

	public String getTmprQulf() {
		return tmprQulf;
	}

	public void setTmprQulf(String tmprQulf) {
		this.tmprQulf = tmprQulf;
	}

	public String getTmprCont() {
		return tmprCont;
	}

	public void setTmprCont(String tmprCont) {
		this.tmprCont = tmprCont;
	}

	public String getContNo() {
		return contNo;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	public String getContIso() {
		return contIso;
	}

	public void setContIso(String contIso) {
		this.contIso = contIso;
	}

	public String getContStatus() {
		return contStatus;
	}

	public void setContStatus(String contStatus) {
		this.contStatus = contStatus;
	}

	public String getErrInfo() {
		return errInfo;
	}

	public void setErrInfo(String errInfo) {
		this.errInfo = errInfo;
	}

	/**
	 * Stored as text, so no numeric parsing, sign or range check happens here; any conversion is
	 * left to whoever reads these values.
	 */
	private String overFront;
	private String overBack;
	private String overLeft;
	private String overRight;
	private String overHigh;
	private String leadStwage;
	/**
	 * Kept apart from lastDate, submitDate and the from/to update pair; the class never combines
	 * the date and time parts or derives one value from another.
	 */
	private String upDateDate;
	private String upDateTime;
	/**
	 * Independent of status, statusmsg and errInfo; none of the four is set when another changes.
	 */
	private String result;
	
	

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getOverFront() {
		return overFront;
	}

	public void setOverFront(String overFront) {
		this.overFront = overFront;
	}

	public String getOverBack() {
		return overBack;
	}

	public void setOverBack(String overBack) {
		this.overBack = overBack;
	}

	public String getOverLeft() {
		return overLeft;
	}

	public void setOverLeft(String overLeft) {
		this.overLeft = overLeft;
	}

	public String getOverRight() {
		return overRight;
	}

	public void setOverRight(String overRight) {
		this.overRight = overRight;
	}

	public String getOverHigh() {
		return overHigh;
	}

	public void setOverHigh(String overHigh) {
		this.overHigh = overHigh;
	}

	public String getLeadStwage() {
		return leadStwage;
	}

	public void setLeadStwage(String leadStwage) {
		this.leadStwage = leadStwage;
	}

	/**
	 * Per the getter naming convention, the property name derived from this accessor is upDateDate
	 * with that exact capitalization, so name-based mapping must match it.
	 */
	public String getUpDateDate() {
		return upDateDate;
	}

	public void setUpDateDate(String upDateDate) {
		this.upDateDate = upDateDate;
	}

	public String getUpDateTime() {
		return upDateTime;
	}

	/**
	 * Stores the reference as given, including null or empty text, and returns nothing.
	 */
	public void setUpDateTime(String upDateTime) {
		this.upDateTime = upDateTime;
	}

	

}
