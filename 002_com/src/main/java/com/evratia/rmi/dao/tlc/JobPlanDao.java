/*
 * Declares the job-plan data operations: plan lists for all, ship and MIY work, queue-maintenance
 * reads, pool-plan name lookups and updates, quay-lane insert, update and delete, pool events, and
 * reefer updates by container or location. Arguments are JobPlanDomain or JobPoolEventDomain
 * objects, lists of JobOrderListDomain, positional Strings, or raw HashMaps whose keys the
 * compiler cannot check.
 */
package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.general.PoolServiceDomain;
import com.evratia.rmi.domain.ship.ShipJobQueueDomain;
import com.evratia.rmi.domain.tlc.CraneGCLaneDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.JobPlanDomain;
import com.evratia.rmi.domain.tlc.JobPoolEventDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface JobPlanDao {
	public ArrayList<JobPlanDomain> getJobPlanListNew(JobPlanDomain jobPlan);
	public ArrayList<JobPlanDomain> getJobPlanShipListNew(JobPlanDomain jobPlan);
	public ArrayList<JobPlanDomain> getJobPlanMIYListNew(JobPlanDomain jobPlan);
	public ArrayList<JobPlanDomain> getJobPlanList(JobPlanDomain jobPlan);
	public ArrayList<ShipJobQueueDomain> getShipMaintainQueue(HashMap param);
	public ArrayList<JobScheduleDomain> getMIYMaintainQueue(HashMap param);
	public PoolServiceDomain getJobPlan(HashMap param);
	public HashMap<String, String> getPoolNameFromPoolPlan(HashMap param);
	public HashMap<String, String> getPoolNameFromMIYPoolPlan(HashMap param);
	public void updateJobPoolPlan(HashMap param);
	public void setShipQueueActive(ArrayList<JobOrderListDomain> param);
	public void updateEtsJobTime(ArrayList<JobOrderListDomain> param);
	public void updateShipPlanst(HashMap param);
	public void updateVspShipPlanstForActiveDeactive(HashMap param);
	public void updateJobQueueActiveYN(HashMap param);
	public ArrayList<CraneGCLaneDomain> getListGCQuayLane(HashMap param);
	public String getQuayLane(HashMap param);
	public void insertQuayLane(HashMap param);
	public void updateQuayLane(HashMap param);
	public void deleteQuayLane(HashMap param);
	public void insertPoolEvent(JobPoolEventDomain jobPoolEventDomain);
	public void deleteJobPoolEvent(JobPoolEventDomain jobPoolEventDomain);
	public void updatePoolNameforJobOrder(HashMap param);
	public void updatePoolNameforShip(HashMap param);
	/**
	 * Takes six positional Strings: contNo, point, newJobCode, userId, appName and remark must be
	 * passed in this order, because any swap still compiles.
	 */
	public void insertRefLog(String contNo, String point, String newJobCode, String userId, String appName, String remark);
	/**
	 * Returns a raw ArrayList, so the element type is not known from this signature.
	 */
	public ArrayList getPOWUpperCont(String location);
	/**
	 * Both reefer updates return an int, unlike the void updates elsewhere in this contract.
	 */
	public int updateReeferRIMtoPOW(String contNo, String point);
	public int updateReeferRehandleROW(String location);
	
	public ArrayList<HashMap> getEquipConf(HashMap param);
	
	public int updateJobOrderPool(HashMap<String, String> param);
}
