/*
 * Passes route-node and route-path listing, path counting, and node insert, update and delete
 * straight to a YardRouteNodeDao set through the setter. Each DAO result is returned unchanged.
 * Nothing is caught here, so any runtime exception from the DAO reaches the caller. The DAO must
 * be set before the first call.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.YardRouteNodeDao;
import com.evratia.rmi.domain.yard.YardRouteNodeDomain;

import java.util.ArrayList;

public class YardRouteNodeImpl implements YardRouteNodeService{
	private YardRouteNodeDao yardRouteNodeDao;

	public void setYardRouteNodeDao(YardRouteNodeDao yardRouteNodeDao) {
		this.yardRouteNodeDao = yardRouteNodeDao;
	}

	public ArrayList<YardRouteNodeDomain> getListRouteNode(YardRouteNodeDomain yardRouteNodeDomain){
		return yardRouteNodeDao.getListRouteNode(yardRouteNodeDomain);
	}
	/**
	 * Same input type as getListRouteNode, but it reaches a separate DAO query.
	 */
	public ArrayList<YardRouteNodeDomain> getListRoutePath(YardRouteNodeDomain yardRouteNodeDomain){
		return yardRouteNodeDao.getListRoutePath(yardRouteNodeDomain);
	}
	/**
	 * The count arrives as a String, so callers parse it before any arithmetic.
	 */
	public String getRoutePathCount(){
		return yardRouteNodeDao.getRoutePathCount();
	}
	
	public void insertRouteNode(YardRouteNodeDomain yardRouteNodeDomain){
		yardRouteNodeDao.insertRouteNode(yardRouteNodeDomain);
	}
	public void updateRouteNode(YardRouteNodeDomain yardRouteNodeDomain){
		yardRouteNodeDao.updateRouteNode(yardRouteNodeDomain);
	}
	public void deleteRouteNode(YardRouteNodeDomain yardRouteNodeDomain){
		yardRouteNodeDao.deleteRouteNode(yardRouteNodeDomain);
	}
	
	
}
