/*
 * Holds a code together with a table of item strings keyed by item code.
 */
package clt.oasis.server.code.model;

import clt.oasis.server.common.model.BaseObject;

import java.util.Hashtable;

public class Information extends BaseObject {
	private String code;
	private Hashtable item = new Hashtable();
	
	public Information() {
	}
	
	public void setCode(String code) {
		this.code = code;
	}		
	
	public String getCode() {
		return this.code;
	}
	
	public void setItem(String code, String item) {
		this.item.put(code, item);
	}		
	
	public Hashtable getItem() {
		return this.item;
	}	
	
	/**
	 * Calls toString on the lookup result, so a code with no entry throws NullPointerException
	 * instead of returning null.
	 */
	public String getItem(String code) {
		return this.item.get(code).toString();
	}	
}
