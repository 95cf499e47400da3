package com.evratia.domain.logic.customs;

import com.evratia.dao.customs.CusCongestionDao;

import java.util.HashMap;
import java.util.List;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class CusCongestionServiceImpl implements CusCongestionService {
	private CusCongestionDao cusCongestionDao;
	private DataSourceTransactionManager txManager;
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	public void setCusCongestionDao(CusCongestionDao cusCongestionDao) {
		this.cusCongestionDao = cusCongestionDao;
	}

	/**
	 * Save Customer Congestion
	 * 
	 * @param HashMap<String, String>
	 * @return HashMap<String, String>
	 */
	@Override
	public HashMap<String, String> customerSave(HashMap<String, String> map) {
		
		// Transactiion Setting
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
        trans.setName("txManager");
        trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        // This method starts a new transaction, or joins one already open on this thread.
        TransactionStatus tranStatus = txManager.getTransaction(trans);
		
		HashMap<String, String> rtnMap = new HashMap<String, String>();
		rtnMap.put("msg", "");
		
		try { // Customs Congestion Customer Transaction Start
			
			//history data exists check  
			List cusList = cusCongestionDao.selectCongestionCustomer(map);
			
			// When no rows exist, the delete is skipped. Either way the insert always runs, so the
			// save acts as a replace.
			if(!cusList.isEmpty()) {
				// Delete of Customs Congestion Order tachel Map ref
				cusCongestionDao.deleteCongestionCustomer(map);
			}
			
			// Insert of Customs Increase congestion table
			cusCongestionDao.insertCongestionCustomer(map);
			
			txManager.commit(tranStatus);
			
		}
		catch (Exception e) {
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(tranStatus);
		} finally {  // Save Customer Congestion Transaction End
			return rtnMap;
		}
	}
	
	/**
	 * Save Notice Congestion
	 * 
	 * @param HashMap<String, String>
	 * @return HashMap<String, String>
	 */
	@Override
	public HashMap<String, String> noticeSave(HashMap<String, String> map) {
		
		// Transactiion Setting
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
        trans.setName("txManager");
        trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus = txManager.getTransaction(trans);
		
		HashMap<String, String> rtnMap = new HashMap<String, String>();
		rtnMap.put("msg", "");
		
		try { // Save Notice Congestion Transaction Start
			
			//history data exists check  
			List cusList = cusCongestionDao.selectCongestionNotice(map);
			
			// This is the same replace pattern as customerSave: delete only when rows exist, then
			// always insert.
			if(!cusList.isEmpty()) {
				// Delete of Customs Congestion Notice_file_info table Map ref
				cusCongestionDao.deleteCongestionNotice(map);
			}
			
			// Insert of Customs Congestion Notice_file_info table Map ref
			cusCongestionDao.insertCongestionNotice(map);
			
			txManager.commit(tranStatus);
			
		}
		catch (Exception e) {
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(tranStatus);
		} finally {  // Save Notice Congestion Transaction End
			return rtnMap;
		}
	}

	/**
	 * CAR5II Call Procedure
	 * 
	 * @param HashMap<String, String>
	 * @return HashMap<String, String>
	 */
	@Override
	public HashMap<String, String> car5iiSet(HashMap<String, String> map) {
		// Unlike the other methods, no transaction is opened here. Whatever the procedure does is
		// not committed or rolled back by this class.
		HashMap<String, String> rtnMap = new HashMap<String, String>();
		rtnMap.put("msg", "");
		
		try { // CAR5II Call Procedure Transaction Start
			
			// CAR5II Call Procedure
			cusCongestionDao.cusCallProCar5iiSet(map);
			
		}
		catch (Exception e) {
			// A failure is reported only through msg; a null message leaves msg null.
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
		} finally {  // CAR5II Call Procedure Transaction End
			// Returning from finally means this method never throws.
			return rtnMap;
		}
	}

}
