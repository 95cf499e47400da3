/*
 * Carries one record's worth of values between layers as a mutable bean. Every field is private
 * and reached only through its own getter and setter, and each setter stores its argument exactly
 * as passed, with no trimming, parsing, defaulting or null check. All fields are Strings except
 * refno, a raw ArrayList kept by reference. There is no explicit constructor, so every field
 * starts as null and stays null until its setter is called, and the class imposes no call order or
 * link between fields.
 */
package com.evratia.domain.gate;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementing Serializable lets instances go through Java object serialization only when every
 * field value can: the Strings always can, and refno can only if each element put in it is
 * serializable. No serialVersionUID is declared, so the runtime computes one from the class shape,
 * and adding, removing or retyping a field makes streams written before the change unreadable.
 */
public class CopinoDomain implements Serializable {
  private String etcStFilename;
  private String etcStEdocno;
  private String etcStInout;
  
  private String etcStContno;
  private String etcStStatpara;
  private String etcStPrcsstat;
  
  private String etcStVssloper;
  private String etcStSendid;
  private String etcStRecvdate;
  
  private String etcStRemarks1;
  private String etcStRemarks2;
  private String etcStRemarks3;
  private String etcStRemarks;
  
  private String ISO;
  private String FM;
  private String VVD;
  private String POD;
  private String TEMP;
  private String IMDG;
  
  private String ecoArrived;
  private String truckin; 
  private String allerror;
  private String errorMsg;
  
  private String etcStEdocid;
  /**
   * frmDateTime and toDateTime are independent strings; nothing in this class checks their format
   * or compares one with the other.
   */
  private String frmDateTime;
  private String toDateTime;
  private String bookingNo;
  
  private String DONo;
  private String sealNo;
  private String trucker;
  
  private String shipper;
  private String overSize;
  private String location;
  
  /**
   * frmUpdateTime and toUpdateTime work the same way: two unrelated strings, with no check of
   * format or order.
   */
  private String frmUpdateTime;
  private String toUpdateTime;
  /**
   * weight is text, not a number, so any sum or comparison needs the caller to parse it, and a
   * non-numeric value is accepted here without complaint.
   */
  private String weight;
  private String bondarea;
  
  private String regoNo;
  private String contClass;
  private String appointment;

  private String sendDateTime;

  private String podName;
  private String finalCode;
  private String finalName;
  private String vslName;
  private String vslDepartDate;
  /**
   * etcStRecvtime is set apart from etcStRecvdate, and nothing keeps the two consistent, so
   * callers that need both must set both.
   */
  private String etcStRecvtime;
  private String tsGubun;
  /**
   * The list is raw, so its element type is not checked at compile time; readers must cast
   * elements to whatever type the writer added, and a wrong cast fails only at run time with
   * ClassCastException.
   */
  private ArrayList refno;  
  
