package com.evratia.mr.service;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Common code lookups and edits. Insert and update take rows as maps, and delete is keyed by
 * MISCID and MISC_TYPE.
 */
public interface CommonModuleService {
	/**
	 * 공통사용 - 코드콤보박스 조회
	 * @return ArrayList<HashMap>
	 */
	public ArrayList<HashMap> getCommonComboMiscDesc();


	/**
	 * 공통사용 - 코드리스트 조회
	 * @param   s_mscl
	 * @return  ArrayList<HashMap>
	 */
	public ArrayList<HashMap> getCommonGridListMiscHashMap(String s_mscl);

	/**
	 * 공통 -  코드등록
	 * @param  in_DataArr
	 * @return HashMap
	 */
	public HashMap setCommonInsertMisc(ArrayList<HashMap> in_DataArr);
	/**
	 * 공통 - 코드 업데이트
	 * @param  in_DataArr
	 * @return HashMap
	 */
	public HashMap setCommonUpdateMisc(ArrayList<HashMap> in_DataArr);

	/**
	 * 공통 - 코드 삭제
	 * @param  MISCID, MISC_TYPE
	 */
	public void setCommonDeleteMisc(String MISCID,String MISC_TYPE);

}
