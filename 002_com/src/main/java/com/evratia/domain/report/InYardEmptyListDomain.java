package com.evratia.domain.report;

import java.io.Serializable;

/**
 * Row bean for the in-yard empty list report. It implements Serializable but declares no
 * serialVersionUID, so the JVM derives one from the class shape. Adding, removing or renaming a
 * field changes that value, and instances serialized before the change can no longer be read.
 */
public class InYardEmptyListDomain implements Serializable {

	
	/**
	 * Every field is a String, weight and date ones included. No accessor parses, trims or checks
	 * its value, so null and empty strings pass through unchanged, and any format rule lives with
	 * whoever fills the bean. Fields prefixed cyyCont come first and cycCont after. The prefix is
	 * part of each accessor name, so renaming a field also changes the getter and setter names
	 * that callers use.
	 */
	private String cyyContContno		;		//컨테이너번호
	private String cyyContOperator	;		//오피레이터
	private String cyyContIso			;		//ISO
	private String cyyContClass		;		//Class
	private String cyyContStatus		;		//상태
	private String cyyContWeight		;		//무게
	private String cyyContCommodity	;		//품목
	private String cyyContConttype	;		//타입
	private String cyyContOrginport	;		//ORG
	private String cyyContDischport	;		//DES
	/**
	 * cyyContInvvd and cyyContOutvvd carry the same VVD label. Only the In and Out part of the
	 * name tells them apart, so keep that part intact when mapping columns to these fields.
	 */
	private String cyyContInvvd		;		//VVD
	private String cyyContOutvvd		;		//VVD
	/**
	 * cyyContCsituation has the same label as cyyContStatus, but they are separate fields. Setting
	 * one never changes the other.
	 */
	private String cyyContCsituation	;		//상태
	private String cyyContClocation	;		//장소
	/**
	 * cycContIndatetime and cycContIndate are separate Strings. Nothing in this class keeps them
	 * consistent with each other.
	 */
	private String cycContIndatetime	;  		//일시
	private String cycContInrego		;		//regon
	private String cycContOutrego		;		//reg out ON
	private String cycContInsender	;		//n4
	private String cycContIndate		;		//date
	private String cycContDamage		;		//damage
	private String cycContLease		;		//lease 임대
	private String cycContRetsell		;		//SELL 매도
	private String cycContMtychk		;		//MTY CHK
	/**
	 * @return the cyyContContno
	 */
	public String getCyyContContno() {
		return cyyContContno;
	}
	/**
	 * @return the cyyContOperator
	 */
	public String getCyyContOperator() {
		return cyyContOperator;
	}
	/**
	 * @return the cyyContIso
	 */
	public String getCyyContIso() {
		return cyyContIso;
	}
	/**
	 * @return the cyyContClass
	 */
	public String getCyyContClass() {
		return cyyContClass;
	}
	/**
	 * @return the cyyContStatus
	 */
	public String getCyyContStatus() {
		return cyyContStatus;
	}
	/**
	 * @return the cyyContWeight
	 */
	public String getCyyContWeight() {
		return cyyContWeight;
	}
	/**
	 * @return the cyyContCommodity
	 */
	public String getCyyContCommodity() {
		return cyyContCommodity;
	}
	/**
	 * @return the cyyContConttype
	 */
	public String getCyyContConttype() {
		return cyyContConttype;
	}
	/**
	 * @return the cyyContOrginport
	 */
	public String getCyyContOrginport() {
		return cyyContOrginport;
	}
	/**
	 * @return the cyyContDischport
	 */
	public String getCyyContDischport() {
		return cyyContDischport;
	}
	/**
	 * @return the cyyContInvvd
	 */
	public String getCyyContInvvd() {
		return cyyContInvvd;
	}
	/**
	 * @return the cyyContOutvvd
	 */
	public String getCyyContOutvvd() {
		return cyyContOutvvd;
	}
	/**
	 * @return the cyyContCsituation
	 */
	public String getCyyContCsituation() {
		return cyyContCsituation;
	}
	/**
	 * @return the cyyContClocation
	 */
	public String getCyyContClocation() {
		return cyyContClocation;
	}
	/**
	 * @return the cycContIndatetime
	 */
	public String getCycContIndatetime() {
		return cycContIndatetime;
	}
	/**
	 * @return the cycContInrego
	 */
	public String getCycContInrego() {
		return cycContInrego;
	}
	/**
	 * @return the cycContOutrego
	 */
	public String getCycContOutrego() {
		return cycContOutrego;
	}
	/**
	 * @return the cycContInsender
	 */
	public String getCycContInsender() {
		return cycContInsender;
	}
	/**
	 * @return the cycContIndate
	 */
	public String getCycContIndate() {
		return cycContIndate;
	}
	/**
	 * @return the cycContDamage
	 */
	public String getCycContDamage() {
		return cycContDamage;
	}
	/**
	 * @return the cycContLease
	 */
	public String getCycContLease() {
		return cycContLease;
	}
	/**
	 * @return the cycContRetsell
	 */
	public String getCycContRetsell() {
		return cycContRetsell;
	}
	/**
	 * @return the cycContMtychk
	 */
	public String getCycContMtychk() {
		return cycContMtychk;
	}
	/**
	 * @param cyyContContno the cyyContContno to set
	 */
	public void setCyyContContno(String cyyContContno) {
		this.cyyContContno = cyyContContno;
	}
	/**
	 * @param cyyContOperator the cyyContOperator to set
	 */
	public void setCyyContOperator(String cyyContOperator) {
		this.cyyContOperator = cyyContOperator;
	}
	/**
	 * @param cyyContIso the cyyContIso to set
	 */
	public void setCyyContIso(String cyyContIso) {
		this.cyyContIso = cyyContIso;
	}
	/**
	 * @param cyyContClass the cyyContClass to set
	 */
	public void setCyyContClass(String cyyContClass) {
		this.cyyContClass = cyyContClass;
	}
	/**
	 * @param cyyContStatus the cyyContStatus to set
	 */
	public void setCyyContStatus(String cyyContStatus) {
		this.cyyContStatus = cyyContStatus;
	}
	/**
	 * @param cyyContWeight the cyyContWeight to set
	 */
	public void setCyyContWeight(String cyyContWeight) {
		this.cyyContWeight = cyyContWeight;
	}
	/**
	 * @param cyyContCommodity the cyyContCommodity to set
	 */
	public void setCyyContCommodity(String cyyContCommodity) {
		this.cyyContCommodity = cyyContCommodity;
	}
	/**
	 * @param cyyContConttype the cyyContConttype to set
	 */
	public void setCyyContConttype(String cyyContConttype) {
		this.cyyContConttype = cyyContConttype;
	}
	/**
	 * @param cyyContOrginport the cyyContOrginport to set
	 */
	public void setCyyContOrginport(String cyyContOrginport) {
		this.cyyContOrginport = cyyContOrginport;
	}
	/**
	 * @param cyyContDischport the cyyContDischport to set
	 */
	public void setCyyContDischport(String cyyContDischport) {
		this.cyyContDischport = cyyContDischport;
	}
	/**
	 * @param cyyContInvvd the cyyContInvvd to set
	 */
	public void setCyyContInvvd(String cyyContInvvd) {
		this.cyyContInvvd = cyyContInvvd;
	}
	/**
	 * @param cyyContOutvvd the cyyContOutvvd to set
	 */
	public void setCyyContOutvvd(String cyyContOutvvd) {
		this.cyyContOutvvd = cyyContOutvvd;
	}
	/**
	 * @param cyyContCsituation the cyyContCsituation to set
	 */
	public void setCyyContCsituation(String cyyContCsituation) {
		this.cyyContCsituation = cyyContCsituation;
	}
	/**
	 * @param cyyContClocation the cyyContClocation to set
	 */
	public void setCyyContClocation(String cyyContClocation) {
		this.cyyContClocation = cyyContClocation;
	}
	/**
	 * @param cycContIndatetime the cycContIndatetime to set
	 */
	public void setCycContIndatetime(String cycContIndatetime) {
		this.cycContIndatetime = cycContIndatetime;
	}
	/**
	 * @param cycContInrego the cycContInrego to set
	 */
	public void setCycContInrego(String cycContInrego) {
		this.cycContInrego = cycContInrego;
	}
	/**
	 * @param cycContOutrego the cycContOutrego to set
	 */
	public void setCycContOutrego(String cycContOutrego) {
		this.cycContOutrego = cycContOutrego;
	}
	/**
	 * @param cycContInsender the cycContInsender to set
	 */
	public void setCycContInsender(String cycContInsender) {
		this.cycContInsender = cycContInsender;
	}
	/**
	 * @param cycContIndate the cycContIndate to set
	 */
	public void setCycContIndate(String cycContIndate) {
		this.cycContIndate = cycContIndate;
	}
	/**
	 * @param cycContDamage the cycContDamage to set
	 */
	public void setCycContDamage(String cycContDamage) {
		this.cycContDamage = cycContDamage;
	}
	/**
	 * @param cycContLease the cycContLease to set
	 */
	public void setCycContLease(String cycContLease) {
		this.cycContLease = cycContLease;
	}
	/**
	 * @param cycContRetsell the cycContRetsell to set
	 */
	public void setCycContRetsell(String cycContRetsell) {
		this.cycContRetsell = cycContRetsell;
	}
	/**
	 * @param cycContMtychk the cycContMtychk to set
	 */
	public void setCycContMtychk(String cycContMtychk) {
		this.cycContMtychk = cycContMtychk;
	}
	
	
}
