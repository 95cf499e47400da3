/*
 * Interface for handler container operations; each operation takes plain String arguments and
 * returns a String result, and getJobOrderList is the one list query.
 */
package com.evratia.dao.onestop;

import java.util.ArrayList;

/**
 * In the implementation, each String result is whatever the mapped statement leaves under the
 * result key of the parameter map, or an empty string if nothing is written there.
 */
public interface EmptyHandlerDao {
	//Re-Stacking
	public String funRestacking(String contno, String block, String bay, String rtgno, 
							String worker, String preloc, String newloc, String team);

	//JobComplete
	public String funJobcomplete(String contno, String block, String bay, 
    		String crane, String worker, String location, String joborder,
    		String team, String order_sequence);
	
	//Update CNTR Location
	public String funUpdatelocation(String block, String bay, String eqno);
	
	//Login
	public String funLogin(String crane, String emp_no, String team);

	//Logout
	public String funLogout(String crane, String emp_no, String startdatetime, String duration);

	//YT Swap
	public String funSwapYT(String work_no, String joborder, String oldyt,String newyt, String crane, String block);
	
	//Empty Delivery
	public String funEmptyDelivery(String mcontno, String contno, String block, 
    		String bay, String eqno, String userid, String location,
    		String team, String regono);
	
	//JobOrderList No JobOrder
	public ArrayList getJobOrderList();
}
