/*
 * Declares a parameterless list of YardOrderDomain history rows and a String-map lookup named
 * getOpusSystemTime.
 */
package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.YardOrderDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface JobOrderHistoryDao {
	public ArrayList<YardOrderDomain> getListJobOrderHistory();
	public HashMap<String, String> getOpusSystemTime(HashMap param);

}
