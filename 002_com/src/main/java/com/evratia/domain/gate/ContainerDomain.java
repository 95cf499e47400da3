/*
 * Groups fifty-eight String attributes of one container into a serializable bean, each read and
 * written through its own getter and setter pair. The pairs are independent, and no method reads
 * or changes any field but its own. Related values, such as the in and out vessel, voyage and
 * vehicle fields or the five seal fields, therefore agree only when callers set them together. An
 * instance comes from Java's implicit public no-argument constructor, and the order of setter
 * calls has no effect on the result.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * Per-container record whose fields are all Strings, null until set and stored as given with no
 * validation.
 */
public class ContainerDomain implements Serializable {

	/**
	 * equals and hashCode are not overridden, so two records with the same contNo are still
	 * distinct keys in sets and maps. Any deduplication by container number has to be done by
	 * callers.
	 */
	private String contNo; // 컨테이너번호
	private String point; // 작업구분
	private String contClass; // 컨테이너 종류
	private String conttype; // 컨테이너 타입
	private String status; // 컨테이너 상태
	private String iso; // 컨테이너 크기/종류/타입 ISO
	private String commodity; // 화물잡종구분
	/**
	 * Held as text, so any weight total or comparison must parse it and deal with null or empty
	 * values first.
	 */
	private String eweight; // EIR무게
	/**
	 * The five seal fields, seal1 to seal3 plus custseal1 and custseal2, are separate slots with
	 * no ordering or uniqueness rule, and the same number may be stored in several of them.
	 */
	private String seal1; // Seal No(주선사)
	private String seal2; // Seal No(송하인)
	private String seal3; // Seal No(세관)
	private String custseal1; // Seal No(예비)
	private String custseal2; // Seal No(세관(del))
	/**
	 * outmode and inmode share a label but are independent fields; setting one leaves the other as
	 * it was.
	 */
	private String outmode; // 수출입구분코드
	/**
	 * outvessel and outvoyage, like invessel and invoyage below, form a vessel-and-voyage pair.
	 * Nothing keeps a vessel and its voyage matched, so a caller that changes one must set the
	 * other itself.
	 */
	private String outvessel; // 선박명code
	private String outvoyage; // 항차
	private String dischport; // 양하항
	private String operator; // 선사code
	private String bookingno; // 부킹번호
	private String billno; // BL번호
	private String finalport; // 최종목적항
	private String orginport; // 선적항
	private String inmode; // 수출입구분코드
	/**
	 * inrego and outrego are kept apart; they may hold the same or different numbers, and nothing
	 * here compares them.
	 */
	private String inrego; // 차량번호
	private String outrego; // 차량번호
	private String imdg; // 위험물IMDG CODE
	private String editemp; // 온도(상온)EDI TEMP
	private String remark; // 비고
	private String inlocation; // 반입장소
	private String insituation; // 반입상황
	private String insender; // 반입거래처
	private String invessel; // 선박명code
	private String invoyage; // 항차
	private String mrn; // 관리번호MRN
	private String msn; // 관리번호MSN
	private String holdcode; // Hold Code(화주)
	private String bondarea; // 장치장코드
	/**
	 * Work date and time are split across indate and intime and stored unparsed, so sorting
	 * records by them requires the caller to join and parse both.
	 */
	private String indate; // 작업일자
	private String intime; // 작업시각
	/**
	 * The setter does not limit direct to the two codes named in its comment; any String, null
	 * included, is accepted.
	 */
	private String direct; // 직반입여부/구분(E/I)'E'(Empty) 'I'(In-Gate)
	private String shipper; // 화주명
	private String laneid; // 입출문
	private String iosituation; // Import:반출상황/Export:선적상황
	private String dispatch; // 발송처
	private String tmlid; // Terminal ID
	private String specialtype; // 특수컨테이너 타입
	private String nestchk; // REEFER NEST CHECK
	private String nestcont; // NEST CHECK 대상사유
	private String foreafter; // 지입/오더런 구분
	private String contgrade; // 컨테이너등급
	private String damage; // 작업시 파손부위
	private String mtychk; // 감량 대상 사유
	/**
	 * The accessors keep the field's spelling, getHztagmismathch and setHztagmismathch, so any
	 * mapping by property name must use that exact spelling.
	 */
	private String hztagmismathch; // Hazard Tag Mismath
	private String frstand; // 반출(선적)대기 차량번호
	private String rfmgsetno; // 냉동안정정보
	private String rffa; // 냉동컨테이너 사전conditioning 여부
	/**
	 * overvalue and editemp are separate fields; setting one leaves the other unchanged.
	 */
	private String overvalue; // EDI TEMP(Over)
	/**
	 * userid here and userId in AutoGateEirDomain differ by case, so they are different property
	 * names, and name-based copying between the two classes does not match them.
	 */
	private String userid; // UserId

