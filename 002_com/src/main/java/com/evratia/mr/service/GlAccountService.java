/*
 * Contract for GL accounts: list and single read, insert and update that also take the account's
 * detail-type rows, delete, cost center link insert and delete, and combo lists, one of them
 * filtered by cost center number.
 */
package com.evratia.mr.service;

import com.evratia.mr.domain.GlAccountCostCenterDomain;
import com.evratia.mr.domain.GlAccountDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * insertDetailType is public on GlAccountImpl but not declared here, so code holding only this
 * interface cannot call it.
 */
public interface GlAccountService {

	/** GL계정목록조회 */
	public ArrayList<GlAccountDomain> getListGlAccount();

	/** GL계정조회 */
	public GlAccountDomain getGlAccount(GlAccountDomain glAccountDomain);

	/** GL계정삽입 */
	public void insertGlAccount(GlAccountDomain glAccountDomain, ArrayList<HashMap> arr);

	/** GL계정수정 */
	public void updateGlAccount(GlAccountDomain glAccountDomain, ArrayList<HashMap> arr);

	/** GL계정삭제 */
	public void deleteGlAccount(GlAccountDomain glAccountDomain);

	/** GL계정비용센터 삽입 */
	public void insertCostCenter(ArrayList<GlAccountCostCenterDomain> arr);

	/** GL계정비용센터 삭제 */
	public void deleteCostCenter(ArrayList<GlAccountCostCenterDomain> arr);
	
	/** GL계정 콤보 */
	public ArrayList<HashMap> getGlAccountCombo();
	
	/** GL상세거래유형 조회 */
	public ArrayList<HashMap> getGlAccountDetailType(String accountNo);
	
	/** 비용센터별 GL계정 콤보 */
	public ArrayList<HashMap> getGlAccountByCostCenterCombo(String costCenterNo);
}
