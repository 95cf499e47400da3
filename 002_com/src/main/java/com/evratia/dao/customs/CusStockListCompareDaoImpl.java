/*
 * Implements the stock list contract with one CusStockListCompare statement per method, each run
 * through Spring's SqlMapClientTemplate.
 */
package com.evratia.dao.customs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CusStockListCompareDaoImpl  extends  SqlMapClientDaoSupport implements CusStockListCompareDao{
	
	public void insertStockListCustoms(HashMap param) throws  DataAccessException{		 
		getSqlMapClientTemplate().update("CusStockListCompare.insertStockListCustoms", param);
	}
	
	/**
	 * Returns the number of rows changed, which is zero when no stored row matches the map.
	 */
	public int updateStockListCustoms(HashMap param) throws  DataAccessException{		 
		return getSqlMapClientTemplate().update("CusStockListCompare.updateStockListCustoms", param);
	}	
	
	/**
	 * Returns every matching row, with an empty list rather than null when none match.
	 */
	public ArrayList getStockListCustomsforCampare(Map<?, ?> param) throws  DataAccessException{		 
		return (ArrayList)getSqlMapClientTemplate().queryForList("CusStockListCompare.selectStockListCus", param);
	}	
	
}
