/*
 * Bean with one string property, the vendor number, null until set; AddressDomain carries a
 * property of the same name.
 */
package com.evratia.mr.domain;

import java.io.Serializable;

/**
 * Value object of the server, written from its callers: the properties they read and set.
 */
public class VendorDomain implements Serializable {
	private String vendorNo;

	public String getVendorNo() {
		return vendorNo;
	}

	public void setVendorNo(String vendorNo) {
		this.vendorNo = vendorNo;
	}
}
