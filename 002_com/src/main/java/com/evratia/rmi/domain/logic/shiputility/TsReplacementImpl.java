/*
 * Lists TS replacement rows and their summary through TsReplacementDao, and writes a replacement
 * list under one status. updateTsReplacement takes a status from TransactionHandlerImpl for
 * txManager and hands the whole list to the DAO in one call. It commits when that call returns,
 * and otherwise rolls back and rethrows the same exception.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.shiputility.TsReplacementDao;
import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class TsReplacementImpl implements TsReplacementService
{
    private TsReplacementDao tsReplacementDao;
    private DataSourceTransactionManager txManager;

    public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }

	public void setTsReplacementDao(TsReplacementDao tsReplacementDao) {
		this.tsReplacementDao = tsReplacementDao;
	}
	
	@SuppressWarnings("unchecked")
    public ArrayList<VspShipDomain> getListTsReplacement(DataDomain dataDomain) throws DataAccessException 
    {
        // No status is opened for reads, so DAO failures surface as the unchecked
        // DataAccessException.
        return tsReplacementDao.getListTsReplacement(dataDomain);

	}

	@SuppressWarnings("unchecked")
    public ArrayList<CommonContainerMasterDomain> getListTsReplacementSummary(DataDomain dataDomain) throws DataAccessException 
    {
        return tsReplacementDao.getListTsReplacementSummary(dataDomain);

	}

	public void updateTsReplacement(ArrayList<DataDomain> dataList) throws Exception
	{
        // The status is obtained before the try, so a failure here is not rolled back by the catch
        // below.
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {
        	
        	tsReplacementDao.updateTsReplacement(dataList);

            txManager.commit(transStatus);
        } catch (Exception e) {
            txManager.rollback(transStatus);
            throw e;
        }
	}
	
}
