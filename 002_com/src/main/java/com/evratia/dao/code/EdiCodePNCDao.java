/*
 * Declares operations on EDI code mappings and their operator links, two count queries returned as
 * strings, and an update and a delete of truck EDI codes. Every method takes its values in a
 * HashMap whose keys the mapped statements define.
 */
package com.evratia.dao.code;

import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface EdiCodePNCDao {
	
	public String getEdiCodeOperCnt(HashMap hm) throws DataAccessException;
	public void insertEdiCodeOper(HashMap hm) throws DataAccessException;
	public void insertEdiCodeMapp(HashMap hm) throws DataAccessException;
	public void updateEdiCodeMapp(HashMap hm) throws DataAccessException;
	public void deleteEdiCodeMapp(HashMap hm) throws DataAccessException;
	public String getEdiCodeCnt(HashMap hm) throws DataAccessException;
	public void deleteEdiCodeMapOper(HashMap hm) throws DataAccessException;
	public void updateTruckEdiCode(HashMap<String, String> hm) throws DataAccessException;
	public void deleteTruckEdiCode(HashMap hm) throws DataAccessException;	
}
