/*
 * Carries a repair screen's request and response: user login details, a container search number, a
 * repair grade code, an array of containers to start or finish, current and plan locations, block
 * and bay search codes, result lists and a response message. Every accessor stores or returns the
 * value or reference it is given, without copying or checks. The class does not implement
 * Serializable.
 */
package com.evratia.domain.onestop;

import java.util.ArrayList;

public class RepairDomain {
	private String userId;	    // USER ID
	private String userPass;    // USER Password
	private String userNm;      // USER Name
	
	private String searchContNo;    // Conatainer Number
	
	private String gradeCd;    // Repair Grade Code 
	
	//Repair Start or Finsh
    private String[] repairContAry;    // Repair Container Array
	
    private String currentLocation;    // Current Location Code 
    private String planLocation;       // Plan Location Code
    /**
     * These search codes are independent of currentLocation and planLocation; setting one set
     * never changes the other.
     */
    private String searchBlock;        // Search Block Code 
    private String searchBay ;         // Search Bay Code 
    private String blockRemark ;       // 블록 상세 정보 Remark
    
   
    
	/**
	 * Raw ArrayLists leave the element type unchecked, and the getters return these same
	 * instances, so edits through a returned list change the bean.
	 */
	private ArrayList contList; //Container List
	private ArrayList repairContList; //Repair Conatainer List 
	private ArrayList damageList; //Damage Type List
	
	/**
	 * Nothing in this class fills this message; it stays null until the code handling the request
	 * sets it.
	 */
	private String resultMsg; //화면응답값

	
	
	
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserPass() {
		return userPass;
	}
	public void setUserPass(String userPass) {
		this.userPass = userPass;
	}
	public String getUserNm() {
		return userNm;
	}
	public void setUserNm(String userNm) {
		this.userNm = userNm;
	}
	public String getSearchContNo() {
		return searchContNo;
	}
	public void setSearchContNo(String searchContNo) {
		this.searchContNo = searchContNo;
	}
	public ArrayList getContList() {
		return contList;
	}
	public void setContList(ArrayList contList) {
		this.contList = contList;
	}
	public ArrayList getDamageList() {
		return damageList;
	}
	public void setDamageList(ArrayList damageList) {
		this.damageList = damageList;
	}
	public String getGradeCd() {
		return gradeCd;
	}
	public void setGradeCd(String gradeCd) {
		this.gradeCd = gradeCd;
	}
	/**
	 * Returns the stored array itself, so changing an element through it changes the bean; it is
	 * null until set, so a caller that loops over it must check for null first.
	 */
	public String[] getRepairContAry() {
		return repairContAry;
	}
	public void setRepairContAry(String[] repairContAry) {
		this.repairContAry = repairContAry;
	}
	public String getResultMsg() {
		return resultMsg;
	}
	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
	public ArrayList getRepairContList() {
		return repairContList;
	}
	public void setRepairContList(ArrayList repairContList) {
		this.repairContList = repairContList;
	}
	public String getCurrentLocation() {
		return currentLocation;
	}
	public void setCurrentLocation(String currentLocation) {
		this.currentLocation = currentLocation;
	}
	public String getPlanLocation() {
		return planLocation;
	}
	public void setPlanLocation(String planLocation) {
		this.planLocation = planLocation;
	}
	public String getSearchBlock() {
		return searchBlock;
	}
	public void setSearchBlock(String searchBlock) {
		this.searchBlock = searchBlock;
	}
	public String getSearchBay() {
		return searchBay;
	}
	public void setSearchBay(String searchBay) {
		this.searchBay = searchBay;
	}
	public String getBlockRemark() {
		return blockRemark;
	}
	public void setBlockRemark(String blockRemark) {
		this.blockRemark = blockRemark;
	}		
}
