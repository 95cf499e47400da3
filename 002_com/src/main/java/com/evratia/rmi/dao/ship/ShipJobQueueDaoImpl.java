package com.evratia.rmi.dao.ship;

import com.evratia.rmi.domain.berth.MachineCodeDomain;
import com.evratia.rmi.domain.ship.ShipJobQueueDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.tlc.CraneScheduleDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * DAO over iBATIS statements in the ShipJobQueue, ShipPlanInfo and ShipDualCycle namespaces. Most
 * methods run one mapped statement. The list overloads loop inside one SqlMapClientCallback, and
 * getShipQueueSchedule does its counting in Java.
 */
public class ShipJobQueueDaoImpl extends SqlMapClientDaoSupport implements ShipJobQueueDao {

	/** 
	 * Initializing Log4j
	*/
	private static final Logger log = Logger.getLogger(ShipJobQueueDaoImpl.class);

	/**
	 * [VSL_JOB_QUEUE]
	 * select job_queue info. in DB
	 * @param shipJobQueueDomain (VESSEL, VOYAGE) or (SHID, VESSEL, VOYAGE)
	 * @return ArrayList<ShipJobQueueDomain>
	 */
	public ArrayList<ShipJobQueueDomain> getListShipJobQueue(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		// The cast needs the returned List to be an ArrayList, and the same holds for every
		// queryForList cast in this class. Element types are not checked, so the statement's
		// result class must match the declared element type.
		return (ArrayList<ShipJobQueueDomain>)getSqlMapClientTemplate().queryForList("ShipJobQueue.selectShipJobQueue", shipJobQueueDomain);
	}
	
	
	/**
	 * [VSL_JOB_QUEUE]
	 * select job_queue info. in VSP_SHIP data
	 * @param shipJobQueueDomain (VESSEL, VOYAGE)
	 * @return ArrayList<ShipJobQueueDomain>
	 */
	public ArrayList<ShipJobQueueDomain> getListShipJobQueueFromShipPlanData(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		return (ArrayList<ShipJobQueueDomain>)getSqlMapClientTemplate().queryForList("ShipJobQueue.selectShipJobQueueFromVSP_Ship", shipJobQueueDomain);
	}
	
	/**
	 * select plan data
	 * [VESSEL_SHIP_PLAN]
	 * @param shipPlanDomain (vessel, voyage, disload, compyn) ==> disload is used for searching discharge/load records. 
	 * @return ArrayList<ShipPlanDomain>
	 */
	public ArrayList<ShipPlanDomain> getListShipJobOrder(ShipPlanDomain shipPlanDomain) throws DataAccessException {
		return (ArrayList<ShipPlanDomain>)getSqlMapClientTemplate().queryForList("ShipJobQueue.selectShipJobOrder", shipPlanDomain);
	}
	
	
	public ArrayList<ShipPlanDomain> getListShipPlan(ShipPlanDomain param) throws DataAccessException {
		// This statement belongs to the ShipPlanInfo namespace, not ShipJobQueue.
		return (ArrayList<ShipPlanDomain>)getSqlMapClientTemplate().queryForList("ShipPlanInfo.selectShipPlanPrintList", param);
	}
		
	/**
	 * [GC_SCHEDULE]
	 * count of gc sequence and duration of gc work 
	 * This method is used for modifying operation time of gc and duration of schedule when
	 * modified [jobqueque].[craneno] data is saved to database.
	 * In case of non-assigned gc, gc schedule should be cleared.
	 * 'craneScheduleDomain.craneno' is used as search key.
	 * 'craneScheduleDomain' has (SHID, VESSEL, VOYAGE, QUEUNAME)
	 * @param craneScheduleDomain
	 * @return
	 */
	public ArrayList<CraneScheduleDomain> getListCraneSchedule(CraneScheduleDomain craneScheduleDomain) {
		return (ArrayList<CraneScheduleDomain>)getSqlMapClientTemplate().queryForList("ShipJobQueue.selectListCraneSchedule", craneScheduleDomain);
	}	
	
