/*
 * Holds one container record for a correction screen as a mutable bean. Current values sit beside
 * fields ending in Old, so a caller can store both the value read earlier and the edited value and
 * compare them before saving. Every member is a plain field with a getter and a setter. No method
 * validates, trims, converts or compares anything, so any rule about which pairs changed lives in
 * the callers. Most values, weights and dates included, are kept as text. The instance serializes
 * as-is because every field is a String, a boolean or an int.
 */
package com.evratia.domain.container;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists. A new instance starts with every String field
 * null, statistics false and state 0, and is filled through setters one field at a time.
 */
public class MultiDataCorrectionDomainVO  implements Serializable {
	/**
	 * contNo and point have no Old counterpart, unlike many fields below, so this object carries
	 * no earlier value for them.
	 */
	private String contNo;
	private String point;
	
	/**
	 * In pairs such as contClass and contClassOld, or operator and operatorOld, the two fields are
	 * independent. Setting one never touches the other, so the caller must fill the Old side
	 * itself if it is to hold the earlier value.
	 */
	private String contClass;
	private String contClassOld;
	/**
	 * msn, iso, commodity and status are single values at this point. status does get an earlier
	 * counterpart, statusOld, declared apart from it among the remark fields further down.
	 */
	private String msn;
	private String operator;
	private String operatorOld;
	private String iso;
	private String commodity;
	private String status;
	
	/**
	 * Inbound vessel data has a description, a code and a voyage but no Old fields. The outbound
	 * vessel, voyage and discharge port below each carry one.
	 */
	private String inVesselDesc;
	private String inVessel;
	private String inVoyage;

	private String outVesselDesc;
	private String outVessel;
	private String outVesselOld;
	private String outVoyage;
	private String outVoyageOld;
	private String dischPort;
	private String dischPortOld;
	/**
	 * clocation through userId have no Old counterpart. inputDate and inputTime are separate
	 * strings, so this class enforces no date or time format and does not join them.
	 */
	private String clocation;
	private String rehandleCode;
	private String inputDate;
	private String inputTime;
	private String userId;
	private String remark;
	private String remarkOld;
	
	private String  searchOption;
	private String grade;
	private String damage;
	private String conttype;
	private String bookingno;
	/**
	 * statistics is the one boolean field. Being primitive, it cannot be null and reads false
	 * until set, and its getter follows the isX naming used for booleans.
	 */
	private boolean 	statistics;
	private String 	crChk;
	/**
	 * isYard is a String, not a boolean, so its getter is getIsYard and any test on it is a string
	 * comparison done by callers.
	 */
	private String 	isYard;
	private String 	stackday;
	private String 	newiso;
	private String 	inVesselType;
	
	/**
	 * The weight values wgt, pweight and eweight are text, each with an Old twin. Nothing is
	 * parsed here, so a non-numeric or empty value is stored as given, and any conversion and its
	 * failure belong to the caller.
	 */
	private String 	wgt;
	private String 	wgtOld;
	private String 	pweight;
	private String 	pweightOld;
	private String 	eweight;
	private String 	eweightOld;
	/**
	 * fpod and pol likewise each pair a current value with an Old one.
	 */
	private String 	fpod;
	private String 	fpodOld;
	private String 	pol;
	private String 	polOld;
	
	/**
	 * The fields from situation to seal have no Old twin and are stored exactly as set.
	 */
	private String 	situation;
	private String 	dono;
	private String 	editmp;
	private String 	mgsetno;
	private String 	nestchk;
	private String 	nestcont;
	private String 	overvalue;
	private String 	seal;
	
	/**
	 * remark2 and remark3 each have an Old twin. So do bookingno and status, whose current values
	 * are declared further up.
	 */
	private String 	custseal;
	private String 	remark2;
	private String 	remark2Old;
	private String 	remark3;
	private String 	remark3Old;
	private String 	bookingnoOld;
	private String 	statusOld;								
	/**
	 * holdCode through outmode are single text values with no earlier counterpart.
	 */
	private String 	holdCode;
	private String 	imdg;
	private String 	unno;	
	private String 	inmode;	
	private String 	outmode;	
	
	/**
	 * vessel and vesselOld form a further pair, separate from inVessel and outVessel. Nothing here
	 * keeps them in step with those fields.
	 */
	private String  vessel;
	private String  vesselOld;
	/**
	 * state is a primitive int, so an instance that was never given a state reports 0, and a
	 * caller cannot tell that apart from an explicit 0.
	 */
	private int state;
	/**
	 * The class puts no limit on which strings saveYn may hold.
	 */
	private String saveYn;
	
