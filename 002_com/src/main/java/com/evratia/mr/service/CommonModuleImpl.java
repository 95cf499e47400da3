package com.evratia.mr.service;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Common code service. Each method passes a statement name and a parameter to the inherited
 * getList, update or delete.
 */
public class CommonModuleImpl extends AbstractServiceImpl implements CommonModuleService{
	
	/**
	 * 공통사용 - 코드콤보박스 조회
	 * @return ArrayList<HashMap>
	 */
	public ArrayList<HashMap> getCommonComboMiscDesc() {
		return (ArrayList)getList("mnrCommonComboMiscDesc",null);
	}
	
	
	/**
	 * 공통사용 - 코드리스트 조회
	 * @param   s_mscl
	 * @return  ArrayList<HashMap>
	 */
	public ArrayList<HashMap> getCommonGridListMiscHashMap(String s_mscl) {
		return (ArrayList)getList("mnrCommonGridListMiscHashMap",s_mscl);
	}
	
	/**
	 * 공통 -  코드등록  
	 * @param  in_DataArr
	 * @return HashMap
	 */
	public HashMap setCommonInsertMisc(ArrayList<HashMap> in_DataArr){
			// Runs the insert once per row, in list order. It returns the last row, or an empty
			// map when the list is empty.
			HashMap reHm = new HashMap();
			for(HashMap hm:in_DataArr) {
				update("mnrCommonInsertMisc", hm);
				reHm = hm;
			}	
			return reHm;
	}

	/**
	 * 공통 - 코드 업데이트 
	 * @param  in_DataArr
	 * @return HashMap
	 */
	public HashMap setCommonUpdateMisc(ArrayList<HashMap> in_DataArr){
			HashMap reHm = new HashMap();
			
			for(HashMap hm:in_DataArr) {
				update("mnrCommonUpdateMisc", hm);
				reHm = hm;
			}
			return reHm;
	}
	
	/**
	 * 공통 - 코드 삭제 
	 * @param  MISCID, MISC_TYPE
	 */
	public void setCommonDeleteMisc(String MISCID,String MISC_TYPE){
			HashMap reHm = new HashMap();

			// Null ids become empty strings, so the delete statement always receives both keys.
			String s_MISCID    = (MISCID    == null) ? "" : MISCID;
			String s_MISC_TYPE = (MISC_TYPE == null) ? "" : MISC_TYPE;
			
			reHm.put("MISCID"   ,s_MISCID);
			reHm.put("MISC_TYPE",s_MISC_TYPE);
			
			delete("mnrCommonDeleteMisc", reHm);
	}
	
}
