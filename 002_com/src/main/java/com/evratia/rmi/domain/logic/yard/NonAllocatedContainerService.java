/*
 * Contract for listing pre-advice rows by filter options and updating a non-allocated container's
 * location.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.NonAllocatedContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface NonAllocatedContainerService {
	public ArrayList getListEtgPreadvice(HashMap<String, String> option);
	
	public void updateLocation(NonAllocatedContainerDomain e);
}