	/**
	 * [GC_MASTER] [GC_SCHEDULE]
	 * This method is used for getting gc list and gc schedule.
	 * @param machineCodeDomain
	 * @return
	 */
	public ArrayList<MachineCodeDomain> getListGCInCoverage(MachineCodeDomain machineCodeDomain) {
		return (ArrayList<MachineCodeDomain>)getSqlMapClientTemplate().queryForList("ShipJobQueue.selectGCListInCoverage", machineCodeDomain);
	}
	
	/**
	 * The map keys must match the parameter names used by ShipJobQueue.selectJobQueSeqCount,
	 * because a raw HashMap gives no compile-time check.
	 */
	public ArrayList<Integer> getJobQueSeqCount(HashMap args) throws DataAccessException {
		return (ArrayList<Integer>)getSqlMapClientTemplate().queryForList("ShipJobQueue.selectJobQueSeqCount", args);
	}
	
	/**
	 * [GC_MASTER] [GC_SCHEDULE]
	 * This method is used for getting gc list and gc schedule.
	 * @param craneScheduleDomain
	 * @return
	 */
	public ArrayList<CraneScheduleDomain> getListGCScheduleInCoverage(CraneScheduleDomain craneScheduleDomain) {
		return (ArrayList<CraneScheduleDomain>)getSqlMapClientTemplate().queryForList("ShipJobQueue.selectgcScheduleListInCoverage", craneScheduleDomain);
	}
	
	/**
	 * insert a record to [CraneSchedule]
	 * and this method is used for saving new work-schedule info.
	 * @param craneScheduleDomain
	 */
	public void insertCraneSchedule(CraneScheduleDomain craneScheduleDomain) {
		getSqlMapClientTemplate().insert("ShipJobQueue.insertCraneSchedule", craneScheduleDomain);
	}
	
	/**
	 * update a record in [CraneSchedule]
	 * @param craneScheduleDomain
	 */
	public void updateCraneSchedule(CraneScheduleDomain craneScheduleDomain) {
		getSqlMapClientTemplate().update("ShipJobQueue.updateCraneSchedule", craneScheduleDomain);
	}	
	
	/**
	 * [GC_SCHEDULE]
	 * 
	 * @param craneScheduleDomain (SHID, VESSEL, VOYAGE, QUEUENAME)
	 * @return int
	 */
	public int countCraneSchedule(CraneScheduleDomain craneScheduleDomain) {
		// The statement must return a numeric String. A null result makes parseInt throw
		// NumberFormatException, and a non-String result throws ClassCastException.
		return Integer.parseInt((String)getSqlMapClientTemplate().queryForObject("ShipJobQueue.countCraneSchedule", craneScheduleDomain));
	}
	
	
	/**
	 * [GC_SCHEDULE]
	 * Delete gc's job schedule whose gc seq is greater than gc-sequence.
	 * @param craneScheduleDomain (SHID, VESSEL, VOYAGE, QUEUENAME)
	 */
	public void deleteCraneSchedule(CraneScheduleDomain craneScheduleDomain) {
		getSqlMapClientTemplate().delete("ShipJobQueue.deleteCraneSchedule", craneScheduleDomain);
	}
	
	/**
	 * update (CRANENO, CRANESEQ, VESSEL, VOYAGE, DISLOAD) 
	 * in [VSL_JOB_QUEUE]
	 * @param hmParam - (CRANENO, CRANESEQ, SHID, VESSEL, VOYAGE, DISLOAD)
	 * @throws DataAccessException
	 */
	public void updateShipCrane(HashMap hmParam) throws DataAccessException {
		// The map keys must match the names in ShipJobQueue.updateShipCrane.
		getSqlMapClientTemplate().update("ShipJobQueue.updateShipCrane", hmParam);
	}
	
	public void updateJobQueue(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipJobQueue.updateJobQueue", shipJobQueueDomain);
	}
	
	public void updateJobQueue(final ArrayList<ShipJobQueueDomain> shipJobQueueList) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				//declare batch job
				excutor.startBatch();
				ShipJobQueueDomain shipJobQueueDomain;
				
				//loop to modify all the gc-seq in JobQueue. 
				for(Iterator itr=shipJobQueueList.iterator(); itr.hasNext();) {
					shipJobQueueDomain=(ShipJobQueueDomain)itr.next();
					// This is the same statement as the single-item updateJobQueue, run once per
					// element in list order.
					getSqlMapClientTemplate().update("ShipJobQueue.updateJobQueue", shipJobQueueDomain);
				}
				
