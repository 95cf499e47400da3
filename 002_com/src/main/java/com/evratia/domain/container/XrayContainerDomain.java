/*
 * Carries one container's attributes together with its current and previous X-ray values as plain
 * mutable fields, with one getter and setter per field and no validation. The full constructor
 * fills every field except oldxray and tmnlCode, which stay null until their setters are called.
 * The no-argument constructor leaves all strings null and point at 0. No method reads another
 * field, so the object holds exactly what callers last stored.
 */
package com.evratia.domain.container;

import java.io.Serializable;

/**
 * Mutable holder for one container and its X-ray values.
 */
public class XrayContainerDomain implements Serializable {
	/**
	 * Holds whatever string the caller passes; no method here reads or interprets it.
	 */
	private String chk;
	private String contNo;    //컨테이너 번호
	/**
	 * Primitive int, so it is 0 rather than null when never set, and a missing value cannot be
	 * told apart from a real zero.
	 */
	private int  point ;  //포인트
	private String oper; //오퍼레이터
	private String iso ; //ISO
	private String clas ; //클래스
	private String fm ;  //FM
	private String comm ; //품목
	private String type ; //TYPE
	private String temp; //온도
	private String imdg ;  //IMDG
	private String vvd; //VVD
	private String location; //위치
	private String xray; // 엑스레이
	/**
	 * Not a constructor parameter: an object built through the full constructor has this null
	 * until setOldxray is called, so callers comparing old and new values must set it separately.
	 */
	private String oldxray; //기존 엑스레이 값
	private String xrayDesc; //엑스레이 설명
	/**
	 * Both dates are kept as raw strings; nothing here parses or checks their format, so any
	 * ordering or comparison must be done by the caller.
	 */
	private String terminalInDate; //터미널 반입일
	private String terminalOutDate;//터미널 반출일
	/**
	 * Like oldxray, set only through setTmnlCode and never by the constructor.
	 */
	private String tmnlCode; //터미널 코드

	public XrayContainerDomain(){};
	
	public XrayContainerDomain(String chk, String contNo, int point,
			String oper, String iso, String clas, String fm, String comm,
			String type, String temp, String imdg, String vvd, String location,
			String xray, String xrayDesc, String terminalInDate,
			String terminalOutDate) {
		super();
		this.chk = chk;
		this.contNo = contNo;
		this.point = point;
		this.oper = oper;
		this.iso = iso;
		this.clas = clas;
		this.fm = fm;
		this.comm = comm;
		this.type = type;
		this.temp = temp;
		this.imdg = imdg;
		this.vvd = vvd;
		this.location = location;
		this.xray = xray;
		this.xrayDesc = xrayDesc;
		this.terminalInDate = terminalInDate;
		this.terminalOutDate = terminalOutDate;	
	}	
	
	public String getChk(){
		return chk;
	}	
	public String getContNo(){
		return contNo;
	}	
	public int getPoint(){
		return point;
	}	
	public String getOper(){
		return oper;
	}	
	public String getIso(){
		return iso;
	}	
	public String getClas(){
		return clas;
	}	
	public String getFm(){
		return fm;
	}	
	public String getComm(){
		return comm;
	}	
	public String getType(){
		return type;
	}	
	public String getTemp(){
		return temp;
	}	
	public String getImdg(){
		return imdg;
	}	
	public String getVvd(){
		return vvd;
	}	
	public String getLocation(){
		return location;
	}	
	public String getXray(){
		return xray;
	}	
	public String getXrayDesc(){
		return xrayDesc;
	}	
	public String getTerminalInDate(){
		return terminalInDate;
	}	
	public String getTerminalOutDate(){
		return terminalOutDate;
	}	
	
	public void setChk(String chk){
		 this.chk = chk ;
	}
	public void setContNo(String contNo){
		 this.contNo = contNo;		
	 }
	 public void setPoint(int point){
		 this.point = point ;
	 }
	 public void setOper(String oper){
		 this.oper = oper;		
	 }
	 public void setIso(String iso){
		 this.iso = iso;
	 }
	 public void setClas(String clas){
		 this.clas = clas ;
	 }
	 public void setFm(String fm){
		 this.fm = fm ;
	 }
	 public void setComm(String comm){
		 this.comm = comm;
	 }
	 public void setType(String type){
		 this.type = type;
	 }
	 public void setTemp(String temp){
		 this.temp = temp;
	 }
	 public void setImdg(String imdg){
		 this.imdg = imdg;
	 }
	 public void setVvd(String vvd){
		 this.vvd = vvd ;
	 }
	 public void setLocation(String location){
		 this.location = location ;
	 }
	 public void setXray(String xray){
		 this.xray = xray;
	 }
	 public void setXrayDesc(String xrayDesc){
		 this.xrayDesc = xrayDesc ;
	 }
	 public void setTerminalInDate(String terminalInDate){
		 this.terminalInDate = terminalInDate;
	 }
	 public void setTerminalOutDate(String terminalOutDate){
		 this.terminalOutDate = terminalOutDate;
	 }

	public String getOldxray() {
		return oldxray;
	}

	public void setOldxray(String oldxray) {
		this.oldxray = oldxray;
	}

	public String getTmnlCode() {
		return tmnlCode;
	}

	public void setTmnlCode(String tmnlCode) {
		this.tmnlCode = tmnlCode;
	}

}
