/*
 * Runs named iBATIS SQL map statements for yard reports through Spring's SqlMapClientTemplate and
 * returns the rows each one yields. The caller's HashMap is the parameter object. Most methods
 * pass it through unchanged. A few first write derived keys into it: size prefixes, date plus
 * time, or the ground-slot range. Those writes change the caller's own map, so later code that
 * reads or reuses that map sees the rewritten values. The Grid methods take the statement name
 * from the caller rather than a fixed string and cast the returned list to ArrayList. The class
 * keeps no fields of its own; every query goes through the SqlMapClient configured on
 * SqlMapClientDaoSupport.
 */
package com.evratia.dao.report;

import com.evratia.domain.report.MovementSummaryListDomain;
import com.evratia.domain.report.OverstorageContainerDomain;
import com.evratia.domain.report.YardReportDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Statement ids all use the YardReport namespace. They must match the SQL map exactly, including
 * letter case, because iBATIS looks ids up as given.
 */
public class YardRpxDaoImpl extends SqlMapClientDaoSupport implements YardRpxDao {

	/**
	 * Splits the xSIZE filter into prefixes the statement can match on: "40HC" gives xSIZE2 "40"
	 * and xSIZE1 "4". A missing or empty xSIZE sets both keys to "". Any other value of fewer than
	 * two characters makes substring(0, 2) throw StringIndexOutOfBoundsException, and a non-String
	 * value throws ClassCastException.
	 */
	public List getInYardContainerList(HashMap xHM) throws DataAccessException {
		String xSIZE = (xHM.get("xSIZE") == null) ? "" : (String) xHM.get("xSIZE");
		// Writing "" in this branch means the statement always finds both prefix keys present,
		// even when no size filter was given.
		if ("".equals(xSIZE)) {
			xHM.put("xSIZE2", "");
			xHM.put("xSIZE1", "");
		} else {
			xHM.put("xSIZE2", xSIZE.substring(0, 2));
			xHM.put("xSIZE1", xSIZE.substring(0, 1));
		}
		return getSqlMapClientTemplate().queryForList("YardReport.selectInYardContainerList", xHM);
	}

	/**
	 * Builds the same xSIZE2/xSIZE1 prefixes as getInYardContainerList, so the summary and the
	 * list filter sizes the same way. The same one-character limit applies.
	 */
	public List getInYardContainerSummary(HashMap xHM) throws DataAccessException {
		String xSIZE = (xHM.get("xSIZE") == null) ? "" : (String) xHM.get("xSIZE");
		if ("".equals(xSIZE)) {
			xHM.put("xSIZE2", "");
			xHM.put("xSIZE1", "");
		} else {
			xHM.put("xSIZE2", xSIZE.substring(0, 2));
			xHM.put("xSIZE1", xSIZE.substring(0, 1));
		}
		return getSqlMapClientTemplate().queryForList("YardReport.selectInYardContainerSummary", xHM);
	}

	/**
	 * Joins each date with its time into one value so the statement can compare a single combined
	 * bound. An 8-character date and a 4-character time give a 12-character key. A missing part
	 * counts as "", so a missing time leaves the date as it was.
	 */
	public List getMovementList(HashMap xHM) throws DataAccessException {
		String xFrdate = (xHM.get("xFrdate") == null) ? "" : (String) xHM.get("xFrdate");
		String xFRTIME = (xHM.get("xFRTIME") == null) ? "" : (String) xHM.get("xFRTIME");
		String xTODATE = (xHM.get("xTODATE") == null) ? "" : (String) xHM.get("xTODATE");
		String xTOTIME = (xHM.get("xTOTIME") == null) ? "" : (String) xHM.get("xTOTIME");

		// This overwrites xFrdate and xTODATE in the caller's map. Calling again with the same map
		// therefore appends the time a second time.
		xHM.put("xFrdate", xFrdate + xFRTIME);
		xHM.put("xTODATE", xTODATE + xTOTIME);

		return getSqlMapClientTemplate().queryForList("YardReport.selectMovementList", xHM);
	}

