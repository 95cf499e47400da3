/*
 * Declares the job-order data contract: list queries over orders by machine, category, job type,
 * ship, YT or armgc, single-order lookups, and updates that move an order through complete,
 * bypass, abort, rollback, swap, reallocation and resequencing. Methods named for Cyc, Cyy, Cyr,
 * CYM and VspShip sit in the same contract. Arguments are JobOrderListDomain objects, positional
 * Strings or raw HashMaps whose keys the compiler does not check, so callers must supply the keys
 * each backing statement reads. Several updates come as single-order and list overloads.
 */
package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.ArmgAutomaticStatus;
import com.evratia.rmi.domain.tlc.BayStackDataDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.JobTimeDomain;
import com.evratia.rmi.domain.tlc.YTOrderDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

public interface JobOrderListDao {
	public ArrayList<JobOrderListDomain> getListJobOrderList();
	/**
	 * The overload is picked by argument type: no filter, a machine, or an int category.
	 */
	public ArrayList<JobOrderListDomain> getListJobOrderList(String machine);
	/**
	 * Passing a literal null picks the String machine overload, since an int cannot be null, so a
	 * category always needs a primitive int.
	 */
	public ArrayList<JobOrderListDomain> getListJobOrderList(int category);
	/**
	 * These four job-type lists take no argument, so their filters sit wholly in the backing
	 * statements; only the loading list takes a parameter map.
	 */
	public ArrayList<JobOrderListDomain> getListJobOrderForReceival();
	public ArrayList<JobOrderListDomain> getListJobOrderForDirectLoading();
	public ArrayList<JobOrderListDomain> getListJobOrderForOnChassis();
	public ArrayList<JobOrderListDomain> getListJobOrderForDischarge();
	public ArrayList<JobOrderListDomain> getListJobOrderForLoading(HashMap param);
	public JobOrderListDomain getJobOrderList(JobOrderListDomain jobOrder);
	public JobOrderListDomain getJobOrderListWithJobid(JobOrderListDomain jobOrder);
	public void insertJobOrderList(JobOrderListDomain jobOrder);
	public void updateJobOrderList(JobOrderListDomain jobOrder);
	public void updateJobOrderForComplete(JobOrderListDomain jobOrder);
	public void updateJobOrderByShuffling(JobOrderListDomain jobOrder);
	public void deleteJobOrderList(JobOrderListDomain jobOrder);
	public void deleteJobOrderListQueue(HashMap param);
	public void updateVspShipDirectFlag(HashMap param);
	public void updateVspShipByShuffling(JobOrderListDomain jobOrder);
	public void updateColdltDirectFlag(HashMap param);
	public void updateCycContInsituation(HashMap param);
	public void updateCyyContCsituation(HashMap param);
	/**
	 * REHANDLE 대상인 컨테이너의 CYC_CONT 삽입 및 상태변경을 수행하면서 
	 * 자동 REHANDLE을 위한 Queue생성(JOB_ORDER_LIST)을 자동으로 수행
	 * 1. REHANDLE 작업 대상의 CONTNO, CSO_OPR, AFTERBAY 값만 갖는 Object를 파라미터로 함
	 * 
	 * @param rehandleTarget : (contno, cso_opr, afterbay) 셋을 가져야 함
	 */
	public void updateCyyContAutoRehandling(HashMap<String, String> rehandleTarget);
	public void deleteJobOrderAutoRehandling(HashMap<String , String> jobOrderList);

