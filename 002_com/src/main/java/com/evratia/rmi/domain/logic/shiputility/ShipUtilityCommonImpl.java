/*
 * Delegates shared ship utility lookups and vessel profile maintenance to ShipUtilityCommonDao.
 * Reads pass straight through without a status from this class. uploadVesselProfile,
 * insertVspStowage and updateVspStowage obtain a status from TransactionHandlerImpl for txManager.
 * They commit after all their DAO calls return, and roll back only on DataAccessException, which
 * they rethrow. deleteVspStowage and updateCdvVesselStowage make a single DAO call without a
 * status of their own.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.shiputility.ShipUtilityCommonDao;
import com.evratia.rmi.domain.shiputility.CdcPrefixIsoDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspStowageDomain;

import com.evratia.tos.dto.berth.model.VesselCodeDomain;
import com.evratia.tos.dto.shiputility.model.VspCvpDomain;

import java.util.ArrayList;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class ShipUtilityCommonImpl implements ShipUtilityCommonService
{
	private ShipUtilityCommonDao shipUtilityCommonDao;

	/*Transaction*/
	private DataSourceTransactionManager txManager;
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	/**
     * ShipUtilityCommonDao Set
     */
	public void setShipUtilityCommonDao(ShipUtilityCommonDao shipUtilityCommonDao) {
		this.shipUtilityCommonDao = shipUtilityCommonDao;
	}
	
	public String getPlanConfirm(DataDomain dataDomain) throws DataAccessException 
	{
		return shipUtilityCommonDao.getPlanConfirm(dataDomain);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<DataDomain> getListListDuplication(DataDomain dataDomain) throws DataAccessException 
	{
		return shipUtilityCommonDao.getListListDuplication(dataDomain);
	}
	
	/**
	 * This returns the rmi VspStowageDomain type. The write methods below use the separate tos dto
	 * VspStowageDomain, hence their fully qualified names.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<VspStowageDomain> getListVspStowage(String vessel) throws DataAccessException
	{
		return shipUtilityCommonDao.getListVspStowage(vessel);
	}
	
	public int getCountCdgPort(String pol) throws DataAccessException
	{
		return shipUtilityCommonDao.getCountCdgPort(pol);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<DataDomain> getListCdcIsoType() throws DataAccessException
	{
		return shipUtilityCommonDao.getListCdcIsoType();
	}
	
	public int getCountVspShipWorkStart(DataDomain dataDomain) throws DataAccessException
	{
		return shipUtilityCommonDao.getCountVspShipWorkStart(dataDomain);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<CdcPrefixIsoDomain> getListCdcPrefixIso() throws DataAccessException
	{
		return shipUtilityCommonDao.getListCdcPrefixIso();
	}
	
	public String getCdcTypeIso(String isoType) throws DataAccessException
	{
		return shipUtilityCommonDao.getCdcTypeIso(isoType);
	}

	public DataDomain getContainerExist(String contNo) throws DataAccessException 
	{
		return shipUtilityCommonDao.getContainerExist(contNo);
	}

	/**
	 * The define program's vessel profile of the vessel; null when it has none.
	 */
	public VspCvpDomain selectVesselProfile(String vesselCode) throws DataAccessException
	{
		return shipUtilityCommonDao.getVesselProfile(vesselCode);
	}

	/**
	 * This is a raw List, whose element type is whatever the DAO returns; nothing is cast here.
	 */
	public List selectVesselProfileList() throws DataAccessException
	{
		return shipUtilityCommonDao.getListVesselProfile();
	}

	public List selectVesselCodeList() throws DataAccessException
	{
		return shipUtilityCommonDao.getListVesselCode();
	}

	/**
	 * Replaces the vessel's stowage rows by the ones given (none given: they stay) and stores the
	 * profile, in one transaction.
	 */
	public void uploadVesselProfile(ArrayList<com.evratia.tos.dto.shiputility.model.VspStowageDomain> stowages, VspCvpDomain cvpDomain) throws DataAccessException
	{
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			// Only stowages.get(0) selects whose rows are deleted, so every row is expected to
			// belong to that vessel. The delete runs before the inserts so that the new rows are
			// not removed along with the old ones.
			if (stowages != null && stowages.size() > 0) {
				shipUtilityCommonDao.deleteVspStowage(stowages.get(0));
				for (com.evratia.tos.dto.shiputility.model.VspStowageDomain stowage : stowages) {
					shipUtilityCommonDao.insertVspStowage(stowage);
				}
			}
			// Update-then-insert: 0 rows updated means no profile exists yet, so one is inserted,
			// while 1 or more means the update sufficed. For example, a vessel's first upload
			// updates 0 rows and then inserts.
			if (shipUtilityCommonDao.updateVesselProfile(cvpDomain) == 0) {
				shipUtilityCommonDao.insertVesselProfile(cvpDomain);
			}
			txManager.commit(transStatus);
		} catch (DataAccessException e) {
			// Only DataAccessException reaches this rollback; any other runtime exception passes
			// this catch without a rollback call.
			txManager.rollback(transStatus);
			throw e;
		}
	}

	/**
	 * Removes every stowage row of the domain's vessel.
	 */
	public void deleteVspStowage(com.evratia.tos.dto.shiputility.model.VspStowageDomain domain) throws DataAccessException
	{
		// This is a single DAO call with no status of its own. uploadVesselProfile makes the same
		// delete inside its transaction.
		shipUtilityCommonDao.deleteVspStowage(domain);
	}

	public void insertVspStowage(ArrayList<com.evratia.tos.dto.shiputility.model.VspStowageDomain> stowages) throws DataAccessException
	{
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			// An empty list commits with no inserts. A failure on any element rolls back the
			// inserts before it under this status.
			for (com.evratia.tos.dto.shiputility.model.VspStowageDomain stowage : stowages) {
				shipUtilityCommonDao.insertVspStowage(stowage);
			}
			txManager.commit(transStatus);
		} catch (DataAccessException e) {
			txManager.rollback(transStatus);
			throw e;
		}
	}

	public void updateVspStowage(ArrayList<com.evratia.tos.dto.shiputility.model.VspStowageDomain> stowages) throws DataAccessException
	{
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			// Each element is updated in its own DAO call. A failure partway through rolls back
			// the earlier updates under the same status.
			for (com.evratia.tos.dto.shiputility.model.VspStowageDomain stowage : stowages) {
				shipUtilityCommonDao.updateVspStowage(stowage);
			}
			txManager.commit(transStatus);
		} catch (DataAccessException e) {
			txManager.rollback(transStatus);
			throw e;
		}
	}

	/**
	 * The vessel code's stowage dimensions (bays, deck and hold rows and tiers, bridge) from its
	 * profile.
	 */
	public void updateCdvVesselStowage(VesselCodeDomain codeDomain) throws DataAccessException
	{
		shipUtilityCommonDao.updateCdvVesselStowage(codeDomain);
	}
}
