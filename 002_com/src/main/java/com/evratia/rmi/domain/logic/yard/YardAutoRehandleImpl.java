package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.YardAutoRehandleDao;
import com.evratia.rmi.domain.yard.YardAutoRehandleDomain;

import java.util.ArrayList;

/**
 * Reads and writes auto rehandle rows through YardAutoRehandleDao; nothing is validated or wrapped
 * in a transaction here.
 */
public class YardAutoRehandleImpl implements YardAutoRehandleService {

	private YardAutoRehandleDao yardAutoRehandleDao;

	/**
	 * @param yardAutoRehandleDao
	 */
	public void setYardAutoRehandleDao(YardAutoRehandleDao yardAutoRehandleDao) {
		this.yardAutoRehandleDao = yardAutoRehandleDao;
	}
	
	/**
	 * Retrieves information list of AutoCheckingRehandling.
	 * 
	 * @param yardAutoRehandleDomain
	 * @return ArrayList<YardAutoRehandleDomain>
	 */
	public ArrayList<YardAutoRehandleDomain> getListAutoRehandle(YardAutoRehandleDomain yardAutoRehandleDomain) {
		return yardAutoRehandleDao.getListAutoRehandle(yardAutoRehandleDomain);
	}
	
	/**
	 * Insert Auto CheckingRehandling.
	 * 
	 * @param yardAutoRehandleDomain
	 * @return void
	 */
	public void insertAutoRehandle(YardAutoRehandleDomain yardAutoRehandleDomain) {
		// Insert and update are separate calls; choosing between them is left to the caller.
		yardAutoRehandleDao.insertAutoRehandle(yardAutoRehandleDomain);
	}
	
	/**
	 * Update Auto CheckingRehandling.
	 * 
	 * @param yardAutoRehandleDomain
	 * @return void
	 */
	public void updateAutoRehandle(YardAutoRehandleDomain yardAutoRehandleDomain) {
		yardAutoRehandleDao.updateAutoRehandle(yardAutoRehandleDomain);
	}
}
