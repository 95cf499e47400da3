package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.domain.gate.ColdltDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateLaneLogDomain;
import com.evratia.domain.gate.InventoryDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.container.ContainerUtilService;
import com.evratia.domain.property.MessageDomain;
import com.evratia.rmi.dao.tlc.JobOrderListDao;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class AutoGatePNCServiceImpl implements AutoGatePNCService
{
	//Dao 전용 Field Start 
		private AutomaticGateDao automaticGateDao;
		private ContainerUtilService containerUtilService;
		//Yard 로직 Service
		private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
		private DataSourceTransactionManager txManager;
		private JobOrderListDao jobOrderListDao;
		private CommonGatePNCBusinessService commonGatePNCBusinessService;
	//Dao 전용 Field End 
	
	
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
			// "".equals(null) is false, so a null overValue also sets overDim to "Y". Only an
			// exactly empty string leaves it unset.
			if( !"".equals(inventoryDomain.getOverValue())) 
			{
				yardPlanDomain.setOverDim("Y");
			}
			yardPlanDomain.setCommodity(inventoryDomain.getCommodity());
			yardPlanDomain.setStatusFm(inventoryDomain.getStatus());
			yardPlanDomain.setImdg(inventoryDomain.getImdg());
			yardPlanDomain.setOperator(inventoryDomain.getOperator());
			
			// The CLL weight is used only when eweight is exactly "". A null eweight is passed
			// through as the weight.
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
			 
			// Builds the same allocation request as getOutboundAllocate, except that the truck
			// number comes from regoNo instead of the pre-advice.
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
		/**
		 * Fills the caller's jobOrderDomain in place, inserts it as a job order, and returns the
		 * same instance.
		 */
		public JobOrderListDomain xrayJobOrderSet(JobOrderListDomain jobOrderDomain , AlgorYardPlanParamDomain yardPlanDomain , InventoryDomain inventoryDomain,String regoNo)
		{
			
			// The sequence number is the day string followed by the time padded to six digits. For
			// example, a time of 93005 becomes "093005".
			String dateTime= Integer.toString(DateTimeUtil.getDay())
			+ String.format("%06d", DateTimeUtil.getTime());
			jobOrderDomain.setJobOdrContno(inventoryDomain.getContNo());
			// Double.parseDouble throws NumberFormatException on an empty or non-numeric point,
			// and NullPointerException on null.
			jobOrderDomain.setJobOdrPoint(Double.parseDouble(inventoryDomain.getPoint()));
			
			jobOrderDomain.setJobOdrSeqno(dateTime);
			jobOrderDomain.setJobOdrJobtype("GI");	
			jobOrderDomain.setJobOdrArmgc(yardPlanDomain.getRetYardMachineNo());
			jobOrderDomain.setJobOdrRegono(regoNo);	
			jobOrderDomain.setJobOdrDirect(yardPlanDomain.getJobDirect());
			
			// A null or blank B number is stored as 0. A non-numeric value throws
			// NumberFormatException.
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
			
			// When the allocator gives no job seconds, 180 seconds is used.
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
		
		/**
		 * Examples: nvl("0", "5") returns "5", nvl(null, "x") returns "x", and nvl("7", "x")
		 * returns "7".
		 */
		public String nvl(String masterStr , String slaveStr){
			
			//masterStr이 null, "" 또는 "0"이면 slaveStr을 반환
			String returnValue="";
			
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
			String temp="" ;
			String temp2="";
			try{
				// The characters are read back as ISO-8859-1 bytes and decoded as MS949. The
				// result is then encoded as MS949 and decoded as UTF-8.
				temp = new String(keyName.getBytes("ISO-8859-1"),"MS949");
				temp2= new String ( temp.getBytes("MS949"), "UTF-8" );
			}catch(UnsupportedEncodingException e){
				e.printStackTrace();
			}
			
			return temp2;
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
			
			// An empty list returns EAG004 before get(0) is reached. A null list throws
			// NullPointerException here.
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
				// Rego number, barcode and the slip header come from the first pre-advice only.
				// Later entries' rego numbers are never checked.
				preAdviceDomain = preAdviceDomainList.get(0);
				regoNo = preAdviceDomain.getEtgPreRegono();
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
			
			// Any returnValue other than "OK" is itself used as the message key. Only the
			// description is set on the slip here.
			if(!"OK".equals(countProcessableCheck))
			{
					boolean isError = true;
					slipDomain.setBoolError(isError);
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
			// The transaction opens only after every early-return check has passed, so those
			// returns never leave a transaction open.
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
								// foreAllocation and foreArmgc carry the previous inbound result
								// into the next inbound validation, so list order changes the
								// allocation. Nest entries do not update them.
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
				// Any exception in the loop drops the partial eirList. The slip carries only a
				// generic description and no error code.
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
			MessageDomain messageDomain = new MessageDomain();
			ArrayList<ErrorSaveDomain> contErrorSaveDomainList = new ArrayList<ErrorSaveDomain>();
			ArrayList<ColdltDomain> coldltDomainList = new ArrayList<ColdltDomain>();
			ColdltDomain coldltDomain = new ColdltDomain();
			coldltDomainList = automaticGateDao.getColdltNew(  preAdviceDomain.getEtgPreContno(),  preAdviceDomain.getEtgPreVessel(),   preAdviceDomain.getEtgPreVoyage()   );
			//결과값이 없는 경우
			if(coldltDomainList.size() == 0){ 
				// No COLDLT row for this container, vessel and voyage gives back an empty
				// ColdltDomain, and no error or warning is set on the EIR.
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
					// A row counts as cancelled when its cancelreturn is non-blank. Only rows with
					// a null or empty cancelreturn can be chosen.
					if("".equals(NullChecker.fixNullString(tempColdltDomain.getCancelreturn()))){
						notCanceledColdltList.add(tempColdltDomain);
					}
				}
				if(notCanceledColdltList.size() == 1){
					coldltDomain = notCanceledColdltList.get(0);
				}else if(notCanceledColdltList.size() > 1){
					// Two or more uncancelled rows are ambiguous. The EIR is flagged EAG007, its
					// error count goes up by one, and the empty domain is returned.
					eirDomain.setError(Boolean.TRUE);
					messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG007");
					contErrorSaveDomainList.add(inputErrorSaveDomain("EAG007",messageDomain.getMsgContent()));
					eirDomain.setContErrorSaveList(contErrorSaveDomainList);
					eirDomain.setErrorTotalCnt(eirDomain.getErrorTotalCnt()+1);
					return coldltDomain;
				}
				tempColdltDomain = null;
			}
			
			// Reached only when the vessel/voyage lookup returned one row with a blank vessel, or
			// several rows that are all cancelled. An empty first lookup returns at the size-0
			// branch and never gets this container-only fallback.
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
					// If the container-only lookup also finds nothing, the EIR gets only a
					// warning, not an error, and the empty domain is returned.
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
			// Only an exactly empty error code skips conversion. A null code is still passed to
			// messageConvertor.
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
						// Only EIRs flagged as errors get their description rewritten. Warnings
						// keep their text.
						if(eirDomain.isError()){
							eirDomain.setErrorDesc(messageConvertor(eirDomain.getErrorCode()));
						}
					}
				}
			}
		}
		
}
