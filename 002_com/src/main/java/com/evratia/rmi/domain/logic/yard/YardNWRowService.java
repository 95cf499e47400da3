/*
 * Declares list, single read, insert, delete and update for row records. Each takes a
 * YardNWRowDomain except the argument-free list.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.YardNWRowDomain;

import java.util.ArrayList;

public interface YardNWRowService {

	public ArrayList<YardNWRowDomain> getListCdyYardNwrow();
	
	public YardNWRowDomain getCdyYardNwrow(YardNWRowDomain yardNWRowDomain);
	
	public void insertCdyYardNwrow(YardNWRowDomain yardNWRowDomain);
	
	public void deleteCdyYardNwrow(YardNWRowDomain yardNWRowDomain);
	
	/**
	 * Update takes the whole domain object, as the read and delete methods do.
	 */
	public void updateCdyYardNwrow(YardNWRowDomain yardNWRowDomain);
	
}
