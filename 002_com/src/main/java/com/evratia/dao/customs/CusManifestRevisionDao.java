/*
 * Declares the data operations for manifest revision, class and BL-type changes, hold calls,
 * bond-area change reporting and statistics, all keyed by parameter maps except getLocalInfo.
 * Lists come back as raw ArrayLists and single results as Strings, leaving element types to the
 * mapped statements.
 */
package com.evratia.dao.customs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public interface CusManifestRevisionDao {

	public ArrayList getManifestRevisionList(Map paramObj);

	public void updateManifestRevision(Map paramObj);

	public void updateManifestRevisionCancel(Map paramObj);

	public void updateAfterData(Map paramObj);

	public void deleteCntInfo(Map paramObj);

	public void insertCntInfo(Map paramObj);

	public void updateMsnClassTtoI(Map paramObj);

	public void updateMsnClassItoT(Map paramObj);

	public void updateCntClassTtoI(Map paramObj);

	public void updateCntClassItoT(Map paramObj);

	public void updateMsnBLtype(Map paramObj);

	public void updateCntBltype(Map paramObj);

	public String getVspShipData(Map paramObj);

	public String callSetDeclareBL(Map paramObj);

	public String funBlHoldClear(Map paramObj);

	public String funBlHoldSet(Map paramObj);

	public ArrayList getBondAreaChangeList(Map paramObj);

	/**
	 * Takes a single String rather than a map, which the statement receives as its whole
	 * parameter.
	 */
	public String getLocalInfo(String strSp_msn);

	public void updateBondAreaChange(Map paramObj);

	public void updateBondAreaChangeCancel(Map paramObj);

	public void insertBondAreaMsn(Map paramObj);

	public void deleteBondInfoMsn(Map paramObj);

	public void deleteBondInfoCnt(Map paramObj);

	public void updateStatusMsn(Map paramObj);

	public void updateStatusCnt(Map paramObj);
	
	public ArrayList getNonDeclarationList(Map paramObj);
	
	public ArrayList getStatisticsList(Map paramObj);
	
	public ArrayList getStatistics(Map paramObj);
	
	/**
	 * Returns a map keyed by each row's code value rather than a list of rows.
	 */
	public HashMap getCode(Map paramObj);

	public ArrayList checkReleaseAndDispatch(HashMap paramObj);

	public ArrayList checkExistContNo(HashMap paramObj);

}
