package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.AlgorAutoRehandlingDao;
import com.evratia.rmi.domain.yard.AlgorAutoRehandleContDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanBayDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.YardCypBayDomain;
import com.evratia.util.NullChecker;
import com.evratia.util.StringHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Chooses a yard slot (block-bay, row and tier) for a container by scoring the candidate slots of
 * one bay and taking the lowest score. All working data lives in instance fields and is replaced
 * on each call, so one instance serves one call at a time.
 */
public class AlgorYardPlanBayLocImpl implements AlgorYardPlanBayLocService {

	private AlgorAutoRehandlingDao algorAutoRehandlingDao;

	public void setAlgorAutoRehandlingDao(AlgorAutoRehandlingDao algorAutoRehandlingDao) {
		this.algorAutoRehandlingDao = algorAutoRehandlingDao;
	}

	/**
	 * The fields below carry state from one step of a planning call to the next.
	 * initializeBayLocation clears them all, and bayInfoAllocationBay fills most of them.
	 */
	private ArrayList<AlgorAutoRehandleContDomain> sContList; // 스태킹 컨테이너 상세 정보 Map
	private ArrayList<HashMap<String, String>> gPreAfterContList; // 근접 컨테이너 상세 정보 Map
	private AlgorYardPlanBayDomain gBayInfo; // 장치장 배치 정보 Map
	// 스태킹 단일 스코어 Map
	private HashMap<String, String> gStackingScore;
	// 혼적 정책 Map
	private HashMap<String, String> gMixedPolicy;
	// 재처리 정책 Map
	private HashMap<String, String> gPenalty;
	// 열 블록 Map
	private ArrayList<HashMap<String, String>> gRowMap;
	// 티어 블록 Map
	private ArrayList<HashMap<String, String>> gTierMap;
	// 적출계획 컨테이너 Map
	private HashMap<String, String> gLoadPlanCont = null;

	// 적출계획 컨테이너 Map
	private AlgorAutoRehandleContDomain gLoadPlanContainer = null;
	// 이적지 장치장 계획 TLC 여부
	private AlgorYardPlanBayRowPair gPlanBayTlc;
	// 적치계획 적치이동 근접 컨테이너 위치 정보
	private ArrayList<HashMap<String, String>> gLastPreAfterStackList = null;
	// 적치 및 이동 계획 모드 설정
	private String gPlanStackMode = null;

	// R/B 작업에서 적치 계획 예상 위치 -------------------------------------------------------------
	// 장치장 적치 계획 최대 참조 티어
	private int gPlanMaxTier = 0;
	// 동일 박스가 두번 계획 되었을시 장치장 적치 첫번째 참조 위치
	private String gFirstPlanLocation = null;
	// 수입 적치 계획 예상 적치 장소
	private ArrayList<HashMap<String, String>> gInboundFutureList = null;
	// 장치장 계획 결과로 적치 예정 장소
	private ArrayList<HashMap<String, String>> gYardFutureList = null;

	/**
	 * Estimates where a container will end up in blockBay. It also overlays the slots that a user
	 * plan is expected to fill: the outbound user plan when userDisLoad is "Y", and the inbound
	 * vessel plan otherwise. Any exception is swallowed and gives null, because lastLocation is
	 * only assigned once find returns.
	 */
	@Override
	public String getPlanBayFutureLocation(AlgorYardPlanParamDomain planParamDomain, YardCypBayDomain allocPlanBay,
			Set<Integer> availableRows, String blockBay, String tmlId, int pmaxTier, String userDisLoad) {

		// ISO컨테이너 사이즈 : 20, 40
		String contIsoSize = planParamDomain.getSizeLength();
		// 컨테이너 클래스 구분 코드
		String contClass = planParamDomain.getContClass();
		// 장치장 할당 계획 위치
		String lastLocation = null;
		// 초기화
		initializeBayLocation();

		// The mode must be "P" before findAllocationLocation runs, because bayInfoAllocationBay
		// then loads the planned container lists instead of the ones currently stacked.
		try {
			// 적치 계획 처리 모드
			gPlanStackMode = "P";
			// 적치 계획 최대 계획 티어
			gPlanMaxTier = pmaxTier;

			if (!NullChecker.fixNullString(planParamDomain.getOutVessel()).equals("")) {
				// 적출계획정보
				ArrayList<HashMap<String, String>> planMapList = getAllocationPlanContainer(
						planParamDomain.getOutVessel(), planParamDomain.getOutVoyage(),
						planParamDomain.getContainerNo());
				if (planMapList.size() > 0) {
					gLoadPlanCont = planMapList.get(0);
				}
			}

			// 장치장 패널티 정보 Map (재처리 패널티)
			gPenalty = getPlanAllocPenalty(tmlId);

			// ** blockBay *************************************************
			if (blockBay == null) {
				// This return and the next one skip the field cleanup, so gPenalty and
				// gLoadPlanCont stay set until the next initializeBayLocation.
				return null;
			}

			if (blockBay.length() < 5) {
				// A value shorter than 5 characters is handed back unchanged, not treated as a
				// failure.
				return blockBay;
			}

			// R/B 적출계획 사용자 계획 예상 이동 위치(출)
			if ("Y".equals(userDisLoad)) {
				// At most one of the two future lists is loaded per call, since the branches are
				// exclusive. It must be loaded before findAllocationLocation, which writes it into
				// the matrix.
				if (!NullChecker.isNullOrEmpty(planParamDomain.getYardFutureUserType())
						&& !NullChecker.isNullOrEmpty(planParamDomain.getYardFutureUserCode())) {
					String cBlock = AlgorAutoRehandlingLocationInfo.getBlock(blockBay);
					String cBay = AlgorAutoRehandlingLocationInfo.getBayNo(blockBay);
					String cOddBay = AlgorAutoRehandlingLocationInfo.getOddBay(cBay);
					String cEvenBay = AlgorAutoRehandlingLocationInfo.getEvenBay(cBay);

					gYardFutureList = getPlanYardEstimation(planParamDomain.getYardFutureUserType(),
							planParamDomain.getYardFutureUserCode(), cBlock, cOddBay, cEvenBay);
				}
			} else {
				// 장치장 적치 사용자 계획 예상 이동 위치(입)
				if (!NullChecker.isNullOrEmpty(planParamDomain.getInVessel())
						&& !NullChecker.isNullOrEmpty(planParamDomain.getInVoyage())) {
					String cBlock = AlgorAutoRehandlingLocationInfo.getBlock(blockBay);
					String cBay = AlgorAutoRehandlingLocationInfo.getBayNo(blockBay);
					String cOddBay = AlgorAutoRehandlingLocationInfo.getOddBay(cBay);
					String cEvenBay = AlgorAutoRehandlingLocationInfo.getEvenBay(cBay);

					gInboundFutureList = getPlanInboundEstimation(userDisLoad, planParamDomain.getInVessel(),
							planParamDomain.getInVoyage(), cBlock, cOddBay, cEvenBay);
				}
			}
			// **allocPlanBay *************************************************
			String bayLocation = findAllocationLocation(blockBay, contIsoSize, allocPlanBay, availableRows);

			// A null here means either blockBay has no "-" or no bay record was found.
			if (bayLocation == null) {
				return null;
			}

			// Rehandling mode "T2" searches the rows near the allocated one. A missing penalty
			// map, mode "T1" or any other mode uses the general search.
			if (gPenalty == null) {
				lastLocation = find(bayLocation, contClass, allocPlanBay, planParamDomain);
				// T1
			} else if ("T1".equals(gPenalty.get("rehandlingmode"))) {
				lastLocation = find(bayLocation, contClass, allocPlanBay, planParamDomain);
				// T2
			} else if ("T2".equals(gPenalty.get("rehandlingmode"))) {
				lastLocation = findToNearRow(bayLocation, contClass, allocPlanBay, planParamDomain);
			} else {
				lastLocation = find(bayLocation, contClass, allocPlanBay, planParamDomain);
			}

			// Clears the per-call data on success. The catch branch below does the same, so a
			// failed call leaves no bay data behind.
			gMixedPolicy = null;
			gPenalty = null;
			sContList = null;
			gPreAfterContList = null;
			gBayInfo = null;
			gStackingScore = null;
			gRowMap = null;
			gTierMap = null;
			return lastLocation;

		} catch (Exception e) {
			gMixedPolicy = null;
			gPenalty = null;
			sContList = null;
			gPreAfterContList = null;
			gBayInfo = null;
			gStackingScore = null;
			gRowMap = null;
			gTierMap = null;
			return lastLocation;
		}
	}

