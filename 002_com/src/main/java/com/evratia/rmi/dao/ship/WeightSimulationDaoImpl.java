/*
 * Implements the weight simulation DAO on iBatis by mapping each method onto one statement in the
 * WeightSimulation namespace, with the domain as the parameter object. Reads return the mapped
 * rows cast to ArrayList. The insert, delete and clear writes discard whatever the template
 * returns. The one multi-row write, updateWeightSimulation, wraps its loop in a
 * SqlMapClientCallback that starts and then executes a batch on the callback's executor.
 */
package com.evratia.rmi.dao.ship;

import com.evratia.rmi.domain.ship.WeightSimulationDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class WeightSimulationDaoImpl extends SqlMapClientDaoSupport implements WeightSimulationDao {

	public ArrayList<WeightSimulationDomain> getListCll_weightSimulation(WeightSimulationDomain domain) throws DataAccessException {
		return (ArrayList<WeightSimulationDomain>) getSqlMapClientTemplate().queryForList("WeightSimulation.selectCll_weightSimulation", domain);
	}
	
	public ArrayList<WeightSimulationDomain> getListMovins_weightSimulation(WeightSimulationDomain domain) throws DataAccessException {
		return (ArrayList<WeightSimulationDomain>) getSqlMapClientTemplate().queryForList("WeightSimulation.selectShipMovins_weightSimulation", domain);
	}
	
	/**
	 * Each domain in the list is changed in place: its tag is overwritten with terminalID before
	 * its update, so the caller's objects still carry the terminal ID afterward. An empty list
	 * runs no update and only starts and executes an empty batch.
	 */
	public void updateWeightSimulation(final ArrayList<WeightSimulationDomain> arrayList, final String terminalID) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback(){
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				WeightSimulationDomain weightSimulationDomain;
				
				excutor.startBatch();
				for(int i=0; i<arrayList.size(); i++){
					weightSimulationDomain = arrayList.get(i);
					// The tag is set on each row before its update call, so the statement receives
					// the terminal ID together with the rest of that row's values.
					weightSimulationDomain.setTag(terminalID);
					
					getSqlMapClientTemplate().update("WeightSimulation.updateWeightSimulation", weightSimulationDomain);
				}
				excutor.executeBatch();
				// Returning null satisfies the callback's Object return type; the enclosing method
				// is void, so nothing reads this value.
				return null;
			}
		});
	}
	
	public ArrayList<WeightSimulationDomain> getResultOfWeightSimulation(WeightSimulationDomain domain) throws DataAccessException {
		return (ArrayList<WeightSimulationDomain>) getSqlMapClientTemplate().queryForList("WeightSimulation.selectResult_weightSimulation", domain);
	}
	
	public ArrayList<WeightSimulationDomain> getHCLimit(WeightSimulationDomain domain) throws DataAccessException {
		return (ArrayList<WeightSimulationDomain>) getSqlMapClientTemplate().queryForList("WeightSimulation.selectHCLimit", domain);
	}

	public ArrayList<WeightSimulationDomain> getHCWrong(WeightSimulationDomain domain) throws DataAccessException {
		return (ArrayList<WeightSimulationDomain>) getSqlMapClientTemplate().queryForList("WeightSimulation.selectHCWrong", domain);
	}

	public void insertHCLimit(WeightSimulationDomain domain) throws DataAccessException {
		getSqlMapClientTemplate().insert("WeightSimulation.insertHCLimit", domain);
	}

	public void deleteHCLimit(WeightSimulationDomain domain) throws DataAccessException {
		getSqlMapClientTemplate().delete("WeightSimulation.deleteHCLimit", domain);
	}
	
	/**
	 * Unlike the other methods, this one declares no DataAccessException, though the template can
	 * still throw it.
	 */
	public void clearWeightSimulation(WeightSimulationDomain domain){
		getSqlMapClientTemplate().update("WeightSimulation.clearWeightSimulation", domain);
	}
	
}
