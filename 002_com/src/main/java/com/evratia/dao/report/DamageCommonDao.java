/*
 * Declares damage report lookups: a generic query that takes a caller-chosen statement id, plus
 * damage statistics by period and by month.
 */
package com.evratia.dao.report;

import com.evratia.domain.report.DamageStatisticsDataDomain;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public interface DamageCommonDao {
    Collection getListData(HashMap hm, String rString);

    List<DamageStatisticsDataDomain> selectDamageStatisticsByPeriod(HashMap requestMap);

    List<DamageStatisticsDataDomain> selectDamageStatisticsByMonth(HashMap requestMap);

}
