package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.AlgorHouseKeepingDao;
import com.evratia.rmi.domain.yard.AlgorHouseKeepingBayDomain;
import com.evratia.rmi.domain.yard.AlgorHouseKeepingContDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.StringHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each run's state in fields, so calls must not overlap on one instance. Every public entry
 * method resets the fields through initializeHouseKeeping before using them.
 */
public class AlgorHouseKeepingImpl implements AlgorHouseKeepingService {
		
	/**
	 * DAO를 이용한 DB Connect
	 */
	private AlgorHouseKeepingDao algorHouseKeepingDao;
	/**
	 * Must be set before any entry method runs, since every lookup goes through this DAO.
	 */
	public void setAlgorHouseKeepingDao(AlgorHouseKeepingDao algorHouseKeepingDao) {
		this.algorHouseKeepingDao = algorHouseKeepingDao;
	}
	
	/**
	 * 터미널 코드는 고정
	 */
	private String terminalCode = "TML_CY";
	
	/**
	 * GLOBAL - START
	 */
	// (외부반출) BA Policy in Stacking Rule
	private HashMap<String, String> gMixedPolicy;
	// (외부반출) BA Mixed Policy
	private Map<String, HashMap<String, String>> gMixedPolicyRule = new HashMap<String, HashMap<String, String>>();
	// (외부반출) BA Penalty Factor all in group
	private HashMap<String, String> gPenalty;
	// (외부반출/내부반출/반입) New BayInfoDomain in fact which is not cached from outside before
	private AlgorHouseKeepingBayDomain gBayInfo;
	// (외부반출/내부반입) Stack Container List of Block or Delivery
	private ArrayList<AlgorHouseKeepingContDomain> sContList;
	// (외부반출/내부반입) External Out/In Container List
	private ArrayList<AlgorHouseKeepingContDomain> sHouseContList;
	// (외부반출/내부반입/반입) Rehandling Check
	private HashMap<String, Boolean> gKeepingContMap = null;
	
	
	/**
	 * GLOBAL - END
	 */
	
	
	/**
	 * (외부반출) BA Policy in Stacking Rule
	 * (외부반출) BA Mixed Policy
	 * (외부반출) BA Penalty Factor all in group
	 */
	private void getRehandlingPolicy() {
		
		// (외부반출) BA Policy in Stacking Rule
		getMixedPolicy();
		
		// (외부반출) BA Penalty Factor in Stacking Rule
		gPenalty = getHousePenalty(terminalCode);
	}
	
