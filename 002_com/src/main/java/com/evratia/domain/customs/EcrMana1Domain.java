/*
 * Holds one customs manifest record: the bonded area, cargo management number and sequence, vessel
 * and voyage identifiers, arrival and registration data, a bill-of-lading count and receipt flag,
 * the user and file name, and reserved fields. Each field has a plain getter and setter with no
 * checks, and the class has only the implicit constructor. Unlike XrayContainerDomain,
 * CodeLocalDomain and YardInContainerDomainVO, it does not implement Serializable, so Java
 * serialization of an instance throws NotSerializableException.
 */
package com.evratia.domain.customs;

public class EcrMana1Domain {
	private String ecrMana1Bondarea; // BONDED AREA
	private String ecrMana1Mrn; // 화물관리번호
	/**
	 * Boxed Short, so it can be null; unboxing a null value into a short throws
	 * NullPointerException, and values above 32767 cannot be stored.
	 */
	private Short ecrMana1Seq; // 순번
	private String ecrMana1Cuscd; // 관세청부호
	private String ecrMana1Depcd; // 출발지부호
	private String ecrMana1Vslname; // 선박명코드
	private String ecrMana1Voyage; // 항차
	private String ecrMana1Callsign; // 무선호출부호
	
	private String ecrMana1Country; // 기항선사국적부호
	private String ecrMana1Disport; // 양육예정적부호
	/**
	 * The arrival date and the registration date-time are raw strings with no format enforced.
	 */
	private String ecrMana1Arrival; // 입항일자
	/**
	 * Held as a string, so summing or comparing counts needs parsing first, and non-numeric text
	 * makes Integer.parseInt throw NumberFormatException.
	 */
	private String ecrMana1Blcount; // 선하증권 전송건수
	private String ecrMana1Rdate; // 등록일시
	/**
	 * The flag's values are not checked; any string or null is stored.
	 */
	private String ecrMana1Check; // 선하증권 접수 Flag
	private String ecrMana1Userid; // 사용자 ID
	private String ecrMana1Filename; // 파일명
	private String ecrMana1Remarks; // 비고
	/**
	 * The reserved fields carry no logic here and are stored like any other column.
	 */
	private String ecrMana1Rsvd1; // Reserved Field1
	private String ecrMana1Rsvd2; // Reserved Field2
	
	public String getEcrMana1Arrival() {
		return ecrMana1Arrival;
	}
	public void setEcrMana1Arrival(String ecrMana1Arrival) {
		this.ecrMana1Arrival = ecrMana1Arrival;
	}
	public String getEcrMana1Bondarea() {
		return ecrMana1Bondarea;
	}
	public void setEcrMana1Bondarea(String ecrMana1Bondarea) {
		this.ecrMana1Bondarea = ecrMana1Bondarea;
	}
	public String getEcrMana1Mrn() {
		return ecrMana1Mrn;
	}
	public void setEcrMana1Mrn(String ecrMana1Mrn) {
		this.ecrMana1Mrn = ecrMana1Mrn;
	}
	/**
	 * Returns null when the sequence was never set.
	 */
	public Short getEcrMana1Seq() {
		return ecrMana1Seq;
	}
	public void setEcrMana1Seq(Short ecrMana1Seq) {
		this.ecrMana1Seq = ecrMana1Seq;
	}
	public String getEcrMana1Cuscd() {
		return ecrMana1Cuscd;
	}
	public void setEcrMana1Cuscd(String ecrMana1Cuscd) {
		this.ecrMana1Cuscd = ecrMana1Cuscd;
	}
	public String getEcrMana1Depcd() {
		return ecrMana1Depcd;
	}
	public void setEcrMana1Depcd(String ecrMana1Depcd) {
		this.ecrMana1Depcd = ecrMana1Depcd;
	}
	public String getEcrMana1Vslname() {
		return ecrMana1Vslname;
	}
	public void setEcrMana1Vslname(String ecrMana1Vslname) {
		this.ecrMana1Vslname = ecrMana1Vslname;
	}
	public String getEcrMana1Voyage() {
		return ecrMana1Voyage;
	}
	public void setEcrMana1Voyage(String ecrMana1Voyage) {
		this.ecrMana1Voyage = ecrMana1Voyage;
	}
	public String getEcrMana1Callsign() {
		return ecrMana1Callsign;
	}
	public void setEcrMana1Callsign(String ecrMana1Callsign) {
		this.ecrMana1Callsign = ecrMana1Callsign;
	}
	public String getEcrMana1Country() {
		return ecrMana1Country;
	}
	public void setEcrMana1Country(String ecrMana1Country) {
		this.ecrMana1Country = ecrMana1Country;
	}
	public String getEcrMana1Disport() {
		return ecrMana1Disport;
	}
	public void setEcrMana1Disport(String ecrMana1Disport) {
		this.ecrMana1Disport = ecrMana1Disport;
	}
	public String getEcrMana1Blcount() {
		return ecrMana1Blcount;
	}
	public void setEcrMana1Blcount(String ecrMana1Blcount) {
		this.ecrMana1Blcount = ecrMana1Blcount;
	}
	public String getEcrMana1Rdate() {
		return ecrMana1Rdate;
	}
	public void setEcrMana1Rdate(String ecrMana1Rdate) {
		this.ecrMana1Rdate = ecrMana1Rdate;
	}
	public String getEcrMana1Check() {
		return ecrMana1Check;
	}
	public void setEcrMana1Check(String ecrMana1Check) {
		this.ecrMana1Check = ecrMana1Check;
	}
	public String getEcrMana1Userid() {
		return ecrMana1Userid;
	}
	public void setEcrMana1Userid(String ecrMana1Userid) {
		this.ecrMana1Userid = ecrMana1Userid;
	}
	public String getEcrMana1Filename() {
		return ecrMana1Filename;
	}
	public void setEcrMana1Filename(String ecrMana1Filename) {
		this.ecrMana1Filename = ecrMana1Filename;
	}
	public String getEcrMana1Remarks() {
		return ecrMana1Remarks;
	}
	public void setEcrMana1Remarks(String ecrMana1Remarks) {
		this.ecrMana1Remarks = ecrMana1Remarks;
	}
	public String getEcrMana1Rsvd1() {
		return ecrMana1Rsvd1;
	}
	public void setEcrMana1Rsvd1(String ecrMana1Rsvd1) {
		this.ecrMana1Rsvd1 = ecrMana1Rsvd1;
	}
	public String getEcrMana1Rsvd2() {
		return ecrMana1Rsvd2;
	}
	public void setEcrMana1Rsvd2(String ecrMana1Rsvd2) {
		this.ecrMana1Rsvd2 = ecrMana1Rsvd2;
	}

}
