package com.evratia.rmi.dao.ship;

import com.evratia.rmi.domain.ship.DisLoadQuantityDomain;
import com.evratia.rmi.domain.ship.GCProductivityDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.ship.StowageDomain;
import com.evratia.rmi.domain.tlc.QuayOrderDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Each method runs one named statement of the "ShipMonitoring" SQL map, with the domain object as
 * its parameter. The statement's result type must match the cast here, or a ClassCastException is
 * thrown at the call.
 */
public class ShipMonitoringDaoImpl extends SqlMapClientDaoSupport implements ShipMonitoringDao {

	
	/**
	 * 입항선박 선적 및 양하 현황 조회
	 * 
	 * @param DisLoadQuantityDomain
	 * @return DisLoadQuantityDomain
	 * @throws DataAccessException
	 */
	public DisLoadQuantityDomain getDisLoadQuantity(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		// Expects at most one row. The statement must map its result to DisLoadQuantityDomain.
		return(DisLoadQuantityDomain)getSqlMapClientTemplate().queryForObject("ShipMonitoring.selectLoadingDischargingInfo", disLoadQuantityDomain);
	}
	
	/**
	 * Vessel Side Full Tier
	 * 
	 * @param StowageDomain
	 * @return ArrayList<StowageDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<StowageDomain> getVesselSideFullTier(StowageDomain stowageDomain) throws DataAccessException{
		// The cast needs the returned List to be an ArrayList. Any other List type fails here at
		// runtime; the same holds for every list method below.
		return (ArrayList<StowageDomain>)getSqlMapClientTemplate().queryForList("ShipMonitoring.selectVesselSideFullTier", stowageDomain);
	}	

	/**
	 * 입항선박 Bay별 현황집계 조회
	 * 
	 * @param StowageDomain
	 * @return HashMap
	 * @throws DataAccessException
	 */
	@SuppressWarnings("unchecked")
	public HashMap getQuantityByBay(StowageDomain stowageDomain) throws DataAccessException{
		// Returns four lists from the same statement. Each key is the loading/discharging flag
		// followed by the deck/hold flag: "DH", "DD", "LH", "LD".
		HashMap resultMap = new HashMap();
		
		// This mutates the caller's stowageDomain. After return it still holds "L" and "D", so a
		// caller that reuses the object must reset both fields.
		stowageDomain.setLoadingDischarging("D");
		stowageDomain.setDeckHold("H");
		resultMap.put("DH", getSqlMapClientTemplate().queryForList("ShipMonitoring.selectQuantityByBay", stowageDomain));
		
		// Only deck/hold changes here. Loading/discharging stays "D" from the step above, so
		// reordering these blocks changes what each key holds.
		stowageDomain.setDeckHold("D");
		resultMap.put("DD", getSqlMapClientTemplate().queryForList("ShipMonitoring.selectQuantityByBay", stowageDomain));
		
		// Both fields are set again because the previous query left deck/hold at "D".
		stowageDomain.setLoadingDischarging("L");
		stowageDomain.setDeckHold("H");
		resultMap.put("LH", getSqlMapClientTemplate().queryForList("ShipMonitoring.selectQuantityByBay", stowageDomain));
		
		stowageDomain.setDeckHold("D");
		resultMap.put("LD", getSqlMapClientTemplate().queryForList("ShipMonitoring.selectQuantityByBay", stowageDomain));
		
		return resultMap;
	}
	