	/**
	 * Same date-plus-time merge as getMovementList, applied before the summary statement runs. The
	 * merged values stay in the caller's map afterwards.
	 */
	public List getMovementSummary(HashMap xHM) throws DataAccessException {
		String xFrdate = (xHM.get("xFrdate") == null) ? "" : (String) xHM.get("xFrdate");
		String xFRTIME = (xHM.get("xFRTIME") == null) ? "" : (String) xHM.get("xFRTIME");
		String xTODATE = (xHM.get("xTODATE") == null) ? "" : (String) xHM.get("xTODATE");
		String xTOTIME = (xHM.get("xTOTIME") == null) ? "" : (String) xHM.get("xTOTIME");

		xHM.put("xFrdate", xFrdate + xFRTIME);
		xHM.put("xTODATE", xTODATE + xTOTIME);
		return getSqlMapClientTemplate().queryForList("YardReport.selectMovementSummary", xHM);
	}

	/**
	 * This method and the query methods after it, up to getGroundSlotOccupancyList, hand the map
	 * on untouched. Any filter keys must already be in the form their statement expects.
	 */
	public List getContainerCustomsInventoryListInyard(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectContainerCustomsInventoryListInyard", xHM);
	}

	public List getContainerCustomsInventoryListDate(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectContainerCustomsInventoryListDate", xHM);
	}

	public List getContainerCustomsInventorySummaryInyard(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectContainerCustomsInventorySummaryInyard", xHM);
	}

	public List getContainerCustomsInventorySummaryDate(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectContainerCustomsInventorySummaryDate", xHM);
	}

	/**
	 * The InYard, All and Period variants differ only in which statement runs. Choosing the scope
	 * is left to the caller, not to any key this class sets.
	 */
	public List getOverStorageContainerListInyard(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectOverStorageContainerListInyard", xHM);
	}

	public List getOverStorageContainerListAll(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectOverStorageContainerListAll", xHM);
	}

	public List getOverStorageContainerListPeriod(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectOverStorageContainerListPeriod", xHM);
	}

	public List getOverStorageContainerSummaryInyard(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectOverStorageContainerSummaryInyard", xHM);
	}

	public List getOverStorageContainerSummaryAll(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectOverStorageContainerSummaryAll", xHM);
	}

	public List getOverStorageContainerSummaryPeriod(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectOverStorageContainerSummaryPeriod", xHM);
	}

	/**
	 * A plain pass-through like the customs and over-storage queries above it. It adds no
	 * defaults.
	 */
	public List getStorageContainerList(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectStorageContainerList", xHM);
	}

	public List getStorageContainerSummary(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectStorageContainerSummary", xHM);
	}

	/**
	 * The three stacking summaries group the same data by block, operator or POD in their
	 * statements. The Java method names are spelled "Blcok", but the statement ids use "Block".
	 */
	public List getBlcokStackingSummaryListBlock(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectBlockStackingSummaryListBlock", xHM);
	}

	public List getBlcokStackingSummaryListOperator(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectBlockStackingSummaryListOperator", xHM);
	}

	public List getBlcokStackingSummaryListPOD(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectBlockStackingSummaryListPOD", xHM);
	}

	/**
	 * Copies the three arguments into the map under fromdate, todate and bulk, replacing any
	 * entries already under those keys. The statement sees these together with the caller's other
	 * entries. Null arguments are stored as null.
	 */
	public List getGroundSlotOccupancyList(String xFromDate, String xToDate, String xStackingBlock, HashMap xHM) throws DataAccessException {
		xHM.put("fromdate", xFromDate);
		xHM.put("todate", xToDate);
		xHM.put("bulk", xStackingBlock);
		return getSqlMapClientTemplate().queryForList("YardReport.selectGroundSlotOccupancyList", xHM);
	}

	/**
	 * Each incomplete-container method runs its own statement, chosen by the suffix in its name.
	 * Nothing else differs between them.
	 */
	public List getIncompletedContainerListGIY(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectIncompletedContainerListGIY", xHM);
	}

