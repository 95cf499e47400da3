package com.evratia.rmi.domain.logic.yt;

import com.evratia.rmi.domain.yt.VspShipDomain;
import com.evratia.rmi.domain.yt.YardTrailerDomain;

import java.util.ArrayList;

/**
 * Interface definition for controlling Yard truck Daily Operation Management
 *
 */
public interface YardTrailerService {

	/*****************************************************************************
	 * get yt user info
	 *****************************************************************************
	 */		
	YardTrailerDomain selectYtUser(YardTrailerDomain yardTrailerDomain);
		
	/*****************************************************************************
	 * get yt order list
	 *****************************************************************************
	 */		
	ArrayList<YardTrailerDomain> getYtOrderList(YardTrailerDomain yardTrailerDomain);
	
	/*****************************************************************************
	 * get vsp ship plan list
	 *****************************************************************************
	 */		
	ArrayList<VspShipDomain> getVspShipPlanList(VspShipDomain vspShipDomain);

	/*****************************************************************************
	 * get vsb voyage list
	 *****************************************************************************
	 */		
	ArrayList<VspShipDomain> getVsbVoyageList();
	
	/*****************************************************************************
	 * update init yard trailer cdy machine onoff status
	 *****************************************************************************
	 */		
	void updateInitCdyMachineOnOff(YardTrailerDomain yardTrailerDomain);
	
	/*****************************************************************************
	 * set yard trailer job order active status
	 *****************************************************************************
	 */		
	void setYtOrderActiveStatus(YardTrailerDomain yardTrailerDomain);
	
	/*****************************************************************************
	 * set yard trailer cdy machine onoff status
	 *****************************************************************************
	 */		
	void setCdyMachineOnOff(YardTrailerDomain yardTrailerDomain);	
	
	/*****************************************************************************
	 * set yard trailer loading job order to position
	 *****************************************************************************
	 */		
	void setYtLDOrderToposition(YardTrailerDomain yardTrailerDomain);
	
	/*****************************************************************************
	 * set yard trailer job order status
	 *****************************************************************************
	 */		
	void setYtOrderStatus(YardTrailerDomain yardTrailerDomain);
	
	/**
	 * Handles each item in order. Items of job type "MO" are completed with a block, bay and armgc
	 * derived from the container location and ISO code. Other items get their status and container
	 * updated, plus the complete time when the status is "C".
	 */
	void setYtSashiOrderStatus(ArrayList<YardTrailerDomain> arr);
	
	/**
	 * Creates a non-scheduled order for the Y/T only when none exists yet and a to-position is
	 * available. The to-position comes from the container's location, cut to 5 characters, or from
	 * the one passed in.
	 */
	void setYtMiJobOrder(YardTrailerDomain yardTrailerDomain);
	
	/*****************************************************************************
	 * set mch opertaion status
	 *****************************************************************************
	 */		
	void setMchOperation(YardTrailerDomain yardTrailerDomain);
	
	/*****************************************************************************
	 * turn off yard trucks that have not connected recently
	 *****************************************************************************
	 */		
	void ytConnectTimeCompare();
	
	/*****************************************************************************
	 * Y/T Log In
	 *****************************************************************************
	 */	
	String setYTLogIn(YardTrailerDomain yardTrailerDomain);
	
	/*****************************************************************************
	 * Y/T Log Out
	 *****************************************************************************
	 */	
	void setYTLogOut(YardTrailerDomain yardTrailerDomain);
	
	/*****************************************************************************
	 * send order by yard trailer log in
	 *****************************************************************************
	 */	
	void setActivate(YardTrailerDomain yardTrailerDomain);
	
	/**
	 * Returns the job order service's ready status for the given Y/T and armgc.
	 */
	String checkReady(String ytno, String armgc);
	
	/**
	 * Looks up the job order by container no, point and sequence, and marks it ready for the Y/T.
	 * Returns false when no order matches; otherwise it returns the job order service's result.
	 */
	boolean readyOrder(String ytno, String contno, int point, String sequence);
	
	/*****************************************************************************
	 * update door direction
	 *****************************************************************************
	 */			
	void updateDoorDirection(YardTrailerDomain yardTrailerDomain) throws Exception;
	
	/*****************************************************************************
	 * update chassis no
	 *****************************************************************************
	 */			
	void updateChassisNo(YardTrailerDomain yardTrailerDomain) throws Exception;
	
	/*****************************************************************************
	 * select chassis no
	 *****************************************************************************
	 */			
	String selectChassisNo(YardTrailerDomain yardTrailerDomain);	
}
