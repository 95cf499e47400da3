/*
 * Declares the calls that read and change GL account records, their cost-center links and their
 * detail-type rows. Single-record methods sit beside list overloads that take a whole collection
 * in one call.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.GlAccountCostCenterDomain;
import com.evratia.mr.domain.GlAccountDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface GlAccountDao {
	public ArrayList<GlAccountDomain> getListGlAccount();
	public GlAccountDomain getGlAccount(GlAccountDomain glAccountDomain);
	public void insertGlAccount(GlAccountDomain glAccountDomain);
	public void updateGlAccount(GlAccountDomain glAccountDomain);
	public void deleteGlAccount(GlAccountDomain glAccountDomain);
	
	public void insertCostCenter(GlAccountCostCenterDomain glAccountCostCenterDomain);
	public void insertCostCenter(ArrayList<GlAccountCostCenterDomain> costCenterArr);
	/**
	 * Detail-type rows are untyped maps, so the keys each insert needs are set by the mapped
	 * statement, not by this interface.
	 */
	public void insertDetailType(HashMap detailTypeNo);
	public void insertDetailType(ArrayList<HashMap> detailTypeNoArr);
	
	public void deleteCostCenter(GlAccountCostCenterDomain glAccountCostCenterDomain);
	public void deleteCostCenter(ArrayList<GlAccountCostCenterDomain> costCenterArr);
	/**
	 * Detail types are removed by account number alone, while cost-center links are removed one
	 * link object at a time.
	 */
	public void deleteDetailType(String accountNo);
	
	public ArrayList<HashMap> getGlAccountCombo();
	public ArrayList<HashMap> getGlAccountDetailType(String accountNo);
	public ArrayList<HashMap> getGlAccountByCostCenterCombo(String costCenterNo);
}
