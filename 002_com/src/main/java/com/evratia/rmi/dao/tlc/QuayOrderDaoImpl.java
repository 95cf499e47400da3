/*
 * Maps each data-access call for quay job orders onto a named iBATIS statement through the Spring
 * SqlMapClientTemplate inherited from SqlMapClientDaoSupport. Each method passes its argument
 * straight through as the statement parameter and casts the result to the declared type. Most
 * statements live in the QuayOrder namespace, while the damage and tally methods use the
 * DamageContainer and JobOrderList namespaces. The class holds no state apart from its logger, so
 * the SqlMapClient must be injected before any call. Spring DataAccessException from the template
 * propagates unchanged, and only insertDGMasterByBaplie logs before rethrowing.
 */
package com.evratia.rmi.dao.tlc;

import com.evratia.domain.hazardous.DGMasterDomain;
import com.evratia.domain.ondock.CycDamageDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.QuayOrderDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 컨테이너별 작업 진행 상황을 모니터링하기 위한 Job Order 조회 화면을 위한 Dao Implements Class
 *
 */
public class QuayOrderDaoImpl extends SqlMapClientDaoSupport implements QuayOrderDao {
	
	/**
	 * Static logger, written to only on the error path of insertDGMasterByBaplie.
	 */
	private static Logger log	= Logger.getLogger(QuayOrderDaoImpl.class);
    
