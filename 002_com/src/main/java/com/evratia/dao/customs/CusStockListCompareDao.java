/*
 * Contract for storing, updating and reading the customs stock list that is used in comparisons.
 */
package com.evratia.dao.customs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public interface CusStockListCompareDao {
	public void insertStockListCustoms(HashMap param);
	
	public int updateStockListCustoms(HashMap param);

	public ArrayList getStockListCustomsforCampare(Map<?,?> param);
}
