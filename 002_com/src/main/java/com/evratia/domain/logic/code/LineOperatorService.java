/*
 * Read, upsert and delete operations for line operator records, with caller-named query
 * statements.
 */
package com.evratia.domain.logic.code;

import java.util.ArrayList;
import java.util.HashMap;

public interface LineOperatorService {

	public ArrayList getListData(HashMap hm, String sqlMap);
	
	public void saveData(String selectSql, HashMap<String, Object> hm);
	
	public void deleteData(HashMap hm);
	
}
