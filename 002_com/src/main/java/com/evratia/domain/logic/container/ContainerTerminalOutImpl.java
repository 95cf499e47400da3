/*
 * Moves a container out of the terminal yard and records the move, either as a gate-out (GOY,
 * OYG), as a load onto a vessel (SLY, OYS), or as a gate-out followed at once by a new gate-in of
 * the same container. Each public write entry first runs checkValidation, which returns a failed
 * ResultDataDomain with a message at the first rule broken. It then writes history rows with
 * insertCycHistory, closes or updates the yard and master records in updateCycContainerCyyDelete
 * and, for OYY situations, advances the yard order counts in updateCymOrder. The out-and-in
 * entries then build the new master cycle with fillData and containerTerminalOutInProcess. The
 * class keeps no per-call state; it only holds the injected DAOs and the transaction manager, so
 * every setter must run before the first call.
 */
package com.evratia.domain.logic.container;

import com.evratia.dao.code.TerminalCodeDao;
import com.evratia.dao.container.ContainerHistoryDao;
import com.evratia.dao.container.ContainerHoldDao;
import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.dao.container.ContainerUtilDao;
import com.evratia.dao.container.ContainerWithShipPlanDao;
import com.evratia.dao.container.MiyOrderDao;
import com.evratia.dao.container.OthrBondContainerDao;
import com.evratia.dao.container.YardInContainerDao;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.ContainerHistoryDomain;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.container.YardInContainerDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.rmi.dao.tlc.JobOrderListDao;
import com.evratia.rmi.dao.yard.YardBlockDao;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.YardBlockDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.StringHandler;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * Implements ContainerTerminalOutService; every public method returns a ResultDataDomain whose
 * success flag and message describe the outcome, except getYardInContainer, which returns the raw
 * lookup lists.
 */
public class ContainerTerminalOutImpl implements ContainerTerminalOutService {


	
	private static Logger log 				= Logger.getLogger(LogReader.class);	
	private TerminalCodeDao 			terminalCodeDao;	
	private ContainerMasterDao 			containerMasterDao;
	private YardInContainerDao 			yardInContainerDao;
	private ContainerHistoryDao 		containerHistoryDao;
	private ContainerUtilDao 			containerUtilDao;
	private ContainerHoldDao			containerHoldDao;
	private MiyOrderDao					miyOrderDao;
	private YardBlockDao				yardBlockDao;
	private OthrBondContainerDao		othrBondContainerDao;
	private JobOrderListDao				jobOrderListDao;
	private ContainerWithShipPlanDao   	containerWithShipPlanDao;
	/**
	 * Used by containerTerminalOut, containerTerminalOutIn and containerTerminalOutInForShipUtil,
	 * which each take a status from TransactionHandlerImpl.getStatus and then commit it or roll it
	 * back; containerTerminalOutForNest writes without it.
	 */
	private DataSourceTransactionManager txManager;

	public void setContainerMasterDao(ContainerMasterDao containerMasterDao) {
		this.containerMasterDao = containerMasterDao;
	}
	
	public void setYardInContainerDao(YardInContainerDao yardInContainerDao) {
		this.yardInContainerDao = yardInContainerDao;
	}	
	
	public void setContainerHistoryDao(ContainerHistoryDao containerHistoryDao) {
		this.containerHistoryDao = containerHistoryDao;
	}
	
	public void setContainerUtilDao(ContainerUtilDao containerUtilDao) {
		this.containerUtilDao = containerUtilDao;
	}	
	
	public void setContainerHoldDao(ContainerHoldDao containerHoldDao) {
		this.containerHoldDao = containerHoldDao;
	}

	public void setMiyOrderDao(MiyOrderDao miyOrderDao) {
		this.miyOrderDao = miyOrderDao;
	}
	
	public void setYardBlockDao(YardBlockDao yardBlockDao) {
		this.yardBlockDao = yardBlockDao;
	}	
	
	public void setOthrBondContainerDao(OthrBondContainerDao othrBondContainerDao) {
		this.othrBondContainerDao = othrBondContainerDao;
	}	
	
	public void setTerminalCodeDao(TerminalCodeDao terminalCodeDao) {
		this.terminalCodeDao = terminalCodeDao;
	}
	
	public void setJobOrderListDao(JobOrderListDao jobOrderListDao) {
		this.jobOrderListDao = jobOrderListDao;
	}
	
