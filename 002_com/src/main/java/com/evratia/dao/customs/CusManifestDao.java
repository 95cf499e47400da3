/*
 * Declares four manifest operations that each take a parameter map and return a single String
 * result from the database layer.
 */
package com.evratia.dao.customs;

import java.util.HashMap;

public interface CusManifestDao {
	/*적하목록조회,화물이동정보전송*/
	public String cusCallProMan5ffSet(HashMap<?, ?> paramObj);
	
	/*적하목록취소*/
	public String cusCallProInf5fhSet(HashMap<?, ?> paramObj);
	
	/*적하목록수정*/
	public String cusCallProRes5imSet(HashMap<?, ?> paramObj);
	
	/*Bl정보조회*/
	public String cusCallProRes5lgSet(HashMap<?, ?> paramObj);
}
