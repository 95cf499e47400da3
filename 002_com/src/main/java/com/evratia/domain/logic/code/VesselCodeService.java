package com.evratia.domain.logic.code;

import java.util.Collection;
import java.util.HashMap;

/**
 * Every method takes a parameter map and the name of a mapped SQL statement, and the same map is
 * the input to each statement a method runs. The boolean of getListVesselCodeData is named sendClt
 * in VesselCodeImpl and is passed through unchanged.
 */
public interface VesselCodeService {

	/**
	 * Return object set after searching Port Code data
	 * @param String sqlSelect   : Sql Mapping Name
	 * @param HashMap inParams   : Parameter Set
	 */
	Collection getListVesselCodeData(HashMap inParams, String sqlSelect, boolean sendClt);

	/**
	 * Insert VesselCode
	 * @param String sqlInsert : Sql Mapping Name     
	 */
	void insertVesselCode(HashMap inParams, String sqlInsert);

	/**
	 * Update VesselCode
	 * @param String sqlUpdate : Sql Mapping Name
	 */
	void updateVesselCode(HashMap inParams, String sqlUpdate);

	/**
	 * delete VesselCode
	 * @param String sqlDelete : Sql Mapping Name
	 */
	void deleteVesselCode(HashMap inParams, String sqlDelete);

	/**
	 * Default method for multi Sql Mapping Insert
	 * @param HashMap inParams   : Param Set
	 * @param String insertSQL    : Sql File
	 */
	void insertPortCode(HashMap inParams, String insertSQL);

	/**
	 * Default method for multi Sql Mapping update
	 * @param HashMap inParams   : Param Set
	 * @param String updateSQL    : Sql File
	 */
	void updatePortCode(HashMap inParams, String updateSQL);

	/**
	 * Default method for multi Sql Mapping delete
	 * @param HashMap inParams   : Param Set
	 * @param String deleteSQL    : Sql File
	 */
	void deletePortCode(HashMap inParams, String deleteSQL);

}
