package com.evratia.mr.service;

import com.evratia.mr.domain.CostCenterDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Cost center edits and lookups of cost centers linked or not linked to a company, a maintenance
 * unit type or a GL account, plus a combo list.
 */
public interface CostCenterService {
	
	/** 코스트센터목록조회 */
	public ArrayList<CostCenterDomain> getListCostCenter();
	
	/** 코스트센터조회 */
	public CostCenterDomain getCostCenter(CostCenterDomain costCenterDomain);
	
	/** 코스트센터삽입 */
	public void insertCostCenter(CostCenterDomain costCenterDomain);
	
	/** 코스트센터수정 */
	public void updateCostCenter(CostCenterDomain costCenterDomain);
	
	/** 코스트센터삭제 */
	public void deleteCostCenter(CostCenterDomain costCenterDomain);
	
	/** 회사별 할당 코스트센터 */
	public ArrayList<CostCenterDomain> getListDetachCostCenter(String companyNo);
	
	/** 회사별 미할당 코스트센터 */
	public ArrayList<CostCenterDomain> getListAttachCostCenter(String companyNo);
	
	/** 정비유닛별 할당 코스트센터 */
	public ArrayList<CostCenterDomain> getListPartDetachCostCenter(String type);
	
	/** 정비유닛별 미할당 코스트센터 */
	public ArrayList<CostCenterDomain> getListPartAttachCostCenter(String type);
	
	/** GL계정별 할당 코스트센터 */
	public ArrayList<CostCenterDomain> getListGlAccountDetachCostCenter(String accountNo);
	
	/** GL계정별 미할당 코스트센터 */
	public ArrayList<CostCenterDomain> getListGlAccountAttachCostCenter(String accountNo);
	
	/** 코스트센터 콤보 */
	public ArrayList<HashMap> getCostCenterCombo();
}
