package com.evratia.domain.logic.report;

import java.util.ArrayList;
import java.util.Collection;

/**
 * map is the SQL statement id; parameters come from the first element of acList.
 */
public interface GateCommonService {
	
	/**
	 * Common List
	 * @param acList, map
	 * @return indexList
	 */
	public Collection getListData(ArrayList acList, String map);

	/**
	 * Gate Repeater 페이지 리스트
	 * @return arrayList
	 */
	public ArrayList selectGateIOLane(ArrayList arrayList);
}
