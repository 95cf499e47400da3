/*
 * Runs commercial and gate report queries through Spring's iBATIS template, mapping each interface
 * method to one statement in the GateReport or CommercialReport namespace and passing the
 * parameter map through. selectGateInOutListSummary is the only method with logic: it reads the
 * opt entry and picks one of three summary-grid statements. Nothing is cached or shared between
 * calls.
 */
package com.evratia.dao.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CommercialRpxDaoImpl extends SqlMapClientDaoSupport implements CommercialRpxDao {

    public ArrayList getGateInOutList(HashMap paramMap) throws DataAccessException {
        // Same statement as getGateInOutListRpx, so both return the same rows for the same map.
        return (ArrayList) getSqlMapClientTemplate().queryForList("GateReport.selectGateInOutList", paramMap);
    }

    public ArrayList getGateInOutListXml(HashMap paramMap) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("GateReport.selectGateInOutListXml", paramMap);
    }

    public ArrayList getTrendByLinerList(HashMap paramMap) throws DataAccessException {
        // getTrendByLinerList1 runs a separate statement with the same parameter map.
        return (ArrayList) getSqlMapClientTemplate().queryForList("CommercialReport.getTrendByLinerList", paramMap);
    }

    public ArrayList getTrendByLinerList1(HashMap paramMap) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("CommercialReport.getTrendByLinerList1", paramMap);
    }

    public ArrayList getLinerVolumeWeekList(HashMap paramMap) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("CommercialReport.getLinerVolumeWeekList", paramMap);
    }

    /**
     * Gate In-Out List
     *
     * @param requestMap
     * @return
     * @throws DataAccessException
     */
    public List<String> getGateInOutListRpx(HashMap requestMap) throws DataAccessException {
        return getSqlMapClientTemplate().queryForList("GateReport.selectGateInOutList", requestMap);
    }

    /***********************************************************************************************************
     * get the gate summary grid selected by the "opt" parameter ("in", "out" or "all")
     * returning : returnList, null for any other option
     **********************************************************************************************************/
    public ArrayList selectGateInOutListSummary(HashMap paramMap) { // general Gate Summary
        // Stays null unless opt exactly matches one of the three values. The comparison is
        // case-sensitive, so opt "IN" or "total" returns null rather than an empty list.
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
