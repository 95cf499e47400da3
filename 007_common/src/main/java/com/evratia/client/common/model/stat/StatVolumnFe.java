/*
 * Holds eight int counts for one section, an f series and an e series, each over the 20, 40, Hc
 * and 45 sizes. It stands alone rather than extending StatVolume. The Hc accessors are spelled Fhc
 * and Ehc while the fields are fHc and eHc.
 */
package com.evratia.client.common.model.stat;

public class StatVolumnFe  {

	private String section; // POL/POD
	/**
	 * Unset counts read 0, and nothing here derives one count from another.
	 */
	private int f20;
	private int f40;
	private int fHc;
	private int f45;
	private int e20;
	private int e40;
	private int eHc;
	private int e45;

	public StatVolumnFe() {
	}
	
	public void setSection(String section){
		this.section = section;
	}
	
	public String getSection(){
		return this.section;
	}
	
	public void setF20(int f20){
		this.f20 = f20;
	}
	
	public int getF20(){
		return this.f20;
	}
	
	public void setF40(int f40){
		this.f40 = f40;
	}
	
	public int getF40(){
		return this.f40;
	}
	
	public void setFhc(int fHc){
		this.fHc = fHc;
	}
	
	public int getFhc(){
		return this.fHc;
	}
	
	public void setF45(int f45){
		this.f45 = f45;
	}
	
	public int getF45(){
		return this.f45;
	}
	
	public void setE20(int e20){
		this.e20 = e20;
	}
	
	public int getE20(){
		return this.e20;
	}
	
	public void setE40(int e40){
		this.e40 = e40;
	}
	
	public int getE40(){
		return this.e40;
	}
	
	public void setEhc(int eHc){
		this.eHc = eHc;
	}
	
	public int getEhc(){
		return this.eHc;
	}
	
	public void setE45(int e45){
		this.e45 = e45;
	}
	
	public int getE45(){
		return this.e45;
	}

}
