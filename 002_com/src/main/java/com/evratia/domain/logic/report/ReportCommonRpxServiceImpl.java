/*
 * Runs any query named by sql_id through ReportCommonRpxDao and turns its rows into an XML string
 * with XmlUtility.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.ReportCommonRpxDao;
import com.evratia.util.XmlUtility;
import com.evratia.util.log.LogReader;

import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class ReportCommonRpxServiceImpl implements ReportCommonRpxService {
	private ReportCommonRpxDao reportCommonRpxDao;
	/**
	 * The logger is obtained under the LogReader class, so its output goes to that category, not
	 * this class's.
	 */
	private Logger log = Logger.getLogger(LogReader.class);

	public void setReportCommonRpxDao(ReportCommonRpxDao reportCommonRpxDao) {
		this.reportCommonRpxDao = reportCommonRpxDao;
	}
	
	 
	/**
	 * sql_id 로 쿼리를 실행후 결과값을 XML문자열로 반환
	 * @param paramMap
	 * @param sql_id
	 * @return sql을 실행한 결과
	 */
	public String getListDataXML(HashMap paramMap, String sql_id){
		
		XmlUtility xmlUtil = new XmlUtility();
		
		List list = (List)reportCommonRpxDao.getListDataXML(paramMap, sql_id);
		
		HashMap listMap = new HashMap();
		// Rows are always registered under the fixed key list, whatever sql_id was run.
		listMap.put("list", list);
		
		return xmlUtil.XmlMaker(paramMap, listMap);
	
	}
	 
	
	
}
