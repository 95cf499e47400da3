/*
 * Bundles an equipment identifier, a message, its parameter and a status as four independent
 * String properties with plain accessors; nothing validates or links them, and unset values read
 * as null.
 */
package com.evratia.rmi.domain.tlc;

import java.io.Serializable;

public class MessageManualDomain implements Serializable { 
	
	private String equip;
	private String msg;
	private String param;
	private String status;
	
	public String getEquip() {
		return equip;
	}
	public String getMsg() {
		return msg;
	}
	public String getParam() {
		return param;
	}
	public String getStatus() {
		return status;
	}
	public void setEquip(String equip) {
		this.equip = equip;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setParam(String param) {
		this.param = param;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
}
