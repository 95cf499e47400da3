package com.evratia.domain.logic.gate;

import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.gate.ColdltDomain;
import com.evratia.domain.gate.ContainerDomain;
import com.evratia.domain.gate.CyhMasterDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.EmptyContOutDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.GateLaneLogDomain;
import com.evratia.domain.gate.GateOutContDomain;
import com.evratia.domain.gate.GateValidationDomain;
import com.evratia.domain.gate.HarzarPreAdviceDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.InventoryDomain;
import com.evratia.domain.gate.NestDomain;
import com.evratia.domain.gate.OthrBondDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.domain.hazardous.DGMasterDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.container.ContainerUtilService;
import com.evratia.domain.property.MessageDomain;
import com.evratia.rmi.dao.tlc.JobOrderListDao;
import com.evratia.rmi.domain.logic.tlc.JobOrderListService;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * No method writes these fields after injection; all per-request state lives in local variables
 * and in the domain objects handed between the methods below.
 */
public class AutomaticGateImpl implements AutomaticGateService
{
	/**
	 * Main data access object: pre-advices, truck registrations, inventory, holds, history, nest
	 * records, lane logs and the gate-in and gate-out updates all go through it.
	 */
	private AutomaticGateDao automaticGateDao;

	/*
	 * Yard Interface
	 */
	private ContainerMasterDao containerMasterDao;
	/**
	 * Used for ISO-code-to-size conversion, high-cube detection and the operator/carrier
	 * permission check.
	 */
	private ContainerUtilService containerUtilService;
	/**
	 * Chooses which empty container to hand out for an empty pickup, through
	 * getEmptyContainerOrderNotBooking.
	 */
	private EmptyContOutLocService emptyContOutLocService;
	/**
	 * Yard allocator: every inbound location and every outbound pickup job is planned through
	 * getYardLocationAllocation, and this class reads its failures from the returned RetErrorCode.
	 */
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;

	/**
	 * Drives the programmatic transactions in doTruckIn, doTruckOut and doAllocate; the validators
	 * open none of their own and rely on running inside the caller's transaction.
	 */
	private DataSourceTransactionManager txManager;
	
	private ConfigurationFileImpl configurationFileImpl;
	
	/**
	 * Stores the yard job orders that gate-in and gate-out create.
	 */
	private JobOrderListDao jobOrderListDao;
	/**
	 * Only needRotate is used, to decide the rotate mark shown on an inbound EIR.
	 */
	private JobOrderListService jobOrderListService;
	/**
	 * Used after an inbound save to match an empty return against a booking and update that
	 * booking's quantity.
	 */
	private GateValidationAboutOnDockService gateValidationAboutOnDockService;
	/**
	 * Holds the shared gate rules used here: the volume check, inbound field mapping and
	 * validation, hazardous master, history and job-order builders, the empty-booking
	 * classification and the outbound fore/after lookup.
	 */
	private CommonGateBusinessService commonGateBusinessService;
	private GateAdminService gateAdminService;
	
	/**
	 * Used for two lane-level guards: an unfinished earlier visit by the same truck, and a
	 * container already being processed in the yard.
	 */
	private GateAdminDao gateAdminDao;

	/**
	 * Setter injection; each collaborator must be set before any gate method runs, since no method
	 * checks these fields for null.
	 */
	public void setAutomaticGateDao(AutomaticGateDao automaticGateDao)
	{
		this.automaticGateDao = automaticGateDao;
	}

	public void setContainerMasterDao(ContainerMasterDao containerMasterDao)
	{
		this.containerMasterDao = containerMasterDao;
	}

	public void setContainerUtilService(ContainerUtilService containerUtilService)
	{
		this.containerUtilService = containerUtilService;
	}

	public void setEmptyContOutLocService(EmptyContOutLocService emptyContOutLocService)
	{
		this.emptyContOutLocService = emptyContOutLocService;
	}

	public void setAlgorYardPlanAllocatorService(AlgorYardPlanAllocatorService algorYardPlanAllocatorService)
	{
		this.algorYardPlanAllocatorService = algorYardPlanAllocatorService;
	}

	public void setConfigurationFileImpl(ConfigurationFileImpl configurationFileImpl)
	{
		this.configurationFileImpl = configurationFileImpl;
	}

	public void setTxManager(DataSourceTransactionManager txManager)
	{
		this.txManager = txManager;
	}

	public void setJobOrderListDao(JobOrderListDao jobOrderListDao)
	{
		this.jobOrderListDao = jobOrderListDao;
	}
	
	public void setJobOrderListService(JobOrderListService jobOrderListService)
	{
		this.jobOrderListService = jobOrderListService;
	}
	
	public void setGateValidationAboutOnDockService(GateValidationAboutOnDockService gateValidationAboutOnDockService)
	{
		this.gateValidationAboutOnDockService = gateValidationAboutOnDockService;
	}

	public void setCommonGateBusinessService(CommonGateBusinessService commonGateBusinessService)
	{
		this.commonGateBusinessService = commonGateBusinessService;
	}
	
	public void setGateAdminService(GateAdminService gateAdminService)
	{
		this.gateAdminService = gateAdminService;
	}

	public void setGateAdminDao(GateAdminDao gateAdminDao)
	{
		this.gateAdminDao = gateAdminDao;
	}

	public SlipDomain preGateTruckIn(Hashtable paramMap)
	{
		SlipDomain slipDomain = new SlipDomain();
		

		return slipDomain;

	}

	/**
	 * Entry point for the automatic gate: paramMap supplies regoNo, userId and laneId, and the
	 * registration selects the truck's pre-advices. Both the error slip and the doTruckIn result
	 * pass through autoGateMessageConvert, so the lane shows the short EAG9xx display texts
	 * instead of the detailed messages.
	 */
	public SlipDomain autoGateTruckIn(Hashtable paramMap)
	{
		SlipDomain slipDomain = new SlipDomain();
		MessageDomain messageDomain = new MessageDomain();
		ArrayList<PreAdviceDomain> preAdviceDomainList = new ArrayList<PreAdviceDomain>();
		// Left empty, so doTruckIn skips its OCR container-number comparison on the automatic
		// path.
		HashMap optionMap = new HashMap();

		preAdviceDomainList = automaticGateDao.selectPreAdviceAndXrayOutCont((String) paramMap.get("regoNo"));
		

		// No pre-advice for this registration: EAG004, which the conversion below shows as EAG901.
		if (preAdviceDomainList.size() == 0)
		{
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG004");
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG004");
			
			autoGateMessageConvert(slipDomain);
			
			return slipDomain;
		}

		// doTruckIn reads the registration, barcode and lane data again from the first advice in
		// the list.
		slipDomain = doTruckIn(preAdviceDomainList, optionMap, (String) paramMap.get("userId"), (String) paramMap.get("laneId"));
		
		autoGateMessageConvert(slipDomain);

		return slipDomain;
	}

	/**
	 * Returns a fixed sample slip with four EIR lines, two inbound and two outbound 20-foot full
	 * containers, with the second inbound one marked for rotation; it reads no data and writes
	 * nothing.
	 */
	public SlipDomain getTestSlip()
	{
		SlipDomain slipDomain = new SlipDomain();
		slipDomain.setBoolError(false);
		slipDomain.setRegoNo("\ufffd\u03bb\ufffd99\ufffd\ufffd9999");
		slipDomain.setBarcode("XXXX9999AAAA1234567BBBB1234567");
		slipDomain.setLaneId("GATE01");
		slipDomain.setDateTime("200901011359");

		ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
		EirDomain eir1 = new EirDomain();

		eir1.setInout("I");
		eir1.setFm("F");
		eir1.setContClass("XX");
		eir1.setContNo("AAAA1234567");
		eir1.setLocation("1A-01-01-1");
		eir1.setSize("20");
		eirList.add(eir1);

		EirDomain eir2 = new EirDomain();
		eir2.setInout("I");
		eir2.setFm("F");
		eir2.setContClass("XX");
		eir2.setContNo("BBBB1234567");
		eir2.setLocation("2A-02-02-2");
		eir2.setSize("20");
		eir2.setRotate("R");
		eirList.add(eir2);

		EirDomain eir3 = new EirDomain();
		eir3.setInout("O");
		eir3.setFm("F");
		eir3.setContClass("XX");
		eir3.setContNo("CCCC1234567");
		eir3.setLocation("3A-03-03-3");
		eir3.setSize("20");
		eirList.add(eir3);

		EirDomain eir4 = new EirDomain();
		eir4.setInout("O");
		eir4.setFm("F");
		eir4.setContClass("XX");
		eir4.setContNo("DDDD1234567");
		eir4.setLocation("3B-03-03-3");
		eir4.setSize("20");
		eirList.add(eir4);

		slipDomain.setEirList(eirList);

		return slipDomain;
	}

	/**
	 * Manual lane truck-in: the caller supplies the advice list and an optionMap that may carry
	 * OCR container numbers under inCont1 and inCont2. Unlike autoGateTruckIn, error texts are not
	 * converted, so the detailed EAG messages reach the caller.
	 */
	public SlipDomain manualGateTruckIn(ArrayList preAdviceDomainList, HashMap optionMap, String userId, String laneId)
	{
		SlipDomain slipDomain = new SlipDomain();
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		MessageDomain messageDomain = new MessageDomain();

		int size = preAdviceDomainList.size();
		if (preAdviceDomainList.size() == 0)
		{
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG004");
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG004");
			return slipDomain;
		}

		slipDomain = doTruckIn(preAdviceDomainList, optionMap, userId, laneId);

		return slipDomain;
	}

	/**
	 * Runs the same empty-list check and the same doTruckIn call as manualGateTruckIn, so a fully
	 * valid list is saved and committed here as well; doAllocate is the method that only validates
	 * and always rolls back.
	 */
	public SlipDomain manualGateAllocate(ArrayList preAdviceDomainList, HashMap optionMap, String userId, String laneId)
	{
		SlipDomain slipDomain = new SlipDomain();
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		MessageDomain messageDomain = new MessageDomain();

		int size = preAdviceDomainList.size();
		if (preAdviceDomainList.size() == 0)
		{
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG004");
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG004");
			return slipDomain;
		}

		slipDomain = doTruckIn(preAdviceDomainList, optionMap, userId, laneId);

		return slipDomain;
	}