  private String csname;
  private String info;
  private String accedate;
  private String desc1;
  private String desc2;
  private String etcStPhone;
  /**
	 * @return the etcStPhone
	 */
	public String getEtcStPhone() {
		return etcStPhone;
	}
	/**
	 * @param etcStPhone the etcStPhone to set
	 */
	public void setEtcStPhone(String etcStPhone) {
		this.etcStPhone = etcStPhone;
	}
public String getAllerror() {
	return allerror;
}
public void setAllerror(String allerror) {
	this.allerror = allerror;
}
public String getEcoArrived() {
	return ecoArrived;
}
public void setEcoArrived(String ecoArrived) {
	this.ecoArrived = ecoArrived;
}
public String getTruckin() {
	return truckin;
}
public void setTruckin(String truckin) {
	this.truckin = truckin;
}
public String getEtcStFilename() {
	return etcStFilename;
}
public void setEtcStFilename(String etcStFilename) {
	this.etcStFilename = etcStFilename;
}
public String getEtcStEdocno() {
	return etcStEdocno;
}
public void setEtcStEdocno(String etcStEdocno) {
	this.etcStEdocno = etcStEdocno;
}
public String getEtcStInout() {
	return etcStInout;
}
public void setEtcStInout(String etcStInout) {
	this.etcStInout = etcStInout;
}
public String getEtcStContno() {
	return etcStContno;
}
public void setEtcStContno(String etcStContno) {
	this.etcStContno = etcStContno;
}
public String getEtcStStatpara() {
	return etcStStatpara;
}
public void setEtcStStatpara(String etcStStatpara) {
	this.etcStStatpara = etcStStatpara;
}
public String getEtcStPrcsstat() {
	return etcStPrcsstat;
}
public void setEtcStPrcsstat(String etcStPrcsstat) {
	this.etcStPrcsstat = etcStPrcsstat;
}
public String getEtcStVssloper() {
	return etcStVssloper;
}
public void setEtcStVssloper(String etcStVssloper) {
	this.etcStVssloper = etcStVssloper;
}
public String getEtcStSendid() {
	return etcStSendid;
}
public void setEtcStSendid(String etcStSendid) {
	this.etcStSendid = etcStSendid;
}
public String getEtcStRecvdate() {
	return etcStRecvdate;
}
public void setEtcStRecvdate(String etcStRecvdate) {
	this.etcStRecvdate = etcStRecvdate;
}
public String getEtcStRemarks1() {
	return etcStRemarks1;
}
public void setEtcStRemarks1(String etcStRemarks1) {
	this.etcStRemarks1 = etcStRemarks1;
}
public String getEtcStRemarks2() {
	return etcStRemarks2;
}
public void setEtcStRemarks2(String etcStRemarks2) {
	this.etcStRemarks2 = etcStRemarks2;
}
public String getEtcStRemarks3() {
	return etcStRemarks3;
}
public void setEtcStRemarks3(String etcStRemarks3) {
	this.etcStRemarks3 = etcStRemarks3;
}
public String getEtcStRemarks() {
	return etcStRemarks;
}
public void setEtcStRemarks(String etcStRemarks) {
	this.etcStRemarks = etcStRemarks;
}
public String getISO() {
	return ISO;
}
/**
 * The parameter differs from the field only in letter case, so the unqualified assignment writes
 * the field without needing this. The setters for FM, VVD, POD, TEMP and IMDG rely on the same
 * pattern.
 */
public void setISO(String iSO) {
	ISO = iSO;
}
public String getFM() {
	return FM;
}
public void setFM(String fM) {
	FM = fM;
}
public String getVVD() {
	return VVD;
}
public void setVVD(String vVD) {
	VVD = vVD;
}
public String getPOD() {
	return POD;
}
public void setPOD(String pOD) {
	POD = pOD;
}
public String getTEMP() {
	return TEMP;
}
public void setTEMP(String tEMP) {
	TEMP = tEMP;
}
public String getIMDG() {
	return IMDG;
}
public void setIMDG(String iMDG) {
	IMDG = iMDG;
}
public String getCsname() {
	return csname;
}
public void setCsname(String csname) {
	this.csname = csname;
}
public String getInfo() {
	return info;
}
public void setInfo(String info) {
	this.info = info;
}
public String getAccedate() {
	return accedate;
}
public void setAccedate(String accedate) {
	this.accedate = accedate;
}
public String getDesc1() {
	return desc1;
}
public void setDesc1(String desc1) {
	this.desc1 = desc1;
}
public String getDesc2() {
	return desc2;
}
public void setDesc2(String desc2) {
	this.desc2 = desc2;
}
public String getErrorMsg() {
	return errorMsg;
}
public void setErrorMsg(String errorMsg) {
	this.errorMsg = errorMsg;
}
public String getEtcStEdocid() {
	return etcStEdocid;
}
public void setEtcStEdocid(String etcStEdocid) {
	this.etcStEdocid = etcStEdocid;
}
public String getFrmDateTime() {
	return frmDateTime;
}
public void setFrmDateTime(String frmDateTime) {
	this.frmDateTime = frmDateTime;
}
public String getToDateTime() {
	return toDateTime;
}
public void setToDateTime(String toDateTime) {
	this.toDateTime = toDateTime;
}
public String getBookingNo() {
	return bookingNo;
}
public void setBookingNo(String bookingNo) {
	this.bookingNo = bookingNo;
}
public String getDONo() {
	return DONo;
}
/**
 * The parameter is named no while the field is DONo, so the names never collide and the plain
 * assignment writes the field.
 */
public void setDONo(String no) {
	DONo = no;
}
public String getSealNo() {
	return sealNo;
}
public void setSealNo(String sealNo) {
	this.sealNo = sealNo;
}
public String getTrucker() {
	return trucker;
}
public void setTrucker(String trucker) {
	this.trucker = trucker;
}
public String getShipper() {
	return shipper;
}
public void setShipper(String shipper) {
	this.shipper = shipper;
}
public String getOverSize() {
	return overSize;
}
public void setOverSize(String overSize) {
	this.overSize = overSize;
}
public String getLocation() {
	return location;
}
public void setLocation(String location) {
	this.location = location;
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
public String getWeight() {
	return weight;
}
public void setWeight(String weight) {
	this.weight = weight;
}
public String getBondarea() {
	return bondarea;
}
public void setBondarea(String bondarea) {
	this.bondarea = bondarea;
}
public String getRegoNo() {
	return regoNo;
}
public void setRegoNo(String regoNo) {
	this.regoNo = regoNo;
}
public String getContClass() {
	return contClass;
}
public void setContClass(String contClass) {
	this.contClass = contClass;
}
public String getPodName() {
	return podName;
}
public void setPodName(String podName) {
	this.podName = podName;
}
public String getFinalCode() {
	return finalCode;
}
public void setFinalCode(String finalCode) {
	this.finalCode = finalCode;
}
public String getFinalName() {
	return finalName;
}
public void setFinalName(String finalName) {
	this.finalName = finalName;
}
public String getVslName() {
	return vslName;
}
public void setVslName(String vslName) {
	this.vslName = vslName;
}
public String getVslDepartDate() {
	return vslDepartDate;
}
public void setVslDepartDate(String vslDepartDate) {
	this.vslDepartDate = vslDepartDate;
}
/**
 * Returns the very list object last passed to setRefno, or null if none was, so adding to or
 * clearing the returned list changes this object's state too.
 */
public ArrayList getRefno() {
	return refno;
}
/**
 * Keeps the caller's list reference rather than a copy, so later changes the caller makes to that
 * list show through getRefno; null is accepted and clears the field.
 */
public void setRefno(ArrayList refno) {
	this.refno = refno;
}
public String getEtcStRecvtime() {
	return etcStRecvtime;
}
public void setEtcStRecvtime(String etcStRecvtime) {
	this.etcStRecvtime = etcStRecvtime;
}
public String getTsGubun() {
	return tsGubun;
}
public void setTsGubun(String tsGubun) {
	this.tsGubun = tsGubun;
}
public String getAppointment() {
	return appointment;
}
public void setAppointment(String appointment) {
	this.appointment = appointment;
}
public String getSendDateTime() {
	return sendDateTime;
}
public void setSendDateTime(String sendDateTime) {
	this.sendDateTime = sendDateTime;
}



  
  
  
}
