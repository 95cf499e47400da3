/*
 * Declares operations on plan groups and plans, driven by a YardGrpFactorFilterDomain: list, read,
 * insert, update and delete. It also declares a user-group lookup, a rename update and a bulk plan
 * update.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.YardGrpFactorDomain;
import com.evratia.rmi.domain.yard.YardGrpFactorFilterDomain;

import java.util.ArrayList;

public interface YardGrpFactorFilterService {
	
	public ArrayList getListCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain);
	public YardGrpFactorFilterDomain getCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain);
	public void insertCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain);
	public void updateCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain);
	public void deleteCypPlanGroup(YardGrpFactorFilterDomain yardGrpFactorFilterDomain);
	
	public ArrayList getListCypPlan(YardGrpFactorFilterDomain yardGrpFactorFilterDomain);
	/**
	 * This update and updateCypPlanRenameFilter take a YardGrpFactorDomain instead of the filter
	 * domain. Callers holding only a filter domain must build one first.
	 */
	public void updateCypPlan(YardGrpFactorDomain yardGrpFactorDomain);
	public void deleteCypPlan(YardGrpFactorFilterDomain yardGrpFactorFilterDomain);
	
	public ArrayList getUserGroup();

	public void updateCypPlanRenameFilter(YardGrpFactorDomain yardGrpFactorDomain);
	public void updateCypPlanAll(YardGrpFactorFilterDomain yardGrpFactorFilterDomain);
}
