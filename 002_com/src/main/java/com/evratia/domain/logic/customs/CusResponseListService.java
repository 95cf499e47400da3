/*
 * Records OK and error customs responses, each returning a result map.
 */
package com.evratia.domain.logic.customs;

import java.util.HashMap;

public interface CusResponseListService {
	HashMap<String, String> setResponseOK(HashMap<String, String> map);
	HashMap<String, String> setResponseERR(HashMap<String, String> map);
}
