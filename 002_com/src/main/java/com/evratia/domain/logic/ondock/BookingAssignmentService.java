package com.evratia.domain.logic.ondock;

import com.evratia.domain.ResultDataDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * These are the read and write operations of the booking assignment screen. updateData returns a
 * ResultDataDomain whose success flag and message report a rejected container. The save and delete
 * calls for PTI orders write all of their rows in one transaction.
 */
public interface BookingAssignmentService{
	/**
	 * Booking Assignment - BookingAssignment list view 
	 * @param hm
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList getListBookingAssignment(HashMap hm);
	
	/**
	 * Booking Assignment - BookingAssignment sub list view  
	 * @param hm
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList getSubListBookingAssign(HashMap hm);
	
	/**
	 * Booking Assignment - List View NOT BookingNo
	 * @param hm
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList getSubListBookingAssignAll(HashMap hm);
	
	/**
	 * Booking Assignment - List View ALL
	 * @param hm
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList getSubListBookingAssignNot(HashMap hm);
		
	/**
	 * 
	 * @param qtyMap
	 * @param acList
	 * @param searchMap
	 * @return
	 * @throws Exception
	 */
	public ResultDataDomain updateData(HashMap qtyMap,ArrayList<HashMap> acList, HashMap searchMap) throws Exception;
	/**
	 * UPDATE CYB
	 * @param hm
	 * @throws DataAccessException
	 */
	public void updateCycBookingAssign(HashMap hm);
	/**
	 * 7213 CY Booking Assignment Cancel(PTI)
	 * @param hm
	 * @return
	 * @throws DataAccessException
	 */
	public ArrayList getListPTIOrder(HashMap hm);

	
	/**
	 * 7213 CY Booking Assignment Cancel(PTI)
	 * @param acList
	 * @throws Exception
	 */
	public void savePtiOrder(ArrayList<HashMap> acList) throws Exception ;
	
	/**
	 * 7213 CY Booking Assignment Cancel(PTI)
	 * @param acList
	 * @throws Exception
	 */
	public void deletePtiOrder(ArrayList<HashMap> acList) throws Exception ;
	
	   /**
     * Booking Assignment ( Popup / AutoPickupRule )
     * @param hm
     * @return
     * @throws DataAccessException
     */
	public ArrayList getAutoPickupRule(HashMap hm) ;
	
}
