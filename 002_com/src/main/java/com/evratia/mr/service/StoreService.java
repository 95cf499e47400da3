/*
 * Contract for maintaining store groups and store rooms and for linking store rooms to a cost
 * center; StoreImpl implements it by passing each call to StoreDao.
 */
package com.evratia.mr.service;

import com.evratia.mr.domain.StoreGroupDomain;
import com.evratia.mr.domain.StoreRoomDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface StoreService {
	public ArrayList<StoreGroupDomain> getListStoreGroup();
	public ArrayList<HashMap> getStoreGroupCombo();
	public StoreGroupDomain getStoreGroup(StoreGroupDomain storeGroup);
	public void insertStoreGroup(StoreGroupDomain storeGroup);
	public void updateStoreGroup(StoreGroupDomain storeGroup);
	public void deleteStoreGroup(StoreGroupDomain storeGroup);

	public ArrayList<StoreRoomDomain> getListStoreRoom();
	public void insertStoreRoom(StoreRoomDomain storeRoom);
	public void updateStoreRoom(StoreRoomDomain storeRoom);
	public void deleteStoreRoom(StoreRoomDomain storeRoom);

	/**
	 * Returns two lists in a fixed order: rooms assigned to the cost center first, then unassigned
	 * rooms, as StoreImpl builds it.
	 */
	public ArrayList<ArrayList<StoreRoomDomain>> getMultiListStoreRoom(String costCenterNo);
	public ArrayList<StoreRoomDomain> getListAssignedStoreRoom(String costCenterNo);
	public ArrayList<StoreRoomDomain> getListUnassignedStoreRoom(String costCenterNo);
	public void insertCostCenterStoreRoom(HashMap map);
	public void deleteCostCenterStoreRoom(HashMap map);
	/**
	 * Replaces a cost center's room links: StoreImpl deletes the existing links and inserts arr in
	 * one transaction, rolling both back on failure.
	 */
	public void assignCostCenterStoreRoom(String costCenterNo, ArrayList<HashMap> arr);
}
