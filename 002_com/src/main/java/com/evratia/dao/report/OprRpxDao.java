/*
 * Declares the operations report queries, including a liner list and a gate summary grid chosen by
 * an option key.
 */
package com.evratia.dao.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface OprRpxDao {
    ArrayList getGateInOutListXml(HashMap paramMap);

    ArrayList getZimLinerList(HashMap paramMap);

    List<String> getGateInOutListRpx(HashMap paramMap);

    ArrayList selectGateInOutListSummary(HashMap paramMap);
}
