/*
 * Contract for reading BAPLIE container rows for a DataDomain filter, either as
 * EtvBaplieContDomain detail rows or as CommonContainerMasterDomain summary rows.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieContDomain;

import java.util.ArrayList;

public interface BaplieListService {
	
	public ArrayList<EtvBaplieContDomain> getListEtvBaplieCont(DataDomain dataDomain);
	public ArrayList<CommonContainerMasterDomain> getListEtvBaplieContSummary(DataDomain dataDomain);

}
