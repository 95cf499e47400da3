/*
 * Declares the statistics operations: stevedorage productivity and gantry crane queries, each
 * offered as a String from a request map and as rows from a parameter list, plus generation and
 * its cancellation returning ResultDataDomain.
 */
package com.evratia.domain.logic.report;

import com.evratia.domain.ResultDataDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p> Interface for statistic by cicy. </p>
 * */
public interface StatisticsGenerationService {
	public String selectStevedorageProductivity(HashMap requestMap);
	public ArrayList<HashMap> selectStevedorageProductivityGrid(ArrayList paramMap);
	
	public String selectGantryCrane(HashMap requestMap);
	public ArrayList<HashMap> selectGantryCraneGrid(ArrayList paramMap);
	
	public ResultDataDomain generation(ArrayList map);
	public ResultDataDomain generationCancel(ArrayList map);
}
