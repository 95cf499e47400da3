/*
 * Declares the no-work row operations: read all, read by key, insert, delete and update, each
 * taking or returning YardNWRowDomain.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardNWRowDomain;

import java.util.ArrayList;

public interface YardNWRowDao {

	// select All
	public ArrayList<YardNWRowDomain> getListCdyYardNwrow();
	
	// key select
	public YardNWRowDomain getCdyYardNwrow(YardNWRowDomain yardNWRowDomain);
	
	// insert
	public void insertCdyYardNwrow(YardNWRowDomain yardNWRowDomain);
	
	// delete
	public void deleteCdyYardNwrow(YardNWRowDomain yardNWRowDomain);
	
	// update
	public void updateCdyYardNwrow(YardNWRowDomain yardNWRowDomain);
}
