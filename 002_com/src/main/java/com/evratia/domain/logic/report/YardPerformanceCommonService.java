package com.evratia.domain.logic.report;

import com.evratia.domain.report.ContainerWeightInformDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Report queries in which only the first map of acList is used as the parameters for statement id
 * map.
 */
public interface YardPerformanceCommonService {
	
	public Collection getListData(ArrayList acList, String map);
	
	public List<ContainerWeightInformDomain> selectContainerWeightInformation(ArrayList acList, String map);
	
	/**
	 * selectVesselChangeReport : Vessel Change
	 * @param acList
	 * @param map
	 * @return
	 */
	public List<Map<String, String>> selectVesselChangeReport(ArrayList acList, String map);
	
	/**
	 * selectYardMovementReport : Yard Movement
	 * @param acList
	 * @param map
	 * @return
	 */
	public List<Map<String, String>> selectYardMovementReport(ArrayList acList, String map);
	
}
