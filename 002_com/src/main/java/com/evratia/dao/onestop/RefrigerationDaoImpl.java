package com.evratia.dao.onestop;

import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.onestop.RefrigerationDomain;
import com.evratia.domain.onestop.RefrigerationListDomain;
import com.evratia.domain.onestop.RefrigerationMonitorDomain;
import com.evratia.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * <pre>
 * 냉동 컨테이너 대한 DAO 인터페이스를 구현할 클래스
 * </pre>
 *
 */
public class RefrigerationDaoImpl extends SqlMapClientDaoSupport implements RefrigerationDao {

	/**
	 * Plug In Actual일때 CYR_DATACHANGE INSERT
	 * @param hm 정보가 담겨있는 객체
	 * @return void
	 * @throws DataAccessException
	 */
	@Override
	public void insert_CyrDataChange_InsertCyrPlugInOut(HashMap hm) throws DataAccessException {
		getSqlMapClientTemplate().insert("Refrigeration.insert_CyrDataChange_InsertCyrPlugInOut", hm);
	}

	/**
	 * Plug Out Actual일때 CYR_DATACHANGE INSERT
	 * @param hm 정보가 담겨있는 객체
	 * @return void
	 * @throws DataAccessException
	 */
	@Override
	public void insert_CyrDataChange_UpdateCyrPlugInOut(HashMap hm) throws DataAccessException {
		getSqlMapClientTemplate().insert("Refrigeration.insert_CyrDataChange_UpdateCyrPlugInOut", hm);
	}

	/**
	 * CYC INSERT
	 * @param hm 정보가 담겨있는 객체
	 * @return void
	 * @throws DataAccessException
	 */
	@Override
	public void insert_CycDataChange(HashMap hm) throws DataAccessException {
		getSqlMapClientTemplate().insert("Refrigeration.insert_CycDataChange", hm);
	}

	/**
	 * CYC RFBILLCHK 조회
	 * @param hm 정보가 담겨있는 객체
	 * @return String
	 * @throws DataAccessException
	 */
	@Override
	public String selectCycContRfBillChk(HashMap hm) throws DataAccessException {
		// Returns null when no matching container row exists.
		return (String)getSqlMapClientTemplate().queryForObject("Refrigeration.selectCycContRfBillChk", hm);
	}

