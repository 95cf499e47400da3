/*
 * Equipment types are listed, inserted, updated and deleted by passing each call straight to an
 * EquipmentTypeDao; insert, update and delete take only the type string.
 */
package com.evratia.mr.service;

import com.evratia.mr.dao.EquipmentTypeDao;
import com.evratia.mr.domain.EquipmentTypeDomain;

import java.util.ArrayList;

/** EquipmentTypeImpl.java
 *  EquipmentType 관련 overriding
 * */
public class EquipmentTypeImpl implements EquipmentTypeService{
	/**
	 * Injected via setEquipmentTypeDao and must be set before any method runs, or a
	 * NullPointerException follows.
	 */
	private EquipmentTypeDao equipmentTypeDao;

	public void setEquipmentTypeDao(EquipmentTypeDao equipmentTypeDao) {
		this.equipmentTypeDao = equipmentTypeDao;
	}
	
	/** EquipmentType목록조회 */
	public ArrayList<EquipmentTypeDomain> getListEquipmentType(){
		return equipmentTypeDao.getListEquipmentType();
	}
	
	/** EquipmentType삽입 */
	public void insertEquipmentType(String type){
		equipmentTypeDao.insertEquipmentType(type);
	}
	
	/** EquipmentType수정 */
	public void updateEquipmentType(String type){
		equipmentTypeDao.updateEquipmentType(type);
	}

	/** EquipmentType삭제 */
	public void deleteEquipmentType(String type){
		equipmentTypeDao.deleteEquipmentType(type);
	}
}
