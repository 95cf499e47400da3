/*
 * Implements resource access as thin calls on the Spring iBATIS template, one named mapped
 * statement per method. The ResourceDomain is passed through unchanged as the statement parameter.
 * Database errors surface as Spring's unchecked DataAccessException.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.ResourceDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ResourceDaoImpl extends SqlMapClientDaoSupport implements ResourceDao {

	@Override
	public ArrayList<ResourceDomain> getListResource() throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectListResource",null);
	}

	@Override
	public ResourceDomain getResource(ResourceDomain resourceDomain) throws DataAccessException {
		// Returns null when the statement finds no row; the argument supplies the lookup values.
		return (ResourceDomain)getSqlMapClientTemplate().queryForObject("selectResource",resourceDomain);
	}

	@Override
	public void insertResource(ResourceDomain resourceDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertResource",resourceDomain);
	}
	
	@Override
	public void updateResource(ResourceDomain resourceDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("updateResource",resourceDomain);
	}
	
	@Override
	public void deleteResource(ResourceDomain resourceDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteResource",resourceDomain);
	}
}
