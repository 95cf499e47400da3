package com.evratia.domain.logic.report;

import com.evratia.domain.report.MovementSummaryListDomain;
import com.evratia.domain.report.OverstorageContainerDomain;
import com.evratia.domain.report.YardReportDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Yard report contract. Most reports have a String-returning form that takes one parameter map,
 * and many also have a Grid form that takes a parameter list.
 */
public interface YardRpxService {

	/**
	 * These methods share one shape: a HashMap of parameters in, a String out. This interface
	 * fixes neither the map's keys nor the String's format.
	 */
	public String getInYardContainerList(HashMap dt);

	public String getInYardContainerSummary(HashMap dt);

	public String getContainerCustomsInventoryListInyard(HashMap dt);

	public String getContainerCustomsInventoryListDate(HashMap dt);
	
	public String getContainerCustomsInventorySummaryInyard(HashMap dt);
	
	public String getContainerCustomsInventorySummaryDate(HashMap dt);

	/**
	 * The getOverStorage methods and the selectOverstorage methods further down are separate
	 * members. The latter's Grid variants take only a parameter list, without strType.
	 */
	public String getOverStorageContainerListInyard(HashMap dt);

	public String getOverStorageContainerListAll(HashMap dt);

	public String getOverStorageContainerListPeriod(HashMap dt);

	public String getOverStorageContainerSummaryInyard(HashMap dt);
	
	public String getOverStorageContainerSummaryAll(HashMap dt);
	
	public String getOverStorageContainerSummaryPeriod(HashMap dt);

	public String getStorageContainerList(HashMap dt);

	public String getStorageContainerSummary(HashMap dt);

	/**
	 * The "Blcok" spelling is part of these method names, so renaming it changes the contract for
	 * every implementer and caller.
	 */
	public String getBlcokStackingSummaryListBlock(HashMap dt);

	public String getBlcokStackingSummaryListOperator(HashMap dt);
	
	public String getBlcokStackingSummaryListPOD(HashMap dt);
	
	public String getGroundSlotOccupancyList(HashMap dt);
	
	public String getIncompletedContainerListGIY(HashMap dt);
	
	public String getIncompletedContainerListQYG(HashMap dt);
	
	public String getIncompletedContainerListOYG(HashMap dt);
	
	public String getIncompletedContainerListOYS(HashMap dt);
	
	public String getIncompletedContainerListSDY(HashMap dt);
	
	public String getIncompletedContainerListGIS(HashMap dt);
	
	public String getIncompletedContainerListSDG(HashMap dt);
	
	public String getRemainYardVolumeofEachVessel(HashMap dt);
	
	public String getVesselAwkwardHandlingList(HashMap dt);
	
	public String getVesselReeferHandlingList(HashMap dt);
	
	public String getPeriodAwkwardHandlingList(HashMap dt);
	
	public String getPeriodReeferHandlingList(HashMap dt);
	
	public String getAwkwardHandlingSummary(HashMap dt);

	public String getReeferHandlingSummary(HashMap dt);
	
	/**
	 * Grid methods take a parameter list plus strType. Their return types differ, some typed
	 * ArrayLists and some raw Collections, so callers must handle each method's type separately.
	 */
	public ArrayList<YardReportDomain> getInYardContainerListGrid(ArrayList paramList, String strType);
	
	public Collection getInYardContainerSummaryGrid(ArrayList paramList, String strType);
	
	public Collection getStorageContainerListGrid(ArrayList paramList, String strType);
	
	public Collection getStorageContainerSummaryGrid(ArrayList paramList, String strType);
	
	public Collection getBlcokStackingSummaryListGrid(ArrayList paramList, String strType);

	public Collection getGroundSlotOccupancyListGrid(ArrayList paramList, String strType);
	
	/**
	 * getDayCountGrid has no String-returning counterpart in this interface.
	 */
	public Collection getDayCountGrid(ArrayList paramList, String strType);
	
	public ArrayList<YardReportDomain> getIncompletedContainerListGIYGrid(ArrayList paramList, String strType);
	
	public ArrayList<YardReportDomain> getIncompletedContainerListQYGGrid(ArrayList paramList, String strType);
	
	public ArrayList<YardReportDomain> getIncompletedContainerListOYGGrid(ArrayList paramList, String strType);
	
	public ArrayList<YardReportDomain> getIncompletedContainerListOYSGrid(ArrayList paramList, String strType);
	
