/*
 * Declares list, key lookup, insert, update and delete operations on current-situation code
 * records. Each method takes or returns the domain object and reports failures as
 * DataAccessException. The list method takes no filter argument.
 */
package com.evratia.dao.code;

import com.evratia.domain.code.CurrentSituationCodeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public interface CurrentSituationCodeDao {
	public ArrayList<CurrentSituationCodeDomain>	getListCdyCsituation() throws DataAccessException;
	public CurrentSituationCodeDomain	getCdyCsituation(CurrentSituationCodeDomain currentSituationCodeDomain) throws DataAccessException;
	public void							insertCdyCsituation(CurrentSituationCodeDomain currentSituationCodeDomain) throws DataAccessException;
	public void							updateCdyCsituation(CurrentSituationCodeDomain currentSituationCodeDomain) throws DataAccessException;
	public void							deleteCdyCsituation(CurrentSituationCodeDomain currentSituationCodeDomain) throws DataAccessException;
}
