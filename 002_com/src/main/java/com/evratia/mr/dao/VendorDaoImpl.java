/*
 * Implements VendorDao by sending each call to a named iBATIS mapped statement through Spring's
 * SqlMapClientTemplate. The template is available once a SqlMapClient is set on the inherited
 * SqlMapClientDaoSupport. Reads use queryForList or queryForObject, and writes use insert, update
 * or delete. The template turns SQLException into Spring's unchecked DataAccessException. The list
 * overloads of insertAddress and insertVendorCostCenter wrap their loop in one template callback
 * that starts and executes a batch on the supplied executor. The class has no fields of its own.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.AddressDomain;
import com.evratia.mr.domain.VendorDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class VendorDaoImpl extends SqlMapClientDaoSupport implements VendorDao {


	/**
	 * Unchecked cast: queryForList returns a List, and casting it to ArrayList throws
	 * ClassCastException if the runtime list is another List type.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> getListVendor() throws DataAccessException {
		return (ArrayList<HashMap>) getSqlMapClientTemplate()
		.queryForList("selectListVendor");
	}

	/**
	 * queryForObject returns null when no row matches and throws if the statement yields more than
	 * one row.
	 */
	public VendorDomain getVendor(String venId) throws DataAccessException {
		return (VendorDomain) getSqlMapClientTemplate().queryForObject(
				"selectVendor", venId);
	}

	public void insertVendor(VendorDomain venDto) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertVendor", venDto);
	}

	public void updateVendor(VendorDomain venDto) throws DataAccessException {
		getSqlMapClientTemplate().update("updateVendor", venDto);
	}

	public void deleteVendor(VendorDomain venDto) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteVendor", venDto);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<AddressDomain> getListAddress() throws DataAccessException {
		return (ArrayList<AddressDomain>) getSqlMapClientTemplate().queryForList("selectAddress", null);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> getAddressCombo(String venId) throws DataAccessException {
		return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList("selectAddressCombo", venId);
	}

	/**
	 * The map is passed unchanged as the parameter object of the 'selectAddress' statement.
	 */
	public AddressDomain getAddress(HashMap map) throws DataAccessException {
		return (AddressDomain) getSqlMapClientTemplate().queryForObject(
				"selectAddress", map);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<AddressDomain> getListAddress(String venId) throws DataAccessException {
		return (ArrayList<AddressDomain>) getSqlMapClientTemplate().queryForList("selectListAddress", venId);
	}

	/**
	 * The Integer comes straight from the statement, so a caller that unboxes it to int gets a
	 * NullPointerException when no row is returned.
	 */
	public Integer getNextAddrNo(String venId) throws DataAccessException {
		return (Integer) getSqlMapClientTemplate().queryForObject(
				"selectNextAddrNo", venId);
	}

	public void insertAddress(AddressDomain addr) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertAddress", addr);
	}
	
	public void insertAddress(final ArrayList<AddressDomain> addrArr) throws DataAccessException {
		// The callback runs once per call. startBatch must come before the loop and executeBatch
		// after it. With an empty list, an empty batch is started and executed.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			  public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				  excutor.startBatch();
				  // each row is inserted through the single-address method
			      for (AddressDomain addr : addrArr) {
			    	  insertAddress(addr);
			      }
			      excutor.executeBatch();
			      // This void method does not use the callback result, so null is returned.
			      return null;
			    }
			});
	}

	public void updateAddress(AddressDomain addr) throws DataAccessException {
		getSqlMapClientTemplate().update("updateAddress", addr);
	}

	public void deleteAddress(AddressDomain addr) throws DataAccessException {
		getSqlMapClientTemplate().update("deleteAddress", addr);
	}

	public void deleteAddressByVendor(String venId) throws DataAccessException {
		getSqlMapClientTemplate().update("deleteAddressByVendor", venId);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> getListVendorCostCenter(String venId)
			throws DataAccessException {
		return (ArrayList<HashMap>) getSqlMapClientTemplate().queryForList(
				"selectVendCostCenter", venId);
	}

	public void insertVendorCostCenter(HashMap vendCostCenter)
			throws DataAccessException {
		getSqlMapClientTemplate().insert("insertVendCostCenter", vendCostCenter);
	}

	public void insertVendorCostCenter(
			final ArrayList<HashMap> vendCostCenterArr)throws DataAccessException {
		// Same batch pattern as the address overload: each map goes through the single-map
		// insertVendorCostCenter, between startBatch and executeBatch.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			  public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				  excutor.startBatch();
			      for (HashMap vendCostCenter : vendCostCenterArr) {
			    	  insertVendorCostCenter(vendCostCenter);
			      }
			      excutor.executeBatch();
			      return null;
			    }
			});
	}

	public void deleteVendorCostCenter(String venId)
			throws DataAccessException {
		getSqlMapClientTemplate().update("deleteVendCostCenter", venId);
	}


}
