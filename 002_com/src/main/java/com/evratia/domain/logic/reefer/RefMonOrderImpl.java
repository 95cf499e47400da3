/*
 * Reads monitoring orders through the DAO and saves a batch of monitoring rows in one transaction.
 * Each map updates the master and adds a history row only when none exists yet. A failure anywhere
 * rolls back the whole batch and is logged.
 */
package com.evratia.domain.logic.reefer;

import com.evratia.dao.reefer.RefMonOrderDao;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class RefMonOrderImpl implements RefMonOrderService {

	private static Logger log = Logger.getLogger(LogReader.class);
	
	RefMonOrderDao refMonOrderDao;
	DataSourceTransactionManager txManager;
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	public void setRefMonOrderDao(RefMonOrderDao refMonOrderDao) {
		this.refMonOrderDao = refMonOrderDao;
	}
	
	public ArrayList selectMonOrder(HashMap hm) {
		return refMonOrderDao.selectMonOrder(hm);
	}
	
	public void saveMonitoring(ArrayList<HashMap> arr){
		
		HashMap hm = null;
		
		int listSize = 0;
		int return_value = 0;
		
		int i = 0;		
		
		String historyCount = "";		
		
		TransactionStatus transStatus = null;
		
		// A null or empty list returns without opening a transaction.
		if(arr != null && arr.size() > 0){
			
			transStatus = TransactionHandlerImpl.getStatus(txManager);
			
			try{
				
				listSize = arr.size();
				
				for(i=0;i<listSize;i++){
					
					hm = arr.get(i);
					
					// update cyr_master
					refMonOrderDao.updateCyrMaster(hm);
					
					// insert cyr_history (이력이 없을 경우에만)
					historyCount = refMonOrderDao.selectCountMonHistory(hm);
					// The count comes back as a string, so only the exact text "0" triggers the
					// insert; e.g. "1" or null skips it.
					if("0".equals(historyCount)){
						refMonOrderDao.insertCyrHistory(hm);
					}
				}
				
				txManager.commit(transStatus);
				
			} catch (Exception e) {
				// The exception is logged and not rethrown, so the caller sees a normal return.
				txManager.rollback(transStatus);
				log.error("RefMonOrderImpl.saveMonitoring error",e);
			}
		}
	}
}
