package com.evratia.rmi.domain.logic.tlc;

import com.evratia.rmi.domain.tlc.ArmgAutomaticStatus;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.JobTimeDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * JobOrderList 처리를 위한 Service interface
 */
public interface JobOrderListService {

	/**
	 * job order list를 반환한다
	 * 
	 * @return
	 */
	public ArrayList getListJobOrderList();


	/**
	 * The overloads differ only by parameter type, so passing a String or an int selects a
	 * different query.
	 */
	public ArrayList getListJobOrderList( String machine );

	public ArrayList getListJobOrderList( int category);
	/**
	 * received 대상 job order list를 조회한다. vm 모니터링 w(yt_ready)
	 * 
	 * @return
	 */
	public ArrayList<JobOrderListDomain> getListJobOrderForReceival();

	/**
	 * loading 대상 job order list를 조회한다.
	 * 
	 * @return
	 */
	public ArrayList<JobOrderListDomain> getListJobOrderForDirectLoading();

	/**
	 * on chassis 대상 job order list를 조회한다.
	 * 
	 * @return
	 */
	public ArrayList<JobOrderListDomain> getListJobOrderForOnChassis();

	/**
	 * discharge 대상 job order list를 조회한다.
	 * 
	 * @return
	 */
	public ArrayList<JobOrderListDomain> getListJobOrderForDischarge();

	/**
	 * loading 대상 job order list를 조회한다.
	 * 
	 * @return
	 */
	public ArrayList<JobOrderListDomain> getListJobOrderForLoading(HashMap params);

	/**
	 * job order list를 조회한다.
	 * 
	 * @param jobOrderListDomain JobOrderListDomain
	 * @return JobOrderListDomain
	 * @throws DataAccessException
	 */
	public JobOrderListDomain getJobOrderList(JobOrderListDomain domain);

	/**
	 * job order list를 조회한다.
	 * 
	 * @param jobOrderListDomain JobOrderListDomain
	 * @return JobOrderListDomain
	 * @throws DataAccessException
	 */
	public JobOrderListDomain getJobOrderListWithJobid(JobOrderListDomain domain);

	/**
	 * job order list 정보를 입력/수정한다.
	 * 
	 * @param JobOrderListDomain JobOrderListDomain
	 * @throws DataAccessException
	 */
	public void insertJobOrderList(JobOrderListDomain domain);

	/**
	 * job order list 정보를 입력/수정한다.
	 * 
	 * @param JobOrderListDomain JobOrderListDomain
	 * @throws DataAccessException
	 */
	public void insertJobOrderListForITest(JobOrderListDomain domain);

	/**
	 * job order list 정보를 수정한다.
	 * 
	 * @param JobOrderListDomain JobOrderListDomain
	 * @throws DataAccessException
	 */
	public void updateJobOrderList(JobOrderListDomain domain);

	
	/**
	 * job order list 정보를 변경 한다
	 * 
	 */
	public void updateJobOrderInfo(JobOrderListDomain domain);
	
	/**
	 * job order list 정보를 삭제한다.
	 * 
	 * @param JobOrderListDomain JobOrderListDomain
	 * @throws DataAccessException
	 */
	public void deleteJobOrderList(JobOrderListDomain domain);

	/**
	 * queue별 job order list 삭제(queue로 삭제)
	 * 
	 * @param JobOrderListDomain JobOrderListDomain
	 * @throws DataAccessException
	 */
	public void deleteJobOrderListQueue(HashMap params);

	/**
	 * received job을 완료 처리한다. 
	 * QC는 HHE Accepted Job Report, ASC는 Job Accepted Report
	 * 
	 * @param JobOrderListDomain JobOrderListDomain
	 * @throws DataAccessException
	 */
	public int doneJobOrderForReceival(JobOrderListDomain domain, boolean checkLocation);

	/**
	 * On Chassis job을 완료 처리한다. 
	 * QC는 HHE Done Job Report, ASC는 Job Done Report
	 * 
	 * @param JobOrderListDomain JobOrderListDomain
	 * @throws DataAccessException
	 */
	public int doneJobOrderForOnChassis(JobOrderListDomain domain, boolean flagCheckRehandle);

	/**
	 * Discharge job을 완료 처리한다. 
	 * QC는 HHE Done Job Report, ASC는 Job Done Report
	 * 
	 * @param JobOrderListDomain JobOrderListDomain
	 * @throws DataAccessException
	 */
	public int doneJobOrderForDischarge(JobOrderListDomain domain, boolean checkLocation);

