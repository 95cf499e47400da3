package com.evratia.rmi.dao.tlc;

import com.evratia.domain.hazardous.DGMasterDomain;
import com.evratia.domain.ondock.CycDamageDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.QuayOrderDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * DataAccessException is unchecked, so the throws clause appears on only one method and changes
 * nothing for callers.
 */
public interface QuayOrderDao {

	/**
	 * Gets the ListData of QuayOrder for Discharging Sub System
	 * @param quayOrderDomain
	 * @return list quayOrderDomain
	 */
	public ArrayList<QuayOrderDomain> getListQuayOrderForDischarging(QuayOrderDomain quayOrderDomain);
	/**
	 * Gets the ListData of QuayOrder for Job, Bay Loading Sub System
	 * @param quayOrderDomain
	 * @return list quayOrderDomain
	 */
	public ArrayList<QuayOrderDomain> getListQuayOrderForJobBayLoading(QuayOrderDomain quayOrderDomain);
	/**
	 * Gets the ListData of QuayOrder for Loading Sub System
	 * @param quayOrderDomain
	 * @return list quayOrderDomain
	 */
	public ArrayList<QuayOrderDomain> getListQuayOrderForLoading(QuayOrderDomain quayOrderDomain);
	/**
	 * Gets the Data of QuayOrder for contno in discharging had
	 * @param quayOrderDomain
	 * @return quayOrderDomain
	 */
	public QuayOrderDomain getQuayOrder(QuayOrderDomain quayOrderDomain);
	/**
	 * Gets the Data of DischargeLoading QuayOrder for QuayOrder Loading had
	 * @param quayOrderDomain
	 * @return quayOrderDomain
	 */
	public QuayOrderDomain getLoadingQuayOrder(QuayOrderDomain quayOrderDomain);

	/**
	 * QuayOrder Table update
	 * @param quayOrderDomain
	 */
	public void updateQuayOrder(QuayOrderDomain quayOrderDomain);
	
	/**
	 * Gets the QuayOrder Table StatCode
	 * @param quayOrderDomain
	 * @return  String quayOrderDomain
	 */
	public String getQuayOrderStat(QuayOrderDomain quayOrderDomain);
	
	public HashMap getDirectRegono(HashMap paramMap);
	
	public void updateBaplieDirectFlag(HashMap paramMap);
	
	public void updateBaplieHazardous(HashMap paramMap);
	
	public void updateVspShipDirectFlag(HashMap paramMap);
		
	public void deletePreadviceWithContno(HashMap paramMap);
	
	public HashMap getBondArea();

	public HashMap getMRN(HashMap paramMap);
	
	public ArrayList<HashMap> getManifest(HashMap paramMap);
	
	public ArrayList<DGMasterDomain> getDGPreadvice(HashMap paramMap);
	
	public void insertDGMaster(DGMasterDomain dgMasterDomain);
	
	/**
	 * The throws clause here is only documentation; the other methods can throw
	 * DataAccessException as well.
	 */
	public void insertDGMasterByBaplie(HashMap<String,String> paramMap) throws DataAccessException ;
	
	public void deleteDGPreadvice(HashMap paramMap);
	
	public HashMap getCLLData(HashMap paramMap);
	
	public HashMap getCycMrn(HashMap paramMap);
	
	/**
	 * getCycHold is overloaded on HashMap and String, so a call with a bare null argument does not
	 * compile without a cast.
	 */
	public HashMap getCycHold(HashMap paramMap);
	
	/**
	 * This overload takes a remark string and returns a String rather than a map.
	 */
	public String getCycHold(String remark);
	
	public void deletePreadviceForDirectDelivery(HashMap paramMap);
	
	/**
	 * Gets the ListData of QuayOrder for quayOrder Manager Sub System
	 * @param quayOrderDomain
	 * @return list quayOrderDomain
	 */
	public ArrayList<QuayOrderDomain> getListQuayOrderForManager(QuayOrderDomain quayOrderDomain);
	
	/**
	 * The result is a boxed Integer; unboxing a null result throws NullPointerException.
	 */
	public Integer getMaxCycDamageSeq(HashMap paramMap);
	
	/**
	 * The Tally methods work on damage records and job orders, keyed by the fields of the domain
	 * objects passed in.
	 */
	public void insertCycDamageByTally(CycDamageDomain cycDamageDomain);

	public void updateJobOrderListByTally(JobOrderListDomain jobOrderListDomain);
	
	public void insertJobOrderListByTally(JobOrderListDomain jobOrderListDomain);
	
	public JobOrderListDomain getJobOrderListByTally(JobOrderListDomain jobOrderListDomain);
	
	/**
	 * This lookup and the next one are keyed only by block name.
	 */
	public String getTerminalIDByBlock(String blockName);
	
	public String getBlockUsageByBlock(String blockName);
	
	public ArrayList<QuayOrderDomain> getListQuayOrderForRefresh(HashMap paramMap);
	
	public String getContPointInTerminal(String contno);
	
	public AlgorYardPlanParamDomain getAllocParamForJobOrder(JobOrderListDomain jobOrderListDomain);
	
	public HashMap getFirstPlanInfo(JobOrderListDomain jobOrderListDomain);
	public HashMap getSealForDischarge(HashMap paramMap);
	public QuayOrderDomain getShiftingQuayOrder(QuayOrderDomain quayOrderDomain);
}
