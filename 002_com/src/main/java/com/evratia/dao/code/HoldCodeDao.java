/*
 * Declares a list of hold groups and a filtered list of holds. Its write methods take the name of
 * the mapped statement to run along with the hold domain object, so the caller chooses the SQL.
 */
package com.evratia.dao.code;

import com.evratia.domain.code.HoldCodeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public interface HoldCodeDao {

	ArrayList<HoldCodeDomain> getListData() throws DataAccessException;
	ArrayList<HoldCodeDomain> getPopupListData(HoldCodeDomain holdCodeDomain) throws DataAccessException;
	void updateData(HoldCodeDomain holdCodeDomain, String sqlMap) throws DataAccessException;
	void insertData(HoldCodeDomain holdCodeDomain, String sqlMap) throws DataAccessException;
	void deleteData(HoldCodeDomain holdCodeDomain, String sqlMap) throws DataAccessException;
}
