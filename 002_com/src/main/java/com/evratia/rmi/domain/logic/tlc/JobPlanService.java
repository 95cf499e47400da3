package com.evratia.rmi.domain.logic.tlc;

import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.rmi.domain.general.PoolServiceDomain;
import com.evratia.rmi.domain.ship.ShipJobQueueDomain;
import com.evratia.rmi.domain.tlc.CraneGCLaneDomain;
import com.evratia.rmi.domain.tlc.JobPlanDomain;
import com.evratia.rmi.domain.tlc.JobPoolEventDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * JobPlan 처리를 위한 Service interface
 * QC Plan 생성, 장치별 Pool 배정, QC Plan 수정/삭제 처리
 * 
 */
public interface JobPlanService {

	/**
	 * 검색된 plan list(New)를 반환한다.
	 * 
	 * @param params	opusYardPlanParamDomain
	 */
	public ArrayList<JobPlanDomain> getJobPlanListNew(JobPlanDomain params);
	
	/**
	 * 검색된 vessel plan list(New)를 반환한다.
	 * @param params	opusYardPlanParamDomain
	 */
	public ArrayList<JobPlanDomain> getJobPlanShipListNew(JobPlanDomain params);
	/**
	 * 검색된 vessel plan list(New)를 반환한다.
	 * @param params	opusYardPlanParamDomain
	 */
	public ArrayList<JobPlanDomain> getJobPlanMIYListNew(JobPlanDomain params);

	/**
	 * 검색된 plan list를 반환한다.
	 * 
	 * @param jobPlanDomain
	 */
	public ArrayList<JobPlanDomain> getJobPlanList(JobPlanDomain jobPlanDomain);

	/**
	 * 선박별 작업을 유지관리하는 유지관리 대기열 정보를 반환한다.
	 * 
	 * @param params
	 */
	public ArrayList<ShipJobQueueDomain> getShipMaintainQueue(HashMap params);
	/**
	 * 선박별 작업을 유지관리하는 유지관리 대기열 정보를 반환한다.
	 * 
	 * @param params
	 */
	public ArrayList<JobScheduleDomain> getMIYMaintainQueue(HashMap params);

	/**
	 * 선석에 투입된QC/T-Lane은 사용중인 Pool과 배정해야하는 Pool을 알려준다.
	 * 
	 * @param params
	 */
	public HashMap<String, String> getPoolNameFromPoolPlan(HashMap params);
	
	/**
	 * 입하로만 배정을 가져온다.
	 * 
	 * @param params
	 * 				startrow
	 * 				endrow
	 */
	public PoolServiceDomain getJobPlan(HashMap params);
	
	/**
	 * 배정정보를 업데이트 한다.
	 * 
	 * @param params
	 * 				poolplaerows
	 */
	public void updateJobPoolPlan(HashMap params); 
	
	/**
	 * 배정정보 Job order를 삭제한다.
	 * 
	 * @param params
	 * 				pool
	 * 			    qhc
	 */
	public void deleteJobOrderListQueue(HashMap params); 
	
	/**
	 * 선박별 배정정보 테이블을 반환한다.
	 * 
	 * @param arrayList
	 * @param strUserId
	 */
	public boolean setShipQueueActive(ArrayList<JobPlanDomain> arrayList, String strUserId);

	/**
	 * Job Queue 의 est job time 정보를 업데이트 함.
	 * @param arrayList
	 * @param strUserId
	 * @throws Exception
	 */
	public void updateEstJobTime(ArrayList<JobPlanDomain> arrayList, String strUserId) throws Exception;; 

	/**
	 * 야드작업 생성을 위한 MIY Queue별 배정 작업 처리
	 * 
	 * @param arrayList
	 * @param strUserId
	 */
	public boolean setMIYQueueActive(ArrayList<JobPlanDomain> arrayList, String strUserId);

