package com.evratia.mr.service;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.mr.dao.StoreDao;
import com.evratia.mr.domain.StoreGroupDomain;
import com.evratia.mr.domain.StoreRoomDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * Service for store groups, store rooms and cost center room assignments. Every call goes to
 * StoreDao, and only assignCostCenterStoreRoom runs in an explicit transaction from txManager.
 */
public class StoreImpl implements StoreService{
	private StoreDao storeDao;
	private DataSourceTransactionManager txManager;
	
	/**
	 * storeDao 설정.. spring injection <br>
	 * 
	 * @param storeDao storeDao
	 */
	public void setStoreDao(StoreDao storeDao) {
		this.storeDao = storeDao;
	}

	/**
	 * txManager 설정.. spring injection <br>
	 * 
	 * @param txManager txManager
	 */
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	/**
	 * Store Group 리스트 조회<br>
	 * 
	 * @return ArrayList Store Group 리스트
	 */
	public ArrayList<StoreGroupDomain> getListStoreGroup() {
		return storeDao.getListStoreGroup();
	}
	/**
	 * Store Group combo box에 출력할 값.<br>
	 * 
	 * @return ArrayList Store Group 이름
	 */
	public ArrayList<HashMap> getStoreGroupCombo() {
		return storeDao.getStoreGroupCombo();
	}
	/**
	 * Primary 키에 대한 Store Group 조회<br>
	 * 
	 * @param storeGroup Primary 키(storeGroupDomain domain 객체변수)
	 * @return storeGroupDomain Store Group domain 객체
	 */
	public StoreGroupDomain getStoreGroup(StoreGroupDomain storeGroup) {
		return storeDao.getStoreGroup(storeGroup);
	}
	/**
	 * Store Group 입력<br>
	 * 
	 * @param storeGroup storeGroupDomain 변수
	 */
	public void insertStoreGroup(StoreGroupDomain storeGroup) {
		storeDao.insertStoreGroup(storeGroup);
	}
	/**
	 * Store Group 정보 변경<br>
	 * 
	 * @param storeGroup storeGroupDomain 변수
	 */
	public void updateStoreGroup(StoreGroupDomain storeGroup) {
		storeDao.updateStoreGroup(storeGroup);
	}
	/**
	 * Store Group 정보 삭제<br>
	 * 
	 * @param storeGroup storeGroupDomain 변수
	 */
	public void deleteStoreGroup(StoreGroupDomain storeGroup) {
		storeDao.deleteStoreGroup(storeGroup);
	}

    /**
     * Store Room 정보 리스트 조회<br>
     * 
     * @return ArrayList Store Room 리스트
     */
	public ArrayList<StoreRoomDomain> getListStoreRoom() {
		return storeDao.getListStoreRoom();
	}
	/**
	 * Store Room 정보 입력<br>
	 * 
	 * @param storeRoom domain 객체변수
	 */
	public void insertStoreRoom(StoreRoomDomain storeRoom) {
		storeDao.insertStoreRoom(storeRoom);
	}
	/**
	 * Store Room 정보 변경<br>
	 * 
	 * @param storeRoom domain 객체변수
	 */
	public void updateStoreRoom(StoreRoomDomain storeRoom) {
		storeDao.updateStoreRoom(storeRoom);
	}
	/**
	 * Store Room 정보 삭제<br>
	 * 
	 * @param storeRoom domain 객체변수
	 */
	public void deleteStoreRoom(StoreRoomDomain storeRoom) {
		storeDao.deleteStoreRoom(storeRoom);
	}

    /**
     * Assigned, Unassigned Store Room 정보 리스트 조회<br>
     *
     * @return ArrayList Store Room 리스트
     */
	public ArrayList<ArrayList<StoreRoomDomain>> getMultiListStoreRoom(String costCenterNo) {
		// The result always has two elements: index 0 holds the rooms assigned to the cost center
		// and index 1 those not assigned. Each list comes from its own query.
		ArrayList arrList = new ArrayList();
		arrList.add(storeDao.getListAssignedStoreRoom(costCenterNo));
		arrList.add(storeDao.getListUnassignedStoreRoom(costCenterNo));
		return arrList;
	}

	public ArrayList<StoreRoomDomain> getListAssignedStoreRoom(String costCenterNo) {
		return storeDao.getListAssignedStoreRoom(costCenterNo);
	}
	public ArrayList<StoreRoomDomain> getListUnassignedStoreRoom(String costCenterNo) {
		return storeDao.getListUnassignedStoreRoom(costCenterNo);
	}
	public void insertCostCenterStoreRoom(HashMap map) {
		storeDao.insertCostCenterStoreRoom(map);
	}
	/**
	 * Replaces the room assignments of the cost center with the rows in arr. The old rows are
	 * deleted by cost center number, then arr is inserted. Both steps share one transaction, so a
	 * failure in either rolls back to the previous assignments.
	 */
	public void assignCostCenterStoreRoom(String costCenterNo, ArrayList<HashMap> arr) {
		// The commit and the rollback below must both get this same status.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			storeDao.deleteCostCenterStoreRoom(costCenterNo);
			storeDao.insertCostCenterStoreRoom(arr);
			txManager.commit(transStatus);
		} catch(Exception e) {
			txManager.rollback(transStatus);
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RuntimeException(e);
		}
	}
	public void deleteCostCenterStoreRoom(HashMap map) {
		storeDao.deleteCostCenterStoreRoom(map);
	}
}
