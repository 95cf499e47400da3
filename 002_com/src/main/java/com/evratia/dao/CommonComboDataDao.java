/*
 * Declares the lookups that feed selection lists and a few single database values. Most methods
 * take a raw HashMap of search criteria and return an ArrayList of CommonComboDataDomain rows. The
 * exceptions are getMenuList, which returns MenuDomain rows; three methods that take no argument
 * and return a String; and several list methods that take no criteria at all.
 * CommonComboDataDaoImpl in this package binds each method to one named SQL statement, so the keys
 * a map must carry are decided by that statement, not by these signatures.
 */
package com.evratia.dao;

import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.MenuDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Interfaces are implicitly abstract, so the abstract modifier here has no effect on how the type
 * can be implemented or used.
 */
public abstract interface CommonComboDataDao {
	
	/*Lane Code Combo*/
	public ArrayList<CommonComboDataDomain> getListLane(HashMap searchVo);
	
	/*Port Code Combo*/
	public ArrayList<CommonComboDataDomain> getLikePOD(HashMap searchVo);
	
	/*Class Code Combo*/
	public ArrayList<CommonComboDataDomain> getListClass(HashMap searchVo);

	/**
	 * As with the other list lookups, the map is forwarded as is to the query, with no keys
	 * checked or defaulted on the Java side. A missing key simply reaches the SQL statement as
	 * absent.
	 */
	public ArrayList<CommonComboDataDomain> getListMachine(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListMachineType(HashMap searchVo);	
	public ArrayList<CommonComboDataDomain> getListFireCode(HashMap searchVo);
		
	public ArrayList<CommonComboDataDomain> getListBay(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListVessel(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListVesselOperator(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListVoyage(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListVesselPort(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListCarrier(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListSenderID(HashMap searchVo);
	
	public ArrayList<CommonComboDataDomain> getListCdmOrderCode(HashMap searchVo);

	public ArrayList<CommonComboDataDomain> getBerVoyage(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getBerVoyageYear(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListHandCautionCode(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListVslBay(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListPod(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getContainerISO(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getDamageType(HashMap searchVo);
	/**
	 * The implementation runs the selectVoyageInYear statement for this method. It also has a
	 * getListVoyageInYearDesc method that is not declared in this interface.
	 */
	public ArrayList<CommonComboDataDomain> getVesselVoyageInYear(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListCommodity(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListOperator(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListFullEmpty(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListContType(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListISOType(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListISOLength(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListISOHeight(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListBlock(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListBroken(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListShipper(HashMap searchVo);
	
	/**
	 * This is the only lookup whose elements are typed as MenuDomain rather than
	 * CommonComboDataDomain.
	 */
	public ArrayList<MenuDomain> getMenuList(HashMap searchVo);

	public ArrayList<CommonComboDataDomain> getListTerminal(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListMRN(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListPackingGroup(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListJobBay(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListType(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListGC(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListGrade(HashMap searchVo);
	
	/**
	 * The implementation runs the selectCdcColor statement for this method, so the name here does
	 * not match the statement id.
	 */
	public ArrayList<CommonComboDataDomain> getListColorPgMenu(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListTmlCY(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListBerthNo(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getListPlanner(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getPointClass(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getJobStop(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getRDT(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getVslCode(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getCountryCode(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getHoldCode(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getDamgePart1(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getDamgePart2(HashMap searchVo);
	/**
	 * getDate, getDbMilliTime and getDbMilliTimeThirty take no criteria and return a String
	 * produced by a database query rather than computed in Java.
	 */
	public String getDate();
	public String getDbMilliTime();
	public String getDbMilliTimeThirty();
	
	/*set code Combo*/
	public ArrayList<CommonComboDataDomain> getMGSetCode(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getPortByLane(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getOperaotrColor(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getPortColor(HashMap searchVo);
	public ArrayList<CommonComboDataDomain> getLaneGroup(HashMap searchVo);
	/**
	 * This is a separate statement from getListVesselOperator, so the two lists can differ only in
	 * their SQL.
	 */
	public ArrayList<CommonComboDataDomain> getListVesselOperatorNotAll(HashMap searchVo);
	
	/*new Seal place Combo*/
	public ArrayList<CommonComboDataDomain> getSealPlaceCode();
	/*new Damage Grade Code Combo*/
	public ArrayList<CommonComboDataDomain> getDamageGradeCode();
	/*new gate No Combo*/
	public ArrayList<CommonComboDataDomain> getGateNo();
    /*eco Code*/
	public ArrayList<CommonComboDataDomain> getEcoCode(HashMap searchVo);
	
	/*new Swapping Reason Combo*/
	public ArrayList<CommonComboDataDomain> getSwappingReason();
	/*new Container Size Code Combo*/
	public ArrayList<CommonComboDataDomain> getContainerSize();
	
	/*Gate Gap Item Code & Item Code Name*/
	public ArrayList<CommonComboDataDomain> getItemCode(HashMap searchVo);
	/*Common code used for CDM order List*/
	public ArrayList<CommonComboDataDomain> getCommonCode(HashMap<String, String> searchVo);
}
