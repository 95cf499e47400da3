/*
 * Declares the gate report queries: the combined, in-only and out-only gate lists, plus a summary
 * grid chosen by an option key.
 */
package com.evratia.dao.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface GateRpxDao {
    ArrayList getGateInOutList(HashMap paramMap);

    ArrayList getGateInOutListXml(HashMap paramMap);

    ArrayList getGateInList(HashMap paramMap);

    ArrayList getGateOutList(HashMap paramMap);

    List<String> getGateInOutListRpx(HashMap paramMap);

    ArrayList selectGateInOutListSummary(HashMap paramMap);
}