	/**
	 * (외부반출서비스-1단계)<br/> 
	 * GetHouseKeepingPlanList<br/>
	 * @param outVvd
	 * @param planMode
	 * @param timeFactor
	 * @return List<AlgorHouseKeepingSearch>
	 */
	@Override
	public List<AlgorHouseKeepingSearch> getHouseKeepingPlanPairList(String[] outVvd, String planMode, int timeFactor) {
		String blockBay = null;
		String houseBlockBay = null;
		
		// Global 변수 사용 초기화
		initializeHouseKeeping();
		
		// (외부반출) Rule in Stacking Policy
		getRehandlingPolicy();
		
		// (외부반출) Rehandling Check
		gKeepingContMap = new HashMap<String, Boolean>();
		
		// (외부반출) House Keeping List
		List<AlgorHouseKeepingSearch> houseKeepingList = new ArrayList<AlgorHouseKeepingSearch>();
		
		// (외부반출) Block-Bay House Keeping Grouping List 
		List<HashMap<String, String>> housePlanBayMapList = getHouseKeepingPlanSummary(outVvd);
		
		// Each pass overwrites gBayInfo, sContList and sHouseContList, so a bay's result must be
		// built before the next pass.
		if (housePlanBayMapList.size() > 0) {
			for (HashMap<String, String> hPlanMap : housePlanBayMapList ) {
				blockBay = hPlanMap.get("blockBay");
				
				// Loads the bay matrix and container lists that the find methods below read. It
				// must run first, and a null result means those lists belong to no usable bay.
				houseBlockBay = rehandlingPlanSearchInfo(outVvd, blockBay, planMode);
				
				// 내보내기 선택한 Block-Bay가 House Keeping 유무체크: go to next-block, null
				if (houseBlockBay == null) {
					continue;
				}
				
				// House Keeping 작업 시작
				AlgorHouseKeepingSearch currentInfo;
				// Any planMode other than PB goes to plan-after. bayInfoHouseKeeping loads the
				// plan list only for PB and PA.
				if ("PB".equals(planMode)) {				// Plan Before
					currentInfo = findPlanBeforeSearchList(blockBay);
				} else {									// Plan After
					currentInfo = findPlanAfterSearchList(blockBay, timeFactor);
				}
				
				if (currentInfo != null) {
					houseKeepingList.add(currentInfo);
				}
			}
		}
		
		// (외부반출) House Keeping Initialize
		gMixedPolicy = null;
		gPenalty = null;
		sContList = null;
		gBayInfo = null;
		gKeepingContMap = null;
		// sHouseContList is left holding the last bay's list until the next run. A null
		// gMixedPolicyRule means getMixedPolicy relies on initializeHouseKeeping running first.
		gMixedPolicyRule = null;
		
		return houseKeepingList;
	}
	
	
	/**
	 * (외부반출서비스-2단계)<br/> 
	 * Rehandling search (Terminal-Plan Before)<br/>
	 * gBayInfo, sContList 데이터 설정 <br/>
	 * @param outVvd : 내보낼 선박-항차-방면<br/>
	 * @param blockBay : 내보내기 선택한 Block-Bay 명<br/>
	 * @return String type
	 */
	public String rehandlingPlanSearchInfo(String[] outVvd, String blockBay, String houseMode) {
		// Algorithm for House Keeping
		String blockBayInfo = bayInfoHouseKeeping(outVvd, blockBay, houseMode);
		// Null when blockBay has no '-' or the bay has no bay info; the caller skips that bay.
		if (blockBayInfo == null) {
			return null;
		}
		
		// The matrix is prepared from rows and maximum tiers before containers are placed into it.
		gBayInfo.ensureMatrix(gBayInfo.getNumRows(), gBayInfo.getMaxNumTiers());
		// Around Rehandling Information
		gBayInfo.setMatrixContInfo(sContList);
		
		return blockBay;
	}
	
	
	/**
	 * (내부반출서비스-1단계)<br/> 
	 * GetHouseKeepingBlockList<br/>
	 * @param blockCode
	 * @return List<AlgorHouseKeepingSearch>
	 */
	@Override
	public List<AlgorHouseKeepingSearch> getHouseKeepingBlockPairList(String blockCode) {
		String blockBay = null;
		String houseBlockBay = null;
		
		// Global 변수 사용 초기화
		initializeHouseKeeping();
		
		// (내부반출) Rule in Stacking Policy
		getRehandlingPolicy();
		
		// (내부반출) Rehandling Check
		gKeepingContMap = new HashMap<String, Boolean>();
		
		// (내부반출) House Keeping List
		List<AlgorHouseKeepingSearch> houseKeepingList = new ArrayList<AlgorHouseKeepingSearch>();
		
		// (내부반출) Block-Bay House Keeping Grouping List 
		List<HashMap<String, String>> houseBlockMapList = getHouseKeepingBlockSummary(blockCode);
		
		if (houseBlockMapList.size() > 0) {
			for (HashMap<String, String> hBlockMap : houseBlockMapList ) {
				blockBay = hBlockMap.get("blockBay");
				
				// BB loads only sContList. sHouseContList stays null from initialization, and
				// findBlockSearchList does not read it.
				houseBlockBay = rehandlingSearchInfo(blockBay, "BB");
				
				// 내보내기 선택한 Block-Bay가 House Keeping 유무체크: go to next-block, null
				if (houseBlockBay == null) {
					continue;
				}
				
				// House Keeping 작업 시작
				AlgorHouseKeepingSearch currentInfo = findBlockSearchList(blockBay);
				
				if (currentInfo != null) {
					houseKeepingList.add(currentInfo);
				}
			}
		}
		
		// (내부반출) House Keeping Initialize
		gMixedPolicy = null;
		gPenalty = null;
		sContList = null;
		gBayInfo = null;
		gKeepingContMap = null;
		gMixedPolicyRule = null;
		
		return houseKeepingList;
	}
	
	
	/**
	 * (반입서비스-1단계)<br/> 
	 * GetHouseKeepingDeliveryList<br/>
	 * @return List<AlgorHouseKeepingSearch>
	 */
	@Override
	public List<AlgorHouseKeepingSearch> getHouseKeepingDeliveryPairList() {
		String blockBay = null;
		String houseBlockBay = null;
		
		// Global 변수 사용 초기화
		initializeHouseKeeping();
		
		// (반입) Rule in Stacking Policy
		getRehandlingPolicy();
		
		// (반입) Rehandling Check
		gKeepingContMap = new HashMap<String, Boolean>();
		
		// (반입) House Keeping List
		List<AlgorHouseKeepingSearch> houseKeepingList = new ArrayList<AlgorHouseKeepingSearch>();
		
		// (반입) Block-Bay House Keeping Grouping List 
		List<HashMap<String, String>> houseCopinoList = getHouseKeepingDeliverySummary();
		
		if (houseCopinoList.size() > 0) {
			for (HashMap<String, String> hCopinoMap : houseCopinoList ) {
				blockBay = hCopinoMap.get("blockBay");
				
				// DD falls into the last branch of bayInfoHouseKeeping, which loads the delivery
				// list.
				houseBlockBay = rehandlingSearchInfo(blockBay, "DD");
				
				// 내보내기 선택한 Block-Bay가 House Keeping 유무체크: go to next-block, null
				if (houseBlockBay == null) {
					continue;
				}
				
				// House Keeping 작업 시작
				AlgorHouseKeepingSearch currentInfo = findDeliverySearchList(blockBay);
				
				if (currentInfo != null) {
					houseKeepingList.add(currentInfo);
				}
			}
		}
			
		// (반입) House Keeping Initialize
		gMixedPolicy = null;
		gPenalty = null;
		sContList = null;
		gBayInfo = null;
		gKeepingContMap = null;
		gMixedPolicyRule = null;
		
		return houseKeepingList;
	}	
	
	
	
