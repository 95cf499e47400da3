/*
 * Declares one list query whose statement id is chosen by the caller.
 */
package com.evratia.dao.report;

import java.util.Collection;
import java.util.HashMap;

public interface ReportCommonRpxDao {
	
	public Collection getListDataXML(HashMap paramMap,String sql) ;
}