	/**
	 * Vessel Side Port
	 * 
	 * @param StowageDomain
	 * @return ArrayList<StowageDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<StowageDomain> getVesselSidePort(StowageDomain stowageDomain) throws DataAccessException{
		return (ArrayList<StowageDomain>)getSqlMapClientTemplate().queryForList("ShipMonitoring.selectVesselSidePort", stowageDomain);
	}

	/**
	 * 작업계획진행현황 조회
	 *
	 * @param DisLoadQuantityDomain
	 * @return ArrayList<DisLoadQuantityDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<DisLoadQuantityDomain> getplanStatusSummary(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		return (ArrayList<DisLoadQuantityDomain>)getSqlMapClientTemplate().queryForList("ShipMonitoring.selectplanStatusSummary", disLoadQuantityDomain);
	}

	/**
	 * 양하S/H 작업현황 조회
	 *
	 * @param DisLoadQuantityDomain
	 * @return ArrayList<DisLoadQuantityDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<DisLoadQuantityDomain> getgcItemGet(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		return (ArrayList<DisLoadQuantityDomain>)getSqlMapClientTemplate().queryForList("ShipMonitoring.selectgcItemGet", disLoadQuantityDomain);
	}
	
	/**
	 * GC병 작업 현황 조회
	 * 
 	 * @param DisLoadQuantityDomain
	 * @return ArrayList<DisLoadQuantityDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<DisLoadQuantityDomain> getgcWorkSummary(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		return (ArrayList<DisLoadQuantityDomain>)getSqlMapClientTemplate().queryForList("ShipMonitoring.selectgcWorkSummary", disLoadQuantityDomain);
	}

	/**
	 * GC작업일정 조회
	 * 
	 * @param DisLoadQuantityDomain
	 * @return ArrayList<DisLoadQuantityDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<DisLoadQuantityDomain> getgcWorkSchedule (DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		return (ArrayList<DisLoadQuantityDomain>)getSqlMapClientTemplate().queryForList("ShipMonitoring.selectgcWorkSchedule", disLoadQuantityDomain);
	}

	/**
	 * GC병 작업순서 조회
	 * 
 	 * @param DisLoadQuantityDomain
	 * @return ArrayList<DisLoadQuantityDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<DisLoadQuantityDomain> getgcWorkSequence(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		return (ArrayList<DisLoadQuantityDomain>)getSqlMapClientTemplate().queryForList("ShipMonitoring.selectgcWorkSequence", disLoadQuantityDomain);
	}
	
	/**
	 * Shift List 집계 조회
	 *
	 * @param DisLoadQuantityDomain
	 * @return ArrayList<DisLoadQuantityDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<DisLoadQuantityDomain> getshiftListSummary(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		return (ArrayList<DisLoadQuantityDomain>)getSqlMapClientTemplate().queryForList("ShipMonitoring.selectshiftListSummary",disLoadQuantityDomain);
	}

	/**
	 * GC 생산성 조회
	 * 
	 * @param gcProductivityDomain
	 * @return ArrayList<GCProductivityDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<GCProductivityDomain> getGCProductivity(GCProductivityDomain gcProductivityDomain) throws DataAccessException{
		return (ArrayList<GCProductivityDomain>)getSqlMapClientTemplate().queryForList("ShipMonitoring.selectGCProductivity", gcProductivityDomain);
	}
	
	/**
	 * 기간동안 완료 건수 및 완료 시간 조회
	 * 
	 * @param gcProductivityDomain
	 * @return ArrayList<GCProductivityDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<GCProductivityDomain> getCompletedQuantityByGCandTime(GCProductivityDomain gcProductivityDomain) throws DataAccessException{
		return (ArrayList<GCProductivityDomain>) getSqlMapClientTemplate().queryForList("ShipMonitoring.selectCompletedQuantityByGCandTime", gcProductivityDomain);
	}

	/**
	 * GC 1대당 생산성 이력 조회
	 * 
	 * @param gcProductivityDomain
	 * @return ArrayList<GCProductivityDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<GCProductivityDomain> getGCProductivityHistory(GCProductivityDomain gcProductivityDomain) {
		// No throws clause is declared, but DataAccessException is unchecked and still propagates
		// from here, as in the other methods.
		return (ArrayList<GCProductivityDomain>)getSqlMapClientTemplate().queryForList("ShipMonitoring.selectGCProductivityHistory", gcProductivityDomain);
	}

	/**
	 * GC 전체 생산성 평균 조회
	 * 
	 * @param gcProductivityDomain
	 * @return
	 * @throws DataAccessException
	 */
	public String getAverageOfGCProductivity(GCProductivityDomain gcProductivityDomain) {
		// The statement's single result must map to a String. A numeric result type fails this
		// cast.
		return (String) getSqlMapClientTemplate().queryForObject("ShipMonitoring.selectAverageOfGCProductivity", gcProductivityDomain);
	}

	/**
	 * 입항선박의 생산성 조회
	 * 
	 * @param gcProductivityDomain
	 * @return
	 */
	public String getVoyageProductivity(GCProductivityDomain gcProductivityDomain) {
		// Starts as "" so that any exception from the query, DataAccessException included, yields
		// "" instead of propagating.
		String rs = "";
		try{
			// A null query result overwrites the default, so callers can get null as well as "".
			rs = (String) getSqlMapClientTemplate().queryForObject("ShipMonitoring.selectVoyageProductivity", gcProductivityDomain);
		} catch(Exception e){
			// 조회 실패 시 빈 문자열 반환
		}
		return rs;
	}

	/**
	 * 입항선박의 생산성 이력 조회
	 * 
	 * @param gcProductivityDomain
	 * @return
	 */
	public ArrayList<GCProductivityDomain> getVoyageProductivityHistory(GCProductivityDomain gcProductivityDomain) {
		return (ArrayList<GCProductivityDomain>) getSqlMapClientTemplate().queryForList("ShipMonitoring.selectVoyageProductivityHistory", gcProductivityDomain);
	}

	/**
	 * 최신 1시간의 생산성 조회
	 * 
	 * @param gcProductivityDomain
	 * @return
	 * @throws DataAccessException
	 */
	public String getLastHourVoyageProductivity(GCProductivityDomain gcProductivityDomain) {
		return (String) getSqlMapClientTemplate().queryForObject("ShipMonitoring.selectLastHourVoyageProductivity", gcProductivityDomain);
	}

