/*
 * GL accounts, their detail types and their cost center links are maintained here over a
 * GlAccountDao. Insert, update and delete of an account each run inside one transaction from
 * txManager, so the account row and its detail-type rows change together; the other methods call
 * the DAO directly with no transaction of their own. Both fields must be injected before use.
 */
package com.evratia.mr.service;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.mr.dao.GlAccountDao;
import com.evratia.mr.domain.GlAccountCostCenterDomain;
import com.evratia.mr.domain.GlAccountDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class GlAccountImpl implements GlAccountService {
	private GlAccountDao glAccountDao;
	/**
	 * Supplies the status that the three account write methods commit or roll back.
	 */
	private DataSourceTransactionManager txManager;

	public void setGlAccountDao(GlAccountDao glAccountDao) {
		this.glAccountDao = glAccountDao;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	/** GL계정목록조회 */
	public ArrayList<GlAccountDomain> getListGlAccount() {
		return glAccountDao.getListGlAccount();
	}

	/** GL계정조회 */
	public GlAccountDomain getGlAccount(GlAccountDomain glAccountDomain) {
		return glAccountDao.getGlAccount(glAccountDomain);
	}

	/** GL계정삽입 */
	public void insertGlAccount(GlAccountDomain glAccountDomain, ArrayList<HashMap> arr) {
		// The account is saved, then its detail types are replaced. All rows for the account
		// number are deleted before arr is inserted, so arr must hold the full set. On any
		// exception everything rolls back and the failure is rethrown to the caller.
		TransactionStatus transStatus = TransactionHandlerImpl
		.getStatus(txManager);
		try {
			glAccountDao.insertGlAccount(glAccountDomain);
			
			glAccountDao.deleteDetailType(glAccountDomain.getAccountNo());
			glAccountDao.insertDetailType(arr);

			txManager.commit(transStatus);
		} catch (Exception e) {
			txManager.rollback(transStatus);
			// Every exception, checked or not, reaches the caller wrapped in a new
			// RuntimeException.
			throw new RuntimeException(e);
		}

	}

	/** GL계정수정 */
	public void updateGlAccount(GlAccountDomain glAccountDomain, ArrayList<HashMap> arr) {
		// Same pattern as insert: update the account row, delete all of its detail-type rows by
		// account number, then insert arr, so arr must hold the complete set; on failure
		// everything rolls back.
		TransactionStatus transStatus = TransactionHandlerImpl
		.getStatus(txManager);
		try {
			glAccountDao.updateGlAccount(glAccountDomain);
			
			glAccountDao.deleteDetailType(glAccountDomain.getAccountNo());
			glAccountDao.insertDetailType(arr);

			txManager.commit(transStatus);
		} catch (Exception e) {
			txManager.rollback(transStatus);
			throw new RuntimeException(e);
		}
	}

	/** GL계정삭제 */
	public void deleteGlAccount(GlAccountDomain glAccountDomain) {
		TransactionStatus transStatus = TransactionHandlerImpl
		.getStatus(txManager);
		try {
			// Detail-type rows are removed first and the account row last, inside one transaction,
			// so a failure on either step leaves both as they were.
			glAccountDao.deleteDetailType(glAccountDomain.getAccountNo());
			glAccountDao.deleteGlAccount(glAccountDomain);
			
			txManager.commit(transStatus);
		} catch (Exception e) {
			txManager.rollback(transStatus);
			throw new RuntimeException(e);
		}
	}

	/** GL계정비용센터 삽입 */
	public void insertCostCenter(ArrayList<GlAccountCostCenterDomain> arr) {
		glAccountDao.insertCostCenter(arr);
	}

	/** GL계정비용센터 삭제 */
	public void deleteCostCenter(ArrayList<GlAccountCostCenterDomain> arr) {
		glAccountDao.deleteCostCenter(arr);
	}

	/** GL상세거래유형 삽입 */
	public void insertDetailType(ArrayList<HashMap> arr) {
		// Runs outside any transaction and deletes no existing rows first, unlike the insert and
		// update paths above.
		glAccountDao.insertDetailType(arr);
	}

	/** GL상세거래유형 조회 */
	public ArrayList<HashMap> getGlAccountDetailType(String accountNo) {
		return glAccountDao.getGlAccountDetailType(accountNo);
	}
		
	/** GL계정 콤보 */
	public ArrayList<HashMap> getGlAccountCombo(){
		return glAccountDao.getGlAccountCombo();
	}
	
	/** 비용센터별 GL계정 콤보 */
	public ArrayList<HashMap> getGlAccountByCostCenterCombo(String costCenterNo){
		return glAccountDao.getGlAccountByCostCenterCombo(costCenterNo);
	}
}
