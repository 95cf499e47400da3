/*
 * Defines the operations for equipment types, where every write takes only the type string.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.EquipmentTypeDomain;

import java.util.ArrayList;

/**
 * Insert, update and delete each receive one String, so an update has only that single value and
 * cannot carry both an old and a new type.
 */
public interface EquipmentTypeDao {

	/**
	 * getListEquipmentType : get list of EquipmentType
	 * @return
	 */
	public ArrayList<EquipmentTypeDomain> getListEquipmentType();

	/**
	 * insertEquipmentType : insert EquipmentType
	 * @param equipmentType
	 */
	public void insertEquipmentType(String equipmentType);

	/**
	 * updateEquipmentType : update EquipmentType
	 * @param equipmentType
	 */
	public void updateEquipmentType(String equipmentType);

	/**
	 * deleteEquipmentType : delete EquipmentType
	 * @param equipmentType
	 */
	public void deleteEquipmentType(String equipmentType);

}
