/*
 * Company codes and the cost centers attached to each company are read and written here by passing
 * every call straight to a CompanyDao. No method adds checks or transactions of its own, so
 * whatever is returned or thrown comes from the DAO unchanged.
 */
package com.evratia.mr.service;

import com.evratia.mr.dao.CompanyDao;
import com.evratia.mr.domain.CompanyCostCenterDomain;
import com.evratia.mr.domain.CompanyDomain;

import java.util.ArrayList;

public class CompanyImpl implements CompanyService {
	/**
	 * Set through setCompanyDao before any service call; until then every method fails with a
	 * NullPointerException.
	 */
	private CompanyDao companyDao;

	public void setCompanyDao(CompanyDao companyDao) {
		this.companyDao = companyDao;
	}
	
	/** 회사코드목록조회 */
	public ArrayList<CompanyDomain> getListCompany(){
		return companyDao.getListCompany();
	}
	
	/** 회사코드조회 */
	public CompanyDomain getCompany(CompanyDomain companyDomain){
		return companyDao.getCompany(companyDomain);
	}
	
	/** 회사코드삽입 */
	public void insertCompany(CompanyDomain companyDomain) {
		companyDao.insertCompany(companyDomain);
	}
	
	/** 회사코드수정 */
	public void updateCompany(CompanyDomain companyDomain) {
		companyDao.updateCompany(companyDomain);
	}
	
	/** 회사코드삭제 */
	public void deleteCompany(CompanyDomain companyDomain) {
		companyDao.deleteCompany(companyDomain);
	}
	
	/** 회사별 코스트센터 삽입 */
	public void insertCostCenter(ArrayList<CompanyCostCenterDomain> arr) {
		companyDao.insertCostCenter(arr);
	}
	
	/** 회사별 코스트센터 삭제 */
	public void deleteCostCenter(ArrayList<CompanyCostCenterDomain> arr) {
		companyDao.deleteCostCenter(arr);
	}

}
