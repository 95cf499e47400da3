package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.JobScheduleDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * The Class JobScheduleDaoImpl.
 */
public class JobScheduleDaoImpl extends SqlMapClientDaoSupport  implements JobScheduleDao {

	/**
	 * The Constructor.
	 * 
	 */
	public JobScheduleDaoImpl(){
	}

	/**
	 * Gets the JobSchedule list.
	 * 
	 * @param jobScheduleDomain 컨테이너작업관리도메인
	 * 
	 * @return the JobSchedule list
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<JobScheduleDomain> getListJobSchedule(JobScheduleDomain jobScheduleDomain) throws DataAccessException {
		// The cast assumes the mapper returns an ArrayList; any other List type causes
		// ClassCastException.
		return (ArrayList<JobScheduleDomain>) getSqlMapClientTemplate().queryForList("JobQueueSchedule.selectListJobQueueSchedule",jobScheduleDomain);
	}
	
	/**
	 * Gets the JobSchedule.
	 * 
	 * @param jobScheduleDomain 컨테이너작업관리도메인
	 * 
	 * @return jobScheduleDomain
	 */
	public JobScheduleDomain getJobSchedule(JobScheduleDomain jobScheduleDomain) throws DataAccessException {
		// Returns null when no schedule matches the key fields of the domain.
		return (JobScheduleDomain) getSqlMapClientTemplate().queryForObject("JobQueueSchedule.selectKeyJobQueueSchedule",jobScheduleDomain);
	}
	
	/**
	 * Insert JobSchedule.
	 * 
	 * @param jobScheduleDomain 컨테이너작업관리도메인
	 */
	public void insertJobSchedule(JobScheduleDomain jobScheduleDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("JobQueueSchedule.insertJobQueueSchedule",jobScheduleDomain);
	}

	/**
	 * Update JobSchedule Qty
	 * 
	 * @param jobScheduleDomain 컨테이너작업관리도메인
	 */
	public void updateJobScheduleQty(JobScheduleDomain jobScheduleDomain) throws DataAccessException {
		// Only the quantity is written here; updateJobSchedule writes the other fields.
		getSqlMapClientTemplate().update("JobQueueSchedule.updateJobScheduleQty",jobScheduleDomain);
	}
	
	/**
	 * Update JobSchedule
	 * other field is but QUANTITY
	 * 
	 * @param jobScheduleDomain 컨테이너작업관리도메인
	 */
	public void updateJobSchedule(JobScheduleDomain jobScheduleDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("JobQueueSchedule.updateJobSchedule",jobScheduleDomain);
	}	
	/**
	 * Update JobSchedule CRANE, Operator
	 * 
	 * 	Qc_crane_code
	 * 	YC_operator
	 * 	YT_operator
	 * 	YC_crane_code
	 * 	YC_equip_yn
	 * 	YT_equip_yn
	 * 	YC_blockname
	 */
	public void updateJobScheduleCrane(HashMap hm) throws DataAccessException {
		// The map keys must match the crane and operator columns named in the method comment
		// above.
		getSqlMapClientTemplate().update("JobQueueSchedule.updateJobScheduleCrane",hm);
	}	
	/**
	 * Delete JobSchedule
	 */
	public void deleteJobSchedule(JobScheduleDomain jobScheduleDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("JobQueueSchedule.deleteJobQueueSchedule",jobScheduleDomain);
	}
	
	/**
	 * Gets the JobSchedule list related to cranes
	 * 
	 * @param jobScheduleDomain 컨테이너작업관리도메인
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<JobScheduleDomain> getListCraneJobSchedule(JobScheduleDomain jobScheduleDomain) throws DataAccessException {
		// This method is not declared in JobScheduleDao, so callers need the concrete class to
		// reach it.
		return (ArrayList<JobScheduleDomain>) getSqlMapClientTemplate().queryForList("JobQueueSchedule.selectCraneSchedule",jobScheduleDomain);
	}

	/*
	 * VSP_JOBQUEUE_SCHEDULE
	 * Discharge Inserting Transaction
	*/
	public void insertVesselJobQueueDischarge(JobScheduleDomain jobScheduleDomain) throws DataAccessException { 
		// Discharge and load entries use separate insert statements on the same schedule table;
		// choose the one that matches the direction of the job.
		getSqlMapClientTemplate().insert("JobQueueSchedule.insertVesselJobQueueDischarge",jobScheduleDomain);
	}
	/*
	 * VSP_JOBQUEUE_SCHEDULE
	 * Load Inserting Transaction
	*/
	public void insertVesselJobQueueLoad(JobScheduleDomain jobScheduleDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("JobQueueSchedule.insertVesselJobQueueLoad",jobScheduleDomain);
	}
	/*
	 * VSP_JOBQUEUE_SCHEDULE
	 * for VVD is Deleted
	*/
	@Override
	public void deleteJobQueueVessel(JobScheduleDomain jobScheduleDomain)
			throws DataAccessException {
		// This removes the queue schedule rows for one VVD.
		getSqlMapClientTemplate().delete("JobQueueSchedule.deleteJobQueueVessel",jobScheduleDomain);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<String> getMIYCrane() throws DataAccessException{
		// The statement takes no parameter, so null is passed. Each row maps to a single String.
		return (ArrayList<String>)this.getSqlMapClientTemplate().queryForList("JobQueueSchedule.selectMIYCrane",null);
	}
}
