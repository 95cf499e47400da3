/*
 * Gathers the data an inquiry returns for one container into a flat bean: its number, ISO code and
 * classes, statuses, positions, inbound and outbound vessel, voyage, mode and stowage, seals,
 * weights, temperatures, holds, and EDI and pre-advice marks. Every value is a String stored and
 * returned unchanged, except aryHoldList, which is a raw ArrayList. Seven marker fields start at
 * "N" and all other fields start null. No field is derived from another. Because the class is
 * Serializable and declares no serialVersionUID, Java serialization computes the id from the class
 * shape, so adding or removing a field changes it.
 */
package com.evratia.domain.container;

import java.util.ArrayList;
import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class ContainerInquiryDomainVO implements Serializable {
	/**
	 * Starts at "N" rather than null, as do cllContChk, isCll, preAdviceChk, isPreHaza,
	 * baplieContChk and isBaplie; a caller that compares with "N" gets a match on a fresh
	 * instance.
	 */
	private String isPreAdvice = "N";
	/**
	 * Independent of isPreAdvice and preAdviceChk: it starts null, and setting it leaves both "N"
	 * marks as they were.
	 */
	private String preAdvice;
	private String dgConfirm;
	/**
	 * Each event's date and time are split into two strings (inDate and inTime, outDate and
	 * outTime, onChaDate and onChaTime, outReqDate and outReqTime, inStkdate and inStktime,
	 * ediReceiveDate and ediReceiveTime), and none of them is parsed.
	 */
	private String inTime;
	private String outBoundChk;
	private String custHold;
	/**
	 * doChk and doDate are independent, so a date can be present while the mark is null, or the
	 * other way round.
	 */
	private String doChk;
	private String ediTemp;
	private String bondCargo;
	private String outStowage;
	/**
	 * Starts at "N" like isCll, but the two are separate fields, so setting one leaves the other
	 * at its own value.
	 */
	private String cllContChk = "N";
	private String inVessel;
	private String inDate;
	private String onChaTime;
	private String inStowage;
	private String ediReceiveDate;
	private String seal2;
	private String userId;
	private String outVoyageDesc;
	/**
	 * The over values (height here, and front, rear, left, right and overValue below) are strings,
	 * so any arithmetic needs the caller to parse them.
	 */
	private String overHeight;
	private String isocLengthDesc;
	private String mrn;
	private String xrayChk;
	/**
	 * Description fields such as this one, inVoyageDesc, outVesselDesc, outVoyageDesc,
	 * retSellDesc, xrayChkDesc and isocLengthDesc are not derived from their codes; each holds
	 * only what was set.
	 */
	private String inVesselDesc;
	private String orginPort;
	private String retSell;
	/**
	 * curStatus and curStatusCode are independent strings; nothing here maps a code to its text.
	 */
	private String curStatus;
	private String outVoyage;
	private String outVesselDesc;
	/**
	 * Unlike isCll or isBaplie, this starts null, so a check against "N" fails until a value is
	 * set.
	 */
	private String isYardCont;
	private String slaveOper;
	private String imdg;
	private String outReqTime;
	private String damage;
	private String isCll = "N";
	private String commodity;
	private String finalPort;
	private String outSender;
	private String bookingNo;
	private String ediReceiveTime;
	/**
	 * A raw ArrayList that is null until set; its elements come back as Object and the reader must
	 * cast them.
	 */
	private ArrayList aryHoldList;
	private String crChkData;
	private String inStktime;
	private String freeHoldCode;
	/**
	 * pweight and pweightKg are separate strings, and setting one never recomputes the other, so
	 * each is set on its own.
	 */
	private String pweight;
	private String pweightKg;
	/**
	 * seal1, seal2 and seal3 are three independent strings; none is ever filled from another.
	 */
	private String seal1;
	private String directShipYard;
	private String preAdviceChk = "N";
	private String specialType;
	private String xrayChkDesc;
	private String billNo;
	private String inVoyage;
	/**
	 * planStatusCode is independent of status and curStatusCode; each of the three status fields
	 * is set on its own.
	 */
	private String planStatusCode;
	/**
	 * inMoveSeq and outMoveSeq are strings, so sorting them orders text: "10" comes before "9".
	 */
	private String outMoveSeq;
	private String masOper;
	private String tmnlInCode;
	private String outDate;
	private String directYard;
	private String doDate;
	private String inStkdate;
	private String status;
	/**
	 * Also starts null, unlike the "N"-initialised marker fields, and nothing here links it to
	 * aryHoldList or holdDesc.
	 */
	private String isHoldData;
	/**
	 * baplieTruck and copinoTruck are two independent strings.
	 */
	private String baplieTruck;
	/**
	 * point and maxPoint are both strings, and nothing here compares them as numbers.
	 */
	private String point;
	/**
	 * iso and newIso are kept apart: setNewIso leaves iso unchanged, and setIso leaves newIso
	 * unchanged.
	 */
	private String iso;
	private String inVesselType;
	private String fire;
	/**
	 * unno, imdg, hazaContChk and hazaDirect are separate strings; nothing here makes one depend
	 * on another.
	 */
	private String unno;
	private String hazaContChk;
	private String baplieContChk = "N";
	private String retSellDesc;
	private String overFront;
	private String inVoyageDesc;
	private String hazaDirect;
	private String onChaDate;
	private String overLeft;
	private String outReqDate;
	/**
	 * clocation and yardPosition are separate strings; neither is derived from the other.
	 */
	private String clocation;
	private String newIso;
	private String nestChk;
	private String holdDesc;
	/**
	 * remark, remark2 and remark3 are independent; setting one leaves the others unchanged.
	 */
	private String remark;
	private String yardContChk;
	private String overRear;
	private String inMoveSeq;
	private String isPreHaza = "N";
	/**
	 * conttype, contClass, premiusClass and specialType are four separate strings; setting one
	 * never changes the others.
	 */
	private String conttype;
	private String copinoTruck;
	private String premiusClass;
	/**
	 * oldContClass is not filled by setContClass; keeping the earlier class is left to the caller.
	 */
	private String contClass;
	private String remark3;
	private String msn;
	private String curStatusCode;
	private String yardPosition;
	/**
	 * directShip, directYard and directShipYard are three separate fields; none is computed from
	 * the other two.
	 */
	private String directShip;
	/**
	 * setTemp and ediTemp are distinct strings; neither is converted from or to the other.
	 */
	private String setTemp;
	private String outVessel;
	/**
	 * dischPort, finalPort and orginPort are stored independently, and nothing here checks their
	 * order along a route.
	 */
	private String dischPort;
	private String isBaplie = "N";
	private String outMode;
	/**
	 * Separate from contNo; setting either leaves the other as it was.
	 */
	private String resultContNo;
	private String outRego;
	private String seal3;
	/**
	 * operator, masOper and slaveOper are three independent strings.
	 */
	private String operator;
	private String contNo;
	/**
	 * eweight is stored apart from pweight and pweightKg, with no unit handling here.
	 */
	private String eweight;
	private String inMode;
	private String jobCode;
	/**
	 * Check fields such as this one, crChk, doChk, xrayChk, nestChk, yardContChk and outBoundChk
	 * start null; only the seven fields listed with "N" have a default.
	 */
	private String statisticsChk;
	private String outTime;
	private String overValue;
	/**
	 * A string, so any duration in it must be parsed by the caller.
	 */
	private String freeTime;
	private String maxPoint;
	private String direct;
	private String remark2;
	/**
	 * crChk and crChkData are separate: setting the mark does not fill the data.
	 */
	private String crChk;
	private String overRight;
	private String oldContClass;

	/**
	 * Because the method is getIsPreAdvice, JavaBeans introspection names this property
	 * isPreAdvice, keeping the "is"; the same holds for the other getIs methods.
	 */
	public String getIsPreAdvice() {
		return isPreAdvice;
	}

	public void setIsPreAdvice(String isPreAdvice) {
		this.isPreAdvice = isPreAdvice;
	}

	public String getPreAdvice() {
		return preAdvice;
	}

	public void setPreAdvice(String preAdvice) {
		this.preAdvice = preAdvice;
	}

	public String getDgConfirm() {
		return dgConfirm;
	}

	public void setDgConfirm(String dgConfirm) {
		this.dgConfirm = dgConfirm;
	}

	public String getInTime() {
		return inTime;
	}

	public void setInTime(String inTime) {
		this.inTime = inTime;
	}

	public String getOutBoundChk() {
		return outBoundChk;
	}

	public void setOutBoundChk(String outBoundChk) {
		this.outBoundChk = outBoundChk;
	}

	public String getCustHold() {
		return custHold;
	}

	public void setCustHold(String custHold) {
		this.custHold = custHold;
	}

	public String getDoChk() {
		return doChk;
	}

	public void setDoChk(String doChk) {
		this.doChk = doChk;
	}

	public String getEdiTemp() {
		return ediTemp;
	}

	public void setEdiTemp(String ediTemp) {
		this.ediTemp = ediTemp;
	}

	public String getBondCargo() {
		return bondCargo;
	}

	public void setBondCargo(String bondCargo) {
		this.bondCargo = bondCargo;
	}

	public String getOutStowage() {
		return outStowage;
	}

	public void setOutStowage(String outStowage) {
		this.outStowage = outStowage;
	}

	public String getCllContChk() {
		return cllContChk;
	}

	public void setCllContChk(String cllContChk) {
		this.cllContChk = cllContChk;
	}

	public String getInVessel() {
		return inVessel;
	}

	public void setInVessel(String inVessel) {
		this.inVessel = inVessel;
	}

	public String getInDate() {
		return inDate;
	}

	public void setInDate(String inDate) {
		this.inDate = inDate;
	}

	public String getOnChaTime() {
		return onChaTime;
	}

	public void setOnChaTime(String onChaTime) {
		this.onChaTime = onChaTime;
	}

	public String getInStowage() {
		return inStowage;
	}

	public void setInStowage(String inStowage) {
		this.inStowage = inStowage;
	}

	public String getEdiReceiveDate() {
		return ediReceiveDate;
	}

	public void setEdiReceiveDate(String ediReceiveDate) {
		this.ediReceiveDate = ediReceiveDate;
	}

	public String getSeal2() {
		return seal2;
	}

	public void setSeal2(String seal2) {
		this.seal2 = seal2;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOutVoyageDesc() {
		return outVoyageDesc;
	}

	public void setOutVoyageDesc(String outVoyageDesc) {
		this.outVoyageDesc = outVoyageDesc;
	}

	public String getOverHeight() {
		return overHeight;
	}

	public void setOverHeight(String overHeight) {
		this.overHeight = overHeight;
	}

	public String getIsocLengthDesc() {
		return isocLengthDesc;
	}

	public void setIsocLengthDesc(String isocLengthDesc) {
		this.isocLengthDesc = isocLengthDesc;
	}

	public String getMrn() {
		return mrn;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public String getXrayChk() {
		return xrayChk;
	}

	public void setXrayChk(String xrayChk) {
		this.xrayChk = xrayChk;
	}

	public String getInVesselDesc() {
		return inVesselDesc;
	}

	public void setInVesselDesc(String inVesselDesc) {
		this.inVesselDesc = inVesselDesc;
	}

	/**
	 * The property name is orginPort, exactly as spelled, so any mapping to it must use that
	 * spelling.
	 */
	public String getOrginPort() {
		return orginPort;
	}

	public void setOrginPort(String orginPort) {
		this.orginPort = orginPort;
	}

	public String getRetSell() {
		return retSell;
	}

	public void setRetSell(String retSell) {
		this.retSell = retSell;
	}

	public String getCurStatus() {
		return curStatus;
	}

	public void setCurStatus(String curStatus) {
		this.curStatus = curStatus;
	}

	public String getOutVoyage() {
		return outVoyage;
	}

	public void setOutVoyage(String outVoyage) {
		this.outVoyage = outVoyage;
	}

	public String getOutVesselDesc() {
		return outVesselDesc;
	}

	public void setOutVesselDesc(String outVesselDesc) {
		this.outVesselDesc = outVesselDesc;
	}

	public String getIsYardCont() {
		return isYardCont;
	}

	public void setIsYardCont(String isYardCont) {
		this.isYardCont = isYardCont;
	}

	public String getSlaveOper() {
		return slaveOper;
	}

	public void setSlaveOper(String slaveOper) {
		this.slaveOper = slaveOper;
	}

	public String getImdg() {
		return imdg;
	}

	public void setImdg(String imdg) {
		this.imdg = imdg;
	}

	public String getOutReqTime() {
		return outReqTime;
	}

	public void setOutReqTime(String outReqTime) {
		this.outReqTime = outReqTime;
	}

	public String getDamage() {
		return damage;
	}

	public void setDamage(String damage) {
		this.damage = damage;
	}

	public String getIsCll() {
		return isCll;
	}

	/**
	 * Accepts null, as every setter here does, so setIsCll(null) replaces the "N" default and
	 * getIsCll then returns null.
	 */
	public void setIsCll(String isCll) {
		this.isCll = isCll;
	}

	public String getCommodity() {
		return commodity;
	}

	public void setCommodity(String commodity) {
		this.commodity = commodity;
	}

	public String getFinalPort() {
		return finalPort;
	}

	public void setFinalPort(String finalPort) {
		this.finalPort = finalPort;
	}

	public String getOutSender() {
		return outSender;
	}

	public void setOutSender(String outSender) {
		this.outSender = outSender;
	}

	public String getBookingNo() {
		return bookingNo;
	}

	public void setBookingNo(String bookingNo) {
		this.bookingNo = bookingNo;
	}

	public String getEdiReceiveTime() {
		return ediReceiveTime;
	}

	public void setEdiReceiveTime(String ediReceiveTime) {
		this.ediReceiveTime = ediReceiveTime;
	}

	/**
	 * Returns the stored list itself, so changes made through it show in this object.
	 */
	public ArrayList getAryHoldList() {
		return aryHoldList;
	}

	/**
	 * Keeps the caller's list rather than a copy, so later changes to that list are seen here.
	 */
	public void setAryHoldList(ArrayList aryHoldList) {
		this.aryHoldList = aryHoldList;
	}

	public String getCrChkData() {
		return crChkData;
	}

	public void setCrChkData(String crChkData) {
		this.crChkData = crChkData;
	}

	public String getInStktime() {
		return inStktime;
	}

	public void setInStktime(String inStktime) {
		this.inStktime = inStktime;
	}

	public String getFreeHoldCode() {
		return freeHoldCode;
	}

	public void setFreeHoldCode(String freeHoldCode) {
		this.freeHoldCode = freeHoldCode;
	}

	public String getPweight() {
		return pweight;
	}

	public void setPweight(String pweight) {
		this.pweight = pweight;
	}

	public String getPweightKg() {
		return pweightKg;
	}

	public void setPweightKg(String pweightKg) {
		this.pweightKg = pweightKg;
	}

	public String getSeal1() {
		return seal1;
	}

	public void setSeal1(String seal1) {
		this.seal1 = seal1;
	}

	public String getDirectShipYard() {
		return directShipYard;
	}

	public void setDirectShipYard(String directShipYard) {
		this.directShipYard = directShipYard;
	}

	public String getPreAdviceChk() {
		return preAdviceChk;
	}

	public void setPreAdviceChk(String preAdviceChk) {
		this.preAdviceChk = preAdviceChk;
	}

	public String getSpecialType() {
		return specialType;
	}

	public void setSpecialType(String specialType) {
		this.specialType = specialType;
	}

	public String getXrayChkDesc() {
		return xrayChkDesc;
	}

	public void setXrayChkDesc(String xrayChkDesc) {
		this.xrayChkDesc = xrayChkDesc;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getInVoyage() {
		return inVoyage;
	}

	public void setInVoyage(String inVoyage) {
		this.inVoyage = inVoyage;
	}

	public String getPlanStatusCode() {
		return planStatusCode;
	}

	public void setPlanStatusCode(String planStatusCode) {
		this.planStatusCode = planStatusCode;
	}

	public String getOutMoveSeq() {
		return outMoveSeq;
	}

	public void setOutMoveSeq(String outMoveSeq) {
		this.outMoveSeq = outMoveSeq;
	}

	public String getMasOper() {
		return masOper;
	}

	public void setMasOper(String masOper) {
		this.masOper = masOper;
	}

	public String getTmnlInCode() {
		return tmnlInCode;
	}

	public void setTmnlInCode(String tmnlInCode) {
		this.tmnlInCode = tmnlInCode;
	}

	public String getOutDate() {
		return outDate;
	}

	public void setOutDate(String outDate) {
		this.outDate = outDate;
	}

	public String getDirectYard() {
		return directYard;
	}

	public void setDirectYard(String directYard) {
		this.directYard = directYard;
	}

	public String getDoDate() {
		return doDate;
	}

	public void setDoDate(String doDate) {
		this.doDate = doDate;
	}

	public String getInStkdate() {
		return inStkdate;
	}

	public void setInStkdate(String inStkdate) {
		this.inStkdate = inStkdate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIsHoldData() {
		return isHoldData;
	}

	public void setIsHoldData(String isHoldData) {
		this.isHoldData = isHoldData;
	}

	public String getBaplieTruck() {
		return baplieTruck;
	}

	public void setBaplieTruck(String baplieTruck) {
		this.baplieTruck = baplieTruck;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getIso() {
		return iso;
	}

	public void setIso(String iso) {
		this.iso = iso;
	}

	public String getInVesselType() {
		return inVesselType;
	}

	public void setInVesselType(String inVesselType) {
		this.inVesselType = inVesselType;
	}

	public String getFire() {
		return fire;
	}

	public void setFire(String fire) {
		this.fire = fire;
	}

	public String getUnno() {
		return unno;
	}

	public void setUnno(String unno) {
		this.unno = unno;
	}

	public String getHazaContChk() {
		return hazaContChk;
	}

	public void setHazaContChk(String hazaContChk) {
		this.hazaContChk = hazaContChk;
	}

	public String getBaplieContChk() {
		return baplieContChk;
	}

	public void setBaplieContChk(String baplieContChk) {
		this.baplieContChk = baplieContChk;
	}

	public String getRetSellDesc() {
		return retSellDesc;
	}

	public void setRetSellDesc(String retSellDesc) {
		this.retSellDesc = retSellDesc;
	}

	public String getOverFront() {
		return overFront;
	}

	public void setOverFront(String overFront) {
		this.overFront = overFront;
	}

	public String getInVoyageDesc() {
		return inVoyageDesc;
	}

	public void setInVoyageDesc(String inVoyageDesc) {
		this.inVoyageDesc = inVoyageDesc;
	}

	public String getHazaDirect() {
		return hazaDirect;
	}

	public void setHazaDirect(String hazaDirect) {
		this.hazaDirect = hazaDirect;
	}

	public String getOnChaDate() {
		return onChaDate;
	}

	public void setOnChaDate(String onChaDate) {
		this.onChaDate = onChaDate;
	}

	public String getOverLeft() {
		return overLeft;
	}

	public void setOverLeft(String overLeft) {
		this.overLeft = overLeft;
	}

	public String getOutReqDate() {
		return outReqDate;
	}

	public void setOutReqDate(String outReqDate) {
		this.outReqDate = outReqDate;
	}

	public String getClocation() {
		return clocation;
	}

	public void setClocation(String clocation) {
		this.clocation = clocation;
	}

	public String getNewIso() {
		return newIso;
	}

	public void setNewIso(String newIso) {
		this.newIso = newIso;
	}

	public String getNestChk() {
		return nestChk;
	}

	public void setNestChk(String nestChk) {
		this.nestChk = nestChk;
	}

	public String getHoldDesc() {
		return holdDesc;
	}

	public void setHoldDesc(String holdDesc) {
		this.holdDesc = holdDesc;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getYardContChk() {
		return yardContChk;
	}

	public void setYardContChk(String yardContChk) {
		this.yardContChk = yardContChk;
	}

	public String getOverRear() {
		return overRear;
	}

	public void setOverRear(String overRear) {
		this.overRear = overRear;
	}

	public String getInMoveSeq() {
		return inMoveSeq;
	}

	public void setInMoveSeq(String inMoveSeq) {
		this.inMoveSeq = inMoveSeq;
	}

	public String getIsPreHaza() {
		return isPreHaza;
	}

	public void setIsPreHaza(String isPreHaza) {
		this.isPreHaza = isPreHaza;
	}

	public String getConttype() {
		return conttype;
	}

	public void setConttype(String conttype) {
		this.conttype = conttype;
	}

	public String getCopinoTruck() {
		return copinoTruck;
	}

	public void setCopinoTruck(String copinoTruck) {
		this.copinoTruck = copinoTruck;
	}

	public String getPremiusClass() {
		return premiusClass;
	}

	public void setPremiusClass(String premiusClass) {
		this.premiusClass = premiusClass;
	}

	public String getContClass() {
		return contClass;
	}

	public void setContClass(String contClass) {
		this.contClass = contClass;
	}

	public String getRemark3() {
		return remark3;
	}

	public void setRemark3(String remark3) {
		this.remark3 = remark3;
	}

	public String getMsn() {
		return msn;
	}

	public void setMsn(String msn) {
		this.msn = msn;
	}

	public String getCurStatusCode() {
		return curStatusCode;
	}

	public void setCurStatusCode(String curStatusCode) {
		this.curStatusCode = curStatusCode;
	}

	public String getYardPosition() {
		return yardPosition;
	}

	public void setYardPosition(String yardPosition) {
		this.yardPosition = yardPosition;
	}

	public String getDirectShip() {
		return directShip;
	}

	public void setDirectShip(String directShip) {
		this.directShip = directShip;
	}

	public String getSetTemp() {
		return setTemp;
	}

	public void setSetTemp(String setTemp) {
		this.setTemp = setTemp;
	}

	public String getOutVessel() {
		return outVessel;
	}

	public void setOutVessel(String outVessel) {
		this.outVessel = outVessel;
	}

	public String getDischPort() {
		return dischPort;
	}

	public void setDischPort(String dischPort) {
		this.dischPort = dischPort;
	}

	public String getIsBaplie() {
		return isBaplie;
	}

	public void setIsBaplie(String isBaplie) {
		this.isBaplie = isBaplie;
	}

	public String getOutMode() {
		return outMode;
	}

	public void setOutMode(String outMode) {
		this.outMode = outMode;
	}

	public String getResultContNo() {
		return resultContNo;
	}

	public void setResultContNo(String resultContNo) {
		this.resultContNo = resultContNo;
	}

	public String getOutRego() {
		return outRego;
	}

	public void setOutRego(String outRego) {
		this.outRego = outRego;
	}

	public String getSeal3() {
		return seal3;
	}

	public void setSeal3(String seal3) {
		this.seal3 = seal3;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getContNo() {
		return contNo;
	}

	/**
	 * Stores the number as given, without trimming or case change; resultContNo is unaffected.
	 */
	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	public String getEweight() {
		return eweight;
	}

	public void setEweight(String eweight) {
		this.eweight = eweight;
	}

	public String getInMode() {
		return inMode;
	}

	public void setInMode(String inMode) {
		this.inMode = inMode;
	}

	public String getJobCode() {
		return jobCode;
	}

	public void setJobCode(String jobCode) {
		this.jobCode = jobCode;
	}

	public String getStatisticsChk() {
		return statisticsChk;
	}

	public void setStatisticsChk(String statisticsChk) {
		this.statisticsChk = statisticsChk;
	}

	public String getOutTime() {
		return outTime;
	}

	public void setOutTime(String outTime) {
		this.outTime = outTime;
	}

	public String getOverValue() {
		return overValue;
	}

	public void setOverValue(String overValue) {
		this.overValue = overValue;
	}

	public String getFreeTime() {
		return freeTime;
	}

	public void setFreeTime(String freeTime) {
		this.freeTime = freeTime;
	}

	public String getMaxPoint() {
		return maxPoint;
	}

	public void setMaxPoint(String maxPoint) {
		this.maxPoint = maxPoint;
	}

	public String getDirect() {
		return direct;
	}

	public void setDirect(String direct) {
		this.direct = direct;
	}

	public String getRemark2() {
		return remark2;
	}

	public void setRemark2(String remark2) {
		this.remark2 = remark2;
	}

	public String getCrChk() {
		return crChk;
	}

	public void setCrChk(String crChk) {
		this.crChk = crChk;
	}

	public String getOverRight() {
		return overRight;
	}

	public void setOverRight(String overRight) {
		this.overRight = overRight;
	}

	public String getOldContClass() {
		return oldContClass;
	}

	public void setOldContClass(String oldContClass) {
		this.oldContClass = oldContClass;
	}
}
