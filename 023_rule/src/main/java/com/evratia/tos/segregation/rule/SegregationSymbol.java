package com.evratia.tos.segregation.rule;

import java.io.Serializable;
import java.util.Date;

/**
 * <PRE>
 * Segregation Symbol VO
 * </PRE>
 */
public class SegregationSymbol implements Serializable {

	/**
	 * serialVersion UID
	 */
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * The symbol.
	 */
	private String symbol;
	
	/**
	 * The bayValueOT
	 */
	private String bayValueOT;
	
	/**
	 * The rowValueOT
	 */
	private String rowValueOT;
	
	/**
	 * The bayValueGE
	 */
	private String bayValueGE;
	
	/**
	 * The rowValueGE
	 */
	private String rowValueGE;
	
	/**
	 * The bayValueOTHR
	 */
	private String bayValueOTHR;
	
	/**
	 * The rowValueOTHR
	 */
	private String rowValueOTHR;
	
	/**
	 * The creUser.
	 */
	private String creUser;
	
	/**
	 * The creTs
	 */
	private Date creTs;
	
	/**
	 * The updUser
	 */
	private String updUser;
	
	/**
	 * the updTs
	 */
	private Date updTs;

	/**
	 * @return the symbol
	 */
	public String getSymbol() {
		// Each symbol carries three bay/row pairs with the suffixes OT, GE and OTHR. All six are
		// kept as strings with no parsing or range check. Callers that need numbers must convert
		// them and handle null or non-numeric text.
		return symbol;
	}

	/**
	 * @param symbol the symbol to set
	 */
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	/**
	 * @return the bayValueOT
	 */
	public String getBayValueOT() {
		return bayValueOT;
	}

	/**
	 * @param bayValueOT the bayValueOT to set
	 */
	public void setBayValueOT(String bayValueOT) {
		this.bayValueOT = bayValueOT;
	}

	/**
	 * @return the rowValueOT
	 */
	public String getRowValueOT() {
		return rowValueOT;
	}

	/**
	 * @param rowValueOT the rowValueOT to set
	 */
	public void setRowValueOT(String rowValueOT) {
		this.rowValueOT = rowValueOT;
	}

	/**
	 * @return the bayValueGE
	 */
	public String getBayValueGE() {
		return bayValueGE;
	}

	/**
	 * @param bayValueGE the bayValueGE to set
	 */
	public void setBayValueGE(String bayValueGE) {
		this.bayValueGE = bayValueGE;
	}

	/**
	 * @return the rowValueGE
	 */
	public String getRowValueGE() {
		return rowValueGE;
	}

	/**
	 * @param rowValueGE the rowValueGE to set
	 */
	public void setRowValueGE(String rowValueGE) {
		this.rowValueGE = rowValueGE;
	}

	/**
	 * @return the bayValueOTHR
	 */
	public String getBayValueOTHR() {
		return bayValueOTHR;
	}

	/**
	 * @param bayValueOTHR the bayValueOTHR to set
	 */
	public void setBayValueOTHR(String bayValueOTHR) {
		this.bayValueOTHR = bayValueOTHR;
	}

	/**
	 * @return the rowValueOTHR
	 */
	public String getRowValueOTHR() {
		return rowValueOTHR;
	}

	/**
	 * @param rowValueOTHR the rowValueOTHR to set
	 */
	public void setRowValueOTHR(String rowValueOTHR) {
		this.rowValueOTHR = rowValueOTHR;
	}

	/**
	 * @return the creUser
	 */
	public String getCreUser() {
		return creUser;
	}

	/**
	 * @param creUser the creUser to set
	 */
	public void setCreUser(String creUser) {
		this.creUser = creUser;
	}

	/**
	 * @return the creTs
	 */
	public Date getCreTs() {
		// Returns the stored Date, not a copy. The same applies to setCreTs and the updTs
		// accessors, so callers share the instance.
		return creTs;
	}

	/**
	 * @param creTs the creTs to set
	 */
	public void setCreTs(Date creTs) {
		this.creTs = creTs;
	}

	/**
	 * @return the updUser
	 */
	public String getUpdUser() {
		return updUser;
	}

	/**
	 * @param updUser the updUser to set
	 */
	public void setUpdUser(String updUser) {
		this.updUser = updUser;
	}

	/**
	 * @return the updTs
	 */
	public Date getUpdTs() {
		return updTs;
	}

	/**
	 * @param updTs the updTs to set
	 */
	public void setUpdTs(Date updTs) {
		this.updTs = updTs;
	}

	@Override
	public String toString() {
		// Prints every field, including all six bay/row values, and null fields print as "null".
		// No equals or hashCode is defined, so lookups by symbol must compare getSymbol() rather
		// than the objects.
		return "SegregationSymbol [symbol=" + symbol + ", bayValueOT=" + bayValueOT
				+ ", rowValueOT=" + rowValueOT + ", bayValueGE=" + bayValueGE + ", rowValueGE=" + rowValueGE
				+ ", bayValueOTHR=" + bayValueOTHR + ", rowValueOTHR=" + rowValueOTHR + ", creUser=" + creUser
				+ ", creTs=" + creTs + ", updUser=" + updUser + ", updTs=" + updTs + "]";
	}
	
	
	
}
