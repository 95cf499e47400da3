package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.JobScheduleDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The Interface JobScheduleDao.
 */
public interface JobScheduleDao {
	
	/**
	 * Gets the JobSchedule list.
	 * 
	 * @param jobScheduleDomain 컨테이너작업관리도메인
	 * 
	 * @return the JobSchedule list
	 */
	public ArrayList<JobScheduleDomain> getListJobSchedule(JobScheduleDomain jobScheduleDomain);
	
	/**
	 * Gets the JobSchedule.
	 * 
	 * @param jobScheduleDomain 컨테이너작업관리도메인
	 * 
	 * @return jobScheduleDomain
	 */
	public JobScheduleDomain getJobSchedule(JobScheduleDomain jobScheduleDomain);
	
	/**
	 * Insert JobSchedule.
	 * 
	 * @param jobScheduleDomain 컨테이너작업관리도메인
	 */
	public void insertJobSchedule(JobScheduleDomain jobScheduleDomain);

	/**
	 * Update JobSchedule Qty.
	 * 
	 * @param jobScheduleDomain 컨테이너작업관리도메인
	 */
	public void updateJobScheduleQty(JobScheduleDomain jobScheduleDomain);
	
	/**
	 * Update JobSchedule
	 * other field is but QUANTITY
	 * @param jobScheduleDomain 컨테이너작업관리도메인
	 */
	public void updateJobSchedule(JobScheduleDomain jobScheduleDomain);
	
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
	public void updateJobScheduleCrane(HashMap hm);
	
	/**
	 * Delete JobSchedule
	 * @param jobScheduleDomain 컨테이너작업관리도메인
	 */
	public void deleteJobSchedule(JobScheduleDomain jobScheduleDomain);
	
	/*
	 * VSP_JOBQUEUE_SCHEDULE
	 * Discharge Inserting Transaction
	*/
	public void insertVesselJobQueueDischarge(JobScheduleDomain jobScheduleDomain); 
	/*
	 * VSP_JOBQUEUE_SCHEDULE
	 * Load Inserting Transaction
	*/
	public void insertVesselJobQueueLoad(JobScheduleDomain jobScheduleDomain);
	/*
	 * VSP_JOBQUEUE_SCHEDULE
	 * for VVD is Deleted
	*/
	public void deleteJobQueueVessel(JobScheduleDomain jobScheduleDomain);
	/*
	 * Yardmaintain에서 EQUIP_TYPE 컬럼 값을 가져오고자함.
	 * 
	 * */
	public ArrayList<String> getMIYCrane();
}
