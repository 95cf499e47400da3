/*
 * Forwards each of the five YardNWRowService operations to a YardNWRowDao given through the
 * setter. It returns the DAO's result unchanged and catches nothing. The DAO field is the only
 * state.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.YardNWRowDao;
import com.evratia.rmi.domain.yard.YardNWRowDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class YardNWRowImpl implements YardNWRowService{
	
	/**
	 * Null until setYardNWRowDao runs, and every method uses it without a check.
	 */
	private YardNWRowDao yardNWRowDao;

	public void setYardNWRowDao(YardNWRowDao yardNWRowDao) {
		this.yardNWRowDao = yardNWRowDao;
	}

	public ArrayList<YardNWRowDomain> getListCdyYardNwrow() throws DataAccessException {
		return yardNWRowDao.getListCdyYardNwrow();
	}
	
	public YardNWRowDomain getCdyYardNwrow(YardNWRowDomain yardNWRowDomain) throws DataAccessException {
		return yardNWRowDao.getCdyYardNwrow(yardNWRowDomain);
	}
	
	public void insertCdyYardNwrow(YardNWRowDomain yardNWRowDomain) throws DataAccessException {
		yardNWRowDao.insertCdyYardNwrow(yardNWRowDomain);		
	}
	
	public void deleteCdyYardNwrow(YardNWRowDomain yardNWRowDomain) throws DataAccessException {
		yardNWRowDao.deleteCdyYardNwrow(yardNWRowDomain);		
	}
	
	/**
	 * The identifying and the changed values travel together in the one domain object passed to
	 * the DAO.
	 */
	public void updateCdyYardNwrow(YardNWRowDomain yardNWRowDomain) throws DataAccessException {
		yardNWRowDao.updateCdyYardNwrow(yardNWRowDomain);
	}	

}
