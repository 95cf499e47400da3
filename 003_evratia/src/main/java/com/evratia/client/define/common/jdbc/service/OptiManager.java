/*
 * Stores restriction records by passing each one to one shared data access object, reached through
 * the lazily created instance from getInstance.
 */
package com.evratia.client.define.common.jdbc.service;

import com.evratia.client.define.common.jdbc.dao.OptiDao;
import com.evratia.opus.cvp.model.imdg.ImdgRestrict;

import java.util.ArrayList;

public class OptiManager {

	private static OptiManager instance;
	private OptiDao dao;
	
	public OptiManager() {
		dao = new OptiDao();
	}
	
	public static OptiManager getInstance() {
		if(instance == null ) {
		    synchronized(OptiManager.class ) {
				instance = new OptiManager();
		    }
		}
		return instance;
	}
	
	
	/**
	 * Inserts the records in list order, one call per record; an empty list inserts nothing.
	 */
	public void  insertShipCert(ArrayList<ImdgRestrict> shipCerts) {
		for(int i=0; i<shipCerts.size(); i++) {
			dao.insertShipCert(shipCerts.get(i));
		}
	}
	
	
}
