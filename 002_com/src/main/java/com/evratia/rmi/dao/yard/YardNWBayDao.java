/*
 * Declares the no-work bay operations: read all, read by key, insert and delete, each on
 * YardNWBayDomain, with no update.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardNWBayDomain;

import java.util.ArrayList;

public interface YardNWBayDao {

	// select All
	public ArrayList<YardNWBayDomain> getListCdyYardNwbay();
	
	// key select 
	public YardNWBayDomain getCdyYardNwbay(YardNWBayDomain yardNWBayDomain);
	
	// insert
	public void insertCdyYardNwbay(YardNWBayDomain yardNWBayDomain);
	
	// delete
	public void deleteCdyYardNwbay(YardNWBayDomain yardNWBayDomain);
}
