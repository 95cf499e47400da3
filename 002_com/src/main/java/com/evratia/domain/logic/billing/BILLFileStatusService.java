package com.evratia.domain.logic.billing;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *  
 * 기능 : 메일링 서비스 인터페이스 구현
 *
 *
 */
public interface BILLFileStatusService{
	
	/**
	 * @return Collection
	 */
	public Collection getListData(ArrayList acList, String map);
	
	
	/**
	 * @return Collection
	 */
	public Collection getListMutiData(ArrayList acList);
	
	/**
	 * The implementation in this package behaves like getListData and reads only the first map of
	 * acList.
	 */
	public Collection getListDataKr(ArrayList acList, String map);
	/**
	 * @return String
	 */
	public String insertData(ArrayList acList, String map);
	/**
	 * @return String
	 */
	public String updateData(ArrayList acList, String map);
	
	/**
	 * @return String
	 */
	public String deleteData(ArrayList acList, String map);
	
	/**
	 * @return ArrayList
	 */
	public Collection setBatchList(ArrayList acList, String insertMap, String updateMap, String deleteMap);
	
	
	/**
	 * 
	 * <p>
	 * Muti ACLIST 처리 <br>
	 *   : ArrayList( HashMap(state, sqlMap) ) <br>
	 * </p>
	 **/
	public Collection saveMultData(ArrayList acList) throws Exception;
	
	/**
	 * 
	 * <p>
	 * Muti-SQL Save처리 <br>
	 *    : 영향받은 ROW < 1 이면 HashMap에 "__Result__" = "Error", 아니면 "Success" 설정.<br>
	 *    : NoEffectError = true 이면 영향받은 ROW < 1 에 Exception 발생 (롤백).<br>
	 *    : NoEffectCommit = true 이면 오류건이 있어도 커밋, 아니면 롤백.<br>
	 * </p>
	 **/
	public Collection saveMultData(ArrayList acList, boolean NoEffectError, boolean NoEffectCommit) throws Exception;
	
	/**
	 * Only the first map of acList is used; the request and response are handed to the DAO
	 * unchanged.
	 */
	public Collection exeFileUPLOAD(HttpServletRequest request, ArrayList acList ,String map, HttpServletResponse response);
	public Collection doMail(HttpServletRequest request, ArrayList acList ,String map, HttpServletResponse response);
	public Collection getMail(ArrayList acList, String map) ;
}
