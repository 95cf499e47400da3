/*
 * Declares listing, insert, update and delete of common codes, deletion of sub codes, and two
 * lookups that return a common code value or a sub code value as a string. Every method takes one
 * HashMap of code fields and reports failures as DataAccessException.
 */
package com.evratia.dao.code;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface MultiCodeDao {
	ArrayList getListData(HashMap codeMap) throws DataAccessException;
	void insertCommonCode(HashMap codeMap) throws DataAccessException;
	void updateCommonCode(HashMap codeMap) throws DataAccessException;
	void deleteCommonCode(HashMap codeMap) throws DataAccessException;
	void deleteSubCode(HashMap codeMap) throws DataAccessException;
	String getCommonCodeData(HashMap codeMap) throws DataAccessException;
	String getSubCodeData(HashMap codeMap) throws DataAccessException;
}
