/*
 * Declares monitoring-order reads plus a history insert and a master update, all driven by HashMap
 * parameters.
 */
package com.evratia.dao.reefer;

import java.util.ArrayList;
import java.util.HashMap;

public interface RefMonOrderDao {
	public String selectCountMonHistory(HashMap hm);
	
	public ArrayList<HashMap> selectMonOrder(HashMap hm);
	
	public void insertCyrHistory(HashMap hm);
	
	public int updateCyrMaster(HashMap hm);
}
