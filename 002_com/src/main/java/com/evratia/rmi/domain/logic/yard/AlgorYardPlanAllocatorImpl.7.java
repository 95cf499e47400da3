package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.AlgorYardPlanJobStatInfoDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanRowAllocDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;
import com.evratia.rmi.domain.yard.YardBayDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;
import com.evratia.rmi.domain.yard.YardCypBayDomain;
import com.evratia.rmi.domain.yard.YardNWBayDomain;
import com.evratia.rmi.domain.yard.YardNWRowDomain;
import com.evratia.util.NullChecker;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlgorYardPlanAllocatorImpl implements AlgorYardPlanAllocatorService {
	
	private int planMaxTier = 0;
	
	private String gPlanMixClass = null;
	
	private List<AlgorYardPlanJobStatInfoDomain> gJobMachineList;
	
	private YardBlockDomain gPlanBlockInfo = null;

	private YardAllocationStrategyDomain gPlanYardStrategy = null;

	private Map<String, YardBlockDomain> gBlockMap = null;
	private Map<String, List<AlgorYardPlanRowAllocDomain>> gPlanBayRowStack = new HashMap<String, List<AlgorYardPlanRowAllocDomain>>();

	private boolean isSecond = false;

	private String firstBlock = null;
	private String firstInBlock = null;

	private boolean isFirstHeapZone = false;
	
	boolean isScattering = false;		// 분산작업인가?
	
	boolean isDischarging = true;
	boolean isCont20 = true;

	private String contFm = null;
	
	private String gClassMixRule = null;
	
	private String contSize = null;

	private String gBerthNo = null;

	private String loadingBlock = null;
	private String loadingInBlock = null;
	private Set<Integer> gAvailableRows;	// 가용 로우
	
	private AlgorYardPlanParamDomain yardPlanParamDomain = null;
	
	/**
	 * Returns true only when the bay still has more free slots than the plan needs. It also stores
	 * the candidate rows in gAvailableRows, even when it then returns false.
	 */
	private boolean existsAllocationSpace(YardCypBayDomain planBay, String blockBay) {
		
		//--실제 배정이전에 필터링를 위한것임
		//--현재와 전후의 가용할수있는 공간을 판독한다
		
		YardBayDomain rBayMap = getBayMap(blockBay);

		int bayMaxTier = 0;
		int bayReeferPlugs = 0;
		int totalCount = 0;
		int roomCount = 0;
		
		String bayNo =  AlgorAutoRehandlingLocationInfo.getBayNo(blockBay);
		int indexBay = AlgorAutoRehandlingLocationInfo.getIndexBay(bayNo);
		
		//예약되지않은 공간 찾기
		
		List<YardNWBayDomain> nwList = getPlanNoWorkBayRowZone(planBay.getCypBayBlock());
		List<YardNWRowDomain> nrList = getPlanNoWorkRowTier(blockBay);
		// Rows put in gKeepingRow are treated as reserved. Later loops skip them and never add
		// them back to rows.
		Set<Integer> gKeepingRow = new HashSet<Integer>();
		Set<Integer> rows = new HashSet<Integer>();
		for(int r = planBay.getCypBayFromrow() ; r <= planBay.getCypBayTorow() ; r++) rows.add(r);
		int row;
		
		String preEvenBayNo = AlgorAutoRehandlingLocationInfo.getBeforeEvenBay(bayNo);
		String blockPreEvenBay = toStringBay(planBay.getCypBayBlock(), preEvenBayNo);
		List<AlgorYardPlanRowAllocDomain> preBayList = gPlanBayRowStack.get(blockPreEvenBay);
		
		// The preceding even bay is always checked. A non-20 stack there takes its row away from
		// this bay.
		if(preBayList != null){
			for(AlgorYardPlanRowAllocDomain it : preBayList){
				row = Integer.parseInt(it.getRow());
		
				if(!it.getContSize().equals("20")){
					if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
					rows.remove(row);
					continue;
				}
			}
		}
		
		// The following even bay matters only for non-20 containers.
		if(!isCont20){
			String nextEvenBayNo = AlgorAutoRehandlingLocationInfo.getAfterEvenBay(bayNo);
			String blockNextEvenBay = toStringBay(planBay.getCypBayBlock(), nextEvenBayNo);
			List<AlgorYardPlanRowAllocDomain> nextBayList = gPlanBayRowStack.get(blockNextEvenBay);
			
			if(nextBayList != null){
				for(AlgorYardPlanRowAllocDomain it : nextBayList){
					row = Integer.parseInt(it.getRow());
					if(!it.getContSize().equals("20")){
						if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
						rows.remove(row);
					}
				}
			}
		}
		
		
		String evenBayNo = AlgorAutoRehandlingLocationInfo.getEvenBay(bayNo);
		String blockEvenBay = toStringBay(planBay.getCypBayBlock(), evenBayNo);
		List<AlgorYardPlanRowAllocDomain> evenBayList = gPlanBayRowStack.get(blockEvenBay);
		
		// For non-20 containers the even bay is the real slot. A row stays usable only if it is
		// outside no-work zones, is allowed by the class mixing rule, and holds the same size.
		if(evenBayList != null){
			for(AlgorYardPlanRowAllocDomain it : evenBayList){
				row = Integer.parseInt(it.getRow());
				if(gKeepingRow.contains(row))continue;
				
				if(isCont20){
					if(!it.getContSize().equals("20")){
						if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
						rows.remove(row);
					}
				}else{
					if(isYardNoWorkBay(nwList, indexBay, row)){
						//예외구간
						if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
						rows.remove(row);
					} else if ("N".equals(gClassMixRule)) {
						if (!it.getContClass().equals(gPlanMixClass)) {
							if("F".equals(contFm)){
								if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
								rows.remove(row);
							} else {
								if ("XZ".equals(it.getContClass()) || "XZ".equals(gPlanMixClass)) {
									if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
									rows.remove(row);
								}
							}
						}
					}
					
					if(!it.getContSize().equals(contSize)){
						if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
						rows.remove(row);
					}
				}
			}
			
			
			// This second pass runs after every reserved row is known. Usable rows count their
			// stacked boxes as occupied and are added back, even if they lie outside the plan's
			// from/to row range.
			for(AlgorYardPlanRowAllocDomain it : evenBayList){
				row = Integer.parseInt(it.getRow());
				
				if(!isCont20 && !gKeepingRow.contains(row)){
					roomCount += it.getCount();
					rows.add(row);
				}
			}
		}
		
		// For 20 containers the odd bay itself is checked, with the same rules as the even bay
		// above.
		List<AlgorYardPlanRowAllocDomain> bayList = gPlanBayRowStack.get(blockBay);
		
		if(bayList != null){
			for(AlgorYardPlanRowAllocDomain it : bayList){
				row = Integer.parseInt(it.getRow());
				if(gKeepingRow.contains(row))continue;
				
				if(isCont20){
					if(isYardNoWorkBay(nwList, indexBay, row)){
						if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
						rows.remove(row);
					} else if ("N".equals(gClassMixRule)) {
						if (!it.getContClass().equals(gPlanMixClass)) {
							if("F".equals(contFm)){
								if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
								rows.remove(row);
							} else {
								if ("XZ".equals(it.getContClass()) || "XZ".equals(gPlanMixClass)) {
									if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
									rows.remove(row);
								}
							}
						}
					}
					
					if(!it.getContSize().equals(contSize)){
						if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
						rows.remove(row);
					}
					
				}else{
					if(!it.getContSize().equals(contSize)){
						if(!gKeepingRow.contains(row)) gKeepingRow.add(row);
						rows.remove(row);
					}
				}
			}
			
			for(AlgorYardPlanRowAllocDomain it : bayList){
				row = Integer.parseInt(it.getRow());
				if(isCont20 == true && !gKeepingRow.contains(row)){
					roomCount += it.getCount();
					rows.add(row);
				}
			}
		}
		
		gAvailableRows = rows;
	
		// A positive planMaxTier caps the bay's default tier height.
		if(planMaxTier > 0){
			bayMaxTier = Math.min(planMaxTier, rBayMap.getCdyYbayTierdefault());
		}else{
			bayMaxTier = rBayMap.getCdyYbayTierdefault();
		}
		
		// Each no-work row that is still usable loses its tiers from the no-work tier up. For
		// example, max tier 5 and no-work tier 3 use 5 - 3 + 1 = 3 slots.
		if(nrList != null){
			for(YardNWRowDomain nwTier : nrList){
				if(rows.contains(nwTier.getCdyYrowRow()) == false) continue;
				
				if(bayMaxTier < nwTier.getCdyYrowTiernw()) continue;
					roomCount += (bayMaxTier - nwTier.getCdyYrowTiernw() + 1);
			}
		}
		
		int rowCount = rows.size();
		// There is no capacity when no row is left or the bay has zero tiers.
		if(rowCount == 0 || bayMaxTier == 0) return false;

		if (isReefer()) {
			if ((bayReeferPlugs = rBayMap.getCdyYbayReefplug()) > 0) {
				// This is integer division, so the floor changes nothing. For example, 24 plugs
				// over 6 rows caps the tier at 4.
				int rowReeferPlugs = (int) Math.floor(bayReeferPlugs / rBayMap.getCdyYbayRowend());
				bayMaxTier = Math.min(bayMaxTier, rowReeferPlugs);
				// Tier - 1 slots are held back from the raw capacity. For example, 6 rows by 5
				// tiers give 30 - 4 = 26.
				totalCount = (rowCount * bayMaxTier) - (bayMaxTier - 1);
			} else {
				totalCount = (rowCount * bayMaxTier) - (bayMaxTier - 1);
			}
		} else {
			totalCount = (rowCount * bayMaxTier) - (bayMaxTier - 1);
		}
		
		// 바이당 한개 빼기
		if(isCont20 && isDischarging == true && isSecond == false){
			totalCount -= 1;
		}
		
		// On the second pass, the odd bay where the first machine plan sits counts one extra slot
		// as occupied.
		if(isCont20 && isSecond == true && isFirstHeapZone == false){
			//첫번째 장비 작업위치 바이이면 하나빼기
			String firstPlanLocation = AlgorAutoRehandlingLocationInfo.getMachineBlockOddBay(yardPlanParamDomain.getFirstPlanLocation());
			if(firstPlanLocation.equals(blockBay)){
				roomCount += 1;
			}
		}

		// no yard plan if not enough space
		if (totalCount <= roomCount){
			
			return false;
		}else {
			
			return true;
		}
	}
	
	/**
	 * Bay index and row ranges are both inclusive. nwList must not be null.
	 */
	private boolean isYardNoWorkBay(List<YardNWBayDomain> nwList, int indexBay, int row ) {
		
		if(nwList.size() > 0){
			for(YardNWBayDomain it : nwList){
				if(it.getCdyYbayFrombay() <= indexBay && it.getCdyYbayTobay() >= indexBay
						&& it.getCdyYbayFromrow() <= row && it.getCdyYbayTorow() >= row){
					return true;
				}
			}
		}
		return false;
	}

	// target blocks: the loading block itself, or blocks in a lower block group
	private boolean isNotTargetDualcycle(String chkBlock) {
		if (loadingInBlock.equals(chkBlock)) return false;
		if (loadingInBlock.compareTo(chkBlock) >= 0 && loadingInBlock.charAt(0) != chkBlock.charAt(0)) return false;
		return true;
	}

	/**
	 * On the first pass with dual cycle, bays outside the target blocks are dropped. Removal runs
	 * backwards so indexes not yet visited stay valid.
	 */
	private void reorderPlanBays(List<YardCypBayDomain> list) {
		
		boolean isDualcycle = false;
		if (!isSecond && checkForDualcycle()) {
			isDualcycle = true;
			for(int i = list.size() - 1 ; i >= 0 ; i--) {
				YardCypBayDomain bayDomain = list.get(i);
				if(isNotTargetDualcycle(bayDomain.getCypInBlock())){
					list.remove(i);
				}
			}
		}
		// An empty list keeps whatever border values its elements already have.
		if (list.size() <= 0) return;
		
		if (isScattering) {
			// A missing berth defaults to "1B". That value is stored in the field, so it stays for
			// later calls.
			if (gBerthNo == null) gBerthNo = "1B";
			String bno = isDualcycle ? loadingInBlock.substring(0, 1) : gBerthNo.substring(0, 1);
			Collections.sort(list, new ScatterBlockComparator(bno, isDualcycle, isDischarging));
		} else {
			if (isDualcycle) {
				Collections.sort(list, new BlockComparator(loadingInBlock));
			} else if (isSecond) {
				Collections.sort(list, new SecondBlockComparator(firstInBlock));
			} else {
				// With no scattering, dual cycle or second pass, the incoming order and borders
				// are kept as they are.
				return;
			}
		}
		
		// The border is the rank after sorting, starting at 0. WorkloadComparator uses it as a
		// tie-breaker.
		int order = 0;
		for(YardCypBayDomain it : list) {
			it.setCypBayBorder(order++);
		}

	}


	
	private void fillJobStats(String blockBay) {
		String blockVirtual = null;
		
		String bayOddName = null;
		
		blockVirtual = gPlanBlockInfo.getCdyYblkVirtual();
		// A blank virtual flag is treated as "A".
		if(NullChecker.fixNullString(blockVirtual).equals(""))blockVirtual = "A";
		
		if(!"V".equals(blockVirtual)){
			
			// Block bays of 4 characters or fewer fall back to odd bay "01". For "V" blocks the
			// bay name stays null.
			if(blockBay.length() > 4){
				bayOddName = AlgorAutoRehandlingLocationInfo.getOddBay(AlgorAutoRehandlingLocationInfo.getBayNo(blockBay));
			}else{
				bayOddName = "01";
			}
		}
		
		gJobMachineList = getPlanMachineCoverage(blockVirtual, AlgorAutoRehandlingLocationInfo.getBlock(blockBay), bayOddName);
	}
	

	//간이 JOB STAT
	private void fillJobStatsPlanBay(List<AlgorYardPlanJobStatInfoDomain> list, YardCypBayDomain planBay){
		String usedEq = null;
		String blockVirtual = null;
		String fromBayOddName = null;
		String toBayOddName = null;
		
		String blockCode = AlgorAutoRehandlingLocationInfo.getBlock(planBay.getCypBayBlock());
		// A block missing from gBlockMap is handled as "V".
		if(gBlockMap != null && gBlockMap.get(blockCode) != null){
		  blockVirtual = gBlockMap.get(blockCode).getCdyYblkVirtual();
		}else{
		  blockVirtual = "V";
		}
		
		if(NullChecker.fixNullString(blockVirtual).equals(""))blockVirtual = "A";
		
		if(!"V".equals(blockVirtual)){			
			fromBayOddName = AlgorAutoRehandlingLocationInfo.getOddBay(planBay.getCypBayFrombay());
			toBayOddName = AlgorAutoRehandlingLocationInfo.getOddBay(planBay.getCypBayTobay());
		}
		
		//위치 베이에 장비있는지
		List<AlgorYardPlanJobStatInfoDomain> cMachineList = getPlanAllocMachineCoverage(blockVirtual, blockCode, fromBayOddName, toBayOddName);
	
		//장비 있는경우 LIST 추가
		if(cMachineList.size() > 0){
			
			for(AlgorYardPlanJobStatInfoDomain it : cMachineList){
				//해당 장비에 대한 장비계획이 있으면
				if(isSecond && !NullChecker.isNullOrEmpty(yardPlanParamDomain.getFirstPlanMachine()) && it.getArmgc().equals(yardPlanParamDomain.getFirstPlanMachine())){
					if((isDischarging == true)){
						it.setDsCount(it.getDsCount() + 1);
					}else{
						it.setGiCount(it.getGiCount() + 1);
					}
				}
				
				//BorDer위해 플랜베이 입력
				it.setPlanBay(planBay);
				//job 있는 기계추가
				list.add(it);
			}
		//베이에 가동장비 없을때 가상장비에 적용 여부->적용
		}else{
			//Y 장비배치전략 가상장비 적용 
			if(gPlanYardStrategy == null){
				// A missing strategy is treated as allowing virtual equipment.
				usedEq = "Y";
			}else{
				usedEq = NullChecker.fixNullString(gPlanYardStrategy.getCypAplanEqVirtual());
			}

			if("Y".equals(usedEq) || "EQ".equals(yardPlanParamDomain.getYardFutureEqCheck())){

				List<AlgorYardPlanJobStatInfoDomain> cVirtualMachineList;
					
				// Blank or "A" blocks get "TC" virtual machines. Every other virtual flag gets
				// "RS".
				if(NullChecker.isNullOrEmpty(blockVirtual)){
					cVirtualMachineList = getPlanVirtualMachineCoverage("TC");
				}else if("A".equals(blockVirtual)){
					cVirtualMachineList = getPlanVirtualMachineCoverage("TC");
				}else{
					cVirtualMachineList = getPlanVirtualMachineCoverage("RS");
				}

				if(cVirtualMachineList.size() > 0){
					for(AlgorYardPlanJobStatInfoDomain it : cVirtualMachineList){
						//BorDer위해 플랜베이 입력
						it.setPlanBay(planBay);
						
						//job 있는 기계추가
						list.add(it);
					}
				}
			}
		}
	}
	
	/**
	 * Orders machines by workload, then plan bay border, job sequence, distance from the plan bay
	 * to the machine's current position, and machine code.
	 */
	static class WorkloadComparator implements Comparator<AlgorYardPlanJobStatInfoDomain> {
		boolean isDischarging;
		int dsgotPenalty;
		int machineQty;
		int bay;
		
		public WorkloadComparator(boolean isDischarging, int dsgotPenalty) {
			this(isDischarging, 0, dsgotPenalty);
		}
		
		public WorkloadComparator(boolean isDischarging, int machineQty, int dsgotPenalty) {
			this.isDischarging = isDischarging;
			this.machineQty = machineQty;
			this.dsgotPenalty = dsgotPenalty;
		}
		
		private int getWorkload(AlgorYardPlanJobStatInfoDomain stat) {
			return stat.getWorkload(isDischarging, dsgotPenalty);
		}

		@Override
		public int compare(AlgorYardPlanJobStatInfoDomain x, AlgorYardPlanJobStatInfoDomain y) {
			
			int cmp = 0;
			if (machineQty > 0) {
				// Workload up to machineQty - 1 counts as 0, so lightly loaded machines tie. For
				// example, with machineQty 3, workloads 1 and 2 both score 0.
				cmp = Math.max(0, getWorkload(x) - (machineQty - 1)) - Math.max(0, getWorkload(y) - (machineQty - 1));
			} else {
				// machineQty cancels out here, so this is a plain workload difference.
				cmp = getWorkload(x) - machineQty - (getWorkload(y) - machineQty);
			}

			if (cmp == 0) {
				cmp = x.getPlanBay().getCypBayBorder() - y.getPlanBay().getCypBayBorder();
			}
			
			if (cmp == 0) {
				cmp = x.getJobSec() - y.getJobSec();
			}
			
			if (cmp == 0) {
				String xBlock = NullChecker.fixNullString(x.getPlanBay().getCypBayBlock());
				String yBlock = NullChecker.fixNullString(y.getPlanBay().getCypBayBlock());
				
				if (xBlock.equals(yBlock)) {
					String xBay = NullChecker.fixNullString(x.getPlanBay().getCypBayFrombay());
					String yBay = NullChecker.fixNullString(y.getPlanBay().getCypBayFrombay());
					
					if (xBay.equals(yBay)) {
						// Distance is compared only when both stats have the same block and
						// from-bay, and both positions are longer than 4 characters.
						bay = Integer.parseInt(xBay);
												
						if (!NullChecker.fixNullString(x.getCurrentPosition()).equals("") && !NullChecker.fixNullString(y.getCurrentPosition()).equals("")) {
							if (x.getCurrentPosition().length() > 4 && y.getCurrentPosition().length() > 4) {
								cmp = Math.abs(bay - AlgorAutoRehandlingLocationInfo.getMachineBay(x.getCurrentPosition())) - Math.abs(bay - AlgorAutoRehandlingLocationInfo.getMachineBay(y.getCurrentPosition())); 
							}
						}
					}
				}
			}
			
			if (cmp == 0) {
				cmp = x.getArmgc().compareTo(y.getArmgc());
			}
			
			return cmp;
		}
	}
	
	/**
	 * Orders machines by job count, then job sequence, then distance to the plan bay.
	 */
	static class SimpleWorkloadComparator implements Comparator<AlgorYardPlanJobStatInfoDomain> {
		int machineQty = 0;
		int bay;
		String allocType;
		
		public SimpleWorkloadComparator(int machineQty, String blockBay, String allocTypeMode) {
			this.machineQty = machineQty;
			allocType = allocTypeMode;
			// The bay comes from characters 3 and 4 of blockBay. Shorter input gives bay 0.
			if(blockBay != null && blockBay.length() >= 5){
				bay = Integer.parseInt(blockBay.substring(3, 5));
			}else{
				bay = 0;
			}
		}

		@Override
		public int compare(AlgorYardPlanJobStatInfoDomain x, AlgorYardPlanJobStatInfoDomain y) {
			int cmp = 0;
			if (machineQty > 0) {
				// machineQty cancels out, so this equals the plain difference below.
				cmp = x.getJobCount() - machineQty - (y.getJobCount() - machineQty);
			} else {
				cmp = x.getJobCount() - y.getJobCount();
			}

			if (cmp == 0) {
				cmp = x.getJobSec() - y.getJobSec();
			}
			
			// 동일
			if (cmp == 0) {
				// Mode "C" measures distance from the current position. Any other mode uses the
				// estimated position.
				if ("C".equals(allocType)) {
					if (!NullChecker.fixNullString(x.getCurrentPosition()).equals("") && !NullChecker.fixNullString(y.getCurrentPosition()).equals("")) {
						if (x.getCurrentPosition().length() > 4 && y.getCurrentPosition().length() > 4) {
							cmp = Math.abs(bay - AlgorAutoRehandlingLocationInfo.getMachineBay(x.getCurrentPosition())) - Math.abs(bay - AlgorAutoRehandlingLocationInfo.getMachineBay(y.getCurrentPosition())); 
						}
					}
				} else {
					if (!NullChecker.fixNullString(x.getEstPosition()).equals("") && !NullChecker.fixNullString(y.getEstPosition()).equals("")) {
						if (x.getEstPosition().length() > 4 && y.getEstPosition().length() > 4) {
							cmp = Math.abs(bay - AlgorAutoRehandlingLocationInfo.getMachineBay(x.getEstPosition())) - Math.abs(bay - AlgorAutoRehandlingLocationInfo.getMachineBay(y.getEstPosition())); 
						}
					}
				}
			}
			return cmp;
		}
	}
	
	
	
	/**
	 * Blocks that are not the loading block and not in a lower group come first, in ascending
	 * order. The loading block and lower groups follow, in descending order. Block codes must be
	 * non-null and non-empty.
	 */
	static class BlockComparator implements Comparator<YardCypBayDomain> {
		String loadBlock;
		
		public BlockComparator(String loadingBlock) {
			this.loadBlock = loadingBlock;
		}

		@Override
		public int compare(YardCypBayDomain x, YardCypBayDomain y) {
			boolean xok = equalOrLess(x);
			boolean yok = equalOrLess(y);
			
			if (xok && yok) {
				return y.getCypInBlock().compareTo(x.getCypInBlock());
			} else if (xok) {
				return 1;
			} else if (yok) {
				return -1;
			} else {
				return x.getCypInBlock().compareTo(y.getCypInBlock());
			}
		}

		private boolean equalOrLess(YardCypBayDomain t) {
			return t.getCypInBlock().compareTo(loadBlock) == 0
				|| t.getCypInBlock().substring(0, 1).compareTo(loadBlock.substring(0, 1)) < 0;
		}
	}
	
	/**
	 * The first block and higher groups come first, in ascending order. Lower groups follow, in
	 * descending order. Block codes must be non-null and non-empty.
	 */
	static class SecondBlockComparator implements Comparator<YardCypBayDomain> {
		String firstBlock;
		
		public SecondBlockComparator(String firstBlock) {
			this.firstBlock = firstBlock;
		}
	
		@Override
		public int compare(YardCypBayDomain x, YardCypBayDomain y) {
			boolean xok = equalOrGreat(x);
			boolean yok = equalOrGreat(y);
			
			if (xok && yok) {
				return x.getCypInBlock().compareTo(y.getCypInBlock());
			} else if (xok) {
				return -1;
			} else if (yok) {
				return 1;
			} else {
				return y.getCypInBlock().compareTo(x.getCypInBlock());
			}
		}

		private boolean equalOrGreat(YardCypBayDomain t) {
			return t.getCypInBlock().compareTo(firstBlock) == 0
				|| t.getCypInBlock().substring(0, 1).compareTo(firstBlock.substring(0, 1)) > 0;
		}
		
	}
}
