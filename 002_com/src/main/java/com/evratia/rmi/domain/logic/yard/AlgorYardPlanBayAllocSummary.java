/*
 * Computes how much stacking space is left in each bay from per-row counts: counts are summed per
 * row within each bay, rows listed as an unsuitable size or type are dropped, and each bay's
 * remaining rows are totalled. readRemainedSpaceAt works out these totals for one bay range,
 * merges them into baysCache and returns one bay's total. getRemainedSpace only reads that cache,
 * so it returns -1 for every bay until a read covering that bay has run.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.AlgorYardPlanRowAllocDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AlgorYardPlanBayAllocSummary {
	/**
	 * Keyed by block bay and shared across reads; each putAll replaces the totals of bays read
	 * again and keeps bays from earlier ranges.
	 */
	HashMap<String, Integer> baysCache = new HashMap<String, Integer>();
	
	public AlgorYardPlanBayAllocSummary() {
	}
	
	public int getRemainedSpace(String blockBay)
	{
		if(baysCache.containsKey(blockBay))
		{
			return baysCache.get(blockBay).intValue();
		}
		// -1 means the bay is not cached, unlike 0, which is a cached bay with no space left.
		return -1;
	}
	
	/**
	 * @param blockBay  调查的bay
	 * @param blockBayFrom
	 * @param blockBayTo
	 * @param size
	 * @param clazz
	 * @return -1表示bay未在调查列表内；
	 */
	public int readRemainedSpaceAt(String blockBay, String blockBayFrom, String blockBayTo, String size, String clazz)
	{
		// 当前读取区间、不合适的尺寸、类型，count行
		Map<String, Integer> map = this.getRemainedSpaceAt(blockBayFrom, blockBayTo, size, clazz);
		baysCache.putAll(map);
		
		int cnt = -1;
		// The answer comes from this read only, so a bay outside the range returns -1 even if
		// baysCache already holds it.
		if(map.containsKey(blockBay))
		{
			cnt = map.get(blockBay).intValue();
		}
		
		return cnt;
	}
	
	/**
	 * 此方法一次读取所有bay的可堆存行数
	 * @param blockBayFrom
	 * @param blockBayTo
	 * @param size
	 * @param clazz
	 * @return
	 */
	private Map<String, Integer> getRemainedSpaceAt(String blockBayFrom, String blockBayTo, String size, String clazz)
	{
		HashMap<String, BayInfo> bays= new HashMap<String, BayInfo>();
		ArrayList<AlgorYardPlanRowAllocDomain> rowList = null;
		
		for (AlgorYardPlanRowAllocDomain it : rowList) {
			// Duplicate rows accumulate in BayInfo.add, e.g. two entries for one row with counts 2
			// and 1 give 3.
			safeGet(bays, it.getBlockBay()).add(it.getRow(), it.getCount());
		}
		
		// 不合适的尺寸、类型
		ArrayList<AlgorYardPlanRowAllocDomain> notMatchList = null;
		for (AlgorYardPlanRowAllocDomain it : notMatchList) {
			// A whole row is dropped whatever its count; a bay that appears only here is still
			// created empty by safeGet and reports a total of 0.
			safeGet(bays, it.getBlockBay()).remove(it.getRow());
		}
		
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		for(Map.Entry<String, BayInfo> it: bays.entrySet())
		{
			// For example, rows A=3 and B=4 with B removed give a bay total of 3.
			map.put(it.getKey(), it.getValue().sum());
		}
		
		return map;
	}
	
	/**
	 * Get-or-create, so callers can add or remove without a null check.
	 */
	private BayInfo safeGet(HashMap<String, BayInfo> bays, String blockBay)
	{
		BayInfo bayInfo = bays.get(blockBay);
		
		if(bayInfo == null)
		{
			bayInfo = new BayInfo();
			bays.put(blockBay, bayInfo);
		}
		
		return bayInfo;
	}
	
	static class BayInfo {
		HashMap<String, Integer> rows = new HashMap<String, Integer>();

		public void add(String row, int cnt)
		{
			if(rows.containsKey(row)==true){
				cnt = cnt+rows.get(row).intValue();
			}
			
			rows.put(row, cnt);
		}
		
		public void remove(String row)
		{
			if(rows.containsKey(row)){
				rows.remove(row);
			}
		}
		
		public int sum()
		{
			int sumcnt = 0;
			
			for (int cnt : rows.values()) {
				sumcnt+=cnt;
			}
			
			return sumcnt;
		}
	}
}
