/*
 * Job-planning data access over iBATIS: each method hands its parameter object or map to one named
 * SQL map statement through the SqlMapClientTemplate inherited from SqlMapClientDaoSupport, so a
 * SqlMapClient must be wired in before any call. Read methods cast the template's results to typed
 * lists, maps, domain objects or strings, and write methods pass a HashMap or domain object
 * straight through. Two methods queue job-order statements as a batch inside a single callback,
 * and the log and reefer helpers build their parameter maps from plain strings. No state is kept
 * apart from the logger and the inherited template.
 */
package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.general.PoolServiceDomain;
import com.evratia.rmi.domain.ship.ShipJobQueueDomain;
import com.evratia.rmi.domain.tlc.CraneGCLaneDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.JobPlanDomain;
import com.evratia.rmi.domain.tlc.JobPoolEventDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * The Class JobPlanDaoImpl.
 */
public class JobPlanDaoImpl extends SqlMapClientDaoSupport  implements JobPlanDao {

	/**
	 * Used only by getEquipConf, to record a query failure before the exception is rethrown.
	 */
	private static final Logger log = Logger.getLogger(JobPlanDaoImpl.class);
	
	/**
	 * Gets the JobPlan list. (NEW)
	 * 
	 * @param jobPlanDomain 집계확장도메인
	 * 
	 * @return the JobPlan list
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<JobPlanDomain> getJobPlanListNew(JobPlanDomain jobPlanDomain) throws DataAccessException  {
		// The cast to ArrayList succeeds only if the List the template returns is an ArrayList;
		// the suppressed warning covers just the unchecked generic part.
		return (ArrayList<JobPlanDomain>) getSqlMapClientTemplate().queryForList("JobPlan.selectJobPlanNew",jobPlanDomain);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<JobPlanDomain> getJobPlanShipListNew(JobPlanDomain jobPlanDomain) throws DataAccessException  {
		return (ArrayList<JobPlanDomain>) getSqlMapClientTemplate().queryForList("JobPlan.selectJobPlanShipNew",jobPlanDomain);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<JobPlanDomain> getJobPlanMIYListNew(JobPlanDomain jobPlanDomain) throws DataAccessException  {
		return (ArrayList<JobPlanDomain>) getSqlMapClientTemplate().queryForList("JobPlan.selectJobPlanMIYNew",jobPlanDomain);
	}	
	/**
	 * Gets the JobPlan list.
	 * 
	 * @param jobPlanDomain 집계확장도메인
	 * 
	 * @return the JobPlan list
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<JobPlanDomain> getJobPlanList(JobPlanDomain jobPlanDomain) throws DataAccessException  {
		return (ArrayList<JobPlanDomain>) getSqlMapClientTemplate().queryForList("JobPlan.selectJobPlan",jobPlanDomain);
	}	
	public PoolServiceDomain getJobPlan(HashMap hm)  {
		// queryForObject yields null when no row matches, and iBATIS raises an error if more than
		// one row comes back, so the statement must select at most one row.
		return (PoolServiceDomain) getSqlMapClientTemplate().queryForObject("JobPlan.selectListJobPoolPlan",hm);
	}
	
	/**
	 * Shipping Order + JobOrder List get shipQueue By VVD, BL
	 * @param arg
	 * @return ShipJobQueueDomain list
	 * @throws DataAccessException
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<ShipJobQueueDomain> getShipMaintainQueue(HashMap arg) throws DataAccessException{
		return (ArrayList<ShipJobQueueDomain>) this.getSqlMapClientTemplate().queryForList("JobPlan.selectShipQueue", arg);
	}	
	
	/**
	 * VSP_PIX_CAP PIX_CAP 가 0 인 poolList 조회
	 * @param arg
	 * @return pool name map
	 * @throws DataAccessException
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> getPoolNameFromPoolPlan(HashMap arg) throws DataAccessException {
		
		// One result row is returned as a map cast to String keys and values; the result is null
		// when nothing matches.
		return (HashMap<String, String>) this.getSqlMapClientTemplate().queryForObject("JobPlan.selectPoolNameFromPoolPlan", arg);
	}
	
	/**
	 * VSP_PIX_CAP PIX_CAP 가 0 인 poolList 조회
	 * @param arg
	 * @return pool name map
	 * @throws DataAccessException
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> getPoolNameFromMIYPoolPlan(HashMap arg) throws DataAccessException {
		return (HashMap<String, String>) this.getSqlMapClientTemplate().queryForObject("JobPlan.selectPoolNameFromMIYPoolPlan", arg);
	}

	
	/**
	 * Shipping Order + JobOrder List get MIYQueue By MIY_SN
	 * @param arg
	 * @return JobScheduleDomain list
	 * @throws DataAccessException
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<JobScheduleDomain> getMIYMaintainQueue(HashMap arg) throws DataAccessException{
		ArrayList<JobScheduleDomain> arr = null;
		// The null set on the line before is replaced at once, so the method returns exactly what
		// the query yields.
		arr = (ArrayList<JobScheduleDomain>) this.getSqlMapClientTemplate().queryForList("JobPlan.selectMIYMaintainQueue", arg);
		return arr;
	}	
	/**
	 *  Table VSP_JBPOOL_PLAN updation 
	 * @param hm
	 * @throws DataAccessException
	 */
	public void updateJobPoolPlan(HashMap hm) throws DataAccessException {
		// The affected-row count from update is discarded here and in the three update methods
		// below, so a caller cannot tell whether any row matched.
		getSqlMapClientTemplate().update("JobPlan.updateJobPoolPlan", hm);
	}
	public void updateShipPlanst(HashMap hm) throws DataAccessException {
		getSqlMapClientTemplate().update("JobPlan.updateVspShipPlanst", hm);
	}
	public void updateVspShipPlanstForActiveDeactive(HashMap hm) throws DataAccessException {
		getSqlMapClientTemplate().update("JobPlan.updateVspShipPlanstForActiveDeactive", hm);
	}
	public void updateJobQueueActiveYN(HashMap hm) throws DataAccessException{
		getSqlMapClientTemplate().update("JobPlan.updateJobQueueActiveYN", hm);
	}
	
