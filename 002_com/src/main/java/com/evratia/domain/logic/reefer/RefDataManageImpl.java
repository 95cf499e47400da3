/*
 * Manages the reefer tables through an injected DAO. Inserts and updates mostly pass straight
 * through, except the master insert, which first checks for an existing container number, and the
 * select methods bundle several DAO lists into one. The delete runs in a transaction it obtains
 * itself, writing an audit row for each removed history, plug-in/out and master record before
 * deleting it, and then either commits everything or rolls everything back.
 */
package com.evratia.domain.logic.reefer;

import com.evratia.dao.reefer.RefDataManageDao;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * Table CYR_MASTER, CYR_PLUGINOUT, CYR_HISTORY, CYR_DATACHANGE 관리
 *
 */

public class RefDataManageImpl implements RefDataManageService {

	private static Logger log = Logger.getLogger(LogReader.class);
	
	RefDataManageDao refDataManageDao;
	DataSourceTransactionManager txManager;
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	public void setRefDataManageDao(RefDataManageDao refDataManageDao) {
		this.refDataManageDao = refDataManageDao;
	}
	
	/**
 	 * CYR_PLUGIN_OUT 에 insert
 	 */
	public void insertCyrPlugInOut(HashMap hm) {
		refDataManageDao.insertCyrPlugInOut(hm);
	}
	
	/**
 	 * CYR_PLUGIN_OUT update 처리
 	 */
	public int updateCyrPlugInOut(HashMap hm) {
		return refDataManageDao.updateCyrPlugInOut(hm);
	}
	
	/**
 	 * CYR_MASTER 에 select후 없을경우에만 insert
 	 */
	public void insertCyrMaster(HashMap hm) {
		String chkContno = "";
		
		chkContno = refDataManageDao.selectCyrMasterChkContno(hm);
		
		// Inserts only when the lookup returns null or an empty string; any other value means the
		// container already exists, and nothing is written.
		if (chkContno == null || "".equals(chkContno)) {
			refDataManageDao.insert_CyrMaster(hm);
		}
	}
	
	/**
 	 * UpdateCyrMaster
 	 */
	public int updateCyrMaster(HashMap hm) {
		return refDataManageDao.update_CyrMaster(hm);
	}	
	
	/**
	 * CYR_HISTORY, CYR_PLUGINOUT, CYR_MASTER 삭제 (삭제 내역은 CYR_DATACHANGE 에 기록)
	 */
	public void deleteCyrMaster(HashMap hm){
		
		ArrayList Arr_Result = null;
		int listSize = 0;
		int i = 0;
		int result = 0;
		
		TransactionStatus transStatus = null;
		
		// Obtained before the try so that commit and rollback use the same status; every audit
		// insert and delete below runs inside it.
		transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		try{
			
			// 1. CYR_HISTORY 삭제처리. CYR_DATACHANGE insert 처리			
			Arr_Result = refDataManageDao.selectCyrHistoryToRemak(hm);
			
			if(Arr_Result != null && Arr_Result.size() > 0){
			
				// The caller's map carries both the query keys and the audit fields, so xFieldName
				// and xRemark are overwritten step by step and are still set after the call.
				hm.put("xFieldName", "CYR_HISTORY:DELETE");
				
				listSize = Arr_Result.size();
				
				for(i=0;i<listSize;i++){
					// One audit row is written per remark, e.g. three history remarks give three
					// inserts before the single delete.
					hm.put("xRemark", (String)Arr_Result.get(i));
					refDataManageDao.insertCyrDataChange(hm);
				}
				
				refDataManageDao.deleteCyrHistory(hm);			
			}
			
			// 2. CYR_PLUGINOUT 삭제 처리. CYR_DATACHANGE insert 처리
			Arr_Result = refDataManageDao.selectCyrPlugInOutToRemak(hm);
			
			if(Arr_Result != null && Arr_Result.size() > 0){
			
				hm.put("xFieldName", "CYR_PLUGINOUT:DELETE");
				
				listSize = Arr_Result.size();
				
				for(i=0;i<listSize;i++){
					hm.put("xRemark", (String)Arr_Result.get(i));
					refDataManageDao.insertCyrDataChange(hm);
				}
				
				refDataManageDao.deleteCyrPlugInOut(hm);
			}
			
			// 3. CYR_MASTER 삭제 처리. CYR_DATACHANGE insert 처리
			Arr_Result = refDataManageDao.selectCyrMasterToRemak(hm);
			
			if(Arr_Result != null && Arr_Result.size() > 0){
				
				hm.put("xFieldName", "CYR_MASTER:DELETE");
				// Only the first master remark is recorded.
				hm.put("xRemark", (String)Arr_Result.get(0));
				refDataManageDao.insertCyrDataChange(hm);
				
				refDataManageDao.deleteCyrMaster(hm);
			}
			
			// 4. RF_BILL_CHECK update, 갱신된 경우 CYC_DATACHANGE insert
			result = refDataManageDao.updateRfBillChk(hm);
			
			// The audit entry is written only when the bill-check update changed at least one row.
			if(result > 0){				
				refDataManageDao.insert_CycDataChange(hm);				
			}
			
			txManager.commit(transStatus);
			
		} catch (Exception e){
			// Any exception undoes every step; it is logged and not rethrown, so the method
			// returns normally.
			txManager.rollback(transStatus);
			log.error("RefDataManageImpl.deleteCyrMaster error",e);
		}		
	}	
	
	/**
	 * CYR_MASTER, CYR_PLUGINOUT, CYR_HISTORY, CYR_DATACHANGE을 조회 
	 */
	public ArrayList selectCyrMasterInYard(HashMap hm){
		
		// Positions are fixed: 0 master, 1 plug-in/out, 2 history, 3 data change.
		ArrayList Arr_Result = new ArrayList();
		
		Arr_Result.add(refDataManageDao.selectCyrMasterInYard(hm));
		Arr_Result.add(refDataManageDao.selectCyrPlugInOutInYard(hm));
		Arr_Result.add(refDataManageDao.selectCyrHistoryInYard(hm));
		Arr_Result.add(refDataManageDao.selectCyrDatachangeInYard(hm));
		
		return Arr_Result;
	}
	
	/**
	 * CYR_MASTER, CYR_PLUGINOUT, CYR_HISTORY, CYR_DATACHANGE을 조회 
	 */
	public ArrayList selectCyrMaster(HashMap hm){
		
		ArrayList Arr_Result = new ArrayList();
		
		Arr_Result.add(refDataManageDao.selectCyrMaster(hm));
		Arr_Result.add(refDataManageDao.selectCyrPlugInOut(hm));
		Arr_Result.add(refDataManageDao.selectCyrHistory(hm));
		Arr_Result.add(refDataManageDao.selectCyrDatachange(hm));
		
		return Arr_Result;
	}
	
	/**
	 * CYR_PLUGINOUT, CYR_HISTORY, CYR_DATACHANGE을 조회 
	 */
	public ArrayList selectReeferInfo(HashMap hm){
		
		// Same as selectCyrMaster without the master list, so plug-in/out sits at position 0.
		ArrayList Arr_Result = new ArrayList();		
		
		Arr_Result.add(refDataManageDao.selectCyrPlugInOut(hm));
		Arr_Result.add(refDataManageDao.selectCyrHistory(hm));
		Arr_Result.add(refDataManageDao.selectCyrDatachange(hm));
		
		return Arr_Result;
	}
	
}
