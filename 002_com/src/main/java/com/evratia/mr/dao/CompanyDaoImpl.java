/*
 * Implements CompanyDao on Spring's SqlMapClientTemplate, with each method naming one iBATIS
 * mapped statement and passing its argument as the parameter object. The list overloads for cost
 * centers start a batch on the callback's executor, run the single-row method for each element and
 * then execute the batch. Spring translates SQL failures into DataAccessException.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.CompanyCostCenterDomain;
import com.evratia.mr.domain.CompanyDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CompanyDaoImpl extends SqlMapClientDaoSupport implements CompanyDao {

	/* (non-Javadoc)
	 * @see com.evratia.mr.dao.CompanyDao#getListCompany()
	 */
	@Override
	public ArrayList<CompanyDomain> getListCompany() throws DataAccessException {
		// Passes null as the parameter object, so the statement runs without input.
		return (ArrayList<CompanyDomain>) getSqlMapClientTemplate().queryForList("selectListCompany", null);
	}

	/* (non-Javadoc)
	 * @see com.evratia.mr.dao.CompanyDao#getCompany(com.evratia.mr.domain.CompanyDomain)
	 */
	@Override
	public CompanyDomain getCompany(CompanyDomain companyDomain) throws DataAccessException {
		// Returns null when no row matches the given CompanyDomain.
		return (CompanyDomain) getSqlMapClientTemplate().queryForObject("selectCompany", companyDomain);
	}

	/* (non-Javadoc)
	 * @see com.evratia.mr.dao.CompanyDao#insertCompany(com.evratia.mr.domain.CompanyDomain)
	 */
	@Override
	public void insertCompany(CompanyDomain companyDomain) throws DataAccessException {
		// The object returned by insert, such as a generated key, is discarded, as it is in the
		// other write methods.
		getSqlMapClientTemplate().insert("insertCompany", companyDomain);
	}

	/* (non-Javadoc)
	 * @see com.evratia.mr.dao.CompanyDao#updateCompany(com.evratia.mr.domain.CompanyDomain)
	 */
	@Override
	public void updateCompany(CompanyDomain companyDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("updateCompany", companyDomain);
	}

	@Override
	public void deleteCompany(CompanyDomain companyDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteCompany", companyDomain);
	}

	@Override
	public void insertCostCenter(CompanyCostCenterDomain companyCostCenterDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertCompanyCostCenter", companyCostCenterDomain);

	}

	/* (non-Javadoc)
	 * @see com.evratia.mr.dao.CompanyDao#insertCostCenter(java.util.ArrayList)
	 */
	@Override
	public void insertCostCenter(final ArrayList<CompanyCostCenterDomain> companyCenter) throws DataAccessException {
		getSqlMapClientTemplate().execute(
				new SqlMapClientCallback() {
					public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
						// startBatch runs before the loop and executeBatch runs once after it; an
						// empty list still starts and executes an empty batch.
						excutor.startBatch();
						for(CompanyCostCenterDomain companyCostCenterDomain : companyCenter) {
							// Each element goes through the single-row insertCostCenter above,
							// that is through getSqlMapClientTemplate() and the
							// insertCompanyCostCenter statement, not through the excutor argument.
							insertCostCenter(companyCostCenterDomain);
						}
						excutor.executeBatch();

						// The callback's result is not used, because the method returns void.
						return null;
					}
				}
		);

	}

	@Override
	public void deleteCostCenter(CompanyCostCenterDomain companyCostCenterDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteCompanyCostCenter", companyCostCenterDomain);

	}

	/* (non-Javadoc)
	 * @see com.evratia.mr.dao.CompanyDao#deleteCostCenter(java.util.ArrayList)
	 */
	@Override
	public void deleteCostCenter(final ArrayList<CompanyCostCenterDomain> companyCenter) throws DataAccessException {
		getSqlMapClientTemplate().execute(
				new SqlMapClientCallback() {
					public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
						excutor.startBatch();
						for(CompanyCostCenterDomain companyCostCenterDomain : companyCenter) {
							// Follows the same pattern as the batched insert: each element runs
							// deleteCompanyCostCenter through the single-row deleteCostCenter.
							deleteCostCenter(companyCostCenterDomain);
						}
						excutor.executeBatch();

						return null;
					}
				}
		);

	}

}
