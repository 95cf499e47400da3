package com.evratia.domain.logic.gate;
import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.InventoryDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.gate.VisitNoDomain;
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
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gate service for pre-advised trucks: X-ray re-inbound allocation and truck-in with visit
 * creation. The DAO and service fields are used directly, so they must be set before any method is
 * called.
 */
public class AutoGatePNCServiceImpl implements AutoGatePNCService {
	private AutomaticGateDao automaticGateDao;
	private ContainerUtilService containerUtilService;
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
	private JobOrderListDao jobOrderListDao;
	private JobOrderListService jobOrderListService;
	private GateAdminService gateAdminService;

	/*
	 * Re-inbound of a container after a failed X-ray: allocates a yard location,
	 * and when isSave is set stores the container, hold, inspection and job order.
	 */
	public EirDomain xrayReIn(InventoryDomain reInXrayCont, PreAdviceDomain preAdvice, GateInspectionDomain inspection,
			String userId, int inboundTotalCount, String foreArmgc, String foreAllocation, boolean isSave) {
		// The user's area is used both as the bond area for allocation and as the container's
		// terminal id.
		String tmlId = automaticGateDao.getUserArea(userId);
		String date = Integer.toString(DateTimeUtil.getDay());
		// Time is zero-padded to six digits, so 93015 becomes "093015". This keeps date + time at
		// a fixed width in the job order sequence number.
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

		// The hold MRN depends on the inbound vessel. "OTHR" or "BOND" uses the point, any other
		// vessel uses "TML000", and an empty vessel uses the point. Hold vessel and voyage are
		// filled only in the empty-vessel case.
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
			// The voyage is "001/" followed by the first four characters of date, so date must
			// have at least four characters.
			holdVoyage = "001" + "/" + date.substring(0, 4);
		}

		// The next hold order is one past the stored value, so no existing value gives 1 and a
		// stored 3 gives 4.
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

		// A non-empty special type marks the plan as over-dimension; otherwise overDim is left
		// unset.
		if (!"".equals(preAdvice.getEtgPregSpecialtype())) {
			yardPlan.setOverDim("Y");
		}

		yardPlan.setCommodity(preAdvice.getEtgPreCommodity());
		yardPlan.setStatusFm(preAdvice.getEtgPreStatus());
		yardPlan.setOperator(preAdvice.getEtgPreOperator());
		// Weight must be an integer string, or parseInt throws. It is scaled by 1000, so "25"
		// becomes "25000".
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

		// When the inspection carries a container number, fore/after and reefer door direction
		// come from it, which overrides the reefer direction set above. Otherwise both default to
		// "F". The container master below follows the same rule.
		if (!"".equals(NullChecker.fixNullString(inspection.getContno()))) {
			yardPlan.setForeAfter(inspection.getForeafter());
			yardPlan.setReeferDoorDirection(inspection.getRffa());
		} else {
			yardPlan.setForeAfter("F");
			yardPlan.setReeferDoorDirection("F");
		}

		yardPlan.setContCount(inboundTotalCount);
		yardPlan.setFirstPlanLocation(foreAllocation);
		yardPlan.setFirstPlanMachine(foreArmgc);

		yardPlan.setRetYardLocation(preAdvice.getEtgPreLocation());

