package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Each Container Loading List tab has a list query and a matching Summary query. Both take the
 * same DataDomain, so a grid and its summary are filtered by the same conditions.
 */
public class ContainerLoadingListDaoImpl extends SqlMapClientDaoSupport implements ContainerLoadingListDao
{
	/**
	 * Container Loading List화면의 Stowage Plan seq를 조회한다.
	 * @param dataDomain 조회조건
	 * @return 조회결과
	 * @exception DataAccessException
	 */
	public ArrayList<VspShipDomain> getListStowagePlanseq(DataDomain dataDomain) throws DataAccessException
	{
		// Rows come back as VspShipDomain. An unmatched condition gives an empty list.
		return (ArrayList<VspShipDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityContainerLoadingList.selectListStowagePlanseq", dataDomain);
	}
	
	/**
	 * Container Loading List화면 Tab별 조회를 한다.
	 * @param dataDomain 조회조건
	 * @return 조회결과
	 * @exception DataAccessException
	 */
	public ArrayList<DataDomain> getListRegularLoadingByLoaded(DataDomain dataDomain) throws DataAccessException
	{
		return (ArrayList<DataDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityContainerLoadingList.selectListRegularLoadingByLoaded", dataDomain);
	}

	/**
	 * Container Loading List화면 Loaded Summary정보를 조회한다.
	 * @param dataDomain 조회조건
	 * @return 조회결과
	 * @exception DataAccessException
	 */
	public ArrayList<CommonContainerMasterDomain> getListRegularLoadingByLoadedSummary(DataDomain dataDomain) throws DataAccessException
	{
		// Summary rows are CommonContainerMasterDomain, not DataDomain. They must stay in step
		// with the conditions of getListRegularLoadingByLoaded.
		return (ArrayList<CommonContainerMasterDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityContainerLoadingList.selectListRegularLoadingByLoadedSummary", dataDomain);
	}
	
	/**
	 * Container Loading List화면 Tab별 조회를 한다.
	 * @param dataDomain 조회조건
	 * @return 조회결과
	 * @exception DataAccessException
	 */
	public ArrayList<DataDomain> getListRegularLoadingInTerminal(DataDomain dataDomain) throws DataAccessException
	{
		return (ArrayList<DataDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityContainerLoadingList.selectListRegularLoadingByInTerminal", dataDomain);
	}

	/**
	 * Container Loading List화면 InTerminal Summary정보를 조회한다.
	 * @param dataDomain 조회조건
	 * @return 조회결과
	 * @exception DataAccessException
	 */
	public ArrayList<CommonContainerMasterDomain> getListRegularLoadingInTerminalSummary(DataDomain dataDomain) throws DataAccessException
	{
		return (ArrayList<CommonContainerMasterDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityContainerLoadingList.selectListRegularLoadingByInTerminalSummary", dataDomain);
	}
	
	/**
	 * Container Loading List화면 Tab별 조회를 한다.
	 * @param dataDomain 조회조건
	 * @return 조회결과
	 * @exception DataAccessException
	 */
	public ArrayList<DataDomain> getListRegularLoadingByNotArrival(DataDomain dataDomain) throws DataAccessException
	{
		return (ArrayList<DataDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityContainerLoadingList.selectListRegularLoadingByNotArrival", dataDomain);
	}

	/**
	 * Container Loading List화면 NotArrival Summary정보를 조회한다.
	 * @param dataDomain 조회조건
	 * @return 조회결과
	 * @exception DataAccessException
	 */
	public ArrayList<CommonContainerMasterDomain> getListRegularLoadingByNotArrivalSummary(DataDomain dataDomain) throws DataAccessException
	{
		return (ArrayList<CommonContainerMasterDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityContainerLoadingList.selectListRegularLoadingByNotArrivalSummary", dataDomain);
	}
	
	/**
	 * Container Loading List화면 Tab별 조회를 한다.
	 * @param dataDomain 조회조건
	 * @return 조회결과
	 * @exception DataAccessException
	 */
	public ArrayList<DataDomain> getListRegularLoadingByOverRecv(DataDomain dataDomain) throws DataAccessException
	{
		return (ArrayList<DataDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityContainerLoadingList.selectListRegularLoadingByOverRecv", dataDomain);
	}

	/**
	 * Container Loading List화면 OverRecv Summary정보를 조회한다.
	 * @param dataDomain 조회조건
	 * @return 조회결과
	 * @exception DataAccessException
	 */
	public ArrayList<CommonContainerMasterDomain> getListRegularLoadingByOverRecvSummary(DataDomain dataDomain) throws DataAccessException
	{
		return (ArrayList<CommonContainerMasterDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityContainerLoadingList.selectListRegularLoadingByOverRecvSummary", dataDomain);
	}
	
	/**
	 * Container Loading List화면 Tab별 조회를 한다.
	 * @param dataDomain 조회조건
	 * @return 조회결과
	 * @exception DataAccessException
	 */
	public ArrayList<DataDomain> getListNonArrived(DataDomain dataDomain) throws DataAccessException
	{
		return (ArrayList<DataDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityContainerLoadingList.selectListNonArrived", dataDomain);
	}

	/**
	 * Container Loading List화면 Non Arrived Summary정보를 조회한다.
	 * @param dataDomain 조회조건
	 * @return 조회결과
	 * @exception DataAccessException
	 */
	public ArrayList<CommonContainerMasterDomain> getListNonArrivedSummary(DataDomain dataDomain) throws DataAccessException
	{
		return (ArrayList<CommonContainerMasterDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityContainerLoadingList.selectListNonArrivedSummary", dataDomain);
	}

	/**
	 * Container Loading List화면 Tab별 조회를 한다.
	 * @param dataDomain 조회조건
	 * @return 조회결과
	 * @exception DataAccessException
	 */
	public ArrayList<DataDomain> getListCyyCancel(DataDomain dataDomain) throws DataAccessException
	{
		return (ArrayList<DataDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityContainerLoadingList.selectListCancelCYYContainer", dataDomain);
	}

	/**
	 * Container Loading List화면 CYY Cancel Summary정보를 조회한다.
	 * @param dataDomain 조회조건
	 * @return 조회결과
	 * @exception DataAccessException
	 */
	public ArrayList<CommonContainerMasterDomain> getListCyyCancelSummary(DataDomain dataDomain) throws DataAccessException
	{
		return (ArrayList<CommonContainerMasterDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityContainerLoadingList.selectListCancelCYYContainerSummary", dataDomain);
	}

	/**
	 * MFDCH Update를 Insert 또는 Update 한다.
	 * @param dataDomain 입력정보
	 * @exception DataAccessException
	 */
	public void updateEtvColdltChangeByPod(DataDomain dataDomain) throws DataAccessException
	{
		// The count query must return a value, because a null result fails when unboxed. The same
		// count statement is shared with updateEtvColdltChangeByHaldle, so one existing change row
		// decides insert or update for both the POD and the handle path.
		int count = ((Integer)this.getSqlMapClientTemplate().queryForObject("ShipUtilityContainerLoadingList.selectCountEtvColdltChange",dataDomain)).intValue();

		// No change row yet means the first change for this container, so a row is inserted. Any
		// count of one or more updates instead.
		if(count == 0) {
			this.getSqlMapClientTemplate().insert("ShipUtilityContainerLoadingList.insertEtvColdltChangeByPod",dataDomain);
		}else {
			this.getSqlMapClientTemplate().update("ShipUtilityContainerLoadingList.updateEtvColdltChangeByPod",dataDomain);
		}
	}

	/**
	 * Handle Update를 Insert 또는 Update 한다.
	 * @param cllDomain 입력정보
	 * @exception DataAccessException
	 */
	public void updateEtvColdltChangeByHaldle(DataDomain cllDomain) throws DataAccessException
	{
		// This uses the same count statement as updateEtvColdltChangeByPod. A row created by the
		// POD path is therefore updated here, not inserted a second time.
		int count = ((Integer)this.getSqlMapClientTemplate().queryForObject("ShipUtilityContainerLoadingList.selectCountEtvColdltChange",cllDomain)).intValue();

		if(count == 0) {
			this.getSqlMapClientTemplate().insert("ShipUtilityContainerLoadingList.insertEtvColdltChangeByHandle",cllDomain);
		}else {
			this.getSqlMapClientTemplate().update("ShipUtilityContainerLoadingList.updateEtvColdltChangeByHandle",cllDomain);
		}
	}

	/**
	 * Cancel Update를 한다.
	 * @param dataDomain 입력정보
	 * @exception DataAccessException
	 */
	public void updateEtvColdltContByCancel(DataDomain dataDomain) throws DataAccessException
	{
		// Only an empty cancelReturn leads to the dummy-vessel check. A null or non-empty value
		// goes straight to the update below.
		if("".equals(dataDomain.getCancelReturn())) {
			// The dummy-vessel count decides between keeping the row and removing it. Zero keeps
			// the row and marks it cancelled; one or more deletes it.
			int iCount = ((Integer)getSqlMapClientTemplate().queryForObject("ShipUtilityContainerLoadingList.selectCountDummyVessel",dataDomain)).intValue();
			
			if(iCount == 0) {
				this.getSqlMapClientTemplate().update("ShipUtilityContainerLoadingList.updateEtvColdltContByCancel",dataDomain);
			}else {
				this.getSqlMapClientTemplate().delete("ShipUtilityContainerLoadingList.deleteEtvColdltContByCancel",dataDomain);
			}
		}else {
			// With a non-empty or null cancelReturn the row is always updated, never deleted.
			this.getSqlMapClientTemplate().update("ShipUtilityContainerLoadingList.updateEtvColdltContByCancel",dataDomain);
		}
	}

	/**
	 * Direct Load Update를 한다.
	 * @param cllDomain 입력정보
	 * @exception DataAccessException
	 */
	public void updateEtvColdltContByDirectLoad(DataDomain cllDomain) throws DataAccessException
	{
		this.getSqlMapClientTemplate().update("ShipUtilityContainerLoadingList.updateEtvColdltContByDiredtLoad",cllDomain);
	}

	/**
	 * VSP_SHP delete를 한다.
	 * @param cllDomain 입력정보
	 * @exception DataAccessException
	 */
	public void deleteVspShip(DataDomain cllDomain) throws DataAccessException
	{
		this.getSqlMapClientTemplate().delete("ShipUtilityContainerLoadingList.deleteVspShp",cllDomain);
	}

	/**
	 * Job Schedule을 update한다.
	 * @param cllDomain 입력정보
	 * @exception DataAccessException
	 */
	public void updateJobSchedule(DataDomain cllDomain) throws DataAccessException
	{
		// Each schedule row found for the condition is updated on its own. An empty result updates
		// nothing.
		ArrayList<JobScheduleDomain> dataList = (ArrayList<JobScheduleDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityContainerLoadingList.selectListJobQueueSchedule",cllDomain);

		for(JobScheduleDomain jobScheduleDomain : dataList) {
			this.getSqlMapClientTemplate().update("ShipUtilityContainerLoadingList.updateJobQueueSchedule",jobScheduleDomain);
		}
	}

	/**
	 *CYC Container를 업데이트한다.
	 * @param dataDomain 입력정보
	 * @exception DataAccessException
	 */
	public void updateCycContainerByPod(DataDomain dataDomain) throws DataAccessException
	{
		getSqlMapClientTemplate().update("ShipUtilityContainerLoadingList.updateCycContainerByPod",dataDomain);
	}

	/**
	 *CYC Container를 업데이트한다.
	 * @param dataDomain 입력정보
	 * @exception DataAccessException
	 */
	public void updateCycContainerByVvp(DataDomain dataDomain) throws DataAccessException
	{
		getSqlMapClientTemplate().update("ShipUtilityContainerLoadingList.updateCycContainerByVvp",dataDomain);
	}

	/**
	 *CYC Container를 조회한다.
	 * @param dataDomain 입력정보
	 * @exception DataAccessException
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<DataDomain> getListCycContainer(DataDomain dataDomain) throws DataAccessException
	{
		return (ArrayList<DataDomain>) this.getSqlMapClientTemplate().queryForList("ShipUtilityContainerLoadingList.selectListCycContainer",dataDomain);
	}

	/**
	 * CYC Container를 Cancel한다.
	 * @param dataDomain 입력정보
	 * @exception DataAccessException
	 */
	public void updateCycContainerByCancel(DataDomain dataDomain) throws DataAccessException
	{
		// An empty cancelReturn uses statement 01. Anything else, including null, uses statement
		// 02.
		if("".equals(dataDomain.getCancelReturn())) {
			getSqlMapClientTemplate().update("ShipUtilityContainerLoadingList.updateCycContainerByCancel01",dataDomain);
		}else {
			getSqlMapClientTemplate().update("ShipUtilityContainerLoadingList.updateCycContainerByCancel02",dataDomain);
		}
	}

	/**
	 *CYC Container를 Cancel한다.
	 * @param dataDomain 입력정보
	 * @exception DataAccessException
	 */
	public void updateCycContainerByCancel03(DataDomain dataDomain) throws DataAccessException
	{
		getSqlMapClientTemplate().update("ShipUtilityContainerLoadingList.updateCycContainerByCancel03",dataDomain);
	}

	/**
	 *CYC Container In Container를 조회한다.
	 * @param dataDomain 입력정보
	 * @exception DataAccessException
	 */
	public DataDomain getInYardContainer(DataDomain dataDomain) throws DataAccessException
	{
		// Null when no in-yard row matches. Callers must check for null before use.
		return (DataDomain) getSqlMapClientTemplate().queryForObject("ShipUtilityContainerLoadingList.selectInYardContainer",dataDomain);
	}
}
