/*
 * Contract for the yard report queries. Most reports appear twice: once returning a List for the
 * printed report output, and once as a Grid variant that takes a caller-chosen statement id and
 * returns a Collection for on-screen grids. The select methods at the end pair a List<String>
 * report query with a typed ArrayList grid query, using MovementSummaryListDomain and
 * OverstorageContainerDomain rows. Every method takes the request map as its query input, except
 * getDayCount, which takes two date strings, and getGroundSlotOccupancyList, which adds three
 * string filters in front of the map. The interface defines only signatures and holds no state.
 */
package com.evratia.dao.report;

import com.evratia.domain.report.MovementSummaryListDomain;
import com.evratia.domain.report.OverstorageContainerDomain;
import com.evratia.domain.report.YardReportDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 *
 * ClassName:YardRpxDao.java 
 *
 */
public interface YardRpxDao {

	/**
	 *  야드 반입컨테이너 내역(Rpx)
	 * @param requestMap
	 * @return
	 */
	public List getInYardContainerList(HashMap requestMap);
	
	/**
	 *  야드 반입컨테이너 내역(Summary)
	 * @param requestMap
	 * @return
	 */
	public List getInYardContainerSummary(HashMap requestMap);
	
	/**
	 * The Inyard and Date pairs split the customs inventory report by two query modes, each with
	 * its own list and summary method.
	 */
	public List getContainerCustomsInventoryListInyard(HashMap requestMap);
	
	public List getContainerCustomsInventoryListDate(HashMap requestMap);
	
	public List getContainerCustomsInventorySummaryInyard(HashMap requestMap);
	
	public List getContainerCustomsInventorySummaryDate(HashMap requestMap);
	
	/**
	 * The over-storage report has three modes: Inyard, All and Period. Each mode has a list method
	 * and a matching summary method.
	 */
	public List getOverStorageContainerListInyard(HashMap requestMap);
	
	public List getOverStorageContainerListAll(HashMap requestMap);
	
	public List getOverStorageContainerListPeriod(HashMap requestMap);
	
	public List getOverStorageContainerSummaryInyard(HashMap requestMap);
	
	public List getOverStorageContainerSummaryAll(HashMap requestMap);
	
	public List getOverStorageContainerSummaryPeriod(HashMap requestMap);
	
	/**
	 * Storage list and summary have no mode split, unlike the over-storage group.
	 */
	public List getStorageContainerList(HashMap requestMap);
	
	public List getStorageContainerSummary(HashMap requestMap);
	
	/**
	 * The block stacking summary is grouped three ways: by block, by operator and by POD. "Blcok"
	 * is the spelling callers must use in these method names.
	 */
	public List getBlcokStackingSummaryListBlock(HashMap requestMap);

	public List getBlcokStackingSummaryListOperator(HashMap requestMap);
	
	public List getBlcokStackingSummaryListPOD(HashMap requestMap);
	
	/**
	 * The only report query here that takes separate string arguments in addition to the map.
	 */
	public List getGroundSlotOccupancyList(String yardName, String POD, String depart, HashMap requestMap);
	
	/**
	 * Seven incomplete-container queries share one signature and differ only by the suffix GIY,
	 * QYG, OYG, OYS, SDY, GIS or SDG.
	 */
	public List getIncompletedContainerListGIY(HashMap requestMap);
	
	public List getIncompletedContainerListQYG(HashMap requestMap);
	
	public List getIncompletedContainerListOYG(HashMap requestMap);
	
	public List getIncompletedContainerListOYS(HashMap requestMap);
	
	public List getIncompletedContainerListSDY(HashMap requestMap);
	
	public List getIncompletedContainerListGIS(HashMap requestMap);
	
	public List getIncompletedContainerListSDG(HashMap requestMap);
	
	public List getRemainYardVolumeofEachVessel(HashMap requestMap);
	
	/**
	 * The awkward and reeferhandling reports each come in a vessel form, a period form and a
	 * summary.
	 */
	public List getVesselAwkwardHandlingList(HashMap requestMap);
	
	public List getVesselReeferHandlingList(HashMap requestMap);
	
	public List getPeriodAwkwardHandlingList(HashMap requestMap);
	
	public List getPeriodReeferHandlingList(HashMap requestMap);
	
	public List getAwkwardHandlingSummary(HashMap requestMap);
	
