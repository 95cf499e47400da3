/*
 * Passes yard job order summary queries and one update straight to an injected
 * YardJobOrderSummaryDao, with no checks or changes to arguments or results. Each method returns
 * the DAO result as is, and Spring's DataAccessException, an unchecked exception, reaches the
 * caller untouched.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.rmi.dao.tlc.YardJobOrderSummaryDao;
import com.evratia.rmi.domain.tlc.YardJobOrderSummaryDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public class YardJobOrderSummaryImpl implements YardJobOrderSummaryService{

	/**
	 * Set through the setter before use; every method dereferences it, so a call on an unwired
	 * instance throws NullPointerException.
	 */
	private YardJobOrderSummaryDao yardJobOrderSummaryDao;

	public void setYardJobOrderSummaryDao(
			YardJobOrderSummaryDao yardJobOrderSummaryDao) {
		this.yardJobOrderSummaryDao = yardJobOrderSummaryDao;
	}

	public ArrayList getListYardJobOrderSummaryBlock(YardJobOrderSummaryDomain yardJobOrderSummaryDomain) 
								throws DataAccessException {
		return yardJobOrderSummaryDao.getListYardJobOrderSummaryBlock(yardJobOrderSummaryDomain);
	}
	
	public ArrayList getListYardJobOrderSummaryBay(YardJobOrderSummaryDomain yardJobOrderSummaryDomain) 
		throws DataAccessException {
		return yardJobOrderSummaryDao.getListYardJobOrderSummaryBay(yardJobOrderSummaryDomain);
	}
	
	public HashMap<String, YardJobOrderSummaryDomain> getListYardJobOrderSummaryMap(YardJobOrderSummaryDomain yardJobOrderSummaryDomain)
		throws DataAccessException {
		return yardJobOrderSummaryDao.getListYardJobOrderSummaryMap(yardJobOrderSummaryDomain);
	}
	
	public ArrayList getAllocationList(String yardBlock)  
		throws DataAccessException {
		return yardJobOrderSummaryDao.getAllocationList(yardBlock);
	}
	
	/**
	 * Arguments reach the DAO in the order received. Nothing checks them here, so null or empty
	 * values go through unchanged.
	 */
	public void updateJobOrderList (String equipment, String job_order_cont_no,
			 						String job_order_point,   String job_order_seq_no, String job_order_job_type)
			 						throws DataAccessException {
		yardJobOrderSummaryDao.updateJobOrderList(equipment, job_order_cont_no,
			 									  job_order_point, job_order_seq_no,job_order_job_type);
    }
	public ArrayList getAllocationListEq(String eq, String strContNo, String strPoint, String strSeqNo)  
			throws DataAccessException {
			return yardJobOrderSummaryDao.getAllocationListEq( eq,strContNo,strPoint,strSeqNo);
	}
	/**
	 * Like the other reads, location is passed as is and the DAO's list is returned without
	 * copying or filtering.
	 */
	public ArrayList getBlockCount(String location)  
			throws DataAccessException {
			return yardJobOrderSummaryDao.getBlockCount(location);
		  	
	}
}
