/*
 * Implements UOM access by calling one named iBATIS mapped statement per method through the Spring
 * template. Writes take the UOMDomain as parameter, and the two list reads take none, with their
 * results cast to ArrayList.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.UOMDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class UOMDaoImpl extends SqlMapClientDaoSupport implements UOMDao {

	@Override
	public ArrayList<UOMDomain> getListUOM() throws DataAccessException {
		// The one-argument queryForList runs the statement without a parameter; the cast assumes
		// the template returns an ArrayList.
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectListUOM");
	}

	@Override
	public void insertUOM(UOMDomain uomDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertUOM",uomDomain);
	}
	
	@Override
	public void updateUOM(UOMDomain uomDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("updateUOM",uomDomain);
	}
	
	@Override
	public void deleteUOM(UOMDomain uomDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteUOM",uomDomain);
	}

	@Override
	public ArrayList<HashMap> getUOMCombo() throws DataAccessException {
		// Same no-parameter form as the full list; an empty table gives an empty list.
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectUOMCombo");
	}
}
