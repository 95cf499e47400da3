package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.MovementInYardDomain;

import java.util.ArrayList;

/**
 * Contract for movement in yard orders and their job queue schedules. The DataAccessException in
 * the tags is Spring's unchecked exception, so none is declared. insertMIYOrder writes an order
 * together with its schedule. insertCymOrder and insertJobQueueSchedule each write only one of the
 * two. Both delete methods take a batch of order codes.
 */
public interface MovementInYardService {

	/**
	 * Retrieve a movement in yard order list
	 *  @return ArrayList<MovementInYardDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<MovementInYardDomain> getListCymOrder() ;
	
	/**
	 * Retrieve a movement in yard order list
	 * @param lastdate
	 * @param lasttime
	 * @return ArrayList<MovementInYardDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<MovementInYardDomain> getListCymOrder(String lastdate,String lasttime) ;
	
	/**
	 * Retrieve a movement in yard order call sheet
	 * @param filterName
	 * @return MovementInYardDomain
	 * @throws DataAccessException
	 */
	public MovementInYardDomain getCymOrder(String filterName) ;
	
	/**
	 * Create for a movement in yard order
	 * @param movementInYardDomain
	 * @throws DataAccessException
	 */
	public void insertCymOrder(MovementInYardDomain movementInYardDomain) ;
	
	/**
	 * Create an MIY order.
	 * @param movementInYardDomain
	 */
	public void insertMIYOrder(MovementInYardDomain movementInYardDomain) ;
	
	/**
	 * Update a movement in yard order
	 * @param movementInYardDomain
	 * @throws DataAccessException
	 */
	public void updateCymOrder(MovementInYardDomain movementInYardDomain) ;

	/**
	 * Delete for a movement in yard order
	 * @param cymOrderCode
	 * @throws DataAccessException
	 */
	public void deleteCymOrder(String[] cymOrderCode) ;

	/**
	 * Create a JobQueue Schedule
	 * @param movementInYardDomain
	 */
	public void insertJobQueueSchedule(MovementInYardDomain movementInYardDomain)  ;
	
	/**
	 * Update a JobQueue Schedule
	 * @param movementInYardDomain
	 */
	public void updateJobQueueSchedule(MovementInYardDomain movementInYardDomain)  ;

	/**
	 * Delete for a JobQueue Schedule
	 * @param cymOrderCode
	 * @throws DataAccessException
	 */
	public void deleteJobQueueSchedule(String[] cymOrderCode) ;
	
	/**
	 * Retrieve a movement in yard order by totalcount
	 *  @return int
	 * @throws DataAccessException
	 */
	public int getCymOrderCount() ;
	
	/**
	 * Retrieve a movement name order search
	 * @param cymOrderDirector
	 * @param complete
	 * @param searchDateCombo
	 * @param fromDate
	 * @param toDate
	 * @return  ArrayList<MovementInYardDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<MovementInYardDomain> getListCymOrderUser(String cymOrderDirector, String complete, String searchDateCombo, String fromDate, String toDate) ;
	
	/**
	 * Retrieve a movement in yard order list by condition
	 * @param movementInYardDomain
	 */
	public ArrayList<MovementInYardDomain> getCymOrderList(MovementInYardDomain movementInYardDomain);
		
}
