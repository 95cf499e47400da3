/*
 * Declares seal in/out operations: a Long sequence lookup, plus list, fetch by long seq, insert,
 * update and delete of CdySealInoutDomain entries. It also declares summary list, fetch, insert
 * and update of CdySealSummaryDomain.
 */
package com.evratia.dao.ondock;

import com.evratia.domain.ondock.CdySealInoutDomain;
import com.evratia.domain.ondock.CdySealSummaryDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface SealInOutDao {

	public Long getSealInOutSeq() throws DataAccessException;
	public ArrayList getListSealInOut(HashMap HashMap);
	public CdySealInoutDomain getSealInOut(long seq) throws DataAccessException;
	public void insertSealInOut(CdySealInoutDomain domain);
	public void updateSealInOut(CdySealInoutDomain domain);
	public void delSealInOut(long seq);
	
	public ArrayList getSealInOutSummary() throws DataAccessException;
	/**
	 * Overloads the no-argument summary list with a single-summary fetch keyed by a String seq,
	 * unlike the long seq used for in/out entries.
	 */
	public CdySealSummaryDomain getSealInOutSummary(String seq);
	public void insertSealSummary(CdySealSummaryDomain domain) throws DataAccessException;	
	public void updateSealSummary(CdySealSummaryDomain domain) throws DataAccessException;
}
