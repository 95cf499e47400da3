/*
 * Declares list-based insert, select and update for bonded containers; each takes an ArrayList of
 * parameter maps, and insert and update report the outcome in a ResultDataDomain.
 */
package com.evratia.domain.logic.container;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.OthrBondContainerDomain;

import java.util.ArrayList;

public interface OthrBondContainerService {
	public ResultDataDomain insertOthrBondContainer(ArrayList arrayList) throws Exception;
	public ArrayList<OthrBondContainerDomain> selectOthrBondContainer(ArrayList arrayList) throws Exception;
	public ResultDataDomain updateOthrBondContainer(ArrayList arrayList) throws Exception;
}
