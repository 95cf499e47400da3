/*
 * Serializable bean for one carrier code row: the code, contact person, phone number and remark,
 * all Strings, each with a one-line getter and setter.
 */
package com.evratia.domain.code;

import java.io.Serializable;

/**
 * Cdy_carr : Carrier Code <br>
 * <B>CarrierCodeDomain Desc</B><br>
 */
public class CarrierCodeDomain implements Serializable
{

	//Variable
    //  cdy_carr.cdy_carr_name
	//  cdy_carr.cdy_carr_emplname
	//  cdy_carr.cdy_carr_telno
	//  cdy_carr.cdy_carr_remark
	  private String cdyCarrName;  //선사Code
	  private String cdyCarrEmplname;  //담당자
	  private String cdyCarrTelno;  //연락처
	  private String cdyCarrRemark;  //비고

	//getter method
	  public String getCdyCarrName()  { return cdyCarrName; }
	  public String getCdyCarrEmplname()  { return cdyCarrEmplname; }
	  public String getCdyCarrTelno()  { return cdyCarrTelno; }
	  public String getCdyCarrRemark()  { return cdyCarrRemark; }
	  //Setter method
	  public void setCdyCarrName(String cdyCarrName)  {  this.cdyCarrName = cdyCarrName; }
	  public void setCdyCarrEmplname(String cdyCarrEmplname)  {  this.cdyCarrEmplname = cdyCarrEmplname; }
	  public void setCdyCarrTelno(String cdyCarrTelno)  {  this.cdyCarrTelno = cdyCarrTelno; }
	  public void setCdyCarrRemark(String cdyCarrRemark)  {  this.cdyCarrRemark = cdyCarrRemark; }

}
