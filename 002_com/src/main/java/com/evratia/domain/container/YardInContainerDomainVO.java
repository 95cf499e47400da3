/*
 * Carries one yard container record plus the aggregate values used for MER, as a bean with paired
 * getters and setters and only the implicit no-argument constructor. Every setter stores its
 * argument as given and every getter returns it unchanged. Strings start null, the counts and
 * rowTotal start at 0, and the work point starts at 0.0. The per-size counts, sizeAry and rowTotal
 * are not derived from the container fields or from each other here, so whoever fills the object
 * must keep them consistent.
 */
package com.evratia.domain.container;

import java.io.Serializable;
import java.util.ArrayList;

public class YardInContainerDomainVO implements Serializable{
	
	private String cyyContContno;    // Container ID
	/**
	 * Stored as a double, unlike the int point in XrayContainerDomain, so copying into that class
	 * needs an explicit cast that drops any fraction; for example, 12.7 becomes 12.
	 */
	private double cyyContPoint;      // Work Point
	/**
	 * The listed codes are not enforced; any string, including null, is accepted.
	 */
	private String cyyContClass;      // Container Structure (2 : general container, 6 : Container)
	private String cyyContIso;        // Container ISO Type
	private String cyyContConttype;   // General Cargo Type
	private String cyyContSpecialtype;// Special Cargo Type
	private String cyyContCommodity;  // Commodity
	private String cyyContStatus;     // E/I Handling Type
	private String cyyContOperator;   // Liner
	private String cyyContInvessel;   // In Vessel
	private String cyyContInvoyage;   // In Voyage
	private String cyyContOutvessel;  // Out Vessel
	private String cyyContOutvoyage;  // Out Voyage
	private String cyyContDischport;  // Discharge Port
	/**
	 * Current and previous status are independent fields. Setting the current status does not
	 * shift the old value into cyyContPsituation, so callers must move it themselves.
	 */
	private String cyyContCsituation; // Current Status(IN, RR, OUT, TR)
	private String cyyContClocation;  // Current Location
	private String cyyContPsituation; // Previous Status(IN, RR, OUT, TR)
	private String cyyContPlocation;  // Previous Location
	private String cyyContMiyorderno; // MIY Order No
	/**
	 * Date and time are separate unparsed strings, so ordering by handling moment requires the
	 * caller to combine both.
	 */
	private String cyyContLastdate;   // Handling Date
	private String cyyContLasttime;   // Handling Time
	private String cyyContRegono;     // Handling Operator
	private String cyyContMachineid;  // Handling Machine
	private String cyyContYt;         // Yard Tractor
	private String cyyContTmlid;      // Terminal ID
	
	//MER 판단을 위한 값
	private int cont20;  //20size 의 갯수
	private int cont40;
	private int cont45;
	private int cont40h;	
	
	/**
	 * Starts null. setSizeAry stores the caller's list itself, and getSizeAry returns that same
	 * list. Adding to the returned list therefore changes this object and any other holder of that
	 * reference.
	 */
	private ArrayList<ContainerSizeDomain> sizeAry; //MER시 사용
		
	/**
	 * Kept separately from sizeAry and not recomputed when the list changes, so a stale value
	 * remains until setRowTotal is called.
	 */
	private int rowTotal; //MER시 Table 중 mnr 입력칸을 판단하기 위한 cnt
		
	/**
	 * No getter trims, defaults or formats its value, so a string that was never set comes back
	 * null.
	 */
	public String getCyyContContno() {
		return cyyContContno;
	}
	public double getCyyContPoint() {
		return cyyContPoint;
	}
	public String getCyyContClass() {
		return cyyContClass;
	}
	public String getCyyContIso() {
		return cyyContIso;
	}
	public String getCyyContConttype() {
		return cyyContConttype;
	}
	public String getCyyContSpecialtype() {
		return cyyContSpecialtype;
	}
	public String getCyyContCommodity() {
		return cyyContCommodity;
	}
	public String getCyyContStatus() {
		return cyyContStatus;
	}
	public String getCyyContOperator() {
		return cyyContOperator;
	}
	public String getCyyContInvessel() {
		return cyyContInvessel;
	}
	public String getCyyContInvoyage() {
		return cyyContInvoyage;
	}
	public String getCyyContOutvessel() {
		return cyyContOutvessel;
	}
	public String getCyyContOutvoyage() {
		return cyyContOutvoyage;
	}

