package com.evratia.client.define.common.model;

import java.util.ArrayList;

/**
 * TCG strings for one bay. The list starts empty and getTCGList() returns the list itself, so
 * callers fill it directly.
 */
public class StowageTCGModel {

	String bayNo;
	ArrayList<String> TCGlist;
	boolean isDeck;
	
	/**
	 * @param bayNum
	 */
	public StowageTCGModel(String bayNum) {
		this.bayNo = bayNum;  
		this.TCGlist = new ArrayList<String>();
	}

	/**
	 * @return the TCGlist
	 */
	public ArrayList<String> getTCGList() {
		return TCGlist;
	}

	/**
	 * @return the bayNo
	 */
	public String getBayNo() {
		return bayNo;
	}

	
	/**
	 * @param isDeck the isDeck to set
	 */
	public void setIsDeck(boolean isDeck) {
		this.isDeck = isDeck;
	}
	
	/**
	 * @return the isDeck
	 */
	public boolean getIsDeck() {
		return isDeck;
	}
}
