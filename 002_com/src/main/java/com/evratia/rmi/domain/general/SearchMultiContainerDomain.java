/*
 * Carries a flat record of 109 values, all String except the Integer contPoint, each reachable
 * only through its own getter and setter pair. An instance is built with the no-argument
 * constructor and then filled by calling setters one at a time, and readers pull values back
 * through the matching getters. No method reads or writes any field but its own, so nothing is
 * derived, validated, trimmed or kept consistent between similarly named fields. Because the class
 * implements Serializable and every field type is serializable, default Java serialization writes
 * all fields as they stand, nulls included.
 */
package com.evratia.rmi.domain.general;

import java.io.Serializable;

/**
 * Searching multi container
 */
public class SearchMultiContainerDomain implements Serializable{
	/**
	 * vessel, voyage, contNo and disLoad stand apart from the prefixed fields below. Setting one
	 * of them changes none of vspshpDisload, cyyContno or any other similar-sounding field, so a
	 * caller that needs both must set both.
	 */
	private String vessel;
	private String voyage;
	/**
	 * contNo is one of five separate container-number strings, along with cyyContno, vspshpContno,
	 * cllContno and likeContno. The class never compares or copies between them, so they may hold
	 * different values, or some may be null while another is filled.
	 */
	private String contNo;
	private String disLoad;
	/**
	 * contPoint is the only non-String field and is a boxed Integer, so it can be null. It starts
	 * null and stays so until setContPoint is called with a value.
	 */
	private Integer contPoint;

	/**
	 * Fields that share a prefix are not all declared together: cyy-prefixed ones recur further
	 * down among the cyc and des fields, so find a group by its prefix rather than by its
	 * position.
	 */
	private String cyyContno;
	private String cyyClocation;
	private String cdyclssCode;
	private String cdyclssDescription;
	private String cdyclssGroup;
	/**
	 * The Bcolor and Fcolor pairs in this group and in the cdgoper group are kept as plain
	 * strings. No format is checked on set, so whatever text the producer stores reaches the
	 * reader unchanged.
	 */
	private String cdyclssBcolor;
	private String cdyclssFcolor;
	private String cdccmmdCode;
	private String cdccmmdName;
	private String cdccmmdIsotype;
	private String cdgoperCode;
	private String cdgoperName;
	private String cdgoperBcolor;
	private String cdgoperFcolor;
	/**
	 * cdgoperLevel and cdgoperActive are Strings, not numbers or booleans, so readers must compare
	 * them as text. Null, an empty string and a blank string are three distinct stored values
	 * here.
	 */
	private String cdgoperLevel;
	private String cdgoperCountry;
	private String cdgoperUsercode;
	private String cdgoperAddress;
	private String cdgoperActive;
	private String cdvcautCode;
	private String cdvcautDefine;
	/**
	 * The vspshp group repeats attribute names also found in the cll and cyy/cyc groups, such as
	 * Iso, Class, Operator, Commodity and Hazaimdg or Imdg. Each is its own field, and nothing
	 * here reconciles them or falls back from one to another when one is null.
	 */
	private String vspshpDisload;
	private String vspshpContno;
	private String vspshpPlanst;
	private String vspshpStowage;
	private String vspshpDischport;
	private String vspshpIso;
	private String vspshpClass;
	private String vspshpStatus;
	private String vspshpOperator;
	private String vspshpCommodity;
	private String vspshpTemper;
	private String vspshpHazaimdg;
	private String vspshpHandle;
	private String cllContno;
	private String cllDischport;
	private String cllIso;
	private String cllClass;
	private String cllFm;
	private String cllOperator;
	private String cllCommodity;
	private String cllTemper;
	private String cllHazaimdg;
	private String cyyPod;
	private String cyyIso;
	private String cyyClass;
	private String cyyFm;
	private String cyyOperator;
	private String cyyCommodity;
	private String cycTemp;
	private String cycImdg;
	private String cycHandle;
	/**
	 * inVVD, outVVD and nextVVD are three independent strings with no link to the vessel and
	 * voyage fields; the bean neither splits nor assembles them.
	 */
	private String inVVD;
	private String outVVD;
	/**
	 * cycWeight is held as text, so any arithmetic needs the caller to parse it. Integer.parseInt
	 * or Double.parseDouble on a null or empty value throws, so readers must handle those cases
	 * first.
	 */
	private String cycWeight;
	/**
	 * stowage, vspshpStowage and revisedStowage are three separate fields; updating one through
	 * its setter leaves the other two untouched.
	 */
	private String stowage;
	private String cycGrade;
	private String cycBooking;
	private String cyyConttype;
	private String cycDamage;
	private String cycPol;
	private String cycDest;
	/**
	 * shipPosition and shipPlan are plain strings with no link to the vspshp fields; setting them
	 * leaves those fields unchanged.
	 */
	private String shipPosition;
	private String nextVVD;
	private String cyyPlocation;
	private String shipPlan;
	private String cyyRegono;
	private String cycSeal1;
	/**
	 * inDateTime and lastDateTime are unvalidated strings. Ordering them with String.compareTo
	 * matches time order only when both were written in the same fixed-width, largest-unit-first
	 * layout.
	 */
	private String inDateTime;
	private String lastDateTime;
	/**
	 * This field keeps an underscore in its name, and its accessors are getCyy_csituation and
	 * setCyy_csituation. Tools that derive JavaBeans property names from accessors therefore see
	 * the property as cyy_csituation, not as a camel-case form.
	 */
	private String cyy_csituation;
	/**
	 * The des-prefixed fields sit beside cyc, cyy and cll fields with matching suffixes such as
	 * Class, Fm, Grade and Damage, but they are stored separately. A null des value is returned as
	 * null and is never filled from its counterpart.
	 */
	private String desClass;
	private String desFm;
	private String desGrade;
	private String desConttype;
	private String desCommodity;
	private String desDamage;
	private String desOperator;
	private String desCSituation;
	private String desHandle;
	private String desSeal1;
	private String desPLocation;
	private String desPOL;
	private String desPOD;
	private String desFinal;
	private String desBF;
	private String desBFO;
	private String desOperBF;
	/**
	 * cyyClocation, cyyPlocation and cyyRhlocation are three distinct location strings; the bean
	 * does not pick one of them as current.
	 */
	private String cyyRhlocation;
	private String cyySpecial;
	private String cycBill;
	private String desInrego;
	private String desOutrego;
	private String cyccrchk;
	private String vspOverslot;
	private String desMIY;
	private String likeContno;
	private String desSeqSt;
	private String desRfJob;
	private String cycRemark;
	private String optWorkType;
	private String revisedStowage;
	private String desJobQueueName;
	private String desLaneService;



