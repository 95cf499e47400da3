/*
 * Reads return/cancel rows and applies a return/cancel change to a list of container rows under
 * one status. For each row it updates the coldlt container data. It then reconciles the
 * CYC_CONTAINER row, adding a change-history entry only when the stored flag differs from the
 * request. When the row's cancelReturn is non-empty it also deletes the VSP_SHIP row and updates
 * the job schedule. The list commits once at the end, and any exception rolls everything back and
 * is rethrown.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.dao.container.ContainerDataChangeDao;
import com.evratia.domain.container.ContainerDataChangeDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.shiputility.ContainerLoadingListDao;
import com.evratia.rmi.dao.shiputility.ReturnCancelDao;
import com.evratia.rmi.domain.shiputility.DataDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class ReturnCancelImpl implements ReturnCancelService
{
	private ReturnCancelDao returnCancelDao;
    private ContainerLoadingListDao containerLoadingListDao;
    private ContainerDataChangeDao containerDataChangeDao;
    private DataSourceTransactionManager txManager;

    public void setReturnCancelDao(ReturnCancelDao returnCancelDao) {
		this.returnCancelDao = returnCancelDao;
	}

    public void setContainerLoadingListDao(ContainerLoadingListDao containerLoadingListDao) {
    	this.containerLoadingListDao = containerLoadingListDao;
	}

    public void setContainerDataChangeDao(ContainerDataChangeDao containerDataChangeDao) {
    	this.containerDataChangeDao = containerDataChangeDao;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }
	
	
	@SuppressWarnings("unchecked")
	public ArrayList<DataDomain> selectListReturnCancel(DataDomain dataDomain) throws DataAccessException 
	{
        return returnCancelDao.selectListReturnCancel(dataDomain);
	}
	
	public void updateReturnCalcelList(ArrayList<DataDomain> dataList) throws Exception 
	{
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

        try {
        	for (DataDomain dataDomain : dataList) {
        		//1.ETV_COLDLT Update
        		containerLoadingListDao.updateEtvColdltContByCancel(dataDomain);
                //2.CYC_CONTAINER Update and data change history
        		updateCycContainerByCancel(dataDomain);
        		
        		// ("").equals(null) is false, so a null cancelReturn takes this branch just as a
        		// non-empty one does.
        		if (!("").equals(dataDomain.getCancelReturn())){
	                // VSP_SHIP DELETE
	        		containerLoadingListDao.deleteVspShip(dataDomain);
	        		// Job schedule update
	        		containerLoadingListDao.updateJobSchedule(dataDomain);
        		}
			}
        	
            txManager.commit(transStatus);
        } catch (Exception e) {
            txManager.rollback(transStatus);
            throw e;
        }
	}

	/**
	 * The CYC_CONTAINER rows are read first, so the stored cancelReturn is compared before the
	 * final update overwrites it. That final update runs even when no rows are found.
	 */
	private void updateCycContainerByCancel(DataDomain cllDomain) throws DataAccessException 
	{
		ArrayList<DataDomain> dataList = containerLoadingListDao.getListCycContainer(cllDomain);

		if (dataList.size() > 0) {
			
			String oldValue = "";
	        String newValue = "";
			boolean isDataChageUpdate = true;
	        
	        if (("").equals(cllDomain.getCancelReturn())) {
	        	oldValue = "Cancel";
	            newValue = "";

	            // With an empty request, history is written only if the stored flag is non-empty.
	            // For example, a stored non-empty value gives one entry with old "Cancel" and new
	            // empty.
	            if (("").equals(dataList.get(0).getCancelReturn())){
			        isDataChageUpdate = false;
	            }
	        } else {
	        	oldValue = "";
	            newValue = "Cancel";

	            // With a non-empty request, history is written only if the stored flag is empty,
	            // giving old empty and new "Cancel". A null stored value counts as non-empty and
	            // writes nothing.
	            if (!("").equals(dataList.get(0).getCancelReturn())){
			        isDataChageUpdate = false;
	            }
	        }

	        if (isDataChageUpdate) {
		        ContainerDataChangeDomain changeDomain = new ContainerDataChangeDomain();
		        
		        // Only the first row returned is compared and named in the history, whatever the
		        // list size.
		        changeDomain.setCycDataContno(dataList.get(0).getContNo());
				changeDomain.setCycDataPoint(dataList.get(0).getPoint());
				changeDomain.setCycDataApplname("CLL-Yard List");
				changeDomain.setCycDataFieldname("Return/Cancel");
				
				changeDomain.setCycDataOldval(oldValue);
				changeDomain.setCycDataNewval(newValue);
	        	changeDomain.setCycDataUserid(cllDomain.getCycDataUserid());
	            
	        	containerDataChangeDao.insertMaxSeqCycDatachange(changeDomain);
	        }
		}

		//CYC_CONTAINER Cancel Update
		containerLoadingListDao.updateCycContainerByCancel(cllDomain);
	}	
}
