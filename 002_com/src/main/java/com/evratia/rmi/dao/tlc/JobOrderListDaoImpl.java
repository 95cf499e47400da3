/*
 * Data-access object that maps each Java call onto one named iBATIS SQL-map statement through
 * Spring's SqlMapClientTemplate. Each method passes a domain object, a HashMap or a scalar as the
 * parameter object, then casts the returned List or single object to the declared type. Statements
 * come from several namespaces: JobOrderList, MIYOrder, QuayOrder, ReeferMaster, RfidInterface,
 * PoolingService, MachineOperation and RefPlugInOut. The class keeps no state of its own, so the
 * SqlMapClient of the inherited support class must be set before any call. Several list-taking
 * overloads run their per-item calls inside one execute callback, between startBatch and
 * executeBatch.
 */
package com.evratia.rmi.dao.tlc;

import com.evratia.domain.reefer.ReeferMasterDomain;
import com.evratia.rmi.domain.tlc.ArmgAutomaticStatus;
import com.evratia.rmi.domain.tlc.BayStackDataDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.tlc.JobTimeDomain;
import com.evratia.rmi.domain.tlc.YTOrderDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;
import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * No fields are declared here, so the inherited template is the only state shared by the methods.
 */
public class JobOrderListDaoImpl extends SqlMapClientDaoSupport implements JobOrderListDao{

	/**
	 * This is the unfiltered form of three overloads. It passes null as the parameter object, and
	 * the returned List is cast to ArrayList without checking the element type.
	 */
	public ArrayList<JobOrderListDomain> getListJobOrderList() throws DataAccessException {
		return (ArrayList<JobOrderListDomain>)getSqlMapClientTemplate().queryForList("JobOrderList.selectListJobOrderList", null);
	}
	
	/**
	 * The machine string goes to the statement as a scalar parameter, not wrapped in a map.
	 */
	public ArrayList<JobOrderListDomain> getListJobOrderList(String machine) throws DataAccessException {
		return (ArrayList<JobOrderListDomain>)getSqlMapClientTemplate().queryForList("JobOrderList.selectListJobOrderListByMachine", machine);
	}
	
	/**
	 * The int is boxed to an Integer because iBATIS takes object parameters. For example, category
	 * 3 reaches the statement as Integer 3.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<JobOrderListDomain> getListJobOrderList(int category) throws DataAccessException {
		return (ArrayList<JobOrderListDomain>)getSqlMapClientTemplate().queryForList("JobOrderList.selectListJobOrderListByCategory", new Integer(category));
	}
	
	/**
	 * The receival, direct-loading, on-chassis and discharge lists differ only in the statement
	 * they name. Each passes null as the parameter.
	 */
	public ArrayList<JobOrderListDomain> getListJobOrderForReceival() throws DataAccessException {
		return (ArrayList<JobOrderListDomain>)getSqlMapClientTemplate().queryForList("JobOrderList.selectListJobOrderForReceival", null);
	}
	public ArrayList<JobOrderListDomain> getListJobOrderForDirectLoading() throws DataAccessException {
		return (ArrayList<JobOrderListDomain>)getSqlMapClientTemplate().queryForList("JobOrderList.selectListJobOrderForDirectLoading", null);
	
	}
	public ArrayList<JobOrderListDomain> getListJobOrderForOnChassis() throws DataAccessException {
		return (ArrayList<JobOrderListDomain>)getSqlMapClientTemplate().queryForList("JobOrderList.selectListJobOrderForOnChassis", null);
	
	}
	public ArrayList<JobOrderListDomain> getListJobOrderForDischarge() throws DataAccessException {
		return (ArrayList<JobOrderListDomain>)getSqlMapClientTemplate().queryForList("JobOrderList.selectListJobOrderForDischarge", null);
	}

	/**
	 * The map is untyped, so its keys must match the property names that the loading statement
	 * reads.
	 */
	public ArrayList<JobOrderListDomain> getListJobOrderForLoading(HashMap arg) throws DataAccessException {
		return (ArrayList<JobOrderListDomain>)getSqlMapClientTemplate().queryForList("JobOrderList.selectListJobOrderForLoading", arg);
	}
	/**
	 * queryForObject returns null when no row matches the key properties of the domain. iBATIS
	 * throws if the statement yields more than one row.
	 */
	public JobOrderListDomain getJobOrderList(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
		return (JobOrderListDomain) getSqlMapClientTemplate().queryForObject("JobOrderList.selectKeyJobOrderList", jobOrderListDomain);
	}
	
