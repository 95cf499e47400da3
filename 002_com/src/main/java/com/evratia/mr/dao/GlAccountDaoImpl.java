/*
 * Implements the GL account contract by passing each call straight to one named mapped statement
 * through the Spring-managed iBATIS template, so the SQL and its parameter handling live in the
 * statement mappings. Reads cast the template's list or object result to the declared type, and
 * writes return nothing. The three list overloads run inside a template callback. The callback
 * opens a batch on its executor, calls the matching single-row method once for each element in
 * list order, then executes the batch. Database errors reach callers as Spring's unchecked
 * DataAccessException.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.GlAccountCostCenterDomain;
import com.evratia.mr.domain.GlAccountDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * A SqlMapClient must be set on the support base class before any method runs, since
 * getSqlMapClientTemplate() is built on it.
 */
public class GlAccountDaoImpl extends SqlMapClientDaoSupport implements GlAccountDao {

	@Override
	public ArrayList<GlAccountDomain> getListGlAccount() throws DataAccessException {
		// The raw cast succeeds only when the template returns an ArrayList; row types come from
		// the statement's result mapping and are not checked here.
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectListGlAccount");
	}
	
	public ArrayList<HashMap> getGlAccountDetailType(String accountNo) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectGlAccountDetailType",accountNo);
	}
	
	@Override
	public GlAccountDomain getGlAccount(GlAccountDomain glAccountDomain) throws DataAccessException {
		// The argument is the statement parameter; the template yields null when no row matches.
		return (GlAccountDomain)getSqlMapClientTemplate().queryForObject("selectGlAccount",glAccountDomain);
	}
	
	@Override
	public void insertGlAccount(GlAccountDomain glAccountDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertGlAccount",glAccountDomain);
	}

	@Override
	public void updateGlAccount(GlAccountDomain glAccountDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("updateGlAccount",glAccountDomain);
	}
	
	@Override
	public void deleteGlAccount(GlAccountDomain glAccountDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteGlAccount",glAccountDomain);
	}

	@Override
	public void insertCostCenter(GlAccountCostCenterDomain glAccountCostCenterDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertGlAccountCostCenter", glAccountCostCenterDomain);
	}
	
	@Override
	public void insertCostCenter(final ArrayList<GlAccountCostCenterDomain> costCenterArr) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
		    @Override
		    public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
		        // With an empty list, only startBatch and executeBatch run; a null list throws
		        // NullPointerException at the loop.
		        excutor.startBatch();
		        for(GlAccountCostCenterDomain glAccountCostCenterDomain : costCenterArr) {
		        	// Each link reaches the database through the single-row insertCostCenter
		        	// overload, in list order.
		        	insertCostCenter(glAccountCostCenterDomain);
		        }
		        excutor.executeBatch();
		        // The caller ignores the callback result, so null is enough.
		        return null;
		    }
		});		
	}
	
	@Override
	public void insertDetailType(HashMap detailTypeNo) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertGlAccountDetailType", detailTypeNo);
	}
	
	@Override
	public void insertDetailType(final ArrayList<HashMap> detailTypeNoArr) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
		    @Override
		    public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
		        // Same shape as the cost-center batch: an empty list adds nothing, and a null list
		        // fails in the loop.
		        excutor.startBatch();
		        for(HashMap detailTypeNo : detailTypeNoArr) {
		        	// Each map goes through the single-map insertDetailType overload and its
		        	// insertGlAccountDetailType statement.
		        	insertDetailType(detailTypeNo);
		        }
		        excutor.executeBatch();
		        return null;
		    }
		});		
	}
	
	@Override
	public void deleteDetailType(String accountNo) throws DataAccessException {
		// One call removes every detail-type row that the statement matches for this account
		// number.
		getSqlMapClientTemplate().delete("deleteGlAccountDetailType", accountNo);
	}
	
	@Override
	public void deleteCostCenter(GlAccountCostCenterDomain glAccountCostCenterDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteGlAccountCostCenter", glAccountCostCenterDomain);
	}

	@Override
	public void deleteCostCenter(final ArrayList<GlAccountCostCenterDomain> costCenterArr) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
		    @Override
		    public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
		        excutor.startBatch();
		        for(GlAccountCostCenterDomain glAccountCostCenterDomain : costCenterArr) {
		        	// Each link is removed through the single-row deleteCostCenter overload, in
		        	// list order.
		        	deleteCostCenter(glAccountCostCenterDomain);
		        }
		        excutor.executeBatch();
		        return null;
		    }
		});		
	}

	@Override
	public ArrayList<HashMap> getGlAccountCombo() throws DataAccessException {
		// A null parameter runs the statement with no values bound, just like the one-argument
		// form.
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectGlAccountCombo", null);
	}

	@Override
	public ArrayList<HashMap> getGlAccountByCostCenterCombo(
			String costCenterNo) throws DataAccessException {
		// The cost-center number is the only statement parameter; an unmatched number gives an
		// empty list rather than null.
		return (ArrayList)getSqlMapClientTemplate().queryForList("selectGlAccountByCostCenterCombo", costCenterNo);
	}
}
