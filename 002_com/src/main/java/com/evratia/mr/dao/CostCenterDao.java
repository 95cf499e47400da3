/*
 * Defines the operations for cost-center data: single-record create, read, update and delete
 * through a CostCenterDomain, plus lookups that split cost centers into attached and detached
 * lists. The split is made by company number, or by a type string for the part and GL account
 * variants. getCostCenterCombo returns raw rows as HashMap.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.CostCenterDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Both methods of each attach/detach pair take the same argument, and CostCenterDaoImpl sends each
 * one to its own statement, so the two lists come from two separate queries rather than one
 * filtered result.
 */
public interface CostCenterDao {

	/**
	 * getListCostCenter : get list of CostCenter
	 * @return
	 */
	public ArrayList<CostCenterDomain> getListCostCenter();

	/**
	 * getCostCenter : get CostCenter
	 * @param costCenterDomain
	 * @return
	 */
	public CostCenterDomain getCostCenter(CostCenterDomain costCenterDomain);

	/**
	 * insertCostCenter : insert CostCenter
	 * @param costCenterDomain
	 */
	public void insertCostCenter(CostCenterDomain costCenterDomain);

	/**
	 * updateCostCenter : update CostCenter
	 * @param costCenterDomain
	 */
	public void updateCostCenter(CostCenterDomain costCenterDomain);

	/**
	 * deleteCostCenter : delete CostCenter
	 * @param costCenterDomain
	 */
	public void deleteCostCenter(CostCenterDomain costCenterDomain);

	/**
	 * getListDetachCostCenter : get list of Detach CostCenter by companyNo
	 * @param companyNo
	 * @return
	 */
	public ArrayList<CostCenterDomain> getListDetachCostCenter(String companyNo);

	/**
	 * getListAttachCostCenter : get list of Attach CostCenter by companyNo
	 * @param companyNo
	 * @return
	 */
	public ArrayList<CostCenterDomain> getListAttachCostCenter(String companyNo);

	/**
	 * getListPartDetachCostCenter : get list of Detach CostCenter by type
	 * @param type
	 * @return
	 */
	public ArrayList<CostCenterDomain> getListPartDetachCostCenter(String type);

	/**
	 * getListPartAttachCostCenter : get list of Attach CostCenter by type
	 * @param type
	 * @return
	 */
	public ArrayList<CostCenterDomain> getListPartAttachCostCenter(String type);

	/**
	 * getListGlAccountDetachCostCenter : get list of Detach CostCenter by type
	 * @param type
	 * @return
	 */
	public ArrayList<CostCenterDomain> getListGlAccountDetachCostCenter(String type);

	/**
	 * getListGlAccountAttachCostCenter : get list of Attach CostCenter by type
	 * @param type
	 * @return
	 */
	public ArrayList<CostCenterDomain> getListGlAccountAttachCostCenter(String type);

	/**
	 * getCostCenterCombo : get Cost Center combo
	 * @return
	 */
	public ArrayList<HashMap> getCostCenterCombo();

}
