/*
 * Vendor service over VendorDao that covers vendors, their addresses and the cost centers linked
 * to each vendor. Reads and single-address writes go straight to the DAO. Writes that touch
 * several tables (vendor insert, update and delete, and cost-center replacement) each take a
 * status from TransactionHandlerImpl.getStatus on txManager, commit after the last DAO call, and
 * on any exception roll back and rethrow. Both setters must therefore have run before those
 * methods are used.
 */
package com.evratia.mr.service;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.mr.dao.VendorDao;
import com.evratia.mr.domain.AddressDomain;
import com.evratia.mr.domain.VendorDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class VendorImpl implements VendorService{
	private VendorDao vendorDao;
	/**
	 * Shared by every transactional method; each call commits or rolls back the status it obtained
	 * at its own start.
	 */
	private DataSourceTransactionManager txManager;
	
	public void setVendorDao(VendorDao vendorDao) {
		this.vendorDao = vendorDao;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

    /**
     * Description : getListVendor
     *
     * @return ArrayList
     */
	public ArrayList<HashMap> getListVendor() {
		return vendorDao.getListVendor();
	}

    /**
     * Description : getVendor
     *
     * @param vendorNo
     * @return VendorDomain
     */
	public VendorDomain getVendor(String vendorNo) {
		return vendorDao.getVendor(vendorNo);
	}

    /**
     * Description : insertVendor
     *
     * @param vendor
     * @param address
     * @param costCenterArr
     */
	public void insertVendor(VendorDomain vendor, AddressDomain address, ArrayList<HashMap> costCenterArr) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			vendorDao.insertVendor(vendor);
			vendorDao.insertAddress(address);
			// Cost-center links are cleared for the vendor number before costCenterArr is
			// inserted, so the array becomes the vendor's complete link set and is not added to
			// existing links.
			vendorDao.deleteVendorCostCenter(vendor.getVendorNo());
			vendorDao.insertVendorCostCenter(costCenterArr);
			txManager.commit(transStatus);
		} catch(Exception e) {
			txManager.rollback(transStatus);
			// Unchecked exceptions are rethrown unchanged and checked ones are wrapped in
			// RuntimeException, so callers need no throws clause; the rollback has already run by
			// then.
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
	}

    /**
     * Description : updateVendor
     *
     * @param vendor
     * @param address
     * @param costCenterArr
     */
	public void updateVendor(VendorDomain vendor, AddressDomain address, ArrayList<HashMap> costCenterArr) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			vendorDao.updateVendor(vendor);
			// Updates the address from the given object, then replaces the cost-center links in
			// the same way insertVendor does.
			vendorDao.updateAddress(address);
			vendorDao.deleteVendorCostCenter(vendor.getVendorNo());
			vendorDao.insertVendorCostCenter(costCenterArr);
			txManager.commit(transStatus);
		} catch(Exception e) {
			txManager.rollback(transStatus);
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
	}

    /**
     * Description : deleteVendor
     *
     * @param vendor
     */
	public void deleteVendor(VendorDomain vendor) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			// Address and cost-center rows keyed by the vendor number are removed before the
			// vendor row, and all three deletes commit together or not at all.
			vendorDao.deleteAddressByVendor(vendor.getVendorNo());
			vendorDao.deleteVendorCostCenter(vendor.getVendorNo());
			vendorDao.deleteVendor(vendor);
			txManager.commit(transStatus);
		} catch(Exception e) {
			txManager.rollback(transStatus);
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
	}

    /**
     * Description : getListAddress
     *
     * @param vendorNo
     * @return ArrayList
     */
	public ArrayList<AddressDomain> getListAddress(String vendorNo) {
		return vendorDao.getListAddress(vendorNo);
	}

    /**
     * Description : getAddress
     *
     * @param map
     * @return AddressDomain
     */
	public AddressDomain getAddress(HashMap map) {
		return vendorDao.getAddress(map);
	}

    /**
     * Description : getNextAddrNo
     *
     * @param vendorNo
     * @return Integer
     */
	public Integer getNextAddrNo(String vendorNo) {
		return vendorDao.getNextAddrNo(vendorNo);
	}

    /**
     * Description : insertAddress
     *
     * @param address
     */
	public void insertAddress(AddressDomain address) {
		// Runs as a single DAO call with no explicit transaction, unlike the vendor-level writes.
		vendorDao.insertAddress(address);
	}

    /**
     * Description : updateAddress
     *
     * @param address
     */
	public void updateAddress(AddressDomain address) {
		vendorDao.updateAddress(address);
	}

    /**
     * Description : deleteAddress
     *
     * @param address
     */
	public void deleteAddress(AddressDomain address) {
		vendorDao.deleteAddress(address);
	}

    /**
     * Description : getAddressCombo
     *
     * @param vendorNo
     * @return ArrayList
     */
	public ArrayList<HashMap> getAddressCombo(String vendorNo) {
		return vendorDao.getAddressCombo(vendorNo);
	}

    /**
     * Description : getListVendorCostCenter
     *
     * @param vendorNo
     * @return ArrayList
     */
	public ArrayList<HashMap> getListVendorCostCenter(String vendorNo) {
		return vendorDao.getListVendorCostCenter(vendorNo);
	}

    /**
     * Description : updateVendorCostCenter
     *
     * @param vendorNo
     * @param mapArr
     */
	public void updateVendorCostCenter(String vendorNo, ArrayList<HashMap> mapArr) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			// Delete and insert share one transaction, so if the insert fails the rollback brings
			// the deleted links back.
			vendorDao.deleteVendorCostCenter(vendorNo);
			vendorDao.insertVendorCostCenter(mapArr);
			txManager.commit(transStatus);
		} catch(Exception e) {
			txManager.rollback(transStatus);
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
	}
}
