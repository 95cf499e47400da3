/*
 * Contract for machine work-stop data: a batch query over a list of argument maps, plus insert,
 * update and delete calls that each take a domain object and the sqlMap string handed to the DAO.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.domain.onestop.HrMachinWorkStopDomain;

import java.util.ArrayList;
import java.util.Collection;

public interface HrMachinWorkStopService {
	
	public Collection gethrMachinWorkStopData(ArrayList list);
	
	public void insertData(HrMachinWorkStopDomain hrMachinWorkStopDomain, String sqlMap);
	
	public void updateData(HrMachinWorkStopDomain hrMachinWorkStopDomain, String sqlMap);
	
	public void deleteData(HrMachinWorkStopDomain hrMachinWorkStopDomain, String sqlMap);
}
