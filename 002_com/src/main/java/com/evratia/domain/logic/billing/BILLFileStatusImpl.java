/*
 * Service layer that turns lists of HashMap parameter sets into calls on BILLFileStatusDao. Each
 * map names its SQL either through a map id passed in or through its own "sqlMap" key. The query
 * methods read only the first map, while the write methods loop over every map and add up the
 * affected-row counts the DAO returns. setBatchList groups maps by "state" into batch calls, and
 * the two saveMultData overloads run maps one by one inside a Spring transaction from txManager,
 * which must be injected before either is called. Results come back as untyped lists whose
 * positions have fixed meanings.
 */
package com.evratia.domain.logic.billing;

import com.evratia.dao.billing.BILLFileStatusDao;
import com.evratia.servlet.billing.BILLFileUploadController;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 *  
 * 기능 : 메일링 서비스 인터페이스 구현
 *
 *
 */
public class BILLFileStatusImpl implements BILLFileStatusService {


	/**
	 * The logger is keyed to LogReader's class, so messages from here are logged under that
	 * category.
	 */
	private static Logger       log     = Logger.getLogger(LogReader.class);
	


	/**
	 * Injected through its setter; every non-setter method goes through it, so it must be set
	 * first.
	 */
	private BILLFileStatusDao billFileStatusDao;

    // Control
	private BILLFileUploadController billUploadControl = new BILLFileUploadController();
	
	
	public void setBillFileStatusDao(BILLFileStatusDao billFileStatusDao) {
		this.billFileStatusDao = billFileStatusDao;
	}
	
    /**
     * Used only by the saveMultData overloads to open, commit and roll back their transactions.
     */
    private DataSourceTransactionManager txManager;
	
