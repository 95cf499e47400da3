/*
 * Bean of four string properties for one vendor address, moved to and from the mapped statements
 * through its getters and setters.
 */
package com.evratia.mr.domain;

import java.io.Serializable;

/**
 * An address of a vendor (its number in addrNo), as its DAO statements read and write it.
 */
public class AddressDomain implements Serializable {
	private String vendorNo;
	/**
	 * Kept as a string beside vendorNo; nothing here enforces that it is unique.
	 */
	private String addrNo;
	private String address;
	private String phone;

	public String getVendorNo() {
		return vendorNo;
	}

	public void setVendorNo(String vendorNo) {
		this.vendorNo = vendorNo;
	}

	public String getAddrNo() {
		return addrNo;
	}

	public void setAddrNo(String addrNo) {
		this.addrNo = addrNo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
