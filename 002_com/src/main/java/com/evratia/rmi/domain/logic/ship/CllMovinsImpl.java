/*
 * Service layer for the field Movins interface: each public method forwards to CllMovinsDao, and a
 * few also to ShipPlanDao, once the three collaborators are set through the setters. Single-record
 * updates, inserts and deletes call the DAO directly and handle no transaction here. Each List
 * overload and each composite summary operation instead gets a TransactionStatus from
 * TransactionHandlerImpl, runs its DAO calls, and commits. On any exception those methods roll
 * back and rethrow through toUnchecked. The composite operations delete the Movins summary first,
 * before they touch the vessel/voyage loading Movins or regenerate the summary, all under one
 * status.
 */
package com.evratia.rmi.domain.logic.ship;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.ship.CllMovinsDao;
import com.evratia.rmi.dao.ship.ShipPlanDao;
import com.evratia.rmi.domain.ship.CllMovinsDomain;
import com.evratia.rmi.domain.ship.MovinsSummaryDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * <pre>
 * 현장 Movins 관리 I/F Service (Movins Message/History Profile Editor Service Implementation)
 *  1) 처리기능
 *      현장 Movins 관리 I/F 관리와 관련된 기능들을 구현함.
 */
public class CllMovinsImpl implements CllMovinsService {

	/** Transaction Manager */
	private DataSourceTransactionManager txManager;
	/**
	 * Serves the CLL, Movins and Movins summary queries and updates; it must be set through
	 * setCllMovinsDao before any method runs, or every call fails with NullPointerException.
	 */
	private CllMovinsDao cllMovinsDao;
	/**
	 * Used only by makeMovinsSummary, deleteMovinsSummaryAll and deleteMovinsSummaryList, to
	 * remove Movins rows together with the summary.
	 */
	private ShipPlanDao shipPlanDao;

	/**
	 * Needed only by the methods that open a status; the plain single-record delegations never
	 * touch it.
	 */
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	public void setCllMovinsDao(CllMovinsDao cllMovinsDao) {
		this.cllMovinsDao = cllMovinsDao;
	}

	public void setShipPlanDao(ShipPlanDao shipPlanDao) {
		this.shipPlanDao = shipPlanDao;
	}

	public ArrayList<CllMovinsDomain> getListEtvColdltCont() throws DataAccessException {
		return cllMovinsDao.getListEtvColdltCont();
	}

	public CllMovinsDomain getEtvColdltCont(CllMovinsDomain cllMovinsDomain) throws DataAccessException {
		return cllMovinsDao.getEtvColdltCont(cllMovinsDomain);
	}

	public ArrayList<CllMovinsDomain> getVesselVoyageList(CllMovinsDomain cllMovinsDomain) throws DataAccessException {
		return cllMovinsDao.getVesselVoyageList(cllMovinsDomain);
	}

	/**
	 * The raw HashMap is passed through unchanged; its keys are whatever CllMovinsDao.getCllList
	 * reads.
	 */
	public List<CllMovinsDomain> getCllList(HashMap param) throws DataAccessException {
		return cllMovinsDao.getCllList(param);
	}

	/**
	 * Runs without a transaction of its own here, unlike the List overload below.
	 */
	public void updateMovinsInfo(CllMovinsDomain cllMovinsDomain) throws DataAccessException {
		cllMovinsDao.updateMovinsInfo(cllMovinsDomain);
	}