	public ArrayList<YardReportDomain> getIncompletedContainerListSDYGrid(ArrayList paramList, String strType);
	
	public ArrayList<YardReportDomain> getIncompletedContainerListGISGrid(ArrayList paramList, String strType);
	
	/**
	 * Unlike the other incompleted-container Grid methods, the SDG variant returns a raw
	 * Collection rather than an ArrayList of YardReportDomain.
	 */
	public Collection getIncompletedContainerListSDGGrid(ArrayList paramList, String strType);

	public Collection getRemainYardVolumeofEachVesselGrid(ArrayList paramList, String strType);
	
	/**
	 * selectMovementList : [Movement List] 조회
	 * 
	 * @param paramDt
	 * @return
	 */
	public String selectMovementList(HashMap paramDt);

	/**
	 * selectMovementListGrid : [Movement List] 조회 Grid
	 * 
	 * @param paramList
	 * @return
	 */
	public ArrayList selectMovementListGrid(ArrayList paramList);
	
	/**
	 * selectMovementSummary : [Movement Summary] 조회
	 * @param paramDt
	 * @return
	 */
	public String selectMovementSummary(HashMap paramDt);
	
	/**
	 * selectMovementSummaryGrid : [Movement Summary] 조회 Grid
	 * @param paramList
	 * @return
	 */
	public ArrayList<MovementSummaryListDomain> selectMovementSummaryGrid(ArrayList paramList);
	
	/**
	 * selectOverstorageContainerListInYard : [OverStorage
	 * Container List - In Yard] 조회
	 * 
	 * @param paramDt
	 * @return
	 */
	public String selectOverstorageContainerListInYard(HashMap paramDt);

	/**
	 * selectOverstorageContainerListInYardGrid : [OverStorage
	 * Container List - In Yard] 조회  Grid
	 * 
	 * @param paramList
	 * @return
	 */
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerListInYardGrid(ArrayList paramList);
	
	/**
	 * selectOverstorageContainerListAll : [OverStorage Container List - All] 조회
	 * @param paramDt
	 * @return
	 */
	public String selectOverstorageContainerListAll(HashMap paramDt);
	
	/**
	 * selectOverstorageContainerListAllGrid : [OverStorage Container List - All] 조회  Grid
	 * @param paramList
	 * @return
	 */
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerListAllGrid(ArrayList paramList);
	

	/**
	 * selectOverstorageContainerListPeriod : [OverStorage
	 * Container List - Period] 조회
	 * 
	 * @param paramDt
	 * @return
	 */
	public String selectOverstorageContainerListPeriod(HashMap paramDt);

	/**
	 * selectOverstorageContainerListPeriodGrid : [OverStorage
	 * Container List - Period] 조회 Grid
	 * 
	 * @param paramList
	 * @return
	 */
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerListPeriodGrid(ArrayList paramList);
	
	/**
	 * selectOverstorageContainerSummaryInYard : [OverStorage
	 * Container Summary - In Yard] 조회
	 * 
	 * @param paramDt
	 * @return
	 */
	public String selectOverstorageContainerSummaryInYard(HashMap paramDt);

	/**
	 * selectOverstorageContainerSummaryInYardGrid : [OverStorage
	 * Container Summary - In Yard] 조회 Grid
	 * 
	 * @param paramList
	 * @return
	 */
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerSummaryInYardGrid(ArrayList paramList);

	/**
	 * selectOverstorageContainerSummaryAll : [OverStorage Container Summary - All] 조회
	 * @param paramDt
	 * @return
	 */
	public String selectOverstorageContainerSummaryAll(HashMap paramDt);
	
	/**
	 * selectOverstorageContainerSummaryAllGrid : [OverStorage Container Summary - All] 조회 Grid
	 * @param paramList
	 * @return
	 */
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerSummaryAllGrid(ArrayList paramList);
	
	/**
	 * selectOverstorageContainerSummaryPeriod : [OverStorage
	 * Container Summary - Period] 조회
	 * 
	 * @param paramDt
	 * @return
	 */
	public String selectOverstorageContainerSummaryPeriod(HashMap paramDt);

	/**
	 * selectOverstorageContainerSummaryPeriodGrid : [OverStorage
	 * Container Summary - Period] 조회 Grid
	 * 
	 * @param paramList
	 * @return
	 */
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerSummaryPeriodGrid(ArrayList paramList);
	
}
