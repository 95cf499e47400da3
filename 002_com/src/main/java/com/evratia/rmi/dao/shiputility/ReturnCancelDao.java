/*
 * Declares one read of return-cancel rows filtered by a DataDomain.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.shiputility.DataDomain;

import java.util.ArrayList;

/**
 * Return Cancel Dao Interface
 *
 */
public interface ReturnCancelDao {
	ArrayList<DataDomain> selectListReturnCancel(DataDomain dataDomain);
}
