package com.evratia.dao.code;

import com.evratia.domain.code.UserGroupDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/**
 * User group access. getListCdsUsergroupCombo runs a separate combo statement rather than the full
 * list. Deleting a group also removes the rows tied to it through deleteCdsUserGroupByUserGroup.
 */
public interface UserGroupDao {
	
    /**
     * Table List
     * @throws DataAccessException
     */
    public ArrayList<UserGroupDomain> getListCdsUsergroup() throws DataAccessException;

    /**
     * Table List-Combo
     * @throws DataAccessException
     */
    public ArrayList<UserGroupDomain> getListCdsUsergroupCombo() throws DataAccessException;

    
    /**
     * Get Table List's data by key
     * 
     * @param param
     * @throws DataAccessException
     */
    public UserGroupDomain getCdsUsergroup(UserGroupDomain param) throws DataAccessException;

    /**
     * Insert Table List
     * 
     * @param param
     * @throws DataAccessException
     */
    public void insertCdsUsergroup(UserGroupDomain param) throws DataAccessException;

    /**
     * Update Table List
     * @param param
     * @throws DataAccessException
     */
    public void updateCdsUsergroup(UserGroupDomain param) throws DataAccessException;


    /**
     * Delete Table List
     * @param param
     * @throws DataAccessException
     */
    public void deleteCdsUsergroup(UserGroupDomain param) throws DataAccessException;


}//end of UserGroupDao
