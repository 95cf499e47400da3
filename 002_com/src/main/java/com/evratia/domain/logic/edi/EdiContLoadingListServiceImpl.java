/*
 * Implements the loading list service over the injected DAO, adding transaction control to saving
 * and container deletion. Saving updates container rows first and the list row second, committing
 * or rolling back both through the injected manager. It reports failure in a map whose msg entry
 * is empty on success. Posting reduces the outcome to OK or Error, and the remarks update catches
 * errors without any transaction.
 */
package com.evratia.domain.logic.edi;

import com.evratia.dao.edi.EdiContLoadingListDao;
import com.evratia.domain.edi.ContainerLoadingListDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class EdiContLoadingListServiceImpl implements EdiContLoadingListService {

	private EdiContLoadingListDao ediContLoadingListDao;

	/**
	 * Used by the save and container delete methods; the remarks update and posting run without
	 * it.
	 */
	private DataSourceTransactionManager txManager = null;

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	public void setEdiContLoadingListDao(EdiContLoadingListDao ediContLoadingListDao) {
		this.ediContLoadingListDao = ediContLoadingListDao;

	}

	@Override
	public ArrayList<ContainerLoadingListDomain> getListEdiContLoadingList(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {
		return ediContLoadingListDao.getListEidContLoadingList(containerLoadingListDomain);
	}
	
	@Override
	public ArrayList getListVesselVisit(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {

		return ediContLoadingListDao.getListVesselVisit(containerLoadingListDomain);
	}
	
	@Override
	public ArrayList<ContainerLoadingListDomain> getListContainerList(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {
		return ediContLoadingListDao.getListContainerList(containerLoadingListDomain);
	}

	@Override
	public String getEidContLoadingListPost(HashMap hm) throws DataAccessException {
		String returnValue = null;
		// Any exception from the DAO post is caught and reported as Error rather than thrown.
		try {
			ediContLoadingListDao.getContLoadingListPost(hm);
			returnValue  = "OK";
        } catch (Exception e) {
        	returnValue = "Error";
        }
		return returnValue;
	}

	
	/**
	 * EdiContLoadingList change 값 Saving.  
	 * 
	 * */

	@Override
	public HashMap<String, String> getUpdateContainerLoadigList(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		boolean updateResult = false;
		HashMap<String, String> rtnMap = new HashMap<String, String>();
		rtnMap.put("msg", "");

		try {
			updateResult = getUpdateContainer(containerLoadingListDomain);
			// The list is updated only if the container update reports success, which any
			// non-negative count, zero included, does.
			if(updateResult) {
				ediContLoadingListDao.updateContainerLoadingList(containerLoadingListDomain);
			}
			// The commit covers both writes; an exception from either lands in the catch, records
			// its message and rolls both back.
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
	 * ediContList update/saving
	 * 
	 * */

	@Override
	public Boolean getUpdateContainer(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {
		int update = ediContLoadingListDao.updateContainer(containerLoadingListDomain);
		// A count of 0 still returns true; only a negative count returns false.
		if (update >= 0) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public HashMap<String, String> deleteContainer(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		HashMap<String, String> rtnMap = new HashMap<String, String>();
		rtnMap.put("msg", "");

		try {
			// Unlike the remarks update, this delete is committed or rolled back through the
			// transaction manager.
			ediContLoadingListDao.deleteContainerList(containerLoadingListDomain);
			txManager.commit(transStatus);

		} catch (Exception e) {
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
			txManager.rollback(transStatus);
		} finally {

		}
		return rtnMap;
	}
	
	@Override
	public int getColdltLiveContCnt(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {
		String result = ediContLoadingListDao.getColdltLiveContCnt(containerLoadingListDomain);
		
		// A null or non-numeric count string makes parseInt throw NumberFormatException to the
		// caller.
		return Integer.parseInt(result);
	}
	
	
	/**
	 * EdiContLoadingList remarks update
	 * 
	 * */
	public HashMap<String, String> updateContainerListRemarks(ContainerLoadingListDomain containerLoadingListDomain) throws DataAccessException {
		HashMap<String, String> rtnMap = new HashMap<String, String>();
		rtnMap.put("msg", "");

		try {
			ediContLoadingListDao.updateContainerListRemarks(containerLoadingListDomain);

		} catch (Exception e) {
			rtnMap.put("msg", e.getMessage());
			e.printStackTrace();
		} finally {

		}
		return rtnMap;
	}


}
