/*
 * Gives the CLL loading cross-check work a data access layer over the iBATIS SQL map. Each method
 * passes its domain object, as is, to one named statement in the ShipUtilityCllLoadingCrossCheck
 * namespace through the Spring SqlMapClientTemplate, and returns the raw result. The class keeps
 * no state of its own; the injected SqlMapClient behind SqlMapClientDaoSupport holds all
 * configuration. List queries come back as an ArrayList of the domain type, the two scalar queries
 * as an int or a String, and writes return nothing. No method opens or commits a transaction, so
 * grouping several writes into one unit is left to the caller.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.shiputility.CllLoadingCrossCheckDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * A SqlMapClient must be injected into the inherited support class before any method runs. Each
 * statement id is a literal string made of the namespace and the method name, so renaming a
 * statement in the map means changing the string here as well.
 */
public class CllLoadingCrossCheckDaoImpl extends
		SqlMapClientDaoSupport implements CllLoadingCrossCheckDao {
	
	/**
	 * The template hands back a List, which is cast to ArrayList, and the annotation silences the
	 * unchecked conversion. Element types are not checked until a caller reads an element, and a
	 * query with no rows gives an empty list.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<CllLoadingCrossCheckDomain> selectAllCllLoadingList(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("ShipUtilityCllLoadingCrossCheck.selectAllCllLoadingList", cllLoadingCrossCheckDomain);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<CllLoadingCrossCheckDomain> selectCllLoadingStatusList(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("ShipUtilityCllLoadingCrossCheck.selectCllLoadingStatusList", cllLoadingCrossCheckDomain);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<CllLoadingCrossCheckDomain> selectCllInYardViewList(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("ShipUtilityCllLoadingCrossCheck.selectCllInYardViewList", cllLoadingCrossCheckDomain);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<CllLoadingCrossCheckDomain> selectOnlyCllViewList(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("ShipUtilityCllLoadingCrossCheck.selectOnlyCllViewList", cllLoadingCrossCheckDomain);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<CllLoadingCrossCheckDomain> selectNotCllInYardViewList(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("ShipUtilityCllLoadingCrossCheck.selectNotCllInYardViewList", cllLoadingCrossCheckDomain);
	}
	
	/**
	 * queryForObject yields null when the statement returns no row, and unboxing that null to int
	 * throws NullPointerException. The statement must therefore always return exactly one value.
	 */
	public int selectEtvColdltchangeCnt(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		return (Integer) getSqlMapClientTemplate().queryForObject("ShipUtilityCllLoadingCrossCheck.selectEtvColdltchangeCnt", cllLoadingCrossCheckDomain);
	}

	/**
	 * The key object returned by insert is thrown away, so the caller cannot learn which row was
	 * created.
	 */
	public void insertEtvColdltchange(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("ShipUtilityCllLoadingCrossCheck.insertEtvColdltchange", cllLoadingCrossCheckDomain);
	}
	
	/**
	 * The affected-row count from update is dropped, so an update that matches no row finishes
	 * silently. The same holds for every update and for the delete in this class.
	 */
	public void updateEtvColdltchange(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.updateEtvColdltchange", cllLoadingCrossCheckDomain);
	}
	
	/**
	 * The updateCycCont methods, from here through updateCycContOutVVD, each run their own
	 * statement with the whole domain object. A caller changing several container fields makes one
	 * database call per field and must fill in the properties each statement reads.
	 */
	public void updateCycContClass(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.updateCycContClass", cllLoadingCrossCheckDomain);
	}
	
	public void updateCycContOperator(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.updateCycContOperator", cllLoadingCrossCheckDomain);
	}
	
	public void updateCycContSealNo(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.updateCycContSealNo", cllLoadingCrossCheckDomain);
	}
	
	public void updateCycContIso(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.updateCycContIso", cllLoadingCrossCheckDomain);
	}
	
	public void updateCycContStatus(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.updateCycContStatus", cllLoadingCrossCheckDomain);
	}
	
	public void updateCycContWeight(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.updateCycContWeight", cllLoadingCrossCheckDomain);
	}
	
	public void updateCycContCommodity(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.updateCycContCommodity", cllLoadingCrossCheckDomain);
	}
	
	public void updateCycContPod(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.updateCycContPod", cllLoadingCrossCheckDomain);
	}
	
	public void updateCycContOutVVD(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.updateCycContOutVVD", cllLoadingCrossCheckDomain);
	}
	
	public void insertCycDatachange(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("ShipUtilityCllLoadingCrossCheck.insertCycDatachange", cllLoadingCrossCheckDomain);
	}
	
	/**
	 * cllCrossCancelUpdate and cllCrossContainerCancelUpdate are two distinct statements, so a
	 * caller that needs both makes two writes. Those writes are atomic only inside the caller's
	 * transaction.
	 */
	public void cllCrossCancelUpdate(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.cllCrossCancelUpdate", cllLoadingCrossCheckDomain);
	}
	
	public void cllCrossContainerCancelUpdate(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.cllCrossContainerCancelUpdate", cllLoadingCrossCheckDomain);
	}
	
	public void cllCrossContCutoffDirectUpdate(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.cllCrossContCutoffDirectUpdate", cllLoadingCrossCheckDomain);
	}
	
	public void cllCrossCheckReservedUpdate(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.cllCrossCheckReservedUpdate", cllLoadingCrossCheckDomain);
	}
	
	public void cllCrossCheckPlanConfirmUpdate(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.cllCrossCheckPlanConfirmUpdate", cllLoadingCrossCheckDomain);
	}
	
	/**
	 * Follows the same list rule as the other queries: an empty result gives an empty list.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<CllLoadingCrossCheckDomain> selectCycRehdList(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("ShipUtilityCllLoadingCrossCheck.selectCycRehdList", cllLoadingCrossCheckDomain);
	}
	
	/**
	 * insertCycRehandle and insertCycRehandlePNC take the same parameter but run different
	 * statements, so the caller chooses which one applies.
	 */
	public void insertCycRehandle(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("ShipUtilityCllLoadingCrossCheck.insertCycRehandle", cllLoadingCrossCheckDomain);
	}
	
	public void insertCycRehandlePNC(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("ShipUtilityCllLoadingCrossCheck.insertCycRehandlePNC", cllLoadingCrossCheckDomain);
	}
	
	public void updateCycRehandle(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.updateCycRehandle", cllLoadingCrossCheckDomain);
	}
	
	/**
	 * This is the only delete in the class, and it does not report whether any row was removed.
	 */
	public void deleteCycRehandle(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("ShipUtilityCllLoadingCrossCheck.deleteCycRehandle", cllLoadingCrossCheckDomain);
	}
	
	/**
	 * selectBaplieTSContainer and selectBaplieTSContainerPNC share a parameter and return type but
	 * run separate statements.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<CllLoadingCrossCheckDomain> selectBaplieTSContainer(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("ShipUtilityCllLoadingCrossCheck.selectBaplieTSContainer", cllLoadingCrossCheckDomain);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<CllLoadingCrossCheckDomain> selectBaplieTSContainerPNC(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("ShipUtilityCllLoadingCrossCheck.selectBaplieTSContainerPNC", cllLoadingCrossCheckDomain);
	}

	public void updateCycContFPOD(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.updateCycContFPOD", cllLoadingCrossCheckDomain);
	}
	
	/**
	 * updateBaplieNextVVD, updateVspNextVVD and their PNC counterparts below are four separate
	 * statements. Changing both the Baplie and Vsp records takes two calls, and the two commit
	 * together only if the caller's transaction spans both.
	 */
	public void updateBaplieNextVVD(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.updateBaplieNextVVD", cllLoadingCrossCheckDomain);
	}
	
	public void updateVspNextVVD(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.updateVspNextVVD", cllLoadingCrossCheckDomain);
	}
	
	public void updateBaplieNextVVDPNC(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.updateBaplieNextVVDPNC", cllLoadingCrossCheckDomain);
	}
	
	public void updateVspNextVVDPNC(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipUtilityCllLoadingCrossCheck.updateVspNextVVDPNC", cllLoadingCrossCheckDomain);
	}
	
	/**
	 * This is the only method here that takes a YardBlockDomain. It returns the statement's single
	 * String value, or null when no row matches, so callers must handle null.
	 */
	public String selectEmptyBlockCheck(YardBlockDomain yardBlockDomain) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("ShipUtilityCllLoadingCrossCheck.selectEmptyBlockCheck", yardBlockDomain);
	}
	
}
