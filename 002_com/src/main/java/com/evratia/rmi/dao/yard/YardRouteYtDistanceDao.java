package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.AlgorRouteMoveDistanceDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;

import java.util.ArrayList;

/**
 * <pre>
 * <b> YardRouteYtDistanceDao</b>
 *  - 장치장 구역별 야드트럭 거리를 조회한다.
 * </pre>
 */
public interface YardRouteYtDistanceDao 
{
	/**
	 * 장치장 구역별 야드트럭 거리를 조회한다.
	 */
	public abstract ArrayList<YardAllocationStrategyDomain> getMoveDistance(String terminalCode);
	
	/**
	 * 장치장 구역별 야드트럭 거리를 조회한다.
	 */
	public abstract ArrayList<AlgorRouteMoveDistanceDomain> getFromToNodeDistance(String fromBlock, String toBlock);
	
	/**
	 * 장치장 OCR->RMG BAY간의 거리를 조회한다.
	 */
	public abstract String getFromBayDistance(String fromBlock);
}