	/**
	 * Plans the move and, when the result is a different full 10-character location, records it
	 * through the DAO. Any exception gives back whatever had been computed, which is null when
	 * getPlanBayAcitveLocation itself failed.
	 */
	@Override
	public String getPlanBayTargetLocation(String jobType, String pLocation, String containerNo, float plcWeight,
			String firstSecond, String miyDedicate) {
		String lastPlanLocation = null;
		initializeBayLocation();

		try {
			lastPlanLocation = getPlanBayAcitveLocation(jobType, pLocation, containerNo, plcWeight, firstSecond,
					miyDedicate);
			// Results that are not exactly 10 characters, for example a block-level value passed
			// through unchanged, are returned without recording a move.
			if (lastPlanLocation != null && pLocation != null && lastPlanLocation.length() == 10) {
				if (pLocation.equals(lastPlanLocation)) {
					return lastPlanLocation;
				}
				// 장치장 이동 계획
				if (!"X".equals(NullChecker.fixNullString(miyDedicate))) {
					// Not recorded when miyDedicate is "X". Null is treated as an empty string
					// here.
					algorAutoRehandlingDao.callProYardActiveLocation(jobType, containerNo, pLocation, lastPlanLocation);
				}
				return lastPlanLocation;
			}
			return lastPlanLocation;
		} catch (Exception e) {
			return lastPlanLocation;
		}
	}

	/**
	 * Finds the stacking slot for a container already in the yard, working from pLocation. It does
	 * not call initializeBayLocation itself. Fields from an earlier call stay until this method
	 * overwrites them.
	 */
	@Override
	public String getPlanBayAcitveLocation(String jobType, String pLocation, String containerNo, float plcWeight,
			String firstSecond, String miyDedicate) throws Exception {
		// 장치장 스태킹 선택 이동 계획 위치
		String stackLocation = null;
		String planBayRowInfo = null;
		// 이적지 장치장 전용 블럭
		String dedicatedPlanLoc = null;

		// Mode "S" makes bayInfoAllocationBay load the containers currently stacked, not the
		// planned ones.
		gPlanStackMode = "S";

		// A null location or container number hands pLocation back as the answer, so the caller
		// sees no move.
		if (pLocation == null || containerNo == null) {
			return pLocation;
		}

		// 스태킹할 컨테이너 스태킹 상세 정보
		List<AlgorAutoRehandleContDomain> loadPlanContainer = getPlanStackingContInfo(containerNo);

		// With no stacking record for the container, pLocation is returned unchanged.
		if (loadPlanContainer.size() > 0) {
			gLoadPlanContainer = loadPlanContainer.get(0);

			// A weight of 0 or less keeps the stored weight. Only a positive plcWeight replaces
			// it.
			if (plcWeight > 0) {
				// 이적지 컨테이너는 중량을 강제적으로 입력해 준다..
				gLoadPlanContainer.setContWeight(plcWeight);
			}

			// ISO컨테이너 사이즈 : 20, 40
			String contIsoSize = gLoadPlanContainer.getContIsoSize();
			// 컨테이너 클래스 구분 코드
			String contClass = gLoadPlanContainer.getContClass();
			// 터미널 ID
			String tmlId = gLoadPlanContainer.getTerminalId();
			// 작업 컨테이너 현재 적치 위치
			String currentLocaton = NullChecker.fixNullString(gLoadPlanContainer.getLocation());

			// 이적지 장치장 계획 TLC
			if (jobType != null) {
				// Only the first returned row is used. Its "yardPlanInfo" string is parsed into
				// row and tier limits.
				List<HashMap<String, String>> planBayMapList = getPlanBayTlc(containerNo,
						gLoadPlanContainer.getContPoint(), jobType);
				if (planBayMapList.size() > 0) {
					HashMap<String, String> gPlanMap = planBayMapList.get(0);
					if (gPlanMap != null) {
						planBayRowInfo = gPlanMap.get("yardPlanInfo");
					}
				}
			}

			// A blank plan string maps to the NULL pair instead of null, because later steps read
			// gPlanBayTlc.rowDirection and planMaxTier without a null check.
			if ("".equals(NullChecker.fixNullString(planBayRowInfo))) {
				gPlanBayTlc = AlgorYardPlanBayRowPair.NULL;
			} else {
				gPlanBayTlc = AlgorYardPlanBayRowPair.parse(planBayRowInfo);
			}

			// The dedicated-block shortcut is taken for a second move ("S") with no forced weight,
			// or for MO/MI jobs flagged "Y". A hit returns early, before penalties load and
			// without the field cleanup.
			if ("S".equals(firstSecond) && plcWeight == 0) {
				// 전용 블럭 여부 확인
				dedicatedPlanLoc = getDedicatedPlanLocation(pLocation, contIsoSize);
				if (dedicatedPlanLoc != null) {
					return toStringSizeLocation(contIsoSize, dedicatedPlanLoc);
				}
			} else {

				// MI, MO일시 특정 블럭 여부 확인
				if ("MO".equals(jobType) || "MI".equals(jobType)) {
					if ("Y".equals(NullChecker.fixNullString(miyDedicate))) {
						dedicatedPlanLoc = getDedicatedPlanLocation(pLocation, contIsoSize);
						if (dedicatedPlanLoc != null) {
							return toStringSizeLocation(contIsoSize, dedicatedPlanLoc);
						}
					}
				}
			}

			// 장치장 패널티 정보 Map (재처리 패널티)
			gPenalty = getPlanAllocPenalty(tmlId);

			// ** pLocation *************************************************
			if (pLocation == null) {
				return null;
			}

			if (pLocation.length() < 5) {
				return pLocation;
			}

			// **allocPlanBay *************************************************
			String bayLocation = findLastPlanLocation(pLocation, currentLocaton, contIsoSize, gPlanBayTlc);

			// Null when pLocation has no "-" or no bay record exists.
			if (bayLocation == null) {
				return null;
			}

			if (gPenalty == null) {
				stackLocation = findToNearRowStack(bayLocation, contClass);
				// T1
			} else if ("T1".equals(gPenalty.get("rehandlingmode"))) {
				stackLocation = findToNearRowStack(bayLocation, contClass);
				// T2
			} else if ("T2".equals(gPenalty.get("rehandlingmode"))) {
				stackLocation = findToNearRowStack(bayLocation, contClass);
			} else {
				stackLocation = findToNearRowStack(bayLocation, contClass);
			}

			// Every penalty mode ends in findToNearRowStack. The chosen slot is then snapped to
			// the odd or even bay that matches the container size.
			gMixedPolicy = null;
			gPenalty = null;
			sContList = null;
			gPreAfterContList = null;
			gBayInfo = null;
			gStackingScore = null;
			gRowMap = null;
			gTierMap = null;
			return toStringSizeLocation(contIsoSize, stackLocation);

		} else {
			return pLocation;
		}
	}