	public void setContainerWithShipPlanDao(
			ContainerWithShipPlanDao containerWithShipPlanDao) {
		this.containerWithShipPlanDao = containerWithShipPlanDao;
	}
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	/**
	 * <pre>
	 * - 넘어온 컨테이너 번호로 ML에 등록 된 cyy_cont가 존재 하는지 체크 한 후
	 *   List[0], Operator 정보 List[1], Other_bond 정보 List[2] 순서로 return 한다.
	 * </pre>
	 * @param contNo
	 *            컨테이너 번호
	 * @param inOutFlag
	 *            입출구 flag (Y 일 경우 Other_bond 정보 포함)
	 * @return List[0], Operator 정보 List[1], Other_bond 정보 List[2]
	 */	
	public ArrayList getYardInContainer(String contNo, String inOutFlag) throws Exception{
		
		// Stays null until the DAO call; the returned list is a separate holder built from it.
		ArrayList 						aryResult 			= null;
		// Callers get this empty list, never null, when the container has no yard-in row, so they
		// must check its size before reading index 0.
		ArrayList						aryReturn			= new ArrayList();
				
		// Reads the yard-in rows for the container joined with vessel data; only the first row is
		// used for the operator lookup.
		aryResult = yardInContainerDao.getListYardInContWithVessel(contNo);
		
		if(aryResult != null && aryResult.size() > 0) {
			
			// From here the holder is filled in position order, so index 0 is the full row list,
			// index 1 the operator map and index 2 the other-bond list.
			aryReturn = new ArrayList();
			YardInContainerDomain yardInContainerDomain = (YardInContainerDomain)aryResult.get(0);
			aryResult.set(0, yardInContainerDomain);
	
			// 검색 된 컨테이너 정보 store.
			aryReturn.add(0, aryResult);
					
			// operator 정보 store.
			aryReturn.add(1,containerUtilDao.getOperatorGeteOutCheck(yardInContainerDomain.getCyyContOperator()));
			
			// A null flag would throw here; only "Y" adds the third entry, so with any other flag
			// the list has two entries and index 2 must not be read.
			if(inOutFlag.equals("Y")) {
				// Other Bond 정보
				aryReturn.add(2, containerUtilDao.getListOtherBondCont(contNo));
			}			
			
		}		
		// Returns either an empty list or a list of two or three entries as described above.
		return aryReturn;
	}		
	
	
	/**
	 * <pre>
	 * - validation checking.
	 * - container history와 container update.
	 * - SLY, OYS 의 경우 job order 및 선적 계획 update.
	 * </pre>
	 * @param tmlOutCont
	 *            해당 컨테이너 정보
	 * @param hmGateOut
	 *            operator 권한 정보
	 * @param hmUser
	 *            user정보
	 * @param outMode
	 *            출구타입 (SLY, OYS, GOY, OYG)
	 * @return result
	 */	
	public ResultDataDomain containerTerminalOut(YardInContainerDomain tmlOutCont  
			                                   , HashMap<String, String>hmGateOut
			                                   , HashMap<String, String>hmUser
			                                   , String outMode
	) throws Exception {
			
		// Uses inOutFlag "N" so the upper-tier check runs, and callType "F" so the yard-in row is
		// read again and its point compared with the one the caller sent.
		ResultDataDomain resultDataDomain = checkValidation(tmlOutCont, hmGateOut, "N", "F", outMode);
		// Nothing has been written yet, so a failed check needs no rollback.
		if(!resultDataDomain.isSuccess()){
			return resultDataDomain;
		}
		
		// All writes below share this one transaction, so a failure in any step undoes history,
		// master, yard, order, job order and ship plan changes together.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			
			// History is written before the yard row is changed, since the history step reads
			// location and regono from tmlOutCont as passed in.
			insertCycHistory(tmlOutCont, hmUser.get("userId").toString(), outMode);
			updateCycContainerCyyDelete(tmlOutCont, hmUser, outMode);
			// Only containers whose current situation is OYY carry a yard order whose completed
			// count must be advanced; a null situation would throw here.
			if (tmlOutCont.getCyyContCsituation().equals("OYY")) {
				updateCymOrder(tmlOutCont, hmUser);
			}
			
			// ML의 처리 (JOB ORDER LIST 및 선적 management table)
			if("SLY".equals(outMode) || "OYS".equals(outMode)) {
				// For the loading modes, the job order and ship plan get the same date and time
				// stamps; the time is zero-padded to six digits, so 93015 becomes "093015".
				String curDate = Integer.toString(DateTimeUtil.getDay());
				String curTime = String.format("%06d", DateTimeUtil.getTime());
				
				// vsp_jobodr : job_odr_jobtype = LD (선적) .
				JobOrderListDomain jobOrderListDomain = new JobOrderListDomain();
				jobOrderListDomain.setJobOdrContno(tmlOutCont.getCyyContContno());
				jobOrderListDomain.setJobOdrPoint(tmlOutCont.getCyyContPoint());
				// Marks the LD (loading) job order of this container and point as done;
				// checkValidation has already refused the move if getJobOrderForLoaded returned
				// any row for this key.
				jobOrderListDomain.setJobOdrJobtype("LD");
				jobOrderListDomain.setUserid(hmUser.get("userId").toString());
				jobOrderListDomain.setJobOdrCompdate(curDate);
				jobOrderListDomain.setJobOdrComptime(curTime);
				jobOrderListDao.updateJobOrderForLoaded(jobOrderListDomain);
	    	
				// vsp_shpcont : disload = L (선적) .
	    		ShipPlanDomain shipPlanDomain = new ShipPlanDomain();
	    		shipPlanDomain.setVessel(tmlOutCont.getCyyContOutvessel());
	    		shipPlanDomain.setVoyage(tmlOutCont.getCyyContOutvoyage());
	    		shipPlanDomain.setContno(tmlOutCont.getCyyContContno());
	    		// Flags the ship plan row for this vessel, voyage and container as loaded ("L"),
	    		// the same disload code checkValidation used when reading the stowage.
	    		shipPlanDomain.setDisload("L");
	    		shipPlanDomain.setCompdate(curDate);
	    		shipPlanDomain.setComptime(curTime);
	    		containerWithShipPlanDao.updateShipPlanForLoadingCompl(shipPlanDomain);				
			}
			txManager.commit(transStatus);
		}
		catch (Exception e){
			// A failure is logged and reported through the result rather than rethrown, so callers
			// must check isSuccess; the result still holds no message here.
			resultDataDomain.setSuccess(false);
			txManager.rollback(transStatus);
			log.error("ContainerTerminalOutImpl.containerTerminalOut error", e);		
		}
		
