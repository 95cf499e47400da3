/*
 * Declares the weight simulation operations. executeWeightSimulation must run before
 * getMatchedData_weightSimulation, getExceptionalMovins_weightSimulation and
 * getExceptionalCll_weightSimulation, which take no arguments and return results held on the same
 * object. Apart from getInt, the other methods exchange WeightSimulationDomain rows or filters
 * with the implementation.
 */
package com.evratia.rmi.domain.logic.ship;

import com.evratia.rmi.domain.ship.WeightSimulationDomain;

import java.util.ArrayList;

public interface WeightSimulationService {
    public ArrayList<WeightSimulationDomain> getListCll_weightSimulation(WeightSimulationDomain weightSimulationDomain);
    public ArrayList<WeightSimulationDomain> getListMovins_weightSimulation(WeightSimulationDomain weightSimulationDomain);
    public void executeWeightSimulation(WeightSimulationDomain weightSimulationDomain);
    public ArrayList<WeightSimulationDomain> getMatchedData_weightSimulation();
    public ArrayList<WeightSimulationDomain> getExceptionalMovins_weightSimulation();
    public ArrayList<WeightSimulationDomain> getExceptionalCll_weightSimulation();
    
    public void updateWeightSimulation(ArrayList<WeightSimulationDomain> arrayList);
    
    public ArrayList<WeightSimulationDomain> getResultOfWeightSimulation(WeightSimulationDomain weightSimulationDomain);
    public ArrayList<WeightSimulationDomain> getHCLimit(WeightSimulationDomain weightSimulationDomain);
    public ArrayList<WeightSimulationDomain> getHCWrong(WeightSimulationDomain weightSimulationDomain);

    public void insertHCLimit(WeightSimulationDomain weightSimulationDomain);
    public void deleteHCLimit(WeightSimulationDomain weightSimulationDomain);
    
    /**
     * Returns a running total kept on the implementing object, so each result depends on every
     * earlier call.
     */
    public int getInt(int input);
    public void clearWeightSimulation(WeightSimulationDomain weightSimulationDomain);
}
