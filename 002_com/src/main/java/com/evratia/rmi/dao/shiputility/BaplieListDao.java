/*
 * Declares two read queries for a BAPLIE container list, both driven by one DataDomain filter: the
 * container rows, and a summary returned as container master records.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieContDomain;

import java.util.ArrayList;

public interface BaplieListDao {

	public ArrayList<EtvBaplieContDomain> getListEtvBaplieCont(DataDomain domain);
	public ArrayList<CommonContainerMasterDomain> getListEtvBaplieContSummary(DataDomain domain);

}
