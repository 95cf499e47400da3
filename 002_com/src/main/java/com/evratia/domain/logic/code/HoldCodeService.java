/*
 * Declares the hold code operations: two list reads that return a ResultDataDomain, and three
 * writes that each take a domain and a sql string.
 */
package com.evratia.domain.logic.code;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.code.HoldCodeDomain;

public interface HoldCodeService
{
	public ResultDataDomain getListData();
	public ResultDataDomain getPopupListData(HoldCodeDomain holdCodeDomain);
	public void insertData(HoldCodeDomain holdCodeDomain, String sql);
	public void updateData(HoldCodeDomain holdCodeDomain, String sql);
	public void deleteData(HoldCodeDomain holdCodeDomain, String sql);
}
