package com.evratia.rmi.domain.logic.ship;

import com.evratia.rmi.domain.berth.MachineCodeDomain;
import com.evratia.rmi.domain.berth.VoyageDomain;
import com.evratia.rmi.domain.ship.CraneMessageDomain;
import com.evratia.rmi.domain.ship.ShipJobQueueDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.tlc.CraneScheduleDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;

import java.util.ArrayList;

/**
 * <pre>
 * 선박 Job Queue Management Service (Job Queue Service)
 *  1) 처리기능
 *      Quay/Ship 의 Planning/Scheduling/Resource Allocation 등의 작업 기능들을 제공함.
 */
public interface ShipJobQueueService {

	/**
	 * shipJobQueueDomain 의 선박/항차/Discharge-Loading 으로 Ship의 Job Queue 를 조회 (Sequence 정렬조건 미포함)
	 * @param  ShipJobQueueDomain shipJobQueueDomain
	 * @return ArrayList<ShipJobQueueDomain>
	 */
	public ArrayList<ShipJobQueueDomain> getListShipJobQueueOrder(ShipJobQueueDomain shipJobQueueDomain);

	/**
	 * shipJobQueueDomain 의 선박/항차/Berth No./Discharge-Loading 으로 Ship의 Job Queue 를 조회
	 * @param  ShipJobQueueDomain shipJobQueueDomain
	 * @return ArrayList<ShipJobQueueDomain> - Ship's Job Queue List
	 */
	public ArrayList<ShipJobQueueDomain> getListShipJobQueue(ShipJobQueueDomain shipJobQueueDomain);

	/**
	 * shipPlanDomain 의 선박/항차/Discharge-Loading 으로 선박 Job의 LIFT-ON/OFF Sequence 를 조회
	 * @param  ShipPlanDomain shipPlanDomain
	 * @return ArrayList<ShipPlanDomain> - Ship's Job Sequence List
	 */
	public ArrayList<ShipPlanDomain> getListShipJobOrder(ShipPlanDomain shipPlanDomain);
	
	/**
	 * shipPlanDomain 의 선박/항차/Discharge-Loading 으로 선박의 Ship Plan 을 조회
	 * @param  ShipPlanDomain shipPlanDomain
	 * @return ArrayList<ShipPlanDomain> - Ship Plan List
	 */
	public ArrayList<ShipPlanDomain> getListShipPlan(ShipPlanDomain shipPlanDomain);

	/**
	 * shipJobQueueDomain 의 선박/항차/Discharge-Loading 으로 선박의 Main Job Queue List 를 조회
	 * @param  ShipJobQueueDomain shipJobQueueDomain
	 * @return ArrayList<ShipJobQueueDomain> - Ship's Job Queue List
	 */
	public ArrayList<ShipJobQueueDomain> getListShipJobQueueFromShipPlanData(ShipJobQueueDomain shipJobQueueDomain);

	/**
	 * Same parameter and return types as getListShipJobQueueFromShipPlanData.
	 */
	public ArrayList<ShipJobQueueDomain> getListShipPlanQueue(ShipJobQueueDomain shipJobQueueDomain);

	/**
	 * craneScheduleDomain 의 선박/항차/Discharge-Loading 으로 선박의 Crane Schedule 의 Machine Code 별 List 를 조회
	 * @param  CraneScheduleDomain craneScheduleDomain
	 * @return ArrayList<CraneScheduleDomain> - Ship's Crane Schedule List
	 */
	public ArrayList<CraneScheduleDomain> getListCraneSchedule(CraneScheduleDomain craneScheduleDomain);


	/**
	 * GC Area 에 설비된 GC No List 를 조회
	 * @param  machineCodeDomain
	 * @return ArrayList<MachineCodeDomain> - GC List in Defined GC Area
	 */
	public ArrayList<MachineCodeDomain> getListGCInCoverage(MachineCodeDomain machineCodeDomain);

	/**
	 * craneScheduleDomain 의 선박/항차/Discharge-Loading 으로 선박의 Crane Schedule 의 Machine Code 별 List 를 조회
	 * @param  CraneScheduleDomain craneScheduleDomain
	 * @return ArrayList<CraneScheduleDomain> - Crane Schedule List in Defined GC Area
	 */
	public ArrayList<CraneScheduleDomain> getListGCScheduleInCoverage(CraneScheduleDomain craneScheduleDomain);

	/**
	 * craneScheduleDomain 을 Crane Schedule 에 Insert 한다.
	 * @param craneScheduleDomain
	 */
	public void insertCraneSchedule(CraneScheduleDomain craneScheduleDomain);

	/**
	 * craneScheduleDomain 을 Crane Schedule 에 Update 한다.
	 * @param craneScheduleDomain
	 */
	public void updateCraneSchedule(CraneScheduleDomain craneScheduleDomain);

	/**
	 * craneScheduleDomain 을 Crane Schedule 에 Delete 한다.
	 * @param craneScheduleDomain
	 */
	public void deleteCraneSchedule(CraneScheduleDomain craneScheduleDomain);

	/**
	 * Takes the same CraneScheduleDomain key as the insert, update and delete methods above and
	 * returns the count as an int.
	 */
	public int countCraneSchedule(CraneScheduleDomain craneScheduleDomain);