	/**
	 * This is the only constructor, and it leaves every field null. The class inherits equals and
	 * hashCode from Object, so two instances with identical values are unequal and hash apart,
	 * which matters when instances are used as map keys or in sets.
	 */
	public SearchMultiContainerDomain(){}

	/**
	 * Getters return the stored reference directly. Since String is immutable, a caller cannot
	 * change the bean's state through a returned value, only through a setter.
	 */
	public String getVessel() {
		return vessel;
	}

	/**
	 * Setters store the argument as given, accepting null and empty strings with no trimming or
	 * checks. A later call replaces the earlier value, so the last setter call wins.
	 */
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public String getVoyage() {
		return voyage;
	}

	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	public String getContNo() {
		return contNo;
	}

	public void setContNo(String contNo) {
		this.contNo = contNo;
	}

	public String getDisLoad() {
		return disLoad;
	}

	public void setDisLoad(String disLoad) {
		this.disLoad = disLoad;
	}

	public String getCyyContno() {
		return cyyContno;
	}

	public void setCyyContno(String cyyContno) {
		this.cyyContno = cyyContno;
	}

	public String getCyyClocation() {
		return cyyClocation;
	}

	public void setCyyClocation(String cyyClocation) {
		this.cyyClocation = cyyClocation;
	}

	public String getCdyclssCode() {
		return cdyclssCode;
	}

	public void setCdyclssCode(String cdyclssCode) {
		this.cdyclssCode = cdyclssCode;
	}

	public String getCdyclssDescription() {
		return cdyclssDescription;
	}

	public void setCdyclssDescription(String cdyclssDescription) {
		this.cdyclssDescription = cdyclssDescription;
	}

	public String getCdyclssGroup() {
		return cdyclssGroup;
	}

	public void setCdyclssGroup(String cdyclssGroup) {
		this.cdyclssGroup = cdyclssGroup;
	}

	public String getCdyclssBcolor() {
		return cdyclssBcolor;
	}

	public void setCdyclssBcolor(String cdyclssBcolor) {
		this.cdyclssBcolor = cdyclssBcolor;
	}

