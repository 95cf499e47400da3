/*
 * Defines the operations for reading and changing companies and their links to cost centers;
 * CompanyDaoImpl backs each method with a named iBATIS statement.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.CompanyCostCenterDomain;
import com.evratia.mr.domain.CompanyDomain;

import java.util.ArrayList;

/**
 * Each cost-center link operation comes in two overloads: one takes a single
 * CompanyCostCenterDomain, the other an ArrayList of them, which the implementation wraps in a
 * batch. Company rows are looked up, changed and removed by passing a whole CompanyDomain rather
 * than a bare key.
 */
public interface CompanyDao {

	/**
	 * getListCompany : get list of Company
	 * @return
	 */
	public ArrayList<CompanyDomain> getListCompany();

	/**
	 * getCompany : get Company
	 * @param companyDomain
	 * @return
	 */
	public CompanyDomain getCompany(CompanyDomain companyDomain);

	/**
	 * insertCompany : insert Company
	 * @param companyDomain
	 */
	public void insertCompany(CompanyDomain companyDomain);

	/**
	 * updateCompany : update Company
	 * @param companyDomain
	 */
	public void updateCompany(CompanyDomain companyDomain);

	/**
	 * deleteCompany : delete Company
	 * @param companyDomain
	 */
	public void deleteCompany(CompanyDomain companyDomain);

	/**
	 * insertCostCenter : insert Cost Center of Company
	 * @param companyCostCenterDomain
	 */
	public void insertCostCenter(CompanyCostCenterDomain companyCostCenterDomain);

	/**
	 * insertCostCenter : insert Cost Centers of Company
	 * @param companyCenter
	 */
	public void insertCostCenter(ArrayList<CompanyCostCenterDomain> companyCenter);

	/**
	 * deleteCostCenter : delete CostCenter of Company
	 * @param companyCostCenterDomain
	 */
	public void deleteCostCenter(CompanyCostCenterDomain companyCostCenterDomain);

	/**
	 * deleteCostCenter : delete CostCenters of Company
	 * @param companyCenter
	 */
	public void deleteCostCenter(ArrayList<CompanyCostCenterDomain> companyCenter);

}
