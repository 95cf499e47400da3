package com.evratia.rmi.domain.logic.yard;
import com.evratia.rmi.domain.tlc.JobTimeDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanJobStatInfoDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.YardAllocationRuleDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;
import com.evratia.rmi.domain.yard.YardBayDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;
import com.evratia.rmi.domain.yard.YardCypBayDomain;
import com.evratia.rmi.domain.yard.YardMachineInfoDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.StringHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlgorYardPlanAllocatorImpl implements AlgorYardPlanAllocatorService{

	private String inboundRowDirect = "BT";
	private String tcVirtualEq = null;
	private String virtualEq = null;
	private List<AlgorYardPlanJobStatInfoDomain> gJobMachineList;
	private AlgorYardPlanJobStatInfoDomain gJobAllocatedMachine = null;
	private YardBlockDomain gPlanBlockInfo = null;
	private YardAllocationRuleDomain gYardAllocationRule = null;
	private YardAllocationStrategyDomain gPlanYardStrategy = null;
	private String gMachineAllocTypeMode = null;
	
	private Map<String, YardBlockDomain> gBlockMap = null;
	private Map<String, YardBayDomain> gBayMap = null;
	private boolean gPlanBayRowReaded = false;
	private boolean isSecond = false;
	boolean isDischarging = true;
	boolean isCont20 = true;
	boolean skipDualcyle = false;
	private String contSize = null;
	private String commodity = null;
	private String contType = null;
	private String	rfDir = null;
	private String loadingArmgc = null;
	private String loadingBlockBay = null;
	private String loadingBlock = null;
	private String loadingInBlock = null;

	private YardCypBayDomain allocPlanBay = null;
	private AlgorYardPlanParamDomain yardPlanParamDomain = null;
	/**
	 * Estimates when the job can start (ETW) and finish (ETC) on gJobAllocatedMachine and writes
	 * the times, block number and status "Q" into algorYardParam.
	 */
	private void estAllocatedJobOrderMachine(AlgorYardPlanParamDomain algorYardParam, JobTimeDomain jobTypeTime, int currentJobSec, String directLoc, String planLoc)
	{
		int priorTotalJobTime = 0;
        String rCurrentDateTime = null;
        String jobEtwDateTime= null;
        String jobEtcDateTime= null;
		//해당id보다 먼저 작업하고 있는 장비가 없다면
		if (gJobAllocatedMachine == null) 
		{
			if(!(NullChecker.isNullOrEmpty(planLoc)))
			{
				setEstVirtualMachinePlan(algorYardParam, currentJobSec);
			}
			else
			{
				algorYardParam.setRetErrorCode("EY130");
				algorYardParam.setRetYardMachineNo("");
				algorYardParam.setRetYardLocation("");
			}
			
	        return;
		}
		AlgorYardPlanJobStatInfoDomain allocMachine = gJobAllocatedMachine;
        // Queued work in seconds is each job count times its per-type duration, e.g. 2 GI at 120 s
        // plus 1 DS at 90 s gives 330 s.
        priorTotalJobTime = allocMachine.getGiCount() * jobTypeTime.getGi() +
        					allocMachine.getGoCount() * jobTypeTime.getGo() +
        					allocMachine.getMiCount() * jobTypeTime.getMi() +
        					allocMachine.getMoCount() * jobTypeTime.getMo() +
        					allocMachine.getDsCount() * jobTypeTime.getDs() +
        					allocMachine.getLdCount() * jobTypeTime.getLd();

        // A machine with a known ETC starts the new job at that ETC. The queued-work total is then
        // not used.
        if(!allocMachine.getEtcDate().equals("") && !allocMachine.getEtcTime().equals(""))
        {
        	// Padded with three zeros so it has the 17-character shape that substring(14, 17)
        	// reads below.
        	rCurrentDateTime= allocMachine.getEtcDate() + allocMachine.getEtcTime() + "000";
        	jobEtwDateTime= rCurrentDateTime;
        }
        else
        {
        	//ETC가 없다면...
        	priorTotalJobTime= Math.max(priorTotalJobTime, allocMachine.getJobSec());
        	rCurrentDateTime = DateTimeUtil.getDayMilliSeqTime();
        	jobEtwDateTime = DateTimeUtil.gapDayTime(rCurrentDateTime.substring(0, 14), priorTotalJobTime);
        }

        // ETC is ETW shifted by this job's own seconds.
        jobEtcDateTime = DateTimeUtil.gapDayTime(jobEtwDateTime, currentJobSec);

        algorYardParam.setJobDirect(directLoc);
        
        // The block number comes from gBlockMap when cached, otherwise from a fresh block lookup.
        // gBlockMap must be non-null here.
        if(gBlockMap.get(AlgorAutoRehandlingLocationInfo.getBlock(planLoc)) == null)
        {
        	YardBlockDomain yardBlockMap = getPlanBlockInformation(AlgorAutoRehandlingLocationInfo.getBlock(planLoc));

            algorYardParam.setJobBNumber(Integer.toString(yardBlockMap.getCdyYblkBnumber()));
        }
        else
        {
	        algorYardParam.setJobBNumber(Integer.toString(gBlockMap.get(AlgorAutoRehandlingLocationInfo.getBlock(planLoc)).getCdyYblkBnumber()));
        }
        
        algorYardParam.setJobEtwDate(jobEtwDateTime.substring(0, 8));
        // Only the ETW time carries the three trailing digits of rCurrentDateTime. The ETC time is
        // the plain six characters.
        algorYardParam.setJobEtwTime(jobEtwDateTime.substring(8, 14) + rCurrentDateTime.substring(14, 17));
        algorYardParam.setJobEtcDate(jobEtcDateTime.substring(0, 8));
        algorYardParam.setJobEtcTime(jobEtcDateTime.substring(8, 14));
        algorYardParam.setJobSecond(Integer.toString(currentJobSec));
        algorYardParam.setJobStatus("Q");
	}

	/**
	 * Virtual machine estimate: the job starts 60 s from now and lasts 180 s unless currentJobSec
	 * is positive, e.g. now 10:00:00 gives ETW 10:01:00 and ETC 10:04:00.
	 */
	private void setEstVirtualMachinePlan(AlgorYardPlanParamDomain algorYardParam, int currentJobSec)
	{
		int priorTotalJobTime = 60;
		int jobTimeSec = 180;
        String rCurrentDateTime = null;
        String jobEtwDateTime= null;
        String jobEtcDateTime= null;
        
        if(currentJobSec > 0){jobTimeSec = currentJobSec;}
        
        rCurrentDateTime = DateTimeUtil.getDayMilliSeqTime();
        jobEtwDateTime = DateTimeUtil.gapDayTime(rCurrentDateTime.substring(0, 14), priorTotalJobTime);

        jobEtcDateTime = DateTimeUtil.gapDayTime(jobEtwDateTime,jobTimeSec);
        
        algorYardParam.setJobDirect("");
        algorYardParam.setJobBNumber("0");
        algorYardParam.setJobEtwDate(jobEtwDateTime.substring(0, 8));
        algorYardParam.setJobEtwTime(jobEtwDateTime.substring(8, 14) + rCurrentDateTime.substring(14, 17));
        algorYardParam.setJobEtcDate(jobEtcDateTime.substring(0, 8));
        algorYardParam.setJobEtcTime(jobEtcDateTime.substring(8, 14));
        algorYardParam.setJobSecond(Integer.toString(jobTimeSec));
        algorYardParam.setJobStatus("Q");
	}
	
	public AlgorYardPlanStringPair gateIn(String pclass, String pseq, String tmlId) {
    	return allocateYard(pclass, pseq, tmlId);
    }

    
  
    public AlgorYardPlanStringPair discharging(String pclass, String pseq, String tmlId) {
    	// Dual cycle is tried only on the first pass. An invalid dual-cycle result yields null
    	// rather than a normal allocation.
    	if(!isSecond && checkForDualcycle()) {
    		AlgorYardPlanStringPair otherResult = allocateYard(pclass, pseq, tmlId);
    		if(isInvalidDualcycle(otherResult)) {
    			otherResult = null;
    		}
    		return otherResult;
    	}
    	else 
    	
    	return allocateYard(pclass, pseq, tmlId);
    }
    
    /**
     * Returns the machine picked for the block-bay, or null on empty input, unknown block, missing
     * machine position or any exception.
     */
    public String allocateArmgc(String planBlockBay, String allocTypeMode) {
    	String blockBay = null;
    	try {
    		if("C".equals(allocTypeMode)) {
    			gMachineAllocTypeMode = "C";
    		}
    		if(NullChecker.fixNullString(planBlockBay).equals("")) return null;
    		// Without a '-', characters 2 and 3 are taken as the bay and joined to the block with
    		// '-'. Strings of three characters or fewer are used as given.
    		if(StringHandler.getDelimCount(planBlockBay, "-") == 0) {
    			blockBay=planBlockBay;
        		if(blockBay.length() > 3) {
        			blockBay = AlgorAutoRehandlingLocationInfo.getBlock(blockBay) + "-" + blockBay.substring(2, 4);

        			blockBay = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(blockBay);
        		}
    		}
    		else blockBay = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(planBlockBay);
    	
    		//get yardplanblock information
    		gPlanBlockInfo = getPlanBlockInformation(AlgorAutoRehandlingLocationInfo.getBlock(blockBay));
    		if(gPlanBlockInfo == null) return null;
    		
    		//get yard allocation planning strategy
    		gPlanYardStrategy = getPlanYardAllocationStrategy(gPlanBlockInfo.getCdyYblkTmlid());
   		
    		//job order machine object set...
            fillJobStats(blockBay);
            
            // Coverage is trimmed only when several machines share a non-virtual block. Any
            // machine but the last without a current position aborts with null.
            if (gJobMachineList.size() > 1 && !"V".equals(gPlanBlockInfo.getCdyYblkVirtual())) {
            	for(int i=0; i < gJobMachineList.size() - 1;i++) {
            		if(NullChecker.fixNullString(gJobMachineList.get(i).getCurrentPosition()).equals("")) return null;
            	}
            	checkArmgcCoverage(gJobMachineList);            	

            	// Iterates backwards so removing an entry does not shift the indexes still to be
            	// visited.
            	for(int i=gJobMachineList.size() - 1; i>=0;i--) {
            		 AlgorYardPlanJobStatInfoDomain info = gJobMachineList.get(i);
            		 if ("V".equals(info.getAutoType())) continue;
            		 // Non-virtual TC machines whose trimmed coverage misses the bay are dropped.
            		 if ("TC".equals(info.getMachineType()) && !info.inCoverage(blockBay)) {
            			 gJobMachineList.remove(i);
            		 } 
            	}
            }
            // With no machine left, a virtual machine is returned: RS for blocks marked "V" or
            // "M", TC otherwise. Each is looked up once and kept in its field.
            if (gJobMachineList.size() == 0) {
            	String blockVirtual = gPlanBlockInfo.getCdyYblkVirtual();
            	if (NullChecker.isNullOrEmpty(blockVirtual)) {
            		if(NullChecker.isNullOrEmpty(tcVirtualEq))
            			setPlanVirtualEquipment("TC");
            		return tcVirtualEq;
            	}
            	else if ("V".equals(blockVirtual) || "M".equals(blockVirtual)) {
            		if(NullChecker.isNullOrEmpty(virtualEq))
            			setPlanVirtualEquipment("RS");
            		return virtualEq;
            	}
            	else {            		
            		if(NullChecker.isNullOrEmpty(tcVirtualEq))
            			setPlanVirtualEquipment("TC");
            		return tcVirtualEq;
            	}
            	
            }
            else if(gJobMachineList.size() > 1)
            {
            	int equipmentQty = 0;
            	
            	// Without an allocation rule, the equipment quantity passed to the comparator is
            	// 0.
            	if(gYardAllocationRule == null) equipmentQty = 0;
            	else equipmentQty = gYardAllocationRule.getCypAruleMachineqty().shortValue();
            	if("J".equals(allocTypeMode)) {
            		Collections.sort(gJobMachineList, new SimpleWorkloadComparator(equipmentQty, blockBay, allocTypeMode));
            	}
            	else {
            		Collections.sort(gJobMachineList, new SimpleWorkloadComparator(equipmentQty, blockBay, allocTypeMode));
            	}
            }
        
            // After sorting, the first machine wins. A single machine is returned unsorted.
            return gJobMachineList.get(0).getArmgc();
          
    	} catch (Exception e) {
    		
    		return null;
		}
    }
    
    private void checkArmgcCoverage(List<AlgorYardPlanJobStatInfoDomain> jobMachineList) {
    	for(int i=0; i < jobMachineList.size() - 1;i++) {
    		final AlgorYardPlanJobStatInfoDomain x = jobMachineList.get(i);
    		for(int j=1; j < jobMachineList.size();j++) {
    			final AlgorYardPlanJobStatInfoDomain y = jobMachineList.get(j);
    			if(i == j) continue;
    			checkArmgcCoverage(x, y);
    		}
    	}
    }
    /**
     * Narrows the coverage of two different, non-virtual TC machines whose coverage start and
     * current position share the same two-character prefix, so neither range reaches past the
     * other machine.
     */
    private void checkArmgcCoverage(AlgorYardPlanJobStatInfoDomain x, AlgorYardPlanJobStatInfoDomain y) {
    	if(x.getArmgc().equals(y.getArmgc())) {
    		return;
    	}
		if(NullChecker.isNullOrEmpty(y.getFromCoverage()) || NullChecker.isNullOrEmpty(y.getCurrentPosition())) return;
		
		if(!x.getFromCoverage().startsWith(y.getFromCoverage().substring(0, 2))) return;
		
		if(!x.getCurrentPosition().startsWith(y.getCurrentPosition().substring(0, 2))) return;
    	if(!"TC".equals(x.getMachineType()) || !"TC".equals(y.getMachineType())) return;
    	if("V".equals(x.getAutoType()) || "V".equals(y.getAutoType())) return;
    	
    	// After the swap, x is the machine further along, so x's start is raised to y's position
    	// and y's end lowered to x's position.
    	if(x.getFromCoverage().compareTo(y.getFromCoverage()) < 0 || x.getCurrentPosition().compareTo(y.getCurrentPosition()) < 0) {
    		final AlgorYardPlanJobStatInfoDomain t = x;
    		x = y;
    		y = t;
    	}
		if("J".equals(gMachineAllocTypeMode)) {
			String yEstPosition = y.getEstPosition(), xEstPosition = x.getEstPosition();
			// In "J" mode estimated positions are used. An estimate outside the machine's own
			// coverage prefix falls back to the current position.
			if(NullChecker.isNullOrEmpty(yEstPosition) || NullChecker.isNullOrEmpty(xEstPosition)) return;
			if(!y.getFromCoverage().startsWith(y.getEstPosition().substring(0, 2)))
				yEstPosition = y.getCurrentPosition();
			if(!x.getFromCoverage().startsWith(x.getEstPosition().substring(0, 2)))
				xEstPosition = x.getCurrentPosition();
			if(!xEstPosition.startsWith(yEstPosition.substring(0, 2))) return;
			
			String yPos = validateCoverage(yEstPosition);
			if(x.getFromCoverage().compareTo(yPos) < 0) {
				x.setFromCoverage(yPos);
			}
			String xPos = validateCoverage(xEstPosition);
			if(y.getToCoverage().compareTo(xPos) > 0) {
				y.setToCoverage(validateCoverage(xPos));
			}
		}
		else {		
			String yPos = validateCoverage(y.getCurrentPosition());			
			if(x.getFromCoverage().compareTo(yPos) < 0) {
				x.setFromCoverage(yPos);
			}
			String xPos = validateCoverage(x.getCurrentPosition());
			if(y.getToCoverage().compareTo(xPos) > 0) {
				y.setToCoverage(validateCoverage(xPos));
			} 
		}    		
    }
    
    
   
    /**
     * Pulls a bay out of the touching zone at either end of the block. E.g. bayEnd 40 gives maxBay
     * 79, and a touch value of 0 gives touchingBay 14, so bay 9 becomes 16 and bay 70 becomes 63.
     */
    private String validateCoverage(String blockBay) {
    	int touchingBay = 0, validBay = 0, maxBay = 0, unitBay = 2, bayEnd = 0;
    	
    	// Block limits come from gPlanBlockInfo when set, otherwise from gBlockMap or a fresh
    	// lookup.
    	if (gPlanBlockInfo == null) {
			if(gBlockMap.get(AlgorAutoRehandlingLocationInfo.getBlock(blockBay)) == null)
        	{
        		YardBlockDomain yardBlkDomain = getPlanBlockInformation(AlgorAutoRehandlingLocationInfo.getBlock(blockBay));
        		bayEnd = yardBlkDomain.getCdyYblkBayend();
        	}
        	else
        		bayEnd = gBlockMap.get(AlgorAutoRehandlingLocationInfo.getBlock(blockBay)).getCdyYblkBayend();
            maxBay = bayEnd * unitBay - 1;
		}
		else {
			bayEnd = gPlanBlockInfo.getCdyYblkBayend();
            maxBay = bayEnd * unitBay - 1;
		}
    	   		
		String bayNo = AlgorAutoRehandlingLocationInfo.getBayNo(blockBay);
		int bay = Integer.parseInt(AlgorAutoRehandlingLocationInfo.getOddBay(bayNo));
		touchingBay = gPlanYardStrategy.getCypAplanTctouch() * unitBay;
		// A touch value of 0 is treated as 7 bays, doubled to 14 in this bay numbering.
		if (touchingBay == 0) touchingBay = 7 * unitBay;
		
		// keep the bay clear of the touching zone at both ends of the block
		if(bay <= touchingBay) {
			validBay = touchingBay + unitBay;
			return AlgorAutoRehandlingLocationInfo.pack(AlgorAutoRehandlingLocationInfo.getBlock(blockBay), validBay);
		}
		else if(maxBay - touchingBay <= bay) {
			validBay = maxBay - (touchingBay + unitBay) ;
			return AlgorAutoRehandlingLocationInfo.pack(AlgorAutoRehandlingLocationInfo.getBlock(blockBay), validBay);
		}
		return AlgorAutoRehandlingLocationInfo.pack(AlgorAutoRehandlingLocationInfo.getBlock(blockBay), bay);
    }
    
    /**
     * A dual-cycle result is rejected when missing, when it carries an error, when it uses the
     * loading machine, or when its location sorts after the loading block-bay.
     */
    private boolean isInvalidDualcycle(AlgorYardPlanStringPair loc) {
    	if(loc == null) return true;
    	if(loc.errorCode != null) return true;
    	if(loadingArmgc.equals(loc.planMachineNo)) return true;
    	if(loadingBlockBay.compareTo(loc.planLocation) < 0) return true;
    		
    	return false;
    }
/**
 * Allocates a discharge slot near the loading location. Returns EY165 without a loading machine,
 * EY164 without block information, and null when no slot is found.
 */
private AlgorYardPlanStringPair doubleCycle(String tmlId) {
    	
    	
		gBlockMap = new HashMap<String, YardBlockDomain>();
		
		// get machine information
		if(NullChecker.fixNullString(loadingArmgc).equals("")) return new AlgorYardPlanStringPair("EY165");
		YardMachineInfoDomain larmgc = getPlanMachineInfo(loadingArmgc, loadingBlock);
		// get yardplanblock information
		YardBlockDomain yBlockDomain = getPlanBlockInformation(loadingBlock);
		if(yBlockDomain == null) return new AlgorYardPlanStringPair("EY164");
		loadingInBlock = yBlockDomain.getCdyYblkInblock();
		gBlockMap.put(yBlockDomain.getCdyYblkBlock(), yBlockDomain);
		
		String loadingBay = AlgorAutoRehandlingLocationInfo.getOddBay(AlgorAutoRehandlingLocationInfo.getBayNo(loadingBlockBay));
		
		YardCypBayDomain planBay = new YardCypBayDomain();
		planBay.setCypBayBlock(loadingBlock);
		planBay.setCypInBlock(loadingInBlock);
		planBay.setCypBayTobay(loadingBay);
		planBay.setCypBayBaydirection(yBlockDomain.getCdyYblkBaydirect());
		planBay.setCypBayFromrow(1);
		planBay.setCypBayTorow(yBlockDomain.getCdyYblkRowmax());
		planBay.setCypBayRowdirection(inboundRowDirect);

		// The search starts up to the dual-cycle distance before the loading bay, but not below
		// the machine's coverage start, e.g. bay 21, distance 6, coverage from 17 gives 17.
		if(getDualCycleBayDistance() > 0) {
			int fromCoverageBay = 1;
			
			if(NullChecker.fixNullString(larmgc.getFromCoverage()).length() > 4) {
				fromCoverageBay = AlgorAutoRehandlingLocationInfo.getMachineBay(larmgc.getFromCoverage());
				
			}
			int tbay = Integer.parseInt(loadingBay);
			
			int fbay = Math.max(tbay - getDualCycleBayDistance(), fromCoverageBay);
			
			planBay.setCypBayFrombay(AlgorAutoRehandlingLocationInfo.fn(fbay));
		}
		else {
			// A distance of 0 limits the search to the loading bay itself.
			planBay.setCypBayFrombay(planBay.getCypBayTobay());
		}

		String loadDualBlockBay = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(loadingBlockBay);
		
		AlgorYardPlanStringPair sameBayResult = allocateDoubleSameBlockBay(planBay, loadDualBlockBay, tmlId);
		if(sameBayResult != null) {
			return sameBayResult;
		}
		
		return sameBayResult;
	}
    
	private AlgorYardPlanStringPair allocateDoubleSameBlockBay(YardCypBayDomain planBay, String blockBay, String tmlId) {
        // read yard bay stack information of the block
        scatterYardBayStacked(AlgorAutoRehandlingLocationInfo.getBlock(blockBay));
        // check for overflow arrear..
        if(!scatterStackSizeEnabled(blockBay, contSize)) return null;
		// check for stack size
		if(!stackSizeEnabled(blockBay, contSize)) return null;
		// check for isoLength, etc..
		if(!isAvailableBlockBay(blockBay, null, true)) return null;
		// get yard plan bay row contstraint information
		gPlanBayRowReaded = false;
		readPlanBayRowStack(planBay, null);
		// check for yard stack allocatable space..
		if(existsAllocationSpace(planBay, blockBay)) {
			allocPlanBay = planBay;
			String loadLocation = null;
			// A failure while picking row and tier gives EY301. An empty location gives null.
			try {
				loadLocation = getPlanRowTierLocation(blockBay, tmlId);
			} catch (Exception e) {
				return new AlgorYardPlanStringPair("EY301");
			}
			
			if(!"".equals(loadLocation))
			{
				if(loadLocation.length() == 5) return new AlgorYardPlanStringPair("EY154");	// 적치가능위치가없습니다
				return new AlgorYardPlanStringPair(loadingArmgc, loadLocation);
			}
		}
		return null;
        
	}
    private void setProperties(boolean isDischarging, String isoLength, String commodity, String rfDir, String contType) {
    	this.isDischarging = isDischarging;
		this.isCont20 = "20".equals(isoLength);
		this.commodity = commodity;
		// The reefer direction is kept only for reefer containers and cleared otherwise.
		if (isReefer()) this.rfDir = rfDir;
		else this.rfDir = null;
		this.contSize = isoLength;
		this.contType = contType;
    }
    
    private boolean checkForDualcycle() {
    	// With dual cycle skipped, all loading fields are cleared so no earlier loading data
    	// carries over.
    	if (skipDualcyle) {
    		loadingBlock = null;
    		loadingInBlock = null;
    		loadingBlockBay = null;
    		loadingArmgc = null;
    		return false;
    	}
    	loadingBlockBay = yardPlanParamDomain.getLoadContLocation();
    	loadingArmgc = yardPlanParamDomain.getLoadMachineNo();
    	if(!NullChecker.isNullOrEmpty(loadingBlockBay))
    	{
    		// Loading locations shorter than 10 characters are treated as absent.
    		if(loadingBlockBay.length() < 10) {
    			loadingBlockBay = null;
    			loadingBlock = null;
    			return false;
    		}
    		loadingBlock = AlgorAutoRehandlingLocationInfo.getBlock(loadingBlockBay);
    		return true;
    	}
		return false;
    }
	private AlgorYardPlanStringPair availableSameBlockBay(String pclass, String pseq, String tmlId, String firstMachine,String firstLocation) {
		List<YardBayDomain>			rBayDomainList = null;
		List<YardCypBayDomain>		dPlanBayDomainList = null;
		
		// First locations shorter than 10 characters give null.
		if(firstLocation.length() < 10) return null;
		String firstBay = AlgorAutoRehandlingLocationInfo.getOddBay(AlgorAutoRehandlingLocationInfo.getBayNo(firstLocation));
		// get yard plan bay information ( daily recommendation list )
		dPlanBayDomainList = getPlanYardPlanBayInfoSecond(pclass, pseq, tmlId, firstLocation);
		
		if(dPlanBayDomainList == null || dPlanBayDomainList.size() == 0) return null;
		gBlockMap = new HashMap<String, YardBlockDomain>();
		gBayMap = new HashMap<String, YardBayDomain>();
		List<AlgorYardPlanJobStatInfoDomain> alts = new ArrayList<AlgorYardPlanJobStatInfoDomain>();
		for (final YardCypBayDomain it: dPlanBayDomainList) {
			// Each block is read once. Its bay information covers only firstBay, and the start bay
			// is set to firstBay only when that bay exists.
			if (gBlockMap == null || gBlockMap.get(it.getCypBayBlock()) == null)  
			{
				YardBlockDomain yBlockDomain = getPlanBlockInformation(it.getCypBayBlock());
				gBlockMap.put(it.getCypBayBlock(), yBlockDomain);
				rBayDomainList = getPlanBayInformation(it.getCypBayBlock(), firstBay);
				
				if (rBayDomainList.size() > 0) {
					it.setCypBayFrombay(firstBay);
					it.setCypBayBaydirection(gBlockMap.get(it.getCypBayBlock()).getCdyYblkBaydirect());
					
					for(final YardBayDomain yBayDomain : rBayDomainList) {
						gBayMap.put(toStringBay(yBayDomain.getCdyYbayBlock(), yBayDomain.getCdyYbayBayname()), yBayDomain);							
					}
				}
			}
			
			// job order machine object set...
          	fillJobStatsPlanBay(alts, it);        
                        	
		}

		// Only the first plan bay is passed on, together with the machine statistics gathered for
		// all plan bays.
		final YardCypBayDomain fPlanBay = dPlanBayDomainList.get(0); 
		return avaiableSameBlockBay(tmlId, fPlanBay, alts, firstMachine, firstLocation); 
	}   
}
