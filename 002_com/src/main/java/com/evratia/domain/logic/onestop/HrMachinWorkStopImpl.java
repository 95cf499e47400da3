/*
 * Service for machine work-stop rows. It runs a batch of DAO queries and passes inserts, updates
 * and deletes on to HrMachinWorkStopDao. gethrMachinWorkStopData runs one query per argument map
 * and returns the result lists in input order. insertData first asks the DAO for a sequence number
 * keyed by vessel, voyage and machine, then inserts with it. Update and delete pass through
 * unchanged.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.dao.onestop.HrMachinWorkStopDao;
import com.evratia.domain.onestop.HrMachinWorkStopDomain;
import com.evratia.util.StringHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public class HrMachinWorkStopImpl implements HrMachinWorkStopService{

	private HrMachinWorkStopDao hrMachinWorkStopDao;
	
	public void setHrMachinWorkStopDao(HrMachinWorkStopDao hrMachinWorkStopDao) {
		this.hrMachinWorkStopDao = hrMachinWorkStopDao;
	}

	public Collection gethrMachinWorkStopData(ArrayList acList)
	throws DataAccessException {
		HashMap hm = new HashMap();
		HashMap stringM = new HashMap();
		ArrayList resultList = new ArrayList();
		ArrayList arrResult = new ArrayList();
		HrMachinWorkStopDomain hrMachinWorkStopDomain = null;
		// sqlMap carries over between loop passes: a map without an sqlMap entry reuses the
		// previous map's value, and if the first map has none, the empty string is used.
		String sqlMap="";
		
		for(int i=0; i<acList.size(); i++) {
			hm=(HashMap)acList.get(i);
			// The map returned by StringHandler.toISOHashMap, not the caller's original map, is
			// what the sqlMap lookup and the DAO query receive.
			hm = StringHandler.toISOHashMap(hm);		
			
			if(hm.containsKey("sqlMap")) {				
				sqlMap = (String)hm.get("sqlMap");
			}
			resultList = (ArrayList)hrMachinWorkStopDao.gethrMachinWorkStopData(hm, sqlMap);
			
			for(int j=0; j<resultList.size(); j++) {
				hrMachinWorkStopDomain=(HrMachinWorkStopDomain)resultList.get(j);	
				resultList.set(j, hrMachinWorkStopDomain);
			}
			// Entry i of the result holds the row list for argument map i, so an empty input list
			// yields an empty result.
			arrResult.add(i, resultList);
		}
		return arrResult;
		
	}

	public void insertData(HrMachinWorkStopDomain hrMachinWorkStopDomain, String sqlMap) throws DataAccessException {
		String seq = "";
		HashMap hm = new HashMap();
		String vessel = hrMachinWorkStopDomain.getMchStopVessel();
		String voyage = hrMachinWorkStopDomain.getMchStopVoyage();
		String machNo = hrMachinWorkStopDomain.getMchStopMachno();
		
		hm.put("vessel", vessel);
		hm.put("voyage", voyage);
		hm.put("machNo", machNo);
		
		// The DAO's sequence number replaces whatever sequence the domain object held, so the
		// caller's object is changed before it is inserted.
		seq = this.hrMachinWorkStopDao.getSeqNo(hm);

		hrMachinWorkStopDomain.setMchStopSeq(seq);
		this.hrMachinWorkStopDao.insertData(hrMachinWorkStopDomain, sqlMap);
	}

	public void updateData(HrMachinWorkStopDomain hrMachinWorkStopDomain, String sqlMap) throws DataAccessException {
		this.hrMachinWorkStopDao.updateData(hrMachinWorkStopDomain, sqlMap);
	}

	public void deleteData(HrMachinWorkStopDomain hrMachinWorkStopDomain, String sqlMap) throws DataAccessException {
		this.hrMachinWorkStopDao.deleteData(hrMachinWorkStopDomain, sqlMap);
	}

}
