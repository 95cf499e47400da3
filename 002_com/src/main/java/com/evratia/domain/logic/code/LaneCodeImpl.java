/*
 * Applies lane port, lane code, operator code and lane group changes through LaneCodeDao, with
 * port colours saved through CommonDao. Every write method except deleteLaneCode takes a
 * TransactionStatus from the injected txManager, runs its DAO calls, commits, and on any exception
 * rolls back, logs and rethrows, so a batch lands whole or not at all. Rows arrive as HashMaps
 * whose "state", "saveYn" or copy flags pick the statement. searchLaneGroup only reads, folding
 * consecutive rows of a group into one entry.
 */
package com.evratia.domain.logic.code;

import com.evratia.dao.CommonDao;
import com.evratia.dao.code.LaneCodeDao;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class LaneCodeImpl implements LaneCodeService{
    
    private LaneCodeDao laneCodeDao;
    private CommonDao commonDao;
    
    public void setCommonDao(CommonDao commonDao) {
        this.commonDao = commonDao;
    }

    public void setLaneCodeDao(LaneCodeDao laneCodeDao) {
        this.laneCodeDao = laneCodeDao;
    }
    
    /**
     * Must be injected before any transactional method runs; each one passes it to
     * TransactionHandlerImpl.getStatus and commits or rolls back through it.
     */
    private DataSourceTransactionManager txManager;
    public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }
    

    /**
     * Registered under LogReader's category, not this class, so these errors log under that name.
     */
    private static Logger log = Logger.getLogger(LogReader.class);
    
    
    /**
     * Each row needs a "state" that parses as an int and a non-null "saveYn"; otherwise the parse
     * or toString throws and the whole batch rolls back.
     */
    public void saveLanePort (ArrayList<HashMap> lanePortAry) throws Exception {
        
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        try{
            
            for(HashMap lanePort : lanePortAry){
                int state = Integer.parseInt(lanePort.get("state").toString());
                String saveYn = lanePort.get("saveYn").toString();
                
                // Rows not flagged "Y" skip the lane code writes but still get the routing index
                // update at the end of the loop.
                if("Y".equals(saveYn)){
                    //삭제
                    if(state==3){
                        laneCodeDao.deleteLaneCode(lanePort);
                    }else{
                        //Port정보 생성
                        if(state==1){
                            // State 1 inserts and 2 updates; state 3 skips the colour step, while
                            // every other state, including values matching neither branch, then
                            // runs VesselCode.upPortColor.
                            laneCodeDao.insertLaneCode(lanePort);
                        }else if(state==2){
                            laneCodeDao.updateLaneCode(lanePort);
                        }
                        //port Color 저장
                        commonDao.updateData(lanePort, "VesselCode.upPortColor");
                    }
                }
                
                //지정한 Port가 Routing Index에 등록되어있을경우 변경 작업 처리
                laneCodeDao.updateRoutindexLanePort(lanePort); 
            }            
            // Reached only after every row and its routing index update succeeded; a failure in
            // any row undoes the earlier rows too.
            txManager.commit(transStatus);
        }catch(Exception e){
            txManager.rollback(transStatus);
            log.error("LaneCode.insertLaneCode error",e);        
            throw e;
        }
    }
    
    /**
     * Calls the DAO directly, without the TransactionStatus handling the other write methods use.
     */
    public void deleteLaneCode(HashMap arg) throws Exception{
        
        laneCodeDao.deleteLaneCode(arg);
    }

    /**
     * Each flagged part first deletes existing rows with the same map, then copies; both parts
     * share one transaction, and with neither flag "Y" it commits having done nothing.
     */
    public void copyLane(HashMap<String, String> hmCopyLane) throws Exception {
        
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        try{
            if("Y".equals(hmCopyLane.get("isOperCopy"))){
                laneCodeDao.deleteLaneOperCode(hmCopyLane);
                laneCodeDao.copyLaneOper(hmCopyLane);
            }

            if("Y".equals(hmCopyLane.get("isPortCopy"))){
                laneCodeDao.deleteLaneCode(hmCopyLane);
                laneCodeDao.copyLanePort(hmCopyLane);
            }
            
            txManager.commit(transStatus);
        }catch(Exception e){
            txManager.rollback(transStatus);
            log.error("LaneCode.copy Lane error",e);        
            throw e;
        }
    }
    
    /**
     * Runs the caller-named insert, then LaneCode.upOperColor with the same map, so the code and
     * its colour commit or roll back together.
     */
    public void insertOperCode(HashMap arg, String map) throws Exception{
        
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        try{
            laneCodeDao.insertOperCode(arg, map);            
            laneCodeDao.updateOperCode(arg, "LaneCode.upOperColor");            
            txManager.commit(transStatus);
        }catch(Exception e){
            txManager.rollback(transStatus);
            log.error("VesselCodeImpl.insertOperCode error",e);        
            throw e;
        }        
    }
    
    /**
     * Same pairing as insertOperCode: the caller-named update followed by the colour update.
     */
    public void updateOperCode(HashMap arg, String map) throws Exception{
        
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        try{
            laneCodeDao.updateOperCode(arg, map);
            laneCodeDao.updateOperCode(arg, "LaneCode.upOperColor");            
            txManager.commit(transStatus);
        }catch(Exception e){
            txManager.rollback(transStatus);
            log.error("VesselCodeImpl.updateOperCode error",e);        
            throw e;
        }        
    }
    
    /**
     * Unlike insert and update, only the caller-named statement runs; no colour statement follows.
     */
    @SuppressWarnings("unchecked")
    public void deleteOperCode(HashMap arg, String map) throws Exception{
        
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        try{
            laneCodeDao.deleteOperCode(arg, map);
            txManager.commit(transStatus);
        }catch(Exception e){
            txManager.rollback(transStatus);
            log.error("VesselCodeImpl.deleteOperCode error",e);        
            throw e;
        }        
    }
    
    /**
     * Inserts only when "operator" is exactly "I" and updates for any other value; a missing
     * "operator" throws NullPointerException, which rolls back and is rethrown.
     */
    public void saveLaneGroup(HashMap laneGroup) throws Exception{
        
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        try{
            String operation = (String)laneGroup.get("operator");
            
            if(operation.equals("I")){
                laneCodeDao.insertLaneGroup(laneGroup);
            }else{
                laneCodeDao.updateLaneGroup(laneGroup);                
            }
            
            txManager.commit(transStatus);
        }catch(Exception e){
            txManager.rollback(transStatus);
            log.error("LaneCode.insertLaneCode error",e);        
            throw e;
        }        
    }
    
    /**
     * Joins the cdgLaneCode values of each run of equal cdgLaneTargetCode rows with "@". Only
     * adjacent rows merge, so a group split across the DAO's order yields separate entries.
     * Example: rows (G1,A), (G1,B), (G2,C) give [G1 "A@B", G2 "C"].
     */
    public ArrayList searchLaneGroup(HashMap arg) throws DataAccessException{
        
        ArrayList<HashMap> list = (ArrayList<HashMap>)laneCodeDao.searchLaneGroup(arg);
        
        String cmpareLaneGroup = "";
        String cmpareLaneBcolor = "";
        String cmpareLaneFcolor = "";
        
        ArrayList<HashMap> returnList = new ArrayList<HashMap>();
        
        String laneCodeAssy = "";
        String tempLaneGroup = "";
        String tempLaneCode = "";
        String tempBcolor = "";
        String tempFcolor = "";
        for(HashMap map : list){
            
            tempLaneGroup   = (String)map.get("cdgLaneTargetCode");
            tempLaneCode    = (String)map.get("cdgLaneCode");
            tempBcolor      = (String)map.get("cdgLaneTargerBcolor");
            tempFcolor      = (String)map.get("cdgLaneTargerFcolor");            
        
            
            // A group change closes the previous run: this row's map is reused as the output entry
            // and overwritten with the previous group's values, and its own code starts the next
            // run. In the example, row (G2,C) becomes the G1 "A@B" entry and laneCodeAssy restarts
            // at "C".
            if(!cmpareLaneGroup.equals("") && !cmpareLaneGroup.equals(tempLaneGroup)){    
                map.put("cdgLaneTargetCode", cmpareLaneGroup);
                map.put("cdgLaneCode", laneCodeAssy);
                map.put("cdgLaneTargerBcolor", cmpareLaneBcolor);
                map.put("cdgLaneTargerFcolor", cmpareLaneFcolor);
                laneCodeAssy = tempLaneCode;        
                returnList.add(map);        
            }else if(cmpareLaneGroup.equals("")){        
                laneCodeAssy = tempLaneCode;            
            }else{        
                laneCodeAssy += "@"+tempLaneCode;            
            }
            
            cmpareLaneGroup = tempLaneGroup;
            cmpareLaneBcolor = tempBcolor;
            cmpareLaneFcolor = tempFcolor;
        }    
    
        // Groups are emitted only when the next one starts, so the last group is added here with
        // the final row's colours; an empty DAO list returns an empty list.
        if(!cmpareLaneGroup.equals("")){
            HashMap tempMap = new HashMap();
            tempMap.put("cdgLaneTargetCode", cmpareLaneGroup);
            tempMap.put("cdgLaneCode", laneCodeAssy);
            tempMap.put("cdgLaneTargerBcolor", tempBcolor);
            tempMap.put("cdgLaneTargerFcolor", tempFcolor);
            returnList.add(tempMap);
        }
        
        return returnList;
    }
    
    /**
     * Deletes the one group described by the map, despite the parameter name, in its own
     * transaction.
     */
    @SuppressWarnings("unchecked")
    public void deleteLaneGroup(HashMap laneGroupAry) throws Exception {
        
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        try{
                laneCodeDao.deleteLaneGroup(laneGroupAry);
            txManager.commit(transStatus);
        }catch(Exception e){
            txManager.rollback(transStatus);
            log.error("LaneCode.insertLaneCode error",e);        
            throw e;
        }
    }
    
    /**
     * Sorts rows by "state" into insert, update and delete lists, then sends each non-empty list
     * to the DAO as one call, inserts first, then updates, then deletes, all in one transaction;
     * rows with other states are ignored.
     */
    @SuppressWarnings("unchecked")
    public void saveLaneCode(ArrayList<HashMap> laneList) throws Exception {
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        ArrayList insertList = new ArrayList();
        ArrayList updateList = new ArrayList();
        ArrayList deleteList = new ArrayList();
        
        try{
            String tempLaneCode = "";
            for(HashMap laneCode : laneList){
                
                // A state-1 row is checked with duplicationLaneCode; a non-null result means the
                // code already exists, so the row goes to the update list instead of being
                // inserted again.
                if(laneCode.get("state").toString().equals("1")){
                    
                    tempLaneCode = laneCodeDao.duplicationLaneCode(laneCode);
                    
                    if(tempLaneCode != null && !laneCode.equals("")){
                        updateList.add(laneCode);
                    }else{
                        insertList.add(laneCode);
                    }
                }else if(laneCode.get("state").toString().equals("2")){
                    updateList.add(laneCode);
                }else if(laneCode.get("state").toString().equals("3")){
                    deleteList.add(laneCode);
                }
            }
            
            if(insertList.size() > 0){            
                laneCodeDao.insertLaneGroupLaneCode(insertList);
            }
            if(updateList.size() > 0){
                laneCodeDao.updateLaneGroupLaneCode(updateList);
            }
            if(deleteList.size() > 0){
                laneCodeDao.deleteLaneGroupLaneCode(deleteList);
            }
            txManager.commit(transStatus);
        }catch(Exception ex){
            // Failures roll back, are logged, and are rethrown to the caller.
            txManager.rollback(transStatus);        
            log.error("LaneCode.saveLaneCode error",ex);
            ex.printStackTrace();
            throw ex;
        }
    }
}
