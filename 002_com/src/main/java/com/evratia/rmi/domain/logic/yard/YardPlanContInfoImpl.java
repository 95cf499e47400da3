/*
 * Yard-side service that reads container, machine, no-work-area and job-order data, and writes
 * container transfers, plan-location and sequence changes, order-number changes, order imports and
 * storage-location changes. Most read methods pass straight through to YardPlanContInfoDao; a few
 * group or count the rows. A few read from the YardPlanContInfoInstanceDomain singleton instead of
 * the database. Write methods obtain a TransactionStatus from txManager through
 * TransactionHandlerImpl, run several DAO updates against it, and commit or roll back as a unit.
 * The "NoTr" helpers do no transaction work, so callers must wrap them. A transfer or import can
 * then activate the order's queue through JobPlanService, which runs after the commit in
 * updateTransfer and inside the transaction in importMIYOrder.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.dao.container.ContainerHistoryDao;
import com.evratia.dao.container.ContainerInquiryDao;
import com.evratia.dao.container.ContainerMasterDao;
import com.evratia.domain.container.ContainerHistoryDomain;
import com.evratia.domain.container.ContainerMasterDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.yard.YardPlanContInfoInstanceDomain;
import com.evratia.rmi.dao.tlc.JobOrderListDao;
import com.evratia.rmi.dao.tlc.JobPlanDao;
import com.evratia.rmi.dao.yard.YardPlanContInfoDao;
import com.evratia.rmi.domain.general.PoolServiceDomain;
import com.evratia.rmi.domain.logic.tlc.JobPlanService;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.JobPlanDomain;
import com.evratia.rmi.domain.yard.AlgorYardPlanParamDomain;
import com.evratia.rmi.domain.yard.ArmgcObstacleInfoDomain;
import com.evratia.rmi.domain.yard.JobOrderMonitoringDomain;
import com.evratia.rmi.domain.yard.MiyContListDomain;
import com.evratia.rmi.domain.yard.MovementInYardDomain;
import com.evratia.rmi.domain.yard.NoWorkInfoDomain;
import com.evratia.rmi.domain.yard.YardMIYDomain;
import com.evratia.rmi.domain.yard.YardMachineInfoDomain;
import com.evratia.rmi.domain.yard.YardPlanContInfoDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.log.LogWriter;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 *	야드 Container Information, Transfer, ChangeNo 서비스 
 **/
public class YardPlanContInfoImpl implements YardPlanContInfoService{

	/**
	 * Main DAO for yard container, order-list, queue and machine tables; used by nearly every
	 * method here.
	 */
	private YardPlanContInfoDao dao;
	/**
	 * Transaction manager shared by every write method; each one commits or rolls back the status
	 * it obtained from it.
	 */
	private DataSourceTransactionManager txManager;
	/**
	 * Source of job-plan lookups (pool name by crane) and of the final batch write in
	 * setMIYQueueActiveImport.
	 */
	private JobPlanDao jobPlanDao;
	/**
	 * Used to read the order header (active flag, virtual vessel and voyage, crane, pool, YT use)
	 * for an order code.
	 */
	private MovementInYardService movementInYardService;	
	private JobOrderListDao jobOrderListDao;
	private ContainerHistoryDao containerHistoryDao;	
	private MiyContListService miyContListService;
	private ContainerMasterDao containerMasterDao;
	/**
	 * Picks the yard machine for new import jobs and re-allocates it when a container's storage
	 * location changes.
	 */
	private AlgorYardPlanAllocatorService algorYardPlanAllocatorService;
	private ContainerInquiryDao containerInquiryDao;
	private YardRouteYtDistanceService yardRouteYtDistanceService; 	
	private JobPlanService jobPlanService;
	
	public void setJobOrderListDao(JobOrderListDao jobOrderListDao) {
		this.jobOrderListDao = jobOrderListDao;
	}
	
	public void setMovementInYardService(
			MovementInYardService movementInYardService) {
		this.movementInYardService = movementInYardService;
	}
	
	public void setJobPlanService(JobPlanService jobPlanService) {
		this.jobPlanService = jobPlanService;
	}
	
	public void setMiyContListService(MiyContListService miyContListService) {
		this.miyContListService = miyContListService;
	}
	
	public void setContainerMasterDao(ContainerMasterDao containerMasterDao) {
		this.containerMasterDao = containerMasterDao;
	}
	
	public void setContainerInquiryDao(ContainerInquiryDao containerInquiryDao) {
		this.containerInquiryDao = containerInquiryDao;
	}
	
	public void setYardRouteYtDistanceService(YardRouteYtDistanceService yardRouteYtDistanceService) {
		this.yardRouteYtDistanceService = yardRouteYtDistanceService;
	}
	
	public void setAlgorYardPlanAllocatorService(AlgorYardPlanAllocatorService algorYardPlanAllocatorService) {
		this.algorYardPlanAllocatorService = algorYardPlanAllocatorService;
	}
	
	public void setJobPlanDao(JobPlanDao jobPlanDao) {
		this.jobPlanDao = jobPlanDao;
	}
	
	public void setContainerHistoryDao(ContainerHistoryDao containerHistoryDao) {
		this.containerHistoryDao = containerHistoryDao;
	}
	
	/**
	 * Looks up a job plan from a raw map; setMIYQueueActiveImport calls it with the map it reused
	 * after putting "craneName" into it, to get a pool name.
	 */
	public PoolServiceDomain getJobPlan(HashMap hm) throws DataAccessException {
		return jobPlanDao.getJobPlan(hm); 
	}
	
