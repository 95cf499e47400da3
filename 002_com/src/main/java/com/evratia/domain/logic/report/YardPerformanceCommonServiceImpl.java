/*
 * Read-only report service that sends the first parameter map from the caller's list, with a SQL
 * statement id, to ReportCommonDao.getListData and returns the rows. The four query methods differ
 * only in the element type they cast the result to: ContainerWeightInformDomain objects or string
 * maps. These casts are unchecked, so a type mismatch shows up only when the caller reads an
 * element. setReportCommonDao must run before any query.
 */
package com.evratia.domain.logic.report;

import com.evratia.dao.report.ReportCommonDao;
import com.evratia.domain.report.ContainerWeightInformDomain;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class YardPerformanceCommonServiceImpl implements YardPerformanceCommonService {


	private ReportCommonDao reportCommonDao;
	private Logger log = Logger.getLogger(LogReader.class);;

	public YardPerformanceCommonServiceImpl() {
		
	}
	
	public void setReportCommonDao(ReportCommonDao reportCommonDao) {
		this.reportCommonDao = reportCommonDao;
	}

	@Override
	public Collection getListData(ArrayList acList, String map) {
		HashMap hm = new HashMap();
		// Only the first map is used; an empty list throws IndexOutOfBoundsException.
		hm = (HashMap) acList.get(0);
		return (List) reportCommonDao.getListData(hm, map);
	}
	
	public List<ContainerWeightInformDomain> selectContainerWeightInformation(ArrayList acList, String map) {
		HashMap paramMap = new HashMap();
		paramMap = (HashMap) acList.get(0);
		return (List<ContainerWeightInformDomain>) reportCommonDao.getListData(paramMap, map);
	}
	
	public List<Map<String, String>> selectVesselChangeReport(ArrayList acList, String map) {
		HashMap paramMap = new HashMap();
		paramMap = (HashMap) acList.get(0);
		return (List<Map<String, String>>) reportCommonDao.getListData(paramMap, map);
	}
	
	@Override
	public List<Map<String, String>> selectYardMovementReport(ArrayList acList, String map) {
		HashMap paramMap = new HashMap();
		paramMap = (HashMap) acList.get(0);
		return (List<Map<String, String>>) reportCommonDao.getListData(paramMap, map);
	}

}
