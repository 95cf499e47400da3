/*
 * Implements the part-type contract on the Spring iBATIS template, mapping each method to one
 * named statement. Part-type create, update and delete pass the bare string as the statement
 * parameter. Field reads and updates go through PartTypeDomain. Each cost-center list overload
 * wraps a callback that opens a batch, runs the matching single-link method for each element in
 * order, and then executes the batch.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.PartTypeCostCenterDomain;
import com.evratia.mr.domain.PartTypeDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class PartTypeDaoImpl extends SqlMapClientDaoSupport implements PartTypeDao {

	@Override
	public ArrayList<PartTypeDomain> getListPartType() throws DataAccessException {
		// The null argument runs the statement unparameterised; the result must be an ArrayList
		// for the cast to hold.
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectListPartType", null);
	}

	@Override
	public PartTypeDomain getField(String partType) throws DataAccessException {
		// Looks up by the part-type string; null comes back when no row matches.
		return (PartTypeDomain)getSqlMapClientTemplate().queryForObject("selectPartTypeField", partType);
	}
	
	@Override
	public void updateField(PartTypeDomain partTypeDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("updatePartTypeField", partTypeDomain);		
	}
	
	@Override
	public void insertPartType(String partType) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertPartType", partType);		
	}
	
	@Override
	public void updatePartType(String partType) throws DataAccessException {
		// The statement receives nothing but the part-type string as its parameter.
		getSqlMapClientTemplate().update("updatePartType", partType);		
	}

	@Override
	public void deletePartType(String partType) throws DataAccessException {
		getSqlMapClientTemplate().delete("deletePartType", partType);
	}
	
	@Override
	public void insertCostCenter(PartTypeCostCenterDomain partTypeCostCenterDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertPartTypeCostCenter", partTypeCostCenterDomain);		
	}
	
	@Override
	public void insertCostCenter(final ArrayList<PartTypeCostCenterDomain> costCenterArr) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
		    @Override
		    public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
		        // An empty list still runs startBatch and executeBatch with nothing between them;
		        // a null list fails with NullPointerException in the loop.
		        excutor.startBatch();
		        for(PartTypeCostCenterDomain partTypeCostCenterDomain : costCenterArr) {
		        	// Each link is sent through the single-link insertCostCenter overload, in list
		        	// order.
		        	insertCostCenter(partTypeCostCenterDomain);
		        }
		        excutor.executeBatch();
		        return null;
		    }
		});		
	}
	
	@Override
	public void deleteCostCenter(PartTypeCostCenterDomain partTypeCostCenterDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("deletePartTypeCostCenter", partTypeCostCenterDomain);
	}
	
	@Override
	public void deleteCostCenter(final ArrayList<PartTypeCostCenterDomain> costCenterArr) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
		    @Override
		    public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
		        // An empty list adds nothing to the batch; a null list throws NullPointerException
		        // in the loop.
		        excutor.startBatch();
		        for(PartTypeCostCenterDomain partTypeCostCenterDomain : costCenterArr) {
		        	// Each link is removed through the single-link deleteCostCenter overload, in
		        	// list order.
		        	deleteCostCenter(partTypeCostCenterDomain);
		        }
		        excutor.executeBatch();
		        return null;
		    }
		});		
	}

	@Override
	public ArrayList<HashMap> getPartTypeCombo() throws DataAccessException {
		// Uses the one-argument form, which runs the statement without a parameter.
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectTypeCombo");
	}
}
