/*
 * Inserts, selects and updates bonded container rows, each row given as a HashMap of parameters.
 * Insert and update run every row of the list through the DAO inside one transaction. They commit
 * only after the whole loop. They roll back on an empty list or on any exception. Select reads
 * only the first map and uses its "custom" value to choose one of three DAO queries.
 */
package com.evratia.domain.logic.container;

import com.evratia.dao.container.OthrBondContainerDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.OthrBondContainerDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class OthrBondContainerImpl implements OthrBondContainerService {
	private OthrBondContainerDao othrBondContainerDao;
	private DataSourceTransactionManager txManager;
	/**
	 * Instance field, not a local: insert and update each replace it with a new ResultDataDomain
	 * at their start and return it.
	 */
	private ResultDataDomain resultDataDomain;
	private static Logger log =  Logger.getLogger(LogReader.class);

	public void setOthrBondContainerDao(
			OthrBondContainerDao othrBondContainerDao) {
		this.othrBondContainerDao = othrBondContainerDao;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	public ResultDataDomain insertOthrBondContainer(ArrayList arrayList) throws Exception {
		// The transaction starts before the list is checked, so every path must end it: the loop
		// path commits, the empty path rolls back, and the catch rolls back.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		resultDataDomain = new ResultDataDomain();
		HashMap map = new HashMap(); int insCount = 0;

		try {
			if(arrayList!=null&&arrayList.size()>0){
				int size = arrayList.size();
				for(int i = 0 ; i < size ; i++){
					map = (HashMap)arrayList.get(i);
					// Every row gets ioMode "I" before the DAO call; the caller's own map object
					// is changed in place.
					map.put("ioMode","I");
					othrBondContainerDao.insertOthrBondContainer(map);
				}
				// Commit happens once, after the last row. If any row throws, the catch rolls back
				// the whole transaction, not just the failing row.
				txManager.commit(transStatus);
			}else{
				// A null or empty list is not an exception: the result is flagged false with
				// message EC015 and nothing is written.
				resultDataDomain.setSuccess(false);
				MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC015");
				resultDataDomain.setMessageVO(msgDomain);
				txManager.rollback(transStatus);
			}
		} catch (Exception e) {
			txManager.rollback(transStatus);
			log.error("OthrBondContainerImpl.insertOthrBondContainer error", e);
			resultDataDomain.setSuccess(false);
			// The exception is rethrown, so the caller gets the exception, not the result flagged
			// false.
			throw e;
		}
		return resultDataDomain;
	}

	public ArrayList<OthrBondContainerDomain> selectOthrBondContainer(ArrayList arrayList) throws Exception {
		// Only element 0 is used; an empty list throws IndexOutOfBoundsException and a null list
		// throws NullPointerException.
		HashMap map = new HashMap(); map= (HashMap)arrayList.get(0);
		String custom = ""; custom = (map.get("custom")!=null)?(String)map.get("custom"):"";
		// A missing "custom" key becomes "", which matches none of the three values, so the method
		// returns null. For example, "Arrived" runs selectOthrBondContainerArrived.
		if(custom!=null&&custom.equals("NotArrived"))
			return othrBondContainerDao.selectOthrBondContainerNotArrived(map);
		if(custom!=null&&custom.equals("Arrived"))
			return othrBondContainerDao.selectOthrBondContainerArrived(map);
		if(custom!=null&&custom.equals("PreStack"))
			return othrBondContainerDao.selectOthrBondContainerPreStack(map);
		return null;
	}

	public ResultDataDomain updateOthrBondContainer(ArrayList arrayList) throws Exception {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		resultDataDomain = new ResultDataDomain();
		HashMap map = new HashMap(); int upCount = 0;

		try {
			if(arrayList!=null&&arrayList.size()>0){
				int size = arrayList.size();
				for(int i = 0 ; i < size ; i++){
					map = (HashMap)arrayList.get(i);
					// Update also tags each row with ioMode "I", the same value insert uses.
					map.put("ioMode","I");
					othrBondContainerDao.updateOthrBondContainer(map);
				}
				txManager.commit(transStatus);
			}else{
				resultDataDomain.setSuccess(false);
				MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC015");
				resultDataDomain.setMessageVO(msgDomain);
				txManager.rollback(transStatus);
			}
		} catch (Exception e) {
			txManager.rollback(transStatus);
			log.error("OthrBondContainerImpl.updateOthrBondContainer error", e);
			resultDataDomain.setSuccess(false);
			throw e;
		}
		return resultDataDomain;
	}

}
