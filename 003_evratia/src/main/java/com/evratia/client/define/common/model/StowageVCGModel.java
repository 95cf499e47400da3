package com.evratia.client.define.common.model;

import java.util.ArrayList;

/**
 * VCG strings for one bay. The list starts empty and getVCGList() returns the list itself, so
 * callers fill it directly.
 */
public class StowageVCGModel {

	String bayNo;
	ArrayList<String> VCGlist;
	boolean isDeck;
	
	/**
	 * @param bayNum
	 */
	public StowageVCGModel(String bayNum) {
		this.bayNo = bayNum;  
		this.VCGlist = new ArrayList<String>();
	}

	/**
	 * @return the VCGlist
	 */
	public ArrayList<String> getVCGList() {
		return VCGlist;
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
