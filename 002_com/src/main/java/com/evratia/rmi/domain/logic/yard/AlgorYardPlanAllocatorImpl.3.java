package com.evratia.rmi.domain.logic.yard;
import com.evratia.rmi.domain.tlc.JobTimeDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanJobStatInfoDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;
import com.evratia.rmi.domain.yard.YardCypBayDomain;
import com.evratia.rmi.domain.yard.YardGrpFactorDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import java.util.HashMap;
import java.util.List;

/**
 * Every method here works through instance fields, which carry their values from one call into the
 * next unless they are reset.
 */
public class AlgorYardPlanAllocatorImpl implements AlgorYardPlanAllocatorService {

	// 99. Variable Declaration
	
	private String terminalId       = null;					// 복수터미널 구분 터미널 ID
	private String planJobType      = null;					// Plan 작업 타입
	private String directBlock      = null;
	private int    planMaxTier      = 0;						// Plan 적층단 수
	private int    planMaxTierScatter = 0;					// Discharge Scattering 시 적용 적층단 수
	private int    scatterMaxTier   = 0;					// Discharge Scattering 시 적층단 수
	
	private List<AlgorYardPlanJobStatInfoDomain> gJobMachineList;

	private YardBlockDomain gPlanBlockInfo = null;			// Plan 블록 정보
	private YardAllocationStrategyDomain gPlanYardStrategy = null;	// Yard 할당 전략
	private JobTimeDomain gJobTypeTime = null;				// Plan 타입별 적용 작업 시간
	private String gMachineAllocTypeMode = null;                          // Machine AllocMode
	
	private String planLocation     = null;					// Plan Yard.Bay.Row
	private String planMachine      = null;					// Plan ARMGC ID
	
	private String planGroupKeyClass  = null;					// Plan Class 
	private String planGroupKeySeq    = null;					// Seq
	private String planGroupingFactor = null;					// Grouping Factor

	private boolean isSecond = false;
	private String firstBlock = null;
	private String firstInBlock = null;
	private boolean isFirstHeapZone = false;
	private boolean inYardCheck = false;
	
	boolean isInboundScattering = false;
	boolean isScattering = false;
	boolean skipDualcyle = false;

	private String  contFm          = null;					// Container Status Full/Mt : F / M
	private String  contSize        = null;					// Container Size   : 20 / 40 / 45
	private String  contType        = null;					// Reefer Container : RF / DC / OT / FR ...
	private String  gClassMixRule   = null;                 // Class Mix 규칙

	private String  gTmlId          = null;
	private String  gBerthNo        = null;
	private String  loadingBlock    = null;

	private enum JobType {LD, MI, MO, GO, LC, GC}; 
    private YardCypBayDomain allocPlanBay=null;
    
    private AlgorYardPlanParamDomain yardPlanParamDomain = null;
	
    
	/***************************************************************
	 * Phase 2 : Discharge 
	 * 
	 ***************************************************************/

