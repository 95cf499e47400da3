/*
 * Declares a generic data-access service whose methods take a list of parameter maps and a
 * statement name, or read the name from each map: reads, per-row writes returning summed counts as
 * strings, grouped batch saves, and one insert-or-update save.
 */
package com.evratia.domain.logic.statistics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public interface GateCommonTurnTimeService {

	public Collection getListData(ArrayList m, String map);

	public Collection getListMutiData(ArrayList m);
	
	public Collection getListDataKr(ArrayList m, String map);	

	public String  insertData(ArrayList m, String map);	
	
	public String  	updateData(ArrayList m, String map);	 
	
	public String  deleteData(ArrayList m, String map);	 
	
	public Collection setBatchList(ArrayList m, String insertMap,String updateMap,String deleteMap);

	public Collection saveMultData(ArrayList m) throws Exception;

	public Collection saveMultData(ArrayList m,boolean NoEffectError,boolean NoEffectCommit ) throws Exception;

	public void saveData(String insertSql,String updateSql,String selectSql,HashMap<String,Object> hm);
}
