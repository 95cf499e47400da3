package com.evratia.domain.logic.gate;
import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.gate.ColdltDomain;
import com.evratia.domain.gate.ContainerDomain;
import com.evratia.domain.gate.CycDatachangeDomain;
import com.evratia.domain.gate.CyhMasterDomain;
import com.evratia.domain.gate.EdiStatusDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.GateValidationDomain;
import com.evratia.domain.gate.HarzarPreAdviceDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.IsoCodeDomain;
import com.evratia.domain.gate.OthrBondDomain;
import com.evratia.domain.gate.PreAdviceDomain;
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

import org.springframework.dao.DataAccessException;

public class AutoGatePNCServiceImpl implements AutoGatePNCService {

	private AutomaticGateDao automaticGateDao;

	private GateAdminDao gateAdminDao;

	private ContainerUtilService containerUtilService;

	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;

	private JobOrderListDao jobOrderListDao;
	private JobOrderListService jobOrderListService;
	private CommonGatePNCBusinessService commonGatePNCBusinessService;

	private GateAdminService gateAdminService;

	/**
	 * Validates one inbound truck/container against its pre-advice and allocates a yard slot. It
	 * writes the master, history, job order and cleanup rows only when isSave is true. Failures
	 * come back inside the returned EirDomain, not as exceptions; only DataAccessException
	 * propagates. synchronized serializes every call on this instance.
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

		// Zero-padded to six digits, e.g. a time value of 93005 becomes "093005". Used as the
		// data-change time below.
		String inDate  = Integer.toString(DateTimeUtil.getDay());
		String inTime  = String.format("%06d",DateTimeUtil.getTime());
		String errorCode = "";
		String warringCode = "";

		String contNo = NullChecker.fixNullString(preAdviceDomain.getEtgPreContno());
		String weight = NullChecker.fixNullString(preAdviceDomain.getEtgPreWeight());
		String regoNo = NullChecker.fixNullString(preAdviceDomain.getEtgPreRegono());
		String sysIso = "";
		sysIso = NullChecker.fixNullString(gateAdminDao.selectGateSysIso(contNo, ocrIso, weight));

		// No system ISO was found, so the EIR cannot take its size from it and shows the raw OCR
		// ISO instead. The call ends here with only EAG102.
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
		// Only the first status row is used. Its file name must be non-empty, and a name starting
		// with "D" must be at least 25 characters. Such a name is cut to characters 11..24 (14
		// chars); any other name becomes "".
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
		// Temp error rows for this rego/container are cleared first, so the check below reads only
		// the rows the procedure writes in this run.
		if(isSave){
			gateAdminDao.deleteGateErrorTempDb(regoNo,contNo);
		}

		// 프로시저 수행후 에러 여부를 체크,에러내역은 gate_err_temp_db에 존재.
		gateAdminDao.proGateValidation(fileName, "GATE", dirName);
		contErrorSaveDomainList = gateAdminService.checkValidationProcedure(regoNo,contNo);
		if (contErrorSaveDomainList.size() > 0) {
			eirDomain.setError(true);
			eirDomain.setContErrorSaveList(contErrorSaveDomainList);
			eirDomain.setErrorTotalCnt(contErrorSaveDomainList.size());
			// Temp rows are removed once copied into the EIR, so a retry starts from an empty
			// error table.
			gateAdminDao.deleteGateErrorTempDb(regoNo,contNo);
			return eirDomain;
		}
		// Fills a missing discharge port with the local port of TML_CY. This changes the caller's
		// preAdviceDomain, and the common swap below sees the new value.
		if ("".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreDischport()))) {
			HashMap<String,String> cdsTerminalMap = automaticGateDao.getTerminalId("TML_CY");
			preAdviceDomain.setEtgPreDischport(cdsTerminalMap.get("localPort"));
		}

		boolean revalidTag = false;

		// Revalidation applies only when optionMap has exactly one entry and inCont1 equals
		// "REVAILD", spelled as compared. It suppresses EAG082 and enables the mission/slip step
		// at the end.
		if(optionMap.size() == 1
				&& "REVAILD".equals(optionMap.get("inCont1"))) {
			revalidTag = true;
		}

		ArrayList<GateInspectionDomain> gateInspectionList = new ArrayList<GateInspectionDomain>();
		gateInspectionList = automaticGateDao.getGateInspection(contNo);

		// The inspection is used only when exactly one row exists. With zero or several rows,
		// gateInspectionDomain stays as the empty object created above.
		if (gateInspectionList.size() == 1) {
			gateInspectionDomain = automaticGateDao.getGateInspection(contNo).get(0);
			String inspectFm = NullChecker.fixNullString(gateInspectionDomain.getFm());
			if (inspectFm.length() > 1) {
				inspectFm = inspectFm.substring(0,1);
			}
			eirDomain.setSealNo(NullChecker.fixNullString(gateInspectionDomain.getOperseal1()));
			// A pass-through container returns with the U-Turn location and no error flag.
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
		// A container already in the yard is recorded as EAG082, but processing continues so later
		// checks can add their errors. The isError check after the common validation returns them
		// together.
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

		// An X-ray pre-advice whose vessel is "XRAY" stops here, before any allocation or write.
		if(isXray && "XRAY".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreVessel()))) {
			eirDomain.setLocation("X-Ray \ufffd\u02fb\ufffd\ufffd\ufffd");
			eirDomain.setXray("Y");
			return eirDomain;
		}

		ArrayList<HarzarPreAdviceDomain> harzarPreAdviceList = new ArrayList<HarzarPreAdviceDomain>();
		harzarPreAdviceList = automaticGateDao.getHarzarPreAdvice(contNo);

		// One hazard pre-advice row marks the container hazardous. More than one row is EAG006.
		// IMDG or an H/RH/MH commodity below also marks it hazardous; in that case
		// harzarPreAdviceDomain may still be the empty object.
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

		if (!"".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreImdg()))) {
			isHarzar = true;
		}

		if("H".equals(preAdviceDomain.getEtgPreCommodity())
				|| "RH".equals(preAdviceDomain.getEtgPreCommodity())
				|| "MH".equals(preAdviceDomain.getEtgPreCommodity())) {
			isHarzar = true;
		}

		coldltDomain = getColdlt(preAdviceDomain, eirDomain);

		if (coldltDomain == null) {
			isCLL = false;
		}
		// CLL requires a non-null result with a vessel. isDirect requires isCLL, which also keeps
		// coldltDomain non-null on the check below.
		if(coldltDomain != null
				&& !"".equals(NullChecker.fixNullString(coldltDomain.getVessel()))) {
			isCLL = true;
		}
		if (isCLL
				&& "Y".equals(NullChecker.fixNullString(coldltDomain.getDirectload()))) {
			isDirect = true;
		}
		ArrayList<OthrBondDomain> othrBondList = new ArrayList<OthrBondDomain>();
		othrBondList = automaticGateDao.getOthrBond(contNo);
		// Same rule as the hazard pre-advice: one row is used, and several rows are EAG009.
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

		// The map holds the flag values as they are at this point. isHarzar is read again later
		// from the local variable, not from this map.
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
		// EAG108 is raised only when both the OCR and the pre-advice ISO resolve to a type and the
		// two types differ. If the OCR ISO is unknown, the pre-advice ISO is not looked up at all.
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
		// This runs only when the OCR type resolved to RF and the status is full. A missing export
		// temperature passes only when the temperature type is "DRY".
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
		commonGatePNCBusinessService.inboundCommonSwap
			(eirDomain, containerMasterDomain, preAdviceDomain, gateInspectionDomain, othrBondDomain, historyDomain, coldltDomain, harzarPreAdviceDomain, yardPlanDomain, userId, laneId,
					inboundTotalCount, foreAllocation, foreArmgc, caseMap, sysIso);
		commonGatePNCBusinessService.inboundCommonValidate(eirDomain, containerMasterDomain, preAdviceDomain, coldltDomain, harzarPreAdviceDomain, caseMap, laneId, sysIso);
		// This is the single exit for all the non-fatal errors gathered above and by the two
		// common calls. Nothing has been written yet.
		if(eirDomain.isError()) {
			return eirDomain;
		}
		if("F".equals(preAdviceDomain.getEtgPreStatus())){
			//Full 컨테이너는 Damage와 Grade값을 ''로 set하여 Allocation을 받아온다.
			yardPlanDomain.setDamage("");
			yardPlanDomain.setGrade("");
		}
		// Any exception from the allocator becomes an EIR error. Because every write happens later
		// inside the isSave block, no rows exist yet when this returns.
		try {
			yardPlanDomain = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlanDomain);
		} catch (Exception e) {
			eirDomain.setError(true);
			eirDomain.setErrorDesc("Yard Logic SQL Exception : " + e.getStackTrace());
			return eirDomain;
		}
		// The allocator reports business failures through a return code, which is also used as the
		// message key.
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
			// The double point is truncated to an integer string, e.g. 3.0 becomes "3". It is the
			// key for the data-change sequence and the bond point.
			String contPoint = String.valueOf(new Double(containerMasterDomain.getCycContPoint()).intValue());
			// Converts the allocator's location to the system form. An empty result keeps the
			// allocator's value.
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
						// The next sequence is max + 1, e.g. "4" gives 5; an empty or "0" max
						// starts at 1. A non-numeric max throws NumberFormatException.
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
			// "IN" means direct loading. The in-stock date/time copies the gate-in date/time, a
			// second history row with situation YGY is written, and no job order is created.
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

			// Every change to containerMasterDomain is finished before this insert. Nothing after
			// it re-saves the master.
			automaticGateDao.insertContainerMaster(containerMasterDomain);
			if ("Y".equals(eirDomain.getDamageYN())) {
				gateAdminDao.proGateDamageCopy(contNo,String.valueOf(new Double(containerMasterDomain.getCycContPoint()).intValue()));
			}
			//RF장비Carrier Damage 적용
			if ("Y".equals(NullChecker.fixNullString(gateInspectionDomain.getRfMgsetDmg()))
				|| "Y".equals(NullChecker.fixNullString(gateInspectionDomain.getRfUnitDmg()))) {
				insertRFDamgeInfo(gateInspectionDomain, contNo, (int)containerMasterDomain.getCycContPoint());
			}
			//SEAL 정보가 있으면 SEAL을 COPY
			String newSealNo = NullChecker.fixNullString(gateAdminDao.getSealNoByContNo(contNo));
			if (!"".equals(newSealNo)) {
				gateAdminDao.proGateSealCopy(contNo,String.valueOf(new Double(containerMasterDomain.getCycContPoint()).intValue()));
				eirDomain.setSealNo(NullChecker.fixNullString(gateInspectionDomain.getOperseal1()));
			}
			if (isHarzar) {
				commonGatePNCBusinessService.setHarzarMaster(harzarMasterDomain, harzarPreAdviceDomain, containerMasterDomain);
				automaticGateDao.deleteHarzarPreAdvice(contNo);
			}
			commonGatePNCBusinessService.setHistory(historyDomain, containerMasterDomain, yardPlanDomain, userId);
			automaticGateDao.insertHistory(historyDomain);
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
			if(!"IN".equals(yardPlanDomain.getRetYardLocation())) {
				commonGatePNCBusinessService.setJobOdrList(containerMasterDomain, yardPlanDomain, jobOrderListDomain);
				jobOrderListDao.insertJobOrderList(jobOrderListDomain);
			}
			// The pre-advice and pre-gate rows are removed only after all other writes in this
			// call.
			automaticGateDao.deletePreAdvice(preAdviceDomain.getEtgPreIomode(), contNo, preAdviceDomain.getEtgPreRegono());
			gateAdminDao.deletePreGate(preAdviceDomain.getEtgPreContno());
			//revalid이면서 visitNo값이 있는 경우 미션과 Slip 데이터를 처리한다.
			if(!"".equals(visitNo) && revalidTag) {
				eirDomain.setLocation(NullChecker.fixNullString(yardPlanDomain.getRetYardLocation()));
				eirDomain.setSize(ocrIso);
				gateAdminService.missionAndSlipDataByRevalid(visitNo, eirDomain, contNo, "");
			}
		}
		// Reaching here means no error was recorded. isError and isWarring are never set in this
		// method, so the EIR always leaves with the error and warning flags false. Size is now
		// taken from the pre-advice ISO, not from sysIso.
		eirDomain.setPoint(String.valueOf(new Double(containerMasterDomain.getCycContPoint()).intValue()));
		eirDomain.setForeAfter(gateInspectionDomain.getForeafter());
		if(isXray) {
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
		// Rotation depends on the final yard location, the container's reefer flag and the
		// allocated machine.
		eirDomain.setRotate(jobOrderListService.needRotate(yardPlanDomain.getRetYardLocation(), containerMasterDomain.getCycContRffa(), yardPlanDomain.getRetYardMachineNo()));
		//Nest 대상이고 NESTCONT가 없는 경우 현재 컨테이너를 Bundle 마스터로 반환한다.
		if ("Y".equals(preAdviceDomain.getNestChk()) && "".equals(NullChecker.fixNullString(preAdviceDomain.getNestCont()))) {
			eirDomain.setBundleMasterContNo(containerMasterDomain.getCycContContno());
			eirDomain.setBundleMasterPoint(String.valueOf((int)containerMasterDomain.getCycContPoint()));
		}
		return eirDomain;
	}

}
