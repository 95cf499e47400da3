/*
 * Implements the return-cancel read with one named statement, passing the DataDomain straight
 * through as its parameter and casting the rows to an ArrayList of DataDomain.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.shiputility.DataDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Return Cancel Dao
 *
 */
public class ReturnCancelDaoImpl extends SqlMapClientDaoSupport implements ReturnCancelDao {
	
	/**
	 * Return Cancel 조회
	 * @param dataDomain
	 * @throws DataAccessException
	 */
	public ArrayList<DataDomain> selectListReturnCancel(DataDomain dataDomain) throws DataAccessException {
		return (ArrayList<DataDomain>)getSqlMapClientTemplate().queryForList("ShipUtilityReturnCancel.selectListReturnCancel", dataDomain);		
	}


}
