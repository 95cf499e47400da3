/*
 * Passes each call straight to the Spring iBATIS template with the caller's statement id and
 * HashMap, so the vessel and port methods differ only in the template operation they run.
 */
package com.evratia.dao.code;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class VesselCodeDaoImpl extends SqlMapClientDaoSupport implements VesselCodeDao {

	public Collection getListVesselCodeData(HashMap hm,String strFunctionCode,boolean boolUseWindowOpener) throws DataAccessException{
		
		// Returns the rows of the statement named by strFunctionCode as an ArrayList, typed as a
		// Collection.
		return (ArrayList) getSqlMapClientTemplate().queryForList(strFunctionCode,hm);
		
	}
	
	public void insertVesselCode(HashMap hm,String strFunctionCode) throws DataAccessException{

		getSqlMapClientTemplate().insert(strFunctionCode,hm);
		
	}
	
	public void updateVesselCode(HashMap hm,String strFunctionCode) throws DataAccessException{

		getSqlMapClientTemplate().update(strFunctionCode,hm);
		
	}

	public void deleteVesselCode(HashMap hm,String strFunctionCode) throws DataAccessException{

		getSqlMapClientTemplate().delete(strFunctionCode,hm);
		
	}

	public void insertPortCode(HashMap hm,String strFunctionCode) throws DataAccessException{

		// insertPortCode, updatePortCode and deletePortCode make the same calls as their vessel
		// counterparts, so which table changes depends only on strFunctionCode.
		getSqlMapClientTemplate().insert(strFunctionCode,hm);
		
	}
	
	public void updatePortCode(HashMap hm,String strFunctionCode) throws DataAccessException{

		getSqlMapClientTemplate().update(strFunctionCode,hm);
		
	}

	public void deletePortCode(HashMap hm,String strFunctionCode) throws DataAccessException{

		getSqlMapClientTemplate().delete(strFunctionCode,hm);
		
	}

		
}
