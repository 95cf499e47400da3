package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.STSYardJobOrderSummaryDomain;

import java.util.ArrayList;

/**
 * STS 별 Yard Job의 Summary화면을 위한  Dao Class
 * 
 */
public interface STSYardJobOrderSummaryDao {
	
	/**
	 * STS Block 모드의 All을 조회한다.
	 * 
	 * @param stsYardJobOrderSummaryDomain
	 * @return
	 */
	public ArrayList<STSYardJobOrderSummaryDomain> getListSTSYardJobOrderSummaryBlockAll(STSYardJobOrderSummaryDomain stsYardJobOrderSummaryDomain);
	
	/**
	 * STS Block 정보 중에서 Yard Trucking 관련된 Yard Fetching 값을 가져온다.
	 * 
	 * @param stsYardJobOrderSummaryDomain
	 * @return
	 */
	public ArrayList<STSYardJobOrderSummaryDomain> getListSTSYardJobOrderSummaryBlockYTFetching(STSYardJobOrderSummaryDomain stsYardJobOrderSummaryDomain);
	
	/**
	 * STS Bay 모드의 All을 조회한다.
	 * 
	 * @param stsYardJobOrderSummaryDomain
	 * @return
	 */
	public ArrayList<STSYardJobOrderSummaryDomain> getListSTSYardJobOrderSummaryBayAll(STSYardJobOrderSummaryDomain stsYardJobOrderSummaryDomain);
	
	/**
	 * STS Bay 정보 중에서 Yard Trucking 관련된 Yard Fetching 값을 가져온다.
	 * 
	 * @param stsYardJobOrderSummaryDomain
	 * @return
	 */
	public ArrayList<STSYardJobOrderSummaryDomain> getListSTSYardJobOrderSummaryBayYTFetching(STSYardJobOrderSummaryDomain stsYardJobOrderSummaryDomain);
	
}