	// 전용 블럭에서 적치 가능한 다음 티어 위치 (없으면 null)
	private String getDedicatedPlanLocation(String pLocation, String contIsoSize) {
		// 이적지 장치장 전용 블럭
		String dedicatedLocation = null;
		boolean isRowStack = false;
		// 컨테이너 현재 적치 위치
		HashMap<String, String> cMap;
		// 블럭
		String cBlock;
		// 베이
		String cBay;
		// 현재 컨테이너 티어
		int cTier;
		// 블럭-베이 정수
		int cIndexBay;
		// 이전 짝수 베이
		String beforeEvenBay;
		// 다음 홀수 베이
		String afterOddBay;
		// 뒤에 짝수 베이
		String afterEvenBay;
		// 열
		String blocRow;
		// 스태킹 베이 정보
		AlgorYardPlanBayDomain sBayInfo;

		// Only a full 10-character location is considered. Its last character is the tier, and the
		// first 8 characters name the row stack that is looked up.
		if (pLocation.length() != 10) {
			return dedicatedLocation;
		}

		// A null map (no stack record for the row) means no dedicated slot.
		cMap = getCurrentStackList(pLocation);

		if (cMap != null) {
			// 작업 티어
			cTier = Integer.parseInt(cMap.get("containerTier")) + 1;

			// 이미 적치된 열에 티어를 올리는 경우
			if (cTier > 1) {
				// 이적지 장치장 계획 최대 티어가 있을 경우
				if (gPlanBayTlc.planMaxTier > 0) {

					// 계획 최대 티어 이하일 경우 적치 가능
					if (cTier <= gPlanBayTlc.planMaxTier) {
						// The tier replaces the last character. For example, a top container at
						// tier 2 gives tier 3. A tier of 10 or more makes the string 11 characters
						// long.
						return pLocation.substring(0, 9) + cTier;
					}

					// 그외 베이 최대 티어 이하일 경우 적치 가능
				} else {
					// 스태킹 블럭 정보
					cBlock = AlgorAutoRehandlingLocationInfo.getBlock(pLocation);
					cBay = AlgorAutoRehandlingLocationInfo.getBayNo(pLocation);
					cIndexBay = AlgorAutoRehandlingLocationInfo.getIndexBay(cBay);

					// Without a planned maximum tier, the bay's own tier count is the limit. cTier
					// must not exceed it.
					sBayInfo = getAllocationStackingBayInfo(cBlock, cIndexBay);
					if (cTier <= sBayInfo.getNumTiers()) {
						return pLocation.substring(0, 9) + cTier;
					}
				}
				// 전용 블럭에서 첫번째 적치일 경우
			} else {
				// 블럭
				cBlock = AlgorAutoRehandlingLocationInfo.getBlock(pLocation);
				// 베이
				cBay = AlgorAutoRehandlingLocationInfo.getBayNo(pLocation);

				beforeEvenBay = AlgorAutoRehandlingLocationInfo.getBeforeEvenBay(cBay);
				afterOddBay = AlgorAutoRehandlingLocationInfo.getAfterOddBay(cBay);
				afterEvenBay = AlgorAutoRehandlingLocationInfo.getAfterEvenBay(cBay);

				// 열
				blocRow = AlgorAutoRehandlingLocationInfo.getRowNo(pLocation);
				// 근접 컨테이너 정보
				gLastPreAfterStackList = getCurrentPreAfterList(cBlock, beforeEvenBay, afterOddBay, afterEvenBay,
						blocRow);
				// 적치 가능 조건 검토
				isRowStack = isValidStackLocation(gLastPreAfterStackList, pLocation, contIsoSize);

				if (isRowStack) {
					// An empty row (containerTier 0) is allowed only if no neighbouring-bay
					// container blocks it, as judged by isValidStackLocation.
					return pLocation.substring(0, 9) + 1;
				}
			}
		}

		return dedicatedLocation;
	}

	/**
	 * Reuses the first slot planned for a box counted twice (contCount 2), but only when that slot
	 * is a full location in the same machine block/odd bay as blockBay. Every other case gives
	 * null.
	 */
	private String getFirstPlannedLocation(AlgorYardPlanParamDomain planParamDomain, String blockBay) {

		String firstPlanLocation = null;
		String firstPlanBlockBay;

		if (planParamDomain.getContCount() == 2) {
			firstPlanLocation = planParamDomain.getFirstPlanLocation();

			if (!NullChecker.isNullOrEmpty(firstPlanLocation)) {
				if (firstPlanLocation.length() < 10) {
					return null;
				} else {
					// The comparison is against blockBay as passed in, so the two strings must use
					// the same block-bay form.
					firstPlanBlockBay = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(firstPlanLocation);
					if (!firstPlanBlockBay.equals(blockBay)) {
						return null;
					} else {
						return firstPlanLocation;
					}

				}
			} else {
				return null;
			}
		}

		return firstPlanLocation;
	}

