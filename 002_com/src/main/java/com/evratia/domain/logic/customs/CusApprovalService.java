package com.evratia.domain.logic.customs;

import flex.messaging.io.ArrayCollection;

import java.util.HashMap;

/**
 * Implementations report failure in the "msg" entry of the returned map, where an empty string
 * means success. approvalCancelList reports through its return value instead: "OK" or "ERROR".
 */
public interface CusApprovalService {
	
	/**
	 * Approval Insert/Update Save
	 * 
	 * @param HashMap<String,String>
	 * @return HashMap<String,String>
	 */
	public HashMap<String, String> approvalHoldRelease(HashMap<String, String> map);
	
	/**
	 * Approval Insert/Update Save Condition  arraylist
	 *  
	 * 
	 * @param ArrayCollection paramList
	 * @return HashMap
	 */
	public HashMap approvalHoldReleaseList(ArrayCollection paramList);
	
	/**
	 * Approval Data cancel called Stored Procedure
	 * 
	 * @param HashMap<String, String>
	 * @return HashMap<String, String>
	 */
	public HashMap<String, String> approvalCancelSet(HashMap<String, String> map);
	
	
	/**
	 * Approval Data cancel called Stored Procedure condition arraylist
	 * 
	 * @param ArrayCollection paramList
	 * @return String
	 */
	public String approvalCancelList(ArrayCollection paramList);
	
	
	/**
	 * Container(Bl) Hold Release Approval command
	 * 
	 * @param HashMap<String,String>
	 * @return HashMap<String,String>
	 */
	public HashMap<String, String> containerHoldRelease(HashMap<String, String> map);
	
	
}
