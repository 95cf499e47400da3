/*
 * Defines reading a DefinableFieldDomain by table name and writing it back with updateField.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.DefinableFieldDomain;

public interface DefinableFieldDao {

	/**
	 * getField : get DefinableField
	 * @param tableName
	 * @return
	 */
	public DefinableFieldDomain getField(String tableName);

	/**
	 * updateField : update DefinableField
	 * @param definableFieldDomain
	 */
	public void updateField(DefinableFieldDomain definableFieldDomain);

}
