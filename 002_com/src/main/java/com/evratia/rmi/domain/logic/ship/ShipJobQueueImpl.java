/*
 * Provides the service layer for ship job queues, crane schedules and dual-cycle settings on top
 * of ShipJobQueueDao, with BerthVesselVoyageDao, JobPlanDao and JobPlanService used for berthing
 * checks, job pool events and estimated job times. Most methods pass their argument straight to
 * the DAO, while a few merge queue rows with ship plan rows in memory. Multi-step writes open one
 * transaction through TransactionHandlerImpl.getStatus(txManager), commit after the last step and
 * roll back on any exception. assignExchangeUnassignQueue updates each queue, records pool events,
 * reloads and renumbers each crane's queue list through repairJobQueue, then asks JobPlanService
 * to recompute estimated times. All collaborators arrive through setters and must be set before
 * any method runs.
 */
package com.evratia.rmi.domain.logic.ship;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.berth.BerthVesselVoyageDao;
import com.evratia.rmi.dao.ship.ShipJobQueueDao;
import com.evratia.rmi.dao.tlc.JobPlanDao;
import com.evratia.rmi.domain.berth.MachineCodeDomain;
import com.evratia.rmi.domain.berth.VoyageDomain;
import com.evratia.rmi.domain.general.PoolServiceDomain;
import com.evratia.rmi.domain.logic.tlc.JobPlanService;
import com.evratia.rmi.domain.ship.CraneMessageDomain;
import com.evratia.rmi.domain.ship.ShipJobQueueDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.tlc.CraneScheduleDomain;
import com.evratia.rmi.domain.tlc.JobPlanDomain;
import com.evratia.rmi.domain.tlc.JobPoolEventDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.StringHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * Keeps no per-call state beyond the injected collaborators, and each transactional method obtains
 * its own TransactionStatus, so calls do not share transaction state through fields.
 */
public class ShipJobQueueImpl implements ShipJobQueueService
{
    private static final Logger log = Logger.getLogger( ShipJobQueueImpl.class );
    
    private ShipJobQueueDao shipJobQueueDao;
    /**
     * Used only by isChangedBerthingInfo to read the stored berthing data of a voyage.
     */
    private BerthVesselVoyageDao berthVesselVoyageDao;
    /**
     * Used by both insertJobPool overloads to look up a crane's pool and to insert the pool event.
     */
    private JobPlanDao jobPlanDao;
    /**
     * Used only at the end of assignExchangeUnassignQueue to recompute estimated job times for the
     * queues that were made active.
     */
    private JobPlanService jobPlanService;	
    /**
     * Drives commit and rollback in assignQueue, assignExchangeUnassignQueue, unassignAllQueues,
     * resetDualCycle, updateDualCycle and adjustGCseq; the other write methods call the DAO
     * without it.
     */
    private DataSourceTransactionManager txManager;
    
    public void setShipJobQueueDao(ShipJobQueueDao shipJobQueueDao) {
        this.shipJobQueueDao = shipJobQueueDao;
    }
    public void setBerthVesselVoyageDao(BerthVesselVoyageDao berthVesselVoyageDao) {
        this.berthVesselVoyageDao = berthVesselVoyageDao;
    }
    
    public void setJobPlanDao(JobPlanDao jobPlanDao) {
        this.jobPlanDao = jobPlanDao;
    }
    
    public void setJobPlanService(JobPlanService jobPlanService) {
        this.jobPlanService = jobPlanService;
    }
    
