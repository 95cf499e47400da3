/*
 * Declares the queries that RepairRpxDaoImpl runs for repair, cleaning, sound and estimate
 * listings, plus gate in/out lists and trend and volume lists. All return a raw ArrayList except
 * getGateInOutListRpx. selectGateInOutListSummary chooses its statement from the map.
 */
package com.evratia.dao.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface RepairRpxDao{
    
    public ArrayList getGateInOutList(HashMap paramMap) ;
    public ArrayList getGateInOutListXml(HashMap paramMap) ;
    public ArrayList getRepairList(HashMap paramMap) ;
    public ArrayList getCleaningList(HashMap paramMap) ;
    public ArrayList getRepairaAndCleaningList(HashMap paramMap) ;
    public ArrayList getSoundList(HashMap paramMap) ;
    public ArrayList getEstimateRepairList(HashMap paramMap) ;
    public ArrayList getAfterRepairList(HashMap paramMap) ;
    
    public ArrayList getTrendByLinerList1(HashMap paramMap) ;
    public ArrayList getLinerVolumeWeekList(HashMap paramMap) ;
    
    public List<String> getGateInOutListRpx(HashMap paramMap) ;
    
    public ArrayList selectGateInOutListSummary(HashMap paramMap);
}
