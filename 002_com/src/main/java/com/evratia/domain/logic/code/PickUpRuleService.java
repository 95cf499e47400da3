/*
 * Read, save and delete operations on pick-up rule records, with caller-named list queries.
 */
package com.evratia.domain.logic.code;

import java.util.ArrayList;
import java.util.HashMap;

public interface PickUpRuleService {

	public ArrayList getListData(HashMap hm, String sqlMap);
	
	public void saveData(String selectSql, HashMap<String, Object> hm);
	
	public void deleteData(HashMap hm);
	
}