	public String getContNo() {
		return contNo;
	}

	/**
	 * Stores the reference as given. Null or blank numbers are accepted, and getContNo returns
	 * them unchanged.
	 */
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

	public String getEweight() {
		return eweight;
	}

	/**
	 * No unit or format is enforced; the text is kept exactly as passed.
	 */
	public void setEweight(String eweight) {
		this.eweight = eweight;
	}

	public String getSeal1() {
		return seal1;
	}

	public void setSeal1(String seal1) {
		this.seal1 = seal1;
	}

	public String getSeal2() {
		return seal2;
	}

	public void setSeal2(String seal2) {
		this.seal2 = seal2;
	}

	public String getSeal3() {
		return seal3;
	}

	public void setSeal3(String seal3) {
		this.seal3 = seal3;
	}

	public String getCustseal1() {
		return custseal1;
	}

	public void setCustseal1(String custseal1) {
		this.custseal1 = custseal1;
	}

	public String getCustseal2() {
		return custseal2;
	}

	public void setCustseal2(String custseal2) {
		this.custseal2 = custseal2;
	}

	public String getOutmode() {
		return outmode;
	}

	public void setOutmode(String outmode) {
		this.outmode = outmode;
	}

	public String getOutvessel() {
		return outvessel;
	}

	public void setOutvessel(String outvessel) {
		this.outvessel = outvessel;
	}

	public String getOutvoyage() {
		return outvoyage;
	}

	public void setOutvoyage(String outvoyage) {
		this.outvoyage = outvoyage;
	}

	public String getDischport() {
		return dischport;
	}

