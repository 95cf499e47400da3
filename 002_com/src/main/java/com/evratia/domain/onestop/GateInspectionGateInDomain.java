/*
 * Carries the data of one gate-in inspection as a set of independent properties: single String
 * values and String arrays. Callers fill it through setters and read it back through getters. No
 * method reads one field to compute another, so the order of calls does not matter. Any agreement
 * between fields, such as a single value and its array counterpart, is up to the caller. Array
 * properties are stored and returned by reference, so the holder shares those arrays with whoever
 * set or read them. The one method beyond plain access, clear(), blanks six single values to empty
 * strings and leaves every other field as it was.
 */
package com.evratia.domain.onestop;

/**
 * Mutable holder for one gate-in inspection: single values plus String arrays, each with a plain
 * getter and setter. No method here checks, trims or converts a value, and every field is null
 * until its setter runs. Serializable: the gate inspection service sends and takes it remotely.
 */
public class GateInspectionGateInDomain implements java.io.Serializable {

	// #####################################################################
	// Multi
	// #####################################################################

	private String userId;

	/**
	 * The single values from here through etgPreOperator each hold one String. A null means the
	 * setter was never called, while clear() turns six of them into the empty string instead.
	 */
	private String etgPreRegono;

	private String etgPreContno;

	private String etgPreIomode;

	private String etgPreIso;

	private String etgPreErDesc;

	private String etgPreContType;

	private String etgPreStatus;

	/**
	 * etgPreOverValue and the five values after it each have an array counterpart further down
	 * (etgPreOverValueVec, etgPreFVec and so on). Setting one side never updates the other.
	 */
	private String etgPreOverValue;
	private String etgPreF;
	private String etgPreR;
	private String etgPreH;
	private String etgPreL;
	private String etgPreA;
	private String etgPreOperator;

	/**
	 * Values in this block are kept as Strings with no parsing or range check, so any conversion,
	 * and the handling of a value that fails it, belongs to the caller.
	 */
	private String gateNo;
	private String contSeq;
	/**
	 * Fields ending in 1 and 2 come in pairs (etgGroupCd1/etgGroupCd2, mgSetNo1/mgSetNo2 and so
	 * on). Each member has its own getter and setter, and nothing keeps a pair in step or requires
	 * both to be set.
	 */
	private String etgGroupCd1;
	private String etgGroupCd2;
	private String mgSetNo1;
	private String mgSetNo2;
	private String reeferUnitDamage1;
	private String reeferUnitDamage2;
	private String mgSetDamage1;
	private String mgSetDamage2;
	private String checkArea;
	private String groupGrade1;
	private String groupGrade2;
	private String etgPreThrough;
	private String etgPreImdg1;
	private String etgPreImdg2;
	private String etgPreOperator1;
	private String etgPreOperator2;
	private String etgPreStatus1;
	private String etgPreStatus2;
	private String etgPreClass1;
	private String etgPreClass2;
	private String rffa1;
	private String rffa2;
	private String copinoTemp1;
	private String copinoTemp2;
	/**
	 * throughCd sits with the arrays but has no Vec suffix. Like them, it holds whatever array
	 * reference was passed to setThroughCd, including null.
	 */
	private String[] throughCd;

	/**
	 * Array fields stay null until set. Nothing here checks that two arrays have the same length
	 * or that index i in one lines up with index i in another. Code that walks several arrays
	 * together must compare lengths first to avoid an ArrayIndexOutOfBoundsException.
	 */
	private String[] etgPreContNoVec;

	private String[] etgPreIsoVec;

	private String[] etgPreContTypeVec;

	private String[] etgPreSeal1Vec;

	private String[] etgPreSeal2Vec;

	private String[] etgPreBundleCheckVec;

	private String[] etgPreBundleNoVec;

	private String[] etgPreBundleGroupVec;

	private String[] etgPreBundlePriorityVec;

	/**
	 * The two bundle container arrays are set independently of etgPreBundleNoVec and the other
	 * bundle arrays, so their lengths need not match.
	 */
	private String[] etgPreBundleContIsoVec;
	private String[] etgPreBundleContFRStandVec;

	private String[] etgPreDamageCd1Vec;

	private String[] etgPreDamageCd2Vec;

	private String[] etgPreDamageNm1Vec;

	private String[] etgPreDamageNm2Vec;

	private String[] etgPreStatusVec;