	public void updateCycHistSituation(HashMap param);
	public HashMap getCycHold(HashMap param);
	public ArrayList<JobOrderListDomain> getListQueuename(HashMap param);
	public ArrayList<JobOrderListDomain> getListOrderForSupervisor(HashMap param);
	public ArrayList<JobOrderListDomain> getListOrderByRegono(HashMap param);
	public ArrayList<JobOrderListDomain> getListJobOrderForAll(HashMap param);
	public void updateOrderWithRfid(HashMap param);
	/**
	 * Both MIY counts come back as Strings, so compare them only after parsing: as text "9" sorts
	 * after "12", and a string comparison would report 9 completed as more than 12 in all.
	 */
	public String getAllQtyMIYOrder(HashMap param);
	public String getCompQtyMIYOrder(HashMap param);
	public void updateCYMOrder(HashMap param);
	public void updateCYMOrderListForStacking(HashMap param);
	public void updateCYMOrderListForOnChassis(HashMap param);
	public void insertCyrMasterForStack(HashMap param);
	/**
	 * Both arguments are Strings, so swapping contno and point still compiles and the order must be
	 * kept by hand.
	 */
	public void updateCyrMasterForJobActive(String contno, String point);
	public HashMap getCyrMasterSeq(HashMap param);
	public ArrayList<BayStackDataDomain> getListBayStackData(HashMap param);
	/**
	 * Abort is keyed by a YTOrderDomain, while bypass below takes job orders, so the two need
	 * different inputs.
	 */
	public void abortJobOrder(YTOrderDomain ytOrder);
	/**
	 * Overloaded for one order or an ArrayList; the list form accepts only ArrayList, so another
	 * List type must be copied into one first.
	 */
	public void bypassJobOrder(JobOrderListDomain jobOrder);
	public void bypassJobOrder(ArrayList<JobOrderListDomain> jobOrderList);
	public ArrayList<JobOrderListDomain> getListJobOrderForManager(HashMap param);
	public ArrayList<JobOrderListDomain> getListJobOrderForManager2(HashMap param);
	public ArrayList<String> getListYtnoForPool(HashMap param);
	/**
	 * Overloaded further down with an ArrayList form that resequences several orders in one call.
	 */
	public void updateJobOrderForResequencing(JobOrderListDomain jobOrder);
	
	public String checkPlugInOrder(HashMap param);
	
	public void updateCyrMasterForStack(HashMap param);
	public HashMap<String, String> getOpusSystemTime(HashMap param);
  public String getTerminalIDByBlock(String blockName);
	public void insertJobOrderListForITest(JobOrderListDomain jobOrder);
	public String getNoWorkBay(HashMap param);
	public JobOrderListDomain selectTargetJobOrder(String contno);
	public JobTimeDomain getKeyArmgcJobTime(String block);
	public YardAllocationStrategyDomain getKeyAllocPlan(String block);

	public String getBlockUsageByBlock(String blockName);
	public void updateYTOrderForManual(HashMap param);
	
	public void updateYTReady(JobOrderListDomain jobOrderList);
	
	public void updateJobOrderListOnYTComplete(HashMap param);
	
	public String getMIOrderCountForYT(JobOrderListDomain jobOrder);
	
	public String getYTTravelForOrder(HashMap param);
	
	public void clearYTNoWhenDischarging(JobOrderListDomain jobOrder);
	
	/**
	 * Ready and processing orders are separate lookups keyed by the armgc String, so a caller that
	 * needs either state makes two calls.
	 */
	public JobOrderListDomain getReadyOrderForArmgc(String armgc);

	public JobOrderListDomain getProcessingOrderForArmgc(String armgc);

	/**
	 * Takes contno, ytno and jobtype as three Strings in that order, and the compiler cannot catch
	 * them being passed out of place.
	 */
	public JobOrderListDomain getAnotherOrderForYT(String contno, String ytno, String jobtype);

	public void updateOrderForSwapping(ArrayList<JobOrderListDomain> jobOrderList);

	public void updateCleanReadyForArmgc(String armgc);
	
	
	public ArrayList<JobOrderListDomain> getListJobOrderByYT(JobOrderListDomain jobOrder);
	
	/**
	 * Both return int. IsContainerQuayJobComplete gives an int rather than a boolean, so the
	 * backing statement sets what each value means, not this contract.
	 */
	public int getActiveContainerJobCount(JobOrderListDomain jobOrder);
	
	public int IsContainerQuayJobComplete(JobOrderListDomain jobOrder);
	
	public String getMaxEtwQueue(JobOrderListDomain jobOrder);
	
	public ArrayList<JobOrderListDomain> getListSwapOrderForLoading(JobOrderListDomain jobOrder);
	