	public String getCdyclssFcolor() {
		return cdyclssFcolor;
	}

	public void setCdyclssFcolor(String cdyclssFcolor) {
		this.cdyclssFcolor = cdyclssFcolor;
	}

	public String getCdccmmdCode() {
		return cdccmmdCode;
	}

	public void setCdccmmdCode(String cdccmmdCode) {
		this.cdccmmdCode = cdccmmdCode;
	}

	public String getCdccmmdName() {
		return cdccmmdName;
	}

	public void setCdccmmdName(String cdccmmdName) {
		this.cdccmmdName = cdccmmdName;
	}

	public String getCdccmmdIsotype() {
		return cdccmmdIsotype;
	}

	public void setCdccmmdIsotype(String cdccmmdIsotype) {
		this.cdccmmdIsotype = cdccmmdIsotype;
	}

	public String getCdgoperCode() {
		return cdgoperCode;
	}

	public void setCdgoperCode(String cdgoperCode) {
		this.cdgoperCode = cdgoperCode;
	}

	public String getCdgoperName() {
		return cdgoperName;
	}

	public void setCdgoperName(String cdgoperName) {
		this.cdgoperName = cdgoperName;
	}

	public String getCdgoperBcolor() {
		return cdgoperBcolor;
	}

	public void setCdgoperBcolor(String cdgoperBcolor) {
		this.cdgoperBcolor = cdgoperBcolor;
	}

	public String getCdgoperFcolor() {
		return cdgoperFcolor;
	}

	public void setCdgoperFcolor(String cdgoperFcolor) {
		this.cdgoperFcolor = cdgoperFcolor;
	}

	public String getCdgoperLevel() {
		return cdgoperLevel;
	}

	public void setCdgoperLevel(String cdgoperLevel) {
		this.cdgoperLevel = cdgoperLevel;
	}

	public String getCdgoperCountry() {
		return cdgoperCountry;
	}

	public void setCdgoperCountry(String cdgoperCountry) {
		this.cdgoperCountry = cdgoperCountry;
	}

	public String getCdgoperUsercode() {
		return cdgoperUsercode;
	}

	public void setCdgoperUsercode(String cdgoperUsercode) {
		this.cdgoperUsercode = cdgoperUsercode;
	}

	public String getCdgoperAddress() {
		return cdgoperAddress;
	}

	public void setCdgoperAddress(String cdgoperAddress) {
		this.cdgoperAddress = cdgoperAddress;
	}

	public String getCdgoperActive() {
		return cdgoperActive;
	}

	public void setCdgoperActive(String cdgoperActive) {
		this.cdgoperActive = cdgoperActive;
	}

	public String getCdvcautCode() {
		return cdvcautCode;
	}

	public void setCdvcautCode(String cdvcautCode) {
		this.cdvcautCode = cdvcautCode;
	}

	public String getCdvcautDefine() {
		return cdvcautDefine;
	}

	public void setCdvcautDefine(String cdvcautDefine) {
		this.cdvcautDefine = cdvcautDefine;
	}

	public String getVspshpDisload() {
		return vspshpDisload;
	}

	public void setVspshpDisload(String vspshpDisload) {
		this.vspshpDisload = vspshpDisload;
	}

	public String getVspshpContno() {
		return vspshpContno;
	}

	public void setVspshpContno(String vspshpContno) {
		this.vspshpContno = vspshpContno;
	}

	public String getVspshpPlanst() {
		return vspshpPlanst;
	}

	public void setVspshpPlanst(String vspshpPlanst) {
		this.vspshpPlanst = vspshpPlanst;
	}

	public String getVspshpStowage() {
		return vspshpStowage;
	}

	public void setVspshpStowage(String vspshpStowage) {
		this.vspshpStowage = vspshpStowage;
	}

	public String getVspshpDischport() {
		return vspshpDischport;
	}

	public void setVspshpDischport(String vspshpDischport) {
		this.vspshpDischport = vspshpDischport;
	}

	public String getVspshpIso() {
		return vspshpIso;
	}

	public void setVspshpIso(String vspshpIso) {
		this.vspshpIso = vspshpIso;
	}

	public String getVspshpClass() {
		return vspshpClass;
	}

	public void setVspshpClass(String vspshpClass) {
		this.vspshpClass = vspshpClass;
	}

	public String getVspshpStatus() {
		return vspshpStatus;
	}