	/**
	 * These six arrays correspond by name to etgPreOverValue through etgPreA, but a caller must
	 * fill the singles and the arrays separately.
	 */
	private String[] etgPreOverValueVec;
	private String[] etgPreFVec;
	private String[] etgPreRVec;
	private String[] etgPreLVec;
	private String[] etgPreHVec;
	private String[] etgPreAVec;

	/**
	 * contECOVec and contECOMsgVec are two separate arrays. An entry in contECOMsgVec relates to
	 * the same index in contECOVec only if the caller fills them that way.
	 */
	private String[] contECOVec;
	private String[] contECOMsgVec;

	/**
	 * xRayVec starts with a lower-case letter followed by a capital, which gives its accessors the
	 * names getXRayVec and setXRayVec.
	 */
	private String[] etgPrePosVec;
	private String[] xRayVec;
	private String[] etgPreThroughVec;
	private String[] etgPreContGradeVec;
	private String[] etgPreOperatorVec;

	/**
	 * Every getter returns the field exactly as stored. It is null if the setter never ran, and no
	 * default or trimming is applied.
	 */
	public String getEtgPreRegono() {
		return etgPreRegono;
	}

	public void setEtgPreRegono(String etgPreRegono) {
		this.etgPreRegono = etgPreRegono;
	}

	public String getEtgPreContno() {
		return etgPreContno;
	}

	public void setEtgPreContno(String etgPreContno) {
		this.etgPreContno = etgPreContno;
	}

	public String getEtgPreIomode() {
		return etgPreIomode;
	}

	public void setEtgPreIomode(String etgPreIomode) {
		this.etgPreIomode = etgPreIomode;
	}

	public String getEtgPreIso() {
		return etgPreIso;
	}

	public void setEtgPreIso(String etgPreIso) {
		this.etgPreIso = etgPreIso;
	}

	public String getEtgPreContType() {
		return etgPreContType;
	}

	public void setEtgPreContType(String etgPreContType) {
		this.etgPreContType = etgPreContType;
	}

	/**
	 * Array getters return the stored array itself, not a copy. Writing to an element of the
	 * result changes what this holder sees, and what anyone else sharing that array sees.
	 */
	public String[] getEtgPreContNoVec() {
		return etgPreContNoVec;
	}

	/**
	 * Array setters keep the caller's array reference. Changing that array after the call changes
	 * this holder's contents, and passing null removes the property's value.
	 */
	public void setEtgPreContNoVec(String[] etgPreContNoVec) {
		this.etgPreContNoVec = etgPreContNoVec;
	}

	public String[] getEtgPreIsoVec() {
		return etgPreIsoVec;
	}

	public void setEtgPreIsoVec(String[] etgPreIsoVec) {
		this.etgPreIsoVec = etgPreIsoVec;
	}

	public String[] getEtgPreContTypeVec() {
		return etgPreContTypeVec;
	}

	public void setEtgPreContTypeVec(String[] etgPreContTypeVec) {
		this.etgPreContTypeVec = etgPreContTypeVec;
	}

	public String[] getEtgPreSeal1Vec() {
		return etgPreSeal1Vec;
	}

	public void setEtgPreSeal1Vec(String[] etgPreSeal1Vec) {
		this.etgPreSeal1Vec = etgPreSeal1Vec;
	}

	public String[] getEtgPreSeal2Vec() {
		return etgPreSeal2Vec;
	}

	public void setEtgPreSeal2Vec(String[] etgPreSeal2Vec) {
		this.etgPreSeal2Vec = etgPreSeal2Vec;
	}

	public String[] getEtgPreBundleNoVec() {
		return etgPreBundleNoVec;
	}

	public void setEtgPreBundleNoVec(String[] etgPreBundleNoVec) {
		this.etgPreBundleNoVec = etgPreBundleNoVec;
	}

	public String[] getEtgPreBundleGroupVec() {
		return etgPreBundleGroupVec;
	}

	public void setEtgPreBundleGroupVec(String[] etgPreBundleGroupVec) {
		this.etgPreBundleGroupVec = etgPreBundleGroupVec;
	}

	public String[] getEtgPreBundlePriorityVec() {
		return etgPreBundlePriorityVec;
	}

	public void setEtgPreBundlePriorityVec(String[] etgPreBundlePriorityVec) {
		this.etgPreBundlePriorityVec = etgPreBundlePriorityVec;
	}

	public String[] getEtgPreDamageCd1Vec() {
		return etgPreDamageCd1Vec;
	}

