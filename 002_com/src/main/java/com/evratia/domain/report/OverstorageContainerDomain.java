/*
 * Carries one row of an overstorage report in one of two shapes, chosen by which constructor
 * builds it. The eighteen-argument constructor fills the per-container fields, from contNo through
 * freeTimeTodate, and leaves pod and the full and empty size fields null. The fourteen-argument
 * constructor fills a grouping by oper, vvd, cls, pod, comm and fm with full and empty values for
 * 20, 40, 40HC and 45. That leaves contNo, iso, location, the dates, the days and shipper null.
 * Every value is text and the class adds no checks or derived values, so code reading a row must
 * know which shape it was given.
 */
package com.evratia.domain.report;

public class OverstorageContainerDomain implements java.io.Serializable {
	/**
	 * The fields from contNo down to freeTimeTodate are the ones the eighteen-argument constructor
	 * sets.
	 */
	private String contNo;
	private String oper;
	private String fm;
	private String iso;
	private String cls;
	private String comm;
	private String vvd;
	private String location;
	private String inDateTime;
	private String outDateTime;
	private String outCarrier;
	private String freeStack;	
	private String freeDays;
	private String overDays;
	private String freeTime;
	private String shipper;
	private String freeTimeIndate;
	private String freeTimeTodate;
	/**
	 * pod and the full and empty fields below it are set only by the fourteen-argument constructor
	 * or by their own setters.
	 */
	private String pod;
	private String full20;	
	private String full40;
	private String full40HC;
	private String full45;
	private String empty20;
	private String empty40;
	private String empty40HC;
	private String empty45;
	
	/**
	 * Leaves all twenty-seven fields null, so a row of either shape, or a mix of both, can be
	 * assembled through setters.
	 */
	public OverstorageContainerDomain(){
		
	}
	
	/**
	 * The parameters follow the field declaration order, starting with contNo. Because all of them
	 * are String, a swapped pair such as freeDays and overDays compiles and lands in the wrong
	 * column.
	 */
	public OverstorageContainerDomain(String contNo, String oper, String fm, String iso, String cls, String comm,
			String vvd, String location, String inDateTime, String outDateTime, String outCarrier, String freeStack,
			String freeDays, String overDays, String freeTime, String shipper, String freeTimeIndate,
			String freeTimeTodate) {
		this.contNo = contNo;
		this.oper = oper;
		this.fm = fm;
		this.iso = iso;
		this.cls = cls;
		this.comm = comm;
		this.vvd = vvd;
		this.location = location;
		this.inDateTime = inDateTime;
		this.outDateTime = outDateTime;
		this.outCarrier = outCarrier;
		this.freeStack = freeStack;
		this.freeDays = freeDays;
		this.overDays = overDays;
		this.freeTime = freeTime;
		this.shipper = shipper;
		this.freeTimeIndate = freeTimeIndate;
		this.freeTimeTodate = freeTimeTodate;
	}

	/**
	 * The parameter order differs from the field order: oper, vvd, cls, pod, comm, fm, then full
	 * 20, 40, 40HC, 45 and empty in the same size order. A caller copying the field list would
	 * misplace vvd, cls and fm.
	 */
	public OverstorageContainerDomain(String oper, String vvd, String cls, String pod, String comm, String fm,
			String full20, String full40, String full40HC, String full45, String empty20, String empty40,
			String empty40HC, String empty45) {
		this.oper = oper;
		this.vvd = vvd;
		this.cls = cls;
		this.pod = pod;
		this.comm = comm;
		this.fm = fm;
		this.full20 = full20;
		this.full40 = full40;
		this.full40HC = full40HC;
		this.full45 = full45;
		this.empty20 = empty20;
		this.empty40 = empty40;
		this.empty40HC = empty40HC;
		this.empty45 = empty45;
	}

	public String getContNo() {
		return contNo;
	}

	public String getOper() {
		return oper;
	}

	public String getFm() {
		return fm;
	}

	public String getIso() {
		return iso;
	}

	public String getCls() {
		return cls;
	}

	public String getComm() {
		return comm;
	}

	public String getVvd() {
		return vvd;
	}

	public String getLocation() {
		return location;
	}

	public String getInDateTime() {
		return inDateTime;
	}

	public String getOutDateTime() {
		return outDateTime;
	}

	public String getOutCarrier() {
		return outCarrier;
	}

	public String getFreeStack() {
		return freeStack;
	}

	public String getFreeDays() {
		return freeDays;
	}

	public String getOverDays() {
		return overDays;
	}

	public String getFreeTime() {
		return freeTime;
	}

	public String getShipper() {
		return shipper;
	}

	public String getFreeTimeIndate() {
		return freeTimeIndate;
	}

	public String getFreeTimeTodate() {
		return freeTimeTodate;
	}

	public String getPod() {
		return pod;
	}

	public String getFull20() {
		return full20;
	}

	public String getFull40() {
		return full40;
	}

	public String getFull40HC() {
		return full40HC;
	}

	public String getFull45() {
		return full45;
	}

	public String getEmpty20() {
		return empty20;
	}

	public String getEmpty40() {
		return empty40;
	}

	public String getEmpty40HC() {
		return empty40HC;
	}

	public String getEmpty45() {
		return empty45;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	public void setOper(String oper) {
		this.oper = oper;
	}

	public void setFm(String fm) {
		this.fm = fm;
	}

	public void setIso(String iso) {
		this.iso = iso;
	}

	public void setCls(String cls) {
		this.cls = cls;
	}

	public void setComm(String comm) {
		this.comm = comm;
	}

	public void setVvd(String vvd) {
		this.vvd = vvd;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setInDateTime(String inDateTime) {
		this.inDateTime = inDateTime;
	}

	public void setOutDateTime(String outDateTime) {
		this.outDateTime = outDateTime;
	}

	public void setOutCarrier(String outCarrier) {
		this.outCarrier = outCarrier;
	}

	public void setFreeStack(String freeStack) {
		this.freeStack = freeStack;
	}

	public void setFreeDays(String freeDays) {
		this.freeDays = freeDays;
	}

	public void setOverDays(String overDays) {
		this.overDays = overDays;
	}

	public void setFreeTime(String freeTime) {
		this.freeTime = freeTime;
	}

	public void setShipper(String shipper) {
		this.shipper = shipper;
	}

	public void setFreeTimeIndate(String freeTimeIndate) {
		this.freeTimeIndate = freeTimeIndate;
	}

	public void setFreeTimeTodate(String freeTimeTodate) {
		this.freeTimeTodate = freeTimeTodate;
	}

	public void setPod(String pod) {
		this.pod = pod;
	}

	public void setFull20(String full20) {
		this.full20 = full20;
	}

	public void setFull40(String full40) {
		this.full40 = full40;
	}

	/**
	 * The parameter differs from the field only in letter case, so the bare assignment reaches the
	 * field without this. Renaming the parameter to full40HC would make the line assign the
	 * parameter to itself and leave the field unchanged.
	 */
	public void setFull40HC(String full40hc) {
		full40HC = full40hc;
	}

	public void setFull45(String full45) {
		this.full45 = full45;
	}

	public void setEmpty20(String empty20) {
		this.empty20 = empty20;
	}

	public void setEmpty40(String empty40) {
		this.empty40 = empty40;
	}

	/**
	 * This has the same case-only difference as setFull40HC, so the field is written directly
	 * through the unqualified name.
	 */
	public void setEmpty40HC(String empty40hc) {
		empty40HC = empty40hc;
	}

	public void setEmpty45(String empty45) {
		this.empty45 = empty45;
	}
		
}