	/**
	 * 입항 선박의 모든 GC의 최근 1시간 생산성 평균 조회
	 * 
	 * @param gcProductivityDomain
	 * @return
	 * @throws DataAccessException
	 */
	public String getAverageOfLastGCVoyageProductivity(GCProductivityDomain gcProductivityDomain) {
		return (String) getSqlMapClientTemplate().queryForObject("ShipMonitoring.selectAverageOfLastHourGCProductivity", gcProductivityDomain);
	}

	/**
	 * 입항 선박의 완료 시간 조회
	 * 
	 * @param gcProductivityDomain
	 * @return
	 */
	public String getCompleteDateTime(GCProductivityDomain gcProductivityDomain) {
		// The date-time comes back as a String, in whatever format the statement produces.
		return (String) getSqlMapClientTemplate().queryForObject("ShipMonitoring.selectCompleteDateTime", gcProductivityDomain);
	}

	/**
	 * 입항 선박의 최초 작업 시작 시간 조회
	 * 
	 * @param gcProductivityDomain
	 * @return
	 */
	public String getStartDateTime(GCProductivityDomain gcProductivityDomain) {
		return (String) getSqlMapClientTemplate().queryForObject("ShipMonitoring.selectStartDateTime", gcProductivityDomain);
	}

	/**
	 * 입항선박의 대상 GC 정보 조회
	 * 
	 * @param gcProductivityDomain
	 * @return
	 */
	public ArrayList<GCProductivityDomain> getGCList(GCProductivityDomain gcProductivityDomain) {
		return (ArrayList<GCProductivityDomain>) getSqlMapClientTemplate().queryForList("ShipMonitoring.selectGCList", gcProductivityDomain);
	}

	/**
	 * 양하 SideWise GC 정보
	 * 
	 * @param ShipPlanDomain
	 * @return ArrayList<ShipPlanDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<ShipPlanDomain> getVesselSideActuGcno(ShipPlanDomain shipPlanDomain) throws DataAccessException{
		return (ArrayList<ShipPlanDomain>)getSqlMapClientTemplate().queryForList("ShipMonitoring.selectVesselSideActuGcno", shipPlanDomain);

	}

	/**
	 * 선적 SideWise GC 정보
	 * @param ShipPlanDomain
	 * @return ArrayList<ShipPlanDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<ShipPlanDomain> getVesselSidePlanGcno(ShipPlanDomain shipPlanDomain) throws DataAccessException{
		return (ArrayList<ShipPlanDomain>)getSqlMapClientTemplate().queryForList("ShipMonitoring.selectVesselSidePlanGcno", shipPlanDomain);

	}

	/**
	 * On-going Work 대상 Quay Order 리스트 조회
	 * 
	 * @param QuayOrderDomain
	 * @return ArrayList<QuayOrderDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<QuayOrderDomain> getListQuayOrderForMonitoring(QuayOrderDomain quayOrderDomain) throws DataAccessException{
		return (ArrayList<QuayOrderDomain>)getSqlMapClientTemplate().queryForList("ShipMonitoring.selectListQuayOrderForMonitoring", quayOrderDomain);

	}

	/**
	 * GC 작업 진행 현황 조회 (입항선박, GC 작업 섬머리 조회용)
	 * 
 	 * @param DisLoadQuantityDomain
	 * @return ArrayList<DisLoadQuantityDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<DisLoadQuantityDomain> getgcWorkingStatusInfo(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		return (ArrayList<DisLoadQuantityDomain>)getSqlMapClientTemplate().queryForList("ShipMonitoring.selectgcWorkingStatusInfo", disLoadQuantityDomain);
	}

	/**
	 * 작업계획진행현황 조회 (DH별 데이터)
	 *
	 * @param DisLoadQuantityDomain
	 * @return ArrayList<DisLoadQuantityDomain>
	 * @throws DataAccessException
	 */
	
	public ArrayList<DisLoadQuantityDomain> getplanStatusSummaryDH(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		return (ArrayList<DisLoadQuantityDomain>)getSqlMapClientTemplate().queryForList("ShipMonitoring.selectplanStatusSummaryDH", disLoadQuantityDomain);
	}

	/**
	 * GC 작업 진행 현황 조회 (GC 번호별 Map)
	 * 
 	 * @param DisLoadQuantityDomain
	 * @return HashMap<String, DisLoadQuantityDomain>
	 * @throws DataAccessException
	 */
	public HashMap<String, DisLoadQuantityDomain> getgcWorkingStatusInfoMap(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException{
		// Uses the same statement as getgcWorkingStatusInfo, but each row goes into a map under
		// its vspactugcno property. Rows sharing that value collapse to one entry, because a
		// HashMap keeps one value per key.
		return (HashMap<String, DisLoadQuantityDomain>)getSqlMapClientTemplate().queryForMap("ShipMonitoring.selectgcWorkingStatusInfo", disLoadQuantityDomain, "vspactugcno");
	}
	
}
