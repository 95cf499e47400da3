/*
 * Runs TruckOutEmptyPlan.selectTruckOutEmptyPlan with the caller's map as parameter object and
 * returns the matching rows as TruckOutEmptyPlanDomain objects.
 */
package com.evratia.dao.gate;

import com.evratia.domain.gate.TruckOutEmptyPlanDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class TruckOutEmptyPlanDaoImpl extends SqlMapClientDaoSupport implements TruckOutEmptyPlanDao {
	/**
	 * 空柜出闸车辆计划
	 */
	public ArrayList<TruckOutEmptyPlanDomain> selectTruckOutEmptyPlan(HashMap map) throws DataAccessException {
		ArrayList<TruckOutEmptyPlanDomain> arrayList = null;
		// queryForList yields an empty list, not null, when nothing matches, so the null
		// initialiser is replaced whenever the query succeeds.
		arrayList = (ArrayList<TruckOutEmptyPlanDomain>) getSqlMapClientTemplate().queryForList("TruckOutEmptyPlan.selectTruckOutEmptyPlan", map);
		return arrayList;
	}
}
