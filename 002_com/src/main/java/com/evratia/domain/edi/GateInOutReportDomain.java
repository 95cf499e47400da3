package com.evratia.domain.edi;

import java.io.Serializable;

/**
 * EDI - GATEINOUTREPORT会话历史查询
 * */
@SuppressWarnings("serial")
public class GateInOutReportDomain implements Serializable{
	
	/*序号*/
	private String seq;
	
	/*所属班*/
	private String partCode;
	
	/*行业自定义区*/
	private String contOpr;
	
	/*码头船舶访问*/
	private String vslVisit;
	
	/*文件最终改定日期*/
	private String lastDate;
	
	/*移动类型*/
	private String moveType;
	
	/*船舶代码*/
	private String vslCode;
	
	/*码头航次*/
	private String tmlVoy;
	
	/*船公司使用船舶航次*/
	private String vslVoy;
	
	/*船舶名*/
	private String vslName;
	
	/*卸货日期*/
	private String opl;
	
	/*装货口其时间*/
	private String opd;
	
	/*地址*/
	private String dst;
	
	/*集装箱号*/
	private String contNo;
	
	/*集装箱大小类型代码*/
	private String contType;
	
	/*集装箱性质代码*/
	private String contStatus;
	
	/*FE状态*/
	private String feStatus;
	
	/*集装箱移动日期*/
	private String moveDate;
	
	/*重量*/
	private String weigth;
	
	/*多长正反方向*/
	private String overFornt;
	
	/*多长正反方向*/
	private String overBack;
	
	/*多宽左右方向*/
	private String overRight;
	
	/*多宽左右方向*/
	private String overLeft;
	
	/*多高上下方向*/
	private String overTop;
	
	/*温度*/
	private String temp;
	
	/*管理代码集装箱封条号码*/
	private String oprSeal1;
	
	/*管理代码集装箱封条号码*/
	private String oprSeal2;
	
	/*管理代码集装箱封条号码*/
	private String oprSeal3;
	
	/*客户集装箱封条号码*/
	private String cusSeal1;
	
	/*客户集装箱封条号码*/
	private String cusSeal2;
	
	/*危险品等级*/
	private String imdg;
	
	/*集装箱移动类型*/
	private String moveCode;
	
	/*TRUCK NO*/
	private String truck;
	
	/*BL NO*/
	private String billNo;
	
	/*Booking No*/
	private String booking;

	/*TML-EDI码头EDI进港口数据接收状态 R, S(Success), E(Error)*/
	private String status;
	
	/*TML-EDI码头EDI进港口数据接收状态消息*/
	private String stsMsg;
	
	/*FRM_UPDATE_TIME*/
	private String frmUpdateTime;
	
	/*TO_UPDATE_TIME*/
	private String toUpdateTime;
	
