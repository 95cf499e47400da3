/*
 * Holds forty-seven properties of one plan row, forty-five Strings and two ints, each behind a
 * plain getter and setter with no validation or derived value. The Strings start null, and
 * timeRequired and movesOfDualCycle start at 0, so an unset number reads as 0. Fields that look
 * related by name are kept independent, and updating one never changes another.
 */
package com.evratia.rmi.domain.ship;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class ShipPlanDomain implements Serializable {
	/**
	 * With no serialVersionUID, the default identifier is computed from all these fields, so
	 * adding, dropping or retyping any of them makes instances serialized under the old shape
	 * unreadable; equals and hashCode are Object's, so two rows with identical values are not
	 * equal.
	 */
	private String shftstwg;
	/**
	 * orginport is spelled the same in the field and the accessors, getOrginport and setOrginport,
	 * so that is the property name any binding must use.
	 */
	private String orginport;
	/**
	 * Because of the underscore, the accessors are getPlan_gcno and setPlan_gcno and the JavaBeans
	 * property is plan_gcno; renaming the field alone keeps that property name, while renaming the
	 * accessors changes it for anything that binds by name.
	 */
	private String plan_gcno;
	private String moveMode;
	private String queuename;
	private String usrId;
	private String compdate;
	private String dualQueuename;
	private String tmnlInCode;
	private String holdDeck;
	/**
	 * oldClassCode is not copied from classCode: setClassCode leaves oldClassCode as it was, so a
	 * caller keeping the previous value must set it before changing classCode.
	 */
	private String oldClassCode;
	private String planStatus;
	/**
	 * plan_gcseq follows the same underscore naming as plan_gcno and is a String, so compared as
	 * text a sequence of 10 sorts before 9.
	 */
	private String plan_gcseq;
	private String twintandem;
	private String commodity;
	private String plantime;
	private String classCode;
	/**
	 * timeRequired is an int starting at 0, so an unset value and a real zero look the same, and
	 * no unit is enforced here.
	 */
	private int timeRequired;
	private String planseq;
	private String point;
	private String location;
	private String planMode;
	private String comptime;
	private String stowage;
	private String contno;
	/**
	 * estjobDateTime, plandate, plantime, compdate and comptime are separate Strings with no
	 * format check, and nothing here joins a date with its time.
	 */
	private String estjobDateTime;
	private String queryType;
	private String vessel;
	private String voyage;
	private String usersync;
	private String operator;
	private String corntype;
	private String disload;
	private String extjob;
	/**
	 * tandemrow and twintandem are separate Strings; setting one does not set the other.
	 */
	private String tandemrow;
	private String finalport;
	private String plandate;
	/**
	 * movesOfDualCycle is independent of dualstart and dualQueuename; setting those leaves it at 0
	 * until it is set directly.
	 */
	private int movesOfDualCycle;
	private String iso;
	private String hazaimdg;
	private String dualstart;
	private String overvalue;
	private String dischport;
	private String conttype;
	private String status;
	/**
	 * temper and weight are Strings, so numbers keep the exact text given: 24.5 and 24.50 are
	 * different values to equals.
	 */
	private String temper;
	private String weight;

	public String getShftstwg() {
		return shftstwg;
	}

	public void setShftstwg(String shftstwg) {
		this.shftstwg = shftstwg;
	}

	public String getOrginport() {
		return orginport;
	}

	public void setOrginport(String orginport) {
		this.orginport = orginport;
	}

	public String getPlan_gcno() {
		return plan_gcno;
	}

	public void setPlan_gcno(String plan_gcno) {
		this.plan_gcno = plan_gcno;
	}

	public String getMoveMode() {
		return moveMode;
	}

	public void setMoveMode(String moveMode) {
		this.moveMode = moveMode;
	}

	public String getQueuename() {
		return queuename;
	}

	public void setQueuename(String queuename) {
		this.queuename = queuename;
	}

	public String getUsrId() {
		return usrId;
	}

	public void setUsrId(String usrId) {
		this.usrId = usrId;
	}

	public String getCompdate() {
		return compdate;
	}

	public void setCompdate(String compdate) {
		this.compdate = compdate;
	}

	public String getDualQueuename() {
		return dualQueuename;
	}

	public void setDualQueuename(String dualQueuename) {
		this.dualQueuename = dualQueuename;
	}

	public String getTmnlInCode() {
		return tmnlInCode;
	}

	public void setTmnlInCode(String tmnlInCode) {
		this.tmnlInCode = tmnlInCode;
	}

	public String getHoldDeck() {
		return holdDeck;
	}

	public void setHoldDeck(String holdDeck) {
		this.holdDeck = holdDeck;
	}

	public String getOldClassCode() {
		return oldClassCode;
	}

	public void setOldClassCode(String oldClassCode) {
		this.oldClassCode = oldClassCode;
	}

	public String getPlanStatus() {
		return planStatus;
	}

	public void setPlanStatus(String planStatus) {
		this.planStatus = planStatus;
	}

	public String getPlan_gcseq() {
		return plan_gcseq;
	}

	public void setPlan_gcseq(String plan_gcseq) {
		this.plan_gcseq = plan_gcseq;
	}

	public String getTwintandem() {
		return twintandem;
	}

	public void setTwintandem(String twintandem) {
		this.twintandem = twintandem;
	}

	public String getCommodity() {
		return commodity;
	}

	public void setCommodity(String commodity) {
		this.commodity = commodity;
	}

	public String getPlantime() {
		return plantime;
	}

	public void setPlantime(String plantime) {
		this.plantime = plantime;
	}

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public int getTimeRequired() {
		return timeRequired;
	}

	public void setTimeRequired(int timeRequired) {
		this.timeRequired = timeRequired;
	}

	public String getPlanseq() {
		return planseq;
	}

	public void setPlanseq(String planseq) {
		this.planseq = planseq;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getPlanMode() {
		return planMode;
	}

	public void setPlanMode(String planMode) {
		this.planMode = planMode;
	}

	public String getComptime() {
		return comptime;
	}

	public void setComptime(String comptime) {
		this.comptime = comptime;
	}

	public String getStowage() {
		return stowage;
	}

	public void setStowage(String stowage) {
		this.stowage = stowage;
	}

	public String getContno() {
		return contno;
	}

	public void setContno(String contno) {
		this.contno = contno;
	}

	public String getEstjobDateTime() {
		return estjobDateTime;
	}

	public void setEstjobDateTime(String estjobDateTime) {
		this.estjobDateTime = estjobDateTime;
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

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

	public String getUsersync() {
		return usersync;
	}

	public void setUsersync(String usersync) {
		this.usersync = usersync;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getCorntype() {
		return corntype;
	}

	public void setCorntype(String corntype) {
		this.corntype = corntype;
	}

	public String getDisload() {
		return disload;
	}

	public void setDisload(String disload) {
		this.disload = disload;
	}

	public String getExtjob() {
		return extjob;
	}

	public void setExtjob(String extjob) {
		this.extjob = extjob;
	}

	public String getTandemrow() {
		return tandemrow;
	}

	public void setTandemrow(String tandemrow) {
		this.tandemrow = tandemrow;
	}

	public String getFinalport() {
		return finalport;
	}

	public void setFinalport(String finalport) {
		this.finalport = finalport;
	}

	public String getPlandate() {
		return plandate;
	}

	public void setPlandate(String plandate) {
		this.plandate = plandate;
	}

	public int getMovesOfDualCycle() {
		return movesOfDualCycle;
	}

	public void setMovesOfDualCycle(int movesOfDualCycle) {
		this.movesOfDualCycle = movesOfDualCycle;
	}

	public String getIso() {
		return iso;
	}

	public void setIso(String iso) {
		this.iso = iso;
	}

	public String getHazaimdg() {
		return hazaimdg;
	}

	public void setHazaimdg(String hazaimdg) {
		this.hazaimdg = hazaimdg;
	}

	public String getDualstart() {
		return dualstart;
	}

	public void setDualstart(String dualstart) {
		this.dualstart = dualstart;
	}

	public String getOvervalue() {
		return overvalue;
	}

	public void setOvervalue(String overvalue) {
		this.overvalue = overvalue;
	}

	public String getDischport() {
		return dischport;
	}

	public void setDischport(String dischport) {
		this.dischport = dischport;
	}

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

	public String getTemper() {
		return temper;
	}

	public void setTemper(String temper) {
		this.temper = temper;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
