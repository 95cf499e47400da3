package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * <pre>
 * id     : com.evratia.rmi.domain.yard.AlgorYardPlanUserDomain.java
 * descpt : soap object implementation for plan user condition
 * </pre>
 */
public class AlgorYardPlanUserDomain implements Serializable {

    /**
     * The Strings start null, while contPoint and miyPlanSeq are primitives that start at 0. A
     * sequence of 0 therefore cannot be told apart from one that was never assigned.
     */
    private String              containerNo;    //  Container No
    private int                 contPoint;      // 	Tracing Point 
    /**
     * The explicit 0 matches the int default, so removing the initializer changes nothing.
     */
    private int                 miyPlanSeq = 0; // 계획 임시 Seq
    /**
     * setYardType stores any String and does not check it against the PLAN_ALOC_TYPE values.
     */
    private String              yardType;       // 계획 Type (PLAN_ALOC_TYPE) RE, CTN, CDL, ... 
    private String              yardOrderCode;  // Yard order 번호 
    private String              planLocation;   // 배치 Location 
    private String              planMachineNo;  // 배치 장비 No
    /**
     * Stays null until set. A null code and an empty code are different values to any equals
     * check.
     */
    private String              planErrorCode;  // Error Code
    private String              planMappingLoc; // Mapping Location

    /**
     * These three plan key fields are Strings and stay null until set.
     */
    private String              yardPlanKeyClass;
    /**
     * Although named as a sequence, this is a String, so sorting by it puts "10" before "9".
     */
    private String              yardPlanKeySeq;
    private String              yardPlanGroupFactor;
	
	/**
	 * get container number
	 * @return
	 */
	public String getContainerNo() {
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
	 * get tracing point
	 * @return
	 */
	public int getContPoint() {
		return this.contPoint;
	}

	/**
	 * set tracing point
	 * @param contPoint
	 */
	public void setContPoint(int contPoint) {
		this.contPoint = contPoint;
	}


	/**
	 * get plan seq
	 * @return
	 */
	public int getMiyPlanSeq() {
		return this.miyPlanSeq;
	}

	/**
	 * set plan seq
	 * @param miyPlanSeq
	 */
	public void setMiyPlanSeq(int miyPlanSeq) {
		this.miyPlanSeq = miyPlanSeq;
	}

	/**
	 * get yard plan type
	 * @return
	 */
	public String getYardType() {
		return this.yardType;
	}

	/**
	 * set yard plan type
	 * @param yardType
	 */
	public void setYardType(String yardType) {
		this.yardType = yardType;
	}

	/**
	 * get yard order code
	 * @return
	 */
	public String getYardOrderCode() {
		return this.yardOrderCode;
	}

	/**
	 * set yard order code
	 * @param yardOrderCode
	 */
	public void setYardOrderCode(String yardOrderCode) {
		this.yardOrderCode = yardOrderCode;
	}

	/**
	 * get plan location
	 * @return
	 */
	public String getPlanLocation() {
		return this.planLocation;
	}

	/**
	 * set plan location
	 * @param planLocation
	 */
	public void setPlanLocation(String planLocation) {
		this.planLocation = planLocation;
	}

	/**
	 * get plan machine
	 * @return
	 */
	public String getPlanMachineNo() {
		return this.planMachineNo;
	}

	/**
	 * set plan machine
	 * @param planMachineNo
	 */
	public void setPlanMachineNo(String planMachineNo) {
		this.planMachineNo = planMachineNo;
	}

	/**
	 * get plan error code
	 * @return
	 */
	public String getPlanErrorCode() {
		return this.planErrorCode;
	}

	/**
	 * set plan error code
	 * @param planErrorCode
	 */
	public void setPlanErrorCode(String planErrorCode) {
		this.planErrorCode = planErrorCode;
	}

	/**
	 * get plan mapping location
	 * @return
	 */
	public String getPlanMappingLoc() {
		return this.planMappingLoc;
	}

	/**
	 * set plan mapping location
	 * @param planMappingLoc
	 */
	public void setPlanMappingLoc(String planMappingLoc) {
		this.planMappingLoc = planMappingLoc;
	}

	/**
	 * get plan key class
	 * @return
	 */
	public String getYardPlanKeyClass() {
		return this.yardPlanKeyClass;
	}

	/**
	 * set plan key class
	 * @param yardPlanKeyClass
	 */
	public void setYardPlanKeyClass(String yardPlanKeyClass) {
		this.yardPlanKeyClass = yardPlanKeyClass;
	}

	/**
	 * get plan key sequence
	 * @return
	 */
	public String getYardPlanKeySeq() {
		return this.yardPlanKeySeq;
	}

	/**
	 * set plan key sequence
	 * @param yardPlanKeySeq
	 */
	public void setYardPlanKeySeq(String yardPlanKeySeq) {
		this.yardPlanKeySeq = yardPlanKeySeq;
	}

	/**
	 * get plan group factor
	 * @return
	 */
	public String getYardPlanGroupFactor() {
		return this.yardPlanGroupFactor;
	}

	/**
	 * set plan group factor
	 * @param yardPlanGroupFactor
	 */
	public void setYardPlanGroupFactor(String yardPlanGroupFactor) {
		this.yardPlanGroupFactor = yardPlanGroupFactor;
	}       
}
