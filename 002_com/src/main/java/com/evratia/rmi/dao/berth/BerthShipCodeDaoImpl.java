/*
 * Implements berth and ship code data access on Spring's iBATIS support. Each method passes one
 * statement id from the BerthShipCode namespace and an optional parameter object to the
 * SqlMapClientTemplate, then casts the result. Lists come from queryForList, single rows from
 * queryForObject, and writes from insert, update and delete. The two save methods run a check
 * query whose result is compared with "0" and "1" before a conditional insert or update, so they
 * read before they write. The template needs an SqlMapClient defining these statements before any
 * method is called.
 */
package com.evratia.rmi.dao.berth;

import com.evratia.rmi.domain.berth.BerthCodeDomain;
import com.evratia.rmi.domain.berth.ConsortiumCodeDomain;
import com.evratia.rmi.domain.berth.ConsortiumOperCodeDomain;
import com.evratia.rmi.domain.berth.CountryCodeDomain;
import com.evratia.rmi.domain.berth.LaneCodeDomain;
import com.evratia.rmi.domain.berth.LanePortCodeDomain;
import com.evratia.rmi.domain.berth.LongTermDomain;
import com.evratia.rmi.domain.berth.MachineCodeDomain;
import com.evratia.rmi.domain.berth.OperatorCodeDomain;
import com.evratia.rmi.domain.berth.PodCodeDomain;
import com.evratia.rmi.domain.berth.ProductivityDomain;
import com.evratia.rmi.domain.berth.VesselCodeDomain;
import com.evratia.rmi.domain.berth.VesselTypeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * SqlMapClientDaoSupport supplies getSqlMapClientTemplate(), which runs the mapped statements and
 * translates SQL errors into Spring's DataAccessException. That exception is unchecked, so these
 * throws clauses are legal even though the interface declares none.
 */
public class BerthShipCodeDaoImpl extends SqlMapClientDaoSupport implements BerthShipCodeDao{
	
    public ArrayList<BerthCodeDomain> getListBerthCode() throws DataAccessException{
        // A null parameter object means the statement gets no input; the returned List is cast to
        // ArrayList to match the declared return type.
        return (ArrayList) getSqlMapClientTemplate().queryForList("BerthShipCode.selectBerthCode", null);      	
    }
    
    public ArrayList<VesselTypeDomain> getListVesselType() throws DataAccessException{    	
    	return (ArrayList) getSqlMapClientTemplate().queryForList("BerthShipCode.selectVesselTypeCode", null);
    }
    
    public ArrayList<ConsortiumCodeDomain> getListConsortiumCode() throws DataAccessException{    	
    	return (ArrayList) getSqlMapClientTemplate().queryForList("BerthShipCode.selectConsortiumCode", null);
    }
    
    public ArrayList<ConsortiumOperCodeDomain> getListConsortiumOperCode() throws DataAccessException{    	
    	return (ArrayList) getSqlMapClientTemplate().queryForList("BerthShipCode.selectConsortiumOperCode", null);
    }
    
    
    public ArrayList<LaneCodeDomain> getListLaneCode() throws DataAccessException{    	
    	return (ArrayList) getSqlMapClientTemplate().queryForList("BerthShipCode.selectLaneCode", null);
    }
    
    public ArrayList<VesselCodeDomain> getListVesselCode() throws DataAccessException{    	
    	return (ArrayList) getSqlMapClientTemplate().queryForList("BerthShipCode.selectVesselCode", null);
    }
    
    public VesselCodeDomain getVesselInfo(VesselCodeDomain vleCdDmn) throws DataAccessException{    	
    	// This uses the same statement id as getListVesselCode, but with a parameter and
    	// queryForObject, so the parameter is expected to narrow the result to one row. With no
    	// matching row, the result is null.
    	return (VesselCodeDomain) getSqlMapClientTemplate().queryForObject("BerthShipCode.selectVesselCode", vleCdDmn);
    }
    
    
    
    
    public ArrayList<CountryCodeDomain> getListCountryCode() throws DataAccessException{    	
    	return (ArrayList) getSqlMapClientTemplate().queryForList("BerthShipCode.selectCountryCode", null);
    }
    
