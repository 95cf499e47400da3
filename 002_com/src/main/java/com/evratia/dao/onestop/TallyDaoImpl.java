/*
 * Implements TallyDao by mapping each call onto one statement in the iBatis "Tally" namespace
 * through the inherited SqlMapClientTemplate, which turns SQL failures into Spring
 * DataAccessException. Scalar arguments are packed into a fresh HashMap under fixed keys
 * ("vessel", "voyage", "gcno", "disload" and so on) that the mapped statements read. Domain
 * objects and caller maps are passed through as they are. The class holds no fields, so nothing is
 * shared between calls and they can be made in any order.
 */
package com.evratia.dao.onestop;

import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.onestop.TallyContDomain;
import com.evratia.domain.onestop.TallyDriverDomain;
import com.evratia.domain.onestop.TallyJobstopDomain;
import com.evratia.domain.onestop.TallyMachineDomain;
import com.evratia.domain.onestop.TallySealnoDomain;
import com.evratia.rmi.domain.tlc.QuayOrderDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class TallyDaoImpl extends SqlMapClientDaoSupport implements TallyDao 
{
   
	public TallyDaoImpl() 
	{
		super();
    }
    
    /**
     * Returns every row the statement yields as a machine record; an empty result gives an empty
     * list rather than null.
     */
    public ArrayList<TallyMachineDomain> getListMachineData()throws DataAccessException
    {
        return (ArrayList<TallyMachineDomain>)getSqlMapClientTemplate().queryForList("Tally.selectMachineGC",""); 
        
    }
    
    public ArrayList<TallyDriverDomain> getListDriverData()throws DataAccessException
    {
        return (ArrayList<TallyDriverDomain>)getSqlMapClientTemplate().queryForList("Tally.selectDriverGC","");  
    }
    
    /**
     * Packs the machine id number and code under "mchidno" and "mchcode". queryForObject gives
     * null when no row matches, so an unknown machine yields null.
     */
    public String getDriver(String idno, String code)throws DataAccessException
    {
        HashMap paramMap = new HashMap();
        paramMap.put("mchidno", idno);    
		paramMap.put("mchcode", code); 
		return (String) getSqlMapClientTemplate().queryForObject("Tally.selectDriver",paramMap);  
    }
    
    public ArrayList<TallyContDomain> getContnoData( String selectvessel,
    											String selectvoyage,
    											String searchcontno, 
    											String gcno)throws DataAccessException
    {
        HashMap paramMap = new HashMap();
        // Prepends a wildcard so the statement receives a pattern, for example "4567" becomes
        // "%4567". A null argument becomes the literal text "%null" through string concatenation.
        searchcontno = '%' + searchcontno;
    	paramMap.put("vessel", selectvessel);    
		paramMap.put("voyage", selectvoyage);  
		paramMap.put("searchcontno", searchcontno); 
		paramMap.put("gcno", gcno); 
		return (ArrayList<TallyContDomain>)getSqlMapClientTemplate().queryForList("Tally.selectContnobutton",paramMap); 
       
    }
    
    /**
     * Uses the same vessel, voyage and gcno keys as getContnoData but sends no search text.
     */
    public ArrayList<TallyContDomain> getNextContainerList(String selectvessel,
    		String selectvoyage,
    		String gcno)throws DataAccessException
    {
    	HashMap paramMap = new HashMap();
    	paramMap.put("vessel", selectvessel);    
    	paramMap.put("voyage", selectvoyage);  
    	paramMap.put("gcno", gcno); 
    	return (ArrayList<TallyContDomain>)getSqlMapClientTemplate().queryForList("Tally.selectNextContList",paramMap); 
    	
    }
    
    public ArrayList<CommonComboDataDomain> getListVesselData()throws DataAccessException
    {
        return (ArrayList<CommonComboDataDomain>)getSqlMapClientTemplate().queryForList("Tally.selectVessel",""); 
        
    }
    
    /**
     * The container number goes under "contno", not "searchcontno", and is sent as given, with no
     * wildcard added.
     */
    public ArrayList<TallySealnoDomain> getListSealnoData(String selectvessel,
								    		String selectvoyage,
								    		String disload,
								    		String selectcontno)throws DataAccessException
    {
    	
    	HashMap paramMap = new HashMap();
    	paramMap.put("vessel", selectvessel);    
    	paramMap.put("voyage", selectvoyage);  
    	paramMap.put("disload", disload); 
    	paramMap.put("contno", selectcontno); 
    	return (ArrayList<TallySealnoDomain>)getSqlMapClientTemplate().queryForList("Tally.selectSealno",paramMap); 
        
    }
    
    /**
     * Returns null when no row matches the machine code.
     */
    public String getPoolname(String machineCode ) throws DataAccessException{
    	HashMap paramMap = new HashMap();
    	paramMap.put("machineCode", machineCode);
    	return (String) getSqlMapClientTemplate().queryForObject("Tally.selectPoolname", paramMap);
    }
    
    /**
     * Takes a pool name, such as the one getPoolname returns, under the key "poolname" and returns
     * the list of strings the statement selects.
     */
    public ArrayList<String> getListYtnoForPool( String poolname ) throws DataAccessException
    {
    	HashMap paramMap = new HashMap();
    	paramMap.put("poolname", poolname);
    	return (ArrayList<String>)getSqlMapClientTemplate().queryForList("Tally.selectYtno", paramMap); 
        
    }
    
    /**
     * Looks up a single order record from five keys, and returns null when no row matches.
     */
    public QuayOrderDomain getVspship( String selectvessel,
						    		String selectvoyage,
						    		String disload,
						    		String extjob,
						    		String stowage ) throws DataAccessException
    {
    	
    	HashMap paramMap = new HashMap();
    	paramMap.put("vessel", selectvessel);    
    	paramMap.put("voyage", selectvoyage);  
    	paramMap.put("disload", disload); 
    	paramMap.put("extjob", extjob); 
    	paramMap.put("stowage", stowage); 
    	return (QuayOrderDomain)getSqlMapClientTemplate().queryForObject("Tally.selectVspship",paramMap); 
        
    }
    
    public ArrayList<TallyJobstopDomain> getListJobstop()throws DataAccessException
    {
        // Sends an empty map as the parameter object, so this side supplies no filter values.
        HashMap paramMap = new HashMap();
    	return (ArrayList<TallyJobstopDomain>)getSqlMapClientTemplate().queryForList("Tally.selectJobstop",paramMap); 
    }
    /**
     * The seal writes and the count pass the domain object itself, so the statements read its
     * properties by name. The update and insert results are discarded.
     */
    public void updateSealsToVSC(TallySealnoDomain tallySealnoDomain) throws DataAccessException 
    {
        getSqlMapClientTemplate().update("Tally.updateSealsToVSC",tallySealnoDomain);
    }
    public void insertSealsToVSC(TallySealnoDomain tallySealnoDomain) throws DataAccessException 
    {
        getSqlMapClientTemplate().insert("Tally.insertSealsToVSC",tallySealnoDomain);
    }
    public void updateSealsToCYC(TallySealnoDomain tallySealnoDomain) throws DataAccessException 
    {
        getSqlMapClientTemplate().update("Tally.updateSealsToCYC",tallySealnoDomain);
    }
    public int selectCountSealFromVSC(TallySealnoDomain tallySealnoDomain)
    {
    	// The count is unboxed to int, so the statement must return an Integer.
    	return (Integer) getSqlMapClientTemplate().queryForObject("Tally.selectCountSealFromVSC",tallySealnoDomain); 
    }
    
    public ArrayList<TallyContDomain> getNextOrderList(TallyContDomain tallyContDomain)throws DataAccessException
    {
    	return (ArrayList<TallyContDomain>)getSqlMapClientTemplate().queryForList("Tally.selectNextOrderList",tallyContDomain); 
    }

	@Override
	public ArrayList<HashMap> getGCContainerList(HashMap paramMap) throws DataAccessException {
		 return (ArrayList<HashMap>)getSqlMapClientTemplate().queryForList("Tally.selectGCContainerList", paramMap);
	}
   
}
