package com.evratia.domain.logic.code;

import com.evratia.dao.code.CurrentSituationCodeDao;
import com.evratia.domain.code.CurrentSituationCodeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/**
 * Pass-through to CurrentSituationCodeDao with no checks and no transaction manager, so
 * transaction scope is whatever the DAO itself uses.
 */
public class CurrentSituationCodeImpl implements CurrentSituationCodeService{
	/**
	 * Stays null until the setter runs; any method called before injection throws
	 * NullPointerException.
	 */
	private CurrentSituationCodeDao currentSituationCodeDao = null;
	

	public void setCurrentSituationCodeDao(CurrentSituationCodeDao currentSituationCodeDao)
	{
		this.currentSituationCodeDao = currentSituationCodeDao;
	}

	/**
	  * Current Situation Code Select
	  * @return ArrayList
	  * @throws DataAccessException
	  */
	public ArrayList getListCdyCsituation() throws DataAccessException
	{
		// The DAO list is returned as is, so an empty or null result reaches the caller unchanged.
		return currentSituationCodeDao.getListCdyCsituation();

	}	
		
	/**
	 * Current Situation Code 조회
	 * @return CurrentSituationCodeDomain
	 */
	public CurrentSituationCodeDomain getCdyCsituation(CurrentSituationCodeDomain currentSituationCodeDomain) throws DataAccessException
	{
		return currentSituationCodeDao.getCdyCsituation(currentSituationCodeDomain);
	}
		
	/**
	  * Current Situation Code insert
	  * @param currentSituationCodeDomain
	  * @throws DataAccessException
	  */
	public void insertCdyCsituation(CurrentSituationCodeDomain currentSituationCodeDomain) throws DataAccessException
	{
		currentSituationCodeDao.insertCdyCsituation(currentSituationCodeDomain);
			
	}
		
	/**
	  * Current Situation Code update
	  * @param currentSituationCodeDomain
	  * @throws DataAccessException
	  */
	public void updateCdyCsituation(CurrentSituationCodeDomain currentSituationCodeDomain) throws DataAccessException
	{
		currentSituationCodeDao.updateCdyCsituation(currentSituationCodeDomain);
			
	}
	
	
	/**
	  * Current Situation Code delete
	  * @param currentSituationCodeDomain
	  * @throws DataAccessException
	  */
	public void deleteCdyCsituation(CurrentSituationCodeDomain currentSituationCodeDomain) throws DataAccessException
	{
		currentSituationCodeDao.deleteCdyCsituation(currentSituationCodeDomain);
			
	}
	
}
