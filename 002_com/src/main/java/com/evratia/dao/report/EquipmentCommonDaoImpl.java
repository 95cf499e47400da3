/*
 * Runs equipment and gate report queries through Spring's iBATIS template. The time, week and year
 * lists use EquipmentReport statements, and the gate lists reuse GateReport statements.
 * selectGateInOutListSummary picks one of three summary-grid statements from the opt entry.
 */
package com.evratia.dao.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class EquipmentCommonDaoImpl extends SqlMapClientDaoSupport implements EquipmentCommonDao {

    public ArrayList getGateInOutListXml(HashMap paramMap) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("GateReport.selectGateInOutListXml", paramMap);
    }

    public ArrayList getEquipmentTimeList(HashMap paramMap) throws DataAccessException {
        // Time, week and year lists run three separate statements with the same kind of parameter
        // map.
        return (ArrayList) getSqlMapClientTemplate().queryForList("EquipmentReport.getEquipmentTimeList", paramMap);
    }

    public ArrayList getEquipmentWeekList(HashMap paramMap) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("EquipmentReport.getEquipmentWeekList", paramMap);
    }

    public ArrayList getEquipmentYearList(HashMap paramMap) throws DataAccessException {
        return (ArrayList) getSqlMapClientTemplate().queryForList("EquipmentReport.getEquipmentYearList", paramMap);
    }

    /**
     * Gate In-Out List
     *
     * @param requestMap
     * @return
     * @throws DataAccessException
     */
    public List<String> getGateInOutListRpx(HashMap requestMap) throws DataAccessException {
        // Uses the GateReport.selectGateInOutList statement, which also backs the gate list
        // methods in the other report DAOs.
        return getSqlMapClientTemplate().queryForList("GateReport.selectGateInOutList", requestMap);
    }

    /***********************************************************************************************************
     * get the gate summary grid selected by the "opt" parameter ("in", "out" or "all")
     * returning : returnList, null for any other option
     **********************************************************************************************************/
    public ArrayList selectGateInOutListSummary(HashMap paramMap) { // general Gate Summary
        // Stays null unless opt exactly matches "in", "out" or "all". The comparison is
        // case-sensitive, so "Out" yields null.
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
