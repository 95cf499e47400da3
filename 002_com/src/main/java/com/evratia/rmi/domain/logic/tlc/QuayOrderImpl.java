/*
 * Completes crane jobs for a vessel call. Each one turns a stored order plus the request's values
 * into container master, history, yard, damage, job order and machine operation rows, and the
 * class also offers read-only order listings and job order reallocation. Each complete method
 * opens one transaction from txManager, runs its writes in a fixed order, and on any failure rolls
 * back and returns a configured message text; success commits and returns an empty string.
 * Discharge requests of class S1 go to completeQuayOrderForShifting before any transaction starts,
 * and loading may call updateReeferJobCode inside its own transaction. All collaborators arrive
 * through setters and must be set before the first call.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.dao.container.ContainerHistoryDao;
import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.dao.container.YardInContainerDao;
import com.evratia.dao.onestop.RefrigerationDao;
import com.evratia.domain.container.ContainerHistoryDomain;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.hazardous.DGMasterDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.logic.container.ContainerUtilService;
import com.evratia.domain.logic.onestop.MachineOperationService;
import com.evratia.domain.ondock.CycDamageDomain;
import com.evratia.domain.onestop.MachineOperationDomain;
import com.evratia.rmi.dao.tlc.QuayOrderDao;
import com.evratia.rmi.domain.logic.yard.AlgorPrePlanLocationService;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.rmi.domain.logic.yard.YardRouteYtDistanceService;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;
import com.evratia.rmi.domain.tlc.QuayOrderDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.util.CommonUtil;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.StringHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * Holds no per-call state in fields: every working value lives in locals of the complete methods,
 * and each call gets its own TransactionStatus.
 */
public class QuayOrderImpl implements QuayOrderService {
	
	/**
	 * Supplies the stored orders and most of the lookups and writes the complete methods make
	 * outside the container master, history and yard DAOs.
	 */
	private QuayOrderDao quayOrderDao;
	private YardInContainerDao yardInContainerDao;
	private ContainerHistoryDao containerHistoryDao;
	private ContainerMasterDao containerMasterDao;
	private JobScheduleService jobScheduleService;
	private MachineOperationService machineOperationService;
	private JobOrderListService jobOrderListService;
	private ContainerUtilService containerUtilService;
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
	private AlgorPrePlanLocationService algorPrePlanLocationService;
	private YardRouteYtDistanceService yardRouteYtDistanceService;
	/**
	 * Shared by every complete method: each obtains a TransactionStatus through
	 * TransactionHandlerImpl.getStatus and must end it with exactly one commit or rollback on
	 * every return path.
	 */
	private DataSourceTransactionManager txManager;
	private RefrigerationDao refrigerationDao;
	
	/**
	 * Only read and written through its getter and setter; none of the completion logic consults
	 * it.
	 */
	private ArrayList<QuayOrderDomain> chachedQuayOrderHistory; 

	/**
	 * Receives DataAccessException objects and messages from every rollback path; many nested
	 * catches also print the stack trace to standard error.
	 */
	private static final Logger log = Logger.getLogger(QuayOrderImpl.class);

	/**
	 * Needed only by the discharge path that inserts a brand-new job order, where it supplies the
	 * truck travel distance.
	 */
	public void setYardRouteYtDistanceService(YardRouteYtDistanceService yardRouteYtDistanceService) {
		this.yardRouteYtDistanceService = yardRouteYtDistanceService;
	}
	
	/**
	 * @param quayOrderDao the quayOrderDao to set
	 */
	public void setQuayOrderDao(QuayOrderDao quayOrderDao) {
		this.quayOrderDao = quayOrderDao;
	}

	/**
	 * @param yardInContainerDao the yardInContainerDao to set
	 */
	public void setYardInContainerDao(YardInContainerDao yardInContainerDao) {
		this.yardInContainerDao = yardInContainerDao;
	}

	/**
	 * @param containerHistoryDao the containerHistoryDao to set
	 */
	public void setContainerHistoryDao(ContainerHistoryDao containerHistoryDao) {
		this.containerHistoryDao = containerHistoryDao;
	}

	/**
	 * @param containerMasterDao the containerMasterDao to set
	 */
	public void setContainerMasterDao(ContainerMasterDao containerMasterDao) {
		this.containerMasterDao = containerMasterDao;
	}

	/**
	 * @param jobScheduleService the jobScheduleService to set
	 */
	public void setJobScheduleService(JobScheduleService jobScheduleService) {
		this.jobScheduleService = jobScheduleService;
	}
	
	/**
	 * @param machineOperationService the machineOperationService to set
	 */
	public void setMachineOperationService(
			MachineOperationService machineOperationService) {
		this.machineOperationService = machineOperationService;
	}

	/**
	 * @param jobOrderListService the jobOrderListService to set
	 */
	public void setJobOrderListService(JobOrderListService jobOrderListService) {
		this.jobOrderListService = jobOrderListService;
	}

	/**
	 * @param algorYardPlanAllocatorService the algorYardPlanAllocatorService to set
	 */
	public void setAlgorYardPlanAllocatorService(
			AlgorYardPlanAllocatorService algorYardPlanAllocatorService) {
		this.algorYardPlanAllocatorService = algorYardPlanAllocatorService;
	}	
	

	/**
	 * @param algorPrePlanLocationService the algorPrePlanLocationService to set
	 */
	public void setAlgorPrePlanLocationService(
			AlgorPrePlanLocationService algorPrePlanLocationService) {
		this.algorPrePlanLocationService = algorPrePlanLocationService;
	}	
	
	

	/**
	 * @param containerUtilService the containerUtilService to set
	 */
	public void setContainerUtilService(ContainerUtilService containerUtilService) {
		this.containerUtilService = containerUtilService;
	}



	/**
	 * @param txManager the txManager to set
	 */
	public void setTxManager(DataSourceTransactionManager txManager) {
		// Must be set before any complete method runs, since each one begins its transaction from
		// this manager before its main DAO work; loading only calls getContPointInTerminal first.
		this.txManager = txManager;
	}

	// Select All Quay Order For Discharging
	public ArrayList getListQuayOrderForDischarging(QuayOrderDomain quayOrderDomain) {
		// Pure pass-through with no transaction of its own; the other listing methods below behave
		// the same way.
		return quayOrderDao.getListQuayOrderForDischarging(quayOrderDomain);
	}
	
	// Select All Quay Order For JobBay Loading
	public ArrayList getListQuayOrderForJobBayLoading(QuayOrderDomain quayOrderDomain) {
		return quayOrderDao.getListQuayOrderForJobBayLoading(quayOrderDomain);
	}

	// Select All Quay Order For Loading
	public ArrayList getListQuayOrderForLoading(QuayOrderDomain quayOrderDomain) {
		return quayOrderDao.getListQuayOrderForLoading(quayOrderDomain);
	}

	// Select Completed Quay Order QTY
	public String getQuayOrderStat(QuayOrderDomain quayOrderDomain) {
		// Returns text that the complete methods pass straight to Integer.parseInt as the
		// completed quantity, so a non-numeric or null result ends the call with ET001 through the
		// general catch.
		return quayOrderDao.getQuayOrderStat(quayOrderDomain);
	}	

	// Select All Quay Order For Manager
	public ArrayList getListQuayOrderForManager(QuayOrderDomain quayOrderDomain) {
		return quayOrderDao.getListQuayOrderForManager(quayOrderDomain);
	}	
	
	/**
	 * Clears the direct-delivery marking of a discharge container when no truck registration is on
	 * record. It fetches regono for vessel, voyage and container with disload D, and only an empty
	 * string (a null does not match) triggers the baplie flag update, the ship flag update and the
	 * preadvice delete.
	 */
	private void stackDirectDischContInYard(String vessel, String voyage, String contno) {
		HashMap arg = new HashMap();
		HashMap result = new HashMap();
		arg.put("vessel", vessel);
		arg.put("voyage", voyage);
		arg.put("contno", contno);
		arg.put("disload", "D");
		// 생성된 vsp_ship 이 있는지 검색(1회성은 없으므로...*/
		result = quayOrderDao.getDirectRegono(arg);
		String DirectTruck = (String) result.get("regono");		
		if ("".equals(DirectTruck)) {
			// 생성된 preadvice 가 없다.
			quayOrderDao.updateBaplieDirectFlag(arg);
			quayOrderDao.updateVspShipDirectFlag(arg);
			// Preadvice Cont 삭제
			quayOrderDao.deletePreadviceWithContno(arg);
		}
	}

