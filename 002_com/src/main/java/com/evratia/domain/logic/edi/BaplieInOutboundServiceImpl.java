/*
 * Implements the BAPLIE service by delegating each step to the injected DAO. The two save methods
 * run two DAO writes under one transaction status from the injected manager, committing or rolling
 * back both together. They report the outcome in a map whose msg entry is empty on success and
 * holds the exception message otherwise. Posting and deleting catch errors without touching the
 * transaction manager.
 */
package com.evratia.domain.logic.edi;

import com.evratia.dao.edi.BaplieInOutboundDao;
import com.evratia.domain.edi.BaplieInOutboundDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class BaplieInOutboundServiceImpl implements BaplieInOutboundService {

	private BaplieInOutboundDao baplieInOutboundDao;

	/**
	 * Used only by the two save methods; posting and deleting run without it.
	 */
	private DataSourceTransactionManager txManager = null;

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	public void setBaplieInOutboundDao(BaplieInOutboundDao baplieInOutboundDao) {
		this.baplieInOutboundDao = baplieInOutboundDao;
	}

	@Override
	public ArrayList<BaplieInOutboundDomain> getListBaplieInOutbound(BaplieInOutboundDomain baplieInOutboundDoamin) throws DataAccessException {
		return baplieInOutboundDao.getListBaplieInOutbound(baplieInOutboundDoamin);
	}

	/**
	 * BaplieContList Get
	 * 
	 * */
	@Override
	public ArrayList<BaplieInOutboundDomain> getListBaplieContList(BaplieInOutboundDomain baplieDomain) throws DataAccessException {
		return baplieInOutboundDao.getListBaplieContList(baplieDomain);
	}



	/**
	 * BaplieList change 값 Saving.
	 * 
	 * */
	@Override
	public HashMap<String, String> getUpdateBaplieList(BaplieInOutboundDomain baplieDomain) throws DataAccessException {
		// Both DAO writes below are committed or rolled back together through this status.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		boolean updateResult = false;
		HashMap<String, String> rtnMap = new HashMap<String, String>();
		rtnMap.put("msg", "");

		try {
			updateResult = getUpdateBaplieContainer(baplieDomain);
			// The list row is updated only when the container update reports success; any
			// non-negative row count, zero included, counts as success.
			if(updateResult) {
				baplieInOutboundDao.updateBaplieList(baplieDomain);
			}
			txManager.commit(transStatus);

		} catch (Exception e) {
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(transStatus);
		} finally {

		}
		return rtnMap;
	}

	/**
	 * BaplieList Container List update/saving
	 * 
	 * */
	@Override
	public Boolean getUpdateBaplieContainer(BaplieInOutboundDomain baplieDomain) throws DataAccessException {
		int update = baplieInOutboundDao.updateBaplieContainer(baplieDomain);
		// Zero or more rows yields true; only a negative count yields false.
		if (update >= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Baplie send
	 * 
	 * */
	@Override
	public String getBapliePost(HashMap hm) throws DataAccessException {
		String returnValue = null;
		// Every exception from the DAO post is caught, so callers see only OK or Error rather than
		// an exception.
		try {
			baplieInOutboundDao.getBapliePost(hm);
			returnValue  = "OK";
        } catch (Exception e) {
        	returnValue = "Error";
        }
		return returnValue;
	}
	
	/**
	 * Baplie VslVisit Load Port change 값 Saving.  
	 * 
	 * */

	@Override
	public HashMap<String, String> getBaplieVslVisitUpdate(HashMap hm) throws DataAccessException {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		boolean updateResult = false;
		HashMap<String, String> rtnMap = new HashMap<String, String>();
		rtnMap.put("msg", "");

		try {
			// The vessel-visit row is updated first, then the container count for the same seqNo
			// decides whether container rows follow; a count of 0 commits only the vessel-visit
			// change.
			updateResult = getBaplieVslVisitUpdateList(hm);
			
			// A missing seqNo entry makes toString throw, and a non-numeric count makes parseInt
			// throw; both land in the catch and roll back.
			String seqNo = hm.get("seqNo").toString();
			int ContCnt = getBaplieContCnt(seqNo);
			if(ContCnt > 0 ) {
				if(updateResult) {
					baplieInOutboundDao.updateVslVisitBaplieCont(hm);
				}				
			}
			

			txManager.commit(transStatus);

		} catch (Exception e) {
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(transStatus);
		} finally {

		}
		return rtnMap;
	}
	
	/**
	 * BaplieList VslVisit Load Port update
	 * 
	 * */
	@Override
	public Boolean getBaplieVslVisitUpdateList(HashMap hm) throws DataAccessException {
		int update = baplieInOutboundDao.updateVslVisitBaplie(hm);
		if (update >= 0) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public int getBaplieContCnt(String seqNo) throws DataAccessException {
		// The DAO returns the count as text; a null or non-numeric value makes parseInt throw
		// NumberFormatException.
		String result = baplieInOutboundDao.getBaplieContCnt(seqNo);
		return Integer.parseInt(result);
	}
	
	@Override
	public HashMap<String, String> deleteBaplieContainer(BaplieInOutboundDomain baplieDomain) throws DataAccessException {
		
		HashMap<String, String> rtnMap = new HashMap<String, String>();
		rtnMap.put("msg", "");

		// No transaction is opened here; DAO errors are caught and returned in msg rather than
		// thrown.
		try {
			baplieInOutboundDao.deleteContainerList(baplieDomain);

		} catch (Exception e) {
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
		} finally {

		}
		return rtnMap;
	}
	
	@Override
	public HashMap<String, String> deleteBaplieList(BaplieInOutboundDomain baplieDomain) throws DataAccessException {
		HashMap<String, String> rtnMap = new HashMap<String, String>();
		rtnMap.put("msg", "");

		try {
			baplieInOutboundDao.deleteBaplieList(baplieDomain);

		} catch (Exception e) {
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
		} finally {

		}
		return rtnMap;
	}

}
