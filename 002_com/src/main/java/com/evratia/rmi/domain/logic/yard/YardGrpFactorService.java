/*
 * Lists the plan and bay operations that YardGrpFactorImpl carries out through its DAO. It also
 * covers reads of filter groups, size and weight codes, terminals, containers, work load and user
 * groups. Plans and bays are mostly addressed by a YardGrpFactorDomain. No method declares a
 * checked exception.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.YardGrpFactorDomain;

import java.util.ArrayList;

public interface YardGrpFactorService {
	
	public ArrayList getListCypPlan(YardGrpFactorDomain yardGrpFactorDomain);
	/**
	 * Takes only the sequence key as a string, whereas the other plan methods take a whole domain
	 * object.
	 */
	public YardGrpFactorDomain getCypPlan(String cypPlanPseq);
	public void insertCypPlan(YardGrpFactorDomain yardGrpFactorDomain);
	public void updateCypPlan(YardGrpFactorDomain yardGrpFactorDomain);
	public void deleteCypPlan(YardGrpFactorDomain yardGrpFactorDomain);
	public void deleteCypBay(YardGrpFactorDomain yardGrpFactorDomain);
	public void deleteCypBayAll(YardGrpFactorDomain yardGrpFactorDomain);
	public void updateCypPlanPorder(YardGrpFactorDomain yardGrpFactorDomain);
	public ArrayList getListFilterGroup();
	public ArrayList getListSizeCode();
	public ArrayList getListWgtFilter(String cypRankSize);
	/**
	 * The three strings are positional: plan class, plan sequence, then draw direction.
	 */
	public ArrayList getListBayInfo(String cypPlanClass,String cypPlanPseq,String drawDirection);
	public void updateCypBay(YardGrpFactorDomain yardGrpFactorDomain);
	public YardGrpFactorDomain getCypBay(YardGrpFactorDomain yardGrpFactorDomain);
	public void updateCypBayBorderno(YardGrpFactorDomain yardGrpFactorDomain);
	/**
	 * Only this list fixes its element type. The other list results are raw and need casts.
	 */
	public ArrayList<YardGrpFactorDomain> getGrpVessel(YardGrpFactorDomain yardGrpFactorDomain);
	public ArrayList getUserGroup();
	public void updateCypBayMulti(YardGrpFactorDomain yardGrpFactorDomain);
	public ArrayList getTerminalCode();
	public ArrayList getFilterGroup();
	public ArrayList getContainerList(String[] block);
	public ArrayList getContainerFilterList();
	public ArrayList selectWorkLoad();
	public ArrayList selectInvalidContainerList();
	/**
	 * The shown implementation returns an empty string in place of throwing when its lookup fails.
	 */
	public String selectGroupingFactorExistDiv(YardGrpFactorDomain yardGrpFactorDomain);
	public ArrayList getListCypPlanTree(YardGrpFactorDomain yardGrpFactorDomain);
	public ArrayList selectForCypUpdate(YardGrpFactorDomain yardGrpFactorDomain);
	public void updateCypPlanQty(YardGrpFactorDomain yardGrpFactorDomain);
}
