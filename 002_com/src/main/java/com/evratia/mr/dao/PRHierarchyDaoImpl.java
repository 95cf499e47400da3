/*
 * Implements the PR hierarchy contract with one named iBATIS mapped statement per method, called
 * through the Spring template. No method adds logic of its own, so filtering and the rows affected
 * are fixed by the statement mappings. The combo and user lists take no parameter, and the
 * hierarchy list uses the passed domain object as its parameter.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.PRApproveGroupDomain;
import com.evratia.mr.domain.PRHierarchyDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class PRHierarchyDaoImpl extends SqlMapClientDaoSupport implements PRHierarchyDao {
	@Override
	public ArrayList<HashMap> getPRApproveGroupCombo()
			throws DataAccessException {
		// The null parameter runs the statement without filter values; the list cast succeeds only
		// when the template returns an ArrayList.
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectListApproveGroup",null);
	}

	@Override
	public void insertPRApproveGroup(PRApproveGroupDomain prApproveGroupDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertApproveGroup",prApproveGroupDomain);
	}
	
	@Override
	public void deletePRApproveGroup(PRApproveGroupDomain prApproveGroupDomain) throws DataAccessException{
		getSqlMapClientTemplate().delete("deleteApproveGroup",prApproveGroupDomain);
	}

	@Override
	public ArrayList<PRHierarchyDomain> getListPRHierarchy(PRHierarchyDomain prHierarchyDomain) throws DataAccessException {
		// The domain object is the statement's parameter, so the filter values come from whichever
		// of its fields the statement reads.
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectListPRHierarchy",prHierarchyDomain);
	}

	@Override
	public void insertPRHierarchy(PRHierarchyDomain prHierarchyDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertPRHierarchy",prHierarchyDomain);
	}
	
	@Override
	public void deletePRHierarchy(PRHierarchyDomain prHierarchyDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("deletePRHierarchy",prHierarchyDomain);
	}

	@Override
	public void updatePRHierarchy(PRHierarchyDomain prHierarchyDomain) throws DataAccessException{
		getSqlMapClientTemplate().delete("updatePRHierarchy",prHierarchyDomain);
	}
	
	@Override
	public ArrayList<HashMap> getListAllUserCombo() throws DataAccessException {
		// Like the group combo, this runs with no parameter, and an empty table gives an empty
		// list, not null.
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectListAllUser",null);
	}
}
