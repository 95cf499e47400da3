/*
 * Contract for the empty-handler operations: restacking, job completion, location update, login,
 * logout, YT swap and empty delivery. EmptyHandlerImpl implements it by forwarding each call
 * unchanged to EmptyHandlerDao.
 */
package com.evratia.domain.logic.onestop;

/**
 * All parameters and results are Strings, so the compiler cannot catch two swapped arguments; keep
 * the declared order when calling these methods or adding new ones.
 */
public interface EmptyHandlerService {

	/**
	 * Restacking procedure
	 */
	public String funRestacking(
			String contno, 
			String block, 
			String bay, 
			String eqno, 
			String userid, 
			String preloc,
			String newloc, 
			String team);
	
	/**
	 * Job completion procedure
	 */
	public String funJobcomplete(
			String contno, 
			String stcode, 
			String block, 
			String bay, 
			String eqno, 
			String userid, 
			String location,
			String team, 
			String jobodrseqno);

	/**
	 * Update current location of the equipment
	 */
	public String funUpdatelocation(String block, String bay, String eqno);
	
	/**
	 * Log-in procedure
	 */
	public String funLogin(String eqno, String idno, String team);
	
	/**
	 * Log-out procedure
	 */
	public String funLogout(String eqno, String idno, String startdatetime, String lastblockbay);
	
	/**
	 * Swap YT assignment procedure
	 */
	public String funSwapYT(
			String contno, 
			String jobodrseqno, 
			String oldyt, 
			String newyt, 
			String cblockbay,
			String virblock);
	
	/**
	 * Empty delivery procedure
	 */
	public String funEmptyDelivery(
			String mcontno, 
			String contno, 
			String block, 
			String bay, 
			String eqno, 
			String userid, 
			String location,
			String team, 
			String regono
	);
}
