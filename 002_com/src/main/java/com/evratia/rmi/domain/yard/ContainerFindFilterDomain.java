/*
 * Holds the conditions of a container search as plain strings and carries them between callers as
 * one Serializable object. Each property is a private field with a getter and setter that store
 * and return the value unchanged, without checks. No call order is needed, and the value set last
 * wins. Most fields start as an empty string. vsbVessel, vsbVoyage, vesselVoyageName and
 * cdyContSystemflag start as null, so code that reads an unset property must handle both cases.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 * <pre>
 * id 		: com.evratia.rmi.domain.yard.ContainerFindFilterDomain
 * descrpt : soap object implementation for container find filter conditions
 * </pre>
 */
public class ContainerFindFilterDomain implements Serializable
{

	/**
	 * These three fields have no initializer, unlike most fields here. A getter called before its
	 * setter returns null, not an empty string.
	 */
	private String vsbVessel;
	private String vsbVoyage;
	private String vesselVoyageName;
	/**
	 * From here each filter starts as an empty string, so an unset filter reads as "" and not
	 * null. A setter given null replaces that default with null.
	 */
	private String cdyContFiltername	= "";
	private String cdyContOperator		= "";
	private String cdyContConttype		= "";
	private String cdyContCommodity		= "";
	private String cdyContStatus		= "";
	private String cdyContClass			= "";
	/**
	 * cdyContInvvd and the numbered cdyContInvvd1 to cdyContInvvd3 are four separate fields.
	 * Setting one leaves the other three unchanged.
	 */
	private String cdyContInvvd			= "";
	private String cdyContInvvd1		= "";
	private String cdyContInvvd2		= "";
	private String cdyContInvvd3		= "";
	private String cdyContOutvvd		= "";
	private String cdyContServicelane	= "";
	private String cdyContDischport		= "";
	private String cdyContGcno			= "";
	private String cdyContHandle		= "";
	private String cdyContContgrade		= "";
	private String cdyContHicue			= "";
	private String cdyContOog			= "";
	private String cdyContDamage		= "";
	private String cdyContNestchk		= "";
	private String cdyContPlanned		= "";
	/**
	 * sqlType, handleCheck and gradeCheck are stored like the filters, as strings with an empty
	 * default. Nothing in this class reads or checks their values.
	 */
	private String sqlType				= "";
	private String handleCheck			= "";
	private String gradeCheck			= "";
	//cdyContCancel = BLANK/NORETURN/CANCEL/RV
	//BLANK  = 기본은 BLANK
	//NORETURN = 취소되었지만 RETURN TO YARD를 하지 않은 CANCELD BOOKING 컨테이너
	//CANCEL   =  RETURN TO YARD를 한 CANCELED BOOKING 컨테이너
	//RV       =  Reservation Vessel을 Return한 컨테이너
	private String cdyContCancel = "";	
	
	/**
	 * This field starts as null, while the two vsbVoy fields below start as empty strings.
	 */
	private String cdyContSystemflag; //contSystemflag
	private String vsbVoyOutservice = ""; // vsbVoyOutservice
	private String vsbVoyVessel = ""; // vsbVoyVessel
	

	public String getVsbVessel()
	{
		return this.vsbVessel;
	}

	public void setVsbVessel(String vsbVessel)
	{
		this.vsbVessel = vsbVessel;
	}

	public String getVsbVoyage()
	{
		return this.vsbVoyage;
	}

	public void setVsbVoyage(String vsbVoyage)
	{
		this.vsbVoyage = vsbVoyage;
	}

	public String getVesselVoyageName()
	{
		return this.vesselVoyageName;
	}

	public void setVesselVoyageName(String vesselVoyageName)
	{
		this.vesselVoyageName = vesselVoyageName;
	}

	/**
	 * Returns the cancel state exactly as last set, or the empty string if no setter has run.
	 * Nothing here limits it to the values listed at the field.
	 */
	public String getCdyContCancel()
	{
		return this.cdyContCancel;
	}

	/**
	 * Any string is accepted here, including null or a value other than BLANK, NORETURN, CANCEL or
	 * RV. No check is made.
	 */
	public void setCdyContCancel(String cdyContCancel)
	{
		this.cdyContCancel = cdyContCancel;
	}

	public String getCdyContFiltername()
	{
		return this.cdyContFiltername;
	}

	public void setCdyContFiltername(String cdyContFiltername)
	{
		this.cdyContFiltername = cdyContFiltername;
	}

	public String getCdyContOperator()
	{
		return this.cdyContOperator;
	}

	public void setCdyContOperator(String cdyContOperator)
	{
		this.cdyContOperator = cdyContOperator;
	}

	public String getCdyContConttype()
	{
		return this.cdyContConttype;
	}

	public void setCdyContConttype(String cdyContConttype)
	{
		this.cdyContConttype = cdyContConttype;
	}

	public String getCdyContCommodity()
	{
		return this.cdyContCommodity;
	}

	public void setCdyContCommodity(String cdyContCommodity)
	{
		this.cdyContCommodity = cdyContCommodity;
	}

	public String getCdyContStatus()
	{
		return this.cdyContStatus;
	}

	public void setCdyContStatus(String cdyContStatus)
	{
		this.cdyContStatus = cdyContStatus;
	}

