/*
 * Builds time-stamped history responses. Each history method creates a fresh SyncDataDomain and
 * copies into it the inquiry date and time from the DAO's current date-time query; all except
 * getJobOrderHistory then attach one list from the DAO. The DAO must be injected through
 * setSyncDataDao before any call, since every method dereferences it. Only getJobQueueHistory
 * catches exceptions; the others let them propagate to the caller.
 */
package com.evratia.rmi.domain.logic.general;

import com.evratia.rmi.dao.general.SyncDataDao;
import com.evratia.rmi.domain.general.SyncDataDomain;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class SyncDataImpl implements SyncDataService
{
private static final Logger log = Logger.getLogger(SyncDataImpl.class);
	
private SyncDataDao syncDataDao;

public void setSyncDataDao(SyncDataDao syncDataDao){
	this.syncDataDao = syncDataDao;
}

public SyncDataDomain getCurrentDateTime(){
	return syncDataDao.getCurrentDateTime();
}

public SyncDataDomain getCraneScheduleHistory(SyncDataDomain syncDataDomain){

	SyncDataDomain resultData = new SyncDataDomain();
	
	// The timestamp query runs before the history query, so the stamp marks the start of this call
	// rather than the moment the list was read.
	SyncDataDomain CurrentDateTime = getCurrentDateTime();
	resultData.setInquiryDate(CurrentDateTime.getInquiryDate());
	resultData.setInquiryTime(CurrentDateTime.getInquiryTime());
	
	resultData.setCraneSchedulList(syncDataDao.getCraneScheduleHistory(syncDataDomain));
	
	return resultData;
}

public SyncDataDomain getJobQueueHistory(SyncDataDomain syncDataDomain){
	SyncDataDomain resultData = new SyncDataDomain();
	
	// A failure is logged and the partly filled result is still returned; for example, if the DAO
	// history query throws, the caller gets the date and time with no job queue list.
	try {
		
		SyncDataDomain CurrentDateTime = getCurrentDateTime();
		resultData.setInquiryDate(CurrentDateTime.getInquiryDate());
		resultData.setInquiryTime(CurrentDateTime.getInquiryTime());
		
		resultData.setJobQueueList(syncDataDao.getJobQueueHistory(syncDataDomain));
		
	} catch (Exception e) {
		log.error(e);
	}
	return resultData;
}

public SyncDataDomain getShipPlanHistory(SyncDataDomain syncDataDomain){
	SyncDataDomain resultData = new SyncDataDomain();
	
	SyncDataDomain CurrentDateTime = getCurrentDateTime();
	resultData.setInquiryDate(CurrentDateTime.getInquiryDate());
	resultData.setInquiryTime(CurrentDateTime.getInquiryTime());
	
	// Unlike its siblings, this method passes the DAO a map instead of the domain. The request's
	// own inquiryDate and inquiryTime go into the query, while the result carries the freshly read
	// date and time.
	HashMap<String, String> inquiryArg = new HashMap<String, String>();
	inquiryArg.put("vessel",syncDataDomain.getVessel());
	inquiryArg.put("voyage",syncDataDomain.getVoyage());
	inquiryArg.put("inquiryDate",syncDataDomain.getInquiryDate());
	inquiryArg.put("inquiryTime",syncDataDomain.getInquiryTime());
	
	resultData.setShipPlanList(syncDataDao.getShipPlanHistory(inquiryArg));
	return resultData;
}

public SyncDataDomain getYardHistory(SyncDataDomain syncDataDomain){
	SyncDataDomain resultData = new SyncDataDomain();
	
	SyncDataDomain CurrentDateTime = getCurrentDateTime();
	resultData.setInquiryDate(CurrentDateTime.getInquiryDate());
	resultData.setInquiryTime(CurrentDateTime.getInquiryTime());
	
	resultData.setYardPlanContInfoList(syncDataDao.getYardHistory(syncDataDomain));
	return resultData;
}

public SyncDataDomain getJobOrderHistory(SyncDataDomain syncDataDomain){
	SyncDataDomain resultData = new SyncDataDomain();
	
	SyncDataDomain CurrentDateTime = getCurrentDateTime();
	resultData.setInquiryDate(CurrentDateTime.getInquiryDate());
	resultData.setInquiryTime(CurrentDateTime.getInquiryTime());
	
	// Only the timestamp is returned; no job order list is attached.
	return resultData;
}

}
