/*
 * Runs named iBatis SQL-map statements for gate and operation reports through the template
 * inherited from SqlMapClientDaoSupport, passing the caller's map as the statement parameter. Each
 * method is a single query, except selectGateInOutListSummary, which picks one of three statements
 * by the map's opt value.
 */
package com.evratia.dao.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class OprRpxDaoImpl extends SqlMapClientDaoSupport implements OprRpxDao {
    
    
    public ArrayList getGateInOutListXml(HashMap paramMap) throws DataAccessException {
        return (ArrayList)getSqlMapClientTemplate().queryForList("GateReport.selectGateInOutListXml", paramMap );
    }
    
    public ArrayList getZimLinerList(HashMap paramMap) throws DataAccessException {
        return (ArrayList)getSqlMapClientTemplate().queryForList("OprReport.getZimLinerList", paramMap );
    }
    /**
     * Runs the same statement id as the gate list elsewhere. List<String> is unchecked, so the
     * elements are whatever the statement maps rows to.
     */
    public List<String> getGateInOutListRpx(HashMap requestMap)throws DataAccessException {
    	return getSqlMapClientTemplate().queryForList("GateReport.selectGateInOutList",requestMap );
    }
    /**
     * The opt entry must be present and be a String. A null value throws NullPointerException on
     * equals. Any value other than in, out or all returns null rather than an empty list.
     */
    public ArrayList selectGateInOutListSummary(HashMap paramMap) {
		ArrayList returnList = null;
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
