/*
 * Wraps a DAO that runs named SQL statements with HashMap parameters, offering single reads,
 * parallel multi-statement reads, per-row insert, update and delete with summed row counts,
 * grouped batch saves and an insert-or-update save. Each request row is a HashMap, and the
 * statement name comes either as a method argument or from the row's "sqlMap" key. Only the two
 * saveMultData overloads open a transaction through the injected manager, so txManager must be set
 * before they are called; the other writes run without a transaction opened here. Results come
 * back as strings of summed counts or as lists whose positions hold fixed counters.
 */
package com.evratia.domain.logic.statistics;

import com.evratia.dao.statistics.GateCommonTurnTimeDao;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class GateCommonTurnTimeImpl implements GateCommonTurnTimeService{

	private GateCommonTurnTimeDao gatecommonturntimeDao;
	//Declare logger.
	private Logger log = Logger.getLogger(LogReader.class);
	
	/**
	 * Used only by the saveMultData overloads to open, commit and roll back one transaction per
	 * call.
	 */
	private DataSourceTransactionManager txManager; 

	
	//Set the gatecommonturntimeDao reference (DI).
	public void setGateCommonTurnTimeDao(GateCommonTurnTimeDao gatecommonturntimeDaoRef) {
		this.gatecommonturntimeDao = gatecommonturntimeDaoRef;
	}

	//Set Transaction Manager
	public void setTxManager(DataSourceTransactionManager txManager)
	{ this.txManager = txManager; } 	
  

	/**
	 * read List
	 */
	public Collection getListData(ArrayList acList, String map) {
		HashMap hm 			= new HashMap();
		// Only the first map of acList becomes the parameters; an empty list throws
		// IndexOutOfBoundsException before the DAO runs.
		hm = (HashMap)acList.get(0);
		return (List) gatecommonturntimeDao.getListData(hm,map);
	}

	/**
	 * read List (Use this method to query multiple kinds of Select  )
	 */
	public Collection getListMutiData(ArrayList acList){		
		HashMap hm 			= new HashMap();		
		// Declared outside the loop, so a row without a "sqlMap" key reuses the previous row's
		// statement name, and a first row without one passes the empty string.
		String sqlMap="";

		ArrayList arrResult   = new ArrayList();		
		int acLen = acList.size();
		for(int i = 0; i < acLen; i++){
			hm = (HashMap)acList.get(i);	
			if(hm.containsKey("sqlMap"))
				sqlMap = (String)hm.get("sqlMap");
			// Entry i holds the rows returned for request i, so the result is parallel to acList;
			// the cast expects the DAO to return an ArrayList.
			arrResult.add(i,(ArrayList) gatecommonturntimeDao.getListData(hm,sqlMap) );
		}
		return arrResult;
	}
	
	
	/**
	 * read List
	 */
	public Collection getListDataKr(ArrayList acList, String map) {
		HashMap hm 			= new HashMap();
		// Follows the same path as getListData: the first map only, with the statement named by
		// the argument.
		hm = (HashMap)acList.get(0);
		return (List) gatecommonturntimeDao.getListData(hm,map);
	}	
	/**
	 * add insert
	 */
	public String insertData(ArrayList acList, String map) {
		int totNum 			= 0;
		HashMap hm 		= new HashMap();
		int acLen = acList.size();
		// Runs the same named statement once per map and sums the DAO's counts, e.g. three rows
		// returning 1, 1 and 0 give "2"; an empty list gives "0".
		for(int i = 0; i < acLen; i++){
			hm = (HashMap)acList.get(i);
			totNum += gatecommonturntimeDao.insertData(hm,map);
		}
	
		return String.valueOf(totNum);
	}

	/**
	 * add update
	 */
	public String updateData(ArrayList acList, String map) {
		int totNum 			= 0;
		HashMap hm 		= new HashMap();
		int acLen = acList.size();
		// Summed the same way as insertData, one update call per map.
		for(int i = 0; i < acLen; i++){
			hm = (HashMap)acList.get(i);
			totNum += gatecommonturntimeDao.updateData(hm,map);
		}
		return String.valueOf(totNum);
	}

	/**
	 * add delete
	 */
	public String deleteData(ArrayList acList, String map) {
		int totNum 			= 0;
		HashMap hm 		= new HashMap();
		int acLen = acList.size();
		// Summed the same way as insertData, one delete call per map.
		for(int i = 0; i < acLen; i++){
			hm = (HashMap)acList.get(i);
			totNum += gatecommonturntimeDao.deleteData(hm,map);
		}
		return String.valueOf(totNum);
	}

	/**
	 * add Insert List / Array
	 */
	public Collection  setBatchList(ArrayList acList,String  insertMap, String updateMap, String deleteMap) {
		ArrayList arrResult   = new ArrayList();
		int exeInsertNum = 0;
		int exeUpdateNum = 0;
		int exeDeleteNum = 0;

		HashMap hm 		= new HashMap();
		String state="";

		ArrayList insertList = new ArrayList();
		ArrayList updateList = new ArrayList();
		ArrayList deleteList = new ArrayList();

		//input
		int acLen = acList.size();
		// Rows are sorted by an exact, case-sensitive "state" of DELETE, UPDATE or INSERT; a row
		// with any other state or none is skipped without error.
		for(int i = 0; i < acLen; i++){
			hm = (HashMap)acList.get(i);
			state="";
			if(hm.containsKey("state"))
				state=hm.get("state").toString();
			if(state.equals("DELETE"))
				deleteList.add(hm);
			else if(state.equals("UPDATE"))
				updateList.add(hm);
			else if(state.equals("INSERT"))
				insertList.add(hm);
		}
		//delete,update,insert
		exeDeleteNum = gatecommonturntimeDao.deleteBatchData(deleteList,deleteMap);
		// After the deletes, updates and then inserts run, each list passed to the DAO in one call
		// even when empty; positions in the result are 0 total, 1 inserts, 2 updates, 3 deletes.
		exeUpdateNum = gatecommonturntimeDao.updateBatchData(updateList,updateMap);
		exeInsertNum = gatecommonturntimeDao.insertBatchData(insertList,insertMap);

		arrResult.add(0,(exeInsertNum+exeUpdateNum+exeDeleteNum));
		arrResult.add(1,exeInsertNum);
		arrResult.add(2,exeUpdateNum);
		arrResult.add(3,exeDeleteNum);

		return arrResult;


	}

	/**
	 * add Insert List / Array (Use this method to query multiple kinds of Save  )
	 */
	@SuppressWarnings("unchecked")
	public Collection  saveMultData(ArrayList acList) throws Exception {
		
		// PROPAGATION_REQUIRED joins a transaction already bound to the thread or starts one, and
		// every row below runs inside it.
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(def);		
		
		ArrayList arrResult   = new ArrayList();
		int exeInsertNum = 0;
		int exeUpdateNum = 0;
		int exeDeleteNum = 0;
		int exeNum = 0;
		// Starts true, so a DELETE or UPDATE that touches no row aborts the batch; once a row
		// carries a non-empty "NoneEffectRowError" value it turns false for that row and every
		// later one, since it is never reset.
		boolean NoneEffectRowError = true;
		
		HashMap hm 		= new HashMap();
		String state="";
		String  sqlMap="";
		
		try{		
			
		//exe
		int acLen = acList.size();
		for(int i = 0; i < acLen; i++){
			hm = (HashMap)acList.get(i);
			// A missing "state" or "sqlMap" key throws, and the catch rolls back every earlier row
			// in the batch.
			if(!hm.containsKey("state"))
				throw new Exception("not found state key ");
			state = hm.get("state").toString();
			if(!hm.containsKey("sqlMap"))
				throw new Exception("not found sqlMap key");
			sqlMap=(String)hm.get("sqlMap");
			if(hm.containsKey("NoneEffectRowError")&& !((String)hm.get("NoneEffectRowError")).equals("") )
				NoneEffectRowError=false;
			exeNum=0;
			// State is matched ignoring case here, while the no-effect check below compares exact
			// upper case, so a lower-case "delete" that removes nothing does not throw.
			if(state.toUpperCase().equals("DELETE")){
				exeNum = gatecommonturntimeDao.deleteData(hm,sqlMap);
				exeDeleteNum +=  exeNum;
			}
			else if(state.toUpperCase().equals("UPDATE")){
				exeNum = gatecommonturntimeDao.updateData(hm,sqlMap);
				exeUpdateNum += exeNum;
			}
			else if(state.toUpperCase().equals("INSERT")){
				// Insert counts go straight into the total and leave exeNum at 0, which the check
				// below ignores because it looks only at DELETE and UPDATE.
				exeInsertNum += gatecommonturntimeDao.insertData(hm,sqlMap);
			}
	
			// E.g. an UPDATE returning 0 while the flag is still true throws "Save Error", and the
			// catch rolls back all rows before it.
			if(NoneEffectRowError && (state.equals("DELETE") || state.equals("UPDATE")) && exeNum < 1)
				throw new Exception("Save Error");
				
		}	
		txManager.commit(tranStatus);
		}catch (Exception e) {
			//rollback
			txManager.rollback(tranStatus);
			// Rollback happens before the rethrow, so on failure the caller gets the exception and
			// no count list.
			log.error("CommonImpl.saveMultData error",e);
			throw e;
		}
        
		// Positions are 0 total affected rows, 1 inserted, 2 updated, 3 deleted.
		arrResult.add(0,(exeInsertNum+exeUpdateNum+exeDeleteNum));
		arrResult.add(1,exeInsertNum);
		arrResult.add(2,exeUpdateNum);
		arrResult.add(3,exeDeleteNum);
		
		
		return arrResult;
	}


	
	/**
	 * add Insert List/Array  (Use this method to query multiple kinds of Save )
     * @param acList             ArrayList
     * @param NoEffectError     boolean  true throws when a row has no effect
	 * @param NoEffectCommit   boolean  true commit false rollback when rows had no effect
	 */
	@SuppressWarnings("unchecked")
	public Collection  saveMultData(ArrayList acList,boolean NoEffectError,boolean NoEffectCommit ) throws Exception {
		
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setName("transactionManager");
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(def);		
		
		ArrayList arrResult   = new ArrayList();
		// In this overload the exe*Num counters count requests of each kind, not affected rows; a
		// request counts as a success when the DAO returns more than 0.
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
		
		HashMap hm 		= new HashMap();
		String state="";
		String  sqlMap="";
		
		try{		
			
		//exe
		int acLen = acList.size();
		for(int i = 0; i < acLen; i++){
			hm = (HashMap)acList.get(i);
			if(!hm.containsKey("state"))
				throw new Exception("not found state key ");
			state = hm.get("state").toString();
			if(!hm.containsKey("sqlMap"))
				throw new Exception("not found sqlMap key");
			sqlMap=(String)hm.get("sqlMap");
			exeNum=0;
			if(state.toUpperCase().equals("DELETE")){
				exeDeleteNum += 1;
				exeNum = gatecommonturntimeDao.deleteData(hm,sqlMap);
				if(exeNum>0)
					exeDeleteNumSuccess += 1;
				else
					exeDeleteNumError += 1;
			}
			else if(state.toUpperCase().equals("UPDATE")){
				exeUpdateNum += 1;
				exeNum = gatecommonturntimeDao.updateData(hm,sqlMap);
				if(exeNum>0)
					exeUpdateNumSuccess += 1;
				else
					exeUpdateNumError += 1;
			}
			else if(state.toUpperCase().equals("INSERT")){
				exeInsertNum += 1;
				exeNum = gatecommonturntimeDao.insertData(hm,sqlMap);
				if(exeNum>0)
					exeInsertNumSuccess += 1;
				else
					exeInsertNumError += 1;
			}
			
			// A row whose state matches none of the three kinds also lands here with exeNum 0 and
			// goes into ArrError, yet no counter counts it. With NoEffectError the batch throws
			// and rolls back; otherwise the caller's own map is tagged "__Result__" = "Error".
			if(exeNum<1){
				ArrError.add(hm);
				if(NoEffectError){
					throw new Exception("Save Error");					
				}else{
					hm.put("__Result__", "Error");
				}
			}else{
				hm.put("__Result__", "Success");
				
			}
			
				
		}	
		
		exeTotalSuccess = exeDeleteNumSuccess + exeUpdateNumSuccess +exeInsertNumSuccess;
		exeTotalError =exeDeleteNumError + exeUpdateNumError + exeInsertNumError;
		exeTotal=exeTotalSuccess+exeTotalError;
		// E.g. three updates returning 1, 0 and 2 with NoEffectError false give success 2, error
		// 1, total 3, committed only if NoEffectCommit is true and otherwise rolled back with the
		// tallies still returned.
		if(exeTotalError==0){
			txManager.commit(tranStatus);
		}else if(exeTotalError>0 && NoEffectCommit){
			txManager.commit(tranStatus);
		}else{
			//rollback
			txManager.rollback(tranStatus);
		}
		
		}catch (Exception e) {
			//rollback
			txManager.rollback(tranStatus);
			log.error("CommonImpl.saveMultData error",e);
			throw e;
		}
        
		// Positions are 0 the list of failed request maps, 1 total counted requests, 2 successes,
		// 3 errors, 4 to 6 successes for insert, update and delete, 7 to 9 errors for the same.
		arrResult.add(0,ArrError);
		arrResult.add(1,exeTotal);
		arrResult.add(2,exeTotalSuccess);
		arrResult.add(3,exeTotalError);
		arrResult.add(4,exeInsertNumSuccess);
		arrResult.add(5,exeUpdateNumSuccess);
		arrResult.add(6,exeDeleteNumSuccess);
		arrResult.add(7,exeInsertNumError);
		arrResult.add(8,exeUpdateNumError);
		arrResult.add(9,exeDeleteNumError);
		
		
		return arrResult;
	}  
	
	
	  /**
	   * Runs the select statement with hm first; a null or empty result leads to the insert
	   * statement and any row to the update statement, with both steps outside any transaction
	   * opened here.
	   */
	  public void saveData(String insertSql,String updateSql,String selectSql,HashMap<String,Object> hm) {
		  List arrResult = (List)gatecommonturntimeDao.getListData(hm,selectSql);
		  if(arrResult==null || arrResult.size()==0) 
			  gatecommonturntimeDao.insertData(hm,insertSql);
		  else 
			  gatecommonturntimeDao.updateData(hm,updateSql);
		  
		  arrResult=null;
		  
	  }
}
