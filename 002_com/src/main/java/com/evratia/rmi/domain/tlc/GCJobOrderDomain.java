/*
 * Serializable flat holder for one job order row: vessel and voyage, plan numbers and sequences,
 * several status fields, container number and attributes, locations, next vessel and voyage,
 * estimated, plan, completion and history dates and times, and pairs of colour strings. All 56
 * fields are strings, including weight, temperature and the sequence numbers, so nothing here
 * parses numbers, checks ranges or supplies a default other than null. Each field has one getter
 * and one setter that return or store the value unchanged. The accessors are declared in a
 * different order from the fields, so find them by name rather than by position.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

public class GCJobOrderDomain implements Serializable{
	/**
	 * vessel and voyage identify the current call; nextvessel and nextvoyage further down are
	 * separate fields and are not derived from these.
	 */
	private String vessel;
	private String voyage;
	/**
	 * plangcno, plangcseq and planseq are text, so String.compareTo puts "10" before "9"; parse
	 * them first wherever numeric order matters.
	 */
	private String plangcno;
	private String plangcseq;
	private String planseq;
	/**
	 * jobstatus, workstatus, planStatus and oldPlanStatus are four independent fields; setting one
	 * never updates another.
	 */
	private String jobstatus;
	private String poolname;
	private String contno;
	private String point;
	private String pod;
	private String iso;
	private String fmstatus;
	private String commodity;
	private String disload;
	/**
	 * armgc, location, firstPlanLocation and firstPlanMachine are all set separately, so a change
	 * to location leaves firstPlanLocation as it was.
	 */
	private String armgc;
	private String location;
	private String stowage;
	private String ytno;
	private String quaylane;
	private String rffa;
	private String workstatus;
	private String foreafter;
	private String nextvessel;
	private String nextvoyage;
	/**
	 * Each date and time pair (estjob, plan, comp, hist) is split across two strings; combining
	 * them into one instant needs both parts and a format this class does not define.
	 */
	private String estjobdate;
	private String estjobtime;
	private String twintandem;
	private String queuename;
	private String operator;
	private String conttype;
	private String doorDir;
	/**
	 * The colour fields come in pairs, a bcolor and an fcolor for port, oper and crane; each half
	 * is set on its own, so one can be null while the other is filled.
	 */
	private String portbcolor;
	private String portfcolor;
	private String operbcolor;
	private String operfcolor;
	private String plandate;
	private String plantime;
	private String deckHold;
	private String onchaTime;
	private String contClass;
	private String planStatus;
	private String imdg;
	private String directFlag;
	private String compDate;
	private String compTime;
	/**
	 * weight is text here while ABBOrderDomain keeps an int; Integer.parseInt throws
	 * NumberFormatException on null, empty or non-digit text such as "12.5", so check before
	 * converting.
	 */
	private String  weight;
	/**
	 * temperature is also text, so any sign or decimal point is kept exactly as supplied.
	 */
	private String temperature;
	private String firstPlanLocation;
	private String firstPlanMachine;
	/**
	 * histDate, histTime and histType, together with oldPlanStatus and oldPlanGc, are plain
	 * fields; no setter here fills them from the current values.
	 */
	private String histDate;
	private String histTime;
	private String histType;
	private String oldPlanStatus;
	private String oldPlanGc;
	/**
	 * The crane colour pair is declared last and its accessors are also the last members of the
	 * class.
	 */
	private String cranefcolor;
	private String cranebcolor;
	
	
	
	/**
	 * directFlag, rffa and quaylane have their accessors first, ahead of the vessel group,
	 * although their fields are declared later.
	 */
	public String getDirectFlag() {
		return directFlag;
	}
	public void setDirectFlag(String directFlag) {
		this.directFlag = directFlag;
	}
	public String getRffa() {
		return rffa;
	}
	public void setRffa(String rffa) {
		this.rffa = rffa;
	}
	public String getQuaylane() {
		return quaylane;
	}
	public void setQuaylane(String quaylane) {
		this.quaylane = quaylane;
	}
	public String getVessel() {
		return vessel;
	}
	public String getVoyage() {
		return voyage;
	}
	public String getPlangcno() {
		return plangcno;
	}
	public String getPlangcseq() {
		return plangcseq;
	}
	public String getPlanseq() {
		return planseq;
	}
	public String getJobstatus() {
		return jobstatus;
	}
	public String getPoolname() {
		return poolname;
	}
	public String getContno() {
		return contno;
	}
	public String getPoint() {
		return point;
	}

	public String getPod() {
		return pod;
	}
	public String getIso() {
		return iso;
	}
	public String getFmstatus() {
		return fmstatus;
	}
	public String getCommodity() {
		return commodity;
	}
	public String getDisload() {
		return disload;
	}
	public String getArmgc() {
		return armgc;
	}
	public String getLocation() {
		return location;
	}
	public String getStowage() {
		return stowage;
	}
	public String getYtno() {
		return ytno;
	}
	public String getForeafter() {
		return foreafter;
	}
	public String getNextvessel() {
		return nextvessel;
	}
	public String getNextvoyage() {
		return nextvoyage;
	}
	public String getEstjobdate() {
		return estjobdate;
	}
	public String getEstjobtime() {
		return estjobtime;
	}
	public String getTwintandem() {
		return twintandem;
	}
	public String getQueuename() {
		return queuename;
	}
	public String getOperator() {
		return operator;
	}
	public String getConttype() {
		return conttype;
	}
	/**
	 * The setters for vessel through conttype come as a block after all of their getters.
	 */
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}
	public void setPlangcno(String plangcno) {
		this.plangcno = plangcno;
	}
	public void setPlangcseq(String plangcseq) {
		this.plangcseq = plangcseq;
	}
	public void setPlanseq(String planseq) {
		this.planseq = planseq;
	}
	public void setJobstatus(String jobstatus) {
		this.jobstatus = jobstatus;
	}
	public void setPoolname(String poolname) {
		this.poolname = poolname;
	}
	public void setContno(String contno) {
		this.contno = contno;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	
	public void setPod(String pod) {
		this.pod = pod;
	}
	public void setIso(String iso) {
		this.iso = iso;
	}
	public void setFmstatus(String fmstatus) {
		this.fmstatus = fmstatus;
	}
	public void setCommodity(String commodity) {
		this.commodity = commodity;
	}
	public void setDisload(String disload) {
		this.disload = disload;
	}
	public void setArmgc(String armgc) {
		this.armgc = armgc;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setStowage(String stowage) {
		this.stowage = stowage;
	}
	public void setYtno(String ytno) {
		this.ytno = ytno;
	}
	public void setForeafter(String foreafter) {
		this.foreafter = foreafter;
	}
	public void setNextvessel(String nextvessel) {
		this.nextvessel = nextvessel;
	}
	public void setNextvoyage(String nextvoyage) {
		this.nextvoyage = nextvoyage;
	}
	public void setEstjobdate(String estjobdate) {
		this.estjobdate = estjobdate;
	}
	public void setEstjobtime(String estjobtime) {
		this.estjobtime = estjobtime;
	}
	public void setTwintandem(String twintandem) {
		this.twintandem = twintandem;
	}
	public void setQueuename(String queuename) {
		this.queuename = queuename;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public void setConttype(String conttype) {
		this.conttype = conttype;
	}
	/**
	 * Colour getters and setters for port and oper are grouped here; the crane pair is handled
	 * separately at the end.
	 */
	public String getPortbcolor() {
		return portbcolor;
	}
	public String getPortfcolor() {
		return portfcolor;
	}
	public String getOperbcolor() {
		return operbcolor;
	}
	public String getOperfcolor() {
		return operfcolor;
	}
	public void setPortbcolor(String portbcolor) {
		this.portbcolor = portbcolor;
	}
	public void setPortfcolor(String portfcolor) {
		this.portfcolor = portfcolor;
	}
	public void setOperbcolor(String operbcolor) {
		this.operbcolor = operbcolor;
	}
	public void setOperfcolor(String operfcolor) {
		this.operfcolor = operfcolor;
	}
	public String getWorkstatus() {
		return workstatus;
	}
	public void setWorkstatus(String workstatus) {
		this.workstatus = workstatus;
	}
	public String getDoorDir() {
		return doorDir;
	}
	public void setDoorDir(String doorDir) {
		this.doorDir = doorDir;
	}
	public String getPlandate() {
		return plandate;
	}
	public String getPlantime() {
		return plantime;
	}
	public void setPlandate(String plandate) {
		this.plandate = plandate;
	}
	public void setPlantime(String plantime) {
		this.plantime = plantime;
	}
	/**
	 * Getters for deckHold through oldPlanGc come first as a block, followed by their setters in
	 * the same order.
	 */
	public String getDeckHold() {
		return deckHold;
	}
	public String getOnchaTime() {
		return onchaTime;
	}
	public String getContClass() {
		return contClass;
	}
	public String getPlanStatus() {
		return planStatus;
	}
	public String getImdg() {
		return imdg;
	}

	public String getCompDate() {
		return compDate;
	}
	public String getCompTime() {
		return compTime;
	}
	public String getWeight() {
		return weight;
	}
	public String getTemperature() {
		return temperature;
	}
	public String getFirstPlanLocation() {
		return firstPlanLocation;
	}
	public String getFirstPlanMachine() {
		return firstPlanMachine;
	}
	public String getHistDate() {
		return histDate;
	}
	public String getHistTime() {
		return histTime;
	}
	public String getHistType() {
		return histType;
	}
	public String getOldPlanStatus() {
		return oldPlanStatus;
	}
	public String getOldPlanGc() {
		return oldPlanGc;
	}
	public void setDeckHold(String deckHold) {
		this.deckHold = deckHold;
	}
	public void setOnchaTime(String onchaTime) {
		this.onchaTime = onchaTime;
	}
	public void setContClass(String contClass) {
		this.contClass = contClass;
	}
	public void setPlanStatus(String planStatus) {
		this.planStatus = planStatus;
	}
	public void setImdg(String imdg) {
		this.imdg = imdg;
	}
	public void setCompDate(String compDate) {
		this.compDate = compDate;
	}
	public void setCompTime(String compTime) {
		this.compTime = compTime;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}
	public void setFirstPlanLocation(String firstPlanLocation) {
		this.firstPlanLocation = firstPlanLocation;
	}
	public void setFirstPlanMachine(String firstPlanMachine) {
		this.firstPlanMachine = firstPlanMachine;
	}
	public void setHistDate(String histDate) {
		this.histDate = histDate;
	}
	public void setHistTime(String histTime) {
		this.histTime = histTime;
	}
	public void setHistType(String histType) {
		this.histType = histType;
	}
	public void setOldPlanStatus(String oldPlanStatus) {
		this.oldPlanStatus = oldPlanStatus;
	}
	public void setOldPlanGc(String oldPlanGc) {
		this.oldPlanGc = oldPlanGc;
	}
	/**
	 * Getters and setters for cranefcolor and cranebcolor, stored and returned unchanged like
	 * every other field.
	 */
	public String getCranefcolor() {
		return cranefcolor;
	}
	public String getCranebcolor() {
		return cranebcolor;
	}
	public void setCranefcolor(String cranefcolor) {
		this.cranefcolor = cranefcolor;
	}
	public void setCranebcolor(String cranebcolor) {
		this.cranebcolor = cranebcolor;
	}
	
}
