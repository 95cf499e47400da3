/*
 * Reads and changes plan/job rows through named statements of the ShipUtilityPlanJobList map,
 * passing each DataDomain or JobScheduleDomain as the statement parameter. Each public
 * list-changing method opens one template callback, calls startBatch, hands every element in list
 * order to a private one-row method of the same name, then calls executeBatch. The one-row plan
 * update looks up the container's discharge record and picks update statements from the row's
 * class code, its shift class code and that record's class. The one-row delete picks statements by
 * container number, stowage and the L flag.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Plan/Job List DAO
 */
public class PlanJobListDaoImpl extends SqlMapClientDaoSupport implements PlanJobListDao {
	
	/**
	 * Plan/Job List 조회
	 */
	public ArrayList<VspShipDomain> getListPlanJob(DataDomain dataDomain) throws DataAccessException {
		return (ArrayList<VspShipDomain>)getSqlMapClientTemplate().queryForList("ShipUtilityPlanJobList.selectListPlanJob", dataDomain);
	}
	
	/**
	 * Plan/Job List 조회 (summary)
	 */
	public ArrayList<CommonContainerMasterDomain> getListPlanJobSummary(DataDomain dataDomain) throws DataAccessException {
		return (ArrayList<CommonContainerMasterDomain>)getSqlMapClientTemplate().queryForList("ShipUtilityPlanJobList.selectListPlanJobSummary", dataDomain);
	}
	