	public String getCdyContClass()
	{
		return this.cdyContClass;
	}

	public void setCdyContClass(String cdyContClass)
	{
		this.cdyContClass = cdyContClass;
	}

	/**
	 * Each Invvd getter returns only its own field, so a caller that wants to match several of
	 * them must read all four.
	 */
	public String getCdyContInvvd()
	{
		return this.cdyContInvvd;
	}

	public void setCdyContInvvd(String cdyContInvvd)
	{
		this.cdyContInvvd = cdyContInvvd;
	}

	public String getCdyContInvvd1()
	{
		return this.cdyContInvvd1;
	}

	public void setCdyContInvvd1(String cdyContInvvd1)
	{
		this.cdyContInvvd1 = cdyContInvvd1;
	}

	public String getCdyContInvvd2()
	{
		return this.cdyContInvvd2;
	}

	public void setCdyContInvvd2(String cdyContInvvd2)
	{
		this.cdyContInvvd2 = cdyContInvvd2;
	}

	public String getCdyContInvvd3()
	{
		return this.cdyContInvvd3;
	}

	public void setCdyContInvvd3(String cdyContInvvd3)
	{
		this.cdyContInvvd3 = cdyContInvvd3;
	}

	public String getCdyContOutvvd()
	{
		return this.cdyContOutvvd;
	}

	public void setCdyContOutvvd(String cdyContOutvvd)
	{
		this.cdyContOutvvd = cdyContOutvvd;
	}

	public String getCdyContServicelane()
	{
		return this.cdyContServicelane;
	}

	public void setCdyContServicelane(String cdyContServicelane)
	{
		this.cdyContServicelane = cdyContServicelane;
	}

	public String getCdyContDischport()
	{
		return this.cdyContDischport;
	}

	public void setCdyContDischport(String cdyContDischport)
	{
		this.cdyContDischport = cdyContDischport;
	}

	public String getCdyContGcno()
	{
		return this.cdyContGcno;
	}

	public void setCdyContGcno(String cdyContGcno)
	{
		this.cdyContGcno = cdyContGcno;
	}

	public String getCdyContHandle()
	{
		return this.cdyContHandle;
	}

	public void setCdyContHandle(String cdyContHandle)
	{
		this.cdyContHandle = cdyContHandle;
	}

	public String getCdyContContgrade()
	{
		return this.cdyContContgrade;
	}

	public void setCdyContContgrade(String cdyContContgrade)
	{
		this.cdyContContgrade = cdyContContgrade;
	}

	public String getCdyContHicue()
	{
		return this.cdyContHicue;
	}

	public void setCdyContHicue(String cdyContHicue)
	{
		this.cdyContHicue = cdyContHicue;
	}

	public String getCdyContOog()
	{
		return this.cdyContOog;
	}

	public void setCdyContOog(String cdyContOog)
	{
		this.cdyContOog = cdyContOog;
	}

	public String getCdyContDamage()
	{
		return this.cdyContDamage;
	}

	public void setCdyContDamage(String cdyContDamage)
	{
		this.cdyContDamage = cdyContDamage;
	}

	public String getCdyContNestchk()
	{
		return this.cdyContNestchk;
	}

	public void setCdyContNestchk(String cdyContNestchk)
	{
		this.cdyContNestchk = cdyContNestchk;
	}

	public String getCdyContPlanned()
	{
		return this.cdyContPlanned;
	}

	public void setCdyContPlanned(String cdyContPlanned)
	{
		this.cdyContPlanned = cdyContPlanned;
	}

	/**
	 * Returns sqlType as stored. A caller that branches on it must handle the empty default
	 * itself.
	 */
	public String getSqlType()
	{
		return this.sqlType;
	}

	public void setSqlType(String sqlType)
	{
		this.sqlType = sqlType;
	}

	public String getHandleCheck()
	{
		return this.handleCheck;
	}

	public void setHandleCheck(String handleCheck)
	{
		this.handleCheck = handleCheck;
	}

	public String getGradeCheck()
	{
		return this.gradeCheck;
	}

	public void setGradeCheck(String gradeCheck)
	{
		this.gradeCheck = gradeCheck;
	}

	/**
	 * Reads the same field without the this. prefix. It returns null until the setter is called,
	 * since the field has no initializer.
	 */
	public String getCdyContSystemflag() {
		return cdyContSystemflag;
	}

	public void setCdyContSystemflag(String cdyContSystemflag) {
		this.cdyContSystemflag = cdyContSystemflag;
	}

	/**
	 * Returns an empty string until the setter is called, never null unless null was set.
	 */
	public String getVsbVoyOutservice() {
		return vsbVoyOutservice;
	}

	public void setVsbVoyOutservice(String vsbVoyOutservice) {
		this.vsbVoyOutservice = vsbVoyOutservice;
	}

	/**
	 * Like vsbVoyOutservice, this starts empty, while the separate vsbVessel field above starts as
	 * null. The two vessel fields are independent.
	 */
	public String getVsbVoyVessel() {
		return vsbVoyVessel;
	}

	public void setVsbVoyVessel(String vsbVoyVessel) {
		this.vsbVoyVessel = vsbVoyVessel;
	}
}