	public void setDischport(String dischport) {
		this.dischport = dischport;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getBookingno() {
		return bookingno;
	}

	public void setBookingno(String bookingno) {
		this.bookingno = bookingno;
	}

	public String getBillno() {
		return billno;
	}

	public void setBillno(String billno) {
		this.billno = billno;
	}

	public String getFinalport() {
		return finalport;
	}

	public void setFinalport(String finalport) {
		this.finalport = finalport;
	}

	public String getOrginport() {
		return orginport;
	}

	public void setOrginport(String orginport) {
		this.orginport = orginport;
	}

	public String getInmode() {
		return inmode;
	}

	public void setInmode(String inmode) {
		this.inmode = inmode;
	}

	public String getInrego() {
		return inrego;
	}

	public void setInrego(String inrego) {
		this.inrego = inrego;
	}

	public String getOutrego() {
		return outrego;
	}

	public void setOutrego(String outrego) {
		this.outrego = outrego;
	}

	public String getImdg() {
		return imdg;
	}

	public void setImdg(String imdg) {
		this.imdg = imdg;
	}

	public String getEditemp() {
		return editemp;
	}

	public void setEditemp(String editemp) {
		this.editemp = editemp;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getInlocation() {
		return inlocation;
	}

	public void setInlocation(String inlocation) {
		this.inlocation = inlocation;
	}

	public String getInsituation() {
		return insituation;
	}

	public void setInsituation(String insituation) {
		this.insituation = insituation;
	}

	public String getInsender() {
		return insender;
	}

	public void setInsender(String insender) {
		this.insender = insender;
	}

	public String getInvessel() {
		return invessel;
	}

	public void setInvessel(String invessel) {
		this.invessel = invessel;
	}

	public String getInvoyage() {
		return invoyage;
	}

	public void setInvoyage(String invoyage) {
		this.invoyage = invoyage;
	}

	public String getMrn() {
		return mrn;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public String getMsn() {
		return msn;
	}

	public void setMsn(String msn) {
		this.msn = msn;
	}

	public String getHoldcode() {
		return holdcode;
	}

	public void setHoldcode(String holdcode) {
		this.holdcode = holdcode;
	}

	public String getBondarea() {
		return bondarea;
	}

	public void setBondarea(String bondarea) {
		this.bondarea = bondarea;
	}

	public String getIndate() {
		return indate;
	}

	/**
	 * Any text is accepted, so a date in a format other records do not use only surfaces when it
	 * is parsed.
	 */
	public void setIndate(String indate) {
		this.indate = indate;
	}

	public String getIntime() {
		return intime;
	}

	public void setIntime(String intime) {
		this.intime = intime;
	}

	public String getDirect() {
		return direct;
	}

	public void setDirect(String direct) {
		this.direct = direct;
	}

	public String getShipper() {
		return shipper;
	}

	public void setShipper(String shipper) {
		this.shipper = shipper;
	}

	public String getLaneid() {
		return laneid;
	}

	public void setLaneid(String laneid) {
		this.laneid = laneid;
	}

	public String getIosituation() {
		return iosituation;
	}

	public void setIosituation(String iosituation) {
		this.iosituation = iosituation;
	}

	public String getDispatch() {
		return dispatch;
	}

	public void setDispatch(String dispatch) {
		this.dispatch = dispatch;
	}

	public String getTmlid() {
		return tmlid;
	}

	public void setTmlid(String tmlid) {
		this.tmlid = tmlid;
	}

	public String getSpecialtype() {
		return specialtype;
	}

	public void setSpecialtype(String specialtype) {
		this.specialtype = specialtype;
	}

	public String getNestchk() {
		return nestchk;
	}

	/**
	 * nestchk and nestcont are set separately, and nothing requires nestcont to be filled when
	 * nestchk is.
	 */
	public void setNestchk(String nestchk) {
		this.nestchk = nestchk;
	}

	public String getNestcont() {
		return nestcont;
	}

	public void setNestcont(String nestcont) {
		this.nestcont = nestcont;
	}

	public String getForeafter() {
		return foreafter;
	}

	public void setForeafter(String foreafter) {
		this.foreafter = foreafter;
	}

	public String getContgrade() {
		return contgrade;
	}

	public void setContgrade(String contgrade) {
		this.contgrade = contgrade;
	}

	public String getDamage() {
		return damage;
	}

	public void setDamage(String damage) {
		this.damage = damage;
	}

	public String getMtychk() {
		return mtychk;
	}

	public void setMtychk(String mtychk) {
		this.mtychk = mtychk;
	}

	public String getHztagmismathch() {
		return hztagmismathch;
	}

	public void setHztagmismathch(String hztagmismathch) {
		this.hztagmismathch = hztagmismathch;
	}

	public String getFrstand() {
		return frstand;
	}

	public void setFrstand(String frstand) {
		this.frstand = frstand;
	}

	public String getRfmgsetno() {
		return rfmgsetno;
	}

	public void setRfmgsetno(String rfmgsetno) {
		this.rfmgsetno = rfmgsetno;
	}

	/**
	 * rffa and rfmgsetno are plain Strings with no link in code to editemp or nestchk.
	 */
	public String getRffa() {
		return rffa;
	}

	public void setRffa(String rffa) {
		this.rffa = rffa;
	}

	public String getOvervalue() {
		return overvalue;
	}

	public void setOvervalue(String overvalue) {
		this.overvalue = overvalue;
	}

	public String getUserid() {
		return userid;
	}

	/**
	 * Overwrites the field, so repeated calls keep only the latest value and no earlier user is
	 * retained.
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}
}
