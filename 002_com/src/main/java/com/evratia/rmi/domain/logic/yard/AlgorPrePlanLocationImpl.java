/*
 * Works out planned yard locations for containers and records them as future plans: for discharges
 * from a vessel voyage, for containers already in the yard, and for pre-advised arrivals. The
 * dispatching entry points resolve terminalId, and several of them reload the row mapping.
 * Planning methods reset the two mode flags and set the ones they need, then build one
 * AlgorYardPlanParamDomain per container through dischargeYardAllocation, inYardReAllocation or
 * preAdviceYardAllocation, which pass it to AlgorYardPlanAllocatorService. The flags, terminalId
 * and row mapping are instance fields shared by all methods, so they must be set before an
 * allocation method runs. Write paths clear old future rows, insert new ones and commit once in a
 * txManager transaction; the group-factor paths set user code "GF", which stops allocation after
 * the plan group factor lookup.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.logic.container.ContainerMasterService;
import com.evratia.rmi.dao.yard.AlgorPrePlanLocDao;
import com.evratia.rmi.dao.yard.AlgorYardPlanDao;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanPreCllDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanUserDomain;
import com.evratia.rmi.domain.yard.YardGrpFactorDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * Dependencies arrive through the setters below; the DAOs and services are dereferenced without
 * null checks, so all of them must be set before any entry point runs.
 */
public class AlgorPrePlanLocationImpl implements AlgorPrePlanLocationService {
	
