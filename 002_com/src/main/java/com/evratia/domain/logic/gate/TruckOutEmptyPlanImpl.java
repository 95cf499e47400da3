/*
 * Looks up empty-container plan rows for truck-out by passing the first element of the caller's
 * list, cast to a HashMap of query parameters, to the injected TruckOutEmptyPlanDao.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.TruckOutEmptyPlanDao;
import com.evratia.domain.gate.TruckOutEmptyPlanDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @see com.evratia.domain.logic.gate.TruckOutEmptyPlanService
 *
 */
public class TruckOutEmptyPlanImpl implements TruckOutEmptyPlanService{

	private TruckOutEmptyPlanDao truckOutEmptyPlanDao;
	
	public void setTruckOutEmptyPlanDao(TruckOutEmptyPlanDao truckOutEmptyPlanDao) {
		this.truckOutEmptyPlanDao = truckOutEmptyPlanDao;
	}

	@Override
	public ArrayList<TruckOutEmptyPlanDomain> selectTruckOutEmptyPlan(ArrayList arrayList) {		
		
		HashMap map = new HashMap();
		// Only element 0 is used. An empty list throws IndexOutOfBoundsException, and a
		// non-HashMap element throws ClassCastException.
		map = (HashMap)arrayList.get(0);		
		return truckOutEmptyPlanDao.selectTruckOutEmptyPlan(map);
	}
}