    public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }
    
    
    /**
     * Loads the queues and the job orders for the same vessel, voyage and queue name, then
     * attaches each order to every queue whose queuename is equal. Orders are appended to whatever
     * each queue's plan list already holds. Every queue row must have a non-null queuename because
     * equals is called on it.
     */
    public ArrayList<ShipJobQueueDomain> getListShipJobQueueOrder(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
        // The order query receives only vessel, voyage and queue name from the request; other
        // request fields do not filter the orders.
        ShipPlanDomain shipPlanDomainParameter = new ShipPlanDomain();
        
        shipPlanDomainParameter.setVessel(shipJobQueueDomain.getVessel());
	        shipPlanDomainParameter.setVoyage(shipJobQueueDomain.getVoyage());
	        shipPlanDomainParameter.setQueuename(shipJobQueueDomain.getQueuename());
	        
	        // 1. get shipJobQueue
	        ArrayList<ShipJobQueueDomain> shipJobQueueResult = getListShipJobQueue(shipJobQueueDomain);
	        // 2. get job order 
	        ArrayList<ShipPlanDomain> shipJobOrderResult = getListShipJobOrder(shipPlanDomainParameter);
	        
	        // Nested scan with queues × orders comparisons. For example, queues A and B with
	        // orders A1, B1, A2 leave A holding A1 then A2 and B holding B1, in the order of the
	        // order list.
	        for (int i=0; i<shipJobQueueResult.size(); i++) {
	            for (int j=0; j<shipJobOrderResult.size(); j++) {
	                if (shipJobQueueResult.get(i).getQueuename().equals(shipJobOrderResult.get(j).getQueuename())) {
	                    // 3. add shipJobOrderResult to shipJobQueueResult
	                    shipJobQueueResult.get(i).getShipPlanList().add(shipJobOrderResult.get(j));
	                }
	            }
	        }
	        
	        return shipJobQueueResult;
    }
    
    public ArrayList<ShipJobQueueDomain> getListShipJobQueue(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
        return shipJobQueueDao.getListShipJobQueue(shipJobQueueDomain);
    }
    
    public ArrayList<ShipPlanDomain> getListShipJobOrder(ShipPlanDomain shipPlanDomain) throws DataAccessException {
        return shipJobQueueDao.getListShipJobOrder(shipPlanDomain);
    }
    
    /**
     * Also used by getListShipPlanQueue, which sets a query type on the parameter to get the plan
     * rows sorted.
     */
    public ArrayList<ShipPlanDomain> getListShipPlan(ShipPlanDomain shipPlanDomain) throws DataAccessException {
        return shipJobQueueDao.getListShipPlan(shipPlanDomain);
    }
    
    public ArrayList<ShipJobQueueDomain> getListShipJobQueueFromShipPlanData(ShipJobQueueDomain shipJobQueueDomain) {
        return shipJobQueueDao.getListShipJobQueueFromShipPlanData(shipJobQueueDomain);
	}
	
	// 1. arrPlan(queue name)
	// 2. arrQueue(queue name)
	// 3. if arrPlan(i).queuename != arrQueue(index).queuename
	//		index++
	//		arrQueue[index].planlist.clear();
	// 4. if arrPlan(i).queuename == arrQueue(index).queuename
	// 		arrQueue[index].planList.add(arrPlan[i]);
	
	public ArrayList<ShipJobQueueDomain> getListShipPlanQueue(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
	    // The empty list is replaced by the DAO result two lines below.
	    ArrayList<ShipPlanDomain> shipPlanList = new ArrayList<ShipPlanDomain>();
	    ShipPlanDomain shipPlanDomainParameter = new ShipPlanDomain();
	    shipPlanDomainParameter.setVessel(shipJobQueueDomain.getVessel());
	    shipPlanDomainParameter.setVoyage(shipJobQueueDomain.getVoyage());
	    shipPlanDomainParameter.setQueryType("ORDER_BY_VSP_SHP_QUEUENAME");
	    shipPlanList = shipJobQueueDao.getListShipPlan(shipPlanDomainParameter);
	    
	    ArrayList<ShipJobQueueDomain> shipJobQueueList = shipJobQueueDao.getListShipJobQueueFromShipPlanData(shipJobQueueDomain);
	    
	    try {
	        String lastQueue = "";
	        // Index of the queue that currently receives plan rows; it starts at the first queue
	        // and never moves back.
	        int matchedIndex = 0;
	        for (int i=0; i<shipPlanList.size(); i++) {
	            // Plan rows with an empty queue name belong to no queue and are skipped.
	            if (!"".equals(shipPlanList.get(i).getQueuename())) {
		            // A new queue name moves the index forward by exactly one queue, and that
		            // queue's plan list is cleared before it is filled, so rows loaded earlier are
		            // replaced.
		            if (!shipPlanList.get(i).getQueuename().equals(shipJobQueueList.get(matchedIndex).getQueuename())) {
		                ++matchedIndex;
		                // The bound check guards only the clear; once the index passes the last
		                // queue, the get on the next check throws and the loop ends in the catch.
		                if (matchedIndex < shipJobQueueList.size()) {
		                    shipJobQueueList.get(matchedIndex).getShipPlanList().clear();
		                }
		            }
		            // For example, plan rows Q1, Q1, Q2 with queues Q1, Q2 give Q1 two rows and Q2
		            // one. With queues Q1, Q2, Q3 and rows Q1, Q3, the index stops at Q2, the
		            // names differ and the Q3 row is not attached.
		            if (shipPlanList.get(i).getQueuename().equals(shipJobQueueList.get(matchedIndex).getQueuename())) {
		                shipJobQueueList.get(matchedIndex).addShipPlanData(shipPlanList.get(i));
		            }
	            }
	        }
	    } catch (Exception e) {
	        log.error("getListShipPlanQueue: "+e);
	    }
	    
	    return shipJobQueueList;
	}
	
	public ArrayList<CraneScheduleDomain> getListCraneSchedule(CraneScheduleDomain craneScheduleDomain) {
        return shipJobQueueDao.getListCraneSchedule(craneScheduleDomain);
    }
    
    public ArrayList<MachineCodeDomain> getListGCInCoverage(MachineCodeDomain machineCodeDomain) {
        return shipJobQueueDao.getListGCInCoverage(machineCodeDomain);
    }
    public ArrayList<CraneScheduleDomain> getListGCScheduleInCoverage(CraneScheduleDomain craneScheduleDomain) {
        return shipJobQueueDao.getListGCScheduleInCoverage(craneScheduleDomain);
    }
    
    /**
     * The crane schedule insert, update and delete run straight on the DAO, outside the txManager
     * transaction used by the batch methods.
     */
    public void insertCraneSchedule(CraneScheduleDomain craneScheduleDomain) {
        shipJobQueueDao.insertCraneSchedule(craneScheduleDomain);
    }
    
    public void updateCraneSchedule(CraneScheduleDomain craneScheduleDomain) {
        shipJobQueueDao.updateCraneSchedule(craneScheduleDomain);
    }
    
    public void deleteCraneSchedule(CraneScheduleDomain craneScheduleDomain) {
        shipJobQueueDao.deleteCraneSchedule(craneScheduleDomain);
    }
    
    public int countCraneSchedule(CraneScheduleDomain craneScheduleDomain) {
        return shipJobQueueDao.countCraneSchedule(craneScheduleDomain);
    }
    
    /**
     * Runs the whole list in one transaction: for each queue it updates the ship plan job, then
     * either inserts a job queue row or updates both the ship plan crane assignment and the
     * existing queue row. Failures are logged and rolled back, and the caller gets no return value
     * or exception to tell it so.
     */
    public void assignQueue(ArrayList<ShipJobQueueDomain> shipJobQueueList) {
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
    
        try {
            for (ShipJobQueueDomain shipJobQueueDomain : shipJobQueueList) {
                // 1. update vsp_ship
                shipJobQueueDao.updateShipPlanJob(shipJobQueueDomain);
                
                // 2. if there is no data on job_queue_schedule => insert
                if (shipJobQueueDao.isQueueInJobQueueSchedule(shipJobQueueDomain).equals("")) {
                    // An empty string from isQueueInJobQueueSchedule means the queue has no
                    // schedule row yet; a null result would throw on equals and roll back the
                    // batch.
                    shipJobQueueDao.insertJobQueue(shipJobQueueDomain);
                } else {
                    shipJobQueueDao.updateVSP_SHIP_assign_unassign_GC(shipJobQueueDomain);
                    shipJobQueueDao.updateJobQueue(shipJobQueueDomain);
                    // getTotalInQueue must return numeric text; a NumberFormatException here rolls
                    // back every queue in the list, including those already processed.
                    if (Integer.parseInt(shipJobQueueDao.getTotalInQueue(shipJobQueueDomain))<=0 && shipJobQueueDomain.getQueuename().length()!=5) {
                    }
                }
            }
            // Commit happens only after every queue in the list has gone through without an
            // exception.
            txManager.commit(transStatus);
        } catch(Exception e) {
            log.error(e);
            txManager.rollback(transStatus);
        }
    }
    
    /**
     * synchronized makes concurrent calls on the same instance run one after another. Returns null
     * on success, or a message for the user after rollback.
     */
    public synchronized String assignExchangeUnassignQueue(ArrayList<ShipJobQueueDomain> shipJobQueueList) {
        ArrayList<JobPlanDomain> arrJobPlanDomain = new ArrayList<JobPlanDomain>();
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        String msg = null;
        
        try {
            int i=0;
            for (ShipJobQueueDomain queueParam : shipJobQueueList) {
                // a non-numeric sequence for an assigned crane aborts the whole request
                if (!("".equals(NullChecker.fixNullStarString(queueParam.getCraneno())))) {
                    // The parsed value is discarded; the call exists so a bad sequence raises
                    // NumberFormatException, which reaches the handler that returns the retry
                    // message.
                    Integer.parseInt(queueParam.getSeq());
                }
                
                // Carries the queue's crane number and sequence as the plan GC number and GC
                // sequence, plus sync user and planned date and time, for the ship plan update.
                ShipPlanDomain param = new ShipPlanDomain();                    
                param.setVessel(queueParam.getVessel());
                param.setVoyage(queueParam.getVoyage());
                param.setQueuename(queueParam.getQueuename());
                param.setPlan_gcno(queueParam.getCraneno());
                param.setPlan_gcseq(queueParam.getSeq());    
                param.setUsersync(queueParam.getUsersync());
                param.setPlandate(queueParam.getPlnd_date());
                param.setPlantime(queueParam.getPlnd_time());                                                  
                
                // update vsp_ship, job queue
                if (queueParam.isGCModified()) {
                    // Ship plan rows are touched only when the queue reports a crane change, while
                    // the job queue row below is updated for every entry.
                    shipJobQueueDao.updateVSP_SHIP_assign_unassign_GC(param);
                }
                
                shipJobQueueDao.updateJobQueue(queueParam);
                
                // Only active queues ("A") with a non-empty name get an estimated time recompute
                // and a job pool event.
                if ("A".equals(queueParam.getActiveyn()) && queueParam.getQueuename().length() > 0) {
                    JobPlanDomain jobPlanDomain = new JobPlanDomain();
                    jobPlanDomain.setJobQueVessel(queueParam.getVessel());
                    jobPlanDomain.setJobQueVoyage(queueParam.getVoyage());
                    jobPlanDomain.setJobQueCraneNo(queueParam.getCraneno());
                    jobPlanDomain.setJobQueName(queueParam.getQueuename());
                    // The value StringHandler.getIndexStr gives for position 5 of the queue name
                    // sets the direction: "D" gives DS, and any other value gives LD.
                    if ("D".equals(StringHandler.getIndexStr(queueParam.getQueuename(), 5))) {
                        jobPlanDomain.setVspShpDisLoad("DS");
                    }
                    else {
                        jobPlanDomain.setVspShpDisLoad("LD");
                    }
                    arrJobPlanDomain.add(jobPlanDomain);
                    // Besides inserting the pool event, insertJobPool writes the crane's pool name
                    // back into queueParam.
                    insertJobPool(queueParam);
                }
                i++;
            }
            
            HashMap<String,String> args = new HashMap<String,String>();
            // This second pass runs after all queue updates have been issued. Each entry with a
            // crane number makes getOriginJobQueueList reload that crane's queue list, and
            // repairJobQueue checks it for times and sequences out of order.
            for (ShipJobQueueDomain queueParam : shipJobQueueList) {
                    if (queueParam.getCraneno() != null && queueParam.getCraneno().length() != 0 && !args.containsKey(queueParam.getCraneno())) {                                                
                        args.put("vessel", queueParam.getVessel());
                        args.put("voyage", queueParam.getVoyage());
                        args.put("craneno", queueParam.getCraneno());
                        ArrayList<ShipJobQueueDomain> originJobQueList = shipJobQueueDao.getOriginJobQueueList(queueParam);
                        boolean isRepair = repairJobQueue(originJobQueList);                                                
                        // The reloaded list is written back only when repairJobQueue changed at
                        // least one entry.
                        if (isRepair) {
                            // -- Update Job Queue (Ordering Kit) 
                            shipJobQueueDao.updateJobQueue(originJobQueList);
                        }
                    }
            }      
            // Estimated job times are recomputed only if some queue became active, with an empty
            // string as the second argument.
            if (arrJobPlanDomain.size() > 0) {
				this.jobPlanService.updateEstJobTime(arrJobPlanDomain,"");
			}
            
            txManager.commit(transStatus);
        } catch (NumberFormatException ne) {
            txManager.rollback(transStatus);
            msg = "Failed to (un)assign job queue sequence. \nPlease retry your request";
        } catch (Exception e) {
            txManager.rollback(transStatus);
            msg = e.toString();
            e.printStackTrace();
            log.error("assignUnassignGCtoQueues : ", e);
        }
        
        return msg;
    }
      
    /**
     * Walks the list in order and compares each entry with its predecessor, which may already have
     * been adjusted, so fixes cascade down the list. Returns true if any time or sequence was
     * changed. An exception stops the walk, and the changes made up to that point are kept and
     * counted in the return value.
     */
    private boolean repairJobQueue(ArrayList<ShipJobQueueDomain> originJobQueList) {
        boolean isRepair = false;
        
        try {
            
            for (int i=0; i<originJobQueList.size(); i++) {
                ShipJobQueueDomain curDom = originJobQueList.get(i);
                ShipJobQueueDomain prevDom = null;
                if (i > 0) {
                    prevDom = originJobQueList.get(i-1);            
                }
                
                if (prevDom != null) {                    
                    String curDt = curDom.getPlnd_dateTime();
                    String prevDt = prevDom.getPlnd_dateTime();
                    // Planned date-times are compared as strings, so their format must sort in
                    // time order when compared character by character.
                    int comp = curDt.compareTo(prevDt);
                    if (comp <= 0) {
                        isRepair = true;
                        //1)Get Time Required for Previous Dom                                
                        int timeReq = (prevDom.getTimeRequired()==0 ? 30 : prevDom.getTimeRequired());                        
                        String planDt = DateTimeUtil.getDateTimeAddSec(prevDom.getPlnd_dateTime(), timeReq);
                        curDom.setPlnd_dateTime(planDt);
                    }
                
                    // Both sequences must be numeric; a NumberFormatException ends the walk in the
                    // catch below.
                    int prevSeq = Integer.parseInt(prevDom.getSeq());
                    int curSeq = Integer.parseInt(curDom.getSeq());
                    // A sequence not above the already updated predecessor is moved just past it.
                    // Sequences 3,3,3 become 3,4,5.
                    if (curSeq <= prevSeq) {
                        isRepair = true;
                        // Update Seq
                        curSeq = prevSeq + 1;
                        curDom.setSeq(String.valueOf(curSeq));
                    }
                }                
            }
        } catch (Exception e) {
            // Only the stack trace is printed, and isRepair still reports the changes made before
            // the failure, so the caller may write back a list that was only partly repaired.
            e.printStackTrace();
        }
            
        return isRepair;
    }
	
	/**
	 * Looks up the pool for the queue's crane with the key "craneName" and records a pool event
	 * with the pool name and YT min and max. It also stores the pool name on the given queue
	 * object, which callers then see.
	 */
	public void insertJobPool(ShipJobQueueDomain shipJobQuedom){
						
		HashMap<String,String> paraMap = new HashMap<String,String>();
		paraMap.put("craneName",shipJobQuedom.getCraneno());
		
		PoolServiceDomain pooldomain = jobPlanDao.getJobPlan(paraMap);
		
		// The queue receives getPoolName, while the event below uses getJobPoolName; these are two
		// separate fields of the pool record.
		shipJobQuedom.setPoolName(pooldomain.getPoolName());
		
		JobPoolEventDomain jobPoolEventDomain = new JobPoolEventDomain();
		
		jobPoolEventDomain.setCraneno(shipJobQuedom.getCraneno());
		jobPoolEventDomain.setPool(pooldomain.getJobPoolName());
		jobPoolEventDomain.setQueuename(shipJobQuedom.getQueuename());
		jobPoolEventDomain.setVessel(shipJobQuedom.getVessel());
		jobPoolEventDomain.setVoyage(shipJobQuedom.getVoyage());
		jobPoolEventDomain.setYtmax(pooldomain.getJobPoolYTMax());
		jobPoolEventDomain.setYtmin(pooldomain.getJobPoolYTMin());
		
		jobPlanDao.insertPoolEvent(jobPoolEventDomain);
	}
	
	/**
	 * Same pool event as the queue overload, but the crane comes from the plan's GC number and
	 * nothing is written back to the plan.
	 */
	public void insertJobPool(ShipPlanDomain shipPlanDomain){
		
		HashMap<String,String> paraMap = new HashMap<String,String>();
		paraMap.put("craneName",shipPlanDomain.getPlan_gcno());
		PoolServiceDomain pooldomain = jobPlanDao.getJobPlan(paraMap);
		
		JobPoolEventDomain jobPoolEventDomain = new JobPoolEventDomain();
		
		jobPoolEventDomain.setCraneno(shipPlanDomain.getPlan_gcno());
		jobPoolEventDomain.setPool(pooldomain.getJobPoolName());
		jobPoolEventDomain.setQueuename(shipPlanDomain.getQueuename());
		jobPoolEventDomain.setVessel(shipPlanDomain.getVessel());
		jobPoolEventDomain.setVoyage(shipPlanDomain.getVoyage());
		jobPoolEventDomain.setYtmax(pooldomain.getJobPoolYTMax());
		jobPoolEventDomain.setYtmin(pooldomain.getJobPoolYTMin());
		
		jobPlanDao.insertPoolEvent(jobPoolEventDomain);
		
	}
	
	public String getNewQueueName(ShipJobQueueDomain shipJobQueueDomain) {
	    return shipJobQueueDao.getNewQueueName(shipJobQueueDomain);
	}
	
	/**
	 * The map keys must match the parameter names that the DAO's update statement reads.
	 */
	public void updateShipCrane(String strGC, String strVessel, String strVoyage, String strDisLoad, String strQueueName) {
		HashMap arg = new HashMap();
		
		arg.put("plan_gcno", strGC);
		arg.put("vessel", strVessel);
		arg.put("voyage", strVoyage);
		arg.put("disload", strDisLoad);
		arg.put("queuename", strQueueName);

		shipJobQueueDao.updateShipCrane(arg);
	}
	
	public JobScheduleDomain getShipQueueSchedule(JobScheduleDomain jobScheduleDomain) {
	    return shipJobQueueDao.getShipQueueSchedule(jobScheduleDomain);
	}
	
	public ArrayList<CraneScheduleDomain> getListMachineCode(CraneScheduleDomain craneScheduleDomain) throws DataAccessException {
        return shipJobQueueDao.getListMachineCode(craneScheduleDomain);
    }
    
    /**
     * checkValidVC returns the conflicting schedule entries; the schedule is inserted only when
     * there are none, otherwise nothing is written and the conflicts go back in the message with
     * isTF false.
     */
    public CraneMessageDomain insertVCSchedule(CraneScheduleDomain craneScheduleDomain) {
        CraneMessageDomain craneMessageDomain = new CraneMessageDomain();
        ArrayList list = shipJobQueueDao.checkValidVC(craneScheduleDomain);        
        if(list.size()==0){
            shipJobQueueDao.insertVCSchedule(craneScheduleDomain);
            craneMessageDomain.isTF = true;
        }		
		else {
		    craneMessageDomain.isTF = false;
		    craneMessageDomain.setCrane(list);
		}
        
        return craneMessageDomain;
    }
    
    /**
     * Uses the same conflict check as insertVCSchedule but updates instead of inserting; with
     * conflicts nothing is written.
     */
    public CraneMessageDomain updateVCSchedule(CraneScheduleDomain craneScheduleDomain) {
        CraneMessageDomain craneMessageDomain = new CraneMessageDomain();
        
        ArrayList list = shipJobQueueDao.checkValidVC(craneScheduleDomain);
		if(list.size()==0){
		    shipJobQueueDao.updateVCSchedule(craneScheduleDomain);
            craneMessageDomain.isTF = true;
        }		
		else {
		    craneMessageDomain.isTF = false;
		    craneMessageDomain.setCrane(list);
		}
        
        return craneMessageDomain;
    }
    
    public ShipPlanDomain isChangedShipPlanData(ShipPlanDomain shipPlanDomain) {
        ShipPlanDomain changedShipPlanDomain = new ShipPlanDomain();
        
        int quantity = shipJobQueueDao.getQuantityOfChangedShipPlanData(shipPlanDomain);
        if(quantity > 0) {
           
        } 
        
        return changedShipPlanDomain;
    }
    
    /**
     * Reports a change when the stored schedule in the coverage has a different count, or when any
     * position differs in crane number, start or end. The same entries in a different order
     * therefore count as a change, since the lists are compared by position.
     */
    public boolean isChagnedCranSchedule(CraneScheduleDomain craneScheduleDomain, ArrayList<CraneScheduleDomain> craneScheduleList) {
        ArrayList<CraneScheduleDomain> dbCraneScheduleList = getListGCScheduleInCoverage(craneScheduleDomain);
        
        if (craneScheduleList.size() != dbCraneScheduleList.size()) {
            return true;
        } else {
            // compare both lists position by position
            for (int i=0; i<craneScheduleList.size(); i++) {
                if (!(craneScheduleList.get(i).getCraneno().equals(dbCraneScheduleList.get(i).getCraneno()) &&
                    craneScheduleList.get(i).getStartDateTime().equals(dbCraneScheduleList.get(i).getStartDateTime()) &&
                    craneScheduleList.get(i).getEndDateTime().equals(dbCraneScheduleList.get(i).getEndDateTime()))) 
                {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    public boolean isChangedBerthingInfo(VoyageDomain voyageDomain) {
        // The stored berthing side, start position, date and time must be non-null because equals
        // is called on them.
        VoyageDomain dbBerthingInfo = berthVesselVoyageDao.getVoyageBerthingInfo(voyageDomain);
        
        // Returns false only when side, position and berthing date and time are all equal. Any
        // difference counts as a change.
        if (dbBerthingInfo.getBerthside().equals(voyageDomain.getBerthside()) &&
            dbBerthingInfo.getStartpos().equals(voyageDomain.getStartpos()) &&
            dbBerthingInfo.getEstber_date().equals(voyageDomain.getEstber_date()) &&
            dbBerthingInfo.getEstber_time().equals(voyageDomain.getEstber_time())) 
        {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Clears the queue assignments in ship plan data and in the job queue schedule in one
     * transaction. A failure is logged and rolled back without informing the caller.
     */
    public void unassignAllQueues(ShipJobQueueDomain shipJobQueueDomain) {
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
    
        try {
            shipJobQueueDao.unassignAllQueues_inShipPlanData(shipJobQueueDomain);
            shipJobQueueDao.unassignAllQueues_inJobQueueSchedule(shipJobQueueDomain);
            txManager.commit(transStatus);
        } catch(Exception e) {
            log.error("assignUnassignGCtoQueues : ", e);
            txManager.rollback(transStatus);
        }
    }
   

    public void executeToMakeDefaultShipJobQueues(ShipPlanDomain shipPlanDomain) {
        // make default ship's job queue for new ship order job.
        shipJobQueueDao.executeToMakeDefaultShipJobQueues(shipPlanDomain);
    }
    
   public void assignGCForActive(ShipPlanDomain shipPlanDomain) {
       // assign shipjob queue
       shipJobQueueDao.assignGCForActive(shipPlanDomain);      
   }
    
    public void unassignGCForDeactive(ShipPlanDomain shipPlanDomain) {
    }
    
    /*
     |  assign once all planlist
     |*/
     public void assignGCForActive(ArrayList<ShipPlanDomain> shipPlanList) {
         // assign shipjob queue
         shipJobQueueDao.assignGCForActive(shipPlanList);
     }
     
     /*
      |  unassign once all planlist
      |*/
      public void unassignGCForDeactive(ArrayList<ShipPlanDomain> shipPlanList) {
          // unassign shipjob queue
          shipJobQueueDao.unassignGCForDeactive(shipPlanList);
      }
      
      /**
       * Returns an empty string when the queue has no schedule row; assignQueue relies on that to
       * choose between insert and update.
       */
      public String isQueueInJobQueueSchedule(ShipJobQueueDomain shipJobQueueDomain) {
          return shipJobQueueDao.isQueueInJobQueueSchedule(shipJobQueueDomain);
      }
      
    public ArrayList<ShipJobQueueDomain> getMaxCompletedGCSeq(ShipJobQueueDomain shipJobQueueDomain) {
        return shipJobQueueDao.getMaxCompletedGCSeq(shipJobQueueDomain);
    }
    
    public int getMaxCompletedGCSeqForList(ShipJobQueueDomain shipJobQueueDomain) {
        return shipJobQueueDao.getMaxCompletedGCSeqForList(shipJobQueueDomain);
    }
      
    /**
     * Resets the dual cycle in ship plan and job queue together, and returns true only when the
     * commit is reached.
     */
    public boolean resetDualCycle(ShipPlanDomain shipPlanDomain) {
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        boolean isTF = false;
        
        try {            
            shipJobQueueDao.resetDualCycleShipPlan(shipPlanDomain);
            shipJobQueueDao.resetDualCycleJobQueue(shipPlanDomain);
            txManager.commit(transStatus);
            isTF = true;
        } catch (Exception e) {
            log.error("resetDualCycle : ", e);
            txManager.rollback(transStatus);
        }
        
        return isTF;
    }
    
    /**
     * Opens no transaction and lets exceptions propagate, so it runs inside a caller's transaction
     * such as the one in updateDualCycle, which then rolls back both resets.
     */
    public void resetDualCycleNoTr(ShipPlanDomain shipPlanDomain) throws Exception {        
            shipJobQueueDao.resetDualCycleShipPlan(shipPlanDomain);
            shipJobQueueDao.resetDualCycleJobQueue(shipPlanDomain);        
    }
    
    /**
     * Clears any existing dual cycle, stores the smaller of the possible loading and discharging
     * dual moves, starts the cycle at the plan's sequence, and updates the plan and its job queue.
     * It then updates the partner queue with the queue names swapped so each queue points to the
     * other. Returns true only after the commit.
     */
    public boolean updateDualCycle(ShipPlanDomain shipPlanDomain) {
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        boolean isTF = false;
        
        try {            
            this.resetDualCycleNoTr(shipPlanDomain);
            int loadingMove = shipJobQueueDao.getPossibleLoadingDualMove(shipPlanDomain);  
            int dischargingMove = shipJobQueueDao.getPossibleDischargingDualMove(shipPlanDomain);
            // For example, 10 discharging and 4 loading moves give 4, while 4 discharging and 10
            // loading give 4. The smaller of the two counts is stored.
            if (( dischargingMove - loadingMove ) > 0) {
                shipPlanDomain.setMovesOfDualCycle( loadingMove );
            }
            else {
                shipPlanDomain.setMovesOfDualCycle( dischargingMove );
            }
            
            // The dual cycle starts at the plan's own sequence, which is copied into dualstart
            // before both updates are written.
            shipPlanDomain.setDualstart(shipPlanDomain.getPlanseq());                        
            this.shipJobQueueDao.updateDualCycleShipPlan(shipPlanDomain);
            this.shipJobQueueDao.updateDualCycleJobQueue(shipPlanDomain);
                        
            // The partner update carries only vessel, voyage, the swapped queue names and the same
            // crane number.
            ShipPlanDomain param = new ShipPlanDomain();
            param.setVessel(shipPlanDomain.getVessel());
            param.setVoyage(shipPlanDomain.getVoyage());
            param.setQueuename(shipPlanDomain.getDualQueuename());
            param.setDualQueuename(shipPlanDomain.getQueuename());      
            param.setPlan_gcno(shipPlanDomain.getPlan_gcno());
            this.shipJobQueueDao.updateDualCycleJobQueue(param);
                        
            // Pool events are recorded for both queues only when the plan is active ("A"), and
            // both go to the same crane's pool.
            if ("A".equals(shipPlanDomain.getPlanStatus())) {
                this.insertJobPool(shipPlanDomain);
                this.insertJobPool(param);
            }
            
            txManager.commit(transStatus);
            isTF = true;
        } catch (Exception e) {
            log.error("resetDualCycle : ", e);
            txManager.rollback(transStatus);
        }
        
        return isTF;
    }
    
    public ArrayList<ShipJobQueueDomain> getJobQueueForList(ShipJobQueueDomain shipJobQueueDomain) {
        return shipJobQueueDao.getJobQueueForList(shipJobQueueDomain);
    }
    
    public void updateJobQueueRemark(ShipJobQueueDomain shipJobQueueDomain) {
        shipJobQueueDao.updateJobQueueRemark(shipJobQueueDomain); 
    }
    
    public ArrayList<MachineCodeDomain> getGCScheduleList(MachineCodeDomain machineCodeDomain) {
        return shipJobQueueDao.getGCScheduleList(machineCodeDomain); 
    }
    
    /**
     * Adjusts crane sequences in ship plan and job queue in one transaction. With the MERGE tag, a
     * queue whose name is not 5 characters long is deleted, while a 5-character queue keeps its
     * row with the crane cleared.
     */
    public void adjustGCseq(ShipJobQueueDomain shipJobQueueDomain) {
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        
        try {
            shipJobQueueDao.adjustGCseq_vsp_ship(shipJobQueueDomain);
            shipJobQueueDao.adjustGCseq_job_queue(shipJobQueueDomain);
            
            if ("MERGE".equals(shipJobQueueDomain.getTag())) { 
                if (shipJobQueueDomain.getQueuename().length()!=5) {
                    shipJobQueueDao.deleteJobQueue(shipJobQueueDomain);
                } else {
                    // Clearing the crane number changes the caller's object, which still shows the
                    // empty crane after the method returns.
                    shipJobQueueDomain.setCraneno("");
                    shipJobQueueDao.updateJobQueue(shipJobQueueDomain);
                }
            }
            
            txManager.commit(transStatus);
        } catch (Exception e) {
            log.error("adjustGCseq : ", e);
            txManager.rollback(transStatus);
        }
    }
}
