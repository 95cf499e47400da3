/*
 * Fetches the filtered container list from ShipContainerFilterDao and returns it unchanged; the
 * DAO must first be set through setFilterDao.
 */
package com.evratia.rmi.domain.logic.ship;

import com.evratia.rmi.dao.ship.ShipContainerFilterDao;
import com.evratia.rmi.domain.ship.ShipContainerFilterDomain;

import java.util.ArrayList;

/**
 * <pre>
 * ShipContainerFilterService Implementation
 *  1) 처리기능
 *      반출입 현황 Filtering 기능을 제공한다.
 */
public class ShipContainerFilterServiceImpl implements ShipContainerFilterService {
	
	/** ShipContainerFilterDao bean */
	private ShipContainerFilterDao filterDao;
	
	public void setFilterDao(ShipContainerFilterDao filterDao) {
		this.filterDao = filterDao;
	}

	public ArrayList<ShipContainerFilterDomain> getShipContainerFilterList( ShipContainerFilterDomain shipContainerFilterDomain ) throws Exception {
		ArrayList<ShipContainerFilterDomain> resultArrayList = null;
		
		// An exception from the DAO is printed and not rethrown, so the method then returns null
		// despite its throws clause, and callers must check for null.
		try {
			resultArrayList = filterDao.getShipContainerFilterList(shipContainerFilterDomain);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return resultArrayList;
	}
	
}
