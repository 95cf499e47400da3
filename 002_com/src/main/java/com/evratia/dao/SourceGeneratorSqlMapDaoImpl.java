package com.evratia.dao;

import com.evratia.domain.SourceGeneratorDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * SourceGeneratorSqlMap을 이용하여 query를 호출하기위한 DAO Template Pattern
 */

public class SourceGeneratorSqlMapDaoImpl extends SqlMapClientDaoSupport implements SourceGeneratorSqlMapDao {
	/**
	 * Table 명을 가지고 온다.
	 * @return ArrayList<String> codeList
	 * */
	public ArrayList<String> getTableList() throws DataAccessException {
		// The table list statement takes no parameter, so null is passed.
		return (ArrayList<String>)getSqlMapClientTemplate().queryForList("TableInfo.selectTableList", null);
	}

	/**
	 * Table단위로 Column 값을 가지고 온다.
	 * @param currentTABLE_NM
	 * @return ArrayList<SourceGeneratorDomain> codeList
	 */
	public ArrayList<SourceGeneratorDomain> getColumnList(String currentTABLE_NM) throws DataAccessException {
		// The table name itself is the parameter object. Rows must map to SourceGeneratorDomain
		// for the list type to hold.
		return (ArrayList<SourceGeneratorDomain>)getSqlMapClientTemplate().queryForList("TableInfo.selectColumnList", currentTABLE_NM);
	}
}
