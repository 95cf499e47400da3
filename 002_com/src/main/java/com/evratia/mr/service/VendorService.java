/*
 * Contract for vendor records, their numbered addresses and their cost-center links; VendorImpl
 * implements it over VendorDao.
 */
package com.evratia.mr.service;

import com.evratia.mr.domain.AddressDomain;
import com.evratia.mr.domain.VendorDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface VendorService {
	public ArrayList<HashMap> getListVendor();
	public VendorDomain getVendor(String vendorNo);
	/**
	 * costCenterArr replaces the vendor's whole cost-center set, and VendorImpl writes the vendor,
	 * the address and the links in one transaction.
	 */
	public void insertVendor(VendorDomain vendor, AddressDomain address, ArrayList<HashMap> costCenterArr);
	public void updateVendor(VendorDomain vendor, AddressDomain address, ArrayList<HashMap> costCenterArr);
	public void deleteVendor(VendorDomain vendor);
	public ArrayList<AddressDomain> getListAddress(String vendorNo);
	public AddressDomain getAddress(HashMap map);
	public Integer getNextAddrNo(String vendorNo);
	public void insertAddress(AddressDomain address);
	public void updateAddress(AddressDomain address);
	public void deleteAddress(AddressDomain address);
	public ArrayList<HashMap> getAddressCombo(String vendorNo);
	public ArrayList<HashMap> getListVendorCostCenter(String vendorNo);
	/**
	 * Uses the same replace-all rule for cost-center links, without touching the vendor or its
	 * addresses.
	 */
	public void updateVendorCostCenter(String vendorNo, ArrayList<HashMap> mapArr);
}
