/*
 * Returns monitoring query results by passing the filter map straight to the injected DAO, which
 * must be set before the call.
 */
package com.evratia.domain.logic.reefer;

import com.evratia.dao.reefer.RefMonitoringDao;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

public class RefMonitoringImpl implements RefMonitoringService {

	/**
	 * The logger is registered under LogReader's class rather than this class.
	 */
	private static Logger log = Logger.getLogger(LogReader.class);
	
	RefMonitoringDao refMonitoringDao;
	DataSourceTransactionManager txManager;
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	public void setRefMonitoringDao(RefMonitoringDao refMonitoringDao) {
		this.refMonitoringDao = refMonitoringDao;
	}
	
	
	/**
 	 * 모니터링 정보 조회
 	 */
	public ArrayList select_Monitoring(HashMap hm) {
		// The DAO's list is returned as is, with no filtering or wrapping here.
		return refMonitoringDao.select_Monitoring(hm);
	}
	
}