	/**
	 * Row 조회(냉동 컨테이너)
	 * @return ArrayList
	 * @throws DataAccessException
	 */
	@Override
	public ArrayList selectMappRow() throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("Refrigeration.selectMappRow");
	}

	/**
	 * Air Vent Rate 값 변경
	 * @param hm
	 * @return int(변경건수)
	 * @throws DataAccessException
	 */
	@Override
	public int update_CyrMaster_AirVentRate(HashMap hm) throws DataAccessException {
		return getSqlMapClientTemplate().update("Refrigeration.update_CyrMaster_AirVentRate", hm);
	}

	/**
	 * 기본 TIER 조회
	 * @return String
	 * @throws DataAccessException
	 */
	@Override
	public String selectRefBlkBayDefTier() throws DataAccessException {
		// Returns null when no row matches; more than one row fails with a DataAccessException.
		return (String)getSqlMapClientTemplate().queryForObject("Refrigeration.selectRefBlkBayDefTier");
	}

	/**
	 * Monitoring 리스트 개수 조회
	 * @param hm
	 * @return String(개수, 문자형태로 넘어옴)
	 * @throws DataAccessException
	 */
	@Override
	public String selectCountMonHistory(HashMap hm) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("Refrigeration.selectCountMonHistory", hm);
	}

	/**
	 * Monitoring 요약 조회
	 * @param hm
	 * @return ArrayList
	 * @throws DataAccessException
	 */
	@Override
	public ArrayList selectMonSummary(HashMap hm) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("Refrigeration.selectMonSummary", hm);
	}

	/**
	 * Plug In/Out Estimate/Projection 일때 CYR_DATACHANGE INSERT
	 * @param hm 정보가 담겨있는 객체
	 * @return void
	 * @throws DataAccessException
	 */
	@Override
	public void insert_CyrDataChange(HashMap hm) throws DataAccessException {
		getSqlMapClientTemplate().insert("Refrigeration.insert_CyrDataChange", hm);
	}

	/**
	 * Job Code 수정
	 * @param hm
	 * @return int(변경건수)
	 * @throws DataAccessException
	 */
	@Override
	public int updateJobCode(HashMap hm) throws DataAccessException {
		// update already returns an int; the Integer cast only boxes it and changes nothing.
		return (Integer)getSqlMapClientTemplate().update("Refrigeration.updateJobCode", hm);
	}

	/**
	 * Job complete List 를 구한다.
	 * @param block
	 * @param bay 해당 bay와 다음 bay를 함께 조회
	 * @return ArrayList
	 * @throws DataAccessException
	 */
	@Override
	public ArrayList selectJobCompList(String block, String bay) throws DataAccessException {
		HashMap hm = new HashMap();

		// bay must be a plain decimal integer string, otherwise Integer.parseInt throws
		// NumberFormatException.
		int nbay = Integer.parseInt(bay) + 1;
		String strTemp = "";

		// Pads to two digits by prefixing zeros and keeping the last two characters. Bay "07"
		// gives 8, then "008", then "08"; bay "99" gives 100 and wraps to "00".
		strTemp = "00" + nbay;
		strTemp = strTemp.substring(strTemp.length() - 2);

		// The trailing % makes both values prefix patterns. The first pattern uses bay exactly as
		// passed, so "7" and "07" give different prefixes.
		hm.put("xBlockBay1", block + "-" + bay + "%");
		hm.put("xBlockBay2", block + "-" + strTemp + "%");

		return (ArrayList)getSqlMapClientTemplate().queryForList("Refrigeration.selectJobCompList", hm);
	}

	/**
	 * Row End Default Tier 를 구한다.
	 * @param block
	 * @param bay
	 * @return HashMap
	 * @throws DataAccessException
	 */
	@Override
	public HashMap selectRowEndDefaultTier(String block, String bay) throws DataAccessException {
		HashMap hm = new HashMap();

		hm.put("block", block);
		hm.put("bay", bay);

		// The statement reads the keys "block" and "bay"; the result is null when no row matches.
		return (HashMap)getSqlMapClientTemplate().queryForObject("Refrigeration.selectRowEndDefaultTier", hm);
	}

	/**
	 * 냉동 Plug-In 대상 컨테이너 리스트를 조회한다.
	 * @param hm 조회 조건
	 * @return 냉동 Plug-In 대상 컨테이너 리스트 리턴함
	 * @throws DataAccessException
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<RefrigerationListDomain> getRefrigerationPlugInList(HashMap hm) throws DataAccessException{
		return (ArrayList<RefrigerationListDomain>) getSqlMapClientTemplate().queryForList("Refrigeration.refrigerationPlguInList", hm);
	}

	/**
	 * 냉동 Plug-Out 대상 컨테이너 리스트를 조회한다.
	 * @param hm 조회 조건
	 * @return 냉동 Plug-Out 대상 컨테이너 리스트 리턴함
	 * @throws DataAccessException
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<RefrigerationListDomain> getRefrigerationPlugOutList(HashMap hm) throws DataAccessException {
		return (ArrayList<RefrigerationListDomain>) getSqlMapClientTemplate().queryForList("Refrigeration.refrigerationPlugOutList", hm);
	}

	/**
	 * 냉동 Plug-InOut 대상 컨테이너 리스트를 조회한다.
	 * @param hm 조회 조건
	 * @return 냉동 Plug-InOut 대상 컨테이너 리스트 리턴함
	 * @throws DataAccessException
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<RefrigerationListDomain> getRefrigerationPlugInOutList(HashMap hm) throws DataAccessException {
		return (ArrayList<RefrigerationListDomain>) getSqlMapClientTemplate().queryForList("Refrigeration.refrigerationPlugInOutList", hm);
	}

	/**
	 * 냉동 Plug-In/Out 이력 INSERT
	 *
	 * @param hm
	 * @return none
	 * @throws DataAccessException
	 */

	@Override
	public void insert_CyrPluginout(HashMap hm) throws DataAccessException {
		getSqlMapClientTemplate().insert("Refrigeration.insert_CyrPluginout", hm);
	}

	/**
	 * PlugIn 조치시 CYR_PLUGINOUT 테이블 업데이트
	 *
	 * @param refrigeration 업데이트 할 컨테이너 정보가 담긴 VO 객체
	 * @return void
	 */
	public void updatePlugin(RefrigerationDomain refrigeration) throws DataAccessException {
		// Not declared in RefrigerationDao, so callers reach it only through this class type.
		HashMap hm = new HashMap();
		// Date and time come from DateTimeUtil at call time, not from the domain object, so they
		// record when this update ran.
		String dataDate = Integer.toString(DateTimeUtil.getDay());
		String dataTime = DateTimeUtil.getTimeStr();
		hm.put("contno", refrigeration.getContNo());
		hm.put("indate", dataDate);
		hm.put("intime", dataTime);
		hm.put("intemp", refrigeration.getPlugtemp());
		hm.put("userid", refrigeration.getUserId());
		hm.put("point", refrigeration.getPoint());
		// Only the plug-in update passes a seq; updatePlugout sends the same keys without it.
		hm.put("seq", refrigeration.getSetseq());
		getSqlMapClientTemplate().update("Refrigeration.updatePlugin", hm);
	}

	/**
	 * 냉동 컨테이너 아이콘 상태 변경
	 *
	 * @param hm 변경 할 컨테이너 정보가 담긴 HashMap VO 객체
	 * @return int update findding count
	 */
	@Override
	public int update_CyrMaster(HashMap hm) throws DataAccessException {
		return (Integer)getSqlMapClientTemplate().update("Refrigeration.update_CyrMaster", hm);
	}

	/**
	 * 냉동 컨테이너 상태 변경
	 *
	 * @param hm 변경 할 컨테이너 정보가 담긴 HashMap VO 객체
	 * @return int update findding count
	 */
	@Override
	public int update_CycContainer(HashMap hm) throws DataAccessException {
		return (Integer)getSqlMapClientTemplate().update("Refrigeration.update_CycContainer", hm);
	}

	/**
	 * PlugOut 조치시 CYR_PLUGINOUT 테이블 업데이트
	 *
	 * @param refrigeration 업데이트 할 컨테이너 정보가 담긴 VO 객체
	 * @return void
	 */
	public void updatePlugout(RefrigerationDomain refrigeration) throws DataAccessException {
		// Not part of the interface either. Plug-out time and temperature still go under the keys
		// indate, intime and intemp, which the updatePlugout statement reads.
		HashMap hm = new HashMap();
		String dataDate = Integer.toString(DateTimeUtil.getDay());
		String dataTime = DateTimeUtil.getTimeStr();
		hm.put("contno", refrigeration.getContNo());
		hm.put("indate", dataDate);
		hm.put("intime", dataTime);
		hm.put("intemp", refrigeration.getPlugtemp());
		hm.put("userid", refrigeration.getUserId());
		hm.put("point", refrigeration.getPoint());
		getSqlMapClientTemplate().update("Refrigeration.updatePlugout", hm);
	}

	/**
	 * Not declared in RefrigerationDao; the map is passed through unchanged.
	 */
	public void updateCyrMasterPlugOutByPda(HashMap hm) throws DataAccessException {
		getSqlMapClientTemplate().update("Refrigeration.updateCyrMasterPlugOutByPda", hm);
	}

	/**
	 * 냉동 Plug-In/Out 이력 UPDATE
	 *
	 * @param hm
	 * @return void
	 */
	@Override
	public void update_CyrPluginout(HashMap hm) throws DataAccessException {
		getSqlMapClientTemplate().update("Refrigeration.update_CyrPluginout", hm);
	}

	/**
	 * 냉동 컨테이너 모니터링 대상 BLOCK 리스트를 조회한다.
	 *
	 * @return 냉동 컨테이너 모니터링 대상 BLOCK 리스트 리턴함
	 * @throws DataAccessException
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getBlockList() throws DataAccessException {
		// An empty map is passed instead of no parameter, so the statement receives no filter
		// values.
		HashMap hm = new HashMap();
		return (ArrayList<CommonComboDataDomain>) getSqlMapClientTemplate().queryForList("Refrigeration.blockList", hm);
	}

	/**
	 * 냉동 컨테이너 모니터링 대상 BAY 리스트를 조회한다.
	 *
	 * @param block
	 * @return 냉동 컨테이너 모니터링 대상 BAY 리스트 리턴함
	 * @throws DataAccessException
	 */
	@Override
	public ArrayList<CommonComboDataDomain> getBayList(String block) throws DataAccessException {
		HashMap hm = new HashMap();
		hm.put("block", block);
		return (ArrayList<CommonComboDataDomain>) getSqlMapClientTemplate().queryForList("Refrigeration.bayList", hm);
	}

	/**
	 * 냉동 컨테이너 모니터링 대상 리스트를 조회한다.
	 *
	 * @param hm 조회 조건
	 * @return 냉동 컨테이너 모니터링 대상 리스트 리턴함
	 * @throws DataAccessException
	 */
	@Override
	public ArrayList<RefrigerationMonitorDomain> getMonitoringList(HashMap hm) throws DataAccessException {
		return (ArrayList<RefrigerationMonitorDomain>) getSqlMapClientTemplate().queryForList("Refrigeration.monitoringList", hm);
	}

	/**
	 * 모니터링 구분값 변경
	 *
	 * @param hm
	 * @return void
	 */
	@Override
	public void updateMon_CyrMaster(HashMap hm) throws DataAccessException {
		getSqlMapClientTemplate().update("Refrigeration.updateMon_CyrMaster", hm);
	}

	/**
	 * 냉동 트렌드 체크 이력 테이블 INSERT
	 *
	 * @param hm 이력 정보
	 * @return void
	 */
	@Override
	public void insert_CyrHistory(HashMap hm) throws DataAccessException {
		getSqlMapClientTemplate().insert("Refrigeration.insert_CyrHistory", hm);
	}

	/**
	 * 냉동 Plug-In/주기체크 이력 처리
	 *
	 * @param refrigeration 이력 정보가 저장된 VO 객체
	 * @return void
	 */
	@Override
	public void insertHistory(RefrigerationDomain refrigeration) throws DataAccessException {
		HashMap hm = new HashMap();

		// The history timestamp is taken at call time; DateTimeUtil.getDay returns an int, which
		// is turned into a String here.
		String dataDate = Integer.toString(DateTimeUtil.getDay());
		String dataTime = DateTimeUtil.getTimeStr();

		// Every key carries the hist prefix that the insertHistory statement reads; a renamed key
		// leaves that value null.
		hm.put("histcontno", refrigeration.getContNo());
		hm.put("histpoint", refrigeration.getPoint());
		hm.put("histdate", dataDate);
		hm.put("histtime", dataTime);
		hm.put("histtemp", refrigeration.getChktemp());
		hm.put("histlocation", refrigeration.getSetlocation());
		hm.put("histbroken", refrigeration.getBroken());
		hm.put("histuserid", refrigeration.getUserId());
		getSqlMapClientTemplate().insert("Refrigeration.insertHistory", hm);
	}

	/**
	 * 냉동 컨테이너 상태 변경
	 *
	 * @param hm 변경 할 컨테이너 정보가 담긴 HashMap VO 객체
	 * @return int update findding count
	 */
	@Override
	public int updateRehandle_ROW(HashMap hm) throws DataAccessException {
		return (Integer)getSqlMapClientTemplate().update("Refrigeration.updateRehandle_ROW", hm);
	}

	@Override
	public ArrayList getMGSetIOList(String mgset_state) throws DataAccessException {
		// Null and the empty string both select the unfiltered statement, which takes no
		// parameter.
		if ( mgset_state==null || "".equals(mgset_state) ) {
			return (ArrayList)getSqlMapClientTemplate().queryForList("Refrigeration.selectMGIOListALL");
		} else {
			return (ArrayList)getSqlMapClientTemplate().queryForList("Refrigeration.selectMGIOList", mgset_state);
		}
	}

	@Override
	public void updateRehandlePlugOut(HashMap hm) throws Exception{
		// The same map feeds both statements. The update runs only when the rehandle query returns
		// at least one row, so an empty result makes this a no-op.
		ArrayList arr = (ArrayList)this.getSqlMapClientTemplate().queryForList("Refrigeration.selectRowRehandleList", hm);
		if(arr != null && arr.size() > 0) {
			getSqlMapClientTemplate().update("Refrigeration.update_rehandle_plugout", hm);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList getReeferBlockBayList() throws Exception {
		// The cast assumes queryForList returns an ArrayList.
		return (ArrayList)this.getSqlMapClientTemplate().queryForList("Refrigeration.selectReeferBlockBayList");
	}

	/**
	 * 냉동 Plug-Out 대상 R.O.W 해당 block-bay update
	 *
	 * @param hm
	 * @return none
	 * @throws Exception
	 */
	@Override
	public void updateRehandlePlugOutRow(HashMap hm) throws Exception {
		// These four rehandle updates use the "RefPlugInOut" namespace, not "Refrigeration", so
		// the statements must live in that SQL map.
		this.getSqlMapClientTemplate().update("RefPlugInOut.update_rehandle_plugout_row", hm);
	}

	/**
	 * 냉동 Plug-Out 대상 R.O.C block-bay update
	 *
	 * @param hm
	 * @return none
	 * @throws Exception
	 */
	@Override
	public void updateRehandlePlugOutRoc(HashMap hm) throws Exception {
		this.getSqlMapClientTemplate().update("RefPlugInOut.update_rehandle_plugout_roc", hm);
	}
	
	/**
	 * 냉동 Plug-In 대상 R.O.W 해당 block-bay update
	 *
	 * @param hm
	 * @return none
	 * @throws Exception
	 */
	@Override
	public void updateRehandlePlugInRow(HashMap hm) throws Exception {
		this.getSqlMapClientTemplate().update("RefPlugInOut.update_rehandle_plugin_row", hm);
	}
	
	/**
	 * 냉동 Plug-In 대상 R.O.C block-bay update
	 *
	 * @param hm
	 * @return none
	 * @throws Exception
	 */
	@Override
	public void updateRehandlePlugInRoc(HashMap hm) throws Exception {
		this.getSqlMapClientTemplate().update("RefPlugInOut.update_rehandle_plugin_roc", hm);
	}
	
	
}
