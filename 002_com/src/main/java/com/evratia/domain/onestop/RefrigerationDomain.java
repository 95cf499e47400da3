/*
 * Carries the state of a refrigerated-container screen request and its results as a serializable
 * bean: user details, a container, plug, block and bay selection, lists of containers, blocks,
 * bays and monitoring rows, and values such as temperatures, vent rates and in and out dates. Each
 * list field has a separate int count beside it, and the class never derives one from the other,
 * so code that fills a list must also set its count. Every accessor only stores or returns the
 * value or reference it is given.
 */
package com.evratia.domain.onestop;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and any field
 * change breaks deserializing older instances; each list is written element by element, so every
 * element put in a list must itself be Serializable.
 */
public class RefrigerationDomain implements Serializable{
	private String userId;
	private String userPwd;
	private String userName;
	private String contNo;
	private String update;
	private String plug;
	private String block;
	private String bay;
	/**
	 * bay2 is a separate field from bay; setting one never changes the other.
	 */
	private String bay2;
	/**
	 * These raw ArrayLists leave the element type unchecked, so a reader must cast each element
	 * itself; the getters hand back this same instance, so adding to or clearing the returned list
	 * changes the bean's contents.
	 */
	private ArrayList contArr; 
	private ArrayList blockArr;
	private ArrayList bayArr;
	private ArrayList monitoringArr;
	/**
	 * These counts are independent ints that default to 0; setting contArr, blockArr, bayArr or
	 * monitoringArr does not update them. For example, after setContArr with a three-element list,
	 * getContSize still returns 0 until setContSize(3) is called.
	 */
	private int contSize;
	private int blockSize;
	private int baySize;	
	private int monitoringSize;	
	/**
	 * def_tier is a String, while default_tier further down is an int; they are separate fields
	 * with no link, so setting one leaves the other unchanged.
	 */
	private String def_tier; //default tier
	private ArrayList rowMapArr;
	private String setJobcode; //SET job
	private String jobcode; //전체 job
	private ArrayList mgsetArr; //대상 plug-in container
	/**
	 * Pairs with mgsetArr in the same way as the other counts: it is set by hand and is not the
	 * list's size.
	 */
	private int mgsetSize;
	/**
	 * Defaults to 0 until set; nothing here relates it to the length of rowMapArr.
	 */
	private int row_end;
	private int default_tier;
	private ArrayList monSumArr;
	private ArrayList jobCompArr;
	private String point;
	private String searchplug;
	private String indate;
	private String intime;
	private String settemp;
	private String plugtemp;
	private String setpti;
	private String setseq;
	private String setlocation;
	private String chktemp;
	private String broken;
	/**
	 * These four vent values are independent strings; the class neither compares airVentrate with
	 * airVentrate_old nor sets airVentChangeFlag, so a caller that changes the rate must update
	 * the flag and the old value itself.
	 */
	private String airVentChangeFlag;
	private String airVent;
	private String airVentrate;
	private String airVentrate_old;
	
	/**
	 * Like indate and intime, these hold date and time as separate text with no parsing or format
	 * check, so any ordering or duration must be worked out by the caller.
	 */
	private String outdate;
	private String outtime;
	private String resultok;
	
	
	public ArrayList getRowMapArr() {
		return rowMapArr;
	}
	/**
	 * Stores the caller's list reference without copying, so later changes the caller makes to
	 * that list show through this bean.
	 */
	public void setRowMapArr(ArrayList rowMapArr) {
		this.rowMapArr = rowMapArr;
	}	
	
	public String getDef_tier() {
		return def_tier;
	}
	public void setDef_tier(String def_tier) {
		this.def_tier = def_tier;
	}
	public String getSetJobcode() {
		return setJobcode;
	}
	public void setSetJobcode(String setJobcode) {
		this.setJobcode = setJobcode;
	}
	
	public String getJobcode() {
		return jobcode;
	}
	public void setJobcode(String jobcode) {
		this.jobcode = jobcode;
	}
	public ArrayList getMonSumArr() {
		return monSumArr;
	}
	public void setMonSumArr(ArrayList monSumArr) {
		this.monSumArr = monSumArr;
	}
	public ArrayList getJobCompArr() {
		return jobCompArr;
	}
	public void setJobCompArr(ArrayList jobCompArr) {
		this.jobCompArr = jobCompArr;
	}
	
