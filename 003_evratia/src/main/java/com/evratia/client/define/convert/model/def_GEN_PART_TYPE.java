/*
 * Mutable record of five Strings, eleven ints, one float and two arrays of helper objects, created
 * empty and filled through one getter and setter per field. The arrays are made with fixed lengths
 * but their slots start null, so whoever fills a record must also create each element. Getters
 * return the live arrays, and setters keep the caller's array as passed.
 */
package com.evratia.client.define.convert.model;

public class def_GEN_PART_TYPE {
	private String scode;
	private String sname;
	private String scall;
	private String ssatt;
	private String	sloyd;
	/**
	 * Ten null slots, not ten objects: calling getDm on an element before a def_DM_TYPE is stored
	 * there throws NullPointerException.
	 */
	private def_DM_TYPE[] s = new def_DM_TYPE[10];
	private int drw;
	private int hrw;
	private int srw;
	private int prw;	
	private int dtm;
	private int htm;	
    private int hatch;
    private int deckhouse;		
    private int bayno;			
    private int vsl;
    /**
     * Three null slots, following the same rule as the array above.
     */
    private def_LS_TYPE[] ls = new def_LS_TYPE[3];	
    private int TypeBilge;
	private float AreaBilge;
	
	public def_GEN_PART_TYPE(){
		
	}
	
	public String getScode() {
		return scode;
	}
	public void setScode(String scode) {
		this.scode = scode;
	}
	public String getSname() {
		return sname;
	}
	public void setSname(String sname) {
		this.sname = sname;
	}
	public String getScall() {
		return scall;
	}
	public void setScall(String scall) {
		this.scall = scall;
	}
	public String getSsatt() {
		return ssatt;
	}
	public void setSsatt(String ssatt) {
		this.ssatt = ssatt;
	}
	public String getSloyd() {
		return sloyd;
	}
	public void setSloyd(String sloyd) {
		this.sloyd = sloyd;
	}
	public def_DM_TYPE[] getS() {
		return s;
	}
	/**
	 * Accepts an array of any length, so after this call the length is no longer tied to 10.
	 */
	public void setS(def_DM_TYPE[] s) {
		this.s = s;
	}
	public int getDrw() {
		return drw;
	}
	public void setDrw(int drw) {
		this.drw = drw;
	}
	public int getHrw() {
		return hrw;
	}
	public void setHrw(int hrw) {
		this.hrw = hrw;
	}
	public int getSrw() {
		return srw;
	}
	public void setSrw(int srw) {
		this.srw = srw;
	}
	public int getPrw() {
		return prw;
	}
	public void setPrw(int prw) {
		this.prw = prw;
	}
	public int getDtm() {
		return dtm;
	}
	public void setDtm(int dtm) {
		this.dtm = dtm;
	}
	public int getHtm() {
		return htm;
	}
	public void setHtm(int htm) {
		this.htm = htm;
	}
	public int getHatch() {
		return hatch;
	}
	public void setHatch(int hatch) {
		this.hatch = hatch;
	}
	public int getDeckhouse() {
		return deckhouse;
	}
	public void setDeckhouse(int deckhouse) {
		this.deckhouse = deckhouse;
	}
	public int getBayno() {
		return bayno;
	}
	public void setBayno(int bayno) {
		this.bayno = bayno;
	}
	public int getVsl() {
		return vsl;
	}
	public void setVsl(int vsl) {
		this.vsl = vsl;
	}
	public def_LS_TYPE[] getLs() {
		return ls;
	}
	public void setLs(def_LS_TYPE[] ls) {
		this.ls = ls;
	}
	public int getTypeBilge() {
		return TypeBilge;
	}
	public void setTypeBilge(int typeBilge) {
		TypeBilge = typeBilge;
	}
	public float getAreaBilge() {
		return AreaBilge;
	}
	public void setAreaBilge(float areaBilge) {
		AreaBilge = areaBilge;
	}
}
