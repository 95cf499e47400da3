/*
 * Checks in and checks out a truck at the gate. Each container on the truck is one pre-advice row:
 * a map keyed by "etgPre..." fields. doTruckIn and doTruckOut each make two passes over the rows
 * through the DAO. The first pass uses "READ" to validate. The second pass uses "PROCESS" and runs
 * only if every row came back "OK". Before each truck-in call, getAllocate builds an
 * AlgorYardPlanParamDomain from the pre-advice or the inventory record, and the yard plan
 * allocator returns a location and machine for it. The DAO receives the row as one caret-joined
 * string built by the two set...Param methods. Every collaborator is injected through a setter and
 * must be set before the method that uses it is called.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.PreAdviceDao;
import com.evratia.dao.gate.TruckInOutDao;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.gate.ColdltDomain;
import com.evratia.domain.gate.EmptyContOutDomain;
import com.evratia.domain.gate.HarzarPreAdviceDomain;
import com.evratia.domain.gate.InventoryDomain;
import com.evratia.domain.gate.OthrBondDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.container.ContainerUtilService;
import com.evratia.domain.property.MessageDomain;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class TruckInOutImpl implements TruckInOutService {

	/**
	 * These collaborators are filled only by the setters below and are never created in this
	 * class, so a method fails at its first use of a service that was not injected.
	 */
	PreAdviceDao preAdviceDao;
	TruckInOutDao truckInOutDao;
	ContainerUtilService containerUtilService;
	ConfigurationFileImpl configurationFileImpl;
	AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
	EmptyContOutLocService emptyContOutLocService;
	AutomaticGateDao automaticGateDao;
	/**
	 * Used only by deletePreAdvice, which opens, commits and rolls back its own transaction
	 * through it.
	 */
	DataSourceTransactionManager txManager;
	
	/**
	 * Written as the bond area into each yard plan request that getAllocate fills, in the inbound
	 * branch and in both outbound branches.
	 */
	private final String BOND_AREA = "NC";
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	public void setAlgorYardPlanAllocatorService(
			AlgorYardPlanAllocatorService algorYardPlanAllocatorService) {
		this.algorYardPlanAllocatorService = algorYardPlanAllocatorService;
	}
	
	public void setEmptyContOutLocService(
			EmptyContOutLocService emptyContOutLocService) {
		this.emptyContOutLocService = emptyContOutLocService;
	}
	
	public void setPreAdviceDao(PreAdviceDao preAdviceDao) {
		this.preAdviceDao = preAdviceDao;
	}

	public void setTruckInOutDao(TruckInOutDao truckInOutDao) {
		this.truckInOutDao = truckInOutDao;
	}

	public void setContainerUtilService(ContainerUtilService containerUtilService) {
		this.containerUtilService = containerUtilService;
	}

	public void setConfigurationFileImpl(ConfigurationFileImpl configurationFileImpl) {
		this.configurationFileImpl = configurationFileImpl;
	}
	
	public void setAutomaticGateDao(AutomaticGateDao automaticGateDao) {
		this.automaticGateDao = automaticGateDao;
	}

	/**
	 * Truck In
	 */	
	public HashMap doTruckIn(ArrayList containerList, String userId) {
		// Each count rises once for every row the DAO answers with "OK". A pass counts as
		// successful only when its count equals containerList.size(). For example, with two rows
		// where only one validates, 1 != 2, so the processing pass is skipped and the last failure
		// message is returned.
		int validateSucceedContainerCount = 0;
		int processedSucceedContainerCount = 0;
		String validateMessage = null;
		String processedMessage = null;
		String resultMessage = null;
		// The returned map. On every path only "errMsg" is written: "OK" on full success,
		// otherwise the last message from the DAO or the configured "EAG003" text.
		HashMap eirMap = new HashMap();
		HashMap<String, String> preAdviceMap = new HashMap<String, String>();
		// Row 0 is read without a size check, so an empty containerList throws
		// IndexOutOfBoundsException here. The truck registration is taken from this first row only
		// and is used for the yard-presence check and the summary.
		preAdviceMap = (HashMap) containerList.get(0);
		// Tallies of successfully processed containers by direction. Any size from getSizeFromISO
		// other than "20", including null, is counted in the 40 tally.
		int in20 = 0;
		int in40 = 0;
		int out20 = 0;
		int out40 = 0;
		String truckNo = preAdviceMap.get("etgPreRegono");
		
		// if truckNo exist in yard?
		if(truckInOutDao.isRegoInYard(truckNo)) {
			MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG003");
			validateMessage = msgDomain.getMsgContent();
			eirMap.put("errMsg", validateMessage);
			return eirMap;
		}
		String errorMessage1 = null;
		String errorMessage2 = null;
		HashMap<String, String> hmPreadvice = new HashMap<String, String>();
		AlgorYardPlanParamDomain algorYardPlanParamDomain = new AlgorYardPlanParamDomain();	
		// Starts as null and takes the first non-null location the allocator returns. Every row
		// after that passes it to getAllocate as the first plan location.
		String foreContLocation = null;
		int containerListSize = containerList.size();
		
		// check validate
		for(int i = 0; i < containerListSize; i++) {
			// Validation pass. Each row is allocated and sent in "READ" mode. A reply other than
			// "OK" overwrites validateMessage, so when several rows fail, only the last failure is
			// reported.
			hmPreadvice = (HashMap) containerList.get(i);
			String contNo = hmPreadvice.get("etgPreContno");
			String regoNo = hmPreadvice.get("etgPreRegono");
			String ioMode = hmPreadvice.get("etgPreIomode");
			// getAllocate runs here and again in the processing pass, so the allocator is asked
			// twice for each row. The processing pass uses its own results, which may differ from
			// these.
			algorYardPlanParamDomain = getAllocate(hmPreadvice, containerListSize, foreContLocation);
			String clocation = algorYardPlanParamDomain.getRetYardLocation();
			String equip = algorYardPlanParamDomain.getRetYardMachineNo();
			
			// If one more container is coupled, the second container's location is same with the first container's
			if(foreContLocation == null) {
				foreContLocation = clocation;
			}
			
			// "I" and "DL" go to the inbound DAO call, and "O" and "DD" go to the outbound calls.
			// A row with any other mode matches neither branch and is never counted, so the size
			// comparison below fails for that list.
			if("I".equals(ioMode) || "DL".equals(ioMode)) {
				errorMessage1 = truckInOutDao.doTruckInForInBound(setTruckInForInBoundParam(regoNo, contNo, clocation, ioMode, hmPreadvice, userId, equip, "READ", algorYardPlanParamDomain));
				if("OK".equals(errorMessage1)) {
					validateSucceedContainerCount += 1;
				} else {
					validateMessage = errorMessage1;
				}
			} else if ("O".equals(ioMode) || "DD".equals(ioMode)) {
				// The literal container numbers "EMPTY1" and "EMPTY2" go to the empty outbound DAO
				// call. Every other outbound container goes to doTruckInForOutBound. The parameter
				// string is built the same way in both cases.
				if("EMPTY1".equals(contNo) || "EMPTY2".equals(contNo)) {
					errorMessage2 = truckInOutDao.doTruckInForMtyOutBound(setTruckInForOutBoundParam(regoNo, contNo, clocation, ioMode, hmPreadvice, userId, equip , "READ", algorYardPlanParamDomain));				
				} else {
					errorMessage2 = truckInOutDao.doTruckInForOutBound(setTruckInForOutBoundParam(regoNo, contNo, clocation, ioMode, hmPreadvice, userId, equip , "READ", algorYardPlanParamDomain));
				}				
				if("OK".equals(errorMessage2)) {
					validateSucceedContainerCount += 1;
				} else {
					validateMessage = errorMessage2;
				}
			}
		}
		
		// when all of the pre-advice validates truck in is succeed
		if(containerList.size() == validateSucceedContainerCount) {
			String errorMessage3 = null;
			String errorMessage4 = null;
			HashMap<String, String> hmPreadvice1 = new HashMap<String, String>();
			// A fresh first-location tracker, so the processing pass shares the location it
			// allocates itself rather than the one from the validation pass.
			String foreContLocation1 = null;
			AlgorYardPlanParamDomain algorYardPlanParamDomain1 = new AlgorYardPlanParamDomain();
			int containerListSize1 = containerList.size();
			
			// doTruckIn process
			for(int j = 0; j < containerListSize1; j++) {
				hmPreadvice1 = (HashMap) containerList.get(j);
				String contNo = hmPreadvice1.get("etgPreContno");
				String regoNo = hmPreadvice1.get("etgPreRegono");
				String ioMode = hmPreadvice1.get("etgPreIomode");
				algorYardPlanParamDomain1 = getAllocate(hmPreadvice1, containerListSize1, foreContLocation1);
				String clocation = algorYardPlanParamDomain1.getRetYardLocation();
				String equip = algorYardPlanParamDomain1.getRetYardMachineNo();
				// If one more container is coupled, the second container's location is same with the first container's
				if(foreContLocation1 == null) {
					foreContLocation1 = clocation;
				}
				// The size comes from the ISO code and decides which tally a successful row adds
				// to. For example, size "20" on an "O" row adds 1 to out20.
				String size = containerUtilService.getSizeFromISO(hmPreadvice1.get("etgPreIso"));
				if("I".equals(ioMode) || "DL".equals(ioMode)) {
					// The same parameter layout as in validation, with the mode set to "PROCESS".
					// A non-"OK" reply goes to processedMessage and that row is left out of the
					// tallies.
					errorMessage3 = truckInOutDao.doTruckInForInBound(setTruckInForInBoundParam(regoNo, contNo, clocation, ioMode, hmPreadvice1, userId, equip, "PROCESS", algorYardPlanParamDomain1));
					if("OK".equals(errorMessage3)) {
						processedSucceedContainerCount += 1;
						if("20".equals(size)) {
							in20 += 1;
						} else {
							in40 += 1;
						}
					} else {
						processedMessage = errorMessage3;
					}
				} else if ("O".equals(ioMode) || "DD".equals(ioMode)) {
					if("EMPTY1".equals(contNo) || "EMPTY2".equals(contNo)) {
						errorMessage4 = truckInOutDao.doTruckInForMtyOutBound(setTruckInForOutBoundParam(regoNo, contNo, clocation, ioMode, hmPreadvice1, userId, equip, "PROCESS", algorYardPlanParamDomain1));			
					} else {
						errorMessage4 = truckInOutDao.doTruckInForOutBound(setTruckInForOutBoundParam(regoNo, contNo, clocation, ioMode, hmPreadvice1, userId, equip, "PROCESS", algorYardPlanParamDomain1));
					}
					if("OK".equals(errorMessage4)) {
						processedSucceedContainerCount += 1;
						if("20".equals(size)) {
							out20 += 1;
						} else {
							out40 += 1;
						}
					} else {
						processedMessage = errorMessage4;
					}
				}
			}
			
			// if truck in is succeed, collect the gate summary
			if(processedSucceedContainerCount == containerList.size()) {
				resultMessage = String.valueOf(processedSucceedContainerCount);
				HashMap gateCombineMap = new HashMap();
				String date = Integer.toString(DateTimeUtil.getDay());
				// The time is zero-padded to six digits, so 93005 becomes "093005". The gate
				// summary map is built from the date, this time, the truck number and the four
				// tallies.
				String time = String.format("%06d", (DateTimeUtil.getTime()));
				gateCombineMap.put("date", date);
				gateCombineMap.put("time", time);
				gateCombineMap.put("regoNo", truckNo);
				gateCombineMap.put("in20", in20);
				gateCombineMap.put("in40", in40);
				gateCombineMap.put("out20", out20);
				gateCombineMap.put("out40", out40);
				eirMap.put("errMsg","OK");
			} else {
				eirMap.put("errMsg", processedMessage);
			}
		} else {
			// Validation failed for at least one row. errMsg is the last validation message and
			// may be null if the only uncounted rows had an unmatched mode.
			eirMap.put("errMsg", validateMessage);
		}
		return eirMap;
	}
	
	/**
	 * Get allocate
	 */
	public AlgorYardPlanParamDomain getAllocate(HashMap<String, String> preAdviceMap, int inboundContCount, String foreContLocation) {
		// Builds the yard plan request in one of three ways. Mode "I" uses the pre-advice itself.
		// "EMPTY1"/"EMPTY2" rows go through getMtyAllocate. Every other row, including "DL", "O"
		// and "DD", uses the inventory record of the named container. The request is then passed
		// to the allocator, whose returned domain is what callers read.
		boolean isError = false;
		String errorMsg = null;
		AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
		ColdltDomain coldltDomain = new ColdltDomain();
		OthrBondDomain othrBondDomain = new OthrBondDomain();
		InventoryDomain inventoryDomain = new InventoryDomain();
		InventoryDomain destInventoryDomain = new InventoryDomain();
		HarzarPreAdviceDomain hazarPreadviceDomain = new HarzarPreAdviceDomain();
		EmptyContOutDomain emptyContOutDomain = new EmptyContOutDomain();
		
		String contNo = preAdviceMap.get("etgPreContno");
		String vessel = preAdviceMap.get("etgPreVessel");
		String voyage = preAdviceMap.get("etgPreVoyage");
		
		// Only "I" is tested here. "DL" rows take the else branch and look up the container in
		// inventory.
		if("I".equals(preAdviceMap.get("etgPreIomode"))) {
			// get coldlet for direct loading
			ArrayList coldltDomainList = automaticGateDao.getColdltNew(contNo, vessel, voyage);
			// First looks up the record by container, vessel and voyage, then falls back to the
			// container number alone. When both lookups return nothing, the newly constructed
			// ColdltDomain is kept and its directload value decides the location.
			if (coldltDomainList.size() > 0) {
				coldltDomain = (ColdltDomain) coldltDomainList.get(0);
			} else {
				coldltDomainList = automaticGateDao.getColdlt(contNo);
				if (coldltDomainList.size() > 0) {
					coldltDomain = (ColdltDomain) coldltDomainList.get(0);
				}
			}
			
			// A directload flag of "Y" sets the location to the fixed value "IN". Otherwise the
			// location written in the pre-advice is passed on to the allocator.
			if("Y".equals(NullChecker.fixNullString(coldltDomain.getDirectload()))) {
				yardPlanDomain.setRetYardLocation("IN");
			} else {
				yardPlanDomain.setRetYardLocation(preAdviceMap.get("etgPreLocation"));
			}
			yardPlanDomain.setJobType("GI");
			yardPlanDomain.setContClass(preAdviceMap.get("etgPreClass"));
			yardPlanDomain.setIsoCode(preAdviceMap.get("etgPreIso"));
			yardPlanDomain.setContType(preAdviceMap.get("etgPreConttype"));			
			yardPlanDomain.setSpecialType(preAdviceMap.get("etgPreSpecialtype"));
			yardPlanDomain.setImdg(preAdviceMap.get("etgPreImdg"));			
			yardPlanDomain.setOperator(preAdviceMap.get("etgPreOperator"));
			yardPlanDomain.setWeight(preAdviceMap.get("etgPreWeight"));
			yardPlanDomain.setCommodity(preAdviceMap.get("etgPreCommodity"));
			yardPlanDomain.setStatusFm(preAdviceMap.get("etgPreStatus"));
			String size = containerUtilService.getSizeFromISO(preAdviceMap.get("etgPreIso"));
			String specialType = containerUtilService.getSpecialType(preAdviceMap.get("etgPreConttype"), preAdviceMap.get("etgPreOvervalue"), preAdviceMap.get("etgPreStatus"));		
			yardPlanDomain.setOutVessel(preAdviceMap.get("etgPreVessel"));
			yardPlanDomain.setOutVoyage(preAdviceMap.get("etgPreVoyage"));
			yardPlanDomain.setPod(preAdviceMap.get("etgPreDischport"));
			yardPlanDomain.setBookingNo(preAdviceMap.get("etgPreBookingno"));
			yardPlanDomain.setBillNo(preAdviceMap.get("etgPreBillno"));
			// Fixed request values for inbound containers: reefer door direction "F", damage "N",
			// fore/after "F" and a count of 1. The caller's first-container location is sent as
			// the first plan location.
			yardPlanDomain.setReeferDoorDirection("F");		
			yardPlanDomain.setBondArea(BOND_AREA);
			yardPlanDomain.setDamage("N");
			yardPlanDomain.setTruckNo(preAdviceMap.get("etgPreRegono"));
			yardPlanDomain.setContainerNo(preAdviceMap.get("etgPreContno"));
			yardPlanDomain.setForeAfter("F");
			yardPlanDomain.setContCount(1);
			yardPlanDomain.setFirstPlanLocation(foreContLocation);
		} else {
			if("EMPTY1".equals(preAdviceMap.get("etgPreContno")) || "EMPTY2".equals(preAdviceMap.get("etgPreContno"))) {
				try {				
					// get Empty booking seq after check operator, etc ...
					emptyContOutDomain = getMtyAllocate(preAdviceMap);
					// If getMtyAllocate left the container number as "EMPTY1"/"EMPTY2", no
					// specific container was picked. In that case the request is filled from the
					// pre-advice, and the location comes from the empty-out result.
					if("EMPTY1".equals(emptyContOutDomain.getContNo()) || "EMPTY2".equals(emptyContOutDomain.getContNo())) {
						yardPlanDomain.setJobType("GO");
						yardPlanDomain.setContainerNo(preAdviceMap.get("etgPreContno"));					
						yardPlanDomain.setRetYardLocation(emptyContOutDomain.getLocation());					
						yardPlanDomain.setIsoCode(preAdviceMap.get("etgPreIso"));
						yardPlanDomain.setContType(preAdviceMap.get("etgPreConttype"));			
						yardPlanDomain.setSpecialType(preAdviceMap.get("etgPreSpecialtype"));
						yardPlanDomain.setContClass(preAdviceMap.get("etgPreClass"));
						String size = containerUtilService.getSizeFromISO(preAdviceMap.get("etgPreIso"));
						yardPlanDomain.setCommodity(preAdviceMap.get("etgPreCommodity"));
						yardPlanDomain.setStatusFm(preAdviceMap.get("etgPreStatus"));
						yardPlanDomain.setImdg(preAdviceMap.get("etgPreImdg"));
						yardPlanDomain.setOperator(preAdviceMap.get("etgPreOperator"));
						yardPlanDomain.setOutVessel(preAdviceMap.get("etgPreVessel"));
						yardPlanDomain.setOutVoyage(preAdviceMap.get("etgPreVoyage"));
						yardPlanDomain.setPod(preAdviceMap.get("etgPreDischport"));
						yardPlanDomain.setBookingNo(preAdviceMap.get("etgPreBookingno"));			
						yardPlanDomain.setBondArea(BOND_AREA);
						yardPlanDomain.setTruckNo(preAdviceMap.get("etgPreRegono"));
						yardPlanDomain.setRetYardLocation(emptyContOutDomain.getLocation());
					} else {
						// A specific container was picked. Its first inventory row supplies the
						// fields, and get(0) requires the lookup to return at least one row. The
						// location is that container's current clocation.
						inventoryDomain = automaticGateDao.getInventory(emptyContOutDomain.getContNo()).get(0);
						yardPlanDomain.setJobType("GO");
						yardPlanDomain.setContClass(inventoryDomain.getContClass());
						yardPlanDomain.setIsoCode(inventoryDomain.getIso());
						yardPlanDomain.setContType(inventoryDomain.getConttype());
						yardPlanDomain.setSpecialType(inventoryDomain.getSpecialType());				
						String size = containerUtilService.getSizeFromISO(preAdviceMap.get("etgPreIso"));				
						// The over-dimension flag is set whenever overValue is anything other than
						// exactly "", so a null overValue also sets "Y".
						if(!"".equals(inventoryDomain.getOverValue())) {
							yardPlanDomain.setOverDim("Y");
						}
						yardPlanDomain.setCommodity(inventoryDomain.getCommodity());
						yardPlanDomain.setStatusFm(inventoryDomain.getStatus());
						yardPlanDomain.setImdg(inventoryDomain.getImdg());				
						yardPlanDomain.setOperator(inventoryDomain.getOperator());
						// When eweight is exactly "", the cllweight value is used instead. A null
						// eweight is passed through as it is.
						if("".equals(inventoryDomain.getEweight())) {
							yardPlanDomain.setWeight(inventoryDomain.getCllweight());
						} else {
							yardPlanDomain.setWeight(inventoryDomain.getEweight());
						}
						yardPlanDomain.setInVessel(inventoryDomain.getInvessel());
						yardPlanDomain.setInVoyage(inventoryDomain.getInvoyage());
						yardPlanDomain.setOutVessel(inventoryDomain.getOutvessel());
						yardPlanDomain.setOutVoyage(inventoryDomain.getOutvoyage());
						yardPlanDomain.setPod(inventoryDomain.getDischport());
						yardPlanDomain.setBookingNo(inventoryDomain.getBookingno());
						yardPlanDomain.setBondArea(BOND_AREA);
						yardPlanDomain.setTruckNo(preAdviceMap.get("etgPreRegono"));
						yardPlanDomain.setRetYardLocation(inventoryDomain.getClocation());
					}
				} catch(Exception e) {
				}
			} else {
				yardPlanDomain.setJobType("GO");
				// get(0) throws IndexOutOfBoundsException when the container has no inventory row.
				// The request's location is the container's current clocation.
				inventoryDomain = automaticGateDao.getInventory(contNo).get(0);
				yardPlanDomain.setContainerNo(contNo);
				yardPlanDomain.setContClass(inventoryDomain.getContClass());
				yardPlanDomain.setIsoCode(inventoryDomain.getIso());
				yardPlanDomain.setContType(inventoryDomain.getConttype());
				yardPlanDomain.setSpecialType(inventoryDomain.getSpecialType());
				String size = containerUtilService.getSizeFromISO(preAdviceMap.get("etgPreIso"));
				if(!"".equals(inventoryDomain.getOverValue())) {
					yardPlanDomain.setOverDim("Y");
				}
				yardPlanDomain.setCommodity(inventoryDomain.getCommodity());
				yardPlanDomain.setStatusFm(inventoryDomain.getStatus());
				yardPlanDomain.setImdg(inventoryDomain.getImdg());
				yardPlanDomain.setOperator(inventoryDomain.getOperator());
				if("".equals(inventoryDomain.getEweight())) {
					yardPlanDomain.setWeight(inventoryDomain.getCllweight());
				} else {
					yardPlanDomain.setWeight(inventoryDomain.getEweight());
				}
				yardPlanDomain.setInVessel(inventoryDomain.getInvessel());
				yardPlanDomain.setInVoyage(inventoryDomain.getInvoyage());
				yardPlanDomain.setOutVessel(inventoryDomain.getOutvessel());
				yardPlanDomain.setOutVoyage(inventoryDomain.getOutvoyage());
				yardPlanDomain.setPod(inventoryDomain.getDischport());
				yardPlanDomain.setBookingNo(inventoryDomain.getBookingno());
				yardPlanDomain.setBondArea(BOND_AREA);
				yardPlanDomain.setTruckNo(preAdviceMap.get("etgPreRegono"));
				yardPlanDomain.setRetYardLocation(inventoryDomain.getClocation());
			}
		}
		// The allocator's returned domain replaces the request. Callers read getRetYardLocation,
		// getRetYardMachineNo and getRetErrorCode from it.
		yardPlanDomain = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlanDomain);
		return yardPlanDomain;
	}
	
	/**
	 * Get allocate from algorithm depend on container no
	 */
	public ArrayList<HashMap<String, String>> getLocationAndMachine(ArrayList containerList) {		
		// Previews the location and machine for each row without calling the truck-in DAO. The
		// result holds one map per row, in input order, with contNo, location, machine and errMsg,
		// plus planContNo for empty rows.
		ArrayList<HashMap<String, String>> locationList = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> locationMap = new HashMap<String, String>();
		HashMap<String, String> preAdviceMap = new HashMap<String, String>();		
		String foreContLocation = null;
		AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
		EmptyContOutDomain emptyContOutDomain = new EmptyContOutDomain();
		MessageDomain msgDomain = new MessageDomain();
		int containerListSize = containerList.size();
		
		for(int i=0; i < containerListSize; i ++) {
			// A new map and a new message domain for each row, so a previous row's error text
			// cannot carry over into this one.
			locationMap = new HashMap<String, String>();
			msgDomain = new MessageDomain();
			preAdviceMap = (HashMap) containerList.get(i);
			String contNo = preAdviceMap.get("etgPreContno");			
			// Empty rows use getMtyAllocate directly rather than getAllocate. If it throws, the
			// stack trace is printed and the row's map is still added with whatever keys were put
			// before the failure.
			if("EMPTY1".equals(contNo) || "EMPTY2".equals(contNo)) {
				try {
					emptyContOutDomain = getMtyAllocate(preAdviceMap);
					locationMap.put("contNo", preAdviceMap.get("etgPreContno"));
					locationMap.put("location", emptyContOutDomain.getLocation());
					locationMap.put("machine", emptyContOutDomain.getMachno());
					locationMap.put("errMsg", emptyContOutDomain.getErrMsg());
					locationMap.put("planContNo", emptyContOutDomain.getPlanContNo());
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				yardPlanDomain = getAllocate(preAdviceMap, containerListSize, foreContLocation);
				locationMap.put("contNo", preAdviceMap.get("etgPreContno"));
				locationMap.put("location", yardPlanDomain.getRetYardLocation());
				locationMap.put("machine", yardPlanDomain.getRetYardMachineNo());	
				
				// An allocator error code is turned into configured message text. With no code,
				// errMsg is the msgContent of the newly constructed MessageDomain.
				if (!"".equals(NullChecker.fixNullString(yardPlanDomain.getRetErrorCode()))) {
					msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain(yardPlanDomain.getRetErrorCode());
				}
				
				locationMap.put("errMsg", msgDomain.getMsgContent());				
			}
			// The first plan location comes from yardPlanDomain after row 0. If row 0 is an empty
			// row, yardPlanDomain is still the initial, never-allocated domain, and its location
			// is the one used.
			if(i == 0) {
				foreContLocation = yardPlanDomain.getRetYardLocation();
			}
			locationList.add(locationMap);
		}
		
		return locationList;
	}
	
	// get avaiable order or allocate for empty container
	public EmptyContOutDomain getMtyAllocate(HashMap<String, String> preAdviceMap) throws Exception {
		// Builds an empty-container request from the row, with contChk "Y" and the size derived
		// from the ISO code. Then it chooses the booking or non-booking order lookup according to
		// the operator's "booking" flag.
		ArrayList<EmptyContOutDomain> emptyDomainList = new ArrayList<EmptyContOutDomain>();
		EmptyContOutDomain emptyContOutDomain = new EmptyContOutDomain();
		
		emptyContOutDomain.setRegoNo(preAdviceMap.get("etgPreRegono"));
		emptyContOutDomain.setContNo(preAdviceMap.get("etgPreContno"));
		emptyContOutDomain.setOperator(preAdviceMap.get("etgPreOperator"));
		emptyContOutDomain.setBookingNo(preAdviceMap.get("etgPreBookingno"));
		emptyContOutDomain.setIso(preAdviceMap.get("etgPreIso"));
		emptyContOutDomain.setContChk("Y");
		emptyContOutDomain.setCommodity(preAdviceMap.get("etgPreCommodity"));
		String size = containerUtilService.getSizeFromISO(preAdviceMap.get("etgPreIso"));
		emptyContOutDomain.setSize(size);
		
		// is operator booking check ?
		HashMap operOutCheckMap = new HashMap();
		// Only the first row of the operator check is read. The lookup must return at least one
		// row, or get(0) throws, and the exception goes to the caller through the throws clause.
		operOutCheckMap = (HashMap) automaticGateDao.getOperOutCheck(preAdviceMap.get("etgPreOperator")).get(0);
		boolean isBookingCheckOper = false;
		if("Y".equals(NullChecker.fixNullString((String)operOutCheckMap.get("booking"))))
			isBookingCheckOper = true;
		
		if(!isBookingCheckOper) {		
			// The non-booking path replaces emptyContOutDomain with the returned domain. The
			// booking path ignores the return value, so the object returned is the one placed in
			// the list, and any result reaches the caller only through changes made to that
			// object.
			emptyContOutDomain = emptyContOutLocService.getEmptyContainerOrderNotBooking(emptyContOutDomain, false);
		} else {
			emptyDomainList.add(emptyContOutDomain);
			emptyContOutLocService.getEmptyContainerOrder(emptyDomainList, false);
		}
		return emptyContOutDomain;
	}

	public String updatePreAdvice(HashMap preAdviceMap) {
		// Re-validates a single edited pre-advice in "READ" mode and writes it through
		// truckInOutDao.updatePreAdvice only when the reply is "OK". Otherwise it returns the DAO
		// message, or null for a mode outside I/DL/O/DD.
		String resultValue = null;
		String validateMessage = null;
		String ioMode = (String) preAdviceMap.get("etgPreIomode");
		String regoNo = (String) preAdviceMap.get("etgPreRegono");
		String contNo = (String) preAdviceMap.get("etgPreContno");
		String userId = (String) preAdviceMap.get("userId");
		AlgorYardPlanParamDomain algorYardPlanParamDomain = new AlgorYardPlanParamDomain();	
		// No allocation is done here. equip stays null, and StringBuilder.append writes it as the
		// text "null". The plan domain is empty, so its seven job fields are built from its unset
		// values. The fixed location "0A-00-00-0" is sent in place of an allocated one.
		String equip = null;
		if("I".equals(ioMode) || "DL".equals(ioMode)) {
			String errorMessage1 = truckInOutDao.doTruckInForInBound(setTruckInForInBoundParam(regoNo, contNo, "0A-00-00-0", ioMode, preAdviceMap, userId, equip, "READ", algorYardPlanParamDomain));
			if("OK".equals(errorMessage1)) {
				validateMessage = "OK";
			} else {
				validateMessage = errorMessage1;
			}
		} else if ("O".equals(ioMode) || "DD".equals(ioMode)) {
			// Unlike doTruckIn, "EMPTY1"/"EMPTY2" rows are not routed to the empty outbound call
			// here. Every "O" or "DD" row uses doTruckInForOutBound.
			String errorMessage2 = truckInOutDao.doTruckInForOutBound(setTruckInForOutBoundParam(regoNo, contNo, "0A-00-00-0", ioMode, preAdviceMap, userId, equip, "READ", algorYardPlanParamDomain));
			if("OK".equals(errorMessage2)) {
				validateMessage = "OK";
			} else {
				validateMessage = errorMessage2;
			}
		}
		
		if("OK".equals(validateMessage)) {
			resultValue = truckInOutDao.updatePreAdvice(preAdviceMap);
		} else {
			resultValue = validateMessage;
		}		
		return resultValue;
	}
	
	public String doCheckDigit(String contNo) {
		
		// The check-digit work is done entirely by ContainerUtilService; its result is returned as
		// it is.
		return containerUtilService.getDigitContainerNoCheck(contNo);
	}
	
	public String make2len(int number) {
		String rtnValue;
		// Left-pads 0 to 9 to two characters: 7 becomes "07", while 12 stays "12". It is used for
		// the bay and row parts of the random location.
		if (number < 10) {
			rtnValue = "0" + String.valueOf(number);
		} else {
			rtnValue = String.valueOf(number);
		}
        return rtnValue;
    }
	
	public HashMap<String, String> getAllocate_random(String contNo, String ioMode) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Calls equals on ioMode, so a null mode throws NullPointerException. Only "I" gets a
		// generated location; every other mode reads the container's current yard location.
		if (ioMode.equals("I")) {
			Random random = new Random();
			// nextInt(n) returns 0 to n-1, so the bay ranges over 1-99, the row over 1-15 and the
			// tier over 1-6. For example, bay 7, row 12, tier 3 gives "2M-07-12-3".
			int bay = random.nextInt(99) + 1;
			int row = random.nextInt(15) + 1;
			int tier = random.nextInt(6) + 1;
			String loc = "2M-" + make2len(bay) + "-" + make2len(row) + "-" + String.valueOf(tier);
			map.put("location", loc);
			// The equipment number is the same fixed "RS301" in both branches.
			map.put("equip", "RS301");
		} else {			
			YardInContainerDomain yardDomain = preAdviceDao.getYardInContainer(contNo);
			String clocation = yardDomain.getCyyContClocation();
			map.put("location", clocation);
			map.put("equip", "RS301");
		}
		return map;
	}
	
	public String doTruckOut(ArrayList containerList, String laneId, String userId) {
		// Same two-pass pattern as doTruckIn: "READ" for every row, then "PROCESS" only when all
		// rows validated. It returns "OK" or the last DAO message. Only "O" and "DD" rows are sent
		// and counted, while both comparisons use the full list size.
		int validateSucceedContainerCount = 0;
		int processedSucceedContainerCount = 0;
		String validateMessage = null;
		String processedMessage = null;
		String resultMessage = null;
		// The timestamp is computed once, as the day followed by the six-digit time, so both
		// passes and every container carry the same value.
		String dateTime = Integer.toString(DateTimeUtil.getDay()) + String.format("%06d", (DateTimeUtil.getTime()));
		HashMap hmPreadvice = new HashMap();
		String errorMessage1 = null;
		String errorMessage2 = null;
		int containerListSize = containerList.size();
		
		for(int i = 0; i < containerListSize; i++) {
			hmPreadvice = (HashMap) containerList.get(i);
			String contNo = (String) hmPreadvice.get("etgPreContno");
			String ioMode = (String) hmPreadvice.get("etgPreIomode");
			if("O".equals(ioMode) || "DD".equals(ioMode)) {
				// The validation call receives the same arguments as the processing call below,
				// differing only in the mode string.
				errorMessage1 = truckInOutDao.doTruckOut(contNo, dateTime, laneId, userId, "READ");
				if("OK".equals(errorMessage1)) {
					validateSucceedContainerCount += 1;
				} else {
					validateMessage = errorMessage1;
				}
			}
		}
		
		if(containerList.size() == validateSucceedContainerCount) {
			String errorMessage3 = null;
			for(int j = 0; j < containerListSize; j++) {
				hmPreadvice = (HashMap) containerList.get(j);
				String contNo = (String) hmPreadvice.get("etgPreContno");
				String ioMode = (String) hmPreadvice.get("etgPreIomode");
				if("O".equals(ioMode) || "DD".equals(ioMode)) {
					errorMessage3 = truckInOutDao.doTruckOut(contNo, dateTime, laneId, userId, "PROCESS");
					if("OK".equals(errorMessage3)) {
						processedSucceedContainerCount += 1;
					} else {
						processedMessage = errorMessage3;
					}
				}
			}
			// A failure part-way through this pass reports only the last processing message. The
			// method makes no further DAO calls for the rows that already succeeded.
			if(processedSucceedContainerCount == containerList.size()) {
				resultMessage = "OK";
			} else {
				resultMessage = processedMessage;
			}
		} else {
			resultMessage = validateMessage;
		}
		return resultMessage;
	}
	
	public HashMap setTruckInForInBoundParam(String regoNo, String contNo, String location, String ioMode, HashMap<String, String> preAdviceMap, String userId, String equip, String mode, AlgorYardPlanParamDomain algorYardPlanParamDomain) {		
		// Packs one inbound row into a single "^"-separated string in a fixed field order and
		// returns it under "vPREADVICE". The mode goes under "vPROCESS", and "resultOutParam"
		// starts as "". The DAO reads the fields by position, so inserting or reordering a field
		// shifts everything after it.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		StringBuilder sb = new StringBuilder();
		// regoNo, ioMode and contNo are appended as they are. A null becomes the text "null", and
		// a value that contains "^" would split into extra fields.
		sb.append(regoNo);
		sb.append("^");
		sb.append(ioMode);
		sb.append("^");
		sb.append(contNo);
		sb.append("^");
		// Each pre-advice field goes through fixNullStringSpace and then trim before it is
		// appended. The field is always written, even when the key is missing from the map.
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreDischport"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreFinalport"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreOriginport"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreOrigincity"))));
		sb.append("^");		
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreIso"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreClass"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreStatus"))));		
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreCommodity"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreConttype"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreSpecialtype"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreOvervalue"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreExptemp"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreImdg"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreWeight"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreOperseal1"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreOperseal2"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreOperseal3"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreCustseal1"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreCustseal2"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreOperator"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreVessel"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreVoyage"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreShipper"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreBookingno"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreDono"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreBillno"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreMrn"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreMsn"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreTrmode"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreSendid"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreRecvid"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreAiw"))));
		sb.append("^");
		// The allocated location sits after etgPreAiw. Like userId and equip further on, it is
		// appended unfiltered.
		sb.append(location);
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreDispatch"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreHandyphone"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPrePreplanloc"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreMtyPlancont"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreMtyBookingseq"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("cycContNestchk"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("cycContNestcont"))));
		sb.append("^");
		// Literal markers "GATE00" and "TRUCKINOUT" are written at fixed positions around the
		// remark and user id.
		sb.append("GATE00");
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreRemark"))));
		sb.append("^");
		sb.append(userId);
		sb.append("^");
		sb.append("TRUCKINOUT");
		sb.append("^");
		sb.append(equip);
		sb.append("^");
		// The allocator's job fields are appended last, in this order: direction, B number, ETW
		// date and time, ETC date and time, second.
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(algorYardPlanParamDomain.getJobDirect())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(algorYardPlanParamDomain.getJobBNumber())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(algorYardPlanParamDomain.getJobEtwDate())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(algorYardPlanParamDomain.getJobEtwTime())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(algorYardPlanParamDomain.getJobEtcDate())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(algorYardPlanParamDomain.getJobEtcTime())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(algorYardPlanParamDomain.getJobSecond())));
		// "resultOutParam" starts as an empty string in the returned map. vPROCESS carries
		// whatever mode the caller passed, "READ" or "PROCESS" in this class.
		paramMap.put("resultOutParam", "");
		paramMap.put("vPREADVICE", sb.toString());
		paramMap.put("vPROCESS", mode);
		return paramMap;
	}
	
	public HashMap setTruckInForOutBoundParam(String regoNo, String contNo, String location, String ioMode, HashMap<String, String> preAdviceMap, String userId, String equip, String mode, AlgorYardPlanParamDomain algorYardPlanParamDomain) {
		// Builds exactly the same field order, fixed literals and map keys as
		// setTruckInForInBoundParam. A layout change made to one of them has to be made in the
		// other as well.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		StringBuilder sb = new StringBuilder();
		// The same raw appends as in the inbound builder: null values become "null", and a "^"
		// inside a value shifts every later field.
		sb.append(regoNo);
		sb.append("^");
		sb.append(ioMode);
		sb.append("^");		
		sb.append(contNo);
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreDischport"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreFinalport"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreOriginport"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreOrigincity"))));
		sb.append("^");		
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreIso"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreClass"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreStatus"))));		
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreCommodity"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreConttype"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreSpecialtype"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreOvervalue"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreExptemp"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreImdg"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreWeight"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreOperseal1"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreOperseal2"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreOperseal3"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreCustseal1"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreCustseal2"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreOperator"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreVessel"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreVoyage"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreShipper"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreBookingno"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreDono"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreBillno"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreMrn"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreMsn"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreTrmode"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreSendid"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreRecvid"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreAiw"))));
		sb.append("^");
		// The location position matches the inbound layout. For empty-container rows it is the
		// location returned through getAllocate.
		sb.append(location);
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreDispatch"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreHandyphone"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPrePreplanloc"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreMtyPlancont"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreMtyBookingseq"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("cycContNestchk"))));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("cycContNestcont"))));
		sb.append("^");
		sb.append("GATE00");
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdviceMap.get("etgPreRemark"))));
		sb.append("^");
		sb.append(userId);
		sb.append("^");
		sb.append("TRUCKINOUT");
		sb.append("^");
		sb.append(equip);
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(algorYardPlanParamDomain.getJobDirect())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(algorYardPlanParamDomain.getJobBNumber())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(algorYardPlanParamDomain.getJobEtwDate())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(algorYardPlanParamDomain.getJobEtwTime())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(algorYardPlanParamDomain.getJobEtcDate())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(algorYardPlanParamDomain.getJobEtcTime())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(algorYardPlanParamDomain.getJobSecond())));
		// The same three keys as the inbound builder, so the two outbound DAO calls read the same
		// map shape.
		paramMap.put("resultOutParam", "");
		paramMap.put("vPREADVICE", sb.toString());
		paramMap.put("vPROCESS", mode);
		return paramMap;
	}
	
	public void deletePreAdvice(ArrayList<PreAdviceDomain> preAdviceDomainList) {
		// Deletes each pre-advice by mode, container and registration inside one programmatic
		// transaction. Any exception rolls back every delete in the loop and returns without
		// rethrowing, so the caller cannot tell a rollback from success.
		int preAdviceDomainListSize = preAdviceDomainList.size();
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // The name only labels the transaction. PROPAGATION_REQUIRED joins a transaction that is
        // already active on the thread and starts a new one otherwise.
        def.setName("transactionManager");
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
 
        // getTransaction is called before the try block, so a failure to open the transaction
        // propagates to the caller and no delete runs.
        TransactionStatus tranStatus = txManager.getTransaction(def);
        
		try {
			for(int i=0; i< preAdviceDomainListSize ; i++) {
				preAdviceDomain = preAdviceDomainList.get(i);
				automaticGateDao.deletePreAdvice(preAdviceDomain.getEtgPreIomode(), preAdviceDomain.getEtgPreContno(), preAdviceDomain.getEtgPreRegono());
			}
		} catch (Exception e){
			// The rollback covers all deletes made so far in the loop, not only the one that
			// failed.
			txManager.rollback(tranStatus);
			return;
		}
		// The commit is reached only after every row has been deleted without an exception.
		txManager.commit(tranStatus);	
	}
}