	public void setEtgPreDamageCd1Vec(String[] etgPreDamageCd1Vec) {
		this.etgPreDamageCd1Vec = etgPreDamageCd1Vec;
	}

	public String[] getEtgPreDamageCd2Vec() {
		return etgPreDamageCd2Vec;
	}

	public void setEtgPreDamageCd2Vec(String[] etgPreDamageCd2Vec) {
		this.etgPreDamageCd2Vec = etgPreDamageCd2Vec;
	}

	public String[] getEtgPreDamageNm1Vec() {
		return etgPreDamageNm1Vec;
	}

	public void setEtgPreDamageNm1Vec(String[] etgPreDamageNm1Vec) {
		this.etgPreDamageNm1Vec = etgPreDamageNm1Vec;
	}

	public String[] getEtgPreDamageNm2Vec() {
		return etgPreDamageNm2Vec;
	}

	public void setEtgPreDamageNm2Vec(String[] etgPreDamageNm2Vec) {
		this.etgPreDamageNm2Vec = etgPreDamageNm2Vec;
	}

	public String getEtgGroupCd1() {
		return etgGroupCd1;
	}

	public void setEtgGroupCd1(String etgGroupCd1) {
		this.etgGroupCd1 = etgGroupCd1;
	}

	public String getEtgGroupCd2() {
		return etgGroupCd2;
	}

	public void setEtgGroupCd2(String etgGroupCd2) {
		this.etgGroupCd2 = etgGroupCd2;
	}

	public String getMgSetNo1() {
		return mgSetNo1;
	}

	public void setMgSetNo1(String mgSetNo1) {
		this.mgSetNo1 = mgSetNo1;
	}

	public String getMgSetNo2() {
		return mgSetNo2;
	}

	public void setMgSetNo2(String mgSetNo2) {
		this.mgSetNo2 = mgSetNo2;
	}

	public String getReeferUnitDamage1() {
		return reeferUnitDamage1;
	}

	public void setReeferUnitDamage1(String reeferUnitDamage1) {
		this.reeferUnitDamage1 = reeferUnitDamage1;
	}

	public String getReeferUnitDamage2() {
		return reeferUnitDamage2;
	}

	public void setReeferUnitDamage2(String reeferUnitDamage2) {
		this.reeferUnitDamage2 = reeferUnitDamage2;
	}

	public String getMgSetDamage1() {
		return mgSetDamage1;
	}

	public void setMgSetDamage1(String mgSetDamage1) {
		this.mgSetDamage1 = mgSetDamage1;
	}

	public String getMgSetDamage2() {
		return mgSetDamage2;
	}

