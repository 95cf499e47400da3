/*
 * Declares the truck-out empty plan inquiry over a list of parameter maps.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.gate.TruckOutEmptyPlanDomain;

import java.util.ArrayList;

public interface TruckOutEmptyPlanService {

	
	/**
	 * Truck Out Empty Plan Inquiry
	 */
	public ArrayList<TruckOutEmptyPlanDomain> selectTruckOutEmptyPlan(ArrayList arrayList);
	
}
