/*
 * Declares the statistics data-access contract. Each method takes filter strings or a HashMap of
 * conditions, and either returns rows for a report or stores rows. The first group serves fixed
 * statistics such as volume, weight, bunker, BSA, and season and lane breakdowns. The second
 * serves the client's saved report layouts and code lists, with check methods returning an int
 * alongside insert, update and delete.
 */
package clt.oasis.server.stat.dao;

import clt.oasis.server.stat.model.StatBunkerRetrieveIB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface StatDao
{
  /**
   * Implementations bind arguments by position: SqlMapStatDao maps these three to its lane, dir
   * and port parameters, so callers must keep this order.
   */
  List getPerformance(String DIV,String PLDIUS,String OPER);

  List getVolume(String LANE,String VSL_CLSS,String PORT,String START_DATE,String END_DATE,String REPL,String REVERSE,String START_CLSS);

  List getAvgWeight(String LANE,String VSL_CLSS,String PORT,String START_DATE,String END_DATE,String REPL,String REVERSE,String START_CLSS);

  /**
   * SqlMapStatDao runs this as statement getVvd_stat, with the two arguments bound as lane and
   * vsl.
   */
  List getVvd(String AM_PM,String START_DATE);

  List getBunker(String lane,String START_DATE,String END_DATE,String Route,String LEG_FROM,String LEG_TO);

  void setBunker(ArrayList bunkers);

  List getPattern(String LANE,String CALLING_PORT, String VSL_CLSS,String YEAR,String REPL,String REVERSE,String DIV,String OPER);

  /**
   * Returns a single row rather than a list.
   */
  StatBunkerRetrieveIB getKc(String LANE,String DEFAULT_ROUTE,String route,String vvd);

  List getVvdCount(String LANE,String OOG,String REV,String F,
				   String P, String DIV, String CNTR_25, String CNTR_45,String REGLAR );

  List getStatistics(String LANE, String SEASON, String POL, String POD,
					 String VSL_CLSS, String GRP_VSL_CLSS, String F_Or_E);

  List getStatisticsVoyage(String LANE, String SEASON, String POL, String POD,
						   String VSL_CLSS, String GRP_VSL_CLSS, String F_Or_E);

  List getStatisticsLane(String SEASON, String VSL_CLSS, String F_Or_E);

  List getColumnItem(String OPT,String F_OR_E);

  List getColumnItemLane(String OPT,String F_OR_E);

  List getStatisticsWgt(String LANE, String SEASON, String POL, String POD,
					 String VSL_CLSS, String GRP_VSL_CLSS, String F_Or_E);

  List getStatisticsSeasonLane(String LANE, String VSL_CLSS, String F_Or_E);

  List getStatisticsSeasonWgtLane(String LANE, String VSL_CLSS, String F_Or_E);

  List getStatisticsTeu(String LANE, String VSL_CLSS, String F_Or_E);

  List getStatisticsWgtLane(String LANE, String VSL_CLSS, String F_Or_E);

  /**
   * Declared as ArrayList, which SqlMapStatDao obtains by casting the query's List.
   */
  public ArrayList getStatBsa(String lane,String POL,String POD);

  public ArrayList getStatBsaVvd(String lane,String POL,String POD);

  /**
   * Returns a map keyed by each row's key column, not a list of rows.
   */
  public HashMap getSqlRecord(String colItem, String rowItem,String PART1,String PART2);

  public ArrayList getSqlItems(String lane,String vsl_clss,String opt);

  // the client's statistics report layouts, data model and code lists (IStatsManager)
  public List selectStatisticsReportGroupList(HashMap map);

  public List selectStatisticsReportDetail(HashMap map);

  public List selectStatisticsReportGroupDetail(HashMap map);

  public List selectCreateDataModel(HashMap map);

  public List selectVesselCodeList(HashMap map);

  public List selectLaneCodeList(HashMap map);

  public List selectPortCodeList(HashMap map);

  public int checkStatisticsReport(HashMap map);

  public void insertStatisticsReport(HashMap map);

  public void updateStatisticsReport(HashMap map);

  public void deleteStatisticsReport(HashMap map);

  public int checkStatisticsReportGroup(HashMap map);

  public void insertStatisticsGroupReport(HashMap map);

  public void updateStatisticsGroupReport(HashMap map);

  public void deleteStatisticsGroupReport(HashMap map);
}
