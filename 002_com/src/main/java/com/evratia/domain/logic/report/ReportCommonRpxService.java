/*
 * Declares one generic query whose rows come back as XML.
 */
package com.evratia.domain.logic.report;

import java.util.HashMap;

public interface ReportCommonRpxService {
	public String getListDataXML(HashMap paramMap, String sql_id);
}
