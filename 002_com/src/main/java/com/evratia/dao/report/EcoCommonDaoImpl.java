/*
 * Reads eco report data through Spring's iBATIS template. getListData runs a statement the caller
 * names, while the statistics methods use fixed EcoStatistics statements and return rows typed as
 * ReasonDataDomain.
 */
package com.evratia.dao.report;

import com.evratia.domain.report.ReasonDataDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class EcoCommonDaoImpl extends SqlMapClientDaoSupport implements EcoCommonDao {
    public Collection getListData(HashMap hm, String rString) throws DataAccessException {
        ArrayList arrResult = null;
        // rString must be a complete mapped statement id such as the
        // "EcoStatistics.selectEcoStatisticsByTime" form used below.
        arrResult = (ArrayList) getSqlMapClientTemplate().queryForList(rString, hm);
        return arrResult;
    }

    /**
     * Get Total by Month and Week
     */
    public List<ReasonDataDomain> selectEcoStatisticsByTime(HashMap requestMap) {
        return getSqlMapClientTemplate().queryForList("EcoStatistics.selectEcoStatisticsByTime", requestMap);
    }

    public List<ReasonDataDomain> selectEcoStatisticsPerMonth(HashMap requestMap) {
        return getSqlMapClientTemplate().queryForList("EcoStatistics.selectEcoStatisticsPerMonth", requestMap);
    }
}
