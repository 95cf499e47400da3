/*
 * Declares reading ThruCargo ship plan rows by a DataDomain filter, and applying a list of
 * DataDomain changes to them.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;

import java.util.ArrayList;

public interface ChangeDestinationDao {

	public ArrayList<VspShipDomain> getListThruCargo(DataDomain domain);
	public void updateThruCargo(ArrayList<DataDomain> dataList);
	
}
