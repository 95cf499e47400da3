/*
 * Turns planned ship work and move-in-yard (MIY) orders into job order list rows. It also
 * maintains quay lanes, job pool plans, pool events and machine stop and pool state. The ship
 * builders read ship plan entries for each requested queue and skip containers that already have
 * an active job or are otherwise ineligible. They compute cycle point, yard position, travel and
 * estimated work time, pair twin rows under shared keys, and write the whole batch with one
 * jobPlanDao.setShipQueueActive call. The MIY builders do the same from MIY container lists.
 * activeJobQue and deActiveJobQue combine queue activation or removal with plan status updates and
 * pool event logging. Most write methods take a status from
 * TransactionHandlerImpl.getStatus(txManager) and end it with one commit or rollback; the NoTr,
 * Import and plain delegate writes do not.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.dao.container.ContainerInquiryDao;
import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.dao.onestop.MachineOperationDao;
import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.logic.onestop.MachineOperationService;
import com.evratia.domain.onestop.MachineWorkstopDomain;
import com.evratia.domain.reefer.ReeferMasterDomain;
import com.evratia.rmi.dao.ship.ShipJobQueueDao;
import com.evratia.rmi.dao.tlc.JobOrderListDao;
import com.evratia.rmi.dao.tlc.JobPlanDao;
import com.evratia.rmi.domain.berth.ProductivityDomain;
import com.evratia.rmi.domain.general.PoolServiceDomain;
import com.evratia.rmi.domain.logic.berth.BerthShipCodeService;
import com.evratia.rmi.domain.logic.ship.DisLoadTimeCalculatorService;
import com.evratia.rmi.domain.logic.yard.AlgorYardPlanAllocatorService;
import com.evratia.rmi.domain.logic.yard.MiyContListService;
import com.evratia.rmi.domain.logic.yard.MovementInYardService;
import com.evratia.rmi.domain.logic.yard.YardRouteYtDistanceService;
import com.evratia.rmi.domain.ship.ShipJobQueueDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.tlc.CraneGCLaneDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.JobPlanDomain;
import com.evratia.rmi.domain.tlc.JobPoolEventDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.MiyContListDomain;
import com.evratia.rmi.domain.yard.MovementInYardDomain;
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
 * Service implementation whose collaborators are all supplied through the setters below, so an
 * instance is only usable after every DAO and service it reaches has been injected.
 */
public class JobPlanImpl implements JobPlanService {
	private JobPlanDao jobPlanDao;
	private ContainerMasterDao containerMasterDao;
	private ContainerInquiryDao containerInquiryDao;
	private BerthShipCodeService berthShipCodeService;
	private ShipJobQueueDao shipJobQueueDao;
	private JobOrderListDao jobOrderListDao;
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService; 
	private YardRouteYtDistanceService yardRouteYtDistanceService;
	private MiyContListService miyContListService;
	private MovementInYardService movementInYardService;
	private DisLoadTimeCalculatorService disLoadTimeCalculatorService;
	private MachineOperationDao machineOperationDao;
	private MachineOperationService machineOperationService;

	/**
	 * Shared by every transactional method here; each call obtains its own TransactionStatus from
	 * it and must end that status with exactly one commit or rollback.
	 */
	private DataSourceTransactionManager txManager;

	private static final Logger log = Logger.getLogger(JobPlanImpl.class);
	
	/**
	 * @param machineOperationDao the machineOperationDao to set
	 */
	public void setMachineOperationDao(MachineOperationDao machineOperationDao) {
		this.machineOperationDao = machineOperationDao;
	}
	
	/**
	 * @param movementInYardService the movementInYardService to set
	 */
	public void setMovementInYardService(MovementInYardService movementInYardService) {
		this.movementInYardService = movementInYardService;
	}
	public void setDisLoadTimeCalculatorService(DisLoadTimeCalculatorService disLoadTimeCalculatorService) {
		this.disLoadTimeCalculatorService = disLoadTimeCalculatorService;
	}

	public void setMiyContListService(MiyContListService miyContListService) {
		this.miyContListService = miyContListService;
	}
	
	public void setYardRouteYtDistanceService(YardRouteYtDistanceService yardRouteYtDistanceService){
		this.yardRouteYtDistanceService = yardRouteYtDistanceService;
	}
	
	public void setJobOrderListDao(JobOrderListDao jobOrderListDao) {
		this.jobOrderListDao = jobOrderListDao;
	}

	public void setAlgorYardPlanAllocatorService(
			AlgorYardPlanAllocatorService algorYardPlanAllocatorService) {
		this.algorYardPlanAllocatorService = algorYardPlanAllocatorService;
	}
	
	public void setContainerInquiryDao(ContainerInquiryDao containerInquiryDao){
		this.containerInquiryDao = containerInquiryDao;
	}
	
	/**
	 * @param machineOperationService the machineOperationService to set
	 */
	public void setMachineOperationService(
			MachineOperationService machineOperationService) {
		this.machineOperationService = machineOperationService;
	}

	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	public void setContainerMasterDao(ContainerMasterDao containerMasterDao){
		this.containerMasterDao = containerMasterDao;
	}
	
	public void setBerthShipCodeService(BerthShipCodeService berthShipCodeService){
		this.berthShipCodeService = berthShipCodeService;
	}
	
	public void setShipJobQueueDao(ShipJobQueueDao shipJobQueueDao){
		this.shipJobQueueDao = shipJobQueueDao;
	}

	public void setJobPlanDao(JobPlanDao jobPlanDao) {
		this.jobPlanDao = jobPlanDao;
	}
	
	/**
	 * From here to getJobPlan, each query passes its argument straight to jobPlanDao and returns
	 * the DAO's result unchanged, without opening a transaction.
	 */
	public ArrayList<JobPlanDomain> getJobPlanListNew(JobPlanDomain jobPlanDomain) throws DataAccessException {
		return jobPlanDao.getJobPlanListNew(jobPlanDomain);
	}
	
	public ArrayList<JobPlanDomain> getJobPlanShipListNew(JobPlanDomain jobPlanDomain) throws DataAccessException {
		return jobPlanDao.getJobPlanShipListNew(jobPlanDomain);
	}
	
	public ArrayList<JobPlanDomain> getJobPlanMIYListNew(JobPlanDomain jobPlanDomain) throws DataAccessException {
		return jobPlanDao.getJobPlanMIYListNew(jobPlanDomain);
	}
	
	public ArrayList<JobPlanDomain> getJobPlanList(JobPlanDomain jobPlanDomain) throws DataAccessException {
		return jobPlanDao.getJobPlanList(jobPlanDomain);
	}

	public ArrayList<ShipJobQueueDomain> getShipMaintainQueue(HashMap arg) throws DataAccessException {
		return jobPlanDao.getShipMaintainQueue(arg);
	}

	public ArrayList<JobScheduleDomain> getMIYMaintainQueue(HashMap arg) throws DataAccessException {
		return jobPlanDao.getMIYMaintainQueue(arg);
	}

	public PoolServiceDomain getJobPlan(HashMap hm) throws DataAccessException {
		return jobPlanDao.getJobPlan(hm);
	}

