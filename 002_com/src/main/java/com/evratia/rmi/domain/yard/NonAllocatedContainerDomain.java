/*
 * Carries one container record as a serializable bean: identity and cargo attributes under etgPre
 * names, a foreground and a background color string for each of five groups, and a lane. Each
 * field has a plain getter and setter with no checks or conversions. No field is computed from
 * another, so the order of setter calls never matters. Most fields start null, but etgPreIoMode
 * and etgPreRegoNo start as empty strings and etgPreWeight starts at 0.
 */
package com.evratia.rmi.domain.yard;

import java.io.Serializable;

/**
 *
 * @hjson
 *
 * {
 *   fields:[
 *		 {name:etgPreContno,type:string,comment:컨테이너넘버},
 *		 {name:etgPreDischport,type:string,comment:양하항},
 *		 {name:etgPreIso,type:string,comment:ISO 사이즈},
 *       {name:etgPreClass,type:string,comment:SECL Class},
 *       {name:etgPreStatus,type:string,comment:수입,정비등},
 *       {name:etgPreCommodity,type:string,comment:위험물 넘버},
 *       {name:etgPreConttype,type:string,comment:일반,냉동},
 *       {name:etgPreSpecialtype,type:string,comment:특수컨테이너 여부},
 *		 {name:etgPreWeight,type:int,comment:중량},
 *		 {name:etgPreOperator,type:string,comment:선사},
 *		 {name:etgPreVoyage,type:string,comment:항차순번},
 *		 {name:etgPreVessel,type:string,comment:출항선박},
 *		 {name:etgPreAccdate,type:string,comment:사용일자},
 *		 {name:etgPreAcctime,type:string,comment:사용시간},
 *		 {name:etgPreLocation,type:string,comment:위치},
 *		 {name:portBackcolor,type:string,comment:포트백그라운드},
 *		 {name:portForecolor,type:string,comment:포트포그라운드},
 *		 {name:fmBackcolor,type:string,comment:FM백그라운드},
 *		 {name:fmForecolor,type:string,comment:FM포그라운드},
 *	     {name:clsBackcolor,type:string,comment:CLS백그라운드},
 *	     {name:clsForecolor,type:string,comment:CLS포그라운드},
 *	     {name:oprBackcolor,type:string,comment:OPR백그라운드},
 *		 {name:oprForecolor,type:string,comment:OPR포그라운드},
 *		 {name:sizeBackcolor,type:string,comment:사이즈백그라운드},
 *		 {name:sizeForecolor,type:string,comment:사이즈포그라운드},
 *		 {name:lane,type:string,comment:레인},
 *   ]
 * }
 *
 */



public class NonAllocatedContainerDomain implements Serializable {
	
	/**
	 * No setter checks the format or uniqueness of the container number. equals is not overridden,
	 * so two instances carrying the same number are still unequal in sets and maps.
	 */
	private String etgPreContno;
	
	private String etgPreDischport;
	
	private String etgPreIso;
	
	private String etgPreClass;
	
	private String etgPreStatus;
	
	private String etgPreCommodity;
	
	private String etgPreConttype;
	
	private String etgPreSpecialtype;
	
	/**
	 * This is the only numeric field. It starts at 0, so a weight of 0 and an unset weight look
	 * the same; the hjson block above also types it as int.
	 */
	private int etgPreWeight;
	
	private String etgPreOperator;
	
	private String etgPreVoyage;
	
	private String etgPreVessel;
	
	/**
	 * Date and time are kept in separate unparsed strings, so combining or comparing them is left
	 * to the caller.
	 */
	private String etgPreAccdate;
	
	private String etgPreAcctime;
	
	private String etgPreLocation;
	
	/**
	 * Unlike the fields above, this starts as "". A fresh object therefore returns "" from
	 * getEtgPreIoMode but null from getEtgPreContno, and a test for an unset value has to account
	 * for both forms.
	 */
	private String etgPreIoMode = "";
	
	/**
	 * Also starts as "", but setEtgPreRegoNo(null) still stores null because the setter does not
	 * guard against it.
	 */
	private String etgPreRegoNo = "";
	
	/**
	 * The ten color fields come in back/fore pairs, one pair per group. Each is an unchecked
	 * String, so any text, including null, is returned exactly as set.
	 */
	private String portBackcolor;
	
	private String portForecolor;
	
	private String fmBackcolor;
	
	private String fmForecolor;
	
	private String clsBackcolor;
	
	private String clsForecolor;
	
	private String oprBackcolor;
	
	private String oprForecolor;
	
	private String sizeBackcolor;
	
	private String sizeForecolor;
	
	/**
	 * Like the color fields, lane starts null and is never validated.
	 */
	private String lane;

	/**
	 * Getters for the first fifteen fields come first, and their setters follow in the same order;
	 * the remaining fields each pair a getter with its setter.
	 */
	public String getEtgPreContno() {
		return etgPreContno;
	}

	public String getEtgPreDischport() {
		return etgPreDischport;
	}

	public String getEtgPreIso() {
		return etgPreIso;
	}