    public ArrayList<OperatorCodeDomain> getListOperatorCode() throws DataAccessException{    	
    	return (ArrayList) getSqlMapClientTemplate().queryForList("BerthShipCode.selectOperatorCode", null);
    }    
    
    public ArrayList<PodCodeDomain> getListPodCode(PodCodeDomain podCodeDomain) throws DataAccessException{    	
    	return (ArrayList) getSqlMapClientTemplate().queryForList("BerthShipCode.selectPodCode", podCodeDomain);
    }
    
    
    public ArrayList<MachineCodeDomain> getListMachineCode(MachineCodeDomain machineCodeDomain) throws DataAccessException{    	
    	return (ArrayList) getSqlMapClientTemplate().queryForList("BerthShipCode.selectMachineCode", null);
    }
    
    public ArrayList<ProductivityDomain> getListProductivity(ProductivityDomain productivityDomain) throws DataAccessException{    	
    	return (ArrayList) getSqlMapClientTemplate().queryForList("BerthShipCode.selectProductivity", productivityDomain);
    }
    
    
    public ArrayList<LanePortCodeDomain> getListLanePortCode(LanePortCodeDomain lanePortCodeDomain) throws DataAccessException{    	
    	return (ArrayList) getSqlMapClientTemplate().queryForList("BerthShipCode.selectLanePort", lanePortCodeDomain);
    }
    
    public ArrayList<LongTermDomain> getListLongTermLane(LongTermDomain longTermDomain) throws DataAccessException {
    	return (ArrayList) getSqlMapClientTemplate().queryForList("BerthShipCode.selectLongTermLane", longTermDomain);
    }
    
    public LongTermDomain getListLongTermVessel(LongTermDomain longTermDomain) throws DataAccessException {
    	// queryForObject yields one LongTermDomain, or null when no row matches.
    	return (LongTermDomain) getSqlMapClientTemplate().queryForObject("BerthShipCode.selectLongTermVessel", longTermDomain);
    }
    
    
    
    
    //vesselVoyageDetail용 
    public VesselCodeDomain getVesselCode_vesselVoyageDetail(String cdvVslCode) throws DataAccessException{
    	
    	// A fresh domain object carries only the vessel code, so the statement reads cdvVslCode as
    	// its parameter property.
    	VesselCodeDomain vesselCodeDomain = new VesselCodeDomain();
    	
    	vesselCodeDomain.setCdvVslCode(cdvVslCode);
    	
    	return (VesselCodeDomain) getSqlMapClientTemplate().queryForObject("BerthShipCode.selectVesselCode_vesselVoyageDetail", vesselCodeDomain);        	
    }
    
    
    
    
    //prover용 
    public VesselCodeDomain getVesselCode_prover(String cdvVslCode) throws DataAccessException{
    	
    	// Uses the same wrapping as the method above, but runs a different statement id.
    	VesselCodeDomain vesselCodeDomain = new VesselCodeDomain();
    	
    	vesselCodeDomain.setCdvVslCode(cdvVslCode);
    	
    	return (VesselCodeDomain) getSqlMapClientTemplate().queryForObject("BerthShipCode.selectVesselCode_prover", vesselCodeDomain);        	
    }
    
    
    
    
    public String checkSave(ProductivityDomain productivityDomain){

    	// The single result is turned into text with toString, so an Integer 1 becomes "1". The
    	// statement must return a row, since a null result cannot be converted.
    	return getSqlMapClientTemplate().queryForObject("BerthShipCode.selectCheckProductivity", productivityDomain).toString();

    }
    
    public void saveProductivity(ProductivityDomain productivityDomain) throws DataAccessException{
    	
    	// The check query runs before each comparison. A result of "0" inserts; otherwise the
    	// query runs again, and "1" updates. Any other value, such as "2", writes nothing. Worked
    	// case: the first call returns "1", so the else branch calls checkSave a second time, and
    	// if that still gives "1" the existing row is updated.
    	if(checkSave(productivityDomain).equals("0")){    		
    		insertProductivity(productivityDomain);    		
    	} else if(checkSave(productivityDomain).equals("1")){     		
    		updateProductivity(productivityDomain);    		
    	}
    	
    }
    
