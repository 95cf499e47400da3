/*
 * Operations on common codes; the write methods report their outcome through a "msg" entry in the
 * returned map rather than by throwing.
 */
package com.evratia.domain.logic.code;

import java.util.ArrayList;
import java.util.HashMap;

public interface MultiCodeService {
	public ArrayList getListData(HashMap hm);
	
	public HashMap<String,String> insertCommonCode(HashMap hm);
	public HashMap<String,String> updateCommonCode(HashMap hm);
	public HashMap<String,String> deleteCommonCode(HashMap hm);
	
	public int getCommonCodeData(HashMap hm);
	
	public HashMap<String,String> multiDataHandle(HashMap hm);
}
