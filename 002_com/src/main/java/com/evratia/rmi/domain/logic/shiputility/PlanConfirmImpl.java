/*
 * Reads a baplie record and its coldlt rows through PlanConfirmDao, and confirms a plan by writing
 * both under one status. updatePlanConfirm updates the baplie row first and the coldlt list
 * second, and commits only after both DAO calls return. If either call throws, the status is
 * rolled back and the exception rethrown unchanged.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.shiputility.PlanConfirmDao;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieDomain;
import com.evratia.rmi.domain.shiputility.EtvColdltDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class PlanConfirmImpl implements PlanConfirmService
{
    private PlanConfirmDao planConfirmDao;
    private DataSourceTransactionManager txManager;

    public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }

	public void setPlanConfirmDao(PlanConfirmDao planConfirmDao) {
		this.planConfirmDao = planConfirmDao;
	}
	
	public EtvBaplieDomain getEtvBaplie(DataDomain dataDomain) throws DataAccessException {
        return planConfirmDao.getEtvBaplie(dataDomain);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<EtvColdltDomain> getListEtvColdlt(DataDomain dataDomain) throws DataAccessException {
        return planConfirmDao.getListEtvColdlt(dataDomain);
	}
	
	public void updatePlanConfirm(DataDomain baplieDomain, ArrayList<DataDomain> coldltList) throws Exception {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try{
			
			planConfirmDao.updateEtvBaplie(baplieDomain);
			// This runs only if the baplie update returned without throwing. An exception here
			// sends the shared status to rollback after the baplie update has already run.
			planConfirmDao.updateEtvColdlt(coldltList);
			
			txManager.commit(transStatus);
		}catch(Exception e){
			txManager.rollback(transStatus);
			throw e;
		}
	}
}
