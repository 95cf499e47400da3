/*
 * Contract for user group records: two list queries plus fetch, insert, update and delete on
 * UserGroupDomain.
 */
package com.evratia.domain.logic.code;

import com.evratia.domain.code.UserGroupDomain;

import java.util.ArrayList;

public interface UserGroupService {
	
	ArrayList getListCdsUsergroup();
	/**
	 * Raw ArrayList; callers cast the elements.
	 */
	ArrayList getListCdsUsergroupCombo();
	UserGroupDomain getCdsUsergroup(UserGroupDomain userGroupDomain);
	void insertCdsUsergroup(UserGroupDomain userGroupDomain);
	void updateCdsUsergroup(UserGroupDomain userGroupDomain);
	void deleteCdsUsergroup(UserGroupDomain userGroupDomain);
	

}
