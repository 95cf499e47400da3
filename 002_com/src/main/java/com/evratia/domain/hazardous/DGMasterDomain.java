/*
 * Serializable data holder for one hazardous-goods record tied to a container. Each private field
 * has a plain getter and setter with no checks or conversion, so whatever a caller sets is
 * returned unchanged. Besides the current container number and point, it carries newContNo and
 * newPoint, so one object can hold both an existing key and a replacement value in the same call.
 * Unset String fields stay null and unset double fields stay 0.0.
 */
package com.evratia.domain.hazardous;

import java.io.Serializable;

public class DGMasterDomain implements Serializable
{
	private String contno;			//컨테이너번호
	/**
	 * Held as a double, while newPoint below is a String; no setter converts between them, so
	 * moving a value from one to the other is left to callers.
	 */
	private double point;			//POR/POL/POD/FPOD/DEL
	private String hazacode;		//위험물 CODE
	private String substance;		//위험물명
	private String imdg;			//IMDG CLASS
	private String imdgpage;		//IMDG PAGE
	private String segregation;		//분리보관
	private String ems;				//사고대응조치
	private String fire;			//화재대응조치
	private String unno;			//UN번호
	private String flashtemp;		//인화점(℃)
	private String medical;			//의료대응조치
	private String packgroup;		//포장그룹(PACK GROUP)
	/**
	 * A double, so it defaults to 0.0 rather than null when never set, and an unset weight cannot
	 * be told apart from a zero weight in this class.
	 */
	private double netweight;		//순중량
	private String confirm;			//위험물 시황 확인
	/**
	 * Date and time are kept as separate Strings, and this class enforces no format on either.
	 */
	private String confirmDate;		//확인일자
	private String confirmTime;		//확인시간
	private String confirmLoc;		//확인장소
	private String direct;			//직거래 여부
	private String userid;			//사용자ID
	private String remark;			//비고
	/**
	 * Paired with contno; both are returned exactly as set, and this class never compares them or
	 * copies one into the other.
	 */
	private String newContNo;
	private String newPoint;

	public String getContno()
	{
		return contno;
	}
	
	public double getPoint()
	{
		return point;
	}
	
	public String getHazacode()
	{
		return hazacode;
	}
	
	public String getSubstance()
	{
		return substance;
	}
	
	public String getImdg()
	{
		return imdg;
	}
	
	public String getImdgpage()
	{
		return imdgpage;
	}
	
	public String getSegregation()
	{
		return segregation;
	}
	
	public String getEms()
	{
		return ems;
	}
	
	public String getFire()
	{
		return fire;
	}
	
	public String getUnno()
	{
		return unno;
	}
	
	public String getFlashtemp()
	{
		return flashtemp;
	}
	
	public String getMedical()
	{
		return medical;
	}
	
	public String getPackgroup()
	{
		return packgroup;
	}
	
	public double getNetweight()
	{
		return netweight;
	}
	
	public String getConfirm()
	{
		return confirm;
	}
	
	public String getConfirmDate()
	{
		return confirmDate;
	}
	
	public String getConfirmTime()
	{
		return confirmTime;
	}
	
	public String getConfirmLoc()
	{
		return confirmLoc;
	}
	
	public String getDirect()
	{
		return direct;
	}
	
	public String getUserid()
	{
		return userid;
	}
	
	public String getRemark()
	{
		return remark;
	}
	
	public void setContno(String contno)
	{
		this.contno = contno;
	}
	
	public void setPoint(double point)
	{
		this.point = point;
	}
	
	public void setHazacode(String hazacode)
	{
		this.hazacode = hazacode;
	}
	
	public void setSubstance(String substance)
	{
		this.substance = substance;
	}
	
	public void setImdg(String imdg)
	{
		this.imdg = imdg;
	}
	
	public void setImdgpage(String imdgpage)
	{
		this.imdgpage = imdgpage;
	}
	
	public void setSegregation(String segregation)
	{
		this.segregation = segregation;
	}
	
	public void setEms(String ems)
	{
		this.ems = ems;
	}
	
	public void setFire(String fire)
	{
		this.fire = fire;
	}
	
	public void setUnno(String unno)
	{
		this.unno = unno;
	}
	
	public void setFlashtemp(String flashtemp)
	{
		this.flashtemp = flashtemp;
	}
	
	public void setMedical(String medical)
	{
		this.medical = medical;
	}
	
	public void setPackgroup(String packgroup)
	{
		this.packgroup = packgroup;
	}
	
	public void setNetweight(double netweight)
	{
		this.netweight = netweight;
	}
	
	public void setConfirm(String confirm)
	{
		this.confirm = confirm;
	}
	
	public void setConfirmDate(String confirmDate)
	{
		this.confirmDate = confirmDate;
	}
	
	public void setConfirmTime(String confirmTime)
	{
		this.confirmTime = confirmTime;
	}
	
	public void setConfirmLoc(String confirmLoc)
	{
		this.confirmLoc = confirmLoc;
	}
	
	public void setDirect(String direct)
	{
		this.direct = direct;
	}
	
	public void setUserid(String userid)
	{
		this.userid = userid;
	}
	
	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	/**
	 * A plain accessor pair like the rest; the value is not checked against contno.
	 */
	public String getNewContNo() {
		return newContNo;
	}

	public void setNewContNo(String newContNo) {
		this.newContNo = newContNo;
	}

	public String getNewPoint() {
		return newPoint;
	}

	public void setNewPoint(String newPoint) {
		this.newPoint = newPoint;
	}

}
