/*
 * Finds empty containers for pick-up, and swaps the empty container assigned to a truck for
 * another one, updating yard records and creating a job order. getContainerList builds its search
 * either from an auto pick-up rule or from a booking number. getListContByTrckCode groups a
 * truck's containers by situation. emptyContSwapping opens one transaction, cancels the
 * container's on-chassis state, has the empty-out order service pick a replacement, and then calls
 * truckinProcessOutBound to update inventory, history and the job order. Whether the transaction
 * commits or rolls back is decided only by the success flag of the final result, and every
 * collaborator must be set through its setter before any method runs.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.dao.container.YardInContainerDao;
import com.evratia.dao.container.YardInContainerDaoImpl;
import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.PreAdviceDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.gate.EmptyContOutDomain;
import com.evratia.domain.gate.HistoryDomain;
import com.evratia.domain.gate.InventoryDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.container.SituationChangeService;
import com.evratia.domain.logic.gate.AutomaticGateService;
import com.evratia.domain.logic.gate.EmptyContOutLocService;
import com.evratia.domain.property.MessageDomain;
import com.evratia.rmi.dao.tlc.JobOrderListDao;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class EmptyContSwappingImpl implements EmptyContSwappingService {

	/**
	 * Logs under the logger of LogReader rather than this class.
	 */
	private static Logger log = Logger.getLogger(LogReader.class);
	private YardInContainerDao yardInContainerDao;
	private PreAdviceDao preAdviceDao;
	private AutomaticGateDao automaticGateDao;
	private JobOrderListDao jobOrderListDao;
	private EmptyContOutLocService emptyContOutLocService;
	private SituationChangeService situationChangeService;
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
	private AutomaticGateService automaticGateService;
	/**
	 * Drives the programmatic transaction opened and closed inside emptyContSwapping.
	 */
	private DataSourceTransactionManager txManager;

	public void setYardInContainerDao(YardInContainerDao yardInContainerDao) {
		this.yardInContainerDao = yardInContainerDao;
	}

	public void setPreAdviceDao(PreAdviceDao preAdviceDao) {
		this.preAdviceDao = preAdviceDao;
	}

	public void setAutomaticGateDao(AutomaticGateDao automaticGateDao) {
		this.automaticGateDao = automaticGateDao;
	}

	public void setJobOrderListDao(JobOrderListDao jobOrderListDao) {
		this.jobOrderListDao = jobOrderListDao;
	}

	public void setEmptyContOutLocService(
			EmptyContOutLocService emptyContOutLocService) {
		this.emptyContOutLocService = emptyContOutLocService;
	}

	public void setSituationChangeService(
			SituationChangeService situationChangeService) {
		this.situationChangeService = situationChangeService;
	}
	
	public void setAutomaticGateService(AutomaticGateService automaticGateService) {
		this.automaticGateService = automaticGateService;
	}
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	public void setAlgorYardPlanAllocatorService(
			AlgorYardPlanAllocatorService algorYardPlanAllocatorService) {
		this.algorYardPlanAllocatorService = algorYardPlanAllocatorService;
	}

	/**
	 * Returns an empty list when no booking number is given and no auto pick-up rule matches the
	 * operator, type and size; with a booking number the rule lookup is skipped and containers are
	 * found by booking alone.
	 */
	public List getContainerList(HashMap params) {
		List contList = new ArrayList();
		
        if (NullChecker.isNullOrEmpty((String) params.get("bookingNo"))) {
            HashMap autoParam = new HashMap();
            autoParam.put("cypApickOperator", params.get("operator"));   // 선사코드
            autoParam.put("cypApickStatus", "M");   // [M:공컨테이너/빈박스, F:만재 Laden]
            autoParam.put("cypApickType", params.get("contType"));   // 컨테이너 타입
            autoParam.put("cypApickSize", params.get("contSize"));   // 싸이즈
            
            // Casts the DAO to its implementation to run named SQL-map statements directly, so the
            // injected DAO must be a YardInContainerDaoImpl or a ClassCastException is thrown.
            HashMap autoPickUpRule = (HashMap) ((YardInContainerDaoImpl) yardInContainerDao).getSqlMapClientTemplate().queryForObject("AutoPickUpRule.selectAutoPickUpRule", autoParam);
            
            if (autoPickUpRule != null) {
                HashMap searchParm = new HashMap ();
                searchParm.put("operator", autoPickUpRule.get("cypApickOperator"));
                searchParm.put("status", autoPickUpRule.get("cypApickStatus"));
                searchParm.put("size", autoPickUpRule.get("cypApickSize"));
                searchParm.put("conttype", autoPickUpRule.get("cypApickType"));

                // 장치일수 Scope
                if (!NullChecker.isNullOrEmpty(autoPickUpRule.get("cypApickFstokday")) 
                        || !NullChecker.isNullOrEmpty(autoPickUpRule.get("cypApickTstokday"))) {
                    searchParm.put("stackScope", "Y");
                    
                    if (!NullChecker.isNullOrEmpty(autoPickUpRule.get("cypApickFstokday"))) {
                        searchParm.put("stackdayFrom", new Integer(autoPickUpRule.get("cypApickFstokday").toString()));
                    }
                    
                    if (!NullChecker.isNullOrEmpty(autoPickUpRule.get("cypApickTstokday"))) {
                        searchParm.put("txiStackdayTo", new Integer(autoPickUpRule.get("cypApickTstokday").toString()));
                    }
                }
                
                // Hold Exception 
                if (!NullChecker.isNullOrEmpty((String) autoPickUpRule.get("cypApickHolds"))) {
                    searchParm.put("exceptHold", "N");
                    
                    String holds = (String) autoPickUpRule.get("cypApickHolds");
                    // A comma list of holds becomes a String array, e.g. "H1,H2" gives
                    // ["H1","H2"].
                    searchParm.put("multiHold", holds.split(","));
                }
                
                // 컨테이너 등급 정보
                if (!NullChecker.isNullOrEmpty((String) autoPickUpRule.get("cypApickGrades"))) {
                    searchParm.put("exceptGrade", "N");
                    
                    String grades = (String) autoPickUpRule.get("cypApickGrades");
                    searchParm.put("multiGrade", grades.split(","));
                } else {
                    searchParm.put("exceptGrade", "N");
                }
                
                // 컨테이너 클래스 정보
                if (!NullChecker.isNullOrEmpty((String) autoPickUpRule.get("cypApickClass"))) {
                    searchParm.put("exceptGrade", "Y");
                    
                    String classes = (String) autoPickUpRule.get("cypApickClass");
                    searchParm.put("multiClass", classes.split(","));
                } else {
                    searchParm.put("multiClass", "N");
                }
                
                // Each location gets a trailing %, so "A1,B2" becomes ["A1%","B2%"].
                if (!NullChecker.isNullOrEmpty((String) autoPickUpRule.get("cypApickLocation"))) {
                    String loc = (String) autoPickUpRule.get("cypApickLocation");  // 장치구역
                    String[] locs = loc.split(",");
                    
                    for (int i=0 ; i<locs.length ; i++) {
                        locs[i] = locs[i] + "%";
                    }
                    
                    searchParm.put("locFlag", "Y"); 
                    searchParm.put("multiLoc", locs);
                } else {
                    searchParm.put("locFlag", "N"); 
                }
                
                // Ordering uses the same test as the location filter: by location when locations
                // are given, otherwise by stack days.
                if (!NullChecker.isNullOrEmpty((String) autoPickUpRule.get("cypApickLocation"))) {
                    searchParm.put("orderFlag", "L");  // 작업순서 L:장치위치
                } else {
                    searchParm.put("orderFlag", "S");  // 작업순서 S:장치일수
                }

                contList = ((YardInContainerDaoImpl) yardInContainerDao).getSqlMapClientTemplate().queryForList("AutoPickUpRule.selectPickUpRuleCont", searchParm);
            }
        } else {
            
            HashMap searchParm = new HashMap ();
            // Key is lower-case "bookingno", unlike the input key "bookingNo".
            searchParm.put("bookingno", (String) params.get("bookingNo"));
            
            contList = ((YardInContainerDaoImpl) yardInContainerDao).getSqlMapClientTemplate().queryForList("AutoPickUpRule.selectPickUpRuleContForBooking", searchParm);
        }
        
        return contList;
    }
	
	/**
	 * Returns a two-element list whose entries are themselves lists: index 0 holds the truck's OYG
	 * containers and index 1 its QYG containers.
	 */
	public ArrayList<YardInContainerDomain> getListContByTrckCode(String trckCode){
		HashMap<String, String> hm = new HashMap<String, String>();
		ArrayList resultAry = new ArrayList();
		hm.put("TrckCode",trckCode);
		
		hm.put("situation","OYG");
		ArrayList oygAry = yardInContainerDao.getListContByTrckCode(hm);
		resultAry.add(0, oygAry);

		// Reuses the same map, overwriting only the situation key before the second query.
		hm.put("situation","QYG");
		ArrayList qygAry = yardInContainerDao.getListContByTrckCode(hm);
		resultAry.add(1, qygAry);
		
		return resultAry;
	}
	
	/**
	 * Looks the container up by number, cancels its on-chassis state, has a replacement chosen and
	 * runs truckinProcessOutBound for it; all of this shares one transaction that commits only if
	 * the final result reports success.
	 */
	public ResultDataDomain emptyContSwapping(YardInContainerDomain yardInContDomain, String loc, String allocCont,
			String allocLoc, String userId) {
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		EmptyContOutDomain emptyContOutDomain = null;
		HashMap preAdviceHm = new HashMap();
		String lastSituCode = "";
		// Takes the first five characters of the location and drops hyphens, e.g. "A1-05-03"
		// becomes "A1-05" and then "A105"; a location shorter than five characters throws here,
		// before any transaction is opened.
		String blockBay = loc.substring(0, 5).replace("-", "");
		
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setName("transactionManager");
        // PROPAGATION_REQUIRED joins a transaction already active on the thread or starts a new
        // one.
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus tranStatus = txManager.getTransaction( def );
		
		try {
			// Only the first matching row is used; a null or empty list yields the WN038 message
			// filled with the container number.
			ArrayList<YardInContainerDomain> yardContAry = yardInContainerDao.getListYardInContainer(yardInContDomain.getCyyContContno());
			if (yardContAry!=null && yardContAry.size() > 0)
			{
				//yard plan 생성 
				String machineId = algorYardPlanAllocatorService.allocateArmgc(blockBay, "C");
				//컨테이너 array 값이 1이상, 해당 컨테이너번호에 해당하는 값이 1개임으로 무조건 값을 가져옴
				YardInContainerDomain yardContDomain = yardContAry.get(0);
				//컨테이너 상차이 상태에서 기존상태로 변경하기 위해 이전상태 값을 가져옮. 
				lastSituCode = yardContDomain.getCyyContCsituation();
				//컨테이너 작업기계 설정
				yardContDomain.setCyyContMachineid(machineId);
				// 상차이 상태에서 기존상태로 변경 
				resultDataDomain = situationChangeService.cancelOnChassise(yardContDomain,lastSituCode,loc);
				// Continues only if cancelOnChassise succeeded; otherwise its message becomes the
				// error and the finally block rolls back.
				if (resultDataDomain.isSuccess())
				{
					//oyg -> qyg로전환후 truckin proce를 위해 진행 데이터 조회
					preAdviceHm.put("regono",yardContDomain.getCyyContRegono());
					preAdviceHm.put("contno",yardContDomain.getCyyContContno());
					// The pre-advice is keyed by the truck's registration and container number; if
					// none is found, the getter call that follows throws and the catch marks the
					// result failed.
					PreAdviceDomain preAdviceDomain = preAdviceDao.getPreAdviceInfo(preAdviceHm); //교체할 Truck의 사전 반출로 부터 정보 조회
					//job domain 생성
					emptyContOutDomain = new EmptyContOutDomain(yardContDomain);
					// Job type RA, the truck's location and the pre-advice container number form
					// the input to the empty-out order service.
					emptyContOutDomain.setJobType("RA");
					emptyContOutDomain.setLocation(loc);
					emptyContOutDomain.setContNo(preAdviceDomain.getEtgPreContno());
					String laneId = yardContDomain.getCycContLaneid();
					//작업지 구역코드를 가져옴(user id)
					automaticGateDao.getUserArea(userId);
					ArrayList<EmptyContOutDomain> emptyContOutDomains = new ArrayList<EmptyContOutDomain>();
					emptyContOutDomains.add(emptyContOutDomain);
					
					// Passes a one-element list; the service reports its outcome on the same
					// domain object, which is checked right after.
					emptyContOutLocService.getEmptyContainerOrder(emptyContOutDomains, true);
					if (emptyContOutDomain != null && emptyContOutDomain.isSuccess()){
						resultDataDomain.setResultData(emptyContOutDomain);
						// truckinProcessOutBound returns a new result that replaces the one just
						// filled; the finally block sets the result data again on success.
						resultDataDomain = truckinProcessOutBound(emptyContOutDomain,yardContDomain.getCyyContRegono(),laneId,userId);
					}
					else{
						resultDataDomain.setErrMsg(emptyContOutDomain.getErrMsg());
						resultDataDomain.setSuccess(false);
					}
				}
				else{
					resultDataDomain.setErrMsg(resultDataDomain.getMessageVO().getMsgContent());
				}
			}
			else {
				MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WN038", "#val1#", yardInContDomain.getCyyContContno());
				resultDataDomain.setErrMsg(msgDomain.getMsgContent());
				resultDataDomain.setSuccess(false);
			}

		} catch(Exception e)
		{
			// Any exception, including those from the nested calls, becomes a failed result, so
			// the finally block rolls back instead of the exception reaching the caller.
			log.error("DataCorrectionImpl.changeContNoYard error", e);
			resultDataDomain.setErrMsg(e.getMessage());
			resultDataDomain.setSuccess(false);
		}
		finally{
			// Commit or rollback depends only on the success flag of whichever result object is
			// current at this point.
			if (!resultDataDomain.isSuccess()) {
				txManager.rollback(tranStatus);
			} else {
				// Puts the empty-out domain back as result data, because the result from
				// truckinProcessOutBound does not carry it.
				resultDataDomain.setResultData(emptyContOutDomain);
				txManager.commit(tranStatus);
			}
		}
		return resultDataDomain;
	}
	/**
	 * Method Desc : qyg상태인 업무기반데이터 (prediff,move history, cyc_cont) 처리 및 job order 생성
	 */
	private ResultDataDomain truckinProcessOutBound(EmptyContOutDomain emptyContOutDomain,String regono ,String laneId , String userId
			) {
		
		// Runs inside the caller's transaction; missing inventory and yard-plan errors come back
		// as failures, while parse errors and null lookups throw up to the caller's catch.
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		HashMap preAdviceHm = new HashMap();
		
		/**----------------------------------------------------------------
		* 1.Predifft, move history cyc_cont 수정 
		* 2.yard plan 할당 후 job order 생성
		*------------------------------------------------------------------*/
		
		ArrayList<InventoryDomain> inventoryDomainList = new ArrayList<InventoryDomain>();
		// The user's area, later passed as the bond area of the yard plan.
		String tmlId = automaticGateDao.getUserArea(userId);
		// Inventory is looked up by the plan container number set on the domain during the
		// empty-out ordering; only the first row is used.
		inventoryDomainList = automaticGateDao.getInventory(emptyContOutDomain.getPlanContNo());
		if((inventoryDomainList == null) || (inventoryDomainList.size() <=0)){
			MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WN038", "#val1#",emptyContOutDomain.getPlanContNo());
			resultDataDomain.setErrMsg(msgDomain.getMsgContent());
			resultDataDomain.setSuccess(false);
			return resultDataDomain;
		}
		
		InventoryDomain inventoryDomain = inventoryDomainList.get(0);
		// Commodity codes starting with R get the reefer update.
		if (NullChecker.fixNullString(inventoryDomain.getCommodity()).startsWith("R"))
			automaticGateDao.updateReeferRIMtoPOW(inventoryDomain.getContNo(), inventoryDomain.getPoint());
		
		// The pre-advice is fetched again, this time for the truck's registration and the
		// replacement container.
		preAdviceHm.put("regono",regono);
		preAdviceHm.put("contno",emptyContOutDomain.getPlanContNo());
		PreAdviceDomain preAdviceDomain = preAdviceDao.getPreAdviceInfo(preAdviceHm); //교체할 Truck의 사전 반출로 부터 정보 조회


		////mov                
		ContainerMasterDomain m = new ContainerMasterDomain ();
		// Dispatch, DO number, sender, registration, request date and time and booking all come
		// from the pre-advice; out mode is fixed to R.
		m.setCycContDispatch(preAdviceDomain.getEtgPreDispatch());                     
		m.setCycContDono(preAdviceDomain.getEtgPreDono());              
		m.setCycContOutsender(preAdviceDomain.getEtgPreSendid());               
		m.setCycContLaneid(laneId);                     
		m.setCycContOutmode("R");                      
		m.setCycContOutrego(preAdviceDomain.getEtgPreRegono());              
		m.setCycContOutreqdate(preAdviceDomain.getEtgPreMtyIndate());        
		m.setCycContOutreqtime(preAdviceDomain.getEtgPreMtyIntime());        
		m.setCycContBookingno(preAdviceDomain.getEtgPreBookingno());
		// Sets the yard container to QYG with the pre-advice date and time, then writes the
		// outbound container master fields.
		automaticGateDao.updateOutboundCyyCont("QYG", regono, preAdviceDomain.getEtgPreMtyIndate(), preAdviceDomain.getEtgPreMtyIntime(), inventoryDomain.getContNo(), inventoryDomain.getPoint());
		automaticGateDao.updateOutboundCycCont(m);//outbound
		
		////history
		HistoryDomain historyDomain = new HistoryDomain();
			// Next history sequence is the current maximum plus one, starting at 1 when none
			// exists; e.g. a maximum of 3 gives "4".
			Integer histSeq = automaticGateDao.getMaxHistorySeq (inventoryDomain.getContNo(), inventoryDomain.getPoint());
			if (histSeq == null) {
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
			// Machine id is fixed to ATGATE for this history row.
			historyDomain.setMachineid("ATGATE");
			historyDomain.setLaneid(laneId);
			historyDomain.setRegono(preAdviceDomain.getEtgPreRegono());
			historyDomain.setUserid(userId);
			automaticGateDao.insertHistory(historyDomain);
		
		//setting yard plan parameter
		    AlgorYardPlanParamDomain yardPlanDomain = new AlgorYardPlanParamDomain();
			
			// IN/OUT BOUND DATA
			yardPlanDomain.setContainerNo   ( inventoryDomain.getContNo()); // rec.cyfContainerno    
			// The allocation request uses job type GO and a fixed weight of "1000" rather than the
			// container's own weight.
			yardPlanDomain.setJobType       ("GO");            
			yardPlanDomain.setContClass     (inventoryDomain.getContClass());              
			yardPlanDomain.setIsoCode       (inventoryDomain.getIso());              
			yardPlanDomain.setContType      (inventoryDomain.getConttype());              
			yardPlanDomain.setSpecialType   (inventoryDomain.getSpecialType());              
			yardPlanDomain.setCommodity     (inventoryDomain.getCommodity());              
			yardPlanDomain.setStatusFm       (inventoryDomain.getStatus());  
			yardPlanDomain.setImdg			 (inventoryDomain.getImdg()); // rec.cyfImdg
			yardPlanDomain.setOperator      (preAdviceDomain.getEtgPreOperator()); // rec.cyfOperator
			yardPlanDomain.setWeight        ("1000"); // rec.cyfWeight
			yardPlanDomain.setInVessel      (inventoryDomain.getInvessel());
			yardPlanDomain.setInVoyage      (inventoryDomain.getInvoyage());
			yardPlanDomain.setOutVessel      (inventoryDomain.getOutvessel());
			yardPlanDomain.setOutVoyage      (inventoryDomain.getOutvoyage());
			yardPlanDomain.setPod			(preAdviceDomain.getEtgPreDischport());
			yardPlanDomain.setBookingNo		(preAdviceDomain.getEtgPreBookingno());

			// EMPTY IN/OUT BOUND DATA
			yardPlanDomain.setBondArea      (tmlId); // rec.cyfOutaea
			yardPlanDomain.setTruckNo       (preAdviceDomain.getEtgPreRegono());
			yardPlanDomain.setRetYardLocation(inventoryDomain.getClocation());
		    
			// The allocator returns the domain with its ret and job fields filled; the updates
			// above have already run, so a returned error code leads the caller to roll them back.
			yardPlanDomain = algorYardPlanAllocatorService.getYardLocationAllocation(yardPlanDomain);
			
			// Any non-empty error code counts as failure, and its message is looked up by that
			// code.
			if(!"".equals(NullChecker.fixNullString(yardPlanDomain.getRetErrorCode()))) {
				resultDataDomain.setSuccess(false);
				MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain(yardPlanDomain.getRetErrorCode());
				resultDataDomain.setErrMsg(msgDomain.getMsgContent());
			}
			else{
				JobOrderListDomain jobOrderDomain = new JobOrderListDomain();
				jobOrderDomain.setJobOdrContno(inventoryDomain.getContNo());
				// Point, block number and job seconds are parsed with Double.parseDouble, so a
				// null or non-numeric value throws and the caller rolls back.
				jobOrderDomain.setJobOdrPoint(Double.parseDouble(inventoryDomain.getPoint()));
				// The sequence number is the day value followed by the time padded to six digits,
				// e.g. 15 and 93005 give "15093005".
				String jobOdrSeqno = Integer.toString(DateTimeUtil.getDay());
				jobOdrSeqno += String.format("%06d", Integer.valueOf(DateTimeUtil.getTime()));
				jobOrderDomain.setJobOdrSeqno(jobOdrSeqno);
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
				// New job orders start in status Q.
				jobOrderDomain.setJobOdrJobstatus("Q");
				jobOrderListDao.insertJobOrderList(jobOrderDomain);
			}
			
		// On the success path the result is left as constructed, so the caller's commit depends on
		// the default success flag of ResultDataDomain.
		return resultDataDomain;
	}
}
