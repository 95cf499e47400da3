/*
 * Declares seal-number change operations, container data-change history access and a VSC container
 * duplication check; several methods take the mapped statement id from the caller, so one method
 * can serve many statements.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.ContainerDataChangeDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface SealNoChangeDao {	
	public ArrayList getListSealNoChange(HashMap map, String strQueryName);
	public void insertData(HashMap hm, String strQueryId);
	public void updateData(HashMap hm, String strQueryId);
	public void updateCycData(HashMap hm, String strQueryId);
	public void updateVscData(HashMap hm, String strQueryId);
	public int getDataChangeMaxSeq(String strContno, String strPoint);
	public void insertCycDatachange(ContainerDataChangeDomain containerDataChangeDomain);
	public void deleteSealNoChange(HashMap hm, String strQueryID);
	public ArrayList selectEtvColdltCont(HashMap hm) throws DataAccessException; 
	public ArrayList selectCycContainer(HashMap hm) throws DataAccessException;
	/**
	 * Takes a list of per-container maps, each carrying the values for both the seal update and
	 * the data-change insert.
	 */
	public void updateCycSealAndDataChg(ArrayList list);
	public String duplicationVscContainer(HashMap hm) throws DataAccessException ;
}