	public void setVspshpStatus(String vspshpStatus) {
		this.vspshpStatus = vspshpStatus;
	}

	public String getVspshpOperator() {
		return vspshpOperator;
	}

	public void setVspshpOperator(String vspshpOperator) {
		this.vspshpOperator = vspshpOperator;
	}

	public String getVspshpCommodity() {
		return vspshpCommodity;
	}

	public void setVspshpCommodity(String vspshpCommodity) {
		this.vspshpCommodity = vspshpCommodity;
	}

	public String getVspshpTemper() {
		return vspshpTemper;
	}

	public void setVspshpTemper(String vspshpTemper) {
		this.vspshpTemper = vspshpTemper;
	}

	public String getVspshpHazaimdg() {
		return vspshpHazaimdg;
	}

	public void setVspshpHazaimdg(String vspshpHazaimdg) {
		this.vspshpHazaimdg = vspshpHazaimdg;
	}

	public String getVspshpHandle() {
		return vspshpHandle;
	}

	public void setVspshpHandle(String vspshpHandle) {
		this.vspshpHandle = vspshpHandle;
	}

	public String getCllContno() {
		return cllContno;
	}

	public void setCllContno(String cllContno) {
		this.cllContno = cllContno;
	}

	public String getCllDischport() {
		return cllDischport;
	}

	public void setCllDischport(String cllDischport) {
		this.cllDischport = cllDischport;
	}

	public String getCllIso() {
		return cllIso;
	}

	public void setCllIso(String cllIso) {
		this.cllIso = cllIso;
	}

	public String getCllClass() {
		return cllClass;
	}

	public void setCllClass(String cllClass) {
		this.cllClass = cllClass;
	}

	public String getCllFm() {
		return cllFm;
	}

	public void setCllFm(String cllFm) {
		this.cllFm = cllFm;
	}

	public String getCllOperator() {
		return cllOperator;
	}

	public void setCllOperator(String cllOperator) {
		this.cllOperator = cllOperator;
	}

	public String getCllCommodity() {
		return cllCommodity;
	}

	public void setCllCommodity(String cllCommodity) {
		this.cllCommodity = cllCommodity;
	}

	public String getCllTemper() {
		return cllTemper;
	}

	public void setCllTemper(String cllTemper) {
		this.cllTemper = cllTemper;
	}

	public String getCllHazaimdg() {
		return cllHazaimdg;
	}

	public void setCllHazaimdg(String cllHazaimdg) {
		this.cllHazaimdg = cllHazaimdg;
	}

	public String getCyyPod() {
		return cyyPod;
	}

	public void setCyyPod(String cyyPod) {
		this.cyyPod = cyyPod;
	}

	public String getCyyIso() {
		return cyyIso;
	}

	public void setCyyIso(String cyyIso) {
		this.cyyIso = cyyIso;
	}

	public String getCyyClass() {
		return cyyClass;
	}

	public void setCyyClass(String cyyClass) {
		this.cyyClass = cyyClass;
	}

	public String getCyyFm() {
		return cyyFm;
	}

	public void setCyyFm(String cyyFm) {
		this.cyyFm = cyyFm;
	}

	public String getCyyOperator() {
		return cyyOperator;
	}

	public void setCyyOperator(String cyyOperator) {
		this.cyyOperator = cyyOperator;
	}

	public String getCyyCommodity() {
		return cyyCommodity;
	}

	public void setCyyCommodity(String cyyCommodity) {
		this.cyyCommodity = cyyCommodity;
	}

	public String getCycTemp() {
		return cycTemp;
	}

	public void setCycTemp(String cycTemp) {
		this.cycTemp = cycTemp;
	}

	public String getCycImdg() {
		return cycImdg;
	}

	public void setCycImdg(String cycImdg) {
		this.cycImdg = cycImdg;
	}

	public String getCycHandle() {
		return cycHandle;
	}

	public void setCycHandle(String cycHandle) {
		this.cycHandle = cycHandle;
	}

	/**
	 * Bean introspection lowercases only the first letter here because the second letter is
	 * lowercase, so this property is named inVVD. getDesPOL and getDesMIY likewise map to desPOL
	 * and desMIY.
	 */
	public String getInVVD() {
		return inVVD;
	}

	public void setInVVD(String inVVD) {
		this.inVVD = inVVD;
	}

	public String getOutVVD() {
		return outVVD;
	}