	/**
	 * (내부반출/반입서비스-2단계)<br/> 
	 * Rehandling search (Terminal)<br/>
	 * gBayInfo, sContList 데이터 설정 <br/>
	 * @param blockBay : 반입/내보내기 선택한 Block-Bay 명<br/>
	 * @param houseMode : BB(내부반출) / DD(반입)<br/>
	 * @return String type
	 */
	public String rehandlingSearchInfo(String blockBay, String houseMode) {
		// Algorithm for House Keeping
		String blockBayInfo = bayInfoHouseKeeping(null, blockBay, houseMode);
		if (blockBayInfo == null) {
			return null;
		}
		
		gBayInfo.ensureMatrix(gBayInfo.getNumRows(), gBayInfo.getMaxNumTiers());
		
		// Around Rehandling Information
		gBayInfo.setMatrixContInfo(sContList);
		
		return blockBay;
	}
	
	
	/**
	 * Rehandling search (Terminal)<br/>
	 * gBayInfo, sContList, sHouseContList 데이터 설정 <br/>
	 * @param outVvd : 내보낼 선박-항차-방면 (외부반출만 사용)<br/>
	 * @param blockBay : 선택한 Block-Bay 명<br/>
	 * @param houseMode : PB/PA(외부반출), BB(내부반출), 그 외(반입)<br/>
	 * @return String type
	 */
	public String bayInfoHouseKeeping(String[] outVvd, String blockBay, String houseMode) {
		// A blockBay without '-' cannot be split into block and bay, so the bay is skipped.
		if (StringHandler.getDelimCount(blockBay, "-") == 0) {
			return null;
		}
		
		String cBlock = AlgorAutoRehandlingLocationInfo.getBlock(blockBay);
		String cBay = AlgorAutoRehandlingLocationInfo.getBayNo(blockBay);
		// Containers are fetched for both the odd and the even bay of the pair. Bay info is looked
		// up by the index bay.
		String cOddBay = AlgorAutoRehandlingLocationInfo.getOddBay(cBay);
		String cEvenBay = AlgorAutoRehandlingLocationInfo.getEvenBay(cBay);
		int cIndexBay = AlgorAutoRehandlingLocationInfo.getIndexBay(cBay);
		
		// (내부반출/외부반출/반입) New BayInfoDomain in fact which is not cached from outside before
		gBayInfo = getRehandlingStackingBayInfo(cBlock, cIndexBay);
		// When no bay info is found, the lists are not reloaded and still hold the previous bay's
		// data. The caller skips this bay on null.
		if (gBayInfo == null) {
			return null;
		}
		
		// The mode decides which lists are filled. PB and PA also load the plan list, BB loads
		// only the block list, and every other mode loads the delivery list.
		if ("PB".equals(houseMode) || "PA".equals(houseMode)) {			// (외부반출) Plan Before/After
			sContList = getHouseKeepingBlockList(cBlock, cOddBay, cEvenBay);
			sHouseContList = getHouseKeepingPlanList(outVvd, cBlock, cOddBay, cEvenBay);
		} else if ("BB".equals(houseMode)) {							// (내부반출) Block
			sContList = getHouseKeepingBlockList(cBlock, cOddBay, cEvenBay);
		} else {														// (반입) Delivery
			sContList = getHouseKeepingBlockList(cBlock, cOddBay, cEvenBay);
			sHouseContList = getHouseKeepingDeliveryList(cBlock, cOddBay, cEvenBay);
		}
		
		return blockBay;
	}
		
	
	/**
	 * "(Terminal/Plan Before)"<br/>
	 * "외부반출서비스-3단계"<br/>
	 * Find Algorithm for House Keeping(Terminal/Plan Before)<br/>
	 * @param blockBay : 선택한 레인명 - 베이번호<br/>
	 * @return AlgorHouseKeepingSearch type
	 */
	public AlgorHouseKeepingSearch findPlanBeforeSearchList(String blockBay) {
		// House Keeping List 
		List<AlgorHouseKeepingStringPair> sKeepingList = new ArrayList<AlgorHouseKeepingStringPair>();
		String convertClass = null;
		
		if (sHouseContList.size() > 0) {
			for (AlgorHouseKeepingContDomain houseCont : sHouseContList) {
				// Policy Type의 핵심 인자는 CLASS TYPE 이므로 같은 그룹은 동일하게 처리함;			
				convertClass = toClassTypeCheck(houseCont.getContClass());

				// Policy Type in the bay
				gMixedPolicy = gMixedPolicyRule.get(convertClass);

				// Location Type of Convert
				AlgorAutoRehandlingLocationInfo cLocation = AlgorAutoRehandlingLocationInfo.parse(houseCont.getLocation());
				// Empty Information of Check in the House keeping Position
				AlgorHouseKeepingStackingInfo siHouseChecker = gBayInfo.getHouseKeepingCheckList(cLocation);
				
				// House Keeping -> Plan
				siHouseChecker.beforePlanCheck(sKeepingList, gBayInfo, cLocation, houseCont, 
												gMixedPolicy, gKeepingContMap);
			}
			
			// Twin Case Process
			String outVslVoyPod = null, preContInfo = "";
			
			// container pod sorting
			Collections.sort(sHouseContList, new VvdPodComparator());
			
			// twin check
			for (AlgorHouseKeepingContDomain house20Cont : sHouseContList) {
				// Only 20-foot containers take part. The twin check runs once per run of equal
				// VVD+POD. For example, sorted keys A1, A1, A2 give two checks, one for the first
				// A1 and one for A2.
				if ("20".equals(house20Cont.getContIsoSize())) {
					
					outVslVoyPod = house20Cont.getOutVvd() + house20Cont.getContPod();
					
					if (!outVslVoyPod.equals(preContInfo)) {
						// Empty Check
						gBayInfo.beforePlanTwinCheck(sKeepingList, house20Cont, gKeepingContMap);
					}
					// Updated only for 20-foot containers, so a non-20 container between two equal
					// keys does not start a new run.
					preContInfo = outVslVoyPod;
				}
			}
		}

		// Null when nothing qualifies, which the caller treats as no result for the bay.
		if (sKeepingList.size() > 0) {
			// Sorting Location asc
			Collections.sort(sKeepingList, new LocationComparator());
			// search result return
			return new AlgorHouseKeepingSearch(blockBay, sKeepingList);
		} else {
			return null;
		}
	}
	
	
	/**
	 * "(Terminal/Plan After)"<br/>
	 * "외부반출서비스-3단계"<br/>
	 * Find Algorithm for House Keeping(Terminal/Plan After)<br/>
	 * @param blockBay : 선택한 레인명 - 베이번호<br/>
	 * @param timeFactor : 선택한 block 시간기준 팩터<br/>
	 * @return AlgorHouseKeepingSearch type
	 */
	public AlgorHouseKeepingSearch findPlanAfterSearchList(String blockBay, int timeFactor) {
		// House Keeping List 
		List<AlgorHouseKeepingStringPair> sKeepingList = new ArrayList<AlgorHouseKeepingStringPair>();
		
		// 현재 일시 (앞 14자리)
		String rNowDateTime = DateTimeUtil.getDayMilliSeqTime().substring(0, 14);
		
		// The timestamp is taken once before the loop, so every container is checked against the
		// same instant.
		if (sHouseContList.size() > 0) {			
			for (AlgorHouseKeepingContDomain houseCont : sHouseContList) {
				// Location Type of Convert
				AlgorAutoRehandlingLocationInfo cLocation = AlgorAutoRehandlingLocationInfo.parse(houseCont.getLocation());
				// Empty Information of Check in the House keeping Position
				AlgorHouseKeepingStackingInfo siHouseChecker = gBayInfo.getHouseKeepingCheckList(cLocation);
				
				// House Keeping -> Plan
				siHouseChecker.afterPlanCheck(sKeepingList, gBayInfo, cLocation, houseCont, rNowDateTime, 
												timeFactor, gKeepingContMap);
			}
		}

		if (sKeepingList.size() > 0) {
			// Sorting Location asc
			Collections.sort(sKeepingList, new LocationComparator());
			// search result return
			return new AlgorHouseKeepingSearch(blockBay, sKeepingList);
		} else {
			return null;
		}
	}	
	
	
	/**
	 * "(Terminal/Block)"<br/>
	 * Find Algorithm for House Keeping(Terminal/Block)<br/>
	 * @param blockBay : 내부반출 선택한 레인명 - 베이번호<br/>
	 * @return AlgorHouseKeepingSearch type
	 */
	public AlgorHouseKeepingSearch findBlockSearchList(String blockBay) {
		// House Keeping List 
		List<AlgorHouseKeepingStringPair> sKeepingList = new ArrayList<AlgorHouseKeepingStringPair>();
		String convertClass = null;
		
		if (sContList.size() > 0) {
			for (AlgorHouseKeepingContDomain stackCont : sContList) {
				// Policy Type의 핵심 인자는 CLASS TYPE 이므로 같은 그룹은 동일하게 처리함;
				convertClass = toClassTypeCheck(stackCont.getContClass());

				// Policy Type in the bay
				gMixedPolicy = gMixedPolicyRule.get(convertClass);

				// Location Type of Convert
				AlgorAutoRehandlingLocationInfo cLocation = AlgorAutoRehandlingLocationInfo.parse(stackCont.getLocation());
				
				// House Keeping -> Block (tier 1만 처리)
				if (cLocation.getTier() == 1) {
					// Empty Information of Check in the House keeping Position
					AlgorHouseKeepingStackingInfo siHouseChecker = gBayInfo.getHouseKeepingCheckList(cLocation);
				
					siHouseChecker.blockPolicyCheck(sKeepingList, gBayInfo, stackCont, 
														gMixedPolicy, gKeepingContMap);
				}
			}
		}

		if (sKeepingList.size() > 0) {
			// Sorting Location asc
			Collections.sort(sKeepingList, new LocationComparator());
			// search result return
			return new AlgorHouseKeepingSearch(blockBay, sKeepingList);
		} else {
			return null;
		}
	}
	
	
	/**
	 * "(Terminal/Delivery)"<br/>
	 * Find Algorithm for House Keeping(Terminal/Delivery)<br/>
	 * @param blockBay : 반입 선택한 레인명 - 베이번호<br/>
	 * @return AlgorHouseKeepingSearch type
	 */
	public AlgorHouseKeepingSearch findDeliverySearchList(String blockBay) {
		// House Keeping List 
		List<AlgorHouseKeepingStringPair> sKeepingList = new ArrayList<AlgorHouseKeepingStringPair>();
		
		if (sHouseContList.size() > 0) {
			for (AlgorHouseKeepingContDomain houseCont : sHouseContList) {
				// Location Type of Convert
				AlgorAutoRehandlingLocationInfo cLocation = AlgorAutoRehandlingLocationInfo.parse(houseCont.getLocation());
				// Empty Information of Check in the House keeping Position
				AlgorHouseKeepingStackingInfo siHouseChecker = gBayInfo.getHouseKeepingCheckList(cLocation);

				siHouseChecker.copinoDeliveryCheck(sKeepingList, gBayInfo, cLocation, houseCont, 
														gKeepingContMap);
			}
		}

		if (sKeepingList.size() > 0) {
			// Sorting Location asc
			Collections.sort(sKeepingList, new LocationComparator());
			// search result return
			return new AlgorHouseKeepingSearch(blockBay, sKeepingList);
		} else {
			return null;
		}
	}
	
	
	/**
	 * 컨테이너 VVD 및 POD로 sorting 컴퍼레이터<br/>
	 * VVD + POD 순서<br/>
	 */
	static class VvdPodComparator implements Comparator<AlgorHouseKeepingContDomain> {