	@Override
	public String getPlanBayLocation(AlgorYardPlanParamDomain planParamDomain, YardCypBayDomain allocPlanBay,
			Set<Integer> availableRows, String blockBay, String tmlId, int pmaxTier) {
		// ISO컨테이너 사이즈 : 20, 40
		String contIsoSize = planParamDomain.getSizeLength();
		// 컨테이너 클래스 구분 코드
		String contClass = planParamDomain.getContClass();
		// 장치장 할당 계획 위치
		String lastLocation = null;
		// 초기화
		initializeBayLocation();

		try {
			// 적치 계획 처리 모드
			gPlanStackMode = "P";
			// 적치 계획 최대 계획 티어
			gPlanMaxTier = pmaxTier;

			if (!NullChecker.fixNullString(planParamDomain.getOutVessel()).equals("")) {
				// 적출계획정보
				ArrayList<HashMap<String, String>> planMapList = getAllocationPlanContainer(
						planParamDomain.getOutVessel(), planParamDomain.getOutVoyage(),
						planParamDomain.getContainerNo());
				if (planMapList.size() > 0) {
					gLoadPlanCont = planMapList.get(0);
				}
			}

			// 장치장 패널티 정보 Map (재처리 패널티)
			gPenalty = getPlanAllocPenalty(tmlId);

			// ** blockBay *************************************************
			if (blockBay == null) {
				return null;
			}

			if (blockBay.length() < 5) {
				return blockBay;
			}

			// Must be set before findAllocationLocation, which writes it into the matrix when it
			// is not null.
			gFirstPlanLocation = getFirstPlannedLocation(planParamDomain, blockBay);

			// **allocPlanBay *************************************************
			String bayLocation = findAllocationLocation(blockBay, contIsoSize, allocPlanBay, availableRows);

			if (bayLocation == null) {
				return null;
			}

			if (gPenalty == null) {
				lastLocation = find(bayLocation, contClass, allocPlanBay, planParamDomain);
				// T1
			} else if ("T1".equals(gPenalty.get("rehandlingmode"))) {
				lastLocation = find(bayLocation, contClass, allocPlanBay, planParamDomain);
				// T2
			} else if ("T2".equals(gPenalty.get("rehandlingmode"))) {
				lastLocation = findToNearRow(bayLocation, contClass, allocPlanBay, planParamDomain);
			} else {
				lastLocation = find(bayLocation, contClass, allocPlanBay, planParamDomain);
			}

			gMixedPolicy = null;
			gPenalty = null;
			sContList = null;
			gPreAfterContList = null;
			gBayInfo = null;
			gStackingScore = null;
			gRowMap = null;
			gTierMap = null;
			return lastLocation;

		} catch (Exception e) {
			// Unlike getPlanBayFutureLocation, a failure here always returns null.
			gMixedPolicy = null;
			gPenalty = null;
			sContList = null;
			gPreAfterContList = null;
			gBayInfo = null;
			gStackingScore = null;
			gRowMap = null;
			gTierMap = null;
			return null;
		}
	}

	/**
	 * Loads the bay and builds its slot matrix. ensureMatrix must run first, since every setMatrix
	 * call writes into the matrix sized there. Returns null when the bay cannot be loaded.
	 */
	public String findAllocationLocation(String bayLocation, String isoSize, YardCypBayDomain allocPlanBay,
			Set<Integer> availRows) {
		// 장치장 베이 정보
		String blockBayInfo = bayInfoAllocationBay(bayLocation, isoSize);

		if (blockBayInfo == null) {
			return null;
		}
		String cBay;
		// 장치장 베이 상세 정보 적용
		gBayInfo.ensureMatrix(gBayInfo.getNumRows(), gBayInfo.getMaxNumTiers());
		// 장치장 스태킹 컨테이너 정보
		gBayInfo.setMatrixContInfo(sContList);
		// 컨테이너 데드 티어 정보
		gBayInfo.setMatrixDeadTier(gTierMap);
		// 장치장 스태킹 데드 컨테이너 정보
		cBay = AlgorAutoRehandlingLocationInfo.getBayNo(bayLocation);
		gBayInfo.setMatrixDeadCont(gPreAfterContList, isoSize, cBay, allocPlanBay, availRows, gPlanMaxTier);
		// 장치장 적치 열 정보
		gBayInfo.setMatrixDeadRowZone(gRowMap);

		// These overlays come last so they mark slots on top of the container, dead-tier,
		// dead-container and row-zone data.
		if (gFirstPlanLocation != null) {
			gBayInfo.setMatrixFirstLocation(gFirstPlanLocation);

		}

		// 적출 계획 예상 위치
		if (gYardFutureList != null) {
			gBayInfo.setMatrixUserFutureLocation(gYardFutureList);
		}

		// 수입 계획 예상 위치
		if (gInboundFutureList != null) {
			gBayInfo.setMatrixUserFutureLocation(gInboundFutureList);
		}
		return bayLocation;
	}

	/**
	 * Builds the matrix like findAllocationLocation, but dead neighbour containers are judged
	 * against the plan row pair, not against an allocation plan.
	 */
	public String findLastPlanLocation(String pLocation, String currentLocation, String isoSize,
			AlgorYardPlanBayRowPair planBayTlc) {
		// 장치장 베이 정보
		String blockBayInfo = bayInfoAllocationBay(pLocation, isoSize);

		if (blockBayInfo == null) {
			return null;
		}
		String cBay;
		String pBlockBay;
		String cBlockBay;
		int currentRow;
		// 장치장 베이 상세 정보 적용
		gBayInfo.ensureMatrix(gBayInfo.getNumRows(), gBayInfo.getMaxNumTiers());
		// 장치장 스태킹 컨테이너 정보
		gBayInfo.setMatrixContInfo(sContList);
		// 컨테이너 데드 티어 정보
		gBayInfo.setMatrixDeadTier(gTierMap);
		// 장치장 스태킹 데드 컨테이너 정보
		cBay = AlgorAutoRehandlingLocationInfo.getBayNo(pLocation);
		gBayInfo.setMatrixDeadStackCont(gPreAfterContList, isoSize, cBay, planBayTlc);
		// 장치장 적치 열 정보
		gBayInfo.setMatrixDeadRowZone(gRowMap);

		// Extra marking applies only when the container's current location is a full 10-character
		// value in the same block-bay (first 5 characters) as pLocation.
		if (!"".equals(NullChecker.fixNullStringSpace(currentLocation)) && currentLocation.length() == 10) {
			pBlockBay = pLocation.substring(0, 5);
			cBlockBay = currentLocation.substring(0, 5);
			// 같은 베이일 경우
			if (pBlockBay.equals(cBlockBay)) {
				// 작업 컨테이너 동일 베이 작업 열
				currentRow = AlgorAutoRehandlingLocationInfo.getRow(currentLocation);
				gBayInfo.setSameBayMatrixDeadStack(currentRow);
			}
		}

		return pLocation;
	}

