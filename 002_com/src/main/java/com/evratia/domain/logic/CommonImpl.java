/*
 * Generic data-access service that runs named SQL mappings through CommonDao, using parameter maps
 * taken from an ArrayList. Read methods use the first map, or each map with its own sqlMap key.
 * Write methods loop over the list and add up affected row counts. setBatchList sorts maps by
 * their state key into batches, while the two saveMultData overloads run each map by state inside
 * one transaction from the injected manager and choose commit or rollback from the row counts.
 */
package com.evratia.domain.logic;

import com.evratia.dao.CommonDao;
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

public class CommonImpl implements CommonService {
    private CommonDao commonDao;

	/**
	 * Named after LogReader rather than this class, so its entries appear under that logger
	 * category.
	 */
	private Logger log = Logger.getLogger(LogReader.class);

    /**
     * Only the saveMultData overloads use it; the other write methods start no transaction
     * themselves.
     */
    private DataSourceTransactionManager txManager;
    
    public void setCommonDao(CommonDao commonDao){
        this.commonDao = commonDao;
    }
    public void setTxManager(DataSourceTransactionManager txManager){
        this.txManager = txManager;
    }
    /**
     * Only the first map in acList is used as parameters, so an empty list throws
     * IndexOutOfBoundsException and any further maps are ignored; the HashMap created first is
     * replaced at once.
     */
    public Collection getListData(ArrayList acList, String map) {
        HashMap hm = new HashMap();
    	hm = (HashMap)acList.get(0);
    	return (List)commonDao.getListData(hm,map);
    }
    public Collection getVesselCodeCheckData(ArrayList acList, String map) {
        HashMap hm = new HashMap();
    	hm = (HashMap)acList.get(0);
    	return (List)commonDao.getListData(hm,map);
    }
    /**
     * Each map names its own query through sqlMap; a map without that key reuses the previous
     * query, or the empty string if it comes first. For example, maps [{sqlMap:A}, {k:1}] both run
     * A, and result i belongs to map i.
     */
    public Collection getListMutiData(ArrayList acList){
    	HashMap hm = new HashMap();
    	String sqlMap = "";
    	ArrayList arrResult = new ArrayList();

        int acLen = acList.size();

        for(int i = 0; i < acLen; i++){
            hm = (HashMap)acList.get(i);
            if(hm.containsKey("sqlMap")){ sqlMap = (String)hm.get("sqlMap"); }
            arrResult.add(i, (ArrayList)commonDao.getListData(hm,sqlMap));
        }
        return arrResult;
    }

    public Collection getListDataKr(ArrayList acList, String map) {
        HashMap hm = new HashMap();
    	hm = (HashMap)acList.get(0);
    	return (List)commonDao.getListData(hm,map);
    }

    /**
     * Runs the insert once per map and returns the summed affected rows as a String, so 1 + 1 + 0
     * gives "2" and an empty list gives "0"; no transaction is opened here.
     */
    public String insertData(ArrayList acList, String map) {
        int totNum = 0;
        HashMap hm = new HashMap();
        int acLen = acList.size();
        for(int i = 0; i < acLen; i++){
            hm = (HashMap)acList.get(i);
            totNum += commonDao.insertData(hm,map);
        }
        return String.valueOf(totNum);
    }

    public String updateData(ArrayList acList, String map) {
        int totNum = 0;
        HashMap hm = new HashMap();
        int acLen = acList.size();
        for(int i = 0; i < acLen; i++){
            hm = (HashMap)acList.get(i);
            totNum += commonDao.updateData(hm,map);
        }
        return String.valueOf(totNum);
    }

    public String deleteData(ArrayList acList, String map) {
        int totNum = 0;
        HashMap hm = new HashMap();
        int acLen = acList.size();
        for(int i = 0; i < acLen; i++){
            hm = (HashMap)acList.get(i);
            totNum += commonDao.deleteData(hm,map);
        }
        return String.valueOf(totNum);
    }