    public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }

	/**
	 * Only the first map is passed as query parameters; an empty list makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	public Collection getListData(ArrayList acList, String map) {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		
		return (List)billFileStatusDao.getListData(hm, map);
	}
	



	/**
	 * Same first-map-only pattern as getListData, routed to the DAO's getMail.
	 */
	public Collection getMail(ArrayList acList, String map) {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		
		return (List)billFileStatusDao.getMail(hm, map);
	}

	
	/**
	 * Runs one query per map and returns the result lists in input order, so element i answers map
	 * i. A map without "sqlMap" reuses the id of the last map that had one, or "" if none has.
	 */
	public Collection getListMutiData(ArrayList acList) {
		HashMap hm = new HashMap();
		String sqlMap = "";
		ArrayList arrResult = new ArrayList();
		
		int acLen = acList.size();
		for (int i = 0; i < acLen; i++) {
			hm = (HashMap)acList.get(i);
			
			if(hm.containsKey("sqlMap")) {
				  sqlMap = (String)hm.get("sqlMap");
			}
			arrResult.add(i,(ArrayList)billFileStatusDao.getListData(hm, sqlMap));
		}
		return arrResult;
	}
	
	/**
	 * Behaves exactly like getListData: same DAO method, first map only.
	 */
	public Collection getListDataKr(ArrayList acList, String map) {
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		
		return (List)billFileStatusDao.getListData(hm, map);
	}

	/**
	 * Returns the sum of per-call counts as a string; counts 1, 1 and 0 give "2", and an empty
	 * list gives "0".
	 */
	public String insertData(ArrayList acList, String map) {
		int totNum = 0;
		HashMap hm = new HashMap();
		
		int acLen = acList.size();
		for (int i = 0; i < acLen; i++) {
		    hm = (HashMap)acList.get(i);
			totNum += billFileStatusDao.insertData(hm, map);
		}
		
		return String.valueOf(totNum);
	}
	
	/**
	 * Same summing as insertData, through the DAO's update call.
	 */
	public String updateData(ArrayList acList, String map) {
		int totNum = 0;
		HashMap hm = new HashMap();
		int acLen = acList.size();
		for (int i = 0; i < acLen; i++) {
		    hm = (HashMap)acList.get(i);
		    totNum += billFileStatusDao.updateData(hm, map);
		}
		
		return String.valueOf(totNum);
	}
	
	/**
	 * Same summing as insertData, through the DAO's delete call.
	 */
	public String deleteData(ArrayList acList, String map) {
		int totNum = 0;
		HashMap hm = new HashMap();
		int acLen = acList.size();
		for (int i = 0; i < acLen; i++) {
		    hm = (HashMap)acList.get(i);
			totNum += billFileStatusDao.deleteData(hm, map);
		}
		
		return String.valueOf(totNum);
	}
	
	/**
	 * Maps are grouped by an exact, case-sensitive "state" match, so "insert" or a missing state
	 * leaves a map out of every group. Each group still goes to its batch call when empty.
	 */
	public Collection setBatchList(ArrayList acList, String insertMap, String updateMap, String deleteMap) {

		ArrayList arrResult = new ArrayList();

		int exeInsertNum = 0;
		int exeUpdateNum = 0;
		int exeDeleteNum = 0;

		HashMap hm = new HashMap();
		String state = "";

		ArrayList insertList = new ArrayList();
		ArrayList updateList = new ArrayList();
		ArrayList deleteList = new ArrayList();

		int acLen = acList.size();

		for (int i = 0; i < acLen; i++) {
		    hm = (HashMap)acList.get(i);

		    // A map without "state" matches nothing.
		    state = "";
		    if(hm.containsKey("state")) {
			  state = hm.get("state").toString();
			}

			if (state.equals("DELETE")){
				deleteList.add(hm);
		    } else if(state.equals("UPDATE")) {
				updateList.add(hm);
			} else if(state.equals("INSERT")) {
				insertList.add(hm);
			}
			
		}
		// Deletes run before updates and updates before inserts, whatever the input order.
		exeDeleteNum = billFileStatusDao.deleteBatchData(deleteList, deleteMap);
		exeUpdateNum = billFileStatusDao.updateBatchData(updateList, updateMap);
		exeInsertNum = billFileStatusDao.insertBatchData(insertList, insertMap);
		
		// Slot 0 holds the sum, then the insert, update and delete counts; 2 inserted and 1
		// deleted gives [3, 2, 0, 1].
		arrResult.add(0, exeInsertNum + exeUpdateNum + exeDeleteNum);
		arrResult.add(1, exeInsertNum);
		arrResult.add(2, exeUpdateNum);
		arrResult.add(3, exeDeleteNum);
		
		return arrResult;
	}
		
	/**
	 * PROPAGATION_REQUIRED joins a transaction already active on this thread or starts a new one.
	 */
	public Collection saveMultData(ArrayList acList) throws Exception {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setName("transactionManager");
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus = txManager.getTransaction(def);		

		ArrayList arrResult = new ArrayList();

		int exeInsertNum = 0;
		int exeUpdateNum = 0;
		int exeDeleteNum = 0;
		int exeNum = 0;
		
		boolean NoneEffectRowError = true;

		HashMap hm = new HashMap();
		String state = "";
		String sqlMap = "";

        try {
    		int acLen = acList.size();

    		for (int i = 0; i < acLen; i++) {
    		    hm = (HashMap)acList.get(i);

    			// state check
    			if( !hm.containsKey("state") ) {
					// Any exception here reaches the catch below, which undoes the work of earlier
					// maps in this call.
					throw new Exception("not found state key ");
	    		}
    			state = hm.get("state").toString();


    			// sqlMap check
    			if ( !hm.containsKey("sqlMap") ) {
					throw new Exception("not found sqlMap key");
	    		}
    			sqlMap = (String)hm.get("sqlMap");


	    		
    			// 별도에러 처리 아닐때 처리
    			if (hm.containsKey("NoneEffectRowError")) {
    				
    				// 빈값 아닐때 처리
    				if (!((String)hm.get("NoneEffectRowError")).equals("")) { 
    				      // Once any map has a non-empty "NoneEffectRowError" value, the flag
    				      // stays false, so the zero-row check is skipped for that map and every
    				      // later one.
    				      NoneEffectRowError = false;
    				}
    			}
    			
    			
    			// State 처리
    			exeNum = 0;
    			// Dispatch upper-cases the state, so "delete" also deletes; an unmatched state
    			// runs nothing.
    			if (state.toUpperCase().equals("DELETE")) {

    				exeNum = billFileStatusDao.deleteData(hm, sqlMap);
    				exeDeleteNum += exeNum;
    				
    			} else if(state.toUpperCase().equals("UPDATE")) {

    				exeNum = billFileStatusDao.updateData(hm, sqlMap);
    				exeUpdateNum += exeNum;
    				
    			} else if(state.toUpperCase().equals("INSERT")) {
    				
    				// The insert count goes straight into the total and leaves exeNum at 0.
    				exeInsertNum += billFileStatusDao.insertData(hm, sqlMap);

    			}
    			
    			
    			// 에러체크 처리 (DELETE, UPDATE) --> Exception 발생되면 롤백 처리됨
    			if (NoneEffectRowError) { // 수행건수가 0건이면 오류처리
	    			// This check compares the state without upper-casing, so only an exact
	    			// "DELETE" or "UPDATE" that touched no rows raises the rollback.
	    			if ( (state.equals("DELETE") || state.equals("UPDATE")) 
	    				  && exeNum < 1 ) {
						throw new Exception("Save Error");
		    		}
    			}
    		}
            
            // Commits once, after every map went through; the result list is built only on this
            // path.
            txManager.commit(tranStatus);
        } catch (Exception e) {
            // Rolls back, logs and rethrows the same exception, so no result list is returned on
            // failure.
            txManager.rollback(tranStatus);
		    log.error("CommonImpl.saveMultData error", e);    		            
            throw e;
        }

		// For example, one insert of 1 row and two updates of 1 row each give [3, 1, 2, 0].
		arrResult.add(0, exeInsertNum + exeUpdateNum + exeDeleteNum);
		arrResult.add(1, exeInsertNum);
		arrResult.add(2, exeUpdateNum);
		arrResult.add(3, exeDeleteNum);
		
		return arrResult;
	}
	
	/**
	 * 
	 * <p>
	 * Muti-SQL Save처리 <br>
	 *    : 영향받은 ROW < 1 이면 HashMap에 "__Result__" = "Error", 아니면 "Success" 설정.<br>
	 *    : NoEffectError = true 이면 영향받은 ROW < 1 에 Exception 발생 (롤백).<br>
	 *    : NoEffectCommit = true 이면 오류건이 있어도 커밋, 아니면 롤백.<br>
	 *
	 *    Return : ArrayList<br>
	 *      [0] 에러 리스트, [1] 총건수, [2] 성공건수, [3] 에러건수,<br>
	 *      [4..6] INSERT/UPDATE/DELETE 성공건수, [7..9] INSERT/UPDATE/DELETE 에러건수
	 * </p>
	 **/
	public Collection saveMultData(ArrayList acList, boolean NoEffectError, boolean NoEffectCommit) throws Exception {
        // Unlike the other overload, the counters here count maps, not rows: each map adds one to
        // success or to error, depending on whether its DAO call returned more than 0.
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setName("transactionManager");
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus = txManager.getTransaction(def);		

		ArrayList arrResult = new ArrayList();

		int exeInsertNum = 0;
		int exeUpdateNum = 0;
		int exeDeleteNum = 0;
		int exeNum = 0;
		
		int exeInsertNumError = 0;
		int exeUpdateNumError = 0;
		int exeDeleteNumError = 0;

		int exeInsertNumSuccess = 0;
		int exeUpdateNumSuccess = 0;
		int exeDeleteNumSuccess = 0;
		
		int exeTotalSuccess = 0;
		int exeTotalError = 0;
		int exeTotal = 0;
		
		ArrayList ArrError = new ArrayList();
		
		HashMap hm = new HashMap();
		String state = "";
		String sqlMap = "";

        try {
    		int acLen = acList.size();

    		for (int i = 0; i < acLen; i++) {
    		    hm = (HashMap)acList.get(i);

    			// state check
    			if( !hm.containsKey("state") ) {
					throw new Exception("not found state key ");
	    		}
    			state = hm.get("state").toString();


    			// sqlMap check
    			if ( !hm.containsKey("sqlMap") ) {
					throw new Exception("not found sqlMap key");
	    		}
    			sqlMap = (String)hm.get("sqlMap");


	    		    			
    			// State 처리
    			exeNum = 0;
    			if (state.toUpperCase().equals("DELETE")) {
    				
    				exeDeleteNum++;
    				exeNum = billFileStatusDao.deleteData(hm, sqlMap);
    				if (exeNum > 0)
    					 exeDeleteNumSuccess += 1;
    				else
    					 exeDeleteNumError += 1;
    				
    				
    			} else if(state.toUpperCase().equals("UPDATE")) {

    				exeUpdateNum++;
    				exeNum = billFileStatusDao.updateData(hm, sqlMap);
    				if (exeNum > 0)
    					 exeUpdateNumSuccess += 1;
    				else
    					 exeUpdateNumError += 1;
    				
    				
    			} else if(state.toUpperCase().equals("INSERT")) {
    				

    				exeInsertNum++;
    				exeNum = billFileStatusDao.insertData(hm, sqlMap);
    				
    				if (exeNum > 0)
    					 exeInsertNumSuccess += 1;
    				else
    					 exeInsertNumError += 1;
    			}


    			// 수행 건수진 처리(영향받은 Row < 1 인경우 오류처리)
    			if (exeNum < 1) {
    				
    				// 에러배열에 설정
    				ArrError.add(hm);
    				
    				// 에러 오정 여부에 따른 예외 발생 처리
    				if (NoEffectError) { // 에러이면 예외발생
    					
						// The catch rolls back and rethrows; maps handled earlier keep the
						// "__Result__" value already written into them.
						throw new Exception("Save Error");
						
    				} else {
    					
    					// The caller's own map is marked, so outcomes can be read from the list
    					// passed in.
    					hm.put("__Result__", "Error");     					
    				}
    				
        		} else {
        			hm.put("__Result__", "Success"); 
        		}
		
    		}

    		
    		// Summary 설정
    		exeTotalSuccess = exeDeleteNumSuccess + exeUpdateNumSuccess + exeInsertNumSuccess;
    		exeTotalError = exeDeleteNumError + exeUpdateNumError + exeInsertNumError;
    		exeTotal = exeTotalSuccess + exeTotalError;
    		
    		
    		// Tran 처리
    		if (exeTotalError==0) {
    			
    			txManager.commit(tranStatus);
    			
    		} else if (exeTotalError > 0 && NoEffectCommit) {
    			
    			// With NoEffectCommit set, changes from successful maps are kept despite the
    			// failed ones.
    			txManager.commit(tranStatus);
    			
    		} else {
    		
    			// The changes are undone, yet the method still returns the full list normally, so
    			// callers see the rollback only through slot 3.
    			txManager.rollback(tranStatus);
    		} 
    		
        } catch (Exception e) {
            txManager.rollback(tranStatus);
		    log.error("CommonImpl.saveMultData error", e);    		            
            throw e;
        }


		// Example: three maps where one UPDATE touches 0 rows and both flags are false give [list
		// of that map, 3, 2, 1, ...], rolled back.
		arrResult.add(0, ArrError); // 에러 리스트
		arrResult.add(1, exeTotal);
		arrResult.add(2, exeTotalSuccess);
		arrResult.add(3, exeTotalError);
		arrResult.add(4, exeInsertNumSuccess);
		arrResult.add(5, exeUpdateNumSuccess);
		arrResult.add(6, exeDeleteNumSuccess);
		arrResult.add(7, exeInsertNumError);
		arrResult.add(8, exeUpdateNumError);
		arrResult.add(9, exeDeleteNumError);
		
		return arrResult;
	}
	

	/**
	 * Runs selectSql and inserts when it returns null or an empty list, otherwise updates. No
	 * transaction is opened here, so the lookup and the write are separate DAO calls.
	 */
	public void saveData(String insertSql, String updateSql, String selectSql, HashMap<String, Object> hm) {

		List arrResult = (List)billFileStatusDao.getListData(hm, selectSql);
		
		if (arrResult == null || arrResult.size() == 0) {
		    billFileStatusDao.insertData(hm, insertSql);
		} else {
		    billFileStatusDao.updateData(hm, updateSql);
		}
		
		arrResult = null;
		
	}
	

	/**
	 * 
	 * <p>
	 *  FILE UPLOAD 
	 * </p>
	 **/
	public Collection exeFileUPLOAD(HttpServletRequest request, ArrayList acList,String map, HttpServletResponse response) {
		// Only the first map is forwarded; the request and response go to the DAO as given.
		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		
		return (List)billFileStatusDao.exeFileUPLOAD(request, hm, map, response);
		
	}
	
	/**
	 * Same shape as exeFileUPLOAD, calling the DAO's doMail with the first map.
	 */
	public Collection doMail(HttpServletRequest request, ArrayList acList, String map, HttpServletResponse response) {

		HashMap hm = new HashMap();
		hm = (HashMap)acList.get(0);
		
		return (List)billFileStatusDao.doMail(request, hm, map, response);
	}	
	

	
}
