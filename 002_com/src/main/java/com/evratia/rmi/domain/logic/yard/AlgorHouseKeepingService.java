package com.evratia.rmi.domain.logic.yard;

import java.util.HashMap;
import java.util.List;

/**
 * Algorithm service interface for outside reference<br/>
 * 수평 이동을 위한 Algorithm(전략 추출목록)
 */
public interface AlgorHouseKeepingService {

	/**
	 * 외부반출 Algorithm 전략 호출<br/>
	 * @param outVvd
	 * @param planMode
	 * @param timeFactor
	 * @return List<AlgorHouseKeepingSearch>
	 */
	abstract List<AlgorHouseKeepingSearch> getHouseKeepingPlanPairList(String[] outVvd, String planMode, int timeFactor);
	
	
	/**
	 * 내부반출 Algorithm 전략 호출<br/>
	 * @param blockCode
	 * @return List<AlgorHouseKeepingSearch>
	 */
	abstract List<AlgorHouseKeepingSearch> getHouseKeepingBlockPairList(String blockCode);
	
	
	/**
	 * 반입 Algorithm 전략 호출<br/>
	 * @return List<AlgorHouseKeepingSearch>
	 */
	abstract List<AlgorHouseKeepingSearch> getHouseKeepingDeliveryPairList();
	
	
	/**
	 * Block-Bay에 해당하는 Row Information 조회<br/> 
	 * @param blockCode
	 * @param bayNo
	 * @return HashMap<String, String>
	 */
	abstract HashMap<String, String> getHouseBlockBayRow(String blockCode, int bayNo);
}
