/*
 * Backs the quarantine operations with statements from the quarantine SQL map. Each method
 * forwards its map to one statement through Spring's SqlMapClientTemplate. Reads come back as a
 * list, a single row map or a single string, and the check methods return values a caller can test
 * before writing. No state is kept between calls, so any ordering or transaction across several
 * writes is up to the caller.
 */
package com.evratia.dao.customs;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class QuarantineDaoImpl extends SqlMapClientDaoSupport implements QuarantineDao {

	@Override
	public ArrayList getListMiyOrder(HashMap param) throws DataAccessException {
		// Returns all matching rows, or an empty list when none match.
		return (ArrayList)getSqlMapClientTemplate().queryForList("quarantine.selectMiyOrder",param);
	}
	
	@Override
	public HashMap selectHoldByCyyContainer(HashMap param) throws DataAccessException {
		// A single row comes back as a column-to-value map, or null when no row matches. More than
		// one matching row makes the call fail rather than picking one.
		return (HashMap)getSqlMapClientTemplate().queryForObject("quarantine.selectHoldByCyyContainer",param);
	}
	
	@Override
	public void updateCymOrder(HashMap param) throws DataAccessException {
		// The void writes here discard the affected count or key that the template returns, so
		// callers cannot tell whether any row matched.
		getSqlMapClientTemplate().insert("quarantine.updateCymOrder", param);
		
	}
	
	@Override
	public void updateCymOrderList(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().update("quarantine.updateCymOrderList", param);
	}
	
	@Override
	public void updateCymOrderAlloQty(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().update("quarantine.updateCymOrderAlloQty", param);
	}
	
	@Override
	public void updateMiyContainer(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().insert("quarantine.updateMiyContainer", param);
	}
	
	@Override
	public void updateCycHold(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().insert("quarantine.updateCycHold", param);
	}
	
	@Override
	public void updateEcmMiyOrder(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().insert("quarantine.updateEcmMiyOrder", param);
	}
	
	@Override
	public void updateEcmMiyContainer(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().insert("quarantine.updateEcmMiyContainer", param);
	}
	
	@Override
	public void updateEcmMiyContainerHoldcode(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().insert("quarantine.updateEcmMiyContainerHoldcode", param);
	}
	
	@Override
	public void updateJobQueueScheduleAlloQty(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().insert("quarantine.updateJobQueueScheduleAlloQty", param);
	}
	
	@Override
	public void insertEcmMiyOrder(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().insert("quarantine.insertEcmMiyOrder", param);
	}
	
	@Override
	public void insertEcmMiyContainer(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().insert("quarantine.insertEcmMiyContainer", param);
	}
	
	@Override
	public void insertJobQueueSchedule(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().insert("quarantine.insertJobQueueSchedule", param);		
	}

	@Override
	public void insertCymOrder(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().insert("quarantine.insertCymOrder", param);
		
	}
	
	@Override
	public void insertCymOrderList(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().insert("quarantine.insertCymOrderList", param);
		
	}
	
	@Override
	public void insertCycHold(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().insert("quarantine.insertCycHold", param);		
	}
	
	@Override
	public void deleteCymOrderList(HashMap param) throws DataAccessException {
		// The delete methods return nothing, like the updates, so a delete that matches no row
		// passes silently.
		getSqlMapClientTemplate().delete("quarantine.deleteCymOrderList", param);		
	}
	
	@Override
	public void deleteCymOrder(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().delete("quarantine.deleteCymOrder", param);
		
	}
	
	@Override
	public void deleteCycHold(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().insert("quarantine.deleteCycHold", param);		
	}
	
	@Override
	public void deleteEcmMiyContainer(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().insert("quarantine.deleteEcmMiyContainer", param);		
	}
	
	@Override
	public void deleteEcmMiyOrder(HashMap param) throws DataAccessException {
		getSqlMapClientTemplate().insert("quarantine.deleteEcmMiyOrder", param);		
	}
	
	@Override
	public String checkClocationCyyContainer(HashMap param) throws DataAccessException {
		// Null means the query found no row; otherwise the caller gets the single string the
		// statement selects.
		return (String)getSqlMapClientTemplate().queryForObject("quarantine.checkClocationCyyContainer",param);
	}
	
	@Override
	public boolean checkDuplicationEcmOrder(String requestno) throws DataAccessException {
		// Starts as true, meaning no existing order, and flips only when the lookup returns rows.
		boolean result = true;
		// The request number itself is the parameter object here, rather than a map.
		ArrayList list = (ArrayList)getSqlMapClientTemplate().queryForList("quarantine.checkDuplicationEcmOrder",requestno);
		// The null guard keeps a missing list from throwing. For example, two rows for the request
		// give size 2 and a false result, while zero rows leave the result true.
		if(null != list && 0 != list.size()){
			result = false;
		}
		return result;
	}
	
	@Override
	public String checkDuplicationCymOrder(HashMap param) throws DataAccessException {
		// Like the other duplicate checks, this returns the string the statement selects, or null
		// when nothing matches.
		return (String)getSqlMapClientTemplate().queryForObject("quarantine.checkDuplicationCymOrder",param);
	}
	
	@Override
	public String checkDuplicationCymOrderList(HashMap param) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("quarantine.checkDuplicationCymOrderList",param);
	}
	
	@Override
	public String checkDuplicationCycHold(HashMap param) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("quarantine.checkDuplicationCycHold",param);
	}
	
	
	@Override
	public String checkCymPlanst(HashMap param) throws DataAccessException {
		// Runs the checkPlanstInfo statement, whose name differs from this method's.
		return (String)getSqlMapClientTemplate().queryForObject("quarantine.checkPlanstInfo",param);
	}
	
}
