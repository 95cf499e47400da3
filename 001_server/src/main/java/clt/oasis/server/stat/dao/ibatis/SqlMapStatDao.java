/*
 * Implements StatDao on iBATIS through Spring's SqlMapClientDaoSupport. Each method either copies
 * its arguments into a parameter map or passes the caller's HashMap as is, then runs one named
 * mapped statement through getSqlMapClientTemplate. The map keys and statement ids form the
 * contract with the SQL map, and several ids differ from the method names, so renaming either side
 * must be matched there. The SqlMapClient must be injected into the support class before any call.
 * setBunker is the only method with logic of its own, choosing each row's statement from its
 * adjust flag.
 */
package clt.oasis.server.stat.dao.ibatis;

import clt.oasis.server.stat.dao.StatDao;
import clt.oasis.server.stat.model.StatBunker;
import clt.oasis.server.stat.model.StatBunkerRetrieveIB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SqlMapStatDao extends SqlMapClientDaoSupport implements StatDao
{
  /**
   * Arguments are bound by position, so the interface's PORT through START_CLSS arrive here as
   * oper, dir, start, end, op1 and op2. getPattern and getVolume use the same eight keys.
   */
  public List getAvgWeight(String lane, String vsl, String oper, String dir,
						   String start, String end, String op1, String op2) 
  {
	Map queryParam = new HashMap();
	queryParam.put("lane",    	  lane);
	queryParam.put("vsl",         vsl);
	queryParam.put("oper",        oper);
	queryParam.put("dir",         dir);
	queryParam.put("start",       start);
	queryParam.put("end",         end);
	queryParam.put("op1",         op1);
	queryParam.put("op2",         op2);
    return getSqlMapClientTemplate().queryForList("getAvgWeight", queryParam);
  }

  public List getBunker(String lane,String vslClss,String vsl,String port,String start,String end) 
  {
	Map queryParam = new HashMap();
	queryParam.put("lane",    	  lane);
	queryParam.put("vslClss",     vslClss);
	queryParam.put("vsl",         vsl);
	queryParam.put("port",        port);
	queryParam.put("start",       start);
	queryParam.put("end",         end);
    return getSqlMapClientTemplate().queryForList("getBunker", queryParam);
  }

  /**
   * queryForObject expects at most one row; when no row matches it returns null, which the cast
   * passes through.
   */
  public StatBunkerRetrieveIB getKc(String lane,String leg,String dir,String season) 
  {
	Map queryParam = new HashMap();
	queryParam.put("lane",    	    lane);
	queryParam.put("leg",           leg);
	queryParam.put("dir",           dir);
	queryParam.put("season",        season);
    return (StatBunkerRetrieveIB)getSqlMapClientTemplate().queryForObject("getKc",queryParam);
  }

  public List getPattern(String lane,String vsl,String oper,String dir,String start,String end,String op1,String op2) 
  {
	Map queryParam = new HashMap();
	queryParam.put("lane",    	  lane);
	queryParam.put("vsl",         vsl);
	queryParam.put("oper",        oper);
	queryParam.put("dir",         dir);
	queryParam.put("start",       start);
	queryParam.put("end",         end);
	queryParam.put("op1",         op1);
	queryParam.put("op2",         op2);
    return getSqlMapClientTemplate().queryForList("getPattern", queryParam);
  }

  public List getPerformance(String lane,String dir,String port) 
  {
	Map queryParam = new HashMap();
	queryParam.put("lane",    	lane);
	queryParam.put("dir",       dir);
	queryParam.put("port",      port);
    return getSqlMapClientTemplate().queryForList("getPerformance", queryParam);
  }

  public List getVolume(String lane,String vsl,String oper,String dir,String start,String end,String op1,String op2) 
  {
	Map queryParam = new HashMap();
	queryParam.put("lane",    	  lane);
	queryParam.put("vsl",         vsl);
	queryParam.put("oper",        oper);
	queryParam.put("dir",         dir);
	queryParam.put("start",       start);
	queryParam.put("end",         end);
	queryParam.put("op1",         op1);
	queryParam.put("op2",         op2);
    return getSqlMapClientTemplate().queryForList("getVolume", queryParam);
  }

  public List getVvd(String lane,String vsl) 
  {
	Map queryParam = new HashMap();
	queryParam.put("lane",    	  lane);
	queryParam.put("vsl",         vsl);
    // The statement id is getVvd_stat, not getVvd.
    return getSqlMapClientTemplate().queryForList("getVvd_stat", queryParam);
  }

  public void setBunker(ArrayList bunkers)
  {
	StatBunker stbBunker = new StatBunker();

	// Rows are sent one statement each, in list order: adjust N inserts, U updates, D deletes, and
	// any other value sends nothing.
	for(int lop=0; lop<bunkers.size(); lop++)
	{
	  stbBunker = (StatBunker)bunkers.get(lop);
	  // getAdjust must not be null, since equals is called on its result.
	  if(stbBunker.getAdjust().equals("N"))
	  {
		getSqlMapClientTemplate().insert("setBunker.Insert", stbBunker);
	  }
	  else if(stbBunker.getAdjust().equals("U"))
	  {
		getSqlMapClientTemplate().update("setBunker.Update", stbBunker);
	  }
	  else if(stbBunker.getAdjust().equals("D"))
	  {
		getSqlMapClientTemplate().delete("setBunker.Delete", stbBunker);
	  }

	  // Every row leaves with adjust A, so passing the same list again sends no statements. The
	  // caller's objects are changed in place.
	  if(stbBunker.getAdjust()!="A") stbBunker.setAdjust("A");
	}
  }

  public List getVvdCount(String vsl,String pol,String pod,String oper,String dir
						  ,String start,String end,String op1,String op2)
  {
	Map queryParam = new HashMap();
	queryParam.put("vsl",    	  vsl);
	queryParam.put("pol",    	  pol);
	queryParam.put("pod",         pod);
	queryParam.put("oper",        oper);
	queryParam.put("dir",         dir);
	queryParam.put("start",       start);
	queryParam.put("end",         end);
	queryParam.put("op1",         op1);
	queryParam.put("op2",         op2);
    return getSqlMapClientTemplate().queryForList("getVvdCount", queryParam);
  }

  /**
   * The seven-argument statistics queries (getStatistics, getStatisticsVoyage, getStatisticsWgt)
   * share the keys row, col, wh, wh2, fm, tm and type, and differ only in statement id.
   */
  public List getStatistics(String row,String col,String wh,String wh2,String fm,String tm,String type)
  {
	Map queryParam = new HashMap();
	queryParam.put("row",         row);
	queryParam.put("col",         col);
	queryParam.put("wh",          wh);
	queryParam.put("wh2",         wh2);
	queryParam.put("fm",          fm);
	queryParam.put("tm",          tm);
	queryParam.put("type",        type);
    return getSqlMapClientTemplate().queryForList("getStatistics", queryParam);
  }

  public List getStatisticsVoyage(String row,String col,String wh,String wh2,String fm,String tm,String type) 
  {
	Map queryParam = new HashMap();
	queryParam.put("row",         row);
	queryParam.put("col",         col);
	queryParam.put("wh",          wh);
	queryParam.put("wh2",         wh2);
	queryParam.put("fm",          fm);
	queryParam.put("tm",          tm);
	queryParam.put("type",        type);
    return getSqlMapClientTemplate().queryForList("getStatistics_voyage", queryParam);
  }

  /**
   * The three-argument lane, season and TEU queries share the keys row, col and wh, and each maps
   * to its own statement id.
   */
  public List getStatisticsLane(String row, String col, String wh) 
  {
	Map queryParam = new HashMap();
	queryParam.put("row",          row);
	queryParam.put("col",          col);
	queryParam.put("wh",           wh);
    return getSqlMapClientTemplate().queryForList("getStatistics_lane", queryParam);
  }

  public List getColumnItem(String opt,String wh) 
  {
	Map queryParam = new HashMap();
	queryParam.put("opt",    opt);
	queryParam.put("wh",     wh);
    return getSqlMapClientTemplate().queryForList("getColumnItem", queryParam);
  }

  public List getColumnItemLane(String opt,String wh) 
  {
	Map queryParam = new HashMap();
	queryParam.put("opt",    opt);
	queryParam.put("wh",     wh);
    return getSqlMapClientTemplate().queryForList("getColumnItem_lane", queryParam);
  }

  public List getStatisticsWgt(String row,String col,String wh,String wh2,String fm,String tm,String type)
  {
	Map queryParam = new HashMap();
	queryParam.put("row",         row);
	queryParam.put("col",         col);
	queryParam.put("wh",          wh);
	queryParam.put("wh2",         wh2);
	queryParam.put("fm",          fm);
	queryParam.put("tm",          tm);
	queryParam.put("type",        type);
    return getSqlMapClientTemplate().queryForList("getStatistics_wgt2", queryParam);
  }

  public List getStatisticsWgtLane(String row, String col, String wh) 
  {
	Map queryParam = new HashMap();
	queryParam.put("row",          row);
	queryParam.put("col",          col);
	queryParam.put("wh",           wh);
    return getSqlMapClientTemplate().queryForList("getStatistics_wgtlane", queryParam);
  }

  public List getStatisticsSeasonLane(String row, String col, String wh) 
  {
	Map queryParam = new HashMap();
	queryParam.put("row",          row);
	queryParam.put("col",          col);
	queryParam.put("wh",           wh);
    return getSqlMapClientTemplate().queryForList("getStatistics_seasonlane", queryParam);
  }

  public List getStatisticsSeasonWgtLane(String row, String col, String wh) 
  {
	Map queryParam = new HashMap();
	queryParam.put("row",          row);
	queryParam.put("col",          col);
	queryParam.put("wh",           wh);
    return getSqlMapClientTemplate().queryForList("getStatistics_seasonlane_wgt", queryParam);
  }

  public List getStatisticsTeu(String row, String col, String wh) 
  {
	Map queryParam = new HashMap();
	queryParam.put("row",          row);
	queryParam.put("col",          col);
	queryParam.put("wh",           wh);
    return getSqlMapClientTemplate().queryForList("getStatistics_teu", queryParam);
  }

  public ArrayList getStatBsa(String wh,String fm,String tm) 
  {
	Map queryParam = new HashMap();
	queryParam.put("wh",    wh);
	queryParam.put("fm",    fm);
	queryParam.put("tm",    tm);
    // The cast to ArrayList holds only while the template's list is an ArrayList. getStatBsaVvd
    // and getSqlItems make the same cast.
    return (ArrayList)getSqlMapClientTemplate().queryForList("getStatBsa", queryParam);
  }

  public ArrayList getStatBsaVvd(String wh,String fm,String tm) 
  {
	Map queryParam = new HashMap();
	queryParam.put("wh",    wh);
	queryParam.put("fm",    fm);
	queryParam.put("tm",    tm);
    return (ArrayList)getSqlMapClientTemplate().queryForList("getStatBsaVvd", queryParam);
  }

  public HashMap getSqlRecord(String COL,String ROW, String PARAM01, String PARAM02)
  {
	Map queryParam = new HashMap();
	queryParam.put("col",     COL);
	queryParam.put("row",     ROW);
	queryParam.put("whp",     PARAM01);
	queryParam.put("whs",     PARAM02);
    // queryForMap returns one entry per row, keyed by the row's key property with the row as its
    // value. Rows that share a key leave a single entry, from the last such row.
    return (HashMap)getSqlMapClientTemplate().queryForMap("getSqlRecord", queryParam, "key");
  }

  public ArrayList getSqlItems(String whv,String whp,String whs) 
  {
	Map queryParam = new HashMap();
	// The first argument is bound as items and the others as whp and whs, the same keys
	// getSqlRecord uses for its third and fourth arguments.
	queryParam.put("items",   whv);
	queryParam.put("whp",     whp);
	queryParam.put("whs",     whs);
    return (ArrayList)getSqlMapClientTemplate().queryForList("getSqlItems", queryParam);
  }

  public List selectStatisticsReportGroupList(HashMap map)
  {
    // From here on the caller's HashMap is passed unchanged as the parameter object, so its keys
    // must be the statement's parameter names.
    return getSqlMapClientTemplate().queryForList("selectStatisticsReportGroupList", map);
  }

  public List selectStatisticsReportDetail(HashMap map)
  {
    return getSqlMapClientTemplate().queryForList("selectStatisticsReportDetail", map);
  }

  public List selectStatisticsReportGroupDetail(HashMap map)
  {
    return getSqlMapClientTemplate().queryForList("selectStatisticsReportGroupDetail", map);
  }

  public List selectCreateDataModel(HashMap map)
  {
    return getSqlMapClientTemplate().queryForList("selectCreateDataModel", map);
  }

  public List selectVesselCodeList(HashMap map)
  {
    // The code-list statement ids carry a Stats prefix that the method names lack.
    return getSqlMapClientTemplate().queryForList("selectStatsVesselCodeList", map);
  }

  public List selectLaneCodeList(HashMap map)
  {
    return getSqlMapClientTemplate().queryForList("selectStatsLaneCodeList", map);
  }

  public List selectPortCodeList(HashMap map)
  {
    return getSqlMapClientTemplate().queryForList("selectStatsPortCodeList", map);
  }

  public int checkStatisticsReport(HashMap map)
  {
    // The statement must yield an Integer; a null result throws NullPointerException on intValue.
    // checkStatisticsReportGroup follows the same rule.
    return ((Integer)getSqlMapClientTemplate().queryForObject("checkStatisticsReport", map)).intValue();
  }

  public void insertStatisticsReport(HashMap map)
  {
    // Insert, update and delete return nothing to the caller, so the row counts from the
    // template's update and delete are dropped.
    getSqlMapClientTemplate().insert("insertStatisticsReport", map);
  }

  public void updateStatisticsReport(HashMap map)
  {
    getSqlMapClientTemplate().update("updateStatisticsReport", map);
  }

  public void deleteStatisticsReport(HashMap map)
  {
    getSqlMapClientTemplate().delete("deleteStatisticsReport", map);
  }

  public int checkStatisticsReportGroup(HashMap map)
  {
    return ((Integer)getSqlMapClientTemplate().queryForObject("checkStatisticsReportGroup", map)).intValue();
  }

  public void insertStatisticsGroupReport(HashMap map)
  {
    getSqlMapClientTemplate().insert("insertStatisticsGroupReport", map);
  }

  public void updateStatisticsGroupReport(HashMap map)
  {
    getSqlMapClientTemplate().update("updateStatisticsGroupReport", map);
  }

  public void deleteStatisticsGroupReport(HashMap map)
  {
    // Runs deleteStatisticsGroupReport with the caller's map; nothing here requires
    // checkStatisticsReportGroup to have been called first.
    getSqlMapClientTemplate().delete("deleteStatisticsGroupReport", map);
  }
}