	// Complete Quay Order (Job Type : DS)
	public String completeQuayOrderForDischarging(QuayOrderDomain quayOrderDomain) {
		// Runs the discharge completion: validate the stored order, create the container master
		// row at the next point, write its first history, update the order and the completed
		// count, then build or repair the truck job order and log machine status and operations; a
		// yard block of usage AP also gets the container stacked at once. Every nested
		// DataAccessException rolls back and returns ET200.
		ContainerMasterDomain cycCont = new ContainerMasterDomain();
		ContainerHistoryDomain cycHist = new ContainerHistoryDomain();
		YardInContainerDomain cyyCont = new YardInContainerDomain();
		new JobScheduleDomain();
		CycDamageDomain cycDamage = new CycDamageDomain();
		JobOrderListDomain jobOrder = new JobOrderListDomain();
		DGMasterDomain dgMaster = null;
		String msn = "", sealCust = "", blno = "", classcode = "", xray = "", holdcode = "", contSize = "", pod = "";
		String areaCode = "";
		String location = new String("");
		String dateOutReq = new String("");
		String timeOutReq = new String("");
		String xrayValue = new String("");
		HashMap arg = new HashMap();
		HashMap resultMap = new HashMap();
		double weight = 0;
		String usergroup = "", teamcode = "", errorCode = "";

		ArrayList<HashMap> resultAry = new ArrayList<HashMap>();
		ArrayList<DGMasterDomain> dgAry = new ArrayList<DGMasterDomain>();		
		
		// Decided on the request's class before a transaction exists, because
		// completeQuayOrderForShifting opens and ends its own transaction.
		if ("S1".equals(quayOrderDomain.getContClass())) {
			return completeQuayOrderForShifting(quayOrderDomain);
		}
		
		// From here each return must commit or roll back this status; the nested catch blocks roll
		// back themselves before returning, so the outer catches never see those failures.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		try {			
			// Date and time are taken once, so the master, history, damage, job order and machine
			// records all share the same stamp; their concatenation also serves as the sequence
			// for job order and machine operation rows.
			String dateComplete = Integer.toString(DateTimeUtil.getDay());
			String timeComplete = DateTimeUtil.getTimeStr();

			// An ISO code whose first character is not 2 forces fore/after F before the lookup, so
			// 45G1 becomes F while 22G1 keeps the fore/after the client sent; an empty or null ISO
			// throws here and ends in ET001.
			if (!"2".equals(quayOrderDomain.getContIso().substring(0, 1))) {
				quayOrderDomain.setForeAft("F");
			}
			// No stored order for the request gives ET101 and a rollback at the end.
			Object obj = quayOrderDao.getQuayOrder(quayOrderDomain);
			if(obj != null) {
				QuayOrderDomain quayOrder = (QuayOrderDomain) obj;
				String planStatus = quayOrder.getPlanStatus();
				// Copies request-side values such as user, truck, location and fore/after onto the
				// loaded order, so from here quayOrder carries the client's values for those
				// fields and the database values for everything else.
				copyParam(quayOrder, quayOrderDomain);
					
				// Plan Status Check
				if (("A".equals(planStatus)) || ("P".equals(planStatus))) {
					arg.put("cyyContContno", quayOrder.getContno());
					ArrayList itemList = yardInContainerDao.getCyyContainer(arg);
					// The container must not already have a yard row; an existing row gives ET104.
					if (itemList.size() == 0) {
						// bondarea is stored on the master row later, while areacode is what the
						// allocator receives as its bond area.
						resultMap = quayOrderDao.getBondArea();

						String bondArea = (String) resultMap.get("bondarea");
						areaCode = (String) resultMap.get("areacode");
						arg.put("vessel", quayOrder.getVessel());
						arg.put("voyage", quayOrder.getVoyage());
						// The MRN of the vessel call keys the manifest lookup together with the
						// container number; arg keeps growing and is reused by the DG, CLL and
						// preadvice calls below.
						resultMap = quayOrderDao.getMRN(arg);
						String mrn = (String) resultMap.get("mrn");
		
						arg.put("mrn", mrn);						
						arg.put("contno", quayOrder.getContno());

						resultAry = quayOrderDao.getManifest(arg);
						// Only the first manifest row is used; without one the customs fields stay
						// empty strings rather than null.
						if (resultAry.size() > 0) {
							resultMap = resultAry.get(0);
							msn = (String) resultMap.get("msn");
							sealCust = (String) resultMap.get("seal");
							blno = (String) resultMap.get("blno");
							classcode = (String) resultMap.get("classcode");
							xray = (String) resultMap.get("xray");
							holdcode = (String) resultMap.get("holdcode");
						} else {
							msn = "";
							sealCust = "";
							blno = "";
							classcode = "";
							xray = "";
							holdcode = "";
						}
						
						// Get Last Container Point
						cycCont.setCycContContno(quayOrder.getContno());
						resultMap = containerMasterDao.getMaxCycContainerPoint(cycCont);
						String contPoint = (String) resultMap.get("value");
						// The new point is the highest recorded point plus one, so value 3 gives
						// point 4; a null value makes parseInt throw and the call returns ET001.
						cycCont.setCycContPoint(Integer.parseInt(contPoint) + 1);
						String situIn;
		
						// Direct Delivery Check
						if ("Y".equals(quayOrder.getDirectFlag())) {
							situIn = "SDG";
							dateOutReq = dateComplete;
							timeOutReq = timeComplete;
						} else {
							situIn = "SDY";
						}
		
						arg.put("recvmode", "SI");
						// recvmode SI narrows the DG preadvice query; the first row found is
						// copied into the DG master under the new point, then the preadvice row is
						// deleted.
						dgAry = quayOrderDao.getDGPreadvice(arg);
						if (dgAry != null && dgAry.size() > 0) {
							dgMaster = dgAry.get(0);
							try {
								location = dgMaster.getConfirmLoc();
								dgMaster.setPoint(cycCont.getCycContPoint());
								quayOrderDao.insertDGMaster(dgMaster);
								quayOrderDao.deleteDGPreadvice(arg);
		
								// The commodity is rewritten from its first letter, so RF becomes
								// RH, MT becomes MH and GP becomes H; an empty commodity throws an
								// exception this catch does not handle and ends in ET001.
								if("R".equals(quayOrder.getCommodity().substring(0, 1))) {
									quayOrder.setCommodity("RH");
								} else if("M".equals(quayOrder.getCommodity().substring(0, 1))) {
									quayOrder.setCommodity("MH");
								} else {
									quayOrder.setCommodity("H");
								}
								quayOrder.setImdg(dgMaster.getImdg());
								arg.put("commodity", quayOrder.getCommodity());
								arg.put("imdg", quayOrder.getImdg());
								// Writes the rewritten commodity and the preadvice IMDG back to
								// the baplie record keyed by the accumulated arg values.
								quayOrderDao.updateBaplieHazardous(arg);
								
							} catch (DataAccessException de) {
								txManager.rollback(transStatus);
								de.printStackTrace();
								log.error("QuayOrderImpl.updateBaplieHazardous Error :" + de.getMessage());
								return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent();
							}
						} else {
							// Without a preadvice, a commodity containing H anywhere still gets a
							// DG master row, built from the baplie data for the same vessel,
							// voyage, container and new point.
							if(quayOrder.getCommodity().contains("H")) {
								try {
									HashMap<String, String> paramMap = new HashMap<String, String>();
									paramMap.put("cycContPoint", String.valueOf(cycCont.getCycContPoint()));
									paramMap.put("vessel", quayOrder.getVessel());
									paramMap.put("voyage", quayOrder.getVoyage());
									paramMap.put("cycContNo", cycCont.getCycContContno());
									paramMap.put("userId", quayOrder.getTallyid());
									quayOrderDao.insertDGMasterByBaplie(paramMap);
									
								} catch (DataAccessException e) {
									txManager.rollback(transStatus);
									e.printStackTrace();
									log.error("QuayOrderImpl.insertDGMasterByBaplie Error :" + e.getMessage());
									return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent();
								}
							}
						}
		
						// Baplie xray 정보 Replace
						if ("Y".equals(xray)) {
							xrayValue = "XR";
						}

						// 저장위치 할당 (Improved Algorithm)
						AlgorYardPlanParamDomain param = setYardPlanParam(quayOrder);
						param.setBondArea(areaCode);
						param.setBillNo(blno);	
						if(dgMaster != null) {
							param.setFireCode(dgMaster.getFire());
						}
						
						if (!"".equals(NullChecker.fixNullString(quayOrder.getLocation()))) {
							quayOrder.setLocation(quayOrderDomain.getLocation());
						} 
						
						// A non-blank requested location is passed as the allocator's starting
						// return location, and a non-blank first plan machine is passed the same
						// way.
						if (!"".equals(NullChecker.fixNullString(quayOrder.getLocation()))) {
							param.setRetYardLocation(quayOrder.getLocation());
						}
						
						if (!"".equals(NullChecker.fixNullString(quayOrder.getFirstPlanMachine()))) {
							param.setFirstPlanMachine(quayOrder.getFirstPlanMachine());
						}
						// The allocator returns the param object with its ret fields filled; an
						// empty error code means success.
						param = algorYardPlanAllocatorService.getYardLocationAllocation(param);

						// On success both the stored order and the request get the allocated
						// location and machine; on any allocator error both get the fixed fallback
						// location and machine below, and the completion goes on.
						if ("".equals(param.getRetErrorCode())) {
							location = param.getRetYardLocation();
							quayOrder.setLocation(location);
							quayOrder.setYardMachine(param.getRetYardMachineNo());

							quayOrderDomain.setLocation(location);
							quayOrderDomain.setYardMachine(param.getRetYardMachineNo());
						} else {
							location = "WT";
							quayOrder.setLocation(location);
							quayOrder.setYardMachine("RS309");
							
							quayOrderDomain.setLocation(location);
							quayOrderDomain.setYardMachine("RS309");
						}
		
						//Seal 정보 조회
						try {
							HashMap sealHash = new HashMap();
							sealHash.put("vessel", quayOrder.getVessel());
							sealHash.put("voyage", quayOrder.getVoyage());
							sealHash.put("disload", quayOrder.getDisload());
							sealHash.put("contno", quayOrder.getContno());
							HashMap rstHash = quayOrderDao.getSealForDischarge(sealHash);
							String sealCust2 = ""; String seal3 = ""; String seal2 = ""; String seal1 = "";
							if(rstHash != null) {
								seal1 = NullChecker.fixNullString((String) rstHash.get("seal1"));
								seal2 = NullChecker.fixNullString((String) rstHash.get("seal2"));
								seal3 = NullChecker.fixNullString((String) rstHash.get("seal3"));
								sealCust2 = NullChecker.fixNullString((String) rstHash.get("custseal2"));
							}

							// Input Container Infomation
							String contClass = quayOrder.getContClass();
							cycCont.setCycContClass(contClass);
											
							// Class TL takes its weight from CLL data for the next vessel and
							// voyage when a row exists, and prefers the final port over the
							// discharge port; a CLL row with a null weight makes parseDouble throw
							// and the call ends in ET001. Every other class uses the order's ISO,
							// discharge port and weight.
							if ("TL".equals(contClass)) {
								arg.put("nextvessel", quayOrder.getNextVessel());
								arg.put("nextvoyage", quayOrder.getNextVoyage());
								resultMap = quayOrderDao.getCLLData(arg);
								if (resultMap != null) {
									weight = Double.parseDouble((String) resultMap.get("weight"));
								} else {
									weight = quayOrder.getWeight();
								}
								contSize = quayOrder.getContIso();
								if (!"".equals(NullChecker.fixNullString(quayOrder.getFinalPort()))) {
									pod = quayOrder.getFinalPort();
								} else {
									pod = quayOrder.getDischPort();
								}
							} else {
								contSize = quayOrder.getContIso();
								pod = quayOrder.getDischPort();
								weight = quayOrder.getWeight();
							}
											
							cycCont.setCycContIso(contSize);
							cycCont.setCycContStatus(quayOrder.getContStatus());
							cycCont.setCycContCommodity(quayOrder.getCommodity());
							cycCont.setCycContOperator(quayOrder.getOperator());
							cycCont.setCycContBloperator(quayOrder.getBlOperator());
							cycCont.setCycContInmode("S");
							cycCont.setCycContDamage(quayOrder.getDamageCode());
									
							if ("I".equals(contClass.substring(1, 2))) {
								cycCont.setCycContOutmode("R");
							} else {
								cycCont.setCycContOutmode("S");
							}
											
							// A direct-delivery container records the truck registration as its
							// out registration only when one is present.
							if ("Y".equals(quayOrder.getDirectFlag())) {
								if (!"".equals(NullChecker.fixNullString(quayOrder.getRegono()))) {
									cycCont.setCycContOutrego(quayOrderDomain.getRegono());
								}
							}
							cycCont.setCycContInvessel(quayOrder.getVessel());
							cycCont.setCycContInvoyage(quayOrder.getVoyage());
							cycCont.setCycContInstowage(quayOrder.getStowage());
							cycCont.setCycContInmoveseq(quayOrder.getPlanseq());
											
							// Class S2 leaves on the same vessel and voyage it arrived on; every
							// other class takes the next vessel and voyage.
							if ("S2".equals(quayOrder.getContClass())) {
								cycCont.setCycContOutvessel(quayOrder.getVessel());
								cycCont.setCycContOutvoyage(quayOrder.getVoyage());
							} else {
								cycCont.setCycContOutvessel(quayOrder.getNextVessel());
								cycCont.setCycContOutvoyage(quayOrder.getNextVoyage());
							}
											
							cycCont.setCycContDischport(pod);
							cycCont.setCycContImdg(quayOrder.getImdg());
							cycCont.setCycContConttype(quayOrder.getContType());
							cycCont.setCycContEweight(weight);
							cycCont.setCycContEditemp(quayOrder.getTemperature());
							cycCont.setCycContOvervalue(quayOrder.getOverValue());
							cycCont.setCycContOrginport(quayOrder.getOriginPort());
							cycCont.setCycContFinalport(quayOrder.getFinalPort());
							cycCont.setCycContSeal1(seal1);
							cycCont.setCycContSeal2(seal2);
							cycCont.setCycContSeal3(seal3);
							cycCont.setCycContCustseal1(sealCust);
							cycCont.setCycContCustseal2(sealCust2);
							
							cycCont.setCycContMrn(mrn);
							cycCont.setCycContMsn(msn);
							cycCont.setCycContBillno(blno);
											
							cycCont.setCycContBondarea(bondArea);
							cycCont.setCycContHoldcode(holdcode);
											
							// The in location is always the allocator result or the fallback,
							// since both branches above assign it.
							cycCont.setCycContInlocation(location);
							cycCont.setCycContInsituation(situIn);
							cycCont.setCycContIndate(dateComplete);
							cycCont.setCycContIntime(timeComplete);
											
							cycCont.setCycContOutreqdate(dateOutReq);
							cycCont.setCycContOutreqtime(timeOutReq);
											
							cycCont.setCycContIosituation("CIN");
							cycCont.setCycContXraychk(xrayValue);
											
							// The terminal id comes from the block given by the first two
							// characters of the location, so the fallback WT is looked up the same
							// way; a shorter location leaves it unset.
							if (location.length() >= 2) {
								cycCont.setCycContTmlid(NullChecker.fixNullString(quayOrderDao.getTerminalIDByBlock(location.substring(0, 2))));
							}
											
							cycCont.setCycContSpecialtype(containerUtilService.getSpecialType(quayOrder.getContType(),
								quayOrder.getOverValue(), quayOrder.getContStatus()));
							// The reefer door direction comes from the request, not from the
							// stored order.
							cycCont.setCycContRffa(quayOrderDomain.getDoorDir());
							containerMasterDao.insertCycContainer(cycCont);
						} catch (DataAccessException e) {
							txManager.rollback(transStatus);
							e.printStackTrace();
							log.error("QuayOrderImpl.insertCycContainer Error :" + e.getMessage());
							return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent();
						}
		
						// Input History Information
						try {
							// The first history row of a new point always has sequence 1 and
							// repeats the master's in situation, SDG or SDY.
							cycHist.setCycHistContno(cycCont.getCycContContno());
							cycHist.setCycHistPoint(cycCont.getCycContPoint());
							cycHist.setCycHistSeq(1);
							cycHist.setCycHistSituation(cycCont.getCycContInsituation());
							cycHist.setCycHistDate(dateComplete);
							cycHist.setCycHistTime(timeComplete);
							cycHist.setCycHistMachineid(quayOrder.getGcno());
							cycHist.setCycHistUserid(quayOrder.getUserid());
							containerHistoryDao.insertCycHistory(cycHist);
						} catch (DataAccessException e) {
							txManager.rollback(transStatus);
							e.printStackTrace();
							log.error("QuayOrderImpl.insertCycContainer Error :" + e.getMessage());
							return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent();
						}
		
						// Request class S1 was already sent to completeQuayOrderForShifting, so
						// this branch runs only when the stored order's class is S1 but the
						// request carried another class. It then shifts the container straight
						// out: sequence 2 with SLY, out date and time on the master, and removal
						// of its yard row.
						if ("S1".equals(quayOrder.getContClass())) {
							// Direct Delivery Shift-Out
							try {
								cycHist.setCycHistSeq(cycHist.getCycHistSeq() + 1);
								cycHist.setCycHistSituation("SLY");
								containerHistoryDao.insertCycHistory(cycHist);
							} catch (DataAccessException e) {
								txManager.rollback(transStatus);
								e.printStackTrace();
								log.error("QuayOrderImpl.insertCycHistory Error :" + e.getMessage());
								return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent();
							}
		
							try {
								cycCont.setCycContOutdate(dateComplete);
								cycCont.setCycContOuttime(timeComplete);
								containerMasterDao.updateCycContainerFor1TimeShiftOut(cycCont);
							} catch (DataAccessException e) {
								txManager.rollback(transStatus);
								e.printStackTrace();
								log.error("QuayOrderImpl.updateCycContainerFor1TimeShiftOut Error :" + e.getMessage());
								return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent();
							}
		
							try {
								cyyCont.setCyyContContno(cycCont.getCycContContno());
								cyyCont.setCyyContPoint(cycCont.getCycContPoint());
								yardInContainerDao.deleteCyyContainer(cyyCont);
							} catch (DataAccessException e) {
								txManager.rollback(transStatus);
								e.printStackTrace();
								log.error("QuayOrderImpl.deleteCyyContainer Error :" + e.getMessage());
								return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent();
							}
						}
		
						if ("".equals(errorCode)) {
							try {
								quayOrder.setContPoint((int)cycCont.getCycContPoint());
								quayOrder.setCompDate(dateComplete);
								quayOrder.setCompTime(timeComplete);
								quayOrder.setGcno(quayOrder.getGcno());
								// Corner type 1 becomes D for a deck job and S otherwise; other
								// corner types are stored as received.
								if ("1".equals(quayOrder.getCornType())) {
									if ("D".equals(quayOrder.getDeckHold())) {
										quayOrder.setCornType("D");
									} else {
										quayOrder.setCornType("S");
									}
								}

								// A twin/tandem order M whose tandem flag is 1 is marked Y before
								// the order update.
								if("M".equals(quayOrder.getTwinTandom()) && "1".equals(quayOrder.getTandomComplete())) {
									quayOrder.setTandomComplete("Y");
								}
								
								quayOrderDao.updateQuayOrder(quayOrder);
							} catch (DataAccessException e) {
								txManager.rollback(transStatus);
								e.printStackTrace();
								log.error("QuayOrderImpl.updateQuayOrder Error :" + e.getMessage());
								return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent();
							}
		
							try {
								// The damage flag is read from the request; the new damage row
								// gets the highest sequence for this container and point plus one
								// (2 gives 3), with check area S.
								if ("Y".equals(quayOrderDomain.getDamageCode())) {
									
									HashMap dmgArg = new HashMap();
									dmgArg.put("contNo", quayOrder.getContno());
									dmgArg.put("point", quayOrder.getContPoint());
									int dmgSeq = quayOrderDao.getMaxCycDamageSeq(dmgArg);
									
									cycDamage.setContNo(quayOrder.getContno());
									cycDamage.setPoint(quayOrder.getContPoint());
									cycDamage.setSeq(dmgSeq + 1);
									cycDamage.setChkArea("S");
									cycDamage.setDamage(quayOrder.getDamageCode());
									cycDamage.setDates(dateComplete);
									cycDamage.setTimes(timeComplete);
									cycDamage.setUserId(quayOrderDomain.getTallyid());
									quayOrderDao.insertCycDamageByTally(cycDamage);
								}
							} catch (DataAccessException e) {
								txManager.rollback(transStatus);
								e.printStackTrace();
								log.error("QuayOrderImpl.insertCycDamageByTally Error :" + e.getMessage());
								return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent();
							}
		
							try {
								// The completed quantity is read after updateQuayOrder and written
								// to the job schedule with the shared date and time stamp.
								int compQty = Integer.parseInt(getQuayOrderStat(quayOrder));
								jobScheduleService.updateCompQty(quayOrder.getVessel(), quayOrder.getVoyage(),
									quayOrder.getQueuename(), compQty, dateComplete + timeComplete);
							} catch (DataAccessException e) {
								txManager.rollback(transStatus);
								e.printStackTrace();
								log.error("QuayOrderImpl.updateCompQty Error :" + e.getMessage());
								return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent();
							}
		
							// T/C 작업시 yard table update
							if ("Y".equals(quayOrder.getDirectFlag())) {
								try {
									cyyCont.setCyyContRegono(quayOrder.getRegono());
									cyyCont.setCyyContMachineid(quayOrder.getYardMachine()); 
									cyyCont.setCyyContContno(cycCont.getCycContContno());
									cyyCont.setCyyContPoint(cycCont.getCycContPoint());
									yardInContainerDao.updateCyyContainerForShifting(cyyCont);
								} catch (DataAccessException e) {
									txManager.rollback(transStatus);
									e.printStackTrace();
									log.error("QuayOrderImpl.updateCyyContainerForShifting Error :" + e.getMessage());
									return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent();
								}
							}
		
							// Direct delivery: remove the preadvice
							if ("SDG".equals(situIn)) {
								try {
									arg.put("contno", quayOrderDomain.getContno());
									quayOrderDao.deletePreadviceForDirectDelivery(arg);
								} catch (DataAccessException e) {
									txManager.rollback(transStatus);
									e.printStackTrace();
									log.error("QuayOrderImpl.deletePreadviceForDirectDelivery Error :" + e.getMessage());
									return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent();
								}								
							}
		
							jobOrder.setJobOdrJobtype("DS");
							
							// 1) 사전지정작업 조회
							jobOrder.setJobOdrYtno(quayOrder.getRegono());
							if(quayOrder.getContCount() == 1) {  
								jobOrder.setJobOdrForeafter("");
							} else {
								jobOrder.setJobOdrForeafter("A");
							}
							
							// 2) 사전지정작업 리스트 조회 :: 동일한 오더가 있는지 검색
							ArrayList<JobOrderListDomain> ary = jobOrderListService.getListJobOrderByYT(jobOrder);
							// isSameOrder gives the position of the last order on this truck that
							// matches container, job type letter, vessel and voyage, or -1.
							int index = isSameOrder(quayOrder, ary);
							if (index != -1) {
								try {
									// 사전지정작업이 존재할 경우 정보 update
									jobOrder = ary.get(index);
									jobOrder.setIndexLocation(quayOrder.getLocation());
									jobOrder.setJobOdrArmgc(quayOrder.getYardMachine());
									jobOrder.setJobOdrPoolname(quayOrder.getPoolname());
									jobOrder.setJobOdrYtno(quayOrder.getRegono());								
		
									// 2회성의 경우 Fore/After 정보 등록을 위하여
									jobOrder.setJobOdrForeafter(quayOrder.getForeAft());							
		
									jobOrder.setJobOdrRffa(quayOrder.getDoorDir());
									jobOrder.setJobOdrCorntype(quayOrder.getCornType());
		
									jobOrder.setJobOdrYardPlanInfo(param.getJobYardPlanInfo());
									jobOrder.setJobOdrGnrotate("");									
									// The truck destination is the first five characters of the
									// location, so the two-character fallback WT is used whole.
									if (location.length() >= 5) {
										jobOrder.setJobOdrYtTopos(location.substring(0, 5));
									} else {
										jobOrder.setJobOdrYtTopos(location);
									}
		
									jobOrder.setJobOdrYtStatus("F");
									jobOrder.setJobOdrYtQstatus("F");
									quayOrderDao.updateJobOrderListByTally(jobOrder);
									
								} catch (DataAccessException e) {
									txManager.rollback(transStatus);
									e.printStackTrace();
									log.error("QuayOrderImpl.updateJobOrderListByTally Error :" + e.getMessage());
									return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent();
								} catch (ArrayIndexOutOfBoundsException ae) {
									ae.printStackTrace();
									log.error("QuayOrderImpl.getListJobOrderByYT Error :" + ae.getMessage());
								}
							} else {
								try {
									jobOrder.setJobOdrContno(quayOrder.getContno());
									jobOrder.setJobOdrPoint(cycCont.getCycContPoint());
									// When no order on the truck matched, the container's own
									// order is looked up by number and point; a row found here has
									// its truck assignment exchanged with the truck's listed
									// orders.
									jobOrder = quayOrderDao.getJobOrderListByTally(jobOrder);		
									
									if (jobOrder != null) { //NC건
										//RDT 정보 update
										String tempYT = jobOrder.getJobOdrYtno();
										String ytQstatus = jobOrder.getJobOdrYtQstatus();
										String foreaft = jobOrder.getJobOdrForeafter();
										String neighbor = jobOrder.getJobOdrYtNeighbor();
										String prior = jobOrder.getJobOdrYtPrior();
										String ytLane = jobOrder.getJobOdrYtLane();
										String ytTravel = jobOrder.getJobOdrYtTravel();
										String ytStatus = jobOrder.getJobOdrYtStatus();
										String poolname = jobOrder.getJobOdrPoolname();
										
										jobOrder.setIndexLocation(quayOrder.getLocation());
										jobOrder.setJobOdrArmgc(quayOrder.getYardMachine());
										jobOrder.setJobOdrPoolname(quayOrder.getPoolname());
										jobOrder.setJobOdrYtno(quayOrder.getRegono());
														
										// 2회성의 경우 Fore/After 정보 등록을 위하여
										jobOrder.setJobOdrForeafter(quayOrder.getForeAft());
										
										jobOrder.setJobOdrRffa(quayOrder.getDoorDir());
										jobOrder.setJobOdrCorntype(quayOrder.getCornType());
										
										jobOrder.setJobOdrYardPlanInfo(param.getJobYardPlanInfo());
										jobOrder.setJobOdrGnrotate("");		
										if (location.length() >= 5) {
											jobOrder.setJobOdrYtTopos(location.substring(0, 5));
										} else {
											jobOrder.setJobOdrYtTopos(location);
										}
										jobOrder.setJobOdrYtStatus("F");
										jobOrder.setJobOdrYtQstatus("F");
										
										// When the truck already has orders, the first one's
										// neighbour, priority, travel and pool replace those on
										// the found order.
										if(ary.size() > 0) {
											jobOrder.setJobOdrYtNeighbor(ary.get(0).getJobOdrYtNeighbor());
											jobOrder.setJobOdrYtPrior(ary.get(0).getJobOdrYtPrior());
											jobOrder.setJobOdrYtTravel(ary.get(0).getJobOdrYtTravel());
											jobOrder.setJobOdrPoolname(ary.get(0).getJobOdrPoolname());
										}
										
										//SWAPPING 되는 낱개 컨테이너 RDT 재조정
										quayOrderDao.updateJobOrderListByTally(jobOrder);
										
										// 2163 & 1163 같이 가는 작업의 컨테이너지만 TWIN : N 으로 존재하므로 IF 구문 추가
										// SWAPPING 되는 편의 RDT 재조정
										ArrayList<JobOrderListDomain> aryUpd = new ArrayList<JobOrderListDomain>();
										// Each listed order takes the saved truck, neighbour,
										// priority, lane, travel, statuses and pool. When the
										// found order's ISO starts with 2, the first order whose
										// fore/after equals the found order's new fore/after also
										// takes the saved fore/after, and the loop stops there. So
										// with orders A then F and new value F, A is added
										// unchanged, F gets the saved value, and any later order
										// is left out; a null ISO ends in ET001.
										for (JobOrderListDomain order : ary) {
											order.setJobOdrYtno(tempYT);	
											order.setJobOdrYtNeighbor(neighbor);
											order.setJobOdrYtPrior(prior);
											order.setJobOdrYtLane(ytLane);
											order.setJobOdrYtTravel(ytTravel);
											order.setJobOdrYtStatus(ytStatus);
											order.setJobOdrYtQstatus(ytQstatus);
											order.setJobOdrPoolname(poolname);
											
											if ("2".equals(jobOrder.getCyyContIso().substring(0, 1))) {
												if ("2".equals(jobOrder.getCyyContIso().substring(0, 1))) {
													if (jobOrder.getJobOdrForeafter().equals(order.getJobOdrForeafter())) {
														order.setJobOdrForeafter(foreaft); // 2163 2회성 작업에 대해 1163 2회성 작업 RDT말고 Task RDT 변경 
														aryUpd.add(order);
														break; // 나머지 1회성 작업 RDT 정보 not modify~!
													}
												} else {
													order.setJobOdrForeafter("");
												}
											}
											aryUpd.add(order);
										}
										// Only the orders collected in aryUpd are written back.
										jobOrderListService.updateOrderForSwapping(aryUpd);	
									} else {
										
										// No order exists yet: clearYTNoWhenDischarging is called
										// for the truck with empty fore/after when the ISO does
										// not start with 2, otherwise with the order's fore/after,
										// and then a new order in status Q is inserted for this
										// container and point.
										jobOrder = new JobOrderListDomain();
										jobOrder.setJobOdrYtno(quayOrder.getRegono());
										if (!"2".equals(quayOrder.getContIso().substring(0, 1))) {
											jobOrder.setJobOdrForeafter("");
										} else {
											jobOrder.setJobOdrForeafter(quayOrder.getForeAft());
										}
										jobOrderListService.clearYTNoWhenDischarging(jobOrder);
										
										// step 1 New RDT 생성
										jobOrder.setJobOdrContno(quayOrder.getContno());
										jobOrder.setJobOdrPoint(cycCont.getCycContPoint());
										jobOrder.setJobOdrSeqno(dateComplete + timeComplete);
										jobOrder.setJobOdrVessel(quayOrder.getVessel());
										jobOrder.setJobOdrVoyage(quayOrder.getVoyage());									
										jobOrder.setIndexLocation(location);
										jobOrder.setJobOdrDirect(quayOrder.getDirectFlag());
										jobOrder.setJobOdrJobtype("DS");
										jobOrder.setJobOdrQueuename(quayOrder.getQueuename());
										jobOrder.setJobOdrArmgc(quayOrder.getYardMachine());
										jobOrder.setJobOdrPoolname(quayOrder.getPoolname());
										jobOrder.setJobOdrYtno(quayOrder.getRegono());
										jobOrder.setJobOdrTwintandem(quayOrder.getTwinTandom());
										// Fore/after is set again from the order, replacing the
										// value used only for the clearing call.
										jobOrder.setJobOdrForeafter(quayOrder.getForeAft());
										jobOrder.setJobOdrJobstatus("Q");
										jobOrder.setJobOdrRffa(quayOrder.getDoorDir());
										jobOrder.setJobOdrCorntype(quayOrder.getCornType());
										
										jobOrder.setJobOdrYardPlanInfo(param.getJobYardPlanInfo());
										jobOrder.setJobOdrGnrotate("");		
										if (location.length() >= 5) {
											jobOrder.setJobOdrYtTopos(location.substring(0, 5));
										} else {
											jobOrder.setJobOdrYtTopos(location);
										}
		
										jobOrder.setJobOdrYtStatus("F");
										jobOrder.setJobOdrYtQstatus("F");
										// The travel distance is the route service's
										// totalTravelDistance from the fixed start code Q17 to the
										// allocated location.
										HashMap route = yardRouteYtDistanceService.getRoutePathDistance("Q17", jobOrder.getIndexLocation());
										jobOrder.setJobOdrYtTravel((String) route.get("totalTravelDistance"));
										jobOrder.setJobOdrYtfetchchk("Y");
										
										quayOrderDao.insertJobOrderListByTally(jobOrder);
									}
								} catch (DataAccessException e) {
									txManager.rollback(transStatus);
									e.printStackTrace();
									log.error("QuayOrderImpl.updateJobOrderListByTally Error :" + e.getMessage());
									return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent();
								}
		
							}
		
							//MACHINE STATUS 변경
							HashMap result = machineOperationService.getUserGroup(quayOrderDomain.getUserid(), quayOrder.getGcno());								
							if (result != null) {
								usergroup = (String) result.get("usergroup");
								teamcode = (String) result.get("teamcode");
								new StringBuffer();
		
								arg.put("jobtype", "DS");
								arg.put("userid", quayOrder.getUserid());
								arg.put("tallyid", quayOrder.getTallyid());
								arg.put("vessel", quayOrder.getVessel());
								arg.put("voyage", quayOrder.getVoyage());
								arg.put("jobbay", quayOrder.getExtjob());
								arg.put("holddeck", quayOrder.getDeckHold());
								arg.put("situ", situIn);
								arg.put("group", usergroup);
								arg.put("tcmode", "");
								arg.put("lastdate", dateComplete);
								arg.put("lasttime", timeComplete);
								arg.put("machine", quayOrder.getGcno());
								// Only the RDT group sets onoff Y on the crane status.
								if ("RDT".equals(usergroup)) {
									arg.put("onoff", "Y");
								}
								jobOrderListService.updateMachineStatus(arg);
							}
		
							//Machine Operation File의 Record 삽입
							MachineOperationDomain mch = new MachineOperationDomain();
							mch.setSequence(dateComplete + timeComplete);
							mch.setMachine(quayOrder.getGcno());
							mch.setContno(quayOrder.getContno());
							mch.setCompDate(dateComplete);
							mch.setCompTime(timeComplete);
		
							mch.setIso(quayOrder.getContIso());
							mch.setOperator(quayOrder.getOperator());
							mch.setStatus(quayOrder.getContStatus());
							mch.setCommodity(quayOrder.getCommodity());
							mch.setContType(quayOrder.getContType());
		
							mch.setSituation(situIn);
							mch.setUserid(quayOrder.getUserid());
							mch.setUserteam(teamcode);
							mch.setVessel(quayOrder.getVessel());
							mch.setVoyage(quayOrder.getVoyage());
							mch.setLocation(quayOrder.getLocation());
							mch.setPoint(Integer.toString((int)cycCont.getCycContPoint()));
							machineOperationService.insertMchOperation(mch);
		
							//JobShedule 의 on,off status 를 0으로
							arg.clear();
							arg.put("jobtype", "DS");
							arg.put("lastdate", dateComplete);
							arg.put("lasttime", timeComplete);
							arg.put("machine", quayOrder.getRegono());
							jobOrderListService.updateMachineStatus(arg);
		
							// 장치장작업일 경우에 바로 재고관리 진입 
							String usage = quayOrderDao.getBlockUsageByBlock(StringHandler.getPieceStr(quayOrder.getLocation(), "-", 0).trim());
							if ("AP".equals(usage)) {
								cycCont.setCycContContno(quayOrder.getContno());
								cycCont.setCycContPoint(cycCont.getCycContPoint());									
								cycCont.setCycContInstkdate(dateComplete);
								cycCont.setCycContInstktime(timeComplete);
		
								if (quayOrderDomain.getLocation().length() >= 2) {
									cycCont.setCycContTmlid(NullChecker.fixNullString(quayOrderDao.getTerminalIDByBlock(StringHandler.getPieceStr(quayOrder.getLocation(), "-", 0))));
								}
								containerMasterDao.updateCycContainerForInStack(cycCont);
								cyyCont.setCyyContContno(quayOrder.getContno());
								cyyCont.setCyyContPoint(cycCont.getCycContPoint());
								cyyCont.setCyyContClocation(quayOrder.getLocation());
								cyyCont.setCyyContMachineid("");
								if ("S2".equals(quayOrder.getContClass())) {
									cyyCont.setCyyContOutvessel(quayOrder.getVessel());
									cyyCont.setCyyContOutvoyage(quayOrder.getVoyage());
								}
								cyyCont.setCyyContLastdate(dateComplete);
								cyyCont.setCyyContLasttime(timeComplete);
		
								yardInContainerDao.updateCyyContainerForDischarge(cyyCont);
		
								// The history sequence comes from getMaxCycHistorySequence for
								// this container and point, read just before the insert.
								cycHist.setCycHistSeq(containerHistoryDao.getMaxCycHistorySequence(cycCont.getCycContContno(), cycCont.getCycContPoint()));
								cycHist.setCycHistContno(cycCont.getCycContContno());
								cycHist.setCycHistPoint(cycCont.getCycContPoint());
								cycHist.setCycHistSituation("YSY");
								cycHist.setCycHistDate(dateComplete);
								cycHist.setCycHistTime(timeComplete);
								cycHist.setCycHistLocation(quayOrder.getLocation());
								cycHist.setCycHistMachineid("");
								cycHist.setCycHistUserid(quayOrder.getUserid());
								containerHistoryDao.insertCycHistory(cycHist);
		
								// jobOrder here is whichever object the job order branch left
								// behind: the matched order, the looked-up order, or the newly
								// inserted one.
								jobOrder.setJobOdrCompdate(dateComplete);
								jobOrder.setJobOdrComptime(timeComplete);
								jobOrder.setJobOdrYtStatus("C");
								jobOrder.setJobOdrYtQstatus("C");
								jobOrderListService.updateJobOrderForComplete(jobOrder);
							}	
						}
					} else {
						errorCode = "ET104";
					}
				} else {
					if ("C".equals(planStatus)) {
						errorCode = "ET102";
					} else {
						errorCode = "ET103";
					}
				}
			} else {
				errorCode = "ET101";
			}
		
			// errorCode is empty only when every check passed; otherwise it names the message
			// returned after the rollback.
			if ("".equals(errorCode)) {
				txManager.commit(transStatus);
			} else {
				txManager.rollback(transStatus);
			}
			
			if("".equals(errorCode)) {
				return "";
			} else {
				return ConfigurationFileImpl.getInstance().getMessageDomain(errorCode).getMsgContent();
			}
		} catch (DataAccessException dae) {
			txManager.rollback(transStatus);
			log.error(dae);
			return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent(); 
		} catch(Exception e) {
			txManager.rollback(transStatus);
			log.error(e.getMessage());
			return ConfigurationFileImpl.getInstance().getMessageDomain("ET001").getMsgContent(); 
		}
	}

	// Complete Quay Order (Job Type : LD)
	public String completeQuayOrderForLoading(QuayOrderDomain quayOrderDomain) {
		// Runs the loading completion: resolve the container's current point, refuse held
		// containers, check the stored order and its single yard row, then update the master and
		// the order, write history and damage rows, delete the yard row, complete the job order,
		// and record machine status and operations. A reefer plug job of code POW is switched to
		// POC at the end.
		ContainerMasterDomain cycCont = new ContainerMasterDomain();
		ContainerHistoryDomain cycHist = new ContainerHistoryDomain();
		YardInContainerDomain cyyCont = new YardInContainerDomain();
		new JobScheduleDomain();
		CycDamageDomain cycDamage = new CycDamageDomain();
		String planStatus = "", mrn = "", situOut = "";
		int countHold = 0;
		String usergroup = "", teamcode = "", errorCode = "";

		boolean isApron = false;

		// The stamps are taken before the transaction; the point lookup below also runs outside
		// it.
		String dateComplete = Integer.toString(DateTimeUtil.getDay());
		String timeComplete = DateTimeUtil.getTimeStr();

		// A null point becomes 0 and returns ET105 without starting a transaction; any other value
		// becomes the request's point and is used later for the YT order completion.
		int point = Integer.parseInt(NullChecker.fixNullStringToZero(quayOrderDao.getContPointInTerminal(quayOrderDomain
				.getContno())));

		if (point == 0) {
			return ConfigurationFileImpl.getInstance().getMessageDomain("ET105").getMsgContent();
		} else {
			quayOrderDomain.setContPoint(point);
		}
		
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

		try {		
			HashMap arg = new HashMap();
			arg.put("contno", quayOrderDomain.getContno());
			arg.put("point", quayOrderDomain.getContPoint());
			if (!"".equals(NullChecker.fixNullString(quayOrderDomain.getMrn())) || quayOrderDomain.getMrn() != null) {
				HashMap resultMap = quayOrderDao.getCycMrn(arg);
				mrn = (String) resultMap.get("mrn");
			}

			// Any hold count above zero refuses the load with ET106 before the order is read.
			countHold = Integer.parseInt(NullChecker.fixNullString(quayOrderDao
					.getCycHold(quayOrderDomain.getContno())));

			if (countHold > 0) {
				errorCode = "ET106";
			} else {
				QuayOrderDomain quayOrder = quayOrderDao.getLoadingQuayOrder(quayOrderDomain);
				
				if(quayOrder != null) {
					copyParam(quayOrder, quayOrderDomain);
					planStatus = quayOrder.getPlanStatus();
					if (("A".equals(planStatus)) || ("P".equals(planStatus))) {
						cyyCont.setCyyContContno(quayOrder.getContno());
						ArrayList itemList = yardInContainerDao.getCyyContainer(cyyCont);
		
						// Exactly one yard row is required; zero or several give ET105. The row
						// found replaces cyyCont, so its point and out vessel feed the master
						// update.
						if (itemList.size() == 1) {
							cyyCont = (YardInContainerDomain) itemList.get(0);
							// The situation check for loading; a non-empty code skips all writes
							// and is returned after the rollback.
							errorCode = checkContainerCurrentSituation(quayOrderDomain.getDisload(), cyyCont
									.getCyyContCsituation(), cyyCont.getCyyContClocation());
							if ("".equals(errorCode)) {
								// A current situation starting with Y sets isApron, which adds an
								// OYS history row first and completes the job order directly
								// instead of through the YT order.
								if ("Y".equals((cyyCont.getCyyContCsituation()).substring(0, 1))) {
									isApron = true;
								}
		
								// 진짜 OUT PROCESS
								if ("Y".equals(quayOrderDomain.getDirectFlag())) {
									situOut = "SLG";
								} else {
									situOut = "SLY";
								}
		
								// The master's out vessel and voyage come from the yard row, the
								// stowage and move sequence from the stored order.
								try {
									cycCont.setCycContContno(cyyCont.getCyyContContno());
									cycCont.setCycContPoint(cyyCont.getCyyContPoint());
									cycCont.setCycContOutvessel(cyyCont.getCyyContOutvessel());
									cycCont.setCycContOutvoyage(cyyCont.getCyyContOutvoyage());
									cycCont.setCycContOutstowage(quayOrder.getStowage());
									cycCont.setCycContOutmoveseq(quayOrder.getPlanseq());
									cycCont.setCycContOutdate(dateComplete);
									cycCont.setCycContOuttime(timeComplete);
									containerMasterDao.updateCycContainerForLoadingOut(cycCont);
									
								} catch (DataAccessException e) {
									txManager.rollback(transStatus);
									e.printStackTrace();
									log.error("QuayOrderImpl.updateCycContainerForLoadingOut Error :" + e.getMessage());
									// Each nested failure here appends the affected table name in
									// parentheses to the ET200 text.
									return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent()+"(CYC_CONTAINER)";
								}
		
								if (isApron) {
									try {
										cycHist.setCycHistContno(cycCont.getCycContContno());
										cycHist.setCycHistPoint(cycCont.getCycContPoint());
										// The sequence is fetched again before each history
										// insert, so the OYS row and the out row each get the
										// value current at their own insert.
										cycHist.setCycHistSeq(containerHistoryDao.getMaxCycHistorySequence(quayOrder.getContno(),
												quayOrder.getContPoint()));
										cycHist.setCycHistSituation("OYS");
										cycHist.setCycHistDate(dateComplete);
										cycHist.setCycHistTime(timeComplete);
										cycHist.setCycHistMachineid(quayOrder.getYardMachine());
										cycHist.setCycHistUserid(quayOrder.getUserid());
										containerHistoryDao.insertCycHistory(cycHist);
										
									} catch (DataAccessException e) {
										txManager.rollback(transStatus);
										e.printStackTrace();
										log.error("QuayOrderImpl.insertCycHistory(APRON) Error :" + e.getMessage());
										return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent()+"(CYC_HIST(APRON))";
									}
								}
		
								try {
									cycHist.setCycHistContno(cycCont.getCycContContno());
									cycHist.setCycHistPoint(cycCont.getCycContPoint());
									cycHist.setCycHistSeq(containerHistoryDao.getMaxCycHistorySequence(quayOrder.getContno(),
											quayOrder.getContPoint()));
									cycHist.setCycHistSituation(situOut);
									cycHist.setCycHistDate(dateComplete);
									cycHist.setCycHistTime(timeComplete);
									cycHist.setCycHistMachineid(quayOrder.getYardMachine());
									cycHist.setCycHistUserid(quayOrder.getUserid());
									containerHistoryDao.insertCycHistory(cycHist);
									
								} catch (DataAccessException e) {
									txManager.rollback(transStatus);
									e.printStackTrace();
									log.error("QuayOrderImpl.insertCycHistory Error :" + e.getMessage());
									return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent()+"(CYC_HIST)";
								}
		
								try {
									// The yard row removed is the one read above, with its own
									// point.
									yardInContainerDao.deleteCyyContainer(cyyCont);
		
								} catch (DataAccessException e) {
									txManager.rollback(transStatus);
									e.printStackTrace();
									log.error("QuayOrderImpl.deleteCyyContainer Error :" + e.getMessage());
									return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent()+"(CYY_CONTAINER)";
								}
								
								try {
										quayOrder.setContPoint((int)cycCont.getCycContPoint());
										quayOrder.setGcno(quayOrderDomain.getGcno());
										quayOrder.setCompDate(dateComplete);
										quayOrder.setCompTime(timeComplete);
										// For loading the tandem flag becomes Y when the order is
										// M and the flag is anything other than 1.
										if ("M".equals(quayOrder.getTwinTandom()) && !"1".equals(quayOrder.getTandomComplete())) {
											quayOrder.setTandomComplete("Y");
										}
										quayOrderDao.updateQuayOrder(quayOrder);
									
								} catch (DataAccessException e) {
									txManager.rollback(transStatus);
									e.printStackTrace();
									log.error("QuayOrderImpl.updateQuayOrder Error :" + e.getMessage());
									return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent()+"(VSP_SHIP)";
								}
		
								try {
									// Loading damage rows use the damage code copied from the
									// request, with sequence as highest plus one and no check area
									// set.
									if ("Y".equals(quayOrder.getDamageCode())) {
										
										HashMap dmgArg = new HashMap();
										dmgArg.put("contNo", quayOrder.getContno());
										dmgArg.put("point", quayOrder.getContPoint());
										int dmgSeq = quayOrderDao.getMaxCycDamageSeq(dmgArg);
										
										cycDamage.setContNo(quayOrder.getContno());
										cycDamage.setPoint(quayOrder.getContPoint());
										cycDamage.setSeq(dmgSeq + 1);
										cycDamage.setDamage(quayOrder.getDamageCode());
										cycDamage.setDates(dateComplete);
										cycDamage.setTimes(timeComplete);
										cycDamage.setUserId(quayOrder.getTallyid());
										quayOrderDao.insertCycDamageByTally(cycDamage);
									}
								} catch (DataAccessException e) {
									txManager.rollback(transStatus);
									e.printStackTrace();
									log.error("QuayOrderImpl.insertCycDamageByTally Error :" + e.getMessage());
									return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent()+"(CYC_DAMAGE)";
								}
								
								try {
									// A non-apron load completes the YT order for the container
									// and the point resolved at the start and, when a truck is
									// known, clears its YT priority; an apron load marks the job
									// order complete directly with seqno LD and the shared stamp.
									if (!isApron) {
										// Complete YT Order
										jobOrderListService.completeYtOrder(quayOrder.getContno(), point, "LD");
										// 1회성 작업 & 부킹BAY 선적보류 시뮬작업
										if(!"".equals(NullChecker.fixNullString(quayOrder.getRegono()))){
											jobOrderListService.clearYTPriorByYTNo(quayOrder.getRegono());
										}
									} else {
										JobOrderListDomain order = new JobOrderListDomain();
										order.setJobOdrContno(quayOrder.getContno());
										order.setJobOdrPoint(quayOrder.getContPoint());
										order.setJobOdrSeqno("LD");
										order.setJobOdrCompdate(dateComplete);
										order.setJobOdrComptime(timeComplete);
		
										jobOrderListService.updateJobOrderForComplete(order);
									}
								} catch (DataAccessException e) {
									txManager.rollback(transStatus);
									e.printStackTrace();
									log.error("QuayOrderImpl.completeYtOrder Error :" + e.getMessage());
									return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent();
								}
		
								// Not wrapped in its own catch: a parse failure ends in ET001 and
								// a data access failure in ET200 through the outer catches, both
								// with rollback.
								int compQty = Integer.parseInt(getQuayOrderStat(quayOrder));
								jobScheduleService.updateCompQty(quayOrder.getVessel(), quayOrder.getVoyage(),
										quayOrder.getQueuename(), compQty, dateComplete + timeComplete);
		
								HashMap result = machineOperationService.getUserGroup(quayOrder.getUserid(), quayOrder.getGcno());
								if (result != null) {
									usergroup = (String) result.get("usergroup");
									teamcode = (String) result.get("teamcode");
		
									// arg still holds contno and point from the start when these
									// status keys are added; status2 carries the tally id.
									arg.put("jobtype", "LD");
									arg.put("userid", quayOrder.getUserid());
									arg.put("location", "");
									arg.put("vessel", quayOrder.getVessel());
									arg.put("voyage", quayOrder.getVoyage());
									arg.put("jobbay", quayOrder.getExtjob());
									arg.put("holddeck", quayOrder.getDeckHold());
									arg.put("situ", situOut);
									arg.put("group", usergroup);
									arg.put("tcmode", "");
									arg.put("lastdate", dateComplete);
									arg.put("lasttime", timeComplete);
									arg.put("machine", quayOrder.getGcno());
									arg.put("status2", quayOrder.getTallyid());
									if ("RDT".equals(usergroup)) {
										arg.put("onoff", "Y");
									}
									jobOrderListService.updateMachineStatus(arg);
								}
		
								MachineOperationDomain mch = new MachineOperationDomain();
								mch.setSequence(dateComplete + timeComplete);
								mch.setMachine(quayOrder.getGcno());
								mch.setContno(quayOrder.getContno());
								mch.setCompDate(dateComplete);
								mch.setCompTime(timeComplete);
								mch.setIso(quayOrder.getContIso());
								mch.setOperator(quayOrder.getOperator());
								mch.setStatus(quayOrder.getContStatus());
								mch.setCommodity(quayOrder.getCommodity());
								mch.setContType(quayOrder.getContType());
								mch.setSituation(situOut);
								mch.setUserid(quayOrder.getUserid());
								mch.setUserteam(teamcode);
								mch.setVessel(quayOrder.getVessel());
								mch.setVoyage(quayOrder.getVoyage());
								// For loading the operation location is the ship stowage, and the
								// point comes from the yard row.
								mch.setLocation(quayOrder.getStowage());
								mch.setPoint(Integer.toString((int)cyyCont.getCyyContPoint()));
								machineOperationService.insertMchOperation(mch);
		
								arg.clear();
								arg.put("jobtype", "LD");
								arg.put("lastdate", dateComplete);
								arg.put("lasttime", timeComplete);
								arg.put("machine", quayOrder.getRegono());
								jobOrderListService.updateMachineStatus(arg);

								// 이미 LinkOrder 가 있으면 Create 하지 않는다. 
								if (!isApron) {
									if ((quayOrder.getRegono() != null) && (!"".equals(NullChecker.fixNullString(quayOrder.getRegono())))) {
										mch.setMachine(quayOrder.getRegono());
										// The truck's driver is looked up on the equipment; its
										// group and team come from getUserGroup and stay empty
										// without a row.
										String driverYT = machineOperationService.getDriverIDOnEquip(quayOrder.getRegono());
										HashMap mapYT = machineOperationService.getUserGroup(driverYT, quayOrder.getRegono());
										String groupYT = "", teamYT = "";
										if (mapYT != null) {
											groupYT = (String) mapYT.get("usergroup");
											teamYT = (String) mapYT.get("teamcode");
										}

										// YT travel of the job order
										String travelYT = jobOrderListService.getYTTravelForOrder(quayOrder.getContno(), quayOrder.getContPoint(), "LD");
										
										mch.setVessel(quayOrder.getVessel());
										mch.setVoyage(quayOrder.getVoyage());
										mch.setUserid(driverYT);
										mch.setUserteam(teamYT);
										mch.setLocation("");
										mch.setYttravel(travelYT); 
										
										MachineOperationDomain prevOrder = machineOperationService.getMchOpertionForOrder(mch);
										if (prevOrder == null) {
											machineOperationService.insertMchOperation(mch);
											
										}										
									}
								}
							
							// OnCha *JOBDESC* 업데이트
							//JOBCODE가 Plug-in 일 경우에
							if ("POW".equals(quayOrder.getReeferCode())) {
								try {
									HashMap<String, String> paramMap = new HashMap<String, String>();
									paramMap.put("xContno", quayOrder.getContno());
									paramMap.put("xPoint", String.valueOf(quayOrder.getContPoint()));
									paramMap.put("xSetJobcode", "POC");
									paramMap.put("xJobcode", "POW");
									// The on-board time is split after the eighth character, so a
									// yyyyMMddHHmmss value gives yyyyMMdd and HHmmss; a shorter
									// value throws and takes the Reefer error path.
									paramMap.put("xPioDate",quayOrder.getOnchaTime().substring(0, 8)); // YYYYMMDD
									paramMap.put("xPioTime",quayOrder.getOnchaTime().substring(8)); // HHmmss
									paramMap.put("xWorktemp",quayOrder.getReeferTemp());
									paramMap.put("xApp","JOB MANAGER:PDA");
									paramMap.put("xField","CYR_MASTER:CYR_MAST_JOBCODE");
									paramMap.put("xOldVal","POW");
									paramMap.put("xNewVal","POC");
									paramMap.put("xUserid","CLT");
									paramMap.put("xRemark","");
									paramMap.put("xCheckType","P"); // Y : onCha 처리 할 때, P : Job Manager 에서 Delivery 처리 되었을 때
									this.updateReeferJobCode(paramMap);
								} catch (Exception e) {
									txManager.rollback(transStatus);
									log.error("QuayOrderImpl.updateReeferJobCode Error :" + e.getMessage());
									return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent()+"(Reefer)";
								}
							}
		
		
							}
							
						}else {
							errorCode = "ET105";
						}
		
					} else {						
						if ("C".equals(planStatus)) {
							errorCode = "ET102";
						} else {
							errorCode = "ET103";
						}
					}
				} else {
					errorCode = "ET101";
				}
			}
			// Commits only when no check set an error code; otherwise the transaction is rolled
			// back and the message for that code is returned.
			if ("".equals(errorCode)) {
				txManager.commit(transStatus);
				return "";
			} else {
				txManager.rollback(transStatus);
				return ConfigurationFileImpl.getInstance().getMessageDomain(errorCode).getMsgContent();
			}
		} catch (DataAccessException dae) {
			// Same outcome mapping as the discharge path: data access failures give ET200, any
			// other failure ET001.
			log.error(dae);
			txManager.rollback(transStatus);
			return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent(); 
		} catch(Exception e) {
			txManager.rollback(transStatus);
			log.error(e.getMessage());
			return ConfigurationFileImpl.getInstance().getMessageDomain("ET001").getMsgContent(); 
		}
	}

	/**
	 * Maps a stored order onto allocator input: job type DS for disload D and LD otherwise, in and
	 * out vessel chosen by direction, overdimension N for an empty overValue after
	 * fixNullStarString and Y otherwise, and the weight truncated to whole units (12345.9 becomes
	 * 12345); the remaining fields are copied as they are.
	 */
	private AlgorYardPlanParamDomain setYardPlanParam(QuayOrderDomain arg) {

		AlgorYardPlanParamDomain result = new AlgorYardPlanParamDomain();

		// Loading/Discharging 구분하여 세팅
		if ("D".equals(arg.getDisload())) {
			result.setJobType("DS");
		} else {
			result.setJobType("LD");
		}		
		
		result.setContClass(arg.getContClass());
		result.setIsoCode(arg.getContIso());
		result.setContType(arg.getContType());

		if ("".equals(NullChecker.fixNullStarString(arg.getOverValue()))) {
			result.setOverDim("N");
		} else {
			result.setOverDim("Y");
		}
		result.setCommodity(arg.getCommodity());
		result.setStatusFm(arg.getContStatus());
		result.setImdg(arg.getImdg());
		result.setOperator(arg.getOperator());
		result.setWeight(Integer.toString((int) arg.getWeight()));
		// Loading/Discharging 구분하여 세팅
		if ("D".equals(arg.getDisload())) {
			result.setInVessel(arg.getVessel());
			result.setInVoyage(arg.getVoyage());
			result.setOutVessel(arg.getNextVessel());
			result.setOutVoyage(arg.getNextVoyage());
		} else {
			// Loading sets only the out vessel and voyage; the in fields stay unset.
			result.setOutVessel(arg.getVessel());
			result.setOutVoyage(arg.getVoyage());
		}
		
		result.setPod(arg.getDischPort());
		result.setReeferDoorDirection(arg.getDoorDir());
		result.setPlanGcNo(arg.getGcno());
		result.setDamage(arg.getDamageCode());
		result.setContainerNo(arg.getContno());
		result.setForeAfter(arg.getForeAft());
		result.setContCount(arg.getContCount());
		result.setDedicatedCargo(arg.getContGroup());
		result.setFirstPlanLocation(arg.getFirstPlanLocation());

		return result;
	}

	/**
	 * Passes the last refresh date and millisecond time to the DAO as the histdate and histtime
	 * query keys.
	 */
	public ArrayList<QuayOrderDomain> getListQuayOrderForRefresh(String lastDate, String lastMilliTime) {
		HashMap arg = new HashMap();
		arg.put("histdate", lastDate);
		arg.put("histtime", lastMilliTime);
		return quayOrderDao.getListQuayOrderForRefresh(arg);
	}

	/**
	 * Scans every order without stopping, so with several matches the last index wins, and -1
	 * means none. The job type's first letter is compared to disload, so DS matches D. A null
	 * container number, job type, vessel or voyage on an order throws NullPointerException, and an
	 * empty job type throws StringIndexOutOfBoundsException.
	 */
	private int isSameOrder(QuayOrderDomain quay, ArrayList<JobOrderListDomain> ary) {
		int result = -1;
		int i = -1;

		for (JobOrderListDomain order : ary) {
			i++;

			if (order.getJobOdrContno().equals(quay.getContno())
					&& (quay.getDisload()).equals(order.getJobOdrJobtype().substring(0, 1))
					&& order.getJobOdrVessel().equals(quay.getVessel())
					&& order.getJobOdrVoyage().equals(quay.getVoyage())) {
				result = i;
			}
		}
		return result;
	}

	// Yard-bound jobs get a new location; other jobs only get a new ARMGC
	public JobOrderListDomain reallocateOrder(JobOrderListDomain order) {
			// The job type test is a substring search in the space-separated list, so DS, GI, GC,
			// LC and MI all take the location branch.
			if ("GI GC DS LC MI".contains(order.getJobOdrJobtype())) {
			AlgorYardPlanParamDomain param = algorPrePlanLocationService.getInYardContainerAllocation(
					order.getJobOdrContno(), (int) order.getJobOdrPoint());
			// On allocator success the new location, machine and plan info are written through
			// updateJobOrderForReallocation; on failure only the error code is set on the returned
			// order and nothing is written.
			if ("".equals(param.getRetErrorCode())) {
				order.setIndexLocation(param.getRetYardLocation());
				order.setJobOdrArmgc(param.getRetYardMachineNo());
				order.setJobOdrYardPlanInfo(param.getJobYardPlanInfo());
				order.setJobOdrProgram("QuayOrderImpl.reallocateOrder");
				jobOrderListService.updateJobOrderForReallocation(order);
			} else {
				order.setJobOdrErrorcode(param.getRetErrorCode());
			}
		} else {
			// Other job types keep their location and get a machine for its first five characters
			// with mode C; an empty result sets EY161, and a location under five characters throws
			// to the caller.
			String armgc = NullChecker.fixNullString(algorYardPlanAllocatorService.allocateArmgc(
					order.getJobOdrLocation().substring(0, 5), "C"));
			if (!"".equals(armgc)) {
				order.setJobOdrArmgc(armgc);
				jobOrderListService.updateJobOrderForReallocation(order);
			} else {
				order.setJobOdrErrorcode("EY161");
			}
		}
		return order;
	}

	/**
	 * Reads allocator parameters for a job order straight from the DAO.
	 */
	private AlgorYardPlanParamDomain getAllocParamForJobOrder(JobOrderListDomain order) {
		return quayOrderDao.getAllocParamForJobOrder(order);
	}

	/**
	 * Returns the DAO's first-plan map for a job order as it comes.
	 */
	private HashMap getFirstPlanInfo(JobOrderListDomain order) {
		return quayOrderDao.getFirstPlanInfo(order);
	}

	/**
	 * Overwrites the request-controlled fields of the loaded order with the request's values,
	 * nulls included; plan status, class, vessel, voyage, ISO, weight and the other stored fields
	 * keep their database values.
	 */
	private void copyParam(QuayOrderDomain target, QuayOrderDomain source) {
		target.setUserid(source.getUserid());
		target.setRegono(source.getRegono());
		
		target.setContCount(source.getContCount());
		target.setCornType(source.getCornType());
		target.setDamageCode(source.getDamageCode());
		target.setDoorDir(source.getDoorDir());
		target.setFirstPlanLocation(source.getFirstPlanLocation());
		target.setFirstPlanMachine(source.getFirstPlanMachine());
		target.setForeAft(source.getForeAft());
		target.setGcno(source.getGcno());
		target.setTallyid(source.getTallyid());
		target.setTandomComplete(source.getTandomComplete());
		target.setLocation(source.getLocation());
	}
	
	/**
	 * Only loading (disload L) is checked, and OYS and GIS always pass. Another situation starting
	 * with Y passes only when the block before the first dash has usage AP or IC, else ET107; a
	 * situation not starting with Y gives ET109. Any exception, for example from a null or empty
	 * situation, maps to ET101.
	 */
	private String checkContainerCurrentSituation(String disload, String csitu, String location) {
		String errorcode = "";
		try {
			if("L".equals(disload)) {
				if (!("OYS".equals(csitu) || "GIS".equals(csitu))) {
					// 본선 선적(-OYS)건은 항상 RE-LOADING 가능
					if ("Y".equals(csitu.substring(0, 1))) {
						String usage = NullChecker.fixNullString(quayOrderDao.getBlockUsageByBlock(StringHandler.getPieceStr(location, "-", 0).trim()));
						// The usage test is a substring search in AP IC, so AP and IC pass, and an
						// empty usage is refused explicitly.
						if (!"AP IC".contains(usage) || "".equals(usage)) {
							errorcode = "ET107";
						}
					} else {
						errorcode = "ET109";
					}
				}
			}
		}catch (Exception e) {
			errorcode = "ET101";
		}
		return errorcode;
	}
	
	// Complete Quay Order (Job Type : S1 ShiftIn Only)
	public String completeQuayOrderForShifting(QuayOrderDomain quayOrderDomain) {
		// Completes a shift-in: the container gets a new master row at the next point, in and out
		// at the same moment with situation COT, plus history rows 1 SDY and 2 SLY. Its yard row
		// is removed, the order is updated, the schedule count refreshed and a crane operation
		// logged. None of these writes has its own catch, so any failure goes to the outer catches
		// and rolls back.
		HashMap arg = new HashMap();
		HashMap resultMap = new HashMap();
		String errorCode = "", usergroup = "", teamcode = "";
		String dateComplete = Integer.toString(DateTimeUtil.getDay());
		String timeComplete = DateTimeUtil.getTimeStr();

		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		try {
			QuayOrderDomain quayOrder = quayOrderDao.getShiftingQuayOrder(quayOrderDomain);
			
			if(quayOrder != null) {
				copyParam(quayOrder, quayOrderDomain);
				String planStatus = quayOrder.getPlanStatus();
					
				// Plan Status Check
				if (("A".equals(planStatus)) || ("P".equals(planStatus))) {
					arg.put("cyyContContno", quayOrder.getContno());
					ArrayList itemList = yardInContainerDao.getCyyContainer(arg);
					// As for discharge, an existing yard row refuses the shift with ET104.
					if (itemList.size() == 0) {
						// Container Table Input
						ContainerMasterDomain cycCont = new ContainerMasterDomain();
						ContainerHistoryDomain cycHist = new ContainerHistoryDomain();
						YardInContainerDomain cyyCont = new YardInContainerDomain();
						new JobScheduleDomain();
			
						cycCont.setCycContContno(quayOrder.getContno());
						cycCont.setCycContContno(quayOrder.getContno());
			
						// Get Last Container Point
						resultMap = containerMasterDao.getMaxCycContainerPoint(cycCont);
						String contPoint = (String) resultMap.get("value");
						// The next point is the highest recorded plus one; a null value throws and
						// returns ET001.
						cycCont.setCycContPoint(Integer.parseInt(contPoint) + 1);
			
						cycCont.setCycContClass(quayOrder.getContClass());
						cycCont.setCycContIso(quayOrder.getContIso());
						cycCont.setCycContStatus(quayOrder.getContStatus());
						cycCont.setCycContCommodity(quayOrder.getCommodity());
						cycCont.setCycContOperator(quayOrder.getOperator());
						cycCont.setCycContInmode("S");
						cycCont.setCycContDamage(quayOrder.getDamageCode());
			
						cycCont.setCycContOutmode("S");
						cycCont.setCycContOutrego("");
						cycCont.setCycContInvessel(quayOrder.getVessel());
						cycCont.setCycContInvoyage(quayOrder.getVoyage());
						cycCont.setCycContInstowage(quayOrder.getStowage());
						cycCont.setCycContInmoveseq(quayOrder.getPlanseq());
						cycCont.setCycContOutvessel(quayOrder.getVessel());
						cycCont.setCycContOutvoyage(quayOrder.getVoyage());
											
						cycCont.setCycContOutstowage("");
						cycCont.setCycContOutmoveseq(quayOrder.getPlanseq());
						cycCont.setCycContDischport(quayOrder.getDischPort());
						cycCont.setCycContImdg(quayOrder.getImdg());
						cycCont.setCycContConttype(quayOrder.getContType());
						cycCont.setCycContEweight(quayOrder.getWeight());
						cycCont.setCycContEditemp(quayOrder.getTemperature());
									
						cycCont.setCycContOvervalue(quayOrder.getOverValue());
						cycCont.setCycContOrginport(quayOrder.getOriginPort());
						cycCont.setCycContFinalport(quayOrder.getFinalPort());
									
						cycCont.setCycContInsituation("SDY");
						cycCont.setCycContOutsituation("SLY");
						cycCont.setCycContIndate(dateComplete);
						cycCont.setCycContIntime(timeComplete);
						cycCont.setCycContOutdate(dateComplete);
						cycCont.setCycContOuttime(timeComplete);
									
						cycCont.setCycContIosituation("COT");
									
						// The terminal id is the fixed value NC rather than a block lookup.
						cycCont.setCycContTmlid("NC");
						cycCont.setCycContSpecialtype(containerUtilService.getSpecialType(quayOrder.getContType(),
							quayOrder.getOverValue(), quayOrder.getContStatus()));
						cycCont.setCycContRffa(quayOrderDomain.getDoorDir());
						containerMasterDao.insertCycContainer(cycCont);
			
						// INSERT HISTORY INFORMATION
						cycHist.setCycHistContno(cycCont.getCycContContno());
						cycHist.setCycHistPoint(cycCont.getCycContPoint());
						cycHist.setCycHistSeq(1);
						cycHist.setCycHistSituation("SDY");
						cycHist.setCycHistDate(dateComplete);
						cycHist.setCycHistTime(timeComplete);
						cycHist.setCycHistMachineid(quayOrder.getGcno());
						cycHist.setCycHistUserid(quayOrder.getUserid());
						containerHistoryDao.insertCycHistory(cycHist);
			
						// INSERT HISTORY INFORMATION
						cycHist.setCycHistContno(cycCont.getCycContContno());
						cycHist.setCycHistPoint(cycCont.getCycContPoint());
						cycHist.setCycHistSeq(2);
						cycHist.setCycHistSituation("SLY");
						cycHist.setCycHistDate(dateComplete);
						cycHist.setCycHistTime(timeComplete);
						cycHist.setCycHistMachineid(quayOrder.getGcno());
						cycHist.setCycHistUserid(quayOrder.getUserid());
						containerHistoryDao.insertCycHistory(cycHist);
			
						// Yard Container Table Delete
						cyyCont.setCyyContContno(quayOrder.getContno());
						// The yard row is deleted by container number only; no point is set on
						// cyyCont.
						yardInContainerDao.deleteCyyContainer(cyyCont);
			
						quayOrder.setContPoint((int)cycCont.getCycContPoint());
						quayOrder.setCompDate(dateComplete);
						quayOrder.setCompTime(timeComplete);
						quayOrder.setGcno(quayOrder.getGcno());
						quayOrderDao.updateQuayOrder(quayOrder);
			
						int compQty = Integer.parseInt(getQuayOrderStat(quayOrder));
						jobScheduleService.updateCompQty(quayOrder.getVessel(), quayOrder.getVoyage(),
								quayOrder.getQueuename(), compQty, dateComplete + timeComplete);
			
						HashMap result = machineOperationService.getUserGroup(quayOrderDomain.getUserid(), quayOrder
								.getGcno());
						if (result != null) {
							usergroup = (String) result.get("usergroup");
							teamcode = (String) result.get("teamcode");
							new StringBuffer();
							// Machine status uses job type DS and situation SLY for a shift.
							arg.put("jobtype", "DS");
							arg.put("userid", quayOrder.getUserid());
							arg.put("tallyid", quayOrder.getTallyid());
							arg.put("vessel", quayOrder.getVessel());
							arg.put("voyage", quayOrder.getVoyage());
							arg.put("jobbay", quayOrder.getExtjob());
							arg.put("holddeck", quayOrder.getDeckHold());
							arg.put("situ", "SLY");
							arg.put("group", usergroup);
							arg.put("tcmode", "");
							arg.put("lastdate", dateComplete);
							arg.put("lasttime", timeComplete);
							arg.put("machine", quayOrder.getGcno());
							if ("RDT".equals(usergroup)) {
								arg.put("onoff", "Y");
							}
							jobOrderListService.updateMachineStatus(arg);
						}
			
						MachineOperationDomain mch = new MachineOperationDomain();
						mch.setSequence(dateComplete + timeComplete);
						mch.setMachine(quayOrder.getGcno());
						mch.setContno(quayOrder.getContno());
						mch.setCompDate(dateComplete);
						mch.setCompTime(timeComplete);
			
						mch.setIso(quayOrder.getContIso());
						mch.setOperator(quayOrder.getOperator());
						mch.setStatus(quayOrder.getContStatus());
						mch.setCommodity(quayOrder.getCommodity());
						mch.setContType(quayOrder.getContType());
			
						mch.setSituation("SLY");
						mch.setUserid(quayOrder.getUserid());
						mch.setUserteam(teamcode);
						mch.setVessel(quayOrder.getVessel());
						mch.setVoyage(quayOrder.getVoyage());
						mch.setLocation(quayOrder.getLocation());
						machineOperationService.insertMchOperation(mch);
						
						// Success commits here; errorCode stays empty on this path, so the check
						// below only rolls back for the codes set in the other branches.
						if ("".equals(errorCode)) {
							txManager.commit(transStatus);
						} else {
							txManager.rollback(transStatus);
						}
					} else {
						errorCode = "ET104";
					}
				} else {
					if ("C".equals(planStatus)) {
						errorCode = "ET102";
					} else {
						errorCode = "ET103";
					}
				}
			} else {
				errorCode = "ET101";
			}
			// Error codes ET101 to ET104 roll back and return their message; an empty code returns
			// an empty string after the commit above.
			if (!"".equals(errorCode)) {
				txManager.rollback(transStatus);
				return ConfigurationFileImpl.getInstance().getMessageDomain(errorCode).getMsgContent();
			}
			return errorCode;
		} catch (DataAccessException dae) {
			txManager.rollback(transStatus);
			log.error(dae);
			return ConfigurationFileImpl.getInstance().getMessageDomain("ET200").getMsgContent(); 
		} catch(Exception e) {
			txManager.rollback(transStatus);
			log.error(e.getMessage());
			return ConfigurationFileImpl.getInstance().getMessageDomain("ET001").getMsgContent(); 
		}
	}
	
	/**
	 * Returns the list last given to the setter, or null if none was set.
	 */
	public ArrayList<QuayOrderDomain> getChachedQuayOrderHistory() {
		return chachedQuayOrderHistory;
	}

	public void setChachedQuayOrderHistory(
			ArrayList<QuayOrderDomain> chachedQuayOrderHistory) {
		this.chachedQuayOrderHistory = chachedQuayOrderHistory;
	}

	/**
	 * Updates the reefer master job code and returns the affected row count; zero means nothing
	 * else is written. A positive count logs a change row, sets xPioTemp from xWorktemp through
	 * CommonUtil.nullAndEmptyToZero, and for set codes ROC, POC, PIW or RIW also updates
	 * plug-in/out data and logs that change. The map is modified in place, and any exception is
	 * logged and rethrown so the caller can roll back.
	 */
	public int updateReeferJobCode(HashMap<String, String> hm) throws Exception {
		int result = 0;
		try {
			// CYR_MASTER UPDATE
			result = refrigerationDao.updateJobCode(hm);
			
			if (result > 0) {
				// CYR_DATA_CHANGE INSERT
				refrigerationDao.insert_CyrDataChange(hm);
			
				// xJobcode and xSetJobcode must be present: a missing key yields null, toString
				// throws, and the exception is logged and rethrown.
				hm.get("xJobcode").toString();
				String xSetJobcode = hm.get("xSetJobcode").toString();
				String strWorkTemp = CommonUtil.nullAndEmptyToZero(hm.get("xWorktemp"));
				hm.put("xPioTemp", strWorkTemp);
				
				if ("ROC".equals(xSetJobcode) || "POC".equals(xSetJobcode)) {
					
					// CYR_PLUGINOUT UPDATE
					refrigerationDao.update_CyrPluginout(hm);

					// The map's field and value keys are overwritten before the second change row,
					// so the caller's map holds these values afterwards.
					hm.put("xField", "CYR_PLUGINOUT[UPDATE]");
					hm.put("xOldVal", "");
					hm.put("xNewVal", "");

					// * CYR_DATA_CHANGE INSERT
					refrigerationDao.insert_CyrDataChange_UpdateCyrPlugInOut(hm);

				} else if ("PIW".equals(xSetJobcode) || "RIW".equals(xSetJobcode)) {
					
					// CYR_PLUGINOUT UPDATE
					refrigerationDao.update_CyrPluginout(hm);

					hm.put("xField", "CYR_PLUGINOUT[UPDATE]");
					hm.put("xOldVal", "");
					hm.put("xNewVal", "");

					// * CYR_DATA_CHANGE INSERT
					refrigerationDao.insert_CyrDataChange_UpdateCyrPlugInOut(hm);
				}
			}
			return result;
		} catch (Exception e) {
			result = 0;
			log.error("QuayOrderImpl.updateReeferJobCode error", e);
			throw e;
		}
	}
	
	/**
	 * @param refrigerationDao the refrigerationDao to set
	 */
	public void setRefrigerationDao(RefrigerationDao refrigerationDao) {
		// Used only by updateReeferJobCode, which the loading path reaches for POW reefers.
		this.refrigerationDao = refrigerationDao;
	}

}
