package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.YardJobOrderSummaryDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Allocation Plan 별 Yard Job의 Summary화면을 위한  Dao Class
 * 
 */
public interface YardJobOrderSummaryDao {
	
	/**
	 * Allocation Plan 별 Block모드를 조회한다.
	 * 
	 * @param yardJobOrderSummaryDomain
	 * @return
	 */
	public ArrayList<YardJobOrderSummaryDomain> getListYardJobOrderSummaryBlock(YardJobOrderSummaryDomain yardJobOrderSummaryDomain);
	
	/**
	 * Allocation Plan 별 Bay모드를 조회한다.
	 * 
	 * @param yardJobOrderSummaryDomain
	 * @return
	 */
	public ArrayList<YardJobOrderSummaryDomain> getListYardJobOrderSummaryBay(YardJobOrderSummaryDomain yardJobOrderSummaryDomain);

	/**
	 * Allocation Plan 별 Yard Job의 Summary를 Map형태로 조회한다.
	 * 
	 * @param yardJobOrderSummaryDomain
	 * @return
	 */
	public HashMap<String, YardJobOrderSummaryDomain> getListYardJobOrderSummaryMap(YardJobOrderSummaryDomain yardJobOrderSummaryDomain);
	
	/**
	 * 할당 대상 ArrayList를 리턴 처리 한다.
	 * 
	 * @param bllock
	 * @return
	 */
	public ArrayList<YardJobOrderSummaryDomain> getAllocationList(String bllock);
	
	/**
	 * Job 정보를 업데이트 한다.
	 * 
	 * @param block
	 * @param bay
	 * @param row
	 * @param tier
	 * @param jobStatus
	 */
	public void updateJobOrderList(String block, String bay, String row, String tier, String jobStatus);
	
	/**
	 * rfid reader를 위한 allocation 정보 조회
	 * @param block
	 * @param row
	 * @param tier_start
	 * @param tier_end
	 * @return
	 */
	public ArrayList<YardJobOrderSummaryDomain> getAllocationListEq(String block, String row, String tier_start, String tier_end);
	
	/**
	 * rfid reader tag
	 * @param block
	 * @return
	 */
	public ArrayList<YardJobOrderSummaryDomain> getBlockCount(String block);
}