	/**
	 * Source of the transaction status each write path opens via TransactionHandlerImpl.getStatus
	 * and later commits or rolls back; the read-only and group-factor paths never use it.
	 */
	private DataSourceTransactionManager txManager;
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}		
	
	/**
	 * Used for terminal area, service lane, group factor and row mapping lookups, and for every
	 * delete and insert of future location and future yard rows.
	 */
	private AlgorYardPlanDao algorYardPlanDao;
	public void setAlgorYardPlanDao(AlgorYardPlanDao algorYardPlanDao) {
		this.algorYardPlanDao = algorYardPlanDao;
	}

	/**
	 * Read-only source of discharge plan rows, term groups, term estimations and pre-advice data,
	 * reached through the public pass-through methods near the end of the class.
	 */
	private AlgorPrePlanLocDao algorPrePlanLocDao;
	public void setAlgorPrePlanLocDao(AlgorPrePlanLocDao algorPrePlanLocDao) {
		this.algorPrePlanLocDao = algorPrePlanLocDao;
	}

	/**
	 * Performs the actual location search; which of its methods runs depends on the mode flags and
	 * on the allocation method in use.
	 */
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
	public void setAlgorYardPlanAllocatorService(AlgorYardPlanAllocatorService algorYardPlanAllocatorService) {
		this.algorYardPlanAllocatorService = algorYardPlanAllocatorService;
	}

	/**
	 * Supplies the container master row for the in-yard paths; a null result makes those paths
	 * skip the container or return EY400.
	 */
	private ContainerMasterService containerMasterService;
	public void setContainerMasterService(ContainerMasterService containerMasterService) {
		this.containerMasterService = containerMasterService;
	}

	/** terminal code */
	private String terminalCode = "TML_CY";
	/**
	 * Set by the dispatching entry points from the "terminalId" entry of the terminal area lookup
	 * for terminalCode, falling back to the literal "HC" when null or empty; the allocation
	 * methods copy it into the bond area field, so it must be set before they run.
	 */
	private String terminalId = null;
	
	/** 장치 위치 결정 모드: 미래 양하, 미래 사용자 계획 */
	private boolean futureInboundMode = false;
	/**
	 * Both flags are read by the allocation methods: with both set, a discharge goes to
	 * getDischargeFutureAllocation with "U"; with only futureInboundMode, with "D"; in-yard and
	 * pre-advice placement use getYardUserFutureAllocation whenever futureUserPlanMode is set, and
	 * in every other case getYardLocationAllocation is used.
	 */
	private boolean futureUserPlanMode = false;

	/** 매핑테이블 row */
	private Map<String, HashMap<String, String>> gMappingRow;
	
	/** 미래 양하 예정 장치 */
	public int getTimeTermYardPlanEstimation() {
		// Walks every plan term group, estimates future discharge locations for at most
		// futureCount containers per group and stores them; returns the number of groups, 0 when
		// there are none, or -1 after a rollback on any exception.
		String tmlID = "HC"; 
		// Upper bound on placed containers per group, enforced by the break in the inner loop
		// below.
		int futureCount = 20;
				
		int groupCount = 0;		
		int dischargeCount = 0;
		String estLocation = null;
		String containerNo = null;
		
		String inVessel = "";
		String inVoyage = "";
		String planGcNo = "";
		
		String oldInVessel = "";
		String oldInVoyage = "";
				
		// The flags are reset before futureInboundMode alone is switched on, so the discharge
		// allocator gets "D" even if an earlier call left futureUserPlanMode set. The row mapping
		// is not reloaded here, so mapped locations use whatever an earlier call loaded, or stay
		// unmapped if none has.
		initializeDischargePlan();
		futureInboundMode = true;
				
		HashMap<String, String> gMap = getPlanTerminalAreaCode(terminalCode);
		if (gMap != null) {
			terminalId = gMap.get("terminalId");
		}
		terminalId = NullChecker.fixNullOrEmpty(terminalId, tmlID);
				
		// Each map supplies the inVessel, inVoyage and planGcNo of one group.
		ArrayList<HashMap<String, String>> planGroupList = getYardPlanTermGroup();
		groupCount = planGroupList.size();
		List<VspShipDomain> planAllocList = null;
		
		if (groupCount > 0) {
			// One transaction covers all groups, so a failure in any group also undoes the rows
			// already written for earlier groups.
			TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
			try {				
				for (HashMap<String, String> itGroup : planGroupList) {
					
					// A null inVessel throws at the equals call below, which sends the whole run
					// to the rollback path and a -1 result.
					inVessel = itGroup.get("inVessel");
					inVoyage = itGroup.get("inVoyage");
					planGcNo = itGroup.get("planGcNo");
					
					// One DataDomain per group is reused for every insert in it; each insert
					// overwrites container, location, error and plan key fields first.
					DataDomain dataDomain = new DataDomain();
					dataDomain.setVessel(NullChecker.fixNullString(inVessel));
					dataDomain.setVoyage(NullChecker.fixNullString(inVoyage));
					dataDomain.setDisLoad("D");
					dataDomain.setGcNo(NullChecker.fixNullString(planGcNo));

					// The reset runs only when vessel or voyage differs from the previous group;
					// e.g. groups (V1,A), (V1,A), (V2,B) give two resets, before the first and the
					// third group.
					if (!inVessel.equals(oldInVessel) || !inVoyage.equals(oldInVoyage) ) {
						algorYardPlanDao.deleteResetFutureLocation(dataDomain);
					}
					oldInVessel = inVessel;
					oldInVoyage = inVoyage;
										
					// Rows come from getYardPlanTermEstimation with the group's gc number set, not
					// from getYardPlanAllocation as in the per-voyage method.
					planAllocList = getYardPlanTermEstimation(dataDomain);
					dischargeCount = planAllocList.size();
					if (dischargeCount > 0) {
						dischargeCount = 0;
						for (VspShipDomain it : planAllocList) {
							// The counter is pre-incremented, so with 25 rows it reaches 21 on the
							// 21st row and the loop stops, leaving rows 21 to 25 unplaced.
							if (++dischargeCount > futureCount) break;	// limit cnt : 20							
							
							AlgorYardPlanParamDomain yardInPlanDomain = new AlgorYardPlanParamDomain();
							// The result must be taken from the return value, since
							// dischargeYardAllocation may hand back the allocator's object or a
							// fresh one.
							yardInPlanDomain = dischargeYardAllocation(inVessel, inVoyage, "N", it, yardInPlanDomain);
							
							// An error code takes precedence over any location: the container is
							// still stored, with an empty location and the error code plus the
							// plan key fields; a row without a container number writes nothing.
							if (!NullChecker.isNullOrEmpty(yardInPlanDomain.getRetErrorCode())) {
								containerNo = NullChecker.fixNullString(it.getVspShpContno());
								if (!"".equals(containerNo)) {
									dataDomain.setContNo(containerNo);
									dataDomain.setLocation("");
									dataDomain.setYardPlanErrorCode(yardInPlanDomain.getRetErrorCode());
									dataDomain.setYardPlanKeyClass(yardInPlanDomain.getRetPlanKeyClass());
									dataDomain.setYardPlanKeySeq(yardInPlanDomain.getRetPlanKeySeq());
									dataDomain.setYardPlanGroupFactor(yardInPlanDomain.getRetPlanGroupFactor());	
									algorYardPlanDao.insertFutureLocation(dataDomain);
								}
							} else {
								// Without an error, a row is written only when a location came
								// back; an empty location with no error writes nothing.
								estLocation = yardInPlanDomain.getRetYardLocation();
								if (!NullChecker.isNullOrEmpty(estLocation)) {
									containerNo = NullChecker.fixNullString(it.getVspShpContno());
									if (!"".equals(containerNo)) {
										
										dataDomain.setContNo(containerNo);
										dataDomain.setLocation(estLocation);
										dataDomain.setYardPlanErrorCode("");
										dataDomain.setYardPlanKeyClass(yardInPlanDomain.getRetPlanKeyClass());
										dataDomain.setYardPlanKeySeq(yardInPlanDomain.getRetPlanKeySeq());
										dataDomain.setYardPlanGroupFactor(yardInPlanDomain.getRetPlanGroupFactor());									
										algorYardPlanDao.insertFutureLocation(dataDomain);
									}
								}
							}
						}
					}				
				}
				// Single commit after all groups, so nothing is committed part way through.
				txManager.commit(transStatus);
			} catch (Exception e) {
				// Any exception, DAO failures included, undoes every delete and insert of this run
				// and turns the return value into -1.
				txManager.rollback(transStatus);
				groupCount = -1;
			} 
		}
		
		return groupCount;
	}

	/** 미래 양하 예정 장치 */
	public int getPrePlanDischargeFuture(String inVessel, String inVoyage) {
		// Places and stores future discharge locations for all plan rows of one vessel and voyage;
		// returns how many containers got a location, 0 when vessel or voyage is empty or there
		// are no rows, and -1 after a rollback.
		String tmlID = "HC";		
		int dischargeCount = 0;
		String estLocation = null;
		String containerNo = null;
				
		initializeDischargePlan();
		// As in the term run, only futureInboundMode is on, so allocation goes to
		// getDischargeFutureAllocation with "D".
		futureInboundMode = true;
		
		// Refreshes the shared row mapping that dischargeYardAllocation reads when it builds the
		// mapped location.
		getRowCodeMapping();
				
		HashMap<String, String> gMap = getPlanTerminalAreaCode(terminalCode);
		if (gMap != null) {
			terminalId = gMap.get("terminalId");
		}
		terminalId = NullChecker.fixNullOrEmpty(terminalId, tmlID);
				
		// Checked after the terminal lookup, so an empty vessel or voyage still updates terminalId
		// before returning 0.
		if (NullChecker.isNullOrEmpty(inVessel) == true || NullChecker.isNullOrEmpty(inVoyage) == true) {
			return dischargeCount;
		}				
		
		DataDomain dataDomain = new DataDomain();
		dataDomain.setVessel(inVessel);
		dataDomain.setVoyage(inVoyage);
		dataDomain.setDisLoad("D");
		
		// No container number is set, so every discharge row of the voyage is returned; the size
		// acts as a flag here and is then reset to count successful placements.
		List<VspShipDomain> planAllocList = getYardPlanAllocation(dataDomain);
		dischargeCount = planAllocList.size();
		
		if (dischargeCount > 0) {
			dischargeCount = 0;
			TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
			try {				
				// The voyage's old future rows are cleared inside the transaction, so a failure
				// restores them while discarding the new inserts.
				algorYardPlanDao.deleteResetFutureLocation(dataDomain);
				for (VspShipDomain it : planAllocList) {					
					AlgorYardPlanParamDomain yardInPlanDomain = new AlgorYardPlanParamDomain();
					yardInPlanDomain = dischargeYardAllocation(inVessel, inVoyage, "N", it, yardInPlanDomain);
					
					// Errors are stored with an empty location but are not counted in the return
					// value.
					if (!NullChecker.isNullOrEmpty(yardInPlanDomain.getRetErrorCode())) {
						containerNo = NullChecker.fixNullString(it.getVspShpContno());
						if (!"".equals(containerNo)) {
							dataDomain.setContNo(containerNo);
							dataDomain.setLocation("");
							dataDomain.setYardPlanErrorCode(yardInPlanDomain.getRetErrorCode());
							dataDomain.setYardPlanKeyClass(yardInPlanDomain.getRetPlanKeyClass());
							dataDomain.setYardPlanKeySeq(yardInPlanDomain.getRetPlanKeySeq());
							dataDomain.setYardPlanGroupFactor(yardInPlanDomain.getRetPlanGroupFactor());	
							algorYardPlanDao.insertFutureLocation(dataDomain);
						}
					} else {
						estLocation = yardInPlanDomain.getRetYardLocation();
						if (!NullChecker.isNullOrEmpty(estLocation)) {
							containerNo = NullChecker.fixNullString(it.getVspShpContno());
							if (!"".equals(containerNo)) {
								dataDomain.setContNo(containerNo);
								dataDomain.setLocation(estLocation);
								dataDomain.setYardPlanErrorCode("");
								dataDomain.setYardPlanKeyClass(yardInPlanDomain.getRetPlanKeyClass());
								dataDomain.setYardPlanKeySeq(yardInPlanDomain.getRetPlanKeySeq());
								dataDomain.setYardPlanGroupFactor(yardInPlanDomain.getRetPlanGroupFactor());									
								algorYardPlanDao.insertFutureLocation(dataDomain);
							}
							// Counts each container with a location even when its container number
							// is empty and no row was written; e.g. 10 rows giving 7 locations, 2
							// errors and 1 empty result return 7.
							dischargeCount++;
						}
					}
				}
				txManager.commit(transStatus);
			} catch (Exception e) {
				// Any exception rolls back the reset and the inserts and returns -1, which callers
				// can tell apart from 0 placements.
				txManager.rollback(transStatus);
				dischargeCount = -1;
			} 
		}		
		
		return dischargeCount;
	}	
	
	/** 양하예정 장치 */
	public AlgorYardPlanParamDomain getPreDischargeAllocation(String inVessel, String inVoyage, String containerNo, String contDamage)  {
		// Computes, without storing anything, a location for one discharged container. Missing
		// input or no plan row give EY400, an exception gives EY300, each with empty location and
		// machine number. Both flags stay cleared, so dischargeYardAllocation uses
		// getYardLocationAllocation.
		String tmlID = "HC";		
		AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
		
		initializeDischargePlan();
		
		getRowCodeMapping();
		
		HashMap<String, String> gMap = getPlanTerminalAreaCode(terminalCode);
		if (gMap != null) {
			terminalId = gMap.get("terminalId");
		}
		terminalId = NullChecker.fixNullOrEmpty(terminalId, tmlID);
		
		try {
			if (NullChecker.isNullOrEmpty(inVessel) == true || NullChecker.isNullOrEmpty(inVoyage) == true || NullChecker.isNullOrEmpty(containerNo) == true) {
				yardPlanDomain.setRetErrorCode("EY400");
				yardPlanDomain.setRetYardLocation("");
				yardPlanDomain.setRetYardMachineNo("");
				return yardPlanDomain;
			}
			
			// Normalises the damage flag: null, empty or "N" become "N" and any other value
			// becomes "Y", e.g. "D" becomes "Y".
			if (NullChecker.isNullOrEmpty(contDamage)) {
				contDamage = "N";
			}else if ("N".equals(contDamage)) {
				contDamage = "N";
			}else {
				contDamage = "Y";
			}
			
			DataDomain dataDomain = new DataDomain(); 
			dataDomain.setVessel(inVessel);
			dataDomain.setVoyage(inVoyage);
			dataDomain.setDisLoad("D");
			dataDomain.setContNo(containerNo);
	
			// With the container number set, only the first returned row is passed on to
			// allocation.
			List<VspShipDomain> planAllocList = getYardPlanAllocation(dataDomain);
			
			if (planAllocList.isEmpty() == true) {
				yardPlanDomain.setRetErrorCode("EY400");
				yardPlanDomain.setRetYardLocation("");
				yardPlanDomain.setRetYardMachineNo("");
				return yardPlanDomain;
			}
			if (planAllocList.size() > 0) {
				VspShipDomain planDomain = planAllocList.get(0);
				yardPlanDomain = dischargeYardAllocation(inVessel, inVoyage, contDamage, planDomain, yardPlanDomain);
			}else {
				yardPlanDomain.setRetErrorCode("EY400");
				yardPlanDomain.setRetYardLocation("");
				yardPlanDomain.setRetYardMachineNo("");
				return yardPlanDomain;
			}
			
			return yardPlanDomain;
		} catch (Exception e) {
			yardPlanDomain.setRetErrorCode("EY300");
			yardPlanDomain.setRetYardLocation("");
			yardPlanDomain.setRetYardMachineNo("");
			return yardPlanDomain;

		} 
	}

	/** 사용자 정의 */	
	public List<AlgorYardPlanUserDomain> getUserPlanCheckFuture(String checkMode, String vvdMiyParam, List<AlgorYardPlanUserDomain> contList, String eqMode) {
		// Dispatches a user plan check by mode: "S" to getUserPlanCheckDischarge, "M" and "Y" to
		// getUserPlanCheckMovement, "P" to getUserPlanCheckPreadvice. An empty list, empty mode or
		// unknown mode returns null; "S" or "M" without vvdMiyParam returns the list unchanged.
		String tmlID = "HC";		
		
		eqMode = NullChecker.fixNullString(eqMode);
		
		// Mapping and terminal id are loaded here because the called methods read them when
		// storing mapped locations and the bond area but never load them themselves.
		getRowCodeMapping();
		
		HashMap<String, String> gMap = getPlanTerminalAreaCode(terminalCode);
		if (gMap != null) {
			terminalId = gMap.get("terminalId");
		}
		terminalId = NullChecker.fixNullOrEmpty(terminalId, tmlID);
		
		if (contList.size() == 0) return null;
		
		checkMode = NullChecker.fixNullString(checkMode);
		if ("".equals(checkMode)) return null;
		
		if ("S".equals(checkMode)) {
			
			if ("".equals(NullChecker.fixNullString(vvdMiyParam))) return contList;
			return getUserPlanCheckDischarge(vvdMiyParam, contList, eqMode);
			
		}else if ("M".equals(checkMode)) { 
			
			if ("".equals(NullChecker.fixNullString(vvdMiyParam))) return contList;
			// Sorts the caller's list in place by ascending MiyPlanSeq, so "M" containers are
			// planned, and appear in the returned list, in that order.
			Collections.sort(contList, new MiyPlanOrderComparator());
			return getUserPlanCheckMovement(checkMode, vvdMiyParam, contList, eqMode);
			
		}else if ("Y".equals(checkMode)) {
			 
			// Unlike "M", "Y" is planned in the given order with no vvdMiyParam check; the called
			// method keys its rows by the mode, not by vvdMiyParam.
			return getUserPlanCheckMovement(checkMode, vvdMiyParam, contList, eqMode);
			
		}else if ("P".equals(checkMode)) {
			
			return getUserPlanCheckPreadvice(contList, eqMode);
			
		}else {
			return null;
		}
	}
	
	/**
	 * Orders by MiyPlanSeq ascending; e.g. sequences 3, 1, 2 sort to 1, 2, 3, and equal values
	 * keep their relative order because Collections.sort is stable.
	 */
	static class MiyPlanOrderComparator implements Comparator<AlgorYardPlanUserDomain>{
		@Override
		public int compare(AlgorYardPlanUserDomain x, AlgorYardPlanUserDomain y) {			
			return x.getMiyPlanSeq()-y.getMiyPlanSeq();
		}
	}
	
	/** 사용자 계획 양하 */
	public List<AlgorYardPlanUserDomain> getUserPlanCheckDischarge(String vvdMiyParam, List<AlgorYardPlanUserDomain> contList, String eqMode) {
		// Plans each listed container of one voyage against future discharge in user plan mode,
		// writes the results into the list items and into future location rows, and returns the
		// same list. Any exception rolls back and is rethrown as a RuntimeException.
		AlgorYardPlanParamDomain yardPlanDomain;
		String estLocation = null;
				
		initializeDischargePlan();
		futureInboundMode = true;
		// With both flags on, dischargeYardAllocation calls getDischargeFutureAllocation with "U".
		futureUserPlanMode = true;
		
		vvdMiyParam = NullChecker.fixNullString(vvdMiyParam);
		// Only a 13-character value is split: characters 0-3 are the vessel, 5-12 the voyage, and
		// the one at index 4 is skipped; e.g. "ABCD-12345678" gives "ABCD" and "12345678". Any
		// other length returns the list untouched, with no database work.
		if (vvdMiyParam.length() == 13) {
			
			String inVessel = vvdMiyParam.substring(0, 4);
			String inVoyage = vvdMiyParam.substring(5, 13);
			
			DataDomain dataDomain = new DataDomain();
			dataDomain.setVessel(inVessel);
			dataDomain.setVoyage(inVoyage);
			// Rows written by this method are keyed with "U", so the reset before the loop uses
			// "U" too.
			dataDomain.setDisLoad("U");

			TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
			try {
				algorYardPlanDao.deleteResetFutureLocation(dataDomain);
			
				for (AlgorYardPlanUserDomain it : contList) {
					if (NullChecker.isNullOrEmpty(it.getContainerNo())) continue;
					
					// The shared DataDomain flips between "D" for reading the discharge plan and
					// "U" for the insert, so it must be set back to "D" at the start of each
					// iteration; otherwise the second container would be read with "U".
					dataDomain.setDisLoad("D");
					dataDomain.setContNo(it.getContainerNo());
					List<VspShipDomain> planAllocList = getYardPlanAllocation(dataDomain);			
					// A container without a discharge plan row is left as it was, keeping any plan
					// fields it already had.
					if (planAllocList.size() > 0) {
						VspShipDomain planDomain = planAllocList.get(0);						
						
						yardPlanDomain = new AlgorYardPlanParamDomain();
						// eqMode is set before the call because dischargeYardAllocation only fills
						// cargo and route fields and leaves this one as given.
						yardPlanDomain.setYardFutureEqCheck(eqMode);	
						yardPlanDomain = dischargeYardAllocation(inVessel, inVoyage, "N", planDomain, yardPlanDomain);
						
						// On error the item gets the error code and plan key but empty location,
						// machine and mapped location, and an error row is stored as well.
						if (!NullChecker.isNullOrEmpty(yardPlanDomain.getRetErrorCode())) {
							it.setPlanErrorCode(yardPlanDomain.getRetErrorCode());
							it.setPlanLocation("");
							it.setPlanMachineNo("");
							it.setPlanMappingLoc("");
							it.setYardPlanKeyClass(yardPlanDomain.getRetPlanKeyClass());
							it.setYardPlanKeySeq(yardPlanDomain.getRetPlanKeySeq());
							it.setYardPlanGroupFactor(yardPlanDomain.getRetPlanGroupFactor());	
							
							dataDomain.setDisLoad("U");
							dataDomain.setLocation("");
							dataDomain.setYardPlanErrorCode(yardPlanDomain.getRetErrorCode());
							dataDomain.setYardPlanKeyClass(yardPlanDomain.getRetPlanKeyClass());
							dataDomain.setYardPlanKeySeq(yardPlanDomain.getRetPlanKeySeq());
							dataDomain.setYardPlanGroupFactor(yardPlanDomain.getRetPlanGroupFactor());	
							algorYardPlanDao.insertFutureLocation(dataDomain);
						}else {
							
							estLocation = yardPlanDomain.getRetYardLocation();
							// A success with an empty location changes neither the list item nor
							// the tables.
							if (!NullChecker.isNullOrEmpty(estLocation)) {
								it.setPlanErrorCode("");
								it.setPlanLocation(estLocation);
								it.setPlanMachineNo(yardPlanDomain.getRetYardMachineNo());
								it.setPlanMappingLoc(toMapLocation(estLocation));
								it.setYardPlanKeyClass(yardPlanDomain.getRetPlanKeyClass());
								it.setYardPlanKeySeq(yardPlanDomain.getRetPlanKeySeq());
								it.setYardPlanGroupFactor(yardPlanDomain.getRetPlanGroupFactor());	
								
								dataDomain.setDisLoad("U");
								dataDomain.setLocation(estLocation);
								dataDomain.setYardPlanErrorCode("");
								dataDomain.setYardPlanKeyClass(yardPlanDomain.getRetPlanKeyClass());
								dataDomain.setYardPlanKeySeq(yardPlanDomain.getRetPlanKeySeq());
								dataDomain.setYardPlanGroupFactor(yardPlanDomain.getRetPlanGroupFactor());								
								algorYardPlanDao.insertFutureLocation(dataDomain);
							}
						}
					}								
				}
				txManager.commit(transStatus);
			} catch (Exception e) {
				txManager.rollback(transStatus);
				// Callers see an unchecked exception after the rollback; items processed before
				// the failure already hold their results.
				throw new RuntimeException(e);
			}
		}
		
		return contList;
	}

	/** 사용자 계획 장치장 이동 (M: 이동계획, Y: 장치장) */
	public List<AlgorYardPlanUserDomain> getUserPlanCheckMovement(String checkMode, String vvdMiyParam, List<AlgorYardPlanUserDomain> contList, String eqMode) {		
		// Re-plans in-yard containers for a user plan, with "M" keyed by vvdMiyParam and any other
		// mode keyed by the mode itself, storing results in the list items and future yard rows;
		// any exception rolls back and is rethrown.
		String estLocation = null;
		AlgorYardPlanUserDomain yardUserDomain = new AlgorYardPlanUserDomain();

		initializeDischargePlan();
		// Only futureUserPlanMode is on, so inYardReAllocation uses getYardUserFutureAllocation.
		futureUserPlanMode = true;	
		
		vvdMiyParam = NullChecker.fixNullString(vvdMiyParam);
		
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			
			// Builds the key for the bulk reset: type "M" with vvdMiyParam as order code,
			// otherwise the mode as both type and code, e.g. "Y" gives type "Y" and code "Y".
			if ("M".equals(checkMode)) {
				yardUserDomain.setYardType("M");
				yardUserDomain.setYardOrderCode(vvdMiyParam);
			}else {
				yardUserDomain.setYardType(checkMode);
				yardUserDomain.setYardOrderCode(checkMode);
			}
			algorYardPlanDao.deleteResetFutureYard(yardUserDomain);
			
			for (AlgorYardPlanUserDomain it : contList) {

				// Items without a container number are skipped and keep their fields.
				if (NullChecker.isNullOrEmpty(it.getContainerNo())) continue;
				
				ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
				containerMasterDomain.setCycContContno(it.getContainerNo());
				containerMasterDomain.setCycContPoint(it.getContPoint());
						
				ContainerMasterDomain containerDomain = new ContainerMasterDomain();
				// Looked up by container number and point; a null return skips the container
				// without touching the item.
				containerDomain = containerMasterService.getAllocationCycContainer(containerMasterDomain);			
				
				if (containerDomain == null) continue;
				
				AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();				
				
				if ("M".equals(checkMode)) {
					// For "M" the user code is vvdMiyParam, so a value of "GF" would turn
					// inYardReAllocation into a group-factor lookup with no location.
					yardPlanDomain.setYardFutureUserType("M");
					yardPlanDomain.setYardFutureUserCode(vvdMiyParam);
					yardPlanDomain.setYardFutureEqCheck(eqMode);	
				}else {
					yardPlanDomain.setYardFutureUserType(checkMode);
					yardPlanDomain.setYardFutureUserCode(checkMode);
					yardPlanDomain.setYardFutureEqCheck(eqMode);	
				}
								
				// The point put into the request comes from the container master row, not from
				// this argument.
				yardPlanDomain = inYardReAllocation(yardPlanDomain, containerDomain, it.getContPoint());
				
				// Error and success both set the item's type and order code the same way as the
				// bulk reset key, so the stored row falls under that key.
				if (!NullChecker.isNullOrEmpty(yardPlanDomain.getRetErrorCode())) {
					if ("M".equals(checkMode)) {
						it.setYardType("M");
						it.setYardOrderCode(vvdMiyParam);
					}else {
						it.setYardType(checkMode);
						it.setYardOrderCode(checkMode);
					}					
					it.setPlanErrorCode(yardPlanDomain.getRetErrorCode());
					it.setPlanLocation("");
					it.setPlanMachineNo("");
					it.setPlanMappingLoc("");
					it.setYardPlanKeyClass(yardPlanDomain.getRetPlanKeyClass());
					it.setYardPlanKeySeq(yardPlanDomain.getRetPlanKeySeq());
					it.setYardPlanGroupFactor(yardPlanDomain.getRetPlanGroupFactor());						

					// A delete for this container runs before each insert, error rows included.
					algorYardPlanDao.deleteResetFutureYardContainer(it);
					algorYardPlanDao.insertFutureYard(it);
				}else {			
					estLocation = yardPlanDomain.getRetYardLocation();
					if (!NullChecker.isNullOrEmpty(estLocation)) {
						if ("M".equals(checkMode)) {
							it.setYardType("M");
							it.setYardOrderCode(vvdMiyParam);
						}else {
							it.setYardType(checkMode);
							it.setYardOrderCode(checkMode);
						}					
						it.setPlanErrorCode("");
						it.setPlanLocation(estLocation);
						it.setPlanMachineNo(yardPlanDomain.getRetYardMachineNo());
						it.setPlanMappingLoc(toMapLocation(estLocation));
						it.setYardPlanKeyClass(yardPlanDomain.getRetPlanKeyClass());
						it.setYardPlanKeySeq(yardPlanDomain.getRetPlanKeySeq());
						it.setYardPlanGroupFactor(yardPlanDomain.getRetPlanGroupFactor());						

						algorYardPlanDao.deleteResetFutureYardContainer(it);
						algorYardPlanDao.insertFutureYard(it);
					}					
				}
			}
			// One commit covers the bulk reset and every per-container write.
			txManager.commit(transStatus);
		} catch (Exception e) {
			txManager.rollback(transStatus);
			throw new RuntimeException(e);
		}
		
		return contList;
	}
	
	/** 사용자 계획 반입예정 (P: preadvice) */
	public List<AlgorYardPlanUserDomain> getUserPlanCheckPreadvice(List<AlgorYardPlanUserDomain> contList, String eqMode) {
		
		// Plans pre-advised containers under type and code "P", enriching each from the two
		// pre-advice lookups before calling preAdviceYardAllocation; results go into the list
		// items and future yard rows, and any exception rolls back and is rethrown.
		String estLocation = null;
		AlgorYardPlanUserDomain yardUserDomain = new AlgorYardPlanUserDomain();
		// Reassigned for each container from the first pre-advice row and then mutated in place by
		// the enrichment below.
		AlgorYardPlanPreCllDomain algorPreCllContDomain = new AlgorYardPlanPreCllDomain();		
		String overValue = null;
		
		initializeDischargePlan();
		futureUserPlanMode = true;
		
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			yardUserDomain.setYardType("P");
			yardUserDomain.setYardOrderCode("P");
			algorYardPlanDao.deleteResetFutureYard(yardUserDomain);
			
			for (AlgorYardPlanUserDomain it : contList) {
				
				if (NullChecker.isNullOrEmpty(it.getContainerNo())) continue;
				
				AlgorYardPlanPreCllDomain algorYardPlanPreCllDomain = new AlgorYardPlanPreCllDomain();				
				algorYardPlanPreCllDomain.setContainerNo(it.getContainerNo());
				
				// No pre-advice row means the container is skipped with its fields unchanged.
				List<AlgorYardPlanPreCllDomain> preCllList = getPlanPreColdlt(algorYardPlanPreCllDomain);
				
				if (preCllList.size() == 0) continue;
				
				if (preCllList.size() > 0) {
					algorPreCllContDomain = new AlgorYardPlanPreCllDomain();				
					algorPreCllContDomain = preCllList.get(0);
					// Every run of four slashes is removed, e.g. "10////" becomes "10"; the value
					// is written back only when it was non-empty.
					overValue = NullChecker.fixNullString(algorPreCllContDomain.getOverValue());
					if (!NullChecker.isNullOrEmpty(overValue)) {
						overValue = overValue.replace("////", "");
						algorPreCllContDomain.setOverValue(overValue);
					}
					// With no cllVessel on the pre-advice row, cargo fields are filled from the
					// first getPlanColdlt row; if that lookup is empty, the container is still
					// planned with the pre-advice row as it is.
					if (NullChecker.isNullOrEmpty(algorPreCllContDomain.getCllVessel())) {
						List<AlgorYardPlanPreCllDomain> coldltList = getPlanColdlt(algorYardPlanPreCllDomain);
						if (coldltList.size() > 0) {
							AlgorYardPlanPreCllDomain algorColdltContDomain = coldltList.get(0);
							algorPreCllContDomain.setCllVessel(algorColdltContDomain.getCllVessel());
							algorPreCllContDomain.setCommodity(algorColdltContDomain.getCommodity());
							algorPreCllContDomain.setContClass(algorColdltContDomain.getContClass());
							algorPreCllContDomain.setContType(algorColdltContDomain.getContType());
							algorPreCllContDomain.setFm(algorColdltContDomain.getFm());
							algorPreCllContDomain.setImdg(algorColdltContDomain.getImdg());
							algorPreCllContDomain.setIso(algorColdltContDomain.getIso());
							algorPreCllContDomain.setOper(algorColdltContDomain.getOper());							
							
							// overValue is copied even when empty, so a value from the pre-advice
							// row is always replaced by the second lookup's value.
							overValue = NullChecker.fixNullString(algorColdltContDomain.getOverValue());
							if (!NullChecker.isNullOrEmpty(overValue)) {
								overValue = overValue.replace("////", "");
							}
							
							algorPreCllContDomain.setOverValue(overValue);
							algorPreCllContDomain.setPod(algorColdltContDomain.getPod());
							algorPreCllContDomain.setReeferTemp(algorColdltContDomain.getReeferTemp());
							algorPreCllContDomain.setSpecialType(algorColdltContDomain.getSpecialType());
							algorPreCllContDomain.setVessel(algorColdltContDomain.getVessel());
							algorPreCllContDomain.setVoyage(algorColdltContDomain.getVoyage());
							algorPreCllContDomain.setWeight(algorColdltContDomain.getWeight());							
						}
					}else {
						// With cllVessel present, the second lookup runs only when cancelReturn is
						// set, and then it is required: no row skips the container.
						if (!NullChecker.isNullOrEmpty(algorPreCllContDomain.getCancelReturn())) {
							List<AlgorYardPlanPreCllDomain> coldltList = getPlanColdlt(algorYardPlanPreCllDomain);
							if (coldltList.size() > 0 ) {
								AlgorYardPlanPreCllDomain algorColdltContDomain = coldltList.get(0);
								algorPreCllContDomain.setCllVessel(algorColdltContDomain.getCllVessel());
								algorPreCllContDomain.setCommodity(algorColdltContDomain.getCommodity());
								algorPreCllContDomain.setContClass(algorColdltContDomain.getContClass());
								algorPreCllContDomain.setContType(algorColdltContDomain.getContType());
								algorPreCllContDomain.setFm(algorColdltContDomain.getFm());
								algorPreCllContDomain.setImdg(algorColdltContDomain.getImdg());
								algorPreCllContDomain.setIso(algorColdltContDomain.getIso());
								algorPreCllContDomain.setOper(algorColdltContDomain.getOper());
								
								overValue = NullChecker.fixNullString(algorColdltContDomain.getOverValue());
								if (!NullChecker.isNullOrEmpty(overValue)) {
									overValue = overValue.replace("////", "");
								}
								
								algorPreCllContDomain.setOverValue(overValue);
								algorPreCllContDomain.setPod(algorColdltContDomain.getPod());
								algorPreCllContDomain.setReeferTemp(algorColdltContDomain.getReeferTemp());
								algorPreCllContDomain.setSpecialType(algorColdltContDomain.getSpecialType());
								algorPreCllContDomain.setVessel(algorColdltContDomain.getVessel());
								algorPreCllContDomain.setVoyage(algorColdltContDomain.getVoyage());
								algorPreCllContDomain.setWeight(algorColdltContDomain.getWeight());									
							}else {
								continue;								
							}							
						}							
					}
				}
				
				// A fresh request with type and code "P" plus eqMode; since "P" is not "GF",
				// preAdviceYardAllocation goes on to place the container.
				AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
				yardPlanDomain.setYardFutureUserType("P");
				yardPlanDomain.setYardFutureUserCode("P");
				yardPlanDomain.setYardFutureEqCheck(eqMode);	
				
				yardPlanDomain = preAdviceYardAllocation(yardPlanDomain, algorPreCllContDomain);
				
				if (!NullChecker.isNullOrEmpty(yardPlanDomain.getRetErrorCode())) {
					it.setYardType("P");
					it.setYardOrderCode("P");
					it.setPlanErrorCode(yardPlanDomain.getRetErrorCode());
					it.setPlanLocation("");
					it.setPlanMachineNo("");
					it.setPlanMappingLoc("");
					it.setYardPlanKeyClass(yardPlanDomain.getRetPlanKeyClass());
					it.setYardPlanKeySeq(yardPlanDomain.getRetPlanKeySeq());
					it.setYardPlanGroupFactor(yardPlanDomain.getRetPlanGroupFactor());						

					// Error rows are stored too, with empty location and mapped location, after
					// the per-container delete.
					algorYardPlanDao.deleteResetFutureYardContainer(it);
					algorYardPlanDao.insertFutureYard(it);					
				}else {					
					estLocation = yardPlanDomain.getRetYardLocation();
					if (!NullChecker.isNullOrEmpty(estLocation)) {
						it.setYardType("P");
						it.setYardOrderCode("P");
						it.setPlanErrorCode("");
						it.setPlanLocation(estLocation);
						it.setPlanMachineNo(yardPlanDomain.getRetYardMachineNo());
						it.setPlanMappingLoc(toMapLocation(estLocation));
						it.setYardPlanKeyClass(yardPlanDomain.getRetPlanKeyClass());
						it.setYardPlanKeySeq(yardPlanDomain.getRetPlanKeySeq());
						it.setYardPlanGroupFactor(yardPlanDomain.getRetPlanGroupFactor());						

						algorYardPlanDao.deleteResetFutureYardContainer(it);
						algorYardPlanDao.insertFutureYard(it);
					}					
				}
			}
			txManager.commit(transStatus);
		} catch (Exception e) {
			txManager.rollback(transStatus);
			throw new RuntimeException(e);
		}
		
		return contList;
	}

	/* ============================================================================
     * Yard Plan (Allocation Algorithm)
	 *	============================================================================ */
	
	/** 
	 * 장치위치 결정(화물입항)
	 * @return AlgorYardPlanParamDomain
	 * @throws Exception 
	 * */		
	public AlgorYardPlanParamDomain dischargeYardAllocation(String inVessel, String inVoyage, String contDamage, VspShipDomain vspShipDomain, AlgorYardPlanParamDomain yardPlanDomain) throws Exception {
		// Fills the request from one discharge plan row with job type "DS", then either returns
		// the first plan group factor (user code "GF") or asks the allocator for a location,
		// choosing its method by the two mode flags. Callers must use the returned object, which
		// may not be the one passed in.
		String jobType = null;	
		// Result fields are cleared first so a reused request cannot carry an old location or
		// error into this run.
		yardPlanDomain.setRetErrorCode("");
		yardPlanDomain.setRetYardLocation("");
		yardPlanDomain.setRetYardMachineNo("");
		
		//1.Job-Type;		
		jobType = "DS";
		yardPlanDomain.setJobType(jobType);
		//2.Container-Class;
		yardPlanDomain.setContClass(vspShipDomain.getVspShpClass());
		//3.ISOCode;
		yardPlanDomain.setIsoCode(vspShipDomain.getVspShpIso());
		//4.Container-Type;
		yardPlanDomain.setContType(vspShipDomain.getVspShpConttype());
		//5.Special-Type;
		yardPlanDomain.setSpecialType(vspShipDomain.getVspShpSpecialtype());
		//6.OverDim;
		if (NullChecker.isNullOrEmpty(vspShipDomain.getVspShpOverslot())) {
			// Over-dimension is a Y/N flag from whether any overslot value is present.
			yardPlanDomain.setOverDim("N");
		}else {
			yardPlanDomain.setOverDim("Y");
		}
		//7.Imdg (Ignitible)		
		yardPlanDomain.setImdg(vspShipDomain.getVspShpHazaimdg());
		//8.FireCode;
		//9.Operator;
		//10.Weight;
		//11.Commodity;
		//12.Status;	
		yardPlanDomain.setFireCode(vspShipDomain.getcyhFireCode());
		yardPlanDomain.setOperator(vspShipDomain.getVspShpOperator());
		yardPlanDomain.setWeight(vspShipDomain.getVspShpWeight());
		yardPlanDomain.setCommodity(vspShipDomain.getVspShpCommodity());
		yardPlanDomain.setStatusFm(vspShipDomain.getVspShpStatus());
		//13.OutVessel;	
		//14.OutVoyage;
		//15.Pod;
		//16.BookingNo;
		//17.BillNo;	
		//18.ReeferDoorDirection;						
		yardPlanDomain.setInVessel(inVessel);
		yardPlanDomain.setInVoyage(inVoyage);
		yardPlanDomain.setOutVessel(vspShipDomain.getVspShpNextvessel());
		yardPlanDomain.setOutVoyage(vspShipDomain.getVspShpNextvoyage());
		yardPlanDomain.setPod(vspShipDomain.getVspShpDischport());
		yardPlanDomain.setBookingNo("");
		yardPlanDomain.setBillNo("");
		// For discharge requests, booking and bill numbers are always blank and the reefer door
		// direction is always "A".
		yardPlanDomain.setReeferDoorDirection("A");		
		//19.TerminalId;	
		//20.Grade;
		//21.DamageFlag;	
		yardPlanDomain.setBondArea(terminalId);		
		yardPlanDomain.setGrade("");
		// contDamage is passed through as given; only getPreDischargeAllocation normalises it, and
		// every other caller passes "N".
		yardPlanDomain.setDamage(contDamage);
		
		yardPlanDomain.setTruckNo(""); 
		yardPlanDomain.setContainerNo(vspShipDomain.getVspShpContno());
		
		yardPlanDomain.setForeAfter("F");
		yardPlanDomain.setContCount(1);
		yardPlanDomain.setPlanGcNo(vspShipDomain.getVspShpPlanGcno());
		// The dedicated cargo field takes the plan row's estimated location.
		yardPlanDomain.setDedicatedCargo(vspShipDomain.getVspShpEstlocation());
		yardPlanDomain.setFirstPlanLocation("");
		yardPlanDomain.setFirstPlanMachine("");

		// User code "GF" skips the allocator entirely: the request gets the class, sequence and
		// group name of the first matching plan group factor, or EY151 with blank keys when none
		// match, and no location.
		if ("GF".equals(NullChecker.fixNullString(yardPlanDomain.getYardFutureUserCode()))) {
			// Weekday and current time are filled only on this branch.
			yardPlanDomain.setUseWeekDay(Integer.toString(DateTimeUtil.getWeekDay()));
			yardPlanDomain.setCurrentTime(DateTimeUtil.getTimeStr());

			// For class "S2" without an out vessel, in vessel and voyage stand in, which then
			// sends the next test to the service lane branch whenever the in vessel is set; e.g.
			// in "ABCD"/"001" with out empty gives plan vessel "ABCD" and a lane lookup.
			if ("S2".equals(yardPlanDomain.getContClass())) {
				if (NullChecker.isNullOrEmpty(yardPlanDomain.getOutVessel())) {
					yardPlanDomain.setOutVessel(yardPlanDomain.getInVessel());
					yardPlanDomain.setOutVoyage(yardPlanDomain.getInVoyage());
				}
			}
			if (NullChecker.isNullOrEmpty(yardPlanDomain.getOutVessel())) {
				yardPlanDomain.setPlanVessel(yardPlanDomain.getInVessel());
				yardPlanDomain.setPlanVoyage(yardPlanDomain.getInVoyage());
			}else{
				// A null lane lookup leaves serviceLane as it already was on the request.
				HashMap<String, String> gLaneMap = getPlanOutServiceLaneBerth(yardPlanDomain);
				if (gLaneMap != null) {
					String serviceLane = gLaneMap.get("serviceLane");
					yardPlanDomain.setServiceLane(serviceLane);					
				}
				yardPlanDomain.setPlanVessel(yardPlanDomain.getOutVessel());
				yardPlanDomain.setPlanVoyage(yardPlanDomain.getOutVoyage());
			}
			
			List<YardGrpFactorDomain> dGroupFactorList = getPlanYardPlanGroupFactor(yardPlanDomain);
			if (dGroupFactorList.isEmpty()) {
				yardPlanDomain.setRetErrorCode("EY151");
				yardPlanDomain.setRetPlanKeyClass("");
				yardPlanDomain.setRetPlanKeySeq("");
				yardPlanDomain.setRetPlanGroupFactor("");
			}else {
				Iterator<YardGrpFactorDomain> groupIt = dGroupFactorList.iterator();			
				// Only the first row is used; the loop returns on its first pass.
				while (groupIt.hasNext()) { 
					YardGrpFactorDomain dGroupList = groupIt.next();
					yardPlanDomain.setRetErrorCode("");
					yardPlanDomain.setRetPlanKeyClass(dGroupList.getCypPlanClass());
					yardPlanDomain.setRetPlanKeySeq(dGroupList.getCypPlanPseq());
					yardPlanDomain.setRetPlanGroupFactor(dGroupList.getCypPlanGroupname());
					return yardPlanDomain;
				}
			}

			return yardPlanDomain;
		}
		
		// Reached only without "GF"; the allocator's return value replaces the request object from
		// here on.
		if (futureInboundMode) {
			if (futureUserPlanMode) {
				yardPlanDomain = algorYardPlanAllocatorService.getDischargeFutureAllocation(yardPlanDomain, "U");
			}else {
				yardPlanDomain = algorYardPlanAllocatorService.getDischargeFutureAllocation(yardPlanDomain, "D");
			}
		}else {
			yardPlanDomain = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlanDomain);
		}
				
		// A null result or EY300 from the allocator becomes EY300 with blank location, machine and
		// mapped location; any other result keeps its fields and gets a mapped location from its
		// yard location.
		if (yardPlanDomain == null || "EY300".equals(yardPlanDomain.getRetErrorCode())) {
			if (yardPlanDomain == null) {
				yardPlanDomain = new AlgorYardPlanParamDomain();
			}
			yardPlanDomain.setRetErrorCode("EY300");
			yardPlanDomain.setRetYardLocation("");
			yardPlanDomain.setRetYardMachineNo("");
			yardPlanDomain.setRetMappingLoc(""); 
			
		}else {
			// Mapping depends on gMappingRow as last loaded; see toMapLocation for the format.
			yardPlanDomain.setRetMappingLoc(toMapLocation(NullChecker.fixNullString(yardPlanDomain.getRetYardLocation())));
		}	
		return yardPlanDomain;
	}
	
	/** 장치장 위치 재계산 */	
	public AlgorYardPlanParamDomain getInYardContainerAllocation(String contNo, int contPoint)  {
		// Re-plans one container already in the yard in user plan mode, without storing anything;
		// an empty contNo gives EY410, an unknown container EY400 and any exception EY300.
		String tmlID = "HC";		
		ContainerMasterDomain containerDomain = null;
			
		initializeDischargePlan();		
		// Only futureUserPlanMode is on, so inYardReAllocation calls getYardUserFutureAllocation.
		futureUserPlanMode = true;

		HashMap<String, String> gMap = getPlanTerminalAreaCode(terminalCode);
		if (gMap != null) {
			terminalId = gMap.get("terminalId");
		}
		terminalId = NullChecker.fixNullOrEmpty(terminalId, tmlID);
		
		try {
			if (NullChecker.isNullOrEmpty(contNo) == true) {
				AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
				
				yardPlanDomain.setRetErrorCode("EY410");
				yardPlanDomain.setRetYardLocation("");
				yardPlanDomain.setRetYardMachineNo("");
				return yardPlanDomain;
			}
			
			ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
			containerMasterDomain.setCycContContno(contNo);
			containerMasterDomain.setCycContPoint(contPoint);
			// Loaded before allocation because inYardReAllocation maps the returned location
			// through it.
			getRowCodeMapping();
					
			containerDomain = containerMasterService.getAllocationCycContainer(containerMasterDomain);
			AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();

			if (containerDomain == null) {
				yardPlanDomain.setRetErrorCode("EY400");
				yardPlanDomain.setRetYardLocation("");
				yardPlanDomain.setRetYardMachineNo("");
				return yardPlanDomain;
			}			
			// The new request carries no user code, so the group-factor branch is not taken.
			return inYardReAllocation(yardPlanDomain, containerDomain, contPoint);
		} catch (Exception e) {
			AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
			
			yardPlanDomain.setRetErrorCode("EY300");
			yardPlanDomain.setRetYardLocation("");
			yardPlanDomain.setRetYardMachineNo("");
			yardPlanDomain.setRetMappingLoc("");		
			return yardPlanDomain;
		} 
	}
	
	/** 장치장 위치 재계산 */
	public AlgorYardPlanParamDomain inYardReAllocation(AlgorYardPlanParamDomain yardPlanDomain, ContainerMasterDomain containerDomain, int contPoint) throws Exception {
		// Fills the request from a container master row, then either returns the first plan group
		// factor (user code "GF") or asks the allocator for a location.
		String jobType  = null;
		String contClass = null;
		
		contClass = NullChecker.fixNullString(containerDomain.getCycContClass());
		
		// Classes "II", "TI", "TL", "S1" and "S2" get job type "DS"; any other class, including a
		// missing one read as "", gets "GI".
		if ("II".equals(contClass) || "TI".equals(contClass) 
				|| "TL".equals(contClass) || "S1".equals(contClass) || "S2".equals(contClass)) {
			jobType = "DS";
		}else {
			jobType = "GI";
		}
		
		//1.Job-Type;		
		yardPlanDomain.setJobType(jobType);
		//2.Container-Class;
		yardPlanDomain.setContClass(containerDomain.getCycContClass());
		//3.ISOCode;
		yardPlanDomain.setIsoCode(containerDomain.getCycContIso());
		//4.Container-Type;
		yardPlanDomain.setContType(containerDomain.getCycContConttype());
		//5.Special-Type;
		yardPlanDomain.setSpecialType(containerDomain.getCycContSpecialtype());
		//6.OverDim;
		if (NullChecker.isNullOrEmpty(containerDomain.getCycContOvervalue())) {
			yardPlanDomain.setOverDim("N");
		}else {
			yardPlanDomain.setOverDim("Y");
		}
		//7.Imdg (Ignitible)		
		yardPlanDomain.setImdg(containerDomain.getCycContImdg());
		//8.FireCode;
		//9.Operator;
		//10.Weight;
		//11.Commodity;
		//12.Status;
		yardPlanDomain.setFireCode("");
		yardPlanDomain.setOperator(containerDomain.getCycContOperator());
		// The weight is cast to int before becoming a string, so a value such as 12345.9 would
		// give "12345".
		int eWeight = (int)containerDomain.getCycContEweight();
		yardPlanDomain.setWeight(String.valueOf(eWeight));
		yardPlanDomain.setCommodity(containerDomain.getCycContCommodity());
		yardPlanDomain.setStatusFm(containerDomain.getCycContStatus());
		//13.OutVessel;	
		//14.OutVoyage;
		//15.Pod;
		//16.BookingNo;
		//17.BillNo;	
		//18.ReeferDoorDirection;		
		yardPlanDomain.setInVessel(containerDomain.getCycContInvessel());
		yardPlanDomain.setInVoyage(containerDomain.getCycContInvoyage());
		yardPlanDomain.setOutVessel(containerDomain.getCycContOutvessel());
		yardPlanDomain.setOutVoyage(containerDomain.getCycContOutvoyage());
		yardPlanDomain.setPod(containerDomain.getCycContDischport());
		yardPlanDomain.setBookingNo(containerDomain.getCycContBookingno());
		yardPlanDomain.setBillNo(containerDomain.getCycContBillno());	
		yardPlanDomain.setReeferDoorDirection("A");		
		//19.TerminalId;	
		//20.Grade;
		//21.DamageFlag;	
		yardPlanDomain.setBondArea(terminalId);
		yardPlanDomain.setGrade(containerDomain.getCycContContgrade());
		
		// Damage is normalised: null, empty or "N" give "N", anything else "Y".
		if(NullChecker.isNullOrEmpty(containerDomain.getCycContDamage())) {
			yardPlanDomain.setDamage("N");
		}else if ("N".equals(containerDomain.getCycContDamage())) {
			yardPlanDomain.setDamage("N");
		}else {
			yardPlanDomain.setDamage("Y");
		}
		
		yardPlanDomain.setTruckNo(""); 
		yardPlanDomain.setContainerNo(containerDomain.getCycContContno());
		// The point stored on the request comes from the row, not from the contPoint argument.
		yardPlanDomain.setContPoint((int)containerDomain.getCycContPoint());
		
		yardPlanDomain.setForeAfter("F");
		yardPlanDomain.setContCount(1);
		yardPlanDomain.setPlanGcNo("");
		yardPlanDomain.setDedicatedCargo("");
		yardPlanDomain.setFirstPlanLocation("");
		yardPlanDomain.setFirstPlanMachine("");

		// Same group-factor branch as in dischargeYardAllocation, here fed with the container
		// master's vessels and voyages.
		if ("GF".equals(NullChecker.fixNullString(yardPlanDomain.getYardFutureUserCode()))) {
			yardPlanDomain.setUseWeekDay(Integer.toString(DateTimeUtil.getWeekDay())); 
			yardPlanDomain.setCurrentTime(DateTimeUtil.getTimeStr());
			if ("S2".equals(yardPlanDomain.getContClass())) {
				if (NullChecker.isNullOrEmpty(yardPlanDomain.getOutVessel())) {
					yardPlanDomain.setOutVessel(yardPlanDomain.getInVessel());
					yardPlanDomain.setOutVoyage(yardPlanDomain.getInVoyage());
				}
			}
			if (NullChecker.isNullOrEmpty(yardPlanDomain.getOutVessel())) {
				yardPlanDomain.setPlanVessel(yardPlanDomain.getInVessel());
				yardPlanDomain.setPlanVoyage(yardPlanDomain.getInVoyage());
			}else{

				HashMap<String, String> gLaneMap = getPlanOutServiceLaneBerth(yardPlanDomain);
				if (gLaneMap != null) {
					String serviceLane = gLaneMap.get("serviceLane");
					yardPlanDomain.setServiceLane(serviceLane);					
				}	
				yardPlanDomain.setPlanVessel(yardPlanDomain.getOutVessel());
				yardPlanDomain.setPlanVoyage(yardPlanDomain.getOutVoyage());
			}
			
			List<YardGrpFactorDomain> dGroupFactorList = getPlanYardPlanGroupFactor(yardPlanDomain);
			if (dGroupFactorList.isEmpty()) {
				yardPlanDomain.setRetErrorCode("EY151");
				yardPlanDomain.setRetPlanKeyClass("");
				yardPlanDomain.setRetPlanKeySeq("");
				yardPlanDomain.setRetPlanGroupFactor("");
			}else {
				Iterator<YardGrpFactorDomain> groupIt = dGroupFactorList.iterator();			
				while (groupIt.hasNext()) {
					YardGrpFactorDomain dGroupList = groupIt.next();
					yardPlanDomain.setRetErrorCode("");
					yardPlanDomain.setRetPlanKeyClass(dGroupList.getCypPlanClass());
					yardPlanDomain.setRetPlanKeySeq(dGroupList.getCypPlanPseq());
					yardPlanDomain.setRetPlanGroupFactor(dGroupList.getCypPlanGroupname());
					return yardPlanDomain;
				}
			}

			return yardPlanDomain;
		}	
		
		// No futureInboundMode check here: user plan mode picks getYardUserFutureAllocation,
		// otherwise getYardLocationAllocation.
		if (futureUserPlanMode) {
			yardPlanDomain = algorYardPlanAllocatorService.getYardUserFutureAllocation(yardPlanDomain);	
		}else {			
			yardPlanDomain = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlanDomain);
		}		
				
		// Only a null result is replaced; an EY300 from the allocator keeps the allocator's
		// location fields and still gets a mapped location.
		if (yardPlanDomain == null) {
			yardPlanDomain = new AlgorYardPlanParamDomain();
			yardPlanDomain.setRetErrorCode("EY300");
			yardPlanDomain.setRetYardLocation("");
			yardPlanDomain.setRetYardMachineNo("");
			yardPlanDomain.setRetMappingLoc("");			
			
		}else {
			yardPlanDomain.setRetMappingLoc(toMapLocation(NullChecker.fixNullString(yardPlanDomain.getRetYardLocation())));
		}
		return yardPlanDomain;
	}
	
	/** 반입예정(preadvice) 장치위치 결정 */
	public AlgorYardPlanParamDomain preAdviceYardAllocation(AlgorYardPlanParamDomain yardPlanDomain, AlgorYardPlanPreCllDomain algorPreCllContDomain) throws Exception {
		// Fills the request from enriched pre-advice data with job type "GI" and blank in vessel
		// and voyage, then follows the same "GF" and allocator rules as inYardReAllocation.
		String jobType  = null;
		yardPlanDomain.setRetErrorCode("");
		yardPlanDomain.setRetYardLocation("");
		yardPlanDomain.setRetYardMachineNo("");		
		
		//1.Job-Type;		
		jobType = "GI";
		yardPlanDomain.setJobType(jobType);
		//2.Container-Class;
		yardPlanDomain.setContClass(algorPreCllContDomain.getContClass());
		//3.ISOCode;
		yardPlanDomain.setIsoCode(algorPreCllContDomain.getIso());
		//4.Container-Type;
		yardPlanDomain.setContType(algorPreCllContDomain.getContType());
		//5.Special-Type;
		yardPlanDomain.setSpecialType(algorPreCllContDomain.getSpecialType());
		//6.OverDim;
		if (NullChecker.isNullOrEmpty(algorPreCllContDomain.getOverValue())) {
			yardPlanDomain.setOverDim("N");
		}else {
			yardPlanDomain.setOverDim("Y");
		}
		//7.Imdg (Ignitible)		
		yardPlanDomain.setImdg(algorPreCllContDomain.getImdg());
		//8.FireCode;
		//9.Operator;
		//10.Weight;
		//11.Commodity;
		//12.Status;
		yardPlanDomain.setFireCode("");
		yardPlanDomain.setOperator(algorPreCllContDomain.getOper());
		yardPlanDomain.setWeight(algorPreCllContDomain.getWeight());
		yardPlanDomain.setCommodity(algorPreCllContDomain.getCommodity());
		yardPlanDomain.setStatusFm(algorPreCllContDomain.getFm());
		//13.OutVessel;	
		//14.OutVoyage;
		//15.Pod;
		//16.BookingNo;
		//17.BillNo;	
		//18.ReeferDoorDirection;		
		yardPlanDomain.setInVessel("");
		yardPlanDomain.setInVoyage("");
		yardPlanDomain.setOutVessel(algorPreCllContDomain.getVessel());
		yardPlanDomain.setOutVoyage(algorPreCllContDomain.getVoyage());
		yardPlanDomain.setPod(algorPreCllContDomain.getPod());
		yardPlanDomain.setBookingNo(algorPreCllContDomain.getBookingNo());
		yardPlanDomain.setBillNo(algorPreCllContDomain.getBillNo());		
		yardPlanDomain.setReeferDoorDirection("A");
		//19.TerminalId;	
		//20.Grade;
		//21.DamageFlag;	
		yardPlanDomain.setBondArea(terminalId);
		yardPlanDomain.setGrade(algorPreCllContDomain.getContGrade());
		
		// Damage is copied from the pre-advice row as it is, without the Y/N normalisation applied
		// on the in-yard path.
		yardPlanDomain.setDamage(algorPreCllContDomain.getDamage());		
		yardPlanDomain.setTruckNo(algorPreCllContDomain.getTruckNo()); 
		yardPlanDomain.setContainerNo(algorPreCllContDomain.getContainerNo());
		
		yardPlanDomain.setForeAfter("F");
		yardPlanDomain.setContCount(1);
		yardPlanDomain.setPlanGcNo("");
		yardPlanDomain.setDedicatedCargo("");
		yardPlanDomain.setFirstPlanLocation("");
		yardPlanDomain.setFirstPlanMachine("");

		if ("GF".equals(NullChecker.fixNullString(yardPlanDomain.getYardFutureUserCode()))) {
			yardPlanDomain.setUseWeekDay(Integer.toString(DateTimeUtil.getWeekDay()));
			yardPlanDomain.setCurrentTime(DateTimeUtil.getTimeStr());

			// In vessel and voyage are blank here, so for an "S2" container without out vessel the
			// copy leaves the out vessel blank and the plan vessel and voyage end up blank.
			if ("S2".equals(yardPlanDomain.getContClass())) {
				if (NullChecker.isNullOrEmpty(yardPlanDomain.getOutVessel())) {
					yardPlanDomain.setOutVessel(yardPlanDomain.getInVessel());
					yardPlanDomain.setOutVoyage(yardPlanDomain.getInVoyage());
				}
			}
			if (NullChecker.isNullOrEmpty(yardPlanDomain.getOutVessel())) {
				yardPlanDomain.setPlanVessel(yardPlanDomain.getInVessel());
				yardPlanDomain.setPlanVoyage(yardPlanDomain.getInVoyage());
			}else{
				HashMap<String, String> gLaneMap = getPlanOutServiceLaneBerth(yardPlanDomain);
				if (gLaneMap != null) {
					String serviceLane = gLaneMap.get("serviceLane");
					yardPlanDomain.setServiceLane(serviceLane);					
				}
				yardPlanDomain.setPlanVessel(yardPlanDomain.getOutVessel());
				yardPlanDomain.setPlanVoyage(yardPlanDomain.getOutVoyage());
			}
			
			List<YardGrpFactorDomain> dGroupFactorList = getPlanYardPlanGroupFactor(yardPlanDomain);
			if (dGroupFactorList.isEmpty()) {
				yardPlanDomain.setRetErrorCode("EY151");
				yardPlanDomain.setRetPlanKeyClass("");
				yardPlanDomain.setRetPlanKeySeq("");
				yardPlanDomain.setRetPlanGroupFactor("");
			}else {
				Iterator<YardGrpFactorDomain> groupIt = dGroupFactorList.iterator();			
				while (groupIt.hasNext()) {
					YardGrpFactorDomain dGroupList = groupIt.next();
					yardPlanDomain.setRetErrorCode("");
					yardPlanDomain.setRetPlanKeyClass(dGroupList.getCypPlanClass());
					yardPlanDomain.setRetPlanKeySeq(dGroupList.getCypPlanPseq());
					yardPlanDomain.setRetPlanGroupFactor(dGroupList.getCypPlanGroupname());
					return yardPlanDomain;
				}
			}

			return yardPlanDomain;
		}

		if (futureUserPlanMode) {		
			yardPlanDomain = algorYardPlanAllocatorService.getYardUserFutureAllocation(yardPlanDomain);	
		}else {			
			yardPlanDomain = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlanDomain);
		}		
				
		// As in inYardReAllocation, only a null result is replaced with EY300.
		if (yardPlanDomain == null) {
			yardPlanDomain = new AlgorYardPlanParamDomain();
			yardPlanDomain.setRetErrorCode("EY300");
			yardPlanDomain.setRetYardLocation("");
			yardPlanDomain.setRetYardMachineNo("");
			yardPlanDomain.setRetMappingLoc("");			
			
		}else {
			yardPlanDomain.setRetMappingLoc(toMapLocation(NullChecker.fixNullString(yardPlanDomain.getRetYardLocation())));
		}
		return yardPlanDomain;
	}
	
	/** 사용자 정의 그룹 */
	public List<AlgorYardPlanUserDomain> getContainerGroupFactor(String checkMode, String vvdMiyParam, List<AlgorYardPlanUserDomain> contList) {
		// Dispatches group-factor lookups by mode like getUserPlanCheckFuture, but "M" and "Y"
		// both go to getUserYardGroupFactor with no sort and no vvdMiyParam check. Nothing is
		// stored and the row mapping is not loaded, since the "GF" branch returns before any
		// location is mapped.
		String tmlID = "HC";
		
		HashMap<String, String> gMap = getPlanTerminalAreaCode(terminalCode);
		if (gMap != null) {
			terminalId = gMap.get("terminalId");
		}
		terminalId = NullChecker.fixNullOrEmpty(terminalId, tmlID);

		if (contList.size() == 0) return null;
		
		checkMode = NullChecker.fixNullString(checkMode);
		if ("".equals(checkMode)) return null;
		
		if ("S".equals(checkMode)) {
			if ("".equals(NullChecker.fixNullString(vvdMiyParam))) return contList;
			return getUserDischargeGroupFactor(vvdMiyParam, contList);
			
		}else if ("Y".equals(checkMode) || "M".equals(checkMode)) {
			 
			return getUserYardGroupFactor(checkMode, vvdMiyParam, contList);
			
		}else if ("P".equals(checkMode)) {
			
			return getUserPreadviceGroupFactor(contList);
			
		}else {
			return null;
		}		
	}
	
	/** 사용자 계획 양하 그룹 */
	public List<AlgorYardPlanUserDomain> getUserDischargeGroupFactor(String vvdMiyParam, List<AlgorYardPlanUserDomain> contList) {
		
		// Flags are cleared, and with "GF" on each request they are never read. The vvdMiyParam
		// split matches getUserPlanCheckDischarge, and any other length returns the list
		// unchanged.
		initializeDischargePlan();
		
		vvdMiyParam = NullChecker.fixNullString(vvdMiyParam);
		if (vvdMiyParam.length() == 13) {
			
			String inVessel = vvdMiyParam.substring(0, 4);
			String inVoyage = vvdMiyParam.substring(5, 13);
			
			DataDomain dataDomain = new DataDomain();
			dataDomain.setVessel(inVessel);
			dataDomain.setVoyage(inVoyage);
			dataDomain.setDisLoad("D");
			
			AlgorYardPlanParamDomain yardPlanDomain;
			
			try {
			
				for (AlgorYardPlanUserDomain it : contList) {
					if (NullChecker.isNullOrEmpty(it.getContainerNo())) continue;
				
					dataDomain.setContNo(it.getContainerNo());
					List<VspShipDomain> planAllocList = getYardPlanAllocation(dataDomain);			
					if (planAllocList.size() > 0) {
						VspShipDomain planDomain = planAllocList.get(0);
						
						yardPlanDomain = new AlgorYardPlanParamDomain();	
						// "GF" makes dischargeYardAllocation stop after the group factor lookup,
						// so each item receives only its error code and plan key fields.
						yardPlanDomain.setYardFutureUserCode("GF");	
						yardPlanDomain = dischargeYardAllocation(inVessel, inVoyage, "N", planDomain, yardPlanDomain);
						
						if (!NullChecker.isNullOrEmpty(yardPlanDomain.getRetErrorCode())) {
							it.setPlanErrorCode(yardPlanDomain.getRetErrorCode());							
							it.setYardPlanKeyClass(yardPlanDomain.getRetPlanKeyClass());
							it.setYardPlanKeySeq(yardPlanDomain.getRetPlanKeySeq());
							it.setYardPlanGroupFactor(yardPlanDomain.getRetPlanGroupFactor());							
						}else {							
							it.setPlanErrorCode("");
							it.setYardPlanKeyClass(yardPlanDomain.getRetPlanKeyClass());
							it.setYardPlanKeySeq(yardPlanDomain.getRetPlanKeySeq());
							it.setYardPlanGroupFactor(yardPlanDomain.getRetPlanGroupFactor());
						}
					}								
				}
				return contList;
				
			} catch (Exception e) {
				// Exceptions are swallowed: the list comes back with items before the failure
				// updated and the rest untouched; no transaction is needed since nothing is
				// written.
				return contList;
			}
		}
		return contList;
	}
	
	/** 사용자 계획 장치장 그룹 (M, Y) */
	public List<AlgorYardPlanUserDomain> getUserYardGroupFactor(String checkMode, String vvdMiyParam, List<AlgorYardPlanUserDomain> contList) {
		
		// Same container lookup and skip rules as getUserPlanCheckMovement, but each request
		// carries "GF", so only error codes and plan keys are set on the items.
		initializeDischargePlan();
		
		try {		
			for (AlgorYardPlanUserDomain it : contList) {

				if (NullChecker.isNullOrEmpty(it.getContainerNo())) continue;
				
				ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
				containerMasterDomain.setCycContContno(it.getContainerNo());
				containerMasterDomain.setCycContPoint(it.getContPoint());
						
				ContainerMasterDomain containerDomain = new ContainerMasterDomain();
				containerDomain = containerMasterService.getAllocationCycContainer(containerMasterDomain);			
				
				if (containerDomain == null) continue;
				
				AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
				yardPlanDomain.setYardFutureUserCode("GF");	
				yardPlanDomain = inYardReAllocation(yardPlanDomain, containerDomain, it.getContPoint());
				
				if (!NullChecker.isNullOrEmpty(yardPlanDomain.getRetErrorCode())) {					
					it.setPlanErrorCode(yardPlanDomain.getRetErrorCode());
					it.setYardPlanKeyClass(yardPlanDomain.getRetPlanKeyClass());
					it.setYardPlanKeySeq(yardPlanDomain.getRetPlanKeySeq());
					it.setYardPlanGroupFactor(yardPlanDomain.getRetPlanGroupFactor());						
				}else {
					
					it.setPlanErrorCode("");
					it.setYardPlanKeyClass(yardPlanDomain.getRetPlanKeyClass());
					it.setYardPlanKeySeq(yardPlanDomain.getRetPlanKeySeq());
					it.setYardPlanGroupFactor(yardPlanDomain.getRetPlanGroupFactor());						
				}
			}
			return contList;
		} catch (Exception e) {
			// Exceptions are swallowed and the partly updated list is returned.
			return contList;
		}		
	}
	
	/** 사용자 계획 반입예정 그룹 (P: preadvice) */
	public List<AlgorYardPlanUserDomain> getUserPreadviceGroupFactor(List<AlgorYardPlanUserDomain> contList) {
		
		AlgorYardPlanPreCllDomain algorPreCllContDomain = new AlgorYardPlanPreCllDomain();		
		String overValue = null;
		
		// Same pre-advice enrichment and skips as getUserPlanCheckPreadvice, followed by a "GF"
		// lookup instead of a placement.
		initializeDischargePlan();		
		try {		
			for (AlgorYardPlanUserDomain it : contList) {
				
				if (NullChecker.isNullOrEmpty(it.getContainerNo())) continue;
				
				AlgorYardPlanPreCllDomain algorYardPlanPreCllDomain = new AlgorYardPlanPreCllDomain();				
				algorYardPlanPreCllDomain.setContainerNo(it.getContainerNo());
				
				List<AlgorYardPlanPreCllDomain> preCllList = getPlanPreColdlt(algorYardPlanPreCllDomain);
				
				if (preCllList.size() == 0) continue;
				
				if (preCllList.size() > 0) {
					algorPreCllContDomain = new AlgorYardPlanPreCllDomain();				
					algorPreCllContDomain = preCllList.get(0);
					overValue = NullChecker.fixNullString(algorPreCllContDomain.getOverValue());
					if (!NullChecker.isNullOrEmpty(overValue)) {
						overValue = overValue.replace("////", "");
						algorPreCllContDomain.setOverValue(overValue);
					}
					if (NullChecker.isNullOrEmpty(algorPreCllContDomain.getCllVessel())) {
						List<AlgorYardPlanPreCllDomain> coldltList = getPlanColdlt(algorYardPlanPreCllDomain);
						if (coldltList.size() > 0) {
							AlgorYardPlanPreCllDomain algorColdltContDomain = coldltList.get(0);
							algorPreCllContDomain.setCllVessel(algorColdltContDomain.getCllVessel());
							algorPreCllContDomain.setCommodity(algorColdltContDomain.getCommodity());
							algorPreCllContDomain.setContClass(algorColdltContDomain.getContClass());
							algorPreCllContDomain.setContType(algorColdltContDomain.getContType());
							algorPreCllContDomain.setFm(algorColdltContDomain.getFm());
							algorPreCllContDomain.setImdg(algorColdltContDomain.getImdg());
							algorPreCllContDomain.setIso(algorColdltContDomain.getIso());
							algorPreCllContDomain.setOper(algorColdltContDomain.getOper());							
							
							overValue = NullChecker.fixNullString(algorColdltContDomain.getOverValue());
							if (!NullChecker.isNullOrEmpty(overValue)) {
								overValue = overValue.replace("////", "");
							}
							
							algorPreCllContDomain.setOverValue(overValue);
							algorPreCllContDomain.setPod(algorColdltContDomain.getPod());
							algorPreCllContDomain.setReeferTemp(algorColdltContDomain.getReeferTemp());
							algorPreCllContDomain.setSpecialType(algorColdltContDomain.getSpecialType());
							algorPreCllContDomain.setVessel(algorColdltContDomain.getVessel());
							algorPreCllContDomain.setVoyage(algorColdltContDomain.getVoyage());
							algorPreCllContDomain.setWeight(algorColdltContDomain.getWeight());							
						}
					}else {
						if (!NullChecker.isNullOrEmpty(algorPreCllContDomain.getCancelReturn())) {
							List<AlgorYardPlanPreCllDomain> coldltList = getPlanColdlt(algorYardPlanPreCllDomain);
							if (coldltList.size() > 0 ) {
								AlgorYardPlanPreCllDomain algorColdltContDomain = coldltList.get(0);
								algorPreCllContDomain.setCllVessel(algorColdltContDomain.getCllVessel());
								algorPreCllContDomain.setCommodity(algorColdltContDomain.getCommodity());
								algorPreCllContDomain.setContClass(algorColdltContDomain.getContClass());
								algorPreCllContDomain.setContType(algorColdltContDomain.getContType());
								algorPreCllContDomain.setFm(algorColdltContDomain.getFm());
								algorPreCllContDomain.setImdg(algorColdltContDomain.getImdg());
								algorPreCllContDomain.setIso(algorColdltContDomain.getIso());
								algorPreCllContDomain.setOper(algorColdltContDomain.getOper());
								
								overValue = NullChecker.fixNullString(algorColdltContDomain.getOverValue());
								if (!NullChecker.isNullOrEmpty(overValue)) {
									overValue = overValue.replace("////", "");
								}
								
								algorPreCllContDomain.setOverValue(overValue);
								algorPreCllContDomain.setPod(algorColdltContDomain.getPod());
								algorPreCllContDomain.setReeferTemp(algorColdltContDomain.getReeferTemp());
								algorPreCllContDomain.setSpecialType(algorColdltContDomain.getSpecialType());
								algorPreCllContDomain.setVessel(algorColdltContDomain.getVessel());
								algorPreCllContDomain.setVoyage(algorColdltContDomain.getVoyage());
								algorPreCllContDomain.setWeight(algorColdltContDomain.getWeight());									
							}else {
								continue;								
							}							
						}							
					}
				}
				
				AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
				yardPlanDomain.setYardFutureUserCode("GF");	

				yardPlanDomain = preAdviceYardAllocation(yardPlanDomain, algorPreCllContDomain);
				
				if (!NullChecker.isNullOrEmpty(yardPlanDomain.getRetErrorCode())) {
					it.setPlanErrorCode(yardPlanDomain.getRetErrorCode());
					it.setYardPlanKeyClass(yardPlanDomain.getRetPlanKeyClass());
					it.setYardPlanKeySeq(yardPlanDomain.getRetPlanKeySeq());
					it.setYardPlanGroupFactor(yardPlanDomain.getRetPlanGroupFactor());						
				}else {					
					it.setPlanErrorCode("");
					it.setYardPlanKeyClass(yardPlanDomain.getRetPlanKeyClass());
					it.setYardPlanKeySeq(yardPlanDomain.getRetPlanKeySeq());
					it.setYardPlanGroupFactor(yardPlanDomain.getRetPlanGroupFactor());					
				}
			}
			return contList;
		} catch (Exception e) {
			// Exceptions are swallowed and the partly updated list is returned.
			return contList;
		}		
	}	

	////////////////////////////////////////////////////////////////////////////////////////
	//dao
	////////////////////////////////////////////////////////////////////////////////////////	
	public ArrayList<VspShipDomain> getYardPlanAllocation(DataDomain dataDomain) throws DataAccessException {		
		// Pass-through to the DAO; callers call size() and get(0) on the result without a null
		// check.
		return algorPrePlanLocDao.getYardPlanAllocation(dataDomain);
	}
	
	/**
	 * Pass-through; each returned map is read for inVessel, inVoyage and planGcNo.
	 */
	public ArrayList<HashMap<String, String>> getYardPlanTermGroup() throws DataAccessException {		
		return algorPrePlanLocDao.getYardPlanTermGroup();
	}
	
	/**
	 * Pass-through used only by the term estimation run, with vessel, voyage, "D" and the group's
	 * gc number set.
	 */
	public ArrayList<VspShipDomain> getYardPlanTermEstimation(DataDomain dataDomain) throws DataAccessException {		
		return algorPrePlanLocDao.getYardPlanTermEstimation(dataDomain);
	}
	
	/**
	 * Maps to the DAO's getYardPlanPreColdlt; callers set only the container number.
	 */
	public ArrayList<AlgorYardPlanPreCllDomain> getPlanPreColdlt(AlgorYardPlanPreCllDomain algorYardPlanPreCllDomain) throws DataAccessException {		
		return algorPrePlanLocDao.getYardPlanPreColdlt(algorYardPlanPreCllDomain);
	}

	/**
	 * Maps to the DAO's getYardPlanColdlt with the same request as the first pre-advice lookup.
	 */
	public ArrayList<AlgorYardPlanPreCllDomain> getPlanColdlt(AlgorYardPlanPreCllDomain algorYardPlanPreCllDomain) throws DataAccessException {		
		return algorPrePlanLocDao.getYardPlanColdlt(algorYardPlanPreCllDomain);
	}
	
	// ========================================
	// 장치장 매핑 
	// ========================================	
	
	private HashMap<String, String> getPlanTerminalAreaCode(String terminalCode)
	{
		// When this returns null, terminalId keeps the value from an earlier call and falls back
		// to "HC" only if that is also empty.
		return algorYardPlanDao.getTerminalAreaCode(terminalCode);
	}
	
	private HashMap<String, String> getPlanOutServiceLaneBerth(AlgorYardPlanParamDomain algorYardPlanParamDomain)
	{
		// Its "serviceLane" entry is copied onto the request in the "GF" branches.
		return algorYardPlanDao.getOutServiceLaneBerth(algorYardPlanParamDomain);
	}	
	
	private List<YardGrpFactorDomain> getPlanYardPlanGroupFactor(AlgorYardPlanParamDomain algorYardPlanParamDomain)
	{
		// The allocation methods use only the first element; an empty list gives EY151.
		return algorYardPlanDao.getYardPlanGroupFactor(algorYardPlanParamDomain);
	}	
	
	private void getRowCodeMapping() {				
		// Rebuilt from scratch on each call and keyed by each row's "rowCode"; a duplicate rowCode
		// keeps the last row, and no rows leave an empty map, so toMapLocation returns locations
		// unchanged.
		gMappingRow = new HashMap<String, HashMap<String, String>>();			

			ArrayList<HashMap<String, String>> rMappingList = algorYardPlanDao.getPlanRowMapping();
			
			if (rMappingList.size() > 0) {
				for (HashMap<String, String> it : rMappingList) {					
					gMappingRow.put(it.get("rowCode"), it);
				}
			}			
		}	
	
	/**
	 * Turns a 10-character location into characters 0-4, a dash, the row's "mapCode", a dash and
	 * characters from 9 on, using characters 6-7 as the row key; e.g. "AB123-07-1" with row "07"
	 * mapped to "M" gives "AB123-M-1". Null becomes "", and any other length, unknown row or
	 * exception, including a mapping never loaded, returns the input.
	 */
	private String toMapLocation(String s) {
		try {
			s = NullChecker.fixNullString(s);		
			if (NullChecker.isNullOrEmpty(s)) return s;
			if (s.length() != 10) return s;
			
			String indexRow = s.substring(6, 8); //row;
			HashMap<String, String> mapRow = gMappingRow.get(indexRow);			
			if (mapRow == null) return s;
			return s.substring(0, 5) + "-" + mapRow.get("mapCode") + "-" + s.substring(9);
			
		} catch (Exception e) { 
			return s;
		}
	}
	
	/**
	 * Called at the start of each method that drives allocation, so flags left by an earlier call
	 * on this shared instance do not carry over; callers then switch on only the flags they need.
	 */
	private void initializeDischargePlan() {
		futureInboundMode = false;
		futureUserPlanMode = false;
	}
}