	public List getReeferHandlingSummary(HashMap requestMap);
	
	

	/**
	 * Takes the start and end dates as strings and returns an int count, with no request map.
	 */
	public int getDayCount(String strStartDate, String strEndDate);
	
	/**
	 *  야드 반입컨테이너 내역(Grid)
	 * @param requestMap
	 * @return
	 */
	public Collection<YardReportDomain> getInYardContainerListGrid(HashMap requestMap, String statementId);
	
	/**
	 *  야드 반입컨테이너 내역(Summary)
	 * @param requestMap
	 * @return
	 */
	public Collection getInYardContainerSummaryGrid(HashMap requestMap, String statementId);
	
	/**
	 * From here on, each Grid method runs the statement id passed in, so the caller decides which
	 * mapped SQL produces the grid rows.
	 */
	public Collection getStorageContainerListGrid(HashMap requestMap, String statementId);
	
	public Collection getStorageContainerSummaryGrid(HashMap requestMap, String statementId);
	
	public Collection getBlcokStackingSummaryListBlockGrid(HashMap requestMap, String statementId);

	/**
	 * Spelled "Block" here, while the matching list method above and the other block grid methods
	 * use "Blcok".
	 */
	public Collection getBlockStackingSummaryListOperatorGrid(HashMap requestMap, String statementId);
	
	public Collection getBlcokStackingSummaryListPODGrid(HashMap requestMap, String statementId);
	
	public Collection getGroundSlotOccupancyListGrid(HashMap requestMap, String statementId);
	
	/**
	 * The grid form of getDayCount takes a map and statement id instead of two date strings.
	 */
	public Collection getDayCountGrid(HashMap requestMap, String statementId);
	
	/**
	 * The first five incomplete-container grids return typed YardReportDomain collections, while
	 * GIS and SDG return raw collections.
	 */
	public Collection<YardReportDomain> getIncompletedContainerListGIYGrid(HashMap requestMap, String statementId);
	
	public Collection<YardReportDomain> getIncompletedContainerListQYGGrid(HashMap requestMap, String statementId);
	
	public Collection<YardReportDomain> getIncompletedContainerListOYGGrid(HashMap requestMap, String statementId);
	
	public Collection<YardReportDomain> getIncompletedContainerListOYSGrid(HashMap requestMap, String statementId);
	
	public Collection<YardReportDomain> getIncompletedContainerListSDYGrid(HashMap requestMap, String statementId);
	
	public Collection getIncompletedContainerListGISGrid(HashMap requestMap, String statementId);
	
	public Collection getIncompletedContainerListSDGGrid(HashMap requestMap, String statementId);
	
	public Collection getRemainYardVolumeofEachVesselGrid(HashMap requestMap, String statementId);
	
	/**
	 * Each report query from here returns a List<String> and is followed by its grid query, which
	 * returns an ArrayList.
	 */
	public List<String> selectMovementList(HashMap requestMap);
	
	public ArrayList selectMovementListGrid(HashMap requestMap);
	
	public List<String> selectMovementSummary(HashMap requestMap);
	
	/**
	 * Grid rows come back as MovementSummaryListDomain objects instead of maps.
	 */
	public ArrayList<MovementSummaryListDomain> selectMovementSummaryGrid(HashMap requestMap);
	
	/**
	 * The over-storage select methods repeat the InYard, All and Period modes for both list and
	 * summary. Each grid returns OverstorageContainerDomain rows.
	 */
	public List<String> selectOverstorageContainerListInYard( HashMap requestMap);
	
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerListInYardGrid(HashMap requestMap);
	
	public List<String> selectOverstorageContainerListAll(HashMap requestMap);
	
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerListAllGrid(HashMap requestMap);
	
	public List<String> selectOverstorageContainerListPeriod(HashMap requestMap);
	
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerListPeriodGrid(HashMap requestMap);
	
	public List<String> selectOverstorageContainerSummaryInYard(HashMap requestMap);
	
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerSummaryInYardGrid(HashMap requestMap);
	
	public List<String> selectOverstorageContainerSummaryAll(HashMap requestMap);
	
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerSummaryAllGrid(HashMap requestMap);
	
	public List<String> selectOverstorageContainerSummaryPeriod(HashMap requestMap);
	
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerSummaryPeriodGrid(HashMap requestMap);
}