	public List getIncompletedContainerListQYG(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectIncompletedContainerListQYG", xHM);
	}

	public List getIncompletedContainerListOYG(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectIncompletedContainerListOYG", xHM);
	}

	public List getIncompletedContainerListOYS(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectIncompletedContainerListOYS", xHM);
	}

	public List getIncompletedContainerListSDY(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectIncompletedContainerListSDY", xHM);
	}

	public List getIncompletedContainerListGIS(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectIncompletedContainerListGIS", xHM);
	}

	public List getIncompletedContainerListSDG(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectIncompletedContainerListSDG", xHM);
	}

	/**
	 * A pass-through query whose parameters come entirely from the caller's map.
	 */
	public List getRemainYardVolumeofEachVessel(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectRemainYardVolumeofEachVessel", xHM);
	}

	/**
	 * The vessel and period handling lists, and the two summaries that follow, all pass the map
	 * through unchanged.
	 */
	public List getVesselAwkwardHandlingList(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectVesselAwkwardHandlingList", xHM);
	}

	public List getVesselReeferHandlingList(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectVesselReeferHandlingList", xHM);
	}

	public List getPeriodAwkwardHandlingList(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectPeriodAwkwardHandlingList", xHM);
	}

	public List getPeriodReeferHandlingList(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectPeriodReeferHandlingList", xHM);
	}

	public List getAwkwardHandlingSummary(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectAwkwardHandlingSummary", xHM);
	}

