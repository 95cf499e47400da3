/*
 * Service layer for terminal code records that hands each service call straight to the injected
 * TerminalCodeDao and returns its result unchanged. Besides list, get, insert, update and delete
 * on TerminalCodeDomain, it offers three lookups keyed by a terminal code string: the local port,
 * a CommonComboDataDomain from getLocalPortDesc, and the full terminal record.
 */
package com.evratia.domain.logic.code;

import com.evratia.dao.code.TerminalCodeDao;
import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.code.TerminalCodeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public class TerminalCodeImpl implements TerminalCodeService {
	
	/**
	 * Set only through setTerminalCodeDao; until then each service method throws
	 * NullPointerException.
	 */
	private TerminalCodeDao terminalCodeDao;

	/**
	 * @param terminalCodeDao the terminalCodeDao to set
	 */
	public void setTerminalCodeDao(TerminalCodeDao terminalCodeDao) {
		this.terminalCodeDao = terminalCodeDao;
	}
	public ArrayList getListCdsTerminal() throws DataAccessException {
		return terminalCodeDao.getListCdsTerminal();
	}
	
	public TerminalCodeDomain getCdsTerminal(TerminalCodeDomain terminalCodeDomain) throws DataAccessException {
		return terminalCodeDao.getCdsTerminal(terminalCodeDomain);
	}
	
	public void insertCdsTerminal(TerminalCodeDomain terminalCodeDomain) throws DataAccessException {
		terminalCodeDao.insertCdsTerminal(terminalCodeDomain);
	}
	
	public void updateCdsTerminal(TerminalCodeDomain terminalCodeDomain) throws DataAccessException {
		terminalCodeDao.updateCdsTerminal(terminalCodeDomain);
	}
	
	public void deleteCdsTerminal(TerminalCodeDomain terminalCodeDomain) throws DataAccessException {
		terminalCodeDao.deleteCdsTerminal(terminalCodeDomain);
	}
	
	public String getLocalPort(String tmnlCode) throws DataAccessException {
		return terminalCodeDao.getLocalPort(tmnlCode);
	}
	
	public CommonComboDataDomain getLocalPortDesc(String tmnlCode)  throws DataAccessException {
		return terminalCodeDao.getLocalPortDesc(tmnlCode);
	}
	/**
	 * Declares no throws clause, but DataAccessException is unchecked, so DAO failures still
	 * propagate to the caller.
	 */
	public TerminalCodeDomain getCdsTerminalByCode(String tmnlCode) {
		
		return terminalCodeDao.getCdsTerminalByCode(tmnlCode);
	}
	
}
