/*
 * Runs vessel planning for discharge and load: reads plan data through ShipPlanDao and writes plan
 * changes, queue counts and the job orders that come from them. Each public write method takes a
 * transaction status from the shared manager, runs its DAO steps in order, commits, and on any
 * exception rolls back and returns normally without rethrowing. Most writers then call
 * updateJobQueue, which picks the count update by the map's "flag", and updateJobOrder, which
 * deletes job orders (mode "R"), inserts new ones with ETW and yard data (mode "P"), or
 * reschedules queue ETWs (mode "RP"). These helpers open no transaction, so their work commits or
 * rolls back with the caller's. Several methods write "mode", "flag" or "disload" into the
 * caller's map, which keeps those entries afterwards.
 */
package com.evratia.rmi.domain.logic.ship;

import com.evratia.dao.container.ContainerInquiryDao;
import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.ship.ShipPlanDao;
import com.evratia.rmi.dao.tlc.JobOrderListDao;
import com.evratia.rmi.domain.logic.tlc.JobPlanService;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.rmi.domain.logic.yard.YardRouteYtDistanceService;
import com.evratia.rmi.domain.ship.DisLoadQuantityDomain;
import com.evratia.rmi.domain.ship.ShipJobQuantityDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.ship.StackingWeightDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class ShipPlanImpl implements ShipPlanService {

    /**
     * Holds every plan read and write and the job queue count updates; it is used inside the
     * transactions opened in this class.
     */
    private ShipPlanDao shipPlanDao;
    /**
     * Used only by updateJobOrder and updateQueueEtw, to delete, read, reschedule and insert job
     * orders and to read queue status and previous ETW.
     */
    private JobOrderListDao jobOrderListDao;
    /**
     * Consulted only when a new job order has a zero point, to fill it from the container master.
     */
    private ContainerMasterDao containerMasterDao;
    /**
     * Supplies container details and decoded yard locations when new load or discharge job orders
     * are built in updateQueueEtw.
     */
    private ContainerInquiryDao containerInquiryDao;

    /**
     * Together with the two services below, used only on the mode "P" path of updateQueueEtw, to
     * choose a yard machine and, for load orders, a yard travel distance and time.
     */
    private JobPlanService jobPlanService;
    private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
    private YardRouteYtDistanceService yardRouteYtDistanceService;
    /**Transaction Manager**/
    private DataSourceTransactionManager txManager;

    /**
     * set TxManager
     * @param txManager
     */
    public void setTxManager(DataSourceTransactionManager txManager) {
        // Every transactional method takes its status from this manager, so it must be set before
        // any of them runs; each status must end in exactly one commit or rollback.
        this.txManager = txManager;
    }

    /**
     * set ShipPlanDao
     * @param shipPlanDao
     */
    public void setShipPlanDao(ShipPlanDao shipPlanDao) {
        this.shipPlanDao = shipPlanDao;
    }
    
    /**
     * set JobOrderListDao
     * @param jobOrderListDao
     */
    public void setJobOrderListDao(JobOrderListDao jobOrderListDao) {
        this.jobOrderListDao = jobOrderListDao;
    }
    
    /**
     * set ContainerMasterDao
     * @param containerMasterDao
     */
    public void setContainerMasterDao(ContainerMasterDao containerMasterDao) {
        this.containerMasterDao = containerMasterDao;
    }

    /**
     * set ContainerInquiryDao
     * @param containerInquiryDao
     */
    public void setContainerInquiryDao(ContainerInquiryDao containerInquiryDao) {
        this.containerInquiryDao = containerInquiryDao;
    }
    
    /**
     * set JobPlanService
     * @param jobPlanService
     */
    public void setJobPlanService(JobPlanService jobPlanService) {
        this.jobPlanService = jobPlanService;
    }
    
    /**
     * set AlgorYardPlanAllocatorService
     * @param algorYardPlanAllocatorService
     */
    public void setAlgorYardPlanAllocatorService(AlgorYardPlanAllocatorService algorYardPlanAllocatorService) {
        this.algorYardPlanAllocatorService = algorYardPlanAllocatorService;
    }
    
    /**
     * set YardRouteYtDistanceService
     * @param yardRouteYtDistanceService
     */
    public void setYardRouteYtDistanceService(YardRouteYtDistanceService yardRouteYtDistanceService) {
        this.yardRouteYtDistanceService = yardRouteYtDistanceService;
    }
    
    /**
     * 
     * getListShipPlan
     * 
     * Discharging Planning Container List
     * * @return ArrayList<ShipPlanDomain>
     * 
     */
    public ArrayList<ShipPlanDomain> getListShipPlan(ShipPlanDomain shipPlanDomain)
        throws DataAccessException {
        return shipPlanDao.getListShipPlan(shipPlanDomain);
    }
    
    /**
     * 
     * getShipPlanMap
     * 
     * Planning data as a HashMap
     * * @return HashMap<String, ShipPlanDomain>
     * 
    */
    public HashMap<String, ShipPlanDomain> getShipPlanMap(ShipPlanDomain shipPlanDomain) throws DataAccessException {
        // Returns the DAO's own map; getListShipPlanMap below instead builds its map here from the
        // plan list and stamps the request's vessel and voyage on each entry.
        return shipPlanDao.getListShipPlanMap(shipPlanDomain);
    }
    
    /**
     * 
     * getShipPlanHistory
     * 
     * Discharging Planning History
     * * @return ArrayList<ShipPlanDomain>
     * 
     */
    public ArrayList<ShipPlanDomain> getShipPlanHistory(HashMap<String, String> inquiryArg)
        throws DataAccessException {
     return shipPlanDao.getShipPlanHistory(inquiryArg);
    }
    
    /**
     * 
     * getShipPlanHistMap
     * 
     * Planning History data as a HashMap
     * * @return HashMap<String, ShipPlanDomain>
     * 
    */
    public HashMap<String, ShipPlanDomain> getShipPlanHistMap(HashMap<String, String> inquiryArg)
        throws DataAccessException {
        return shipPlanDao.getShipPlanHistoryMap(inquiryArg);
    }
    
    /**
     * 
     * getListShipPlanMap
     * 
     * Discharging Planning Container List keyed by stowage
     * * @return HashMap<String, ShipPlanDomain>
     * 
     */
    public HashMap<String, ShipPlanDomain> getListShipPlanMap(ShipPlanDomain shipPlanDomain) {
      
        // Starts empty, so an empty plan list yields an empty map rather than null.
        HashMap<String, ShipPlanDomain> map = new HashMap<String, ShipPlanDomain>();
        ArrayList<ShipPlanDomain> ary = getListShipPlan(shipPlanDomain);
        ShipPlanDomain planDomain;
        for(int i=0; i<ary.size(); i++) {
            planDomain = ary.get(i);
            // Each returned domain is changed in place to carry the request's vessel and voyage,
            // which the list rows may not hold.
            planDomain.setVessel(shipPlanDomain.getVessel());
            planDomain.setVoyage(shipPlanDomain.getVoyage());
            // Keyed by stowage, so when two rows share a stowage the later row replaces the
            // earlier one.
            map.put(planDomain.getStowage(), planDomain);
        }
        return map;
    }
    
     /**
     *  method name : updatePlanInfo
     *  content :  Updates ship planning container info
     */
    public void updatePlanInfo(ShipPlanDomain planDomain, HashMap map, String mode) {
        
        // One transaction covers the plan update, the job order work and the queue counts; the
        // plan check further down runs after it has ended.
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
        List<ShipPlanDomain> planAry = new ArrayList<ShipPlanDomain>();
        
            // The mode goes into the caller's map before the transaction work, so updateJobQueue
            // below receives it, and the entry stays in the map afterwards.
            map.put("mode", mode);
        
            try {
                // The plan row is written before updateGcNoAndPool and updateJobOrder read from
                // the same domain; a RuntimeException from the ETW step in updateJobOrder lands in
                // the catch below and undoes all of these writes.
                shipPlanDao.updatePlanInfo(planDomain);
                shipPlanDao.updateGcNoAndPool(planDomain);
                planAry.add(planDomain);
                updateJobOrder(planAry, mode);
                updateJobQueue(map);
                this.txManager.commit(transStatus);
             } catch (Exception e) {
                 this.txManager.rollback(transStatus);
             }
        
        
        // Only vessel and voyage are set for the check, so it covers the whole voyage; it runs
        // whether the transaction above committed or rolled back, and updateVvdVan then commits in
        // a transaction of its own.
        ShipPlanDomain domain = new ShipPlanDomain();
        domain.setVessel(planDomain.getVessel());
        domain.setVoyage(planDomain.getVoyage());
        
        // No planning data left: update VVD van
        if("0".equals(this.getPlanCheck(domain))) {
            updateVvdVan(domain);
        }
        
        planAry = null;
    }
    
    /**
     *  method name : updateVspShip
     *  content :  Updates ship planning container info on vspShip return
     */
    public void updateVspShip(ShipPlanDomain planDomain, HashMap map) {
        
        // Same steps as the single-domain updatePlanInfo, but the job order mode is fixed to "P",
        // nothing is written into the map, and no VVD check follows.
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
        List<ShipPlanDomain> planAry = new ArrayList<ShipPlanDomain>();
        
            try {
                shipPlanDao.updatePlanInfo(planDomain);
                shipPlanDao.updateGcNoAndPool(planDomain);
                planAry.add(planDomain);
                updateJobOrder(planAry, "P");
                updateJobQueue(map);
                this.txManager.commit(transStatus);
             } catch (Exception e) {
                 this.txManager.rollback(transStatus);
             }
        
    }
    
     /**
     *  method name : updatePlanInfo
     *  content :  Updates ship planning info for a container list
     */
    public void updatePlanInfo(List<ShipPlanDomain> planAry, HashMap map, String mode){
        
        // The check domain also carries disload, unlike the single-domain overload, so its plan
        // check is narrowed to that discharge or load side.
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
        ShipPlanDomain domain = new ShipPlanDomain();
        
            map.put("mode", mode);
        
            try {
                // Vessel, voyage and disload are read from the map with casts, so a non-String
                // value there throws ClassCastException and causes a rollback.
                domain.setVessel((String)map.get("vessel"));
                domain.setVoyage((String)map.get("voyage"));
                domain.setDisload((String)map.get("disload"));
                
                // The whole list is written in one transaction; one failing domain rolls back
                // every other domain in the list.
                shipPlanDao.updatePlanInfo(planAry);
                shipPlanDao.updateGcNoAndPool(planAry);
                updateJobOrder(planAry, mode);
                updateJobQueue(map);
                this.txManager.commit(transStatus);
                
             } catch (Exception e) {
            	 e.printStackTrace();
                 this.txManager.rollback(transStatus);
             }
        
             // No planning data left: update VVD van
             if("0".equals(this.getPlanCheck(domain))) {
                 updateVvdVan(domain);
             }
    }
    
    /**
     * method name : insertPlanInfo
     * content : Inserts ship planning container info
     */
    public void insertPlanInfo(ShipPlanDomain planDomain, HashMap map){
        
        // Inserting a plan creates no job order here; only GC number and pool, and the queue
        // counts named by the map's flag, are updated with it.
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
        
            try {
                shipPlanDao.insertPlanInfo(planDomain);
                shipPlanDao.updateGcNoAndPool(planDomain);
                updateJobQueue(map);
                this.txManager.commit(transStatus);
                
             } catch (Exception e) {
            	 e.printStackTrace();
                 this.txManager.rollback(transStatus);
             }
    }
    
    /**
     * method name : insertPlanInfo
     * content : Inserts ship planning info for a container list
     */
    public void insertPlanInfo(List<ShipPlanDomain> planAry, HashMap map){
        
        // List form of the insert: all rows, their GC number and pool, and the queue counts commit
        // or roll back together.
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
            
            try {
                shipPlanDao.insertPlanInfo(planAry);
                shipPlanDao.updateGcNoAndPool(planAry);
                updateJobQueue(map);
                this.txManager.commit(transStatus);
             } catch (Exception e) {
                 this.txManager.rollback(transStatus);
             }
             
    }
    
     /**
     * method name : deleteByOption
     * content : Deletes ship planning container info
     */
    public void deleteByOption(ShipPlanDomain planDomain, HashMap map){
        
        // Deletes plan rows and adjusts queue counts only; any job orders already made for these
        // containers are not touched here.
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
            
            try {
                shipPlanDao.deleteByOption(planDomain);
                updateJobQueue(map);
                this.txManager.commit(transStatus);
             } catch (Exception e) {
                 this.txManager.rollback(transStatus);
             }
    }
    
    /**
     * method name : deleteByOption
     * content : Deletes ship planning info for a container list
     */
    public void deleteByOption(List<ShipPlanDomain> planAry, HashMap map){
        
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
            
            try {
                shipPlanDao.deleteByOption(planAry);
                updateJobQueue(map);
                this.txManager.commit(transStatus);
             } catch (Exception e) {
                 this.txManager.rollback(transStatus);
             }
    }
    
    /**
    * 
    * updateShiftInfo
    * 
    * Saves shifting container data
    * @return void
    */
    public void updateShiftInfo(ShipPlanDomain planDomain, HashMap map){
        
        // Writes shift data plus GC number and pool in one transaction, with no queue count or job
        // order update.
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
        
            try {
                shipPlanDao.updateShiftInfo(planDomain);
                shipPlanDao.updateGcNoAndPool(planDomain);
                this.txManager.commit(transStatus);
            } catch (Exception e) {
                this.txManager.rollback(transStatus);
            }
    }
    
    /**
     * 
     * updateShiftingData
     * 
     * Updates inbound/discharging container data for shifting
     * @return void
     */
    public void updateShiftingData(String job ,ShipPlanDomain loadDomain, ShipPlanDomain disDomain, HashMap map){
        
        // Handles a shift between a discharge domain and a load domain; job "I" creates or updates
        // the load side, any other job value takes it back, and both paths end in updateJobOrder
        // with mode "P".
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
        List<ShipPlanDomain> planAry = new ArrayList<ShipPlanDomain>();
        
            try {
                // A null job throws NullPointerException inside the try, which rolls back and
                // returns.
                if(job.equals("I")) {
                    
                    planAry.add(disDomain);
                    shipPlanDao.updateShiftInfo(disDomain);
                    shipPlanDao.updateGcNoAndPool(disDomain);
                    
                    // Class "S1": the load side is inserted as a new plan with status "O"; it is
                    // not added to planAry, so no job order is made for it.
                    if("S1".equals(loadDomain.getClassCode())) {
                        loadDomain.setPlanStatus("O");
                        // Origin or final port missing on the load domain, null counting as empty,
                        // is filled from the discharge port lookup before insert or update.
                        if("".equals(NullChecker.fixNullString(loadDomain.getOrginport())) || "".equals(NullChecker.fixNullString(loadDomain.getFinalport()))) {
                            ShipPlanDomain portDomain = shipPlanDao.getDisPort(loadDomain);
                            loadDomain.setOrginport(portDomain.getOrginport());
                            loadDomain.setFinalport(portDomain.getFinalport());
                        }
                        shipPlanDao.insertPlanInfo(loadDomain);
                    }
                    
                    else if("S2".equals(loadDomain.getClassCode())) {
                        if("".equals(NullChecker.fixNullString(loadDomain.getOrginport())) || "".equals(NullChecker.fixNullString(loadDomain.getFinalport()))) {
                            ShipPlanDomain portDomain = shipPlanDao.getDisPort(loadDomain);
                            loadDomain.setOrginport(portDomain.getOrginport());
                            loadDomain.setFinalport(portDomain.getFinalport());
                        }
                        planAry.add(loadDomain);
                        shipPlanDao.updateVspShip(loadDomain);
                        shipPlanDao.updateGcNoAndPool(loadDomain);
                    }
                }
                else {
                    // Any job other than "I" marks both domains with plan mode "R" and adds both
                    // to planAry, so both go through updateJobOrder.
                    disDomain.setPlanMode("R");
                    loadDomain.setPlanMode("R");
                    planAry.add(disDomain);
                    planAry.add(loadDomain);
                    
                    shipPlanDao.updateShiftInfo(disDomain);
                    
                    // The load row from an "S1" shift is deleted, while an "S2" load row gets its
                    // shift data updated; other class codes leave the load row alone here.
                    if("S1".equals(loadDomain.getClassCode())) {
                        shipPlanDao.deleteByOption(loadDomain);
                    }
                    
                    else if("S2".equals(loadDomain.getClassCode())) {
                        shipPlanDao.updateShiftInfo(loadDomain);
                    }
                    
                    // GC number and pool are refreshed for both domains after the row changes,
                    // including a load domain whose row was just deleted.
                    shipPlanDao.updateGcNoAndPool(disDomain);
                    shipPlanDao.updateGcNoAndPool(loadDomain);
                }
                updateJobOrder(planAry, "P");
                this.txManager.commit(transStatus);
            } catch (Exception e) {
            	e.printStackTrace();
                this.txManager.rollback(transStatus);
            }
    }
    
    /**
    * 
    * getInboundPlanList
    * 
    * Inbound plan list
    */
    public ArrayList<ShipPlanDomain> getInboundPlanList(HashMap arg){
        
        return shipPlanDao.getInboundPlanList(arg);
    }
    
    /**
    * 
    * updateInboundPlan
    * 
    * Updates inbound plans with the given flag
    * @return void
    */
    public void updateInboundPlan(List<ShipPlanDomain> planAry, String flag){
        
        // All list entries get the flag in one transaction; a failure rolls back every entry.
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
        
            try {
                shipPlanDao.updateInboundPlan(planAry, flag);
                this.txManager.commit(transStatus);
            } catch (Exception e) {
                this.txManager.rollback(transStatus);
            }
    }
    
    /**
     * Opens no transaction of its own, unlike the list overload, so the write belongs to whatever
     * transaction the caller holds.
     */
    public void updateInboundPlan(ShipPlanDomain planDomain, String flag){
        
                shipPlanDao.updateInboundPlan(planDomain, flag);
    }
    
    /**
    * 
    * updateClassChange
    * 
    * Stowage(Stowage) Class Change Function
    * @return void
    */
    public void updateClassChange(ShipPlanDomain planDomain, HashMap<String, String> quemap) {
        
        // The single-domain class change also updates the BAPLIE data; the list overload below
        // does not.
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
        
            try {
                shipPlanDao.updateClassChange(planDomain);
                shipPlanDao.updateClassChangeBaplie(planDomain);
                updateJobQueue(quemap);
                this.txManager.commit(transStatus);
            } catch (Exception e) {
                this.txManager.rollback(transStatus);
            }
    }
    
    /**
     * Updates class codes for the whole list and the queue counts in one transaction, without the
     * BAPLIE update.
     */
    public void updateClassChange(List<ShipPlanDomain> planAry, HashMap<String, String> quemap) {
        
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
            
            try {
                shipPlanDao.updateClassChange(planAry);
                updateJobQueue(quemap);
                this.txManager.commit(transStatus);
            } catch (Exception e) {
                this.txManager.rollback(transStatus);
            }         
    }
    
    /**
    * 
    * updateJobQueue
    * 
    * Bay planning unplanning quantity Update
    * @return void
    */
    public void updateJobQueue(HashMap map) {
        
        // A flag other than "TOTAL" or "PLAN", or none at all, makes no update; this method opens
        // no transaction and runs inside the caller's.
        if("TOTAL".equals((String)map.get("flag"))) {
            shipPlanDao.updateJobQueueTotalCount(map);
        }
        
        else if("PLAN".equals((String)map.get("flag"))) {
            shipPlanDao.updateJobQueuePlanCount(map);
        }
    } 
    
    /**
     * 
     * getMaxSequence
     * 
     * Max queue sequence
     * @return int
     */
     public int getMaxSequence(HashMap<String,String> map) {
         return shipPlanDao.getMaxSequence(map);
     }
     
     /**
      * 
      * updateJobQueueByShifting
      * 
      * Updates discharge/load total and plan counts for shifting
      * @return void
      */
     public void updateJobQueueByShifting(HashMap map) {
         
         // Four count updates run in one transaction in a fixed order: discharge total, discharge
         // plan, load total, load plan; the caller's map is left holding disload "L" and flag
         // "PLAN".
         TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
         
             try {
                  // Discharge and load quantity update
                 map.put("disload", "D");
                 map.put("flag", "TOTAL");
                 this.updateJobQueue(map);
                 
                 map.put("disload", "D");
                 map.put("flag", "PLAN");
                 this.updateJobQueue(map);
                 
                 map.put("disload", "L");
                 map.put("flag", "TOTAL");
                 this.updateJobQueue(map);
                 
                 map.put("disload", "L");
                 map.put("flag", "PLAN");
                 this.updateJobQueue(map);
                 
                 this.txManager.commit(transStatus);
             } catch (Exception e) {
                 this.txManager.rollback(transStatus);
             }          
     }
     
     /**
      * 
      * cancelPlanData
      * 
      * Cancel Shipping Job Order Data
      */
     public void cancelPlanData(HashMap map) {
         
         TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
         
             try {
                 shipPlanDao.cancelShipPlan(map);
                 this.txManager.commit(transStatus);
             } catch (Exception e) {
                 this.txManager.rollback(transStatus);
             }          
     }
     
     /**
      * 
      * semiAutoPlanAtDischarging
      * 
      * Auto Planning At Discharging
      */
     public void semiAutoPlanAtDischarging(ArrayList<HashMap<String, String>> ary) {
         
         // Every map in the list is processed in one transaction, so one failure rolls back all;
         // no queue count update is made here, unlike the single-map overload.
         TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
         
             try {
                 
                 for(HashMap<String, String> map : ary) {
                     shipPlanDao.semiAutoPlanAtDischarging(map);
                 }
                 this.txManager.commit(transStatus);
             } catch (Exception e) {
                 this.txManager.rollback(transStatus);
             }          
     }
     
     /**
      * 
      * semiAutoPlanAtDischarging
      * 
      * Auto Planning At Discharging
      */
     public void semiAutoPlanAtDischarging(HashMap<String, String> map) {
         
         // After the plan step the caller's map gets flag "PLAN", so updateJobQueue updates the
         // plan count, inside the same transaction.
         TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
         
             try {
                     
                     shipPlanDao.semiAutoPlanAtDischarging(map);
                     
                     map.put("flag", "PLAN");
                     updateJobQueue(map);
                     
                 this.txManager.commit(transStatus);
             } catch (Exception e) {
                 this.txManager.rollback(transStatus);
             }          
     }
     
     /**
      * 
      * getGCWorkCombo
      * 
      * Shipping GC Work
      */
     public ArrayList getGCWorkCombo(ShipPlanDomain shipPlanDomain) throws DataAccessException {
         return shipPlanDao.getGCWorkCombo(shipPlanDomain);
     }
     /**
      * 
      * getGCWorkDisplay
      * 
      * Shipping GC Work
      */
     public ArrayList getGCWorkDisplay(ShipPlanDomain shipPlanDomain) throws DataAccessException {
         return shipPlanDao.getGCWorkDisplay(shipPlanDomain);
     }

     /**
      * 
      * getShift2List
      * 
      * Shift2 list
      */
     public ArrayList getShift2List(ShipPlanDomain shipPlanDomain) throws DataAccessException {
         return shipPlanDao.getShift2List(shipPlanDomain);
     }

     /**
      * 
      * getTwinTandemList
      * 
      * Twin/tandem list
      */
     public ArrayList getTwinTandemList(ShipPlanDomain shipPlanDomain) throws DataAccessException {
         return shipPlanDao.getTwinTandemList(shipPlanDomain);
     }

     /**
      * 
      * getPlanStSum
      * 
      * Plan status summary
      */
     public ArrayList getPlanStSum(ShipPlanDomain shipPlanDomain) throws DataAccessException {
         return shipPlanDao.getPlanStSum(shipPlanDomain);
     }

     /**
      * 
      * getSummayShipPlan
      * 
      * Ship plan quantity summary
      */
     public ArrayList getSummayShipPlan(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException {
         return shipPlanDao.getSummayShipPlan(disLoadQuantityDomain);
     }

     /**
      * 
      * getStackingWeight
      * 
      * In StowagePlanning Usage Container Weight Selection
      * @return HashMap<String, StackingWeightDomain>
      */
     public HashMap<String, StackingWeightDomain> getStackingWeight(HashMap<String, String> map) throws DataAccessException {
         return shipPlanDao.getStackingWeight(map);
     }

     /**
      * 
      * getSyncStackingWeight
      * 
      * Synchronized stacking weight
      * @return HashMap<String, StackingWeightDomain>
      */
     public HashMap<String, StackingWeightDomain> getSyncStackingWeight(HashMap<String, String> map) throws DataAccessException {
         return shipPlanDao.getSyncStackingWeight(map);
     }
     
     /**
      * 
      * updateConeInfo
      * 
      * Auto Cone Plan
      */
     public void updateConeInfo(ShipPlanDomain shipPlanDomain) {
         // A fresh parameter domain carries only vessel, voyage and disload, so the cone updates
         // cover that whole side of the voyage, whatever else the argument holds.
         TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);

             try {
                 ShipPlanDomain param = new ShipPlanDomain();
                 param.setVessel(shipPlanDomain.getVessel());
                 param.setVoyage(shipPlanDomain.getVoyage());
                 param.setDisload(shipPlanDomain.getDisload());

                 // Release and set deck cone type
                 shipPlanDao.updateToReleaseDeckConeType(param);
                 shipPlanDao.updateToSetDeckConeType(param);
                 // Release and set hold cone type
                 shipPlanDao.updateToReleaseHoldConeType(param);
                 shipPlanDao.updateToSetHoldConeType(param);
                 this.txManager.commit(transStatus);
             } catch (Exception e) {
                 this.txManager.rollback(transStatus);
             }
     }

     /**
      * 
      * getShipPlanPrinter
      * 
      * Ship plan list for printing
      */
     public ArrayList<ShipPlanDomain> getShipPlanPrinter(ShipPlanDomain shipPlanDomain) throws DataAccessException {
         return shipPlanDao.getShipPlanPrinter(shipPlanDomain);
     }
     
     /**
      * 
      * getBaysWithoutOT
      * 
      * Bays without OT containers
      */
     public ArrayList<DisLoadQuantityDomain> getBaysWithoutOT(DisLoadQuantityDomain disLoadQuantityDomain) throws DataAccessException {
         return shipPlanDao.getBaysWithoutOT(disLoadQuantityDomain);
     }
     
     /**
      * 
      * updateDualCycle
      * 
      * Updates dual cycle information
      */
     public void updateDualCycle(ShipPlanDomain planDomain) {
         // Opens no transaction of its own, unlike the list overload below.
         shipPlanDao.updateDualCycle(planDomain);
     }

     /**
      * 
      * updateDualCycle
      * 
      * Save Dual Cycle Information
      */
     public void updateDualCycle(ArrayList<ShipPlanDomain> planary) {
         // The list is written in one transaction, committed or rolled back as a whole.
         TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);

             try {
                 shipPlanDao.updateDualCycle(planary);
                 this.txManager.commit(transStatus);
             } catch (Exception e) {
                 this.txManager.rollback(transStatus);
             }
     }
     
     /**
      *  method name : updateResequence
      *  content :  Make Queue Sequence
      */
      public void updateResequence(ShipPlanDomain planDomain, HashMap map) {
         // Writes the plan and the container master for one domain, then mode "RP" reschedules
         // ETWs of the affected queue instead of inserting new job orders.
         TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
         List<ShipPlanDomain> planAry = new ArrayList<ShipPlanDomain>();
         
             try {
                 shipPlanDao.updatePlanInfo(planDomain);
                 shipPlanDao.updateContainerMaster(planDomain);
                 planAry.add(planDomain);
                 updateJobOrder(planAry, "RP");
                 this.txManager.commit(transStatus);
              } catch (Exception e) {
                  this.txManager.rollback(transStatus);
              }
      }
      
      /**
       *  method name : updateResequence
       *  content :  Queue resequence
       */
       public void updateResequence(List<ShipPlanDomain> planAry, HashMap map){
          // Each domain gets both its plan and container master write before updateJobOrder sees
          // the whole list, which keeps the lowest plan sequence per queue.
          TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
             
             try {
                 for(ShipPlanDomain domain : planAry) { 
                     shipPlanDao.updatePlanInfo(domain);
                     shipPlanDao.updateContainerMaster(domain);
                 }
                 updateJobOrder(planAry, "RP");
                 this.txManager.commit(transStatus);
              } catch (Exception e) {
            	  e.printStackTrace();
                  this.txManager.rollback(transStatus);
              }
       }
       
       /**
        * 
        * getListMovinsMap
        * 
        * Movins data map with the vessel/voyage of the request set on each entry
        * * @return HashMap<String, ShipPlanDomain>
        * 
       */
       public HashMap<String, ShipPlanDomain> getListMovinsMap(ShipPlanDomain shipPlanDomain) {
           // The map comes untyped from the DAO; every value is cast to ShipPlanDomain and stamped
           // in place with the request's vessel and voyage.
           HashMap map = shipPlanDao.getListMovinsMap(shipPlanDomain);
           Iterator ir = map.keySet().iterator();
           ShipPlanDomain domain = null;
           while(ir.hasNext()) {
               String key = ir.next().toString();
               domain = (ShipPlanDomain)map.get(key);
               domain.setVessel(shipPlanDomain.getVessel());
               domain.setVoyage(shipPlanDomain.getVoyage());
           }
          
           return map;
       }
       
       /**
        * 
        * updateExchange
        * 
        * Line Exchange
        */
       public void updateExchange(List<ShipPlanDomain> planAry, HashMap map) {
          // List form of the line exchange: rows, GC number and pool, and queue counts commit
          // together.
          TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
             
             try {
                 shipPlanDao.updateExchange(planAry);
                 shipPlanDao.updateGcNoAndPool(planAry);
                 updateJobQueue(map);
                 this.txManager.commit(transStatus);
              } catch (Exception e) {
                  this.txManager.rollback(transStatus);
              }
       }
       
       public void updateExchange(ShipPlanDomain domain, HashMap map) {
          TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
             
             try {
                 // Vessel, voyage and disload from the map replace whatever the domain carried
                 // before the exchange is written.
                 domain.setVessel((String)map.get("vessel"));
                 domain.setVoyage((String)map.get("voyage"));
                 domain.setDisload((String)map.get("disload"));
                 
                 shipPlanDao.updateExchange(domain);
                 shipPlanDao.updateGcNoAndPool(domain);
                 updateJobQueue(map);
                 this.txManager.commit(transStatus);
              } catch (Exception e) {
                  this.txManager.rollback(transStatus);
              }
       }
       
       /**
        * 
        * updateMove
        * 
        * Moves planned containers
        */
       public void updateMove(List<ShipPlanDomain> planAry, HashMap map) {
          // List form of the move; on failure the stack trace is printed before the rollback.
          TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
             
             try {
                 shipPlanDao.updateMove(planAry);
                 shipPlanDao.updateGcNoAndPool(planAry);
                 updateJobQueue(map);
                 this.txManager.commit(transStatus);
              } catch (Exception e) {
            	  e.printStackTrace();
                  this.txManager.rollback(transStatus);
              }
       }
       
       /**
        * Like the single exchange, the map's vessel, voyage and disload overwrite the domain's
        * before the move is written.
        */
       public void updateMove(ShipPlanDomain domain, HashMap map) {
          TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
             
             try {
                 domain.setVessel((String)map.get("vessel"));
                 domain.setVoyage((String)map.get("voyage"));
                 domain.setDisload((String)map.get("disload"));
                 
                 shipPlanDao.updateMove(domain);
                 shipPlanDao.updateGcNoAndPool(domain);
                 updateJobQueue(map);
                 this.txManager.commit(transStatus);
              } catch (Exception e) {
                  this.txManager.rollback(transStatus);
              }
       }
       
      /**
        * 
        * getJobQuantity
        * 
        * Queue quantity per job
        */
       public HashMap<String, ShipJobQuantityDomain> getJobQuantity(HashMap<String, String> map) {
           return shipPlanDao.getJobQuantity(map);
       }
       
      /**
        * 
        * updateVvdVan
        * 
        * Updates VVD van
        */
       public void updateVvdVan(ShipPlanDomain domain) {
          // Commits in its own transaction; updatePlanInfo calls it only after its own transaction
          // has ended.
          TransactionStatus transStatus = TransactionHandlerImpl.getStatus(this.txManager);
             
             try {
                 shipPlanDao.updateVvdVan(domain);
                 this.txManager.commit(transStatus);
              } catch (Exception e) {
                  this.txManager.rollback(transStatus);
              }
       }
       
      /**
        * 
        * getPlanCheck
        * 
        * Checks whether ship planning data exists
        */
       public String getPlanCheck(ShipPlanDomain domain) {
           // The callers in this class treat the string "0" as no plan data left for the voyage.
           return shipPlanDao.getPlanCheck(domain);
       }
    
       /**
        *
        * Creates or removes job orders from ship plans
        * */
       public void updateJobOrder(List<ShipPlanDomain> planAry, String mode) {
          // Per queue key, this map ends up holding the lowest plan sequence seen in planAry,
          // which updateQueueEtw uses in mode "RP".
          HashMap<String, String> map = new HashMap<String, String>();
          List<JobOrderListDomain> planOrderList = new ArrayList<JobOrderListDomain>();
          ShipPlanDomain domain = null;
          String key = "";
          JobOrderListDomain order = null;
          
          // One job order is built per plan domain; which orders are kept and what is done with
          // them depends on mode.
          for(int i=0; i<planAry.size(); i++) {
             domain = planAry.get(i);
          
             // Lowest plan sequence per vessel/voyage/disload/queue
             key = domain.getVessel()+"_"+domain.getVoyage()+"_"+domain.getDisload()+"_"+domain.getQueuename();
             
             order = new JobOrderListDomain();
             
             order.setJobOdrContno(domain.getContno());
             order.setJobOdrVessel(domain.getVessel());
             order.setJobOdrVoyage(domain.getVoyage());
             order.setJobOdrQueuename(domain.getQueuename());
             // A missing point becomes 0, which later makes updateQueueEtw look the point up in
             // the container master.
             order.setJobOdrPoint(NullChecker.fixNullStringToZeroDouble(domain.getPoint()));
             // Disload "D" gives job type "DS", "L" gives "LD", and anything else an empty job
             // type, which updateQueueEtw treats as load when it rebuilds disload.
             order.setJobOdrJobtype("D".equals(domain.getDisload())?"DS":"L".equals(domain.getDisload())?"LD":"");
             // Kept as a double here; updateQueueEtw casts it back to int, so "12" becomes 12.0
             // and then "12".
             order.setVspShpPlanseq(NullChecker.fixNullStringToZeroDouble(domain.getPlanseq()));
             order.setJobOdrLocation(domain.getLocation());
             order.setJobOdrTwintandem(domain.getTwintandem());
             order.setTwinKey(domain.getTandemrow());
             order.setJobOdrCorntype(domain.getCorntype());
             order.setJobOdrUserid(domain.getUsrId());
             
             // Commodity "R" or "RH" sets the flag to "F"; every other commodity, null included,
             // sets "A".
             if("R".equals(NullChecker.fixNullString(domain.getCommodity())) || "RH".equals(NullChecker.fixNullString(domain.getCommodity()))){
                order.setJobOdrRffa("F");
             } else{
                order.setJobOdrRffa("A");
                }
             
             if("R".equals(mode)) {
                // The order is kept unless the plan is both class "S1" and load "L", so an "S1"
                // discharge or a non-"S1" load is still kept.
                if(!"S1".equals(domain.getClassCode()) || !"L".equals(domain.getDisload())) {
                   planOrderList.add(order);
                }
                }
             
             else if("RP".equals(mode) || "P".equals(mode)) {
                
                // The key's first sequence is stored as is; later ones replace it only when
                // smaller as an integer, so sequences "5", "3", "7" for one key leave "3".
                if("".equals(NullChecker.fixNullString(map.get(key))) || map.isEmpty()) {
                   map.put(key, domain.getPlanseq());
                }
                
                else {
                   String planSeq = map.get(key); 
                   if(NullChecker.fixNullStringToZeroInt(planSeq) > NullChecker.fixNullStringToZeroInt(domain.getPlanseq())) {
                      map.put(key, domain.getPlanseq());
                   }   
                }
                
                if(!"S1".equals(domain.getClassCode()) || !"L".equals(domain.getDisload())) {
                   planOrderList.add(order);
                }
             }
             key = null;
          }
          
          // Mode "R" deletes the kept orders, "RP" and "P" go to ETW work, and any other mode
          // builds the orders and does nothing with them.
          if("R".equals(mode)) {
             jobOrderListDao.deleteJobOrderListByShip(planOrderList);
          }
          else if("RP".equals(mode) || "P".equals(mode)) {
             // Exceptions from the ETW step are printed and rethrown, so the caller's transaction
             // rolls back whatever was written before the failure.
             try {
                updateQueueEtw(planOrderList, mode, map);
             } catch (Exception e) {
            	 e.printStackTrace();
            	 throw new RuntimeException(e);
             }
          }
          
       }
       
       /**
        * 
        * updateQueueEtw
        * 
        * Recalculates the ETW of queued job orders, 120 seconds apart
        */
       private void updateQueueEtw(List<JobOrderListDomain> orderList, String mode, HashMap<String, String> map )throws Exception {
          
          HashMap<String, String> queMap = null;
          String etw = "";
          
          ContainerInquiryDomainVO containerInquiryDomain = new ContainerInquiryDomainVO();
          
          // Mode "RP" reschedules existing queue orders from each key's lowest plan sequence;
          // other modes, here only "P", insert the given orders as new queued jobs.
          if ( "RP".equals(mode) ) {
          
             Set<String> keySet = map.keySet();
             Iterator keyItor = keySet.iterator();
             
             String prevEtw = "";
             String key = "";
             String planseq = "";
             
             // Keys come back in HashMap order, which is unspecified; each key is handled on its
             // own, so the order does not change the result.
             while(keyItor.hasNext()) {
                
                key = (String)keyItor.next();
             
             String[] keySet_ = key.split("_");
             planseq = map.get(key);
             planseq = NullChecker.fixNullStringToZero(planseq);
             
             queMap = new HashMap<String, String>();
             if(keySet_ != null ) {
                // Missing key parts become empty strings rather than failing, since the length is
                // checked before each index.
                queMap.put("vessel", keySet_.length > 0 ? keySet_[0] : "");
                queMap.put("voyage", keySet_.length > 1 ? keySet_[1] : "");
                queMap.put("disload", keySet_.length > 2 ? keySet_[2] : "");
                queMap.put("queuename", keySet_.length > 3 ? keySet_[3] : "");
                queMap.put("planseq", planseq);
                
                // Only a queue whose status is "A" is rescheduled; other queues keep their ETWs.
                if("A".equals(jobOrderListDao.getShipQueueStatus(queMap))) {
                   prevEtw = jobOrderListDao.getShipPrevEtw(queMap);
                   queMap.put("etw", prevEtw);
                   
                   ArrayList<JobOrderListDomain> list = new ArrayList<JobOrderListDomain>();
                   list = jobOrderListDao.getShipQueueList(queMap);
                   
                   int idx = 0;
                   
                   // A lowest sequence above 1 starts the offset at one step, so with sequence 3
                   // the listed orders get the previous ETW plus 120, 240, 360 seconds; with
                   // sequence 1 or 0 the first order gets the previous ETW itself.
                   if( NullChecker.fixNullStringToZeroInt(planseq) > 1 ) {
                      idx++;
                   }
                   
                   for(JobOrderListDomain jobDomain : list) {
                      
                      // The previous ETW must have at least 14 characters, or substring throws;
                      // the result's first eight characters become the ETW date and the rest, with
                      // "000" appended, the ETW time.
                      etw = DateTimeUtil.getDateTimeAddSec(prevEtw.substring(0, 14), 120*idx);
                      jobDomain.setJobOdrEtwdate(etw.substring(0, 8));
                      jobDomain.setJobOdrEtwtime(etw.substring(8)+"000");
                      idx ++;
                      etw = null;
                   }
                   
                   jobOrderListDao.updateOrderEtwByShip(list);
                }
             }
             
             queMap.clear(); queMap = null;
             planseq = null; key = null;
             prevEtw = null;
             keySet_ = null;
             ArrayList<JobOrderListDomain> list = null;
          }
          }
          
          else {
             
             ArrayList<JobOrderListDomain> list = new ArrayList<JobOrderListDomain>();
             
             // Each order replaces any queued order already held for it, then is rebuilt with ETW
             // and yard data only when its queue status is "A".
             for(JobOrderListDomain jobDomain : orderList) {
                
                if(jobOrderListDao.getShipQueue(jobDomain) > 0) {
                   jobOrderListDao.deleteJobOrderListByShip(jobDomain);
                }
                
                queMap = new HashMap<String, String>();   
                queMap.put("vessel", jobDomain.getJobOdrVessel());
                queMap.put("voyage", jobDomain.getJobOdrVoyage());
                // Job type "DS" maps back to "D" and every other type, empty included, to "L".
                queMap.put("disload", "DS".equals(jobDomain.getJobOdrJobtype()) ? "D" : "L");
                queMap.put("queuename", jobDomain.getJobOdrQueuename());
                queMap.put("planseq", String.valueOf((int)jobDomain.getVspShpPlanseq()));
                
                if("A".equals(jobOrderListDao.getShipQueueStatus(queMap))) {
                   String prevEtw = jobOrderListDao.getShipPrevEtw(queMap);
                   // A new order is placed 120 seconds after the queue's previous ETW.
                   etw = DateTimeUtil.getDateTimeAddSec(prevEtw.substring(0, 14), 120);
                   
                   // The sequence number comes from the current time, cut to 14 characters.
                   jobDomain.setJobOdrSeqno(DateTimeUtil.getDayMilliSeqTime().substring(0, 14));
                   jobDomain.setJobOdrEtwdate(etw.substring(0, 8));
                   jobDomain.setJobOdrEtwtime(etw.substring(8)+"000");
                   jobDomain.setJobOdrForeafter("F");
                   jobDomain.setJobOdrJobstatus("Q");
                   // Zero here means no point was given on the plan, since updateJobOrder turned a
                   // missing point into 0.
                   if(jobDomain.getJobOdrPoint() == 0) {
                      jobDomain.setJobOdrPoint(NullChecker.fixNullStringToZeroDouble(containerMasterDao.getMaxPlusCycContainerPoint(jobDomain.getJobOdrContno())));
                   }
                   
                   // Load orders need yard data: the container's details feed the yard allocation
                   // for the machine, and its decoded yard position feeds the travel distance and
                   // time.
                   if("LD".equals(jobDomain.getJobOdrJobtype())) {
                      HashMap contHm  ;
                      HashMap hmLocation ;
                      HashMap<String, String> hmDistance ;
                      AlgorYardPlanParamDomain ypParam = null;
                      
                      contHm = new HashMap();
                      contHm.put("contNo", jobDomain.getJobOdrContno());
                      contHm.put("point", jobDomain.getJobOdrPoint());
                      // Unlike the discharge branch, no empty placeholder is put in when the
                      // lookup finds nothing.
                      containerInquiryDomain = containerInquiryDao.getContainerInfo(contHm);
                      contHm.put("mrn", NullChecker.fixNullString(containerInquiryDomain.getMrn()));
                      
                      ypParam = jobPlanService.setYardPlanParam(containerInquiryDomain, "L");
                      ypParam.setRetYardLocation(containerInquiryDomain.getYardPosition());
                      ypParam = algorYardPlanAllocatorService.getYardLocationAllocation(ypParam);
                      
                      String strDecodeLocation = "";
                      hmLocation = new HashMap();
                      hmLocation.put("location",NullChecker.fixNullString(containerInquiryDomain.getYardPosition()));
                      
                      strDecodeLocation = containerInquiryDao.getDecodeLocation(hmLocation);
                      jobDomain.setIndexLocation(strDecodeLocation);
                      
                      hmDistance = new HashMap<String, String>();
                      // A decoded location of five or more characters is expected to hold at least
                      // two dash-separated parts, which form the target position and the route
                      // origin passed with "Q17".
                      if(strDecodeLocation.length() >= 5){
                          jobDomain.setJobOdrYtTopos(strDecodeLocation.split("-")[0]+"-"+strDecodeLocation.split("-")[1]);
                          hmDistance = yardRouteYtDistanceService.getRoutePathDistance(strDecodeLocation.split("-")[0]+"-"+strDecodeLocation.split("-")[1],"Q17");
                          jobDomain.setJobOdrYtTravel(hmDistance.get("totalTravelDistance"));
                          jobDomain.setJobOdrYtSec(hmDistance.get("totalTravelTime"));
                      } else {
                          // Shorter decoded locations are used whole as the target position and
                          // passed whole to the route lookup.
                          jobDomain.setJobOdrYtTopos(strDecodeLocation);
                          if(strDecodeLocation.length() == 5) {
                              hmDistance = yardRouteYtDistanceService.getRoutePathDistance(strDecodeLocation.split("-")[0]+"-"+strDecodeLocation.split("-")[1],"Q17");
                          } else {
                              hmDistance = yardRouteYtDistanceService.getRoutePathDistance(strDecodeLocation,"Q17");
                          }
                          
                          jobDomain.setJobOdrYtTravel(hmDistance.get("totalTravelDistance"));
                          jobDomain.setJobOdrYtSec(hmDistance.get("totalTravelTime"));
                      }
                      // The yard machine comes from the allocator result for both load and
                      // discharge orders.
                      jobDomain.setJobOdrArmgc(ypParam.getRetYardMachineNo());
                      
                      contHm.clear(); contHm = null;
                      hmLocation.clear(); hmLocation = null;
                      hmDistance.clear(); hmDistance = null;
                   }
                   
                   else{
                      
                      AlgorYardPlanParamDomain ypParam = null;
                      HashMap contHm = new HashMap();
                      contHm.put("contNo", jobDomain.getJobOdrContno());
                      contHm.put("point", jobDomain.getJobOdrPoint());
                      containerInquiryDomain = containerInquiryDao.getContainerInfo(contHm);
                      // A discharge container not yet in the terminal has no visit; its order is then made without its data.
                      if(containerInquiryDomain == null) containerInquiryDomain = new ContainerInquiryDomainVO();
                      // Discharge orders take only the yard machine from the allocator and get no
                      // travel distance or time.
                      ypParam = jobPlanService.setYardPlanParam(containerInquiryDomain, "D");
                      ypParam.setRetYardLocation(containerInquiryDomain.getYardPosition());
                      ypParam = algorYardPlanAllocatorService.getYardLocationAllocation(ypParam);
                      
                      jobDomain.setJobOdrArmgc(ypParam.getRetYardMachineNo());
                   }
                   // Only orders whose queue status is "A" reach the insert list.
                   list.add(jobDomain);
                }
                
                queMap.clear(); queMap = null;
                String prevEtw = null; 
                }
             
             // Nothing is inserted when no order qualified, so the DAO is not called with an empty
             // list.
             if(list.size() > 0) {
                jobOrderListDao.insertByShip(list);
             }
          }
       }

}
