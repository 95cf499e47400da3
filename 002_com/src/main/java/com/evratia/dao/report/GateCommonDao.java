/*
 * Declares gate report lookups, including one that returns CLOB columns converted to text.
 */
package com.evratia.dao.report;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public interface GateCommonDao {
    Collection getListData(HashMap hm, String rString);

    Collection getListClob(HashMap hm, String rString);

    List selectGateIOLane(HashMap requestMap);


}