	/**
	 * Gate-in for one truck: runs truck-level guards, then validates every advice and, only when
	 * all pass, saves them, inside one transaction. Returns a slip whose EirList holds one EIR per
	 * advice in list order; a failing truck-level check returns a slip with BoolError set and no
	 * EirList, while a failing advice returns the EIRs with their own error flags. Registration,
	 * barcode and timestamp come from the first advice, so all advices are expected to belong to
	 * one truck.
	 */
	public SlipDomain doTruckIn(ArrayList<PreAdviceDomain> preAdviceDomainList, HashMap optionMap, String userId, String laneId)
	{
		SlipDomain slipDomain = new SlipDomain();
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		EirDomain eirDomain = new EirDomain();
		ArrayList<EirDomain> succeedEirList = new ArrayList<EirDomain>();
		ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
		ArrayList<NestDomain> nestDomainList = new ArrayList<NestDomain>();


		// date is the day as an integer string and time is zero-padded to six digits, so date +
		// time is the slip timestamp; a time value of 93005 becomes "093005".
		String date = Integer.toString(DateTimeUtil.getDay());
		String time = String.format("%06d", DateTimeUtil.getTime());
		String barcode = "";
		// successCount counts error-free EIRs in the validation pass and saveSuccessCount in the
		// save pass; each must equal the list size for the truck to go on.
		int successCount = 0;
		int saveSuccessCount = 0;

		MessageDomain messageDomain = new MessageDomain();
		String errorCode = null;

		// Per-size counters filled in the save pass for insertGateCombine; any size other than
		// "20" counts as 40, so a "45" container adds to in40 or out40.
		int in20 = 0;
		int in40 = 0;
		int out20 = 0;
		int out40 = 0;
		
		

		// Assumes a non-empty list; the public callers return EAG004 before reaching here, but a
		// direct call with an empty list throws IndexOutOfBoundsException.
		preAdviceDomain = preAdviceDomainList.get(0);
		String regoNo = preAdviceDomain.getEtgPreRegono();
		
		barcode = automaticGateDao.getBarcodeByRegoNo(regoNo);

		// Slip header is filled before the guards, so even an error slip shows the truck, barcode,
		// timestamp and lane.
		slipDomain.setBarcode(barcode);
		slipDomain.setRegoNo(regoNo);
		slipDomain.setDateTime(date + time);
		slipDomain.setLaneId(laneId);

		// Registered?
		if (automaticGateDao.isRegoRegisted(regoNo) == false)
		{
			// Unregistered truck: EAG038. This and the next three guards run before the
			// transaction opens, so their early returns leave nothing to roll back.
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG038");
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG038");
			return slipDomain;
		}

		// Already in yard?
		if (automaticGateDao.isRegoInYard(regoNo))
		{
			// Truck already recorded as inside the yard: EAG003, so the same truck cannot be gated
			// in twice.
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG003");
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG003");
			return slipDomain;
		}

		// Register Holding? Stop Gate Twice in!
		if(!"".equals(NullChecker.fixNullString(automaticGateDao.getRegoHold(regoNo))))
		{
			// Any non-empty hold value on the registration blocks the truck with EAG039.
			slipDomain.setBoolError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG039");
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG039");
			return slipDomain;
		}
		
		// Visited but Not complete Scenario in Yard
		if(gateAdminDao.checkVisitNotCompleteInYard(regoNo, "" ,"", ""))
		{
			// The description is a fixed literal rather than a configured message, and EAG081 has
			// no case in messageConvertor, so on the automatic lane it is shown with the EAG900
			// default text.
			slipDomain.setBoolError(Boolean.TRUE);
			slipDomain.setErrorDesc("\ufffd\u03f7\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd: \ufffd\u6e6e\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd x\ufffd\ufffd\ufffd\u0574\u03f4\ufffd.");
			slipDomain.setErrorCode("EAG081");
			return slipDomain;
		}

		// OCR Error Validation
		if(optionMap.size() > 0)
		{
			// A non-empty optionMap is assumed to contain inCont1; inCont2 is read only when the
			// map holds exactly two entries, otherwise it stays "" and cannot match, because
			// advice container numbers are checked non-empty first.
			String ocrContNo1 = optionMap.get("inCont1").toString();
			String ocrContNo2 = "";
			if(optionMap.size() == 2)
			{
				ocrContNo2 = optionMap.get("inCont2").toString();
			}
			String preContNo = null;
			int diffCnt = 0;
			int adviceCnt = preAdviceDomainList.size();
			
			// Counts inbound advices whose container number equals neither OCR read. The error
			// fires only when that count equals the whole list size, i.e. every advice is inbound
			// and unmatched: with two inbound advices and OCR reading one of them, diffCnt is 1 of
			// 2 and the truck passes, and any outbound advice keeps diffCnt below the size.
			for(int k = 0; k < adviceCnt; k++)
			{
				preAdviceDomain = preAdviceDomainList.get(k);
				if("I".equals(preAdviceDomain.getEtgPreIomode()) && !"".equals(preAdviceDomain.getEtgPreContno()))
				{
					preContNo = preAdviceDomain.getEtgPreContno();
					if(!ocrContNo1.equals(preContNo) && !ocrContNo2.equals(preContNo))
					{
						diffCnt = diffCnt + 1;
					}
				}
			}
			
			if(diffCnt == adviceCnt)
			{
				// EAG080 also uses a fixed literal description and, like EAG081, falls to the
				// EAG900 default on the automatic lane.
				slipDomain.setBoolError(true);
				slipDomain.setErrorDesc("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0333\u02bf\ufffd \ufffd\ufffd\ufffd\ufffd \ufffd\u0634\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u053b\ufffd\ufffd\ufffdd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd4\u03f4\ufffd.");
				slipDomain.setErrorCode("EAG080");
				return slipDomain;
			}
		}
		
		/*
		 * Processable volume validation
		 */
		HashMap countProcessableCheckMap = new HashMap();
		// Checks the truck's container mix against what the gate may process; returnValue is "OK"
		// or the message code to report, and inboundTotalCount is passed on to every inbound
		// validator call below.
		countProcessableCheckMap = commonGateBusinessService.isContProcessableVolume(preAdviceDomainList);
		String countProcessableCheck = (String)countProcessableCheckMap.get("returnValue");
		Integer inboundTotalCount = (Integer)countProcessableCheckMap.get("inboundTotalCount");
		
		if(!"OK".equals(countProcessableCheck))
		{
			boolean isError = true;
			slipDomain.setBoolError(isError);
			// The failing code is used only to look up the description; ErrorCode is not set on
			// this path.
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(countProcessableCheck);
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			return slipDomain;
		}
		
		/*
		 * End for Processable Validate;
		 */

		GateLaneLogDomain gateLaneLogDomain = new GateLaneLogDomain();
		
		// foreAllocation and foreArmgc carry the location and machine planned for the previous
		// inbound container into the next validator call, which hands them to the allocator as
		// first-plan location and machine. bundleMaster fields remember the last bundle master
		// reported by an inbound EIR.
		String foreAllocation = "";
		String foreArmgc = "";
		String bundleMasterContNo = "";
		String bundleMasterPoint = "";
	
		// One transaction wraps both passes; with PROPAGATION_REQUIRED it joins a transaction
		// already active on this thread, in which case the rollbacks below mark that outer one
		// rollback-only instead of ending it.
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		try
		{
			// pre validation
			int preAdviceListSize = preAdviceDomainList.size();
			// Validation pass (isSave false): builds one EIR per advice. Modes "I" and "DL" go to
			// the inbound validator unless the advice is a bundled child (NestCont set); every
			// other mode is treated as outbound.
			for (int i = 0; i < preAdviceListSize; i++)
			{
				preAdviceDomain = preAdviceDomainList.get(i);
				if ("I".equals(preAdviceDomain.getEtgPreIomode()) || "DL".equals(preAdviceDomain.getEtgPreIomode()))
				{
					if ("".equals(NullChecker.fixNullString(preAdviceDomain.getNestCont())))
					{
						eirDomain = vaildateTruckInForInbound(preAdviceDomain, userId, laneId, inboundTotalCount, foreAllocation, foreArmgc, optionMap, false);
						foreAllocation = eirDomain.getLocation();
						foreArmgc = eirDomain.getArmgc();
						eirList.add(eirDomain);
						if (eirDomain.isError() == false)
						{
							successCount++;
						}
						
						// Keeps the bundle master reported by the inbound validator; the save pass
						// ties each bundled child to the last master found here.
						if(!"".equals(NullChecker.fixNullString(eirDomain.getBundleMasterContNo())))
						{
							bundleMasterContNo = eirDomain.getBundleMasterContNo();
							bundleMasterPoint = eirDomain.getBundleMasterPoint();
						}
					}
					else
					{
						// A bundled child is not validated on its own: it gets an error-free EIR
						// carrying the warning text "Bundle" and counts as a success.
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
					}
				}
				else
				{
					eirDomain = vaildateTruckInForOutbound(preAdviceDomain, userId, laneId, eirList, optionMap, false);

					eirList.add(eirDomain);

					if (eirDomain.isError() == false)
					{
						successCount++;
					}
				}
			}

			// Any failure in the validation pass returns every EIR, so the lane can see which
			// container failed, and rolls back, which also undoes writes the validators make in
			// validation mode, such as the remarshal cancel in the outbound validator.
			if (preAdviceListSize != successCount)
			{
				slipDomain.setEirList(eirList);
				txManager.rollback(tranStatus);
				return slipDomain;
			}

			// Save pass (isSave true): the same validators now write records. Results are counted
			// again because a validator can still fail here, e.g. the empty-return check in the
			// inbound validator runs only when saving.
			for (int i = 0; i < preAdviceListSize; i++)
			{
				preAdviceDomain = preAdviceDomainList.get(i);
				if ("I".equals(preAdviceDomain.getEtgPreIomode()) || "DL".equals(preAdviceDomain.getEtgPreIomode()))
				{
					if ("".equals(NullChecker.fixNullString(preAdviceDomain.getNestCont())))
					{
						eirDomain = vaildateTruckInForInbound(preAdviceDomain, userId, laneId, inboundTotalCount, foreAllocation, foreArmgc, optionMap, true);
						// Sizes are counted before the error check, so a container failing in this
						// pass is still counted, but a failure rolls the whole truck back anyway.
						if ("20".equals(eirDomain.getSize()))
						{
							in20++;
						}
						else
						{
							in40++;
						}
						
						// Only the location is carried forward in this pass; foreArmgc keeps the
						// value left by the last inbound container of the validation pass, and
						// foreAllocation starts from that pass's last value too.
						foreAllocation = eirDomain.getLocation();
						
						succeedEirList.add(eirDomain);

						if (eirDomain.isError() == false)
						{
							saveSuccessCount++;
						}
					}
					else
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
						succeedEirList.add(nestEirDomain);
						saveSuccessCount++;

						// The nest record ties the child to the master captured in the validation
						// pass; all bundled children of one truck get the same, last-seen master
						// container and point.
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
				}
				else
				{
					eirDomain = vaildateTruckInForOutbound(preAdviceDomain, userId, laneId, eirList, optionMap, true);
					
					if ("20".equals(eirDomain.getSize()))
					{
						out20++;
					}
					else
					{
						out40++;
					}

					succeedEirList.add(eirDomain);

					if (eirDomain.isError() == false)
					{
						saveSuccessCount++;
					}
				}

				// One GateLaneLogDomain is overwritten for each advice, so only the last advice's
				// container, location, mode and status reach the lane log, while Qty records how
				// many advices the truck carried.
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
			}

			String nestContNo = null;

			if (nestDomainList.size() > 0)
			{
				NestDomain nestTempDomain = new NestDomain();

				// Each bundled child is stored as a nest record and its inbound pre-advice is
				// deleted, using the registration of the last advice processed, which
				// preAdviceDomain still holds after the loop.
				for (int i = 0; i < nestDomainList.size(); i++)
				{
					nestTempDomain = nestDomainList.get(i);
					automaticGateDao.insertNestCont(nestTempDomain);
					nestContNo = nestTempDomain.getChildContno();
					automaticGateDao.deletePreAdvice("I", nestContNo, preAdviceDomain.getEtgPreRegono());
				}
			}
			// Delete-then-insert replaces any existing lane log row for this domain rather than
			// adding a second one.
			automaticGateDao.deleteGateLaneLog(gateLaneLogDomain);
			automaticGateDao.insertGateLaneLog(gateLaneLogDomain);

			// Per-truck summary of containers by direction and size; one 20-foot inbound and one
			// 40-foot outbound container give in20=1, in40=0, out20=0, out40=1.
			HashMap gateCombineMap = new HashMap();

			gateCombineMap.put("date", date);
			gateCombineMap.put("time", time);
			gateCombineMap.put("regoNo", regoNo);
			gateCombineMap.put("in20", in20);
			gateCombineMap.put("in40", in40);
			gateCombineMap.put("out20", out20);
			gateCombineMap.put("out40", out40);
			automaticGateDao.insertGateCombine(gateCombineMap);

			// A save-pass failure rolls back everything written above, including the nest, lane
			// log and combine rows, and returns the save-pass EIRs.
			if (saveSuccessCount != preAdviceListSize)
			{
				txManager.rollback(tranStatus);
				slipDomain.setEirList(succeedEirList);
				return slipDomain;
			}

		}
		catch (Exception e)
		{
			// Any exception in either pass, including a DataAccessException from a DAO or a number
			// parse failure while building a job order, rolls back and returns an error slip with
			// no EIR list.
			txManager.rollback(tranStatus);
			slipDomain.setBoolError(true);
			slipDomain.setErrorDesc("SQL Exception : " + e.getStackTrace());
			return slipDomain;
		}

		// All advices validated and saved: the slip gets the save-pass EIRs and the transaction
		// commits.
		slipDomain.setEirList(succeedEirList);
		txManager.commit(tranStatus);

		return slipDomain;
	}

