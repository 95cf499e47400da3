package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.AlgorRouteMoveDistanceDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * <pre>
 * <b> YardRouteYtDistanceDaoImpl</b>
 * description :  - 장치장 구역별 야드트럭 거리를 조회한다.
 * </pre>
 * 
 */
public class YardRouteYtDistanceDaoImpl extends SqlMapClientDaoSupport implements YardRouteYtDistanceDao 
{
	/**
	 * description : 장치장 구역별 야드트럭 거리를 조회한다. <br>
	 * param : String terminalCode
	 * return : ArrayList<YardAllocationStrategyDomain>
	 */
	@Override
	public ArrayList<YardAllocationStrategyDomain> getMoveDistance(String terminalCode) throws DataAccessException {
		// The key "terminalCode" is the parameter name the mapped statement reads. Renaming it on
		// one side only leaves the parameter unbound.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("terminalCode", terminalCode);
		return (ArrayList<YardAllocationStrategyDomain>) getSqlMapClientTemplate().queryForList("YardRouteYtDistance.selectListAllocationMoveDistance",paramMap);
	}
	
	
	/**
	 * description : 구역간 야드트럭 거리를 조회한다. <br>
	 * param : String fromBlock, String toBlock
	 * return : ArrayList<AlgorRouteMoveDistanceDomain>
	 */
	@Override
	public ArrayList<AlgorRouteMoveDistanceDomain> getFromToNodeDistance(String fromBlock, String toBlock) throws DataAccessException {
		// The statement reads the keys fromBlock and toBlock, whatever names the interface gives
		// the two arguments.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("fromBlock", fromBlock);
		paramMap.put("toBlock", toBlock);
		return (ArrayList<AlgorRouteMoveDistanceDomain>) getSqlMapClientTemplate().queryForList("YardRouteYtDistance.selectListRouteYtDistance",paramMap);
	}
	
	
	/**
	 * description : 블록 기준 베이간 거리를 조회한다. <br>
	 * param : String fromBlock
	 * return : String
	 */
	@Override
	public String getFromBayDistance(String fromBlock) throws DataAccessException {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("fromBlock", fromBlock);
		// Yields null when no row matches the block. The statement must return a single value, or
		// queryForObject fails.
		return (String) getSqlMapClientTemplate().queryForObject("YardRouteYtDistance.selectListFromBayDistance",paramMap);
	}

}
