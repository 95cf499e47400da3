/*
 * User-definable field names for a table are read and saved. getField loads a DefinableFieldDomain
 * from the DAO and keeps only the slots that hold a name; updateField passes the domain straight
 * to the DAO.
 */
package com.evratia.mr.service;

import com.evratia.mr.dao.DefinableFieldDao;
import com.evratia.mr.domain.DefinableFieldDomain;

import java.util.ArrayList;
import java.util.HashMap;

public class DefinableFieldImpl implements DefinableFieldService {
	private DefinableFieldDao definableFieldDao;

	public void setDefinableFieldDao(DefinableFieldDao definableFieldDao) {
		this.definableFieldDao = definableFieldDao;
	}

	/**
	 * DefinableField조회
	 * @return ArrayList<HashMap>
	 */
	public ArrayList<HashMap> getField(String tableName) {
		DefinableFieldDomain domain = definableFieldDao.getField(tableName);
		ArrayList arr = new ArrayList();
		// Slots 1 to 15 are scanned and null or empty names are skipped, so with only slots 1 and
		// 3 filled the list holds two maps, sort 1 and sort 3.
		for (int i = 1; i <= 15; i++) {
			if (!"".equals(domain.getFieldName(i))
					&& domain.getFieldName(i) != null) {
				HashMap map = new HashMap();
				map.put("sort", new Integer(i));
				map.put("fieldName", domain.getFieldName(i));
				arr.add(map);
			}
		}

		return arr;

	}

	/**
	 * DefinableField 수정
	 * @param definableFieldDomain DefinableFieldDomain
	 */
	public void updateField(DefinableFieldDomain definableFieldDomain) {
		definableFieldDao.updateField(definableFieldDomain);
	}
}
