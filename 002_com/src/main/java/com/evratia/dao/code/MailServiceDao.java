/*
 * Declares a list query whose statement name the caller supplies, plus insert, update and delete
 * of mail service entries, all taking HashMap parameters.
 */
package com.evratia.dao.code;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface MailServiceDao {
	ArrayList getListData(HashMap arg, String sqlMap) throws DataAccessException;
	void insertMailService(HashMap map) throws DataAccessException;
	void updateMailService(HashMap map) throws DataAccessException;
	void deleteMailService(HashMap map) throws DataAccessException;
}
