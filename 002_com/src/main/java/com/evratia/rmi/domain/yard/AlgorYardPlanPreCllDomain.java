package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * <pre>
 * id     : com.evratia.rmi.domain.yard.AlgorYardPlanPreCllDomain.java
 * descpt : soap object implementation for syard algorithm plan precll condition
 * </pre>
 */
public class AlgorYardPlanPreCllDomain implements Serializable {

	/**
	 * No field has an initializer, so every getter returns null until its setter has run. No
	 * setter checks, trims or converts its argument.
	 */
	private String containerNo; // box of Number
	private String truckNo; // TRUCK 번호
	private String pod; // box of destination port
	private String iso; // container ISO code
	private String contClass; // container class
	private String fm; // 위험물질
	private String commodity; // box of code name
	private String contType; // box of type
	private String specialType; // box of abnormal type
	/**
	 * Over-size for every direction travels in this one String, so its layout must match between
	 * whoever fills it and whoever reads it.
	 */
	private String overValue; // box over size value
	/**
	 * Held as text, not a number. Any String is accepted, including one that does not parse as a
	 * temperature.
	 */
	private String reeferTemp; // reefer target temperature
	private String imdg; // box of dangerous
	/**
	 * Weight is also a String, so arithmetic on it needs parsing first. A null or blank value has
	 * to be handled by the caller.
	 */
	private String weight; // box of weight
	private String oper; // box of operator
	private String vessel; // box of basic booking vessel
	private String voyage; // box of basic booking voyage
	private String bookingNo; // box of basic booking no
	private String billNo; // box of bl no
	private String foreAfter; // 반입장비 타입
	private String damage; // 반입 damage 코드
	private String contGrade; // box of grade
	/**
	 * Kept separate from vessel, so a box can carry a basic booking vessel and a different call
	 * vessel at the same time.
	 */
	private String cllVessel; // box of basic booking call vessel
	/**
	 * Stored as given. This class does not restrict the value to any fixed set of codes.
	 */
	private String cancelReturn; // box of basic cancel booking return

	/**
	 * get container number
	 * @return
	 */
	public String getContainerNo() {
		// Each getter and setter pair forms one bean property. Renaming either half of a pair
		// changes the property name seen by bean-based serializers.
		return this.containerNo;
	}

	/**
	 * set container number
	 * @param containerNo
	 */
	public void setContainerNo(String containerNo) {
		this.containerNo = containerNo;
	}

	/**
	 * get truck number
	 * @return
	 */
	public String getTruckNo() {
		return this.truckNo;
	}

	/**
	 * set truck number
	 * @param truckNo
	 */
	public void setTruckNo(String truckNo) {
		this.truckNo = truckNo;
	}

	/**
	 * get destination port
	 * @return
	 */
	public String getPod() {
		return this.pod;
	}

	/**
	 * set destination port
	 * @param pod
	 */
	public void setPod(String pod) {
		this.pod = pod;
	}

	/**
	 * get container ISO
	 * @return
	 */
	public String getIso() {
		return this.iso;
	}

	/**
	 * set container ISO
	 * @param iso
	 */
	public void setIso(String iso) {
		this.iso = iso;
	}

	/**
	 * get container class
	 * @return
	 */
	public String getContClass() {
		return this.contClass;
	}

	/**
	 * set container class
	 * @param contClass
	 */
	public void setContClass(String contClass) {
		this.contClass = contClass;
	}

	/**
	 * get fm
	 * @return
	 */
	public String getFm() {
		return this.fm;
	}

	/**
	 * set fm
	 * @param fm
	 */
	public void setFm(String fm) {
		this.fm = fm;
	}

	/**
	 * get commodity
	 * @return
	 */
	public String getCommodity() {
		return this.commodity;
	}

	/**
	 * set commodity
	 * @param commodity
	 */
	public void setCommodity(String commodity) {
		this.commodity = commodity;
	}

	/**
	 * get container type
	 * @return
	 */
	public String getContType() {
		return this.contType;
	}

	/**
	 * set container type
	 * @param contType
	 */
	public void setContType(String contType) {
		this.contType = contType;
	}

