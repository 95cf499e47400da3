/*
 * Runs each of the two list reads as one statement in the GCJobOrder SQL-map namespace through the
 * inherited iBATIS template. The unchecked casts rely on those statements mapping their rows to
 * GCJobOrderDomain.
 */
package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.GCJobOrderDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class GCJobOrderDaoImpl extends SqlMapClientDaoSupport implements
	GCJobOrderDao {
	@SuppressWarnings("unchecked")
	public ArrayList<GCJobOrderDomain> getListGCJobOrderForManager(GCJobOrderDomain inputObject) throws DataAccessException {
		return (ArrayList<GCJobOrderDomain>) getSqlMapClientTemplate().queryForList("GCJobOrder.selectListGCJobOrderForManager", inputObject);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<GCJobOrderDomain> getListGCJobOrderForRefresh(HashMap hm) throws DataAccessException {
		return (ArrayList<GCJobOrderDomain>) getSqlMapClientTemplate().queryForList("GCJobOrder.selectGCJobOrderRefresh", hm);
	
	
	}
}
