package com.evratia.rmi.dao.ship;

import com.evratia.rmi.domain.berth.MachineCodeDomain;
import com.evratia.rmi.domain.ship.ShipJobQueueDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.tlc.CraneScheduleDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Data access contract for ship job queues, ship plans and crane schedules. Most methods take a
 * domain object as the filter or the values to write.
 */
public interface ShipJobQueueDao {

	/**
	 * <pre>
	 * Job Queue List 불러오는 영역.
	 * </pre>
	 */
	public ArrayList<ShipJobQueueDomain> getListShipJobQueue(ShipJobQueueDomain shipJobQueueDomain);
	public ArrayList<ShipJobQueueDomain> getListShipJobQueueFromShipPlanData(ShipJobQueueDomain shipJobQueueDomain);

	/**
	 * <pre>
	 * Ship Plan Job Order 불러오는 영역.
	 * </pre>
	 */
	public ArrayList<ShipPlanDomain> getListShipJobOrder(ShipPlanDomain shipPlanDomain);

	/** Ship Plan 불러오기 */
	public ArrayList<ShipPlanDomain> getListShipPlan(ShipPlanDomain shipPlanDomain);

	/**
	 * <pre>
	 * Crane 배치 현황 불러오기 영역.
	 * </pre>
	 */
	public ArrayList<CraneScheduleDomain> getListCraneSchedule(CraneScheduleDomain craneScheduleDomain);

	/**
	 * <pre>
	 * Get GC List : 해당 선박이 Assign 가능한 GC List 정보를 가져오는 영역.
	 * </pre>
	 */
	public ArrayList<MachineCodeDomain> getListGCInCoverage(MachineCodeDomain machineCodeDomain);

	/**
	 * <pre>
	 * GC 배치 현황 불러오기 영역.
	 * </pre>
	 */
	public ArrayList<CraneScheduleDomain> getListGCScheduleInCoverage(CraneScheduleDomain craneScheduleDomain);

	/**
	 * <pre>
	 * GC 배치 저장하기 영역.
	 * </pre>
	 */
	public void insertCraneSchedule(CraneScheduleDomain craneScheduleDomain);

	public void updateCraneSchedule(CraneScheduleDomain craneScheduleDomain);

	public void deleteCraneSchedule(CraneScheduleDomain craneScheduleDomain);

	public int countCraneSchedule(CraneScheduleDomain craneScheduleDomain);

	/**
	 * <pre>
	 * Job Queue > Assign/Unassign 하기 영역.
	 * </pre>
	 */
	public void updateShipCrane(HashMap map);

	/**
	 * Overloaded with a list form below. Callers pick the single-row or the list form; neither
	 * calls the other here.
	 */
	public void updateJobQueue(ShipJobQueueDomain shipJobQueueDomain);

	public void updateJobQueue(ArrayList<ShipJobQueueDomain> params);

	/**
	 * The parameter is a raw HashMap, so the compiler does not check its keys or value types, and
	 * callers must supply whatever keys the implementation reads. The result is a list of Integer
	 * values, not a single count.
	 */
	public ArrayList<Integer> getJobQueSeqCount(HashMap map);

	/**
	 * <pre>
	 * JOB_QUEUE 테이블에 insert하는 영역.
	 * </pre>
	 */
	public void insertJobQueue(ShipJobQueueDomain shipJobQueueDomain);

	public void deleteJobQueue(ShipJobQueueDomain shipJobQueueDomain);

	/**
	 * <pre>
	 * VSP_SHIP 테이블에 Job_Queue값 업데이트 하는 영역.
	 * </pre>
	 */
	public void updateShipPlanJob(ShipJobQueueDomain shipJobQueueDomain);

	public void updateEstimatedDateTimeToVSP_SHIP(ShipJobQueueDomain shipJobQueueDomain);

	/**
	 * List form of the single-row overload above, taking the same domain type per element.
	 */
	public void updateEstimatedDateTimeToVSP_SHIP(ArrayList<ShipJobQueueDomain> params);

	/**
	 * <pre>
	 * new queue 추가 > queue name 가져오기 영역.
	 * </pre>
	 */
	public String isQueueInJobQueueSchedule(ShipJobQueueDomain shipJobQueueDomain);

	/**
	 * Returns the queue name as a String. A caller testing for a name must handle a null or empty
	 * result.
	 */
	public String getNewQueueName(ShipJobQueueDomain shipJobQueueDomain);

	/**
	 * <pre>
	 * ship queue schedule 가져오기 영역.
	 * </pre>
	 */
	public JobScheduleDomain getShipQueueSchedule(JobScheduleDomain jobScheduleDomain);

