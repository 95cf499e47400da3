/*
 * Implements LiftOnOffDao with one mapped statement per method in the LiftOnOff namespace, called
 * through Spring's iBATIS template. The three list methods pass the search map straight through.
 * Insert, update and delete return nothing, so a write that matches no row passes silently.
 * Template errors arrive as DataAccessException.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.LiftOnOffDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class LiftOnOffDaoImpl 
				extends 
				SqlMapClientDaoSupport 
				implements LiftOnOffDao{
	@Override
	public ArrayList getListLiftOnOff(HashMap searchHashMap)
			throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("LiftOnOff.selLiftOnOffList", searchHashMap);
	}

	@Override
	public ArrayList getListCycContainer(HashMap searchHashMap)
			throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("LiftOnOff.selContList", searchHashMap);
	}

	@Override
	public ArrayList<LiftOnOffDomain> getLiftOnOffListByInDate(
			HashMap searchHashMap) throws DataAccessException {
		// The raw list is cast and typed as LiftOnOffDomain rows without any check; the element
		// type comes from the statement's result mapping.
		return (ArrayList) getSqlMapClientTemplate().queryForList("LiftOnOff.selectLiftOnOffListByInDate", searchHashMap);
	}
	
	@Override
	public void insCycMtyLift(LiftOnOffDomain liftDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().insert("LiftOnOff.insCycMtyLift", liftDomain);		
	}

	@Override
	public void upCycMtyLift(LiftOnOffDomain liftDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().update("LiftOnOff.upCycMtyLift", liftDomain);		
	}

	@Override
	public void delCycMtyLift(LiftOnOffDomain liftDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().delete("LiftOnOff.delCycMtyLift", liftDomain);		
		
	}

}
