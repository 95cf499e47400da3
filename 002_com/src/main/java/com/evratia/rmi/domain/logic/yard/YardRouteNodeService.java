/*
 * Declares two filtered route list reads and a path count, plus insert, update and delete of a
 * route node. Each takes a YardRouteNodeDomain except the argument-free count.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.YardRouteNodeDomain;

import java.util.ArrayList;

public interface YardRouteNodeService {
	public ArrayList<YardRouteNodeDomain> getListRouteNode(YardRouteNodeDomain yardRouteNodeDomain);
	public ArrayList<YardRouteNodeDomain> getListRoutePath(YardRouteNodeDomain yardRouteNodeDomain);
	/**
	 * Returns the count as a String rather than a number.
	 */
	public String getRoutePathCount();
	public void insertRouteNode(YardRouteNodeDomain yardRouteNodeDomain);
	public void updateRouteNode(YardRouteNodeDomain yardRouteNodeDomain);
	public void deleteRouteNode(YardRouteNodeDomain yardRouteNodeDomain);
}
