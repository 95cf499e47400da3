/*
 * Holds the target container pairs found for one Block-Bay, and offers static helpers that total a
 * list of such results by block or bay. The helpers match a result to a block with a prefix test
 * on its blockBay string, and they add up pair counts or each pair's contTimeCount.
 */
package com.evratia.rmi.domain.logic.yard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * 개별 전략서비스 결과(Block-Bay별 대상 목록)에 대한 데이터 저장용 도메인 클래스<br/>
 */
public class AlgorHouseKeepingSearch implements Serializable {
	private String blockBay;
	private List<AlgorHouseKeepingStringPair> targetList;
	
	public AlgorHouseKeepingSearch(String blockBay, List<AlgorHouseKeepingStringPair> list) {
		this.blockBay = blockBay;
		this.targetList = list;
	}
	
	public String getBlockBay() {
		return blockBay;
	}

	public List<AlgorHouseKeepingStringPair> getTargetList() {
		return targetList;
	}

	@Override
	public String toString() {
		return blockBay + " : " + getCount();
	}
	
	// block-bay
	public int getCount() {
		return targetList.size();
	}
	
	// block
	public int getCount(String block) {
		// The match is a plain prefix test, so block "A" counts both "A1-05" and "AB-02".
		if (blockBay.startsWith(block)) {
			return getCount();
		} else {
			return 0;
		}
	}
	
	/* Summary */
	public static TreeMap<String, Integer> blockSummary(List<AlgorHouseKeepingSearch> list) {
		Set<String> blocks = new HashSet<String>();
		TreeMap<String, Integer> countsMap = new TreeMap<String, Integer>();
		int cnt = 0;
		
		for(AlgorHouseKeepingSearch it : list) {
			// The block key is the first two characters, so "A1-05" gives "A1". A blockBay shorter
			// than two characters throws here.
			blocks.add(it.getBlockBay().substring(0, 2));
		}
		
		for(String blk : blocks) {
			cnt = 0;
			// Each block's total is the sum of getCount(blk) over every result. The TreeMap
			// returns the blocks in ascending key order.
			for(AlgorHouseKeepingSearch it : list) {
				cnt += it.getCount(blk);
			}
			countsMap.put(blk, cnt);			
		}
		return countsMap;
	}
	
	/* Bay List of Containers */
	public static List<AlgorHouseKeepingStringPair> bayConList(List<AlgorHouseKeepingSearch> list, String blockBay) {
		List<AlgorHouseKeepingStringPair> bayListSet = new ArrayList<AlgorHouseKeepingStringPair>();
		
		for(AlgorHouseKeepingSearch it : list) {
			// Returns the first matching result's own target list, not a copy. It returns a new
			// empty list when no blockBay matches exactly.
			if (blockBay.equals(it.getBlockBay())) {
				bayListSet = it.getTargetList();
				break;
			}
		}
		return bayListSet;
	}

	/* Block all Time Factor */
	public static int blockTimeFactorCount(List<AlgorHouseKeepingSearch> list, String block) {
		int cnt = 0;
		
		for(AlgorHouseKeepingSearch it : list) {
			// Sums contTimeCount over every pair in all results whose blockBay starts with the
			// given block.
			if (it.blockBay.startsWith(block)) {	
				List<AlgorHouseKeepingStringPair> targetBayList = it.getTargetList();
				for(AlgorHouseKeepingStringPair tList : targetBayList) {
					cnt += tList.contTimeCount;
				}
			}
		}
		
		return cnt;
	}
	
	/* Bay All Time Factor */
	public static int blockBayTimeFactorCount(List<AlgorHouseKeepingStringPair> targetBayList) {
		int cnt = 0;

		for(AlgorHouseKeepingStringPair tList : targetBayList) {
			cnt += tList.contTimeCount;
		}
		
		return cnt;
	}
	
}
