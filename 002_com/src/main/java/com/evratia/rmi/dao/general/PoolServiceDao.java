/*
 * Declares pool maintenance: listing, inserting, updating and deleting pool codes as
 * PoolCodeDomain, and reading and writing YT and crane pool assignments as PoolServiceDomain.
 */
package com.evratia.rmi.dao.general;

import com.evratia.rmi.domain.general.PoolCodeDomain;
import com.evratia.rmi.domain.general.PoolServiceDomain;

import java.util.ArrayList;

/**
 * PoolingService
 * 
 */
public interface PoolServiceDao {	
	ArrayList<PoolCodeDomain> getListPoolCode();
	ArrayList<PoolServiceDomain> getListAssignedYTPool();
	/**
	 * Unlike the list methods, this returns a single PoolServiceDomain rather than a list.
	 */
	PoolServiceDomain getAssignedYTPool(PoolServiceDomain poolServiceDomain);		
	void insertPoolCode(PoolCodeDomain poolCodeDomain);
	void deletePoolCode(PoolCodeDomain poolCodeDomain);
	void updatePoolCode(PoolCodeDomain poolCodeDomain);
	void updateAssignedYTPool(PoolServiceDomain poolServiceDomain);
	
	/**
	 * Takes a filter, while getListAssignedCranePool takes none.
	 */
	ArrayList<PoolServiceDomain> getAssignedCranePool(PoolServiceDomain poolServiceDomain);
	ArrayList<PoolServiceDomain> getListAssignedCranePool();		
	void insertAllocCranePool(PoolServiceDomain poolServiceDomain);
	void updateAllocCranePool(PoolServiceDomain poolServiceDomain);
}
