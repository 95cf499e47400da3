/*
 * Carries out the job orders that drive yard cranes and YT moves. Queries and single-row updates
 * pass straight through to JobOrderListDao. Longer routines complete, cancel, roll back, ready,
 * swap or abort an order. A completion reads the container's yard row, rewrites the container
 * master and history rows, marks the order complete, refreshes the machine's ^-separated status
 * string and appends a MachineOperation record, all in one transaction from txManager that is
 * committed or rolled back before returning. Most multi-step methods return an int code (0
 * success, -1 after any exception, other values for rule failures) instead of throwing.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.dao.code.CdsUserDao;
import com.evratia.dao.container.ContainerHistoryDao;
import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.dao.container.YardInContainerDao;
import com.evratia.dao.onestop.MachineOperationDao;
import com.evratia.domain.code.CdsUserDomain;
import com.evratia.domain.container.ContainerHistoryDomain;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.logic.gate.GateAdminService;
import com.evratia.domain.onestop.MachineOperationDomain;
import com.evratia.domain.onestop.MachineWorktimeDomain;
import com.evratia.rmi.dao.tlc.JobOrderListDao;
import com.evratia.rmi.dao.yard.YardBayDao;
import com.evratia.rmi.dao.yard.YardBlockDao;
import com.evratia.rmi.domain.logic.yard.AlgorPrePlanLocationService;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.rmi.domain.tlc.ArmgAutomaticStatus;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;
import com.evratia.rmi.domain.tlc.JobTimeDomain;
import com.evratia.rmi.domain.tlc.YTOrderDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;
import com.evratia.rmi.domain.yard.YardBayDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;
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
 * Every collaborator comes in through a setter, so all DAOs, services and txManager must be
 * injected before any method runs; none is checked for null. No per-call state is kept in fields,
 * so concurrent calls share only the injected collaborators and the static logger.
 */
public class JobOrderListImpl implements JobOrderListService {

    /**
     * Main DAO for the job order table and for the side tables the completion routines touch: CYM
     * order lists, cyr master rows, vessel plan flags, block usage and terminal lookups.
     */
    private JobOrderListDao          jobOrderListDao;
    private ContainerHistoryDao      containerHistoryDao;
    private ContainerMasterDao       containerMasterDao;
    /**
     * Source of the container's yard row. Completion routines act only when getCyyContainer
     * returns exactly one row for the container number.
     */
    private YardInContainerDao       yardInContainerDao;
    private YardBayDao               yardBayDao;
    private YardBlockDao             yardBlockDao;
    /**
     * Writes machine status strings, worktime rows and per-job operation records, and resolves a
     * user's group and team for a machine.
     */
    private MachineOperationDao      machineOperationDao;
    private CdsUserDao               cdsUserDao;
    /**
     * Used only by MI stacking, to push the completed quantity of a MIY order.
     */
    private JobScheduleService       jobScheduleService;
    /**
     * Both allocator services are consulted only when a finished MO creates its follow-on MI
     * order. The pre-plan service can return a new location and machine. The allocator supplies a
     * machine when none was found.
     */
    private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
    private AlgorPrePlanLocationService algorPrePlanLocationService;
    /**
     * Told that a yard job has ended. A failure there rolls back the whole completion. It is
     * injected by the setter near the end of the class.
     */
    private GateAdminService        gateAdminService;

    /**
     * Each transactional method takes a TransactionStatus from
     * TransactionHandlerImpl.getStatus(txManager) before its try block. It must reach exactly one
     * commit or rollback on every path, including early returns.
     */
    private DataSourceTransactionManager  txManager;

    public void setJobOrderListDao(JobOrderListDao jobOrderListDao) {
        this.jobOrderListDao = jobOrderListDao;
    }

    public void setContainerHistoryDao(ContainerHistoryDao containerHistoryDao) {
        this.containerHistoryDao = containerHistoryDao;
    }

    public void setContainerMasterDao(ContainerMasterDao containerMasterDao) {
        this.containerMasterDao = containerMasterDao;
    }

    public void setYardInContainerDao(YardInContainerDao yardInContainerDao) {
        this.yardInContainerDao = yardInContainerDao;
    }

    public void setYardBayDao(YardBayDao yardBayDao) {
        this.yardBayDao = yardBayDao;
    }

    public void setYardBlockDao(YardBlockDao yardBlockDao) {
        this.yardBlockDao = yardBlockDao;
    }

    public void setMachineOperationDao(MachineOperationDao machineOperationDao) {
        this.machineOperationDao = machineOperationDao;
    }

    public void setCdsUserDao(CdsUserDao cdsUserDao) {
        this.cdsUserDao = cdsUserDao;
    }

    public void setJobScheduleService(JobScheduleService jobScheduleService) {
        this.jobScheduleService = jobScheduleService;
    }

    public void setAlgorPrePlanLocationService(AlgorPrePlanLocationService algorPrePlanLocationService) {
        this.algorPrePlanLocationService = algorPrePlanLocationService;
    }

    public void setAlgorYardPlanAllocatorService(AlgorYardPlanAllocatorService algorYardPlanAllocatorService) {
        this.algorYardPlanAllocatorService = algorYardPlanAllocatorService;
    }

