/*
 * Data access for gate monitoring screens and for the container, history, job order, pre-advice
 * and booking rows they read and change, built on Spring's iBATIS support. Each method either
 * packs its arguments into a HashMap or passes a domain object, then runs one named statement in
 * the GateMonitoring namespace through getSqlMapClientTemplate(). The SQL, tables and result
 * mapping therefore live in the SQL map, not here. Reads return mapped objects, Strings or lists.
 * Deletes and updates return affected row counts. Inserts and integer selects turn a null result
 * into -1 or 0. The class holds no state beyond the inherited SqlMapClient, so any grouping of
 * calls into one transaction comes from the caller.
 */
package com.evratia.dao.gate;

import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.gate.CycDatachangeDomain;
import com.evratia.domain.gate.CycHistoryDomain;
import com.evratia.domain.gate.CyhMasterDomain;
import com.evratia.domain.gate.CyhPreadviceDomain;
import com.evratia.domain.gate.CysOtherbondDomain;
import com.evratia.domain.gate.EtgPreadviceDomain;
import com.evratia.domain.gate.GateMonitoringDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * The SqlMapClient must be injected through the inherited setter before any method runs;
 * getSqlMapClientTemplate() wraps it and rethrows SQL errors as DataAccessException.
 */
public class GateMonitoringDaoImpl extends SqlMapClientDaoSupport implements GateMonitoringDao {

	/**
	 * (COP)Gate In/Out Monitoring by Lane
	 */
	public ArrayList<GateMonitoringDomain> getListGateInOutMonitoringByLane(HashMap paramMap) throws DataAccessException {
		// paramMap is handed over unchanged, so its keys must match the property names the mapped
		// statement refers to; the cast relies on queryForList returning an ArrayList.
		return (ArrayList<GateMonitoringDomain>) getSqlMapClientTemplate().queryForList("GateMonitoring.selectListGateInOutMonitoringByLane", paramMap);
	}

	/**
	 * (COP)Gate Monitoring by Lane
	 */
	public ArrayList<GateMonitoringDomain> getListGateLaneMonitoring() throws DataAccessException{
		// No parameter object is bound here, and none is bound for the gate-in and gate-out lists
		// below, so these statements must not refer to any parameter.
		return (ArrayList<GateMonitoringDomain>) getSqlMapClientTemplate().queryForList("GateMonitoring.selectListGateLaneMonitoring", null);
	}
	
	/**
	 * (COP)Gate-In Monitoring
	 */
	public ArrayList<GateMonitoringDomain> getListGateInMonitoring() throws DataAccessException{
		return (ArrayList<GateMonitoringDomain>) getSqlMapClientTemplate().queryForList("GateMonitoring.selectListGateInMonitoring", null);
	}

	/**
	 * (COP)Gate-Out Monitoring
	 */
	public ArrayList<GateMonitoringDomain> getListGateOutMonitoring() throws DataAccessException{
		return (ArrayList<GateMonitoringDomain>) getSqlMapClientTemplate().queryForList("GateMonitoring.selectListGateOutMonitoring", null);
	}

	/**
	 * (POP)Job Cancel
	 */
	public ArrayList<GateMonitoringDomain> getPopupListJobCancelByArgs(String regoNo, String contNo) throws DataAccessException {
		// Both keys are set even when an argument is null, so the statement receives null rather
		// than a missing key.
		HashMap paramMap = new HashMap();
		paramMap.put("regoNo", regoNo);
		paramMap.put("contNo", contNo);
		return (ArrayList<GateMonitoringDomain>) getSqlMapClientTemplate().queryForList("GateMonitoring.selectPopupListJobCancelByArgs", paramMap);
	}
	/**
	 * Xray 코드 조회
	 */
	public String selectXray(String contNo, int point){
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		// The int point is autoboxed to Integer when stored; when no row matches, queryForObject
		// yields null and that null is returned as is.
		paramMap.put("point", point);
		
		return (String) getSqlMapClientTemplate().queryForObject("GateMonitoring.selectXray", paramMap);
	}
	/**
	 * Post, Xray 등록 조건 확인
	 */
	public String checkValid(String contNo, Integer point, String io) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		paramMap.put("io", io);
		
