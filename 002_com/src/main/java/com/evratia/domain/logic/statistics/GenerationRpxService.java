package com.evratia.domain.logic.statistics;

import com.evratia.domain.ResultDataDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface GenerationRpxService {
	
	// 하역 생산성
	public String selectStevedorageProductivity(HashMap hParam);

	/**
	 * Grid rows are raw HashMaps, so column keys and value types go unchecked at compile time.
	 */
	public ArrayList<HashMap> selectStevedorageProductivityGrid(ArrayList options);

	// 갠트리크레인
	public String selectGantryCrane(HashMap hParam);

	public ArrayList<HashMap> selectGantryCraneGrid(ArrayList options);

	// 생성 / 생성 취소
	public ResultDataDomain generation(ArrayList lstDomain);

	public ResultDataDomain generationCancel(ArrayList lstDomain);
	
}