	public String getEtgPreClass() {
		return etgPreClass;
	}

	public String getEtgPreStatus() {
		return etgPreStatus;
	}

	public String getEtgPreCommodity() {
		return etgPreCommodity;
	}

	public String getEtgPreConttype() {
		return etgPreConttype;
	}

	public String getEtgPreSpecialtype() {
		return etgPreSpecialtype;
	}

	public int getEtgPreWeight() {
		return etgPreWeight;
	}

	public String getEtgPreOperator() {
		return etgPreOperator;
	}

	public String getEtgPreVoyage() {
		return etgPreVoyage;
	}

	public String getEtgPreVessel() {
		return etgPreVessel;
	}

	public String getEtgPreAccdate() {
		return etgPreAccdate;
	}

	public String getEtgPreAcctime() {
		return etgPreAcctime;
	}

	public String getEtgPreLocation() {
		return etgPreLocation;
	}

	public void setEtgPreContno(String etgPreContno) {
		this.etgPreContno = etgPreContno;
	}

	public void setEtgPreDischport(String etgPreDischport) {
		this.etgPreDischport = etgPreDischport;
	}

	public void setEtgPreIso(String etgPreIso) {
		this.etgPreIso = etgPreIso;
	}

	public void setEtgPreClass(String etgPreClass) {
		this.etgPreClass = etgPreClass;
	}

	public void setEtgPreStatus(String etgPreStatus) {
		this.etgPreStatus = etgPreStatus;
	}

	public void setEtgPreCommodity(String etgPreCommodity) {
		this.etgPreCommodity = etgPreCommodity;
	}

	public void setEtgPreConttype(String etgPreConttype) {
		this.etgPreConttype = etgPreConttype;
	}

	public void setEtgPreSpecialtype(String etgPreSpecialtype) {
		this.etgPreSpecialtype = etgPreSpecialtype;
	}

	public void setEtgPreWeight(int etgPreWeight) {
		this.etgPreWeight = etgPreWeight;
	}

	public void setEtgPreOperator(String etgPreOperator) {
		this.etgPreOperator = etgPreOperator;
	}

	public void setEtgPreVoyage(String etgPreVoyage) {
		this.etgPreVoyage = etgPreVoyage;
	}

	public void setEtgPreVessel(String etgPreVessel) {
		this.etgPreVessel = etgPreVessel;
	}

	public void setEtgPreAccdate(String etgPreAccdate) {
		this.etgPreAccdate = etgPreAccdate;
	}

	public void setEtgPreAcctime(String etgPreAcctime) {
		this.etgPreAcctime = etgPreAcctime;
	}

	public void setEtgPreLocation(String etgPreLocation) {
		this.etgPreLocation = etgPreLocation;
	}

	public String getEtgPreIoMode() {
		return etgPreIoMode;
	}

	public void setEtgPreIoMode(String etgPreIoMode) {
		this.etgPreIoMode = etgPreIoMode;
	}

	public String getEtgPreRegoNo() {
		return etgPreRegoNo;
	}

	public void setEtgPreRegoNo(String etgPreRegoNo) {
		this.etgPreRegoNo = etgPreRegoNo;
	}

	public String getPortBackcolor() {
		return portBackcolor;
	}

	public void setPortBackcolor(String portBackcolor) {
		this.portBackcolor = portBackcolor;
	}

	public String getPortForecolor() {
		return portForecolor;
	}

	public void setPortForecolor(String portForecolor) {
		this.portForecolor = portForecolor;
	}

	public String getFmBackcolor() {
		return fmBackcolor;
	}

	public void setFmBackcolor(String fmBackcolor) {
		this.fmBackcolor = fmBackcolor;
	}

	public String getFmForecolor() {
		return fmForecolor;
	}

	public void setFmForecolor(String fmForecolor) {
		this.fmForecolor = fmForecolor;
	}

	public String getClsBackcolor() {
		return clsBackcolor;
	}

	public void setClsBackcolor(String clsBackcolor) {
		this.clsBackcolor = clsBackcolor;
	}

	public String getClsForecolor() {
		return clsForecolor;
	}

	public void setClsForecolor(String clsForecolor) {
		this.clsForecolor = clsForecolor;
	}

	public String getOprBackcolor() {
		return oprBackcolor;
	}

	public void setOprBackcolor(String oprBackcolor) {
		this.oprBackcolor = oprBackcolor;
	}

	public String getOprForecolor() {
		return oprForecolor;
	}

	public void setOprForecolor(String oprForecolor) {
		this.oprForecolor = oprForecolor;
	}

	public String getSizeBackcolor() {
		return sizeBackcolor;
	}

	public void setSizeBackcolor(String sizeBackcolor) {
		this.sizeBackcolor = sizeBackcolor;
	}

	public String getSizeForecolor() {
		return sizeForecolor;
	}

	public void setSizeForecolor(String sizeForecolor) {
		this.sizeForecolor = sizeForecolor;
	}

	public String getLane() {
		return lane;
	}

	public void setLane(String lane) {
		this.lane = lane;
	}
	
}
