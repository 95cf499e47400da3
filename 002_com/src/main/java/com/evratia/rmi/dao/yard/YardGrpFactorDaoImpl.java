/*
 * Runs the SQL for the YardGrpFactor domain: lists and single lookups of plan, bay, filter, size,
 * weight, vessel, user group, terminal and container data, plus inserts, updates and deletes of
 * plan and bay records. Each method names a statement in the YardGrpFactor namespace of the iBATIS
 * SQL map and has Spring's SqlMapClientTemplate run it with a domain object, a HashMap or null as
 * the parameter. Methods taking plain strings first copy them into a fresh domain object. Five
 * list lookups return null, and the exist-div lookup returns an empty string, when anything fails.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardGrpFactorDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class YardGrpFactorDaoImpl extends SqlMapClientDaoSupport implements YardGrpFactorDao{
	
	// select CYP PLAN list 
	@Override
	public ArrayList<YardGrpFactorDomain> getListCypPlan(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {		
		return (ArrayList<YardGrpFactorDomain>) getSqlMapClientTemplate().queryForList("YardGrpFactor.selectListCypPlan",yardGrpFactorDomain);
	}
	// select CYP PLAN TREE DATA
	@Override
	public ArrayList<YardGrpFactorDomain> getListCypPlanTree(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {		
		return (ArrayList<YardGrpFactorDomain>) getSqlMapClientTemplate().queryForList("YardGrpFactor.selectListCypPlanTree",yardGrpFactorDomain);
	}
	// select CYP_PLAN
	@Override
	public YardGrpFactorDomain getCypPlan(String cypPlanPseq) throws DataAccessException {
		// Wraps the plan key in an otherwise empty domain object so the keyed statement reads it
		// from the CypPlanPseq property; the result is null when no plan has that key.
		YardGrpFactorDomain yardGrpFactorDomain = new YardGrpFactorDomain();
		yardGrpFactorDomain.setCypPlanPseq(cypPlanPseq);
		return (YardGrpFactorDomain) getSqlMapClientTemplate().queryForObject("YardGrpFactor.selectKeyCypPlan", yardGrpFactorDomain);
	}

	// insert CYP_PLAN
	@Override
	public void insertCypPlan(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		// Whatever insert returns is ignored here.
		getSqlMapClientTemplate().insert("YardGrpFactor.insertCypPlan", yardGrpFactorDomain);		
	}

	// update CYP_PLAN
	@Override
	public void updateCypPlan(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardGrpFactor.updateCypPlan", yardGrpFactorDomain);
	}

	// delete CYP_PLAN
	@Override
	public void deleteCypPlan(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("YardGrpFactor.deleteCypPlan", yardGrpFactorDomain);		
	}
	
	// delete CYP_BAY 
	@Override
	public void deleteCypBay(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("YardGrpFactor.deleteCypBay", yardGrpFactorDomain);		
	}
	
	// delete CYP_BAY ALL
	@Override
	public void deleteCypBayAll(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("YardGrpFactor.deleteCypBayAll", yardGrpFactorDomain);		
	}
	
	// select FILTER GROUP list 
	@Override
	public ArrayList<YardGrpFactorDomain> getListFilterGroup() throws DataAccessException {		
		// No parameter object is passed, so this lookup and the other no-argument ones return
		// whatever their statements select on their own.
		return (ArrayList<YardGrpFactorDomain>) getSqlMapClientTemplate().queryForList("YardGrpFactor.selectListFilterGroup", null);
	}
	
	// select SIZE CODE list 
	@Override
	public ArrayList<YardGrpFactorDomain> getListSizeCode() throws DataAccessException {		
		return (ArrayList<YardGrpFactorDomain>) getSqlMapClientTemplate().queryForList("YardGrpFactor.selectListSizeCode", null);
	}
	
	// select WGT FILTER list 
	@Override
	public ArrayList<YardGrpFactorDomain> getListWgtFilter(String size_field) throws DataAccessException {
		// The size argument travels in the CypRankSize field, so the weight-filter statement reads
		// it through that property.
		YardGrpFactorDomain yardGrpFactorDomain =new YardGrpFactorDomain();
		yardGrpFactorDomain.setCypRankSize(size_field);
		return (ArrayList<YardGrpFactorDomain>) getSqlMapClientTemplate().queryForList("YardGrpFactor.selectListWgtFilter", yardGrpFactorDomain );
	}
	
	// select BAY INFO list 
	@Override
	public ArrayList<YardGrpFactorDomain> getListBayInfo(String sgroupCode, String cypPlanpseq, String drawingDirection) throws DataAccessException {
		// Three strings are packed into one domain object so the bay-info statement can use all
		// three: the group code goes into CypPlanClass, the plan key into CypPlanPseq and the
		// drawing direction into DrawDirection.
		YardGrpFactorDomain yardGrpFactorDomain =new YardGrpFactorDomain();
		yardGrpFactorDomain.setCypPlanClass(sgroupCode);
		yardGrpFactorDomain.setCypPlanPseq(cypPlanpseq);
		yardGrpFactorDomain.setDrawDirection(drawingDirection);
		return (ArrayList<YardGrpFactorDomain>) getSqlMapClientTemplate().queryForList("YardGrpFactor.selectListBayInfo", yardGrpFactorDomain );
	}
	
	// update CYP_PLAN PORDER
	@Override
	public void updateCypPlanPorder(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardGrpFactor.updateCypPlanPorder", yardGrpFactorDomain);
	}
	
	// update CYP_BAY
	@Override
	public void updateCypBay(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardGrpFactor.updateCypBay", yardGrpFactorDomain);
	}
	
	// select CypBay
	@Override
	public YardGrpFactorDomain getCypBay(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		// Runs the bay-info detail statement and expects at most one row back; no match gives
		// null.
		return (YardGrpFactorDomain) getSqlMapClientTemplate().queryForObject("YardGrpFactor.selectListBayInfoDetail", yardGrpFactorDomain);
	}

	// CypBay Border no Update
	@Override
	public void updateCypBayBorderno(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardGrpFactor.updateCypBayBorderno", yardGrpFactorDomain);
	}
	
	// Group Vessel
	@Override
	public ArrayList<YardGrpFactorDomain> getGrpVessel(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		return (ArrayList<YardGrpFactorDomain>) getSqlMapClientTemplate().queryForList("YardGrpFactor.selectGrpVessel", yardGrpFactorDomain );
	}
		

	// User Group List
	@Override
	public ArrayList<YardGrpFactorDomain> getUserGroup() throws DataAccessException {		
		return (ArrayList<YardGrpFactorDomain>) getSqlMapClientTemplate().queryForList("YardGrpFactor.selectUserGroup", null);
	}
	
	// Multi Plan Update
	@Override
	public void updateCypBayMulti(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("YardGrpFactor.updateCypBayMulti", yardGrpFactorDomain);
	}
	
	// Terminal Code
	@Override
	public ArrayList<YardGrpFactorDomain> getTerminalCode() throws DataAccessException {
		return (ArrayList<YardGrpFactorDomain>) getSqlMapClientTemplate().queryForList("YardGrpFactor.selectTerminalCode", null);
	}

	// Filter Group Name
	@Override
	public ArrayList<YardGrpFactorDomain> getFilterGroup() throws DataAccessException {
		// Any exception is printed and swallowed, and the method then falls through to return
		// null, so callers must treat null as a failed query rather than an empty result.
		try{
		return (ArrayList<YardGrpFactorDomain>) getSqlMapClientTemplate().queryForList("YardGrpFactor.select_filter_group_name", null);
		}catch(Exception ex){ex.printStackTrace();}
		return null;
	}
	
	// Container List
	public ArrayList<YardGrpFactorDomain> getContainerList(String[] block)throws DataAccessException {	
		try{
		// The block codes are wrapped in a map under the key "block", so the SQL map reads the
		// array through that property name; renaming the key breaks the statement binding.
		HashMap<String, String[]> arg = new HashMap<String, String[]>();
		arg.put("block", block);
		// The cast expects the SQL map's list to be an ArrayList; any other List type throws
		// ClassCastException, which the catch below turns into a null return.
		return (ArrayList<YardGrpFactorDomain>) getSqlMapClientTemplate().queryForList("YardGrpFactor.selectContainerList", arg);
		}catch(Exception ex){ex.printStackTrace();}
		return null;
	}
	
	//Container Filter List
	@Override
	public ArrayList<YardGrpFactorDomain> getContainerFilterList() throws DataAccessException {
		try{
		return (ArrayList<YardGrpFactorDomain>) getSqlMapClientTemplate().queryForList("YardGrpFactor.selectContainerFilterList", null);
		}catch(Exception ex){ex.printStackTrace();}
		return null;
	}
	
	//Work Load List
	@Override
	public ArrayList<YardGrpFactorDomain> selectWorkLoad() throws DataAccessException {
		try{
		return (ArrayList<YardGrpFactorDomain>) getSqlMapClientTemplate().queryForList("YardGrpFactor.selectWorkLoad", null);
		}catch(Exception ex){ex.printStackTrace();}
		return null;
	}
	
	//invalid Container Filter List
	@Override
	public ArrayList<YardGrpFactorDomain> selectInvalidContainerList() throws DataAccessException {
		try{
		return (ArrayList<YardGrpFactorDomain>) getSqlMapClientTemplate().queryForList("YardGrpFactor.selectInvalidContainerList", null);
		}catch(Exception ex){ex.printStackTrace();}
		return null;
	}
	
	//Grouping Factor Exist Div
	@Override
	public String selectGroupingFactorExistDiv(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		// The empty-string default survives only when the query throws; a query that finds no row
		// sets grpExist to null, so callers see "" for failure and null for no match.
		String grpExist = "";
		try{
			grpExist = (String) getSqlMapClientTemplate().queryForObject("YardGrpFactor.selectGroupingFactorExistDiv",yardGrpFactorDomain);
		}catch(Exception ex){ex.printStackTrace();}
		
		return grpExist;
	}
	
	// For Cyp Update
	@Override
	public ArrayList<YardGrpFactorDomain> selectForCypUpdate(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		
		// No try block here, so a DataAccessException propagates to the caller.
		return (ArrayList<YardGrpFactorDomain>) getSqlMapClientTemplate().queryForList("YardGrpFactor.selectForCypUpdate",yardGrpFactorDomain);
	}
		
	// update CYP_PLAN Qty
	@Override
	public void updateCypPlanQty(YardGrpFactorDomain yardGrpFactorDomain) throws DataAccessException {
		// Update counts are not checked here or in the other update and delete methods, so a
		// statement that matches no rows completes without any signal.
		getSqlMapClientTemplate().update("YardGrpFactor.updateCypPlanQty", yardGrpFactorDomain);
	}
	
}
