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
	 * @param yardBlock
	 * @return
	 */
	public ArrayList<YardJobOrderSummaryDomain> getAllocationList(String yardBlock);
	
	/**
	 * Job 정보를 업데이트 한다.
	 * 
	 * @param equipment
	 * @param job_order_cont_no
	 * @param job_order_point
	 * @param job_order_seq_no
	 * @param job_order_job_type
	 */
	public void updateJobOrderList(String equipment, String job_order_cont_no, String job_order_point, String job_order_seq_no, String job_order_job_type);
	
	/**
	 * rfid reader를 위한 allocation 정보 조회
	 * @param eq
	 * @param strContNo
	 * @param strPoint
	 * @param strSeqNo
	 * @return
	 */
	public ArrayList<YardJobOrderSummaryDomain> getAllocationListEq(String eq, String strContNo, String strPoint, String strSeqNo);
	
	/**
	 * rfid reader tag
	 * @param location
	 * @return
	 */
	public ArrayList<YardJobOrderSummaryDomain> getBlockCount(String location);
}
