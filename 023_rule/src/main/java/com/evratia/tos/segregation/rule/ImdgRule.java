/*
 * Holds one IMDG class and its segregation symbol as a mutable, serializable pair; the constructor
 * sets both, and the setters can replace either afterwards.
 */
package com.evratia.tos.segregation.rule;

import java.io.Serializable;

/**
 * <PRE>
 * IMDG 별 Segregation Symbol VO
 * </PRE>
 */
public class ImdgRule implements Serializable {

	/**
	 * serialVersion UID
	 */
	private static final long serialVersionUID = 1L;
	
	private String imdg;
	private String symbol;
	
	/**
	 * This is the only constructor, so every instance is built with both values; it stores null
	 * arguments without any check.
	 */
	public ImdgRule(String imdg, String symbol){
		this.imdg = imdg;
		this.symbol = symbol;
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

	@Override
	public String toString() {
		return "ImdgRule [imdg=" + imdg + ", symbol=" + symbol + "]";
	}
	
	
}
