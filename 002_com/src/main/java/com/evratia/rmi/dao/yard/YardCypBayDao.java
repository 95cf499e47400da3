package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardCypBayDomain;

import java.util.ArrayList;

public interface YardCypBayDao {
	
	// select CYP_BAY list 
	public ArrayList<YardCypBayDomain> getListCypBay();

	// select CYP_BAY
	public YardCypBayDomain getCypBay(YardCypBayDomain cypBayDT);	
	// insert CYP_BAY
	public void insertCypBay(YardCypBayDomain cypBayDT);
	// update CYP_BAY
	public void updateCypBay(YardCypBayDomain cypBayDT);
	// delete CYP_BAY
	public void deleteCypBay(YardCypBayDomain cypBayDT);

	/**
	 * Raw ArrayList. The shown implementation fills it with YardCypBayDomain rows matched on block
	 * and from-bay.
	 */
	public ArrayList getCypBayListWhere(String blockcode, String blockBay);
}
