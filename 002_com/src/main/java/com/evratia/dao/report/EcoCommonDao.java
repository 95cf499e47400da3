/*
 * Declares eco report lookups: a generic query by statement id, plus reason statistics by time and
 * per month.
 */
package com.evratia.dao.report;

import com.evratia.domain.report.ReasonDataDomain;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public interface EcoCommonDao {
    Collection getListData(HashMap hm, String rString);

    List<ReasonDataDomain> selectEcoStatisticsByTime(HashMap requestMap);

    List<ReasonDataDomain> selectEcoStatisticsPerMonth(HashMap requestMap);

}