	/**
	 * Picks the MIY pool plan lookup only when the map's "vessel" entry equals the literal "RHXX";
	 * a missing or different vessel goes to the ship pool plan lookup.
	 */
	public HashMap<String, String> getPoolNameFromPoolPlan(HashMap arg) throws DataAccessException {
		try {
			if ("RHXX".equals(arg.get("vessel"))) {
				return jobPlanDao.getPoolNameFromMIYPoolPlan(arg);
			} else {
				return jobPlanDao.getPoolNameFromPoolPlan(arg);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Runs one pool plan update in its own transaction; a RuntimeException rolls back and is
	 * printed but not rethrown, so the caller sees a normal return either way.
	 */
	public void updateJobPoolPlan(HashMap hm) throws DataAccessException{
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		try {			
			jobPlanDao.updateJobPoolPlan(hm);
			txManager.commit(transStatus);
		} catch (RuntimeException e) {
			txManager.rollback(transStatus);
			e.printStackTrace();
		}
	}
	
	/**
	 * Same commit-or-rollback pattern as updateJobPoolPlan, applied to the ship plan
	 * active/deactive update.
	 */
	public void updateVspShipPlanstForActiveDeactive(HashMap hm) throws DataAccessException{
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			jobPlanDao.updateVspShipPlanstForActiveDeactive(hm);
			txManager.commit(transStatus);
		} catch (RuntimeException e) {
			txManager.rollback(transStatus);
			e.printStackTrace();
		}
	}
	
	/**
	 * Same commit-or-rollback pattern as updateJobPoolPlan, applied to the queue's active flag.
	 */
	public void updateJobQueueActiveYN(HashMap hm) throws DataAccessException{
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			jobPlanDao.updateJobQueueActiveYN(hm);
			txManager.commit(transStatus);
		} catch (RuntimeException e) {
			txManager.rollback(transStatus);
			e.printStackTrace();
		}
	}
	/**
	 * Deletes through jobOrderListDao without opening a transaction of its own.
	 */
	public void deleteJobOrderListQueue(HashMap hm) throws DataAccessException{
		jobOrderListDao.deleteJobOrderListQueue(hm);
	}
	

	/**
	 * Builds job order rows for every ship plan entry of the given queues and writes them as one
	 * batch in one transaction. It returns true after commit; any Exception, including an empty
	 * input list or an unparsable value, rolls everything back and returns false with the cause
	 * discarded.
	 */
	public boolean setShipQueueActive(ArrayList<JobPlanDomain> arrJobPlanDomain, String strUserId) throws DataAccessException {
		// Taken before any read so that the final batch insert and any reefer updates done on the
		// way commit or roll back together.
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			int nShipPlanList=0,nActiveContainerJobCount=0,nQuayJobComplete=0, nJobOrderList=0;
			String strTwinKey = null;
			StringBuffer tempSB = null;
			HashMap hm=null;
			HashMap paraHashMap = null;
			HashMap hmLocation=new HashMap();
			HashMap<String,String> hmDistance=new HashMap<String,String>();
			String strDecodeLocation = new String();
			int nMaxContainerPoint=1;
			String currentTime = new String();
			String currentTimeSeq = null;
			String strETW=new String();

			// Seed for the twin keys generated after the main loop; it is advanced once per
			// matched twin pair.
			currentTimeSeq =  DateTimeUtil.getDayMilliSeqTime();
			ProductivityDomain dsProductivityDomain=new ProductivityDomain();
			ProductivityDomain ldProductivityDomain=new ProductivityDomain();
			// An empty list makes the get(0) calls below throw, which lands in the catch and
			// returns false.
			int nArrJobPlan=arrJobPlanDomain.size();
			// Runs once for the whole list using only the first entry's vessel and voyage, before
			// any ship plan is read.
			disLoadTimeCalculatorService.excute(arrJobPlanDomain.get(0).getJobQueVessel().trim().toUpperCase(),arrJobPlanDomain.get(0).getJobQueVoyage());
			//Productivity Domain
			if("DS".equals(arrJobPlanDomain.get(0).getVspShpDisLoad())) {
				dsProductivityDomain.setVessel(arrJobPlanDomain.get(0).getJobQueVessel().trim().toUpperCase());
				dsProductivityDomain.setDisload("D".toUpperCase());
				berthShipCodeService.getListProductivity(dsProductivityDomain);
			} else {
				ldProductivityDomain.setVessel(arrJobPlanDomain.get(0).getJobQueVessel());
				ldProductivityDomain.setDisload("L");
				berthShipCodeService.getListProductivity(ldProductivityDomain);
			}

			// Collects rows across all queues; nothing is written until the single DAO call after
			// the twin pairing.
			ArrayList<JobOrderListDomain> arrJobOrderList = new ArrayList<JobOrderListDomain>();
			JobOrderListDomain jobOrderDomain = null;

			ArrayList<ShipPlanDomain> arrShipPlanDomain = new ArrayList<ShipPlanDomain>();
			// One parameter object reused for every queue; every field the query uses is
			// overwritten on each pass.
			ShipPlanDomain param = new ShipPlanDomain();
			
			// Reused for every container; only the container number is set before each max-point
			// lookup.
			ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
			ContainerInquiryDomainVO containerInquiryDomain = new ContainerInquiryDomainVO();

			for(int i=0;i<nArrJobPlan;i++) {
				currentTime = DateTimeUtil.getDayStr() + DateTimeUtil.getTimeStr();
				strETW=currentTime;
				
				// Reads ship plan entries in planned status "P" for this queue and direction,
				// ordered by the plan sequence, so rows are built in plan order.
				param.setVessel(arrJobPlanDomain.get(i).getJobQueVessel());
				param.setVoyage(arrJobPlanDomain.get(i).getJobQueVoyage());
				if("DS".equals(arrJobPlanDomain.get(i).getVspShpDisLoad())) {
					param.setDisload("D");
				} else {
					param.setDisload("L");
				}
				param.setPlanStatus("P");
				param.setQueuename(arrJobPlanDomain.get(i).getJobQueName());
				param.setQueryType("ORDER_BY_VSP_SHP_PLANSEQ");
				
				arrShipPlanDomain = shipJobQueueDao.getListShipPlan(param);
				nShipPlanList=arrShipPlanDomain.size();
				for(int j=0;j<nShipPlanList;j++) {
					jobOrderDomain=new JobOrderListDomain();
					// Entries with class code "S1" produce no row at all.
					if(!"S1".equals(arrShipPlanDomain.get(j).getClassCode())) {
						jobOrderDomain.setJobOdrContno(arrShipPlanDomain.get(j).getContno());
						jobOrderDomain.setJobOdrVessel(arrJobPlanDomain.get(i).getJobQueVessel());
						jobOrderDomain.setJobOdrVoyage(arrJobPlanDomain.get(i).getJobQueVoyage());
						jobOrderDomain.setJobOdrQueuename(arrJobPlanDomain.get(i).getJobQueName());
		
						containerMasterDomain.setCycContContno(arrShipPlanDomain.get(j).getContno());
						// The DAO returns the container's highest cycle point as a string under
						// "value"; a null or non-numeric value throws and fails the whole batch.
						hm=containerMasterDao.getMaxCycContainerPoint(containerMasterDomain);
						nMaxContainerPoint=Integer.parseInt((String)hm.get("value"));
						
		
						// Discharge: the job opens a new cycle, so the point is max+1 (max 3 gives
						// point 4), and the truck destination is the planned GC number.
						if("DS".equals(arrJobPlanDomain.get(i).getVspShpDisLoad())) { //DS
							containerMasterDomain.setCycContContno(arrShipPlanDomain.get(j).getContno());
							jobOrderDomain.setJobOdrPoint(nMaxContainerPoint+1);
							jobOrderDomain.setJobOdrJobtype("DS");
							jobOrderDomain.setJobOdrYtTopos(arrShipPlanDomain.get(j).getPlan_gcno());

							// The active-job check runs against a row already carrying container,
							// vessel, voyage, queue, point and job type "DS".
							nActiveContainerJobCount = jobOrderListDao.getActiveContainerJobCount(jobOrderDomain);
							if(nActiveContainerJobCount>=1)
								continue;
	
							// For discharge, a container already recorded in the yard is skipped
							// entirely.
							containerInquiryDomain = containerInquiryDao.isYardContExist(arrShipPlanDomain.get(j).getContno());
							// 야드에 있는 Container이면 Queue에 삽입하지 않음
							if("Y".equals(containerInquiryDomain.getYardContChk())) { 
								continue;
							}
							
							jobOrderDomain.setJobOdrRffa("A");
						} else { //LD or REHANDLING
							// Load: a container already in the yard keeps its current cycle point;
							// otherwise it gets max+1, or 1 when the max is zero or negative.
							containerInquiryDomain = containerInquiryDao.isYardContExist(arrShipPlanDomain.get(j).getContno());
							// 야드에 있는 Container이면 REHANDLING
							if("Y".equals(containerInquiryDomain.getYardContChk())) { 
								jobOrderDomain.setJobOdrPoint(nMaxContainerPoint);
							} else {
								if(nMaxContainerPoint>0) {
									jobOrderDomain.setJobOdrPoint(nMaxContainerPoint+1);
								} else {
									// The assignment also resets nMaxContainerPoint to 1, so the
									// container info lookup below queries point 1; a max of 0
									// gives job point 1 and lookup point 1.
									jobOrderDomain.setJobOdrPoint(nMaxContainerPoint=1);
								}
							}
							jobOrderDomain.setJobOdrJobtype("LD");
							jobOrderDomain.setJobOdrQueuename(arrJobPlanDomain.get(i).getJobQueName());
							nActiveContainerJobCount = jobOrderListDao.getActiveContainerJobCount(jobOrderDomain);
							if(nActiveContainerJobCount>=1)
								continue;
	
							// A container whose quay job is already complete for this row is not
							// queued again.
							nQuayJobComplete = jobOrderListDao.IsContainerQuayJobComplete(jobOrderDomain);
							if(nQuayJobComplete>0)
								continue;
							
							// Container details are read at the same point that was used for the
							// job point, except for in-yard containers, which use the unchanged
							// max.
							HashMap contHm = new HashMap();
							contHm.put("contNo", arrShipPlanDomain.get(j).getContno());
							contHm.put("point", nMaxContainerPoint);
							ContainerInquiryDomainVO cVO = containerInquiryDao.getContainerInfo(contHm);
							
							// When no container info is found the row is still added below, but
							// without location, travel, machine or rffa values.
							if(cVO != null) {
								//container hold check	
								contHm.put("mrn", cVO.getMrn());
								// Any hold count above zero under "size" skips the container; a
								// non-numeric count throws and fails the batch.
								int countHold = Integer.parseInt((String)jobOrderListDao.getCycHold(contHm).get("size"));
								if (countHold > 0) continue;
								
								jobOrderDomain.setJobOdrLocation(cVO.getYardPosition());
	
								// Builds a load-type allocation request seeded with the current
								// yard position; the allocator's returned machine number becomes
								// the row's ARMGC value.
								AlgorYardPlanParamDomain ypParam = this.setYardPlanParam(cVO, "L");
								ypParam.setRetYardLocation(cVO.getYardPosition());
								
								ypParam = algorYardPlanAllocatorService.getYardLocationAllocation(ypParam);
								
								// hmLocation is reused for every container, so its "location"
								// entry is always the latest yard position.
								hmLocation.put("location", cVO.getYardPosition());
								strDecodeLocation = containerInquiryDao.getDecodeLocation(hmLocation);
								jobOrderDomain.setIndexLocation(strDecodeLocation);
								// A decoded location of five or more characters is cut to its
								// first two dash-separated parts for both the truck destination
								// and the route query; "A1-02-03" gives "A1-02". A decoded value
								// without a dash throws on split index 1.
								if(strDecodeLocation.length()>=5) {
									jobOrderDomain.setJobOdrYtTopos(strDecodeLocation.split("-")[0]+"-"+strDecodeLocation.split("-")[1]);
									hmDistance = yardRouteYtDistanceService.getRoutePathDistance(strDecodeLocation.split("-")[0]+"-"+strDecodeLocation.split("-")[1], "Q17");
									jobOrderDomain.setJobOdrYtTravel(hmDistance.get("totalTravelDistance"));
									jobOrderDomain.setJobOdrYtSec(hmDistance.get("totalTravelTime"));
								} else {
									// Shorter decoded values are used whole as the truck
									// destination.
									jobOrderDomain.setJobOdrYtTopos(strDecodeLocation);
									if(strDecodeLocation.length()==5) {
										hmDistance = yardRouteYtDistanceService.getRoutePathDistance(strDecodeLocation.split("-")[0]+"-"+strDecodeLocation.split("-")[1], "Q17");
									} else {
										hmDistance = yardRouteYtDistanceService.getRoutePathDistance(strDecodeLocation, "Q17");
									}
									jobOrderDomain.setJobOdrYtTravel(hmDistance.get("totalTravelDistance"));
									jobOrderDomain.setJobOdrYtSec(hmDistance.get("totalTravelTime"));
								}
								// Set from the allocator result even though the yard position
								// itself was passed in, so the machine reflects the allocator's
								// choice for that position.
								jobOrderDomain.setJobOdrArmgc(ypParam.getRetYardMachineNo());
								//冷蔵コンテナで死んでないフラグを確認　ROW flagに差し替え  WHITE(WHITEC),ROW(ROWSC,ROWSO,RIM,HOLD)
								if("Y".equals(containerInquiryDomain.getYardContChk()) && !"".equals(NullChecker.fixNullString(cVO.getCurStatusCode()))){
									if("Y".equals(cVO.getCurStatusCode().substring(0, 1)) && "R RH".contains(NullChecker.fixNullString(cVO.getCommodity())) && !"".equals(NullChecker.fixNullString(cVO.getEdiTemp()))){
										updateReeferPlugOrder(jobOrderDomain.getJobOdrContno(), Integer.toString((int)jobOrderDomain.getJobOdrPoint()), strUserId, strDecodeLocation, "LD");
									}
								}
								// Rffa "F" marks a reefer-commodity container with an EDI
								// temperature; every other container with info gets "A".
								if("R RH".contains(NullChecker.fixNullString(cVO.getCommodity())) && !"".equals(cVO.getEdiTemp())){ 
									jobOrderDomain.setJobOdrRffa("F");
								} else {
									jobOrderDomain.setJobOdrRffa("A");
								}
							}
						}
						// Queue name is taken from the ship plan entry at this point, replacing
						// the requested queue name set earlier.
						jobOrderDomain.setJobOdrVessel(arrJobPlanDomain.get(i).getJobQueVessel());
						jobOrderDomain.setJobOdrVoyage(arrJobPlanDomain.get(i).getJobQueVoyage());
						jobOrderDomain.setJobOdrQueuename(arrShipPlanDomain.get(j).getQueuename());
						// Only twin "W" rows carry a twin key, taken from the tandem row; "M" rows
						// get the flag but no key, so they never take part in the pairing loop.
						if("W".equals(arrShipPlanDomain.get(j).getTwintandem())) {
							jobOrderDomain.setJobOdrTwintandem("W");
							jobOrderDomain.setTwinKey(arrShipPlanDomain.get(j).getTandemrow());
						} else if("M".equals(arrShipPlanDomain.get(j).getTwintandem())) {
							jobOrderDomain.setJobOdrTwintandem("M");
						}
		
						// The estimated job time must have at least 14 characters: the first 8
						// become the date, the rest padded with "000" the time, and the first 14
						// the sequence number. A shorter value throws and fails the batch.
						strETW = arrShipPlanDomain.get(j).getEstjobDateTime();
						
						jobOrderDomain.setJobOdrEtwdate(strETW.substring(0,8));
						jobOrderDomain.setJobOdrEtwtime(strETW.substring(8,strETW.length())+"000");
						jobOrderDomain.setJobOdrPoolname(arrJobPlanDomain.get(i).getJobPoolName());
						jobOrderDomain.setJobOdrUserid(strUserId);
						jobOrderDomain.setJobOdrSeqno(strETW.substring(0,14));
						// Rows enter the job order list with fore/after "F" and job status "Q".
						jobOrderDomain.setJobOdrForeafter("F");
						jobOrderDomain.setJobOdrCorntype(arrShipPlanDomain.get(j).getCorntype());
						jobOrderDomain.setJobOdrJobstatus("Q");
						arrJobOrderList.add(jobOrderDomain);
					}
				}
			}
			
			// Twin & Tandem 별도 처리
			// ArrayList의 size를 얻어 차례로 TwinTandem Key가 있는지 비교
			nJobOrderList=arrJobOrderList.size();
			// Pairs each keyed row with the first other row holding the same key and gives both a
			// new key made of the advanced time sequence plus the first row's container number.
			// For a pair A,B, A's turn sets both to seq1+A, then B's turn matches A again and sets
			// both to seq2+B, so they still share a key.
			for (int nIdx1=0; nIdx1 < nJobOrderList; nIdx1++) {
				strTwinKey = arrJobOrderList.get(nIdx1).getTwinKey();
				if(!"".equals(NullChecker.fixNullString(strTwinKey))) {
					for (int nIdx2=0; nIdx2 < nJobOrderList; nIdx2++) {
						if (nIdx1 != nIdx2) {
							if (strTwinKey.equals(NullChecker.fixNullString(arrJobOrderList.get(nIdx2).getTwinKey()))) {
								// Advancing the sequence by 12345 on every match keeps keys of
								// different pairs distinct even when their tandem rows coincide.
								currentTimeSeq =  DateTimeUtil.getDateTimeMilliGap(currentTimeSeq, 12345, false);
								tempSB = new StringBuffer();

								tempSB.append(currentTimeSeq);
								//현재시간에 컨테이너넘버를 덫붙임
								tempSB.append(arrJobOrderList.get(nIdx1).getJobOdrContno());
								//현재시간키를 부여함
								arrJobOrderList.get(nIdx1).setTwinKey(tempSB.toString());
								//이것도 현재시간키를 부여함
								(arrJobOrderList.get(nIdx2)).setTwinKey(tempSB.toString());
								break;
							}
						}
					}
				}
			}


			// All rows go to the DAO in one call; commit happens only after it returns.
			jobPlanDao.setShipQueueActive(arrJobOrderList);
			txManager.commit(transStatus);
			return true;
		} catch (Exception ex) {
			// Any Exception from reading, building or writing lands here; the whole batch is
			// rolled back and the method reports false without the cause.
			txManager.rollback(transStatus);
			return false;
		}
	}
	