	/**
	 * ALGOR 엔진에 넘겨줄 입력값을 생성해 반환한다.
	 * 
	 * @param entityData
	 * @param strDisLoad
	 */
	public AlgorYardPlanParamDomain setYardPlanParam(ContainerInquiryDomainVO entityData, String strDisLoad);

	/**
	 * 선박별 작업/배정 정보 테이블을 업데이트 해준다.
	 * 
	 * @param params
	 * 				vspShipPlanDomain
	 * 				Deactive job queu
	 */
	public void updateVspShipPlanstForActiveDeactive(HashMap params);

	/**
	 * 선박작업/배정 정보에서 JOB Queue Active YN 을 변경해 준다.
	 * 
	 * @param params
	 * 				vspShipPlanDomain-vessel
	 * 				vspShipPlanDomain-date
	 * 				vspShipPlanDomain-opstype
	 * 				jobQueuePool
	 */
	public void updateJobQueueActiveYN(HashMap params);

	/**
	 * QC Lane 정보를 반환한다.
	 * 
	 * @param params	date, terminal
	 */
	public ArrayList<CraneGCLaneDomain> getListGCQuayLane(HashMap params);

	/**
	 * QC Lane 정보 변경
	 * 
	 * @param params	date, terminal, lane
	 */
	public boolean setQuayLane(HashMap params);

	/**
	 * QC Lane 정보 Search
	 * 
	 * @param params	date, terminal, lane
	 */
	public String getQuayLane(HashMap params);
 
	/**
	 * QC Lane 정보 추가.
	 * 
	 * @param params SHIP_WHRF_SCHED_TBL
	 * 				 WHRF_ALOT schedule
	 */
	public void insertQuayLane(HashMap params);
	/**
	 * Counterparts of insertQuayLane. Parameters are raw maps, so key names (date, terminal and
	 * lane in the docs above) must match what the implementation reads.
	 */
	public void updateQuayLane(HashMap params);
	public void deleteQuayLane(HashMap params);
	
	/**
	 * 야드작업 생성을 위한 MIY Queue별 배정 작업 처리 (Import Class / ADS)
	 * 
	 * @param arrayList
	 */
	public boolean setMIYQueueActiveImport(ArrayList<JobPlanDomain> arrayList) throws Exception;

	/**
	 * 이벤트 작업 저장
	 * 
	 * @param jobPoolEventDomain
	 */
	public void insertPoolEvent(JobPoolEventDomain jobPoolEventDomain);

	/**
	 * Counterpart of insertPoolEvent, taking the same JobPoolEventDomain.
	 */
	public void deleteJobPoolEvent(JobPoolEventDomain jobPoolEventDomain);

	/**
	 *
	 * @param params		pkg, pool, qc
	 */
	public void updatePoolNameforJobOrder(HashMap params);
	/**
	 * Ship-side counterpart of updatePoolNameforJobOrder, with the same raw map parameter.
	 */
	public void updatePoolNameforShip(HashMap params);

        /**
	 * 장치 상태 조회
         * @param params		packageName, poolName, machine
	 */
	public HashMap getMachineStatus(HashMap params);

	/**
	 * Each row is a raw HashMap, so column keys and value types are not checked by the compiler.
	 */
	public ArrayList<HashMap> getEquipConf(HashMap params);

	/**
	 * These three take String-only maps, so every value must be a String.
	 */
	public void updateEquipActivie(HashMap<String, String> params);

	public void saveMachineStatus(HashMap<String, String> params);

	public void updateEquipPool(HashMap<String, String> params);

	/**
	 * Activation and deactivation take the plan list plus a command map and answer with a String.
	 * setShipQueueActive and setMIYQueueActive return boolean instead.
	 */
	public String activeJobQue(ArrayList<JobPlanDomain> jobPlanlist, HashMap cmd);
	public String deActiveJobQue(ArrayList<JobPlanDomain> jobPlanlist, HashMap cmd);
}
