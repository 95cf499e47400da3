package com.evratia.client.define.common.model;

import java.util.ArrayList;

/**
 * Weight data for one bay. weightList starts empty and getWeightList() returns the list itself, so
 * callers fill it through that getter.
 */
public class StackWeightModel {

	String bayNo;
	ArrayList<Integer> weightList;
	/**
	 * Both maximums stay 0 until they are set.
	 */
	int maxDeck = 0;
	int maxHold = 0;
	boolean isDeck;
	
	/**
	 * @return the maxDeck
	 */
	public int getMaxDeck() {
		return maxDeck;
	}

	/**
	 * @param maxDeck the maxDeck to set
	 */
	public void setMaxDeck(int maxDeck) {
		this.maxDeck = maxDeck;
	}

	/**
	 * @return the maxHold
	 */
	public int getMaxHold() {
		return maxHold;
	}

	/**
	 * @param maxHold the maxHold to set
	 */
	public void setMaxHold(int maxHold) {
		this.maxHold = maxHold;
	}

	public StackWeightModel(String bayNum) {
		this.bayNo = bayNum;  
		this.weightList = new ArrayList<Integer>();
	}

	public ArrayList<Integer> getWeightList() {
		return weightList;
	}

	public String getBayNo() {
		return bayNo;
	}

	
	public void setIsDeck(boolean isDeck) {
		this.isDeck = isDeck;
	}
	
	public boolean getIsDeck() {
		return isDeck;
	}

}
