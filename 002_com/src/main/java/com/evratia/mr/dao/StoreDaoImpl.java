/*
 * Implements store group, store room and cost-center link access on the Spring iBATIS template,
 * each method running one named mapped statement. Room assignment per cost center is read through
 * two statements, one for assigned and one for unassigned rooms, both keyed by cost-center number.
 * Links are written as untyped maps. The list overload opens a batch in a template callback, calls
 * the single-map insert for each map in order, and executes the batch. Links are removed either by
 * a map or by cost-center number.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.StoreGroupDomain;
import com.evratia.mr.domain.StoreRoomDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class StoreDaoImpl extends SqlMapClientDaoSupport implements StoreDao {

	@Override
	public ArrayList<StoreGroupDomain> getListStoreGroup() throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectListStoreGroup",null);
	}

	@Override
	public ArrayList<HashMap> getStoreGroupCombo() throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectStoreGroupCombo",null);
	}
	
	@Override
	public StoreGroupDomain getStoreGroup(StoreGroupDomain inoutStoreGroupDomain) throws DataAccessException {
		// The argument is the statement parameter; the template returns null when no group row
		// matches.
		return (StoreGroupDomain)getSqlMapClientTemplate().queryForObject("selectStoreGroup",inoutStoreGroupDomain);
	}

	@Override
	public void insertStoreGroup(StoreGroupDomain storeGroupDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertStoreGroup",storeGroupDomain);
	}
	
	@Override
	public void updateStoreGroup(StoreGroupDomain storeGroupDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("updateStoreGroup",storeGroupDomain);
	}
	
	@Override
	public void deleteStoreGroup(StoreGroupDomain inoutStoreGroupDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteStoreGroup",inoutStoreGroupDomain);
	}

	@Override
	public ArrayList<StoreRoomDomain> getListStoreRoom() throws DataAccessException {
		// Runs without a parameter; the cast holds only if the template returns an ArrayList.
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectListStoreRoom",null);
	}

	@Override
	public void insertStoreRoom(StoreRoomDomain storeRoomDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertStoreRoom",storeRoomDomain);
	}

	@Override
	public void updateStoreRoom(StoreRoomDomain storeRoomDomain) throws DataAccessException { 
		getSqlMapClientTemplate().update("updateStoreRoom",storeRoomDomain);
	}

	@Override
	public void deleteStoreRoom(StoreRoomDomain storeRoomDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteStoreRoom",storeRoomDomain);
	}
	
	@Override
	public ArrayList<StoreRoomDomain> getListAssignedStoreRoom(String costCenterNo) throws DataAccessException {
		// Both room queries take the same cost-center number; an unknown number yields an empty
		// list, not null.
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectListAssignedStoreRoom", costCenterNo);
	}
	
	@Override
	public ArrayList<StoreRoomDomain> getListUnassignedStoreRoom(String costCenterNo) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectListUnassignedStoreRoom", costCenterNo);
	}
	
	@Override
	public void insertCostCenterStoreRoom(HashMap storeRoom) throws DataAccessException {
		// The map keys must match the properties the insertCostCenterStoreRoom statement reads.
		getSqlMapClientTemplate().insert("insertCostCenterStoreRoom",storeRoom);
	}
	
	@Override
	public void insertCostCenterStoreRoom(final ArrayList<HashMap> storeRoomArr) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
		    @Override
		    public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
		        // With an empty list, the batch opens and executes with nothing added; a null list
		        // throws NullPointerException in the loop.
		        excutor.startBatch();
		        for(HashMap storeRoom : storeRoomArr) {
		        	// Each map is written through the single-map overload, in list order.
		        	insertCostCenterStoreRoom(storeRoom);
		        }
		        excutor.executeBatch();
		        return null;
		    }
		});		
	}
	
	public void deleteCostCenterStoreRoom(HashMap storeRoom) throws DataAccessException {
		// Uses deleteCostCenterStoreRoom with the map as parameter, so the rows removed depend on
		// the keys the map holds.
		getSqlMapClientTemplate().delete("deleteCostCenterStoreRoom",storeRoom);
	}
	
	public void deleteCostCenterStoreRoom(String costCenterNo) throws DataAccessException {
		// Runs a separate statement, deleteStoreRoomByCostCenter, which removes whatever rows it
		// matches for the cost-center number.
		getSqlMapClientTemplate().delete("deleteStoreRoomByCostCenter",costCenterNo);
	}
}
