/*
 * Runs gate report queries through Spring's iBATIS template against GateReport statements, passing
 * the parameter map through unchanged. selectGateInOutListSummary is the only branching method: it
 * reads opt and chooses the in, out or all summary-grid statement.
 */
package com.evratia.dao.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class GateRpxDaoImpl extends SqlMapClientDaoSupport implements GateRpxDao {

    public ArrayList getGateInOutList(HashMap paramMap) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("GateReport.selectGateInOutList", paramMap);
    }

    public ArrayList getGateInOutListXml(HashMap paramMap) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("GateReport.selectGateInOutListXml", paramMap);
    }

    public ArrayList getGateInList(HashMap paramMap) throws DataAccessException {
        // In-only and out-only lists use their own statements, separate from the combined
        // selectGateInOutList.
        return (ArrayList) getSqlMapClientTemplate().queryForList("GateReport.selectGateInList", paramMap);
    }

    public ArrayList getGateOutList(HashMap paramMap) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("GateReport.selectGateOutList", paramMap);
    }

    /**
     * Gate In-Out List
     *
     * @param requestMap
     * @return
     * @throws DataAccessException
     */
    public List<String> getGateInOutListRpx(HashMap requestMap) throws DataAccessException {
        // Same statement as getGateInOutList, so both return the same rows for an equal map.
        return getSqlMapClientTemplate().queryForList("GateReport.selectGateInOutList", requestMap);
    }

    /***********************************************************************************************************
     * get the gate summary grid selected by the "opt" parameter ("in", "out" or "all")
     * returning : returnList, null for any other option
     **********************************************************************************************************/
    public ArrayList selectGateInOutListSummary(HashMap paramMap) { // general Gate Summary
        // Stays null unless opt exactly matches one of the three values. The match is
        // case-sensitive, so "ALL" yields null.
        ArrayList returnList = null;

        //********* In GateIn List *********//
        if (((String) paramMap.get("opt")).equals("in")) { // general gate In
            returnList = (ArrayList) getSqlMapClientTemplate().queryForList("GateReport.selectGateInSummaryGrid", paramMap);
        }
        //********* Out GateIn List *********//
        else if (((String) paramMap.get("opt")).equals("out")) { // general gate Out
            returnList = (ArrayList) getSqlMapClientTemplate().queryForList("GateReport.selectGateOutSummaryGrid", paramMap);
        }
        //********* All GateIn List *********//
        else if (((String) paramMap.get("opt")).equals("all")) { // Gate Total
            returnList = (ArrayList) getSqlMapClientTemplate().queryForList("GateReport.selectGateAllSummaryGrid", paramMap);
        }

        return returnList;
    }

}
