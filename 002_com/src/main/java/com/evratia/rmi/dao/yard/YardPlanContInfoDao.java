/*
 * Declares the data-access contract for yard containers, machines, no-work areas, job orders and
 * the Miy order operations. Reads return lists, single values or String-keyed maps of domain
 * objects, and writes return nothing. Many writes come in pairs, one taking a single domain object
 * and one taking a List, so callers can choose per-row or batched use. Only the last method
 * declares an exception, but DataAccessException is unchecked, so any implementation may still
 * throw it.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.ArmgcObstacleInfoDomain;
import com.evratia.rmi.domain.yard.JobOrderMonitoringDomain;
import com.evratia.rmi.domain.yard.MiyContListDomain;
import com.evratia.rmi.domain.yard.NoWorkInfoDomain;
import com.evratia.rmi.domain.yard.YardMIYDomain;
import com.evratia.rmi.domain.yard.YardMachineInfoDomain;
import com.evratia.rmi.domain.yard.YardPlanContInfoDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

public interface YardPlanContInfoDao {

	public ArrayList<YardPlanContInfoDomain> getContListInYard();
	
	/**
	 * The filter arrives as a raw HashMap, so neither its key nor its value types are checked at
	 * compile time.
	 */
	public ArrayList<YardPlanContInfoDomain> getContListInYardByShip(HashMap hash);

	/**
	 * Returns the same kind of container data as a String-keyed map, for lookups instead of scans.
	 */
	public HashMap<String, YardPlanContInfoDomain> getContListInYardMap();
	
	/**
	 * Narrows the lookup to the given array of container numbers.
	 */
	public HashMap<String, YardPlanContInfoDomain> getCurrentContListInYard(String[] containerNo);
	
	/**
	 * Same result shape as the no-argument version, narrowed by String filter values.
	 */
	public HashMap<String, YardPlanContInfoDomain> getContListInYardMap(HashMap<String, String> map);
	
	/**
	 * Returns one entry per key at the maximum tier, narrowed by the filter map.
	 */
	public HashMap<String, YardPlanContInfoDomain> getMaxTierContInfoMap(HashMap<String, String> map);
	
	public HashMap<String, YardPlanContInfoDomain> getMaxTierPlanContInfoMap();
	
	/**
	 * Three overloads share this name: no argument for all planned containers, an array of
	 * container numbers, or a String filter map.
	 */
	public ArrayList<YardPlanContInfoDomain> getContListPlannedInYard();
	
	public ArrayList<YardPlanContInfoDomain> getContListPlannedInYard(String[] containerNo);
	
	public ArrayList<YardPlanContInfoDomain> getContListPlannedInYard(HashMap<String, String> map);
	
	/**
	 * The no-argument and map-filtered forms return the same domain type, so callers can switch
	 * between them without changing how they read results.
	 */
	public ArrayList<YardPlanContInfoDomain> getContInfoYardSingleBay();
	
	public ArrayList<YardPlanContInfoDomain> getContInfoYardSingleBay(HashMap<String, String> map);
	
	public HashMap<String, YardPlanContInfoDomain> getContListPlannedInYardMap();
	
	public ArrayList<YardMachineInfoDomain> getMachinePositionList();
	
	public ArrayList<YardMachineInfoDomain> getSyncMachinePositionList();

	public ArrayList<YardMachineInfoDomain> getMachineCoverageList();
	
	/**
	 * Returns a list of coverage rows for one machine, while getMncvCableCoverage below returns a
	 * single record.
	 */
	public ArrayList<YardMachineInfoDomain> getMncvCoverage(YardMachineInfoDomain yardMachineInfoDomain);

	public YardMachineInfoDomain getMncvCableCoverage(YardMachineInfoDomain yardMachineInfoDomain);
	
	/**
	 * Coverage rows are written through update, insert and delete, each taking one
	 * YardMachineInfoDomain.
	 */
	public void updateMachineCoverage(YardMachineInfoDomain machineCoverageDomain);

	public void insertMachineCoverage(YardMachineInfoDomain machineCoverageDomain);
	
	public void deleteMachineCoverage(YardMachineInfoDomain machineCoverageDomain);
	
	/**
	 * No-work areas are read back as a list through getNoWorkAreaByBlock after these writes.
	 */
	public void insertNoWorkAreaByBlock(NoWorkInfoDomain noWorkInfoDomain) ;
	
	public void updateNoWorkAreaByBlock(NoWorkInfoDomain noWorkInfoDomain);
	
	public ArrayList<NoWorkInfoDomain> getNoWorkAreaByBlock();
	
	public ArrayList<ArmgcObstacleInfoDomain> getArmgcObstacleAreaByBlock();
	
	public ArrayList<JobOrderMonitoringDomain> getJobOrderCntList();
	
	public ArrayList<JobOrderMonitoringDomain> getJobOrderCntListBlock(JobOrderMonitoringDomain jobOrderMonitoringDomain);
	
	/**
	 * From here on, each single-object write has a List overload for applying the same change to
	 * many rows.
	 */
	public void updateCyyContForMiy(YardPlanContInfoDomain yardPlanContInfoDomain);
	public void updateCyyContForMiy(List<YardPlanContInfoDomain> updateCyyContList);
	
	public void updateCymOrderForMiy(YardMIYDomain yardMIYDomain);
	public void updateCymOrderForMiy(List<YardMIYDomain> updateCymOrderList);
	
	public void insertCymOrderListForMiy(YardMIYDomain yardMIYDomain);
	public void insertCymOrderListForMiy(List<YardMIYDomain> updateCymOrderList);
	
	public void updateJobQueueScheduleForMiy(YardMIYDomain yardMIYDomain);
	public void updateJobQueueScheduleForMiy(List<YardMIYDomain> updateCymOrderList);
	
	public void deleteCymOrderListForMiy(YardMIYDomain yardMIYDomain);
	public void deleteCymOrderListForMiy(List<YardMIYDomain> deleteCymOrderList);
	
	public void deleteJobOrderListForMiy(YardMIYDomain yardMIYDomain);
	public void deleteJobOrderListForMiy(List<YardMIYDomain> yardMIYList);
	
	public void updateCyyContForMiyCancel(YardPlanContInfoDomain yardPlanContInfoDomain);
	public void updateCyyContForMiyCancel(List<YardPlanContInfoDomain> updateCyyContList);
	
	public void updateCyyContForMiyPlanSeq(YardPlanContInfoDomain yardPlanContInfoDomain);
	public void updateCyyContForMiyPlanSeq(List<YardPlanContInfoDomain> updateCyyContList);
	
	public void updateCymOrderListPlanseq(YardMIYDomain yardMIYDomain);
	public void updateCymOrderListPlanseq(List<YardMIYDomain> updateCymOrderList);
	
	public void updateChangeOrderNo(YardMIYDomain yardMIYDomain);
	public void updateChangeOrderNo(List<YardMIYDomain> updateCymOrderList);
	
	/**
	 * The history can be read as a String-keyed map with a filter, as a map without one, or as a
	 * list with a filter.
	 */
	public HashMap<String, YardPlanContInfoDomain> getContListHistoryMap(HashMap<String, String> map);
	public HashMap<String, YardPlanContInfoDomain> getContListHistoryMap2();
	public ArrayList<YardPlanContInfoDomain> getContListHistory(HashMap<String, String> map);
	
	public void updateJobOrderListForMiy(YardMIYDomain yardMIYDomain);
	public void updateJobOrderListForMiy(List<YardMIYDomain> yardMIYList);
	
	/**
	 * Returns a String, not a boolean, so callers compare the value themselves.
	 */
	public String getQueueAvtiveYn(YardMIYDomain yardMIYDomain);
	
	/**
	 * Sequence and order numbers are returned as Strings.
	 */
	public String getMiySequence();
	
	/**
	 * Takes String filter values only and returns no count of changed rows.
	 */
	public void updateDedicate(HashMap<String, String> map);
	
	public String getMiyOrderSeqno(String orderno);
	
	public void updatePlanlocation(YardMIYDomain yardMIYDomain);
	
	public void updateCyyContForMiyPlanLocation(YardPlanContInfoDomain yardPlanContInfoDomain);
	
	public void updateVspShipByLoadingData(YardPlanContInfoDomain yardPlanContInfoDomain);	
	
	public void updateImport(YardMIYDomain yardMIYDomain);
	
	public void updateImportCyyContainer(YardMIYDomain yardMIYDomain);
	
	public void updateCymOrderForMiyImport(YardMIYDomain yardMIYDomain);
	
	public void updateJobOrderListForMiyImport(YardMIYDomain yardMIYDomain);
	
	public void deleteJobOrderListImport(YardMIYDomain yardMIYDomain);
	
	public HashMap<String, YardPlanContInfoDomain> getContInfoYardSingleBayMap();

	public ArrayList<YardMachineInfoDomain> getCurrentYtMonitor(YardMachineInfoDomain yardMachineInfoDomain);

	public void updateMachineRemark(YardMachineInfoDomain yardMachineInfo);

	public void deletePreviousMiyOrder(YardMIYDomain yardMIYDomain);

	public void deletePreviousJobOrder(YardMIYDomain yardMIYDomain);

	public ArrayList<JobOrderMonitoringDomain> getJobOrderTypeCount();

	public ArrayList<JobOrderMonitoringDomain> getJobOrderMonitorSyncDataList();
	
	/**
	 * Storage changes can be applied to one container or to a List of them.
	 */
	public void updateStorageChange(YardPlanContInfoDomain yardPlanContInfoDomain);
	public void updateStorageChange(List<YardPlanContInfoDomain> yardPlanContInfoList);

	/**
	 * Returns only a String, while the next two methods return the full order and container
	 * records for the same argument type.
	 */
	public String getCurrentLocation(YardPlanContInfoDomain yardPlanContInfoDomain);	

	public MiyContListDomain getCurrentLocationOrder(YardPlanContInfoDomain yardPlanContMapInfoDomain);

	public YardPlanContInfoDomain getCurrentContainer(YardPlanContInfoDomain yardPlanContMapInfoDomain);

	/**
	 * Writes the storage change to the order record, and the next method writes it to the job
	 * order record.
	 */
	public void updateStorageChangeCymOrder(MiyContListDomain yardContMapInfoDomain);

	public void updateStorageChangeJobOrder(JobOrderListDomain yardJobOrderInfoDomain);

    /**
     * This is the only method here that declares DataAccessException in its signature.
     */
    public ArrayList<JobOrderListDomain> getCheckJobOrderStatus(YardPlanContInfoDomain yardPlanContInfoDomain) throws DataAccessException;

}
