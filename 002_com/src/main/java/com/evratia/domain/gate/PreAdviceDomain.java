/*
 * Carries one record of container, vehicle, booking and seal values, along with per-item check
 * flags and a few screen-side values such as selection state, a ranking and a validation message.
 * It is a plain serializable bean: each private field is reached only through a getter and setter
 * that read or write it directly, with no validation, trimming, conversion, defaulting or copying.
 * No accessor depends on another, and no call order is required. A new instance holds null in
 * every String field, false in truckerSelected and 0 in etgPreSeq until a setter runs.
 */
package com.evratia.domain.gate;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class structure.
 * Adding, removing or retyping a field changes that id, and instances serialized under the old
 * shape then fail to deserialize.
 */
public class PreAdviceDomain implements Serializable{
	/**
	 * Every field from here to etgPreTempGubun is a String, including those whose comments
	 * describe dates, times, weights and temperatures. Nothing in this class parses or
	 * range-checks them, so any text, an empty string or null is stored as given.
	 */
	private String etgPreIomode;//예약구분(I I/B,O O/B) VARCHAR2(10)
	private String etgPreContno ;//컨테이너번호VARCHAR2(15)
	private String etgPreRegono ;//차량번호  VARCHAR2(15)
	private String etgPreDischport ;//양하항(BKG)  VARCHAR2(5)
	private String etgPreFinalport ;//최종목적지(BKG)  VARCHAR2(5)
	private String etgPreOriginport ;//허브항(BKG) VARCHAR2(5)
	private String etgPreOrigincity ;//원산지 VARCHAR2(5)
	/**
	 * Size and type are held in two separate fields, etgPreIso and etgPreConttype, and this class
	 * does not check that they agree.
	 */
	private String etgPreIso ;//SIZE-WT  VARCHAR2(6)
	private String etgPreClass ;//FCL/LCL/MTY VARCHAR2(10)
	private String etgPreStatus ;//FULL/EMPTY  VARCHAR2(10)
	private String etgPreCommodity ;//COMMODITY VARCHAR2(10)
	private String etgPreConttype ;//42G1/45R1  VARCHAR2(10)
	private String etgPreSpecialtype ;//특수컨테이너구분코드  VARCHAR2(10)
	private String etgPreOvervalue ;//OOG 반출구분 VARCHAR2(10)
	/**
	 * The expected and set temperatures are kept as raw text, and nothing here converts between
	 * units. The unit marker is stored separately in etgPreTempGubun, so a reader must take the
	 * value and the marker together to interpret it.
	 */
	private String etgPreExptemp ;//요청온도 VARCHAR2(10)
	private String etgPreSettemp ;//설정온도 VARCHAR2(10)
	private String etgPreImdg ;//IMO CODE VARCHAR2(10)
	/**
	 * Weight is stored as text, so a caller doing arithmetic must parse it and handle null, empty
	 * or non-numeric values itself.
	 */
	private String etgPreWeight ;//중량  VARCHAR2(10)
	/**
	 * Seal numbers occupy fixed numbered slots rather than a list: three here and two for the
	 * customs seals below. A record with more seals than slots has nowhere in this class to put
	 * the extra ones.
	 */
	private String etgPreOperseal1 ;//선사SEAL VARCHAR2(20)
	private String etgPreOperseal2 ;//선사SEAL VARCHAR2(20)
	private String etgPreOperseal3 ;//선사SEAL VARCHAR2(20)
	private String etgPreCustseal1 ;//세관SEAL VARCHAR2(20)
	private String etgPreCustseal2 ;//세관SEAL VARCHAR2(20)
	private String etgPreOperator ;//선사코드 VARCHAR2(5)
	private String etgPreVoyage ;//항차 VARCHAR2(12)
	private String etgPreVessel ;//선박명(국문)  VARCHAR2(40)
	private String etgPreShipper ;//반출업체 VARCHAR2(10)
	private String etgPreBookingno ;//부킹번호 VARCHAR2(30)
	private String etgPreDono ;//D/O번호 VARCHAR2(30)
	private String etgPreBillno ;//선하증권  VARCHAR2(30)
	private String etgPreMrn ;//MRN VARCHAR2(10)
	private String etgPreMsn ;//MSN VARCHAR2(10)
	private String etgPreTrmode ;//F/F,CY VARCHAR2(10)
	/**
	 * Date and time are split into two fields with no combined accessor, so ordering or comparing
	 * these moments requires reading both. The same split applies to the truck-in and
	 * empty-container date and time pairs below.
	 */
	private String etgPreAccdate ;//접수일자 VARCHAR2(8)
	private String etgPreAcctime ;//접수시간 VARCHAR2(6)
	private String etgPreSendid ;//송신업체코드  VARCHAR2(15)
	private String etgPreRecvid ;//수신업체코드  VARCHAR2(15)
	private String etgPreTruckindate ;//입문 예약일자  VARCHAR2(8)
	private String etgPreTruckintime ;//입문예약시간  VARCHAR2(6)
	private String etgPreAiw ;//차량기사 VARCHAR2(40)
	private String etgPreLocation ;//입문위치 VARCHAR2(5)
	/**
	 * This field is described as one character wide but is stored as free text. Any comparison
	 * against it is a String comparison, so case and surrounding spaces matter; the same holds for
	 * etgPreMtyContchk.
	 */
	private String etgPreDispatch ;//배차지시  VARCHAR2(1)
	private String etgPreHandyphone ;//기사 핸드폰번호 VARCHAR2(20)
	private String etgPrePreplanloc ;//PRE PLAN LOCATION VARCHAR2(10)
	private String etgPreMtyPlancont ;//공컨테이너 배치계획 VARCHAR2(10)
	/**
	 * This sequence is held as text, unlike etgPreSeq, which is an int; this class does not relate
	 * the two in any way.
	 */
	private String etgPreMtyBookingseq ;//공컨테이너 선정순번 VARCHAR2(10)
	private String etgPreMtyIndate ;//공컨테이너 입문예정일 VARCHAR2(8)
	private String etgPreMtyIntime ;//공컨테이너 입문예정시간 VARCHAR2(8)
	private String etgPreMtyContchk ;//공컨테이너 TAG VARCHAR2(1)
	private String etgPreMtyMachno ;//반출장비번호 VARCHAR2(10)
	private String etgPreRemark ;//비고 VARCHAR2(100)
	/**
	 * The etgPreg fields form a separate group from the etgPre fields, and each is described by
	 * its comment as a single character wide. The setters do not enforce that width, so longer
	 * text is stored unchanged.
	 */
	private String etgPregSpecialtype ;//특수컨테이너 입장구분 코드 VARCHAR2(1)
	private String etgPregOvervalue ;//OOG 입장구분 VARCHAR2(1)
	/**
	 * These three match etgPreOperseal1 to etgPreOperseal3 by number only. Setting a seal value
	 * does not touch its flag here, and setting the flag does not touch the seal value.
	 */
	private String etgPregOperseal1 ;//선사SEAL VARCHAR2(1)
	private String etgPregOperseal2 ;//선사SEAL VARCHAR2(1)
	private String etgPregOperseal3 ;//선사SEAL VARCHAR2(1)
	private String etgPregForeafter ;//AFTER/BEFORE VARCHAR2(1)
	private String etgPregDamage ;//컨테이너 파손여부 VARCHAR2(1)
	private String etgPregContgrade ;//컨테이너 GRADE VARCHAR2(1)
	private String etgPregHztagmismathch ;//위험물표찰불일치여부 VARCHAR2(1)
	private String etgPregFrstand ;//빈컨테이너전용TANK STAND VARCHAR2(1)
	private String etgPregRffa ;//냉동컨테이너전원공급상태 VARCHAR2(1)
	private String etgPregRfmgsetno ;//냉동컨테이너MGSET VARCHAR2(1)
	private String etgPregPregate ;//컨테이너LOCATION VARCHAR2(1)
	private String etgPreXray ;//X-RAY검사 요청여부 VARCHAR2(1)
	private String etgPreEdigubun ;//EDIFAC 구분코드 VARCHAR2(1)
	private String etgPreTempGubun;//온도구분 섭씨C/화씨F
	