	public AlgorYardPlanParamDomain getDischargeTypeAllocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) throws Exception {

		int    jobTimeSec      = 0;							// 장비 할당에 따른 작업 시간
		String directCargo     = null;						// Direct 작업 화물 Load/Discharge : D / L
		String planErrorCode   = null;						// 할당 시 발생하는 Error Code
		String tmlId = null;

        AlgorYardPlanParamDomain yardPlanLocDomain = null;

		// 7.1.1 Discharge 작업이 아닌 경우 할당하지 않는다
		if (!"DS".equals(planJobType)) {
			planErrorCode = "EY301";
			nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
			return algorYardPlanParamDomain;
	    }
		
		HashMap<String, String> dMap = getPlanInterchangeBlock();
		if (dMap != null) {
			directBlock = dMap.get("interBlock");
		} else {
			directBlock = "IN";
		}
		
        contFm = algorYardPlanParamDomain.getStatusFm();
		setProperties(true, algorYardPlanParamDomain.getSizeLength()
			                           , algorYardPlanParamDomain.getCommodity()
							           , algorYardPlanParamDomain.getReeferDoorDirection()
							           , algorYardPlanParamDomain.getContType());
		
		// Apron 전용 공간 할당
		planLocation = NullChecker.fixNullString(algorYardPlanParamDomain.getRetYardLocation());

        
		// Only a two-character requested location takes the dedicated apron path. Any other value
		// falls through, and it is cleared at the next step.
		if (!planLocation.equals("")
		      && planLocation.length() == 2) {
			 yardPlanLocDomain = getDedicatdApronPlanned(algorYardPlanParamDomain);
			 if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetErrorCode())) {
				 return  yardPlanLocDomain;
			 }
			 
			 if ( !NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetYardLocation())) {
				 return yardPlanLocDomain;
			 }
		}
        
		
		// Clears the requested location so later steps start from an empty result.
		algorYardPlanParamDomain.setRetYardLocation("");
		
		/**
		 * 7.1.2 Haza 컨테이너 전용 장치 할당 : SI
		 **/
        
		yardPlanLocDomain = getDedicatdHazaPlanned(algorYardPlanParamDomain, "SI");
		if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetErrorCode())) {
			 return  yardPlanLocDomain;
		}
		
		if ( !NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetYardLocation())) {
			 return yardPlanLocDomain;
		}

		// YardPlanner 인 경우 또는 Export Inyard 작업인 경우 Inbound CY 전용공간 할당 skip
	    if (!inYardCheck) {
	    	
		  yardPlanLocDomain = getDedicatdInboundPlanned(algorYardPlanParamDomain);
		  if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetErrorCode())) {
		 	  return  yardPlanLocDomain;
		  }
		  
		  if ( !NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetYardLocation())) {
		 	 return yardPlanLocDomain;
		  }
			
	    }

		
		/**
		 * 7.1.6 Special A/S + IMD  Allocation 전용장치
		 **/		
		if (!NullChecker.isNullOrEmpty(algorYardPlanParamDomain.getSpecialType())) {
			yardPlanLocDomain = getDedicatdSpecialPlanned(algorYardPlanParamDomain);
			if (!NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetErrorCode())) {
				 return  yardPlanLocDomain;
			 }
			
			if ( !NullChecker.isNullOrEmpty(yardPlanLocDomain.getRetYardLocation())) {
				 return yardPlanLocDomain;
			 }
		}
		
		
		if (NullChecker.isNullOrEmpty(algorYardPlanParamDomain.getOutVessel())) {
			
			// Discharge 이면서 Out Vessel 이 Empty 인 경우 Inbound Berth No 를 조회한다.
			HashMap<String, String> gBerthNoMap = getPlanInboundBerthNo(algorYardPlanParamDomain);
			if (gBerthNoMap != null) {
				gBerthNo = gBerthNoMap.get("berthNo");
				gTmlId   = gBerthNoMap.get("tmlId");
			}
			
			// Inbound Vessel 에 해당하는 Plan Vessel / Voyage 설정
			algorYardPlanParamDomain.setPlanVessel(algorYardPlanParamDomain.getInVessel());
			algorYardPlanParamDomain.setPlanVoyage(algorYardPlanParamDomain.getInVoyage());
			
		} else {
			// Discharge 이면서 Out Vessel Full 인 경우 
			// Out Vessel 로 Service Lane 에 따른 작업 Berth No 를 조회한다.
			HashMap<String, String> gLaneMap = getPlanOutServiceLaneBerth(algorYardPlanParamDomain);
			if (gLaneMap != null) {
				String serviceLane = gLaneMap.get("serviceLane");
				gBerthNo = gLaneMap.get("berthNo");
				gTmlId   = gLaneMap.get("tmlId");
				
				// Out Vessel 에 해당하는 Service Lane을 설정
				algorYardPlanParamDomain.setServiceLane(serviceLane);
			}					

			// Outbound Vessel 에 해당하는 Plan Vessel / Voyage 설정
			algorYardPlanParamDomain.setPlanVessel(algorYardPlanParamDomain.getOutVessel());
			algorYardPlanParamDomain.setPlanVoyage(algorYardPlanParamDomain.getOutVoyage());
		}

		// Later steps read the request through this field rather than through the parameter.
		yardPlanParamDomain = algorYardPlanParamDomain;
		
        // 복수개 터미널이 있는 경우 터미널 내에서만 Yard 할당이 처리 되게 한다.
        terminalId = NullChecker.fixNullOrEmpty(gTmlId, terminalId);
        
        /**
         * 7.1.3 Discharge Allocation Yard block 할당 
         **/
        // Yard Allocation Plan Strategy 조회
        gPlanYardStrategy = getPlanYardAllocationStrategy(terminalId);

        // With no strategy for the terminal there is no scattering of either kind, and the class
        // mix rule is "N".
        if (gPlanYardStrategy == null) {
        	isScattering = false;
        	gClassMixRule = "N";
        	isInboundScattering = false;
        } else {
        	
        	// Scattering과 별도로 Inbound Scattering 처리
        	if ("Y".equals(gPlanYardStrategy.getCypAplanInboundMode()))
        		isInboundScattering=true;
        	else
        		isInboundScattering=false;

        	scatterMaxTier =  gPlanYardStrategy.getCypAplanScatterTier();
        	// planMaxTierScatter changes only for a positive scatter tier. Otherwise it keeps its
        	// previous value, which starts at 0.
        	if(scatterMaxTier>0) planMaxTierScatter = scatterMaxTier;

        	// Scattering
        	if ("S".equals(gPlanYardStrategy.getCypAplanAllocMode())) {
        		isScattering = true;
        		planMaxTier = planMaxTierScatter;
        	}
        	else 
        		isScattering=false;
            
        	// Class Mix 규칙
        	if ("N".equals(gPlanYardStrategy.getCypAplanClassMix())) {
        		gClassMixRule = "N";
        	} else {
        		gClassMixRule = "Y";
        	}
        }

        // A count of 2 marks the second container of a pair. Without a first machine, or when the
        // first block cannot be found, it is handled as a single container.
        if (yardPlanParamDomain.getContCount()==2) {
        	if (NullChecker.isNullOrEmpty(yardPlanParamDomain.getFirstPlanMachine())){
        		yardPlanParamDomain.setContCount(1);
        	} else {
                isSecond=true;
                firstBlock=AlgorAutoRehandlingLocationInfo.getBlock(yardPlanParamDomain.getFirstPlanLocation());
                // A first location shorter than 5 characters counts as a heap zone, which disables
                // the same-block/bay matching below.
                isFirstHeapZone = yardPlanParamDomain.getFirstPlanLocation().length() < 5;

                YardBlockDomain firstBlockDomain = getPlanBlockInformation(firstBlock);
        		if (firstBlockDomain == null) {
        			yardPlanParamDomain.setContCount(1);
                    isSecond=false;
                    firstBlock= null;
                    isFirstHeapZone = false;
        		} else {
                    firstInBlock= firstBlockDomain.getCdyYblkInblock();
        		}
        	}
        }

        
        // Hazardous, reefer, 45-foot, FR/TK/BK/AS, special-type and damaged containers never
        // scatter, whether or not the strategy allows it.
        if (isHazardous() || isReefer()) {
        	isScattering = false;
        	isInboundScattering=false;
        }
        
        else if ("45".equals(contSize)) {
        	isScattering = false;
        	isInboundScattering=false;
        }
        
        else if ("FR".equals(contType) || "TK".equals(contType)
        		 || "BK".equals(contType) || "AS".equals(contType) ) {
        	isScattering = false;
        	isInboundScattering=false;
        }
        
        else if (!NullChecker.isNullOrEmpty(yardPlanParamDomain.getSpecialType())) {
        	isScattering = false;
        	isInboundScattering=false;
        }
        
        else if ("Y".equals(algorYardPlanParamDomain.getDamage())) {
        	isScattering = false;
        	isInboundScattering=false;
        }
        
        AlgorYardPlanStringPair allocationPair = null;


        /*******************************************************
         * AutoAlloc Hypothesis Change Allocation---- Begin
         ********************************************************/
        
        // Dual Cycle 작업이면서 동일 작업 Block 이 할당 되어 있는 경우
		if (!isSecond) {
			
			if (checkForDualcycle()) {
				
				tmlId = terminalId;
				allocationPair = doubleCycle(terminalId);
				
			}
		}
       
		if (isScattering) {
            // Scattering Mode 경우
            planGroupKeyClass = null;
            planGroupKeySeq   = null;
            planGroupingFactor        = null;
            
            tmlId = terminalId;
            // A second container outside a heap zone first tries the same block and bay as the
            // first one.
            if (isSecond&&!isFirstHeapZone) {
            allocationPair = scatteringSameBlockBay(tmlId, yardPlanParamDomain.getFirstPlanMachine(), yardPlanParamDomain.getFirstPlanLocation());
            }
            
           }
		
        else {
        	
      
        	if (allocationPair==null) {
        		
        		// Yard 에서 Class Mix 중 Rule 에 따른 적정 할당
        	    List<YardGrpFactorDomain> dGroupFactorList = getPlanYardPlanGroupFactor(algorYardPlanParamDomain);

        	    // An empty group factor list fails with EY151 unless inbound scattering will try
        	    // later.
        	    if (dGroupFactorList.isEmpty()) {
        	    	if (!isInboundScattering) {
        	    		planErrorCode = "EY151";
        	    		nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
        	        	return algorYardPlanParamDomain;
        	    	}
        	    }
        	    else {

        	    	if (isSecond&&!isFirstHeapZone) {
        	        	
        	        	for (YardGrpFactorDomain dGroupList : dGroupFactorList) {
        	        		
        	        		planGroupKeyClass = dGroupList.getCypPlanClass();
        	        		planGroupKeySeq   = dGroupList.getCypPlanPseq();
        	        		planGroupingFactor        = dGroupList.getCypPlanGroupname();
        	        		planMaxTier               = dGroupList.getPlanMaxTier();

        	                tmlId = NullChecker.fixNullOrEmpty(dGroupList.getTerminalId(), terminalId);
        	        	    allocationPair = availableSameBlockBay(dGroupList.getCypPlanClass(), dGroupList.getCypPlanPseq(), tmlId, yardPlanParamDomain.getFirstPlanMachine(), yardPlanParamDomain.getFirstPlanLocation());
        	            	
        	            	if (allocationPair != null)
    	            	    	break;
        	        		
        	        	}
        	        	
        	        }
        	    	

        	    	if (allocationPair==null) {
        	    		
        	    		// Loading Block 이 있으면 Dual Cycle 을 건너뛰고 한 번 더 조회
        	    		while (true) {
        	        	for (YardGrpFactorDomain dGroupList : dGroupFactorList) {
        	        		
        	        		planGroupKeyClass = dGroupList.getCypPlanClass();
        	        		planGroupKeySeq   = dGroupList.getCypPlanPseq();
        	        		planGroupingFactor        = dGroupList.getCypPlanGroupname();
        	        		planMaxTier               = dGroupList.getPlanMaxTier();

        	                tmlId = NullChecker.fixNullOrEmpty(dGroupList.getTerminalId(), terminalId);
        	        	    allocationPair = discharging(dGroupList.getCypPlanClass(), dGroupList.getCypPlanPseq(), tmlId);
        	        	    
        	        	    // isFindMore decides whether the next group factor is tried. A null
        	        	    // pair or EY150/EY161/EY152/EY153 moves on, and a success or any other
        	        	    // error code stops the scan.
        	        	    if (!isFindMore(allocationPair))
        	        	    	break;
        	        		
        	        	}

        	        	if (loadingBlock==null||skipDualcyle)
        	        		break;
        	        	skipDualcyle=true;
        	    		}
        	    		
        	    	}
       		
        	        }
        		
        	}

		
		}
		
    	// Nothing was allocated, so the group keys are cleared before falling back to scattering.
    	// Inbound scattering switches isScattering on so that scatteringYard runs below.
    	if (allocationPair==null) {
    		// 다음 컨테이너 작업을 위하여 항공장치 클래스 할당에 대한 것을 초기화 시킨다.

    		skipDualcyle = false;
    		
            planGroupKeyClass = null;
            planGroupKeySeq   = null;
            planGroupingFactor        = null;
            
        	if (isInboundScattering) {
                planMaxTier= planMaxTierScatter;

                tmlId = terminalId;
                if (isSecond&&!isFirstHeapZone) {
                	allocationPair = scatteringSameBlockBay(tmlId,yardPlanParamDomain.getFirstPlanMachine(), yardPlanParamDomain.getFirstPlanLocation());
                }
                
                isScattering = true;
        	}
        	
			if (isScattering && allocationPair==null) {
				
				// Repeats the whole-yard scattering search with skipDualcyle set, and leaves the
				// loop only when loadingBlock is null after a call.
				while (true) {
		            // Scattering 실패 시 Yard 전체 조회
		            tmlId = terminalId;
		            allocationPair = scatteringYard(tmlId);
		            
		            if (loadingBlock==null)
		            	break;

		            skipDualcyle=true;
				}
			}
		}

		/*******************************************************
         * AutoAlloc Hypothesis Change Allocation---- End
         ********************************************************/
		
		if (allocationPair != null && allocationPair.errorCode==null) {
            gJobTypeTime = getPlanYardArmgcJobTime(tmlId);
            jobTimeSec = gJobTypeTime.getDs();
            
        	// 할당 성공 시 계산된 작업 시간 정보를 설정
        	estAllocatedJobOrderMachine(algorYardPlanParamDomain, gJobTypeTime, jobTimeSec, directCargo, allocationPair.planLocation);

        	// YPL 에 할당된 Yard/Bay 정보 설정
        	allocatedPlanInfo(algorYardPlanParamDomain, allocationPair.planLocation, allocationPair.planMachineNo);
			
			// allocPlanBay is not assigned in this method, so it must already hold the bay of the
			// allocation that produced allocationPair.
			String planBayTlc = toStringPlanBay(allocPlanBay.getCypBayRowdirection(), allocPlanBay.getCypBayFromrow(), allocPlanBay.getCypBayTorow(), planMaxTier);
			if (planBayTlc != null) {
				algorYardPlanParamDomain.setJobYardPlanInfo(planBayTlc);
			}
			
			return algorYardPlanParamDomain;
		}
		
		if (allocationPair == null) {
			planErrorCode = "EY301";
		} else {
			planErrorCode = allocationPair.errorCode;
		}
		
		nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
		
		return algorYardPlanParamDomain;
      
    }



	
	/**********************************************************
	 * Phase 3. Null-Type 할당
	 **********************************************************/
	
	public AlgorYardPlanParamDomain getNullTypeAllocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) throws Exception  {
		
        // Null-type requests are never allocated. They always return EY160.
        String      planErrorCode   = "EY160"; 	        	    // 할당 시 발생하는 Error Code
        nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
        
		return algorYardPlanParamDomain;
	};

	
	/***************************************************************
	 * Phase 4 : Machine-Type
	 ***************************************************************/

	public AlgorYardPlanParamDomain getMachineTypeAllocation(AlgorYardPlanParamDomain algorYardPlanParamDomain) throws Exception {

		int    jobTimeSec      = 0;							// 장비 할당에 따른 작업 시간
        String directCargo     = null;						// Direct 작업 화물 Load/Discharge : D / L
		String planErrorCode   = null;						// 할당 시 발생하는 Error Code
        
		planLocation = algorYardPlanParamDomain.getRetYardLocation();

		// Only null is rejected here, with EY140. An empty location goes on to allocateArmgc.
		if (planLocation == null) {

			planErrorCode = "EY140";
	        nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
	        
		} else {

			// 기 할당된 Yard CYP_PLAN Location / Bay 에 대한 Allocation
			planMachine = allocateArmgc(planLocation, gMachineAllocTypeMode);

			if (planMachine == null) {

				planErrorCode = "EY130";
		        nonAllocatedPlanInfo(algorYardPlanParamDomain, planErrorCode);
		        
			} else {

				// gPlanBlockInfo must be set before this line, because its terminal ID selects the
				// job times.
				gJobTypeTime = getPlanYardArmgcJobTime(gPlanBlockInfo.getCdyYblkTmlid());
				
	            // Enum.valueOf throws IllegalArgumentException for any job type outside LD, MI,
	            // MO, GO, LC and GC.
	            JobType jobType = Enum.valueOf(JobType.class, planJobType); 
	            
	            switch (jobType) {
	            	case LD :
	            		jobTimeSec = gJobTypeTime.getLd();
	            		break;
	            	case MI :
	            		jobTimeSec = gJobTypeTime.getMi();
	            		break;
	            	case MO :
	            		jobTimeSec = gJobTypeTime.getMo();
	            		break;
	            	case GO :
	            		jobTimeSec = gJobTypeTime.getGo();
	            		break;
	            	// LC uses the discharge time and GC uses the gate-in time.
	            	case LC :
	            		jobTimeSec = gJobTypeTime.getDs();
	            		break;
	            	case GC :
	            		jobTimeSec = gJobTypeTime.getGi();
	            		break;
	            	default :
	            		jobTimeSec = gJobTypeTime.getGi();
	            		break;
	            }

				estJobOrderInfo(algorYardPlanParamDomain, gJobTypeTime, jobTimeSec, directCargo);
				
				// YPL에 할당된 Yard/Bay 정보 설정
				allocatedPlanInfo(algorYardPlanParamDomain, planLocation, planMachine);

			}  /** Machine 정보가 성공적으로 할당된 경우 End. */

		} /** Yard Block 정보가 성공적으로 할당된 경우 End. */

		return algorYardPlanParamDomain;
	}



    /**
     * Returns true when the search should go on to the next candidate: there is no result, or the
     * error is one of EY150, EY161, EY152 or EY153. A successful pair (errorCode null) or any
     * other error returns false.
     */
    private boolean isFindMore(AlgorYardPlanStringPair allocationPair) {

    	if (allocationPair == null)
    		return true;
    	
        if (allocationPair.errorCode !=null &&
        		("EY150".equals(allocationPair.errorCode)
	             || "EY161".equals(allocationPair.errorCode)
	             || "EY152".equals(allocationPair.errorCode)
	             || "EY153".equals(allocationPair.errorCode))) {
        	return true;
        } else {
        	return false;
        }
	};

	// Error Allocation 정보 설정
	/**
	 * Non-allocated Resource
	 * 
	 * @param algorYardParam
	 * @param planError
	 */
	private void nonAllocatedPlanInfo(AlgorYardPlanParamDomain algorYardParam, String planError) {
		// Blanks the location and machine so that no partial result goes out with the error.
		algorYardParam.setRetErrorCode(planError);
		algorYardParam.setRetYardLocation("");
		algorYardParam.setRetYardMachineNo("");
	}
	
	// Correct Allocation 정보 설정
	/**
	 * Allocated Resource Information
	 * 
	 * @param algorYardParam
	 * @param planLoc
	 * @param Equipment
	 */
	private void allocatedPlanInfo(AlgorYardPlanParamDomain algorYardParam, String planLoc, String Equipment) {
		// An empty error code marks success.
		algorYardParam.setRetErrorCode("");
		algorYardParam.setRetYardLocation(planLoc);
		algorYardParam.setRetYardMachineNo(Equipment);
	}
	
	// 작업지시 정보 설정
	/**
	 * 작업 예정 시간 정보 설정
	 * 
	 * @param algorYardParam
	 * @param jobTypeTime
	 * @param currentJobSec
	 * @param directLoc
	 */
	private void estJobOrderInfo(AlgorYardPlanParamDomain algorYardParam, JobTimeDomain jobTypeTime, int currentJobSec, String directLoc) {
		
		int priorTotalJobTime = 0;
		String  rCurrentDateTime = null;    // %Y%m%d%T
		String  jobEtwDateTime = null;      // %Y%m%d%T
		String  jobEtcDateTime = null;      // %Y%m%d%T	
		
		// 작업 가능한 장비가 존재 하지 않는 경우
		if (gJobMachineList.size() == 0) {

			if (NullChecker.isNullOrEmpty(planLocation) || NullChecker.isNullOrEmpty(planMachine)) {

				algorYardParam.setRetErrorCode("EY130");
				algorYardParam.setRetYardMachineNo("");
				algorYardParam.setRetYardLocation("");

		    } else {
			
		    	setEstVirtualMachinePlan(algorYardParam, currentJobSec);

		    }

			return;
			
	    }

		// The first machine in the list is the one whose queue sets the start time.
		AlgorYardPlanJobStatInfoDomain allocMachine = gJobMachineList.get(0);

		// 작업 정보 구하기
		priorTotalJobTime =  allocMachine.getGiCount() * jobTypeTime.getGi() 
		                   + allocMachine.getGoCount() * jobTypeTime.getGo() 
		                   + allocMachine.getMiCount() * jobTypeTime.getMi() 
		                   + allocMachine.getMoCount() * jobTypeTime.getMo() 
		                   + allocMachine.getDsCount() * jobTypeTime.getDs()
		                   + allocMachine.getLdCount() * jobTypeTime.getLd();
		
		// When the machine has an ETC, the new job waits until then. Otherwise it starts now plus
		// the queued work, taking at least getJobSec seconds. For example, 2 GI at 60 s plus 1 DS
		// at 90 s gives 210 s, and a getJobSec of 300 makes it 300 s.
		if (!allocMachine.getEtcDate().equals("")  && !allocMachine.getEtcTime().equals(""))  {

			// Gives a 17-character yyyyMMdd + HHmmss + millis string when the date is 8 characters
			// and the time is 6, matching the layout of the DateTimeUtil branch.
			rCurrentDateTime = allocMachine.getEtcDate() + allocMachine.getEtcTime() + "000"; // MiliSecond
			jobEtwDateTime   = rCurrentDateTime;
			
		} else {

			priorTotalJobTime = Math.max(priorTotalJobTime, allocMachine.getJobSec());
			
			rCurrentDateTime = DateTimeUtil.getDayMilliSeqTime();
            // The first 14 characters drop the milliseconds before priorTotalJobTime seconds are
            // added.
            jobEtwDateTime   = DateTimeUtil.gapDayTime(rCurrentDateTime.substring(0, 14), priorTotalJobTime);
        
		}

		// Completion time is the start time plus this job's seconds.
		jobEtcDateTime = DateTimeUtil.gapDayTime(jobEtwDateTime, currentJobSec);
		
		algorYardParam.setJobDirect(directLoc);
		
		algorYardParam.setJobBNumber(Integer.toString(gPlanBlockInfo.getCdyYblkBnumber()));
		
		algorYardParam.setJobEtwDate(jobEtwDateTime.substring(0, 8));
		// The time is HHmmss from the ETW plus the 3 millisecond characters of rCurrentDateTime,
		// which are "000" in the ETC branch.
		algorYardParam.setJobEtwTime(jobEtwDateTime.substring(8, 14) + rCurrentDateTime.substring(14,17));
		
		algorYardParam.setJobEtcDate(jobEtcDateTime.substring(0,8));
		algorYardParam.setJobEtcTime(jobEtcDateTime.substring(8,14));
		
		algorYardParam.setJobSecond(Integer.toString(currentJobSec));
		algorYardParam.setJobStatus("Q");
		
		return;
	}
}
