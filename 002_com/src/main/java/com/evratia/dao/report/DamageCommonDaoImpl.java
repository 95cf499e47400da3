/*
 * Reads damage report data through Spring's iBATIS template. getListData runs whatever mapped
 * statement id the caller passes in, while the two statistics methods use fixed DamageStatistics
 * statements.
 */
package com.evratia.dao.report;

import com.evratia.domain.report.DamageStatisticsDataDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class DamageCommonDaoImpl extends SqlMapClientDaoSupport implements DamageCommonDao {
    public Collection getListData(HashMap hm, String rString) throws DataAccessException {
        ArrayList arrResult = null;
        // rString is the full mapped statement id, namespace included, and hm is its parameter
        // object.
        arrResult = (ArrayList) getSqlMapClientTemplate().queryForList(rString, hm);
        return arrResult;
    }

    /**
     * Get Total by Month and Week
     */
    public List<DamageStatisticsDataDomain> selectDamageStatisticsByPeriod(HashMap requestMap) {
        // Rows come typed by the statement's result mapping, which is declared here as
        // DamageStatisticsDataDomain.
        return (ArrayList) getSqlMapClientTemplate().queryForList("DamageStatistics.selectDamageStatisticsByPeriod", requestMap);
    }

    public List<DamageStatisticsDataDomain> selectDamageStatisticsByMonth(HashMap requestMap) {
        return (ArrayList) getSqlMapClientTemplate().queryForList("DamageStatistics.selectDamageStatisticsByMonth", requestMap);
    }

}
