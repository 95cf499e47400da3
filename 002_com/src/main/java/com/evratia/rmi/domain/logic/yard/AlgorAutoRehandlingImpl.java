/*
 * Chooses new yard slots for the containers that must be moved to reach a target container and, in
 * live mode, writes those moves as job orders. Every public pair-list entry funnels into
 * getAutoRehandlePairLiveList. It resets the instance fields, reads the container's location, and
 * builds a bay matrix through findRehandlingLocation. It then picks a destination for each
 * container to move with find or findToNearRow, and TargetToRehandling persists the moves in one
 * transaction. The bay matrix, configuration maps, timestamp and job status live in instance
 * fields shared by these steps, so overlapping calls on one instance would share that state.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.tlc.JobOrderListDao;
import com.evratia.rmi.dao.yard.AlgorAutoRehandlingDao;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.AlgorAutoRehandleBayDomain;
import com.evratia.rmi.domain.yard.AlgorAutoRehandleContDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.StringHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class AlgorAutoRehandlingImpl implements AlgorAutoRehandlingService {
	/**
	 * Collaborators are injected through setters; the equipment allocation service is used only
	 * when the container row carries no armgc value.
	 */
	private AlgorEqAllocationService algorEqAllocationService;
	public void setAlgorEqAllocationService(AlgorEqAllocationService algorEqAllocationService) {
		this.algorEqAllocationService = algorEqAllocationService;
	}
	
	private AlgorAutoRehandlingDao algorAutoRehandlingDao;
	public void setAlgorAutoRehandlingDao(AlgorAutoRehandlingDao algorAutoRehandlingDao) {
		this.algorAutoRehandlingDao = algorAutoRehandlingDao;
	}

	private JobOrderListDao jobOrderListDao;

	public void setJobOrderListDao(JobOrderListDao jobOrderListDao) {
		this.jobOrderListDao = jobOrderListDao;
	}
	
	/**
	 * Passed to the rehandling-out, penalty and job-time configuration lookups.
	 */
	private String terminalCode = "TML_CY";
	/**
	 * The fields from here down hold the state of one planning run. initializeAutoRehandling
	 * resets them at the start of each run, and the live method clears most of them at its end,
	 * but not on its early returns.
	 */
	private HashMap<String, String> gMixedPolicy;
	private HashMap<String, String> gPenalty;
    private ArrayList<AlgorAutoRehandleContDomain> sContList;
    private ArrayList<HashMap<String, String>> gPreAfterContList;
    private AlgorAutoRehandleBayDomain gBayInfo;
    private HashMap<String, String> gStackingScore;
    private ArrayList<HashMap<String, String>> gRowMap;
    private ArrayList<HashMap<String, String>> gTierMap;
    /**
     * Day string followed by time string, used as the job order sequence number and as the
     * fallback ETW; TargetToRehandling cuts it at 8 and 14, so it must be at least 14 characters
     * long.
     */
    private String activeDateTime = null;
    private String rehandlingJobStatus = null;
    /**
     * Number of containers the bay matrix says must move; compared with the number of moves
     * actually found.
     */
    private int rehandlingCount = 0;
    private boolean isScoreMode = false;
    private List<AlgorAutoRehandlingStringPair> rehandlingScoreList;
    /**
     * Row code to mapping row, filled only in score mode and read by toMapLocation.
     */
    private Map<String, HashMap<String, String>> gMappingRow;
    
    private DataSourceTransactionManager txManager;
    public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

    /**
     * Callers use only the first returned row and read cLocation and IsoSize from it;
     * TargetToRehandling also reads armgc, etwDate and etwTime.
     */
    private ArrayList<HashMap<String, String>> getContainerLocSize(String containerNo) {
    	ArrayList<HashMap<String, String>> dContainer = new ArrayList<HashMap<String, String>>();
    	dContainer = algorAutoRehandlingDao.getContainerLocation(containerNo);
		return dContainer;
    }
    
    /**
     * Returns 0 only when the rhout flag is "Y", the job type is GO or LD, and the nested live run
     * returned a non-empty list. Returns 1 in every other case, including when the flag is off or
     * no truck row qualifies. The nested call uses mode "L", which writes job orders.
     */
    public int getAutoRehandleTruckInTime(String jobType, String truckNo) {
    	int rehandlingValue = 1;
    	List<AlgorAutoRehandlingStringPair> rehandlingTruckOut = null;
    	HashMap<String, String> rRehanldingOut = algorAutoRehandlingDao.getRehandlingOut(terminalCode);
    	if ( rRehanldingOut != null && "Y".equals(rRehanldingOut.get("rhout")) && 
    		 ( "GO".equals(NullChecker.fixNullString(jobType)) || "LD".equals(NullChecker.fixNullString(jobType)))){
    		rehandlingTruckOut = getRehanldingTruckInList(jobType, truckNo, "L");
    		// An error result (EY200 or EY202) ends the nested call early and leaves its bay info
    		// set, while a completed call clears it.
    		if ( rehandlingTruckOut != null && rehandlingTruckOut.size() > 0 && gBayInfo == null ) {
    			return 0;
    		}else {
    			return rehandlingValue;
    		}
    	}else {
	    	return rehandlingValue;   		
    	}
	}
    
    /**
     * Same gate as getAutoRehandleTruckInTime but uses mode "T", which plans without writing job
     * orders. Returns null when the gate is closed.
     */
    public List<AlgorAutoRehandlingStringPair> getAutoRehandleTruckInTimeTest(String jobType, String truckNo) {
    	List<AlgorAutoRehandlingStringPair> rehandlingTruckOut = null;
    	HashMap<String, String> rRehanldingOut = algorAutoRehandlingDao.getRehandlingOut(terminalCode);
    	if ( rRehanldingOut != null && "Y".equals(rRehanldingOut.get("rhout")) && 
        		 ( "GO".equals(NullChecker.fixNullString(jobType)) || "LD".equals(NullChecker.fixNullString(jobType)))){
    			return getRehanldingTruckInList(jobType, truckNo, "T");
    	}else {
	    	return rehandlingTruckOut;   		
    	}
	}
    
    /**
     * liveType 1 is the live run that writes job orders.
     */
    public List<AlgorAutoRehandlingStringPair> getAutoRehandlePairList(String containerNo) {
    	int liveType = 1;
    	int jobStatus = 1;
    	return getAutoRehandlePairLiveList(containerNo, liveType, jobStatus);
	}
    
    /**
     * liveType 2 plans moves but never reaches TargetToRehandling.
     */
    public List<AlgorAutoRehandlingStringPair> getAutoRehandlePairTestList(String containerNo) {
    	int liveType = 2;
    	int jobStatus = 1;
    	return getAutoRehandlePairLiveList(containerNo, liveType, jobStatus);
	}
    
    /**
     * liveType 3 returns every scored alternative with mapped row codes, before any error check or
     * state clearing.
     */
    public List<AlgorAutoRehandlingStringPair> getAutoRehandlePairTestScoreList(String containerNo) {
    	int liveType = 3;
    	int jobStatus = 1;
    	return getAutoRehandlePairLiveList(containerNo, liveType, jobStatus);
	}
    
    /**
     * "A" gives jobStatus 2, which is handled like 1 (job status A). Anything else, null included,
     * gives 3, which yields status Q instead of A.
     */
    public List<AlgorAutoRehandlingStringPair> getAutoRehandlePairJobOrderList(String containerNo, String jobOrderStatus) {
    	int liveType = 1;
    	int jobStatus = 1;
    	if ("A".equals(jobOrderStatus)) {
    		jobStatus = 2;
    	}else {
    		jobStatus = 3;
    	}
    	
    	return getAutoRehandlePairLiveList(containerNo, liveType, jobStatus);
    }
    
    /**
     * Returns null when the container has no location row, its location is null, a 10-character
     * location has nothing above it, the location has no "-", or no bay info exists. Returns a
     * single EY200 pair when fewer moves were found than needed, and a single EY202 pair when the
     * target row is in a no-work zone. Otherwise it returns the planned pairs, possibly empty.
     */
    public List<AlgorAutoRehandlingStringPair> getAutoRehandlePairLiveList(String containerNo, int liveType, int jobStatus) {
    	String contLocation = null;
    	String contIsoSize = null;
        HashMap<String, String> rContainer = new HashMap<String, String>();
        
        // Must run before getRowCodeMapping, which fills the map created here.
        initializeAutoRehandling();
        if(liveType == 3) {
        	rehandlingScoreList = new ArrayList<AlgorAutoRehandlingStringPair>();
        	getRowCodeMapping();
        	isScoreMode = true;
        }
        
        // Besides feeding penalties, this row's rehandlingmode picks the search algorithm below.
        gPenalty = getRehandlingPenalty(terminalCode);
        
    	List<HashMap<String, String>> rContainerList = getContainerLocSize(containerNo);
    	if (rContainerList.isEmpty()) {
    		return null;
    	}else{
    		rContainer = rContainerList.get(0);   		
    	}
    	
         // container location and location size
        contLocation = rContainer.get("cLocation");
        contIsoSize = rContainer.get("IsoSize");
        if(contLocation == null) return null;
        
        // For a 10-character location, the first eight characters and the text after the ninth are
        // passed as the row and tier parts. If nothing sits above, there is nothing to move. Other
        // lengths skip this check.
        if( contLocation.length() == 10 ) {
        	ArrayList<HashMap<String, String>> hMapList = getAboveTierLocationList(contLocation.substring(0,8), contLocation.substring(9));     
        	if( hMapList.size() == 0  ) {
        		return null;
        	}   	
        }

        // Loads the bay data into the shared fields and builds the matrix that find and
        // findToNearRow work on.
        AlgorAutoRehandlingLocationInfo rLocation = findRehandlingLocation(contLocation, contIsoSize); 
        if(rLocation == null) return null; 
        
        List<AlgorAutoRehandlingStringPair> rehandleList;
    	// A missing penalty row or mode T1 uses find (stacking-score ranking). Any other mode, T2
    	// included, uses findToNearRow.
    	if ( gPenalty == null ) {
    		rehandleList = find(rLocation); 
    	}else {   		       		
        	if ( "T1".equals( gPenalty.get("rehandlingmode") ) ) {
        		rehandleList = find(rLocation);         		
        	}else if ( "T2".equals( gPenalty.get("rehandlingmode") ) ) {
        		rehandleList = findToNearRow(rLocation);        		
        	}else {
        		rehandleList = findToNearRow(rLocation);
        	}
    	}
                
        // Score mode leaves the fields set; the next run resets them.
        if(isScoreMode) return rehandleList;

        // The search skips containers with no alternative slot. For example, three containers to
        // move with only two slots found gives 3 > 2 and EY200. An empty rehandling list leaves
        // the count at 0, so no error is raised.
        if ( rehandlingCount > rehandleList.size() ) {
    		List<AlgorAutoRehandlingStringPair> errorRehandlingList = new ArrayList<AlgorAutoRehandlingStringPair>();
    		AlgorAutoRehandlingStringPair errorRehandlingPair = new AlgorAutoRehandlingStringPair("EY200");
    		errorRehandlingList.add(errorRehandlingPair);
    		return errorRehandlingList;

        }           
               
        if (rehandleList.size() > 0) { 
   		
        	// Built once per run and shared by every job order of the run.
        	StringBuilder activeSeqNo = new StringBuilder();
    		activeSeqNo.append(DateTimeUtil.getDayStr()).append(DateTimeUtil.getTimeStr());
    		activeDateTime = activeSeqNo.toString();    		
    		   		
    		// A target row inside a no-work row zone always gives B. Otherwise the status is Q for
    		// jobStatus 3 and A for the other statuses.
    		if (jobStatus == 3) {
    			if ( checkNoWorkRowZone(gRowMap,rLocation)) {
    				rehandlingJobStatus = "B";
    			}else{
    				rehandlingJobStatus = "Q";
    			}
    		}else {
    			if ( checkNoWorkRowZone(gRowMap,rLocation)) {
    				rehandlingJobStatus = "B";
    			}else{
    				rehandlingJobStatus = "A";
    			}
    		}

    		// B returns EY202 before anything is written.
    		if ("B".equals(rehandlingJobStatus)){
        		List<AlgorAutoRehandlingStringPair> errorRehandlingList = new ArrayList<AlgorAutoRehandlingStringPair>();
        		AlgorAutoRehandlingStringPair errorRehandlingPair = new AlgorAutoRehandlingStringPair("EY202");
        		errorRehandlingList.add(errorRehandlingPair);
        		return errorRehandlingList; 
    		}
    		

    		// Only liveType 1 persists the moves.
    		if ( liveType == 1 ) {
    			TargetToRehandling(rehandleList, rContainer);
    		}
        }    
        
        // getAutoRehandleTruckInTime reads a null gBayInfo as a completed run. rehandlingCount,
        // isScoreMode, rehandlingScoreList and gMappingRow are kept until the next initialize.
        gMixedPolicy = null;
        gPenalty = null;
    	sContList = null;
    	gPreAfterContList = null;
        gBayInfo = null;
        gStackingScore = null;
        gRowMap = null;
        gTierMap = null;
        activeDateTime = null;
        rehandlingJobStatus = null;       

        return rehandleList;
    }
    
    /**
     * Writes one job order per pair inside one transaction. It reads activeDateTime, gBayInfo and
     * rehandlingJobStatus, so it only works after getAutoRehandlePairLiveList has set them.
     * Exceptions thrown before the transaction starts, such as parsing rhSecond, propagate to the
     * caller. Exceptions inside the loop roll back every write and are not rethrown.
     */
    public void TargetToRehandling(List<AlgorAutoRehandlingStringPair> rehandleList, HashMap<String, String> jCont) throws DataAccessException {
		String cYearVoyage        = null;       
		String armgc              = null;
		String rEtwDateTime       = null;
		String rEtwDate           = null;
		String rEtwTime           = null;
		String rEtcDateTime       = null;
		int jobRehandlingSec = 0;
        int jobCount    = 0;
        String jobCodeReefer      = null;

    	StringBuilder currentYearVoyage = new StringBuilder();  
    	// Voyage is "001/" followed by the value of DateTimeUtil.getYear(0).
    	currentYearVoyage.append("001/").append(Integer.toString(DateTimeUtil.getYear(0)));
		cYearVoyage = currentYearVoyage.toString();  
		
		armgc = jCont.get("armgc");
		
		rEtwDate = jCont.get("etwDate");
		rEtwTime = jCont.get("etwTime");
		
		// When the container row has no armgc, one is allocated from its current location with
		// mode "C".
		if( NullChecker.isNullOrEmpty(armgc) ) {
			String currentLocation = jCont.get("cLocation");
			armgc = algorEqAllocationService.allocateArmgc(currentLocation,"C");
		}
		
		// If either part is missing, both come from activeDateTime. Times are normalised to nine
		// digits (HHmmss plus milliseconds). For example, "1430" becomes "143000000" and "143000"
		// becomes "143000000", and other lengths are left as they are.
		if( rEtwDate == null || rEtwTime == null ) {
			rEtwDate = activeDateTime.substring(0,8);
			rEtwTime = activeDateTime.substring(8, 14);
			if( rEtwTime.length() == 6 ) rEtwTime += "000";
			
		} else {
			if( rEtwTime.length() == 6 ) rEtwTime += "000";
			else if( rEtwTime.length() == 4 ) rEtwTime += "00000";
		}
		
		HashMap<String, String> gJobRehandlingSec = getRehandlingJobTime(terminalCode);
		
		// Defaults to 60 seconds when no job-time row exists.
		if( gJobRehandlingSec == null ) {
			jobRehandlingSec = 60;
		}else {
			jobRehandlingSec = Integer.parseInt(gJobRehandlingSec.get("rhSecond"));
		}
		        					
    	TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			// jobCount starts at the list size and drops by one for each job given an ETW, so each
			// job gets its own millisecond.
			jobCount = rehandleList.size();
			for( AlgorAutoRehandlingStringPair it : rehandleList ) {
				// An existing auto-rehandling order for the container is deleted before the new
				// one is inserted.
				HashMap<String, String> rPreCont = getRehandlingPreOrder(it.contNo);
				
				if( rPreCont != null ) {
					HashMap<String, String> argPreOrder = new HashMap<String, String> ();
					argPreOrder.put("contNo", it.contNo);
					argPreOrder.put("contPoint",  String.valueOf(it.contPoint) );
					jobOrderListDao.deleteJobOrderAutoRehandling(argPreOrder);
				}
				
				JobOrderListDomain jobOrderListDomain = new JobOrderListDomain();
				jobOrderListDomain.setJobOdrContno(it.contNo);
				jobOrderListDomain.setJobOdrPoint(it.contPoint);
				jobOrderListDomain.setJobOdrSeqno(this.activeDateTime);
				jobOrderListDomain.setJobOdrVessel("ATRH");
				jobOrderListDomain.setJobOdrVoyage(cYearVoyage);
				// The destination location (second) becomes the index location.
				jobOrderListDomain.setIndexLocation(it.second);
				jobOrderListDomain.setJobOdrBnumber(this.gBayInfo.getBlockNumber());
				jobOrderListDomain.setJobOdrJobtype("AH");
				
				if( !NullChecker.fixNullString(rEtwDate).equals("") && !NullChecker.fixNullString(rEtwTime).equals("") ) {
					
					// Trace with ETW time "143000000" and three jobs. The first job has jobCount
					// 3, giving 997, so it moves back one second to 14:29:59.997; the next jobs
					// get .998 and .999. With milliseconds 500, the first job gets 14:30:00.497.
					// Earlier list entries get earlier times, and every time precedes the ETW.
					rEtwDateTime = getRehandlingMinusTime(rEtwDate, rEtwTime, jobCount--);
					
					jobOrderListDomain.setJobOdrEtwdate(rEtwDateTime.substring(0, 8));
					// Characters 8 to 17 are the nine-digit time including milliseconds.
					jobOrderListDomain.setJobOdrEtwtime(rEtwDateTime.substring(8, 17));
					
					// estimated time of completion
					rEtcDateTime = DateTimeUtil.gapDayTime(rEtwDate + rEtwTime.substring(0, 6), (double)(jobRehandlingSec));
					jobOrderListDomain.setJobOdrEtcdate(rEtcDateTime.substring(0, 8));
					jobOrderListDomain.setJobOdrEtctime(rEtcDateTime.substring(8, 14));
					
				}
							

				jobOrderListDomain.setJobOdrJobSec(jobRehandlingSec);
				jobOrderListDomain.setJobOdrArmgc(NullChecker.fixNullString(armgc));
				jobOrderListDomain.setJobOdrJobstatus(rehandlingJobStatus);
				jobOrderListDao.insertJobOrderList(jobOrderListDomain);
				
				HashMap<String, String> arg = new HashMap<String, String> ();
				// Records the destination as the container's rehandling location.
				arg.put("rhLocation", it.second);
				arg.put("contNo", it.contNo);
				jobOrderListDao.updateCyyContAutoRehandling(arg);

				// For commodities starting with "R" whose plug-in order job code is PIM, the
				// master job code at the source location (first) is changed to ROW. The change is
				// then logged with its old and new values.
				if( !NullChecker.isNullOrEmpty(it.commodity) && "R".equals(it.commodity.substring(0,1)) ) {
					HashMap<String, String> argReefer = new HashMap<String, String> ();
					argReefer.put("contno", it.contNo);
					argReefer.put("point", String.valueOf(it.contPoint) );
					jobCodeReefer = jobOrderListDao.checkPlugInOrder(argReefer);
					
					if( "PIM".equals(NullChecker.fixNullString(jobCodeReefer))  ) {
						argReefer.put("location", it.first);
						argReefer.put("jobcode", "ROW");
						argReefer.put("fromjobcode",  "PIM");
						jobOrderListDao.updateCyrMasterForStack(argReefer);
						
						argReefer.put("xContno",   it.contNo);
						argReefer.put("xPoint",    String.valueOf(it.contPoint));
						argReefer.put("xApp",      "AutoRehandling");
						argReefer.put("xField",    "CYR_MASTER:JOBCODE");
						argReefer.put("xOldVal",   "PIM");
						argReefer.put("xNewVal",   "ROW");
						argReefer.put("xUserid",   "SYSTEM");
						argReefer.put("xRemark",   "");
						jobOrderListDao.insertCyrDataChange(argReefer);         								
					}
				}
			}

			// Commits only after every pair is written; the catch rolls back everything and the
			// method returns normally.
			txManager.commit(transStatus);
		} catch (Exception e)  {
			txManager.rollback(transStatus);
		}
		cYearVoyage        = null; 
	} 

	/**
	 * Splits the location on "-" into block and bay, then derives the odd/even bay pair and the
	 * neighbouring bays. For bay 05 this gives odd 05, even 06, previous even 04, next odd 07 and
	 * next even 08; bay 06 gives the same set. A non-numeric bay makes parseInt throw.
	 */
	public AlgorAutoRehandlingLocationInfo findRehandlingLocation(String currentLocation, String isoSize) {
		String cBlock = null;
		String cBay = null; 
		int    cIntBay = 0;
	    String cOddBay = null;
	    String cEvenBay = null;
	    String beforeEvenBay = null;
	    String afterOddBay = null;
	    String afterEvenBay = null;
	    int    cIndexBay = 0;
		
		if( StringHandler.getDelimCount(currentLocation, "-") > 0 ) {
			cBlock = StringHandler.getPieceStr(currentLocation, "-", 0);
			cBay =   StringHandler.getPieceStr(currentLocation, "-", 1);
			
			cIntBay = Integer.parseInt(cBay);
			if( (cIntBay % 2) == 0 ) {
				// 짝수bay 인 경우
				cOddBay     = String.format("%02d", cIntBay - 1);
				cEvenBay    = cBay;
				beforeEvenBay = String.format("%02d", cIntBay - 2);
				afterOddBay = String.format("%02d", cIntBay + 1);
				afterEvenBay = String.format("%02d", cIntBay + 2);
			} else {
				// 홀수bay 인 경우
				cOddBay     = cBay;
				cEvenBay    = String.format("%02d", cIntBay + 1);
				beforeEvenBay = String.format("%02d", cIntBay - 1);
				afterOddBay = String.format("%02d", cIntBay + 2);
				afterEvenBay = String.format("%02d", cIntBay + 3);
			}
			// Math.round of bay/2 gives 5 → 2.5 → 3 and 6 → 3, so an odd bay and its following
			// even bay share one bay index.
			cIndexBay = (int) Math.round((double) cIntBay /2);
		} else {
			cBlock = NullChecker.fixNullString(currentLocation);
			cBay = "";
			return null;
		}
		
		// Containers of both bays of the pair fill the matrix.
		sContList = getContStackingInfo(cBlock, cOddBay, cEvenBay);

		// Neighbouring bay containers are applied to the matrix as dead cells together with the
		// target's ISO size.
		gPreAfterContList = getPreAfterContList(cBlock, beforeEvenBay, afterOddBay, afterEvenBay);
		
		gBayInfo = getRehandlingStackingBayInfo(cBlock, cIndexBay);
		
		gRowMap = getRehandlingNoWorkRow(cBlock,cIndexBay);
		
		gTierMap = getRehandlingNoWorkTier(cBlock,cIndexBay);

		// The row, tier and container lists above are already loaded even when this returns null.
		if ( gBayInfo == null ) return null;

		AlgorAutoRehandlingLocationInfo cLocation = AlgorAutoRehandlingLocationInfo.parse(currentLocation);
		// The matrix is sized from the bay info before the containers, dead tiers, dead neighbour
		// containers and no-work row zones are applied to it.
		gBayInfo.ensureMatrix(gBayInfo.getNumRows(), gBayInfo.getMaxNumTiers());
		gBayInfo.setMatrixContInfo(sContList);
		gBayInfo.setMatrixDeadTier(gTierMap);
		gBayInfo.setMatrixDeadCont(gPreAfterContList, cLocation, isoSize);
		gBayInfo.setMatrixDeadRowZone(gRowMap, cLocation);

		return cLocation;
	}

	/**
	 * Handles the containers in the order getRehandlingList returns them. Each candidate is ranked
	 * with the class's stacking-score rule and given a penalty, and after an ascending score sort
	 * the first becomes the destination. A container with no candidate is skipped, which later
	 * triggers EY200.
	 */
	public List<AlgorAutoRehandlingStringPair> find(AlgorAutoRehandlingLocationInfo cLocation) {
		String contClassInfo = null;
		String planBeforeAfter = null;

		List<AlgorAutoRehandlingStackingInfo> rehandlingList = gBayInfo.getRehandlingList(cLocation);
		List<AlgorAutoRehandlingStringPair> rehandlingPoints = new ArrayList<AlgorAutoRehandlingStringPair>();
		boolean isRowReverse;
		if (rehandlingList == null || rehandlingList.isEmpty()) {
			return rehandlingPoints;
		}
		
		// Set before the loop so the caller can compare it with the number of moves found.
		rehandlingCount = rehandlingList.size();
		
		for (AlgorAutoRehandlingStackingInfo target : rehandlingList) {
			
			HashMap<String, String> rMap = getClassPlanBaScore(target.getContInfo().getContClass(), target.getContInfo().getPlanSeq(), target.getContInfo().getPlanGcSeq());
			contClassInfo = rMap.get("contCls");
			planBeforeAfter = rMap.get("planBeforeAfter");
			
			// Only class XZ (any class other than II, TI, YI or YY) ranks rows unreversed.
			if("XZ".equals(contClassInfo)) {
				isRowReverse = false;
			}else {
				isRowReverse = true;
			}
			
			// Policy and score rule are looked up per container because its class and plan state
			// can differ.
			gMixedPolicy = getMixedPolicy(contClassInfo);
			gStackingScore = getRehandlingStackingScore(contClassInfo, planBeforeAfter);
			List<AlgorAutoRehandlingStackingInfo> alts = this.gBayInfo.findAlternatives(target);	    

			AlgorAutoRehandlingStackingInfo to = AlgorAutoRehandlingStackingInfo.NULL;
			if (alts.size() > 0) {
				for (AlgorAutoRehandlingStackingInfo si : alts) {
					si.computeRank(this.gBayInfo, target, gStackingScore, isRowReverse);			
					si.computePenalty(this.gBayInfo, target, gPenalty, gMixedPolicy);
				}
				if (alts.size() > 1) {
					Collections.<AlgorAutoRehandlingStackingInfo>sort(alts, new ScoreComparator());
				}			
				to = alts.get(0);			
				AlgorAutoRehandlingLocationInfo oldloc = AlgorAutoRehandlingLocationInfo.parse(target.getContInfo().getLocation());
				AlgorAutoRehandlingStringPair rehandlingPair = new AlgorAutoRehandlingStringPair(
						        oldloc.toString(), oldloc.toString(to.getRow(), to.getTier()), target.getContInfo().getContNo(), 
				                target.getContInfo().getContPoint(), target.getContInfo().getContCommodity());
				rehandlingPoints.add(rehandlingPair);
				
				// Score mode records every candidate with its rank and penalty, with row codes
				// mapped for display.
				if (isScoreMode) {	
					for (int i=0;i<alts.size();i++) {
						AlgorAutoRehandlingStringPair rehandlingScorePair = new AlgorAutoRehandlingStringPair(
								toMapLocation(oldloc.toString()), toMapLocation(oldloc.toString(alts.get(i).getRow(), alts.get(i).getTier())),target.getContInfo().getContNo(),alts.get(i).getRank(),alts.get(i).getPenalty());
						rehandlingScoreList.add(rehandlingScorePair);
					}
				}
				
				// Updating the matrix lets later containers see this one in its new slot and not
				// in its old one.
				this.gBayInfo.moveMatrix(to.getRow(), to.getTier(), target);	
			}
		}

		// In score mode the accumulated score list is returned in place of the chosen moves.
		if(isScoreMode) return rehandlingScoreList;
		
		return rehandlingPoints;
	}
	
	/**
	 * Same flow as find, except that candidates come from findNearRow and are ranked by
	 * computeAdjacentRank using the row direction, not the stacking score.
	 */
	public List<AlgorAutoRehandlingStringPair> findToNearRow(AlgorAutoRehandlingLocationInfo cLocation) {
		String contClassInfo = null;
		String planBeforeAfter = null;	    

		List<AlgorAutoRehandlingStackingInfo> rehandlingList = gBayInfo.getRehandlingList(cLocation);
		List<AlgorAutoRehandlingStringPair> rehandlingPoints = new ArrayList<AlgorAutoRehandlingStringPair>();	    
		boolean isRowReverse;
		if (rehandlingList == null || rehandlingList.isEmpty()) {	    	
			return rehandlingPoints;	    	
		}
		
		rehandlingCount = rehandlingList.size();		
		
		for (AlgorAutoRehandlingStackingInfo target : rehandlingList) {
			HashMap<String, String> rMap = getClassPlanBaScore(target.getContInfo().getContClass(), target.getContInfo().getPlanSeq(), target.getContInfo().getPlanGcSeq());
		    contClassInfo = rMap.get("contCls");  
		    planBeforeAfter = rMap.get("planBeforeAfter");
		    
			if("XZ".equals(contClassInfo)) {
				isRowReverse = false;
			}else {
				isRowReverse = true;
			}
		    
		    gMixedPolicy = getMixedPolicy(contClassInfo);
			gStackingScore = getRehandlingStackingScore(contClassInfo, planBeforeAfter);
			List<AlgorAutoRehandlingStackingInfo> alts = this.gBayInfo.findNearRow(target, isRowReverse);
	    
			AlgorAutoRehandlingStackingInfo to = AlgorAutoRehandlingStackingInfo.NULL;
			if (alts.size() > 0) {
				for (AlgorAutoRehandlingStackingInfo si : alts) {	
					si.computeAdjacentRank(this.gBayInfo, target, isRowReverse);
					si.computePenalty(this.gBayInfo, target, gPenalty, gMixedPolicy);
				}	
				
				if (alts.size() > 1) {
					Collections.<AlgorAutoRehandlingStackingInfo>sort(alts, new ScoreComparator());
				}
				
				to = alts.get(0);
				AlgorAutoRehandlingLocationInfo oldloc = AlgorAutoRehandlingLocationInfo.parse(target.getContInfo().getLocation());
				AlgorAutoRehandlingStringPair rehandlingPair = new AlgorAutoRehandlingStringPair(
				        oldloc.toString(), oldloc.toString(to.getRow(), to.getTier()), target.getContInfo().getContNo(),
				        target.getContInfo().getContPoint(), target.getContInfo().getContCommodity());
				rehandlingPoints.add(rehandlingPair);
				
				if (isScoreMode) {
					for (int i=0;i<alts.size();i++) {
						AlgorAutoRehandlingStringPair rehandlingScorePair = new AlgorAutoRehandlingStringPair(
								toMapLocation(oldloc.toString()), toMapLocation(oldloc.toString(alts.get(i).getRow(), alts.get(i).getTier())),target.getContInfo().getContNo(),alts.get(i).getRank(),alts.get(i).getPenalty());
						rehandlingScoreList.add(rehandlingScorePair);	
					}	
				}    							
				
				this.gBayInfo.moveMatrix(to.getRow(), to.getTier(), target);
			}
		}

		if( isScoreMode ) return rehandlingScoreList;

		return rehandlingPoints;    	    	
	}

    /**
     * Sorts ascending by score, so the lowest score comes first and is chosen.
     */
    static class ScoreComparator implements Comparator<AlgorAutoRehandlingStackingInfo> {
    	public int compare(AlgorAutoRehandlingStackingInfo x, AlgorAutoRehandlingStackingInfo y) {
    		return x.getScore() - y.getScore();
    	}
    }

    
    /**
     * Containers of the odd and even bay of the pair.
     */
    private ArrayList<AlgorAutoRehandleContDomain> getContStackingInfo(String blockCode, 
    															   String cOddBay,
    															   String cEvenBay) {
        ArrayList<AlgorAutoRehandleContDomain> rContList = null;
        rContList = algorAutoRehandlingDao.getStackingContainer(blockCode, cOddBay, cEvenBay);
        return rContList;
    }
    
    private ArrayList<HashMap<String, String>> getPreAfterContList(String blockCode, 
			   String beforeEvenBay,
			   String afterOddBay,
			   String afterEvenBay) {
		ArrayList<HashMap<String, String>> rPreAfterContList = null;
	    rPreAfterContList = algorAutoRehandlingDao.getPreAfterContainer(blockCode, beforeEvenBay, afterOddBay, afterEvenBay);
	return rPreAfterContList;
    }

    /**
     * Stacking score rule for the class group and plan flag "A" or "B".
     */
    private HashMap<String, String> getRehandlingStackingScore(String stackClass, String planBa) {
    	HashMap<String, String> rStackingScore = null;
    	rStackingScore = algorAutoRehandlingDao.getStackingScoreRule(stackClass, planBa);
    	return rStackingScore;
    }
    
    /**
     * Mixed policy is always looked up with row type "R".
     */
    private HashMap<String, String> getMixedPolicy(String classType) {
    	String bayRowType = "R";
    	HashMap<String, String> rMixedPolicy = null;
    	rMixedPolicy = algorAutoRehandlingDao.getStackingMixedPolicy(bayRowType, classType);
    	return rMixedPolicy;
    }
    
    private HashMap<String, String> getRehandlingPenalty(String terminalCode) {
    	HashMap<String, String> rPenaltyFactor = null;
    	rPenaltyFactor = algorAutoRehandlingDao.getPenaltyFactor(terminalCode);
    	return rPenaltyFactor;
    }
    
    private AlgorAutoRehandleBayDomain getRehandlingStackingBayInfo(String blockCode, int bayNo) {
    	AlgorAutoRehandleBayDomain rStackingBayInfo = null;
    	rStackingBayInfo = algorAutoRehandlingDao.getStackingBayInfo(blockCode, bayNo);
    	return rStackingBayInfo;
    }
    
    private ArrayList<HashMap<String, String>> getRehandlingNoWorkRow(String blockCode, int bayNo) {
    	ArrayList<HashMap<String, String>> rNoWorkRow = null;
    	rNoWorkRow = algorAutoRehandlingDao.getRowNoWorkZone(blockCode, bayNo);
    	return rNoWorkRow;
    }
    
    private ArrayList<HashMap<String, String>> getRehandlingNoWorkTier(String blockCode, int bayNo) {
    	ArrayList<HashMap<String, String>> rNoWorkTier = null;
    	rNoWorkTier = algorAutoRehandlingDao.getNoWorkTier(blockCode, bayNo);
    	return rNoWorkTier;
    }
    
    private HashMap<String, String> getRehandlingJobTime(String terminalCode) {
    	HashMap<String, String>  rJobRhSecond = null;
    	rJobRhSecond = algorAutoRehandlingDao.getRehandlingJobSecond(terminalCode);
    	return rJobRhSecond;
    }
    
    private HashMap<String, String> getRehandlingPreOrder(String containerNo) {
    	HashMap<String, String>  rJobRhPreOrder = null;
    	rJobRhPreOrder = algorAutoRehandlingDao.getRehandlingJobPreOrder(containerNo);
    	return rJobRhPreOrder;
    }
       
    /**
     * II and TI map to IZ, YI and YY to YZ, and all else to XZ; contClass must not be null. A
     * positive plan or GC sequence gives "A", otherwise "B".
     */
    private HashMap<String, String> getClassPlanBaScore(String contClass, int planSeq, int gcSeq) {
    	String contCls = null;
    	String planBeforeAfter = null;
    	HashMap<String, String> pMap = new HashMap<String, String>();

		if ( contClass.equals("II") || contClass.equals("TI") ) {
			contCls = "IZ";
		}else if ( contClass.equals("YI") || contClass.equals("YY") ) {
			contCls = "YZ";
		}else {
			contCls = "XZ";
		}
	
		if ( planSeq > 0 || gcSeq > 0) {
			planBeforeAfter = "A";
		}else{
			planBeforeAfter = "B";
		}
		
    	pMap.put("contCls", contCls);
    	pMap.put("planBeforeAfter", planBeforeAfter);
    	return pMap;
    	
    }
    
    /**
     * Returns an 8-character date, a 6-digit time and a 3-digit millisecond part, with the
     * milliseconds reduced by jobCount.
     */
    private String getRehandlingMinusTime(String pEtwDate, String pEtwTime, int jobCount) {
    	int       etwMilliSec     = 0;
    	String rhEtcDateTime      = null;
		StringBuilder rhMinusTime = new StringBuilder();
    	
    	if( pEtwTime.length() == 6 ) pEtwTime += "000";
    	else if( pEtwTime.length() == 4 ) pEtwTime += "00000";  // Moving at minute level
		// 3-digit millisecond part counted down by the job sequence
		etwMilliSec = 1000 + Integer.parseInt(pEtwTime.substring(6,9)) - jobCount ;

		if( etwMilliSec >= 1000 ) {
			// The dispatch time does not go back inside the margin millisecond range
			rhMinusTime.append(pEtwDate);
			rhMinusTime.append(pEtwTime.substring(0, 6));
			rhMinusTime.append(String.format("%03d", etwMilliSec - 1000));
			
		} else {
			// Milliseconds went below zero, so one second is subtracted.
			rhEtcDateTime = DateTimeUtil.gapDayTime(pEtwDate + pEtwTime.substring(0, 6), -1);

			rhMinusTime.append(rhEtcDateTime.substring(0, 8));
			rhMinusTime.append(rhEtcDateTime.substring(8, 14));
			rhMinusTime.append(String.format("%03d", etwMilliSec));
		}    	
		
		return rhMinusTime.toString();
    }
    
    /**
     * Returns true when the location's row lies inside any inclusive from/to no-work range; an
     * empty list gives false.
     */
    private boolean checkNoWorkRowZone(ArrayList<HashMap<String, String>> sDeadRowZone, AlgorAutoRehandlingLocationInfo cLoc) {
    	int  cRow = 0; 
    	int fromRow = 0;
    	int toRow   = 0;

    	cRow = cLoc.getRow();
    	if( sDeadRowZone.size() == 0 ) return false;
    	
    	for( HashMap<String, String> rDeadRowZoneMap : sDeadRowZone ) {
    		fromRow = Integer.parseInt(rDeadRowZoneMap.get("fromNoWorkRow"));
    		toRow   = Integer.parseInt(rDeadRowZoneMap.get("toNoWorkRow"));
    		if( (cRow >= fromRow) && (cRow <= toRow) ) {
    			return true;
    		}
    	}
		
		return false;
    	
    }
    
	/**
	 * True only for a 10-character location with at least one location above it; missing rows or a
	 * null location give false.
	 */
	public boolean getOnChassisAboveTierCheck(String containerNo) {
		String contLocation = null;
		List<HashMap<String, String>> rMapContList = getContainerLocSize(containerNo);
		
		if( rMapContList.isEmpty() ) return false;
		HashMap<String, String> rMapCont = rMapContList.get(0);
		contLocation = rMapCont.get("cLocation");
		
		if( contLocation == null ) return false;
		if( contLocation.length() == 10 ) {
	        
			ArrayList<HashMap<String, String>> hMapList = getAboveTierLocationList(contLocation.substring(0,8), contLocation.substring(9));
	        if( hMapList.size() > 0 ) return true;   	
		}
		
		return false;
	}
	
	private ArrayList<HashMap<String, String>> getAboveTierLocationList(String cLocationRow, String cLocationTier) {
    	ArrayList<HashMap<String, String>> rAboveLocationList = null;
    	rAboveLocationList = algorAutoRehandlingDao.getAboveTierLocation(cLocationRow, cLocationTier);
    	return rAboveLocationList;
    }
	
	/**
	 * gMappingRow must already exist (initializeAutoRehandling creates it); a duplicate row code
	 * overwrites the earlier entry.
	 */
	private void getRowCodeMapping() {
		ArrayList<HashMap<String, String>> rMappingList = algorAutoRehandlingDao.getRowMapping();
		if(rMappingList.size() > 0 ) {
			for(HashMap<String, String> it : rMappingList ) {
				gMappingRow.put(it.get("rowCode"), it);
			}
		}
	}
	
	/**
	 * Scans the truck-in rows and considers only those without a virtual block whose armgc has a
	 * contCount of 0. It takes the first target container of each such row and plans its
	 * rehandling, in test mode for "T" and live otherwise. Each qualifying row overwrites the
	 * result, so the last one wins.
	 */
	private List<AlgorAutoRehandlingStringPair> getRehanldingTruckInList(String jobType, String truckNo, String rhMode) {
		String armgcEq = null;
		String locationRow = null;
		String virtualBlock = null;
		String containerNo = null;
		HashMap<String, String> rEqIdle = null;
		List<AlgorAutoRehandlingStringPair> rehandlingTruckIn = null;
		ArrayList<HashMap<String, String>> rTargetRhList = null;
		ArrayList<HashMap<String, String>> rTruckInList = algorAutoRehandlingDao.getRehanldingTruckIn(jobType, truckNo);
		if( rTruckInList.size() > 0 ) {
			for( HashMap<String, String> rTruckIn : rTruckInList ) {
				armgcEq = rTruckIn.get("armgc");
				locationRow = rTruckIn.get("locationRow");
				virtualBlock = rTruckIn.get("virtual");
				if( "".equals(NullChecker.fixNullString(virtualBlock)) ) {
					rEqIdle = algorAutoRehandlingDao.getArmgcIdleCheck(jobType, truckNo, armgcEq, locationRow);
					if(rEqIdle != null) {
						int contCount = Integer.parseInt(rEqIdle.get("contCount"));
						if( contCount == 0 ) {
							if( "LD".equals(NullChecker.fixNullString(jobType)) ) {
								// LD jobs use the load-target query, and other job types use the
								// general one.
								rTargetRhList =  algorAutoRehandlingDao.getTargetLoadContainer(jobType, truckNo, locationRow);
							}else {
								rTargetRhList =  algorAutoRehandlingDao.getTargetContainer(jobType, truckNo, locationRow);
							}
							if( rTargetRhList.size() > 0 ) {
								HashMap<String, String> rTargetCont = rTargetRhList.get(0);
								containerNo = rTargetCont.get("contNo");
								if( "T".equals(rhMode) ) {
									rehandlingTruckIn = getAutoRehandlePairTestList(containerNo);
								}else {
									rehandlingTruckIn = getAutoRehandlePairList(containerNo);
								}
							}
						}
					}
				}

			}
		}
		return rehandlingTruckIn;
	}
	
	/**
	 * For a 10-character location, characters 6 and 7 are looked up as a row code. The result is
	 * characters 0 to 4, "-", the mapCode and the text from character 9 on. An unmapped row or any
	 * exception returns the input unchanged.
	 */
	private String toMapLocation(String s) {
		try {
			s = NullChecker.fixNullString(s);
			if(NullChecker.isNullOrEmpty(s)) return s;
			if(s.length()!=10) return s;
			
			String indexRow = s.substring(6, 8);
			HashMap<String, String> mapRow = gMappingRow.get(indexRow);
			if( mapRow == null ) return s;
			return s.substring(0,5) + "-" + mapRow.get("mapCode") + "-" + s.substring(9);
		}catch(Exception e) {
			return s;
		}
	}
	
	/**
	 * Resets every run field and creates a fresh row-mapping map, so nothing from an earlier run,
	 * including one that ended early, carries over.
	 */
	private void initializeAutoRehandling() {
		gMixedPolicy = null;
		gPenalty = null;
		sContList = null;
		gPreAfterContList = null;
		gBayInfo = null;
		gStackingScore = null;
		gRowMap = null;
		gTierMap = null;
		activeDateTime = null;
		rehandlingJobStatus = null;
		rehandlingCount = 0;
		isScoreMode = false;
		rehandlingScoreList = null;
		gMappingRow = new HashMap<String, HashMap<String, String>>();
	}
}