	/**
	 * Same row building, filtering and twin pairing as setShipQueueActive, but with no transaction
	 * of its own, so it runs inside the caller's, as activeJobQue does. Failures propagate instead
	 * of returning false; the time calculation and the final insert are rethrown with fixed
	 * messages that activeJobQue returns to its caller.
	 */
	public void setShipQueueActiveNoTr(ArrayList<JobPlanDomain> arrJobPlanDomain, String strUserId) throws Exception {
		int nShipPlanList=0,nActiveContainerJobCount=0,nQuayJobComplete=0, nJobOrderList=0;
		String strTwinKey = null;
		StringBuffer tempSB = null;
		HashMap hm=null;
		HashMap paraHashMap = null;
		HashMap hmLocation=new HashMap();
		HashMap<String,String> hmDistance=new HashMap<String,String>();
		String strDecodeLocation = new String();
		int nMaxContainerPoint=1;
		String currentTime = new String();
		String currentTimeSeq = null;
		String strETW=new String();

		currentTimeSeq =  DateTimeUtil.getDayMilliSeqTime();
		ProductivityDomain dsProductivityDomain=new ProductivityDomain();
		ProductivityDomain ldProductivityDomain=new ProductivityDomain();
		int nArrJobPlan=arrJobPlanDomain.size();
		// The wrapped message replaces the original cause, so only the fixed text reaches the
		// caller.
		try {
			disLoadTimeCalculatorService.excute(arrJobPlanDomain.get(0).getJobQueVessel().trim().toUpperCase(),arrJobPlanDomain.get(0).getJobQueVoyage());
		} catch(Exception e) {
			throw new Exception("Estimated Date/time create failed(VSP_SHIP)");
		}
		//Productivity Domain
		if("DS".equals(arrJobPlanDomain.get(0).getVspShpDisLoad())) {
			dsProductivityDomain.setVessel(arrJobPlanDomain.get(0).getJobQueVessel().trim().toUpperCase());
			dsProductivityDomain.setDisload("D".toUpperCase());
			berthShipCodeService.getListProductivity(dsProductivityDomain);
		} else {
			ldProductivityDomain.setVessel(arrJobPlanDomain.get(0).getJobQueVessel());
			ldProductivityDomain.setDisload("L");
			berthShipCodeService.getListProductivity(ldProductivityDomain);
		}

		ArrayList<JobOrderListDomain> arrJobOrderList = new ArrayList<JobOrderListDomain>();
		JobOrderListDomain jobOrderDomain = null;

		ArrayList<ShipPlanDomain> arrShipPlanDomain = new ArrayList<ShipPlanDomain>();
		ShipPlanDomain param = new ShipPlanDomain();
		
		ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
		ContainerInquiryDomainVO containerInquiryDomain = new ContainerInquiryDomainVO();

		// From here the per-queue loop repeats setShipQueueActive step for step; a change to one
		// should be made in both.
		for(int i=0;i<nArrJobPlan;i++) {
			currentTime = DateTimeUtil.getDayStr() + DateTimeUtil.getTimeStr();
			strETW=currentTime;
			
			param.setVessel(arrJobPlanDomain.get(i).getJobQueVessel());
			param.setVoyage(arrJobPlanDomain.get(i).getJobQueVoyage());
			if("DS".equals(arrJobPlanDomain.get(i).getVspShpDisLoad())) {
				param.setDisload("D");
			} else {
				param.setDisload("L");
			}
			param.setPlanStatus("P");
			param.setQueuename(arrJobPlanDomain.get(i).getJobQueName());
			param.setQueryType("ORDER_BY_VSP_SHP_PLANSEQ");
			
			arrShipPlanDomain = shipJobQueueDao.getListShipPlan(param);
			nShipPlanList=arrShipPlanDomain.size();
			for(int j=0;j<nShipPlanList;j++) {
				jobOrderDomain=new JobOrderListDomain();
				// As in the transactional version, "S1" entries are skipped and every other entry
				// is checked for active jobs, yard presence, quay completion and holds before a
				// row is added.
				if(!"S1".equals(arrShipPlanDomain.get(j).getClassCode())) {
					jobOrderDomain.setJobOdrContno(arrShipPlanDomain.get(j).getContno());
					jobOrderDomain.setJobOdrVessel(arrJobPlanDomain.get(i).getJobQueVessel());
					jobOrderDomain.setJobOdrVoyage(arrJobPlanDomain.get(i).getJobQueVoyage());
					jobOrderDomain.setJobOdrQueuename(arrJobPlanDomain.get(i).getJobQueName());
	
					containerMasterDomain.setCycContContno(arrShipPlanDomain.get(j).getContno());
					hm=containerMasterDao.getMaxCycContainerPoint(containerMasterDomain);
					nMaxContainerPoint=Integer.parseInt((String)hm.get("value"));
					

					if("DS".equals(arrJobPlanDomain.get(i).getVspShpDisLoad())) { //DS
						containerMasterDomain.setCycContContno(arrShipPlanDomain.get(j).getContno());
						jobOrderDomain.setJobOdrPoint(nMaxContainerPoint+1);
						jobOrderDomain.setJobOdrJobtype("DS");
						jobOrderDomain.setJobOdrYtTopos(arrShipPlanDomain.get(j).getPlan_gcno());

						nActiveContainerJobCount = jobOrderListDao.getActiveContainerJobCount(jobOrderDomain);
						if(nActiveContainerJobCount>=1)
							continue;

						containerInquiryDomain = containerInquiryDao.isYardContExist(arrShipPlanDomain.get(j).getContno());
						// 야드에 있는 Container이면 Queue에 삽입하지 않음
						if("Y".equals(containerInquiryDomain.getYardContChk())) { 
							continue;
						}

						jobOrderDomain.setJobOdrRffa("A");
					} else { //LD or REHANDLING
						containerInquiryDomain = containerInquiryDao.isYardContExist(arrShipPlanDomain.get(j).getContno());
						// 야드에 있는 Container이면 REHANDLING
						if("Y".equals(containerInquiryDomain.getYardContChk())) { 
							jobOrderDomain.setJobOdrPoint(nMaxContainerPoint);
						} else {
							if(nMaxContainerPoint>0) {
								jobOrderDomain.setJobOdrPoint(nMaxContainerPoint+1);
							} else {
								jobOrderDomain.setJobOdrPoint(nMaxContainerPoint=1);
							}
						}
						jobOrderDomain.setJobOdrJobtype("LD");
						jobOrderDomain.setJobOdrQueuename(arrJobPlanDomain.get(i).getJobQueName());
						nActiveContainerJobCount = jobOrderListDao.getActiveContainerJobCount(jobOrderDomain);
						if(nActiveContainerJobCount>=1)
							continue;

						nQuayJobComplete = jobOrderListDao.IsContainerQuayJobComplete(jobOrderDomain);
						if(nQuayJobComplete>0)
							continue;
						
						HashMap contHm = new HashMap();
						contHm.put("contNo", arrShipPlanDomain.get(j).getContno());
						contHm.put("point", nMaxContainerPoint);
						ContainerInquiryDomainVO cVO = containerInquiryDao.getContainerInfo(contHm);
						
						if(cVO != null) {
							//container hold check	
							contHm.put("mrn", cVO.getMrn());
							int countHold = Integer.parseInt((String)jobOrderListDao.getCycHold(contHm).get("size"));
							if (countHold > 0) continue;
							
							jobOrderDomain.setJobOdrLocation(cVO.getYardPosition());

							AlgorYardPlanParamDomain ypParam = this.setYardPlanParam(cVO, "L");
							ypParam.setRetYardLocation(cVO.getYardPosition());
							
							ypParam = algorYardPlanAllocatorService.getYardLocationAllocation(ypParam);
							
							hmLocation.put("location", cVO.getYardPosition());
							strDecodeLocation = containerInquiryDao.getDecodeLocation(hmLocation);
							jobOrderDomain.setIndexLocation(strDecodeLocation);
							if(strDecodeLocation.length()>=5) {
								jobOrderDomain.setJobOdrYtTopos(strDecodeLocation.split("-")[0]+"-"+strDecodeLocation.split("-")[1]);
								hmDistance = yardRouteYtDistanceService.getRoutePathDistance(strDecodeLocation.split("-")[0]+"-"+strDecodeLocation.split("-")[1], "Q17");
								jobOrderDomain.setJobOdrYtTravel(hmDistance.get("totalTravelDistance"));
								jobOrderDomain.setJobOdrYtSec(hmDistance.get("totalTravelTime"));
							} else {
								jobOrderDomain.setJobOdrYtTopos(strDecodeLocation);
								if(strDecodeLocation.length()==5) {
									hmDistance = yardRouteYtDistanceService.getRoutePathDistance(strDecodeLocation.split("-")[0]+"-"+strDecodeLocation.split("-")[1], "Q17");
								} else {
									hmDistance = yardRouteYtDistanceService.getRoutePathDistance(strDecodeLocation, "Q17");
								}
								jobOrderDomain.setJobOdrYtTravel(hmDistance.get("totalTravelDistance"));
								jobOrderDomain.setJobOdrYtSec(hmDistance.get("totalTravelTime"));
							}
							jobOrderDomain.setJobOdrArmgc(ypParam.getRetYardMachineNo());
							//冷蔵コンテナで死んでないフラグを確認　ROW flagに差し替え  WHITE(WHITEC),ROW(ROWSC,ROWSO,RIM,HOLD)
							if("Y".equals(containerInquiryDomain.getYardContChk()) && !"".equals(NullChecker.fixNullString(cVO.getCurStatusCode()))){
								if("Y".equals(cVO.getCurStatusCode().substring(0, 1)) && "R RH".contains(NullChecker.fixNullString(cVO.getCommodity())) && !"".equals(NullChecker.fixNullString(cVO.getEdiTemp()))){
									updateReeferPlugOrder(jobOrderDomain.getJobOdrContno(), Integer.toString((int)jobOrderDomain.getJobOdrPoint()), strUserId, strDecodeLocation, "LD");
								}
							}
							if("R RH".contains(NullChecker.fixNullString(cVO.getCommodity())) && !"".equals(cVO.getEdiTemp())){ 
								jobOrderDomain.setJobOdrRffa("F");
							} else {
								jobOrderDomain.setJobOdrRffa("A");
							}
						}
					}
					jobOrderDomain.setJobOdrVessel(arrJobPlanDomain.get(i).getJobQueVessel());
					jobOrderDomain.setJobOdrVoyage(arrJobPlanDomain.get(i).getJobQueVoyage());
					jobOrderDomain.setJobOdrQueuename(arrShipPlanDomain.get(j).getQueuename());
					if("W".equals(arrShipPlanDomain.get(j).getTwintandem())) {
						jobOrderDomain.setJobOdrTwintandem("W");
						jobOrderDomain.setTwinKey(arrShipPlanDomain.get(j).getTandemrow());
					} else if("M".equals(arrShipPlanDomain.get(j).getTwintandem())) {
						jobOrderDomain.setJobOdrTwintandem("M");
					}
	
					strETW = arrShipPlanDomain.get(j).getEstjobDateTime();
					
					jobOrderDomain.setJobOdrEtwdate(strETW.substring(0,8));
					jobOrderDomain.setJobOdrEtwtime(strETW.substring(8,strETW.length())+"000");
					jobOrderDomain.setJobOdrPoolname(arrJobPlanDomain.get(i).getJobPoolName());
					jobOrderDomain.setJobOdrUserid(strUserId);
					jobOrderDomain.setJobOdrSeqno(strETW.substring(0,14));
					jobOrderDomain.setJobOdrForeafter("F");
					jobOrderDomain.setJobOdrCorntype(arrShipPlanDomain.get(j).getCorntype());
					jobOrderDomain.setJobOdrJobstatus("Q");
					arrJobOrderList.add(jobOrderDomain);
				}
			}
		}
		
		// Twin & Tandem 별도 처리
		// ArrayList의 size를 얻어 차례로 TwinTandem Key가 있는지 비교
		nJobOrderList=arrJobOrderList.size();
		// Same pairing as setShipQueueActive: each matched pair ends up sharing a key built from
		// the advanced sequence and the later row's container number.
		for (int nIdx1=0; nIdx1 < nJobOrderList; nIdx1++) {
			strTwinKey = arrJobOrderList.get(nIdx1).getTwinKey();
			if(!"".equals(NullChecker.fixNullString(strTwinKey))) {
				for (int nIdx2=0; nIdx2 < nJobOrderList; nIdx2++) {
					if (nIdx1 != nIdx2) {
						if (strTwinKey.equals(NullChecker.fixNullString(arrJobOrderList.get(nIdx2).getTwinKey()))) {
							currentTimeSeq =  DateTimeUtil.getDateTimeMilliGap(currentTimeSeq, 12345, false);
							tempSB = new StringBuffer();
							tempSB.append(currentTimeSeq);
							tempSB.append(arrJobOrderList.get(nIdx1).getJobOdrContno());
							arrJobOrderList.get(nIdx1).setTwinKey(tempSB.toString());
							(arrJobOrderList.get(nIdx2)).setTwinKey(tempSB.toString());
							break;
						}
					}
				}
			}
		}
		// Any failure of the batch insert is rethrown with a fixed message, so activeJobQue rolls
		// back and returns that message.
		try {
			jobPlanDao.setShipQueueActive(arrJobOrderList);
		} catch(Exception e) {
			throw new Exception("Job Order List create failed(JOB_ORDER_LIST)");
		}
	}
	