	/**
	 * Same single-row lookup as above, but it runs the statement variant that is keyed with the
	 * job id.
	 */
	public JobOrderListDomain getJobOrderListWithJobid(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
		return (JobOrderListDomain) getSqlMapClientTemplate().queryForObject("JobOrderList.selectKeyJobOrderListWithJobid", jobOrderListDomain);
	}
	
	/**
	 * Any generated key returned by insert is discarded.
	 */
	public void insertJobOrderList(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
	    getSqlMapClientTemplate().insert("JobOrderList.insertJobOrderList", jobOrderListDomain);
	}
	
	/**
	 * The affected-row count is dropped, so callers cannot tell from this method whether any row
	 * matched.
	 */
	public void updateJobOrderList(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateJobOrderList", jobOrderListDomain);
	}
	public void updateJobOrderForComplete(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateJobOrderForComplete", jobOrderListDomain);
	}

	public void updateJobOrderByShuffling(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateJobOrderByShuffling", jobOrderListDomain);
	}
	/**
	 * Map-based update; the caller supplies every key the statement needs.
	 */
	public void updateJobOrderListOnYTComplete(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateJobOrderListOnYTComplete", arg);
	}

	public void deleteJobOrderList (JobOrderListDomain jobOrderListDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("JobOrderList.deleteJobOrderList", jobOrderListDomain);

	}
	
	/**
	 * Deletes the queue rows that are selected by the map's entries. The number of deleted rows is
	 * not returned.
	 */
	public void deleteJobOrderListQueue(HashMap hm) throws DataAccessException {
		getSqlMapClientTemplate().delete("JobOrderList.deleteJobOrderListQueue", hm);
	}
	/**
	 * The statement lives in the QuayOrder namespace, so the SQL-map configuration must load that
	 * namespace as well.
	 */
	public void updateVspShipDirectFlag(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("QuayOrder.updateVspShipDirectFlag", arg);
	}
	/**
	 * Runs the statement named updateVspShipByShifting and passes the whole order domain as its
	 * parameter.
	 */
	public void updateVspShipByShuffling(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateVspShipByShifting", jobOrderListDomain);
	}
	public void updateColdltDirectFlag(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateColdltDirectFlag", arg);
	}
	
	public void updateCycContInsituation(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateCycContInsituation", arg);
	}

	public void updateCyyContCsituation(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateCyyContCsituation", arg);
	}

