/*
 * Runs statements of the CustomsManifestManual namespace with the caller's map. The hold and
 * release calls execute their statement and then read the "result" entry from that same map, so
 * the outcome comes back through the argument rather than through the template's return value. The
 * remaining methods are plain writes with nothing returned.
 */
package com.evratia.dao.customs;

import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CusManifestManualDaoImpl extends SqlMapClientDaoSupport implements CusManifestManualDao {


	public String callCusFunBlHoldSet(HashMap<?, ?> paramObj)
			throws DataAccessException {

		// An absent or empty pCONTNO picks the statement without the Cont suffix; any other value,
		// for example "C1", picks the Cont variant. A non-String value here throws
		// ClassCastException.
		String contno = (String) paramObj.get("pCONTNO");
		if(contno == null || "".equals(contno)){
			getSqlMapClientTemplate().insert("CustomsManifestManual.funBlHoldSet", paramObj);
		} else{
			getSqlMapClientTemplate().insert("CustomsManifestManual.funBlHoldSetCont", paramObj);
		}

		// Returns whatever the statement left under "result" in paramObj, or null if it set
		// nothing.
		return (String)paramObj.get("result");
	}

	public String callCusFunBlHoldClear(HashMap<?, ?> paramObj) throws DataAccessException {
		// Same choice as callCusFunBlHoldSet: an empty or missing pCONTNO runs funBlHoldClear,
		// otherwise funBlHoldClearCont runs.
		String contno = (String) paramObj.get("pCONTNO");
		if(contno == null || "".equals(contno)){
			getSqlMapClientTemplate().insert("CustomsManifestManual.funBlHoldClear", paramObj);
		} else{
			getSqlMapClientTemplate().insert("CustomsManifestManual.funBlHoldClearCont", paramObj);
		}

		return (String)paramObj.get("result");
	}

	public String callCusFunContHoldSet(HashMap<?, ?> paramObj) throws DataAccessException {
		// No pCONTNO check here; the same statement runs for every map.
		getSqlMapClientTemplate().insert("CustomsManifestManual.funContHoldSet", paramObj);
		
		return (String)paramObj.get("result");
	}
	
	public String callCusFunContHoldClear(HashMap<?, ?> paramObj) throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsManifestManual.funContHoldClear", paramObj);
		
		return (String)paramObj.get("result");
	}
	public void insertMSNInfo(Map paramObj) throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsManifestManual.insertMSNInfo", paramObj);
	}
	
	public void updateMSNInfo(Map paramObj) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsManifestManual.updateMSNInfo", paramObj);
	}
	
	public void updateCntrInfo(Map paramObj) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsManifestManual.updateCntrInfo", paramObj);
	}
	
	public String callHoldToRelease(HashMap paramObj) throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsManifestManual.funHoldToRelease", paramObj);
		
		return (String)paramObj.get("result");
	}
	
	public String callReleaseToHold(HashMap paramObj) throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsManifestManual.funReleaseToHold", paramObj);
		
		return (String)paramObj.get("result");
	}

	public void updateContRemark(Map paramObj) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsManifestManual.updateContRemark", paramObj);
	}
}
