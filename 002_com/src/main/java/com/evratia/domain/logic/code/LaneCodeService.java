/*
 * Declares write operations on lane ports, lane codes, operator codes and lane groups, each taking
 * HashMap rows and returning nothing, so callers learn of failure only through the thrown
 * exception. The operator-code methods also take the name of the statement to run.
 */
package com.evratia.domain.logic.code;

import java.util.ArrayList;
import java.util.HashMap;

public interface LaneCodeService {
    public void saveLanePort(ArrayList<HashMap> lanePortAry) throws Exception;
    public void deleteLaneCode(HashMap arg) throws Exception;
    
    public void insertOperCode(HashMap arg, String map) throws Exception;    
    
    public void updateOperCode(HashMap arg, String map) throws Exception;
    
    public void deleteOperCode(HashMap arg, String map) throws Exception;

    @SuppressWarnings("unchecked")
    public void saveLaneGroup(HashMap laneGroup) throws Exception;
    
    public void deleteLaneGroup(HashMap laneGroupAry) throws Exception;

    public void saveLaneCode(ArrayList<HashMap> laneList) throws Exception;
}