	/**
	 * nestChk and nestCont are independent: nothing here requires a container number when the
	 * check is set, or clears the number when the check is unset.
	 */
	private String nestChk;//NEST 체크
	private String nestCont;//넷스트 컨테이너 번호
	
	
	/**
	 * This field is held alongside the etgPre values, but no accessor derives it from
	 * etgPreIomode, so the two must be set separately.
	 */
	private String rowDirect;//입출구분(ROW ASC)
	
	private String demFlag;//사전입장 정보
	
	/**
	 * Both selection values are Strings, whereas truckerSelected below is a primitive boolean. The
	 * three are set independently, and none is computed from another.
	 */
	private String check;//선택여부
	private String mastercheck;//사전예약상태

	private boolean truckerSelected;
	
	/**
	 * The ranking is kept as a String, so any numeric ordering needs a conversion by the caller,
	 * and the value may be null until it is set.
	 */
	private String sortScore;//차량매칭 순위
	
	/**
	 * These display names are separate from the port code fields above, and storing a code does
	 * not fill in a name.
	 */
	private String disPortName;
	private String lodPortName;
	
	/**
	 * This field is null until a setter stores a message; no method in this class fills it from
	 * the other fields.
	 */
	private String validationMsg;
	
	private String truckCoName;
	
	/**
	 * This is a second vessel field, independent of etgPreVessel. Writing one leaves the other
	 * unchanged, so code reading vessel text must know which of the two was filled.
	 */
	private String vessel;
	