		/**
		 * Orders by VVD, then by POD when the VVDs are equal.
		 */
		@Override
		public int compare(AlgorHouseKeepingContDomain x, AlgorHouseKeepingContDomain y) {
			// 기본값 - 변경이 안될경우 return
			int cmp = 0;
			
			// vvd
			cmp = x.getOutVvd().compareTo(y.getOutVvd());
			
			// pod
			if (cmp == 0) {
			    cmp = x.getContPod().compareTo(y.getContPod());
			}
			
			return cmp;
		}
	}
	
	
	/**
	 * 컨테이너 위치(location) 문자열 sorting 컴퍼레이터<br/>
	 */
	static class LocationComparator implements Comparator<AlgorHouseKeepingStringPair> {
		
		@Override
		public int compare(AlgorHouseKeepingStringPair x, AlgorHouseKeepingStringPair y) {
			// String order, not numeric, so an unpadded "10" sorts before "9".
			return x.contLocation.compareTo(y.contLocation);
		}
	}
	
	
	/**
	 * Class Type disposition<br/>
	 * @param s is Code Classification<br/>
	 * @return String Class Type<br/>
	 */	
	private String toClassTypeCheck(String s) {
		// II and TI map to IZ, and YI and YY map to YZ. Every other code, unknown ones included,
		// maps to XZ.
		if (s.equals("II") || s.equals("TI")) {
			return "IZ";
		} else if (s.equals("YI") || s.equals("YY")) {
			return "YZ";
		} else {
			return "XZ";
		}
	}
	
	
	/**
	 * mix policy 정책 조회<br/>
	 * classType을 키로 하여 데이터 규칙 구성<br/>
	 */
	private void getMixedPolicy() {
		// Only policies for row type R are loaded.
		String bayRowType = "R";
		
		ArrayList<HashMap<String, String>> rMixedPolicyList = algorHouseKeepingDao.getStackingMixedPolicy(bayRowType);
		
		if (rMixedPolicyList.size() > 0) {
			for (HashMap<String, String> it: rMixedPolicyList) {
				// Keyed by classType, so when two rows share a classType the later one wins.
				gMixedPolicyRule.put(it.get("classType"), it);
			}
		}
	}
	
	
	/**
	 * Penalty Factor 조회<br/>
	 * @param terminalCode<br/>
	 * @return HashMap<String, String> type<br/>
	 */	
	private HashMap<String, String> getHousePenalty(String terminalCode) {
		return algorHouseKeepingDao.getPenaltyFactor(terminalCode);
	}
	
	
	/**
	 * 재작업 Bay Information 조회<br/> 
	 * @param blockCode<br/>
	 * @param bayNo<br/>
	 * @return AlgorHouseKeepingBayDomain type<br/>
	 */
	private AlgorHouseKeepingBayDomain getRehandlingStackingBayInfo(String blockCode, int bayNo) {
		return algorHouseKeepingDao.getStackingBayInfo(blockCode, bayNo);
	}
	
	
	/**
	 * 로드플랜 전략상 외부반출해야되는 컨테이너 베이 레인계산<br/>
	 * @param outVvd
	 * @return ArrayList<HashMap<String, String>>
	 */
	private ArrayList<HashMap<String, String>> getHouseKeepingPlanSummary(String[] outVvd) {
		return algorHouseKeepingDao.getLoadPlanBaHouseSummary(outVvd);
	}
	
	
	/**
	 * 내부반출해야되는 컨테이너 베이 레인계산<br/>
	 * @param blockCode
	 * @return ArrayList<HashMap<String, String>>
	 */
	private ArrayList<HashMap<String, String>> getHouseKeepingBlockSummary(String blockCode) {
		return algorHouseKeepingDao.getBlockHouseSummary(blockCode);
	}
	
	
	/**
	 * 반입 컨테이너 베이 레인계산<br/>
	 * @return ArrayList<HashMap<String, String>>
	 */
	private ArrayList<HashMap<String, String>> getHouseKeepingDeliverySummary() {
		return algorHouseKeepingDao.getDeliveryHouseSummary();
	}
	
	
	/**
	 * 로드플랜 전략상 외부반출해야되는 컨테이너 추출<br/>
	 * @param outVvd
	 * @param blockCode
	 * @param cOddBay
	 * @param cEvenBay
	 * @return ArrayList<AlgorHouseKeepingContDomain>
	 */
	private ArrayList<AlgorHouseKeepingContDomain> getHouseKeepingPlanList(String[] outVvd, String blockCode, 
						String cOddBay, String cEvenBay) {
		return algorHouseKeepingDao.getHousePlanContainer(outVvd, 
																	blockCode, cOddBay, cEvenBay);
	}
	
	
	/**
	 * 블럭 베이에 적치된 컨테이너 추출<br/>
	 * @param blockCode
	 * @param cOddBay
	 * @param cEvenBay
	 * @return ArrayList<AlgorHouseKeepingContDomain>
	 */
	private ArrayList<AlgorHouseKeepingContDomain> getHouseKeepingBlockList(String blockCode, 
						String cOddBay, String cEvenBay) {
		return algorHouseKeepingDao.getHouseBlockContainer(blockCode, 
																	cOddBay, cEvenBay);
	}
	
	
	/**
	 * 반입 대상 컨테이너 추출<br/>
	 * @param blockCode
	 * @param cOddBay
	 * @param cEvenBay
	 * @return ArrayList<AlgorHouseKeepingContDomain>
	 */
	private ArrayList<AlgorHouseKeepingContDomain> getHouseKeepingDeliveryList(String blockCode, 
						String cOddBay, String cEvenBay) {
		return algorHouseKeepingDao.getHouseDeliveryContainer(blockCode, 
																		cOddBay, cEvenBay);
	}
	
	
	/**
	 * Block-Bay에 해당하는 Row Information 조회<br/> 
	 * @param blockCode
	 * @param bayNo
	 * @return HashMap<String, String>
	 */
	@Override
	public HashMap<String, String> getHouseBlockBayRow(String blockCode, int bayNo) {
		return algorHouseKeepingDao.getBlockBayRowInfo(blockCode, bayNo);
	}
	
	
	/**
	 * Global Variable Init<br/> 
	 */
	private void initializeHouseKeeping() {
		gMixedPolicy = null;
		gPenalty = null;
		gBayInfo = null;
		sContList = null;
		sHouseContList = null;
		gKeepingContMap = null;
		
		// A fresh map each run keeps rules from an earlier call from remaining.
		gMixedPolicyRule = new HashMap<String, HashMap<String, String>> ();
	}
}
