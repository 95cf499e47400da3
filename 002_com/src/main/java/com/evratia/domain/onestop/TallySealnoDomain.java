/*
 * Carries a container's seal numbers and per-slot error flags for one vessel call, identified by
 * vessel, voyage, load or discharge flag and container number, plus a point and the date, time and
 * user of the work. Every field is a String with no default, so an unused slot stays null unless a
 * caller sets it. Slot n's number and flag are tied only by their matching digit; the class never
 * checks that a flag is set when a number is.
 */
package com.evratia.domain.onestop;

/**
 * Seal record for one container, with seven fixed seal slots, each paired with its own error flag.
 * Serializable: the tally service sends and takes it remotely.
 */
public class TallySealnoDomain implements java.io.Serializable {
	/**
	 * These four fields identify the record, but no equals or hashCode is defined, so two
	 * instances with the same values are still different objects to sets and maps.
	 */
	private String vessel ;  // 선명
	private String voyage ; // 항차
	private String disload ; // Discharging, Loading
	private String contno ; // Cntr No.
	private String point;
		
	/**
	 * Seal slots are seven named fields rather than an array, so adding an eighth slot means a new
	 * field, getter, setter and matching error flag.
	 */
	private String sealno1 ; // Seal NO.1
	private String sealno2 ; // Seal NO.2
	private String sealno3 ; // Seal NO.3
	private String sealno4 ; // Seal NO.4
	private String sealno5 ; // Seal NO.5
	private String sealno6 ; // Seal NO.6
	private String sealno7 ; // Seal NO.7
	
	/**
	 * The yorn comment marks each flag as a yes-or-no value, but it is a String and nothing limits
	 * it to two values; for example setSealerror3("X") keeps "X" as is.
	 */
	private String sealerror1 ; // Seal NO.1  yorn
	private String sealerror2 ; // Seal NO.2  yorn
	private String sealerror3 ; // Seal NO.3  yorn
	private String sealerror4 ; // Seal NO.4  yorn
	private String sealerror5 ; // Seal NO.5  yorn
	private String sealerror6 ; // Seal NO.6  yorn
	private String sealerror7 ; // Seal NO.7  yorn
	
	/**
	 * Date and time are two separate strings with no format check, so ordering or comparing work
	 * times depends on the format the callers use.
	 */
	private String date ; // 작업일자
	private String time ; // 작업시간 
	private String userid ; // 작업자	
	/**
	 * Accessors for slots 1 to 3 come here and those for slots 4 to 7 come after point near the
	 * end; all follow the same plain get and set pattern.
	 */
	public String getVessel() {
		return vessel;
	}
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
	public String getVoyage() {
		return voyage;
	}
	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}
	public String getDisload() {
		return disload;
	}
	public void setDisload(String disload) {
		this.disload = disload;
	}
	public String getContno() {
		return contno;
	}
	public void setContno(String contno) {
		this.contno = contno;
	}
	public String getSealno1() {
		return sealno1;
	}
	public void setSealno1(String sealno1) {
		this.sealno1 = sealno1;
	}
	public String getSealno2() {
		return sealno2;
	}
	public void setSealno2(String sealno2) {
		this.sealno2 = sealno2;
	}
	public String getSealno3() {
		return sealno3;
	}
	public void setSealno3(String sealno3) {
		this.sealno3 = sealno3;
	}
	public String getSealerror1() {
		return sealerror1;
	}
	public void setSealerror1(String sealerror1) {
		this.sealerror1 = sealerror1;
	}
	public String getSealerror2() {
		return sealerror2;
	}
	public void setSealerror2(String sealerror2) {
		this.sealerror2 = sealerror2;
	}
	public String getSealerror3() {
		return sealerror3;
	}
	public void setSealerror3(String sealerror3) {
		this.sealerror3 = sealerror3;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getPoint() {
		return point;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	
	public String getSealno4() {
		return sealno4;
	}
	public void setSealno4(String sealno4) {
		this.sealno4 = sealno4;
	}
	public String getSealno5() {
		return sealno5;
	}
	public void setSealno5(String sealno5) {
		this.sealno5 = sealno5;
	}
	public String getSealno6() {
		return sealno6;
	}
	public void setSealno6(String sealno6) {
		this.sealno6 = sealno6;
	}
	public String getSealno7() {
		return sealno7;
	}
	public void setSealno7(String sealno7) {
		this.sealno7 = sealno7;
	}
	public String getSealerror4() {
		return sealerror4;
	}
	public void setSealerror4(String sealerror4) {
		this.sealerror4 = sealerror4;
	}
	public String getSealerror5() {
		return sealerror5;
	}
	public void setSealerror5(String sealerror5) {
		this.sealerror5 = sealerror5;
	}
	public String getSealerror6() {
		return sealerror6;
	}
	public void setSealerror6(String sealerror6) {
		this.sealerror6 = sealerror6;
	}
	public String getSealerror7() {
		return sealerror7;
	}
	public void setSealerror7(String sealerror7) {
		this.sealerror7 = sealerror7;
	}
	
	
}
