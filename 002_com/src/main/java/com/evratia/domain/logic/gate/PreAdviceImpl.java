/*
 * Holds the gate pre-advice logic: it reads, checks and stores pre-advice records for trucks
 * through the injected DAOs and config messages. validateInboundPreAdvice writes an error flag and
 * one message onto an EirDomain and stops at the first failed rule; validateOutboundPreAdvice runs
 * all of its checks in turn. insertPreAdvice picks an inbound or outbound DAO validator by io
 * mode, passing a caret-joined record built by setInBoundVaildateParam or
 * setOutBoundVaildateParam. When the validator answers "OK", it writes the EDI status row, deletes
 * and inserts the pre-advice inside one transaction on txManager. The DAOs, txManager and
 * containerUtilService are shared fields set from outside, so they must be in place before any
 * method that uses them runs.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.PreAdviceDao;
import com.evratia.dao.gate.TruckInOutDao;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.gate.ColdltDomain;
import com.evratia.domain.gate.ContainerDomain;
import com.evratia.domain.gate.EdiStatusDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.HarzarPreAdviceDomain;
import com.evratia.domain.gate.InventoryDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.container.ContainerUtilService;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.StringHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/*
 * @Class Name : PreAdviceImpl
 * @Description : PreAdvice Business Implement class
 * 
 */

public class PreAdviceImpl  implements PreAdviceService{
	/**
	 * Main DAO for pre-advice reads, validation procedures, deletes, inserts and EDI status rows.
	 */
	PreAdviceDao preAdviceDao;
	TruckInOutDao truckInOutDao;
	/**
	 * Gives the hazard, inventory, direct-delivery, operator and terminal lookups used by the
	 * validators and by insertPreAdvice.
	 */
	AutomaticGateDao automaticGateDao;
	/**
	 * Supplies the derived commodity code and the ISO code lookup that validateInboundPreAdvice
	 * compares against the submitted values.
	 */
	ContainerUtilService containerUtilService;
	/**
	 * Opens, commits and rolls back the write transaction in insertPreAdvice, so it must be set
	 * before that method is called.
	 */
	DataSourceTransactionManager txManager;
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	public void setPreAdviceDao(PreAdviceDao preAdviceDao) {
		this.preAdviceDao = preAdviceDao;
	}
	
	public void setAutomaticGateDao(AutomaticGateDao automaticGateDao) {
		this.automaticGateDao = automaticGateDao;
	}
	
	/**
	 * Hands the search map straight to the DAO and returns its list unchanged.
	 */
	public ArrayList getPreAdvice(HashMap hm) throws Exception{
		return preAdviceDao.getPreAdvice(hm);
	}
	
