package com.evratia.domain.onestop;

import java.util.ArrayList;

/**
 * Carries yard inspection inputs and results between layers. Unlike the reefer domains it does not
 * implement Serializable. Every getter hands back the very list or array the field holds, not a
 * copy, so changing a returned ArrayList or String[] changes this object.
 */
public class YardInspectionDomain {

	/* 필드 */
	private String  userId;						/* ID */
	private String  userPass;					/* PASSWORD */
	private String  userNm;						/* USER NAME */
    private String  searchContNo;               /* 컨테이너 번호 */
    private String  contPoint;               	/* 전산상자리 */
	private String  contGrade;               	/* MASTER : 저장컨테이너 번호 구분   */
	private String	mgSetNo;					/* MASTER : 장치위치및수량   */
	private String	mgSetDamge;					/* MASTER : 손상구분 */
	private String	mgSetUnitDamage;			/* MASTER : 단위컨테이너손상구분   */
	private String	contClass;					/* MASTER : 컨테이너구분 */
	/**
	 * The lists are raw ArrayLists, so element types are not checked at compile time and callers
	 * must cast what they read out.
	 */
	private ArrayList sealList;					/* seal list   */
	private ArrayList damageList;				/* damage list   */
	private ArrayList damageGradeAry;			/* 손상등급 숫자 배열   */
	/**
	 * The arrays stay null until set, and nothing here ties their lengths together or to contCnt.
	 */
	private String[]  damageInfo;				/* damage Info   */
	private String[]  damageDesc;				/* damage desc   */
	private String[]  deleteDamageCdAry;		/* 컨테이너 수리이력에서 삭제된 damage code   */
	private String[]  sealAry;					/* 컨테이너 Seal No. 환경   */
	/**
	 * The field name starts with a capital, but the bean property exposed by
	 * getCheckArea/setCheckArea is checkArea. Code that looks the field up by name must use
	 * CheckArea.
	 */
	private String    CheckArea; 
	private String	  damageGrade;				/* 컨테이너 손상등급 */
	/**
	 * Null until set; nothing in this class fills it.
	 */
	private String    resultMsg;
	
	private String	  inspectionGroup; 			/* 검사그룹핵심키 */ 
		
	/**
	 * A primitive that defaults to 0, so an unset count cannot be told apart from a real count of
	 * zero.
	 */
	private int		  contCnt;					/* 컨테이너 개수 */
	/**
	 * Null until setYardDamageDomain is called. The getter returns the same instance that was
	 * passed in.
	 */
	private YardDamageDomain yardDamageDomain; 	/* 야드 데미지 도메인 */


	
	/**
	 * getUserId(Accessor Method)
	 * @return String
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * setUserId(Accessor Method)
	 * @param userId - String
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * getUserPass(Accessor Method)
	 * @return String
	 */
	public String getUserPass() {
		return userPass;
	}
	/**
	 * setUserPass(Accessor Method)
	 * @param userPass - String
	 */
	public void setUserPass(String userPass) {
		this.userPass = userPass;
	}
	/**
	 * getUserNm(Accessor Method)
	 * @return String
	 */
	public String getUserNm() {
		return userNm;
	}
	/**
	 * setUserNm(Accessor Method)
	 * @param userNm - String
	 */
	public void setUserNm(String userNm) {
		this.userNm = userNm;
	}
	/**
	 * getSearchContNo(Accessor Method)
	 * @return String
	 */
	public String getSearchContNo() {
		return searchContNo;
	}
	/**
	 * setSearchContNo(Accessor Method)
	 * @param searchContNo - String
	 */
	public void setSearchContNo(String searchContNo) {
		this.searchContNo = searchContNo;
	}
	/**
	 * getSealList(Accessor Method)
	 * @return ArrayList
	 */
	public ArrayList getSealList() {
		// Returns the stored list itself; appending to it adds seals to this object.
		return sealList;
	}
	/**
	 * setSealList(Accessor Method)
	 * @param sealList - ArrayList
	 */
	public void setSealList(ArrayList sealList) {
		this.sealList = sealList;
	}
	
	/**
	 * getDamageList(Accessor Method)
	 * @return ArrayList
	 */
	public ArrayList getDamageList() {
		// Returns the stored list itself, as getSealList does.
		return damageList;
	}
	/**
	 * setDamageList(Accessor Method)
	 * @param damageList - ArrayList
	 */
	public void setDamageList(ArrayList damageList) {
		this.damageList = damageList;
	}
	
