/*
 * Implements each manifest operation by running the same-named statement in the CustomsManifest
 * namespace with queryForObject and casting the single value to String.
 */
package com.evratia.dao.customs;

import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CusManifestDaoImpl extends SqlMapClientDaoSupport implements CusManifestDao {

	public String cusCallProMan5ffSet(HashMap<?, ?> paramObj)
			throws DataAccessException {
		// A query that yields no row returns null, and a value that is not a String fails the cast
		// with ClassCastException.
		return (String) getSqlMapClientTemplate().queryForObject("CustomsManifest.cusCallProMan5ffSet", paramObj);
	}

	public String cusCallProInf5fhSet(HashMap<?, ?> paramObj)
			throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("CustomsManifest.cusCallProInf5fhSet", paramObj);
	}

	public String cusCallProRes5imSet(HashMap<?, ?> paramObj)
			throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("CustomsManifest.cusCallProRes5imSet", paramObj);
	}

	public String cusCallProRes5lgSet(HashMap<?, ?> paramObj)
			throws DataAccessException {

		return (String) getSqlMapClientTemplate().queryForObject("CustomsManifest.cusCallProRes5lgSet", paramObj);
	}

}
