/*
 * Implements the CommonComboDataDao lookups by delegating to Spring's template for iBATIS SQL
 * maps. Most methods pass a fixed statement id in the CommonComboData namespace, together with the
 * caller's HashMap unchanged, to queryForList, then cast the resulting List to ArrayList. The
 * three String getters use queryForObject with a null parameter, and five list methods use the
 * queryForList overload that takes no parameter object. The class declares no fields. The
 * SqlMapClient it runs against comes from the SqlMapClientDaoSupport base class, so that base must
 * be given its client before any method here can execute. Adding a lookup means adding a statement
 * to the SQL map, a declaration to the interface and one delegating method here.
 */
package com.evratia.dao;

import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.MenuDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * SqlMapClientDaoSupport provides getSqlMapClientTemplate(). The template translates SQLExceptions
 * into Spring's unchecked DataAccessException, which is why no method here catches or declares a
 * checked exception.
 */
public class CommonComboDataDaoImpl extends SqlMapClientDaoSupport implements CommonComboDataDao {
	
	/**
	 * The cast to raw ArrayList bypasses generic checks. Whether the elements are really
	 * MenuDomain therefore depends on the result class of selectMenuList in the SQL map, and a
	 * mismatch shows up only as a ClassCastException where a caller reads an element.
	 */
	@Override
	public ArrayList<MenuDomain> getMenuList(HashMap searchVo) throws DataAccessException {
		// queryForList returns a java.util.List. The cast to ArrayList succeeds only while the
		// template hands back an ArrayList instance; otherwise it throws ClassCastException at
		// this line. The same holds for every list method in this class.
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectMenuList", searchVo);
	}
	/**
	 * Declaring throws DataAccessException here is informational only, because the exception is
	 * unchecked. Methods that omit the clause, such as getListMRN, behave identically for callers.
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListBroken(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectBroken", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListCommodity(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListCommodity(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectCommodity", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListISOHeight(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListISOHeight(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectISOHeight", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListISOLength(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListISOLength(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectISOLength", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListISOType(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListISOType(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectISOType", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListContType(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListContType(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectContType", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListLane(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListLane(HashMap searchVo) throws DataAccessException {
		// No null check is made on searchVo. A null map reaches the selectLane statement as a null
		// parameter object.
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectLane", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListOperator(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListOperator(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectOperator", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListFullEmpty(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListFullEmpty(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectFullEmpty", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListClass(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListClass(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectClass", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListMachine(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListMachine(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectMachine", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListMachineType(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListMachineType(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectMachineType", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListFireCode(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListFireCode(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectFireCode", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListPackingGroup(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListPackingGroup(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectPackingGroup", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListVessel(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListVessel(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectVessel", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListVoyage(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListVoyage(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectVoyage", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListVesselOperator(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListVesselOperator(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectVesselOperator", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListVesselPort(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListVesselPort(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectVesselPort", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListBlock(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListBlock(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectBlock", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListBay(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListBay(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectBay", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListSenderID(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListSenderID(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectSenderID", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListCarrier(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListCarrier(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectCarrier", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getListShipper(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectShipper", searchVo);
	}
	
	
	/**
	 * The method name and the statement id differ here: getVesselVoyageInYear runs
	 * selectVoyageInYear. selectVoyageInYearDesc, run by getListVoyageInYearDesc further down, is
	 * a separate statement.
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getVesselVoyageInYear(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectVoyageInYear", searchVo);
	}
	
	
	/*getContainerISO*/
	@Override
	public ArrayList<CommonComboDataDomain> getContainerISO(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectContainerISO", searchVo);
	}
	
	
	/*getDamageType*/
	@Override
	public ArrayList<CommonComboDataDomain> getDamageType(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectDamageType", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getListHandCautionCode(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectHandCautionCode", searchVo);
	}
	
	
	/*CDM Order Code COMBO */
	@Override
	public ArrayList<CommonComboDataDomain> getListCdmOrderCode(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectCdmOrderCode", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getListVslBay(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectVslBay", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getListPod(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectPod", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getBerVoyageYear(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectBerVoyageYear", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getBerVoyage(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectBerVoyage", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getListTerminal(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectTerminal", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getListMRN(HashMap searchVo) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectMRN", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getListJobBay(HashMap searchVo) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectJobBay", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getListType(HashMap searchVo) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectType", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListGC(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListGC(HashMap searchVo) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectGC", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListGrade(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListGrade(HashMap searchVo) {
		// getListGrade runs the selectCdyGrade statement, not a statement named after the method.
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectCdyGrade", searchVo);
	}
	
	
	public ArrayList<CommonComboDataDomain> getListVoyageInYearDesc(HashMap searchVo) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectVoyageInYearDesc", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getListColorPgMenu(HashMap searchVo) throws DataAccessException {
		// getListColorPgMenu runs the selectCdcColor statement.
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectCdcColor", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getListTmlCY(HashMap searchVo) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectTmlCY", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getListBerthNo(HashMap searchVo) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectBerthNo", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getListPlanner(HashMap searchVo) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectPlanner", searchVo);
	}
	
	
	/**
	 * like port combo :
	 * @param searchVo
	 * @return
	 * @throws DataAccessException
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getLikePOD(HashMap searchVo) throws DataAccessException {
		// This is a separate statement from selectPod, which is run by getListPod. Both take the
		// same kind of criteria map, but their SQL is independent.
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectLikePOD", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getPointClass(HashMap searchVo) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectPointClass", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getJobStop(HashMap searchVo) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectJobStop", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getRDT(HashMap searchVo) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectRDT", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getVslCode(HashMap searchVo) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectVslCode", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getCountryCode(HashMap searchVo) {
		// getCountryCode runs the selectCountry statement.
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectCountry", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getHoldCode(HashMap searchVo) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectHoldCode", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getDamgePart1(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getDamgePart1(HashMap searchVo) {
		// The method is spelled getDamgePart1 because that is how the interface declares it, while
		// the statement it runs is selectCdyDamagePart1. Renaming the method requires changing the
		// interface and this class together.
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectCdyDamagePart1", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getDamgePart2(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getDamgePart2(HashMap searchVo) {
		// getDamgePart2 runs the selectCdyDamagePart2 statement, mirroring part 1 above.
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectCdyDamagePart2", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getDate()
	 */
	@Override
	public String getDate() {
		// Passing null means the dbDate statement receives no parameter object. The single result
		// is cast to String, which throws ClassCastException if the statement's result class is
		// anything else.
		return (String) getSqlMapClientTemplate().queryForObject("CommonComboData.dbDate", null);
		
	}
	
	
	@Override
	public String getDbMilliTime() {
		// This uses the same single-String pattern as getDate. Each of the three time getters runs
		// its own statement, so the format and any offset of the returned value are set in the
		// SQL, not in this class.
		return (String) getSqlMapClientTemplate().queryForObject("CommonComboData.dbMilliTime", null);
		
	}
	
	
	// MilliTime +30분
	@Override
	public String getDbMilliTimeThirty() {
		return (String) getSqlMapClientTemplate().queryForObject("CommonComboData.dbMilliTimeThirty", null);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getMGSetCode(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getMGSetCode(HashMap searchVo) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectMGSetCode", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getPortByLane(HashMap searchVo) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectPortByLane", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getOperaotrColor(HashMap searchVo) {
		// The method is spelled getOperaotrColor as declared in the interface, while the statement
		// it runs is selectOperatorColor.
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectOperatorColor", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getPortColor(HashMap searchVo) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectPortColor", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getLaneGroup(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getLaneGroup(HashMap searchVo) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectLaneGroup", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getListVesselOperatorNotAll(java.util.HashMap)
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getListVesselOperatorNotAll(HashMap searchVo) {
		// This runs selectVesselOperatorNotAll, which is distinct from the selectVesselOperator
		// statement run by getListVesselOperator. Any difference between the two lists lies
		// entirely in their SQL.
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectVesselOperatorNotAll", searchVo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getSealPlaceCode()
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getSealPlaceCode() {
		// This uses the single-argument queryForList, which runs the statement without a parameter
		// object. getSealPlaceCode, getDamageGradeCode, getGateNo, getSwappingReason and
		// getContainerSize all work this way and accept no criteria from callers.
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectSealPlaceCode");
	}
	
	
	/* (non-Javadoc)
	 * @see com.evratia.dao.CommonComboDataDao#getDamageGradeCode()
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getDamageGradeCode() {
		// getDamageGradeCode runs the selectCdyDamageGrade statement.
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectCdyDamageGrade");
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getGateNo() {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectGateNo");
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getEcoCode(HashMap searchVo) {
		// getEcoCode runs the selectEcoNo statement.
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectEcoNo", searchVo);
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getSwappingReason() {
		// getSwappingReason runs the selectReasonDataForSwapping statement.
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectReasonDataForSwapping");
	}
	
	
	@Override
	public ArrayList<CommonComboDataDomain> getContainerSize() {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectContainerSize");
	}
	
	
	/*Gate Gap Item Code & Item Code Name*/
	@Override
	public ArrayList<CommonComboDataDomain> getItemCode(HashMap searchVo) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectItemCode", searchVo);
	}
	
	
	/*Common code used for CDM order List*/
	@Override
	public ArrayList<CommonComboDataDomain> getCommonCode(HashMap searchVo) {
		// The interface declares this parameter as HashMap<String, String>, but here it is a raw
		// HashMap. It still overrides because the erasures match. Callers using the interface type
		// are limited to String-to-String maps; callers using this class directly are not.
		return (ArrayList) getSqlMapClientTemplate().queryForList("CommonComboData.selectCommonCode", searchVo);
	}
	
}
