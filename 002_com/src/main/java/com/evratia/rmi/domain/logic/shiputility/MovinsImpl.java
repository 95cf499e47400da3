/*
 * Passes Movins stowage reads, summaries and writes through to MovinsDao, and ISO code lookups and
 * updates to ParticularISOContainerDao. updateMovins, deleteMovins and deleteMovinsAll each take a
 * TransactionStatus from TransactionHandlerImpl for txManager. They commit it after their single
 * DAO call, or roll it back and rethrow the same exception. The other methods keep no state beyond
 * the injected collaborators and return what the DAO returns. The setter for whichever
 * collaborator a method uses must have run first.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.dao.code.ParticularISOContainerDao;
import com.evratia.domain.code.CdsContainerDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.shiputility.MovinsDao;
import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.ship.MovinsStowageDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class MovinsImpl implements MovinsService
{
	private MovinsDao movinsDao;
    /**
     * This manager supplies the status for the three write methods and also receives their commit
     * or rollback, so one manager pairs each status with its outcome.
     */
    private DataSourceTransactionManager txManager;
    private ParticularISOContainerDao particularISOContainerDao;

	/**
     * MovinsDao Set
     */
	public void setMovinsDao(MovinsDao movinsDao) {
		this.movinsDao = movinsDao;
		
    }

    public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }
    
  

    public void setParticularISOContainerDao(ParticularISOContainerDao particularISOContainerDao) {
        this.particularISOContainerDao = particularISOContainerDao;
    }

	@SuppressWarnings("unchecked")
	public ArrayList<MovinsStowageDomain> getListMovins(DataDomain dataDomain) throws DataAccessException 
	{
        return movinsDao.getListMovins(dataDomain);

	}

	@SuppressWarnings("unchecked")
	public ArrayList<CommonContainerMasterDomain> getListMovinsSummary(DataDomain dataDomain) throws DataAccessException 
	{
        return movinsDao.getListMovinsSummary(dataDomain);

	}

	/**
	 * The HashMap is handed on untyped. Its keys are whatever MovinsDao reads, and nothing is
	 * checked here.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<MovinsStowageDomain> getMovinsStackingSummary(HashMap arg) throws DataAccessException 
	{
        return movinsDao.getMovinsStackingSummary(arg);

	}

	/**
	 * The DAO update runs without a status from this class, so it is outside the commit/rollback
	 * used by the methods below.
	 */
	public void updateMovinsParent(DataDomain dataDomain) throws DataAccessException {
        movinsDao.updateMovinsParent(dataDomain);
	}

	public void updateMovins(ArrayList<MovinsStowageDomain> movList) throws Exception {
        // The status is taken before the try, so a failure while obtaining it has nothing to roll
        // back and propagates directly.
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {
        	
        	movinsDao.updateMovins(movList);

            txManager.commit(transStatus);
        } catch (Exception e) {
            txManager.rollback(transStatus);
            // The original exception is rethrown after rollback, so callers see the DAO's failure
            // unwrapped.
            throw e;
        }
	}

	public void deleteMovins(ArrayList<MovinsStowageDomain> movList) throws Exception {
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {
        	
        	movinsDao.deleteMovins(movList);

            txManager.commit(transStatus);
        } catch (Exception e) {
            txManager.rollback(transStatus);
            throw e;
        }
	}

	public void deleteMovinsAll(DataDomain dataDomain) throws Exception {
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {
        	
        	movinsDao.deleteMovinsAll(dataDomain);

            txManager.commit(transStatus);
        } catch (Exception e) {
            txManager.rollback(transStatus);
            throw e;
        }
	}

	/**
	 * This is a read delegated to ParticularISOContainerDao. No status is opened here or in
	 * updateCdsContainerIso.
	 */
	public String getSysIsoFromIsoCode(CdsContainerDomain cdsContainerDomain) throws DataAccessException {
        return particularISOContainerDao.getSysIsoFromIsoCode(cdsContainerDomain);
	}

	@SuppressWarnings("unchecked")
	public void updateCdsContainerIso(CdsContainerDomain cdsContainerDomain) throws DataAccessException {
        particularISOContainerDao.updateCdsContainerIso(cdsContainerDomain);
	}
	
}
