/*
 * Serves the tally screens: it logs users in through CdsUserDao and answers lookups of vessels,
 * containers, seals, drivers, machines, pools and job stops by passing each call's arguments
 * unchanged to TallyDao and returning its result as is. The DAOs and the transaction manager are
 * injected through setters, so they must all be set before any service method runs. Only
 * updateSeal groups several DAO writes into one transaction, which it opens and ends itself
 * through txManager. The single-step seal writes also appear as public methods, and each of those
 * runs on its own, outside that transaction.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.dao.code.CdsUserDao;
import com.evratia.dao.onestop.GateInspectionDao;
import com.evratia.dao.onestop.TallyDao;
import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.onestop.TallyContDomain;
import com.evratia.domain.onestop.TallyDomain;
import com.evratia.domain.onestop.TallyDriverDomain;
import com.evratia.domain.onestop.TallyJobstopDomain;
import com.evratia.domain.onestop.TallyMachineDomain;
import com.evratia.domain.onestop.TallySealnoDomain;
import com.evratia.rmi.domain.tlc.QuayOrderDomain;
import com.evratia.util.NullChecker;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class TallyImpl implements TallyService {

	private TallyDao tallyDao;
	private CdsUserDao cdsUserDao;
	private GateInspectionDao gateInspectionDao;

	private static Logger log = Logger.getLogger(LogReader.class);
	/**
	 * Used only by updateSeal, which both opens and ends its transaction through this manager.
	 */
	private DataSourceTransactionManager txManager;

	public void setTallyDao(TallyDao tallyDao) {
		this.tallyDao = tallyDao;
	}

	public void setCdsUserDao(CdsUserDao cdsUserDao) {
		this.cdsUserDao = cdsUserDao;
	}

	public void setGateInspectionDao(GateInspectionDao gateInspectionDao) {
		this.gateInspectionDao = gateInspectionDao;
	}

	/**
	 * @param txManager the txManager to set
	 */
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.TallyService#userLogin(java.lang.String, java.lang.String)
	 */
	public String userLogin(String userId, String userPwd) throws DataAccessException {
		// Passes an empty group, so both login overloads go through the same lookup.
		return userLogin(userId, userPwd, "");
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.TallyService#userLogin(java.lang.String, java.lang.String, java.lang.String)
	 */
	public String userLogin(String userId, String userPwd, String userGroup) throws DataAccessException {

		StringBuffer stringXml = new StringBuffer();

		String userName = cdsUserDao.UserLogin(userId, userPwd, userGroup);

		// The caller gets an empty string when fixNullString reduces the looked-up name to an
		// empty string; otherwise it gets the name itself.
		if ("".equals(NullChecker.fixNullString(userName))) {
			stringXml.append("");
		} else {
			stringXml.append(userName);
		}

		return stringXml.toString();

	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.TallyService#getListMachineData()
	 */
	public ArrayList<TallyMachineDomain> getListMachineData() throws DataAccessException {

		return tallyDao.getListMachineData();
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.TallyService#getListDriverData()
	 */
	public ArrayList<TallyDriverDomain> getListDriverData() throws DataAccessException {
		return tallyDao.getListDriverData();
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.TallyService#getDriver(java.lang.String, java.lang.String)
	 */
	public String getDriver(String idno, String code) throws DataAccessException {
		return tallyDao.getDriver(idno, code);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.evratia.domain.logic.onestop.TallyService#getContnoData(java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String)
	 */
	public ArrayList<TallyContDomain> getContnoData(String selectvessel, String selectvoyage, String searchcontno, String gcno)
			throws DataAccessException {

		return tallyDao.getContnoData(selectvessel, selectvoyage, searchcontno, gcno);
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.TallyService#getNextContainerList(java.lang.String, java.lang.String,
	 * java.lang.String)
	 */
	public ArrayList<TallyContDomain> getNextContainerList(String selectvessel, String selectvoyage, String gcno)
			throws DataAccessException {

		return tallyDao.getNextContainerList(selectvessel, selectvoyage, gcno);
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.TallyService#getListVesselData()
	 */
	public ArrayList<CommonComboDataDomain> getListVesselData() throws DataAccessException {

		return tallyDao.getListVesselData();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.evratia.domain.logic.onestop.TallyService#getListSealnoData(java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String)
	 */
	public ArrayList<TallySealnoDomain> getListSealnoData(String selectvessel, String selectvoyage, String disload, String contno)
			throws DataAccessException {
		return tallyDao.getListSealnoData(selectvessel, selectvoyage, disload, contno);
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.TallyService#getPoolname(java.lang.String)
	 */
	public String getPoolname(String machineCode) throws DataAccessException {
		return tallyDao.getPoolname(machineCode);
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.TallyService#getListYtnoForPool(java.lang.String)
	 */
	public ArrayList<String> getListYtnoForPool(String poolname) throws DataAccessException {
		return tallyDao.getListYtnoForPool(poolname);
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.TallyService#getVspship(java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String, java.lang.String)
	 */
	public QuayOrderDomain getVspship(String selectvessel, String selectvoyage, String disload, String extjob, String stowage)
			throws DataAccessException {
		return tallyDao.getVspship(selectvessel, selectvoyage, disload, extjob, stowage);
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.TallyService#setTallySave(com.evratia.domain.onestop.TallyDomain)
	 */
	public int setTallySave(TallyDomain tally) throws Exception {
		return 1;
	}

	/*
	 * (non-Javadoc)
	 * @see com.evratia.domain.logic.onestop.TallyService#getListJobstop()
	 */
	public ArrayList<TallyJobstopDomain> getListJobstop() throws DataAccessException {
		return tallyDao.getListJobstop();
	}

	/**
	 * This write and the next two run one at a time here, with no shared transaction; updateSeal
	 * runs the same calls as one unit.
	 */
	public void updateSealsToVSC(TallySealnoDomain tallySealnoDomain) throws DataAccessException {
		tallyDao.updateSealsToVSC(tallySealnoDomain);
	}

	public void insertSealsToVSC(TallySealnoDomain tallySealnoDomain) throws DataAccessException {
		tallyDao.insertSealsToVSC(tallySealnoDomain);
	}

	public void updateSealsToCYC(TallySealnoDomain tallySealnoDomain) throws DataAccessException {
		tallyDao.updateSealsToCYC(tallySealnoDomain);
	}

	public void updateSeal(TallySealnoDomain tallySealnoDomain) throws DataAccessException {
		// The transaction starts before the count is read, so the count, the VSC write and the CYC
		// update commit or roll back together.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		int rtnResult = 0;
		try {
			// The VSC row count for this seal picks the write: a count of 0 leads to an insert,
			// and any other count, such as 2, leads to an update.
			rtnResult = tallyDao.selectCountSealFromVSC(tallySealnoDomain);
			if (rtnResult == 0) {
				tallyDao.insertSealsToVSC(tallySealnoDomain);
			} else {
				tallyDao.updateSealsToVSC(tallySealnoDomain);
			}
			// The CYC update runs after either branch, so both tables are written on every
			// successful call.
			tallyDao.updateSealsToCYC(tallySealnoDomain);
			txManager.commit(transStatus);
		} catch (DataAccessException de) {
			txManager.rollback(transStatus);
			throw de;
		}
	}

	/**
	 * 
	 *
	 * [Provides ability to support loading - retrieve workin orders of next container
	 *
	 *
	 * @return ArrayList<TallyContDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<TallyContDomain > getNextOrderList(TallyContDomain tallyContDomain) throws DataAccessException {
		// Passes the given container domain unchanged as the query criteria.
		return tallyDao.getNextOrderList(tallyContDomain);
	}

	/**
	 * 
	 *
	 * [Provides ability to support discharge shift - get next container to be tallied]
	 *
	 *
	 * @return ArrayList<HashMap>
	 * @throws DataAccessException
	 */

	public ArrayList<HashMap > getGCContainerList(HashMap paramMap) throws DataAccessException {
		// The parameter map goes to the DAO unchanged, and each row comes back as a map rather
		// than a domain object.
		return tallyDao.getGCContainerList(paramMap);
	}

}
