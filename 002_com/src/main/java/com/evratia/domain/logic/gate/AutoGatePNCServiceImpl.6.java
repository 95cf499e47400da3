package com.evratia.domain.logic.gate;
import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.gate.ColdltDomain;
import com.evratia.domain.gate.ContainerDomain;
import com.evratia.domain.gate.EdiStatusDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.EmptyContOutDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateValidationDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.InventoryDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.hazardous.DGMasterDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.container.ContainerUtilService;
import com.evratia.domain.property.MessageDomain;
import com.evratia.domain.reefer.ReeferMasterDomain;
import com.evratia.rmi.dao.tlc.JobOrderListDao;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.StringHandler;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * Gate-in service for trucks arriving to collect containers: it validates the pre-advice and, when
 * asked, writes the yard job order and container state changes.
 */
public class AutoGatePNCServiceImpl implements AutoGatePNCService {
	private AutomaticGateDao automaticGateDao;
	private ContainerUtilService containerUtilService;
	private JobOrderListDao jobOrderListDao;
	private CommonGatePNCBusinessService commonGatePNCBusinessService;
	private GateAdminService gateAdminService;
	private GateAdminDao gateAdminDao;


	/**
	 * Returns an EirDomain whose error flag, error list and error count tell the caller whether
	 * the truck may proceed. Some failures return at once; the rest add to the list and are
	 * returned together before any write. Writes happen only when isSave is true and no error was
	 * recorded. emptyPad is not read here.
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
		// The time is zero-padded to six digits, so 93005 becomes "093005".
		String time = String.format("%06d", DateTimeUtil.getTime());
		String dateTime = Integer.toString(DateTimeUtil.getDay()) + String.format("%06d", DateTimeUtil.getTime());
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
		operOutCheckList = this.automaticGateDao.getOperOutCheck(preAdviceDomain.getEtgPreOperator());
		// Operator checks are taken only when exactly one settings row exists. Otherwise all four
		// stay off.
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
		
		// Revalidation is recognised only when optionMap holds exactly one entry and "inCont1" is
		// "REVAILD". Revalidation skips the in-yard processing check and triggers the mission and
		// slip rebuild after saving.
		if ((optionMap.size() == 1) && ("REVAILD".equals(optionMap.get("inCont1")))) {
			revalidTag = true;
		}
		
		// "EMPTY1" and "EMPTY2" are placeholder numbers, not real containers, so the in-yard
		// processing check is skipped for them.
		if ((!"EMPTY1".equals(contNo)) && (!"EMPTY2".equals(contNo))) {
			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("contNo", contNo);
			paramMap.put("ioMode", "O");
			
			// A container already being processed in the yard gets EAG083 but does not stop
			// validation.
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
			fileName = ((EdiStatusDomain) ediStatusDomainList.get(0)).getEtcStFilename();
			dirName = ((EdiStatusDomain) ediStatusDomainList.get(0)).getEtcStRecvdate();
			
			// Only status file names starting with "D" are passed to the procedure, trimmed to
			// characters 11 to 24 (14 characters). Such a name must be at least 25 characters
			// long, and the first row's name must not be empty, or substring throws.
			if ("D".equals(fileName.substring(0, 1))) {
				fileName = fileName.substring(11, 25);
			} else {
				fileName = "";
			}
			
		}
		
		// Stale rows from an earlier run are cleared before the procedure runs, so that
		// checkValidationProcedure reads only this run's errors. This happens only on save.
		if (isSave) {
			this.gateAdminDao.deleteGateErrorTempDb(regoNo, contNo);
		}
		
		// Order matters: the procedure writes its errors to the temporary table, and the next call
		// reads them back.
		this.gateAdminDao.proGateValidation(fileName, "GATE", dirName);
		
		contErrorSaveDomainList = this.gateAdminService.checkValidationProcedure(regoNo, contNo);
		
		if (contErrorSaveDomainList.size() > 0) {
			eirDomain.setError(Boolean.valueOf(true));
			eirDomain.setContErrorSaveList(contErrorSaveDomainList);
			eirDomain.setErrorTotalCnt(contErrorSaveDomainList.size());
			
			// The temporary errors are cleared once they are copied into the result, so the next
			// validation of this truck and container starts empty.
			this.gateAdminDao.deleteGateErrorTempDb(regoNo, contNo);
			
			return eirDomain;
		}
		
		// An empty booking outbound is handled entirely by emptyBookingOutbound, and the method
		// returns inside that branch.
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
			
			// Only a single "EMPTY1" placeholder with emptyCount 1 is handed to the allocator.
			// Otherwise getMtyAllocate receives an empty list.
			if ((emptyCount == 1) && ("EMPTY1".equals(contNo))) {
				preAdviceDomainList.add(preAdviceDomain);
			}
			
			emptyContOutDomain = this.getMtyAllocate(preAdviceDomainList, isBookingCheck, userId); 
			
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
			// From here on, contNo is the container picked by the allocator, not the one on the
			// pre-advice.
			contNo = emptyContOutDomain.getPlanContNo();
			location = emptyContOutDomain.getLocation();
		}
		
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
			
			if (eirDomain.isError()) {
				// On failure, the pre-advice container number is reported and the location
				// blanked, so the allocated container is not shown to the driver.
				eirDomain.setContNo(NullChecker.fixNullString(preAdviceDomain.getEtgPreContno()));
				eirDomain.setLocation("");
				eirDomain.setError(Boolean.valueOf(true));
				
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(eirDomain.getErrorCode());
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				contErrorSaveDomainList.add(inputErrorSaveDomain(eirDomain.getErrorCode(), eirDomain.getErrorDesc()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
				
			}
			
			// The seal number carries the booking number on both success and failure.
			eirDomain.setSealNo(preAdviceDomain.getEtgPreBookingno());
			
			return eirDomain;
		}
		
		ArrayList<ContainerDomain> baplieList = new ArrayList<ContainerDomain>();
		baplieList = this.automaticGateDao.getDirectDelvBaplieCont(contNo, vessel, voyage);
		
		ContainerDomain baplie = new ContainerDomain();
		boolean isBaplie = false;
		
		if (baplieList.size() > 0) {
			isBaplie = true;
			baplie = (ContainerDomain) baplieList.get(0);
		}
		
		// A vessel plan row flagged direct means delivery straight from the vessel, with location
		// "IN".
		if ((isBaplie) && "Y".equals(baplie.getDirect())) {
			isDirect = true;
			location = "IN";
			status = baplie.getStatus();
			contClass = baplie.getContClass();
			
			ArrayList<InventoryDomain> inventoryDomainList = new ArrayList<InventoryDomain>();
			inventoryDomainList = this.automaticGateDao.getInventory(contNo);
			
			// With no inventory row, one is built from the vessel plan. Its point is the highest
			// existing point plus one: a maximum of 3 gives 4, and null or 0 gives 1.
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
				// An existing inventory row means the container is already in the terminal, so it
				// is handled as a normal yard delivery from its stored location.
				inventoryDomain = (InventoryDomain) inventoryDomainList.get(0);
				location = inventoryDomain.getClocation();
				isDirect = false;
			}
			
			// Operator flags are re-read for the container's own operator. A found row can only
			// switch flags on, so a "Y" from the pre-advice operator stays set. No row at all
			// clears every flag.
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
				isBookingCheck = false;
				isDoCheck = false;
				isDemmCheck = false;
				isWebEdiCheck = false;
			}
			
		}
		else {
			ArrayList<InventoryDomain> inventoryDomainList = new ArrayList<InventoryDomain>();
			inventoryDomainList = this.automaticGateDao.getInventory(contNo);
			
			// Exactly one inventory row is required. Zero or duplicate rows stop validation with
			// EAG035.
			if (inventoryDomainList.size() != 1) {
				eirDomain.setError(Boolean.valueOf(true));
				
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG035");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				
				contErrorSaveDomainList.add(inputErrorSaveDomain("EAG035", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
				
				return eirDomain;
			}
			
			inventoryDomain = (InventoryDomain) inventoryDomainList.get(0);
			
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
			
			// A three-character psituation starting with "Q" gives EAG033.
			if ((NullChecker.fixNullString(inventoryDomain.getPsituation()).length() == 3) && ("Q".equals(inventoryDomain.getPsituation().substring(0, 1)))) {
				eirDomain.setError(Boolean.valueOf(true));
				
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG033");
				contErrorSaveDomainList.add(inputErrorSaveDomain("EAG033", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
			}
			
			// A three-character psituation with a csituation not starting with "Y" gives EAG034.
			if ((NullChecker.fixNullString(inventoryDomain.getPsituation()).length() == 3) && (!"Y".equals(inventoryDomain.getCsituation().substring(0, 1)))) {
				eirDomain.setError(Boolean.valueOf(true));
				
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG034");
				contErrorSaveDomainList.add(inputErrorSaveDomain("EAG034", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
			}
			
			if (inventoryDomainList.size() == 1) {
				inventoryDomain = (InventoryDomain) inventoryDomainList.get(0);
				yardPlanDomain = this.getOutboundAllocate(contNo, preAdviceDomain, inventoryDomain, tmlId);
				
				if (yardPlanDomain == null) {
					eirDomain.setError(Boolean.valueOf(true));
					
					contErrorSaveDomainList.add(inputErrorSaveDomain(yardPlanDomain.getRetErrorCode(), "Yard Logic NullException"));
					eirDomain.setContErrorSaveList(contErrorSaveDomainList);
					eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
					
					return eirDomain;
				}
			}
			
			// An empty return code means the yard allocation succeeded.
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
			
			// Locations shorter than 9 characters are accepted only if they are 2 characters long,
			// such as "IN", and are used as the system location unchanged. An empty or other short
			// value gives EAG034 with the value appended. Longer values are converted by
			// locationChangeSysLoc.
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
			
			// The outbound vessel and voyage are preferred. The inbound pair is used only when no
			// outbound vessel is set.
			if (!"".equals(NullChecker.fixNullString(inventoryDomain.getOutvessel()))) {
				vessel = NullChecker.fixNullString(inventoryDomain.getOutvessel());
				voyage = NullChecker.fixNullString(inventoryDomain.getOutvoyage());
			}
			else {
				vessel = NullChecker.fixNullString(inventoryDomain.getInvessel());
				voyage = NullChecker.fixNullString(inventoryDomain.getInvoyage());
			}
		}
		
		// A pre-advice X-ray request sets the flag for a second job order, built after the GO
		// order.
		if ("Y".equals(preAdviceDomain.getEtgPreXray())) {
			isXray = true;
			eirDomain.setXray("Y");
			eirDomain.setLocation(location);
			eirDomain.setToLocation(location);
			isXrayOrderQ = true;
		}
		
		// A non-empty retsell blocks release unless the container is going to X-ray.
		if ((!"".equals(NullChecker.fixNullString(inventoryDomain.getRetsell()))) && (!isXray)) {
			eirDomain.setError(Boolean.valueOf(true));
			
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG037");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG037");
			contErrorSaveDomainList.add(inputErrorSaveDomain("EAG037", messageDomain.getMsgContent()));
			eirDomain.setContErrorSaveList(contErrorSaveDomainList);
			eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
		}
		
		String berthingCancel = this.automaticGateDao.getIsCancelVessel(NullChecker.fixNullString(inventoryDomain.getOutvessel())
				, NullChecker.fixNullString(inventoryDomain.getOutvoyage()));
		
		String contHold = null;
		contHold = this.automaticGateDao.getContainerHold("R", 
				contNo, 
				NullChecker.fixNullString(inventoryDomain.getInvessel()), 
				NullChecker.fixNullString(inventoryDomain.getInvoyage()), 
				NullChecker.fixNullString(inventoryDomain.getMrn()), 
				inventoryDomain.getStatus(), 
				inventoryDomain.getContClass(), 
				inventoryDomain.getPoint());
		
		// An inventory X-ray mark "XR" clears all operator checks and skips hold evaluation
		// entirely.
		if ("XR".equals(inventoryDomain.getXraychk())) {
			isXray = true;
			isBookingCheck = false;
			isDoCheck = false;
			isDemmCheck = false;
			isWebEdiCheck = false;
		}
		else if ((!"".equals(NullChecker.fixNullString(contHold))) && (!isXray)) {
			// The hold string is split on "-" into group, code and set check: "GATE-REF-EXPIRE"
			// gives GATE, REF and EXPIRE.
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

				// Any GATE hold adds EAG097, on top of any more specific code added above.
				eirDomain.setError(Boolean.valueOf(true));
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG097");
				contErrorSaveDomainList.add(inputErrorSaveDomain("EAG097", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveDomainList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt() + 1);
			}
			else if ("YARD".equals(holdGroup)) {
				if ("RTN".equals(holdCode)) {
					// A YARD "RTN" hold is ignored only when the outbound vessel's berthing is
					// cancelled ("Y").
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

		// Class "TL" is blocked unless the delivery is direct or the container is going to X-ray.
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
		
		// This is the single exit for all accumulated errors. Nothing below is written when any
		// check failed.
		if (eirDomain.isError()) {
			return eirDomain;
		}
		
		// With isSave false this is a dry run: only the validation above runs, and the result
		// fields below are still filled.
		if(isSave){
			// The "QYG" situation is written both to the container state and to the history row.
			String psituation = "QYG";
			
			point = inventoryDomain.getPoint();

			if (isDirect) {
				this.automaticGateDao.updateDirectDelvPreAdvice(contNo, preAdviceDomain.getEtgPreRegono(), date, time);
				this.automaticGateDao.updateBaplieContDirectDelv(contNo, preAdviceDomain.getEtgPreRegono(), vessel, voyage);
			}

			// A reefer (commodity starting "R") already in a yard slot is logged for power-off.
			// Every container stacked above it is logged for rehandle. Commodity must be non-null
			// here.
			if ((!"IN".equals(inventoryDomain.getClocation())) && ("R".equals(inventoryDomain.getCommodity().substring(0, 1)))) {
				this.automaticGateDao.insertRefLog(contNo, inventoryDomain.getPoint(), "POW", userId, "GATE", "POW for GO");

				ArrayList upperContList = this.automaticGateDao.getPOWUpperCont(inventoryDomain.getClocation());

				if (upperContList != null) {
					int iPoint = 0;
					String rowPoint = null;

					ReeferMasterDomain upperCyrMastContDomain = null;

					for (int i = 0; i < upperContList.size(); i++) {
						upperCyrMastContDomain = (ReeferMasterDomain) upperContList.get(i);
						// The point is truncated to an integer for the log, so 3.0 becomes "3".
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
			// The inventory point must parse as a number, or this and the job order point throw.
			m.setCycContPoint(Double.valueOf(inventoryDomain.getPoint()));
			m.setCycContDispatch(NullChecker.fixNullString(preAdviceDomain.getEtgPreDispatch()));
			m.setCycContEdigubun(NullChecker.fixNullString(preAdviceDomain.getEtgPreEdigubun()));
			if (isBookingCheck) {
				m.setCycContBookingno(preAdviceDomain.getEtgPreBookingno());
			}
			
			// Direct deliveries skip the container master, state and history writes; the two
			// direct updates above cover them.
			if (!isDirect) {
				this.automaticGateDao.updateOutboundCycCont(m);
				this.automaticGateDao.updateOutboundCyyCont(psituation, preAdviceDomain.getEtgPreRegono(), date, time, contNo, inventoryDomain.getPoint());
			
				HistoryDomain historyDomain = new HistoryDomain();
				Integer histSeq = this.automaticGateDao.getMaxHistorySeq(contNo, inventoryDomain.getPoint());

				// The history sequence is the highest existing sequence plus one, starting at 1
				// when none exists.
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
			
			outboundForeAfterMap = this.commonGatePNCBusinessService.getOutboundForeAfter(eirList);
			
			jobOrderDomain.setJobOdrForeafter(NullChecker.fixNullString(outboundForeAfterMap.get(inventoryDomain.getContNo())));
			
			// When the truck carries a single container, the fore/after position comes from the
			// visit lookup and overrides the value taken from the list. It falls back to "F" when
			// empty.
			if (eirList.size() == 1) {
				String faCheck = this.gateAdminService.outContOrderFaLocFind(preAdviceDomain.getEtgPreRegono());
				jobOrderDomain.setJobOdrForeafter(faCheck);
			}
			
			if ("".equals(NullChecker.fixNullString(jobOrderDomain.getJobOdrForeafter()))) {
				jobOrderDomain.setJobOdrForeafter("F");
			}
		  
			jobOrderDomain.setJobOdrRffa("A");
			jobOrderDomain.setJobOdrContno(inventoryDomain.getContNo());
			jobOrderDomain.setJobOdrPoint(Double.parseDouble(inventoryDomain.getPoint()));
			// The job sequence number is the current day followed by the zero-padded time, which
			// was read separately from the date and time above.
			jobOrderDomain.setJobOdrSeqno(dateTime);
			jobOrderDomain.setJobOdrVessel(vessel);
			jobOrderDomain.setJobOdrVoyage(voyage);
			jobOrderDomain.setJobOdrLocation(sysLoc);
			jobOrderDomain.setIndexLocation(sysLoc);
			jobOrderDomain.setJobOdrJobtype("GO");
			jobOrderDomain.setJobOdrArmgc(yardPlanDomain.getRetYardMachineNo());
			jobOrderDomain.setJobOdrRegono(preAdviceDomain.getEtgPreRegono());
			jobOrderDomain.setJobOdrDirect(yardPlanDomain.getJobDirect());
			  
			// The yard plan's B number defaults to 0 when it is empty.
			if (!"".equals(NullChecker.fixNullString(yardPlanDomain.getJobBNumber())))
				jobOrderDomain.setJobOdrBnumber(Double.parseDouble(yardPlanDomain.getJobBNumber()));
			else {
				jobOrderDomain.setJobOdrBnumber(0.0D);
			}
			jobOrderDomain.setJobOdrEtwdate(yardPlanDomain.getJobEtwDate());
			jobOrderDomain.setJobOdrEtwtime(yardPlanDomain.getJobEtwTime());
			jobOrderDomain.setJobOdrEtcdate(yardPlanDomain.getJobEtcDate());
			jobOrderDomain.setJobOdrEtctime(yardPlanDomain.getJobEtcTime());
			
			// The job duration defaults to 180 seconds when the yard plan gives none.
			if (NullChecker.isNullOrEmpty(yardPlanDomain.getJobSecond())){
				jobOrderDomain.setJobOdrJobSec(180);
			}else{
				jobOrderDomain.setJobOdrJobSec(Double.parseDouble(yardPlanDomain.getJobSecond()));
			}
			
			jobOrderDomain.setJobOdrYardPlanInfo(yardPlanDomain.getJobYardPlanInfo());
			jobOrderDomain.setJobOdrJobstatus("Q");
		  
			this.jobOrderListDao.insertJobOrderList(jobOrderDomain);

			// The X-ray order is built from the GO order after that order is inserted, and it
			// replaces jobOrderDomain.
			if (isXrayOrderQ) {
				jobOrderDomain = xrayJobOrderSet(jobOrderDomain, yardPlanDomain, inventoryDomain, regoNo);
			}

			// The pre-advice is marked used and the pre-gate row removed only after the job order
			// exists.
			this.gateAdminDao.updatePreadviceByUsing(preAdviceDomain.getEtgPreRegono(), preAdviceDomain.getEtgPreContno(), "", "Y");
			this.gateAdminDao.deletePreGate(preAdviceDomain.getEtgPreContno());

			// Mission and slip data are rebuilt only for a revalidation that carries a visit
			// number.
			if ((!"".equals(visitNo)) && (revalidTag)) {
				eirDomain.setLocation(sysLoc);
				eirDomain.setSize(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso()));
				this.gateAdminService.missionAndSlipDataByRevalid(visitNo, eirDomain, contNo, "");
			}
			  
			eirDomain.setPoint(point);
		}

		// The final result is taken from the inventory row, so the container number and location
		// reflect the yard record rather than the pre-advice.
		eirDomain.setInout(preAdviceDomain.getEtgPreIomode());
		eirDomain.setContNo(inventoryDomain.getContNo());
		eirDomain.setLocation(inventoryDomain.getClocation());
		eirDomain.setArmgc(yardPlanDomain.getRetYardMachineNo());
		eirDomain.setSize(this.containerUtilService.getSizeFromISO(NullChecker.fixNullString(inventoryDomain.getIso())));
		eirDomain.setFm(inventoryDomain.getStatus());
		
		return eirDomain;
	}
}
