package com.evratia.rmi.domain.logic.yard;

import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.yard.MovementInYardDao;
import com.evratia.rmi.domain.yard.MovementInYardDomain;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * MIY order service. Single writes and reads go straight to the DAO. insertMIYOrder and
 * updateCymOrder wrap two DAO writes in one transaction from txManager.
 */
public class MovementInYardImpl  implements MovementInYardService{

	
	/**
	 * Movement In Yard list DAO
	 */
	private MovementInYardDao movementInYardDao;
	private DataSourceTransactionManager txManager;	
	
	private static Logger log = Logger.getLogger(MovementInYardImpl.class);
	
	/**
	 * Movement In Yard list DAO
	 * @param movementInYardDao the movementInYardDao to set
	 */
	public void setMovementInYardDao(MovementInYardDao movementInYardDao) {
		this.movementInYardDao = movementInYardDao;
	}	
	
	/**
	 * Transaction Manager
	 * @param txManager
	 */
	public void setTxManager(DataSourceTransactionManager txManager) {
		// Needed before insertMIYOrder or updateCymOrder run, since both start their transaction
		// from it.
		this.txManager = txManager;
	}
	
	/**
	 * Retrieve a movement in yard order list
	 *  @return ArrayList<MovementInYardDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<MovementInYardDomain> getListCymOrder() throws DataAccessException {			
			return movementInYardDao.getListCymOrder();
	}
	
	/**
	 * Retrieve a movement in yard order list
	 * @param lastdate
	 * @param lasttime
	 * @return ArrayList<MovementInYardDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<MovementInYardDomain> getListCymOrder(String lastdate,String lasttime) throws DataAccessException {						
			return movementInYardDao.getListCymOrder(lastdate,lasttime);
	}
	
	/**
	 * Retrieve a movement in yard order call sheet
	 * @param filterName
	 * @return MovementInYardDomain
	 * @throws DataAccessException
	 */
	public MovementInYardDomain getCymOrder(String filterName) throws DataAccessException {						
			return movementInYardDao.getCymOrder(filterName);
	}
	
	/**
	 * Create for a movement in yard order
	 * @param movementInYardDomain
	 * @throws DataAccessException
	 */
	public void insertCymOrder(MovementInYardDomain movementInYardDomain) throws DataAccessException {						
			movementInYardDao.insertCymOrder(movementInYardDomain);
	
	}
	
	/**
	 * Create an MIY order.
	 * @param movementInYardDomain
	 */
	public void insertMIYOrder(MovementInYardDomain movementInYardDomain) throws DataAccessException {						
				
		// Order and job queue schedule commit or roll back together. The exception is rethrown after
		// rollback, so the caller sees the failure.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try{
			movementInYardDao.insertCymOrder(movementInYardDomain);
			movementInYardDao.insertJobQueueSchedule(movementInYardDomain);
			txManager.commit(transStatus);	
		}catch (Exception e){
			e.printStackTrace();
			txManager.rollback(transStatus);	
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RuntimeException(e);
		}		
	
	}
	
	/**
	 * Update a movement in yard order
	 * @param movementInYardDomain
	 * @throws DataAccessException
	 */
	public void updateCymOrder(MovementInYardDomain movementInYardDomain) throws DataAccessException {
		// Header and list updates share one transaction. A failure in either rolls back both and
		// is rethrown.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try{
			movementInYardDao.updateCymOrder(movementInYardDomain);
			movementInYardDao.updateCymOrderList(movementInYardDomain);
			txManager.commit(transStatus);	
		}catch (Exception e){			
			log.error("MovementInYardImpl.updateCymOrder Error :" + e.getMessage());
			txManager.rollback(transStatus);	
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RuntimeException(e);
		}		
		
	}

	/**
	 * Delete for a movement in yard order
	 * @param cymOrderCode
	 * @throws DataAccessException
	 */
	public void deleteCymOrder(String[] cymOrderCode) throws DataAccessException {
		
		// Builds one domain object per order code so the DAO deletes the batch in one call. This
		// runs without the transaction manager.
		ArrayList<MovementInYardDomain> arr = new ArrayList<MovementInYardDomain>();
		MovementInYardDomain movementInYardDomain = null;
		int cymOrderCodeLength = cymOrderCode.length;
		for (int i=0;i<cymOrderCodeLength;i++) {
			movementInYardDomain = new MovementInYardDomain();
			movementInYardDomain.setCymOrderCode(cymOrderCode[i]);
			arr.add(movementInYardDomain);			
		}
		
		movementInYardDao.deleteCymOrder(arr);
	}

	/**
	 * Create a JobQueue Schedule
	 * @param movementInYardDomain
	 */
	public void insertJobQueueSchedule(MovementInYardDomain movementInYardDomain) throws DataAccessException {						
			// Inserts only the schedule, outside the transaction insertMIYOrder uses for the order
			// plus schedule pair.
			movementInYardDao.insertJobQueueSchedule(movementInYardDomain);
	
	}
	
	/**
	 * Update a JobQueue Schedule
	 * @param movementInYardDomain
	 */
	public void updateJobQueueSchedule(MovementInYardDomain movementInYardDomain) throws DataAccessException {						
			movementInYardDao.updateJobQueueSchedule(movementInYardDomain);
	
	}

	/**
	 * Delete for a JobQueue Schedule
	 * @param cymOrderCode
	 * @throws DataAccessException
	 */
	public void deleteJobQueueSchedule(String[] cymOrderCode) throws DataAccessException {
		
		// Same batching as deleteCymOrder, applied to job queue schedules.
		ArrayList<MovementInYardDomain> arr = new ArrayList<MovementInYardDomain>();
		MovementInYardDomain movementInYardDomain = null;
		int cymOrderCodeLength = cymOrderCode.length;
		for (int i=0;i<cymOrderCodeLength;i++) {
			movementInYardDomain = new MovementInYardDomain();
			movementInYardDomain.setCymOrderCode(cymOrderCode[i]);
			arr.add(movementInYardDomain);			
		}
		
		movementInYardDao.deleteJobQueueSchedule(arr);
	}
	
	/**
	 * Retrieve a movement in yard order by totalcount
	 *  @return int
	 * @throws DataAccessException
	 */
	public int getCymOrderCount() throws DataAccessException {			
			return movementInYardDao.getCymOrderCount();
	}

	/**
	 * Retrieve a movement name order search
	 * @param cymOrderDirector
	 * @param complete
	 * @param searchDateCombo
	 * @param fromDate
	 * @param toDate
	 * @return  ArrayList<MovementInYardDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<MovementInYardDomain> getListCymOrderUser(String cymOrderDirector, String complete, String searchDateCombo, String fromDate, String toDate) throws DataAccessException {			
			return movementInYardDao.getListCymOrderUser(cymOrderDirector,complete, searchDateCombo, fromDate, toDate);
	}
	
	/**
	 * Retrieve a movement in yard order list by condition
	 * @param movementInYardDomain
	 */
	public ArrayList<MovementInYardDomain> getCymOrderList(MovementInYardDomain movementInYardDomain){
		// Logs and rethrows, so callers still receive the DataAccessException.
		try{
			return movementInYardDao.getCymOrderList(movementInYardDomain);
		}catch (DataAccessException e) {
			e.printStackTrace();
			log.error("MovementInYardImpl.getCymOrderList Error :" + e.getMessage());
			throw e;
		}
	}

}