	/**
	 * Recomputes estimated times for the first entry's vessel and voyage, then copies the new
	 * estimated job date and time onto rows for every non-"S1" ship plan entry in active status
	 * "A". It opens no transaction, and an empty list or a failure propagates to the caller.
	 */
	public void updateEstJobTime(ArrayList<JobPlanDomain> arrJobPlanDomain, String strUserId) throws Exception {
		int nShipPlanList=0;
		String strETW="";
		String currentTime = "";
		// Unlike the queue builders, these rows carry only container, vessel, voyage, queue and
		// the ETW fields that updateEtsJobTime needs.
		String currentTimeSeq = DateTimeUtil.getDayMilliSeqTime();
		int nArrJobPlan=arrJobPlanDomain.size();
		disLoadTimeCalculatorService.excute(arrJobPlanDomain.get(0).getJobQueVessel().trim().toUpperCase(),arrJobPlanDomain.get(0).getJobQueVoyage());

		ArrayList<JobOrderListDomain> arrJobOrderList = new ArrayList<JobOrderListDomain>();
		JobOrderListDomain jobOrderDomain = null;
		ArrayList<ShipPlanDomain> arrShipPlanDomain = new ArrayList<ShipPlanDomain>();
		ShipPlanDomain param = new ShipPlanDomain();
		for(int i=0;i<nArrJobPlan;i++) {
			currentTime = DateTimeUtil.getDayStr() + DateTimeUtil.getTimeStr();
			strETW=currentTime;
			param.setVessel(arrJobPlanDomain.get(i).getJobQueVessel());
			param.setVoyage(arrJobPlanDomain.get(i).getJobQueVoyage());
			if("DS".equals(arrJobPlanDomain.get(i).getVspShpDisLoad())) {
				param.setDisload("D");
			} else {
				param.setDisload("L");
			}
			// Status "A" selects entries already queued, where the activation builders read
			// planned status "P".
			param.setPlanStatus("A");
			param.setQueuename(arrJobPlanDomain.get(i).getJobQueName());
			param.setQueryType("ORDER_BY_VSP_SHP_PLANSEQ");
			
			arrShipPlanDomain = shipJobQueueDao.getListShipPlan(param);
			nShipPlanList=arrShipPlanDomain.size();
			for(int j=0;j<nShipPlanList;j++) {
				jobOrderDomain=new JobOrderListDomain();

				if(!"S1".equals(arrShipPlanDomain.get(j).getClassCode())) {
					// Date is the first 8 characters and time the rest padded with "000", the same
					// layout setShipQueueActive writes; values under 8 characters throw.
					strETW = arrShipPlanDomain.get(j).getEstjobDateTime();
					
					jobOrderDomain.setJobOdrContno(arrShipPlanDomain.get(j).getContno());
					jobOrderDomain.setJobOdrVessel(arrJobPlanDomain.get(i).getJobQueVessel());
					jobOrderDomain.setJobOdrVoyage(arrJobPlanDomain.get(i).getJobQueVoyage());
					jobOrderDomain.setJobOdrQueuename(arrJobPlanDomain.get(i).getJobQueName());
					jobOrderDomain.setJobOdrEtwdate(strETW.substring(0,8));
					jobOrderDomain.setJobOdrEtwtime(strETW.substring(8,strETW.length())+"000");
					arrJobOrderList.add(jobOrderDomain);
				}
			}
		}
		jobPlanDao.updateEtsJobTime(arrJobOrderList);
	}
	
