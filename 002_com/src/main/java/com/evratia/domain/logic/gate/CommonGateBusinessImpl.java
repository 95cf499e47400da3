/*
 * Handles the common gate-in steps for a container arriving by truck against its pre-advice.
 * inboundCommonValidate runs an ordered chain of checks against AutomaticGateDao lookups and
 * ContainerUtilService rules, and writes an error or warnings into the EirDomain.
 * inboundCommonSwap copies the pre-advice, CLL, bond and inspection data into the container master
 * and the yard-plan parameter domain. setJobOdrList and setHistory then read the yard location and
 * machine back from that yard-plan domain. Smaller helpers decide fore/after for two outbound
 * containers, total a visit's 20/40 volume and pick a container class from the vessel provider and
 * bond data.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.gate.ColdltDomain;
import com.evratia.domain.gate.CyhMasterDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.GateValidationDomain;
import com.evratia.domain.gate.HarzarPreAdviceDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.InventoryDomain;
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
import com.evratia.util.StringHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

public class CommonGateBusinessImpl implements CommonGateBusinessService{
	/**
	 * The main data source for this class: inventory, carrier, hold, booking, vessel provider,
	 * CCT, point and history-sequence lookups all go through it.
	 */
	private AutomaticGateDao automaticGateDao;
	private ContainerMasterDao containerMasterDao;
	private ContainerUtilService containerUtilService;
	
	
	private EmptyContOutLocService emptyContOutLocService;
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
	    
	private DataSourceTransactionManager txManager;
	
	private ConfigurationFileImpl configurationFileImpl;
	private JobOrderListDao jobOrderListDao;
	
	private JobOrderListService jobOrderListService;
	
	private GateValidationAboutOnDockService gateValidationAboutOnDockService;
	
	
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
	
	public void setAlgorYardPlanAllocatorService(
			AlgorYardPlanAllocatorService algorYardPlanAllocatorService) {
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
	
	/**
	 * Every failing check sets the error flag, the message text from the ConfigurationFileImpl
	 * singleton and the code, then returns, so later checks never run. Warnings only set the
	 * warning flag and text and do not return, so a later warning replaces an earlier one's
	 * description. caseMap must hold Boolean values under isXray, isCLL, isOthrBond, isHarzar and
	 * isDirect, because each is unboxed directly.
	 */
	public void inboundCommonValidate(EirDomain eirDomain,ContainerMasterDomain containerMasterDomain,PreAdviceDomain preAdviceDomain,ColdltDomain coldltDomain,HarzarPreAdviceDomain harzarDomain, HashMap caseMap, String laneId) throws DataAccessException{
		/*
		 * Fills the EIR domain with the first error found, or with warnings.
		 */
		
		boolean isError		= false;
		String errorCode	= null;
		boolean isWarring	= false;
		String warringCode	= null;
		
		// A missing key yields null, and unboxing it into a boolean throws NullPointerException
		// before any check runs.
		boolean isXray			= (Boolean)caseMap.get("isXray");
		boolean isCLL			= (Boolean)caseMap.get("isCLL");
		boolean isOthrBond		= (Boolean)caseMap.get("isOthrBond");
		boolean isHarzar		= (Boolean)caseMap.get("isHarzar");
		boolean isDirect		= (Boolean)caseMap.get("isDirect");
		boolean isBookingCheck	= false;
		boolean isDoCheck		= false;
		boolean isDemmCheck		= false;
		boolean isWebEdiCheck	= false;
		
		GateValidationDomain gateOndockValidationDomain		= new GateValidationDomain();
		MessageDomain messageDomain							= new MessageDomain();

		String date			= Integer.toString(DateTimeUtil.getDay());
		// The time is zero-padded to six digits so that date+time has a fixed width for the CCT
		// comparison below; for example, 93005 becomes "093005".
		String time			= String.format("%06d", DateTimeUtil.getTime());
		// The type lookup gets the ISO code without its first two characters, so an ISO shorter
		// than two characters makes substring throw here.
		String contType		= containerUtilService.getContainerTypeISOFromISOCode(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso()).substring(2));
		String size			= containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso()));
		
		ArrayList<InventoryDomain>		inventoryList		= new ArrayList<InventoryDomain>(); 
		
		// The new list above is replaced by the DAO result. Any row found for this container
		// number rejects the visit with EAG010.
		inventoryList = automaticGateDao.getInventory(preAdviceDomain.getEtgPreContno());
		
		if(inventoryList.size() > 0){
				isError	= true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG010");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG010");
				return;

		}
		// Pre-advices sent with the id MANUALCFS skip the EDI carrier check. Every other sender
		// needs a non-zero count for mode "I" with its operator, sender, status, class and vessel,
		// or it gets EAG051.
		if(!"MANUALCFS".equals(preAdviceDomain.getEtgPreSendid())){
			Integer hjncEdiCarrierVaildateMessage = 0;

			hjncEdiCarrierVaildateMessage = automaticGateDao.getHjncEdiCarrier("I", 
																				preAdviceDomain.getEtgPreOperator(), 
																				preAdviceDomain.getEtgPreSendid(), 
																				preAdviceDomain.getEtgPreStatus(), 
																				preAdviceDomain.getEtgPreClass(), 
																				preAdviceDomain.getEtgPreVessel());
			if(hjncEdiCarrierVaildateMessage  == 0){
				isError	= true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG051");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG051");
				return;
				
			}
			
		}
		
		
		gateOndockValidationDomain.setContno(preAdviceDomain.getEtgPreContno());
		gateOndockValidationDomain.setOperator(preAdviceDomain.getEtgPreOperator());
		gateOndockValidationDomain.setStatus(preAdviceDomain.getEtgPreStatus());

		
		//Empty return check
		
		if("M".equals(preAdviceDomain.getEtgPreStatus())){
			String emptyReturn = null;
			
			// Only full/empty status "M" runs this lookup, with the fixed flags "T" and "N". An
			// answer of "ERR" rejects with EAG073; any other answer, including none, lets
			// validation go on.
			emptyReturn = automaticGateDao.getEmptyReturnCheckAndSave(preAdviceDomain.getEtgPreOperator(), preAdviceDomain.getEtgPreContno(), "T", "N");
			
			if("ERR".equals(NullChecker.fixNullString(emptyReturn))){
				isError	= true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG073");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG073");
				return;
			}

		}
			
		
		//Container Number Check 
		String containerNoRangeHold = null;
		// The range/hold lookup runs for the "GI" job with the derived size and type. Only an
		// answer of "Y" passes; any other value, or no value, gives EAG072.
		containerNoRangeHold = automaticGateDao.getContainerNoRangeHoldCheck(preAdviceDomain.getEtgPreContno(), size, preAdviceDomain.getEtgPreStatus(), contType, "GI");
		
		if(!("Y".equals(NullChecker.fixNullString(containerNoRangeHold)))){
				isError	= true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG072");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG072");
				return;

		}

		
		ArrayList<HashMap>			operOutCheckList	= new ArrayList<HashMap>((Collection)automaticGateDao.getOperOutCheck(preAdviceDomain.getEtgPreOperator())); 
		HashMap<String, String>		operOutCheckMap		= new HashMap<String, String>();
		
		// The operator's booking, doNo, dem and web flags are read only when the lookup returns
		// exactly one row. With zero or several rows every flag stays false, so the booking checks
		// below are skipped.
		if(operOutCheckList.size() == 1){
			
			operOutCheckMap = automaticGateDao.getOperOutCheck(preAdviceDomain.getEtgPreOperator()).get(0);
			
			if("Y".equals(operOutCheckMap.get("booking"))){
				isBookingCheck	= true;
			}
			
			if("Y".equals(operOutCheckMap.get("doNo"))){
				isDoCheck		= true;
			}
			if("Y".equals(operOutCheckMap.get("dem"))){
				isDemmCheck		= true;
			}
			if("Y".equals(operOutCheckMap.get("web"))){
				isWebEdiCheck	= true;
			}
			
		}
		
		String webEdi	= preAdviceDomain.getEtgPreSendid();
		String operSeal = preAdviceDomain.getEtgPreOperator();
		
		// When the operator requires bookings, an empty booking number fails at once with EAG011,
		// ahead of the hazard and commodity checks.
		if(isBookingCheck && "".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreBookingno()))){
			isError	= true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG011");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG011");
			return;
		}
		
		// An IMDG class on a pre-advice that has no hazard pre-advice is rejected with EAG013.
		if(!"".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreImdg())) && !isHarzar){
			isError	= true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG013");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG013");
			return;
		}
		
		// The commodity codes H, RH and MH count as hazardous here. They need an IMDG class on the
		// pre-advice (EAG014) and on the hazard record (EAG013). These two checks compare the raw
		// values with "", and harzarDomain must be non-null when this branch reaches it.
		if(("H".equals(preAdviceDomain.getEtgPreCommodity())) || ("RH".equals(preAdviceDomain.getEtgPreCommodity())) || ("MH".equals(preAdviceDomain.getEtgPreCommodity()))){
			
			if("".equals(preAdviceDomain.getEtgPreImdg())){
				isError	= true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG014");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG014");
				return;
			}
			else if("".equals(harzarDomain.getImdg())){
				isError	= true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG013");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG013");
				return;
			}
		}
		
		// coldltDomain is dereferenced here on every path, so callers must pass a non-null record
		// even when no CLL applies. A non-empty cancel-return value rejects with EAG015.
		if(!"".equals(NullChecker.fixNullString(coldltDomain.getCancelreturn()))){
			isError	= true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG015");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG015");
			return;
		}
		
		
		
		String fm		= preAdviceDomain.getEtgPreStatus();
		String imdg		= preAdviceDomain.getEtgPreImdg();
		String temp		= preAdviceDomain.getEtgPreExptemp();
		String iso		= preAdviceDomain.getEtgPreIso();
		
		// The declared commodity must equal the one ContainerUtilService derives from status, IMDG
		// and export temperature. A null declared commodity throws here.
		if(!preAdviceDomain.getEtgPreCommodity().equals(containerUtilService.getCommodity(fm, imdg, temp))){
			isError	= true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG016");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG016");
			return;
		}
		
		if("".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso()))){
			isError	= true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG017");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG017");
			return;
		}
		
		// The ISO is valid only if the lookup returns the same code. An unknown code returns
		// nothing and therefore mismatches, giving EAG018.
		if(!iso.equals(NullChecker.fixNullString(containerUtilService.getContainerISOCode(iso)))){
			isError	= true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG018");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG018");
			return;
		}
		
		// The hazard path requires a hazardous commodity (EAG019), then compares the two IMDG
		// classes and finally requires confirmation of the hazard record.
		if(isHarzar){

			
			if(!("H".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreCommodity()))) && !("RH".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreCommodity()))) && !("MH".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreCommodity()))) ){
				isError	= true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG019");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG019");
				return;
			}
			String preImdg			= preAdviceDomain.getEtgPreImdg();
			String harzImdg			= harzarDomain.getImdg();
			
			// When both IMDG classes are filled, they pass if either starts with "3" or if they
			// are equal. For example, "3.1" against "8" passes, while "2.1" against "8" gives
			// EAG020. When one is empty and the other is not, the visit also gets EAG020; when
			// both are empty, it passes.
			if(!"".equals(NullChecker.fixNullString(preImdg)) && !"".equals(NullChecker.fixNullString(harzImdg))){
				if(("3".equals(preImdg.substring(0, 1)) || "3".equals(harzImdg.substring(0, 1))) || harzImdg.equals(preImdg)){
					
				}
				else{
					isError	= true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG020");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					eirDomain.setErrorCode("EAG020");
					return;
					
				}
			}
			else if(!"".equals(preImdg) && "".equals(harzImdg)){
				isError	= true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG020");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG020");
				return;
			}
			else if("".equals(preImdg) && !"".equals(harzImdg)){
				isError	= true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG020");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG020");
				return;
			}
			
			// A hazard record with an IMDG class but an empty confirm field is rejected with
			// EAG021.
			if(!"".equals(harzarDomain.getImdg()) && "".equals(NullChecker.fixNullString(harzarDomain.getConfirm()))){
				isError	= true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG021");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG021");
				return;
			}
		}
		
		
		// Both temperatures must be non-empty before they are compared, so "-18" against "-20"
		// gives EAG022, while an empty value on either side passes.
		if(isCLL){
			String preAdviceTemp		= preAdviceDomain.getEtgPreExptemp();
			String cllTemp				= coldltDomain.getTmprcont();
			
			if(!"".equals(preAdviceTemp) && !"".equals(cllTemp) && !(preAdviceTemp.equals(cllTemp))){
				isError	= true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG022");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG022");
				return;
			}
		}
		
		// The COLDLT count is looked up with the hazard record's vessel and voyage but the
		// pre-advice operator. A positive count blocks the container only when no CLL record
		// applies (EAG023).
		if(isHarzar){
			Integer		planConfirmCount	= 0;
			planConfirmCount = automaticGateDao.getColdltMaster(harzarDomain.getVessel(), harzarDomain.getVoyage(), preAdviceDomain.getEtgPreOperator());
			if(planConfirmCount > 0 && !isCLL){
				
				isError	= true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG023");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG023");
				return;
			}
		}
		
		// A container with neither a hazard record nor a CLL record is rejected with EAG024 when
		// the pre-advice vessel, voyage and operator already have a COLDLT count above zero.
		// Containers with a CLL record skip this check.
		if(!isHarzar && !isCLL){
			Integer		planConfirmCount	= 0;
			planConfirmCount = automaticGateDao.getColdltMaster(preAdviceDomain.getEtgPreVessel(), preAdviceDomain.getEtgPreVoyage(), preAdviceDomain.getEtgPreOperator());
			if(planConfirmCount > 0){
				isError	= true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG024");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG024");
				return;
			}
		}
		
		//RULE VALIDATION 
		
		if(("GE".equals(preAdviceDomain.getEtgPreConttype())) && !(("").equals(preAdviceDomain.getEtgPreExptemp()))){
			isError	= true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG065");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG065");
			return;
		}
		
		// EAG065 is the code for three rules: a general (GE) container with an export temperature,
		// a reefer (RF) with a temperature whose commodity is neither R nor RH, and a reefer
		// without a temperature on any lane other than GATE00.
		if(("RF".equals(preAdviceDomain.getEtgPreConttype())) && !(("").equals(preAdviceDomain.getEtgPreExptemp()))  && !(("R").equals(preAdviceDomain.getEtgPreCommodity())) && !(("RH").equals(preAdviceDomain.getEtgPreCommodity()))){
			isError	= true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EA065");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG065");
			return;
		}
		
		if((!"GATE00".equals(laneId)) && ("RF".equals(preAdviceDomain.getEtgPreConttype())) && ("".equals(preAdviceDomain.getEtgPreExptemp()))){
			isError	= true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EA065");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG065");
			return;
		}
		
		String commodity = preAdviceDomain.getEtgPreCommodity();
		
		// Non-hazardous commodities, and any pre-advice with a hazard record, go on to the
		// booking, lane and CLL checks. A hazardous commodity without a hazard record falls to the
		// final else and gets EAG013.
		if(!(("H".equals(commodity)) || ("RH".equals(commodity)) || ("MH".equals(commodity))) || isHarzar){
			// A full container (status "F") must carry a booking number (EAG064), whatever the
			// operator's booking flag says.
			if(("F".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreStatus()))) && ("".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreBookingno())))){
				isError	= true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG064");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				eirDomain.setErrorCode("EAG064");
				return;
			}


			Integer		vsbPort		= 0;
			
			String		vesselProver		= "";
			
			// Under the operator booking flag, the booking must exist (EAG025) and getBookingPod
			// must return the same booking number (EAG026). The booking owner is the CLL vessel
			// operator when CLL applies and the pre-advice operator otherwise. The POD count uses
			// the CLL discharge port, vessel and voyage in both branches.
			if(isBookingCheck){
				if("".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreBookingno()))){
					isError	= true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG025");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					eirDomain.setErrorCode("EAG025");
					return;
				}
				
				String		bookingPod	= null;
				
				if(isCLL){
					bookingPod	= automaticGateDao.getBookingPod(coldltDomain.getVsloper(), preAdviceDomain.getEtgPreBookingno(), size, contType);
					vsbPort		= automaticGateDao.getPODbyVVD(coldltDomain.getDchgport(), coldltDomain.getVessel(), coldltDomain.getVoyage());
				}
				else{
					bookingPod	= automaticGateDao.getBookingPod(preAdviceDomain.getEtgPreOperator(), preAdviceDomain.getEtgPreBookingno(), size, contType);
					vsbPort		= automaticGateDao.getPODbyVVD(coldltDomain.getDchgport(), coldltDomain.getVessel(), coldltDomain.getVoyage());
				}
				if(!(NullChecker.fixNullString(bookingPod).equals(preAdviceDomain.getEtgPreBookingno()))){
					isError	= true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG026");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					eirDomain.setErrorCode("EAG026");
					return;
				}
				
				// The vessel provider is taken from the CLL vessel first, then the hazard vessel,
				// then the pre-advice vessel. Unless the provider is VS or VU, the POD count must
				// be positive, or the visit gets EAG027.
				if(isCLL){
					vesselProver	= automaticGateDao.getVesselProver(coldltDomain.getVessel());
				}
				else if(isHarzar){
					vesselProver	= automaticGateDao.getVesselProver(harzarDomain.getVessel());
				}
				else{
					vesselProver = automaticGateDao.getVesselProver(preAdviceDomain.getEtgPreVessel());
				}
				
				if(!("VS".equals(vesselProver)) && !("VU".equals(vesselProver)) ){
					if(!(vsbPort > 0)){
						isError	= true;
						eirDomain.setError(isError);
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG027");
						eirDomain.setErrorDesc(messageDomain.getMsgContent());
						eirDomain.setErrorCode("EAG027");
						return;
					}
				}
			}
			
			
			
			// Only lane ids exactly nine characters long reject special types. An OOG or AKD type,
			// worked out from the passed container master's type, over-dimension value and status,
			// gives EAG028.
			if(9 == laneId.length()){
				String		specialType	= containerUtilService.getSpecialType(containerMasterDomain.getCycContConttype(), containerMasterDomain.getCycContOvervalue(), containerMasterDomain.getCycContStatus());
			
				if("OOG".equals(specialType) || "AKD".equals(specialType)){
					isError	= true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG028");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					eirDomain.setErrorCode("EAG028");
					return;
				}
			}
			
			// vesselProver is still "" here when the booking check did not run, and "" counts as
			// not "V". The CCT cut-off applies to CLL containers with an empty cutoff, master
			// status M and no "Y" exception. It compares the first twelve characters of date+time,
			// as numbers, with the first twelve of the CCT; a later current value gives EAG029. A
			// CCT that is missing or shorter than twelve characters throws.
			if(isCLL ){
				if("".equals(NullChecker.fixNullString(coldltDomain.getCutoff()))){
					if(!("V".equals(vesselProver)) && "M".equals(containerMasterDomain.getCycContStatus())){
						String mtyCCTException = automaticGateDao.getMtyContCCTException(containerMasterDomain.getCycContOutvessel(), containerMasterDomain.getCycContOutvoyage());
						if(!("Y".equals(mtyCCTException))){
							String		cct			= automaticGateDao.getCCT(containerMasterDomain.getCycContOutvessel(), containerMasterDomain.getCycContOutvoyage());

							long currentDateTime = Long.parseLong((date+time).substring(0, 12));
							   
							if(currentDateTime > Long.parseLong(cct.substring(0, 12))){
								isError	= true;
								eirDomain.setError(isError);
								messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG029");
								eirDomain.setErrorDesc(messageDomain.getMsgContent());
								eirDomain.setErrorCode("EAG029");
								return;
							}
					
						}
					}
				}
			}
			// These three CLL mismatches (type EAG030, commodity EAG031, ISO EAG032) are compared
			// after trimming. They set warnings only and do not stop the method, so the EIR stays
			// without an error and shows the text of the last mismatch found.
			if(isCLL){
				if(!(preAdviceDomain.getEtgPreConttype().trim()).equals(coldltDomain.getConttype().trim())){
					isWarring	= true;
					eirDomain.setWarring(isWarring);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG030");
					eirDomain.setWarringDesc(messageDomain.getMsgContent());
				}
				if(!(preAdviceDomain.getEtgPreCommodity().trim()).equals(coldltDomain.getContcomm().trim())){
					isWarring	= true;
					eirDomain.setWarring(isWarring);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG031");
					eirDomain.setWarringDesc(messageDomain.getMsgContent());
				}
				if(!(preAdviceDomain.getEtgPreIso().trim()).equals(coldltDomain.getIso().trim())){
					isWarring	= true;
					eirDomain.setWarring(isWarring);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG032");
					eirDomain.setWarringDesc(messageDomain.getMsgContent());
				}
			}
			
			
		}
		else{
			
			isError	= true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG013");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			eirDomain.setErrorCode("EAG013");
			return;
			
		}
		
	}
	
	/**
	 * Vessel and class come from the CLL record unless its value is empty or "0" (see nvl), in
	 * which case the pre-advice value is used. For providers VS or VU the class becomes YX without
	 * a bond class and YI with one; the vessel STOR gives YI with a bond class and YY without. For
	 * other providers only TL is changed, to TX. For example, provider VU, vessel STOR and no bond
	 * class give YY. othrbond must be non-null for VS or VU.
	 */
	public String getContClassbyCase(PreAdviceDomain preAdvice, ColdltDomain cll, OthrBondDomain othrbond) {
		
		String		vessel			= nvl(cll.getVessel(), preAdvice.getEtgPreVessel());
		String		contClass		= nvl(cll.getContClass(), preAdvice.getEtgPreClass());
		String		vesselProver	= automaticGateDao.getVesselProver(vessel);

		if("VS".equals(vesselProver) || "VU".equals(vesselProver)){
			//contclass BOND 여부 체크
			if("".equals(NullChecker.fixNullString(othrbond.getContClass()))){
				contClass				= "YX";
			}
			else{
				contClass				= "YI";
			}
			if("STOR".equals(vessel)){
				if(!"".equals(NullChecker.fixNullString(othrbond.getContClass()))){
					contClass			= "YI";
				}
				else{
					contClass			= "YY";
				}
			}
			
		}
		else{
			if("TL".equals(contClass)){
				contClass				= "TX";
			}
			
		}

		return 						contClass;
	}
	
	/**
	 * Fore/after is decided only for exactly two entries, read in list order. Any other size marks
	 * the first entry "F" and nothing else, and an empty list throws. Keys are container numbers,
	 * so two entries with the same number leave one key holding the second value.
	 */
	public HashMap<String,String> getOutboundForeAfter(ArrayList<EirDomain> eirDomainList) {
		HashMap<String,String> foreAfterMap = new HashMap<String,String>();
		EirDomain eirDomain =  new EirDomain();
		String contNo1 = "";
		String contNo2 = "";
		String clocation1 = "";
		String clocation2 = "";
		int eirDomainListSize = eirDomainList.size();
		
		//물량이 하나일 경우 더 복잡한 계산 없이 진행 
		if (eirDomainListSize == 2) {
			//CASE2 물량이 2개인 경우에는 F/A 를 판단하여 처리
			for(int i = 0 ; i < eirDomainListSize; i++ ) {    
				eirDomain = eirDomainList.get(i);
				
				if(i == 0) {
					contNo1 = eirDomain.getContNo();
					clocation1 = eirDomain.getLocation();
					
				}else {
					contNo2 = eirDomain.getContNo();
					clocation2 = eirDomain.getLocation();
				}
			}
			// The first two characters of each location are tested as letters. When either is
			// alphabetic, the first location is F if its prefix is alphabetic; otherwise the
			// second is. This test runs before the prefix and tier comparisons.
			if ((StringHandler.isAlpha(clocation1.substring(0,2))) || (StringHandler.isAlpha(clocation2.substring(0,2)))) {
				if (StringHandler.isAlpha(clocation1.substring(0,2))) {
					foreAfterMap.put(contNo1,"F");
					foreAfterMap.put(contNo2,"A");
					return foreAfterMap;
				}else {
					foreAfterMap.put(contNo1,"A");
					foreAfterMap.put(contNo2,"F");
					return foreAfterMap;
				}
			}else if((StringHandler.isAlpha(clocation1.substring(0,2))) && StringHandler.isAlpha(clocation2.substring(0,2))) {
				foreAfterMap.put(contNo1,"F");
				foreAfterMap.put(contNo2,"A");
				return foreAfterMap;    
			}else if(clocation1.substring(0,5).equals(clocation2.substring(0,5))) {                         
				String tier1 = clocation1.substring(clocation1.length() - 1,clocation1.length());
				String tier2 = clocation2.substring(clocation2.length() - 1,clocation2.length());
				int tierCompareResult = tier1.compareTo(tier2);
				if(tierCompareResult > 0) {
					foreAfterMap.put(contNo1,"F");
					foreAfterMap.put(contNo2,"A");
				}else{
					foreAfterMap.put(contNo1,"A");
					foreAfterMap.put(contNo2,"F");
				}
				
			}else {
				// Otherwise the whole location strings are compared lexicographically, and the
				// smaller one gets F. For example, "01A0101" against "02B0101" makes the first
				// container F.
				int compareResult = clocation1.compareTo(clocation2);
				if(compareResult > 0) {
					foreAfterMap.put(contNo1,"A");
					foreAfterMap.put(contNo2,"F");
				}else {
					foreAfterMap.put(contNo1,"F");
					foreAfterMap.put(contNo2,"A");
				}
			}
			 
		}else{
			// With one entry, or any count other than two, only the first container is returned,
			// always marked F.
			eirDomain = eirDomainList.get(0);
			foreAfterMap.put(eirDomain.getContNo(),"F");
		}	

		return foreAfterMap;
	}
	
	/**
	 * Modes "I" and "DL" count as inbound; every other mode counts as outbound. Inbound adds 20 or
	 * 40 only for an exact "20" or "40" size, while outbound uses the leading digit, so "45" adds
	 * 40 outbound but nothing inbound. A FR container with nest flag Y sets that direction's
	 * running total back to 0 at that point, and later entries still add to it.
	 */
	public HashMap isContProcessableVolume(ArrayList<PreAdviceDomain> 	preAdviceDomainList){
		HashMap returnMap = new HashMap();
		
		String returnValue			= "OK";
		
		int inboundTotalSize		= 0;
		int outboundTotalSize		= 0;
		int inboundTotalCount		= 0;
		
		String size					= null;
		
		PreAdviceDomain		preAdviceDomain = new PreAdviceDomain();
		
		for(int i = 0, preAdviceDomainListSize = preAdviceDomainList.size() ; i < preAdviceDomainListSize ; i++){
			preAdviceDomain		= preAdviceDomainList.get(i);
			if("I".equals(preAdviceDomain.getEtgPreIomode()) || "DL".equals(preAdviceDomain.getEtgPreIomode())){
				inboundTotalCount++;
				size = containerUtilService.getSizeFromISO(preAdviceDomain.getEtgPreIso());
				if("20".equals(size)){
					inboundTotalSize	= inboundTotalSize+20;
				}
				else if("40".equals(size)){
					inboundTotalSize	= inboundTotalSize+40;
				}
				
				if("FR".equals(preAdviceDomain.getEtgPreConttype()) && "Y".equals(preAdviceDomain.getNestChk())){
					inboundTotalSize	= 0;
				}
			}
			else{
				size = containerUtilService.getSizeFromISO(preAdviceDomain.getEtgPreIso());
				if(size.startsWith("2")){
					outboundTotalSize	= outboundTotalSize+20;
				}
				else if(size.startsWith("4")){
					outboundTotalSize	= outboundTotalSize+40;
				}
				
				if("FR".equals(preAdviceDomain.getEtgPreConttype()) && "Y".equals(preAdviceDomain.getNestChk())){
					outboundTotalSize	= 0;
				}
			}
		}
		
		// A total above 40 fails, so two 20s (40) pass and a 20 plus a 40 (60) returns EAG040. The
		// outbound test runs second, so EAG041 wins when both directions exceed 40.
		// inboundTotalCount counts inbound entries whatever their size.
		if(inboundTotalSize > 40){
			returnValue = "EAG040";
		}
		
		if(outboundTotalSize > 40){
			returnValue = "EAG041";
		}
		returnMap.put("returnValue", returnValue);
		returnMap.put("inboundTotalCount", inboundTotalCount);
		
		return returnMap;
	}
	
	/**
	 * This is true only for a four-character value starting with "M". For example, "M123" gives
	 * true, while "MSKU1234567" or "X123" gives false. A null value throws.
	 */
	public boolean isMtyBookingOutbound(String contNo){
		boolean isMtyOut = false;
		if(contNo.length() == 4 && "M".equals(contNo.substring(0, 1))){
			isMtyOut = true;
		}
		return isMtyOut;
		
	}
	
	/**
	 * The sequence number is the container's in-date string followed by its in-time. Vessel and
	 * voyage prefer the outbound values unless they are empty or "0". The B number and job seconds
	 * are parsed with Double.valueOf, so a non-numeric or null value throws. Job type is fixed to
	 * "GI" and status to "Q"; location and machine come from the yard plan's returned values.
	 */
	public void setJobOdrList(ContainerMasterDomain containerMasterDomain, AlgorYardPlanParamDomain yardPlanDomain, JobOrderListDomain jobOrderDomain){
		jobOrderDomain.setJobOdrContno(containerMasterDomain.getCycContContno());
		jobOrderDomain.setJobOdrPoint(containerMasterDomain.getCycContPoint());
		jobOrderDomain.setJobOdrSeqno(containerMasterDomain.getCycContIndate()+containerMasterDomain.getCycContIntime());
		jobOrderDomain.setJobOdrVessel(nvl(containerMasterDomain.getCycContOutvessel(), containerMasterDomain.getCycContInvessel()));
		jobOrderDomain.setJobOdrVoyage(nvl(containerMasterDomain.getCycContOutvoyage(), containerMasterDomain.getCycContInvoyage()));
	
		jobOrderDomain.setJobOdrLocation(yardPlanDomain.getRetYardLocation());
		
		jobOrderDomain.setJobOdrDirect(yardPlanDomain.getJobDirect());
		jobOrderDomain.setJobOdrBnumber(Double.valueOf(yardPlanDomain.getJobBNumber()).doubleValue());
		jobOrderDomain.setJobOdrJobtype("GI");
		jobOrderDomain.setJobOdrEtwdate(yardPlanDomain.getJobEtwDate());
		jobOrderDomain.setJobOdrEtwtime(yardPlanDomain.getJobEtwTime());
		jobOrderDomain.setJobOdrEtcdate(yardPlanDomain.getJobEtcDate());
		jobOrderDomain.setJobOdrEtctime(yardPlanDomain.getJobEtcTime());
		jobOrderDomain.setJobOdrJobSec(Double.valueOf(yardPlanDomain.getJobSecond()).doubleValue());
		jobOrderDomain.setJobOdrArmgc(yardPlanDomain.getRetYardMachineNo());
		jobOrderDomain.setJobOdrRegono(containerMasterDomain.getCycContInrego());
		jobOrderDomain.setJobOdrForeafter(containerMasterDomain.getCycContForeafter());
		jobOrderDomain.setJobOdrJobstatus("Q");
		jobOrderDomain.setJobOdrRffa(containerMasterDomain.getCycContRffa());
		jobOrderDomain.setJobOdrYardPlanInfo(yardPlanDomain.getJobYardPlanInfo());
		jobOrderDomain.setJobOdrArmgc(yardPlanDomain.getRetYardMachineNo());
		jobOrderDomain.setJobOdrLocation(yardPlanDomain.getRetYardLocation());
		jobOrderDomain.setJobOdrYardPlanInfo(yardPlanDomain.getJobYardPlanInfo());
		
		
	}	
	
	/**
	 * Net weight is parsed with Integer.parseInt, so an empty value or a decimal such as "12.5"
	 * throws NumberFormatException. The numeric container point is stored as a string.
	 */
	public void setHarzarMaster(CyhMasterDomain harzarMasterDomain, HarzarPreAdviceDomain harzarPreAdviceDomain, ContainerMasterDomain containerMasterDomain){	
		harzarMasterDomain.setCyhMastContno(harzarPreAdviceDomain.getContNo());
		harzarMasterDomain.setCyhMastPoint(String.valueOf(containerMasterDomain.getCycContPoint()));
		harzarMasterDomain.setCyhMastHazacode(harzarPreAdviceDomain.getHazacode());
		harzarMasterDomain.setCyhMastSubstance(harzarPreAdviceDomain.getSubstance());
		harzarMasterDomain.setCyhMastImdg(harzarPreAdviceDomain.getImdg());
		harzarMasterDomain.setCyhMastImdgpage(harzarPreAdviceDomain.getImdgpage());
		harzarMasterDomain.setCyhMastSegregation(harzarPreAdviceDomain.getSegregation());
		harzarMasterDomain.setCyhMastEms(harzarPreAdviceDomain.getEms());
		harzarMasterDomain.setCyhMastFire(harzarPreAdviceDomain.getFire());
		harzarMasterDomain.setCyhMastUnno(harzarPreAdviceDomain.getUnno());
		harzarMasterDomain.setCyhMastFlashtemp(harzarPreAdviceDomain.getFlashtemp());
		harzarMasterDomain.setCyhMastMedical(harzarPreAdviceDomain.getMedical());
		harzarMasterDomain.setCyhMastPackgroup(harzarPreAdviceDomain.getPackgroup());
		harzarMasterDomain.setCyhMastNetweight(Integer.parseInt(harzarPreAdviceDomain.getNetweight()));
		harzarMasterDomain.setCyhMastConfirm(harzarPreAdviceDomain.getConfirm());
		harzarMasterDomain.setCyhMastConfirmdate(harzarPreAdviceDomain.getConfirmdate());
		harzarMasterDomain.setCyhMastConfirmtime(harzarPreAdviceDomain.getConfirmtime());
		harzarMasterDomain.setCyhMastConfirmloc(harzarPreAdviceDomain.getConfirmloc());
		harzarMasterDomain.setCyhMastDirect(harzarPreAdviceDomain.getDirect());
		harzarMasterDomain.setCyhMastUserid(harzarPreAdviceDomain.getUserid());
		harzarMasterDomain.setCyhMastRemark(harzarPreAdviceDomain.getRemark());
	}
	
	public void setHistory(HistoryDomain historyDomain, ContainerMasterDomain containerMasterDomain, AlgorYardPlanParamDomain yardPlanDomain, String userId){
		// The history sequence continues from the highest stored one for this container and point,
		// and starts at 1 when none exists. For example, a stored maximum of 3 gives "4".
		Integer historySeq = automaticGateDao.getMaxHistorySeq(containerMasterDomain.getCycContContno(), String.valueOf(containerMasterDomain.getCycContPoint()));
		if(historySeq == null){
			historySeq = 0;
		}
		historySeq = historySeq+1;
		historyDomain.setContNo(containerMasterDomain.getCycContContno());
		historyDomain.setPoint(String.valueOf(containerMasterDomain.getCycContPoint()));
		historyDomain.setSeq(String.valueOf(historySeq));
		historyDomain.setSituation(containerMasterDomain.getCycContInsituation());
		historyDomain.setDate(containerMasterDomain.getCycContIndate());
		historyDomain.setTime(containerMasterDomain.getCycContIntime());
		// Location and machine come from the yard plan's returned values, so the yard plan must
		// already carry them.
		historyDomain.setLocation(yardPlanDomain.getRetYardLocation());
		historyDomain.setMachineid(yardPlanDomain.getRetYardMachineNo());
		historyDomain.setLaneid(containerMasterDomain.getCycContLaneid());
		historyDomain.setRegono(containerMasterDomain.getCycContInrego());
		historyDomain.setUserid(userId);
	}
	
	/**
	 * "0" counts as empty, so nvl("0", "X") and nvl(null, "X") both return "X", while nvl("A",
	 * "X") returns "A". This lets a zero weight or an empty CLL field fall back to the second
	 * value.
	 */
	public String nvl(String masterStr, String slaveStr){
		String returnValue = "";
		if("0".equals(masterStr))
			masterStr = "";
		
		if(("".equals(masterStr)) || (masterStr == null))
			returnValue = slaveStr;
		else
 			returnValue = masterStr;
		return returnValue;
	} 

	/**
	 * Builds the container master for the gate-in from the pre-advice, and also changes the
	 * pre-advice's I/O mode. Bond, CLL and inspection data are layered over it in that order, and
	 * the yard-plan parameters are then filled from the finished master. caseMap needs the same
	 * Boolean keys as inboundCommonValidate.
	 */
	public void inboundCommonSwap(EirDomain eirDomain, ContainerMasterDomain containerMasterDomain, PreAdviceDomain preAdviceDomain, 
			GateInspectionDomain gateInspectionDomain, OthrBondDomain othrBondDomain, HistoryDomain historyDomain, 
			ColdltDomain coldltDomain, HarzarPreAdviceDomain harzarPreAdviceDomain,
			AlgorYardPlanParamDomain yardPlanDomain, String userId, String laneId, 
			int inboundTotalCount, String foreAllocation, String foreArmgc, HashMap caseMap){
		
		String date			= Integer.toString(DateTimeUtil.getDay());
		String time			= String.format("%06d", DateTimeUtil.getTime());
		String tmlId		= automaticGateDao.getUserArea(userId);
		String		vesselProver	= automaticGateDao.getVesselProver(preAdviceDomain.getEtgPreVessel());
		
		Integer		point		= automaticGateDao.getMaxContPoint(preAdviceDomain.getEtgPreContno());
		
		String size					= containerUtilService.getSizeFromISO(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso()));
		String	specialType	= "";
		MessageDomain messageDomain							= new MessageDomain();

		boolean isXray				= (Boolean)caseMap.get("isXray");
		boolean isCLL				= (Boolean)caseMap.get("isCLL");
		boolean isOthrBond			= (Boolean)caseMap.get("isOthrBond");
		boolean isHarzar			= (Boolean)caseMap.get("isHarzar");
		boolean isDirect			= (Boolean)caseMap.get("isDirect");
		
		// The new point is one above the highest existing point for the container, so the first
		// visit gets point 1.
		if(point == null)
			point = 0;
		point	= point+1;
		
		
		// A direct delivery marks the pre-advice "DL" with situation GIS; every other visit gets
		// "I" with GIY. isContProcessableVolume counts both modes as inbound.
		if(!isDirect){
			preAdviceDomain.setEtgPreIomode("I");
			containerMasterDomain.setCycContInsituation("GIY");
		}
		else{
			
			preAdviceDomain.setEtgPreIomode("DL");
			containerMasterDomain.setCycContInsituation("GIS");
		}
		
		containerMasterDomain.setCycContContno(preAdviceDomain.getEtgPreContno());
		containerMasterDomain.setCycContPoint(point);
		containerMasterDomain.setCycContInrego(preAdviceDomain.getEtgPreRegono());
		
		containerMasterDomain.setCycContDischport(preAdviceDomain.getEtgPreDischport());
		containerMasterDomain.setCycContFinalport(preAdviceDomain.getEtgPreFinalport());
		containerMasterDomain.setCycContOrginport(preAdviceDomain.getEtgPreOriginport());
		containerMasterDomain.setCycContOrgincity(preAdviceDomain.getEtgPreOrigincity());
		containerMasterDomain.setCycContIso(preAdviceDomain.getEtgPreIso());
		
		containerMasterDomain.setCycContClass(preAdviceDomain.getEtgPreClass());
		containerMasterDomain.setCycContStatus(preAdviceDomain.getEtgPreStatus());
		containerMasterDomain.setCycContCommodity(preAdviceDomain.getEtgPreCommodity());
		containerMasterDomain.setCycContConttype(preAdviceDomain.getEtgPreConttype());
		containerMasterDomain.setCycContOvervalue(preAdviceDomain.getEtgPreOvervalue());
		
		specialType = containerUtilService.getSpecialType(preAdviceDomain.getEtgPreConttype(), preAdviceDomain.getEtgPreOvervalue(), preAdviceDomain.getEtgPreStatus());
		containerMasterDomain.setCycContSpecialtype(specialType);
		containerMasterDomain.setCycContEditemp(preAdviceDomain.getEtgPreExptemp());
		
		containerMasterDomain.setCycContImdg(preAdviceDomain.getEtgPreImdg());
		
		// An empty declared weight defaults to 1000. Any other value is parsed with Double.valueOf
		// and throws when it is not numeric.
		if(("".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreWeight())))){
			containerMasterDomain.setCycContEweight(1000);
		}
		else{
			containerMasterDomain.setCycContEweight(Double.valueOf(preAdviceDomain.getEtgPreWeight()).doubleValue());
		}
		
		containerMasterDomain.setCycContSeal1(preAdviceDomain.getEtgPreOperseal1());
		containerMasterDomain.setCycContSeal2(preAdviceDomain.getEtgPreOperseal2());
		containerMasterDomain.setCycContSeal3(preAdviceDomain.getEtgPreOperseal3());
		
		containerMasterDomain.setCycContCustseal1(preAdviceDomain.getEtgPreCustseal1());
		containerMasterDomain.setCycContCustseal2(preAdviceDomain.getEtgPreCustseal2());
		
		containerMasterDomain.setCycContOperator(preAdviceDomain.getEtgPreOperator());		
		containerMasterDomain.setCycContOutvessel(preAdviceDomain.getEtgPreVessel());
		containerMasterDomain.setCycContOutvoyage(preAdviceDomain.getEtgPreVoyage());
		
		containerMasterDomain.setCycContShipper(preAdviceDomain.getEtgPreShipper());
		containerMasterDomain.setCycContBookingno(preAdviceDomain.getEtgPreBookingno());
		containerMasterDomain.setCycContDono(preAdviceDomain.getEtgPreDono());
		containerMasterDomain.setCycContBillno(preAdviceDomain.getEtgPreBillno());
		containerMasterDomain.setCycContMrn(preAdviceDomain.getEtgPreMrn());
		containerMasterDomain.setCycContMsn(preAdviceDomain.getEtgPreMsn());
		containerMasterDomain.setCycContInsender(preAdviceDomain.getEtgPreSendid());
		containerMasterDomain.setCycContHandyphone(preAdviceDomain.getEtgPreHandyphone());
		containerMasterDomain.setCycContInmode("R");
		containerMasterDomain.setCycContLaneid(laneId);
		containerMasterDomain.setCycContNestchk(preAdviceDomain.getNestChk());
		containerMasterDomain.setCycContNestcont(preAdviceDomain.getNestCont());

		
		
		containerMasterDomain.setCycContIndate(date);
		containerMasterDomain.setCycContIntime(time);
		containerMasterDomain.setCycContOutmode("S");
		containerMasterDomain.setCycContIosituation("CIN");
		containerMasterDomain.setCycContTmlid(tmlId);
		
		// Remark, inbound vessel and voyage, hold code, bond area, dispatch and empty check are
		// cleared here, so only the bond block below can set inbound vessel, voyage and bond area.
		containerMasterDomain.setCycContRemark("");
		containerMasterDomain.setCycContInvessel("");
		containerMasterDomain.setCycContInvoyage("");
		containerMasterDomain.setCycContHoldcode("");
		
		containerMasterDomain.setCycContBondarea("");
		containerMasterDomain.setCycContDispatch("");
		containerMasterDomain.setCycContMtychk("");
		
		

		if(isOthrBond){
			containerMasterDomain.setCycContInvessel(othrBondDomain.getVessel());		
			containerMasterDomain.setCycContInvoyage(othrBondDomain.getVoyage());
			containerMasterDomain.setCycContMrn(othrBondDomain.getMrn());
			containerMasterDomain.setCycContMsn(othrBondDomain.getMsn());
			containerMasterDomain.setCycContBillno(othrBondDomain.getMbl());
			containerMasterDomain.setCycContCustseal1(othrBondDomain.getSealno());
			containerMasterDomain.setCycContBondarea(othrBondDomain.getBondarea());
		}
		
		// CLL data replaces the pre-advice's ISO, status, commodity, type, special type, outbound
		// vessel and voyage, port, operator, IMDG, over value and temperature. It also raises
		// warning EAG066 without setting an error. The gross weight is parsed with Double.valueOf
		// and throws on a non-numeric value.
		if(isCLL){
			containerMasterDomain.setCycContSpecialtype(coldltDomain.getSpecialType());
			containerMasterDomain.setCycContIso(coldltDomain.getIso());
			containerMasterDomain.setCycContStatus(coldltDomain.getFullempt());
			containerMasterDomain.setCycContCommodity(coldltDomain.getContcomm());
			containerMasterDomain.setCycContCllweight(Double.valueOf(coldltDomain.getGroswght()).doubleValue());
			
			containerMasterDomain.setCycContOutvessel(coldltDomain.getVessel());
			containerMasterDomain.setCycContOutvoyage(coldltDomain.getVoyage());
			containerMasterDomain.setCycContDischport(coldltDomain.getDchgport());
			
			containerMasterDomain.setCycContOperator(coldltDomain.getVsloper());

			containerMasterDomain.setCycContImdg(coldltDomain.getDngrimdg());
			containerMasterDomain.setCycContOvervalue(coldltDomain.getOverslot());
			containerMasterDomain.setCycContEditemp(coldltDomain.getTmprcont());
			containerMasterDomain.setCycContConttype(coldltDomain.getConttype());
			
			eirDomain.setWarring(true);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG066");
			eirDomain.setWarringDesc(messageDomain.getMsgContent());
		}
		
		// The class comes from the CLL and pre-advice records and the bond record, not from the
		// master fields set above.
		containerMasterDomain.setCycContClass(getContClassbyCase(preAdviceDomain, coldltDomain, othrBondDomain));
		
		// A recorded inspection supplies fore/after, grade, damage, hazard-tag mismatch, stand,
		// set number and door direction. It also recomputes the special type with the inspection's
		// over value. Without one, fore/after defaults to F and the reefer door to A.
		if(!"".equals(NullChecker.fixNullString(gateInspectionDomain.getContno()))){
			containerMasterDomain.setCycContForeafter(NullChecker.fixNullString(gateInspectionDomain.getForeafter()));
					
			containerMasterDomain.setCycContContgrade(NullChecker.fixNullString(gateInspectionDomain.getContgrade()));
			containerMasterDomain.setCycContDamage(NullChecker.fixNullString(gateInspectionDomain.getDamage()));
			containerMasterDomain.setCycContHztagmismathch(NullChecker.fixNullString(gateInspectionDomain.getHztagmismathch()));
			containerMasterDomain.setCycContFrstand(NullChecker.fixNullString(gateInspectionDomain.getFrstand()));
			
			containerMasterDomain.setCycContRfmgsetno(NullChecker.fixNullString(gateInspectionDomain.getRfmgsetno()));
			containerMasterDomain.setCycContRffa(NullChecker.fixNullString(gateInspectionDomain.getRffa()));
			
			specialType = containerUtilService.getSpecialType(containerMasterDomain.getCycContConttype(), gateInspectionDomain.getOvervalue(), containerMasterDomain.getCycContStatus());
			
			containerMasterDomain.setCycContSpecialtype(specialType);
		}
		else{
			containerMasterDomain.setCycContForeafter("F");
			containerMasterDomain.setCycContRffa("A");
		}
		
		
		yardPlanDomain.setJobType("GI");
		yardPlanDomain.setContClass(containerMasterDomain.getCycContClass());
		yardPlanDomain.setIsoCode(containerMasterDomain.getCycContIso());
		yardPlanDomain.setContType(containerMasterDomain.getCycContConttype());
		yardPlanDomain.setSpecialType(containerMasterDomain.getCycContSpecialtype());
		yardPlanDomain.setHicubic(containerUtilService.isHicubic(containerMasterDomain.getCycContIso()));
		// The local specialType is tested here. It holds the inspection-based type when an
		// inspection exists, and otherwise the pre-advice type from earlier, not the CLL value
		// stored in the master.
		if(!"".equals(specialType)){
			yardPlanDomain.setOverDim("Y");
		}
		yardPlanDomain.setCommodity(containerMasterDomain.getCycContCommodity());
		yardPlanDomain.setStatusFm(containerMasterDomain.getCycContStatus());
		// Fire code and IMDG are copied only when a hazard pre-advice was passed in.
		if(harzarPreAdviceDomain != null){
			yardPlanDomain.setFireCode(harzarPreAdviceDomain.getFire());
			yardPlanDomain.setImdg(harzarPreAdviceDomain.getImdg());
		}
		yardPlanDomain.setOperator(containerMasterDomain.getCycContOperator());
		// The CLL weight is preferred; a zero CLL weight becomes "0", which nvl treats as empty.
		// For example, CLL 0 with a declared 1000 gives "1000", and CLL 23500.7 gives "23500".
		yardPlanDomain.setWeight(nvl(String.valueOf((int)containerMasterDomain.getCycContCllweight()), String.valueOf((int)containerMasterDomain.getCycContEweight())));
		yardPlanDomain.setInVessel(containerMasterDomain.getCycContInvessel());
		yardPlanDomain.setInVoyage(containerMasterDomain.getCycContInvoyage());
		yardPlanDomain.setOutVessel(containerMasterDomain.getCycContOutvessel());
		yardPlanDomain.setOutVoyage(containerMasterDomain.getCycContOutvoyage());
		yardPlanDomain.setPod(containerMasterDomain.getCycContDischport());
		yardPlanDomain.setBookingNo(preAdviceDomain.getEtgPreBookingno());
		yardPlanDomain.setReeferDoorDirection(containerMasterDomain.getCycContRffa());
		// The bond area sent to the yard plan is the terminal id looked up from the user, not the
		// bond record's area.
		yardPlanDomain.setBondArea(containerMasterDomain.getCycContTmlid());
		yardPlanDomain.setGrade(containerMasterDomain.getCycContContgrade());
		yardPlanDomain.setDamage(containerMasterDomain.getCycContDamage());
		
		yardPlanDomain.setTruckNo(preAdviceDomain.getEtgPreRegono());
		yardPlanDomain.setContainerNo(containerMasterDomain.getCycContContno());
		
		// Fore/after comes from the inspection when one exists. Otherwise it is F when no fore
		// allocation was passed and A when one was.
		if(!"".equals(NullChecker.fixNullString(gateInspectionDomain.getContno()))){
			yardPlanDomain.setForeAfter(gateInspectionDomain.getForeafter());
		}
		else{
				if("".equals(NullChecker.fixNullString(foreAllocation))){
					yardPlanDomain.setForeAfter("F");
				}
				else{
					yardPlanDomain.setForeAfter("A");
				}
		}
		yardPlanDomain.setContCount(inboundTotalCount);

		yardPlanDomain.setFirstPlanLocation(foreAllocation);
		yardPlanDomain.setFirstPlanMachine(foreArmgc);
		// The returned location is seeded with the pre-advice location, which setJobOdrList and
		// setHistory later read back.
		yardPlanDomain.setRetYardLocation(preAdviceDomain.getEtgPreLocation());
	}
	
	
	public ArrayList<PreAdviceDomain> getSortedPreAdvice(ArrayList<PreAdviceDomain> preAdviceDomainList){
		int score									= 0;
		
		ArrayList<PreAdviceDomain> sortedPreAdviceDomainList	= new ArrayList<PreAdviceDomain>();
		
		for(int i = 0, preAdviceDomainListSize = preAdviceDomainList.size(); i < preAdviceDomainListSize; i++){
			PreAdviceDomain preAdviceDomain	= preAdviceDomainList.get(i);
			
			// Inbound entries add 1000000, plus 200000 when marked fore or 100000 when marked
			// after, plus 10000 for a nested entry with no nest container or 20000 otherwise.
			// Every other mode adds 2000000.
			if("I".equals(preAdviceDomain.getEtgPreIomode())){
				score	= score+1000000;
				if("A".equals(preAdviceDomain.getEtgPregForeafter())){
					score	= score+100000;
				}
				else if("F".equals(preAdviceDomain.getEtgPregForeafter())){
					score	= score+200000;
				}
				
				if("Y".equals(preAdviceDomain.getNestChk()) && "".equals(NullChecker.fixNullString(preAdviceDomain.getNestCont()))){
					score	= score+10000;
				}
				else{
					score	= score+20000;
				}
				
			}
			else{
				score	= score+2000000;
			}
			
		}
		
		
		return sortedPreAdviceDomainList;
	}
	

}