	private String thru;
	
	/**
	 * The over values are text, kept separate from etgPreOvervalue; none is derived from it or
	 * from one another.
	 */
	private String overFront;
	
	private String overRear;
	
	private String overHeight;
	
	private String overLeft;
	
	private String overRight;
	
	private String overSlot;
	
	private String preUse;	

	/**
	 * This is a primitive int, so an unset sequence reads as 0 and cannot be told apart from a
	 * stored 0.
	 */
	private int etgPreSeq; 
	
	/**
	 * The boolean property uses the is prefix, which JavaBean introspection recognizes as the
	 * reader for truckerSelected.
	 */
	public boolean isTruckerSelected() {
		return truckerSelected;
	}
	/**
	 * This setter accepts only true or false, so unlike the String flags this value can never be
	 * null.
	 */
	public void setTruckerSelected(boolean truckerSelected) {
		this.truckerSelected = truckerSelected;
	}
	public String getRowDirect() {
		return rowDirect;
	}
	public void setRowDirect(String rowDirect) {
		this.rowDirect = rowDirect;
	}
	/**
	 * Each accessor pair names its JavaBean property after the field. Renaming a getter or setter
	 * therefore changes the property name seen by any reflection-based mapping of this bean.
	 */
	public String getEtgPreIomode() {
		return etgPreIomode;
	}
	public void setEtgPreIomode(String etgPreIomode) {
		this.etgPreIomode = etgPreIomode;
	}
	public String getEtgPreContno() {
		return etgPreContno;
	}
	public void setEtgPreContno(String etgPreContno) {
		this.etgPreContno = etgPreContno;
	}
	public String getEtgPreRegono() {
		return etgPreRegono;
	}
	public void setEtgPreRegono(String etgPreRegono) {
		this.etgPreRegono = etgPreRegono;
	}
	public String getEtgPreDischport() {
		return etgPreDischport;
	}
	public void setEtgPreDischport(String etgPreDischport) {
		this.etgPreDischport = etgPreDischport;
	}
	public String getEtgPreFinalport() {
		return etgPreFinalport;
	}
	public void setEtgPreFinalport(String etgPreFinalport) {
		this.etgPreFinalport = etgPreFinalport;
	}
	public String getEtgPreOriginport() {
		return etgPreOriginport;
	}
	public void setEtgPreOriginport(String etgPreOriginport) {
		this.etgPreOriginport = etgPreOriginport;
	}
	public String getEtgPreOrigincity() {
		return etgPreOrigincity;
	}
	public void setEtgPreOrigincity(String etgPreOrigincity) {
		this.etgPreOrigincity = etgPreOrigincity;
	}
	public String getEtgPreIso() {
		return etgPreIso;
	}
	public void setEtgPreIso(String etgPreIso) {
		this.etgPreIso = etgPreIso;
	}
	public String getEtgPreClass() {
		return etgPreClass;
	}
	public void setEtgPreClass(String etgPreClass) {
		this.etgPreClass = etgPreClass;
	}
	public String getEtgPreStatus() {
		return etgPreStatus;
	}
	public void setEtgPreStatus(String etgPreStatus) {
		this.etgPreStatus = etgPreStatus;
	}
	public String getEtgPreCommodity() {
		return etgPreCommodity;
	}
	public void setEtgPreCommodity(String etgPreCommodity) {
		this.etgPreCommodity = etgPreCommodity;
	}
	public String getEtgPreConttype() {
		return etgPreConttype;
	}
	public void setEtgPreConttype(String etgPreConttype) {
		this.etgPreConttype = etgPreConttype;
	}
	public String getEtgPreSpecialtype() {
		return etgPreSpecialtype;
	}
	public void setEtgPreSpecialtype(String etgPreSpecialtype) {
		this.etgPreSpecialtype = etgPreSpecialtype;
	}
	public String getEtgPreOvervalue() {
		return etgPreOvervalue;
	}
	public void setEtgPreOvervalue(String etgPreOvervalue) {
		this.etgPreOvervalue = etgPreOvervalue;
	}
	public String getEtgPreExptemp() {
		return etgPreExptemp;
	}
	public void setEtgPreExptemp(String etgPreExptemp) {
		this.etgPreExptemp = etgPreExptemp;
	}
	public String getEtgPreSettemp() {
		return etgPreSettemp;
	}
	public void setEtgPreSettemp(String etgPreSettemp) {
		this.etgPreSettemp = etgPreSettemp;
	}
	public String getEtgPreImdg() {
		return etgPreImdg;
	}
	public void setEtgPreImdg(String etgPreImdg) {
		this.etgPreImdg = etgPreImdg;
	}
	public String getEtgPreWeight() {
		return etgPreWeight;
	}
	public void setEtgPreWeight(String etgPreWeight) {
		this.etgPreWeight = etgPreWeight;
	}
	public String getEtgPreOperseal1() {
		return etgPreOperseal1;
	}
	public void setEtgPreOperseal1(String etgPreOperseal1) {
		this.etgPreOperseal1 = etgPreOperseal1;
	}
	public String getEtgPreOperseal2() {
		return etgPreOperseal2;
	}
	public void setEtgPreOperseal2(String etgPreOperseal2) {
		this.etgPreOperseal2 = etgPreOperseal2;
	}
	public String getEtgPreOperseal3() {
		return etgPreOperseal3;
	}
	public void setEtgPreOperseal3(String etgPreOperseal3) {
		this.etgPreOperseal3 = etgPreOperseal3;
	}
	public String getEtgPreCustseal1() {
		return etgPreCustseal1;
	}
	public void setEtgPreCustseal1(String etgPreCustseal1) {
		this.etgPreCustseal1 = etgPreCustseal1;
	}
	public String getEtgPreCustseal2() {
		return etgPreCustseal2;
	}
	public void setEtgPreCustseal2(String etgPreCustseal2) {
		this.etgPreCustseal2 = etgPreCustseal2;
	}
	public String getEtgPreOperator() {
		return etgPreOperator;
	}
	public void setEtgPreOperator(String etgPreOperator) {
		this.etgPreOperator = etgPreOperator;
	}
	public String getEtgPreVoyage() {
		return etgPreVoyage;
	}
	public void setEtgPreVoyage(String etgPreVoyage) {
		this.etgPreVoyage = etgPreVoyage;
	}
	public String getEtgPreVessel() {
		return etgPreVessel;
	}
	public void setEtgPreVessel(String etgPreVessel) {
		this.etgPreVessel = etgPreVessel;
	}
	public String getEtgPreShipper() {
		return etgPreShipper;
	}
	public void setEtgPreShipper(String etgPreShipper) {
		this.etgPreShipper = etgPreShipper;
	}
	public String getEtgPreBookingno() {
		return etgPreBookingno;
	}
	public void setEtgPreBookingno(String etgPreBookingno) {
		this.etgPreBookingno = etgPreBookingno;
	}
	public String getEtgPreDono() {
		return etgPreDono;
	}
	public void setEtgPreDono(String etgPreDono) {
		this.etgPreDono = etgPreDono;
	}
	public String getEtgPreBillno() {
		return etgPreBillno;
	}
	public void setEtgPreBillno(String etgPreBillno) {
		this.etgPreBillno = etgPreBillno;
	}
	public String getEtgPreMrn() {
		return etgPreMrn;
	}
	public void setEtgPreMrn(String etgPreMrn) {
		this.etgPreMrn = etgPreMrn;
	}
	public String getEtgPreMsn() {
		return etgPreMsn;
	}
	public void setEtgPreMsn(String etgPreMsn) {
		this.etgPreMsn = etgPreMsn;
	}
	public String getEtgPreTrmode() {
		return etgPreTrmode;
	}
	public void setEtgPreTrmode(String etgPreTrmode) {
		this.etgPreTrmode = etgPreTrmode;
	}
	public String getEtgPreAccdate() {
		return etgPreAccdate;
	}
	public void setEtgPreAccdate(String etgPreAccdate) {
		this.etgPreAccdate = etgPreAccdate;
	}
	public String getEtgPreAcctime() {
		return etgPreAcctime;
	}
	public void setEtgPreAcctime(String etgPreAcctime) {
		this.etgPreAcctime = etgPreAcctime;
	}
	public String getEtgPreSendid() {
		return etgPreSendid;
	}
	public void setEtgPreSendid(String etgPreSendid) {
		this.etgPreSendid = etgPreSendid;
	}
	public String getEtgPreRecvid() {
		return etgPreRecvid;
	}
	public void setEtgPreRecvid(String etgPreRecvid) {
		this.etgPreRecvid = etgPreRecvid;
	}
	public String getEtgPreTruckindate() {
		return etgPreTruckindate;
	}
	public void setEtgPreTruckindate(String etgPreTruckindate) {
		this.etgPreTruckindate = etgPreTruckindate;
	}
	public String getEtgPreTruckintime() {
		return etgPreTruckintime;
	}
	public void setEtgPreTruckintime(String etgPreTruckintime) {
		this.etgPreTruckintime = etgPreTruckintime;
	}
	public String getEtgPreAiw() {
		return etgPreAiw;
	}
	public void setEtgPreAiw(String etgPreAiw) {
		this.etgPreAiw = etgPreAiw;
	}
	public String getEtgPreLocation() {
		return etgPreLocation;
	}
	public void setEtgPreLocation(String etgPreLocation) {
		this.etgPreLocation = etgPreLocation;
	}
	public String getEtgPreDispatch() {
		return etgPreDispatch;
	}
	public void setEtgPreDispatch(String etgPreDispatch) {
		this.etgPreDispatch = etgPreDispatch;
	}
	public String getEtgPreHandyphone() {
		return etgPreHandyphone;
	}
	public void setEtgPreHandyphone(String etgPreHandyphone) {
		this.etgPreHandyphone = etgPreHandyphone;
	}
	public String getEtgPrePreplanloc() {
		return etgPrePreplanloc;
	}
	public void setEtgPrePreplanloc(String etgPrePreplanloc) {
		this.etgPrePreplanloc = etgPrePreplanloc;
	}
	public String getEtgPreMtyPlancont() {
		return etgPreMtyPlancont;
	}
	public void setEtgPreMtyPlancont(String etgPreMtyPlancont) {
		this.etgPreMtyPlancont = etgPreMtyPlancont;
	}
	public String getEtgPreMtyBookingseq() {
		return etgPreMtyBookingseq;
	}
	public void setEtgPreMtyBookingseq(String etgPreMtyBookingseq) {
		this.etgPreMtyBookingseq = etgPreMtyBookingseq;
	}
	public String getEtgPreMtyIndate() {
		return etgPreMtyIndate;
	}
	public void setEtgPreMtyIndate(String etgPreMtyIndate) {
		this.etgPreMtyIndate = etgPreMtyIndate;
	}
	public String getEtgPreMtyIntime() {
		return etgPreMtyIntime;
	}
	public void setEtgPreMtyIntime(String etgPreMtyIntime) {
		this.etgPreMtyIntime = etgPreMtyIntime;
	}
	public String getEtgPreMtyContchk() {
		return etgPreMtyContchk;
	}
	public void setEtgPreMtyContchk(String etgPreMtyContchk) {
		this.etgPreMtyContchk = etgPreMtyContchk;
	}
	public String getEtgPreMtyMachno() {
		return etgPreMtyMachno;
	}
	public void setEtgPreMtyMachno(String etgPreMtyMachno) {
		this.etgPreMtyMachno = etgPreMtyMachno;
	}
	public String getEtgPreRemark() {
		return etgPreRemark;
	}
	public void setEtgPreRemark(String etgPreRemark) {
		this.etgPreRemark = etgPreRemark;
	}
	public String getEtgPregSpecialtype() {
		return etgPregSpecialtype;
	}
	public void setEtgPregSpecialtype(String etgPregSpecialtype) {
		this.etgPregSpecialtype = etgPregSpecialtype;
	}
	public String getEtgPregOvervalue() {
		return etgPregOvervalue;
	}
	public void setEtgPregOvervalue(String etgPregOvervalue) {
		this.etgPregOvervalue = etgPregOvervalue;
	}
	public String getEtgPregOperseal1() {
		return etgPregOperseal1;
	}
	public void setEtgPregOperseal1(String etgPregOperseal1) {
		this.etgPregOperseal1 = etgPregOperseal1;
	}
	public String getEtgPregOperseal2() {
		return etgPregOperseal2;
	}
	public void setEtgPregOperseal2(String etgPregOperseal2) {
		this.etgPregOperseal2 = etgPregOperseal2;
	}
	public String getEtgPregOperseal3() {
		return etgPregOperseal3;
	}
	public void setEtgPregOperseal3(String etgPregOperseal3) {
		this.etgPregOperseal3 = etgPregOperseal3;
	}
	public String getEtgPregForeafter() {
		return etgPregForeafter;
	}
	public void setEtgPregForeafter(String etgPregForeafter) {
		this.etgPregForeafter = etgPregForeafter;
	}
	public String getEtgPregDamage() {
		return etgPregDamage;
	}
	public void setEtgPregDamage(String etgPregDamage) {
		this.etgPregDamage = etgPregDamage;
	}
	public String getEtgPregContgrade() {
		return etgPregContgrade;
	}
	public void setEtgPregContgrade(String etgPregContgrade) {
		this.etgPregContgrade = etgPregContgrade;
	}
	/**
	 * The property name comes from the accessor spelling as written, so any name-based mapping
	 * must use etgPregHztagmismathch verbatim.
	 */
	public String getEtgPregHztagmismathch() {
		return etgPregHztagmismathch;
	}
	public void setEtgPregHztagmismathch(String etgPregHztagmismathch) {
		this.etgPregHztagmismathch = etgPregHztagmismathch;
	}
	public String getEtgPregFrstand() {
		return etgPregFrstand;
	}
	public void setEtgPregFrstand(String etgPregFrstand) {
		this.etgPregFrstand = etgPregFrstand;
	}
	public String getEtgPregRffa() {
		return etgPregRffa;
	}
	public void setEtgPregRffa(String etgPregRffa) {
		this.etgPregRffa = etgPregRffa;
	}
	public String getEtgPregRfmgsetno() {
		return etgPregRfmgsetno;
	}
	public void setEtgPregRfmgsetno(String etgPregRfmgsetno) {
		this.etgPregRfmgsetno = etgPregRfmgsetno;
	}
	public String getEtgPregPregate() {
		return etgPregPregate;
	}
	public void setEtgPregPregate(String etgPregPregate) {
		this.etgPregPregate = etgPregPregate;
	}
	public String getNestChk() {
		return nestChk;
	}
	public void setNestChk(String nestChk) {
		this.nestChk = nestChk;
	}
	public String getNestCont() {
		return nestCont;
	}
	public void setNestCont(String nestCont) {
		this.nestCont = nestCont;
	}
	public String getDemFlag() {
		return demFlag;
	}
	public void setDemFlag(String demFlag) {
		this.demFlag = demFlag;
	}
	public String getCheck() {
		return check;
	}
	public void setCheck(String check) {
		this.check = check;
	}
	public String getMastercheck() {
		return mastercheck;
	}
	public void setMastercheck(String mastercheck) {
		this.mastercheck = mastercheck;
	}
	public String getSortScore() {
		return sortScore;
	}
	public void setSortScore(String sortScore) {
		this.sortScore = sortScore;
	}
	public String getDisPortName() {
		return disPortName;
	}
	public void setDisPortName(String disPortName) {
		this.disPortName = disPortName;
	}
	public String getLodPortName() {
		return lodPortName;
	}
	public void setLodPortName(String lodPortName) {
		this.lodPortName = lodPortName;
	}
	public String getValidationMsg() {
		return validationMsg;
	}
	public void setValidationMsg(String validationMsg) {
		this.validationMsg = validationMsg;
	}
	public String getTruckCoName() {
		return truckCoName;
	}
	public void setTruckCoName(String truckCoName) {
		this.truckCoName = truckCoName;
	}
	public String getVessel() {
		return vessel;
	}
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
	/**
	 * This accessor is declared away from its field's neighbours but works the same way: it reads
	 * etgPreXray directly with no default, so null means nothing has been set.
	 */
	public String getEtgPreXray() {
		return etgPreXray;
	}
	public void setEtgPreXray(String etgPreXray) {
		this.etgPreXray = etgPreXray;
	}
	public String getThru() {
		return thru;
	}
	public void setThru(String thru) {
		this.thru = thru;
	}
	public String getOverFront() {
		return overFront;
	}
	public void setOverFront(String overFront) {
		this.overFront = overFront;
	}
	public String getOverRear() {
		return overRear;
	}
	public void setOverRear(String overRear) {
		this.overRear = overRear;
	}
	public String getOverHeight() {
		return overHeight;
	}
	public void setOverHeight(String overHeight) {
		this.overHeight = overHeight;
	}
	public String getOverLeft() {
		return overLeft;
	}
	public void setOverLeft(String overLeft) {
		this.overLeft = overLeft;
	}
	public String getOverRight() {
		return overRight;
	}
	public void setOverRight(String overRight) {
		this.overRight = overRight;
	}
	public String getOverSlot() {
		return overSlot;
	}
	public void setOverSlot(String overSlot) {
		this.overSlot = overSlot;
	}
	public String getPreUse() {
		return preUse;
	}
	public void setPreUse(String preUse) {
		this.preUse = preUse;
	}
	public String getEtgPreEdigubun() {
		return etgPreEdigubun;
	}
	public void setEtgPreEdigubun(String etgPreEdigubun) {
		this.etgPreEdigubun = etgPreEdigubun;
	}
	public int getEtgPreSeq() {
		return etgPreSeq;
	}
	public void setEtgPreSeq(int etgPreSeq) {
		this.etgPreSeq = etgPreSeq;
	}
	/**
	 * This returns the marker as stored. Nothing here restricts it to the two letters its comment
	 * lists, so any other text, or null, may come back.
	 */
	public String getEtgPreTempGubun() {
		return etgPreTempGubun;
	}
	public void setEtgPreTempGubun(String etgPreTempGubun) {
		this.etgPreTempGubun = etgPreTempGubun;
	}
}