	/**
	 * Updates reefer plug order in two steps and logs each change. First the container at the
	 * given point is switched from RIM to POW and logged as "POW" for jobType "LD" or "ROW" for
	 * any other type. Then rows at the location are rehandled; if any changed, each upper
	 * container there gets a "ROW" log entry. Any failure is replaced by one fixed message, which
	 * the transactional callers turn into a full rollback.
	 */
	private void updateReeferPlugOrder(String strContno, String strPoint, String strUserId, String strCLocation, String strJobType) throws Exception {
		int effectRow = 0;
		
		try {
			// The log entry is written only when the DAO reports at least one changed row, so a
			// container not in RIM state gets no log.
			effectRow = jobPlanDao.updateReeferRIMtoPOW(strContno, strPoint);
			if(effectRow > 0){
				if(strJobType.equals("LD")) jobPlanDao.insertRefLog(strContno, strPoint, "POW", strUserId, "Active", "POW for LD");
				else jobPlanDao.insertRefLog(strContno, strPoint, "ROW", strUserId, "Active", "ROW for MIY");
			}
			
			effectRow = jobPlanDao.updateReeferRehandleROW(strCLocation);
			if(effectRow > 0){
				// A null list means no log entries; each element must be a ReeferMasterDomain or
				// the cast throws.
				ArrayList upperContList = jobPlanDao.getPOWUpperCont(strCLocation);
				
				if(upperContList != null){
					int iPoint = 0;
					String rowPoint = null;
					ReeferMasterDomain upperCyrMastContDomain = null;
					
					for(int i = 0; i < upperContList.size(); i++){
						upperCyrMastContDomain = (ReeferMasterDomain)upperContList.get(i);
						
						// The point is cast to int before being logged as a string, so a
						// fractional point such as 2.0 is logged as "2".
						iPoint = (int)upperCyrMastContDomain.getCyrMastPoint();
						rowPoint = String.valueOf(iPoint);
						
						jobPlanDao.insertRefLog(upperCyrMastContDomain.getCyrMastContno(), rowPoint, "ROW", strUserId, "Active", "ROW for "+strJobType);
					}
				}
			}
		} catch(Exception e) {
			throw new Exception("Rreefer plug order update failed");
		}
	}
	
	/**
	 * Builds move-in-yard job rows for every container of each MIY order named by the queue names
	 * and writes them as one batch in one transaction. It returns true after commit, or false
	 * after rollback on any Exception.
	 */
	public boolean setMIYQueueActive(ArrayList<JobPlanDomain> arrJobPlanDomain, String strUserId) throws DataAccessException {

		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		String strErr = null;
		try {									
			int nMIYPlanList=0, nActiveContainerJobCount=0;
			HashMap hm=null, contHm=null, paraHashMap = null;
			HashMap hmLocation=new HashMap();
			HashMap<String,String> hmDistance=new HashMap<String,String>();
			String strDecodeLocation = new String(), strYtUse = new String(), strMaxETW = new String(), strETW=new String(), strMIYOrderNo= new String();
			int nMaxContainerPoint=1;
			String currentTime = new String();
					
			MovementInYardDomain movementInYardDomain = new MovementInYardDomain();
			ArrayList<JobOrderListDomain> arrJobOrderList = new ArrayList<JobOrderListDomain>();
			JobOrderListDomain jobOrderDomain = null;
			JobOrderListDomain jobOrderDomainETW = new JobOrderListDomain();
			ShipPlanDomain param = new ShipPlanDomain();
			AlgorYardPlanParamDomain yp = new AlgorYardPlanParamDomain();
			ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
			ArrayList<MiyContListDomain> arrMIYPlanDomain = new ArrayList<MiyContListDomain>();	

			// Base time for the first ETW of a queue that has no existing rows; it is not
			// refreshed between orders.
			currentTime = DateTimeUtil.getDayMilliSeqTime();
			strETW=currentTime;
			
			int nArrJobPlan=arrJobPlanDomain.size();

			// Each entry's queue name is the MIY order number; the order supplies the YT-use flag,
			// and the queue's current maximum ETW is read before any row is added.
			for(int i=0;i<nArrJobPlan;i++) {
				param.setVessel(arrJobPlanDomain.get(i).getJobQueVessel());
				param.setVoyage(arrJobPlanDomain.get(i).getJobQueVoyage());
				strMIYOrderNo = arrJobPlanDomain.get(i).getJobQueName();
				movementInYardDomain = movementInYardService.getCymOrder(strMIYOrderNo);

				strYtUse = movementInYardDomain.getYtuse();
				jobOrderDomainETW.setJobOdrQueuename(strMIYOrderNo);
				strMaxETW = jobOrderListDao.getMaxEtwQueue(jobOrderDomainETW);
		
				//queue name을 기준으로 container list를 miy plan list에서 가져옴
				arrMIYPlanDomain = miyContListService.getListMiyContJobOrder(strMIYOrderNo);
				
				nMIYPlanList=arrMIYPlanDomain.size();
				for(int j=0;j<nMIYPlanList;j++){
					// For MIY the job point is the container's current max cycle point, with no
					// +1, because the container stays in the same cycle.
					jobOrderDomain = new JobOrderListDomain();
					
					jobOrderDomain.setJobOdrContno(arrMIYPlanDomain.get(j).getCymOlistContno());
					jobOrderDomain.setJobOdrVessel(arrJobPlanDomain.get(i).getJobQueVessel());
					jobOrderDomain.setJobOdrVoyage(arrJobPlanDomain.get(i).getJobQueVoyage());
					
					containerMasterDomain.setCycContContno(arrMIYPlanDomain.get(j).getCymOlistContno());
					hm = containerMasterDao.getMaxCycContainerPoint(containerMasterDomain);
					nMaxContainerPoint=Integer.parseInt((String)hm.get("value"));
					jobOrderDomain.setJobOdrPoint(nMaxContainerPoint);
					
					contHm = new HashMap();
					contHm.put("contNo", arrMIYPlanDomain.get(j).getCymOlistContno());
					contHm.put("point", nMaxContainerPoint);
					ContainerInquiryDomainVO cVO = containerInquiryDao.getContainerInfo(contHm);
					
					// A fresh request per container with job type "MO" and the current location;
					// the allocator's machine number becomes the row's ARMGC value.
					yp = new AlgorYardPlanParamDomain();
					yp.setContainerNo(arrMIYPlanDomain.get(j).getCymOlistContno());
					yp.setJobType("MO");
					yp.setRetYardLocation(arrMIYPlanDomain.get(j).getCyyContClocation());
					yp = algorYardPlanAllocatorService.getYardLocationAllocation(yp);
					
					// Containers without a planned location produce no row.
					if("".equals(NullChecker.fixNullString(arrMIYPlanDomain.get(j).getCymOlistPlocation()))){
						// 잡 플랜 안시작
					} else {							
						// Rehandle ("RH", status "A") when the original location is set and its
						// first five characters match the planned location's, or when the order's
						// YT-use value is empty; otherwise a truck move ("MO", status "Q").
						// Locations shorter than five characters throw on substring.
						if((!"".equals(NullChecker.fixNullString(arrMIYPlanDomain.get(j).getCymOlistOlocation())) 
								&& arrMIYPlanDomain.get(j).getCymOlistPlocation().substring(0,5).equals(NullChecker.fixNullString(arrMIYPlanDomain.get(j).getCymOlistOlocation().substring(0,5))))
								|| "".equals(strYtUse)) {
							// A rehandle gets the decoded planned location as its index location
							// and no travel distance, since no route is queried.
							jobOrderDomain.setJobOdrJobtype("RH");
							hmLocation.put("location", arrMIYPlanDomain.get(j).getCymOlistPlocation());
							strDecodeLocation = containerInquiryDao.getDecodeLocation(hmLocation);
							jobOrderDomain.setIndexLocation(strDecodeLocation);
							jobOrderDomain.setJobOdrJobstatus("A");
						} else {
							jobOrderDomain.setJobOdrJobtype("MO");
							jobOrderDomain.setJobOdrJobstatus("Q");
							//야드 위치 decode 및  ytuse에 따른 목적지 설정
							hmLocation.put("location", arrMIYPlanDomain.get(j).getCyyContClocation());
							strDecodeLocation = containerInquiryDao.getDecodeLocation(hmLocation);
							jobOrderDomain.setIndexLocation(strDecodeLocation);
							// For a decoded current location of five or more characters, the route
							// runs from the current location's first two dash parts to the planned
							// location's first two parts, or to the planned location as-is when it
							// has at most two characters.
							if(strDecodeLocation.length()>=5) {
								jobOrderDomain.setJobOdrYtTopos(strDecodeLocation.split("-")[0]+"-"+strDecodeLocation.split("-")[1]);
								if(arrMIYPlanDomain.get(j).getCymOlistPlocation().length() > 2){		
									hmDistance = yardRouteYtDistanceService.getRoutePathDistance(arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[0]+"-"+arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[1], arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[0]+"-"+arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[1]);
								} else {
									hmDistance = yardRouteYtDistanceService.getRoutePathDistance(arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[0]+"-"+arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[1], arrMIYPlanDomain.get(j).getCymOlistPlocation());
								}

								jobOrderDomain.setJobOdrYtTravel(hmDistance.get("totalTravelDistance"));
								jobOrderDomain.setJobOdrYtSec(hmDistance.get("totalTravelTime"));
							} else {
								// Shorter decoded locations take the truck destination from the
								// original location, then from the current location unless the
								// length is exactly 5; the route then runs from the current to the
								// original location when one is set.
								jobOrderDomain.setJobOdrYtTopos(arrMIYPlanDomain.get(j).getCymOlistOlocation());
								if(strDecodeLocation.length()==5) {
									if(arrMIYPlanDomain.get(j).getCymOlistPlocation().length() > 2){
										hmDistance = yardRouteYtDistanceService.getRoutePathDistance(arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[0]+"-"+arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[1], arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[0]+"-"+arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[1]);
									} else {
										hmDistance = yardRouteYtDistanceService.getRoutePathDistance(arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[0]+"-"+arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[1], arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[0]+"-"+arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[1]);
									}
								} else {
									jobOrderDomain.setJobOdrYtTopos(arrMIYPlanDomain.get(j).getCymOlistClocation());
									if(!"".equals(NullChecker.fixNullString(arrMIYPlanDomain.get(j).getCymOlistOlocation()))) {
											hmDistance = yardRouteYtDistanceService.getRoutePathDistance(arrMIYPlanDomain.get(j).getCyyContClocation(), arrMIYPlanDomain.get(j).getCymOlistOlocation());
									}
								}
								jobOrderDomain.setJobOdrYtTravel(hmDistance.get("totalTravelDistance"));
								jobOrderDomain.setJobOdrYtSec(hmDistance.get("totalTravelTime"));
							}
						}

						jobOrderDomain.setJobOdrVessel(arrJobPlanDomain.get(i).getJobQueVessel());
						jobOrderDomain.setJobOdrVoyage(arrJobPlanDomain.get(i).getJobQueVoyage());
						jobOrderDomain.setJobOdrQueuename(strMIYOrderNo);
						// MIY rows keep the sequence number from the MIY list instead of deriving
						// it from the ETW.
						jobOrderDomain.setJobOdrSeqno(arrMIYPlanDomain.get(j).getCymOlistSeqno());
						// A container with an active job is skipped before any ETW is spent on it,
						// so skipped containers leave no gap in the time chain.
						nActiveContainerJobCount = jobOrderListDao.getActiveContainerJobCount(jobOrderDomain);
						if(nActiveContainerJobCount >= 1) continue;
							
						jobOrderDomain.setJobOdrArmgc(yp.getRetYardMachineNo());
						
						// A max ETW of "0" means the queue has no rows yet, so the first row
						// starts at the base time plus a gap of 120000. Each later row advances
						// the previous value by the same gap, spacing rows evenly in list order.
						if("0".equals(NullChecker.fixNullString(strMaxETW))) {
							strMaxETW = DateTimeUtil.getDateTimeMilliGap(currentTime, 120000, false);
						} else {
							strMaxETW = DateTimeUtil.getDateTimeMilliGap(strMaxETW, 120000, false);
						}
						
						// The ETW's first 8 characters become the date and the rest the time,
						// without the "000" padding the ship path adds.
						jobOrderDomain.setJobOdrEtwdate(strMaxETW.substring(0,8));
						jobOrderDomain.setJobOdrEtwtime(strMaxETW.substring(8,strMaxETW.length()));
						jobOrderDomain.setJobOdrUserid(strUserId);
						// The crane name is added to the map returned by the max-point lookup, and
						// that same map is used for the pool plan lookup.
						hm.put("craneName", arrJobPlanDomain.get(i).getJobQueCraneNo());
						jobOrderDomain.setJobOdrPoolname(getJobPlan(hm).getPoolName()); 
						jobOrderDomain.setJobOdrRffa("A");
						jobOrderDomain.setJobOdrForeafter("A");
						// Reefer plug handling for MIY uses the container's current location and
						// passes "MIY", so the plug order logs it as "ROW for MIY".
						if(cVO != null && "R RH".contains(NullChecker.fixNullString(cVO.getCommodity())) && !"".equals(NullChecker.fixNullString(cVO.getEdiTemp()))){
							updateReeferPlugOrder(arrMIYPlanDomain.get(j).getCymOlistContno(), Integer.toString(nMaxContainerPoint), strUserId, arrMIYPlanDomain.get(j).getCyyContClocation(), "MIY");
						}
						arrJobOrderList.add(jobOrderDomain);
					}
				}
			}
			
			// Uses the same batch insert as the ship path; the rows differ only in the fields set
			// above.
			jobPlanDao.setShipQueueActive(arrJobOrderList);
			txManager.commit(transStatus);
			return true;
		} catch (Exception ex) {
			txManager.rollback(transStatus);
			return false;
		}
	}
	
