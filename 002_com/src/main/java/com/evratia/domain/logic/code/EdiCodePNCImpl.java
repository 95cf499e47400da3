/*
 * Maintains EDI operator codes, EDI code mappings and truck EDI codes through EdiCodePNCDao; both
 * the DAO and the transaction manager are injected by setters. Each write method opens a
 * transaction from TransactionHandlerImpl.getStatus, commits after its DAO calls or rolls back on
 * any exception. It reports the outcome under the "msg" key of the returned map instead of
 * throwing. The count methods parse the DAO's string result into an int and act as guards for
 * insert and delete.
 */
package com.evratia.domain.logic.code;

import com.evratia.dao.code.EdiCodePNCDao;
import com.evratia.domain.logic.TransactionHandlerImpl;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class EdiCodePNCImpl implements EdiCodePNCService{
	private EdiCodePNCDao ediCodePNCDao;
	private DataSourceTransactionManager txManager;
	
	/**
	 * 트랜잭션 매니저
	 * @param txManager
	 */
	public void setTxManager(DataSourceTransactionManager txManager)
	{
		this.txManager = txManager;
	}
	
	
	/**
	 * EdiCodePNCDao
	 * @param ediCodePNCDao
	 */
	public void setEdiCodePNCDao(EdiCodePNCDao ediCodePNCDao)
	{
		this.ediCodePNCDao = ediCodePNCDao;
	}
	
	//opretor code count 
	public int getEdiCodeOperCnt(HashMap hm) throws DataAccessException
	{
		String result = ediCodePNCDao.getEdiCodeOperCnt(hm);
		// A null or non-numeric count string makes parseInt throw NumberFormatException.
		return Integer.parseInt(result);
	}
	
	//POPUP codelist저장
	public HashMap<String, String> insertEdiCodeOper(HashMap hm) throws DataAccessException 
	{
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		HashMap<String, String> rtnMap = new HashMap<String, String>(); 
		try{
			// A count of 0 means the operator code is new; any other count, such as 2, returns
			// "DUP" and the transaction commits with nothing written.
			int ContCnt = getEdiCodeOperCnt(hm);
			if(ContCnt == 0){
				ediCodePNCDao.insertEdiCodeOper(hm);
				rtnMap.put("msg", "OK");
			}else{
				rtnMap.put("msg", "DUP");
			}
			txManager.commit(transStatus);
		}catch (Exception e) {
			// The exception message replaces any earlier msg, and the return in finally hands the
			// map back instead of rethrowing.
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(transStatus);
		}finally{
			return rtnMap;
		}
	}
	
	/**
	 * EDI code mapping 저장 (state 1: insert, 2: update, 3: delete)
	 * @param codeMappAry
	 * @return 처리 결과 메시지
	 * @throws DataAccessException
	 */
	public HashMap<String, String> saveEdiCodeMapping(ArrayList<HashMap> codeMappAry) throws DataAccessException 
	{
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		HashMap<String, String> rtnMap = new HashMap<String, String>(); 
		try{
			// Rows are handled in order within one transaction, so a failure on any row also rolls
			// back the earlier rows.
			for(HashMap codeMapp : codeMappAry){
				String saveYn = codeMapp.get("saveYn").toString();
				int state = Integer.parseInt(codeMapp.get("state").toString()) ;
				// Rows marked "Y" may be inserted (1), updated (2) or deleted (3); other rows are
				// deleted only when state is 3. msg is overwritten per row, so rows Y/1, N/2, N/3
				// end with "DELETE". An empty list commits and returns an empty map.
				if("Y".equals(saveYn)){
					if(state == 3){ //delete
						ediCodePNCDao.deleteEdiCodeMapp(codeMapp);
						rtnMap.put("msg", "DELETE");
					}else if(state == 1){ //insert
						ediCodePNCDao.insertEdiCodeMapp(codeMapp);
						rtnMap.put("msg", "INSERT");
					}else if(state == 2){ //update
						ediCodePNCDao.updateEdiCodeMapp(codeMapp);						
						rtnMap.put("msg", "UPDATE");
					}
				}else{
					if(state == 3){ //delete
						ediCodePNCDao.deleteEdiCodeMapp(codeMapp);						
						rtnMap.put("msg", "DELETE");
					}
				} 
			}
			txManager.commit(transStatus);
		}catch (Exception e) {
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(transStatus);
		}finally{
			return rtnMap;
		}
	}
	
	//EdiCodePNC count 
	public int getEdiCodeCount(HashMap<String,String> hm) throws DataAccessException
	{
		String result = ediCodePNCDao.getEdiCodeCnt(hm);
		return Integer.parseInt(result);
	}
	
	//EdiCodeOper DELETE
	public HashMap<String, String> deleteEdiCodeOper(HashMap<String, String> hm) throws DataAccessException 
	{
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		HashMap<String, String> rtnMap = new HashMap<String, String>(); 
		try{
			int ContCnt = getEdiCodeCount(hm);
			// Deletes the operator only when getEdiCodeCount finds no related code rows; otherwise
			// "DUP" is returned.
			if(ContCnt <= 0){
				ediCodePNCDao.deleteEdiCodeMapOper(hm);
				rtnMap.put("msg", "OK");
			}else{
				rtnMap.put("msg", "DUP");
			}
			txManager.commit(transStatus);
		}catch (Exception e) {
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(transStatus);
		}finally{
			return rtnMap;
		}
	}

	
	//Truck EDI CODE SAVE
	public HashMap<String, String> saveTruckEdiCode(ArrayList<HashMap> truckAry) throws DataAccessException 
	{
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		HashMap<String, String> rtnMap = new HashMap<String, String>(); 
		try{
			for(HashMap truckEdi : truckAry){
				int state = Integer.parseInt(truckEdi.get("state").toString());
				String saveYn = truckEdi.get("saveYn").toString();
				// Same rules as saveEdiCodeMapping except that there is no insert: a "Y" row with
				// state 1 is skipped.
				if("Y".equals(saveYn)){
					if(state == 3){ //delete
						ediCodePNCDao.deleteTruckEdiCode(truckEdi);
						rtnMap.put("msg", "DELETE");
					}else if(state == 2){ //update						
						ediCodePNCDao.updateTruckEdiCode(truckEdi);
						rtnMap.put("msg", "UPDATE");
					}
				}else{
					if(state == 3){ //delete
						ediCodePNCDao.deleteTruckEdiCode(truckEdi);
						rtnMap.put("msg", "DELETE");
					}
				}
			}
			txManager.commit(transStatus);
		}catch (Exception e) {
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(transStatus);
		}finally{
			return rtnMap;
		}
	}
	
}