	/**
	 * Loads everything one bay needs: the stacked or planned containers of its odd and even bays,
	 * the containers in the bays before and after it, the bay record, and the no-work rows and
	 * tiers. Which container lists are loaded depends on gPlanStackMode.
	 */
	public String bayInfoAllocationBay(String bayLocation, String isoSize) {
		// 블록
		String cBlock;
		// 베이
		String cBay;
		// 홀수 베이
		String cOddBay;
		// 짝수 베이
		String cEvenBay;
		// 이전 짝수 베이
		String beforeEvenBay;
		// 다음 홀수 베이
		String afterOddBay;
		// 뒤에 짝수 베이
		String afterEvenBay;
		// 각각 정수 베이
		int cIndexBay;

		// A location without "-" yields null and loads nothing.
		if (StringHandler.getDelimCount(bayLocation, "-") == 0) {
			return null;
		}

		// 스태킹 블럭 정보
		cBlock = AlgorAutoRehandlingLocationInfo.getBlock(bayLocation);
		// 베이
		cBay = AlgorAutoRehandlingLocationInfo.getBayNo(bayLocation);
		// 홀수 베이
		cOddBay = AlgorAutoRehandlingLocationInfo.getOddBay(cBay);
		// 짝수 베이
		cEvenBay = AlgorAutoRehandlingLocationInfo.getEvenBay(cBay);
		// 이전 짝수 베이
		beforeEvenBay = AlgorAutoRehandlingLocationInfo.getBeforeEvenBay(cBay);
		// 다음 홀수 베이
		afterOddBay = AlgorAutoRehandlingLocationInfo.getAfterOddBay(cBay);
		// 뒤에 짝수 베이
		afterEvenBay = AlgorAutoRehandlingLocationInfo.getAfterEvenBay(cBay);
		// 정수 변환 베이
		cIndexBay = AlgorAutoRehandlingLocationInfo.getIndexBay(cBay);

		if ("P".equals(gPlanStackMode)) {
			// 스태킹 컨테이너 목록
			sContList = getContStackingPlanInfo(cBlock, cOddBay, cEvenBay);
			// 이적지 장치장 계획 근접 컨테이너 리스트
			gPreAfterContList = getPreAfterContPlanList(cBlock, beforeEvenBay, afterOddBay, afterEvenBay);
		} else {
			// 스태킹 컨테이너 목록
			sContList = getContStackingInfo(cBlock, cOddBay, cEvenBay);
			// 장치장 이동 계획 근접 컨테이너 list
			gPreAfterContList = getPreAfterContList(cBlock, beforeEvenBay, afterOddBay, afterEvenBay);
		}

		// 장치장 적치 베이 정보
		gBayInfo = getAllocationStackingBayInfo(cBlock, cIndexBay);

		// 장치장 작업 제한 열
		gRowMap = getRehandlingNoWorkRow(cBlock, cIndexBay);
		// 장치장 작업 제한 티어
		gTierMap = getRehandlingNoWorkTier(cBlock, cIndexBay);

		// The lists are already loaded by now, but with no bay record the caller stops.
		if (gBayInfo == null) {
			return null;
		}

		return bayLocation;
	}

	/**
	 * General search: scores every candidate slot of the bay by rank plus penalty. It returns
	 * block-bay-row-tier for the lowest score, or null when there is no candidate.
	 */
	public String find(String pLocation, String contClass, YardCypBayDomain allocPlanBay,
			AlgorYardPlanParamDomain planParamDomain) {
		// 컨테이너 클랜쓰 : IZ, YZ, XZ
		String contClassInfo = null;
		// 계획 전후 정보 : B,A
		String planBeforeAfter = null;
		// 후보 위치
		String lastLocation = null;
		// 블럭 열 방향
		boolean isRowReverse;

		// The row order is reversed when the bay's row direction and the allocation plan's
		// direction differ. Only "TB" is compared, so null or any other value counts as the other
		// direction.
		HashMap<String, String> rMap = getClassPlanBaScore(contClass);
		contClassInfo = rMap.get("contCls");
		planBeforeAfter = rMap.get("planBeforeAfter");

		// 블럭 열 방향
		if ("TB".equals(gBayInfo.getRowDirection())) {
			if ("TB".equals(allocPlanBay.getCypBayRowdirection())) {
				isRowReverse = false;
			} else {
				isRowReverse = true;
			}
		} else {
			if ("TB".equals(allocPlanBay.getCypBayRowdirection())) {
				isRowReverse = true;
			} else {
				isRowReverse = false;
			}
		}

		gMixedPolicy = getMixedPolicy(contClassInfo);
		// 장치장 스태킹 스코어
		gStackingScore = getRehandlingStackingScore(contClassInfo, planBeforeAfter);

		// 후보위치 (findAlternatives)
		List<AlgorYardPlanBayLocStackingInfo> alts = gBayInfo.findAlternatives(allocPlanBay);
		AlgorYardPlanBayLocStackingInfo to = AlgorYardPlanBayLocStackingInfo.NULL;

		if (alts.size() > 0) {
			for (AlgorYardPlanBayLocStackingInfo si : alts) {
				si.computeRank(gBayInfo, planParamDomain, gStackingScore, isRowReverse, gPlanMaxTier);
				si.computePenalty(gBayInfo, planParamDomain, gLoadPlanCont, gPenalty, gMixedPolicy);
			}

			// Sorting is skipped for a single candidate. Collections.sort is stable, so equal
			// scores keep the order findAlternatives produced.
			if (alts.size() > 1) {
				Collections.sort(alts, new ScoreComparator());
			}

			to = alts.get(0);
			lastLocation = toStringLocation(pLocation, to.getRow(), to.getTier());
		}

		return lastLocation;
	}

	/**
	 * T2 search: like find, but candidates come from findNearRow and are ranked by closeness to
	 * the allocated row.
	 */
	public String findToNearRow(String pLocation, String contClass, YardCypBayDomain allocPlanBay,
			AlgorYardPlanParamDomain planParamDomain) {
		// 컨테이너 클랜쓰 : IZ, YZ, XZ
		String contClassInfo = null;
		// 계획 전후 정보 : B,A
		String planBeforeAfter = null;
		// 후보 위치
		String lastLocation = null;
		// 블럭 열 방향
		boolean isRowReverse;

		HashMap<String, String> rMap = getClassPlanBaScore(contClass);
		contClassInfo = rMap.get("contCls");
		planBeforeAfter = rMap.get("planBeforeAfter");

		// 블럭 열 방향
		if ("TB".equals(gBayInfo.getRowDirection())) {
			if ("TB".equals(allocPlanBay.getCypBayRowdirection())) {
				isRowReverse = false;
			} else {
				isRowReverse = true;
			}
		} else {
			if ("TB".equals(allocPlanBay.getCypBayRowdirection())) {
				isRowReverse = true;
			} else {
				isRowReverse = false;
			}
		}

		gMixedPolicy = getMixedPolicy(contClassInfo);
		// 장치장 스태킹 스코어
		gStackingScore = getRehandlingStackingScore(contClassInfo, planBeforeAfter);

		// 후보위치 (findNearRow)
		List<AlgorYardPlanBayLocStackingInfo> alts = gBayInfo.findNearRow(allocPlanBay, isRowReverse);
		AlgorYardPlanBayLocStackingInfo to = AlgorYardPlanBayLocStackingInfo.NULL;

		if (alts.size() > 0) {
			for (AlgorYardPlanBayLocStackingInfo si : alts) {
				si.computeAdjacentRank(gBayInfo, planParamDomain, allocPlanBay, isRowReverse, gPlanMaxTier);
				si.computePenalty(gBayInfo, planParamDomain, gLoadPlanCont, gPenalty, gMixedPolicy);
			}

			if (alts.size() > 1) {
				Collections.sort(alts, new ScoreComparator());
			}

			to = alts.get(0);
			lastLocation = toStringLocation(pLocation, to.getRow(), to.getTier());
		}

		return lastLocation;
	}

