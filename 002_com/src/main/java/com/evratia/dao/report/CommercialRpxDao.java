/*
 * Declares the commercial and gate report queries. Each takes a HashMap of query parameters and
 * returns the matching rows for that report.
 */
package com.evratia.dao.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface CommercialRpxDao {
    ArrayList getGateInOutList(HashMap paramMap);

    ArrayList getGateInOutListXml(HashMap paramMap);

    ArrayList getTrendByLinerList(HashMap paramMap);

    ArrayList getTrendByLinerList1(HashMap paramMap);

    ArrayList getLinerVolumeWeekList(HashMap paramMap);

    List<String> getGateInOutListRpx(HashMap paramMap);

    ArrayList selectGateInOutListSummary(HashMap paramMap);
}
