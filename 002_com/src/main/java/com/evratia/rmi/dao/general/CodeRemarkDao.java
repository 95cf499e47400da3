/*
 * Declares lookups and writes for code lists, vessel weight ranks and wait times. Methods without
 * arguments return whole lists. The others take a CodeRemarkDomain as the filter or the row to
 * write. Wait-time methods work on WaitTimeDomain, and getWaitTime takes a lane code String.
 */
package com.evratia.rmi.dao.general;

import com.evratia.rmi.domain.general.CodeRemarkDomain;
import com.evratia.rmi.domain.general.WaitTimeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/**
 * CodeRemark Maintenance
 * 
 */
public interface CodeRemarkDao {	
	ArrayList<CodeRemarkDomain> getCodeClass();
	ArrayList<CodeRemarkDomain> getCodeOperator(); 
	ArrayList<CodeRemarkDomain> getCodevvdPort(CodeRemarkDomain codeRemarkDomain );
	ArrayList<CodeRemarkDomain> getCodevvdOper(CodeRemarkDomain codeRemarkDomain ); 
	ArrayList<CodeRemarkDomain> getCodePort();
	ArrayList<CodeRemarkDomain> getCodeSize();
	ArrayList<CodeRemarkDomain> getCodeMachine();
	ArrayList<CodeRemarkDomain> getCodeWeight(CodeRemarkDomain codeRemarkDomain );
	ArrayList<CodeRemarkDomain> getLaneCodeCombo();
	/**
	 * Update and insert are separate calls, so the caller must decide which one applies to a given
	 * weight-rank row.
	 */
	void updateVslWeightRank(CodeRemarkDomain codeRemarkDomain );
	void insertVslWeightRank(CodeRemarkDomain codeRemarkDomain );
	
	ArrayList<WaitTimeDomain> getWaitTime(String laneCode);	
	void insertWaitTime(final WaitTimeDomain wtd);
	void updateWaitTime(final WaitTimeDomain wtd);
	/**
	 * <b>Delete</b>
	 * <li>Delete information on wait time</li>
	 * @param wtd
	 * @throws DataAccessException
	 */	
	void deleteWaitTime(WaitTimeDomain wtd) throws DataAccessException;
}
