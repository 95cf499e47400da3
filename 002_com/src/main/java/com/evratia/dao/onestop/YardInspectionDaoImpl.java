/*
 * Implements YardInspectionDao with one iBatis "YardInspection" statement per method, run through
 * the inherited SqlMapClientTemplate. Single container numbers and points are wrapped in a new
 * HashMap under keys such as "contNo", while maps passed in go through unchanged. The seal-number
 * writes and the inquiry catch DataAccessException, print and log it with the method name, and
 * rethrow the same object, so callers still see the failure.
 */
package com.evratia.dao.onestop;

import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.onestop.YardDamageDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class YardInspectionDaoImpl extends SqlMapClientDaoSupport implements YardInspectionDao 
{
	private static Logger log = Logger.getLogger(YardInspectionDaoImpl.class);
	public YardInspectionDaoImpl() 
	{
		super();
    }
	
	@Override
	public YardDamageDomain getYardContainerInfo(String CONT_NO) throws DataAccessException 
	{
        // Returns null when no row matches "contNo".
        HashMap paramMap = new HashMap();
        paramMap.put("contNo", CONT_NO);    
        return (YardDamageDomain)getSqlMapClientTemplate().queryForObject("YardInspection.selectContainerInfo", paramMap);
	}
	
	 
    public ArrayList<YardDamageDomain> getYardContainerList(HashMap paramMap) throws DataAccessException 
	{       
        return (ArrayList<YardDamageDomain>)getSqlMapClientTemplate().queryForList("YardInspection.selectContainerList", paramMap); 
    }
    
    @Override
	public int getYardContCnt(String CONT_NO) throws DataAccessException 
	{
    	HashMap paramMap = new HashMap();
    	paramMap.put("contNo", CONT_NO);  
        // Unboxes the count, so the statement must return an Integer.
        return (Integer) getSqlMapClientTemplate().queryForObject("YardInspection.selectContainerCount", paramMap);
	}
    
    @Override
	public ArrayList<YardDamageDomain> getYardContainerDamageList(String DMG_CONT_NO,String DMG_POINT) throws DataAccessException 
	{       
    	HashMap paramMap = new HashMap();
    	// The point goes under the key "dgmPoint", while the seal list uses "contPoint"; the
    	// mapped statements read these exact names.
    	paramMap.put("dmgContNo", DMG_CONT_NO);  
    	paramMap.put("dgmPoint", DMG_POINT);
        return (ArrayList<YardDamageDomain>)getSqlMapClientTemplate().queryForList("YardInspection.selectContainerDamageList", paramMap); 
    }
    
    @Override
	public ArrayList<YardDamageDomain> getYardContainerSealList ( String CONT_NO , String CONT_POINT) throws DataAccessException 
	{      
    	HashMap paramMap = new HashMap();
    	paramMap.put("contNo", CONT_NO);  
    	paramMap.put("contPoint", CONT_POINT);
        return (ArrayList<YardDamageDomain>)getSqlMapClientTemplate().queryForList("YardInspection.selectContainerSealList", paramMap); 
	}

    public ArrayList<CommonComboDataDomain> getDamageGradeCode() throws DataAccessException
    {
        // Runs without a parameter object, so every grade code the statement selects is returned.
        return (ArrayList<CommonComboDataDomain>)getSqlMapClientTemplate().queryForList("YardInspection.selectCdyDamageGrade");
    }
    
    public int deleteCycSealNo(HashMap<String, String> paramMap) throws DataAccessException 
	{
    	// Starts at zero but is replaced by the affected-row count the template reports. On
    	// failure nothing is returned, because the exception is rethrown.
    	int intReturn = 0;
    	try 
    	{
    		intReturn = getSqlMapClientTemplate().delete("YardInspection.deleteCycSealNo", paramMap);
    	} catch (DataAccessException e) 
    	{
    		e.printStackTrace();
    		log.error("YardInspectionDaoImpl.deleteCycSealNo Error :"+e.getMessage());
    		throw e;
    	}
    	return intReturn;
    }

    public int insertCycSealNo(HashMap<String, String> paramMap) throws DataAccessException 
	{
    	int intReturn = 0;
    	try 
    	{
    		// Logs and rethrows failures the same way as deleteCycSealNo, and returns the count
    		// that the template call reports.
    		intReturn = getSqlMapClientTemplate().delete("YardInspection.insertCycSealNo", paramMap);
    	} catch (DataAccessException e) 
    	{
    		e.printStackTrace();
    		log.error("YardInspectionDaoImpl.insertCycSealNo Error :"+e.getMessage());
    		throw e;
    	}
    	return intReturn;
	}
    
    public int updateCycSealNo(HashMap<String, String> paramMap) throws DataAccessException 
	{
    	int intReturn = 0;
    	try 
    	{
    		// Returns the number of rows the update changed, which is zero when no row matches.
    		intReturn = getSqlMapClientTemplate().update("YardInspection.updateCycSealNo", paramMap);
    	} catch (DataAccessException e) 
    	{
    		e.printStackTrace();
    		log.error("YardInspectionDaoImpl.updateCycSealNo Error :"+e.getMessage());
    		throw e;
    	}
    	return intReturn;
    }
    
	@Override
    public HashMap<String,String> selectContainerInquiry(HashMap<String, String> paramMap) throws DataAccessException
    {
		try {
			// Returns null when no row matches. The cast is unchecked, so the values are whatever
			// the statement's result mapping holds.
			return (HashMap<String, String>) getSqlMapClientTemplate().queryForObject("YardInspection.selectContainerInquiry", paramMap);
		}
		catch (DataAccessException de) {

			de.printStackTrace();
			log.error("YardInspectionDaoImpl.selectContainerInquiry Error :"+de.getMessage());
			throw de;
		}
    }
}