		// Returns the single String the check statement selects, or null when it selects no row;
		// what that value means is fixed in the SQL map.
		return (String) getSqlMapClientTemplate().queryForObject("GateMonitoring.checkValidByArgs", paramMap);
	}
	/**
	 * Container Info 조회
	 */
	public ContainerMasterDomain getListContainerByArgs(String contNo, Integer point) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);

		// Expects at most one row for this contNo and point; none gives null.
		return (ContainerMasterDomain) getSqlMapClientTemplate().queryForObject("GateMonitoring.getListContainerByArgs", paramMap);
	}
	/**
	 * Post delete
	 */
	public int deleteCysOtherbond(String contNo) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		
		// Keyed by container number alone, with no point; returns the number of rows removed, 0
		// when none matched.
		return getSqlMapClientTemplate().delete("GateMonitoring.deleteCysOtherbondByArgs", paramMap);
	}
	public int insertCysOtherbond(CysOtherbondDomain cysOtherbondDomain) throws DataAccessException{
		int intResult = 0;
		// iBATIS insert returns the key produced by the statement's selectKey element, or null
		// when the statement defines none.
		Integer intObj = (Integer) getSqlMapClientTemplate().insert("GateMonitoring.insertCysOtherbondByArgs", cysOtherbondDomain);

		// A null key is reported as -1; the other insert methods in this class use the same
		// mapping.
		if(intObj == null){
			intResult = -1;
		}else{
			intResult = intObj.intValue();
		}
		
		return intResult;
	}
	
	/**
	 * Top  pre-advice
	 */
	public CyhMasterDomain getListCyhMasterByArgs(String contNo, Integer point) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);

		return (CyhMasterDomain) getSqlMapClientTemplate().queryForObject("GateMonitoring.getListCyhMasterByArgs", paramMap);
	}
	/**
	 * TOP DEL/INS
	 */
	public int deleteCyhPreadvice(String contNo, String rcvMode) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("rcvMode", rcvMode);
		
		// Unlike the other deletes here, this one is keyed by contNo and rcvMode instead of point.
		return getSqlMapClientTemplate().delete("GateMonitoring.deleteCyhPreadviceByArgs", paramMap);
	}
	public int insertCyhPreadvice(CyhPreadviceDomain cyhPreadviceDomain) throws DataAccessException{
		int intResult = 0;
		Integer intObj = (Integer) getSqlMapClientTemplate().insert("GateMonitoring.insertCyhPreadviceByArgs", cyhPreadviceDomain);
		
		if(intObj == null){
			intResult = -1;
		}else{
			intResult = intObj.intValue();
		}
		return intResult;
	}


	/**
	 * getCyc Alter : select
	 */
	public int selectCycDatachange(String contNo, Integer point) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		
		int intResult = 0;
		Integer intObj = (Integer) getSqlMapClientTemplate().queryForObject("GateMonitoring.selectCycDatachangeByArgs", paramMap);
		
		// Integer selects map null to 0, not -1, so a query that matches no row returns 0, the
		// same as an explicit zero.
		if(intObj == null){
			intResult = 0;
		}else{
			intResult = intObj.intValue();
		}
		return intResult;
		
	}
	/**
	 * getCyc Alter : insert
	 */
	public int insertCycDatachange(CycDatachangeDomain cycDatachangeDomain) throws DataAccessException{
		int intResult = 0;
		Integer intObj = (Integer) getSqlMapClientTemplate().insert("GateMonitoring.insertCycDatachangeByArgs", cycDatachangeDomain);
		
		if(intObj == null){
			intResult = -1;
		}else{
			intResult = intObj.intValue();
		}
		return intResult;
		
	}

	
	
	
	public int deleteCycContainer(String contNo, Integer point) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		
		// The deletes from here to deleteAllJobOrder bind the same contNo and point keys, and each
		// runs its own statement as a separate call, so the caller decides which of them run and
		// in what order.
		return getSqlMapClientTemplate().delete("GateMonitoring.deleteCycContainerByArgs", paramMap);
	}
	public int deleteCycHistory(String contNo, Integer point) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		
		return getSqlMapClientTemplate().delete("GateMonitoring.deleteCycHistoryByArgs", paramMap);
	}
	public int deleteCycRehandle(String contNo, Integer point) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		
		return getSqlMapClientTemplate().delete("GateMonitoring.deleteCycRehandleByArgs", paramMap);
	}
	public int deleteCyrMaster(String contNo, Integer point) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		
		return getSqlMapClientTemplate().delete("GateMonitoring.deleteCyrMasterByArgs", paramMap);
	}
	public int deleteCyrPlugInOut(String contNo, Integer point) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		
		return getSqlMapClientTemplate().delete("GateMonitoring.deleteCyrPlugInOutByArgs", paramMap);	
	}
	public int deleteCyrHistory(String contNo, Integer point) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		
		return getSqlMapClientTemplate().delete("GateMonitoring.deleteCyrHistoryByArgs", paramMap);
	}
	public int deleteCyhMaster(String contNo, Integer point) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		
		return getSqlMapClientTemplate().delete("GateMonitoring.deleteCyhMasterByArgs", paramMap);
	}
	public int deleteJobOrderList(String contNo, Integer point, String io) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		paramMap.put("io", io);
		
		// io is bound as a third key beside contNo and point; deleteCompletedJobOrder below binds
		// the same three keys to a different statement.
		return getSqlMapClientTemplate().delete("GateMonitoring.deleteJobOrderListByArgs", paramMap);
	}
    public int deleteCompletedJobOrder(String contNo, Integer point, String io) throws DataAccessException {
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		paramMap.put("io", io);
		
		return getSqlMapClientTemplate().delete("GateMonitoring.deleteCompletedJobOrder", paramMap);
    }
    public int deleteAllJobOrder(String contNo, Integer point) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		
		// Binds no io key, unlike the two job order deletes above it.
		return getSqlMapClientTemplate().delete("GateMonitoring.deleteAllJobOrder", paramMap);
    }	
	public String selectCycContainer(String contNo, Integer point) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);

		// Returns null when no row matches.
		return (String) getSqlMapClientTemplate().queryForObject("GateMonitoring.selectCycContainerByArgs", paramMap);
	}
	public int updateCycContainer(String contNo, Integer point, String crChk) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		paramMap.put("crChk", crChk);
		// crChk is bound as a third key; the return is the number of rows updated.
		return getSqlMapClientTemplate().update("GateMonitoring.updateCycContainerByArgs", paramMap);
	}
	public int updateCyyContainer(String contNo, Integer point) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		return getSqlMapClientTemplate().update("GateMonitoring.updateCyyContainerByArgs", paramMap);
	}
	public int selectCycHistory(String contNo, Integer point) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		
		int intResult = 0;
		// Uses the same null-to-0 mapping as selectCycDatachange.
		Integer intObj = (Integer) getSqlMapClientTemplate().queryForObject("GateMonitoring.selectCycHistoryByArgs", paramMap);
		
		if(intObj == null){
			intResult = 0;
		}else{
			intResult = intObj.intValue();
		}
		return intResult;
	}	
	public ArrayList<CycHistoryDomain> selectCycHistoryAll(String contNo, Integer point, Integer seq) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		paramMap.put("seq", seq);

		// seq is bound with contNo and point; the two deletes below take the same three keys, each
		// with its own statement.
		return (ArrayList<CycHistoryDomain>) getSqlMapClientTemplate().queryForList("GateMonitoring.selectCycHistoryAllByArgs", paramMap);
	}
	public int deleteCycHistoryGESeq(String contNo, Integer point, Integer seq) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		paramMap.put("seq", seq);
		return getSqlMapClientTemplate().delete("GateMonitoring.deleteCycHistoryGESeqByArgs", paramMap);
	}
	public int insertCycHistory(CycHistoryDomain cycHistoryDomain) throws DataAccessException{
		int intResult = 0;
		Integer intObj = (Integer) getSqlMapClientTemplate().insert("GateMonitoring.insertCycHistoryByArgs", cycHistoryDomain);

		if(intObj == null){
			intResult = -1;
		}else{
			intResult = intObj.intValue();
		}
		return intResult;
	}
	public int deleteCycHistoryESeq(String contNo, Integer point, Integer seq) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		paramMap.put("seq", seq);
		return getSqlMapClientTemplate().delete("GateMonitoring.deleteCycHistoryESeqByArgs", paramMap);
	}
	/**
	 * update CYY Reefer
	 */
	public int updateCyyReefer(String contNo, Integer point) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		// This overload binds no jobCode, while the three-argument overload further down runs the
		// same updateCyyReeferByArgs statement with jobCode added, so that statement is run both
		// with and without the key.
		return getSqlMapClientTemplate().update("GateMonitoring.updateCyyReeferByArgs", paramMap);
	}

	/**
	 * EDI pre advice select
	 */
	public EtgPreadviceDomain selectEtgPreadvice(String contNo, String regoNo, String planCont) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("regoNo", regoNo);
		paramMap.put("planCont", planCont);
		
		// planCont is bound with contNo and regoNo; null is returned when no row matches.
		return (EtgPreadviceDomain) getSqlMapClientTemplate().queryForObject("GateMonitoring.selectEtgPreadviceByArgs", paramMap);
	}
	public int deleteEtgPreadvice(String contNo, String regoNo) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("regoNo", regoNo);
		return getSqlMapClientTemplate().delete("GateMonitoring.deleteEtgPreadviceByArgs", paramMap);
	}
	public String selectEtvBookingOrder(String oper, String booking, Integer bkSeq) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("oper", oper);
		paramMap.put("booking", booking);
		paramMap.put("bkSeq", bkSeq);
		// Keyed by oper, booking and bkSeq, the same three keys that updateEtvBookingOrder binds.
		return (String) getSqlMapClientTemplate().queryForObject("GateMonitoring.selectEtvBookingOrderByArgs", paramMap);

	}
	public int deleteEtgMtyPreadvice(String planCont) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("planCont", planCont);
		// Keyed by planCont only; the two-argument overload at the end of the class runs the same
		// statement with regoNo bound as well.
		return getSqlMapClientTemplate().delete("GateMonitoring.deleteEtgMtyPreadviceByArgs", paramMap);
	}
	public int updateEtvBookingOrder(int alocQty, String oper, String booking, Integer bkSeq) throws DataAccessException{
		HashMap paramMap = new HashMap();
		// alocQty is autoboxed when stored; the update returns the number of booking rows changed.
		paramMap.put("alocQty", alocQty);
		paramMap.put("oper", oper);
		paramMap.put("booking", booking);
		paramMap.put("bkSeq", bkSeq);
		return getSqlMapClientTemplate().update("GateMonitoring.updateEtvBookingOrderByArgs", paramMap);
	}

	/**
	 * select POW partition
	 */
	public ArrayList selectPOWupperCont(String location) throws DataAccessException{
		
		HashMap paramMap = new HashMap();
		paramMap.put("location", location);
		
		// Returns a raw ArrayList whose element type is set by the statement's result mapping, not
		// by this signature.
		return (ArrayList) getSqlMapClientTemplate().queryForList("GateMonitoring.selectPOWupperCont", paramMap);
	}
	
	

	/**
	 * update CYY Reefer contents
	 */
	public int updateCyyReefer(String contNo, Integer point, String jobCode) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("point", point);
		paramMap.put("jobCode",jobCode);
		return getSqlMapClientTemplate().update("GateMonitoring.updateCyyReeferByArgs", paramMap);
	}

	/**
	 * Select Auto Pick-up Pre Advice
	 */
	public EtgPreadviceDomain selectMtyAutoPickupPreAdvice(String contNo, String regoNo) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("contNo", contNo);
		paramMap.put("regoNo", regoNo);
		// Looks up by contNo and regoNo; returns null when none matches.
		return (EtgPreadviceDomain) getSqlMapClientTemplate().queryForObject("GateMonitoring.selectMtyAutoPickupPreAdvice",paramMap);
	}
	/**
	 * Delete Auto Pick-up Pre Advice
	 */
	public int deleteEtgMtyPreadvice(String planCont, String regoNo) throws DataAccessException{
		HashMap paramMap = new HashMap();
		paramMap.put("planCont", planCont);
		paramMap.put("regoNo", regoNo);
        // update() runs the mapped statement and returns its affected row count, as delete()
        // would; regoNo is bound beside planCont.
        return getSqlMapClientTemplate().update("GateMonitoring.deleteEtgMtyPreadviceByArgs",	paramMap);
	}

} // end class