    public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }

    /**
     * Pure pass-through overloads. Filtering by machine name or by category is done entirely in
     * the DAO.
     */
    public java.util.ArrayList getListJobOrderList() throws DataAccessException {
        return jobOrderListDao.getListJobOrderList();
    }

    public java.util.ArrayList getListJobOrderList(String machine) throws DataAccessException {
        return jobOrderListDao.getListJobOrderList(machine);
    }

    public java.util.ArrayList getListJobOrderList(int category) throws DataAccessException {
        return jobOrderListDao.getListJobOrderList(category);
    }

    /**
     * The per-job-kind listing queries below are direct DAO calls with no extra filtering or
     * transaction.
     */
    public java.util.ArrayList getListJobOrderForReceival() throws DataAccessException {
        return jobOrderListDao.getListJobOrderForReceival();
    }
    
    public ArrayList<JobOrderListDomain> getListJobOrderForDirectLoading() throws DataAccessException {
    	return jobOrderListDao.getListJobOrderForDirectLoading();
    }
    
    public ArrayList<JobOrderListDomain> getListJobOrderForOnChassis() throws DataAccessException {
    	return jobOrderListDao.getListJobOrderForOnChassis();
    }
    
    public ArrayList<JobOrderListDomain> getListJobOrderForDischarge() throws DataAccessException {
    	return jobOrderListDao.getListJobOrderForDischarge();
    }
    
    /**
     * The map goes to the DAO untouched, so its keys must match what that query expects.
     */
    public ArrayList<JobOrderListDomain> getListJobOrderForLoading(HashMap arg) throws DataAccessException {
    	return jobOrderListDao.getListJobOrderForLoading(arg);
    }

    /**
     * Looks up the order by the key fields set on the passed domain. Several methods here use the
     * DAO form of this lookup to reload a fresh copy before acting.
     */
    public JobOrderListDomain getJobOrderList(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
       return jobOrderListDao.getJobOrderList(jobOrderListDomain);
    }

    /**
     * Same lookup keyed on the job id instead of the container, point and sequence.
     */
    public JobOrderListDomain getJobOrderListWithJobid(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
        return jobOrderListDao.getJobOrderListWithJobid(jobOrderListDomain);
     }

    /**
     * Stamps the program name so the row records which routine wrote it. Any program value from
     * the caller is overwritten.
     */
    public void insertJobOrderList(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
    	jobOrderListDomain.setJobOdrProgram("JobOrderListImpl.insertJobOrderList");    	
        jobOrderListDao.insertJobOrderList(jobOrderListDomain);
    }
    
    /**
     * Builds a test order stamped with the current time. The seqno is the date followed by the
     * time (14 characters). The ETW date is the date, and the ETW time gets three zeros appended,
     * giving a nine-character time.
     */
    public void insertJobOrderListForITest(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
    	String dateInsert = Integer.toString(DateTimeUtil.getDay());
        String timeInsert = DateTimeUtil.getTimeStr();
       
        jobOrderListDomain.setJobOdrSeqno(dateInsert+timeInsert);        
        jobOrderListDomain.setJobOdrEtwdate(dateInsert);
        jobOrderListDomain.setJobOdrEtwtime(timeInsert+"000");
        
        jobOrderListDomain.setJobOdrProgram("JobOrderListImpl.insertJobOrderListForITest");
    	
        jobOrderListDao.insertJobOrderListForITest(jobOrderListDomain);
    }

    /**
     * Program name is forced to this method's name before the DAO update.
     */
    public void updateJobOrderList(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
    	jobOrderListDomain.setJobOdrProgram("JobOrderListImpl.updateJobOrderList");
        jobOrderListDao.updateJobOrderList(jobOrderListDomain);
    }

    /**
     * Deletes without stamping a program name and without its own transaction.
     */
    public void deleteJobOrderList(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
        jobOrderListDao.deleteJobOrderList(jobOrderListDomain);
    }

    /**
     * Runs the queue delete in its own transaction. A RuntimeException, which includes Spring's
     * DataAccessException, is rolled back and printed but not rethrown, so the caller returns
     * normally even when the delete failed.
     */
    public void deleteJobOrderListQueue( HashMap hm ) throws DataAccessException {
        TransactionStatus transStatus = TransactionHandlerImpl
                .getStatus(txManager);

        try {
            jobOrderListDao.deleteJobOrderListQueue(hm);
            txManager.commit(transStatus);
        } catch (RuntimeException e) {
            txManager.rollback(transStatus);
            e.printStackTrace();
        }
    }

    public void updateJobOrderForResequencing(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
    	
    	// The program name is replaced unless it is exactly the empty string. An empty value is
    	// kept, while null or any other text becomes this method's name.
    	if(!"".equals(jobOrderListDomain.getJobOdrProgram()))
    	{
    		jobOrderListDomain.setJobOdrProgram("JobOrderListImpl.updateJobOrderForResequencing");
    	}
    	
        jobOrderListDao.updateJobOrderForResequencing(jobOrderListDomain);
    }

    public void updateJobOrderForComplete(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
    	jobOrderListDomain.setJobOdrProgram("JobOrderListImpl.updateJobOrderForComplete");

        jobOrderListDao.updateJobOrderForComplete(jobOrderListDomain);
    }


    /**
     * Copies the order's keys and abort/reorder flags into a YTOrderDomain for the DAO abort. For
     * job types outside GO, LD and MO it also rewrites the container's yard row, so that its
     * planned location matches the order's index location. The yard row is read before the
     * transaction starts but written inside it, so both writes commit or roll back together.
     */
    public void abortJobOrder(JobOrderListDomain jobOrder) throws DataAccessException {
        YTOrderDomain arg = new YTOrderDomain();
        YardInContainerDomain cyyCont = new YardInContainerDomain();

        arg.setContno(jobOrder.getJobOdrContno());
        arg.setPoint(jobOrder.getJobOdrPoint());
        arg.setSeqno(jobOrder.getJobOdrSeqno());
        arg.setEtwdate(jobOrder.getJobOdrEtwdate());
        arg.setEtwtime(jobOrder.getJobOdrEtwtime());
        arg.setAbort(jobOrder.getJobOdrRmgAbort());
        arg.setReorder(jobOrder.getJobOdrRmgReodr());
        arg.setTopos(jobOrder.getIndexLocation());

        arg.setErrorcode(jobOrder.getJobOdrErrorcode());
        arg.setMachine(jobOrder.getJobOdrArmgc());
        arg.setUserid(jobOrder.getJobOdrUserid());
        arg.setProgram(jobOrder.getJobOdrProgram());

        // Membership is tested with String.contains, so any job type text found inside "GO LD MO"
        // counts as listed. The same test is repeated inside the transaction to decide whether the
        // yard row is written.
        if("GO LD MO".contains(jobOrder.getJobOdrJobtype()) == false ) {
            cyyCont.setCyyContContno(jobOrder.getJobOdrContno());

            ArrayList<YardInContainerDomain> ary = yardInContainerDao.getCyyContainer(cyyCont);

            // With no yard row, the fresh domain keeps only the container number, and that is what
            // updateCyyContainerByField receives.
            if( ary.size() > 0 ) {
                cyyCont = ary.get(0);
            }

            // An RH job keeps its planned location when the yard row already has a rehandle
            // location. Every other job type, and an RH job whose rehandle location is the empty
            // string, gets the order's index location as the planned location.
            if(!"RH".equals(jobOrder.getJobOdrJobtype()) || "RH".equals(jobOrder.getJobOdrJobtype()) && "".equals(cyyCont.getCyyContRhlocation())) {
                cyyCont.setCyyContPlocation(jobOrder.getIndexLocation());
            }
        }

        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {
            jobOrderListDao.abortJobOrder(arg);

            if("GO LD MO".contains(jobOrder.getJobOdrJobtype()) == false ) {
                yardInContainerDao.updateCyyContainerByField(cyyCont);
            }

            txManager.commit(transStatus);
        } catch(Exception e ) {
            txManager.rollback(transStatus);
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Single-order bypass stamps the program name. The list overload below passes through without
     * stamping.
     */
    public void bypassJobOrder(JobOrderListDomain arg) throws DataAccessException {
    	arg.setJobOdrProgram("JobOrderListImpl.bypassJobOrder");
    	
        jobOrderListDao.bypassJobOrder(arg);
    }
    
    public void bypassJobOrder(ArrayList<JobOrderListDomain> ary) throws DataAccessException {
    	jobOrderListDao.bypassJobOrder(ary);
    }

    public ArrayList getListQueuename(HashMap arg) throws DataAccessException {
       return jobOrderListDao.getListQueuename(arg);
    }

    /**
     * Two-key parameter map for the first manager query. The array overloads below use the second
     * query, getListJobOrderForManager2.
     */
    public java.util.ArrayList getListJobOrderForManager(String machine, String jobtype) {
    	HashMap  arg = new HashMap();
        arg.put("machine", machine);
        arg.put("jobtype", jobtype);
       return jobOrderListDao.getListJobOrderForManager(arg);
    }

    /**
     * Same as the three-argument form with an empty minute value. Any exception gives null rather
     * than an empty list, so callers must check for null.
     */
    public java.util.ArrayList getListJobOrderForManager(String machine, String[] jobtype) {
        HashMap  arg = new HashMap();
        try {

            arg.put("machine", machine);
            arg.put("jobtype", jobtype);
            arg.put("minute", "");
           return jobOrderListDao.getListJobOrderForManager2(arg);
       } catch(Exception e) {
        	return null;
        }
    }
    
    /**
     * The minute value is handed to the DAO as given, next to the machine and the array of job
     * types.
     */
    public java.util.ArrayList getListJobOrderForManager(String machine, String[] jobtype, String minute) {
        HashMap  arg = new HashMap();
        try {

            arg.put("machine", machine);
            arg.put("jobtype", jobtype);
            arg.put("minute", minute);
           return jobOrderListDao.getListJobOrderForManager2(arg);
       } catch(Exception e) {
        	return null;
        }
    }
    
    /**
     * A caller-built map goes straight to the same query as the array overloads, and the result is
     * null on any exception.
     */
    public ArrayList<JobOrderListDomain> getListJobOrderForManagerByRDT(HashMap<String,String> paramMap) {
    	try {
    		return jobOrderListDao.getListJobOrderForManager2(paramMap);
    	} catch(Exception e) {
        	return null;
        }	
    }

    /**
     * Lane and block are the only keys. There is no transaction and no exception handling here.
     */
    public java.util.ArrayList getListOrderForSupervisor(String lane, String block) {
    	HashMap  arg = new HashMap();
        arg.put("lane", lane);
        arg.put("block", block);
       return jobOrderListDao.getListOrderForSupervisor(arg);
    }
    
    public java.util.ArrayList getListOrderByRegono(String regono) throws DataAccessException {
    	HashMap  arg = new HashMap();
        arg.put("regono", regono);
       return jobOrderListDao.getListOrderByRegono(arg);
    }

    /**
     * Both keys go to the DAO as given. The result is a list of YT numbers as strings.
     */
    public ArrayList<String> getListYtnoForPool(String ytno, String poolname) throws DataAccessException {
        HashMap  arg = new HashMap();
        arg.put("ytno", ytno);
        arg.put("poolname",poolname);
       return jobOrderListDao.getListYtnoForPool(arg);	
    }
    
    public ArrayList getListJobOrderForAll(String machine) throws DataAccessException {
    	HashMap  arg = new HashMap();
    	// The machine is passed under the key armgc, not machine.
    	arg.put("armgc", machine);
    	return jobOrderListDao.getListJobOrderForAll(arg);
    }

    public ArrayList getListBayStackData(String block, String bayName) throws DataAccessException {
    	HashMap  arg = new HashMap();
    	int bayIndex = 0;
    	// Turns a bay name into the odd/even bay labels that share one bay index, plus the even
    	// bay before them. bayIndex = round(bay/2). Bay 05 gives 3, so location2 is block-05,
    	// location4 is block-06 and prevbay40 is block-04. Bay 06 also gives 3 and the same
    	// labels. Bay 04 gives 2, so 03, 04 and 02. bayName must parse as an int.
    	bayIndex = (int) Math.round(Integer.parseInt(bayName) / 2d);
        arg.put("location2", block + "-" + String.format("%02d", ((bayIndex * 2) - 1)));
        arg.put("location4", block + "-" + String.format("%02d", (bayIndex * 2)));
        arg.put("prevbay40", block + "-" + String.format("%02d",((bayIndex - 1) * 2)));
    	return jobOrderListDao.getListBayStackData(arg);
    }
    
    /**
     * RFID check flag, number and position are written against the order found by the truck
     * registration number, with no transaction here.
     */
    public void updateOrderWithRfid(String regono, String rfidchk, String rfidno, String rfidpos) throws DataAccessException {    	
    	HashMap  arg = new HashMap();
        arg.put("regono", regono);
        arg.put("rfidchk", rfidchk);
        arg.put("rfidno", rfidno);
        arg.put("rfidpos", rfidpos);
       jobOrderListDao.updateOrderWithRfid(arg);  	
    }
    
    public JobTimeDomain getKeyArmgcJobTime(String block) throws DataAccessException  {
    	return jobOrderListDao.getKeyArmgcJobTime(block);
    }  

    /**
     * If the DAO finds no strategy for the block, getCypAplanBayMeter throws a
     * NullPointerException. The map carries only the two values under the fixed keys baymeter and
     * tcmovesec.
     */
    public HashMap getKeyAllocPlan(String block) throws DataAccessException  {
    	YardAllocationStrategyDomain yas = jobOrderListDao.getKeyAllocPlan(block);
    	HashMap result = new HashMap();
        result.put("baymeter", yas.getCypAplanBayMeter());
        result.put("tcmovesec", yas.getCypAplanTcmoveSec());
    	return result;
    }

    /**
     * Called by receival when a direct-flagged container is stacked in a non-IC block. It acts
     * only if exactly one yard row exists and its point is positive. Five DAO updates then run,
     * all keyed by vessel, voyage and container with disload D, against the Coldlt, VspShip,
     * CycCont, CyyCont and CycHist tables.
     */
    private void stackDirectLoadContInYard(String vessel, String voyage, String contno) {
    	HashMap				arg = new HashMap();
    	ArrayList<YardInContainerDomain>				itemList = new ArrayList<YardInContainerDomain>();
    	YardInContainerDomain	cyyCont = new YardInContainerDomain();

    	cyyCont.setCyyContContno(contno);
    	itemList = yardInContainerDao.getCyyContainer(cyyCont);
    	
    	if( itemList.size() == 1 ) {
    		cyyCont = itemList.get(0);    		
    		if( cyyCont.getCyyContPoint() > 0 ) {
    	        arg.put("vessel", vessel);
    	        arg.put("voyage", voyage);
    	        arg.put("contno", contno);
    	        arg.put("disload", "D");
    			
    			jobOrderListDao.updateColdltDirectFlag(arg);
    			jobOrderListDao.updateVspShipDirectFlag(arg);
    			jobOrderListDao.updateCycContInsituation(arg);
    			jobOrderListDao.updateCyyContCsituation(arg);
    			jobOrderListDao.updateCycHistSituation(arg);    			
    		}
    	}
    }
    
    /**
     * Stamps the program name, then updates the job order and vessel plan rows with the order's
     * location. MI stacking calls it after the order is completed.
     */
    private void updateLocationByShuffling(JobOrderListDomain jobOrderListDomain) {
    	jobOrderListDomain.setJobOdrProgram("JobOrderListImpl.updateLocationByShuffling");
    	
    	jobOrderListDao.updateJobOrderByShuffling(jobOrderListDomain);
    	jobOrderListDao.updateVspShipByShuffling(jobOrderListDomain);    	
    }
    
    /**
     * Keeps the cyr master row for a container and point in step with a stacking. checkPlugInOrder
     * returns the job code already recorded. When none exists, a row is inserted with code PIW.
     * When the existing code is found inside "POC ROC", it is updated to PIW. Any other code, PIW
     * included, is left alone.
     */
    private void insertCyrMasterForStack(String contno, String point, String editemp, String location) {
    	HashMap		hash = new HashMap();
    	String		jobcodeReefer = "";
    	
    	hash.put("contno", contno);
    	hash.put("point", point);
    	hash.put("location", location);
    	hash.put("editemp", editemp);
 
    	jobcodeReefer = jobOrderListDao.checkPlugInOrder(hash);
    	hash.put("jobcode", "PIW");
    	
    	// Calling equals on the literal accepts null, so the null test after it is reached; either
    	// way a missing code leads to an insert.
    	if( "".equals(jobcodeReefer) || jobcodeReefer == null ) {
        	jobOrderListDao.insertCyrMasterForStack(hash);
    	} else if( !"".equals(jobcodeReefer) && "POC ROC".contains(jobcodeReefer))  {
    		jobOrderListDao.updateCyrMasterForStack(hash);
    	}
    }
    
    /**
     * Same rules as the four-argument form, except the code written is RIW when isAutoRehandle is
     * true. MI stacking passes true only for AH jobs.
     */
    private void insertCyrMasterForStack(String contno, String point, String editemp, String location, boolean isAutoRehandle) {
    	HashMap		hash = new HashMap();
    	String		jobcodeReefer = "";
    	
    	hash.put("contno", contno);
    	hash.put("point", point);
    	hash.put("location", location);
    	hash.put("editemp", editemp);
 
    	jobcodeReefer = jobOrderListDao.checkPlugInOrder(hash);
    	if( isAutoRehandle ) {
        	hash.put("jobcode", "RIW");
   	    } else {
       	    hash.put("jobcode", "PIW");
  	    }
    	
    	if( "".equals(jobcodeReefer) || jobcodeReefer == null ) {
        	jobOrderListDao.insertCyrMasterForStack(hash);
    	} else if( !"".equals(jobcodeReefer) && "POC ROC".contains(jobcodeReefer))  {
    		jobOrderListDao.updateCyrMasterForStack(hash);
    	}
    }
    
    /**
     * Advances the container's cyr row when its job becomes active, but only if checkPlugInOrder
     * reports PIW; any other code leaves the row untouched. The POW code is in the map before the
     * lookup, so the DAO receives it as well.
     */
    public void setCyrMasterForJobActive(String contno, String point) {
    	HashMap		hash = new HashMap();
    	String		jobcodeReefer = "";
    	
    	hash.put("contno", contno);
    	hash.put("point", point);
    	hash.put("jobcode", "POW");
    	  
    	jobcodeReefer = jobOrderListDao.checkPlugInOrder(hash);
    	
    	if( "PIW".equals(jobcodeReefer))  {
    		jobOrderListDao.updateCyrMasterForJobActive(contno, point);
    	}
    }
    
    
    /**
     * Chooses the working day a shift is booked to, from start and end dates (yyyymmdd) and times
     * (hhmmss). An end hour before 08 books to the start date. An end at or before 0815 books to
     * the start date only if the start was before 0745. Any later end books to the end date.
     */
    private String getWorkDate(String dateStart, String timeStart, String dateEnd, String timeEnd) {
    	String  dateReturn = dateStart;
    	    	
    	// Traced: start 2330 with end 0710 gives the start date. Start 0740 with end 0810 gives
    	// the start date. Start 0750 with end 0810 gives the end date, and so does any end after
    	// 0815. timeStart matters only in the middle case.
    	if( Integer.parseInt(timeEnd.substring(0, 2)) < 8 ) {
    		dateReturn = dateStart;
    	} else {
    		if( Integer.parseInt(timeEnd.substring(0, 4)) <= 815 ) {
    			if( Integer.parseInt(timeStart.substring(0, 4)) < 745 ) {
    				dateReturn = dateStart;
    			} else {
    				dateReturn = dateEnd;
    			}
    		} else {
				dateReturn = dateEnd;
			}
    	}
    	return dateReturn;
    }

    
    /**
     * Returns 0 on success, 1 when the user is unknown or the password differs, 2 when the user's
     * RDT field does not contain machineType, and -1 after rollback on any exception. With
     * flagAuto the credential check is skipped, so usergroup and teamcode stay empty. On success
     * it writes the machine status, closes the machine's previous worktime row and opens a new one
     * keyed by the login time, all in one transaction.
     */
    public int loginMachine(String machine, String machineType, String userid, String tallyid, String password, boolean flagAuto) {
      CdsUserDomain			cdsUserDomain = new CdsUserDomain();
      MachineWorktimeDomain arg = new MachineWorktimeDomain();
      HashMap				hash = new HashMap();
      HashMap        		result = new HashMap();
  	  String    			temp = "";
      String				usergroup = "";
      String				teamcode = "";
      String				seqMaxWorktime = "";
      String				seqMaxOperation = "";
      String				dateWork = "";
      int					interval = 0;
      int                  	errorcode = 0;
	  TransactionStatus     transStatus = TransactionHandlerImpl.getStatus(txManager);
	  
	  try {
      	String dateLogin = Integer.toString(DateTimeUtil.getDay());
      	String timeLogin = DateTimeUtil.getTimeStr();
	     	
      	if( !flagAuto) {
      		// A non-empty tally id is the account that is checked, otherwise the user id. The same
      		// choice decides whose group and team are read below.
      		if( !tallyid.equals("") )
      			cdsUserDomain.setCdsUserId(tallyid);
      		else
      			cdsUserDomain.setCdsUserId(userid);
      		
	      	cdsUserDomain = cdsUserDao.getCdsUser(cdsUserDomain);
      		  	         
	        // !flagAuto is always true here, because this block is only entered when flagAuto is
	        // false.
	        if(cdsUserDomain != null && !flagAuto) {
	           // The password must equal the stored value exactly. A mismatch and a missing user
	           // both give code 1.
	           if(cdsUserDomain.getCdsUserPassword().equals(password)) {
		          temp = cdsUserDomain.getCdsUserRdt();
		          // Permission is a substring test on the user's RDT field, so machineType must
		          // appear somewhere inside it.
		          if(temp.contains(machineType)) {
		      	    if( !tallyid.equals("") ) 
		      			result = machineOperationDao.getUserGroup(tallyid, machine);
		      		else 
		      			result = machineOperationDao.getUserGroup(userid, machine);
		      		
		      		if( result != null ) {
		    	       usergroup = (String)result.get("usergroup");
		    	       teamcode = (String)result.get("teamcode");
		      		}
		          } else {
		        	  errorcode = 2;
		          }
	           } else {
	        	   errorcode = 1;
	           }
	        } else {
	        	errorcode = 1;
	        }
      	}
      	  
        // Only a successful check reaches the writes. For codes 1 and 2 the transaction is still
        // committed, but nothing has been written.
        if( errorcode == 0 ) {
          // Empty strings blank the job pieces of the status string. holddeck, tallyid, group and
          // tcmode are absent from the map, so updateMachineStatus keeps those pieces from the
          // stored status, including the jobbay+holddeck piece, because holddeck is null.
          hash.put("machine", machine);
          hash.put("jobtype", "");
          hash.put("userid", userid);
          hash.put("location", "");
          hash.put("vessel", "");
          hash.put("voyage", "");
          hash.put("jobbay", "");
          hash.put("situ", "");
          hash.put("lastdate", dateLogin);
          hash.put("lasttime", timeLogin);
          // onoff is set to O only for the RDT group. Otherwise the key is missing from the map
          // passed on.
          if( "RDT".equals(usergroup)) {
        	  hash.put("onoff", "O");
          }
          
          updateMachineStatus(hash);
                
          // Read before the new row is inserted, so this is the previous session's worktime
          // sequence, which is closed next.
          seqMaxWorktime = machineOperationDao.getMaxMachineWorktime(hash);
          
          // The search for the last operation gets a sequence key built from
          // DateTimeUtil.gapDay(today, -1) followed by 000000, and an endseq key holding the
          // previous worktime sequence.
          hash.put("sequence", Integer.toString(DateTimeUtil.gapDay(DateTimeUtil.getDay(), -1))+"000000");
          hash.put("endseq", seqMaxWorktime);
             
          result = machineOperationDao.getMaxMachineOperation(hash);          
          // When an operation is found, the previous session is closed at that operation's time.
          // interval is the minutes between the worktime sequence and the operation stamp, and the
          // work date comes from getWorkDate. Both stamps are cut as yyyymmdd (0–8) and hhmmss
          // (8–14), so both must be at least 14 characters or the -1 path is taken.
          if(result != null) {
            seqMaxOperation = (String)result.get("maxdata");  
            interval = (int)DateTimeUtil.getGapTimeReturnMinute(seqMaxWorktime, seqMaxOperation, "yyyymmddhhmmss");            
            dateWork = getWorkDate(seqMaxWorktime.substring(0, 8),seqMaxWorktime.substring(8, 14), seqMaxOperation.substring(0, 8),seqMaxOperation.substring(8, 14));                    	            
            MachineWorktimeDomain argOld = new MachineWorktimeDomain();
            argOld.setMachine(machine);
            argOld.setSequence(seqMaxWorktime);
            argOld.setEnddate(seqMaxOperation.substring(0, 8));
            argOld.setEndtime(seqMaxOperation.substring(8, 14));
            argOld.setWorkdate(dateWork);
            argOld.setInterval(interval);
            machineOperationDao.updateWorktimeForLogout(argOld);            
          } else {
            MachineWorktimeDomain argOld = new MachineWorktimeDomain();
            argOld.setMachine(machine);
            argOld.setSequence(seqMaxWorktime);
            machineOperationDao.deleteMchWorktime(argOld);  
          }
          // The new worktime row uses the login date plus time as its 14-character sequence. That
          // is the value getMaxMachineWorktime returns at the next login or logout.
          arg.setSequence(dateLogin+timeLogin);
          arg.setMachine(machine);
          arg.setStartdate(dateLogin);
          arg.setStarttime(timeLogin);
          arg.setUserid(userid);
          arg.setTeamcode(teamcode);
          arg.setInputid(userid);
            
          machineOperationDao.insertMchWorktime(arg);                   
        }
	    txManager.commit(transStatus); 
	    return errorcode;
	  } catch(Exception e) {	  
	    txManager.rollback(transStatus); 
	    return -1;
	  }
   }
    
    
   /**
    * Marks the machine off (onoff F) and closes the most recent worktime row at the logout time.
    * Returns 0, or -1 after rollback. No credential check is made.
    */
   public int logoutMachine(String machine, String machineType, String userid, String tallyid) {
	  MachineWorktimeDomain arg = new MachineWorktimeDomain();
	  String 				dateLogout = "";
	  String 				timeLogout = "";
	  String				dateWork = "";
	  HashMap				hash = new HashMap();
	  HashMap				result = new HashMap();
	  int					interval = 0;
      int                  	errorcode = 0;
	  TransactionStatus     transStatus = TransactionHandlerImpl.getStatus(txManager);
	  
	  try {
      	  dateLogout = Integer.toString(DateTimeUtil.getDay());
	      timeLogout = DateTimeUtil.getTimeStr();
	      
		  hash.put("machine", machine);
		  hash.put("jobtype", "");
		  hash.put("userid", userid);
		  hash.put("location", "");
		  hash.put("vessel", "");
		  hash.put("voyage", "");
		  hash.put("jobbay", "");
		  hash.put("situ", "");
		  hash.put("lastdate", dateLogout);
		  hash.put("lasttime", timeLogout);
		  hash.put("onoff", "F");
		         
		  updateMachineStatus(hash);

		  String seqMaxWorktime = machineOperationDao.getMaxMachineWorktime(hash);
		        
		  // With no worktime row, only the status is updated. Otherwise the stored row is
		  // reloaded, and interval is the minutes from its sequence (the login stamp) to now. For
		  // example, a sequence ending 073000 and a logout at 153000 on the same day gives 480.
		  if(seqMaxWorktime != null) {
		  arg.setMachine(machine);
		  arg.setSequence(seqMaxWorktime);
		  arg = machineOperationDao.getOneMachineWorktime(arg);
		  
		  interval = (int)DateTimeUtil.getGapTimeReturnMinute(arg.getSequence(), dateLogout+timeLogout, "yyyymmddhhmmss");            
		  // The work date compares the stored start date and time with the logout stamp. A shift
		  // that began before 0745 and ends by 0815 the next morning books to the start day.
		  dateWork = getWorkDate(arg.getStartdate(),arg.getStarttime(), dateLogout,timeLogout);           		  
		  arg.setEnddate(dateLogout);
		  arg.setEndtime(timeLogout);
		  arg.setWorkdate(dateWork);
		  arg.setInterval(interval);

		  machineOperationDao.updateWorktimeForLogout(arg);  		  
          }
		          
		  txManager.commit(transStatus);
		  return errorcode;
     } catch(Exception e) {	  
	 	txManager.rollback(transStatus);
	 	return -1;
	 }
   }
   
   
   /**
    * Completes a receival into a yard slot. When checkLocation is set, the slot is validated first
    * (code 7). Then it writes the container master, yard row and history, handles the cyr row for
    * R commodities, closes the order, refreshes the machine status, logs the operation and
    * notifies the gate. Returns 0 on success, 7 for a bad slot (committed with no writes), and -1
    * on any exception or gate failure after rollback.
    */
   public int doneJobOrderForReceival(JobOrderListDomain arg, boolean checkLocation) {
	    YardInContainerDomain cyyCont = new YardInContainerDomain();
	    cyyCont.setCyyContContno(arg.getJobOdrContno());
        HashMap hashArg = new HashMap();
        String	usergroup = "";
        String	teamcode = "";
        // Situation written to the yard row, history and operation log. It is YGY unless the
        // container is direct-flagged and the target block's usage is IC, which gives GIS.
        String  situ = "YGY";
        int 		errorcode = 0;
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {
            String dateComplete = Integer.toString(DateTimeUtil.getDay());
            String timeComplete = DateTimeUtil.getTimeStr();
            
            if( checkLocation && (checkValidYardLocation(arg.getIndexLocation(), arg.getCyyContIso(), arg.getCyyContClass(), arg.getCyyContCommodity()) != 0) ) {
            	errorcode = 7;
            } else {
            	
	            ContainerMasterDomain cycCont = new ContainerMasterDomain();
	            ContainerHistoryDomain cycHist = new ContainerHistoryDomain();
	            // The block is the piece before the first '-' of the target location, so usage is
	            // read for the block the container is going to.
	            String usage = jobOrderListDao.getBlockUsageByBlock(StringHandler.getPieceStr(arg.getIndexLocation(), "-", 0).trim());
	            
	            // A direct-flagged container stacked outside an IC block also gets its direct
	            // flags and situations updated across the related tables through
	            // stackDirectLoadContInYard.
	            if(     "Y".equals(arg.getJobOdrDirect()) 
	            	&& !"IC".equals(usage) ) { 
	                stackDirectLoadContInYard(arg.getJobOdrVessel(), arg.getJobOdrVoyage(), arg.getJobOdrContno());
	            	
	            } else if( "Y".equals(arg.getJobOdrDirect())
	            		&& "IC".equals(usage)) {
	            	situ = "GIS";
	            }
	
	            // For a direct-flagged container in an IC block, the master row and the history
	            // row further down are both skipped. Only the yard row, cyr row, order and logs
	            // are written.
	            if(   !("Y".equals(arg.getJobOdrDirect()) && "IC".equals(usage)) ) {
	            
		            cycCont.setCycContContno(arg.getJobOdrContno());   
		            cycCont.setCycContPoint(arg.getJobOdrPoint());
		            cycCont.setCycContInstkdate(dateComplete);
		            cycCont.setCycContInstktime(timeComplete);
		            // The terminal id is looked up from the first two characters of the location.
		            // A shorter location leaves it unset.
		            if (arg.getIndexLocation().length() >= 2) {
		            	cycCont.setCycContTmlid(NullChecker.fixNullString(jobOrderListDao
		                    .getTerminalIDByBlock(arg.getIndexLocation()
		                                          .substring(0, 2))));
		            }
		            	          
		            containerMasterDao.updateCycContainerForInStack(cycCont);
	            }
	           
	            cyyCont.setCyyContContno(arg.getJobOdrContno());
	            cyyCont.setCyyContPoint(arg.getJobOdrPoint());
	            cyyCont.setCyyContClocation(arg.getIndexLocation());        
	            cyyCont.setCyyContCsituation(situ);
	            cyyCont.setCyyContMachineid(arg.getJobOdrArmgc());
	            cyyCont.setCyyContLastdate(dateComplete);
	            cyyCont.setCyyContLasttime(timeComplete);
	            cyyCont.setCyyContUserid(arg.getUserid());
	
	            // The yard domain carries the container number, point and the fields set here.
	            // updateCyyContainerForGateIn writes them by container number.
	            yardInContainerDao.updateCyyContainerForGateIn(cyyCont);
	
	            // Same condition as the master update, written the other way round: the history
	            // row is skipped only for direct and IC together. The sequence comes from
	            // getMaxCycHistorySequence for this container and point.
	            if(  !"Y".equals(arg.getJobOdrDirect()) || "IC".equals(usage) == false) {
	                cycHist.setCycHistSeq(containerHistoryDao.getMaxCycHistorySequence(
	                		arg.getJobOdrContno(), arg.getJobOdrPoint()));
	                cycHist.setCycHistContno(cycCont.getCycContContno());
	                cycHist.setCycHistPoint(cycCont.getCycContPoint());
	                cycHist.setCycHistSituation(situ);
	                cycHist.setCycHistDate(dateComplete);
	                cycHist.setCycHistTime(timeComplete);
	                cycHist.setCycHistLocation(arg.getIndexLocation());
	                cycHist.setCycHistMachineid(arg.getJobOdrArmgc());
	                cycHist.setCycHistUserid(arg.getUserid());
	
	                containerHistoryDao.insertCycHistory(cycHist);
	            }
	
		            
	            // A first character R in the commodity selects the cyr step. An empty commodity
	            // throws StringIndexOutOfBoundsException and ends in the -1 path.
	            if( "R".equals(arg.getCyyContCommodity().substring(0,1)) ) {
	            	insertCyrMasterForStack(arg.getJobOdrContno(), String.format("%d", (int)arg.getJobOdrPoint()), 
	            		arg.getCycContEditemp() , arg.getIndexLocation());
	            }	
	            arg.setJobOdrCompdate(dateComplete);
	            arg.setJobOdrComptime(timeComplete);
	            arg.setJobOdrProgram("JobOrderListImpl.doneJobOrderForReceival");
	            
	            // The complete and late-arrival updates both run on the same order, after the
	            // completion stamps and program name have been set on it.
	            jobOrderListDao.updateJobOrderForComplete(arg);
	            jobOrderListDao.updateJobOrderForLateArrival(arg);
	
	            // Group and team of the user on this machine. Only the RDT group gets a new status
	            // string, while the team goes into the operation record either way and is empty
	            // when no row is found.
	            HashMap result = machineOperationDao.getUserGroup(arg.getUserid(), arg.getJobOdrArmgc());
	
	            hashArg.put("lastdate", dateComplete);
	            hashArg.put("lasttime", timeComplete);
	            hashArg.put("machine", arg.getJobOdrArmgc());
	            hashArg.put("jobdone", "Y");
	            
	            if (result != null) {
	                usergroup = (String) result.get("usergroup");
	                teamcode = (String) result.get("teamcode");
	                if ("RDT".equals(usergroup)) {
	                    // Status pieces, each ended by ^: job type, user, first five characters of
	                    // the location (AB-05 from AB-05-03-2), vessel plus voyage, three empty
	                    // pieces and the situation. A location shorter than five characters throws
	                    // and ends in the -1 path.
	                    StringBuffer temp = new StringBuffer();
	                    temp.append(arg.getJobOdrJobtype() + "^");
	                    temp.append(arg.getUserid() + "^");
	                    temp.append(arg.getIndexLocation().substring(0, 5) +
	                                "^");
	                    temp.append(arg.getJobOdrVessel() +
	                                arg.getJobOdrVoyage()).append("^");
	                    temp.append("").append("^");
	                    temp.append("").append("^");
	                    temp.append("").append("^");
	                    temp.append(situ + "^");
	                    hashArg.put("status", temp.toString());
	                }
	            }
	
	            // Goes straight to the DAO rather than through updateMachineStatus, so the stored
	            // status is not merged piece by piece here. jobdone=Y travels with the map.
	            machineOperationDao.updateMachineStatus(hashArg);
	
	            // The operation sequence is the 14-character completion stamp. The point is cast
	            // to int before it is turned into text, so 1.0 becomes 1.
	            MachineOperationDomain mch = new MachineOperationDomain();
	            mch.setSequence(dateComplete + timeComplete);
	            mch.setMachine(arg.getJobOdrArmgc());
	            mch.setContno(arg.getJobOdrContno());
	            mch.setCompDate(dateComplete);
	            mch.setCompTime(timeComplete);
	            mch.setIso(arg.getCyyContIso());
	            mch.setOperator(arg.getCyyContOperator());
	            mch.setStatus(arg.getCyyContStatus());
	            mch.setCommodity(arg.getCyyContCommodity());
	            mch.setContType(arg.getCyyContConttype());
	            mch.setSituation(situ);
	            mch.setUserid(arg.getUserid());
	            mch.setUserteam(teamcode);
	            mch.setVessel(arg.getJobOdrVessel());
	            mch.setVoyage(arg.getJobOdrVoyage());
	            mch.setLocation(arg.getIndexLocation());
	            mch.setJobtype(arg.getJobOdrJobtype());
	            mch.setPoint(Integer.toString((int)arg.getJobOdrPoint()));
	            machineOperationDao.insertMchOperation(mch);
            
            	// notify the gate that the yard job is done; roll back on failure
	            try{
	            	gateAdminService.setToOutGateMissionByJobEndforIn(arg.getJobOdrContno(),(int)arg.getJobOdrPoint()+"");
		        }catch(Exception e){
		        	e.printStackTrace();
		        	// The gate error is logged and the whole receival is rolled back, undoing the
		        	// yard, master, history and order writes above. The method returns -1 directly
		        	// without reaching the outer catch.
		        	log.error("JobOrderListImpl.gateAdminService.setToOutGateMissionByJobEndforIn(\ufffd\ufffd\ufffd\ufffd) Error :"+e.getMessage());
		            txManager.rollback(transStatus);
		            return -1;
		        }
            
            }
            
            txManager.commit(transStatus);
            return errorcode;
        } catch (Exception e) {
            // Any earlier exception rolls back every write in this method and returns -1.
            txManager.rollback(transStatus);
            return -1;
        }
    }
   
   
    /**
     * Takes a container out of its yard slot onto a chassis. Returns 0, also when the yard row is
     * missing or duplicated, in which case nothing is written. Returns 5 when flagCheckRehandle is
     * set and the yard row has no current location, 6 when the stored location differs from the
     * order's, 7 when a container sits on a higher tier, and -1 on an exception or gate failure.
     * Codes 5 and 6 commit with no writes; 7 rolls back and returns at once.
     */
    public int doneJobOrderForOnChassis(JobOrderListDomain jobOrderListDomain, boolean flagCheckRehandle) {
    	YardInContainerDomain cyyCont = new YardInContainerDomain();
    	cyyCont.setCyyContContno(jobOrderListDomain.getJobOdrContno());
        HashMap hashArg = new HashMap();
        String	usergroup = "";
        String	teamcode = "";
        String	situ = "OYG";
        int		errorcode = 0;
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {
            String dateComplete = Integer.toString(DateTimeUtil.getDay());
            String timeComplete = DateTimeUtil.getTimeStr();

            ArrayList itemList = yardInContainerDao.getCyyContainer(cyyCont);

            if( itemList.size() == 1 ) {
                cyyCont = (YardInContainerDomain)itemList.get(0);


                if( flagCheckRehandle && cyyCont.getCyyContClocation() == null ) {
                	errorcode = 5;
                } else if( flagCheckRehandle && cyyCont.getIndexLocation().equals(jobOrderListDomain.getIndexLocation()) == false) {
                	errorcode = 6;
                } else {
                    HashMap arg = new HashMap();

                    // A location with at least one '-' is cut as a fixed layout: the first eight
                    // characters for the stack and everything from index 9 for the tier.
                    // AB-05-03-2 gives AB-05-03 and 2.
                    if(jobOrderListDomain.getIndexLocation().split("-").length > 1) {
                        arg.put("location", jobOrderListDomain.getIndexLocation().substring(0, 8));
                        arg.put("tier", jobOrderListDomain.getIndexLocation().substring(9));

                        // The upper-tier check runs only with flagCheckRehandle. Its early return
                        // rolls back first, so no commit follows.
                        if( flagCheckRehandle ) {                        
	                        ArrayList<YardInContainerDomain> aryList = yardInContainerDao.getUpperTierContainer(arg);
	                        if(aryList.size() > 0) {	            
	                            txManager.rollback(transStatus);
	                			errorcode = 7;
	                			return errorcode;
	                        }
                        }
                    }


                    ContainerMasterDomain cycCont = new ContainerMasterDomain();
                    ContainerHistoryDomain cycHist = new ContainerHistoryDomain();
                    
                    cycCont.setCycContContno(cyyCont.getCyyContContno());
                    cycCont.setCycContPoint(cyyCont.getCyyContPoint());
                    cycCont.setCycContOnchadate(dateComplete);
                    cycCont.setCycContOnchatime(timeComplete);
                    cycCont.setCycContOutlocation(jobOrderListDomain.getIndexLocation());        
                    cycCont.setCycContOutsituation("OYG");
                    // The master row gets the on-chassis stamp, the out location and the out
                    // situation OYG.
                    containerMasterDao.updateCycContainerForOnChassis(cycCont);
                    
                    cycHist.setCycHistContno(cycCont.getCycContContno());
                    cycHist.setCycHistPoint(cycCont.getCycContPoint());
                    cycHist.setCycHistSeq(containerHistoryDao.getMaxCycHistorySequence(
                    		 jobOrderListDomain.getJobOdrContno(), jobOrderListDomain.getJobOdrPoint()));
                    cycHist.setCycHistSituation(situ);
                    cycHist.setCycHistDate(dateComplete);
                    cycHist.setCycHistTime(timeComplete);
                    cycHist.setCycHistLocation(jobOrderListDomain.getIndexLocation());
                    cycHist.setCycHistMachineid(jobOrderListDomain.getJobOdrArmgc());
                    cycHist.setCycHistRegono(jobOrderListDomain.getJobOdrRegono());
                    cycHist.setCycHistUserid(jobOrderListDomain.getUserid());
                    
                    containerHistoryDao.insertCycHistory(cycHist);
                    
                    // The yard row loses its current location and previous situation and is marked
                    // OYG. doneJobOrderForGateOutCancel later requires exactly this situation
                    // before it will cancel.
                    cyyCont.setCyyContClocation("");
                    cyyCont.setCyyContCsituation(situ);
                    cyyCont.setCyyContPsituation("");
                    cyyCont.setCyyContLastdate(dateComplete);
                    cyyCont.setCyyContLasttime(timeComplete);
                    cyyCont.setCyyContMachineid(jobOrderListDomain.getJobOdrArmgc());
                    cyyCont.setCyyContUserid(jobOrderListDomain.getUserid());
                    yardInContainerDao.updateCyyContainerForGateOut( cyyCont );
                    
                    jobOrderListDomain.setJobOdrCompdate(dateComplete);
                    jobOrderListDomain.setJobOdrComptime(timeComplete);
                    jobOrderListDomain.setJobOdrProgram("JobOrderListImpl.doneJobOrderForOnChassis");
                    
                    jobOrderListDao.updateJobOrderForComplete(jobOrderListDomain);
                    
                    // Status and operation logging follow the same pattern as receival, with OYG
                    // as the situation piece.
                    HashMap result = machineOperationDao.getUserGroup(jobOrderListDomain.getUserid(),jobOrderListDomain.getJobOdrArmgc());

                    hashArg.put("lastdate", dateComplete);
                    hashArg.put("lasttime", timeComplete);
                    hashArg.put("machine", jobOrderListDomain.getJobOdrArmgc());
                    hashArg.put("jobdone", "Y");

                    if (result != null) {
                    	usergroup = (String) result.get("usergroup");
                        teamcode = (String)result.get("teamcode") ;
                        if ("RDT".equals(usergroup)) {
                            StringBuffer temp = new StringBuffer();
                            temp.append( jobOrderListDomain
                                        .getJobOdrJobtype() + "^");
                            temp.append( jobOrderListDomain.getUserid() +
                                        "^");
                            temp.append( jobOrderListDomain
                                        .getIndexLocation().substring(0, 5) +
                                        "^");
                            temp.append( jobOrderListDomain
                                        .getJobOdrVessel() +
                                        jobOrderListDomain.getJobOdrVoyage())
                                    .append("^");
                            temp.append("").append("^");
                            temp.append("").append("^");
                            temp.append("").append("^");
                            temp.append( situ + "^");
                            hashArg.put("status", temp.toString());
                        }
                    }

                    machineOperationDao.updateMachineStatus(hashArg);

                    MachineOperationDomain mch = new MachineOperationDomain();
                    mch.setSequence(dateComplete + timeComplete);
                    mch.setMachine(jobOrderListDomain.getJobOdrArmgc() );
                    mch.setContno(jobOrderListDomain.getJobOdrContno());
                    mch.setCompDate(dateComplete);
                    mch.setCompTime(timeComplete);
                    mch.setIso(jobOrderListDomain.getCyyContIso());
                    mch.setOperator(jobOrderListDomain.getCyyContOperator());
                    mch.setStatus(jobOrderListDomain.getCyyContStatus());
                    mch.setCommodity(jobOrderListDomain.getCyyContCommodity());
                    mch.setContType(jobOrderListDomain.getCyyContConttype());
                    mch.setSituation(situ);
                    mch.setUserid(jobOrderListDomain.getUserid());
                    mch.setUserteam(teamcode);
                    mch.setVessel(jobOrderListDomain.getJobOdrVessel());
                    mch.setVoyage(jobOrderListDomain.getJobOdrVoyage());
                    mch.setLocation(jobOrderListDomain.getIndexLocation());                    
                    mch.setJobtype(jobOrderListDomain.getJobOdrJobtype());
                    mch.setPoint(Integer.toString((int)jobOrderListDomain.getJobOdrPoint()));
                    
                    machineOperationDao.insertMchOperation(mch);
                    
                  	// notify the gate that the yard job is done; roll back on failure
    	            try{
    	            	gateAdminService.setToOutGateMissionByJobEndforIn(jobOrderListDomain.getJobOdrContno(),(int)jobOrderListDomain.getJobOdrPoint()+"");
    		        }catch(Exception e){
    		        	e.printStackTrace();
    		        	log.error("JobOrderListImpl.gateAdminService.setToOutGateMissionByJobEndforIn(\ufffd\ufffd\ufffd\ufffd) Error :"+e.getMessage());
    		            // A gate failure rolls back the chassis move together with the master,
    		            // history, yard and order writes.
    		            txManager.rollback(transStatus);
    		            return -1;
    		        }
                }
            }

            txManager.commit(transStatus);
            return errorcode;
        } catch (Exception e) {
            txManager.rollback(transStatus);
            return -1;
        }
    }

   /**
    * Stacks a discharged container. The yard row's situation must be found inside "SDY SDG",
    * otherwise code 5. The slot is validated when checkLocation is set (code 7). Then master,
    * yard, history, cyr, order, machine status and operation log are written, and the YT that
    * carried the box gets its own operation record. Returns 0, 5, 7 or -1. 0 is also returned with
    * nothing written when the yard row is missing or duplicated.
    */
   public int doneJobOrderForDischarge(JobOrderListDomain arg, boolean checkLocation) {
        YardInContainerDomain cyyCont = new YardInContainerDomain();
        
        cyyCont.setCyyContContno(arg.getJobOdrContno());
        HashMap hashArg = new HashMap();
        String	usergroup = "";
        String	teamcode = "";
        String  situ = "YSY";
        int	errorcode = 0;
        ArrayList itemList = new ArrayList();        
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        
        try {
            String dateComplete = Integer.toString(DateTimeUtil.getDay());
            String timeComplete = DateTimeUtil.getTimeStr();
            
            cyyCont.setCyyContContno(arg.getJobOdrContno());
            itemList = yardInContainerDao.getCyyContainer(cyyCont);
            if( itemList.size() == 1 ) {
            	cyyCont = (YardInContainerDomain)itemList.get(0);        	
	            // A substring test on the current situation read from the yard row.
	            if( "SDY SDG".contains(cyyCont.getCyyContCsituation()) ) {	            	
		            if( checkLocation && (checkValidYardLocation(arg.getIndexLocation(), arg.getCyyContIso(), arg.getCyyContClass(), arg.getCyyContCommodity()) != 0) ) {		            
		            	errorcode = 7;
		            } else {     	
			            ContainerMasterDomain cycCont = new ContainerMasterDomain();
			            ContainerHistoryDomain cycHist = new ContainerHistoryDomain();
			            String usage = jobOrderListDao.getBlockUsageByBlock(StringHandler.getPieceStr(arg.getIndexLocation(), "-", 0).trim());
			            
			            // The compound condition reduces to direct flag Y together with block
			            // usage IC. Only then is the situation SDG instead of YSY.
			            if(    ("Y".equals(arg.getJobOdrDirect()) == false 
			            	|| "IC".equals(usage) == true )
			            	&& "Y".equals(arg.getJobOdrDirect()) 
			            	&& "IC".equals(usage) == true) {
			            	
			            	situ = "SDG";
			            }
			            
			            // Direct into an IC block skips the master in-stack update and the history
			            // row, as receival does.
			            if(!("Y".equals(arg.getJobOdrDirect()) && "IC".equals(usage) == true )) {
				            cycCont.setCycContContno(cyyCont.getCyyContContno());
				            cycCont.setCycContPoint(cyyCont.getCyyContPoint());
				            cycCont.setCycContInstkdate(dateComplete);
				            cycCont.setCycContInstktime(timeComplete);
				            if (arg.getIndexLocation().length() >= 2) {
				            	cycCont.setCycContTmlid(NullChecker.fixNullString(jobOrderListDao
				                    .getTerminalIDByBlock(arg.getIndexLocation()
				                                          .substring(0, 2))));
				            }
				            containerMasterDao.updateCycContainerForInStack(cycCont);
			            }
			            
			            cyyCont.setCyyContClocation(arg.getIndexLocation());
			            cyyCont.setCyyContCsituation(situ);
			            cyyCont.setCyyContMachineid(arg.getJobOdrArmgc());
			            cyyCont.setCyyContLastdate(dateComplete);
			            cyyCont.setCyyContLasttime(timeComplete);
			            
			            yardInContainerDao.updateCyyContainerForDischarge( cyyCont );
			            
			            if(  !"Y".equals(arg.getJobOdrDirect()) || "IC".equals(usage) == false) {	            	
				            cycHist.setCycHistSeq( containerHistoryDao.getMaxCycHistorySequence(arg.getJobOdrContno(), arg.getJobOdrPoint()));
				            cycHist.setCycHistContno(cycCont.getCycContContno());
				            cycHist.setCycHistPoint(cycCont.getCycContPoint());
				            cycHist.setCycHistSituation(situ);
				            cycHist.setCycHistDate(dateComplete);
				            cycHist.setCycHistTime(timeComplete);
				            cycHist.setCycHistLocation(arg.getIndexLocation());
				            cycHist.setCycHistMachineid(arg.getJobOdrArmgc());
				            cycHist.setCycHistUserid(arg.getUserid());
				            
				            containerHistoryDao.insertCycHistory(cycHist);
			            }
			            if( "R".equals(arg.getCyyContCommodity().substring(0, 1)) ) {
			            	// The editemp value is read from the master row before the cyr step,
			            	// because the caller's order need not carry it.
			            	arg.setCycContEditemp(NullChecker.fixNullString(containerMasterDao.getCycContEditemp(cycCont)));
			            	insertCyrMasterForStack(arg.getJobOdrContno(), String.format("%d", (int)arg.getJobOdrPoint()), 
				            		arg.getCycContEditemp() , arg.getIndexLocation());
			            }			            
			            arg.setJobOdrCompdate(dateComplete);
			            arg.setJobOdrComptime(timeComplete);
			            // YT status and queue status C mark the YT leg as finished together with
			            // the order.
			            arg.setJobOdrYtStatus("C");
			            arg.setJobOdrYtQstatus("C");
			            arg.setJobOdrProgram("JobOrderListImpl.doneJobOrderForDischarge");
			            
			            jobOrderListDao.updateJobOrderForComplete(arg);
	
			            HashMap result = machineOperationDao.getUserGroup(arg.getUserid(), arg.getJobOdrArmgc());
			            hashArg.put("lastdate", dateComplete);
			            hashArg.put("lasttime", timeComplete);
			            hashArg.put("machine", arg.getJobOdrArmgc());
			            hashArg.put("jobdone", "Y");
			            
			            if (result != null) {
			            	usergroup = (String) result.get("usergroup");
			                teamcode = (String)result.get("teamcode") ;
			                if ("RDT".equals(usergroup)) {
			                    StringBuffer temp = new StringBuffer();
			                    temp.append(arg.getJobOdrJobtype() + "^");
			                    temp.append(arg.getUserid() + "^");
			                    temp.append(arg.getIndexLocation().substring(0, 5) + "^");
			                    temp.append(arg.getJobOdrVessel() + arg.getJobOdrVoyage()).append("^");
			                    temp.append("").append("^");
			                    temp.append("").append("^");
			                    temp.append("").append("^");
			                    temp.append(situ + "^");
			                    hashArg.put("status", temp.toString());
			                }
			            }
			            machineOperationDao.updateMachineStatus(hashArg);
	
			            MachineOperationDomain mch = new MachineOperationDomain();
			            mch.setSequence(dateComplete + timeComplete);
			            mch.setMachine(arg.getJobOdrArmgc());
			            mch.setContno(arg.getJobOdrContno());
			            mch.setCompDate(dateComplete);
			            mch.setCompTime(timeComplete);
			            mch.setIso(arg.getCyyContIso());
			            mch.setOperator(arg.getCyyContOperator());
			            mch.setStatus(arg.getCyyContStatus());
			            mch.setCommodity(arg.getCyyContCommodity());
			            mch.setContType(arg.getCyyContConttype());
			            mch.setSituation(situ);
			            mch.setUserid(arg.getUserid());
			            mch.setUserteam(teamcode);
			            mch.setVessel(arg.getJobOdrVessel());
			            mch.setVoyage(arg.getJobOdrVoyage());
			            mch.setLocation(arg.getIndexLocation());
			            mch.setQueuename(arg.getJobOdrQueuename());
			            mch.setJobtype(arg.getJobOdrJobtype());
			            mch.setPoint(Integer.toString((int)arg.getJobOdrPoint()));
			            machineOperationDao.insertMchOperation(mch);
	
			            // Vessel and voyage are switched to the yard row's outbound values before
			            // updateJobOrderForLateArrival. The switch also carries into the YT
			            // operation record below.
			            arg.setJobOdrVessel(cyyCont.getCyyContOutvessel());
			            arg.setJobOdrVoyage(cyyCont.getCyyContOutvoyage());
			            
			            jobOrderListDao.updateJobOrderForLateArrival(arg);
			            
			            // The YT driver is the second ^ piece of the YT's status string, which is
			            // the user piece in updateMachineStatus's layout. The crane's operation
			            // object is reused, so sequence, container, dates and ISO data stay from
			            // the crane record while machine, user, team, location, travel, queue, job
			            // type and point are replaced. The record is inserted only if
			            // getMchOperationForOrder finds none, so a repeat does not log twice.
			            if (arg.getJobOdrYtno() != null && !"".equals(NullChecker.fixNullString(arg.getJobOdrYtno()))) {
				            mch.setMachine(arg.getJobOdrYtno());
				            String mchStatus = NullChecker.fixNullString(machineOperationDao.getStatusFieldForMachine(arg.getJobOdrYtno()));
		
				            if(!"".equals(mchStatus)) {
				            	String[] aryMchStatus = mchStatus.split("\\^");
				            	if(aryMchStatus.length > 1) {
					            	String driverYT = aryMchStatus[1];
		
						            HashMap mapYT = machineOperationDao.getUserGroup(driverYT, arg.getJobOdrYtno());
						            String groupYT = "";
						            String teamYT = "";
						            if (mapYT != null) {
						            	groupYT = (String) mapYT.get("usergroup");
						            	teamYT = (String) mapYT.get("teamcode");
						            }
						            mch.setVessel(arg.getJobOdrVessel());
						            mch.setVoyage(arg.getJobOdrVoyage());          
						            mch.setUserid(driverYT);
						            mch.setUserteam(teamYT);
						            mch.setLocation(arg.getJobOdrLocation());
						            mch.setYttravel(arg.getJobOdrYtTravel());
						            mch.setQueuename(arg.getJobOdrQueuename());
						            mch.setJobtype(arg.getJobOdrJobtype());
						            mch.setPoint(Integer.toString((int)arg.getJobOdrPoint()));
						            
						            ArrayList<MachineOperationDomain> aryOper = machineOperationDao.getMchOperationForOrder(mch);
						            if(aryOper.size() == 0) {
						            	machineOperationDao.insertMchOperation(mch);
						            }
				            	}
				            }
			            }
		            }
	            } else {
	            	// A yard row in any other situation is not stacked. The commit below then runs
	            	// with nothing written.
	            	errorcode = 5;
	            }
            }       
            txManager.commit(transStatus);
            return errorcode;
        } catch(Exception e) {
            txManager.rollback(transStatus);
            return -1;
        }
    }    

    /**
     * Loads a container from the yard onto a YT for ship loading. The order is first reloaded from
     * the database by its key, so caller values other than the key are replaced. Returns 30000
     * when holds exist and flagCheckRehandle is set, 5, 6 or 7 as in the on-chassis path, 0 on
     * success or when the yard row is missing or duplicated, and -1 on exception.
     */
    public int doneJobOrderForLoading(JobOrderListDomain jobOrderListDomain, boolean flagCheckRehandle) {
    	YardInContainerDomain cyyCont = new YardInContainerDomain();
        HashMap		hashArg = new HashMap();
        String		usergroup = "";
        String		teamcode = "";
        String 		situ = "OYS";
        int			errorcode = 0;
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {
            String dateComplete = Integer.toString(DateTimeUtil.getDay());
            String timeComplete = DateTimeUtil.getTimeStr();

            jobOrderListDomain = jobOrderListDao.getJobOrderList(jobOrderListDomain);
            
            HashMap arg = new HashMap();
            arg.put("contno",jobOrderListDomain.getJobOdrContno());
            arg.put("mrn",jobOrderListDomain.getCycContMrn());
            HashMap resultMap = jobOrderListDao.getCycHold(arg);
            // The hold query returns its count as text under the key size. A missing or
            // non-numeric value throws and ends in -1. Without flagCheckRehandle, holds are
            // ignored.
            int countHold = Integer.parseInt((String)resultMap.get("size"));
            
            if ( countHold > 0 && flagCheckRehandle) { 					
				errorcode = 30000;
            } else { 
                
	            cyyCont.setCyyContContno(jobOrderListDomain.getJobOdrContno());
	
	            ArrayList itemList = yardInContainerDao.getCyyContainer(cyyCont);
	
	            if( itemList.size() == 1 ) {
	                cyyCont = (YardInContainerDomain)itemList.get(0);
	
	                if( flagCheckRehandle && cyyCont.getCyyContClocation() == null ) {
	                	errorcode = 5;
	                } else if( flagCheckRehandle && cyyCont.getIndexLocation().equals(jobOrderListDomain.getIndexLocation()) == false) {
	                	errorcode = 6;
	                } else {
                        // The same map, still holding contno and mrn, is reused for the upper-tier
                        // query. The tier is the single character at index 9, so AB-05-03-2 gives
                        // tier 2 and only the first digit of a longer tier is kept.
                        if( flagCheckRehandle && jobOrderListDomain.getIndexLocation().split("-").length > 1 ) {
                            arg.put("location", jobOrderListDomain.getIndexLocation().substring(0, 8));
                            arg.put("tier", jobOrderListDomain.getIndexLocation().substring(9, 10));
                            
                            ArrayList<YardInContainerDomain> aryList = yardInContainerDao.getUpperTierContainer(arg);
                            if(aryList.size() > 0) {
                                txManager.rollback(transStatus);
                    			errorcode = 7;
                    			return errorcode;
	                        }
	                    }
	
	                    ContainerMasterDomain cycCont = new ContainerMasterDomain();
	                    ContainerHistoryDomain cycHist = new ContainerHistoryDomain();
	
	                    // A container in situation GIS skips the master update and the history
	                    // row. That matches receival, where a direct box in an IC block gets GIS
	                    // and no master or history write.
	                    if("GIS".equals(cyyCont.getCyyContCsituation()) == false) {
	                	    cycCont.setCycContContno(cyyCont.getCyyContContno());
	                	    cycCont.setCycContPoint(cyyCont.getCyyContPoint());
	                	    cycCont.setCycContOnchadate(dateComplete);
	                	    cycCont.setCycContOnchatime(timeComplete);
	                	    cycCont.setCycContOutlocation(jobOrderListDomain.getIndexLocation());        
	                	    cycCont.setCycContOutsituation("OYS");
	                	    containerMasterDao.updateCycContainerForOnChassis(cycCont);
	                    }
	
	                    cyyCont.setCyyContMachineid(jobOrderListDomain.getJobOdrArmgc());
	                    cyyCont.setCyyContLastdate(dateComplete);
	                    cyyCont.setCyyContLasttime(timeComplete);
	
	                    yardInContainerDao.updateCyyContainerForLoading( cyyCont );
	
	                    if("GIS".equals(cyyCont.getCyyContCsituation()) == false) {
	                        cycHist.setCycHistSeq( containerHistoryDao.getMaxCycHistorySequence(jobOrderListDomain.getJobOdrContno(), jobOrderListDomain.getJobOdrPoint()));
	                        cycHist.setCycHistContno(cycCont.getCycContContno());
	                        cycHist.setCycHistPoint(cycCont.getCycContPoint());
	                        cycHist.setCycHistSituation(situ);
	                        cycHist.setCycHistDate(dateComplete);
	                        cycHist.setCycHistTime(timeComplete);
	                        cycHist.setCycHistLocation(jobOrderListDomain.getIndexLocation());
	                        cycHist.setCycHistMachineid(jobOrderListDomain.getJobOdrArmgc());
	                        cycHist.setCycHistUserid(jobOrderListDomain.getUserid());
	
	                        containerHistoryDao.insertCycHistory(cycHist);
	                    }
	
	
	                    jobOrderListDomain.setJobOdrCompdate(dateComplete);
	                    jobOrderListDomain.setJobOdrComptime(timeComplete);
	                    // Queue status and topos are set to F, and the prior YT number comes from
	                    // getYTNoForPrior (first match or empty), before the order is completed.
	                    jobOrderListDomain.setJobOdrYtQstatus("F");
	                    jobOrderListDomain.setJobOdrYtTopos("F");
	                    jobOrderListDomain.setJobOdrYtPrior(getYTNoForPrior(jobOrderListDomain));
	                    jobOrderListDomain.setJobOdrProgram("JobOrderListImpl.doneJobOrderForLoading");
	                    
	                    jobOrderListDao.updateJobOrderForComplete(jobOrderListDomain);
	
	                    HashMap result = machineOperationDao.getUserGroup(jobOrderListDomain.getUserid(),jobOrderListDomain.getJobOdrArmgc());
	
	                    hashArg.put("lastdate", dateComplete);
	                    hashArg.put("lasttime", timeComplete);
	                    hashArg.put("machine", jobOrderListDomain.getJobOdrArmgc());
	                    hashArg.put("jobdone", "Y");
	
	                    if (result != null) {
	                    	usergroup = (String) result.get("usergroup");
	                        teamcode = (String)result.get("teamcode");
	                        if ("RDT".equals(usergroup)) {
	                            StringBuffer temp = new StringBuffer();
	                            temp.append(jobOrderListDomain
	                                        .getJobOdrJobtype() + "^");
	                            temp.append(jobOrderListDomain.getUserid() + "^");
	                            temp.append(jobOrderListDomain.getIndexLocation()
	                                        .substring(0, 5) + "^");
	                            temp.append(jobOrderListDomain.getJobOdrVessel() +
	                                        jobOrderListDomain.getJobOdrVoyage())
	                                    .append("^");
	                            temp.append("").append("^");
	                            temp.append("").append("^");
	                            temp.append("").append("^");
	                            temp.append(situ + "^");
	                            hashArg.put("status", temp.toString());
	                        }
	                    }
	
	                    machineOperationDao.updateMachineStatus(hashArg);
	
	                    MachineOperationDomain mch = new MachineOperationDomain();
	                    mch.setSequence(dateComplete + timeComplete);
	                    mch.setMachine(jobOrderListDomain.getJobOdrArmgc());
	                    mch.setContno(jobOrderListDomain.getJobOdrContno());
	                    mch.setCompDate(dateComplete);
	                    mch.setCompTime(timeComplete);
	                    mch.setIso(jobOrderListDomain.getCyyContIso());
	                    mch.setOperator(jobOrderListDomain.getCyyContOperator());
	                    mch.setStatus(jobOrderListDomain.getCyyContStatus());
	                    mch.setCommodity(jobOrderListDomain.getCyyContCommodity());
	                    mch.setContType(jobOrderListDomain.getCyyContConttype());
	                    mch.setSituation(situ);
	                    mch.setUserid(jobOrderListDomain.getUserid());
	                    mch.setUserteam(teamcode);	                    
	                    mch.setVessel(jobOrderListDomain.getJobOdrVessel());
	                    mch.setVoyage(jobOrderListDomain.getJobOdrVoyage());
	                    mch.setLocation(jobOrderListDomain.getIndexLocation());
	                    mch.setQueuename(jobOrderListDomain.getJobOdrQueuename());
	                    mch.setJobtype(jobOrderListDomain.getJobOdrJobtype());
	                    mch.setPoint(Integer.toString((int)jobOrderListDomain.getJobOdrPoint()));
	                    
	                    machineOperationDao.insertMchOperation(mch);
                	}
                }
            }

            txManager.commit(transStatus);
            return errorcode;
        } catch (Exception e) {
            txManager.rollback(transStatus);
            return -1;
        }
    }

    /**
     * Completes the first leg of a yard-to-yard move: the box leaves its slot on a YT with
     * situation OYY. The MIY order list row is updated, the planned destination may be re-planned
     * for VR blocks, and a follow-on MI order to the planned location is inserted or resequenced.
     * Returns 0 or -1, and nothing is written unless exactly one yard row exists.
     */
    public int doneJobOrderForMIOnChassis(JobOrderListDomain arg) {
        YardInContainerDomain	cyyCont = new YardInContainerDomain();
        HashMap					param = new HashMap();
        HashMap        			hashArg = new HashMap();
        String					usergroup = "";
        String					teamcode = "";
        String					situ = "OYY";
        String		    		location = "";
        String		    		equip = "";
        int						errorcode = 0;
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {
            String dateComplete = Integer.toString(DateTimeUtil.getDay());
            String timeComplete = DateTimeUtil.getTimeStr();

            cyyCont.setCyyContContno(arg.getJobOdrContno());

            ArrayList itemList = yardInContainerDao.getCyyContainer(cyyCont);

            if( itemList.size() == 1 ) {
                cyyCont = (YardInContainerDomain)itemList.get(0);

                ContainerHistoryDomain cycHist = new ContainerHistoryDomain();

               	param.put("orderno", cyyCont.getCyyContMiyorderno());
               	param.put("contno", arg.getJobOdrContno());
               	param.put("point", arg.getJobOdrPoint());
               	param.put("sequence", arg.getJobOdrSeqno());
               	param.put("location", cyyCont.getIndexLocation());
              	param.put("compdate", dateComplete);
              	param.put("comptime", timeComplete);
              	param.put("ytno", arg.getJobOdrYtno());
              	param.put("userid", arg.getUserid());

               	jobOrderListDao.updateCYMOrderListForOnChassis(param);

               	// The usage of the planned location's block decides whether to re-plan. Only VR
               	// asks the pre-plan service, and its location and machine are used only when the
               	// returned error code is exactly empty.
               	String usage = this.getBlockUsageByBlock(cyyCont.getIndexPlocation().split("-")[0]);
               	if("VR".equals(usage)) {
                   	// VR block: re-plan the in-yard location and machine
               		AlgorYardPlanParamDomain result = algorPrePlanLocationService.getInYardContainerAllocation(arg.getJobOdrContno(), (int)arg.getJobOdrPoint());

                    if("".equals(result.getRetErrorCode())) {
                    	location = result.getRetYardLocation();
                    	equip = result.getRetYardMachineNo();
                    }
            	}

                cyyCont.setCyyContCsituation(situ);
                cyyCont.setCyyContMachineid(arg.getJobOdrArmgc());
                cyyCont.setCyyContLastdate(dateComplete);
                cyyCont.setCyyContLasttime(timeComplete);
               	// An empty location keeps the planned location already on the yard row.
               	if(!"".equals(location)) {
               		cyyCont.setIndexPlocation(location);
               	}
                yardInContainerDao.updateCyyContainerForMIYOnChassis(cyyCont);

                cycHist.setCycHistSeq( containerHistoryDao.getMaxCycHistorySequence(arg.getJobOdrContno(), arg.getJobOdrPoint()));
                cycHist.setCycHistContno(arg.getJobOdrContno());
                cycHist.setCycHistPoint(arg.getJobOdrPoint());
                cycHist.setCycHistSituation(situ);
                cycHist.setCycHistDate(dateComplete);
                cycHist.setCycHistTime(timeComplete);
                cycHist.setCycHistLocation(arg.getIndexLocation());
                cycHist.setCycHistMachineid(arg.getJobOdrArmgc());
                cycHist.setCycHistUserid(arg.getUserid());

                containerHistoryDao.insertCycHistory(cycHist);

                // Pool name and YT travel come from the stored order because the caller's object
                // may not carry them. The queue name becomes the yard row's MIY order number.
                JobOrderListDomain order = this.getJobOrderList(arg);
                arg.setJobOdrPoolname(order.getJobOdrPoolname());
                arg.setJobOdrYtTravel(order.getJobOdrYtTravel());

                arg.setJobOdrQueuename(cyyCont.getCyyContMiyorderno());
                arg.setJobOdrYtQstatus("C");
                arg.setJobOdrYtStatus("C");
                arg.setJobOdrCompdate(dateComplete);
                arg.setJobOdrComptime(timeComplete);
                arg.setCyyContPlocation(cyyCont.getCyyContPlocation());
                arg.setJobOdrProgram("JobOrderListImpl.doneJobOrderForMIOnChassis");
                jobOrderListDao.updateJobOrderForComplete(arg);

                // When re-planning supplied no machine, the allocator is asked for one for an MI
                // job to the planned location. If it returns an error code, the machine stays
                // empty and the MI order is written without one.
                if("".equals(equip) ) {
                    AlgorYardPlanParamDomain yp = new AlgorYardPlanParamDomain();
                    yp.setContainerNo(arg.getJobOdrContno());
                    yp.setJobType("MI");
                    yp.setRetYardLocation(cyyCont.getIndexPlocation());
                    yp = algorYardPlanAllocatorService.getYardLocationAllocation(yp);

                    if("".equals(yp.getRetErrorCode())) {
                    	equip = yp.getRetYardMachineNo();
                    }
            	}


               	JobOrderListDomain mo = new JobOrderListDomain();
                mo.setJobOdrContno(arg.getJobOdrContno());
                mo.setJobOdrPoint(arg.getJobOdrPoint());
                mo.setJobOdrJobtype("MI");
                mo.setIndexLocation(cyyCont.getIndexPlocation());
                mo.setJobOdrPoolname(arg.getJobOdrPoolname());
                mo.setJobOdrArmgc(equip);

               	// The origin block is the first piece of the order's location, and the destination
               	// block the first piece of the planned location. Within one block, the MI follows
               	// the crane's latest ETW: ETW = that ETW (or now plus 000 when none) + the block's
               	// MO seconds, and ETC = ETW + the MI seconds. With MO 90 and MI 120, a latest time
               	// of 100000 gives ETW 100130 and ETC 100330.
               	String oBlock = arg.getIndexLocation().split("-")[0];
               	String dBlock = cyyCont.getCyyContPlocation().split("-")[0];
               	if(oBlock.equals(dBlock)) {
               		// same block: schedule the MI right after the machine's latest job
               		JobTimeDomain jt = jobOrderListDao.getKeyArmgcJobTime(oBlock);
                    String temp = NullChecker.fixNullString(jobOrderListDao.getMaxEtwForArmgc(arg.getJobOdrArmgc()));
                    if("".equals(temp)) {
                    	temp = dateComplete + timeComplete+"000";
                    }
                    String etwdatetime = this.getDateTimeAdd(temp, jt.getMo());
                    String etcdatetime = this.getDateTimeAdd(etwdatetime, jt.getMi());

                   	mo.setJobOdrJobstatus("A");
                    mo.setJobOdrEtwdate(etwdatetime.substring(0, 8));
                    mo.setJobOdrEtwtime(etwdatetime.substring(8));
                    mo.setJobOdrEtcdate(etcdatetime.substring(0, 8));
                    mo.setJobOdrEtctime(etcdatetime.substring(8, 14));
                    mo.setJobOdrRfidpos("C");
               	}


                // The insert branch sets job status Q and ETW to the completion time, replacing
                // the A status and ETW set above, while the ETC and rfidpos stay. The resequencing
                // branch blanks ETW and ETC instead.
                if( isExistMIOrder(arg) == false ) {
                	mo.setJobOdrSeqno(dateComplete + timeComplete);
                	mo.setJobOdrVessel(arg.getJobOdrVessel());
                	mo.setJobOdrVoyage(arg.getJobOdrVoyage());
	                mo.setJobOdrQueuename(arg.getJobOdrQueuename());
	                mo.setJobOdrPoolname(arg.getJobOdrPoolname());
	                mo.setJobOdrYtno(arg.getJobOdrYtno());
	                mo.setCyyContPlocation(arg.getCyyContPlocation());

	                // YT topos is the first five characters of the planned location, or the whole
	                // value when it is shorter.
	                if(mo.getIndexLocation().length() >= 5) {
	                    mo.setJobOdrYtTopos(mo.getIndexLocation().substring(0, 5));
	                } else {
	                    mo.setJobOdrYtTopos(mo.getIndexLocation());
	            	}

	                mo.setJobOdrForeafter(arg.getJobOdrForeafter());
	                mo.setJobOdrRffa(arg.getJobOdrRffa());
                	mo.setJobOdrJobstatus("Q");
                	mo.setJobOdrEtwdate(dateComplete);
                	mo.setJobOdrEtwtime(timeComplete+"000");
	                mo.setJobOdrYtTravel(arg.getJobOdrYtTravel());

                	jobOrderListDao.insertJobOrderList(mo);
                } else {
                	mo.setJobOdrRffa(arg.getJobOdrRffa());
                	mo.setJobOdrPoolname(arg.getJobOdrPoolname());
                	mo.setJobOdrEtwdate("");
                	mo.setJobOdrEtwtime("");
                	mo.setJobOdrEtcdate("");
                	mo.setJobOdrEtctime("");
                	mo.setJobOdrYtTravel(arg.getJobOdrYtTravel());
                	jobOrderListDao.updateJobOrderForResequencing(mo);
                }

                HashMap result = machineOperationDao.getUserGroup(arg.getUserid(), arg.getJobOdrArmgc());

                hashArg.put("lastdate", dateComplete);
                hashArg.put("lasttime", timeComplete);
                hashArg.put("machine", arg.getJobOdrArmgc());
                hashArg.put("jobdone", "Y");

                if (result != null) {
                    usergroup = (String) result.get("usergroup");
                    teamcode = (String)result.get("teamcode") ;
                    if ("RDT".equals(usergroup)) {
                        StringBuffer temp = new StringBuffer();
                        temp.append(arg.getJobOdrJobtype() + "^");
                        temp.append(arg.getUserid() + "^");
                        temp.append(arg.getIndexLocation().substring(0, 5) + "^");
                        temp.append(arg.getJobOdrVessel() + arg.getJobOdrVoyage()).append("^");
                        temp.append("").append("^");
                        temp.append("").append("^");
                        temp.append("").append("^");
                        temp.append(situ + "^");
                        hashArg.put("status", temp.toString());
                    }
                }

                machineOperationDao.updateMachineStatus(hashArg);

                MachineOperationDomain mch = new MachineOperationDomain();
                mch.setSequence(dateComplete + timeComplete);
                mch.setMachine(arg.getJobOdrArmgc());
                mch.setContno(arg.getJobOdrContno());
                mch.setCompDate(dateComplete);
                mch.setCompTime(timeComplete);
                mch.setIso(arg.getCyyContIso());
                mch.setOperator(arg.getCyyContOperator());
                mch.setStatus(arg.getCyyContStatus());
                mch.setCommodity(arg.getCyyContCommodity());
                mch.setContType(arg.getCyyContConttype());
                mch.setSituation(situ);
                mch.setUserid(arg.getUserid());
                mch.setUserteam(teamcode);
	            mch.setVessel(arg.getJobOdrVessel());
	            mch.setVoyage(arg.getJobOdrVoyage());
                mch.setLocation(arg.getIndexLocation());
                mch.setQueuename(arg.getJobOdrQueuename());
                mch.setJobtype(arg.getJobOdrJobtype());
                mch.setPoint(Integer.toString((int)arg.getJobOdrPoint()));

                machineOperationDao.insertMchOperation(mch);
            }

            txManager.commit(transStatus);
            return errorcode;
        } catch (Exception e) {
            txManager.rollback(transStatus);
            return -1;
        }
    }

    /**
     * Completes the second leg of a yard move, or an RH/AH rehandle: the box is placed at its new
     * slot with situation YYY. For non-AH jobs the MIY order quantities are advanced. Then the
     * terminal id, yard row, history and cyr rows are written, the order is completed and its
     * location propagated, and the machine status and operation logs follow. Returns 0 or -1, and
     * nothing is written unless exactly one yard row exists.
     */
    public int doneJobOrderForMIStacking(JobOrderListDomain arg) {
        YardInContainerDomain	cyyCont = new YardInContainerDomain();
        JobScheduleDomain		jsd = new JobScheduleDomain();
        ContainerMasterDomain	cycCont = new ContainerMasterDomain();
        HashMap					param = new HashMap();
        HashMap        			hashArg = new HashMap();
        String					usergroup = "";
        String					teamcode = "";
        String					situ = "YYY";
        String					allQty = "";
        String					compQty = "";
        int		        		qty = 0;
        int						errorcode = 0;
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {
            String dateComplete = Integer.toString(DateTimeUtil.getDay());
            String timeComplete = DateTimeUtil.getTimeStr();

            cyyCont.setCyyContContno(arg.getJobOdrContno());

            ArrayList itemList = yardInContainerDao.getCyyContainer(cyyCont);

            if( itemList.size() == 1 ) {
                cyyCont = (YardInContainerDomain)itemList.get(0);

                ContainerHistoryDomain cycHist = new ContainerHistoryDomain();

	            // AH jobs skip the MIY order bookkeeping. Quantities are read before this
	            // container is counted. With allQty 3 and compQty 2, compQty becomes 3, equal to
	            // allQty, so the order gets its completion stamp. With compQty 1 it becomes 2 and
	            // the stamps are cleared.
	            if( ("AH".equals(arg.getJobOdrJobtype()) == false) ) {
	               	param.put("orderno", cyyCont.getCyyContMiyorderno());
	               	allQty = jobOrderListDao.getAllQtyMIYOrder(param);
	               	compQty = jobOrderListDao.getCompQtyMIYOrder(param);
		               		
	               	param.put("contno", arg.getJobOdrContno());
	               	param.put("point", arg.getJobOdrPoint());
	               	param.put("sequence", arg.getJobOdrSeqno());
	               	param.put("location", arg.getIndexLocation());
	               	param.put("compdate", dateComplete);
	               	param.put("comptime", timeComplete);

	               	param.put("userid", arg.getUserid());
	               	
	               	// An order number starting ZZ has its list row deleted instead of marked as
	               	// stacked. A number shorter than two characters throws and ends in -1.
	               	if("ZZ".equals(cyyCont.getCyyContMiyorderno().substring(0, 2))) {
	               		jobOrderListDao.deleteCYMOrderList(param);
	               	} else {
	               		jobOrderListDao.updateCYMOrderListForStacking(param);
	               	}
	
	               	if(Integer.parseInt(allQty) > 0) {
	               		qty = Integer.parseInt(compQty) + 1;
	               		compQty = Integer.toString(qty);
	               		param.put("compqty", compQty);
		
	               		if(allQty.equals(compQty)) {
	               			param.put("compdate", dateComplete);
	               			param.put("comptime", timeComplete);
	               		} else {
		               		param.put("compdate", "");
		               		param.put("comptime", "");
	               		}
	               		jobOrderListDao.updateCYMOrder(param);
	               	}
	               	
	               	// Inside this branch, the schedule service always receives the completed count
	               	// for RHXX and this MIY order, even when allQty is 0 and compQty was not
	               	// incremented.
	               	jobScheduleService.updateCompQty("RHXX","",cyyCont.getCyyContMiyorderno(),Integer.parseInt(compQty),dateComplete+timeComplete);
	            }

                cycCont.setCycContContno(arg.getJobOdrContno());
                cycCont.setCycContPoint(arg.getJobOdrPoint());
	            // The terminal id comes from the first two characters of the new location, written
	            // alone through updateCycContainerTerminalID.
	            if (arg.getIndexLocation().length() >= 2) {
	            	cycCont.setCycContTmlid(NullChecker.fixNullString(jobOrderListDao
	                    .getTerminalIDByBlock(arg.getIndexLocation()
	                                          .substring(0, 2))));
	            }
	            containerMasterDao.updateCycContainerTerminalID(cycCont);
	            
                cyyCont.setCyyContCsituation(situ);
                cyyCont.setCyyContMachineid(arg.getJobOdrArmgc());
                cyyCont.setCyyContClocation(arg.getIndexLocation());
                cyyCont.setCyyContLastdate(dateComplete);
                cyyCont.setCyyContLasttime(timeComplete);

                // Substring test. RH and AH take the shuffling update, and AH also stamps the
                // order's vessel as the in-vessel. Every other job type takes the MIY stacking
                // update.
                if( "RH AH".contains(arg.getJobOdrJobtype()) ) {
                	if( "AH".equals(arg.getJobOdrJobtype())) {
                		cyyCont.setCyyContInvessel(arg.getJobOdrVessel());
                	}
                	yardInContainerDao.updateCyyContainerForShuffling( cyyCont );
                } else {
                	yardInContainerDao.updateCyyContainerForMIYStacking( cyyCont );
                }

                cycHist.setCycHistSeq( containerHistoryDao.getMaxCycHistorySequence(arg.getJobOdrContno(), arg.getJobOdrPoint()));
                cycHist.setCycHistContno(arg.getJobOdrContno());
                cycHist.setCycHistPoint(arg.getJobOdrPoint());
                cycHist.setCycHistSituation(situ);
                cycHist.setCycHistDate(dateComplete);
                cycHist.setCycHistTime(timeComplete);
                cycHist.setCycHistLocation(arg.getIndexLocation());
                cycHist.setCycHistMachineid(arg.getJobOdrArmgc());
                cycHist.setCycHistUserid(arg.getUserid());

                containerHistoryDao.insertCycHistory(cycHist);

                if( "R".equals(arg.getCyyContCommodity().substring(0, 1)) ) {
                	arg.setCycContEditemp(NullChecker.fixNullString(containerMasterDao.getCycContEditemp(cycCont)));
                	// AH stacking records RIW on the cyr row, and every other job type records
                	// PIW.
                	if("AH".equals(arg.getJobOdrJobtype())) {
                	insertCyrMasterForStack(arg.getJobOdrContno(), String.format("%d", (int)arg.getJobOdrPoint()), 
	            		arg.getCycContEditemp() , arg.getIndexLocation(), true);
                	} else {
                	    insertCyrMasterForStack(arg.getJobOdrContno(), String.format("%d", (int)arg.getJobOdrPoint()), 
                	            arg.getCycContEditemp() , arg.getIndexLocation());
                	}
                }

                JobOrderListDomain order = this.getJobOrderList(arg);
                arg.setJobOdrPoolname(order.getJobOdrPoolname());
                arg.setJobOdrYtTravel(order.getJobOdrYtTravel());
                arg.setJobOdrYtQstatus("C");
                arg.setJobOdrYtStatus("C");
                arg.setJobOdrCompdate(dateComplete);
                arg.setJobOdrComptime(timeComplete);
                arg.setJobOdrProgram("JobOrderListImpl.doneJobOrderForMIStacking");
                jobOrderListDao.updateJobOrderForComplete(arg);

                // Runs after the order is completed, so the order and vessel plan rows carry the
                // new location.
                updateLocationByShuffling(arg);

                HashMap result = machineOperationDao.getUserGroup(arg.getUserid(), arg.getJobOdrArmgc());

                hashArg.put("lastdate", dateComplete);
                hashArg.put("lasttime", timeComplete);
                hashArg.put("machine", arg.getJobOdrArmgc());
                hashArg.put("jobdone", "Y");

                if (result != null) {
                    usergroup = (String) result.get("usergroup");
                    teamcode = (String)result.get("teamcode") ;
                    if ("RDT".equals(usergroup)) {
                        StringBuffer temp = new StringBuffer();
                        temp.append(arg.getJobOdrJobtype() + "^");
                        temp.append(arg.getUserid() + "^");
                        temp.append(arg.getIndexLocation().substring(0, 5) + "^");
                        temp.append(arg.getJobOdrVessel() + arg.getJobOdrVoyage()).append("^");
                        temp.append("").append("^");
                        temp.append("").append("^");
                        temp.append("").append("^");
                        temp.append(situ + "^");
                        hashArg.put("status", temp.toString());
                    }
                }

                machineOperationDao.updateMachineStatus(hashArg);

                MachineOperationDomain mch = new MachineOperationDomain();
                mch.setSequence(dateComplete + timeComplete);
                mch.setMachine(arg.getJobOdrArmgc());
                mch.setContno(arg.getJobOdrContno());
                mch.setCompDate(dateComplete);
                mch.setCompTime(timeComplete);
                mch.setIso(arg.getCyyContIso());
                mch.setOperator(arg.getCyyContOperator());
                mch.setStatus(arg.getCyyContStatus());
                mch.setCommodity(arg.getCyyContCommodity());
                mch.setContType(arg.getCyyContConttype());
                mch.setSituation(situ);
                mch.setUserid(arg.getUserid());
                mch.setUserteam(teamcode);
	            mch.setVessel(arg.getJobOdrVessel());
	            mch.setVoyage(arg.getJobOdrVoyage());
                mch.setLocation(arg.getIndexLocation());
                mch.setQueuename(arg.getJobOdrQueuename());
                mch.setJobtype(arg.getJobOdrJobtype());
                mch.setPoint(Integer.toString((int)arg.getJobOdrPoint()));

                machineOperationDao.insertMchOperation(mch);

                // Same YT logging as discharge: the driver is the second ^ piece of the YT status,
                // and the record is inserted only if none exists for this order.
                if (arg.getJobOdrYtno() != null && !"".equals(NullChecker.fixNullString(arg.getJobOdrYtno()))) {
                    mch.setMachine(arg.getJobOdrYtno());
                    String mchStatus = NullChecker.fixNullString(machineOperationDao.getStatusFieldForMachine(arg.getJobOdrYtno()));

                    if(!"".equals(mchStatus)) {
                    	String[] aryMchStatus = mchStatus.split("\\^");
                    	if(aryMchStatus.length > 1) {
	                    	String driverYT = aryMchStatus[1];

				            HashMap mapYT = machineOperationDao.getUserGroup(driverYT, arg.getJobOdrYtno());
				            String groupYT = "";
				            String teamYT = "";

				            if (mapYT != null) {
				            	groupYT = (String) mapYT.get("usergroup");
				            	teamYT = (String) mapYT.get("teamcode");
				            }

				            mch.setVessel(arg.getJobOdrVessel());
				            mch.setVoyage(arg.getJobOdrVoyage());
				            mch.setUserid(driverYT);
				            mch.setUserteam(teamYT);
				            mch.setLocation(arg.getJobOdrLocation());
				            mch.setYttravel(arg.getJobOdrYtTravel());
				            mch.setQueuename(arg.getJobOdrQueuename());
				            mch.setJobtype(arg.getJobOdrJobtype());
				            mch.setPoint(Integer.toString((int)arg.getJobOdrPoint()));

				            ArrayList<MachineOperationDomain> aryOper = machineOperationDao.getMchOperationForOrder(mch);

				            if(aryOper.size() == 0) {
				            	machineOperationDao.insertMchOperation(mch);
				            }
                    	}
                    }
                }
            }

            txManager.commit(transStatus);
            return errorcode;
        } catch (Exception e) {
            txManager.rollback(transStatus);
            return -1;
        }
    }


    /**
     * Puts a container that was lifted onto a chassis for gate out back into the yard. It needs
     * exactly one yard row in situation OYG; otherwise the code is 91, or 1 when there is no row.
     * With more than one row nothing happens and 0 is returned. Non-zero codes roll back, and a
     * gate failure returns -1.
     */
    public int doneJobOrderForGateOutCancel(JobOrderListDomain arg) {
        YardInContainerDomain cyyCont = new YardInContainerDomain();
        String situ = "YYY";
        String usergroup = "";
        String teamcode = "";
        HashMap hashArg = new HashMap();
        int     errorcode = 0;
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {
            String dateComplete = Integer.toString(DateTimeUtil.getDay());
            String timeComplete = DateTimeUtil.getTimeStr();

            cyyCont.setCyyContContno(arg.getJobOdrContno());

            ArrayList itemList = yardInContainerDao.getCyyContainer(cyyCont);

            if( itemList.size() == 1 ) {
                cyyCont = (YardInContainerDomain)itemList.get(0);

                if( "OYG".equals(cyyCont.getCyyContCsituation())) {
                    ContainerMasterDomain cycCont = new ContainerMasterDomain();
                    ContainerHistoryDomain cycHist = new ContainerHistoryDomain();

                    cycCont.setCycContContno(arg.getJobOdrContno());
                    cycCont.setCycContPoint(arg.getJobOdrPoint());
                    // The master row is reset by updateCycContainerForCancel. Then the QYG history
                    // entry is deleted before a fresh YYY entry is added with the next history
                    // sequence.
                    containerMasterDao.updateCycContainerForCancel(cycCont);

                    cycHist.setCycHistContno(arg.getJobOdrContno());
                    cycHist.setCycHistPoint(arg.getJobOdrPoint());
                    cycHist.setCycHistSituation("QYG");
                    containerHistoryDao.deleteCycHistoryForCancel(cycHist);

                    cycHist.setCycHistSeq(containerHistoryDao.getMaxCycHistorySequence(arg.getJobOdrContno(), arg.getJobOdrPoint()));
                    cycHist.setCycHistContno(arg.getJobOdrContno());
                    cycHist.setCycHistPoint(arg.getJobOdrPoint());
                    cycHist.setCycHistSituation(situ);
                    cycHist.setCycHistDate(dateComplete);
                    cycHist.setCycHistTime(timeComplete);
                    cycHist.setCycHistLocation(arg.getIndexLocation());
                    cycHist.setCycHistMachineid(arg.getJobOdrArmgc());
                    cycHist.setCycHistUserid(arg.getUserid());

                    containerHistoryDao.insertCycHistory(cycHist);

                    cyyCont.setCyyContClocation(arg.getIndexLocation());
                    cyyCont.setCyyContMachineid(arg.getJobOdrArmgc());
                    cyyCont.setCyyContCsituation(situ);
                    // The truck registration from the order is copied onto the yard row along with
                    // the restored location and situation.
                    cyyCont.setCyyContRegono( arg.getJobOdrRegono() );
                    cyyCont.setCyyContLastdate(dateComplete);
                    cyyCont.setCyyContLasttime(timeComplete);

                    yardInContainerDao.updateCyyContainerForGateOutCancel(cyyCont);

                    arg.setJobOdrYtQstatus("C");
                    arg.setJobOdrYtStatus("C");
		            arg.setJobOdrCompdate(dateComplete);
		            arg.setJobOdrComptime(timeComplete);
		            arg.setJobOdrProgram("JobOrderListImpl.doneJobOrderForGateOutCancel");
                    jobOrderListDao.updateJobOrderForComplete(arg);

                    HashMap result = machineOperationDao.getUserGroup(arg.getUserid(), arg.getJobOdrArmgc());

                    hashArg.put("lastdate", dateComplete);
                    hashArg.put("lasttime", timeComplete);
                    hashArg.put("machine", arg.getJobOdrArmgc());
                    hashArg.put("jobdone", "Y");

                    if (result != null) {
                        usergroup = (String) result.get("usergroup");
                        teamcode = (String)result.get("teamcode") ;
                        if ("RDT".equals(usergroup)) {
                            StringBuffer temp = new StringBuffer();
                            temp.append(arg.getJobOdrJobtype() + "^");
                            temp.append(arg.getUserid() + "^");
                            temp.append(arg.getIndexLocation().substring(0, 5) + "^");
                            temp.append(arg.getJobOdrVessel() + arg.getJobOdrVoyage()).append("^");
                            temp.append("").append("^");
                            temp.append("").append("^");
                            temp.append("").append("^");
                            temp.append(situ + "^");
                            hashArg.put("status", temp.toString());
                        }
                    }

                    machineOperationDao.updateMachineStatus(hashArg);

                    MachineOperationDomain mch = new MachineOperationDomain();
                    mch.setSequence(dateComplete + timeComplete);
                    mch.setMachine(arg.getJobOdrArmgc());
                    mch.setContno(arg.getJobOdrContno());
                    mch.setCompDate(dateComplete);
                    mch.setCompTime(timeComplete);
                    mch.setIso(arg.getCyyContIso());
                    mch.setOperator(arg.getCyyContOperator());
                    mch.setStatus(arg.getCyyContStatus());
                    mch.setCommodity(arg.getCyyContCommodity());
                    mch.setContType(arg.getCyyContConttype());
                    mch.setSituation(situ);
                    mch.setUserid(arg.getUserid());
                    mch.setUserteam(teamcode);
                    mch.setVessel(arg.getJobOdrVessel());
                    mch.setVoyage(arg.getJobOdrVoyage());
                    mch.setLocation(arg.getIndexLocation());
                    mch.setJobtype(arg.getJobOdrJobtype());
                    mch.setPoint(Integer.toString((int)arg.getJobOdrPoint()));

                    machineOperationDao.insertMchOperation(mch);
                    
                    // notify the gate; roll back on failure
    	            try{
    	            	gateAdminService.setToOutGateMissionByJobEndforIn(arg.getJobOdrContno(),(int)arg.getJobOdrPoint()+"");
    		        }catch(Exception e){
    		        	e.printStackTrace();
    		        	log.error("JobOrderListImpl.gateAdminService.doneJobOrderForGateOutCancel(\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd) Error :"+e.getMessage());
    		            txManager.rollback(transStatus);
    		            return -1;
    		        }
                } else {
                	errorcode = 91;
                }
            } else if(itemList.size() == 0){
            	errorcode = 1;
            }

            // Commit only for code 0. Codes 1 and 91 roll back, although no writes precede them.
            if(errorcode == 0) {
            	txManager.commit(transStatus);
            } else {
                txManager.rollback(transStatus);
            }
            return errorcode;
        } catch(Exception e) {
            txManager.rollback(transStatus);
            return -1;
        }
    }


    /**
     * Mirrors gate-out cancel for a loaded container. The yard row must be in OYS, otherwise code
     * 91. The OYS history entry is removed and replaced by YYY, and the YT gets an operation
     * record with its travel read by getYTTravelForOrder. A missing yard row returns 0 with
     * nothing written, where gate-out cancel returns 1.
     */
    public int doneJobOrderForLoadingCancel(JobOrderListDomain arg) {
        YardInContainerDomain cyyCont = new YardInContainerDomain();
        String situ = "YYY";
        String usergroup = "";
        String teamcode = "";
        HashMap hashArg = new HashMap();
        int     errorcode = 0;
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {
            String dateComplete = Integer.toString(DateTimeUtil.getDay());
            String timeComplete = DateTimeUtil.getTimeStr();

            cyyCont.setCyyContContno(arg.getJobOdrContno());

            ArrayList itemList = yardInContainerDao.getCyyContainer(cyyCont);

            if( itemList.size() == 1 ) {
                cyyCont = (YardInContainerDomain)itemList.get(0);

                if( "OYS".equals(cyyCont.getCyyContCsituation()) ) {
                    ContainerMasterDomain cycCont = new ContainerMasterDomain();
                    ContainerHistoryDomain cycHist = new ContainerHistoryDomain();

                    cycCont.setCycContContno(arg.getJobOdrContno());
                    cycCont.setCycContPoint(arg.getJobOdrPoint());
                    containerMasterDao.updateCycContainerForCancel(cycCont);

                    cycHist.setCycHistContno(arg.getJobOdrContno());
                    cycHist.setCycHistPoint(arg.getJobOdrPoint());
                    cycHist.setCycHistSituation("OYS");
                    containerHistoryDao.deleteCycHistoryForCancel(cycHist);

                    cycHist.setCycHistSeq( containerHistoryDao.getMaxCycHistorySequence(arg.getJobOdrContno(), arg.getJobOdrPoint()));
                    cycHist.setCycHistContno(arg.getJobOdrContno());
                    cycHist.setCycHistPoint(arg.getJobOdrPoint());
                    cycHist.setCycHistSituation(situ);
                    cycHist.setCycHistDate(dateComplete);
                    cycHist.setCycHistTime(timeComplete);
                    cycHist.setCycHistLocation(arg.getIndexLocation());
                    cycHist.setCycHistMachineid(arg.getJobOdrArmgc());
                    cycHist.setCycHistUserid(arg.getUserid());

                    containerHistoryDao.insertCycHistory(cycHist);

                    cyyCont.setCyyContClocation(arg.getIndexLocation());
                    cyyCont.setCyyContMachineid(arg.getJobOdrArmgc());
                    cyyCont.setCyyContCsituation(situ);
                    cyyCont.setCyyContRegono(arg.getJobOdrRegono());
                    cyyCont.setCyyContLastdate(dateComplete);
                    cyyCont.setCyyContLasttime(timeComplete);

                    yardInContainerDao.updateCyyContainerForLoadingCancel(cyyCont);

                    arg.setJobOdrYtQstatus("C");
                    arg.setJobOdrYtStatus("C");
		            arg.setJobOdrCompdate(dateComplete);
		            arg.setJobOdrComptime(timeComplete);
		            arg.setJobOdrProgram("JobOrderListImpl.doneJobOrderForLoadingCancel");
	                jobOrderListDao.updateJobOrderForComplete(arg);

                    HashMap result = machineOperationDao.getUserGroup(arg.getUserid(), arg.getJobOdrArmgc());

                    hashArg.put("lastdate", dateComplete);
                    hashArg.put("lasttime", timeComplete);
                    hashArg.put("machine", arg.getJobOdrArmgc());
                    hashArg.put("jobdone", "Y");

                    if (result != null) {
                        usergroup = (String) result.get("usergroup");
                        teamcode = (String)result.get("teamcode") ;
                        if ("RDT".equals(usergroup)) {
                            StringBuffer temp = new StringBuffer();
                            temp.append(arg.getJobOdrJobtype() + "^");
                            temp.append(arg.getUserid() + "^");
                            temp.append(arg.getIndexLocation().substring(0, 5) + "^");
                            temp.append(arg.getJobOdrVessel() + arg.getJobOdrVoyage()).append("^");
                            temp.append("").append("^");
                            temp.append("").append("^");
                            temp.append("").append("^");
                            temp.append(situ + "^");
                            hashArg.put("status", temp.toString());
                        }
                    }

                    machineOperationDao.updateMachineStatus(hashArg);

                    MachineOperationDomain mch = new MachineOperationDomain();
                    mch.setSequence(dateComplete + timeComplete);
                    mch.setMachine(arg.getJobOdrArmgc());
                    mch.setContno(arg.getJobOdrContno());
                    mch.setCompDate(dateComplete);
                    mch.setCompTime(timeComplete);
                    mch.setIso(arg.getCyyContIso());
                    mch.setOperator(arg.getCyyContOperator());
                    mch.setStatus(arg.getCyyContStatus());
                    mch.setCommodity(arg.getCyyContCommodity());
                    mch.setContType(arg.getCyyContConttype());
                    mch.setSituation(situ);
                    mch.setUserid(arg.getUserid());
                    mch.setUserteam(teamcode);
                    mch.setVessel(arg.getJobOdrVessel());
                    mch.setVoyage(arg.getJobOdrVoyage());
                    mch.setLocation(arg.getIndexLocation());
                    mch.setQueuename(arg.getJobOdrQueuename());
                    mch.setJobtype(arg.getJobOdrJobtype());
                    mch.setPoint(Integer.toString((int)arg.getJobOdrPoint()));

                   machineOperationDao.insertMchOperation(mch);

                    if (arg.getJobOdrYtno() != null && !"".equals(NullChecker.fixNullString(arg.getJobOdrYtno()))) {
                        mch.setMachine(arg.getJobOdrYtno());

                        // When the YT status gives fewer than two ^ pieces, the YT record is
                        // skipped. Unlike discharge, queue name, job type and point stay as set
                        // for the crane record.
                        String[] aryMchStatus = NullChecker.fixNullString(machineOperationDao.getStatusFieldForMachine(arg.getJobOdrYtno())).split("\\^");
                        if(aryMchStatus.length > 1) {
                        String driverYT = aryMchStatus[1];

                        HashMap mapYT = machineOperationDao.getUserGroup(driverYT, arg.getJobOdrYtno());
                        String groupYT = "";
                        String teamYT = "";

                        if (mapYT != null) {
                        	groupYT = (String) mapYT.get("usergroup");
                        	teamYT = (String) mapYT.get("teamcode");
                        }

                        String travelYT = getYTTravelForOrder(arg.getJobOdrContno(), (int)arg.getJobOdrPoint(), arg.getJobOdrJobtype());

                        mch.setVessel(arg.getJobOdrVessel());
                        mch.setVoyage(arg.getJobOdrVoyage());
                        mch.setUserid(driverYT);
                        mch.setUserteam(teamYT);
                        mch.setLocation(arg.getJobOdrLocation());
                        mch.setYttravel(travelYT);
                        ArrayList<MachineOperationDomain> aryOper = machineOperationDao.getMchOperationForOrder(mch);

                        if(aryOper.size() == 0) {
                        	machineOperationDao.insertMchOperation(mch);
                        }
                        }
                    }
                } else {
                	errorcode = 91;
                }
            } else if(itemList.size() == 0){
            }

            if(errorcode == 0) {
            	txManager.commit(transStatus);
            } else {
                txManager.rollback(transStatus);
            }
            return errorcode;
        } catch(Exception e) {
            txManager.rollback(transStatus);
            return -1;
        }
    }


    /**
     * Slot count from the first character of an ISO code or size: 2 means one slot, and any other
     * digit two. 22G1 gives 1 and 45G1 gives 2. A non-digit first character throws
     * NumberFormatException, and an empty string throws StringIndexOutOfBoundsException.
     */
    private int getSlotCount(String cntrSize) {
    	int slotCount = 0;

        switch(Integer.parseInt(cntrSize.substring(0,1))) {
            case 2:
                slotCount = 1;
                break;
            default:
            	slotCount = 2;
                break;
        }
        return slotCount;
    }
    
    
    /**
     * Returns 0 when a container of the given size and commodity may be placed at location, and
     * otherwise a code. 5 means the bay's private flag is X. 32 means the commodity is neither the
     * bay's (or block's) main commodity nor in its comma list. 31 means the commodity is empty but
     * row and tier are given. The private value itself comes back when a numeric private setting
     * has a different slot count. 21 means a size clash with a neighbouring stack, and 24 means
     * the slot or a higher tier is occupied.
     */
    public int checkValidYardLocation(String location, String cntrSize, String cntrClass, String commodity) {
        int         countLocation = 0;
        String  	block = "";
        int		bay = 0;
        int     bayIndex = 0;
        int     row = 0;
        int     tier = 0;
        String      yardPrivate = "";
        String      yardMClass = "";
        String      yardAClass = "";
        String      yardMCommodity = "";
        String      yardACommodity = "";
        String      temp = "";
        int      	errorcode = 0;
        
        int startBay = 0;
        int endBay = 0;
        int lengthISO = 0;
        HashMap		arg = new HashMap();
        int stackBay = 0;
        int stackBayIndex = 0;
        int stackTier = 0;
        int tempISOLength = 0;        
        int countTier = 0;

        // Parsing falls through from the most specific piece. AB-05-03-2 has three dashes, giving
        // tier 2, row 3, bay 5 and block AB. AB-05 gives only bay 5 and block AB. With no dash,
        // bay, row and tier stay 0. More than three dashes match no case and leave the block
        // empty.
        countLocation = StringHandler.getDelimCount(location, "-");
        switch(countLocation) {
            case 3:
            	tier = Integer.parseInt(StringHandler.getPieceStr(location, "-", 3));
            case 2:
            	row = Integer.parseInt(StringHandler.getPieceStr(location, "-", 2));
            case 1:
            	bay = Integer.parseInt(StringHandler.getPieceStr(location, "-", 1));
            case 0:
            	block = StringHandler.getPieceStr(location, "-", 0);
                break;
        }

        if(countLocation > 0) {
        	// With a bay present, the bay row supplies the private flag and the commodities; bay
        	// index = round(bay/2), so bays 05 and 06 both map to 3. A block-only location checks
        	// the block's commodities, and yardPrivate stays empty.
        	bayIndex = (int) Math.round(bay / 2d);
            // yard bay check
            YardBayDomain yardBay = yardBayDao.getCdyYardBay(block,bayIndex);
            yardPrivate = yardBay.getCdyYbayPrivate();
            yardMCommodity = yardBay.getCdyYbayMcommodity();
            yardACommodity = yardBay.getCdyYbayAcommodity();
        } else {
            // yard block check
            YardBlockDomain yardBlock;
            
            yardBlock = yardBlockDao.getCdyYardBlock(block);
            yardMCommodity = yardBlock.getCdyYblkMcommodity();
            yardACommodity = yardBlock.getCdyYblkAcommodity(); 
        }
          
        // A private value of X blocks every placement with code 5.
        if(  "X".equals(yardPrivate) == false ) {
        	if( "".equals(commodity) == false ) {
        		if( commodity.equals(yardMCommodity) == false ) {
        			boolean checkFlag = false;
        			int countDelim = StringHandler.getDelimCount(yardACommodity, ",");
        			// The comma list is scanned as getDelimCount+1 pieces. A match allows a
        			// commodity other than the main one.
        			for( int i = 0; i <= countDelim; i++ ) {
        				temp = StringHandler.getPieceStr(yardACommodity, ",", i);
        				if(  commodity.equals(temp) ) {
        					checkFlag = true;
        					break;
        				}
        			}
        			if( checkFlag == false ) {
        				errorcode = 32;
				    }
        		}
        	} else {
	        	// An empty commodity is rejected with 31 only for a full slot, where row and tier
	        	// are both above 0.
	        	if( row > 0 && tier > 0 ) {
	        		errorcode = 31;
	        	}
        	}
        	
        	// Size checks run only when cntrSize is given and the commodity checks passed. A
        	// positive numeric private value goes through getSlotCount. If its count differs from
        	// the container's, that value is returned: private 45 against a 22G1 box returns 45.
        	if( cntrSize.equals("") == false && errorcode == 0 ) {
        		boolean checkFlag = false;
        		lengthISO = getSlotCount(cntrSize);
        		
	        	if (  yardPrivate.equals("") == false && Integer.parseInt(yardPrivate) > 0 ) {
	        		if (getSlotCount(yardPrivate) != lengthISO ) {
	        			errorcode = Integer.parseInt(yardPrivate);
	        		}
	        	}

	        	if ( errorcode == 0 ) {
		        	// Scan window of bay numbers: startBay = (bayIndex-1)*2, or 1 for index 1, and
		        	// endBay = (bayIndex+slots-1)*2. Bay 05 (index 3) gives 4 to 6 for a one-slot
		        	// box and 4 to 8 for a two-slot box. The row is zero-padded to two digits.
		        	startBay = ((bayIndex == 1)?1:(bayIndex-1)*2);
		        	endBay = (bayIndex+lengthISO-1)*2;	        	
		        	arg.put("block", block);
		        	arg.put("row", String.format("%02d", row));
		        	arg.put("startbay", startBay);
		        	arg.put("endbay", endBay);
		        	        	    	        	
		            ArrayList itemList = yardInContainerDao.getListContainerWithLocation(arg);
		            int itemListsize = itemList.size(); 
		            if( itemListsize > 0 ) {
		            	// The scan stops at the first positive code. Each stacked container's bay
		            	// index and tier come from its current location, whose second and fourth
		            	// pieces must be numeric.
		            	for ( int i = 0; (i < itemListsize) && (errorcode <= 0); i++ ) {
		            		YardInContainerDomain cyyCont = (YardInContainerDomain)itemList.get(i);
		            		tempISOLength = getSlotCount(cyyCont.getCyyContIso());
		            		String tempLocation = cyyCont.getCyyContClocation();
		            		stackBay = Integer.parseInt(StringHandler.getPieceStr(tempLocation, "-", 1));
		            		stackBayIndex = (int) Math.round(stackBay / 2d);
		            		stackTier = Integer.parseInt(StringHandler.getPieceStr(tempLocation, "-", 3));	    
		            		
		            		// Offset of the stacked container's bay index from the target. One or
		            		// two indexes behind clashes only if that box takes two slots. The
		            		// same index clashes when slot counts differ, and with a tier given it
		            		// returns 24 if a box sits at or above the target tier. One ahead
		            		// clashes when the new box itself takes two slots.
		            		switch ( stackBayIndex - bayIndex) {
		            		case -2:
		            		case -1:
		            			if ( tempISOLength > 1 ) {
		            				errorcode = 21;
		            			}
		            			break;
		            		case 0:
		            			if ( tempISOLength != lengthISO ) {
		            				errorcode = 21;
		            			}
			    	        	if ( tier > 0 ) {
					            	if( stackTier >= tier ) {
			    	            		errorcode = 24;
					            	}
			    	        		if( stackTier == (tier - 1) ){
			    	        			checkFlag = true;
			    	        		}
			    	        	}    		        			
		            			break;
		            		case 1:
	  	        			if ( lengthISO > 1) {
	  	        				errorcode = 21;
	  	        			}
	  	        			break;
		            		}	            		
		            	}		
		            }
	        	}
        	}
        } else {
        	errorcode = 5;
        }
        return errorcode;
    }
    
    
    /**
     * Merges new values into the machine's ^-separated status of eight pieces: job type, user,
     * tally id, vessel+voyage, jobbay+holddeck, situation, group and tc mode. A non-null map value
     * replaces its piece and a null keeps the stored one. vessel/voyage and jobbay/holddeck are
     * replaced only when both halves are non-null. Stored J^U^T^VV^B^S^G^M with a map holding only
     * userid X becomes J^X^T^VV^B^S^G^M.
     */
    public void updateMachineStatus(HashMap arg) throws DataAccessException {
        HashMap result = new HashMap();
        StringBuffer temp = new StringBuffer();
        String status = "";
        String jobtype = (String) arg.get("jobtype");
        String userid = (String) arg.get("userid");
        String vessel = (String) arg.get("vessel");
        String voyage = (String) arg.get("voyage");
        String jobbay = (String) arg.get("jobbay");
        String holddeck = (String) arg.get("holddeck");
        String situ = (String) arg.get("situ");
        String group = (String) arg.get("group");
        String equ = (String) arg.get("machine");
        String tcmode = (String) arg.get("tcmode");
        String tallyid = (String) arg.get("tallyid");

        result = machineOperationDao.getMachineStatus(arg);

        if (result != null) {
            status = (String) result.get("status");
            if (jobtype != null) {
                temp.append(jobtype + "^");
            } else {
                temp.append(StringHandler.getPieceStr(status, "^", 0)).append("^");
            }
            if (userid != null) {
                temp.append(userid + "^");
            } else {
                temp.append(StringHandler.getPieceStr(status, "^", 1)).append("^");
            }
            if (tallyid != null) {
                temp.append(tallyid + "^");
            } else {
                temp.append(StringHandler.getPieceStr(status, "^", 2)).append("^");
            }
            if (vessel != null && voyage != null) {
                temp.append(vessel + voyage + "^");
            } else {
                temp.append(StringHandler.getPieceStr(status, "^", 3)).append("^");
            }
            if (jobbay != null && holddeck != null) {
                temp.append(jobbay + holddeck + "^");
            } else {
                temp.append(StringHandler.getPieceStr(status, "^", 4)).append("^");
            }
            if (situ != null) {
                temp.append(situ).append("^");
            } else {
                temp.append(StringHandler.getPieceStr(status, "^", 5)).append("^");
            }
            if (group != null) {
                temp.append(group).append("^");
            } else {
                temp.append(StringHandler.getPieceStr(status, "^", 6)).append("^");
            }
            if (tcmode != null) {
                temp.append(tcmode);
            } else {
                temp.append(StringHandler.getPieceStr(status, "^", 7));
            }
        } else {
            // With no stored status, every piece comes from the map, and Java string concatenation
            // writes a missing value as the text null.
            temp.append(jobtype + "^");
            temp.append(userid + "^");
            temp.append(tallyid + "^");
            temp.append(vessel + voyage + "^");
            temp.append(jobbay + holddeck + "^");
            temp.append(situ + "^");
            temp.append(group + "^");
            temp.append(tcmode);
        }
        // The merged string is written as status, and status2 carries tcmode alone, so the DAO
        // gets both in the same map the caller passed, which is left modified.
        arg.put("status", temp.toString());
        arg.put("status2", (String) arg.get("tcmode"));
        machineOperationDao.updateMachineStatus(arg);
    }    

    public HashMap<String, String> getOpusSystemTime(HashMap arg) {
        return jobOrderListDao.getOpusSystemTime(arg);
    }
    
    /**
     * Returns false when getNoWorkBay counts any entry for the block, bay and row. Bay and row
     * must be numeric text, and the count string must parse as an int.
     */
    public boolean isWorkableSlot(String block, String bay, String row) {
    	HashMap arg = new HashMap();

        arg.put("block", block);
        arg.put("bay", Integer.parseInt(bay));
        arg.put("row", Integer.parseInt(row));
        String result = jobOrderListDao.getNoWorkBay(arg);
        int cnt = Integer.parseInt(result);
        
        if (cnt > 0) return false;
        else return true;
    }
    
    public JobOrderListDomain selectTargetJobOrder(String key) {
    	return jobOrderListDao.selectTargetJobOrder(key);
    }
    
    /**
     * Records a container moved to location outside any job. The yard row becomes YYY with no
     * machine and in-vessel ATRH, a history row is added and the job orders get the new location,
     * all in one transaction. Returns true on commit and false after rollback. When the lookup
     * does not return exactly one row, the fresh domain with only the container number and these
     * values is written.
     */
    public boolean rehandleContainer(String contno, String location, String userid) {
    	ContainerHistoryDomain cycHist = new ContainerHistoryDomain();        	
    	YardInContainerDomain cyyCont = new YardInContainerDomain();
    	TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
    	
        try { 
        	String dateComplete = Integer.toString(DateTimeUtil.getDay());
            String timeComplete = DateTimeUtil.getTimeStr();

            cyyCont.setCyyContContno(contno);
            ArrayList<YardInContainerDomain> cyyConts = yardInContainerDao.getCyyContainer(cyyCont);
            int sizeOfArray = cyyConts.size();

            if (sizeOfArray == 1) {
            	cyyCont = cyyConts.get(0);  
            }
                    
        	cyyCont.setCyyContClocation(location);
        	cyyCont.setCyyContCsituation("YYY");
        	cyyCont.setCyyContMachineid("");
        	cyyCont.setCyyContInvessel("ATRH");
        	cyyCont.setCyyContLastdate(dateComplete);
        	cyyCont.setCyyContLasttime(timeComplete);
        	
        	// Update the yard container as shuffled
            yardInContainerDao.updateCyyContainerForShuffling(cyyCont);

            // Insert container history
            cycHist.setCycHistContno(contno);        	
        	cycHist.setCycHistPoint(cyyCont.getCyyContPoint());
    		cycHist.setCycHistSeq(containerHistoryDao.getMaxCycHistorySequence(contno,cyyCont.getCyyContPoint()));
    		cycHist.setCycHistSituation("YYY");
    		cycHist.setCycHistDate(dateComplete);
    		cycHist.setCycHistTime(timeComplete);
    		cycHist.setCycHistLocation(location);
    		cycHist.setCycHistMachineid("");
    		cycHist.setCycHistUserid(userid);
        	containerHistoryDao.insertCycHistory(cycHist);
        	
            JobOrderListDomain order = new JobOrderListDomain();
            order.setJobOdrContno(contno);
            order.setJobOdrPoint(cyyCont.getCyyContPoint());
            order.setIndexLocation(location);
            order.setJobOdrProgram("JobOrderListImpl.rehandleContainer");

            jobOrderListDao.updateJobOrderByLocationChange( order );
        	
            txManager.commit(transStatus);
            return true;
        } catch(Exception e) { 
        	txManager.rollback(transStatus);
        	return false;
        }
    }
    
    /**
     * One DAO update in its own transaction, with true on commit and false after rollback.
     */
    public boolean updateYTOrderForManual(HashMap hm) {    	
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager); 
        try {
        	jobOrderListDao.updateYTOrderForManual(hm);
        	
        	txManager.commit(transStatus);
        	return true;
        } catch(Exception e) {
        	txManager.rollback(transStatus);
        	return false;
        }
    }

    /**
     * No transaction here, and any exception gives false.
     */
    public boolean updateYTReady(JobOrderListDomain dm) {
        try {
        	dm.setJobOdrProgram("JobOrderListImpl.updateYTReady");
        	jobOrderListDao.updateYTReady(dm);
        	return true;
        } catch(Exception e) {
        	return false;
        }
    }


    
    /**
     * Returns Y when the bay's pbayrf equals doorDirection and the machine's rotate flag is not Y,
     * and empty otherwise. The bay index is round(bay/2), so AB-07 gives index 4. An empty pbayrf
     * counts as F. A location without a '-' returns empty at once.
     */
    public String needRotate(String location, String doorDirection, String armgc) {
        String result = "";
        String[] locAry = location.split("-");
        if(locAry.length > 1) {
            YardBayDomain yb = yardBayDao.getCdyYardBay(locAry[0].trim(), (int) Math.round(Integer.parseInt(locAry[1].trim())/2.0));
            if("".equals(yb.getCdyYbayPbayrf())) {
                yb.setCdyYbayPbayrf("F");
            }
            if(yb.getCdyYbayPbayrf().equals(doorDirection)) {
                result = "Y";
            }
            if("Y".equals(result)) {
                String rotate = NullChecker.fixNullString(machineOperationDao.getRotateFlagForArmgc(armgc));
                if("Y".equals(rotate)) {
                    result = "";
                }
            }
        }
        return result;
    }


    /**
     * Marks the order for this container, point and job type as finished on the YT side through
     * one DAO update, with no transaction here.
     */
    public void completeYtOrder(String contno, int point, String jobtype) {
        HashMap arg = new HashMap();

        arg.put("contno", contno);
        arg.put("point",point);
        arg.put("jobtype", jobtype);

        jobOrderListDao.updateJobOrderListOnYTComplete(arg);
    }

    /**
     * The DAO count arrives as text, and a non-numeric value throws NumberFormatException to the
     * caller.
     */
    public boolean isExistMIOrder(JobOrderListDomain order) {
        int count = Integer.parseInt(jobOrderListDao.getMIOrderCountForYT(order));

        if(count > 0) {
        	return true;
        } else {
        	return false;
        }
    }


    /**
     * Any exception gives the empty string instead of being thrown.
     */
    public String getYTTravelForOrder(String contno, int point, String jobtype) {
        HashMap arg = new HashMap();
        String result = "";

        try {
            arg.put("contno", contno);
            arg.put("point",point);
            arg.put("jobtype", jobtype);

            result = jobOrderListDao.getYTTravelForOrder(arg);
        } catch(Exception e) {
            result = "";
        }

        return result;
    }

    /**
     * Exceptions are swallowed, so a failed clear returns normally.
     */
    public void clearYTNoWhenDischarging(JobOrderListDomain order) {
        try {
        	order.setJobOdrProgram("JobOrderListImpl.clearYTNoWhenDischarging");
        	jobOrderListDao.clearYTNoWhenDischarging(order);
        } catch(Exception e) {}
    }


    /**
     * Answers which YT the crane should be serving. It is empty when the crane has no processing
     * order. It is the processing order's YT when that order is a non-gate job already in YT
     * status R. Otherwise it is the ready order's YT when that differs from ytno, and empty when
     * it matches or nothing is ready. Exceptions also give empty.
     */
    public String checkReady(String ytno, String armgc) {
        String result = "";

        try {
            JobOrderListDomain pOrder = jobOrderListDao.getProcessingOrderForArmgc(armgc);

            if(pOrder == null) {
            	return result;
            }

            if("GI GO GC".contains(pOrder.getJobOdrJobtype()) == false && "R".equals(pOrder.getJobOdrYtStatus()) ) {
                return pOrder.getJobOdrYtno();
            }

            JobOrderListDomain readyOrder = jobOrderListDao.getReadyOrderForArmgc(armgc);

            if(readyOrder == null) {
            	return result;
            }
            
            // Empty branch. A match with the asking YT falls through to the empty result.
            if(ytno.equals(readyOrder.getJobOdrYtno())) {
            } else {
                return readyOrder.getJobOdrYtno();
            }
        } catch(Exception e) {
            result = "";
        }
        return result;
    }

    /**
     * Loads the stored order by container, point and sequence, then delegates. readyOrder reloads
     * it once more by the same key.
     */
    public boolean readyOrder(String ytno, String contno, int point, String sequence) throws DataAccessException {
    	JobOrderListDomain odr = new JobOrderListDomain();

        odr.setJobOdrContno(contno);
        odr.setJobOdrPoint(point);
        odr.setJobOdrSeqno(sequence);
        
        JobOrderListDomain order = jobOrderListDao.getJobOrderList(odr);
        return readyOrder(ytno, order);	
    }
    
    
    /**
     * Marks the given YT's order ready at its crane, possibly reordering it against the crane's
     * processing order. Completed orders and gate jobs (GI GO GC) return true with no writes and
     * no transaction. Otherwise the outcome depends on the processing order: none, the same order,
     * a gate job, DS/MI/LC with its first part not done, or swappable. Returns false when no
     * branch applies, or after rollback on an exception.
     */
    public boolean readyOrder(String ytno, JobOrderListDomain order) {
        String etw = "";
        boolean result = false;

        order = jobOrderListDao.getJobOrderList(order);
        
        if("C".equals(order.getJobOdrJobstatus())) {
            return true;
        }

        if("GI GO GC".contains(order.getJobOdrJobtype())) {
            return true;
        }

        JobOrderListDomain pOrder = jobOrderListDao.getProcessingOrderForArmgc(order.getJobOdrArmgc());
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {

            if( pOrder != null ) {
                // ETW one second before the processing order's, so the ready order sorts just
                // ahead of it. A time part 103000000 becomes 102959000.
                etw = getDateTimeAdd(pOrder.getJobOdrEtwdate() + pOrder.getJobOdrEtwtime(), -1);

                if( !isSameOrder(order, pOrder)) {
                    if("GI GO GC".contains(pOrder.getJobOdrJobtype())) {
	                    jobOrderListDao.updateCleanReadyForArmgc(order.getJobOdrArmgc());
	                    jobOrderListDao.updateYTReady(order);
	                    result = true;
                    } else if("DS MI LC".contains(pOrder.getJobOdrJobtype())) {
                    	if ("Y".equals(pOrder.getJobOdr1stdone()) == false) {
                    		order.setJobOdrEtwdate(etw.substring(0, 8));
                    		order.setJobOdrEtwtime(etw.substring(8));
                    		order.setJobOdrYtStatus("R"); 
	                    	pOrder.setJobOdrRmgAbort("Y");
	                    	pOrder.setJobOdrRmgReodr("S");
	                    	order.setJobOdrProgram("JobOrderListImpl.readyOrder");
	                    	pOrder.setJobOdrProgram("JobOrderListImpl.readyOrder");
	                    	jobOrderListDao.updateJobOrderForResequencing(order);
	                    	jobOrderListDao.updateJobOrderForResequencing(pOrder);
                    	}
                    	
                    	jobOrderListDao.updateCleanReadyForArmgc(order.getJobOdrArmgc());
                        jobOrderListDao.updateYTReady(order);
                        result = true;
                        } else if("DS MI LC".contains(order.getJobOdrJobtype())) {
                    	if ("Y".equals(pOrder.getJobOdr1stdone()) == false) {                    		
                    		order.setJobOdrEtwdate(etw.substring(0, 8));
                    		order.setJobOdrEtwtime(etw.substring(8));
                            order.setJobOdrYtStatus("R");
                            pOrder.setJobOdrRmgAbort("Y");
                            pOrder.setJobOdrRmgReodr("S");
                            order.setJobOdrProgram("JobOrderListImpl.readyOrder");
                            pOrder.setJobOdrProgram("JobOrderListImpl.readyOrder");
                            jobOrderListDao.updateCleanReadyForArmgc(order.getJobOdrArmgc());
                            jobOrderListDao.updateJobOrderForResequencing(order);
                            jobOrderListDao.updateJobOrderForResequencing(pOrder);
                    	}
                    	jobOrderListDao.updateYTReady(order);
                    	result = true;
                    } else if( isSwappable(order, pOrder) ) {
                    	String tempYT = pOrder.getJobOdrYtno();
                    	String neighbor = pOrder.getJobOdrYtNeighbor();
                    	String ytLane = pOrder.getJobOdrYtLane();
                    	String ytStatus = pOrder.getJobOdrYtStatus();
                    	String ytQstatus = pOrder.getJobOdrYtQstatus();
                    	
                    	pOrder.setJobOdrYtno(order.getJobOdrYtno());
                    	pOrder.setJobOdrYtNeighbor(order.getJobOdrYtNeighbor());
                    	pOrder.setJobOdrYtLane(order.getJobOdrYtLane());
                    	pOrder.setJobOdrYtStatus("R");
                    	pOrder.setJobOdrYtQstatus(order.getJobOdrYtQstatus());
                    	
                    	order.setJobOdrYtno(tempYT);
                    	order.setJobOdrYtNeighbor(neighbor);
                    	order.setJobOdrYtLane(ytLane);
                    	order.setJobOdrYtStatus("");
                    	order.setJobOdrYtQstatus("");

                    	order.setJobOdrProgram("JobOrderListImpl.readyOrder");
                    	pOrder.setJobOdrProgram("JobOrderListImpl.readyOrder");
                    	
                    	ArrayList<JobOrderListDomain> ary = new ArrayList<JobOrderListDomain>(); 
                    	
	                    ary.add(order);
	                    ary.add(pOrder);
	                    
	                    // For an ISO starting 2, the twin is looked up with the processing order's
	                    // YT, which now holds this order's former YT. So the twin that rode with
	                    // this order moves to the YT this order just received.
	                    if( "2".equals(order.getCyyContIso().substring(0, 1)) ) {
	                    	JobOrderListDomain order2 = jobOrderListDao.getAnotherOrderForYT(order.getJobOdrContno(), pOrder.getJobOdrYtno(), pOrder.getJobOdrJobtype());
	                    	if (order2 != null) {
		                    	order2.setJobOdrYtno(order.getJobOdrYtno());
		                    	order2.setJobOdrYtNeighbor(order.getJobOdrYtNeighbor());
		                    	order2.setJobOdrYtPrior(order.getJobOdrYtPrior());
		                    	order2.setJobOdrYtLane(order.getJobOdrYtLane());
	                        	order2.setJobOdrProgram("JobOrderListImpl.readyOrder");
		                    	ary.add(order2);
	                    	}
	                    }
	                    
	                    // Likewise, the processing order's twin is found on its former YT, now
	                    // held by this order, and follows the processing order to its new YT.
	                    if( "2".equals(pOrder.getCyyContIso().substring(0, 1)) ) {
	                    	JobOrderListDomain pOrder2 = jobOrderListDao.getAnotherOrderForYT(pOrder.getJobOdrContno(), order.getJobOdrYtno(), pOrder.getJobOdrJobtype());
	                    	if (pOrder2 != null) {                    	
		                    	pOrder2.setJobOdrYtno(pOrder.getJobOdrYtno());
		                    	pOrder2.setJobOdrYtNeighbor(pOrder.getJobOdrYtNeighbor());
		                    	pOrder2.setJobOdrYtPrior(pOrder.getJobOdrYtPrior());
		                    	pOrder2.setJobOdrYtLane(pOrder.getJobOdrYtLane());
		                    	pOrder2.setJobOdrProgram("JobOrderListImpl.readyOrder");
		                    	ary.add(pOrder2);
	                    	}
	                    }
	                    
	                    // All swapped rows, two to four, go to one DAO call inside the
	                    // transaction.
	                    jobOrderListDao.updateOrderForSwapping(ary);
                    	
	                    result = true;
                    }
                } else {
                	// The crane is already processing this very order, so it is only marked ready.
                	jobOrderListDao.updateYTReady(order);
                	result = true;
                }
            } else {
                // An idle crane has its other ready flags cleared and this order marked.
                jobOrderListDao.updateCleanReadyForArmgc(order.getJobOdrArmgc());
                jobOrderListDao.updateYTReady(order);
                result = true;
            }

            txManager.commit(transStatus);
            return result;
        } catch (Exception e) {
            txManager.rollback(transStatus);
            return result;
        }
    }

	/**
	 * True only when neither order is partially complete, both share pool, block and bay (the
	 * first two location pieces) and job type, and the type is MO with the same queue or LD with
	 * the same GC number and queue. Any other job type is never swappable.
	 */
	public boolean isSwappable(JobOrderListDomain order, JobOrderListDomain proc) {
        boolean result = false;
        
        if( isPartialComplete(order) == false && isPartialComplete(proc) == false ) {
            if( order.getJobOdrPoolname().equals(proc.getJobOdrPoolname())) {	
            	String[] locOrder = order.getIndexLocation().split("-");
            	String[] locProc = proc.getIndexLocation().split("-");
            	
            	if( locOrder.length > 1 && locProc.length > 1 ) {
	            	if(	locOrder[0].equals(locProc[0]) && locOrder[1].equals(locProc[1]) ) {
	            		if( order.getJobOdrJobtype().equals(proc.getJobOdrJobtype())) {	                    
		        			if("MO".equals(order.getJobOdrJobtype())) {
		        				if( order.getJobOdrQueuename().equals(proc.getJobOdrQueuename())) {
		        					result = true;
		        				}
		        			} else if ("LD".equals(order.getJobOdrJobtype())) {
		        				if( order.getVspShpGcno().equals(proc.getVspShpGcno())
		        					&& order.getJobOdrQueuename().equals(proc.getJobOdrQueuename())) {
		        					result = true;
		        				}
		        			}
		                }	
	            	}
            	}
            }            
        }
        return result;
	}
	
	/**
	 * Same container, point and seqno. Seqno is compared with equals, so a null seqno on the first
	 * order throws.
	 */
	private boolean isSameOrder(JobOrderListDomain order, JobOrderListDomain pOrder) {
        boolean result = false;
        
        if (order.getJobOdrContno().equals(pOrder.getJobOdrContno())
            && order.getJobOdrPoint() == pOrder.getJobOdrPoint()
            && order.getJobOdrSeqno().equals(pOrder.getJobOdrSeqno())) {
            result = true;
        }
        return result;
	}
	
	// Adds datedif seconds to a time (hhmmss[mmm]) or date-time (yyyymmddhhmmss[mmm]) string
    private String getDateTimeAdd(String fromDateTime, long datedif) {
        long    sec1 = 0;
        String result = "";
        int calcedDate = 0;
        
        try {
	        // Only lengths 6, 9, 14 and 17 are read. For any other length sec1 stays 0 and the
	        // result stays empty. Milliseconds are dropped and written back as 000.
	        if( fromDateTime.length() == 6 || fromDateTime.length() == 9) {
	            sec1 = Integer.parseInt(fromDateTime.substring(0, 2))* 60 * 60 +
	                                  Integer.parseInt(fromDateTime.substring(2, 4)) * 60 +
	                                  Integer.parseInt(fromDateTime.substring(4, 6));
	        } else if( fromDateTime.length() == 14 || fromDateTime.length() == 17) {
	            sec1 = Integer.parseInt(fromDateTime.substring(8, 10))* 60 * 60 +
	                                  Integer.parseInt(fromDateTime.substring(10, 12)) * 60 +
	                                  Integer.parseInt(fromDateTime.substring(12, 14));
	        }
	        
	        double  ss = 0;
	        double hh = 0;
	        double dd = 0;
	        double mm = 0;
	        
	        // Traced: 235930 plus 45 gives 86415 seconds, so ss is 15, mm is 1440 cut to 0, hh is
	        // 24, dd is 1 and hh becomes 0, giving 000015. A 14-character input would also move
	        // the date on one day through gapDay. 120000 minus 1 gives 115959.
	        ss = (sec1 + datedif);
	
	        // split into seconds, minutes, hours and carried days
	        ss = ((ss > 59)?(ss % 60):ss);
	        mm = Math.floor(((sec1 + datedif) - ss) / 60);
	        mm = ((mm > 59)?(mm % 60):mm);
	        hh = Math.floor(((sec1 + datedif) - ((mm * 60) + ss)) / 60 / 60);
	        dd = Math.floor(hh / 24);
	        hh = ((hh > 23)?(hh % 24):hh);
	
	        if ( fromDateTime.length() == 14 || fromDateTime.length() == 17 ) {
	        	// Days are carried only forward. With dd 0 or less, the date part is kept as it
	        	// was.
	        	if( dd > 0 ) {
	        		calcedDate = DateTimeUtil.gapDay(Integer.parseInt(fromDateTime.substring(0, 8)), (int)dd);
	        	} else {
	        		calcedDate = Integer.parseInt(fromDateTime.substring(0, 8));
	        	}
	        }
	
	        String hour = String.format("%02d", (int)hh);
	        String min = String.format("%02d", (int)mm);
	        String sec = String.format("%02d", (int)ss);
	
	        if(fromDateTime.length() == 6) {
	            result = new StringBuffer(hour).append(min).append(sec).toString();
	        } else if(fromDateTime.length() == 9) {
	            result = new StringBuffer(hour).append(min).
	                    append(sec).append("000").toString();
	        } else if(fromDateTime.length() == 14) {
	            result = new StringBuffer(String.format("%08d", calcedDate)).append(hour).append(min).
	                    append(sec).toString();
	        } else if(fromDateTime.length() == 17) {
	            result = new StringBuffer(String.format("%08d", calcedDate)).append(hour).append(min).
	                    append(sec).append("000").toString();
	        }
        } catch(Exception e) {
        	// Any parse failure returns the empty string instead of throwing.
        	return "";
        }
        return result;
    }

    /**
     * Pass-through reads and the list swap update below use no transaction of their own, so they
     * join whatever the caller has open.
     */
    public ArrayList<JobOrderListDomain> getListJobOrderByYT(JobOrderListDomain arg) throws DataAccessException {
    	return jobOrderListDao.getListJobOrderByYT(arg);
    }

    public void updateOrderForSwapping(ArrayList<JobOrderListDomain> ary) throws DataAccessException {
    	jobOrderListDao.updateOrderForSwapping(ary);
    }

    public int getActiveContainerJobCount(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
    	return jobOrderListDao.getActiveContainerJobCount(jobOrderListDomain);
    }

    public String getMaxEtwQueue(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
    	return jobOrderListDao.getMaxEtwQueue(jobOrderListDomain);
    }
	
    public JobOrderListDomain getProcessingOrderForArmgc(String armgc) throws DataAccessException {
    	return jobOrderListDao.getProcessingOrderForArmgc(armgc);
    }

    public JobOrderListDomain swapOrder(String contno, int point, String sequence) {   	
    	JobOrderListDomain odr = new JobOrderListDomain();
        odr.setJobOdrContno(contno);
        odr.setJobOdrPoint(point);
        odr.setJobOdrSeqno(sequence);

        JobOrderListDomain order = jobOrderListDao.getJobOrderList(odr);
        return swapOrder(order);
    }

    /**
     * Only LD and MO orders can swap, each with the first candidate from its own DAO query.
     * Returns the candidate after a swap. Returns the order itself when there is no candidate, no
     * swap, or another job type.
     */
    public JobOrderListDomain swapOrder(JobOrderListDomain order) {    	
    	ArrayList<JobOrderListDomain> ary = new ArrayList<JobOrderListDomain>();
        JobOrderListDomain pOrder = order;
        JobOrderListDomain pOrder2;

        if("LD MO".contains(order.getJobOdrJobtype())) {
            if("LD".equals(order.getJobOdrJobtype())) {
                ary = jobOrderListDao.getListSwapOrderForLoading(order);
            } else if("MO".equals(order.getJobOdrJobtype())) {
                ary = jobOrderListDao.getListSwapOrderForMIOnChassis(order);
            }

            if( ary.size() > 0 ) {
                pOrder = ary.get(0);

                if( isPartialComplete(order) == false && isPartialComplete(pOrder) == false ) {
	                // Swap only when the candidate is planned earlier, with a smaller plan
	                // sequence, than this order.
	                if( pOrder.getVspShpPlanseq() < order.getVspShpPlanseq() ) {
		            	boolean changeFlag = true;
	                	
	                	pOrder2 = null;
	                	// For a candidate whose ISO starts with 2, its twin blocks the swap when
	                	// the candidate is queued (Q) and the twin's status is found inside "A P".
	                	// The order itself is then returned.
	                	if( "2".equals(pOrder.getCyyContIso().substring(0, 1)) ) {
	                		pOrder2 = jobOrderListDao.getAnotherOrderForYT(pOrder.getJobOdrContno(), pOrder.getJobOdrYtno(), pOrder.getJobOdrJobtype());
	                		if (pOrder2 != null) {
	                			if( "Q".equals(pOrder.getJobOdrJobstatus()) && "A P".contains(pOrder2.getJobOdrJobstatus())) {
	                				pOrder = order;
	                				changeFlag = false;
	                			}
		                	}
	                	}
	                	
	                	if (changeFlag) {
			            	exchangeOrders(order, pOrder);
			            	
		            		order.setJobOdrProgram("JobOrderListImpl.swapOrder");
		                	pOrder.setJobOdrProgram("JobOrderListImpl.swapOrder");
		                	
		                	ary.clear();
		    	            ary.add(order);
		    	            ary.add(pOrder);
		    	            
		    	            // After exchangeOrders, the candidate's YT is this order's former YT,
		    	            // so the lookup finds this order's twin. The twin follows with ETW and
		    	            // ETC one second after this order's new times. ETC is applied only if
		    	            // the shifted value has at least 14 characters.
		    	            if( "2".equals(order.getCyyContIso().substring(0, 1)) ) {
		    	            	JobOrderListDomain order2 = jobOrderListDao.getAnotherOrderForYT(order.getJobOdrContno(), pOrder.getJobOdrYtno(), pOrder.getJobOdrJobtype());
		    	            	
		    	            	if (order2 != null) {
		    	                	String etwDateTime = this.getDateTimeAdd(order.getJobOdrEtwdate() + order.getJobOdrEtwtime(), 1);
		    	                	String etcDateTime = this.getDateTimeAdd(order.getJobOdrEtcdate() + order.getJobOdrEtctime(), 1);
		    	                	
		    	                	order2.setJobOdrYtno(order.getJobOdrYtno());
		    	                	order2.setJobOdrYtPrior(order.getJobOdrYtPrior());
		    	                	order2.setJobOdrYtNeighbor(order.getJobOdrYtNeighbor());
		    	                	order2.setJobOdrYtLane(order.getJobOdrYtLane());
		    	                	order2.setJobOdrYtStatus("");
		    	                	order2.setJobOdrYtQstatus(order.getJobOdrYtQstatus());
		    	                	order2.setJobOdrYtTravel(order.getJobOdrYtTravel());
		    	                	order2.setJobOdrEtwdate(etwDateTime.substring(0, 8));
		    	                	order2.setJobOdrEtwtime(etwDateTime.substring(8));
		    	                	
		    	                	if(etcDateTime != null && etcDateTime.length() > 13) {
		    	                		order2.setJobOdrEtcdate(etcDateTime.substring(0, 8));
		    	                		order2.setJobOdrEtctime(etcDateTime.substring(8, 14));
		    	                	}
		    	                	
		    	                	order2.setJobOdrJobstatus(order.getJobOdrJobstatus());
		    	                	order2.setJobOdrProgram("JobOrderListImpl.swapOrder");
		    	                	ary.add(order2);
		    	            	}
		    	            }
		    	            
		    	            // The candidate's twin was found before the exchange. It follows the
		    	            // candidate, one second behind its new times.
		    	            if( "2".equals(pOrder.getCyyContIso().substring(0, 1)) ) {
		    	            	if (pOrder2 != null) {
		    	                	String etwDateTime = this.getDateTimeAdd(pOrder.getJobOdrEtwdate() + pOrder.getJobOdrEtwtime(), 1);
		    	                	String etcDateTime = this.getDateTimeAdd(pOrder.getJobOdrEtcdate() + pOrder.getJobOdrEtctime(), 1);
	
		    	                	pOrder2.setJobOdrEtwdate(etwDateTime.substring(0, 8));
		    	                	pOrder2.setJobOdrEtwtime(etwDateTime.substring(8));
	
		    	                	if(etcDateTime != null && etcDateTime.length() > 13) {
		    	                		pOrder2.setJobOdrEtcdate(etcDateTime.substring(0, 8));
		    	                		pOrder2.setJobOdrEtctime(etcDateTime.substring(8, 14));
		    	                	}
		    	                	pOrder2.setJobOdrYtno(pOrder.getJobOdrYtno());
		    	                	pOrder2.setJobOdrJobstatus(pOrder.getJobOdrJobstatus());
		    	                	pOrder2.setJobOdrYtPrior(pOrder.getJobOdrYtPrior());
		    	                	pOrder2.setJobOdrYtNeighbor(pOrder.getJobOdrYtNeighbor());
		    	                	pOrder2.setJobOdrYtLane(pOrder.getJobOdrYtLane());
		    	                	pOrder2.setJobOdrYtStatus("");
		    	                	pOrder2.setJobOdrYtQstatus(pOrder.getJobOdrYtQstatus());
		    	                	pOrder2.setJobOdrYtTravel(pOrder.getJobOdrYtTravel());
		    	                	
		    	                	pOrder2.setJobOdrProgram("JobOrderListImpl.swapOrder");
		    	                	ary.add(pOrder2);
		    	            	}
		    	            }
		    	            // Unlike readyOrder, this DAO write runs without a transaction opened
		    	            // here.
		    	            jobOrderListDao.updateOrderForOrderSwapping(ary);
	                	}
	                } else {
	                	pOrder = order;
	                }
                } else {
                	pOrder = order;
                }
            }
        }

        return pOrder;
    }

    /**
     * Swaps twelve schedule and YT fields between o and p: ETW, ETC, YT number, job status, prior,
     * neighbour, lane, YT status, queue status and travel. Container, point and seqno stay, so
     * each order keeps its key and takes the other's slot.
     */
    private void exchangeOrders(JobOrderListDomain o, JobOrderListDomain p) {
        String etwdate = o.getJobOdrEtwdate();
        String etwtime = o.getJobOdrEtwtime();
        String etcdate = o.getJobOdrEtcdate();
        String etctime = o.getJobOdrEtctime();
        String ytno = o.getJobOdrYtno();
        String jobstatus = o.getJobOdrJobstatus();
        String prior = o.getJobOdrYtPrior();
        String neighbor = o.getJobOdrYtNeighbor();
        String ytlane = o.getJobOdrYtLane();
        String ytstatus = o.getJobOdrYtStatus();
        String ytqstatus = o.getJobOdrYtQstatus();
        String yttravel = o.getJobOdrYtTravel();

        o.setJobOdrEtwdate(p.getJobOdrEtwdate());
        o.setJobOdrEtwtime(p.getJobOdrEtwtime());
        o.setJobOdrEtcdate(p.getJobOdrEtcdate());
        o.setJobOdrEtctime(p.getJobOdrEtctime());
        o.setJobOdrYtno(p.getJobOdrYtno());
        o.setJobOdrJobstatus(p.getJobOdrJobstatus());
        o.setJobOdrYtPrior(p.getJobOdrYtPrior());
        o.setJobOdrYtNeighbor(p.getJobOdrYtNeighbor());
        o.setJobOdrYtLane(p.getJobOdrYtLane());
        o.setJobOdrYtStatus(p.getJobOdrYtStatus());
        o.setJobOdrYtQstatus(p.getJobOdrYtQstatus());
        o.setJobOdrYtTravel(p.getJobOdrYtTravel());

        p.setJobOdrEtwdate(etwdate);
        p.setJobOdrEtwtime(etwtime);
        p.setJobOdrEtcdate(etcdate);
        p.setJobOdrEtctime(etctime);
        p.setJobOdrYtno(ytno);
        p.setJobOdrJobstatus(jobstatus);
        p.setJobOdrYtPrior(prior);
        p.setJobOdrYtNeighbor(neighbor);
        p.setJobOdrYtLane(ytlane);
        p.setJobOdrYtStatus(ytstatus);
        p.setJobOdrYtQstatus(ytqstatus);
        p.setJobOdrYtTravel(yttravel);
    }

    public ArrayList<JobOrderListDomain> getListOrderForRemote(JobOrderListDomain order) {
    	return jobOrderListDao.getListOrderForRemote(order);
    }
    
    
    /**
     * The yard, master and order height updates run in one transaction. Returns true on commit and
     * false after rollback.
     */
    public boolean changeContainerHeight(JobOrderListDomain order){
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        
        try {
        	order.setJobOdrProgram("JobOrderListImpl.changeContainerHeight");

        	jobOrderListDao.updateCyyContForHeight(order);
        	jobOrderListDao.updateCycContForHeight(order);
        	jobOrderListDao.updateJobOrderForHeight(order);
        	
        	txManager.commit(transStatus);
        	return true;
        } catch(Exception e) {
        	txManager.rollback(transStatus);
        	return false;
        }
    }

    public void updateJobOrderForPutBack(JobOrderListDomain order) {
    	order.setJobOdrProgram("JobOrderListImpl.updateJobOrderForPutBack");
    	
        jobOrderListDao.updateJobOrderForPutBack(order);
    }
    
    public void updateJobOrderForChangingForeAft(JobOrderListDomain order) {
    	order.setJobOdrProgram("JobOrderListImpl.updateJobOrderForChangingForeAft");
        jobOrderListDao.updateJobOrderForChangingForeAft(order);
    }

    /**
     * Returns true once the update returns. A DAO exception reaches the caller instead.
     */
    public boolean changeOrderForForeAfter(JobOrderListDomain order) {
    	JobOrderListDomain ord = jobOrderListDao.getJobOrderForForeAfter(order);
    	boolean result = false;
    	
        jobOrderListDao.updateJobOrderForChangingForeAft(order);
        result = true;
        return result;
    }

    /**
     * For job types found inside "GI GC DS LC MI", the yard row's planned location becomes the
     * order's new location. The yard row is written back whenever one was found, together with the
     * order update in one transaction. A failure is rolled back silently.
     */
    public void updateJobOrderForReallocation(JobOrderListDomain order) {
        YardInContainerDomain cyyCont = new YardInContainerDomain();
        cyyCont.setCyyContContno(order.getJobOdrContno());
        ArrayList<YardInContainerDomain> ary = yardInContainerDao.getCyyContainer(cyyCont);

        if( ary.size() > 0 ) {
        	cyyCont = ary.get(0);
        	if("GI GC DS LC MI".contains(order.getJobOdrJobtype())) {
            	cyyCont.setCyyContPlocation(order.getIndexLocation());
        	}
        }
        
    	order.setJobOdrProgram("JobOrderListImpl.updateJobOrderForReallocation");
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {
        	if( ary.size() > 0 ) {
        		yardInContainerDao.updateCyyContainerByField(cyyCont);
        	}
        	jobOrderListDao.updateJobOrderForReallocation(order);
        	
        	txManager.commit(transStatus);
        } catch(Exception e) {
        	txManager.rollback(transStatus);
        }
    }

    /**
     * The master ISO update and the fore/aft update run without a shared transaction.
     */
    public void updateJobOrderInfo(JobOrderListDomain order) {
        ContainerMasterDomain cycCont = new ContainerMasterDomain();
        cycCont.setCycContContno(order.getJobOdrContno());
        cycCont.setCycContPoint(order.getJobOdrPoint());
        cycCont.setCycContIso(order.getCyyContIso());
        containerMasterDao.updateCycContainerByField(cycCont);

        updateJobOrderForChangingForeAft(order);
    }

    /**
     * First YT number from the DAO, or the empty string when it returns null or an empty list.
     */
    public String getYTNoForPrior(JobOrderListDomain order) {
    	ArrayList<String> ary = jobOrderListDao.getYTNoForPrior(order);
    	if( ary != null && ary.size() > 0) {
    		return ary.get(0);
    	}
    	return "";
    }

    public void clearYTPriorByYTNo(String ytno) {
        jobOrderListDao.clearYTPriorByYTNo(ytno);
    }

    public ArmgAutomaticStatus selectArmgAutomaticStatus(String tcName) {
		return jobOrderListDao.selectArmgAutomaticStatus(tcName);
	}
    
    public ArrayList<String> getListYardEquipmentForBlock(String block) {
    	return jobOrderListDao.getListYardEquipmentForBlock(block);
    }

    /**
     * An order with no twin key is never partial. With a twin key, exactly one twin that is not
     * complete (status other than C) means not partial. One completed twin, several twins, or none
     * found means partial.
     */
    private boolean isPartialComplete(JobOrderListDomain order) {
        boolean result = true;
        
        if( "".equals(order.getTwinKey()) == false ) {
        	ArrayList<JobOrderListDomain> ary = jobOrderListDao.getListJobOrderForTwin(order);
        	
            if( ary.size() == 1 ) {
            	JobOrderListDomain check = ary.get(0);
                if( "C".equals(check.getJobOdrJobstatus()) == false ) {
                	result = false;
                }
            } else if(ary.size() > 1) {
            	result = true;
            }
        } else {
        	result = false;
        }
        
        return result;
    }

    public void updateJobOrderForResequencing(ArrayList<JobOrderListDomain> ary) {
    	jobOrderListDao.updateJobOrderForResequencing(ary);
    }	
    
    /**
     * A null or an exception both come back as the empty string.
     */
    public String getJobCodeByContno(HashMap hm) {
    	String result = "";
    	
    	try {
    		result = NullChecker.fixNullString(jobOrderListDao.getJobCodeByContno(hm));
    	} catch(Exception e) {
    		result = "";
    	}
    	
    	return result;
    }	 
    
    public String rollbackOrder(JobOrderListDomain order) {
    	String result = "";
    	TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

    	try {
            String jobtype = order.getJobOdrJobtype();
            
    		// MO and MI orders first roll back their MIY order list row and order quantity, keyed
    		// by the queue name as the order number.
    		if( "MO MI".contains(order.getJobOdrJobtype())) {
            	HashMap hm = new HashMap();
                hm.put("orderno", order.getJobOdrQueuename());
                hm.put("contno", order.getJobOdrContno());
                hm.put("point", (int)order.getJobOdrPoint());
                hm.put("jobtype", order.getJobOdrJobtype());
                
                jobOrderListDao.updateCYMOrderListForRollback(hm);
              	jobOrderListDao.updateCYMOrderForRollback(hm);
    		}            
            
            YardInContainerDomain cyyCont = new YardInContainerDomain();
            cyyCont.setCyyContContno(order.getJobOdrContno());
            ArrayList<YardInContainerDomain> ary = yardInContainerDao.getCyyContainer(cyyCont);
            
            if(ary.size() > 0) {
            	cyyCont = ary.get(0);
            	// The order goes back to queued. A DS keeps YT statuses F, and every other job
            	// type clears them.
            	order.setJobOdrJobstatus("Q");
            	if("DS".equals(jobtype)) {
            		order.setJobOdrYtStatus("F");
            		order.setJobOdrYtQstatus("F");
            	} else {
                    order.setJobOdrYtStatus("");
                    order.setJobOdrYtQstatus("");
            	}
            	
                jobOrderListDao.updateJobOrderForRollback(order);
                
            	// Jobs that took a box out of its slot put it back at the order's location as YYY.
            	// GO and MO also restore the previous situation, QYG or QYY, and MO clears the
            	// planned location and restores the MIY order number.
            	if("MO LD GO".contains(jobtype)) {
            		cyyCont.setCyyContClocation(order.getJobOdrLocation());
            		cyyCont.setCyyContCsituation("YYY");
            		if("GO".equals(jobtype)) {
            			cyyCont.setCyyContPsituation("QYG");
           	        } else if("MO".equals(jobtype)) {
           	        	cyyCont.setCyyContPsituation("QYY");
           	        	cyyCont.setCyyContPlocation("");
           	        	cyyCont.setCyyContMiyorderno(order.getJobOdrQueuename());
           	        }            		           		
            	} else if("GI MI DS GC LC".contains(jobtype)) {
            		cyyCont.setCyyContClocation("");
            		cyyCont.setCyyContPlocation(order.getJobOdrLocation());
            		if("GI".equals(jobtype)) {
            			cyyCont.setCyyContCsituation("GIY");
            		} else if("DS".equals(jobtype)) {
            			cyyCont.setCyyContCsituation("SDY");
            		} else if("MI".equals(jobtype)) {
            			cyyCont.setCyyContCsituation("OYY");
            			cyyCont.setCyyContMiyorderno(order.getJobOdrQueuename());
            		} else if("GC".equals(jobtype)) {
            			cyyCont.setCyyContCsituation("OYG");
            		} else if("LC".equals(jobtype)) {
            			cyyCont.setCyyContCsituation("OYS");
            		}
            	}            	
            	yardInContainerDao.updateCyyContainerByField(cyyCont);
            	
            	ContainerHistoryDomain cycHist = new ContainerHistoryDomain();
            	cycHist.setCycHistContno(order.getJobOdrContno());
            	cycHist.setCycHistPoint(order.getJobOdrPoint());
            	
            	// The history entry removed carries the situation the completion routines above
            	// write for that job type. For example, GI gives YGY, DS gives YSY, and MI, RH, GC
            	// and LC give YYY. Other job types leave it empty.
            	String situation = "";
            	if("GI".equals(jobtype)) {
            		situation = "YGY";
            	} else if("GO".equals(jobtype)) {
            		situation = "OYG";
            	} else if("DS".equals(jobtype)) {
            		situation = "YSY";
            	} else if("LD".equals(jobtype)) {
            		situation = "OYS";
            	} else if("MO".equals(jobtype)) {
            		situation = "OYY";
            	} else if("MI".equals(jobtype)) {
            		situation = "YYY";
            	} else if("RH".equals(jobtype)) {
            		situation = "YYY";
            	} else if("GC".equals(jobtype)) {
            		situation = "YYY";
            	} else if("LC".equals(jobtype)) {
            		situation = "YYY";
            	}
            	cycHist.setCycHistSituation(situation);
            	
            	containerHistoryDao.deleteCycHistoryForCancel(cycHist);
            	
            	// The whole commodity must be exactly R, and only GI and DS orders lose their cyr
            	// row here.
            	if("R".equals(order.getCyyContCommodity()) && "GI DS".contains(order.getJobOdrJobtype())) {
            		HashMap hm = new HashMap();
            		hm.put("contno", order.getJobOdrContno());
            		hm.put("point", (int)order.getJobOdrPoint());
            		jobOrderListDao.deleteCyrMaster(hm);
            	}
            	
            	// Rolling back an MO also deletes its follow-on MI order. The caller's object is
            	// switched to MI with an empty seqno before the delete, so it comes back changed.
            	if ("MO".equals(order.getJobOdrJobtype())) {
            		order.setJobOdrJobtype("MI");
            		order.setJobOdrSeqno("");
            		jobOrderListDao.deleteJobOrderList(order);
            	}
            }
            
            // result is never reassigned, so the empty string is returned on commit and on
            // rollback alike.
            txManager.commit(transStatus);  
            return result;
    	} catch(Exception e) {
    		txManager.rollback(transStatus);
    		return result;
    	}
    }
    
    /**
     * Unlike most methods here, a DataAccessException is printed, rolled back, logged and then
     * rethrown to the caller.
     */
    public void updateClearanceByJobOrderManager(HashMap<String,String> paramMap) throws DataAccessException {
    	TransactionStatus tranStatus = TransactionHandlerImpl.getStatus(txManager);
    	try {
    		//1. Update Clearance
    		jobOrderListDao.updateClearanceByJobOrderManager(paramMap);
    		txManager.commit(tranStatus);
    	} catch(DataAccessException e) {
    		e.printStackTrace();
    		txManager.rollback(tranStatus);
    		log.error("JobOrderListImpl.updateClearanceByJobOrderManager error", e);
    		throw e;
    	}
    }

    public GateAdminService getGateAdminService() {
        return gateAdminService;
    }


    public void setGateAdminService(GateAdminService gateAdminService) {
        this.gateAdminService = gateAdminService;
    }

    /**
     * The block usage text read from yardBlockDao, passed through NullChecker.fixNullString. MI
     * on-chassis compares it with VR.
     */
    public String getBlockUsageByBlock(String block) {
        return NullChecker.fixNullString(yardBlockDao.getBlockUsageByBlock(block));
    }
    /**
     * Shared by all instances. The gate-notification and clearance error paths use it.
     */
    private static Logger log = Logger.getLogger(JobOrderListImpl.class);
    
}
