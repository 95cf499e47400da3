/*
 * Service layer for user group records that delegates each service call unchanged to the injected
 * UserGroupDao and returns its result. Besides fetch, insert, update and delete it exposes two
 * list queries, getListCdsUsergroup and getListCdsUsergroupCombo, whose rows and shape the DAO
 * decides.
 */
package com.evratia.domain.logic.code;

import com.evratia.dao.code.UserGroupDao;
import com.evratia.domain.code.UserGroupDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class UserGroupImpl implements UserGroupService {
    
    /**
     * Assigned only through setUserGroupDao; any service call before that throws
     * NullPointerException.
     */
    private UserGroupDao userGroupDao;

    public void setUserGroupDao(UserGroupDao userGroupDao) {
        this.userGroupDao = userGroupDao;
    }
    
    public ArrayList getListCdsUsergroup() throws DataAccessException {
    	return userGroupDao.getListCdsUsergroup();
    }
    
    /**
     * Returns the DAO's list as is, without copying or filtering.
     */
    public ArrayList getListCdsUsergroupCombo() throws DataAccessException {
    	return userGroupDao.getListCdsUsergroupCombo();
    }
    
    public UserGroupDomain getCdsUsergroup(UserGroupDomain userGroupDomain) throws DataAccessException {
        return userGroupDao.getCdsUsergroup(userGroupDomain);
    }
    
    public void insertCdsUsergroup(UserGroupDomain userGroupDomain) throws DataAccessException {
    	userGroupDao.insertCdsUsergroup(userGroupDomain);
    }
    
    public void updateCdsUsergroup(UserGroupDomain userGroupDomain) throws DataAccessException {
    	userGroupDao.updateCdsUsergroup(userGroupDomain);
    }
    
    public void deleteCdsUsergroup(UserGroupDomain userGroupDomain) throws DataAccessException {
    	userGroupDao.deleteCdsUsergroup(userGroupDomain);
    }
    
}
