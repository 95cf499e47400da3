/*
 * Declares the data operations behind quarantine order handling. These cover reading Miy orders
 * and holds and checking for duplicates or a container's location. They also cover inserting,
 * updating or deleting Ecm, Cym and Cyc records and job queue schedules. Parameters are untyped
 * HashMaps whose keys must match the statements used by an implementation.
 */
package com.evratia.dao.customs;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface QuarantineDao {
	
	 /**
	  * Unlike the other methods, this one declares no exception, which Java allows because
	  * DataAccessException is unchecked.
	  */
	 public ArrayList getListMiyOrder(HashMap param );
	
	 /**
	  * Returns one row as a map of column to value.
	  */
	 public HashMap selectHoldByCyyContainer(HashMap param )throws DataAccessException;
	 
	 public void updateEcmMiyOrder(HashMap param )throws DataAccessException;
	 
	 public void updateEcmMiyContainer(HashMap param )throws DataAccessException;
	 
	 public void updateJobQueueScheduleAlloQty(HashMap param )throws DataAccessException;

	 
	 public void updateEcmMiyContainerHoldcode(HashMap param )throws DataAccessException;
	 
	 public void updateMiyContainer(HashMap param )throws DataAccessException;
	 
	 public void updateCymOrder(HashMap param )throws DataAccessException;
	 
	 public void updateCymOrderList(HashMap param )throws DataAccessException;
	 
	 public void updateCymOrderAlloQty(HashMap param )throws DataAccessException;
	 
	 public void updateCycHold(HashMap param )throws DataAccessException;
	 
	 public void insertJobQueueSchedule(HashMap param )throws DataAccessException;
	 
	 public void insertEcmMiyOrder(HashMap param )throws DataAccessException;
	 
	 public void insertEcmMiyContainer(HashMap param )throws DataAccessException;
	 
	 public void insertCymOrder(HashMap param )throws DataAccessException;
	 
	 public void insertCymOrderList(HashMap param )throws DataAccessException;
	 
	 public void insertCycHold(HashMap param )throws DataAccessException;
	 
	 public void deleteEcmMiyContainer(HashMap param )throws DataAccessException;
	 
	 public void deleteEcmMiyOrder(HashMap param )throws DataAccessException;
	 
	 public void deleteCymOrderList(HashMap param )throws DataAccessException;
	 
	 public void deleteCymOrder(HashMap param )throws DataAccessException;
	 
	 public void deleteCycHold(HashMap param )throws DataAccessException;
	 
	 public String checkClocationCyyContainer(HashMap param )throws DataAccessException;	 
	 
	 public String checkDuplicationCymOrderList(HashMap param )throws DataAccessException;
	 
	 public String checkDuplicationCycHold(HashMap param )throws DataAccessException;
	 
	 public String checkDuplicationCymOrder(HashMap param )throws DataAccessException;
	 
	 /**
	  * Takes the request number directly instead of a map, and answers with a boolean rather than
	  * a looked-up value.
	  */
	 public boolean checkDuplicationEcmOrder(String requestno)throws DataAccessException;
	 
	 /**
	  * Like the other string checks, this returns a single looked-up value for the caller to test
	  * before it writes.
	  */
	 public String checkCymPlanst(HashMap param )throws DataAccessException;
	 
}
