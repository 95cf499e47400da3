/*
 * Declares access to store groups (list, combo, read, create, update, delete) and store rooms
 * (list, create, update, delete). It also covers the links between cost centers and store rooms,
 * which can be listed as assigned or unassigned for one cost center.
 */
package com.evratia.mr.dao;

import com.evratia.mr.domain.StoreGroupDomain;
import com.evratia.mr.domain.StoreRoomDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface StoreDao {
	public ArrayList<StoreGroupDomain> getListStoreGroup();
	public ArrayList<HashMap> getStoreGroupCombo();
	public StoreGroupDomain getStoreGroup(StoreGroupDomain inoutStoreGroupDomain);
	public void insertStoreGroup(StoreGroupDomain storeGroupDomain);
	public void updateStoreGroup(StoreGroupDomain storeGroupDomain);
	public void deleteStoreGroup(StoreGroupDomain storeGroupDomain);
	
	public ArrayList<StoreRoomDomain> getListStoreRoom();
	public void insertStoreRoom(StoreRoomDomain storeRoomDomain);
	public void updateStoreRoom(StoreRoomDomain storeRoomDomain);
	public void deleteStoreRoom(StoreRoomDomain storeRoomDomain);
	
	/**
	 * Links are passed as untyped maps, so the required keys are fixed by the mapped statement.
	 */
	public void insertCostCenterStoreRoom(HashMap storeRoom);
	public void insertCostCenterStoreRoom(ArrayList<HashMap> storeRoomArr);
	public void deleteCostCenterStoreRoom(HashMap storeRoom);
	/**
	 * This overload removes links by cost-center number alone, while the map overload removes by
	 * whatever the map holds.
	 */
	public void deleteCostCenterStoreRoom(String costCenterNo);
	
	public ArrayList<StoreRoomDomain> getListAssignedStoreRoom(String costCenterNo);
	public ArrayList<StoreRoomDomain> getListUnassignedStoreRoom(String costCenterNo);
}
