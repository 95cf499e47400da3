/*
 * Wraps bonded-cargo database work, and each method runs one or two named iBATIS statements with
 * the caller's map as the parameter. The work covers updates, inserts and deletes of vessel, MRN,
 * MSN, container, hold, inspection and other-bond rows, list queries, and existence checks that
 * reduce a query result to a boolean. Two methods take the statement id from the caller instead of
 * fixing it. One call returns a value by reading it back from the parameter map after the
 * statement runs.
 */
package com.evratia.dao.customs;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CusBondCargoDaoImpl extends SqlMapClientDaoSupport implements CusBondCargoDao {

	/**
	 * VVD 리스트을 가져온다.
	 */
	public Collection getLocalVVD() throws DataAccessException {
		// Called without a parameter object, and the cast to ArrayList assumes the template
		// returns that list type.
		return (ArrayList)getSqlMapClientTemplate().queryForList("CustomsBondCargo.selectVVDList");
	}

	/**
	 * Vessel정보를 수정한다.
	 */
	public void updateVessel(Map<?, ?> map) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsBondCargo.updateVessel", map);
	}

	/**
	 * MRN정보를 수정한다.
	 */
	public void updateMRNInfo(Map<?, ?> map) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsBondCargo.updateMRNInfo", map);
	}

	/**
	 * MSN정보를 수정한다.
	 */
	public void updateMSNInfo(Map<?, ?> map) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsBondCargo.updateMSNInfo", map);
	}

	/**
	 * CNTR정보를 수정한다.
	 */
	public void updateCntrInfo(Map<?, ?> map) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsBondCargo.updateCntrInfo", map);
	}

	/**
	 * BL Hold 정보를 저장한다.
	 */
	public void updateBlHoldInfo(Map<?, ?> map, String strQueryId) throws DataAccessException {
		// Runs whatever statement id the caller passes, so the caller decides which hold update
		// applies, and the map must carry the parameters that statement needs.
		getSqlMapClientTemplate().update(strQueryId, map);
	}

	/**
	 * Container Hold 정보를 저장한다.
	 */
	public void updateCycHoldInfo(Map<?, ?> map, String strQueryId) throws DataAccessException {
		// This guard query lets the update below run only when selectCntCycHold returns null or an
		// empty list. If the check returns any row, the call does nothing and reports nothing.
		ArrayList result = (ArrayList)getSqlMapClientTemplate().queryForList("CustomsBondCargo.selectCntCycHold", map);
		if ( result == null || result.size() == 0 ) {
			getSqlMapClientTemplate().update(strQueryId, map);
		}
	}

	/**
	 * 수작업화물정보를 수정한다.
	 */
	public int updateCycContainer(Map map) throws DataAccessException {
		// Returns the affected-row count, so a caller can tell when no row matched (0).
		return getSqlMapClientTemplate().update("CustomsBondCargo.updateCycContainer", map);
	}

	/**
	 * Vessel정보를 수정한다.
	 */
	public void updateVesselVRN(Map<?, ?> map) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsBondCargo.updateVesselVRN", map);
	}

	/**
	 * BL정보를 수정한다.
	 */
	public void updateBLNumber(Map<?, ?> map) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsBondCargo.updateBLNumber", map);
	}

	/**
	 * Containe정보를 수정한다.
	 */
	public void updateContNumber(Map<?, ?> map) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsBondCargo.updateContNumber", map);
	}

	/**
	 * Other BOND-Truck입출고
	 */
	public void updateEccOthrBond(Map map) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsBondCargo.updateEccOthrBond", map);
	}

	/**
	 * Other BOND-CY입출고
	 */
	public void updateCysOtherBond(Map map) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsBondCargo.updateCysOtherBond", map);
	}

	/**
	 * Container정보를 수정한다.
	 */
	public void updateXRayCont(Map map) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsBondCargo.updateXRayCont", map);
	}

	/**
	 * 현품검사정보를 수정한다.
	 */
	public void updateContPoint(Map map) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsBondCargo.updateContPoint", map);
	}

	/**
	 * 데이터 존재여부를 확인한다.
	 */
	public boolean checkExistData(Map<?, ?> map, String strQueryID) throws DataAccessException {
		boolean isExistData = false;
		// The caller supplies the statement id, which must return one row as a map holding a
		// BigDecimal under the key cnt. A missing row or a cnt of another type makes this throw
		// rather than return false.
		Map selResult =  (Map) getSqlMapClientTemplate().queryForObject(strQueryID, map);
		int iCnt = ((java.math.BigDecimal)selResult.get("cnt")).intValue();
		// Any positive count means the data exists: cnt 0 gives false and cnt 3 gives true.
		if(iCnt > 0 ){
			isExistData = true;
		}
		return isExistData;
	}

	/**
	 * VRN정보 존재여부를 확인한다.
	 */
	public boolean checkVesselVRN(Map<?, ?> map) throws DataAccessException {
		// Here the statement returns the count itself as a BigDecimal rather than a row map, and
		// the same positive-count rule applies.
		BigDecimal result = (BigDecimal)getSqlMapClientTemplate().queryForObject("CustomsBondCargo.selectVesselVRN", map);
		boolean isExistVRN = false;
		if(result.intValue() > 0){
			isExistVRN = true;
		}
		return isExistVRN;
	}

	/**
	 * Local정보 존재여부를 확인한다.
	 */
	@Override
	public boolean checkLocal(Map<?, ?> map) throws DataAccessException {
		String result = (String)getSqlMapClientTemplate().queryForObject("CustomsBondCargo.selectVRNVessel", map);
		boolean isExistMRN = false;
		// Only the exact string true counts as present, so null, other text or another case such
		// as TRUE all give false.
		if("true".equals(result)){
			isExistMRN = true;
		}
		return isExistMRN;
	}

	/**
	 * MRN정보를 추가한다.
	 */
	public void insertMRNNewInfo(Map<?, ?> map) throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsBondCargo.insertMRNManual", map);
	}

	/**
	 * MSN정보를 추가한다.
	 */
	public void insertMSNNewInfo(Map<?, ?> map) throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsBondCargo.insertMSNManual", map);
	}

	/**
	 * CNTR정보를 추가한다.
	 */
	public void insertCNTRNewInfo(Map<?, ?> map) throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsBondCargo.insertCntrInfo", map);
	}

	/**
	 * 현품검사정보를 추가한다.
	 */
	public void insertInspction(Map map) throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsBondCargo.insertInspction", map);
	}

	/**
	 * 현품검사컨테이너정보를 추가한다.
	 */
	public void insertInspectionCont(Map map) throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsBondCargo.insertInspctCont", map);
	}

	/**
	 * Vessel정보를 추가한다.
	 */
	public void insertEccOthrBondVsl(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("CustomsBondCargo.insertEccOthrBondVsl", map);
	}


	/**
	 * MRN정보를 삭제한다.
	 */
	public void deleteMRNInfo(Map<?, ?> map) throws DataAccessException {
		getSqlMapClientTemplate().delete("CustomsBondCargo.deleteMRNInfo", map);
		String sLocal = String.valueOf(map.get("local"));
	}

	/**
	 * MSN정보를 삭제한다.
	 */
	public void deleteMSNInfo(Map<?, ?> map) throws DataAccessException {
		getSqlMapClientTemplate().delete("CustomsBondCargo.deleteMSNInfo", map);
		String sLocal = String.valueOf(map.get("local"));
	}

	/**
	 * CNTR정보를 삭제한다.
	 */
	public void deleteCNTRInfo(Map<?, ?> map) throws DataAccessException {
		getSqlMapClientTemplate().delete("CustomsBondCargo.deleteCntrInfo", map);
		String sLocal = String.valueOf(map.get("local"));
	}

	/**
	 * Other Bond 삭제
	 */
	public void deleteOtherBond(Map<?, ?> map) throws DataAccessException {
		getSqlMapClientTemplate().delete("CustomsBondCargo.deleteOtherBond", map);
	}

	/**
	 * EccOthrBond 삭제
	 */
	public void deleteEccOthrBondVVD(Map<?, ?> map) throws DataAccessException {
		getSqlMapClientTemplate().delete("CustomsBondCargo.deleteEccOthrBondVVD", map);
	}

	/**
	 * 현품검사정보를 삭제한다.
	 */
	public void deleteInspection(Map map) throws DataAccessException {
		// Runs two deletes in sequence with the same map, inspection rows first and then the
		// inspection container rows. They are separate template calls, so whether both commit
		// together depends on the surrounding transaction.
		getSqlMapClientTemplate().delete("CustomsBondCargo.deleteInspection", map);
		getSqlMapClientTemplate().delete("CustomsBondCargo.deleteInspectCont", map);
	}

	/**
	 * 화물처리 리스트를 리턴한다.
	 */
	public ArrayList selectBondCargoList(Map<?, ?> map) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("CustomsBondCargo.selectBondCargoList", map);
	}

	/**
	 * 신고번호 리스트를 리턴한다.
	 */
	public ArrayList selectDeclareNum(Map<?, ?> map) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("CustomsBondCargo.selectDeclareNum", map);
	}

	/**
	 * 5IO 번호 리스트를 리턴한다.
	 */
	public ArrayList select5IONum(Map<?, ?> map) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("CustomsBondCargo.select5IONum", map);
	}

	/**
	 * 주어진 쿼리로 비교 정보를 조회한다.
	 */
	public HashMap getCompareInfo(HashMap map, String strQueryID) throws DataAccessException {
		// The caller supplies the statement id, and the single matching row comes back as a
		// HashMap, or null when no row matches.
		return (HashMap)getSqlMapClientTemplate().queryForObject(strQueryID, map);
	}

	/**
	 * Local 값을 수정하고 결과를 반환한다.
	 */
	public String cusCallModLocalVal(Map<?, ?> map) throws DataAccessException {
		// The statement runs through insert, and its outcome is not the insert's return value. The
		// code reads the outcome from the result entry of this same map.
		getSqlMapClientTemplate().insert("CustomsBondCargo.funModLocalVal", map);
		// String.valueOf turns a missing or null result entry into the text null, so callers
		// always receive a non-null string.
		return String.valueOf(map.get("result"));
	}

	/**
	 * BL번호 신고 처리를 호출한다.
	 */
	public void callDeclareBlNumber(Map map) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsBondCargo.declareBlNumber", map);
	}

	/**
	 * 컨테이너 상태를 설정한다.
	 */
	public void callSetContStatus(Map map) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsBondCargo.setContStatus", map);
	}

	/**
	 * Port2Port 해제 처리를 호출한다.
	 */
	public void callReleasePort2Port(Map map) throws DataAccessException {
		// Like the two calls above, this runs through update and discards the affected-row count.
		getSqlMapClientTemplate().update("CustomsBondCargo.releasePort2Port", map);
	}
}