    /**
     * Splits maps by an exact, case-sensitive state of DELETE, UPDATE or INSERT and silently drops
     * maps with any other state or none. Deletes run first, then updates, then inserts, each as
     * one batch call even when its list is empty. The result is [total, inserts, updates,
     * deletes], so 2, 1 and 3 rows give [6, 3, 1, 2].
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

        for(int i = 0; i < acLen; i++){
            hm = (HashMap)acList.get(i);
            state = "";
            if(hm.containsKey("state")){ state = hm.get("state").toString(); }
            if(state.equals("DELETE"))          { deleteList.add(hm); }
            else if(state.equals("UPDATE"))     { updateList.add(hm); }
            else if(state.equals("INSERT"))     { insertList.add(hm); }
        }
        exeDeleteNum = commonDao.deleteBatchData(deleteList,deleteMap);
        exeUpdateNum = commonDao.updateBatchData(updateList,updateMap);
        exeInsertNum = commonDao.insertBatchData(insertList,insertMap);
        arrResult.add(0, Integer.valueOf(exeInsertNum + exeUpdateNum + exeDeleteNum));
        arrResult.add(1, Integer.valueOf(exeInsertNum));
        arrResult.add(2, Integer.valueOf(exeUpdateNum));
        arrResult.add(3, Integer.valueOf(exeDeleteNum));
        return arrResult;
    }

    /**
     * 기본 트랜잭션 관리 : 오류가 발생하면 롤백 및 Throw Exception 처리
     */
    public Collection saveMultData(ArrayList acList) throws Exception{
        // PROPAGATION_REQUIRED joins a transaction already running on this thread or starts a new
        // one, and the name is only a label; every path below ends in commit or rollback of this
        // status.
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setName("transactionManager");
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus = txManager.getTransaction(def);

        ArrayList arrResult = new ArrayList();
        int exeInsertNum = 0;
        int exeUpdateNum = 0;
        int exeDeleteNum = 0;
        int exeNum = 0;
        // Starts true and only ever turns false: once any map has a non-empty NoneEffectRowError
        // value, the zero-row check is off for that map and every later one.
        boolean NoneEffectRowError = true;

        HashMap hm = new HashMap();
        String state = "";
        String sqlMap = "";
        try{
            int acLen = acList.size();
            for(int i = 0; i < acLen; i++){
                hm = (HashMap)acList.get(i);
                // A map without state or sqlMap aborts the whole list, and the catch below rolls
                // back everything done so far.
                if(!hm.containsKey("state")){ throw(new Exception("not found state key ")); }
                state = hm.get("state").toString();

                if(!hm.containsKey("sqlMap")){ throw(new Exception("not found sqlMap key")); }
                sqlMap = (String)hm.get("sqlMap");

                if(hm.containsKey("NoneEffectRowError") && !((String)hm.get("NoneEffectRowError")).equals("") ){
                   NoneEffectRowError = false;
                }

                exeNum = 0;
                if(state.toUpperCase().equals("DELETE")){
                    exeNum = commonDao.deleteData(hm,sqlMap); exeDeleteNum += exeNum;
                }else if(state.toUpperCase().equals("UPDATE")){
                    exeNum = commonDao.updateData(hm,sqlMap); exeUpdateNum += exeNum;
                }else if(state.toUpperCase().equals("INSERT")){
                    // Insert counts go straight into the total without touching exeNum, so an
                    // insert is never subject to the zero-row check.
                    exeInsertNum += commonDao.insertData(hm,sqlMap);
                }

                if(NoneEffectRowError){
                    // This test compares state case-sensitively while the branches above use
                    // toUpperCase, so a lower-case "update" still runs but is not checked for zero
                    // rows.
                    if( (state.equals("DELETE") || state.equals("UPDATE")) && exeNum < 1 ){
                      throw(new Exception("Save Error"));
                    }
                }
            }
            txManager.commit(tranStatus);
        }catch(Exception e){
            // Any failure, including the Save Error above, rolls back every map, is logged and is
            // rethrown as the same exception, so counts are returned only after a commit.
            txManager.rollback(tranStatus);
            log.error("CommonImpl.saveMultData error", e);
            throw(e);
        }

        arrResult.add(0, Integer.valueOf(exeInsertNum + exeUpdateNum + exeDeleteNum));
        arrResult.add(1, Integer.valueOf(exeInsertNum));
        arrResult.add(2, Integer.valueOf(exeUpdateNum));
        arrResult.add(3, Integer.valueOf(exeDeleteNum));
        return arrResult;
    }


