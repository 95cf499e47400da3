/*
 * Declares the data access for generating statistics. It reads work, shift, disload, lashing,
 * net-work and van/TEU figures, deletes earlier statistics rows, inserts StatisticsDomain and
 * StatisticsGCDomain records and updates a VsbVoyageDomain. Every delete, insert and update method
 * returns an int, and existStatistics returns a String.
 */
package com.evratia.dao.report;

import com.evratia.domain.report.StatisticsDomain;
import com.evratia.domain.report.StatisticsGCDomain;
import com.evratia.domain.report.VsbVoyageDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface StatisticsGenerationDao {
	/**
	 * The first two reports follow the report pattern of a List<String> query paired with a Grid
	 * variant returning ArrayList<HashMap>.
	 */
	public List<String> selectStevedorageProductivity(HashMap hm);
	public ArrayList<HashMap> selectStevedorageProductivityGrid(HashMap hm);
	public List<String> selectGantryCraneAll(HashMap hm);
	public ArrayList<HashMap> selectGantryCraneAllGrid(HashMap hm);
	public ArrayList<HashMap> selectGenerationCheck(HashMap hm);
	
	public HashMap selectMaeWorkQc(HashMap map);
	public int deleteStatisticsGC(HashMap map);
	public int deleteStatistics(HashMap map);
	public HashMap selectTTLWorkTime(HashMap map);
	public HashMap selectTTLWorkTimeMae(HashMap map);
	public HashMap selectShiftTime(HashMap map);
	public ArrayList<HashMap> selectDisloadTime(HashMap map);
	public HashMap selectDisloadVan(HashMap map);
	public ArrayList<HashMap> selectGrossWorkTime(HashMap map);
	public ArrayList<HashMap> selectLashingTimeGC(HashMap map);
	public ArrayList<HashMap> selectNetWorkTime(HashMap map);
	public ArrayList<HashMap> selectTTLVANTEU(HashMap map);
	public int insertStatisticsGC(StatisticsGCDomain statisticsGC);
	public int insertStatistics(StatisticsDomain statistics);
	public int updateVsbVoyage(VsbVoyageDomain vsbVoyage);
	public String existStatistics(HashMap map);
}
