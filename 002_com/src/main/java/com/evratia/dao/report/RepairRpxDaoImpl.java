/*
 * Runs each repair, gate and commercial report as one iBatis statement through the inherited
 * template, drawing on the RepairReport, GateReport and CommercialReport namespaces. The caller's
 * map is the parameter object for every call. Only selectGateInOutListSummary has logic of its
 * own: it chooses the gate summary statement from the opt entry.
 */
package com.evratia.dao.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class RepairRpxDaoImpl extends SqlMapClientDaoSupport implements RepairRpxDao {
    
    /**
     * Runs the same statement as getGateInOutListRpx below. The two differ only in their declared
     * return type and the ArrayList cast.
     */
    public ArrayList getGateInOutList(HashMap paramMap) throws DataAccessException {
        return  (ArrayList)getSqlMapClientTemplate().queryForList("GateReport.selectGateInOutList", paramMap    );
    }
    
    public ArrayList getGateInOutListXml(HashMap paramMap) throws DataAccessException {
        return (ArrayList)getSqlMapClientTemplate().queryForList("GateReport.selectGateInOutListXml", paramMap );
    }
    
    public ArrayList getRepairList(HashMap paramMap) throws DataAccessException {
        return (ArrayList)getSqlMapClientTemplate().queryForList("RepairReport.getRepairList", paramMap );
    }
    
    public ArrayList getCleaningList(HashMap paramMap) throws DataAccessException {
        return (ArrayList)getSqlMapClientTemplate().queryForList("RepairReport.getCleaningList", paramMap );
    }
    
    public ArrayList getRepairaAndCleaningList(HashMap paramMap) throws DataAccessException {
        return (ArrayList)getSqlMapClientTemplate().queryForList("RepairReport.getRepairaAndCleaningList", paramMap );
    }
    
    public ArrayList getSoundList(HashMap paramMap) throws DataAccessException {
        return (ArrayList)getSqlMapClientTemplate().queryForList("RepairReport.getSoundList", paramMap );
    }
    
    public ArrayList getEstimateRepairList(HashMap paramMap) throws DataAccessException {
        return (ArrayList)getSqlMapClientTemplate().queryForList("RepairReport.getEstimateRepairList", paramMap );
    }
    
    public ArrayList getAfterRepairList(HashMap paramMap) throws DataAccessException {
        return (ArrayList)getSqlMapClientTemplate().queryForList("RepairReport.getAfterRepairList", paramMap );
    }

    public ArrayList getTrendByLinerList1(HashMap paramMap) throws DataAccessException {
        return (ArrayList)getSqlMapClientTemplate().queryForList("CommercialReport.getTrendByLinerList1", paramMap );
    }

    public ArrayList getLinerVolumeWeekList(HashMap paramMap) throws DataAccessException {
        return (ArrayList)getSqlMapClientTemplate().queryForList("CommercialReport.getLinerVolumeWeekList", paramMap );
    }
    /**
     * List<String> is unchecked; rows come back as whatever the statement's result mapping builds.
     */
    public List<String> getGateInOutListRpx(HashMap requestMap)throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("GateReport.selectGateInOutList",requestMap );
    }
    
    /**
     * Example: opt "out" runs selectGateOutSummaryGrid. Opt "IN" matches no branch, because equals
     * is case-sensitive, so null is returned. A missing opt throws NullPointerException.
     */
    public ArrayList selectGateInOutListSummary(HashMap paramMap) {
		ArrayList returnList = null;
    	// opt is read and cast again on each branch, so a non-String value fails with
    	// ClassCastException before any query runs.
    	if(((String)paramMap.get("opt")).equals("in")){
			returnList = (ArrayList)getSqlMapClientTemplate().queryForList("GateReport.selectGateInSummaryGrid", paramMap);
		}else if(((String)paramMap.get("opt")).equals("out")){
			returnList = (ArrayList)getSqlMapClientTemplate().queryForList("GateReport.selectGateOutSummaryGrid", paramMap);
		}else if(((String)paramMap.get("opt")).equals("all")){
			returnList = (ArrayList)getSqlMapClientTemplate().queryForList("GateReport.selectGateAllSummaryGrid", paramMap);
		}
		return returnList;
	}
    
}
