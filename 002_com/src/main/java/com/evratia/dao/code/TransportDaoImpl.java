/*
 * Implements transport code access with one Transport mapped statement per operation on the Spring
 * iBATIS template, passing the TransportDomain argument as the statement parameter.
 */
package com.evratia.dao.code;

import com.evratia.domain.code.TransportDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class TransportDaoImpl  extends SqlMapClientDaoSupport implements TransportDao {


	public ArrayList<TransportDomain> getListCdyTransport() throws DataAccessException {

		// No filter is applied from Java; null is the parameter object for the list statement.
		return (ArrayList<TransportDomain>)getSqlMapClientTemplate().queryForList("Transport.selectListCdyTransport", null);
	}

	public TransportDomain getCdyTransport(TransportDomain param) throws DataAccessException {

		// Returns null when no transport row matches the key fields set in param.
		return (TransportDomain)getSqlMapClientTemplate().queryForObject("Transport.selectKeyCdyTransport", param);
	}

	public void insertCdyTransport(TransportDomain param) throws DataAccessException {

		getSqlMapClientTemplate().insert("Transport.insertCdyTransport", param);

	}

	public void updateCdyTransport(TransportDomain param) throws DataAccessException {

		getSqlMapClientTemplate().update("Transport.updateCdyTransport", param);

	}

	public void deleteCdyTransport(TransportDomain param) throws DataAccessException {

		getSqlMapClientTemplate().delete("Transport.deleteCdyTransport", param);

	}

}//end of class TransportDaoImpl
