/*
 * Maps private codes to UN codes for one partner. setCode adds pairs to the codes table, getCode
 * looks one up and returns null when it is absent, and newCodes starts a fresh table.
 */
package clt.oasis.server.code.model;

import clt.oasis.server.common.model.BaseObject;

import java.util.Hashtable;

public class EdiCode extends BaseObject {
	private String partner;
	/**
	 * Hashtable rejects null, so setCode throws if either code is null; a repeated private code
	 * replaces its earlier value.
	 */
	private Hashtable codes = new Hashtable();
	private String adjust;
	
	private String priv_code;
	private String un_code;
	
	public EdiCode() {
	}
	
	public void setPartner(String patner) {
		this.partner = patner;
	}		
	
	public String getPartner() {
		return this.partner;
	}
	
	public void setCode(String pvCode, String unCode) {
		codes.put(pvCode, unCode);
	}		
	
	public String getCode(String pvCode) {
		return (String)codes.get(pvCode);
	}
	
	public Hashtable getCodes() {
		return this.codes;
	}
	
	/**
	 * Replaces the table object, so a table fetched earlier through getCodes keeps the old pairs.
	 */
	public void newCodes() {
		this.codes = new Hashtable();
	}	
	
	public void setAdjust(String adjust) {
		this.adjust = adjust;
	}		
	
	public String getAdjust() {
		return this.adjust;
	}

	public String getPriv_code() {
		return priv_code;
	}

	public void setPriv_code(String priv_code) {
		this.priv_code = priv_code;
	}

	public String getUn_code() {
		return un_code;
	}

	public void setUn_code(String un_code) {
		this.un_code = un_code;
	}	
	
}