	/*
	 * Inbound Pre Advice Error Check
	 * eirDomain param is returned Boolean error value 
	 * If there's no error then error value is false.
	 * 
	 * inputValue order POINT
	 * 1. DangeCargo (IMDG Class)
	 * 2. Condition & Inventory
	 * 3. Container ISO Code Vaildation
	 * 4. Temperature 
	 */
	public void validateInboundPreAdvice(EirDomain eirDomain,PreAdviceDomain preAdviceDomain,String userId,String userGroup){
		// Each failing rule sets the error flag to true, copies the text of a configured message
		// code into errorDesc and returns, so the caller only ever sees the first failure. When
		// every rule passes, eirDomain is left as the caller gave it.
		boolean isError = false;
		boolean isHarzar = false; 
		MessageDomain messageDomain = new MessageDomain();
		
		//------------------------------
		/*	 Point. 1   IMDG 	  */
		//------------------------------
		HarzarPreAdviceDomain harzarPreAdviceDomain = new HarzarPreAdviceDomain();
		ArrayList<HarzarPreAdviceDomain> harzarPreAdviceList = new ArrayList<HarzarPreAdviceDomain>();
		
		// A hazard row for the container turns on the IMDG and commodity rules below; only the
		// first row is used when there are several.
		harzarPreAdviceList = automaticGateDao.getHarzarPreAdvice(preAdviceDomain.getEtgPreContno());
		if(harzarPreAdviceList.size() > 0){
			isHarzar = true;
			harzarPreAdviceDomain = harzarPreAdviceList.get(0);
		}
		
		if(isHarzar){
			String preImdg = NullChecker.fixNullString(preAdviceDomain.getEtgPreImdg());
			String harzImdg = NullChecker.fixNullString(harzarPreAdviceDomain.getImdg());
			// With one IMDG side empty, an error is raised only when the other side is filled;
			// both empty passes. Example: pre "2.1" with hazard "" fails with EAG020, while ""
			// with "" goes on.
			if("".equals(NullChecker.fixNullString(preImdg)) || "".equals(NullChecker.fixNullString(harzImdg))){
				if(!"".equals(preImdg) && "".equals(harzImdg)){
					isError = true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG020");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					return;
				}else if("".equals(preImdg) && !"".equals(harzImdg)){
					isError = true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG020");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					return;
				}
			}else if(!"3".equals(preImdg.substring(0,1)) && !"3".equals(harzImdg.substring(0,1))){
				if(!harzImdg.equals(preImdg)){
					isError = true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG020");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					return;
				}
			}
		}
		
		if(isHarzar){
			// A container with a hazard row must carry commodity H, RH or MH, otherwise the check
			// stops with EAG019 before the IMDG rule runs again.
			if( !"H".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreCommodity()))			
					&&!"RH".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreCommodity()))	
					&& !"MH".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreCommodity()))	){
					isError = true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG019");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					return;
			}
			
			
			String preImdg = preAdviceDomain.getEtgPreImdg();
			String harzImdg = harzarPreAdviceDomain.getImdg();
			if("".equals(NullChecker.fixNullString(preImdg)) || "".equals(NullChecker.fixNullString(harzImdg))){
				if(!"".equals(preImdg) && "".equals(harzImdg)){
					isError = true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG020");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					return;
				}else if("".equals(preImdg) && !"".equals(harzImdg)){
					isError = true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG020");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					return;
				}
			}else if(!"3".equals(preImdg.substring(0,1)) && !"3".equals(harzImdg.substring(0,1))){
				if(!harzImdg.equals(preImdg)){
					isError = true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG020");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					return;
				}
			}
		}
		
		//------------------------------
		/*	 Point. 2 Condition & Inventory 	*/
		//------------------------------
		ArrayList<InventoryDomain> inventoryList = new ArrayList<InventoryDomain>();
		
		// Any inventory row for the container rejects the inbound pre-advice with EAG010, ahead of
		// all the remaining condition, ISO and temperature checks.
		inventoryList = automaticGateDao.getInventory(preAdviceDomain.getEtgPreContno());
		if(inventoryList.size() > 0){
			isError = true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG010");
			eirDomain.setErrorDesc(messageDomain.getMsgContent());
			return;
		}
		// The hazardous commodity codes H, RH and MH need a non-empty IMDG class, otherwise
		// EAG014.
		if( ("H".equals(preAdviceDomain.getEtgPreCommodity()) 			
				||"RH".equals(preAdviceDomain.getEtgPreCommodity())	
				|| "MH".equals(preAdviceDomain.getEtgPreCommodity()))	
			&&( "".equals(preAdviceDomain.getEtgPreImdg()))	){
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG014");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				return;
		}else{
			String fm = preAdviceDomain.getEtgPreStatus();
			String imdg = preAdviceDomain.getEtgPreImdg();
			String temp = preAdviceDomain.getEtgPreExptemp();
			String iso = preAdviceDomain.getEtgPreIso();
			// The submitted commodity must equal the one containerUtilService derives from status,
			// IMDG and expected temperature. Example: a commodity of "H" with an empty IMDG never
			// gets here, because the branch above already caught it.
			if(!preAdviceDomain.getEtgPreCommodity().equals(containerUtilService.getCommodity(fm,imdg,temp))){
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG016");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				return;
			}else if ("".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreIso()))){
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG017");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				return;
			}
			else if (!iso.equals(NullChecker.fixNullString(containerUtilService.getContainerISOCode(iso)))){
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG018");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				return;
			}else if("GE".equals(preAdviceDomain.getEtgPreConttype()) && !"".equals(preAdviceDomain.getEtgPreExptemp())){
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG065");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				return;
			}else if("RF".equals(preAdviceDomain.getEtgPreConttype()) && !"".equals(preAdviceDomain.getEtgPreExptemp()) && !"R".equals(preAdviceDomain.getEtgPreCommodity()) && !"RH".equals(preAdviceDomain.getEtgPreCommodity())){
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EA065");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				return;
			}
			
			// Runs only when no check in the chain above returned: status "F" with an empty
			// booking number fails with EAG064.
			if ("F".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreStatus())) && "".equals(NullChecker.fixNullString(preAdviceDomain.getEtgPreBookingno()))){
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG064");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				return;
			 }

		}
	}
	
	/*
	 * outbound Pre Advice Error Check
	 * eirDomain param is returned Boolean error value 
	 * If there's no error then error value is false.
	 * 
	 * inputValue order POINT
	 * 1. diretDeliveryCont having inconsistent
	 * 2. Cond sell Checking
	 * 3. Booking Checking
	 */
	
	public void validateOutboundPreAdvice(EirDomain eirDomain,PreAdviceDomain preAdviceDomain,String userId,String userGroup){
		// Unlike the inbound check, nothing here returns early. Every point runs in turn,
		// collecting warning and error text in locals, while the error flag on eirDomain is set by
		// the resale check.
		boolean isError = false;
		boolean isBookingCheck = false;
		boolean isDoCheck = false;
		boolean isDirect = false;
		MessageDomain messageDomain = new MessageDomain();
		
		String contNo = preAdviceDomain.getEtgPreContno();
		String vessel = preAdviceDomain.getEtgPreVessel();
		String voyage = preAdviceDomain.getEtgPreVoyage();
		
		String warringDesc = "";
		String errorDesc = "";
		
		//------------------------------
		/*	Point. 1  diretDeliveryCont having inconsistent	  */
		//------------------------------
		ArrayList<ContainerDomain> baplieList = new ArrayList<ContainerDomain>();
		ContainerDomain containerDomain = new ContainerDomain();
		
		// The inventory check below runs only when the container has no direct-delivery row for
		// this vessel and voyage.
		baplieList = automaticGateDao.getDirectDelvBaplieCont(contNo, vessel, voyage);
		if(baplieList.size() == 0){
			ArrayList<InventoryDomain> inventoryDomainList = new ArrayList<InventoryDomain>();
			
			inventoryDomainList = automaticGateDao.getInventory(contNo);
			// When the container has neither a direct-delivery row nor an inventory row, the
			// EAG067 text plus "." is added to the warning text and processing continues.
			if(inventoryDomainList.size() == 0){
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG067");
				warringDesc += messageDomain.getMsgContent() + "."; 
			}
		}
		

		//------------------------------
		/*	Point. 2 Cond sell Checking	*/
		//------------------------------
		InventoryDomain inventoryDomain = new InventoryDomain();
		// When the container has no inventory row, the default InventoryDomain built above is
		// checked instead.
		ArrayList<InventoryDomain> inventoryList = automaticGateDao.getInventory(contNo);
		if(inventoryList.size() > 0) inventoryDomain = inventoryList.get(0);

		// Any non-empty retsell value on the first inventory row sets the error flag and appends
		// the EAG037 text.
		if (!"".equals(NullChecker.fixNullString(inventoryDomain.getRetsell()))){
			isError = true;
			eirDomain.setError(isError);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG037");
			errorDesc += messageDomain.getMsgContent();
		}
		
		//------------------------------
		/*	Point. 3 Booking Checking	*/
		//------------------------------
		
		ArrayList<HashMap> operOutCheckList = new ArrayList<HashMap>(automaticGateDao.getOperOutCheck(preAdviceDomain.getEtgPreOperator()));
		HashMap<String,String> operOutCheckMap = new HashMap<String,String>();
		
		// The "booking" and "doNo" flags are read only when exactly one settings row exists; with
		// zero or several rows both stay false.
		if (operOutCheckList.size()==1){
			operOutCheckMap = (HashMap)automaticGateDao.getOperOutCheck(preAdviceDomain.getEtgPreOperator()).get(0);
			if("Y".equals(operOutCheckMap.get("booking"))){
				isBookingCheck = true;
			}
			if("Y".equals(operOutCheckMap.get("doNo"))){
				isDoCheck = true;
			}
		}
	}
	
	
	/*
	 * Pre Advice Inquiry
	 * Put param what contNo, regoNo, ioMode, directRegend
	 */
	public ArrayList getPreAdviceInquiry(String contNo,String regoNo,String ioMode,String directRegend){
		ArrayList<PreAdviceDomain> preAdviceDomainList = new ArrayList<PreAdviceDomain>();
		
		try {
			preAdviceDomainList =  preAdviceDao.getPreAdviceInquiry(contNo,regoNo,ioMode,directRegend);
			
			// Day value as a string; its first four characters form the suffix of the fallback
			// voyage below.
			String date = Integer.toString(DateTimeUtil.getDay());
		
			int preAdviceListSize = preAdviceDomainList.size();
			
			if(preAdviceListSize > 0){
				
			}else{
				PreAdviceDomain p = new PreAdviceDomain();
				if("I".equals(ioMode) || "DL".equals(ioMode)){
					ArrayList<ColdltDomain> coldltDomainList = new ArrayList<ColdltDomain>();
					ColdltDomain c = new ColdltDomain();
					
					// The first coldlt row fills the record field by field, and the record is
					// tagged with send id MANUAL000.
					coldltDomainList = preAdviceDao.getColdlt(contNo); 
					if(coldltDomainList.size() > 0){
						c = coldltDomainList.get(0);
						
						p.setEtgPreContno(contNo);
						p.setEtgPreClass(c.getContClass());
						p.setEtgPreStatus(c.getFullempt());
						p.setEtgPreIso(c.getIso());
						p.setEtgPreWeight(c.getGroswght());
						p.setEtgPreConttype(c.getConttype());
						p.setEtgPreCommodity(c.getContcomm());
						p.setEtgPreVessel(c.getVessel());
						p.setEtgPreVoyage(c.getVoyage());
						p.setEtgPreDischport(c.getDchgport());
						p.setEtgPreOperator(c.getVsloper());
						p.setEtgPreExptemp(c.getTmprcont());
						p.setEtgPreImdg(c.getDngrimdg());
						p.setEtgPreSendid("MANUAL000");
						preAdviceDomainList.add(p);
					}else{
						// With no coldlt row, a record is added only when a recent ISO code is
						// found; it gets fixed vessel, weight and voyage values, with the voyage
						// as "001/" plus the first four characters of the day. If no ISO code is
						// found, the list stays empty.
						String iso = preAdviceDao.getRecentlyCont(contNo);
						if(!"".equals(NullChecker.fixNullString(iso))){
							p.setEtgPreContno(contNo);
							p.setEtgPreIso(iso);
							p.setEtgPreSendid("MANUAL000");
							p.setEtgPreVessel("HJXX");
							p.setEtgPreVoyage("001/" + date.substring(0,4));
							p.setEtgPreWeight("10");
							p.setEtgPreSendid("MANUAL000");
							preAdviceDomainList.add(p);
						}
					}
				}
			}
			
			
		} catch (Exception e) {
			e.getStackTrace();
		}
		
		
		return preAdviceDomainList;
	}
	
	/**
	 * Thin pass-through to the DAO for the combined pre-advice and X-ray query.
	 */
	public ArrayList getPreAdviceAndXrayInquiry(String contNo,String regoNo){
		ArrayList<PreAdviceDomain> preAdviceDomainList = new ArrayList<PreAdviceDomain>();
		preAdviceDomainList = preAdviceDao.getPreAdviceAndXrayInquiry(contNo,regoNo);
		
		return preAdviceDomainList;
	}
	
	/**
	 * Returns "OK" after a committed save, the validator's own message when validation does not
	 * answer "OK", "SQL Exception" after a rollback, or null when ioMode is none of I, DL, O or
	 * DD.
	 */
	public String insertPreAdvice(PreAdviceDomain preAdvDomain,String userId,String userGroup){
		// The "address" value of the TML_CY terminal entry becomes the receiver id, both on the
		// pre-advice and on the EDI status row.
		HashMap<String,String> tmlCodeMap = automaticGateDao.getTerminalId("TML_CY");
		String recvId = tmlCodeMap.get("address");
		String returnValue = null;
		String dataDate = Integer.toString(DateTimeUtil.getDay());
		// Time is zero-padded to six digits, so a value of 93005 becomes "093005".
		String dataTime = String.format("%06d",DateTimeUtil.getTime());		 

		preAdvDomain.setEtgPreAccdate(dataDate);
		preAdvDomain.setEtgPreAcctime(dataTime);
		preAdvDomain.setEtgPreRecvid(recvId);

		String ioMode = preAdvDomain.getEtgPreIomode();
		String regoNo = preAdvDomain.getEtgPreRegono();
		String contNo = preAdvDomain.getEtgPreContno();
		String location = preAdvDomain.getEtgPreLocation();
		
		// Every record is stored with sequence 1.
		preAdvDomain.setEtgPreSeq(1);
		
		boolean isEmptyContainer = false;
		preAdviceDao.getTruckHold(regoNo);
		
		// The placeholder numbers EMPTY1 and EMPTY2 mark an empty-container request; they set the
		// mty flag to "Y" and send outbound validation to doMtyOutBoundValidate.
		if ("EMPTY1".equals(contNo) || "EMPTY2".equals(contNo)){
			isEmptyContainer = true;
			preAdvDomain.setEtgPreMtyContchk("Y");
		}
		
		if("I".equals(ioMode) || "DL".equals(ioMode)){
			// The validator gets the caret-joined record in "READ" mode, and the save goes ahead
			// only if it answers exactly "OK".
			String errorMessage = preAdviceDao.doInBoundValidate(setInBoundVaildateParam(regoNo,contNo,location,ioMode,preAdvDomain,userId,"READ"));
			if("OK".equals(errorMessage)){
				DefaultTransactionDefinition def = new DefaultTransactionDefinition();
				def.setName("transactionManager");
				def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		
				// The EDI status write, the delete for this container, registration and mode, and
				// the insert share one transaction. A failure in any of them rolls back all three
				// and gives "SQL Exception".
				TransactionStatus tranStatus = txManager.getTransaction(def);
				try {
					saveEdiStatus(preAdvDomain,userId,userGroup,recvId);
					preAdviceDao.deletePreAdvice(contNo,regoNo,ioMode);
					preAdviceDao.insertPreAdvice(preAdvDomain);
					txManager.commit(tranStatus);
					returnValue = "OK";
				} catch (Exception e) {
					txManager.rollback(tranStatus);
					returnValue = "SQL Exception";
				}
			}else{
				returnValue = errorMessage;
			}
		}else if("O".equals(ioMode) || "DD".equals(ioMode)){
			String errorMessage = null; 
			// Both outbound validators take the same record layout; only the DAO procedure called
			// is different.
			if(!isEmptyContainer){
				errorMessage = preAdviceDao.doOutBoundValidate(setOutBoundVaildateParam(regoNo,contNo,location,ioMode,preAdvDomain,userId,"READ"));
			}else{
				errorMessage = preAdviceDao.doMtyOutBoundValidate(setOutBoundVaildateParam(regoNo,contNo,location,ioMode,preAdvDomain,userId,"READ")); 
			}
			if("OK".equals(errorMessage)){
				DefaultTransactionDefinition def = new DefaultTransactionDefinition();
				def.setName("transactionManager");
				def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
			
				// Same three-step transaction as the inbound branch, with the same rollback and
				// return values.
				TransactionStatus tranStatus = txManager.getTransaction(def);
				try {
					saveEdiStatus(preAdvDomain,userId,userGroup,recvId);
					preAdviceDao.deletePreAdvice(contNo,regoNo,ioMode);
					preAdviceDao.insertPreAdvice(preAdvDomain);
					
					txManager.commit(tranStatus);
					returnValue = "OK";
				} catch (Exception e) {
					txManager.rollback(tranStatus);
					returnValue = "SQL Exception";
				}
			}else{
				returnValue = errorMessage;
			}
		}
		
		return returnValue;
	}
	
	public void saveEdiStatus(PreAdviceDomain preAdv,String userId,String userGroup,String recvId)
			throws DataAccessException{
		// Looks for an existing EDI status row by container, io mode and registration. The io mode
		// is trimmed and padded to a width of 2 bytes, so "I" gets one space of padding. The io
		// mode must not be null here.
		String gb = preAdviceDao.getExistEdiStatus(preAdv.getEtgPreContno(),StringHandler.setStringSpace(preAdv.getEtgPreIomode().trim(),2-StringHandler.getByte(preAdv.getEtgPreIomode().trim()),"R"),preAdv.getEtgPreRegono());
		
		String dataDate = Integer.toString(DateTimeUtil.getDay());
		String dataTime = String.format("%06d",DateTimeUtil.getTime());		 
		String sendId = "MANUAL000";
		// Users in group CFS are recorded with send id MANUALCFS, and everyone else with
		// MANUAL000.
		if("CFS".equals(userGroup)) sendId = "MANUALCFS";
		// Fixed-width remark starting with "REC02CN". Widths in bytes: container 17, discharge
		// port 5, ISO 5, status unpadded, io mode 2, set temperature 4, IMDG 5, weight 14, first
		// operator seal 10, operator 4, voyage 17, vessel 18. Only the first three characters of
		// the voyage are used, so it needs at least three characters after trimming.
		String remark = "REC02CN"
						+ StringHandler.setStringSpace(NullChecker.fixNullString(preAdv.getEtgPreContno()).trim(),17-StringHandler.getByte(NullChecker.fixNullString(preAdv.getEtgPreContno()).trim()),"R")
						+ StringHandler.setStringSpace(NullChecker.fixNullString(preAdv.getEtgPreDischport()).trim(),5-StringHandler.getByte(NullChecker.fixNullString(preAdv.getEtgPreDischport()).trim()),"R")
						+ StringHandler.setStringSpace(NullChecker.fixNullString(preAdv.getEtgPreIso()).trim(),5-StringHandler.getByte(NullChecker.fixNullString(preAdv.getEtgPreIso()).trim()),"R")
						+ NullChecker.fixNullString(preAdv.getEtgPreStatus())
						+ StringHandler.setStringSpace(NullChecker.fixNullString(preAdv.getEtgPreIomode()).trim(),2-StringHandler.getByte(NullChecker.fixNullString(preAdv.getEtgPreIomode()).trim()),"R")
						+ StringHandler.setStringSpace(NullChecker.fixNullString(preAdv.getEtgPreSettemp()).trim(),4-StringHandler.getByte(NullChecker.fixNullString(preAdv.getEtgPreSettemp()).trim()),"R")
						+ StringHandler.setStringSpace(NullChecker.fixNullString(preAdv.getEtgPreImdg()).trim(),5-StringHandler.getByte(NullChecker.fixNullString(preAdv.getEtgPreImdg()).trim()),"R")
						+ StringHandler.setStringSpace(NullChecker.fixNullString(preAdv.getEtgPreWeight()).trim(),14-StringHandler.getByte(NullChecker.fixNullString(preAdv.getEtgPreWeight()).trim()),"R")
						+ StringHandler.setStringSpace(NullChecker.fixNullString(preAdv.getEtgPreOperseal1()).trim(),10-StringHandler.getByte(NullChecker.fixNullString(preAdv.getEtgPreOperseal1()).trim()),"R")
						+ StringHandler.setStringSpace(NullChecker.fixNullString(preAdv.getEtgPreOperator()).trim(),4-StringHandler.getByte(NullChecker.fixNullString(preAdv.getEtgPreOperator()).trim()),"R")
						+ StringHandler.setStringSpace(NullChecker.fixNullString(preAdv.getEtgPreVoyage()).trim().substring(0,3),17-StringHandler.getByte(NullChecker.fixNullString(preAdv.getEtgPreVoyage()).trim().substring(0,3)),"R")
						+ StringHandler.setStringSpace(NullChecker.fixNullString(preAdv.getEtgPreVessel()).trim(),18-StringHandler.getByte(NullChecker.fixNullString(preAdv.getEtgPreVessel()).trim()),"R");
		
		EdiStatusDomain edi = new EdiStatusDomain();
		// File name is "xPREADV", then six characters of the day starting at index 2, then the
		// six-digit time, then ".host". The day value must therefore be at least eight characters
		// long.
		edi.setEtcStFilename("xPREADV"+ dataDate.substring(2,8) + dataTime + ".host");
		edi.setEtcStSendid(sendId);
		edi.setEtcStRecvid(recvId);
		edi.setEtcStRecvdate(dataDate);
		edi.setEtcStRecvtime(dataTime);
		edi.setEtcStAccedate(dataDate);         
		edi.setEtcStAccetime(dataTime);         
		// The truck registration is stored as the status parameter of the EDI row.
		edi.setEtcStStatpara(preAdv.getEtgPreRegono());
		edi.setEtcStVssloper(preAdv.getEtgPreOperator());
		edi.setEtcStInout(preAdv.getEtgPreIomode());
		edi.setEtcStContno(preAdv.getEtgPreContno());
		edi.setEtcStRemarks(remark);
		edi.setEtcStInout(preAdv.getEtgPreIomode());
		
		// An empty lookup result inserts a new EDI status row, and anything else updates the
		// existing one.
		if("".equals(NullChecker.fixNullString(gb)))
			preAdviceDao.insertEdiStatus(edi);
		else
			preAdviceDao.updateEdiStatus(edi);
	}
	
	/**
	 * Builds one caret-separated string of 48 fields in a fixed order, which doInBoundValidate
	 * expects position by position. Inserting, removing or reordering a field shifts every field
	 * after it. The map also carries an empty "resultOutParam" entry and the process mode in
	 * "vPROCESS".
	 */
	public HashMap setInBoundVaildateParam(String regoNo,String contNo,String location,String ioMode,PreAdviceDomain preAdviceDomain,String userId,String mode){
		PreAdviceDomain preAdvDomain = new PreAdviceDomain();
		// Refers to the caller's object itself, so the reads below see the same values
		// insertPreAdvice has already stamped.
		preAdvDomain = preAdviceDomain;
		
		HashMap<String,String> paramMap = new HashMap<String,String>();
		StringBuilder sb = new StringBuilder();
		
		// Registration, io mode and container number, like userId further down, are appended as
		// given. A null would show up as the text "null", while the domain fields are null-fixed
		// and trimmed first.
		sb.append(regoNo);
		sb.append("^");
		sb.append(ioMode);
		sb.append("^");
		sb.append(contNo); //in gate container no
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreDischport())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreFinalport())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOriginport())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOrigincity())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreIso())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreClass())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreStatus())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreCommodity())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreConttype())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreSpecialtype())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOvervalue())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreExptemp())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreImdg())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreWeight())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOperseal1())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOperseal2())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOperseal3())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreCustseal1())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreCustseal2())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOperator())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreVessel())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreVoyage())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreShipper())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreBookingno())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreDono())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreBillno())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreMrn())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreMsn())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreTrmode())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreSendid())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreRecvid())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreAiw())));
		sb.append("^");
		// Fixed literal in the 36th field, not taken from the domain.
		sb.append("1A-01-01-1");
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreDispatch())));
		sb.append("^"); //handyphone no
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreHandyphone())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPrePreplanloc())));//preplan location
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreMtyPlancont())));//mty 예약 정보?
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreMtyBookingseq())));//mty 예약 정보?
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getNestChk()))); //nest gubun
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getNestCont()))); //nest check
		sb.append("^");
		// Fixed literal in the 44th field.
		sb.append("GATE00");
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreRemark())));
		sb.append("^");
		// The user id sits third from the end, followed by the fixed values "PREADVICE" and
		// "equip".
		sb.append(userId); 
		sb.append("^");
		sb.append("PREADVICE");
		sb.append("^");
		sb.append("equip");
		paramMap.put("resultOutParam", "");
		paramMap.put("vPREADVICE", sb.toString());
		paramMap.put("vPROCESS", mode);
		
		return paramMap;
	}
	
	
	/**
	 * Builds the same 48-field caret-separated layout as setInBoundVaildateParam, in the same
	 * order. The result goes to doOutBoundValidate or doMtyOutBoundValidate, so a layout change on
	 * one side has to match what those procedures read.
	 */
	public HashMap setOutBoundVaildateParam(String regoNo,String contNo,String location,String ioMode,PreAdviceDomain preAdviceDomain,String userId,String mode){
		HashMap<String,String> paramMap = new HashMap<String,String>();
		PreAdviceDomain preAdvDomain = new PreAdviceDomain();
		// Like the inbound builder, this reads the caller's own object rather than a copy.
		preAdvDomain = preAdviceDomain;
		
		StringBuffer sb = new StringBuffer();
		
		sb.append(regoNo);
		sb.append("^");
		sb.append(ioMode);
		sb.append("^");
		sb.append(contNo);
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreDischport())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreFinalport())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOriginport())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOrigincity())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreIso())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreClass())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreStatus())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreCommodity())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreConttype())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreSpecialtype())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOvervalue())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreExptemp())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreImdg())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreWeight())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOperseal1())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOperseal2())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOperseal3())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreCustseal1())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreCustseal2())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreOperator())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreVessel())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreVoyage())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreShipper())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreBookingno())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreDono())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreBillno())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreMrn())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreMsn())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreTrmode())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreSendid())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreRecvid())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreAiw())));
		sb.append("^");
		// Same fixed literal in the 36th field as the inbound layout.
		sb.append("1A-01-01-1");
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreDispatch())));
		sb.append("^"); //handyphone no
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreHandyphone())));
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPrePreplanloc())));//preplan location
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreMtyPlancont())));//mty 예약 정보?
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreMtyBookingseq())));//mty 예약 정보?
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getNestChk()))); //nest gubun
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getNestCont()))); //nest check
		sb.append("^");
		// Same fixed literal in the 44th field as the inbound layout.
		sb.append("GATE00");
		sb.append("^");
		sb.append(NullChecker.trim(NullChecker.fixNullStringSpace(preAdvDomain.getEtgPreRemark())));
		sb.append("^");
		sb.append(userId); 
		sb.append("^");
		sb.append("PREADVICE");
		sb.append("^");
		sb.append("equip");
		paramMap.put("resultOutParam", "");
		paramMap.put("vPREADVICE", sb.toString());
		paramMap.put("vPROCESS", mode);
		
		return paramMap;
	
	}
	 
	/**
	 * Returns the DAO's status text for the container unchanged.
	 */
	public String getCurrentSituation(String contNo)
	{
		return preAdviceDao.getCurrentSituation(contNo);
	}

	/**
	 * Deletes outside any transaction opened here, unlike the delete inside insertPreAdvice.
	 */
	public void deletePreAdvice(String contNo,String regoNo,String ioMode) {
		preAdviceDao.deletePreAdvice(contNo, regoNo, ioMode);
	}

	/**
	 * If the DAO throws, the caller gets a newly built empty YardInContainerDomain; otherwise it
	 * gets whatever the DAO returns.
	 */
	public YardInContainerDomain getYardInContainer(String contNo) {
		YardInContainerDomain yardInContainerDomain = new YardInContainerDomain();
		try {
			yardInContainerDomain = preAdviceDao.getYardInContainer(contNo);
		} catch (Exception e) {
			e.getStackTrace();
		}
		return yardInContainerDomain;
		
	}
	
}
