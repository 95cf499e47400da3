/*
 * Declares vendor persistence operations in three groups: the vendor record, its addresses keyed
 * by vendor id, and its cost-center rows passed as raw maps. The single-row and list overloads of
 * insertAddress and insertVendorCostCenter let callers add one row or many.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.AddressDomain;
import com.evratia.mr.domain.VendorDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface VendorDao {
	public ArrayList<HashMap> getListVendor();

	public VendorDomain getVendor(String venId);

	public void insertVendor(VendorDomain venDto);

	public void updateVendor(VendorDomain venDto);

	public void deleteVendor(VendorDomain venDto);

	public ArrayList<HashMap> getAddressCombo(String venId);

	public AddressDomain getAddress(HashMap map);

	public ArrayList<AddressDomain> getListAddress(String venId);

	/**
	 * Returns a boxed Integer, so an implementation may return null when nothing is found.
	 */
	public Integer getNextAddrNo(String venId);

	public void insertAddress(AddressDomain addr);

	public void insertAddress(ArrayList<AddressDomain> addrArr);

	public void updateAddress(AddressDomain addr);

	public void deleteAddress(AddressDomain addr);

	public void deleteAddressByVendor(String venId);

	public ArrayList<HashMap> getListVendorCostCenter(String venId);

	public void insertVendorCostCenter(HashMap vendCostCenter);

	public void insertVendorCostCenter(
			ArrayList<HashMap> vendCostCenterArr);

	public void deleteVendorCostCenter(String venId);

}
