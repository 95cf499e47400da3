/*
 * Declares reading route-table nodes and rebuilding and storing the full set of yard routes.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.AlgorRouteNodeDomain;

import java.util.ArrayList;

public interface AlgorRouteBuilderService {
	
	
	public ArrayList<AlgorRouteNodeDomain> getListRouteTable(AlgorRouteNodeDomain  algorRouteNodeDomain);
	
	public void generateBuildFullPath();
	

}
