/*
 * Mutable record of a String Name, a long capacity and eleven int fields, each with a getter and
 * setter. No constructor is declared, so Java's default one leaves Name null and every number 0.
 */
package com.evratia.client.define.convert.model;

public class def_TANK61 {
	private String Name;
	/**
	 * capacity alone is long, so it can hold values beyond 2147483647 that the int fields cannot.
	 */
	private long capacity;
	private int VCG;
	private int lcg;
	private int TCG;
	private int no;
	private int sg;
	/**
	 * The four End fields and the FSMin and FSMax pair are set independently, so keeping each pair
	 * ordered is left to callers.
	 */
	private int AfterEnd;
	private int ForeEnd;
	private int PortEnd;
	private int StarboardEnd;
	private int FSMin;
	private int FSMax;
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public long getCapacity() {
		return capacity;
	}
	public void setCapacity(long capacity) {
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
	public int getFSMin() {
		return FSMin;
	}
	public void setFSMin(int fSMin) {
		FSMin = fSMin;
	}
	public int getFSMax() {
		return FSMax;
	}
	public void setFSMax(int fSMax) {
		FSMax = fSMax;
	}
}
