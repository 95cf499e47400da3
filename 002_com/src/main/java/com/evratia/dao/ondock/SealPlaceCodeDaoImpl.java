/*
 * Implements SealPlaceCodeDao by running one SealPlaceCode statement per method through
 * SqlMapClientTemplate.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.SealPlaceCodeDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SealPlaceCodeDaoImpl extends SqlMapClientDaoSupport implements SealPlaceCodeDao{

	
	
	
	/**
	 * Spot SEAL 체결장소 목록 검색
	 */
	public ArrayList getListAllSealPlaceCode() throws DataAccessException{
		return (ArrayList)getSqlMapClientTemplate().queryForList("SealPlaceCode.selectAllSealPlaceCode");
	}
	
	
	
	public SealPlaceCodeDomain getSealPlaceCode(String placeCode) throws DataAccessException{
		// Returns null when no place matches the code.
		return (SealPlaceCodeDomain)getSqlMapClientTemplate().queryForObject("SealPlaceCode.selectSealPlaceCode", placeCode);
	}
	
	public void insertSealPlaceCode(HashMap hm) throws DataAccessException{
		// The map is passed as is, so its keys must match the parameter names the mapped statement
		// expects.
		getSqlMapClientTemplate().insert("SealPlaceCode.insertSealPlaceCode", hm);
	}

	public void updateSealPlaceCode(HashMap hm) throws DataAccessException{
		getSqlMapClientTemplate().update("SealPlaceCode.updateSealPlaceCode", hm);
	}

	public void delectSealPlaceCode(HashMap hm) throws DataAccessException{
		// Runs through update(), which executes whatever SQL delectSealPlaceCode maps to and
		// discards the row count.
		getSqlMapClientTemplate().update("SealPlaceCode.delectSealPlaceCode", hm);
	}
	
}