	/**
	 * This update and the delete below both take a String-to-String map, so one map can be built
	 * once and passed to both.
	 */
	public void updateCyyContAutoRehandling(HashMap<String, String> arg) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateCyyContAutoRehandle", arg);
	}

	public void deleteJobOrderAutoRehandling(HashMap<String, String> arg) throws DataAccessException {
		getSqlMapClientTemplate().delete("JobOrderList.deleteJobOrderAutoRehandle", arg);
		
	}
	
	public void updateCycHistSituation(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateCycHistSituation", arg);
	}

	/**
	 * Returns the single row as a raw HashMap, built by the statement's result mapping, or null
	 * when no row matches.
	 */
	public HashMap getCycHold(HashMap arg) throws DataAccessException {
		return (HashMap)getSqlMapClientTemplate().queryForObject("JobOrderList.selectCycHold", arg);
	}
	
	/**
	 * The queue-name rows are mapped into JobOrderListDomain elements.
	 */
	public ArrayList<JobOrderListDomain> getListQueuename(HashMap arg) throws DataAccessException {
		return (ArrayList<JobOrderListDomain>) getSqlMapClientTemplate().queryForList("JobOrderList.selectQueuename", arg);
	}
	
	public ArrayList<JobOrderListDomain> getListOrderForSupervisor(HashMap arg) throws DataAccessException {
		return (ArrayList<JobOrderListDomain>) getSqlMapClientTemplate().queryForList("JobOrderList.selectListOrderForSupervisor", arg);
	}
	
	public ArrayList<JobOrderListDomain> getListOrderByRegono(HashMap arg) throws DataAccessException {
		return (ArrayList<JobOrderListDomain>) getSqlMapClientTemplate().queryForList("JobOrderList.selectListOrderByRegono", arg);
	}
	
	/**
	 * The statement that runs is updateOrderForSupervisor, with the map as its parameter.
	 */
	public void updateOrderWithRfid(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateOrderForSupervisor", arg);
	}
	
	/**
	 * Single-order overload. The ArrayList overload further down runs the same statement once per
	 * element.
	 */
	public void updateJobOrderForResequencing(JobOrderListDomain arg) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateJobOrderForResequencing", arg);
	}
	
	/**
	 * Cast to the raw ArrayList, so the element type is whatever the statement's result mapping
	 * produces.
	 */
	public ArrayList<JobOrderListDomain> getListJobOrderForAll(HashMap arg) throws DataAccessException {
		return (ArrayList) getSqlMapClientTemplate().queryForList("JobOrderList.selectListJobOrderForAll", arg);
	}
	
	/**
	 * The count comes back as a String, not a number, so callers must parse it. The value is null
	 * if the statement yields no row.
	 */
	public String getAllQtyMIYOrder(HashMap arg) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("MIYOrder.countAllQtyMIYOrder", arg);
	}

	/**
	 * Completed-quantity counterpart of the total above. Comparing the two means parsing both
	 * strings.
	 */
	public String getCompQtyMIYOrder(HashMap arg) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("MIYOrder.countCompQtyMIYOrder", arg);
	}

	/**
	 * MIYOrder-namespace update driven entirely by the map's entries.
	 */
	public void updateCYMOrder(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("MIYOrder.updateCYMOrder", arg);
		
	}
	
	/**
	 * Stacking and on-chassis variants of the same MIYOrder list update, chosen by the caller.
	 */
	public void updateCYMOrderListForStacking(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("MIYOrder.updateCYMOrderListForStacking", arg);
		
	}

	public void updateCYMOrderListForOnChassis(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("MIYOrder.updateCYMOrderListForOnChassis", arg);
		
	}
	
	/**
	 * Inserts through insertCyrMasterForStack. The sequence can then be read with getCyrMasterSeq
	 * using a map parameter.
	 */
	public void insertCyrMasterForStack(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().insert("JobOrderList.insertCyrMasterForStack", arg);
	}
	
	/**
	 * Returns one row as a HashMap, or null when none matches.
	 */
	public HashMap getCyrMasterSeq(HashMap arg) throws DataAccessException {
		return (HashMap)getSqlMapClientTemplate().queryForObject("JobOrderList.selectCyrMasterSeq", arg);
	}
	
	/**
	 * The statement selectListBayData maps its rows into BayStackDataDomain elements.
	 */
	public ArrayList<BayStackDataDomain> getListBayStackData(HashMap arg) throws DataAccessException {
		return (ArrayList<BayStackDataDomain>) getSqlMapClientTemplate().queryForList("JobOrderList.selectListBayData", arg);
	}
	
	/* abort */
	public void abortJobOrder(YTOrderDomain arg) throws DataAccessException {
		// The parameter is a YTOrderDomain rather than a job order, so the abort statement reads
		// that type's properties.
		getSqlMapClientTemplate().update("JobOrderList.updateJobOrderForAbort", arg);
	}
	
	/**
	 * Single-order bypass. The ArrayList overload below repeats this statement once per element.
	 */
	public void bypassJobOrder(JobOrderListDomain arg) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateJobOrderListForBypass", arg);
	}
	
	/**
	 * The list must not be null, because size() is called inside the callback. An empty list skips
	 * the batch calls and touches no rows.
	 */
	public void bypassJobOrder(final ArrayList<JobOrderListDomain> ary) throws DataAccessException {
		// execute hands the callback an executor bound to one session. The callback's null result
		// is returned by execute and ignored.
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				if(ary.size() > 0) {
					// The batch is opened on the executor before the loop issues each update
					// through the template.
					excutor.startBatch();
					for(JobOrderListDomain jobOrderDomain:ary) {
						getSqlMapClientTemplate().update("JobOrderList.updateJobOrderListForBypass", jobOrderDomain);
					}
					// Closes the batch opened above. The count returned by executeBatch is not
					// used.
					excutor.executeBatch();
				}
				return null;
			}
		});
	}
	/**
	 * Both manager lists take the same map. The second one runs the statement named
	 * selectListJobOrderListForManagerTest.
	 */
	public ArrayList<JobOrderListDomain> getListJobOrderForManager(HashMap arg)throws DataAccessException{
		return (ArrayList<JobOrderListDomain>) getSqlMapClientTemplate().queryForList("JobOrderList.selectListJobOrderListForManager", arg);
	}
	public ArrayList<JobOrderListDomain> getListJobOrderForManager2(HashMap arg)throws DataAccessException{
		return (ArrayList<JobOrderListDomain>) getSqlMapClientTemplate().queryForList("JobOrderList.selectListJobOrderListForManagerTest", arg);
	}
	/**
	 * PoolingService-namespace query. Each element is a single String value from the statement.
	 */
	public ArrayList<String> getListYtnoForPool(HashMap arg) throws DataAccessException {
		return (ArrayList<String>) getSqlMapClientTemplate().queryForList("PoolingService.selectListYtno", arg);
	}
	
	/**
	 * Returns the single String the statement yields, or null when no row matches.
	 */
	public String checkPlugInOrder(HashMap arg) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("JobOrderList.checkPlugInOrder", arg);
	}
	
	public void updateCyrMasterForStack(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateCyrMasterForStack", arg);
		
	}
	/**
	 * Builds the parameter map here, so callers pass only the container number and point. The job
	 * code is always the fixed value "POW". For example, contno "C1" and point "2" give the map
	 * {contno=C1, point=2, jobcode=POW}.
	 */
	public void updateCyrMasterForJobActive(String contno, String point) throws DataAccessException {
		HashMap arg = new HashMap();
		arg.put("contno", contno);
		arg.put("point", point);
		arg.put("jobcode", "POW");
		getSqlMapClientTemplate().update("JobOrderList.updateCyrMasterForJobActive", arg);
		
	}
	/**
	 * The String-to-String typing comes only from an unchecked cast of the map that the statement
	 * returns.
	 */
	public HashMap<String, String> getOpusSystemTime(HashMap arg) throws DataAccessException {
		return (HashMap<String, String>)getSqlMapClientTemplate().queryForObject("JobOrderList.selectOpusTime", arg);
	}

	/**
	 * The block string is passed as a scalar to a QuayOrder statement. The result is null when no
	 * row matches.
	 */
	public String getTerminalIDByBlock(String block) throws DataAccessException {
		
		return (String)getSqlMapClientTemplate().queryForObject("QuayOrder.selectTerminalIDByBlock", block);
	}

	//for integration test
	public void insertJobOrderListForITest(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
	    // Uses a separate insert statement from insertJobOrderList, with the same domain parameter
	    // type.
	    getSqlMapClientTemplate().insert("JobOrderList.insertJobOrderListForITest", jobOrderListDomain);
	}
	
	
	/**
	 * Returns one String from the map-driven statement, or null when no row matches.
	 */
	public String getNoWorkBay(HashMap arg) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("JobOrderList.selectNoWorkBay", arg);
	}
	
	/**
	 * The key is passed as a plain string scalar to a single-row query.
	 */
	public JobOrderListDomain selectTargetJobOrder(String key) throws DataAccessException {
		return (JobOrderListDomain) getSqlMapClientTemplate().queryForObject("JobOrderList.selectTargetJobOrder", key);
	}
	/**
	 * This lookup and the one below run RfidInterface statements keyed by the block string. The
	 * fully qualified return types are the same classes as the imports.
	 */
	public com.evratia.rmi.domain.tlc.JobTimeDomain getKeyArmgcJobTime(String block) throws DataAccessException {
		return (JobTimeDomain) getSqlMapClientTemplate().queryForObject("RfidInterface.selectKeyArmgcJobTime", block);
	}
	public com.evratia.rmi.domain.yard.YardAllocationStrategyDomain getKeyAllocPlan(String block) throws DataAccessException {
		return (YardAllocationStrategyDomain) getSqlMapClientTemplate().queryForObject("RfidInterface.selectKeyAllocationStrategy", block);
	}
	/**
	 * QuayOrder-namespace lookup by block that returns a single String or null.
	 */
	public String getBlockUsageByBlock(String block) throws DataAccessException{
		return (String)getSqlMapClientTemplate().queryForObject("QuayOrder.selectBlockUsageByBlock", block);
	}

	
	/**
	 * Map-driven update of the order, using the updateYTOrderForManual statement.
	 */
	public void updateYTOrderForManual(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateYTOrderForManual", arg);
	}
	
	/**
	 * The whole order domain is passed, so the statement may read any of its properties.
	 */
	public void updateYTReady(JobOrderListDomain dm) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateYTReady", dm);
	}
	
	/**
	 * The count is returned as a String and is not parsed here.
	 */
	public String getMIOrderCountForYT(JobOrderListDomain order) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("JobOrderList.selectMIOrderCountForYT", order);
	}
	
	/**
	 * Returns one String from the map-driven travel query, or null when no row matches.
	 */
	public String getYTTravelForOrder(HashMap arg) throws DataAccessException {

		return (String)getSqlMapClientTemplate().queryForObject("JobOrderList.selectYTTravelForOrder", arg);
	}

	/**
	 * Update driven by the order domain. Its row count is discarded.
	 */
	public void clearYTNoWhenDischarging(JobOrderListDomain order) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.clearYTNoWhenDischarging", order);
	}

	/**
	 * This lookup and the next expect at most one row for the given armgc value. iBATIS throws if
	 * several rows come back, and null means none.
	 */
	public JobOrderListDomain getReadyOrderForArmgc(String armgc) throws DataAccessException {
		return (JobOrderListDomain) getSqlMapClientTemplate().queryForObject("JobOrderList.selectReadyOrderForArmgc", armgc);
	}

	public JobOrderListDomain getProcessingOrderForArmgc(String armgc) throws DataAccessException {
		return (JobOrderListDomain) getSqlMapClientTemplate().queryForObject("JobOrderList.selectProcessingOrderForArmgc", armgc);
	}

	
	/**
	 * Builds a probe domain with only the container number, ytno and job type set. Every other
	 * property is left at its default.
	 */
	public JobOrderListDomain getAnotherOrderForYT(String contno, String ytno , String jobtype ) 
	throws DataAccessException{
		JobOrderListDomain order= new JobOrderListDomain();
		order.setJobOdrContno(contno);
		order.setJobOdrYtno(ytno);
		order.setJobOdrJobtype( jobtype);
		
		return (JobOrderListDomain)getSqlMapClientTemplate().queryForObject("JobOrderList.selectAnotherOrderForYT", order);
	}

	/**
	 * Same batch pattern as bypassJobOrder, applied to updateOrderForSwapping. An empty list does
	 * nothing.
	 */
	public void updateOrderForSwapping(final ArrayList<JobOrderListDomain> ary) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				if(ary.size() > 0) {
					excutor.startBatch();
					for(JobOrderListDomain jobOrderDomain:ary) {
						getSqlMapClientTemplate().update("JobOrderList.updateOrderForSwapping", jobOrderDomain);
					}
					excutor.executeBatch();
				}
				return null;
			}
		});
		
	}
	/**
	 * The armgc string is the only parameter of this update.
	 */
	public void updateCleanReadyForArmgc(String armgc) 
	throws DataAccessException{
		
		getSqlMapClientTemplate().update("JobOrderList.updateCleanReadyForArmgc", armgc);
	}
	
	
	/**
	 * The probe domain supplies the filter properties for this list query.
	 */
	public ArrayList<JobOrderListDomain> getListJobOrderByYT(JobOrderListDomain arg) 
	    throws DataAccessException{
		return (ArrayList<JobOrderListDomain>) getSqlMapClientTemplate().queryForList("JobOrderList.selectListJobOrderByYT", arg);
 	
	}
	
	/**
	 * @param jobOrderListDomain
	 * @return 계속 이어져야할 작업
	 */
	public int getActiveContainerJobCount(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
		// The Integer result is unboxed, so the statement must always return a row. A null result
		// would throw a NullPointerException here.
		return (Integer) getSqlMapClientTemplate().queryForObject(
				"JobOrderList.selectActiveContainerJobCount", jobOrderListDomain);
	}
	
	/**
	 * 하역면서 선석에서 작업이 모두 끝났는지 확인
	 * @param jobOrderListDomain
	 * @return 마치는 status 카운터
	 */
	public int IsContainerQuayJobComplete(JobOrderListDomain jobOrderListDomain) throws DataAccessException{
		// Same unboxing rule as the method above. The int is the count that the statement returns.
		return (Integer) getSqlMapClientTemplate().queryForObject(
				"JobOrderList.selectIsContainerQuayJobComplete", jobOrderListDomain);
	}
	/**
	 * The maximum comes back as a String and is not parsed here.
	 */
	public String getMaxEtwQueue(JobOrderListDomain jobOrderListDomain) throws DataAccessException{
		return (String) getSqlMapClientTemplate().queryForObject(
				"JobOrderList.selectMaxEtwQueue", jobOrderListDomain);
	}
	
	/**
	 * Candidate swap lists for loading and for on-chassis work. Both take the order domain as the
	 * filter.
	 */
	public ArrayList<JobOrderListDomain> getListSwapOrderForLoading(JobOrderListDomain order) 
			throws DataAccessException{
		return (ArrayList<JobOrderListDomain>) getSqlMapClientTemplate().queryForList("JobOrderList.selectListSwapOrderForLoading", order);
		
	}
	
	public ArrayList<JobOrderListDomain> getListSwapOrderForMIOnChassis(JobOrderListDomain order) 
		throws DataAccessException{
		return (ArrayList<JobOrderListDomain>) getSqlMapClientTemplate().queryForList("JobOrderList.selectListSwapOrderForMIOnChassis", order);
		
	}
	
	/**
	 * Same batch pattern, but it runs updateOrderForOrderSwapping, a different statement from the
	 * one used by updateOrderForSwapping.
	 */
	public void updateOrderForOrderSwapping(final ArrayList<JobOrderListDomain> ary) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				if(ary.size() > 0) {
					excutor.startBatch();
					for(JobOrderListDomain jobOrderDomain:ary) {
						getSqlMapClientTemplate().update("JobOrderList.updateOrderForOrderSwapping", jobOrderDomain);
					}
					excutor.executeBatch();
				}
				return null;
			}
		});
		
	}


	/**
	 * List overload of the single-order method above. It runs the same statement per element,
	 * inside one callback.
	 */
	public void updateJobOrderForResequencing(final ArrayList<JobOrderListDomain> ary) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				if(ary.size() > 0) {
					excutor.startBatch();
					for(JobOrderListDomain jobOrderDomain:ary) {
						getSqlMapClientTemplate().update("JobOrderList.updateJobOrderForResequencing", jobOrderDomain);
					}
					excutor.executeBatch();
				}
				return null;
			}
		});
	}
	/**
	 * Order-domain filter for the remote list query.
	 */
	public ArrayList<JobOrderListDomain> getListOrderForRemote(JobOrderListDomain order)throws DataAccessException{
		
		return (ArrayList<JobOrderListDomain>) getSqlMapClientTemplate().queryForList("JobOrderList.selectListOrderForRemote", order);
		
	}

	/**
	 * The three height updates below are separate template calls. Running them together atomically
	 * depends on a transaction opened by the caller.
	 */
	public void updateCyyContForHeight(JobOrderListDomain order)throws DataAccessException{
		getSqlMapClientTemplate().update("JobOrderList.updateCyyContForHeight", order);
		
	}
	public void updateCycContForHeight(JobOrderListDomain order)throws DataAccessException{
		getSqlMapClientTemplate().update("JobOrderList.updateCycContForHeight", order);
		
	}

	public void updateJobOrderForHeight(JobOrderListDomain order)throws DataAccessException{
		getSqlMapClientTemplate().update("JobOrderList.updateJobOrderForHeight", order);
		
	}
	
    /**
     * Put-back update keyed by the order domain.
     */
    public void updateJobOrderForPutBack(JobOrderListDomain order)throws DataAccessException{
		
    	getSqlMapClientTemplate().update("JobOrderList.updateJobOrderForPutBack", order);

	}
    /**
     * Fore/aft change update. The row count is discarded.
     */
    public void updateJobOrderForChangingForeAft(JobOrderListDomain order)throws DataAccessException{
  		
    	getSqlMapClientTemplate().update("JobOrderList.updateJobOrderForChangingForeAft", order);

  	}
    
	/**
	 * Despite the list-style statement name, this uses queryForObject, so more than one matching
	 * row raises an exception.
	 */
	public JobOrderListDomain getJobOrderForForeAfter(JobOrderListDomain order)
			throws DataAccessException {

		return (JobOrderListDomain) getSqlMapClientTemplate().queryForObject(
				"JobOrderList.selectListOrderForForeAfter", order);
 	
	}
    
    /**
     * The statement that runs is updateJobOrderForReallocate.
     */
    public void updateJobOrderForReallocation(JobOrderListDomain order)throws DataAccessException{
  		
    	getSqlMapClientTemplate().update("JobOrderList.updateJobOrderForReallocate", order);

  	}
    
    
    /**
     * Each element is a single String value selected for the order.
     */
    public ArrayList<String> getYTNoForPrior(JobOrderListDomain order) 
			throws DataAccessException {

		return (ArrayList<String>) getSqlMapClientTemplate().queryForList(
				"JobOrderList.selectYTNoForPrior", order);
 	
	}
    
    /**
     * The ytno string is the sole parameter of this update.
     */
    public void clearYTPriorByYTNo(String ytno)
    throws DataAccessException {
    	getSqlMapClientTemplate().update( 
    			             "JobOrderList.clearYTPriorByYTNo", ytno );
    }
    
    /**
     * Returns the status mapped for the given tcName, or null when no row matches.
     */
    public ArmgAutomaticStatus selectArmgAutomaticStatus(String tcName) throws DataAccessException {
	    return (ArmgAutomaticStatus) getSqlMapClientTemplate().
    	queryForObject("JobOrderList.selectArmgAutomaticStatus",tcName);
    }
    
    /**
     * MachineOperation-namespace query that returns one String per row for the block.
     */
    public ArrayList<String> getListYardEquipmentForBlock(String block) throws DataAccessException {
	    return (ArrayList<String>) getSqlMapClientTemplate().
    	queryForList("MachineOperation.selectListYardEquipmentForBlock",block);
    }
    
    /**
     * Late-arrival update driven by the order domain.
     */
    public void updateJobOrderForLateArrival(JobOrderListDomain order) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateJobOrderForLateArrival", order);
    }

    /**
     * Twin lookup that returns every order the statement matches for the probe domain.
     */
    public ArrayList<JobOrderListDomain> getListJobOrderForTwin(JobOrderListDomain order) throws DataAccessException {
    	return (ArrayList<JobOrderListDomain>) getSqlMapClientTemplate().queryForList("JobOrderList.selectJobOrderForTwin", order);
    }
    
    /**
     * Location-change update. The row count is discarded.
     */
    public void updateJobOrderByLocationChange(JobOrderListDomain order) throws DataAccessException {
    	getSqlMapClientTemplate().update("JobOrderList.updateJobOrderByLocationChange", order);
    }
    
    /**
     * ReeferMaster-namespace lookup. The map's keys must match the statement's properties.
     */
    public String getJobCodeByContno(HashMap hm) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("ReeferMaster.selectJobCodeByContno", hm);
	}

	/**
	 * Select side of the loaded pair. updateJobOrderForLoaded below writes with the same domain
	 * type.
	 */
	public ArrayList<JobOrderListDomain> getJobOrderForLoaded(
			JobOrderListDomain order) throws DataAccessException {
		return (ArrayList<JobOrderListDomain>) getSqlMapClientTemplate().queryForList("JobOrderList.selectJobOrderForLoaded", order);
		
	}

	public void updateJobOrderForLoaded(JobOrderListDomain order) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateJobOrderForLoaded", order);
		
	}

	/**
	 * The statement lives in the RefPlugInOut namespace. Any generated key is discarded.
	 */
	public void insertCyrDataChange(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().insert("RefPlugInOut.insert_CyrDataChange_UpdateCyrMasterJobCode", arg);
	}

	/**
	 * Returns one String from the map-driven statement, or null when no row matches.
	 */
	public String getJobType(HashMap arg) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("JobOrderList.selectJobType", arg);
	}

	/**
	 * The armgc string is the scalar key. The result is a String and is not parsed.
	 */
	public String getMaxEtwForArmgc(String armgc) throws DataAccessException {

		return (String)getSqlMapClientTemplate().queryForObject("JobOrderList.selectMaxEtwForArmgc", armgc);
	}

	/**
	 * The job-order rollback is one of several rollback calls in this class, alongside the two
	 * MIYOrder rollbacks. Each runs on its own unless the caller opens a transaction.
	 */
	public void updateJobOrderForRollback(JobOrderListDomain arg) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateJobOrderForRollback", arg);
	}

	/**
	 * Turns the map into a ReeferMasterDomain for the delete statement. "contno" must hold a
	 * String and "point" must hold an Integer; a missing point throws NullPointerException, and
	 * another type throws ClassCastException.
	 */
	public void deleteCyrMaster(HashMap arg) throws DataAccessException {
		ReeferMasterDomain rm = new ReeferMasterDomain();
		rm.setCyrMastContno((String)arg.get("contno"));
		// The int is widened to double. For example, point 4 becomes 4.0.
		double contPoint = ((Integer)arg.get("point")).intValue();
		rm.setCyrMastPoint(contPoint);
		
		getSqlMapClientTemplate().delete("ReeferMaster.deleteCyrMaster", rm);
	}

	public void updateCYMOrderListForRollback(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("MIYOrder.updateCYMOrderListForRollback", arg);
	}

	public void updateCYMOrderForRollback(HashMap arg) throws DataAccessException {
		getSqlMapClientTemplate().update("MIYOrder.updateCYMOrderForRollback", arg);
	}
	
	@SuppressWarnings("unchecked")
	public void updateClearanceByJobOrderManager(HashMap<String, String> paramMap) throws DataAccessException {
		// Only DataAccessException is caught. Its stack trace is printed and the same exception is
		// rethrown, so callers still receive the failure.
		try{
		getSqlMapClientTemplate().update("JobOrderList.updateClearanceByJobOrderManager", paramMap);
		} catch(DataAccessException e){
			e.printStackTrace();
			throw e;
		} 
	}

	/**
	 * Report query that maps its rows to JobOrderListDomain elements.
	 */
	public ArrayList<JobOrderListDomain> getJobOrderListForChassisReport(JobOrderListDomain arg) throws DataAccessException {
		return (ArrayList<JobOrderListDomain>)getSqlMapClientTemplate().queryForList("JobOrderList.selectJobOrderForChassisReport", arg);
	} 
	
	/**
	 * MIYOrder-namespace delete selected by the map's entries.
	 */
	public void deleteCYMOrderList(HashMap arg) throws DataAccessException {
        getSqlMapClientTemplate().delete("MIYOrder.deleteCYMOrderList", arg);         
    }

	public void deleteJobOrderListByShip(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("JobOrderList.deleteJobOrderListByShip", jobOrderListDomain);
	}
	/**
	 * Unlike the ArrayList overloads, this one has no size check. startBatch and executeBatch run
	 * even for an empty list, and a null list throws inside the callback.
	 */
	public void deleteJobOrderListByShip(final List<JobOrderListDomain> list) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
					for(JobOrderListDomain domain:list) {
						// Overload resolution on the element type selects the single-domain delete
						// above, which goes through the template.
						deleteJobOrderListByShip(domain);
					}
				excutor.executeBatch();
				return null;
			}
		});
	}

	/**
	 * The Integer result is unboxed, so a missing row would throw a NullPointerException.
	 */
	public int getShipQueue(JobOrderListDomain domain) throws DataAccessException {		
		return (Integer)getSqlMapClientTemplate().queryForObject("JobOrderList.selectShipQueue", domain);
	}
	
	/**
	 * Both lookups take a String map and return a single String, or null when no row matches.
	 */
	public String getShipPrevEtw(HashMap<String, String> map) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("JobOrderList.selectPrevSeqETW", map);
	}
	
	public String getShipQueueStatus(HashMap<String, String> map) throws DataAccessException {
		return (String)getSqlMapClientTemplate().queryForObject("JobOrderList.selectQueueStatus", map);
	}
	
	/**
	 * The ship's order list is selected by the map's entries.
	 */
	public ArrayList<JobOrderListDomain> getShipQueueList(HashMap<String, String> map) throws DataAccessException {
		return (ArrayList<JobOrderListDomain>)getSqlMapClientTemplate().queryForList("JobOrderList.selectShipOrderList", map);
	}
	
	public void updateOrderEtwByShip(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.updateShipQueueEtw", jobOrderListDomain);		
	}
	
	/**
	 * Same List batch pattern as deleteJobOrderListByShip. Each element goes to the single-domain
	 * overload above, and an empty list still opens and executes a batch.
	 */
	public void updateOrderEtwByShip(final List<JobOrderListDomain> list) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
					for(JobOrderListDomain domain:list) {
						updateOrderEtwByShip(domain);
					}
				excutor.executeBatch();
				return null;
			}
		});
	}


	/**
	 * The insert statement runs through update(), which returns a row count rather than a
	 * generated key. That count is discarded.
	 */
	public void insertByShip(JobOrderListDomain jobOrderListDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("JobOrderList.insertJobOrderListByShip", jobOrderListDomain);
	}
	
	/**
	 * Same List batch pattern. Each element is passed to the single-domain insertByShip above.
	 */
	public void insertByShip(final List<JobOrderListDomain> list) throws DataAccessException {
		getSqlMapClientTemplate().execute(new SqlMapClientCallback() {
			public Object doInSqlMapClient(SqlMapExecutor excutor) throws SQLException {
				excutor.startBatch();
					for(JobOrderListDomain domain:list) {
						insertByShip(domain);
					}
				excutor.executeBatch();
				return null;
			}
		});
	}
}
