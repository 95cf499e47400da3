/*
 * Declares read-only queries that return the current database date and time, plus history rows for
 * ship plans, job queues, job orders, yard plans and crane schedules, each filtered by a parameter
 * object.
 */
package com.evratia.rmi.dao.general;

import com.evratia.rmi.domain.general.SyncDataDomain;
import com.evratia.rmi.domain.ship.ShipJobQueueDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.tlc.CraneScheduleDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.YardPlanContInfoDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface SyncDataDao {
	public SyncDataDomain getCurrentDateTime();

	public ArrayList<ShipPlanDomain> getShipPlanHistory(SyncDataDomain paramDomain);
	
	/**
	 * Overload that takes a map of string keys; a call to getShipPlanHistory with a bare null does
	 * not compile, because both overloads accept it.
	 */
	public ArrayList<ShipPlanDomain> getShipPlanHistory(HashMap<String, String> inquiryArg);
	
	public ArrayList<ShipJobQueueDomain> getJobQueueHistory(SyncDataDomain paramDomain);
	
	public ArrayList<JobOrderListDomain> getJobOrderHistory(SyncDataDomain paramDomain);
	
	public ArrayList<YardPlanContInfoDomain> getYardHistory(SyncDataDomain paramDomain);
	
	public ArrayList<CraneScheduleDomain> getCraneScheduleHistory(SyncDataDomain paramDomain); 
}
