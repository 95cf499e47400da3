/*
 * Declares the generation report data access operations. Reads take a raw HashMap of parameters
 * and return strings or map rows. Writes delete and insert statistics and GC statistics records,
 * update a voyage, and check whether statistics exist. The map keys each call needs are set by its
 * mapped statement, not by this interface.
 */
package com.evratia.dao.statistics;

import com.evratia.domain.report.StatisticsDomain;
import com.evratia.domain.report.StatisticsGCDomain;
import com.evratia.domain.report.VsbVoyageDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface GenerationRpxDao {

	List<String> selectStevedorageProductivity(HashMap hm);

	ArrayList<HashMap> selectStevedorageProductivityGrid(HashMap hm);

	List<String> selectGantryCraneAll(HashMap hm);

	ArrayList<HashMap> selectGantryCraneAllGrid(HashMap hm);

	ArrayList<HashMap> selectGenerationCheck(HashMap hm);

	int deleteStatisticsGC(HashMap hm);

	int deleteStatistics(HashMap hm);

	HashMap selectTTLWorkTime(HashMap hm);

	HashMap selectShiftTime(HashMap hm);

	ArrayList<HashMap> selectDisloadTime(HashMap hm);

	ArrayList<HashMap> selectGrossWorkTime(HashMap hm);

	ArrayList<HashMap> selectNetWorkTime(HashMap hm);

	ArrayList<HashMap> selectTTLVANTEU(HashMap hm);

	int insertStatisticsGC(StatisticsGCDomain parameterObject);

	int insertStatistics(StatisticsDomain parameterObject);

	int updateVsbVoyage(VsbVoyageDomain parameterObject);

	String existStatistics(HashMap hm);

}
