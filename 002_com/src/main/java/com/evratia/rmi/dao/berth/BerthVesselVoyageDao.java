/*
 * Declares the data access operations for vessel voyages and berth planning. They cover list
 * lookups of vessels, voyages, operators, ports and berth layout; reads that return one voyage or
 * a single value; and writes that add, copy, change or remove voyage, operator, port and berth
 * schedule rows. The shown implementation maps each method to one named statement in the
 * BerthVesselVoyage SQL map and passes the argument as that statement's parameter. So which fields
 * of the passed domain object must be filled is set by that map, not here.
 */
package com.evratia.rmi.dao.berth;

import com.evratia.rmi.domain.berth.BerthVoyageDomain;
import com.evratia.rmi.domain.berth.ContainerOperatorDomain;
import com.evratia.rmi.domain.berth.PortOfDischargeDomain;
import com.evratia.rmi.domain.berth.VesselCodeDomain;
import com.evratia.rmi.domain.berth.VoyageDomain;
import com.evratia.rmi.domain.berth.VoyageOperatorDomain;
import com.evratia.rmi.domain.berth.VoyagePortDomain;

import java.util.ArrayList;

/**
 * 
 * com.evratia.rmi.dao.berth.BerthVesselVoyageDao | BerthVesselVoyageDao.java
 * Berth Vessel Voyage  Dao Interface
 * 
 */
public interface BerthVesselVoyageDao {
	
	/**
	 * Takes no argument: the implementation runs its statement with a null parameter, as it also
	 * does for the berth view, bitt view, coverage view and berth length lookups.
	 */
	public ArrayList<VesselCodeDomain> getListVesselCodeName();
	public ArrayList<VesselCodeDomain> getListVesselCode();
	public ArrayList<VoyageDomain> getListVoyage(VoyageDomain voyageDomain);
	public ArrayList<VoyageDomain> getListActualVesselVoyage(VoyageDomain voyageDomain);
	public ArrayList<ContainerOperatorDomain> getListContainerOperator(ContainerOperatorDomain containerOperatorDomain);
	public ArrayList<PortOfDischargeDomain> getListPortOfDischarge(PortOfDischargeDomain portOfDischargeDomain);
	public ArrayList<VoyagePortDomain> getListVoyagePort(VoyagePortDomain voyagePortDomain);
	public ArrayList<VoyagePortDomain> getListVoyagePortCode(VoyagePortDomain voyagePortDomain);
	public ArrayList<VoyageOperatorDomain> getListVoyageOperator(VoyageOperatorDomain voyageOperatorDomain);
	public ArrayList<VoyageDomain> getListBerthingSchedule(VoyageDomain voyageDomain);
										 
	/**
	 * Single-row reads return whatever the template's queryForObject yields, which is null when no
	 * row matches, so callers should check before using the result.
	 */
	public VoyageDomain getVoyageBerthingInfo(VoyageDomain voyageDomain);
	public VoyageDomain getVsbVoyage(VoyageDomain voyageDomain);
	public VoyageDomain getNextVoyage(VoyageDomain voyageDomain);
	public VoyageDomain getDeleteStatus(VoyageDomain voyageDomain);	
	
   /**
    * Values such as the last year, maximum voyage and month sequence come back as Strings, not
    * numbers, so any arithmetic on them needs parsing first.
    */
   public String getMaxYearVoyage(VoyageDomain voyageDomain);
	public String getMaxVoyage(VoyageDomain voyageDomain);
	public String getNextMonthSeq(VoyageDomain voyageDomain);
	
	public ArrayList<VoyageDomain> getMonthSeqCheck(VoyageDomain voyageDomain);
	public ArrayList<VoyageDomain> getMonthSeqList(VoyageDomain voyageDomain);
	public VoyageDomain getMaxVoyageDepTime(VoyageDomain voyageDomain);	
	public String getGenerationCheck(VoyageDomain voyageDomain);
	
	public ArrayList<BerthVoyageDomain> getListBerthPlanView(BerthVoyageDomain berthView);
	public ArrayList<BerthVoyageDomain> getListBerthView();
	public ArrayList<BerthVoyageDomain> getListBerthBittView();
	public ArrayList<BerthVoyageDomain> getListBerthCoverageView();
	public String getBerthLength();
	
	/**
	 * Write methods return nothing, so callers cannot read an affected-row count here; database
	 * failures surface as Spring's unchecked DataAccessException, which the implementation
	 * declares.
	 */
	public void insertVsbVoyage(VoyageDomain voyageDomain);
	public void copyVsbVoyage(VoyageDomain voyageDomain);
	public void updateVsbVoyage(VoyageDomain voyageDomain);
	public void updateActualVsbVoyage(VoyageDomain voyageDomain);
	public void updateVsbVoyageOutservice(VoyageDomain voyageDomain);
	public void updateVsbExternalVoyage(VoyageDomain voyageDomain);
	public void updateNisVoyage(VoyageDomain voyageDomain);
	public void deleteVsbVoyage(VoyageDomain voyageDomain);
	public void longtermCopyVsbVoyage(VoyageDomain voyageDomain);

	public void insertVoyageOperator(VoyageOperatorDomain voyageOperatorDomain);
	public void insertVoyageLaneOperator(VoyageOperatorDomain voyageOperatorDomain);
	public void insertVoyageLaneOperator_prover(VoyageOperatorDomain voyageOperatorDomain);
	public void updateVoyageOperator(VoyageOperatorDomain voyageOperatorDomain);
	public void deleteVoyageOperator(VoyageOperatorDomain voyageOperatorDomain);
	
	public void insertVoyagePort(VoyagePortDomain voyagePortDomain);
	public void insertVoyageLanePort(VoyagePortDomain voyagePortDomain);
	public void updateVoyagePort(VoyagePortDomain voyagePortDomain);
	public void deleteVoyagePort(VoyagePortDomain voyagePortDomain);	
	
	public void updateBerthSchedule(BerthVoyageDomain berthVoyageDomain);
	
	/**
	 * 기능 : Vessel NIS Info Job시 IFTSAI 데이터 생성
	 * @param nisVoayge
	 */
	public void executeToMakeDefaultNisSendQueues(VoyageDomain nisVoayge);
}
