/*
 * Remote statistics service contract. It selects report groups, reports, data model rows and
 * vessel, lane and port codes, and it checks, inserts, updates and deletes reports and report
 * groups, all through a HashMap of parameters. The test runs this order: delete the group, insert
 * it, check that the count is 1, insert the report, then delete the report before the group.
 */
package com.evratia.server.stats.basic;

import com.evratia.server.stats.domain.CreateDataModelDomain;
import com.evratia.server.stats.domain.LaneCodeListDomain;
import com.evratia.server.stats.domain.PortCodeListDomain;
import com.evratia.server.stats.domain.StatisticsReportGroupListDomain;
import com.evratia.server.stats.domain.StatsPortPlanListDomain;
import com.evratia.server.stats.domain.VesselCodeListDomain;
import java.util.ArrayList;
import java.util.HashMap;

public interface IStatsManager {

	/**
	 * Selects take a domain object and the map; the test passes a new, empty domain object and
	 * puts its real criteria, such as rptGrpNm, in the map.
	 */
	ArrayList<StatisticsReportGroupListDomain> SelectStatisticsReportGroupList(StatisticsReportGroupListDomain vo, HashMap<String, Object> map);
	ArrayList<CreateDataModelDomain> SelectCreateDataModel(CreateDataModelDomain vo, HashMap<String, Object> map);
	ArrayList<StatisticsReportGroupListDomain> SelectStatisticsReportDetail(StatisticsReportGroupListDomain vo, HashMap<String, Object> map);
	ArrayList<StatisticsReportGroupListDomain> SelectStatisticsReportGroupDetail(StatisticsReportGroupListDomain vo, HashMap<String, Object> map);
	/**
	 * StatsPortPlanList takes only a raw HashMap and no domain object, unlike the other selects.
	 */
	ArrayList<StatsPortPlanListDomain> StatsPortPlanList(HashMap map);
	ArrayList<VesselCodeListDomain> SelectVesselCodeList(VesselCodeListDomain vo, HashMap<String, Object> map);
	ArrayList<LaneCodeListDomain> SelectLaneCodeList(LaneCodeListDomain vo, HashMap<String, Object> map);
	ArrayList<PortCodeListDomain> SelectPortCodeList(PortCodeListDomain vo, HashMap<String, Object> map);
	/**
	 * Check methods return a count, and the test expects 1 right after an insert as proof that the
	 * row exists.
	 */
	int CheckStatisticsReport(HashMap<String, Object> map);
	/**
	 * Deletes, inserts and updates return nothing, so callers confirm the effect through a later
	 * Check or Select.
	 */
	void DeleteStatisticsReport(HashMap<String, Object> map);
	void InsertStatisticsReport(HashMap<String, Object> map);
	void UpdateStatisticsReport(HashMap<String, Object> map);
	int CheckStatisticsReportGroup(HashMap<String, Object> map);
	void DeleteStatisticsGroupReport(HashMap<String, Object> map);
	void InsertStatisticsGroupReport(HashMap<String, Object> map);
	void UpdateStatisticsGroupReport(HashMap<String, Object> map);
	void DeleteStatsPln(HashMap<String, Object> map);
}
