/*
 * Declares the weight simulation persistence contract, keyed by a WeightSimulationDomain. It has
 * queries that read simulation input, results and HC limit rows, and writes that insert, delete or
 * clear stored rows. Only the multi-row update takes a whole list together with a terminal ID.
 */
package com.evratia.rmi.dao.ship;

import com.evratia.rmi.domain.ship.WeightSimulationDomain;

import java.util.ArrayList;

public interface WeightSimulationDao {

	public ArrayList<WeightSimulationDomain> getListCll_weightSimulation(WeightSimulationDomain domain);
	public ArrayList<WeightSimulationDomain> getListMovins_weightSimulation(WeightSimulationDomain domain);
	public void updateWeightSimulation(ArrayList<WeightSimulationDomain> list, String terminalID);
	public ArrayList<WeightSimulationDomain> getResultOfWeightSimulation(WeightSimulationDomain domain);
	public ArrayList<WeightSimulationDomain> getHCLimit(WeightSimulationDomain domain);
	public ArrayList<WeightSimulationDomain> getHCWrong(WeightSimulationDomain domain);
	public void insertHCLimit(WeightSimulationDomain domain);
	public void deleteHCLimit(WeightSimulationDomain domain);
	public void clearWeightSimulation(WeightSimulationDomain domain);

}
