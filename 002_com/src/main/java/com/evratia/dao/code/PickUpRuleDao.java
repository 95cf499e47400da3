/*
 * Declares pick-up rule data access: a list read whose mapped statement id the caller chooses,
 * plus insert, update and delete that take HashMap parameters.
 */
package com.evratia.dao.code;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface PickUpRuleDao {

	public ArrayList getListData(HashMap hm,String strFunction) throws DataAccessException;
	
	public void insertPickUpRule(HashMap hm) throws DataAccessException;
	
	public void updatePickUpRule(HashMap hm) throws DataAccessException;

	public void deletePickUpRule(HashMap hm) throws DataAccessException;


	
}
