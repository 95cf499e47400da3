/*
 * Holds one row that ties a hazaCode and imdg pair to a symbol, along with the users and
 * timestamps of creation and last update. It is a mutable Serializable bean whose accessors pass
 * values straight through, so a Date handed to a setter is the same object a getter later returns,
 * and any holder can change it.
 */
package com.evratia.tos.unno.detail;

import java.io.Serializable;
import java.util.Date;

public class OverrideRule implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String hazaCode;
	private String imdg;
	private String symbol;
	private String creUser;
	private Date creTs;
	private String updUser;
	private Date updTs;
	
	public String getHazaCode() {
		return hazaCode;
	}
	public void setHazaCode(String hazaCode) {
		this.hazaCode = hazaCode;
	}
	public String getImdg() {
		return imdg;
	}
	public void setImdg(String imdg) {
		this.imdg = imdg;
	}
	public String getSymbol() {
		return symbol;
	}
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	public String getCreUser() {
		return creUser;
	}
	public void setCreUser(String creUser) {
		this.creUser = creUser;
	}
	public Date getCreTs() {
		return creTs;
	}
	public void setCreTs(Date creTs) {
		this.creTs = creTs;
	}
	public String getUpdUser() {
		return updUser;
	}
	public void setUpdUser(String updUser) {
		this.updUser = updUser;
	}
	public Date getUpdTs() {
		return updTs;
	}
	public void setUpdTs(Date updTs) {
		this.updTs = updTs;
	}
	/**
	 * Prints every field in declaration order, and a null field appears as the text null.
	 */
	@Override
	public String toString() {
		return "OverrideRule [hazaCode=" + hazaCode + ", imdg=" + imdg
				+ ", symbol=" + symbol + ", creUser=" + creUser + ", creTs="
				+ creTs + ", updUser=" + updUser + ", updTs=" + updTs + "]";
	}
	
	
	
}