				//execute batch job.
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	
	/**
	 * insert a new job-queue record
	 */
	public void insertJobQueue(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("ShipJobQueue.insertJobQueue", shipJobQueueDomain);
	}
	
	/**
	 * [JOB_QUEUE]
	 * delete job-queue from JOB_QUEUE
	 * shipJobQueueDomain must have SHID, VESSEL, VOYAGE, QUEUENAME data.
	 */
	public void deleteJobQueue(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("ShipJobQueue.deleteJobQueue", shipJobQueueDomain);
	}
	
	public void updateShipPlanJob(ShipPlanDomain shipPlanDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipJobQueue.updateShipJob", shipPlanDomain);
	}
	
	/**
	 * change gc-sequence in vsp_ship for all plan data of a single job-queue.
	 * The crane-no and gc-seq of the queue are written to each plan record;
	 * when the queue has no crane, gc-seq and estimated job time are cleared.
	 * In this method, job_queue shows single queue. So, queue is single data. 
	 * not accumulated array.
	 * shipJobQueueDomain.shipPlanList is accumulated data.
	 * @param shipJobQueueDomain
	 * @throws DataAccessException
	 */
	public void updateShipPlanJob(final ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				//declare batch job
				excutor.startBatch();
				ShipPlanDomain shipPlanDomain;
				//loop to modify all the gc-seq in JobQueue. 
				for(Iterator itr=shipJobQueueDomain.getShipPlanList().iterator(); itr.hasNext();) {
					// The plan objects in the caller's list are changed in place, so after the
					// call the caller sees the queue's vessel, voyage, queuename, crane-no and seq
					// on them.
					shipPlanDomain=(ShipPlanDomain)itr.next();
					shipPlanDomain.setVessel(shipJobQueueDomain.getVessel());
					shipPlanDomain.setVoyage(shipJobQueueDomain.getVoyage());
					shipPlanDomain.setQueuename(shipJobQueueDomain.getQueuename());
					
					//crane no & seq of all containers in job-queue
					shipPlanDomain.setPlan_gcno(shipJobQueueDomain.getCraneno());
					//in case of unassign-GC
					if( "".equals(shipJobQueueDomain.getCraneno()) ) {
						shipPlanDomain.setPlan_gcseq("");
						shipPlanDomain.setEstjobDateTime("");
					}
					else {
						// The estimated job time is cleared only in the unassigned case. In this
						// branch each record keeps whatever estjobDateTime it already carries.
						shipPlanDomain.setPlan_gcseq(shipJobQueueDomain.getSeq());
					}
					//execute update-query
					updateShipPlanJob(shipPlanDomain);
				}
				//execute batch job.
				excutor.executeBatch();
				return null;
			}// end of doInSqlMapClient method
		});
	}

	
	public void updateShipPlanJob(final ArrayList<ShipJobQueueDomain> shipJobQueueList) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				//declare batch job
				excutor.startBatch();
				ShipJobQueueDomain shipJobQueueDomain;
				ShipPlanDomain shipPlanDomain;
				
				//loop to modify all the gc-seq in JobQueue. 
				for(Iterator itr=shipJobQueueList.iterator(); itr.hasNext();) {
					shipJobQueueDomain = (ShipJobQueueDomain)itr.next();
					
					// Queue-level vessel, voyage, queuename and crane-no override whatever each
					// plan record held, one queue at a time.
					for(Iterator itr2=shipJobQueueDomain.getShipPlanList().iterator(); itr2.hasNext();) {
						shipPlanDomain=(ShipPlanDomain)itr2.next();
						shipPlanDomain.setVessel(shipJobQueueDomain.getVessel());
						shipPlanDomain.setVoyage(shipJobQueueDomain.getVoyage());
						shipPlanDomain.setQueuename(shipJobQueueDomain.getQueuename());
						
						//crane no & seq of all containers in job-queue
						shipPlanDomain.setPlan_gcno(shipJobQueueDomain.getCraneno());
						//in case of unassign-GC
						if( "".equals(shipJobQueueDomain.getCraneno()) ) {
							shipPlanDomain.setPlan_gcseq("");
							shipPlanDomain.setEstjobDateTime("");
						}
						else {
							shipPlanDomain.setPlan_gcseq(shipJobQueueDomain.getSeq());
						}
						//execute update-query
						updateShipPlanJob(shipPlanDomain);
					}
				}
				//execute batch job.
				excutor.executeBatch();
				return null;
			}
		});
	}
	
	/**
	 * [VSP_SHIP]
	 * update estimated-job-date-time to [VSP_SHIP]
	 * @param shipJobQueueDomain
	 * @throws DataAccessException
	 */
	public void updateEstimatedDateTimeToVSP_SHIP(final ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				//declare batch job 
				excutor.startBatch();
				ShipPlanDomain shipPlanDomain;
				// This one param object is reused for every plan record. All seven fields are
				// reassigned on each pass, so nothing carries over between records, and queuename
				// is never set on it.
				ShipPlanDomain param = new ShipPlanDomain();
				
				//loop to modify all the gc-seq in JobQueue. 
				//shipJobQueueDomain.shipPlanList is not 2-dimensional but 1-dimensional ArrayList.
				//It's only plan data of single queue. not queuelist.
				for(Iterator itr=shipJobQueueDomain.getShipPlanList().iterator(); itr.hasNext();) {
					shipPlanDomain=(ShipPlanDomain)itr.next();
					
					// Vessel and voyage come from the queue, while disload, stowage, crane-no, seq
					// and estimated time come from each plan record.
					param.setVessel(shipJobQueueDomain.getVessel());
					param.setVoyage(shipJobQueueDomain.getVoyage());
					param.setDisload(shipPlanDomain.getDisload());
					param.setStowage(shipPlanDomain.getStowage());
					
					param.setPlan_gcno(shipPlanDomain.getPlan_gcno());
					param.setPlan_gcseq(shipPlanDomain.getPlan_gcseq());
					param.setEstjobDateTime(shipPlanDomain.getEstjobDateTime());
					
					updateShipPlanJob(param);
				}
				
				//execute batch job.
				excutor.executeBatch();
				return null;
			}
		});
	}


	/**
	 * [VSP_SHIP]
	 * update estimated-job-date-time to [VSP_SHIP]
	 * for the plan data of every queue in the list.
	 * @param shipJobQueueList
	 * @throws DataAccessException
	 */
	public void updateEstimatedDateTimeToVSP_SHIP(final ArrayList<ShipJobQueueDomain> shipJobQueueList) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				//declare batch job 
				excutor.startBatch();
				ShipJobQueueDomain shipJobQueueDomain;
				ShipPlanDomain shipPlanDomain;
				ShipPlanDomain param = null;
				
				//loop to modify all the gc-seq in JobQueue.  
				for(Iterator itr1=shipJobQueueList.iterator(); itr1.hasNext();) {
					shipJobQueueDomain = (ShipJobQueueDomain)itr1.next();
					// A fresh param is made for each queue, and inside one queue it is reused with
					// every field reset per record.
					param = new ShipPlanDomain();
					//shipJobQueueDomain.shipPlanList is not 2-dimensional but 1-dimensional ArrayList.
					//It's only plan data of single queue. not queuelist.
					for(Iterator itr2=shipJobQueueDomain.getShipPlanList().iterator(); itr2.hasNext();) {
						shipPlanDomain=(ShipPlanDomain)itr2.next();
						
						param.setVessel(shipJobQueueDomain.getVessel());
						param.setVoyage(shipJobQueueDomain.getVoyage());
						param.setDisload(shipPlanDomain.getDisload());
						param.setStowage(shipPlanDomain.getStowage());
						
						param.setPlan_gcno(shipPlanDomain.getPlan_gcno());
						param.setPlan_gcseq(shipPlanDomain.getPlan_gcseq());
						param.setEstjobDateTime(shipPlanDomain.getEstjobDateTime());
						
						updateShipPlanJob(param);
					}
				}
				//execute batch job.
				excutor.executeBatch();
				return null;
			}
		});
	}


	/**
	 * [VSP_SHIP]
	 * update VSP_SHIP
	 * @param shipPlanDomain
	 * @throws DataAccessException
	 */
	public void updateVSP_SHIP_assign_unassign_GC(ShipPlanDomain shipPlanDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipJobQueue.updateVSPSHIP_assign_unassign_GC", shipPlanDomain);
	}
	
	
	/**
	 * [VSP_SHIP]
	 * update VSP_SHIP
	 * @param shipJobQueueDomain
	 * @throws DataAccessException
	 */
	public void updateVSP_SHIP_assign_unassign_GC(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		// Crane-no and seq are copied exactly as they are. Unlike updateShipPlanJob, an empty
		// crane-no does not blank the seq here.
		ShipPlanDomain shipPlanDomain = new ShipPlanDomain();
		shipPlanDomain.setVessel(shipJobQueueDomain.getVessel());
		shipPlanDomain.setVoyage(shipJobQueueDomain.getVoyage());
		shipPlanDomain.setQueuename(shipJobQueueDomain.getQueuename());
		shipPlanDomain.setPlan_gcno(shipJobQueueDomain.getCraneno());
		shipPlanDomain.setPlan_gcseq(shipJobQueueDomain.getSeq());
		
		getSqlMapClientTemplate().update("ShipJobQueue.updateVSPSHIP_assign_unassign_GC", shipPlanDomain);
	}

	/**
	 * This method is used in case of changing name of queue.
	 * Returns the matching value from job-queue schedule, or an empty string when none is found.
	 * @param shipJobQueueDomain
	 * @return String (same or different order-no)
	 */
	public String isQueueInJobQueueSchedule(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		String sOrderNo = (String)getSqlMapClientTemplate().queryForObject("ShipJobQueue.isQueueInJobQueueSchedule", shipJobQueueDomain);
		// No matching row is turned into "", so callers compare with the empty string instead of
		// checking for null.
		if(sOrderNo==null) {
			sOrderNo="";
		}
		return sOrderNo;
	}
	
	public String getNewQueueName(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		// Unlike isQueueInJobQueueSchedule, a missing value is returned as null.
		return (String)getSqlMapClientTemplate().queryForObject("ShipJobQueue.selectNewQueueName", shipJobQueueDomain);
	}

	/**
	 * This method is used for total quantity of each job-queue.
	 * @param shipJobQueueDomain (vessel, voyage, disload, queuename)
	 * @return String "total qty/complete qty"
	 */
	public String getTotalInQueue(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("ShipJobQueue.totalInQueue", shipJobQueueDomain);
	}

	/**
	 * [JOB_QUEUE] [JOB_QUEUE_SCHEDULE]
	 * select plan data for schedule of job-queue and set data into a new JobScheduleDomain.
	 * @param jobScheduleDomain that contains queue and its vessel-voyage.
	 * @return JobScheduleDomain that key data of job queue is set
	 * @throws DataAccessException
	 */
	public JobScheduleDomain getShipQueueSchedule(JobScheduleDomain jobScheduleDomain) throws DataAccessException {
				
		int nCmplCount = 0;

		// The rows must come back in the order that puts the wanted plan date and time first,
		// because the first row supplies them for the whole queue.
		ArrayList<ShipPlanDomain> arrSPDomain = (ArrayList<ShipPlanDomain>)getSqlMapClientTemplate().queryForList("ShipJobQueue.selectShipQueueSchedule", jobScheduleDomain);
		// An empty result still reaches get(0) below and throws IndexOutOfBoundsException, so this
		// statement must return at least one row.
		int nTotalQty = arrSPDomain.size();

		JobScheduleDomain jobSchDomain = new JobScheduleDomain();
		// A row counts as complete only when both compdate and comptime are non-empty. For
		// example, 5 rows with 3 having both set give compqty 3 and totalqty 5. A null date or
		// time throws NullPointerException here.
		for(int i=0; i<nTotalQty; ++i) {
			if(!arrSPDomain.get(i).getCompdate().equals("") && !arrSPDomain.get(i).getComptime().equals("")) {
				++nCmplCount;
			}
		}
		jobSchDomain.setJobCraneVessel(jobScheduleDomain.getJobCraneVessel());
		jobSchDomain.setJobCraneVoyage(jobScheduleDomain.getJobCraneVoyage());
		jobSchDomain.setJobQueQueuename(jobScheduleDomain.getJobQueQueuename());
		jobSchDomain.setJobQueDisload(jobScheduleDomain.getJobQueDisload());
		jobSchDomain.setJobQuePlndDate(arrSPDomain.get(0).getPlandate());
		jobSchDomain.setJobQuePlndTime(arrSPDomain.get(0).getPlantime());
		jobSchDomain.setJobQueCompqty(nCmplCount);
		jobSchDomain.setJobQueTotalqty(nTotalQty);		
		
		return jobSchDomain;
	}
	
	/**
	 * This method is used for getting GC list when copying work schedule.
	 * @param craneScheduleDomain
	 * @return
	 * @throws DataAccessException 
	 */
	public ArrayList<CraneScheduleDomain> getListMachineCode(CraneScheduleDomain craneScheduleDomain) throws DataAccessException {
		return (ArrayList<CraneScheduleDomain>)getSqlMapClientTemplate().queryForList("ShipJobQueue.selectMachineCode", craneScheduleDomain);
	}	
	
	/**
	 * [GC_SCHEDULE]
	 * Gc's work schedule of dest-vessel's queue should not be on stowage period of another vessel of source-vessel.
	 * If there exists gc's work schedule, the gc's schedule of dest-gc should not be overlapped at source-vessel's schedule.
	 * So, the function checks validation of VC(vessel, crane) when copying job start time
	 * of souce gc to traget gc. 
	 * select the records that overlap with source vessel's job schedule.
	 *  
	 * @param craneScheduleDomain (SHID, VESSEL, VOYAGE, QUEUENAME)
	 * @return ArrayList<CraneScheduleDomain>
	 * @throws DataAccessException
	 */
	public ArrayList<CraneScheduleDomain> checkValidVC(CraneScheduleDomain craneScheduleDomain) throws DataAccessException{
		return (ArrayList<CraneScheduleDomain>)getSqlMapClientTemplate().queryForList("ShipJobQueue.checkValidateVC", craneScheduleDomain);
	}
	
	/**
	 * insert data into [CraneSchedule]
	 * @param craneScheduleDomain
	 */
	public void insertVCSchedule(CraneScheduleDomain craneScheduleDomain) {		
		// This shares ShipJobQueue.insertCraneSchedule with insertCraneSchedule, so changing that
		// statement changes both methods.
		getSqlMapClientTemplate().insert("ShipJobQueue.insertCraneSchedule", craneScheduleDomain);
	}

	/**
	 * update data into [CraneSchedule]
	 * @param craneScheduleDomain
	 */
	public void updateVCSchedule(CraneScheduleDomain craneScheduleDomain) {
		// This shares ShipJobQueue.updateCraneSchedule with updateCraneSchedule.
		getSqlMapClientTemplate().update("ShipJobQueue.updateCraneSchedule", craneScheduleDomain);
	}



	/**
	 * return changed-quantity according to changed ops-time of vessel plan-data.
	 * when vsp_ship data is changed, one of the ops-time could be changed.
	 * (like vsl_eta, vsl_etu, vsl_etb, vsl_shift, shift_gap)
	 * @param shipPlanDomain
	 * @return Integer
	 * @throws DataAccessException
	 */
	public int getQuantityOfChangedShipPlanData(ShipPlanDomain shipPlanDomain) throws DataAccessException {
		// Unboxing the result to int throws NullPointerException if the statement returns no
		// value.
		return (Integer)getSqlMapClientTemplate().queryForObject("ShipJobQueue.select_quantityOfChangedShipPlanData", shipPlanDomain);
	}		


	/**
	 * unassign all queues of vessel and voyage
	 * @param shipJobQueueDomain
	 * @throws DataAccessException
	 */
	@Override
	public void unassignAllQueues_inShipPlanData(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		// This clears assignment in the plan data only. unassignAllQueues_inJobQueueSchedule does
		// the same for the job-queue schedule, so callers wanting both must call both.
		getSqlMapClientTemplate().update("ShipJobQueue.unassignAllQueues_vsp_ship", shipJobQueueDomain);
	}


	@Override
	public void unassignAllQueues_inJobQueueSchedule(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipJobQueue.unassignAllQueues_job_queue_schedule", shipJobQueueDomain);
	}





	/**
	 * create default work schedule by calling the job-queue schedule procedure.
	 */
	public void executeToMakeDefaultShipJobQueues(ShipPlanDomain shipPlanDomain) {
		// queryForObject runs the procedure call, and its result is discarded, so the work lies in
		// the procedure's side effects.
		getSqlMapClientTemplate().queryForObject("ShipJobQueue.call_PRO_JOBQUEUE_SKD", shipPlanDomain);
	}
	
	
	/**
	 * active queue of being operated should have gc assigned.
	 */
	public void assignGCForActive(ShipPlanDomain shipPlanDomain) {
		getSqlMapClientTemplate().update("ShipJobQueue.assignGCForActive", shipPlanDomain);
	}
	
	/**
	 * active queue of being operated should have gc assigned.
	 * runs the update once per list element.
	 */
	public void assignGCForActive(final ArrayList<ShipPlanDomain> shipPlanList) {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				//declare batch job
				excutor.startBatch();
				ShipPlanDomain shipJobQueueDomain;
				ShipPlanDomain param = null;
				//loop to modify all the records. 
				for(Iterator itr1=shipPlanList.iterator(); itr1.hasNext();) {
					shipJobQueueDomain = (ShipPlanDomain)itr1.next();
					param = shipJobQueueDomain;
					// This resolves to the single-record overload, since param is declared as
					// ShipPlanDomain.
					assignGCForActive(param);
				}
				//execute batch job.
				excutor.executeBatch();
				return null;
			}
		});
	}
		
	/**
	 * unassign gc for the deactive work job.
	 */
	public void unassignGCForDeactive(ShipPlanDomain shipPlanDomain) {
		getSqlMapClientTemplate().update("ShipJobQueue.unassignGCForDeactive", shipPlanDomain);
	}
	
	/**
	 * unassign gc for the deactive work job.
	 * runs the update once per list element.
	 */
	public void unassignGCForDeactive(final ArrayList<ShipPlanDomain> shipPlanList) {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				//declare batch job
				excutor.startBatch();
				ShipPlanDomain shipJobQueueDomain;
				ShipPlanDomain param = null;
				//loop to modify all the records. 
				for(Iterator itr1=shipPlanList.iterator(); itr1.hasNext();) {
					shipJobQueueDomain = (ShipPlanDomain)itr1.next();
					param = shipJobQueueDomain;
					// This resolves to the single-record overload, since param is declared as
					// ShipPlanDomain.
					unassignGCForDeactive(param);
				}
				//execute batch job.
				excutor.executeBatch();
				return null;
			}
		});
	}
	

	/**
	 * [VSP_SHIP]
	 * select max completed gc-seq.
	 * @param shipJobQueueDomain (vessel, voyage, queue, crane-no)
	 * @return ArrayList<ShipJobQueueDomain>
	 */
	public ArrayList<ShipJobQueueDomain> getMaxCompletedGCSeq(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		return (ArrayList<ShipJobQueueDomain>)getSqlMapClientTemplate().queryForList("ShipJobQueue.selectMaxCompletedGCSeq", shipJobQueueDomain);
	}
	
	
	/**
	 * db inquiry for getting max completed gc-seq.
	 * return int type
	 * @param shipJobQueueDomain
	 * @return
	 * @throws DataAccessException
	 */
	public int getMaxCompletedGCSeqForList(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		// Unboxing the result to int throws NullPointerException if the statement returns no
		// value.
		return (Integer)getSqlMapClientTemplate().queryForObject("ShipJobQueue.getMaxCompletedGCSeqForList", shipJobQueueDomain);
	}				
	
	/**
	 * find dual loading cycle's start gc sequence
	 * @param shipPlanDomain
	 * @return
	 * @throws DataAccessException
	 */
	@Override
	public int getDualLoadingStartSequence(ShipPlanDomain shipPlanDomain)
			throws DataAccessException {
		// The statement must return a numeric String, and a null result throws
		// NumberFormatException. The next two dual-move counts have the same rule.
		return Integer.parseInt((String) getSqlMapClientTemplate().queryForObject("ShipDualCycle.selectDualLoadingStartSequence", shipPlanDomain));
		
	}
	
	/**
	 * find possible dual discharging move count
	 * @param shipPlanDomain
	 * @return
	 * @throws DataAccessException
	 */
	@Override
	public int getPossibleDischargingDualMove(ShipPlanDomain shipPlanDomain)
			throws DataAccessException {
		return Integer.parseInt((String) getSqlMapClientTemplate().queryForObject("ShipDualCycle.selectPossibleDischargingDualMove", shipPlanDomain));
	
	}
	
	/**
	 * find possible dual loading move count
	 * @param shipPlanDomain
	 * @return
	 * @throws DataAccessException
	 */
	@Override
	public int getPossibleLoadingDualMove(ShipPlanDomain shipPlanDomain)
			throws DataAccessException {
		return Integer.parseInt((String) getSqlMapClientTemplate().queryForObject("ShipDualCycle.selectPossibleLoadingDualMove", shipPlanDomain));
		
	}
	
	/**
	 * update dual cycle into plan data
	 * @param shipPlanDomain
	 * @throws DataAccessException
	 */
	@Override
	public void updateDualCycleShipPlan(ShipPlanDomain shipPlanDomain)
			throws DataAccessException {
		// Plan data and queue master are updated by separate statements, so
		// updateDualCycleJobQueue must also be called to keep them aligned. The reset pair below
		// follows the same rule.
		getSqlMapClientTemplate().update("ShipDualCycle.updateDualCycleShipPlan", shipPlanDomain);
		
	}
	
	/**
	 * update dual cycle into queue master
	 * @param shipPlanDomain
	 * @throws DataAccessException
	 */
	@Override
	public void updateDualCycleJobQueue(ShipPlanDomain shipPlanDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().update("ShipDualCycle.updateDualCycleJobQueue", shipPlanDomain);
	
	}
	
	/**
	 * reset dual cycle of plan data
	 * @param shipPlanDomain
	 * @throws DataAccessException
	 */
	@Override
	public void resetDualCycleShipPlan(ShipPlanDomain shipPlanDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().update("ShipDualCycle.resetDualCycleShipPlan", shipPlanDomain);
		
	}
	
	/**
	 * reset dual cycle of queue master
	 * @param shipPlanDomain
	 * @throws DataAccessException
	 */
	@Override
	public void resetDualCycleJobQueue(ShipPlanDomain shipPlanDomain)
			throws DataAccessException {
		getSqlMapClientTemplate().update("ShipDualCycle.resetDualCycleJobQueue", shipPlanDomain);
	
	}
	
	/**
	 * select the specific queue
	 * @param shipJobQueueDomain
	 * @return
	 * @throws DataAccessException
	 */
	@Override
	public ArrayList<ShipJobQueueDomain> getJobQueueForList(ShipJobQueueDomain shipJobQueueDomain)
			throws DataAccessException {
		return (ArrayList<ShipJobQueueDomain>) getSqlMapClientTemplate().queryForList("ShipJobQueue.selectJobQueueForList", shipJobQueueDomain);
				
	}
	
	
	@Override
	public ArrayList<ShipJobQueueDomain> getOriginJobQueueList(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		return (ArrayList<ShipJobQueueDomain>) getSqlMapClientTemplate().queryForList("ShipJobQueue.selectOriginJobQueueList", shipJobQueueDomain);
	}


	@Override
	public void updateJobQueueRemark(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipJobQueue.updateJobQueueRemark", shipJobQueueDomain);
	}


	@Override
	public ArrayList<MachineCodeDomain> getGCScheduleList(MachineCodeDomain machineCodeDomain) {
		return (ArrayList<MachineCodeDomain>)getSqlMapClientTemplate().queryForList("ShipJobQueue.selectGCScheduleList", machineCodeDomain);
	}
	
	/**
	 * [VSP_SHIP]
	 * @param shipJobQueueDomain
	 */
	public void adjustGCseq_vsp_ship(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		// Gc-seq is adjusted in VSP_SHIP only. adjustGCseq_job_queue does the job-queue side with
		// its own statement.
		getSqlMapClientTemplate().update("ShipJobQueue.updateGCSeq_VSP_SHIP", shipJobQueueDomain);
	}
	
	public void adjustGCseq_job_queue(ShipJobQueueDomain shipJobQueueDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ShipJobQueue.updateGCSeq_JOB_QUEUE", shipJobQueueDomain);
	}
		
	
}
