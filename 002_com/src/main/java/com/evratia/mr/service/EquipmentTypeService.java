package com.evratia.mr.service;

import com.evratia.mr.domain.EquipmentTypeDomain;

import java.util.ArrayList;

/** EquipmentTypeService.java
 *  EquipmentType관련 override
 * */
public interface EquipmentTypeService {
	/** EquipmentType목록조회 */
	public ArrayList<EquipmentTypeDomain> getListEquipmentType();
	
	/** EquipmentType삽입 */
	public void insertEquipmentType(String type);
	
	/** EquipmentType수정 */
	public void updateEquipmentType(String type);
	
	/** EquipmentType삭제 */
	public void deleteEquipmentType(String type);
	
}
