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

/**
 * Gate truck-in entry points; every path checks for an empty pre-advice list, then hands over to
 * doTruckIn. Collaborators are injected through the setters below.
 */
public class AutoGatePNCServiceImpl implements AutoGatePNCService {
	private AutomaticGateDao automaticGateDao;
	private ContainerUtilService containerUtilService;
	private EmptyContOutLocService emptyContOutLocService;
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
	private AlgorPrePlanLocationService algorPrePlanLocationService;
	private DataSourceTransactionManager txManager;
	private JobOrderListDao jobOrderListDao;
	private JobOrderListService jobOrderListService;
	private GateValidationAboutOnDockService gateValidationAboutOnDockService;
	private CommonGatePNCBusinessService commonGatePNCBusinessService;
	private GateAdminService gateAdminService;
	private GateAdminDao gateAdminDao;
	private ContainerMasterDao containerMasterDao;
	private ConfigurationFileImpl configurationFileImpl;
	private CommonGateBusinessService commonGateBusinessService;
	private AutoGateEirService autoGateEirService;
	
	
	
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
	 * Writes one row through insertLocationLogTemp. The cnt argument is stored as its decimal
	 * string.
	 */
	public void locationLog(String tmpno, int cnt, String cont, String loc, String amg) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		String date = Integer.toString(DateTimeUtil.getDay());
		// Pads the time to six digits so that early hours keep their leading zero, e.g. 93005
		// becomes "093005".
		String time = String.format("%06d", DateTimeUtil.getTime());
		
		String cntStr = Integer.toString(cnt);
		
		
		paramMap.put("tmpno", tmpno);
		paramMap.put("cnt", cntStr);
		paramMap.put("loc", loc);
		paramMap.put("amg", amg);
		paramMap.put("cont", cont);
		paramMap.put("tdate", date);
		paramMap.put("ttime", time);
		gateAdminDao.insertLocationLogTemp(paramMap);
	}
	
	/**
	 * 자동화 게이트 인 로직
	 */
	public SlipDomain autoGateTruckIn(Hashtable paramMap) {
		// Reads "regoNo", "userId" and "laneId" from paramMap. A non-String "regoNo" throws
		// ClassCastException before the try block.
		SlipDomain slipDomain = new SlipDomain();
		MessageDomain messageDomain = new MessageDomain();
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
		
		ArrayList<PreAdviceDomain> preAdviceDomainList = new ArrayList<PreAdviceDomain>();
		HashMap optionMap = new HashMap(); 
		// Always false on this path, and optionMap stays empty.
		boolean manualMsnAdd = false;
		
		// The result decides everything below. Zero rows means error EAG501 and doTruckIn is never
		// reached.
		preAdviceDomainList = automaticGateDao.selectPreAdviceAndXrayOutCont((String)paramMap.get("regoNo"));
		
		if(preAdviceDomainList.size() == 0) { // pre advice list size가 0 의 전제는 preAdviceDomainList 가 객체가 없거나 수량이 0
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = configurationFileImpl.getInstance().getMessageDomain("EAG501"); // 추출한 수량이 0일 경우
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG501");
			// Only the automatic path runs the error slip through autoGateMessageConvert. The
			// manual entry points return it unconverted.
			autoGateMessageConvert(slipDomain);
		
			return slipDomain;
		}
		// If doTruckIn throws, the stack trace is printed and the blank SlipDomain built above is
		// returned with no error flag set.
		try{
			slipDomain = doTruckIn(preAdviceDomainList, optionMap, (String)paramMap.get("userId"), (String)paramMap.get("laneId"), manualMsnAdd, autoGateEirDomain);
		}catch(Exception e){
			e.printStackTrace();
		}
		return slipDomain;
	}
	
	/**
	 * Same flow as autoGateTruckIn, except the pre-advice list and options come from the caller
	 * instead of the database.
	 */
	public SlipDomain manualGateTruckIn(ArrayList preAdviceDomainList, HashMap optionMap, String userId, String laneId) {
		SlipDomain slipDomain = new SlipDomain();
		MessageDomain messageDomain = new MessageDomain();
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
		
		boolean manualMsnAdd = false;
		
		// An empty list yields EAG501 without calling doTruckIn.
		int preAdviceListSize = preAdviceDomainList.size();
		
		if(preAdviceListSize == 0) { // pre advice list size가 0 의 전제는 preAdviceDomainList 가 객체가 없거나 수량이 0
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = configurationFileImpl.getInstance().getMessageDomain("EAG501"); // 추출한 수량이 0일 경우
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG501");
		
			return slipDomain;
		}
		try{
			// manualMsnAdd is always false here.
			slipDomain = doTruckIn(preAdviceDomainList, optionMap, userId, laneId, manualMsnAdd, autoGateEirDomain);
		}catch(Exception e){
			e.printStackTrace();
		}
		return slipDomain;
	}
	
	/**
	 * Passes the same arguments to doTruckIn as manualGateTruckIn. Only the list type differs.
	 */
	public SlipDomain manualGateAllocate(ArrayList<PreAdviceDomain> preAdviceDomainList, HashMap optionMap, String userId, String laneId) {
		SlipDomain slipDomain = new SlipDomain();
		MessageDomain messageDomain = new MessageDomain();
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
		
		boolean manualMsnAdd = false;
		
		int preAdviceListSize = preAdviceDomainList.size();
		
		// An empty list yields EAG501 without calling doTruckIn.
		if(preAdviceListSize == 0) { // pre advice list size가 0 의 전제는 preAdviceDomainList 가 객체가 없거나 수량이 0
			boolean isError = true;
			slipDomain.setBoolError(isError);
			messageDomain = configurationFileImpl.getInstance().getMessageDomain("EAG501"); // 추출한 수량이 0일 경우
			slipDomain.setErrorDesc(messageDomain.getMsgContent());
			slipDomain.setErrorCode("EAG501");
		
			return slipDomain;
		}
		// Exceptions are printed and swallowed, so callers cannot tell a failure from an empty
		// slip.
		try{
			slipDomain = doTruckIn(preAdviceDomainList, optionMap, userId, laneId, manualMsnAdd, autoGateEirDomain);
		}catch(Exception e){
			e.printStackTrace();
		}
		return slipDomain;
	}
}
