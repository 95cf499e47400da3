/*
 * Declares two GCJobOrderDomain list reads, one filtered by a domain object and one by an untyped
 * parameter map.
 */
package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.GCJobOrderDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface GCJobOrderDao {
	public ArrayList<GCJobOrderDomain> getListGCJobOrderForManager(GCJobOrderDomain inputObject);
	public ArrayList<GCJobOrderDomain> getListGCJobOrderForRefresh(HashMap hm);
}
