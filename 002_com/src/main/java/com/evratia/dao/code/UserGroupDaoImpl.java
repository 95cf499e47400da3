/*
 * Provides user group access through UserGroup mapped statements on the Spring iBATIS template: a
 * full list, a combo list, a key lookup, insert, update and a two-statement delete.
 */
package com.evratia.dao.code;

import com.evratia.domain.code.UserGroupDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class UserGroupDaoImpl  extends SqlMapClientDaoSupport implements UserGroupDao {


	public ArrayList<UserGroupDomain> getListCdsUsergroup() throws DataAccessException {
		
		return (ArrayList<UserGroupDomain>)getSqlMapClientTemplate().queryForList("UserGroup.selectListCdsUsergroup", null);
	}

	public ArrayList<UserGroupDomain> getListCdsUsergroupCombo() throws DataAccessException {
		
		// Runs a separate statement from getListCdsUsergroup, also with no parameter.
		return (ArrayList<UserGroupDomain>)getSqlMapClientTemplate().queryForList("UserGroup.selectListCdsUsergroupCombo", null);
	}

	public UserGroupDomain getCdsUsergroup(UserGroupDomain param) throws DataAccessException {

		return (UserGroupDomain)getSqlMapClientTemplate().queryForObject("UserGroup.selectKeyCdsUsergroup", param);
	}

	public void insertCdsUsergroup(UserGroupDomain param) throws DataAccessException {

		getSqlMapClientTemplate().insert("UserGroup.insertCdsUsergroup", param);
	}

	public void updateCdsUsergroup(UserGroupDomain param) throws DataAccessException {

		getSqlMapClientTemplate().insert("UserGroup.updateCdsUsergroup", param);
	}

	public void deleteCdsUsergroup(UserGroupDomain param) throws DataAccessException {

		// Runs two statements in a row with the same param, first the group row delete and then
		// the delete by user group; neither is skipped when the other removes nothing.
		getSqlMapClientTemplate().delete("UserGroup.deleteCdsUsergroup", param);
		getSqlMapClientTemplate().delete("UserGroup.deleteCdsUserGroupByUserGroup", param);
	}

}//end of class UserGroupDaoImpl
