/*
 * Declares the yard-in container operations that callers use: lookups by domain object or criteria
 * map, inserts, a general update plus one update per yard event, deletes, upper-tier and location
 * queries, the per-port loading plan summary, and upkeep of the non-allocation plan records.
 * YardInContainerImpl implements it by delegating to YardInContainerDao.
 */
package com.evratia.domain.logic.container;

import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.container.YardInContainerDomainVO;
import com.evratia.rmi.domain.yard.YardPlanContInfoDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * No method declares a checked exception; in the implementation, DAO failures surface as Spring's
 * unchecked DataAccessException.
 */
public interface YardInContainerService {
	ArrayList getListCyyContainer();
	
	ArrayList getCyyContainer(YardInContainerDomain yardInContainerDomain );
	/**
	 * Map-keyed variant of the lookup above.
	 */
	ArrayList getCyyContainer( HashMap paramMap );
	
	void insertCyyContainer(YardInContainerDomain yardInContainerDomain );
	void updateCyyContainer(YardInContainerDomain yardInContainerDomain);
	void updateCyyContainerForGateOut(YardInContainerDomain yardInContainerDomain);
	void updateCyyContainerForLoading(YardInContainerDomain yardInContainerDomain);
	void updateCyyContainerForGateIn(YardInContainerDomain yardInContainerDomain);
	void updateCyyContainerForDischarge(YardInContainerDomain yardInContainerDomain);
	void updateCyyContainerForShifting(YardInContainerDomain yardInContainerDomain);	
	void updateCyyContainerWithLastDateAndTime( YardInContainerDomain yardInContainerDomain );
	void deleteCyyContainer(YardInContainerDomain yardInContainerDomain );
	ArrayList getPortList( HashMap paramMap );
	/**
	 * Returns one entry per run of adjacent rows that share a block and cargo type, each holding
	 * container size counts per discharge port.
	 */
	ArrayList<YardInContainerDomainVO> getYVLoadingPlan( HashMap paramMap );

	ArrayList getUpperTierContainer(HashMap paramMap);	
	ArrayList getListCyyContainerWithRegono(YardInContainerDomain yardInContainerDomain);
	ArrayList getListContainerWithLocation (HashMap paramMap );
	
	/**
	 * Equals the size of the getUpperTierContainer result, or 0 when that result is null.
	 */
	int countUpperTierContainer(HashMap paramMap);
	int getPLocationCnt(String pLocation);	
	
	// 같은 Booking의 Container의 Loading Plan에 대한 정보를 제공한다.
	ArrayList<YardInContainerDomain> getInYardLoadingPlan(HashMap paramMap);
	
	ArrayList<YardInContainerDomain> getInYardLoadingPlanIncludingS2(HashMap paramMap);
	
	// 해당 컨테이너에 대한 Loading Plan 정보를 제공한다.
	ArrayList<YardInContainerDomain> getYardInLoadPlanEstTime(
			YardInContainerDomain yardInContainerDomain);
	
	// 해당 Booking No. 중 Gate-In 된 Conainer 수를 구한다.
	ArrayList<YardInContainerDomain> getYardInLoadGC(
			YardInContainerDomain yardInContainerDomain);
	
	// 같은 위치에 Container 가 있는지 확인한다. (중복 체크용)
	ArrayList<YardInContainerDomain> getYardInLocationChk(
			YardInContainerDomain yardInContainerDomain);
	
	/** 수입 LoadingPlan DATA를 INSERT한다. */
	void insertCypNonarrPlan(YardPlanContInfoDomain planDomain);
	
	/** 선택한 Container에 해당하는 Data를 Delete한다. */ 
	void deleteNonAllocationPlan(HashMap paramMap);
	
	/** 수입 LoadingPlan DATA를 UPDATE한다. */
	void updateNonAllocationPlan(YardPlanContInfoDomain ypciDomain);
}
