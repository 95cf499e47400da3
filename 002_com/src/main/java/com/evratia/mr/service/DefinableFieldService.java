/*
 * Contract for reading a table's user-definable field names as sort and name maps and for saving
 * the field definition.
 */
package com.evratia.mr.service;

import com.evratia.mr.domain.DefinableFieldDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface DefinableFieldService {
	/**
	 * DefinableField조회
	 * @return ArrayList<HashMap>
	 */
	public ArrayList<HashMap> getField(String tableName);
	
	/**
	 * DefinableField 수정
	 * @param definableFieldDomain DefinableFieldDomain
	 */
	public void updateField(DefinableFieldDomain definableFieldDomain);
}
