/*
 * Declares the X-ray container operations: a batch update, a list search and an X-ray cancel.
 */
package com.evratia.domain.logic.container;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.XrayContainerDomain;

import java.util.ArrayList;

public interface XrayContainerService {

	public ResultDataDomain updateXrayContainer(ArrayList<XrayContainerDomain> xrayAry, String option, String userID) throws Exception;
	
	public ArrayList<XrayContainerDomain> selectXrayContainer(ArrayList arrayList) throws Exception;	

	/**
	 * Returns false, rather than throwing, when a cancel is refused or fails.
	 */
	public boolean cycXRayCancel(String contNo, double point, String xRayCheck, String io, String userId) throws Exception;
}
