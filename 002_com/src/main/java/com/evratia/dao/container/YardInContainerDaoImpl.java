/*
 * Implements YardInContainerDao with Spring's iBATIS support: each method maps to one statement in
 * the "YardInContainer" namespace and runs it through the inherited SqlMapClientTemplate. Reads
 * cast the returned list to ArrayList, with typed or raw elements depending on the interface
 * signature. Writes pass a domain object or map straight to the mapped SQL and ignore both
 * generated keys and affected-row counts. The class keeps no fields, so it has no shared state and
 * needs no call order; transactions, if any, belong to the caller.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.rmi.domain.yard.YardPlanContInfoDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class YardInContainerDaoImpl extends SqlMapClientDaoSupport implements YardInContainerDao {
	
	public ArrayList<YardInContainerDomain> getListCyyContainer() throws DataAccessException {
		// A null parameter object means the statement is run with no bound values, so it returns
		// every row it selects.
		return (ArrayList<YardInContainerDomain>) getSqlMapClientTemplate().queryForList("YardInContainer.selectListCyyContainer", null);
	}
	
	public ArrayList getCyyContainer(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		// Looks up by the fields of the domain object through selectKeyCyyContainer.
		return (ArrayList) getSqlMapClientTemplate().queryForList("YardInContainer.selectKeyCyyContainer", yardInContainerDomain);
	}
	
	public ArrayList getCyyContainer(HashMap map) throws DataAccessException {
		// The map overload uses a separate statement, selectKeyCyyContainer2, so the two lookups
		// can differ in their SQL even though they share a name.
		return (ArrayList) getSqlMapClientTemplate().queryForList("YardInContainer.selectKeyCyyContainer2", map);
	}
	
	public ArrayList<YardInContainerDomain> getListYardInContainer(String contNo) throws DataAccessException {
		// The container number is bound as the only parameter; an unknown number gives an empty
		// list.
		return (ArrayList<YardInContainerDomain>) getSqlMapClientTemplate().queryForList("YardInContainer.selectYardInContainer", contNo);
	}
	
	public ArrayList<YardInContainerDomain> getListYardInContWithVessel(String contNo) throws DataAccessException {
		// Same container-number key as above, but runs the statement that also fetches vessel
		// data.
		return (ArrayList<YardInContainerDomain>) getSqlMapClientTemplate().queryForList("YardInContainer.selectYardInContWithVessel", contNo);
	}
	
	public void insertCyyContainer(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		// The key that insert() may return is dropped, so callers cannot learn a generated id from
		// this method.
		getSqlMapClientTemplate().insert("YardInContainer.insertCyyContainer", yardInContainerDomain);
	}
	
	public void updateCyyContainer(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		// The affected-row count is ignored, so updating a container that has no row is not
		// reported as an error.
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContainer", yardInContainerDomain);
	}
	
	public void updateCyyContainerForGateOut(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		// Gate-out and every event-specific update that follows each run their own statement, so
		// each event can set a different column set for the same row.
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContainerForGateOut", yardInContainerDomain);
	}
	public void updateCyyContainerForLoading(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContainerForLoading", yardInContainerDomain);
	}
	
	public void updateCyyContainerForGateIn(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContainerForGateIn", yardInContainerDomain);
	}
	
	public void updateCyyContainerByContNoChange(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContainerByContNoChange", yardInContainerDomain);
	}	
	
	public void updateCyyContByTmlOutIn(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContByTmlOutIn", yardInContainerDomain);
	}		
	
	public void updateCyyContainerForDischarge(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContainerForDischarge", yardInContainerDomain);
	}
	
	public void updateCyyContainerForShifting(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContainerForShifting", yardInContainerDomain);
	}
	
	public void updateCyyContainerForMIYStacking(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContainerForMIYStacking", yardInContainerDomain);
	}	
	
	public void updateCyyContainerForMIYOnChassis(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContainerForMIYOnChassis", yardInContainerDomain);
	}	
	
	public void updateCyyContainerWithLastDateAndTime(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		// The method name says "With" but the statement id says "ForLastDateAndTime"; search the
		// SQL map for the latter.
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContainerForLastDateAndTime", yardInContainerDomain);
	}		
	
	public void updateCyyContainerForCancelOnChassis(YardInContainerDomain yardInContainerDomain) throws DataAccessException{
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContainerForCancelOnChassis", yardInContainerDomain);
	}
	
	public void updateCyyContainerForCancelDeliveryTruckIn(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContainerForCancelDeliveryTruckIn", yardInContainerDomain);
	}
	
	public void updateCyyContainerForCancelCurSitu(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		// Declares DataAccessException like its siblings; a failing statement propagates it
		// unchanged.
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContainerForCancelCurSitu", yardInContainerDomain);
	}	
	
	public void updateCyyContainerForShuffling(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContainerForShuffling", yardInContainerDomain);
	}
	
	public void deleteCyyContainer(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		// Removes the rows matched by the domain object's fields; deleting nothing is silent.
		getSqlMapClientTemplate().delete("YardInContainer.deleteCyyContainer", yardInContainerDomain);
	}
	
	public ArrayList<String> getPortList(HashMap map) throws DataAccessException {
		ArrayList<String> result = new ArrayList<String>();
		// Runs selectDischPort, so the strings returned come from that statement rather than from
		// a query named after ports in general.
		result = (ArrayList<String>)getSqlMapClientTemplate().queryForList("YardInContainer.selectDischPort", map);
		return result;
	}
	
	public ArrayList<YardInContainerDomain> getYVLoadingPlan(HashMap map) throws DataAccessException {
		ArrayList<YardInContainerDomain> result = new ArrayList<YardInContainerDomain>();
		result = (ArrayList<YardInContainerDomain>)getSqlMapClientTemplate().queryForList("YardInContainer.selectYVLoadingPlan", map);
		return result;
	}
	
	public ArrayList<YardInContainerDomain> getInYardLoadingPlan(HashMap map) throws DataAccessException {
		ArrayList<YardInContainerDomain> result = new ArrayList<YardInContainerDomain>();
		// The list returned is the one the template produces; the plan is filtered by whatever the
		// map holds.
		result = (ArrayList<YardInContainerDomain>)getSqlMapClientTemplate().queryForList("YardInContainer.selectInYardLoadingPlanContainer", map);
		return result;
	}

	public ArrayList<YardInContainerDomain> getInYardLoadingPlanIncludingS2(HashMap map) throws DataAccessException {
		ArrayList<YardInContainerDomain> result = new ArrayList<YardInContainerDomain>();
		// Same as getInYardLoadingPlan but runs the IncludingS2 variant of the statement.
		result = (ArrayList<YardInContainerDomain>)getSqlMapClientTemplate().queryForList("YardInContainer.selectInYardLoadingPlanContainerIncludingS2", map);
		return result;
	}
	
	public ArrayList<YardInContainerDomain> getUpperTierContainer(HashMap map) throws DataAccessException {
		ArrayList<YardInContainerDomain> result = new ArrayList<YardInContainerDomain>();
		// Returns full domain objects for the containers the statement selects;
		// getListUpperTierCont returns only strings for a location.
		result = (ArrayList<YardInContainerDomain>)getSqlMapClientTemplate().queryForList("YardInContainer.selectListUpperTierContainer", map);
		return result;
	}

	public ArrayList<YardInContainerDomain> getListCyyContainerWithRegono(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		return (ArrayList<YardInContainerDomain>) getSqlMapClientTemplate().queryForList("YardInContainer.selectListCyyContainerWithRegono", yardInContainerDomain);
	}

	public ArrayList<YardInContainerDomain> getListContainerWithLocation(HashMap map) throws DataAccessException {
		// The method name differs from its statement id, selectCheckLocation; search the SQL map
		// by the id.
		return (ArrayList<YardInContainerDomain>) getSqlMapClientTemplate().queryForList("YardInContainer.selectCheckLocation", map);
	}
	
	public ArrayList<YardInContainerDomain> getYardInLoadPlanEstTime(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		ArrayList<YardInContainerDomain> result = new ArrayList<YardInContainerDomain>();
		// The three load-plan methods below each take a domain object as the filter, not a map.
		result = (ArrayList<YardInContainerDomain>)getSqlMapClientTemplate().queryForList("YardInContainer.selectYardInLoadPlanEstTime", yardInContainerDomain);
		return result;
	}
	
	public ArrayList<YardInContainerDomain> getYardInLoadGC(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		ArrayList<YardInContainerDomain> result = new ArrayList<YardInContainerDomain>();
		result = (ArrayList<YardInContainerDomain>)getSqlMapClientTemplate().queryForList("YardInContainer.selectYardInLoadGC", yardInContainerDomain);
		return result;
	}
	
	public ArrayList<YardInContainerDomain> getYardInLocationChk(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		ArrayList<YardInContainerDomain> result = new ArrayList<YardInContainerDomain>();
		result = (ArrayList<YardInContainerDomain>)getSqlMapClientTemplate().queryForList("YardInContainer.selectYardInLocationChk", yardInContainerDomain);
		return result;
	}	
	
	
	public ArrayList<String> getListUpperTierCont(String location) throws DataAccessException {
		// The location string is bound as the only parameter, and each row is returned as a plain
		// string.
		return (ArrayList<String>)getSqlMapClientTemplate().queryForList("YardInContainer.selectUpperTierCont", location);
	}
	
	public ArrayList<String> getListUpperTierOrUpperRow(HashMap map) throws DataAccessException {
		// Unlike getListUpperTierCont, this takes a map, so the caller supplies whatever keys
		// selectUpperTierOrUpperRow binds.
		return (ArrayList<String>)getSqlMapClientTemplate().queryForList("YardInContainer.selectUpperTierOrUpperRow", map);
	}
	
	public void insertCypNonarrPlan(YardPlanContInfoDomain planDomain) throws DataAccessException {
		// Inserts a plan row from the yard plan domain; the generated key, if any, is dropped.
		getSqlMapClientTemplate().insert("YardInContainer.insertCypNonarrPlan", planDomain); 
	}
		
	public void updateCyyContainerByField(YardInContainerDomain cyyCont) throws DataAccessException {
		// Updates the container row from the fields of the domain object through a statement of
		// its own.
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContainerByField", cyyCont); 
	}

	public ArrayList<YardInContainerDomain> getListContByTrckCode(HashMap<String, String> hm)
			throws DataAccessException {
		// Keys and values in the map are strings, matching the interface signature.
		return (ArrayList<YardInContainerDomain>) getSqlMapClientTemplate().queryForList("YardInContainer.selectListContByTrckCode", hm);
	}
	
	public void updateCyyContainerForGateOutCancel(YardInContainerDomain cyyCont) throws DataAccessException {
		// Both cancel updates run dedicated statements, distinct from the gate-out and loading
		// updates they undo.
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContainerForGateOutCancel", cyyCont);
	}
	
	public void updateCyyContainerForLoadingCancel(YardInContainerDomain cyyCont) throws DataAccessException {
		getSqlMapClientTemplate().update("YardInContainer.updateCyyContainerForLoadingCancel", cyyCont);
	}
	
	public void deleteNonAllocationPlan(HashMap map) throws DataAccessException {
		// Deletes plan rows matched by the map's entries; the count is ignored.
		getSqlMapClientTemplate().delete("YardInContainer.deleteNonAllocationPlan", map);
	}
	
	public void updateNonAllocationPlan(YardPlanContInfoDomain ypciDomain) throws DataAccessException {
        // The statement id spells "Nonallocation" with a lower-case "a", unlike the method name;
        // search the SQL map by that spelling.
        getSqlMapClientTemplate().update("YardInContainer.updateNonallocationPlan", ypciDomain);
    }
    
    public int getPLocationCnt(String location) throws DataAccessException	{
    	// The result is unboxed straight to int, so the statement must return a value; a null
    	// result throws NullPointerException instead of giving 0.
    	return (Integer)getSqlMapClientTemplate().queryForObject("YardInContainer.selectPLocationCnt", location);
    }
}