	/**
	 * <pre>
	 * total in queue 총량 가져오기 영역.
	 * </pre>
	 */
	public String getTotalInQueue(ShipJobQueueDomain shipJobQueueDomain);

	/** INSERT AUTO (1) GET MACHINECODE */
	public ArrayList<CraneScheduleDomain> getListMachineCode(CraneScheduleDomain craneScheduleDomain);

	/** INSERT AUTO (2) CHECK VALID VC */
	public ArrayList<CraneScheduleDomain> checkValidVC(CraneScheduleDomain craneScheduleDomain);

	/** INSERT AUTO (3) INSERT VC */
	public void insertVCSchedule(CraneScheduleDomain craneScheduleDomain);

	public void updateVCSchedule(CraneScheduleDomain craneScheduleDomain);

	/** ASSIGN / UNASSIGN UPDATE VSP_SHIP */
	public void updateVSP_SHIP_assign_unassign_GC(ShipPlanDomain shipPlanDomain);

	/**
	 * Overload taking a job queue domain instead of a ship plan domain.
	 */
	public void updateVSP_SHIP_assign_unassign_GC(ShipJobQueueDomain shipJobQueueDomain);

	/** 변경된 Ship Plan 데이터 건수 조회. */
	public int getQuantityOfChangedShipPlanData(ShipPlanDomain shipPlanDomain);

	/** 전체 Queue Unassign 처리. */
	public void unassignAllQueues_inShipPlanData(ShipJobQueueDomain shipJobQueueDomain);

	/**
	 * Pairs with unassignAllQueues_inShipPlanData but is a separate call. Clearing all queues
	 * needs both to be invoked.
	 */
	public void unassignAllQueues_inJobQueueSchedule(ShipJobQueueDomain shipJobQueueDomain);

	public void executeToMakeDefaultShipJobQueues(ShipPlanDomain shipPlanDomain);

	public void assignGCForActive(ShipPlanDomain shipPlanDomain);

	public void unassignGCForDeactive(ShipPlanDomain shipPlanDomain);

	/**
	 * List overload of assignGCForActive. The same applies to unassignGCForDeactive below.
	 */
	public void assignGCForActive(ArrayList<ShipPlanDomain> shipPlanList);

	public void unassignGCForDeactive(ArrayList<ShipPlanDomain> shipPlanList);

	/**
	 * Returns a list, while getMaxCompletedGCSeqForList returns a single int for the same
	 * parameter type.
	 */
	public ArrayList<ShipJobQueueDomain> getMaxCompletedGCSeq(ShipJobQueueDomain shipJobQueueDomain);

	public int getMaxCompletedGCSeqForList(ShipJobQueueDomain shipJobQueueDomain);

	/*
	 * Dual Cycle
	 */
	/** 1. Get DualLoading Job Start Seq */
	public int getDualLoadingStartSequence(ShipPlanDomain shipPlanDomain);

	/** 2. Get Possible Loading DualMove Count */
	public int getPossibleLoadingDualMove(ShipPlanDomain shipPlanDomain);

	/** 3. Get Possible Discharging DualMove Count */
	public int getPossibleDischargingDualMove(ShipPlanDomain shipPlanDomain);

	/** 4. DualLoading Update - Ship Plan */
	public void updateDualCycleShipPlan(ShipPlanDomain shipPlanDomain);

	/** 5. DualLoading Update - Job Queue */
	public void updateDualCycleJobQueue(ShipPlanDomain shipPlanDomain);

	/** 6. Reset Dual Cycle Ship Plan */
	public void resetDualCycleShipPlan(ShipPlanDomain shipPlanDomain);

	/** 7. Reset Dual Cycle JobQueue */
	public void resetDualCycleJobQueue(ShipPlanDomain shipPlanDomain);

	/** getJobQueueForList */
	public ArrayList<ShipJobQueueDomain> getJobQueueForList(
			ShipJobQueueDomain shipJobQueueDomain);

	/** 원본 job queue 목록 */
	public ArrayList<ShipJobQueueDomain> getOriginJobQueueList(
			ShipJobQueueDomain shipJobQueueDomain);

	/** job queue remark 업데이트 */
	public void updateJobQueueRemark(ShipJobQueueDomain shipJobQueueDomain);


	/** Get GC Schedule List */
	public ArrayList<MachineCodeDomain> getGCScheduleList(MachineCodeDomain machineCodeDomain);

	/** GC 순번 조정 */
	public void adjustGCseq_vsp_ship(
			ShipJobQueueDomain shipJobQueueDomain);

	/**
	 * Takes the same domain as adjustGCseq_vsp_ship but is a separate call. Adjusting both needs
	 * two calls.
	 */
	public void adjustGCseq_job_queue(
			ShipJobQueueDomain shipJobQueueDomain);

}