	public void setYardPlanContInfoDao(YardPlanContInfoDao dao) {
		this.dao = dao;
	}
	
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}
	
	public HashMap<String,YardPlanContInfoDomain> getContListInYard() throws DataAccessException{
		return dao.getContListInYardMap();
	}
	
	public HashMap<String,YardPlanContInfoDomain> getCurrentContListInYard(String[] bayLocation) throws DataAccessException{
		return dao.getCurrentContListInYard(bayLocation);
	}
	
	public HashMap<String,YardPlanContInfoDomain> getContListInYard(HashMap<String,String> map) throws DataAccessException{
		return dao.getContListInYardMap(map);
	}
	
	public HashMap<String,YardPlanContInfoDomain> getMaxTierContInfoMap(HashMap<String,String> map) throws DataAccessException{
		return dao.getMaxTierContInfoMap(map);
	}
	
	public HashMap<String,YardPlanContInfoDomain> getMaxTierPlanContInfoMap() throws DataAccessException{
		return dao.getMaxTierPlanContInfoMap();
	}
	
	public ArrayList<YardPlanContInfoDomain> getContListInYardByShip(HashMap<String,String> arg) throws DataAccessException{
		return dao.getContListInYardByShip(arg);
	}
	
	public ArrayList<YardPlanContInfoDomain> getContListInYardAry() throws DataAccessException{
		return dao.getContListInYard();
	}
	
	/**
	 * Groups every planned container by its plan location. For example, rows with plan locations
	 * A, B, A give {A=[row1,row3], B=[row2]}. Within a group, order follows the DAO result. A null
	 * plan location becomes a single null key.
	 */
	public HashMap<String,ArrayList<YardPlanContInfoDomain>> getContListPlannedInYard() throws DataAccessException{
		HashMap<String,ArrayList<YardPlanContInfoDomain>> contInfoMap = new HashMap<String,ArrayList<YardPlanContInfoDomain>>();
		ArrayList<YardPlanContInfoDomain> contInfoArr = dao.getContListPlannedInYard();
		for(YardPlanContInfoDomain domain : contInfoArr){
			if(contInfoMap.get(domain.getPlanLocation()) != null){
				contInfoMap.get(domain.getPlanLocation()).add(domain);
			}else{
				ArrayList<YardPlanContInfoDomain> contInfoDomain = new ArrayList<YardPlanContInfoDomain>();
				contInfoDomain.add(domain);
				contInfoMap.put(domain.getPlanLocation(), contInfoDomain);
				contInfoDomain = null;
			}
		}
		return contInfoMap;
	}
	
	/**
	 * Same grouping as getContListPlannedInYard, restricted to the given bay locations by the DAO
	 * query.
	 */
	public HashMap<String,ArrayList<YardPlanContInfoDomain>> getCurrentContListPlannedInYard(String[] bayLocation) throws DataAccessException{
		HashMap<String,ArrayList<YardPlanContInfoDomain>> contInfoMap = new HashMap<String,ArrayList<YardPlanContInfoDomain>>();
		ArrayList<YardPlanContInfoDomain> contInfoArr = dao.getContListPlannedInYard(bayLocation);
		for(YardPlanContInfoDomain domain : contInfoArr){
			if(contInfoMap.get(domain.getPlanLocation()) != null){
				contInfoMap.get(domain.getPlanLocation()).add(domain);
			}else{
				ArrayList<YardPlanContInfoDomain> contInfoDomain = new ArrayList<YardPlanContInfoDomain>();
				contInfoDomain.add(domain);
				contInfoMap.put(domain.getPlanLocation(), contInfoDomain);
				contInfoDomain = null;
			}
		}
		return contInfoMap;
	}
	
	/**
	 * Same grouping by plan location, with the DAO filtering by the given criteria map.
	 */
	public HashMap<String,ArrayList<YardPlanContInfoDomain>> getContListPlannedInYard(HashMap<String,String> map) throws DataAccessException{
		HashMap<String,ArrayList<YardPlanContInfoDomain>> contInfoMap = new HashMap<String,ArrayList<YardPlanContInfoDomain>>();
		ArrayList<YardPlanContInfoDomain> contInfoArr = dao.getContListPlannedInYard(map);
		for(YardPlanContInfoDomain domain : contInfoArr){
			if(contInfoMap.get(domain.getPlanLocation()) != null){
				contInfoMap.get(domain.getPlanLocation()).add(domain);
			}else{
				ArrayList<YardPlanContInfoDomain> contInfoDomain = new ArrayList<YardPlanContInfoDomain>();
				contInfoDomain.add(domain);
				contInfoMap.put(domain.getPlanLocation(), contInfoDomain);
				contInfoDomain = null;
			}
		}
		return contInfoMap;
	}
	
	public ArrayList<YardPlanContInfoDomain> getContListPlannedInYardAry() throws DataAccessException{
		return dao.getContListPlannedInYard();
	}
	
	public ArrayList<YardPlanContInfoDomain> getContInfoYardSingleBay() throws DataAccessException{
		return dao.getContInfoYardSingleBay();
	}
	
	public ArrayList<YardPlanContInfoDomain> getContInfoYardSingleBay(HashMap<String,String> map) throws DataAccessException{
		return dao.getContInfoYardSingleBay(map);
	}
	
	public ArrayList<YardMachineInfoDomain> getMachinePositionList() throws DataAccessException{
		return dao.getMachinePositionList();
	}
	
	public ArrayList<YardMachineInfoDomain> getSyncMachinePositionList() throws DataAccessException{
		return dao.getSyncMachinePositionList();
	}	
	
	public ArrayList<YardMachineInfoDomain> getMachineCoverageList() throws DataAccessException{
		return dao.getMachineCoverageList();
	}
	
	public ArrayList<YardMachineInfoDomain> getMncvCoverage(YardMachineInfoDomain yardMachineInfoDomain) throws DataAccessException{
		return dao.getMncvCoverage(yardMachineInfoDomain);
	}
	
	public YardMachineInfoDomain getMncvCableCoverage(YardMachineInfoDomain yardMachineInfoDomain) throws DataAccessException{
		return dao.getMncvCableCoverage(yardMachineInfoDomain);
	}
	
	public void insertMachineCoverage(YardMachineInfoDomain yardMachineInfoDomain) throws DataAccessException{
		dao.insertMachineCoverage(yardMachineInfoDomain);
	}
	
	public void deleteMachineCoverage(YardMachineInfoDomain yardMachineInfoDomain) throws DataAccessException{
		dao.deleteMachineCoverage(yardMachineInfoDomain);
	}
	
	public void updateMachineCoverage(YardMachineInfoDomain yardMachineInfoDomain) throws DataAccessException{
		dao.updateMachineCoverage(yardMachineInfoDomain);
	}
	
	// 블록별 작업 불가 구간 저장
	public void insertNoWorkAreaByBlock(NoWorkInfoDomain noWorkInfoDomain) throws DataAccessException{
		dao.insertNoWorkAreaByBlock(noWorkInfoDomain);
	}
	
	public void updateNoWorkAreaByBlock(NoWorkInfoDomain noWorkInfoDomain) throws DataAccessException{
		dao.updateNoWorkAreaByBlock(noWorkInfoDomain);
	}
	
	// 블록별 작업 불가 구간 조회
	public ArrayList<NoWorkInfoDomain> selectNoWorkAreaByBlock() throws DataAccessException{
		return dao.getNoWorkAreaByBlock();
	}
	
	// 블록별 작업 장애 구간 조회
	public ArrayList<ArmgcObstacleInfoDomain> selectArmgcObstacleAreaByBlock() throws DataAccessException{
		return dao.getArmgcObstacleAreaByBlock();
	}
	
	/**
	 * Builds, per position, a seven-slot count array indexed GI=0, GO=1, MO=2, MI=3, DS=4, LD=5,
	 * RH=6. A row with any other job type still registers its position with an untouched array.
	 * Each slot is assigned, not summed, so two rows with the same position and type keep the
	 * later count. For example, rows (P1,GI,3), (P1,RH,2) give P1=[3,0,0,0,0,0,2].
	 */
	public HashMap<String, int[]> getJobOrderCntList() throws DataAccessException{
		HashMap<String, int[]> orderCntMap = new HashMap<String, int[]>();
		ArrayList<JobOrderMonitoringDomain> orderCntArr = dao.getJobOrderCntList();
		for (JobOrderMonitoringDomain domain : orderCntArr){
			// The existing array is reused so that several job-type rows for one position fill
			// different slots of the same array.
			int[] orderCnts;
			if(orderCntMap.get(domain.getPosition()) != null){
				orderCnts = orderCntMap.get(domain.getPosition());
			}else{
				orderCnts = new int[7];	
			}
			if (domain.getJobType().equals("GI")){
				orderCnts[0] = domain.getCnt();
			}else if (domain.getJobType().equals("GO")){
				orderCnts[1] = domain.getCnt();
			}else if (domain.getJobType().equals("MO")){
				orderCnts[2] = domain.getCnt();
			}else if (domain.getJobType().equals("MI")){
				orderCnts[3] = domain.getCnt();
			}else if (domain.getJobType().equals("DS")){
				orderCnts[4] = domain.getCnt();
			}else if (domain.getJobType().equals("LD")){
				orderCnts[5] = domain.getCnt();
			}else if (domain.getJobType().equals("RH")){
				orderCnts[6] = domain.getCnt();
			}
			orderCntMap.put(domain.getPosition(), orderCnts);
		}
		return orderCntMap;
	}
	
	/**
	 * Per-position job-type counts with the same slot layout and overwrite rule as
	 * getJobOrderCntList, limited to the DAO's block query for param.
	 */
	public HashMap<String, int[]> getJobOrderCntListBlock(JobOrderMonitoringDomain param) throws DataAccessException{
		HashMap<String, int[]> orderCntMap = new HashMap<String, int[]>();
		ArrayList<JobOrderMonitoringDomain> orderCntArr = dao.getJobOrderCntListBlock(param);
		for (JobOrderMonitoringDomain domain : orderCntArr){
			int[] orderCnts;
			if(orderCntMap.get(domain.getPosition()) != null){
				orderCnts = orderCntMap.get(domain.getPosition());
			}else{
				orderCnts = new int[7];	
			}
			if (domain.getJobType().equals("GI")){
				orderCnts[0] = domain.getCnt();
			}else if (domain.getJobType().equals("GO")){
				orderCnts[1] = domain.getCnt();
			}else if (domain.getJobType().equals("MO")){
				orderCnts[2] = domain.getCnt();
			}else if (domain.getJobType().equals("MI")){
				orderCnts[3] = domain.getCnt();
			}else if (domain.getJobType().equals("DS")){
				orderCnts[4] = domain.getCnt();
			}else if (domain.getJobType().equals("LD")){
				orderCnts[5] = domain.getCnt();
			}else if (domain.getJobType().equals("RH")){
				orderCnts[6] = domain.getCnt();
			}
			orderCntMap.put(domain.getPosition(), orderCnts);
		}
		return orderCntMap;
	}
	
	/**
	 * Assigns every selected container to transferOrder in one transaction and returns their plan
	 * sequences in input order. An empty list means the work before the commit failed and was
	 * rolled back. A failure after the commit, for example in queue activation, keeps the returned
	 * sequences because the transaction is already completed.
	 */
	public ArrayList<String> updateTransfer(ArrayList<YardPlanContInfoDomain> selectionContArr, String transferOrder, String userId){
		// One date and time pair is taken up front so that every container in this batch is
		// stamped identically.
		String date = DateTimeUtil.getDayStr();
		String time = DateTimeUtil.getTimeStr();
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		ArrayList<String> seqArr = new ArrayList<String>();
		try{
			for(int i=0; i<selectionContArr.size(); i++){
				String sequence;
				YardPlanContInfoDomain selectionContDomain = selectionContArr.get(i);
				selectionContDomain.setOrderNo(transferOrder);
				// 이미 plan sequence와 plan location이 있으면 위치만 갱신
				if(selectionContDomain.getMiyPlanseq() > 0 && !"".equals(selectionContDomain.getPlanLocation())){
					updateTransferPlanLocationNoTr(selectionContDomain, transferOrder, date, time);
					sequence = Integer.toString(selectionContDomain.getMiyPlanseq());
				} 
				else{
					sequence = updateTransferNoTr(selectionContDomain, transferOrder, date, time);
				}
				seqArr.add(sequence);
				// The returned sequence is written back onto the caller's domain object; a null
				// sequence string is stored as 0.
				selectionContDomain.setMiyPlanseq(NullChecker.fixNullStringToZeroInt(sequence));
			}
			// The commit comes before queue activation, so the container rows persist even if
			// activation fails.
			txManager.commit(transStatus);
			MovementInYardDomain miyDomain = new MovementInYardDomain();
			miyDomain = movementInYardService.getCymOrder(transferOrder);
			
			// Only an order whose header is marked "A" gets its queue re-activated; all other
			// values leave the queue as it is.
			if("A".equals(miyDomain.getActiveyn())){
				ArrayList<JobPlanDomain> chkList = new ArrayList<JobPlanDomain>();
				JobPlanDomain jobPlanDomain = new JobPlanDomain();
				
				jobPlanDomain.setJobQueName(miyDomain.getCymOrderCode());
				jobPlanDomain.setJobQueVessel(miyDomain.getVitualVessel());
				jobPlanDomain.setJobQueVoyage(miyDomain.getVitualVoyage());
				jobPlanDomain.setJobQueCraneNo(miyDomain.getCraneno());
				jobPlanDomain.setJobPoolName(miyDomain.getPoolName());
				chkList.add(jobPlanDomain);
				jobPlanService.setMIYQueueActive(chkList, userId) ;
			}
		}catch(Exception e){
			e.printStackTrace();
			if(!transStatus.isCompleted()){
				txManager.rollback(transStatus);
				seqArr.clear();
			}
		}
		return seqArr;
	}
	
	/**
	 * Single-container transfer in its own transaction; returns the new plan sequence, or null if
	 * anything failed and was rolled back.
	 */
	public String updateTransfer(YardPlanContInfoDomain selectionContDomain, String transferOrder, String date, String time){
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		String seqno = null;
		try{
			seqno = updateTransferNoTr(selectionContDomain, transferOrder, date, time);
			txManager.commit(transStatus);
		}catch(Exception e){
			e.printStackTrace();
			txManager.rollback(transStatus);
		}
		return seqno;
	}

	/**
	 * Creates a new move-in-yard order-list row for one container and returns the order's plan
	 * sequence as a string. The caller must supply the transaction. Two values come from the DAO:
	 * sequence becomes the order-list seqno and the container's olist seqno, while seqno is parsed
	 * to int for the plan sequence. A non-numeric seqno throws NumberFormatException.
	 */
	private String updateTransferNoTr(YardPlanContInfoDomain selectionContDomain, String transferOrder, String date, String time) throws Exception{
		YardMIYDomain miyDomain = setYardMIYDomain(selectionContDomain, transferOrder, date, time, "");
		String sequence = dao.getMiySequence();
		String seqno = dao.getMiyOrderSeqno(transferOrder);
		// OrderListSeqno는 시퀀스값으로 설정
		miyDomain.setOrderListSeqno(sequence);
		miyDomain.setOrderListMiyPlanseq(Integer.parseInt(seqno));
		// YX 오더는 XR 체크 표시
		if("YX".equals(transferOrder.substring(0,2))){
			miyDomain.setOrderListXrCheck("Y");
		} else {
			miyDomain.setOrderListXrCheck("");
		}
		selectionContDomain.setCymOlistSeqno(sequence);
		selectionContDomain.setMiyPlanseq(Integer.parseInt(seqno));
		// The container's plan situation is set to "QYY" before updateCyyContForMiy persists it.
		selectionContDomain.setPlanSituation("QYY");
		// Earlier order-list and job-order rows for the container are deleted before the insert,
		// so the container holds one pending transfer row at a time.
		dao.deletePreviousMiyOrder(miyDomain);
		dao.deletePreviousJobOrder(miyDomain);
		dao.insertCymOrderListForMiy(miyDomain);
		dao.updateJobQueueScheduleForMiy(miyDomain);
		dao.updateCyyContForMiy(selectionContDomain);
		dao.updateCymOrderForMiy(miyDomain);
		dao.updateVspShipByLoadingData(selectionContDomain);
		return seqno;
	}

	/**
	 * Transactional wrapper around updateTransferPlanLocationNoTr; on failure it prints the trace
	 * and rolls back, with nothing returned to the caller.
	 */
	public void updateTransferPlanLocation(YardPlanContInfoDomain selectionContDomain, String transferOrder, String date, String time){
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try{
			updateTransferPlanLocationNoTr(selectionContDomain, transferOrder, date, time);
			txManager.commit(transStatus);
		}catch(Exception e){
			e.printStackTrace();
			txManager.rollback(transStatus);
		}
	}

	/**
	 * Moves an already planned container to a new plan location without creating a new order-list
	 * row. Type "U" makes setYardMIYDomain carry over the container's existing olist seqno and
	 * plan sequence, so the update hits that row. The caller must supply the transaction.
	 */
	public void updateTransferPlanLocationNoTr(YardPlanContInfoDomain selectionContDomain, String transferOrder, String date, String time) throws Exception{
		YardMIYDomain miyDomain = setYardMIYDomain(selectionContDomain, transferOrder, date, time, "U");
		dao.updatePlanlocation(miyDomain);
		dao.updateJobQueueScheduleForMiy(miyDomain);
		dao.updateCyyContForMiyPlanLocation(selectionContDomain);
		dao.updateCymOrderForMiy(miyDomain);
		dao.updateVspShipByLoadingData(selectionContDomain);
	}
	
	/**
	 * Builds a fresh MIY domain from the container and transfer order, then delegates to the
	 * cancel overload that takes it.
	 */
	public void updateTransferCancel(YardPlanContInfoDomain selectionContDomain, String transferOrder, String date, String time){
		YardMIYDomain miyDomain = setYardMIYDomain(selectionContDomain, transferOrder, date, time, "");
		updateTransferCancel(selectionContDomain, miyDomain);
	}
	
	/**
	 * Cancels a transfer only when the order-list on-chassis and completion dates are both null or
	 * empty. Otherwise it returns silently with no change and no error. Cancelling removes the
	 * order-list and job-order rows, refreshes the queue schedule, clears the container's plan and
	 * updates the order header and vessel loading data in one transaction.
	 */
	public void updateTransferCancel(YardPlanContInfoDomain selectionContDomain, YardMIYDomain miyDomain){
		if("".equals(NullChecker.fixNullString(miyDomain.getOrderListOnchDate())) &&
				"".equals(NullChecker.fixNullString(miyDomain.getOrderListCompDate()))){
			TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
			try{
				dao.deleteCymOrderListForMiy(miyDomain);
				dao.deleteJobOrderListForMiy(miyDomain);
				dao.updateJobQueueScheduleForMiy(miyDomain);
				dao.updateCyyContForMiyCancel(selectionContDomain);
				dao.updateCymOrderForMiy(miyDomain);
				dao.updateVspShipByLoadingData(selectionContDomain);
				txManager.commit(transStatus);
			}catch(Exception e){
				e.printStackTrace();
				txManager.rollback(transStatus);
			}
		}
	}
	
	/**
	 * Writes one container's new plan sequence to both the order-list row and the container row
	 * atomically; errors are rolled back and not rethrown.
	 */
	public void updatePlanseq(YardPlanContInfoDomain selectionContDomain, YardMIYDomain miyDomain) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try{
			dao.updateCymOrderListPlanseq(miyDomain);
			dao.updateCyyContForMiyPlanSeq(selectionContDomain);
			txManager.commit(transStatus);
		}catch(Exception e){
			e.printStackTrace();
			txManager.rollback(transStatus);
		}
	}
	
	/**
	 * Batch form of updatePlanseq. Both lists are written in one transaction, so a failure in
	 * either leaves both unchanged.
	 */
	public void updatePlanseq(ArrayList<YardPlanContInfoDomain> contAry, ArrayList<YardMIYDomain> miyAry) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try{
			dao.updateCymOrderListPlanseq(miyAry);
			dao.updateCyyContForMiyPlanSeq(contAry);
			txManager.commit(transStatus);
		}catch(Exception e){
			e.printStackTrace();
			txManager.rollback(transStatus);
		}
	}
	
	/**
	 * Maps a selected container onto a new YardMIYDomain for transferOrder. Original and current
	 * location both take the container's current location. The point is truncated to an int before
	 * it becomes a string, so 2.9 becomes "2". Only type "U" copies the existing seqno (null
	 * becomes "") and plan sequence; any other type leaves them for the caller to set.
	 */
	public YardMIYDomain setYardMIYDomain(YardPlanContInfoDomain selectionContDomain, String transferOrder, String date, String time, String type){
		YardMIYDomain miyDomain = new YardMIYDomain();
		miyDomain.setOrderCode(transferOrder);
		miyDomain.setOrderAllodate(date);
		miyDomain.setOrderAllotime(time);
		miyDomain.setJobQueCompFlag("");
		miyDomain.setJobQueQueName(transferOrder);
		miyDomain.setOrderListContNo(selectionContDomain.getContNo());
		miyDomain.setOrderListPoint(String.valueOf((int)selectionContDomain.getPoint()));
		miyDomain.setOrderListIso(selectionContDomain.getIso());
		miyDomain.setOrderListOlocation(selectionContDomain.getCurrentLocation());
		miyDomain.setOrderListPlocation(selectionContDomain.getPlanLocation());
		miyDomain.setOrderListClocation(selectionContDomain.getCurrentLocation());
		miyDomain.setOrderListPlanDate(date);
		miyDomain.setOrderListPlanTime(time);
		miyDomain.setOrderListAlloDate(date);
		miyDomain.setOrderListAlloTime(time);
		miyDomain.setOrderListDedicate("");
		if("U".equals(type)){
			miyDomain.setOrderListSeqno(NullChecker.fixNullString(selectionContDomain.getCymOlistSeqno()));
			miyDomain.setOrderListMiyPlanseq(selectionContDomain.getMiyPlanseq());
		}
		return miyDomain;
	}
	
	/**
	 * Moves order-list rows (miyAry) to new order numbers and refreshes queue schedules and order
	 * headers for the affected orders (orderAry), all in one transaction.
	 */
	public void updateChangeOrderNo(ArrayList<YardMIYDomain> miyAry, ArrayList<YardMIYDomain> orderAry){
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try{
			dao.updateChangeOrderNo(miyAry);
			dao.updateJobQueueScheduleForMiy(orderAry);
			dao.updateJobOrderListForMiy(miyAry);
			dao.updateCymOrderForMiy(orderAry);
			txManager.commit(transStatus);
		}catch(Exception e){
			e.printStackTrace();
			txManager.rollback(transStatus);
		}
	}

	
	
	public HashMap<String,YardPlanContInfoDomain> getContListHistoryMap(HashMap<String,String> map) throws DataAccessException{
		return dao.getContListHistoryMap(map);
	}
	
	public HashMap<String,YardPlanContInfoDomain> getContListHistoryMap2() throws DataAccessException{
		return dao.getContListHistoryMap2();
	}
	
	public ArrayList<YardPlanContInfoDomain> getContListHistory(HashMap<String,String> map) throws DataAccessException{
		return dao.getContListHistory(map);
	}
	
	/**
	 * Returns the queue active flag for the queue named in miyDomain. Callers in this class treat
	 * null or empty as "D" and check for "A".
	 */
	public String getQueueActiveYn(YardMIYDomain miyDomain){
		return dao.getQueueAvtiveYn(miyDomain);
	}
	
	@Override
	public void updateDedicate(HashMap<String, String> arg) {
		dao.updateDedicate(arg);	
	}

	/**
	 * Re-homes containers from their current MIY orders into orderNo. contAry and miyAry must be
	 * parallel lists; the loop runs over miyAry's size, so a shorter contAry throws. Queue
	 * activation for the collected plans runs inside the same transaction as the row updates.
	 * Returns null on success, or the exception text after a rollback.
	 */
	@Override
	public String importMIYOrder(ArrayList<YardPlanContInfoDomain> contAry, ArrayList<YardMIYDomain> miyAry, String orderNo){
		
		String msg = null;
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try{
			int loopSize = miyAry.size();
			
			ArrayList<JobPlanDomain> chkList = new ArrayList<JobPlanDomain>();
			
			for(int i = 0; i < loopSize; i++){
				
				YardPlanContInfoDomain yardDomain = new YardPlanContInfoDomain();
				YardMIYDomain miyDomain = new YardMIYDomain();
				JobPlanDomain jobPlanDomain = new JobPlanDomain();
				MovementInYardDomain moveDomain = new MovementInYardDomain();
				YardMIYDomain rootDomain = new YardMIYDomain();
				
				
				yardDomain =  contAry.get(i);
				miyDomain =  miyAry.get(i);
				
				// The same orderNo becomes the old order code, queue name and import order code;
				// updateImport relies on these to find the target-side rows.
				miyDomain.setOldOrderCode(orderNo);
				miyDomain.setJobQueQueName(orderNo);
				miyDomain.setImportOrderCode(orderNo);
				
				// The header of the container's current (source) order supplies the vessel,
				// voyage, crane and pool for the job plan, while the queue name is the target
				// orderNo.
				moveDomain = movementInYardService.getCymOrder(miyDomain.getOrderCode());
				
				jobPlanDomain.setJobQueName(orderNo);
				jobPlanDomain.setJobQueVessel(moveDomain.getVitualVessel());
				jobPlanDomain.setJobQueVoyage(moveDomain.getVitualVoyage());
				jobPlanDomain.setJobQueCraneNo(moveDomain.getCraneno());
				jobPlanDomain.setJobPoolName(moveDomain.getPoolName());
				jobPlanDomain.setCymOlistContNo(miyDomain.getOrderListContNo());
				
				rootDomain.setJobQueQueName(miyDomain.getOrderCode());
				
				// Target status comes from miyDomain, whose queue name is now orderNo; source
				// status comes from rootDomain, whose queue name is the container's current order
				// code.
				String targetJobQueQueName = dao.getQueueAvtiveYn(miyDomain);
				String selectionJobQueQueName = dao.getQueueAvtiveYn(rootDomain);
				
				if(NullChecker.fixNullString(targetJobQueQueName).equals("") || targetJobQueQueName == null){
					targetJobQueQueName = "D";
				}
				
				if(NullChecker.fixNullString(selectionJobQueQueName).equals("") || selectionJobQueQueName == null){
					selectionJobQueQueName = "D";
				}
				
				// Both queue flags are read before updateImport runs, so the activation decision
				// below reflects the state before the move.
				updateImport(yardDomain, miyDomain);
				
				// A plan is queued for activation only when the target queue is "A", whatever the
				// source was ("A" or defaulted "D").
				if(selectionJobQueQueName.equals("A") && targetJobQueQueName.equals("A")){
					chkList.add(jobPlanDomain);
				}else if(selectionJobQueQueName.equals("D") && targetJobQueQueName.equals("A")){
					chkList.add(jobPlanDomain);
				}
				
				
				yardDomain = null;
				miyDomain = null;
				jobPlanDomain = null;
				moveDomain = null;
				rootDomain = null;
			}
			
			// This activation call goes to jobPlanService, not to this class's own
			// setMIYQueueActiveImport.
			jobPlanService.setMIYQueueActiveImport(chkList);
			txManager.commit(transStatus);
			
			
		}catch(Exception ex){
			txManager.rollback(transStatus);
			LogWriter.errorTracking(this.getClass(), "updateImport method error");
			return ex.toString();
		}
		
		return msg;
	}
	
	/**
	 * Moves one container's order-list row into the import order, and only when neither its
	 * on-chassis nor its completion date is set; otherwise nothing happens. jobDeleteDomain and
	 * rootDomain describe the source order (the container's current order code). prevDomain
	 * describes any earlier row for the container under the target import order. Runs inside the
	 * caller's transaction.
	 */
	private void updateImport(YardPlanContInfoDomain selectionContDomain, YardMIYDomain miyDomain) throws Exception{
		if("".equals(NullChecker.fixNullString(miyDomain.getOrderListOnchDate())) &&
				"".equals(NullChecker.fixNullString(miyDomain.getOrderListCompDate()))){
		
			YardMIYDomain rootDomain = new YardMIYDomain();
			YardMIYDomain jobDeleteDomain = new YardMIYDomain();
			
			
			jobDeleteDomain.setOrderListContNo(miyDomain.getOrderListContNo());
			jobDeleteDomain.setOrderListPoint(miyDomain.getOrderListPoint());
			jobDeleteDomain.setJobQueQueName(miyDomain.getOrderCode());
			jobDeleteDomain.setOrderListSeqno(miyDomain.getOrderListSeqno());
			
			rootDomain.setImportOrderCode(miyDomain.getOrderCode());
			rootDomain.setOrderAllodate(NullChecker.fixNullString(miyDomain.getOrderAllodate()));
			rootDomain.setOrderAllotime(NullChecker.fixNullString(miyDomain.getOrderAllotime()));
			rootDomain.setJobQueQueName(miyDomain.getOrderCode());
			rootDomain.setJobQueCompFlag(NullChecker.fixNullString(miyDomain.getJobQueCompFlag()));
			rootDomain.setOrderCode(miyDomain.getOrderCode());
			rootDomain.setOrderListContNo(miyDomain.getOrderListContNo());
			rootDomain.setOrderListPoint(miyDomain.getOrderListPoint());
			rootDomain.setOldOrderCode(miyDomain.getOrderCode());
			
			YardMIYDomain prevDomain = new YardMIYDomain();
			
			prevDomain.setOrderListContNo(miyDomain.getOrderListContNo());
			prevDomain.setOrderListPoint(miyDomain.getOrderListPoint());
			prevDomain.setOrderCode(miyDomain.getImportOrderCode());
			
			// The queue flags are read again here with the same null/empty-to-"D" defaulting as in
			// importMIYOrder, because this method decides separately which job orders to drop.
			String targetJobQueQueName = dao.getQueueAvtiveYn(miyDomain);
			String selectionJobQueQueName = dao.getQueueAvtiveYn(rootDomain);
			
			if(NullChecker.fixNullString(targetJobQueQueName).equals("") || targetJobQueQueName == null){
				targetJobQueQueName = "D";
			}
			
			if(NullChecker.fixNullString(selectionJobQueQueName).equals("") || selectionJobQueQueName == null){
				selectionJobQueQueName = "D";
			}
			
			
			// Any row the container already has in the target order is deleted first, so the
			// update below leaves one order-list row and one job order for it.
			dao.deletePreviousMiyOrder(prevDomain);
			dao.deletePreviousJobOrder(prevDomain);
			
			dao.updateImport(miyDomain);
			dao.updateImportCyyContainer(miyDomain);
			// Both the source and the target queue schedules are refreshed, since one loses a
			// container and the other gains it.
			dao.updateJobQueueScheduleForMiy(rootDomain);
			dao.updateJobQueueScheduleForMiy(miyDomain);
			
			// Pending job orders in the source queue are deleted only when that queue is "A" and
			// the target is "A" or "D"; a source of "D" keeps its job orders.
			if(selectionJobQueQueName.equals("A") && targetJobQueQueName.equals("A")){
				dao.deleteJobOrderListImport(jobDeleteDomain);
			}else if(selectionJobQueQueName.equals("A") && targetJobQueQueName.equals("D")){
				dao.deleteJobOrderListImport(jobDeleteDomain);
			}
				
			dao.updateCymOrderForMiyImport(rootDomain);	
			dao.updateCymOrderForMiyImport(miyDomain);
		}
	}
	
	/**
	 * Creates job orders for imported containers and writes them with one
	 * jobPlanDao.setShipQueueActive call in its own transaction. Returns true after commit, or
	 * false after rollback when any step throws. For each job plan, it reads the order header for
	 * YT use and the queue's latest ETW, then builds one job per order-list row of that order and
	 * container.
	 */
	public boolean setMIYQueueActiveImport(ArrayList<JobPlanDomain> arrJobPlanDomain) throws DataAccessException {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		String strErr = null;
		try{	 
			int nShipPlanList = 0;

			// JOB 생성 전 JOB COUNT
			int nActiveContainerJobCount = 0;

			HashMap hm = null;
			HashMap paraHashMap = null;
			
			HashMap hmLocation = new HashMap();

			HashMap<String,String> hmDistance = new HashMap<String, String>();
			
			String strDecodeLocation = new String();
			
			// YT USE 확인
			String strYtUse = new String();
			String strMaxETW = new String();
			
			// Overwritten per row with the container's highest point from the container master,
			// read from the "value" entry of the returned map.
			int nMaxContainerPoint = 1;
			
			String currentTime = new String();
			String strETW = new String();

			String strMIYOrderNo = new String();
			String contNo = new String(); 
		
			MovementInYardDomain movementInYardDomain = new MovementInYardDomain();
			
			ArrayList<JobOrderListDomain> arrJobOrderList = new ArrayList<JobOrderListDomain>();

			JobOrderListDomain jobOrderDomain = null;
			JobOrderListDomain jobOrderDomainETW = new JobOrderListDomain();
			ShipPlanDomain param = new ShipPlanDomain();
			
			AlgorYardPlanParamDomain yp = new AlgorYardPlanParamDomain();
			ContainerMasterDomain containerMasterDomain = new ContainerMasterDomain();
			ArrayList<MiyContListDomain> arrMIYPlanDomain = new ArrayList<MiyContListDomain>(); 

			// 현재 시간을 가져옴.
			currentTime = DateTimeUtil.getDayMilliSeqTime();
			strETW = currentTime;
			
			int nArrJobPlan = arrJobPlanDomain.size(); 
			for(int i = 0; i < nArrJobPlan; i++){
					
				param.setVessel(arrJobPlanDomain.get(i).getJobQueVessel());
				param.setVoyage(arrJobPlanDomain.get(i).getJobQueVoyage());
				
				strMIYOrderNo = arrJobPlanDomain.get(i).getJobQueName();
				contNo = arrJobPlanDomain.get(i).getCymOlistContNo();
				// YT USE 확인
				movementInYardDomain = movementInYardService.getCymOrder(strMIYOrderNo);  
				strYtUse = NullChecker.fixNullString(movementInYardDomain.getYtuse());
							
				// 큐의 최대 ETW 조회
				jobOrderDomainETW.setJobOdrQueuename(strMIYOrderNo);				
				// Re-read for every job plan, so the ETW chain restarts from each queue's own
				// latest value.
				strMaxETW = jobOrderListDao.getMaxEtwQueue(jobOrderDomainETW); 
				
				arrMIYPlanDomain = miyContListService.getListMiyContJobOrderImport(strMIYOrderNo, contNo);		
				nShipPlanList = arrMIYPlanDomain.size(); 
				for(int j = 0; j < nShipPlanList; j++){
					
					jobOrderDomain = new JobOrderListDomain();
					
					jobOrderDomain.setJobOdrContno(contNo);
					jobOrderDomain.setJobOdrVessel(arrJobPlanDomain.get(i).getJobQueVessel());
					jobOrderDomain.setJobOdrVoyage(arrJobPlanDomain.get(i).getJobQueVoyage());
					// 컨테이너의 최대 point를 Job order point로 사용
					containerMasterDomain.setCycContContno(arrMIYPlanDomain.get(j).getCymOlistContno());
					hm = containerMasterDao.getMaxCycContainerPoint(containerMasterDomain);
					// The "value" entry must be a numeric string; a missing or non-numeric value
					// throws and rolls back the whole batch.
					nMaxContainerPoint = Integer.parseInt((String)hm.get("value"));

					jobOrderDomain.setJobOdrPoint(nMaxContainerPoint);

					yp = new AlgorYardPlanParamDomain();
					yp.setContainerNo(arrMIYPlanDomain.get(j).getCymOlistContno());
					yp.setJobType("MO");
					yp.setRetYardLocation(arrMIYPlanDomain.get(j).getCyyContClocation());
					// The allocator is called with job type "MO" and the container's current
					// location; the machine it returns is used only if a job is created below.
					yp = algorYardPlanAllocatorService.getYardLocationAllocation(yp);
					
					// 같은 블록 내 이동이거나 YT를 사용하지 않으면 RH 작업
					if(!"".equals(NullChecker.fixNullString(arrMIYPlanDomain.get(j).getCymOlistOlocation()))
					&& arrMIYPlanDomain.get(j).getCymOlistPlocation().substring(0,5).equals(NullChecker.fixNullString(arrMIYPlanDomain.get(j).getCymOlistOlocation().substring(0,5)))
					|| "".equals(strYtUse)){
						jobOrderDomain.setJobOdrJobtype("RH");
						jobOrderDomain.setIndexLocation(arrMIYPlanDomain.get(j).getCymOlistPlocation());
						jobOrderDomain.setJobOdrJobstatus("A");
					} else{
						jobOrderDomain.setJobOdrJobtype("MO");
						jobOrderDomain.setJobOdrJobstatus("Q");
						// Decode location
						hmLocation.put("location", arrMIYPlanDomain.get(j).getCyyContClocation());
						strDecodeLocation = containerInquiryDao.getDecodeLocation(hmLocation);
						jobOrderDomain.setIndexLocation(strDecodeLocation);
						// With a decoded location of five or more characters, the YT target is the
						// first two '-' fields of the order-list current location. The route runs
						// from the first two fields of the container's current location to the
						// plan location, trimmed to two fields when it is longer than two
						// characters.
						if(strDecodeLocation.length() >= 5) {
							jobOrderDomain.setJobOdrYtTopos(arrMIYPlanDomain.get(j).getCymOlistClocation().split("-")[0] + "-" + arrMIYPlanDomain.get(j).getCymOlistClocation().split("-")[1]);
							  if(arrMIYPlanDomain.get(j).getCymOlistPlocation().length() > 2) {
								hmDistance = yardRouteYtDistanceService.getRoutePathDistance(arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[0] + "-" + arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[1],
																							 arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[0] + "-" + arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[1]);	            	   
							  } else {
								hmDistance = yardRouteYtDistanceService.getRoutePathDistance(arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[0] + "-" + arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[1],
								 		 													 arrMIYPlanDomain.get(j).getCymOlistPlocation()); 
							  }	
						} else {
							jobOrderDomain.setJobOdrYtTopos(arrMIYPlanDomain.get(j).getCymOlistOlocation());							
							if(strDecodeLocation.length() == 5) {
								if(arrMIYPlanDomain.get(j).getCymOlistPlocation().length() > 2) {
									hmDistance = yardRouteYtDistanceService.getRoutePathDistance(arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[0] + "-" + arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[1],
																								 arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[0] + "-" + arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[1]);	            	   
								} else {
									hmDistance = yardRouteYtDistanceService.getRoutePathDistance(arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[0] + "-" + arrMIYPlanDomain.get(j).getCyyContClocation().split("-")[1],
									 		 													 arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[0] + "-" + arrMIYPlanDomain.get(j).getCymOlistPlocation().split("-")[1]); 
								}
							} else {
								jobOrderDomain.setJobOdrYtTopos(arrMIYPlanDomain.get(j).getCymOlistClocation());	
								if(!"".equals(NullChecker.fixNullString(arrMIYPlanDomain.get(j).getCymOlistOlocation()))) {
									hmDistance = yardRouteYtDistanceService.getRoutePathDistance(arrMIYPlanDomain.get(j).getCyyContClocation(), 
													 											 arrMIYPlanDomain.get(j).getCymOlistOlocation());	            	   
								}
							}
						}
						// Travel distance and time come from the route service's
						// "totalTravelDistance" and "totalTravelTime" entries.
						jobOrderDomain.setJobOdrYtTravel(hmDistance.get("totalTravelDistance"));
						jobOrderDomain.setJobOdrYtSec(hmDistance.get("totalTravelTime"));
					}
				        	
					jobOrderDomain.setJobOdrVessel(arrJobPlanDomain.get(i).getJobQueVessel());
					jobOrderDomain.setJobOdrVoyage(arrJobPlanDomain.get(i).getJobQueVoyage());	
					jobOrderDomain.setJobOdrQueuename(strMIYOrderNo);

					// order list 시퀀스를 Job 시퀀스로 사용
					jobOrderDomain.setJobOdrSeqno(arrMIYPlanDomain.get(j).getCymOlistSeqno());
					
					// JOB 생성 전 JOB COUNT
					nActiveContainerJobCount = jobOrderListDao.getActiveContainerJobCount(jobOrderDomain);
					
					// A job is created only when the container has no active job yet; otherwise
					// the row is skipped and no ETW slot is used.
					if(nActiveContainerJobCount < 1){
						jobOrderDomain.setJobOdrArmgc(yp.getRetYardMachineNo());
						// ETW는 최대 ETW(없으면 현재 시간)에서 2분씩 증가
						if("0".equals(NullChecker.fixNullString(strMaxETW))) {
							strMaxETW = DateTimeUtil.getDateTimeMilliGap(currentTime, 120000, false);	
						} else {
							strMaxETW = DateTimeUtil.getDateTimeMilliGap(strMaxETW, 120000, false);
						}
						// The first eight characters become the ETW date and the rest the ETW
						// time.
						jobOrderDomain.setJobOdrEtwdate(strMaxETW.substring(0, 8));
						jobOrderDomain.setJobOdrEtwtime(strMaxETW.substring(8, strMaxETW.length()));	
						
						// The map returned by the max-point query is reused as the job-plan lookup
						// key, with "craneName" added, to get the pool name.
						hm.put("craneName",arrJobPlanDomain.get(i).getJobQueCraneNo());
						jobOrderDomain.setJobOdrPoolname(getJobPlan(hm).getPoolName()) ;
						jobOrderDomain.setJobOdrRffa("A");
						jobOrderDomain.setJobOdrForeafter("F");
						arrJobOrderList.add(jobOrderDomain);						
					}					
				}				
			}	
			jobPlanDao.setShipQueueActive(arrJobOrderList);
		
			txManager.commit(transStatus);
			return true;
		}catch(Exception ex){
			ex.printStackTrace();
			txManager.rollback(transStatus);	
		}	 
		return false;
	}

	public HashMap<String, YardPlanContInfoDomain> getContInfoYardSingleBayMap() throws DataAccessException {
		return dao.getContInfoYardSingleBayMap();
	}

	public ArrayList<YardMachineInfoDomain> getCurrentYtMonitor(
			YardMachineInfoDomain arg) throws DataAccessException {
		return dao.getCurrentYtMonitor(arg);
	}

	@Override
	public void updateMachineRemark(YardMachineInfoDomain arg) {
		dao.updateMachineRemark(arg);
	}
	
	// 작업 타입별 COUNT 
	public HashMap<String, int[]> getJobOrderTypeCount() throws DataAccessException{
		HashMap<String, int[]> orderCntMap = new HashMap<String, int[]>();
		ArrayList<JobOrderMonitoringDomain> orderCntArr = dao.getJobOrderTypeCount();
		for (JobOrderMonitoringDomain domain : orderCntArr){
			int[] orderCnts;
			if(orderCntMap.get(domain.getJobType()) != null){
				orderCnts = orderCntMap.get(domain.getJobType());
			}else{
				orderCnts = new int[7];	
			}
			if (domain.getJobType().equals("GI")){
				orderCnts[0] = domain.getCnt();
			}else if (domain.getJobType().equals("GO")){
				orderCnts[1] = domain.getCnt();
			}else if (domain.getJobType().equals("MO")){
				orderCnts[2] = domain.getCnt();
			}else if (domain.getJobType().equals("MI")){
				orderCnts[3] = domain.getCnt();
			}else if (domain.getJobType().equals("DS")){
				orderCnts[4] = domain.getCnt();
			}else if (domain.getJobType().equals("LD")){
				orderCnts[5] = domain.getCnt();
			}else if (domain.getJobType().equals("RH")){
				orderCnts[6] = domain.getCnt();
			}
			orderCntMap.put(domain.getJobType(), orderCnts);
		}
		return orderCntMap;
	}
	
	public ArrayList<JobOrderMonitoringDomain> getJobOrderMonitorDataList() throws DataAccessException{
		return dao.getJobOrderMonitorSyncDataList();
	}
	
	@Override
	public HashMap<String, YardPlanContInfoDomain> getYardCyyHistSyncDataList()
			throws DataAccessException {
		// Served from the in-memory YardPlanContInfoInstanceDomain singleton, not from a database
		// query.
		return YardPlanContInfoInstanceDomain.getInstance().getCyyHistMap();
	}

	@Override
	public ArrayList<YardMachineInfoDomain> getYardMachineSyncDataList()
			throws DataAccessException {
		// Machine positions also come from the singleton, unlike getMachinePositionList, which
		// queries the DAO.
		return YardPlanContInfoInstanceDomain.getInstance().getMchnPositionList();
	}
	
	/**
	 * Unlike getJobOrderMonitorDataList, which goes to the DAO, this method reads the singleton's
	 * cached list.
	 */
	public ArrayList<JobOrderMonitoringDomain> getJobOrderMonitorSyncDataList() throws DataAccessException{
		return YardPlanContInfoInstanceDomain.getInstance().getJobOrderMonitorList();
	}

	@Override
	public String updateCurrentLocation(YardPlanContInfoDomain domain) {
		String isCurrent = "1";
		String msg = null;
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try{
			isCurrent = dao.getCurrentLocation(domain);

			// The DAO returns "0" when the target location is free; any other value, including
			// null, gives the "already stacked" message.
			if("0".equals(isCurrent)){
				String dateComplete = Integer.toString(DateTimeUtil.getDay());
		        String timeComplete = DateTimeUtil.getTimeStr();
		        YardPlanContInfoDomain selDom = dao.getCurrentContainer(domain);
		        // Only containers whose current situation starts with "Y" can be moved; anything
		        // else is refused.
		        if(!selDom.getCurrentSituation().startsWith("Y")) {
					msg = domain.getContNo() + " is a Container that is not in yard";
					txManager.rollback(transStatus);
					return msg;
		        }
		        
		        // The new situation keeps the first two characters and sets the third to "R", for
		        // example "YAB" becomes "YAR". It must be at least two characters long.
		        String chgSitu = selDom.getCurrentSituation().substring(0, 2)+"R";
		        domain.setCurrentSituation(chgSitu);
		       	ArrayList<JobOrderListDomain> orderList = dao.getCheckJobOrderStatus(domain);
		       	
		       	String jobstatus = "";
		       	// A job in status "P" aborts the whole move, even if earlier jobs in the loop were
		       	// already updated, because the rollback undoes them.
		       	for(JobOrderListDomain jobOdrDom : orderList) {
		       		jobstatus = jobOdrDom.getJobOdrJobstatus();
		       		
		       		if("P".equals(jobstatus)){
		       			msg = "Processing Work Order can't change location" ;
		       			txManager.rollback(transStatus);
		       			return msg;
		       		}
		       		// Each remaining job gets the new location, a YT target of its first five
		       		// characters, and a machine re-allocated for that location.
		       		String armGC = algorYardPlanAllocatorService.allocateArmgc(domain.getCurrentLocation(), "C");
		       		jobOdrDom.setJobOdrLocation(domain.getCurrentLocation());
		       		jobOdrDom.setJobOdrYtTopos(domain.getCurrentLocation().substring(0, 5));
		       		jobOdrDom.setJobOdrArmgc(armGC);
		       		dao.updateStorageChangeJobOrder(jobOdrDom);
		       	}
		       	dao.updateStorageChange(domain);
		       	MiyContListDomain miyDomain = dao.getCurrentLocationOrder(domain);
				// The move-in-yard order row is updated only when one exists for the container
				// with a non-empty container number.
				if(miyDomain != null && !"".equals(NullChecker.fixNullString(miyDomain.getCymOlistContno()))){
					miyDomain.setCymOlistClocation(domain.getCurrentLocation());
					dao.updateStorageChangeCymOrder(miyDomain);
				} 
			    // A history row records the move with the new situation and location, the point
			    // and machine id, an empty user id, and a sequence from containerHistoryDao.
			    ContainerHistoryDomain cycHist = new ContainerHistoryDomain();
			    cycHist.setCycHistSeq(containerHistoryDao.getMaxCycHistorySequence(domain.getContNo(),selDom.getPoint()));
			    cycHist.setCycHistContno(domain.getContNo());
			    cycHist.setCycHistPoint(selDom.getPoint());
			    cycHist.setCycHistSituation(chgSitu);
			    cycHist.setCycHistDate(dateComplete);
			    cycHist.setCycHistTime(timeComplete);
			    cycHist.setCycHistLocation(domain.getCurrentLocation());
			    cycHist.setCycHistMachineid(domain.getMachineid());
			    cycHist.setCycHistUserid("");
			    containerHistoryDao.insertCycHistory(cycHist);
				txManager.commit(transStatus);
			}else{
				msg = domain.getCurrentLocation() + " is location which is already stacked." ;
				txManager.rollback(transStatus);	
			}
		}catch(Exception e){
			e.printStackTrace();
			txManager.rollback(transStatus);
		}
		return msg;
	}

	@Override
	public void updateCurrentLocationHeapZone(YardPlanContInfoDomain domain) {
		TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
		try{
			dao.updateStorageChange(domain);
			
			txManager.commit(transStatus);
		}catch(Exception e){
			e.printStackTrace();
			txManager.rollback(transStatus);
		}
		
	}
}
