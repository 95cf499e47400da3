/*
 * Implements CodeRemarkDao by mapping each method to one named iBATIS statement, run through the
 * SqlMapClientTemplate that SqlMapClientDaoSupport provides. Code and weight-rank methods use the
 * CodeRemark statement namespace, and wait-time methods use TLCPreference. Queries cast the
 * template's list to ArrayList, writes return nothing, and failures surface as Spring's unchecked
 * DataAccessException rather than being caught here.
 */
package com.evratia.rmi.dao.general;

import com.evratia.rmi.domain.general.CodeRemarkDomain;
import com.evratia.rmi.domain.general.WaitTimeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * CodeRemark Maintenance
 * 
 */
public class CodeRemarkDaoImpl extends SqlMapClientDaoSupport implements
		CodeRemarkDao {

	public ArrayList<CodeRemarkDomain> getCodeClass() throws DataAccessException {		
		// Passing null supplies no parameter object, so any filtering lives entirely in the mapped
		// statement.
		return (ArrayList<CodeRemarkDomain>) getSqlMapClientTemplate().queryForList("CodeRemark.selectCodeClass", null);
	}

	public ArrayList<CodeRemarkDomain> getCodeOperator() throws DataAccessException {		
		return (ArrayList<CodeRemarkDomain>) getSqlMapClientTemplate().queryForList("CodeRemark.selectCodeOperator", null);
	}
	
	public ArrayList<CodeRemarkDomain> getCodevvdPort(CodeRemarkDomain codeRemarkDomain) throws DataAccessException {		
		// The given domain object is the statement's parameter object, so its properties supply
		// the query's bound values.
		return (ArrayList<CodeRemarkDomain>) getSqlMapClientTemplate().queryForList("CodeRemark.selectCodevvdPort", codeRemarkDomain);
	}
	
	public ArrayList<CodeRemarkDomain> getCodevvdOper(CodeRemarkDomain codeRemarkDomain ) throws DataAccessException {		
		return (ArrayList<CodeRemarkDomain>) getSqlMapClientTemplate().queryForList("CodeRemark.selectCodevvdOper", codeRemarkDomain);
	}
	
	public ArrayList<CodeRemarkDomain> getCodePort() throws DataAccessException {		
		return (ArrayList<CodeRemarkDomain>) getSqlMapClientTemplate().queryForList("CodeRemark.selectCodePort", null);
	}
	
	public ArrayList<CodeRemarkDomain> getCodeSize() throws DataAccessException {		
		return (ArrayList<CodeRemarkDomain>) getSqlMapClientTemplate().queryForList("CodeRemark.selectCodeSize", null);
	}
	
	public ArrayList<CodeRemarkDomain> getCodeMachine() throws DataAccessException {		
		return (ArrayList<CodeRemarkDomain>) getSqlMapClientTemplate().queryForList("CodeRemark.selectCodeMachine", null);
	}
	
	public ArrayList<CodeRemarkDomain> getCodeWeight(CodeRemarkDomain codeRemarkDomain ) throws DataAccessException {		
		return (ArrayList<CodeRemarkDomain>) getSqlMapClientTemplate().queryForList("CodeRemark.selectCodeWeight", codeRemarkDomain);
	}
	
	public ArrayList<CodeRemarkDomain> getLaneCodeCombo() throws DataAccessException {		
		return (ArrayList<CodeRemarkDomain>) getSqlMapClientTemplate().queryForList("CodeRemark.selectLaneCodeCombo", null);
	}
	
	public void updateVslWeightRank(CodeRemarkDomain codeRemarkDomain) throws DataAccessException {		
		// The affected-row count returned by update is discarded, so an update that matches no row
		// finishes without error.
		getSqlMapClientTemplate().update("CodeRemark.updateVslWeightRank", codeRemarkDomain);
	}
	
	public void insertVslWeightRank(CodeRemarkDomain codeRemarkDomain) throws DataAccessException {		
		// The value returned by insert is discarded as well, and choosing between this and
		// updateVslWeightRank is left to the caller.
		getSqlMapClientTemplate().insert("CodeRemark.insertVslWeightRank", codeRemarkDomain);
	}
	
	
	/**
	 * Suppresses the unchecked warning from casting the raw List result to a typed ArrayList.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<WaitTimeDomain> getWaitTime(String laneCode) throws DataAccessException {
		// The lane code String itself is the parameter object, not a property of a domain.
		return (ArrayList<WaitTimeDomain>)getSqlMapClientTemplate().queryForList("TLCPreference.selectWaitTime", laneCode);
	}

	public void insertWaitTime(WaitTimeDomain wtd) throws DataAccessException {
		getSqlMapClientTemplate().insert("TLCPreference.insertWaitTime", wtd);
	}

	public void updateWaitTime(WaitTimeDomain wtd) throws DataAccessException {
		getSqlMapClientTemplate().update("TLCPreference.updateWaitTime", wtd);
	}

	public void deleteWaitTime(WaitTimeDomain wtd) throws DataAccessException {
		// The passed WaitTimeDomain supplies the delete statement's parameter values, and the
		// deleted-row count is discarded.
		getSqlMapClientTemplate().delete("TLCPreference.deleteWaitTime", wtd);		
	}
}
