/*
 * Pass-through service for BillFreeDayDomain records. Each of the five methods hands its domain
 * object to the matching BillFreeDayDao method and returns what it returns, with no checks or
 * transactions of its own.
 */
package com.evratia.domain.logic.billing;

import com.evratia.dao.billing.BillFreeDayDao;
import com.evratia.domain.billing.BillFreeDayDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class BillFreeDayImpl implements BillFreeDayService{

	/**
	 * Set through setBillFreeDayDao; each method throws NullPointerException if it was never set.
	 */
	private BillFreeDayDao billFreeDayDao;

	public void setBillFreeDayDao(BillFreeDayDao billFreeDayDao) {
		this.billFreeDayDao = billFreeDayDao;
	}
	
    /**
     * DataAccessException is unchecked, so these throws clauses only document it.
     */
    public ArrayList getListCdsTerminal(BillFreeDayDomain billFreeDayDomain) throws DataAccessException { 
    	return billFreeDayDao.getListCdsTerminal(billFreeDayDomain);
    }
    
    public BillFreeDayDomain getCdsTerminal(BillFreeDayDomain billFreeDayDomain) throws DataAccessException { 
    	return billFreeDayDao.getCdsTerminal(billFreeDayDomain);
    }

    public void insertCdsTerminal(BillFreeDayDomain billFreeDayDomain) throws DataAccessException { 
    	billFreeDayDao.insertCdsTerminal(billFreeDayDomain);
    }
    
    public void updateCdsTerminal(BillFreeDayDomain billFreeDayDomain) throws DataAccessException { 
    	billFreeDayDao.updateCdsTerminal(billFreeDayDomain);
    }
    
    public void deleteCdsTerminal(BillFreeDayDomain billFreeDayDomain) throws DataAccessException { 
    	billFreeDayDao.deleteCdsTerminal(billFreeDayDomain);
    }
}
