/*
 * Holds one tank record: a Name string and ten int fields, each set and read on its own with no
 * validation. Every numeric field is an int, so a fractional value cast to int loses its fraction;
 * for example (int) 12.5 gives 12. Until set, Name is null and the ints are 0.
 */
package com.evratia.client.define.convert.model;

public class def_Tank {
	private String Name;					//Name
	private int    capacity;				//Capacity
	private int    VCG;						//VCG
	private int    lcg;						//LCG
	private int    TCG;						//TCG
	private int    no;						//No
	private int    sg;						//SG
	/**
	 * The four end values are stored as given; no ordering between after and fore, or between port
	 * and starboard, is enforced.
	 */
	private int    AfterEnd;				//AfterEnd
	private int    ForeEnd;					//ForeEnd
	private int    PortEnd;					//PortEnd
	private int    StarboardEnd;			//StarboardEnd
	
	
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public int getCapacity() {
		return capacity;
	}
	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}
	public int getVCG() {
		return VCG;
	}
	public void setVCG(int vCG) {
		VCG = vCG;
	}
	public int getLcg() {
		return lcg;
	}
	public void setLcg(int lcg) {
		this.lcg = lcg;
	}
	public int getTCG() {
		return TCG;
	}
	public void setTCG(int tCG) {
		TCG = tCG;
	}
	public int getNo() {
		return no;
	}
	public void setNo(int no) {
		this.no = no;
	}
	public int getSg() {
		return sg;
	}
	public void setSg(int sg) {
		this.sg = sg;
	}
	public int getAfterEnd() {
		return AfterEnd;
	}
	public void setAfterEnd(int afterEnd) {
		AfterEnd = afterEnd;
	}
	public int getForeEnd() {
		return ForeEnd;
	}
	public void setForeEnd(int foreEnd) {
		ForeEnd = foreEnd;
	}
	public int getPortEnd() {
		return PortEnd;
	}
	public void setPortEnd(int portEnd) {
		PortEnd = portEnd;
	}
	public int getStarboardEnd() {
		return StarboardEnd;
	}
	public void setStarboardEnd(int starboardEnd) {
		StarboardEnd = starboardEnd;
	}
	


}
