package com.evratia.domain.logic.reefer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * RefDataManage 처리를 위한 인터페이스
 *
 */
public interface RefDataManageService {
		
	/**
 	 * CYR_PLUGIN_OUT 에 insert
 	 */
	public void insertCyrPlugInOut(HashMap hm);
	
	/**
 	 * CYR_PLUGIN_OUT update 처리
 	 */
	public int updateCyrPlugInOut(HashMap hm);
	
	/**
 	 * CYR_MASTER 에 select후 없을경우에만 insert
 	 */
	public void insertCyrMaster(HashMap hm);
	
	/**
 	 * CYR_MASTER 에 update 처리
 	 */
	public int updateCyrMaster(HashMap hm);
	
	
	/**
	 * Returns four query results in order: master, plug in/out, history, data change.
	 */
	public ArrayList selectCyrMaster(HashMap hm);
	
	/**
	 * Returns three results in order: plug in/out, history, data change.
	 */
	public ArrayList selectReeferInfo(HashMap hm);
}
