/*
 * Manages hold records for empty containers in the yard. Simple list, insert and update calls go
 * straight to the hold DAO. The batch set, release, state and delete methods each run their whole
 * list in one transaction. Each batch stamps the current date and time onto the domain objects
 * before writing. It commits once after every element succeeds, or rolls back everything and
 * rethrows on the first failure. For each container, setCycHold uses a lookup count to choose
 * between updating an existing hold and inserting a new one. Both the DAO and the transaction
 * manager must be injected through their setters before any call.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.dao.container.ContainerHoldDao;
import com.evratia.dao.container.ContainerHoldDaoImpl;
import com.evratia.domain.container.ContainerHoldDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class HoldEmptyInYardImpl implements HoldEmptyInYardService{
	private static Logger log = Logger.getLogger(LogReader.class);
	/**
	 * Used through its interface for simple calls. The batch methods cast it to
	 * ContainerHoldDaoImpl to reach its SQL map template, so the injected object must be that
	 * class or the cast fails.
	 */
	private ContainerHoldDao containerHoldDao;

	/**
	 * Each batch method obtains its transaction status from this manager and commits or rolls back
	 * on it.
	 */
	private DataSourceTransactionManager txManager;

	public void setContainerHoldDao(ContainerHoldDao containerHoldDao) {
		this.containerHoldDao = containerHoldDao;
	}

    public void setTxManager(DataSourceTransactionManager txManager) {
    	this.txManager = txManager;
    }

	public ArrayList getListHoldEmptyInYard(HashMap params, String queryId) throws DataAccessException {
		return containerHoldDao.getListHoldEmptyInYard(params, queryId);
	}

	/**
	 * insertCycHold
	 *
	 * @param holdDomain
	 */
	public void insertCycHold(ContainerHoldDomain holdDomain) throws DataAccessException {

		//데이터 입력
		containerHoldDao.insertCycHold(holdDomain);
	}

	public void updateCycHold(ContainerHoldDomain holdDomain) throws DataAccessException {

		// Both the set and release stamps are overwritten with the current moment before the
		// update. The time is zero-padded to six digits, so 93015 becomes 093015.
		holdDomain.setSetDate(Integer.toString(DateTimeUtil.getDay()));
		holdDomain.setSetTime(String.format("%06d", DateTimeUtil.getTime()));
		holdDomain.setRelDate(Integer.toString(DateTimeUtil.getDay()));
		holdDomain.setRelTime(String.format("%06d", DateTimeUtil.getTime()));

		//데이터 변경
		containerHoldDao.updateInYardCycHold(holdDomain);
	}

	public void setCycHold(ArrayList<ContainerHoldDomain> aryContDomain) throws Exception{
    	DefaultTransactionDefinition def = new DefaultTransactionDefinition();
    	def.setName("transactionManager");
    	// REQUIRED joins a transaction already open on this thread or starts a new one. When
    	// nested, the commit below does not end the outer transaction.
    	def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);

        TransactionStatus tranStatus = txManager.getTransaction(def);

        ContainerHoldDomain contHoldDomain = null;
        // A null list is treated as empty, so the transaction is opened and committed with no
        // writes.
        int arySize = (aryContDomain != null) ? aryContDomain.size() : 0;
        List list;
        String cnt;

        try{
        	for(int i = 0; i < arySize; i++){
        		contHoldDomain = aryContDomain.get(i);

				contHoldDomain.setSetDate(Integer.toString(DateTimeUtil.getDay()));
				contHoldDomain.setSetTime(String.format("%06d", DateTimeUtil.getTime()));
				contHoldDomain.setSetCheck("Y");

				// The first row of the lookup, read as a String, decides which path is taken. No
				// rows at all counts as "0".
				list = ((ContainerHoldDaoImpl)containerHoldDao).getSqlMapClientTemplate().queryForList("HoldFunction.selectHoldGroupCodeOrder", contHoldDomain);
				cnt = "0";
				if(list.size() > 0){
					cnt = (String)list.get(0);
				}

				// A nonzero result goes to the update statement, while "0" or an empty lookup goes
				// to the insert statement. For example, a lookup returning "2" updates, and one
				// returning nothing inserts.
				if(!"0".equals(cnt)){
					((ContainerHoldDaoImpl)containerHoldDao).getSqlMapClientTemplate().update("HoldFunction.setInYardCycHoldUpdate", contHoldDomain);
				}else{
					((ContainerHoldDaoImpl)containerHoldDao).getSqlMapClientTemplate().update("HoldFunction.insertCdcHold", contHoldDomain);
				}
        	}
        	// The commit comes only after every element is written, so the batch is all or
        	// nothing.
        	txManager.commit(tranStatus);
	    }catch (Exception e){
	    	// Any failure, including a cast or lookup error, rolls back every write made earlier
	    	// in the loop and rethrows the original exception.
	    	txManager.rollback(tranStatus);
	    	throw e;
	    }
	}

	public void releaseCycHold(ArrayList<ContainerHoldDomain> aryContDomain) throws Exception{
    	DefaultTransactionDefinition def = new DefaultTransactionDefinition();
    	def.setName("transactionManager");
    	def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);

        TransactionStatus tranStatus = txManager.getTransaction(def);

        ContainerHoldDomain contHoldDomain = null;
        int arySize = (aryContDomain != null) ? aryContDomain.size() : 0;

        try{
        	for(int i = 0; i < arySize; i++){
        		contHoldDomain = aryContDomain.get(i);

				contHoldDomain.setRelDate(Integer.toString(DateTimeUtil.getDay()));
				// Only the release stamps change here; the set stamps keep whatever the caller
				// supplied.
				contHoldDomain.setRelTime(String.format("%06d", DateTimeUtil.getTime()));

				((ContainerHoldDaoImpl)containerHoldDao).getSqlMapClientTemplate().update("HoldFunction.releaseInYardCycHoldUpdate", contHoldDomain);
        	}
        	txManager.commit(tranStatus);
	    }catch (Exception e){
	    	txManager.rollback(tranStatus);
	    	throw e;
	    }
	}

	public void stateCycHold(ArrayList<ContainerHoldDomain> aryContDomain) throws Exception{
    	DefaultTransactionDefinition def = new DefaultTransactionDefinition();
    	def.setName("transactionManager");
    	def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);

        TransactionStatus tranStatus = txManager.getTransaction(def);

        ContainerHoldDomain contHoldDomain = null;
        int arySize = (aryContDomain != null) ? aryContDomain.size() : 0;

        try{
        	for(int i = 0; i < arySize; i++){
        		contHoldDomain = aryContDomain.get(i);

				// Stamping is the same as in releaseCycHold, but the row is written through a
				// different statement, releaseInYardCycHold.
				contHoldDomain.setRelDate(Integer.toString(DateTimeUtil.getDay()));
				contHoldDomain.setRelTime(String.format("%06d", DateTimeUtil.getTime()));

				((ContainerHoldDaoImpl)containerHoldDao).getSqlMapClientTemplate().update("HoldFunction.releaseInYardCycHold", contHoldDomain);
        	}
        	txManager.commit(tranStatus);
	    }catch (Exception e){
	    	txManager.rollback(tranStatus);
	    	throw e;
	    }
	}

	public void deleteCycHold(ArrayList<ContainerHoldDomain> aryContDomain) throws Exception{
		ContainerHoldDomain contHoldDomain = null;
		// Unlike the other batch methods, this one gets its transaction status from
		// TransactionHandlerImpl rather than from a definition built here.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		int arySize = (aryContDomain != null) ? aryContDomain.size() : 0;

		try{
    		for(int i = 0; i < arySize; i++){
    			contHoldDomain = new ContainerHoldDomain();
    			contHoldDomain = aryContDomain.get(i);
    			containerHoldDao.deleteInYardCycHold(contHoldDomain);
    		}

    		txManager.commit(transStatus);
		}catch(Exception e){
			txManager.rollback(transStatus);
			// The error is logged after the rollback and before the rethrow.
			log.error("HoldEmptyInYardImpl.deleteCycHold error", e);
			throw e;
		}
	}

	/**
	 * checkDuplicationCycHold
	 *
	 * @param holdDomain
	 * @return
	 */
	private boolean checkDuplicationCycHold(ContainerHoldDomain holdDomain){
		String check = containerHoldDao.checkDuplicationCycHold(holdDomain);

		// Any result other than the string "0" is reported as a duplicate.
		if(check.equals("0")){
			return false;
		}

		return true;
	}
}
