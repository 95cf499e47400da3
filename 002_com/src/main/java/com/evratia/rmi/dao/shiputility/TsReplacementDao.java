/*
 * Declares the TS replacement reads, a detail list and a summary list filtered by DataDomain, and
 * one update over a list of rows.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;

import java.util.ArrayList;

/**
 * Ts Replacement Dao Inteface
 */
public interface TsReplacementDao {
	ArrayList<VspShipDomain> getListTsReplacement(DataDomain dataDomain);
	ArrayList<CommonContainerMasterDomain> getListTsReplacementSummary(DataDomain dataDomain);
	void updateTsReplacement(ArrayList<DataDomain> dataList);
}
