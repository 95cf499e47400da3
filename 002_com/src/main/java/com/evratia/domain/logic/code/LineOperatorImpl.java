/*
 * Thin service over LineOperatorDao for line operator records: reads pass through with a
 * caller-chosen statement, and saving is an upsert that first runs the caller's select and inserts
 * when it returns no rows, otherwise updates.
 */
package com.evratia.domain.logic.code;

import com.evratia.dao.code.LineOperatorDao;

import java.util.ArrayList;
import java.util.HashMap;

public class LineOperatorImpl implements LineOperatorService {
	private LineOperatorDao LineOperatorDao;

	public void setLineOperatorDao(LineOperatorDao LineOperatorDao) {
		this.LineOperatorDao = LineOperatorDao;
	}
	
	/** Object to Interface 리스트 데이터를 조회한다. */
	public ArrayList getListData(HashMap hm, String sqlMap) {
		
		return	LineOperatorDao.getListData(hm, sqlMap);
	}

	/** Object to Interface 리스트 데이터를 저장한다. */
	public void saveData(String selectSql, HashMap<String, Object> hm) {
		
		ArrayList arrResult	= LineOperatorDao.getListData(hm, selectSql);
		// A null result counts as zero rows, so it leads to an insert just like an empty list.
		int arSize		= (arrResult == null)? 0 : arrResult.size();
		
		if(arSize == 0){
			LineOperatorDao.insertLineOperator(hm);
		}else{
			LineOperatorDao.updateLineOperator(hm);
		}
		
		arrResult	= null;
	}
	
	/** Object to Interface 리스트 데이터를 삭제한다. */
	public void deleteData(HashMap hm) {
		LineOperatorDao.deleteLineOperator(hm);
	}
}
