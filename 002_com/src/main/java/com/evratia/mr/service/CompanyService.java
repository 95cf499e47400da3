/*
 * Service contract for company codes and the company to cost center links, covering list, single
 * read, insert, update and delete of a company plus bulk insert and delete of links.
 */
package com.evratia.mr.service;

import com.evratia.mr.domain.CompanyCostCenterDomain;
import com.evratia.mr.domain.CompanyDomain;

import java.util.ArrayList;

/**
 * CompanyImpl in this package implements it by delegating each call to a DAO.
 */
public interface CompanyService {
	
	/** 회사코드목록조회 */
	public ArrayList<CompanyDomain> getListCompany();
	
	/** 회사코드조회 */
	public CompanyDomain getCompany(CompanyDomain companyDomain);
	
	/** 회사코드삽입 */
	public void insertCompany(CompanyDomain companyDomain);
	
	/** 회사코드수정 */
	public void updateCompany(CompanyDomain companyDomain);
	
	/** 회사코드삭제 */
	public void deleteCompany(CompanyDomain companyDomain);
	
	/** 회사별 코스트센터 삽입 */
	public void insertCostCenter(ArrayList<CompanyCostCenterDomain> arr);
	
	/** 회사별 코스트센터 삭제 */
	public void deleteCostCenter(ArrayList<CompanyCostCenterDomain> arr);
}
