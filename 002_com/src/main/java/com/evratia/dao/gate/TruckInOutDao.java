/*
 * Declares gate truck-in and truck-out operations; most take loosely typed HashMaps whose keys
 * must match the underlying statements, and return procedure or update results as strings.
 */
package com.evratia.dao.gate;

import java.util.HashMap;

public interface TruckInOutDao {
	public String doTruckInForInBound(HashMap paramMap);

	public String doTruckInForOutBound(HashMap paramMap);

	public String doTruckInForMtyOutBound(HashMap paramMap);

	public String doTruckOut(String contNo, String outTime, String laneId,
			String userId, String process);

	public String updatePreAdvice(HashMap preAdviceMap);

	public boolean isRegoInYard(String regoNo);

	public void insertGateCombine(HashMap gateCombineMap);
}