		return resultDataDomain;
	}
	
	/**
	 * Gate-out (GOY) for a container known only by number: it reloads the yard-in row, keeps the
	 * caller's regono and booking number, validates, and writes history, yard and order changes.
	 * It opens no transaction through txManager, and exceptions from the DAOs propagate to the
	 * caller. Validation uses inOutFlag "Y", so the upper-tier check is skipped, and callType "E",
	 * so the row is not read a second time.
	 */
	public ResultDataDomain containerTerminalOutForNest(YardInContainerDomain tmlOutCont, String userid) throws Exception {
			
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		HashMap<String, String>	hmUser = new HashMap<String, String>();
		HashMap					hmGateOut;

		// Saved before the reload because the row read from the DAO replaces tmlOutCont and would
		// otherwise lose these two caller values.
		String regoNo = tmlOutCont.getCyyContRegono();
		String bookingNo = tmlOutCont.getCycContBookingno();		
		
		ArrayList<YardInContainerDomain> 	aryResult = new ArrayList<YardInContainerDomain>();
		
		aryResult = yardInContainerDao.getListYardInContWithVessel(tmlOutCont.getCyyContContno());
		
		if(aryResult != null && aryResult.size()>0){
			tmlOutCont = aryResult.get(0);
			tmlOutCont.setCyyContRegono(regoNo);
			tmlOutCont.setCycContBookingno(bookingNo);
			// The operator map feeds the hold check in checkValidation, where cdyOpotDem "Y" turns
			// a soft hold into a refusal.
			hmGateOut = containerUtilDao.getOperatorGeteOutCheck(tmlOutCont.getCyyContOperator());
			resultDataDomain = checkValidation(tmlOutCont, hmGateOut, "Y", "E", "GOY");
			if(!resultDataDomain.isSuccess()){
				return resultDataDomain;
			}
			
			hmUser.put("userId", userid);
			// An empty group means the CFS branch in updateCycContainerCyyDelete is never taken,
			// so the sender is MANUAL000 and regono falls back to TML9999 only when the caller
			// sent none.
			hmUser.put("userGroup", "");
			
			insertCycHistory(tmlOutCont, hmUser.get("userId").toString(), "GOY");
			updateCycContainerCyyDelete(tmlOutCont, hmUser, "GOY");
			if (tmlOutCont.getCyyContCsituation().equals("OYY")) {
				updateCymOrder(tmlOutCont, hmUser);
			}
			
		}else{
			// No yard-in row for the number means there is nothing to move out; WN019 is returned
			// without any write.
			resultDataDomain.setSuccess(false);
			resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("WN019"));
			return resultDataDomain;
		}
		
		return resultDataDomain;
	}
		
	/**
	 * <pre>
	 * - Cont_Master update 및 insert.
	 * - Yard_in_container delete.
	 * - container history.
	 * </pre>
	 * @param tmlOutCont
	 *            해당 컨테이너 정보
	 * @param hmGateOut
	 *            operator 권한 정보
	 * @param hmUser
	 *            user정보
	 * @param contMasterDomain
	 *            폼의 필드 값 (disChport, eCntWei, contClass)
	 * @param isDumyVessel
	 *            dummy vessel 여부
	 * @return result
	 */
	public ResultDataDomain containerTerminalOutIn(YardInContainerDomain tmlOutCont  
												 , HashMap<String, String>hmGateOut
												 , HashMap<String, String>hmUser
												 , ContainerMasterDomain contMasterDomain
												 , boolean	isDumyVessel
												 ) throws Exception{
		
		// Same checks as a plain gate-out except that the upper-tier check is skipped ("Y") while
		// the point is still compared against a fresh read ("F").
		ResultDataDomain resultDataDomain = checkValidation(tmlOutCont, hmGateOut, "Y", "F", "GOY");
		if(!resultDataDomain.isSuccess()){
			return resultDataDomain;
		}

		// fillData and containerTerminalOutInProcess both run inside this transaction, because
		// fillData only reads while the process step does every write.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		try {
			// 1. fill data
			ContainerMasterDomain outContDomian = fillData(tmlOutCont, contMasterDomain, isDumyVessel);
			
			// 2. 주요 logic.
			containerTerminalOutInProcess(tmlOutCont, outContDomian, hmUser, isDumyVessel);
			
			txManager.commit(transStatus);
		}
		
		catch (Exception e){
			// As in containerTerminalOut, the error is logged and swallowed and the result marked
			// failed after rollback.
			resultDataDomain.setSuccess(false);
			txManager.rollback(transStatus);
			log.error("ContainerTerminalOutImpl.containerTerminalOut error", e);		
		}
		
		return resultDataDomain;
	}

	/**
	 * Out-and-in entry for callers holding only master data: the yard-in row is found from the
	 * master container number, validated with "Y", "E", "GOY", and the user map is built from the
	 * given id with an empty group. Unlike containerTerminalOutIn, a failure inside the
	 * transaction is rethrown after rollback.
	 */
	public ResultDataDomain containerTerminalOutInForShipUtil(ContainerMasterDomain contMasterDomain, boolean	isDumyVessel,  String userid) throws Exception {
		
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		HashMap<String, String>	hmUser = new HashMap<String, String>();
		HashMap hmGateOut;
		YardInContainerDomain tmlOutCont = new YardInContainerDomain();
		ArrayList<YardInContainerDomain> 	aryResult = new ArrayList<YardInContainerDomain>();
		
		// The master domain must carry the container number; the yard-in row found here becomes
		// tmlOutCont for every later step.
		aryResult = yardInContainerDao.getListYardInContWithVessel(contMasterDomain.getCycContContno());
		
		if(aryResult != null && aryResult.size()>0){
			tmlOutCont = aryResult.get(0);
			hmGateOut = containerUtilDao.getOperatorGeteOutCheck(tmlOutCont.getCyyContOperator());
			// Validation runs before the transaction opens, so a refusal returns with no
			// transaction to close.
			resultDataDomain = checkValidation(tmlOutCont, hmGateOut, "Y", "E", "GOY");
			if(!resultDataDomain.isSuccess()){
				return resultDataDomain;
			}
				
			hmUser.put("userId", userid);
			hmUser.put("userGroup", "");				
		}else{
			resultDataDomain.setSuccess(false);
			resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("WN019"));
			return resultDataDomain;
		}	
		
		// The transaction starts only after the lookup and checks succeed.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		try {
			// 1. fill data
			ContainerMasterDomain outContDomian = fillData(tmlOutCont, contMasterDomain, isDumyVessel);
			
			// 2. 주요 logic.
			containerTerminalOutInProcess(tmlOutCont, outContDomian, hmUser, isDumyVessel);
			
			txManager.commit(transStatus);
		}		
		catch (Exception e){
			txManager.rollback(transStatus);
			resultDataDomain.setSuccess(false);
			// Rethrowing means callers see the exception itself; the result set to failure above
			// is not returned on this path.
			throw e;
		}
		
		return resultDataDomain;
	}	
	
	/**
	 * Turns the form values in contMasterDomain into the master record for the new gate-in cycle
	 * and returns that same object, changed in place. It sets class, status and commodity, copies
	 * other-bond data when an other-bond row exists, fills ports and location, and sets the
	 * dispatch code on both domains. It reads but does not write the database; the master status
	 * must be non-null, since it is compared with equals.
	 */
	private ContainerMasterDomain fillData(YardInContainerDomain tmlOutCont
										 , ContainerMasterDomain contMasterDomain
										 , boolean isDumyVessel
	) {

		// Taken before the class is overwritten below, so a class typed on the form wins at the
		// end over the derived one.
		String contClass 				= NullChecker.fixNullString(contMasterDomain.getCycContClass());
		// Also read before status is rewritten; only a positive weight on a non-full container is
		// replaced later.
		double eweight 					= contMasterDomain.getCycContEweight();
		String pod 						= NullChecker.fixNullString(contMasterDomain.getCycContDischport());
		// The local port for TML_CY becomes the origin port and, when the form gave no discharge
		// port, the discharge port too.
		String 	localPort 				= terminalCodeDao.getLocalPort("TML_CY");
		HashMap<String, String> hmOtherBond = null;		
		
		ArrayList aryOtherBond = containerUtilDao.getListOtherBondCont(tmlOutCont.getCyyContContno());
		
		// Only the first other-bond row is used; with none, hmOtherBond stays null and the plain
		// status rules apply.
		if(aryOtherBond != null && aryOtherBond.size() > 0) {
			hmOtherBond = (HashMap) aryOtherBond.get(0);
		}
				
		/* 1. fill data */
		if(contMasterDomain.getCycContStatus().equals("F")) {
			// Full containers get YX on a dummy vessel and XX otherwise, while every other status
			// gets YY; the other-bond branch and the form class may still replace it.
			if(isDumyVessel) {
				contMasterDomain.setCycContClass("YX");
			} else {
				contMasterDomain.setCycContClass("XX");
			}
		} else {
			contMasterDomain.setCycContClass("YY");
		}
		
		
		if (hmOtherBond == null) {
			
			// Without other-bond data a full container stays F with commodity G; any other status
			// is forced to empty (M) with commodity M.
			if(contMasterDomain.getCycContStatus().equals("F")) {
				contMasterDomain.setCycContStatus("F");
				contMasterDomain.setCycContCommodity("G");
			} else {
				contMasterDomain.setCycContStatus("M");
				contMasterDomain.setCycContCommodity("M");
				// For example an empty container entered with 2350 kg is stored with 1000.0, while
				// 0 is left as it is.
				if (eweight > 0) {
					contMasterDomain.setCycContEweight(1000.0);
				}
			}
			
		} else {
			
			// With other-bond data the container is always treated as full with class YI, and its
			// MRN, MSN, bill, hold code, bond area, seal and inbound vessel and voyage come from
			// the other-bond row.
			contMasterDomain.setCycContStatus("F");
			contMasterDomain.setCycContCommodity("G");
			contMasterDomain.setCycContClass("YI");
			contMasterDomain.setCycContMrn(hmOtherBond.get("cysContMrn"));
			contMasterDomain.setCycContMsn(hmOtherBond.get("cysContMsn"));
			contMasterDomain.setCycContBillno(hmOtherBond.get("cysContMbl"));
			contMasterDomain.setCycContHoldcode(hmOtherBond.get("cysContHoldcode"));
			contMasterDomain.setCycContBondarea(hmOtherBond.get("cysContBondarea"));
			contMasterDomain.setCycContCustseal1(hmOtherBond.get("cysContSealno"));
			contMasterDomain.setCycContInvessel(hmOtherBond.get("cysContVessel"));
			contMasterDomain.setCycContInvoyage(hmOtherBond.get("cysContVoyage"));
			contMasterDomain.setCycContCustseal2(hmOtherBond.get(""));	
		}

		// A non-empty form class overrides every derived class above, including YI.
		if (!contClass.equals("")) {
			contMasterDomain.setCycContClass(contClass);
		}
		
		if (pod.equals("")) {contMasterDomain.setCycContDischport(localPort);}		
		// Origin port is always the local port, whatever the form held.
		contMasterDomain.setCycContOrginport(localPort);
		// The current yard location becomes the in-location of the new cycle, since the container
		// stays in the same slot.
		contMasterDomain.setCycContInlocation(tmlOutCont.getIndexLocation());
		
		HashMap<String, String> hm = new HashMap<String, String>();
		
		hm.put("location", tmlOutCont.getIndexLocation());
		hm.put("usage", "CF");
		
		// Counts yard blocks at this location whose usage is CF; the count decides whether a
		// dispatch code applies.
		int userBlockCnt = containerUtilDao.getUseBlockCnt(hm);
		
		if(userBlockCnt > 0) {
			// Dispatch is only set for operator COS; other operators keep whatever dispatch the
			// domains already had when the count is positive.
			if("COS".equals(tmlOutCont.getCyyContOperator())) {
				
				// CFS를 이용하는 경우에만 dispatch (화주 정보연계).
				if (tmlOutCont.getCyyContStatus().equals("M") && contMasterDomain.getCycContStatus().equals("F")) {
					//FCL
					tmlOutCont.setCycContDispatch("FF");
					// Yard status M and new status F gives FF; yard status F and new status M
					// gives DF; any other pair leaves dispatch unchanged.
					contMasterDomain.setCycContDispatch("FF");
				} else if (tmlOutCont.getCyyContStatus().equals("F") && contMasterDomain.getCycContStatus().equals("M")) {
					//LCL
					tmlOutCont.setCycContDispatch("DF");
					contMasterDomain.setCycContDispatch("DF");
				}
			}
			
		} else {
			// Outside CF blocks dispatch is cleared on both domains, so an earlier dispatch code
			// does not carry into the new cycle.
			tmlOutCont.setCycContDispatch("");
			contMasterDomain.setCycContDispatch("");
		}
		
		// IMDG, EDITEMP 정보 초기화
		contMasterDomain.setCycContImdg("");
		// The new cycle starts with no IMDG or EDI temperature data, whatever the form carried.
		contMasterDomain.setCycContEditemp("");
		
		// The returned object is the caller's contMasterDomain itself, now holding the filled
		// values.
		return contMasterDomain;
	}
	/**
	 * <pre>
	 * - Cont_Master update 및 insert.
	 * - Yard_in_container delete.
	 * - container history.
	 * </pre>
	 * @param tmlOutCont
	 *            해당 컨테이너 정보
	 * @param contMasterDomain
	 *            폼의 필드 값 (disChport, eCntWei, contClass)
	 * @param hmUser
	 *            user정보
	 * @param isDumyVessel
	 *            dummy vessel 여부
	 */	
	private void containerTerminalOutInProcess(YardInContainerDomain tmlOutCont
											 , ContainerMasterDomain contMasterDomain
											 , HashMap<String, String>hmUser
											 , boolean isDumyVessel
	) throws Exception {
			
		// Stays empty until the group check, so the non-CFS branch always picks TML9999.
		String regNo = "";
		String sender = "";
		
		/* 2. handling reg_no and sender */
		
		if (hmUser.get("userGroup").toString().equals("CFS")) {
			// CFS users register under DCFS9999 with sender MANUALCFS; all others under TML9999
			// with MANUAL000.
			regNo = "DCFS9999";
			sender = "MANUALCFS";
		} else {
			if (regNo.equals("")) {regNo = "TML9999";}
			sender = "MANUAL000";
		}

		// A gate-in regono already on the master record is kept; only a null or empty one takes
		// the default.
		if (NullChecker.fixNullString(contMasterDomain.getCycContInrego()).equals("")) {
			contMasterDomain.setCycContInrego(regNo);
		}
		contMasterDomain.setCycContInsender(sender);
		contMasterDomain.setCycContOutlocation(tmlOutCont.getIndexLocation());
		// Copied so that the out history and the out master update below use the same regono as
		// the new gate-in.
		tmlOutCont.setCyyContRegono(contMasterDomain.getCycContInrego());		
		
		// The out side is recorded first as a GOY gate-out, closing the current point before the
		// new cycle is inserted.
		insertCycHistory(tmlOutCont, hmUser.get("userId").toString(), "GOY");

		// For GOY this updates the master out fields and deletes the yard-in row before the new
		// cycle is written.
		updateCycContainerCyyDelete(tmlOutCont, hmUser, "GOY");
		if (tmlOutCont.getCyyContCsituation().equals("OYY")) {
			updateCymOrder(tmlOutCont, hmUser);
		}
		// Inserts the new master cycle and updates the yard-in row; it must follow the out steps
		// so the out timestamps come first.
		insertCycContainerInUpdateCyyCont(tmlOutCont, contMasterDomain, isDumyVessel);
		// History for the new cycle is written at point plus one, matching the cycle just
		// inserted.
		insertCycHistoryIn(tmlOutCont, hmUser.get("userId").toString());	
		// The other-bond rows for the container are removed last, after fillData has already
		// copied what it needed from them.
		deleteCysOtherBond(tmlOutCont);
	}

	/**
	 * <pre>
	 * Check List
	 * - Insession 존재 여부 및 point 비교(callType = F)
	 * - location 입력 여부.
	 * - BLOCK 상태.
	 * - XRAY CHECK.
	 * - 컨테이너 class 및 반환 여부.
	 * - 선적 계획 및 선적 작업 여부.
	 * - 상단 tier 컨테이너 존재 여부.
	 * - CONTAINER HOLD 여부.
	 * - Yard Block 존재 여부.
	 * </pre>
	 * @param tmlOutCont
	 *            해당 컨테이너 정보
	 * @param hmGateOut
	 *            operator 권한 정보
	 * @param inOutFlag
	 *            N 일 경우 상단 tier 검색
	 * @param callType
	 *            E (call from VBS용 메소드) , F (출구시 파라미터가 다를경우 - 다시 checking)
	 * @param outMode
	 *            출구타입 (SLY, OYS, GOY, OYG)
	 * @return result
	 */	
	private ResultDataDomain checkValidation(YardInContainerDomain tmlOutCont
											, HashMap<String, String>hmGateOut
											, String  inOutFlag
											, String  callType
											, String  outMode
	) throws Exception {
		// Starts as success; each failing rule sets it to failure with a message and returns at
		// once, so only the first broken rule is reported.
		ResultDataDomain resultDataDomain = new ResultDataDomain();
		// Filled only in the callType "F" branch; the stowage lookup below reads vessel, voyage
		// and number from it, so loading modes rely on that branch having run.
		YardInContainerDomain compareContDomain = new YardInContainerDomain();
		HashMap<String, String>		hm  = new		HashMap<String, String>();
		
		/* 1. insession - 파라미터 차이.*/
		if (callType.equals("F")) {
			
			// Re-reads the yard-in row so the checks compare against stored data rather than only
			// what the caller sent.
			ArrayList<YardInContainerDomain> aryResult = null;			
			aryResult = yardInContainerDao.getListYardInContWithVessel(tmlOutCont.getCyyContContno());
			
			if (aryResult == null || aryResult.size() <= 0) {
				resultDataDomain.setSuccess(false);
				MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WN019");
				resultDataDomain.setMessageVO(msgDomain);
				return resultDataDomain;
			} else {
				compareContDomain = aryResult.get(0);
			}
			
			/* 1.1 Point 비교. */
			if (compareContDomain.getCyyContPoint() != tmlOutCont.getCyyContPoint()) {
				// A different point means the container has moved to another cycle since the
				// caller read it; IC007 is returned.
				resultDataDomain.setSuccess(false);
				MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("IC007");
				resultDataDomain.setMessageVO(msgDomain);
				return resultDataDomain;				
			}
		}
		
		// The location, block-state, x-ray and return rules apply only to the gate-out modes OYG
		// and GOY.
		if ("OYG".equals(outMode) || "GOY".equals(outMode)) {
			
			/* 2. location을 무조건 입력해야 함. */
			if (NullChecker.fixNullString(tmlOutCont.getIndexLocation()).equals("") ) {
				// Gate-outs need a yard location; a null or empty one gives WC004.
				resultDataDomain.setSuccess(false);	
				resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("WC004"));
				return resultDataDomain;
			}
			
			/* 3. check block status. */
			if (!NullChecker.fixNullString(tmlOutCont.getCyyContPsituation()).equals("")) {
					
				// Any non-empty Psituation blocks the move with WC008.
				resultDataDomain.setSuccess(false);
				resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("WC008"));
				return resultDataDomain;
			}
			
			
			/* 4. cym inspect - X,CHECK. */
			if (!NullChecker.fixNullString(tmlOutCont.getCycContXraychk()).equals("") && !tmlOutCont.getCycContXraychk().equals("XC")) {
				
				// An empty x-ray check passes and so does "XC"; any other value gives WC009.
				resultDataDomain.setSuccess(false);
				resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("WC009"));
				return resultDataDomain;
			}
			
			//::checking port for import cargo ( condition - DCY or CFS )
			if (!tmlOutCont.getCyyContClass().startsWith("I", 1)) {

				// Reached only when the class's second character is not "I", e.g. "XX" or "TL" but
				// not "YI"; a class shorter than two characters also lands here. TL is refused
				// outright with WN020 naming the class.
				if ("TL".equals(tmlOutCont.getCyyContClass())) {

					resultDataDomain.setSuccess(false);
					resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("WN020","val",tmlOutCont.getCyyContClass()));

					return resultDataDomain;
					
				} else if (!ContainerUtilImpl.checkContainerReturn(tmlOutCont.getCyyContOutvessel(), tmlOutCont.getCycContCrchk(), tmlOutCont.getProver())) {

					// Other such classes must pass checkContainerReturn on out-vessel, return
					// check and prover, or EG014 is returned.
					resultDataDomain.setSuccess(false);
					resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("EG014"));

					return resultDataDomain;					
				}
			}			
			
		}
		
		/* 5. Container Stowage checking. */
		if ("SLY".equals(outMode) || "OYS".equals(outMode)) {
			// The ship plan is read with disload "L"; no plan row means the container is not
			// planned for loading, giving ET101.
			ShipPlanDomain shipPlanDomain = containerUtilDao.getVspShipContData(compareContDomain.getCyyContOutvessel()
					                                                           ,compareContDomain.getCyyContOutvoyage()
					                                                           ,"L"
					                                                           ,compareContDomain.getCyyContContno());
			if(shipPlanDomain == null) {
				resultDataDomain.setSuccess(false);
				resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("ET101"));
				return resultDataDomain;
			} else {

				// Stowage and move sequence are written onto tmlOutCont here, and
				// updateCycContainerCyyDelete later copies them into the master record for SLY; a
				// null plan sequence becomes 0.
				tmlOutCont.setCycContOutstowage(shipPlanDomain.getStowage());
				tmlOutCont.setCycContOutmoveseq(Double.parseDouble(NullChecker.fixNullStringToZero(shipPlanDomain.getPlanseq())));
				
	        	
	        	// A plan status of "C" refuses the load with WC011.
	        	if ("C".equals(shipPlanDomain.getPlanStatus())) {

	    			resultDataDomain.setSuccess(false);
	    			resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("WC011"));
	    			
	    			return resultDataDomain;
	    		}
	        	
	        	
	    		//check LD job order
	    		JobOrderListDomain jobOrderListDomain = new JobOrderListDomain();
	    		jobOrderListDomain.setJobOdrContno(tmlOutCont.getCyyContContno());
	    		jobOrderListDomain.setJobOdrPoint(tmlOutCont.getCyyContPoint());
	    		jobOrderListDomain.setJobOdrJobtype("LD");
	    		
	    		// Any existing LD job order found for this container and point refuses the load
	    		// with EC035, since containerTerminalOut would otherwise update an order already
	    		// in that state.
	    		ArrayList<JobOrderListDomain> aryJobOrderList = jobOrderListDao.getJobOrderForLoaded(jobOrderListDomain);
	    		
	    		if (aryJobOrderList!=null && aryJobOrderList.size() > 0) {

					resultDataDomain.setSuccess(false);
					resultDataDomain.setMessageVO(ConfigurationFileImpl.getInstance().getMessageDomain("EC035"));
	    			return resultDataDomain;
	    		}
			}
		}
		
		/* 6. top의 상태 검색. */
		if (inOutFlag.equals("N")) {
			// Checks for containers stacked above this location; a null location throws here, and
			// any row found gives EC004.
			if (!tmlOutCont.getIndexLocation().equals("")) {			
				ArrayList upperTierAry = yardInContainerDao.getListUpperTierCont(tmlOutCont.getIndexLocation());
	
				if (upperTierAry != null && upperTierAry.size() > 0) {
					resultDataDomain.setSuccess(false);
					MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC004");
					resultDataDomain.setMessageVO(msgDomain);
					return resultDataDomain;
				}
			}
		}
		
		// The hold lookup key combines container, inbound vessel and voyage, MRN, status, class
		// and point, with rs fixed to "R".
		hm.put("rs", "R");
		hm.put("contNo", tmlOutCont.getCyyContContno());
		hm.put("inVessel", tmlOutCont.getCyyContInvessel());
		hm.put("inVoyage", tmlOutCont.getCyyContInvoyage());
		hm.put("mrn", tmlOutCont.getCycContMrn());
		hm.put("status", tmlOutCont.getCyyContStatus());
		hm.put("contClass", tmlOutCont.getCyyContClass());
		hm.put("point", String.valueOf(tmlOutCont.getCyyContPoint()));
		String holdStatus = containerHoldDao.getContainerHoldStatus(hm);
		
		// A null or empty hold status means no hold and the checks go on.
		if (holdStatus != null && !holdStatus.equals("")) {
			
			// The hold text itself becomes the message, under code EC.
			MessageDomain msgDomain = new MessageDomain();
			msgDomain.setMsgCode("EC");
			msgDomain.setMsgContent(holdStatus);
			
		
			// The hold text is split on "-" and the piece at position 2 is compared with "Y"; a
			// match always refuses the move.
			if (StringHandler.getPieceStr(holdStatus, "-", 2).trim().equals("Y")) {
				resultDataDomain.setSuccess(false);
				resultDataDomain.setMessageVO(msgDomain);
				return resultDataDomain;
			} else if (hmGateOut != null) { // operator 권한이 있을 경우.
				// Otherwise the hold refuses the move only when the operator map says cdyOpotDem
				// is "Y"; with no operator map the hold is ignored.
				if (hmGateOut.get("cdyOpotDem").equals("Y")) {
					resultDataDomain.setSuccess(false);
					resultDataDomain.setMessageVO(msgDomain);
					return resultDataDomain;
				}
			}
		}		
		
		//check yard block
		if ("GOY".equals(outMode) || "OYG".equals(outMode)) {
			
			// The first two characters of the location name the yard block; the location must have
			// at least two characters, and an unknown block gives WN038.
			YardBlockDomain yardBlockDomain = yardBlockDao.getCdyYardBlock(tmlOutCont.getIndexLocation().substring(0, 2));
			
			if(yardBlockDomain == null) {
				resultDataDomain.setSuccess(false);	
				
				MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WN038", "#val#", "Yard Block");
				resultDataDomain.setMessageVO(msgDomain);
				return resultDataDomain;				
			} else if ("".equals(outMode) && (yardBlockDomain.getCdyYblkVirtual() == null || yardBlockDomain.getCdyYblkVirtual().equals(""))) {
				resultDataDomain.setSuccess(false);
				MessageDomain msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WN039");
				resultDataDomain.setMessageVO(msgDomain);
				return resultDataDomain;	
			}
		}
		
		// Reaching here means every rule that applies to this mode passed.
		return resultDataDomain;
	}
	
	/**
	 * Writes up to three history rows for the out move at the container's current point, picking
	 * the situation per step by outMode. Traced per mode: GOY writes QYG, OYG and GOY; OYG writes
	 * QYG and OYG; SLY writes OYS and SLY; OYS writes only OYS. Only the first row carries the
	 * regono, lane GATE01 and location; later rows clear them, and the second row carries machine
	 * TC000.
	 */
	private void insertCycHistory(YardInContainerDomain tmlOutCont , String userId, String outMode) throws Exception {
		String situation = "";
		String machId = "";
		String laneId = "GATE01";
		String regNo = NullChecker.fixNullString(tmlOutCont.getCyyContRegono());
		String loc = tmlOutCont.getIndexLocation();
		
		// An empty regono is written as TML9999 on the first row only.
		if ("".equals(regNo)) regNo = "TML9999";
		// One domain object is reused for each row; every field is set again on each pass before
		// the insert.
		ContainerHistoryDomain containerHistoryDomain = new ContainerHistoryDomain();
				
		// The three passes stand for the gate step, the yard step and the mode's own final step.
		for (int i = 0; i < 3; i++) {
			if (i == 0) {
				if ("GOY".equals(outMode) || "OYG".equals(outMode)) {
					situation = "QYG";
				}
			} else if (i == 1) {
				if ("SLY".equals(outMode) || "OYS".equals(outMode)) {
					situation = "OYS";
				} else {
					situation = "OYG";
				}
				// The second row drops regono and lane and names machine TC000 for the yard side.
				regNo = ""; laneId = ""; machId = "TC000";
			} else {
				// The third row uses outMode itself as the situation, with location, regono, lane
				// and machine all cleared.
				situation = outMode;
				regNo = ""; laneId = ""; machId=""; loc="";
			}
			
			// Loading modes have no gate step, and OYS and OYG end at the second row, so those
			// passes insert nothing.
			if ((i == 0 && ("SLY".equals(outMode) || "OYS".equals(outMode))) ||
				(i == 2 && ("OYS".equals(outMode) || "OYG".equals(outMode)))) {
				continue;
			}
			
			containerHistoryDomain.setCycHistContno 		(tmlOutCont.getCyyContContno());
			containerHistoryDomain.setCycHistPoint 			(tmlOutCont.getCyyContPoint());
			containerHistoryDomain.setCycHistSituation 		(situation);
			
			// Date and time are taken again per row, so rows in one call can differ by a second.
			containerHistoryDomain.setCycHistDate 			(Integer.toString(DateTimeUtil.getDay()));
			containerHistoryDomain.setCycHistTime 			(String.format("%06d", DateTimeUtil.getTime()) );
			containerHistoryDomain.setCycHistLocation 		(loc);
			containerHistoryDomain.setCycHistMachineid		(machId);
			containerHistoryDomain.setCycHistLaneid 		(laneId);

			containerHistoryDomain.setCycHistRegono 		(regNo);
			containerHistoryDomain.setCycHistUserid 		(userId);
			containerHistoryDomain.setCycHistRemark 		("");			
			
			// Inserts through insertCycHistoryBySelectMax for each row kept.
			containerHistoryDao.insertCycHistoryBySelectMax (containerHistoryDomain);
		}		
	}	

	/**
	 * Writes the out data of the current cycle to the master record and then either deletes the
	 * yard-in row (GOY, SLY) or updates it to an on-chassis state (OYS, OYG). The regono is the
	 * one on tmlOutCont when set, otherwise DCFS9999 for the CFS group or TML9999 for the rest.
	 * hmUser must hold userGroup and userId.
	 */
	private void updateCycContainerCyyDelete(YardInContainerDomain tmlOutCont , HashMap<String, String>hmUser, String outMode) throws Exception {
	
		// An empty or null regono becomes "" here, so the fallbacks below can test it with equals.
		String regNo = NullChecker.fixNullString(tmlOutCont.getCyyContRegono());
		String sender = "";
		HashMap<String, String>		hm  = new		HashMap<String, String>();
		ContainerMasterDomain contMasterDomain = new ContainerMasterDomain();
		
		if (hmUser.get("userGroup").toString().equals("CFS")) { 
			regNo = "DCFS9999";
			sender = "MANUALCFS";
		} else {
			if( regNo.equals("") ) { regNo = "TML9999"; }
			sender = "MANUAL000";
		}
		
		// A regono on the container always wins over the group default; for example a CFS user
		// with regono "R1" records "R1" with sender MANUALCFS.
		if (!NullChecker.fixNullString(tmlOutCont.getCyyContRegono()).equals("")) {
			regNo = tmlOutCont.getCyyContRegono();
		}
		
		// One date and time stamp is shared by out, out-request and on-chassis fields and by the
		// yard-in update, so they always match.
		String curDate = Integer.toString(DateTimeUtil.getDay());
		String curTime = String.format("%06d", DateTimeUtil.getTime());

		/* 1. CYM_CONTAINER (Out 정보 update). */
		contMasterDomain.setCycContContno     	  (tmlOutCont.getCyyContContno());
		// Contno and point together select which cycle of the container is updated.
		contMasterDomain.setCycContPoint      	  (tmlOutCont.getCyyContPoint());
		contMasterDomain.setCycContOutdate        (curDate);
		contMasterDomain.setCycContOuttime        (curTime);
		contMasterDomain.setCycContOutreqdate     (curDate);
		contMasterDomain.setCycContOutreqtime     (curTime);
		contMasterDomain.setCycContOnchadate      (curDate);
		contMasterDomain.setCycContOnchatime      (curTime);
		contMasterDomain.setCycContPoint          (tmlOutCont.getCyyContPoint());
		
		// COT marks the master record as out; the out situation and mode depend on the mode below.
		contMasterDomain.setCycContIosituation    ("COT");
		contMasterDomain.setCycContOutlocation	  (tmlOutCont.getIndexLocation());
		
		if ("GOY".equals(outMode)) {

			// A GOY gate-out is mode R with situation OYG, carries regono, sender and booking
			// number, and sets the return check to Y or N from checkContainerReturn.
			contMasterDomain.setCycContOutmode    ("R");
			contMasterDomain.setCycContOutrego    (regNo);
			contMasterDomain.setCycContOutsender  (sender);
			contMasterDomain.setCycContBookingno  (tmlOutCont.getCycContBookingno());
			
			contMasterDomain.setCycContOutsender  (sender);
			
			contMasterDomain.setCycContOutsituation("OYG");
			
			if (!ContainerUtilImpl.checkContainerReturn(tmlOutCont.getCyyContOutvessel(), tmlOutCont.getCycContCrchk(), tmlOutCont.getProver())) {
				contMasterDomain.setCycContCrchk("N");
			} else {
				contMasterDomain.setCycContCrchk("Y");
			}
			
		} else if ("SLY".equals(outMode)) {
			// A SLY load is mode S with situation OYS, clears the return check and takes stowage
			// and move sequence set by checkValidation.
			contMasterDomain.setCycContOutmode    ("S");
			contMasterDomain.setCycContCrchk        ("");   
			contMasterDomain.setCycContOutstowage   (tmlOutCont.getCycContOutstowage());
			contMasterDomain.setCycContOutmoveseq   (tmlOutCont.getCycContOutmoveseq());
			contMasterDomain.setCycContOutsituation ("OYS");
		}
		
		// Only the two final modes close the cycle and remove the yard-in row; OYS and OYG leave
		// the container in the yard record.
		if("GOY".equals(outMode) || "SLY".equals(outMode)) {
			// 삭제
			
			containerMasterDao.updateCycContForTmlOut(contMasterDomain);
			yardInContainerDao.deleteCyyContainer(tmlOutCont);	
			
		} else {
			// on chassis 상태로 update.
			
			YardInContainerDomain yardInContDomain = new YardInContainerDomain();
			// Builds a partial yard-in record keyed by contno and point, stamped with user,
			// machine TC000 and the mode as last situation.
			yardInContDomain.setCyyContContno       (tmlOutCont.getCyyContContno());
			yardInContDomain.setCyyContPoint        (tmlOutCont.getCyyContPoint());		
			yardInContDomain.setCyyContLastdate     (curDate);
			yardInContDomain.setCyyContLasttime     (curTime);
			yardInContDomain.setCyyContUserid       (hmUser.get("userId").toString());
			yardInContDomain.setCyyContMachineid    ("TC000");
			yardInContDomain.setLastSituation     	(outMode);
			
			// The on-chassis update uses the same master domain, so for OYS and OYG the
			// mode-specific fields above stay unset.
			containerMasterDao.updateCycContainerForOnChassis (contMasterDomain);
			
			// OYS goes through the loading update and OYG through the gate-out update of the
			// yard-in row.
			if ("OYS".equals(outMode)) {
				yardInContainerDao.updateCyyContainerForLoading(yardInContDomain);
			} else {
				yardInContainerDao.updateCyyContainerForGateOut(yardInContDomain);
			}			
		}
	}
	
	/**
	 * Advances the completed count of the yard order tied to the container and records this
	 * container's out in the order list; containers with an empty order number are skipped, and a
	 * null one would throw.
	 */
	private void updateCymOrder(YardInContainerDomain tmlOutCont , HashMap<String, String>hmUser) throws Exception {		
		
		if (tmlOutCont.getCyyContMiyorderno().equals("")) {
			return;
		}
		
		// One raw map is reused for both DAO calls, so the order-list update also receives the
		// order code, dates and counts put in first.
		HashMap hm       = new HashMap();
		hm.put("miyCode", tmlOutCont.getCyyContMiyorderno());
		
		//update CYM order
		hm.put("curDate", Integer.toString(DateTimeUtil.getDay()));
		// Time is zero-padded to six digits like every other timestamp in this class.
		hm.put("curTime", String.format("%06d", DateTimeUtil.getTime()) );
		// Reads the allocated and completed counts for the order; a null result skips the count
		// update but not the list update below.
		HashMap hmResult = miyOrderDao.getCymOrderComplateCountByCode(hm);
		
		if(hmResult != null) {
			int allocQty = Integer.parseInt(hmResult.get("qllocQty").toString());			
			// Counts this container as completed before comparing.
			int comQty   = Integer.parseInt(hmResult.get("compQty").toString()) + 1;
			
			hm.put("alloQty", allocQty);
			hm.put("comQty", comQty);
			// For example 5 allocated and 4 completed becomes 5 of 5 and compYN "Y"; with 3
			// completed it becomes 4 of 5 and "N".
			if (allocQty == comQty) {
				hm.put("compYN", "Y");
			} else {
				hm.put("compYN", "N");
			}
			miyOrderDao.updateCYMOrderForTmlOut(hm);
		}
		
		//update CYM_ORDER List .
		hm.put("userId", hmUser.get("userId"));
		// Regono, point and contno pick the list row of this container for the out update.
		hm.put("regNo",  tmlOutCont.getCyyContRegono());
		hm.put("point",  tmlOutCont.getCyyContPoint());
		hm.put("contNo", tmlOutCont.getCyyContContno());
		miyOrderDao.updateCYMOrderListForTmlOut(hm);		
	}
	/**
	 * <pre>
	 * Insession이 사용 된 후 Insession으로 부터 추출한 컨테이너 정보를 이용하여 
	 * Cont_master update 및 insert.
	 * Yard_in_container update (반입 컨테이너 이므로 삭제하면 F센션에서 반입 처리 할 수 없다.).
	 * </pre>
	 * @param tmlOutCont
	 *            해당 컨테이너 정보
	 * @param contMasterDomain
	 *            반입 컨테이너 정보
	 * @param isDumyVessel
	 *            dummy vessel 여부
	 */	
	private void insertCycContainerInUpdateCyyCont(YardInContainerDomain tmlOutCont, ContainerMasterDomain contMasterDomain, boolean isDumyVessel) throws Exception {
		
		
		// Full containers keep inbound vessel and voyage only when the vessel is OTHR or BOND;
		// empties always lose them, and any other status is left as it is.
		if( contMasterDomain.getCycContStatus().equals("F")) {
			if (!"OTHR".equals(contMasterDomain.getCycContInvessel()) && !"BOND".equals(contMasterDomain.getCycContInvessel())) {
				contMasterDomain.setCycContInvessel("");
				contMasterDomain.setCycContInvoyage("");
			}
		} else if(contMasterDomain.getCycContStatus().equals("M")) {
			contMasterDomain.setCycContInvessel("");
			contMasterDomain.setCycContInvoyage("");
		}
		
		
		// Gate In시 discharge port를 KRPUS로 강제 지정
		contMasterDomain.setCycContDischport("KRPUS");
		// The new master row shares the container number and point value of the yard-in row.
		contMasterDomain.setCycContContno(tmlOutCont.getCyyContContno());
		contMasterDomain.setCycContPoint(tmlOutCont.getCyyContPoint());
		// CIN marks the new master row as in the terminal.
		contMasterDomain.setCycContIosituation("CIN");
		contMasterDomain.setCycContIndate(DateTimeUtil.getDayStr());
		// The in time is built with getTimeStrAddSecond(60), an offset from now, so it can sort
		// after the out time written earlier in the same transaction.
		contMasterDomain.setCycContIntime(DateTimeUtil.getTimeStrAddSecond(60));
		
		// Inserts the new master cycle built from the filled domain.
		containerMasterDao.insertCycContainerByTmlOutIn(contMasterDomain);
		
		//update yard in container
		YardInContainerDomain yardInContDomain = new YardInContainerDomain();
		yardInContDomain.setCyyContContno(tmlOutCont.getCyyContContno());
		yardInContDomain.setCyyContClocation(tmlOutCont.getIndexLocation());
		yardInContDomain.setCyyContCsituation("YGY");
		yardInContDomain.setCyyContTmlid(tmlOutCont.getCycContTmlid());
		yardInContainerDao.updateCyyContByTmlOutIn(yardInContDomain);
		
	}
	
	/**
	 * Writes two history rows at point plus one for the new cycle: GIY with regono TML9999, lane
	 * GATE01 and the location, then YGY with machine TC000 and no regono.
	 */
	private void insertCycHistoryIn(YardInContainerDomain tmlOutCont , String userId) throws Exception {
		
		String situation = "";
		String machId = "";
		String laneId = "GATE01";
		// Overwritten two lines down, so the container's own regono never reaches these rows.
		String regNo = tmlOutCont.getCyyContRegono();
		String loc = tmlOutCont.getIndexLocation();
		regNo = "TML9999";
		ContainerHistoryDomain containerHistoryDomain = new ContainerHistoryDomain();
				
		// The lane stays GATE01 on both rows since it is set only once before the loop.
		for (int i = 0; i < 2; i++) {
			if (i == 0) {
				situation = "GIY";
			} else if (i == 1) {
				situation = "YGY";
				regNo = ""; machId = "TC000";
			}
			
			containerHistoryDomain.setCycHistContno 		(tmlOutCont.getCyyContContno());
			// Point plus one addresses the cycle just inserted; for point 3 the rows go under
			// point 4.
			containerHistoryDomain.setCycHistPoint 			(tmlOutCont.getCyyContPoint() + 1);
			containerHistoryDomain.setCycHistSituation 		(situation);			
			containerHistoryDomain.setCycHistDate 			(Integer.toString(DateTimeUtil.getDay()));
			containerHistoryDomain.setCycHistTime 			(String.format("%06d", DateTimeUtil.getTime()) );
			containerHistoryDomain.setCycHistLocation 		(loc);
			containerHistoryDomain.setCycHistMachineid		(machId);
			containerHistoryDomain.setCycHistLaneid 		(laneId);
			containerHistoryDomain.setCycHistRegono 		(regNo);
			containerHistoryDomain.setCycHistUserid 		(userId);
			containerHistoryDomain.setCycHistRemark 		("");			
			
			// Each pass inserts through the same insertCycHistoryBySelectMax call used for the out
			// rows.
			containerHistoryDao.insertCycHistoryBySelectMax(containerHistoryDomain);
		}		
	}	
	/**
	 * Removes the other-bond rows for the container number, the last step of the out-and-in
	 * process.
	 */
	private void deleteCysOtherBond(YardInContainerDomain tmlOutCont) throws Exception{
		
		othrBondContainerDao.deleteCysOtherBondByTmlContOutIn(tmlOutCont.getCyyContContno());
	}
}