	/**
	 * Maps container details into a yard allocation request. "D" gives job type DS and also copies
	 * inbound vessel and voyage; any other value gives LD with only outbound ones. Over-dimension
	 * is "N" only for an overValue exactly equal to "", so a null counts as "Y". The weight is the
	 * eweight value times 1000, truncated: 24.5 becomes "24500".
	 */
	public AlgorYardPlanParamDomain setYardPlanParam(ContainerInquiryDomainVO arg, String strDisLoad) {
		AlgorYardPlanParamDomain result = new AlgorYardPlanParamDomain();          

		if("D".equals(strDisLoad)) {
			result.setJobType("DS");		
		}
		else {
			result.setJobType("LD");				
		}

		result.setContClass(arg.getContClass()); 
		result.setIsoCode(arg.getIso());  
		result.setContType(arg.getConttype());
		if("".equals(arg.getOverValue())) result.setOverDim("N");
		else result.setOverDim("Y");
		result.setCommodity(arg.getCommodity());
		result.setStatusFm(arg.getStatus());
		result.setImdg(arg.getImdg());
		result.setOperator(arg.getOperator());		
		int nWeightValue=0;
		nWeightValue = (int)(NullChecker.fixNullStringToZeroDouble(arg.getEweight())*1000);
		result.setWeight(Integer.toString(nWeightValue));

		if("D".equals(strDisLoad)) {
			result.setInVessel(arg.getInVessel());
			result.setInVoyage(arg.getInVoyage());
			result.setOutVessel(arg.getOutVessel());
			result.setOutVoyage(arg.getOutVoyage());		
		}
		else {
			result.setOutVessel(arg.getOutVessel());
			result.setOutVoyage(arg.getOutVoyage());	
		}

		result.setPod(arg.getDischPort());
		// Door direction and fore/after are fixed to "F" for every request built here.
		result.setReeferDoorDirection("F");
		result.setDamage(arg.getDamage());		
		result.setContainerNo(arg.getContNo());		
		result.setForeAfter("F");
		return result;
	}
	
	/**
	 * Returns the DAO's quay lane list for the given keys unchanged.
	 */
	public ArrayList<CraneGCLaneDomain> getListGCQuayLane(HashMap arg) {
		return jobPlanDao.getListGCQuayLane(arg);
	}
	
