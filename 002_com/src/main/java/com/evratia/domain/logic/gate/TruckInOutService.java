/*
 * Declares gate truck-in and truck-out over container row lists, plus pre-advice update, a
 * check-digit call on a container number, yard allocation (random, or through a yard-plan
 * parameter domain with a regeneration count) and location and machine lookup.
 */
package com.evratia.domain.logic.gate;

import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * TruckInOutService.java
 * Gate - Truck In Out
 *
 */
public interface TruckInOutService {

	public HashMap doTruckIn(ArrayList containerList, String userId);
	
	public String doTruckOut(ArrayList containerList, String laneId, String userId);
	
	public String  updatePreAdvice(HashMap paramMap);
	
	public String doCheckDigit(String contNo);
	
	public HashMap<String, String> getAllocate_random(String cntr_no, String ioMode);
	
	public AlgorYardPlanParamDomain getAllocate(HashMap<String, String> paramMap, int reGenIntCount, String userId);
	
	public ArrayList<HashMap<String, String>> getLocationAndMachine(ArrayList containerList);

}