	/**
	 * 복합 트랜젝션 Shipping JobOrder List Inserting
	 * @param arrJobOrder
	 * @throws DataAccessException
	 */
	public void setShipQueueActive(final ArrayList<JobOrderListDomain> arrJobOrder) throws DataAccessException {
		// execute hands the callback one SqlMapExecutor, so every queued insert runs through the
		// same session; an SQLException thrown inside is translated by Spring into a
		// DataAccessException.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException{				
				// An empty list skips startBatch entirely and does nothing; a null list throws
				// NullPointerException here.
				if(arrJobOrder.size()>0){
					excutor.startBatch();
					for(JobOrderListDomain jobOrderDomain:arrJobOrder){
						excutor.insert("JobOrderList.insertJobOrderList",jobOrderDomain);
					}					
					// Only executeBatch sends the queued inserts to the database; before it runs,
					// nothing from the loop has reached the database.
					excutor.executeBatch();
				}
				return null;
			}
		});		
	}	
	
	/**
	 * Same batching pattern as setShipQueueActive, queuing the ETS job time statement once for
	 * each job order.
	 */
	public void updateEtsJobTime(final ArrayList<JobOrderListDomain> arrJobOrder) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException{				
				if(arrJobOrder.size()>0){
					excutor.startBatch();
					for(JobOrderListDomain jobOrderDomain:arrJobOrder){
						excutor.insert("JobOrderList.updateEtsJobTime",jobOrderDomain);
					}					
					excutor.executeBatch();
				}
				return null;
			}
		});
	}

	/**
	 * Quay_Lane by BLOCK GET
	 * @param arg
	 * @return ArrayList
	 * @throws DataAccessException
	 */
	
	@SuppressWarnings("unchecked")
	public ArrayList<CraneGCLaneDomain> getListGCQuayLane(HashMap arg) throws DataAccessException {
		return (ArrayList<CraneGCLaneDomain>) getSqlMapClientTemplate().queryForList("JobPlan.selectListQuayLane", arg);
	}
	
	public String getQuayLane(HashMap arg) throws DataAccessException {
		// Returns null when no quay lane row matches the map's keys.
		return (String) getSqlMapClientTemplate().queryForObject("JobPlan.selectQuayLane",arg);
	}	
	
	public void insertQuayLane(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().insert("JobPlan.insertQuayLane", arg);	
	}
	
	public void updateQuayLane(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("JobPlan.updateQuayLane", arg);
	}
	
	public void deleteQuayLane(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().delete("JobPlan.deleteQuayLane",arg);	
	}
	
	public void insertPoolEvent(JobPoolEventDomain jobPoolEventDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("JobPlan.insertPoolEvent", jobPoolEventDomain);	
	}	
	
	public void deleteJobPoolEvent(JobPoolEventDomain jobPoolEventDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("JobPlan.deleteJobPoolEvent", jobPoolEventDomain);
	}
	
	public void updatePoolNameforJobOrder(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("JobPlan.updatePoolNameforJobOrder", arg);
	}
	
	public void updatePoolNameforShip(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("JobPlan.updatePoolNameforShip", arg);
	}
	
	/**
	 * 반출입작업 로그 남기기 
	 * @param contNo 
	 * @param point
	 * @param newJobCode
	 * @param userId
	 * @param appName
	 * @param remark
	 * @throws DataAccessException
	 */
	public void insertRefLog(String contNo, String point, String newJobCode
							, String userId, String appName, String remark) throws DataAccessException {
		// The raw map's keys must match the parameter names the JobPlan.proRefLog statement
		// expects, or those values are not bound.
		HashMap paramMap = new HashMap();
		paramMap.put("xCONTNO"			,contNo);
		paramMap.put("xPOINT"			,point);
		paramMap.put("xNEWJOBCODE"		,newJobCode);
		paramMap.put("xUSERID"			,userId);
		paramMap.put("xAPPNAME"			,appName);
		paramMap.put("xREMARK"			,remark);	
		// The statement is run through queryForObject and its result is thrown away; the call is
		// made only for its effect on the database.
		getSqlMapClientTemplate().queryForObject("JobPlan.proRefLog", paramMap);
	}

	/**
	 * Reefe Import Container 중 POW로 보낼 list
	 * @param location
	 * @throws DataAccessException
	 */
	public ArrayList getPOWUpperCont(String location) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("location", location);
		// The raw ArrayList carries no element type, so callers must cast each row to whatever the
		// result map produces.
		return (ArrayList)this.getSqlMapClientTemplate().queryForList("JobPlan.selectPOWUpperCont",paramMap);
	}


	/**
	 * Reefe Import Container RIM -> POW 
	 * @param contNo
	 * @param point
	 * @throws DataAccessException
	 */
	public int updateReeferRIMtoPOW(String contNo,String point) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		// Returns the number of rows updated, for example 0 when no row matches the given contNo
		// and point.
		return this.getSqlMapClientTemplate().update("JobPlan.updateReeferRIMtoPOW",paramMap);
	}

	/**
	 * Reefe Rehandle 
	 * @param location
	 * @throws DataAccessException
	 */
	public int updateReeferRehandleROW(String location) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("location", location);
		// Returns the number of rows changed for the given location; 0 means none matched.
		return this.getSqlMapClientTemplate().update("JobPlan.updateReeferRehandleROW",paramMap);
	}
	
	
	
	/**
	 * Equip에 설치된 Remote mpnd volt 정보 조회
	 * @param paramMap
	 * @throws DataAccessException
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> getEquipConf(HashMap paramMap) throws DataAccessException {
		try {
			return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("JobPlan.selectEquipConf", paramMap);
		} catch (DataAccessException sqle) {
			// The trace is printed and the message logged, then the same exception is rethrown so
			// the caller still sees the failure.
			sqle.printStackTrace();
			log.error("JobPlanDaoImpl.getEquipConf Error :" + sqle.getMessage());
			throw sqle;
		}
	}
	/**
	 * JOB_ORDER_LIST POOL_NM UPDATE
	 */
	public int updateJobOrderPool(HashMap<String, String> paramMap) throws DataAccessException {
		// Returns the count of job order rows whose pool name was updated.
		return getSqlMapClientTemplate().update("JobPlan.updateJobOrderPool", paramMap);
	}
 
}