	/**
	 * loading job을 완료 처리한다.
	 * QC는 HHE Done Job Report, ASC는 Job Done Report
	 * 
	 * @param JobOrderListDomain JobOrderListDomain
	 * @throws DataAccessException
	 */
	public int doneJobOrderForLoading(JobOrderListDomain domain, boolean flagCheckRehandle);

	/**
	 * MI Pickup(Onchasis) job을 완료 처리한다. 
	 * 
	 * @param JobOrderListDomain JobOrderListDomain
	 * @throws DataAccessException
	 */
	public int doneJobOrderForMIOnChassis(JobOrderListDomain domain);

	/**
	 * MI Setdown(Stacking) job을 완료 처리한다. 
	 * 
	 * @param JobOrderListDomain JobOrderListDomain
	 * @throws DataAccessException
	 */
	public int doneJobOrderForMIStacking(JobOrderListDomain domain);

	/**
	 * yard's location이 유효한종 체크한다.
	 * 
	 * @param location
	 * @param cntrSize
	 * @param cntrClass
	 * @param commodity
	 * @return
	 */
	public int checkValidYardLocation(String location, String cntrSize, String cntrClass, String commodity);

	/**
	 * queue name List를 반환한다.
	 * 
	 * @param params
	 * @return
	 */
	public ArrayList getListQueuename(HashMap params);
        
	/**
	 * Job list for one YT number. The manager queries below also take ytno.
	 */
	public ArrayList getListJobOrderForAll(String ytno);

	/**
	 * Parameters come as a raw map, so key names must match what the implementation reads.
	 */
	public void updateMachineStatus(HashMap params);

        /**
         * ABBInterfaceImpl.connect calls this with empty ability, tmax and qmax and with onoff
         * true, so implementations must accept empty strings there.
         */
        public int loginMachine(String machine, String machineType, String eqp_ability, String eqp_tmax, String eqp_qmax, boolean onoff);
        
        /**
         * ABBInterfaceImpl.disconnect calls this with an empty userid and tallyid.
         */
        public int logoutMachine(String machine, String machineType, String userid, String tallyid);
        
        //stack status화면에 도면바인딩을 위한작업
        public ArrayList getListBayStackData(String block, String bay);
        
	/**
	 * TMS Manager에서 조회하기 위한 Job List 조회
	 * 
	 * @param jobtype
	 * @return
	 */
	public ArrayList getListJobOrderForManager(String machine ,String jobtype);
	/**
	 * TMS Manager에서 조회하기 위한 Job List 조회
	 * 
	 * @param contnos
	 * @return
	 */        
	public ArrayList getListJobOrderForManager(String machine ,String [] contnos);
        
	/**
	 * TMS Manager에서 조회하기 위한 Rubbertire Gantry Activity List Monitoring(CNTR=CGI)
	 */        
	public ArrayList getListJobOrderForManager(String machine ,String [] contnos, String minute);
        
        /**
         * Takes a typed String map, unlike the raw HashMap parameters elsewhere in this interface.
         */
        public ArrayList<JobOrderListDomain> getListJobOrderForManagerByRDT(HashMap<String, String> hashMap);

	/**
	 * Abort Job
	 * 
	 * @param domain
	 */
	public void abortJobOrder(JobOrderListDomain domain);

	/**
	 * Empty Stack Job order를  우선 순위를 제일뒤로 하여 Yard 안에서 작업이 되도록 한다. (즉 Bypass)
	 * JobOrderList*
	 */ 
	public void bypassJobOrder(JobOrderListDomain domain);


	/**
	 * List form of bypassJobOrder. Per the doc above, each order is moved to the lowest priority.
	 */
	public void bypassJobOrder(ArrayList<JobOrderListDomain> arrayList);
	/**
	 * pick yt list
	 * 
	 * @param ytno
	 * @param pool
	 * @return
	 */
	public ArrayList getListYtnoForPool(String ytno, String pool);
	
	/**
	 * Single-order form. A list form follows further down.
	 */
	public void updateJobOrderForResequencing(JobOrderListDomain domain);
	
        /*
 	 * JOB ORDER ( ALL )  Complete Make for GO / Bool Okay
         */
	public void updateJobOrderForComplete(JobOrderListDomain domain);
        
        /**
         * opus time return
         * @param arg
         * @return  HashMap<String, String>
         */        
        public HashMap<String, String> getOpusSystemTime(HashMap arg);

