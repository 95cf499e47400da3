/*
 * Read-only service that forwards a PreadviceSummaryDomain filter to PreadviceSummaryDao for
 * either the summary list or the grouping list, and returns the DAO's list as it comes.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.PreadviceSummaryDao;
import com.evratia.rmi.domain.yard.PreadviceSummaryDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class PreadviceSummaryImpl implements PreadviceSummaryService{
	
	private PreadviceSummaryDao preadviceSummaryDao;

	/**
	 * @param preadviceSummaryDao
	 */
	public void setPreadviceSummaryDao(PreadviceSummaryDao preadviceSummaryDao) {
		this.preadviceSummaryDao = preadviceSummaryDao;
	}
	
	/**
	 * @param preadviceSummaryDomain
	 * @return ArrayList
	 * @throws DataAccessException
	 */
	public ArrayList getListPreadviceSummary(PreadviceSummaryDomain preadviceSummaryDomain) throws DataAccessException {
		return preadviceSummaryDao.getListPreadviceSummary(preadviceSummaryDomain);
	}
	
	/**
	 * Takes the same filter object as getListPreadviceSummary; only the DAO query differs, and
	 * data access errors reach the caller.
	 */
	public ArrayList getGroupingList(PreadviceSummaryDomain preadviceSummaryDomain) throws DataAccessException {
		return preadviceSummaryDao.getGroupingList(preadviceSummaryDomain);
	}
}
