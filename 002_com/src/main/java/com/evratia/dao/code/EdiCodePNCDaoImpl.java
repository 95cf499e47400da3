/*
 * Sends each EDI mapping call to one named statement, with the caller's map as the parameter. Most
 * statements are in the EDICodePNC namespace, but the two truck methods use statements in the
 * YardCode namespace. Count queries return their value as a String, so callers must compare or
 * parse text rather than numbers.
 */
package com.evratia.dao.code;

import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class EdiCodePNCDaoImpl extends SqlMapClientDaoSupport implements EdiCodePNCDao {
	
	public String getEdiCodeOperCnt(HashMap hm) throws DataAccessException {
		String result="";
		
		// The empty initial value is overwritten, so the method returns null, not an empty string,
		// when the statement selects no row.
		result = (String)getSqlMapClientTemplate().queryForObject("EDICodePNC.selectEdiCodeOperCnt", hm);
		
		return result;
		
	}
	public void insertEdiCodeOper(HashMap hm) throws DataAccessException {
		// Runs the insert statement through update(), which executes the mapped SQL and returns a
		// row count that is discarded here.
		getSqlMapClientTemplate().update("EDICodePNC.insertEtcMapCodeOper", hm);		
	}
	public void insertEdiCodeMapp(HashMap hm) throws DataAccessException {
		getSqlMapClientTemplate().update("EDICodePNC.insertEtcMapCode", hm);	
	}
	public void updateEdiCodeMapp(HashMap hm) throws DataAccessException {
		getSqlMapClientTemplate().update("EDICodePNC.updateEtcMapCode", hm);	
	}
	public void deleteEdiCodeMapp(HashMap hm) throws DataAccessException {
		getSqlMapClientTemplate().delete("EDICodePNC.deleteEtcMapCode", hm);	
	}
	public String getEdiCodeCnt(HashMap hm) throws DataAccessException {
		String result="";
		
		// As with the operator count, null comes back when no row is selected.
		result = (String)getSqlMapClientTemplate().queryForObject("EDICodePNC.selectEdiCodeCnt", hm);
		
		return result;
	}
	public void deleteEdiCodeMapOper(HashMap hm) throws DataAccessException{
		getSqlMapClientTemplate().delete("EDICodePNC.deleteEtcMapCodeOper", hm);	
	}
	/**
	 * The statement lives in the YardCode namespace, so changes to its parameter keys must be made
	 * there.
	 */
	public void updateTruckEdiCode(HashMap<String, String> hm) throws DataAccessException{
		getSqlMapClientTemplate().update("YardCode.updateCdyTruckEDICode", hm);			
	}
	
	public void deleteTruckEdiCode(HashMap hm) throws DataAccessException{
		getSqlMapClientTemplate().delete("YardCode.deleteCdyTruckEDICode", hm);			
	}
	
	
}
