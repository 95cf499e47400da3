/*
 * Declares lookups run by a caller-supplied statement id: a row list, one String value, or one row
 * as a Map.
 */
package com.evratia.dao.report;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public interface ReportCommonDao {
	
	public Collection getListData(HashMap hm,String map);
	
	public String getData(HashMap reqMap, String sqlId);
	
	public Map getSingleRowData(HashMap reqMap, String sqlId);
}
