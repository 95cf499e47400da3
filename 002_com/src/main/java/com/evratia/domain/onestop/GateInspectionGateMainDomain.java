package com.evratia.domain.onestop;

import java.io.Serializable;

/**
 * Plain data holder for one gate inspection record. Every property is a String with no checks, so
 * a setter stores whatever it is given, null and empty text included, and a getter returns exactly
 * that. Any parsing or validation is left to the caller.
 */
public class GateInspectionGateMainDomain implements Serializable {

	/**
	 * The fixed serial version lets a copy written by one build of this class be read by another,
	 * as long as fields are only added or removed. Changing this number makes every earlier
	 * serialized copy fail to read with InvalidClassException.
	 */
	private static final long serialVersionUID = 4037302747424811241L;
	/**
	 * Field order carries no meaning, because Java serialization matches fields by name.
	 * Reordering fields is harmless, but renaming one stops it from being read back out of copies
	 * written before the rename.
	 */
	private String etgPreContno;
	private String etgPreOperator;
	private String etgPreStatus;
	private String etgPreIso;
	private String etgPreConttype;
	private String etgPreF;
	private String etgPreR;
	private String etgPreA;
	private String etgPreL;
	private String etgPreH;
	private String etgPreFrstand;
	private String etgPreOperseal1;
	private String etgPreOperseal2;
	private String etgPreOperseal3;
	private String etgPreCustseal1;
	private String etgPreCustseal2;
	private String etgPreImdg;
	/**
	 * The accessor names keep this field's spelling, and the JavaBeans property name is taken from
	 * the accessor names. Changing the spelling in either accessor changes the property name that
	 * reflective binders look up.
	 */
	private String etgPreHztagmismathch;
	private String etgPreDamage;
	private String etgPreContgrade;
	private String etgPreForeafter;
	private String etgPreRffa;
	private String goToEco;
	private String copinoTemp;
	private String cllTemp;
	private String etgPreRfmgsetno;
	private String rfunitDamage;
	private String mgsetDamage;
	private String etgPreClass;
	private String etgPreIomode;
	private String cdyClassDescription;
	
	/**
	 * sysIso and compSysIso are independent fields. Setting one never updates the other, so any
	 * agreement between them depends on whoever fills the object.
	 */
	private String sysIso;
	private String compSysIso;
	
