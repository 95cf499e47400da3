/*
 * Declares bay plan maintenance over one vessel's BAPLIE data. It reads container rows and their
 * summary, ensures a parent BAPLIE record exists, returns an int count, and upserts or deletes
 * lists of container rows. It can also remove a whole plan at once and read a single ship plan
 * record by container.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieContDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;

import java.util.ArrayList;

public interface BayPlanManagementDao {

	public ArrayList<EtvBaplieContDomain> getListEtvBaplieCont(DataDomain domain);
	public ArrayList<CommonContainerMasterDomain> getListEtvBaplieContSummary(DataDomain domain);
	
	public void updateBaplieParent(DataDomain input);
	public int getCountCyyContainer(DataDomain domain);
	
	public void updateBaplie(ArrayList<EtvBaplieContDomain> baplieList);
	public void deleteBaplie(ArrayList<EtvBaplieContDomain> baplieList);
	public void deleteBaplieAll(DataDomain input);
	
	public VspShipDomain selectVspShpPlanstByContno(EtvBaplieContDomain domain);
}
