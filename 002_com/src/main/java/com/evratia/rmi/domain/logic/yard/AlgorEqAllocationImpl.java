/*
 * Chooses which yard machine should work a given block bay and returns its identifier.
 * allocateArmgc resets the per-call fields, normalizes the requested location to an odd bay, then
 * loads block data, allocation strategy and machine coverage rows through AlgorYardPlanDao. When
 * several machines serve a non-virtual block, the coverages of pairs of non-automated TCs in the
 * same block are trimmed so they stop at each other's position, and non-automated TCs whose
 * coverage misses the bay are dropped. The remaining machines are sorted by workload and distance
 * and the first wins; with none left, a virtual machine id is returned instead.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.AlgorYardPlanDao;
import com.evratia.rmi.domain.yard.AlgorYardPlanJobStatInfoDomain;
import com.evratia.rmi.domain.yard.YardAllocationRuleDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;
import com.evratia.util.NullChecker;
import com.evratia.util.StringHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlgorEqAllocationImpl implements AlgorEqAllocationService {

	private AlgorYardPlanDao algorYardPlanDao;

	public void setAlgorYardPlanDao(AlgorYardPlanDao algorYardPlanDao) {
		this.algorYardPlanDao = algorYardPlanDao;
	}

	/**
	 * Cached virtual machine ids: tcVirtualEq is the TC fallback, virtualEq the "RS" fallback used
	 * for blocks flagged "V" or "M".
	 */
	private String tcVirtualEq = null;
	private String virtualEq  = null;
	/**
	 * The g-prefixed fields carry one call's state between allocateArmgc and its helpers, so the
	 * helpers depend on allocateArmgc having set them first, in the order it does.
	 */
	private Map<String, YardBlockDomain> gBlockMap  = null;
	private List<AlgorYardPlanJobStatInfoDomain> gJobMachineList;
	private YardBlockDomain gPlanBlockInfo = null;
	private String gMachineAllocTypeMode = null;
	private YardAllocationStrategyDomain gPlanYardStrategy = null;
	private YardAllocationRuleDomain gYardAllocationRule = null;

	/**
	 * 블록/베이에 작업할 장비를 할당한다.<br>
	 * 할당 가능한 장비가 없으면 가상 장비를, 오류가 나면 "EY300"을 반환한다.
	 **/
	public String allocateArmgc(String planBlockBay, String allocTypeMode) {
		// Any exception in the body, including null or parse failures inside the helpers, is
		// caught and turned into "EY300". Null is returned for a blank location, an unknown block
		// or a machine without a current position.
		String blockBay = null;
		int equipmentQty = 0;

		// Must run first, since the fields still hold the previous call's block, machines and
		// virtual ids.
		initializeEquipment();

		try {
			// Only "C" and "J" are stored for the coverage step; any other mode leaves the field null.
			if("C".equals(allocTypeMode) || "J".equals(allocTypeMode)) {
				gMachineAllocTypeMode = allocTypeMode;
			}
			
			if (NullChecker.fixNullString(planBlockBay).equals("")) {
				return null;
			}

			// Without a dash the location is a compact code; with one it is already block-dash-bay
			// and only needs the odd-bay conversion.
			if(StringHandler.getDelimCount(planBlockBay, "-") == 0) {
				blockBay = planBlockBay;
				
				// Codes of three characters or fewer are used as they stand; longer ones are
				// rebuilt as the block, then "-", then the two characters at positions 2 and 3.
				if (blockBay.length() > 3) {
					
					blockBay = AlgorAutoRehandlingLocationInfo.getBlock(blockBay) + "-" + blockBay.substring(2,4);			                        
					
					// 홀수 베이 기준으로 변환
					blockBay = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(blockBay);
				}
			} else {
				blockBay = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(planBlockBay);
			}

			// Plan Block Domain 정보를 설정한다.
			gPlanBlockInfo = getPlanBlockInformation(AlgorAutoRehandlingLocationInfo.getBlock(blockBay));
			// An unknown block ends the call with null before any strategy or machine lookup.
			if (gPlanBlockInfo == null) {
				return null;
			}

			// Planning Yard Strategy 정보를 설정한다.
			gPlanYardStrategy = getPlanYardAllocationStrategy(gPlanBlockInfo.getCdyYblkTmlid());

			// 배치 구간의 Job stats를 채운다.
			fillJobStats(blockBay);
			// Coverage is only adjusted when at least two machines serve the bay and the block is
			// not flagged "V"; a single machine is returned as it is.
			if(gJobMachineList.size() > 1 && !"V".equals(gPlanBlockInfo.getCdyYblkVirtual())) {
				// 현재 장비의 위치가 정의되지 않는 경우
				for(int i = 0; i < gJobMachineList.size() - 1; i++) {
					// Only the machines before the last are checked here; a blank current position
					// aborts with null, because the coverage step compares position prefixes.
					if(NullChecker.fixNullString(gJobMachineList.get(i).getCurrentPosition()).equals("")) {
						return null;
					}
				}
			
				// Changes fromCoverage and toCoverage of the listed objects in place, so the
				// inCoverage test below sees the trimmed ranges.
				checkArmgcCoverage(gJobMachineList);

				// 커버리지 밖에 있는 자동화가 아닌 TC는 제외
				for(int i = (gJobMachineList.size() - 1); i >= 0; i--) {
					// Walking from the end keeps the indexes of entries not yet visited valid
					// while removing.
					AlgorYardPlanJobStatInfoDomain info = gJobMachineList.get(i);
					if(!"V".equals(info.getAutoType()) && "TC".equals(info.getMachineType())) {
						if(!info.inCoverage(blockBay)) {
							gJobMachineList.remove(i);
						}
					}
				}
			}

		    // Each branch calls setPlanVirtualEquipment only when its cached id is empty; a blank
		    // flag, or any flag other than "V" or "M", yields the TC virtual machine.
		    if(gJobMachineList.size() == 0) {
			    // 할당 가능한 장비가 없으면 가상 장비로 할당
		    	String blockVirtual = gPlanBlockInfo.getCdyYblkVirtual();
		    	if(NullChecker.isNullOrEmpty(blockVirtual)) {
		    		if(NullChecker.isNullOrEmpty(tcVirtualEq)) {
		    			setPlanVirtualEquipment("TC");
			    	}
		    		return tcVirtualEq;
		    	} else if("V".equals(blockVirtual) || "M".equals(blockVirtual)) {
		    		if(NullChecker.isNullOrEmpty(virtualEq)) {
		    			setPlanVirtualEquipment("RS");
			    	}
		    		return virtualEq;
		    	} else {
		    		if(NullChecker.isNullOrEmpty(tcVirtualEq)) {
		    			setPlanVirtualEquipment("TC");
			    	}
		    		return tcVirtualEq;
		    	}
		    }

		    if(gJobMachineList.size() > 1) {
			    // 작업량, 작업시간, 위치 순으로 정렬
				if(gYardAllocationRule == null) {
					equipmentQty = 0;
				} else {
					equipmentQty = gYardAllocationRule.getCypAruleMachineqty().shortValue();
				}
				
				if("J".equals(allocTypeMode)) {
			    	Collections.sort(gJobMachineList, new SimpleWorkloadComparator(equipmentQty, blockBay, allocTypeMode));
				} else {
					Collections.sort(gJobMachineList, new SimpleWorkloadComparator(equipmentQty, blockBay, allocTypeMode));					
				}					
			}
		    
		    // With exactly one machine the list is returned unsorted; otherwise this is the lowest
		    // machine under SimpleWorkloadComparator.
		    return gJobMachineList.get(0).getArmgc();
		} catch (Exception e) {
		}

		// Reached only through the catch block, since every path inside the try returns.
		return "EY300";
	}

	/** 
	 * @param machineList
	 * 등록된 장비들을 서로 비교하여 TC 커버리지를 조정한다.
	 *
	 *  @exception Exception
	 */
	private void checkArmgcCoverage(List<AlgorYardPlanJobStatInfoDomain> machineList) throws Exception {
		// Visits pairs with i below the last index and j starting at 1, skipping i equal to j;
		// with four machines that is (0,1),(0,2),(0,3),(1,2),(1,3),(2,1),(2,3), so some pairs run
		// in both orders and each call sees ranges changed by earlier ones.
		for (int i = 0; i < machineList.size() - 1; i++) {
			AlgorYardPlanJobStatInfoDomain first = machineList.get(i);

			for (int j = 1; j < machineList.size(); j++) {
				AlgorYardPlanJobStatInfoDomain second = machineList.get(j);

				if (i != j) {
					checkArmgcCoverage(first, second);
				}
			}
		}
	}

	/**
	 * @param p1
	 * @param p2
	 * @exception Exception
	 * 같은 블록에 있는 두 TC의 커버리지가 겹치지 않도록 조정한다.
	 */
	private void checkArmgcCoverage(AlgorYardPlanJobStatInfoDomain p1, AlgorYardPlanJobStatInfoDomain p2) throws Exception {
		// 같은 장비인 경우
		if (p1.getArmgc().equals(p2.getArmgc())) {
			// A pair is skipped unless both are distinct non-automated TCs, have coverage and
			// current positions, and share the same two-character block prefix.
			return;
		}

		// 커버리지가 없으면 반환
		if (NullChecker.isNullOrEmpty(p1.getFromCoverage()) || NullChecker.isNullOrEmpty(p2.getFromCoverage()) || NullChecker.isNullOrEmpty(p2.getCurrentPosition())) {
			return;
		}

		// 커버리지 블록이 다른 경우
		if (!p1.getFromCoverage().startsWith(p2.getFromCoverage().substring(0, 2))) {
			return;
		}

		// p2의 가동 블록과 p1의 가동 블록이 다른 경우
		if (!p1.getCurrentPosition().startsWith(p2.getCurrentPosition().substring(0, 2))) {
			return;
		}

		// 자동화 장비가 아닌 TC끼리만 커버리지를 조정
		if ("TC".equals(p1.getMachineType()) && "TC".equals(p2.getMachineType())) {
			if ("V".equals(p1.getAutoType()) || "V".equals(p2.getAutoType())) {
				return;
			}
		} else {
			return;
		}

		// 앞선 위치의 장비가 p2가 되도록 교환
		if (p1.getFromCoverage().compareTo(p2.getFromCoverage()) < 0 || p1.getCurrentPosition().compareTo(p2.getCurrentPosition()) < 0) {
			// When either p1's coverage start or its current position sorts before p2's, the two
			// swap, so p1 is treated as the machine further along; p1's range is then raised from
			// below and p2's lowered from above.
			AlgorYardPlanJobStatInfoDomain temp = p1;
			p1 = p2;
			p2 = temp;
		}

		// In "J" mode the targets are estimated positions, each replaced by the machine's current
		// position when it lies outside its own coverage block; the two targets must share a block
		// prefix or nothing changes.
		if ("J".equals(gMachineAllocTypeMode)) {
			String p2TargetPosition = p2.getEstPosition(); // p2 추천위치
			String p1TargetPosition = p1.getEstPosition(); // p1 추천위치

			if (NullChecker.isNullOrEmpty(p2TargetPosition) || NullChecker.isNullOrEmpty(p1TargetPosition)) {
				return;
			}

			// 추천위치가 커버리지 블록 밖이면 현재위치를 사용
			if (!p2.getFromCoverage().startsWith(p2.getEstPosition().substring(0, 2))) {
				p2TargetPosition = p2.getCurrentPosition();
			}

			if (!p1.getFromCoverage().startsWith(p1.getEstPosition().substring(0, 2))) {
				p1TargetPosition = p1.getCurrentPosition();
			}

			if (!p1TargetPosition.startsWith(p2TargetPosition.substring(0, 2))) {
				return;
			}

			// p2 위치 기준으로 p1의 시작 커버리지 조정
			String fromPosition = validateCoverage(p2TargetPosition);

			// A p1 coverage that starts before p2's validated position is raised to it; one
			// already past it is kept.
			if (p1.getFromCoverage().compareTo(fromPosition) < 0) {
				p1.setFromCoverage(fromPosition);
			}

			// p1 위치 기준으로 p2의 끝 커버리지 조정
			fromPosition = validateCoverage(p1TargetPosition);
			// Symmetrically, p2's coverage end is lowered to p1's validated position when it
			// reaches beyond it.
			if (p2.getToCoverage().compareTo(fromPosition) > 0) {
				p2.setToCoverage(validateCoverage(fromPosition));
			}
		} else {
			// 현재위치 기준으로 커버리지 조정
			String fromPosition = validateCoverage(p2.getCurrentPosition());

			// Same clipping as the "J" branch, using current positions directly.
			if (p1.getFromCoverage().compareTo(fromPosition) < 0) {
				p1.setFromCoverage(fromPosition);
			}

			fromPosition = validateCoverage(p1.getCurrentPosition());
			if (p2.getToCoverage().compareTo(fromPosition) > 0) {
				p2.setToCoverage(validateCoverage(fromPosition));
			}
		}
	}

	/**
	 * @param blockBay
	 * @return 블록 양 끝의 터치 구간을 피한 블록/베이
	 * @exception Exception
	 */
	private String validateCoverage(String blockBay) throws Exception  {
		// Bays count in units of 2, so bayEnd 20 gives maxBay 39, and the default touch of 7 gives
		// touchingBay 14. Bay 9 moves to 16; bay 29, at or past 39 - 14 = 25, moves to 39 - 16 =
		// 23; bay 21 is kept. The result is packed with the block again.
		int touchingBay = 0;
		int validBay = 0;
		int maxBay = 0;
		int unitBay = 2;
		
		int bayEnd = 0;
		
		// Uses the planned block's bay end when set; otherwise the block map or a DAO lookup
		// supplies it.
		if (gPlanBlockInfo == null) {
			if (gBlockMap.get(AlgorAutoRehandlingLocationInfo.getBlock(blockBay)) == null) {
				YardBlockDomain yardBlkDomain = getPlanBlockInformation(AlgorAutoRehandlingLocationInfo.getBlock(blockBay));
				bayEnd = yardBlkDomain.getCdyYblkBayend();
			} else {
				bayEnd = gBlockMap.get(AlgorAutoRehandlingLocationInfo.getBlock(blockBay)).getCdyYblkBayend();
			}
			maxBay = bayEnd * unitBay - 1;
		}else {		
			bayEnd = gPlanBlockInfo.getCdyYblkBayend();		
			maxBay = (bayEnd * unitBay) - 1;
		}
		
		String bayNo = AlgorAutoRehandlingLocationInfo.getBayNo(blockBay);
		int bay = Integer.parseInt(AlgorAutoRehandlingLocationInfo.getOddBay(bayNo));
		// gPlanYardStrategy must already be loaded, as allocateArmgc does before the coverage
		// step.
		touchingBay = gPlanYardStrategy.getCypAplanTctouch() * unitBay;

		if(touchingBay == 0) {
			// 터치 베이가 설정되지 않으면 기본 7베이
			touchingBay = 7 * unitBay;
		}
		
		if (bay <= touchingBay) {
			// 블록 앞쪽 터치 구간이면 안쪽 베이로 보정
			validBay = touchingBay + unitBay;
			
			return AlgorAutoRehandlingLocationInfo.pack(AlgorAutoRehandlingLocationInfo.getBlock(blockBay), validBay);
		}else if (maxBay - touchingBay <= bay) {
			// 블록 뒤쪽 터치 구간이면 안쪽 베이로 보정
			validBay = maxBay - (touchingBay + unitBay);
			return AlgorAutoRehandlingLocationInfo.pack(AlgorAutoRehandlingLocationInfo.getBlock(blockBay), validBay);
		}
		
		return AlgorAutoRehandlingLocationInfo.pack(AlgorAutoRehandlingLocationInfo.getBlock(blockBay), bay);
	}
	
	/**
	 * Loads the candidate machines for the block into gJobMachineList; a blank virtual flag is
	 * sent as "A", and virtual blocks pass a null bay.
	 */
	private void fillJobStats(String blk) {
		String blockVirtual = null;
		String bayOddName = null;

		blockVirtual = gPlanBlockInfo.getCdyYblkVirtual();
		if(NullChecker.fixNullString(blockVirtual).equals("")) {
			blockVirtual = "A";
		}
		
		// 가상 블록이 아니면 홀수 베이 기준으로 조회
		if(!"V".equals(blockVirtual)) {
			// Locations of four characters or fewer carry no bay and are queried as bay "01".
			if (blk.length() > 4)
				bayOddName = AlgorAutoRehandlingLocationInfo.getOddBay(AlgorAutoRehandlingLocationInfo.getBayNo(blk));
			else
				bayOddName = "01";
		}
		
		gJobMachineList = getPlanMachineCoverage(blockVirtual, AlgorAutoRehandlingLocationInfo.getBlock(blk), bayOddName);
	}
	
	/**
	 * 작업 수, 작업 시간, 대상 베이와의 거리 순으로 장비를 오름차순 정렬한다.<br>
	 * 할당 유형이 "C"이면 현재위치, 아니면 추천위치를 거리 계산에 사용한다.
	 */
	static class SimpleWorkloadComparator implements Comparator<AlgorYardPlanJobStatInfoDomain> {
		/**
		 * machineQty, the target bay and allocType are fixed for one sort; bay is the two
		 * characters at positions 3 and 4 of blockBay, or 0 when it is shorter than five.
		 */
		int machineQty = 0;
		int bay;
		String allocType;

		public SimpleWorkloadComparator(int number, String blockBay, String allocTypeMode) {
			machineQty = number;
			allocType = allocTypeMode;

			if(blockBay == null
					|| blockBay.length() < 5) {
				bay = 0;
			} else {
				bay = Integer.parseInt (blockBay.substring(3, 5));
			}
		}

		/**
		 * Lower job count sorts first, then lower jobSec, then the position nearer the target bay;
		 * a tie left over, including when a position is blank or four characters or fewer, returns
		 * 0 and Collections.sort keeps that pair's order.
		 */
		public int compare(AlgorYardPlanJobStatInfoDomain first, AlgorYardPlanJobStatInfoDomain second)
		{
			int cmp = 0;				

			if (machineQty > 0)
			{
				cmp = first.getJobCount()  - machineQty - (second.getJobCount() - (machineQty));
			}			
			else {				    
				cmp = first.getJobCount() - second.getJobCount();
			}

			if (cmp == 0)
			{
				cmp = first.getJobSec() - second.getJobSec();
			}

			if (cmp == 0) {
				if("C".equals(allocType)){
					if (NullChecker.fixNullString(first.getCurrentPosition()).equals("")
							|| NullChecker.fixNullString(second.getCurrentPosition()).equals("")
							|| first.getCurrentPosition().length() <= 4
							|| second.getCurrentPosition().length() <= 4) {
						   /* do nothing */
					} else {
						// Example: target bay 15, first at machine bay 11 and second at 19 gives 4
						// - 4 = 0, a tie; first at 13 gives 2 - 4 = -2, so first sorts ahead.
						cmp = Math.abs(bay - AlgorAutoRehandlingLocationInfo.getMachineBay(first.getCurrentPosition()))
									- Math.abs(bay - AlgorAutoRehandlingLocationInfo.getMachineBay(second.getCurrentPosition()));		                	
					}
				}else{
					if (NullChecker.fixNullString(first.getEstPosition()).equals("")
						|| NullChecker.fixNullString(second.getEstPosition()).equals("")
						|| first.getEstPosition().length() <= 4
						|| second.getEstPosition().length() <= 4) {
						   /* do nothing */
					} else {
					cmp = Math.abs(bay - AlgorAutoRehandlingLocationInfo.getMachineBay(first.getEstPosition()))
									- Math.abs(bay - AlgorAutoRehandlingLocationInfo.getMachineBay(second.getEstPosition()));		                	
					}				    	
				}			    
			}				

			return cmp;
		}
	}

	/**
	 * 터미널별 야드 할당 전략을 조회한다.
	 */
	private YardAllocationStrategyDomain getPlanYardAllocationStrategy(String name) {
		return algorYardPlanDao.getYardAllocationStrategy(name);
	}

	
	private List<AlgorYardPlanJobStatInfoDomain> getPlanMachineCoverage(String bay, String blk, String name) {		
		return algorYardPlanDao.getMachineCoverage(bay, blk, name);
	}

	
	private YardBlockDomain getPlanBlockInformation(String name) {
		return algorYardPlanDao.getBlockInformation(name);
	}

	
	
	/**
	 * Takes the "virtualEq" value of the first row the DAO returns for the type with auto type
	 * "V", or a fixed id when no rows come back; "RS" fills virtualEq and any other type fills
	 * tcVirtualEq.
	 */
	private void setPlanVirtualEquipment(String equipmentType) {
		String autoType = "V";
		
		ArrayList<HashMap<String, String>> rMapList = algorYardPlanDao.getVirtualEquipment(equipmentType, autoType);
	
		if(rMapList.size() > 0) {
			HashMap<String, String> vMap = rMapList.get(0);
			if("RS".equals(equipmentType)) {
				virtualEq = vMap.get("virtualEq");
			} else {
				tcVirtualEq = vMap.get("virtualEq"); 
			}
		} else {
			if("RS".equals(equipmentType)) {
				virtualEq = "RS309";
			} else {
				tcVirtualEq = "TC200";
			}
		}			
	}

	/**
	 * Clears every cached field, including the virtual ids, so each call that needs a virtual
	 * machine looks it up again.
	 */
	private void initializeEquipment() {
		tcVirtualEq = null;
		virtualEq = null;
		gBlockMap = null;
		gJobMachineList = null;
		gPlanBlockInfo = null;   
		gYardAllocationRule = null;
		gPlanYardStrategy = null;
		gMachineAllocTypeMode = null;
	}

}
