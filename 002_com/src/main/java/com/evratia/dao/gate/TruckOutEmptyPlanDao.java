/*
 * Declares one list query returning TruckOutEmptyPlanDomain rows selected by the caller's filter
 * map.
 */
package com.evratia.dao.gate;

import com.evratia.domain.gate.TruckOutEmptyPlanDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface TruckOutEmptyPlanDao {
	/**
	 * 空柜出闸车辆计划
	 * @param map
	 * @return
	 */
	public ArrayList<TruckOutEmptyPlanDomain> selectTruckOutEmptyPlan(HashMap map);
}
