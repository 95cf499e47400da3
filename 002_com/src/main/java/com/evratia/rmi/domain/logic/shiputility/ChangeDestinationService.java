/*
 * Contract for reading through-cargo ship plan rows and updating them in batch; only the update
 * declares checked exceptions.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;

import java.util.ArrayList;

public interface ChangeDestinationService {

	public ArrayList<VspShipDomain> getListThruCargo(DataDomain dataDomain);
	public void updateThruCargo(ArrayList<DataDomain> dataList) throws Exception;
}