	/**
	 * Stacking search used for moves. It needs gPlanBayTlc and gLoadPlanContainer, which are set
	 * in getPlanBayAcitveLocation.
	 */
	public String findToNearRowStack(String pLocation, String contClass) {
		// 컨테이너 클랜쓰 : IZ, YZ, XZ
		String contClassInfo = null;
		// 계획 전후 정보 : B,A
		String planBeforeAfter = null;
		// 후보 위치
		String lastLocation = null;
		// 블럭 열 방향
		boolean isRowReverse;

		// When the plan gives no row direction, class XZ follows the bay's "TB" order and the
		// other classes run against it. When the plan gives a direction, the order is reversed
		// only if it differs from the bay's.
		HashMap<String, String> rMap = getClassPlanBaScoreStack(contClass);
		contClassInfo = rMap.get("contCls");
		planBeforeAfter = rMap.get("planBeforeAfter");

		// 블럭 열 방향
		if (gPlanBayTlc.rowDirection == null) {
			if ("TB".equals(gBayInfo.getRowDirection())) {
				if ("XZ".equals(contClassInfo)) {
					isRowReverse = false;
				} else {
					isRowReverse = true;
				}
			} else {
				if ("XZ".equals(contClassInfo)) {
					isRowReverse = true;
				} else {
					isRowReverse = false;
				}
			}
		} else {
			if ("TB".equals(gBayInfo.getRowDirection())) {
				if ("TB".equals(gPlanBayTlc.rowDirection)) {
					isRowReverse = false;
				} else {
					isRowReverse = true;
				}
			} else {
				if ("TB".equals(gPlanBayTlc.rowDirection)) {
					isRowReverse = true;
				} else {
					isRowReverse = false;
				}
			}
		}

		gMixedPolicy = getMixedPolicy(contClassInfo);
		// 장치장 스태킹 스코어
		gStackingScore = getRehandlingStackingScore(contClassInfo, planBeforeAfter);

		// 후보위치 (findNearRowStack)
		List<AlgorYardPlanBayLocStackingInfo> alts = gBayInfo.findNearRowStack(gPlanBayTlc, isRowReverse);
		AlgorYardPlanBayLocStackingInfo to = AlgorYardPlanBayLocStackingInfo.NULL;

		if (alts.size() > 0) {
			for (AlgorYardPlanBayLocStackingInfo si : alts) {
				si.computeAdjacentRankStack(gBayInfo, gLoadPlanContainer, gPlanBayTlc, pLocation, isRowReverse);
				si.computePenaltyStack(gBayInfo, gLoadPlanContainer, gPenalty, gMixedPolicy);
			}

			if (alts.size() > 1) {
				Collections.sort(alts, new ScoreComparator());
			}

			to = alts.get(0);
			lastLocation = toStringLocation(pLocation, to.getRow(), to.getTier());
		}

		return lastLocation;
	}

	/**
	 * Same ranking inputs as findToNearRowStack, but candidates come from findAlternativesStack
	 * and are ranked with the stacking score. gPlanBayTlc must be set first.
	 */
	public String findStack(String pLocation, String contClass) {
		// 컨테이너 클랜쓰 : IZ, YZ, XZ
		String contClassInfo = null;
		// 계획 전후 정보 : B,A
		String planBeforeAfter = null;
		// 후보 위치
		String lastLocation = null;
		// 블럭 열 방향
		boolean isRowReverse;

		HashMap<String, String> rMap = getClassPlanBaScoreStack(contClass);
		contClassInfo = rMap.get("contCls");
		planBeforeAfter = rMap.get("planBeforeAfter");

		// 블럭 열 방향
		if (gPlanBayTlc.rowDirection == null) {
			if ("TB".equals(gBayInfo.getRowDirection())) {
				if ("XZ".equals(contClassInfo)) {
					isRowReverse = false;
				} else {
					isRowReverse = true;
				}
			} else {
				if ("XZ".equals(contClassInfo)) {
					isRowReverse = true;
				} else {
					isRowReverse = false;
				}
			}
		} else {
			if ("TB".equals(gBayInfo.getRowDirection())) {
				if ("TB".equals(gPlanBayTlc.rowDirection)) {
					isRowReverse = false;
				} else {
					isRowReverse = true;
				}
			} else {
				if ("TB".equals(gPlanBayTlc.rowDirection)) {
					isRowReverse = true;
				} else {
					isRowReverse = false;
				}
			}
		}

		gMixedPolicy = getMixedPolicy(contClassInfo);
		// 장치장 스태킹 스코어
		gStackingScore = getRehandlingStackingScore(contClassInfo, planBeforeAfter);

		// 후보위치 (findAlternativesStack)
		List<AlgorYardPlanBayLocStackingInfo> alts = gBayInfo.findAlternativesStack(gPlanBayTlc);
		AlgorYardPlanBayLocStackingInfo to = AlgorYardPlanBayLocStackingInfo.NULL;

		if (alts.size() > 0) {
			for (AlgorYardPlanBayLocStackingInfo si : alts) {
				si.computeRankStack(gBayInfo, gLoadPlanContainer, gStackingScore, isRowReverse, pLocation,
						gPlanBayTlc);
				si.computePenaltyStack(gBayInfo, gLoadPlanContainer, gPenalty, gMixedPolicy);
			}

			if (alts.size() > 1) {
				Collections.sort(alts, new ScoreComparator());
			}

			to = alts.get(0);
			lastLocation = toStringLocation(pLocation, to.getRow(), to.getTier());
		}

		return lastLocation;
	}

	/**
	 * Orders candidates by ascending score, so index 0 is the cheapest slot.
	 */
	static class ScoreComparator implements Comparator<AlgorYardPlanBayLocStackingInfo> {
		@Override
		public int compare(AlgorYardPlanBayLocStackingInfo x, AlgorYardPlanBayLocStackingInfo y) {
			return x.getScore() - y.getScore();
		}
	}

	/**
	 * Builds "block-bay" + "-" + row + "-" + tier. For example, a full location passed in is
	 * trimmed to its first 5 characters and tier 3 is appended as "3".
	 */
	private String toStringLocation(String blockBay, int row, int tier) {
		StringBuilder toLocation = new StringBuilder();
		// 정수형 베이 위치를 문자열 베이 위치로 변환
		// Bay 위치 - 아래 베이 위치일 경우
		if (blockBay.length() > 5) {
			blockBay = blockBay.substring(0, 5);
		}

		toLocation.append(blockBay).append("-").append(AlgorAutoRehandlingLocationInfo.fn(row)).append("-")
				.append(String.valueOf(tier));

		return toLocation.toString();
	}

