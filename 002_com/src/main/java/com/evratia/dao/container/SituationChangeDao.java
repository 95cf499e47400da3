/*
 * Declares the reads and writes used when a container's situation changes: cancelling jobs on ship
 * plans and job queues, cancelling delivery truck-ins on reefer master records in POW and POC
 * variants, inserting yard containers, and counting or cancelling stacking job orders. Every
 * method takes a domain object as its parameter and may throw DataAccessException.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.reefer.ReeferMasterDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;

import org.springframework.dao.DataAccessException;

public interface SituationChangeDao {	
	public ShipPlanDomain getShipPlanData(ShipPlanDomain shipPlanDomain) throws DataAccessException;
	public ReeferMasterDomain getReeferMasterData(ReeferMasterDomain reeferMasterDomain) throws DataAccessException;
	public void updateShipPlanForJobCancel(ShipPlanDomain shipPlanDomain) throws DataAccessException;
	public void updateJobQueueScheduleForJobCancel(JobScheduleDomain jobScheduleDomain) throws DataAccessException;
	public void insertJobOrderListForJobCancel(JobOrderListDomain jobOrderListDomain) throws DataAccessException;
	public void insertCyyContainer(YardInContainerDomain yardInContainerDomain) throws DataAccessException;
	public void updateCyrMasterForCancelDeliveryTruckInPOW(ReeferMasterDomain reeferMasterDomain) throws DataAccessException;
	public void updateCyrMasterForCancelDeliveryTruckInPOC(ReeferMasterDomain reeferMasterDomain) throws DataAccessException;
	/**
	 * Returns the count as a primitive int rather than an Integer.
	 */
	public int getCountJobOrderCaseJobType(AlgorYardPlanParamDomain yardPlanDomain) throws DataAccessException;;
	public void updateJobOrderForStackingCancel(JobOrderListDomain jobOrderListDomain) throws DataAccessException;;
}
