/*
 * Maps each current-situation code operation to one statement in the CurrentSituationCode
 * namespace of the iBATIS SQL map. Each call passes the domain object as the parameter and casts
 * the result. No method adds logic of its own, so any change in behaviour belongs in the mapped
 * SQL.
 */
package com.evratia.dao.code;

import com.evratia.domain.code.CurrentSituationCodeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CurrentSituationCodeDaoImpl extends SqlMapClientDaoSupport implements CurrentSituationCodeDao {
	public ArrayList<CurrentSituationCodeDomain> getListCdyCsituation() throws DataAccessException {
		// Passes a null parameter object, so the list statement cannot filter on caller values and
		// returns every row it selects.
		return	(ArrayList<CurrentSituationCodeDomain>)getSqlMapClientTemplate().queryForList("CurrentSituationCode.selectListCdyCsituation", null);
	}
	
	public CurrentSituationCodeDomain getCdyCsituation(CurrentSituationCodeDomain currentSituationCodeDomain) throws DataAccessException {
		// Looks the record up by the key fields set on the passed object and returns null when no
		// row matches.
		return (CurrentSituationCodeDomain)getSqlMapClientTemplate().queryForObject("CurrentSituationCode.selectKeyCdyCsituation", currentSituationCodeDomain);	
	}
	
	public void insertCdyCsituation(CurrentSituationCodeDomain currentSituationCodeDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("CurrentSituationCode.insertCdyCsituation", currentSituationCodeDomain);
	}
	
	public void updateCdyCsituation(CurrentSituationCodeDomain currentSituationCodeDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("CurrentSituationCode.updateCdyCsituation", currentSituationCodeDomain);
	}
	
	public void deleteCdyCsituation(CurrentSituationCodeDomain currentSituationCodeDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("CurrentSituationCode.deleteCdyCsituation", currentSituationCodeDomain);
	}
}