	/**
	 * Upserts a quay lane in one transaction: a count of "0" inserts, any other value, including
	 * null, updates. Returns false after rollback on any Exception.
	 */
	public boolean setQuayLane(HashMap arg) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {			
			if("0".equals(getQuayLane(arg))) {
				insertQuayLane(arg);
			} else {
				updateQuayLane(arg);
			}
			
			txManager.commit(transStatus);
			return true;
		} catch (Exception ex) {
			txManager.rollback(transStatus);
			return false;
		}
		
	}
	
	/**
	 * The quay lane methods below delegate directly to jobPlanDao without transactions of their
	 * own; setQuayLane supplies one.
	 */
	public String getQuayLane(HashMap arg) {
		return jobPlanDao.getQuayLane(arg);
	}
	
	public void insertQuayLane(HashMap arg) {
		jobPlanDao.insertQuayLane(arg);
	}
	
	public void updateQuayLane(HashMap arg) {
		jobPlanDao.updateQuayLane(arg);
	}
	public void deleteQuayLane(HashMap arg) {
		jobPlanDao.deleteQuayLane(arg);
	}
	
	/**
	 * Pool event writes delegate directly to jobPlanDao; activeJobQue and deActiveJobQue call the
	 * DAO themselves inside their transactions.
	 */
	@Override
	public void insertPoolEvent(JobPoolEventDomain jobPoolEventDomain)
			throws DataAccessException {
		jobPlanDao.insertPoolEvent(jobPoolEventDomain);
	}

	@Override
	public void deleteJobPoolEvent(JobPoolEventDomain jobPoolEventDomain) {
		jobPlanDao.deleteJobPoolEvent(jobPoolEventDomain);
	}
	
	/*
	 *  - 주어진 MIY 오더의 컨테이너를 Job Order List에 추가
	 */
	public boolean setMIYQueueActiveImport(ArrayList<JobPlanDomain> arrJobPlanDomain  ) throws Exception {
		// Adds rows for one container per plan entry, named by its MIY list container number, and
		// writes them together. It opens no transaction and lets exceptions propagate. Unlike
		// setMIYQueueActive, it does not skip entries without a planned location, does not decode
		// the rehandle location, and derives the sequence number from the ETW. It consumes an ETW
		// gap even for skipped containers, marks each added container active in the cycle master,
		// and omits reefer updates.
		String strErr = null;
		int nMIYPlanList=0, nActiveContainerJobCount=0;
		HashMap hm=null, paraHashMap = null;
		HashMap hmLocation=new HashMap();
		HashMap<String,String> hmDistance=new HashMap<String,String>();
		String strDecodeLocation = new String(), strYtUse = new String(), strMaxETW = new String(), strETW=new String(), strMIYOrderNo= new String();
		String contNo = new String();
		int nMaxContainerPoint=1;
		String currentTime = new String();
				
		MovementInYardDomain movementInYardDomain = new MovementInYardDomain();
		ArrayList<JobOrderListDomain> arrJobOrderList = new ArrayList<JobOrderListDomain>();
		JobOrderListDomain jobOrderDomain = null;
		JobOrderListDomain jobOrderDomainETW = new JobOrderListDomain();
		ShipPlanDomain param = new ShipPlanDomain();
		AlgorYardPlanParamDomain yp = new AlgorYardPlanParamDomain();
		ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
		ArrayList<MiyContListDomain> arrMIYPlanDomain = new ArrayList<MiyContListDomain>();	

		currentTime = DateTimeUtil.getDayMilliSeqTime();
		strETW=currentTime;
		
		int nArrJobPlan=arrJobPlanDomain.size();

		for(int i=0;i<nArrJobPlan;i++) {
			param.setVessel(arrJobPlanDomain.get(i).getJobQueVessel());
			param.setVoyage(arrJobPlanDomain.get(i).getJobQueVoyage());
			strMIYOrderNo = arrJobPlanDomain.get(i).getJobQueName();
			// This container number goes onto every row, while the max point and allocation use
			// each MIY list entry's own container number.
			contNo = arrJobPlanDomain.get(i).getCymOlistContNo();
			movementInYardDomain = movementInYardService.getCymOrder(strMIYOrderNo);

			strYtUse = movementInYardDomain.getYtuse();
			jobOrderDomainETW.setJobOdrQueuename(strMIYOrderNo);
			strMaxETW = jobOrderListDao.getMaxEtwQueue(jobOrderDomainETW);
	
			// The MIY list is filtered by both order and container, so normally one entry matches.
			arrMIYPlanDomain = miyContListService.getListMiyContJobOrderImport(strMIYOrderNo, contNo); 
							
			nMIYPlanList=arrMIYPlanDomain.size();
			for(int j=0;j<nMIYPlanList;j++) {
				jobOrderDomain = new JobOrderListDomain();
				
				jobOrderDomain.setJobOdrContno(contNo);
				jobOrderDomain.setJobOdrVessel(arrJobPlanDomain.get(i).getJobQueVessel());
				jobOrderDomain.setJobOdrVoyage(arrJobPlanDomain.get(i).getJobQueVoyage());
				
				containerMasterDomain.setCycContContno(arrMIYPlanDomain.get(j).getCymOlistContno());
				
				hm = containerMasterDao.getMaxCycContainerPoint(containerMasterDomain);
				
				nMaxContainerPoint=Integer.parseInt((String)hm.get("value"));
				
				jobOrderDomain.setJobOdrPoint(nMaxContainerPoint);
				
				yp = new AlgorYardPlanParamDomain();
				yp.setContainerNo(arrMIYPlanDomain.get(j).getCymOlistContno());
				yp.setJobType("MO");
				yp.setRetYardLocation(arrMIYPlanDomain.get(j).getCyyContClocation());
				yp = algorYardPlanAllocatorService.getYardLocationAllocation(yp);
				
				// Same rehandle test as setMIYQueueActive, but the rehandle index location is the
				// raw planned location, not a decoded one.
				if((!"".equals(NullChecker.fixNullString(arrMIYPlanDomain.get(j).getCymOlistOlocation()))  
						&& arrMIYPlanDomain.get(j).getCymOlistPlocation().substring(0,5).equals(NullChecker.fixNullString(arrMIYPlanDomain.get(j).getCymOlistOlocation().substring(0,5))))
						|| "".equals(strYtUse)) {
					jobOrderDomain.setJobOdrJobtype("RH");
					jobOrderDomain.setIndexLocation(arrMIYPlanDomain.get(j).getCymOlistPlocation());
					jobOrderDomain.setJobOdrJobstatus("A");
				} else {
					jobOrderDomain.setJobOdrJobtype("MO");
					jobOrderDomain.setJobOdrJobstatus("Q");
					//야드 위치 decode 및  ytuse에 따른 목적지 설정
					hmLocation.put("location", arrMIYPlanDomain.get(j).getCyyContClocation());
					strDecodeLocation = containerInquiryDao.getDecodeLocation(hmLocation);
					jobOrderDomain.setIndexLocation(strDecodeLocation);
					if(strDecodeLocation.length()>=5) {
						jobOrderDomain.setJobOdrYtTopos(strDecodeLocation.split("-")[0]+"-"+strDecodeLocation.split("-")[1]);
						if(arrMIYPlanDomain.get(j).getCymOlistPlocation().length() > 2){		
							hmDistance = yardRouteYtDistanceService.getRoutePathDistance(arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[0]+"-"+arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[1], arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[0]+"-"+arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[1]);
						} else {
							hmDistance = yardRouteYtDistanceService.getRoutePathDistance(arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[0]+"-"+arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[1], arrMIYPlanDomain.get(j).getCymOlistPlocation());
						}

						jobOrderDomain.setJobOdrYtTravel(hmDistance.get("totalTravelDistance"));
						jobOrderDomain.setJobOdrYtSec(hmDistance.get("totalTravelTime"));
					} else {
						jobOrderDomain.setJobOdrYtTopos(arrMIYPlanDomain.get(j).getCymOlistOlocation());
						if(strDecodeLocation.length()==5) {
							if(arrMIYPlanDomain.get(j).getCymOlistPlocation().length() > 2){
								hmDistance = yardRouteYtDistanceService.getRoutePathDistance(arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[0]+"-"+arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[1], arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[0]+"-"+arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[1]);
							} else {
								hmDistance = yardRouteYtDistanceService.getRoutePathDistance(arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[0]+"-"+arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[1], arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[0]+"-"+arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[1]);
							}
						} else {
							jobOrderDomain.setJobOdrYtTopos(arrMIYPlanDomain.get(j).getCymOlistClocation());
							if(!"".equals(NullChecker.fixNullString(arrMIYPlanDomain.get(j).getCymOlistOlocation()))) {
								hmDistance = yardRouteYtDistanceService.getRoutePathDistance(arrMIYPlanDomain.get(j).getCyyContClocation(), arrMIYPlanDomain.get(j).getCymOlistOlocation());
							}
						}
						
						jobOrderDomain.setJobOdrYtTravel(hmDistance.get("totalTravelDistance"));
						jobOrderDomain.setJobOdrYtSec(hmDistance.get("totalTravelTime"));
					}
				}

				jobOrderDomain.setJobOdrVessel(arrJobPlanDomain.get(i).getJobQueVessel());
				jobOrderDomain.setJobOdrVoyage(arrJobPlanDomain.get(i).getJobQueVoyage());
				jobOrderDomain.setJobOdrQueuename(strMIYOrderNo);
				jobOrderDomain.setJobOdrArmgc(yp.getRetYardMachineNo());
				
				// The ETW advances before the active-job check, so a skipped container still
				// pushes later rows back by one gap.
				if("0".equals(NullChecker.fixNullString(strMaxETW))) {
					strMaxETW = DateTimeUtil.getDateTimeMilliGap(currentTime, 120000, false);
				} else {
					strMaxETW = DateTimeUtil.getDateTimeMilliGap(strMaxETW, 120000, false);
				}
				jobOrderDomain.setJobOdrEtwdate(strMaxETW.substring(0,8));
				jobOrderDomain.setJobOdrEtwtime(strMaxETW.substring(8,strMaxETW.length()));
				// The sequence number is the first 14 characters of the ETW, so the advanced value
				// must be at least that long.
				jobOrderDomain.setJobOdrSeqno(strMaxETW.substring(0,14));	
				
				nActiveContainerJobCount = jobOrderListDao.getActiveContainerJobCount(jobOrderDomain);
				if(nActiveContainerJobCount < 1) {
					// The pool name is looked up only when the entry names a crane; otherwise the
					// row has no pool.
					if(!"".equals(NullChecker.fixNullString(arrJobPlanDomain.get(i).getJobQueCraneNo()))) {
						hm.put("craneName", arrJobPlanDomain.get(i).getJobQueCraneNo());
						jobOrderDomain.setJobOdrPoolname(getJobPlan(hm).getPoolName());
					}
					
					jobOrderDomain.setJobOdrRffa("A");
					jobOrderDomain.setJobOdrForeafter("A");
					// The cycle master is updated per accepted row before the batch insert;
					// without a transaction here, these updates stand even if the later insert
					// fails unless the caller rolls back.
					jobOrderListDao.updateCyrMasterForJobActive(jobOrderDomain.getJobOdrContno(), Integer.toString((int)jobOrderDomain.getJobOdrPoint()));
					arrJobOrderList.add(jobOrderDomain);
				} 
			}
		}
		// Returns true whenever it reaches this point; an empty row list still calls the DAO.
		jobPlanDao.setShipQueueActive(arrJobOrderList);
		return true;
	}
	
	/**
	 * Updates pool names on job orders in its own transaction; any Exception is rolled back
	 * silently, with no result to the caller.
	 */
	@Override
	public void updatePoolNameforJobOrder(HashMap arg){
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

		try {			
			jobPlanDao.updatePoolNameforJobOrder(arg);
			txManager.commit(transStatus);
		} catch (Exception ex) {
			txManager.rollback(transStatus);
		}
	}
	
	/**
	 * Same silent commit-or-rollback pattern for the ship side's pool name.
	 */
	@Override
	public void updatePoolNameforShip(HashMap arg) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);

		try {			
			jobPlanDao.updatePoolNameforShip(arg);
			txManager.commit(transStatus);
		} catch (Exception ex) {
			txManager.rollback(transStatus);
		}
	}
	
	/**
	 * activeJobQue treats a null result from this lookup as an unavailable machine.
	 */
	public HashMap<String, String> getMachineStatus(HashMap arg) {
		return machineOperationDao.getMachineStatus(arg );
	}
	
	public ArrayList<HashMap> getEquipConf(HashMap paramMap){
		return jobPlanDao.getEquipConf(paramMap);
	}

	/**
	 * Runs the pool plan update with the given map in its own transaction; a RuntimeException
	 * rolls back and is printed, and the "A" flag does not change what is written.
	 */
	public void updateEquipActivie(HashMap<String,String> hm) throws DataAccessException{
		
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		try {	
			if("A".equals(hm.get("jobPoolStopStart"))){				
				
			}
			jobPlanDao.updateJobPoolPlan(hm);
			txManager.commit(transStatus);
		} catch (RuntimeException e) {
			txManager.rollback(transStatus);
			e.printStackTrace();
		}
	}
	
	/**
	 * Records a machine stop in one transaction. When jobPoolStopStart is "A", it inserts a new
	 * work stop, then flips the caller's map to "S" and writes it to the pool plan. Otherwise it
	 * inserts a stop when no old stop code is given, or updates the stop code of the existing stop
	 * identified by vessel, voyage, machine and sequence.
	 */
	public void saveMachineStatus(HashMap<String,String> paramMap) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		try {	
		
			// Start date and time are taken from the clock at call time, not from the map.
			MachineWorkstopDomain mchDomain = new MachineWorkstopDomain();
			mchDomain.setVessel(paramMap.get("vessel"));
			mchDomain.setVoyage(paramMap.get("voyage"));
			mchDomain.setMachine(paramMap.get("jobQueCraneNo"));
			mchDomain.setStopcode(paramMap.get("stopCode"));
			mchDomain.setStartdate(String.valueOf(DateTimeUtil.getDay()));
			mchDomain.setStarttime(DateTimeUtil.getTimeStr());
			mchDomain.setUserid(paramMap.get("userId"));
			mchDomain.setInputid(paramMap.get("userId"));
			
			if("A".equals(paramMap.get("jobPoolStopStart"))){				
				machineOperationService.insertMchWorkstop(mchDomain);
				// This changes the caller's map as well, so after return its jobPoolStopStart
				// reads "S".
				paramMap.put("jobPoolStopStart", "S");
				jobPlanDao.updateJobPoolPlan(paramMap);
			} else {
				
				if(paramMap.get("oldStopCode") == null || "".equals(paramMap.get("oldStopCode"))){
					machineOperationService.insertMchWorkstop(mchDomain);
				} else {
					HashMap<String,String> hm = new HashMap<String,String>();
					hm.put("vessel", paramMap.get("vessel"));
					hm.put("voyage", paramMap.get("voyage"));
					hm.put("inputId", paramMap.get("userId"));
					hm.put("machNo", paramMap.get("jobQueCraneNo"));
					hm.put("seq", paramMap.get("machineStopSeq"));
					hm.put("stopCode", paramMap.get("stopCode"));
					machineOperationDao.updateWorkstopTime(hm);
				}
			}
			
			txManager.commit(transStatus);
		} catch (RuntimeException e) {
			txManager.rollback(transStatus);
			e.printStackTrace();
		}
	}
	
	/**
	 * Moves an equipment item to a new pool in one transaction. For a GC it first repoints the
	 * ship's pool, then the machine status with the current date and time, the job orders for that
	 * crane, vessel and voyage, and the pool plan row for that crane. A RuntimeException rolls all
	 * of these back.
	 */
	public void updateEquipPool(HashMap<String,String> paramMap) throws DataAccessException{
		
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		
		try {			
			if("GC".equals(paramMap.get("equipType"))) {
				HashMap<String, String> shipMap = new HashMap<String, String>();
				shipMap.put("vessel", paramMap.get("vessel"));
				shipMap.put("voyage", paramMap.get("voyage"));
				shipMap.put("gc", paramMap.get("equipNo"));
				shipMap.put("pool", paramMap.get("poolName"));
				jobPlanDao.updatePoolNameforShip(shipMap);
			}
			
			// The equipment number serves as the machine key here, the crane number for job orders
			// and the queue crane number for the pool plan.
			HashMap<String, String> machineMap = new HashMap<String, String>();
			machineMap.put("machine", paramMap.get("equipNo"));
			machineMap.put("ytPoolName", paramMap.get("poolName"));
			machineMap.put("lastdate", String.valueOf(DateTimeUtil.getDay()));
			machineMap.put("lasttime", DateTimeUtil.getTimeStr());
			machineOperationDao.updateMachineStatus(machineMap);
			
			HashMap<String, String> orderMap = new HashMap<String, String>();
			orderMap.put("poolName", paramMap.get("poolName"));
			orderMap.put("userId", paramMap.get("userId"));
			orderMap.put("useProgram", paramMap.get("program"));
			orderMap.put("craneNo", paramMap.get("equipNo"));
			orderMap.put("vessel", paramMap.get("vessel"));
			orderMap.put("voyage", paramMap.get("voyage"));
			jobPlanDao.updateJobOrderPool(orderMap);
			
			
			HashMap<String, String> poolMap = new HashMap<String, String>();
			poolMap.put("jobQueCraneNo", paramMap.get("equipNo"));
			poolMap.put("jobPoolName", paramMap.get("poolName"));
			jobPlanDao.updateJobPoolPlan(poolMap);
			
			txManager.commit(transStatus);
		} catch (RuntimeException ex) {
			txManager.rollback(transStatus);
			ex.printStackTrace();
		}
	}

	/**
	 * Activates queues in one transaction and returns null on success or a message on failure. The
	 * machine status decides the path: null rolls back and returns "Machine unavailable", "GC"
	 * builds job rows and marks each queue active with a pool event, and any other type commits
	 * without changes.
	 */
	public String activeJobQue(ArrayList<JobPlanDomain> qList,  HashMap paraMap){
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		String msg = null;
		try {
			HashMap result = getMachineStatus(paraMap);
			if(result != null){
				String type = (String)result.get("type");
				if("GC".equals(type)){
					// Must run before setShipQueueActiveNoTr, which copies each entry's pool name
					// into the job rows; createPoolNames fills those names.
					HashMap<String,PoolServiceDomain> poolNames = createPoolNames(qList);
					
					// Job rows are built from each entry's existing disload value; the DS/LD
					// assignment in the loop below happens after this call.
					setShipQueueActiveNoTr(qList, (String)paraMap.get("userId"));
					
					for(int i = 0; i < qList.size(); i++){
						JobPlanDomain jobPlanDomain = qList.get(i);
						ShipPlanDomain shipPlanDomain = createShipPlanDomain(jobPlanDomain);
						// StringHandler.getIndexStr on the queue name at index 5 returning "D"
						// marks the entry DS; anything else marks it LD.
						if("D".equals(StringHandler.getIndexStr(jobPlanDomain.getJobQueName(), 5))) jobPlanDomain.setVspShpDisLoad("DS");
						else jobPlanDomain.setVspShpDisLoad("LD");
						// paraMap is shared across iterations, so its crane and queue entries
						// always hold the current queue's values when the two updates run.
						paraMap.put("craneName", jobPlanDomain.getJobQueCraneNo());
						PoolServiceDomain pooldomain =poolNames.get(jobPlanDomain.getJobQueCraneNo());
						paraMap.put("queue", jobPlanDomain.getJobQueName());
						jobPlanDao.updateVspShipPlanstForActiveDeactive(paraMap);
						jobPlanDao.updateJobQueueActiveYN(paraMap);
						// The pool event copies the pool name and YT limits from the cached pool
						// entry for this queue's crane.
						JobPoolEventDomain jobPoolEventDomain  = new JobPoolEventDomain();
						jobPoolEventDomain.setCraneno(jobPlanDomain.getJobQueCraneNo());
						jobPoolEventDomain.setPool(pooldomain.getPoolName());
						jobPoolEventDomain.setQueuename(jobPlanDomain.getJobQueName());
						jobPoolEventDomain.setVessel(jobPlanDomain.getJobQueVessel());
						jobPoolEventDomain.setVoyage(jobPlanDomain.getJobQueVoyage());
						jobPoolEventDomain.setYtmax(pooldomain.getJobPoolYTMax());
						jobPoolEventDomain.setYtmin(pooldomain.getJobPoolYTMin());
						
						jobPlanDao.insertPoolEvent(jobPoolEventDomain);
					}
				} else if("VC".equals(type)) {
					
				}
				txManager.commit(transStatus);
				return msg;
			}
		} catch(Exception e){
			// Any Exception, including the fixed messages from setShipQueueActiveNoTr, rolls back
			// all queues and is returned as the message.
			txManager.rollback(transStatus);
			e.printStackTrace();
			msg = e.getMessage();
			return msg;
		}
		// Reached only when the machine status lookup returned null.
		txManager.rollback(transStatus);
		msg = "Machine unavailable";
		return msg;
	}
	
	/**
	 * Looks up each distinct crane's pool once and stores the pool name on every entry; two queues
	 * on one crane and one on another cause two DAO lookups. It returns the crane-to-pool map for
	 * reuse in activeJobQue.
	 */
	private HashMap<String,PoolServiceDomain> createPoolNames(ArrayList<JobPlanDomain> qList){
		HashMap<String,String> paraMap = new HashMap<String, String>();
		HashMap<String,PoolServiceDomain> result = new HashMap<String, PoolServiceDomain>();
		for(int i = 0; i < qList.size(); i++){
			JobPlanDomain jobPlanDomain = qList.get(i);
			paraMap.put("craneName", jobPlanDomain.getJobQueCraneNo());
			// The lookup map is reused, so only its "craneName" entry changes between cranes.
			if(result.containsKey(jobPlanDomain.getJobQueCraneNo()))
				jobPlanDomain.setJobPoolName(result.get(jobPlanDomain.getJobQueCraneNo()).getPoolName());
			else {
				PoolServiceDomain pooldomain = jobPlanDao.getJobPlan(paraMap);
				jobPlanDomain.setJobPoolName(pooldomain.getPoolName());
				result.put(jobPlanDomain.getJobQueCraneNo(), pooldomain);
			}
		}
		return result;
	}
	
	/**
	 * Deactivates queues in one transaction and returns null on success or a message on failure.
	 * For each queue it reads the job type, updates the ship plan status, deletes the queue's job
	 * order rows, clears the queue's active flag and logs a pool event.
	 */
	public String deActiveJobQue(ArrayList<JobPlanDomain> qList,  HashMap paraMap){
		String msg = null;
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			for(int i = 0; i < qList.size(); i++){
				JobPlanDomain jobPlanDomain = qList.get(i);
				ShipPlanDomain shipPlanDomain = createShipPlanDomain(jobPlanDomain);
				paraMap.put("queue", jobPlanDomain.getJobQueName());
				paraMap.put("queuename", jobPlanDomain.getJobQueName());
				// The job type is read from the job order list by queue name, before those rows
				// are deleted below.
				String ds = jobOrderListDao.getJobType(paraMap);
				// A queue with no job type ends the whole call: earlier queues are rolled back
				// too, and the message names this queue.
				if("".equals(NullChecker.fixNullString(ds))){
					msg = paraMap.get("queuename")+" is not exits job Type"; 
				    txManager.rollback(transStatus);
				    return msg;
				}
				paraMap.put("jobtype", ds);
				jobPlanDao.updateVspShipPlanstForActiveDeactive(paraMap);
				if("DS".equals(ds) || "LD".equals(ds)) {
					jobPlanDao.updateVspShipPlanstForActiveDeactive(paraMap);
				}
				// Rows are deleted only after the plan status update has seen the job type, so
				// reversing these steps would leave the type lookup empty for the next step.
				jobOrderListDao.deleteJobOrderListQueue(paraMap);
				jobPlanDao.updateJobQueueActiveYN(paraMap);
				paraMap.put("craneName", jobPlanDomain.getJobQueCraneNo());
				// The pool is looked up per queue here, with no caching as in activeJobQue, using
				// the crane name just added to paraMap.
				PoolServiceDomain pooldomain = jobPlanDao.getJobPlan(paraMap);
				JobPoolEventDomain jobPoolEventDomain  = new JobPoolEventDomain();
				jobPoolEventDomain.setCraneno(jobPlanDomain.getJobQueCraneNo());
				jobPoolEventDomain.setPool(pooldomain.getPoolName());
				jobPoolEventDomain.setQueuename(jobPlanDomain.getJobQueName());
				jobPoolEventDomain.setVessel(jobPlanDomain.getJobQueVessel());
				jobPoolEventDomain.setVoyage(jobPlanDomain.getJobQueVoyage());
				jobPoolEventDomain.setYtmax(pooldomain.getJobPoolYTMax());
				jobPoolEventDomain.setYtmin(pooldomain.getJobPoolYTMin());
				
				jobPlanDao.insertPoolEvent(jobPoolEventDomain);
			}
			// Commit happens only after every queue succeeds; msg stays null in that case.
			txManager.commit(transStatus);
		} catch(Exception e){
			e.printStackTrace();
			msg = e.getMessage();
			txManager.rollback(transStatus);
		}
		return msg;
	}
	
	/**
	 * Copies vessel, voyage and queue name from a job plan entry into a new ship plan object.
	 */
	private ShipPlanDomain createShipPlanDomain(JobPlanDomain jobPlanDomain){
		ShipPlanDomain shipPlanDomain = new ShipPlanDomain();
		shipPlanDomain.setVessel(jobPlanDomain.getJobQueVessel());
		shipPlanDomain.setVoyage(jobPlanDomain.getJobQueVoyage());
		shipPlanDomain.setQueuename(jobPlanDomain.getJobQueName());
		return shipPlanDomain;
	}
}
