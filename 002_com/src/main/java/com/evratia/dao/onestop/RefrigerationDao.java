package com.evratia.dao.onestop;

import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.onestop.RefrigerationDomain;
import com.evratia.domain.onestop.RefrigerationListDomain;
import com.evratia.domain.onestop.RefrigerationMonitorDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Data access for reefer containers. Maps passed in must carry the keys the mapped statements
 * read, and a missing key reaches the statement as null.
 */
public interface RefrigerationDao {


	public void insert_CyrDataChange_InsertCyrPlugInOut(HashMap hm);

	public void insert_CyrDataChange_UpdateCyrPlugInOut(HashMap hm);

	public void insert_CycDataChange(HashMap hm);

	public String selectCycContRfBillChk(HashMap hm);

	/**
	 * Takes no parameter and returns an untyped list.
	 */
	public ArrayList selectMappRow();

	public int update_CyrMaster_AirVentRate(HashMap hm);

	public String selectRefBlkBayDefTier();

	/**
	 * Returns the count as a String, not a number; callers must parse it.
	 */
	public String selectCountMonHistory(HashMap hm);

	public ArrayList selectMonSummary(HashMap hm);

	public void insert_CyrDataChange(HashMap hm);

	public int updateJobCode(HashMap hm);

	/**
	 * bay must be a numeric string; the lookup also covers the following bay.
	 */
	public ArrayList selectJobCompList(String block, String bay);

	/**
	 * Returns null when no row matches the block and bay.
	 */
	public HashMap selectRowEndDefaultTier(String block, String bay);

	/**
	 * 냉동 Plug-In 대상 컨테이너 리스트를 조회한다.
	 * @param hm 조회 조건
	 * @return 냉동 Plug-In 대상 컨테이너 리스트 리턴함
	 * @Exception DataAccessException
	 */
	public ArrayList<RefrigerationListDomain> getRefrigerationPlugInList(HashMap hm);

	/**
	 * 냉동 Plug-Out 대상 컨테이너 리스트를 조회한다.
	 * @param hm 조회 조건
	 * @return 냉동 Plug-Out 대상 컨테이너 리스트 리턴함
	 * @Exception DataAccessException
	 */
	public ArrayList<RefrigerationListDomain> getRefrigerationPlugOutList(HashMap hm);

	/**
	 * 냉동 Plug-InOut 대상 컨테이너 리스트를 조회한다.
	 * @param hm 조회 조건
	 * @return 냉동 Plug-InOut 대상 컨테이너 리스트 리턴함
	 * @Exception DataAccessException
	 */
	public ArrayList<RefrigerationListDomain> getRefrigerationPlugInOutList(HashMap hm);

	/**
	 * 냉동 Plug-In/Out 이력 INSERT
	 * @param hm
	 * @return none
	 * @Exception DataAccessException
	 */
	public void insert_CyrPluginout(HashMap hm);

	/**
	 * 냉동 컨테이너 아이콘 상태 변경
	 * @param hm
	 * @return int
	 * @Exception DataAccessException
	 */
	public int update_CyrMaster(HashMap hm);

	/**
	 * Returns the number of rows updated.
	 */
	public int updateRehandle_ROW(HashMap hm);

	/**
	 * 냉동 컨테이너 상태 변경
	 * @param hm
	 */
	public int update_CycContainer(HashMap hm);

	/**
	 * 냉동 Plug-In/Out 이력 테이블 UPDATE
	 *
	 * @param hm
	 * @return void
	 */
	public void update_CyrPluginout(HashMap hm);

	/**
	 * 냉동 컨테이너 모니터링 대상 BLOCK 리스트를 조회한다.
	 *
	 * @return 냉동 컨테이너 모니터링 대상 BLOCK 리스트 리턴함
	 * @Exception DataAccessException
	 */
	public ArrayList<CommonComboDataDomain> getBlockList();

	/**
	 * 냉동 컨테이너 모니터링 대상 BAY 리스트를 조회한다.
	 *
	 * @param block
	 * @return 냉동 컨테이너 모니터링 대상 BAY 리스트 리턴함
	 * @Exception DataAccessException
	 */
	public ArrayList<CommonComboDataDomain> getBayList(String block);

	/**
	 * 냉동 컨테이너 모니터링 대상 리스트를 조회한다.
	 *
	 * @param hm 조회 조건
	 * @return 냉동 컨테이너 모니터링 대상 리스트 리턴함
	 * @Exception DataAccessException
	 */
	public ArrayList<RefrigerationMonitorDomain> getMonitoringList(HashMap hm);

	/**
	 * 모니터링 구분값 변경
	 *
	 * @param hm
	 * @return void
	 */
	public void updateMon_CyrMaster(HashMap hm);

	/**
	 * 냉동 트렌드 체크 이력 테이블 INSERT
	 *
	 * @param hm
	 * @return void
	 */
	public void insert_CyrHistory(HashMap hm);

	/**
	 * 냉동 Plug-In/주기체크 이력 처리
	 *
	 * @param refrigeration
	 * @return void
	 */
	public void insertHistory(RefrigerationDomain refrigeration);

	/**
	 * A null or empty state selects the unfiltered list.
	 */
	public ArrayList getMGSetIOList(String mgset_state);

	/**
	 * @title updateRehandlePlugOut
	 * @function  냉동 Plug-Out 시 Rehandle 대상이 있으면 상태값 변경
	 * @param hm 컨테이너정보
	 */
	public void updateRehandlePlugOut(HashMap hm)throws Exception;

	/**
	 * 냉동 블록-베이 리스트 조회
	 * @return ArrayList
	 * @throw Exception
	 */
	public ArrayList getReeferBlockBayList()throws Exception;

	/**
	 * Declares Exception rather than DataAccessException, so callers must handle a checked
	 * exception.
	 */
	public void updateRehandlePlugOutRow(HashMap hm)throws Exception;

	public void updateRehandlePlugOutRoc(HashMap hm)throws Exception;

	public void updateRehandlePlugInRoc(HashMap hm)throws Exception;

	public void updateRehandlePlugInRow(HashMap hm)throws Exception;

	}
