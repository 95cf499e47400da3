/*
 * Holds one damage entry for a container as a mutable bean. The entry has the container number,
 * two int values for the section point and the sequence inside it, several text descriptions of
 * the damage, and the date, time and user that recorded it. Each field has one getter and one
 * setter that read or write it directly, with no validation or conversion.
 */
package com.evratia.domain.gate;

/**
 * Only the implicit no-argument constructor exists, so a new instance holds null in every String
 * field and 0 in dmgPoint and dmgSeq until the setters run.
 */
public class CycDamageDomain {
    //컨테이너 번호
    private String dmgcontNo;
    //섹션 다음 포인트  --> STEP2 SECTION 시퀀스 
    private int dmgPoint;
    //해당섹션 내 시퀀스
    private int dmgSeq;
    //field_in/out
    private String dmgInOut;
    //DTL_DMG_NMV_FULL_NM
    private String dmgDamage;
    //DTL_DMG_NMV_SHRT_NM
    private String dmgDesc;
    //DTL_DMG_PART_FULL_NM
    private String dmgPart;
    //DTL_DMG_AREA
    private String dmgRange;
    //DMG_LOC_FULL_NM
    private String dmgLocation;
    //DMG_POS_FULL_NM
    private String dmgPlace;
    //DMG_RPR_FULL_NM
    private String dmgGrade;
    //DMG_RPR_AREA
    private String dmgArea;
    //날짜
    private String dmgDate;
    //시간
    private String dmgTime;
    //user Id.
    private String dmgUserId;
    //DMG_PART_CD
    private String dmgPartSN;
    
	public String getDmgcontNo() {
		return dmgcontNo;
	}
	public void setDmgcontNo(String dmgcontNo) {
		this.dmgcontNo = dmgcontNo;
	}
	/**
	 * dmgPoint is a primitive int, so an unset value reads back as 0 and cannot be told apart from
	 * a stored 0.
	 */
	public int getDmgPoint() {
		return dmgPoint;
	}
	public void setDmgPoint(int dmgPoint) {
		this.dmgPoint = dmgPoint;
	}
	/**
	 * dmgSeq behaves the same way: a 0 here means either never set or set to zero.
	 */
	public int getDmgSeq() {
		return dmgSeq;
	}
	public void setDmgSeq(int dmgSeq) {
		this.dmgSeq = dmgSeq;
	}
	public String getDmgInOut() {
		return dmgInOut;
	}
	public void setDmgInOut(String dmgInOut) {
		this.dmgInOut = dmgInOut;
	}
	public String getDmgDamage() {
		return dmgDamage;
	}
	public void setDmgDamage(String dmgDamage) {
		this.dmgDamage = dmgDamage;
	}
	public String getDmgDesc() {
		return dmgDesc;
	}
	public void setDmgDesc(String dmgDesc) {
		this.dmgDesc = dmgDesc;
	}
	public String getDmgPart() {
		return dmgPart;
	}
	public void setDmgPart(String dmgPart) {
		this.dmgPart = dmgPart;
	}
	public String getDmgRange() {
		return dmgRange;
	}
	public void setDmgRange(String dmgRange) {
		this.dmgRange = dmgRange;
	}
	public String getDmgLocation() {
		return dmgLocation;
	}
	public void setDmgLocation(String dmgLocation) {
		this.dmgLocation = dmgLocation;
	}
	public String getDmgPlace() {
		return dmgPlace;
	}
	public void setDmgPlace(String dmgPlace) {
		this.dmgPlace = dmgPlace;
	}
	public String getDmgGrade() {
		return dmgGrade;
	}
	public void setDmgGrade(String dmgGrade) {
		this.dmgGrade = dmgGrade;
	}
	public String getDmgArea() {
		return dmgArea;
	}
	public void setDmgArea(String dmgArea) {
		this.dmgArea = dmgArea;
	}
	/**
	 * Date and time are two separate strings; setting one never touches the other, so a complete
	 * timestamp needs both setters called.
	 */
	public String getDmgDate() {
		return dmgDate;
	}
	public void setDmgDate(String dmgDate) {
		this.dmgDate = dmgDate;
	}
	public String getDmgTime() {
		return dmgTime;
	}
	public void setDmgTime(String dmgTime) {
		this.dmgTime = dmgTime;
	}
	public String getDmgUserId() {
		return dmgUserId;
	}
	public void setDmgUserId(String dmgUserId) {
		this.dmgUserId = dmgUserId;
	}
	public String getDmgPartSN() {
		return dmgPartSN;
	}
	public void setDmgPartSN(String dmgPartSN) {
		this.dmgPartSN = dmgPartSN;
	}
    
    
    
    
    
    
}
