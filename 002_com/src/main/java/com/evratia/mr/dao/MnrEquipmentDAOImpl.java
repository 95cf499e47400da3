/*
 * Selects equipment rows through the mapped statement mnrEquipmentSelectByHelper, passing the
 * helper's OR-joined criteria as its parameter and returning an untyped List.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.MnrEquipmentHelper;

import java.util.List;

/**
 * DAO of the MNR equipment rows, selecting by an MnrEquipmentHelper (written from EquipmentImpl).
 */
public class MnrEquipmentDAOImpl extends Dao {

	public List selectByHelper(MnrEquipmentHelper helper) {
		return getSqlMapClientTemplate().queryForList("mnrEquipmentSelectByHelper", helper);
	}
}