	/**
	 * Aligns a 10-character location with the container size. 20-foot containers go to the odd bay
	 * and all other sizes go to the even bay. Null inputs or any other length pass through
	 * unchanged.
	 */
	private String toStringSizeLocation(String contSize, String planLocation) {
		int cIntBay;

		if (planLocation == null || contSize == null) {
			return planLocation;
		}

		if (planLocation != null && planLocation.length() != 10) {
			return planLocation;
		}

		// Characters 3–4 must be digits, or parseInt throws. For example, "04" is even, so for
		// size "20" the odd bay from getMachineBlockOddBay is used and characters 6–9 are kept.
		cIntBay = Integer.parseInt(planLocation.substring(3, 5));

		// 20피트 계획일 경우 홀수베이로 일치 시킨다
		if ("20".equals(contSize)) {
			if ((cIntBay % 2) == 0) {
				return AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(planLocation) + "-"
						+ planLocation.substring(6, 10);
			} else {
				return planLocation;
			}
		} else {
			if ((cIntBay % 2) == 0) {
				return planLocation;
			} else {
				return AlgorAutoRehandlingLocationInfo.getMachineBlockEvenBay(planLocation) + "-"
						+ planLocation.substring(6, 10);
			}
		}

	}

	// 이적지 장치장 계획 컨테이너 리스트
	private ArrayList<AlgorAutoRehandleContDomain> getContStackingPlanInfo(String blockCode, String cOddBay,
			String cEvenBay) {
		// 이적지 장치장 계획 컨테이너 리스트
		ArrayList<AlgorAutoRehandleContDomain> rContPlanList;

		rContPlanList = algorAutoRehandlingDao.getStackedPlanContainer(blockCode, cOddBay, cEvenBay);

		return rContPlanList;
	}

	// 이적지 장치장 계획 근접 컨테이너 리스트
	private ArrayList<HashMap<String, String>> getPreAfterContPlanList(String blockCode, String beforeEvenBay,
			String afterOddBay, String afterEvenBay) {
		// 이적지 장치장 계획 근접 컨테이너 리스트
		ArrayList<HashMap<String, String>> rPreAfterContPlanList;

		rPreAfterContPlanList = algorAutoRehandlingDao.getPlannedPreAfterContainer(blockCode, beforeEvenBay, afterOddBay,
				afterEvenBay);

		return rPreAfterContPlanList;
	}

	// 장치장 스택킹 컨테이너 목록 정보
	private ArrayList<AlgorAutoRehandleContDomain> getContStackingInfo(String blockCode, String cOddBay,
			String cEvenBay) {
		// 장치장 스택킹 컨테이너 목록 정보
		ArrayList<AlgorAutoRehandleContDomain> rContList;

		rContList = algorAutoRehandlingDao.getStackingContainer(blockCode, cOddBay, cEvenBay);

		return rContList;
	}

	// 수입 계획 결과로 적치되는 컨테이너
	private ArrayList<HashMap<String, String>> getPlanInboundEstimation(String userDisLoad, String vessel,
			String voyage, String blockCode, String cOddBay, String cEvenBay) {
		// 수입 계획 결과로 적치되는 컨테이너
		ArrayList<HashMap<String, String>> rLocationList;

		rLocationList = algorAutoRehandlingDao.getInboundFuturePlan(userDisLoad, vessel, voyage, blockCode, cOddBay,
				cEvenBay);

		return rLocationList;
	}

	// 장치장 계획 결과로 적치 예정 장소
	private ArrayList<HashMap<String, String>> getPlanYardEstimation(String yardType, String yardOrderCode,
			String blockCode, String cOddBay, String cEvenBay) {
		// 장치장 계획 결과로 적치 예정 장소
		ArrayList<HashMap<String, String>> rLocationList;

		rLocationList = algorAutoRehandlingDao.getYardFuturePlan(yardType, yardOrderCode, blockCode, cOddBay, cEvenBay);

		return rLocationList;
	}

	// 장치장 이동 계획 근접 컨테이너 리스트
	private ArrayList<HashMap<String, String>> getPreAfterContList(String blockCode, String beforeEvenBay,
			String afterOddBay, String afterEvenBay) {
		// 장치장 이동 계획 근접 컨테이너 리스트
		ArrayList<HashMap<String, String>> rPreAfterContList;

		rPreAfterContList = algorAutoRehandlingDao.getPreAfterContainer(blockCode, beforeEvenBay, afterOddBay,
				afterEvenBay);

		return rPreAfterContList;
	}

	// 장치장 스태킹 스코어
	private HashMap<String, String> getRehandlingStackingScore(String stackClass, String planBa) {
		// 장치장 스태킹 스코어
		HashMap<String, String> rStackingScore;

		rStackingScore = algorAutoRehandlingDao.getStackingScoreRule(stackClass, planBa);

		return rStackingScore;
	}

	// 장치장 혼적 정책 Map
	private HashMap<String, String> getMixedPolicy(String classType) {
		// 장치장 혼적 정책 Map
		HashMap<String, String> rMixedPolicy;
		// The mixed-stacking policy is always read with bay/row type "R".
		String bayRowType = "R";

		rMixedPolicy = algorAutoRehandlingDao.getStackingMixedPolicy(bayRowType, classType);

		return rMixedPolicy;
	}

	// 장치장 패널티 Map
	private HashMap<String, String> getPlanAllocPenalty(String tmlId) {
		// 장치장 패널티 Map
		HashMap<String, String> rPenaltyFactor;

		rPenaltyFactor = algorAutoRehandlingDao.getAllocPenaltyFactor(tmlId);

		return rPenaltyFactor;
	}

	// 장치장 베이 정보
	private AlgorYardPlanBayDomain getAllocationStackingBayInfo(String blockCode, int bayNo) {
		// 장치장 베이 정보
		AlgorYardPlanBayDomain rStackingBayInfo;

		rStackingBayInfo = algorAutoRehandlingDao.getAllocStackingBayInfo(blockCode, bayNo);

		return rStackingBayInfo;
	}

	// 장치장 작업 제한 열
	private ArrayList<HashMap<String, String>> getRehandlingNoWorkRow(String blockCode, int bayNo) {
		// 장치장 작업 제한 열
		ArrayList<HashMap<String, String>> rNoWorkRow;

		rNoWorkRow = algorAutoRehandlingDao.getRowNoWorkZone(blockCode, bayNo);

		return rNoWorkRow;
	}

	// 장치장 작업 제한 티어
	private ArrayList<HashMap<String, String>> getRehandlingNoWorkTier(String blockCode, int bayNo) {
		// 장치장 작업 제한 티어
		ArrayList<HashMap<String, String>> rNoWorkTier;

		rNoWorkTier = algorAutoRehandlingDao.getNoWorkTier(blockCode, bayNo);

		return rNoWorkTier;
	}

	// 장치장 적출계획 컨테이너 상세 정보
	private ArrayList<HashMap<String, String>> getAllocationPlanContainer(String vessel, String voyage,
			String containerNo) {
		// 적출계획 컨테이너 상세 정보
		ArrayList<HashMap<String, String>> rPlanContInfo;

		rPlanContInfo = algorAutoRehandlingDao.getAllocPlanContainer(vessel, voyage, containerNo);

		return rPlanContInfo;
	}