	/**
	 * Held as text like every other field. Any numeric use needs a parse, which fails on empty or
	 * non-numeric values.
	 */
	private String etgPreOverValue;
	private String contDamageChk;
	/**
	 * @return the etgPreContno
	 */
	public String getEtgPreContno() {
		return etgPreContno;
	}
	/**
	 * @param etgPreContno the etgPreContno to set
	 */
	public void setEtgPreContno(String etgPreContno) {
		this.etgPreContno = etgPreContno;
	}
	/**
	 * @return the etgPreOperator
	 */
	public String getEtgPreOperator() {
		return etgPreOperator;
	}
	/**
	 * @param etgPreOperator the etgPreOperator to set
	 */
	public void setEtgPreOperator(String etgPreOperator) {
		this.etgPreOperator = etgPreOperator;
	}
	/**
	 * @return the etgPreStatus
	 */
	public String getEtgPreStatus() {
		return etgPreStatus;
	}
	/**
	 * @param etgPreStatus the etgPreStatus to set
	 */
	public void setEtgPreStatus(String etgPreStatus) {
		this.etgPreStatus = etgPreStatus;
	}
	/**
	 * @return the etgPreIso
	 */
	public String getEtgPreIso() {
		return etgPreIso;
	}
	/**
	 * @param etgPreIso the etgPreIso to set
	 */
	public void setEtgPreIso(String etgPreIso) {
		this.etgPreIso = etgPreIso;
	}
	/**
	 * @return the etgPreConttype
	 */
	public String getEtgPreConttype() {
		return etgPreConttype;
	}
	/**
	 * @param etgPreConttype the etgPreConttype to set
	 */
	public void setEtgPreConttype(String etgPreConttype) {
		this.etgPreConttype = etgPreConttype;
	}
	/**
	 * @return the etgPreF
	 */
	public String getEtgPreF() {
		return etgPreF;
	}
	/**
	 * @param etgPreF the etgPreF to set
	 */
	public void setEtgPreF(String etgPreF) {
		this.etgPreF = etgPreF;
	}
	/**
	 * @return the etgPreR
	 */
	public String getEtgPreR() {
		return etgPreR;
	}
	/**
	 * @param etgPreR the etgPreR to set
	 */
	public void setEtgPreR(String etgPreR) {
		this.etgPreR = etgPreR;
	}
	/**
	 * @return the etgPreFrstand
	 */
	public String getEtgPreFrstand() {
		return etgPreFrstand;
	}
	/**
	 * @param etgPreFrstand the etgPreFrstand to set
	 */
	public void setEtgPreFrstand(String etgPreFrstand) {
		this.etgPreFrstand = etgPreFrstand;
	}
	/**
	 * @return the etgPreOperseal1
	 */
	public String getEtgPreOperseal1() {
		return etgPreOperseal1;
	}
	/**
	 * @param etgPreOperseal1 the etgPreOperseal1 to set
	 */
	public void setEtgPreOperseal1(String etgPreOperseal1) {
		this.etgPreOperseal1 = etgPreOperseal1;
	}
	/**
	 * @return the etgPreOperseal2
	 */
	public String getEtgPreOperseal2() {
		return etgPreOperseal2;
	}
	/**
	 * @param etgPreOperseal2 the etgPreOperseal2 to set
	 */
	public void setEtgPreOperseal2(String etgPreOperseal2) {
		this.etgPreOperseal2 = etgPreOperseal2;
	}
	/**
	 * @return the etgPreOperseal3
	 */
	public String getEtgPreOperseal3() {
		return etgPreOperseal3;
	}
	/**
	 * @param etgPreOperseal3 the etgPreOperseal3 to set
	 */
	public void setEtgPreOperseal3(String etgPreOperseal3) {
		this.etgPreOperseal3 = etgPreOperseal3;
	}
	/**
	 * @return the etgPreImdg
	 */
	public String getEtgPreImdg() {
		return etgPreImdg;
	}
	/**
	 * @param etgPreImdg the etgPreImdg to set
	 */
	public void setEtgPreImdg(String etgPreImdg) {
		this.etgPreImdg = etgPreImdg;
	}
	/**
	 * @return the etgPreHztagmismathch
	 */
	public String getEtgPreHztagmismathch() {
		return etgPreHztagmismathch;
	}
	/**
	 * @param etgPreHztagmismathch the etgPreHztagmismathch to set
	 */
	public void setEtgPreHztagmismathch(String etgPreHztagmismathch) {
		this.etgPreHztagmismathch = etgPreHztagmismathch;
	}
	/**
	 * @return the etgPreDamage
	 */
	public String getEtgPreDamage() {
		return etgPreDamage;
	}
	/**
	 * @param etgPreDamage the etgPreDamage to set
	 */
	public void setEtgPreDamage(String etgPreDamage) {
		this.etgPreDamage = etgPreDamage;
	}
	/**
	 * @return the etgPreContgrade
	 */
	public String getEtgPreContgrade() {
		return etgPreContgrade;
	}
	/**
	 * @param etgPreContgrade the etgPreContgrade to set
	 */
	public void setEtgPreContgrade(String etgPreContgrade) {
		this.etgPreContgrade = etgPreContgrade;
	}
	/**
	 * @return the etgPreForeafter
	 */
	public String getEtgPreForeafter() {
		return etgPreForeafter;
	}
	/**
	 * @param etgPreForeafter the etgPreForeafter to set
	 */
	public void setEtgPreForeafter(String etgPreForeafter) {
		this.etgPreForeafter = etgPreForeafter;
	}
	/**
	 * @return the etgPreRffa
	 */
	public String getEtgPreRffa() {
		return etgPreRffa;
	}
	/**
	 * @param etgPreRffa the etgPreRffa to set
	 */
	public void setEtgPreRffa(String etgPreRffa) {
		this.etgPreRffa = etgPreRffa;
	}
	/**
	 * @return the goToEco
	 */
	public String getGoToEco() {
		return goToEco;
	}
	/**
	 * @param goToEco the goToEco to set
	 */
	public void setGoToEco(String goToEco) {
		this.goToEco = goToEco;
	}
	/**
	 * @return the copinoTemp
	 */
	public String getCopinoTemp() {
		return copinoTemp;
	}
	/**
	 * @param copinoTemp the copinoTemp to set
	 */
	public void setCopinoTemp(String copinoTemp) {
		this.copinoTemp = copinoTemp;
	}
	/**
	 * @return the cllTemp
	 */
	public String getCllTemp() {
		return cllTemp;
	}
	/**
	 * @param cllTemp the cllTemp to set
	 */
	public void setCllTemp(String cllTemp) {
		this.cllTemp = cllTemp;
	}
	/**
	 * @return the etgPreRfmgsetno
	 */
	public String getEtgPreRfmgsetno() {
		return etgPreRfmgsetno;
	}
	/**
	 * @param etgPreRfmgsetno the etgPreRfmgsetno to set
	 */
	public void setEtgPreRfmgsetno(String etgPreRfmgsetno) {
		this.etgPreRfmgsetno = etgPreRfmgsetno;
	}
	/**
	 * @return the rfunitDamage
	 */
	public String getRfunitDamage() {
		return rfunitDamage;
	}
	/**
	 * @param rfunitDamage the rfunitDamage to set
	 */
	public void setRfunitDamage(String rfunitDamage) {
		this.rfunitDamage = rfunitDamage;
	}
	/**
	 * @return the mgsetDamage
	 */
	public String getMgsetDamage() {
		return mgsetDamage;
	}
	/**
	 * @param mgsetDamage the mgsetDamage to set
	 */
	public void setMgsetDamage(String mgsetDamage) {
		this.mgsetDamage = mgsetDamage;
	}
	/**
	 * @return the etgPreClass
	 */
	public String getEtgPreClass() {
		return etgPreClass;
	}
	/**
	 * @param etgPreClass the etgPreClass to set
	 */
	public void setEtgPreClass(String etgPreClass) {
		this.etgPreClass = etgPreClass;
	}
	/**
	 * @return the cdyClassDescription
	 */
	public String getCdyClassDescription() {
		return cdyClassDescription;
	}
	/**
	 * @param cdyClassDescription the cdyClassDescription to set
	 */
	public void setCdyClassDescription(String cdyClassDescription) {
		this.cdyClassDescription = cdyClassDescription;
	}
	/**
	 * @return the etgPreIomode
	 */
	public String getEtgPreIomode() {
		return etgPreIomode;
	}
	/**
	 * @param etgPreIomode the etgPreIomode to set
	 */
	public void setEtgPreIomode(String etgPreIomode) {
		this.etgPreIomode = etgPreIomode;
	}
	/**
	 * @return the etgPreOverValue
	 */
	public String getEtgPreOverValue() {
		return etgPreOverValue;
	}
	/**
	 * @param etgPreOverValue the etgPreOverValue to set
	 */
	public void setEtgPreOverValue(String etgPreOverValue) {
		this.etgPreOverValue = etgPreOverValue;
	}
	/**
	 * @return the etgPreCustseal1
	 */
	public String getEtgPreCustseal1() {
		return etgPreCustseal1;
	}
	/**
	 * @param etgPreCustseal1 the etgPreCustseal1 to set
	 */
	public void setEtgPreCustseal1(String etgPreCustseal1) {
		this.etgPreCustseal1 = etgPreCustseal1;
	}
	/**
	 * @return the etgPreCustseal2
	 */
	public String getEtgPreCustseal2() {
		return etgPreCustseal2;
	}
	/**
	 * @param etgPreCustseal2 the etgPreCustseal2 to set
	 */
	public void setEtgPreCustseal2(String etgPreCustseal2) {
		this.etgPreCustseal2 = etgPreCustseal2;
	}
	/**
	 * These accessors read and write their fields directly, like the documented ones above. A
	 * property never set reads back as null.
	 */
	public String getEtgPreA() {
		return etgPreA;
	}
	public void setEtgPreA(String etgPreA) {
		this.etgPreA = etgPreA;
	}
	public String getEtgPreL() {
		return etgPreL;
	}
	public void setEtgPreL(String etgPreL) {
		this.etgPreL = etgPreL;
	}
	public String getEtgPreH() {
		return etgPreH;
	}
	public void setEtgPreH(String etgPreH) {
		this.etgPreH = etgPreH;
	}
	
	public String getSysIso() {
		return sysIso;
	}
	public void setSysIso(String sysIso) {
		this.sysIso = sysIso;
	}
	public String getCompSysIso() {
		return compSysIso;
	}
	public void setCompSysIso(String compSysIso) {
		this.compSysIso = compSysIso;
	}
	
	public String getContDamageChk() {
		return contDamageChk;
	}
	public void setContDamageChk(String contDamageChk) {
		this.contDamageChk = contDamageChk;
	}

	
}