	/**
	 * get special type
	 * @return
	 */
	public String getSpecialType() {
		return this.specialType;
	}

	/**
	 * set special type
	 * @param specialType
	 */
	public void setSpecialType(String specialType) {
		this.specialType = specialType;
	}

	/**
	 * over size (Top, left, Right, Front, back)
	 * @return
	 */
	public String getOverValue() {
		return this.overValue;
	}

	/**
	 * over size (Top, left, Right, Front, back)
	 * @param overValue
	 */
	public void setOverValue(String overValue) {
		this.overValue = overValue;
	}

	/**
	 * get reefer temperture
	 * @return
	 */
	public String getReeferTemp() {
		return this.reeferTemp;
	}

	/**
	 * set reefer temperture
	 * @param reeferTemp
	 */
	public void setReeferTemp(String reeferTemp) {
		this.reeferTemp = reeferTemp;
	}

	/**
	 * get imdg (dangerous container)
	 * @return
	 */
	public String getImdg() {
		return this.imdg;
	}

	/**
	 * set imdg (dangerous container)
	 * @param imdg
	 */
	public void setImdg(String imdg) {
		this.imdg = imdg;
	}

	/**
	 * get weight
	 * @return
	 */
	public String getWeight() {
		return this.weight;
	}

	/**
	 * set weight
	 * @param weight
	 */
	public void setWeight(String weight) {
		this.weight = weight;
	}

	/**
	 * get operation code
	 * @return
	 */
	public String getOper() {
		return this.oper;
	}

	/**
	 * set operation code
	 * @param oper
	 */
	public void setOper(String oper) {
		this.oper = oper;
	}

	/**
	 * get in box (BASIC) vessel
	 * @return
	 */
	public String getVessel() {
		return this.vessel;
	}

	/**
	 * set in box (BASIC) vessel
	 * @param vessel
	 */
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	/**
	 * get voyage
	 * @return
	 */
	public String getVoyage() {
		return this.voyage;
	}

	/**
	 * set voyage
	 * @param voyage
	 */
	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}

	/**
	 * get booking number
	 * @return
	 */
	public String getBookingNo() {
		return this.bookingNo;
	}

	/**
	 * set booking number
	 * @param bookingNo
	 */
	public void setBookingNo(String bookingNo) {
		this.bookingNo = bookingNo;
	}

	/**
	 * get bill number
	 * @return
	 */
	public String getBillNo() {
		return this.billNo;
	}

	/**
	 * set bill number
	 * @param billNo
	 */
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	/**
	 * get importConatainer 의 장비 타입
	 * @return
	 */
	public String getForeAfter() {
		return this.foreAfter;
	}

	/**
	 * set importConatainer 의 장비 타입
	 * @param foreAfter
	 */
	public void setForeAfter(String foreAfter) {
		this.foreAfter = foreAfter;
	}

	/**
	 * get dmage cause code
	 * @return
	 */
	public String getDamage() {
		return this.damage;
	}

	/**
	 * set export container damage code
	 * @param damage
	 */
	public void setDamage(String damage) {
		this.damage = damage;
	}

	/**
	 * container grade (IMDG)
	 * @return
	 */
	public String getContGrade() {
		return this.contGrade;
	}

	/**
	 * cont Grade (IMDG) , cont grade
	 * @param contGrade
	 */
	public void setContGrade(String contGrade) {
		this.contGrade = contGrade;
	}

	/**
	 * call type vessel
	 * @return
	 */
	public String getCllVessel() {
		return this.cllVessel;
	}

	/**
	 * call type vessel
	 * @param cllVessel
	 */
	public void setCllVessel(String cllVessel) {
		this.cllVessel = cllVessel;
	}

	/**
	 * cancel booking return
	 * @return
	 */
	public String getCancelReturn() {
		return this.cancelReturn;
	}

	/**
	 * cancel booking return
	 * @param cancelReturn
	 */
	public void setCancelReturn(String cancelReturn) {
		this.cancelReturn = cancelReturn;
	}
}
