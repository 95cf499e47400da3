/*
 * Writes uploaded manifest records through statements of the CustomsManifestUpload namespace, one
 * insert per domain object. The Flex ArrayCollection update loops over its elements, funManifest
 * returns its outcome through the "result" entry of the caller's map, and cusCallPackageElse
 * executes whatever statement id it is given.
 */
package com.evratia.dao.customs;

import com.evratia.domain.customs.EcrMana1Domain;
import com.evratia.domain.customs.EcrMana2Domain;
import com.evratia.domain.customs.EcrMana3Domain;
import com.evratia.domain.customs.EcrMana4Domain;
import com.evratia.domain.customs.EcrMana5Domain;
import com.evratia.domain.customs.EcrManb1Domain;

import flex.messaging.io.ArrayCollection;

import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CusManifestUploadDaoImpl extends SqlMapClientDaoSupport implements CusManifestUploadDao {
	public String selectCusEcrMana1Seq(Map<?, ?> paramMap) throws DataAccessException {
		// Returns null when no row matches; the value must come back as a String or the cast
		// fails.
		return (String)getSqlMapClientTemplate().queryForObject("CustomsManifestUpload.selectCusEcrMana1Seq", paramMap);
	}
	
	public void insertEcrMana1(EcrMana1Domain paramObj)	throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsManifestUpload.insertEcrMana1", paramObj);
		
	}

	public void insertEcrMana2(EcrMana2Domain paramObj) throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsManifestUpload.insertEcrMana2", paramObj);
	}

	public void insertEcrMana3(EcrMana3Domain paramObj) throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsManifestUpload.insertEcrMana3", paramObj);
		
	}

	public void insertEcrMana4(EcrMana4Domain paramObj) throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsManifestUpload.insertEcrMana4", paramObj);
		
	}

	public void insertEcrMana5(EcrMana5Domain paramObj) throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsManifestUpload.insertEcrMana5", paramObj);
		
	}

	public void insertEcrManb1(EcrManb1Domain paramObj) throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsManifestUpload.insertEcrManb1", paramObj);
	}

	public void updateEcrMana2Rsvd1(ArrayCollection paramObj) throws DataAccessException {
		Map paramObj1;
		
		// Runs one update per element in list order with no batching; an empty collection does
		// nothing, and an exception stops the loop, leaving earlier updates to the caller's
		// transaction handling.
		for (int i=0;i<paramObj.size();i++){
			// Each element must be a HashMap, or the cast throws ClassCastException.
			paramObj1 = (HashMap)paramObj.get(i);
			
			getSqlMapClientTemplate().update("CustomsManifestUpload.updateEcrMana2Rsvd1", paramObj1);
		}
	}

	public String cusCallFunManifest(Map<String, Object> paramObj) throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsManifestUpload.funManifest", paramObj);
		
		// The statement's outcome is read back from the "result" key of the same map; null means
		// it set none.
		return (String)paramObj.get("result");
	}

	public String selectCusEcrMana1Check(Map<?, ?> paramMap) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("CustomsManifestUpload.selectCheckVal", paramMap);
	}

	public void cusCallPackageElse(Map<?, ?> paramMap, String sqlID)throws DataAccessException {
		// insert() is used only to execute the statement; its return value is ignored.
		getSqlMapClientTemplate().insert(sqlID, paramMap);
	}
}