    /* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getListQuayOrderForDischarging(com.evratia.rmi.domain.tlc.QuayOrderDomain)
	 */
	public ArrayList<QuayOrderDomain> getListQuayOrderForDischarging(QuayOrderDomain quayOrderDomain)
	throws DataAccessException {
		// The list query gives an empty list, not null, when no order matches the filter fields
		// set on the domain.
		return (ArrayList)getSqlMapClientTemplate().queryForList("QuayOrder.selectListQuayOrderForDischarging" , quayOrderDomain);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getListQuayOrderForJobBayLoading(com.evratia.rmi.domain.tlc.QuayOrderDomain)
	 */
	public ArrayList<QuayOrderDomain> getListQuayOrderForJobBayLoading(QuayOrderDomain quayOrderDomain)
	throws DataAccessException {
		// Same filtering approach as the discharging list, using the job-bay loading statement.
		return (ArrayList)getSqlMapClientTemplate().queryForList("QuayOrder.selectListQuayOrderForJobBayLoading" , quayOrderDomain);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getLoadingQuayOrder(com.evratia.rmi.domain.tlc.QuayOrderDomain)
	 */
	public QuayOrderDomain getLoadingQuayOrder(QuayOrderDomain quayOrderDomain)
	throws DataAccessException {
		// queryForObject returns null when no row matches the key, and iBATIS treats more than one
		// matching row as an error, which Spring reports as DataAccessException.
		return (QuayOrderDomain)getSqlMapClientTemplate().queryForObject("QuayOrder.selectLoadingQuayOrderByKey" , quayOrderDomain);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getListQuayOrderForLoading(com.evratia.rmi.domain.tlc.QuayOrderDomain)
	 */
	public ArrayList<QuayOrderDomain> getListQuayOrderForLoading(QuayOrderDomain quayOrderDomain)
	throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("QuayOrder.selectListQuayOrderForLoading" , quayOrderDomain);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getQuayOrder(com.evratia.rmi.domain.tlc.QuayOrderDomain)
	 */
	public QuayOrderDomain getQuayOrder(QuayOrderDomain quayOrderDomain)
	throws DataAccessException {
		// Single-row lookup by key; callers must handle a null result.
		return (QuayOrderDomain)getSqlMapClientTemplate().queryForObject("QuayOrder.selectQuayOrderByKey" , quayOrderDomain);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getTerminalIDByBlock(String)
	 */
	public String getTerminalIDByBlock(String block)
	throws DataAccessException {
		// The block code string itself is the statement parameter, and an unknown block yields
		// null.
		return (String)getSqlMapClientTemplate().queryForObject("QuayOrder.selectTerminalIDByBlock" , block);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getBlockUsageByBlock(String)
	 */
	public String getBlockUsageByBlock(String block)
	throws DataAccessException {
		// Uses the same string-parameter pattern as getTerminalIDByBlock, reading a different
		// column set.
		return (String)getSqlMapClientTemplate().queryForObject("QuayOrder.selectBlockUsageByBlock" , block);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getQuayOrderStat(com.evratia.rmi.domain.tlc.QuayOrderDomain)
	 */
	public String getQuayOrderStat(QuayOrderDomain inparam)
	throws DataAccessException {
		// Returns a single status value as a String, or null when the order is not found.
		return (String)getSqlMapClientTemplate().queryForObject("QuayOrder.selectQuayOrderStat" , inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getDirectRegono(java.util.HashMap)
	 */
	public HashMap getDirectRegono(HashMap inparam)
	throws DataAccessException {
		// Returns one row as a HashMap from the statement named for direct truck numbers, or null
		// when nothing matches.
		return (HashMap)getSqlMapClientTemplate().queryForObject("QuayOrder.selectDirectTruckNo" , inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getShiftingQuayOrder(com.evratia.rmi.domain.tlc.QuayOrderDomain)
	 */
	public QuayOrderDomain getShiftingQuayOrder(QuayOrderDomain quayOrderDomain)
	throws DataAccessException {
		return (QuayOrderDomain)getSqlMapClientTemplate().queryForObject("QuayOrder.selectShiftingQuayOrderByKey" , quayOrderDomain);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#updateQuayOrder(com.evratia.rmi.domain.tlc.QuayOrderDomain)
	 */
	public void updateQuayOrder(QuayOrderDomain quayOrderDomain)
	throws DataAccessException {
		// The affected-row count from update is discarded, so a key that matches no row completes
		// without any signal.
		getSqlMapClientTemplate().update("QuayOrder.updateQuayOrder", quayOrderDomain);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#updateBaplieDirectFlag(java.util.HashMap)
	 */
	public void updateBaplieDirectFlag(HashMap inparam)
	throws DataAccessException {
		// Runs a map-parameterised update, and the caller must fill in every key the statement
		// reads.
		getSqlMapClientTemplate().update("QuayOrder.updateBaplieDirectFlag", inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#updateBaplieHazardous(java.util.HashMap)
	 */
	public void updateBaplieHazardous(HashMap inparam)
	throws DataAccessException {
		getSqlMapClientTemplate().update("QuayOrder.updateBaplieHazardous", inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#updateVspShipDirectFlag(java.util.HashMap)
	 */
	public void updateVspShipDirectFlag(HashMap inparam)
	throws DataAccessException {
		getSqlMapClientTemplate().update("QuayOrder.updateVspShipDirectFlag", inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#deletePreadviceWithContno(java.util.HashMap)
	 */
	public void deletePreadviceWithContno(HashMap inparam)
	throws DataAccessException {
		// The delete count is discarded as well, so deleting a container with no preadvice is
		// silent.
		getSqlMapClientTemplate().delete("QuayOrder.deletePreadviceWithContno", inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getBondArea()
	 */
	public HashMap getBondArea()
	throws DataAccessException {
		// A null parameter is passed because the statement takes no input, and the whole result
		// comes back as a single map row.
		return (HashMap)getSqlMapClientTemplate().queryForObject("QuayOrder.selectBondArea", null);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getMRN(java.util.HashMap)
	 */
	public HashMap getMRN(HashMap inparam)
	throws DataAccessException {
		return (HashMap)getSqlMapClientTemplate().queryForObject("QuayOrder.selectMrn" , inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getManifest(java.util.HashMap)
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap> getManifest(HashMap inparam)
	throws DataAccessException {
		// Unlike the single-row lookups, the manifest query may return several rows, each one as a
		// HashMap.
		return (ArrayList<HashMap>)getSqlMapClientTemplate().queryForList("QuayOrder.selectManifest" , inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getDGPreadvice(java.util.HashMap)
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<DGMasterDomain> getDGPreadvice(HashMap inparam)
	throws DataAccessException {
		// Rows are mapped into DGMasterDomain objects, and the list is empty when nothing is
		// preadvised.
		return (ArrayList<DGMasterDomain>)getSqlMapClientTemplate().queryForList("QuayOrder.selectDGPreadvice" , inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#insertDGMaster(com.evratia.domain.hazardous.DGMasterDomain)
	 */
	public void insertDGMaster(DGMasterDomain dgMasterDomain)
	throws DataAccessException {
		// Inserts one DG master row built from the fields of the given domain.
		getSqlMapClientTemplate().insert("QuayOrder.insertDGMaster", dgMasterDomain);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#insertDGMasterByBaplie(java.util.HashMap)
	 */
	public void insertDGMasterByBaplie(HashMap<String, String> paramMap)
	throws DataAccessException {
		// The try block exists only to log the failure; the insert itself is the same template
		// call the other inserts use.
		try {
		getSqlMapClientTemplate().insert("QuayOrder.insertDGMasterByBaplie", paramMap);
		} catch(DataAccessException e) {
			// The stack trace goes to standard error, and the message is also logged.
			e.printStackTrace();
			log.error("QuayOrderDaoImpl.insertDGMasterByBaplie Error :" + e.getMessage());
			// Rethrowing the same exception keeps the failure visible to callers and to any
			// surrounding transaction rollback.
			throw e;
		}
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#deleteDGPreadvice(java.util.HashMap)
	 */
	public void deleteDGPreadvice(HashMap inparam)
	throws DataAccessException {
		// Delete counterpart of getDGPreadvice; it is keyed by whatever entries the map carries.
		getSqlMapClientTemplate().delete("QuayOrder.deleteDGPreadvice", inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getCLLData(java.util.HashMap)
	 */
	public HashMap getCLLData(HashMap inparam)
	throws DataAccessException {
		return (HashMap)getSqlMapClientTemplate().queryForObject("QuayOrder.selectCLLData" , inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getCycMrn(java.util.HashMap)
	 */
	public HashMap getCycMrn(HashMap inparam)
	throws DataAccessException {
		return (HashMap)getSqlMapClientTemplate().queryForObject("QuayOrder.selectCycMrn" , inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getCycHold(java.util.HashMap)
	 */
	public HashMap getCycHold(HashMap inparam)
	throws DataAccessException {
		return (HashMap)getSqlMapClientTemplate().queryForObject("QuayOrder.selectCycHold" , inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getCycHold(java.lang.String)
	 */
	public String getCycHold(String contno)
	throws DataAccessException {
		// Shares the mapped statement selectCycHold with the HashMap overload, but passes the
		// container number string as the parameter and casts the result to String.
		return (String)getSqlMapClientTemplate().queryForObject("QuayOrder.selectCycHold" , contno);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getSealForDischarge(java.util.HashMap)
	 */
	public HashMap getSealForDischarge(HashMap inparam)
	throws DataAccessException {
		return (HashMap)getSqlMapClientTemplate().queryForObject("QuayOrder.selectSealForDischarge" , inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#deletePreadviceForDirectDelivery(java.util.HashMap)
	 */
	public void deletePreadviceForDirectDelivery(HashMap inparam)
	throws DataAccessException {
		// Any number of rows may be removed, and none is not an error.
		getSqlMapClientTemplate().delete("QuayOrder.deletePreadviceForDirectDelivery", inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getListQuayOrderForManager(com.evratia.rmi.domain.tlc.QuayOrderDomain)
	 */
	public ArrayList<QuayOrderDomain> getListQuayOrderForManager(QuayOrderDomain quayOrderDomain)
	throws DataAccessException {
		// Same list pattern as the other QuayOrderDomain list queries, filtered for the manager
		// view.
		return (ArrayList)getSqlMapClientTemplate().queryForList("QuayOrder.selectListQuayOrderForManager" , quayOrderDomain);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getMaxCycDamageSeq(java.util.HashMap)
	 */
	public Integer getMaxCycDamageSeq(HashMap inparam)
	throws DataAccessException {
		// Reads an Integer from the DamageContainer namespace's selectCycDamageCount statement,
		// and the result may be null if the statement yields no row.
		return (Integer)getSqlMapClientTemplate().queryForObject("DamageContainer.selectCycDamageCount", inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#insertCycDamageByTally(com.evratia.domain.ondock.CycDamageDomain)
	 */
	public void insertCycDamageByTally(CycDamageDomain cycDamageDomain)
	throws DataAccessException {
		// Inserts into the DamageContainer namespace, so the mapping lives outside the QuayOrder
		// namespace.
		getSqlMapClientTemplate().insert("DamageContainer.insertCycDamageByTally", cycDamageDomain);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#updateJobOrderListByTally(com.evratia.rmi.domain.tlc.JobOrderListDomain)
	 */
	public void updateJobOrderListByTally(JobOrderListDomain jobOrderListDomain)
	throws DataAccessException {
		// The tally update, insert and select below all use the JobOrderList namespace and take a
		// JobOrderListDomain.
		getSqlMapClientTemplate().update("JobOrderList.updateJobOrderListByTally", jobOrderListDomain);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#insertJobOrderListByTally(com.evratia.rmi.domain.tlc.JobOrderListDomain)
	 */
	public void insertJobOrderListByTally(JobOrderListDomain jobOrderListDomain)
	throws DataAccessException {
		getSqlMapClientTemplate().insert("JobOrderList.insertJobOrderListByTally", jobOrderListDomain);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getJobOrderListByTally(com.evratia.rmi.domain.tlc.JobOrderListDomain)
	 */
	public JobOrderListDomain getJobOrderListByTally(JobOrderListDomain jobOrderListDomain)
	throws DataAccessException {
		// Returns null when no job order matches the tally key.
		return (JobOrderListDomain) getSqlMapClientTemplate().queryForObject("JobOrderList.selectJobOrderListByTally", jobOrderListDomain);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getListQuayOrderForRefresh(java.util.HashMap)
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<QuayOrderDomain> getListQuayOrderForRefresh(HashMap inparam)
	throws DataAccessException {
		// Takes a HashMap parameter, unlike the other order list queries, which take a
		// QuayOrderDomain.
		return (ArrayList)getSqlMapClientTemplate().queryForList("QuayOrder.selectQuayOrderRefresh" , inparam);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getContPointInTerminal(java.lang.String)
	 */
	public String getContPointInTerminal(String contno)
	throws DataAccessException {
		// Takes the container number string and returns its current position as a String, or null.
		return (String)getSqlMapClientTemplate().queryForObject("QuayOrder.selectCycContPointInTerminal" , contno);
	}
    
    /* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getAllocParamForJobOrder(com.evratia.rmi.domain.tlc.JobOrderListDomain)
	 */
	public AlgorYardPlanParamDomain getAllocParamForJobOrder(JobOrderListDomain order)
	throws DataAccessException {
		// Maps the result into an AlgorYardPlanParamDomain using the job order's fields as input.
		return (AlgorYardPlanParamDomain)getSqlMapClientTemplate().queryForObject("QuayOrder.selectAllocParamForJobOrder", order);
	}
	
	/* (non-Javadoc)
	 * @see com.evratia.rmi.dao.tlc.QuayOrderDao#getFirstPlanInfo(com.evratia.rmi.domain.tlc.JobOrderListDomain)
	 */
	@SuppressWarnings("unchecked")
	public HashMap getFirstPlanInfo(JobOrderListDomain order)
	throws DataAccessException {
		// Returns the first plan row as a HashMap, or null when the order has no plan.
		return (HashMap)getSqlMapClientTemplate().queryForObject("QuayOrder.selectFirstPlanInfo", order);
	}
}