	/**
	 * Validates one inbound advice and, when isSave is true, writes its yard records; returns the
	 * EIR describing the result, with the error flag and usually an EAG code on failure, or the
	 * planned location, machine, size, status and rotate mark on success. Order matters: the X-ray
	 * return check comes first and hands off to xrayReIn, and the hazardous, CLL, bond and direct
	 * flags must be known before inboundCommonSwap maps the advice into the master, history and
	 * yard-plan objects.
	 */
	public EirDomain vaildateTruckInForInbound(PreAdviceDomain preAdviceDomain, String userId, String laneId, int inboundTotalCount, String foreAllocation, String foreArmgc, HashMap optionMap, boolean isSave) throws DataAccessException
	{
		boolean isError = false;
		String errorCode = null;
		boolean isWarring = false;
		String warringCode = null;
		EirDomain eirDomain = new EirDomain();
		HarzarPreAdviceDomain harzarPreAdviceDomain = new HarzarPreAdviceDomain();
		ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
		ColdltDomain coldltDomain = new ColdltDomain();
		GateInspectionDomain gateInspectionDomain = new GateInspectionDomain();
		OthrBondDomain othrBondDomain = new OthrBondDomain();
		InventoryDomain inXrayOutRegoContDomain = new InventoryDomain();
		JobOrderListDomain jobOrderListDomain = new JobOrderListDomain();
		AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
		GateValidationDomain gateOndockValidationDomain = new GateValidationDomain();
		HistoryDomain historyDomain = new HistoryDomain();
		
		String contNo = NullChecker.fixNullString(preAdviceDomain.getEtgPreContno());
		CyhMasterDomain harzarMasterDomain = new CyhMasterDomain();
		MessageDomain messageDomain = new MessageDomain();

		eirDomain.setContNo(preAdviceDomain.getEtgPreContno());
		eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
		eirDomain.setFm(preAdviceDomain.getEtgPreStatus());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso())));
		eirDomain.setContClass(preAdviceDomain.getEtgPreClass());

		boolean isXray = false;
		boolean isCLL = false;
		boolean isOthrBond = false;
		boolean isHarzar = false;
		boolean isHarzarPreAdvice = false;
		boolean isDirect = false;
		HashMap<String, String> paramMap = new HashMap<String, String>(); 
		paramMap.put("contNo", contNo);
		paramMap.put("ioMode", "IN");
		// A container already being processed in the yard for gate-in is rejected with EAG082 and
		// a fixed literal description, before any other lookup.
		if(gateAdminDao.checkContainerProcessingInYard(paramMap))
		{
			eirDomain.setError(Boolean.TRUE);
			eirDomain.setErrorDesc("\ufffd\u0634\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u0333\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\u0530\ufffdd\ufffd\ufffd \ufffd\u0339\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u0534\u03f4\ufffd.");
			eirDomain.setErrorCode("EAG082");
			return eirDomain;
		}
		
		// 1. getXrayOut Cont.
		ArrayList<InventoryDomain> xrayOutRegoInventoryList = new ArrayList<InventoryDomain>();
		// An X-ray-out inventory row for this truck and container marks a container coming back
		// from X-ray; only the first row is used.
		xrayOutRegoInventoryList = automaticGateDao.getXrayOutRego(preAdviceDomain.getEtgPreRegono(), preAdviceDomain.getEtgPreContno());
		int xrayOutRegoInventoryListSize = xrayOutRegoInventoryList.size();
		if (xrayOutRegoInventoryListSize > 0)
		{
			inXrayOutRegoContDomain = xrayOutRegoInventoryList.get(0);
			isXray = true;
		}

		// 2. getGateInspection
		ArrayList<GateInspectionDomain> gateInspectionList = new ArrayList<GateInspectionDomain>();
		// The inspection record is used only when exactly one exists; otherwise the empty
		// GateInspectionDomain created above is kept and passed on.
		gateInspectionList = automaticGateDao.getGateInspection(contNo);
		if (gateInspectionList.size() == 1)
		{
			gateInspectionDomain = automaticGateDao.getGateInspection(contNo).get(0);

		}

		if (isXray)
		{
			// X-ray returns skip the hazardous, CLL and bond lookups and the common swap entirely.
			eirDomain = xrayReIn(inXrayOutRegoContDomain, preAdviceDomain, gateInspectionDomain, userId, inboundTotalCount, foreArmgc, foreAllocation, isSave);
			return eirDomain;
		}

		// 3. getHarzarPreAdvice
		ArrayList<HarzarPreAdviceDomain> harzarPreAdviceList = new ArrayList<HarzarPreAdviceDomain>();
		// Exactly one hazardous pre-advice marks the container hazardous and supplies its details;
		// more than one is ambiguous and fails with EAG006.
		harzarPreAdviceList = automaticGateDao.getHarzarPreAdvice(contNo);
		if (harzarPreAdviceList.size() == 1)
		{
			isHarzar = true;
			harzarPreAdviceDomain = harzarPreAdviceList.get(0);
		}
		else if (harzarPreAdviceList.size() > 1)
		{
			isError = true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG006");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG006");
			return eirDomain;
		}
		// Hazardous also follows from the advice itself: any IMDG value, or commodity H, RH or MH,
		// even without a hazardous pre-advice row, in which case the swap receives the empty
		// HarzarPreAdviceDomain.
		if (!"".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreImdg())))
		{
			isHarzar = true;
		}
		if ("H".equals(preAdviceDomain.getEtgPreCommodity()) || "RH".equals(preAdviceDomain.getEtgPreCommodity()) || "MH".equals(preAdviceDomain.getEtgPreCommodity()))
		{
			isHarzar = true;
		}

		// 4. getColdlt
		coldltDomain = getColdlt(preAdviceDomain, eirDomain);
		// getColdlt reports ambiguity by setting the error on this same EIR (EAG007), so the flag
		// is checked right after the call; finding no CLL row only adds a warning and processing
		// continues.
		if (eirDomain.isError() == true)
		{
			return eirDomain;
		}

		// A CLL row counts only when its vessel is filled; direct loading additionally needs
		// directload "Y".
		if (!"".equals(NullChecker.fixNullString(coldltDomain.getVessel())))
		{
			isCLL = true;
		}

		if (isCLL && "Y".equals(NullChecker.fixNullString((coldltDomain.getDirectload()))))
		{
			isDirect = true;
		}

		// 5. getOthrBond
		ArrayList<OthrBondDomain> othrBondList = new ArrayList<OthrBondDomain>();
		// Bond rows follow the same rule as hazardous pre-advices: exactly one is used, several
		// fail with EAG009.
		othrBondList = automaticGateDao.getOthrBond(contNo);
		if (othrBondList.size() == 1)
		{
			isOthrBond = true;
			othrBondDomain = othrBondList.get(0);
		}
		else if (othrBondList.size() > 1)
		{
			isError = true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG009");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG009");
			return eirDomain;
		}

		// caseMap hands the five flags to both shared services under these exact key names.
		HashMap<String, Boolean> caseMap = new HashMap<String, Boolean>();
		caseMap.put("isXray", isXray);
		caseMap.put("isCLL", isCLL);
		caseMap.put("isOthrBond", isOthrBond);
		caseMap.put("isHarzar", isHarzar);
		caseMap.put("isDirect", isDirect);

		// Nothing in this method fills containerMasterDomain, historyDomain or yardPlanDomain
		// before this call, so the allocation, insert and history steps below read whatever
		// inboundCommonSwap puts into them.
		commonGateBusinessService.inboundCommonSwap(eirDomain, containerMasterDomain,
												   preAdviceDomain, gateInspectionDomain, 
												   othrBondDomain, historyDomain, coldltDomain,
												   harzarPreAdviceDomain,
												   yardPlanDomain, userId, laneId, inboundTotalCount, foreAllocation, foreArmgc,
												   caseMap); 

		//partial Validation
		commonGateBusinessService.inboundCommonValidate(eirDomain, containerMasterDomain,
												  		preAdviceDomain, coldltDomain, harzarPreAdviceDomain, 
												  		caseMap, laneId);

		// inboundCommonValidate reports through the same EIR, so its verdict is read from
		// eirDomain.isError().
		if (eirDomain.isError() == true)
		{
			return eirDomain;
		}

		// yard Interface
		yardPlanDomain = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlanDomain);

		// The allocator returns a new plan domain; a non-empty RetErrorCode is used both as the
		// message key and as the EIR error code.
		if (!"".equals(NullChecker.fixNullString(yardPlanDomain.getRetErrorCode())))
		{
			isError = true;
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(yardPlanDomain.getRetErrorCode());
			eirDomain.setError(isError);
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode(yardPlanDomain.getRetErrorCode());
			return eirDomain;
		}

		// The allocated location goes into the master before the master is inserted in the save
		// pass.
		containerMasterDomain.setCycContInlocation(yardPlanDomain.getRetYardLocation());

		// Everything in this block runs only in the save pass; in the validation pass every check
		// except the empty-return check has already run by this point.
		if (isSave == true)
		{
			
			// Empty Return Check
			if("M".equals(preAdviceDomain.getEtgPreStatus()))
			{
				// Empty ("M") returns are checked and recorded by one DAO call; a result of "ERR"
				// fails with EAG073, so this failure can only occur in the save pass.
				String emptyReturn = automaticGateDao.getEmptyReturnCheckAndSave(preAdviceDomain.getEtgPreOperator(), preAdviceDomain.getEtgPreContno(), "T", "Y");
				if("ERR".equals(NullChecker.fixNullString(emptyReturn)))
				{
					isError = true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG073");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					eirDomain.setErrorCode("EAG073");
					return eirDomain;
				}
			}

			// Write order: master first, then hazardous master and removal of the hazardous
			// pre-advice, history, bond removal, job order, pre-advice removal and finally the
			// on-dock booking update.
			automaticGateDao.insertContainerMaster(containerMasterDomain);

			if (isHarzar)
			{
				commonGateBusinessService.setHarzarMaster(harzarMasterDomain, harzarPreAdviceDomain, containerMasterDomain);
				automaticGateDao.deleteHarzarPreAdvice(contNo);
			}
			
			commonGateBusinessService.setHistory(historyDomain, containerMasterDomain, yardPlanDomain, userId);
			
			automaticGateDao.insertHistory(historyDomain);

			if (isOthrBond)
			{
				automaticGateDao.deleteOthrBond(contNo);
			}

			// 4. jobOrderList Insert
			commonGateBusinessService.setJobOdrList(containerMasterDomain, yardPlanDomain, jobOrderListDomain);
			jobOrderListDao.insertJobOrderList(jobOrderListDomain);
			
			// 5. preAdvice Delete
			automaticGateDao.deletePreAdvice(preAdviceDomain.getEtgPreIomode(), contNo, preAdviceDomain.getEtgPreRegono());
			
			// 6. On Dock Collection
			gateOndockValidationDomain.setContno(preAdviceDomain.getEtgPreContno());
			gateOndockValidationDomain.setOperator(preAdviceDomain.getEtgPreOperator());
			gateOndockValidationDomain.setStatus(preAdviceDomain.getEtgPreStatus());
			
			// get Booking Mapping Information
			gateOndockValidationDomain = gateValidationAboutOnDockService.validateEmptyReturn(gateOndockValidationDomain);
			
			// The booking quantity is updated only when the on-dock service recognises the
			// container as an empty return against a booking.
			if(gateOndockValidationDomain.isEmptyReturn())
			{
				gateValidationAboutOnDockService.updateBookingQty(gateOndockValidationDomain);
			}
		}

		// These fields are also set in the validation pass, so the EIR shows the planned location
		// and machine before anything is saved.
		eirDomain.setForeAfter(gateInspectionDomain.getForeafter());
		eirDomain.setLocation(yardPlanDomain.getRetYardLocation());
		eirDomain.setArmgc(yardPlanDomain.getRetYardMachineNo());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(containerMasterDomain.getCycContIso())));
		eirDomain.setFm(containerMasterDomain.getCycContStatus());
		eirDomain.setError(isError);
		eirDomain.setErrorDesc(errorCode);
		eirDomain.setWarring(isWarring);
		eirDomain.setWarringDesc(warringCode);
		// needRotate decides from the planned location, the master's door direction and the
		// machine whether the EIR shows a rotate mark.
		eirDomain.setRotate(jobOrderListService.needRotate(yardPlanDomain.getRetYardLocation(), containerMasterDomain.getCycContRffa(), yardPlanDomain.getRetYardMachineNo()));
		// An advice marked as bundle master (NestChk "Y" with no NestCont) reports its container
		// and point so doTruckIn can attach the bundled children; the point is cast to int first,
		// so 3.0 becomes "3".
		if("Y".equals(preAdviceDomain.getNestChk()) && "".equals(NullChecker.fixNullString(preAdviceDomain.getNestCont())))
		{
			eirDomain.setBundleMasterContNo(containerMasterDomain.getCycContContno());
			eirDomain.setBundleMasterPoint(String.valueOf((int)containerMasterDomain.getCycContPoint()));
		}
		
		return eirDomain;
	}

	// Empty Return Booking Cont with Out
	public EirDomain emptyBookingOutbound(PreAdviceDomain preAdviceDomain, EmptyContOutDomain emptyContOutDomain, HashMap<String, String> operOutCheckMap
										, String userId, String laneId, String tmlId, boolean isSave) throws DataAccessException
	{
		// Handles an outbound empty pickup for which a specific container, PlanContNo, has already
		// been chosen: checks the booking option, resale and carrier permission, plans the
		// gate-out job and, in the save pass, queues the container for gate-out. The returned EIR
		// describes the planned container and its current location, not the container named on the
		// advice.
		EirDomain eirDomain = new EirDomain();
		PreAdviceDomain tempPreAdviceDomain = new PreAdviceDomain();
		AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
		
		boolean isAutoBlockMtyOutbound = false;
		boolean isBookingCheck = false;
		MessageDomain messageDomain = new MessageDomain();
		
		eirDomain.setContNo(preAdviceDomain.getEtgPreContno());
		eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
		eirDomain.setFm(preAdviceDomain.getEtgPreStatus());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso())));
		eirDomain.setContClass(preAdviceDomain.getEtgPreClass());
		

		
		// operator option
		if ("Y".equals(operOutCheckMap.get("booking")))
		{
			isBookingCheck = true;
		}

		// Booking
		if (isBookingCheck == true && "".equals(preAdviceDomain.getEtgPreBookingno()))
		{
			eirDomain.setError(true);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG025");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG025");
			return eirDomain;
		}

		// get DB Inventory
		ArrayList<InventoryDomain> inventoryDomainList = new ArrayList<InventoryDomain>();
		// Inventory of the container chosen for the pickup; when no row is found the empty
		// InventoryDomain stays and the fields read from it below come out empty.
		inventoryDomainList = automaticGateDao.getInventory(emptyContOutDomain.getPlanContNo());
		InventoryDomain inventoryDomain = new InventoryDomain();
		
		if (inventoryDomainList.size() > 0)
		{
			inventoryDomain = inventoryDomainList.get(0);
			
			// Any non-empty Retsell value on that container blocks the pickup with EAG037, the
			// same rule the general outbound path applies.
			if(!"".equals(NullChecker.fixNullString(inventoryDomain.getRetsell())))
			{
				eirDomain.setError(true);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG037");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG037");
				return eirDomain;
			}
		}
		
		// Advices sent as MANUAL000 skip the operator/carrier check; other senders must be allowed
		// to act for the container's operator or get EAG012.
		if(!"MANUAL000".equals(preAdviceDomain.getEtgPreSendid()))
		{
			if(containerUtilService.isOperatorCarrierCheck(inventoryDomain.getOperator(), preAdviceDomain.getEtgPreSendid()) == false)
			{
				eirDomain.setError(true);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG012");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG012");
				return eirDomain;
			}
		}
		// From here the EIR is rewritten to describe the allocated container and its current
		// location.
		eirDomain.setContNo(emptyContOutDomain.getPlanContNo());
		eirDomain.setContClass(inventoryDomain.getContClass());
		eirDomain.setFm(inventoryDomain.getStatus());
		eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(inventoryDomain.getIso())));
		eirDomain.setLocation(emptyContOutDomain.getLocation());

		// Job type "GO" asks the allocator for a gate-out job; the weight is a fixed "1000" and
		// the container's current location is passed as the starting location.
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
		yardPlanDomain.setWeight("1000");
		yardPlanDomain.setInVessel(inventoryDomain.getInvessel());
		yardPlanDomain.setInVoyage(inventoryDomain.getInvoyage());
		yardPlanDomain.setOutVessel(inventoryDomain.getOutvessel());
		yardPlanDomain.setOutVoyage(inventoryDomain.getOutvoyage());
		yardPlanDomain.setPod(preAdviceDomain.getEtgPreDischport());
		yardPlanDomain.setBookingNo(preAdviceDomain.getEtgPreBookingno());
		yardPlanDomain.setBondArea(tmlId);
		yardPlanDomain.setTruckNo(preAdviceDomain.getEtgPreRegono());
		yardPlanDomain.setRetYardLocation(inventoryDomain.getClocation());

		yardPlanDomain = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlanDomain);

		// Allocator failure sets only the description; no ErrorCode is set, so messageConvertor
		// shows the EAG900 default on the automatic lane.
		if (!"".equals(NullChecker.fixNullString(yardPlanDomain.getRetErrorCode())))
		{
			eirDomain.setError(true);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(yardPlanDomain.getRetErrorCode());
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			return eirDomain;
		}

		eirDomain.setArmgc(yardPlanDomain.getRetYardMachineNo());

		if (isSave == true)
		{
			try
			{
				// Without a booking number the empty-container order is requested again with its
				// second argument true, after clearing find, location, sequence and nominate; with
				// a booking only the reset happens. Any exception in this step becomes EAG063.
				if ("".equals(NullChecker.fixNullString(emptyContOutDomain.getBookingNo())))
				{
					emptyContOutDomain.setFind(false);
					emptyContOutDomain.setLocation("");
					emptyContOutDomain.setBookingSeq(0);
					emptyContOutDomain.setNominate(false);
					emptyContOutDomain = emptyContOutLocService.getEmptyContainerOrderNotBooking(emptyContOutDomain, true);
				}
				else
				{
					emptyContOutDomain.setFind(false);
					emptyContOutDomain.setLocation("");
					emptyContOutDomain.setBookingSeq(0);
					emptyContOutDomain.setNominate(false);
				}
			}
			catch (Exception e)
			{
				eirDomain.setError(true);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG063");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG063");
				return eirDomain;
			}

			// Reefer: switch RIM to POW
			if (NullChecker.fixNullString(inventoryDomain.getCommodity()).startsWith("R"))
			{
				automaticGateDao.updateReeferRIMtoPOW(inventoryDomain.getContNo(), inventoryDomain.getPoint());
			}

			// Outbound master update: release details from the advice, outbound mode "R", and
			// request date and time taken from the MtyIndate and MtyIntime the caller stamped on
			// the advice.
			ContainerMasterDomain m = new ContainerMasterDomain();
			m.setCycContDispatch(preAdviceDomain.getEtgPreDispatch());
			m.setCycContDono(preAdviceDomain.getEtgPreDono());
			m.setCycContOutsender(preAdviceDomain.getEtgPreSendid());
			m.setCycContLaneid(laneId);
			m.setCycContOutmode("R");
			m.setCycContOutrego(preAdviceDomain.getEtgPreRegono());
			m.setCycContOutreqdate(preAdviceDomain.getEtgPreMtyIndate());
			m.setCycContOutreqtime(preAdviceDomain.getEtgPreMtyIntime());
			if (isBookingCheck == true)
			{
				m.setCycContBookingno(preAdviceDomain.getEtgPreBookingno());
			}

			// The yard row is moved to situation "QYG", keyed by the inventory container and
			// point.
			automaticGateDao.updateOutboundCyyCont("QYG", 
												   preAdviceDomain.getEtgPreRegono(), 
												   preAdviceDomain.getEtgPreMtyIndate(), 
												   preAdviceDomain.getEtgPreMtyIntime(),
												   inventoryDomain.getContNo(),
												   inventoryDomain.getPoint());

			automaticGateDao.updateOutboundCycCont(m);

			// 3. InsertHistory
			HistoryDomain historyDomain = new HistoryDomain();
			// Next history sequence is the current maximum plus one; a container without history
			// starts at 1.
			Integer histSeq = automaticGateDao.getMaxHistorySeq(inventoryDomain.getContNo(), inventoryDomain.getPoint());
			if (histSeq == null)
			{
				histSeq = 0;
			}
			histSeq++;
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

			// 4. jobOrderList Insert
			JobOrderListDomain jobOrderDomain = new JobOrderListDomain();
			
			jobOrderDomain.setJobOdrContno(inventoryDomain.getContNo());
			// Point, the allocator's B-number and job seconds are parsed as doubles; a null or
			// non-numeric value throws NumberFormatException, which the calling driver's catch
			// turns into a rollback.
			jobOrderDomain.setJobOdrPoint(Double.parseDouble(inventoryDomain.getPoint()));
			jobOrderDomain.setJobOdrSeqno(preAdviceDomain.getEtgPreMtyIndate() + preAdviceDomain.getEtgPreMtyIntime());
			jobOrderDomain.setJobOdrVessel(inventoryDomain.getInvessel());
			jobOrderDomain.setJobOdrVoyage(inventoryDomain.getInvoyage());
			jobOrderDomain.setJobOdrLocation(inventoryDomain.getClocation());
			jobOrderDomain.setJobOdrJobtype("GO");
			jobOrderDomain.setJobOdrArmgc(yardPlanDomain.getRetYardMachineNo());
			jobOrderDomain.setJobOdrRegono(preAdviceDomain.getEtgPreRegono());
			jobOrderDomain.setJobOdrDirect(yardPlanDomain.getJobDirect());
			jobOrderDomain.setJobOdrBnumber(Double.parseDouble(yardPlanDomain.getJobBNumber()));
			jobOrderDomain.setJobOdrEtwdate(yardPlanDomain.getJobEtwDate());
			jobOrderDomain.setJobOdrEtwtime(yardPlanDomain.getJobEtwTime());
			jobOrderDomain.setJobOdrEtcdate(yardPlanDomain.getJobEtcDate());
			jobOrderDomain.setJobOdrEtctime(yardPlanDomain.getJobEtcTime());
			jobOrderDomain.setJobOdrJobSec(Double.parseDouble(yardPlanDomain.getJobSecond()));
			jobOrderDomain.setJobOdrYardPlanInfo(yardPlanDomain.getJobYardPlanInfo());
			jobOrderDomain.setJobOdrJobstatus("Q");

			jobOrderListDao.insertJobOrderList(jobOrderDomain);
		}

		return eirDomain;
	}
	
	/**
	 * Validates one outbound (pickup) advice and, when isSave is true, queues the container for
	 * gate-out. Three routes exist: an empty-booking pickup is handed to emptyBookingOutbound; a
	 * direct delivery with a BAPLIE row marked direct "Y" uses that row; any other container must
	 * have exactly one inventory row. Checks then run in fixed order and return at the first
	 * failure: operator, resale, booking, holds, EDI carrier, TL class, carrier permission, CLL,
	 * D/O and booking match.
	 */
	public EirDomain vaildateTruckInForOutbound(PreAdviceDomain preAdviceDomain, String userId, String laneId, ArrayList<EirDomain> eirList, HashMap optionMap, boolean isSave) throws DataAccessException
	{
		EirDomain eirDomain = new EirDomain();
		boolean isError = false;
		String errorCode = null;
		boolean isWarring = false;
		String warringCode = null;
		String date = Integer.toString(DateTimeUtil.getDay());
		String time = String.format("%06d", DateTimeUtil.getTime());
		String dateTime = Integer.toString(DateTimeUtil.getDay()) + String.format("%06d", DateTimeUtil.getTime());
		// The user's terminal area is passed to the allocator as the bond area.
		String tmlId = automaticGateDao.getUserArea(userId);

		MessageDomain messageDomain = new MessageDomain();
		ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
		DGMasterDomain dgMasterDomain = new DGMasterDomain();
		JobOrderListDomain jobOrderDomain = new JobOrderListDomain();
		AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
		InventoryDomain inventoryDomain = new InventoryDomain();
		ContainerDomain baplie = new ContainerDomain();
		EmptyContOutDomain emptyContOutDomain = new EmptyContOutDomain();

		String contNo = preAdviceDomain.getEtgPreContno();
		String vessel = preAdviceDomain.getEtgPreVessel();
		String voyage = preAdviceDomain.getEtgPreVoyage();
		String operator = null;
		String contClass = null;
		String location = null;
		String mrn = null;
		String billNo = null;
		String point = null;
		String status = null;

		boolean isDirect = false;
		boolean isXray = false;
		boolean isMtyBookingOut = false;
		
		boolean isBookingCheck = false;
		boolean isDoCheck = false;
		boolean isDemmCheck = false;
		boolean isWebEdiCheck = false;
		
		eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
		eirDomain.setContNo(preAdviceDomain.getEtgPreContno());
		eirDomain.setContClass(preAdviceDomain.getEtgPreClass());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso())));
		// Fm is read here from the freshly created InventoryDomain; the real status is set at the
		// end of the method.
		eirDomain.setFm(inventoryDomain.getStatus());

		ArrayList<HashMap<String, String>> operOutCheckList = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> operOutCheckMap = new HashMap<String, String>();
		
		// Operator options come from the advice's operator only when exactly one row exists; the
		// direct and inventory branches below reload them for the container's own operator, and
		// those reloads assume a row exists, since get(0) on an empty list throws.
		operOutCheckList = automaticGateDao.getOperOutCheck(preAdviceDomain.getEtgPreOperator());
		if (operOutCheckList.size() == 1)
		{
			operOutCheckMap = (HashMap) operOutCheckList.get(0);
			if ("Y".equals(operOutCheckMap.get("booking")))
			{
				isBookingCheck = true;
			}
			
			if("Y".equals(operOutCheckMap.get("doNo")))
			{
				isDoCheck = true;
			}
			
			if("Y".equals(operOutCheckMap.get("dem")))
			{
				isDemmCheck = true;
			}
			
			if("Y".equals(operOutCheckMap.get("web")))
			{
				isWebEdiCheck = true;
			}
		}
		
		HashMap<String, String> paramMap = new HashMap<String, String>(); 
		paramMap.put("contNo", contNo);
		paramMap.put("ioMode", "OUT");
		// A container already being processed for gate-out is rejected with EAG083 and a fixed
		// literal description.
		if(gateAdminDao.checkContainerProcessingInYard(paramMap))
		{
			eirDomain.setError(Boolean.TRUE);
			eirDomain.setErrorDesc("\ufffd\u0634\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\u0333\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffdd\ufffd\ufffd \ufffd\u0339\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\u0534\u03f4\ufffd.");
			eirDomain.setErrorCode("EAG083");
			return eirDomain;
		}

		// EmptyContExport
		if (commonGateBusinessService.isMtyBookingOutbound(contNo.trim()))
		{
			isMtyBookingOut = true;
			
			// With the operator's booking option on, an empty booking number fails with EAG011
			// before any allocation is tried.
			if (isBookingCheck && "".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreBookingno())))
			{
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG011");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG011");
				return eirDomain;
			}
			
			// getMtyAllocate allocates only when the booking option is off; a non-empty ErrMsg
			// becomes the EIR description directly and no ErrorCode is set.
			emptyContOutDomain = getMtyAllocate(preAdviceDomain, isBookingCheck);
			
			if(!"".equals(NullChecker.fixNullString(emptyContOutDomain.getErrMsg())))
			{
				isError = true;
				errorCode = emptyContOutDomain.getErrMsg();
				eirDomain.setError(isError);
				eirDomain.setErrorDesc(errorCode);
				return eirDomain;
			}

			// contNo and location now refer to the allocated container rather than the advice's.
			isMtyBookingOut = true;
			contNo = emptyContOutDomain.getPlanContNo();
			location = emptyContOutDomain.getLocation();
		}
		
		if (isMtyBookingOut)
		{
			// The pickup's request date and time are stamped on the advice itself, which
			// emptyBookingOutbound then uses for the master update, the history row and the job
			// sequence.
			preAdviceDomain.setEtgPreMtyIndate(date);
			preAdviceDomain.setEtgPreMtyIntime(time);
			eirDomain = emptyBookingOutbound(preAdviceDomain, emptyContOutDomain, operOutCheckMap, userId, laneId, tmlId, isSave);
			return eirDomain;
		}
		
		// Outbound Direct Delv.
		ArrayList<ContainerDomain> baplieList = new ArrayList<ContainerDomain>();
		// BAPLIE rows for this container, vessel and voyage; only the first is used.
		baplieList = automaticGateDao.getDirectDelvBaplieCont(contNo, vessel, voyage);

		baplie = new ContainerDomain();
		boolean isBaplie = false;
		if (baplieList.size() > 0)
		{
			isBaplie = true;
			baplie = baplieList.get(0);
		}

		// Direct delivery: the location is the inventory location when the container is in
		// inventory, else the marker "IN".
		if (isBaplie == true && "Y".equals(baplie.getDirect()))
		{
			isDirect = true;
			location = "IN";
			operator = baplie.getOperator();
			status = baplie.getStatus();
			contClass = baplie.getContClass();

			ArrayList<InventoryDomain> inventoryDomainList = new ArrayList<InventoryDomain>();

			inventoryDomainList = automaticGateDao.getInventory(contNo);

			if (inventoryDomainList.size() == 0)
			{
				location = "IN";
			}
			else
			{
				inventoryDomain = inventoryDomainList.get(0);
				location = inventoryDomain.getClocation();
			}

			operOutCheckMap = (HashMap) automaticGateDao.getOperOutCheck(baplie.getOperator()).get(0);
			if ("Y".equals(operOutCheckMap.get("booking")))
			{
				isBookingCheck = true;
			}
			
			if("Y".equals(operOutCheckMap.get("doNo")))
			{
				isDoCheck = true;
			}
			
			if("Y".equals(operOutCheckMap.get("dem")))
			{
				isDemmCheck = true;
			}
			
			if("Y".equals(operOutCheckMap.get("web")))
			{
				isWebEdiCheck = true;
			}
		}
		else
		{
			// get DB Inventory
			ArrayList<InventoryDomain> inventoryDomainList = new ArrayList<InventoryDomain>();
			inventoryDomainList = automaticGateDao.getInventory(contNo);

			// A normal pickup needs exactly one inventory row; none or several fail with EAG035.
			if(inventoryDomainList.size() != 1)
			{
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG035");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG035");
				return eirDomain;
			}

			inventoryDomain = inventoryDomainList.get(0);
			
			operOutCheckMap = (HashMap) automaticGateDao.getOperOutCheck(inventoryDomain.getOperator()).get(0);
			if ("Y".equals(operOutCheckMap.get("booking")))
			{
				isBookingCheck = true;
			}
			
			if("Y".equals(operOutCheckMap.get("doNo")))
			{
				isDoCheck = true;
			}
			
			if("Y".equals(operOutCheckMap.get("dem")))
			{
				isDemmCheck = true;
			}
			
			if("Y".equals(operOutCheckMap.get("web")))
			{
				isWebEdiCheck = true;
			}

			// Cancel Remarshall
			if(isSave == false)
			{
				// Runs only in the validation pass, inside the caller's transaction, so it
				// persists only if that transaction commits; doAllocate never keeps it.
				automaticGateDao.updateCancelRemarshall(inventoryDomain.getMiyOrderNo(), contNo);
			}
			// 1. Already queued situation check
			if (NullChecker.fixNullString(inventoryDomain.getPsituation()).length() == 3)
			{
				// A three-character previous situation starting with "Q" is treated as already
				// queued: EAG033.
				if ("Q".equals(inventoryDomain.getPsituation().substring(0, 1)))
				{
					isError = true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG033");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					eirDomain.setErrorCode("EAG033");
					return eirDomain;
				}
			}

			// 2. Current situation check
			if (NullChecker.fixNullString(inventoryDomain.getPsituation()).length() == 3)
			{
				// This test runs only when the previous situation has three characters; the
				// current situation must then start with "Y" or EAG034 is returned.
				if (!"Y".equals(inventoryDomain.getCsituation().substring(0, 1)))
				{
					isError = true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG034");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					eirDomain.setErrorCode("EAG034");
					return eirDomain;
				}
			}
			// 3. Xray check
			if ("XR".equals(inventoryDomain.getXraychk()))
			{
				isXray = true;
			}

			// 5. inventory count check
			if (inventoryDomainList.size() < 1)
			{
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG035");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG035");
				return eirDomain;
			}

			// 6. Yard Interface
			if (inventoryDomainList.size() == 1)
			{
				inventoryDomain = inventoryDomainList.get(0);
				// Plans the gate-out job; a non-empty RetErrorCode becomes the description but, as
				// in emptyBookingOutbound, no ErrorCode is set.
				yardPlanDomain = getOutboundAllocate(contNo, preAdviceDomain, inventoryDomain, tmlId);
			}

			if (!"".equals(yardPlanDomain.getRetErrorCode()))
			{
				isError = true;
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(yardPlanDomain.getRetErrorCode());
				eirDomain.setError(isError);
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				return eirDomain;
			}

			// 7. multiple inventory check
			if (inventoryDomainList.size() > 1)
			{
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG036");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG036");
				return eirDomain;
			}

			point = inventoryDomain.getPoint();

			if (isDirect == false)
			{
				mrn = inventoryDomain.getMrn();
				billNo = inventoryDomain.getBillno();
				operator = inventoryDomain.getOperator();
				status = inventoryDomain.getStatus();
			}

			contClass = inventoryDomain.getContClass();
			location = inventoryDomain.getClocation();

			// Vessel and voyage for the hold lookups and the job order come from the outbound
			// voyage when set, else from the inbound one.
			if (!"".equals(NullChecker.fixNullString(inventoryDomain.getOutvessel())))
			{
				vessel = inventoryDomain.getOutvessel();
				voyage = inventoryDomain.getOutvoyage();
			}
			else
			{
				vessel = inventoryDomain.getInvessel();
				voyage = inventoryDomain.getInvoyage();
			}

			// 8. location empty check
			if ("".equals(NullChecker.fixNullString(location)))
			{
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG034");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG034");
				return eirDomain;
			}
		}
		
		// The container's operator must equal the advice operator, or EAG076 is returned.
		if(!inventoryDomain.getOperator().equals(preAdviceDomain.getEtgPreOperator()))
		{
			isError = true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG076");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG076");
			return eirDomain;
		}

		// Retsell container check
		if(!"".equals(NullChecker.fixNullString(inventoryDomain.getRetsell())))
		{
			isError = true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG037");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG037");
			return eirDomain;
		}
		
		// Booking
		if (isBookingCheck && "M".equals(inventoryDomain.getStatus()) && "".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreBookingno())))
		{
			// Empty containers need an advice booking number when the operator demands bookings:
			// EAG011.
			isError = true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG011");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG011");
			return eirDomain;
		}

		// Register Hold
		String contHold = null;

		// Hold lookup: direct deliveries use the BAPLIE operator, status and class with an empty
		// MRN; others use the inventory values with the point defaulting to "0".
		if (isDirect == true)
		{
			mrn = "";
			billNo = "";
			operator = baplie.getOperator();
			status = baplie.getStatus();
			contClass = baplie.getContClass();

			contHold = automaticGateDao.getContainerHold("R", contNo, preAdviceDomain.getEtgPreVessel(), preAdviceDomain.getEtgPreVoyage(), mrn, baplie.getStatus(), baplie.getContClass(), point);
		}
		else
		{
			mrn = inventoryDomain.getMrn();
			point = inventoryDomain.getPoint();
			if ("".equals(NullChecker.fixNullString(point)))
			{
				point = "0";
			}
			contHold = automaticGateDao.getContainerHold("R", contNo, vessel, voyage, mrn, inventoryDomain.getStatus(), contClass, point);
		}

		// X-ray containers (XR) skip every hold check below and have the booking, D/O, demurrage
		// and web options cleared, which also disables the later booking and D/O checks.
		if ("XR".equals(inventoryDomain.getXraychk()))
		{
			isXray = true;
			isBookingCheck = false;
			isDoCheck = false;
			isDemmCheck = false;
			isWebEdiCheck = false;
		}
		else
		{
			// HOLD 1
			if ("1".equals(contHold))
			{
				// Container hold codes map to messages: "1" gives EAG043, "2" or "4" EAG042, "3"
				// EAG044.
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG043");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG043");
				return eirDomain;
			}

			// EIR,B/L HOLD
			if ("2".equals(contHold) || "4".equals(contHold))
			{
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG042");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG042");
				return eirDomain;
			}

			if ("3".equals(contHold))
			{
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG044");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG044");
				return eirDomain;
			}

			// DEMMURARGE
			contHold = automaticGateDao.getDemmHold("R", contNo, vessel, voyage, mrn, inventoryDomain.getStatus(), contClass, point);

			// contHold now holds getDemmHold's result, so this test and the "5", "33"/"44" and
			// "55" tests below all read the demurrage value; e.g. "55" yields EAG048.
			if ("3".equals(contHold) || "4".equals(contHold))
			{
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG045");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG045");
				return eirDomain;
			}

			// CLL RELEASE
			if ("5".equals(contHold))
			{
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG046");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG046");
				return eirDomain;
			}

			// CUSTOM
			if ("33".equals(contHold) || "44".equals(contHold))
			{
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG047");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG047");
				return eirDomain;
			}

			// CUSTOMR-U
			if ("55".equals(contHold))
			{
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG048");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG048");
				return eirDomain;
			}
			// Reefer hold: "3" or "4" gives EAG049 and "5" gives EAG050.
			String refferHold = automaticGateDao.getRefferHold("R", contNo, vessel, voyage, mrn, inventoryDomain.getStatus(), contClass, inventoryDomain.getOperator(), inventoryDomain.getCommodity());

			if ("3".equals(refferHold) || "4".equals(refferHold))
			{
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG049");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG049");
				return eirDomain;
			}

			// Power OFF
			if ("5".equals(refferHold))
			{
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG050");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG050");
				return eirDomain;
			}
		}

		// EDI carrier check
		if (!"MANUALCFS".equals(preAdviceDomain.getEtgPreSendid()))
		{

			// Unless the sender is MANUALCFS, a zero count of matching outbound ("O") EDI carrier
			// rows fails with EAG051.
			Integer hjncEdiCarrierVaildateMessage = automaticGateDao.getHjncEdiCarrier("O", inventoryDomain.getOperator(), preAdviceDomain.getEtgPreSendid(), inventoryDomain.getStatus(), contClass, vessel);

			if (hjncEdiCarrierVaildateMessage == 0)
			{
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG051");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG051");
				return eirDomain;
			}
		}

		// TL class validation
		if (isDirect == false && "TL".equals(contClass))
		{
			// TL class cannot leave through a normal pickup (EAG052); direct deliveries are
			// exempt.
			isError = true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG052");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG052");
			return eirDomain;
		}

		// The carrier permission check applies unless the container is X-ray or the sender is
		// MANUALCFS or MANUAL000.
		if(isXray == false && !"MANUALCFS".equals(preAdviceDomain.getEtgPreSendid()) && !"MANUAL000".equals(preAdviceDomain.getEtgPreSendid()))
		{
			if(!containerUtilService.isOperatorCarrierCheck(inventoryDomain.getOperator(), preAdviceDomain.getEtgPreSendid()))
			{
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG012");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG012");
				return eirDomain;
			}
		}
		
		// CLL Condition?
		ColdltDomain coldltDomain = new ColdltDomain();
		boolean isCLL = false;

		if (!"".equals(NullChecker.fixNullString(inventoryDomain.getOutvessel())))
		{
			// The CLL check applies only to a real outbound vessel: VS and VU vessel provers are
			// excluded, and the lookup runs on a temporary advice carrying the outbound vessel and
			// voyage.
			String vesselProver = automaticGateDao.getVesselProver(inventoryDomain.getOutvessel());

			if (!"VS".equals(vesselProver) && !"VU".equals(vesselProver))
			{
				PreAdviceDomain tempPreAdvice = new PreAdviceDomain();
				tempPreAdvice.setEtgPreContno(contNo);
				tempPreAdvice.setEtgPreVessel(inventoryDomain.getOutvessel());
				tempPreAdvice.setEtgPreVoyage(inventoryDomain.getOutvoyage());

				coldltDomain = getColdlt(tempPreAdvice, eirDomain);
				if (eirDomain.isError() == true)
				{
					return eirDomain;
				}

				if (!"".equals(coldltDomain.getVessel()))
				{
					isCLL = true;
				}

				if (isCLL == true)
				{
					String cllReserved = automaticGateDao.getCLLReserved(inventoryDomain.getOutvessel(), inventoryDomain.getOutvoyage(), contNo);
					String cycCancelReturn = automaticGateDao.getCancelReturn(contNo);

					// A CLL container may leave only when it is not reserved ("Y" gives EAG053)
					// and its cancel-return marker is "C" (anything else gives EAG054).
					if ("Y".equals(cllReserved))
					{
						isError = true;
						eirDomain.setError(isError);
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG053");
						eirDomain.setErrorDesc(messageDomain.getMsgContent());
						eirDomain.setErrorCode("EAG053");
						return eirDomain;
					}
					else
					{
						if (!"C".equals(cycCancelReturn))
						{
							isError = true;
							eirDomain.setError(isError);
							messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG054");
							eirDomain.setErrorDesc(messageDomain.getMsgContent());
							eirDomain.setErrorCode("EAG054");
							return eirDomain;
						}
					}
				}
			}
		}
		// Validation D/O Check
		if(isDoCheck && !"".equals(NullChecker.fixNullString(inventoryDomain.getInvessel())))
		{
			// D/O rules apply only when the operator's D/O option is on, the container has an
			// inbound vessel and its status is "F".
			if("F".equals(inventoryDomain.getStatus()))
			{
				// Validation - Not Registed D/O No As Of Error
				if("".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreDono())))
				{
					isError = true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG077");
					eirDomain.setErrorCode("EAG077");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					return eirDomain;
				}
				
				// get Coreor Info
				ArrayList<HashMap> coreorList = new ArrayList<HashMap>();
				// Only the first matching COREOR row is used; no row gives EAG070.
				coreorList = automaticGateDao.getCoreor(contNo, preAdviceDomain.getEtgPreDono());
				String coreorDoNo = "";
				String coreorDemToDate = "";
				String coreorDoCheck = "";
				HashMap<String, String> coreorMap = new HashMap<String, String>();
				
				if(coreorList.size() > 0)
				{
					coreorMap = coreorList.get(0);
					coreorDoNo = coreorMap.get("doNo");
					coreorDemToDate = coreorMap.get("demToDate");
					coreorDoCheck = coreorMap.get("doCheck");
				}
				else
				{
					isError = true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG070");
					eirDomain.setErrorCode("EAG070");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					return eirDomain;
				}
				
				// Sender Regi Carrier Check
				String isSenderRegiOper = automaticGateDao.getDOPassSenderOperCheck(preAdviceDomain.getEtgPreSendid(), operator);
				
				// The free-time and D/O hold checks apply only when getDOPassSenderOperCheck
				// returns "1" for this sender and operator.
				if("1".equals(isSenderRegiOper))
				{
					// Validation - D/O Free Time Over As Of Error
					if(NullChecker.fixNullString(coreorDemToDate).length() == 8)
					{
						// When demToDate has eight characters and DateTimeUtil.gapFromTo to today
						// is positive, a deadline is built from the operator's demToTime "HHMM"
						// plus one day: "1800" gives 18*3600 + 0 + 86400 = 151200 seconds, passed
						// with demToDate at 000000 to gapDayTime. A positive getDateTimeGapLong
						// from that deadline to now gives EAG068; demToTime must have at least
						// four characters.
						int iCoreorDemToDate = Integer.parseInt(coreorDemToDate);
						int iToday = Integer.parseInt(date);
						if(DateTimeUtil.gapFromTo(iCoreorDemToDate, iToday) > 0)
						{
							String demToTime = operOutCheckMap.get("demToTime");
							double demSec = (Double.parseDouble(demToTime.substring(0,2)) * 60 * 60) +
											(Double.parseDouble(demToTime.substring(2,4)) * 60) + 
											86400;
							coreorDemToDate = DateTimeUtil.gapDayTime(coreorDemToDate + "000000", demSec);
							if(DateTimeUtil.getDateTimeGapLong(coreorDemToDate, date+time) > 0)
							{
								isError = true;
								eirDomain.setError(isError);
								messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG068");
								eirDomain.setErrorDesc(messageDomain.getMsgContent());
								eirDomain.setErrorCode("EAG068");
								return eirDomain;
							}
						}
					}
					
					// Validation - D/O Hold AS Of Error
					if(!"Y".equals(coreorDoCheck))
					{
						// Any D/O check value other than "Y", including a missing one, gives
						// EAG069.
						isError = true;
						eirDomain.setError(isError);
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG069");
						eirDomain.setErrorDesc(messageDomain.getMsgContent());
						eirDomain.setErrorCode("EAG069");
						return eirDomain;
					}
				}
			}
		}
		
		if(isXray == false && !"MANUALCFS".equals(preAdviceDomain.getEtgPreSendid()))
		{
			// Booking match for non-X-ray, non-MANUALCFS pickups on a VS or VU vessel. For empty
			// containers with the booking option on: missing advice booking gives EAG025, missing
			// inventory booking EAG074, a mismatch EAG056. Otherwise, for senders other than
			// MANUAL000 with the option on, the same three cases give EAG025, EAG058 and EAG059.
			String vesselProver = "";
			if(!"".equals(inventoryDomain.getOutvessel()))
			{
				vesselProver = automaticGateDao.getVesselProver(inventoryDomain.getOutvessel());
			}
			
			if("VS".equals(vesselProver) || "VU".equals(vesselProver))
			{
				if(isBookingCheck && "M".equals(inventoryDomain.getStatus()))
				{
					if("".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreBookingno())))
					{
						isError = true;
						eirDomain.setError(isError);
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG025");
						eirDomain.setErrorDesc(messageDomain.getMsgContent());
						eirDomain.setErrorCode("EAG025");
						return eirDomain;
					}
					
					// Empty Return Booking no related Validation
					String etgBooking = NullChecker.fixNullString(preAdviceDomain.getEtgPreBookingno());
					String inventoryBooking = NullChecker.fixNullString(inventoryDomain.getBookingno());
					
					if("".equals(inventoryBooking))
					{
						isError = true;
						eirDomain.setError(isError);
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG074");
						eirDomain.setErrorDesc(messageDomain.getMsgContent());
						eirDomain.setErrorCode("EAG074");
						return eirDomain;
					}
					else if(!etgBooking.equals(inventoryBooking))
					{
						isError = true;
						eirDomain.setError(isError);
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG056");
						eirDomain.setErrorDesc(messageDomain.getMsgContent());
						eirDomain.setErrorCode("EAG056");
						return eirDomain;
					}
				}
				else if (!"MANUAL000".equals(preAdviceDomain.getEtgPreSendid()) && isBookingCheck)
				{
					//Input BookingNo Check
					if ("".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreBookingno())))
					{
						isError = true;
						eirDomain.setError(isError);
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG025");
						eirDomain.setErrorDesc(messageDomain.getMsgContent());
						eirDomain.setErrorCode("EAG025");
						return eirDomain;
					}
					
					//CM BookingNo Check
					if ("".equals(inventoryDomain.getBookingno()))
					{
						isError = true;
						eirDomain.setError(isError);
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG058");
						eirDomain.setErrorDesc(messageDomain.getMsgContent());
						eirDomain.setErrorCode("EAG058");
						return eirDomain;
					}
					
					// Input BookingNo vs. CM Booking Compare
					if (!preAdviceDomain.getEtgPreBookingno().equals(inventoryDomain.getBookingno()))
					{
						isError = true;
						eirDomain.setError(isError);
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG059");
						eirDomain.setErrorDesc(messageDomain.getMsgContent());
						eirDomain.setErrorCode("EAG059");
						return eirDomain;
					}
				}
			}
		}
		
		if (isSave)
		{
			// Queued situation written on save: QSG for direct deliveries, QYG for everything
			// else.
			String psituation = "QYG";
			if (isDirect == true)
			{
				psituation = "QSG";
			}

			if (isDirect)
			{
				// 1. IB_Preavice / BAPLIE
				automaticGateDao.updateDirectDelvPreAdvice(contNo, preAdviceDomain.getEtgPreRegono(), date, time);
				automaticGateDao.updateBaplieContDirectDelv(contNo, preAdviceDomain.getEtgPreRegono(), vessel, voyage);
			}

			else
			{
				// Reefer: switch RIM to POW
				if (NullChecker.fixNullString(inventoryDomain.getCommodity()).startsWith("R"))
				{
					automaticGateDao.updateReeferRIMtoPOW(contNo, point);
				}

				// 1. Update Cys
				ContainerMasterDomain m = new ContainerMasterDomain();
				// The master update is keyed by container and point and records release details,
				// outbound mode "R", this gate time and the queued situation; the booking number
				// is written only when the booking option is still on.
				m.setCycContDispatch(preAdviceDomain.getEtgPreDispatch());
				m.setCycContDono(preAdviceDomain.getEtgPreDono());
				m.setCycContOutsender(preAdviceDomain.getEtgPreSendid());
				m.setCycContLaneid(laneId);
				m.setCycContOutmode("R");
				m.setCycContOutrego(preAdviceDomain.getEtgPreRegono());
				m.setCycContOutreqdate(date);
				m.setCycContOutreqtime(time);
				m.setCycContInsituation(psituation);
				m.setCycContContno(contNo);
				m.setCycContPoint(Double.valueOf(point));
				if (isBookingCheck == true)
				{
					m.setCycContBookingno(preAdviceDomain.getEtgPreBookingno());
				}

				automaticGateDao.updateOutboundCyyCont(psituation, preAdviceDomain.getEtgPreRegono(), date, time, contNo, point);
				automaticGateDao.updateOutboundCycCont(m);

				// 3. InsertHistory
				HistoryDomain historyDomain = new HistoryDomain();
				// Same max-plus-one history sequence as in emptyBookingOutbound.
				Integer histSeq = automaticGateDao.getMaxHistorySeq(contNo, point);
				if (histSeq == null)
				{
					histSeq = 0;
				}
				histSeq++;
				historyDomain.setContNo(contNo);
				historyDomain.setPoint(point);
				historyDomain.setSeq(String.valueOf(histSeq));
				historyDomain.setSituation(psituation);
				historyDomain.setDate(date);
				historyDomain.setTime(time);
				historyDomain.setLocation(location);
				historyDomain.setMachineid("ATGATE");
				historyDomain.setLaneid(laneId);
				historyDomain.setRegono(preAdviceDomain.getEtgPreRegono());
				historyDomain.setUserid(userId);

				automaticGateDao.insertHistory(historyDomain);
			}
			
			// 2. Create JobOrder.
			HashMap<String, String> outboundForeAfterMap = new HashMap<String, String>();
			// Fore/after for the job comes from the EIRs already built for this truck, looked up
			// by container number.
			outboundForeAfterMap = commonGateBusinessService.getOutboundForeAfter(eirList);
			jobOrderDomain.setJobOdrForeafter(NullChecker.fixNullString(outboundForeAfterMap.get(contNo)));
			jobOrderDomain.setJobOdrContno(contNo);
			// A job order is created for both direct and yard pickups; point and job seconds must
			// parse as numbers or the call throws.
			jobOrderDomain.setJobOdrPoint(Double.parseDouble(point));
			jobOrderDomain.setJobOdrSeqno(dateTime);
			jobOrderDomain.setJobOdrVessel(vessel);
			jobOrderDomain.setJobOdrVoyage(voyage);
			jobOrderDomain.setJobOdrLocation(location);
			jobOrderDomain.setJobOdrJobtype("GO");
			jobOrderDomain.setJobOdrArmgc(yardPlanDomain.getRetYardMachineNo());
			jobOrderDomain.setJobOdrRegono(preAdviceDomain.getEtgPreRegono());
			jobOrderDomain.setJobOdrDirect(yardPlanDomain.getJobDirect());
			jobOrderDomain.setJobOdrEtwdate(yardPlanDomain.getJobEtwDate());
			jobOrderDomain.setJobOdrEtwtime(yardPlanDomain.getJobEtwTime());
			jobOrderDomain.setJobOdrEtcdate(yardPlanDomain.getJobEtcDate());
			jobOrderDomain.setJobOdrEtctime(yardPlanDomain.getJobEtcTime());
			jobOrderDomain.setJobOdrJobSec(Double.parseDouble(yardPlanDomain.getJobSecond()));
			jobOrderDomain.setJobOdrYardPlanInfo(yardPlanDomain.getJobYardPlanInfo());
			jobOrderDomain.setJobOdrJobstatus("Q");
			jobOrderListDao.insertJobOrderList(jobOrderDomain);
		}

		// The returned EIR reports the container actually picked up and its location, with size
		// and status from the inventory row.
		eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
		eirDomain.setContNo(contNo);
		eirDomain.setLocation(location);
		eirDomain.setArmgc(yardPlanDomain.getRetYardMachineNo());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(inventoryDomain.getIso())));
		eirDomain.setFm(inventoryDomain.getStatus());
		eirDomain.setError(isError);
		eirDomain.setErrorDesc(errorCode);
		eirDomain.setWarring(isWarring);
		eirDomain.setWarringDesc(warringCode);

		return eirDomain;
	}

	/**
	 * Gate-out for one truck: guards, then one or two gate-out containers validated and saved in
	 * one transaction with the same two-pass scheme as doTruckIn. A truck with nothing to take out
	 * returns a slip with no error and no EIR list.
	 */
	public SlipDomain doTruckOut(String regoNo, String userId, String laneId)
	{
		SlipDomain slipDomain = new SlipDomain();

		MessageDomain messageDomain = new MessageDomain();
		String date = Integer.toString(DateTimeUtil.getDay());
		String time = String.format("%06d", DateTimeUtil.getTime());

		ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
		EirDomain eirDomain = new EirDomain();

		slipDomain.setRegoNo(regoNo);
		slipDomain.setDateTime(date + time);
		slipDomain.setLaneId(laneId);

		// Register Holding? Stop Gate Twice in!
		if(!"".equals(NullChecker.fixNullString(automaticGateDao.getRegoHold(regoNo))))
		{
			// Same registration hold guard as at gate-in: EAG039.
			slipDomain.setBoolError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG039");
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG039");
			return slipDomain;
		}
		
		// 1. Check existing CYY Container
		ArrayList<String> cyySituationList = new ArrayList<String>();
		// Any yard (CYY) situation still recorded for this truck blocks gate-out with EAG075.
		cyySituationList = automaticGateDao.getCyySituation(regoNo);
		int cyySituationListSize = cyySituationList.size();
		if (cyySituationListSize > 0)
		{
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG075");
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG075");
			return slipDomain;
		}

		// 2. Get Gate Out Cont Information
		ArrayList<GateOutContDomain> gateOutContDomainList = new ArrayList<GateOutContDomain>();
		gateOutContDomainList = automaticGateDao.selectGateOutCont(regoNo);

		// No gate-out containers: return the slip as it is, before any transaction opens.
		if (gateOutContDomainList.size() == 0)
		{
			return slipDomain;
		}

		// More than two containers, e.g. three, fail with EAG061; one or two are processed.
		if (gateOutContDomainList.size() > 2)
		{
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG061");
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG061");
			return slipDomain;
		}

		// 6. transaction start
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		// Same REQUIRED transaction setup as doTruckIn.
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		try
		{
			// 5. pre-Validation. Error? Return
			int successCount = 0;
			GateOutContDomain gateOutContDomain = new GateOutContDomain();
			int gateOutContDomainListSize = gateOutContDomainList.size();
			for (int i = 0; i < gateOutContDomainListSize; i++)
			{
				gateOutContDomain = gateOutContDomainList.get(i);
				eirDomain = vaildateTruckOut(gateOutContDomain, userId, laneId, date, time, false);
				eirList.add(eirDomain);
				if (eirDomain.isError() == false)
				{
					successCount++;
				}
			}

			// Validation failures roll back and return the EIRs; vaildateTruckOut writes nothing
			// in validation mode.
			if (gateOutContDomainListSize != successCount)
			{
				slipDomain.setEirList(eirList);
				txManager.rollback(tranStatus);
				return slipDomain;
			}

			// Cleared so the slip carries only the save-pass EIRs, one per container.
			eirList.clear();
			for (int i = 0; i < gateOutContDomainListSize; i++)
			{
				gateOutContDomain = gateOutContDomainList.get(i);
				eirDomain = vaildateTruckOut(gateOutContDomain, userId, laneId, date, time, true);
				eirList.add(eirDomain);
			}
		}
		catch (Exception e)
		{
			// Any exception rolls back; the slip gets a generic description and no EIR list.
			txManager.rollback(tranStatus);
			slipDomain.setBoolError(true);
			slipDomain.setErrorDesc("SQL Exception");
			return slipDomain;
		}

		slipDomain.setEirList(eirList);
		txManager.commit(tranStatus);

		return slipDomain;
	}

	/**
	 * Checks one container leaving the gate and, when isSave is true, closes its yard record:
	 * master gate-out update, history row, removal of both pre-advice kinds and of the CYY row.
	 * The io mode check is the only failure it reports; the rest decides the history situation and
	 * the cancel-return flag. Armgc is set to the lane id and the location to the fixed text
	 * "terminal outside".
	 */
	public EirDomain vaildateTruckOut(GateOutContDomain gateOutContDomain, String userId, String laneId, String date, String time, boolean isSave) throws DataAccessException
	{
		EirDomain eirDomain = new EirDomain();

		boolean isError = false;
		String errorCode = "";

		MessageDomain messageDomain = new MessageDomain();
		
		eirDomain.setContNo(gateOutContDomain.getContNo());
		eirDomain.setArmgc(laneId);
		eirDomain.setContClass(gateOutContDomain.getContClass());
		eirDomain.setFm(gateOutContDomain.getStatus());
		eirDomain.setInout(gateOutContDomain.getIoMode());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(gateOutContDomain.getIso())));
		eirDomain.setLocation("terminal outside");
		// 1. validation part
		// 1.1 XRayYN
		// 1) OUT_XRAY는 정상처리
		boolean isXrayOut = false;
		// Any non-empty X-ray check value makes this an X-ray gate-out.
		if (!"".equals(NullChecker.fixNullString(gateOutContDomain.getXraychk())))
		{
			isXrayOut = true;
		}

		// 5. Situation validation
		String csituation = NullChecker.fixNullString(gateOutContDomain.getCsituation());
		String situation = "";
		// History situation: SDG gives XOS with X-ray or GOS without; OYG with X-ray gives XOY;
		// every other case, including OYG without X-ray and X-ray with any other situation, gives
		// GOY.
		if ("SDG".equals(csituation) && isXrayOut)
		{
			situation = "XOS";
		}
		else if ("SDG".equals(csituation) && !isXrayOut)
		{
			situation = "GOS";
		}
		else if ("OYG".equals(csituation) && isXrayOut)
		{
			situation = "XOY";
		}
		else
		{
			situation = "GOY";
		}

		// EXPORT ONLY
		if (!("O".equals(gateOutContDomain.getIoMode()) || "DD".equals(gateOutContDomain.getIoMode())))
		{
			// Only modes "O" and "DD" may gate out here; others fail with EAG062.
			isError = true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG062");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG062");
			return eirDomain;
		}

		// VS and VU vessel provers mark a virtual vessel for the cancel-return rule below.
		String vesselProver = automaticGateDao.getVesselProver(gateOutContDomain.getVessel());
		boolean isVirtualVessel = false;
		if ("VS".equals(vesselProver) || "VU".equals(vesselProver))
		{
			isVirtualVessel = true;
		}

		String cancelReturnFlag = "";

		// The cancel-return flag "R" is decided only for non-X-ray containers with an outbound
		// vessel: TL class with a vessel gets it when CLL-reserved or with any cancel-return
		// value; on a virtual vessel it is set when the status is not "M"; otherwise the same
		// reserved or cancel-return rule as TL applies.
		if (isXrayOut == false && !"".equals(NullChecker.fixNullString(gateOutContDomain.getOutvessel())))
		{
			if ("TL".equals(gateOutContDomain.getContClass()))
			{
				if (!"".equals(gateOutContDomain.getVessel()))
				{
					String cllReserved = automaticGateDao.getCLLReserved(gateOutContDomain.getVessel(), gateOutContDomain.getVessel(), gateOutContDomain.getContNo());

					if ("Y".equals(cllReserved))
					{
						cancelReturnFlag = "R";
					}
					else
					{
						String crcheck = automaticGateDao.getCancelReturn(gateOutContDomain.getContNo());
						if (!"".equals(crcheck))
						{
							cancelReturnFlag = "R";
						}
					}
				}
			}
			else if (isVirtualVessel == true)
			{
				if (!"M".equals(gateOutContDomain.getStatus()))
				{
					cancelReturnFlag = "R";
				}
			}
			else
			{
				String cllReserved = automaticGateDao.getCLLReserved(gateOutContDomain.getVessel(), gateOutContDomain.getVessel(), gateOutContDomain.getContNo());

				if ("Y".equals(cllReserved))
				{
					cancelReturnFlag = "R";
				}
				else
				{
					String crcheck = automaticGateDao.getCancelReturn(gateOutContDomain.getContNo());
					if (!"".equals(crcheck))
					{
						cancelReturnFlag = "R";
					}
				}
			}
		}
		if (isSave == true)
		{
			// Point is the container's highest point, used for the master update, the history row
			// and the X-ray CYY delete.
			Integer point = automaticGateDao.getMaxContPoint(gateOutContDomain.getContNo());

			// 2. update ContMaster (Gate Out)
			HashMap<String, String> gateOutParamMap = new HashMap<String, String>();
			// X-ray gate-outs set xrayChk "XD" and no cancel-return flag; others carry crChk with
			// the flag decided above, possibly empty.
			if (isXrayOut)
			{
				gateOutParamMap.put("contNo", gateOutContDomain.getContNo());
				gateOutParamMap.put("point", String.valueOf(point));
				gateOutParamMap.put("date", date);
				gateOutParamMap.put("time", time);
				gateOutParamMap.put("xrayChk", "XD");
			}
			else
			{
				gateOutParamMap.put("contNo", gateOutContDomain.getContNo());
				gateOutParamMap.put("point", String.valueOf(point));
				gateOutParamMap.put("crChk", cancelReturnFlag);
				gateOutParamMap.put("date", date);
				gateOutParamMap.put("time", time);
			}

			automaticGateDao.updateContMasterGateOut(gateOutParamMap);

			// 3. InsertHistory
			Integer maxHistorySeq = automaticGateDao.getMaxHistorySeq(gateOutContDomain.getContNo(), String.valueOf(point));
			// Next history sequence is the current maximum plus one, starting at 1.
			if (maxHistorySeq == null)
			{
				maxHistorySeq = 0;
			}
			maxHistorySeq++;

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

			// 4. delete preAdvice
			automaticGateDao.deletePreAdvice("O", gateOutContDomain.getContNo(), gateOutContDomain.getRegoNo());
			// Both the normal and the empty-pickup pre-advice are removed for this container and
			// truck.
			automaticGateDao.deleteMtyPreAdvice("O", gateOutContDomain.getContNo(), gateOutContDomain.getRegoNo());

			// 5. delete Cyy
			if (isXrayOut)
			{
				// X-ray gate-outs delete the CYY row at the highest point; others pass an empty
				// point.
				automaticGateDao.deleteCYYContainer(gateOutContDomain.getContNo(), String.valueOf(point));
			}
			else
			{
				automaticGateDao.deleteCYYContainer(gateOutContDomain.getContNo(), "");
			}
		}

		return eirDomain;
	}

	/**
	 * Builds the empty-pickup request from the advice. The container check flag is copied from the
	 * advice and then forced to "Y". Allocation is requested only when the booking option is off;
	 * with it on the request comes back as built.
	 */
	public EmptyContOutDomain getMtyAllocate(PreAdviceDomain preAdviceDomain, boolean isBookingCheck)
	{
		EmptyContOutDomain emptyContOutDomain = new EmptyContOutDomain();
		emptyContOutDomain.setRegoNo(preAdviceDomain.getEtgPreRegono());
		emptyContOutDomain.setContNo(preAdviceDomain.getEtgPreContno());
		emptyContOutDomain.setOperator(preAdviceDomain.getEtgPreOperator());
		emptyContOutDomain.setBookingNo(preAdviceDomain.getEtgPreBookingno());
		emptyContOutDomain.setIso(preAdviceDomain.getEtgPreIso());
		emptyContOutDomain.setContChk(preAdviceDomain.getEtgPreMtyContchk());
		emptyContOutDomain.setCommodity(preAdviceDomain.getEtgPreCommodity());
		emptyContOutDomain.setContChk("Y");
		emptyContOutDomain.setConttype(preAdviceDomain.getEtgPreConttype());

		String size = containerUtilService.getSizeFromISO(preAdviceDomain.getEtgPreIso());

		emptyContOutDomain.setSize(size);

		// get Allocation
		if (isBookingCheck == false)
		{
			emptyContOutDomain = emptyContOutLocService.getEmptyContainerOrderNotBooking(emptyContOutDomain, false);
		}

		return emptyContOutDomain;
	}

	/**
	 * Builds a gate-out (GO) plan request from the inventory row and asks the allocator; callers
	 * read RetErrorCode for failure. OverDim is set to "Y" whenever overValue is not exactly "",
	 * and the weight is Eweight unless that is exactly "", in which case the CLL weight is sent.
	 */
	public AlgorYardPlanParamDomain getOutboundAllocate(String contNo, PreAdviceDomain preAdviceDomain, InventoryDomain inventoryDomain, String tmlId)
	{
		AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();

		yardPlanDomain.setContainerNo(contNo);
		yardPlanDomain.setJobType("GO");
		yardPlanDomain.setContClass(inventoryDomain.getContClass());
		yardPlanDomain.setIsoCode(inventoryDomain.getIso());
		yardPlanDomain.setContType(inventoryDomain.getConttype());
		yardPlanDomain.setSpecialType(inventoryDomain.getSpecialType());

		if (!"".equals(inventoryDomain.getOverValue()))
		{
			yardPlanDomain.setOverDim("Y");
		}

		yardPlanDomain.setCommodity(inventoryDomain.getCommodity());
		yardPlanDomain.setStatusFm(inventoryDomain.getStatus());
		yardPlanDomain.setImdg(inventoryDomain.getImdg());
		yardPlanDomain.setOperator(inventoryDomain.getOperator());

		// Weight
		if ("".equals(inventoryDomain.getEweight()))
		{
			yardPlanDomain.setWeight(inventoryDomain.getCllweight());
		}
		else
		{
			yardPlanDomain.setWeight(inventoryDomain.getEweight());
		}
		yardPlanDomain.setInVessel(inventoryDomain.getInvessel());
		yardPlanDomain.setInVoyage(inventoryDomain.getInvoyage());
		yardPlanDomain.setOutVessel(inventoryDomain.getOutvessel());
		yardPlanDomain.setOutVoyage(inventoryDomain.getOutvoyage());
		yardPlanDomain.setPod(inventoryDomain.getDischport());
		yardPlanDomain.setBookingNo(inventoryDomain.getBookingno());
		yardPlanDomain.setBondArea(tmlId);
		yardPlanDomain.setTruckNo(preAdviceDomain.getEtgPreRegono());
		yardPlanDomain.setRetYardLocation(inventoryDomain.getClocation());

		yardPlanDomain = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlanDomain);

		return yardPlanDomain;
	}

	/**
	 * Returns masterStr unless it is null, empty or "0", else slaveStr: nvl("0", "X") and
	 * nvl(null, "X") give "X", nvl("V1", "X") gives "V1". xrayReIn uses it to prefer outbound
	 * vessel and voyage over inbound ones.
	 */
	public String nvl(String masterStr, String slaveStr)
	{
		String returnValue = "";

		if ("0".equals(masterStr))
		{
			masterStr = "";
		}

		if (!"".equals(masterStr) && masterStr != null)
		{
			returnValue = masterStr;
		}
		else
		{
			returnValue = slaveStr;
		}

		return returnValue;
	}

	/**
	 * Returns the re-decoded text, or "" when either charset is unsupported, since utf8Text then
	 * keeps its initial value.
	 */
	public String toKr(String keyName)
	{
		String ms949Text = "";
		String utf8Text = "";
		try
		{
			// re-decode ISO-8859-1 bytes as MS949, then MS949 bytes as UTF-8
			ms949Text = new String(keyName.getBytes("ISO-8859-1"), "MS949");
			utf8Text = new String(ms949Text.getBytes("MS949"), "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return utf8Text;
	}

	public ArrayList doCheckDemDateOver(HashMap paramMap)
	{
		
		ArrayList resultList = new ArrayList();
		HashMap<String, String> returnMap = new HashMap();
		
		String contNo		= "HJCU8396349";
		String doNo			= "DO000001";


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
	 * Thin pass-throughs to automaticGateDao with no extra checks.
	 */
	public ArrayList getLoginInfo(String userId) throws DataAccessException
	{
		return automaticGateDao.getLoginInfo(userId);
	}
	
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
	
	class PreAdviceComparator implements Comparator
	{
		PreAdviceDomain preAdviceDomain;
		
		public int compare(Object obj1, Object obj2)
		{
			String str1 = ((PreAdviceDomain)obj1).getNestChk();
			String str2 = ((PreAdviceDomain)obj2).getNestChk();

			return 1;
		}
	}

	/**
	 * Dry run of doTruckIn: the same guards except the unfinished-visit and OCR checks, then only
	 * the validation pass, after which the transaction is always rolled back. The slip's EIRs show
	 * what each advice would get (planned location, machine, errors) without keeping any write,
	 * including those validators make in validation mode. Unlike doTruckIn, it returns EAG004
	 * itself for an empty list.
	 */
	public SlipDomain doAllocate(ArrayList<PreAdviceDomain> preAdviceDomainList, HashMap optionMap, String userId, String laneId)
	{
		SlipDomain slipDomain = new SlipDomain();
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		EirDomain eirDomain = new EirDomain();
		ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
		ArrayList<NestDomain> nestDomainList = new ArrayList<NestDomain>();

		String date = Integer.toString(DateTimeUtil.getDay());
		String time = String.format("%06d", DateTimeUtil.getTime());
		String barcode = null;
		int successCount = 0;


		MessageDomain messageDomain = new MessageDomain();
		String errorCode = null;


		int in20 = 0;
		int in40 = 0;
		int out20 = 0;
		int out40 = 0;

		if (preAdviceDomainList.size() == 0)
		{
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG004");
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG004");
			return slipDomain;
		}

		preAdviceDomain = preAdviceDomainList.get(0);
		String regoNo = preAdviceDomain.getEtgPreRegono();
		
		barcode = automaticGateDao.getBarcodeByRegoNo(regoNo);

		slipDomain.setBarcode(barcode);
		slipDomain.setRegoNo(regoNo);
		slipDomain.setDateTime(date + time);
		slipDomain.setLaneId(laneId);

		// Registered?
		if (automaticGateDao.isRegoRegisted(regoNo) == false)
		{
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG038");
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG038");
			return slipDomain;
		}

		// Already in yard?
		if (automaticGateDao.isRegoInYard(regoNo))
		{
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG003");
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG003");
			return slipDomain;
		}

		// Register Holding? Stop Gate Twice in!
		if(!"".equals(NullChecker.fixNullString(automaticGateDao.getRegoHold(regoNo))))
		{
			slipDomain.setBoolError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG039");
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG039");
			return slipDomain;
		}
		
		/*
		 * Processable volume validation
		 */
		HashMap countProcessableCheckMap = new HashMap();
		countProcessableCheckMap = commonGateBusinessService.isContProcessableVolume(preAdviceDomainList);
		String countProcessableCheck = (String)countProcessableCheckMap.get("returnValue");
		Integer inboundTotalCount = (Integer)countProcessableCheckMap.get("inboundTotalCount");
		
		if(!"OK".equals(countProcessableCheck))
		{
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(countProcessableCheck);
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			return slipDomain;
		}
		
		/*
		 * End for Processable Validate;
		 */
		
		GateLaneLogDomain gateLaneLogDomain = new GateLaneLogDomain();
		String foreAllocation = "";
		String foreArmgc = "";
		String bundleMasterContNo = "";
		String bundleMasterPoint = "";
	
		DefaultTransactionDefinition trans = new DefaultTransactionDefinition();
		trans.setName("txManager");
		trans.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		TransactionStatus tranStatus = txManager.getTransaction(trans);
		try
		{

			int preAdviceListSize = preAdviceDomainList.size();
			for (int i = 0; i < preAdviceListSize; i++)
			{
				preAdviceDomain = preAdviceDomainList.get(i);
				if ("I".equals(preAdviceDomain.getEtgPreIomode()) || "DL".equals(preAdviceDomain.getEtgPreIomode()))
				{
					if ("".equals(NullChecker.fixNullString(preAdviceDomain.getNestCont())))
					{
						eirDomain = vaildateTruckInForInbound(preAdviceDomain, userId, laneId, inboundTotalCount, foreAllocation, foreArmgc, optionMap, false);
						foreAllocation = eirDomain.getLocation();
						foreArmgc = eirDomain.getArmgc();
						eirList.add(eirDomain);
						if (eirDomain.isError() == false)
						{
							successCount++;
						}
						
						if(!"".equals(NullChecker.fixNullString(eirDomain.getBundleMasterContNo())))
						{
							bundleMasterContNo = eirDomain.getBundleMasterContNo();
							bundleMasterPoint = eirDomain.getBundleMasterPoint();
						}
					}
					else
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
					}
				}
				else
				{
					eirDomain = vaildateTruckInForOutbound(preAdviceDomain, userId, laneId, eirList, optionMap, false);

					eirList.add(eirDomain);

					if (eirDomain.isError() == false)
					{
						successCount++;
					}
				}
			}

		}
		catch (Exception e)
		{
			// Exceptions roll back and return a generic description with no EIR list.
			txManager.rollback(tranStatus);
			slipDomain.setBoolError(true);
			slipDomain.setErrorDesc("SQL Exception");
			return slipDomain;
		}
		slipDomain.setEirList(eirList);
		// Rolled back on success too, so allocation stays a preview.
		txManager.rollback(tranStatus);

		return slipDomain;
	}
	
	/**
	 * Finds the CLL row for an advice and reports ambiguity on the given EIR. It first looks up by
	 * container, vessel and voyage; one row is taken, several are narrowed to those without a
	 * cancel-return value, where one is taken, several give EAG007 and none leaves the empty
	 * domain. If no vessel was found it repeats those rules by container alone, and when that
	 * finds no row it sets warning EAG008. Callers check eirDomain.isError(); an empty vessel in
	 * the result means no CLL.
	 */
	public ColdltDomain getColdlt(PreAdviceDomain preAdviceDomain, EirDomain eirDomain)
	{
		boolean isError = false;
		MessageDomain messageDomain = new MessageDomain();

		ArrayList<ColdltDomain> coldltDomainList = new ArrayList<ColdltDomain>();
		coldltDomainList = automaticGateDao.getColdltNew(preAdviceDomain.getEtgPreContno(), preAdviceDomain.getEtgPreVessel(), preAdviceDomain.getEtgPreVoyage());
		ColdltDomain coldltDomain = new ColdltDomain();
		if (coldltDomainList.size() == 1)
		{
			coldltDomain = coldltDomainList.get(0);
			return coldltDomain;
		}
		else if (coldltDomainList.size() > 1)
		{
			ColdltDomain tempColdltDomain = new ColdltDomain();
			ArrayList<ColdltDomain> notCanceledColdltList = new ArrayList<ColdltDomain>();
			int coldltDomainListSize = coldltDomainList.size();
			for (int i = 0; i < coldltDomainListSize; i++)
			{
				tempColdltDomain = coldltDomainList.get(i);
				// Rows with an empty cancel-return marker count as live; three rows with two
				// cancelled leave one, which is used.
				if ("".equals(NullChecker.fixNullString(tempColdltDomain.getCancelreturn())))
				{
					notCanceledColdltList.add(tempColdltDomain);
				}
			}

			if (notCanceledColdltList.size() == 1)
			{
				coldltDomain = notCanceledColdltList.get(0);
			}
			else if (notCanceledColdltList.size() > 1)
			{
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG007");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG007");
				return coldltDomain;
			}
			else
			{
				tempColdltDomain = null;
			}
		}

		// Fallback when the voyage-specific lookup found no usable row, including the case where
		// several rows were all cancelled.
		if ("".equals(NullChecker.fixNullString(coldltDomain.getVessel())))
		{
			coldltDomainList = automaticGateDao.getColdlt(preAdviceDomain.getEtgPreContno());
			if (coldltDomainList.size() == 1)
			{
				coldltDomain = coldltDomainList.get(0);
			}
			else if (coldltDomainList.size() > 1)
			{
				ColdltDomain tempColdltDomain = new ColdltDomain();
				ArrayList<ColdltDomain> notCanceledColdltList = new ArrayList<ColdltDomain>();
				int coldltDomainListSize = coldltDomainList.size();
				for (int i = 0; i < coldltDomainListSize; i++)
				{
					tempColdltDomain = coldltDomainList.get(i);
					if ("".equals(NullChecker.fixNullString(tempColdltDomain.getCancelreturn())))
					{
						notCanceledColdltList.add(tempColdltDomain);
					}
				}

				if (notCanceledColdltList.size() == 1)
				{
					coldltDomain = notCanceledColdltList.get(0);
				}
				else if (notCanceledColdltList.size() > 1)
				{
					isError = true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG007");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					eirDomain.setErrorCode("EAG007");
					return coldltDomain;
				}
				else
				{
					tempColdltDomain = null;
				}
			}
			else
			{
				// No CLL row at all only warns; the EIR stays error-free.
				boolean isWarring = true;
				eirDomain.setWarring(isWarring);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG008");
				eirDomain.setWarringDesc(messageDomain.getMsgContent());
			}
		}

		return coldltDomain;
	}
	
	// Converts slip and EIR error codes into auto-gate display messages
	public void autoGateMessageConvert(SlipDomain slipDomain)
	{
		// The slip's own code is converted whenever it is not exactly ""; a null code also passes
		// this test and gets the EAG900 default text.
		if(!"".equals(slipDomain.getErrorCode()))
		{
			String newErrorDesc = messageConvertor(slipDomain.getErrorCode());
			slipDomain.setErrorDesc(newErrorDesc);
		}
		
		if(slipDomain.getEirList() != null && slipDomain.getEirList().size() > 0)
		{
			ArrayList<EirDomain> eirDomainList = slipDomain.getEirList();
			int eirListSize = eirDomainList.size();
			EirDomain eirDomain = new EirDomain();
			for(int i = 0; i < eirListSize; i++)
			{
				eirDomain = eirDomainList.get(i);
				// Only EIRs flagged as errors are rewritten; an error EIR without a code, such as
				// an allocator failure, gets the EAG900 default.
				if(eirDomain.isError())
				{	
					eirDomain.setErrorDesc(messageConvertor(eirDomain.getErrorCode()));
				}
			}
		}
	}
	
	/*
	 * Gate-in of a container returning from X-ray inspection.
	 */
	public EirDomain xrayReIn(InventoryDomain reInXrayCont, 
									PreAdviceDomain preAdviceDomain, 
									GateInspectionDomain gateInspectionDomain, 
									String userId,
									int inboundTotalCount,
									String foreArmgc,
									String foreAllocation,
									boolean isSave
									)
	{
		// Handles an inbound advice whose container left through the X-ray gate and is coming
		// back: plans a gate-in (GI) location and, when saving, restores the master and yard rows,
		// sets an X-ray hold, records an inspection and queues the job. It reads voyage and point
		// from the X-ray-out inventory row and door direction and fore/after from the gate
		// inspection. Allocator failure is the only error it sets on the EIR.
		String tmlId = automaticGateDao.getUserArea(userId);
		String date = Integer.toString(DateTimeUtil.getDay());
		String time = String.format("%06d", DateTimeUtil.getTime());
		boolean isError = false;
		
		MessageDomain messageDomain = new MessageDomain();

		EirDomain eirDomain = new EirDomain();

		eirDomain.setContNo(preAdviceDomain.getEtgPreContno());
		eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
		eirDomain.setFm(preAdviceDomain.getEtgPreStatus());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso())));
		eirDomain.setContClass(preAdviceDomain.getEtgPreClass());
		
		ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
		HashMap cycHoldParamMap = new HashMap();
		HashMap eccInspectionParamMap = new HashMap();

		String mrn = "";

		String point = reInXrayCont.getPoint();

		String holdGroup = "GATE";
		String holdCode = "XRY";
		String holdVessel = "";
		String holdVoyage = "";

		// MRN for the hold: "TML000" for a container with a real inbound vessel, otherwise the
		// container's point (OTHR or BOND vessels, or no inbound vessel).
		if(!"".equals(NullChecker.fixNullString(reInXrayCont.getInvessel())))
		{
			if(!"OTHR".equals(reInXrayCont.getInvessel()) && !"BOND".equals(reInXrayCont.getInvessel()))
			{
				mrn = "TML000";
			}
			else
			{
				mrn = point;
			}
		}
		else
		{
			mrn = point;
			
			if("M".equals(preAdviceDomain.getEtgPreStatus()))
			{
				holdVessel = "STOR";
			}
			else
			{
				holdVessel = "DUMY";
			}
			
			// Voyage text is "001/" followed by the first four characters of date.
			holdVoyage = "001" + "/" +date.substring(0,4);
		}
		
		// Next hold order in the GATE group is the current maximum plus one; with no earlier hold
		// it is 1.
		Integer autoHoldGroupOrder = automaticGateDao.getAutoHoldGroupOrder(preAdviceDomain.getEtgPreContno(), preAdviceDomain.getEtgPreVessel(),
																			preAdviceDomain.getEtgPreContno(), mrn, holdGroup);
		if(autoHoldGroupOrder == null)
		{
			autoHoldGroupOrder = 0;
		}

		autoHoldGroupOrder++;

		AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();

		yardPlanDomain.setJobType("GI");
		yardPlanDomain.setContClass(preAdviceDomain.getEtgPreClass());
		yardPlanDomain.setIsoCode(preAdviceDomain.getEtgPreIso());
		yardPlanDomain.setContType(preAdviceDomain.getEtgPreConttype());
		yardPlanDomain.setSpecialType(preAdviceDomain.getEtgPregSpecialtype());
		yardPlanDomain.setHicubic(containerUtilService.isHicubic(preAdviceDomain.getEtgPreIso()));

		// Any special type other than exactly "" marks the container as over-dimension.
		if ("".equals(preAdviceDomain.getEtgPregSpecialtype()) == false)
		{
			yardPlanDomain.setOverDim("Y");
		}

		yardPlanDomain.setCommodity(preAdviceDomain.getEtgPreCommodity());
		yardPlanDomain.setStatusFm(preAdviceDomain.getEtgPreStatus());
		yardPlanDomain.setOperator(preAdviceDomain.getEtgPreOperator());
		// Advice weight is multiplied by 1000 as an integer, so "25" becomes "25000"; a null or
		// non-numeric weight throws NumberFormatException.
		yardPlanDomain.setWeight(String.valueOf(Integer.parseInt(preAdviceDomain.getEtgPreWeight()) * 1000));
		yardPlanDomain.setInVessel(reInXrayCont.getInvessel());
		yardPlanDomain.setInVoyage(reInXrayCont.getInvoyage());
		yardPlanDomain.setOutVessel(reInXrayCont.getOutvessel());
		yardPlanDomain.setOutVoyage(reInXrayCont.getOutvoyage());
		yardPlanDomain.setPod(preAdviceDomain.getEtgPreDischport());
		yardPlanDomain.setBookingNo(preAdviceDomain.getEtgPreBookingno());
		yardPlanDomain.setReeferDoorDirection(gateInspectionDomain.getRffa());
		yardPlanDomain.setBondArea(tmlId);
		yardPlanDomain.setGrade(gateInspectionDomain.getContgrade());
		yardPlanDomain.setDamage(NullChecker.fixNullString(gateInspectionDomain.getDamage()));
		yardPlanDomain.setTruckNo(preAdviceDomain.getEtgPreRegono());
		yardPlanDomain.setContainerNo(preAdviceDomain.getEtgPreContno());
		
		// With an inspection record (non-empty container number) its fore/after and door direction
		// are used; otherwise both default to "F".
		if ("".equals(NullChecker.fixNullString(gateInspectionDomain.getContno())) == false)
		{
			yardPlanDomain.setForeAfter(gateInspectionDomain.getForeafter());
			yardPlanDomain.setReeferDoorDirection(gateInspectionDomain.getRffa());
		}
		else
		{
			yardPlanDomain.setForeAfter("F");
			yardPlanDomain.setReeferDoorDirection("F");
		}
		
		// The truck's inbound count and the previous container's planned location and machine are
		// passed on to the allocator.
		yardPlanDomain.setContCount(inboundTotalCount);
		yardPlanDomain.setFirstPlanLocation(foreAllocation);
		yardPlanDomain.setFirstPlanMachine(foreArmgc);

		/*
		 * New Yard Allocator Called
		 */
		yardPlanDomain.setRetYardLocation(preAdviceDomain.getEtgPreLocation());
		// The advice's own location is passed as the starting location.
		yardPlanDomain = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlanDomain);
				/*
				 * Yard Allocator End
				 */
		if (!"".equals(NullChecker.fixNullString(yardPlanDomain.getRetErrorCode())))
		{

			isError = true;
			
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(yardPlanDomain.getRetErrorCode());

			eirDomain.setError(isError);
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode(yardPlanDomain.getRetErrorCode());
			return eirDomain;
		}

		containerMasterDomain.setCycContInlocation(yardPlanDomain.getRetYardLocation());
		containerMasterDomain.setCycContIndate(date);
		containerMasterDomain.setCycContIntime(time);
		containerMasterDomain.setCycContInrego(preAdviceDomain.getEtgPreRegono());
		containerMasterDomain.setCycContInsender(preAdviceDomain.getEtgPreSendid());
		containerMasterDomain.setCycContContno(preAdviceDomain.getEtgPreContno());
		containerMasterDomain.setCycContPoint(Double.parseDouble(point));
		containerMasterDomain.setCycContClass(preAdviceDomain.getEtgPreClass());
		containerMasterDomain.setCycContIso(preAdviceDomain.getEtgPreIso());
		containerMasterDomain.setCycContConttype(preAdviceDomain.getEtgPreConttype());
		containerMasterDomain.setCycContCommodity(preAdviceDomain.getEtgPreCommodity());
		containerMasterDomain.setCycContStatus(preAdviceDomain.getEtgPreStatus());
		containerMasterDomain.setCycContOperator(preAdviceDomain.getEtgPreOperator());
		containerMasterDomain.setCycContInvessel(reInXrayCont.getInvessel());
		containerMasterDomain.setCycContInvoyage(reInXrayCont.getInvoyage());
		containerMasterDomain.setCycContOutvessel(reInXrayCont.getOutvessel());
		containerMasterDomain.setCycContOutvoyage(reInXrayCont.getOutvoyage());
		containerMasterDomain.setCycContDischport(preAdviceDomain.getEtgPreDischport());
		containerMasterDomain.setCycContIndate(date);
		containerMasterDomain.setCycContIntime(time);
		containerMasterDomain.setCycContTmlid(tmlId);
		
		if ("".equals(NullChecker.fixNullString(gateInspectionDomain.getContno())) == false)
		{
			containerMasterDomain.setCycContRffa(gateInspectionDomain.getRffa());
			containerMasterDomain.setCycContForeafter(gateInspectionDomain.getForeafter());
		}
		else
		{
			containerMasterDomain.setCycContRffa("F");
			containerMasterDomain.setCycContForeafter("F");
		}
		
		// Hold row parameters, using the order computed above and set flag "Y".
		cycHoldParamMap.put("contNo", preAdviceDomain.getEtgPreContno());
		cycHoldParamMap.put("vessel", preAdviceDomain.getEtgPreVessel());
		cycHoldParamMap.put("voyage", preAdviceDomain.getEtgPreVoyage());
		cycHoldParamMap.put("mrn", mrn);
		cycHoldParamMap.put("order", String.valueOf(autoHoldGroupOrder));
		cycHoldParamMap.put("date", date);
		cycHoldParamMap.put("time", time);
		cycHoldParamMap.put("userId", userId);
		cycHoldParamMap.put("setCheck", "Y");
		
		eccInspectionParamMap.put("userId", userId);
		eccInspectionParamMap.put("date", date);
		eccInspectionParamMap.put("time", time);
		eccInspectionParamMap.put("mrn", preAdviceDomain.getEtgPreMrn());
		eccInspectionParamMap.put("contNo", preAdviceDomain.getEtgPreContno());


		JobOrderListDomain jobOrderDomain = new JobOrderListDomain();
		
		/*
		 * Set JOB ORDER LIST INFO.
		 */
		jobOrderDomain.setJobOdrContno(containerMasterDomain.getCycContContno());
		jobOrderDomain.setJobOdrPoint(containerMasterDomain.getCycContPoint());
		jobOrderDomain.setJobOdrSeqno(containerMasterDomain.getCycContIndate() + containerMasterDomain.getCycContIntime());
		// Vessel and voyage for the job prefer the outbound values via nvl, falling back to
		// inbound when those are null, empty or "0".
		jobOrderDomain.setJobOdrVessel(nvl(containerMasterDomain.getCycContOutvessel(), containerMasterDomain.getCycContInvessel()));
		jobOrderDomain.setJobOdrVoyage(nvl(containerMasterDomain.getCycContOutvoyage(), containerMasterDomain.getCycContInvoyage()));
		jobOrderDomain.setJobOdrLocation(yardPlanDomain.getRetYardLocation());
		jobOrderDomain.setJobOdrDirect(yardPlanDomain.getJobDirect());
		// B-number and job seconds go through Double.valueOf, which throws on null or non-numeric
		// text.
		jobOrderDomain.setJobOdrBnumber(Double.valueOf(yardPlanDomain.getJobBNumber()));
		jobOrderDomain.setJobOdrJobtype("GI");
		jobOrderDomain.setJobOdrEtwdate(yardPlanDomain.getJobEtwDate());
		jobOrderDomain.setJobOdrEtwtime(yardPlanDomain.getJobEtwTime());
		jobOrderDomain.setJobOdrEtcdate(yardPlanDomain.getJobEtcDate());
		jobOrderDomain.setJobOdrEtctime(yardPlanDomain.getJobEtcTime());
		jobOrderDomain.setJobOdrJobSec(Double.valueOf(yardPlanDomain.getJobSecond()));
		jobOrderDomain.setJobOdrArmgc(yardPlanDomain.getRetYardMachineNo());
		jobOrderDomain.setJobOdrRegono(containerMasterDomain.getCycContInrego());
		jobOrderDomain.setJobOdrForeafter(containerMasterDomain.getCycContForeafter());
		jobOrderDomain.setJobOdrJobstatus("Q");
		jobOrderDomain.setJobOdrRffa(containerMasterDomain.getCycContRffa());
		jobOrderDomain.setJobOdrYardPlanInfo(yardPlanDomain.getJobYardPlanInfo());		
		jobOrderDomain.setJobOdrArmgc(yardPlanDomain.getRetYardMachineNo());
		jobOrderDomain.setJobOdrLocation(yardPlanDomain.getRetYardLocation());
		jobOrderDomain.setJobOdrYardPlanInfo(yardPlanDomain.getJobYardPlanInfo());

		// Writes happen only in the save pass, in this order: master update, yard row insert,
		// X-ray hold, inspection record, job order.
		if (isSave)
		{
			// 1. Insert Cyy & Update Cyc
			automaticGateDao.updateCycXrayReIn(containerMasterDomain);
			automaticGateDao.insertCyyXrayReIn(containerMasterDomain);
			automaticGateDao.insertCycHold(cycHoldParamMap);
			automaticGateDao.InsertInspectCont(eccInspectionParamMap);

			// 2. jobOrderList Insert
			jobOrderListDao.insertJobOrderList(jobOrderDomain);
		}

		eirDomain.setForeAfter(gateInspectionDomain.getForeafter());
		eirDomain.setLocation(yardPlanDomain.getRetYardLocation());
		eirDomain.setArmgc(yardPlanDomain.getRetYardMachineNo());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso())));
		eirDomain.setFm(preAdviceDomain.getEtgPreStatus());
		eirDomain.setError(isError);
		eirDomain.setWarringDesc("XRY Re-IN");
		eirDomain.setRotate(jobOrderListService.needRotate(yardPlanDomain.getRetYardLocation(), gateInspectionDomain.getRffa(), yardPlanDomain.getRetYardMachineNo()));
		
		return eirDomain;
	}

	
	/**
	 * Maps a detailed gate error code to the shorter display message the automatic lane shows:
	 * EAG033 and EAG034 both become EAG906, the booking codes EAG011, EAG025, EAG056, EAG058,
	 * EAG059, EAG064 and EAG074 become EAG904, and any unlisted code, null included, becomes
	 * EAG900. Returns the message text, not the code.
	 */
	public String messageConvertor(String errorCode)
	{
		MessageDomain messageDomain = new MessageDomain();
		
		if ("EAG004".equals(errorCode))
		{
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG901");
		}
		else if ("EAG002".equals(errorCode) || "EAG028".equals(errorCode))
		{
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG902");
		}
		else if ("EAG005".equals(errorCode))
		{
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG903");
		}
		else if ("EAG011".equals(errorCode) || 
				 "EAG025".equals(errorCode) ||
				 "EAG056".equals(errorCode) ||
				 "EAG058".equals(errorCode) ||
				 "EAG059".equals(errorCode) ||
				 "EAG064".equals(errorCode) ||
				 "EAG074".equals(errorCode))
		{
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG904");
		}
		else if ("EAG012".equals(errorCode))
		{
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG905");
		}
		else if ("EAG033".equals(errorCode) || "EAG034".equals(errorCode))
		{
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG906");
		}
		else if ("EAG038".equals(errorCode))
		{
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG907");
		}
		else if ("EAG022".equals(errorCode) || "EAG065".equals(errorCode))
		{
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG908");
		}
		else if ("EAG013".equals(errorCode) || "EAG014".equals(errorCode) || "EAG019".equals(errorCode) || "EAG020".equals(errorCode))
		{
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG909");
		}
		else if ("EAG057".equals(errorCode) || "EAG068".equals(errorCode) || "EAG069".equals(errorCode) || "EAG070".equals(errorCode))
		{
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG910");
		}
		else if ("EAG039".equals(errorCode))
		{
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG911");
		}
		else if ("EAG015".equals(errorCode) || "EAG024".equals(errorCode))
		{
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG912");
		}
		else if ("EAG029".equals(errorCode))
		{
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG913");
		}
		else if ("EAG053".equals(errorCode) || "EAG054".equals(errorCode) || "EAG055".equals(errorCode))
		{
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG914");
		}
		else if ("EAG071".equals(errorCode))
		{
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG915");
		}
		else if ("EAG073".equals(errorCode))
		{
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG916");
		}
		else
		{
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG900");
		}
		
		return messageDomain.getMsgContent();
	}
	
	// Truck in with visit number creation
	public SlipDomain gateTruckInwithVisitCreate(ArrayList preAdviceDomainList, HashMap optionMap, String userId, String laneId)
	{
		// Runs the same empty-list check (EAG004) and doTruckIn call as manualGateTruckIn and
		// returns the doTruckIn slip unchanged.
		SlipDomain slipDomain = new SlipDomain();
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		MessageDomain messageDomain = new MessageDomain();
		
		VisitNoDomain visitNoDomain = new VisitNoDomain();
		String rtnVal = null;

		int size = preAdviceDomainList.size();
		if (preAdviceDomainList.size() == 0)
		{
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG004");
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG004");
			return slipDomain;
		}

		slipDomain = doTruckIn(preAdviceDomainList, optionMap, userId, laneId);
		
		// visit No Create;
		visitNoDomain.setVstGateNo(laneId);
		visitNoDomain.setVstUserID(userId);
		
		return slipDomain;
	}
}
