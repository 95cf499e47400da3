/*
 * Implements EquipmentTypeDao with SqlMapClientTemplate, passing the type string as the whole
 * parameter of each named statement.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.EquipmentTypeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class EquipmentTypeDaoImpl extends SqlMapClientDaoSupport implements EquipmentTypeDao {

	/* (non-Javadoc)
	 * @see com.evratia.mr.dao.EquipmentTypeDao#getListEquipmentType()
	 */
	@Override
	public ArrayList<EquipmentTypeDomain> getListEquipmentType() throws DataAccessException {
		// Passes a null parameter, so selectListEqType runs without input; the cast assumes the
		// rows come back as EquipmentTypeDomain objects.
		return (ArrayList<EquipmentTypeDomain>) getSqlMapClientTemplate().queryForList("selectListEqType", null);
	}

	/* (non-Javadoc)
	 * @see com.evratia.mr.dao.EquipmentTypeDao#insertEquipmentType(java.lang.String)
	 */
	@Override
	public void insertEquipmentType(String equipmentType) throws DataAccessException {
		// Any key returned by insert is discarded.
		getSqlMapClientTemplate().insert("insertEqType", equipmentType);
	}

	/* (non-Javadoc)
	 * @see com.evratia.mr.dao.EquipmentTypeDao#updateEquipmentType(java.lang.String)
	 */
	@Override
	public void updateEquipmentType(String equipmentType) throws DataAccessException {
		// The statement receives only this one string, so both finding the row and any new value
		// must come from it.
		getSqlMapClientTemplate().update("updateEqType", equipmentType);
	}

	/* (non-Javadoc)
	 * @see com.evratia.mr.dao.EquipmentTypeDao#deleteEquipmentType(java.lang.String)
	 */
	@Override
	public void deleteEquipmentType(String equipmentType) throws DataAccessException {
		// Calls deleteEqType with the same bare string as its input.
		getSqlMapClientTemplate().delete("deleteEqType", equipmentType);
	}

}
