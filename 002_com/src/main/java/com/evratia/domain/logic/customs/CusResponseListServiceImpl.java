/*
 * Records a customs response in its own transaction. setResponseOK and setResponseERR each look up
 * an existing row for the given map, delete it if found, insert the new row and then invoke the
 * matching callContStatus DAO method, each using its own DAO method set. The returned map's "msg"
 * is empty on success and holds the exception message after a rollback.
 */
package com.evratia.domain.logic.customs;

import com.evratia.dao.customs.CusResponseListDao;

import java.util.HashMap;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class CusResponseListServiceImpl implements CusResponseListService {
	

	private CusResponseListDao cusResponseListDao;
	private DataSourceTransactionManager txManager;
	
	public CusResponseListServiceImpl(){
		
	}
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	public void setCusResponseListDao(CusResponseListDao cusResponseListDao) {
		this.cusResponseListDao = cusResponseListDao;
	}
	
	public HashMap<String, String> setResponseOK(HashMap<String, String> map){

		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		
		HashMap<String, String> rtnMap = new HashMap<String, String>();
		rtnMap.put("msg", "");
		
		try{
			String refNo = cusResponseListDao.select5IO(map);
			
			// A non-null reference from the lookup means a row already exists, so it is deleted
			// first and the insert replaces it instead of adding a duplicate.
			if (refNo != null) {
				cusResponseListDao.delete5IO(map);
			}			
			cusResponseListDao.insert5IO(map);
			cusResponseListDao.callContStatus5IO(map);
			txManager.commit(tranStatus);
		}catch(Exception e){
			// getMessage can return null, in which case msg holds null instead of text.
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(tranStatus);
		}finally{
			// Returning from finally makes the method always return rtnMap and discards any
			// exception thrown by the rollback itself.
			return rtnMap;
		}	
	}

	/**
	 * Same sequence as setResponseOK, run against the 5IP DAO methods instead of the 5IO ones.
	 */
	public HashMap<String, String> setResponseERR(HashMap<String, String> map){

		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		
		HashMap<String, String> rtnMap = new HashMap<String, String>();
		rtnMap.put("msg", "");
		
		try{		
			String refNo = cusResponseListDao.select5IP(map);
			
			if (refNo != null) {
				cusResponseListDao.delete5IP(map);
			}			
			cusResponseListDao.insert5IP(map);
			cusResponseListDao.callContStatus5IP(map);
			txManager.commit(tranStatus);
		}catch(Exception e){
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(tranStatus);
		}finally{
			return rtnMap;
		}	
	}
	
	
}
