/*
 * A flat mutable bean for one container job line: the discharge or load process, container number,
 * two ISO codes, empty status, stowage, machine code, container type, pool name, extra job and
 * location. Getters return each field as stored and setters replace it with no checks, so every
 * field is null until a caller sets it.
 */
package com.evratia.domain.onestop;

public class TallyMainDomain {
	/**
	 * Nothing limits the value to the two process codes named in the comment; any string,
	 * including null, is stored.
	 */
	private String jobquedisload;				/*화물과정 : Lad, Dis*/
	private String vspshpcontno;            /*컨테이너번호*/
	private String vspshpiso;               /*컨테이너ISO*/
	/**
	 * A second ISO field kept apart from vspshpiso; the class never compares or syncs the two.
	 */
	private String vspiso;
	private String vspshpstatus;            /*공컨테이너*/
	private String vspshpstowage;           /*스토우리지*/
	private String cdymchncode;             /*기계명*/
	private String vspshpconttype;			/*컨테이너타입*/
	private String vspshppoolname;          /*poolname*/
	/**
	 * vspshpextjob and vspshplocation carry no comment; like the rest they are plain strings with
	 * no format enforced.
	 */
	private String vspshpextjob;
	private String vspshplocation;
	
	public String getVspshppoolname() {
		return vspshppoolname;
	}
	public void setVspshppoolname(String vspshppoolname) {
		this.vspshppoolname = vspshppoolname;
	}
	public String getJobquedisload() {
		return jobquedisload;
	}
	public void setJobquedisload(String jobquedisload) {
		this.jobquedisload = jobquedisload;
	}
	public String getVspshpcontno() {
		return vspshpcontno;
	}
	public void setVspshpcontno(String vspshpcontno) {
		this.vspshpcontno = vspshpcontno;
	}
	public String getVspshpiso() {
		return vspshpiso;
	}
	public void setVspshpiso(String vspshpiso) {
		this.vspshpiso = vspshpiso;
	}
	public String getVspshpstatus() {
		return vspshpstatus;
	}
	public void setVspshpstatus(String vspshpstatus) {
		this.vspshpstatus = vspshpstatus;
	}
	public String getVspshpstowage() {
		return vspshpstowage;
	}
	public void setVspshpstowage(String vspshpstowage) {
		this.vspshpstowage = vspshpstowage;
	}
	public String getCdymchncode() {
		return cdymchncode;
	}
	public void setCdymchncode(String cdymchncode) {
		this.cdymchncode = cdymchncode;
	}
	public String getVspshpconttype() {
		return vspshpconttype;
	}
	public void setVspshpconttype(String vspshpconttype) {
		this.vspshpconttype = vspshpconttype;
	}
	public String getVspiso() {
		return vspiso;
	}
	public void setVspiso(String vspiso) {
		this.vspiso = vspiso;
	}
	public String getVspshpextjob() {
		return vspshpextjob;
	}
	public void setVspshpextjob(String vspshpextjob) {
		this.vspshpextjob = vspshpextjob;
	}
	public String getVspshplocation() {
		return vspshplocation;
	}
	public void setVspshplocation(String vspshplocation) {
		this.vspshplocation = vspshplocation;
	}  
	
	
	 
}
