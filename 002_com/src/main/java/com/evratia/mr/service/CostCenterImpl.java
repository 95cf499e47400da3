/*
 * Cost center records are kept here, and lists of cost centers tied or not tied to a company, a
 * part type or a GL account number are fetched, each call passed as is to a CostCenterDao. The key
 * argument reaches the DAO unchanged with no null or empty check, so how those cases behave
 * depends on the DAO.
 */
package com.evratia.mr.service;

import com.evratia.mr.dao.CostCenterDao;
import com.evratia.mr.domain.CostCenterDomain;

import java.util.ArrayList;
import java.util.HashMap;

public class CostCenterImpl implements CostCenterService {
	/**
	 * Injected with setCostCenterDao; every method dereferences it, so it must be set first.
	 */
	private CostCenterDao costCenterDao;

	public void setCostCenterDao(CostCenterDao costCenterDao) {
		this.costCenterDao = costCenterDao;
	}
	
	/** 코스트센터목록조회 */
	public ArrayList<CostCenterDomain> getListCostCenter(){
		return costCenterDao.getListCostCenter();
	}
	
	/** 코스트센터조회 */
	public CostCenterDomain getCostCenter(CostCenterDomain costCenterDomain){
		return costCenterDao.getCostCenter(costCenterDomain);
	}
	
	/** 코스트센터삽입 */
	public void insertCostCenter(CostCenterDomain costCenterDomain) {
		costCenterDao.insertCostCenter(costCenterDomain);
	}
	
	/** 코스트센터수정 */
	public void updateCostCenter(CostCenterDomain costCenterDomain) {
		costCenterDao.updateCostCenter(costCenterDomain);
	}
	
	/** 코스트센터삭제 */
	public void deleteCostCenter(CostCenterDomain costCenterDomain) {
		costCenterDao.deleteCostCenter(costCenterDomain);
	}
	
	/** 회사별 할당 코스트센터 */
	public ArrayList<CostCenterDomain> getListDetachCostCenter(String companyNo) {
		// companyNo is passed through unchanged; the Attach and Detach pairs below follow the same
		// pattern for part type and GL account number.
		return costCenterDao.getListDetachCostCenter(companyNo);
	}
	
	/** 회사별 미할당 코스트센터 */
	public ArrayList<CostCenterDomain> getListAttachCostCenter(String companyNo) {
		return costCenterDao.getListAttachCostCenter(companyNo);
	}
	
	/** 정비유닛별 미할당 코스트센터 */
	public ArrayList<CostCenterDomain> getListPartDetachCostCenter(String type) {
		return costCenterDao.getListPartDetachCostCenter(type);
	}
	
	/** 정비유닛별 할당 코스트센터 */
	public ArrayList<CostCenterDomain> getListPartAttachCostCenter(String type) {
		return costCenterDao.getListPartAttachCostCenter(type);
	}
	
	/** GL계정별 미할당 코스트센터 */
	public ArrayList<CostCenterDomain> getListGlAccountDetachCostCenter(String accountNo) {
		return costCenterDao.getListGlAccountDetachCostCenter(accountNo);
	}
	
	/** GL계정별 할당 코스트센터 */
	public ArrayList<CostCenterDomain> getListGlAccountAttachCostCenter(String accountNo) {
		return costCenterDao.getListGlAccountAttachCostCenter(accountNo);
	}
	
	/** 코스트센터 콤보 */
	public ArrayList<HashMap> getCostCenterCombo(){
		// Combo rows come back as raw maps, not CostCenterDomain objects.
		return costCenterDao.getCostCenterCombo();
	}
}
