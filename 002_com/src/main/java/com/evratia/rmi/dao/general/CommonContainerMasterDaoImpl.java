/*
 * Runs four container-list queries through iBATIS and returns each result as a HashMap keyed by
 * the cntrNo property of the row objects. All four methods follow one shape: they pass the filter
 * domain as the parameter and key the rows. On any exception they print the stack trace and return
 * null.
 */
package com.evratia.rmi.dao.general;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;

import java.util.HashMap;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Common container master lookups, keyed by container number
 * 
 */
public class CommonContainerMasterDaoImpl extends SqlMapClientDaoSupport implements CommonContainerMasterDao {
	
	public HashMap <String, CommonContainerMasterDomain> getInYardCntrList(CommonContainerMasterDomain  inDomain)
	{
		try {			
			// queryForMap stores each row under its cntrNo value, so rows that share a container
			// number leave only one entry.
			return (HashMap <String, CommonContainerMasterDomain>)getSqlMapClientTemplate().queryForMap("CommonCntrMaster.selectInYardCntrList",inDomain,"cntrNo");
		} catch (Exception e){
			e.printStackTrace();
			// Because null is returned here, callers must check for null to tell a failed query
			// from an empty HashMap.
			return null;
		}				
	}
	
	
	public HashMap <String, CommonContainerMasterDomain> getPreDischargeCntrList(CommonContainerMasterDomain  inDomain)
	{
		try {			
			return (HashMap <String, CommonContainerMasterDomain>)getSqlMapClientTemplate().queryForMap("CommonCntrMaster.selectPreDischargeCntrList",inDomain,"cntrNo");
		} catch (Exception e){
			e.printStackTrace();
			return null;
		}				
	}
	
	
	public HashMap <String, CommonContainerMasterDomain> getPreadviceCntrList(CommonContainerMasterDomain  inDomain)
	{
		try {			
			return (HashMap <String, CommonContainerMasterDomain>)getSqlMapClientTemplate().queryForMap("CommonCntrMaster.selectPreadviceCntrList",inDomain,"cntrNo");
		} catch (Exception e){
			e.printStackTrace();
			return null;
		}				
	}
	
	
	public HashMap <String, CommonContainerMasterDomain> getCllCntrList(CommonContainerMasterDomain  inDomain)
	{
		try {			
			return (HashMap <String, CommonContainerMasterDomain>)getSqlMapClientTemplate().queryForMap("CommonCntrMaster.selectCllCntrList",inDomain,"cntrNo");
		} catch (Exception e){
			e.printStackTrace();
			return null;
		}				
	}
	
}
