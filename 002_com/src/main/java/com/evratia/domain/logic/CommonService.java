/*
 * Contract for the generic CommonImpl service: list reads driven by named SQL mappings, per-map
 * writes that return row totals as Strings, batch and transactional saves that return count lists,
 * and a helper that selects and then inserts or updates.
 */
package com.evratia.domain.logic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public interface CommonService {

	public Collection getListData(ArrayList acList, String map);
	
	public Collection getVesselCodeCheckData(ArrayList acList, String map);
	
	public Collection getListMutiData(ArrayList acList);

	public Collection getListDataKr(ArrayList acList, String map);
	
	public String insertData(ArrayList acList, String map);
	
	public String updateData(ArrayList acList, String map);
	
	public String deleteData(ArrayList acList, String map);
	
	public Collection setBatchList(ArrayList acList, String insertMap, String updateMap, String deleteMap);
	
	public Collection saveMultData(ArrayList acList) throws Exception;
	
	/**
	 * Adds flags for whether a zero-row map throws and whether such failures still commit.
	 */
	public Collection saveMultData(ArrayList acList, boolean NoEffectError, boolean NoEffectCommit) throws Exception;

    public void saveData(String insertSql, String updateSql, String selectSql, HashMap<String, Object> hm);

	public ArrayList<HashMap> zipCodeCombo(HashMap hm, String map);
}
