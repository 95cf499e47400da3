/*
 * Tallies containers by tier for one bay. Each map key is a tier number as text and each value is
 * a count as decimal text; addQty raises one tier's count, and getMDeck(String) adds the counts
 * back up by deck zone or up to a tier limit.
 */
package com.evratia.client.plan.tool.obj;

import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.server.StringUtils;

import java.util.HashMap;
import java.util.Iterator;

public class BayQty{

	public static String HOLD = "HOLD";
	
	public static String DECK = "DECK";
	
	private Bay bay;
	private HashMap mDeck;
	public BayQty(Bay bay){
		this.bay = bay;
		this.mDeck = new HashMap();
	}
	/**
	 * @return the bay
	 */
	public Bay getBay() {
		return bay;
	}
	/**
	 * @param bay the bay to set
	 */
	public void setBay(Bay bay) {
		this.bay = bay;
	}
	
	/**
	 * @return the mDeck
	 */
	public HashMap getMDeck() {
		return mDeck;
	}
	
	/**
	 * HOLD sums tiers below 50, DECK sums tiers above 50, and a numeric key sums tiers above 50 up
	 * to that key; tier 50 counts in none of these. With {"10":"2","82":"3","84":"1"}, HOLD gives
	 * "2", DECK gives "4" and "82" gives "3".
	 */
	public String getMDeck(String key) {
		Iterator i = mDeck.keySet().iterator();
		int iQty = 0;

		while (i.hasNext()) {
			String obj = (String)i.next();
			if("".equals(obj)){
				// skip empty tier keys
			}else if(HOLD.equals(key) && Integer.parseInt(obj) < 50 && mDeck.get(obj)!=null){
				iQty += Integer.parseInt((String)mDeck.get(obj));
			}else if(DECK.equals(key) && Integer.parseInt(obj) > 50 && mDeck.get(obj)!=null){
				iQty += Integer.parseInt((String)mDeck.get(obj));
			}else if(!HOLD.equals(key) && !DECK.equals(key) && Integer.parseInt(obj) <= Integer.parseInt(key) && Integer.parseInt(obj)>50 && mDeck.get(obj)!=null){
				iQty += Integer.parseInt((String)mDeck.get(obj));
			}
		}
		
		return String.valueOf(iQty);
	}
	/**
	 * @param deck the mDeck to set
	 */
	public void setMDeck(HashMap deck) {
		mDeck = deck;
	}
	
	public void setMDeck(String key,String value) {
		mDeck.put(key, value);
	}
	
	/**
	 * A missing or empty count is read as 0, so the first call for a tier stores "1".
	 */
	public void addQty(String key){
		String qty = "0";
		if(!StringUtils.isEmpty((String)mDeck.get(key))){
			qty = (String)mDeck.get(key);
		}
		qty = String.valueOf(Integer.parseInt(qty)+1);
		mDeck.put(key, qty);
	}
	
	
	
}
