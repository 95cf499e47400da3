/*
 * Counts containers per bay number for one vessel bay, in a map from bay-number strings to count
 * strings. addQty builds the counts one at a time. getMDeck(key) totals them for hold bays (below
 * 50), deck bays (above 50), or deck bays up to a given number.
 */
package com.evratia.client.plan.tool.obj;

import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.server.StringUtils;

import java.util.HashMap;
import java.util.Iterator;

public class BayQty {
	public static String HOLD = "HOLD";
	public static String DECK = "DECK";
	
	private Bay bay;
	/**
	 * Raw map from bay-number String to count String; both are cast to String and parsed with
	 * Integer.parseInt when read.
	 */
	private HashMap mDeck;
	
	
	public BayQty(Bay bay) {
		this.bay = bay;
		this.mDeck = new HashMap();
	}
	
	public Bay getBay() {
		return bay;
	}
	public void setBay(Bay bay) {
		this.bay = bay;
	}
	public HashMap getMDeck() {
		return mDeck;
	}
	/**
	 * For example, with {"10":"3","82":"2","86":"4"}, HOLD returns "3", DECK returns "6" and "84"
	 * returns "2". A key of exactly 50 is never counted, empty keys are skipped, and a non-numeric
	 * key or key argument throws NumberFormatException.
	 */
	public String getMDeck(String key) {
		int iQty = 0;
		Iterator i = this.mDeck.keySet().iterator();
		while(i.hasNext()){
			String obj = (String)i.next();
			if("".equals(obj))	{
				continue;
			}
			if(HOLD.equals(key) && Integer.parseInt(obj) < 50 && this.mDeck.get(obj) != null){
				iQty += Integer.parseInt((String)this.mDeck.get(obj));
			}else if(DECK.equals(key) && Integer.parseInt(obj) > 50 && this.mDeck.get(obj) != null){
				iQty += Integer.parseInt((String)this.mDeck.get(obj));
			}else if(!HOLD.equals(key) && !DECK.equals(key)){
				if(Integer.parseInt(obj) <= Integer.parseInt(key) && Integer.parseInt(obj) > 50 && this.mDeck.get(obj) != null){
					iQty += Integer.parseInt((String)this.mDeck.get(obj));
				}
			}
		}
		return String.valueOf(iQty);
	}
	public void setMDeck(HashMap deck) {
		mDeck = deck;
	}
	
	public void setMDeck(String bay, String qty) {
		mDeck.put(bay, qty);
	}
	/**
	 * If StringUtils.isEmpty reports the stored count as empty, counting starts from "0". In every
	 * case the count is stored back incremented by one.
	 */
	public void addQty(String bay) {
		String qty ="0";
		if(!StringUtils.isEmpty((String)mDeck.get(bay)))
		{
			qty = (String)mDeck.get(bay);
		}
		qty = String.valueOf(Integer.parseInt(qty) + 1);
		mDeck.put(bay, qty);
	}

}