	public JobOrderListDomain selectTargetJobOrder(String contno);
	
	/**
	 * @param contno
	 * @return boolean
	 */
	public boolean rehandleContainer(String contno, String location, String userid);

	/**
	 * @param block
	 * @return
	 */
	public JobTimeDomain getKeyArmgcJobTime(String block);

	/**
	 * @param block
	 * @return
	 */
        public HashMap getKeyAllocPlan(String block);
        
	/**
	 * These two report their outcome as a boolean. needRotate below answers with a String.
	 */
	public boolean updateYTOrderForManual(HashMap arg);
	public boolean updateYTReady(JobOrderListDomain domain);
	public String needRotate(String location, String doorDirection, String armgc);

	public void completeYtOrder(String contno, int point, String jobtype);

	/**
	 * The MI completions, doneJobOrderForMIOnChassis and doneJobOrderForMIStacking, take no boolean
	 * flag; the other done methods take checkLocation or flagCheckRehandle, and the report handler
	 * passes true.
	 */
	public boolean isExistMIOrder(JobOrderListDomain domain);

	public String getYTTravelForOrder(String contno, int point, String jobtype);
	public void clearYTNoWhenDischarging(JobOrderListDomain domain);

	public String checkReady(String ytno, String armgc);
	public boolean readyOrder(String ytno, JobOrderListDomain domain);
	public ArrayList<JobOrderListDomain> getListJobOrderByYT(JobOrderListDomain domain);
	public void updateOrderForSwapping(ArrayList<JobOrderListDomain> sources);
	/**
	 * Overload of readyOrder keyed by container number, point and sequence rather than by a domain
	 * object.
	 */
	public boolean readyOrder(String ytno, String contNo, int point, String sequence);
	public int getActiveContainerJobCount(JobOrderListDomain domain);
	/**
	 * @param domain
	 * @return
	 */
	public String getMaxEtwQueue(JobOrderListDomain domain);
        
        public JobOrderListDomain getProcessingOrderForArmgc(String armgc);


         /**************** OPUS Order Change Start ********************************************/
         public JobOrderListDomain swapOrder(String contno, int point, String sequence );
         /**
          * Overload of swapOrder taking a whole domain instead of container number, point and
          * sequence.
          */
         public JobOrderListDomain swapOrder(JobOrderListDomain domain);
         public ArrayList<JobOrderListDomain> getListOrderForRemote(JobOrderListDomain domain);

	/**
	 * @return
	 */
	public boolean changeContainerHeight(JobOrderListDomain domain);

	/**
	 * @param domain
	 */
	public void updateJobOrderForPutBack(JobOrderListDomain domain);



	 /**************** OPUS Order Change End ********************************************/	



	/**
	 * @param domain
	 */
	public void updateJobOrderForChangingForeAft(JobOrderListDomain domain);

	
	/**************** OPUS Order Change Start ********************************************/
	public boolean changeOrderForForeAfter(JobOrderListDomain domain);	
	public void updateJobOrderForReallocation(JobOrderListDomain domain);
	/**************** OPUS Order Change End ********************************************/	

	/**
	 * YT에 대해 order prio를 clear 해준다.
	 * @param ytNo
	 */
	public void clearYTPriorByYTNo(String ytNo);
	
	/**
	 * @param domain
	 * @return int
	 */
	public int doneJobOrderForLoadingCancel(JobOrderListDomain domain);	

	/**
	 * @param domain
	 * @return int
	 */
	public int doneJobOrderForGateOutCancel(JobOrderListDomain domain);

	/**
	 * The block is passed as a String here. getStack and completeYtOrder take it as an int.
	 */
	public ArmgAutomaticStatus selectArmgAutomaticStatus(String block);

	public ArrayList<String> getListYardEquipmentForBlock(String block);

	public void setCyrMasterForJobActive(String contno, String point);
	
	/**
	 * List form of updateJobOrderForResequencing.
	 */
	public void updateJobOrderForResequencing(ArrayList<JobOrderListDomain> jobDomains);


	// for RMI Yard Map
	public String getJobCodeByContno(HashMap hashMap);
	
	/**
	 * 
	 * @param domain
	 * @return
	 */
	public String rollbackOrder(JobOrderListDomain domain);
	
	/**
	 * 
	 * @param param
	 * @return
	 */
	public void updateClearanceByJobOrderManager(HashMap<String, String> param) throws DataAccessException;
	
}
