/*
 * Provides bay plan operations on BAPLIE container data. Reads and single updates go directly to
 * BayPlanManagementDao or ParticularISOContainerDao, while the batch update and both deletes run
 * inside an explicit transaction from txManager. Each transactional method first obtains a
 * TransactionStatus and then runs its DAO calls. It commits on success, and on any exception it
 * rolls back and rethrows the same exception. The deletes also call
 * ShipUtilityCommonDao.updateJobQueueSchedule inside that transaction, so the delete and the
 * schedule update commit or roll back together.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.dao.code.ParticularISOContainerDao;
import com.evratia.domain.code.CdsContainerDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.shiputility.BayPlanManagementDao;
import com.evratia.rmi.dao.shiputility.ShipUtilityCommonDao;
import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieContDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class BayPlanManagementImpl implements BayPlanManagementService {
	
	/*Transaction*/
	private DataSourceTransactionManager txManager;
    /**
     * Required by updateBaplie, deleteBaplie and deleteBaplieAll; it supplies the transaction they
     * commit or roll back.
     */
    public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }
	
    /* DAO */
    private BayPlanManagementDao bayPlanManagementDao;
    public void setBayPlanManagementDao(BayPlanManagementDao bayPlanManagementDao) {
        this.bayPlanManagementDao = bayPlanManagementDao;
    }
    private ShipUtilityCommonDao shipUtilityCommonDao;
    public void setShipUtilityCommonDao(ShipUtilityCommonDao shipUtilityCommonDao) {
        this.shipUtilityCommonDao = shipUtilityCommonDao;
    }
    private ParticularISOContainerDao particularISOContainerDao;
	public void setParticularISOContainerDao(ParticularISOContainerDao particularISOContainerDao) {
		this.particularISOContainerDao = particularISOContainerDao;
	}
	
    @Override
    public ArrayList<EtvBaplieContDomain> getListEtvBaplieCont(DataDomain dataDomain) {
    	return this.bayPlanManagementDao.getListEtvBaplieCont(dataDomain);
    }

    @Override
    public ArrayList<CommonContainerMasterDomain> getListEtvBaplieContSummary(DataDomain dataDomain) {
    	return this.bayPlanManagementDao.getListEtvBaplieContSummary(dataDomain);
    }

    /**
     * Runs outside the txManager commit and rollback pairing used by the batch methods below;
     * DataAccessException is unchecked, so declaring it here does not clash with the interface.
     */
    @Override
    public void updateBaplieParent(DataDomain dataDomain) throws DataAccessException {
		this.bayPlanManagementDao.updateBaplieParent(dataDomain);
	}

    @Override
	public int getCountCyyContainer(DataDomain dataDomain) throws DataAccessException {
		return this.bayPlanManagementDao.getCountCyyContainer(dataDomain);
	}
    

	@Override
	public VspShipDomain selectVspShpPlanstByContno(EtvBaplieContDomain etvBaplieContDomain) throws DataAccessException {
		return this.bayPlanManagementDao.selectVspShpPlanstByContno(etvBaplieContDomain);
	}

	@Override
	public String getSysIsoFromIsoCode(CdsContainerDomain containerDomain) throws DataAccessException {
		return this.particularISOContainerDao.getSysIsoFromIsoCode(containerDomain);
	}

	@Override
	public void updateCdsContainerIso(CdsContainerDomain containerDomain) throws DataAccessException {
		this.particularISOContainerDao.updateCdsContainerIso(containerDomain);
	}

	@Override
	public void updateBaplie(ArrayList<EtvBaplieContDomain> baplieList) throws Exception {
		// The status is obtained before the try block, so a failure while getting it propagates
		// without any rollback call.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			this.bayPlanManagementDao.updateBaplie(baplieList);
			txManager.commit(transStatus);
		} catch (Exception e) {
			// Rolling back before rethrowing undoes any rows the batch already changed, and the
			// caller still receives the original exception.
			txManager.rollback(transStatus);
			throw e;
		}		
	}
	
    @Override
	public void deleteBaplie(ArrayList<EtvBaplieContDomain> baplieList) throws Exception {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			this.bayPlanManagementDao.deleteBaplie(baplieList);

			DataDomain dataDomain = new DataDomain();
			// Only the first entry's vessel and voyage are passed on; with an empty list, get(0)
			// throws IndexOutOfBoundsException after the DAO delete, and the catch rolls that
			// delete back.
			dataDomain.setVessel(baplieList.get(0).getEtvCbapVessel());
			dataDomain.setVoyage(baplieList.get(0).getEtvCbapVoyage());
			this.shipUtilityCommonDao.updateJobQueueSchedule(dataDomain);
			txManager.commit(transStatus);
		} catch (Exception e) {
			txManager.rollback(transStatus);
			throw e;
		}
	}
	
	@Override
	public void deleteBaplieAll(DataDomain dataDomain) throws Exception {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			this.bayPlanManagementDao.deleteBaplieAll(dataDomain);
			// Uses the same DataDomain that selected the deleted rows, within the same transaction
			// as the delete.
			this.shipUtilityCommonDao.updateJobQueueSchedule(dataDomain);
			txManager.commit(transStatus);
		} catch (Exception e) {
			txManager.rollback(transStatus);
			throw e;
		}
	}
}
