/*
 * Declares vessel and port code access in which every method takes the mapped statement id as
 * strFunctionCode alongside a HashMap of parameters, so the caller picks the SQL to run; the list
 * read also takes a boolUseWindowOpener flag.
 */
package com.evratia.dao.code;

import java.util.Collection;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface VesselCodeDao {

	public Collection getListVesselCodeData(HashMap hm,String strFunctionCode,boolean boolUseWindowOpener) throws DataAccessException;
	
	public void insertVesselCode(HashMap hm,String strFunctionCode) throws DataAccessException;

	public void updateVesselCode(HashMap hm,String strFunctionCode) throws DataAccessException;

	public void deleteVesselCode(HashMap hm,String strFunctionCode) throws DataAccessException;

	public void insertPortCode(HashMap hm,String strFunctionCode) throws DataAccessException;

	public void updatePortCode(HashMap hm,String strFunctionCode) throws DataAccessException;

	public void deletePortCode(HashMap hm,String strFunctionCode) throws DataAccessException;
	
}
