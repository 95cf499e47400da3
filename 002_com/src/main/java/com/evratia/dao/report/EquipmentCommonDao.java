/*
 * Declares the equipment and gate report queries. Each takes a HashMap of query parameters and
 * returns the matching rows.
 */
package com.evratia.dao.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface EquipmentCommonDao {
    ArrayList getGateInOutListXml(HashMap paramMap);

    ArrayList getEquipmentTimeList(HashMap paramMap);

    ArrayList getEquipmentWeekList(HashMap paramMap);

    ArrayList getEquipmentYearList(HashMap paramMap);

    List<String> getGateInOutListRpx(HashMap paramMap);

    ArrayList selectGateInOutListSummary(HashMap paramMap);
}
