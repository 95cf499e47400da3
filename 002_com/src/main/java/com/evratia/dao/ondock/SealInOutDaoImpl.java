/*
 * Maps seal in/out records and seal summaries to iBATIS statements in the SealInOut namespace
 * through Spring's SqlMapClientTemplate, and adds no logic of its own. Each method passes one key,
 * map or domain object to one statement and casts what comes back. getSealInOutSeq reads a Long
 * from selectSeqCdySealId, and the single-row lookups return null when no row matches.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.CdySealInoutDomain;
import com.evratia.domain.ondock.CdySealSummaryDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SealInOutDaoImpl extends SqlMapClientDaoSupport implements SealInOutDao{
	
	public Long getSealInOutSeq() throws DataAccessException{
		return (Long)getSqlMapClientTemplate().queryForObject("SealInOut.selectSeqCdySealId");

		
	}
	
	public ArrayList getListSealInOut(HashMap map) throws DataAccessException{
		return (ArrayList)getSqlMapClientTemplate().queryForList("SealInOut.selectSealInOutList",map);

	}
	
	/**
	 * The primitive key is boxed to Long when it is passed as the parameter object.
	 */
	public CdySealInoutDomain getSealInOut(long key) throws DataAccessException{
		return (CdySealInoutDomain)getSqlMapClientTemplate().queryForObject("SealInOut.selectSealInOut",key);

	}

	public void insertSealInOut(CdySealInoutDomain seal) throws DataAccessException{
		getSqlMapClientTemplate().insert("SealInOut.insertSealInOut",seal);
	}
	
	public void updateSealInOut(CdySealInoutDomain seal) throws DataAccessException{
		getSqlMapClientTemplate().update("SealInOut.updateSealInOut",seal);
	}

	public void delSealInOut(long key) throws DataAccessException{
		getSqlMapClientTemplate().delete("SealInOut.deleteSealInOut",key);
	}
	
	
	/**
	 * Overloaded: called without an argument it lists the summary rows, and called with a String
	 * key it reads one summary.
	 */
	public ArrayList getSealInOutSummary() throws DataAccessException{
		return (ArrayList)getSqlMapClientTemplate().queryForList("SealInOut.selectSealInOutSummaryList");

	
	}

	public CdySealSummaryDomain getSealInOutSummary(String key) throws DataAccessException{
		return (CdySealSummaryDomain)getSqlMapClientTemplate().queryForObject("SealInOut.selectSealInOutSummary",key);

	}
	
	public void insertSealSummary(CdySealSummaryDomain seal) throws DataAccessException{
		getSqlMapClientTemplate().insert("SealInOut.insertSealSummary",seal);
	}
	
	/**
	 * Declares no throws clause, but DataAccessException is unchecked, so failures still propagate
	 * as they do in the other writes.
	 */
	public void updateSealSummary(CdySealSummaryDomain seal) {
		getSqlMapClientTemplate().update("SealInOut.updateSealSummary",seal);
	}
	

}
