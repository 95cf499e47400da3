/*
 * Declares the gate service for trucks whose truck-out is incomplete: list queries, with or
 * without a time and rego number, and two batch truck-out calls that take row maps, lane, user and
 * a minute offset and return a result message.
 */
package com.evratia.domain.logic.gate;

import com.evratia.domain.gate.NotCompleteTruckOutDomain;

import java.util.ArrayList;

/**
 * @see com.evratia.domain.gate.NotCompleteTruckOutDomain
 *
 */
public interface NotCompleteTruckOutService {
	
	public ArrayList<NotCompleteTruckOutDomain> getListNotCompleteTruckOut();
	public ArrayList<NotCompleteTruckOutDomain> getListNotCompleteTruckOutByArgs(String time, String regoNo);
	public ArrayList<NotCompleteTruckOutDomain> getListNotCompleteTruckOutByArgsPNC(String time, String regoNo);
	public String doTruckOut(ArrayList containerList, String laneId, String userId, String plusTime);
	public String doTruckOutForPNC(ArrayList containerList, String laneId, String userId, String plusTime);

}