	public void setOutVVD(String outVVD) {
		this.outVVD = outVVD;
	}

	public String getCycWeight() {
		return cycWeight;
	}

	public void setCycWeight(String cycWeight) {
		this.cycWeight = cycWeight;
	}

	public String getStowage() {
		return stowage;
	}

	public void setStowage(String stowage) {
		this.stowage = stowage;
	}

	public String getCycGrade() {
		return cycGrade;
	}

	public void setCycGrade(String cycGrade) {
		this.cycGrade = cycGrade;
	}

	public String getCycBooking() {
		return cycBooking;
	}

	public void setCycBooking(String cycBooking) {
		this.cycBooking = cycBooking;
	}

	public String getCyyConttype() {
		return cyyConttype;
	}

	public void setCyyConttype(String cyyConttype) {
		this.cyyConttype = cyyConttype;
	}

	public String getCycDamage() {
		return cycDamage;
	}

	public void setCycDamage(String cycDamage) {
		this.cycDamage = cycDamage;
	}

	public String getCycPol() {
		return cycPol;
	}

	public void setCycPol(String cycPol) {
		this.cycPol = cycPol;
	}

	public String getCycDest() {
		return cycDest;
	}

	public void setCycDest(String cycDest) {
		this.cycDest = cycDest;
	}

	public String getShipPosition() {
		return shipPosition;
	}

	public void setShipPosition(String shipPosition) {
		this.shipPosition = shipPosition;
	}

	public String getNextVVD() {
		return nextVVD;
	}

	public void setNextVVD(String nextVVD) {
		this.nextVVD = nextVVD;
	}

	public String getCyyPlocation() {
		return cyyPlocation;
	}

	public void setCyyPlocation(String cyyPlocation) {
		this.cyyPlocation = cyyPlocation;
	}

	public String getShipPlan() {
		return shipPlan;
	}

	public void setShipPlan(String shipPlan) {
		this.shipPlan = shipPlan;
	}

	public String getCyyRegono() {
		return cyyRegono;
	}

	public void setCyyRegono(String cyyRegono) {
		this.cyyRegono = cyyRegono;
	}

	public String getCycSeal1() {
		return cycSeal1;
	}

	public void setCycSeal1(String cycSeal1) {
		this.cycSeal1 = cycSeal1;
	}

	public String getInDateTime() {
		return inDateTime;
	}

	public void setInDateTime(String inDateTime) {
		this.inDateTime = inDateTime;
	}

	public String getLastDateTime() {
		return lastDateTime;
	}

	public void setLastDateTime(String lastDateTime) {
		this.lastDateTime = lastDateTime;
	}

	public String getCyy_csituation() {
		return cyy_csituation;
	}

	public void setCyy_csituation(String cyy_csituation) {
		this.cyy_csituation = cyy_csituation;
	}

	public String getDesClass() {
		return desClass;
	}

	public void setDesClass(String desClass) {
		this.desClass = desClass;
	}

	public String getDesFm() {
		return desFm;
	}

	public void setDesFm(String desFm) {
		this.desFm = desFm;
	}

	public String getDesGrade() {
		return desGrade;
	}

	public void setDesGrade(String desGrade) {
		this.desGrade = desGrade;
	}

	public String getDesConttype() {
		return desConttype;
	}

	public void setDesConttype(String desConttype) {
		this.desConttype = desConttype;
	}

	public String getDesCommodity() {
		return desCommodity;
	}

	public void setDesCommodity(String desCommodity) {
		this.desCommodity = desCommodity;
	}

	public String getDesDamage() {
		return desDamage;
	}

	public void setDesDamage(String desDamage) {
		this.desDamage = desDamage;
	}

	public String getDesOperator() {
		return desOperator;
	}

	public void setDesOperator(String desOperator) {
		this.desOperator = desOperator;
	}

	public String getDesCSituation() {
		return desCSituation;
	}

	public void setDesCSituation(String desCSituation) {
		this.desCSituation = desCSituation;
	}

	public String getDesHandle() {
		return desHandle;
	}

	public void setDesHandle(String desHandle) {
		this.desHandle = desHandle;
	}

	public String getDesSeal1() {
		return desSeal1;
	}

	public void setDesSeal1(String desSeal1) {
		this.desSeal1 = desSeal1;
	}

	public String getDesPLocation() {
		return desPLocation;
	}

	public void setDesPLocation(String desPLocation) {
		this.desPLocation = desPLocation;
	}

