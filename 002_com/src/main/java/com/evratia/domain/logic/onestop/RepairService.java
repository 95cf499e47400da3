/*
 * Service contract for repair handling: listing containers to repair and their blocks, and saving
 * repair completion. The save returns 1 on full success, 0 on failure and -1 when the damage
 * record insert fails.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.domain.onestop.RepairContainerDomain;
import com.evratia.domain.onestop.RepairDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * One Stop Service Interface
 */
public interface RepairService {

	
	/**
	 * Repair Container List Select
	 * 
	 * @param map
	 * @return ArrayList<RepairContainerDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<RepairContainerDomain> getRepairContainerList(HashMap<String, Object> map ) throws DataAccessException;
	
	
	/**
	 * Each block comes back as an untyped HashMap row from the DAO.
	 */
	public ArrayList<HashMap> getBlockList() throws DataAccessException;
	
	/**
	 *  Repair Complete Container Save
	 * 
	 * @param repairDomain
	 * @return int
	 * @throws DataAccessException
	 */
	public int saveRepairContainerDamage(RepairDomain repairDomain) throws DataAccessException;
	
}