	public void setMgSetDamage2(String mgSetDamage2) {
		this.mgSetDamage2 = mgSetDamage2;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getContSeq() {
		return contSeq;
	}

	public void setContSeq(String contSeq) {
		this.contSeq = contSeq;
	}

	public String getGateNo() {
		return gateNo;
	}

	public void setGateNo(String gateNo) {
		this.gateNo = gateNo;
	}

	public String getCheckArea() {
		return checkArea;
	}

	public void setCheckArea(String checkArea) {
		this.checkArea = checkArea;
	}

	public String getEtgPreErDesc() {
		return etgPreErDesc;
	}

	public void setEtgPreErDesc(String etgPreErDesc) {
		this.etgPreErDesc = etgPreErDesc;
	}

	public String getGroupGrade2() {
		return groupGrade2;
	}

	public void setGroupGrade2(String groupGrade2) {
		this.groupGrade2 = groupGrade2;
	}

	public String getGroupGrade1() {
		return groupGrade1;
	}

	public void setGroupGrade1(String groupGrade1) {
		this.groupGrade1 = groupGrade1;
	}

	public String getEtgPreThrough() {
		return etgPreThrough;
	}

	public void setEtgPreThrough(String etgPreThrough) {
		this.etgPreThrough = etgPreThrough;
	}

	public String[] getThroughCd() {
		return throughCd;
	}

	public void setThroughCd(String[] throughCd) {
		this.throughCd = throughCd;
	}

	/**
	 * Resets only etgPreRegono, etgPreContno, etgPreIomode, etgPreIso, etgPreContType and
	 * etgPreErDesc. Every array, userId, gateNo, the status and over-value fields and all paired
	 * 1/2 fields keep their current contents, so a reused instance still carries earlier data in
	 * those fields.
	 */
	public void clear() {
		// Uses empty strings rather than null: after clear() these six getters return "", so
		// calling String methods on them does not throw, whereas before their first set they
		// return null.
		this.etgPreRegono = "";
		this.etgPreContno = "";
		this.etgPreIomode = "";
		this.etgPreIso = "";
		this.etgPreContType = "";
		this.etgPreErDesc = "";
	}

	public String[] getContECOVec() {
		return contECOVec;
	}

	/**
	 * The parameter is named contECO but is stored into contECOVec. Like the other array setters,
	 * it keeps the reference as given.
	 */
	public void setContECOVec(String[] contECO) {
		this.contECOVec = contECO;
	}

	/**
	 * etgPreStatus, etgPreStatus1, etgPreStatus2 and etgPreStatusVec are four separate fields.
	 * Setting any one of them leaves the other three unchanged.
	 */
	public String getEtgPreStatus() {
		return etgPreStatus;
	}

	public void setEtgPreStatus(String etgPreStatus) {
		this.etgPreStatus = etgPreStatus;
	}

	public String[] getEtgPreStatusVec() {
		return etgPreStatusVec;
	}

	public void setEtgPreStatusVec(String[] etgPreStatusVec) {
		this.etgPreStatusVec = etgPreStatusVec;
	}

	public String getEtgPreOverValue() {
		return etgPreOverValue;
	}

	public void setEtgPreOverValue(String etgPreOverValue) {
		this.etgPreOverValue = etgPreOverValue;
	}

	public String getEtgPreF() {
		return etgPreF;
	}

	public void setEtgPreF(String etgPreF) {
		this.etgPreF = etgPreF;
	}

	public String getEtgPreR() {
		return etgPreR;
	}

	public void setEtgPreR(String etgPreR) {
		this.etgPreR = etgPreR;
	}

	public String[] getEtgPreOverValueVec() {
		return etgPreOverValueVec;
	}

	public void setEtgPreOverValueVec(String[] etgPreOverValueVec) {
		this.etgPreOverValueVec = etgPreOverValueVec;
	}

	public String[] getEtgPreFVec() {
		return etgPreFVec;
	}

	public void setEtgPreFVec(String[] etgPreFVec) {
		this.etgPreFVec = etgPreFVec;
	}

	public String[] getEtgPreRVec() {
		return etgPreRVec;
	}

	public void setEtgPreRVec(String[] etgPreRVec) {
		this.etgPreRVec = etgPreRVec;
	}

	public String[] getEtgPrePosVec() {
		return etgPrePosVec;
	}

	public void setEtgPrePosVec(String[] etgPrePosVec) {
		this.etgPrePosVec = etgPrePosVec;
	}

	public String getEtgPreOperator() {
		return etgPreOperator;
	}

	public void setEtgPreOperator(String etgPreOperator) {
		this.etgPreOperator = etgPreOperator;
	}

	/**
	 * Under JavaBeans naming, this pair defines a property called XRayVec, because the text after
	 * get starts with two capitals. Tools that bind by property name must use that spelling, not
	 * xRayVec.
	 */
	public String[] getXRayVec() {
		return xRayVec;
	}

	/**
	 * No this. prefix is needed here because the parameter is named rayVec, so the bare name
	 * xRayVec already refers to the field.
	 */
	public void setXRayVec(String[] rayVec) {
		xRayVec = rayVec;
	}

	public String[] getEtgPreThroughVec() {
		return etgPreThroughVec;
	}

	public void setEtgPreThroughVec(String[] etgPreThroughVec) {
		this.etgPreThroughVec = etgPreThroughVec;
	}

	public String getRffa1() {
		return rffa1;
	}

	public void setRffa1(String rffa1) {
		this.rffa1 = rffa1;
	}

	public String getRffa2() {
		return rffa2;
	}

	public void setRffa2(String rffa2) {
		this.rffa2 = rffa2;
	}

	public String[] getContECOMsgVec() {
		return contECOMsgVec;
	}

	public void setContECOMsgVec(String[] contECOMsgVec) {
		this.contECOMsgVec = contECOMsgVec;
	}

	public String getEtgPreL() {
		return etgPreL;
	}

	public void setEtgPreL(String etgPreL) {
		this.etgPreL = etgPreL;
	}

	public String getEtgPreA() {
		return etgPreA;
	}

	public void setEtgPreA(String etgPreA) {
		this.etgPreA = etgPreA;
	}

	public String getEtgPreH() {
		return etgPreH;
	}

	public void setEtgPreH(String etgPreH) {
		this.etgPreH = etgPreH;
	}

	public String[] getEtgPreLVec() {
		return etgPreLVec;
	}

	public void setEtgPreLVec(String[] etgPreLVec) {
		this.etgPreLVec = etgPreLVec;
	}

	public String[] getEtgPreHVec() {
		return etgPreHVec;
	}

	public void setEtgPreHVec(String[] etgPreHVec) {
		this.etgPreHVec = etgPreHVec;
	}

	public String[] getEtgPreAVec() {
		return etgPreAVec;
	}

	public void setEtgPreAVec(String[] etgPreAVec) {
		this.etgPreAVec = etgPreAVec;
	}

	public String getEtgPreImdg1() {
		return etgPreImdg1;
	}

	public void setEtgPreImdg1(String etgPreImdg1) {
		this.etgPreImdg1 = etgPreImdg1;
	}

	public String getEtgPreImdg2() {
		return etgPreImdg2;
	}

	public void setEtgPreImdg2(String etgPreImdg2) {
		this.etgPreImdg2 = etgPreImdg2;
	}

	/**
	 * etgPreOperator, etgPreOperator1, etgPreOperator2 and etgPreOperatorVec are independent, and
	 * none of their setters fills the others.
	 */
	public String getEtgPreOperator1() {
		return etgPreOperator1;
	}

	public void setEtgPreOperator1(String etgPreOperator1) {
		this.etgPreOperator1 = etgPreOperator1;
	}

	public String getEtgPreOperator2() {
		return etgPreOperator2;
	}

	public void setEtgPreOperator2(String etgPreOperator2) {
		this.etgPreOperator2 = etgPreOperator2;
	}

	public String getEtgPreStatus1() {
		return etgPreStatus1;
	}

	public void setEtgPreStatus1(String etgPreStatus1) {
		this.etgPreStatus1 = etgPreStatus1;
	}

	public String getEtgPreStatus2() {
		return etgPreStatus2;
	}

	public void setEtgPreStatus2(String etgPreStatus2) {
		this.etgPreStatus2 = etgPreStatus2;
	}

	public String getEtgPreClass1() {
		return etgPreClass1;
	}

	public void setEtgPreClass1(String etgPreClass1) {
		this.etgPreClass1 = etgPreClass1;
	}

	public String getEtgPreClass2() {
		return etgPreClass2;
	}

	public void setEtgPreClass2(String etgPreClass2) {
		this.etgPreClass2 = etgPreClass2;
	}

	/**
	 * copinoTemp1 and copinoTemp2 are stored as plain Strings like the other paired fields. Any
	 * numeric meaning must be parsed by the reader.
	 */
	public String getCopinoTemp1() {
		return copinoTemp1;
	}

	public void setCopinoTemp1(String copinoTemp1) {
		this.copinoTemp1 = copinoTemp1;
	}

	public String getCopinoTemp2() {
		return copinoTemp2;
	}

	public void setCopinoTemp2(String copinoTemp2) {
		this.copinoTemp2 = copinoTemp2;
	}

	public String[] getEtgPreContGradeVec() {
		return etgPreContGradeVec;
	}

	public void setEtgPreContGradeVec(String[] etgPreContGradeVec) {
		this.etgPreContGradeVec = etgPreContGradeVec;
	}

	public String[] getEtgPreOperatorVec() {
		return etgPreOperatorVec;
	}

	public void setEtgPreOperatorVec(String[] etgPreOperatorVec) {
		this.etgPreOperatorVec = etgPreOperatorVec;
	}

	public String[] getEtgPreBundleContIsoVec() {
		return etgPreBundleContIsoVec;
	}

	public void setEtgPreBundleContIsoVec(String[] etgPreBundleContIsoVec) {
		this.etgPreBundleContIsoVec = etgPreBundleContIsoVec;
	}

	public String[] getEtgPreBundleContFRStandVec() {
		return etgPreBundleContFRStandVec;
	}

	public void setEtgPreBundleContFRStandVec(String[] etgPreBundleContFRStandVec) {
		this.etgPreBundleContFRStandVec = etgPreBundleContFRStandVec;
	}

	/**
	 * Last accessor pair. Like every other array setter, it stores the given reference, so null
	 * and an empty array are both kept as is, and a reader must handle both.
	 */
	public String[] getEtgPreBundleCheckVec() {
		return etgPreBundleCheckVec;
	}

	public void setEtgPreBundleCheckVec(String[] etgPreBundleCheckVec) {
		this.etgPreBundleCheckVec = etgPreBundleCheckVec;
	}
}
