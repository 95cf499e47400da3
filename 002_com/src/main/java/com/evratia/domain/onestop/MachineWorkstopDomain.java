/*
 * Holds one machine work-stop record as a mutable, serializable bean: vessel, voyage, machine and
 * sequence, a stop code, start and end date and time, an interval, an update flag, a remark and
 * two user ids. Each field is read and written only through its plain getter and setter, with no
 * checks and no derived values.
 */
package com.evratia.domain.onestop;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes earlier serialized instances fail to deserialize.
 */
public class MachineWorkstopDomain implements Serializable {
	private String vessel;
	private String voyage;
	private String machine;
	/**
	 * This is a primitive int, so an unset sequence reads as 0 rather than null, and a caller
	 * cannot tell an unset sequence from a real 0.
	 */
	private int sequence;
	private String stopcode;
	private String startdate;
	private String starttime;
	private String enddate;
	private String endtime;
	/**
	 * Stored exactly as given; nothing here computes it from the start and end date and time, so
	 * whoever sets those must also set this to keep them consistent.
	 */
	private int interval;
	private String updateFlg;
	private String remark;
	private String userid;//userid
	private String inputid;//work 시작자
	
	public String getVessel(){
		return vessel;
	}
	public String getVoyage(){
		return voyage;
	}
	public int getSequence(){
		return sequence;
	}
	public String getMachine(){
		return machine;
	}
	public String getStopcode(){
		return stopcode;
	}
	public String getStartdate(){
		return startdate;
	}
	public String getStarttime(){
		return starttime;
	}
	public String getEnddate(){
		return enddate;
	}
	public  String getEndtime(){
		return endtime;
	}
	public int getInterval(){
		return interval;
	}
	public String getUserid(){
		return userid;
	}
	public String getInputid(){
		return inputid;
	}
	public void setVessel(String vessel){
		this.vessel = vessel;
	}
	public void setVoyage(String voyage){
		this.voyage = voyage;
	}
	public void setSequence(int sequence){
		this.sequence = sequence;
	}
	public void setMachine(String machine){
		this.machine = machine;
	}
	public void setStopcode(String stopcode){
		this.stopcode = stopcode;
	}
	public void setStartdate(String startdate){
		this.startdate = startdate;
	}
	public void setStarttime(String starttime){
		this.starttime = starttime;
	}
	public void setEnddate(String enddate){
		this.enddate = enddate;
	}
	public void setEndtime(String endtime){
		this.endtime = endtime;
	}
	public void setInterval(int interval){
		this.interval = interval;
	}
	public void setUserid(String userid){
		this.userid = userid;
	}
	public void setInputid(String inputid){
		this.inputid = inputid;
	}
	public String getUpdateFlg(){
		return updateFlg;
	}
	public void setUpdateFlg(String updateFlg){
		this.updateFlg = updateFlg;
	}
	public String getRemark(){
		return remark;
	}
	public void setRemark(String remark){
		this.remark = remark;
	}
	
}
