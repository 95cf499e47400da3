/*
 * Serves job order history. The list is read fresh from JobOrderHistoryDao on each call, while the
 * cached list is whatever a caller last stored through setChachedJobOrderHistory. The service
 * never fills that cache itself.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.rmi.dao.tlc.JobOrderHistoryDao;
import com.evratia.rmi.domain.tlc.YardOrderDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 작업이력관리를 위한 Service Java
 * 
 */

public class JobOrderHistoryImpl implements JobOrderHistoryService {

	private JobOrderHistoryDao jobOrderHistoryDao;
	
	/**
	 * Null until the setter runs; the getter returns the stored reference, so every caller shares
	 * one list.
	 */
	private ArrayList<YardOrderDomain> chachedJobOrderHistory;
	
	public JobOrderHistoryImpl() {
		super();
	}

	public void setJobOrderHistoryDao(JobOrderHistoryDao jobOrderHistoryDao) {
		this.jobOrderHistoryDao = jobOrderHistoryDao;
	}

	public ArrayList<YardOrderDomain> getListJobOrderHistory() {
		return jobOrderHistoryDao.getListJobOrderHistory();
	}

	public ArrayList<YardOrderDomain> getChachedJobOrderHistory() {
		return chachedJobOrderHistory;
	}

	public HashMap<String, String> getOpusSystemTime(HashMap arg) {
		return jobOrderHistoryDao.getOpusSystemTime(arg);
	}

	public void setChachedJobOrderHistory(ArrayList<YardOrderDomain> chachedJobOrderHistory) {
		this.chachedJobOrderHistory = chachedJobOrderHistory;
	}

}
