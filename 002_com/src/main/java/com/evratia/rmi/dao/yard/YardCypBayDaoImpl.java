/*
 * Reads and writes bay records through statements in the YardCypBay namespace of the iBATIS SQL
 * map, with each method handing its domain object to Spring's SqlMapClientTemplate. No exception
 * is caught here, so a DataAccessException from any call reaches the caller.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardCypBayDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class YardCypBayDaoImpl extends SqlMapClientDaoSupport implements YardCypBayDao {

	// select LIST CYP_BAY list 
	public ArrayList<YardCypBayDomain> getListCypBay() throws DataAccessException {		
		// Passes no parameter object, so the statement runs without criteria.
		return (ArrayList<YardCypBayDomain>) getSqlMapClientTemplate().queryForList("YardCypBay.selectListCypBay", null);
	}

	// select CYP_BAY
	public YardCypBayDomain getCypBay(YardCypBayDomain cypBayDT) throws DataAccessException {
		return (YardCypBayDomain) getSqlMapClientTemplate().queryForObject("YardCypBay.selectKeyCypBay", cypBayDT);
	}

	// insert CYP_BAY
	public void insertCypBay(YardCypBayDomain cypBayDT) throws DataAccessException {
		getSqlMapClientTemplate().insert("YardCypBay.insertCypBay", cypBayDT);		
	}

	// update CYP_BAY
	public void updateCypBay(YardCypBayDomain cypBayDT) throws DataAccessException {
		getSqlMapClientTemplate().update("YardCypBay.updateCypBay", cypBayDT);
	}

	// delete CYP_BAY
	public void deleteCypBay(YardCypBayDomain cypBayDT) throws DataAccessException {
		getSqlMapClientTemplate().delete("YardCypBay.deleteCypBay", cypBayDT);		
	}

	// select CYP_BAY list 
	public ArrayList<YardCypBayDomain> getCypBayListWhere(String blockcode, String blockBay) throws DataAccessException {	
		// Builds a throwaway parameter object that carries only the block code and the bay value
		// in the from-bay field; every other field stays at its default, so the statement must
		// filter on these two alone.
		YardCypBayDomain cypBayDT = new YardCypBayDomain();		
		cypBayDT.setCypBayBlock(blockcode);
		cypBayDT.setCypBayFrombay(blockBay);
		return (ArrayList<YardCypBayDomain>)getSqlMapClientTemplate().queryForList("YardCypBay.getCypBayListWhere", cypBayDT);
	}
}
