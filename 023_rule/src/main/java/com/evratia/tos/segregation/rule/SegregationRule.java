package com.evratia.tos.segregation.rule;

import java.io.Serializable;
import java.util.Date;

/**
 * <PRE>
 * Segregation Rule VO
 * </PRE>
 */
public class SegregationRule implements Serializable {

	/**
	 * serialVersion UID
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The rowImdg.
	 */
	private String rowImdg;
	
	/**
	 * The colImdg
	 */
	private String colImdg;
	
	/**
	 * The symbol
	 */
	private String symbol;
	
	/**
	 * The creUser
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
	 * @return the rowImdg
	 */
	public String getRowImdg() {
		// Each instance pairs one rowImdg and one colImdg with a symbol. The pair is neither
		// ordered nor checked here, so swapped values give a different object.
		return rowImdg;
	}
	
	/**
	 * @param rowImdg the rowImdg to set
	 */
	public void setRowImdg(String rowImdg) {
		this.rowImdg = rowImdg;
	}
	
	/**
	 * @return the colImdg
	 */
	public String getColImdg() {
		return colImdg;
	}
	
	/**
	 * @param colImdg the colImdg to set
	 */
	public void setColImdg(String colImdg) {
		this.colImdg = colImdg;
	}
	
	/**
	 * @return the symbol
	 */
	public String getSymbol() {
		return symbol;
	}
	
	/**
	 * @param symbol the symbol to set
	 */
	public void setSymbol(String symbol) {
		this.symbol = symbol;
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
		// Returns the stored Date, not a copy. The same holds for setCreTs and the updTs
		// accessors.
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
		// Lists every field, and null fields print as "null". No equals or hashCode is defined, so
		// instances compare by identity.
		return "SegregationRule ["
				+ "rowImdg=" + rowImdg 
				+ ", colImdg=" + colImdg 
				+ ", symbol=" + symbol 
				+ ", creUser=" + creUser 
				+ ", creTs=" + creTs 
				+ ", updUser=" + updUser 
				+", updTs=" + updTs + "]";
	}
}
