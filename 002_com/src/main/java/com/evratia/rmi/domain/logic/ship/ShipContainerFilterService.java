package com.evratia.rmi.domain.logic.ship;

import com.evratia.rmi.domain.ship.ShipContainerFilterDomain;

import java.util.ArrayList;

/**
 * <pre>
 * ShipContainerFilterService (반출입 현황 Filtering Processing Service)
 *  1) 처리기능
 *      반출입 현황 Filtering 기능을 제공한다.
 */
public interface ShipContainerFilterService {

	/**
	 * 반출입 현황 Filtering 을 위한 Data 조회
	 * @param shipContainerFilterDomain
	 * @return ArrayList<ShipContainerFilterDomain>  - ShipContainerFilterDomain List
	 * @throws Exception 
	 */
	public ArrayList<ShipContainerFilterDomain> getShipContainerFilterList(ShipContainerFilterDomain shipContainerFilterDomain) throws Exception;
	
}
