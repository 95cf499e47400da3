/*
 * Reads vessel profiles through CvpPlannerDao and writes profiles, stowage rows, structure rows
 * and cells through the two injected DAOs. Every writing method except removeVesselStowageCell
 * takes a status from the injected transaction manager, runs its deletes before its inserts and
 * commits at the end. On a DataAccessException it rolls back and rethrows, so a failed insert also
 * undoes the delete before it. Each DAO and the transaction manager is set only through its
 * setter, and a method that reaches an unset one fails with a NullPointerException.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.shiputility.CvpPlannerDao;
import com.evratia.rmi.dao.shiputility.ShipUtilityCommonDao;
import com.evratia.tos.cvp.ICvpPlanner;
import com.evratia.tos.cvp.model.VesselStowage;
import com.evratia.tos.cvp.model.VesselStowageCell;
import com.evratia.tos.cvp.model.VspCvpDomain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * The define program's CVP planner ("ICvpPlanner"): vessel profiles and their stowage rows (stored as
 * the ship utility stores them) and the vessel's structure. Each save runs in one transaction.
 */
public class CvpPlannerImpl implements ICvpPlanner
{
	/*Transaction*/
	private DataSourceTransactionManager txManager;
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	/* DAO */
	private CvpPlannerDao cvpPlannerDao;
	public void setCvpPlannerDao(CvpPlannerDao cvpPlannerDao) {
		this.cvpPlannerDao = cvpPlannerDao;
	}
	private ShipUtilityCommonDao shipUtilityCommonDao;
	public void setShipUtilityCommonDao(ShipUtilityCommonDao shipUtilityCommonDao) {
		this.shipUtilityCommonDao = shipUtilityCommonDao;
	}

	public VspCvpDomain selectVesselProfile(String vesselCode) throws DataAccessException
	{
		return cvpPlannerDao.getVesselProfile(vesselCode);
	}

	public List selectVesselProfileList() throws DataAccessException
	{
		return cvpPlannerDao.getListVesselProfile();
	}

	/**
	 * Replaces the vessel's stowage rows by the ones given (none given: they stay) and stores the
	 * profile.
	 */
	public void uploadVesselStowage(ArrayList<VesselStowage> stowages, VspCvpDomain cvpDomain) throws DataAccessException
	{
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			// Only the first element is handed to the delete, so whatever that statement keys on
			// comes from it alone; a null or empty list skips both delete and inserts, but the
			// profile is still saved.
			if (stowages != null && stowages.size() > 0) {
				shipUtilityCommonDao.deleteVspStowage(stowages.get(0));
				for (VesselStowage stowage : stowages) {
					shipUtilityCommonDao.insertVspStowage(stowage);
				}
			}
			// Update first; a result of 0 rows means no profile is stored yet, so it is inserted:
			// a new vessel gets 0 from the update and then one insert.
			if (shipUtilityCommonDao.updateVesselProfile(cvpDomain) == 0) {
				shipUtilityCommonDao.insertVesselProfile(cvpDomain);
			}
			txManager.commit(transStatus);
		} catch (DataAccessException e) {
			txManager.rollback(transStatus);
			throw e;
		}
	}

	/**
	 * Replaces the vessel's structure by the lists under DATA_HATCH, DATA_BAY, DATA_ROW, DATA_TIER,
	 * DATA_HTCV and its cells by DATA_CELL.
	 */
	public void saveVesselStowage(String vesselCode, Map<String, List> cvpMap) throws DataAccessException
	{
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			// The old structure goes before the new rows are inserted; a key missing from cvpMap
			// gives a null list, which insertStructure skips.
			cvpPlannerDao.deleteStructure(vesselCode);
			insertStructure(cvpMap.get("DATA_HATCH"), cvpMap.get("DATA_BAY"), cvpMap.get("DATA_ROW"), cvpMap.get("DATA_TIER"), cvpMap.get("DATA_HTCV"));
			// A cell with only the vessel set is the key handed to deleteCell before the DATA_CELL
			// entries, which must be VesselStowageCell objects, are inserted.
			VesselStowageCell vessel = new VesselStowageCell();
			vessel.setVessel(vesselCode);
			cvpPlannerDao.deleteCell(vessel);
			insertCells(cvpMap.get("DATA_CELL"));
			txManager.commit(transStatus);
		} catch (DataAccessException e) {
			txManager.rollback(transStatus);
			throw e;
		}
	}

	/**
	 * Replaces the structure of the vessel the hatches name (vslCd of the first one) and adds the
	 * cells given.
	 */
	public void saveVesselStowage(List hatches, List bays, List rows, List tiers, List hatchCovers, List cells) throws DataAccessException
	{
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			// The vessel whose structure is cleared is read from the first hatch map's vslCd
			// value, which must be a String. With no hatches nothing is deleted, yet bays, rows,
			// tiers, covers and cells are still inserted. This overload calls no deleteCell,
			// unlike the map-based one.
			if (hatches != null && hatches.size() > 0) {
				cvpPlannerDao.deleteStructure((String) ((Map) hatches.get(0)).get("vslCd"));
			}
			insertStructure(hatches, bays, rows, tiers, hatchCovers);
			insertCells(cells);
			txManager.commit(transStatus);
		} catch (DataAccessException e) {
			txManager.rollback(transStatus);
			throw e;
		}
	}

	/**
	 * Removes the cell's vessel's cells (of the bay, row and tier when the cell names them).
	 */
	public void removeVesselStowageCell(VesselStowageCell stowageCell) throws DataAccessException
	{
		cvpPlannerDao.deleteCell(stowageCell);
	}

	/**
	 * Adds the cells (the define program's upload passes mode 0).
	 */
	public void saveVesselStowageCells(int mode, ArrayList<VesselStowageCell> cells) throws DataAccessException
	{
		// The cells are all inserted or, on a DataAccessException, none are kept.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			insertCells(cells);
			txManager.commit(transStatus);
		} catch (DataAccessException e) {
			txManager.rollback(transStatus);
			throw e;
		}
	}

	/**
	 * Inserts in the fixed order hatches, bays, rows, tiers, hatch covers; every element must be a
	 * Map, and a null list is skipped.
	 */
	private void insertStructure(List hatches, List bays, List rows, List tiers, List hatchCovers)
	{
		if (hatches != null) for (Object hatch : hatches) cvpPlannerDao.insertHatch((Map) hatch);
		if (bays != null) for (Object bay : bays) cvpPlannerDao.insertBay((Map) bay);
		if (rows != null) for (Object row : rows) cvpPlannerDao.insertRow((Map) row);
		if (tiers != null) for (Object tier : tiers) cvpPlannerDao.insertTier((Map) tier);
		if (hatchCovers != null) for (Object hatchCover : hatchCovers) cvpPlannerDao.insertHatchCover((Map) hatchCover);
	}

	private void insertCells(List cells)
	{
		// Each element is cast to VesselStowageCell, so a list of maps fails here with a
		// ClassCastException.
		if (cells != null) for (Object cell : cells) cvpPlannerDao.insertCell((VesselStowageCell) cell);
	}
}