	/**
	 * getYardDamageDomain(Accessor Method)
	 * @return YardDamageDomain
	 */
	public YardDamageDomain getYardDamageDomain() {
		return yardDamageDomain;
	}
	/**
	 * setYardDamageDomain(Accessor Method)
	 * @param yardDamageDomain - YardDamageDomain
	 */
	public void setYardDamageDomain(YardDamageDomain yardDamageDomain) {
		this.yardDamageDomain = yardDamageDomain;
	}
	
	
	/**
	 * getDamageInfo(Accessor Method)
	 * @return String[]
	 */
	public String[] getDamageInfo() {
		// Returns the stored array itself; element writes show through here.
		return damageInfo;
	}
	/**
	 * setDamageInfo(Accessor Method)
	 * @param damageInfo - String[]
	 */
	public void setDamageInfo(String[] damageInfo) {
		this.damageInfo = damageInfo;
	}
	/**
	 * getContPoint(Accessor Method)
	 * @return String
	 */
	public String getContPoint() {
		return contPoint;
	}
	/**
	 * setContPoint(Accessor Method)
	 * @param contPoint - String
	 */
	public void setContPoint(String contPoint) {
		this.contPoint = contPoint;
	}
	/**
	 * damageDesc 필드(Accessor Method)
	 * @return String[]
	 */
	public String[] getDamageDesc() {
		return damageDesc;
	}
	/**
	 * damageDesc 필드(Accessor Method)
	 * @param damageDesc - String[]
	 */
	public void setDamageDesc(String[] damageDesc) {
		this.damageDesc = damageDesc;
	}
	/**
	 * CheckArea 필드(Accessor Method)
	 * @return String
	 */
	public String getCheckArea() {
		return CheckArea;
	}
	/**
	 * CheckArea 필드(Accessor Method)
	 * @param CheckArea - String
	 */
	public void setCheckArea(String CheckArea) {
		this.CheckArea = CheckArea;
	}

	/**
	 * resultMsg 필드(Accessor Method)
	 * @return String
	 */
	public String getResultMsg() {
		return resultMsg;
	}
	/**
	 * resultMsg 필드(Accessor Method)
	 * @param resultMsg - String
	 */
	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
	/**
	 * damageGradeAry 필드(Accessor Method)
	 * @return ArrayList
	 */
	public ArrayList getDamageGradeAry() {
		return damageGradeAry;
	}
	/**
	 * damageGradeAry 필드(Accessor Method)
	 * @param damageGradeAry - ArrayList
	 */
	public void setDamageGradeAry(ArrayList damageGradeAry) {
		this.damageGradeAry = damageGradeAry;
	}
	/**
	 * damageGrade 필드(Accessor Method)
	 * @return String
	 */
	public String getDamageGrade() {
		return damageGrade;
	}
	/**
	 * damageGrade 필드(Accessor Method)
	 * @param damageGrade - String
	 */
	public void setDamageGrade(String damageGrade) {
		this.damageGrade = damageGrade;
	}
	/**
	 * contGrade 필드(Accessor Method)
	 * @return String
	 */
	public String getContGrade() {
		return contGrade;
	}
	/**
	 * contGrade 필드(Accessor Method)
	 * @param contGrade - String
	 */
	public void setContGrade(String contGrade) {
		this.contGrade = contGrade;
	}
	/**
	 * getInspectionGroup(Accessor Method)
	 * @return String
	 */
	public String getInspectionGroup() {
		return inspectionGroup;
	}
	/**
	 * setInspectionGroup(Accessor Method)
	 * @param inspectionGroup - String
	 */
	public void setInspectionGroup(String inspectionGroup) {
		this.inspectionGroup = inspectionGroup;
	}
	/**
	 * getContCnt(Accessor Method)
	 * @return int
	 */
	public int getContCnt() {
		return contCnt;
	}
	/**
	 * setContCnt(Accessor Method)
	 * @param contCnt - int
	 */
	public void setContCnt(int contCnt) {
		this.contCnt = contCnt;
	}
	/**
	 * getSealAry(Accessor Method)
	 * @return String[]
	 */
	public String[] getSealAry() {
		return sealAry;
	}
	/**
	 * setSealAry(Accessor Method)
	 * @param sealAry - String[]
	 */
	public void setSealAry(String[] sealAry) {
		this.sealAry = sealAry;
	}
	/**
	 * getMgSetNo(Accessor Method)
	 * @return String
	 */
	public String getMgSetNo() {
		return mgSetNo;
	}
	/**
	 * setMgSetNo(Accessor Method)
	 * @param mgSetNo - String
	 */
	public void setMgSetNo(String mgSetNo) {
		this.mgSetNo = mgSetNo;
	}
	/**
	 * getMgSetDamge(Accessor Method)
	 * @return String
	 */
	public String getMgSetDamge() {
		return mgSetDamge;
	}
	/**
	 * setMgSetDamge(Accessor Method)
	 * @param mgSetDamge - String
	 */
	public void setMgSetDamge(String mgSetDamge) {
		this.mgSetDamge = mgSetDamge;
	}
	/**
	 * getMgSetUnitDamage(Accessor Method)
	 * @return String
	 */
	public String getMgSetUnitDamage() {
		return mgSetUnitDamage;
	}
	/**
	 * setMgSetUnitDamage(Accessor Method)
	 * @param mgSetUnitDamage - String
	 */
	public void setMgSetUnitDamage(String mgSetUnitDamage) {
		this.mgSetUnitDamage = mgSetUnitDamage;
	}
	/**
	 * getContClass(Accessor Method)
	 * @return String
	 */
	public String getContClass() {
		return contClass;
	}
	/**
	 * setContClass(Accessor Method)
	 * @param contClass - String
	 */
	public void setContClass(String contClass) {
		this.contClass = contClass;
	}
	/**
	 * getDeleteDamageCdAry(Accessor Method)
	 * @return String[]
	 */
	public String[] getDeleteDamageCdAry() {
		// Returns the stored array itself, like the other array getters.
		return deleteDamageCdAry;
	}
	/**
	 * setDeleteDamageCdAry(Accessor Method)
	 * @param deleteDamageCdAry - String[]
	 */
	public void setDeleteDamageCdAry(String[] deleteDamageCdAry) {
		this.deleteDamageCdAry = deleteDamageCdAry;
	}

}