	/**
	 * @return the seq
	 */
	public String getSeq() {
		// seq is text, so string comparison orders "10" before "9". Numeric order requires parsing
		// first.
		return seq;
	}
	/**
	 * @param seq the seq to set
	 */
	public void setSeq(String seq) {
		this.seq = seq;
	}
	/**
	 * @return the partCode
	 */
	public String getPartCode() {
		return partCode;
	}
	/**
	 * @param partCode the partCode to set
	 */
	public void setPartCode(String partCode) {
		this.partCode = partCode;
	}
	/**
	 * @return the vslVisit
	 */
	public String getVslVisit() {
		return vslVisit;
	}
	/**
	 * @param vslVisit the vslVisit to set
	 */
	public void setVslVisit(String vslVisit) {
		this.vslVisit = vslVisit;
	}
	/**
	 * @return the lastDate
	 */
	public String getLastDate() {
		return lastDate;
	}
	/**
	 * @param lastDate the lastDate to set
	 */
	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}
	/**
	 * @return the moveType
	 */
	public String getMoveType() {
		return moveType;
	}
	/**
	 * @param moveType the moveType to set
	 */
	public void setMoveType(String moveType) {
		this.moveType = moveType;
	}
	/**
	 * @return the vslCode
	 */
	public String getVslCode() {
		return vslCode;
	}
	/**
	 * @param vslCode the vslCode to set
	 */
	public void setVslCode(String vslCode) {
		this.vslCode = vslCode;
	}
	/**
	 * @return the tmlVoy
	 */
	public String getTmlVoy() {
		return tmlVoy;
	}
	/**
	 * @param tmlVoy the tmlVoy to set
	 */
	public void setTmlVoy(String tmlVoy) {
		this.tmlVoy = tmlVoy;
	}
	/**
	 * @return the vslVoy
	 */
	public String getVslVoy() {
		return vslVoy;
	}
	/**
	 * @param vslVoy the vslVoy to set
	 */
	public void setVslVoy(String vslVoy) {
		this.vslVoy = vslVoy;
	}
	/**
	 * @return the vslName
	 */
	public String getVslName() {
		return vslName;
	}
	/**
	 * @param vslName the vslName to set
	 */
	public void setVslName(String vslName) {
		this.vslName = vslName;
	}
	/**
	 * @return the opl
	 */
	public String getOpl() {
		// opl and opd are stored as raw text with no date parsing. Their format is whatever the
		// setter received.
		return opl;
	}
	/**
	 * @param opl the opl to set
	 */
	public void setOpl(String opl) {
		this.opl = opl;
	}
	/**
	 * @return the opd
	 */
	public String getOpd() {
		return opd;
	}
	/**
	 * @param opd the opd to set
	 */
	public void setOpd(String opd) {
		this.opd = opd;
	}
	/**
	 * @return the dst
	 */
	public String getDst() {
		return dst;
	}
	/**
	 * @param dst the dst to set
	 */
	public void setDst(String dst) {
		this.dst = dst;
	}
	/**
	 * @return the contNo
	 */
	public String getContNo() {
		return contNo;
	}
	/**
	 * @param contNo the contNo to set
	 */
	public void setContNo(String contNo) {
		this.contNo = contNo;
	}
	/**
	 * @return the contType
	 */
	public String getContType() {
		return contType;
	}
	/**
	 * @param contType the contType to set
	 */
	public void setContType(String contType) {
		this.contType = contType;
	}
	/**
	 * @return the contStatus
	 */
	public String getContStatus() {
		return contStatus;
	}
	/**
	 * @param contStatus the contStatus to set
	 */
	public void setContStatus(String contStatus) {
		this.contStatus = contStatus;
	}
	/**
	 * @return the feStatus
	 */
	public String getFeStatus() {
		return feStatus;
	}
	/**
	 * @param feStatus the feStatus to set
	 */
	public void setFeStatus(String feStatus) {
		this.feStatus = feStatus;
	}
	/**
	 * @return the moveDate
	 */
	public String getMoveDate() {
		return moveDate;
	}
	/**
	 * @param moveDate the moveDate to set
	 */
	public void setMoveDate(String moveDate) {
		this.moveDate = moveDate;
	}
	/**
	 * @return the weigth
	 */
	public String getWeigth() {
		// The property name is "weigth", spelled as in the field. Arithmetic needs parsing by the
		// caller, and parsing throws NumberFormatException on empty or non-numeric text.
		return weigth;
	}
	/**
	 * @param weigth the weigth to set
	 */
	public void setWeigth(String weigth) {
		this.weigth = weigth;
	}
	/**
	 * @return the overFornt
	 */
	public String getOverFornt() {
		// overFornt, overBack, overRight, overLeft and overTop are five independent values. No
		// total length, width or height is computed from them.
		return overFornt;
	}
	/**
	 * @param overFornt the overFornt to set
	 */
	public void setOverFornt(String overFornt) {
		this.overFornt = overFornt;
	}
	/**
	 * @return the overBack
	 */
	public String getOverBack() {
		return overBack;
	}
	/**
	 * @param overBack the overBack to set
	 */
	public void setOverBack(String overBack) {
		this.overBack = overBack;
	}
	/**
	 * @return the overRight
	 */
	public String getOverRight() {
		return overRight;
	}
	/**
	 * @param overRight the overRight to set
	 */
	public void setOverRight(String overRight) {
		this.overRight = overRight;
	}
	/**
	 * @return the overLeft
	 */
	public String getOverLeft() {
		return overLeft;
	}
	/**
	 * @param overLeft the overLeft to set
	 */
	public void setOverLeft(String overLeft) {
		this.overLeft = overLeft;
	}
	/**
	 * @return the overTop
	 */
	public String getOverTop() {
		return overTop;
	}
	/**
	 * @param overTop the overTop to set
	 */
	public void setOverTop(String overTop) {
		this.overTop = overTop;
	}
	/**
	 * @return the temp
	 */
	public String getTemp() {
		return temp;
	}
	/**
	 * @param temp the temp to set
	 */
	public void setTemp(String temp) {
		this.temp = temp;
	}
	/**
	 * @return the oprSeal1
	 */
	public String getOprSeal1() {
		// Seals occupy fixed slots: three operator seals (oprSeal1 to oprSeal3) and two customer
		// seals (cusSeal1, cusSeal2). Any further seal has no field here.
		return oprSeal1;
	}
	/**
	 * @param oprSeal1 the oprSeal1 to set
	 */
	public void setOprSeal1(String oprSeal1) {
		this.oprSeal1 = oprSeal1;
	}
	/**
	 * @return the oprSeal2
	 */
	public String getOprSeal2() {
		return oprSeal2;
	}
	/**
	 * @param oprSeal2 the oprSeal2 to set
	 */
	public void setOprSeal2(String oprSeal2) {
		this.oprSeal2 = oprSeal2;
	}
	/**
	 * @return the oprSeal3
	 */
	public String getOprSeal3() {
		return oprSeal3;
	}
	/**
	 * @param oprSeal3 the oprSeal3 to set
	 */
	public void setOprSeal3(String oprSeal3) {
		this.oprSeal3 = oprSeal3;
	}
	/**
	 * @return the cusSeal1
	 */
	public String getCusSeal1() {
		return cusSeal1;
	}
	/**
	 * @param cusSeal1 the cusSeal1 to set
	 */
	public void setCusSeal1(String cusSeal1) {
		this.cusSeal1 = cusSeal1;
	}
	/**
	 * @return the cusSeal2
	 */
	public String getCusSeal2() {
		return cusSeal2;
	}
	/**
	 * @param cusSeal2 the cusSeal2 to set
	 */
	public void setCusSeal2(String cusSeal2) {
		this.cusSeal2 = cusSeal2;
	}
	/**
	 * @return the imdg
	 */
	public String getImdg() {
		return imdg;
	}
	/**
	 * @param imdg the imdg to set
	 */
	public void setImdg(String imdg) {
		this.imdg = imdg;
	}
	/**
	 * @return the moveCode
	 */
	public String getMoveCode() {
		return moveCode;
	}
	/**
	 * @param moveCode the moveCode to set
	 */
	public void setMoveCode(String moveCode) {
		this.moveCode = moveCode;
	}
	/**
	 * @return the truck
	 */
	public String getTruck() {
		return truck;
	}
	/**
	 * @param truck the truck to set
	 */
	public void setTruck(String truck) {
		this.truck = truck;
	}
	/**
	 * @return the billNo
	 */
	public String getBillNo() {
		return billNo;
	}
	/**
	 * @param billNo the billNo to set
	 */
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}
	/**
	 * @return the booking
	 */
	public String getBooking() {
		return booking;
	}
	/**
	 * @param booking the booking to set
	 */
	public void setBooking(String booking) {
		this.booking = booking;
	}
	/**
	 * @return the status
	 */
	public String getStatus() {
		// The field comment lists R, S and E, but the setter does not enforce them. Put the
		// constant first in comparisons so that a null status yields false.
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @return the stsMsg
	 */
	public String getStsMsg() {
		return stsMsg;
	}
	/**
	 * @param stsMsg the stsMsg to set
	 */
	public void setStsMsg(String stsMsg) {
		this.stsMsg = stsMsg;
	}
	/**
	 * @return the contOpr
	 */
	public String getContOpr() {
		// contOpr is bound by this exact name. Copying by property name into a class that uses
		// another name for the same data will leave it unset.
		return contOpr;
	}
	/**
	 * @param contOpr the contOpr to set
	 */
	public void setContOpr(String contOpr) {
		this.contOpr = contOpr;
	}
	/**
	 * @return the frmUpdateTime
	 */
	public String getFrmUpdateTime() {
		// frmUpdateTime and toUpdateTime are the bounds of a time query, both text. Nothing here
		// checks their order or presence, so a null bound must be handled where the query is
		// built.
		return frmUpdateTime;
	}
	/**
	 * @param frmUpdateTime the frmUpdateTime to set
	 */
	public void setFrmUpdateTime(String frmUpdateTime) {
		this.frmUpdateTime = frmUpdateTime;
	}
	/**
	 * @return the toUpdateTime
	 */
	public String getToUpdateTime() {
		return toUpdateTime;
	}
	/**
	 * @param toUpdateTime the toUpdateTime to set
	 */
	public void setToUpdateTime(String toUpdateTime) {
		this.toUpdateTime = toUpdateTime;
	}
	
}
