/*
 * Declares a pre-advice list query filtered by string options, and a location update that takes
 * one NonAllocatedContainerDomain.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.NonAllocatedContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface NonAllocatedContainerDao {

	public ArrayList<NonAllocatedContainerDomain> getListEtgPreadvice(HashMap<String, String> option);
	
	public void updateLocation(NonAllocatedContainerDomain nonAllocatedContainerDomain);
}
