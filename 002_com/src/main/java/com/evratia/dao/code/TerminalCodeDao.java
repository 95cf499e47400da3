package com.evratia.dao.code;

import com.evratia.domain.CommonComboDataDomain;
import com.evratia.domain.code.TerminalCodeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/**
 * Terminal code access. The String-key lookups pass the terminal code itself as the statement
 * parameter, and each single-row lookup returns null when nothing matches. getLocalPortDesc
 * returns the port as a CommonComboDataDomain rather than a bare string.
 */
public interface TerminalCodeDao {
	
	/**
	 * get cds_terminal data
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList<TerminalCodeDomain> getListCdsTerminal() throws DataAccessException;
	
	/**
	 * get data by key
	 * @param param
	 * @return
	 * @throws DataAccessException
	 */
	public TerminalCodeDomain getCdsTerminal(TerminalCodeDomain param) throws DataAccessException;
	
	/**
	 * inset data
	 * @param param
	 * @throws DataAccessException
	 */
	public void insertCdsTerminal(TerminalCodeDomain param) throws DataAccessException;
	
	/**
	 * update data
	 * @param param
	 * @throws DataAccessException
	 */
	public void updateCdsTerminal(TerminalCodeDomain param) throws DataAccessException;
	
	/**
	 * delete data 
	 * @param param
	 * @throws DataAccessException
	 */
	public void deleteCdsTerminal(TerminalCodeDomain param) throws DataAccessException;


	/**
	 * get local port by terminal code
	 * @param tmnlCode
	 * @return
	 * @throws DataAccessException
	 */
	public String getLocalPort(String tmnlCode) throws DataAccessException;
	
	
	/**
	 * get terminal data by terminal code
	 * @param tmnlCode
	 * @return
	 * @throws DataAccessException
	 */
	public TerminalCodeDomain getCdsTerminalByCode(String tmnlCode) throws DataAccessException;
	
    /**
	 * get local port description by terminal code
	 * @param tmnlCode
	 * @return
	 * @throws DataAccessException
	 */
	public CommonComboDataDomain getLocalPortDesc(String tmnlCode) throws DataAccessException;

}//end of TerminalCodeDao