    /**
     * 입력, 업데이트, 삭제 에서 선택적으로 적용 가능하도록 만듬.
     *
     * @param   acList : List data
     * @param   NoEffectError : 영향받은 로우수가 없을 경우 exception 발생
     *              [true : exception 발생 /  false : 정상]
     * @param   NoEffectCommit : 영향받은 로우수가 없는 데이터가 있어도 커밋
     *              [true : commit /  false : rollback]
     * @return  arrResult
     *              [0] : 실패한 데이터 정보 List
     * 				[0].__Result__ : 데이터 정보 Message
     *              [1] : 전체 tranzation 처리 수
     *              [2] : 성공한 전체 tranzation 처리 수
     *              [3] : 실패한 전체 tranzation 처리 수
     *              [4] : 성공한 INSERT tranzation 처리 수
     *              [5] : 성공한 UPDATE tranzation 처리 수
     *              [6] : 성공한 DELETE tranzation 처리 수
     *              [7] : 실패한 INSERT tranzation 처리 수
     *              [8] : 실패한 UPDATE tranzation 처리 수
     *              [9] : 실패한 DELETE tranzation 처리 수
     */
    public Collection saveMultData(ArrayList acList, boolean NoEffectError, boolean NoEffectCommit) throws Exception{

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
        int exeTotalError   = 0;
        int exeTotal        = 0;

        ArrayList ArrError = new ArrayList();
        HashMap hm = new HashMap();
        String state = "";
        String sqlMap = "";
        try{
            int acLen = acList.size();
            for(int i = 0; i < acLen; i++){

                hm = (HashMap)acList.get(i);
                if(!hm.containsKey("state")){ throw(new Exception("not found state key ")); }
                state = hm.get("state").toString();
                if(!hm.containsKey("sqlMap")){ throw(new Exception("not found sqlMap key")); }
                sqlMap = (String)hm.get("sqlMap");

                // A map whose state is none of the three keeps exeNum at 0, so it goes into
                // ArrError and is marked Error, yet it is counted in no error total.
                exeNum = 0;
                if(state.toUpperCase().equals("DELETE")){      exeDeleteNum++;
                    exeNum = commonDao.deleteData(hm,sqlMap);
                    if( exeNum > 0 ){ exeDeleteNumSuccess++; }else{ exeDeleteNumError++; }
                }else if(state.toUpperCase().equals("UPDATE")){ exeUpdateNum++;
                    exeNum = commonDao.updateData(hm,sqlMap);
                    if( exeNum > 0 ){ exeUpdateNumSuccess++; }else{ exeUpdateNumError++; }
                }else if(state.toUpperCase().equals("INSERT")){ exeInsertNum++;
                    exeNum = commonDao.insertData(hm,sqlMap);
                    if( exeNum > 0 ){ exeInsertNumSuccess++; }else{ exeInsertNumError++; }
                }

                // The caller's map is changed in place: __Result__ is set to Success or Error, and
                // failed maps are also added to ArrError; with NoEffectError true, the first
                // zero-row map throws instead.
                if(exeNum < 1){
                    ArrError.add(hm);
                    if(NoEffectError){
                        throw(new Exception("Save Error"));
                    }else{
                        hm.put("__Result__", "Error");
                    }
                }else{
                   hm.put("__Result__", "Success");
                }
            }

            exeTotalSuccess = exeDeleteNumSuccess + exeUpdateNumSuccess + exeInsertNumSuccess;
            exeTotalError   = exeDeleteNumError   + exeUpdateNumError   + exeInsertNumError;
            exeTotal        = exeTotalSuccess + exeTotalError;

            // Commits when nothing failed, or when NoEffectCommit is true; otherwise it rolls back
            // without throwing. For example, DELETE 1, UPDATE 0 and INSERT 1 with both flags false
            // rolls back yet returns totals 3, 2 and 1, so callers must read index 3.
            if( exeTotalError == 0){
                txManager.commit(tranStatus);
            }else if( (exeTotalError > 0) && NoEffectCommit){
                txManager.commit(tranStatus);
            }else{
            	 txManager.rollback(tranStatus);
            }
        }catch(Exception e){
            txManager.rollback(tranStatus);
            log.error("CommonImpl.saveMultData error", e);
            throw(e);
        }

        arrResult.add(0, ArrError);

       	arrResult.add(1, Integer.valueOf(exeTotal));

       	arrResult.add(2, Integer.valueOf(exeTotalSuccess));
       	arrResult.add(3, Integer.valueOf(exeTotalError));

       	arrResult.add(4, Integer.valueOf(exeInsertNumSuccess));
       	arrResult.add(5, Integer.valueOf(exeUpdateNumSuccess));
       	arrResult.add(6, Integer.valueOf(exeDeleteNumSuccess));

       	arrResult.add(7, Integer.valueOf(exeInsertNumError));
       	arrResult.add(8, Integer.valueOf(exeUpdateNumError));
       	arrResult.add(9, Integer.valueOf(exeDeleteNumError));

        return arrResult;
    }

    /**
     * Runs selectSql first: a null or empty result inserts hm, and any row updates it. These are
     * separate DAO calls with no transaction opened here, and the row counts are discarded.
     */
    public void saveData(String insertSql, String updateSql, String selectSql, HashMap<String, Object> hm) {
    	List arrResult = (List)commonDao.getListData(hm, selectSql);
    	if(arrResult == null || arrResult.size() == 0) {
    		commonDao.insertData(hm, insertSql);
    	} else {
    		commonDao.updateData(hm, updateSql);
    	}
    	arrResult = null;
    }

	public ArrayList<HashMap> zipCodeCombo(HashMap hm, String map) {
		return commonDao.zipCodeCombo(hm, map);
	}

}
