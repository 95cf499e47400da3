/*
 * Passes every code lookup, VslWeightRank write and wait-time request straight to the injected
 * CodeRemarkDao and returns its result unchanged. It adds no checks, caching or transaction
 * handling of its own. The DAO must be set through setCodeRemarkDao before any other method runs,
 * since each one dereferences it.
 */
package com.evratia.rmi.domain.logic.general;

import com.evratia.rmi.dao.general.CodeRemarkDao;
import com.evratia.rmi.domain.general.CodeRemarkDomain;
import com.evratia.rmi.domain.general.WaitTimeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class CodeRemarkImpl implements CodeRemarkService {

	private CodeRemarkDao codeRemarkDao;

	/**
	 * Setter injection point; until it is called, codeRemarkDao is null and every call below fails
	 * with a NullPointerException.
	 */
	public void setCodeRemarkDao(CodeRemarkDao codeRemarkDao) {
        this.codeRemarkDao = codeRemarkDao;
	}

	/**
	 * Returns a raw ArrayList, which still satisfies the interface's ArrayList<CodeRemarkDomain>
	 * return type with only an unchecked warning, so the element type is not checked here.
	 */
	public ArrayList getCodeClass() throws DataAccessException {
		return codeRemarkDao.getCodeClass();
	}

	public ArrayList getCodeOperator() throws DataAccessException {
		return codeRemarkDao.getCodeOperator();
	}

	public ArrayList getCodevvdPort(CodeRemarkDomain codeRemarkDomain) throws DataAccessException {
		return codeRemarkDao.getCodevvdPort(codeRemarkDomain);
	}

	public ArrayList getCodevvdOper(CodeRemarkDomain codeRemarkDomain) throws DataAccessException {
		return codeRemarkDao.getCodevvdOper(codeRemarkDomain);
	}

	public ArrayList getCodePort() throws DataAccessException {
		return codeRemarkDao.getCodePort();
	}

	public ArrayList getCodeSize() throws DataAccessException {
		return codeRemarkDao.getCodeSize();
	}

	public ArrayList getCodeMachine() throws DataAccessException {
		return codeRemarkDao.getCodeMachine();
	}

	public ArrayList getCodeWeight(CodeRemarkDomain codeRemarkDomain) throws DataAccessException {
		return codeRemarkDao.getCodeWeight(codeRemarkDomain);
	}

	public ArrayList getLaneCodeCombo() throws DataAccessException {
		return codeRemarkDao.getLaneCodeCombo();
	}

	public void updateVslWeightRank(CodeRemarkDomain codeRemarkDomain) throws DataAccessException {
		codeRemarkDao.updateVslWeightRank(codeRemarkDomain);
	}

	public void insertVslWeightRank(CodeRemarkDomain codeRemarkDomain) throws DataAccessException {
		codeRemarkDao.insertVslWeightRank(codeRemarkDomain);
	}

	/**
	 * The wait-time methods declare no DataAccessException, but since that Spring exception is
	 * unchecked, DAO failures still reach the caller unchanged.
	 */
	public ArrayList<WaitTimeDomain> getWaitTime(String waitCode) {
		return codeRemarkDao.getWaitTime(waitCode);
	}

	public void insertWaitTime(WaitTimeDomain arg) {
		codeRemarkDao.insertWaitTime(arg);
	}

	public void updateWaitTime(WaitTimeDomain arg) {
		codeRemarkDao.updateWaitTime(arg);
	}

	public void deleteWaitTime(WaitTimeDomain arg) throws DataAccessException {
		codeRemarkDao.deleteWaitTime(arg);
	}
}
