/*
 * Implements site access by handing each call to one named iBATIS mapped statement through the
 * Spring template, with the SiteDomain as parameter. The list read runs with no parameter, and its
 * result is cast to ArrayList.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.SiteDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SiteDaoImpl extends SqlMapClientDaoSupport implements SiteDao {

	@Override
	public ArrayList<SiteDomain> getListSite() throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectListSite",null);
	}

	@Override
	public SiteDomain getSite(SiteDomain siteDomain) throws DataAccessException {
		// A null result means no site row matched the argument's fields that the statement reads.
		return (SiteDomain)getSqlMapClientTemplate().queryForObject("selectSite",siteDomain);
	}

	@Override
	public void insertSite(SiteDomain siteDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertSite",siteDomain);
	}
	
	@Override
	public void updateSite(SiteDomain siteDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("updateSite",siteDomain);
	}
	
	@Override
	public void deleteSite(SiteDomain siteDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteSite",siteDomain);
	}
}
