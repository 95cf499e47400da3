/*
 * Implements the planner DAO over Spring's iBatis template. Each method runs one statement of the
 * CvpPlanner namespace, except deleteStructure, which runs five. Failures surface as Spring's
 * unchecked DataAccessException, so callers are not forced to catch them.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.tos.cvp.model.VesselStowageCell;
import com.evratia.tos.cvp.model.VspCvpDomain;

import java.util.ArrayList;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CvpPlannerDaoImpl extends SqlMapClientDaoSupport implements CvpPlannerDao {

	/**
	 * The vessel's profile; null when it has none.
	 */
	public VspCvpDomain getVesselProfile(String vessel) throws DataAccessException {
		// queryForObject yields null when no row matches and fails when the statement returns more
		// than one row.
		return (VspCvpDomain) getSqlMapClientTemplate().queryForObject("CvpPlanner.selectVesselProfile", vessel);
	}

	public ArrayList<VspCvpDomain> getListVesselProfile() throws DataAccessException {
		return (ArrayList<VspCvpDomain>) getSqlMapClientTemplate().queryForList("CvpPlanner.selectVesselProfileList");
	}

	/**
	 * The five deletes run in this order, each as its own template call; they commit or roll back
	 * together only when the caller runs them inside one transaction. Cells are not removed here;
	 * deleteCell does that.
	 */
	public void deleteStructure(String vessel) throws DataAccessException {
		getSqlMapClientTemplate().delete("CvpPlanner.deleteHatch", vessel);
		getSqlMapClientTemplate().delete("CvpPlanner.deleteBay", vessel);
		getSqlMapClientTemplate().delete("CvpPlanner.deleteRow", vessel);
		getSqlMapClientTemplate().delete("CvpPlanner.deleteTier", vessel);
		getSqlMapClientTemplate().delete("CvpPlanner.deleteHatchCover", vessel);
	}

	/**
	 * Passes the map straight to the statement, so its keys must match the statement's parameter
	 * names, such as the define program's vslCd and htchIdx.
	 */
	public void insertHatch(Map hatch) throws DataAccessException {
		getSqlMapClientTemplate().insert("CvpPlanner.insertHatch", hatch);
	}

	public void insertBay(Map bay) throws DataAccessException {
		getSqlMapClientTemplate().insert("CvpPlanner.insertBay", bay);
	}

	public void insertRow(Map row) throws DataAccessException {
		getSqlMapClientTemplate().insert("CvpPlanner.insertRow", row);
	}

	public void insertTier(Map tier) throws DataAccessException {
		getSqlMapClientTemplate().insert("CvpPlanner.insertTier", tier);
	}

	public void insertHatchCover(Map hatchCover) throws DataAccessException {
		getSqlMapClientTemplate().insert("CvpPlanner.insertHatchCover", hatchCover);
	}

	/**
	 * The vessel's cells (of the bay, row and tier when given).
	 */
	public void deleteCell(VesselStowageCell cell) throws DataAccessException {
		getSqlMapClientTemplate().delete("CvpPlanner.deleteCell", cell);
	}

	public void insertCell(VesselStowageCell cell) throws DataAccessException {
		// Adds one cell row; nothing is returned to show what was written.
		getSqlMapClientTemplate().insert("CvpPlanner.insertCell", cell);
	}
}