	public String getDesPOL() {
		return desPOL;
	}

	public void setDesPOL(String desPOL) {
		this.desPOL = desPOL;
	}

	public String getDesPOD() {
		return desPOD;
	}

	public void setDesPOD(String desPOD) {
		this.desPOD = desPOD;
	}

	public String getDesFinal() {
		return desFinal;
	}

	public void setDesFinal(String desFinal) {
		this.desFinal = desFinal;
	}

	public String getDesBF() {
		return desBF;
	}

	public void setDesBF(String desBF) {
		this.desBF = desBF;
	}

	public String getDesBFO() {
		return desBFO;
	}

	public void setDesBFO(String desBFO) {
		this.desBFO = desBFO;
	}

	public String getDesOperBF() {
		return desOperBF;
	}

	public void setDesOperBF(String desOperBF) {
		this.desOperBF = desOperBF;
	}

	public String getCyyRhlocation() {
		return cyyRhlocation;
	}

	public void setCyyRhlocation(String cyyRhlocation) {
		this.cyyRhlocation = cyyRhlocation;
	}

	public String getCyySpecial() {
		return cyySpecial;
	}

	public void setCyySpecial(String cyySpecial) {
		this.cyySpecial = cyySpecial;
	}

	public String getCycBill() {
		return cycBill;
	}

	public void setCycBill(String cycBill) {
		this.cycBill = cycBill;
	}

	public String getDesInrego() {
		return desInrego;
	}

	public void setDesInrego(String desInrego) {
		this.desInrego = desInrego;
	}

	public String getDesOutrego() {
		return desOutrego;
	}

	public void setDesOutrego(String desOutrego) {
		this.desOutrego = desOutrego;
	}

	public String getCyccrchk() {
		return cyccrchk;
	}

	public void setCyccrchk(String cyccrchk) {
		this.cyccrchk = cyccrchk;
	}

	public String getVspOverslot() {
		return vspOverslot;
	}

	public void setVspOverslot(String vspOverslot) {
		this.vspOverslot = vspOverslot;
	}

	public String getDesMIY() {
		return desMIY;
	}

	public void setDesMIY(String desMIY) {
		this.desMIY = desMIY;
	}

	/**
	 * likeContno is stored verbatim like every other field, with no pattern or case change applied
	 * by the bean, so any matching rule belongs to the code that reads it.
	 */
	public String getLikeContno() {
		return likeContno;
	}

	public void setLikeContno(String likeContno) {
		this.likeContno = likeContno;
	}

	public String getDesSeqSt() {
		return desSeqSt;
	}

	public void setDesSeqSt(String desSeqSt) {
		this.desSeqSt = desSeqSt;
	}

	public String getDesRfJob() {
		return desRfJob;
	}

	public void setDesRfJob(String desRfJob) {
		this.desRfJob = desRfJob;
	}

	public String getCycRemark() {
		return cycRemark;
	}

	public void setCycRemark(String cycRemark) {
		this.cycRemark = cycRemark;
	}


	/**
	 * Returns null when contPoint was never set or was set to null. Assigning the result straight
	 * to an int auto-unboxes it and throws NullPointerException in that case.
	 */
	public Integer getContPoint() {
		return contPoint;
	}


	/**
	 * Accepts null, which returns the field to its initial state. Any Integer, including zero or a
	 * negative value, is stored without a range check.
	 */
	public void setContPoint(Integer contPoint) {
		this.contPoint = contPoint;
	}

	public String getOptWorkType() {
		return optWorkType;
	}

	public void setOptWorkType(String optWorkType) {
		this.optWorkType = optWorkType;
	}

	public String getRevisedStowage() {
		return revisedStowage;
	}

	public void setRevisedStowage(String revisedStowage) {
		this.revisedStowage = revisedStowage;
	}

	public String getDesJobQueueName() {
		return desJobQueueName;
	}

	public void setDesJobQueueName(String desJobQueueName) {
		this.desJobQueueName = desJobQueueName;
	}

	/**
	 * No serialVersionUID is declared, so Java computes one from the class's structure. Adding,
	 * removing or retyping a field here changes it, and instances serialized with the earlier
	 * shape then fail to deserialize.
	 */
	public String getDesLaneService() {
		return desLaneService;
	}

	public void setDesLaneService(String desLaneService) {
		this.desLaneService = desLaneService;
	}

}