	public ArrayList<JobOrderListDomain> getListSwapOrderForMIOnChassis(JobOrderListDomain jobOrder);
	
	public void updateOrderForOrderSwapping(ArrayList<JobOrderListDomain> jobOrderList);
	
	public ArrayList<JobOrderListDomain> getListOrderForRemote(JobOrderListDomain jobOrder);
	
	/**
	 * Height is changed by three separate updates, on CyyCont, CycCont and the job order. Nothing
	 * in this contract runs them together, so keeping them consistent is left to the caller or a
	 * surrounding transaction.
	 */
	public void updateCyyContForHeight(JobOrderListDomain jobOrder);
	
	public void updateCycContForHeight(JobOrderListDomain jobOrder);
	
	public void updateJobOrderForHeight(JobOrderListDomain jobOrder);
	
	public void updateJobOrderForPutBack(JobOrderListDomain jobOrder);

	public void updateJobOrderForChangingForeAft(JobOrderListDomain jobOrder);
	
	public JobOrderListDomain getJobOrderForForeAfter(JobOrderListDomain jobOrder);

	public void updateJobOrderForReallocation(JobOrderListDomain jobOrder);
	
	public ArrayList<String> getYTNoForPrior(JobOrderListDomain jobOrder);
	
	public void clearYTPriorByYTNo(String ytNo);
	
	public ArmgAutomaticStatus selectArmgAutomaticStatus(String tcName);
	
	public ArrayList<String> getListYardEquipmentForBlock(String blockName);
	
	public void updateJobOrderForLateArrival(JobOrderListDomain jobOrder);
	
	public ArrayList<JobOrderListDomain> getListJobOrderForTwin(JobOrderListDomain jobOrder);
	
	public void updateJobOrderForResequencing(ArrayList<JobOrderListDomain> jobOrderList);
	
	public void updateJobOrderByLocationChange(JobOrderListDomain jobOrder);
	
	public String getJobCodeByContno(HashMap param);
	
	/**
	 * The throws clause changes nothing for callers, since Spring's DataAccessException is
	 * unchecked and need not be caught.
	 */
	public ArrayList<JobOrderListDomain> getJobOrderForLoaded(JobOrderListDomain jobOrderList) throws DataAccessException;
	
	public void updateJobOrderForLoaded(JobOrderListDomain jobOrderList) throws DataAccessException;
	
	public void insertCyrDataChange(HashMap param);
	
	public String getJobType(HashMap param);
	
	public String getMaxEtwForArmgc(String armgc);
	
	/**
	 * Rollback is spread over this update, deleteCyrMaster and the two CYM rollback updates, each
	 * a separate call with its own parameter type.
	 */
	public void updateJobOrderForRollback(JobOrderListDomain jobOrder);
	
	public void deleteCyrMaster(HashMap param);
	
	public void updateCYMOrderListForRollback(HashMap param);
	
	public void updateCYMOrderForRollback(HashMap param);
	
	public void updateClearanceByJobOrderManager(HashMap<String,String> param);
	
	public ArrayList<JobOrderListDomain> getJobOrderListForChassisReport(JobOrderListDomain jobOrder);
	
	public void deleteCYMOrderList(HashMap param); 	
	/**
	 * The ship methods pair a single-order form with a List form; unlike bypassJobOrder, they
	 * accept any List implementation.
	 */
	public void deleteJobOrderListByShip(JobOrderListDomain jobOrder);
	public void deleteJobOrderListByShip(List<JobOrderListDomain> jobOrderList);
	public int  getShipQueue(JobOrderListDomain jobOrder);
	public String getShipPrevEtw(HashMap<String, String> param);
	public String getShipQueueStatus(HashMap<String, String> param);
	public ArrayList<JobOrderListDomain> getShipQueueList(HashMap<String, String> param);
	public void updateOrderEtwByShip(JobOrderListDomain jobOrder);
	public void updateOrderEtwByShip(List<JobOrderListDomain> jobOrderList);
	public void insertByShip(JobOrderListDomain jobOrder);
	public void insertByShip(List<JobOrderListDomain> jobOrderList);
	
}
