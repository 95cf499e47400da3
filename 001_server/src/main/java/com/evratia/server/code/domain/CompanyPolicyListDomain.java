/*
 * Holds four read-only strings that start empty and are filled only by direct field writes.
 * imdgListCtnt and unnoListCtnt are each kept as one string; nothing here splits them into a list.
 */
package com.evratia.server.code.domain;

import java.io.Serializable;

public class CompanyPolicyListDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String oprCd = "";
	private String imdgListCtnt = "";
	private String unnoListCtnt = "";
	/**
	 * The flag is a String rather than a boolean, returned exactly as stored.
	 */
	private String chkThruCntrFlg = "";

	public String getOprCd() {
		return oprCd;
	}

	public String getImdgListCtnt() {
		return imdgListCtnt;
	}

	public String getUnnoListCtnt() {
		return unnoListCtnt;
	}

	public String getChkThruCntrFlg() {
		return chkThruCntrFlg;
	}
}
