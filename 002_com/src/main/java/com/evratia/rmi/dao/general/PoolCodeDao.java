/*
 * Declares listing, updating and inserting of pool code rows held as PoolCodeDomain objects.
 */
package com.evratia.rmi.dao.general;

import com.evratia.rmi.domain.general.PoolCodeDomain;

import java.util.ArrayList;

/**
 * PoolCode
 * 
 */
public interface PoolCodeDao {	
	ArrayList<PoolCodeDomain> getPoolCodeList();
	void updatePoolCode(PoolCodeDomain poolCodeDomain);
	void insertPoolCode(PoolCodeDomain poolCodeDomain);
}
