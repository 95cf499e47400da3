/*
 * Is the callback a plan view implements to show an optimization result: either the whole pattern
 * with its container, simulation and cancelled or tank lists, or just the tank list.
 */
package com.evratia.client.opti.service.functions;

import com.evratia.server.opti.domain.ModelVersionListDomain;
import com.evratia.server.opti.domain.SimulationPlanDomain;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receives an optimization result picked from a plan or history list, to show it in the plan.
 */
public interface OptiListener {

	/**
	 * The maps are keyed by String with simulation plan rows as values; the cancel and tank lists
	 * are raw ArrayLists whose element types are not fixed here.
	 */
	void showPatternView(ModelVersionListDomain targetSchedule,
			HashMap<String, ArrayList<SimulationPlanDomain>> patternMap, ArrayList<VContainer> cntrList,
			HashMap<String, ArrayList<SimulationPlanDomain>> simData, ArrayList cancelCbfList,
			ArrayList cancelDgList, ArrayList cancelAkList, ArrayList tankList);

	/**
	 * Shows only the tank data, without the full pattern.
	 */
	void showTankView(ArrayList tankList);
}