	public int getRow_end() {
		return row_end;
	}
	public void setRow_end(int row_end) {
		this.row_end = row_end;
	}
	public int getDefault_tier() {
		return default_tier;
	}
	public void setDefault_tier(int default_tier) {
		this.default_tier = default_tier;
	}
	public ArrayList getMgsetArr() {
		return mgsetArr;
	}
	public void setMgsetArr(ArrayList mgsetArr) {
		this.mgsetArr = mgsetArr;
	}
	public int getMgsetSize() {
		return mgsetSize;
	}
	public void setMgsetSize(int mgsetSize) {
		this.mgsetSize = mgsetSize;
	}
	public String getAirVentChangeFlag() {
		return airVentChangeFlag;
	}
	public void setAirVentChangeFlag(String airVentChangeFlag) {
		this.airVentChangeFlag = airVentChangeFlag;
	}
	public String getAirVentrate_old() {
		return airVentrate_old;
	}
	public void setAirVentrate_old(String airVentrate_old) {
		this.airVentrate_old = airVentrate_old;
	}
	public String getAirVent() {
		return airVent;
	}
	public void setAirVent(String airVent) {
		this.airVent = airVent;
	}
	public String getAirVentrate() {
		return airVentrate;
	}
	public void setAirVentrate(String airVentrate) {
		this.airVentrate = airVentrate;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserPwd() {
		return userPwd;
	}
	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getContNo() {
		return contNo;
	}
	public void setContNo(String contNo) {
		this.contNo = contNo;
	}
	public String getUpdate() {
		return update;
	}
	public void setUpdate(String update) {
		this.update = update;
	}
	public String getPlug() {
		return plug;
	}
	public void setPlug(String plug) {
		this.plug = plug;
	}
	public ArrayList getContArr() {
		return contArr;
	}
	/**
	 * Only replaces the list reference; contSize keeps its previous value.
	 */
	public void setContArr(ArrayList contArr) {
		this.contArr = contArr;
	}
	public int getContSize() {
		return contSize;
	}
	public void setContSize(int contSize) {
		this.contSize = contSize;
	}	
	public String getPoint() {
		return point;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	public String getResultok() {
		return resultok;
	}
	public void setResultok(String resultok) {
		this.resultok = resultok;
	}
	public String getSearchplug() {
		return searchplug;
	}
	public void setSearchplug(String searchplug) {
		this.searchplug = searchplug;
	}
	public String getIndate() {
		return indate;
	}
	public void setIndate(String indate) {
		this.indate = indate;
	}
	public String getIntime() {
		return intime;
	}
	public void setIntime(String intime) {
		this.intime = intime;
	}
	public String getSettemp() {
		return settemp;
	}
	public void setSettemp(String settemp) {
		this.settemp = settemp;
	}
	public String getPlugtemp() {
		return plugtemp;
	}
	public void setPlugtemp(String plugtemp) {
		this.plugtemp = plugtemp;
	}
	public String getSetpti() {
		return setpti;
	}
	public void setSetpti(String setpti) {
		this.setpti = setpti;
	}
	public String getSetseq() {
		return setseq;
	}
	public void setSetseq(String setseq) {
		this.setseq = setseq;
	}
	public String getSetlocation() {
		return setlocation;
	}
	public void setSetlocation(String setlocation) {
		this.setlocation = setlocation;
	}
	public ArrayList getBlockArr() {
		return blockArr;
	}
	public void setBlockArr(ArrayList blockArr) {
		this.blockArr = blockArr;
	}
	public int getBlockSize() {
		return blockSize;
	}
	public void setBlockSize(int blockSize) {
		this.blockSize = blockSize;
	}
	public ArrayList getBayArr() {
		return bayArr;
	}
	public void setBayArr(ArrayList bayArr) {
		this.bayArr = bayArr;
	}
	public ArrayList getMonitoringArr() {
		return monitoringArr;
	}
	public void setMonitoringArr(ArrayList monitoringArr) {
		this.monitoringArr = monitoringArr;
	}
	public int getBaySize() {
		return baySize;
	}
	public void setBaySize(int baySize) {
		this.baySize = baySize;
	}
	public int getMonitoringSize() {
		return monitoringSize;
	}
	public void setMonitoringSize(int monitoringSize) {
		this.monitoringSize = monitoringSize;
	}
	public String getBlock() {
		return block;
	}
	public void setBlock(String block) {
		this.block = block;
	}
	public String getBay() {
		return bay;
	}
	public void setBay(String bay) {
		this.bay = bay;
	}	
	public String getChktemp() {
		return chktemp;
	}
	public void setChktemp(String chktemp) {
		this.chktemp = chktemp;
	}
	public String getBroken() {
		return broken;
	}
	public void setBroken(String broken) {
		this.broken = broken;
	}
	public String getOutdate() {
		return outdate;
	}
	public void setOutdate(String outdate) {
		this.outdate = outdate;
	}
	public String getOuttime() {
		return outtime;
	}
	public void setOuttime(String outtime) {
		this.outtime = outtime;
	}
	public String getBay2() {
		return bay2;
	}
	public void setBay2(String bay2) {
		this.bay2 = bay2;
	}
	
	
}
