/*
 * Applies manual customs holds and releases to B/L, MSN and container records, and edits MSN data,
 * passing every database call to the injected manifest DAO and, for some releases, to the approval
 * DAO. The batch methods loop over the given rows and add up the counts the DAO returns as
 * strings. They catch failures and return "ERROR" instead of throwing. updateMSNInfo and
 * updateHoldInfo open their own transaction from txManager, so all three setters must run before
 * they are used. updateHoldInfo calls updateMsnHoldInfo and then updateContHoldInfo for each row
 * inside one transaction. Several methods write keys into the map the caller passes in.
 */
package com.evratia.domain.logic.customs;

import com.evratia.dao.customs.CusApprovalDao;
import com.evratia.dao.customs.CusManifestManualDao;

import flex.messaging.io.ArrayCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class CusManifestManualServiceImpl implements CusManifestManualService{
    private CusManifestManualDao cusManifestManualDao;
    private CusApprovalDao cusApprovalDao;
    /**
     * Used only by updateMSNInfo and updateHoldInfo, and null until setTxManager is called.
     */
    private DataSourceTransactionManager txManager;
    
    public void setCusApprovalDao(CusApprovalDao cusApprovalDao) {
		this.cusApprovalDao = cusApprovalDao;
	}
    
	public void setCusManifestManualDao(CusManifestManualDao cusManifestManualDao) {
		this.cusManifestManualDao = cusManifestManualDao;
	}
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	/**
	 * (B/L 홀드 functin) B/L 수동 홀드
	 * param : 홀드 할 r10 데이터 array
	 */
	public String callCusFunBlHoldSet(ArrayList param) throws DataAccessException{
		String result = "";
		int updateCnt = 0;
		
		try{
			if (!(param == null || param.size() == 0)) {
				for(int i=0; i<param.size(); i++){
					HashMap holdParam = (HashMap) param.get(i);
					// Each DAO result must parse as an int. A null or non-numeric string throws
					// NumberFormatException, which the catch turns into "ERROR". This method opens
					// no transaction, so rows handled before the failure are not undone here.
					updateCnt += Integer.parseInt(cusManifestManualDao.callCusFunBlHoldSet(holdParam));
				}				
			}
			// A null or empty list gives "0". For example, two rows returning "1" and "0" give
			// "1".
			result = Integer.toString(updateCnt);
		}catch (Exception e) {
			result = "ERROR";
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * (B/L 홀드 functin) B/L 수동홀드 해제
	 * param : 홀드 해제 할 r10 데이터 array
	 */
	public String callCusFunBlHoldClear(ArrayList param) throws DataAccessException{
		String result = "";
		int updateCnt = 0;
		
		try{
			if (!(param == null || param.size() == 0)) {
				for(int i=0; i<param.size(); i++){
					HashMap clearParam = (HashMap) param.get(i);
					updateCnt += Integer.parseInt(cusManifestManualDao.callCusFunBlHoldClear(clearParam));
				}				
			}
			// Same summing and error handling as callCusFunBlHoldSet, but it calls the DAO's
			// hold-clear function.
			result = Integer.toString(updateCnt);
		}catch (Exception e) {
			result = "ERROR";
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * MSN정보의 수동 홀드
	 * param : 홀드 할 r10 데이터 array
	 */
	public String callCusFunContHoldSet(ArrayList param) throws DataAccessException{
		String result = "";
		int updateCnt = 0;
		
		try{
			if (!(param == null || param.size() == 0)) {
				for(int i=0; i<param.size(); i++){
					HashMap holdParam = (HashMap) param.get(i);
					updateCnt += Integer.parseInt(cusManifestManualDao.callCusFunContHoldSet(holdParam));
				}				
			}
			// Same summing pattern, applied to the container-level hold function.
			result = Integer.toString(updateCnt);
		}catch (Exception e) {
			result = "ERROR";
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * MSN정보의 수동홀드 해제
	 * param : 홀드 해제 할 r10 데이터 array
	 */
	public String callCusFunContHoldClear(ArrayList param) throws DataAccessException{
		String result = "";
		int updateCnt = 0;
		
		try{
			if (!(param == null || param.size() == 0)) {
				for(int i=0; i<param.size(); i++){
					HashMap clearParam = (HashMap) param.get(i);
					updateCnt += Integer.parseInt(cusManifestManualDao.callCusFunContHoldClear(clearParam));
				}				
			}
			// Same summing pattern, applied to the container-level hold-clear function.
			result = Integer.toString(updateCnt);
		}catch (Exception e) {
			result = "ERROR";
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * MSN과 연관된 B/L, 컨테이너 등록
	 * param : MSN, BL, Container 정보
	 */
	public String insertMSNInfo(Map param) throws DataAccessException{
	    String insertResult = "";
	    
	    try {
	    	cusManifestManualDao.insertMSNInfo(param);
	    	// "OK" means only that the DAO call returned without an exception. No transaction is
	    	// opened here.
	    	insertResult = "OK";
		} catch (Exception e) {
			insertResult = "ERROR";
			e.printStackTrace();
		}
	    
	    return insertResult;
	}
	
	/**
	 * MSN과 연관된 B/L, 컨테이너 수정
	 * param : MSN, BL, Container 정보
	 */
	public String updateMSNInfo(Map param) throws DataAccessException{
		String insertResult = "";
		
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(DefaultTransactionDefinition.PROPAGATION_REQUIRED);
		
		// getTransaction sits outside the try, so a failure to begin the transaction propagates
		// instead of returning "ERROR". PROPAGATION_REQUIRED joins a transaction that is already
		// active.
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		
		try {
			// 1. MSN 수정
			cusManifestManualDao.updateMSNInfo(param);
			
			// 2. Container 수정
			boolean isEditKey = Boolean.valueOf((String)param.get("editKey"));
			
			// Boolean.valueOf is true only for the string "true", ignoring case. A missing or
			// other editKey skips all container updates.
			if(isEditKey){
				ArrayList contList = (ArrayList)param.get("contList");
				
				for(int i = 0; i < contList.size(); i++){
					// The caller's map is reused and its "contno" is overwritten on each pass, so
					// updateCntrInfo sees the MSN fields plus the current container. The last
					// container number stays in the map. A missing contList throws
					// NullPointerException, which leads to rollback and "ERROR".
					param.put("contno", (String)((Map)contList.get(i)).get("contno"));
					
					cusManifestManualDao.updateCntrInfo(param);
				}
				
			}
			
			insertResult = "OK";
			
			// If commit itself throws, the catch replaces "OK" with "ERROR" and calls rollback.
			txManager.commit(tranStatus);
		} catch (Exception e) {
			insertResult = "ERROR";
			
			e.printStackTrace();
			txManager.rollback(tranStatus);
		}
		
		return insertResult;
	}
	
	/**
	 * HOLD / RELEASE 일괄갱신
	 * paramMsn : R10 정보배열  paramCont : MSN 정보배열  userID : 사용자ID
	 */
	public String updateHoldInfo(ArrayCollection paramMsn, ArrayCollection paramCont, String userID) throws DataAccessException{
		String resultMsg = "";
		
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(DefaultTransactionDefinition.PROPAGATION_REQUIRED);
		
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		
		try {
			// resultMsg keeps only the last row's result. When both lists are null or empty,
			// nothing runs, the transaction commits, and the method returns "".
			if (!(paramMsn == null || paramMsn.size() == 0)) {
				for(int i=0; i<paramMsn.size(); i++){
					/* MSN 의 HOLD update */
					resultMsg = updateMsnHoldInfo((Map)paramMsn.get(i), userID);
					
					// Throwing sends control to the catch, so the rollback undoes the work of
					// every earlier row in both loops. An exception thrown by the DAO is handled
					// the same way.
					if("ERROR".equals(resultMsg)){
						throw new Exception();
					}
				}				
			}
			
			if (!(paramCont == null || paramCont.size() == 0)) {
				for(int i=0; i<paramCont.size(); i++){
					/* 컨테이너 의 HOLD update */
					resultMsg = updateContHoldInfo((Map)paramCont.get(i), userID);
					
					if("ERROR".equals(resultMsg)){
						throw new Exception();
					}
				}				
			}
			
			txManager.commit(tranStatus);
		} catch (Exception e) {
			resultMsg = "ERROR";
			
			e.printStackTrace();
			txManager.rollback(tranStatus);
		}
		
		return resultMsg;
	}
	
	/**
	 * MSN 의 HOLD / RELEASE 갱신
	 * paramMsn : R10 정보  userID : 사용자ID	result : OK or ERROR
	 */
	public String updateMsnHoldInfo(Map param, String userID) throws DataAccessException{
		String resultMsg = "OK";
		// Only classNm "T" or "I" combined with hold "H" or "R" reaches the database. Any other
		// combination returns "OK" without any call.
		String classnm = (String)param.get("classNm");
		String holdval = (String)param.get("hold");
		String refno   = (String)param.get("refno");
		
		if("T".equals(classnm)){
			if("H".equals(holdval)){ /* RELEASE -> HOLD */
				// With no refno, a new map with p-prefixed keys goes to the B/L hold function.
				// Otherwise the caller's map is passed on directly, and it must be a HashMap or
				// the cast throws ClassCastException.
				if(refno == null || refno.equals("")){ /* 부킹번호 결번이면 */
					HashMap holdMap = new HashMap();
					holdMap.put("result", "");
					holdMap.put("pLOCAL",   param.get("local"));
	 				holdMap.put("pMRN",     param.get("mrn"));
	 				holdMap.put("pMSN",     param.get("msn"));
	 				holdMap.put("pHSN",     param.get("hsn"));
	 				holdMap.put("pBONDAREA",param.get("bondarea"));
	 				holdMap.put("pUSER_ID", userID);
	 				
	 				/* B/L Manual Hold설정 */
	 				String result = cusManifestManualDao.callCusFunBlHoldSet(holdMap);
	 				
	 				// In this method a DAO result of exactly "0" counts as success, unlike the
	 				// batch methods above, which add the results up.
	 				if(!"0".equals(result))
	 					resultMsg = "ERROR";
				}else{
					
					// These puts change the caller's map before it is passed to callReleaseToHold.
					param.put("contno", "");
					param.put("userid", userID);
					
					/* B/L 반송처리 */
					String result = cusManifestManualDao.callReleaseToHold((HashMap)param);
					
					if(!"0".equals(result))
						resultMsg = "ERROR";
					
				}
			}else if("R".equals(holdval)){
				if(refno == null || refno.equals("")){  /* 부킹번호 결번이면*/
					HashMap clearMap = new HashMap();
					clearMap.put("result",  "");
					clearMap.put("pLOCAL",    param.get("local"));
					clearMap.put("pMRN",      param.get("mrn"));
					clearMap.put("pMSN",      param.get("msn"));
					clearMap.put("pHSN",      param.get("hsn"));
					clearMap.put("pBONDAREA", param.get("bondarea"));
					clearMap.put("pUSER_ID",  userID);
					
					/* B/L Manual Hold 해제 */
					String result = cusManifestManualDao.callCusFunBlHoldClear(clearMap);
					
					if(!"0".equals(result))
						resultMsg = "ERROR";
				}else{
					HashMap relMap = new HashMap();
					relMap.put("refno", refno);
					relMap.put("mrn",   param.get("mrn"));
					relMap.put("msn",   param.get("msn"));
					relMap.put("hsn",   param.get("hsn"));
					relMap.put("local", param.get("local"));
					// This release goes through the approval DAO with the fixed appcd and mode
					// values. Its return value is not checked, so this branch stays "OK" unless
					// the call throws.
					relMap.put("appcd", "31");
					relMap.put("mode",  "M");					
					
					/* B/L 반송해제 */
					cusApprovalDao.cusCallProCra99Set(relMap);				
				}
			}
		}
	
		// For class "I", a hold always uses callReleaseToHold, whether or not refno is set. A
		// release runs only when refno is non-empty; otherwise nothing happens and "OK" is
		// returned.
		if("I".equals(classnm)){
			if("H".equals(holdval)){ /* RELEASE -> HOLD */
				param.put("contno", "");
				param.put("userid", userID);
				
				/* B/L 반송처리 */
				String result = cusManifestManualDao.callReleaseToHold((HashMap)param);
				
				if(!"0".equals(result))
					resultMsg = "ERROR";
			}else if("R".equals(holdval)){
				if(refno != null && !refno.equals("")){
					HashMap relMap = new HashMap();
					relMap.put("refno", refno);
					relMap.put("mrn",   param.get("mrn"));
					relMap.put("msn",   param.get("msn"));
					relMap.put("hsn",   param.get("hsn"));
					relMap.put("local", param.get("local"));
					relMap.put("appcd", "31");
					relMap.put("mode",  "M");					
					
					/* B/L 반송해제 */
					cusApprovalDao.cusCallProCra99Set(relMap);
				}
			}
		}	
	
		return resultMsg;
	}
	
	/**
	 * 컨테이너 의 HOLD / RELEASE 갱신
	 * param : 컨테이너 정보  userID : 사용자ID	result : OK or ERROR
	 */
	public String updateContHoldInfo(Map param, String userID) throws DataAccessException{
		String resultMsg = "OK";
		// The remark is updated for every row before custhold is checked, even when custhold is
		// neither "H" nor "R".
		String custHold = (String)param.get("custhold");
		
		/* 1. update remark */
		cusManifestManualDao.updateContRemark(param);
		
		/* 2. update customs hold */
		param.put("userid", userID);
		
		// "userid" is added to the caller's map before either procedure runs. A result of "0" is
		// success, and the map must be a HashMap for the cast.
		if("H".equals(custHold)){ /* RELEASE -> HOLD */
			/* 반송처리 */
			String result = cusManifestManualDao.callReleaseToHold((HashMap)param);
			if(!"0".equals(result))
				resultMsg = "ERROR";
		}else if("R".equals(custHold)){
			/* 반송해제 처리 */
			String result = cusManifestManualDao.callHoldToRelease((HashMap)param);
			if(!"0".equals(result))
				resultMsg = "ERROR";
		}
		
		return resultMsg;
	}
}
