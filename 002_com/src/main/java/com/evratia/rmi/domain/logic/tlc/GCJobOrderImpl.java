/*
 * Reads GC job orders through GCJobOrderDao. The manager query passes the caller's domain object
 * through unchanged, while the refresh query packs the last date and millisecond time into a map.
 * The transaction manager is only stored by its setter; neither query here uses it.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.rmi.dao.tlc.GCJobOrderDao;
import com.evratia.rmi.domain.tlc.GCJobOrderDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;

public class GCJobOrderImpl implements GCJobOrderService {

	private GCJobOrderDao gcJobOrderDao;

	private DataSourceTransactionManager	txManager;

	public GCJobOrderImpl() {
		super();
	}

	public void setGcJobOrderDao(GCJobOrderDao gcJobOrderDao) {
		this.gcJobOrderDao = gcJobOrderDao;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	/**
	 * YTN을 키값으로 모든 order를 가지고 오도록
	 * 
	 * @param gcJobOrderDomain
	 * @return
	 */
	public ArrayList<GCJobOrderDomain> getListGCJobOrderForManager(GCJobOrderDomain gcJobOrderDomain) {
		return gcJobOrderDao.getListGCJobOrderForManager(gcJobOrderDomain);
	}

	/**
	 * refresh vm 을 통해
	 * 
	 * @param lastDate
	 * @param lastMilliTime
	 * @return
	 */
	public ArrayList<GCJobOrderDomain> getListGCJobOrderForRefresh(String lastDate, String lastMilliTime) {
		// The DAO receives the values under the keys histdate and histtime, passed as the strings
		// given, with no parsing or checks.
		HashMap hm = new HashMap();
		hm.put("histdate", lastDate);
		hm.put("histtime", lastMilliTime);

		return gcJobOrderDao.getListGCJobOrderForRefresh(hm);
	}
}
