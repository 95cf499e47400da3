/*
 * Maps every method one-to-one onto a statement of the CustomsManifestRevision namespace, using
 * queryForList for lists, queryForObject for single Strings, queryForMap for the code lookup and
 * update for all writes. No method checks or alters its argument, so key names and value types
 * must match what each mapped statement reads. Writes discard the affected-row count, so a write
 * that matches no rows passes silently. Database errors reach the caller as Spring's unchecked
 * DataAccessException.
 */
package com.evratia.dao.customs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CusManifestRevisionDaoImpl extends SqlMapClientDaoSupport implements  CusManifestRevisionDao {
	public ArrayList getManifestRevisionList(Map paramObj) throws DataAccessException {
		// queryForList returns an empty list when nothing matches.
		return (ArrayList)getSqlMapClientTemplate().queryForList("CustomsManifestRevision.getManifestRevisionList", paramObj);
	}

	public void updateManifestRevision(Map paramObj) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsManifestRevision.updateManifestRevision", paramObj);
		
	}

	public void updateManifestRevisionCancel(Map paramObj) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsManifestRevision.updateManifestRevisionCancel", paramObj);
	}

	public void updateAfterData(Map paramObj) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsManifestRevision.updateAfterData", paramObj);
	}

	public void deleteCntInfo(Map paramObj) throws DataAccessException {
		// Called through update(); the row count it returns is dropped, so a delete that matches
		// nothing raises no error.
		getSqlMapClientTemplate().update("CustomsManifestRevision.deleteCntInfo", paramObj);
	}

	public void insertCntInfo(Map paramObj) throws DataAccessException {
		// Issued through update() as well, so no generated key is read back here.
		getSqlMapClientTemplate().update("CustomsManifestRevision.insertCntInfo", paramObj);
		
	}

	public void updateMsnClassTtoI(Map paramObj) throws DataAccessException {
		// The four class-change methods differ only in the statement id they run, pairing Msn or
		// Cnt with TtoI or ItoT; each is a separate statement with no shared logic in this class.
		getSqlMapClientTemplate().update("CustomsManifestRevision.updateMsnClassTtoI", paramObj);
		
	}

	public void updateMsnClassItoT(Map paramObj) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsManifestRevision.updateMsnClassItoT", paramObj);
		
	}

	public void updateCntClassItoT(Map paramObj) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsManifestRevision.updateCntClassItoT", paramObj);
		
	}

	public void updateCntClassTtoI(Map paramObj) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsManifestRevision.updateCntClassTtoI", paramObj);
		
	}
	
	public void updateMsnBLtype(Map paramObj) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsManifestRevision.updateMsnBLtype", paramObj);
		
	}

	public void updateCntBltype(Map paramObj) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsManifestRevision.updateCntBltype", paramObj);
		
	}

	public String getVspShipData(Map paramObj) throws DataAccessException {
		// Returns null when the query yields no row; more than one row is rejected by
		// queryForObject with an exception.
		return (String) getSqlMapClientTemplate().queryForObject("CustomsManifestRevision.getVspShipData", paramObj);
	}

	public String callSetDeclareBL(Map paramObj) throws DataAccessException {		
		// Runs the declare statement as a query so its single String result is returned directly,
		// rather than read from a "result" key in the map.
		return (String) getSqlMapClientTemplate().queryForObject("CustomsManifestRevision.callSetDeclareBL", paramObj);
	}

	public String funBlHoldClear(Map paramObj) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("CustomsManifestRevision.funBlHoldClear", paramObj);
	}

	public String funBlHoldSet(Map paramObj) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("CustomsManifestRevision.funBlHoldSet", paramObj);
	}

	/**
	 * <pre>
	 * Bond Area 변경 신고를 위한 List 가져옴!
	 * </pre>
	 * @param paramObj
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList getBondAreaChangeList(Map paramObj) throws DataAccessException {
		// An empty list, not null, comes back when no row matches.
		return (ArrayList)getSqlMapClientTemplate().queryForList("CustomsManifestRevision.getBondAreaChangeList", paramObj);
	}

	/**
	 * <pre>
	 * Local MRN 을 가져온다.
	 * </pre>
	 * @param strSp_msn
	 * @return
	 * @throws DataAccessException
	 */
	public String getLocalInfo(String strSp_msn) throws DataAccessException {
		// The String itself is the whole parameter object, so the statement refers to it as a
		// simple value rather than by key.
		return (String) getSqlMapClientTemplate().queryForObject("CustomsManifestRevision.getLocalInfo", strSp_msn);
	}

	/**
	 * <pre>
	 * BondArea 신고시 MSN 수정 
	 * </pre>
	 * @param paramObj
	 * @throws DataAccessException
	 */
	public void insertBondAreaMsn(Map paramObj) throws DataAccessException {
		// Issued through update() despite the insert name; the affected count is dropped.
		getSqlMapClientTemplate().update("CustomsManifestRevision.insertBondAreaMsn", paramObj);
	}

	/**
	 * <pre>
	 * BondArea 신고시 보세구역 정보 MSN 삭제
	 * </pre>
	 * @param paramObj
	 * @throws DataAccessException
	 */
	public void deleteBondInfoMsn(Map paramObj) throws DataAccessException {
		// deleteBondInfoMsn and deleteBondInfoCnt are separate statements with nothing here tying
		// them together, so their order and pairing are up to the caller.
		getSqlMapClientTemplate().update("CustomsManifestRevision.deleteBondInfoMsn", paramObj);
		
	}

	/**
	 * <pre>
	 * BondArea 신고시 보세구역 정보 CNT 삭제
	 * </pre>
	 * @param paramObj
	 * @throws DataAccessException
	 */
	public void deleteBondInfoCnt(Map paramObj) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsManifestRevision.deleteBondInfoCnt", paramObj);
	}

	/**
	 * <pre>
	 * Bond Area MSN 정보 상태값 업데이트
	 * </pre>
	 * @param paramObj
	 * @throws DataAccessException
	 */
	public void updateStatusMsn(Map paramObj) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsManifestRevision.updateStatusMsn", paramObj);
	}

	/**
	 * <pre>
	 * Bond Area CNT 정보 상태값 업데이트
	 * </pre>
	 * @param paramObj
	 * @throws DataAccessException
	 */
	public void updateStatusCnt(Map paramObj) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsManifestRevision.updateStatusCnt", paramObj);
	}

	/**
	 * <pre>
	 * Bond MSN,CNT INS_FLAG 를 수정!
	 * </pre>
	 * @param paramObj
	 * @throws DataAccessException
	 */
	public void updateBondAreaChange(Map paramObj) throws DataAccessException {
		// A single statement covers both the MSN and CNT flags named in the Javadoc, so any
		// multi-row work happens inside it.
		getSqlMapClientTemplate().update("CustomsManifestRevision.updateBondAreaChange", paramObj);
	}

	/**
	 * <pre>
	 * Bond Area Change cancel
	 * </pre>
	 * @param paramObj
	 * @throws DataAccessException
	 */
	public void updateBondAreaChangeCancel(Map paramObj) throws DataAccessException {
		getSqlMapClientTemplate().update("CustomsManifestRevision.updateBondAreaChangeCancel", paramObj);
	}

	/**
	 * <pre>
	 * 미신고 List
	 * </pre>
	 * @param paramObj
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList getNonDeclarationList(Map paramObj) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("CustomsManifestRevision.getNonDeclarationList", paramObj);
	}

	public ArrayList getStatisticsList(Map paramObj) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("CustomsManifestRevision.getStatisticsList", paramObj);
	}
	
	public ArrayList getStatistics(Map paramObj) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("CustomsManifestRevision.getStatistics", paramObj);
	}
	
	public HashMap getCode(Map paramObj) throws DataAccessException {
		// queryForMap runs the statement and puts each row into a HashMap under the row's code
		// property; rows sharing a code overwrite earlier ones, so only the last survives.
		return (HashMap)getSqlMapClientTemplate().queryForMap("CustomsManifestRevision.getCode", paramObj,"code");
	}

	public ArrayList checkReleaseAndDispatch(HashMap paramObj) throws DataAccessException {
		// Takes a HashMap rather than a Map, unlike most methods here; the result list is empty
		// when no row matches.
		return (ArrayList)getSqlMapClientTemplate().queryForList("CustomsManifestRevision.checkReleaseAndDispatch", paramObj);
	}

	public ArrayList checkExistContNo(HashMap paramObj) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("CustomsManifestRevision.checkExistContNo", paramObj);
	}
}
