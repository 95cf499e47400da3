/*
 * Implements SituationChangeDao with one SituationChange mapped statement per method, passing the
 * caller's domain object straight through as the parameter. The two reads return the matched
 * ShipPlanDomain or ReeferMasterDomain, or null when nothing matches, and the count query is
 * unboxed to int. Write methods ignore row counts, so a cancel that matches no row completes
 * without error.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.reefer.ReeferMasterDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class SituationChangeDaoImpl extends SqlMapClientDaoSupport implements SituationChangeDao {
	
	
	public ShipPlanDomain getShipPlanData(ShipPlanDomain shipPlanDomain) throws DataAccessException {
		return (ShipPlanDomain) getSqlMapClientTemplate().queryForObject("SituationChange.getShipPlanData" , shipPlanDomain);
	}
	
	public ReeferMasterDomain getReeferMasterData(ReeferMasterDomain reeferMasterDomain) throws DataAccessException {
		return (ReeferMasterDomain) getSqlMapClientTemplate().queryForObject("SituationChange.getReeferMasterData" , reeferMasterDomain);
	}
	
	public void updateShipPlanForJobCancel(ShipPlanDomain shipPlanDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("SituationChange.updateShipPlanForJobCancel", shipPlanDomain);
	}
	
	public void updateJobQueueScheduleForJobCancel(JobScheduleDomain jobScheduleDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("SituationChange.updateJobQueueScheduleForJobCancel", jobScheduleDomain);
	}
	
	public void insertJobOrderListForJobCancel(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
		// The insert statement runs through update(), so no generated key reaches the caller.
		getSqlMapClientTemplate().update("SituationChange.insertJobOrderListForJobCancel", jobOrderListDomain);
	}
	
	public void insertCyyContainer(YardInContainerDomain yardInContainerDomain) throws DataAccessException {
		// Also runs its insert statement through update(); the YardInContainerDomain supplies the
		// new row's values.
		getSqlMapClientTemplate().update("SituationChange.insertCyyContainer", yardInContainerDomain);
	}
	
	public void updateCyrMasterForCancelDeliveryTruckInPOW(ReeferMasterDomain reeferMasterDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("SituationChange.updateCyrMasterForCancelDeliveryTruckInPOW", reeferMasterDomain);
	}
	
	public void updateCyrMasterForCancelDeliveryTruckInPOC(ReeferMasterDomain reeferMasterDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("SituationChange.updateCyrMasterForCancelDeliveryTruckInPOC", reeferMasterDomain);
	}

	
	public int getCountJobOrderCaseJobType(AlgorYardPlanParamDomain yardPlanDomain) throws DataAccessException {
		// The Integer result is auto-unboxed to int; a null result throws NullPointerException
		// instead of returning 0.
		return (Integer) getSqlMapClientTemplate().queryForObject("SituationChange.selectCountJobOrderCassJobType", yardPlanDomain);
	}
	
	public void updateJobOrderForStackingCancel(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("SituationChange.updateJobOrderForStackingCancel", jobOrderListDomain);
	}
	
}
