/*
 * Maintains common codes through MultiCodeDao, each write in one transaction from the injected
 * manager. Every write first counts the matching common code and lets that count decide whether to
 * act, then returns a map whose "msg" is empty on success, "DUP" or "NOT" when the count forbids
 * the action, or the exception's message after a rollback. Because the return sits in finally,
 * exceptions raised inside the try never reach the caller.
 */
package com.evratia.domain.logic.code;

import com.evratia.dao.code.MultiCodeDao;
import com.evratia.domain.logic.TransactionHandlerImpl;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class MultiCodeImpl implements MultiCodeService {
	private DataSourceTransactionManager txManager;
	private MultiCodeDao multiCodeDao;

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	public void setMultiCodeDao(MultiCodeDao multiCodeDao) {
		this.multiCodeDao = multiCodeDao;
	}
	
	public ArrayList getListData(HashMap hm) {
		return multiCodeDao.getListData(hm);
	}

	public HashMap<String,String> insertCommonCode(HashMap hm) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		// The count runs before the try block, so a failure here, such as a non-numeric count,
		// propagates to the caller instead of becoming a "msg".
		int result = getCommonCodeData(hm);
		HashMap<String,String> rtnMap = new HashMap<String,String>();
		rtnMap.put("msg", "");
		
		try{
			// Any existing match rejects the insert with "DUP"; the transaction is still committed
			// with no change.
			if(result > 0){
				rtnMap.put("msg", "DUP");
			}else{
				multiCodeDao.insertCommonCode(hm);
			}
			txManager.commit(transStatus);
		}catch(Exception e){
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(transStatus);
		}finally{
			return rtnMap;
		}
	}
	
	public HashMap<String,String> updateCommonCode(HashMap hm) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		int result = getCommonCodeData(hm);
		HashMap<String,String> rtnMap = new HashMap<String,String>();
		rtnMap.put("msg", "");
		
		try{
			if(result > 0){
				multiCodeDao.updateCommonCode(hm);
			}else{
				rtnMap.put("msg", "NOT");
			}
			txManager.commit(transStatus);
		}catch(Exception e){
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(transStatus);
		}finally{
			return rtnMap;
		}
	}
	
	public HashMap<String,String> deleteCommonCode(HashMap hm) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		int result = getCommonCodeData(hm);
		HashMap<String,String> rtnMap = new HashMap<String,String>();
		rtnMap.put("msg", "");
		
		try{
			if(result > 0){
				multiCodeDao.deleteCommonCode(hm);
			}else{
				rtnMap.put("msg", "NOT");
			}
			txManager.commit(transStatus);
		}catch(Exception e){
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(transStatus);
		}finally{
			return rtnMap;
		}
	}
	
	/**
	 * Parses the DAO's count string; a null or non-numeric value throws NumberFormatException.
	 */
	public int getCommonCodeData(HashMap hm) {
		String result = multiCodeDao.getCommonCodeData(hm);
		return Integer.parseInt(result);
	}
	
	public int getSubCodeData(HashMap hm) {
		String result = multiCodeDao.getSubCodeData(hm);
		return Integer.parseInt(result);
	}

	/**
	 * Dispatches on "method": with a match present, "update" updates, "delete" deletes and also
	 * removes sub codes when getSubCodeData reports any, and anything else returns "DUP"; with no
	 * match, only "insert" inserts and anything else returns "NOT". Example: "delete" with count 2
	 * and sub count 0 deletes only the common code.
	 */
	public HashMap<String,String> multiDataHandle(HashMap hm) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		HashMap<String,String> rtnMap = new HashMap<String,String>();
		rtnMap.put("msg", "");
		// Read outside the try, so a missing "method" throws NullPointerException to the caller.
		String method = hm.get("method").toString();
		
		try{
			int result = getCommonCodeData(hm);
			if(result > 0){
				if(method.equals("update")) {
					multiCodeDao.updateCommonCode(hm);
				} else if(method.equals("delete")) {
					multiCodeDao.deleteCommonCode(hm);
					// Sub codes are counted after the parent delete, within the same transaction.
					int subResult = getSubCodeData(hm);
					if(subResult > 0){
						multiCodeDao.deleteSubCode(hm);
					}
				} else {
					rtnMap.put("msg", "DUP");
				}
			}else{
				if(method.equals("insert")) {
					multiCodeDao.insertCommonCode(hm);
				} else {
					rtnMap.put("msg", "NOT");
				}
			}
			txManager.commit(transStatus);
		}catch(Exception e){
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(transStatus);
		}finally{
			return rtnMap;
		}
	}
	
}
