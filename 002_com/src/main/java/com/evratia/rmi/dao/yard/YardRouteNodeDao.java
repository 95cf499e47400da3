package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.AlgorRouteNodeDomain;
import com.evratia.rmi.domain.yard.YardRouteNodeDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 * <b> YardRouteNodeDao</b>
 *  - 컨테이너 구간정보를 조회, 등록, 수정, 삭제한다.
 * </pre>
 */
public interface YardRouteNodeDao 
{	
	/**
	 * Looks up the yard data of one terminal as a single column-to-value map, selected by the
	 * terminal code.
	 */
	public HashMap<String, String> getTerminalYard(String terminalCode);
	
	/**
	 * 구간정보를 조회한다.
	 */
	public abstract ArrayList<YardRouteNodeDomain> getListRouteNode(YardRouteNodeDomain yardRouteNodeDomain);
	/**
	 * 수직구간정보를 조회한다.
	 */
	public abstract ArrayList<YardRouteNodeDomain> getListRoutePath(YardRouteNodeDomain yardRouteNodeDomain);
	
	/**
	 * Reads the route table rows for the route algorithm, filtered by the fields set on the given
	 * domain.
	 */
	public abstract ArrayList<AlgorRouteNodeDomain> getListRouteTable(AlgorRouteNodeDomain algorRouteNodeDomain);
	/**
	 * 수직구간정보 구간수를 조회한다.
	 */
	public abstract String getRoutePathCount();
	/**
	 * 구간정보를 등록한다.
	 */
	public abstract void insertRouteNode(YardRouteNodeDomain yardRouteNodeDomain);
	/**
	 * 구간정보를 수정한다.
	 */
	public abstract void updateRouteNode(YardRouteNodeDomain yardRouteNodeDomain);
	/**
	 * 구간정보를 삭제한다.
	 */
	public abstract void deleteRouteNode(YardRouteNodeDomain yardRouteNodeDomain);
	/**
	 * 수직구간정보를 등록한다.
	 */
	public abstract void insertRoutePath(YardRouteNodeDomain yardRouteNodeDomain);
	/**
	 * 수직구간정보를 등록한다.
	 */
	public abstract void insertRoutePath(final List<YardRouteNodeDomain> routeList);
	/**
	 * 수직구간정보를 삭제한다.
	 */
	public abstract void deleteRoutePath(YardRouteNodeDomain yardRouteNodeDomain);
}
