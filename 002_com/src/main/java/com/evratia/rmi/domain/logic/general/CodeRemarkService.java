/*
 * Declares reads of code lists, reads and writes of VslWeightRank rows, and insert, update and
 * delete of wait times; CodeRemarkImpl implements each by delegating to a DAO.
 */
package com.evratia.rmi.domain.logic.general;

import com.evratia.rmi.domain.general.CodeRemarkDomain;
import com.evratia.rmi.domain.general.WaitTimeDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

public interface CodeRemarkService {

	ArrayList<CodeRemarkDomain>         getCodeClass();

	ArrayList<CodeRemarkDomain>       	getCodeOperator();

	ArrayList<CodeRemarkDomain>       	getCodevvdPort(CodeRemarkDomain codeRemarkDomain);

	ArrayList<CodeRemarkDomain>       	getCodevvdOper(CodeRemarkDomain codeRemarkDomain);

	ArrayList<CodeRemarkDomain>         getCodePort();

	ArrayList<CodeRemarkDomain>         getCodeSize();

	ArrayList<CodeRemarkDomain>         getCodeMachine();

	ArrayList<CodeRemarkDomain>         getCodeWeight(CodeRemarkDomain codeRemarkDomain);

	ArrayList<CodeRemarkDomain>			getLaneCodeCombo();

	/**
	 * Insert and update of the weight rank are separate calls, so the caller decides which one
	 * applies; neither returns a row count.
	 */
	void								updateVslWeightRank(CodeRemarkDomain codeRemarkDomain);

	void								insertVslWeightRank(CodeRemarkDomain codeRemarkDomain);

	ArrayList<WaitTimeDomain>			getWaitTime(String waitCode);
	
	void								insertWaitTime(WaitTimeDomain arg0);
	
	void								updateWaitTime(WaitTimeDomain arg0);
	
	/**
	 * Only deleteWaitTime declares DataAccessException, but as it is unchecked, callers of the
	 * other methods can receive it too.
	 */
	void								deleteWaitTime(WaitTimeDomain arg0) throws DataAccessException;


}