	public void updateMovinsInfo(List<CllMovinsDomain> movinsAry) throws DataAccessException {
		// The status is obtained before the try, so a failure at this point propagates with no
		// rollback attempt.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			// Commit is reached only if the DAO call for the whole list returns normally; any
			// exception skips it and goes to the rollback.
			cllMovinsDao.updateMovinsInfo(movinsAry);
			txManager.commit(transStatus);
		} catch (Exception exceptionTran) {
			txManager.rollback(transStatus);
			// A DataAccessException, being a RuntimeException, is rethrown as is; a checked
			// exception is wrapped first.
			throw toUnchecked(exceptionTran);
		}
	}

	public void updateMovinsCancelInfo(CllMovinsDomain cllMovinsDomain) throws DataAccessException {
		cllMovinsDao.updateMovinsCancelInfo(cllMovinsDomain);
	}

	public void updateMovinsCancelInfo(List<CllMovinsDomain> movinsAry) throws DataAccessException {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			cllMovinsDao.updateMovinsCancelInfo(movinsAry);
			txManager.commit(transStatus);
		} catch (Exception exceptionTran) {
			txManager.rollback(transStatus);
			throw toUnchecked(exceptionTran);
		}
	}

	public void updateMovinsMoveInfo(CllMovinsDomain cllMovinsDomain) throws DataAccessException {
		cllMovinsDao.updateMovinsMoveInfo(cllMovinsDomain);
	}

	public void updateMovinsMoveInfo(List<CllMovinsDomain> movinsAry) throws DataAccessException {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			cllMovinsDao.updateMovinsMoveInfo(movinsAry);
			txManager.commit(transStatus);
		} catch (Exception exceptionTran) {
			txManager.rollback(transStatus);
			throw toUnchecked(exceptionTran);
		}
	}

	/**
	 * Single-row delete without the begin, commit and rollback steps that the List overload adds.
	 */
	public void deleteMovinsSummary(MovinsSummaryDomain movinsSummaryDomain) {
		cllMovinsDao.deleteMovinsSummary(movinsSummaryDomain);
	}


	public void deleteMovinsSummary(List<MovinsSummaryDomain> movinsAry) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			cllMovinsDao.deleteMovinsSummary(movinsAry);
			txManager.commit(transStatus);
		} catch (Exception exceptionTran) {
			txManager.rollback(transStatus);
			throw toUnchecked(exceptionTran);
		}
	}

	public List<MovinsSummaryDomain> getMovinsSummary(MovinsSummaryDomain movinsSummaryDomain) {
		return cllMovinsDao.getMovinsSummary(movinsSummaryDomain);
	}

	public void insertMovinsSummary(MovinsSummaryDomain movinsSummaryDomain) {
		cllMovinsDao.insertMovinsSummary(movinsSummaryDomain);
	}

	public void insertMovinsSummary(List<MovinsSummaryDomain> movinsAry) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			cllMovinsDao.insertMovinsSummary(movinsAry);
			txManager.commit(transStatus);
		} catch (Exception exceptionTran) {
			txManager.rollback(transStatus);
			throw toUnchecked(exceptionTran);
		}
	}

	public void updateMovinsSummary(MovinsSummaryDomain movinsSummaryDomain) {
		cllMovinsDao.updateMovinsSummary(movinsSummaryDomain);
	}

	public void updateMovinsSummary(List<MovinsSummaryDomain> movinsAry) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			cllMovinsDao.updateMovinsSummary(movinsAry);
			txManager.commit(transStatus);
		} catch (Exception exceptionTran) {
			txManager.rollback(transStatus);
			throw toUnchecked(exceptionTran);
		}
	}

	public void updateProfile(MovinsSummaryDomain movinsSummaryDomain) {
		cllMovinsDao.updateProfile(movinsSummaryDomain);
	}

	public void updateProfile(List<MovinsSummaryDomain> movinsAry) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			cllMovinsDao.updateProfile(movinsAry);
			txManager.commit(transStatus);
		} catch (Exception exceptionTran) {
			txManager.rollback(transStatus);
			throw toUnchecked(exceptionTran);
		}
	}

	/**
	 * Rebuilds the Movins summary for one vessel/voyage in three steps. It deletes the summary,
	 * then every loading Movins row for that vessel/voyage through ShipPlanDao, and only then
	 * regenerates, so generation starts with neither in place. All three steps share one status,
	 * and an exception in any of them leads to rollback of that status before the rethrow.
	 */
	public void makeMovinsSummary(MovinsSummaryDomain movinsSummaryDomain) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

		ShipPlanDomain planDomain = new ShipPlanDomain();

		planDomain.setVessel(movinsSummaryDomain.getVspMovVessel());
		planDomain.setVoyage(movinsSummaryDomain.getVspMovVoyage());
		// "L" selects the loading side for deleteMovinsAll, as the step comments state.
		planDomain.setDisload("L");

		try {
			//1. Movins Summary 삭제
			cllMovinsDao.deleteMovinsSummary(movinsSummaryDomain);
			//2. 선박/항차의 Loading Movins 전체 삭제
			shipPlanDao.deleteMovinsAll(planDomain);

			//3. 생성
			cllMovinsDao.makeMovinsSummary(movinsSummaryDomain);

			txManager.commit(transStatus);
		} catch (Exception exceptionTran) {
			txManager.rollback(transStatus);
			throw toUnchecked(exceptionTran);
		}
	}

	/**
	 * Same delete-then-create order as makeMovinsSummary, but no Movins rows are deleted through
	 * ShipPlanDao, and creation goes through makeOriginalMovinsSummary.
	 */
	public void makeOriginalMovinsSummary(MovinsSummaryDomain movinsSummaryDomain) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

		ShipPlanDomain planDomain = new ShipPlanDomain();

		planDomain.setVessel(movinsSummaryDomain.getVspMovVessel());
		planDomain.setVoyage(movinsSummaryDomain.getVspMovVoyage());
		planDomain.setDisload("L");

		try {
			//1. Movins Summary delete
			cllMovinsDao.deleteMovinsSummary(movinsSummaryDomain);

			//2. create
			cllMovinsDao.makeOriginalMovinsSummary(movinsSummaryDomain);

			txManager.commit(transStatus);
		} catch (Exception exceptionTran) {
			txManager.rollback(transStatus);
			throw toUnchecked(exceptionTran);
		}
	}

	/**
	 * Performs the two delete steps of makeMovinsSummary under one status and regenerates nothing
	 * afterwards.
	 */
	public void deleteMovinsSummaryAll(MovinsSummaryDomain movinsSummaryDomain) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

		ShipPlanDomain planDomain = new ShipPlanDomain();

		planDomain.setVessel(movinsSummaryDomain.getVspMovVessel());
		planDomain.setVoyage(movinsSummaryDomain.getVspMovVoyage());
		planDomain.setDisload("L");

		try {
			//1. Movins Summary 삭제
			cllMovinsDao.deleteMovinsSummary(movinsSummaryDomain);

			//2. 선박/항차의 Loading Movins 전체 삭제
			shipPlanDao.deleteMovinsAll(planDomain);

			txManager.commit(transStatus);
		} catch (Exception exceptionTran) {
			txManager.rollback(transStatus);
			throw toUnchecked(exceptionTran);
		}
	}

	/**
	 * Deletes the listed summaries, then passes the same list to ShipPlanDao.deleteMovins; the
	 * single commit follows both calls.
	 */
	public void deleteMovinsSummaryList(List<MovinsSummaryDomain> movinsAry) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			cllMovinsDao.deleteMovinsSummary(movinsAry);
			shipPlanDao.deleteMovins(movinsAry);
			txManager.commit(transStatus);
		} catch (Exception exceptionTran) {
			txManager.rollback(transStatus);
			throw toUnchecked(exceptionTran);
		}
	}

	/**
	 * Returns true only when the DAO's plan count is positive, so 3 gives true and 0 gives false.
	 */
	public boolean isPlanCount(MovinsSummaryDomain movinsSummaryDomain) {
		int count = cllMovinsDao.getPlanCount(movinsSummaryDomain);
		if(count > 0 ){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * An unchecked exception such as Spring's DataAccessException comes back unchanged, so callers
	 * can still catch it by type. A checked exception becomes the cause of a new RuntimeException,
	 * which lets methods without a throws clause propagate it.
	 */
	private static RuntimeException toUnchecked(Exception e) {
		return (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
	}

}
