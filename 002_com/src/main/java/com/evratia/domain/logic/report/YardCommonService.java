/*
 * Contract for the yard report data service implemented by YardCommonImpl. There, reads send only
 * the first map of the ArrayList with a SQL id. Writes run every map and return the affected-row
 * total as a String. The saveMultData overloads save a mixed INSERT/UPDATE/DELETE list and commit
 * or roll back that list as a whole.
 */
package com.evratia.domain.logic.report;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public interface YardCommonService {


	public Collection getListData(ArrayList acList, String map);

	public Collection getListMutiData(ArrayList acList) ;
	
	public Collection getListDataKr(ArrayList acList, String map);

	public String insertData(ArrayList acList, String map);

	public String updateData(ArrayList acList, String map);

	public String deleteData(ArrayList acList, String map);

	public Collection setBatchList(ArrayList acList, String insertMap, String updateMap, String deleteMap);

	public Collection saveMultData(ArrayList acList) throws Exception;

	public Collection saveMultData(ArrayList acList, boolean NoEffectError, boolean NoEffectCommit) throws Exception;

	public void saveData(String insertSql, String updateSql, String selectSql, HashMap<String, Object> hm);
	
	/**
	 * selectDwellTimebyTimeSlot : 장치장/터미널 타입별 Dwell time 통계 상세 조회  
	 * @param paramList
	 * @return
	 */
	public Collection selectDwellTimebyTimeSlot(ArrayList paramList);

}
