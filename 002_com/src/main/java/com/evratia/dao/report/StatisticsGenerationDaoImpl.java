/*
 * Reads and writes the statistics generation report data. Each method passes its argument to one
 * named statement of the StatisticsGenerationReport SQL map, runs it through the Spring iBatis
 * template inherited from SqlMapClientDaoSupport, and casts the result to the declared type. Most
 * report queries come in pairs: one list feeds the printed report and one list of HashMap rows
 * feeds a grid. The other methods read work-time and volume figures, check whether statistics
 * already exist, and delete or insert statistics rows. The class keeps no state of its own, so the
 * order of deletes and inserts and any transaction boundary are up to the caller.
 */
package com.evratia.dao.report;

import com.evratia.domain.report.StatisticsDomain;
import com.evratia.domain.report.StatisticsGCDomain;
import com.evratia.domain.report.VsbVoyageDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class StatisticsGenerationDaoImpl extends SqlMapClientDaoSupport implements StatisticsGenerationDao {

	/**
	 * The SQL that runs is chosen by the mapped statement id, not the method name. Here that id is
	 * selectPNCProductivityReport, and the grid method below uses selectPNCProductivityGrid.
	 */
	@SuppressWarnings("unchecked")
	public List<String> selectStevedorageProductivity(HashMap requestMap) {
		return (List<String>)  getSqlMapClientTemplate().queryForList("StatisticsGenerationReport.selectPNCProductivityReport", requestMap);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> selectStevedorageProductivityGrid(HashMap requestMap) {
		return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("StatisticsGenerationReport.selectPNCProductivityGrid", requestMap);
	}

	@SuppressWarnings("unchecked")
	public List<String> selectGantryCraneAll(HashMap requestMap) {
		return (List<String>)  getSqlMapClientTemplate().queryForList("StatisticsGenerationReport.selectGantryCraneAll", requestMap);
	}
	
	
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> selectGantryCraneAllGrid(HashMap requestMap) {
		return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("StatisticsGenerationReport.selectGantryCraneAllGrid", requestMap);
	}
	
	/**
	 * Returns one HashMap per row, so an empty list means the statement matched nothing.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> selectGenerationCheck(HashMap requestMap) {
		return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("StatisticsGenerationReport.selectGenerationCheck", requestMap);
	}
	
	/**
	 * queryForObject returns null when the statement yields no row and fails when it yields more
	 * than one, so callers must handle a null map. The same holds for every single-row method in
	 * this class.
	 */
	@SuppressWarnings("unchecked")
	public HashMap selectMaeWorkQc(HashMap requestMap) {
		return (HashMap) getSqlMapClientTemplate().queryForObject("StatisticsGenerationReport.selectMaeWorkQc", requestMap);
	}
	
	/**
	 * Returns the number of rows removed, and 0 when nothing matches.
	 */
	public int deleteStatisticsGC(HashMap requestMap) {
		return  getSqlMapClientTemplate().delete("StatisticsGenerationReport.deleteStatisticsGC", requestMap);
	}
	
	public int deleteStatistics(HashMap requestMap) {
		return  getSqlMapClientTemplate().delete("StatisticsGenerationReport.deleteStatistics", requestMap);
	}
	
	@SuppressWarnings("unchecked")
	public HashMap selectTTLWorkTime(HashMap requestMap) {
		return (HashMap) getSqlMapClientTemplate().queryForObject("StatisticsGenerationReport.selectTTLWorkTime", requestMap);
	}
	
	@SuppressWarnings("unchecked")
	public HashMap selectTTLWorkTimeMae(HashMap requestMap) {
		return (HashMap) getSqlMapClientTemplate().queryForObject("StatisticsGenerationReport.selectTTLWorkTimeMae", requestMap);
	}
	
	@SuppressWarnings("unchecked")
	public HashMap selectShiftTime(HashMap requestMap) {
		return (HashMap) getSqlMapClientTemplate().queryForObject("StatisticsGenerationReport.selectShiftTime", requestMap);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> selectDisloadTime(HashMap requestMap) {
		return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("StatisticsGenerationReport.selectDisloadTime", requestMap);
	}

	@SuppressWarnings("unchecked")
	public HashMap selectDisloadVan(HashMap requestMap) {
		return (HashMap) getSqlMapClientTemplate().queryForObject("StatisticsGenerationReport.selectDisloadVan", requestMap);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> selectGrossWorkTime(HashMap requestMap) {
		return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("StatisticsGenerationReport.selectGrossWorkTime", requestMap);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> selectLashingTimeGC(HashMap requestMap) {
		return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("StatisticsGenerationReport.selectLashingTimeGC", requestMap);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> selectNetWorkTime(HashMap requestMap) {
		return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("StatisticsGenerationReport.selectNetWorkTime", requestMap);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> selectTTLVANTEU(HashMap requestMap) {
		return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("StatisticsGenerationReport.selectTTLVANTEU", requestMap);
	}

	/**
	 * The template's insert returns the key produced by the statement's selectKey, or null when
	 * the statement defines none. Null is reported as 1 so the caller still sees one inserted row.
	 * A returned key of 57 is passed back as 57.
	 */
	@SuppressWarnings("unchecked")
	public int insertStatisticsGC(StatisticsGCDomain statisticsGCDomain) {
		int i = 0;
		Integer result = (Integer) getSqlMapClientTemplate().insert("StatisticsGenerationReport.insertStatisticsGC",statisticsGCDomain);
		if(result == null) {
			i = 1;
		} else {
			i = result.intValue();
		}
		return i;
	}
	
	/**
	 * Uses the same null-to-1 rule as insertStatisticsGC, applied to the general statistics
	 * statement.
	 */
	@SuppressWarnings("unchecked")
	public int insertStatistics(StatisticsDomain statisticsDomain) {
		int i = 0;
		Integer result = (Integer) getSqlMapClientTemplate().insert("StatisticsGenerationReport.insertStatistics",statisticsDomain);
		if(result == null) {
			i = 1;
		} else {
			i = result.intValue();
		}
		return i;
	}
	
	/**
	 * Sends the mapped updateVsbVoyage statement through the template's delete call. That call
	 * returns the affected-row count whatever the SQL verb is.
	 */
	public int updateVsbVoyage(VsbVoyageDomain vsbVoyageDomain) {
		return getSqlMapClientTemplate().delete("StatisticsGenerationReport.updateVsbVoyage", vsbVoyageDomain);
	}
	
	/**
	 * Returns the single String column of the first matching row, or null when no row matches.
	 */
	@SuppressWarnings("unchecked")
	public String existStatistics(HashMap requestMap) {
		return (String) getSqlMapClientTemplate().queryForObject("StatisticsGenerationReport.existStatistics", requestMap);
	}
	
	
	
}