    public void insertProductivity(ProductivityDomain productivityDomain) throws DataAccessException{
    	getSqlMapClientTemplate().insert("BerthShipCode.insertProductivity", productivityDomain);    	
    }
    
    public void updateProductivity(ProductivityDomain productivityDomain) throws DataAccessException{    	
    	getSqlMapClientTemplate().update("BerthShipCode.updateProductivity", productivityDomain);
    }
    
    public void deleteProductivity(ProductivityDomain productivityDomain) throws DataAccessException{    	
    	getSqlMapClientTemplate().delete("BerthShipCode.deleteProductivity", productivityDomain);
    }
    
    
    /**
     * Returns the check statement's result as text by the same toString conversion; interpreting
     * the value is left to the caller.
     */
    public String checkVesselCount(LongTermDomain longTermDomain){    	
    	
    	return getSqlMapClientTemplate().queryForObject("BerthShipCode.selectCheckLongTerm", longTermDomain).toString();
    }
    
    public void insertLongTerm(LongTermDomain longTermDomain) throws DataAccessException{
    	getSqlMapClientTemplate().insert("BerthShipCode.insertLongTerm", longTermDomain);    	
    }
    
    public void updateLongTermVessel(LongTermDomain longTermDomain) throws DataAccessException{    	
    	getSqlMapClientTemplate().update("BerthShipCode.updateLongTermVessel", longTermDomain);
    }
    
    public void updateLongTermLane(LongTermDomain longTermDomain) throws DataAccessException{    	
    	getSqlMapClientTemplate().update("BerthShipCode.updateLongTermLane", longTermDomain);
    }
    
    public void updateLongTermFirstStart(LongTermDomain longTermDomain) throws DataAccessException{
    	getSqlMapClientTemplate().update("BerthShipCode.updateLongTermFirstStart", longTermDomain);
    }
    
    public void deleteLongTerm(LongTermDomain longTermDomain) throws DataAccessException{    	
    	getSqlMapClientTemplate().delete("BerthShipCode.deleteLongTerm", longTermDomain);
    }
    
    
    /**
     * Lists lane productivity rows, using the given domain object as the query parameter.
     */
    public ArrayList<ProductivityDomain> getListProductivityLane(ProductivityDomain productivityDomain) throws DataAccessException{    	
    	return (ArrayList) getSqlMapClientTemplate().queryForList("BerthShipCode.selectProductivityLane", productivityDomain);
    }
    
    
    public String checkSaveLane(ProductivityDomain productivityDomain){

    	// Lane version of checkSave, with the same string conversion and the same need for a
    	// non-null result.
    	return getSqlMapClientTemplate().queryForObject("BerthShipCode.selectCheckProductivityLane", productivityDomain).toString();

    }
    
    public void saveProductivityLane(ProductivityDomain productivityDomain) throws DataAccessException{
    	
    	// Makes the same decision as saveProductivity, against the lane statements: "0" inserts,
    	// "1" updates after a second check query, and any other value is ignored.
    	if(checkSaveLane(productivityDomain).equals("0")){    		
    		insertProductivityLane(productivityDomain);    		
    	} else if(checkSaveLane(productivityDomain).equals("1")){     		
    		updateProductivityLane(productivityDomain);    		
    	}
    	
    }
    
    public void insertProductivityLane(ProductivityDomain productivityDomain) throws DataAccessException{
    	getSqlMapClientTemplate().insert("BerthShipCode.insertProductivityLane", productivityDomain);    	
    }
    
    public void updateProductivityLane(ProductivityDomain productivityDomain) throws DataAccessException{    	
    	getSqlMapClientTemplate().update("BerthShipCode.updateProductivityLane", productivityDomain);
    }
    
    public void deleteProductivityLane(ProductivityDomain productivityDomain) throws DataAccessException{    	
    	getSqlMapClientTemplate().delete("BerthShipCode.deleteProductivityLane", productivityDomain);
    }
}
