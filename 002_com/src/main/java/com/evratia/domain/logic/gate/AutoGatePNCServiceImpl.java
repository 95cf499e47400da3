/*
 * Runs trucks through an automated container gate. It handles gate-in for trucks that deliver or
 * collect containers, gate-out for trucks leaving with containers, and the yard-allocation helpers
 * these need. The entry methods reject an empty pre-advice list and pass the rest to doTruckIn.
 * doTruckIn checks the truck, then runs each pre-advice through vaildateTruckInForInbound,
 * vaildateTruckInForOutbound or validationForCombineEmpty with isSave false. Only when every
 * container passes does it repeat them with isSave true, which writes container master, history,
 * job order and pre-advice changes. doTruckOut follows the same check-then-save shape with
 * vaildateTruckOut. All collaborators are injected through setters and shared across calls, and
 * error codes become texts through ConfigurationFileImpl message lookups.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.container.ContainerUtilService;
import com.evratia.domain.property.MessageDomain;
import com.evratia.rmi.dao.tlc.JobOrderListDao;
import com.evratia.rmi.domain.logic.tlc.JobOrderListService;
import com.evratia.rmi.domain.logic.yard.AlgorPrePlanLocationService;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.util.DateTimeUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.GateLaneLogDomain;
import com.evratia.domain.gate.NestDomain;
import com.evratia.util.NullChecker;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.gate.ColdltDomain;
import com.evratia.domain.gate.ContainerDomain;
import com.evratia.domain.gate.CycDatachangeDomain;
import com.evratia.domain.gate.CyhMasterDomain;
import com.evratia.domain.gate.EdiStatusDomain;
import com.evratia.domain.gate.GateValidationDomain;
import com.evratia.domain.gate.HarzarPreAdviceDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.IsoCodeDomain;
import com.evratia.domain.gate.OthrBondDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import org.springframework.dao.DataAccessException;
import com.evratia.domain.gate.CycDamageDomain;
import com.evratia.domain.gate.EmptyContOutDomain;
import com.evratia.domain.gate.InventoryDomain;
import com.evratia.domain.reefer.ReeferMasterDomain;
import com.evratia.domain.hazardous.DGMasterDomain;
import com.evratia.util.StringHandler;
import com.evratia.domain.gate.GateDomain;
import com.evratia.domain.gate.GateOutContDomain;
import java.io.UnsupportedEncodingException;
import java.util.Comparator;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import com.evratia.domain.gate.VisitNoDomain;

public class AutoGatePNCServiceImpl implements AutoGatePNCService {
	//Dao 전용 Field Start
	private AutomaticGateDao automaticGateDao;
	private ContainerUtilService containerUtilService;
	/**
	 * Chooses which empty containers satisfy empty-pickup pre-advices; getEmptyContainerOrder
	 * fills the passed EmptyContOutDomain objects in place, and is called with isSave false to
	 * check and true to commit.
	 */
	private EmptyContOutLocService emptyContOutLocService;
	//Yard 로직 Service
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
	private AlgorPrePlanLocationService algorPrePlanLocationService;
	/**
	 * Used only by doAllocate, which opens a transaction on it and rolls that transaction back on
	 * every path.
	 */
	private DataSourceTransactionManager txManager;
	private JobOrderListDao jobOrderListDao;
	private JobOrderListService jobOrderListService;
	private GateValidationAboutOnDockService gateValidationAboutOnDockService;
	/**
	 * Shared gate rules: volume check, inbound swap/validate, history, job order and fore/after
	 * helpers used by the truck-in paths.
	 */
	private CommonGatePNCBusinessService commonGatePNCBusinessService;
	/**
	 * Location format conversion, mission type, validation error reading, revalidation slip data
	 * and visit/mission creation.
	 */
	private GateAdminService gateAdminService;
	private GateAdminDao gateAdminDao;
	private ContainerMasterDao containerMasterDao;
	/**
	 * Not read directly; the methods below call the static ConfigurationFileImpl.getInstance() for
	 * message lookups, except the three entry methods that go through this field.
	 */
	private ConfigurationFileImpl configurationFileImpl;
	private CommonGateBusinessService commonGateBusinessService;
	private AutoGateEirService autoGateEirService;
	//Dao 전용 Field End
	
	
	
	public void setAutomaticGateDao(AutomaticGateDao automaticGateDao) {
		this.automaticGateDao = automaticGateDao;
	}
	
	public void setContainerMasterDao(ContainerMasterDao containerMasterDao) {
		this.containerMasterDao = containerMasterDao;
	}
	public void setContainerUtilService(ContainerUtilService containerUtilService) {
		this.containerUtilService = containerUtilService;
	}

	public void setEmptyContOutLocService(EmptyContOutLocService emptyContOutLocService) {
		this.emptyContOutLocService = emptyContOutLocService;
	}
	
	public void setAlgorYardPlanAllocatorService(AlgorYardPlanAllocatorService algorYardPlanAllocatorService) {
		this.algorYardPlanAllocatorService = algorYardPlanAllocatorService;
	}
	
	public void setConfigurationFileImpl(ConfigurationFileImpl configurationFileImpl) {
		this.configurationFileImpl = configurationFileImpl;
	}
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	public void setJobOrderListDao(JobOrderListDao jobOrderListDao) {
		this.jobOrderListDao = jobOrderListDao;
	}
	
	public void setJobOrderListService(JobOrderListService jobOrderListService) {
		this.jobOrderListService = jobOrderListService;
	}
	
	public void setGateValidationAboutOnDockService(GateValidationAboutOnDockService gateValidationAboutOnDockService) {
		this.gateValidationAboutOnDockService = gateValidationAboutOnDockService;
	}
	
	public void setCommonGateBusinessService(CommonGateBusinessService commonGateBusinessService) {
		this.commonGateBusinessService = commonGateBusinessService;
	}
	
	public void setCommonGatePNCBusinessService(CommonGatePNCBusinessService commonGatePNCBusinessService) {
		this.commonGatePNCBusinessService = commonGatePNCBusinessService;
	}
	public void setGateAdminService(GateAdminService gateAdminService) {
		this.gateAdminService = gateAdminService;
	}
	
	public void setGateAdminDao(GateAdminDao gateAdminDao) {
		this.gateAdminDao = gateAdminDao;
	}
	
	public void setAutoGateEirService(AutoGateEirService autoGateEirService) {
		this.autoGateEirService = autoGateEirService;
	}
	/**
	 * Set the AlgorPrePlanLocationService that is used for pre-planning container locations.
	 */
	public void setAlgorPrePlanLocationService(AlgorPrePlanLocationService algorPrePlanLocationService) {
		this.algorPrePlanLocationService = algorPrePlanLocationService;
	}
	
	/**
	 * Writes one temporary location log row keyed by the given number, count, container, location
	 * and machine, stamped with the current day and time.
	 */
	public void locationLog(String tmpno, int cnt, String cont, String loc, String amg) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		String date = Integer.toString(DateTimeUtil.getDay());
		// Pads the time to six digits so it always has the HHMMSS width, e.g. 91505 becomes
		// "091505".
		String time = String.format("%06d", DateTimeUtil.getTime());
		
		String cntStr = Integer.toString(cnt);
		
		
		paramMap.put("tmpno", tmpno);
		paramMap.put("cnt", cntStr);
		paramMap.put("loc", loc);
		paramMap.put("amg", amg);
		paramMap.put("cont", cont);
		paramMap.put("tdate", date);
		paramMap.put("ttime", time);
		// The map keys must match the parameter names the insertLocationLogTemp statement expects.
		gateAdminDao.insertLocationLogTemp(paramMap);
	}
	
	/**
	 * 자동화 게이트 인 로직
	 */
	public SlipDomain autoGateTruckIn(Hashtable paramMap) {
		// Truck-in for the automatic lane: the table must carry regoNo, userId and laneId, and the
		// pre-advices are loaded here instead of being passed in.
		SlipDomain slipDomain = new SlipDomain();
		MessageDomain messageDomain = new MessageDomain();
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
		
		ArrayList<PreAdviceDomain> preAdviceDomainList = new ArrayList<PreAdviceDomain>();
		HashMap optionMap = new HashMap(); 
		boolean manualMsnAdd = false;
		
		// Loads every pre-advice row recorded for the truck's registration number; this list
		// decides both which containers are processed and the registration used for the slip.
		preAdviceDomainList = automaticGateDao.selectPreAdviceAndXrayOutCont((String)paramMap.get("regoNo"));
		
		// An empty list stops here with EAG501; autoGateMessageConvert then replaces the
		// description, and because EAG501 is not one of messageConvertor's listed codes the slip
		// ends up with the EAG900 message text.
		if(preAdviceDomainList.size() == 0) { // pre advice list size가 0 의 전제는 preAdviceDomainList 가 객체가 없거나 수량이 0
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = configurationFileImpl.getInstance().getMessageDomain("EAG501"); // 추출한 수량이 0일 경우
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG501");
			autoGateMessageConvert(slipDomain);
		
			return slipDomain;
		}
		// If doTruckIn throws, the stack trace is printed and the blank SlipDomain built above is
		// returned with the error flag set.
		try{
			// The option map is empty and the EIR domain blank, so doTruckIn skips the OCR
			// cross-check, treats the call as non-revalidation and has no visit number.
			slipDomain = doTruckIn(preAdviceDomainList, optionMap, (String)paramMap.get("userId"), (String)paramMap.get("laneId"), manualMsnAdd, autoGateEirDomain);
		}catch(Exception e){
			e.printStackTrace();
			slipDomain.setBoolError(true);
		}
		return slipDomain;
	}
	
	public SlipDomain manualGateTruckIn(ArrayList preAdviceDomainList, HashMap optionMap, String userId, String laneId) {
		// Same flow as autoGateTruckIn, but the caller supplies the pre-advices and the option
		// map, so OCR numbers in inCont1/inCont2 or the revalidation marker can reach doTruckIn.
		SlipDomain slipDomain = new SlipDomain();
		MessageDomain messageDomain = new MessageDomain();
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
		
		boolean manualMsnAdd = false;
		
		int preAdviceListSize = preAdviceDomainList.size();
		
		// Unlike autoGateTruckIn, the EAG501 description is left as the raw message content and
		// not converted to a display message.
		if(preAdviceListSize == 0) { // pre advice list size가 0 의 전제는 preAdviceDomainList 가 객체가 없거나 수량이 0
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = configurationFileImpl.getInstance().getMessageDomain("EAG501"); // 추출한 수량이 0일 경우
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG501");
		
			return slipDomain;
		}
		try{
			// On an exception the slip created above is returned with only the error flag set, so
			// it carries no registration, lane or EIR list.
			slipDomain = doTruckIn(preAdviceDomainList, optionMap, userId, laneId, manualMsnAdd, autoGateEirDomain);
		}catch(Exception e){
			e.printStackTrace();
			slipDomain.setBoolError(true);
		}
		return slipDomain;
	}
	
	public SlipDomain manualGateAllocate(ArrayList<PreAdviceDomain> preAdviceDomainList, HashMap optionMap, String userId, String laneId) {
		// Same body as manualGateTruckIn with a typed pre-advice list; both end in the full
		// doTruckIn, so allocation here also saves when every container passes.
		SlipDomain slipDomain = new SlipDomain();
		MessageDomain messageDomain = new MessageDomain();
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
		
		boolean manualMsnAdd = false;
		
		int preAdviceListSize = preAdviceDomainList.size();
		
		if(preAdviceListSize == 0) { // pre advice list size가 0 의 전제는 preAdviceDomainList 가 객체가 없거나 수량이 0
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = configurationFileImpl.getInstance().getMessageDomain("EAG501"); // 추출한 수량이 0일 경우
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG501");
		
			return slipDomain;
		}
		// Exceptions are printed, and the empty slip is returned with the error flag set.
		try{
			slipDomain = doTruckIn(preAdviceDomainList, optionMap, userId, laneId, manualMsnAdd, autoGateEirDomain);
		}catch(Exception e){
			e.printStackTrace();
			slipDomain.setBoolError(true);
		}
		return slipDomain;
	}

	/**
	 * Two-pass gate-in for one truck. Truck-level checks (OCR match, unfinished visit, truck hold,
	 * RFID registration, volume) collect errors in the slip's rego error list and, if any fail,
	 * stop before any container is validated. Otherwise each pre-advice is checked with isSave
	 * false; if all pass and the visit has no kiosk tag, the same list is processed again with
	 * isSave true and nest, lane log and gate combine rows are written. The slip's EIR list is the
	 * per-container outcome either way.
	 */
	@Override
	public SlipDomain doTruckIn(ArrayList<PreAdviceDomain> preAdviceDomainList, HashMap optionMap, String userId, String laneId, boolean manualMsnAdd,
			AutoGateEirDomain autoGateEirDomain) throws Exception {

		GateInspectionDomain gateInspectionDomain = new GateInspectionDomain();
		GateLaneLogDomain gateLaneLogDomain = new GateLaneLogDomain();
		MessageDomain messageDomain = new MessageDomain();

		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		PreAdviceDomain emptyPad = new PreAdviceDomain();

		SlipDomain slipDomain = new SlipDomain();
		EirDomain eirDomain = new EirDomain();

		ArrayList<EirDomain> succeedEirList = new ArrayList<EirDomain>();
		ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
		ArrayList<EirDomain> neweirList = new ArrayList<EirDomain>();
		ArrayList<EirDomain> outEirList = new ArrayList<EirDomain>();
		ArrayList<EirDomain> emptyEirList = new ArrayList<EirDomain>();

		ArrayList<NestDomain> nestDomainList = new ArrayList<NestDomain>();

		ArrayList<ErrorSaveDomain> regoErrorSaveList = new ArrayList<ErrorSaveDomain>();

		ArrayList<PreAdviceDomain> emptyPadList = new ArrayList<PreAdviceDomain>();

		String date = Integer.toString(DateTimeUtil.getDay());
		// Passed with today's date as the two date arguments of the unfinished-visit check further
		// down.
		String date15 = Integer.toString(DateTimeUtil.getDay(-15));
		String time = String.format("%06d", DateTimeUtil.getTime());

		// Entry methods that build a fresh AutoGateEirDomain leave this empty, which disables the
		// kiosk-tag lookup and the revalidation mission calls in the validators.
		String visitNo = NullChecker.fixNullString(autoGateEirDomain.getVisitNo());

		int successCount = 0;
		int saveSuccessCount = 0;
		int in20 = 0, in40 = 0, out20 = 0, out40 = 0;

		String ocrIso = "", ocrIso1 = "", ocrIso2 = "";

		// "NONE" marks an empty OCR slot; the slot values and the U-turn values below keep it
		// unless an OCR number or thru container is found.
		String ocrContNo1 = "NONE";
		String ocrContNo2 = "NONE";
		String thruCont1 = "NONE";
		String thruCont2 = "NONE";

		boolean thruYN1 = false;
		boolean thruYN2 = false;

		int ocrContCnt = 0;

		// The first pre-advice supplies the registration number for the whole truck; callers
		// guarantee the list is non-empty, otherwise get(0) throws.
		preAdviceDomain = preAdviceDomainList.get(0);

		String regoNo = preAdviceDomain.getEtgPreRegono();
		slipDomain.setRegoNo(regoNo);

		slipDomain.setDateTime(date + time);
		// Falls back to the lane stored in the EIR domain when the caller passes "" or "NONE".
		if ("".equals(laneId) || "NONE".equals(laneId)) {
			slipDomain.setLaneId(autoGateEirDomain.getLandId());
		} else {
			slipDomain.setLaneId(laneId);
		}

		if (optionMap.size() > 0) {
			if (optionMap.get("inCont1") != null) {
				ocrContNo1 = optionMap.get("inCont1").toString();
			}

			if (optionMap.get("inCont2") != null) {
				ocrContNo2 = optionMap.get("inCont2").toString();
			}
		}

		boolean revalidTag = false;

		// Revalidation is signalled by an option map with exactly one entry, inCont1 equal to
		// "REVAILD" as spelled here; it relaxes the in-yard and unfinished-visit checks and
		// enables mission updates on save.
		if (optionMap.size() == 1 && "REVAILD".equals(optionMap.get("inCont1"))) {
			revalidTag = true;

		}

		// OCR Error
		if (optionMap.size() > 0 && ("NONE".equals(ocrContNo1) == false || "NONE".equals(ocrContNo2) == false)) {

			// The OCR cross-check is skipped in revalidation mode, because inCont1 then holds the
			// marker and not a container number.
			if (!"REVAILD".equals(ocrContNo1)) {

				String preContNo = null;

				boolean findOK1 = false;
				boolean findOK2 = false;

				int adviceCnt = preAdviceDomainList.size();

				// Slot 1 passes if the read number equals any inbound ("I") pre-advice container,
				// or if the lane flagged the slot as thru ("Y"); outbound pre-advices are never
				// matched.
				if ("NONE".equals(ocrContNo1) == false) {
					if ("Y".equals(autoGateEirDomain.getThru1()))
						thruYN1 = true;
					else
						thruYN1 = false;

					for (int i = 0; i < adviceCnt; i++) {
						preAdviceDomain = preAdviceDomainList.get(i);

						if ("I".equals(preAdviceDomain.getEtgPreIomode())) {
							preContNo = preAdviceDomain.getEtgPreContno();

							// Assumes every inbound pre-advice has a container number; a null one
							// would throw here.
							if (preContNo.equals(ocrContNo1)) {
								findOK1 = true;
							}
						}
					}
				}

				// Slot 2 uses the same rule with thru2, e.g. OCR "X2" with no inbound pre-advice
				// "X2" and thru2 not "Y" fails.
				if ("NONE".equals(ocrContNo2) == false) {
					if ("Y".equals(autoGateEirDomain.getThru2()))
						thruYN2 = true;
					else
						thruYN2 = false;

					for (int j = 0; j < adviceCnt; j++) {
						preAdviceDomain = preAdviceDomainList.get(j);

						if ("I".equals(preAdviceDomain.getEtgPreIomode())) {
							preContNo = preAdviceDomain.getEtgPreContno();

							if (preContNo.equals(ocrContNo2)) {
								findOK2 = true;
							}
						}
					}
				}

				// A failing slot adds EAG080 as a rego error; processing continues so later truck
				// checks can add more errors to the same list and counter.
				if (("NONE".equals(ocrContNo1) == false && findOK1 == false && thruYN1 == false)
						|| ("NONE".equals(ocrContNo2) == false && findOK2 == false && thruYN2 == false)) {
					slipDomain.setBoolError(Boolean.TRUE);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG080");
					slipDomain.setErrorCode("EAG080");
					regoErrorSaveList.add(inputErrorSaveDomain("EAG080", messageDomain
							.getMsgContent()));
					slipDomain.setRegoErrorSaveList(regoErrorSaveList);
					slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
				}
			}
		}

		String checkTruckHold = "";
		// An unfinished visit for the truck in the date window adds EAG603, unless manualMsnAdd is
		// set; in revalidation mode the check is repeated with the in date-time of visitNo, and
		// only an open visit under that check still fails.
		if (gateAdminDao.checkVisitNotCompleteInYard(regoNo, date, date15, "")) {
			if (!manualMsnAdd) {
				if (revalidTag == true) {

					String inDateTime = NullChecker.fixNullString(gateAdminDao.selectVisitInDateTime(visitNo));

					if (gateAdminDao.checkVisitNotCompleteInYard(regoNo, date, date15, inDateTime)) {
						slipDomain.setBoolError(Boolean.TRUE);
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG603");
						slipDomain.setErrorCode("EAG603");
						regoErrorSaveList.add(inputErrorSaveDomain("EAG603", messageDomain.getMsgContent()));
						slipDomain.setRegoErrorSaveList(regoErrorSaveList);
						slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
					}
				} else {

					slipDomain.setBoolError(Boolean.TRUE);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG603");
					slipDomain.setErrorCode("EAG603");
					regoErrorSaveList.add(inputErrorSaveDomain("EAG603", messageDomain.getMsgContent()));
					slipDomain.setRegoErrorSaveList(regoErrorSaveList);
					slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
				}
			}
		}

		// Any non-empty hold value for the registration blocks the truck with EAG602.
		checkTruckHold = NullChecker.fixNullString(gateAdminDao.selectTruckHoldCheck(regoNo));
		if (!"".equals(checkTruckHold)) {
			slipDomain.setBoolError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG602");
			slipDomain.setErrorCode("EAG602");
			regoErrorSaveList.add(inputErrorSaveDomain("EAG602", messageDomain.getMsgContent()));
			slipDomain.setRegoErrorSaveList(regoErrorSaveList);
			slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
		}

		String isRFIDCheck = "";
		// An empty RFID registration result for the truck adds EAG606.
		isRFIDCheck = NullChecker.fixNullString(gateAdminDao.selectRFIDRegister(regoNo));
		if ("".equals(isRFIDCheck)) {
			slipDomain.setBoolError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG606");
			slipDomain.setErrorCode("EAG606");
			regoErrorSaveList.add(inputErrorSaveDomain("EAG606", messageDomain.getMsgContent()));
			slipDomain.setRegoErrorSaveList(regoErrorSaveList);
			slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
		}

		String countProcessableCheck = "";
		Integer inboundTotalCount = 0;

		HashMap countProcessableCheckMap = new HashMap();
		// The returned map must hold "returnValue" ("OK" when the truck's containers can be taken)
		// and "inboundTotalCount", which is later handed to each inbound validation.
		countProcessableCheckMap = commonGatePNCBusinessService.isContProcessableVolume(preAdviceDomainList);
		countProcessableCheck = (String) countProcessableCheckMap.get("returnValue");
		inboundTotalCount = (Integer) countProcessableCheckMap.get("inboundTotalCount");

		// EAG604 is added to the rego error list but not set as the slip's error code, so the slip
		// keeps the code of any earlier failed check.
		if (!("OK".equals(countProcessableCheck))) {
			slipDomain.setBoolError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG604");
			regoErrorSaveList.add(inputErrorSaveDomain("EAG604", messageDomain.getMsgContent()));
			slipDomain.setRegoErrorSaveList(regoErrorSaveList);
			slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
		}

		// With any rego error no container is validated; the EIR list is built straight from the
		// pre-advices, inbound lines with point "1" and all others with "O" and point "0", so the
		// display still lists every container.
		if (slipDomain.isBoolError()) {

			int padSize = preAdviceDomainList.size();

			if (padSize > 0) {
				for (int k = 0; k < padSize; k++) {
					eirDomain = new EirDomain();
					preAdviceDomain = preAdviceDomainList.get(k);
					if ("I".equals(preAdviceDomain.getEtgPreIomode())) {
						eirDomain.setContNo(preAdviceDomain.getEtgPreContno());
						eirDomain.setSize(preAdviceDomain.getEtgPreIso());
						eirDomain.setOpr(preAdviceDomain.getEtgPreOperator());
						eirDomain.setFm(preAdviceDomain.getEtgPreStatus());
						eirDomain.setContClass(preAdviceDomain.getEtgPreClass());
						eirDomain.setInout("I");
						eirDomain.setPoint("1");
					} else {
						eirDomain.setContNo(preAdviceDomain.getEtgPreContno());
						eirDomain.setSize(preAdviceDomain.getEtgPreIso());
						eirDomain.setOpr(preAdviceDomain.getEtgPreOperator());
						eirDomain.setFm(preAdviceDomain.getEtgPreStatus());
						eirDomain.setContClass(preAdviceDomain.getEtgPreClass());
						eirDomain.setInout("O");
						eirDomain.setPoint("0");
					}
					eirDomain.setEmptySeq(preAdviceDomain.getEtgPreSeq());
					eirList.add(eirDomain);
					slipDomain.setEirList(eirList);
				}

				return slipDomain;

			} else {

				if ("NONE".equals(autoGateEirDomain.getInCont1()) == false) {
					eirDomain = new EirDomain();
					eirDomain.setContNo(autoGateEirDomain.getInCont1());
					eirDomain.setSize(autoGateEirDomain.getInContType1());
					eirDomain.setInout("I");
					eirDomain.setPoint("1");

					eirList.add(eirDomain);
					slipDomain.setEirList(eirList);
				}

				if ("NONE".equals(autoGateEirDomain.getInCont2()) == false) {
					eirDomain = new EirDomain();
					eirDomain.setContNo(autoGateEirDomain.getInCont2());
					eirDomain.setSize(autoGateEirDomain.getInContType2());
					eirDomain.setInout("I");
					eirDomain.setPoint("1");

					eirList.add(eirDomain);
					slipDomain.setEirList(eirList);
				}

				if ("NONE".equals(autoGateEirDomain.getInCont2()) == false && "NONE".equals(autoGateEirDomain.getInCont2()) == false) {
					eirDomain = new EirDomain();
					eirDomain.setContNo("NONE");
					eirDomain.setInout("O");
					eirDomain.setPoint("0");
					eirList.add(eirDomain);
					slipDomain.setEirList(eirList);
				}

				return slipDomain;
			}
		} else {

			// Records the OCR numbers for the slot checks below; a slot whose single inspection
			// row has a non-empty thru value becomes a U-turn container, and its inspection ISO is
			// kept for the U-turn slip line.
			if ("NONE".equals(autoGateEirDomain.getInCont1()) == false) {
				ocrContNo1 = NullChecker.fixNullString(autoGateEirDomain.getInCont1());
				ocrContCnt++;

				ArrayList<GateInspectionDomain> gateInspectionList = new ArrayList<GateInspectionDomain>();
				gateInspectionList = automaticGateDao.getGateInspection(ocrContNo1);

				if (gateInspectionList != null && gateInspectionList.size() > 0) {
					if ("".equals(NullChecker.fixNullString(gateInspectionList.get(0).getThru())) == false) {
						thruCont1 = ocrContNo1;
						ocrIso1 = NullChecker.fixNullString(gateInspectionList.get(0).getIso());
					}
				}
			}

			if ("NONE".equals(autoGateEirDomain.getInCont2()) == false) {
				ocrContNo2 = NullChecker.fixNullString(autoGateEirDomain.getInCont2());
				ocrContCnt++;

				ArrayList<GateInspectionDomain> gateInspectionList = new ArrayList<GateInspectionDomain>();
				gateInspectionList = automaticGateDao.getGateInspection(ocrContNo2);

				if (gateInspectionList != null && gateInspectionList.size() > 0) {
					if ("".equals(NullChecker.fixNullString(gateInspectionList.get(0).getThru())) == false) {
						thruCont2 = ocrContNo2;
						ocrIso2 = NullChecker.fixNullString(gateInspectionList.get(0).getIso());
					}
				}
			}

			String foreAllocation = "";
			String foreArmgc = "";
			String bundleMasterContNo = "";
			String bundleMasterPoint = "";
			String inEmptyCont = "";

			int emtpyCount = 0;
			int forCount = 0;
			boolean forSwitch = false;

			try {

				// Counts empty pickups that name no container ("EMPTY1"); exactly two of them are
				// allocated together through validationForCombineEmpty instead of one by one.
				int preAdviceListSize = preAdviceDomainList.size();

				// Validation
				for (int s = 0; s < preAdviceListSize; s++) {

					PreAdviceDomain pad = new PreAdviceDomain();
					pad = preAdviceDomainList.get(s);

					if ("EMPTY1".equals(NullChecker.fixNullString(pad.getEtgPreContno()))) {

						emptyPadList.add(pad);
						emtpyCount++;
					}
				}

				for (int i = 0; i < preAdviceListSize; i++) {

					eirDomain = new EirDomain();

					preAdviceDomain = preAdviceDomainList.get(i);

					final ArrayList<GateInspectionDomain> gateInspectionList = new ArrayList<GateInspectionDomain>();
					// The inspection rows decide the OCR ISO only when exactly one row exists;
					// otherwise ocrIso keeps its value from the previous iteration unless the
					// fallback below replaces it.
					gateInspectionList.addAll(automaticGateDao.getGateInspection(preAdviceDomain.getEtgPreContno()));

					if (gateInspectionList.size() == 1) {
						gateInspectionDomain = automaticGateDao.getGateInspection(preAdviceDomain.getEtgPreContno()).get(0);
						if ("FR".equals(gateInspectionDomain.getConttype())) {
						}

						ocrIso = NullChecker.fixNullString(gateInspectionDomain.getIso());
					}

					// Falls back to the pre-advice ISO when no usable inspection ISO was read.
					if ("".equals(ocrIso) || "NONE".equals(ocrIso))
						ocrIso = NullChecker.fixNullString(preAdviceDomain.getEtgPreIso());

					// Advice OUT, DL
					if ("I".equals(preAdviceDomain.getEtgPreIomode()) == false && "DL".equals(preAdviceDomain.getEtgPreIomode()) == false) {
						inEmptyCont = NullChecker.fixNullString(preAdviceDomain.getEtgPreContno());

						if ("EMPTY1".equals(inEmptyCont)) {
							forCount++;
						}

						// With two EMPTY1 pre-advices, the first one reached triggers the combined
						// allocation of both; e.g. for [EMPTY1, EMPTY1] the first iteration adds
						// two EIRs and the second, with forCount 2, is skipped because forSwitch
						// is already true.
						if (emtpyCount == 2 && forCount == 1) {

							// In this check pass the combined call does not save allocations, but
							// it does flag each pre-advice as in use.
							emptyEirList = validationForCombineEmpty(emptyPadList, userId, laneId, visitNo, revalidTag, false);

							if (emptyEirList.size() > 0) {
								for (int m = 0; m < emptyEirList.size(); m++) {
									if (emptyEirList.get(m).getErrorTotalCnt() == 0) {
										successCount++;
									}
								}

								eirList.addAll(emptyEirList);
								// outEirList now refers to the list returned by the combined call;
								// later outbound EIRs are appended to it and it is passed on for
								// fore/after lookup.
								outEirList = emptyEirList;
							}
							forSwitch = true;
						}

						if (forSwitch == false) {
							// emptyPad is a blank pre-advice; the outbound validator receives the
							// running outbound list and the empty count so it can decide on single
							// empty allocation.
							eirDomain = vaildateTruckInForOutbound(preAdviceDomain, userId, laneId, outEirList, optionMap, emtpyCount, emptyPad, visitNo,
									false);

							// The displayed size prefers the container's newest ISO from the
							// system and falls back to the pre-advice ISO.
							ocrIso = NullChecker.fixNullString(gateAdminDao.selectContainerNewIso(preAdviceDomain.getEtgPreContno()));

							if ("".equals(ocrIso)) {
								eirDomain.setSize(preAdviceDomain.getEtgPreIso());
							} else {
								eirDomain.setSize(ocrIso);
							}

							eirList.add(eirDomain);
							outEirList.add(eirDomain);

							if (eirDomain.isError() == false) {
								successCount++;
							}

						}

						// Advice In
					} else if ("".equals(NullChecker.fixNullString(preAdviceDomain.getNestCont()))) {

						// foreAllocation and foreArmgc carry the previous inbound container's
						// location and machine into the next inbound call, so a truck with two
						// inbound containers has the second allocated after the first.
						eirDomain = vaildateTruckInForInbound(preAdviceDomain, userId, laneId, inboundTotalCount, foreAllocation, foreArmgc, optionMap,
								ocrIso, visitNo, false);

						foreAllocation = eirDomain.getLocation();
						foreArmgc = eirDomain.getArmgc();

						eirDomain.setSize(ocrIso);

						eirList.add(eirDomain);
						if (eirDomain.isError() == false) {
							successCount++;
						} else {
							// A failed inbound container that had no stored location gets its
							// pre-advice location cleared with flag "N".
							if ("".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreLocation())))
								gateAdminDao.updatePreadviceLocation(NullChecker.fixNullString(preAdviceDomain.getEtgPreRegono()),
										NullChecker.fixNullString(preAdviceDomain.getEtgPreContno()), "", "N");
						}

						// Failed inbound lines show the generic code "CONT" with the description
						// of the first stored error; this expects the error list to be non-empty
						// whenever the count is positive.
						if (eirDomain.getErrorTotalCnt() > 0) {
							eirDomain.setErrorCode("CONT");
							eirDomain.setErrorDesc(eirDomain.getContErrorSaveList().get(0).getErrorDesc());
						}

						// Keeps the bundle master returned for a nest target so nest children
						// handled later in the save pass can be linked to it.
						if ("".equals(NullChecker.fixNullString(eirDomain.getBundleMasterContNo())) == false) {
							bundleMasterContNo = eirDomain.getBundleMasterContNo();
							bundleMasterPoint = eirDomain.getBundleMasterPoint();
						}
					} else {

						// A pre-advice with a nest container is a bundle child: it is not
						// validated, appears as a "Bundle" warning line and counts as a success.
						final EirDomain nestEirDomain = new EirDomain();

						nestEirDomain.setContNo(preAdviceDomain.getEtgPreContno());
						nestEirDomain.setWarring(true);
						nestEirDomain.setWarringDesc("Bundle");
						nestEirDomain.setFm(preAdviceDomain.getEtgPreStatus());
						nestEirDomain.setInout(preAdviceDomain.getEtgPreIomode());
						nestEirDomain.setContClass(preAdviceDomain.getEtgPreClass());
						nestEirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso())));
						nestEirDomain.setError(false);

						eirList.add(nestEirDomain);

						successCount++;
					}

				}

				String kioskTag = "";

				if (!"".equals(visitNo)) {
					// A non-empty kiosk tag for the visit stops before the save pass even when
					// every container passed, so the slip then only shows check results.
					kioskTag = NullChecker.fixNullString(gateAdminDao.selectKioskAllowTag(visitNo));
				}

				forSwitch = false;
				forCount = 0;

				// Example: three pre-advices with two passing gives successCount 2, so the check
				// results are returned and nothing is saved.
				if (preAdviceListSize != successCount || !"".equals(kioskTag)) {

					// When the list has more than one line, each failed line's error count is set
					// to 1 for display, whatever its real count was.
					if (eirList.size() > 1) {
						int eirSize = eirList.size();
						for (int j = 0; j < eirSize; j++) {
							EirDomain tmpDomain = new EirDomain();

							tmpDomain = eirList.get(j);

							if (tmpDomain.isError()) {
								tmpDomain.setErrorTotalCnt(1);
							}
							neweirList.add(tmpDomain);
						}

						slipDomain.setEirList(neweirList);
					} else {
						slipDomain.setEirList(eirList);
					}

					// U-turn containers of thru slots are appended as "U-Turn" lines and their
					// pre-gate rows are deleted, even on this unsaved return.
					if ("NONE".equals(thruCont1) == false) {
						ArrayList<EirDomain> tmpList = new ArrayList<EirDomain>();
						EirDomain tmpDomain = new EirDomain();

						if (thruYN1) {
							tmpList = slipDomain.getEirList();

							tmpDomain.setInout("I");
							tmpDomain.setContNo(thruCont1);
							tmpDomain.setSize(ocrIso1);
							tmpDomain.setLocation("U-Turn");
							tmpDomain.setPoint("0");

							tmpList.add(tmpDomain);
							slipDomain.setEirList(tmpList);

							gateAdminDao.deletePreGate(thruCont1);
						}
					}

					if ("NONE".equals(thruCont2) == false) {
						ArrayList<EirDomain> tmpList = new ArrayList<EirDomain>();
						EirDomain tmpDomain = new EirDomain();

						if (thruYN2) {
							tmpList = slipDomain.getEirList();

							tmpDomain.setInout("I");
							tmpDomain.setContNo(thruCont2);
							tmpDomain.setSize(ocrIso2);
							tmpDomain.setLocation("U-Turn");
							tmpDomain.setPoint("0");

							tmpList.add(tmpDomain);
							slipDomain.setEirList(tmpList);

							gateAdminDao.deletePreGate(thruCont2);
						}
					}

					return slipDomain;

				} else {
					// Starts the save pass; foreAllocation is reset so the first inbound
					// allocation does not follow the last check-pass result, while foreArmgc keeps
					// its last value.
					foreAllocation = "";

					for (int i = 0; i < preAdviceListSize; i++) {

						eirDomain = new EirDomain();

						preAdviceDomain = preAdviceDomainList.get(i);

						if ("I".equals(preAdviceDomain.getEtgPreIomode()) == false && "DL".equals(preAdviceDomain.getEtgPreIomode()) == false) {

							String tmpOutLoc = "";

							inEmptyCont = NullChecker.fixNullString(preAdviceDomain.getEtgPreContno());

							if ("EMPTY1".equals(inEmptyCont)) {

								forCount++;
							}

							if (emtpyCount == 2 && forCount == 1) {

								// With isSave true the combined call writes container master,
								// history and job orders for both empties.
								emptyEirList = validationForCombineEmpty(emptyPadList, userId, laneId, visitNo, revalidTag, true);

								if (emptyEirList.size() > 0) {
									for (int m = 0; m < emptyEirList.size(); m++) {

										if (emptyEirList.get(m).getErrorTotalCnt() == 0) {
											saveSuccessCount++;
										}
									}
									succeedEirList.addAll(emptyEirList);
								}
								forSwitch = true;
							}

							if (forSwitch == false) {

								eirDomain = vaildateTruckInForOutbound(preAdviceDomain, userId, laneId, outEirList, optionMap, emtpyCount, emptyPad, visitNo,
										true);

								tmpOutLoc = NullChecker.fixNullString(eirDomain.getLocation());

								if (!"".equals(tmpOutLoc)) {

									// A yard location of exactly "IN" is shown on the slip as
									// "INSP".
									if ("IN".equals(tmpOutLoc)) {
										eirDomain.setLocation("INSP");
									}
								}

								// Counts by the validator's size value before it is replaced by
								// the ISO; anything other than "20", including failed lines,
								// counts as 40. The counters go into the gate combine row.
								if ("20".equals(eirDomain.getSize())) {

									out20++;

								} else {

									out40++;
								}

								ocrIso = NullChecker.fixNullString(gateAdminDao.selectContainerNewIso(preAdviceDomain.getEtgPreContno()));

								if ("".equals(ocrIso)) {
									eirDomain.setSize(preAdviceDomain.getEtgPreIso());
								} else {
									eirDomain.setSize(ocrIso);
								}

								succeedEirList.add(eirDomain);

								if (eirDomain.isError() == false) {
									saveSuccessCount++;
								}

							}

						} else if ("".equals(NullChecker.fixNullString(preAdviceDomain.getNestCont()))) {
							// Re-reads the inspection ISO for the save pass so the inbound
							// validator gets the same OCR ISO as in the check pass.
							final ArrayList<GateInspectionDomain> gateInspectionList = new ArrayList<GateInspectionDomain>();
							gateInspectionList.addAll(automaticGateDao.getGateInspection(preAdviceDomain.getEtgPreContno()));

							if (gateInspectionList.size() == 1) {
								gateInspectionDomain = automaticGateDao.getGateInspection(preAdviceDomain.getEtgPreContno()).get(0);
								ocrIso = NullChecker.fixNullString(gateInspectionDomain.getIso());
							}

							if ("".equals(ocrIso) || "NONE".equals(ocrIso))
								ocrIso = NullChecker.fixNullString(preAdviceDomain.getEtgPreIso());

							eirDomain = vaildateTruckInForInbound(preAdviceDomain, userId, laneId, inboundTotalCount, foreAllocation, foreArmgc, optionMap,
									ocrIso, visitNo, true);

							if ("20".equals(eirDomain.getSize())) {
								in20++;
							} else {
								in40++;
							}

							eirDomain.setSize(ocrIso);
							foreAllocation = NullChecker.fixNullString(eirDomain.getLocation());

							// Short locations (under 9 characters), empty ones and the fixed X-ray
							// label keep their value, except "IN" shown as "INSP"; longer ones are
							// converted for display by locationChange.
							if (foreAllocation.equals("") || foreAllocation.length() < 9
									|| foreAllocation.equals("X-Ray \ufffd\u02fb\ufffd\ufffd\ufffd")) {
								if ("IN".equals(foreAllocation)) {
									eirDomain.setLocation("INSP");
								}
							} else {

								String newMappedLoc = "";

								// An "X" start means the "X-Ray:" prefix added by the inbound
								// validator; the six prefix characters are cut off, the rest
								// converted, and the prefix put back, e.g. "X-Ray:" plus a
								// 9-character location becomes "X-Ray:" plus its converted form.
								if ("X".equals(foreAllocation.substring(0, 1))) {
									foreAllocation = foreAllocation.substring(6, foreAllocation.length());
									newMappedLoc = gateAdminService.locationChange(foreAllocation);

									newMappedLoc = "X-Ray" + ":" + newMappedLoc;
								} else {
									newMappedLoc = gateAdminService.locationChange(foreAllocation);
								}

								eirDomain.setLocation(newMappedLoc);
							}

							succeedEirList.add(eirDomain);
							if (eirDomain.isError() == false) {
								saveSuccessCount++;
							}

						} else {
							// In the save pass a bundle child also gets a NestDomain linking it to
							// the last bundle master seen, so the master's pre-advice must come
							// before its children or mainContno stays "".
							final EirDomain nestEirDomain = new EirDomain();

							nestEirDomain.setContNo(preAdviceDomain.getEtgPreContno());
							nestEirDomain.setWarring(true);
							nestEirDomain.setWarringDesc("Bundle");
							nestEirDomain.setFm(preAdviceDomain.getEtgPreStatus());
							nestEirDomain.setInout(preAdviceDomain.getEtgPreIomode());
							nestEirDomain.setContClass(preAdviceDomain.getEtgPreClass());
							nestEirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso())));
							nestEirDomain.setError(false);

							succeedEirList.add(nestEirDomain);

							saveSuccessCount++;

							NestDomain nestDomain = new NestDomain();

							nestDomain.setChildContno(preAdviceDomain.getEtgPreContno());
							nestDomain.setChildIso(preAdviceDomain.getEtgPreIso());
							nestDomain.setDate(date);
							nestDomain.setRemark(preAdviceDomain.getEtgPreRemark());
							nestDomain.setStatus(preAdviceDomain.getEtgPreStatus());
							nestDomain.setTime(time);
							nestDomain.setUserId(userId);
							nestDomain.setMainContno(bundleMasterContNo);
							nestDomain.setMainPoint(bundleMasterPoint);

							nestDomainList.add(nestDomain);
						}

						// The lane log object is overwritten on every iteration, so the single row
						// written after the loop holds the values of the last pre-advice.
						gateLaneLogDomain.setContNo(eirDomain.getContNo());
						gateLaneLogDomain.setLocation(eirDomain.getLocation());
						gateLaneLogDomain.setIoMode(eirDomain.getInout());
						gateLaneLogDomain.setOperator(preAdviceDomain.getEtgPreOperator());
						gateLaneLogDomain.setContType(preAdviceDomain.getEtgPreConttype());
						gateLaneLogDomain.setIso(preAdviceDomain.getEtgPreIso());
						gateLaneLogDomain.setLaneId(laneId);
						gateLaneLogDomain.setRegoNo(regoNo);
						gateLaneLogDomain.setLastDate(date);
						gateLaneLogDomain.setLastTime(time);
						gateLaneLogDomain.setStatus(eirDomain.getFm());
						gateLaneLogDomain.setQty(String.valueOf(preAdviceListSize));
						gateLaneLogDomain.setLaneIo("I");
					}

					String nestContNo = null;

					if (nestDomainList.size() > 0) {
						NestDomain nestTempDomain = new NestDomain();

						for (int i = 0; i < nestDomainList.size(); i++) {

							nestTempDomain = nestDomainList.get(i);

							// Each nest link is stored and its child pre-advice removed, using the
							// registration of the last pre-advice, which belongs to the same
							// truck.
							automaticGateDao.insertNestCont(nestTempDomain);

							nestContNo = nestTempDomain.getChildContno();
							automaticGateDao.deletePreAdvice("I", nestContNo, preAdviceDomain.getEtgPreRegono());
						}
					}

					// Deleting before inserting keeps one lane log row for the key the DAO uses,
					// however often the truck passes.
					automaticGateDao.deleteGateLaneLog(gateLaneLogDomain);

					automaticGateDao.insertGateLaneLog(gateLaneLogDomain);

					HashMap gateCombineMap = new HashMap();

					gateCombineMap.put("date", date);
					gateCombineMap.put("time", time);
					gateCombineMap.put("regoNo", regoNo);
					gateCombineMap.put("in20", in20);
					gateCombineMap.put("in40", in40);
					gateCombineMap.put("out20", out20);
					gateCombineMap.put("out40", out40);

					// Writes the truck's combined inbound/outbound counts by size for this gate
					// pass.
					automaticGateDao.insertGateCombine(gateCombineMap);

					// Only a fully successful save pass adds the U-turn lines; when some saves
					// failed the saved lines are returned alone and the writes already made stay
					// in place.
					if (saveSuccessCount == preAdviceListSize) {
						slipDomain.setEirList(succeedEirList);

						if ("NONE".equals(thruCont1) == false) {
							ArrayList<EirDomain> tmpList = new ArrayList<EirDomain>();
							EirDomain tmpDomain = new EirDomain();

							if (thruYN1) {
								tmpList = slipDomain.getEirList();

								tmpDomain.setInout("I");
								tmpDomain.setContNo(thruCont1);
								tmpDomain.setSize(ocrIso1);
								tmpDomain.setLocation("U-Turn");
								tmpDomain.setPoint("0");

								tmpList.add(tmpDomain);
								slipDomain.setEirList(tmpList);

								gateAdminDao.deletePreGate(thruCont1);
							}
						}

						if ("NONE".equals(thruCont2) == false) {
							ArrayList<EirDomain> tmpList = new ArrayList<EirDomain>();
							EirDomain tmpDomain = new EirDomain();

							if (thruYN2) {
								tmpList = slipDomain.getEirList();

								tmpDomain.setInout("I");
								tmpDomain.setContNo(thruCont2);
								tmpDomain.setSize(ocrIso2);
								tmpDomain.setLocation("U-Turn");
								tmpDomain.setPoint("0");

								tmpList.add(tmpDomain);
								slipDomain.setEirList(tmpList);

								gateAdminDao.deletePreGate(thruCont2);
							}
						}

						return slipDomain;

					} else {
						slipDomain.setEirList(succeedEirList);

						return slipDomain;

					}
				}
			} catch (Exception e) {
				// Rethrows so the entry methods can print the trace and mark the slip as failed.
				throw e;
			}
		}
	}

	/**
	 * Validates one inbound container and, with isSave, stores it in the yard. Checks run in a
	 * fixed order; several return at once, while others only record an error and are acted on
	 * before allocation. On success the EIR carries the allocated location, machine and point.
	 * Synchronized, so within one instance only one thread at a time allocates and saves an
	 * inbound container.
	 */
	public synchronized EirDomain vaildateTruckInForInbound(PreAdviceDomain preAdviceDomain, String userId, String laneId,
			int inboundTotalCount, String foreAllocation, String foreArmgc, HashMap optionMap, String ocrIso, String visitNo, boolean isSave) throws DataAccessException {
		ArrayList<ErrorSaveDomain> contErrorSaveDomainList  = new ArrayList<ErrorSaveDomain>();
		ArrayList<EdiStatusDomain> ediStatusDomainList     = new ArrayList<EdiStatusDomain>();

		GateValidationDomain gateOndockValidationDomain = new GateValidationDomain();
		HarzarPreAdviceDomain harzarPreAdviceDomain = new HarzarPreAdviceDomain();
		ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
		AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
		GateInspectionDomain gateInspectionDomain = new GateInspectionDomain();
		CycDatachangeDomain datachangeDomain = new CycDatachangeDomain();
		JobOrderListDomain jobOrderListDomain = new JobOrderListDomain();
		CyhMasterDomain harzarMasterDomain = new CyhMasterDomain();
		ContainerDomain containerDomain = new ContainerDomain();
		OthrBondDomain othrBondDomain = new OthrBondDomain();
		MessageDomain messageDomain = new MessageDomain();
		HistoryDomain historyDomain = new HistoryDomain();
		IsoCodeDomain isoOCRDomain = new IsoCodeDomain();
		IsoCodeDomain isoPADDomain = new IsoCodeDomain();
		ColdltDomain coldltDomain = new ColdltDomain();
		EirDomain eirDomain = new EirDomain();

		boolean isWarring = false;
		boolean isError   = false;
		boolean isXray    = false;
		boolean isCLL     = false;
		boolean isOthrBond = false;
		boolean isHarzar  = false;
		boolean isDirect  = false;

		String inDate  = Integer.toString(DateTimeUtil.getDay());
		String inTime  = String.format("%06d",DateTimeUtil.getTime());
		String errorCode = "";
		String warringCode = "";

		String contNo = NullChecker.fixNullString(preAdviceDomain.getEtgPreContno());
		String weight = NullChecker.fixNullString(preAdviceDomain.getEtgPreWeight());
		String regoNo = NullChecker.fixNullString(preAdviceDomain.getEtgPreRegono());
		String sysIso = "";
		// The system ISO is derived from the container number, the OCR ISO and the weight; no
		// result means EAG102 and an immediate return whose size shows the OCR ISO.
		sysIso = NullChecker.fixNullString(gateAdminDao.selectGateSysIso(contNo, ocrIso, weight));

		if(("".equals(sysIso))) {
			eirDomain.setContNo(preAdviceDomain.getEtgPreContno());
			eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
			eirDomain.setFm(preAdviceDomain.getEtgPreStatus());
			eirDomain.setContClass(preAdviceDomain.getEtgPreClass());
			eirDomain.setSize(ocrIso);
			eirDomain.setVesselName(preAdviceDomain.getVessel());
			eirDomain.setVesselVisit(preAdviceDomain.getEtgPreVessel() + " " + preAdviceDomain.getEtgPreVoyage());
			eirDomain.setSealNo(preAdviceDomain.getEtgPreOperseal1());
			eirDomain.setOpr(preAdviceDomain.getEtgPreOperator());
			eirDomain.setBookingNo(preAdviceDomain.getEtgPreBookingno());
			eirDomain.setDoNo(preAdviceDomain.getEtgPreDono());
			eirDomain.setMissionType(gateAdminService.getMissionType("I", preAdviceDomain.getEtgPreStatus(), ""));
			eirDomain.setPoint("0");
			eirDomain.setEmptySeq(preAdviceDomain.getEtgPreSeq());
			eirDomain.setError(true);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG102");
			contErrorSaveDomainList.add(inputErrorSaveDomain("EAG102", messageDomain.getMsgContent()));
			eirDomain.setContErrorSaveList(contErrorSaveDomainList);
			eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
			return eirDomain;
		}
		eirDomain.setContNo(preAdviceDomain.getEtgPreContno());
		eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
		eirDomain.setFm(preAdviceDomain.getEtgPreStatus());
		eirDomain.setContClass(preAdviceDomain.getEtgPreClass());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(sysIso)));
		eirDomain.setVesselName(preAdviceDomain.getVessel());
		eirDomain.setVesselVisit(preAdviceDomain.getEtgPreVessel() + " " + preAdviceDomain.getEtgPreVoyage());
		eirDomain.setSealNo(preAdviceDomain.getEtgPreOperseal1());
		eirDomain.setOpr(preAdviceDomain.getEtgPreOperator());
		eirDomain.setBookingNo(preAdviceDomain.getEtgPreBookingno());
		eirDomain.setDoNo(preAdviceDomain.getEtgPreDono());
		eirDomain.setMissionType(gateAdminService.getMissionType("I", preAdviceDomain.getEtgPreStatus(), ""));
		eirDomain.setPoint("0");
		eirDomain.setEmptySeq(preAdviceDomain.getEtgPreSeq());
		String fileName = "";
		String dirName = "";
		// If the truck has an EDI status row whose file name starts with "D", characters 11 to 24
		// become the name passed to the validation procedure; any other name passes "". Such a
		// name must be at least 25 characters long or substring throws.
		ediStatusDomainList = gateAdminDao.selectEtcStatusList(regoNo,contNo);
		if (ediStatusDomainList.size() > 0) {
			fileName = ediStatusDomainList.get(0).getEtcStFilename();
			dirName  = ediStatusDomainList.get(0).getEtcStRecvdate();
			if("D".equals(fileName.substring(0, 1))) {
				fileName = fileName.substring(11, 25);
			}else {
				fileName = "";
			}
		}
		// On save, earlier temporary errors for this truck and container are removed first, so the
		// procedure's results read below belong to this run only.
		if(isSave){
			gateAdminDao.deleteGateErrorTempDb(regoNo,contNo);
		}

		// 프로시저 수행후 에러 여부를 체크,에러내역은 gate_err_temp_db에 존재.
		gateAdminDao.proGateValidation(fileName, "GATE", dirName);
		// Errors written by the procedure are read back; any error returns at once with the full
		// list, and the temporary rows are deleted again.
		contErrorSaveDomainList = gateAdminService.checkValidationProcedure(regoNo,contNo);
		if (contErrorSaveDomainList.size() > 0) {
			eirDomain.setError(true);
			eirDomain.setContErrorSaveList(contErrorSaveDomainList);
			eirDomain.setErrorTotalCnt(contErrorSaveDomainList.size());
			gateAdminDao.deleteGateErrorTempDb(regoNo,contNo);
			return eirDomain;
		}
		// A missing discharge port is filled with the terminal's local port; this changes the
		// caller's pre-advice object, so the save pass sees it too.
		if ("".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreDischport()))) {
			HashMap<String,String> cdsTerminalMap = automaticGateDao.getTerminalId("TML_CY");
			preAdviceDomain.setEtgPreDischport(cdsTerminalMap.get("localPort"));
		}

		boolean revalidTag = false;

		if(optionMap.size() == 1
				&& "REVAILD".equals(optionMap.get("inCont1"))) {
			revalidTag = true;
		}

		ArrayList<GateInspectionDomain> gateInspectionList = new ArrayList<GateInspectionDomain>();
		gateInspectionList = automaticGateDao.getGateInspection(contNo);

		// Only a single inspection row is used; a thru value of "Y" ends validation as a U-turn
		// with no error and no allocation.
		if (gateInspectionList.size() == 1) {
			gateInspectionDomain = automaticGateDao.getGateInspection(contNo).get(0);
			String inspectFm = NullChecker.fixNullString(gateInspectionDomain.getFm());
			if (inspectFm.length() > 1) {
				inspectFm = inspectFm.substring(0,1);
			}
			eirDomain.setSealNo(NullChecker.fixNullString(gateInspectionDomain.getOperseal1()));
			if("Y".equals(gateInspectionDomain.getThru())) {
				eirDomain.setLocation("U-Turn");
				return eirDomain;
			}
			// 검사 에러코드가 있으면 에러로 반환
			if (!"".equals(NullChecker.fixNullString(gateInspectionDomain.getEcoCode()))) {
				eirDomain.setError(true);
				String ecoCode = NullChecker.fixNullString(gateInspectionDomain.getEcoCode());
				String ecoMsg = NullChecker.fixNullString(gateInspectionDomain.getEcoMsg());
				contErrorSaveDomainList.add(inputErrorSaveDomain(ecoCode, ecoMsg));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
				eirDomain.setArmgc("Y");
				return eirDomain;
			}
		}

		//Yard에 이미 존재하는 컨테이너라면.
		HashMap<String,String> paramMap = new HashMap<String,String>();
		paramMap.put("contNo","".equals(contNo)? "": contNo);
		paramMap.put("ioMode","I");
		// A container already being processed in the yard adds EAG082 unless this is a
		// revalidation; checking continues, and the error stops the method before allocation.
		if(gateAdminDao.checkContainerProcessingInYard(paramMap)){
			if(!revalidTag) {
				eirDomain.setError(true);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG082");
				contErrorSaveDomainList.add(inputErrorSaveDomain("EAG082", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
			}
		}

		if("Y".equals(preAdviceDomain.getEtgPreXray())) {
			isXray = true;
			eirDomain.setXray("Y");
		}

		// An X-ray pre-advice for vessel "XRAY" gets the fixed X-ray location label and returns
		// without any yard allocation.
		if(isXray && "XRAY".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreVessel()))) {
			eirDomain.setLocation("X-Ray \ufffd\u02fb\ufffd\ufffd\ufffd");
			eirDomain.setXray("Y");
			return eirDomain;
		}

		ArrayList<HarzarPreAdviceDomain> harzarPreAdviceList = new ArrayList<HarzarPreAdviceDomain>();
		harzarPreAdviceList = automaticGateDao.getHarzarPreAdvice(contNo);

		// One hazardous pre-advice row marks the container as hazardous and is copied to the
		// hazard master on save; more than one row adds EAG006.
		if (harzarPreAdviceList.size() == 1) {
			isHarzar = true;
			harzarPreAdviceDomain = harzarPreAdviceList.get(0);
		} else if (harzarPreAdviceList.size() > 1){
			eirDomain.setError(true);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG006");
			eirDomain.setErrorCode("EAG006");
			contErrorSaveDomainList.add(inputErrorSaveDomain("EAG006", messageDomain.getMsgContent()));
			eirDomain.setContErrorSaveList(contErrorSaveDomainList);
			eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
		}

		// An IMDG value or a commodity of H, RH or MH also marks the container hazardous.
		if (!"".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreImdg()))) {
			isHarzar = true;
		}

		if("H".equals(preAdviceDomain.getEtgPreCommodity())
				|| "RH".equals(preAdviceDomain.getEtgPreCommodity())
				|| "MH".equals(preAdviceDomain.getEtgPreCommodity())) {
			isHarzar = true;
		}

		// getColdlt can itself add EAG007 or a "CLL is not registered" warning to this EIR; a CLL
		// row with a vessel sets isCLL, and its direct-load flag "Y" sets isDirect.
		coldltDomain = getColdlt(preAdviceDomain, eirDomain);

		if (coldltDomain == null) {
			isCLL = false;
		}
		if(coldltDomain != null
				&& !"".equals(NullChecker.fixNullString(coldltDomain.getVessel()))) {
			isCLL = true;
		}
		if (isCLL
				&& "Y".equals(NullChecker.fixNullString(coldltDomain.getDirectload()))) {
			isDirect = true;
		}
		ArrayList<OthrBondDomain> othrBondList = new ArrayList<OthrBondDomain>();
		// One other-bond row marks the container for bond handling on save; more than one adds
		// EAG009.
		othrBondList = automaticGateDao.getOthrBond(contNo);
		if (othrBondList.size() == 1) {
			isOthrBond = true;
			othrBondDomain = othrBondList.get(0);
		} else if (othrBondList.size() > 1) {
			eirDomain.setError(true);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG009");
			eirDomain.setErrorCode("EAG009");
			contErrorSaveDomainList.add(inputErrorSaveDomain("EAG009", messageDomain.getMsgContent()));
			eirDomain.setContErrorSaveList(contErrorSaveDomainList);
			eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
		}

		// The flags are handed to the shared swap and validate steps as one map, keyed by these
		// exact names.
		HashMap<String,Boolean> caseMap = new HashMap();
		caseMap.put("isXray", isXray);
		caseMap.put("isCLL", isCLL);
		caseMap.put("isOthrBond", isOthrBond);
		caseMap.put("isHarzar", isHarzar);
		caseMap.put("isDirect", isDirect);

		//컨테이너 OCR ISO 코드와 PRE ISO 코드의 타입을 비교한다.
		String ocrIsoType = "";
		String ocrType = "";
		String padIsoType = "";
		String padType = "";
		// OCR and pre-advice ISO codes are each mapped to an ISO type and then to a type group;
		// when both groups are known and differ, e.g. OCR group "RF" against another pre-advice
		// group, EAG108 is added.
		isoOCRDomain = gateAdminDao.selectCotainerIsoCheck(ocrIso);
		if (isoOCRDomain != null) {
			ocrIsoType = NullChecker.fixNullString(isoOCRDomain.getIsoType());

			if (!"".equals(ocrIsoType)) {
				ocrType = NullChecker.fixNullString(gateAdminDao.selectISOType(ocrIsoType));
			}
			isoPADDomain = gateAdminDao.selectCotainerIsoCheck(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso()));
			if (isoPADDomain != null) {
				padIsoType = NullChecker.fixNullString(isoPADDomain.getIsoType());
				if (!"".equals(padIsoType)) {
					padType = NullChecker.fixNullString(gateAdminDao.selectISOType(padIsoType));
				}
				//타입이 서로 다를떈 에러가 난다.
				if ((!"".equals(ocrType) && !"".equals(padType)) && !ocrType.equals(padType)) {
					eirDomain.setError(true);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG108");
					eirDomain.setErrorCode("EAG108");
					contErrorSaveDomainList.add(inputErrorSaveDomain("EAG108", messageDomain.getMsgContent()));
					eirDomain.setContErrorSaveList(contErrorSaveDomainList);
					eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
				}
			}
		}
		//RF컨테이너인데 Temperature가 없은 경우 에러
		boolean rfPass = true;
		// A full container of group "RF" needs a set temperature unless its temperature kind is
		// "DRY"; otherwise EAG109 is added.
		if ("RF".equals(ocrType) && "F".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreStatus()))) {
			String padTemp = NullChecker.fixNullString(preAdviceDomain.getEtgPreExptemp());
			String tempGubun = NullChecker.fixNullString(preAdviceDomain.getEtgPreTempGubun());
			if ("".equals(padTemp)) {
				if ("DRY".equals(tempGubun)) {
					rfPass = true;
				}else {
					rfPass = false;
				}
			}
			if (!rfPass) {
				eirDomain.setError(true);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG109");
				eirDomain.setErrorCode("EAG109");
				contErrorSaveDomainList.add(inputErrorSaveDomain("EAG109", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
			}
		}
		// Receives the master, history and yard-plan domains created empty above; the allocator
		// below reads yardPlanDomain after this call.
		commonGatePNCBusinessService.inboundCommonSwap
			(eirDomain, containerMasterDomain, preAdviceDomain, gateInspectionDomain, othrBondDomain, historyDomain, coldltDomain, harzarPreAdviceDomain, yardPlanDomain, userId, laneId,
					inboundTotalCount, foreAllocation, foreArmgc, caseMap, sysIso);
		commonGatePNCBusinessService.inboundCommonValidate(eirDomain, containerMasterDomain, preAdviceDomain, coldltDomain, harzarPreAdviceDomain, caseMap, laneId, sysIso);
		// Every error collected so far, from this method, getColdlt or the shared validation,
		// stops here before any allocation or save.
		if(eirDomain.isError()) {
			return eirDomain;
		}
		if("F".equals(preAdviceDomain.getEtgPreStatus())){
			//Full 컨테이너는 Damage와 Grade값을 ''로 set하여 Allocation을 받아온다.
			yardPlanDomain.setDamage("");
			yardPlanDomain.setGrade("");
		}
		// An allocator exception marks the container failed with a text description; the error
		// list and count are left as they were.
		try {
			yardPlanDomain = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlanDomain);
		} catch (Exception e) {
			eirDomain.setError(true);
			eirDomain.setErrorDesc("Yard Logic SQL Exception : " + e.getStackTrace());
			return eirDomain;
		}
		// An allocator error code is looked up as a message and stored as the container's error.
		if(!"".equals(NullChecker.fixNullString(yardPlanDomain.getRetErrorCode()))) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(yardPlanDomain.getRetErrorCode());
			eirDomain.setError(true);
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode(yardPlanDomain.getRetErrorCode());
			contErrorSaveDomainList.add(inputErrorSaveDomain(yardPlanDomain.getRetErrorCode(), messageDomain.getMsgContent()));
			eirDomain.setContErrorSaveList(contErrorSaveDomainList);
			eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
			return eirDomain;
		}
		containerMasterDomain.setCycContInlocation(yardPlanDomain.getRetYardLocation());
		if(isSave) {
			// The point is a double in the master domain and is cut to an integer string for the
			// DAO calls, e.g. 3.0 becomes "3".
			String contPoint = String.valueOf(new Double(containerMasterDomain.getCycContPoint()).intValue());
			// When the allocator's location has a system form, that form replaces it in both the
			// plan and the master row.
			String sysLocation = NullChecker.fixNullString(gateAdminDao.funChangeSysLocByAlpaLoc(yardPlanDomain.getRetYardLocation()));
			if(!"".equals(sysLocation)) {
				yardPlanDomain.setRetYardLocation(sysLocation);
				containerMasterDomain.setCycContInlocation(sysLocation);
			}
			if ("M".equals(preAdviceDomain.getEtgPreStatus())) {
				gateOndockValidationDomain.setContno(preAdviceDomain.getEtgPreContno());
				gateOndockValidationDomain.setOperator(preAdviceDomain.getEtgPreOperator());
				gateOndockValidationDomain.setStatus(preAdviceDomain.getEtgPreStatus());
				containerDomain = gateAdminDao.selectCycContBooking(contNo);
				//MT Return 일때 기존 Booking No와 같으면 Booking No를 초기화하고 변경이력을 남긴다.
				if (containerDomain != null) {
					String nowCycBooking = NullChecker.fixNullString(containerMasterDomain.getCycContBookingno());
					String oldCycBooking = NullChecker.fixNullString(containerDomain.getBookingno());
					if (nowCycBooking.equals(oldCycBooking)) {
						containerMasterDomain.setCycContBookingno("");
						containerMasterDomain.setCycContRemark("Empty Return (" + nowCycBooking + ")");
						// The change sequence is the current maximum plus one, or 1 when there is
						// none; e.g. a maximum of "4" gives 5.
						String maxSeq = NullChecker.fixNullString(gateAdminDao.selectCycDataChangeMaxSeq(contNo, contPoint));
						int changeSeq = 1;
						if ("".equals(maxSeq) || "0".equals(maxSeq)) {
							changeSeq = 1;
						} else {
							changeSeq = Integer.parseInt(maxSeq);
							changeSeq++;
						}
						datachangeDomain.setCycDataContno(contNo);
						datachangeDomain.setCycDataPoint(Integer.parseInt(contPoint));
						datachangeDomain.setCycDataSeq(changeSeq );
						datachangeDomain.setCycDataApplname("DATA CHANGE");
						datachangeDomain.setCycDataFieldname("Booking");
						datachangeDomain.setCycDataDate(inDate);
						datachangeDomain.setCycDataTime(inTime);
						datachangeDomain.setCycDataOldval(oldCycBooking);
						datachangeDomain.setCycDataNewval("");
						datachangeDomain.setCycDataUserid("GATE");
						datachangeDomain.setCycDataRemark("");
						gateAdminDao.insertCycDataChange(datachangeDomain);
					}else {
						containerMasterDomain.setCycContRemark("Empty Return");
					}
				}
			}
			// An allocated "IN" location sets in-situation "GIS" and copies the in date and time
			// as the stack date and time.
			if ("IN".equals(yardPlanDomain.getRetYardLocation())) {
				containerMasterDomain.setCycContInsituation("GIS");
				containerMasterDomain.setCycContInstkdate(containerMasterDomain.getCycContIndate());
				containerMasterDomain.setCycContInstktime(containerMasterDomain.getCycContIntime());
			}

			// FR 컨테이너 Bundle 처리
			if ("FR".equals(containerMasterDomain.getCycContConttype())) {
				gateAdminDao.proNestBundleDataSave(contNo, eirDomain.getPoint());
				containerMasterDomain.setCycContNestchk("Y");
			}

			// The master row is written before the damage, seal, hazard, history and bond steps,
			// which copy or link data to this container and point.
			automaticGateDao.insertContainerMaster(containerMasterDomain);
			if ("Y".equals(eirDomain.getDamageYN())) {
				gateAdminDao.proGateDamageCopy(contNo,String.valueOf(new Double(containerMasterDomain.getCycContPoint()).intValue()));
			}
			//RF장비Carrier Damage 적용
			if ("Y".equals(NullChecker.fixNullString(gateInspectionDomain.getRfMgsetDmg()))
				|| "Y".equals(NullChecker.fixNullString(gateInspectionDomain.getRfUnitDmg()))) {
				// Adds RF damage rows when inspection flagged the MG set or the unit as damaged.
				insertRFDamgeInfo(gateInspectionDomain, contNo, (int)containerMasterDomain.getCycContPoint());
			}
			//SEAL 정보가 있으면 SEAL을 COPY
			String newSealNo = NullChecker.fixNullString(gateAdminDao.getSealNoByContNo(contNo));
			if (!"".equals(newSealNo)) {
				gateAdminDao.proGateSealCopy(contNo,String.valueOf(new Double(containerMasterDomain.getCycContPoint()).intValue()));
				// When a seal is on file it is copied to the new point, and the slip shows the
				// inspection's seal.
				eirDomain.setSealNo(NullChecker.fixNullString(gateInspectionDomain.getOperseal1()));
			}
			if (isHarzar) {
				commonGatePNCBusinessService.setHarzarMaster(harzarMasterDomain, harzarPreAdviceDomain, containerMasterDomain);
				automaticGateDao.deleteHarzarPreAdvice(contNo);
			}
			commonGatePNCBusinessService.setHistory(historyDomain, containerMasterDomain, yardPlanDomain, userId);
			automaticGateDao.insertHistory(historyDomain);
			// An "IN" location writes a second history row with situation "YGY" and remark "Direct
			// Loading", reusing the first history domain with machine, registration and user
			// cleared.
			if("IN".equals(yardPlanDomain.getRetYardLocation())) {
				historyDomain.setRemark("Direct Loading");
				historyDomain.setMachineid("");
				historyDomain.setRegono("");
				historyDomain.setUserid("");
				historyDomain.setSituation("YGY");
				automaticGateDao.insertHistory(historyDomain);
			}
			if (isOthrBond) {
				gateAdminDao.updateBondPoint(contNo, contPoint);
				automaticGateDao.deleteOthrBond(contNo);
			}
			// Containers allocated to "IN" get no job order; every other location gets one.
			if(!"IN".equals(yardPlanDomain.getRetYardLocation())) {
				commonGatePNCBusinessService.setJobOdrList(containerMasterDomain, yardPlanDomain, jobOrderListDomain);
				jobOrderListDao.insertJobOrderList(jobOrderListDomain);
			}
			// Removes the pre-advice and pre-gate rows so the saved container is no longer offered
			// for truck-in.
			automaticGateDao.deletePreAdvice(preAdviceDomain.getEtgPreIomode(), contNo, preAdviceDomain.getEtgPreRegono());
			gateAdminDao.deletePreGate(preAdviceDomain.getEtgPreContno());
			//revalid이면서 visitNo값이 있는 경우 미션과 Slip 데이터를 처리한다.
			if(!"".equals(visitNo) && revalidTag) {
				eirDomain.setLocation(NullChecker.fixNullString(yardPlanDomain.getRetYardLocation()));
				eirDomain.setSize(ocrIso);
				gateAdminService.missionAndSlipDataByRevalid(visitNo, eirDomain, contNo, "");
			}
		}
		// Reached by both passes only without errors; the error and warning fields are set back to
		// their initial false/empty values.
		eirDomain.setPoint(String.valueOf(new Double(containerMasterDomain.getCycContPoint()).intValue()));
		eirDomain.setForeAfter(gateInspectionDomain.getForeafter());
		if(isXray) {
			// X-ray containers get an "X-Ray:" prefix on the location; doTruckIn's save pass
			// removes and re-adds it around the display conversion.
			eirDomain.setLocation("X-Ray:"+yardPlanDomain.getRetYardLocation());
		} else {
			eirDomain.setLocation(yardPlanDomain.getRetYardLocation());
		}
		eirDomain.setArmgc(yardPlanDomain.getRetYardMachineNo());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso())));
		eirDomain.setFm(containerMasterDomain.getCycContStatus());
		eirDomain.setError(isError);
		eirDomain.setErrorDesc(errorCode);
		eirDomain.setWarring(isWarring);
		eirDomain.setWarringDesc(warringCode);
		eirDomain.setRotate(jobOrderListService.needRotate(yardPlanDomain.getRetYardLocation(), containerMasterDomain.getCycContRffa(), yardPlanDomain.getRetYardMachineNo()));
		//Nest 대상이고 NESTCONT가 없는 경우 현재 컨테이너를 Bundle 마스터로 반환한다.
		if ("Y".equals(preAdviceDomain.getNestChk()) && "".equals(NullChecker.fixNullString(preAdviceDomain.getNestCont()))) {
			eirDomain.setBundleMasterContNo(containerMasterDomain.getCycContContno());
			eirDomain.setBundleMasterPoint(String.valueOf((int)containerMasterDomain.getCycContPoint()));
		}
		return eirDomain;
	}

	/**
	 * Records reefer MG set and reefer unit damage entries for the inspected container.
	 * @param inspectionDomain
	 * @param contNo
	 * @param contPoint
	 */
	public void insertRFDamgeInfo(GateInspectionDomain inspectionDomain, String contNo, int contPoint){
		// One damage domain is reused for both rows and every field is set again before each
		// insert.
		CycDamageDomain cycDamageDomain = new CycDamageDomain();		
		int damageSeq = 0;
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());

		// Damage rows are credited to the inspection's input id, not to the gate user.
		String userId = NullChecker.fixNullString(inspectionDomain.getInputid());
		try{
			if ("Y".equals(NullChecker.fixNullString(inspectionDomain.getRfMgsetDmg()))) {
				// The sequence is read again before each insert, so with a current maximum of 2
				// the MG set row gets 3 and the unit row 4.
				damageSeq = gateAdminDao.selectDamageSeqNo(contNo, contPoint);
				damageSeq++;
				cycDamageDomain.setDmgcontNo(contNo);
				cycDamageDomain.setDmgPoint(contPoint);
				cycDamageDomain.setDmgSeq(damageSeq);
				cycDamageDomain.setDmgDesc("RFMGSETDAMAGE");
				cycDamageDomain.setDmgPart("RF");
				cycDamageDomain.setDmgArea("G");
				cycDamageDomain.setDmgDate(inDate);
				cycDamageDomain.setDmgTime(inTime);
				cycDamageDomain.setDmgUserId(userId);
				cycDamageDomain.setDmgDamage("RMD");
				gateAdminDao.insertCycDamage(cycDamageDomain);
			}
			if ("Y".equals(NullChecker.fixNullString(inspectionDomain.getRfUnitDmg()))) {
				damageSeq = gateAdminDao.selectDamageSeqNo(contNo, contPoint);
				damageSeq++;
				cycDamageDomain.setDmgcontNo(contNo);
				cycDamageDomain.setDmgPoint(contPoint);
				cycDamageDomain.setDmgSeq(damageSeq);
				cycDamageDomain.setDmgDesc("RFUNITDAMAGE");
				cycDamageDomain.setDmgPart("RF");
				cycDamageDomain.setDmgArea("G");
				cycDamageDomain.setDmgDate(inDate);
				cycDamageDomain.setDmgTime(inTime);
				cycDamageDomain.setDmgUserId(userId);
				cycDamageDomain.setDmgDamage("RUD");
				gateAdminDao.insertCycDamage(cycDamageDomain);
			}
		}catch (Exception e) {
			e.getStackTrace();
		}
	}
	
	/**
	 * Completes an empty pickup for which getMtyAllocate already chose a container (the domain's
	 * plan container). It checks booking and inventory, converts the location, asks the allocator
	 * for a machine and, with isSave, commits the empty order and writes reefer logs, master
	 * update, history and a GO job order. Any failure returns an EIR with an error code, and
	 * vaildateTruckInForOutbound adds the message.
	 */
	@Override
	public EirDomain emptyBookingOutbound(PreAdviceDomain preAdviceDomain,
			EmptyContOutDomain emptyContOutDomain,
			HashMap<String,String> operOutCheckMap, String userId,
			String laneId, String tmlId, String visitNo, boolean revalidTag, boolean isSave)
			throws DataAccessException {
		ArrayList<InventoryDomain> inventoryDomainList = null;
		InventoryDomain inventoryDomain = null;
		AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
		MessageDomain messageDomain = new MessageDomain();
		EirDomain eirDomain = new EirDomain();
		String pncLoc = "";
		String sysLoc = "";
		boolean isBookingCheck = false;
		
		eirDomain.setContNo(preAdviceDomain.getEtgPreContno());
		eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
		eirDomain.setFm(preAdviceDomain.getEtgPreStatus());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso())));
		eirDomain.setContClass(preAdviceDomain.getEtgPreClass());
		eirDomain.setOpr(NullChecker.fixNullString(preAdviceDomain.getEtgPreOperator()));
		eirDomain.setBookingNo(NullChecker.fixNullString(preAdviceDomain.getEtgPreBookingno()));
		eirDomain.setEmptySeq(preAdviceDomain.getEtgPreSeq());
		
		if("Y".equals(operOutCheckMap.get("booking"))){
			isBookingCheck = true;
		}
		// Operators that require a booking reject an empty booking number with EAG025.
		if (isBookingCheck && "".equals(preAdviceDomain.getEtgPreBookingno())) {
			eirDomain.setError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG025");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG025");
			return eirDomain;
		}
		inventoryDomainList = new ArrayList<InventoryDomain>();
		inventoryDomainList = automaticGateDao.getInventory(emptyContOutDomain.getPlanContNo());
		// No inventory row for the planned container returns the EIR without an error flag, so the
		// caller counts it as a success.
		if (inventoryDomainList.size() > 0) {
			inventoryDomain = inventoryDomainList.get(0);
		} else {
			return eirDomain;
		}
		// A container with a retsell value cannot be handed out (EAG037).
		if (!"".equals(NullChecker.fixNullString(inventoryDomain.getRetsell()))) {
			eirDomain.setError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG037");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG037");
			return eirDomain;
		}
		
		pncLoc = NullChecker.fixNullString(inventoryDomain.getClocation());
		
		// Locations of 9 or more characters are converted to the system form; shorter ones, e.g.
		// "IN", are used unchanged.
		if(pncLoc.length() >= 9){
			sysLoc = gateAdminService.locationChangeSysLoc(pncLoc);
		}else{
			sysLoc = pncLoc;
		}

		eirDomain.setContNo(emptyContOutDomain.getPlanContNo());
		eirDomain.setContClass(inventoryDomain.getContClass());
		eirDomain.setFm(inventoryDomain.getStatus());
		eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(inventoryDomain.getIso())));
		eirDomain.setLocation(emptyContOutDomain.getLocation());
		eirDomain.setPoint(inventoryDomain.getPoint());
		eirDomain.setEmptySeq(preAdviceDomain.getEtgPreSeq());
		
		yardPlanDomain.setContainerNo(inventoryDomain.getContNo());
		yardPlanDomain.setJobType("GO");
		yardPlanDomain.setContClass(inventoryDomain.getContClass());
		yardPlanDomain.setIsoCode(inventoryDomain.getIso());
		yardPlanDomain.setContType(inventoryDomain.getConttype());
		yardPlanDomain.setSpecialType(inventoryDomain.getSpecialType());
		yardPlanDomain.setCommodity(inventoryDomain.getCommodity());
		yardPlanDomain.setStatusFm(inventoryDomain.getStatus());
		yardPlanDomain.setImdg(inventoryDomain.getImdg());
		yardPlanDomain.setOperator(preAdviceDomain.getEtgPreOperator());
		// The allocation request uses a fixed weight of "1000".
		yardPlanDomain.setWeight("1000");
		yardPlanDomain.setInVessel(inventoryDomain.getInvessel());
		yardPlanDomain.setInVoyage(inventoryDomain.getInvoyage());
		yardPlanDomain.setOutVessel(inventoryDomain.getOutvessel());
		yardPlanDomain.setOutVoyage(inventoryDomain.getOutvoyage());
		yardPlanDomain.setPod(preAdviceDomain.getEtgPreDischport());
		yardPlanDomain.setBookingNo(preAdviceDomain.getEtgPreBookingno());
		yardPlanDomain.setBondArea(tmlId);
		yardPlanDomain.setTruckNo(preAdviceDomain.getEtgPreRegono());
		yardPlanDomain.setRetYardLocation(sysLoc);
		// The allocator runs only for system locations of 9 or more characters; shorter ones keep
		// the request as built, and the checks below then read its own error and machine fields.
		if (sysLoc.length() >= 9) { 
			 yardPlanDomain = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlanDomain); 
		}
		
		if (!"".equals(NullChecker.fixNullString(yardPlanDomain.getRetErrorCode()))) {
			// Failure records the planned container and location on the pre-advice before
			// returning the allocator's error.
			gateAdminDao.updateAutoEmptyPadInfo(preAdviceDomain.getEtgPreRegono(), 
					preAdviceDomain.getEtgPreSeq(), emptyContOutDomain.getPlanContNo(), pncLoc);

			eirDomain.setError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(yardPlanDomain.getRetErrorCode());
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode(NullChecker.fixNullString(yardPlanDomain.getRetErrorCode()));
			return eirDomain;
		}else if ("".equals(NullChecker.fixNullString(yardPlanDomain.getRetYardMachineNo()))) {
			gateAdminDao.updateAutoEmptyPadInfo(preAdviceDomain.getEtgPreRegono(), 
					preAdviceDomain.getEtgPreSeq(), emptyContOutDomain.getPlanContNo(), pncLoc);
			eirDomain.setError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG112");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode(NullChecker.fixNullString("EAG112"));
			return eirDomain;
		}
		
		eirDomain.setArmgc(yardPlanDomain.getRetYardMachineNo());

		if(isSave){
			ArrayList<EmptyContOutDomain> emptyDomainList = new ArrayList<EmptyContOutDomain>();
			try{
				// The order is re-run in save mode on a reset copy of the planned domain (no find,
				// no location, booking seq 0, no nomination); an exception here fails with EAG063.
				emptyContOutDomain.setFind(false);
				emptyContOutDomain.setLocation("");
				emptyContOutDomain.setBookingSeq(0);
				emptyContOutDomain.setNominate(false);
				emptyDomainList.add(emptyContOutDomain);
				emptyContOutLocService.getEmptyContainerOrder(emptyDomainList, isSave);
			}catch (Exception e) {
				eirDomain.setError(Boolean.TRUE);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG063");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG063");
				return eirDomain;
			}
			
			// A reefer, commodity starting with "R", is logged for power-off, every container
			// stacked above its location is logged for rehandle, and then the reefer and rehandle
			// state updates run.
			if (NullChecker.fixNullString(inventoryDomain.getCommodity()).startsWith("R")) { // Reefer
				// 현재 POW 로되는 넘버에 대해서는 로그를 생성후 ROW 한다.
				automaticGateDao.insertRefLog(inventoryDomain.getContNo(),
						inventoryDomain.getPoint(), "POW", userId, "GATE", "POW for GO");
				// 위에 쌓인 컨테이너에 대해 ROW 로그를 생성하고, 업데이트 쿼리를 이용해 RIM 을 POW 로 변경한다.
				ArrayList upperContList = automaticGateDao.getPOWUpperCont(inventoryDomain.getClocation());
				if(upperContList != null){
					int iPoint = 0;
					String rowPoint = null;
					ReeferMasterDomain upperCyrMastContDomain = null;
					for (int i = 0; i < upperContList.size(); i++) {
						upperCyrMastContDomain = (ReeferMasterDomain) upperContList
								.get(i);
						iPoint = (int) upperCyrMastContDomain.getCyrMastPoint();
						rowPoint = String.valueOf(iPoint);
						automaticGateDao.insertRefLog(upperCyrMastContDomain
								.getCyrMastContno(), rowPoint, "ROW", userId,
								"GATE", "ROW for GO");
					}
				}
				automaticGateDao.updateReeferRIMtoPOW(
						inventoryDomain.getContNo(), inventoryDomain.getPoint());
				// ROW 시점에 리퍼업데이트
				automaticGateDao.updateReeferRehandleROW(inventoryDomain
						.getClocation());
			}
			
			// Reads back the domain the save-mode order call may have updated in place.
			emptyContOutDomain = emptyDomainList.get(0);

			// updateOutboundCycCont
			ContainerMasterDomain m = new ContainerMasterDomain();
			m.setCycContContno(emptyContOutDomain.getPlanContNo());
			// The inventory point must parse as an integer here and as a double for the job order
			// below.
			m.setCycContPoint(Integer.parseInt(inventoryDomain.getPoint()));
			m.setCycContInvoice(emptyContOutDomain.getPlanPoint());
			m.setCycContDono(preAdviceDomain.getEtgPreDono());
			m.setCycContOutsender(preAdviceDomain.getEtgPreSendid());
			m.setCycContLaneid(laneId);
			m.setCycContOutmode("R");
			m.setCycContOutrego(preAdviceDomain.getEtgPreRegono());
			m.setCycContOutreqdate(preAdviceDomain.getEtgPreMtyIndate());
			m.setCycContOutreqtime(preAdviceDomain.getEtgPreMtyIntime());
			m.setCycContDispatch(NullChecker.fixNullString(preAdviceDomain.getEtgPreDispatch()));
			m.setCycContEdigubun(NullChecker.fixNullString(preAdviceDomain.getEtgPreEdigubun()));
			if(isBookingCheck){
				m.setCycContBookingno(preAdviceDomain.getEtgPreBookingno());
			}
			// Marks the yard row with situation "QYG" and the truck's empty-pickup date and time;
			// doTruckOut later refuses trucks with situation rows.
			automaticGateDao.updateOutboundCyyCont("QYG", preAdviceDomain.getEtgPreRegono(),
					preAdviceDomain.getEtgPreMtyIndate(), preAdviceDomain.getEtgPreMtyIntime(),
					inventoryDomain.getContNo(), inventoryDomain.getPoint());
			
			automaticGateDao.updateOutboundCycCont(m);
			
			// insert History
			HistoryDomain historyDomain = new HistoryDomain();
			// The history sequence continues from the container's maximum, starting at 1 when none
			// exists.
			Integer histSeq = automaticGateDao.getMaxHistorySeq(inventoryDomain.getContNo(), inventoryDomain.getPoint());
			if (histSeq == null)
				histSeq = 0;
			histSeq = histSeq + 1;
			historyDomain.setContNo(inventoryDomain.getContNo());
			historyDomain.setPoint(inventoryDomain.getPoint());
			
			historyDomain.setSeq(String.valueOf(histSeq));
			historyDomain.setSituation("QYG");
			historyDomain.setDate(preAdviceDomain.getEtgPreMtyIndate());
			historyDomain.setTime(preAdviceDomain.getEtgPreMtyIntime());
			historyDomain.setLocation(inventoryDomain.getClocation());
			historyDomain.setMachineid("ATGATE");
			historyDomain.setLaneid(laneId);
			historyDomain.setRegono(preAdviceDomain.getEtgPreRegono());
			historyDomain.setUserid(userId);

			automaticGateDao.insertHistory(historyDomain);

			// make JobOrder
			JobOrderListDomain jobOrderDomain = new JobOrderListDomain();
			jobOrderDomain.setJobOdrContno(inventoryDomain.getContNo());
			jobOrderDomain.setJobOdrPoint(Double.parseDouble(inventoryDomain.getPoint()));
			// The job order sequence is the empty-pickup date followed by its time.
			jobOrderDomain.setJobOdrSeqno(preAdviceDomain.getEtgPreMtyIndate()
					+ preAdviceDomain.getEtgPreMtyIntime());
			jobOrderDomain.setJobOdrVessel(inventoryDomain.getInvessel());
			jobOrderDomain.setJobOdrVoyage(inventoryDomain.getInvoyage());
			jobOrderDomain.setJobOdrLocation(sysLoc);
			jobOrderDomain.setIndexLocation(sysLoc);

			jobOrderDomain.setJobOdrJobtype("GO");
			jobOrderDomain.setJobOdrArmgc(yardPlanDomain.getRetYardMachineNo());

			jobOrderDomain.setJobOdrRegono(preAdviceDomain.getEtgPreRegono());

			jobOrderDomain.setJobOdrDirect(yardPlanDomain.getJobDirect());

			if (!"".equals(NullChecker.fixNullString(yardPlanDomain.getJobBNumber()))) {
				jobOrderDomain.setJobOdrBnumber(Double.parseDouble(yardPlanDomain.getJobBNumber()));
			} else {
				jobOrderDomain.setJobOdrBnumber(0.0);
			}

			jobOrderDomain.setJobOdrEtwdate(yardPlanDomain.getJobEtwDate());
			jobOrderDomain.setJobOdrEtwtime(yardPlanDomain.getJobEtwTime());
			jobOrderDomain.setJobOdrEtcdate(yardPlanDomain.getJobEtcDate());
			jobOrderDomain.setJobOdrEtctime(yardPlanDomain.getJobEtcTime());

			if (!"".equals(NullChecker.fixNullString(yardPlanDomain.getJobSecond()))) {
				jobOrderDomain.setJobOdrJobSec(Double.parseDouble(yardPlanDomain.getJobSecond()));
			} else {
				// Without a job duration from the allocator, 180 is used.
				jobOrderDomain.setJobOdrJobSec(180.0);
			}

			jobOrderDomain.setJobOdrYardPlanInfo(yardPlanDomain.getJobYardPlanInfo());
			jobOrderDomain.setJobOdrJobstatus("Q");
			// Export truck fore/after check
			String faCheck = gateAdminService.outContOrderFaLocFind(preAdviceDomain.getEtgPreRegono());
			jobOrderDomain.setJobOdrForeafter(faCheck);
			
			jobOrderListDao.insertJobOrderList(jobOrderDomain);
			
			eirDomain.setLocation(inventoryDomain.getClocation());
			
			// Pickups entered at the kiosk are not flagged as in use.
			if(!"KIOSK".equals(userId)){
				gateAdminDao.updatePreadviceByUsing(preAdviceDomain.getEtgPreRegono(), preAdviceDomain.getEtgPreContno(), Integer.toString(preAdviceDomain.getEtgPreSeq()), "Y");
			}

			if (!"".equals(visitNo) && revalidTag) {
				eirDomain.setSize(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso()));
				gateAdminService.missionAndSlipDataByRevalid(visitNo, eirDomain, "EMPTY1", "");
				// The mission data gets the pre-advice ISO, then the size is put back to its size
				// form for the slip.
				eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso())));	
			}
		}

		return eirDomain;
	}	

	/*********************************************************************
	 * 공컨 조합 배정 
	 ********************************************************************/

	public ArrayList<EirDomain> validationForCombineEmpty(ArrayList<PreAdviceDomain> preAdviceDomainList, String userId, String laneId, String visitNo, boolean revalidTag, boolean isSave ) {
		// Allocates two empty pickups together. Builds one order request per pre-advice in list
		// order, so emptyDomainList[k] always pairs with preAdviceDomainList[k]. With isSave false
		// it returns one EIR per request, failed ones carrying the order's error code, and flags
		// each pre-advice as in use. With isSave true it writes, for each planned container, the
		// yard allocation, reefer logs, master update, history and a GO job order. Any exception
		// prints and returns the EIRs built so far.
		ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();

		EirDomain eirDomain = new EirDomain();
		AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
		ArrayList<EmptyContOutDomain> emptyDomainList = new ArrayList<EmptyContOutDomain>();
		EmptyContOutDomain emptyContOutDomain = new EmptyContOutDomain();
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		MessageDomain messageDomain = new MessageDomain();

		ArrayList<ErrorSaveDomain> contErrorSaveDomainList = new ArrayList<ErrorSaveDomain>();
		ErrorSaveDomain contErrorSaveDomain = null;

		String sysLoc = "";

		String jobOrderSeq = "";

		String truckNo = "";
		// Passed to the allocator as the bond area for every container of the pair.
		String tmlId = "NC";
						
		try {
			if (preAdviceDomainList.size() > 0) {
				int padSize = preAdviceDomainList.size();
				truckNo = NullChecker.fixNullString(				preAdviceDomainList.get(0).getEtgPreRegono() );
				
				for (int i = 0; i < padSize; i++) {
					preAdviceDomain = preAdviceDomainList.get(i);
					emptyContOutDomain = new EmptyContOutDomain();
					emptyContOutDomain.setRegoNo(					preAdviceDomain.getEtgPreRegono() );
					emptyContOutDomain.setContNo(					preAdviceDomain.getEtgPreContno() );
					emptyContOutDomain.setOperator(				preAdviceDomain.getEtgPreOperator() );
					emptyContOutDomain.setBookingNo(				preAdviceDomain.getEtgPreBookingno() );
					emptyContOutDomain.setIso(					preAdviceDomain.getEtgPreIso() );
					emptyContOutDomain.setContChk(				preAdviceDomain.getEtgPreMtyContchk() );
					emptyContOutDomain.setCommodity(				preAdviceDomain.getEtgPreCommodity() );
					// The copied pre-advice flag is overwritten, so every request goes out with
					// container check "Y".
					emptyContOutDomain.setContChk("Y");
					emptyContOutDomain.setConttype(				preAdviceDomain.getEtgPreConttype() );
					emptyContOutDomain.setPadEmptySeq(			preAdviceDomain.getEtgPreSeq() );
					emptyContOutDomain.setSize( 				containerUtilService.getSizeFromISO(preAdviceDomain.getEtgPreIso()));

					emptyDomainList.add(emptyContOutDomain);

				}

				/* 공컨 조합 배정 **/
				emptyContOutLocService.getEmptyContainerOrder(emptyDomainList, isSave);


				if (!isSave) {
					if (emptyDomainList.size() > 0) {
						int emptySize = emptyDomainList.size();
						for ( int k = 0; k < emptySize; k++) {
							emptyContOutDomain = new EmptyContOutDomain();
							emptyContOutDomain = emptyDomainList.get(k);
							preAdviceDomain = new PreAdviceDomain();
							preAdviceDomain = preAdviceDomainList.get(k);

							eirDomain = new EirDomain();
							
							if (!emptyContOutDomain.isSuccess()) { 
								// 오류 처리 
								contErrorSaveDomainList.clear();
								// The order service puts the failure's message code in errMsg; it
								// is used both as EIR error code and as the key for the message
								// text.
								String errCode = NullChecker.fixNullString(emptyContOutDomain.getErrMsg());

								eirDomain.setError(Boolean.TRUE);
								messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(errCode);
								eirDomain.setErrorCode(errCode);

								contErrorSaveDomain = inputErrorSaveDomain( errCode, messageDomain.getMsgContent());
								contErrorSaveDomainList.add(contErrorSaveDomain);

								eirDomain.setContErrorSaveList(contErrorSaveDomainList);
								eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
							}
							eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
							eirDomain.setContNo(preAdviceDomain.getEtgPreContno());
							eirDomain.setContClass(preAdviceDomain.getEtgPreClass());
							eirDomain.setSize(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso()));
							eirDomain.setFm(preAdviceDomain.getEtgPreStatus());
							eirDomain.setPoint("0");
							eirDomain.setOpr(preAdviceDomain.getEtgPreOperator());
							eirDomain.setBookingNo(preAdviceDomain.getEtgPreBookingno());
							eirDomain.setDoNo(preAdviceDomain.getEtgPreDono());
							eirDomain.setXray(preAdviceDomain.getEtgPreXray());
							eirDomain.setEmptySeq(preAdviceDomain.getEtgPreSeq());
							eirList.add(eirDomain);
							
							// Even the check pass flags each pre-advice as in use, using the first
							// pre-advice's registration for both.
							gateAdminDao.updatePreadviceByUsing(truckNo,preAdviceDomain.getEtgPreContno(),Integer.toString(preAdviceDomain.getEtgPreSeq()),"Y");
						}
					}	
				} else {
					// 배정의 최종 처리 
					if (emptyDomainList.size() > 0) {
						int emptySize = emptyDomainList.size();
						for (int k = 0; k < emptySize; k++) {
							eirDomain = new EirDomain();

							emptyContOutDomain = new EmptyContOutDomain();
							emptyContOutDomain = emptyDomainList.get(k);
							// These temporary EIRs carry only the planned container and location;
							// they exist to feed the fore/after lookup and are discarded right
							// after.
							eirDomain.setContNo( NullChecker.fixNullString(emptyContOutDomain.getPlanContNo()) );
							eirDomain.setLocation(NullChecker.fixNullString(emptyContOutDomain.getLocation()));
							eirList.add(eirDomain);
						}

						// Outbound 재고 fore/after 정보 가져오기
						HashMap<String, String> outboundForeAfterMap = new HashMap<String, String>();
						// The map is keyed by container number; each job order below reads its
						// fore/after value from it.
						outboundForeAfterMap = commonGatePNCBusinessService.getOutboundForeAfter(eirList);
						// eirList clear
						eirList.clear();
						
						for (int j = 0; j < emptySize; j++) {
							
							
							String inDate = Integer.toString(DateTimeUtil.getDay());
							String inTime = String.format("%06d",DateTimeUtil.getTime());
							
							// Each container's job order sequence is the day followed by the
							// six-digit time at that moment.
							jobOrderSeq = inDate + inTime;

							emptyContOutDomain = new EmptyContOutDomain();
							preAdviceDomain = new PreAdviceDomain();
							eirDomain = new EirDomain();

							preAdviceDomain = preAdviceDomainList.get(j);
							emptyContOutDomain = emptyDomainList.get(j);
							ArrayList<InventoryDomain> inventoryDomainList = new ArrayList<InventoryDomain>();
							
							inventoryDomainList = automaticGateDao.getInventory(emptyContOutDomain.getPlanContNo());

							InventoryDomain inventoryDomain = new InventoryDomain();		
							
							// A planned container with no inventory row yields a blank EIR in the
							// result.
							if (inventoryDomainList.size() > 0) {
								inventoryDomain = inventoryDomainList.get(0);
								
								sysLoc = gateAdminService.locationChangeSysLoc(NullChecker.fixNullString(inventoryDomain.getClocation()));
								eirDomain.setContNo(emptyContOutDomain.getPlanContNo());
								eirDomain.setContClass(inventoryDomain.getContClass());
								eirDomain.setFm(inventoryDomain.getStatus());
								eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
								eirDomain.setSize(NullChecker.fixNullString(inventoryDomain.getIso()));
								eirDomain.setLocation(emptyContOutDomain.getLocation());
								eirDomain.setPoint(inventoryDomain.getPoint());
								eirDomain.setEmptySeq(preAdviceDomain.getEtgPreSeq());
                            	eirDomain.setOpr(NullChecker.fixNullString(preAdviceDomain.getEtgPreOperator()));
                            	eirDomain.setBookingNo(NullChecker.fixNullString(preAdviceDomain.getEtgPreBookingno()));
								yardPlanDomain.setContainerNo(							inventoryDomain.getContNo());
								yardPlanDomain.setJobType(								"GO");
								yardPlanDomain.setContClass(							inventoryDomain.getContClass());
								yardPlanDomain.setIsoCode(								inventoryDomain.getIso());
								yardPlanDomain.setContType(								inventoryDomain.getConttype());
								yardPlanDomain.setSpecialType(							inventoryDomain.getSpecialType());
								yardPlanDomain.setCommodity(							inventoryDomain.getCommodity());
								yardPlanDomain.setStatusFm(								inventoryDomain.getStatus());
								yardPlanDomain.setImdg(									inventoryDomain.getImdg());
								yardPlanDomain.setOperator(							emptyContOutDomain.getOperator());
								yardPlanDomain.setWeight(							"1000");
								yardPlanDomain.setInVessel(								inventoryDomain.getInvessel());
								yardPlanDomain.setInVoyage(								inventoryDomain.getInvoyage());
								yardPlanDomain.setOutVessel(							inventoryDomain.getOutvessel());
								yardPlanDomain.setOutVoyage(							inventoryDomain.getOutvoyage());
								yardPlanDomain.setPod(									preAdviceDomain.getEtgPreDischport());
								yardPlanDomain.setBookingNo(							emptyContOutDomain.getBookingNo());
								yardPlanDomain.setBondArea(								tmlId);
								yardPlanDomain.setTruckNo(								truckNo);
								yardPlanDomain.setRetYardLocation(						sysLoc);

								// Only locations of 9 or more characters go to the allocator, as
								// in emptyBookingOutbound.
								if(sysLoc.length()>=9){
									yardPlanDomain = algorYardPlanAllocatorService
									.getYardLocationAllocation(yardPlanDomain);
								}

	            	            // error가 있으면 error set
								if (!"".equals(NullChecker.fixNullString(yardPlanDomain.getRetErrorCode()))) {
									 // An allocation error is recorded on the pre-advice and the
									 // EIR, but the save steps below still run for this container.
									 gateAdminDao.updateAutoEmptyPadInfo(preAdviceDomain.getEtgPreRegono(), preAdviceDomain.getEtgPreSeq(), emptyContOutDomain.getPlanContNo(), emptyContOutDomain.getLocation());
									 eirDomain.setError(true);
			                         messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(yardPlanDomain.getRetErrorCode());
			                         eirDomain.setErrorDesc(messageDomain.getMsgContent());
			                         eirDomain.setErrorCode(NullChecker.fixNullString(yardPlanDomain.getRetErrorCode()));
								} else {
									// armgc 설정
	                                eirDomain.setArmgc(yardPlanDomain.getRetYardMachineNo()); 
								}
								// A commodity starting with "R" marks a reefer.
								if(NullChecker.fixNullString(inventoryDomain.getCommodity()).startsWith("R")){
                                	 //reefer container have to be POW
                                	 automaticGateDao.insertRefLog(inventoryDomain.getContNo(), inventoryDomain.getPoint(), "POW", userId, "GATE", "POW for GO");
                                	 // update upper container(s) by reefer
                                	 ArrayList upperContList = automaticGateDao.getPOWUpperCont(inventoryDomain.getClocation());
                                	 if (upperContList != null) {
                                		int iPoint = 0;
                                		String rowPoint = null;
                       					ReeferMasterDomain upperCyrMastContDomain = null;
                                		for (int i = 0; i < upperContList.size(); i++) {
                                			upperCyrMastContDomain = (ReeferMasterDomain)upperContList.get(i);
                                			iPoint = (int)upperCyrMastContDomain.getCyrMastPoint();
                                			rowPoint =  String.valueOf(iPoint);
                                			automaticGateDao.insertRefLog(upperCyrMastContDomain.getCyrMastContno(), rowPoint, "ROW", userId, "GATE", "ROW for GO");
                                		}
                                	}
                                	 automaticGateDao.updateReeferRIMtoPOW(inventoryDomain.getContNo(), inventoryDomain.getPoint());
                                	 automaticGateDao.updateReeferRehandleROW(inventoryDomain.getClocation());
                                }
								// cycle Container data update
	                            ContainerMasterDomain m = new ContainerMasterDomain();
	                            m.setCycContContno(emptyContOutDomain.getPlanContNo());   //Container No, 가져간 Container Number
	                            m.setCycContPoint(Integer.parseInt(inventoryDomain.getPoint()));
	                            m.setCycContInvoice(emptyContOutDomain.getPlanPoint());
	                            m.setCycContDono(preAdviceDomain.getEtgPreDono());
	                            m.setCycContOutsender(preAdviceDomain.getEtgPreSendid());
	                            m.setCycContLaneid(laneId);
	                            m.setCycContOutmode("R");
	                            m.setCycContOutrego(preAdviceDomain.getEtgPreRegono());
	                            m.setCycContOutreqdate(inDate);
	                            m.setCycContOutreqtime(inTime);
	                            m.setCycContDispatch(NullChecker.fixNullString(preAdviceDomain.getEtgPreDispatch()));
	                            m.setCycContEdigubun(NullChecker.fixNullString(preAdviceDomain.getEtgPreEdigubun()));
	                            m.setCycContBookingno(preAdviceDomain.getEtgPreBookingno());

	                            // Yard situation "QYG" uses the pre-advice's empty-pickup date and
	                            // time, while the master row gets the current date and time.
	                            automaticGateDao.updateOutboundCyyCont("QYG",preAdviceDomain.getEtgPreRegono(),preAdviceDomain.getEtgPreMtyIndate(),preAdviceDomain.getEtgPreMtyIntime(),inventoryDomain.getContNo(), inventoryDomain.getPoint());

	                            automaticGateDao.updateOutboundCycCont(m);
	                            
	                            //history_logic
	                            HistoryDomain historyDomain = new HistoryDomain();
	                            Integer histSeq = automaticGateDao.getMaxHistorySeq(inventoryDomain.getContNo(), inventoryDomain.getPoint());
	                            if(histSeq == null) {histSeq = 0;}
	                            histSeq += 1;

	                            historyDomain.setContNo(inventoryDomain.getContNo());
	                            historyDomain.setPoint(inventoryDomain.getPoint());
	                            historyDomain.setSeq(                  String.valueOf(histSeq));
	                            historyDomain.setSituation(            "QYG");
	                            historyDomain.setDate(                 inDate);
	                            historyDomain.setTime(                 inTime);
	                            historyDomain.setLocation(             inventoryDomain.getClocation());
	                            historyDomain.setMachineid(            "ATGATE");
	                            historyDomain.setLaneid(               laneId);
	                            historyDomain.setRegono(               preAdviceDomain.getEtgPreRegono());
	                            historyDomain.setUserid(               userId);
	                            
	                            automaticGateDao.insertHistory(historyDomain);

                                	JobOrderListDomain jobOrderDomain = new JobOrderListDomain();
                                	jobOrderDomain.setJobOdrContno(					inventoryDomain.getContNo());
	                                jobOrderDomain.setJobOdrPoint(Double.parseDouble(	inventoryDomain.getPoint()));
	                                jobOrderDomain.setJobOdrSeqno(					jobOrderSeq);
	                                jobOrderDomain.setJobOdrVessel(					inventoryDomain.getInvessel());
	                                jobOrderDomain.setJobOdrVoyage(					inventoryDomain.getInvoyage());
	                                jobOrderDomain.setJobOdrLocation(				sysLoc);
									jobOrderDomain.setIndexLocation(				sysLoc);
	                                jobOrderDomain.setJobOdrJobtype(				"GO");
	                                jobOrderDomain.setJobOdrArmgc(					yardPlanDomain.getRetYardMachineNo());
	                                jobOrderDomain.setJobOdrRegono(					preAdviceDomain.getEtgPreRegono());
									jobOrderDomain.setJobOdrDirect(  				yardPlanDomain.getJobDirect());
									
										if (!"".equals(NullChecker.fixNullString(yardPlanDomain.getJobBNumber()))){
											jobOrderDomain.setJobOdrBnumber(Double.parseDouble(yardPlanDomain.getJobBNumber()));
										}else{
											jobOrderDomain.setJobOdrBnumber(0.0);
										}
	                                	jobOrderDomain.setJobOdrEtwdate(yardPlanDomain.getJobEtwDate());
	                                	jobOrderDomain.setJobOdrEtwtime(yardPlanDomain.getJobEtwTime());
	                                	jobOrderDomain.setJobOdrEtcdate(yardPlanDomain.getJobEtcDate());
	                                	jobOrderDomain.setJobOdrEtctime(yardPlanDomain.getJobEtcTime());
										// job second 없는 경우 180 자동 삽입 
	                                	if(!"".equals(NullChecker.fixNullString(yardPlanDomain.getJobSecond()))){
	                                	    jobOrderDomain.setJobOdrJobSec(Double.parseDouble(yardPlanDomain.getJobSecond()));	
	                                	}else {
	                                		//default값 설정 
	                                		jobOrderDomain.setJobOdrJobSec(180.0);
	                                	}
	                                	jobOrderDomain.setJobOdrYardPlanInfo(yardPlanDomain.getJobYardPlanInfo());
	                                	jobOrderDomain.setJobOdrJobstatus("Q");

	                                	// FORE_AFTER
	                                	jobOrderDomain.setJobOdrForeafter(NullChecker.fixNullString(outboundForeAfterMap.get(inventoryDomain.getContNo())));

									jobOrderListDao.insertJobOrderList(jobOrderDomain);


	                                eirDomain.setLocation(inventoryDomain.getClocation());

									
									gateAdminDao.updatePreadviceByUsing(preAdviceDomain.getEtgPreRegono(),preAdviceDomain.getEtgPreContno(),Integer.toString(preAdviceDomain.getEtgPreSeq()),"Y");

									if(!"".equals(visitNo) && revalidTag){//CM에서 획득한 visit No가 있으면 => function  call
	                                    gateAdminService.missionAndSlipDataByRevalid(visitNo,eirDomain,"EMPTY1","");
	                                }
							}
							eirList.add(eirDomain);
						}
					}
				}
				
			} 
			
			return eirList;
		} catch (Exception e) {
			e.printStackTrace();
			return eirList;
		}
	}

	/**
	 * Validates one outbound pickup and, with isSave, books it. Empty-booking pickups go to
	 * getMtyAllocate and emptyBookingOutbound and return there. Direct deliveries come from the
	 * vessel stowage list; all others need exactly one inventory row. Holds, retsell, TL class,
	 * CLL and allocation then add errors without returning, and any error returns before saving.
	 * The save writes reefer logs, master, yard and history updates, a GO job order (plus a GI one
	 * for X-ray) and clears the pre-advice.
	 */
	@Override
	public EirDomain vaildateTruckInForOutbound(PreAdviceDomain preAdviceDomain, 
			String userId, 
			String laneId, 
			ArrayList<EirDomain> eirList, 
			HashMap optionMap, 
			int emptyCount, 
			PreAdviceDomain emptyPad, 
			String visitNo, 
			boolean isSave) throws DataAccessException {

		String errorCode = null;
		String date = Integer.toString(DateTimeUtil.getDay());
		String time = String.format("%06d", DateTimeUtil.getTime());
		String dateTime = Integer.toString(DateTimeUtil.getDay()) + String.format("%06d", DateTimeUtil.getTime());
		// The user's area becomes the bond area for allocation requests.
		String tmlId = automaticGateDao.getUserArea(userId);
		
		MessageDomain messageDomain = new MessageDomain();
		EirDomain eirDomain = new EirDomain();
		
		ArrayList<EdiStatusDomain> ediStatusDomainList = new ArrayList<EdiStatusDomain>();
		ArrayList<ErrorSaveDomain> contErrorSaveDomainList = new ArrayList<ErrorSaveDomain>();
		
		AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
		AlgorYardPlanParamDomain xrayPlanDomain = new AlgorYardPlanParamDomain();
		InventoryDomain inventoryDomain = new InventoryDomain();

		EmptyContOutDomain emptyContOutDomain = new EmptyContOutDomain();
		JobOrderListDomain jobOrderDomain = new JobOrderListDomain();
		new ContainerMasterDomain();
		new DGMasterDomain();
		new ContainerDomain();
		new ErrorSaveDomain();
		new AlgorYardPlanParamDomain();
		new GateValidationDomain();
		
		String regoNo = NullChecker.fixNullString(preAdviceDomain.getEtgPreRegono());
		String contNo = NullChecker.fixNullString(preAdviceDomain.getEtgPreContno());
		String vessel = NullChecker.fixNullString(preAdviceDomain.getEtgPreVessel());
		String voyage = NullChecker.fixNullString(preAdviceDomain.getEtgPreVoyage());
		String contClass = null;
		String location = null;
		String sysLoc = "";
		String point = null;
		String operator = null;
		String mrn = null;
		String billNo = null;
		String status = null;
		
		boolean isXrayOrderQ = false;
		boolean isXray = false;
		boolean isDirect = false;    
		boolean isMtyBookingOut = false;
		boolean isBookingCheck = false;
		boolean isDoCheck = false;
		boolean isDemmCheck = false;
		boolean isWebEdiCheck = false;
		boolean isError = false;

		boolean isWarring = false;
		
		eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
		eirDomain.setContNo(preAdviceDomain.getEtgPreContno());
		eirDomain.setContClass(preAdviceDomain.getEtgPreClass());
		eirDomain.setSize(this.containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso())));
		eirDomain.setFm(preAdviceDomain.getEtgPreStatus());
		eirDomain.setPoint("0");
		eirDomain.setOpr(preAdviceDomain.getEtgPreOperator());
		eirDomain.setBookingNo(preAdviceDomain.getEtgPreBookingno());
		eirDomain.setDoNo(preAdviceDomain.getEtgPreDono());
		eirDomain.setXray(preAdviceDomain.getEtgPreXray());
		eirDomain.setEmptySeq(preAdviceDomain.getEtgPreSeq());
		
		ArrayList<HashMap<String, String>> operOutCheckList = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> operOutCheckMap = new HashMap<String, String>();
		// Operator rules come from exactly one row: "booking", "doNo", "dem" and "web" set to "Y"
		// switch the checks on. Later branches reload them for the container's own operator.
		operOutCheckList = this.automaticGateDao.getOperOutCheck(preAdviceDomain.getEtgPreOperator());
		if (operOutCheckList.size() == 1) {
			operOutCheckMap = (HashMap) operOutCheckList.get(0);
			if ("Y".equals(operOutCheckMap.get("booking"))) {
				isBookingCheck = true;
			}
			if ("Y".equals(operOutCheckMap.get("doNo"))) {
				isDoCheck = true;
			}
			if ("Y".equals(operOutCheckMap.get("dem"))) {
				isDemmCheck = true;
			}
			if ("Y".equals(operOutCheckMap.get("web"))) {
				isWebEdiCheck = true;
			}
		}
		
		boolean revalidTag = false;
		
		if ((optionMap.size() == 1) && ("REVAILD".equals(optionMap.get("inCont1")))) {
			revalidTag = true;
		}
		
		// Placeholder numbers EMPTY1/EMPTY2 skip the in-yard check; real containers already being
		// processed fail with EAG083 unless this is a revalidation.
		if ((!"EMPTY1".equals(contNo)) && (!"EMPTY2".equals(contNo))) {
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("contNo", contNo);
			paramMap.put("ioMode", "O");
			
			if ((this.gateAdminDao.checkContainerProcessingInYard(paramMap)) && (!revalidTag)) {
				eirDomain.setError(Boolean.valueOf(true));
				
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG083");
				contErrorSaveDomainList.add(inputErrorSaveDomain("EAG083", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
			}
		}
		
		String fileName = "";
		String dirName = "";
		ediStatusDomainList = this.gateAdminDao.selectEtcStatusList(regoNo, contNo);
		
		if (ediStatusDomainList.size() > 0) {
			fileName = ediStatusDomainList.get(0).getEtcStFilename();
			dirName = ediStatusDomainList.get(0).getEtcStRecvdate();
			
			// Same EDI file name rule as the inbound check: a name starting with "D" passes
			// characters 11 to 24 to the procedure.
			if ("D".equals(fileName.substring(0, 1))) {
				fileName = fileName.substring(11, 25);
			} else {
				fileName = "";
			}
			
		}
		
		if (isSave) {
			this.gateAdminDao.deleteGateErrorTempDb(regoNo, contNo);
		}
		
		this.gateAdminDao.proGateValidation(fileName, "GATE", dirName);
		
		contErrorSaveDomainList = this.gateAdminService.checkValidationProcedure(regoNo, contNo);
		
		// Procedure errors return at once with the full list and clear the temporary error rows.
		if (contErrorSaveDomainList.size() > 0) {
			eirDomain.setError(Boolean.valueOf(true));
			eirDomain.setContErrorSaveList(contErrorSaveDomainList);
			eirDomain.setErrorTotalCnt(contErrorSaveDomainList.size());
			
			this.gateAdminDao.deleteGateErrorTempDb(regoNo, contNo);
			
			return eirDomain;
		}
		
		// Empty-booking pickups need a booking number when the operator requires one (EAG011).
		if (this.commonGatePNCBusinessService.isMtyBookingOutbound(contNo.trim())) {
			if ((isBookingCheck) && ("".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreBookingno())))) {
				eirDomain.setError(Boolean.valueOf(true));
				
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG011");
				contErrorSaveDomainList.add(inputErrorSaveDomain("EAG011", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
				
				return eirDomain;
			}
			
			ArrayList<PreAdviceDomain> preAdviceDomainList = new ArrayList<PreAdviceDomain>();
			
			// Only a single EMPTY1 pre-advice is passed to getMtyAllocate; in every other case the
			// list stays empty.
			if ((emptyCount == 1) && ("EMPTY1".equals(contNo))) {
				preAdviceDomainList.add(preAdviceDomain);
			}
			
			emptyContOutDomain = this.getMtyAllocate(preAdviceDomainList, isBookingCheck, userId); 
			
			// The order service's error code is looked up as a message and returned.
			if (!emptyContOutDomain.isSuccess()) {
				eirDomain.setError(Boolean.valueOf(true));
				errorCode = emptyContOutDomain.getErrMsg();
				eirDomain.setErrorDesc(errorCode);
				
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(errorCode);
				contErrorSaveDomainList.add(inputErrorSaveDomain(errorCode, messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
				
				return eirDomain;
			}
			
			isMtyBookingOut = true;
			contNo = emptyContOutDomain.getPlanContNo();
			location = emptyContOutDomain.getLocation();
		}
		
		// Stamps the current date and time as the empty-pickup date and time, which
		// emptyBookingOutbound uses for the yard row and job order.
		if (isMtyBookingOut) {
			preAdviceDomain.setEtgPreMtyIndate(date);
			preAdviceDomain.setEtgPreMtyIntime(time);
			
			eirDomain = emptyBookingOutbound(preAdviceDomain, 
					emptyContOutDomain, 
					operOutCheckMap,
					userId, 
					laneId, 
					tmlId, 
					visitNo,
					revalidTag,
					isSave);
			
			// On failure the slip shows the pre-advice's own container number with no location,
			// and the code's message is stored in the error list.
			if (eirDomain.isError()) {
				eirDomain.setContNo(NullChecker.fixNullString(preAdviceDomain.getEtgPreContno()));
				eirDomain.setLocation("");
				eirDomain.setError(Boolean.valueOf(true));
				
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(eirDomain.getErrorCode());
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				contErrorSaveDomainList.add(inputErrorSaveDomain(eirDomain.getErrorCode(), eirDomain.getErrorDesc()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
				
			}
			
			// On this path the seal field of the EIR carries the booking number.
			eirDomain.setSealNo(preAdviceDomain.getEtgPreBookingno());
			
			return eirDomain;
		}
		
		ArrayList<ContainerDomain> baplieList = new ArrayList<ContainerDomain>();
		baplieList = this.automaticGateDao.getDirectDelvBaplieCont(contNo, vessel, voyage);
		
		ContainerDomain baplie = new ContainerDomain();
		boolean isBaplie = false;
		
		if (baplieList.size() > 0) {
			isBaplie = true;
			baplie = baplieList.get(0);
		}
		
		// A stowage row with direct "Y" marks a direct delivery from the vessel with location
		// "IN".
		if ((isBaplie) && "Y".equals(baplie.getDirect())) {
			isDirect = true;
			location = "IN";
			status = baplie.getStatus();
			contClass = baplie.getContClass();
			
			ArrayList<InventoryDomain> inventoryDomainList = new ArrayList<InventoryDomain>();
			inventoryDomainList = this.automaticGateDao.getInventory(contNo);
			
			// With no inventory row a virtual one is built from the stowage data at point max+1,
			// e.g. no earlier point or 0 gives point 1.
			if (inventoryDomainList.size() == 0) {
				inventoryDomain.setContNo(preAdviceDomain.getEtgPreContno());
				inventoryDomain.setInvessel(preAdviceDomain.getEtgPreVessel());
				inventoryDomain.setInvoyage(preAdviceDomain.getEtgPreVoyage());
				inventoryDomain.setClocation("IN");
				inventoryDomain.setIso(baplie.getIso());
				inventoryDomain.setOperator(baplie.getOperator());
				inventoryDomain.setDischport(baplie.getDischport());
				inventoryDomain.setStatus(baplie.getStatus());
				inventoryDomain.setCommodity(baplie.getCommodity());
				inventoryDomain.setConttype(baplie.getConttype());
				inventoryDomain.setEweight(baplie.getEweight());
				inventoryDomain.setContClass(baplie.getContClass());
				
				Integer bpoint = this.automaticGateDao.getMaxContPoint(preAdviceDomain.getEtgPreContno());
				
				if ((bpoint == null) || (bpoint.intValue() == 0)) {
					bpoint = Integer.valueOf(0);
				}
				
				bpoint = Integer.valueOf(bpoint.intValue() + 1);
				inventoryDomain.setPoint(String.valueOf(bpoint));
				
			}
			else {
				// An existing inventory row cancels the direct mode and uses that row's location.
				inventoryDomain = inventoryDomainList.get(0);
				location = inventoryDomain.getClocation();
				isDirect = false;
			}
			
			ArrayList<HashMap<String, String>> outCheckList = this.automaticGateDao.getOperOutCheck(baplie.getOperator());
			
			if (outCheckList.size() > 0) {
				operOutCheckMap = (HashMap) this.automaticGateDao.getOperOutCheck(baplie.getOperator()).get(0);
				if ("Y".equals(operOutCheckMap.get("booking"))) {
					isBookingCheck = true;
				}
				
				if ("Y".equals(operOutCheckMap.get("doNo"))) {
					isDoCheck = true;
				}
				
				if ("Y".equals(operOutCheckMap.get("dem"))) {
					isDemmCheck = true;
				}
				
				if ("Y".equals(operOutCheckMap.get("web"))) {
					isWebEdiCheck = true;
				}
				
			}
			else {
				// When the container's operator has no rule row, all four checks are switched off.
				isBookingCheck = false;
				isDoCheck = false;
				isDemmCheck = false;
				isWebEdiCheck = false;
			}
			
		}
		else {
			ArrayList<InventoryDomain> inventoryDomainList = new ArrayList<InventoryDomain>();
			inventoryDomainList = this.automaticGateDao.getInventory(contNo);
			
			// Anything but exactly one inventory row fails with EAG035 and returns.
			if (inventoryDomainList.size() != 1) {
				eirDomain.setError(Boolean.valueOf(true));
				
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG035");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				
				contErrorSaveDomainList.add(inputErrorSaveDomain("EAG035", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
				
				return eirDomain;
			}
			
			inventoryDomain = inventoryDomainList.get(0);
			
			ArrayList<HashMap<String, String>> outCheckList = this.automaticGateDao.getOperOutCheck(inventoryDomain.getOperator());
			
			if (outCheckList.size() > 0) {
				operOutCheckMap = (HashMap) this.automaticGateDao.getOperOutCheck(inventoryDomain.getOperator()).get(0);
				
				if ("Y".equals(operOutCheckMap.get("booking"))) {
					isBookingCheck = true;	
				}
				
				if ("Y".equals(operOutCheckMap.get("doNo"))) {
					isDoCheck = true;
				}
				
				if ("Y".equals(operOutCheckMap.get("dem"))) {
					isDemmCheck = true;
				}
				
				if ("Y".equals(operOutCheckMap.get("web"))) {
					isWebEdiCheck = true;
				}
				
			}
			else {
				isBookingCheck = false;
				isDoCheck = false;
				isDemmCheck = false;
				isWebEdiCheck = false;
			}
			
			eirDomain.setFm(inventoryDomain.getStatus());
			eirDomain.setPoint(inventoryDomain.getPoint());
			
			// A three-letter previous situation starting with "Q" means the container is already
			// queued for pickup (EAG033).
			if ((NullChecker.fixNullString(inventoryDomain.getPsituation()).length() == 3) && ("Q".equals(inventoryDomain.getPsituation().substring(0, 1)))) {
				eirDomain.setError(Boolean.valueOf(true));
				
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG033");
				contErrorSaveDomainList.add(inputErrorSaveDomain("EAG033", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
			}
			
			// With a three-letter previous situation, a current situation not starting with "Y"
			// fails with EAG034.
			if ((NullChecker.fixNullString(inventoryDomain.getPsituation()).length() == 3) && (!"Y".equals(inventoryDomain.getCsituation().substring(0, 1)))) {
				eirDomain.setError(Boolean.valueOf(true));
				
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG034");
				contErrorSaveDomainList.add(inputErrorSaveDomain("EAG034", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
			}
			
			if (inventoryDomainList.size() == 1) {
				inventoryDomain = inventoryDomainList.get(0);
				// The allocation request is built from the inventory row and the current location.
				yardPlanDomain = this.getOutboundAllocate(contNo, preAdviceDomain, inventoryDomain, tmlId);
				
				if (yardPlanDomain == null) {
					eirDomain.setError(Boolean.valueOf(true));
					
					contErrorSaveDomainList.add(inputErrorSaveDomain(yardPlanDomain.getRetErrorCode(), "Yard Logic NullException"));
					eirDomain.setContErrorSaveList(contErrorSaveDomainList);
					eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
					
					return eirDomain;
				}
			}
			
			if (!"".equals(yardPlanDomain.getRetErrorCode())) {
				eirDomain.setError(Boolean.valueOf(true));
				
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(yardPlanDomain.getRetErrorCode());
				contErrorSaveDomainList.add(inputErrorSaveDomain(yardPlanDomain.getRetErrorCode(), messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
				
			}
			else if (inventoryDomainList.size() > 1) {
				eirDomain.setError(Boolean.valueOf(true));
				
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG036");
				contErrorSaveDomainList.add(inputErrorSaveDomain("EAG036", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
			}
			
			point = inventoryDomain.getPoint();
			
			if (!isDirect) {
				mrn = NullChecker.fixNullString(inventoryDomain.getMrn());
				billNo = NullChecker.fixNullString(inventoryDomain.getBillno());
				operator = NullChecker.fixNullString(inventoryDomain.getOperator());
				status = NullChecker.fixNullString(inventoryDomain.getStatus());
			}
			
			contClass = NullChecker.fixNullString(inventoryDomain.getContClass());
			location = NullChecker.fixNullString(inventoryDomain.getClocation());
			
			// Locations under 9 characters are accepted only as "IN" or any 2-character code and
			// used unchanged; others fail with EAG034 plus the location, e.g. an empty one adds "
			// ()". Longer ones are converted to the system form.
			if (("".equals(location)) || (location.length() < 9)) {
				if (("IN".equals(location)) || (location.length() == 2)) {
					sysLoc = location;
				}
				else {
					eirDomain.setError(Boolean.valueOf(true));
					
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG034");
					contErrorSaveDomainList.add(inputErrorSaveDomain("EAG034", messageDomain.getMsgContent() + " (" + location + ")"));
					eirDomain.setContErrorSaveList(contErrorSaveDomainList);
					eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
				}
			}
			else {
				sysLoc = this.gateAdminService.locationChangeSysLoc(location); 
			}
			
			// The job order's vessel and voyage are the outbound ones when set, otherwise the
			// inbound ones.
			if (!"".equals(NullChecker.fixNullString(inventoryDomain.getOutvessel()))) {
				vessel = NullChecker.fixNullString(inventoryDomain.getOutvessel());
				voyage = NullChecker.fixNullString(inventoryDomain.getOutvoyage());
			}
			else {
				vessel = NullChecker.fixNullString(inventoryDomain.getInvessel());
				voyage = NullChecker.fixNullString(inventoryDomain.getInvoyage());
			}
		}
		
		// An X-ray pickup keeps the current location as its target and later gets an extra GI job
		// order.
		if ("Y".equals(preAdviceDomain.getEtgPreXray())) {
			isXray = true;
			eirDomain.setXray("Y");
			eirDomain.setLocation(location);
			eirDomain.setToLocation(location);
			isXrayOrderQ = true;
		}
		
		if ((!"".equals(NullChecker.fixNullString(inventoryDomain.getRetsell()))) && (!isXray)) {
			eirDomain.setError(Boolean.valueOf(true));
			
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG037");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG037");
			contErrorSaveDomainList.add(inputErrorSaveDomain("EAG037", messageDomain.getMsgContent()));
			eirDomain.setContErrorSaveList(contErrorSaveDomainList);
			eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
		}
		
		// "Y" means the outbound vessel's berthing was cancelled; it relaxes the YARD RTN hold and
		// the CLL lookup below.
		String berthingCancel = this.automaticGateDao.getIsCancelVessel(NullChecker.fixNullString(inventoryDomain.getOutvessel())
				, NullChecker.fixNullString(inventoryDomain.getOutvoyage()));
		
		String contHold = null;
		// The hold value has the form group-code-check separated by "-", e.g. "GATE-REF-EXPIRE"
		// splits into GATE, REF and EXPIRE.
		contHold = this.automaticGateDao.getContainerHold("R", 
				contNo, 
				NullChecker.fixNullString(inventoryDomain.getInvessel()), 
				NullChecker.fixNullString(inventoryDomain.getInvoyage()), 
				NullChecker.fixNullString(inventoryDomain.getMrn()), 
				inventoryDomain.getStatus(), 
				inventoryDomain.getContClass(), 
				inventoryDomain.getPoint());
		
		// A container already marked "XR" is treated as X-ray, which skips the hold check and
		// switches off all operator checks.
		if ("XR".equals(inventoryDomain.getXraychk())) {
			isXray = true;
			isBookingCheck = false;
			isDoCheck = false;
			isDemmCheck = false;
			isWebEdiCheck = false;
		}
		else if ((!"".equals(NullChecker.fixNullString(contHold))) && (!isXray)) {
			String holdGroup = StringHandler.getPieceStr(contHold, "-", 0);	
			String holdCode = StringHandler.getPieceStr(contHold, "-", 1);
			String holdSetCheck = StringHandler.getPieceStr(contHold, "-", 2);
			
			if ("CUST".equals(holdGroup)) {
				eirDomain.setError(Boolean.valueOf(true));
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG092");
				contErrorSaveDomainList.add(inputErrorSaveDomain("EAG092", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
			}
			else if ("EMPT".equals(holdGroup)) {
				eirDomain.setError(Boolean.valueOf(true));
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG093");
				contErrorSaveDomainList.add(inputErrorSaveDomain("EAG093", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
			}
			else if ("GATE".equals(holdGroup)) {
				// Every GATE hold adds EAG097; an XRY code, or a CBT/CSD/REF code with EXPIRE,
				// also adds its own code (EAG094, EAG095 or EAG096) before it.
				if ("XRY".equals(holdCode)) {
					eirDomain.setError(Boolean.valueOf(true));
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG094");
					contErrorSaveDomainList.add(inputErrorSaveDomain("EAG094", messageDomain.getMsgContent()));
					eirDomain.setContErrorSaveList(contErrorSaveDomainList);
					eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
				}

				if (("CBT".equals(holdCode) || "CSD".equals(holdCode)) && "EXPIRE".equals(holdSetCheck)) {
					eirDomain.setError(Boolean.valueOf(true));
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG095");
					contErrorSaveDomainList.add(inputErrorSaveDomain("EAG095", messageDomain.getMsgContent()));
					eirDomain.setContErrorSaveList(contErrorSaveDomainList);
					eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
				}

				if ("REF".equals(holdCode) && "EXPIRE".equals(holdSetCheck)) {
					eirDomain.setError(Boolean.valueOf(true));
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG096");
					contErrorSaveDomainList.add(inputErrorSaveDomain("EAG096", messageDomain.getMsgContent()));
					eirDomain.setContErrorSaveList(contErrorSaveDomainList);
					eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
				}

				eirDomain.setError(Boolean.valueOf(true));
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG097");
				contErrorSaveDomainList.add(inputErrorSaveDomain("EAG097", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
			}
			else if ("YARD".equals(holdGroup)) {
				// A YARD RTN hold blocks only when the berthing was not cancelled; any other YARD
				// code adds EAG097 with the code appended.
				if ("RTN".equals(holdCode)) {
					if (!"Y".equals(berthingCancel)) {
						eirDomain.setError(Boolean.valueOf(true));
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG097");
						contErrorSaveDomainList.add(inputErrorSaveDomain("EAG097", messageDomain.getMsgContent() + " (" + holdCode + ")"));
						eirDomain.setContErrorSaveList(contErrorSaveDomainList);
						eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
					}
				}
				else {
					eirDomain.setError(Boolean.valueOf(true));
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG097");
					contErrorSaveDomainList.add(inputErrorSaveDomain("EAG097", messageDomain.getMsgContent() + " (" + holdCode + ")"));
					eirDomain.setContErrorSaveList(contErrorSaveDomainList);
					eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
				}
			}
			else {
				eirDomain.setError(Boolean.valueOf(true));
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG098");
				contErrorSaveDomainList.add(inputErrorSaveDomain("EAG098", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
			}            
		}

		// A TL class container can only leave as a direct delivery or an X-ray pickup (EAG052).
		if ((!isDirect) && (!isXray) && ("TL".equals(contClass))) {
			eirDomain.setError(Boolean.valueOf(true));
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG052");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG052");
			contErrorSaveDomainList.add(inputErrorSaveDomain("EAG052", messageDomain.getMsgContent()));
			eirDomain.setContErrorSaveList(contErrorSaveDomainList);
			eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
		}

		String isCancelCont = "";

		if ((!"".equals(NullChecker.fixNullString(inventoryDomain.getOutvessel()))) && (!isXray)) {
			String vesselProver = this.automaticGateDao.getVesselProver(inventoryDomain.getOutvessel());
			
			if (((!"VS".equals(vesselProver)) && (!"VU".equals(vesselProver))) || (!"M".equals(inventoryDomain.getStatus())) ){
				if (!"CFSS".equals(inventoryDomain.getOutvessel())) {
					if (!"Y".equals(NullChecker.fixNullString(berthingCancel))) {
						ColdltDomain coldltDomain = new ColdltDomain();
						boolean isCLL = false;
						PreAdviceDomain tempPreAdvice = new PreAdviceDomain();
						
						tempPreAdvice.setEtgPreContno(contNo);
						tempPreAdvice.setEtgPreVessel(inventoryDomain.getOutvessel());
						tempPreAdvice.setEtgPreVoyage(inventoryDomain.getOutvoyage());
						
						// The CLL lookup for the outbound vessel can add EAG007 or a warning to
						// this EIR; the error check below then blocks a container with such an
						// error.
						coldltDomain = this.getColdlt(tempPreAdvice, eirDomain);  
						if (coldltDomain == null) {
							isCLL = false;
						}
						
						if ((coldltDomain != null) && (!"".equals(NullChecker.fixNullString(coldltDomain.getVessel())))) {
							isCLL = true;
						}
					}
				}
			}
			
			isCancelCont = "CANCELED";
		}
		
		// Every error from the checks above stops here, before any write.
		if (eirDomain.isError()) {
			return eirDomain;
		}
		
		if(isSave){
			String psituation = "QYG";
			
			point = inventoryDomain.getPoint();

			if (isDirect) {
				// Direct deliveries only update the pre-advice and stowage rows; the master, yard
				// and history updates below are skipped for them.
				this.automaticGateDao.updateDirectDelvPreAdvice(contNo, preAdviceDomain.getEtgPreRegono(), date, time);
				this.automaticGateDao.updateBaplieContDirectDelv(contNo, preAdviceDomain.getEtgPreRegono(), vessel, voyage);
			}

			// A reefer (commodity starting "R") already in a yard slot is logged for power-off.
			// Every container stacked above it is logged for rehandle.
			if ((!"IN".equals(inventoryDomain.getClocation())) && (NullChecker.fixNullString(inventoryDomain.getCommodity()).startsWith("R"))) {
				// A reefer, commodity starting with "R", that is in a yard slot (not "IN") is
				// logged for power-off, and every container above it for rehandle.
				this.automaticGateDao.insertRefLog(contNo, inventoryDomain.getPoint(), "POW", userId, "GATE", "POW for GO");

				ArrayList upperContList = this.automaticGateDao.getPOWUpperCont(inventoryDomain.getClocation());

				if (upperContList != null) {
					int iPoint = 0;
					String rowPoint = null;

					ReeferMasterDomain upperCyrMastContDomain = null;

					for (int i = 0; i < upperContList.size(); i++) {
						upperCyrMastContDomain = (ReeferMasterDomain) upperContList.get(i);
						iPoint = (int) upperCyrMastContDomain.getCyrMastPoint();

						rowPoint = String.valueOf(iPoint);

						this.automaticGateDao.insertRefLog(upperCyrMastContDomain.getCyrMastContno(), rowPoint, "ROW", userId, "GATE", "ROW for GO");
					}
				}

				this.automaticGateDao.updateReeferRIMtoPOW(contNo, inventoryDomain.getPoint());
				this.automaticGateDao.updateReeferRehandleROW(inventoryDomain.getClocation());
			}

			ContainerMasterDomain m = new ContainerMasterDomain();
			m.setCycContDono(NullChecker.fixNullString(preAdviceDomain.getEtgPreDono()));
			m.setCycContLaneid(laneId);
			m.setCycContOutmode("R");
			m.setCycContOutrego(preAdviceDomain.getEtgPreRegono());
			m.setCycContHandyphone(NullChecker.fixNullString(preAdviceDomain.getEtgPreHandyphone()));
			m.setCycContOutreqdate(date);
			m.setCycContOutreqtime(time);
			m.setCycContOutsender(NullChecker.fixNullString(preAdviceDomain.getEtgPreSendid()));
			m.setCycContContno(contNo);
			m.setCycContPoint(Double.valueOf(inventoryDomain.getPoint()));
			m.setCycContDispatch(NullChecker.fixNullString(preAdviceDomain.getEtgPreDispatch()));
			m.setCycContEdigubun(NullChecker.fixNullString(preAdviceDomain.getEtgPreEdigubun()));
			// The booking number is stored on the master only when the operator requires a
			// booking.
			if (isBookingCheck) {
				m.setCycContBookingno(preAdviceDomain.getEtgPreBookingno());
			}
			
			if (!isDirect) {
				this.automaticGateDao.updateOutboundCycCont(m);
				this.automaticGateDao.updateOutboundCyyCont(psituation, preAdviceDomain.getEtgPreRegono(), date, time, contNo, inventoryDomain.getPoint());
			
				HistoryDomain historyDomain = new HistoryDomain();
				Integer histSeq = this.automaticGateDao.getMaxHistorySeq(contNo, inventoryDomain.getPoint());

				if (histSeq == null) {
					histSeq = Integer.valueOf(0);
				}
			  
				histSeq = Integer.valueOf(histSeq.intValue() + 1);
				historyDomain.setContNo(inventoryDomain.getContNo());
				historyDomain.setPoint(inventoryDomain.getPoint());
				historyDomain.setSeq(String.valueOf(histSeq));
				historyDomain.setSituation(psituation);
				historyDomain.setDate(date);
				historyDomain.setTime(time);
				historyDomain.setLocation(sysLoc);
				historyDomain.setMachineid("ATGATE");
				historyDomain.setLaneid(laneId);
				historyDomain.setRegono(preAdviceDomain.getEtgPreRegono());
				historyDomain.setUserid(userId);
			  
				this.automaticGateDao.insertHistory(historyDomain);
			}
			
			HashMap<String, String> outboundForeAfterMap = new HashMap<String, String>(); 
			
			// Fore/after comes from the outbound EIRs already collected for this truck; with
			// exactly one EIR the truck's order locations are used, and "F" is the default.
			outboundForeAfterMap = this.commonGatePNCBusinessService.getOutboundForeAfter(eirList);
			
			jobOrderDomain.setJobOdrForeafter(NullChecker.fixNullString(outboundForeAfterMap.get(inventoryDomain.getContNo())));
			
			if (eirList.size() == 1) {
				String faCheck = this.gateAdminService.outContOrderFaLocFind(preAdviceDomain.getEtgPreRegono());
				jobOrderDomain.setJobOdrForeafter(faCheck);
			}
			
			if ("".equals(NullChecker.fixNullString(jobOrderDomain.getJobOdrForeafter()))) {
				jobOrderDomain.setJobOdrForeafter("F");
			}
		  
			jobOrderDomain.setJobOdrRffa("A");
			jobOrderDomain.setJobOdrContno(inventoryDomain.getContNo());
			// The inventory point must parse as a double; the job order sequence is the current
			// date-time.
			jobOrderDomain.setJobOdrPoint(Double.parseDouble(inventoryDomain.getPoint()));
			jobOrderDomain.setJobOdrSeqno(dateTime);
			jobOrderDomain.setJobOdrVessel(vessel);
			jobOrderDomain.setJobOdrVoyage(voyage);
			jobOrderDomain.setJobOdrLocation(sysLoc);
			jobOrderDomain.setIndexLocation(sysLoc);
			jobOrderDomain.setJobOdrJobtype("GO");
			jobOrderDomain.setJobOdrArmgc(yardPlanDomain.getRetYardMachineNo());
			jobOrderDomain.setJobOdrRegono(preAdviceDomain.getEtgPreRegono());
			jobOrderDomain.setJobOdrDirect(yardPlanDomain.getJobDirect());
			  
			if (!"".equals(NullChecker.fixNullString(yardPlanDomain.getJobBNumber())))
				jobOrderDomain.setJobOdrBnumber(Double.parseDouble(yardPlanDomain.getJobBNumber()));
			else {
				jobOrderDomain.setJobOdrBnumber(0.0D);
			}
			jobOrderDomain.setJobOdrEtwdate(yardPlanDomain.getJobEtwDate());
			jobOrderDomain.setJobOdrEtwtime(yardPlanDomain.getJobEtwTime());
			jobOrderDomain.setJobOdrEtcdate(yardPlanDomain.getJobEtcDate());
			jobOrderDomain.setJobOdrEtctime(yardPlanDomain.getJobEtcTime());
			
			if (NullChecker.isNullOrEmpty(yardPlanDomain.getJobSecond())){
				jobOrderDomain.setJobOdrJobSec(180);
			}else{
				jobOrderDomain.setJobOdrJobSec(Double.parseDouble(yardPlanDomain.getJobSecond()));
			}
			
			jobOrderDomain.setJobOdrYardPlanInfo(yardPlanDomain.getJobYardPlanInfo());
			jobOrderDomain.setJobOdrJobstatus("Q");
		  
			this.jobOrderListDao.insertJobOrderList(jobOrderDomain);

			if (isXrayOrderQ) {
				// For X-ray pickups the same job order object is modified into a GI order with a
				// new sequence and inserted as a second row.
				jobOrderDomain = xrayJobOrderSet(jobOrderDomain, yardPlanDomain, inventoryDomain, regoNo);
			}

			// Flags the pre-advice as in use with an empty sequence and removes its pre-gate row.
			this.gateAdminDao.updatePreadviceByUsing(preAdviceDomain.getEtgPreRegono(), preAdviceDomain.getEtgPreContno(), "", "Y");
			this.gateAdminDao.deletePreGate(preAdviceDomain.getEtgPreContno());

			if ((!"".equals(visitNo)) && (revalidTag)) {
				eirDomain.setLocation(sysLoc);
				eirDomain.setSize(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso()));
				this.gateAdminService.missionAndSlipDataByRevalid(visitNo, eirDomain, contNo, "");
			}
			  
			eirDomain.setPoint(point);
		}

		// The returned EIR always shows the inventory container, its current location and the
		// allocator's machine, replacing values set earlier.
		eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
		eirDomain.setContNo(inventoryDomain.getContNo());
		eirDomain.setLocation(inventoryDomain.getClocation());
		eirDomain.setArmgc(yardPlanDomain.getRetYardMachineNo());
		eirDomain.setSize(this.containerUtilService.getSizeFromISO(NullChecker.fixNullString(inventoryDomain.getIso())));
		eirDomain.setFm(inventoryDomain.getStatus());
		
		return eirDomain;
	}

    /**
     * Gate-out for one truck. Registration checks (the truck must have an open visit in the yard,
     * no hold, no yard situation rows) return at once. The containers to release come from the
     * truck's gate-out list, or from the first OCR number when only that slot was read. Each is
     * checked with isSave false and must match an OCR number; only when all pass does a second
     * loop save them. Any exception yields an "SQL Exception" slip.
     */
    public SlipDomain doTruckOut(String regoNo,
                                 String userId,
                                 String laneId,
                                 String contNo1,
                                 String contNo2,
                                 AutoGateEirDomain autoGateEirDomain) {

        SlipDomain slipDomain = new SlipDomain();
        ErrorSaveDomain contErrorSaveDomain = new ErrorSaveDomain();
        ArrayList<ErrorSaveDomain> regoErrorSaveList = new ArrayList<ErrorSaveDomain>();
        ArrayList<ErrorSaveDomain> contErrorSaveDomainList = new ArrayList<ErrorSaveDomain>();
        
        EirDomain eirDomain = new EirDomain();
        ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
        MessageDomain messageDomain = new MessageDomain();
        GateDomain gateDomain = new GateDomain();

        String date = Integer.toString(DateTimeUtil.getDay());
        String date15 = Integer.toString(DateTimeUtil.getDay(-15));
        String time = String.format("%06d", DateTimeUtil.getTime());
        String ocrCont1 = contNo1;
        String ocrCont2 = contNo2;
        String ocrIso1 = NullChecker.fixNullString(autoGateEirDomain.getInContType1());
        String ocrIso2 = NullChecker.fixNullString(autoGateEirDomain.getInContType2());
        
        gateDomain.setContNo1(contNo1);
        gateDomain.setContNo2(contNo2);
        gateDomain.setIso1(ocrIso1);
        gateDomain.setIso2(ocrIso2);

        int ocrTotCnt = 0;
        
        // Counts OCR slots that read a container; two read slots must match two gate-out
        // containers.
        if (!"NONE".equals(contNo1))
            ocrTotCnt++;
        if (!"NONE".equals(contNo2))
            ocrTotCnt++;
        
        slipDomain.setRegoNo(regoNo);
        slipDomain.setDateTime(date + time);
        slipDomain.setLaneId(laneId);

        
        // Here the check is reversed: the truck must have an unfinished visit in the yard,
        // otherwise EAG106.
        if (!gateAdminDao.checkVisitNotCompleteInYard(regoNo, date, date15, "")) {
            slipDomain.setBoolError(Boolean.TRUE);
            messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG106");
            slipDomain.setErrorCode("EAG106");
            regoErrorSaveList.add(inputErrorSaveDomain("EAG106", messageDomain.getMsgContent()));
            slipDomain.setRegoErrorSaveList(regoErrorSaveList);
            slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
            return slipDomain;
        }

        if (!"".equals(NullChecker.fixNullString(gateAdminDao.selectTruckHoldCheck(regoNo)))) {
            slipDomain.setBoolError(Boolean.TRUE);
            messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG039");
            slipDomain.setErrorCode("EAG039");
            regoErrorSaveList.add(inputErrorSaveDomain("EAG039", messageDomain.getMsgContent()));
            slipDomain.setRegoErrorSaveList(regoErrorSaveList);
            slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
            return slipDomain;
        }

        ArrayList<String> cyySituationList = new ArrayList<String>();
        // Any yard situation row for the truck means work is still pending, and gate-out is
        // refused with EAG075.
        cyySituationList = automaticGateDao.getCyySituation(regoNo);

        int cyySituationListSize = cyySituationList.size();
        if (cyySituationListSize > 0) {
            slipDomain.setBoolError(Boolean.TRUE);
            messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG075");
            slipDomain.setErrorCode("EAG075");
            regoErrorSaveList.add(inputErrorSaveDomain("EAG075", messageDomain.getMsgContent()));
            slipDomain.setRegoErrorSaveList(regoErrorSaveList);
            slipDomain.setRegoErrorCnt(slipDomain.getRegoErrorCnt() + 1);
            return slipDomain;
        }
        
        ArrayList<GateOutContDomain> gateOutContDomainProcessList = new ArrayList<GateOutContDomain>();
        ArrayList<GateOutContDomain> gateOutContDomainList = new ArrayList<GateOutContDomain>();

        // Gate Out Cont 정보 가져오기
        if (!"NONE".equals(contNo1) && "NONE".equals(contNo2)) {
            // With only slot 1 read, exactly one gate-out row must exist for that container;
            // otherwise EAG105 is added and the loop below has nothing to process.
            gateOutContDomainList = automaticGateDao.selectInventoryForGateOutwithContNo(regoNo, contNo1);
            if (gateOutContDomainList.size() != 1) {
                slipDomain.setBoolError(Boolean.TRUE);
                messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG105");
                slipDomain.setErrorCode("EAG105");
                contErrorSaveDomainList.add(inputErrorSaveDomain("EAG105", messageDomain.getMsgContent()));
                eirDomain.setContErrorSaveList(contErrorSaveDomainList);
                eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
                eirDomain.setContNo(contNo1);
                eirList.add(eirDomain);
            }
            else {
                gateOutContDomainProcessList.add(gateOutContDomainList.get(0));
            }
        }
        else {
            gateOutContDomainProcessList = automaticGateDao.selectGateOutCont(regoNo);
            // An empty gate-out list adds EAG105; the success test after the loop then returns the
            // slip as failed.
            if (gateOutContDomainProcessList.size() == 0) {
                slipDomain.setBoolError(Boolean.TRUE);
                messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG105");
                slipDomain.setErrorCode("EAG105");
                contErrorSaveDomainList.add(inputErrorSaveDomain("EAG105", messageDomain.getMsgContent()));
                eirDomain.setContErrorSaveList(contErrorSaveDomainList);
                eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
                eirDomain.setContNo(contNo1);
                eirList.add(eirDomain);
            }
        }

        // Two OCR containers must match two gate-out containers
        if (ocrTotCnt == 2) {
            if (ocrTotCnt != gateOutContDomainProcessList.size()) {
                slipDomain.setBoolError(Boolean.TRUE);
                messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG107");
                slipDomain.setErrorCode("EAG107");
                contErrorSaveDomainList.add(inputErrorSaveDomain("EAG107", messageDomain.getMsgContent()));
                eirDomain.setContErrorSaveList(contErrorSaveDomainList);
                eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
                eirDomain.setContNo(contNo1);
                eirList.add(eirDomain);
            }
        }

        String checkCont1 = "NONE";
        String checkCont2 = "NONE";
        
        try {
            int successCount=0, gateOutContDomainListSize;
            GateOutContDomain gateOutContDomain = new GateOutContDomain();
            
            gateOutContDomainListSize = gateOutContDomainProcessList.size();
            for (int i = 0 ; i < gateOutContDomainListSize ; i++) {
                eirDomain = new EirDomain();
                gateOutContDomain = gateOutContDomainProcessList.get(i);

                contNo1 = gateOutContDomain.getContNo();
                if (i == 0) {
                    checkCont1 = contNo1;
                }
                else if (i == 1) {
                    checkCont2 = contNo1;
                }
                // A gate-out container must equal one of the OCR numbers to be checked;
                // checkCont1/checkCont2 record the first two list entries for the mismatch
                // handling.
                if (contNo1.equals(ocrCont1) || contNo1.equals(ocrCont2)) {
                    eirDomain = vaildateTruckOut(gateOutContDomain, userId, laneId, date, time, gateDomain, false);
                    eirDomain.setContNo(contNo1);
                    eirList.add(eirDomain);
                    if (eirDomain.isError() == false)
                        successCount++;
                }
                else {
                    // On a mismatch the error names the OCR number left unmatched: e.g. OCR
                    // "A","B" against list [A, C] reaches C at i=1, where checkCont1 equals "A"
                    // but checkCont2 "C" differs from "B", so EAG105 is reported for "B".
                    if (ocrCont1.equals(checkCont1) || "NONE".equals(checkCont1)) {
                        if (ocrCont2.equals(checkCont2) || "NONE".equals(checkCont2)) {
                            eirDomain.setError(Boolean.TRUE);

                            // set Error message
                            messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG105");
                            eirDomain.setErrorDesc(messageDomain.getMsgContent());
                            eirDomain.setErrorCode("EAG105");

                            // set errorSave
                            contErrorSaveDomain.setErrorCode("EAG105");
                            contErrorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
                            contErrorSaveDomainList.add(contErrorSaveDomain);
                            eirDomain.setContErrorSaveList(contErrorSaveDomainList);

                            eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
                            eirDomain.setContNo(contNo1);
                            eirList.add(eirDomain);

                            slipDomain.setBoolError(Boolean.TRUE);
                            slipDomain.setEirList(eirList);
                            return slipDomain;
                        }
                        else {
                            contNo1 = ocrCont2;
                        }
                    }
                    else {
                        contNo1 = ocrCont1;
                    }
                    eirDomain.setError(Boolean.TRUE);

                    // set Error message
                    messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG105");
                    eirDomain.setErrorDesc(messageDomain.getMsgContent());
                    eirDomain.setErrorCode("EAG105");

                    // set errorSave
                    contErrorSaveDomain.setErrorCode("EAG105");
                    contErrorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
                    contErrorSaveDomainList.add(contErrorSaveDomain);
                    eirDomain.setContErrorSaveList(contErrorSaveDomainList);

                    eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
                    eirDomain.setContNo(contNo1);
                    eirList.add(eirDomain);

                    slipDomain.setBoolError(Boolean.TRUE);
                    slipDomain.setEirList(eirList);
                    return slipDomain;
                }
            }
            // Saving needs every container to pass and at least one to exist; the save loop does
            // not check the second-pass results.
            if (gateOutContDomainListSize == successCount && successCount > 0) {
                eirList.clear();
                for (int i=0;i<gateOutContDomainListSize;++i) {
                    gateOutContDomain = gateOutContDomainProcessList.get(i);
                    contNo1 = gateOutContDomain.getContNo();
                    eirDomain = vaildateTruckOut(gateOutContDomain, userId, laneId, date, time, gateDomain, true);
                    eirDomain.setContNo(contNo1);
                    eirList.add(eirDomain);
                }
                slipDomain.setBoolError(Boolean.FALSE);
            }
            else {
                slipDomain.setBoolError(Boolean.TRUE);
                slipDomain.setEirList(eirList);
                return slipDomain;
            }
        }
        catch(Exception e) {
            slipDomain.setBoolError(true);
            slipDomain.setErrorDesc("SQL Exception");
            return slipDomain;
        }
        
        slipDomain.setEirList(eirList);
        return slipDomain;
    }

    /**
     * Checks one container leaving the terminal and, with isSave, records the gate-out. The ISO
     * group check adds EAG110 without returning; an I/O mode other than "O" or "DD" returns at
     * once with EAG062. The history situation and the cancel-return flag are derived before
     * saving, which updates the master, writes history, runs the DO change and reefer updates, and
     * deletes the pre-advices and yard rows.
     */
    public EirDomain vaildateTruckOut(GateOutContDomain gateOutContDomain, String userId, String laneId, String date, String time, GateDomain gateDomain, boolean isSave) throws DataAccessException {
        ErrorSaveDomain contErrorSaveDomain = new ErrorSaveDomain();
        ArrayList<ErrorSaveDomain> contErrorSaveDomainList = new ArrayList<ErrorSaveDomain>();
        MessageDomain messageDomain = new MessageDomain();
        IsoCodeDomain isoOCRDomain = new IsoCodeDomain();
        IsoCodeDomain isoPADDomain = new IsoCodeDomain();
        
        EirDomain eirDomain = new EirDomain();
        
        String ocrIso = "";
        String ocrCont1 = NullChecker.fixNullString(gateDomain.getContNo1());
        String ocrCont2 = NullChecker.fixNullString(gateDomain.getContNo2());
        String outContNo = NullChecker.fixNullString(gateOutContDomain.getContNo());
        String doNo = NullChecker.fixNullString(gateOutContDomain.getDono());

        // The OCR ISO is taken from the slot whose number equals this container; if neither
        // matches it stays "".
        if (ocrCont1.equals(outContNo) && !"".equals(outContNo) && !"NONE".equals(outContNo)) {
            ocrIso = NullChecker.fixNullString(gateDomain.getIso1());
        }
        else if (ocrCont2.equals(outContNo) && !"".equals(outContNo) && !"NONE".equals(outContNo)) {
            ocrIso = NullChecker.fixNullString(gateDomain.getIso2());
        }
      
        eirDomain.setContNo(outContNo);
        eirDomain.setArmgc(laneId);
        eirDomain.setContClass(gateOutContDomain.getContClass());
        eirDomain.setFm(gateOutContDomain.getStatus());
        eirDomain.setInout(gateOutContDomain.getIoMode());
        eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(gateOutContDomain.getIso())));
        eirDomain.setLocation("terminal outside");

        // ISO TYPE 비교
        String ocrIsoType = "";
        String ocrType = "";
        String padIsoType = "";
        String padType = "";

        isoOCRDomain = gateAdminDao.selectCotainerIsoCheck(ocrIso);
        if (isoOCRDomain != null) {
            ocrIsoType = NullChecker.fixNullString(isoOCRDomain.getIsoType());
            if (!"".equals(ocrIsoType))
                ocrType = NullChecker.fixNullString(gateAdminDao.selectISOType(ocrIsoType));

            isoPADDomain = gateAdminDao.selectCotainerIsoCheck(NullChecker.fixNullString(gateOutContDomain.getIso()));
            if (isoPADDomain != null) {
                padIsoType = NullChecker.fixNullString(isoPADDomain.getIsoType());
                if (!"".equals(padIsoType))
                    padType = NullChecker.fixNullString(gateAdminDao.selectISOType(padIsoType));

                if (!"".equals(ocrType) && !"".equals(padType) && !ocrType.equals(padType)) {
                    eirDomain.setError(Boolean.TRUE);
                    messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG110");
                    eirDomain.setErrorCode("EAG110");
                    contErrorSaveDomainList.add(inputErrorSaveDomain("EAG110", messageDomain.getMsgContent()));
                    eirDomain.setContErrorSaveList(contErrorSaveDomainList);
                    eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
                }
            }
        }

        // xray out 여부 판단
        boolean isXrayOut = false;

        if (!"".equals(NullChecker.fixNullString(gateOutContDomain.getXraychk())))
            isXrayOut = true;
        String csituation = NullChecker.fixNullString(gateOutContDomain.getCsituation());
        String situation = "";

        // Situation codes: SDG with X-ray gives "XOS", SDG without "GOS", OYG with X-ray "XOY",
        // everything else "GOY".
        if ("SDG".equals(csituation) && isXrayOut) {
            situation = "XOS";
        }
        else if ("SDG".equals(csituation) && !isXrayOut) {
            situation = "GOS";
        }
        else if ("OYG".equals(csituation) && isXrayOut) {
            situation = "XOY";
        }
        else {
            situation = "GOY";
        }

        // 컨테이너가 출고 가능 무빙이 아닌 경우
        if (!"O".equals(gateOutContDomain.getIoMode()) && !"DD".equals(gateOutContDomain.getIoMode())) {
            eirDomain.setError(Boolean.TRUE);

            // set Error message
            messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG062");
            eirDomain.setErrorDesc(messageDomain.getMsgContent());

            eirDomain.setErrorCode("EAG062");

            // set errorSave
            contErrorSaveDomain.setErrorCode("EAG062");
            contErrorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
            contErrorSaveDomainList.add(contErrorSaveDomain);

            eirDomain.setContErrorSaveList(contErrorSaveDomainList);

            eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);

            return eirDomain;
        }

        // is Virtual vessel
        String vesselProver = automaticGateDao.getVesselProver(gateOutContDomain.getVessel());
        boolean isVirtualVessel = false;
        // Vessels with prover "VS" or "VU" count as virtual.
        if ("VS".equals(vesselProver) || "VU".equals(vesselProver))
            isVirtualVessel = true;

        // Cancel Return 체크
        String cancelReturnFlag = "";

        // xray out이 아닌 경우에만 cr을 체크한다.
        if (!isXrayOut) {
            // The cancel-return flag is derived only for non-X-ray containers with an outbound
            // vessel: TL class uses the CLL reservation or a cancel-return row, non-TL on a
            // virtual vessel is "R" unless empty ("M"), and other non-TL containers use the CLL
            // reservation or cancel-return row.
            if (!"".equals(NullChecker.fixNullString(gateOutContDomain.getOutvessel()))) {
                if ("TL".equals(gateOutContDomain.getContClass())) {
                    if (!"".equals(gateOutContDomain.getVessel())) {
                        String cllReserved = automaticGateDao.getCLLReserved(gateOutContDomain.getVessel(), gateOutContDomain.getVessel(), gateOutContDomain.getContNo());
                        if ("Y".equals(cllReserved))
                            cancelReturnFlag = "R";
                        else {
                            String crcheck = automaticGateDao.getCancelReturn(gateOutContDomain.getContNo());
                            if (!"".equals(crcheck))
                                cancelReturnFlag = "R";
                        }
                    }
                }
                else {
                    // vessel이 virtualvessel여부와 crflag 'R'세팅여부를 체크한다.
                    // 'R' flag가 아니면 CR if flag를 ""로 세팅하기 위한 logic
                    if (isVirtualVessel) {
                        if (!"M".equals(gateOutContDomain.getStatus())) {
                            cancelReturnFlag = "R";
                        }
                    }
                    else {
                        String cllReserved = automaticGateDao.getCLLReserved(gateOutContDomain.getVessel(), gateOutContDomain.getVessel(), gateOutContDomain.getContNo());
                        if ("Y".equals(cllReserved))
                            cancelReturnFlag = "R";
                        else {
                            String crcheck = automaticGateDao.getCancelReturn(gateOutContDomain.getContNo());
                            if (!"".equals(crcheck))
                                cancelReturnFlag = "R";
                        }

                    }
                }
            }
            
        }

        if (isSave) {
            // max point 가져옴
            Integer point = automaticGateDao.getMaxContPoint(gateOutContDomain.getContNo());

            HashMap<String, String> gateOutParamMap = new HashMap<String, String>();

            // X-ray outs store X-ray check "XD"; other outs store the cancel-return flag instead.
            if (isXrayOut) {
                gateOutParamMap.put("contNo", gateOutContDomain.getContNo());
                gateOutParamMap.put("point", String.valueOf(point));
                gateOutParamMap.put("date", date);
                gateOutParamMap.put("time", time);
                gateOutParamMap.put("xrayChk", "XD");

            }
            else {
                gateOutParamMap.put("contNo", gateOutContDomain.getContNo());
                gateOutParamMap.put("point", String.valueOf(point));
                gateOutParamMap.put("crChk", cancelReturnFlag);
                gateOutParamMap.put("date", date);
                gateOutParamMap.put("time", time);
            }

            automaticGateDao.updateContMasterGateOut(gateOutParamMap);

            Integer maxHistorySeq = automaticGateDao.getMaxHistorySeq(gateOutContDomain.getContNo(), String.valueOf(point));

            if (maxHistorySeq == null)
                maxHistorySeq = 0;
            // History sequence continues from the maximum for this point, starting at 1.
            maxHistorySeq += 1;

            // add history
            HistoryDomain historyDomain = new HistoryDomain();

            historyDomain.setContNo(gateOutContDomain.getContNo());
            historyDomain.setPoint(String.valueOf(point));
            historyDomain.setSeq(String.valueOf(maxHistorySeq));
            historyDomain.setSituation(situation);
            historyDomain.setDate(date);
            historyDomain.setTime(time);
            historyDomain.setLocation(gateOutContDomain.getClocation());
            historyDomain.setMachineid("ATGATE");
            historyDomain.setLaneid(laneId);
            historyDomain.setUserid(userId);

            automaticGateDao.insertHistory(historyDomain);

            gateAdminDao.proDoChangeByGateOut(outContNo, doNo);

            gateAdminService.rfInforUpdateAsPOW(outContNo,
                                                 Integer.toString(point),
                                                 NullChecker.fixNullString(gateOutContDomain.getOnChaDate()),
                                                 NullChecker.fixNullString(gateOutContDomain.getOnChaTime()));

            // preadvice delete
            automaticGateDao.deletePreAdvice("O", gateOutContDomain.getContNo(), gateOutContDomain.getRegoNo());

            // Both the normal and the empty pre-advice rows for this container and truck are
            // removed.
            automaticGateDao.deleteMtyPreAdvice("O", gateOutContDomain.getContNo(), gateOutContDomain.getRegoNo());

            // 컨테이너 출고 시 cyy_cont에 존재하면 삭제한다.
            if (isXrayOut)
                automaticGateDao.deleteCYYContainer(gateOutContDomain.getContNo(), String.valueOf(point));
            else
                automaticGateDao.deleteCYYContainer(gateOutContDomain.getContNo(), "");

        }
        return eirDomain;
    }
    
    /**
     * Asks the order service, in check mode, for an empty container matching the first pre-advice
     * and returns the filled request domain, whose success flag, error code, planned container and
     * location the caller reads. An empty list returns a fresh domain without calling the service.
     * Exceptions are printed and the domain is returned as it stands.
     */
    public EmptyContOutDomain getMtyAllocate(ArrayList<PreAdviceDomain> preAdviceDomainList, boolean isBookingCheck, String userId) {
        
        ArrayList<EmptyContOutDomain> emptyDomainList = new ArrayList<EmptyContOutDomain>();
        EmptyContOutDomain emptyContOutDomain = new EmptyContOutDomain();
        PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
        
        try {

            if (preAdviceDomainList.size() >0) {
                preAdviceDomain = preAdviceDomainList.get(0);
                
                emptyContOutDomain.setRegoNo(preAdviceDomain.getEtgPreRegono());
                emptyContOutDomain.setContNo(preAdviceDomain.getEtgPreContno());
                emptyContOutDomain.setOperator(preAdviceDomain.getEtgPreOperator());
                emptyContOutDomain.setBookingNo(preAdviceDomain.getEtgPreBookingno());
                emptyContOutDomain.setIso(preAdviceDomain.getEtgPreIso());
                emptyContOutDomain.setContChk(preAdviceDomain.getEtgPreMtyContchk());
                emptyContOutDomain.setCommodity(preAdviceDomain.getEtgPreCommodity());
                // The copied container check is overwritten, so the request always goes out with
                // "Y".
                emptyContOutDomain.setContChk("Y");
                emptyContOutDomain.setConttype(preAdviceDomain.getEtgPreConttype());
                emptyContOutDomain.setPadEmptySeq(preAdviceDomain.getEtgPreSeq());

                String size = containerUtilService.getSizeFromISO(preAdviceDomain.getEtgPreIso());
                emptyContOutDomain.setSize(size);
                
                emptyDomainList.add(emptyContOutDomain);

                emptyContOutLocService.getEmptyContainerOrder(emptyDomainList, false);
             
                emptyContOutDomain = emptyDomainList.get(0);

                // Kiosk entries and calls without a user do not flag the pre-advice as in use.
                if (!"KIOSK".equals(userId) && !"".equals(userId)) {                 
                    gateAdminDao.updatePreadviceByUsing(preAdviceDomain.getEtgPreRegono(),
                                                        preAdviceDomain.getEtgPreContno(),
                                                        Integer.toString(preAdviceDomain.getEtgPreSeq()),
                                                        "Y");

                }
             
            }
        }
        catch(Exception e) {
            e.printStackTrace();            
        }
        
        return emptyContOutDomain;
    }

	
	
		/**
		 * 아웃 할당 ( Outbound) 할당.
		 * @param contNo  : Container Number
		 * @param preAdviceDomain  : PreAdviceDomain
		 * @param inventoryDomain : Inventory Domain 
		 * @param tmlId : Terminal Id
		 * @return AlgorYardPlanParamDomain
		 */	
		public AlgorYardPlanParamDomain getOutboundAllocate(String contNo, PreAdviceDomain preAdviceDomain, InventoryDomain inventoryDomain,String tmlId)
		{
			AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
			yardPlanDomain.setContainerNo(contNo);
			yardPlanDomain.setJobType("GO");
			yardPlanDomain.setContClass(inventoryDomain.getContClass());
			yardPlanDomain.setIsoCode(inventoryDomain.getIso());
			yardPlanDomain.setContType(inventoryDomain.getConttype());
			yardPlanDomain.setSpecialType(inventoryDomain.getSpecialType());
			// Any overValue other than "" marks the request over-dimension.
			if( !"".equals(inventoryDomain.getOverValue())) 
			{
				yardPlanDomain.setOverDim("Y");
			}
			yardPlanDomain.setCommodity(inventoryDomain.getCommodity());
			yardPlanDomain.setStatusFm(inventoryDomain.getStatus());
			yardPlanDomain.setImdg(inventoryDomain.getImdg());
			yardPlanDomain.setOperator(inventoryDomain.getOperator());
			
			// Uses the entered weight, or the CLL weight when the entered one is "".
			if("".equals(inventoryDomain.getEweight()))
				{yardPlanDomain.setWeight(inventoryDomain.getCllweight()); }
			else
				{yardPlanDomain.setWeight(inventoryDomain.getEweight()); }
			
			yardPlanDomain.setInVessel(inventoryDomain.getInvessel());
			yardPlanDomain.setInVoyage (inventoryDomain.getInvoyage());
			yardPlanDomain.setOutVessel(inventoryDomain.getOutvessel());
			yardPlanDomain.setOutVoyage(inventoryDomain.getOutvoyage());
			yardPlanDomain.setPod(inventoryDomain.getDischport());
			yardPlanDomain.setBookingNo(inventoryDomain.getBookingno());
			yardPlanDomain.setBondArea(tmlId);
			yardPlanDomain.setTruckNo(preAdviceDomain.getEtgPreRegono());
			// The current inventory location goes in as the starting location for a GO job.
			yardPlanDomain.setRetYardLocation(inventoryDomain.getClocation());
			// Yard Plan 위치 할당
			yardPlanDomain = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlanDomain);
			//Yard Plan 할당 정보를 AlgorYardPlanParamDomain 객체에 담아서 리턴한다
			return yardPlanDomain;
		}

		/**
		 * 아웃 할당 ( Outbound ) 작업. <br>
		 * 컨테이너 번호로 Yadplan을 할당한다.
		 * @param contNo : Container Number
		 * @param regoNo : Regist Number
		 * @param inventoryDomain : Inventory Domain
		 * @param tmlId : Terminal Id
		 * @return AlgorYardPlanParamDomain Class
		 */
		public AlgorYardPlanParamDomain getXrayLocationAndJobOrder(InventoryDomain inventoryDomain, String contNo,String regoNo,String tmlId) {
			 
			// Builds the same GO request as getOutboundAllocate from the inventory row, with the
			// truck number passed in directly; only the allocator is called, no job order is
			// written here.
			AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
			
			// 컨테이너 번호를 입력한다.
			yardPlanDomain.setContainerNo(contNo);
			yardPlanDomain.setJobType("GO");
			yardPlanDomain.setContClass(inventoryDomain.getContClass());
			yardPlanDomain.setIsoCode(inventoryDomain.getIso());
			yardPlanDomain.setContType(inventoryDomain.getConttype());
			yardPlanDomain.setSpecialType(inventoryDomain.getSpecialType());
			if( !"".equals(inventoryDomain.getOverValue())) 
			{
				yardPlanDomain.setOverDim("Y");
			}
			yardPlanDomain.setCommodity(inventoryDomain.getCommodity());
			yardPlanDomain.setStatusFm(inventoryDomain.getStatus());
			yardPlanDomain.setImdg(inventoryDomain.getImdg());
			yardPlanDomain.setOperator(inventoryDomain.getOperator());
			
			if("".equals(inventoryDomain.getEweight()))
				{yardPlanDomain.setWeight(inventoryDomain.getCllweight()); }
			else
				{yardPlanDomain.setWeight(inventoryDomain.getEweight()); }
			
			yardPlanDomain.setInVessel(inventoryDomain.getInvessel());
			
			yardPlanDomain.setInVoyage (inventoryDomain.getInvoyage());
			
			yardPlanDomain.setOutVessel(inventoryDomain.getOutvessel());
			yardPlanDomain.setOutVoyage(inventoryDomain.getOutvoyage());
			
			yardPlanDomain.setPod(inventoryDomain.getDischport());
			yardPlanDomain.setBookingNo(inventoryDomain.getBookingno());
			
				yardPlanDomain.setBondArea(tmlId);
			
			yardPlanDomain.setTruckNo(regoNo);
			yardPlanDomain.setRetYardLocation(inventoryDomain.getClocation());
			
			// Yard Plan 위치 할당
			yardPlanDomain = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlanDomain);
			return yardPlanDomain;
		}
		public JobOrderListDomain xrayJobOrderSet(JobOrderListDomain jobOrderDomain , AlgorYardPlanParamDomain yardPlanDomain , InventoryDomain inventoryDomain,String regoNo)
		{
			
			// Turns the given job order into a GI order with the current date-time as sequence,
			// takes machine and timing from the plan, defaults missing values (block number 0,
			// duration 180), inserts it and returns the same object.
			String dateTime= Integer.toString(DateTimeUtil.getDay())
			+ String.format("%06d", DateTimeUtil.getTime());
			jobOrderDomain.setJobOdrContno(inventoryDomain.getContNo());
			jobOrderDomain.setJobOdrPoint(Double.parseDouble(inventoryDomain.getPoint()));
			
			jobOrderDomain.setJobOdrSeqno(dateTime);
			jobOrderDomain.setJobOdrJobtype("GI");	
			jobOrderDomain.setJobOdrArmgc(yardPlanDomain.getRetYardMachineNo());
			jobOrderDomain.setJobOdrRegono(regoNo);	
			jobOrderDomain.setJobOdrDirect(yardPlanDomain.getJobDirect());
			
			if(! "".equals(NullChecker.fixNullString(yardPlanDomain.getJobBNumber())))
			{
				jobOrderDomain.setJobOdrBnumber(Double.parseDouble(yardPlanDomain.getJobBNumber()));
			}
			else
			{
				jobOrderDomain.setJobOdrBnumber(0);
			}
			jobOrderDomain.setJobOdrEtwdate(yardPlanDomain.getJobEtwDate());
			jobOrderDomain.setJobOdrEtwtime(yardPlanDomain.getJobEtwTime());
			jobOrderDomain.setJobOdrEtcdate(yardPlanDomain.getJobEtcDate());
			jobOrderDomain.setJobOdrEtctime(yardPlanDomain.getJobEtcTime());
			
			if(NullChecker.isNullOrEmpty(yardPlanDomain.getJobSecond()))
				jobOrderDomain.setJobOdrJobSec(180);
			else
				jobOrderDomain.setJobOdrJobSec(Double.parseDouble(yardPlanDomain.getJobSecond()));
			jobOrderDomain.setJobOdrYardPlanInfo(yardPlanDomain.getJobYardPlanInfo());
			jobOrderDomain.setJobOdrJobstatus("Q");
				
			//Job Order 저장
			jobOrderListDao.insertJobOrderList(jobOrderDomain);
			return jobOrderDomain;
		}
		
		public String nvl(String masterStr , String slaveStr){
			
			//masterStr이 null, "" 또는 "0"이면 slaveStr을 반환
			String returnValue="";
			
			// "0" counts as empty, so nvl("0","X") and nvl(null,"X") return "X", while
			// nvl("A","X") returns "A".
			if(  "0".equals(masterStr) )
			{
				masterStr="";
			}
			if(!"".equals(masterStr) && masterStr != null){
				returnValue =  masterStr ; 
			}else{
				returnValue =  slaveStr ; 
			}
			
			return returnValue;
		}
		
		/**
		 * 파라미터로 넘어온 string 데이터를 char타입의 UTF-8로 변환.
		 * 한글변환용
		 * @param keyName : 변환할 key 값
		 * @return 변환된 key값.  
		 */
		public String toKr(String keyName)
		{
			String ms949Text="" ;
			String utf8Text="";
			try{
				// Reads the string's ISO-8859-1 bytes as MS949 text, then decodes that text's
				// MS949 bytes as UTF-8; an unsupported encoding leaves the result "".
				ms949Text = new String(keyName.getBytes("ISO-8859-1"),"MS949");
				utf8Text= new String ( ms949Text.getBytes("MS949"), "UTF-8" );
			}catch(UnsupportedEncodingException e){
				e.printStackTrace();
			}
			
			return utf8Text;
		}
		
		public ArrayList doCheckDemDateOver(HashMap paramMap){
			ArrayList resultList = new ArrayList();
			HashMap<String, String> returnMap = new HashMap();
			
			String contNo = "HJCU8396349";
			String doNo = "DO000001";
			
			String doCheck = automaticGateDao.getDoNoCheckCont(contNo, doNo);
			if("M".equals(doCheck))
			{
				returnMap.put("contNo", contNo);
				returnMap.put("DEMTODATEOVER", "M");

			}
			else
			{
				returnMap.put("contNo", contNo);
				returnMap.put("DEMTODATEOVER", "Y");

			}
			return resultList;
		}
		
		/**
		 * Getting login information.<br>
		 * @param userId : Login user id
		 * @return ArrayList
		 * @throws DataAccessException
		 */
		public ArrayList getLoginInfo(String userId) throws DataAccessException
		{
			// Direct pass-through to the DAO login lookup.
			return automaticGateDao.getLoginInfo(userId);
		}
		
		/**
		 * Check if truck is already registered<br>
		 * @param regoNo : Reg No.
		 * @return boolean
		 */
		public boolean isRegoRegisted(String regoNo)
		{
			return automaticGateDao.isRegoRegisted(regoNo);	
		}
		
		public String getRegoNoByBarcode(String barcode)
		{
			return automaticGateDao.getRegoNoByBarcode(barcode);
		}
		
		public String getBarcodeByRegoNo(String regoNo)
		{	
			return automaticGateDao.getBarcodeByRegoNo(regoNo);
		}
	
		//Reefer Nest Class
		class PreAdviceComparator implements Comparator
		{
			PreAdviceDomain preAdviceDomain;

			@Override
			public int compare(Object obj1, Object obj2) {
					
				((PreAdviceDomain)obj1).getNestChk();
				((PreAdviceDomain)obj2).getNestChk();
				return 1;
			}
		}
	//Reefer Nest Class
		
		/**
		 * This is main method for PNC Gate. Find appropriate location for deposit container.<br>
		 * @param preAdviceDomainList : PreAdvice domain list
		 * @param optionMap : option map
		 * @param userId : login user
		 * @param laneId : lane id
		 * @return	slipDomain : Slip domain
		 */
		public SlipDomain doAllocate(ArrayList<PreAdviceDomain> preAdviceDomainList,HashMap optionMap, String userId, String laneId)
		{	
			// Allocation preview for a truck without a visit number. Checks that the registration
			// is known, not already in the yard and not on hold, and that the volume is
			// acceptable. It then validates every pre-advice with isSave false inside a
			// transaction. Rollback is called on both the normal and the exception path, so work
			// done in this transaction is never committed.
			SlipDomain slipDomain = new SlipDomain();
			PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
			EirDomain eirDomain = new EirDomain();
			ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
			int i = 0;
			int emtpyCount = 0;
			int forCount = 0;
			String date = Integer.toString(DateTimeUtil.getDay());
			String time = String.format("%06d", DateTimeUtil.getTime());
			String barcode = null;
			String  regoNo = "";
			int successCount = 0; 
			MessageDomain messageDomain = new MessageDomain();
			String errorCode = null;
			int in20 = 0, in40 = 0, out20 = 0, out40 = 0;
			String ocrIso = "";
			
			if(preAdviceDomainList.size() == 0)	
			{
				boolean isError = true;
				slipDomain.setBoolError(isError);
				//[EAG004] This truck has no deposit or withdraw container to process checkin procedure.
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG004");
				slipDomain.setErrorDesc(messageDomain.getMsgContent());
				slipDomain.setErrorCode("EAG004");
				return slipDomain;
			}
			else //PreAdviceList중 첫 번째의 RegoNum을 사용함
			{   
				preAdviceDomain = preAdviceDomainList.get(0);
				regoNo = preAdviceDomain.getEtgPreRegono();
				// The slip carries the barcode registered for the truck.
				barcode = automaticGateDao.getBarcodeByRegoNo(regoNo);
				slipDomain.setBarcode(barcode);
				slipDomain.setRegoNo(regoNo);
				slipDomain.setDateTime(date + time);
				slipDomain.setLaneId(laneId);
			}
			//변수선언 끝
			if(!automaticGateDao.isRegoRegisted(regoNo))
			{
				boolean isError = true;
				slipDomain.setBoolError(isError);
				//[EAG038] RegNo is not registed
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG038");
				slipDomain.setErrorDesc(messageDomain.getMsgContent());
				slipDomain.setErrorCode("EAG038");
				return slipDomain;
			}
			if(automaticGateDao.isRegoInYard(regoNo))
			{
				//컨테이너를 가진채로 다시 입차 처리시 에러 메시지 변경.
				boolean isError = true;
				slipDomain.setBoolError(isError);
				//[EAG003] Already in a container yard
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG003");
				slipDomain.setErrorDesc(messageDomain.getMsgContent());
				slipDomain.setErrorCode("EAG003");
				return slipDomain;
			}
			//Rego Hold check
			if( !"".equals(NullChecker.fixNullString(automaticGateDao.getRegoHold(regoNo))))
			{
				slipDomain.setBoolError(Boolean.TRUE);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG039");
				slipDomain.setErrorDesc(messageDomain.getMsgContent());
				slipDomain.setErrorCode("EAG039");
				return slipDomain;
			}
			//check inbound Imca inbound volume
			HashMap countProcessableCheckMap = new HashMap();
			countProcessableCheckMap =  commonGatePNCBusinessService.isContProcessableVolume(preAdviceDomainList);
			String countProcessableCheck = (String)countProcessableCheckMap.get("returnValue");
			Integer inboundTotalCount = (Integer)countProcessableCheckMap.get("inboundTotalCount"); 
			
			if(!"OK".equals(countProcessableCheck))
			{
					boolean isError = true;
					slipDomain.setBoolError(isError);
					// Unlike doTruckIn, the volume check's return value itself is used as the
					// message code.
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(countProcessableCheck);
					slipDomain.setErrorDesc(messageDomain.getMsgContent());
					return slipDomain;
			}
			
			GateLaneLogDomain gateLaneLogDomain = new GateLaneLogDomain();
			String foreAllocation="";
			String foreArmgc="";
			String bundleMasterContNo="";
			String bundleMasterPoint="";
			
			//transaction
			DefaultTransactionDefinition trans 
			= new DefaultTransactionDefinition();
			trans.setName("txManager");
			trans.setPropagationBehavior(DefaultTransactionDefinition.PROPAGATION_REQUIRED);
			TransactionStatus tranStatus = txManager.getTransaction(trans); 
			
		
			
			try
			{ 
				int preAdviceListSize = preAdviceDomainList.size();
				for(i = 0; i < preAdviceListSize ; i++) //Loop One
				{	
					preAdviceDomain = preAdviceDomainList.get(i);
					//I 또는 DL이 아니면 (반출)
					if(! "I".equals(preAdviceDomain.getEtgPreIomode()) && ! "DL".equals(preAdviceDomain.getEtgPreIomode()))
					{	
						// Called with empty count 0 and empty visit number, so an EMPTY1 pickup
						// reaches getMtyAllocate with an empty list and no revalidation mission is
						// updated.
						eirDomain = vaildateTruckInForOutbound( preAdviceDomain,  userId,laneId,eirList,optionMap, emtpyCount , preAdviceDomain ,"",false);
							
							eirList.add(eirDomain);
							if(!eirDomain.isError())
							{
								successCount++;
							}
						
					}//end if
					else 
					{
							//nest 컨테이너가 아닐 때
							if("".equals(NullChecker.fixNullString(preAdviceDomain.getNestCont())))
							{
								// The OCR ISO is "" here, so the system ISO is derived from
								// container number and weight only.
								eirDomain = vaildateTruckInForInbound( preAdviceDomain,  userId,laneId,inboundTotalCount,foreAllocation,foreArmgc,optionMap,ocrIso ,"",false);
								foreAllocation = eirDomain.getLocation();
								foreArmgc = eirDomain.getArmgc();
								eirList.add(eirDomain);	
								if(!eirDomain.isError())
								{
									successCount++;
								}
								if(!"".equals(NullChecker.fixNullString(eirDomain.getBundleMasterContNo())))
								{
									bundleMasterContNo = eirDomain.getBundleMasterContNo();
									bundleMasterPoint = eirDomain.getBundleMasterPoint();
								}	
							}else //nest장입
							{
								EirDomain nestEirDomain = new EirDomain();
								nestEirDomain.setContNo(preAdviceDomain.getEtgPreContno());
								nestEirDomain.setWarring(true);
								nestEirDomain.setWarringDesc("Bundle");
								nestEirDomain.setFm(preAdviceDomain.getEtgPreStatus());
								nestEirDomain.setInout(preAdviceDomain.getEtgPreIomode());
								nestEirDomain.setContClass(preAdviceDomain.getEtgPreClass());
								nestEirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso())));
								nestEirDomain.setError(false);
								eirList.add(nestEirDomain);
								successCount++;
							}//end else
						
					}//end else 
				}//end for문
				
			}catch(Exception e)
			{
				txManager.rollback(tranStatus);
				slipDomain.setBoolError(true);
				slipDomain.setErrorDesc("SQL Exception");
				return slipDomain;
			}
		slipDomain.setEirList(eirList);	
		txManager.rollback(tranStatus); 
		return slipDomain;
		}//end doAllocate
	
		
		/**
		 * Looks up the COLDLT (CLL) entry of the pre-advice container.<br> 
		 * @param  preAdviceDomain : PreAdviceDomain 
		 * @param  eirDomain : EirDomain
		 * @return ColdltDomain
		 */
		public ColdltDomain getColdlt(PreAdviceDomain preAdviceDomain,EirDomain eirDomain)
		{
			// Finds the CLL entry for the pre-advice's container. First by container, vessel and
			// voyage: no rows return an empty domain, one row returns it, several rows keep the
			// single non-cancelled one or add EAG007 when more remain. If no row with a vessel was
			// chosen, it retries by container only with the same filtering, and warns "CLL is not
			// registered" when nothing is found. It never returns null.
			MessageDomain messageDomain = new MessageDomain();
			ArrayList<ErrorSaveDomain> contErrorSaveDomainList = new ArrayList<ErrorSaveDomain>();
			ArrayList<ColdltDomain> coldltDomainList = new ArrayList<ColdltDomain>();
			ColdltDomain coldltDomain = new ColdltDomain();
			coldltDomainList = automaticGateDao.getColdltNew(  preAdviceDomain.getEtgPreContno(),  preAdviceDomain.getEtgPreVessel(),   preAdviceDomain.getEtgPreVoyage()   );
			//결과값이 없는 경우
			if(coldltDomainList.size() == 0){ 
				return coldltDomain;
			//결과값 1개
			}else if(coldltDomainList.size() == 1){
				coldltDomain = coldltDomainList.get(0);
				return coldltDomain;
			}
			//결과값 1개이상
			else if(coldltDomainList.size() > 1)
			{	
				ColdltDomain tempColdltDomain = new ColdltDomain();
				ArrayList<ColdltDomain> notCanceledColdltList = new ArrayList<ColdltDomain>();
				int coldltDomainListSize = coldltDomainList.size();
				for(int i = 0; i< coldltDomainListSize; i ++){
					tempColdltDomain = coldltDomainList.get(i);
					// A row counts as not cancelled when its cancel-return value is empty.
					if("".equals(NullChecker.fixNullString(tempColdltDomain.getCancelreturn()))){
						notCanceledColdltList.add(tempColdltDomain);
					}
				}
				if(notCanceledColdltList.size() == 1){
					coldltDomain = notCanceledColdltList.get(0);
				}else if(notCanceledColdltList.size() > 1){
					eirDomain.setError(Boolean.TRUE);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG007");
					contErrorSaveDomainList.add(inputErrorSaveDomain("EAG007",messageDomain.getMsgContent()));
					eirDomain.setContErrorSaveList(contErrorSaveDomainList);
					eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
					return coldltDomain;
				}
				tempColdltDomain = null;
			}
			
			// Reached with no vessel when the first lookup had several rows and none was
			// non-cancelled, or when the chosen row has an empty vessel.
			if("".equals(NullChecker.fixNullString(coldltDomain.getVessel())))
			{
				coldltDomainList = automaticGateDao.getColdlt(preAdviceDomain.getEtgPreContno());
				//결과값 1개
				if(coldltDomainList.size() == 1)
				{
					coldltDomain = coldltDomainList.get(0);
				}else if(coldltDomainList.size() > 1)
				{	
					//결과값이 여러개일때
					ColdltDomain tempColdltDomain = new ColdltDomain();
					ArrayList<ColdltDomain> notCanceledColdltList = new ArrayList<ColdltDomain>();
					int coldltDomainListSize = coldltDomainList.size();
					for(int i = 0; i< coldltDomainListSize; i ++)
					{
						tempColdltDomain = coldltDomainList.get(i);
						if("".equals(NullChecker.fixNullString(tempColdltDomain.getCancelreturn())))
						{
							notCanceledColdltList.add(tempColdltDomain);
						}
					}
					//취소되지 않은 결과값 1개
					if(notCanceledColdltList.size() == 1)
					{
						coldltDomain = notCanceledColdltList.get(0);
					//취소되지 않은 결과값 1개이상
					}else if(notCanceledColdltList.size() > 1){
						eirDomain.setError(Boolean.TRUE);
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG007");
						contErrorSaveDomainList.add(inputErrorSaveDomain("EAG007",messageDomain.getMsgContent()));
						eirDomain.setContErrorSaveList(contErrorSaveDomainList);
						eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
						return coldltDomain;
					}
					tempColdltDomain = null;
				}else
				{
					eirDomain.setWarring(Boolean.TRUE);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG008");
					eirDomain.setWarringDesc("CLL is not registered");
				}
			}
			return coldltDomain;
		}
	
	
		
		/**
		 * Converts the error codes of the slip and of its erroneous EIR entries into error messages.<br>
		 * @param slipDomain : This parameter is a domain that contains allocation result various Error Message.
		 */
		public void autoGateMessageConvert(SlipDomain slipDomain)
		{
			// The slip's error code, when not "", and the code of every failed EIR are replaced by
			// their display message text through messageConvertor.
			if(!"".equals(slipDomain.getErrorCode())){
				String newErrorDesc = messageConvertor(slipDomain.getErrorCode());
				slipDomain.setErrorDesc(newErrorDesc);
			}
			if(slipDomain.getEirList() != null){
				if(slipDomain.getEirList().size() > 0){
					ArrayList<EirDomain> eirDomainList = slipDomain.getEirList();
					int eirListSize = eirDomainList.size();
					for(int i = 0; i< eirListSize; i++){
						EirDomain eirDomain = eirDomainList.get(i);
						if(eirDomain.isError()){
							eirDomain.setErrorDesc(messageConvertor(eirDomain.getErrorCode()));
						}
					}
				}
			}
		}

	/*
	 * Re-inbound of a container after a failed X-ray: allocates a yard location,
	 * and when isSave is set stores the container, hold, inspection and job order.
	 */
	public EirDomain xrayReIn(InventoryDomain reInXrayCont, PreAdviceDomain preAdvice, GateInspectionDomain inspection,
			String userId, int inboundTotalCount, String foreArmgc, String foreAllocation, boolean isSave) {
		// The area of the user becomes the bond area and the terminal id in the master row.
		String tmlId = automaticGateDao.getUserArea(userId);
		String date = Integer.toString(DateTimeUtil.getDay());
		String time = String.format("%06d", DateTimeUtil.getTime());
		boolean isError = false;

		MessageDomain messageDomain = new MessageDomain();
		EirDomain eirDomain = new EirDomain();
		eirDomain.setContNo(preAdvice.getEtgPreContno());
		eirDomain.setInout(preAdvice.getEtgPreIomode());
		eirDomain.setFm(preAdvice.getEtgPreStatus());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdvice.getEtgPreIso())));
		eirDomain.setContClass(preAdvice.getEtgPreClass());

		ContainerMasterDomain containerMaster = new ContainerMasterDomain();
		HashMap cycHoldParamMap = new HashMap();
		HashMap eccInspectionParamMap = new HashMap();

		String mrn = "";
		String point = reInXrayCont.getPoint();
		String holdGroup = "GATE";
		String holdCode = "XRY";
		String holdVessel = "";
		String holdVoyage = "";

		// MRN rules: an inbound vessel OTHR or BOND uses the point, other inbound vessels use
		// "TML000", and no inbound vessel uses the point, with hold vessel STOR for empties (M) or
		// DUMY otherwise.
		if (!"".equals(NullChecker.fixNullString(reInXrayCont.getInvessel()))) {
			if ("OTHR".equals(reInXrayCont.getInvessel()) || "BOND".equals(reInXrayCont.getInvessel())) {
				mrn = point;
			} else {
				mrn = "TML000";
			}
		} else {
			mrn = point;
			if ("M".equals(preAdvice.getEtgPreStatus())) {
				holdVessel = "STOR";
			} else {
				holdVessel = "DUMY";
			}
			// The hold voyage is "001/" followed by the first four characters of today's date.
			holdVoyage = "001" + "/" + date.substring(0, 4);
		}

		// The new GATE hold goes after the container's current highest hold order in that group,
		// e.g. none gives order 1.
		Integer autoHoldGroupOrder = automaticGateDao.getAutoHoldGroupOrder(preAdvice.getEtgPreContno(),
				preAdvice.getEtgPreVessel(), preAdvice.getEtgPreContno(), mrn, holdGroup);
		if (autoHoldGroupOrder == null) {
			autoHoldGroupOrder = 0;
		}
		autoHoldGroupOrder++;

		AlgorYardPlanParamDomain yardPlan = new AlgorYardPlanParamDomain();

		yardPlan.setJobType("GI");
		yardPlan.setContClass(preAdvice.getEtgPreClass());
		yardPlan.setIsoCode(preAdvice.getEtgPreIso());
		yardPlan.setContType(preAdvice.getEtgPreConttype());
		yardPlan.setSpecialType(preAdvice.getEtgPregSpecialtype());
		yardPlan.setHicubic(containerUtilService.isHicubic(preAdvice.getEtgPreIso()));

		if (!"".equals(preAdvice.getEtgPregSpecialtype())) {
			yardPlan.setOverDim("Y");
		}

		yardPlan.setCommodity(preAdvice.getEtgPreCommodity());
		yardPlan.setStatusFm(preAdvice.getEtgPreStatus());
		yardPlan.setOperator(preAdvice.getEtgPreOperator());
		// The entered weight must be an integer and is multiplied by 1000, e.g. "25" becomes
		// "25000".
		yardPlan.setWeight(String.valueOf(Integer.parseInt(preAdvice.getEtgPreWeight()) * 1000));
		yardPlan.setInVessel(reInXrayCont.getInvessel());
		yardPlan.setInVoyage(reInXrayCont.getInvoyage());
		yardPlan.setOutVessel(reInXrayCont.getOutvessel());
		yardPlan.setOutVoyage(reInXrayCont.getOutvoyage());
		yardPlan.setPod(preAdvice.getEtgPreDischport());
		yardPlan.setBookingNo(preAdvice.getEtgPreBookingno());
		yardPlan.setReeferDoorDirection(inspection.getRffa());
		yardPlan.setBondArea(tmlId);
		yardPlan.setGrade(inspection.getContgrade());
		yardPlan.setDamage(NullChecker.fixNullString(inspection.getDamage()));
		yardPlan.setTruckNo(preAdvice.getEtgPreRegono());
		yardPlan.setContainerNo(preAdvice.getEtgPreContno());

		// With an inspection record the fore/after and reefer door come from it; without one both
		// default to "F".
		if (!"".equals(NullChecker.fixNullString(inspection.getContno()))) {
			yardPlan.setForeAfter(inspection.getForeafter());
			yardPlan.setReeferDoorDirection(inspection.getRffa());
		} else {
			yardPlan.setForeAfter("F");
			yardPlan.setReeferDoorDirection("F");
		}

		// The truck's inbound count and the previous container's allocation are passed so this
		// allocation follows the earlier one.
		yardPlan.setContCount(inboundTotalCount);
		yardPlan.setFirstPlanLocation(foreAllocation);
		yardPlan.setFirstPlanMachine(foreArmgc);

		yardPlan.setRetYardLocation(preAdvice.getEtgPreLocation());

		yardPlan = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlan);
		// An allocation error code returns at once with its message, before anything is saved.
		if (!"".equals(NullChecker.fixNullString(yardPlan.getRetErrorCode()))) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(yardPlan.getRetErrorCode());
			eirDomain.setError(Boolean.TRUE);
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode(yardPlan.getRetErrorCode());

			return eirDomain;
		}

		containerMaster.setCycContInlocation(yardPlan.getRetYardLocation());
		containerMaster.setCycContIndate(date);
		containerMaster.setCycContIntime(time);
		containerMaster.setCycContInrego(preAdvice.getEtgPreRegono());
		containerMaster.setCycContInsender(preAdvice.getEtgPreSendid());
		containerMaster.setCycContContno(preAdvice.getEtgPreContno());
		containerMaster.setCycContPoint(Double.parseDouble(point));
		containerMaster.setCycContClass(preAdvice.getEtgPreClass());
		containerMaster.setCycContIso(preAdvice.getEtgPreIso());
		containerMaster.setCycContConttype(preAdvice.getEtgPreConttype());
		containerMaster.setCycContCommodity(preAdvice.getEtgPreCommodity());
		containerMaster.setCycContStatus(preAdvice.getEtgPreStatus());
		containerMaster.setCycContOperator(preAdvice.getEtgPreOperator());
		containerMaster.setCycContInvessel(reInXrayCont.getInvessel());
		containerMaster.setCycContInvoyage(reInXrayCont.getInvoyage());
		containerMaster.setCycContOutvessel(reInXrayCont.getOutvessel());
		containerMaster.setCycContOutvoyage(reInXrayCont.getOutvoyage());
		containerMaster.setCycContDischport(preAdvice.getEtgPreDischport());
		containerMaster.setCycContIndate(date);
		containerMaster.setCycContIntime(time);
		containerMaster.setCycContTmlid(tmlId);

		if (!"".equals(NullChecker.fixNullString(inspection.getContno()))) {
			containerMaster.setCycContRffa(inspection.getRffa());
			containerMaster.setCycContForeafter(inspection.getForeafter());
		} else {
			containerMaster.setCycContRffa("F");
			containerMaster.setCycContForeafter("F");
		}

		// The hold row uses the MRN chosen above; its order is the number computed from the GATE
		// group.
		cycHoldParamMap.put("contNo", preAdvice.getEtgPreContno());
		cycHoldParamMap.put("vessel", preAdvice.getEtgPreVessel());
		cycHoldParamMap.put("voyage", preAdvice.getEtgPreVoyage());
		cycHoldParamMap.put("mrn", mrn);
		cycHoldParamMap.put("order", String.valueOf(autoHoldGroupOrder));
		cycHoldParamMap.put("date", date);
		cycHoldParamMap.put("time", time);
		cycHoldParamMap.put("userId", userId);
		cycHoldParamMap.put("setCheck", "Y");

		eccInspectionParamMap.put("userId", userId);
		eccInspectionParamMap.put("date", date);
		eccInspectionParamMap.put("time", time);
		eccInspectionParamMap.put("mrn", preAdvice.getEtgPreMrn());
		eccInspectionParamMap.put("contNo", preAdvice.getEtgPreContno());

		JobOrderListDomain jobOrderDomain = new JobOrderListDomain();

		jobOrderDomain.setJobOdrContno(containerMaster.getCycContContno());
		jobOrderDomain.setJobOdrPoint(containerMaster.getCycContPoint());
		jobOrderDomain.setJobOdrSeqno(containerMaster.getCycContIndate() + containerMaster.getCycContIntime());
		// The job order uses the outbound vessel and voyage when set, otherwise the inbound ones.
		jobOrderDomain
				.setJobOdrVessel(nvl(containerMaster.getCycContOutvessel(), containerMaster.getCycContInvessel()));
		jobOrderDomain
				.setJobOdrVoyage(nvl(containerMaster.getCycContOutvoyage(), containerMaster.getCycContInvoyage()));
		jobOrderDomain.setJobOdrLocation(yardPlan.getRetYardLocation());
		jobOrderDomain.setIndexLocation(yardPlan.getRetYardLocation());
		jobOrderDomain.setJobOdrDirect(yardPlan.getJobDirect());

		if (!"".equals(NullChecker.fixNullString(yardPlan.getJobBNumber()))) {
			jobOrderDomain.setJobOdrBnumber(Double.parseDouble(yardPlan.getJobBNumber()));
		} else {
			jobOrderDomain.setJobOdrBnumber((double) 0);
		}

		jobOrderDomain.setJobOdrJobtype("GI");
		jobOrderDomain.setJobOdrEtwdate(yardPlan.getJobEtwDate());
		jobOrderDomain.setJobOdrEtwtime(yardPlan.getJobEtwTime());
		jobOrderDomain.setJobOdrEtcdate(yardPlan.getJobEtcDate());
		jobOrderDomain.setJobOdrEtctime(yardPlan.getJobEtcTime());

		// default job duration when the allocator gives none
		if (!"".equals(NullChecker.fixNullString(yardPlan.getJobSecond()))) {
			jobOrderDomain.setJobOdrJobSec(Double.parseDouble(yardPlan.getJobSecond()));
		} else {
			jobOrderDomain.setJobOdrJobSec((double) 180);
		}

		jobOrderDomain.setJobOdrArmgc(yardPlan.getRetYardMachineNo());
		jobOrderDomain.setJobOdrRegono(containerMaster.getCycContInrego());
		jobOrderDomain.setJobOdrForeafter(containerMaster.getCycContForeafter());
		jobOrderDomain.setJobOdrJobstatus("Q");
		jobOrderDomain.setJobOdrRffa(containerMaster.getCycContRffa());
		jobOrderDomain.setJobOdrYardPlanInfo(yardPlan.getJobYardPlanInfo());

		jobOrderDomain.setJobOdrArmgc(yardPlan.getRetYardMachineNo());
		jobOrderDomain.setJobOdrYardPlanInfo(yardPlan.getJobYardPlanInfo());

		// With isSave the master and yard re-in rows, the hold, the inspection and the job order
		// are written together.
		if (isSave) {
			automaticGateDao.updateCycXrayReIn(containerMaster);
			automaticGateDao.insertCyyXrayReIn(containerMaster);
			automaticGateDao.insertCycHold(cycHoldParamMap);
			automaticGateDao.InsertInspectCont(eccInspectionParamMap);
			jobOrderListDao.insertJobOrderList(jobOrderDomain);
		}

		eirDomain.setForeAfter(inspection.getForeafter());
		eirDomain.setLocation(yardPlan.getRetYardLocation());
		eirDomain.setArmgc(yardPlan.getRetYardMachineNo());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdvice.getEtgPreIso())));
		eirDomain.setFm(preAdvice.getEtgPreStatus());
		eirDomain.setError(isError);
		eirDomain.setWarringDesc("XRY Re-IN");
		eirDomain.setRotate(jobOrderListService.needRotate(yardPlan.getRetYardLocation(), inspection.getRffa(),
				yardPlan.getRetYardMachineNo()));
		return eirDomain;
	}

	/*
	 * Maps an error code to the content of its display message.
	 */
	public String messageConvertor(String errorCode) {
		// Groups detailed gate error codes under display codes; e.g. EAG034 and EAG033 both map to
		// EAG906, and any other code, null included, maps to EAG900.
		MessageDomain messageDomain = new MessageDomain();
		if ("EAG004".equals(errorCode)) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG901");
		} else if ("EAG002".equals(errorCode) || "EAG028".equals(errorCode)) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG902");
		} else if ("EAG005".equals(errorCode)) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG903");
		} else if ("EAG011".equals(errorCode) || "EAG025".equals(errorCode) || "EAG056".equals(errorCode)
				|| "EAG058".equals(errorCode) || "EAG059".equals(errorCode) || "EAG064".equals(errorCode)
				|| "EAG074".equals(errorCode)) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG904");
		} else if ("EAG012".equals(errorCode)) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG905");
		} else if ("EAG033".equals(errorCode) || "EAG034".equals(errorCode)) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG906");
		} else if ("EAG038".equals(errorCode)) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG907");
		} else if ("EAG022".equals(errorCode) || "EAG065".equals(errorCode)) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG908");
		} else if ("EAG013".equals(errorCode) || "EAG014".equals(errorCode) || "EAG019".equals(errorCode)
				|| "EAG020".equals(errorCode)) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG909");
		} else if ("EAG057".equals(errorCode) || "EAG068".equals(errorCode) || "EAG069".equals(errorCode)
				|| "EAG070".equals(errorCode)) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG910");
		} else if ("EAG039".equals(errorCode)) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG911");
		} else if ("EAG015".equals(errorCode) || "EAG024".equals(errorCode)) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG912");
		} else if ("EAG029".equals(errorCode)) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG913");
		} else if ("EAG053".equals(errorCode) || "EAG054".equals(errorCode) || "EAG055".equals(errorCode)) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG914");
		} else if ("EAG071".equals(errorCode)) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG915");
		} else if ("EAG073".equals(errorCode)) {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG916");
		} else {
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG900");
		}

		return messageDomain.getMsgContent();
	}

	/**
	 * Gate truck-in with visit and mission creation.
	 */
	public SlipDomain gateTruckInwithVisitCreate(ArrayList preAdviceDomainList, HashMap optionMap, String userId,
			String laneId) {
		// Truck-in that also creates the visit and missions from the resulting slip, using the
		// lane as gate number and the given user.
		SlipDomain slipDomain = new SlipDomain();
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		MessageDomain messageDomain = new MessageDomain();
		VisitNoDomain visitNoDomain = new VisitNoDomain();
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();

		String rtnVal = null;
		boolean manualMsnAdd = false;

		preAdviceDomainList.size();
		// An empty list fails with EAG004 and the raw message text.
		if (preAdviceDomainList.size() == 0) {
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG004");
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG004");

			return slipDomain;
		}

		// An exception from doTruckIn is printed, and the empty slip created above is returned
		// with the error flag set, without inserting a visit or mission.
		try {
			// The EIR domain is blank, so doTruckIn runs without a visit number, OCR slots or
			// kiosk check.
			slipDomain = doTruckIn(preAdviceDomainList, optionMap, userId, laneId, manualMsnAdd, autoGateEirDomain);
		} catch (Exception e) {
			e.printStackTrace();
			slipDomain.setBoolError(true);
			return slipDomain;
		}
		visitNoDomain.setVstGateNo(laneId);
		visitNoDomain.setVstUserID(userId);
		// The visit and missions are inserted from whatever slip doTruckIn returned, including one
		// that carries validation errors.
		rtnVal = gateAdminService.insertVisitAndMission(slipDomain, visitNoDomain, "", "");

		return slipDomain;
	}

	/**
	 * Builds one code/description pair; every validator appends these to its rego or container
	 * error list.
	 */
	public ErrorSaveDomain inputErrorSaveDomain(String errorCode, String desc) {
		ErrorSaveDomain errorSaveDomain = new ErrorSaveDomain();
		errorSaveDomain.setErrorCode(errorCode);
		errorSaveDomain.setErrorDesc(desc);

		return errorSaveDomain;
	}
}
