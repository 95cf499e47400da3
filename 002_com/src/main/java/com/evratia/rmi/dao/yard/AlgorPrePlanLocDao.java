package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanPreCllDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The methods are declared without throws. The implementation's DataAccessException is unchecked,
 * so callers are not forced to catch it.
 */
public interface AlgorPrePlanLocDao {
	/**
	 * 	location 배정대상 bay planning 정보조회
	 */
	public ArrayList<VspShipDomain> getYardPlanAllocation(DataDomain p_objParam) ;
	
	/** 
	 * yard plan term group 정보조회
	 */
	public ArrayList<HashMap<String,String>> getYardPlanTermGroup() ;
	
	/**
	 * 추정기준에 사용되는 term별 정보조회 
	 */
	public ArrayList<VspShipDomain> getYardPlanTermEstimation(DataDomain p_objParam) ;
	
	/**
	 * preCLL 컨테이너 정보조회
	 */
	public ArrayList<AlgorYardPlanPreCllDomain> getYardPlanPreColdlt(AlgorYardPlanPreCllDomain p_objParam) ;
	
	/**
	 * Cold Container 정보조회 
	 */
	public ArrayList<AlgorYardPlanPreCllDomain> getYardPlanColdlt(AlgorYardPlanPreCllDomain p_objParam) ;
	
}
