/*
 * Implements local-record data access by handing each call to a named iBATIS statement in the
 * CodeLocal namespace through Spring's SqlMapClientTemplate, which reports database errors as the
 * unchecked DataAccessException.
 */
package com.evratia.dao.customs;

import com.evratia.domain.customs.CodeLocalDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CodeLocalDaoImpl extends SqlMapClientDaoSupport implements CodeLocalDao {

	/**
	 * Local정보 리스트를 조회한다.
	 */
	public ArrayList<CodeLocalDomain> getListCodeLocal() throws DataAccessException {
		// No parameter object is passed, and the cast assumes the template returns an ArrayList.
		return (ArrayList<CodeLocalDomain>) getSqlMapClientTemplate().queryForList("CodeLocal.selectListCodeLocal", null);
	}

	/**
	 * Local정보를 조회한다.
	 */
	@Override
	public CodeLocalDomain getCodeLocal(CodeLocalDomain codeLocalDomain) throws DataAccessException {
		// Returns null when the key statement finds no row for the given domain object.
		return (CodeLocalDomain) getSqlMapClientTemplate().queryForObject("CodeLocal.selectKeyCodeLocal", codeLocalDomain);
	}

	/**
	 * Local정보를 수정한다.
	 */
	@Override
	public void updateCodeLocal(CodeLocalDomain codeLocalDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("CodeLocal.updateCodeLocal", codeLocalDomain);
	}
}
