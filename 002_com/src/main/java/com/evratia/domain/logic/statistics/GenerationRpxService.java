/*
 * Declares statistics generation: generating and cancelling over an ArrayList, a generation check,
 * and time, VAN/TEU, GBP, NBP, GQCR, NQCR and work QC lookups. Several lookups come in two forms,
 * one that takes and returns a StatisticsDomain and one that works on HashMaps. Generation,
 * cancellation, the check, the insert and the update all return a ResultDataDomain.
 */
package com.evratia.domain.logic.statistics;

import com.evratia.domain.ResultDataDomain;

import java.util.ArrayList;
import java.util.HashMap;
import com.evratia.domain.report.StatisticsDomain;
import com.evratia.domain.report.VsbVoyageDomain;

public interface GenerationRpxService {
	
	// 하역 생산성
	public String selectStevedorageProductivity(HashMap hParam);

	public ArrayList<HashMap> selectStevedorageProductivityGrid(ArrayList options);

	// 갠트리크레인
	public String selectGantryCrane(HashMap hParam);

	public ArrayList<HashMap> selectGantryCraneGrid(ArrayList options);

	// 생성 / 생성 취소
	public ResultDataDomain generation(ArrayList lstDomain);

	public ResultDataDomain generationCancel(ArrayList lstDomain);
	

	public ResultDataDomain checkGeneration(HashMap map);

	public StatisticsDomain selectTTLWorkTime(HashMap map, StatisticsDomain statisticsDomain);

	public StatisticsDomain selectGrossWorkTime(HashMap map, StatisticsDomain statisticsDomain);

	/**
	 * This HashMap overload takes only the parameter map, unlike the other HashMap overloads,
	 * which also take a result map.
	 */
	public HashMap selectGrossWorkTime(HashMap map);

	public StatisticsDomain selectNetTime(HashMap map, StatisticsDomain statisticsDomain);

	public HashMap selectNetTime(HashMap map, HashMap resultMap);

	public StatisticsDomain selectTTLVANTEU(HashMap map, StatisticsDomain statisticsDomain);

	public HashMap selectTTLVANTEU(HashMap map, HashMap resultMap);

	/**
	 * The getters from here take only a StatisticsDomain, with no parameter map, and return a
	 * StatisticsDomain.
	 */
	public StatisticsDomain getGBP(StatisticsDomain statisticsDomain);

	public StatisticsDomain getNBP(StatisticsDomain statisticsDomain);

	public StatisticsDomain getGQCR(StatisticsDomain statisticsDomain);

	public HashMap getGQCR(HashMap map, HashMap resultMap);

	public StatisticsDomain getNQCR(StatisticsDomain statisticsDomain);

	public HashMap getNQCR(HashMap map, HashMap resultMap);

	public StatisticsDomain getWorkQC(StatisticsDomain statisticsDomain);

	public ResultDataDomain insertStatistics(HashMap map);

	/**
	 * Returns a VsbVoyageDomain, the only method here with that result type.
	 */
	public VsbVoyageDomain selectDisloadTime(HashMap map);

	public ResultDataDomain updateVsbVoyage(HashMap map);
}
