package com.evratia.domain.logic.container;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Seal number change operations. In SealNoChangeImpl every write method except deleteSealNoChange
 * runs its whole list in one transaction. In setBatchList2, a sealnoerr of "N" or "Y" selects the
 * processing path.
 */
public interface SealNoChangeService {
	/**
	 * Seal No Change 리스트 반환
	 * 
	 * @param acList
	 * @param map
	 * @return
	 * @throws Exception
	 */
	public Collection getListSealNoChange(ArrayList acList, String map) throws Exception;
	
	/**
	 * Insert Data
	 * 
	 * @param acList
	 * @param map
	 * @return
	 * @throws Exception
	 */	
	public int insertData(ArrayList acList, String map) throws Exception;
	
	
	/**
	 * Update Data
	 * 
	 * @param acList
	 * @param map
	 * @return
	 * @throws Exception
	 */	
	public int updateData(ArrayList acList, String map) throws Exception;
	
	/**
	 * YARDIN, DET 오류 수정 하지 않고 저장 시 로직
	 */
	public int setBatchList(ArrayList acList, String userid, String insertMap, String updateMap) throws Exception;
	/**
	 * YARDIN, DET 등록 시 Seal No 오류 수정 후 저장 시 로직
	 */
	public int setBatchList2(ArrayList acList, String strVessel, String strVoyage, String strUserid, String insertMap, String updateMap, String sealnoerr) throws Exception;
	
	/**
	 * Seal No Change Delete
	 * 
	 * @param acList
	 * @param deleteSql
	 * @throws Exception
	 */	
	public void deleteSealNoChange(ArrayList acList, String deleteSql) throws Exception;
	
	/**
	 * Inforward Seal No Update
	 * - ETV 컨테이너 정보를 가져와서 
	 * Seal No 정보 변경되었으면  CYC_CONTAINER, CYC_DATA_CHANGE  table Update 
	 */
	public void cllSealNoUpdate(HashMap map) throws Exception;
}
