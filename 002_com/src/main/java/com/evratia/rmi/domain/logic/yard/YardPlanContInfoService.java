/*
 * Declares the yard view's reads and writes. Reads cover containers in the yard and planned
 * containers, machine positions and coverage, no-work and obstacle areas, and job-order counts and
 * monitoring. Writes cover transfer, cancel, plan-sequence, order and location updates. Reads
 * return String-keyed maps, lists, or maps of lists. Several reads come in a no-argument form and
 * a String-to-String parameter-map form, and some also take an array of blocks.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.ArmgcObstacleInfoDomain;
import com.evratia.rmi.domain.yard.JobOrderMonitoringDomain;
import com.evratia.rmi.domain.yard.NoWorkInfoDomain;
import com.evratia.rmi.domain.yard.YardMIYDomain;
import com.evratia.rmi.domain.yard.YardMachineInfoDomain;
import com.evratia.rmi.domain.yard.YardPlanContInfoDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface YardPlanContInfoService {

	/**
	 * Two overloads share this name: no filter, or a parameter map. A null literal argument
	 * selects the map form, as it is the only one taking one argument.
	 */
	public HashMap<String, YardPlanContInfoDomain> getContListInYard();
	public HashMap<String, YardPlanContInfoDomain> getCurrentContListInYard(String[] arrBlock);
	public HashMap<String, YardPlanContInfoDomain> getContListInYard(HashMap<String, String> paramMap);
	/**
	 * The result is a map, so each key holds a single container record.
	 */
	public HashMap<String, YardPlanContInfoDomain> getMaxTierContInfoMap(HashMap<String, String> paramMap);
	public HashMap<String, YardPlanContInfoDomain> getMaxTierPlanContInfoMap();
	public ArrayList<YardPlanContInfoDomain> getContListInYardByShip(HashMap<String, String> paramMap);
	public ArrayList<YardPlanContInfoDomain> getContListInYardAry();
	/**
	 * Values here are lists, so one key can hold several planned containers, unlike the
	 * single-record maps above.
	 */
	public HashMap<String, ArrayList<YardPlanContInfoDomain>> getContListPlannedInYard();
	public HashMap<String, ArrayList<YardPlanContInfoDomain>> getCurrentContListPlannedInYard(String[] arrBlock);
	public HashMap<String, ArrayList<YardPlanContInfoDomain>> getContListPlannedInYard(HashMap<String, String> paramMap);
	public ArrayList<YardPlanContInfoDomain> getContListPlannedInYardAry();
	/**
	 * Two overloads share this name, returning a list with no filter or with a parameter map.
	 * getContInfoYardSingleBayMap returns the same type keyed by String.
	 */
	public ArrayList<YardPlanContInfoDomain> getContInfoYardSingleBay();
	public ArrayList<YardPlanContInfoDomain> getContInfoYardSingleBay(HashMap<String, String> paramMap);
	public ArrayList<YardMachineInfoDomain> getMachinePositionList();
	public ArrayList<YardMachineInfoDomain> getSyncMachinePositionList();
	public ArrayList<YardMachineInfoDomain> getMachineCoverageList();
	public ArrayList<YardMachineInfoDomain> getMncvCoverage(YardMachineInfoDomain yardMachineInfoDomain);
	/**
	 * Returns one record, while getMncvCoverage returns a list for the same input type.
	 */
	public YardMachineInfoDomain getMncvCableCoverage(YardMachineInfoDomain yardMachineInfoDomain);
	public void updateMachineCoverage(YardMachineInfoDomain yardMachineInfoDomain);
	public void insertMachineCoverage(YardMachineInfoDomain yardMachineInfoDomain);
	public void deleteMachineCoverage(YardMachineInfoDomain yardMachineInfoDomain);
	/**
	 * Insert and update of no-work areas take a NoWorkInfoDomain. The matching select takes no
	 * filter and returns a list of the same type.
	 */
	public void insertNoWorkAreaByBlock(NoWorkInfoDomain noWorkInfoDomain);
	public void updateNoWorkAreaByBlock(NoWorkInfoDomain noWorkInfoDomain);
	public ArrayList<NoWorkInfoDomain> selectNoWorkAreaByBlock();
	public ArrayList<ArmgcObstacleInfoDomain> selectArmgcObstacleAreaByBlock();
	
	/**
	 * Each key maps to an int array whose length and slot meanings come from the implementation.
	 * Callers must index it the way the implementation fills it.
	 */
	public HashMap<String, int[]> getJobOrderCntList();
	/**
	 * Same result shape as getJobOrderCntList, narrowed by the values in the
	 * JobOrderMonitoringDomain.
	 */
	public HashMap<String, int[]> getJobOrderCntListBlock(JobOrderMonitoringDomain jobInfo);
	public HashMap<String, int[]> getJobOrderTypeCount();
	/**
	 * The single-container form takes a transfer order, date and time and returns one String; the
	 * list form takes a transfer order and user id and returns a list.
	 */
	public String updateTransfer(YardPlanContInfoDomain yardPlanContInfoDomain, String transferOrder,String date,String time);
	public ArrayList<String> updateTransfer(ArrayList<YardPlanContInfoDomain> planContList, String transferOrder,String userId);
	/**
	 * Same argument list as the single-container updateTransfer but returns nothing.
	 */
	public void updateTransferPlanLocation(YardPlanContInfoDomain yardPlanContInfoDomain, String transferOrder,String date,String time);
	/**
	 * There are two cancel forms: one takes a transfer order, date and time, the other a
	 * YardMIYDomain.
	 */
	public void updateTransferCancel(YardPlanContInfoDomain yardPlanContInfoDomain, String transferOrder,String date,String time);
	public void updateTransferCancel(YardPlanContInfoDomain yardPlanContInfoDomain, YardMIYDomain yardMIYDomain);

	/**
	 * The single and list forms of updatePlanseq each take two reference arguments. A call with
	 * two null literals is ambiguous and will not compile, so cast at least one.
	 */
	public void updatePlanseq(YardPlanContInfoDomain yardPlanContInfoDomain, YardMIYDomain yardMIYDomain);
	public void updatePlanseq(ArrayList<YardPlanContInfoDomain> planContList, ArrayList<YardMIYDomain> yardMIYList);
	/**
	 * Takes the old and the new order lists together in one call.
	 */
	public void updateChangeOrderNo(ArrayList<YardMIYDomain> oldYardMIYList, ArrayList<YardMIYDomain> yardMIYList);

	/**
	 * getContListHistoryMap takes a parameter map and getContListHistoryMap2 takes none, both
	 * returning single records per key. getContListHistory returns a list for the same filter.
	 */
	public HashMap<String, YardPlanContInfoDomain> getContListHistoryMap(HashMap<String, String> paramMap);
	public HashMap<String, YardPlanContInfoDomain> getContListHistoryMap2();
	public ArrayList<YardPlanContInfoDomain> getContListHistory(HashMap<String, String> paramMap);

	/**
	 * Answers with a String, not a boolean, so callers compare the returned value themselves.
	 */
	public String getQueueActiveYn(YardMIYDomain yardMIYDomain);
	public void updateDedicate(HashMap<String, String> paramMap);	
	/**
	 * Combines plan containers, order records and a sequence string in one call and returns a
	 * String result.
	 */
	public String importMIYOrder(ArrayList<YardPlanContInfoDomain> planContList,ArrayList<YardMIYDomain> yardMIYList,String vorPseq);
	public HashMap<String, YardPlanContInfoDomain> getContInfoYardSingleBayMap();
	public ArrayList<YardMachineInfoDomain> getCurrentYtMonitor(YardMachineInfoDomain yardMachineInfoDomain);

	public void updateMachineRemark(YardMachineInfoDomain yardMachineInfoDomain);
	
	/**
	 * Both sync reads take no arguments, one keyed by String and one returned as a list.
	 */
	public HashMap<String, YardPlanContInfoDomain> getYardCyyHistSyncDataList();
	public ArrayList<YardMachineInfoDomain> getYardMachineSyncDataList();
	
	public ArrayList<JobOrderMonitoringDomain> getJobOrderMonitorSyncDataList();
	public ArrayList<JobOrderMonitoringDomain> getJobOrderMonitorDataList();
	
	/**
	 * Returns a String to the caller, whereas updateCurrentLocationHeapZone, with the same
	 * argument, returns nothing.
	 */
	public String updateCurrentLocation(YardPlanContInfoDomain yardPlanContInfoDomain);
	public void updateCurrentLocationHeapZone(YardPlanContInfoDomain yardPlanContInfoDomain);
}
