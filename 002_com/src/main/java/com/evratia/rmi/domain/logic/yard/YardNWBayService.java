/*
 * Contract for listing, reading one, inserting and deleting bay records, all carried in
 * YardNWBayDomain.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.YardNWBayDomain;

import java.util.ArrayList;

public interface YardNWBayService {

	public ArrayList<YardNWBayDomain> getListCdyYardNwbay();
	
	/**
	 * The lookup values travel inside the domain object rather than as separate arguments.
	 */
	public YardNWBayDomain getCdyYardNwbay(YardNWBayDomain yardNWBayDomain);
	
	public void insertCdyYardNwbay(YardNWBayDomain yardNWBayDomain);
	
	public void deleteCdyYardNwbay(YardNWBayDomain yardNWBayDomain);
	

}