	public List getReeferHandlingSummary(HashMap xHM) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("YardReport.selectReeferHandlingSummary", xHM);
	}

	/**
	 * Builds a fresh map, so the caller has nothing to mutate. The single result is cast to
	 * Integer and auto-unboxed to int. If the statement returns no row, that null makes the
	 * unboxing throw NullPointerException.
	 */
	public int getDayCount(String xMonth1, String xMonth2) throws DataAccessException {
		HashMap xHM = new HashMap();
		xHM.put("fromMonth", xMonth1);
		xHM.put("toMonth", xMonth2);
		return (Integer) getSqlMapClientTemplate().queryForObject("YardReport.selectDayCount", xHM);
	}

	/**
	 * The caller supplies the statement id as xTplNm, so this method can run any mapped statement.
	 * The cast succeeds only when the template hands back an ArrayList. The element type is not
	 * checked at runtime, so a statement that maps to another class fails only when an element is
	 * read as YardReportDomain.
	 */
	public Collection<YardReportDomain> getInYardContainerListGrid(HashMap xHM, String xTplNm) {
		return (ArrayList<YardReportDomain>) getSqlMapClientTemplate().queryForList(xTplNm, xHM);
	}

	/**
	 * Same pattern as getInYardContainerListGrid, but with a raw Collection, so callers cast
	 * elements themselves.
	 */
	public Collection getInYardContainerSummaryGrid(HashMap xHM, String xTplNm) {
		return (ArrayList) getSqlMapClientTemplate().queryForList(xTplNm, xHM);
	}

	public Collection getStorageContainerListGrid(HashMap xHM, String xTplNm) {
		return (ArrayList) getSqlMapClientTemplate().queryForList(xTplNm, xHM);
	}

	public Collection getStorageContainerSummaryGrid(HashMap xHM, String xTplNm) {
		return (ArrayList) getSqlMapClientTemplate().queryForList(xTplNm, xHM);
	}

	public Collection getBlcokStackingSummaryListBlockGrid(HashMap xHM, String xTplNm) {
		return (ArrayList) getSqlMapClientTemplate().queryForList(xTplNm, xHM);
	}

	public Collection getBlockStackingSummaryListOperatorGrid(HashMap xHM, String xTplNm) {
		return (ArrayList) getSqlMapClientTemplate().queryForList(xTplNm, xHM);
	}

	public Collection getBlcokStackingSummaryListPODGrid(HashMap xHM, String xTplNm) {
		return (ArrayList) getSqlMapClientTemplate().queryForList(xTplNm, xHM);
	}

	/**
	 * The ground-slot grid does not set fromdate, todate or bulk. The caller's map must already
	 * carry whatever keys the named statement reads.
	 */
	public Collection getGroundSlotOccupancyListGrid(HashMap xHM, String xTplNm) {
		return (ArrayList) getSqlMapClientTemplate().queryForList(xTplNm, xHM);
	}

	/**
	 * Returns the raw rows of the caller-named statement rather than unboxing one Integer as
	 * getDayCount does. An empty list here is the counterpart of the null case there.
	 */
	public Collection getDayCountGrid(HashMap xHM, String xTplNm) {
		return (ArrayList) getSqlMapClientTemplate().queryForList(xTplNm, xHM);
	}

	/**
	 * The incomplete-container grid methods differ only in name. Which statement runs depends
	 * entirely on xTplNm.
	 */
	public Collection<YardReportDomain> getIncompletedContainerListGIYGrid(HashMap xHM, String xTplNm) {
		return (ArrayList<YardReportDomain>) getSqlMapClientTemplate().queryForList(xTplNm, xHM);
	}

	public Collection<YardReportDomain> getIncompletedContainerListQYGGrid(HashMap xHM, String xTplNm) {
		return (ArrayList<YardReportDomain>) getSqlMapClientTemplate().queryForList(xTplNm, xHM);
	}

	public Collection<YardReportDomain> getIncompletedContainerListOYGGrid(HashMap xHM, String xTplNm) {
		return (ArrayList<YardReportDomain>) getSqlMapClientTemplate().queryForList(xTplNm, xHM);
	}

	public Collection<YardReportDomain> getIncompletedContainerListOYSGrid(HashMap xHM, String xTplNm) {
		return (ArrayList<YardReportDomain>) getSqlMapClientTemplate().queryForList(xTplNm, xHM);
	}

	public Collection<YardReportDomain> getIncompletedContainerListSDYGrid(HashMap xHM, String xTplNm) {
		return (ArrayList<YardReportDomain>) getSqlMapClientTemplate().queryForList(xTplNm, xHM);
	}

	public Collection<YardReportDomain> getIncompletedContainerListGISGrid(HashMap xHM, String xTplNm) {
		return (ArrayList<YardReportDomain>) getSqlMapClientTemplate().queryForList(xTplNm, xHM);
	}

	public Collection<YardReportDomain> getIncompletedContainerListSDGGrid(HashMap xHM, String xTplNm) {
		return (ArrayList<YardReportDomain>) getSqlMapClientTemplate().queryForList(xTplNm, xHM);
	}

	/**
	 * A raw ArrayList of rows from the caller-named statement.
	 */
	public Collection getRemainYardVolumeofEachVesselGrid(HashMap xHM, String xTplNm) {
		return (ArrayList) getSqlMapClientTemplate().queryForList(xTplNm, xHM);
	}

	/**
	 * Runs the same statement as getMovementSummary but skips the date-plus-time merge. The map's
	 * xFrdate and xTODATE reach the statement exactly as the caller set them. The List<String>
	 * type is not checked against the rows.
	 */
	public List<String> selectMovementSummary(HashMap xHM) {
		return getSqlMapClientTemplate().queryForList("YardReport.selectMovementSummary", xHM);
	}

	/**
	 * The grid statement is fixed here rather than passed in. Rows are declared as
	 * MovementSummaryListDomain through an unchecked cast.
	 */
	public ArrayList<MovementSummaryListDomain> selectMovementSummaryGrid(HashMap xHM) {
		return (ArrayList<MovementSummaryListDomain>) getSqlMapClientTemplate().queryForList("YardReport.selectMovementSummaryGrid", xHM);
	}

	/**
	 * The Grid partner of selectMovementList, running the fixed statement
	 * YardReport.selectMovementListGrid.
	 */
	public ArrayList selectMovementListGrid(HashMap xHM) {
		return (ArrayList) getSqlMapClientTemplate().queryForList("YardReport.selectMovementListGrid", xHM);
	}

	/**
	 * Like selectMovementSummary, this runs getMovementList's statement without merging date and
	 * time.
	 */
	public List<String> selectMovementList(HashMap xHM) {
		return getSqlMapClientTemplate().queryForList("YardReport.selectMovementList", xHM);
	}

	/**
	 * The id here is spelled with "Overstorage" and "InYard". That differs in letter case from the
	 * ids in getOverStorageContainerListInyard, so the two methods run separate statements.
	 */
	public List<String> selectOverstorageContainerListInYard(HashMap xHM) {
		return getSqlMapClientTemplate().queryForList("YardReport.selectOverstorageContainerListInYard", xHM);
	}

	/**
	 * Each over-storage select method below is paired with a Grid method. The Grid method runs the
	 * same id with a "Grid" suffix and returns an ArrayList declared as
	 * OverstorageContainerDomain.
	 */
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerListInYardGrid(HashMap xHM) {
		return (ArrayList<OverstorageContainerDomain>) getSqlMapClientTemplate().queryForList("YardReport.selectOverstorageContainerListInYardGrid",
				xHM);
	}

	public List<String> selectOverstorageContainerListAll(HashMap xHM) {
		return getSqlMapClientTemplate().queryForList("YardReport.selectOverstorageContainerListAll", xHM);
	}

	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerListAllGrid(HashMap xHM) {
		return (ArrayList<OverstorageContainerDomain>) getSqlMapClientTemplate().queryForList("YardReport.selectOverstorageContainerListAllGrid", xHM);
	}

	/**
	 * Period filtering relies entirely on keys the caller put in the map; no date merge happens
	 * here.
	 */
	public List<String> selectOverstorageContainerListPeriod(HashMap xHM) {
		return getSqlMapClientTemplate().queryForList("YardReport.selectOverstorageContainerListPeriod", xHM);
	}

	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerListPeriodGrid(HashMap xHM) {
		return (ArrayList<OverstorageContainerDomain>) getSqlMapClientTemplate().queryForList("YardReport.selectOverstorageContainerListPeriodGrid",
				xHM);
	}

	/**
	 * The id uses "InYard", in contrast to "Inyard" in getOverStorageContainerSummaryInyard, so
	 * each runs its own statement.
	 */
	public List<String> selectOverstorageContainerSummaryInYard(HashMap xHM) {
		return getSqlMapClientTemplate().queryForList("YardReport.selectOverstorageContainerSummaryInYard", xHM);
	}

	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerSummaryInYardGrid(HashMap xHM) {
		return (ArrayList<OverstorageContainerDomain>) getSqlMapClientTemplate().queryForList("YardReport.selectOverstorageContainerSummaryInYardGrid",
				xHM);
	}

	public List<String> selectOverstorageContainerSummaryAll(HashMap xHM) {
		return getSqlMapClientTemplate().queryForList("YardReport.selectOverstorageContainerSummaryAll", xHM);
	}

	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerSummaryAllGrid(HashMap xHM) {
		return (ArrayList<OverstorageContainerDomain>) getSqlMapClientTemplate().queryForList("YardReport.selectOverstorageContainerSummaryAllGrid", xHM);
	}

	public List<String> selectOverstorageContainerSummaryPeriod(HashMap xHM) {
		return getSqlMapClientTemplate().queryForList("YardReport.selectOverstorageContainerSummaryPeriod", xHM);
	}

	/**
	 * Last of the over-storage pairs. The unchecked cast means a statement mapped to another row
	 * type fails only when an element is read as OverstorageContainerDomain.
	 */
	public ArrayList<OverstorageContainerDomain> selectOverstorageContainerSummaryPeriodGrid(HashMap xHM) {
		return (ArrayList<OverstorageContainerDomain>) getSqlMapClientTemplate().queryForList("YardReport.selectOverstorageContainerSummaryPeriodGrid",
				xHM);
	}
}