	// 이적지 스태킹 상세 정보 조회
	private ArrayList<AlgorAutoRehandleContDomain> getPlanStackingContInfo(String containerNo) {
		// 이적지 스태킹 상세 정보 조회
		ArrayList<AlgorAutoRehandleContDomain> rContList;

		rContList = algorAutoRehandlingDao.getPlanStackContainer(containerNo);

		return rContList;
	}

	// 이적지 장치장 계획 TLC 조회
	private ArrayList<HashMap<String, String>> getPlanBayTlc(String containerNo, int contPoint, String jobType) {
		// 이적지 장치장 계획 TLC 조회
		ArrayList<HashMap<String, String>> rPlanBayInfo;

		rPlanBayInfo = algorAutoRehandlingDao.getYardPlanBayInfo(containerNo, contPoint, jobType);

		return rPlanBayInfo;
	}

	// 현재 적치 근접 컨테이너 정보
	private ArrayList<HashMap<String, String>> getCurrentPreAfterList(String blockCode, String beforeEvenBay,
			String afterOddBay, String afterEvenBay, String blockRow) {
		// 현재 적치 근접 컨테이너 정보
		ArrayList<HashMap<String, String>> rCurrentPreAfterList;

		rCurrentPreAfterList = algorAutoRehandlingDao.getCurrentPreAfterContainer(blockCode, beforeEvenBay, afterOddBay,
				afterEvenBay, blockRow);

		return rCurrentPreAfterList;
	}

	// 작업 컨테이너 STack 정보
	private HashMap<String, String> getCurrentStackList(String targetLocation) {
		// Stack 조회 Location Row 정보
		String cLocationRow = targetLocation.substring(0, 8);
		// 작업 컨테이너 STack 정보
		HashMap<String, String> rCurrentStackList;

		// The lookup key is the location without its last two characters (the "-" and the tier),
		// so targetLocation must be at least 8 characters long.
		rCurrentStackList = algorAutoRehandlingDao.getCurrentStackContainer(cLocationRow);

		return rCurrentStackList;
	}

	/**
	 * Maps the container class to a score class (II/TI to IZ, YI/YY to YZ, everything else to XZ).
	 * Phase "A" applies when the load plan has a positive plan or GC sequence, and "B" applies
	 * otherwise, including when there is no load plan. A null contClass throws.
	 */
	private HashMap<String, String> getClassPlanBaScore(String contClass) {
		// 적출계획 seq
		int planSeq = 0;
		// GC 계획 seq
		int gcSeq = 0;
		// 컨테이너 클랜쓰 : IZ, YZ, XZ
		String contCls = null;
		// 계획 전후 정보 : B,A
		String planBeforeAfter = null;

		if (gLoadPlanCont == null) {
			planBeforeAfter = "B";
		} else {
			// Both values must be numeric strings. Null or text throws NumberFormatException,
			// which the public callers turn into a null result.
			gcSeq = Integer.parseInt(gLoadPlanCont.get("planGcSeq"));
			planSeq = Integer.parseInt(gLoadPlanCont.get("planSeq"));

			if (planSeq > 0 || gcSeq > 0) {
				planBeforeAfter = "A";
			} else {
				planBeforeAfter = "B";
			}
		}

		HashMap<String, String> pMap = new HashMap<String, String>();
		if (contClass.equals("II") || contClass.equals("TI")) {
			contCls = "IZ";
		} else if (contClass.equals("YI") || contClass.equals("YY")) {
			contCls = "YZ";
		} else {
			contCls = "XZ";
		}

		pMap.put("contCls", contCls);
		pMap.put("planBeforeAfter", planBeforeAfter);
		return pMap;
	}

	private HashMap<String, String> getClassPlanBaScoreStack(String contClass) {
		// 적출계획 seq
		int planSeq = 0;
		// GC 계획 seq
		int gcSeq = 0;
		// 컨테이너 클랜쓰 : IZ, YZ, XZ
		String contCls = null;
		// 계획 전후 정보 : B,A
		String planBeforeAfter = null;

		// Same mapping as getClassPlanBaScore, but the sequences come from the stacking record
		// loaded for the move.
		if (gLoadPlanContainer == null) {
			planBeforeAfter = "B";
		} else {
			gcSeq = gLoadPlanContainer.getPlanGcSeq();
			planSeq = gLoadPlanContainer.getPlanSeq();
			if (planSeq > 0 || gcSeq > 0) {
				planBeforeAfter = "A";
			} else {
				planBeforeAfter = "B";
			}
		}

		HashMap<String, String> pMap = new HashMap<String, String>();
		if (contClass.equals("II") || contClass.equals("TI")) {
			contCls = "IZ";
		} else if (contClass.equals("YI") || contClass.equals("YY")) {
			contCls = "YZ";
		} else {
			contCls = "XZ";
		}

		pMap.put("contCls", contCls);
		pMap.put("planBeforeAfter", planBeforeAfter);
		return pMap;
	}

	/**
	 * Decides whether an empty row may take its first container, given containers in neighbouring
	 * bays. No neighbours means yes. Any neighbour in a lower bay means no. For sizes other than
	 * "20", a neighbour in a higher bay also means no. For example, with target bay 5 and a
	 * neighbour in bay 6, a 20-foot box passes and a 40-foot box fails.
	 */
	public boolean isValidStackLocation(ArrayList<HashMap<String, String>> sPreAfterStackList, String targetLocation,
			String contSize) {
		// 스태킹 작업 베이
		int cBay;
		// 현재 적치 근접 컨테이너 개별
		HashMap<String, String> rPreAfterMap;
		// 근접 컨테이너 위치 정보
		AlgorAutoRehandlingLocationInfo cPreAfterLoc;

		cBay = AlgorAutoRehandlingLocationInfo.getBay(targetLocation);

		if (sPreAfterStackList.size() == 0) {
			return true;
		} else {
			for (int i = 0; i < sPreAfterStackList.size(); i++) {
				rPreAfterMap = sPreAfterStackList.get(i);

				cPreAfterLoc = AlgorAutoRehandlingLocationInfo.parse(rPreAfterMap.get("cLocation"));

				if (cPreAfterLoc.getBay() < cBay) {
					return false;
				}

				// A null contSize throws here once the list is not empty.
				if (!contSize.equals("20")) {
					if (cPreAfterLoc.getBay() > cBay) {
						return false;
					}
				}
			}
		}

		return true;
	}

	// 초기화 해야함......
	private void initializeBayLocation() {
		// Resets every per-call field, including the plan mode, the maximum tier and the future
		// lists. The public planning calls run this first so nothing from a previous container
		// leaks into the next plan.
		gMixedPolicy = null;
		gPenalty = null;
		sContList = null;
		gPreAfterContList = null;
		gBayInfo = null;
		gStackingScore = null;
		gRowMap = null;
		gTierMap = null;
		gLoadPlanCont = null;
		gLoadPlanContainer = null;
		gPlanBayTlc = null;
		gLastPreAfterStackList = null;
		gPlanStackMode = null;
		// R/B 작업에서 적치 계획 예상 위치 -------------------------------------------------------------
		gPlanMaxTier = 0;
		gFirstPlanLocation = null;
		gInboundFutureList = null;
		gYardFutureList = null;
	}
}
