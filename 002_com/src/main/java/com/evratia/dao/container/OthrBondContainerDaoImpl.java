/*
 * Maps each OthrBondContainerDao method onto one OthrBondContainer mapped statement through
 * SqlMapClientTemplate. Insert and update go to the statements insertPreadvicePlan and
 * updatePreadvicePlan and turn their results into a plain int, while the three list queries differ
 * only in statement id.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.OthrBondContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class OthrBondContainerDaoImpl extends SqlMapClientDaoSupport implements OthrBondContainerDao {

	public int insertOthrBondContainer(HashMap map) throws DataAccessException {
		int intResult = 0;
		// insert returns the key object the statement produces, if any; a null result becomes 0,
		// so a missing key and a key of 0 look the same.
		Integer intObj = (Integer) getSqlMapClientTemplate().insert("OthrBondContainer.insertPreadvicePlan", map);

		if (intObj == null) {
			intResult = 0;
		} else {
			intResult = intObj.intValue();
		}

		return intResult;
	}

	public ArrayList<OthrBondContainerDomain> selectOthrBondContainerNotArrived(HashMap map) throws DataAccessException {
		ArrayList<OthrBondContainerDomain> arrayList = null;
		// The List from queryForList is cast to ArrayList; a query that matches nothing gives an
		// empty list.
		arrayList = (ArrayList) getSqlMapClientTemplate().queryForList("OthrBondContainer.selectOthrBondContainerNotArrived", map);
		return arrayList;
	}
	
	public ArrayList<OthrBondContainerDomain> selectOthrBondContainerArrived(HashMap map) throws DataAccessException {
		ArrayList<OthrBondContainerDomain> arrayList = null;
		arrayList = (ArrayList) getSqlMapClientTemplate().queryForList("OthrBondContainer.selectOthrBondContainerArrived", map);
		return arrayList;
	}
	
	public ArrayList<OthrBondContainerDomain> selectOthrBondContainerPreStack(HashMap map) throws DataAccessException {
		ArrayList<OthrBondContainerDomain> arrayList = null;
		arrayList = (ArrayList) getSqlMapClientTemplate().queryForList("OthrBondContainer.selectOthrBondContainerPreStack", map);
		return arrayList;
	}
	
	public int updateOthrBondContainer(HashMap map) throws DataAccessException {
		int intResult = 0;
		// update returns the affected-row count, boxed here; two matched rows give 2.
		Integer intObj =  getSqlMapClientTemplate().update("OthrBondContainer.updatePreadvicePlan", map);
		if (intObj == null) {
			intResult = 0;
		} else {
			intResult = intObj.intValue();
		}
		return intResult;
	}
	
	public void deleteCysOtherBondByTmlContOutIn(String eirSeq) throws DataAccessException {
		// The bare eirSeq string is the whole parameter object.
		getSqlMapClientTemplate().delete("OthrBondContainer.deleteCysOtherBondByTmlContOutIn", eirSeq);
	}

}