	/**
	 * The accessors below store and return the field as passed, with no null check. Because String
	 * is immutable, sharing the reference cannot let a later edit elsewhere change the stored
	 * value.
	 */
	public String getInmode() {
		return inmode;
	}
	public void setInmode(String inmode) {
		this.inmode = inmode;
	}
	public String getOutmode() {
		return outmode;
	}
	public void setOutmode(String outmode) {
		this.outmode = outmode;
	}
	public String getImdg() {
		return imdg;
	}
	public void setImdg(String imdg) {
		this.imdg = imdg;
	}
	public String getUnno() {
		return unno;
	}
	public void setUnno(String unno) {
		this.unno = unno;
	}
	public String getHoldCode() {
		return holdCode;
	}
	public void setHoldCode(String holdCode) {
		this.holdCode = holdCode;
	}
	public String getWgtOld() {
		return wgtOld;
	}
	public void setWgtOld(String wgtOld) {
		this.wgtOld = wgtOld;
	}
	public String getStatusOld() {
		return statusOld;
	}
	public void setStatusOld(String statusOld) {
		this.statusOld = statusOld;
	}
	public String getBookingnoOld() {
		return bookingnoOld;
	}
	public void setBookingnoOld(String bookingnoOld) {
		this.bookingnoOld = bookingnoOld;
	}
	public String getWgt() {
		return wgt;
	}
	public void setWgt(String wgt) {
		this.wgt = wgt;
	}
	public String getPweightOld() {
		return pweightOld;
	}
	public void setPweightOld(String pweightOld) {
		this.pweightOld = pweightOld;
	}
	public String getEweightOld() {
		return eweightOld;
	}
	public void setEweightOld(String eweightOld) {
		this.eweightOld = eweightOld;
	}
	public String getPweight() {
		return pweight;
	}
	public void setPweight(String pweight) {
		this.pweight = pweight;
	}
	public String getEweight() {
		return eweight;
	}
	public void setEweight(String eweight) {
		this.eweight = eweight;
	}
	public String getFpod() {
		return fpod;
	}
	public void setFpod(String fpod) {
		this.fpod = fpod;
	}
	public String getFpodOld() {
		return fpodOld;
	}
	public void setFpodOld(String fpodOld) {
		this.fpodOld = fpodOld;
	}
	public String getPol() {
		return pol;
	}
	public void setPol(String pol) {
		this.pol = pol;
	}
	public String getPolOld() {
		return polOld;
	}
	public void setPolOld(String polOld) {
		this.polOld = polOld;
	}
	public String getSituation() {
		return situation;
	}
	public void setSituation(String situation) {
		this.situation = situation;
	}
	public String getDono() {
		return dono;
	}
	public void setDono(String dono) {
		this.dono = dono;
	}
	public String getEditmp() {
		return editmp;
	}
	public void setEditmp(String editmp) {
		this.editmp = editmp;
	}
	public String getMgsetno() {
		return mgsetno;
	}
	public void setMgsetno(String mgsetno) {
		this.mgsetno = mgsetno;
	}
	public String getNestchk() {
		return nestchk;
	}
	public void setNestchk(String nestchk) {
		this.nestchk = nestchk;
	}
	public String getNestcont() {
		return nestcont;
	}
	public void setNestcont(String nestcont) {
		this.nestcont = nestcont;
	}
	public String getOvervalue() {
		return overvalue;
	}
	public void setOvervalue(String overvalue) {
		this.overvalue = overvalue;
	}
	public String getSeal() {
		return seal;
	}
	public void setSeal(String seal) {
		this.seal = seal;
	}
	public String getCustseal() {
		return custseal;
	}
	public void setCustseal(String custseal) {
		this.custseal = custseal;
	}
	public String getRemark2() {
		return remark2;
	}
	public void setRemark2(String remark2) {
		this.remark2 = remark2;
	}
	public String getRemark2Old() {
		return remark2Old;
	}
	public void setRemark2Old(String remark2Old) {
		this.remark2Old = remark2Old;
	}
	public String getRemark3() {
		return remark3;
	}
	public void setRemark3(String remark3) {
		this.remark3 = remark3;
	}
	public String getRemark3Old() {
		return remark3Old;
	}
	public void setRemark3Old(String remark3Old) {
		this.remark3Old = remark3Old;
	}
	/**
	 * The getter is named isStatistics rather than getStatistics, so bean-based mapping still sees
	 * the property as statistics.
	 */
	public boolean isStatistics() {
		return statistics;
	}
	public void setStatistics(boolean statistics) {
		this.statistics = statistics;
	}
	public String getInVesselType() {
		return inVesselType;
	}
	public void setInVesselType(String inVesselType) {
		this.inVesselType = inVesselType;
	}
	public String getNewiso() {
		return newiso;
	}
	public void setNewiso(String newiso) {
		this.newiso = newiso;
	}
	public String getCrChk() {
		return crChk;
	}
	public void setCrChk(String crChk) {
		this.crChk = crChk;
	}
	public String getIsYard() {
		return isYard;
	}
	public void setIsYard(String isYard) {
		this.isYard = isYard;
	}
	public String getStackday() {
		return stackday;
	}
	public void setStackday(String stackday) {
		this.stackday = stackday;
	}
	public String getBookingno() {
		return bookingno;
	}
	public void setBookingno(String bookingno) {
		this.bookingno = bookingno;
	}
	public String getConttype() {
		return conttype;
	}
	public void setConttype(String conttype) {
		this.conttype = conttype;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public String getDamage() {
		return damage;
	}
	public void setDamage(String damage) {
		this.damage = damage;
	}
	public String getSearchOption() {
		return searchOption;
	}
	public void setSearchOption(String searchOption) {
		this.searchOption = searchOption;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRemarkOld() {
		return remarkOld;
	}
	public void setRemarkOld(String remarkOld) {
		this.remarkOld = remarkOld;
	}
	public String getSaveYn() {
		return saveYn;
	}
	public void setSaveYn(String saveYn) {
		this.saveYn = saveYn;
	}
	public String getInVessel() {
		return inVessel;
	}
	/**
	 * The parameter is named inVesselCd, but the value is stored in inVessel and read back through
	 * getInVessel. Mapping by property name therefore uses inVessel.
	 */
	public void setInVessel(String inVesselCd) {
		this.inVessel = inVesselCd;
	}
	public String getInVoyage() {
		return inVoyage;
	}
	public void setInVoyage(String inVoyage) {
		this.inVoyage = inVoyage;
	}
	public String getInputDate() {
		return inputDate;
	}
	public void setInputDate(String inputDate) {
		this.inputDate = inputDate;
	}
	public String getInputTime() {
		return inputTime;
	}
	public void setInputTime(String inputTime) {
		this.inputTime = inputTime;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getVessel() {
		return vessel;
	}
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
	public String getVesselOld() {
		return vesselOld;
	}
	public void setVesselOld(String vesselOld) {
		this.vesselOld = vesselOld;
	}
	public String getRehandleCode() {
		return rehandleCode;
	}
	public void setRehandleCode(String rehandleCode) {
		this.rehandleCode = rehandleCode;
	}
	/**
	 * Getters and setters are not declared in field order, so the current and Old accessors of one
	 * pair can be far apart. Find them by name, not by position.
	 */
	public String getOutVoyageOld() {
		return outVoyageOld;
	}
	public void setOutVoyageOld(String outVoyageOld) {
		this.outVoyageOld = outVoyageOld;
	}
	public String getOutVoyage() {
		return outVoyage;
	}
	public void setOutVoyage(String outVoyage) {
		this.outVoyage = outVoyage;
	}
	public String getOutVesselOld() {
		return outVesselOld;
	}
	public void setOutVesselOld(String outVesselOld) {
		this.outVesselOld = outVesselOld;
	}
	/**
	 * Returns 0 when setState was never called.
	 */
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public String getClocation() {
		return clocation;
	}
	public void setClocation(String clocation) {
		this.clocation = clocation;
	}
	public String getDischPort() {
		return dischPort;
	}
	public void setDischPort(String dischPort) {
		this.dischPort = dischPort;
	}
	public String getDischPortOld() {
		return dischPortOld;
	}
	public void setDischPortOld(String dischPortOld) {
		this.dischPortOld = dischPortOld;
	}
	public String getOutVessel() {
		return outVessel;
	}
	public void setOutVessel(String outVessel) {
		this.outVessel = outVessel;
	}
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
	public String getContClassOld() {
		return contClassOld;
	}
	public void setContClassOld(String contClassOld) {
		this.contClassOld = contClassOld;
	}
	public String getMsn() {
		return msn;
	}
	public void setMsn(String msn) {
		this.msn = msn;
	}
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public String getOperatorOld() {
		return operatorOld;
	}
	public void setOperatorOld(String operatorOld) {
		this.operatorOld = operatorOld;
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
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getInVesselDesc() {
		return inVesselDesc;
	}
	public void setInVesselDesc(String inVesselDesc) {
		this.inVesselDesc = inVesselDesc;
	}
	/**
	 * outVesselDesc has no Old counterpart, unlike outVessel, so no earlier description is kept
	 * next to an edited outbound vessel code.
	 */
	public String getOutVesselDesc() {
		return outVesselDesc;
	}
	public void setOutVesselDesc(String outVesselDesc) {
		this.outVesselDesc = outVesselDesc;
	}
	
	
}
