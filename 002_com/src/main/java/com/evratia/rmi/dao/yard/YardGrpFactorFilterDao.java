/*
 * Declares data access for plan groups and for plans: group list, lookup, insert, update and
 * delete; plan list, update, delete and rename; a user-group list; and a bulk plan update. Group
 * operations take YardGrpFactorFilterDomain, while the plan list returns YardGrpFactorDomain rows
 * and the plan update and rename take that type too.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardGrpFactorDomain;
import com.evratia.rmi.domain.yard.YardGrpFactorFilterDomain;

import java.util.ArrayList;

public interface YardGrpFactorFilterDao {
	// GROUP LIST 
	public ArrayList<YardGrpFactorFilterDomain> getListCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain);
	// select GROUP
	public YardGrpFactorFilterDomain getCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain);
	// insert GROUP
	public void insertCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain);
	// update GROUP
	public void updateCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain);
	// delete GROUP 
	public void deleteCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain);
	// FILTER LIST 
	public ArrayList<YardGrpFactorDomain> getListCypPlan(YardGrpFactorFilterDomain yardGrpFactorFilterDomain);
	// update FILTER
	public void updateCypPlan(YardGrpFactorDomain yardGrpFactorDomain);
	// delete FILTER 
	public void deleteCypPlan(YardGrpFactorFilterDomain yardGrpFactorFilterDomain);
	// User Group List 
	public ArrayList<YardGrpFactorFilterDomain> getUserGroup();
	// rename FILTER
	public void updateCypPlanRenameFilter(YardGrpFactorDomain yardGrpFactorDomain);
	/**
	 * Takes the group-side domain rather than a plan domain, unlike the single-plan update above.
	 */
	public void updateCypPlanAll(YardGrpFactorFilterDomain yardGrpFactorFilterDomain);

}
