/*
 * Builds inbound gate records and checks them. It fills a container master record and a yard-plan
 * request from pre-advice, inspection, bonded-area, loading-list and hazard data. It also
 * validates inbound containers against inventory, hold, dangerous-goods, commodity, seal and
 * cut-off rules. Validation failures pile up on the EirDomain as error entries with a running
 * count, while the DO check stops at its first failure. Helper methods decide fore/after order for
 * two-container trucks, cap the total container size per truck, pick the container class for each
 * case, and copy the master data into job-order, hazard-master and history objects. Fields hold
 * only setter-injected collaborators, so each call works only on the domain objects passed to it.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.gate.ColdltDomain;
import com.evratia.domain.gate.CyhMasterDomain;
import com.evratia.domain.gate.DamageDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.GateValidationDomain;
import com.evratia.domain.gate.HarzarPreAdviceDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.InventoryDomain;
import com.evratia.domain.gate.OthrBondDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.VoyageDateTime;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.container.ContainerUtilService;
import com.evratia.domain.property.MessageDomain;
import com.evratia.rmi.dao.tlc.JobOrderListDao;
import com.evratia.rmi.domain.logic.tlc.JobOrderListService;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.util.NullChecker;
import com.evratia.util.StringHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

public class CommonGatePNCBusinessImpl implements CommonGatePNCBusinessService {
	/**
	 * Collaborators are injected through the setters below and are never reassigned elsewhere in
	 * this class. No per-request data is kept in fields, so the methods depend only on their
	 * arguments and these services.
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
	private GateAdminDao gateAdminDao;
	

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
	
	public void setGateValidationAboutOnDockService(
			GateValidationAboutOnDockService gateValidationAboutOnDockService) {
		this.gateValidationAboutOnDockService = gateValidationAboutOnDockService;
	}
	
	public void setGateAdminDao(GateAdminDao gateAdminDao) {
		this.gateAdminDao = gateAdminDao;
	}

	public void inboundCommonSwap(
		  EirDomain eirDomain, 	                
		  ContainerMasterDomain m, 				
		  PreAdviceDomain p,	
		  GateInspectionDomain i, 	
		  OthrBondDomain o,	
		  HistoryDomain h,	
		  ColdltDomain c,		
		  HarzarPreAdviceDomain hz,	
		  AlgorYardPlanParamDomain a,
		  String userId,          //승인자아이디
		  String laneId,        //laneid
		  int inboundTotalCount,          //반입총개수
		  String foreAllocation,           //1첫번째분석결과의위치
		  String foreArmgc,     //1첫번째분석결과의rmgc
		  HashMap caseMap,
		  String sysIso){
		 
		MessageDomain messageDomain = new MessageDomain();
		// Date and time strings are stamped onto the master as the in-date and in-time. The time
		// is zero-padded to six digits, so 93015 becomes "093015" and later concatenations keep a
		// fixed width.
		String date = Integer.toString(com.evratia.util.DateTimeUtil.getDay());
		String time = String.format("%06d", com.evratia.util.DateTimeUtil.getTime());
		String tmlId = automaticGateDao.getUserArea(userId);
		String size = containerUtilService.getSizeFromISO(com.evratia.util.NullChecker.fixNullString(sysIso));
		String vesselProver  = automaticGateDao.getVesselProver(p.getEtgPreVessel());
		Integer point = automaticGateDao.getMaxContPoint(p.getEtgPreContno());
		boolean isCLL = (Boolean)caseMap.get("isCLL");
		boolean isOthrBond = (Boolean)caseMap.get("isOthrBond");
		boolean isDirect = (Boolean)caseMap.get("isDirect");
		boolean isXray = (Boolean)caseMap.get("isXray");
		boolean isHarzar = (Boolean)caseMap.get("isHarzar");
		
		////////////////////////////////
		//원박스마스터데이터생성로직  //
		////////////////////////////////
		if (point == null) {
			point = 0;
		}
		point++;
		eirDomain.setPoint(Integer.toString(point));
		// A direct-delivery case is marked with io mode "DL" and in-situation "GIS". Every other
		// case gets "I" and "GIY".
		if(isDirect){
			p.setEtgPreIomode("DL");
			m.setCycContInsituation("GIS");			
		}else{
			p.setEtgPreIomode("I");
			m.setCycContInsituation("GIY");			
		}
		m.setCycContContno(p.getEtgPreContno());
		m.setCycContPoint(point);		
		m.setCycContInrego(p.getEtgPreRegono());
		m.setCycContDischport(p.getEtgPreDischport());
		m.setCycContFinalport(p.getEtgPreFinalport());
		m.setCycContOrginport("KRPUS");// 원포트는 부산항만으로 고정한다.
		m.setCycContOrgincity(p.getEtgPreOrigincity());
		m.setCycContIso(sysIso);		
		m.setCycContStatus(p.getEtgPreStatus());
		m.setCycContCommodity(p.getEtgPreCommodity());
		m.setCycContConttype(p.getEtgPreConttype());
		// Over-dimension text comes from the inspection when it has one, otherwise from the
		// pre-advice. In both cases the "////" placeholder is stripped out.
		if(i != null && i.getOvervalue() != null){
			m.setCycContOvervalue(i.getOvervalue().replace("////", ""));
		}else{
			m.setCycContOvervalue(p.getEtgPreOvervalue().replace("////", ""));
		}
		
		String specialType = containerUtilService.getSpecialType(p.getEtgPreConttype(), p.getEtgPreOvervalue(), p.getEtgPreStatus());
		m.setCycContSpecialtype(specialType);
		m.setCycContEditemp(p.getEtgPreExptemp());
		m.setCycContImdg(p.getEtgPreImdg());
		// A missing or empty declared weight defaults to 1000. Otherwise the text is parsed as a
		// double, so non-numeric text throws NumberFormatException.
		if("".equals(com.evratia.util.NullChecker.fixNullString(p.getEtgPreWeight()))){
			m.setCycContEweight(1000D);
		}else{
			m.setCycContEweight(Double.valueOf(p.getEtgPreWeight()));
		}		
		m.setCycContSeal1(com.evratia.util.NullChecker.fixNullString(i.getOperseal1()));
		m.setCycContSeal2(com.evratia.util.NullChecker.fixNullString(i.getOperseal2()));
		m.setCycContSeal3(com.evratia.util.NullChecker.fixNullString(i.getOperseal3()));
		
		m.setCycContCustseal1(p.getEtgPreCustseal1());
		m.setCycContCustseal2(p.getEtgPreCustseal2());
		m.setCycContOperator(p.getEtgPreOperator());
		m.setCycContOutvessel(p.getEtgPreVessel());
		m.setCycContOutvoyage(p.getEtgPreVoyage());
		m.setCycContShipper(p.getEtgPreShipper());
		m.setCycContBookingno(p.getEtgPreBookingno());
		m.setCycContDono(p.getEtgPreDono());
		m.setCycContBillno(p.getEtgPreBillno());
		m.setCycContMrn(p.getEtgPreMrn());
		m.setCycContMsn(p.getEtgPreMsn());
		// An empty sender id is replaced by the fixed value "MANUAL000".
		if("".equals(com.evratia.util.NullChecker.fixNullString(p.getEtgPreSendid()))){
			m.setCycContInsender("MANUAL000");	
		}else{
			m.setCycContInsender(p.getEtgPreSendid());
		}		
		m.setCycContHandyphone(p.getEtgPreHandyphone());		
		m.setCycContInmode("R");
		m.setCycContLaneid(laneId);
		m.setCycContNestchk(p.getNestChk());
		m.setCycContNestcont(p.getNestCont());
		m.setCycContIndate(date);
		m.setCycContIntime(time);
		m.setCycContOutmode("S");
		m.setCycContIosituation("CIN");
		m.setCycContTmlid(tmlId);
		m.setCycContRemark("");
		m.setCycContInvessel("");
		m.setCycContInvoyage("");
		m.setCycContHoldcode("");
		m.setCycContBondarea("");
		m.setCycContDispatch(p.getEtgPreDispatch());
		m.setCycContMtychk("");
		m.setCycContEdigubun(p.getEtgPreEdigubun());
		// For bonded cargo, the customs references, bill, seal and bond area come from the bonded
		// record instead of the pre-advice.
		if(isOthrBond){
			m.setCycContMrn(o.getMrn());
			m.setCycContMsn(o.getMsn());
			m.setCycContBillno(o.getMbl());
			m.setCycContCustseal1(o.getSealno());
			m.setCycContBondarea(o.getBondarea());
		}
		
		// Loading-list data overrides cargo, voyage and port fields. The entry is flagged with
		// warning message EAG066, but it is not flagged as an error.
		if(isCLL){
			m.setCycContSpecialtype(c.getSpecialType());
			m.setCycContIso(c.getIso());
			m.setCycContStatus(c.getFullempt());
			m.setCycContCommodity(c.getContcomm());		
			// Gross weight is cut to a whole number before storing, so "12345.7" is stored as
			// 12345.0. An empty weight keeps the earlier value.
			if(!"".equals(com.evratia.util.NullChecker.fixNullString(c.getGroswght()))){
				Double dWgt= Double.valueOf(c.getGroswght());	
				int iWgt =0;
				iWgt=dWgt.intValue();
				m.setCycContEweight((double)iWgt);     
			}
			m.setCycContOutvessel(c.getVessel());
			m.setCycContOutvoyage(c.getVoyage());
			m.setCycContDischport(c.getDchgport());			
			m.setCycContOperator(c.getVsloper());
			m.setCycContImdg(c.getDngrimdg());
			m.setCycContOvervalue(c.getOverslot());
			m.setCycContEditemp(c.getTmprcont());
			m.setCycContConttype(c.getConttype());
			
			eirDomain.setWarring(true);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG066");
			eirDomain.setWarringDesc(messageDomain.getMsgContent());
			
		}
		
		
		// Only when the inspection carries a container number are grade, damage, reefer and seal
		// fields copied. The special type is then recomputed from the inspection's over-dimension
		// value. Without an inspection number, fore/after defaults to "F" and the reefer door
		// value to "A".
		if(!"".equals(com.evratia.util.NullChecker.fixNullString(i.getContno()))){  //일치하는게이트인경우에만
			m.setCycContForeafter(com.evratia.util.NullChecker.fixNullString(i.getForeafter()));
			m.setCycContContgrade(com.evratia.util.NullChecker.fixNullString(i.getContgrade()));
			m.setCycContDamage(com.evratia.util.NullChecker.fixNullString(i.getDamage()));
			m.setCycContHztagmismathch(com.evratia.util.NullChecker.fixNullString(i.getHztagmismathch()));
			m.setCycContFrstand(com.evratia.util.NullChecker.fixNullString(i.getFrstand()));
			m.setCycContRfmgsetno(com.evratia.util.NullChecker.fixNullString(i.getRfmgsetno()));
			m.setCycContRffa(com.evratia.util.NullChecker.fixNullString(i.getRffa()));
			m.setCycContSeal1(com.evratia.util.NullChecker.fixNullString(i.getOperseal1()));
			m.setCycContSeal2(com.evratia.util.NullChecker.fixNullString(i.getOperseal2()));
			m.setCycContSeal3(com.evratia.util.NullChecker.fixNullString(i.getOperseal3()));
			specialType = containerUtilService.getSpecialType(m.getCycContConttype(), i.getOvervalue(), m.getCycContStatus());
			m.setCycContSpecialtype(specialType);
		}else{
			m.setCycContForeafter("F");
			m.setCycContRffa("A");
		}
		
		m.setCycContClass(getContClassbyCase(p,c,o));
		
		//야드플랜 기초 데이터 입력로직  ////////////////////////////////////////////////////////////////////////////////
		a.setJobType("GI");
		a.setContClass(m.getCycContClass());
		a.setIsoCode(m.getCycContIso());
		a.setContType(m.getCycContConttype());
		a.setSpecialType(m.getCycContSpecialtype());
		a.setHicubic(containerUtilService.isHicubic(m.getCycContIso()));		
		
		m.setCycContClass(p.getEtgPreClass());//EX 클래스는 기존클래스로 말아주고
		// specialType holds the last value computed, which is the inspection-based one when the
		// inspection matched. Any non-empty special type marks the request as over-dimension "Y".
		if(!"".equals(specialType)){
			a.setOverDim("Y");
		}
		a.setCommodity(m.getCycContCommodity());
		a.setStatusFm(m.getCycContStatus());
		if(hz != null){
			a.setFireCode(hz.getFire());
			a.setImdg(hz.getImdg());
		}
		a.setOperator(m.getCycContOperator());
		// nvl treats "0" as missing. A loading-list weight of 0 with an estimated weight of 1000
		// therefore sends "1000". A non-zero loading-list weight wins.
		a.setWeight(nvl(String.valueOf((int)m.getCycContCllweight()),String.valueOf((int)m.getCycContEweight())));
		a.setInVessel(com.evratia.util.NullChecker.fixNullString(m.getCycContInvessel()));
		a.setInVoyage(com.evratia.util.NullChecker.fixNullString(m.getCycContInvoyage()));
		a.setOutVessel(com.evratia.util.NullChecker.fixNullString(m.getCycContOutvessel()));
		a.setOutVoyage(com.evratia.util.NullChecker.fixNullString(m.getCycContOutvoyage()));
		a.setPod(com.evratia.util.NullChecker.fixNullString(m.getCycContDischport()));
		a.setBookingNo(com.evratia.util.NullChecker.fixNullString(p.getEtgPreBookingno()));		
		a.setReeferDoorDirection(com.evratia.util.NullChecker.fixNullString(m.getCycContRffa()));
		a.setBondArea(com.evratia.util.NullChecker.fixNullString(m.getCycContTmlid()));
		a.setGrade(com.evratia.util.NullChecker.fixNullString(m.getCycContContgrade()));
		a.setDamage(com.evratia.util.NullChecker.fixNullString(m.getCycContDamage()));	
		a.setTruckNo(com.evratia.util.NullChecker.fixNullString(p.getEtgPreRegono()));	
		a.setContainerNo(com.evratia.util.NullChecker.fixNullString(m.getCycContContno()));	
		// Without a matched inspection, fore/after follows foreAllocation. An empty value, meaning
		// no earlier container has been placed, gives "F". Any value gives "A", so a second
		// container on the same truck goes after the first.
		if(!"".equals(com.evratia.util.NullChecker.fixNullString(i.getContno()))){  //일치하는게이트인경우에만
			a.setForeAfter(i.getForeafter());
		}else{
			if ("".equals(com.evratia.util.NullChecker.fixNullString(foreAllocation))) {
				a.setForeAfter("F");
			} else {
				a.setForeAfter("A");
			}
		}						
		// The first container's planned location and machine are passed along so the allocator can
		// place a second container next to it.
		a.setContCount(inboundTotalCount);
		// 첫번째컨테이너의 야드로케이션입력
		a.setFirstPlanLocation(foreAllocation);
		a.setFirstPlanMachine(foreArmgc);
	}
	
	
	/**
	 * <pre>
	 * Description 수입 반입 검증
	 * </pre>
	 */
	public void inboundCommonValidate(
		  EirDomain eirDomain, 	                
		  ContainerMasterDomain containerMasterDomain, 				
		  PreAdviceDomain preAdviceDomain,	
		  ColdltDomain coldltDomain,	
		  HarzarPreAdviceDomain harzarDomain,	
		  HashMap caseMap,
		  String laneId,
		  String sysIso
		  )throws DataAccessException {		
		
		// Every failing check below adds its own entry to contErrorSaveList, sets the error flag
		// and raises the error total by one. Checks do not stop at the first failure. Most checks
		// also overwrite the error code, so it ends as the last such code raised; the hold and
		// seal checks add entries without changing the code.
		String errorCode = null;
		String warringCode = null;
		String errmsg = null;
		boolean isWarring = false;
		boolean isError = false;
		boolean isHarzar = (Boolean)caseMap.get("isHarzar");
		boolean isXray = (Boolean)caseMap.get("isXray");
		boolean isOthrBond = (Boolean)caseMap.get("isOthrBond");
		boolean isDirect = (Boolean)caseMap.get("isDirect");
		boolean isCLL = (Boolean)caseMap.get("isCLL");
		
		boolean isDoCheck = false;
		boolean isDemmCheck = false;
		boolean isWebEdiCheck = false;
		boolean isBookingCheck = false;
		
		GateValidationDomain gateOndockValidationDomain = new GateValidationDomain();
		GateValidationDomain onDockCheck = new GateValidationDomain();
		MessageDomain messageDomain = new MessageDomain();
		VoyageDateTime voyageDateTime = new VoyageDateTime();
		DamageDomain damageDomain = new DamageDomain();
		ArrayList<DamageDomain> damageDomainList = new ArrayList<DamageDomain>();
		ArrayList<ErrorSaveDomain> contErrorSaveList = new ArrayList<ErrorSaveDomain>();
		
		
		String date = Integer.toString(com.evratia.util.DateTimeUtil.getDay());
		String time = String.format("%06d", com.evratia.util.DateTimeUtil.getTime());
		
		// substring(2) throws when sysIso, after null-fixing, is shorter than two characters.
		String tmlId = containerUtilService.getContainerTypeISOFromISOCode(com.evratia.util.NullChecker.fixNullString(sysIso).substring(2));
		String size = containerUtilService.getSizeFromISO(com.evratia.util.NullChecker.fixNullString(sysIso));
								
		////////////////////////////////
		// 검증로직 시작            //
		////////////////////////////////
		
		//이중장치확인
		ArrayList<InventoryDomain> inventoryList = new ArrayList<InventoryDomain>();
		// Any inventory row already stored for this container number raises EAG010.
		inventoryList = automaticGateDao.getInventory(preAdviceDomain.getEtgPreContno());
		if(inventoryList.size() > 0){
			eirDomain.setError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain(
			"EAG010");
			eirDomain.setErrorCode("EAG010");
			contErrorSaveList.add(inputErrorSaveDomain("EAG010", messageDomain.getMsgContent()));
			eirDomain.setContErrorSaveList(contErrorSaveList);
			eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
		}
		
		//do확인인
		HashMap<String, String> operOutCheckMap = new HashMap<String, String>();
		// The operator's outbound-check flags are read only when exactly one row comes back. Zero
		// or several rows leave all four flags false.
		ArrayList<HashMap<String, String>> outCheckList = automaticGateDao.getOperOutCheck(preAdviceDomain.getEtgPreOperator());
		if(outCheckList.size() == 1){
			operOutCheckMap = outCheckList.get(0);
			if("Y".equals(operOutCheckMap.get("booking"))){
				isBookingCheck = true;
			}			
			if("Y".equals(operOutCheckMap.get("doNo"))){
				isDoCheck = true;
			}			
			if("Y".equals(operOutCheckMap.get("dem"))){
				isDemmCheck = true;
			}			
			if("Y".equals(operOutCheckMap.get("web"))){
				isWebEdiCheck = true;
			}
		}else{
			isBookingCheck = false;
			isDoCheck = false;
			isDemmCheck = false;
			isWebEdiCheck = false;
		}
				
		//반입제한조건
		
		gateOndockValidationDomain.setContno(preAdviceDomain.getEtgPreContno());
		gateOndockValidationDomain.setOperator(preAdviceDomain.getEtgPreOperator());
		gateOndockValidationDomain.setStatus(preAdviceDomain.getEtgPreStatus());
		// The on-dock hold check supplies its own error code and message. That entry is added
		// without changing eirDomain's error code.
		onDockCheck = 	gateValidationAboutOnDockService.checkGateInHold(gateOndockValidationDomain);
		if(!onDockCheck.isPermit()){
			eirDomain.setError(Boolean.TRUE);
			contErrorSaveList.add(inputErrorSaveDomain(onDockCheck.getErrCode(), onDockCheck.getErrMsg()));
			eirDomain.setContErrorSaveList(contErrorSaveList);
			eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
		}	
		
		
		//파손유무 및 파손리스트추출
		if("D".equals(containerMasterDomain.getCycContDamage())){
			damageDomainList = gateAdminDao.getDamageDesc(preAdviceDomain.getEtgPreContno());			
			if(damageDomainList.size() >0){
				int damageCnt = damageDomainList.size();
				String damageDesc = damageDomainList.get(0).getDmgDesc() + "\ufffd\ufffd " + (damageCnt-1);				
				eirDomain.setDamageYN("Y");	
				eirDomain.setDamageDesc(damageDesc);
			}		
		}
				
		
		//위험물검사
		boolean directDG = false;
		String imdgNo = com.evratia.util.NullChecker.fixNullString(gateAdminDao.getDGImdgByContNo(preAdviceDomain.getEtgPreContno(), preAdviceDomain.getEtgPreVessel(), preAdviceDomain.getEtgPreVoyage()));
		String dgLoc = com.evratia.util.NullChecker.fixNullString(preAdviceDomain.getEtgPreLocation());
		
		// The container counts as direct dangerous goods when the IMDG class starts with 1, 2 or
		// 7, equals exactly "6.2", or the commodity is "RH". For example, "2.1" qualifies but
		// "6.1" does not. Such cargo needs a location, so an empty or "N" location raises EAG088.
		if (!"".equals(imdgNo)) {
			if( "1".equals(imdgNo.substring(0, 1))||                                                  
				"2".equals(imdgNo.substring(0, 1))||
				"7".equals(imdgNo.substring(0, 1))||
				"6.2".equals(imdgNo) || "RH"/*검역물*/.equals(preAdviceDomain.getEtgPreCommodity())   ){
				directDG = true;
				//위험물 여부 확인
				if("".equals(dgLoc) || "N".equals(dgLoc)){
					eirDomain.setError(Boolean.TRUE);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG088");
					eirDomain.setErrorCode("EAG088");
					contErrorSaveList.add(inputErrorSaveDomain("EAG088", messageDomain.getMsgContent()));
					eirDomain.setContErrorSaveList(contErrorSaveList);
					eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
				}			
			}
		}
		
		//위험물 입고 시간 입력 Check
		boolean inBoundOKTime = false;
		String ldStartDate ="";
		String ldStartTime ="";
		String ldEndDate ="";
		String ldEndTime ="";
		
		voyageDateTime = gateAdminDao.getVoyageDateTime(preAdviceDomain.getEtgPreVessel(), preAdviceDomain.getEtgPreVoyage());
		// The loading window is read only when the vessel has a loading start date. All four
		// values must then be numeric or parseInt throws. With no voyage row or no start date,
		// inBoundOKTime stays false.
		if(voyageDateTime != null){
			ldStartDate = com.evratia.util.NullChecker.fixNullString(voyageDateTime.getActWrkLSDate());
			ldStartTime = com.evratia.util.NullChecker.fixNullString(voyageDateTime.getActWrkLSTime());
			ldEndDate = com.evratia.util.NullChecker.fixNullString(voyageDateTime.getActWrkLEDate());
			ldEndTime = com.evratia.util.NullChecker.fixNullString(voyageDateTime.getActWrkLETime());
			if(!"".equals(ldStartDate)){
				int wrkSDate = Integer.parseInt(ldStartDate);
				int wrkEDate = Integer.parseInt(ldEndDate);
				int wrkSTime = Integer.parseInt(ldStartTime);
				int wrkETime = Integer.parseInt(ldEndTime);
				int nowDate = Integer.parseInt(date);
				int nowTime = Integer.parseInt(time);
				// The date test passes when today falls within the loading dates. The start time
				// applies only on the start date and the end time only on the end date, both
				// compared as HHmmss.
				if((wrkSDate <= nowDate) && (wrkEDate >= nowDate)){
					inBoundOKTime = true;
					// The start time is checked only on the start date, and the end time only on
					// the end date. For example, arriving on the start date at 115959 against a
					// start time of 120000 fails, while any time on a day strictly between the two
					// dates passes.
					if(((wrkSDate < nowDate) || (wrkSTime<=nowTime)) && ((wrkEDate > nowDate) || (wrkETime>=nowTime))){
						inBoundOKTime = true;
					}else{
						inBoundOKTime = false;
					}
				}else{
					inBoundOKTime = false;
				}
			}		
		}
		
		// Direct dangerous goods outside the loading window, or with no window at all, raise
		// EAG089. Other cargo skips this check.
		if(directDG){
			if(voyageDateTime == null || !inBoundOKTime){
				eirDomain.setError(Boolean.TRUE);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG089");
				eirDomain.setErrorCode("EAG089");
				contErrorSaveList.add(inputErrorSaveDomain("EAG089", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
			}
		}
		
		
		
		
		// A non-empty cancel-return value on the loading-list row raises EAG015.
		if(!"".equals(com.evratia.util.NullChecker.fixNullString(coldltDomain.getCancelreturn()))){
			eirDomain.setError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG015");
			eirDomain.setErrorCode("EAG015");
			contErrorSaveList.add(inputErrorSaveDomain("EAG015", messageDomain.getMsgContent()));
			eirDomain.setContErrorSaveList(contErrorSaveList);
			eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
		}
		
		//commodity 체크
		String fm = preAdviceDomain.getEtgPreStatus();
		String imdg = preAdviceDomain.getEtgPreImdg();
		String temp = preAdviceDomain.getEtgPreExptemp();
		String iso = sysIso;
			
		// The declared commodity must equal the one derived from status, IMDG and temperature,
		// otherwise EAG016 is raised. A null declared commodity throws here.
		if (!preAdviceDomain.getEtgPreCommodity().equals(containerUtilService.getCommodity(fm, imdg, temp))) {
			eirDomain.setError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG016");
			eirDomain.setErrorCode("EAG016");
			contErrorSaveList.add(inputErrorSaveDomain("EAG016", messageDomain.getMsgContent()));
			eirDomain.setContErrorSaveList(contErrorSaveList);
			eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
		}
		
		
		//오퍼별 씰체크 086.오퍼별 컨테이너 type별로 씰의 두자리수가 시작하는게 허가 되지 않엇습니다.
		Integer sealCheck = automaticGateDao.getOperSealCheck(preAdviceDomain.getEtgPreOperator(),preAdviceDomain.getEtgPreStatus(),preAdviceDomain.getEtgPreConttype(), preAdviceDomain.getEtgPreOperseal1());
		// The seal-prefix lookup result 0 raises EAG099 and 2 raises EAG100. A null result or any
		// other value passes.
		if(sealCheck != null){
			if(sealCheck.intValue() == 0){
				eirDomain.setError(Boolean.TRUE);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG099");
				contErrorSaveList.add(inputErrorSaveDomain("EAG099", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
			}else if(sealCheck.intValue() == 2){
				eirDomain.setError(Boolean.TRUE);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG100");
				contErrorSaveList.add(inputErrorSaveDomain("EAG100", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
			}
		}
		
		
		//위험물 미장착 및 위험물오류검사
		if(isHarzar && (!"".equals(harzarDomain.getImdg())) && ("".equals(NullChecker.fixNullString(harzarDomain.getConfirm())))){
			eirDomain.setError(Boolean.TRUE);
			messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG021");
			eirDomain.setErrorCode("EAG021");
			contErrorSaveList.add(inputErrorSaveDomain("EAG021", messageDomain.getMsgContent()));
			eirDomain.setContErrorSaveList(contErrorSaveList);
			eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
		}
		
		
		if(isHarzar){
			// Hazard cargo is checked against the hazard row's vessel and voyage, and only
			// non-loading-list cases fail, with EAG023. Cargo that is neither hazardous nor on the
			// loading list is checked against the pre-advice voyage instead, with EAG024. Both
			// checks expect a non-null count.
			Integer planConfirmCount = automaticGateDao.getColdltMaster(harzarDomain.getVessel(), harzarDomain.getVoyage(),preAdviceDomain.getEtgPreOperator());
			if(planConfirmCount.intValue() > 0 && !isCLL){
				eirDomain.setError(Boolean.TRUE);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG023");
				eirDomain.setErrorCode("EAG023");
				contErrorSaveList.add(inputErrorSaveDomain("EAG023", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
			}
		}	
		if(!isHarzar && !isCLL){
			Integer planConfirmCount = automaticGateDao.getColdltMaster(preAdviceDomain.getEtgPreVessel(), preAdviceDomain.getEtgPreVoyage(),preAdviceDomain.getEtgPreOperator());
			if(planConfirmCount.intValue() > 0){
				eirDomain.setError(Boolean.TRUE);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG024");
				eirDomain.setErrorCode("EAG024");
				contErrorSaveList.add(inputErrorSaveDomain("EAG024", messageDomain.getMsgContent()));
				eirDomain.setContErrorSaveList(contErrorSaveList);
				eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
			}			
		}	
		
		//공컨테이너 CCT 초과 검사 (yyyyMMddHHmm 단위 비교)
		String vesselProver = "";
		// The cut-off check applies only to empty ("M") loading-list containers with no cutoff of
		// their own, on vessels whose type is not "V" and without a "Y" exception. date+time gives
		// 14 digits, and only the first 12 are compared against the cut-off time, so seconds are
		// ignored. cct must have at least 12 characters.
		if(isCLL && "".equals(com.evratia.util.NullChecker.fixNullString(coldltDomain.getCutoff()))){
			vesselProver  = automaticGateDao.getVesselProver(coldltDomain.getVessel());
			if(!"V".equals(vesselProver) && "M".equals(containerMasterDomain.getCycContStatus())){
				String mtyCCTException = automaticGateDao.getMtyContCCTException(containerMasterDomain.getCycContOutvessel(),containerMasterDomain.getCycContOutvoyage());
				if (!"Y".equals(mtyCCTException)) {
					String cct = automaticGateDao.getCCT(containerMasterDomain.getCycContOutvessel(),containerMasterDomain.getCycContOutvoyage());
					if(Long.parseLong((date+time).substring(0,12)) > Long.parseLong(cct.substring(0,12))){
						eirDomain.setError(Boolean.TRUE);
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG029");
						eirDomain.setErrorCode("EAG029");
						contErrorSaveList.add(inputErrorSaveDomain("EAG029", messageDomain.getMsgContent()));
						eirDomain.setContErrorSaveList(contErrorSaveList);
						eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
					}
				}
			}
		}
		
		
			
	}	
	
	
	
	/**
	 * <pre>
	 * Description do반출기능 
	 * </pre>
	 */
	public EirDomain doDOCheck(String contNo, 
										String operator,
										EirDomain eirDomainParam,
										InventoryDomain inventoryDomain, 
										PreAdviceDomain preAdviceDomain, 
										HashMap<String, String> operOutCheckMap,
										String date, 
										String time) {

		// The object returned is eirDomainParam itself, changed in place. The first failing check
		// sets its code and description and returns at once, so at most one DO error is reported.
		// Containers of class "TI" skip every check.
		EirDomain eirDomain = new EirDomain();
		eirDomain = eirDomainParam;
		boolean isError = false;
		MessageDomain messageDomain = new MessageDomain();

		if (!"TI".equals(inventoryDomain.getContClass())) {
			//DO반출 유무
			if ("".equals(com.evratia.util.NullChecker.fixNullString(preAdviceDomain.getEtgPreDono()))) {
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG077");
				eirDomain.setErrorCode("EAG077");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				return eirDomain;
			}
			
			//구출자 do 정보
			ArrayList<HashMap> coreorList = new ArrayList<HashMap>();
			coreorList = automaticGateDao.getCoreor(contNo,preAdviceDomain.getEtgPreDono());
			String coreorDoNo = "";
			String coreorDemToDate = "";
			String coreorDoCheck = "";
			HashMap<String, String> coreorMap = new HashMap<String, String>();
			
			// With no matching DO record, EAG070 is raised. When several records match, only the
			// first is used.
			if(coreorList.size() <= 0){
				isError = true;
				eirDomain.setError(isError);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG070");
				eirDomain.setErrorCode("EAG070");
				eirDomain.setErrorDesc(messageDomain.getMsgContent());
				return eirDomain;
			}else{
				coreorMap = coreorList.get(0);
				coreorDoNo = coreorMap.get("doNo");
				coreorDemToDate = coreorMap.get("demToDate");
				coreorDoCheck = coreorMap.get("doCheck");
			}
			
			//선사등록여부
			String isSenderRegiOper = automaticGateDao.getDOPassSenderOperCheck(preAdviceDomain.getEtgPreSendid(), operator);
			// The demurrage and DO-confirmation checks run only when the sender is registered for
			// the operator, meaning the lookup returns "1".
			if("1".equals(isSenderRegiOper)){
				
				//do fix date select
				if(com.evratia.util.NullChecker.fixNullString(coreorDemToDate).length() == 8){
					int iCoreorDemToDate = Integer.parseInt(coreorDemToDate);
					int iToday = Integer.parseInt(date);
					if(com.evratia.util.DateTimeUtil.gapFromTo(iCoreorDemToDate, iToday) > 0){
						
						String demToTime = operOutCheckMap.get("demToTime");
						double demSec = ((Double.parseDouble(demToTime.substring(0, 2)))*60*60) + ((Double.parseDouble(demToTime.substring(2, 4)))*60) + 86400;
						coreorDemToDate = com.evratia.util.DateTimeUtil.gapDayTime(coreorDemToDate + "000000" , demSec);
						if(com.evratia.util.DateTimeUtil.getDateTimeGapLong(coreorDemToDate,date+time) > 0){
							isError = true; 
							eirDomain.setError(isError);
							messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG068");
							eirDomain.setErrorDesc(messageDomain.getMsgContent());
							eirDomain.setErrorCode("EAG068");
							return eirDomain;
						}
					}
				}
				
				//doCheck Y인지 N인지
				if(!"Y".equals(coreorDoCheck)){
					isError = true;
					eirDomain.setError(isError);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG069");
					eirDomain.setErrorDesc(messageDomain.getMsgContent());
					eirDomain.setErrorCode("EAG069");
					return eirDomain;
				}
				
			}
		}
		
		return eirDomain;
	}

	
	//반입기능CASE별 CONTCLASS
	public String getContClassbyCase(PreAdviceDomain preAdvice,ColdltDomain cll,OthrBondDomain othrbond){
		// Loading-list vessel and class win over the pre-advice values unless they are empty, null
		// or "0".
		String vessel = nvl(cll.getVessel(),preAdvice.getEtgPreVessel());
		String contClass = nvl(cll.getContClass(),preAdvice.getEtgPreClass());
		String vesselProver  = automaticGateDao.getVesselProver(vessel);
		
		// For vessel types "VS" and "VU", the class depends only on whether a bonded class exists:
		// none gives "YX" and one gives "YI". The vessel "STOR" gives "YY" or "YI" instead. Any
		// other vessel type keeps the chosen class, except that "TL" becomes "TX".
		if("VS".equals(vesselProver) || "VU".equals(vesselProver)){
			if("".equals(com.evratia.util.NullChecker.fixNullString(othrbond.getContClass()))){
				contClass = "YX";
			}else{
				contClass = "YI";
			}
			if("STOR".equals(vessel)){
				if("".equals(com.evratia.util.NullChecker.fixNullString(othrbond.getContClass()))){
					contClass = "YY"; 
				}else{
					contClass = "YI";
				}
			}
		}else{
			if("TL".equals(contClass)){
				contClass="TX";
			}
		}
		return contClass;
	}
	
	
	
	/**
	 * With exactly two entries, the fore/after pair is decided from their locations. With any
	 * other count, only the first entry is mapped, to "A", and an empty list throws. Each location
	 * needs at least two characters for the substring calls.
	 */
	public HashMap<String, String> getOutboundForeAfter(ArrayList<EirDomain> eirDomainList){
		
		HashMap<String, String> foreAfterMap = new HashMap<String, String>();
		EirDomain eirDomain = new EirDomain();
		String contNo1 ="";
		String contNo2 ="";
		String clocation1 ="";
		String clocation2 ="";
		int eirDomainListSize = eirDomainList.size();
		
		if(eirDomainListSize==2){
		
			for(int i=0; i<eirDomainListSize; i++){
				eirDomain = eirDomainList.get(i);
				if(i==0){
					contNo1 = eirDomain.getContNo();
					clocation1 = eirDomain.getLocation();
				}else{
					contNo2 = eirDomain.getContNo();
					clocation2 = eirDomain.getLocation();
				}
			}
			
			
			// When either location starts with two letters, that entry goes first ("F") and the
			// other goes after. If both start with letters, the first entry is treated as the
			// lettered one.
			if(StringHandler.isAlpha(clocation1.substring(0, 2)) || StringHandler.isAlpha(clocation2.substring(0, 2))){ //T/C때문에
				if(StringHandler.isAlpha(clocation1.substring(0, 2))){
					foreAfterMap.put(contNo1, "F");
					foreAfterMap.put(contNo2, "A");
				}else{
					foreAfterMap.put(contNo1, "A");
					foreAfterMap.put(contNo2, "F");
				}
			}else{
				if(StringHandler.isAlpha(clocation1.substring(0, 2)) && StringHandler.isAlpha(clocation2.substring(0, 2))){ //T/C때문에
					foreAfterMap.put(contNo1, "F");
					foreAfterMap.put(contNo2, "A");
				}else{
					// When neither location is longer than five characters, no entry is put and
					// the map comes back empty.
					if(clocation1.length() >5 && clocation2.length() >5){
						// Locations sharing their first five characters are ordered by their last
						// character, compared as a character. The higher one goes fore, so tier
						// '5' goes before tier '3', and '9' sorts below 'A'.
						if(clocation1.substring(0, 5).equals(clocation2.substring(0, 5))){
							String tier1 = clocation1.substring(clocation1.length()-1, clocation1.length());
							String tier2 = clocation2.substring(clocation2.length()-1, clocation2.length());
							int tierCompareResult = tier1.compareTo(tier2);
							if(tierCompareResult > 0){//큰예기 hexa decimal
								foreAfterMap.put(contNo1, "F");
								foreAfterMap.put(contNo2, "A");
							}else{
								foreAfterMap.put(contNo1, "A");
								foreAfterMap.put(contNo2, "F");
							}
						}else{
							// When the prefixes differ, the location that sorts later as a string
							// goes after ("A") and the other goes fore.
							int compareResult = clocation1.compareTo(clocation2);
							if(compareResult > 0){
								foreAfterMap.put(contNo1, "A");
								foreAfterMap.put(contNo2, "F");
							}else{
								foreAfterMap.put(contNo1, "F");
								foreAfterMap.put(contNo2, "A");
							}	
						}
					}				
				}	
			}
		}else{
			eirDomain = eirDomainList.get(0);
			foreAfterMap.put(eirDomain.getContNo(), "A");
		}
		return foreAfterMap;
	}
	
	
	/**
	 * Sums container sizes in feet per direction. Inbound ("I" or "DL") matches exact size text
	 * "20" or "40", while outbound matches by first digit. A total above 40 in either direction is
	 * rejected. Two inbound 20s total 40 and pass, but a 40 plus a 20 total 60 and give EAG040.
	 * Outbound is checked second, so EAG041 wins when both are exceeded.
	 */
	public HashMap isContProcessableVolume(ArrayList<PreAdviceDomain> preAdviceDomainList)
	{
		HashMap returnMap = new HashMap();
		String returnValue = "OK";

		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		int inboundTotalSize = 0;
		int outboundTotalSize = 0;
		int inboundTotalCount = 0;
		String size = null ;		
		
		int preAdviceDomainListSize = preAdviceDomainList.size();
		for (int i = 0; i < preAdviceDomainListSize; i++) {
			preAdviceDomain = preAdviceDomainList.get(i);
			
			if("I".equals(preAdviceDomain.getEtgPreIomode()) || "DL".equals(preAdviceDomain.getEtgPreIomode())){
				inboundTotalCount++;
				size = containerUtilService.getSizeFromISO(preAdviceDomain.getEtgPreIso());
				if ("20".equals(size)) {
					inboundTotalSize += 20;
				}else if("40".equals(size)){
					inboundTotalSize += 40;
				}
				
				//Nestchk="Y" 인 FR 컨테이너
				if ("FR".equals(preAdviceDomain.getEtgPreConttype()) && "Y".equals(preAdviceDomain.getNestChk())) {
					inboundTotalSize = 0;
				}
			}else{
				size = containerUtilService
					.getSizeFromISO(preAdviceDomain.getEtgPreIso());
				if (size.startsWith("2")) {
					outboundTotalSize += 20;
				}else if(size.startsWith("4")){
					outboundTotalSize += 40;
				}
				
				//Nestchk="Y" 인 FR 컨테이너
				if ("FR".equals(preAdviceDomain.getEtgPreConttype()) && "Y".equals(preAdviceDomain.getNestChk())) {
					outboundTotalSize = 0;
				}
			}
		}
		
		if (inboundTotalSize > 40) {
			returnValue = "EAG040";
		}
		if (outboundTotalSize > 40) {
			returnValue = "EAG041";
		}
		
		returnMap.put("returnValue", returnValue);
		returnMap.put("inboundTotalCount", inboundTotalCount);
		
		return returnMap;
	}
	
	/**
	 * Returns true only for six- or nine-character numbers starting with "E", for example
	 * "E12345". Shorter strings fail the length test before substring runs, and null throws.
	 */
	public boolean isMtyBookingOutbound(String contNo){
		boolean isMtyOut = false;
		if(((contNo.length() == 6) || (contNo.length() == 9))&&("E".equals(contNo.substring(0, 1)))){
			isMtyOut = true;
		}
		return isMtyOut;
	}
	
	/**
	 * Copies the master record and the yard-plan result into the job order. The sequence number is
	 * in-date plus in-time, eight plus six digits. Vessel and voyage prefer the outbound values
	 * and fall back to inbound through nvl. The job type is fixed to "GI" and the job status to
	 * "Q".
	 */
	public void setJobOdrList(ContainerMasterDomain containerMasterDomain,AlgorYardPlanParamDomain yardPlanDomain,JobOrderListDomain jobOrderDomain){
	
		jobOrderDomain.setJobOdrContno(containerMasterDomain.getCycContContno());
		jobOrderDomain.setJobOdrPoint(containerMasterDomain.getCycContPoint());
		jobOrderDomain.setJobOdrSeqno(containerMasterDomain.getCycContIndate()+containerMasterDomain.getCycContIntime());
		jobOrderDomain.setJobOdrVessel(nvl(containerMasterDomain.getCycContOutvessel(),containerMasterDomain.getCycContInvessel()));
		jobOrderDomain.setJobOdrVoyage(nvl(containerMasterDomain.getCycContOutvoyage(),containerMasterDomain.getCycContInvoyage()));
		jobOrderDomain.setJobOdrLocation(yardPlanDomain.getRetYardLocation());
		jobOrderDomain.setIndexLocation(yardPlanDomain.getRetYardLocation());
		jobOrderDomain.setJobOdrDirect(yardPlanDomain.getJobDirect());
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
		jobOrderDomain.setJobOdrYardPlanInfo(yardPlanDomain.getJobYardPlanInfo());
		
	}
	
	/**
	 * Copies the hazard pre-advice onto the hazard master, keyed by the master's container number
	 * and point, then inserts it through gateAdminDao. The net weight is set only when present and
	 * must be integer text, or parseInt throws.
	 */
	public void setHarzarMaster(
			CyhMasterDomain harzarMasterDomain, 
			HarzarPreAdviceDomain harzarPreAdviceDomain,
			ContainerMasterDomain containerMasterDomain
	){
		
        harzarMasterDomain.setCyhMastContno(containerMasterDomain.getCycContContno());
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
        if(!"".equals(com.evratia.util.NullChecker.fixNullString(harzarPreAdviceDomain.getNetweight()))){
        	harzarMasterDomain.setCyhMastNetweight(Integer.parseInt(harzarPreAdviceDomain.getNetweight()));
        }
        harzarMasterDomain.setCyhMastConfirm(harzarPreAdviceDomain.getConfirm());
        harzarMasterDomain.setCyhMastConfirmdate(harzarPreAdviceDomain.getConfirmdate());
        harzarMasterDomain.setCyhMastConfirmtime(harzarPreAdviceDomain.getConfirmtime());
        harzarMasterDomain.setCyhMastConfirmloc(harzarPreAdviceDomain.getConfirmloc());            
        harzarMasterDomain.setCyhMastDirect(harzarPreAdviceDomain.getDirect());
        harzarMasterDomain.setCyhMastUserid(harzarPreAdviceDomain.getUserid());
        harzarMasterDomain.setCyhMastRemark(harzarPreAdviceDomain.getRemark());
        
        gateAdminDao.insertCyhMaster(harzarMasterDomain);
        
	}
	
	/**
	 * The history sequence is one past the highest existing one for this container and point, so
	 * the first entry gets 1. The object is only filled here, not saved. Location and machine come
	 * from the yard-plan result fields of a.
	 */
	public void setHistory(
			HistoryDomain historyDomain, 
			ContainerMasterDomain c, 
			AlgorYardPlanParamDomain a, 
			String userId
	){
		Integer historySeq = automaticGateDao.getMaxHistorySeq(c.getCycContContno(),String.valueOf(c.getCycContPoint()));
		if(historySeq == null){
		   historySeq = 0;
		}
		
		historySeq++;
		historyDomain.setContNo(c.getCycContContno());
		historyDomain.setPoint(String.valueOf(c.getCycContPoint()));
		historyDomain.setSeq(String.valueOf(historySeq));
		historyDomain.setSituation(c.getCycContInsituation());
		historyDomain.setDate(c.getCycContIndate());
		historyDomain.setTime(c.getCycContIntime());
		historyDomain.setLocation(a.getRetYardLocation());
		historyDomain.setMachineid(a.getRetYardMachineNo());
		historyDomain.setLaneid(c.getCycContLaneid());
		historyDomain.setRegono(c.getCycContInrego());
		historyDomain.setUserid(userId);
	}
	
	
		
		/**
		 * Treats null, "" and "0" all as missing and then returns slaveStr, even if slaveStr is
		 * itself null. For example, nvl("0", "1000") gives "1000" and nvl("20", "1000") gives
		 * "20".
		 */
		public String nvl(String masterStr, String slaveStr) {
			String returnValue = "";
			
			if("0".equals(masterStr)){
				masterStr = "";
			}
			
			if ("".equals(masterStr) || masterStr == null) {
				returnValue = slaveStr;
			} else {
				returnValue = masterStr;
			}
			return returnValue;
		}
		
		public ArrayList<PreAdviceDomain> getSortedPreAdvice(ArrayList<PreAdviceDomain> preAdviceDomainList){
			int score = 0;
			
			ArrayList<PreAdviceDomain> sortedPreAdviceDomainList = new ArrayList<PreAdviceDomain>();
			
			int preAdviceDomainListSize = preAdviceDomainList.size();
			for(int i=0; i<preAdviceDomainListSize; i++){
				PreAdviceDomain preAdviceDomain =  preAdviceDomainList.get(i);
				
				if("I".equals(preAdviceDomain.getEtgPreIomode())){
					score+=1000000;
					
					if("A".equals(preAdviceDomain.getEtgPregForeafter())){
						score+=100000;
					}else if("F".equals(preAdviceDomain.getEtgPregForeafter())){
						score+=200000;
					}
					
					if("Y".equals(preAdviceDomain.getNestChk()) && "".equals(com.evratia.util.NullChecker.fixNullString(preAdviceDomain.getNestCont()))){
						score+=10000;
					}else{
						score+=20000;
					}
				}else{
					score+=2000000;
				}
			}
			
			return sortedPreAdviceDomainList;
			
		}
		

		/**
		 * Pairs a code with its message text so validation failures can be listed on the
		 * EirDomain.
		 */
		private ErrorSaveDomain inputErrorSaveDomain(String errorCode, String desc){
			ErrorSaveDomain errorSaveDomain = new ErrorSaveDomain();
			errorSaveDomain.setErrorCode(errorCode);
			errorSaveDomain.setErrorDesc(desc);
			
			return errorSaveDomain;
		}
		
}
