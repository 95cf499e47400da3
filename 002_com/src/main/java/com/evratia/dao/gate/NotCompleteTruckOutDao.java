package com.evratia.dao.gate;

import com.evratia.domain.gate.NotCompleteTruckOutDomain;

import java.util.ArrayList;

/**
 * Truck-out monitoring queries plus the truck-out call. The ByArgs variants take time and regoNo,
 * which the implementation fills in when null or empty.
 */
public interface NotCompleteTruckOutDao {
	
	/**
	 * (COP)Not Complete Truck-out Monitoring
	 */
	ArrayList<NotCompleteTruckOutDomain> getListNotCompleteTruckOut() ;
	
	/**
	 * (COP)Not Complete Truck-out Monitoring
	 */
	ArrayList<NotCompleteTruckOutDomain> getListNotCompleteTruckOutByArgs(String time, String regoNo) ;
	
	/**
	 * (COP)Not Complete Truck-out Monitoring
	 */
	ArrayList<NotCompleteTruckOutDomain> getListNotCompleteTruckOutByArgsPNC(String time, String regoNo) ;

	/**
	 * Truck Out
	 * @return procedure result
	 */
	String doTruckOut(String contNo, String outTime, String laneId, String userId, String process);

}
