/*
 * Carries twenty-four String values for one record as a serializable bean, with each getter placed
 * next to its setter. All values are held as text, so any conversion to numbers or dates, range
 * checks and null handling fall to the code that fills or reads the bean. No field depends on
 * another inside this class, and setting one never changes a different one.
 */
package com.evratia.rmi.domain.berth;

import java.io.Serializable;

public class LongTermDomain implements Serializable {
	private String lane;
	private String vessel;
	/**
	 * seqno is a String, so sorting on it orders by characters: "10" sorts before "9".
	 */
	private String seqno;
	private String evoyagein;
	private String evoyageout;
	private String berthno;
	private String berthside;
	private String startpos;
	private String brdgpos;
	private String byweek;
	private String weekday;
	private String starttime;
	private String berthingtime;
	private String disvan;
	private String loadvan;
	private String shiftvan;
	private String hatchqty;
	private String boxhour;
	private String craneqty;
	private String pageinout;
	/**
	 * No format is enforced here: inoutdate, firststart and startday keep whatever text the setter
	 * received.
	 */
	private String inoutdate;
	private String firststart;
	private String startday;
	private String dayinterval;
	
	public String getLane() {
		return lane;
	}
	/**
	 * Setters store the passed reference as is, so passing null clears a value set earlier.
	 */
	public void setLane(String lane) {
		this.lane = lane;
	}
	public String getVessel() {
		return vessel;
	}
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
	public String getSeqno() {
		return seqno;
	}
	public void setSeqno(String seqno) {
		this.seqno = seqno;
	}
	public String getEvoyagein() {
		return evoyagein;
	}
	public void setEvoyagein(String evoyagein) {
		this.evoyagein = evoyagein;
	}
	public String getEvoyageout() {
		return evoyageout;
	}
	public void setEvoyageout(String evoyageout) {
		this.evoyageout = evoyageout;
	}
	public String getBerthno() {
		return berthno;
	}
	public void setBerthno(String berthno) {
		this.berthno = berthno;
	}
	public String getBerthside() {
		return berthside;
	}
	public void setBerthside(String berthside) {
		this.berthside = berthside;
	}
	public String getStartpos() {
		return startpos;
	}
	public void setStartpos(String startpos) {
		this.startpos = startpos;
	}
	public String getBrdgpos() {
		return brdgpos;
	}
	public void setBrdgpos(String brdgpos) {
		this.brdgpos = brdgpos;
	}
	public String getByweek() {
		return byweek;
	}
	public void setByweek(String byweek) {
		this.byweek = byweek;
	}
	public String getWeekday() {
		return weekday;
	}
	public void setWeekday(String weekday) {
		this.weekday = weekday;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getBerthingtime() {
		return berthingtime;
	}
	public void setBerthingtime(String berthingtime) {
		this.berthingtime = berthingtime;
	}
	public String getDisvan() {
		return disvan;
	}
	public void setDisvan(String disvan) {
		this.disvan = disvan;
	}
	public String getLoadvan() {
		return loadvan;
	}
	public void setLoadvan(String loadvan) {
		this.loadvan = loadvan;
	}
	/**
	 * This pair spells shiftvan in lowercase after get and set, unlike the other accessors. Code
	 * that builds method names by capitalizing the field, as getShiftvan or setShiftvan, will not
	 * find these methods. java.beans.Introspector still reports a property named shiftvan, because
	 * it only lowercases the first letter of what follows get or set.
	 */
	public String getshiftvan() {
		return shiftvan;
	}
	public void setshiftvan(String shiftvan) {
		this.shiftvan = shiftvan;
	}
	public String getHatchqty() {
		return hatchqty;
	}
	public void setHatchqty(String hatchqty) {
		this.hatchqty = hatchqty;
	}
	public String getBoxhour() {
		return boxhour;
	}
	public void setBoxhour(String boxhour) {
		this.boxhour = boxhour;
	}
	public String getCraneqty() {
		return craneqty;
	}
	public void setCraneqty(String craneqty) {
		this.craneqty = craneqty;
	}
	public String getPageinout() {
		return pageinout;
	}
	public void setPageinout(String pageinout) {
		this.pageinout = pageinout;
	}
	public String getInoutdate() {
		return inoutdate;
	}
	public void setInoutdate(String inoutdate) {
		this.inoutdate = inoutdate;
	}
	public String getFirststart() {
		return firststart;
	}
	public void setFirststart(String firststart) {
		this.firststart = firststart;
	}
	public String getStartday() {
		return startday;
	}
	public void setStartday(String startday) {
		this.startday = startday;
	}
	public String getDayinterval() {
		return dayinterval;
	}
	public void setDayinterval(String dayinterval) {
		this.dayinterval = dayinterval;
	}
	
}
