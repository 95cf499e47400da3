/*
 * Forwards the four YardNWBayService operations to a YardNWBayDao given through the setter,
 * returning each DAO result as it is. The DAO reference is the only state and must be set before
 * the first call.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.YardNWBayDao;
import com.evratia.rmi.domain.yard.YardNWBayDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class YardNWBayImpl implements YardNWBayService{
	
	private YardNWBayDao yardNWBayDao;

	public void setYardNWBayDao(YardNWBayDao yardNWBayDao) {
		this.yardNWBayDao = yardNWBayDao;
	}

	/**
	 * DataAccessException is unchecked, so declaring it stays compatible with the interface, which
	 * declares none.
	 */
	public ArrayList<YardNWBayDomain> getListCdyYardNwbay() throws DataAccessException {
		return yardNWBayDao.getListCdyYardNwbay();
	}
	
	public YardNWBayDomain getCdyYardNwbay(YardNWBayDomain yardNWBayDomain) throws DataAccessException {
		return yardNWBayDao.getCdyYardNwbay(yardNWBayDomain);
	}
	
	public void insertCdyYardNwbay(YardNWBayDomain yardNWBayDomain) throws DataAccessException {
		yardNWBayDao.insertCdyYardNwbay(yardNWBayDomain);		
	}
	
	public void deleteCdyYardNwbay(YardNWBayDomain yardNWBayDomain) throws DataAccessException {
		yardNWBayDao.deleteCdyYardNwbay(yardNWBayDomain);		
	}
	
}
