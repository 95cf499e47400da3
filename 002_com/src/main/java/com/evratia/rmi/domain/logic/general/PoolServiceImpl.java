/*
 * Delegates pool-code, YT pool and crane pool reads and writes to PoolServiceDao, and wraps the
 * multi-row YT allocation updates and the crane pool update in transactions on the injected
 * DataSourceTransactionManager. Each transactional method obtains a status via
 * TransactionHandlerImpl.getStatus, runs its DAO updates, then commits or rolls back on txManager.
 * Both setters must be called before those methods run.
 */
package com.evratia.rmi.domain.logic.general;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.general.PoolServiceDao;
import com.evratia.rmi.domain.general.PoolCodeDomain;
import com.evratia.rmi.domain.general.PoolServiceDomain;
import com.evratia.rmi.domain.yard.YardMachineInfoDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class PoolServiceImpl implements PoolService{

	private PoolServiceDao poolServiceDao;
	/**
	 * Used only by updateYTAllocation, updateYTDeAllocation and updateAllocCranePool; the other
	 * methods call the DAO with no transaction handling here.
	 */
	private DataSourceTransactionManager txManager;

    	public void setTxManager(DataSourceTransactionManager txManager){
        	this.txManager = txManager;
    	}
	
	public void setPoolServiceDao(PoolServiceDao poolServiceDaoIn) {
		this.poolServiceDao = poolServiceDaoIn;
	}
	
	public ArrayList<PoolCodeDomain> getListPoolCode() throws DataAccessException{
		return poolServiceDao.getListPoolCode();
	}
	
	public void insertPoolCode(PoolCodeDomain poolCodeDomain){
		poolServiceDao.insertPoolCode(poolCodeDomain);
	}
	
	public void deletePoolCode(PoolCodeDomain poolCodeDomain){
		poolServiceDao.deletePoolCode(poolCodeDomain);
	}
	
	public void updatePoolCode(PoolCodeDomain poolCodeDomain){
		poolServiceDao.updatePoolCode(poolCodeDomain);
	}
	
	public ArrayList<PoolServiceDomain> getListAssignedYTPool() throws DataAccessException{
		return poolServiceDao.getListAssignedYTPool();
	}
	
	public PoolServiceDomain getAssignedYTPool(PoolServiceDomain poolServiceDomainIn) throws DataAccessException{
		return poolServiceDao.getAssignedYTPool(poolServiceDomainIn);
	}
	
	public void updateAssignedYTPool(PoolServiceDomain poolServiceDomainIn){
		poolServiceDao.updateAssignedYTPool(poolServiceDomainIn);
	}
	
	/**
	 * Reassigns in two passes inside one transaction: every machine in curYtList is first moved to
	 * pool "PU", then every code in ytList is set to poolName. A machine in both lists ends in
	 * poolName because the second pass runs last. Example: curYtList {Y1,Y2}, ytList {Y2,Y3} and
	 * poolName P leave Y1 in PU and Y2 and Y3 in P.
	 */
	public int updateYTAllocation(ArrayList<YardMachineInfoDomain> curYtList, ArrayList<String> ytList, String poolName) throws DataAccessException{
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try{
            
            for(int i = 0; i < curYtList.size(); i++){ 
				YardMachineInfoDomain yardMachineInfoDomain = new YardMachineInfoDomain();
				yardMachineInfoDomain = curYtList.get(i);
				PoolServiceDomain poolServiceDomain = new PoolServiceDomain();
				poolServiceDomain.setMachineCode(yardMachineInfoDomain.getMachineCode());
				poolServiceDomain.setPoolName("PU");
				poolServiceDao.updateAssignedYTPool(poolServiceDomain);    
	    	}
			    
            for(int i = 0; i < ytList.size(); i++) {
				PoolServiceDomain poolServiceDomain = new PoolServiceDomain();
				// String.valueOf turns a null entry into the text "null" rather than throwing, so
				// that text reaches the DAO as a machine code.
				poolServiceDomain.setMachineCode(String.valueOf(ytList.get(i)));
				poolServiceDomain.setPoolName(poolName);
				poolServiceDao.updateAssignedYTPool(poolServiceDomain);
		    }
            
            txManager.commit(transStatus);
            
            return 0;
        }
        catch (Exception ex) {
            txManager.rollback(transStatus);
            return -1;
        }
	}
	
	/**
	 * Sets each machine code in the raw ytList to poolName in one transaction, using the same
	 * per-row DAO update as the second pass of updateYTAllocation. Elements are converted with
	 * String.valueOf, so any element type is accepted.
	 */
	public int updateYTDeAllocation(ArrayList ytList, String poolName) throws DataAccessException{
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try{
	    	for(int i = 0; i < ytList.size(); i++) {
				PoolServiceDomain poolServiceDomain = new PoolServiceDomain();
				poolServiceDomain.setMachineCode(String.valueOf(ytList.get(i)));
				poolServiceDomain.setPoolName(poolName);
				poolServiceDao.updateAssignedYTPool(poolServiceDomain);
		    }
            
            txManager.commit(transStatus);
            
            return 0;
        }
        catch (Exception ex) {
            txManager.rollback(transStatus);
            return -1;
        }
	}
	
	

    
    
	public ArrayList<PoolServiceDomain> getListAssignedCranePool() throws DataAccessException{
		return poolServiceDao.getListAssignedCranePool();
	}
	
	public ArrayList<PoolServiceDomain> getAssignedCranePool(PoolServiceDomain poolServiceDomainIn) throws DataAccessException{
		return poolServiceDao.getAssignedCranePool(poolServiceDomainIn);
	}
	
	public void insertAllocCranePool(PoolServiceDomain poolServiceDomainIn){
		poolServiceDao.insertAllocCranePool(poolServiceDomainIn);
	}
	
	/**
	 * This update runs in its own transaction. On failure it rolls back and rethrows the
	 * exception as an unchecked exception.
	 */
	public void updateAllocCranePool(PoolServiceDomain poolServiceDomainIn){
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try{
		    poolServiceDao.updateAllocCranePool(poolServiceDomainIn);
		    txManager.commit(transStatus);
		}
		catch(Exception ex){
		    txManager.rollback(transStatus);
		    // RuntimeExceptions such as DataAccessException are rethrown as they are; only checked
		    // exceptions are wrapped, which keeps the interface signature free of a throws clause.
		    if (ex instanceof RuntimeException) throw (RuntimeException) ex;
		    throw new RuntimeException(ex);
		}
	}

}
