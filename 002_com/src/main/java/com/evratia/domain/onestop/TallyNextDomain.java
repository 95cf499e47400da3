/*
 * A mutable bean for one numbered row of container work, with vessel, voyage and load or discharge
 * flag identifying the call, then container details, pool name and one seal number. Compared with
 * TallyMainDomain, it adds the row number, vessel, voyage and seal number but has no machine code
 * or location field. All fields are strings stored as given, with no checks.
 */
package com.evratia.domain.onestop;

public class TallyNextDomain {
	/**
	 * The row number is a String, so any sort on it is lexicographic unless a caller parses it;
	 * for example "10" sorts before "9".
	 */
	private String vsprownum; /*순번*/
	
    private String vspshpvessel; /*퀘이백선명*/
    private String vspshpvoyage; /*퀘이백항차*/
    private String vspshpdisload; /*퀘이백Lad,Dis*/
   
    private String vspshpcontno; /*퀘이백콘테*/
    private String vspshpextjob; /*퀘이백손상잡*/
    private String vspshpstowage; /*퀘이백스토*/  
    private String vspshpiso; /*퀘이백ISO*/
    /**
     * Kept separately from vspshpiso; nothing here copies one into the other or checks that they
     * match.
     */
    private String vspiso; /*창고ISO*/
    private String vspshpstatus; /*퀘이백공컨*/
    private String vspshpconttype; /*퀘이백Type*/
    
    private String vspshppoolname;/*Flat pool name*/
    /**
     * A single seal number, unlike the seven seal slots in TallySealnoDomain; this class keeps no
     * link between the two.
     */
    private String sealno;
    
	public String getVspshpvessel() {
		return vspshpvessel;
	}
	public void setVspshpvessel(String vspshpvessel) {
		this.vspshpvessel = vspshpvessel;
	}
	public String getVspshpvoyage() {
		return vspshpvoyage;
	}
	public void setVspshpvoyage(String vspshpvoyage) {
		this.vspshpvoyage = vspshpvoyage;
	}
	public String getVspshpdisload() {
		return vspshpdisload;
	}
	public void setVspshpdisload(String vspshpdisload) {
		this.vspshpdisload = vspshpdisload;
	}
	
	public String getVspshpcontno() {
		return vspshpcontno;
	}
	public void setVspshpcontno(String vspshpcontno) {
		this.vspshpcontno = vspshpcontno;
	}
	public String getVspshpextjob() {
		return vspshpextjob;
	}
	public void setVspshpextjob(String vspshpextjob) {
		this.vspshpextjob = vspshpextjob;
	}
	public String getVspshpstowage() {
		return vspshpstowage;
	}
	public void setVspshpstowage(String vspshpstowage) {
		this.vspshpstowage = vspshpstowage;
	}
	public String getVspshpiso() {
		return vspshpiso;
	}
	public void setVspshpiso(String vspshpiso) {
		this.vspshpiso = vspshpiso;
	}
	public String getVspiso() {
		return vspiso;
	}
	public void setVspiso(String vspiso) {
		this.vspiso = vspiso;
	}
	public String getVspshpstatus() {
		return vspshpstatus;
	}
	public void setVspshpstatus(String vspshpstatus) {
		this.vspshpstatus = vspshpstatus;
	}
	public String getVspshpconttype() {
		return vspshpconttype;
	}
	public void setVspshpconttype(String vspshpconttype) {
		this.vspshpconttype = vspshpconttype;
	}
	public String getVspshppoolname() {
		return vspshppoolname;
	}
	public void setVspshppoolname(String vspshppoolname) {
		this.vspshppoolname = vspshppoolname;
	}
	public String getSealno() {
		return sealno;
	}
	public void setSealno(String sealno) {
		this.sealno = sealno;
	}
	
	public String getVsprownum() {
		return vsprownum;
	}
	public void setVsprownum(String vsprownum) {
		this.vsprownum = vsprownum;
	}
	
	
}
