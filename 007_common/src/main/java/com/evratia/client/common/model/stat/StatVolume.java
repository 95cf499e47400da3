/*
 * Holds the slot counts and weights of one vessel, voyage and direction, split by the 20, 40, Hc
 * and 45 sizes, along with an fe code and a section. StatPattern and StatVolumnRf extend it. Its
 * members are plain accessors, so nothing here checks a value or derives one field from another.
 */
package com.evratia.client.common.model.stat;

public class StatVolume {

	private String vsl;
	private String voy;
	private String dir;
	private String fe;
	private String section; // POL/POD  
	
	/**
	 * Counts are ints and weights are floats; unset numbers read 0 and unset strings read null.
	 */
	private int slot20;
	private int slot40;
	private int slotHc;
	private int slot45;
	private float wgt20;
	private float wgt40;
	private float wgtHc;
	private float wgt45;
	
	/**
	 * slotTotal and wgtTotal are stored as set, not summed from the size fields, so a caller that
	 * changes a size value must also set the total if the two are to agree.
	 */
	private int slotTotal;
	private float wgtTotal;
	
	public StatVolume() {
	}
	
	public void setVsl(String vsl){
		this.vsl = vsl;
	}
	
	public String getVsl(){
		return this.vsl;
	}
	
	public void setVoy(String voy){
		this.voy = voy;
	}
	
	public String getVoy(){
		return this.voy;
	}
	
	public void setDir(String dir){
		this.dir = dir;
	}
	
	public String getDir(){
		return this.dir;
	}
	
	public void setFe(String fe){
		this.fe = fe;
	}
	
	public String getFe(){
		return this.fe;
	}
	
	public void setSection(String Section){
		this.section = Section;
	}
	
	public String getSection(){
		return this.section;
	}

	
	public void setSlot20(int r20){
		this.slot20 = r20;
	}
	
	public int getSlot20(){
		return this.slot20;
	}
	
	public void setSlot40(int slot40){
		this.slot40 = slot40;
	}
	
	public int getSlot40(){
		return this.slot40;
	}
	
	public void setSlotHc(int slotHc){
		this.slotHc = slotHc;
	}
	
	public int getSlotHc(){
		return this.slotHc;
	}
	
	public void setSlot45(int slot45){
		this.slot45 = slot45;
	}
	
	public int getSlot45(){
		return this.slot45;
	}
	
	public void setSlotTotal(int slotTotal){
		this.slotTotal = slotTotal;
	}
	
	public int getSlotTotal(){
		return this.slotTotal;
	}

	
	public void setWgt20(float wgt20){
		this.wgt20 = wgt20;
	}

	public float getWgt20(){
		return this.wgt20;
	}
	
	public void setWgt40(float wgt40){
		this.wgt40 = wgt40;
	}

	public float getWgt40(){
		return this.wgt40;
	}
	
	public void setWgtHc(float wgtHc){
		this.wgtHc = wgtHc;
	}

	public float getWgtHc(){
		return this.wgtHc;
	}
	
	public void setWgt45(float wgt45){
		this.wgt45 = wgt45;
	}

	public float getWgt45(){
		return this.wgt45;
	}
	
	public void setWgtTotal(float wgtTotal){
		this.wgtTotal = wgtTotal;
	}

	public float getWgtTotal(){
		return this.wgtTotal;
	}
	
}
