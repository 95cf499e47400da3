/*
 * Declares the operations on yard movement orders, their order lists and job queue schedules: list
 * queries, a single lookup by order code, a count, inserts, updates and batch deletes. The batch
 * deletes take raw lists whose elements the implementation casts to MovementInYardDomain, so
 * callers must fill them with that type only.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.MovementInYardDomain;

import java.util.ArrayList;

public interface MovementInYardDao {

	public ArrayList<MovementInYardDomain> getListCymOrder();
	
	public ArrayList<MovementInYardDomain> getListCymOrder(String lastdate, String lasttime);
	
	public MovementInYardDomain getCymOrder(String cymOrderCode);
	
	public void insertCymOrder(MovementInYardDomain movementInYardDomain);
	
	public void updateCymOrder(MovementInYardDomain movementInYardDomain);
	
	public void updateCymOrderList(MovementInYardDomain movementInYardDomain);
	
	public void deleteCymOrder(ArrayList arr);
	
	public void insertJobQueueSchedule(MovementInYardDomain movementInYardDomain);
	
	public void updateJobQueueSchedule(MovementInYardDomain movementInYardDomain);
	
	public void deleteJobQueueSchedule(ArrayList arr);
	
	public int getCymOrderCount();
	
	public ArrayList<MovementInYardDomain> getListCymOrderUser(String cymOrderDirector, String complete, String searchDateCombo, String fromDate, String toDate);
	
	public ArrayList<MovementInYardDomain> getCymOrderList(MovementInYardDomain movementInYardDomain);
	
}
