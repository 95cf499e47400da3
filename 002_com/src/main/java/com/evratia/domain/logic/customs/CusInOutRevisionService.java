package com.evratia.domain.logic.customs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Revision saves take a list of rows and return a string map; the send methods return nothing, so
 * a send's outcome is not reported through them.
 */
public interface CusInOutRevisionService {
	
	/**
	 * 컨테이너 반입 BL 수정신고 저장 
	 * @param List<?> parameter
	 *
	 */
	public HashMap<String, String> contInRevisionSave(List<?> parameter);
	
	/**
	 * 컨테이너 파일 DMR5LC 전송 
	 * @param HashMap paramMap
	 *
	 */
	public void cusCallProDmr5lcSend(HashMap paramMap);
	
	/**
	 * 컨테이너 파일 CAR5LF 전송 
	 * @param HashMap paramMap
	 *
	 */
	public void cusCallProCar5lfSend(HashMap paramMap);
	
	/**
	 * BL단위 화물 반입 수정신고 저장 
	 * @param List<?> parameter
	 *
	 */
	public HashMap<String, String> blInRevisionSave(List<?> parameter);
	
	/**
	 * 컨테이너 반출 수정신고 저장 
	 * @param List<?> parameter
	 *
	 */
	public HashMap<String, String> contOutRevisionSave(List<?> parameter);
	
	/**
	 * 컨테이너 파일 CAR5LL 전송 
	 * @param HashMap paramMap
	 *
	 */
	public void cusCallProCar5llSend(HashMap paramMap);
	
	/**
	 *  취소신고 요청 
	 * @param param
	 * @return
	 */
	public String cancelDeclarationList(ArrayList param);
	
}
