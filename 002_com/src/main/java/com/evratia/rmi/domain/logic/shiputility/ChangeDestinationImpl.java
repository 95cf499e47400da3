/*
 * Lists through-cargo ship plan rows for a DataDomain filter and applies a batch of updates,
 * delegating both to ChangeDestinationDao. The batch update runs in one transaction from
 * txManager, which is committed when the DAO returns and rolled back and rethrown on any
 * exception.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.shiputility.ChangeDestinationDao;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class ChangeDestinationImpl implements ChangeDestinationService {
	
	/*DAO*/
	private ChangeDestinationDao changeDestinationDao;
	public void setChangeDestinationDao(ChangeDestinationDao changeDestinationDao) {
		this.changeDestinationDao = changeDestinationDao;
	}
	
	/*Transaction*/
	private DataSourceTransactionManager txManager;
    /**
     * Must be set before updateThruCargo; getListThruCargo does not use it.
     */
    public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }
    
	
	@Override
	public ArrayList<VspShipDomain> getListThruCargo(DataDomain dataDomain) throws DataAccessException {
		return changeDestinationDao.getListThruCargo(dataDomain);
	}

	@Override
	public void updateThruCargo(ArrayList<DataDomain> dataList) throws Exception {
    	TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
    	try {
    		this.changeDestinationDao.updateThruCargo(dataList);
    		txManager.commit(transStatus);
    	} catch (Exception e) {
    		// Rollback undoes every row of the batch already updated, so the list is applied
    		// all-or-nothing.
    		txManager.rollback(transStatus);
    		throw e;
    	}
    }
	
}