		// The allocator's result replaces yardPlan. A non-empty error code ends the method with an
		// error EIR before anything is built or saved, even when isSave is set.
		yardPlan = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlan);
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
		// The point must parse as a number; a non-numeric point throws here, after allocation has
		// already run.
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
		// The inspection record uses the pre-advice MRN, not the MRN computed above for the hold.
		eccInspectionParamMap.put("mrn", preAdvice.getEtgPreMrn());
		eccInspectionParamMap.put("contNo", preAdvice.getEtgPreContno());

		JobOrderListDomain jobOrderDomain = new JobOrderListDomain();

		jobOrderDomain.setJobOdrContno(containerMaster.getCycContContno());
		jobOrderDomain.setJobOdrPoint(containerMaster.getCycContPoint());
		// The sequence number is the in-date digits followed directly by the six-digit in-time.
		jobOrderDomain.setJobOdrSeqno(containerMaster.getCycContIndate() + containerMaster.getCycContIntime());
		jobOrderDomain
				.setJobOdrVessel(nvl(containerMaster.getCycContOutvessel(), containerMaster.getCycContInvessel()));
		jobOrderDomain
				.setJobOdrVoyage(nvl(containerMaster.getCycContOutvoyage(), containerMaster.getCycContInvoyage()));
		jobOrderDomain.setJobOdrLocation(yardPlan.getRetYardLocation());
		jobOrderDomain.setIndexLocation(yardPlan.getRetYardLocation());
		jobOrderDomain.setJobOdrDirect(yardPlan.getJobDirect());

		// An empty bay number from the allocator becomes 0 rather than failing in parseDouble.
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

		// Nothing is written unless isSave is set, so a call with isSave false only returns the
		// allocated location and machine. Writes run in this order: container update, container
		// insert, hold, inspection, job order.
		if (isSave) {
			automaticGateDao.updateCycXrayReIn(containerMaster);
			automaticGateDao.insertCyyXrayReIn(containerMaster);
			automaticGateDao.insertCycHold(cycHoldParamMap);
			automaticGateDao.InsertInspectCont(eccInspectionParamMap);
			jobOrderListDao.insertJobOrderList(jobOrderDomain);
		}

		// Fore/after here is taken straight from the inspection, even when the plan used the "F"
		// default.
		eirDomain.setForeAfter(inspection.getForeafter());
		eirDomain.setLocation(yardPlan.getRetYardLocation());
		eirDomain.setArmgc(yardPlan.getRetYardMachineNo());
		eirDomain.setSize(containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdvice.getEtgPreIso())));
		eirDomain.setFm(preAdvice.getEtgPreStatus());
		eirDomain.setError(isError);
		eirDomain.setWarringDesc("XRY Re-IN");
		// Rotation is decided from the allocated location and machine together with the
		// inspection's reefer direction.
		eirDomain.setRotate(jobOrderListService.needRotate(yardPlan.getRetYardLocation(), inspection.getRffa(),
				yardPlan.getRetYardMachineNo()));
		return eirDomain;
	}

	/*
	 * Maps an error code to the content of its display message.
	 */
	public String messageConvertor(String errorCode) {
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
		SlipDomain slipDomain = new SlipDomain();
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		MessageDomain messageDomain = new MessageDomain();
		VisitNoDomain visitNoDomain = new VisitNoDomain();
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();

		String rtnVal = null;
		boolean manualMsnAdd = false;

		preAdviceDomainList.size();
		// An empty list returns an EAG004 error slip and creates no visit. A null list throws
		// here.
		if (preAdviceDomainList.size() == 0) {
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG004");
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG004");

			return slipDomain;
		}

		// An exception from doTruckIn is printed and swallowed. slipDomain then stays the empty
		// one created above, and the visit and mission insert below still runs.
		try {
			slipDomain = doTruckIn(preAdviceDomainList, optionMap, userId, laneId, manualMsnAdd, autoGateEirDomain);
		} catch (Exception e) {
			e.printStackTrace();
		}
		visitNoDomain.setVstGateNo(laneId);
		visitNoDomain.setVstUserID(userId);
		rtnVal = gateAdminService.insertVisitAndMission(slipDomain, visitNoDomain, "", "");

		return slipDomain;
	}

	public ErrorSaveDomain inputErrorSaveDomain(String errorCode, String desc) {
		ErrorSaveDomain errorSaveDomain = new ErrorSaveDomain();
		errorSaveDomain.setErrorCode(errorCode);
		errorSaveDomain.setErrorDesc(desc);

		return errorSaveDomain;
	}

}