	/**
	 * Plan/Job List 수정
	 */
	public void upldatePlanJob(final ArrayList<DataDomain> dataList) throws DataAccessException{
		// The loop sits between startBatch and executeBatch on the callback's executor; an empty
		// list calls both with nothing in between.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				
				for (DataDomain planDomain : dataList) {
					// The DataDomain argument type selects the private one-row overload, not this
					// list method; a row may be skipped there without error.
					upldatePlanJob(planDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	/**
	 * Plan/Job List 삭제
	 */
	public void deletePlanJob(final ArrayList<DataDomain> dataList) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				
				for (DataDomain planDomain : dataList) {
					deletePlanJob(planDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	/**
	 * Job Schedule List 조회
	 */
	public ArrayList<JobScheduleDomain> selectListJobSchedule(DataDomain dataDomain) throws DataAccessException {
		return (ArrayList<JobScheduleDomain>)getSqlMapClientTemplate().queryForList("ShipUtilityPlanJobList.selectListJobSchedule", dataDomain);
	}

	/**
	 * Job Schedule List 수정
	 */
	public void updateJobSchedule(final ArrayList<JobScheduleDomain> dataList) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				for (JobScheduleDomain jobScheduleDomain : dataList) {
					updateJobSchedule(jobScheduleDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	/**
	 * Job Schedule List 수정
	 * @param jobScheduleDomain
	 * @throws DataAccessException
	 */
	private void updateJobSchedule(JobScheduleDomain jobScheduleDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityPlanJobList.updateJobSchedule", jobScheduleDomain);
	}
	
	/**
	 * Plan/Job List 수정
	 * @param dataDomain
	 * @throws DataAccessException
	 */
	private void upldatePlanJob(DataDomain dataDomain) throws DataAccessException{

		// Only an empty container number stops here; a null one goes on to the class checks.
		if("".equals(dataDomain.getContNo())){
			return;
		}
		
		// Rows whose class code is neither S1 nor S2 are left alone, null included. From here on
		// the class code is S1 or S2, so calling equals on it below cannot hit null.
		if(!"S1".equals(dataDomain.getClassCode()) && !"S2".equals(dataDomain.getClassCode())){
			return;
		}
		
		// A shift equal to the current class, e.g. S1 to S1, changes nothing. A null shift class
		// passes this check but matches no branch below, so only the discharge lookup runs.
		if(dataDomain.getClassCode().equals(dataDomain.getShiftClassCode())){
			return;
		}
		
		VspShipDomain dischargDomain = (VspShipDomain)getSqlMapClientTemplate().queryForObject("ShipUtilityPlanJobList.selectDischarg", dataDomain);
		
		// Without a discharge record for the row, no statement runs.
		if(dischargDomain==null){
			return;
		}
		
		// A fresh parameter object takes vessel, voyage and container from the row, and point and
		// completion date/time from the discharge record. Its class code is the target shift
		// class, so the statements see the new class.
		DataDomain updateDomain = new DataDomain();
		
		updateDomain.setVessel(dataDomain.getVessel());
		updateDomain.setVoyage(dataDomain.getVoyage());
		updateDomain.setContNo(dataDomain.getContNo());
		updateDomain.setPoint(dischargDomain.getVspShpPoint());
		updateDomain.setCompDate(dischargDomain.getVspShpCompdate());
		updateDomain.setCompTime(dischargDomain.getVspShpComptime());
		updateDomain.setClassCode(dataDomain.getShiftClassCode());
		
		//S1->S2
		if("S2".equals(dataDomain.getShiftClassCode())){
			// The three S1ToS2 statements run only when the discharge record's class is also S1;
			// e.g. row S1, shift S2, record S2 changes nothing.
			if("S1".equals(dischargDomain.getVspShpClass())){
				//loading plugged update
				getSqlMapClientTemplate().update("ShipUtilityPlanJobList.updatePlanJob_S1ToS2_01", updateDomain); 
				//loading job update
				getSqlMapClientTemplate().update("ShipUtilityPlanJobList.updatePlanJob_S1ToS2_02", updateDomain);	
				//loading job scheduler update 
				getSqlMapClientTemplate().update("ShipUtilityPlanJobList.updatePlanJob_S1ToS2_03", updateDomain);	
			}
		}else if("S1".equals(dataDomain.getShiftClassCode())){
			// Mirrors the branch above: the S2ToS1 statements need a discharge record of class S2.
			if("S2".equals(dischargDomain.getVspShpClass())){
				//loading plugged update
				getSqlMapClientTemplate().update("ShipUtilityPlanJobList.updatePlanJob_S2ToS1_01", updateDomain); 
				//loading job update 	
				getSqlMapClientTemplate().update("ShipUtilityPlanJobList.updatePlanJob_S2ToS1_02", updateDomain);
				//loading job scheduler update 
				getSqlMapClientTemplate().update("ShipUtilityPlanJobList.updatePlanJob_S2ToS1_03", updateDomain);			
			}
		}else if("N".equals(dataDomain.getShiftClassCode())){
			// Shift class N runs its single statement whatever the record's class.
			getSqlMapClientTemplate().update("ShipUtilityPlanJobList.updatePlanJob_N", updateDomain); 
		}else if("".equals(dataDomain.getShiftClassCode())){
			// An empty shift class runs the S2ToNull pair for a record of class S2, and the
			// NotS2ToNull pair for any other record class, null included.
			if("S2".equals(dischargDomain.getVspShpClass())){
				//loading plugged update
				getSqlMapClientTemplate().update("ShipUtilityPlanJobList.updatePlanJob_S2ToNull_01", updateDomain); 
				//loading job delete
				getSqlMapClientTemplate().update("ShipUtilityPlanJobList.updatePlanJob_S2ToNull_02", updateDomain);	
			}else{
				//loading plugged delete
				getSqlMapClientTemplate().update("ShipUtilityPlanJobList.updatePlanJob_NotS2ToNull_01", updateDomain); 
				//loading job delete
				getSqlMapClientTemplate().update("ShipUtilityPlanJobList.updatePlanJob_NotS2ToNull_02", updateDomain);
			}			
		}
	}

	/**
	 * Plan/Job List 삭제
	 * @param dataDomain
	 * @throws DataAccessException
	 */
	private void deletePlanJob(DataDomain dataDomain) throws DataAccessException {		
		//construct cont
		if("".equals(dataDomain.getContNo())){
			// Without a container number, deletion goes by stowage. An empty stowage deletes
			// nothing, while a null one is not empty and still reaches the stowage deletes.
			if(!"".equals(dataDomain.getStowage())){
				//stowage plan and long vessel construct
				if("L".equals(dataDomain.getDisLoad())){
					//loading
					getSqlMapClientTemplate().delete("ShipUtilityPlanJobList.deletePlanJobByLoadingStowage", dataDomain);
				}else{
					//discharging
					getSqlMapClientTemplate().delete("ShipUtilityPlanJobList.deletePlanJobByDischargingStowage", dataDomain);	
				}
			}		
			// Rows without a container number always end here, so the container-number deletes
			// never see them.
			return;
		}
		
		//delete (loading, discharging)
		if("L".equals(dataDomain.getDisLoad())){
			//loading
			getSqlMapClientTemplate().delete("ShipUtilityPlanJobList.deletePlanJobByLoadingContNo", dataDomain);
		}else{
			//discharging
			getSqlMapClientTemplate().delete("ShipUtilityPlanJobList.deletePlanJobByDischargingContNo", dataDomain);	
			// Any flag other than L, null included, counts as discharging. That deletes the
			// container's discharging rows and then its loading shift rows.
			getSqlMapClientTemplate().delete("ShipUtilityPlanJobList.deletePlanJobByLoadingShiftContNo", dataDomain);
		}	
	}
	
	/**
	 * Plan/Job List 수정(Est Group Change)
	 */
	public void updatePlanJob_EstGroup(final ArrayList<DataDomain> dataList) throws DataAccessException{
		// Each row goes to the EstGroup update statement without the filtering the plain plan
		// update applies.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
				
				for (DataDomain planDomain : dataList) {
					updatePlanJob_EstGroup(planDomain);
				}
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	/**
	 * Plan/Job List 수정(Est Group Change)
	 */
	private void updatePlanJob_EstGroup(DataDomain dataDomain) throws DataAccessException{
		getSqlMapClientTemplate().update("ShipUtilityPlanJobList.updatePlanJob_EstGroup", dataDomain);
	}	
	
}