	/**
	 * 선박의 GC No 를 변경한다.
	 * @param strGC
	 * @param strVessel
	 * @param strVoyage
	 * @param strDisLoad
	 * @param strQueueName
	 */
	public void updateShipCrane(String strGC, String strVessel, String strVoyage, String strDisLoad, String strQueueName);

	/**
	 * Takes the whole ship queue list at once. assignExchangeUnassignQueue takes the same list
	 * type and returns a String result.
	 */
	public void assignQueue(ArrayList<ShipJobQueueDomain> shipQueueList);

	/**
	 * Crane GC No 변경 시 해당 GC 에 작업할 수 있는 적정 Queue No 를 결정한다.
	 * @param shipJobQueueDomain
	 * @return
	 */
	public String getNewQueueName(ShipJobQueueDomain shipJobQueueDomain);

	/**
	 * Takes a JobScheduleDomain and returns one, rather than a list.
	 */
	public JobScheduleDomain getShipQueueSchedule(JobScheduleDomain jobSchedule);

	public ArrayList<CraneScheduleDomain> getListMachineCode(CraneScheduleDomain craneScheduleDomain);

	/**
	 * Virtual Crane Schedule 을 csInfo 의 값으로 생성한다.
	 * @param csInfo
	 * @return
	 */
	public CraneMessageDomain insertVCSchedule(CraneScheduleDomain csInfo);

	/**
	 * Virtual Crane Queue No 를 csInfo 의 Queue 로 수정한다.
	 * @param csInfo
	 * @return
	 */
	public CraneMessageDomain updateVCSchedule(CraneScheduleDomain csInfo);

	/**
	 * 선박의 Queue 배정의 가변화 처리를 한다.
	 * @param shipQueueList
	 * @return
	 */
	public String assignExchangeUnassignQueue(ArrayList<ShipJobQueueDomain> shipQueueList);

	/**
	 * ShipPlan 의 중요한 사항이 변했을 경우 체크
	 * @param paramDomain - 선박/항차/작업구분/Queue
	 * @return ShipPlanDomain
	 */
	public ShipPlanDomain isChangedShipPlanData(ShipPlanDomain paramDomain);
	
	/**
	 * Compares one crane schedule against a list of base schedules and returns only a boolean.
	 * isChangedShipPlanData returns a domain instead.
	 */
	public boolean isChagnedCranSchedule(CraneScheduleDomain craneScheduleDomain, ArrayList<CraneScheduleDomain> baseCSAry);

	
	
	/**
	 * BerthingPosition, Aligned Berth, et/ata/atd/etw/etc/Stw/Vspopwork Crane 변경됨을 체크
	 * @param voyageDomain
	 * @return boolean
	 */
	public boolean isChangedBerthingInfo(VoyageDomain voyageDomain);

	/**
	 * Acts on every queue matched by the given domain, not on one queue.
	 */
	public void unassignAllQueues(ShipJobQueueDomain shipJobQueueDomain);

	/**
	 * Takes the same ShipPlanDomain parameter as the GC assign and unassign methods below.
	 */
	public void executeToMakeDefaultShipJobQueues(ShipPlanDomain shipPlanDomain);

	/**
	 * Comes as a single-domain and a list overload, like unassignGCForDeactive. Keep each pair in
	 * step when one changes.
	 */
	public void assignGCForActive(ShipPlanDomain shipPlanDomain);

	public void unassignGCForDeactive(ShipPlanDomain shipPlanDomain);

	public void assignGCForActive(ArrayList<ShipPlanDomain> paramDomainList);

	public void unassignGCForDeactive(ArrayList<ShipPlanDomain> paramDomainList);

	/**
	 * ShipJobQueue 가 Job Queue Schedule 에 있는지 확인한다.
	 * @param shipJobQueueDomain
	 * @return
	 */
	public String isQueueInJobQueueSchedule(ShipJobQueueDomain shipJobQueueDomain);
	
	/**
	 * 특정 건에 대한 최대 완료 GC Seq를 조회한다.
	 *
	 * @param shipJobQueueDomainParameter
	 * @return
	 */
	public ArrayList<ShipJobQueueDomain> getMaxCompletedGCSeq(ShipJobQueueDomain shipJobQueueDomainParameter);
	
	/**
	 * Returns a single int, while getMaxCompletedGCSeq returns a list for the same parameter type.
	 */
	public int getMaxCompletedGCSeqForList(ShipJobQueueDomain shipJobQueueDomain);

	/**
	 * Reports its outcome as a boolean, as does resetDualCycle.
	 */
	public boolean updateDualCycle(ShipPlanDomain shipPlanDomain);

	public boolean resetDualCycle(ShipPlanDomain shipPlanDomain);

	public ArrayList<ShipJobQueueDomain> getJobQueueForList(ShipJobQueueDomain shipJobQueueDomain);

	public void updateJobQueueRemark(ShipJobQueueDomain shipJobQueueDomain);
	
	/**
	 * Takes and returns MachineCodeDomain, the same type as getListGCInCoverage.
	 */
	public ArrayList<MachineCodeDomain> getGCScheduleList(MachineCodeDomain machineCodeDomain);

	public void adjustGCseq(ShipJobQueueDomain shipJobQueueDomain) ;
}
