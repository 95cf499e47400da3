package com.evratia.dao;

import com.evratia.domain.SourceGeneratorDomain;

import java.util.ArrayList;

/**
 * Generator Source Create용 Interface.
 */
public interface SourceGeneratorSqlMapDao {
	/**
	 * Table 명을 가지고 온다.
	 * @return ArrayList<String>
	 * */
	public ArrayList<String> getTableList();
	
	/**
	 * Table단위로 Column 값을 가지고 온다.
	 * @param currentTABLE_NM
	 * @return ArrayList<SourceGeneratorDomain>
	 */
	public ArrayList<SourceGeneratorDomain> getColumnList(String currentTABLE_NM);
}
