package com.evratia.domain.onestop;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so any change to the members of this class
 * changes the JVM-derived value. Copies serialized before such a change then fail to read with
 * InvalidClassException. Every field starts as null until its setter is called.
 */
public class MachineOperationDomain implements Serializable {

	/**
	 * sequence is text, so string order differs from numeric order: "10" sorts before "9".
	 */
	private String sequence;
	private String machine;
	private String contno;
	/**
	 * compDate and compTime are separate text fields with no combined value. A caller that needs
	 * the full moment must join them itself, and either one may be null.
	 */
	private String compDate;
	private String compTime;
	private String iso;
	private String operator;
	private String status;
	private String commodity;
	private String contType;
	private String situation;
	private String userid;
	private String userteam;
	private String vessel;
	private String voyage;
	private String location;
	private String yttravel;
	private String queuename;
	
	/**
	 * The accessors below follow no fixed order. Each one touches only its own field, so moving
	 * them changes nothing.
	 */
	private String jobtype;
	private String point;
	/**
	 * @return the jobtype
	 */
	public String getJobtype() {
		return jobtype;
	}
	/**
	 * @param jobtype the jobtype to set
	 */
	public void setJobtype(String jobtype) {
		this.jobtype = jobtype;
	}
	/**
	 * @return the point
	 */
	public String getPoint() {
		return point;
	}
	/**
	 * @param point the point to set
	 */
	public void setPoint(String point) {
		this.point = point;
	}
	/**
	 * @return the queuename
	 */
	public String getQueuename() {
		return queuename;
	}
	/**
	 * @param queuename the queuename to set
	 */
	public void setQueuename(String queuename) {
		this.queuename = queuename;
	}
	/**
	 * @return the yttravel
	 */
	public String getYttravel() {
		return yttravel;
	}
	/**
	 * @param yttravel the yttravel to set
	 */
	public void setYttravel(String yttravel) {
		this.yttravel = yttravel;
	}
	/**
	 * @return the sequence
	 */
	public String getSequence() {
		return sequence;
	}
	/**
	 * @return the machine
	 */
	public String getMachine() {
		return machine;
	}
	/**
	 * @return the compDate
	 */
	public String getCompDate() {
		return compDate;
	}
	/**
	 * @return the compTime
	 */
	public String getCompTime() {
		return compTime;
	}
	/**
	 * @return the iso
	 */
	public String getIso() {
		return iso;
	}
	/**
	 * @return the operator
	 */
	public String getOperator() {
		return operator;
	}
	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * @return the commodity
	 */
	public String getCommodity() {
		return commodity;
	}
	/**
	 * @return the contType
	 */
	public String getContType() {
		return contType;
	}
	/**
	 * @return the contno
	 */
	public String getContno() {
		return contno;
	}
	/**
	 * @return the situation
	 */
	public String getSituation() {
		return situation;
	}
	/**
	 * @return the userid
	 */
	public String getUserid() {
		return userid;
	}
	/**
	 * @return the userteam
	 */
	public String getUserteam() {
		return userteam;
	}
	/**
	 * @return the vessel
	 */
	public String getVessel() {
		return vessel;
	}
	
	/**
	 * @param sequence the sequence to set
	 */
	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
	/**
	 * @return the voyage
	 */
	public String getVoyage() {
		return voyage;
	}
	/**
	 * @param machine the machine to set
	 */
	public void setMachine(String machine) {
		this.machine = machine;
	}
	/**
	 * @param contno the contno to set
	 */
	public void setContno(String contno) {
		this.contno = contno;
	}
	/**
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}
	/**
	 * @param compDate the compDate to set
	 */
	public void setCompDate(String compDate) {
		this.compDate = compDate;
	}
	/**
	 * @param compTime the compTime to set
	 */
	public void setCompTime(String compTime) {
		this.compTime = compTime;
	}
	/**
	 * @param iso the iso to set
	 */
	public void setIso(String iso) {
		this.iso = iso;
	}
	/**
	 * @param operator the operator to set
	 */
	public void setOperator(String operator) {
		this.operator = operator;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @param commodity the commodity to set
	 */
	public void setCommodity(String commodity) {
		this.commodity = commodity;
	}
	/**
	 * @param contType the contType to set
	 */
	public void setContType(String contType) {
		this.contType = contType;
	}
	/**
	 * @param situation the situation to set
	 */
	public void setSituation(String situation) {
		this.situation = situation;
	}
	/**
	 * @param userid the userid to set
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}
	/**
	 * @param userteam the userteam to set
	 */
	public void setUserteam(String userteam) {
		this.userteam = userteam;
	}
	/**
	 * @param vessel the vessel to set
	 */
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
	/**
	 * @param voyage the voyage to set
	 */
	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}
	/**
	 * @param location the location to set
	 */
	public void setLocation(String location) {
		this.location = location;
	}
}
