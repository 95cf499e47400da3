/*
 * Holds one record of 27 String fields, one getter and setter pair each, with no other logic. By
 * name the fields cover a vessel, three voyage, direction and code triples, a bay, row and tier
 * slot plus a separate position, and cargo attributes. Values are neither parsed nor checked, so
 * callers convert and validate them.
 */
package com.evratia.client.plan.optimize.obj;

public class FinalBay {
	/**
	 * Every field is null until its setter runs; no constructor fills any of them.
	 */
	private String vessel;
	/**
	 * The pol, por and pod fields each come as a voyage, direction and code triple, and each part
	 * is set on its own, so nothing keeps a triple complete.
	 */
	private String   polVoy;
	private String   polDir;
	private String   pol;
	/**
	 * bay, row and tier are stored apart from position, and setting one never updates the others.
	 */
	private String bay;
	private String row;
	private String tier;
	private String  porVoy;
	private String   porDir;
	private String   por;
	private String  podVoy;
	private String   podDir;
	private String    pod;
	private String position;
	private String type;
	private String fe;
	/**
	 * weight, length and height are Strings, so numeric use needs parsing by the caller, which
	 * must also handle null or empty text.
	 */
	private String weight;
	private String imdg;
	private String containerNo;
	/**
	 * The five ov fields are independent and may be set in any combination.
	 */
	private String ovh;
	private String ovp;
	private String ovs;
	private String ovf;
	private String ova;
	private String  length;
	private String  height;
	private String   cargo;
	
	public void FinalBay(){
		
	}
	
	 
	/**
	 * Each getter returns the stored reference, and each setter assigns without any check, so null
	 * and empty strings are accepted alike.
	 */
	public String getVessel() {
		return vessel;
	}
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
	public String getPolVoy() {
		return polVoy;
	}
	public void setPolVoy(String polVoy) {
		this.polVoy = polVoy;
	}
	public String getPolDir() {
		return polDir;
	}
	public void setPolDir(String polDir) {
		this.polDir = polDir;
	}
	public String getPol() {
		return pol;
	}
	public void setPol(String pol) {
		this.pol = pol;
	}
	public String getBay() {
		return bay;
	}
	public void setBay(String bay) {
		this.bay = bay;
	}
	public String getRow() {
		return row;
	}
	public void setRow(String row) {
		this.row = row;
	}
	public String getTier() {
		return tier;
	}
	public void setTier(String tier) {
		this.tier = tier;
	}
	public String getPorVoy() {
		return porVoy;
	}
	public void setPorVoy(String porVoy) {
		this.porVoy = porVoy;
	}
	public String getPorDir() {
		return porDir;
	}
	public void setPorDir(String porDir) {
		this.porDir = porDir;
	}
	public String getPor() {
		return por;
	}
	public void setPor(String por) {
		this.por = por;
	}
	public String getPodVoy() {
		return podVoy;
	}
	public void setPodVoy(String podVoy) {
		this.podVoy = podVoy;
	}
	public String getPodDir() {
		return podDir;
	}
	public void setPodDir(String podDir) {
		this.podDir = podDir;
	}
	public String getPod() {
		return pod;
	}
	public void setPod(String pod) {
		this.pod = pod;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getFe() {
		return fe;
	}
	public void setFe(String fe) {
		this.fe = fe;
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getImdg() {
		return imdg;
	}
	public void setImdg(String imdg) {
		this.imdg = imdg;
	}
	public String getContainerNo() {
		return containerNo;
	}
	public void setContainerNo(String containerNo) {
		this.containerNo = containerNo;
	}
	public String getOvh() {
		return ovh;
	}
	public void setOvh(String ovh) {
		this.ovh = ovh;
	}
	public String getOvp() {
		return ovp;
	}
	public void setOvp(String ovp) {
		this.ovp = ovp;
	}
	public String getOvs() {
		return ovs;
	}
	public void setOvs(String ovs) {
		this.ovs = ovs;
	}
	public String getOvf() {
		return ovf;
	}
	public void setOvf(String ovf) {
		this.ovf = ovf;
	}
	public String getOva() {
		return ova;
	}
	public void setOva(String ova) {
		this.ova = ova;
	}
	public String getLength() {
		return length;
	}
	public void setLength(String length) {
		this.length = length;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getCargo() {
		return cargo;
	}
	public void setCargo(String cargo) {
		this.cargo = cargo;
	}
	
	
	
}
