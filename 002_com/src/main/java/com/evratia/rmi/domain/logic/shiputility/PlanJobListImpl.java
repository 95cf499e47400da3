/*
 * Lists plan jobs and their summaries through PlanJobListDao and runs three list writes. Each
 * write runs under a status from TransactionHandlerImpl that is committed only after every DAO
 * call in it returns. deletePlanJob chains three steps: it deletes the given rows, looks up job
 * schedules for the first row's vessel, voyage and disLoad, and updates those schedules when any
 * are found. Any exception rolls the status back and is rethrown unchanged.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.shiputility.PlanJobListDao;
import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class PlanJobListImpl implements PlanJobListService
{
	private PlanJobListDao planJobListDao;
    private DataSourceTransactionManager txManager;

    public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }

	public void setPlanJobListDao(PlanJobListDao planJobListDao) {
		this.planJobListDao = planJobListDao;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<VspShipDomain> getListPlanJob(DataDomain dataDomain) throws DataAccessException 
	{
        return planJobListDao.getListPlanJob(dataDomain);

	}

	@SuppressWarnings("unchecked")
	public ArrayList<CommonContainerMasterDomain> getListPlanJobSummary(DataDomain dataDomain) throws DataAccessException 
	{
        return planJobListDao.getListPlanJobSummary(dataDomain);

	}

	public void upldatePlanJob(ArrayList<DataDomain> dataList) throws Exception
	{
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {
        	
        	planJobListDao.upldatePlanJob(dataList);

            txManager.commit(transStatus);
        } catch (Exception e) {
            txManager.rollback(transStatus);
            throw e;
        }
	}

	public void deletePlanJob(ArrayList<DataDomain> dataList) throws Exception 
	{
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {
        	
        	planJobListDao.deletePlanJob(dataList);
        	
        	// Only dataList.get(0) supplies vessel, voyage and disLoad. An empty list throws
        	// IndexOutOfBoundsException here, after the delete has run, and the catch below rolls
        	// it back.
        	DataDomain dataDomain = new DataDomain();
            
            dataDomain.setVessel(dataList.get(0).getVessel());
            dataDomain.setVoyage(dataList.get(0).getVoyage());
            dataDomain.setDisLoad(dataList.get(0).getDisLoad());
            
            // The lookup runs after the delete, inside the same open status and before commit.
            ArrayList<JobScheduleDomain> itemList = planJobListDao.selectListJobSchedule(dataDomain);
            
            // An empty result skips the schedule update, but the commit below still runs.
            if (itemList.size() > 0){
            	planJobListDao.updateJobSchedule(itemList);
            }

            txManager.commit(transStatus);
        } catch (Exception e) {
            txManager.rollback(transStatus);
            throw e;
        }
	}

	public void updatePlanJob_EstGroup(ArrayList<DataDomain> dataList) throws Exception {
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {
        	
        	planJobListDao.updatePlanJob_EstGroup(dataList);

            txManager.commit(transStatus);
        } catch (Exception e) {
            txManager.rollback(transStatus);
            throw e;
        }
	}
	
}
