/*
 * Declares a list query whose statement name the caller supplies, plus insert, update and delete
 * of line operators, all taking HashMap parameters.
 */
package com.evratia.dao.code;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface LineOperatorDao {

	ArrayList getListData(HashMap arg, String sqlMap) throws DataAccessException;
	void insertLineOperator(HashMap map) throws DataAccessException;
	void updateLineOperator(HashMap map) throws DataAccessException;
	void deleteLineOperator(HashMap map) throws DataAccessException;
}
