package com.evratia.domain.logic.customs;

import java.util.HashMap;

/**
 * Each save method reports its outcome in the returned map rather than by throwing.
 */
public interface CusCongestionService {

	/**
	 * Save Customer Congestion
	 * 
	 * @param HashMap<String, String>
	 * @return HashMap<String, String>
	 */
	public HashMap<String, String> customerSave(HashMap<String, String> map);
	
	
	/**
	 * Save Notice Congestion
	 * 
	 * @param HashMap<String, String>
	 * @return HashMap<String, String>
	 */
	public HashMap<String, String> noticeSave(HashMap<String, String> map);
	
	
	/**
	 * CAR5II Call Procedure
	 * 
	 * @param HashMap<String, String>
	 * @return HashMap<String, String>
	 */
	public HashMap<String, String> car5iiSet(HashMap<String, String> map);
}