	public String getCyyContDischport()
	{
		return cyyContDischport;
	}
	public String getCyyContCsituation() {
		return cyyContCsituation;
	}
	public String getCyyContClocation() {
		return cyyContClocation;
	}
	public String getCyyContPsituation() {
		return cyyContPsituation;
	}
	public String getCyyContPlocation() {
		return cyyContPlocation;
	}
	public String getCyyContMiyorderno() {
		return cyyContMiyorderno;
	}
	public String getCyyContLastdate() {
		return cyyContLastdate;
	}
	public String getCyyContLasttime() {
		return cyyContLasttime;
	}
	public String getCyyContRegono() {
		return cyyContRegono;
	}
	public String getCyyContMachineid() {
		return cyyContMachineid;
	}
	public String getCyyContYt() {
		return cyyContYt;
	}
	public String getCyyContTmlid() {
		return cyyContTmlid;
	}
	public int getCont20() {
		return cont20;
	}
	public int getCont40() {
		return cont40;
	}
	public int getCont45() {
		return cont45;
	}
	public int getCont40h() {
		return cont40h;
	}
	/**
	 * Returns null if setSizeAry was never called, so callers need a null check before iterating.
	 */
	public ArrayList<ContainerSizeDomain> getSizeAry() {
		return sizeAry;
	}
	public int getRowTotal() {
		return rowTotal;
	}
	public void setCyyContContno(String cyyContContno) {
		this.cyyContContno = cyyContContno;
	}
	/**
	 * Accepts any double, including negative values or NaN, without checking.
	 */
	public void setCyyContPoint(double cyyContPoint) {
		this.cyyContPoint = cyyContPoint;
	}
	public void setCyyContClass(String cyyContClass) {
		this.cyyContClass = cyyContClass;
	}
	public void setCyyContIso(String cyyContIso) {
		this.cyyContIso = cyyContIso;
	}
	public void setCyyContConttype(String cyyContConttype) {
		this.cyyContConttype = cyyContConttype;
	}
	public void setCyyContSpecialtype(String cyyContSpecialtype) {
		this.cyyContSpecialtype = cyyContSpecialtype;
	}
	public void setCyyContCommodity(String cyyContCommodity) {
		this.cyyContCommodity = cyyContCommodity;
	}
	public void setCyyContStatus(String cyyContStatus) {
		this.cyyContStatus = cyyContStatus;
	}
	public void setCyyContOperator(String cyyContOperator) {
		this.cyyContOperator = cyyContOperator;
	}
	public void setCyyContInvessel(String cyyContInvessel) {
		this.cyyContInvessel = cyyContInvessel;
	}
	public void setCyyContInvoyage(String cyyContInvoyage) {
		this.cyyContInvoyage = cyyContInvoyage;
	}
	public void setCyyContOutvessel(String cyyContOutvessel) {
		this.cyyContOutvessel = cyyContOutvessel;
	}
	public void setCyyContOutvoyage(String cyyContOutvoyage) {
		this.cyyContOutvoyage = cyyContOutvoyage;
	}
	public void setCyyContDischport(String cyyContDischport) {
		this.cyyContDischport = cyyContDischport;
	}
	public void setCyyContCsituation(String cyyContCsituation) {
		this.cyyContCsituation = cyyContCsituation;
	}
	public void setCyyContClocation(String cyyContClocation) {
		this.cyyContClocation = cyyContClocation;
	}
	public void setCyyContPsituation(String cyyContPsituation) {
		this.cyyContPsituation = cyyContPsituation;
	}
	public void setCyyContPlocation(String cyyContPlocation) {
		this.cyyContPlocation = cyyContPlocation;
	}
	public void setCyyContMiyorderno(String cyyContMiyorderno) {
		this.cyyContMiyorderno = cyyContMiyorderno;
	}
	public void setCyyContLastdate(String cyyContLastdate) {
		this.cyyContLastdate = cyyContLastdate;
	}
	public void setCyyContLasttime(String cyyContLasttime) {
		this.cyyContLasttime = cyyContLasttime;
	}
	public void setCyyContRegono(String cyyContRegono) {
		this.cyyContRegono = cyyContRegono;
	}
	public void setCyyContMachineid(String cyyContMachineid) {
		this.cyyContMachineid = cyyContMachineid;
	}
	public void setCyyContYt(String cyyContYt) {
		this.cyyContYt = cyyContYt;
	}
	public void setCyyContTmlid(String cyyContTmlid) {
		this.cyyContTmlid = cyyContTmlid;
	}
	public void setCont20(int cont20) {
		this.cont20 = cont20;
	}
	public void setCont40(int cont40) {
		this.cont40 = cont40;
	}
	public void setCont45(int cont45) {
		this.cont45 = cont45;
	}
	public void setCont40h(int cont40h) {
		this.cont40h = cont40h;
	}
	public void setSizeAry(ArrayList<ContainerSizeDomain> sizeAry) {
		this.sizeAry = sizeAry;
	}
	public void setRowTotal(int rowTotal) {
		this.rowTotal = rowTotal;
	}
	
}
