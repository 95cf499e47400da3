package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardGrpFactorDomain;

import java.util.ArrayList;

/**
 * All methods run statements from the YardGrpFactor SQL map. The no-argument list methods take no
 * filter from the caller.
 */
public interface YardGrpFactorDao {
	// CYP_PLAN LIST 
	public ArrayList<YardGrpFactorDomain> getListCypPlan(YardGrpFactorDomain yardGrpFactorDomain);
	// CYP_PLAN LIST TREE
	public ArrayList<YardGrpFactorDomain> getListCypPlanTree(YardGrpFactorDomain yardGrpFactorDomain);
	// select CYP_PLAN
	public YardGrpFactorDomain getCypPlan(String cypPlanPseq);	
	// insert CYP_PLAN
	public void insertCypPlan(YardGrpFactorDomain yardGrpFactorDomain);
	// update CYP_PLAN
	public void updateCypPlan(YardGrpFactorDomain yardGrpFactorDomain);
	// delete CYP_PLAN
	public void deleteCypPlan(YardGrpFactorDomain yardGrpFactorDomain);
	// delete CYP BAY 
	public void deleteCypBay(YardGrpFactorDomain yardGrpFactorDomain);
	// delete CYP BAY ALL 
	public void deleteCypBayAll(YardGrpFactorDomain yardGrpFactorDomain);
	// update CYP_PLAN PORDER 
	public void updateCypPlanPorder(YardGrpFactorDomain yardGrpFactorDomain);
	// update CYP_PLAN QTY 
	public void updateCypPlanQty(YardGrpFactorDomain yardGrpFactorDomain);
	// FILTER GROUP LIST 
	public ArrayList<YardGrpFactorDomain> getListFilterGroup();
	// SIZE CODE LIST 
	public ArrayList<YardGrpFactorDomain> getListSizeCode();
	// WGT FILTER LIST 
	public ArrayList<YardGrpFactorDomain> getListWgtFilter(String size_field);
	// Bay List Info
	public ArrayList<YardGrpFactorDomain> getListBayInfo(String sgroupCode, String cypPlanpseq, String drawingDirection);
	// Bay List Update
	public void updateCypBay(YardGrpFactorDomain yardGrpFactorDomain);
	// select Cyp Bay
	public YardGrpFactorDomain getCypBay(YardGrpFactorDomain yardGrpFactorDomain);
	// CypBay Border no Update
	public void updateCypBayBorderno(YardGrpFactorDomain yardGrpFactorDomain);
	// Group Vessel
	public ArrayList<YardGrpFactorDomain> getGrpVessel(YardGrpFactorDomain yardGrpFactorDomain);
	// User Group List
	public ArrayList<YardGrpFactorDomain> getUserGroup();
	// Multi Plan Update
	public void updateCypBayMulti(YardGrpFactorDomain yardGrpFactorDomain);	
	// Terminal Code
	public ArrayList<YardGrpFactorDomain> getTerminalCode();
	// Filter Group Name
	public ArrayList<YardGrpFactorDomain> getFilterGroup();
	// Container List
	public ArrayList<YardGrpFactorDomain> getContainerList(String[] block);
	// Container Filter List
	public ArrayList<YardGrpFactorDomain> getContainerFilterList();
	// Work Load List
	public ArrayList<YardGrpFactorDomain> selectWorkLoad() ;
	// Invalid Container Filter List
	public ArrayList<YardGrpFactorDomain> selectInvalidContainerList();
	// Grouping Factor Exist Div
	public String selectGroupingFactorExistDiv(YardGrpFactorDomain yardGrpFactorDomain);
	// For Cyp Update
	public ArrayList<YardGrpFactorDomain> selectForCypUpdate(YardGrpFactorDomain yardGrpFactorDomain);
}
